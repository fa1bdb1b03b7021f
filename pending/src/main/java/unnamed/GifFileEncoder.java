/*
 * Saves a GIF resource by writing the drawable's buffer to the given file with GifIo. It reports
 * true on success and false when an IOException occurs. getEncodeStrategy always answers SOURCE,
 * and neither method reads the options.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class GifFileEncoder implements ResourceEncoder<GifDrawable> {
   private static final String TAG = "GifEncoder";

   @Override
   public boolean encode(ValueHolder2<GifDrawable> resource, File file, Options options) {
      GifDrawable drawable = resource.get();
      try {
         GifIo.writeToFile(drawable.getBuffer(), file);
         return true;
      } catch (IOException e) {
      }
      return false;
   }

   @Override
   public EncodeStrategy getEncodeStrategy(Options options) {
      return EncodeStrategy.SOURCE;
   }
}
