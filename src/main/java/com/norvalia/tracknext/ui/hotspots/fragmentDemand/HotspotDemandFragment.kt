/*
 * Draws the demand around the user as clickable hexagons on a Google map, or an unavailable view
 * for a user who is absent or on break. Work starts in onStart, which asks for the map; onMapReady
 * then sets mGoogleMap, centres the camera and hands the presenter a square of bounds.
 * showHotspotItems groups the orders it receives into hexagons on that map, and a tapped hexagon
 * sends its order ids to the presenter. showShipmentSummaries opens the bottom sheet with the
 * summaries it is given. The companion's shown lets refresh rerun the map step on whichever page
 * is between start and stop.
 */
package com.norvalia.tracknext.ui.hotspots.fragmentDemand

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import butterknife.ButterKnife
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.hotspots.activity.HotspotBottomSheetDialog
import javax.inject.Inject
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.HotspotDemandView
import unnamed.HotspotFragmentsInjector
import unnamed.HotspotHexagon
import unnamed.HotspotModelResponse
import unnamed.InjectingFragment
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.HotspotDemandPresenterContract
import unnamed.NorvaLiaConstants
import unnamed.PreferencesManager
import unnamed.ShipmentSearchResponse
import unnamed.SnackbarHelper

/**
 * The demand hotspot page: the orders the server reports around the user, drawn on the map as hexagons (the more
 * orders, the stronger the colour); a tapped hexagon lists its orders in the hotspot bottom sheet.
 */
class HotspotDemandFragment : InjectingFragment(), HotspotDemandView, OnMapReadyCallback, GoogleMap.OnPolygonClickListener {

    /**
     * Receives the search square from onMapReady and the order ids of a tapped hexagon.
     */
    @Inject
    lateinit var mPresenter: HotspotDemandPresenterContract

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * These views are bound by ButterKnife in onCreateView, so they may only be touched after it
     * has run.
     */
    lateinit var parentLayout: CoordinatorLayout
    lateinit var bottomTitle: TextView
    lateinit var bottomDescription: TextView
    lateinit var bottomUnavailableTitle: TextView
    lateinit var bottomUnavailableDescription: TextView
    lateinit var tv_hotspot_unavailable: TextView
    lateinit var imagesLayout: RelativeLayout
    lateinit var mapsHotspotRelativeLayout: RelativeLayout
    lateinit var mainHotspotUnavailable: RelativeLayout
    lateinit var bottom_sheet_main: RelativeLayout
    lateinit var dialog_cancel: ImageView
    lateinit var textView_very_high: TextView
    lateinit var textView_high: TextView
    lateinit var textView_medium: TextView
    lateinit var textView_low: TextView

    /**
     * Looked up in onCreateView; onStart and refresh both call getMapAsync on it, so they rely on
     * onCreateView having run first.
     */
    private lateinit var mMapView: SupportMapFragment
    /**
     * Null until onMapReady first runs; showHotspotItems draws nothing while it is null.
     */
    private var mGoogleMap: GoogleMap? = null

    companion object {
        /** The demand page shown (from its start to its stop), which refresh reloads. */
        private var shown: HotspotDemandFragment? = null

        /** Reloads the shown demand page's hotspots. */
        fun refresh() {
            // Passing the page itself as the callback reruns its onMapReady, which recentres the
            // camera and asks the presenter again; with no page shown this does nothing.
            shown?.mMapView?.getMapAsync(shown)
        }
    }

