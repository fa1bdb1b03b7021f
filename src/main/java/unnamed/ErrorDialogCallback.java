package unnamed;

/**
 * Handed with a load/unload error from BarcodeScannerPresenter to its view (showError), so the
 * view can report back on the error dialog it shows.
 */
public interface ErrorDialogCallback {
    void onResult(String message, boolean success);
}
