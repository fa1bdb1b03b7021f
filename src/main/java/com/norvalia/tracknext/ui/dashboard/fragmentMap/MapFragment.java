/*
 * Shows orders as clustered markers on a Google map, with tabs that filter between all, in-transit
 * and completed orders. Once the map is ready and location permission is granted, onMapReady makes
 * a ClusterManager the map's click, camera and info-window handler. Markers are rendered when the
 * map loads and on each tab change. renderMarkersOnMap rebuilds the clusters and bounds and passes
 * in-transit points to calculateActualDistanceWithWaypoints for route requests. Sensor readings
 * tilt the camera through the shared bounds builder. Marker taps store the item that the info
 * window adapter later reads.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentMap;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.dashboard.DashboardActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ApiDataSource;
import unnamed.BaseFragment;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import androidx.core.content.ContextCompat;
import unnamed.CrashReporter;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.gms.maps.GoogleMap;
import unnamed.LabelsRepository;
import unnamed.LocationUtils;
import androidx.appcompat.app.AppCompatDelegate;
import unnamed.Logger5;
import com.google.android.gms.maps.OnMapReadyCallback;
import unnamed.MapViewContract;
import unnamed.MarkerClusterItem;
import unnamed.MarkerRenderer;
import unnamed.MenuAccessRepository;
import unnamed.PreferencesManager;
import com.google.android.gms.maps.model.Marker;
import unnamed.MapPresenterContract;
import unnamed.ShipmentLocationBean;

/**
 * This fragment shows Google map with the order markers.
 */
