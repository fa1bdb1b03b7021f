package com.norvalia.tracknext.ui.hotspots

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Polygon
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norvalia.tracknext.R
import androidx.fragment.app.Fragment
import com.norvalia.tracknext.standin.StandInHotspots
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.login.LoginPresenter
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.hotspots.activity.HotspotBottomSheetDialog
import com.norvalia.tracknext.ui.hotspots.activity.HotspotTabActivity
import com.norvalia.tracknext.ui.hotspots.fragmentDemand.HotspotDemandFragment
import com.norvalia.tracknext.ui.hotspots.fragmentSupply.HotspotSupplyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ApiUrls
import unnamed.HotspotHexagon

/** The hotspot screen from the dashboard's drawer, with the demand the stand-in serves around the user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class HotspotsTest {

    /** The stand-in's demand around the user: two orders at Harbor Cafe, one at Mill Bakery, one of another client. */
    @Before
    fun setUp() {
        DashboardSteps.setUp("SUPPLY_API", "DEMAND_API")
        StandInHotspots.addDemand(4, "ORD-1", "Harbor Cafe", "12 Quay Road", 0.002, 0.003)
        StandInHotspots.addDemand(4, "ORD-2", "Harbor Cafe", "12 Quay Road", 0.002, 0.003)
        StandInHotspots.addDemand(4, "ORD-3", "Mill Bakery", "9 Mill Lane", -0.02, 0.01)
        StandInHotspots.addDemand(5, "ORD-9", "Other client", "1 Far Road", 0.0, 0.0)
    }

    /** The hotspot screen as the drawer opens it. */
    private fun openHotspots(): HotspotTabActivity {
        val dashboard = DashboardSteps.openDashboard()
        // A user marked present (the absent screen's mark) who is not on break sees hotspots.
        dashboard.preferences!!.putBoolean("attendance_state", true)
        dashboard.navigationView!!.menu.performIdentifierAction(R.id.nav_hotspots, 0)
        val hotspots = Robolectric.buildActivity(HotspotTabActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        // The tabs come once the server tells the user is not on the way with orders.
        val tabs = hotspots.findViewById<TabLayout>(R.id.hotspot_tabs)
        waitFor { tabs.tabCount == 2 }
        return hotspots
    }

    /** The polygons the fragment's map keeps. */
    private fun areas(page: Fragment): () -> List<Polygon> {
        var map: GoogleMap? = null
        (page.childFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment).getMapAsync { map = it }
        return { map?.shapes.orEmpty().filterIsInstance<Polygon>() }
    }

    /** The stores the bottom sheet lists once an area is tapped. */
    private fun sheetTexts(hotspots: HotspotTabActivity): List<String> {
        var sheet: HotspotBottomSheetDialog? = null
        waitFor {
            sheet = hotspots.supportFragmentManager.fragments.filterIsInstance<HotspotBottomSheetDialog>().firstOrNull()
            sheet?.view?.findViewById<RecyclerView>(R.id.rv_bottom_sheet_hotspot)?.adapter?.itemCount == 2
        }
        return texts(sheet!!.requireView())
    }

    @Test
    fun theSupplyPageDrawsTheAreasWithMoreOrdersThanAssociatesAndATappedAreaListsItsStores() {
        StandInServer.addAccount("driver2", LoginPresenter.hashPassword("driver2", "secret2"), listOf("TRACKNEXT_DASHBOARD"), clientId = 4)
        // An associate at Mill Bakery who can take its one order.
        StandInHotspots.addSupply("driver2", -0.02, 0.01, 1)
        val hotspots = openHotspots()

        // The first page lays its grid around the user: only Harbor Cafe's cell has orders left over.
        val supply = hotspots.supportFragmentManager.fragments.filterIsInstance<HotspotSupplyFragment>().single()
        val areas = areas(supply)
        waitFor { areas().isNotEmpty() }
        supply.onPolygonClick(areas().first())
        assertEquals(listOf("Stores list", "Harbor Cafe", "12 Quay Road"), sheetTexts(hotspots).take(3))
        // The page loads its grid once per map callback; each load draws Harbor Cafe's cell, none Mill Bakery's.
        assertEquals(setOf(2), areas().map { (it.tag as HotspotHexagon).getOrders().size }.toSet())
    }

    @Test
    fun theSupplyPageTellsAUserInsideAHotspotToExpectAnOrder() {
        val hotspots = openHotspots()
        // The user (at 0, 0) is within the hotspot radius of Harbor Cafe's cell.
        val supply = hotspots.supportFragmentManager.fragments.filterIsInstance<HotspotSupplyFragment>().single()
        val title = supply.bottomTitle
        waitFor { title.text.toString() == "Expect an order soon" }
        assertEquals("Expect an order soon", title.text.toString())
    }

    @Test
    fun theDrawersHotspotsShowTheDemandAreasAndATappedAreaListsItsStores() {
        val hotspots = openHotspots()
        val tabs = hotspots.findViewById<TabLayout>(R.id.hotspot_tabs)
        assertEquals(listOf("Supply", "Demand"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()

        // The demand page draws one area per place with orders, of the user's client only.
        val demand = hotspots.supportFragmentManager.fragments.filterIsInstance<HotspotDemandFragment>().single()
        val areas = areas(demand)
        waitFor { areas().size == 2 }
        assertEquals(setOf(2, 1), areas().map { (it.tag as HotspotHexagon).orders.size }.toSet())

        // Tapping the busier area lists its orders' stores in the bottom sheet.
        demand.onPolygonClick(areas().first { (it.tag as HotspotHexagon).orders.size == 2 })
        assertEquals(listOf("Stores list", "Harbor Cafe", "12 Quay Road"), sheetTexts(hotspots).take(3))
    }

    @Test
    fun aStoresListTheServerSendsUnreadableShowsTheDefaultError() {
        val stores = StandInServer.handlers[ApiUrls.HEAT_MAP_SHIPMENT_DETAILS]!!
        StandInServer.handlers[ApiUrls.HEAT_MAP_SHIPMENT_DETAILS] = { StandInServer.raw("{\"status\":200,\"data\":\"none\"}") }
        try {
            val hotspots = openHotspots()
            hotspots.findViewById<TabLayout>(R.id.hotspot_tabs).getTabAt(1)!!.select()
            val demand = hotspots.supportFragmentManager.fragments.filterIsInstance<HotspotDemandFragment>().single()
            val areas = areas(demand)
            waitFor { areas().size == 2 }
            demand.onPolygonClick(areas().first())
            waitFor { "Something went wrong" in texts(hotspots.window.decorView) }
            assertTrue("Something went wrong" in texts(hotspots.window.decorView))
        } finally {
            StandInServer.handlers[ApiUrls.HEAT_MAP_SHIPMENT_DETAILS] = stores
        }
    }
}
