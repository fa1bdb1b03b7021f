/*
 * Function that takes exactly two values and yields a BooleanValue from ValueConverter.areEqual,
 * passing them in reverse order.
 */
package unnamed;

public final class EqualsFunction extends Function3 {

    @Override
    public final Value<?> evaluate(EvaluationContext ge, Value<?>... values) {
        Preconditions3.checkArgument(true);
        Preconditions3.checkArgument(values.length == 2);
        return new BooleanValue(ValueConverter.areEqual(values[1], values[0]));
    }
}
