/*
 * Tests the on-demand create flow. Client 4 is made on-demand with one service area, the
 * dashboard's create action opens AddNewOrderODActivity, a vendor and a branch are picked, and a
 * customer is entered in an AlertDialog. Submitting places the order, which is read back from
 * StandInCreateOrder.onDemand and then found in the current orders once they are refreshed. Taps
 * go through click, which idles the main looper after each one, and dropdown picks go through
 * choose.
 */
package com.norvalia.tracknext.ui.addOrder

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInCreateOrder
import com.norvalia.tracknext.standin.StandInServiceAreas
import com.norvalia.tracknext.ui.addOrder.onDemand.AddNewOrderODActivity
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.CurrentOrderFragment

/** An on-demand user's create action: the on-demand form, a vendor's branch from the service areas, a customer's order placed and listed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class AddNewOrderODTest {

    @Test
    fun anOnDemandOrderIsPlacedAtTheStandIn() {
        DashboardSteps.setUp("ADD_NEW_ORDER")
        StandInServiceAreas.setOnDemand(4)
        StandInServiceAreas.addServiceArea(4, "Acme Foods", "Quay Branch", "North Quay")
        val dashboard = DashboardSteps.openDashboard()
        // The dashboard stores SERVICE_AREA_COUNT once the areas load. Waiting for 1 ensures the
        // single area is known before the create action is used.
        waitFor { dashboard.preferences!!.getInt("SERVICE_AREA_COUNT") == 1 }
        shadowOf(dashboard).clickMenuItem(R.id.action_create)
        val intent = shadowOf(dashboard).nextStartedActivity
        // For this on-demand client, the create action must start the on-demand form.
        assertEquals(AddNewOrderODActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(AddNewOrderODActivity::class.java, intent).setup().get()
        choose(screen.findViewById(R.id.atv_dropdown_vendor), "Acme Foods")
        choose(screen.findViewById(R.id.atv_dropdown_branch), "Quay Branch")

        click(screen.findViewById(R.id.tv_add_customer_details))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // A positive tap with empty fields only shows the toast and leaves the dialog open, and
        // the lookups below rely on that.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals("Enter the customer's name and phone", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.et_od_customer_name)!!.setText("Lena Brook")
        dialog.findViewById<EditText>(R.id.et_od_phone)!!.setText("+1 555 0120")
        dialog.findViewById<EditText>(R.id.et_od_address)!!.setText("8 Dock Lane")
        dialog.findViewById<AutoCompleteTextView>(R.id.atv_od_area)!!.setText("North Quay")
        // Picking rb_od_cod is what makes paymentMode "COD" and the COD amount apply.
        click(dialog.findViewById(R.id.rb_od_cod)!!)
        dialog.findViewById<EditText>(R.id.et_od_cod_amount)!!.setText("12.50")
        dialog.findViewById<EditText>(R.id.et_od_cop_amount)!!.setText("2.00")
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        // The second positive tap adds the customer as one entry in the order list.
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.rv_order_list).adapter!!.itemCount)

        click(screen.findViewById(R.id.ib_submit))
        waitFor { screen.isFinishing }
        assertTrue(screen.isFinishing)
        val placed = StandInCreateOrder.onDemand.single()
        assertEquals("Lena Brook", placed.getString("customerName"))
        assertEquals("North Quay", placed.getString("area"))
        assertEquals("COD", placed.getString("paymentMode"))
        // The amount goes out as the text entered, "12.50", and is not reformatted.
        assertEquals("12.50", placed.getString("codAmount"))
        // createdBy is the logged-in user name.
        assertEquals("driver1", placed.getString("createdBy"))

        // The user's own order (the form sends it self-assigned): the current orders list it once refreshed.
        val current = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
        // onRefresh reloads in the background, so the repository is polled until the customer's
        // order shows.
        current.onRefresh()
        waitFor { current.shipmentLocationRepository.getShipments().any { it.clientNodeName == "Lena Brook" } }
        assertTrue(current.shipmentLocationRepository.getShipments().any { it.clientNodeName == "Lena Brook" })
    }

    /** Taps the dropdown and picks its first choice. */
    private fun choose(field: AutoCompleteTextView, expected: String) {
        // The click opens the popup, and listSelection 0 with performCompletion writes the first
        // choice into the field as a pick would. The assert checks that this choice is the one
        // named.
        click(field)
        waitFor { field.isPopupShowing }
        field.listSelection = 0
        field.performCompletion()
        assertEquals(expected, field.text.toString())
    }

    /** A tap, after which the main looper runs what it posted (ButterKnife lets the next tap through so). */
    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
