/*
 * Decodes a ByteBuffer into a Bitmap by wrapping it in an ImageDecoder source and handing it to an
 * ImageSourceBitmapDecoder. handles accepts every buffer with any options, so unreadable data is
 * not filtered out before decode.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferBitmapDecoder implements SourceDecoder<ByteBuffer, Bitmap> {
  private final ImageSourceBitmapDecoder wrapped = new ImageSourceBitmapDecoder();

  @Override
  public ValueHolder2<Bitmap> decode(
          ByteBuffer source, int width, int height, final DecodeOptions options) throws IOException {
    ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
    return wrapped.decode(imageSource, width, height, options);
  }

  @Override
  public boolean handles(ByteBuffer source, DecodeOptions options) {
    return true;
  }
}
