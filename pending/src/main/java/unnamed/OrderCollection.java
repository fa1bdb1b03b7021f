/*
 * Adds a list of oq2 orders to the dp2 and iq2 contracts.
 */
package unnamed;

import java.util.List;

public interface OrderCollection extends dp2, iq2 {

    List<oq2> getOrders();
}
