/*
 * Function that takes no arguments and returns the string value "Android".
 */
package unnamed;

public final class OsNameFunction implements Function {

    private static final String OS_NAME = "Android";

    @Override
    public final ExprValue<?> evaluate(EvalContext evalContext, ExprValue<?>... args) {
        // A null argument array fails here before the length check.
        Checks.checkArgument(args != null);
        Checks.checkArgument(args.length == 0);

        return new StringValue(OS_NAME);
    }
}
