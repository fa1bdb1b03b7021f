/*
 * Glide bitmap transformation that takes the largest centred square of the source and paints it as
 * a circle into a pooled bitmap of that size. All instances compare equal and share one fixed
 * disk-cache key, so any two instances give interchangeable cache entries.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class CircleCropTransformation implements Transformation<Bitmap> {
    private BitmapPool mBitmapPool;
    private static final String ID = "com.norvalia.tracknext.ui.custom.GlideCircleTransformation";
    /**
     * Computed once, then fed into every disk-cache digest.
     */
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    public CircleCropTransformation(Context context) {
        // Takes the bitmap pool from the Glide singleton for this context.
        this(Glide.get(context).getBitmapPool());
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    // Crops the bitmap to a centred circle.
    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Example: a 200x100 source gives min 100, xOffset 50 and yOffset 0, so the middle 100x100
        // square is kept. The output size ignores outWidth and outHeight.
        int xOffset = (bitmap.getWidth() - min) / 2;
        int yOffset = (bitmap.getHeight() - min) / 2;
        Bitmap result = this.mBitmapPool.get(min, min, Bitmap.Config.ARGB_8888);
        // Falls back to a new bitmap when the pool returns null for this size and config.
        if (result == null) {
            result = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (xOffset != 0 || yOffset != 0) {
            Matrix matrix = new Matrix();
            // Moving the shader left and up by the offsets puts the square's corner at the canvas
            // origin.
            matrix.setTranslate(-xOffset, -yOffset);
            bitmapShader.setLocalMatrix(matrix);
        }
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        float radius = min / 2.0f;
        // For min 100 the circle is centred at (50, 50) with radius 50, so it touches all four
        // edges.
        canvas.drawCircle(radius, radius, radius, paint);
        // Wrapping the bitmap with the pool lets Glide give it back to that pool when the resource
        // is released.
        return BitmapResource.obtain(result, this.mBitmapPool);
    }

    public CircleCropTransformation(BitmapPool mBitmapPool) {
        this.mBitmapPool = mBitmapPool;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CircleCropTransformation;
    }

    @Override
    public int hashCode() {
        return -1420867198;
    }
}
