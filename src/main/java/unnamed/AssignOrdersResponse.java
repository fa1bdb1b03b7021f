package unnamed;

/**
 * Reply of the assign-orders call, read with Gson in OrderScanPresenter: the server's message and
 * whether it reports an error.
 */
public class AssignOrdersResponse {
    private String message;
    private boolean hasError;

    public String getMessage() {
        return message;
    }

    public boolean hasError() {
        return hasError;
    }
}
