/*
 * Orders shipment locations by deliveryOrder from highest to lowest by swapping the operands of
 * compareTo.
 */
package com.norvalia.tracknext.ui.dlc.loadUnload

import unnamed.ShipmentLocationBean

internal object DescendingDeliveryOrderComparator: Comparator<ShipmentLocationBean> {
    override fun compare(o1: ShipmentLocationBean, o2: ShipmentLocationBean): Int {
        return o2.deliveryOrder.compareTo(o1.deliveryOrder)
    }
}
