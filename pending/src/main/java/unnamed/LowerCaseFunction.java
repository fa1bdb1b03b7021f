package unnamed;

/** Function that lower-cases its single string argument. */
public final class LowerCaseFunction extends BaseFunction {
  @Override
  public final Value<?> execute(EvaluationContext context, Value<?>... args) {
    Preconditions.checkArgument(true);

    // As a precondition, there must be a single argument.
    Preconditions.checkArgument(args.length == 1);

    // As a precondition, the single argument must be a `StringValue`.
    Preconditions.checkArgument(args[0] instanceof StringValue);

    String string = (String) ((StringValue) args[0]).getValue();
    return new StringValue(string.toLowerCase());
  }
}
