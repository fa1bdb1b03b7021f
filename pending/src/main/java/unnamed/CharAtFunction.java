/*
 * Returns, as a string, the one character at a given position of a string argument, or the empty
 * string when the position lies outside it.
 */
package unnamed;

public final class CharAtFunction extends Function3 {
    public CharAtFunction() {
    }

    @Override
    public final Value<?> apply(EvaluationContext evaluationContext, Value<?>... args) {
        String result;
        boolean validArgCount = true;
        Preconditions3.checkArgument(true);
        if (args.length != 1 && args.length != 2) {
            validArgCount = false;
        }
        Preconditions3.checkArgument(validArgCount);
        Value<?> value = args[0];
        Preconditions3.checkArgument(value instanceof StringValue);
        String text = (String) ((StringValue) value).getValue();
        // With one argument the index is 0; otherwise the second argument is converted to a number
        // and cast to int. Example: "abc" with 1 gives "b", and with 5 or -1 gives "".
        int index = args.length == 2 ? (int) ValueConverter.asNumber(args[1]) : 0;
        if (index < 0 || index >= text.length()) {
            result = "";
        } else {
            result = String.valueOf(text.charAt(index));
        }
        return new StringValue(result);
    }
}
