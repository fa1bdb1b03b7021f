/*
 * Evaluates a property read target[key] on two evaluated arguments, with special handling for
 * arrays and strings; any other target answers through its own getProperty.
 */
package unnamed;

import java.util.List;

public final class GetPropertyFunction extends Function3 {
    @Override
    public final Value<?> evaluateGet(EvaluationContext evaluationContext, Value<?>... valueArr) {
        Value<?> value;
        Preconditions3.checkArgument(true);
        // Exactly two arguments are required; the target must be a string or a non-primitive
        // value, and neither argument may be undefined.
        Preconditions3.checkArgument(valueArr.length == 2);
        Value<?> value2 = valueArr[0];
        Value<?> value3 = valueArr[1];
        Preconditions3.checkArgument(value2 instanceof StringValue ? true : !ValueChecks.isPrimitiveValue(value2));
        Preconditions3.checkArgument(!ValueChecks.isUndefinedValue(value2));
        Preconditions3.checkArgument(!ValueChecks.isUndefinedValue(value3));
        String g = ValueConverter.toText(value3);
        if (value2 instanceof ArrayValue) {
            ArrayValue arrayValue = (ArrayValue) value2;
            if ("length".equals(g)) {
                return new NumberValue((double) ((List) arrayValue.getValue()).size());
            }
            double c2 = ValueConverter.toNumber(value3);
            if (c2 == Math.floor(c2)) {
                int i = (int) c2;
                // An index is used only when the key's text is the canonical integer form. Key 2
                // gives "2" and reads element 2, while "02" or "2.5" fail the check and fall
                // through to getProperty, as does an index whose element is undefined.
                if (g.equals(Integer.toString(i)) && (value = arrayValue.elementAt(i)) != UndefinedValue.INSTANCE) {
                    return value;
                }
            }
        } else if (value2 instanceof StringValue) {
            StringValue stringValue = (StringValue) value2;
            if ("length".equals(g)) {
                return new NumberValue((double) ((String) stringValue.getValue()).length());
            }
            double c3 = ValueConverter.toNumber(value3);
            if (c3 == Math.floor(c3)) {
                int i2 = (int) c3;
                if (g.equals(Integer.toString(i2))) {
                    return stringValue.charAt(i2);
                }
            }
            // Strings never fall back to getProperty; any other key yields undefined.
            return UndefinedValue.INSTANCE;
        }
        return value2.getProperty(g);
    }
}
