/*
 * Tests CreateOrderActivity, opened from the dashboard's create action. setUp registers an
 * account, a branch and an order form with StandInCreateOrder, plus an existing ORD-7 for the
 * duplicate check. openAccountStep types "harb" and waits for suggestions. openDetailsStep picks
 * the first suggestion and moves to the details step, whose order number field exists only from
 * then on. Tests fill that step, press next, confirm in the order list dialog and read what was
 * sent from StandInCreateOrder.created.
 */
package com.norvalia.tracknext.ui.addOrder

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInCreateOrder
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.ui.addOrder.mile.CreateOrderActivity
import com.norvalia.tracknext.ui.addOrder.mile.orderDetails.OrderDetailCOFragment
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.CurrentOrderFragment

/** Creating an order from the dashboard's create action: the account step, the server's form, the check and the send. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class CreateOrderTest {

    /**
     * openAccountStep sets this, so reading it before that call throws. The first test uses it
     * afterwards to refresh the current orders.
     */
    private lateinit var dashboard: DashboardActivity

    @Before
    fun setUp() {
        DashboardSteps.setUp()
        // The later tests expect this account to show as "ACC-10/Harbor Cafe" and "12 Quay Road"
        // to be sent as the delivery street.
        StandInCreateOrder.addAccount(4, "ACC-10", "Harbor Cafe", "12 Quay Road", "Portside")
        StandInCreateOrder.addBranch(4, "Harbor Branch", "Portside")
        StandInCreateOrder.setOrderForm(StandInCreateOrder.orderForm())
        // ORD-7 already exists, so the refusal test finds it taken.
        StandInOrders.addOrder("driver1", "ORD-7", clientNodeName = "Elm Market")
    }

    /** The dashboard's create action opens the form, where "harb" lists the accounts found. */
    private fun openAccountStep(): CreateOrderActivity {
        dashboard = DashboardSteps.openDashboard()
        shadowOf(dashboard).clickMenuItem(R.id.action_create)
        val screen = Robolectric.buildActivity(CreateOrderActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        val account = screen.findViewById<AutoCompleteTextView>(R.id.atvDropdown)
        account.setText("harb")
        // setText starts filtering, and the suggestions arrive in the background, so the wait
        // lasts until the popup shows.
        waitFor { account.isPopupShowing }
        return screen
    }

    /** Harbor Cafe is found from "harb" and chosen; the details step is shown. */
    private fun openDetailsStep(): CreateOrderActivity {
        val screen = openAccountStep()
        val account = screen.findViewById<AutoCompleteTextView>(R.id.atvDropdown)
        // Index 0 and performCompletion pick the first suggestion. The picked text has the form
        // code/name.
        account.listSelection = 0
        account.performCompletion()
        assertEquals("ACC-10/Harbor Cafe", account.text.toString())
        screen.findViewById<View>(R.id.btnNext).let(::click)
        // findViewById gives null until the details step is added, so this wait ends when the step
        // shows.
        waitFor { screen.findViewById<View>(R.id.order_num_edittext) != null }
        return screen
    }

    @Test
    fun aPickupOrderReachesTheStandInAndShowsInTheCurrentOrders() {
        val screen = openDetailsStep()
        screen.findViewById<EditText>(R.id.order_num_edittext).setText("ORD-5100")
        // The order type is chosen by tapping the view whose text is exactly "Pickup".
        findText(screen.window.decorView, "Pickup")!!.let(::click)
        screen.findViewById<View>(R.id.btn_next_order).let(::click)
        // getLatestDialog can be null before any dialog is shown, hence the safe call. The wait
        // ends when the confirm dialog with its order list appears.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.lv_order_list) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // Each listed order is shown numbered, so this one reads "1. ORD-5100".
        assertTrue(texts(dialog.window!!.decorView).contains("1. ORD-5100"))
        dialog.findViewById<View>(R.id.apply_button).let(::click)
        waitFor { screen.isFinishing }
        assertTrue(screen.isFinishing)
        val sent = StandInCreateOrder.created.single()
        assertEquals("ORD-5100", sent.getString("orderNo"))
        assertEquals("PICKUP", sent.getString("shipmentOrderTypeCd"))
        assertEquals("Harbor Cafe", sent.getString("pickupAccountName"))

        val current = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
        current.onRefresh()
        waitFor { current.shipmentLocationRepository.getShipments().any { it.orderNo == "ORD-5100" } }
        assertTrue(current.shipmentLocationRepository.getShipments().any { it.orderNo == "ORD-5100" })
    }

    /** A deliver order sends the account's street as its delivery street. */
    @Test
    fun aDeliverOrderSendsTheAccountsStreet() {
        val screen = openDetailsStep()
        screen.findViewById<EditText>(R.id.order_num_edittext).setText("ORD-5101")
        findText(screen.window.decorView, "Deliver")!!.let(::click)
        screen.findViewById<View>(R.id.btn_next_order).let(::click)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.lv_order_list) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.apply_button).let(::click)
        waitFor { StandInCreateOrder.created.isNotEmpty() }
        // optString returns an empty string for a missing key, so a missing street fails the
        // equality check instead of throwing.
        assertEquals("12 Quay Road", StandInCreateOrder.created.single().optString("deliverStreetName"))
    }

    @Test
    fun emptyFieldsAndATakenOrderNumberAreRefused() {
        val screen = openDetailsStep()
        // With nothing entered, both messages show at once after the tap, without any wait.
        screen.findViewById<View>(R.id.btn_next_order).let(::click)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.order_num_error_textview).visibility)
        assertTrue(texts(screen.window.decorView).containsAll(listOf("Enter the order number", "Choose the order type")))

        screen.findViewById<EditText>(R.id.order_num_edittext).setText("ORD-7")
        findText(screen.window.decorView, "Deliver")!!.let(::click)
        screen.findViewById<View>(R.id.btn_next_order).let(::click)
        // The duplicate check answers in the background, so the wait lasts until its message
        // shows. Nothing is sent and the screen stays open.
        waitFor { texts(screen.window.decorView).contains("Order number ORD-7 already exists") }
        assertTrue(texts(screen.window.decorView).contains("Order number ORD-7 already exists"))
        assertFalse(screen.isFinishing)
        assertTrue(StandInCreateOrder.created.isEmpty())
    }

    /** An account's text typed in full but not picked from the list is refused: the step asks to pick it. */
    @Test
    fun anAccountTypedButNotPickedIsRefused() {
        val screen = openAccountStep()
        // The exact text is typed without performCompletion, so nothing counts as picked. The
        // error is set on the dropdown's TextInputLayout, and no details fragment is added.
        screen.findViewById<AutoCompleteTextView>(R.id.atvDropdown).setText("ACC-10/Harbor Cafe")
        screen.findViewById<View>(R.id.btnNext).let(::click)
        assertEquals("Please select from the list", screen.findViewById<TextInputLayout>(R.id.tilHeadingDropdown).error)
        assertTrue(screen.supportFragmentManager.fragments.none { it is OrderDetailCOFragment })
    }

    /** A letter in an order number with a least value, and a branch typed before Create, are checked, not crashed on. */
    @Test
    fun aLetterInANumericOrderNumberAndATypedBranchAreChecked() {
        val form = StandInCreateOrder.orderForm()
        // orderNumber gets a min rule with args "1" and its own message, and destinationAddress
        // becomes a dropdown. The form is set before openDetailsStep so that the screen loads the
        // changed version.
        form.getJSONObject("CommonDetails").getJSONObject("orderNumber").getJSONObject("validation")
            .put("min", JSONObject().put("args", "1").put("message", "Enter a number"))
        form.getJSONObject("DeliveryDetails").getJSONObject("destinationAddress").put("fieldType", "dropdown")
        StandInCreateOrder.setOrderForm(form)
        val screen = openDetailsStep()
        val number = screen.findViewById<EditText>(R.id.order_num_edittext)
        number.setText("A")
        // "A" breaks the min rule, so the rule's message appears as the field's error.
        assertEquals("Enter a number", number.error)
        findText(screen.window.decorView, "Deliver")!!.let(::click)
        // The dropdown's tag is "atv_dropdown_" plus the field name, and its layout's tag adds
        // "til".
        val branch = screen.window.decorView.findViewWithTag<AutoCompleteTextView>("atv_dropdown_destinationAddress")
        // The adapter is set once the branches load, and only then is the typed text checked
        // against it.
        waitFor { branch.adapter != null }
        branch.setText("Harbor Branch")
        // A null error on the layout means the typed branch passes the check.
        assertNull(screen.window.decorView.findViewWithTag<TextInputLayout>("atv_dropdown_destinationAddresstil").error)
    }

    /** A tap, after which the main looper runs what it posted (ButterKnife lets the next tap through so). */
    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the first TextView, depth first, whose text equals the given text exactly, or null.
     */
    private fun findText(view: View, text: String): View? = when {
        view is android.widget.TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
