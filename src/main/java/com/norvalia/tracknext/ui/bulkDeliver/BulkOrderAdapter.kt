/*
 * Shows shipment locations as rows in a RecyclerView and lets the user pick a set of them for bulk
 * handling. onBindViewHolder fills each recycled row through bindData, greying rows whose
 * shipmentDetailsId is in selectedOrders. A long press toggles a row and sets actionModeVisible;
 * after that, plain taps toggle rows too, until the selection empties. Each toggle keeps
 * selectedOrders, selectedShipmentLocationsList and selectItemCount in step, then reports to the
 * host SettingsListener and redraws every row. filter swaps the displayed list and leaves the
 * selection as it is.
 */
package com.norvalia.tracknext.ui.bulkDeliver

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.norvalia.tracknext.R

import androidx.appcompat.view.ActionMode
import unnamed.CommonUtility
import unnamed.DateUtils2
import unnamed.SettingsListener
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.MetricConversionRepository
import unnamed.PreferencesManager
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationRepository2
import androidx.core.content.ContextCompat

/**
 * Adapter for the bulk-deliver order list. Rows can be selected with a long press and then taps,
 * up to a limit of 100. The host context must implement SettingsListener.
 */
class BulkOrderAdapter
(private val context: Context, private val labelsRepository: LabelsRepository, private val shipmentLocationsList: ArrayList<ShipmentLocationBean>, private val numberOfLines: Int, private val metricConversionRepository: MetricConversionRepository , private val preferencesManager: PreferencesManager , isAggregatedOrders : Boolean , private val shipmentLocationRepository: ShipmentLocationRepository2) : RecyclerView.Adapter<BulkOrderAdapter.RecyclerViewHolder>() {

    // When true, a row may stand for several shipments at one node and delivery type: its
    // shipmentCount drives the "+n" suffix, and selecting it pulls in every location the
    // repository returns for that node and type.
    private val isAggregatedOrders = isAggregatedOrders
    // Log tag for every Logger5 call in the adapter and its holders.
    private val TAG = BulkOrderAdapter::class.java.simpleName
    // Rows currently shown. filter replaces it, and both listeners index it by adapterPosition, so
    // positions always refer to the filtered list.
    private var mShipmentLocationsList: ArrayList<ShipmentLocationBean> = shipmentLocationsList
    // Gates plain taps: it turns true once a selection exists and false when selectedOrders
    // empties, so the first selection always needs a long press.
    private var actionModeVisible: Boolean = false
    // One shipmentDetailsId per selected row. It decides the grey background and the count sent to
    // onCountChanged.
    val selectedOrders = ArrayList<Long>()
    private var mActionMode: ActionMode? = null
    private var searchQueryString: String = ""
    // Beans chosen for bulk handling. A plain row adds itself; an aggregated row with
    // shipmentCount above 1 adds every location the repository returns for its node and type, so
    // this list can be longer than selectedOrders.
    val selectedShipmentLocationsList: MutableList<ShipmentLocationBean> = ArrayList()
    // Only checked for being non-negative in the holder.
    private val maxLines: Int = numberOfLines


    // Read once at construction from the labels repository, with the string resource as fallback.
    private val labelSelectOrder: String = CommonUtility.getLabel("select_orders", context.getString(R.string.select_orders),  labelsRepository)

    private var unbinder: Unbinder? = null

    // Sum of shipmentCount over selected rows, capped at 100 together with selectedOrders.size.
    // For example, selecting rows of 1 and 3 shipments gives 4.
    var selectItemCount = 0


    // The cast runs at construction, so a context that does not implement SettingsListener fails
    // with ClassCastException before any row is shown.
    private val orderAdapterCallback: SettingsListener = context as SettingsListener

    // These four labels are filled by loadLabels from the labels repository, with the string
    // resources as fallback.
    private  var NA : String? = ""
    private  var DELIVER : String? = ""
    private  var PICKUP : String? = ""
    private  var distanceUnit : String? = ""

    // Property initializers and init blocks run in source order, so this block must stay below the
    // label fields, or their empty-string initializers would overwrite the loaded labels.
    init {
        loadLabels()
    }

    // Re-reads the four labels. Rows bound after a later call use the new text; rows already on
    // screen change only when they are bound again.
    fun loadLabels() {
        NA = CommonUtility.getLabel("NA", context.resources.getString(R.string.NA), labelsRepository)
        DELIVER = CommonUtility.getLabel("DELIVER_TYPE", context.getResources().getString(R.string.DELIVER_TYPE), labelsRepository)
        PICKUP = CommonUtility.getLabel("PICKUP_TYPE", context.getResources().getString(R.string.PICKUP_TYPE), labelsRepository)
        distanceUnit = CommonUtility.getLabel("Kms", context.getResources().getString(R.string.Kms), labelsRepository)

    }


    // Returns true only when MODEL_TYPE is not LM (case-insensitive), the location is a
    // DELIVERYLOCATION and its package status is INTRANSIT; both listeners then refuse the row
    // with a pickup_not_complete toast. Every other case returns false.
    fun isPickupNotComplete(selectedShipmentLocation: ShipmentLocationBean): Boolean {
        if (!preferencesManager.getPreference("MODEL_TYPE").equals("LM", true) && "DELIVERYLOCATION".equals(selectedShipmentLocation.deliveryTypeCd, true)) {
            Logger5.error(TAG, "shipmentLocationsListClubbedItem " + selectedShipmentLocation.clientShipmentId + "order getClientNodeId " + selectedShipmentLocation.clientNodeId)
            val selectedShipmentPickupDrop = if (selectedShipmentLocation.clientNodeId == selectedShipmentLocation.clientNodeId) {
                Logger5.error(TAG, "shipmentLocation getClientNodeId " + selectedShipmentLocation.clientNodeId + "order getClientNodeId " + selectedShipmentLocation.clientNodeId)
                "INTRANSIT".equals(selectedShipmentLocation.packageStatusCd, true)
            } else {
                false
            }
            return selectedShipmentPickupDrop
        }
        return false
    }









    // Inflates row_pickup_delivery_order_layout without attaching it to parent. The holder's init
    // binds views and installs both listeners here, once per holder rather than once per bind.
    override fun onCreateViewHolder(parent : ViewGroup , viewType : Int) : RecyclerViewHolder{
        Logger5.error(TAG, "onCreateViewHolder: "+ mShipmentLocationsList.size)
        val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.row_pickup_delivery_order_layout, parent, false)
        return  RecyclerViewHolder(view)
    }

    // Each bind goes through bindData, which also reapplies the selection background for the bean
    // at this position.
    override fun onBindViewHolder(holder : RecyclerViewHolder , position : Int) {
        Logger5.error(TAG, "onBindViewHolder: " + mShipmentLocationsList.get(position))
        bindData(holder, mShipmentLocationsList.get(position))
        if (selectedShipmentLocationsList.size == 0) {
            if (mActionMode != null) {
                mActionMode!!.finish()
                actionModeVisible = false
                mActionMode!!.setTitle(labelSelectOrder)
            }
        }
    }

    // Resets four text fields to the NA label first, because a recycled holder still carries the
    // previous row's text; a null bean leaves them at NA.
    fun bindData(holder : RecyclerViewHolder , shipmentLocationBean : ShipmentLocationBean?) {
        holder.tvClientName!!.setText(NA)
        holder.tvAddress!!.setText(NA)
        holder.tvETA!!.setText(NA)
        holder.tvOrderName!!.setText(NA)

        if (shipmentLocationBean != null) {
            val clientName = shipmentLocationBean.clientNodeName
            val orderName = shipmentLocationBean.clientShipmentId
            val address = shipmentLocationBean.address
            val distance = shipmentLocationBean.distance

            holder.tvClientName!!.setText(clientName)
            holder.tvAddress!!.setText(address)
            // Rounds the distance to two decimals, converts it through the metric-conversion
            // repository, then appends the distance unit label.
            val distanceValue = "" + CommonUtility.roundDecimal(distance,2)
            val orderDistance = CommonUtility.convertUnitValue("distance", distanceValue, metricConversionRepository)
            val finanlOrderDistance = orderDistance + " " + distanceUnit
            holder.tvDistance!!.setText(finanlOrderDistance)

            // Grey marks a selected row. White must be set explicitly so that a recycled holder
            // drops the grey of the row it showed before.
            if (selectedOrders.contains(shipmentLocationBean.shipmentDetailsId))
            {
                holder.rlDetails!!.setBackgroundColor(ContextCompat.getColor(this.context, R.color.transparentGrey))
            } else {
                holder.rlDetails!!.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white))
            }

            // calculatedEndDt is stored as text. When it is non-empty it must hold a whole number,
            // since toLong throws NumberFormatException otherwise; when it is empty the ETA stays
            // at NA.
            if (!TextUtils.isEmpty(shipmentLocationBean.calculatedEndDt)) {
                holder.tvETA!!.setText(DateUtils2.formatDate(this.context, shipmentLocationBean.calculatedEndDt.toLong()))
            } else {
                Logger5.error(TAG, "shipmentLocationDTOsBean else ETA is null or empty ")

            }
            // The type label and colour strip are set only when packageStatusCd is non-empty and
            // deliveryTypeCd is DELIVERYLOCATION (blue strip) or PICKUPLOCATION (yellow strip),
            // compared case-insensitively.
            if (!TextUtils.isEmpty(shipmentLocationBean.packageStatusCd)) {

                    Logger5.error(TAG, "Shipment Location:- " + shipmentLocationBean)
                    if ("DELIVERYLOCATION".equals(shipmentLocationBean.deliveryTypeCd, true)) {
                        holder.tvOrderType!!.setText(DELIVER)
                        holder.tvOrderType!!.setTextColor(ContextCompat.getColor(this.context, R.color.order_label))
                        holder.viewOrderType!!.setBackgroundColor(ContextCompat.getColor(this.context, R.color.theme_blue))
                    } else if ("PICKUPLOCATION".equals(shipmentLocationBean.deliveryTypeCd, true)) {
                        holder.tvOrderType!!.setText(PICKUP)
                        holder.tvOrderType!!.setTextColor(ContextCompat.getColor(this.context, R.color.order_label))
                        holder.viewOrderType!!.setBackgroundColor(ContextCompat.getColor(this.context, R.color.sidebarYellow))
                    }
            }
            // An aggregated row with more than one shipment shows the order name followed by the
            // number of other shipments; all other rows show the plain name.
            if (isAggregatedOrders) {
                if ((shipmentLocationBean.shipmentCount - 1) >= 1) {
                    val countPlus = " +" + (shipmentLocationBean.shipmentCount - 1)
                    val value = SpannableStringBuilder()
                    value.append(orderName)
                    val spanTextLength = value.length
                    // With shipmentCount 4 and order name ORD1 the text becomes "ORD1 +3": the
                    // name spans 0 to 4 in black, and the count span starts at 5, after the space,
                    // so it covers "+3" in the order_count colour.
                    value.setSpan(ForegroundColorSpan(Color.BLACK), 0, spanTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    value.append(countPlus)
                    value.setSpan(ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.order_count)),
                            spanTextLength + 1, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.tvOrderName!!.setText(value)
                    Logger5.error(TAG, "setData: if total_order_count")

                } else {
                    Logger5.error(TAG, "setData: else total_order_count")
                    holder.tvOrderName!!.setText(orderName)
                }
            }else
            {
                holder.tvOrderName!!.setText(orderName)
            }
        }
    }

    // Counts the filtered list, not the list passed to the constructor.
    override fun getItemCount(): Int {
        return mShipmentLocationsList.size
    }

    // Copies filterList into a new list, so later changes to the caller's list do not reach the
    // adapter. Selection state is keyed by shipmentDetailsId and survives filtering; all rows are
    // redrawn.
    fun filter(filterList: List<ShipmentLocationBean>, searchString: String) {
        searchQueryString = searchString
        mShipmentLocationsList = ArrayList<ShipmentLocationBean>()
        mShipmentLocationsList.addAll(filterList)
        notifyDataSetChanged()
    }

    // Reports true to the host only when more than one location is selected. A single plain row
    // reports false, but a single aggregated row that pulled in several locations reports true.
    fun notifySelectionChanged() {
        val count = selectedShipmentLocationsList.size > 1
        orderAdapterCallback.onEnabledChanged(count)
    }

    // Holds one row's views, which ButterKnife binds through the generated binding class, and owns
    // the row's tap and long-press selection logic. As an inner class it reads and changes the
    // adapter's selection state directly.
    inner class RecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        @BindView(R.id.llOrderDetails)
        @JvmField var llOrderDetails: LinearLayout? = null

        @BindView(R.id.rlDetails)
        @JvmField var rlDetails: RelativeLayout? = null

        @BindView(R.id.viewOrderType)
        @JvmField var viewOrderType: ImageView? = null

        @BindView(R.id.tvClientName)
        @JvmField var tvClientName: TextView? = null

        @BindView(R.id.tvETA)
        @JvmField var tvETA: TextView? = null

        @BindView(R.id.tvOrderName)
        @JvmField var tvOrderName: TextView? = null

        @BindView(R.id.tvOrderType)
        @JvmField var tvOrderType: TextView? = null

        @BindView(R.id.tvAddress)
        @JvmField var tvAddress: TextView? = null

        @BindView(R.id.tvDistance)
        @JvmField var tvDistance: TextView? = null

        init {
            // Must run before any field use below, since every view field is null until binding.
            ButterKnife.bind(this, view)

            // Any non-negative numberOfLines limits the address to two lines; a negative one keeps
            // the layout's own limit.
            if (maxLines >=0)
            {
                tvAddress!!.setMaxLines(2)
            }

            // A plain tap toggles selection only while actionModeVisible is true; otherwise it
            // does nothing.
            view.setOnClickListener(View.OnClickListener {
                Logger5.error(TAG, "onClick: itemView setOnClickListener")
                if (actionModeVisible) {
                    // NO_POSITION means the holder is no longer tied to a position in the data;
                    // indexing the list with it would throw.
                    if (adapterPosition == RecyclerView.NO_POSITION)
                        return@OnClickListener
                    val shipmentLocation = mShipmentLocationsList[adapterPosition]
                    val shipmentid = shipmentLocation.shipmentDetailsId
                    // A row still waiting for offline sync cannot be selected, and the tap returns
                    // before any state or callback changes.
                    if (shipmentLocation.isOfflineSyncPending)
                        return@OnClickListener
                    else {
                        // Counts every order at this node for this delivery type, and those with
                        // CANCELLED status. The row is refused only when all of them are cancelled
                        // and there is at least one: 3 of 3 cancelled refuses it, while 0 of 0
                        // does not.
                        val totalOrderCount = shipmentLocationRepository.countOrders(shipmentLocation.clientNodeId, shipmentLocation.deliveryTypeCd)
                        val deliveredOrderCount = shipmentLocationRepository.countOrdersWithStatus(shipmentLocation.clientNodeId, shipmentLocation.deliveryTypeCd, "CANCELLED")

                        if (deliveredOrderCount == totalOrderCount && deliveredOrderCount != 0) {
                            Toast.makeText(context, CommonUtility.getLabel("order_is_cancelled", context.getString(R.string.order_is_cancelled), labelsRepository), Toast.LENGTH_LONG).show()
                        }
                        else {

                            // A tap checks for a relayed row before an incomplete pickup, while
                            // the long press checks pickup first; this order decides which toast
                            // appears when both apply.
                            if (mShipmentLocationsList[adapterPosition].isRelayed == 1) {
                                val toastMessage = CommonUtility.getLabel("order", context.getString(R.string.order), labelsRepository) + " " + CommonUtility.getLabel("is_already_transferred", context.getString(R.string.is_already_transferred), labelsRepository)
                                Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show()
                            }
                            else if (isPickupNotComplete(shipmentLocation)) {
                               Toast.makeText(context, CommonUtility.getLabel("pickup_not_complete", context.getString(R.string.pickup_not_complete), labelsRepository), Toast.LENGTH_LONG).show()
                            }
                            else{
                                // Deselect: subtract the row's shipmentCount, drop its id, and
                                // remove its beans from selectedShipmentLocationsList.
                                if (selectedOrders.contains(shipmentid)) {
                                    selectItemCount = selectItemCount - (shipmentLocation.shipmentCount)
                                    selectedOrders.remove(shipmentid)
                                    if (isAggregatedOrders && shipmentLocation.shipmentCount>1){
                                        val shipmentsList = shipmentLocationRepository.getShipmentLocationsByNodeAndType(shipmentLocation.clientNodeId,shipmentLocation.deliveryTypeCd)
                                        // First removes entries that carry the row's own
                                        // shipmentDetailsId, using the iterator so that removal
                                        // during iteration is allowed.
                                        val shipItr = selectedShipmentLocationsList.iterator()
                                        while (shipItr.hasNext()) {
                                            val selectedShipShipmentlocationId = shipItr.next()
                                            if (shipmentid == selectedShipShipmentlocationId.shipmentDetailsId) {
                                                shipItr.remove()
                                            }
                                        }
                                        // Then removes one selected entry for each location the
                                        // repository returns, matched by shipmentLocationId. The
                                        // break right after remove is needed, because going on
                                        // with the for-each after changing the list would throw
                                        // ConcurrentModificationException.
                                        for (shipmentloc in shipmentsList){
                                            for (selectedShip in selectedShipmentLocationsList){
                                                if (shipmentloc.shipmentLocationId == selectedShip.shipmentLocationId) {
                                                    selectedShipmentLocationsList.remove(selectedShip)
                                                    break
                                                }
                                            }
                                        }
                                    }else{
                                        Logger5.error(TAG, "onClick: itemView shipmentid - " + shipmentid)
                                        val shipItr = selectedShipmentLocationsList.iterator()
                                        while (shipItr.hasNext()) {
                                            val selectedShipShipmentlocationId = shipItr.next()
                                            if (shipmentid == selectedShipShipmentlocationId.shipmentDetailsId) {
                                                shipItr.remove()
                                            }
                                        }
                                    }
                                } else {
                                    // Select: the count is added before the check and taken back
                                    // if the limit is exceeded. With 95 selected and a row of 8,
                                    // the total of 103 exceeds 100, so the toast shows and the
                                    // count returns to 95.
                                    selectItemCount = selectItemCount + (shipmentLocation.shipmentCount)
                                    // selectedOrders.size is checked before this row's id is
                                    // added.
                                    if (selectedOrders.size <= 100 && selectItemCount <= 100) {
                                        // An aggregated row adds all of its node's locations for
                                        // this delivery type but only one id, so the sizes of
                                        // selectedOrders and selectedShipmentLocationsList differ.
                                        if (isAggregatedOrders && shipmentLocation.shipmentCount>1){
                                            val shipmentLocationList = shipmentLocationRepository.getShipmentLocationsByNodeAndType(shipmentLocation.clientNodeId,shipmentLocation.deliveryTypeCd)
                                            selectedShipmentLocationsList.addAll(shipmentLocationList)
                                            selectedOrders.add(shipmentid)
                                        }else
                                        {
                                            selectedShipmentLocationsList.add(shipmentLocation)
                                            selectedOrders.add(shipmentid)
                                        }
                                    } else {
                                        Toast.makeText(context, CommonUtility.getLabel("more_than_100_orders", context.getString(R.string.more_than_100_orders), labelsRepository), Toast.LENGTH_LONG).show()
                                        selectItemCount = selectItemCount - (shipmentLocation.shipmentCount)
                                    }
                                }

                            }

                        }

                        // The host receives the number of selected rows, not of shipments. When
                        // none remain, selection mode ends, so plain taps stop acting until the
                        // next long press.
                        if (selectedOrders.isNotEmpty()) {
                            actionModeVisible = true
                            orderAdapterCallback.onCountChanged(selectedOrders.size)
                        } else {
                            orderAdapterCallback.onCountChanged(0)
                        }


                        if (selectedOrders.size == 0) {
                            actionModeVisible = false

                        }
                        // Rebinds all rows so every background matches the selection, then reports
                        // whether bulk actions are enabled.
                        notifyDataSetChanged()
                        notifySelectionChanged()
                    }
                }
            })
            // A long press works whether or not selection mode is active. It always returns true,
            // consuming the event so that no click follows it.
            view.setOnLongClickListener(View.OnLongClickListener {
                Logger5.error(TAG, "onLongClick: itemView ")
                if (adapterPosition == RecyclerView.NO_POSITION)
                    return@OnLongClickListener true
                val shipmentLocation = mShipmentLocationsList[adapterPosition]
                val shipmentid = shipmentLocation.shipmentDetailsId
                // Applies the same guards as a tap: pending offline sync, all orders cancelled,
                // incomplete pickup, and an already relayed row.
                if (shipmentLocation.isOfflineSyncPending)
                    return@OnLongClickListener true
                else {
                    val totalOrderCount = shipmentLocationRepository.countOrders(shipmentLocation.clientNodeId, shipmentLocation.deliveryTypeCd)
                    val deliveredOrderCount = shipmentLocationRepository.countOrdersWithStatus(shipmentLocation.clientNodeId, shipmentLocation.deliveryTypeCd, "CANCELLED")

                    if (deliveredOrderCount == totalOrderCount && deliveredOrderCount != 0) {
                        Toast.makeText(context, CommonUtility.getLabel("order_is_cancelled", context.getString(R.string.order_is_cancelled), labelsRepository), Toast.LENGTH_LONG).show()
                    } else if (isPickupNotComplete(shipmentLocation)) {
                        Toast.makeText(context, CommonUtility.getLabel("pickup_not_complete", context.getString(R.string.pickup_not_complete), labelsRepository), Toast.LENGTH_LONG).show()
                    }

                    else if (mShipmentLocationsList[adapterPosition].isRelayed == 1) {
                        val toastMessage = CommonUtility.getLabel("order", context.getString(R.string.order), labelsRepository) + " " + CommonUtility.getLabel("is_already_transferred", context.getString(R.string.is_already_transferred), labelsRepository)
                        Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show()
                    }
                    else {
                        // The same toggle as the tap path, including the limit of 100; a long
                        // press on a selected row deselects it.
                        if (selectedOrders.contains(shipmentid)) {
                            selectItemCount = selectItemCount - (shipmentLocation.shipmentCount)
                            selectedOrders.remove(shipmentid)
                            if (isAggregatedOrders && shipmentLocation.shipmentCount>1){
                                val shipmentsList = shipmentLocationRepository.getShipmentLocationsByNodeAndType(shipmentLocation.clientNodeId,shipmentLocation.deliveryTypeCd)
                                val shipItr = selectedShipmentLocationsList.iterator()
                                while (shipItr.hasNext()) {
                                    val selectedShipShipmentlocationId = shipItr.next()
                                    if (shipmentid == selectedShipShipmentlocationId.shipmentDetailsId) {
                                        shipItr.remove()
                                    }
                                }
                                for (shipmentloc in shipmentsList){
                                    for (selectedShip in selectedShipmentLocationsList){
                                        if (shipmentloc.shipmentLocationId == selectedShip.shipmentLocationId) {
                                            selectedShipmentLocationsList.remove(selectedShip)
                                            break
                                        }
                                    }
                                }
                            }else {
                                Logger5.error(TAG, "onLongClick: itemView shipmentid - " + shipmentid)
                                val shipItr = selectedShipmentLocationsList.iterator()
                                while (shipItr.hasNext()) {
                                    val selectedShipShipmentlocationId = shipItr.next()
                                    if (shipmentid == selectedShipShipmentlocationId.shipmentDetailsId) {
                                        shipItr.remove()
                                    }
                                }
                            }
                        } else {
                            selectItemCount = selectItemCount + (shipmentLocation.shipmentCount)
                            if (selectedOrders.size <= 100 && selectItemCount <= 100) {
                                if (isAggregatedOrders && shipmentLocation.shipmentCount>1) {
                                    val shipmentLocationList = shipmentLocationRepository.getShipmentLocationsByNodeAndType(shipmentLocation.clientNodeId, shipmentLocation.deliveryTypeCd)
                                    selectedShipmentLocationsList.addAll(shipmentLocationList)
                                    selectedOrders.add(shipmentid)
                                }else{
                                    selectedShipmentLocationsList.add(shipmentLocation)
                                    selectedOrders.add(shipmentid)
                                }
                            } else {
                                Toast.makeText(context, CommonUtility.getLabel("more_than_100_orders", context.getString(R.string.more_than_100_orders), labelsRepository), Toast.LENGTH_LONG).show()
                                selectItemCount = selectItemCount - (shipmentLocation.shipmentCount)
                            }

                        }
                        // As in the tap path, a long press that leaves something selected turns
                        // selection mode on, so that later plain taps toggle rows.
                        if (selectedOrders.isNotEmpty()) {
                            actionModeVisible = true
                            orderAdapterCallback.onCountChanged(selectedOrders.size)
                        } else {
                            orderAdapterCallback.onCountChanged(0)
                        }


                        if (selectedOrders.size == 0) {
                            actionModeVisible = false

                            if (mActionMode != null) {
                               actionModeVisible = false

                            }
                        }
                            notifyDataSetChanged()
                            notifySelectionChanged()


                    }
                }
                return@OnLongClickListener true
            })
        }
    }
}
