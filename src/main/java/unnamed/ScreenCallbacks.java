package unnamed;

/**
 * Callbacks for progress display, error messages and notice that orders were placed.
 */
public interface ScreenCallbacks {
    void showProgress();

    void hideProgress();

    void showError(String err);

    void onOrdersPlaced();
}
