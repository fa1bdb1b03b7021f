/*
 * Shows order hotspots on a map as a grid of hexagons, each shaded by how far the orders inside it
 * exceed the delivery capacity of associates located there. On start, initHotspotMap reads the
 * stored position, zoom bounds and attendance flags and picks a status panel. onMapReady then
 * configures the map and starts a Timer whose task calls updateHotspotArea, which sends a square
 * around the position to the presenter. The presenter callbacks showHotspots and
 * showDeliveryMediums store orders and associates, and showHotspotArea builds the grid on a
 * background coroutine and adds polygons on Main. Clicking a polygon sends its order IDs to the
 * presenter, and showHotspotDetails shows summaries in a bottom sheet.
 */
package com.norvalia.tracknext.ui.hotspots.fragmentSupply

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.ui.hotspots.activity.HotspotBottomSheetDialog

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.HotspotHexagon
import unnamed.HotspotModelResponse
import unnamed.HotspotView
import unnamed.LabelsRepository
import unnamed.NorvaLiaConstants
import unnamed.Logger5
import unnamed.MenuAccessRepository
import unnamed.NearbyDmResponse
import unnamed.HotspotSupplyPresenterContract
import unnamed.PreferencesManager
import unnamed.ShipmentSearchResponse
import unnamed.SnackbarHelper
import com.google.maps.android.PolyUtil
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.MapsInitializer

/**
 * One instance serves as the presenter's view, the map's ready, camera and polygon-click listener,
 * and the GPS listener, so all of these callbacks share the fields below.
 */
