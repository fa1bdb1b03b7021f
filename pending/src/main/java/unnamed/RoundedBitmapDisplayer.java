/*
 * Shows a bitmap in an ImageView with rounded corners by wrapping it in RoundedDrawable, which
 * paints the bitmap through a clamped BitmapShader inside a rounded rectangle. The margin is cut
 * from both the bitmap's edges and the drawable's bounds, and onBoundsChange maps the first inset
 * rectangle onto the second. Until bounds are first set, draw uses an empty rectangle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Displays bitmap with rounded corner.
 *
 */
public class RoundedBitmapDisplayer implements BitmapDisplayer {
   public final int cornerRadius;
   public final int margin;

   /**
    * @param cornerRadius Rounded corner radius (in pixels)
    */
   public RoundedBitmapDisplayer(int cornerRadius) {
      this(cornerRadius, 0);
   }

   /**
    * @param cornerRadius Rounded corner radius (in pixels)
    * @param margin       Margin between bitmap and ImageView boundaries (in pixels)
    */
   public RoundedBitmapDisplayer(int cornerRadius, int margin) {
      this.cornerRadius = cornerRadius;
      this.margin = margin;
   }

   @Override
   public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
      // Only an ImageViewAware is accepted; any other ImageAware fails here, before a drawable is
      // built.
      if (!(imageAware instanceof ImageViewAware)) {
         throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
      }

      imageAware.setImageDrawable(new RoundedBitmapDisplayer.RoundedDrawable(bitmap, cornerRadius, margin));
   }

   public static class RoundedDrawable extends Drawable {
      public final RectF bounds = new RectF();
      public final BitmapShader shader;
      public final Paint paint;
      public final RectF imageBounds;
      public final float cornerRadius;
      public final int margin;

      public RoundedDrawable(Bitmap bitmap, int cornerRadius, int margin) {
         this.cornerRadius = cornerRadius;
         this.margin = margin;
         shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
         // For a 200x100 bitmap with margin 10, this gives (10,10,190,90), so the margin trims the
         // source image as well as the view.
         this.imageBounds = new RectF(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin);
         paint = new Paint();
         paint.setAntiAlias(true);
         paint.setShader(this.shader);
         paint.setFilterBitmap(true);
         paint.setDither(true);
      }

      @Override
      public void onBoundsChange(Rect bounds) {
         super.onBoundsChange(bounds);
         this.bounds.set(margin, margin, bounds.width() - margin, bounds.height() - margin);
         Matrix matrix = new Matrix();
         // FILL scales each axis separately. With a 400x300 view, the 180x80 source maps onto
         // 380x280, stretching x by about 2.11 and y by 3.5, so the aspect ratio is not kept.
         matrix.setRectToRect(imageBounds, this.bounds, Matrix.ScaleToFit.FILL);
         shader.setLocalMatrix(matrix);
      }

      @Override
      public void draw(Canvas canvas) {
         // One radius serves both axes, so each corner is a circular arc.
         canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

      }

      @Override
      public int getOpacity() {
         // Reported as translucent because the pixels outside the rounded corners stay
         // transparent.
         return PixelFormat.TRANSLUCENT;
      }

      @Override
      public void setAlpha(int alpha) {
         paint.setAlpha(alpha);
      }

      @Override
      public void setColorFilter(ColorFilter cf) {
         paint.setColorFilter(cf);
      }
   }
}
