/*
 * Checks that DeliveryOrderComparator sorts ShipmentLocationBean items by their deliveryOrder, and
 * that sortedWith's stable sort keeps equal keys in input order.
 */
package com.norvalia.tracknext.ui.dashboard

import com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder.DeliveryOrderComparator
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.ShipmentLocationBean

class DeliveryOrderComparatorTest {

    private fun order(no: String, deliveryOrder: String) = ShipmentLocationBean().apply {
        orderNo = no
        this.deliveryOrder = deliveryOrder
    }

    @Test
    fun sortsByDeliveryOrderKeepingTiesInPlace() {
        // a1 and a2 both have "1". a1 comes first in the input, so it must stay first.
        val sorted = listOf(order("c", "3"), order("a1", "1"), order("b", "2"), order("a2", "1"))
            .sortedWith(DeliveryOrderComparator)
        assertEquals(listOf("a1", "a2", "b", "c"), sorted.map { it.orderNo })
    }
}
