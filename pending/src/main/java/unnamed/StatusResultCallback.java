package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Simple callback that completes the {@link ResultHolder} object with an instance
 * of {@link Status}.
 */
public class StatusResultCallback extends StatusCallbacks.Stub {

    /**
     * The result holder instance passed to the constructor.
     */
    private final ResultHolder<Status> mResultHolder;

    /**
     * Creates a new {@link StatusResultCallback} object that will set the final result of the
     * given {@link ResultHolder} object.
     *
     * @param holder The holder that receives the result
     */
    public StatusResultCallback(ResultHolder<Status> holder) {
        mResultHolder = holder;
    }

    @Override
    public void onResult(Status status) {
        // Passes the status to the holder unchanged, whether it is a success or a failure; this
        // callback keeps no state of its own.
        mResultHolder.setResult(status);
    }

}
