package unnamed;

/**
 * A simple {@link ValueCallback} that forwards calls to a {@link ValueController.Listener}.
 */
public final class CallbackForwarder2 extends ValueCallback {

    public final ValueController.Listener callback;

    public CallbackForwarder2(
            ValueController controller, ValueController.Listener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onValueChanged(int position) {
        // Passes the position through unchanged. A null callback throws NullPointerException here.
        this.callback.onValueChanged(position);
    }
}
