/*
 * Single-method contract through which an implementation is handed the payment activity it
 * attaches to.
 */
package unnamed;

import com.norvalia.tracknext.cimb.CIMBPaymentActivity;

public interface CimbPaymentHandler {
    void attachTo(CIMBPaymentActivity activity);
}
