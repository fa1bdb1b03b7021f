/*
 * Implements two-operand addition in the style of a scripting language. If either operand is a
 * string, or becomes one, the result is the two operands' string forms joined together; otherwise
 * both are added as numbers. Function and array operands are turned into strings first, so adding
 * an array always concatenates.
 */
package unnamed;

public final class AddFunction extends Function3 {
    public AddFunction() {
    }

    @Override
    public final Value<?> apply(EvaluationContext evaluationContext, Value<?>... args) {
        String text;
        String otherText;
        String combined;
        Preconditions3.checkArgument(true);
        // Exactly two operands are accepted; any other count fails the check.
        Preconditions3.checkArgument(args.length == 2);
        Value<?> value = args[0];
        Value<?> value2 = args[1];
        // Only the shared NULL and UNDEFINED instances of UndefinedValue may take part; any other
        // UndefinedValue instance is rejected.
        if (((value instanceof UndefinedValue) && value != UndefinedValue.NULL && value != UndefinedValue.UNDEFINED) || ((value2 instanceof UndefinedValue) && value2 != UndefinedValue.NULL && value2 != UndefinedValue.UNDEFINED)) {
            throw new IllegalArgumentException("Illegal InternalType passed to Add.");
        }
        if ((value instanceof FunctionValue) || (value instanceof ArrayValue) || (value instanceof ArrayValue2)) {
            text = ValueConverter.asString(value);
            value = new StringValue(text);
        }
        if ((value2 instanceof FunctionValue) || (value2 instanceof ArrayValue) || (value2 instanceof ArrayValue2)) {
            text = ValueConverter.asString(value2);
            value2 = new StringValue(text);
        }
        // Example: "ab" and "cd" give "abcd". Two values that are neither strings, functions nor
        // arrays go to ValueConverter.add instead.
        if ((value instanceof StringValue) || (value2 instanceof StringValue)) {
            text = String.valueOf(ValueConverter.asString(value));
            otherText = String.valueOf(ValueConverter.asString(value2));
            // When the right operand's text is empty, the left text is returned alone, so "ab"
            // plus "" gives "ab".
            if (otherText.length() != 0) {
                combined = text.concat(otherText);
                return new StringValue(combined);
            }
            combined = new String(text);
            return new StringValue(combined);
        } else {
            return new NumberValue(ValueConverter.add(value, value2));
        }
    }
}
