/*
 * Shows the current orders as rows of a RecyclerView and handles taps, long-press multi-select and
 * the per-row swipe menu. Each row is built at bind time rather than from a fixed layout:
 * bindOrderRow walks the DynamicStructureModel descriptors, fills each descriptor's value from the
 * address-field JSON, the custom-field repository or getValueByFieldId, and then calls bindField
 * to add one sized TextView per non-icon descriptor to a FlexboxLayout. Selection state is held in
 * selectedOrders, selectedShipmentLocationsList, dlcSelectedShipmentLocationList and
 * selectItemCount. onLongClick changes all four together and reports each change through
 * orderListClickListener.onSelectionUpdated. setDynamicLocations supplies the descriptors and
 * address JSON, filterShipments supplies the rows, and setCountMap supplies the message badges;
 * each of these redraws the whole list.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnLongClick
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.flexbox.FlexboxLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import com.norvalia.tracknext.ui.custom.swipeMenuView.SwipeMenuView
import com.norvalia.tracknext.ui.custom.swipeMenuView.ViewBinderHelper
import org.json.JSONException
import org.json.JSONObject
import unnamed.AddressFields
import unnamed.CommonUtility
import unnamed.CustomFieldsRepository
import unnamed.ClientPropertyRepository
import unnamed.DateUtils2
import unnamed.ItemTouchHelperAdapter
import unnamed.ItemTouchHelperViewHolder
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.MenuAccessRepository
import unnamed.MetricConversionRepository
import unnamed.OnStartDragListener
import unnamed.OrderListClickListener
import unnamed.PreferencesManager
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationRepository
import unnamed.CustomField
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * In aggregated mode a row can stand for several shipments. They share the row's clientNodeId and
 * deliveryTypeCd, and shipmentLocationRepository fetches them on demand, so selecting, cancelling
 * and order-number text all work on that group rather than on one bean. isManifest switches the
 * order-number cell from "id +N" to manifest and order counts. shipmentLocationsList and
 * dynamicLocationsList are replaced later by filterShipments and setDynamicLocations.
 */
