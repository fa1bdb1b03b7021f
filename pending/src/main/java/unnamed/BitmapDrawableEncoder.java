/*
 * Encodes a BitmapDrawable by wrapping its bitmap in a BitmapResource backed by the bitmap pool
 * and passing it to the wrapped Bitmap encoder. The encode strategy also comes from that encoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

public class BitmapDrawableEncoder implements ResourceEncoder<BitmapDrawable> {
  private final BitmapPool bitmapPool;
  private final ResourceEncoder<Bitmap> encoder;

  public BitmapDrawableEncoder(BitmapPool bitmapPool, ResourceEncoder<Bitmap> encoder) {
    this.bitmapPool = bitmapPool;
    this.encoder = encoder;
  }

  @Override
  public EncodeStrategy getEncodeStrategy(Options options) {
    return encoder.getEncodeStrategy(options);
  }

  @Override
  public boolean encode(ValueHolder2<BitmapDrawable> data, File file, Options options) {
    // A new resource wraps the drawable's bitmap on every call, so the delegate never sees the
    // drawable itself.
    BitmapDrawable drawable = data.get();
    return encoder.encode(
        new BitmapResource(drawable.getBitmap(), bitmapPool), file, options);
  }

}
