package unnamed;

/**
 * Callback for a Call2, with one method for a response and one for a failure.
 */
public interface Callback2<T> {
    /**
     * Invoked with the response received for the call.
     */
    void onResponse(Call2<T> call, NetworkResponse<T> response);

    /**
     * Invoked when the call failed.
     */
    void onFailure(Call2<T> call, Throwable t);
}
