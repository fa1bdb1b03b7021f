/*
 * Two-argument subtraction done as addition of a negation: (7, 3) becomes 7 + (3 × -1) = 4; any
 * other argument count fails the precondition.
 */
package unnamed;

public final class SubtractFunction extends Function3 {

  @Override
  public final Value<?> evaluate(EvaluationContext context, Value<?>... values) {
    Preconditions3.checkArgument(true);
    Preconditions3.checkArgument(values.length == 2);
    NumberValue temp = new NumberValue(ValueConverter.toNumber(values[1]) * -1);
    return new NumberValue(ValueConverter.add(values[0], temp));
  }
}
