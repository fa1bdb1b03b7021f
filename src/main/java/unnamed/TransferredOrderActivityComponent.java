/*
 * Declares one method that injects dependencies into a given TransferredOrderActivity.
 */
package unnamed;

import com.norvalia.tracknext.ui.dashboard.transfereedOrder.TransferredOrderActivity;

public interface TransferredOrderActivityComponent {
    void inject(TransferredOrderActivity transferredOrderActivity);
}
