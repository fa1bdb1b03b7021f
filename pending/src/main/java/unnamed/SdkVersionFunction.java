package unnamed;

import android.os.Build;

/** Returns the numeric SDK version of the device. */
public final class SdkVersionFunction implements Function {
  @Override
  public final Value<?> evaluate(EvaluationContext context, Value<?>... args) {
    // Takes no arguments; a null array or any argument fails these checks.
    Preconditions3.checkArgument(args != null);
    Preconditions3.checkArgument(args.length == 0);
    return new NumberValue((double) Build.VERSION.SDK_INT);
  }
}
