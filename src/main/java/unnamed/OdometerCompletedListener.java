/*
 * Callbacks for the three odometer steps finishing: trip start, mandatory, and trip end.
 */
package unnamed;

public interface OdometerCompletedListener {
    void onTripStartOdometerCompleted(String odometerStatus, long shipmentId, long tripId, boolean discardUnassignedOrders);

    void onMandatoryOdometerCompleted(long shipmentId, boolean discardUnassignedOrders);

    void onTripEndOdometerCompleted();
}
