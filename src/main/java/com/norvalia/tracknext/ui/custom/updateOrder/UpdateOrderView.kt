/*
 * An expandable Android row for one shipment order. The init block inflates the header, arrow and
 * connector views. bindOrder then fills the details area from the "ORDER" structures, adds an
 * optional add-crate button and adds one CrateView per crate, so it must run before any click,
 * collapse or collect. Edits reported through the DynamicFieldListener callbacks are written into
 * the models in fieldMap. collectUpdatedValues later reads those models, plus each crate's own
 * values, into one JSON object. Expanding the order passes its order number to the listener that
 * bindOrder stored.
 */
package com.norvalia.tracknext.ui.custom.updateOrder

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import com.norvalia.tracknext.dataSource.domain.response.ClientPropertyResponseData
import com.norvalia.tracknext.ui.addCrate.AddCrateActivity

import org.json.JSONArray
import org.json.JSONObject

import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.CrateActionListener
import unnamed.CrateView
import unnamed.DefaultListenerHelper
import unnamed.DynamicFieldListener
import unnamed.DynamicFormViewBuilder
import unnamed.LabelsRepository
import unnamed.NorvaLiaConstants
import unnamed.Logger
import unnamed.MenuAccessRepository
import unnamed.MessageView
import unnamed.MetricConversionRepository
import unnamed.OrderFieldUtils
import unnamed.PreferencesManager
import unnamed.ShipmentCrateMobileDto
import unnamed.ShipmentDataHolder
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationDao2

/**
 * Acts as a MessageView for its crates, a DynamicFieldListener for the order fields it builds, and
 * a CrateActionListener whose calls are mostly handed to DefaultListenerHelper.
 */
