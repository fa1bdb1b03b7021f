/*
 * Reads the app's own package name and version code from the package manager, storing each lookup
 * in a shared static field and falling back to fixed values after reporting any failure.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageInfoUtils {

    private static PackageInfo packageInfo;

    public static String getPackageName(Context context) {
        String pakName;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            pakName = packageInfo.packageName;
        } catch (Exception e) {
            // Any exception, not only a missing package, is sent to both the crash reporter and
            // the log before the fallback is returned.
            CrashReporter.getInstance().recordException(e);
            Logger5.logError(e);
            pakName = "com.example.app";
        }
        return pakName;
    }

    public static int getVersionCode(Context context) {
        int versionCode;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logError(e);
            versionCode = 1;
        }
        return versionCode;
    }

}
