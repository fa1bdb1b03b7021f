/*
 * AuthProvider with no token source. getIdToken succeeds at once with null on the calling thread,
 * while listeners receive null through a task run on the given executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public class EmptyAuthTask implements AuthProvider {

    public static void notifyNullResult(ResultListener listener) {
        listener.onResult(null);
    }

    @Override
    public void addListener(ExecutorService executor, final ResultListener listener) {
        executor.execute(NullResultRunnableFactory.create(listener));
    }

    @Override
    public void getIdToken(boolean forceRefresh, CompletionCallback callback) {
        callback.onSuccess(null);
    }
}
