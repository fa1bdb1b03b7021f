package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistence operations for Shipment records. findByKey and loadAll return raw lists, so callers
 * must cast the elements.
 */
public interface ShipmentDao {
    void saveAll(ArrayList<Shipment> arrayList);

    List findByKey(String shipmentId);

    int countByKey(String keyword);

    int countByStatus(String type);

    List loadAll();

    List<String> loadById(int id);

    List<String> searchByName(String params, int limit);

    void deleteAll(ArrayList<Shipment> shipmentsToDelete);

    boolean isSynced(Shipment mShipment);

    boolean isPending(Shipment mShipment);
}
