/*
 * Shows the crates and line items of one customer order as an expandable list, and acts as both
 * the row data source and the click listener of the adapter that draws it. onCreate reads the
 * order from the arguments that newInstance set. onCreateView binds the views and asks the
 * presenter for that shipment's crates. onItemsReady then turns the response into a single
 * ShipmentLocationBean, works out load and unload statuses, and builds the flat row list. Order
 * clicks expand or collapse by inserting into or removing from expandableRowDataList, with
 * currentExpandedOrderPosition recording which order header is open.
 */
package com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderCrateSummary

import androidx.appcompat.app.AppCompatDelegate
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.ui.dlc.load_unload.CratesLineitemAdapter
import com.norvalia.tracknext.ui.dlc.load_unload.LoadCratesLineitemAdapter
import javax.inject.Inject
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import androidx.core.content.ContextCompat
import unnamed.CrashReporter
import unnamed.CustomerOrderDetails
import unnamed.ExpandableRowData
import unnamed.LabelsRepository
import unnamed.Logger
import unnamed.MenuAccessRepository
import unnamed.MetricConversionRepository
import unnamed.OrderCratesContract
import unnamed.OrderCratesResponse
import unnamed.PreferencesManager
import unnamed.CratesLineitemDataSource
import unnamed.ShipmentCrateMobileDto
import unnamed.ShipmentLineItemDto
import unnamed.ShipmentLocationBean
import unnamed.SnackbarHelper
import unnamed.UserRepository
import unnamed.ViewCallback

/**
 * Implements ViewCallback to receive results, CratesLineitemDataSource so the adapter reads rows
 * and order, crate and line item objects from this fragment, and the adapter's click listener to
 * toggle rows.
 */
