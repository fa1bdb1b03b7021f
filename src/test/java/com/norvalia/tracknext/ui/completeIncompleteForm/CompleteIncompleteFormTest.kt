/*
 * Takes a not-delivered order from the incomplete-orders list into its form. It checks that an
 * empty required field is refused, that a filled one is sent, and that backing out hands the
 * caller 9996. setUp registers form F-ND for NOTDELIVER_AFTER, which sent() queries with the
 * order's id. views flattens the form's pager so the test can find its field and texts.
 * ResultAtFinish, installed only for the back test, records the result code at the first finish.
 */
package com.norvalia.tracknext.ui.completeIncompleteForm

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInForms
import com.norvalia.tracknext.standin.StandInOrderDetails
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.incompleteOrders.IncompleteOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import unnamed.NotificationHelper

/** An incomplete order completed through its form (the incomplete orders' row), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class CompleteIncompleteFormTest {

    @Before
    fun setUp() {
        // Comes first: it resets StandInServer and adds driver1, and only then is the form added.
        DashboardSteps.setUp()
        StandInForms.addForm("F-ND", "NOTDELIVER_AFTER", "Not delivered", StandInOrderDetails.notDeliveredForm(), pageName = "DELIVER")
    }

    @Test
    fun theFormOfAnOrderNotDeliveredRefusesAnEmptyRequiredFieldAndSendsTheFilledOne() {
        val order = StandInOrders.addOrder("driver1", "ORD-1", status = "NOTDELIVERED", clientNodeName = "Quay Books")
        DashboardSteps.openDashboard()
        // The screen stores the forms its orders are to fill as it lists them; the rows open them from the next visit on.
        var row: View? = null
        // Each pass builds a fresh list screen; a first visit yields a row without a listener, so
        // takeIf gives null and the loop builds another screen.
        waitFor {
            val screen = Robolectric.buildActivity(IncompleteOrderActivity::class.java,
                NotificationHelper.createTargetIntent(RuntimeEnvironment.getApplication(), "R_INCOMPLETE_ORDER")).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rvCompletedOrder)
            waitFor { list.childCount == 1 }
            // getChildAt gives null if the inner wait ran out with no row, leaving row null for
            // another pass.
            row = list.getChildAt(0)?.findViewById<View>(R.id.llOrderDetails)?.takeIf { it.hasOnClickListeners() }
            row?.performClick()
            row != null
        }
        // The row's context is the list screen that ran the click, so its next started activity is
        // the intent the row sent; row!! throws if the outer wait ran out without a row.
        val intent = shadowOf(row!!.context as android.app.Activity).nextStartedActivity
        assertEquals(CompleteIncompleteFormActivity::class.java.name, intent.component!!.className)
        val form = Robolectric.buildActivity(CompleteIncompleteFormActivity::class.java, intent).setup().get()
        val pager = form.findViewById<View>(R.id.od_view_pager)
        waitFor { views(pager).any { it is EditText } }

        form.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(texts(pager).contains("Remarks are required"))

        // single() fails unless the form shows exactly one text field.
        views(pager).filterIsInstance<EditText>().single().setText("Shop closed")
        shadowOf(android.os.Looper.getMainLooper()).idle() // the button takes clicks again
        form.findViewById<View>(R.id.btn_submit).performClick()
        // sent() is null until StandInForms records the submission, so this waits for both the
        // finish and the recorded values.
        waitFor { form.isFinishing && sent(order.shipmentDetailsId) != null }
        assertTrue(form.isFinishing)
        assertTrue(sent(order.shipmentDetailsId).toString().contains("Shop closed"))
    }

    /** Keeps the result set when finish() first runs: the one Android hands the caller. */
    @Implements(android.app.Activity::class)
    class ResultAtFinish : ShadowActivity() {
        /**
         * Stays null until the first finish(); later calls leave it, so a result set afterwards is
         * not recorded.
         */
        var code: Int? = null
        @Implementation
        override fun finish() { if (code == null) code = resultCode; super.finish() }
    }

    @Test
    @Config(shadows = [ResultAtFinish::class])
    fun backOnTheFormGivesTheCallerResult9996() {
        DashboardSteps.openDashboard()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), CompleteIncompleteFormActivity::class.java)
        val form = Robolectric.buildActivity(CompleteIncompleteFormActivity::class.java, intent.putExtra("requestType", "NOTDELIVER_AFTER")).setup().get()
        form.onBackPressed()
        assertEquals(9996, Shadow.extract<ResultAtFinish>(form).code)
    }

    /**
     * Values StandInForms holds for form F-ND of this ORDERS entity under NOTDELIVER_AFTER; null
     * while nothing was submitted.
     */
    private fun sent(orderId: Long) = StandInForms.submittedValues("ORDERS", orderId, "F-ND", "NOTDELIVER_AFTER")

    /**
     * Pre-order walk that yields the root and every descendant, not only the text views that
     * texts() reads.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
