/*
 * Returns a query parameter from the stored "_ldl" link only when the link's "conv" parameter
 * equals the first argument. Every other path returns an empty StringValue.
 */
package unnamed;

import android.content.Context;

public final class ConversionFunction extends ValueFunction {
    private final Context context;
    private final Provider3 provider;

    public ConversionFunction(Context context, Provider3 provider) {
        this.context = Preconditions3.checkNotNull(context);
        this.provider = provider;
    }

    @Override
    public final Value<?> evaluate(EvaluationContext evaluationContext, Value<?>... values) {
        Preconditions3.checkArgument(true);
        // With no first argument, or an undefined one, there is nothing to compare, so the result
        // is empty.
        if (values.length != 0 && values[0] != UndefinedValue.INSTANCE) {
            Object deepLink = this.provider.get().getProperties().get("_ldl");
            if (deepLink == null) {
                return new StringValue("");
            }
            Value<?> wrapped = ValueFactory.fromObject(deepLink);
            // Only a string-valued property is treated as a link; any other type gives an empty
            // result.
            if (!(wrapped instanceof StringValue)) {
                return new StringValue("");
            }
            String link = (String) ((StringValue) wrapped).getValue();
            if (!ValueConverter.asString(values[0]).equals(QueryParams.extract(link, "conv"))) {
                return new StringValue("");
            }
            // A missing or undefined second argument leaves key null. Example: for arguments
            // ("abc", "src") and a link whose "conv" extracts as "abc", the result is what extract
            // returns for "src", or empty if that is null.
            String key = values.length > 1 && values[1] != UndefinedValue.INSTANCE ? ValueConverter.asString(values[1]) : null;
            String result = QueryParams.extract(link, key);
            if (result != null) {
                return new StringValue(result);
            }
            return new StringValue("");
        }
        return new StringValue("");
    }
}
