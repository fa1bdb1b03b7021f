/*
 * Orders shipment locations by deliveryOrder from lowest to highest, using that field's natural
 * compareTo.
 */
package com.norvalia.tracknext.ui.dlc.loadUnload

import unnamed.ShipmentLocationBean

internal object AscendingDeliveryOrderComparator: Comparator<ShipmentLocationBean> {

    override fun compare(o1: ShipmentLocationBean, o2: ShipmentLocationBean) : Int {
        return o1.deliveryOrder.compareTo(o2.deliveryOrder)
    }
}
