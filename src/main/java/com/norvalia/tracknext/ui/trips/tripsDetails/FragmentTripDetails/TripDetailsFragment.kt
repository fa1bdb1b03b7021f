/*
 * Shows the shipments of one trip in a list and decides whether the user may start the trip or
 * plan its route. onCreate reads the arguments bundle that newInstance stores. onViewCreated uses
 * client properties, a stored started flag and the trip status to set up the Start and Plan Trip
 * buttons, then calls the presenter's onSeek; the shipments come back through showOrders. Plan
 * Trip asks for confirmation and calls the presenter's onStart, and removeOrder attaches a
 * Firebase listener whose updates drive the progress ring and reload the list when planning ends.
 * Start runs location, network and presence checks, plus a planning check, before it calls
 * onRangeUpdated.
 */
package com.norvalia.tracknext.ui.trips.tripsDetails.FragmentTripDetails

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.ui.custom.RippleBackground
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.tripCustomForm.TripFormActivity
import com.norvalia.tracknext.ui.trips.tripsDetails.TripDetailsAdapter

import javax.inject.Inject

import unnamed.AlertDialogs
import unnamed.AnalyticsUtility
import unnamed.BaseFragment
import unnamed.ComponentManager
import unnamed.TripDetailsInjector
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import unnamed.DialogActionListener
import unnamed.OdometerCompletedListener
import com.google.gson.GsonBuilder
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import unnamed.LabelsRepository
import unnamed.Logger3
import unnamed.NorvaLiaConstants
import unnamed.MenuAccessRepository
import unnamed.NewTripListener
import unnamed.OdometerFragment
import unnamed.OrderListView
import unnamed.PreferencesManager
import unnamed.TripDetailsPresenterContract
import unnamed.ShipmentListResponse
import unnamed.SnackbarHelper
import unnamed.UserRepository
import com.google.firebase.database.ValueEventListener

/**
 * Implements OrderListView so the presenter can push shipments, messages and navigation back into
 * it. It is its own click listener for the Start button only; Plan Trip gets a lambda in
 * onViewCreated.
 */
class TripDetailsFragment : BaseFragment(), OrderListView,View.OnClickListener {
    /**
     * ButterKnife fills the bound views in onCreateView, and unbind in onDestroyView releases
     * them, so they are only usable between those two calls.
     */
    @BindView(R.id.rvTripDetails)
    lateinit var rvTripDetails: RecyclerView
    @BindView(R.id.loadingLayout)
    lateinit var loadingLayout: FrameLayout
    /**
     * Injected in onAttach, before onCreate calls menuAccessRepository.
     */
    @Inject
    lateinit var labelsRepository: LabelsRepository
    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository
    @Inject
    lateinit var application: TrackNextApplication
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var mPreferencesManager: PreferencesManager
    @Inject
    lateinit var analyticsUtility: AnalyticsUtility
    @Inject
    lateinit var mTripDetailsFragmentPresenter: TripDetailsPresenterContract
    @BindView(R.id.btnStartTrip)
    lateinit var btnStartTrip: Button

    @BindView(R.id.btnPlanTrip)
    lateinit var btnPlanTrip: Button

