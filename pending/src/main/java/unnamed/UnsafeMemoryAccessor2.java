/*
 * Adds float, double, boolean and byte access on top of UnsafeBase. Doubles and floats pass
 * through the base's long and int accessors as raw bit patterns. Boolean reads and boolean and
 * byte writes go to the big- or little-endian MemoryUnsafeHelper routine, chosen by IS_BIG_ENDIAN
 * on each call.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends UnsafeBase {
    @Override
    public final double getDouble(Object target, long offset) {
        return Double.longBitsToDouble(this.getLong(target, offset));
    }

    @Override
    public final float getFloat(Object target, long offset) {
        return Float.intBitsToFloat(this.getInt(target, offset));
    }

    /**
     * Double.doubleToLongBits here, like Float.floatToIntBits in putFloat, turns every NaN into
     * one canonical bit pattern, so a NaN with another payload does not read back bit for bit; all
     * other values round-trip exactly.
     */
    @Override
    public final void putDouble(Object target, long offset, double value) {
        this.putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        this.putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
        return MemoryUnsafeHelper.IS_BIG_ENDIAN
                ? MemoryUnsafeHelper.getBooleanBigEndian(target, offset)
                : MemoryUnsafeHelper.getBooleanLittleEndian(target, offset);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (MemoryUnsafeHelper.IS_BIG_ENDIAN) {
            MemoryUnsafeHelper.putBooleanBigEndian(target, offset, value);
        } else {
            MemoryUnsafeHelper.putBooleanLittleEndian(target, offset, value);
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (MemoryUnsafeHelper.IS_BIG_ENDIAN) {
            MemoryUnsafeHelper.putByteBigEndian(target, offset, value);
        } else {
            MemoryUnsafeHelper.putByteLittleEndian(target, offset, value);
        }
    }

    public UnsafeMemoryAccessor2(Unsafe unsafe) {
        super(unsafe);
    }
}
