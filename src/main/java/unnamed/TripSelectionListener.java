package unnamed;

/**
 * Trip picked in AlertDialogs.showTripSelectionDialog.
 */
public interface TripSelectionListener {
    void onTripSelected(ListItem.PaymentOptionItem selectedTrip);
}
