package unnamed;

/**
 * The plain status answer of the app's server ({"status": ..., "message": ...}), read with Gson
 * where a call only reports whether it worked.
 */
public class StatusMessageResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