    /**
     * Trip whose shipments are loaded with onSeek and passed to onStart and onRangeUpdated; it is
     * 0 when the bundle has no tripId.
     */
    private var tripId: Long = 0
    private var dataBundle: Bundle? = null
    /**
     * Set in onViewCreated to whether the scheduled start is now or later; onClick then shows the
     * early-start warning instead of the normal confirmation when tripStartBeforeWarning is Y.
     */
    private var errorMessagePopup = false
    /**
     * First shipment from the latest non-empty showOrders call; its shipmentId is what onClick
     * sends to onRangeUpdated, and Start only shows a no-trip message while this is null.
     */
    private var tripDetailModel: ShipmentListResponse.Shipment? = null
    private var tripDetailAdapter: TripDetailsAdapter? = null
    /**
     * Scheduled start in epoch milliseconds, compared with System.currentTimeMillis in
     * onViewCreated.
     */
    private var tripStartTime: Long = 0
    private var unbinder: Unbinder? = null
    /**
     * Number of unassigned shipments in the last list; when above zero after a completed plan, the
     * start dialog tells the user how many.
     */
    private var unAssignCount = 0
    /**
     * Status from the bundle; only NOTSTARTED lets Start be clicked or shows Plan Trip.
     */
    private var tripStatus: String? = null
    /**
     * Client-property defaults: when no property is stored, the start restriction and the warning
     * are off and the window is 0.
     */
    private var restrictTripStartBeforeTime: String? = "N"
    private var tripStartTimeWindowValue: String? = "0"
    private var tripStartTimeWindowUnit: String? = ""
    private var tripStartBeforeWarning: String? = "N"

    @BindView(R.id.rippleBgPlanning)
    lateinit var rippleBgPlanning: RippleBackground

    @BindView(R.id.rlTripPlannedProgress)
    lateinit var rlTripPlannedProgress: RelativeLayout

    @BindView(R.id.clpPlanningProgress)
    lateinit var clpPlanningProgress: ProgressBar

    @BindView(R.id.tvProgress)
    lateinit var tvProgress: TextView

    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    /**
     * Row holding Start, shown or hidden as a whole in onViewCreated.
     */
    @BindView(R.id.rlBtnStartTrip)
    lateinit var rl_btnStartTrip: LinearLayout


    /**
     * Current Firebase location and listener for planning progress, kept so the listener can be
     * detached when a new node is followed or the view is destroyed.
     */
    private var mFirebaseDatabaseReference: DatabaseReference? = null
    private var valueEventListener: ValueEventListener? = null
    /**
     * Both 0 and -1 mean no route plan exists, as checked in showPlanTripConfirmation and onClick.
     */
    private var routePlanningId: Long = 0
    private var routePlanningStatus: String? = null
    /**
     * Injection happens here so the repositories exist before onCreate, which already calls
     * menuAccessRepository.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (ComponentManager(this).generatedComponent() as TripDetailsInjector).inject(this)
    }

    @BindView(R.id.parentTripDetails)
    lateinit var parent_trip_details: RelativeLayout

    /**
     * Presenter callback with the trip's shipments. The loading overlay is hidden first, so a null
     * or empty result still ends loading but leaves the earlier model and count in place.
     */
    override fun showOrders(shipments: List<ShipmentListResponse.Shipment>?) {
        hideLoading()
        if (shipments == null || shipments.isEmpty())
            return
        tripDetailModel = shipments[0]
        if (tripDetailAdapter == null) {
            // The adapter is created once and reused; later lists go through updateDataSet.
            // Without an arguments bundle the method returns here, with no adapter and no recount.
            tripDetailAdapter = TripDetailsAdapter(
                requireActivity(),
                shipments.toMutableList(),
                dataBundle ?: return,
                this.labelsRepository,
                this.clientPropertyRepository,
                this.menuAccessRepository
            )
            rvTripDetails.adapter = tripDetailAdapter
        } else {
            tripDetailAdapter!!.updateDataSet(shipments)
        }
        // Recounted on every list so the start dialog sees the current number; for example, three
        // shipments with one unassigned give 1.
        unAssignCount = 0
        for (shipment in shipments) {
            if (shipment.isUnassigned)
                unAssignCount++
        }
    }

