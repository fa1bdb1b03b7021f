/*
 * Abstract reader for encoded message input, with tag, string, byte and position operations left
 * to subclasses. newReader builds an array-backed reader over a slice of a buffer and calls
 * addVarArg with the slice length before returning it. The static helpers undo ZigZag encoding of
 * signed integers.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzzw;

public abstract class CodedReader {
    public CodedReaderAdapter bufferState;
    public int lastTag;

    public abstract int getBytesUntilLimit();

    public abstract boolean hasNextTag();

    public abstract boolean isAtEnd();

    public abstract String readString();

    public abstract String readStringRequireUtf8();

    public abstract ByteSequence readBytes();

    public abstract int addVarArg(int addNum) throws zzzw;

    public abstract void setArg(int setNum);

    public abstract void restoreArg(int restoreNum);

    public abstract int getPosition();

    public static CodedReader newReader(byte[] buf, int off, int len, boolean bufferIsImmutable) {
        ArrayCodedReader newInstance = new ArrayCodedReader(buf, off, len, bufferIsImmutable, null);
        try {
            // The checked zzzw from this call is rethrown as an unchecked
            // IllegalArgumentException, so callers of newReader need no throws clause.
            newInstance.addVarArg(len);
            return newInstance;
        } catch (zzzw e) {
            throw new IllegalArgumentException(e);
        }
    }

    public CodedReader(CodedReaderMarker marker) {
    }

    public static int decodeZigZag32(int n) {
        // Even inputs map to non-negative values and odd ones to negative values: 0→0, 1→-1, 2→1,
        // 3→-2.
        return -(n & 1) ^ (n >>> 1);
    }

    public static long decodeZigZag64(long n) {
        return -(n & 1) ^ (n >>> 1);
    }

    public abstract boolean skipField(int tag) throws zzzw;
}
