/*
 * Zero-argument script function that turns the provided flag manager's enabled state off and
 * yields undefined; the Context argument is not kept.
 */
package unnamed;

import android.content.Context;

public final class DisableFlagFunction extends Function3 {
  private final Provider3 flagManager;

  public DisableFlagFunction(Context context, Provider3 flagManager) {
    this.flagManager = flagManager;
  }

  @Override
  public final Value<?> invoke(EvaluationContext context, Value<?>... args) {
    Preconditions3.checkArgument(true);
    Preconditions3.checkArgument(args.length == 0);
    this.flagManager.get().setEnabled(false);
    return UndefinedValue.UNDEFINED;
  }
}