class UpdateOrderView(context: Context) : LinearLayout(context), MessageView, DynamicFieldListener,
    CrateActionListener {
    /**
     * Kept as a separate reference so the companion helpers can reach the host context, which
     * onAddCrateClick casts to AppCompatActivity.
     */
    private var mContext: Context = context
    private lateinit var viewVerticalConnectorOrderTop: View
    private lateinit var viewVerticalConnectorOrderBottom: View
    /**
     * Set in bindOrder. handleOrderClick and collectUpdatedValues read it, so neither may run
     * before binding.
     */
    private lateinit var shipment: ShipmentLocationBean
    private lateinit var llOrderContainer: LinearLayout
    private lateinit var llOrderDetails: LinearLayout
    /**
     * Mirrors whether llOrderContainer is shown. Only collapse and expand change it.
     */
    var isExpanded = false
    private lateinit var llOrder: LinearLayout
    private lateinit var clOrder: ConstraintLayout
    private lateinit var ivOrder: ImageView
    /**
     * When true, the bottom connector is shown or hidden together with the container, so the last
     * order's line ends at its open crates.
     */
    private var isLastOrder = false
    private lateinit var ivOrderArrow: ImageView
    lateinit var tvOrderName: TextView
    /**
     * Holds a crate count, not a list. onAddCrateClick overwrites it with the crate count of the
     * matching order in ShipmentDataHolder before checking the limit.
     */
    private var shipmentCrateList = 0
    /**
     * Crate views keyed by shipment mapping id, or by a negative position for unmapped crates.
     * collectUpdatedValues passes each key back to its crate.
     */
    private val crateViewMapping = HashMap<Long, CrateView>()
    /**
     * Order-level field models keyed by structure id. The same model objects are rendered, updated
     * by setFieldValue and read back when values are collected.
     */
    private val fieldMap: HashMap<String?, DynamicStructureModel> =
        HashMap<String?, DynamicStructureModel>()
    /**
     * Parent listener told the order number whenever this order expands. It is set in bindOrder.
     */
    private lateinit var viewToggleListener: MessageView
    /**
     * Crate views keyed by crate code, used by showMessage to collapse siblings. Two crates with
     * the same code keep only the later view.
     */
    private val expandCollapseMapping: HashMap<String, CrateView> = HashMap<String, CrateView>()

    /**
     * Hides the details container and shows the down arrow. It returns !isExpanded, which is
     * always true after the assignment.
     */
    fun collapse(): Boolean {
        val drawableDown: Drawable = resources.getDrawable(R.drawable.ic_down_arrow, null)
        llOrderContainer.visibility = View.GONE
        isExpanded = false
        if (isLastOrder) {
            viewVerticalConnectorOrderBottom.setVisibility(View.GONE)
        }
        ivOrderArrow.setImageDrawable(drawableDown)
        return !isExpanded
    }

    /**
     * Collapses every expanded crate whose code differs from Id, so at most the named crate stays
     * open. The match is case-sensitive: with crates "A" and "B" both open and Id "A", only "B"
     * collapses.
     */
    override fun showMessage(Id: String) {
        for ((key, value) in expandCollapseMapping) {
            if (value.isExpanded) {
                if (!Id.equals(key)) {
                    value.collapse()
                }
            }
        }
    }

    /**
     * Always returns true. handleOrderClick relies on that to notify the listener after each
     * expand.
     */
    fun expand(): Boolean {

        llOrderContainer.visibility = View.VISIBLE
        isExpanded = true
        val drawableDown: Drawable = resources.getDrawable(R.drawable.ic_up_arrow, null)
        if (isLastOrder) {
            viewVerticalConnectorOrderBottom.setVisibility(View.VISIBLE)
        }
        ivOrderArrow.setImageDrawable(drawableDown)
        return isExpanded
    }

    /**
     * Builds one dynamic field view and inserts it at indexInContainer among the container's
     * current children. A null container means the view is built but never attached.
     */
    fun addFieldView(
        dynamicStructureModel: DynamicStructureModel?,
        mLabelsRepository: LabelsRepository?,
        mClientPropertyRepository: ClientPropertyRepository?,
        mPreferenceManager: PreferencesManager?,
        indexInContainer: Int,
        fieldType: String?,
        container: ViewGroup?
    ) {
        // Text, number, checkbox and datetime fields use the builder overload that takes the
        // client property and preference repositories. Dropdowns use the shorter overload. Any
        // other type, including null, throws IllegalArgumentException.
        val fieldView: View = when (fieldType) {
            "text", "number", "checkbox", "datetime" -> DynamicFormViewBuilder(
                dynamicStructureModel,
                mContext,
                mLabelsRepository,
                mClientPropertyRepository,
                mPreferenceManager,
                this,
                null,
                null
            )
                .createView()

            "dropdown" -> DynamicFormViewBuilder(
                dynamicStructureModel,
                mContext,
                this,
                mLabelsRepository
            )
                .createView()

            else -> throw IllegalArgumentException("Unexpected FieldType!")
        }
        container?.addView(fieldView, indexInContainer)
    }

    /**
     * Inflation happens at construction, so all lateinit views exist before bindOrder is called.
     */
    init {
        initViews()
    }

    /**
     * The helpers take the order view explicitly and read its private state, so they work for any
     * bound instance.
     */
    companion object {
        /**
         * Opens AddCrateActivity for this order unless CommonUtility reports the shipment status
         * as matched, in which case it only shows a toast. It also clears the shared line-item
         * list in ShipmentDataHolder before opening the screen.
         */
        fun onAddCrateClick(
            dynamicStructureListMap: Map<String, List<DynamicStructureModel>>,
            shipment: ShipmentLocationBean,
            shipmentStatusRepository: ShipmentLocationDao2,
            updateOrderView: UpdateOrderView,
            labelsRepository: LabelsRepository,
            view: View?
        ) {
            StringBuilder().append("ONCLICK ADD CRATE").append(dynamicStructureListMap)
            var crateList = ArrayList<DynamicStructureModel>()
            if (!CommonUtility.isShipmentStatusMatched(
                    shipment,
                    shipmentStatusRepository
                )
            ) {
                ShipmentDataHolder.mShipmentLineItemList.clear()
                val shipmentLocations: List<ShipmentLocationBean> =
                    ShipmentDataHolder.mShipmentLocationDTOsBean
                // Scans all locations in ShipmentDataHolder for the same order number. When
                // several match, the last one sets the count. When none match, the previous count
                // stays.
                for (i in shipmentLocations.indices) {
                    val selectedShipment: ShipmentLocationBean = shipmentLocations[i]
                    val deliveryPerson = shipmentLocations[i]
                    if (shipment.orderNo == deliveryPerson.orderNo) {
                        updateOrderView.shipmentCrateList =
                            selectedShipment.shipmentCrateMobileDTOsBeans.size
                    }
                }

                // The limit is strict: an order with 5 crates may still add one, while 6 or more
                // shows the limit message and opens nothing.
                if (updateOrderView.shipmentCrateList > 5) {
                    OrderFieldUtils.showAddCrateLimit(labelsRepository, updateOrderView.mContext)
                } else {
                    val activityIntent = Intent(
                        updateOrderView.mContext, AddCrateActivity::class.java
                    )
                    // Copies the "CRATE" structures into a serializable ArrayList so they can go
                    // into the Bundle. A missing key sends an empty list.
                    if (dynamicStructureListMap.containsKey("CRATE")) {
                        val list = dynamicStructureListMap["CRATE"]
                        if (list != null) {
                            var i = 0
                            while (i < list.size) {
                                val id = list[i].id
                                val dynamicStructureModel = list[i]
                                crateList.add(dynamicStructureModel)
                                i++
                            }
                            Logger.debug("showOrderDetail", "" + crateList)
                        }
                    }
                    // The "LINEITEM" structures are copied the same way and sent under their own
                    // key.
                    val lineItemList = ArrayList<DynamicStructureModel>()
                    if (dynamicStructureListMap.containsKey("LINEITEM")) {
                        val lineItems = dynamicStructureListMap["LINEITEM"]
                        if (lineItems != null) {
                            var i = 0
                            while (i < lineItems.size) {
                                val id = lineItems[i].id
                                lineItemList.add(lineItems[i])
                                i++
                            }
                            Logger.debug("showOrderDetail", "" + lineItemList)
                        }
                    }
                    val args = Bundle()
                    args.putString("orderNo", shipment.orderNo)
                    args.putSerializable("structureList", crateList)
                    args.putSerializable("structureListLineItem", lineItemList)

                    // The host context must be an AppCompatActivity, or the cast throws. The
                    // result returns to that activity's onActivityResult with request code 2.
                    activityIntent.putExtras(args)
                    (updateOrderView.mContext as AppCompatActivity).startActivityForResult(
                        activityIntent,
                        2
                    )
                }
            } else {
                // Shown when the status check matches, using the localized "add_crate_item_error"
                // label with the string resource as fallback.
                Toast.makeText(
                    updateOrderView.mContext,
                    CommonUtility.localizedString(
                        "add_crate_item_error",
                        updateOrderView.resources.getString(R.string.add_crate_item_error),
                        labelsRepository
                    ),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        /**
         * Toggles the order. Only expanding notifies viewToggleListener, so the parent learns
         * which order number is now open.
         */
        fun handleOrderClick(updateOrderView: UpdateOrderView, view: View) {
            if (updateOrderView.isExpanded) {
                updateOrderView.collapse()
            } else {
                if (updateOrderView.expand()) {
                    updateOrderView.viewToggleListener.showMessage(updateOrderView.shipment.orderNo)
                }
            }
        }
    }

    /**
     * Inflating with this as root attaches the layout's children to this LinearLayout, so the
     * findViewById lookups that follow search them.
     */
    fun initViews() {

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.layout_update_order_view, this)
        llOrderContainer = findViewById(R.id.llOrderContainer)
        llOrderDetails = findViewById(R.id.llOrderDetails)
        llOrder = findViewById(R.id.llOrder)
        clOrder = findViewById(R.id.constraintlayout_click_order_crates)
        ivOrder = findViewById(R.id.iv_order_icon)
        ivOrderArrow = findViewById(R.id.iv_order_arrow_expandable)
        tvOrderName = findViewById(R.id.tv_order_name)
        viewVerticalConnectorOrderTop = findViewById(R.id.view_vertical_connector_order_top)
        viewVerticalConnectorOrderBottom = findViewById(R.id.view_vertical_connector_order_bottom)

        // The whole order header, not just the arrow, toggles expand and collapse.
        clOrder.setOnClickListener {
            handleOrderClick(this, it)
        }
    }

    /**
     * Writes value into every model whose key equals mKey ignoring case. For example, "OrderNo"
     * updates the model stored under "orderNo". A null mKey changes nothing.
     */
    fun setFieldValue(mKey: String?, value: String?) {
        Logger.debug("setFieldValueToMap", "setValueToMap: mKey : $mKey value$value")
        for (key in fieldMap!!.keys) {
            if(mKey!=null) {
                if (mKey.equals(key, true)) {
                    fieldMap!![key]!!.jsonValue = value
                    fieldMap!![key]!!.jsonValue = value
                }
            }
        }
    }

    /**
     * Binds one order. It fills the order fields and optional add-crate row, then one CrateView
     * per crate, then sets the connectors and arrow and leaves the order collapsed.
     */
    fun bindOrder(
        dynamicElements: Map<String, List<DynamicStructureModel>>,
        shipment: ShipmentLocationBean,
        labelsRepository: LabelsRepository,
        clientPropertyRepository: ClientPropertyRepository,
        metricConversionRepository: MetricConversionRepository,
        mPreferenceManager: PreferencesManager,
        menuAccessRepository: MenuAccessRepository,
        shipmentStatusRepository: ShipmentLocationDao2,
        listenerView: MessageView,
        position: Int,
        isLastOrder: Boolean,
        listener: AppCompatActivity
    ) {
        this.shipment = shipment
        viewToggleListener = listenerView
        this.isLastOrder = isLastOrder
        // Publishes the whole structure map into shared ShipmentDataHolder state, so the last
        // bound order's map is the one held there.
        ShipmentDataHolder.mDynamicStructureModel = dynamicElements
        var index = 0
        if (dynamicElements.containsKey("ORDER") && dynamicElements["ORDER"] != null
        ) {
            val hasOrderAccess: Boolean
            val clientProperty: ClientPropertyResponseData? =
                clientPropertyRepository.getProperty(NorvaLiaConstants.PROPERTY_CRATESTRUCTURE)
            // The add-crate row appears only when the crate-structure property is "CRATE" or
            // "CRATEITEM" (any case) and the menu grants "ADD_CRATES_ITEMS". A missing property
            // hides it.
            if (clientProperty != null && (clientProperty.propertyValue.equals(
                    "CRATE",
                    true
                ) || clientProperty.propertyValue.equals("CRATEITEM", true)) && menuAccessRepository.hasAccess(
                    "ADD_CRATES_ITEMS"
                )
            ) {
                hasOrderAccess = true
                val imageView = ImageView(mContext)
                val textView = TextView(mContext)
                val layout = LinearLayout(mContext)
                layout.orientation = LinearLayout.HORIZONTAL
                val layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                layout.layoutParams = layoutParams
                layout.setBackgroundResource(R.drawable.shape_rounded_bg_gray)
                layout.setPadding(10, 10, 0, 10)
                val layout1 = LinearLayout(mContext)
                layout1.orientation = LinearLayout.VERTICAL
                layout1.setPadding(20, 10, 20, 10)
                imageView.setImageResource(R.drawable.ic_add_crate)
                val layoutParams1 = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                imageView.layoutParams = layoutParams1
                textView.text = CommonUtility.localizedString(
                    "add_crate",
                    context.getString(R.string.add_crate),
                    labelsRepository
                )
                layout1.addView(imageView)
                layout1.addView(textView)
                layout.addView(layout1)
                // Added before any order field, so it sits first in llOrderDetails.
                llOrderDetails.addView(layout)
                // Only the inner vertical layout with the icon and label reacts to taps. The gray
                // outer row does not.
                layout1.setOnClickListener { view ->
                    onAddCrateClick(
                        dynamicElements,
                        shipment,
                        shipmentStatusRepository,
                        this,
                        labelsRepository,
                        view
                    )
                }
            } else {
                hasOrderAccess = false
            }
            val structureList: List<DynamicStructureModel>? =
                dynamicElements["ORDER"]
            if (structureList != null) {
                for (model in structureList) {
                    // Package weight passes through the "weight" unit conversion. Every other
                    // field takes its raw shipment value by id.
                    if (model.id == "packageWeight") {
                        model.jsonValue = CommonUtility.convertUnitValue(
                            "weight",
                            OrderFieldUtils.getShipmentValue(shipment, model.id),
                            metricConversionRepository
                        )
                    } else {
                        model.jsonValue = OrderFieldUtils.getShipmentValue(shipment, model.id)
                    }
                    // A repeated structure id replaces the earlier model in the map, although both
                    // views are still added.
                    fieldMap[model.id] = model
                    Logger.debug("UpdateOrderView", "ID: " + model.id + " , Value: " + model.jsonValue)
                    // the add-crate row, when shown, takes the first slot
                    addFieldView(
                        model,
                        labelsRepository,
                        clientPropertyRepository,
                        mPreferenceManager,
                        if (hasOrderAccess) index++ + 1 else index++,
                        model.fieldType,
                        llOrderDetails
                    )
                }
                llOrderContainer.invalidate()
            }
        }

        // The counter is reused as the insertion position of crates in llOrder.
        index = 0
        // The crate list is dereferenced with !!, so a shipment without one throws here.
        for (i in shipment.shipmentCrateMobileDTOsBeans!!.indices) {

            val crate = CrateView(mContext)
            val updateShipmentInput: ShipmentCrateMobileDto =
                shipment.shipmentCrateMobileDTOsBeans[i]
            OrderFieldUtils.setCrateCode(crate, updateShipmentInput.crateCd)
            // Only the final crate is bound with the last-crate flag true. Every earlier crate
            // gets false.
            if (i == shipment.shipmentCrateMobileDTOsBeans.size - 1) {
                crate.bindCrate(
                    dynamicElements,
                    updateShipmentInput,
                    labelsRepository,
                    clientPropertyRepository,
                    metricConversionRepository,
                    mPreferenceManager,
                    menuAccessRepository,
                    shipmentStatusRepository,
                    this,
                    isLastOrder,
                    true,
                    shipment.orderNo,
                    shipment,
                    listener
                )
            } else {
                crate.bindCrate(
                    dynamicElements,
                    updateShipmentInput,
                    labelsRepository,
                    clientPropertyRepository,
                    metricConversionRepository,
                    mPreferenceManager,
                    menuAccessRepository,
                    shipmentStatusRepository,
                    this,
                    isLastOrder,
                    false,
                    shipment.orderNo,
                    shipment,
                    listener
                )
            }
            // Inserting at the running index keeps crates in list order, ahead of any views
            // already in llOrder.
            llOrder.addView(crate, index)
            // The first crate is opened by default.
            if (i == 0) {
                if (!crate.isExpanded) {
                    crate.expand()
                }
            }
            index++
            // crates without a mapping id are keyed by a negative position
            if (updateShipmentInput.getShipmentMappingId().toInt() === 0) {
                crateViewMapping[(index * -1).toLong()] = crate
            } else {
                crateViewMapping[updateShipmentInput.getShipmentMappingId()] = crate
            }
            expandCollapseMapping[updateShipmentInput.getCrateCd()] = crate
        }
        llOrder.invalidate()

        // On the first order the top connector is INVISIBLE rather than GONE, so it keeps its
        // space but draws no line above the list.
        if (position == 0) {
            viewVerticalConnectorOrderTop.visibility = View.INVISIBLE
        } else {
            viewVerticalConnectorOrderTop.visibility = View.VISIBLE
        }
        val drawableDown: Drawable = resources.getDrawable(R.drawable.ic_down_arrow, null)
        val drawableBox: Drawable = resources.getDrawable(R.drawable.ic_order_box_small, null)
        ivOrderArrow.setImageDrawable(drawableDown)
        ivOrder.setImageDrawable(drawableBox)
        // Every bound order starts collapsed, whatever the crate expansion above did to this view.
        collapse()

    }

    /**
     * Builds the update payload: crate mapping objects from each CrateView, order field values
     * read back through fieldMap, and the shipment id. Any crate or order-field error returns an
     * object holding only an "error" key.
     */
    fun collectUpdatedValues(
        mScrollView: ScrollView,
        mClientPropertyRepository: ClientPropertyRepository?,
        mLabelsRepository: LabelsRepository?,
        metricConversionRepository: MetricConversionRepository,
        mPreferenceManager: PreferencesManager?,
        menuAccessRepository: MenuAccessRepository,
        shipmentDetailsId: Long
    ): JSONObject {
        Logger.debug("getUpdatedValues 222", "ORDER")
        val orderValues = JSONObject()
        val crateMappings = JSONArray()

        // HashMap iteration gives crates in no fixed order, so "shipmentCrateMappings" need not
        // follow screen order.
        for ((key, crateView) in crateViewMapping) {
            val crateValues: JSONObject = crateView.collectUpdatedValues(
                mScrollView,
                mClientPropertyRepository,
                metricConversionRepository,
                mLabelsRepository,
                mPreferenceManager,
                menuAccessRepository,
                key
            )
            if (crateValues.has("error")) {
                // Only the presence of the "error" key carries meaning. The first failing crate
                // stops collection of all the others.
                return JSONObject().put("error", Any())
            }
            // Crates that report no values are left out of the mappings array.
            if (crateValues.length() > 0) {
                crateMappings.put(crateValues)
            }
        }
        // The builder walks the rendered order fields in llOrderDetails against the same models in
        // fieldMap.
        val dfh = DynamicFormViewBuilder(
            mContext,
            llOrderDetails,
            mScrollView,
            mClientPropertyRepository,
            mLabelsRepository,
            mPreferenceManager,
            null,
            "columns"
        )
        val orderUpdatedValues: JSONArray =
            dfh.populateFieldViews(fieldMap, null, null, 0, 0, null)
        // isViewScrolled being set is treated as a failed order-field check, and it returns the
        // same error object as a failing crate.
        if (dfh.isViewScrolled) {
            return JSONObject().put("error", Any())
        }
        Logger.debug("getUpdatedValues", "ORDER : $shipmentDetailsId$orderUpdatedValues")
        OrderFieldUtils.putOrderValues(orderValues, orderUpdatedValues, shipment, metricConversionRepository)
        if (crateMappings.length() > 0) {
            orderValues.put("shipmentCrateMappings", crateMappings)
        }
        // The shipment id is added only when some value was collected, so an order with nothing to
        // update yields an empty object.
        if (orderValues.length() > 0) {
            orderValues.put("shipmentId", "$shipmentDetailsId")
        }

        return orderValues
    }

    /**
     * The generate-disabled check and the transaction, proof-image and scan-list callbacks are all
     * answered by DefaultListenerHelper with this view.
     */
    override fun isGenerateDisabled(): Boolean {
        return DefaultListenerHelper.isGenerateDisabled(this)
    }

    /**
     * Barcode, e-sign, camera, gallery, scan and dropdown callbacks are ignored at order level.
     */
    override fun onBarcodeEnter(
        customEventTrigger: String?,
        s: String,
        customLinearLayout: LinearLayout
    ) {
    }

    /**
     * Null values are dropped, so a field can't be cleared to null through this callback.
     */
    override fun onFieldValueChanged(key: String?, value: String?) {
        if (value != null) {
            setFieldValue(key, value)
        }
    }

    override fun onEsignClick(value: String?) {
    }

    override fun onCameraClick(value: String?) {
    }

    override fun setTransactionID(transactionId: String?) {
        DefaultListenerHelper.setTransactionID(this, transactionId)
    }

    override fun onGalleryClick(value: String?) {
    }

    override fun onScanBarcodeClick(s: String?, customLinearLayout: LinearLayout) {
    }

    override fun onDropdownClick(value: String?) {
    }

    /**
     * Strips the brackets from the list's string form. For example, ["A", "B"] becomes "A, B" and
     * an empty list becomes an empty string.
     */
    override fun onMultiValueChanged(key: String?, value: List<String>?) {
        val newValue: String =
            value.toString().substring(1, value.toString().length - 1)
        setFieldValue(key, newValue)
    }

    override fun onProofImageClick(key: String?, value: Int?) {
        DefaultListenerHelper.onProofImageClick(this, key, value)
    }

    override fun onGenerateTransactionId() {
        DefaultListenerHelper.onGenerateTransactionId(this)
    }

    override fun onScanListRendered(
        log: LinearLayout?,
        list: ArrayList<String>?,
        customEventTrigger: String?
    ) {
        DefaultListenerHelper.onScanListRendered(
            this,
            log,
            list,
            customEventTrigger
        )
    }


}
