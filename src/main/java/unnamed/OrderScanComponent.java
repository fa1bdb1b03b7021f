package unnamed;

import com.norvalia.tracknext.ui.orderScan.OrderScanActivity;

/**
 * Fills the injectable fields of the given OrderScanActivity instance.
 */
public interface OrderScanComponent {
    void injectOrderScanActivity(OrderScanActivity instance);
}
