/*
 * Implements a typeof-style operator. It requires exactly one argument that is neither a reference
 * nor a special value. It maps undefined, boolean, number and string values to their names, maps
 * ArrayValue2 to "function", and maps anything else to "object".
 */
package unnamed;

public final class TypeOfOperator extends Function3 {
    @Override
    public final Value<?> typeOf(EvaluationContext evaluationContext, Value<?>... values) {
        boolean z = true;
        Preconditions3.checkArgument(true);
        Preconditions3.checkArgument(values.length == 1);
        Preconditions3.checkArgument(!(values[0] instanceof ReferenceValue));
        if (ValueHelper.isSpecial(values[0])) {
            z = false;
        }
        Preconditions3.checkArgument(z);
        Value<?> value = values[0];
        String str = value == UndefinedValue.INSTANCE ? "undefined" : value instanceof BooleanValue ? "boolean" : value instanceof NumberValue ? "number" : value instanceof StringValue ? "string" : value instanceof ArrayValue2 ? "function" : "object";
        return new StringValue(str);
    }
}