public class MapFragment extends MapFragmentBase implements MapViewContract, OnMapReadyCallback, SensorEventListener,
    ClusterManager.OnClusterClickListener<MarkerClusterItem>,
    ClusterManager.OnClusterItemClickListener<MarkerClusterItem>,
    ClusterManager.OnClusterItemInfoWindowClickListener<MarkerClusterItem> {
  /**
   * Used as the log tag, as the analytics screen name and as the key passed to getLastKnownLatLng.
   */
  private static final String LOG_TAG = "Maps";
  private static final String _tag = "MapFragment";
  /**
   * Pitch magnitude, in the radians returned by SensorManager.getOrientation, below which the
   * reading is snapped to zero as flat.
   */
  private static final float VALUE_DRIFT = 0.05f;

  static {
    // Lets AppCompat inflate vector drawables referenced from resources; set once when the class
    // loads and again in onViewCreated and in each info window.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  /**
   * Child map fragment found in the inflated layout; this fragment forwards its own lifecycle
   * calls to it.
   */
  public SupportMapFragment mapFragment;
  @BindView(R.id.parent_view)
  RelativeLayout mParentView;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_message)
  TextView tvMessage;
  @BindView(R.id.tv_suggestion_1)
  TextView tvSuggestion1;
  @BindView(R.id.tv_suggestion_2)
  TextView tvSuggestion2;
  @BindView(R.id.tv_suggestion_3)
  TextView tvSuggestion3;
  @BindView(R.id.tv_suggestion_4)
  TextView tvSuggestion4;
  @BindView(R.id.tv_suggestion_5)
  TextView tvSuggestion5;
  @BindView(R.id.flGPSFix)
  FrameLayout flGPSFix;
  @BindView(R.id.givLocationGif)
  ImageView givLocationGif;
  @BindView(R.id.tabLayout)
  TabLayout mTabLayout;

  @Inject
  MapPresenterContract mapPresenter;
  @Inject
  LabelsRepository translator;
  @Inject
  ApiDataSource apiDataSource;
  @Inject
  ClientPropertyRepository clientPropertyRepository;
  @Inject
  MenuAccessRepository menuAccessRepository;
  @Inject
  PreferencesManager sharedPreferences;

  /**
   * Marker whose info window was built last; compared with the next requested marker to decide
   * whether the stored ETA belongs to it.
   */
  private Marker markerInfoWindowShowing;
  private View mView;
  private GoogleMap mGoogleMap;
  /**
   * Created anew in each onMapReady call and null until then or without location permission, which
   * the render code checks before use.
   */
  private ClusterManager<MarkerClusterItem> clusterManager;
  /**
   * ETA text for markerInfoWindowShowing; shown only when it is non-empty and the window is for
   * that same marker.
   */
  private String markerETA;
  /**
   * Item last tapped, set by onClusterItemClick before the map asks the adapter for its window.
   */
  private MarkerClusterItem markerClusterItem;
  /**
   * Bounds of the last rendered markers plus the last known position; null until a render finds
   * markers, which keeps the sensor-driven camera changes off.
   */
  private LatLngBounds.Builder latlngBuilder;
  /**
   * Localized loading text filled by initMap; getInfoWindow both shows it and compares against it
   * to decide whether to request a fresh ETA.
   */
  private String mLoadingString;
  private List<ShipmentLocationBean> intransitShipmentLocationList;
  private List<ShipmentLocationBean> completedShipmentLocationList;
  /**
   * Coordinates of in-transit markers in render order, rebuilt on every render and split into
   * route requests.
   */
  private List<LatLng> wayPoints;
  private SensorManager mSensorManager;
  /**
   * Latest sensor readings; both start as zeros, so until both sensors have reported, the rotation
   * matrix can't be built and pitch reads as flat.
   */
  private float[] mAccelerometerData = new float[3];
  private float[] mMagnetometerData = new float[3];

  private Sensor mSensorAccelerometer;
  private Sensor mSensorMagnetometer;
  /**
   * Starts flat; onSensorChanged only moves from 2D to 3D and back, so each crossing animates the
   * camera once.
   */
  private MapState currentState = MapState._2D;
  /**
   * Last selected tab index, kept so the map-loaded callback renders the filter the user chose.
   */
  private int tabPosition = 0;

  public enum MapState {
    _2D, _3D
  }

  public enum OrderFilter {
    ALL_ORDERS, CURRENT_ORDERS, COMPLETED_ORDERS
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment.
   *
   * @return A new instance of fragment MapFragment.
   */
  public static MapFragment newInstance(String status, String mode) {
    MapFragment fragment = new MapFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_map, container, false);
    Logger5.logInfo(_tag, "Open_" + _tag);

    ButterKnife.bind(this, mView);
    // The map is requested here and again from initMap on every resume, so onMapReady can run
    // several times.
    mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.google_map);
    mapFragment.getMapAsync(this);
    mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);

    // Either sensor may be absent and come back null; onStart skips registering a null sensor.
    mSensorAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    mSensorMagnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    // Tabs exist before the map is ready; a selection made before onMapReady meets a null map and
    // cluster manager, which renderMarkersOnMap checks.
    setupTabs();
    return mView;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    // Fills the help texts in views bound in onCreateView, which runs before this.
    showAccuracyHelp();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Needed so onPrepareOptionsMenu is called for this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Casts the host to DashboardActivity and hides its shared filter and create actions while the
    // map is shown.
    if (((DashboardActivity) getActivity()).currentTabIndex > 0) {
      DashboardActivity.filterMenuItem.setVisible(false);
    } else {
      DashboardActivity.filterMenuItem.setVisible(false);
    }
    DashboardActivity.createMenuItem.setVisible(false);
  }

  @Override public void onResume() {
    super.onResume();

    if (getActivity() != null) {
      // Logs a screen view with LOG_TAG as the screen name, skipped while detached.
      FirebaseAnalytics.getInstance(getActivity())
          .logEvent("screen_view",
              CommonUtility.createScreenBundle(LOG_TAG, getActivity()));
    }

    if (mapFragment != null) {
      // Re-checks location, refreshes the GPS overlay and requests the map again before the child
      // map resumes.
      initMap();
      mapFragment.onResume();
    }
  }

  public final void initMap() {
    try {
      // A failure in the location check or overlay update is logged, so the loading text and map
      // request still happen.
      LocationUtils.checkLocation(getContext());
      updateGpsFixView();
    } catch (Exception e) {
      Logger5.logException(e);
    }
    mLoadingString =
        CommonUtility.getLocalizedString("Loading", getString(R.string.Loading), translator);
    mapFragment.getMapAsync(this);
  }

  @Override public void onMapReady(GoogleMap googleMap) {
    Logger5.logInfo(LOG_TAG, "onMapReady");
    // Without fine or coarse location permission nothing is set up and no markers are rendered.
    if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED)
        || (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED)) {
      LocationUtils.checkLocation(getContext());
      mGoogleMap = googleMap;
      // A new renderer is bound to the new cluster manager; earlier items are not carried over, so
      // markers come back only through the next render.
      clusterManager = new ClusterManager<MarkerClusterItem>(getActivity(), mGoogleMap);
      MarkerRenderer markerRenderer = new MarkerRenderer(getActivity(), mGoogleMap, clusterManager);
      clusterManager.setRenderer(markerRenderer);

      mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
      // The marker manager becomes the map's info window adapter, so per-collection adapters such
      // as the one set in setInfoWindowAdapter take effect; camera idle lets the cluster manager
      // re-cluster after each zoom or pan.
      mGoogleMap.setInfoWindowAdapter(clusterManager.getMarkerManager());
      mGoogleMap.setOnInfoWindowClickListener(clusterManager);
      mGoogleMap.setOnCameraIdleListener(clusterManager);
      mGoogleMap.setOnMarkerClickListener(clusterManager);
      mGoogleMap.setIndoorEnabled(true);

      mGoogleMap.setTrafficEnabled(true);
      // Requires one of the two location permissions, which the check above confirmed.
      mGoogleMap.setMyLocationEnabled(true);
      mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
      mGoogleMap.getUiSettings().setCompassEnabled(true);
      mGoogleMap.getUiSettings().setZoomControlsEnabled(true);
      mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
      mGoogleMap.setBuildingsEnabled(true);

      // The cluster manager routes cluster taps, item taps and info-window taps to this fragment.
      clusterManager.setOnClusterClickListener(this);
      clusterManager.setOnClusterItemClickListener(this);
      clusterManager.setOnClusterItemInfoWindowClickListener(this);

      // Markers are first drawn once the map has finished loading, using the remembered tab.
      mGoogleMap.setOnMapLoadedCallback(() -> renderTabMarkers());
      mGoogleMap.setOnCameraMoveListener(() -> updateVisibleRegion());
    }
  }

  private void updateVisibleRegion() {
    // Publishes the zoom through a static field on MarkerRenderer on every camera move, for the
    // renderer to read.
    MarkerRenderer.currentZoom = mGoogleMap.getCameraPosition().zoom;
  }

  private void renderTabMarkers() {
    // Stored statically for the renderer before any markers are added.
    MarkerRenderer.maxZoomLevel = mGoogleMap.getMaxZoomLevel();
    // With the completed menu there are three tabs, mapped 0 all, 1 current, 2 completed; without
    // it the only tab shows current orders whatever tabPosition holds.
    if (menuAccessRepository.hasAccess("COMPLETED")) {
      if (tabPosition == 0) {
        renderMarkersOnMap(OrderFilter.ALL_ORDERS);
      } else if (tabPosition == 1) {
        renderMarkersOnMap(OrderFilter.CURRENT_ORDERS);
      } else if (tabPosition == 2) {
        renderMarkersOnMap(OrderFilter.COMPLETED_ORDERS);
      }
    } else {
      renderMarkersOnMap(OrderFilter.CURRENT_ORDERS);
    }
  }

  /**
   * Rebuilds every marker for the filter: clears the map and clusters, adds each usable location
   * as a cluster item, frames them, then requests routes through the in-transit ones. Errors are
   * reported to the crash reporter and clustering still runs after them.
   */
  public final void renderMarkersOnMap(OrderFilter filter) {
    try {
      Logger5.logInfo(LOG_TAG, "renderMarkersOnMap");
      wayPoints = new ArrayList<>();
      List<ShipmentLocationBean> markerList = new LinkedList<>();
      // Both lists are fetched on every call whatever the filter and kept in fields; the route
      // code reads the last in-transit entry.
      intransitShipmentLocationList = mapPresenter.getShipmentLocations();
      completedShipmentLocationList = mapPresenter.getAttendedOrders();

      // filter markers locally
      switch (filter) {
        case ALL_ORDERS:
          // For all orders the in-transit entries come first, then the completed ones.
          markerList.addAll(intransitShipmentLocationList);
          markerList.addAll(completedShipmentLocationList);
          break;
        case CURRENT_ORDERS:
          markerList.addAll(intransitShipmentLocationList);
          break;
        case COMPLETED_ORDERS:
          markerList.addAll(completedShipmentLocationList);
          break;
      }
      Logger5.logInfo(LOG_TAG,
          "wayPoints renderMarkersOnMap completedShipmentLocationList "
              + completedShipmentLocationList.size());

      if (mGoogleMap != null) {
        // Clearing the map removes markers and any drawn routes too, so routes appear again only
        // through the presenter's drawRoute calls below.
        mGoogleMap.clear();
      }
      if (clusterManager != null) {
        clusterManager.clearItems();
      }
      // Returns once the fragment is detached, before clustering, leaving an empty map.
      if (!isAdded()) {
        return;
      }
      if (markerList.size() > 0) {
        latlngBuilder = new LatLngBounds.Builder();
        if (!isAdded()) {
          return;
        }
        for (ShipmentLocationBean marker : markerList) {
          // A location is skipped when CommonUtility.roundDecimal with one decimal returns 0 for
          // its latitude or longitude; it is then left off the map, the bounds and the waypoints.
          if (CommonUtility.roundDecimal(marker.getLatitude(), 1) != 0 && CommonUtility.roundDecimal(
              marker.getLongitude(), 1) != 0) {
            Logger5.logInfo(LOG_TAG,
                "zero lat lng: " + marker.getLatitude() + " log: " + marker.getLongitude());
            Logger5.logDetail(LOG_TAG, "Status:- " + marker.getLocationStatusCd());

            // A failure on one location is logged and the loop moves on to the next.
            try {

              latlngBuilder.include(new LatLng(marker.getLatitude(), marker.getLongitude()));
              MarkerClusterItem offsetItem =
                  new MarkerClusterItem(new LatLng(marker.getLatitude(), marker.getLongitude()),
                      marker);
              if (clusterManager != null) {
                clusterManager.addItem(offsetItem);
              }
              // Only entries with status INTRANSIT become route waypoints, whichever list they
              // came from.
              if ("INTRANSIT".equalsIgnoreCase(marker.getLocationStatusCd())) {
                wayPoints.add(new LatLng(marker.getLatitude(), marker.getLongitude()));
              }
            } catch (Exception e) {
              Logger5.logException(e);
            }
          }
        }
        if (markerList.size() > 0) {

          // The last known device position is added so the framed area covers the user as well,
          // and the bounds get a point even if every location was skipped.
          latlngBuilder.include(CommonUtility.getLastKnownLatLng(LOG_TAG, sharedPreferences));
        }

        CameraUpdate cameraUpdate;
        try {
          // Frames the bounds with 50 pixels of padding; the animation is posted after
          // CommonUtility.maxDimension milliseconds and dropped if the fragment has been detached
          // by then.
          cameraUpdate = CameraUpdateFactory.newLatLngBounds(latlngBuilder.build(), 50);
          if (mapFragment != null && mapFragment.isAdded()) {
            new Handler().postDelayed(new Runnable() {
              @Override public void run() {
                if (isAdded()) {
                  try {

                    mGoogleMap.animateCamera(cameraUpdate);
                  } catch (Exception e) {
                    Logger5.logException(e);
                  }
                }
              }
            }, CommonUtility.maxDimension);
          }
        } catch (final Exception e) {
          Logger5.logException(e);
          CrashReporter.getInstance().recordException(e);
        }
        Logger5.logInfo(LOG_TAG,
            "wayPoints renderMarkersOnMap intransitShipmentLocationList out "
                + markerList.size());
      }
      if (markerList.size() > 0) {
        // Route requests follow whenever the filtered list had entries; if wayPoints is empty the
        // loop sends nothing.
        calculateActualDistanceWithWaypoints();
      }
    } catch (IllegalArgumentException illegalException) {
      CrashReporter.getInstance().log(illegalException.getMessage());
      CrashReporter.getInstance().recordException(illegalException);
    } catch (Exception e) {
      CrashReporter.getInstance().log(e.getMessage());
      CrashReporter.getInstance().recordException(e);
    }
    // Runs even after a caught error, so items added before it still appear; the info window
    // adapter is set again on each render.
    if (clusterManager != null) {
      clusterManager.cluster();
      setInfoWindowAdapter();
    }
  }

  /**
   * Splits wayPoints into route requests to the presenter, each from an origin through up to 23
   * pipe-separated "lat,lng" stops to a destination. The first segment starts at the last known
   * position and each later one at the previous destination. With 30 points: drawRoute(lastKnown,
   * p23, "p0|…|p22"), then drawRoute(p23, end, "p23|…|p29"). Here end is the last in-transit
   * entry, or p29 when that entry's latitude rounds to 0 at two decimals.
   */
  public final void calculateActualDistanceWithWaypoints() {
    LatLng originLatLng = null;
    String wayPointString = null;
    Logger5.logInfo(LOG_TAG, "wayPoints calculateActualDistanceWithWaypoints " + wayPoints.size());
    int count = 0;
    boolean goDeeper = false;
    LatLng destinationLatLng = null;
    for (int i = 0; i < wayPoints.size(); i++) {
      // Only reached for the first point, since count is raised again right after each segment is
      // sent.
      if (count == 0) {
        originLatLng = CommonUtility.getLastKnownLatLng(LOG_TAG, sharedPreferences);
        wayPointString = wayPoints.get(i).latitude + "," + wayPoints.get(i).longitude;
        count = count + 1;
        // A single waypoint gives a one-stop segment ending at the last in-transit location or at
        // the point itself.
        if (count == wayPoints.size()) {
          //get current LatLng or lastShipment latlng
          destinationLatLng = (CommonUtility.roundDecimal(
              intransitShipmentLocationList.get(intransitShipmentLocationList.size() - 1)
                  .getLatitude(), 2) == 0) ? wayPoints.get(i)
              : new LatLng(
                  intransitShipmentLocationList.get(intransitShipmentLocationList.size() - 1)
                      .getLatitude(),
                  intransitShipmentLocationList.get(intransitShipmentLocationList.size() - 1)
                      .getLongitude());
          goDeeper = true;
        }
      } else if (count < 23) {
        // Appends stops until count reaches 23; the final point closes the segment with the same
        // destination rule as above.
        wayPointString += "|" + wayPoints.get(i).latitude + "," + wayPoints.get(i).longitude;
        count = count + 1;
        if (i == wayPoints.size() - 1) {
          destinationLatLng = (CommonUtility.roundDecimal(
              intransitShipmentLocationList.get(intransitShipmentLocationList.size() - 1)
                  .getLatitude(), 2) == 0) ? wayPoints.get(i)
              : new LatLng(
                  intransitShipmentLocationList.get(intransitShipmentLocationList.size() - 1)
                      .getLatitude(),
                  intransitShipmentLocationList.get(intransitShipmentLocationList.size() - 1)
                      .getLongitude());
          //get current LatLng or lastShipment latlng
          goDeeper = true;
        }
      } else {
        // The point after 23 stops becomes the destination and the route is sent; count resets and
        // is raised to 1 below because the new segment already starts with this point.
        destinationLatLng = wayPoints.get(i);
        goDeeper = true;
        count = 0;
      }
      Logger5.logInfo(LOG_TAG,
          "wayPoints calculateActualDistanceWithWaypoints " + wayPointString);
      if (goDeeper) {
        mapPresenter.drawRoute(originLatLng, destinationLatLng, wayPointString, wayPoints);
        //Upper one is the destination so lower one becomes the origin and it goes on
        originLatLng = wayPoints.get(i);
        // The new segment's stop list begins with the point just used as destination.
        wayPointString = wayPoints.get(i).latitude + "," + wayPoints.get(i).longitude;
        count = count + 1;
        goDeeper = false;
      }
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();

    // The child map gets the same destroy, low-memory and pause calls as this fragment.
    if (mapFragment != null) {
      mapFragment.onDestroy();
    }
  }

  @Override public void onLowMemory() {
    super.onLowMemory();

    if (mapFragment != null) {
      mapFragment.onLowMemory();
    }
  }

  @Override public void onPause() {
    super.onPause();

    if (mapFragment != null) {
      mapFragment.onPause();
    }
  }

  @Override public void onStart() {
    super.onStart();
    // Register for the sensors in onStart()
    if (mSensorAccelerometer != null) {
      // Normal delay rate; on a device without a sensor no listener is registered for it.
      mSensorManager.registerListener(this, mSensorAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }
    if (mSensorMagnetometer != null) {
      mSensorManager.registerListener(this, mSensorMagnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }
  }

  @Override public void onStop() {
    super.onStop();
    // Be sure to unregister the sensor when the fragment stops.
    mSensorManager.unregisterListener(this);
  }

  @Override public void onSensorChanged(SensorEvent event) {
    int sensorType = event.sensor.getType();
    if (sensorType == Sensor.TYPE_ACCELEROMETER) {
      // Values are copied because the framework may reuse the event and its array after this call
      // returns.
      mAccelerometerData = event.values.clone();
    } else if (sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
      mMagnetometerData = event.values.clone();
    } else {
      // Other sensor types leave the state untouched.
      return;
    }
    float[] rotationMatrix = new float[9];
    // Returns false when the readings can't give a rotation, such as before the magnetometer has
    // reported; the orientation array then stays zero and pitch reads as flat.
    boolean rotationOK = SensorManager.getRotationMatrix(rotationMatrix, null,
        mAccelerometerData, mMagnetometerData);
    float[] orientationValues = new float[3];
    if (rotationOK) {
      SensorManager.getOrientation(rotationMatrix, orientationValues);
    }
    // Index 1 of getOrientation is pitch in radians, about 0 with the phone flat and moving
    // towards -π/2 as its top edge is raised.
    float pitch = orientationValues[1];
    // ignore small sensor noise around the flat position
    if (Math.abs(pitch) < VALUE_DRIFT) {
      pitch = 0;
    }
    // switch between a flat and a tilted camera depending on how the phone is held
    if (pitch >= -0.5 && currentState.equals(MapState._3D)) {
      if (latlngBuilder != null) {
        currentState = MapState._2D;
        Logger5.logDetail(LOG_TAG, "2D " + pitch);
        // Flat view centred on the rendered bounds at zoom 15, bearing 30, no tilt.
        CameraPosition cameraPosition = new CameraPosition.Builder()
            .target(latlngBuilder.build().getCenter())
            .zoom(15f)
            .bearing(30f)
            .tilt(0f)
            .build();
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
      }
    } else if (pitch <= -1.2 && currentState.equals(MapState._2D) && latlngBuilder != null
        && mGoogleMap != null) {
      currentState = MapState._3D;
      Logger5.logDetail(LOG_TAG, "3D " + pitch);
      // Tilted view over the same centre at zoom 17 with a 67.5 degree tilt.
      CameraPosition cameraPosition = new CameraPosition.Builder()
          .target(latlngBuilder.build().getCenter())
          .zoom(17f)
          .bearing(30f)
          .tilt(67.5f)
          .build();
      mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }
  }

  @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  /**
   * Sets each help text through the translator, passing the bundled string resource along with its
   * translation key.
   */
  public final void showAccuracyHelp() {
    tvTitle.setText(CommonUtility.getLocalizedString("your_location_is_not_accurate",
        getString(R.string.your_location_is_not_accurate), translator));
    tvMessage.setText(CommonUtility.getLocalizedString("what_you_can_do",
        getString(R.string.what_you_can_do), translator));
    tvSuggestion1.setText(CommonUtility.getLocalizedString("move_your_phone",
        getString(R.string.move_your_phone), translator));
    tvSuggestion2.setText(CommonUtility.getLocalizedString("move_open_google_maps",
        getString(R.string.move_open_google_maps), translator));
    tvSuggestion3.setText(CommonUtility.getLocalizedString("switchoff_gps_switchon_gps",
        getString(R.string.switchoff_gps_switchon_gps), translator));
    tvSuggestion4.setText(CommonUtility.getLocalizedString("toggle_airplane_mode",
        getString(R.string.toggle_airplane_mode), translator));
    tvSuggestion5.setText(CommonUtility.getLocalizedString("turn_off_power_saving",
        getString(R.string.turn_off_power_saving), translator));
  }

  public void setupTabs() {
    if (menuAccessRepository.hasAccess("COMPLETED")) {
      mTabLayout.addTab(mTabLayout.newTab()
              .setText(CommonUtility.getLocalizedString("ALL", getString(R.string.all), translator)),
          true);
      mTabLayout.addTab(mTabLayout.newTab()
              .setText(CommonUtility.getLocalizedString("current_tab",
                  getString(R.string.current_tab), translator)));
      mTabLayout.addTab(mTabLayout.newTab()
              .setText(CommonUtility.getLocalizedString("completed_tab",
                  getString(R.string.completed_tab), translator)));
    } else {
      mTabLayout.addTab(mTabLayout.newTab()
              .setText(CommonUtility.getLocalizedString("current_tab",
                  getString(R.string.current_tab), translator)));
    }

    // Added after the tabs, so selecting the first tab above does not trigger a render before the
    // map exists.
    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabReselected(TabLayout.Tab tab) {

      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override public void onTabSelected(TabLayout.Tab tab) {
        Logger5.logDebug(LOG_TAG, "onTabSelected:  " + mTabLayout.getSelectedTabPosition());
        if (menuAccessRepository.hasAccess("COMPLETED")) {
          if (mTabLayout.getSelectedTabPosition() == 0) {
            tabPosition = 0;
            renderMarkersOnMap(OrderFilter.ALL_ORDERS);
          } else if (mTabLayout.getSelectedTabPosition() == 1) {
            tabPosition = 1;
            renderMarkersOnMap(OrderFilter.CURRENT_ORDERS);
          } else if (mTabLayout.getSelectedTabPosition() == 2) {
            tabPosition = 2;
            renderMarkersOnMap(OrderFilter.COMPLETED_ORDERS);
          }
        } else {
          // Without the completed tab there is only one tab, so it maps to position 0 and current
          // orders.
          tabPosition = 0;
          renderMarkersOnMap(OrderFilter.CURRENT_ORDERS);
        }
      }
    });
  }

  /**
   * Zooms to fit every item of the tapped cluster with 70 pixels of padding; returning true
   * consumes the tap, so the map's default marker handling is skipped.
   */
  @Override public boolean onClusterClick(final Cluster<MarkerClusterItem> cluster) {

    Collection<MarkerClusterItem> items = cluster.getItems();
    LatLngBounds.Builder builder = LatLngBounds.builder();
    for (ClusterItem item : items) {
      builder.include(item.getPosition());
    }
    final LatLngBounds bounds = builder.build();
    try {
      mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 70));
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return true;
  }

  /**
   * Remembers the tapped item for the info window adapter; returning false lets the map run its
   * default behaviour, which opens the info window.
   */
  @Override public boolean onClusterItemClick(MarkerClusterItem item) {
    markerClusterItem = item;
    return false;
  }

  /**
   * Shows the GPS-fix overlay with the gps_fix drawable loaded through Glide while the
   * is_gps_fixed preference is false, and hides it once true; it does nothing while the
   * preferences or overlay are null, and errors are logged.
   */
  public void updateGpsFixView() {
    try {
      if (sharedPreferences != null && flGPSFix != null) {
        if (sharedPreferences.getBoolean("is_gps_fixed")) {
          Logger5.logDetail("TAG_GPS_FIX", "Setting visibility to GONE");
          /*hide gps fix*/
          flGPSFix.setVisibility(View.GONE);
        } else {
          Logger5.logDetail("TAG_GPS_FIX", "Setting visibility to VISIBLE");
          /*show gps fix*/
          flGPSFix.setVisibility(View.VISIBLE);

          DrawableImageViewTarget givLocationGifTarget = new DrawableImageViewTarget(givLocationGif);

          if (getActivity() != null) {
            com.bumptech.glide.Glide.with(getActivity())
                .load(R.drawable.gps_fix)
                .into(givLocationGifTarget);
          }
        }
      }
    } catch (Exception e) {
      Logger5.logException(e);
    }
  }

  /**
   * Opens the tapped location through CommonUtility.openGeoLocation with its coordinates and
   * address; items without shipment data are ignored.
   */
  @Override public void onClusterItemInfoWindowClick(MarkerClusterItem item) {
    ShipmentLocationBean markerData = item.getShipmentLocation();
    if (markerData == null) {
      return;
    }

    CommonUtility.openGeoLocation(getActivity(), markerData.getLatitude(), markerData.getLongitude(),
        markerData.getAddress());
  }

  /**
   * Installs the window builder on the cluster manager's marker collection, which the map reaches
   * through the marker manager set as its adapter in onMapReady.
   */
  public final void setInfoWindowAdapter() {

    clusterManager.getMarkerCollection().setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
      // Builds the whole window from layout_map_window using the stored markerClusterItem rather
      // than the marker passed in; returning null here and from getInfoContents makes the map show
      // its default window.
      @Override public View getInfoWindow(Marker gb) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        String eta;
        View myContentsView = View.inflate(getContext(), R.layout.layout_map_window, null);
        final TextView tvETA = (TextView) myContentsView.findViewById(R.id.tvETA);
        TextView tvAdress = (TextView) myContentsView.findViewById(R.id.tv_address);
        TextView tvClientName = (TextView) myContentsView.findViewById(R.id.tv_client_name);
        TextView tvDevliveryOrderName =
            (TextView) myContentsView.findViewById(R.id.tv_delivery_order);
        ImageView markerImageView =
            (ImageView) myContentsView.findViewById(R.id.iv_location);
        final ShipmentLocationBean markerData = markerClusterItem.getShipmentLocation();
        if (markerData == null) {
          return null;
        }

        if (tvClientName != null) {
          tvClientName.setText(markerData.getClientName());
        }
        if (tvAdress != null) {
          tvAdress.setText(markerData.getAddress());
        }
        if (tvDevliveryOrderName != null) {
          tvDevliveryOrderName.setText(markerData.getDeliveryOrder());
        }
        if (markerInfoWindowShowing != null) {
          Logger5.logInfo(LOG_TAG,
              "getInfoWindow: check for marker: " + markerInfoWindowShowing.equals(gb));
        }
        // A stored ETA is used only for the marker that got the previous window; a different
        // marker, or the first window for one, shows the loading text.
        if (markerETA != null && !markerETA.isEmpty()
            && markerInfoWindowShowing != null && markerInfoWindowShowing.equals(gb)) {

          eta = markerETA;
        } else {
          eta = mLoadingString;
        }
        // Recorded after the comparison so the next call for this marker can pick up its ETA.
        markerInfoWindowShowing = gb;
        if ("INTRANSIT".equalsIgnoreCase(markerData.getLocationStatusCd())) {
          Logger5.logInfo(LOG_TAG, "getInfoWindow in calculateRealTimeETA");
          if (tvETA != null) {
            tvETA.setText(eta);
          }
          // While the window still shows the loading text, the presenter is asked to update this
          // shipment's location for the marker.
          if (mLoadingString.equalsIgnoreCase(eta)) {
            mapPresenter.updateShipmentLocation(gb, markerData);
          }

          if (markerImageView != null && getContext() != null) {
            markerImageView.setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_location_icon));
          }
        } else {
          // Entries that are not in transit show no ETA and use the done icon.
          if (tvETA != null) {
            tvETA.setVisibility(View.GONE);
          }
          if (markerImageView != null && getContext() != null) {
            markerImageView.setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_marker_done));
          }
        }

        return myContentsView;
      }

      // Consulted only when getInfoWindow returns null, since that method otherwise supplies the
      // full window.
      @Override public View getInfoContents(Marker gb) {
        return null;
      }
    });
  }
}
