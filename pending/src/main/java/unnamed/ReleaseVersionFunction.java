/*
 * Function taking no arguments that returns the device's Android release version string as a
 * StringValue.
 */
package unnamed;

import android.os.Build;

public final class ReleaseVersionFunction implements Function {
    @Override
    public final Value<?> evaluate(EvaluationContext evaluationContext, Value<?>... valueArr) {
        boolean z = false;
        // The argument array must be non-null and empty. Passing any argument fails the second
        // Preconditions3.a check.
        Preconditions3.a(valueArr != null);
        if (valueArr.length == 0) {
            z = true;
        }
        Preconditions3.a(z);
        return new StringValue(Build.VERSION.RELEASE);
    }
}
