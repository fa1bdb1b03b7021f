/*
 * Takes exactly two arguments, reads both as strings, and returns a BooleanValue saying whether
 * the first contains the second.
 */
package unnamed;

/** Returns whether the first string argument contains the second. */
public final class ContainsFunction extends BaseFunction {

    @Override
    public final ExprValue<?> doEvaluate(EvalContext evalContext, ExprValue<?>... args) {
        Checks.checkArgument(true);
        Checks.checkArgument(args.length == 2);
        String containerString = ValueConverter.asString(args[0]);
        String containerContain = ValueConverter.asString(args[1]);
        // String.contains is case-sensitive, and an empty second string always gives true.
        return new BooleanValue(containerString.contains(containerContain));
    }
}
