/*
 * Renders a mixed list of section headers and delivery boy rows for transferring orders.
 * getItemViewType picks the row type from each item's class, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it in. A header shows its item's text. A delivery
 * boy row shows the name, last tracked time, GPS status dot and a scaled battery bar. Tapping a
 * row builds a confirmation message using the number of shipment ids and passes the delivery boy's
 * id to the hosting context. Labels are localized once at construction, and updateDataSet swaps
 * the whole list.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R

class RelayDaAdapter(private val mContext: Context, labelsRepository: LabelsRepository, private var mDataSet: List<Any>,
                     private val mShipmentIds : ArrayList<Long>) : RecyclerView.Adapter<RelayDaAdapter.BaseHolder>() {

    /**
     * These labels are resolved once in init, so later label changes show only in a new adapter.
     */
    private val lblLastTracked: String
    private val lblNotAvailable: String
    private val lblAreYouSure: String
    private val lblOrdersTo: String

    private val orderRelayDaCallback: DeliveryBoySelectionListener

    init {

        this.lblLastTracked = CommonUtility.getLocalizedString("Last_Tracked", mContext.getString(R.string.last_tracked), labelsRepository)
        this.lblNotAvailable = CommonUtility.getLocalizedString("Not_Available", mContext.getString(R.string.not_available), labelsRepository)
        this.lblAreYouSure = CommonUtility.getLocalizedString("Are_you_sure_you_want_to_transfer", mContext.getString(R.string.Are_you_sure_you_want_to_transfer), labelsRepository)
        this.lblOrdersTo = CommonUtility.getLocalizedString("orders_to", mContext.getString(R.string.orders_to), labelsRepository)

        // The hosting context must implement DeliveryBoySelectionListener, or building the adapter fails with
        // a ClassCastException.
        this.orderRelayDaCallback = mContext as DeliveryBoySelectionListener
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_HEADER -> {
                val textHolder = holder as TextHolder
                // A header shows the item's toString, for example a plain String section title.
                textHolder.tvDBType.text = mDataSet[position].toString()
            }
            TYPE_DETAIL -> {
                val detailHolder = holder as DetailHolder

                // The detail branch casts to DeliveryBoy, so every Online, Offline or Idle item
                // must be a DeliveryBoy. Otherwise binding throws a ClassCastException.
                val dataBean: DeliveryBoyListResponse.Data.DeliveryBoy = mDataSet[position] as DeliveryBoyListResponse.Data.DeliveryBoy

                detailHolder.tvDbName.text = dataBean.name
                detailHolder.lblDbTracking.text = lblLastTracked
                // A last tracked time of 0 means no fix, so the not-available label is shown
                // instead of a date.
                if (dataBean.lastTrackedTime != 0L)
                    detailHolder.tvDbTracking.text = DateUtils2.format(dataBean.lastTrackedTime, "dd MMM, hh:mm aa")
                else
                    detailHolder.tvDbTracking.text = lblNotAvailable

                // Status is matched case-insensitively through toString. Any other value sets no
                // drawable, so the image keeps whatever it showed before.
                if (dataBean.status.toString().equals("online", true))
                    detailHolder.imgGpsStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_green_dot_small))
                else if (dataBean.status.toString().equals("idle", true))
                    detailHolder.imgGpsStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_yellow_dot_small))
                else if (dataBean.status.toString().equals("offline", true))
                    detailHolder.imgGpsStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_red_dot_small))

                if (dataBean.batterPerc != null) {
                    // A charge below 1 shows the discharged icon and hides the fill bar.
                    if (dataBean.batterPerc < 1) {
                        detailHolder.imgBatteryStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_battery_fully_discharged))
                        detailHolder.batteryView.visibility = View.GONE
                    } else {
                        detailHolder.imgBatteryStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_battery))
                        detailHolder.batteryView.visibility = View.VISIBLE
                        val params = detailHolder.batteryView.layoutParams as RelativeLayout.LayoutParams
                        // the fill bar grows with the charge level
                        params.height = CommonUtility.dpToPxRounded(mContext, (dataBean.batterPerc * 21.7 / 100).toFloat())
                        params.width = CommonUtility.dpToPxRounded(mContext, 10.5f)
                        detailHolder.batteryView.layoutParams = params
                    }
                } else {
                    // A missing battery value is drawn the same as a discharged battery.
                    detailHolder.imgBatteryStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_battery_fully_discharged))
                    detailHolder.batteryView.visibility = View.GONE
                }

                // The listener captures this row's dataBean at bind time. With three shipment ids,
                // the message reads: lblAreYouSure, 3, lblOrdersTo, the name, then a question
                // mark.
                detailHolder.rlDbDetail.setOnClickListener {
                    val msg = "$lblAreYouSure ${mShipmentIds.size} $lblOrdersTo ${dataBean.name}?"
                    orderRelayDaCallback.onDeliveryBoySelected(dataBean.id, msg)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val viewHolder: BaseHolder
        // Any view type other than TYPE_DETAIL gets the header layout.
        if (viewType == TYPE_DETAIL) {
            val detailView = LayoutInflater.from(parent.context).inflate(R.layout.layout_relay_da_single_item, parent, false)
            viewHolder = DetailHolder(detailView)
        } else {
            val textView = LayoutInflater.from(parent.context).inflate(R.layout.layout_relay_da_text_single_item, parent, false)
            viewHolder = TextHolder(textView)
        }

        return viewHolder
    }

    /**
     * Replaces the list reference and redraws every row, without computing a diff.
     */
    fun updateDataSet(newDataSet: List<Any>) {
        mDataSet = newDataSet
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Only Online, Offline or Idle items become detail rows. Every other object, including
        // null, is a header.
        return if (mDataSet[position] is DeliveryBoyListResponse.Data.Online || mDataSet[position] is DeliveryBoyListResponse.Data.Offline || mDataSet[position] is DeliveryBoyListResponse.Data.Idle) {
            TYPE_DETAIL
        } else {
            TYPE_HEADER
        }
    }

    override fun getItemCount(): Int {
        return mDataSet.size
    }

    /**
     * Common supertype, so a single adapter type can hold both kinds of holder.
     */
    open class BaseHolder(v: View) : RecyclerView.ViewHolder(v)

    inner class DetailHolder internal constructor(v: View) : BaseHolder(v) {

        val rlDbDetail: RelativeLayout = v.findViewById(R.id.rl_DBDetail)
        val tvDbName: TextView = v.findViewById(R.id.tv_dbName)
        val lblDbTracking: TextView = v.findViewById(R.id.lbl_dbTracking)
        val tvDbTracking: TextView = v.findViewById(R.id.tv_dbTracking)
        val imgGpsStatus: ImageView = v.findViewById(R.id.img_gpsStatus)
        val imgBatteryStatus: ImageView = v.findViewById(R.id.img_batteryStatus)
        val batteryView: RelativeLayout = v.findViewById(R.id.batteryView)

    }

    inner class TextHolder internal constructor(v: View) : BaseHolder(v) {

        val tvDBType: TextView = v.findViewById(R.id.tv_DBType)

    }

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_DETAIL = 1
    }
}
