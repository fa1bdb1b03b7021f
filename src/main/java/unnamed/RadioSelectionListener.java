package unnamed;

/**
 * Apply button of AlertDialogs.showTripRadioDialog: which of the two radios was checked
 * (first → (true, false), second → (false, true)).
 */
public interface RadioSelectionListener {
    void onSelection(boolean rb1, boolean rb2);
}
