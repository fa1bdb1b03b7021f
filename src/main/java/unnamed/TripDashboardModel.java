/*
 * Mutable holder for a PaymentOptionItem and a list of TripsData. Both start null, and the setters
 * store the given references as they are.
 */
package unnamed;

import java.util.List;

public class TripDashboardModel {
    private ListItem.PaymentOptionItem tripByDateModel;
    private List<TripsResponse.TripsData> tripCountModelList;

    public ListItem.PaymentOptionItem getTripByDateModel() {
        return this.tripByDateModel;
    }

    public List<TripsResponse.TripsData> getTripCountModelList() {
        return this.tripCountModelList;
    }

    public void setTripByDateModel(ListItem.PaymentOptionItem paymentOptionItem) {
        this.tripByDateModel = paymentOptionItem;
    }

    public void setTripCountModelList(List<TripsResponse.TripsData> list) {
        this.tripCountModelList = list;
    }
}
