package unnamed;

/**
 * What IncompleteOrderAdapter reports to its host about a row.
 */
public interface IncompleteOrderClickListener {
    /** The user confirmed a re-attempt of this order in the adapter's dialog. */
    void onReAttemptClicked(AttendedOrdersResponse.OrderData orderData);

    /** The re-attempt dialog was answered without a re-attempt; the host reloads the list. */
    void onRefreshRequested();

    /** A row was long-pressed. */
    void onItemLongClicked(AttendedOrdersResponse.OrderData orderData);
}
