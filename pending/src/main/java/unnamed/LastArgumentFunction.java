/*
 * Function that returns its last argument as is and ignores the context.
 */
package unnamed;

public final class LastArgumentFunction extends Function3 {

  @Override
  public final Value<?> evaluate(EvaluationContext context, Value<?>... args) {
    ArgumentChecks.checkArgument(true);
    // With no arguments, the index below would be -1.
    ArgumentChecks.checkArgument(args.length > 0);

    return args[args.length - 1];
  }

}
