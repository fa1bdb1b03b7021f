/*
 * Adapts an AuthSource to AuthProvider. getIdToken asks the source for its id-token task and hangs
 * success and failure listeners on it, both built from the caller's callback. addListener wraps
 * the caller's listener with the executor through ListenerFactory and registers the result with
 * the source. The static helpers turn a token event or fetch result into its token, and turn a
 * failure into either a null success or an error message.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public class AuthTaskWrapper implements AuthProvider {

    public final AuthSource authSource;

    public static void deliverError(CompletionCallback callback, Exception e) {
        // a missing auth API or signed-out user counts as "no token" rather than a failure
        if (AuthTaskFactory.isIgnorableException(e)) {
            callback.onSuccess(null);
        } else {
            // Only the message is passed on; the exception itself is not.
            callback.onError(e.getMessage());
        }
    }

    @Override
    public void addListener(ExecutorService executor, final ResultListener listener) {
        final Cancellable cancellable = ListenerFactory.createListener(executor, listener);
        authSource.addListener(cancellable);
    }

    @Override
    public void getIdToken(boolean forceRefresh, final CompletionCallback callback) {
        final FirebaseUserTokenTask tokenTask = authSource.getIdTokenTask(forceRefresh);
        tokenTask
                .addOnSuccessListener(SuccessListenerFactory.createSuccessListener(callback))
                .addOnFailureListener(ErrorListenerFactory.createErrorListener(callback));
    }

    public AuthTaskWrapper(AuthSource authSource) {
        this.authSource = authSource;
    }

    public static void onTokenChanged(ResultListener listener, TokenChangeEvent event) {
        listener.onResult(event.getToken());
    }

    /**
     * Runs the listener notification on the given executor instead of the thread that delivered
     * the event.
     */
    public static void dispatchTokenChange(ExecutorService executor, ResultListener listener, TokenChangeEvent event) {
        executor.execute(ResultRunnableFactory.create(listener, event));
    }

    public static void deliverToken(CompletionCallback callback, TokenFetchResult result) {
        callback.onSuccess(result.getToken());
    }
}
