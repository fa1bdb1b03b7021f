/*
 * Robolectric tests that drive the bulk flow from the dashboard's menu: the bulk list, choosing
 * rows by long press and tap, and then order details, the DLC screen, load or unload, checkout and
 * DataSyncService. The private helpers chain in a fixed order: openBulkList waits for two rows,
 * chooseBoth chooses them and returns the intent Continue starts, and checkIn builds the details
 * screen from that intent and slides to check in. Each test then reads StandInOrders, StandInDlc
 * or StandInBackground after the sync service has run. Started activities are built by hand from
 * the recorded intents, and results are passed back with receiveResult.
 */
package com.norvalia.tracknext.ui.bulkDeliver

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.dataSync.DataSyncService
import com.norvalia.tracknext.standin.StandInBackground
import com.norvalia.tracknext.standin.StandInCash
import com.norvalia.tracknext.standin.StandInDlc
import com.norvalia.tracknext.standin.StandInOffers
import com.norvalia.tracknext.standin.StandInOrderDetails
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.dlc.DLCActivity
import com.norvalia.tracknext.ui.dlc.DlcSteps
import com.norvalia.tracknext.ui.dlc.loadUnload.LoadUnloadActivity
import com.norvalia.tracknext.ui.dlc.reasons.group.GroupReasonsActivity
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity
import com.norvalia.tracknext.ui.orderDetails.activityAdditionalDetails.AdditionalDetailsActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import unnamed.ApiUrls
import unnamed.CurrentOrderFragment
import unnamed.NorvaLiaConstants
import unnamed.OrderAdditionalListFragment

