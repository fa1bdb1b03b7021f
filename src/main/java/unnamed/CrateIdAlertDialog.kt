/*
 * Shows a dialog that lists rows sharing one scanned crate id, lets the user toggle each row's
 * scanned flag, and reports the result to a SameCrateIdStatusListener. showAlertDialog stores the
 * rows, the shipment locations and the mode. It then builds a LoadCratesLineitemAdapter that uses
 * this object as both its data source and its click listener. Row clicks go through
 * updateRowStatus, which reads the stored ShipmentStatus of the row's location to decide whether
 * the flag may flip. Save passes the edited rows on as an order or crate change depending on
 * alertType, cancel only signals cancellation, and both clear the layout and repository references
 * before dismissing. showAlertDialog must run before any lookup method, because each lookup
 * dereferences the stored location list with !!.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.dlc.load_unload.CratesLineitemAdapter
import com.norvalia.tracknext.ui.dlc.load_unload.LoadCratesDataManager
import com.norvalia.tracknext.ui.dlc.load_unload.LoadCratesLineitemAdapter

class CrateIdAlertDialog

/**
 * The layout is used only as the parent for the "already loaded/unloaded" snackbars, and the
 * repository supplies the ShipmentStatus read in updateRowStatus. Both are assigned only here, so
 * once save or cancel sets them to null, this instance can no longer toggle rows.
 */
