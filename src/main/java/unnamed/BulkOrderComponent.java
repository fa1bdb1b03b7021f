package unnamed;

import com.norvalia.tracknext.ui.bulkDeliver.BulkOrderActivity;

/**
 * Fills the injectable fields of the given BulkOrderActivity instance.
 */
public interface BulkOrderComponent {
    void injectBulkOrder(BulkOrderActivity instance);
}