    override fun injectFrom(component: Any) {
        (component as HotspotFragmentsInjector).injectHotspotDemandFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_hotspot_demand, container, false)
        ButterKnife.bind(this, view)
        // The cast fails if the inflated layout has no SupportMapFragment under google_map.
        mMapView = childFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment
        return view
    }

    /** As the supply page: hotspots only for a user who is present and not on break. */
    override fun onStart() {
        super.onStart()
        // Set on every start, in both branches, before the availability check.
        shown = this
        if (preferencesManager.getBoolean("attendance_state") && !preferencesManager.getBoolean("on_break_state")) {
            CommonUtility.showGoIntoHotspotView(requireContext(), imagesLayout, mainHotspotUnavailable,
                mapsHotspotRelativeLayout, bottomTitle, bottomDescription, labelsRepository)
            CommonUtility.setPriorityLabels(requireContext(), textView_very_high, textView_high, textView_medium,
                textView_low, labelsRepository)
            mMapView.getMapAsync(this)
        } else {
            CommonUtility.showUnavailableHotspot(requireContext(), imagesLayout, mainHotspotUnavailable,
                mapsHotspotRelativeLayout, bottomUnavailableTitle, bottomUnavailableDescription,
                tv_hotspot_unavailable, labelsRepository)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared only if no other page has taken its place since, so a later page's start is not
        // undone by an earlier page's stop.
        if (shown === this) shown = null
    }

    /**
     * Reads a client property as a number if one is set, else uses the given default.
     */
    private fun clientDouble(key: String, default: Double): Double =
        if (clientPropertyRepository.getClientProperty(key) != null)
            CommonUtility.getClientPropertyValue(key, clientPropertyRepository).toDouble() else default

    /** Asks for the demand inside the square of the demand radius around the user's last known place. */
    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        googleMap.setOnPolygonClickListener(this)
        val center = CommonUtility.getLatLng("Hotspot Demand", preferencesManager)
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center,
            clientDouble(NorvaLiaConstants.HOTSPOT_DEFAULT_ZOOMLEVEL, NorvaLiaConstants.DEFAULT_THRESHOLD_MID).toFloat()))
        val radius = clientDouble(NorvaLiaConstants.HOTSPOT_DEMAND_RADIUS, NorvaLiaConstants.MAX_DISTANCE_LIMIT.toDouble())
        // The offsets at headings 0, 90, 180 and 270 mark the square's edges: a radius r gives a
        // square 2r on a side, in the same unit.
        val top = CommonUtility.computeOffset(center, radius, 0.0)
        val right = CommonUtility.computeOffset(center, radius, 90.0)
        val bottom = CommonUtility.computeOffset(center, radius, 180.0)
        val left = CommonUtility.computeOffset(center, radius, 270.0)
        // Corners pair the top or bottom latitude with the left or right longitude, passed as
        // top-left, top-right, bottom-right, bottom-left.
        mPresenter.drawBounds(LatLng(top.latitude, left.longitude), LatLng(top.latitude, right.longitude),
            LatLng(bottom.latitude, right.longitude), LatLng(bottom.latitude, left.longitude))
    }

    /** One hexagon of the hexagon size around each order not inside an earlier one; its colour grows with its orders. */
    override fun showHotspotItems(hotspotItems: ArrayList<HotspotModelResponse.HotspotItem>) {
        val map = mGoogleMap ?: return
        // Removes the previous hexagons so a reload does not draw over them.
        map.clear()
        // With no orders the no-hotspot view shows and the map stays empty.
        if (hotspotItems.isEmpty()) {
            CommonUtility.showNoHotspotView(requireContext(), imagesLayout, mainHotspotUnavailable,
                mapsHotspotRelativeLayout, bottomTitle, bottomDescription, labelsRepository)
            return
        }
        val size = clientDouble(NorvaLiaConstants.HOTSPOT_HEXAGON_SIZE, NorvaLiaConstants.MAX_DISTANCE_METERS)
        val cap = clientDouble(NorvaLiaConstants.HOTSPOT_DEMAND_GRADIENT_CAP, NorvaLiaConstants.DEFAULT_PAGE_SIZE.toDouble())
        val hexagons = ArrayList<HotspotHexagon>()
        // First fit: each order joins the first earlier hexagon close enough to it, else becomes
        // the centre of a new one. The grouping therefore depends on the order of the items, and
        // hexagons may overlap.
        for (item in hotspotItems) {
            val point = LatLng(item.latitude, item.longitude)
            // Inside a hexagon: within its inner circle (the size times cos 30°) from its centre.
            val hexagon = hexagons.firstOrNull {
                CommonUtility.calculateDistance(it.center.latitude, it.center.longitude, point.latitude, point.longitude) <= size * 0.866
            }
                ?: HotspotHexagon(point).also { hex ->
                    hex.polygonOptions = PolygonOptions().addAll((0 until 360 step 60).map { CommonUtility.computeOffset(point, size, it.toDouble()) })
                    hexagons.add(hex)
                }
            hexagon.orders.add(item)
        }
        for (hexagon in hexagons) {
            // With a cap of 10, 4 orders give 255 × 0.4 = 102, while 15 orders are held at 1.0 and
            // give 255, the fully opaque fill.
            val alpha = (255 * minOf(hexagon.orders.size / cap, 1.0)).toInt()
            // The hexagon is kept as the polygon's tag so onPolygonClick can read back its orders.
            map.addPolygon(hexagon.polygonOptions.clickable(true).fillColor(Color.argb(alpha, 238, 119, 54))
                .strokeColor(Color.argb(255, 184, 50, 92)).strokeWidth(0.5f)).tag = hexagon
        }
    }

    override fun onPolygonClick(polygon: Polygon) {
        // The ids keep the order in which the items joined the hexagon.
        val orderIds = ArrayList<Double?>((polygon.tag as HotspotHexagon).orders.map { it.orderId })
        mPresenter.showPolylinePoints(orderIds)
    }

    override fun showShipmentSummaries(hotSpotOrderDetails: ArrayList<ShipmentSearchResponse.ShipmentSummary>) {
        // Opened on the activity's fragment manager rather than this page's own.
        val dialog = HotspotBottomSheetDialog.newInstance(hotSpotOrderDetails)
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    override fun showMessage(message: String, type: SnackbarHelper.MessageType, position: SnackbarHelper.MessagePosition, duration: Int) {
        // A failure to show the message is logged and not rethrown.
        try {
            SnackbarHelper.make(activity, parentLayout, message, type, SnackbarHelper.MessagePosition.BOTTOM, duration).show()
        } catch (e: Exception) {
            Logger5.logException(e)
        }
    }

    /**
     * Left empty, so no progress or loading indicator is shown by this page.
     */
    override fun hideProgress() {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }
}
