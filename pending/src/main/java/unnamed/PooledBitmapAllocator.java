/*
 * Hands out bitmaps and scratch arrays and takes them back for reuse. Bitmaps always go through
 * the bitmap pool; byte and int arrays use the array pool when one was supplied, otherwise they
 * are freshly allocated and returned arrays are simply dropped.
 */
package unnamed;

import android.graphics.Bitmap;

/** {@link BitmapAllocatorFactory.BitmapAllocator} backed by a bitmap pool and an optional array pool. */
public final class PooledBitmapAllocator implements BitmapAllocatorFactory.BitmapAllocator {

  private final BitmapPool bitmapPool;
  /**
   * May be null; every array method checks it before use.
   */
  private final ArrayPool arrayPool;

  public PooledBitmapAllocator(BitmapPool bitmapPool, ArrayPool arrayPool) {
    this.bitmapPool = bitmapPool;
    this.arrayPool = arrayPool;
  }

  @Override
  public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
    return bitmapPool.obtainBitmap(width, height, config);
  }

  @Override
  public byte[] getByteArray(int length) {
    return arrayPool == null ? new byte[length] : arrayPool.get(length, byte[].class);
  }

  @Override
  public int[] getIntArray(int length) {
    return arrayPool == null ? new int[length] : arrayPool.get(length, int[].class);
  }

  @Override
  public void putByteArray(byte[] buffer) {
    // Without a pool the buffer is left for garbage collection.
    if (arrayPool == null) {
      return;
    }
    arrayPool.put(buffer);
  }

  @Override
  public void putIntArray(int[] buffer) {
    if (arrayPool == null) {
      return;
    }
    arrayPool.put(buffer);
  }

  @Override
  public void releaseBitmap(Bitmap bitmap) {
    bitmapPool.put(bitmap);
  }
}
