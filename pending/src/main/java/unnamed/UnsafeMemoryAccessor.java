/*
 * Implements MemoryAccessor's byte, boolean, float and double accessors at raw offsets through
 * sun.misc.Unsafe. Byte and boolean access go to UnsafeHelper's big- or little-endian variant,
 * picked on each call by IS_BIG_ENDIAN. Floats and doubles are stored as their raw int or long bit
 * patterns.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * A {@link MemoryAccessor} backed by {@code sun.misc.Unsafe}.
 */
public final class UnsafeMemoryAccessor extends MemoryAccessor {

  public UnsafeMemoryAccessor(Unsafe unsafe) {
    super(unsafe);
  }

  @Override
  public void putByte(Object target, long offset, byte value) {
    if (UnsafeHelper.IS_BIG_ENDIAN) {
      UnsafeHelper.putByteBigEndian(target, offset, value);
    } else {
      UnsafeHelper.putByteLittleEndian(target, offset, value);
    }
  }

  @Override
  public boolean getBoolean(Object target, long offset) {
    if (UnsafeHelper.IS_BIG_ENDIAN) {
      return UnsafeHelper.getBooleanBigEndian(target, offset);
    } else {
      return UnsafeHelper.getBooleanLittleEndian(target, offset);
    }
  }

  @Override
  public void putBoolean(Object target, long offset, boolean value) {
    if (UnsafeHelper.IS_BIG_ENDIAN) {
      UnsafeHelper.putBooleanBigEndian(target, offset, value);
    } else {
      UnsafeHelper.putBooleanLittleEndian(target, offset, value);
    }
  }

  @Override
  public float getFloat(Object target, long offset) {
    // Reads four bytes as an int and reinterprets the bits, so a value written by putFloat reads
    // back exactly.
    return Float.intBitsToFloat(unsafe.getInt(target, offset));
  }

  @Override
  public void putFloat(Object target, long offset, float value) {
    // floatToIntBits maps every NaN to one canonical bit pattern, so NaN payloads do not survive a
    // round trip.
    unsafe.putInt(target, offset, Float.floatToIntBits(value));
  }

  @Override
  public double getDouble(Object target, long offset) {
    return Double.longBitsToDouble(unsafe.getLong(target, offset));
  }

  @Override
  public void putDouble(Object target, long offset, double value) {
    // As with floats, doubleToLongBits turns every NaN into the single canonical pattern before
    // the eight-byte write.
    unsafe.putLong(target, offset, Double.doubleToLongBits(value));
  }
}