class CurrentOrderAdapter(
    private val context: Context, private val labelsRepository: LabelsRepository,
    private val orderListClickListener: OrderListClickListener, private var shipmentLocationsList: List<ShipmentLocationBean>?,
    private var dynamicLocationsList: List<DynamicStructureModel>, private val mDragStartListener: OnStartDragListener,
    private val isAggregatedOrders: Boolean, private val preferencesManager: PreferencesManager,
    private val shipmentLocationRepository: ShipmentLocationRepository,
    private val metricConversionRepository: MetricConversionRepository,
    private val customFieldsRepository: CustomFieldsRepository,
    private val menuAccessRepository: MenuAccessRepository,
    private val clientPropertyRepository: ClientPropertyRepository,
    private val isManifest: Boolean
) : RecyclerView.Adapter<CurrentOrderAdapter.BaseOrderHolder>(), ItemTouchHelperAdapter {
    /**
     * Log tag passed to every Logger5 call in the adapter and its holder.
     */
    private val TAG = CurrentOrderAdapter::class.java.simpleName

    /**
     * Configured in init to keep only one swipe menu open. Each row is bound to it in bindOrderRow
     * under its shipmentDetailsId string, so its swipe state is keyed by shipment and not by
     * holder position.
     */
    private val binderHelper = ViewBinderHelper()

    /**
     * shipmentDetailsId of every selected row, one entry per row even when the row aggregates
     * several shipments. A non-empty list is what turns a plain tap into a selection toggle in
     * onClick. bindOrderRow greys every row whose id is in it.
     */
    private var selectedOrders: ArrayList<Long> = ArrayList()
    /**
     * Every individual shipment behind the selection. An aggregated row with shipmentCount above 1
     * contributes all of its grouped shipments from the repository, while any other row
     * contributes only its own bean. The caller gets this list as the second argument of
     * onSelectionUpdated.
     */
    private var selectedShipmentLocationsList: ArrayList<ShipmentLocationBean> = ArrayList()
    /**
     * One bean per selected row, in selection order, for both aggregated and single rows. Its size
     * is what the 100-row limit in onLongClick is checked against.
     */
    private var dlcSelectedShipmentLocationList: ArrayList<ShipmentLocationBean> = ArrayList()

    /**
     * Message counts keyed by shipmentLocationId converted to Int. bindOrderRow reads it to show
     * the tvMessageCount badge, and a null or empty map hides every badge. It is replaced through
     * setCountMap, which keeps the caller's map by reference.
     */
    private var countMap: HashMap<Int, Int>? = null

    /**
     * These three flags are read once in init, so an access change needs a new adapter. Call
     * access shows the swipe Call button. Bulk or relay access is required before onLongClick will
     * change the selection at all.
     */
    private val isCallCustomerAccessGiven: Boolean
    private val isBulkOrderAccessGiven: Boolean
    private val isRelayActionGiven: Boolean

    /**
     * Localized labels filled by loadLabels. They are null until it runs, which init guarantees
     * before the first bind. Calling loadLabels again updates them, but rows already drawn keep
     * the old text until refreshList.
     */
    private var NA: String? = null
    private var YES: String? = null
    private var DELIVER: String? = null
    private var PICKUP: String? = null
    private var strCall: String? = null
    private var strNavigate: String? = null
    /**
     * Running total of shipmentCount over all selected rows, so selecting an aggregated row of 5
     * adds 5 and deselecting it subtracts 5. A selection is refused if the new total would exceed
     * 100. For example, a total of 97 plus a row of 4 gives 101, which is refused and rolled back
     * to 97. setSelectItemCount lets the caller reset it, because clearing the lists elsewhere
     * does not touch this counter.
     */
    private var selectItemCount = 0
    /**
     * Both scratch references are set to the same long-pressed row bean at the start of each
     * selection change. They are then used to match entries by shipmentDetailsId while the lists
     * are updated.
     */
    private var selectedShipmentLocation: ShipmentLocationBean? = null
    private var dlcSelectedShipmentLocation: ShipmentLocationBean? = null
    /**
     * Address-field configuration set by setDynamicLocations. It is serialized and re-read into
     * AddressFields every time an "addressFields" descriptor is bound.
     */
    private var addressFields: JSONObject? = null
    private var searchQueryString: String? = ""

    private var isExtraCellEquiped = false
    private var count = 1

    /**
     * Recomputed at the start of every bindField call from the "cur_symbol_" preference. A change
     * of symbol therefore shows up on the next redraw without rebuilding the adapter.
     */
    private var currencySymbol: String? = null

    /**
     * Scratch list holding the custom fields last fetched for one shipment and module.
     * bindOrderRow overwrites it for each custom-field descriptor, so it carries no state between
     * rows.
     */
    private var customFieldModel: ArrayList<CustomField>? = null

    /**
     * Sets single-open swipe behaviour, reads the access flags and loads the labels. This runs
     * before the RecyclerView can call onBindViewHolder, so the label fields are non-null when the
     * first row is drawn.
     */
    init {
        binderHelper.setOpenOnlyOne(true)
        isExtraCellEquiped = false
        count = 1
        isCallCustomerAccessGiven = menuAccessRepository.hasAccess("CALL_THE_CUSTOMER")
        isBulkOrderAccessGiven = menuAccessRepository.hasAccess("BULK_PICKUP_DELIVERY")
        isRelayActionGiven = menuAccessRepository.hasAccess("RELAY_MODEL")

        loadLabels()
    }

    /**
     * Each label passes its label key, the bundled string resource and labelsRepository to
     * CommonUtility.getLocalizedString, and the result is stored in the matching field.
     */
    fun loadLabels() {
        NA = CommonUtility.getLocalizedString("NA", context.resources.getString(R.string.NA), labelsRepository)
        YES = CommonUtility.getLocalizedString("YES", context.resources.getString(R.string.YES), labelsRepository)
        DELIVER =
            CommonUtility.getLocalizedString("DELIVER_TYPE", context.resources.getString(R.string.DELIVER_TYPE), labelsRepository)
        PICKUP =
            CommonUtility.getLocalizedString("PICKUP_TYPE", context.resources.getString(R.string.PICKUP_TYPE), labelsRepository)
        strNavigate =
            (CommonUtility.getLocalizedString("Navigate", context.resources.getString(R.string.Navigate), labelsRepository)
                    )
        strCall =
            (CommonUtility.getLocalizedString("CALL", context.resources.getString(R.string.CALL), labelsRepository)
                    )
    }

    /**
     * The same row_order_layout is inflated whatever viewType is passed in. The holder constructor
     * looks up all child views and binds the ButterKnife click handlers.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseOrderHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.row_order_layout, parent, false)
        return RecyclerViewHolder(view)
    }

    /**
     * Returning the position makes every position its own view type. RecyclerView therefore only
     * hands a holder back to the position it was created for, and rows are not shared between
     * positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * A position past the end of the list, or a null list, hides the details with INVISIBLE, which
     * keeps the row's space. Only position 0 passes true as scrollToAnimation, which is the one
     * row allowed to play the swipe-menu hint.
     */
    override fun onBindViewHolder(baseHolder: BaseOrderHolder, position: Int) {
        if (shipmentLocationsList != null) {
            if (position < shipmentLocationsList!!.size) {
                val holder = baseHolder as RecyclerViewHolder
                holder.llOrderDetails.visibility = View.VISIBLE
                val shipmentLocation = shipmentLocationsList!![position]

                // The width is taken from system display metrics minus 44 dp converted to pixels.
                // For example, 1080 px at density 3 gives 1080 - 132 = 948. bindField divides this
                // value into tenths for column widths.
                val screenWidth = (Resources.getSystem().displayMetrics.widthPixels - 44 * Resources.getSystem().displayMetrics.density)
                    .toInt()

                bindOrderRow(holder, dynamicLocationsList, shipmentLocation, position == 0, screenWidth)
            } else {
                (baseHolder as RecyclerViewHolder).llOrderDetails.visibility = View.INVISIBLE
            }
        } else {
            (baseHolder as RecyclerViewHolder).llOrderDetails.visibility = View.INVISIBLE
        }
    }

    /**
     * Precondition: shipmentLocationsList must be non-null whenever RecyclerView asks for the
     * count, because the !! throws on null.
     */
    override fun getItemCount(): Int {
        return shipmentLocationsList!!.size
    }

    /**
     * The id is the position itself, so it identifies a slot in the current list and not a
     * shipment once the list is re-filtered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Common holder type for the adapter. The view passed in must be non-null because of the !!.
     */
    open class BaseOrderHolder(v: View?) : RecyclerView.ViewHolder(v!!)

    /**
     * An inner class, so the holder reads the adapter's lists, flags and labels directly. Child
     * views are found with findViewById, while ButterKnife is used only to wire the annotated
     * click methods.
     */
    inner class RecyclerViewHolder(itemView: View) : BaseOrderHolder(itemView), ItemTouchHelperViewHolder {
        val swipe_menu_layout: SwipeMenuView = itemView.findViewById(R.id.swipe_menu_layout)

        private val swipeMenuNavigation: RelativeLayout = itemView.findViewById(R.id.swipeMenuNavigation)

        private val swipeMenuCall: RelativeLayout = itemView.findViewById(R.id.swipeMenuCall)

        private val tvMenuNavigate: TextView = itemView.findViewById(R.id.tvMenuNavigate)

        private val tvMenuCall: TextView = itemView.findViewById(R.id.tvMenuCall)

        val llOrderDetails: LinearLayout = itemView.findViewById(R.id.llOrderDetails)

        val rl_cancelled: RelativeLayout = itemView.findViewById(R.id.rl_cancelled)

        val swipeMenuItems: LinearLayout = itemView.findViewById(R.id.swipeMenuItems)

        val viewOrderType: ImageView = itemView.findViewById(R.id.viewOrderType)

        val mainLayoutFlexBoxLayout: FlexboxLayout = itemView.findViewById(R.id.mainLayoutFlexBoxLayout)

        val tvMessageCount: TextView = itemView.findViewById(R.id.tvMessage)

        val icNotes: ImageView = itemView.findViewById(R.id.icNotes)

        val rlDetails: RelativeLayout = itemView.findViewById(R.id.rlDetails)

        init {
            ButterKnife.bind(this, itemView)
        }


        /**
         * Gives the swipe menu the current height of llOrderDetails so both parts line up. The
         * Call button is hidden without call access. Navigate hands the bean to openOrderDetails
         * and Call hands it to callCustomer, and both forward it to orderListClickListener.
         * bindOrderRow calls this on every bind so the click targets follow the newly bound bean.
         */
        fun bindSwipeMenu(data: ShipmentLocationBean) {
            val params =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, llOrderDetails.height)
            swipeMenuItems.layoutParams = params
            swipeMenuCall.visibility = if (isCallCustomerAccessGiven) View.VISIBLE else View.GONE
            swipeMenuCall.setOnClickListener { v: View ->
                callCustomer(data)
            }
            swipeMenuNavigation.setOnClickListener { v: View ->
                openOrderDetails(data)
            }
            tvMenuNavigate.text = strNavigate
            tvMenuCall.text = strCall
        }

        /**
         * ItemTouchHelperViewHolder callback that greys the row while the touch helper has it
         * selected.
         */
        override fun onItemSelected() {
            llOrderDetails.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.transparentGrey
                )
            )
        }

        /**
         * Restores the white background when the touch helper releases the row.
         */
        override fun onItemClear() {
            llOrderDetails.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }

        /**
         * A tap is checked in order. In aggregated mode the listener may report the row as
         * transferred, and a relayed bean counts as transferred too; either case shows a toast and
         * stops. If any row is already selected, the tap toggles this row through onLongClick.
         * Otherwise the order is opened through onOrderClick. Any exception is logged and the tap
         * is dropped.
         */
        @OnClick(R.id.llOrderDetails)
        fun onClick() {
            try {

                if (isAggregatedOrders) {
                    if (orderListClickListener.isAlreadyTransferred(shipmentLocationsList!![adapterPosition])) {
                        run {
                            val msgId = "order"
                            val msg = context.getString(R.string.order)
                            val msgId1 = "is_already_transferred"
                            val msg1 = context.getString(R.string.is_already_transferred)
                            // The message is the localized "order" label, a space, and the
                            // localized "is_already_transferred" label.
                            val str =
                                CommonUtility.getLocalizedString(msgId, msg, labelsRepository) + " " + CommonUtility.getLocalizedString(
                                    msgId1,
                                    msg1,
                                    labelsRepository
                                )
                            Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
                        }
                        return
                    }
                }

                // adapterPosition is -1 when the holder is no longer bound to a position, so these
                // bounds checks keep the list from being indexed there.
                if (shipmentLocationsList != null
                    && shipmentLocationsList!!.isNotEmpty()
                    && adapterPosition < shipmentLocationsList!!.size && adapterPosition >= 0
                ) {


                    var isAlreadyAssigned = false // a transferred shipment cannot be opened
                    val shipmentLocationBean = if (shipmentLocationsList != null) shipmentLocationsList!![adapterPosition] else null
                    if (shipmentLocationBean != null) {
                        // Only an isRelayed value of exactly 1 counts as transferred; any other
                        // value lets the tap continue.
                        isAlreadyAssigned = shipmentLocationBean.isRelayed == 1
                    }
                    if (isAlreadyAssigned) {
                        val msgId = "order"
                        val msg = context.getString(R.string.order)
                        val msgId1 = "is_already_transferred"
                        val msg1 = context.getString(R.string.is_already_transferred)
                        val formattedMessage =
                        CommonUtility.getLocalizedString(
                            msgId,
                            msg,
                            labelsRepository
                        ) + " " + CommonUtility.getLocalizedString(
                            msgId1,
                            msg1,
                            labelsRepository
                        )
                        Toast.makeText(context, formattedMessage, Toast.LENGTH_LONG).show()
                        Logger5.verbose(TAG, "onClick: multiselect mode OFF : calling gotoDeliveryLifeCycle()")
                        return
                    }
                }

                if (shipmentLocationsList!!.isNotEmpty()
                    && adapterPosition < shipmentLocationsList!!.size && adapterPosition >= 0
                ) {
                    Logger5.info(
                        TAG,
                        "RecyclerViewHolder onClick:  DMLIST -" + " " + shipmentLocationsList!![adapterPosition]
                    )

                    // Once multi-select has started, each later tap toggles that row instead of
                    // opening it. This is how the user extends or shrinks the selection without
                    // long-pressing again.
                    if (selectedOrders.size > 0) {
                        onLongClick()
                        Logger5.verbose(TAG, "onClick: multiselect mode ON : calling onLongClick()")
                    } else {
                        onOrderClick(shipmentLocationsList?.get(adapterPosition))
                        Logger5.verbose(TAG, "onClick: multiselect mode OFF : calling gotoDeliveryLifeCycle()")
                    }
                }
            } catch (exception: Exception) {
                Logger5.logException(exception)
            }
        }

        /**
         * Toggles this row in the multi-select state and returns true to consume the long press.
         * The one exception is the aggregated-and-transferred case, which returns false. A relayed
         * row shows a toast instead, and a group whose orders are all cancelled shows the
         * cancelled toast without any change. Without bulk or relay access nothing changes and the
         * list is not redrawn. Errors are logged, and true is still returned.
         */
        @OnLongClick
        fun onLongClick(): Boolean {
            Logger5.info(TAG, "onLongClick: itemView ")
            try {
                if (isAggregatedOrders) {
                    if (orderListClickListener.isAlreadyTransferred(shipmentLocationsList?.get(adapterPosition))) {
                        run {
                            val msgId = "order"
                            val msg = context.getString(R.string.order)
                            val msgId1 = "is_already_transferred"
                            val msg1 = context.getString(R.string.is_already_transferred)
                            val str =
                                CommonUtility.getLocalizedString(msgId, msg, labelsRepository) + " " + CommonUtility.getLocalizedString(msgId1, msg1, labelsRepository)
                            Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
                        }
                        return false
                    }
                }

                if (shipmentLocationsList != null
                    && shipmentLocationsList!!.isNotEmpty() && shipmentLocationsList!![adapterPosition].isRelayed == 1
                ) {
                    val msgId = "order"
                    val msg = context.getString(R.string.order)
                    val msgId1 = "is_already_transferred"
                    val msg1 = context.getString(R.string.is_already_transferred)
                    val formattedMessage =
                        CommonUtility.getLocalizedString(
                            msgId,
                            msg,
                            labelsRepository
                        ) + " " + CommonUtility.getLocalizedString(
                            msgId1,
                            msg1,
                            labelsRepository
                        )
                    Toast.makeText(context, formattedMessage, Toast.LENGTH_LONG).show()
                    Logger5.verbose(TAG, "onClick: multiselect mode OFF : calling gotoDeliveryLifeCycle()")
                    return true
                }


                // Both scratch references point at the long-pressed row so that the removal loops
                // below can match entries by its shipmentDetailsId.
                dlcSelectedShipmentLocation = shipmentLocationsList!![adapterPosition]
                selectedShipmentLocation = shipmentLocationsList!![adapterPosition]

                val shipmentId = selectedShipmentLocation?.shipmentDetailsId

                // Both counts cover the group sharing this row's clientNodeId and deliveryTypeCd.
                val allOrderCount: Int =
                    shipmentLocationRepository.getGroupedOrdersCount(selectedShipmentLocation!!.clientNodeId, selectedShipmentLocation!!.deliveryTypeCd)

                val totalCancelledCount: Int = shipmentLocationRepository.countOrdersWithStatus(selectedShipmentLocation!!.clientNodeId, selectedShipmentLocation!!.deliveryTypeCd, "CANCELLED")

                // The != 0 guard stops an empty group (0 cancelled of 0) from counting as fully
                // cancelled. With 3 orders and 3 cancelled the toast shows; with 3 orders and 1
                // cancelled the selection toggles.
                if (totalCancelledCount == allOrderCount && totalCancelledCount != 0) {
                    Toast.makeText(
                        context,
                        CommonUtility.getLocalizedString(
                            "order_is_cancelled",
                            context.getString(R.string.order_is_cancelled),
                            labelsRepository
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    if (isBulkOrderAccessGiven || isRelayActionGiven) {
                        // Deselect path. total_order_count is the number of other shipments in the
                        // group, so a row with shipmentCount 2 gives 1 and takes the aggregated
                        // branch. This matches the shipmentCount > 1 test used when selecting.
                        // selectItemCount drops by the full shipmentCount, so a total of 10
                        // becomes 7 for a row of 3.
                        if (selectedOrders.contains(shipmentId)) {
                            val total_order_count =
                                selectedShipmentLocation!!.shipmentCount - 1
                            selectItemCount = selectItemCount - selectedShipmentLocation!!.shipmentCount

                            // The group's shipments are fetched again and each one is removed from
                            // selectedShipmentLocationsList by id. The break after each remove
                            // matters, because continuing a for-each over a list that was just
                            // changed throws ConcurrentModificationException.
                            if (isAggregatedOrders && total_order_count >= 1) {
                                val shipments: List<ShipmentLocationBean> =
                                    shipmentLocationRepository.getShipmentLocations(
                                        selectedShipmentLocation!!.clientNodeId,
                                        selectedShipmentLocation!!.deliveryTypeCd
                                    )

                                selectedOrders.remove(shipmentId)

                                // An explicit iterator is used so entries can be removed during
                                // the walk. Every entry with this row's id goes, including any
                                // duplicates.
                                val iterator = dlcSelectedShipmentLocationList.iterator()
                                while (iterator.hasNext()) {
                                    val listItem = iterator.next()
                                    if (dlcSelectedShipmentLocation?.shipmentDetailsId == listItem.shipmentDetailsId) {
                                        iterator.remove()
                                    }
                                }

                                for (shipment in shipments) {
                                    for (slbean in selectedShipmentLocationsList) {
                                        if (shipment.shipmentDetailsId == slbean.shipmentDetailsId) {
                                            selectedShipmentLocationsList.remove(slbean)
                                            break
                                        }
                                    }
                                }
                                // The third argument is the number of selected rows, not
                                // shipments; the shipment total is kept separately in
                                // selectItemCount.
                                orderListClickListener.onSelectionUpdated(
                                    dlcSelectedShipmentLocationList,
                                    selectedShipmentLocationsList,
                                    selectedOrders.size
                                )
                            } else {
                                // Single-shipment deselect: the row's id is removed from
                                // selectedOrders, and each matching bean is removed from both bean
                                // lists with iterators.
                                selectedOrders.remove(shipmentId)

                                val iterator = dlcSelectedShipmentLocationList.iterator()
                                while (iterator.hasNext()) {
                                    val listItem = iterator.next()
                                    if (dlcSelectedShipmentLocation!!.shipmentDetailsId == listItem.shipmentDetailsId) {
                                        iterator.remove()
                                    }
                                }

                                val selectedIterator = selectedShipmentLocationsList.iterator()
                                while (selectedIterator.hasNext()) {
                                    val listItem = selectedIterator.next()
                                    if (selectedShipmentLocation!!.shipmentDetailsId == listItem.shipmentDetailsId) {
                                        selectedIterator.remove()
                                    }
                                }

                                orderListClickListener.onSelectionUpdated(
                                    dlcSelectedShipmentLocationList,
                                    selectedShipmentLocationsList,
                                    selectedOrders.size
                                )
                            }
                        } else {
                            // Select path. The total is raised first and the limit checked
                            // afterwards, so a refusal must undo it. The add is allowed while
                            // fewer than 100 rows are selected and the new total is at most 100. A
                            // total of 98 plus a row of 2 gives 100 and is allowed; 98 plus 3
                            // gives 101 and is refused.
                            val total_order_count = selectedShipmentLocation!!.shipmentCount
                            selectItemCount = selectItemCount + selectedShipmentLocation!!.shipmentCount
                            if (dlcSelectedShipmentLocationList.size < 100 && selectItemCount <= 100) {
                                // An aggregated row with more than one shipment adds itself once
                                // to the row list, and adds every grouped shipment from the
                                // repository to the shipment list.
                                if (isAggregatedOrders && total_order_count > 1) {
                                    dlcSelectedShipmentLocationList.add(dlcSelectedShipmentLocation!!)
                                    val shipments: List<ShipmentLocationBean> =
                                        shipmentLocationRepository.getShipmentLocations(
                                            selectedShipmentLocation!!.clientNodeId,
                                            selectedShipmentLocation!!.deliveryTypeCd
                                        )
                                    selectedShipmentLocationsList.addAll(shipments)
                                    // A row with a null shipmentDetailsId throws here and ends in
                                    // the catch before the listener is told.
                                    selectedOrders.add(shipmentId!!)
                                    orderListClickListener.onSelectionUpdated(
                                        dlcSelectedShipmentLocationList,
                                        selectedShipmentLocationsList,
                                        selectedOrders.size
                                    )
                                } else {
                                    dlcSelectedShipmentLocationList.add(dlcSelectedShipmentLocation!!)
                                    selectedShipmentLocationsList.add(selectedShipmentLocation!!)
                                    selectedOrders.add(shipmentId!!)
                                    orderListClickListener.onSelectionUpdated(
                                        dlcSelectedShipmentLocationList,
                                        selectedShipmentLocationsList,
                                        selectedOrders.size
                                    )
                                }
                            } else {
                                // Refusal toast for the limit. The subtraction after it undoes the
                                // total that was added above.
                                run {
                                    val msgId = "more_than_100_orders"
                                    val msg = context.getString(R.string.more_than_100_orders)
                                    val formattedMessage =
                                        CommonUtility.getLocalizedString(msgId, msg, labelsRepository)
                                    Toast.makeText(context, formattedMessage, Toast.LENGTH_LONG).show()
                                }
                                selectItemCount = selectItemCount - selectedShipmentLocation!!.shipmentCount
                            }
                        }
                        // Redraws every row so that bindOrderRow can grey newly selected rows and
                        // clear deselected ones.
                        notifyDataSetChanged()
                    }
                }
            } catch (e: Exception) {
                Logger5.logException(e)
            }

            return true
        }

        @OnClick(R.id.swipe_menu_layout)
        fun onItemClick() {
        }
    }

    /**
     * Replaces the badge counts and redraws every row, because any row's badge may have changed.
     */
    fun setCountMap(countMaps: HashMap<Int, Int>?) {
        countMap = countMaps
        refreshList()
    }

    /**
     * notifyDataSetChanged throws IllegalStateException if called while RecyclerView is computing
     * a layout or scrolling. That exception is logged here instead of being allowed to crash the
     * caller.
     */
    fun refreshList() {
        try {
            notifyDataSetChanged()
        } catch (e: Exception) {
            Logger5.error(TAG, e.message)
        }
    }


    /**
     * Rebuilds one row from scratch. The descriptor objects are shared by every row, and each
     * one's value is overwritten here for this shipment. bindField must therefore read a value
     * straight away, within the same loop pass. After the fields, the method sets the notes icon,
     * selection background and message badge, binds the swipe menu, may play the one-time hint,
     * and installs the drag-start touch listener.
     */
    fun bindOrderRow(
        holder: RecyclerViewHolder, dynamicLoctationes: List<DynamicStructureModel>,
        shipmentLocation: ShipmentLocationBean, scrollToAnimation: Boolean, screenWidth: Int
    ) {
        count = 1
        // The holder may already hold the previous bind's fields. Without this clear, every rebind
        // would append another full set of TextViews.
        holder.mainLayoutFlexBoxLayout.removeAllViews()
        Logger5.debug(TAG, " CurrentOrderAdapter 11 position =>$screenWidth => ")

        // Sets the swipe menu height from llOrderDetails.height at bind time. bindSwipeMenu later
        // replaces these params with LinearLayout ones of the same height.
        val params =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, holder.llOrderDetails.height)
        holder.swipeMenuItems.layoutParams = params

        // Descriptors are processed in list order, and that order is the order the TextViews are
        // added to the flexbox.
        for (l in dynamicLoctationes.indices) {
            val dynamicModel = dynamicLoctationes[l]

            Logger5.info(TAG, "CurrentOrderAdapter: getKey ==> " + dynamicModel.fieldKey)
            // Address descriptors join every address property that has isPermission set and a
            // non-empty value. Each one is followed by ", ", in the iteration order of
            // dynamicProperties. For example, an address line "12 Main St" and a city
            // "Springfield" give "12 Main St, Springfield, ". Unknown JSON properties are ignored
            // by the mapper.
            if (dynamicModel.id.equals("addressFields", true)) {
                val mapper =
                    ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                try {
                    val addressField = mapper.readValue(addressFields.toString(), AddressFields::class.java)
                    val sb = StringBuilder()
                    val addressLines = addressField.dynamicProperties
                    for ((key, value) in addressLines) {
                        if (value.isPermission) {
                            if (getValueByFieldId(
                                    shipmentLocation,
                                    key
                                ) != null && getValueByFieldId(shipmentLocation, key)!!.isNotEmpty()
                            ) {
                                sb.append(getValueByFieldId(shipmentLocation, key) + ", ")
                            }
                        }
                    }
                    dynamicModel.value = sb.toString()
                } catch (e: JsonProcessingException) {
                    e.printStackTrace()
                }
            } else if (dynamicModel.customField && !dynamicModel.fieldType.equals("icon", true)
            ) {

                if (dynamicModel.customFieldModule != null) {
                    customFieldModel = customFieldsRepository.getCustomFields(
                        shipmentLocation.shipmentDetailsId,
                        dynamicModel.customFieldModule!!.lowercase(Locale.getDefault())
                    )

                    dynamicModel.value = null
                    for (i in customFieldModel!!.indices) {

                        if (dynamicModel.id.equals(customFieldModel!![i].key, true)) {
                            dynamicModel.value = customFieldModel!![i].value
                        }
                    }
                }

            } else {
                // All other descriptors take their value from the bean through getValueByFieldId.
                dynamicModel.value = getValueByFieldId(shipmentLocation, dynamicModel.id)
            }

            // Icon descriptors still have their value filled in, but no TextView is created for
            // them.
            if (!dynamicModel.fieldType.equals("icon", true)) {

                // count, which is 1 here, is passed through to bindField and becomes the
                // TextView's view id.
                bindField(holder, count, dynamicModel, shipmentLocation, screenWidth)
            }
        }

        count++


        if (shipmentLocation.shipmentNotes.isNullOrEmpty() && shipmentLocation.addressNotes.isNullOrEmpty()) {
            holder.icNotes.visibility = View.GONE
        } else if (!shipmentLocation.shipmentNotes.isNullOrEmpty()) {
            holder.icNotes.visibility = View.VISIBLE
        } else if (!shipmentLocation.addressNotes.isNullOrEmpty()) {
            holder.icNotes.visibility = View.VISIBLE
        }

        // Selected rows get the grey background and all others get white. This resets a holder
        // that was grey from an earlier selection.
        if (selectedOrders.contains(shipmentLocation.shipmentDetailsId)) {
            holder.rlDetails.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.transparentGrey
                )
            )
        } else {
            holder.rlDetails.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        }


        // Badge rules: more than 99 shows "99+", 1 to 99 shows the number, and zero, negative or
        // missing counts hide it. For example, 150 shows "99+" and 7 shows "7".
        if (countMap != null) {
            if (countMap!!.size > 0) {
                if (countMap!!.containsKey(shipmentLocation.shipmentLocationId.toInt())) {
                    if (countMap!![shipmentLocation.shipmentLocationId.toInt()]!! > 99) {
                        holder.tvMessageCount.visibility = View.VISIBLE
                        holder.tvMessageCount.text = "99+"
                    } else if (countMap!![shipmentLocation.shipmentLocationId.toInt()]!! > 0 && countMap!![shipmentLocation.shipmentLocationId.toInt()]!! <= 99) {
                        holder.tvMessageCount.visibility = View.VISIBLE
                        holder.tvMessageCount.text =
                        countMap!![shipmentLocation.shipmentLocationId.toInt()].toString() + ""
                    } else {
                        holder.tvMessageCount.visibility = View.GONE
                    }
                } else {
                    holder.tvMessageCount.visibility = View.GONE
                }
            } else {
                holder.tvMessageCount.visibility = View.GONE
            }
        } else {
            holder.tvMessageCount.visibility = View.GONE
        }
        // Binding under shipmentDetailsId before bindSwipeMenu keys this row's swipe state to its
        // shipment.
        binderHelper.bind(holder.swipe_menu_layout, shipmentLocation.shipmentDetailsId.toString())
        holder.bindSwipeMenu(shipmentLocation)
        // The preference is cleared before any other check, so the hint is used up by whichever
        // row binds first while the flag is set. It only opens when that row is position 0, its
        // menu is closed and the list has more than one row.
        if (preferencesManager.getBoolean("IS_ANIMATION_REQUIRED")) {
            preferencesManager.putBoolean("IS_ANIMATION_REQUIRED", false)
            // Hint the swipe menu once on the first row
            if (holder.swipe_menu_layout.isClosed()) {
                if (scrollToAnimation) {
                    if (shipmentLocationsList!!.size > 1) {
                        // Handler() uses the looper of the thread doing the bind. The menu opens
                        // after 1000 ms, with true passed to open.
                        Handler().postDelayed({ holder.swipe_menu_layout.open(true) }, 1000)
                    }
                }
            }
        }


        // ACTION_DOWN on the swipe layout asks mDragStartListener to start a drag for this holder.
        // Returning false leaves the event unconsumed, so the swipe layout and the click handlers
        // still receive it.
        holder.swipe_menu_layout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> mDragStartListener.onStartDrag(holder)
                    MotionEvent.ACTION_MOVE -> {
                    }
                    MotionEvent.ACTION_UP -> {
                    }
                    MotionEvent.ACTION_CANCEL -> {
                    }
                }
                return false
            }
        })
    }

    /**
     * Builds one TextView for one descriptor. The work is layered, and later steps can overwrite
     * earlier ones. Type-specific formatting comes first, then the custom-field text, then
     * order-number handling with cancel and aggregate logic. After that come order-type text,
     * colour, alignment, background and the "empty" spacer, and finally font, padding and a width
     * of colSpan tenths of screenWidth.
     */
    @SuppressLint("SetTextI18n")
    fun bindField(
        holder: RecyclerViewHolder, count: Int,
        dynamicModel: DynamicStructureModel, data: ShipmentLocationBean, screenWidth: Int
    ) {
        currencySymbol = CommonUtility.getLocalizedTitle(
            preferencesManager
                .getString(
                    "cur_symbol_"
                ), context.getString(R.string.rupee_symbol), labelsRepository, false
        )
        val textView = TextView(context)
        // The order-type stripe is set on every field call, but only when packageStatusCd is
        // non-empty: blue for DELIVERYLOCATION and yellow for PICKUPLOCATION, ignoring case. Any
        // other delivery type leaves the stripe as it was.
        if (!TextUtils.isEmpty(data.packageStatusCd)
        ) {
            if ("DELIVERYLOCATION".equals(data.deliveryTypeCd, true)) {

                holder.viewOrderType.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.theme_blue
                    )
                )
            } else if ("PICKUPLOCATION".equals(data.deliveryTypeCd, true)) {

                holder.viewOrderType.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.sidebarYellow
                    )
                )
            }
        }


        // Type formatting runs only for a non-empty fieldType. Without one, the text stays empty
        // unless a later step such as orderNo sets it.
        if (!dynamicModel.fieldType.isNullOrEmpty()) {
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.maxLines = dynamicModel.rowSpan

            // Calendar and date values are parsed with toLong and formatted by DateUtils2. An
            // empty value or "0" shows "--:--", with the label prefixed when isShowLabel is set.
            if (dynamicModel.fieldType.equals("calendar", true)
                || dynamicModel.fieldType.equals("date", true)
            ) {
                Logger5.debug(TAG, "setData: CALENDAR")
                if (!dynamicModel.value.isNullOrEmpty() && dynamicModel.value != "0") {
                    val value: Long = dynamicModel.value!!.toLong()
                    if (dynamicModel.isShowLabel) {
                        textView.text = CommonUtility.formatLabelValue(
                            dynamicModel.label,
                            DateUtils2.formatDateTime(context, value)
                        )
                    } else {
                        textView.text = DateUtils2.formatDateTime(context, value)
                    }
                } else {
                    var `val` = "--:--"
                    if (dynamicModel.isShowLabel) {
                        `val` = CommonUtility.formatLabelValue(dynamicModel.label, `val`).toString()
                    }
                    textView.text = `val`
                }
            } else if (dynamicModel.fieldType.equals("time", true)) {
                if (!dynamicModel.value.isNullOrEmpty() && dynamicModel.value != "0") {
                    if (dynamicModel.isShowLabel) {
                        textView.text = CommonUtility.formatLabelValue(
                            dynamicModel.label,
                            DateUtils2.formatDateTime(
                                context, DateUtils2.parseTime(
                                    dynamicModel.value
                                )
                            )
                        )
                    } else {
                        textView.text = DateUtils2.formatDateTime(
                            context, DateUtils2.parseTime(
                                dynamicModel.value
                            )
                        )
                    }
                } else {
                    var `val` = "--:--"
                    if (dynamicModel.isShowLabel) {
                        `val` = CommonUtility.formatLabelValue(dynamicModel.label, `val`).toString()
                    }
                    textView.text = `val`
                }
            } else if (dynamicModel.fieldType.equals(
                    "number",
                    true
                ) || dynamicModel.fieldType.equals("dropdown", true)
            ) {

                if (dynamicModel.id.equals(
                        "packageValue",
                        true
                    ) || dynamicModel.id.equals(
                        "estimatedDeliveryFee", true
                    ) ||
                    dynamicModel.id.equals("cashAmount", true)
                ) {
                    // An empty currency value is not left blank: NA is passed through
                    // parseCurrency and then formatted with the symbol like a real amount.
                    if (dynamicModel.isShowLabel) {
                        if (!dynamicModel.value.isNullOrEmpty()) {

                            textView.text = CommonUtility.formatLabelValue(
                                dynamicModel.label,
                                CommonUtility.formatCurrencyWithSymbol(
                                    dynamicModel.value!!.toDouble(),
                                    currencySymbol
                                )
                            )
                        } else {

                            textView.text = CommonUtility.formatLabelValue(
                                dynamicModel.label,
                                CommonUtility.formatCurrencyWithSymbol(
                                    CommonUtility.parseCurrency(
                                        NA
                                    ), currencySymbol
                                )
                            )
                        }
                    } else {
                        if (!dynamicModel.value.isNullOrEmpty()) {
                            textView.text = CommonUtility.formatCurrencyWithSymbol(
                                dynamicModel.value!!.toDouble(),
                                currencySymbol
                            )
                        } else {
                            textView.text = CommonUtility.formatCurrencyWithSymbol(
                                CommonUtility.parseCurrency(
                                    NA
                                ), currencySymbol
                            )
                        }
                    }
                } else if (dynamicModel.id.equals("packageWeight", true)) {

                    // A non-empty weight is rounded to 2 decimals, converted through
                    // metricConversionRepository, and followed by a space and the localized weight
                    // title. For example, "12.345" rounds to 12.35 before conversion. An empty
                    // value shows NA without a unit.
                    var value = if (dynamicModel.value.isNullOrEmpty())
                        NA
                    else
                        dynamicModel.value

                    if (!dynamicModel.value.isNullOrEmpty()) {
                        value = CommonUtility.roundDecimal(value!!.toDouble(), 2).toString() + ""
                        value = CommonUtility.convertUnitValue("weight", value, metricConversionRepository)
                        value =
                            value + " " + CommonUtility.getLocalizedTitle(
                                "weight",
                                context.resources.getString(R.string.weight), labelsRepository, false
                            )
                    }
                    if (dynamicModel.isShowLabel) {

                        textView.text = CommonUtility.formatLabelValue(
                            dynamicModel.label,
                            value
                        )
                    } else {
                        textView.text = value
                    }
                } else if (dynamicModel.id.equals("packageVolume", true)) {

                    // Volume follows the same steps as weight, with "volume" as both the
                    // conversion kind and the unit title.
                    var value = if (dynamicModel.value.isNullOrEmpty())
                        NA
                    else
                        dynamicModel.value

                    if (!dynamicModel.value.isNullOrEmpty()) {
                        value = CommonUtility.roundDecimal(value!!.toDouble(), 2).toString() + ""
                        value = CommonUtility.convertUnitValue("volume", value, metricConversionRepository)
                        value = value + " " + CommonUtility.getLocalizedTitle(
                            "volume",
                            context.resources.getString(R.string.volume), labelsRepository, false
                        )
                    }
                    if (dynamicModel.isShowLabel) {

                        textView.text = CommonUtility.formatLabelValue(
                            dynamicModel.label,
                            value
                        )
                    } else {
                        textView.text = value
                    }
                } else if (dynamicModel.id.equals("noOfItems", true)) {

                    val value = if (dynamicModel.value.isNullOrEmpty()
                    )
                        NA
                    else
                        dynamicModel.value
                    if (dynamicModel.isShowLabel) {
                        textView.text = CommonUtility.formatLabelValue(
                            dynamicModel
                                .label, value
                        )
                    } else {
                        textView.text = value
                    }
                }
            } else if (dynamicModel.id.equals(
                    "isPartialDeliveryAllowedFl",
                    true
                )
            ) {
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.maxLines = dynamicModel.rowSpan

                var `val`: String?
                if (!dynamicModel.value.isNullOrEmpty()) {
                    `val` = NA
                    if (dynamicModel.value!!.endsWith("Y")) {
                        `val` = YES
                    }
                } else {
                    `val` = NA
                }
                if (dynamicModel.isShowLabel) {
                    textView.text = CommonUtility.formatLabelValue(dynamicModel.label, `val`)
                } else {
                    textView.text = `val`
                }
            } else {
                // Fallback for other field types: the raw value, or NA when empty, with the label
                // prefixed when isShowLabel is set.
                Logger5.debug(TAG, "setData: OTHERS")
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.maxLines = dynamicModel.rowSpan

                if (dynamicModel.isShowLabel) {
                    textView.text = if (!dynamicModel.value.isNullOrEmpty()
                    ) CommonUtility.formatLabelValue(
                        dynamicModel.label,
                        dynamicModel.value
                    ) else CommonUtility.formatLabelValue(
                        dynamicModel.label,
                        NA
                    )
                } else {
                    textView.text = if (!dynamicModel.value.isNullOrEmpty())
                        dynamicModel.value
                    else
                        NA
                }
            }
        }
        // Custom fields overwrite whatever the type formatting produced. With a label they show
        // the raw value. Without one, date fields go through getDateFromCustomField using
        // clientPropertyRepository and time fields go through parseTime. Empty shows NA in both
        // cases.
        if (dynamicModel.customField && !dynamicModel.fieldType.equals(
                "icon",
                true
            )
        ) {
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.maxLines = dynamicModel.rowSpan
            if (dynamicModel.isShowLabel) {
                textView.text =
                    if (!dynamicModel.value.isNullOrEmpty())
                        CommonUtility.formatLabelValue(
                            dynamicModel
                                .label, dynamicModel.value
                        )
                    else
                        CommonUtility.formatLabelValue(dynamicModel.label, NA)
            } else {
                textView.text =
                    if (!dynamicModel.value.isNullOrEmpty())
                        (if (dynamicModel
                                .fieldType.equals("date", true)
                        )
                            DateUtils2.getDateFromCustomField(
                                context,
                                dynamicModel.value!!.toLong(),
                                clientPropertyRepository
                            )
                        else if
                                (
                            dynamicModel
                                .fieldType.equals("time", true)
                        )
                            DateUtils2
                                .formatDateTime(
                                    context, DateUtils2
                                        .parseTime(dynamicModel.value)
                                )
                        else dynamicModel.value)
                    else
                        NA
            }
        }


        // The order-number field takes the most involved path. In aggregated mode the row may
        // stand for a group, is marked cancelled only when every grouped shipment is cancelled,
        // and shows either "id +N" or manifest and order counts. In non-aggregated mode the plain
        // value is shown and the cancelled state comes from this bean's packageStatusCd.
        if (dynamicModel.id.equals(
                "orderNo",
                true
            )
        ) {
            if (isAggregatedOrders) {

                // The number of shipments in the group besides this one. For example, a
                // shipmentCount of 3 gives the "+2" suffix.
                val total_order_count = data.shipmentCount - 1

                val allOrderCount: Int = shipmentLocationRepository
                    .getGroupedOrdersCount(data.clientNodeId, data.deliveryTypeCd)

                val shipmentLocationBeans: List<ShipmentLocationBean> = shipmentLocationRepository
                    .getShipmentLocations(data.clientNodeId, data.deliveryTypeCd)

                val totalCancelledCount: Int = shipmentLocationRepository.countOrdersWithStatus(data.clientNodeId, data.deliveryTypeCd, "CANCELLED")

                // The cancelled overlay is compared against the size of the fetched group list;
                // allOrderCount is only logged. The != 0 guard keeps an empty group from showing
                // as cancelled.
                if (totalCancelledCount == shipmentLocationBeans.size && totalCancelledCount != 0) {

                    holder.rl_cancelled.visibility = View.VISIBLE
                    holder.tvMessageCount.visibility = View.GONE
                } else {
                    holder.rl_cancelled.visibility = View.GONE
                }

                Logger5.info(TAG, "setData: total_order_count $total_order_count allOrderCount ==> $allOrderCount")


                Logger5.info(TAG, "setData: orderNumber getClientShipmentId " + data.clientShipmentId)

                if (total_order_count >= 1) {
                    try {
                        // Manifest counting. The "manifestWiseOrderAcount" preference holds a JSON
                        // map from manifest key to an expected order count, which is read into
                        // estimatedDeliveryFee in the loop below.
                        if (isManifest) {
                            val mapWaybillManifest = preferencesManager.getString("manifestWiseOrderAcount")
                            var manifestWise = ""
                            var manifestCount = 0
                            var orderCount = 0
                            if (mapWaybillManifest.isNotEmpty()) {
                                val map = HashMap<String, Double>()
                                CommonUtility.jsonToDoubleMap(mapWaybillManifest, map)
                                // A manifest whose orders are all here counts once, other orders count singly
                                for ((key, estimatedDeliveryFee) in map) {
                                    val allOrdersCount = shipmentLocationRepository
                                        .getManifestCount(
                                            data.clientNodeId,
                                            data.deliveryTypeCd, key
                                        )

                                    if (estimatedDeliveryFee == allOrdersCount.toDouble()) {

                                        manifestCount = manifestCount + 1
                                    } else {
                                        orderCount = orderCount + allOrdersCount

                                    }
                                }

                                // Orders with an empty or missing manifestId are counted as
                                // individual orders.
                                for (shipment in shipmentLocationBeans) {
                                    if (shipment.manifestId.isNullOrEmpty()) {
                                        orderCount = orderCount + 1
                                    }
                                }
                                // For example, with the map {A: 3, B: 4}, a group holding 3 orders
                                // of A, 2 of B and 1 with no manifestId gives manifestCount 1 and
                                // orderCount 3. The text is then "1 manifest, 3 Orders".
                                val finalString = StringBuilder()

                                // MIDDLE ellipsizing on a single-row span keeps both the start and
                                // the end of the count text visible; taller spans cut at the end
                                // instead.
                                if (manifestCount > 0 && orderCount > 0) {
                                    if (manifestCount == 1) {
                                        manifestWise =
                                        CommonUtility.getLocalizedString("manifest_s", context
                                            .getString(R.string.manifest_singular), labelsRepository)
                                        finalString.append(manifestCount).append(" ").append(manifestWise)
                                    } else {
                                        manifestWise =
                                        CommonUtility.getLocalizedString("manifest_p", context.getString(R.string.manifests), labelsRepository)
                                        finalString.append(manifestCount).append(" ").append(manifestWise)
                                    }

                                    textView.text = finalString.append(", ").append(orderCount).append(" ")
                                        .append(CommonUtility.getLocalizedString("Orders", context.getString(R.string.Orders), labelsRepository))
                                    textView.maxLines = dynamicModel.rowSpan
                                    textView.ellipsize =
                                        if (dynamicModel.rowSpan > 1) TextUtils.TruncateAt.END else TextUtils.TruncateAt.MIDDLE
                                } else if (manifestCount > 0) {
                                    if (manifestCount == 1) {
                                        manifestWise =
                                        CommonUtility.getLocalizedString("manifest_s", context
                                            .getString(R.string.manifest_singular), labelsRepository)
                                        finalString.append(manifestCount).append(" ").append(manifestWise)
                                    } else {
                                        manifestWise =
                                        CommonUtility.getLocalizedString("manifest_p", context.getString(R.string.manifests), labelsRepository)
                                        finalString.append(manifestCount).append(" ").append(manifestWise)
                                    }

                                    textView.text = finalString
                                    textView.maxLines = dynamicModel.rowSpan
                                    textView.ellipsize =
                                        if (dynamicModel.rowSpan > 1) TextUtils.TruncateAt.END else TextUtils.TruncateAt.MIDDLE
                                } else {
                                    val message = " +$total_order_count"
                                    val ss1 = SpannableStringBuilder()
                                    ss1.append(data.clientShipmentId)

                                    // The first span colours the client shipment id in the
                                    // descriptor colour. The second starts at end + 1, which skips
                                    // the leading space of " +N" so only "+N" gets the count
                                    // colour. For example, with "AB123", the id covers 0 to 5 and
                                    // "+2" covers 6 to 8.
                                    var start = 0
                                    var end = ss1.length
                                    ss1.setSpan(
                                        ForegroundColorSpan(
                                            CommonUtility.getColorByName(
                                                context, dynamicModel.color
                                            )
                                        ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    start = end + 1
                                    ss1.append(message)
                                    end = ss1.length
                                    ss1.setSpan(
                                        ForegroundColorSpan(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.order_count
                                            )
                                        ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )

                                    if (dynamicModel.isShowLabel) {
                                        textView.text = SpannableStringBuilder(dynamicModel.label + " : ").append(ss1)
                                    } else {
                                        textView.text = ss1
                                    }
                                    textView.maxLines = dynamicModel.rowSpan
                                    textView.ellipsize =
                                        if (dynamicModel.rowSpan > 1) TextUtils.TruncateAt.END else TextUtils.TruncateAt.MIDDLE
                                }

                            } else {
                                val message = " +$total_order_count"
                                val ss1 = SpannableStringBuilder()
                                ss1.append(data.clientShipmentId)

                                var start = 0
                                var end = ss1.length
                                ss1.setSpan(
                                    ForegroundColorSpan(
                                        CommonUtility.getColorByName(
                                            context,
                                            dynamicModel.color
                                        )
                                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                start = end + 1
                                ss1.append(message)
                                end = ss1.length
                                ss1.setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.order_count
                                        )
                                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                if (dynamicModel.isShowLabel) {
                                    textView.text = SpannableStringBuilder(dynamicModel.label + " : ").append(ss1)
                                } else {
                                    textView.text = ss1
                                }
                                textView.maxLines = dynamicModel.rowSpan
                                textView.ellipsize =
                                    if (dynamicModel.rowSpan > 1) TextUtils.TruncateAt.END else TextUtils.TruncateAt.MIDDLE
                            }

                        } else {
                            // Outside manifest mode the suffix follows the descriptor's value,
                            // which is the order number from getValueByFieldId, rather than
                            // clientShipmentId.
                            val message = " +$total_order_count"
                            val ss1 = SpannableStringBuilder()
                            ss1.append(dynamicModel.value)

                            var start = 0
                            var end = ss1.length
                            ss1.setSpan(
                                ForegroundColorSpan(
                                    CommonUtility.getColorByName(
                                        context, dynamicModel.color
                                    )
                                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            start = end + 1
                            ss1.append(message)
                            end = ss1.length
                            ss1.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.order_count
                                    )
                                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            if (dynamicModel.isShowLabel) {
                                textView.text = SpannableStringBuilder(dynamicModel.label + " : ").append(ss1)
                            } else {
                                textView.text = ss1
                            }
                            textView.maxLines = dynamicModel.rowSpan
                            textView.ellipsize =
                                if (dynamicModel.rowSpan > 1) TextUtils.TruncateAt.END else TextUtils.TruncateAt.MIDDLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                    Logger5.info(TAG, "setData: if (total_order_count >= 1 )complete")
                } else {

                    // A group with no other shipments uses the same manifest counting. When no
                    // manifest is complete it shows the plain value, even if orderCount is above
                    // zero.
                    if (isManifest) {
                        val mapWaybillManifest = preferencesManager.getString("manifestWiseOrderAcount")
                        var manifestCount = 0
                        var orderCount = 0
                        if (mapWaybillManifest.isNotEmpty()) {

                            val map = HashMap<String, Double>()
                            // A JSON error leaves the map empty. Only shipments without a
                            // manifestId are then counted, and they alone never produce manifest
                            // text.
                            try {
                                CommonUtility.jsonToDoubleMap(mapWaybillManifest, map)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            for ((key, estimatedDeliveryFee) in map) {
                                val allOrdersCount = shipmentLocationRepository
                                    .getManifestCount(
                                        data.clientNodeId,
                                        data.deliveryTypeCd, key
                                    )

                                if (estimatedDeliveryFee == allOrdersCount.toDouble()) {

                                    manifestCount = manifestCount + 1
                                } else {
                                    orderCount = orderCount + allOrdersCount

                                }
                            }

                            for (shipment in shipmentLocationBeans) {
                                if (shipment.manifestId.isNullOrEmpty()) {
                                    orderCount = orderCount + 1
                                }
                            }

                            val finalString = StringBuilder()

                            var manifestCountTemp: String?

                            if (manifestCount > 0 && orderCount > 0) {
                                manifestCountTemp =
                                if (manifestCount == 1) CommonUtility.getLocalizedString(
                                    "manifest_s",
                                    context.getString(R.string.manifest_singular), labelsRepository
                                ) else CommonUtility.getLocalizedString("manifest_p", context.getString(R.string.manifests), labelsRepository)
                                finalString.append(manifestCount).append(" ")
                                    .append(manifestCountTemp)
                                finalString.append(", ").append(orderCount).append(" ")
                                    .append(CommonUtility.getLocalizedString("Orders", context.getString(R.string.Orders), labelsRepository))
                                if (dynamicModel.isShowLabel) {
                                    textView.text = dynamicModel.label + " : " + finalString
                                } else {
                                    textView.text = finalString
                                }

                            } else if (manifestCount > 0) {
                                manifestCountTemp =
                                if (manifestCount == 1) CommonUtility.getLocalizedString("manifest_s", context
                                    .getString(R.string.manifest_singular), labelsRepository) else CommonUtility.getLocalizedString("manifest_p", context.getString(R.string.manifests), labelsRepository)
                                finalString.append(manifestCount).append(" ").append(manifestCountTemp)

                                if (dynamicModel.isShowLabel) {
                                    textView.text = dynamicModel.label + " : " + finalString
                                } else {
                                    textView.text = finalString
                                }
                            } else if (dynamicModel.isShowLabel) {
                                textView.text =
                                CommonUtility.formatLabelValue(dynamicModel.label, dynamicModel.value)
                            } else {
                                textView.text = dynamicModel.value
                            }

                        }
                    } else {
                        if (dynamicModel.isShowLabel) {
                            textView.text =
                            CommonUtility.formatLabelValue(dynamicModel.label, dynamicModel.value)
                        } else {
                            textView.text = dynamicModel.value
                            textView.maxLines = dynamicModel.rowSpan
                            textView.ellipsize =
                                if (dynamicModel.rowSpan > 1) TextUtils.TruncateAt.END else TextUtils.TruncateAt.MIDDLE
                        }
                    }

                    Logger5.info(TAG, "setData: else total_order_count >= 1 complete")
                    // Single-shipment aggregated rows apply the descriptor colour here, because
                    // the order-number text has no coloured spans of its own.
                    if (!dynamicModel.color.isNullOrEmpty()) {
                        textView.setTextColor(CommonUtility.getColorByName(context, dynamicModel.color))
                    }
                }

            } else {

                // Non-aggregated order number: the plain value. A cancelled bean shows the
                // cancelled overlay, hides the badge and uses the order_label colour. Any other
                // status hides the overlay and uses the descriptor colour.
                textView.text = dynamicModel.value
                textView.maxLines = dynamicModel.rowSpan
                textView.ellipsize =
                    if (dynamicModel.rowSpan > 1) TextUtils.TruncateAt.END else TextUtils.TruncateAt.MIDDLE

                if ("CANCELLED".equals(data.packageStatusCd, true)) {
                    holder.rl_cancelled.visibility = View.VISIBLE
                    holder.tvMessageCount.visibility = View.GONE
                    textView.setTextColor(ContextCompat.getColor(context, R.color.order_label))
                } else {
                    holder.rl_cancelled.visibility = View.GONE
                    if (!dynamicModel.color.isNullOrEmpty()) {
                        textView.setTextColor(CommonUtility.getColorByName(context, dynamicModel.color))
                    }
                }
            }
        } else {
            if (!dynamicModel.color.isNullOrEmpty()) {
                textView.setTextColor(CommonUtility.getColorByName(context, dynamicModel.color))
            }
        }

        // Order type: "DELIVER", ignoring case, shows the DELIVER label, any other non-empty value
        // shows PICKUP, and empty shows NA.
        if (dynamicModel.id.equals("orderType", true)) {
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.maxLines = dynamicModel.rowSpan
            Logger5.debug(TAG, "setData: ORDER_TYPE")
            if (dynamicModel.isShowLabel) {
                textView.text =
                    if (!dynamicModel.value.isNullOrEmpty())
                        CommonUtility.formatLabelValue(
                            dynamicModel.label,
                            if (dynamicModel.value.equals("DELIVER", true)) DELIVER else PICKUP
                        )
                    else
                        CommonUtility.formatLabelValue(dynamicModel.label, NA)
            } else {
                textView.text =
                    if (!dynamicModel.value.isNullOrEmpty())
                        (if (dynamicModel
                                .value.equals("DELIVER", true)
                        )
                            DELIVER
                        else
                            PICKUP)
                    else
                        NA
            }
        } else if (!(dynamicModel.id.equals("orderNo", true) && !isAggregatedOrders && "CANCELLED".equals(data.packageStatusCd, true))) {
            if (!dynamicModel.color.isNullOrEmpty()) {
                textView.setTextColor(CommonUtility.getColorByName(context, dynamicModel.color))
            }
        }

        // "right" maps to END and "left" to START. Any other non-empty value centres the text, and
        // an empty value leaves the default gravity.
        if (!dynamicModel.horizontalAlignment.isNullOrEmpty()) {
            if (dynamicModel
                    .horizontalAlignment.equals("right", true)
            ) {
                textView.gravity = Gravity.END
            } else if (dynamicModel
                    .horizontalAlignment.equals("left", true)
            ) {
                textView.gravity = Gravity.START
            } else {
                textView.gravity = Gravity.CENTER
            }
        }

        if (!dynamicModel.backgroundColor.isNullOrEmpty()) {
            textView.setBackgroundColor(
                CommonUtility.getColorByName(
                    context,
                    dynamicModel.backgroundColor
                )
            )
        }
        // "empty" descriptors act as spacers. This runs after the background step, so it clears
        // both the text and any configured background.
        if (dynamicModel.id.equals("empty", true)) {
            textView.text = ""
            textView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }

        // The size is in dip units, so it scales with screen density but not with the user's
        // font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dynamicModel.fontSize.toFloat())
        textView.id = count
        // setPadding takes raw pixels, so the 5 px top and bottom padding does not scale with
        // density.
        textView.setPadding(0, 5, 0, 5)

        val typeface: Typeface


        // The bold string is passed to getFontByWeight as a weight name; when it is null or empty,
        // "medium" is used.
        if (dynamicModel.bold != null && dynamicModel.bold!!.isNotEmpty()) {
            typeface = CommonUtility.getFontByWeight(context, dynamicModel.bold)
        } else {
            typeface = CommonUtility.getFontByWeight(context, "medium")
        }

        textView.typeface = typeface

        textView.isAllCaps = false
        textView.includeFontPadding = false


        // The width is colSpan tenths of screenWidth, using integer arithmetic. For example, a
        // colSpan of 3 and a width of 948 give 2844 / 10 = 284 px.
        val params = FlexboxLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        val width = (dynamicModel.colSpan * screenWidth / 10)
        params.width = width
        textView.layoutParams = params

        holder.mainLayoutFlexBoxLayout.addView(textView)
    }

    /**
     * Maps a descriptor id to the matching bean value by comparing the lowercased id against fixed
     * names. Unknown ids return "". Some cases keep "" when the getter returns null, while others
     * pass the getter's result through. Numeric getters are turned into strings, so a weight of
     * 2.5 becomes "2.5".
     */
    fun getValueByFieldId(shipmentLocation: ShipmentLocationBean, fieldID: String?): String? {
        var value: String? = ""

        // Precondition: fieldID must be non-null, because the !! throws otherwise. Lowercasing
        // uses the default locale.
        when (fieldID!!.lowercase(Locale.getDefault())) {
            "orderno" ->
                if (shipmentLocation.getOrderNo() != null)
                    value = shipmentLocation.getOrderNo()

            "priority" ->
                value = shipmentLocation.getPriority()

            "paymenttype" ->
                value = shipmentLocation.getPaymentType()

            "shipmentnotes" ->
                if (shipmentLocation.getShipmentNotes() != null)
                    value = shipmentLocation.getShipmentNotes()

            "shipmentNotes" ->
                value = shipmentLocation.getShipmentNotes()

            "addressline1" ->
                value = shipmentLocation.getAddressLine1()

            "addressline2" ->
                value = shipmentLocation.getAddressLine2()

            "locality" ->
                value = shipmentLocation.getLocality()

            "city" ->
                value = shipmentLocation.getCity()

            "state" ->
                value = shipmentLocation.getState()

            "country" ->
                value = shipmentLocation.getCountry()

            "servicetypedesc" ->
                if (shipmentLocation.getServiceTypeDesc() != null)
                    value = shipmentLocation.getServiceTypeDesc()

            "deliverylocationtype" ->
                if (shipmentLocation.getDeliveryLocationType() != null)
                    value = shipmentLocation.getDeliveryLocationType()

            "deliverytype" ->
                if (shipmentLocation.getDeliveryType() != null)
                    value = shipmentLocation.getDeliveryType()

            "orderstate" ->
                if (shipmentLocation.getOrderState() != null)
                    value = shipmentLocation.getOrderState()

            "ordertype" ->
                if (shipmentLocation.getOrderType() != null)
                    value = shipmentLocation.getOrderType()

            "addressfields" ->
                if (shipmentLocation.getAddressFields() != null)
                    value = shipmentLocation.getAddressFields()

            "starttimewindow" ->
                value = shipmentLocation.getStartTimeWindow().toString()

            "endtimewindow" ->
                value = shipmentLocation.getEndTimeWindow().toString()

            "ispartialdeliveryallowedfl" ->
                value = shipmentLocation.getIsPartialDeliveryAllowedFl()

            "estimateddeliveryfee" ->
                value = shipmentLocation.getEstimatedDeliveryFee().toString()

            "estimatedDeliveryFee" ->
                value = shipmentLocation.getEstimatedDeliveryFee().toString()

            "cashamount" ->
                value = shipmentLocation.getCashAmount().toString()

            "awbnumber" ->
                if (shipmentLocation.getAwbNumber() != null)
                    value = shipmentLocation.getAwbNumber()

            "clientnodename" ->
                if (shipmentLocation.getClientNodeName() != null)
                    value = shipmentLocation.getClientNodeName()

            "clientname" ->
                if (shipmentLocation.getClientName() != null)
                    value = shipmentLocation.getClientName()

            "branchname" ->
                if (shipmentLocation.getBranchName() != null)
                    value = shipmentLocation.getBranchName()

            "calculatedenddt" ->
                value = if (shipmentLocation.getCalculatedEndDt() != null)
                    shipmentLocation.getCalculatedEndDt()
                else ""

            "noofattempts" ->
                value = shipmentLocation.getNoOfAttempts().toString()

            "etawithoutservicetime" ->
                value = shipmentLocation.getEtaWithoutServiceTime().toString()

            "timewindowconfirmedby" -> value = shipmentLocation.getTimeWindowConfirmedBy()

            "noofitems" ->
                value = shipmentLocation.getNoOfItems().toString()

            "packageweight" ->
                value = shipmentLocation.getPackageWeight().toString()

            "packagevolume" ->
                value = shipmentLocation.getPackageVolume().toString()

            "packagevalue" -> value = shipmentLocation.getPackageValue().toString()

            "streetname" ->
                value = shipmentLocation.getStreetName()

            "landmark" ->
                value = shipmentLocation.getLandmark()

            "apartment" ->
                value = shipmentLocation.getApartment()

            "address" ->
                value = shipmentLocation.emailAddress
        }

        return value
    }


    /**
     * Called from the swipe menu's Navigate button; it only forwards the bean to the listener.
     */
    fun openOrderDetails(item: ShipmentLocationBean?) {
        orderListClickListener.onOrderDetails(item)
    }

    /**
     * Called from the swipe menu's Call button, which is visible only with call access; it only
     * forwards the bean to the listener.
     */
    fun callCustomer(item: ShipmentLocationBean?) {
        orderListClickListener.onCallCustomer(item)
    }


    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        return true
    }

    override fun onItemDismiss(position: Int) {
    }

    /**
     * Opens a single order outside multi-select mode. The item must be non-null because of the !!.
     */
    fun onOrderClick(item: ShipmentLocationBean?) {
        Logger5.info(TAG, "CurrentOrderAdapter: " + item!!.orderNo)
        orderListClickListener.onOrderClicked(item)
    }

    /**
     * Returns the adapter's own list, so changes made by the caller change the selection state
     * that bindOrderRow and onLongClick read.
     */
    fun getSelectedOrders(): ArrayList<Long> {
        return selectedOrders
    }

    /**
     * Returns the live shipment list that onLongClick fills and empties.
     */
    fun getSelectedShipmentLocationsList(): ArrayList<ShipmentLocationBean> {
        return selectedShipmentLocationsList
    }

    /**
     * Returns the live per-row list whose size is checked against the 100-row limit.
     */
    fun getDlcSelectedShipmentLocationList(): ArrayList<ShipmentLocationBean> {
        return dlcSelectedShipmentLocationList
    }

    /**
     * Returns the list currently shown, which is the copy made by filterShipments once that has
     * run.
     */
    fun getShipmentLocationsList(): List<ShipmentLocationBean>? {
        return shipmentLocationsList
    }

    fun isCallCustomerAccessGiven(): Boolean {
        return isCallCustomerAccessGiven
    }

    fun isBulkOrderAccessGiven(): Boolean {
        return isBulkOrderAccessGiven
    }

    fun isRelayActionGiven(): Boolean {
        return isRelayActionGiven
    }


    /**
     * Replaces the descriptors and the address-field JSON together, then redraws every row. A null
     * list throws because of the !!.
     */
    fun setDynamicLocations(dynamicLocationsList: ArrayList<DynamicStructureModel>?, addressFields: JSONObject?) {
        this.dynamicLocationsList = dynamicLocationsList!!
        this.addressFields = addressFields
        refreshList()
    }

    /**
     * Stores the search string and copies the given list into a new ArrayList. Later changes to
     * the caller's list therefore do not reach the adapter until this is called again. The rows
     * are shown in the given order, and a null list throws.
     */
    fun filterShipments(shipmentLocationsList: List<ShipmentLocationBean>?, searchString: String) {
        this.searchQueryString = searchString

        val list = ArrayList<ShipmentLocationBean>()
        this.shipmentLocationsList = list
        list.addAll(shipmentLocationsList!!)
        notifyDataSetChanged()
    }

    /**
     * Shipment total behind the current selection, as kept by onLongClick.
     */
    fun getSelectItemCount(): Int {
        return selectItemCount
    }

    /**
     * Overwrites the total without touching any selection list. Callers must keep it in step with
     * the lists, for example by setting 0 when clearing them.
     */
    fun setSelectItemCount(selectItemCount: Int) {
        this.selectItemCount = selectItemCount
    }
}
