package unnamed;

public final class StringConcatFunction extends BuiltInFunction {
    /**
     * Appends the string form of every further argument to the first argument, which must be a string.
     */
    @Override
    public final RuntimeValue<?> evaluate(EvaluationContext evaluationContext, RuntimeValue<?>... values) {
        Preconditions3.checkArgument(true);
        // At least one argument is needed. With only the string argument, the result equals that
        // string.
        Preconditions3.checkArgument(values.length > 0);
        Preconditions3.checkArgument(values[0] instanceof StringValue);

        StringBuilder concatBuilder = new StringBuilder((String) ((StringValue) values[0]).getValue());
        for (int i = 1; i < values.length; i++) {
            // Later arguments may be any value; each one is converted with
            // ValueConverter.asString.
            concatBuilder.append(ValueConverter.asString(values[i]));
        }

        return new StringValue(concatBuilder.toString());
    }
}
