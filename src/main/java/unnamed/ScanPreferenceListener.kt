package unnamed

/**
 * IncompleteOrderActivity's names for ScanModeDialog's choices: the scanner preference
 * ("scannerPref") and the scan mode ("scannerMode"). Closing the dialog needs nothing.
 */
interface ScanPreferenceListener : ScanModeListener {
    fun onScannerSelected(selectedScanner: Int, mPreferencesManager: PreferencesManager)

    fun onScanModeChanged(selectedScanMode: Int, mPreferencesManager: PreferencesManager)

    override fun onScanPreferenceSelected(selectedPreference: Int, preferencesManager: PreferencesManager) =
        onScannerSelected(selectedPreference, preferencesManager)

    override fun onScanModeSelected(selectedMode: Int, preferencesManager: PreferencesManager) =
        onScanModeChanged(selectedMode, preferencesManager)

    override fun onScanModeDialogClosed() {}
}