class HotspotSupplyFragment : HotspotSupplyFragmentBase(), HotspotView, OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener,
	GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnPolygonClickListener,
	LocationListener {

	/**
	 * Replaced by initHotspotMap and again by onMapReady, and cancelled in onStop and onDestroy; a
	 * cancelled Timer cannot schedule again, so every restart creates a new one.
	 */
	private var timer: Timer? = null
	/**
	 * Runs grid building and polygon adds; onDestroy cancels it, and after that no new launch on
	 * it runs.
	 */
	private val scope = CoroutineScope(Dispatchers.Default + Job())

	private val _tag = HotspotSupplyFragment::class.java.simpleName
	/**
	 * Set in onAttach and cleared in onDestroy; the timer task refreshes only while it is
	 * non-null, and showMessage passes it to SnackbarHelper.
	 */
	private var currentActivity: Activity? = null

	@Inject
	lateinit var mPresenter: HotspotSupplyPresenterContract

	@Inject
	lateinit var hotspotView: HotspotView

	@Inject
	lateinit var labelsRepository: LabelsRepository

	private lateinit var locationManager: LocationManager

	private lateinit var userCurrentLocation: Location

	private lateinit var mParentView: View

	@BindView(R.id.parentLayout)
	lateinit var parentLayout: CoordinatorLayout

	@BindView(R.id.mapsHotspotRelativeLayout)
	lateinit var mapsHotspotRelativeLayout: RelativeLayout

	@BindView(R.id.bottom_sheet_main)
	lateinit var bottom_sheet_main: RelativeLayout

	@BindView(R.id.imagesLayout)
	lateinit var imagesLayout: RelativeLayout

	@BindView(R.id.mainHotspotUnavailable)
	lateinit var mainHotspotUnavailable: RelativeLayout

	@BindView(R.id.textView_very_high)
	lateinit var textView_very_high: TextView

	@BindView(R.id.textView_high)
	lateinit var textView_high: TextView

	@BindView(R.id.textView_medium)
	lateinit var textView_medium: TextView

	@BindView(R.id.textView_low)
	lateinit var textView_low: TextView

	@BindView(R.id.bottomTitle)
	lateinit var bottomTitle: TextView

	@BindView(R.id.bottomDescription)
	lateinit var bottomDescription: TextView

	@BindView(R.id.bottomUnavailableTitle)
	lateinit var bottomUnavailableTitle: TextView

	@BindView(R.id.bottomUnavailableDescription)
	lateinit var bottomUnavailableDescription: TextView

	@BindView(R.id.tv_hotspot_unavailable)
	lateinit var tv_hotspot_unavailable: TextView

	@BindView(R.id.dialog_cancel)
	lateinit var dialog_cancel: ImageView

	@Inject
	lateinit var clientPropertyRepository: ClientPropertyRepository

	@Inject
	lateinit var preferencesManager: PreferencesManager

	@Inject
	lateinit var menuAccessRepository: MenuAccessRepository

	private lateinit var mGoogleMap: GoogleMap
	lateinit var mMapView: SupportMapFragment

	private lateinit var application: TrackNextApplication
	/**
	 * Loaded by initHotspotMap from client properties or defaults, then applied by onMapReady and
	 * showHotspotArea.
	 */
	private var minZoomLevel = 0.0
	private var maxZoomLevel = 0.0
	private var defaultZoomLevel = 0.0
	/**
	 * Stored position from preferences; it centres the camera, seeds userCurrentLocation and is
	 * the centre of every grid.
	 */
	private lateinit var latLongValues: LatLng
	/**
	 * Read from the HEAT_MAP_DELIVERY_MEDIUM_STATE preference; 412 picks the on-way panel and
	 * stops the timer task from refreshing, and only 200 lets onLocationChanged re-check nearness.
	 */
	private var deliveryMediumState: Int = 0

	companion object {
		private const val TAG = "Hotspot Supply"

		/**
		 * Last clicked hexagon, set by onPolygonClick and held statically so styleSelectedPolygon
		 * can reach it.
		 */
		var selectedPolygon: Polygon? = null

		/** The supply page shown (from its start to its stop), which refresh reloads. */
		private var shown: HotspotSupplyFragment? = null

		/** Reloads the shown supply page's hotspots, as its map's first load does. */
		fun refresh() {
			shown?.initHotspotMap()
		}

		/**
		 * Method to style the selected polygon.
		 */
		fun styleSelectedPolygon() {
			// selectedPolygon must be set first, or the !! throws; this sets the 0.5f width that
			// hexagons are drawn with, in place of the 3f click highlight.
			selectedPolygon!!.setStrokeColor(Color.argb(255, 184, 50, 92))
			selectedPolygon!!.setStrokeWidth(0.5f)
		}
	}

	/**
	 * North-south height of the square from updateHotspotArea; while it is still 0,
	 * showHotspotArea computes a grid size of 0, which gives no cells.
	 */
	private var mapHeight: Double = 0.0
	/**
	 * Set only by updateHotspotArea and read by showHotspots; reading them before any update
	 * throws UninitializedPropertyAccessException.
	 */
	private lateinit var topLeftCorner: LatLng
	private lateinit var topRightCorner: LatLng
	private lateinit var bottomRightCorner: LatLng
	private lateinit var bottomLeftCorner: LatLng
	private lateinit var bottomDialogFragment: HotspotBottomSheetDialog
	/**
	 * Hexagons kept with orders; replaced as a whole on Main after each build and used for
	 * nearness checks.
	 */
	private lateinit var listOfHotspotHexagon: ArrayList<HotspotHexagon>
	/**
	 * Order IDs of the last clicked hexagon, rebuilt on each click.
	 */
	private lateinit var listOfHexagonalDetails: ArrayList<Double>
	/**
	 * Orders from showHotspots, read by the background grid loop.
	 */
	private lateinit var heatMapSupplyOrders: ArrayList<HotspotModelResponse.HotspotItem>
	/**
	 * Associate positions and capacities from showDeliveryMediums, counted per cell.
	 */
	private lateinit var deliveryMediumDetailsList: ArrayList<NearbyDmResponse.DeliveryMediumLocation>

	/**
	 * over ridden method for on attach
	 */

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The context must be an Activity, or this cast throws.
		currentActivity = context as Activity
		application = requireActivity().application as TrackNextApplication
		// Read here and again in onCreateView.
		deliveryMediumState = preferencesManager.getInt("HEAT_MAP_DELIVERY_MEDIUM_STATE")
		setHasOptionsMenu(true)
		locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
	}

	override fun onPolygonClick(polygon: Polygon) {
		// The tag is the HotspotHexagon attached in drawHexagon when the polygon was added, so
		// every clickable polygon carries one.
		val list =
			(polygon.tag as HotspotHexagon).getOrders()
		list.size
		selectedPolygon = polygon
		// Thickens the clicked cell's stroke to 3f, in the same colour drawHexagon uses.
		selectedPolygon!!.setStrokeColor(Color.argb(255, 184, 50, 92))
		selectedPolygon!!.setStrokeWidth(3f)
		// Starts empty on each click; a hexagon without orders sends an empty list.
		listOfHexagonalDetails = ArrayList()
		if ((polygon.tag as HotspotHexagon).getOrders().size > 0) {
			for (i in 0 until (polygon.tag as HotspotHexagon).getOrders().size) {
				listOfHexagonalDetails.add((polygon.tag as HotspotHexagon).getOrders()[i].getOrderId())
			}
		}
		// The presenter receives the IDs; showHotspotDetails is the view callback that puts order
		// summaries in a bottom sheet.
		mPresenter.onDistances(listOfHexagonalDetails)
	}

	fun showBottomDialog(list: ArrayList<ShipmentSearchResponse.ShipmentSummary>) {

		// Each call creates a new sheet and overwrites the reference held in bottomDialogFragment.
		bottomDialogFragment =
			HotspotBottomSheetDialog.newInstance(list)
		val manager: FragmentManager = requireActivity().supportFragmentManager
		bottomDialogFragment.show(manager, bottomDialogFragment.tag)
	}

	/**
	 * Metho dto draw hexagon on the map at different cordinates based on orders
	 */
	fun drawHexagon(
		tempHeatList: ArrayList<HotspotModelResponse.HotspotItem>,
		hexagon: HotspotHexagon,
		deliveryCapacityAssociate: Int
	): Boolean {
		// Order surplus at which the fill reaches full opacity; DEFAULT_PAGE_SIZE is used when the
		// client property is absent.
		val hotspotDemandGradientCap: Int =
			if (clientPropertyRepository.getClientProperty(NorvaLiaConstants.HOTSPOT_DEMAND_GRADIENT_CAP) != null) {
				CommonUtility.getClientPropertyValue(
					NorvaLiaConstants.HOTSPOT_DEMAND_GRADIENT_CAP,
					clientPropertyRepository
				).toInt()
			} else {
				NorvaLiaConstants.DEFAULT_PAGE_SIZE
			}
		// Example: cap 10, 4 orders and 1 associate unit give 255 * 0.3 = 76.5, truncated to alpha
		// 76; 3 orders against 3 units give 0, and the cell is not drawn.
		val colorIntensity =
			calculateColorIntensity(
				hotspotDemandGradientCap.toDouble(), tempHeatList.size.toDouble(), deliveryCapacityAssociate
			)
		val colorIntensityInt = colorIntensity.toInt()
		var hexagonOption: PolygonOptions? = null
		if (colorIntensityInt > 0) {
			// Polygon options were stored on the hexagon when an order matched, and this method is
			// only called for cells with orders; clickable(true) lets onPolygonClick fire.
			hexagonOption = hexagon.getPolygonOptions().clickable(true)
				.fillColor(Color.argb(colorIntensityInt, 238, 119, 54))
				.strokeColor(Color.argb(255, 184, 50, 92)).strokeWidth(0.5f)
			// The caller runs on Dispatchers.Default and Google Maps calls belong on the main
			// thread, so the add is posted to Main; the tag links the polygon back to its hexagon.
			scope.launch {
				withContext(Dispatchers.Main) {
					mGoogleMap.addPolygon(hexagonOption).tag = hexagon
				}
			}
			// false means drawn; true tells drawHexagonGrid that the cell was skipped.
			return false
		}
		return true
	}

	/**
	 * Method to render hexagon into a pointy-top hexagon cell
	 */
	fun drawHexagonGrid(center: LatLng, minLat: Double, minLng: Double, gridRadius: Int, radius: Double) {

		// Removes everything drawn before the new grid is built.
		mGoogleMap.clear()
		// Emptied at once, so onLocationChanged finds no cells until the build finishes and
		// assigns the new list.
		listOfHotspotHexagon = ArrayList()

		val noRiders = 0
		// Middle row; each row is one cell shorter per step away from it. Example gridRadius 4:
		// centerIndex 2, rows of 2, 3, 4 and 3 cells, 12 in all.
		val centerIndex = gridRadius / 2

		val hexRadius = radius
		// Spacing factors: hexWidth is about 0.866 * radius and hexHeight is 0.5 * radius.
		val hexWidth = hexRadius * cos(Math.toRadians(30.0))
		val hexHeight = hexRadius * sin(Math.toRadians(30.0))

		// The loop runs off the main thread; the nearness check at its end runs on Main once every
		// cell is built.
		scope.launch {
			val hexagons = ArrayList<HotspotHexagon>()
			for (latIndex in 0 until gridRadius) {
				val rowLength = gridRadius - abs(latIndex - centerIndex)
				for (lngIndex in 0 until rowLength) {
					// Centres each row: rowLength 3 gives factors -2, 0, 2 and rowLength 4 gives
					// -3, -1, 1, 3, times hexWidth; each row step is 3 * hexHeight = 1.5 * radius.
					val hexLat = minLat + hexWidth * (lngIndex * 2 + 1 - rowLength)
					val hexLng = minLng + hexHeight * (latIndex - centerIndex) * 3

					// The shifted coordinate becomes a distance and heading from (minLat, minLng),
					// and computeOffset replays them from center to place the cell.
					val distance = CommonUtility.computeDistanceBetween(minLat, minLng, hexLat, hexLng)
					val headingDegrees = CommonUtility.computeHeading(minLat, minLng, hexLat, hexLng)
					val dropLocation = CommonUtility.computeOffset(center, distance, headingDegrees)

					val drawHexLatLng =
						LatLng(
							dropLocation.latitude,
							dropLocation.longitude
						)
					val hexGeofenceLocation = HotspotHexagon(drawHexLatLng)
					val tempList = ArrayList<HotspotModelResponse.HotspotItem>()

					// Each order is tested against a freshly computed hexagon; a match keeps the
					// order and stores the outline, so cells without orders keep no polygon
					// options.
					if (heatMapSupplyOrders.size > 0) {
						for (item in heatMapSupplyOrders) {
							val value =
								LatLng(item.getLatitude(), item.getLongitude())
							if (isPointInPolygon(
									value, computeHexagon(drawHexLatLng, radius), false
								)
							) {
								tempList.add(item)
								hexGeofenceLocation.setPolygonOptions(computeHexagon(drawHexLatLng, radius))
							}
						}
					}
					// For associates inside the cell, capacity 0 counts as one, a positive
					// capacity adds itself and a negative one adds nothing; example: capacities 0,
					// 2 and -1 give 3.
					var numberOfAssociates = noRiders
					for (item in deliveryMediumDetailsList) {
						val value =
							LatLng(item.getLatitude(), item.getLongitude())
						if (isPointInPolygon(value, computeHexagon(drawHexLatLng, radius), false)) {
							if (item.getDeliveryCapacity() == 0) {
								numberOfAssociates++
							} else if (item.getDeliveryCapacity() > 0) {
								numberOfAssociates += item.getDeliveryCapacity()
							}
						}
						// Stored after each associate, so with an empty associate list
						// setAssociateCount is never called for the cell.
						hexGeofenceLocation.setAssociateCount(numberOfAssociates)
					}

					if (tempList.size > 0) {
						val onlyListHasOneItemWithNoHotspotNumber = drawHexagon(
							tempList, hexGeofenceLocation, hexGeofenceLocation.getAssociateCount()
						)
						// If drawHexagon skipped the cell, its first order is removed from the
						// temporary list and the cell is not kept; otherwise the cell keeps its
						// orders and joins hexagons.
						if (onlyListHasOneItemWithNoHotspotNumber) {
							tempList.removeAt(0)
						} else {
							hexGeofenceLocation.setOrders(tempList)
							hexagons.add(hexGeofenceLocation)
						}
					} else {
						// Runs for each cell without orders; the block after the loop then shows
						// one of two other panels.
						withContext(Dispatchers.Main) {
							CommonUtility.showNoHotspotView(
								requireContext(),
								imagesLayout,
								mainHotspotUnavailable,
								mapsHotspotRelativeLayout,
								bottomTitle,
								bottomDescription,
								labelsRepository
							)
						}
					}
				}
			}
			// Runs once every cell is processed; userCurrentLocation must already be set by
			// onMapReady or onLocationChanged, or the lateinit read throws.
			withContext(Dispatchers.Main) {
				listOfHotspotHexagon = hexagons
				if (CommonUtility.isNearAnyLocation(
						userCurrentLocation.latitude,
						userCurrentLocation.longitude,
						listOfHotspotHexagon,
						clientPropertyRepository
					)
				) {
					CommonUtility.showExpectOrderView(
						requireContext(),
						imagesLayout,
						mainHotspotUnavailable,
						mapsHotspotRelativeLayout,
						bottomTitle,
						bottomDescription,
						labelsRepository
					)
				} else {
					CommonUtility.showGoIntoHotspotView(
						requireContext(),
						imagesLayout,
						mainHotspotUnavailable,
						mapsHotspotRelativeLayout,
						bottomTitle,
						bottomDescription,
						labelsRepository
					)
				}
			}
		}
	}

	/**
	 * Builds the hexagon polygon options with six corners around the given position.
	 */
	fun computeHexagon(position: LatLng, radius: Double): PolygonOptions {
		val points = mutableListOf<LatLng>()
		// Headings 0, 60 up to 300 give six vertices with the first due north, so a vertex points
		// up.
		for (angle in 0 until 360 step 60) {
			points.add(CommonUtility.computeOffset(position, radius, angle.toDouble()))
		}
		return PolygonOptions().apply {
			addAll(points)
		}
	}

	/**
	 * Checks whether the point lies inside the polygon outline and outside all of its holes.
	 */
	fun isPointInPolygon(point: LatLng, polygon: PolygonOptions, geodesic: Boolean): Boolean {
		var inside = PolyUtil.containsLocation(point, polygon.points, geodesic)
		if (inside) {
			// Outlines from computeHexagon have no holes, so for them this loop does nothing.
			for (hole in polygon.holes) {
				if (PolyUtil.containsLocation(point, hole, geodesic)) {
					inside = false
					break
				}
			}
		}
		return inside
	}


	override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
		Logger5.log(_tag, "Open_$_tag")
	}

	/**
	 * over ridden method for on create view
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?, savedInstanceState: Bundle?
	): View {


		mParentView =
			inflater.inflate(R.layout.fragment_hotspot_demand, container, false)
		ButterKnife.bind(this, mParentView)
		// The cast fails if R.id.google_map is not a SupportMapFragment.
		mMapView = childFragmentManager
			.findFragmentById(R.id.google_map) as SupportMapFragment
		// The map arrives in onMapReady.
		mMapView.getMapAsync(this)
		deliveryMediumState = preferencesManager.getInt("HEAT_MAP_DELIVERY_MEDIUM_STATE")
		return mParentView
	}

	/**
	 * Stops location updates, releases the activity and clears timers
	 */
	override fun onDestroy() {
		super.onDestroy()
		locationManager.removeUpdates(this)
		mMapView.onDestroy()
		if (currentActivity != null) currentActivity = null
		timer?.cancel()
		timer?.purge()
		// Cancels any running grid build at its next suspension point, such as withContext.
		scope.cancel()
	}

	/**
	 * Unregisters the listener set in onMapReady for a gesture, an API animation or a developer
	 * animation
	 */
	override fun onCameraMoveStarted(mode: Int) {
		// Each listed reason removes this listener, so it fires at most once per registration in
		// onMapReady.
		when (mode) {
			GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> mGoogleMap.setOnCameraMoveStartedListener(null)
			GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> mGoogleMap.setOnCameraMoveStartedListener(null)
			GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> mGoogleMap.setOnCameraMoveStartedListener(null)
		}
	}

	/**
	 * method to update orders based on hotspot status
	 */
	override fun showHotspots(shipmentLocation: ArrayList<HotspotModelResponse.HotspotItem>) {
		// A non-empty list goes on to the presenter with the corners from updateHotspotArea; an
		// empty one shows the no-hotspot panel and builds no grid.
		heatMapSupplyOrders = shipmentLocation
		if (heatMapSupplyOrders.size > 0) {
			mPresenter.onBoundsHidden(
				topLeftCorner,
				topRightCorner,
				bottomRightCorner,
				bottomLeftCorner
			)
		} else {
			CommonUtility.showNoHotspotView(
				requireContext(),
				imagesLayout,
				mainHotspotUnavailable,
				mapsHotspotRelativeLayout,
				bottomTitle,
				bottomDescription,
				labelsRepository
			)
		}
	}

	/**
	 * Reset step: replaces the timer, reloads the position and zoom bounds, and empties the order,
	 * associate and hexagon lists.
	 */
	fun initHotspotMap() {
		timer?.cancel()
		timer = Timer()
		latLongValues =
			CommonUtility.getLatLng(TAG, preferencesManager)
		listOfHotspotHexagon = ArrayList()
		heatMapSupplyOrders = ArrayList()
		deliveryMediumDetailsList = ArrayList()
		maxZoomLevel =
			if (clientPropertyRepository.getClientProperty(NorvaLiaConstants.HOTSPOT_MAX_ZOOMLEVEL) != null) {
				CommonUtility.getClientPropertyValue(
					NorvaLiaConstants.HOTSPOT_MAX_ZOOMLEVEL,
					clientPropertyRepository
				).toDouble()
			} else {
				NorvaLiaConstants.DEFAULT_THRESHOLD_LOW
			}
		minZoomLevel =
			if (clientPropertyRepository.getClientProperty(NorvaLiaConstants.HOTSPOT_MIN_ZOOMLEVEL) != null) {
				CommonUtility.getClientPropertyValue(
					NorvaLiaConstants.HOTSPOT_MIN_ZOOMLEVEL,
					clientPropertyRepository
				).toDouble()
			} else {
				NorvaLiaConstants.DEFAULT_THRESHOLD_HIGH
			}
		defaultZoomLevel =
			if (clientPropertyRepository.getClientProperty(NorvaLiaConstants.HOTSPOT_DEFAULT_ZOOMLEVEL) != null) {
				CommonUtility.getClientPropertyValue(
					NorvaLiaConstants.HOTSPOT_DEFAULT_ZOOMLEVEL,
					clientPropertyRepository
				).toDouble()
			} else {
				NorvaLiaConstants.DEFAULT_THRESHOLD_MID
			}
		// Attending and not on break with state 412 shows the on-way panel; attending otherwise
		// shows the go-into panel; not attending or on break shows the unavailable panel.
		if (preferencesManager.getBoolean("attendance_state") && !preferencesManager.getBoolean("on_break_state")) {
			if (deliveryMediumState == 412) {
				CommonUtility.showHotspotOnWayView(
					requireContext(),
					imagesLayout,
					mainHotspotUnavailable,
					mapsHotspotRelativeLayout,
					bottomUnavailableTitle,
					bottomUnavailableDescription,
					tv_hotspot_unavailable, labelsRepository
				)
			} else {
				CommonUtility.showGoIntoHotspotView(
					requireContext(),
					imagesLayout,
					mainHotspotUnavailable,
					mapsHotspotRelativeLayout,
					bottomTitle,
					bottomDescription,
					labelsRepository
				)
				// Only this branch calls getMapAsync, and onMapReady is where the timer is
				// scheduled; the other branches leave the new timer unscheduled.
				mMapView.getMapAsync(this)
				CommonUtility.setPriorityLabels(
					requireContext(),
					textView_very_high,
					textView_high,
					textView_medium,
					textView_low, labelsRepository
				)
			}
		} else {
			CommonUtility.showUnavailableHotspot(
				requireContext(),
				imagesLayout,
				mainHotspotUnavailable,
				mapsHotspotRelativeLayout,
				bottomUnavailableTitle,
				bottomUnavailableDescription,
				tv_hotspot_unavailable, labelsRepository
			)
		}
	}

	override fun onMapReady(googleMap: GoogleMap) {
		// Map setup and the refresh timer need fine or coarse location permission; without either,
		// the map stays unconfigured and nothing refreshes.
		if ((ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
				== PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(
				requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
			) == PackageManager.PERMISSION_GRANTED)
		) {
			MapsInitializer.initialize(context!!)
			mGoogleMap = googleMap
			mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
			mGoogleMap.setOnCameraMoveStartedListener(this)
			mGoogleMap.setOnCameraMoveListener(this)
			mGoogleMap.setOnCameraMoveCanceledListener(this)
			mGoogleMap.setOnCameraIdleListener(this)
			mGoogleMap.uiSettings.setZoomControlsEnabled(true)
			mGoogleMap.uiSettings.setCompassEnabled(true)
			mGoogleMap.setMyLocationEnabled(true)
			mGoogleMap.setOnPolygonClickListener(this)
			// Asks for GPS updates on every change (0 ms, 0 m), delivered to onLocationChanged;
			// onStop and onDestroy remove them.
			locationManager.requestLocationUpdates("gps", 0L, 0f, this)
			mGoogleMap.setMaxZoomPreference(maxZoomLevel.toFloat())
			mGoogleMap.setMinZoomPreference(minZoomLevel.toFloat())
			// Starts from the stored position, not a GPS fix.
			val location = Location("")
			location.latitude = latLongValues.latitude
			location.longitude = latLongValues.longitude
			userCurrentLocation = location
			mGoogleMap.moveCamera(
				CameraUpdateFactory.newLatLngZoom(
					latLongValues,
					defaultZoomLevel.toFloat()
				)
			)
			// startRefreshTimer schedules only when timer is non-null, so a fresh Timer is made
			// here.
			timer?.cancel()
			timer = Timer()
			startRefreshTimer(userCurrentLocation)
		}
	}

	/**
	 * Over ridden method to pause the map
	 */
	override fun onPause() {
		super.onPause()
		// Forwards the pause to the map fragment; onResume, onStop, onDestroy and onLowMemory
		// forward theirs too.
		mMapView.onPause()
	}

	override fun showDeliveryMediums(dataBeans: ArrayList<NearbyDmResponse.DeliveryMediumLocation>) {
		// The grid is centred on the stored position, not the latest GPS fix.
		deliveryMediumDetailsList = dataBeans
		showHotspotArea(latLongValues.latitude, latLongValues.longitude)
	}

	override fun onResume() {
		super.onResume()
		if (mMapView != null) mMapView.onResume()
	}

	override fun onStart() {
		super.onStart()
		// Marks this page for refresh(); onStop clears it only if it still points to this
		// instance.
		shown = this
		initHotspotMap()

	}

	override fun onStop() {
		super.onStop()
		if (shown === this) shown = null
		locationManager.removeUpdates(this)
		mMapView.onStop()
		timer?.cancel()
		timer?.purge()
	}

	override fun hideProgress() {
	}

	/**
	 * over ridden method for low memory
	 */
	override fun onLowMemory() {
		super.onLowMemory()
		if (mMapView != null) mMapView.onLowMemory()
	}

	override fun onCameraMove() {

	}

	override fun onCameraMoveCanceled() {
	}

	override fun onCameraIdle() {
	}

	override fun onLocationChanged(location: Location) {
		location.latitude
		location.longitude
		userCurrentLocation = location
		// The check runs only in state 200 and needs at least one kept hexagon.
		if (deliveryMediumState == 200) {
			if (listOfHotspotHexagon.size > 0) {
				val latitude = location.latitude
				val longitude = location.longitude
				if (CommonUtility.isNearAnyLocation(
						latitude,
						longitude,
						listOfHotspotHexagon,
						clientPropertyRepository
					)
				) {
					CommonUtility.showExpectOrderView(
						requireContext(),
						imagesLayout,
						mainHotspotUnavailable,
						mapsHotspotRelativeLayout,
						bottomTitle,
						bottomDescription,
						labelsRepository
					)
				} else {
					CommonUtility.showGoIntoHotspotView(
						requireContext(),
						imagesLayout,
						mainHotspotUnavailable,
						mapsHotspotRelativeLayout,
						bottomTitle,
						bottomDescription,
						labelsRepository
					)
				}
			}
		}
	}

	override fun onProviderEnabled(provider: String) {
	}

	override fun showLoading() {
	}

	override fun hideLoading() {
	}

	override fun onProviderDisabled(provider: String) {
	}

	override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
	}

	override fun onDetach() {
		super.onDetach()
	}

	/**
	 * Divides the order surplus over associate units by the cap and limits the quotient to 1,
	 * times 255. Example: cap 10, 15 orders and 0 units give min(1.5, 1) * 255 = 255; a negative
	 * surplus gives a negative value, which drawHexagon skips.
	 */
	fun calculateColorIntensity(
		gradientOrderCap: Double,
		ordersCount: Double,
		deliveryCapacityAssociate: Int
	): Double {
		val orderCount =
			kotlin.math.min((ordersCount - deliveryCapacityAssociate) / gradientOrderCap, 1.0)
		return 255 * orderCount
	}

	/**
	 * method to calculate the min and max bounds of hexagon and drawing hexagon onmap
	 */
	fun showHotspotArea(zLatitude: Double, zLongitude: Double) {
		val center = LatLng(zLatitude, zLongitude)
		mGoogleMap.setMaxZoomPreference(maxZoomLevel.toFloat())
		mGoogleMap.setMinZoomPreference(minZoomLevel.toFloat())
		val hexagonSize: Double =
			if (clientPropertyRepository.getClientProperty(NorvaLiaConstants.HOTSPOT_HEXAGON_SIZE) != null) {
				CommonUtility.getClientPropertyValue(
					NorvaLiaConstants.HOTSPOT_HEXAGON_SIZE,
					clientPropertyRepository
				).toDouble()
			} else {
				NorvaLiaConstants.MAX_DISTANCE_METERS
			}
		// Example: mapHeight 2000 and hexagonSize 250 give 2400 / 500 = 4.8, truncated to a grid
		// size of 4.
		val hexagonDiameter = hexagonSize * 2
		// Enlarges the square's height by 20%.
		val maxHeight = (mapHeight) * 1.2
		var numberOfHexagons = (maxHeight / (hexagonDiameter)).toInt()
		drawHexagonGrid(center, zLatitude, zLongitude, numberOfHexagons, hexagonSize)
	}

	fun updateHotspotArea(location: Location) {
		val latitude = location.latitude
		val longitude = location.longitude
		val latLng = LatLng(latitude, longitude)
		// Half-width of the refresh square, from the client property or MAX_DISTANCE_LIMIT.
		val radius: Float =
			if (clientPropertyRepository.getClientProperty(NorvaLiaConstants.HOTSPOT_DEMAND_RADIUS) != null) {
				CommonUtility.getClientPropertyValue(
					NorvaLiaConstants.HOTSPOT_DEMAND_RADIUS,
					clientPropertyRepository
				).toFloat()
			} else {
				NorvaLiaConstants.MAX_DISTANCE_LIMIT
			}
		// Points due north, east, south and west at radius give the square's edges; each corner
		// pairs a north or south latitude with an east or west longitude.
		val topPoint =
			CommonUtility.computeOffset(latLng, radius.toDouble(), 0.0)
		val rightPoint =
			CommonUtility.computeOffset(latLng, radius.toDouble(), 90.0)
		val bottomPoint =
			CommonUtility.computeOffset(latLng, radius.toDouble(), 180.0)
		val leftPoint =
			CommonUtility.computeOffset(latLng, radius.toDouble(), 270.0)
		topLeftCorner = LatLng(topPoint.latitude, leftPoint.longitude)
		topRightCorner =
			LatLng(topPoint.latitude, rightPoint.longitude)
		bottomRightCorner =
			LatLng(bottomPoint.latitude, rightPoint.longitude)
		bottomLeftCorner =
			LatLng(bottomPoint.latitude, leftPoint.longitude)
		// Calculate the height of the rectangle
		mapHeight = CommonUtility.calculateDistance(
			topPoint.latitude, leftPoint.longitude,
			bottomPoint.latitude, leftPoint.longitude
		)
		// The presenter receives the square; showHotspots and showDeliveryMediums are the view
		// callbacks that continue a refresh.
		mPresenter.onBoundsShown(
			topLeftCorner,
			topRightCorner,
			bottomRightCorner,
			bottomLeftCorner
		)
	}

	/**
	 * method to start timers and run them at spscified timers
	 */
	fun startRefreshTimer(b: Location) {
		// Period in seconds from the client property or DEFAULT_TIMEOUT_SECONDS; 30 gives 30000
		// ms.
		var hotspotRefreshTimer: Int =
			if (clientPropertyRepository.getClientProperty(NorvaLiaConstants.HOTSPOT_REFRESH_TIMER) != null) {
				CommonUtility.getClientPropertyValue(
					NorvaLiaConstants.HOTSPOT_REFRESH_TIMER,
					clientPropertyRepository
				).toInt()
			} else {
				NorvaLiaConstants.DEFAULT_TIMEOUT_SECONDS
			}
		val millis = hotspotRefreshTimer * 1000
		// When timer is null this call only creates one and schedules nothing. Scheduling relies
		// on the Timer made before this call.
		if (timer == null) {
			timer = Timer()
		} else {
			// First run immediately (delay 0), then once per period on the Timer's own thread.
			timer!!.scheduleAtFixedRate(object : TimerTask() {
				override fun run() {
					// Every tick passes the Location given as b, not a later userCurrentLocation.
					if (currentActivity != null) {
						Logger5.log(
							" HotspotSupplyFragment ",
							"updateApiBasedOnTime API call "

						)
						if (deliveryMediumState != 412) {
							updateHotspotArea(b)
						}
					}
				}
			}, 0, millis.toLong())
		}
	}

	override fun showMessage(
		message: String,
		type: SnackbarHelper.MessageType,
		position: SnackbarHelper.MessagePosition,
		duration: Int
	) {
		// The position argument is not used: both branches show at the bottom. LOADING shows the
		// helper's underlying snackbar, other types use the helper's show, and any exception is
		// logged instead of thrown.
		try {
			if (type == SnackbarHelper.MessageType.LOADING) {
				SnackbarHelper.make(
					currentActivity,
					parentLayout,
					message,
					type,
					SnackbarHelper.MessagePosition.BOTTOM,
					duration
				).getSnackbar().show()
			} else {
				SnackbarHelper.make(
					currentActivity,
					parentLayout, message, type, SnackbarHelper.MessagePosition.BOTTOM, duration
				).show()
			}
		} catch (e: java.lang.Exception) {
			Logger5.logException(e)
		}
	}

	/**
	 * override method to show hotspot list to user
	 */
	override fun showHotspotDetails(hotSpotOrderDetails: ArrayList<ShipmentSearchResponse.ShipmentSummary>) {
		showBottomDialog(hotSpotOrderDetails)
	}
}