    /**
     * Reads the keys that newInstance's bundle carries; getLong gives 0 for a missing key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            dataBundle = arguments
            if (dataBundle != null) {
                tripStatus = dataBundle!!.getString("tripStatus")
                tripId = dataBundle!!.getLong("tripId")
                tripStartTime =
                    dataBundle!!.getLong("TRIP_START_TIME_WITH_MILLSEC")

                // Planning state is only taken when the user may plan trips, so without PLAN_TRIP
                // access routePlanningId stays 0 unless a later planning update sets it.
                if (menuAccessRepository.hasAccess("PLAN_TRIP")) {
                    if (dataBundle!!.containsKey("routePlanningStatus"))
                        routePlanningStatus = dataBundle!!.getString("routePlanningStatus")
                    if (dataBundle!!.containsKey("routePlanningId"))
                        routePlanningId = dataBundle!!.getLong("routePlanningId")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.trip_details_fragment, container, false)
        // Binding must happen here, before onViewCreated touches every bound view.
        unbinder = ButterKnife.bind(this, view)
        val fragmentName = _tag
        Logger3.info(fragmentName, "Open_$fragmentName")
        return view
    }

    /**
     * Vertical and not reversed; onViewCreated sets it before onSeek so the recycler has a manager
     * before showOrders attaches the adapter.
     */
    fun setupLayoutManager() {
        val layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        rvTripDetails.layoutManager = layoutManager
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger3.debug(TAG, "onDestroyView")
        // Detaching the listener first stops Firebase updates from writing to views that unbind is
        // about to release.
        if (mFirebaseDatabaseReference != null && valueEventListener != null)
            mFirebaseDatabaseReference!!.removeEventListener(valueEventListener!!)
        if (unbinder != null) unbinder!!.unbind()
    }

