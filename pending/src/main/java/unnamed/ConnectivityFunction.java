package unnamed;

import android.content.Context;

/**
 * Zero-argument expression function that reports the negation of ConnectivityInfo.isConnected,
 * read fresh on each evaluate call.
 */
public final class ConnectivityFunction implements Function {

  private final ConnectivityInfo connectivityInfo;

  public ConnectivityFunction(Context context) {
    this(ConnectivityInfo.from(context));
  }

  public ConnectivityFunction(ConnectivityInfo connectivityInfo) {
    this.connectivityInfo = connectivityInfo;
  }

  @Override
  public final Value<?> evaluate(EvaluationContext context, Value<?>... args) {
    // A null array or any argument at all fails these checks.
    ArgumentChecks.checkArgument(args != null);
    ArgumentChecks.checkArgument(args.length == 0);
    return new BooleanValue(!connectivityInfo.isConnected());
  }
}
