/*
 * A RecyclerView adapter that shows one flat list of trip history records, some of whose positions
 * are marked as date section headers. Callers append items in display order with addTrip or
 * addSectionTrip. The second method also records the new item's index in a sorted set.
 * getItemViewType reads that set to pick header (0) or trip row (1), and onCreateViewHolder and
 * onBindViewHolder branch on that value. Header rows show the item's start date. Trip rows show
 * name, order count, start and end, duration and distance, and tapping one opens a details screen
 * with the trip and the adapter's date range.
 */
package com.norvalia.tracknext.ui.tripsSummary.tripSummary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.TripSummaryResponseData.DeliveryMediumTripHistoryDTO
import com.norvalia.tracknext.ui.tripsSummary.summaryTripDetails.SummaryTripDetailsActivity

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.TreeSet

import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.DateUtils2
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.NorvaLiaConstants
import unnamed.MetricConversionRepository

class TripSummaryDataAdapter(private  val mContext: Context?,
                             private val metricConversionRepository: MetricConversionRepository,
                             private val labelsRepository: LabelsRepository,private val clientPropertyRepository: ClientPropertyRepository
, private val tripStartDate:String, private val tripEndDate:String):RecyclerView.Adapter<TripSummaryDataAdapter.SummaryViewHolder>() {
    /**
     * Headers and trips share this one list, so a header is also a DTO and counts toward
     * getItemCount.
     */
    private val mData =
        ArrayList<DeliveryMediumTripHistoryDTO>()
    /**
     * Holds indexes into mData. Items are only appended, so a recorded index keeps pointing at the
     * same item. For example, addTrip, addSectionTrip, addTrip gives three items and the set {1},
     * so only position 1 renders as a header.
     */
    private val sectionHeader = TreeSet<Int>()
    private var mInflater: LayoutInflater? = null
    private val distanceUnit : String

    init {

        if (mContext != null) {
            mInflater =
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        // The unit label is resolved once at construction, and every trip row reuses it. This
        // needs a non-null mContext because of the !! call.
        distanceUnit = CommonUtility.getLocalizedString(
            "Kms",
            mContext!!.getResources().getString(R.string.Kms), labelsRepository
        )
    }
    fun addTrip(item: DeliveryMediumTripHistoryDTO) {
        mData.add(item)
        // The whole list is signalled as changed on every single append, so every visible row is
        // rebound.
        notifyDataSetChanged()
    }

    fun addSectionTrip(item: DeliveryMediumTripHistoryDTO) {
        mData.add(item)
        // The index is taken after the add, so size-1 is the position of the item just appended.
        sectionHeader.add(mData.size-1)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: SummaryViewHolder, i: Int) {
        // view type 0 is a date header, 1 is a trip row
        when (getItemViewType(i)) {
            0 -> {
                Logger5.e("TYPE_HEADER", 0.toString() + " " + i + " " + mData[i].toString())
                // The SimpleDateFormat is built only so that toPattern can pass on the pattern
                // read from clientPropertyRepository under DATE_FORMAT_KEY. tripStartDt is parsed
                // with the fixed pattern and then re-rendered in that pattern.
                val sdf = SimpleDateFormat(CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY,
                    clientPropertyRepository))


                (viewHolder as DateHeaderViewHolder).textSeparator!!.setText(
                    DateUtils2.convertDateFormat(
                        "yyyy-MM-dd HH:mm:ss.SSS", sdf.toPattern(),
                        DateUtils2.parseDate(mData[i].tripStartDt, "yyyy-MM-dd HH:mm:ss.SSS")
                    )
                )
            }

            1 -> {
                Logger5.e("TYPE_SEPARATOR", 1.toString() + "")
                (viewHolder as ItemDetailViewHolder).let {
                    // A null name is cleared explicitly because a recycled holder may still show
                    // the text of a row it displayed before.
                    if (mData[i].tripName != null)
                        it.tvTripName.setText(mData[i].tripName)
                    else
                        it.tvTripName.setText("")
                    it.tvNumOfOrders.setText(mData[i].orderCount.toString() + " " + CommonUtility.getLocalizedString("Orders",
                        mContext!!.getString(R.string.Orders), labelsRepository))
                    it.tvStartDate.setText(
                        DateUtils2.convertDateFormat(
                            "yyyy-MM-dd HH:mm:ss.SSS", "dd MMM",
                            DateUtils2.parseDate(mData[i].tripStartDt, "yyyy-MM-dd HH:mm:ss.SSS")
                        )
                    )
                    it.tvStartTime.setText(
                        DateUtils2.formatTime(mContext, mData[i].tripStartDt)
                    )
                    it.tvEndDate.setText(
                        DateUtils2.convertDateFormat(
                            "yyyy-MM-dd HH:mm:ss.SSS", "dd MMM",
                            DateUtils2.parseDate(mData[i].tripEndDt, "yyyy-MM-dd HH:mm:ss.SSS")
                        )
                    )
                    it.tvEndTime.setText(
                        DateUtils2.formatTime(mContext, mData[i].tripEndDt)
                    )
                    // The end date is passed before the start date, and the duration text comes
                    // from DateUtils2.calculateDuration.
                    it.tvTripTime.setText(
                        DateUtils2.calculateDuration(
                            DateUtils2.parseDate(mData[i].tripEndDt,"yyyy-MM-dd HH:mm:ss.SSS"),
                            DateUtils2.parseDate(mData[i].tripStartDt,"yyyy-MM-dd HH:mm:ss.SSS")))

                    // The estimated distance is rounded to two decimals and turned into a string.
                    // It is then passed to convertUnitValue under "distance", and the unit label
                    // fixed at construction is appended.
                    val estDistance = CommonUtility.convertUnitValue("distance",""+ CommonUtility.roundDecimal(mData[i].tripEstimatedDistance, 2), metricConversionRepository)+" "+distanceUnit

                    it.distanceValue.setText(" (" + estDistance + ")")

                    // Each bind sets a new click listener, which replaces the old one, so a tap
                    // always opens the item currently bound to this holder.
                    it.bind(mData[i])
                }

            }
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SummaryViewHolder {

        val viewHolder: SummaryViewHolder
        // This must agree with getItemViewType: 0 inflates the header layout, and any other value
        // inflates the trip row.
        if (viewType == 0) {
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.trip_summary_date_header, viewGroup, false)
            viewHolder = DateHeaderViewHolder(v)
        } else {
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.row_summary_trip, viewGroup, false)
            viewHolder = ItemDetailViewHolder(v)
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        Logger5.e("Adapter", "" + sectionHeader.contains(position))
        return if (sectionHeader.contains(position)) 0 else 1
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Ids equal positions. Items are only ever appended, so an existing item's id does not change.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * This common base lets one adapter type hold both row kinds. onBindViewHolder casts to the
     * concrete holder according to the view type.
     */
    open class SummaryViewHolder(v: View?) : RecyclerView.ViewHolder(v!!)
    inner class DateHeaderViewHolder(itemView: View) : SummaryViewHolder(itemView) {

        @JvmField
        @BindView(R.id.textSeparator)
        var textSeparator: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    inner class ItemDetailViewHolder(itemView: View) : SummaryViewHolder(itemView) {

        @BindView(R.id.distanceValue)
        lateinit var distanceValue: TextView

        @BindView(R.id.tvTripName)
        lateinit var tvTripName: TextView

        @BindView(R.id.tvNumOfOrders)
        lateinit var tvNumOfOrders: TextView

        @BindView(R.id.tvStartTime)
        lateinit var tvStartTime: TextView

        @BindView(R.id.tvStartDate)
        lateinit var tvStartDate: TextView

        @BindView(R.id.rlCurrentTrip)
        lateinit var rlCurrentTrip: RelativeLayout

        @BindView(R.id.tvTripTime)
        lateinit var tvTripTime: TextView

        @BindView(R.id.tvEndTime)
        lateinit var tvEndTime: TextView

        @BindView(R.id.tvEndDate)
        lateinit var tvEndDate: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * The adapter's date range and the trip's fields go into a bundle stored under
         * "tripDetails". The cast requires mContext to be an Activity, or null.
         */
        private fun openTripDetails( mDataSet: DeliveryMediumTripHistoryDTO, v: View) {
            val launchIntent =
                Intent(mContext, SummaryTripDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("tripStartDate", tripStartDate)
            bundle.putString("tripEndDate", tripEndDate)
            bundle.putDouble("TRIP_DISTANCE", mDataSet.tripEstimatedDistance)
            bundle.putString("tripName", mDataSet.tripName)
            bundle.putLong("tripId", mDataSet.tripId.toLong())
            launchIntent.putExtra("tripDetails", bundle)
            CommonUtility.startActivitySafely(mContext as Activity?, launchIntent)
        }

        fun bind( mDataSet: DeliveryMediumTripHistoryDTO) {


            // The lambda captures this bind's DTO, so the details screen gets the trip that was
            // bound when the row was tapped.
            rlCurrentTrip.setOnClickListener { v-> openTripDetails( mDataSet,  v) }



        }

    }

    companion object {
        private val TAG = TripSummaryDataAdapter::class.java.simpleName
    }
}