/** Bulk deliver from the dashboard's menu: the current deliveries listed, several chosen, handed on together and completed together. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class BulkOrderTest {

    @Test
    fun chosenDeliveriesAreHandedOnTogether() {
        // Only BULK_PICKUP_DELIVERY is passed to setUp here, so the dashboard menu offers the bulk
        // entries but not the unload or not-delivered steps that pickedUpOrders adds.
        DashboardSteps.setUp("BULK_PICKUP_DELIVERY")
        StandInOrders.addOrder("driver1", "ORD-21", clientNodeName = "Harbor Cafe")
        StandInOrders.addOrder("driver1", "ORD-22", clientNodeName = "Elm Market")
        // This third order is a PICKUPLOCATION stop. The repository ends up with 3 shipments, but
        // openBulkList still requires exactly 2 rows, so this stop is left out of the Bulk deliver
        // list.
        StandInOrders.addOrder("driver1", "ORD-23", deliveryTypeCd = "PICKUPLOCATION", clientNodeName = "Dock Supplies")
        val dashboard = DashboardSteps.openDashboard()
        // single() fails the test unless the dashboard holds exactly one CurrentOrderFragment.
        val current = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
        // Wait for all three shipments before opening the menu. The expected IDs at the end are
        // read from this repository.
        waitFor { current.shipmentLocationRepository.getShipments().size == 3 }
        val details = chooseBoth(dashboard)
        assertEquals(OrderDetailsTabActivity::class.java.name, details.component!!.className)
        assertEquals("FROM_BULK_ORDER", details.getStringExtra("FROM"))
        // The IDs are compared as sets, so the order in which they were chosen or sent does not
        // matter.
        val chosen = details.getLongArrayExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY)!!.toSet()
        // Expected IDs are looked up by order number in the repository, not hard-coded, because
        // shipmentLocationId values are assigned at sync time.
        val expected = current.shipmentLocationRepository.getShipments().filter { it.orderNo in setOf("ORD-21", "ORD-22") }.map { it.shipmentLocationId }.toSet()
        assertEquals(expected, chosen)
    }

    /** The chosen orders' Additional details tab lists both stops; a tapped one opens the additional details screen with that stop's fields. */
    @Test
    fun aTappedStopOfTheAdditionalDetailsTabOpensItsFields() {
        DashboardSteps.setUp("BULK_PICKUP_DELIVERY")
        // This gives the MOBILE_ORDER_LIST_VIEW form that the Additional details tab uses for its
        // labels. Below, the MOBILE_ORDER_LIST_VIEW_FETCHED preference is awaited so the form is
        // stored before the details screen opens.
        StandInCash.setFormStructure("MOBILE_ORDER_LIST_VIEW", StandInOrderDetails.additionalDetailsForm())
        StandInOrders.addOrder("driver1", "ORD-21", clientNodeName = "Harbor Cafe")
        StandInOrders.addOrder("driver1", "ORD-22", clientNodeName = "Elm Market")
        StandInOrderDetails.setCustomFields("ORD-21", mapOf("gateCode" to "4417"))
        StandInOrderDetails.setCustomFields("ORD-22", mapOf("gateCode" to "2093", "siteContact" to "Ray Moss"))
        val dashboard = DashboardSteps.openDashboard()
        val current = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
        waitFor { current.shipmentLocationRepository.getShipments().size == 2 && dashboard.preferences!!.getBoolean("MOBILE_ORDER_LIST_VIEW_FETCHED") }
        // The intent from chooseBoth is built into a real OrderDetailsTabActivity, so its tabs can
        // be checked.
        val details = Robolectric.buildActivity(OrderDetailsTabActivity::class.java, chooseBoth(dashboard)).setup().get()
        assertEquals("Additional details", details.findViewById<TabLayout>(R.id.od_tabs).getTabAt(1)!!.text.toString())
        details.findViewById<ViewPager>(R.id.od_view_pager).currentItem = 1
        // Idling the main looper lets the pager create the fragment for page 1 before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        val stops = details.supportFragmentManager.fragments.filterIsInstance<OrderAdditionalListFragment>().single().requireView() as RecyclerView
        // Each row must show exactly one text, its order number; single() fails otherwise.
        assertEquals(listOf("ORD-21", "ORD-22"), (0 until stops.adapter!!.itemCount).map { DashboardSteps.texts(row(stops, it)).single() })
        row(stops, 1).findViewById<View>(R.id.rlAdditionalOrderItem).performClick()
        val opened = shadowOf(details).nextStartedActivity
        assertEquals(AdditionalDetailsActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(AdditionalDetailsActivity::class.java, opened).setup().get()
        val shown = DashboardSteps.texts(screen.findViewById(R.id.ll_dynamic_view))
        // Only ORD-22's fields are shown because row 1 was tapped. Its gateCode shows "2093"
        // rather than ORD-21's "4417". "Delivery window" has no value set, so it shows "-".
        assertEquals(listOf("Contact on site", "Ray Moss", "Delivery window", "-", "Gate code", "2093"), shown)
    }

    /** Both chosen orders unloaded on the unload screen, Delivered at checkout sends both: the stand-in's orders are delivered. */
    @Test
    fun chosenDeliveriesUnloadedAreDeliveredTogether() {
        val orders = pickedUpOrders()
        // Bulk deliver is used for checkIn, so the DLC screen opens with both picked-up orders.
        val dlc = checkIn()
        dlc.findViewById<View>(R.id.tv_select_all).performClick()
        // The one-second idle lets select-all start the unload screen for result before that
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val unload = Robolectric.buildActivity(LoadUnloadActivity::class.java, shadowOf(dlc).nextStartedActivityForResult.intent).setup().get()
        val count = unload.findViewById<TextView>(R.id.tv_orders_count)
        // The count reads as unloaded over total. "2 / 2" means both chosen orders have been
        // unloaded.
        waitFor { count.text.toString() == "2 / 2" }
        assertEquals("2 / 2", count.text.toString())
        unload.findViewById<View>(R.id.btn_confirm).performClick()
        // This confirms the dialog that btn_confirm opens. The unload screen finishes only after
        // that.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.apply_button).performClick()
        waitFor { unload.isFinishing }
        checkOut(dlc)
        // After checkout, the DLC screen returns to the dashboard.
        assertEquals(DashboardActivity::class.java.name, shadowOf(dlc).nextStartedActivity.component!!.className)
        // startCommand(0, 1) passes no flags and start ID 1, so the service sends what checkout
        // recorded.
        Robolectric.buildService(DataSyncService::class.java).create().startCommand(0, 1)
        // The status is read from the same order objects that pickedUpOrders returned, so this
        // wait ends once the sync has updated them.
        waitFor { orders.none { it.status == "INTRANSIT" } }
        assertEquals(listOf("DELIVERED", "DELIVERED"), orders.map { it.status })
    }

    /** Cash collected for both chosen orders on cash on delivery, each with a delivery fee: each stop's amount reaches the stand-in with its fee once. */
    @Test
    fun chosenDeliveriesCashCarriesEachDeliveryFeeOnce() {
        // Each order is cash on delivery for 20.0 with an estimatedDeliveryFee of 5.0.
        // CASH_COLLECTED is appended to the features through pickedUpOrders' vararg.
        val orders = pickedUpOrders("CASH_COLLECTED").onEach { StandInDlc.prepare(it, "COD", 20.0).fields["estimatedDeliveryFee"] = 5.0 }
        val dlc = checkIn()
        dlc.findViewById<View>(R.id.tv_select_all).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val unload = Robolectric.buildActivity(LoadUnloadActivity::class.java, shadowOf(dlc).nextStartedActivityForResult.intent).setup().get()
        waitFor { unload.findViewById<TextView>(R.id.tv_orders_count).text.toString() == "2 / 2" }
        unload.findViewById<View>(R.id.btn_confirm).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.apply_button).performClick()
        waitFor { unload.isFinishing }
        DlcSteps.proceed(dlc)
        // The payment option is created only after DlcSteps.proceed, so the test waits for the
        // view to exist before clicking it.
        waitFor { dlc.findViewById<View>(R.id.rbPaymentOption) != null }
        dlc.findViewById<View>(R.id.rbPaymentOption).performClick()
        dlc.findViewById<View>(R.id.btnProceed).performClick()
        Robolectric.buildService(DataSyncService::class.java).create().startCommand(0, 1)
        waitFor { StandInDlc.collected.size == 2 }
        // Each stop must carry 20.0 + 5.0 = 25.0. If the fee were added twice it would read 30.0,
        // and if it were left out, 20.0.
        assertEquals(listOf(25.0, 25.0), orders.map { StandInDlc.collected[it.shipmentLocationId] })
    }

    /** Delivered with nothing unloaded opens the group reasons with both orders; the reason chosen for all goes to the stand-in with each. */
    @Test
    fun chosenDeliveriesNotUnloadedTakeTheGroupReason() {
        val orders = pickedUpOrders()
        StandInOffers.addReason("NOTDELIVERED", "ABSENT", "Customer not at home")
        val dlc = checkIn()
        // Nothing is unloaded, so checkout starts GroupReasonsActivity for result instead of
        // returning to the dashboard.
        checkOut(dlc)
        val request = shadowOf(dlc).nextStartedActivityForResult
        val reasons = Robolectric.buildActivity(GroupReasonsActivity::class.java, request.intent).setup().get()
        val shown = DashboardSteps.texts(reasons.window.decorView)
        // "(2)" is the count of orders the group reason applies to. The shown texts are put in the
        // message so a failure lists them.
        assertTrue(shown.toString(), shown.containsAll(listOf("(2)", "ORD-21", "ORD-22")))
        reasons.findViewById<View>(R.id.spnReasons).performClick()
        val choices = ShadowAlertDialog.getLatestAlertDialog().listView
        // populateItems lays out the dialog's list rows, so that item 0 can be clicked.
        shadowOf(choices).populateItems()
        shadowOf(choices).performItemClick(0)
        reasons.findViewById<View>(R.id.btn_checkout).performClick()
        // Activities built separately do not return results to each other, so the reasons screen's
        // result is handed to the DLC by hand.
        shadowOf(dlc).receiveResult(request.intent, shadowOf(reasons).resultCode, shadowOf(reasons).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Robolectric.buildService(DataSyncService::class.java).create().startCommand(0, 1)
        waitFor { orders.none { it.status == "INTRANSIT" } }
        assertEquals(listOf("NOTDELIVERED", "NOTDELIVERED"), orders.map { it.status })
        // One request reaches the delivery URL, and its body is a JSON array with one object per
        // order.
        val sent = JSONArray(StandInBackground.received(ApiUrls.deliveryUrl).single().body)
        assertEquals(listOf("Customer not at home", "Customer not at home"), (0 until sent.length()).map { sent.getJSONObject(it).getString("reason") })
    }

    /** Two pickups on their way chosen in Bulk pickup, both loaded, Picked up at checkout: the stand-in's orders are picked up. */
    @Test
    fun chosenPickupsLoadedArePickedUpTogether() {
        DashboardSteps.setUp("BULK_PICKUP_DELIVERY", "MANUAL_BARCODE_TICK")
        // The arguments are kept as given. The same call is made in pickedUpOrders before a DLC
        // check-in.
        StandInServer.setClientProperty(4, "CHECKISCORRECTLOCATION", "N")
        // These pickups are added as INTRANSIT and prepared, but not passed to pickedUp.
        val orders = listOf("ORD-24" to "Cedar Mill", "ORD-25" to "Pier Bakery").map { (no, name) ->
            StandInDlc.prepare(StandInOrders.addOrder("driver1", no, "INTRANSIT", "PICKUPLOCATION", name))
        }
        // action_bulk_pickup is passed through checkIn to chooseBoth and openBulkList, so the
        // menu's Bulk pickup list is used.
        val dlc = checkIn(R.id.action_bulk_pickup)
        dlc.findViewById<View>(R.id.tv_select_all).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val load = Robolectric.buildActivity(LoadUnloadActivity::class.java, shadowOf(dlc).nextStartedActivityForResult.intent).setup().get()
        waitFor { load.findViewById<TextView>(R.id.tv_orders_count).text.toString() == "2 / 2" }
        load.findViewById<View>(R.id.btn_confirm).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.apply_button).performClick()
        waitFor { load.isFinishing }
        checkOut(dlc)
        assertEquals(DashboardActivity::class.java.name, shadowOf(dlc).nextStartedActivity.component!!.className)
        Robolectric.buildService(DataSyncService::class.java).create().startCommand(0, 1)
        waitFor { orders.none { it.status == "INTRANSIT" } }
        assertEquals(listOf("PICKEDUP", "PICKEDUP"), orders.map { it.status })
    }

    /** A long press that takes back the only chosen order ends the choice: a later tap chooses nothing. */
    @Test
    fun aLongPressThatEmptiesTheChoiceEndsIt() {
        DashboardSteps.setUp("BULK_PICKUP_DELIVERY")
        StandInOrders.addOrder("driver1", "ORD-21", clientNodeName = "Harbor Cafe")
        StandInOrders.addOrder("driver1", "ORD-22", clientNodeName = "Elm Market")
        val dashboard = DashboardSteps.openDashboard()
        val current = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
        waitFor { current.shipmentLocationRepository.getShipments().size == 2 }
        val list = openBulkList(dashboard).findViewById<RecyclerView>(R.id.rvShipmentStops)
        row(list, 0).performLongClick()
        // A second long press on the same row takes it back. That leaves nothing chosen, which
        // ends the choice.
        row(list, 0).performLongClick()
        // Once the choice has ended, a tap does not add the row.
        row(list, 1).performClick()
        assertTrue((list.adapter as BulkOrderAdapter).selectedOrders.isEmpty())
    }

    /** The stand-in with two deliveries picked up and in transit, and what their bulk completion needs. */
    private fun pickedUpOrders(vararg more: String): List<StandInOrders.Order> {
        // The flags add unload, manual barcode ticking and not-delivered to bulk, and any extra
        // flags from [more] are appended last.
        DashboardSteps.setUp("BULK_PICKUP_DELIVERY", "UNLOAD", "MANUAL_BARCODE_TICK", "NOT_DELIVER", *more)
        StandInServer.setClientProperty(4, "CHECKISCORRECTLOCATION", "N")
        // Each order is prepared for the DLC and then marked picked up by StandInDlc, so both can
        // be completed as deliveries.
        return listOf("ORD-21" to "Harbor Cafe", "ORD-22" to "Elm Market").map { (no, name) ->
            StandInDlc.prepare(StandInOrders.addOrder("driver1", no, clientNodeName = name)).also { StandInDlc.pickedUp(it) }
        }
    }

    /** From the dashboard, both orders chosen in the bulk list ([entry] of the menu), their details' Slide to checkin: the DLC it opens. */
    private fun checkIn(entry: Int = R.id.action_bulk_delivery): DLCActivity {
        val dashboard = DashboardSteps.openDashboard()
        val current = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
        // checkIn expects exactly two current shipments. A third would leave the bulk list at a
        // count other than the 2 that openBulkList waits for.
        waitFor { current.shipmentLocationRepository.getShipments().size == 2 }
        val details = Robolectric.buildActivity(OrderDetailsTabActivity::class.java, chooseBoth(dashboard, entry)).setup().get()
        DlcSteps.slideToCheckIn(details)
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept
        // across polls instead of being lost to a later null.
        waitFor { intent = intent ?: shadowOf(details).nextStartedActivity; intent != null }
        val dlc = Robolectric.buildActivity(DLCActivity::class.java, intent).setup().get()
        // The DLC's items load after setup. The idle after that lets its first layout and posted
        // work run.
        waitFor { dlc.items != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return dlc
    }

    /** The DLC's Check out step, Delivered, and OK when it asks about the steps left. */
    private fun checkOut(dlc: DLCActivity) {
        // The Check out step is found by its visible text in the whole view tree, since no ID is
        // used for it.
        val tab = all(dlc.window.decorView).first { it is TextView && it.text.toString() == "Check out" }
        // The label itself may not be clickable, so the click goes to its nearest clickable
        // ancestor. first() throws if none of them is.
        generateSequence(tab) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dlc.findViewById<View>(R.id.btn_completed).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The steps-left dialog appears only in some flows, so a missing or closed dialog is
        // skipped.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.apply_button)?.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Walks the tree lazily in pre-order: the view first, then each child's subtree in child
     * order.
     */
    private fun all(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { all(group.getChildAt(it)) } } ?: emptySequence())

    /** From the dashboard's menu, Bulk deliver (or [entry]): the list, once its two rows are shown. */
    private fun openBulkList(dashboard: DashboardActivity, entry: Int = R.id.action_bulk_delivery): BulkOrderActivity {
        // The options menu is reached through DashboardActivity, and flag 0 runs the entry's
        // action as a tap would.
        DashboardActivity.optionsMenu.performIdentifierAction(entry, 0)
        val bulk = Robolectric.buildActivity(BulkOrderActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        val list = bulk.findViewById<RecyclerView>(R.id.rvShipmentStops)
        waitFor { list.adapter?.itemCount == 2 }
        // This makes two rows a hard requirement, so the fixed indices 0 and 1 used by callers
        // exist.
        assertEquals(2, list.adapter!!.itemCount)
        return bulk
    }

    /** From the dashboard's menu, Bulk deliver (or [entry]), a long press on the first row and a tap on the second, Continue: the intent it starts. */
    private fun chooseBoth(dashboard: DashboardActivity, entry: Int = R.id.action_bulk_delivery): Intent {
        val bulk = openBulkList(dashboard, entry)
        val list = bulk.findViewById<RecyclerView>(R.id.rvShipmentStops)
        // The long press starts the choice with row 0. A tap alone would not add a row, as
        // aLongPressThatEmptiesTheChoiceEndsIt shows.
        row(list, 0).performLongClick()
        row(list, 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val proceed = bulk.findViewById<View>(R.id.btnNavigatePickup)
        // Continue must be showing once two rows are chosen.
        assertEquals(View.VISIBLE, proceed.visibility)
        proceed.performClick()
        // The intent is consumed here, so each bulk screen gives one result.
        return shadowOf(bulk).nextStartedActivity
    }

    /** The list's row at [index], laid out as the screen shows it. */
    private fun row(list: RecyclerView, index: Int): View {
        // Idling first binds pending adapter updates. Then measuring with spec 0 and laying out at
        // 1000 × 2000 gives the list children, so index is a child position of the laid-out list.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list.getChildAt(index)
    }
}