constructor(layout: LinearLayout, shipmentStatusRepository: ShipmentLocationDao2) : CratesLineitemDataSource, CratesLineitemAdapter.OnCrateOrderClickListener {

    private val tag = LoadCratesDataManager::class.java.simpleName
    private var loadCratesLineitemAdapter: LoadCratesLineitemAdapter? = null
    private var recyclerViewLayoutManager: RecyclerView.LayoutManager? = null
    // The adapter reads these rows through getRowCount and getRowData. The listener receives this
    // same list on save.
    private var expandableRowDataList: List<ExpandableRowData>? = null
    private var sameCrateIdStatusListener: SameCrateIdStatusListener? = null
    private var shipmentStatusRepository: ShipmentLocationDao2? = null
    private var parentLayout: LinearLayout? = null
    private var mContext: Context? = null
    // Searched by the find methods. Each search returns the first match, so later entries with a
    // duplicate id are never reached.
    private var mOrderCrateShipmentLocationList: List<ShipmentLocationBean>? = null
    private var mLabelsRepository: LabelsRepository? = null
    private var alertType: String? = null
    // Both flags are set by showAlertDialog. In updateRowStatus, a row whose status is already 1
    // may still be toggled only when one of them is true; the AWB flag is checked first.
    private var isMultiAWBIdScanned: Boolean = false
    private var isMultiCrateIdScanned: Boolean = false
    // findShipmentLocationByMode matches only MODE_LOAD or MODE_UNLOAD, ignoring case. The value
    // is assigned before the early return in showAlertDialog, so it is set even when no dialog is
    // shown; reading it before any showAlertDialog call throws
    // UninitializedPropertyAccessException.
    lateinit var LOAD_UNLOAD_MODE: String

    init {

        this.shipmentStatusRepository = shipmentStatusRepository
        this.parentLayout = layout
    }

    override fun getCrateObject(shipmentDetailsId: Long, shipmentMappingId: Long, orderPosition: Int, cratePosition: Int): ShipmentCrateMobileDto? {

        // The lookup by position is tried first. When the shipment is unknown or cratePosition is
        // out of range, the crate is searched by shipmentMappingId within the same shipment.
        var crate: ShipmentCrateMobileDto? = getCrateAtPosition(orderPosition, cratePosition, shipmentDetailsId)

        if (crate == null) {
            Logger3.debug(tag, "getCrateObject cratesData by position is null " + (crate == null))
            crate = getCrateByShipmentMapping(shipmentDetailsId, shipmentMappingId)
            return crate
        } else {
            return crate
        }
    }

    // shipmentLocationId is matched against each location's id, not used as a list position.
    override fun getOrderObject(shipmentLocationId: Long, orderPosition: Int): ShipmentLocationBean? {

        var shipmentLocationData: ShipmentLocationBean? = findShipmentLocationById(shipmentLocationId)

        if (shipmentLocationData == null) {
            Logger3.debug(tag, "getOrderObject orderData by position is null " + (shipmentLocationData == null))
            return null

        } else {
            return shipmentLocationData
        }
    }

    override fun getLineItemObject(shipmentId: Long, shipmentMappingId: Long, shipmentLineItemId: Long, orderPosition: Int, cratePosition: Int, lineItemPos: Int): ShipmentLineItemDto? {
        return null
    }


    override fun getRowCount(): Int {
        return if (expandableRowDataList == null) 0 else expandableRowDataList!!.size
    }

    override fun getRowData(pos: Int): ExpandableRowData? {
        // Returns null only when no list was stored; a pos outside 0 until getRowCount() throws
        // IndexOutOfBoundsException.
        return if (expandableRowDataList == null) null else expandableRowDataList!![pos]
    }

    override fun getCurrentMode(): String? {
        return null
    }


    override fun onCrateStatusClick(orderCrateData: ExpandableRowData, pos: Int) {
    }

    override fun onLineItemStatusClick(lineItemData: ExpandableRowData, pos: Int) {
    }


    override fun onOrderStatusClick(orderData: ExpandableRowData, pos: Int) {
        Logger3.debug(tag, "onOrderStatusClick pos - " + pos + " b4 =  " + orderData.isScanned)
        Logger3.debug(tag, "onOrderStatusClick rowData - " + orderData)
        // Both order callbacks follow this same path. notifyDataSetChanged redraws every row so
        // the flipped flag shows. The adapter exists only after showAlertDialog received a
        // non-empty row list.
        updateRowStatus(orderData, pos)
        loadCratesLineitemAdapter!!.notifyDataSetChanged()
    }

    override fun onOrderClick(orderData: ExpandableRowData, pos: Int) {
        Logger3.debug(tag, "onOrderCrateClick b4 = " + orderData.isScanned)
        updateRowStatus(orderData, pos)
        loadCratesLineitemAdapter!!.notifyDataSetChanged()
    }


    fun showAlertDialog(context: Context, expandableList: List<ExpandableRowData>?, orderList: List<ShipmentLocationBean>?, sameCrateIdStatusListener: SameCrateIdStatusListener?, title: String?, cancelButtonTitle: String?, saveButtonTitle: String?, currentPosition: Long, crateId: String?, mLabelsRepository: LabelsRepository?, metricConversionRepository: MetricConversionRepository?, clientPropertyRepository: ClientPropertyRepository?, alertType: String?, menuAccessRepository: MenuAccessRepository?, isMultiAWBIdScanned: Boolean, mode: String, isMultiCrateIdScanned: Boolean) {

        Logger3.debug(tag, " showAlertDialog ***** #### ****")
        Logger3.debug(tag, " showAlertDialog expandableList -" + expandableList?.size)
        Logger3.debug(tag, " showAlertDialog orderList -" + orderList?.size)


        // context must be an Activity, otherwise the cast throws. Only the application context is
        // kept, and it is used for string lookup and snackbars.
        val activity = (context as Activity)
        this.mContext = activity.applicationContext

        this.isMultiAWBIdScanned = isMultiAWBIdScanned
        this.isMultiCrateIdScanned = isMultiCrateIdScanned

        this.LOAD_UNLOAD_MODE = mode


        // The mode and multi-scan flags are already stored at this point. With a finishing
        // activity or a null or empty row list, no dialog is shown and no listener is called.
        if (activity.isFinishing || expandableList == null || expandableList.isEmpty()) {
            return
        }

        mOrderCrateShipmentLocationList = orderList
        this.alertType = alertType
        expandableRowDataList = expandableList
        this.mLabelsRepository = mLabelsRepository


        // alertType is compared ignoring case; a null alertType never matches and takes the crate
        // branch. The two adapters differ only in the fourteenth argument, which is true for the
        // order alert type.
        if (alertType.equals(BarcodeObject.ORDER_ALERT_TYPE, true)) {
            loadCratesLineitemAdapter = LoadCratesLineitemAdapter(
                    this,
                    0L,
                    longArrayOf(),
                    activity,
                    this,
                    "",
                    false,
                    true,
                    false,
                    true,
                    mLabelsRepository,
                    metricConversionRepository,
                    clientPropertyRepository,
                    true,
                    menuAccessRepository)

        } else {
            loadCratesLineitemAdapter = LoadCratesLineitemAdapter(
                    this,
                    0L,
                    longArrayOf(),
                    activity,
                    this,
                    "",
                    false,
                    true,
                    false,
                    true,
                    mLabelsRepository,
                    metricConversionRepository,
                    clientPropertyRepository,
                    false,
                    menuAccessRepository)
        }



        val customDialog: Dialog = Dialog(activity, R.style.PromoCustomDialog)
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With both cancel options off, neither back presses nor outside taps close the dialog;
        // only the save, cancel and cross buttons do.
        customDialog.setCanceledOnTouchOutside(false)
        customDialog.setCancelable(false)
        customDialog.setContentView(R.layout.custom_dialog_multiple_crateid)


        customDialog.window!!.setBackgroundDrawableResource(R.drawable.alert_semi_transparent_bg)

        val savebtn = customDialog.findViewById<Button>(R.id.save_button)
        val cancelbtn = customDialog.findViewById<Button>(R.id.cancel_button)
        val tvTitle = customDialog.findViewById<TextView>(R.id.tv_crate_id)
        val crateIdTitle = customDialog.findViewById<TextView>(R.id.tv_dialog_title)
        crateIdTitle.text = title
        tvTitle.text = crateId
        //recycler View order id
        val orderIdRecyclerView = customDialog.findViewById<RecyclerView>(R.id.order_ids_recyclerview)
        recyclerViewLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        orderIdRecyclerView.layoutManager = recyclerViewLayoutManager
        orderIdRecyclerView.adapter = loadCratesLineitemAdapter


        this.sameCrateIdStatusListener = sameCrateIdStatusListener

        val dialogLayout = customDialog.findViewById<RelativeLayout>(R.id.constraintlayout_dialog_shadow)
        ShadowLayoutStyler(activity).applyShadow(dialogLayout)

        val crossbtn = customDialog.findViewById<ImageButton>(R.id.ib_cancel)

        // The cross button reuses the cancel handler, so it also calls onSameCrateIdCancelled and
        // clears the references.
        crossbtn.setOnClickListener { view ->
            cancelbtn.callOnClick()
        }

        savebtn.text = saveButtonTitle
        cancelbtn.text = cancelButtonTitle

        // For the order alert type the rows go to onOrderStatusChanged, otherwise to
        // onCratesStatusChanged, and onSameCrateIdSaved follows either call. Without a listener,
        // save still clears the references and dismisses, but nothing is reported.
        savebtn.setOnClickListener { view ->
            if (this@CrateIdAlertDialog.sameCrateIdStatusListener != null) {

                if (this@CrateIdAlertDialog.alertType.equals(BarcodeObject.ORDER_ALERT_TYPE, true)) {
                    notifyStatusChanged()
                    this@CrateIdAlertDialog.sameCrateIdStatusListener!!.onSameCrateIdSaved()
                } else {
                    applyCrateChanges()
                    this@CrateIdAlertDialog.sameCrateIdStatusListener!!.onSameCrateIdSaved()
                }
            }

            parentLayout = null
            this@CrateIdAlertDialog.shipmentStatusRepository = null
            this@CrateIdAlertDialog.mLabelsRepository = null

            customDialog.dismiss()
        }
        cancelbtn.setOnClickListener { view ->
            if (this@CrateIdAlertDialog.sameCrateIdStatusListener != null) {
                this@CrateIdAlertDialog.sameCrateIdStatusListener!!.onSameCrateIdCancelled()
            }
            parentLayout = null
            this@CrateIdAlertDialog.shipmentStatusRepository = null
            this@CrateIdAlertDialog.mLabelsRepository = null
            customDialog.dismiss()
        }

        customDialog.show()
    }

    fun applyCrateChanges() {
        // Needs a listener. The save handler checks for one first, but a direct call without it
        // throws. The whole row list is passed, including rows whose flag did not change.
        sameCrateIdStatusListener!!.onCratesStatusChanged(expandableRowDataList)
    }

    fun notifyStatusChanged() {
        Logger3.debug(tag, " changeOrderStatus - " + (sameCrateIdStatusListener == null))
        // Same listener requirement as applyCrateChanges. The log line prints true when the
        // listener is missing, just before the !! throws.
        sameCrateIdStatusListener!!.onOrderStatusChanged(expandableRowDataList)
    }


    // The two if-chains cover separate status values, so one call flips isScanned at most once.
    // Example: pickup with loadedStatus 0 flips the flag in the first chain. Pickup with
    // loadedStatus 1 and both multi flags false leaves the flag alone and shows the "already
    // loaded" snackbar. Any other deliveryTypeCd or status value leaves the row untouched.
    fun updateRowStatus(rowData: ExpandableRowData, pos: Int) {
        // Throws through !! when no location matches both the row's shipmentDetailId and the type
        // implied by LOAD_UNLOAD_MODE, or when the repository has no status for that location id.
        val shipmentLocation = findShipmentLocationByMode(rowData.shipmentDetailId, LOAD_UNLOAD_MODE)
        Logger3.debug(tag, "onOrderCrateClick ShipmentLocationId = " + shipmentLocation!!.shipmentLocationId)

        var shipmentStatus: ShipmentStatus = shipmentStatusRepository!!.findById(shipmentLocation.shipmentLocationId)!!
        val LAT_LNG_TYPE_PICKUP = NorvaLiaConstants.PICKUP_LOCATION_TYPE
        val LAT_LNG_TYPE_DELIVERY = NorvaLiaConstants.DELIVERY_LOCATION_TYPE


        // Pickup with loadedStatus 0, or delivery with unloadedStatus -1 or 0: each click flips
        // the flag, so two clicks restore it.
        if (LAT_LNG_TYPE_PICKUP.equals(shipmentStatus.deliveryTypeCd, true) && shipmentStatus.loadedStatus == 0) {
            rowData.isScanned = !rowData.isScanned
        } else if (LAT_LNG_TYPE_DELIVERY.equals(shipmentStatus.deliveryTypeCd, true) && (shipmentStatus.unloadedStatus == -1 || shipmentStatus.unloadedStatus == 0)) {
            rowData.isScanned = !rowData.isScanned
        }

        // For status 1 the flag flips only under one of the multi-scan flags. Otherwise the row
        // keeps its value and an info snackbar appears at the bottom of parentLayout.
        if 
                (LAT_LNG_TYPE_PICKUP.equals(shipmentStatus.deliveryTypeCd, true) && shipmentStatus.loadedStatus == 1) {
            var awbScannedCount = expandableRowDataList?.map { it.awbNo == rowData.awbNo }
                    ?.size

            if (isMultiAWBIdScanned) {
                if (awbScannedCount != null && awbScannedCount > 0) {
                    Logger3.debug("changeOrderStatus", "changeOrderStatus count : $awbScannedCount")
                    rowData.isScanned = !rowData.isScanned
                }
            } else if (isMultiCrateIdScanned) {
                rowData.isScanned = !rowData.isScanned
            } else {
                val alreadyScanned_msg = this.mContext!!.getString(R.string.items_already_loaded)
                val localized_already_scanned_msg = CommonUtility.getLocalizedString("items_already_loaded", alreadyScanned_msg, mLabelsRepository)
                SnackbarHelper.create(mContext, parentLayout, localized_already_scanned_msg, SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.BOTTOM, -1).show()

            }
        } else if 
                (LAT_LNG_TYPE_DELIVERY.equals(shipmentStatus.deliveryTypeCd, true) && shipmentStatus.unloadedStatus == 1) {

            var awbScannedCount = expandableRowDataList?.map { it.awbNo == rowData.awbNo }
                    ?.size

            // Mirrors the pickup branch for unloadedStatus 1, showing the "already unloaded"
            // message instead.
            if (isMultiAWBIdScanned) {
                if (awbScannedCount != null && awbScannedCount > 0) {
                    Logger3.debug("changeOrderStatus", "changeOrderStatus count : $awbScannedCount")
                    rowData.isScanned = !rowData.isScanned
                }
            } else if (isMultiCrateIdScanned) {
                rowData.isScanned = !rowData.isScanned
            } else {
                val alreadyScanned_msg = this.mContext!!.getString(R.string.items_already_unloaded)
                val localized_already_scanned_msg = CommonUtility.getLocalizedString("items_already_unloaded", alreadyScanned_msg, mLabelsRepository)
                SnackbarHelper.create(mContext, parentLayout, localized_already_scanned_msg, SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.BOTTOM, -1).show()

            }

        }

    }


    fun getCrateAtPosition(orderPosition: Int, cratePosition: Int, shipmentDetailsId: Long): ShipmentCrateMobileDto? {

        // Example: with 3 crates, cratePosition 2 returns the last crate, while 3 or -1 return
        // null.
        var shipmentLocation = findShipmentById(shipmentDetailsId)
        if (shipmentLocation != null) {
            val cratesList = shipmentLocation!!.shipmentCrateMobileDTOsBeans
            // A negative or out-of-range cratePosition gives null, which lets getCrateObject fall
            // back to the mapping id.
            return if (cratePosition > -1 && cratePosition < cratesList.size) cratesList[cratePosition] else null
        }

        return null

    }

    // Matches on shipmentLocationId, the id getOrderObject receives. The other finders match on
    // shipmentDetailsId instead.
    fun findShipmentLocationById(shipmentLocationId: Long): ShipmentLocationBean? {
        for (data in this.mOrderCrateShipmentLocationList!!) {
            if (data.shipmentLocationId == shipmentLocationId) {
                Logger3.debug(tag, "getOrder  $data")
                return data
            }
        }
        return null
    }

    // Returns the first location with this shipmentDetailsId regardless of deliveryTypeCd;
    // findShipmentLocationByMode narrows the choice by type when several locations share the id.
    fun findShipmentById(shipmentDetailsId: Long): ShipmentLocationBean? {
        for (data in this.mOrderCrateShipmentLocationList!!) {
            if (data.shipmentDetailsId == shipmentDetailsId) {
                Logger3.debug(tag, "getOrder  $data")
                return data
            }
        }
        return null
    }

    // MODE_LOAD selects pickup-type locations and MODE_UNLOAD delivery-type ones, both ignoring
    // case; any other mode returns null. Example: with pickup and delivery entries for shipment 7,
    // mode "mode_unload" returns the delivery entry.
    fun findShipmentLocationByMode(shipmentDetailsId: Long, mode: String): ShipmentLocationBean? {
        for (data in this.mOrderCrateShipmentLocationList!!) {
            if (data.shipmentDetailsId == shipmentDetailsId && mode.equals("MODE_LOAD", true) && data.deliveryTypeCd.equals(NorvaLiaConstants.PICKUP_LOCATION_TYPE, true)) {
                Logger3.debug(tag, "getOrder  $data")
                return data
            } else if (data.shipmentDetailsId == shipmentDetailsId && mode.equals("MODE_UNLOAD", true) && data.deliveryTypeCd.equals(NorvaLiaConstants.DELIVERY_LOCATION_TYPE, true)) {
                Logger3.debug(tag, "getOrder  $data")
                return data
            }
        }
        return null
    }


    // Scans only the crates of the first location with the given shipmentDetailsId, and the first
    // crate with a matching shipmentMappingId wins. Returns null when either the location or the
    // crate is missing, and throws if that location's crate list is null.
    fun getCrateByShipmentMapping(shipmentDetailsIdToFind: Long, shipmentMappingIdToFind: Long): ShipmentCrateMobileDto? {
        Logger3.debug(tag, "getCRate shipmentId " + shipmentDetailsIdToFind + "shipmentMappingId " + shipmentMappingIdToFind)

        val shipmentLocationData = findShipmentById(shipmentDetailsIdToFind)

        if (shipmentLocationData != null) {
            Logger3.debug(tag, "getCRate getShipmentDetailsId() == shipmentId $shipmentDetailsIdToFind")

            for (shipmentCrateData in shipmentLocationData!!.shipmentCrateMobileDTOsBeans!!) {
                if (shipmentMappingIdToFind == shipmentCrateData.shipmentMappingId) {
                    Logger3.debug(tag, "getCRate getShipmentMappingId() == shipmentMappingId $shipmentMappingIdToFind")
                    return shipmentCrateData

                } else {
                    continue
                }

            }

        } else {
            return null
        }

        return null
    }

}