class CustomerOrderCrateSummaryFragment : CustomerOrderCrateSummaryFragmentBase(), ViewCallback, CratesLineitemDataSource,
        CratesLineitemAdapter.OnCrateOrderClickListener {
    /**
     * Injected, and used with !! in onCreateView, so it must be injected before the view is
     * created or a NullPointerException follows.
     */
    @JvmField
    @Inject
    var presenter: OrderCratesContract? = null
    /**
     * Injected Context handed to the adapter; it is separate from the context passed into
     * onAttach.
     */
    @JvmField
    @Inject
    var context: Context? = null
    @JvmField
    @BindView(R.id.rvCratesLineitem)
    var rvCratesLineitem: RecyclerView? = null
    @JvmField
    @BindView(R.id.parentLayout)
    var parentLayout: FrameLayout? = null
    @JvmField
    @BindView(R.id.tvNoItems)
    var tvNoItems: TextView? = null
    @JvmField
    @BindView(R.id.loadingLayout)
    var loadingLayout: FrameLayout? = null
    @JvmField
    @BindView(R.id.loadingText)
    var loadingText: TextView? = null
    @JvmField
    @Inject
    var application: TrackNextApplication? = null
    @JvmField
    @Inject
    var preferences: PreferencesManager? = null
    @JvmField
    @Inject
    var userRepository: UserRepository? = null
    @JvmField
    @Inject
    var localizer: LabelsRepository? = null
    /**
     * Queried for ITEM_TYPE_ACCESS in onItemsReady, which decides whether crate status comes from
     * line item quantities or from crate unit counts.
     */
    @JvmField
    @Inject
    var featureFlags: MenuAccessRepository? = null
    @JvmField
    @Inject
    var metricConversionRepository: MetricConversionRepository? = null
    @JvmField
    @Inject
    var clientPropertyRepository: ClientPropertyRepository? = null

    /**
     * Holds the ButterKnife binding from onCreateView; it is cleared in onDestroyView so a
     * recreated view binds afresh.
     */
    private var unbinder: Unbinder? = null
    private var customerOrderDetails: CustomerOrderDetails? = null
    /**
     * Orders shown on this screen; onItemsReady refills it with exactly one entry built from the
     * response, and every position and id lookup searches it. It is null until onItemsReady runs,
     * so those lookups throw if called earlier.
     */
    private var mOrderShipmentLocationList: MutableList<ShipmentLocationBean?>? = null
    private var recyclerViewLayoutManager: RecyclerView.LayoutManager? = null
    /**
     * Row index of the open order header in expandableRowDataList, or -1 when none is open. It
     * starts at 0 and onItemsReady resets it to 0, so the first expansion collapses from row 0.
     */
    private var currentExpandedOrderPosition: Int = 0
    private var isLineItemAccessGiven = false
    /**
     * Flat rows the adapter draws: type 0 is an order header, 1 a crate header and 2 a line item,
     * with children directly after their header. Expanding inserts children after a header, and
     * collapsing removes them.
     */
    private var expandableRowDataList: ArrayList<ExpandableRowData>? = null
    /**
     * Holds MODE_UNLOAD, so every MODE_LOAD comparison in updateProcessedCounts is false and only
     * the unload branches run; getCurrentMode reports this value.
     */
    private val MODE_LOAD_UNLOAD = "MODE_UNLOAD"
    private var shipmentId: Long = 0
    private var currency:String? = null
    /**
     * These totals and processed counts are reset to zero and recomputed by updateProcessedCounts
     * each time onItemsReady runs.
     */
    private var totalOrdersCount: Int = 1
    private var processedOrderCount: Int = 0
    private var processedCrateCount: Int = 0
    private var totalCrateCount: Int = 0
    private var totalItemCount: Double = 0.toDouble()
    private var processedItemCount: Double = 0.toDouble()
    /**
     * The one order built by buildShipmentLocation, which is also the sole entry of
     * mOrderShipmentLocationList.
     */
    private var shipmentLocationDTOsBean: ShipmentLocationBean? = null
    private var loadCratesLineItemAdapter: LoadCratesLineitemAdapter? = null

    /**
     * Keeps a static reference to the most recently created instance. onDestroy clears it only
     * when it still points at the instance being destroyed, so an older fragment cannot clear a
     * newer one.
     */
    companion object CrateSummaryFactory {
        private var mCustomerOrderCrateSummaryFragment: CustomerOrderCrateSummaryFragment? = null
        private val _tag = CustomerOrderCrateSummaryFragment::class.java.simpleName

        /**
         * Runs once, when the companion is first used, so AppCompat can load vector drawables from
         * resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Stores the order under the orderDetails key, which onCreate and onResume read back. A
         * null order is stored as it is and makes onCreate throw at customerOrderDetails!!.
         */
        fun newInstance(customerOrderDetails: CustomerOrderDetails?): CustomerOrderCrateSummaryFragment? {
            mCustomerOrderCrateSummaryFragment = CustomerOrderCrateSummaryFragment()
            val bundle = Bundle()
            bundle.putParcelable("orderDetails", customerOrderDetails)
            mCustomerOrderCrateSummaryFragment!!.arguments = bundle
            return mCustomerOrderCrateSummaryFragment
        }

    }

    /**
     * Runs after onCreate has set shipmentId from the arguments, so the fetch uses the order's
     * shipment id rather than the initial 0. The layout manager is created here but attached in
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_customer_order_crate_summary, container, false)
        recyclerViewLayoutManager = LinearLayoutManager(activity?.applicationContext, LinearLayoutManager.VERTICAL, false)
        // Views are bound here, so every @BindView field stays null until this line and is
        // released again in onDestroyView.
        unbinder = ButterKnife.bind(this, view)
        // Called after binding, so any result that touches the views finds them already bound.
        presenter!!.fetchOrderCrates(shipmentId)
        return view
    }

    /**
     * Reads the order from the arguments again. Unlike onCreate, a missing order here is recorded
     * with CrashReporter instead of crashing the screen.
     */
    override fun onResume() {
        super.onResume()
        Logger.log("Customer History Crates", "onResume")
        try {
            if (arguments != null) {
                customerOrderDetails = arguments?.getParcelable<CustomerOrderDetails>("orderDetails")
                shipmentId = customerOrderDetails!!.shipmentId
            }

        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        unbinder = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mCustomerOrderCrateSummaryFragment === this) {
            mCustomerOrderCrateSummaryFragment = null
        }
        unbinder?.unbind()
    }

    /**
     * Reports the MODE_LOAD_UNLOAD value, MODE_UNLOAD.
     */
    override fun getCurrentMode(): String? {
        return MODE_LOAD_UNLOAD
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Sets customerOrderDetails and shipmentId before onCreateView needs them; if the arguments
     * lack orderDetails, the !! throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tag:String = _tag
        Logger.log(tag,"Open_$tag")
        if (arguments != null) {
            customerOrderDetails = arguments?.getParcelable<CustomerOrderDetails>("orderDetails")
            shipmentId = customerOrderDetails!!.shipmentId
        }

    }

    /**
     * Attaches the layout manager created in onCreateView to the bound RecyclerView;
     * setupLayoutManager throws if either one is missing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayoutManager()
    }

    fun setupLayoutManager() {
        rvCratesLineitem!!.layoutManager = recyclerViewLayoutManager
    }

    override fun onLoadStart() {
        loadingLayout!!.visibility = View.GONE
    }

    override fun onLoadEnd() {
        loadingText!!.text = CommonUtility.getLocalizedString("please_wait_dialog", getString(R.string.please_wait_dialog), localizer)
        loadingLayout!!.visibility = View.VISIBLE
    }

    /**
     * Swaps the list for the empty message with a drawable above the text. The message is the
     * localized no_items_to_process label, with the string resource as fallback.
     */
    fun showNoItemsView() {
        rvCratesLineitem!!.visibility = View.GONE
        tvNoItems!!.visibility = View.VISIBLE
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_crates_available)
        tvNoItems!!.text = CommonUtility.getLocalizedString("no_items_to_process", getString(R.string.no_items_to_process), localizer)
        tvNoItems!!.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }

    /**
     * Shows the message only while the fragment is attached, because requireActivity throws
     * otherwise.
     */
    override fun onItemSelected(message: String?, messageType: SnackbarHelper.MessageType?, duration: Int) {
        if (isAdded) {
            SnackbarHelper.make(requireActivity(), parentLayout, message, messageType, SnackbarHelper.MessagePosition.BOTTOM, duration).show()
        }
    }

    /**
     * Builds the order from the response and writes its statuses and counts. It then creates a
     * fresh adapter and row list and sets them on the RecyclerView. The list holds one entry after
     * the add, so the RecyclerView is made visible.
     */
    override fun onItemsReady(data: List<OrderCratesResponse.Item>) {
        // Read on every response, so a change in access takes effect on the next load.
        isLineItemAccessGiven = featureFlags!!.hasAccess("ITEM_TYPE_ACCESS")
        mOrderShipmentLocationList = ArrayList()
        shipmentLocationDTOsBean = buildShipmentLocation(data)

        mOrderShipmentLocationList?.add(shipmentLocationDTOsBean)
        // Writes temp status and count fields onto the order, crate and line item objects before
        // any rows are built from them.
        updateProcessedCounts()

        if (mOrderShipmentLocationList?.size!! > 0) {
            rvCratesLineitem!!.visibility = View.VISIBLE
        } else {
            showNoItemsView()
        }
        try {
            // Currency symbol from the stored cur_symbol_ preference, with the rupee_symbol
            // resource as fallback. On an exception the error is recorded and currency keeps its
            // previous value, which is null on the first load.
            currency = CommonUtility.getLocalizedTitle(preferences!!.getString("cur_symbol_"), getString(R.string.rupee_symbol), localizer, false)
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
        Logger.log("LoadUnloadActivity"," fetchData mOrderShipmentLocationList.size() " + mOrderShipmentLocationList?.size)
        // The fragment is passed in twice; it implements both CratesLineitemDataSource and
        // OnCrateOrderClickListener.
        loadCratesLineItemAdapter = LoadCratesLineitemAdapter(this,shipmentId, longArrayOf(shipmentId),
                context, this,currency,true,false,
                isLineItemAccessGiven,false,localizer,metricConversionRepository,clientPropertyRepository,featureFlags)
        // Reset together with the new rows, so the first expansion collapses from row 0.
        currentExpandedOrderPosition = 0
        // The rows are built after the adapter is constructed but before it is set on the
        // RecyclerView and notified.
        initializeAdapterData(mOrderShipmentLocationList!!)
        Logger.log("Customer History Crates", "expandableRowDataList " + expandableRowDataList!!.size)
        rvCratesLineitem!!.adapter = loadCratesLineItemAdapter
        loadCratesLineItemAdapter!!.notifyDataSetChanged()
    }

    /**
     * Resolves the clicked row to its current index before toggling, because rows shift as others
     * are inserted and removed. The loop takes the first match: for an order header, the first row
     * with the same shipmentDetailId; for a crate header, the first row with the same
     * shipmentDetailId and crateId. Other row types keep pos.
     */
    override fun onOrderClick(rowData: ExpandableRowData, pos: Int) {
        var newPosition = pos
        Logger.log("Customer History Crates", "onOrderCrateClick - orderPosition " + rowData.orderPosition)

        Logger.log("Customer History Crates", "onOrderCrateClick - cratePosition " + rowData.cratePosition)
        Logger.log("Customer History Crates", "onOrderCrateClick - pos $newPosition")
        for (index in 0 until expandableRowDataList!!.size) {
            val rData = expandableRowDataList!![index]
            // row type 0 is an order header
            if (rowData.type == 0 && rData.shipmentDetailId == rowData.shipmentDetailId) {
                Logger.log("Customer History Crates", "onOrderCrateClick - ORDER_HEADER new pos $index")
                newPosition = index
                break
            }
            // row type 1 is a crate header
            if (rowData.type == 1 && rData.shipmentDetailId == rowData.shipmentDetailId && rData.crateId == rowData.crateId) {
                Logger.log("Customer History Crates", "onOrderCrateClick - CRATES_HEADER new pos $index")
                newPosition = index
                break
            }
        }
        Logger.log("Customer History Crates", "onOrderCrateClick - shipmentDetailId " + rowData.shipmentDetailId)
        Logger.log("Customer History Crates", "onOrderCrateClick - isExpanded - " + rowData.isExpanded)

        // isExpanded picks the direction of the toggle. expandList acts only on order headers, so
        // a collapsed crate header stays collapsed.
        if (rowData.isExpanded) {
            collapseList(rowData, newPosition)
        } else {
            expandList(rowData, newPosition)
        }
    }

    /**
     * Status clicks need no action on this screen.
     */
    override fun onCrateStatusClick(rowData: ExpandableRowData, pos: Int) {

    }

    override fun onLineItemStatusClick(rowData: ExpandableRowData, pos: Int) {
    }

    override fun onOrderStatusClick(rowData: ExpandableRowData, pos: Int) {
    }

    /**
     * Returns 0 before onItemsReady has built the rows.
     */
    override fun getRowCount(): Int {
        return if (expandableRowDataList == null) 0 else expandableRowDataList!!.size
    }

    /**
     * There is no bounds check, so the caller must pass an index from 0 up to, but not including,
     * getRowCount().
     */
    override fun getRowData(position: Int): ExpandableRowData {
        return expandableRowDataList!![position]
    }

    /**
     * Only order headers (type 0) expand. The result of expandOrder becomes the row's isExpanded,
     * so an order with nothing to insert stays collapsed. The scroll target is the header index
     * that expandOrder records when it inserts rows.
     */
    fun expandList(rowData: ExpandableRowData, position: Int) {
        Logger.log("Customer History Crates", "expandList - isExpanded - " + rowData.type)
        Logger.log("Customer History Crates", "expandList - row type - " + rowData.type)
        if (rowData.type == 0) {
            rowData.isExpanded = expandOrder(rowData.shipmentDetailId, position)
            rvCratesLineitem!!.scrollToPosition(currentExpandedOrderPosition)
        }
    }

    /**
     * Counts the contiguous child rows that follow a header, removes them and notifies the adapter
     * of the removed range. For an order header the children are crate and line item rows with its
     * shipmentDetailId; for a crate header they are line item rows with its crateId. Counting
     * stops at the first row that fails the test. Example: for rows [order, crate, item, item,
     * crate] of one shipment, collapsing the order at 0 counts 4, removes rows 1 to 4 and leaves
     * one row.
     */
    fun collapseList(rowData: ExpandableRowData, position: Int) {
        var newPosition = position
        val collapseList = ArrayList<ExpandableRowData>()
        var count = 0
        if (rowData.type == 0) {
            // count the crate and line item rows of this order
            for (i in newPosition + 1 until expandableRowDataList!!.size) {
                val item = expandableRowDataList!![i]
                if (rowData.shipmentDetailId == item.shipmentDetailId) {
                    if (item.type == 1 || item.type == 2) {
                        count++
                    } else {
                        break
                    }
                } else {
                    break
                }
            }
        } else if (rowData.type == 1) {
            // count the line item rows of this crate
            for (i in newPosition + 1 until expandableRowDataList!!.size) {
                val item = expandableRowDataList!![i]
                if (rowData.crateId == item.crateId) {
                    if (item.type == 2) {
                        count++
                    } else {
                        break
                    }
                } else {
                    break
                }
            }
        }

        // Finds rowData by identity so the removal starts at its current index; if it is not in
        // the list, the passed position is kept.
        for (index in 0 until expandableRowDataList!!.size) {
            if (expandableRowDataList!!.get(index) === rowData) {
                newPosition = index
            }
        }
        Logger.log("Customer History Crates", "collapseList - position   - " + newPosition)
        Logger.log("Customer History Crates", "collapseList - count - " + count)
        Logger.log("Customer History Crates", "collapseList - size  - " + expandableRowDataList!!.size)
        Logger.log("Customer History Crates", "collapseList - expandableRowManagerCrateLineList.size - b4 " + expandableRowDataList!!
                .size)
        // Within this range check, the header is marked collapsed and its children are removed
        // with a single subList clear.
        if (newPosition < expandableRowDataList!!.size && newPosition + count <= expandableRowDataList!!.size) {
            rowData.isExpanded = false
            expandableRowDataList!!.subList(newPosition + 1, newPosition + 1 + count).clear()
            // currentExpandedOrderPosition becomes -1 only when an order header actually lost
            // rows.
            if (count > 0) {
                if (rowData.type == 0) { // reset the expanded order
                    currentExpandedOrderPosition = -1
                }
            }
        }

        Logger.log("Customer History Crates", "collapseList - expandableRowManagerCrateLineList.size - after " + expandableRowDataList!!
                .size)
        loadCratesLineItemAdapter!!.notifyItemRangeRemoved(newPosition + 1, count)
    }

    /**
     * Collapses the open order, builds child rows for the order with this shipmentDetailId through
     * ExpandableRowData.insertExpandableData, and inserts them right after that order's header. It
     * returns true, and records the header index, only when rows were inserted.
     */
    fun expandOrder(shipmentDetailId: Long, pos: Int): Boolean {
        var newPosition = pos
        var insertData: List<ExpandableRowData>? = ArrayList()
        Logger.log("Customer History Crates", "*************************")
        Logger.log("Customer History Crates", "expandOrder - mOrderShipmentLocationList - " + mOrderShipmentLocationList!!.size)
        Logger.log("Customer History Crates", "expandOrder - expandableRowDataList b4 collapse - " + expandableRowDataList!!.size)
        val size = if (mOrderShipmentLocationList != null && mOrderShipmentLocationList!!.size > 0)
            mOrderShipmentLocationList!!.size
        else
            0

        var index = 0
        // index counts from 1, so isLastIndex marks the last order and index - 1 is this order's
        // 0-based position in mOrderShipmentLocationList.
        for (shipmentLocation in mOrderShipmentLocationList!!) {
            index++
            val isLastIndex = index == size
            if (shipmentDetailId == shipmentLocation!!.shipmentDetailsId) {
                // The collapse runs before the header index is searched below, so that search sees
                // the list without the old children.
                collapseExpandedOrder()
                Logger.log("Customer History Crates", "expandOrder - expandableRowDataList after collapse - " + expandableRowDataList!!.size)
                val crates = shipmentLocation.shipmentCrateMobileDTOsBeans
                if (crates.size >= 0) {
                    insertData = ExpandableRowData.insertExpandableData(crates, shipmentLocation, MODE_LOAD_UNLOAD, isLineItemAccessGiven, isLastIndex, false, index - 1, -1)
                }
            }
        }
        Logger.log("Customer History Crates", "expandOrder - insertData - " + insertData!!.size)

        // Takes the last row whose shipmentDetailId matches; once the collapse has removed that
        // order's children, this row is its header.
        for (i in 0 until expandableRowDataList!!.size) {
            if (expandableRowDataList!!.get(i).shipmentDetailId == shipmentDetailId) {
                newPosition = i
            }
        }
        Logger.log("Customer History Crates", "expandOrder - newPosition - " + newPosition + " expandableRowDataList.size " + expandableRowDataList!!
                .size)
        if (insertData.size > 0) {

            // Inserts at newPosition + 1, refreshes the header row, and announces exactly the
            // inserted range so the adapter matches the list.
            expandableRowDataList!!.addAll(newPosition + 1, insertData)
            loadCratesLineItemAdapter!!.notifyItemChanged(newPosition)
            loadCratesLineItemAdapter!!.notifyItemRangeInserted(newPosition + 1, insertData.size)
            Logger.log("Customer History Crates", "expandOrder - expandableRowDataList after insert new order - " + expandableRowDataList!!
                    .size)

            currentExpandedOrderPosition = newPosition
            return true
        }
        return false
    }

    /**
     * With an order open, collapses it through collapseList. With none open (-1), removes every
     * non-header row and marks all rows collapsed, which reduces the list to order headers.
     */
    fun collapseExpandedOrder() {
        if (currentExpandedOrderPosition >= 0) {
            collapseList(expandableRowDataList!!.get(currentExpandedOrderPosition), currentExpandedOrderPosition)
        } else {
            val iter = expandableRowDataList!!.iterator()
            while (iter.hasNext()) {
                val str = iter.next()
                if (str.type != 0) {
                    str.isExpanded = false
                    iter.remove()
                } else {
                    str.isExpanded = false
                }
            }
        }
    }

    /**
     * Converts the response into one ShipmentLocationBean for the current order. Each Item becomes
     * a ShipmentCrateMobileDto, and each of its line items becomes a ShipmentLineItemDto. It needs
     * customerOrderDetails from onCreate and throws without it. An empty response gives an order
     * with an empty crate list.
     */
    fun buildShipmentLocation(crateDataList: List<OrderCratesResponse.Item>): ShipmentLocationBean {
        val shipmentLocationDTOsBean = ShipmentLocationBean()
        val lineItemReportBeanList = ArrayList<ShipmentCrateMobileDto>()
        shipmentLocationDTOsBean.shipmentDetailsId = customerOrderDetails!!.shipmentId
        shipmentLocationDTOsBean.clientShipmentId = customerOrderDetails!!.clientShipmentId
        for (index in crateDataList.indices) {
            val shipmentCrateMobileDTOsBean = ShipmentCrateMobileDto()
            val crateDTOsBeans = ArrayList<ShipmentLineItemDto>()
            val lineItemList = crateDataList[index].lineItems
            // A null or empty line item list leaves the crate with an empty, non-null list, so
            // later loops over lineItemListArray still run.
            if (lineItemList != null && lineItemList.size > 0) {
                for (model in crateDataList[index].lineItems) {
                    val lineItemDTOsBean = ShipmentLineItemDto()
                    lineItemDTOsBean.shipmentLineItemId = model.shipmentLineItemId
                    // itemQuantity fills both actualItemQuantity and itemQuantity, and itemCd
                    // fills both itemCd and barcode.
                    lineItemDTOsBean.actualItemQuantity = model.itemQuantity
                    lineItemDTOsBean.setItemCd(model.itemCd)
                    lineItemDTOsBean.itemName = model.itemName
                    lineItemDTOsBean.itemPrice = model.itemPrice
                    lineItemDTOsBean.itemQuantity = model.itemQuantity
                    lineItemDTOsBean.itemType = model.itemType
                    lineItemDTOsBean.barcode = model.itemCd
                    lineItemDTOsBean.statusCd = model.statusCd
                    lineItemDTOsBean.loadedQuantity = model.loadedQuantity
                    lineItemDTOsBean.unloadedQuantity = model.unloadedQuantity
                    // Line items carry the fragment's shipmentId as their shipmentDetailsId.
                    lineItemDTOsBean.shipmentDetailsId = shipmentId
                    crateDTOsBeans.add(lineItemDTOsBean)
                }
            }
            if (!TextUtils.isEmpty(crateDataList[index].crateAmount)) {
                shipmentCrateMobileDTOsBean.amount = crateDataList[index].crateAmount!!.toDouble()
                shipmentCrateMobileDTOsBean.crateAmount = crateDataList[index].crateAmount!!
                        .toDouble()
            } else {
                shipmentCrateMobileDTOsBean.amount = 0.0
                shipmentCrateMobileDTOsBean.crateAmount = 0.0
            }
            shipmentCrateMobileDTOsBean.barcode = crateDataList[index].barcode
            // clientShipmentId is filled from the crate barcode.
            shipmentCrateMobileDTOsBean.clientShipmentId = crateDataList[index].barcode
            shipmentCrateMobileDTOsBean.crateCd = crateDataList[index].crateCd
            shipmentCrateMobileDTOsBean.crateType = crateDataList[index].crateType
            shipmentCrateMobileDTOsBean.loadedUnits = crateDataList[index].loadedUnits
            shipmentCrateMobileDTOsBean.noOfUnits = crateDataList[index].noOfUnits
            // The item's shipmentId fills both the shipmentDetailsId and the shipmentId of the
            // crate.
            shipmentCrateMobileDTOsBean.shipmentDetailsId = crateDataList[index].shipmentId
            shipmentCrateMobileDTOsBean.shipmentId = crateDataList[index].shipmentId
            shipmentCrateMobileDTOsBean.setShipmentItemId(crateDataList[index].shipmentItemId)
            shipmentCrateMobileDTOsBean.shipmentMappingId = crateDataList[index].shipmentMappingId
            shipmentCrateMobileDTOsBean.unloadedUnits = crateDataList[index].unloadedUnits
            shipmentCrateMobileDTOsBean.statusCd = crateDataList[index].statusCd
            shipmentCrateMobileDTOsBean.lineItemListArray = crateDTOsBeans
            lineItemReportBeanList.add(shipmentCrateMobileDTOsBean)
        }

        shipmentLocationDTOsBean.shipmentCrateMobileDTOsBeans = lineItemReportBeanList

        return shipmentLocationDTOsBean
    }

    /**
     * Linear search that returns the first order with this shipmentDetailsId, or null.
     */
    fun getShipmentLocation(shipmentId: Long): ShipmentLocationBean? {
        for (shipmentLocation in mOrderShipmentLocationList!!) {
            if (shipmentLocation!!.shipmentDetailsId == shipmentId) {
                return shipmentLocation
            }
        }
        return null
    }


    /**
     * Bounds-checked lookup that returns null for -1 or any index past the end instead of
     * throwing.
     */
    fun getShipmentLocationByPosition(orderPos: Int): ShipmentLocationBean? {
        return if (orderPos > -1 && orderPos < mOrderShipmentLocationList!!.size) {
            mOrderShipmentLocationList!![orderPos]
        } else {
            null
        }
    }


    /**
     * Looks up by position first and falls back to the id; if neither finds the order, the !!
     * throws NullPointerException.
     */
    override fun getOrderObject(shipmentId: Long, orderPosition: Int): ShipmentLocationBean {
        val shipmentLocationBean: ShipmentLocationBean?
        shipmentLocationBean = this.getShipmentLocationByPosition(orderPosition)
        if (shipmentLocationBean != null) {
            return shipmentLocationBean
        }
        Logger.log("Customer History Crates", "getOrderObject orderData by position is null " + true)
        return this.getShipmentLocation(shipmentId)!!
    }

    /**
     * Finds the order by id, then the first crate with a matching shipmentMappingId; returns null
     * when either is missing.
     */
    fun getCrate(shipmentId: Long, shipmentMappingId: Long): ShipmentCrateMobileDto? {
        Logger.log("Customer History Crates", "getCRate shipmentId " + shipmentId +
                        "shipmentMappingId " + shipmentMappingId)
        val shipmentLocationDTO = getShipmentLocation(shipmentId) ?: return null
        Logger.log("Customer History Crates", "getCRate getShipmentDetailsId() == shipmentId " + shipmentId)
        for (crateDTO in shipmentLocationDTO.shipmentCrateMobileDTOsBeans) {
            if (shipmentMappingId == crateDTO.shipmentMappingId) {
                Logger.log("Customer History Crates", "getCRate getShipmentMappingId() == shipmentMappingId " +
                                shipmentMappingId)
                return crateDTO
            }
        }
        return null
    }

    /**
     * Looks up by order and crate position first and falls back to the ids; the !! throws when
     * both lookups fail.
     */
    override fun getCrateObject(shipmentId: Long, shipmentMappingId: Long, orderPosition: Int, cratePosition: Int): ShipmentCrateMobileDto {
        val crateDTO: ShipmentCrateMobileDto?
        crateDTO = this.getCrateByPosition(orderPosition, cratePosition)
        if (crateDTO != null) {
            return crateDTO
        }
        Logger.log("Customer History Crates", "getCrateObject cratesData by position is null " + true)
        return this.getCrate(shipmentId, shipmentMappingId)!!
    }

    /**
     * Both positions are range-checked, and any out-of-range index yields null.
     */
    fun getCrateByPosition(orderPos: Int, cratePos: Int): ShipmentCrateMobileDto? {
        val shipmentLocationDTO = getShipmentLocationByPosition(orderPos)
        if (shipmentLocationDTO != null) {
            val crateDTOList = shipmentLocationDTO.shipmentCrateMobileDTOsBeans
            if (crateDTOList != null && cratePos > -1 && cratePos < crateDTOList.size) {
                return crateDTOList[cratePos]
            }
        }
        return null
    }

    /**
     * Looks up by position first and falls back to the ids; the !! throws when both lookups fail.
     */
    override fun getLineItemObject(shipmentId: Long, shipmentMappingId: Long, shipmentLineItemId: Long, orderPosition: Int, cratePosition: Int, lineItemPos: Int): ShipmentLineItemDto {
        val lineItemDTO: ShipmentLineItemDto?
        lineItemDTO = this.getLineItemByPosition(orderPosition, cratePosition, lineItemPos)
        if (lineItemDTO != null) {
            return lineItemDTO
        }
        Logger.log("Customer History Crates", "getLineItemObject lineItem by position is null " + true)
        return this.getLineItem(shipmentId, shipmentMappingId, shipmentLineItemId)!!
    }

    /**
     * Finds the crate through getCrate, then the first line item with a matching
     * shipmentLineItemId, or returns null.
     */
    fun getLineItem(shipmentId: Long, shipmentMappingId: Long, shipmentLineItemId: Long): ShipmentLineItemDto? {
        val crateDTO = getCrate(shipmentId, shipmentMappingId) ?: return null
        val lineItemDTOList = crateDTO.lineItemListArray ?: return null
        for (lineItemDTO in lineItemDTOList) {
            if (shipmentLineItemId == lineItemDTO.shipmentLineItemId) {
                Logger.log("Customer History Crates", "getLineItem getShipmentLineItemId() == shipmentLineItemId " + shipmentLineItemId)
                return lineItemDTO
            }
        }
        return null
    }

    fun getLineItemByPosition(orderPos: Int, cratePos: Int, lineItemPos: Int): ShipmentLineItemDto? {
        val crateDTO = getCrateByPosition(orderPos, cratePos)
        if (crateDTO != null) {
            val lineItemDTOList = crateDTO.lineItemListArray
            if (lineItemDTOList != null && lineItemPos > -1 && lineItemPos < lineItemDTOList.size) {
                return lineItemDTOList[lineItemPos]
            }
        }
        return null
    }

    /**
     * Reuses the row list, clearing it in place when it has rows, so the list that getRowData
     * reads stays the same object; otherwise it creates a new one. Rows come from
     * ExpandableRowData.buildExpandableRows with an empty string and an empty reasons list. Any
     * exception is only logged, which leaves the list empty.
     */
    fun initializeAdapterData(shipmentLocationList: List<ShipmentLocationBean?>) {
        try {

            if (expandableRowDataList != null && expandableRowDataList!!.size > 0) {
                expandableRowDataList!!.clear()
            } else {
                expandableRowDataList = ArrayList()

            }

            val reasonsList = ArrayList<String>()
            val insertData = ExpandableRowData.buildExpandableRows(shipmentLocationList, isLineItemAccessGiven, clientPropertyRepository, featureFlags, "", false, reasonsList)
            expandableRowDataList!!.addAll(insertData)
        } catch (e: Exception) {
            Logger.log("Customer History Crates", "setInitializeAdapterData error " + e + " message " + e.message)
        }

    }

    /**
     * Derives statuses and counts for every order, crate and line item in
     * mOrderShipmentLocationList, and writes them into their temp fields and the fragment totals.
     * A line item compares handled against expected quantity. A crate is judged from its line
     * items with ITEM_TYPE_ACCESS, or from its unit counts without it. An order is judged from its
     * crate statuses, and both crates and orders count as processed when complete or partial.
     */
    fun updateProcessedCounts() {
        processedCrateCount = 0
        processedOrderCount = 0
        processedItemCount = 0.0
        totalCrateCount = 0
        totalOrdersCount = 0
        totalItemCount = 0.0
        val orderStatusList: MutableList<String> = ArrayList()
        for (index in 0 until mOrderShipmentLocationList!!.size) {
            // totalOrdersCount stays 0 when the list is empty, because it is only set inside the
            // loop.
            totalOrdersCount = mOrderShipmentLocationList!!.size
            val mOrderData = mOrderShipmentLocationList!![index]!!
            val crateList = mOrderData.shipmentCrateMobileDTOsBeans
            val reasonsList: MutableList<String> = ArrayList()

            // An order with no crate list is judged only by isScanned, and counts as one crate
            // either done or not.
            if (crateList == null) {
                if (mOrderData.isScanned) {
                    mOrderData.loadedUnloadedStatus = "ORDER_COMPLETE"
                    processedOrderCount++
                    mOrderData.tempCrateCount = "1 / 1"
                } else {
                    mOrderData.tempCrateCount = "0 / 1"
                    mOrderData.loadedUnloadedStatus = "ORDER_INCOMPLETE"
                }
            } else {
                var countTotalCrate = 0
                var countTotalLoadUnloadCrateQty = 0
                for (i in crateList.indices) {
                    val crate = crateList[i]
                    // With MODE_LOAD_UNLOAD holding MODE_UNLOAD this test is false, so a crate
                    // adds to the totals only when its statusCd is LOADED or UNLOADED, ignoring
                    // case.
                    if ("MODE_LOAD".equals(MODE_LOAD_UNLOAD, ignoreCase = true)) {
                        totalCrateCount += 1
                        countTotalCrate += 1
                    } else if ("LOADED".equals(crate.statusCd, ignoreCase = true) || "UNLOADED".equals(crate.statusCd, ignoreCase = true)) {
                        totalCrateCount += 1
                        countTotalCrate += 1
                    }
                    var countLoadUnloadCrate = 0
                    var countLoadUnloadLineItem = 0
                    // With line item access, in unload mode, each item's expected quantity is its
                    // loadedQuantity and its handled quantity is its unloadedQuantity.
                    if (isLineItemAccessGiven) {
                        val listLineitemStatus: MutableList<String> = ArrayList()
                        for (lineItem in crate.lineItemListArray) {
                            if ("MODE_LOAD".equals(MODE_LOAD_UNLOAD, ignoreCase = true)) {
                                totalItemCount += lineItem.itemQuantity
                                processedItemCount += lineItem.loadedQuantity
                                countLoadUnloadCrate += lineItem.itemQuantity.toInt()
                                val actualQty = lineItem.itemQuantity
                                val loadedQty: Double = lineItem.loadedQuantity
                                if (loadedQty > 0.0 && loadedQty < actualQty) {
                                    lineItem.tempLineItemStatus = "PARTIAL"
                                    countLoadUnloadLineItem += lineItem.loadedQuantity.toInt()
                                } else if (loadedQty == actualQty) {
                                    lineItem.tempLineItemStatus = "COMPLETE"
                                    countLoadUnloadLineItem += lineItem.loadedQuantity.toInt()
                                } else if (loadedQty == 0.0) {
                                    lineItem.tempLineItemStatus = "INCOMPLETE"
                                }
                            } else {
                                // Equality is tested before zero, so an item with 0 loaded and 0
                                // unloaded is COMPLETE.
                                val actualQty = lineItem.loadedQuantity
                                val unLoadedQty: Double = lineItem.unloadedQuantity
                                if (unLoadedQty > 0.0 && unLoadedQty < actualQty) {
                                    lineItem.tempLineItemStatus = "PARTIAL"
                                    countLoadUnloadLineItem += lineItem.unloadedQuantity.toInt()
                                } else if (unLoadedQty == actualQty) {
                                    lineItem.tempLineItemStatus = "COMPLETE"
                                    countLoadUnloadLineItem += lineItem.unloadedQuantity.toInt()
                                } else if (unLoadedQty == 0.0) {
                                    lineItem.tempLineItemStatus = "INCOMPLETE"
                                }
                                // toInt() truncates fractional quantities, so 2.5 loaded adds 2 to
                                // the crate's total.
                                countLoadUnloadCrate += lineItem.loadedQuantity.toInt()
                                totalItemCount += lineItem.loadedQuantity
                                processedItemCount += lineItem.unloadedQuantity
                            }
                            listLineitemStatus.add(lineItem.tempLineItemStatus)
                        }
                        // && binds tighter than ||, so this reads as any PARTIAL, or both COMPLETE
                        // and INCOMPLETE. For example, [COMPLETE, INCOMPLETE] gives PARTIAL,
                        // [COMPLETE, COMPLETE] gives COMPLETE, and [INCOMPLETE] or an empty list
                        // gives INCOMPLETE.
                        if (listLineitemStatus.contains("PARTIAL") || listLineitemStatus.contains("COMPLETE") && listLineitemStatus.contains("INCOMPLETE") && !listLineitemStatus.contains("PARTIAL")) {
                            crate.tempCrateStatus = "PARTIAL"
                            countTotalLoadUnloadCrateQty += 1
                        } else if (!listLineitemStatus.contains("COMPLETE") && !listLineitemStatus.contains("PARTIAL")) {
                            crate.tempCrateStatus = "INCOMPLETE"
                        } else if (!listLineitemStatus.contains("INCOMPLETE") && !listLineitemStatus.contains("PARTIAL")) {
                            crate.tempCrateStatus = "COMPLETE"
                            countTotalLoadUnloadCrateQty += 1
                        }
                        reasonsList.add(crate.tempCrateStatus)
                    } else {
                        // Without line item access the crate is judged by units; in unload mode
                        // the expected count is loadedUnits and the handled count is
                        // unloadedUnits, under the same PARTIAL, COMPLETE and INCOMPLETE rules.
                        val noOfCrates: Double
                        val appResQty: Double
                        countLoadUnloadCrate += crate.noOfUnits.toInt()
                        if ("MODE_LOAD".equals(MODE_LOAD_UNLOAD, ignoreCase = true)) {
                            noOfCrates = crate.noOfUnits
                            appResQty = crate.loadedUnits
                            countTotalCrate += appResQty.toInt()
                            if (appResQty > 0 && appResQty < noOfCrates) {
                                crate.tempCrateStatus = "PARTIAL"
                                countTotalLoadUnloadCrateQty += 1
                            } else if (appResQty == noOfCrates) {
                                crate.tempCrateStatus = "COMPLETE"
                                countTotalLoadUnloadCrateQty += 1
                            } else if (appResQty == 0.0) {
                                crate.tempCrateStatus = "INCOMPLETE"
                            }
                            countLoadUnloadLineItem = 0
                        } else if ("MODE_UNLOAD".equals(MODE_LOAD_UNLOAD, ignoreCase = true)) {
                            noOfCrates = crate.loadedUnits
                            appResQty = crate.unloadedUnits
                            countLoadUnloadLineItem += appResQty.toInt()
                            if (appResQty > 0 && appResQty < noOfCrates) {
                                crate.tempCrateStatus = "PARTIAL"
                                countTotalLoadUnloadCrateQty += 1
                            } else if (appResQty == noOfCrates) {
                                crate.tempCrateStatus = "COMPLETE"
                                countTotalLoadUnloadCrateQty += 1
                            } else if (appResQty == 0.0) {
                                crate.tempCrateStatus = "INCOMPLETE"
                            }
                        }
                        reasonsList.add(crate.tempCrateStatus)
                    }

                    // Handled over expected quantity for the crate. Example: items loaded 5 and 3
                    // and unloaded 5 and 1 are COMPLETE and PARTIAL, which gives tempCrateCount 6
                    // / 8 and crate status PARTIAL.
                    crate.tempCrateCount = countLoadUnloadLineItem.toString() + " / " + countLoadUnloadCrate

                    if ("COMPLETE".equals(crate.tempCrateStatus, ignoreCase = true) || "PARTIAL".equals(crate.tempCrateStatus, ignoreCase = true)) {
                        processedCrateCount += 1
                    }
                }

                // Applies the crate rule to the crate statuses; for example, one COMPLETE and one
                // INCOMPLETE crate give ORDER_PARTIAL.
                if (reasonsList.contains("PARTIAL") || reasonsList.contains("COMPLETE") && reasonsList.contains("INCOMPLETE") && !reasonsList.contains("PARTIAL")) {
                    mOrderData.loadedUnloadedStatus = "ORDER_PARTIAL"
                } else if (!reasonsList.contains("COMPLETE") && !reasonsList.contains("PARTIAL")) {
                    mOrderData.loadedUnloadedStatus = "ORDER_INCOMPLETE"
                } else if (!reasonsList.contains("INCOMPLETE") && !reasonsList.contains("PARTIAL")) {
                    mOrderData.loadedUnloadedStatus = "ORDER_COMPLETE"
                }
                orderStatusList.add(mOrderData.loadedUnloadedStatus)
                if ("ORDER_COMPLETE".equals(mOrderData.loadedUnloadedStatus, ignoreCase = true)) {
                    processedOrderCount += 1
                } else if ("ORDER_PARTIAL".equals(mOrderData.loadedUnloadedStatus, ignoreCase = true)) {
                    processedOrderCount += 1
                }

                // Complete-or-partial crates over counted crates. For example, two crates with
                // statusCd LOADED and UNLOADED, one COMPLETE and one INCOMPLETE, give 1 / 2.
                mOrderData.tempCrateCount = countTotalLoadUnloadCrateQty.toString() + " / " + countTotalCrate
            }
        }
    }

    override fun onDismiss() {

    }
}
