/*
 * Follows the earnings screens opened from the drawer. StandInPayout is seeded with a current and
 * a past payout period, plus earnings and bonuses dated relative to the wall clock, so the tests
 * do not depend on the run date. EarningActivity, BonusDetailsActivity and PayoutDetailsActivity
 * are then built in turn from the intents each one started. next checks every intent's target
 * class before building it, and shown collects all texts in a window for the assertions. The
 * payout history is a RecyclerView that the tests measure and lay out by hand before reading its
 * first view holder.
 */
package com.norvalia.tracknext.ui.payout

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInPayout
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.payout.activity.BonusDetailsActivity
import com.norvalia.tracknext.ui.payout.activity.EarningActivity
import com.norvalia.tracknext.ui.payout.activity.PayoutDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.HistoryEarningFragment

/** Earnings from the dashboard's drawer: the current payout, an active bonus's details and a past payout's details. */
@RunWith(RobolectricTestRunner::class)
class EarningsTest {

    /**
     * The safe calls make a missing intent fail as a class-name mismatch instead of a null
     * dereference.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun shown(activity: Activity): List<String> = texts(activity.window.decorView)

    @Test
    fun earningsWithBonusAndPayoutDetails() {
        DashboardSteps.setUp()
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        // The current period runs from three days ago to four days ahead; the past one ends 1 ms
        // before the current one starts, so no timestamp falls in both.
        StandInPayout.addPeriod("driver1", now - 3 * day, now + 4 * day)
        StandInPayout.addPeriod("driver1", now - 10 * day, now - 3 * day - 1)
        // The earning two days ago and the bonus one day ago fall in the current period; the
        // earning eight days ago falls in the past one.
        StandInPayout.addEarning("driver1", "ORD-0901", 45.0, now - 2 * day)
        StandInPayout.addEarning("driver1", "ORD-0801", 60.0, now - 8 * day)
        StandInPayout.addBonusEarned("driver1", "Weekend rush", 25.0, now - day)
        // The first triple's 10.0 and 50.0 and the weight of 5 reappear in the bonus details text
        // asserted below.
        StandInPayout.addActiveBonus("driver1", "Twenty orders", 12.0, now - 3 * day, now + 4 * day,
            listOf(Triple(10.0, 20.0, 50.0), Triple(20.0, 0.0, 120.0)), mapOf("weight" to "5"))
        val dashboard = DashboardSteps.openDashboard()
        dashboard.navigationView!!.menu.performIdentifierAction(R.id.nav_earnings, 0)
        val earnings = next(dashboard, EarningActivity::class.java)
        // The current period: the payout is its earnings and bonus, its order and its bonus in the tabs.
        waitFor { "Bonus(1)" in shown(earnings) }
        val current = shown(earnings)
        // 70 is the current earning of 45 plus the earned bonus of 25; the active bonus's 12 is
        // not part of the amount.
        assertEquals("70", earnings.findViewById<TextView>(R.id.tv_amount_rs).text.toString())
        // The list of texts is the failure message, so a failed check shows everything on screen.
        assertTrue(current.toString(), current.containsAll(listOf("45", "25", "Twenty orders", "Orders(1)", "ORD-0901", "₹45")))
        // The active bonus opens its details: the milestone reached and what an order must meet.
        earnings.findViewById<RecyclerView>(R.id.rv_bonuses).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.view.View>(R.id.rl_activeBonus).performClick()
        val bonus = next(earnings, BonusDetailsActivity::class.java)
        waitFor { "Twenty orders" in shown(bonus) }
        assertTrue(shown(bonus).toString(), shown(bonus).containsAll(listOf("You earned ₹50.00", "• Complete 10.00+ orders\n\n• Orders weight greater than 5 Kg")))
        // The history lists last week's payout, which opens with its order.
        val history = earnings.supportFragmentManager.fragments[1].requireView() as RecyclerView
        waitFor { (history.adapter?.itemCount ?: 0) > 0 }
        // An explicit measure and layout attach the rows, without which
        // findViewHolderForAdapterPosition finds no holder for position 0.
        history.measure(0, 0); history.layout(0, 0, 1080, 2000)
        history.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val payout = next(earnings, PayoutDetailsActivity::class.java)
        waitFor { "ORD-0801" in shown(payout) }
        // The past period has only the earning of 60 and no bonus, hence 60 as the total and the
        // ₹0 among the texts.
        assertEquals("60", payout.findViewById<TextView>(R.id.tvPayoutAmount).text.toString())
        assertTrue(shown(payout).toString(), shown(payout).containsAll(listOf("₹60", "₹0", "Orders(1)")))
    }

    @Test
    fun aPastPayoutOfOnlyABonusShowsTheBonus() {
        DashboardSteps.setUp()
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        StandInPayout.addPeriod("driver1", now - 3 * day, now + 4 * day)
        StandInPayout.addPeriod("driver1", now - 10 * day, now - 3 * day - 1)
        // The only entry for the past period is a bonus eight days ago, with no earnings and no
        // orders.
        StandInPayout.addBonusEarned("driver1", "Weekend rush", 25.0, now - 8 * day)
        val dashboard = DashboardSteps.openDashboard()
        dashboard.navigationView!!.menu.performIdentifierAction(R.id.nav_earnings, 0)
        val earnings = next(dashboard, EarningActivity::class.java)
        val history = earnings.supportFragmentManager.fragments[1].requireView() as RecyclerView
        waitFor { (history.adapter?.itemCount ?: 0) > 0 }
        history.measure(0, 0); history.layout(0, 0, 1080, 2000)
        history.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val payout = next(earnings, PayoutDetailsActivity::class.java)
        // The period has no orders: its bonus still shows.
        val bonusShown = { "Bonus(1)" in shown(payout) }
        waitFor(bonusShown)
        assertTrue(shown(payout).toString(), bonusShown())
    }

    @Test
    fun thePayoutHistoryKeepsEachPayoutOnceAfterTheScreenIsRecreated() {
        DashboardSteps.setUp()
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        StandInPayout.addPeriod("driver1", now - 3 * day, now + 4 * day)
        StandInPayout.addPeriod("driver1", now - 10 * day, now - 3 * day - 1)
        StandInPayout.addEarning("driver1", "ORD-0801", 60.0, now - 8 * day)
        val dashboard = DashboardSteps.openDashboard()
        dashboard.navigationView!!.menu.performIdentifierAction(R.id.nav_earnings, 0)
        val controller = Robolectric.buildActivity(EarningActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup()
        // A lambda rather than a stored view, because recreate replaces the activity and its
        // fragments, and a captured view would belong to the old one.
        val history = { controller.get().supportFragmentManager.fragments.filterIsInstance<HistoryEarningFragment>().single().requireView() as RecyclerView }
        waitFor { (history().adapter?.itemCount ?: 0) > 0 }
        // A turn of the phone: the screen and its tabs are made again, the history's loaded page kept.
        controller.recreate()
        // About two seconds of wall time pass before the count is read, giving any duplicate load
        // time to arrive.
        val settle = System.currentTimeMillis() + 2_000
        waitFor { System.currentTimeMillis() > settle }
        // A single earning gives a single payout row, so a count of 2 would mean the page was
        // appended twice.
        assertEquals(1, history().adapter?.itemCount)
    }
}
