package unnamed;

/** Told of the choices made in ScanModeDialog and of its closing. */
public interface ScanModeListener {

    /** The scan mode chosen (saved in the dialog's first group). */
    void onScanModeSelected(int selectedMode, PreferencesManager preferencesManager);

    /** The scanner preference chosen (saved in the dialog's second group). */
    void onScanPreferenceSelected(int selectedPreference, PreferencesManager preferencesManager);

    /** The dialog was cancelled or dismissed. */
    void onScanModeDialogClosed();
}
