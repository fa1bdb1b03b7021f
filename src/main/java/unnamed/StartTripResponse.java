package unnamed;

/**
 * Reply of the start-trip request: the status code ("status") and the server's message.
 * CurrentOrderPresenter reads it with Moshi, TripDetailsPresenterImpl with Gson; both bind the
 * fields by name.
 */
public class StartTripResponse {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    /** The same status code, under the name TripDetailsPresenterImpl reads. */
    public int getStatusCode() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
