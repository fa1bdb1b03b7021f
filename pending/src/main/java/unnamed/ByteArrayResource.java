/*
 * Wraps one fixed byte array as a held resource whose reported size is the array length. clear
 * does nothing, so the array stays held.
 */
package unnamed;

public class ByteArrayResource implements ValueHolder2<byte[]> {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bArr) {
        this.bytes = Preconditions2.d(bArr);
    }

    @Override
    public byte[] get() {
        return this.bytes;
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }

    @Override
    public void clear() {
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }
}
