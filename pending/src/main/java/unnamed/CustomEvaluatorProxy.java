/*
 * Adapts an EvaluatorHost to the FunctionHandler interface by passing each named call and its
 * parameter map to the host's evaluator. A RemoteException from that call is logged through
 * ProxyLogger and becomes a null result.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Map;

public final class CustomEvaluatorProxy implements FunctionHandler {
    private final EvaluatorHost host;

    public CustomEvaluatorProxy(EvaluatorHost evaluatorHost) {
        this.host = evaluatorHost;
    }

    @Override
    public final Object invoke(String name, Map<String, Object> parameters) {
        try {
            // Keeps the RemoteException handler valid for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            return EvaluatorHost.getEvaluator(this.host).evaluate(name, parameters);
        } catch (RemoteException e) {
            String message = "Error calling customEvaluator proxy:";
            // String.valueOf turns a null message into "null", so the bare prefix is logged only
            // when the message is empty.
            String detail = String.valueOf(e.getMessage());
            ProxyLogger.error(detail.length() != 0 ? message.concat(detail) : new String("Error calling customEvaluator proxy:"));
            return null;
        }
    }
}
