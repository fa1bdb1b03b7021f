package unnamed;

import android.os.Bundle;

/**
 * Implemented by the trips screen: what TripListAdapter asks of it from a trip row.
 */
public interface TripCommunicationCallback {
    void onTripAction(long deliveryBoyId, long tripId, long routePlanningId, String routePlanningStatus,
                      long planningStartTime, String tripStartBeforeWarning, boolean isNotBeforeTime);

    void openTripDetails(Bundle bundle);

    void onPlanningComplete();
}
