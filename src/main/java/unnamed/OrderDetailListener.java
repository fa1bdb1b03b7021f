/*
 * Callback that receives an OrderDetailCOFragment through onOrderDetailReady.
 */
package unnamed;

import com.norvalia.tracknext.ui.addOrder.mile.orderDetails.OrderDetailCOFragment;

public interface OrderDetailListener {
    void onOrderDetailReady(OrderDetailCOFragment orderDetailCOFragment);
}
