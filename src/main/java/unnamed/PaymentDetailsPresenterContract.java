package unnamed;

/**
 * Presenter of PaymentDetailsFragment: reads an order's location and status and sums its amounts.
 */
public interface PaymentDetailsPresenterContract {
    ShipmentLocationBean getShipmentLocation(long shipmentLocation);

    ShipmentStatus getShipmentStatus(long shipmentId);

    double getBulkCashCollected();

    void initBulkShipmentStatus(long[] shipmentIdList);

    double getBulkCashPaid();

    double calculateCashAmount(String paymentStatus, long[] shipmentIds, long[] shipmentLocations, String paymentType);

    double calculateEstimatedFee(long[] shipmentLocations);

    boolean isAllPrepaid(long[] shipmentLocations);
}
