/*
 * Reduces an ImageView's scale type to two modes: fit the whole image inside, or crop.
 */
package unnamed;

import android.widget.ImageView;

public enum ImageFitMode {
  FIT_INSIDE, CROP;

  public static ImageFitMode fromImageView(ImageView view) {
    switch (view.getScaleType()) {
      case FIT_CENTER:
      case FIT_XY:
      case FIT_START:
      case FIT_END:
      case CENTER_INSIDE:
        return FIT_INSIDE;
      // CENTER, CENTER_CROP and MATRIX land here as cropping.
      default:
        return CROP;
    }
  }
}
