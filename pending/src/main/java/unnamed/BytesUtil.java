/*
 * Holds shared charset constants, empty byte array, buffer and reader singletons, and static
 * helpers for hashing byte ranges, booleans and longs, null checks, merging two messages, and
 * UTF-8 decoding and validation.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzkm;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Class for managing, manipulating and retrieving the value of {@code byte} types.
 */
public final class BytesUtil {

  public static final Charset US_ASCII = Charset.forName("US-ASCII");
  public static final Charset UTF_8 = Charset.forName("UTF-8");
  public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");

  // An empty byte array and a buffer wrapping it.
  public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
  public static final ByteBuffer EMPTY_BYTE_BUFFER = ByteBuffer.wrap(EMPTY_BYTE_ARRAY);

  /**
   * Reader over the empty array with a pushed limit of zero, built once in the static block below.
   */
  public static final ByteReader EMPTY_READER;

  static {
    int defaultLimit = ByteReader.DEFAULT_LIMIT;
    ArrayByteReader reader = new ArrayByteReader(EMPTY_BYTE_ARRAY, 0, 0, false, null);
    try {
      if (false) {
        throw (zzkm) null;
      }
      reader.pushLimit(0);
    } catch (zzkm e) {
      throw new IllegalArgumentException(e);
    }
    EMPTY_READER = reader;
  }

  /**
   * Hashes the whole array by seeding updateHash with its length, e.g. {1} gives 1*31+1 = 32; an
   * empty array yields 0 and so returns 1.
   */
  public static int bytesHashCode(byte[] bytes) {
    int  length = bytes.length;
    int h = updateHash(length, bytes, 0, length);
    return (h == 0) ? 1 : h;
  }

  public static int hashBoolean(boolean val) {
    // Same values Boolean.hashCode uses.
    return val ? 1231 : 1237;
  }

  public static int hashLong(long val) {
    // Folds the high 32 bits into the low 32, as Long.hashCode does.
    return (int) (val ^ (val >>> 32));
  }

  /**
   * j is a count of bytes starting at i, not an end index; bytes are signed, so each adds
   * -128..127.
   */
  public static int updateHash(int code, byte[] buf, int i, int j) {
    for (int k = i; k < i + j; k++) {
      code = code * 31 + buf[k];
    }
    return code;
  }

  public static Object requireNonNullObject(Object val) {
    // getClass() throws NullPointerException on null, with no message.
    val.getClass(); // for null check
    return val;
  }

  public static Object checkNotNull(Object val, String msg) {
    if (val == null) {
      throw new NullPointerException(msg);
    }
    return val;
  }

  public static Object mergeMessages(Object msg1, Object msg2) {
    // Both arguments must be Dispatcher instances or a ClassCastException is thrown; msg2 is
    // merged into the builder that msg1 returns from getPending.
    return ((Dispatcher) msg1).getPending().mergeFrom((Dispatcher) msg2).build();
  }

  public static String toUtf8String(byte[] bytes) {
    return new String(bytes, UTF_8);
  }

  public static boolean isUtf8(byte[] bytes) {
    return ByteUtil.isValidUtf8(bytes);
  }
}
