/*
 * Script function that builds a URL from a base string and optional query parameters, hands it to
 * the pixel sender and logs it. Each element of the second argument must be a map-backed
 * FunctionValue whose entries are evaluated in the current context and appended as parameters.
 * When a third argument is present, the sender also gets it as a unique id.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SendPixelFunction extends Function3 {
    private final PixelSender pixelSender;
    public SendPixelFunction(PixelSender pixelSender) {
        this.pixelSender = pixelSender;
    }
    // Arguments: base url, optional list of query parameter maps, optional unique id.
    @Override
    public final Value<?> execute(EvaluationContext evaluationContext,Value<?>... argArr) {
        boolean uniqueIdValid = true;
        Preconditions3.checkArgument(true);
        Preconditions3.checkArgument(argArr.length > 0);
        Value value = argArr[0];
        // The base url is required and may not be undefined; a second argument, when present, must
        // be the UNDEFINED marker or an array.
        Preconditions3.checkArgument(!(value instanceof UndefinedValue));
        Value value2 = argArr.length > 1 ? argArr[1] : UndefinedValue.UNDEFINED;
        Preconditions3.checkArgument(value2 == UndefinedValue.UNDEFINED || (value2 instanceof ArrayValue));
        Value undefinedValue = argArr.length > 2 ? argArr[2] : UndefinedValue.UNDEFINED;
        // Only the shared UNDEFINED marker counts as absent; any other UndefinedValue passed as
        // the id fails the check below.
        if (undefinedValue != UndefinedValue.UNDEFINED && (undefinedValue instanceof UndefinedValue)) {
            uniqueIdValid = false;
        }
        Preconditions3.checkArgument(uniqueIdValid);
        Uri.Builder builder = Uri.parse(ValueConverter.asString(value)).buildUpon();
        if (value2 != UndefinedValue.UNDEFINED) {
            for (Value value3 : (List<Value>) (List) ((ArrayValue) value2).getValue()) {
                Preconditions3.checkArgument(value3 instanceof FunctionValue);
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) ((FunctionValue) value3).getValue()).entrySet()) {
                    // Each value is evaluated before it is converted, so on base a/b a map {k:
                    // expression yielding 1} gives a/b?k=1; a key repeated across maps is appended
                    // again, not replaced.
                    builder.appendQueryParameter(((String) entry.getKey()).toString(), ValueConverter.asString(ExpressionEvaluator.evaluate(evaluationContext, (Value) entry.getValue())));
                }
            }
        }
        String toString = builder.build().toString();
        if (undefinedValue == UndefinedValue.UNDEFINED) {
            this.pixelSender.sendPixel(toString);
            String valueOf = String.valueOf(toString);
            Logger.info(valueOf.length() != 0 ? "SendPixel: url = ".concat(valueOf) : new String("SendPixel: url = "));
        } else {
            String asString = ValueConverter.asString(undefinedValue);
            this.pixelSender.sendPixel(toString, asString);
            String valueOf2 = String.valueOf(toString);
            String str = ", uniqueId = ";
            String valueOf3 = String.valueOf(asString);
            Logger.info(new StringBuilder(((("SendPixel: url = ".length() + valueOf2.length()) + str.length()) + valueOf3.length())).append("SendPixel: url = ").append(toString).append(", uniqueId = ").append(asString).toString());
        }
        // Always returns UNDEFINED; the send happens only as a side effect.
        return UndefinedValue.UNDEFINED;
    }
}
