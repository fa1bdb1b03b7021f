/*
 * Callbacks through which the history presenter updates the fragment: pages of orders, messages,
 * progress, the empty view, and the last page or a failed load.
 */
package unnamed;

import java.util.List;

/**
 * What CustomerHistoryPresenter shows on CustomerHistoryFragment.
 */
public interface CustomerHistoryView {
    void showCustomerHistory(List<DeliveryItemsResponse.ShipmentDetails> ordersList);

    void showMessage(String message, SnackbarHelper.MessageType type, int duration);

    void showProgress();

    void hideProgress();

    void showEmptyView();

    void setLastPageReached();

    void onLoadFailed();
}
