/*
 * Evaluates a two-argument comparison and returns a BooleanValue. Function and array operands are
 * first replaced by their string forms.
 */
package unnamed;

public final class EqualityFunction extends Function3 {
    @Override
    public final Value<?> evaluate(EvaluationContext ec, Value<?>... argv) {
        boolean result = true;
        Preconditions3.checkArgument(true);
        // Any argument count other than two fails this precondition.
        Preconditions3.checkArgument(argv.length == 2);
        Value<?> l = argv[0];
        Value<?> r = argv[1];
        if (l instanceof FunctionValue ||
                l instanceof ArrayValue ||
                l instanceof ArrayValue2) {
            l = new StringValue(ValueConverter.asString(l));
        }
        if (r instanceof FunctionValue ||
                r instanceof ArrayValue ||
                r instanceof ArrayValue2) {
            r = new StringValue(ValueConverter.asString(r));
        }
        // Unless both sides are strings, a NaN on either side gives false
        if ((!(l instanceof StringValue) || !(r instanceof StringValue))
                && (Double.isNaN(ValueConverter.asNumber(l)) || Double.isNaN(ValueConverter.asNumber(r)))
                || ValueConverter.lessThan(r, l)) {
            // This is reached when a NaN appears while at least one side is not a string, or when
            // lessThan(r, l) holds. For example, l = 3 and r = 2 gives false, while l = 2 and r =
            // 3 stays true.
            result = false;
        }
        return new BooleanValue(result);
    }
}
