package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class Internal {

    public static <T> T checkNotNull(T o, String message) {
        if (o == null) {
            throw new NullPointerException(message);
        }
        return o;
    }

    public static <T> T checkNotNullNoMessage(T o) {
        if (o == null) {
            throw new NullPointerException();
        }
        return o;
    }

    public static String toStringUtf8(byte[] bytes) {
        return new String(bytes, UTF_8);
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return Utf8.isValidUtf8(bytes);
    }

    /**
     * Multiplier 31: h=3 with bytes {1,2} gives (3*31+1)*31+2 = 2916. Overflow wraps silently.
     */
    public static int partialHash(int h, byte[] bytes, int offset, int length) {
        // Hashing starts at the given offset.
        for (int i = offset; i < offset + length; i++) {
            h = h * 31 + bytes[i];
        }
        return h;
    }

    public static int hashCodeOf(byte[] bytes) {
        // The hash is seeded with the array length, so the empty array starts at 0.
        int h = partialHash(bytes.length, bytes, 0, bytes.length);
        // Zero is mapped to 1, so this method never returns 0.
        return h == 0 ? 1 : h;
    }

    public static int hashLong(long n) {
        // Folds the high 32 bits into the low ones; n = 1L << 32 gives 1.
        return (int) (n ^ (n >>> 32));
    }

    public static int hashBoolean(boolean b) {
        // Same constants as Boolean.hashCode.
        return b ? 1231 : 1237;
    }

    /** Merges the second message into a builder of the first and returns the partial result. */
    public static Object mergeMessages(Object o1, Object o2) {
        // Both arguments must be MessageLite. buildPartial skips the required-field check, so the
        // result may be uninitialized.
        return ((MessageLite) o1).toBuilder().mergeFrom((MessageLite) o2).buildPartial();
    }

    /** The UTF-8 charset. */
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /** The ISO-8859-1 charset, for bytes which are not necessarily valid UTF-8. */
    public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");

    /** An empty byte array constant. */
    public static final byte[] EMPTY_BYTES = new byte[0];

    /** An empty byte buffer constant. */
    public static final ByteBuffer EMPTY_BYTE_BUFFER = ByteBuffer.wrap(EMPTY_BYTES);

    /** An empty CodedReader constant. */
    public static final CodedReader EMPTY_CODED_INPUT_STREAM =
            CodedReader.newReader(EMPTY_BYTES, 0, 0, false);
}
