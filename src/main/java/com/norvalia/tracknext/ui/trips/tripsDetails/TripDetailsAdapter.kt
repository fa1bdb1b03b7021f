/*
 * Feeds a RecyclerView for one trip. Position 0 is a summary header built from the trip Bundle and
 * the whole shipment list, and each later position shows the shipment at index position minus one.
 * getItemCount adds one row for the header, getItemViewType picks the row kind from the position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. The shipment
 * list is held by reference and is replaced in place by updateDataSet. Visible labels pass a key
 * and a string resource to CommonUtility.getLocalizedString with the labels repository. Planning
 * text appears only when the user has PLAN_TRIP access.
 */
package com.norvalia.tracknext.ui.trips.tripsDetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.norvalia.tracknext.R

import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.DateUtils2
import unnamed.LabelsRepository
import androidx.appcompat.app.AppCompatDelegate
import unnamed.MenuAccessRepository
import unnamed.ShipmentListResponse

class TripDetailsAdapter(
    private val mContext: Context,
    private val mDataSet: MutableList<ShipmentListResponse.Shipment>,
    private val mTripDataBundle: Bundle,
    private val labelsRepository: LabelsRepository,
    private val clientPropertyRepository: ClientPropertyRepository,
    private val menuAccessRepository: MenuAccessRepository
) : RecyclerView.Adapter<TripDetailsAdapter.BaseViewHolder>() {

    /**
     * View-type ids returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private val TYPE_HEADER: Int = 0
        private val TYPE_DETAIL: Int = 1

        /**
         * Runs once, when the companion is first loaded, and turns on AppCompat's loading of
         * vector drawables from resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }


    /**
     * This label is resolved once, when the adapter is built, and is reused for every detail row
     * bind.
     */
    private val labelNA: String = CommonUtility.getLocalizedString("NA", mContext.getResources().getString(R.string.NA), labelsRepository)


    /**
     * Data must not be null, because the !! throws. The list is emptied and refilled in place,
     * then every row is rebound, including the header and its order counts.
     */
    fun updateDataSet(data: List<ShipmentListResponse.Shipment>?) {
        mDataSet.clear()
        mDataSet.addAll(data!!)
        notifyDataSetChanged()
    }


    /**
     * The view type comes from getItemViewType, so only position 0 gets the header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder: BaseViewHolder
        if (viewType == TYPE_HEADER) {
            val v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_trip_details, parent, false)
            viewHolder = HeaderViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.getContext()).inflate(R.layout.body_trip_details, parent, false)
            viewHolder = DetailViewHolder(v)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // position 0 is the summary header, so data rows are shifted by one
        val realPosition = position - 1
        // Header values are read from the Bundle under fixed keys. Some keys are camel case and
        // some are upper case, so they must match what the caller stored.
        if (holder.itemViewType == TYPE_HEADER) {
            val headerHolder = holder as HeaderViewHolder
            headerHolder.getLblCurrentTrip().setText(CommonUtility.getLocalizedString("Summary", mContext.getResources().getString(R.string.Summary), labelsRepository))
            headerHolder.getTvTripName().setText(mTripDataBundle.getString("tripName"))
            headerHolder.getTvTripDistance().setText(mTripDataBundle.getString("TRIP_DISTANCE"))
            headerHolder.getTvStartTime().setText(mTripDataBundle.getString("TRIP_START_TIME"))
            headerHolder.getTvStartDate().setText(mTripDataBundle.getString("tripStartDate"))
            headerHolder.getTvTripTime().setText(mTripDataBundle.getString("TRIP_TIME"))
            headerHolder.getTvEndTime().setText(mTripDataBundle.getString("TRIP_END_TIME"))
            headerHolder.getTvEndDate().setText(mTripDataBundle.getString("tripEndDate"))
            headerHolder.getTvVehicleNumber().setText(mTripDataBundle.getString("TRIP_VEHICLE_NUMBER"))

            // By default the header shows the total, for example 5 shipments gives "5 " followed
            // by the localized Orders label.
            var planText = mDataSet.size.toString() + " " + CommonUtility.getLocalizedString("Orders", mContext.getResources().getString(R.string.Orders), labelsRepository)

            // With access, assigned shipments are counted, for example 3 of 5 gives "3/5 " plus
            // the orders_planned label. If none are assigned, the plain total is kept.
            if (menuAccessRepository.hasAccess("PLAN_TRIP")) {

                var dataPlanCount: Int = 0
                var i = 0
                val len = mDataSet.size
                while (i < len) {
                    if (!mDataSet.get(i).isUnassigned) {
                        dataPlanCount += 1
                    }
                    i += 1
                }

                planText = if (dataPlanCount > 0) {
                    dataPlanCount.toString() + "/" + mDataSet.size.toString() + " " + CommonUtility.getLocalizedString("orders_planned", mContext.getResources().getString(R.string.orders_planned), labelsRepository)
                } else {
                    planText
                }
            }
            headerHolder.getLblCurrentTripOrdersCount().setText(planText)
        } else if (holder.itemViewType == TYPE_DETAIL) {
            // The row shows the shipment at realPosition, but its sequence text uses the adapter
            // position, so the shipment at index 0 is labelled 1.
            val itemHolder = holder as DetailViewHolder

            (itemHolder.tvOrderNumber as TextView).setText(labelNA)
            (itemHolder.tvEta as TextView).setText(labelNA)
            (itemHolder.tvAddress as TextView).setText(labelNA)
            (itemHolder.tvAddress as TextView).setText(mDataSet.get(realPosition).address)

            // A calculatedEndDt of 0 or -1 is treated as having no ETA and leaves the field blank.
            // Any other value is shown as the formatted date and time.
            if (mDataSet.get(realPosition).calculatedEndDt == 0L || mDataSet.get(realPosition).calculatedEndDt == -1L) {
                (itemHolder.tvEta as TextView).setText("")
            } else {
                (itemHolder.tvEta as TextView).setText(
                        DateUtils2.getFormattedDate(mContext, mDataSet.get(realPosition).calculatedEndDt, clientPropertyRepository) + " " + DateUtils2.getFormattedTime(mContext, mDataSet.get(realPosition).calculatedEndDt)
                )
            }

            (itemHolder.tvOrderNumber as TextView).setText(mDataSet.get(realPosition).orderNo.toString())
            (itemHolder.tvNotPlanned as TextView).setText(CommonUtility.getLocalizedString("Not_Planned", mContext.getString(R.string.Not_Planned), labelsRepository))

            // The not-planned tag is shown for unassigned shipments and hidden for assigned ones.
            // Its visibility is set only when the user has PLAN_TRIP access.
            if (menuAccessRepository.hasAccess("PLAN_TRIP")) {
                if (mDataSet.get(realPosition).isUnassigned) {
                    (itemHolder.tvNotPlanned as TextView).setVisibility(View.VISIBLE)
                } else {
                    (itemHolder.tvNotPlanned as TextView).setVisibility(View.GONE)
                }
            }

            (itemHolder.llTripDetail as RelativeLayout).setPadding(0, CommonUtility.dpToPxRounded(mContext, 15.0f), 0, 0)
            (itemHolder.tvOrderSequence as TextView).setText("" + position)
        }
    }

    /**
     * Adds one for the header, so an empty list still gives a single header row.
     */
    override fun getItemCount(): Int {
        return mDataSet.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Returns 0 or 1, which equal TYPE_HEADER and TYPE_DETAIL.
        return if (isHeaderPosition(position)) 0 else 1
    }

    fun isHeaderPosition(position: Int): Boolean {
        return position == 0
    }

    /**
     * Finds its views with findViewById once per inflated header and exposes the ones
     * onBindViewHolder fills through getters.
     */
    inner class HeaderViewHolder(v: View) : BaseViewHolder(v) {
        private var llParentCurrentTrip: LinearLayout
        private var lblCurrentTrip: TextView
        private var tvTripName: TextView
        private var tvTripDistance: TextView
        private var tvStartTime: TextView
        private var tvStartDate: TextView
        private var tvTripTime: TextView
        private var tvEndTime: TextView
        private var tvEndDate: TextView
        private var lblCurrentTripOrdersCount: TextView
        private var tvVehicleNumber: TextView

        init {
            llParentCurrentTrip = v.findViewById(R.id.llParentCurrentTrip)
            lblCurrentTrip = v.findViewById(R.id.lblCurrentTrip)
            tvTripName = v.findViewById(R.id.tvTripName)
            tvTripDistance = v.findViewById(R.id.tvTripDistance)
            tvStartTime = v.findViewById(R.id.tvStartTime)
            tvStartDate = v.findViewById(R.id.tvStartDate)
            tvTripTime = v.findViewById(R.id.tvTripTime)
            tvEndTime = v.findViewById(R.id.tvEndTime)
            tvEndDate = v.findViewById(R.id.tvEndDate)
            lblCurrentTripOrdersCount = v.findViewById(R.id.lblCurrentTripOrdersCount)
            tvVehicleNumber = v.findViewById(R.id.tvVehicleNumber)
        }

        fun getLblCurrentTrip(): TextView {
            return lblCurrentTrip
        }

        fun getTvTripName(): TextView {
            return tvTripName
        }

        fun getTvTripDistance(): TextView {
            return tvTripDistance
        }

        fun getTvStartTime(): TextView {
            return tvStartTime
        }

        fun getTvStartDate(): TextView {
            return tvStartDate
        }

        fun getTvTripTime(): TextView {
            return tvTripTime
        }

        fun getTvEndTime(): TextView {
            return tvEndTime
        }

        fun getTvEndDate(): TextView {
            return tvEndDate
        }

        fun getLblCurrentTripOrdersCount(): TextView {
            return lblCurrentTripOrdersCount
        }

        fun getTvVehicleNumber(): TextView {
            return tvVehicleNumber
        }
    }

    /**
     * Its fields start null and are filled by ButterKnife.bind in init. onBindViewHolder casts
     * them to their non-null view types before use.
     */
    inner class DetailViewHolder(v: View?) : BaseViewHolder(v) {

        @BindView(R.id.llTripDetail)
        @JvmField
        var llTripDetail: RelativeLayout? = null

        @BindView(R.id.tvOrderSequence)
        @JvmField
        var tvOrderSequence: TextView? = null

        @BindView(R.id.tvOrderNumber)
        @JvmField
        var tvOrderNumber: TextView? = null

        @BindView(R.id.tvAddress)
        @JvmField
        var tvAddress: TextView? = null

        @BindView(R.id.tvEta)
        @JvmField
        var tvEta: TextView? = null

        @BindView(R.id.tv_not_planned)
        @JvmField
        var tvNotPlanned: TextView? = null

        init {
            // Throws if v is null.
            ButterKnife.bind(this, v!!)
        }

    }

    /**
     * Common base type, so one adapter can return both header and detail holders. A null view
     * fails here on the !! before reaching RecyclerView.ViewHolder.
     */
    open class BaseViewHolder constructor(v: View?) : RecyclerView.ViewHolder(v!!)
}
