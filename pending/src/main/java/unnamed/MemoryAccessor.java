/*
 * Abstract accessor that copies or zeroes a field addressed by object and long offset. It keeps
 * one safe and one unsafe singleton implementation, returned by getSafe and getUnsafe.
 */
package unnamed;

public abstract class MemoryAccessor {
    private static final MemoryAccessor SAFE = new SafeMemoryAccessor(null);
    private static final MemoryAccessor UNSAFE = new UnsafeMemoryAccessor3(null);

    private MemoryAccessor() {
    }

    public abstract <L> void copyField(Object message, Object other, long offset);

    public static MemoryAccessor getSafe() {
        return SAFE;
    }

    public static MemoryAccessor getUnsafe() {
        return UNSAFE;
    }

    public MemoryAccessor(FieldInfo info) {
        this();
    }

    public abstract void zeroField(Object message, long offset);
}
