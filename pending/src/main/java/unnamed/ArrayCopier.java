/*
 * Returns a new byte array holding a copy of a slice of the input, given as a start offset and a
 * length.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayCopier implements ByteProcessor {
    private ArrayCopier() {
    }

    public ArrayCopier(ArrayCopierAccess access) {
    }

    @Override
    public final byte[] processBytes(byte[] bArr, int i, int i2) {
        // i is the start and i2 the count, so i=2 and i2=3 copies indices 2, 3 and 4.
        return Arrays.copyOfRange(bArr, i, i + i2);
    }
}
