/*
 * Data access contract for Shipment records. It covers bulk save and delete, lookups and counts by
 * vendor, branch or locality strings, and checks on a single shipment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ShipmentDao {
    void saveAll(ArrayList<Shipment> arrayList);

    List findByVendor(String vendorName);

    int countByKey(String branchName);

    int countByStatus(String vendorName);

    List findAll();

    List<String> findByLimit(int branchId);

    List<String> findByKey(String locality, int branchId);

    void deleteAll(ArrayList<Shipment> shipmentsToDelete);

    boolean isSynced(Shipment mShipment);

    boolean isPending(Shipment mShipment);
}
