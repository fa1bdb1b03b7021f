package unnamed;

/**
 * Checks if two strings are equal. Case sensitive.
 * Returns a BooleanValue, which is true iff the two given strings are equal.
 */
public final class EqualsFunction2 extends Function3 {

    @Override
    public final Value<?> evaluate(EvaluationContext context, Value<?>... inputs) {
        Preconditions3.checkArgument(true);
        // Exactly two inputs are required; String.equals then makes the comparison case sensitive.
        Preconditions3.checkArgument(inputs.length == 2);
        String input1 = ValueConverter.asString(inputs[0]);
        String input2 = ValueConverter.asString(inputs[1]);
        return new BooleanValue(input1.equals(input2));
    }
}
