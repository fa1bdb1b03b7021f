package unnamed;

/** The two answers of the app's confirm dialogs. */
public interface DialogActionListener {

    /** The positive button (OK, Yes, Confirm, Apply, Verify) was tapped. */
    void onPositive();

    /** The negative button (Cancel, No) was tapped, or the dialog was cancelled. */
    void onNegative();
}
