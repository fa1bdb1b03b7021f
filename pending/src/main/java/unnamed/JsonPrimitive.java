/*
 * Wraps one JSON scalar, a Boolean, Number or String, and converts it on demand. Numeric getters
 * use the Number directly or parse the text from getAsString, and getAsNumber wraps a String in
 * LazilyParsedNumber. In equality, two integral numbers compare as longs and other number pairs
 * compare as doubles, with NaN matching NaN. Everything else falls back to the stored object's
 * equals.
 */
package unnamed;

import java.math.BigInteger;

public final class JsonPrimitive extends JsonElement {
    private final Object value;

    public JsonPrimitive(Boolean bool) {
        value = ValueFactory.checkNotNull(bool);
    }

    public JsonPrimitive(Number number) {
        value = ValueFactory.checkNotNull(number);
    }

    public JsonPrimitive(String string) {
        value = ValueFactory.checkNotNull(string);
    }

    public boolean isBoolean() {
        return value instanceof Boolean;
    }

    public boolean isNumber() {
        return value instanceof Number;
    }

    public boolean isString() {
        return value instanceof String;
    }

    @Override
    public boolean getAsBoolean() {
        // Any text other than "true", in any letter case, gives false, so a stored Number such as
        // 1 reads as false.
        return isBoolean() ? (Boolean) value : Boolean.parseBoolean(getAsString());
    }

    @Override
    public double getAsDouble() {
        return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    @Override
    public int getAsInt() {
        // A Double of 3.7 truncates to 3 here, and a String such as "abc" makes parseInt throw
        // NumberFormatException.
        return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    public long asLong() {
        return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
    }

    public Number getAsNumber() {
        Object obj = value;
        if (obj instanceof String) {
            return new LazilyParsedNumber((String) obj);
        }
        return (Number) obj;
    }

    @Override
    public String getAsString() {
        if (isNumber()) {
            return getAsNumber().toString();
        }
        if (isBoolean()) {
            return ((Boolean) value).toString();
        }
        return (String) value;
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }
        long hashValue;
        // Integral values hash by their long value, so Integer 5 and Long 5 both fold to 5, in
        // line with the long comparison in equals.
        if (isIntegerValue(this)) {
            hashValue = getAsNumber().longValue();
        } else {
            Object value = this.value;
            if (!(value instanceof Number)) {
                return value.hashCode();
            }
            hashValue = Double.doubleToLongBits(getAsNumber().doubleValue());
        }
        // Folds the high 32 bits into the low 32, the same mixing that Long.hashCode uses.
        return (int) (hashValue ^ (hashValue >>> 32));
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
        if (this.value == null) {
            return jsonPrimitive.value == null;
        }
        if (isIntegerValue(this) && isIntegerValue(jsonPrimitive)) {
            return getAsNumber().longValue() == jsonPrimitive.getAsNumber().longValue();
        }
        Object thisValue = this.value;
        // Mixed kinds, such as String "1" against Integer 1, go to Object.equals and come out
        // unequal.
        if (!(thisValue instanceof Number) || !(jsonPrimitive.value instanceof Number)) {
            return thisValue.equals(jsonPrimitive.value);
        }
        double thisDouble = getAsNumber().doubleValue();
        double otherDouble = jsonPrimitive.getAsNumber().doubleValue();
        // Differing doubles are unequal unless both are NaN, which == alone would never match;
        // Double 1.0 against Float 1.0f counts as equal.
        if (thisDouble != otherDouble && (!Double.isNaN(thisDouble) || !Double.isNaN(otherDouble))) {
            z = false;
        }
        return z;
    }

    public static boolean isIntegerValue(JsonPrimitive jsonPrimitive) {
        Object obj = jsonPrimitive.value;
        if (obj instanceof Number) {
            Number number = (Number) obj;
            // BigDecimal, Double and Float are not listed, and a String value is never integral
            // even when it holds only digits.
            if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
                return true;
            }
        }
        return false;
    }
}
