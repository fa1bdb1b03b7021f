/*
 * Wraps the callback environment's event logging as a callable named function: it checks for three
 * arguments, evaluates each in the caller's scope, and passes a string, a long and a map to
 * logEvent before returning the empty value.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InternalEventLoggerFunction extends NamedFunction {
    private final CallbackEnvironment callbackEnvironment;

    public InternalEventLoggerFunction(CallbackEnvironment callbackEnvironment) {
        super("internal.eventLogger");
        this.callbackEnvironment = callbackEnvironment;
    }

    @Override
    public final Request invokeFunction(Response2 scope, List list) {
        NumberUtils.checkArgumentCount(functionName, 3, list);
        String str = scope.evaluate((Request) list.get(0)).getStringValue();
        long number = (long) NumberUtils.normalizeNumber(scope.evaluate((Request) list.get(1)).getNumberValue());
        Request paramsValue = scope.evaluate((Request) list.get(2));
        // A third argument that is not an object value gives an empty map instead of an error.
        Map params = paramsValue instanceof ObjectValue ? NumberUtils.toMap((ObjectValue) paramsValue) : new HashMap();
        callbackEnvironment.logEvent(str, number, params);
        return Request.EMPTY;
    }
}
