/*
 * Reads and writes bytes, booleans, floats and doubles by forwarding each call unchanged to the
 * Unsafe instance handed to MemoryAccessor2 by the constructor.
 */
package unnamed;

import sun.misc.Unsafe;

/** Memory accessor backed by {@link Unsafe}. */
public final class UnsafeMemoryAccessor4 extends MemoryAccessor2 {
    public UnsafeMemoryAccessor4(Unsafe unsafe) {
        super(unsafe);
    }
    /**
     * No checks happen here: the target and offset must already locate a field or address of the
     * read type, since Unsafe does not validate them.
     */
    @Override
    public final byte getByte(Object target, long offset) {
        return this.unsafe.getByte(target, offset);
    }
    /**
     * These are plain, non-volatile accesses with no ordering guarantee.
     */
    @Override
    public final void putByte(Object target, long offset, byte value) {
        this.unsafe.putByte(target, offset, value);
    }
    @Override
    public final boolean getBoolean(Object target, long offset) {
        return this.unsafe.getBoolean(target, offset);
    }
    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        this.unsafe.putBoolean(target, offset, value);
    }
    @Override
    public final float getFloat(Object target, long offset) {
        return this.unsafe.getFloat(target, offset);
    }
    @Override
    public final void putFloat(Object target, long offset, float value) {
        this.unsafe.putFloat(target, offset, value);
    }
    @Override
    public final double getDouble(Object target, long offset) {
        return this.unsafe.getDouble(target, offset);
    }
    @Override
    public final void putDouble(Object target, long offset, double value) {
        this.unsafe.putDouble(target, offset, value);
    }
}
