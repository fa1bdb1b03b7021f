/*
 * Sorts shipment locations so the largest deliveryOrder comes first; equal orders compare as zero.
 */
package com.norvalia.tracknext.ui.dlc.loadUnload

import unnamed.ShipmentLocationBean

internal object DescendingDeliveryOrderSorter: Comparator<ShipmentLocationBean> {
    override fun compare(o1: ShipmentLocationBean, o2: ShipmentLocationBean): Int {
        return o2.deliveryOrder.compareTo(o1.deliveryOrder)
    }
}
