/*
 * Keeps an operation's state in an observable value and mirrors terminal states into a settable
 * future: success completes it with the state, and failure completes it exceptionally with the
 * failure's throwable.
 */
package unnamed;

/**
 * A basic implementation of {@link TrackedOperation}.
 */
public class OperationStateHolder implements TrackedOperation {

    private final ObservableValue<TrackedOperation.State> mOperationState = new ObservableValue<>();

    private final SettableResultFuture<TrackedOperation.State.Success> mOperationFuture = SettableResultFuture.create();

    public OperationStateHolder() {
        // Set at construction so the observable already holds a state before any caller updates
        // it.
        setState(TrackedOperation.IN_PROGRESS);
    }

    /**
     * Publishes the state and completes the future once the operation succeeded or failed.
     */
    public void setState(TrackedOperation.State state) {
        mOperationState.setValue(state);

        // States that are neither success nor failure only update the observable and leave the
        // future pending.
        if (state instanceof TrackedOperation.State.Success) {
            mOperationFuture.set((TrackedOperation.State.Success) state);
        } else if (state instanceof TrackedOperation.State.Failure) {
            TrackedOperation.State.Failure errorState = (TrackedOperation.State.Failure) state;
            mOperationFuture.setException(errorState.getThrowable());
        }
    }
}
