/*
 * Static helper that enables or disables one of the app's own components, named by its class,
 * through PackageManager. It then logs the outcome, and any exception is caught and logged instead
 * of reaching the caller.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class PackageManagerHelper {
  private static final String TAG = Logger.createTag("PackageManagerHelper");

  private PackageManagerHelper() { }

  public static void setComponentEnabled(Context context, Class<?> clazz, boolean enabled) {
    try {
      PackageManager packageManager = context.getPackageManager();
      ComponentName componentName = new ComponentName(context, clazz.getName());
      // true maps to ENABLED and false to DISABLED, never to DEFAULT; DONT_KILL_APP keeps the app
      // process running after the change.
      packageManager.setComponentEnabledSetting(
          componentName,
          enabled
              ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
              : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
          PackageManager.DONT_KILL_APP
      );
      Logger.get().log(
          TAG, String.format("%s %s", clazz.getName(), enabled ? "enabled" : "disabled")
      );
    } catch (Exception e) {
      // Logs the class name, the intended state and the exception; the caller gets no signal that
      // the change failed.
      Logger.get().log(
          TAG, String.format(
              "%s could not be %s", clazz.getName(), enabled ? "enabled" : "disabled"
          ), e
      );
    }
  }
}
