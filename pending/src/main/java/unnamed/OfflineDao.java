/*
 * Storage contract for offline data: shipment and stop nodes keyed by Path2, stop events, sets of
 * notes per order id, and offline or pending records. Records can be listed, deleted by id or by
 * time, and marked synced. Separate calls open and close a transaction.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface OfflineDao {

    long count();

    void clear();

    void insertEvent(Path2 eventPath, StopEvent event);

    void updateEvent(Path2 eventPath, EventUpdate update);

    void insertShipment(Path2 path, Node value);

    void updateShipment(Path2 path, Node value);

    Node getShipmentStatus(Path2 path);

    void insertStop(Path2 eventPath, StopEvent event, long orderId);

    void updateStop(Path2 eventPath, Node value, long orderId);

    void deleteOrderNotes(long orderId, Set<ChildKey> removedNotes);

    void replaceOrderNotes(long orderId, Set<ChildKey> setOfNotes, Set<ChildKey> notesToRemove);

    Set<ChildKey> getNotesFor(long orderId);

    Set<ChildKey> getNotesByIds(Set<Long> orderId);

    void beginTransaction();

    void endTransaction();

    List<PendingRecord> getAllPending();

    List<OfflineRecord> getAllEvents();

    void insertRecord(OfflineRecord offlineRecord);

    void deleteById(long id);

    void markSynced(long mutationId);

    void deleteByTime(long durationInMillis);

}
