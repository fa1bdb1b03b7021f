package unnamed;

public interface OdometerCompletedListener {
    void onTripStartOdometerCompleted(String odometerStatus, long shipmentId, long tripId, boolean discardUnassignedOrders);

    /**
     * The unit of time is not fixed by this interface.
     */
    void scheduleAlarm(long time, boolean flag);

    void flush();
}
