/*
 * Adapter for a list that mixes header objects with two kinds of delivery associate items,
 * recommended and all-other. getItemViewType sorts each element into a header or detail row,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either the header
 * text or a detail row through the bind method for that item type. Localized labels are resolved
 * once at construction, using string resources as fallbacks. Row and dial taps go through
 * companion functions to callbacks that the hosting context must implement. The select-associate
 * flag decides whether a row tap reports a selection or asks to transfer an order, and it hides
 * the tracking and capacity text.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.RecommendedAndOtherDeliveryBoysResponse

import java.util.Locale

class DeliveryAssociateAdapter(private val mContext: Context,
                               private val labelsRepository: LabelsRepository,
                               private var mDataSet: List<Any>,
                               private val metricConversionRepository: MetricConversionRepository,
                               private val clientPropertyRepository: ClientPropertyRepository,
                               private val isSelectDeliveryAssociate: Boolean
) : RecyclerView.Adapter<DeliveryAssociateAdapter.BaseHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_DETAIL = 1
        /**
         * The companion handlers take the adapter explicitly so that each listener lambda can pass
         * this and the bound item.
         */
        fun dialAllOtherItem(adapter: DeliveryAssociateAdapter, data: RecommendedAndOtherDeliveryBoysResponse.AllOtherDAItem, view: View) {
            CommonUtility.dialPhone(adapter.mContext, data.phoneNumber)
        }

        fun onAllOtherItemClick(adapter: DeliveryAssociateAdapter, data: RecommendedAndOtherDeliveryBoysResponse.AllOtherDAItem, view: View) {
            // In select mode the tap only reports the associate's id and name; otherwise a
            // confirmation message is built and handed to the transfer callback with the user id.
            if (adapter.isSelectDeliveryAssociate) {
                adapter.selectDeliveryAssociateCallback.onDeliveryAssociateSelected(data.deliveryMediumMasterId, data.deliveryMediumMasterName)
            } else {
                // The message has the shape "<are you sure> <you want to> <transfer> <order to>
                // <name>?", and each part comes from a label resolved at construction.
                val alertMsg = "${adapter.lblAreYouSure} ${adapter.labelYouWantTo} ${adapter.labelTransfer} ${adapter.labelOrderRequestTo} ${data.deliveryMediumMasterName}?"
                adapter.transferOrderCallback.notifyEvent(data.userId, data.deliveryMediumMasterId, alertMsg)
            }
        }

        fun onRecommendedItemClick(adapter: DeliveryAssociateAdapter, data: RecommendedAndOtherDeliveryBoysResponse.RecommendedDAItem, view: View) {
            if (adapter.isSelectDeliveryAssociate) {
                adapter.selectDeliveryAssociateCallback.onDeliveryAssociateSelected(data.deliveryMediumMasterId, data.deliveryMediumMasterName)
            } else {
                val alertMsg = "${adapter.lblAreYouSure} ${adapter.labelYouWantTo} ${adapter.labelTransfer} ${adapter.labelOrderRequestTo} ${data.deliveryMediumMasterName}?"
                adapter.transferOrderCallback.notifyEvent(data.userId, data.deliveryMediumMasterId, alertMsg)
            }
        }

        fun dialRecommendedItem(adapter: DeliveryAssociateAdapter, data: RecommendedAndOtherDeliveryBoysResponse.RecommendedDAItem, view: View) {
            CommonUtility.dialPhone(adapter.mContext,data.phoneNumber)
        }
    }

    /**
     * Each label looks up a key in the labels repository, with the string resource as its
     * fallback, once per adapter rather than once per bind.
     */
    private val unit = CommonUtility.getLocalizedString("unit",mContext.getString(R.string.unit),labelsRepository)
    private val units = CommonUtility.getLocalizedString("units",mContext.getString(R.string.units),labelsRepository)
    private val lblNotAvailable = CommonUtility.getLocalizedString("Not_Available",mContext.getString(R.string.not_available),labelsRepository)
    private val lblAreYouSure = CommonUtility.getLocalizedString("Are_you_sure",mContext.getString(R.string.Are_you_sure),labelsRepository)
    private val labelYouWantTo = CommonUtility.getLocalizedString("you_want_to",mContext.getString(R.string.you_want_to),labelsRepository)
    private val labelTransfer: String = CommonUtility.getLocalizedString("transfer",mContext.getString(R.string.transfer),labelsRepository)
    /**
     * Joins the "order" and "to" labels with a single space, so the confirmation message reads
     * "... order to <name>".
     */
    private val labelOrderRequestTo = "${CommonUtility.getLocalizedString("order",mContext.getString(R.string.order),labelsRepository)} " +
            "${CommonUtility.getLocalizedString("to",mContext.getString(R.string.to),labelsRepository)}"

    /**
     * Both casts run at construction whatever the mode, so the context must implement both
     * callback interfaces or the adapter throws ClassCastException when created.
     */
    private val transferOrderCallback = mContext as IOrderTransferAdapterCallback
    private val selectDeliveryAssociateCallback = mContext as ISelectDeliveryAssociateAdapterCallback

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // Header rows show the element's toString(), so any non-item object in the data set
        // becomes a section title.
        if (holder.itemViewType == TYPE_HEADER) {
            val typeData = mDataSet[position]
            val textHolder = holder as TextHolder
            textHolder.getTypeView().text = typeData.toString()
        } else if (holder.itemViewType == TYPE_DETAIL) {
            val data = mDataSet[position]
            val detailHolder = holder as DetailHolder
            if (data is RecommendedAndOtherDeliveryBoysResponse.RecommendedDAItem) {
                bindRecommendedItem(data, detailHolder)
            } else {
                // getItemViewType gives detail type only to the two item classes, so at a detail
                // position anything that is not recommended is an all-other item.
                bindAllOtherItem(data as RecommendedAndOtherDeliveryBoysResponse.AllOtherDAItem, detailHolder)
            }
        }

    }

    fun bindAllOtherItem(item: RecommendedAndOtherDeliveryBoysResponse.AllOtherDAItem, holder: DeliveryAssociateAdapter.DetailHolder) {
        holder.getNameView().text = item.deliveryMediumMasterName
        holder.getInitialsView().text = CommonUtility.getInitials(item.deliveryMediumMasterName)
        holder.getBranchView().text = item.branchName
        // Distance is rounded to two decimals, passed through the metric conversion repository,
        // and followed by the localized "Kms" label.
        holder.getDistanceView().text = "${CommonUtility.convertUnitValue("distance", CommonUtility.roundDecimal(item.distance, 2).toString(),metricConversionRepository)} " +
                CommonUtility.getLocalizedString("Kms", mContext.resources.getString(R.string.Kms), labelsRepository)

        // The select flag is fixed for the adapter's lifetime, so every row is in the same mode.
        if (isSelectDeliveryAssociate)
            holder.getTrackingView().visibility = View.GONE
        else {
            // A trackingDt of 0 means no tracking time, so the "Not available" label is shown;
            // otherwise the date uses the client's configured date format and the time is
            // appended.
            if (item.trackingDt != 0L) {
                val date = DateUtils2.formatDate(item.trackingDt, CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY,clientPropertyRepository))
                holder.getTrackingView().text = "$date ${DateUtils2.formatTime(mContext, item.trackingDt)}"
            } else {
                holder.getTrackingView().text = lblNotAvailable
            }
        }

        // Listeners are set again on every bind, so a recycled holder always acts on the item it
        // currently shows.
        holder.getDialView().setOnClickListener {
            dialAllOtherItem(this, item, it)
        }

        val networkStatus = item.networkStatus.lowercase(Locale.ROOT)
        setNetworkStatusBackground(holder, networkStatus)

        holder.itemView.setOnClickListener {
            onAllOtherItemClick(this, item, it)
        }

        val weight = CommonUtility.convertUnitValue("weight", "${CommonUtility.roundDecimal(item.capacityInWeight, 2)}", metricConversionRepository) + " ${CommonUtility.getLocalizedTitle("weight",
                mContext.resources.getString(R.string.weight), labelsRepository,false)}"

        // A negative capacity shows "-"; 0 and 1 take the singular label and anything else the
        // plural, e.g. 1 gives "1 unit" and 5 gives "5 units".
        var unitsText = "-"
        if (item.capacityInUnits >= 0) {
            unitsText = item.capacityInUnits.toString()

            if (unitsText == "0" || unitsText == "1") {
                unitsText += " " + unit
            } else {
                unitsText += " " + units
            }
        }

        val volume =CommonUtility.convertUnitValue("volume", "${CommonUtility.roundDecimal(item.capacityInVolume, 2)}", metricConversionRepository) + " ${CommonUtility.
                        getLocalizedTitle("volume",mContext.resources.getString(R.string.volume),labelsRepository, false)}"
        // The placeholder string receives weight, volume and units as its three format arguments,
        // in that order.
        val lblCapacity = mContext.getString(R.string.capacity_placeholder, weight, volume, unitsText)

        if (isSelectDeliveryAssociate)
            holder.getCapacityView().visibility = View.GONE
        else
        holder.getCapacityView().text = lblCapacity
    }

    /**
     * Binds a recommended associate with the same distance, tracking, status, capacity and click
     * wiring as an all-other item, differing only in the item type passed to the handlers.
     */
    fun bindRecommendedItem(item: RecommendedAndOtherDeliveryBoysResponse.RecommendedDAItem, holder: DeliveryAssociateAdapter.DetailHolder) {
        holder.getNameView().text = item.deliveryMediumMasterName
        holder.getInitialsView().text = CommonUtility.getInitials(item.deliveryMediumMasterName)
        holder.getDistanceView().text = ""
        holder.getBranchView().text = item.branchName

        holder.getDistanceView().text = "${CommonUtility.convertUnitValue("distance", CommonUtility.roundDecimal(item.distance, 2).toString(),metricConversionRepository)} " +
                CommonUtility.getLocalizedString("Kms", mContext.resources.getString(R.string.Kms), labelsRepository)

        if (isSelectDeliveryAssociate)
            holder.getTrackingView().visibility = View.GONE
        else {
            if (item.trackingDt != 0L) {
                val date = DateUtils2.formatDate(item.trackingDt, CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY,clientPropertyRepository))
                holder.getTrackingView().text = "$date ${DateUtils2.formatTime(mContext, item.trackingDt)}"
            } else {
                holder.getTrackingView().text = lblNotAvailable
            }
        }

        val networkStatus = item.networkStatus.lowercase(Locale.ROOT)
        setNetworkStatusBackground(holder, networkStatus)

        holder.itemView.setOnClickListener {
            onRecommendedItemClick(this, item, it)
        }

        holder.getDialView().setOnClickListener {
            dialRecommendedItem(this, item, it)
        }

        val weight = CommonUtility.convertUnitValue("weight", "${CommonUtility.roundDecimal(item.capacityInWeight, 2)}",metricConversionRepository) +
                " ${CommonUtility.getLocalizedTitle("weight", mContext.resources.getString(R.string.weight), labelsRepository,false)}"
        var unitsText = "-"
        // Same rule as for all-other items: 0 and 1 are singular, values from 2 up are plural, and
        // negatives show "-".
        if (item.capacityInUnits >=0) {
            unitsText = item.capacityInUnits.toString()
            if (unitsText == "0" || unitsText == "1")
                unitsText += " " + unit
            else
                unitsText += " " +  units
        }

        val notAvailable = CommonUtility.getLocalizedString("Not_Available",mContext.getString(R.string.not_available), labelsRepository)
        val volume = CommonUtility.convertUnitValue("volume", "${CommonUtility.roundDecimal(item.capacityInVolume, 2)}",metricConversionRepository) + " ${CommonUtility.getLocalizedTitle("volume",
                        mContext.resources.getString(R.string.volume), labelsRepository,false)}"
        val lblCapacity = mContext.getString(R.string.capacity_placeholder, weight, volume, unitsText)

        if (isSelectDeliveryAssociate)
            holder.getCapacityView().visibility = View.GONE
        else
            holder.getCapacityView().text = lblCapacity
    }

    // Colours the status dot; the idle indicator is shown only for statuses other than online/offline
    fun setNetworkStatusBackground(holder: DetailHolder, networkStatus: String?) {
        // The idle icon is hidden before each decision because holders are recycled, and a row
        // that was idle earlier would otherwise keep showing it.
        holder.getIdleStatusView().visibility = View.GONE
        if (networkStatus == "online") {
            // The status dot is looked up on the item view at every bind instead of being cached
            // in DetailHolder.
            holder.itemView.findViewById<TextView>(R.id.statusIndicator).background =
                ContextCompat.getDrawable(mContext, R.drawable.circle_online_background)
        } else if (networkStatus == "offline") {
            holder.itemView.findViewById<TextView>(R.id.statusIndicator).background =
                ContextCompat.getDrawable(mContext, R.drawable.circle_offline_background)
        } else {
            // Any status other than the two exact lowercase strings, including null, falls through
            // to the idle drawable.
            holder.itemView.findViewById<TextView>(R.id.statusIndicator).background =
                ContextCompat.getDrawable(mContext, R.drawable.circle_idle_background)
            holder.getIdleStatusView().visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val v: View
        // Only TYPE_DETAIL gets the associate layout; every other view type, header included, gets
        // the text layout.
        if (viewType == TYPE_DETAIL) {
            v = LayoutInflater.from(parent.context).inflate(R.layout.layout_db_single_item, parent, false)
            return DetailHolder(v)
        } else {
            v = LayoutInflater.from(parent.context).inflate(R.layout.layout_db_text_single_item,parent, false)
            return TextHolder(v)
        }
    }

    override fun getItemCount(): Int {
        return mDataSet.size
    }

    /**
     * Example: the data set ["Recommended", RecommendedDAItem, "Others", AllOtherDAItem] yields
     * types 0, 1, 0, 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mDataSet[position]
        return when (item) {
            is RecommendedAndOtherDeliveryBoysResponse.RecommendedDAItem -> {
                TYPE_DETAIL
            }
            is RecommendedAndOtherDeliveryBoysResponse.AllOtherDAItem -> {
                TYPE_DETAIL
            }
            else -> {
                TYPE_HEADER
            }
        }
    }

    /**
     * Common supertype so that one adapter can return and bind both header and detail holders.
     */
    open class BaseHolder(v: View) : RecyclerView.ViewHolder(v)

    inner class TextHolder(v: View) : BaseHolder(v) {
        fun getTypeView() = tvDBType

        /**
         * Each holder finds its views once when it is created, and binds reuse them through the
         * getters.
         */
        private val tvDBType: TextView = v.findViewById(R.id.tv_DBType)
    }

    /**
     * Holds the views of one associate row; the status dot is not among them and is looked up
     * separately during binding.
     */
    inner class DetailHolder(v: View) : BaseHolder(v) {
        fun getNameView() = tvDbName

        fun getTrackingView() = tvDbTracking

        fun getBranchView() = branch

        fun getDistanceView() = distance

        fun getInitialsView() = initialsTextView

        fun getCapacityView() = capacity

        fun getIdleStatusView() = idleStatus

        fun getDialView() = dial

        private val tvDbName: TextView = v.findViewById(R.id.tv_dbName)

        private val tvDbTracking: TextView = v.findViewById(R.id.tv_dbTracking)

        private val initialsTextView: TextView = v.findViewById(R.id.initialsTextView)

        private val capacity: TextView = v.findViewById(R.id.capacity)

        private val distance: TextView = v.findViewById(R.id.distance)

        private val branch: TextView = v.findViewById(R.id.branch)

        private val idleStatus: ImageView = v.findViewById(R.id.idle_indicator)

        private val dial: ImageView = v.findViewById(R.id.img_dial)
    }
}
