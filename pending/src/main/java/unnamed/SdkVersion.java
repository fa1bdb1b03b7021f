/*
 * Reads the API level from Build.VERSION.SDK, logging and returning 0 if the string isn't numeric.
 */
package unnamed;

import android.os.Build;

public final class SdkVersion {
   public static int getSdkVersion() {
      int i = 0;
      try {
         i = Integer.parseInt(Build.VERSION.SDK);
      } catch (NumberFormatException e) {
         Log2.e("Invalid version number", Build.VERSION.SDK);
      }
      return i;
   }
}
