/*
 * Glide header parser that reports only orientation, read from the EXIF Orientation tag, while
 * both type queries answer UNKNOWN.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifOrientationParser implements ImageHeaderParser {

    @Override
    public ImageType getType(ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }

    @Override
    public ImageType getType(InputStream is) {
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
        int orientation = new ExifAttributes(is).getIntAttribute("Orientation", 1);
        // A missing tag yields the default 1, and a stored 0 is reported as -1.
        return orientation != 0 ? orientation : -1;
    }
}
