/*
 * Shows shipment locations in a RecyclerView and lets the user pick orders for a relay.
 * onCreateViewHolder inflates a row, and the holder binds its views and installs click and
 * long-click listeners; onBindViewHolder hands each row to bindShipment, which fills its text,
 * highlights selected rows and reports the selection count and enabled state to the hosting
 * context through RelayAdapterCallback. The selection is kept twice, as ids in selectedOrders and
 * as beans in the caller's shared list, and both listeners update the two in step. Long click
 * always toggles a row and switches actionModeVisible on; plain click toggles only while that flag
 * is set, and every toggle ends with notifyDataSetChanged so that all rows rebind.
 */
package com.norvalia.tracknext.ui.relay.activityRelayOrderList

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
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

import com.norvalia.tracknext.R

import androidx.appcompat.view.ActionMode
import unnamed.CommonUtility
import androidx.core.content.ContextCompat
import unnamed.RelayAdapterCallback
import unnamed.DateUtils2
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.ShipmentLocationBean

class RelayOrderAdapter(
        private val context: Context,
        private val labelsRepository: LabelsRepository,
        allOrders: List<ShipmentLocationBean>,
        numberOfLines: Int,
        mShipmentSelectedLocationsList: MutableList<ShipmentLocationBean>,
        selectedOrderSet: HashSet<Long>?
) : RecyclerView.Adapter<RelayOrderAdapter.RecyclerViewHolder>() {


    private val TAG = RelayOrderAdapter::class.java.simpleName

    /**
     * Holds shipmentDetailsId values of the selected rows; the click handlers add an id only when
     * it is absent, so clicks never create duplicates.
     */
    val selectedOrders = ArrayList<Long>()
    /**
     * Same list object the caller passed in, not a copy; the click handlers write isSelectItem on
     * its items.
     */
    private val shipmentLocationsList: List<ShipmentLocationBean>
    /**
     * Shared with the caller: ids are added and removed here, so the caller sees the change
     * without any callback.
     */
    private val selectedShipmentLocationsList: MutableList<ShipmentLocationBean>

    private var NA: String? = null
    private var DELIVER: String? = null
    private var PICKUP: String? = null


    private var mActionMode: ActionMode? = null
    /**
     * While false, a plain click on a row does nothing; a long click turns it on once at least one
     * order is selected.
     */
    private var actionModeVisible: Boolean = false

    private val LABEL_ORDERS: String
    private val relayAdapterCallback: RelayAdapterCallback
    private val maxLines: Int


    init {
        this.shipmentLocationsList = allOrders
        this.selectedShipmentLocationsList = mShipmentSelectedLocationsList
        actionModeVisible = false

        // Preselected ids put the adapter straight into selection mode, e.g. the set {5, 9} gives
        // selectedOrders [5, 9] and plain clicks toggle at once; only ids are copied, and the bean
        // list stays as the caller passed it.
        if (selectedOrderSet != null && selectedOrderSet.size > 0) {
            selectedOrders.addAll(selectedOrderSet)
            actionModeVisible = true
            Logger5.e(TAG, "INIT: itemView shipmentid - " + selectedOrderSet)
        }
        // The hosting context must implement RelayAdapterCallback; any other context throws
        // ClassCastException here, while the adapter is being built.
        relayAdapterCallback = context as RelayAdapterCallback
        this.maxLines = numberOfLines
        // Used only as the title set on mActionMode in onBindViewHolder.
        LABEL_ORDERS = CommonUtility.getLocalizedString("select_orders", context.getString(R.string.select_orders), labelsRepository)
        loadLabels()
    }

    /**
     * Each label goes through CommonUtility.getLocalizedString with a key, the matching string
     * resource and labelsRepository; bindShipment uses NA as the placeholder in every text field
     * and DELIVER or PICKUP as the order-type text.
     */
    private fun loadLabels() {
        NA = CommonUtility.getLocalizedString("NA", context.resources.getString(R.string.NA), labelsRepository)
        DELIVER = CommonUtility.getLocalizedString("DELIVER_TYPE", context.resources.getString(R.string.DELIVER_TYPE), labelsRepository)
        PICKUP = CommonUtility.getLocalizedString("PICKUP_TYPE", context.resources.getString(R.string.PICKUP_TYPE), labelsRepository)
    }

    /**
     * Enabled state follows the shared bean list, not selectedOrders, so ids restored in the
     * constructor with an empty bean list give a nonzero count while the callback is told
     * disabled.
     */
    private fun updateActionModeState() {
        val hasCheckedItems = selectedShipmentLocationsList.size > 0
        if (hasCheckedItems) {
            relayAdapterCallback.setEnabled(true)
        } else {
            relayAdapterCallback.setEnabled(false)
        }
    }

    /**
     * Rebinding a row also finishes the action mode, when there is one, once the shared selection
     * is empty.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, pos: Int) {
        if (shipmentLocationsList[pos] != null) {
            Logger5.e(TAG, "onBindViewHolder: " + shipmentLocationsList[pos].toString())
            bindShipment(holder, shipmentLocationsList[pos])
            if (selectedShipmentLocationsList.size == 0) {
                if (mActionMode != null) {
                    mActionMode!!.finish()
                    actionModeVisible = false
                    mActionMode!!.setTitle(LABEL_ORDERS)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerViewHolder {
        Logger5.e(TAG, "onCreateViewHolder: " + shipmentLocationsList.size)
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.row_completed_incompleted_order_layout, parent, false)
        return RecyclerViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    private fun bindShipment(holder: RecyclerViewHolder, shipmentLocationDTOsBean: ShipmentLocationBean?) {
        holder.tvClientName!!.text = NA
        holder.tvAddress!!.text = NA
        holder.tvETA!!.text = NA
        holder.tvOrderName!!.text = NA
        holder.icNotes!!.visibility = View.GONE
        holder.tvOrderType!!.text = NA
        holder.viewOrderType!!.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))

        if (shipmentLocationDTOsBean != null) {
            val name = shipmentLocationDTOsBean.clientNodeName
            val id = shipmentLocationDTOsBean.clientShipmentId
            val address = shipmentLocationDTOsBean.address

            holder.tvClientName!!.text = name
            holder.tvAddress!!.text = address
            holder.tvOrderName!!.text = id

            // The count is pushed to the callback on every bind, so it stays current while the
            // user scrolls.
            if (!selectedOrders.isEmpty()) {
                actionModeVisible = true
                relayAdapterCallback.setCount(selectedOrders.size)
            } else {
                relayAdapterCallback.setCount(0)
            }
            updateActionModeState()

            // shipmentDetailsId must be non-null here, or the !! throws. A row is grey when its id
            // is selected or its bean still has isSelectItem set; both click handlers clear that
            // flag on every row with the id, so after the first toggle only selectedOrders
            // decides.
            if (selectedOrders.contains(shipmentLocationDTOsBean.shipmentDetailsId!!) || shipmentLocationDTOsBean.isSelectItem) {
                holder.rlDetails!!.setBackgroundColor(ContextCompat.getColor(context, R.color.transparentGrey))
            } else {
                holder.rlDetails!!.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }

            // calculatedEndDt is parsed as a long before formatting, so a non-numeric value throws
            // NumberFormatException; an empty value leaves the ETA as NA.
            if (!TextUtils.isEmpty(shipmentLocationDTOsBean.calculatedEndDt)) {
                holder.tvETA!!.text = DateUtils2.formatDateTime(context, java.lang.Long.parseLong(shipmentLocationDTOsBean.calculatedEndDt!!))
            } else {
                Logger5.e(TAG, "shipmentLocationDTOsBean else ETA is null or empty ")
            }

            // The type label is set only when packageStatusCd is non-empty. deliveryTypeCd is
            // compared ignoring case, so "deliveryLocation" also matches; any other code keeps NA
            // and the transparent marker.
            if (!TextUtils.isEmpty(shipmentLocationDTOsBean.packageStatusCd)) {
                Logger5.e(TAG, "Shipment Location:- $shipmentLocationDTOsBean")
                if ("DELIVERYLOCATION".equals(shipmentLocationDTOsBean.deliveryTypeCd, true)) {
                    holder.tvOrderType!!.text = DELIVER
                    holder.tvOrderType!!.setTextColor(ContextCompat.getColor(context, R.color.order_label))
                    holder.viewOrderType!!.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_blue))
                } else if ("PICKUPLOCATION".equals(shipmentLocationDTOsBean.deliveryTypeCd, true)) {
                    holder.tvOrderType!!.text = PICKUP
                    holder.tvOrderType!!.setTextColor(ContextCompat.getColor(context, R.color.order_label))
                    holder.viewOrderType!!.setBackgroundColor(ContextCompat.getColor(context, R.color.sidebarYellow))
                }
            }
        }
    }

    @JvmName("selectedOrdersList")
    fun getSelectedOrders(): ArrayList<Long> {
        return selectedOrders
    }

    override fun getItemCount(): Int {
        return shipmentLocationsList.size
    }

    /**
     * Inner, so the listeners can read and change the adapter's lists, flags and callback.
     */
    inner class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tvClientName)
        var tvClientName: TextView? = null
        @BindView(R.id.tvETA)
        var tvETA: TextView? = null
        @BindView(R.id.tvOrderName)
        var tvOrderName: TextView? = null
        @BindView(R.id.tvAddress)
        var tvAddress: TextView? = null
        @BindView(R.id.tvOrderType)
        var tvOrderType: TextView? = null
        @BindView(R.id.llOrderDetails)
        var llOrderDetails: LinearLayout? = null
        @BindView(R.id.rlDetails)
        var rlDetails: RelativeLayout? = null
        @BindView(R.id.viewOrderType)
        var viewOrderType: ImageView? = null
        @BindView(R.id.icNotes)
        var icNotes: ImageView? = null
        @BindView(R.id.ic_arrow)
        var ic_arrow: ImageView? = null

        init {
            // Fills the @BindView fields; they stay null until this runs, so it must come before
            // any access below.
            ButterKnife.bind(this, itemView)
            ic_arrow!!.visibility = View.INVISIBLE
            icNotes!!.visibility = View.GONE
            // Any non-negative numberOfLines gives the address two lines, whatever its value; a
            // negative one leaves the layout's default.
            if (maxLines >= 0) {
                tvAddress!!.maxLines = 2
            }

            // Already-relayed rows (isRelayed == 1) only show a toast; any other row toggles only
            // while actionModeVisible is true.
            itemView.setOnClickListener { view ->
                Logger5.e(TAG, "onClick: itemView ")

                if (shipmentLocationsList[adapterPosition].isRelayed == 1) {
                    var alertMessage: String = CommonUtility.getLocalizedString("order", context.getString(R.string.order), labelsRepository)
                    alertMessage += " "
                    alertMessage += CommonUtility.getLocalizedString("is_already_transferred", context.getString(R.string.is_already_transferred), labelsRepository)
                    Toast.makeText(context, alertMessage, Toast.LENGTH_LONG).show()
                } else {
                    if (actionModeVisible) {
                        val itemObject = shipmentLocationsList[adapterPosition]
                        val shipmentId = itemObject.shipmentDetailsId
                        // Rows still waiting for offline sync cannot be toggled.
                        if (itemObject.isOfflineSyncPending) {
                            return@setOnClickListener
                        }
                        // Clears isSelectItem on every row sharing this id, so the highlight from
                        // then on follows selectedOrders alone.
                        for (i in shipmentLocationsList.indices) {
                            if (shipmentLocationsList[i].shipmentDetailsId.equals(itemObject.shipmentDetailsId!!)) {
                                shipmentLocationsList[i].isSelectItem = false
                            }
                        }
                        // Toggle: a selected id is removed from both collections, otherwise the
                        // row is added to both. E.g. selectedOrders [5] and a click on id 5 gives
                        // [], count 0, actionModeVisible false and a disabled callback.
                        if (selectedOrders.contains(shipmentId!!)) {
                            selectedOrders.remove(shipmentId)
                            Logger5.e(TAG, "onClick: itemView shipmentid - $shipmentId")

                            // Removing through the iterator avoids ConcurrentModificationException
                            // and drops every bean with this id, not only the first.
                            val iterator = selectedShipmentLocationsList.iterator()
                            while (iterator.hasNext()) {
                                if (shipmentId.equals(iterator.next().shipmentDetailsId!!)) {
                                    iterator.remove()
                                }
                            }
                        } else {
                            selectedShipmentLocationsList.add(itemObject)
                            selectedOrders.add(shipmentId)
                        }


                        if (!selectedOrders.isEmpty()) {
                            actionModeVisible = true
                            relayAdapterCallback.setCount(selectedOrders.size)
                        } else {
                            relayAdapterCallback.setCount(0)
                        }

                        if (selectedOrders.size == 0) {
                            actionModeVisible = false
                        }

                        // Rebinds all rows so highlights and the count refresh, then updates the
                        // enabled state from the shared list.
                        notifyDataSetChanged()
                        updateActionModeState()
                    }
                }
            }


            // Same toggle as the plain click but without the actionModeVisible check, so a long
            // click is how selection starts.
            itemView.setOnLongClickListener(View.OnLongClickListener { view ->
                Logger5.e(TAG, "onLongClick: itemView ")

                if (shipmentLocationsList[adapterPosition].isRelayed == 1) {
                    var alertMessage: String = CommonUtility.getLocalizedString("order", context.getString(R.string.order), labelsRepository)
                    alertMessage += " "
                    alertMessage += CommonUtility.getLocalizedString("is_already_transferred", context.getString(R.string.is_already_transferred), labelsRepository)
                    Toast.makeText(context, alertMessage, Toast.LENGTH_LONG).show()
                } else {
                    val itemObject = shipmentLocationsList[adapterPosition]
                    val shipmentId = itemObject.shipmentDetailsId

                    // Returning true still consumes the event, so no plain click follows for a row
                    // pending sync.
                    if (itemObject.isOfflineSyncPending) {
                        return@OnLongClickListener true
                    }
                    for (i in shipmentLocationsList.indices) {
                        if (shipmentLocationsList[i].shipmentDetailsId.equals(itemObject.shipmentDetailsId!!)) {
                            shipmentLocationsList[i].isSelectItem = false
                        }
                    }
                    if (selectedOrders.contains(shipmentId!!)) {
                        selectedOrders.remove(shipmentId)
                        Logger5.e(TAG, "onLongClick: itemView shipmentid - $shipmentId")

                        val iterator = selectedShipmentLocationsList.iterator()
                        while (iterator.hasNext()) {
                            if (shipmentId.equals(iterator.next().shipmentDetailsId!!)) {
                                iterator.remove()
                            }
                        }
                    } else {
                        selectedShipmentLocationsList.add(itemObject)
                        selectedOrders.add(shipmentId)
                    }


                    if (!selectedOrders.isEmpty()) {
                        actionModeVisible = true
                        relayAdapterCallback.setCount(selectedOrders.size)
                    } else {
                        relayAdapterCallback.setCount(0)
                    }

                    if (selectedOrders.size == 0 && mActionMode != null) {
                        actionModeVisible = false
                    }

                    notifyDataSetChanged()
                    updateActionModeState()
                }
                // Consuming the long click keeps the plain click listener from also firing and
                // toggling the row back.
                true
            })
        }
    }
}
