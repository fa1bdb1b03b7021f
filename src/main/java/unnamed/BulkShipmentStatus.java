package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The status records of a group of shipment locations (clubbed or bulk payment), loaded once from
 * the status repository, with the cash already collected and paid summed over all of them.
 */
public class BulkShipmentStatus {

    private final long[] shipmentLocationIds;
    private final List<ShipmentStatus> shipmentStatuses;

    public BulkShipmentStatus(long[] shipmentLocationIds, ShipmentLocationDao2 shipmentStatusRepository) {
        this.shipmentLocationIds = shipmentLocationIds != null ? shipmentLocationIds : new long[0];
        List<ShipmentStatus> statuses = shipmentStatusRepository.findByIds(this.shipmentLocationIds);
        this.shipmentStatuses = statuses != null ? statuses : new ArrayList<>();
    }

    public double getCashCollected() {
        double total = 0;
        for (ShipmentStatus status : shipmentStatuses) {
            total += status.getCashCollectedAmount();
        }
        return total;
    }

    public double getCashPaid() {
        double total = 0;
        for (ShipmentStatus status : shipmentStatuses) {
            total += status.getCashPaid();
        }
        return total;
    }

    public int getShipmentCount() {
        return shipmentLocationIds.length;
    }

    /**
     * The payment status of the whole group: 1 once every shipment has its payment recorded (cash
     * paid at a pickup location, cash collected elsewhere), else 0; an empty group gives 0.
     */
    public int getStatusCode() {
        if (shipmentStatuses.isEmpty()) {
            return 0;
        }
        for (ShipmentStatus status : shipmentStatuses) {
            int paymentStatus = "PICKUPLOCATION".equalsIgnoreCase(status.getDeliveryTypeCd())
                    ? status.getCashPaidStatus() : status.getCashCollectedStatus();
            if (paymentStatus != 1) {
                return 0;
            }
        }
        return 1;
    }

    public List<ShipmentStatus> getAllShipments() {
        return shipmentStatuses;
    }

    public List<ShipmentStatus> getShipmentsFor(long[] ids) {
        List<ShipmentStatus> result = new ArrayList<>();
        if (ids == null) {
            return result;
        }
        for (ShipmentStatus status : shipmentStatuses) {
            for (long id : ids) {
                if (status.getShipmentLocationId() == id) {
                    result.add(status);
                    break;
                }
            }
        }
        return result;
    }
}
