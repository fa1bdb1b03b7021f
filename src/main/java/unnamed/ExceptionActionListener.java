package unnamed;

/**
 * Buttons of AlertDialogs.showExceptionDialog: apply/proceed, cancel, and the close icon.
 */
public interface ExceptionActionListener {
    void onProceed();

    void onCancel();

    void onClose();
}
