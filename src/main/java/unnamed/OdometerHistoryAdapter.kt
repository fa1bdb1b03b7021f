/*
 * Shows odometer trip records in a RecyclerView, one row per TripHistoryItem, with distance, start
 * and end readings, dates, addresses and an optional trip name. The display labels and the date
 * pattern are looked up once when the adapter is built and then reused for every row.
 * onCreateViewHolder inflates a row, and its holder sets the fixed heading labels;
 * onBindViewHolder then fills in readings and dates and hands address toggling and trip-name taps
 * to the holder. The holder keeps a per-row flag for whether addresses are shown, and a tap on the
 * trip name packs the trip's times and id into a Bundle that opens the trip details screen.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.tripsSummary.summaryTripDetails.SummaryTripDetailsActivity

import unnamed.OdometerHistoryModel.TripHistoryItem

/**
 * A null list makes the adapter report zero rows. The context is used to format times and, cast to
 * an Activity, to start the details screen.
 */
class OdometerHistoryAdapter(
    private var context: Context,
    private var odometerHistoryModelList: List<TripHistoryItem>?,
    labelsRepository: LabelsRepository?,
    clientPropertyRepository: ClientPropertyRepository?,
    private val metricConversionRepository: MetricConversionRepository
) : RecyclerView.Adapter<OdometerHistoryAdapter.OdometerHistoryViewHolder>() {
    /**
     * Each label comes from CommonUtility.getLabel, which is passed a key, the matching string
     * resource and the labels repository. None of them change after init.
     */
    private val distanceLabel: String
    private val startReadingLabel: String
    private val endReadingLabel: String
    private val kmsLabels: String
    private val loadingLabel: String
    private val hideAddressLabel: String
    private val viewAddressLabel: String

    companion object {
        /**
         * Lives in the companion, so every adapter instance shares it and each new adapter's init
         * overwrites it. It is set before any row of this adapter can bind.
         */
        private lateinit var DATE_FORMAT: String
    }

    init {
        DATE_FORMAT = CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, clientPropertyRepository)
        distanceLabel = CommonUtility.getLabel("Distance", context.getString(R.string.Distance), labelsRepository)
        startReadingLabel = CommonUtility.getLabel("odometer_start_title", context.getString(R.string.odometer_start_title), labelsRepository)
        endReadingLabel = CommonUtility.getLabel("odometer_end_title", context.applicationContext.getString(R.string.odometer_end_title), labelsRepository)
        kmsLabels = CommonUtility.getLabel("Kms", context.resources.getString(R.string.Kms), labelsRepository)
        loadingLabel = CommonUtility.getLabel("please_wait_dialog", context.getString(R.string.please_wait_dialog), labelsRepository)
        hideAddressLabel = CommonUtility.getLabel("hide_address", context.getString(R.string.hide_address), labelsRepository)
        viewAddressLabel = CommonUtility.getLabel("view_address", context.getString(R.string.view_address), labelsRepository)
    }

    /**
     * Inner class, so it reads the adapter's labels directly. The same holder is reused for
     * different trips, which is why every bind call resets the address views and listeners.
     */
    inner class OdometerHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val labelStartReadingTextView: TextView = itemView.findViewById(R.id.tv_start_reading_heading)
        private val labelEndReadingTextView: TextView = itemView.findViewById(R.id.tv_end_reading_heading)
        private var labelDistanceTextView: TextView? = null
        val textTotalDistance: TextView = itemView.findViewById(R.id.tv_distance_value)
        val textStartReading: TextView = itemView.findViewById(R.id.tv_start_reading)
        val textEndReading: TextView = itemView.findViewById(R.id.tv_end_reading)
        private val textStartLocation: TextView = itemView.findViewById(R.id.tv_start_location)
        val textStartDate: TextView = itemView.findViewById(R.id.tv_start_date)
        val textEndDate: TextView = itemView.findViewById(R.id.tv_end_date)
        // Looked up from the same view id as textStartLocation
        private val textStartAddress: TextView = itemView.findViewById(R.id.tv_start_location)
        private val textEndAddress: TextView = itemView.findViewById(R.id.tv_end_location)
        val textTripName: TextView = itemView.findViewById(R.id.tv_trip_name)
        private val tvViewAddress: TextView = itemView.findViewById(R.id.tvViewAddress)
        /**
         * True while the address views are visible and the toggle reads the hide label. Each click
         * flips it through hideAddresses or showAddresses.
         */
        private var viewAddress = true
        /**
         * A time of zero or less counts as missing and is not formatted. The pattern here is fixed
         * and does not use DATE_FORMAT.
         */
        private fun openTripDetails(tripDetails: TripHistoryItem, context: Context, view: View) {
            var sTime: String? = null
            var eTime: String? = null
            val startTimeMillis = tripDetails.startTime
            if (startTimeMillis > 0) {
                sTime = DateUtils2.formatDate(startTimeMillis, "dd MMM, yyyy HH:mm:ss")
            }
            val endTimeMillis = tripDetails.endTime
            if (endTimeMillis > 0) {
                eTime = DateUtils2.formatDate(endTimeMillis, "dd MMM, yyyy HH:mm:ss")
            }
            val intent = Intent(context, SummaryTripDetailsActivity::class.java)
            val bundle = Bundle()
            // If only one time is known, both date keys get it. For example, startTime 0 with a
            // valid endTime sends the end time as both start and end. If neither is known, no date
            // keys are added.
            if (sTime != null && eTime != null) {
                bundle.putString("tripStartDate", sTime)
                bundle.putString("tripEndDate", eTime)
            } else if (sTime != null) {
                bundle.putString("tripStartDate", sTime)
                bundle.putString("tripEndDate", sTime)
            } else if (eTime != null) {
                bundle.putString("tripStartDate", eTime)
                bundle.putString("tripEndDate", eTime)
            }
            bundle.putString("tripName", tripDetails.tripName)
            // Falls back to endTripId whenever startTripId is zero or negative.
            if (tripDetails.startTripId > 0) {
                bundle.putLong("tripId", tripDetails.startTripId)
            } else {
                bundle.putLong("tripId", tripDetails.endTripId)
            }
            // The bundle is nested under the single "tripDetails" extra rather than added as
            // separate extras.
            intent.putExtra("tripDetails", bundle)
            CommonUtility.startActivitySafely(context as Activity, intent)
        }

        private fun onViewAddressClick(odometerHistoryModel: TripHistoryItem, view: View) {
            if (viewAddress) {
                hideAddresses(odometerHistoryModel)
            } else {
                showAddresses(odometerHistoryModel)
            }
        }

        /**
         * Only called when the trip has a name. A hidden name view gets no new listener.
         */
        fun bindTripDetailsClick(context: Context, tripDetails: TripHistoryItem) {
            textTripName.setOnClickListener { v: View -> openTripDetails(tripDetails, context, v) }
        }

        fun showAddresses(tripItem: TripHistoryItem) {
            textStartAddress.visibility = View.VISIBLE
            textEndAddress.visibility = View.VISIBLE
            viewAddress = true
            tvViewAddress.text = hideAddressLabel
            // Lets the shown addresses wrap up to ten lines. It is applied through
            // textStartLocation, which is the same view as textStartAddress.
            textEndAddress.maxLines = 10
            textStartLocation.maxLines = 10
            // A missing address shows the loading label instead of the text "null".
            if (tripItem.endAddress != null) {
                textEndAddress.text = "" + tripItem.endAddress
            } else {
                textEndAddress.text = loadingLabel
            }
            if (tripItem.startAddress != null) {
                textStartLocation.text = "" + tripItem.startAddress
            } else {
                textStartLocation.text = loadingLabel
            }
        }

        /**
         * The flag is stored before the branch, but hideAddresses and showAddresses both overwrite
         * it. So true leaves the row collapsed with viewAddress false, and false leaves it
         * expanded with viewAddress true.
         */
        fun bindAddresses(odometerHistoryModel: TripHistoryItem, viewAddress: Boolean) {
            this.viewAddress = viewAddress
            if (viewAddress) {
                hideAddresses(odometerHistoryModel)
            } else {
                showAddresses(odometerHistoryModel)
            }
            tvViewAddress.setOnClickListener { v: View ->
                onViewAddressClick(
                    odometerHistoryModel,
                    v
                )
            }
        }

        /**
         * Only visibility and the toggle text change. The address text stays in place for the next
         * showAddresses.
         */
        fun hideAddresses(tripItem: TripHistoryItem) {
            textStartAddress.visibility = View.GONE
            textEndAddress.visibility = View.GONE
            viewAddress = false
            tvViewAddress.text = viewAddressLabel
        }

        /**
         * Runs once per inflated row, because the heading labels are the same for every trip.
         */
        init {
            labelStartReadingTextView.text = startReadingLabel
            labelEndReadingTextView.text = endReadingLabel
        }
    }

    /**
     * The !! is reached only when getItemCount is above zero, so the list is non-null here.
     */
    override fun onBindViewHolder(holder: OdometerHistoryViewHolder, position: Int) {
        val tripItem = odometerHistoryModelList!![position]
        // The distance is the end reading minus the start reading. For example, 1200 to 1350 gives
        // 150, which is passed as "150" to convertUnitValue. A result of zero or less, such as a
        // trip with no end reading yet, shows ":-".
        val distanceTravelled = tripItem.odometerEndReading - tripItem.odometerStartReading
        if (distanceTravelled > 0) {
            val distance = CommonUtility.convertUnitValue("distance", distanceTravelled.toString(), metricConversionRepository)
            holder.textTotalDistance.text = "$distance $kmsLabels"
        } else {
            holder.textTotalDistance.text = ":-"
        }
        // An end reading of zero or less counts as not recorded.
        if (tripItem.odometerEndReading > 0) {
            val endReading = CommonUtility.convertUnitValue("distance", tripItem.odometerEndReading.toString(), metricConversionRepository)
            holder.textEndReading.text = ": $endReading $kmsLabels"
        } else {
            holder.textEndReading.text = ":-"
        }
        // The date uses the shared DATE_FORMAT pattern and the time comes from
        // DateUtils2.formatTime with this context. An end time of zero or less shows "--:--".
        val endTime = tripItem.endTime
        if (endTime > 0) {
            val endDate = DateUtils2.formatDate(endTime, DATE_FORMAT)
            holder.textEndDate.text = "$endDate " + DateUtils2.formatTime(context, endTime)
        } else {
            holder.textEndDate.text = "--:--"
        }
        // Formatted before the startTime check, but only shown when startTime is positive. The
        // start reading is always shown, even when it is zero.
        val startDate = DateUtils2.formatDate(tripItem.startTime, DATE_FORMAT)
        val startReading = CommonUtility.convertUnitValue("distance", tripItem.odometerStartReading.toString(), metricConversionRepository)
        holder.textStartReading.text = ": $startReading $kmsLabels"
        if (tripItem.startTime > 0) {
            holder.textStartDate.text = "$startDate " + DateUtils2.formatTime(context, tripItem.startTime)
        } else {
            holder.textStartDate.text = "--:--"
        }
        // The address views and their click handler are rebound for every row. When an address
        // is still unknown, the addresses are shown with the loading label.
        if (tripItem.startAddress != null && tripItem.endAddress != null) {
            holder.bindAddresses(tripItem, true)
        } else {
            holder.bindAddresses(tripItem, false)
        }
        // Rows without a name hide the name view, so there is nothing to tap to open the details
        // screen.
        if (tripItem.tripName != null) {
            holder.textTripName.visibility = View.VISIBLE
            holder.textTripName.text = tripItem.tripName
            holder.bindTripDetailsClick(context, tripItem)
        } else {
            holder.textTripName.visibility = View.GONE
        }
    }

    /**
     * Inflated with attachToRoot false, so the RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OdometerHistoryViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.row_item_odometer_history, parent, false)
        return OdometerHistoryViewHolder(itemView)
    }

    /**
     * Returns zero for a null list, which keeps onBindViewHolder from running against it.
     */
    override fun getItemCount(): Int {
        return odometerHistoryModelList?.size ?: 0
    }
}
