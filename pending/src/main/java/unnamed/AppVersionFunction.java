/*
 * Evaluates to the app's own version code. evaluate takes no arguments, asks the package manager
 * for this context's package info and returns its versionCode as a NumberValue double. When the
 * package cannot be found, it logs the failure and yields UNDEFINED instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppVersionFunction
        implements Function {
    private final Context context;

    public AppVersionFunction(Context context) {
        this.context = Preconditions3.checkNotNull(context);
    }

    @Override
    public final Value<?> evaluate(EvaluationContext evaluationContext, Value<?>... args) {
        // Both a null array and any argument at all are rejected through checkArgument before the
        // lookup runs.
        boolean valid = args != null;
        Preconditions3.checkArgument(valid);
        valid = args.length == 0;
        Preconditions3.checkArgument(valid);
        try {
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            return new NumberValue((double) packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            String packageName = this.context.getPackageName();
            String message = nameNotFoundException.getMessage();
            // The capacity of 25 covers the two fixed pieces: 13 characters for "Package name "
            // and 12 for " not found. ". The lengths of both variable parts are added to that.
            String logMessage = new StringBuilder(25 + String.valueOf(packageName).length() + String.valueOf(message).length
                    ()).append("Package name ").append(packageName).append(" not found. ").append(message).toString();
            ProxyLogger.error(logMessage);
            return UndefinedValue.UNDEFINED;
        }
    }
}
