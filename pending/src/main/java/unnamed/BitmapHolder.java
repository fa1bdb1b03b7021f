package unnamed;

import android.graphics.Bitmap;

/**
 * Wraps one Bitmap as a sized resource tied to the pool it came from; clear hands the bitmap to
 * that pool, so the holder must not be read after clear.
 */
public class BitmapHolder implements ValueHolder2<Bitmap>, Preparable {

    private final Bitmap bitmap;

    private final BitmapStore bitmapPool;

    /**
     * A null bitmap yields null instead of the exception the constructor would throw.
     */
    public static BitmapHolder create(Bitmap bitmap, BitmapStore bitmapPool) {
        if (bitmap == null) {
            return null;
        } else {
            return new BitmapHolder(bitmap, bitmapPool);
        }
    }

    public BitmapHolder(Bitmap bitmap, BitmapStore bitmapPool) {
        this.bitmap = Checks.checkNotNull(bitmap, "Bitmap must not be null");
        this.bitmapPool = Checks.checkNotNull(bitmapPool, "BitmapPool must not be null");
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public void prepare() {
        bitmap.prepareToDraw();
    }

    @Override
    public int getSize() {
        // Size in bytes as computed by ImageUtil, not a pixel count.
        return ImageUtil.getBitmapByteSize(bitmap);
    }

    @Override
    public void clear() {
        bitmapPool.put(bitmap);
    }
}
