package unnamed;

/**
 * A template API function which searches for a substring in a string and
 * replaces that substring with a replacement string or the result of a
 * function.
 */
public final class StringReplaceFunction extends Function3 {
    /**
     * {@inheritDoc}
     */
    @Override
    public final Value<?> call(EvaluationContext context, Value<?>... params) {
        Preconditions3.checkArgument(true);
        // There must exist at least a string.
        Preconditions3.checkArgument(params.length > 0 && params.length <= 3);
        // The first argument must already be a string; unlike the others it is not converted.
        Preconditions3.checkArgument(params[0] instanceof StringValue);
        String original = ((StringValue) params[0]).value();

        // With only the source string, it is returned unchanged.
        if (params.length == 1) {
            return new StringValue(original);
        }

        // The search string will always be the 2nd string param.
        String substr = ValueConverter.asString(params[1]);

        // If there is a replacement value, try to convert to a string.
        Value<?> rep = params.length < 3
                ? UndefinedValue.INSTANCE
                : params[2];

        // Only the first occurrence is replaced; later matches stay as they are.
        int found = original.indexOf(substr);

        // If the substring is not found, return the original string.
        if (found == -1) {
            return new StringValue(original);
        }

        // A function replacement is called with the match, its index and the original string.
        String result = rep instanceof ArrayValue2
                ? ValueConverter.asString(((ArrayValue2) rep).value().invoke(
                context, new StringValue(substr),
                new NumberValue((double) found), new StringValue(original)))
                : ValueConverter.asString(rep);

        String firstPart = original.substring(0, found);
        // For example, "a-b" with search "-" and result "+": found is 1, firstPart "a", secondPart
        // "b", giving "a+b".
        String secondPart = original.substring(found + substr.length());
        return new StringValue(firstPart + result + secondPart);
    }
}
