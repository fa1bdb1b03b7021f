package unnamed;

/**
 * Returns whether its single argument is an array value.
 */
public final class InstanceOfFunction extends Function3 {
  @Override
  public final Value<?> evaluate(EvaluationContext evaluationContext, Value<?>... args) {
    Preconditions3.checkArgument(true);
    // Exactly one argument is required. The result depends only on the Java type of the value
    // object.
    Preconditions3.checkArgument(args.length == 1);

    return new BooleanValue(args[0] instanceof ArrayValue);
  }
}
