package unnamed;

/**
 * Server answer to publishing a comment/chat message (OrderCommentPresenter reads status and message).
 */
public class MessageStatusResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
