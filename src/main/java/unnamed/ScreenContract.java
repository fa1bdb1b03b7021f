package unnamed;

import java.util.List;

public interface ScreenContract {
    void showProgressBar();

    void hideProgress();

    /**
     * The list is passed as given; the implementation decides how to render tabs.
     */
    void showTabs(List<TripHistory.TripHistoryItem> screenList);

    void setRefreshing(boolean state);

    void showError(String screenError);

    void setActionEnabled(boolean state);
}
