/*
 * Passes the outcome of a font request to a callback on the thread that owns the given Handler.
 * dispatchResult chooses the typeface or failure path from the result's success flag. Both paths
 * post a Runnable, so the callback runs later from the Handler's queue rather than inside the
 * dispatch call.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

public class CallbackDispatcher {
    private final FontRequests.Callback callback;
    private final Handler callbackHandler;

    public CallbackDispatcher(final FontRequests.Callback callback, Handler callbackHandler) {
        this.callback = callback;
        this.callbackHandler = callbackHandler;
    }

    public final void dispatchFailure(final int reason) {
        this.callbackHandler.post(new Runnable() {
            public void run() {
                callback.onRequestFailed(reason);
            }
        });
    }

    public final void dispatchTypeface(final Typeface typeface) {
        this.callbackHandler.post(new Runnable() {
            public void run() {
                callback.onTypefaceRetrieved(typeface);
            }
        });
    }

    public void dispatchResult(FontRequestResults.Result pendingResult) {
        if (pendingResult.isSuccess()) {
            dispatchTypeface(pendingResult.typeface);
        } else {
            dispatchFailure(pendingResult.failureReason);
        }
    }
}
