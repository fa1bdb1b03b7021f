package unnamed;

/**
 * Failure of a server call, handed to {@link ApiListener#onError}. The subtype tells what went
 * wrong; the message is the server's own message where it sent one, else the error's text.
 */
public abstract class ApiError {
    private final String message;
    private final Throwable throwable;

    ApiError(String message, Throwable throwable) {
        this.message = message == null ? "" : message;
        this.throwable = throwable;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public String errorMessage() {
        return message;
    }

    public String getErrorDescription() {
        return message;
    }

    public Throwable throwable() {
        return throwable != null ? throwable : new Exception(getClass().getSimpleName() + ": " + message);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + message + ")";
    }

    /** 401 or 403: the session is not accepted. */
    public static final class AuthFailure extends ApiError {
        public AuthFailure(String message) { super(message, null); }
    }

    /** 402: the server refused a payment. */
    public static final class PaymentError extends ApiError {
        public PaymentError(String message) { super(message, null); }
    }

    /** 404. */
    public static final class NotFoundError extends ApiError {
        public NotFoundError(String message) { super(message, null); }
    }

    /** Any other 4xx answer. */
    public static final class ClientError extends ApiError {
        public ClientError(String message) { super(message, null); }
    }

    /** 5xx answer. */
    public static final class ServerError extends ApiError {
        public ServerError(String message) { super(message, null); }
    }

    /** A success answer whose body is empty or not the JSON the caller expects. */
    public static final class EmptyError extends ApiError {
        public EmptyError(String message, Throwable cause) { super(message, cause); }
    }

    /** The server could not be reached. */
    public static final class ConnectionError extends ApiError {
        public ConnectionError(Throwable cause) { super(cause.getMessage(), cause); }
    }

    /** The call timed out. */
    public static final class NetworkFailure extends ApiError {
        public NetworkFailure(Throwable cause) { super(cause.getMessage(), cause); }
    }

    /** Any other input/output failure. */
    public static final class NetworkError extends ApiError {
        public NetworkError(Throwable cause) { super(cause.getMessage(), cause); }
    }

    /** The host name could not be resolved, or anything else. */
    public static final class GenericFailure extends ApiError {
        public GenericFailure(Throwable cause) { super(cause.getMessage(), cause); }
    }
}
