package unnamed;

import java.util.List;

/**
 * The odometer history screen as OdometerHistoryPresenter drives it (OdometerHistoryActivity
 * implements it).
 */
public interface ScreenContract {
    void onRetry();

    void onNoDataRetrieved();

    void showTabs(List<OdometerHistoryModel.TripHistoryItem> dataBeans);

    void setRefreshing(boolean isLoading);

    void showError(String message);

    void showRefreshing(boolean enabled);
}