    /* Follows the route planning progress of the given planning node */
    fun listenForPlanningStatus(nodeId: String) {
        // Shows the progress panel, then follows planning updates for nodeId. An empty nodeId
        // keeps the current routePlanningId; any other value must parse as a Long, or toLong
        // throws before the listener is set.
        rlTripPlannedProgress.visibility = View.VISIBLE
        if (!nodeId.equals("", true)) {
            routePlanningId = nodeId.toLong()
        }
        // Only one listener stays attached: the previous one is removed before a new one is built.
        if (mFirebaseDatabaseReference != null && valueEventListener != null)
            mFirebaseDatabaseReference!!.removeEventListener(valueEventListener!!)
        valueEventListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Each update is the snapshot value's string form parsed as JSON. Null or empty
                // values are ignored, and a parse or field error is only logged by the catch
                // below.
                if (dataSnapshot.value != null && !TextUtils.isEmpty(dataSnapshot.value.toString())) {
                    val gson = GsonBuilder().create()
                    try {
                        val wrapper = gson.fromJson<JsonObject>(
                            dataSnapshot.value.toString(),
                            JsonObject::class.java
                        )
                        Logger3.debug(TAG, wrapper.toString())
                        // Checked in order: a type of Initializing server, then status COMPLETED,
                        // then status CANCELLED, INSTANCE_TERMINATED or FAILED; anything else
                        // counts as progress.
                        if (wrapper.has("type") && wrapper["type"].asString.equals("Initializing server", true)
                        ) {
                            // Server start-up resets the ring to 0% and leaves Plan Trip enabled.
                            btnPlanTrip.isEnabled = true
                            clpPlanningProgress.progress = 0
                            tvProgress.text = "0%"
                        } else if (wrapper.has("status") && wrapper["status"].asString.equals("COMPLETED", true)
                        ) {
                            // On completion the panel is hidden and the list is reloaded through
                            // onSeek. Start is enabled only for a NOTSTARTED trip that preferences
                            // do not mark as started.
                            routePlanningStatus = "COMPLETED"
                            btnPlanTrip.isEnabled = true
                            clpPlanningProgress.progress = 100
                            tvProgress.text = "100%"
                            rippleBgPlanning.setVisibility(View.GONE)
                            rlTripPlannedProgress.visibility = View.GONE
                            var isTripStarted =
                                mPreferencesManager.getBoolean("IS_TRIP_STARTED")
                            val enableStartButton =
                                tripStatus.equals("NOTSTARTED", true)
                                        && !isTripStarted
                            btnStartTrip.isEnabled = enableStartButton
                            showLoading()
                            mTripDetailsFragmentPresenter.onSeek(tripId)
                        } else if (wrapper.has(
                                "status"
                            ) && wrapper.get("status").asString.equals("CANCELLED", true)
                            || wrapper.has(
                                "status"
                            ) && wrapper.get("status").asString.equals("INSTANCE_TERMINATED", true)
                            || wrapper.has("status") && wrapper.get("status").asString.equals("FAILED", true)
                        ) {
                            // All three end states are stored as FAILED, so onClick treats them as
                            // unplanned; the list is still reloaded.
                            routePlanningStatus = "FAILED"
                            clpPlanningProgress.progress = 0
                            tvProgress.text = "0%"
                            rippleBgPlanning.setVisibility(View.GONE)
                            Toast.makeText(
                                context,
                                CommonUtility.getLocalizedString("Planned_Failed",
                                    getString(R.string.Planned_Failed),labelsRepository), Toast.LENGTH_SHORT
                            ).show()
                            showLoading()
                            mTripDetailsFragmentPresenter.onSeek(tripId)
                        } else {
                            // Progress is an integer percent: currentCount 3 of totalCount 8 gives
                            // 300 / 8 = 37, shown as "37 %". Start stays disabled while planning
                            // runs, and a missing count field throws and is caught below.
                            routePlanningStatus = "INPROGRSS"
                            val per =
                                (wrapper["currentCount"].asInt * 100 / wrapper["totalCount"].asInt)
                            clpPlanningProgress.progress = per
                            btnPlanTrip.isEnabled = true
                            tvProgress.text = "$per %"
                            rippleBgPlanning.setVisibility(View.VISIBLE)
                            rippleBgPlanning.startRippleAnimation()
                            btnStartTrip.isEnabled = false
                        }
                    } catch (e: Exception) {
                        Logger3.debug(TAG, e.message)
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                // Shows Firebase's own error text when the read is refused or cancelled.
                Toast.makeText(context, databaseError.message, Toast.LENGTH_LONG).show()
            }
        }
        // Listens at sockets/planning/<USER_ID>/value/<nodeId>/value; string concatenation turns a
        // null USER_ID into the text "null".
        mFirebaseDatabaseReference = FirebaseDatabase
            .getInstance().getReference()
            .child("sockets")
            .child("planning")
            .child("" + mPreferencesManager.getString("USER_ID"))
            .child("value")
            .child(nodeId)
            .child("value")
        // A Firebase value listener fires once with the current data and again on every change
        // until it is removed.
        mFirebaseDatabaseReference?.addValueEventListener(valueEventListener!!)
    }

    /* Plan routes */
    fun showPlanTripConfirmation(tripID: Long, RPId: Long) {
        // A stored plan id other than 0 or -1 picks the message for an already planned trip; for
        // example, RPId 0 shows the plain confirmation.
        var message = if (RPId != -1L && RPId != 0L) {
            CommonUtility.getLocalizedString("already_plan_trip_confirmation_message",
                getString(R.string.already_plan_trip_confirmation_message),labelsRepository)
        } else {
            CommonUtility.getLocalizedString("Plan_Trip_Confirmation",getString(R.string.plan_trip_confirmation) ,labelsRepository)
        }
        AlertDialogs.showSingleOptionDialog(
            context,
            CommonUtility.getLocalizedString("Plan_Trip",getString(R.string.plan_trip),labelsRepository),
            message,
            -1,
            CommonUtility.getLocalizedString("Cancel",getString(R.string.Cancel),labelsRepository),
            CommonUtility.getLocalizedString("OK",getString(R.string.OK),labelsRepository),
            object : DialogActionListener {
                // OK only asks the presenter to start planning; this method does not attach the
                // progress listener itself.
                override fun onPositive() {
                    analyticsUtility.trackEvent("Plan_Trip_Clicked")
                    mTripDetailsFragmentPresenter.onStart(tripID)
                }

                override fun onNegative() {
                    analyticsUtility.trackEvent("Plan_Trip_Cancelled")
                }
            })

    }

