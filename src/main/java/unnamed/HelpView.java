package unnamed;

/**
 * The help screen as its presenter sees it (HelpModule binds HelpActivity to it).
 */
public interface HelpView extends HelperAdapterCommunication {
    /** The stored help content changed; the list is read again. */
    void onDataChanged();

    void sendEmail(String emailAddress, String subject, String text);

    void showMessage(String message, SnackbarHelper.MessageType type, int duration);
}
