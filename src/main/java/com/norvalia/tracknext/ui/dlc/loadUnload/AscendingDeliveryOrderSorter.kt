/*
 * Sorts shipment locations so the smallest deliveryOrder comes first; equal orders compare as
 * zero.
 */
package com.norvalia.tracknext.ui.dlc.loadUnload

import unnamed.ShipmentLocationBean

internal object AscendingDeliveryOrderSorter: Comparator<ShipmentLocationBean> {
    override fun compare(o1: ShipmentLocationBean, o2: ShipmentLocationBean): Int {
        return o1.deliveryOrder.compareTo(o2.deliveryOrder)
    }
}