    /**
     * Snackbar anchored on the root layout at the bottom; the duration is passed straight to
     * SnackbarHelper.
     */
    override fun showMessage(message: String?, type: SnackbarHelper.MessageType?, duration: Int) {
        SnackbarHelper.make(
            context,
            parent_trip_details, message, type,
            SnackbarHelper.MessagePosition.BOTTOM, duration
        ).show()

    }

    /**
     * Hides loading, then leaves the screen: it opens the dashboard in a fresh task with the old
     * task cleared, then calls finishActivityLeft on the current activity.
     */
    override fun hideProgress() {
        hideLoading()
        val intent = Intent(context, DashboardActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        CommonUtility.startActivitySafely(activity, intent)
        CommonUtility.finishActivityLeft(activity)

    }

    /**
     * Shows an OdometerFragment in STARTED mode through the child fragment manager. The listener
     * is set before show, so it is in place before the fragment can report completion.
     */
    override fun addOrderItem(
        listener: OdometerCompletedListener?,
        tag: String?,
        tripDetailsId: Long,
        tripId: Long,
        startLessEnd: Boolean
    ) {
        val fragmentManager = childFragmentManager
        val odometerFragment = OdometerFragment.newInstance(
            "STARTED",
            tripDetailsId,
            tripId,
            startLessEnd
        )
        odometerFragment.completedListener = listener
        odometerFragment.show(fragmentManager, tag)
    }

    /**
     * Opens TripFormActivity for one shipment; startLessEnd travels as the discardUnassignedOrders
     * extra, and request code 9999 is passed along with the host activity.
     */
    override fun updateOrderStatus(orderID: Long, startLessEnd: Boolean) {
        val tripApiIntent = Intent(context, TripFormActivity::class.java)
        tripApiIntent.putExtra("shipmentDetailsId", orderID)
        tripApiIntent.putExtra(
            "discardUnassignedOrders",
            startLessEnd
        )
        CommonUtility.startActivityForResultSafely(
            activity,
            tripApiIntent,
            9999
        )
    }

    /**
     * The id given here is used as the planning node: its string form becomes the Firebase child
     * key and, when numeric, routePlanningId.
     */
    override fun removeOrder(orderID: Long) {
        listenForPlanningStatus(orderID.toString())
    }

    /**
     * Sets up both buttons from client properties, the stored started flag and the trip status,
     * then starts loading shipments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A property that exists with a null value sets its field to null, which the checks below
        // treat as off.
        if (clientPropertyRepository.getClientProperty(NorvaLiaConstants.RESTRICT_TRIP_START_BEFORETIME) != null)
            restrictTripStartBeforeTime =
                (clientPropertyRepository.getClientProperty(NorvaLiaConstants.RESTRICT_TRIP_START_BEFORETIME) ?: return).propertyValue
        if (clientPropertyRepository.getClientProperty(NorvaLiaConstants.TRIP_START_TIME_WINDOW_VALUE) != null)
            tripStartTimeWindowValue =
                (clientPropertyRepository.getClientProperty(NorvaLiaConstants.TRIP_START_TIME_WINDOW_VALUE) ?: return).propertyValue
        if (clientPropertyRepository.getClientProperty(NorvaLiaConstants.TRIP_START_TIME_WINDOW_UNIT) != null)
            tripStartTimeWindowUnit =
                (clientPropertyRepository.getClientProperty(NorvaLiaConstants.TRIP_START_TIME_WINDOW_UNIT) ?: return).propertyValue
        if (clientPropertyRepository.getClientProperty(NorvaLiaConstants.TRIP_START_BEFORETIME_WARNING) != null)
            tripStartBeforeWarning =
                (clientPropertyRepository.getClientProperty(NorvaLiaConstants.TRIP_START_BEFORETIME_WARNING) ?: return).propertyValue

        // Minutes until the scheduled start, truncated toward zero: a start 90 minutes away gives
        // 5,400,000 ms and 90; a start 30 seconds past gives -30 s and 0.
        val minsDiff = tripStartTime - System.currentTimeMillis()
        val minutesTillTripStart = minsDiff / 1000 / 60
        // Window in minutes, computed only when the restriction is Y: value 2 with unit Hours
        // gives 120, 1 with Days gives 1440, and any other unit is taken as minutes. A non-numeric
        // value makes toInt throw.
        var allowedStartBeforeTimeInMin = 0
        if (restrictTripStartBeforeTime != null && restrictTripStartBeforeTime.equals("Y", true) && tripStartTimeWindowValue != null && tripStartTimeWindowUnit != null
        ) {
            allowedStartBeforeTimeInMin = if (tripStartTimeWindowUnit.equals("Days", true)
            ) (tripStartTimeWindowValue?.toInt() ?: return) * 24 * 60 else if (tripStartTimeWindowUnit.equals("Hours", true)
            ) (tripStartTimeWindowValue?.toInt() ?: return) * 60 else tripStartTimeWindowValue?.toInt() ?: return
        }
        // True when the start is now or later, including just under a minute past because of the
        // truncation above.
        errorMessagePopup = minutesTillTripStart >= 0

        var isTripStarted = mPreferencesManager.getBoolean("IS_TRIP_STARTED")

        btnStartTrip.text =
            CommonUtility.getLocalizedString("Start",getString(R.string.Start),labelsRepository)

        // With the restriction on, Start is hidden when the trip begins later than the window
        // allows, for example 90 minutes away with a 60-minute window, when the trip is not
        // NOTSTARTED, or when a trip is already marked started.
        if (restrictTripStartBeforeTime != null && restrictTripStartBeforeTime.equals("Y", true)
        ) {
            if (minutesTillTripStart > 0 && minutesTillTripStart > allowedStartBeforeTimeInMin
                || !tripStatus.equals("NOTSTARTED", true) || isTripStarted == true
            ) {
                rl_btnStartTrip.visibility = View.GONE
                btnStartTrip.isEnabled = false
                btnStartTrip.setOnClickListener(null)
            } else {
                rl_btnStartTrip.visibility = View.VISIBLE
                btnStartTrip.setOnClickListener(this)
            }
        } else {
            // Without the restriction, only the status and the started flag decide.
            if (tripStatus.equals("NOTSTARTED", true) && isTripStarted == false
            ) {
                rl_btnStartTrip.visibility = View.VISIBLE
                btnStartTrip.setOnClickListener(this)
            } else {
                rl_btnStartTrip.visibility = View.GONE
                btnStartTrip.isEnabled = false
                btnStartTrip.setOnClickListener(null)
            }
        }
        // For users who may plan a NOTSTARTED trip, this block overrides the one above: the Start
        // row is always visible, and a Start that is not allowed is disabled rather than hidden.
        if (menuAccessRepository.hasAccess("PLAN_TRIP") && tripStatus.equals("NOTSTARTED", true)) {
            btnPlanTrip.visibility = View.VISIBLE
            if (restrictTripStartBeforeTime != null && restrictTripStartBeforeTime.equals("Y", true)
            ) {
                if (minutesTillTripStart > 0 && minutesTillTripStart > allowedStartBeforeTimeInMin || !tripStatus.equals("NOTSTARTED", true) || isTripStarted==true) {

                    rl_btnStartTrip.visibility = View.VISIBLE
                    btnStartTrip.isEnabled = false
                    btnStartTrip.setOnClickListener(null)
                } else {
                    rl_btnStartTrip.visibility = View.VISIBLE
                    btnStartTrip.setOnClickListener(this)
                }
            } else {
                if (tripStatus.equals("NOTSTARTED", true) && isTripStarted==false) {
                    rl_btnStartTrip.visibility=View.VISIBLE
                    btnStartTrip.setOnClickListener(this)
                } else {
                    rl_btnStartTrip.visibility = View.VISIBLE
                    btnStartTrip.isEnabled = false
                    btnStartTrip.setOnClickListener(null)
                }
            }
            btnPlanTrip.isEnabled = true
        } else {
            btnPlanTrip.visibility = View.GONE
        }
        // The layout manager is set before loading; the result of onSeek arrives in showOrders,
        // which hides the overlay.
        setupLayoutManager()
        showLoading()
        mTripDetailsFragmentPresenter.onSeek(tripId)

        // Reads routePlanningId at click time, so an id set later by listenForPlanningStatus
        // changes the confirmation message.
        btnPlanTrip.setOnClickListener{view->
            showPlanTripConfirmation(tripId, routePlanningId)
        }

    }

    /**
     * Handles Start only. The checks run in order, and the first one that fails shows its dialog
     * or message and stops.
     */
    override fun onClick(view: View) {
        val locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location is only required for users with TRIP_START access; they need GPS on and
        // location permission.
        if (menuAccessRepository.hasAccess("TRIP_START") &&
            (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !CommonUtility.hasLocationPermission(
                requireActivity()
            ))
        ) {
            CommonUtility.createLocationServicesDialog(requireActivity(), labelsRepository, false)
            return
        } else {

            if (CommonUtility.isConnectedToNetwork(requireActivity())) {
                if (tripDetailModel != null) {
                    // The user must be marked present in preferences before any start dialog
                    // appears.
                    if (mPreferencesManager.getBoolean("IS_PRESENT") == true) {
                        // The early-start warning replaces the normal confirmation when it is
                        // enabled and errorMessagePopup is set.
                        if (tripStartBeforeWarning != null && tripStartBeforeWarning.equals("Y", true) && errorMessagePopup
                        ) {
                            AlertDialogs.showTripStartWarningDialog(
                                requireActivity(),
                                labelsRepository,
                                object : DialogActionListener {
                                    override fun onPositive() {
                                        analyticsUtility.trackEvent("Trip_Started")
                                        // Every confirm path ends in onRangeUpdated with the first
                                        // shipment's id and the trip id; only the unassigned-order
                                        // dialog can pass its own choice as the third argument.
                                        mTripDetailsFragmentPresenter.onRangeUpdated(
                                            tripDetailModel!!.shipmentId.toLong(), tripId, false
                                        )
                                    }

                                    override fun onNegative() {
                                        analyticsUtility.trackEvent("Trip_Cancelled")
                                    }
                                })
                        } else {
                            val cancelTitle =
                                CommonUtility.getLocalizedString("Cancel",getString(R.string.CANCEL),labelsRepository)
                            val titleOK =
                                CommonUtility.getLocalizedString("OK",getString(R.string.OK),labelsRepository)
                            val titleTripStart =
                                CommonUtility.getLocalizedString("start_trip",getString(R.string.start_trip),labelsRepository)
                            // The planned branch needs PLAN_TRIP access, a real plan id and a
                            // COMPLETED status, which comes only from onCreate's bundle or a
                            // completion update.
                            if (menuAccessRepository.hasAccess("PLAN_TRIP")
                                && routePlanningId != 0L && routePlanningId != -1L
                                && routePlanningStatus.equals("COMPLETED", true)
                            ) {
                                if (unAssignCount > 0)
                                    // The message is the beginning text, the count and the ending
                                    // text; for example, with 2 unassigned shipments it reads
                                    // "<not_plan_Trip_beginning> 2 <not_plan_Trip_ending>".
                                    AlertDialogs.showNewTripDialog(
                                        context,
                                        titleTripStart,
                                        CommonUtility.getLocalizedString("not_plan_Trip_beginning",getString(R.string.not_plan_Trip_beginning),labelsRepository) + " " +
                                                unAssignCount + " " +
                                                CommonUtility.getLocalizedString("not_plan_Trip_ending",getString(R.string.not_plan_Trip_ending),labelsRepository),
                                        titleOK,
                                        cancelTitle,
                                        labelsRepository,
                                        NewTripListener { autoClearUnassignedOrder, startLessEnd ->
                                            analyticsUtility.trackEvent("Trip_Started")
                                            // Forwards the dialog's autoClearUnassignedOrder
                                            // choice; startLessEnd is not passed on.
                                            mTripDetailsFragmentPresenter.onRangeUpdated(
                                                tripDetailModel!!.shipmentId.toLong(),
                                                tripId,
                                                autoClearUnassignedOrder
                                            )

                                        })
                                else
                                    AlertDialogs.showSingleOptionDialog(
                                        context,
                                        titleTripStart,
                                        CommonUtility.getLocalizedString("do_you_want_to_start_trip",getString(R.string.do_you_want_to_start_trip),labelsRepository),
                                        -1,
                                        cancelTitle,
                                        titleOK,

                                        object : DialogActionListener {
                                            override fun onPositive() {
                                                analyticsUtility.trackEvent("Trip_Started")
                                                mTripDetailsFragmentPresenter.onRangeUpdated(
                                                    tripDetailModel!!.shipmentId.toLong(),
                                                    tripId,
                                                    false
                                                )
                                            }

                                            override fun onNegative() {
                                                analyticsUtility.trackEvent("Trip_Cancelled")
                                            }
                                        })
                            } else {
                                // With no completed plan, or without PLAN_TRIP access, the plain
                                // start confirmation is used.
                                AlertDialogs.showSingleOptionDialog(
                                    context,
                                    titleTripStart,
                                    CommonUtility.getLocalizedString("do_you_want_to_start_trip",getString(R.string.do_you_want_to_start_trip),labelsRepository),
                                    -1,
                                   cancelTitle,
                                  titleOK,
                                    object : DialogActionListener {
                                        override fun onPositive() {
                                            analyticsUtility.trackEvent("Trip_Started")
                                            mTripDetailsFragmentPresenter.onRangeUpdated(
                                                tripDetailModel!!.shipmentId.toLong(), tripId, false
                                            )
                                        }

                                        override fun onNegative() {
                                            analyticsUtility.trackEvent("Trip_Cancelled")
                                        }
                                    })
                            }
                        }
                    } else {
                        showMessage(CommonUtility.getLocalizedString("mark_yourself_present",resources.getString(R.string.please_mark_yourself_present),labelsRepository), SnackbarHelper.MessageType.ERROR, 0)
                    }
                } else {
                    showMessage(CommonUtility.getLocalizedString("no_trip_found",getString(R.string.no_trip_found),labelsRepository), SnackbarHelper.MessageType.INFO, -1)
                }
            } else {
                showMessage(CommonUtility.getLocalizedString("network_error",resources.getString(R.string.network_error),labelsRepository), SnackbarHelper.MessageType.ERROR, 0)
            }
        }
    }

    /**
     * Overlay shown before each onSeek and hidden by showOrders or hideProgress.
     */
    private fun showLoading() {
        loadingLayout.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        loadingLayout.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * newInstance stores the bundle as arguments; onCreate reads tripStatus, tripId and
     * TRIP_START_TIME_WITH_MILLSEC from it, and routePlanningStatus and routePlanningId when
     * present.
     */
    companion object Factory {
        /**
         * TAG labels debug logs; _tag, the class's simple name, names the open event logged in
         * onCreateView.
         */
        private const val TAG = "Trip Details"
        private val _tag = TripDetailsFragment::class.java.simpleName
        fun newInstance(bundle: Bundle?): TripDetailsFragment {
            val tripDetailsFragment = TripDetailsFragment()
            tripDetailsFragment.arguments = bundle
            return tripDetailsFragment
        }
    }
}
