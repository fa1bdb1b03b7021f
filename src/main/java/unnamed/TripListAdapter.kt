/*
 * Shows a list of trips in a RecyclerView: position 0 is a header with a horizontal date strip,
 * and every later position is a trip card bound from the list entry at that same index. Binding a
 * card formats times, duration and distance, applies client properties that decide whether the
 * start button may be enabled yet, and wires the details and start buttons to
 * TripCommunicationCallback. With PLAN_TRIP access and route planning in progress, the card gets a
 * Firebase Realtime Database listener, TripStatusListener, which redraws its progress and buttons
 * on each update. Adapter fields set by the header holder and by each bind are shared with the
 * arrow buttons, scrollCalendarTo and that listener.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.custom.RippleBackground

/**
 * The adapter holds its constructor dependencies for its whole lifetime, and copies
 * preferenceManager and scrollButtonListener into private fields below. mLocations may be null at
 * construction, but getItemCount dereferences it with !!, so a null list throws as soon as the
 * RecyclerView asks for the count. The details button label, the distance unit and the
 * started-trip flag are read once during construction. Later changes to those labels or
 * preferences therefore reach the list only through a new adapter.
 */
class TripListAdapter(
    private val mLocations: List<TripDashboardModel>?,
    private val mContext: Context,
    private val labelsRepository: LabelsRepository,
    private val metricConversionRepository: MetricConversionRepository,
    private val mCommunicationCallback: TripCommunicationCallback?,
    preferenceManager: PreferencesManager,
    scrollButtonListener: IntCallback,
    private val menuAccessRepository: MenuAccessRepository,
    private val clientPropertyRepository: ClientPropertyRepository
) : RecyclerView.Adapter<TripListAdapter.TripBaseViewHolder>() {

    /**
     * Common base so that onCreateViewHolder can return either row kind through one adapter type;
     * it adds nothing to RecyclerView.ViewHolder.
     */
    open class TripBaseViewHolder(
        v: View
    ) : RecyclerView.ViewHolder(v)

    /**
     * Holder for position 0. Its init builds the date strip as soon as the holder is created, so
     * the strip's data comes from mLocations as it stands at that moment; later binds only show
     * the header and rewire the arrows, and never rebuild the calendar. Because the class is
     * inner, it writes the adapter's rvHorizontalCalendar and horizontalAdapter, so the adapter
     * points at the strip of the most recently created header holder.
     */
    inner class HeaderViewHolder(
        v: View,
        mLocations: List<TripDashboardModel>?,
        context: Context
    ) : TripBaseViewHolder(v) {
        /**
         * Root of the header; onBindViewHolder sets it visible on every bind.
         */
        val headerView: RelativeLayout = v.findViewById(R.id.headerView)
        /**
         * The arrows get their click handlers in onBindViewHolder; init also reads ivPrevious's
         * layout width and hands it to HorizontalCalendarAdapter.
         */
        val ivPrevious: ImageView = v.findViewById(R.id.ivPrevious)
        val ivNext: ImageView = v.findViewById(R.id.ivNext)

        init {
            // Stored on the adapter rather than on the holder, so that scrollCalendarTo and the
            // arrow handlers can reach it. Until a header holder exists the field is null, and
            // their !! accesses throw.
            rvHorizontalCalendar = v.findViewById(R.id.rvHorizontalCalendar)
            // Horizontal and not reversed, so item 0 of the strip sits at the left edge, and
            // findFirstVisibleItemPosition and findLastVisibleItemPosition count from there.
            val horizontalLayoutManagaer =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            rvHorizontalCalendar?.layoutManager = horizontalLayoutManagaer

            // The dates come from the first list entry's tripCountModelList. A null or empty list
            // goes through toDateList(null) instead, so the strip is built in both cases; the two
            // branches differ only in that argument.
            horizontalAdapter = if (mLocations?.isNotEmpty() == true) {
                val dates = CalendarUtils.toDateList(mLocations[0].tripCountModelList)
                // layoutParams.width is the width declared in the inflated layout, not a measured
                // size, because nothing has been laid out yet while init runs.
                HorizontalCalendarAdapter(mContext, dates, ivPrevious.layoutParams.width)
            } else {
                val dates = CalendarUtils.toDateList(null)
                HorizontalCalendarAdapter(mContext, dates, ivPrevious.layoutParams.width)
            }
            rvHorizontalCalendar?.adapter = horizontalAdapter

            /**
             * Scrolls the calendar to a fixed position
             */
            val smoothScroller = HeaderSmoothScroller(context)
            // The target is an adapter position in the date strip. With the snap preference of
            // HeaderSmoothScroller, the scroll ends with that item's start edge on the strip's
            // start edge, not merely somewhere in view.
            smoothScroller.targetPosition = 12

            // The scroll is started from the holder's init, before RecyclerView has attached the
            // holder's view. A failure is caught so that creating the header still succeeds.
            try {
                (rvHorizontalCalendar?.layoutManager)?.startSmoothScroll(smoothScroller)
            } catch (exception: Exception) {
                // Only the message is logged; the strip then stays at its initial scroll position.
                Logger3.warn("smoothScroller", exception.message)
            }
        }

        /**
         * Returns SNAP_TO_START whichever way the scroll runs, so the target item always ends at
         * the left edge of the strip.
         */
        private inner class HeaderSmoothScroller(context: Context) : LinearSmoothScroller(context) {

            override fun getHorizontalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }
    }

    /**
     * Holder for every position after 0. All views are looked up once here. Both onBindViewHolder
     * and TripStatusListener write into them, so a listener from an earlier bind would keep
     * writing into whatever trip this holder shows next unless it is removed first.
     */
    inner class TripViewHolder(
        v: View
    ) : TripBaseViewHolder(v) {
        val tripCard: LinearLayout = v.findViewById(R.id.tripCard)
        val tvTripName: TextView = v.findViewById(R.id.tvTripName)
        val tvTripDistance: TextView = v.findViewById(R.id.tvTripDistance)
        val tvStartTime: TextView = v.findViewById(R.id.tvStartTime)
        val tvStartDate: TextView = v.findViewById(R.id.tvStartDate)
        val tvTripTime: TextView = v.findViewById(R.id.tvTripTime)
        val tvEndTime: TextView = v.findViewById(R.id.tvEndTime)
        val tvEndDate: TextView = v.findViewById(R.id.tvEndDate)
        /**
         * The handlers of these two buttons are replaced on every bind and again by each
         * TripStatusListener update that the listener handles; the start button's enabled state is
         * set together with its handler.
         */
        val btnStartTrip: Button = v.findViewById(R.id.btnStartTrip)
        val btnTripDetails: Button = v.findViewById(R.id.btnTripDetails)
        val tvVehicleNumber: TextView = v.findViewById(R.id.tvVehicleNumber)

        /**
         * The planning views are touched only on the PLAN_TRIP path. rlTripPlanning is toggled as
         * a whole, rlTripPlanned is shown for a finished plan, and rlTripPlannedProgress, with its
         * bar, percentage text and ripple, is shown while planning runs.
         */
        val tvTripPlanned: TextView = v.findViewById(R.id.tv_trip_planned)
        val tvPlanningTrip: TextView = v.findViewById(R.id.tv_planning_trip)
        val tvProgressCount: TextView = v.findViewById(R.id.tv_progress_count)
        val rlTripPlanning: RelativeLayout = v.findViewById(R.id.rl_trip_planning)
        val rlTripPlanned: RelativeLayout = v.findViewById(R.id.rl_trip_planned)
        val rlTripPlannedProgress: RelativeLayout = v.findViewById(R.id.rl_trip_planned_progress)
        val clpPlanningProgress: ProgressBar = v.findViewById(R.id.clp_planning_progress)
        val rippleBgPlanning: RippleBackground = v.findViewById(R.id.rippleBgPlanning)
        /**
         * Firebase location and listener attached during the last bind that saw INPROGRESS;
         * otherwise both are null. They are kept so that the next bind of this holder can call
         * removeEventListener before it shows another trip.
         */
        var planningReference: DatabaseReference? = null
        var planningListener: ValueEventListener? = null
    }

    /**
     * Set by HeaderViewHolder.init, not by the adapter, and null until the header holder has been
     * created.
     */
    private var horizontalAdapter: HorizontalCalendarAdapter? = null
    private var rvHorizontalCalendar: RecyclerView? = null

    /**
     * Client-property values cached on the adapter. They start at these defaults, and each trip
     * bind overwrites a value only when its property exists, so a value once read stays until a
     * later bind reads a new one. TripStatusListener reads this flag and tripStartBeforeWarning at
     * callback time, so it sees the latest values rather than those from its own bind.
     */
    private var restrictTripStartBeforeTime: String? = "N"
    /**
     * Parsed with toInt during bind whenever the restriction flag is "Y", so it must hold an
     * integer then, or toInt throws out of onBindViewHolder.
     */
    private var tripStartTimeWindowValue: String? = "0"
    /**
     * Compared case-insensitively with "Days" and "Hours"; any other value, including this empty
     * default, makes the window value count as minutes.
     */
    private var tripStartTimeWindowUnit: String? = ""
    /**
     * Not interpreted here; it is passed unchanged to onTripAction.
     */
    private var tripStartBeforeWarning: String? = "N"

    /**
     * Localized labels
     */
    private val lblStart = CommonUtility.toCamelCase(
        CommonUtility.getLabel("Start", mContext.getString(R.string.Start), labelsRepository)
    )
    /**
     * Chosen once at construction by PLAN_TRIP access, between the "More" and the "Details"
     * labels, and then camel-cased. Later binds check access again for their wiring, but this text
     * stays as it was first chosen.
     */
    private var lblTripDetails: String = if (menuAccessRepository.hasAccess("PLAN_TRIP")) {
        CommonUtility.toCamelCase(CommonUtility.getLabel("More", mContext.getString(R.string.More), labelsRepository))
    } else {
        CommonUtility.toCamelCase(CommonUtility.getLabel("Details", mContext.getString(R.string.details), labelsRepository))
    }

    /**
     * The first two labels fill the planning row's text views. lblPlanFailed is the toast text
     * shown when TripStatusListener sees a failed, cancelled or terminated plan.
     */
    private val lblTripPlanned =
        CommonUtility.getLabel("Trip_Planned", mContext.getString(R.string.Trip_Planned), labelsRepository) /*Trip Planned*/
    private val lblTripPlanning =
        CommonUtility.getLabel("Planning_Trip", mContext.getString(R.string.Planning_Trip), labelsRepository) /*Planning Trip*/
    private val lblPlanFailed =
        CommonUtility.getLabel("Planned_Failed", mContext.getString(R.string.Planned_Failed), labelsRepository) /*Plan Failed*/

    /**
     * Copies of constructor parameters. mPreferenceManager supplies USER_ID for the Firebase path,
     * and mScrollButtonListener receives the header arrow clicks.
     */
    private val mPreferenceManager: PreferencesManager = preferenceManager
    private val mScrollButtonListener: IntCallback = scrollButtonListener

    /**
     * Read once. While it is true, no card enables its start button, whatever the card's status or
     * time window.
     */
    private val isTripStarted: Boolean = preferenceManager.getBoolean("IS_TRIP_STARTED")

    /**
     * Unit text appended after each converted distance. It is looked up once, under the "Kms"
     * label key.
     */
    private val distanceUnit =
        CommonUtility.getLabel("Kms", mContext.resources.getString(R.string.Kms), labelsRepository)

    /**
     * Binds one row. Header rows only get their arrow handlers. Trip rows are rebuilt on every
     * bind: the stale Firebase listener is removed, labels are reset, client properties are read
     * again, texts are formatted, and then one of three paths wires the details and start buttons.
     * The paths are: no PLAN_TRIP access; access with a COMPLETED or INPROGRESS planning status;
     * and access with any other status.
     */
    override fun onBindViewHolder(viewholder: TripBaseViewHolder, position: Int) {

        // Dispatches on the view type, so it follows getItemViewType, which gives TYPE_HEADER only
        // at position 0.
        if (viewholder.itemViewType == TYPE_HEADER) {

            (viewholder as HeaderViewHolder).apply {
                headerView.visibility = View.VISIBLE

                // The handler reads the visible range at click time, not at bind time.
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION, which is -1, when
                // no item is visible, and that value is passed on as it is.
                ivPrevious.setOnClickListener {
                    mScrollButtonListener.onPreviousPressed(
                        (rvHorizontalCalendar!!.layoutManager as LinearLayoutManager)
                            .findFirstVisibleItemPosition()
                    )
                }
                // Mirrors the previous arrow but reports the last visible date index; the
                // IntCallback decides what to do with it.
                ivNext.setOnClickListener {
                    mScrollButtonListener.onNextPressed(
                        (rvHorizontalCalendar!!.layoutManager as LinearLayoutManager)
                            .findLastVisibleItemPosition()
                    )
                }
            }
        } else if (viewholder.itemViewType == TYPE_DETAIL) {

            (viewholder as TripViewHolder).apply {

                // A recycled holder may still carry the listener of an INPROGRESS trip it showed
                // earlier. Removing it first keeps that trip's planning updates out of the views
                // this bind is about to fill. The fields are then cleared so that a later bind
                // does not remove the same listener again.
                planningListener?.let { planningReference?.removeEventListener(it) }
                planningReference = null
                planningListener = null

                // Button texts are reset on every bind because a recycled holder's views keep
                // whatever the previous row set.
                btnTripDetails.text = lblTripDetails
                btnStartTrip.text = lblStart

                // With a null list or a null tripByDateModel, the row stays as the recycled holder
                // left it, apart from the listener removal and the button texts above.
                if (mLocations != null) {
                    if (mLocations[position].tripByDateModel != null) {
                        // Each property is applied only when getClientProperty returns non-null;
                        // an absent property keeps the default or whatever an earlier bind stored.
                        // The lookup runs twice per key, once for the null check and once for the
                        // value.
                        if (clientPropertyRepository.getClientProperty(NorvaLiaConstants.RESTRICT_TRIP_START_BEFORETIME) != null) {
                            restrictTripStartBeforeTime =
                                clientPropertyRepository.getClientProperty(
                                    NorvaLiaConstants.RESTRICT_TRIP_START_BEFORETIME
                                )!!.propertyValue
                        }

                        if (clientPropertyRepository.getClientProperty(NorvaLiaConstants.TRIP_START_TIME_WINDOW_VALUE) != null) {
                            tripStartTimeWindowValue = clientPropertyRepository.getClientProperty(
                                NorvaLiaConstants.TRIP_START_TIME_WINDOW_VALUE
                            )!!.propertyValue
                        }

                        if (clientPropertyRepository.getClientProperty(NorvaLiaConstants.TRIP_START_TIME_WINDOW_UNIT) != null) {
                            tripStartTimeWindowUnit = clientPropertyRepository.getClientProperty(
                                NorvaLiaConstants.TRIP_START_TIME_WINDOW_UNIT
                            )!!.propertyValue
                        }

                        if (clientPropertyRepository.getClientProperty(NorvaLiaConstants.TRIP_START_BEFORETIME_WARNING) != null) {
                            tripStartBeforeWarning =
                                clientPropertyRepository.getClientProperty(
                                    NorvaLiaConstants.TRIP_START_BEFORETIME_WARNING
                                )!!.propertyValue
                        }

                        // Whole minutes from now until the trip start, truncated toward zero. A
                        // start 90 minutes 40 seconds ahead gives 90, a start 30 seconds ago gives
                        // 0, and a start 5 minutes ago gives -5. The value is fixed at bind time,
                        // so a row that stays on screen keeps it until it is bound again.
                        val difference: Long = (mLocations[position].tripByDateModel.startDateMillis
                            - System.currentTimeMillis()) / 1000 / 60 //minutes

                        // Start window in minutes. It is computed only when the restriction flag
                        // is "Y" and both window settings are non-null; otherwise it is 0.
                        val tripWindowTimeVal: Int
                        if (restrictTripStartBeforeTime != null && restrictTripStartBeforeTime.equals(
                                "Y", true
                            )
                            && tripStartTimeWindowValue != null && tripStartTimeWindowUnit != null
                        ) {

                            // Converts the window to minutes. Value "2" with "Days" gives 2*24*60
                            // = 2880; value "3" with "Hours" gives 180; value "45" with any other
                            // unit, including the empty default, stays 45.
                            tripWindowTimeVal = if (tripStartTimeWindowUnit.equals(
                                    "Days", true
                                )
                            ) {
                                (tripStartTimeWindowValue!!.toInt() * 24) * 60
                            } else if (tripStartTimeWindowUnit.equals(
                                    "Hours", true
                                )
                            ) {
                                tripStartTimeWindowValue!!.toInt() * 60
                            } else {
                                tripStartTimeWindowValue!!.toInt()
                            }
                        } else {
                            tripWindowTimeVal = 0
                        }

                        // Passed to onTripAction. Only a negative difference clears it, and
                        // because the difference is truncated, a start less than a minute in the
                        // past still leaves it true.
                        var isNotBeforeTime = true
                        if (difference < 0) {
                            isNotBeforeTime = false
                        }

                        // A null tripName shows as empty text.
                        tvTripName.text = mLocations[position].tripByDateModel.tripName

                        // Start and end millis are each formatted twice, with the two patterns
                        // given to DateUtils2.formatDate. The details handlers later copy these
                        // texts into the bundle exactly as shown.
                        tvStartTime.text = DateUtils2.formatDate(
                            mLocations[position].tripByDateModel.startDateMillis,
                            "hh:mm aa"
                        )
                        tvStartDate.text = DateUtils2.formatDate(
                            mLocations[position].tripByDateModel.startDateMillis,
                            "dd MMM"
                        )

                        tvEndTime.text = DateUtils2.formatDate(
                            mLocations[position].tripByDateModel.endDateMillis,
                            "hh:mm aa"
                        )
                        tvEndDate.text = DateUtils2.formatDate(
                            mLocations[position].tripByDateModel.endDateMillis,
                            "dd MMM"
                        )

                        // Splits end minus start into whole days, leftover hours and leftover
                        // minutes. Example: 26 h 30 min is 95,400,000 ms, so days = 1, hours = 26
                        // - 24 = 2, and minutes = (95,400,000 % 3,600,000) / 60,000 = 30.
                        val factor = (1000 * 60 * 60).toLong()
                        val factor_days = (1000 * 60 * 60 * 24).toLong()
                        val diff = mLocations[position].tripByDateModel.endDateMillis -
                                mLocations[position].tripByDateModel.startDateMillis
                        val days = diff / factor_days
                        val hours = diff / factor - 24 * days
                        val minutes = diff % factor / (1000 * 60)

                        // Each part is added only when it is positive, in the singular for 1 and
                        // the plural above 1, so the example reads "1 day 2 hrs 30 mins". A zero
                        // span, or an end before the start, produces no positive part and leaves
                        // the text empty.
                        var duration = ""

                        duration += if (days == 1L) {
                            "$days day "
                        } else if (days > 1L) {
                            "$days days "
                        } else {
                            ""
                        }

                        duration += if (hours == 1L) {
                            "$hours hr "
                        } else if (hours > 1L) {
                            "$hours hrs "
                        } else {
                            ""
                        }

                        // Minutes come last and carry no trailing space, so a span of exactly two
                        // days reads "2 days " with the space left from the days part.
                        duration += if (minutes == 1L) {
                            "$minutes min"
                        } else if (minutes > 1) {
                            "$minutes mins"
                        } else {
                            ""
                        }

                        tvTripTime.text = duration

                        // The distance goes through roundDecimal with 2, then, as a string,
                        // through convertUnitValue with the "distance" kind. The shown text is
                        // that result, a space and distanceUnit.
                        val distance = CommonUtility.roundDecimal(
                            mLocations[position].tripByDateModel.distance,
                            2
                        )

                        val convertedDistance = CommonUtility.convertUnitValue(
                            "distance",
                            "" + distance, metricConversionRepository
                        )

                        tvTripDistance.text = "$convertedDistance $distanceUnit"

                        // These two texts are set on every path, though they are visible only when
                        // the planning row is shown.
                        tvTripPlanned.text = lblTripPlanned /*Trip Planned*/
                        tvPlanningTrip.text = lblTripPlanning /*Planning Trip*/

                        // Cleared explicitly when missing, so a recycled holder does not keep the
                        // previous trip's vehicle number; the details bundle also copies this
                        // text.
                        if (mLocations[position].tripByDateModel.vehicleNumber != null
                            && !mLocations[position].tripByDateModel.vehicleNumber!!.isEmpty()
                        ) {
                            tvVehicleNumber.text =
                                mLocations[position].tripByDateModel.vehicleNumber
                        } else {
                            tvVehicleNumber.text = ""
                        }

                        // Without PLAN_TRIP access the planning views are not touched. Details and
                        // start are wired directly, and the start action passes the literal
                        // "FAILED" as its status argument.
                        if (!menuAccessRepository.hasAccess(
                                "PLAN_TRIP"
                            )
                        ) {

                            // Builds a Bundle from the model at adapterPosition, which is the
                            // holder's position at click time, and from the texts shown on the
                            // card, then hands it to openTripDetails. With a null callback the
                            // click does nothing. This variant adds no route planning keys.
                            btnTripDetails.setOnClickListener {
                                if (mCommunicationCallback != null) {

                                    val tripDetailsNeededModel =
                                        mLocations[adapterPosition].tripByDateModel
                                    val bundle = Bundle()

                                    bundle.putLong("tripId", tripDetailsNeededModel.tripId)
                                    bundle.putString("tripName", tripDetailsNeededModel.tripName)
                                    bundle.putString(
                                        "TRIP_DISTANCE",
                                        tvTripDistance.text.toString()
                                    )
                                    bundle.putString("TRIP_TIME", tvTripTime.text.toString())

                                    bundle.putString("tripStartDate", tvStartDate.text.toString())
                                    bundle.putString("TRIP_START_TIME", tvStartTime.text.toString())

                                    // This value uses the position captured at bind time, while
                                    // tripId, name and status above use adapterPosition at click
                                    // time; the two refer to the same entry unless the list has
                                    // shifted since the bind.
                                    bundle.putLong(
                                        "TRIP_START_TIME_WITH_MILLSEC",
                                        mLocations[position].tripByDateModel.startDateMillis
                                    )

                                    bundle.putString("tripEndDate", tvEndDate.text.toString())
                                    bundle.putString("TRIP_END_TIME", tvEndTime.text.toString())

                                    bundle.putString(
                                        "tripStatus",
                                        tripDetailsNeededModel.tripStatus
                                    )
                                    // Cards in this list are always passed as not the current
                                    // trip.
                                    bundle.putBoolean("IS_CURRENT_TRIP", false)
                                    bundle.putString(
                                        "TRIP_VEHICLE_NUMBER",
                                        tvVehicleNumber.text.toString()
                                    )

                                    mCommunicationCallback.openTripDetails(bundle)
                                }

                            }

                            // Restricted start: the button is enabled only when the start is at
                            // most tripWindowTimeVal minutes away (difference <= 0 covers starts
                            // already passed), the status equals NOTSTARTED ignoring case, and no
                            // trip has been started. With a 2880-minute window, a start 1440
                            // minutes away enables it and one 4320 minutes away does not.
                            if (restrictTripStartBeforeTime != null
                                && restrictTripStartBeforeTime.equals(
                                    "Y", true
                                )
                            ) {
                                if ((difference <= 0 || difference <= tripWindowTimeVal)
                                    && mLocations[position].tripByDateModel.tripStatus.equals(
                                        "NOTSTARTED", true
                                    )
                                    && !isTripStarted
                                ) {
                                    btnStartTrip.isEnabled = true
                                    // The handler reads the model at click time through
                                    // adapterPosition and reads tripStartBeforeWarning from the
                                    // adapter field as it is then, while isNotBeforeTime is the
                                    // value from this bind. The !! requires a non-null callback.
                                    btnStartTrip.setOnClickListener {
                                        mCommunicationCallback!!.onTripAction(
                                            mLocations[adapterPosition].tripByDateModel.deliveryBoyId,
                                            mLocations[adapterPosition].tripByDateModel.tripId,
                                            mLocations[adapterPosition].tripByDateModel.routePlanningId,
                                            "FAILED",
                                            mLocations[adapterPosition].tripByDateModel.planningStartTime,
                                            tripStartBeforeWarning,
                                            isNotBeforeTime
                                        )
                                    }
                                } else {
                                    // The handler is cleared as well as the button disabled, so a
                                    // recycled button cannot fire the action of a previous row.
                                    btnStartTrip.isEnabled = false
                                    btnStartTrip.setOnClickListener(null)
                                }
                            } else {
                                // Unrestricted start: only the NOTSTARTED status and the
                                // started-trip flag are checked, and the time difference plays no
                                // part.
                                if (mLocations[position].tripByDateModel.tripStatus.equals(
                                        "NOTSTARTED", true
                                    )
                                    && !isTripStarted
                                ) {
                                    btnStartTrip.isEnabled = true
                                    // As on the restricted path, the model is looked up at click
                                    // time.
                                    btnStartTrip.setOnClickListener {
                                        mCommunicationCallback!!.onTripAction(
                                            mLocations[adapterPosition].tripByDateModel.deliveryBoyId,
                                            mLocations[adapterPosition].tripByDateModel.tripId,
                                            mLocations[adapterPosition].tripByDateModel.routePlanningId,
                                            "FAILED",
                                            mLocations[adapterPosition].tripByDateModel.planningStartTime,
                                            tripStartBeforeWarning,
                                            isNotBeforeTime
                                        )
                                    }
                                } else {
                                    btnStartTrip.isEnabled = false
                                    btnStartTrip.setOnClickListener(null)
                                }
                            }
                        } else {
                            // With PLAN_TRIP access, route planning status picks the layout.
                            // COMPLETED shows the planned badge, INPROGRESS a live progress view,
                            // and any other value, like an empty status, hides the planning row
                            // and keeps the plain details and start wiring.
                            if (menuAccessRepository.hasAccess("PLAN_TRIP")) {
                                // TextUtils.isEmpty covers a null status as well as an empty one,
                                // so both reach the outer else before equals is tried; the
                                // comparisons ignore case.
                                if (!TextUtils.isEmpty(mLocations[position].tripByDateModel.routePlanningStatus)
                                    && (mLocations[position].tripByDateModel.routePlanningStatus.equals("COMPLETED", true)
                                            || mLocations[position].tripByDateModel.routePlanningStatus.equals("INPROGRESS", true))
                                ) {
                                    // Checked again to tell the two accepted statuses apart.
                                    if (mLocations[position].tripByDateModel.routePlanningStatus.equals(
                                            "COMPLETED", true
                                        )
                                    ) {
                                        // Display Route planning completed status

                                        rlTripPlanning.visibility = View.VISIBLE
                                        // For a completed plan, the wiring matches the plain path,
                                        // except that the bundle carries routePlanningStatus
                                        // "COMPLETED" and routePlanningId, and the start action
                                        // passes "COMPLETED".
                                        rlTripPlanned.visibility = View.VISIBLE
                                        rlTripPlannedProgress.visibility = View.GONE

                                        btnTripDetails.setOnClickListener {
                                            if (mCommunicationCallback != null) {

                                                val tripDetailsNeededModel =
                                                    mLocations[adapterPosition].tripByDateModel
                                                val bundle = Bundle()

                                                bundle.putLong(
                                                    "tripId",
                                                    tripDetailsNeededModel.tripId
                                                )
                                                bundle.putString(
                                                    "tripName",
                                                    tripDetailsNeededModel.tripName
                                                )
                                                bundle.putString(
                                                    "TRIP_DISTANCE",
                                                    tvTripDistance.text.toString()
                                                )
                                                bundle.putString(
                                                    "TRIP_TIME",
                                                    tvTripTime.text.toString()
                                                )

                                                bundle.putString(
                                                    "tripStartDate",
                                                    tvStartDate.text.toString()
                                                )
                                                bundle.putString(
                                                    "TRIP_START_TIME",
                                                    tvStartTime.text.toString()
                                                )

                                                bundle.putLong(
                                                    "TRIP_START_TIME_WITH_MILLSEC",
                                                    mLocations[position].tripByDateModel.startDateMillis
                                                )

                                                bundle.putString(
                                                    "tripEndDate",
                                                    tvEndDate.text.toString()
                                                )
                                                bundle.putString(
                                                    "TRIP_END_TIME",
                                                    tvEndTime.text.toString()
                                                )

                                                bundle.putString(
                                                    "tripStatus",
                                                    tripDetailsNeededModel.tripStatus
                                                )
                                                bundle.putString(
                                                    "routePlanningStatus",
                                                    "COMPLETED"
                                                )

                                                bundle.putLong(
                                                    "routePlanningId",
                                                    tripDetailsNeededModel.routePlanningId
                                                )

                                                bundle.putBoolean("IS_CURRENT_TRIP", false)
                                                bundle.putString(
                                                    "TRIP_VEHICLE_NUMBER",
                                                    tvVehicleNumber.text.toString()
                                                )
                                                mCommunicationCallback.openTripDetails(bundle)
                                            }

                                        }

                                        // Same window and status rules as the plain path, using
                                        // the difference and window from this bind.
                                        if (restrictTripStartBeforeTime != null
                                            && restrictTripStartBeforeTime.equals(
                                                "Y", true
                                            )
                                        ) {
                                            if ((difference <= 0 || difference <= tripWindowTimeVal)
                                                && mLocations[position].tripByDateModel.tripStatus.equals(
                                                    "NOTSTARTED", true
                                                )
                                                && !isTripStarted
                                            ) {
                                                btnStartTrip.isEnabled = true
                                                btnStartTrip.setOnClickListener {
                                                    mCommunicationCallback!!.onTripAction(
                                                        mLocations[adapterPosition].tripByDateModel.deliveryBoyId,
                                                        mLocations[adapterPosition].tripByDateModel.tripId,
                                                        mLocations[adapterPosition].tripByDateModel.routePlanningId,
                                                        "COMPLETED",
                                                        mLocations[adapterPosition].tripByDateModel.planningStartTime,
                                                        tripStartBeforeWarning,
                                                        isNotBeforeTime
                                                    )
                                                }
                                            } else {
                                                btnStartTrip.isEnabled = false
                                                btnStartTrip.setOnClickListener(null)
                                            }
                                        } else {
                                            if (mLocations[position].tripByDateModel.tripStatus.equals(
                                                    "NOTSTARTED", true
                                                )
                                                && !isTripStarted
                                            ) {
                                                btnStartTrip.isEnabled = true
                                                btnStartTrip.setOnClickListener {
                                                    mCommunicationCallback!!.onTripAction(
                                                        mLocations[adapterPosition].tripByDateModel.deliveryBoyId,
                                                        mLocations[adapterPosition].tripByDateModel.tripId,
                                                        mLocations[adapterPosition].tripByDateModel.routePlanningId,
                                                        "COMPLETED",
                                                        mLocations[adapterPosition].tripByDateModel.planningStartTime,
                                                        tripStartBeforeWarning,
                                                        isNotBeforeTime
                                                    )
                                                }
                                            } else {
                                                btnStartTrip.isEnabled = false
                                                btnStartTrip.setOnClickListener(null)
                                            }
                                        }

                                    } else if (mLocations[position].tripByDateModel.routePlanningStatus.equals(
                                            "INPROGRESS", true
                                        )
                                    ) {
                                        // Display loader and listen to planning updates

                                        rlTripPlanning.visibility = View.VISIBLE
                                        // While planning runs, the start button stays disabled
                                        // until TripStatusListener reports a completed or failed
                                        // plan and applies the start rules again. The details
                                        // button gets no handler here; TripStatusListener sets one
                                        // on each update it handles.
                                        rlTripPlanned.visibility = View.GONE
                                        rlTripPlannedProgress.visibility = View.VISIBLE
                                        btnStartTrip.isEnabled = false
                                        btnStartTrip.setOnClickListener(null)

                                        // Path to this trip's planning state:
                                        // sockets/planning/<USER_ID>/value/<routePlanningId>/value.
                                        // The "" + prefix turns a null USER_ID into the text
                                        // "null" in the path.
                                        val database = FirebaseDatabase.getInstance().reference
                                            .child("sockets").child("planning")
                                            .child("" + mPreferenceManager.getString("USER_ID"))
                                            .child("value")
                                            .child("" + mLocations[position].tripByDateModel.routePlanningId)
                                            .child("value")

                                        // addValueEventListener fires once with the current value,
                                        // then again on every change. The listener keeps this
                                        // holder and the bind-time position, minute difference and
                                        // window. The start rules it applies later therefore use
                                        // bind-time numbers, not the time of the update. The holder
                                        // keeps it so that its next bind removes it.
                                        planningReference = database
                                        // addValueEventListener returns the listener it was given,
                                        // and that instance is what the next bind removes.
                                        planningListener = database.addValueEventListener(
                                            TripStatusListener(
                                                this,
                                                this@TripListAdapter,
                                                position,
                                                difference,
                                                tripWindowTimeVal,
                                                isNotBeforeTime
                                            )
                                        )
                                    } else {
                                        // Display nothing
                                        rlTripPlanning.visibility = View.GONE
                                    }
                                } else {
                                    // Display nothing
                                    rlTripPlanning.visibility = View.GONE

                                    // With no usable planning status, this handler adds
                                    // routePlanningStatus and routePlanningId only when access
                                    // still holds at click time. It then copies the model's own
                                    // status, which may be null or empty.
                                    btnTripDetails.setOnClickListener {
                                        if (mCommunicationCallback != null) {

                                            val tripDetailsNeededModel =
                                                mLocations[adapterPosition].tripByDateModel
                                            val bundle = Bundle()

                                            bundle.putLong(
                                                "tripId",
                                                tripDetailsNeededModel.tripId
                                            )
                                            bundle.putString(
                                                "tripName",
                                                tripDetailsNeededModel.tripName
                                            )
                                            bundle.putString(
                                                "TRIP_DISTANCE",
                                                tvTripDistance.text.toString()
                                            )
                                            bundle.putString(
                                                "TRIP_TIME",
                                                tvTripTime.text.toString()
                                            )

                                            bundle.putString(
                                                "tripStartDate",
                                                tvStartDate.text.toString()
                                            )
                                            bundle.putString(
                                                "TRIP_START_TIME",
                                                tvStartTime.text.toString()
                                            )

                                            bundle.putLong(
                                                "TRIP_START_TIME_WITH_MILLSEC",
                                                mLocations[position].tripByDateModel.startDateMillis
                                            )

                                            bundle.putString(
                                                "tripEndDate",
                                                tvEndDate.text.toString()
                                            )
                                            bundle.putString(
                                                "TRIP_END_TIME",
                                                tvEndTime.text.toString()
                                            )

                                            bundle.putString(
                                                "tripStatus",
                                                tripDetailsNeededModel.tripStatus
                                            )

                                            // Access is checked here at click time, not at bind
                                            // time.
                                            if (menuAccessRepository.hasAccess(
                                                    "PLAN_TRIP"
                                                )
                                            ) {
                                                bundle.putString(
                                                    "routePlanningStatus",
                                                    tripDetailsNeededModel.routePlanningStatus
                                                )

                                                bundle.putLong(
                                                    "routePlanningId",
                                                    tripDetailsNeededModel.routePlanningId
                                                )
                                            }

                                            bundle.putBoolean("IS_CURRENT_TRIP", false)
                                            bundle.putString(
                                                "TRIP_VEHICLE_NUMBER",
                                                tvVehicleNumber.text.toString()
                                            )
                                            mCommunicationCallback.openTripDetails(bundle)
                                        }
                                    }

                                    // The start wiring is the same as on the path without access,
                                    // including the "FAILED" status argument.
                                    if (restrictTripStartBeforeTime != null
                                        && restrictTripStartBeforeTime.equals(
                                            "Y", true
                                        )
                                    ) {
                                        if ((difference <= 0 || difference <= tripWindowTimeVal)
                                            && mLocations[position].tripByDateModel.tripStatus.equals(
                                                "NOTSTARTED", true
                                            )
                                            && !isTripStarted
                                        ) {
                                            btnStartTrip.isEnabled = true
                                            btnStartTrip.setOnClickListener {
                                                mCommunicationCallback!!.onTripAction(
                                                    mLocations[adapterPosition].tripByDateModel.deliveryBoyId,
                                                    mLocations[adapterPosition].tripByDateModel.tripId,
                                                    mLocations[adapterPosition].tripByDateModel.routePlanningId,
                                                    "FAILED",
                                                    mLocations[adapterPosition].tripByDateModel.planningStartTime,
                                                    tripStartBeforeWarning,
                                                    isNotBeforeTime
                                                )
                                            }
                                        } else {
                                            btnStartTrip.isEnabled = false
                                            btnStartTrip.setOnClickListener(null)
                                        }
                                    } else {
                                        if (mLocations[position].tripByDateModel.tripStatus.equals(
                                                "NOTSTARTED", true
                                            )
                                            && !isTripStarted
                                        ) {
                                            btnStartTrip.isEnabled = true
                                            btnStartTrip.setOnClickListener {
                                                mCommunicationCallback!!.onTripAction(
                                                    mLocations[adapterPosition].tripByDateModel.deliveryBoyId,
                                                    mLocations[adapterPosition].tripByDateModel.tripId,
                                                    mLocations[adapterPosition].tripByDateModel.routePlanningId,
                                                    "FAILED",
                                                    mLocations[adapterPosition].tripByDateModel.planningStartTime,
                                                    tripStartBeforeWarning,
                                                    isNotBeforeTime
                                                )
                                            }
                                        } else {
                                            btnStartTrip.isEnabled = false
                                            btnStartTrip.setOnClickListener(null)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Any view type other than TYPE_HEADER gets a trip row. Rows are inflated against parent with
     * attachToRoot set to false, so the parent's layout params apply and RecyclerView attaches the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripBaseViewHolder {
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.trip_header_list_row, parent, false)
            // The header holder receives the list as it is now; init builds the date strip from
            // it.
            HeaderViewHolder(view, mLocations, mContext)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.trip_list_row, parent, false)
            TripViewHolder(view)
        }
    }

    /**
     * Only position 0 is a header, so list index 0 never becomes a trip card; its
     * tripCountModelList only supplies the header's dates.
     */
    fun isHeaderPosition(position: Int): Boolean {
        return position == 0
    }

    /**
     * Calls notifyDataSetChanged to rebind every row, so each trip row reads the client properties
     * again and an in-progress trip gets a fresh planning listener.
     */
    fun refreshItems(text: String) {
        notifyDataSetChanged()
    }

    /**
     * The header occupies position 0 of the same list, so the count equals the list size; an empty
     * list gives no rows at all, not even a header.
     */
    override fun getItemCount(): Int {
        return mLocations!!.size
    }

    companion object {

        /**
         * View-type ids returned by getItemViewType and compared in onCreateViewHolder and
         * onBindViewHolder.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_DETAIL = 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) {
            TYPE_HEADER
        } else {
            TYPE_DETAIL
        }
    }

    /**
     * Scrolls the horizontal calendar to the given position
     */
    fun scrollCalendarTo(position: Int) {
        // Requires the header holder to exist, because rvHorizontalCalendar is set only in its
        // init. It uses the layout manager's own smooth scroll, not HeaderSmoothScroller, so the
        // item is not forced to the start edge.
        rvHorizontalCalendar!!.smoothScrollToPosition(position)
    }

    /**
     * Firebase listener for one in-progress card. It holds the holder, the adapter, and the
     * bind-time position, difference, window and isNotBeforeTime. The restriction flag, warning,
     * callback and list it reads through the adapter are taken as they are when the callback runs.
     * As a nested class rather than an inner one, it reaches the adapter's private members only
     * through the adapter passed in.
     */
    class TripStatusListener(
        private val holder: TripListAdapter.TripViewHolder,
        private val adapter: TripListAdapter,
        private val position: Int,
        private val difference: Long,
        private val tripWindowTimeVal: Int,
        private val isNotBeforeTime: Boolean
    ) : ValueEventListener {

        /**
         * Firebase calls this when the listener fails or is removed by the server's security
         * rules. The card keeps its last state, and only a toast with the error message appears.
         */
        override fun onCancelled(databaseError: DatabaseError) {
            Toast.makeText(adapter.mContext, databaseError.message, Toast.LENGTH_LONG).show()
        }

        /**
         * The snapshot's value is turned into text and parsed by Gson as a JsonObject. The
         * branches are tried in order: type "Initializing server", then status COMPLETED, then
         * status CANCELLED, INSTANCE_TERMINATED or FAILED, and otherwise a progress count. A null
         * or empty value changes nothing, and any exception from parsing or from missing fields is
         * caught and logged.
         */
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            if (dataSnapshot.value != null && !TextUtils.isEmpty(dataSnapshot.value.toString())) {
                val gsonBuilder = GsonBuilder()
                val gson = gsonBuilder.create()

                try {
                    val statusJson = gson.fromJson(
                        dataSnapshot.value.toString(),
                        JsonObject::class.java
                    )

                    // This check comes first, so a snapshot with this type resets the progress
                    // even if it also carries a status; every comparison here ignores case.
                    if (statusJson.has("type") &&
                        statusJson.get("type").asString.equals(
                            "Initializing server",
                            true
                        )
                    ) {
                        // Progress shows 0 and start stays disabled while the planner starts up.
                        holder.clpPlanningProgress.progress = 0
                        holder.tvProgressCount.text = "0%"

                        holder.btnStartTrip.isEnabled = false
                        holder.btnStartTrip.setOnClickListener(null)
                    } else if (statusJson.has("status")
                        && statusJson.get("status").asString.equals("COMPLETED", true)
                    ) {
                        // Finished plan: progress shows 100, the ripple and the progress block are
                        // hidden, and the planned badge appears, matching what a bind with
                        // COMPLETED would display.
                        holder.clpPlanningProgress.progress = 100

                        holder.tvProgressCount.text = "100%"
                        holder.rippleBgPlanning.visibility = View.GONE
                        holder.rlTripPlannedProgress.visibility = View.GONE
                        holder.rlTripPlanned.visibility = View.VISIBLE

                        // The !! requires a non-null callback; otherwise the exception goes to the
                        // catch below, and the button wiring that follows does not run.
                        adapter.mCommunicationCallback!!.onPlanningComplete()

                        // Same bundle as on the COMPLETED bind path, built from the card's texts
                        // and from the model at the holder's position at click time.
                        holder.btnTripDetails.setOnClickListener {
                            if (adapter.mCommunicationCallback != null) {

                                val tripDetailsNeededModel =
                                    adapter.mLocations!![holder.adapterPosition].tripByDateModel
                                val bundle = Bundle()

                                bundle.putLong("tripId", tripDetailsNeededModel.tripId)
                                bundle.putString("tripName", tripDetailsNeededModel.tripName)
                                bundle.putString(
                                    "TRIP_DISTANCE",
                                    holder.tvTripDistance.text.toString()
                                )
                                bundle.putString("TRIP_TIME", holder.tvTripTime.text.toString())

                                bundle.putString(
                                    "tripStartDate",
                                    holder.tvStartDate.text.toString()
                                )
                                bundle.putString(
                                    "TRIP_START_TIME",
                                    holder.tvStartTime.text.toString()
                                )

                                // Uses the listener's stored bind position, unlike the
                                // adapterPosition lookups next to it.
                                bundle.putLong(
                                    "TRIP_START_TIME_WITH_MILLSEC",
                                    adapter.mLocations!![position].tripByDateModel.startDateMillis
                                )

                                bundle.putString("tripEndDate", holder.tvEndDate.text.toString())
                                bundle.putString("TRIP_END_TIME", holder.tvEndTime.text.toString())

                                bundle.putString("tripStatus", tripDetailsNeededModel.tripStatus)
                                bundle.putString("routePlanningStatus", "COMPLETED")

                                bundle.putLong(
                                    "routePlanningId",
                                    tripDetailsNeededModel.routePlanningId
                                )

                                bundle.putBoolean("IS_CURRENT_TRIP", false)
                                bundle.putString(
                                    "TRIP_VEHICLE_NUMBER",
                                    holder.tvVehicleNumber.text.toString()
                                )
                                adapter.mCommunicationCallback.openTripDetails(bundle)
                            }
                        }

                        // The start rules are applied again with the stored difference and window.
                        // A listener attached when the start was 3000 minutes away, with a
                        // 2880-minute window, keeps the button disabled even once the start is
                        // nearer, until the row is bound again.
                        if (adapter.restrictTripStartBeforeTime != null
                            && adapter.restrictTripStartBeforeTime.equals("Y", true)
                        ) {
                            if ((difference <= 0 || difference <= tripWindowTimeVal)
                                && adapter.mLocations!![position].tripByDateModel.tripStatus.equals(
                                    "NOTSTARTED", true
                                )
                                && !adapter.isTripStarted
                            ) {
                                holder.btnStartTrip.isEnabled = true
                                holder.btnStartTrip.setOnClickListener {
                                    // The start action passes "COMPLETED" here.
                                    adapter.mCommunicationCallback.onTripAction(
                                        adapter.mLocations!![holder.adapterPosition].tripByDateModel.deliveryBoyId,
                                        adapter.mLocations!![holder.adapterPosition].tripByDateModel.tripId,
                                        adapter.mLocations!![holder.adapterPosition].tripByDateModel.routePlanningId,
                                        "COMPLETED",
                                        adapter.mLocations!![holder.adapterPosition].tripByDateModel.planningStartTime,
                                        adapter.tripStartBeforeWarning,
                                        isNotBeforeTime
                                    )
                                }
                            } else {
                                holder.btnStartTrip.isEnabled = false
                                holder.btnStartTrip.setOnClickListener(null)
                            }
                        } else {
                            if (adapter.mLocations!![position].tripByDateModel.tripStatus.equals(
                                    "NOTSTARTED", true
                                )
                                && !adapter.isTripStarted
                            ) {
                                holder.btnStartTrip.isEnabled = true
                                holder.btnStartTrip.setOnClickListener {
                                    adapter.mCommunicationCallback.onTripAction(
                                        adapter.mLocations!![holder.adapterPosition].tripByDateModel.deliveryBoyId,
                                        adapter.mLocations!![holder.adapterPosition].tripByDateModel.tripId,
                                        adapter.mLocations!![holder.adapterPosition].tripByDateModel.routePlanningId,
                                        "COMPLETED",
                                        adapter.mLocations!![holder.adapterPosition].tripByDateModel.planningStartTime,
                                        adapter.tripStartBeforeWarning,
                                        isNotBeforeTime
                                    )
                                }
                            } else {
                                holder.btnStartTrip.isEnabled = false
                                holder.btnStartTrip.setOnClickListener(null)
                            }
                        }

                    } else if ((statusJson.has("status")
                                && statusJson.get("status").asString.equals("CANCELLED", true))
                        || (statusJson.has("status")
                                && statusJson.get("status").asString.equals("INSTANCE_TERMINATED", true))
                        || (statusJson.has("status")
                                && statusJson.get("status").asString.equals("FAILED", true))
                    ) {
                        // Failed, cancelled or terminated plan: progress returns to 0, the ripple
                        // and the progress block are hidden, and a short toast shows the localized
                        // failure label; the planned badge stays hidden.
                        holder.clpPlanningProgress.progress = 0

                        holder.tvProgressCount.text = "0%"
                        holder.rippleBgPlanning.visibility = View.GONE
                        holder.rlTripPlannedProgress.visibility = View.GONE
                        Toast.makeText(
                            adapter.mContext,
                            adapter.lblPlanFailed,
                            Toast.LENGTH_SHORT
                        ).show() /*Plan failed*/

                        // The details bundle now carries routePlanningStatus "FAILED".
                        holder.btnTripDetails.setOnClickListener {
                            if (adapter.mCommunicationCallback != null) {

                                val tripDetailsNeededModel =
                                    adapter.mLocations!![holder.adapterPosition].tripByDateModel
                                val bundle = Bundle()

                                bundle.putLong("tripId", tripDetailsNeededModel.tripId)
                                bundle.putString("tripName", tripDetailsNeededModel.tripName)
                                bundle.putString(
                                    "TRIP_DISTANCE",
                                    holder.tvTripDistance.text.toString()
                                )
                                bundle.putString("TRIP_TIME", holder.tvTripTime.text.toString())

                                bundle.putString(
                                    "tripStartDate",
                                    holder.tvStartDate.text.toString()
                                )
                                bundle.putString(
                                    "TRIP_START_TIME",
                                    holder.tvStartTime.text.toString()
                                )

                                bundle.putLong(
                                    "TRIP_START_TIME_WITH_MILLSEC",
                                    adapter.mLocations!![position].tripByDateModel.startDateMillis
                                )

                                bundle.putString("tripEndDate", holder.tvEndDate.text.toString())
                                bundle.putString("TRIP_END_TIME", holder.tvEndTime.text.toString())

                                bundle.putString("tripStatus", tripDetailsNeededModel.tripStatus)
                                bundle.putString("routePlanningStatus", "FAILED")

                                bundle.putLong(
                                    "routePlanningId",
                                    tripDetailsNeededModel.routePlanningId
                                )

                                bundle.putBoolean("IS_CURRENT_TRIP", false)
                                bundle.putString(
                                    "TRIP_VEHICLE_NUMBER",
                                    holder.tvVehicleNumber.text.toString()
                                )
                                adapter.mCommunicationCallback.openTripDetails(bundle)
                            }
                        }

                        // Same start wiring as the completed branch, but the action passes
                        // "FAILED".
                        if (adapter.restrictTripStartBeforeTime != null
                            && adapter.restrictTripStartBeforeTime.equals("Y", true)
                        ) {
                            if ((difference <= 0 || difference <= tripWindowTimeVal)
                                && adapter.mLocations!![position].tripByDateModel.tripStatus.equals(
                                    "NOTSTARTED", true
                                )
                                && !adapter.isTripStarted
                            ) {
                                holder.btnStartTrip.isEnabled = true
                                holder.btnStartTrip.setOnClickListener {
                                    adapter.mCommunicationCallback!!.onTripAction(
                                        adapter.mLocations!![holder.adapterPosition].tripByDateModel.deliveryBoyId,
                                        adapter.mLocations!![holder.adapterPosition].tripByDateModel.tripId,
                                        adapter.mLocations!![holder.adapterPosition].tripByDateModel.routePlanningId,
                                        "FAILED",
                                        adapter.mLocations!![holder.adapterPosition].tripByDateModel.planningStartTime,
                                        adapter.tripStartBeforeWarning,
                                        isNotBeforeTime
                                    )
                                }
                            } else {
                                holder.btnStartTrip.isEnabled = false
                                holder.btnStartTrip.setOnClickListener(null)
                            }
                        } else {
                            if (adapter.mLocations!![position].tripByDateModel.tripStatus.equals(
                                    "NOTSTARTED", true
                                )
                                && !adapter.isTripStarted
                            ) {
                                holder.btnStartTrip.isEnabled = true
                                holder.btnStartTrip.setOnClickListener {
                                    adapter.mCommunicationCallback!!.onTripAction(
                                        adapter.mLocations!![holder.adapterPosition].tripByDateModel.deliveryBoyId,
                                        adapter.mLocations!![holder.adapterPosition].tripByDateModel.tripId,
                                        adapter.mLocations!![holder.adapterPosition].tripByDateModel.routePlanningId,
                                        "FAILED",
                                        adapter.mLocations!![holder.adapterPosition].tripByDateModel.planningStartTime,
                                        adapter.tripStartBeforeWarning,
                                        isNotBeforeTime
                                    )
                                }
                            } else {
                                holder.btnStartTrip.isEnabled = false
                                holder.btnStartTrip.setOnClickListener(null)
                            }
                        }
                    } else {
                        // Integer percentage: currentCount 3 out of totalCount 8 gives 300 / 8 =
                        // 37, shown as "37 %" with a space, unlike the "0%" and "100%" texts. A
                        // totalCount of 0 throws ArithmeticException, and a missing field makes
                        // get return null; both end in the catch.
                        val progress = (statusJson.get("currentCount").asInt * 100) /
                                statusJson.get("totalCount").asInt

                        holder.clpPlanningProgress.progress = progress

                        holder.tvProgressCount.text = "$progress %"
                        // The ripple is shown and started again on each progress update; the
                        // completed and failed branches hide it.
                        holder.rippleBgPlanning.visibility = View.VISIBLE
                        holder.rippleBgPlanning.startRippleAnimation()

                        // While progress is reported, the details bundle carries
                        // routePlanningStatus "INPROGRESS".
                        holder.btnTripDetails.setOnClickListener {
                            if (adapter.mCommunicationCallback != null) {

                                val tripDetailsNeededModel =
                                    adapter.mLocations!![holder.adapterPosition].tripByDateModel
                                val bundle = Bundle()

                                bundle.putLong("tripId", tripDetailsNeededModel.tripId)
                                bundle.putString("tripName", tripDetailsNeededModel.tripName)
                                bundle.putString(
                                    "TRIP_DISTANCE",
                                    holder.tvTripDistance.text.toString()
                                )
                                bundle.putString("TRIP_TIME", holder.tvTripTime.text.toString())

                                bundle.putString(
                                    "tripStartDate",
                                    holder.tvStartDate.text.toString()
                                )
                                bundle.putString(
                                    "TRIP_START_TIME",
                                    holder.tvStartTime.text.toString()
                                )

                                bundle.putLong(
                                    "TRIP_START_TIME_WITH_MILLSEC",
                                    adapter.mLocations!![position].tripByDateModel.startDateMillis
                                )

                                bundle.putString("tripEndDate", holder.tvEndDate.text.toString())
                                bundle.putString("TRIP_END_TIME", holder.tvEndTime.text.toString())

                                bundle.putString("tripStatus", tripDetailsNeededModel.tripStatus)
                                bundle.putString("routePlanningStatus", "INPROGRESS")

                                bundle.putLong(
                                    "routePlanningId",
                                    tripDetailsNeededModel.routePlanningId
                                )

                                bundle.putBoolean("IS_CURRENT_TRIP", false)
                                bundle.putString(
                                    "TRIP_VEHICLE_NUMBER",
                                    holder.tvVehicleNumber.text.toString()
                                )
                                adapter.mCommunicationCallback.openTripDetails(bundle)
                            }
                        }

                        // Start stays disabled while counts keep arriving.
                        holder.btnStartTrip.isEnabled = false
                        holder.btnStartTrip.setOnClickListener(null)
                    }
                } catch (exception: Exception) {
                    // Only the message is logged; the user gets no feedback, and the card keeps
                    // whatever this update had set before the exception.
                    Logger3.error("Trips Adapter", exception.message)
                }
            }
        }
    }
}
