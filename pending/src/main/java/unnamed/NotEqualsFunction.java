/*
 * Evaluates inequality, returning true when the two argument values are not equal under
 * ValueConverter.
 */
package unnamed;

public final class NotEqualsFunction extends Function3 {
	@Override public final Value<?> evaluate(EvaluationContext evaluationContext, Value<?>... args) {
		Preconditions3.checkArgument(true);
		Preconditions3.checkArgument(args.length == 2);
		return new BooleanValue(!ValueConverter.areEqual(args[1], args[0]));
	}
}
