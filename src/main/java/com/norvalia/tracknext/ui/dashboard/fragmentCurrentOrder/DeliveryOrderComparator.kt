/*
 * Orders shipment locations by ascending deliveryOrder using that value's own compareTo, so equal
 * orders compare as 0 with no tie-break.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder

import unnamed.ShipmentLocationBean

object DeliveryOrderComparator: Comparator<ShipmentLocationBean> {
    override fun compare(o1: ShipmentLocationBean, o2: ShipmentLocationBean): Int {
        val o1DeliveryOrder = o1.deliveryOrder
        val o2DeliveryOrder = o2.deliveryOrder

        return o1DeliveryOrder.compareTo(o2DeliveryOrder)
    }

}
