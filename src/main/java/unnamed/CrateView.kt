/*
 * Renders one shipment crate as a collapsible card and collects its edits back as JSON. bindCrate
 * fills the card. It puts an optional add/remove item row and the crate field views in
 * llCrateDetails, and one UpdateOrderLineItemView per line item in llCrate. It records these views
 * in three maps that later calls read. Header taps toggle expand and collapse, and an expand
 * passes the crate code to the listener given to bindCrate; showMessage collapses sibling line
 * items. Field edits flow back through onFieldValueChanged into fieldMap, and collectUpdatedValues
 * walks the line item views and the field rows to build the update object. bindCrate must run
 * before header taps, item actions or collectUpdatedValues, because they read the lateinit state
 * it sets.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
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
import com.norvalia.tracknext.ui.updateOrder.UpdateOrderViewDetailsActivity
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The view is its own MessageView and field listener: it is passed as the callback to every field
 * builder it creates and to each line item bound in bindCrate.
 */
class CrateView(context: Context) : LinearLayout(context), CrateActionListener, DynamicFieldListener, MessageView {
    /**
     * True while the container is shown. Only expand and collapse set it, and onCrateClicked reads
     * it to choose the toggle direction.
     */
    var isExpanded: Boolean = false

    /**
     * Line item views keyed by shipmentLineItemId, or by a negative position for items whose id is
     * 0. For example, an unsaved item inserted when childItemCount is 2 is stored under -3,
     * because the count is incremented before the key is computed. collectUpdatedValues iterates
     * this map in HashMap order, not display order.
     */
    private val itemViewMapping = HashMap<Long, UpdateOrderLineItemView>()
    /**
     * Crate field models keyed by model id. collectUpdatedValues looks them up by each field row's
     * tag, and setFieldValueToMap updates their jsonValue.
     */
    private val fieldMap = HashMap<String, DynamicStructureModel>()
    /**
     * Line item views keyed by itemCd, used by showMessage to collapse all but one. Items that
     * share an itemCd overwrite each other here, so only the last one bound is reachable through
     * this map.
     */
    private val expandCollapseMapping = HashMap<String, UpdateOrderLineItemView>()

    private lateinit var llCrateDetails: LinearLayout
    private lateinit var llCrate: LinearLayout
    private lateinit var llCrateContainer: LinearLayout
    private lateinit var clCrate: ConstraintLayout
    private lateinit var ivCrate: ImageView
    private lateinit var ivCrateArrow: ImageView
    lateinit var tvCrateName: TextView
    private lateinit var viewVerticalConnectorCratesTop: View
    private lateinit var viewVerticalConnectorCratesBottom: View
    private lateinit var viewParentConnectorCrateLine: View
    /**
     * The constructor's context, assigned in init before initViews runs. It is used to build the
     * child views, field builders and toasts.
     */
    var mContext: Context
    /**
     * The next three are set only in bindCrate. The crate supplies the crate code for toggle
     * notifications and the target for putCrateFields.
     */
    private lateinit var crate: ShipmentCrateMobileDto
    private lateinit var viewToggleListener: MessageView
    /**
     * This is the listener activity after the cast in bindCrate; onRemoveItemClicked calls
     * initialize on it after a crate is removed.
     */
    private lateinit var shipmentActionInterface: PreferencesInitializer

    init {
        // mContext must be set before initViews, because later binding steps use it to create
        // views.
        mContext = context
        initViews()
    }
    override fun showMessage(id: String) {
        // Collapses every expanded line item whose itemCd differs from id. For example, with A and
        // B both expanded, showMessage("B") collapses only A. Line items bound in bindCrate
        // receive this view as their MessageView.
        for ((key, value) in expandCollapseMapping) {
            if (value.isExpanded && (id != key)) {
                value.collapse()
            }
        }
    }

    /**
     * hide Component
     */
    fun collapse(): Boolean {
        // Hides the body and the lower connector and shows the down arrow. It always returns true,
        // and bindCrate calls it last so each newly bound card starts collapsed.
        llCrateContainer.visibility = GONE
        viewVerticalConnectorCratesBottom.visibility = View.GONE
        val drawable: Drawable? = resources.getDrawable(R.drawable.ic_down_arrow, null)
        ivCrateArrow.setImageDrawable(drawable)
        return true.also { isExpanded = false }
    }

    /**
     * show Component
     */
    fun expand(): Boolean {
        // Mirror of collapse. Its constant true result lets onCrateClicked chain the listener
        // notification in its else-if branch.
        llCrateContainer.visibility = VISIBLE
        viewVerticalConnectorCratesBottom.visibility = View.VISIBLE
        val drawable: Drawable? = resources.getDrawable(R.drawable.ic_up_arrow, null)
        ivCrateArrow.setImageDrawable(drawable)
        return true.also { isExpanded = true }
    }

    /**
     * Builds the input view for [messageModel] by its field type (number, text, dropdown, datetime)
     * and adds it to [group] at [index].
     */
    private fun addFieldView(messageModel: DynamicStructureModel, labelsRepository: LabelsRepository, clientPropertyRepository: ClientPropertyRepository, mPreferenceManager: PreferencesManager, index: Int, type: String?, group: ViewGroup?) {
        val linearLayout: View
        // number, text and datetime all use the same eight-argument builder constructor, while
        // dropdown uses the four-argument one. Any other type, including null, throws
        // IllegalArgumentException and stops bindCrate partway through its field loop.
        when (type) {
            "number" -> {
                val numberInputView = DynamicFormViewBuilder(messageModel, mContext, labelsRepository, clientPropertyRepository, mPreferenceManager, this, null, null)
                linearLayout = numberInputView.createView()
            }
            "text" -> {
                val textInputView = DynamicFormViewBuilder(messageModel, mContext, labelsRepository, clientPropertyRepository, mPreferenceManager, this, null, null)
                linearLayout = textInputView.createView()
            }
            "dropdown" -> {
                val dropDownInputView = DynamicFormViewBuilder(messageModel, mContext, this, labelsRepository)
                linearLayout = dropDownInputView.createView()
            }
            "datetime" -> {
                val dateInputView = DynamicFormViewBuilder(messageModel, mContext, labelsRepository, clientPropertyRepository, mPreferenceManager, this, null, null)
                linearLayout = dateInputView.createView()
            }
            else -> {
                throw IllegalArgumentException("Unexpected FieldType!")
            }
        }
        group?.addView(linearLayout, index)
    }

    /**
     * Collects the updated values of the crate fields and of the crate's line items.
     * Returns a JSON object with an "error" key when a field reports an error.
     */
    @Throws(JSONException::class)
    fun collectUpdatedValues(mScrollView: ScrollView, clientPropertyRepository: ClientPropertyRepository?, metricConversionRepository: MetricConversionRepository, labelsRepository: LabelsRepository?, mPreferenceManager: PreferencesManager?, menuAccessRepository : MenuAccessRepository, shipmentMappingId: Long): JSONObject {

        Logger5.log("getUpdatedValues 222", "CRATE")

        // Collects crate field values, then shipmentlineitems and shipmentMappingId; it stays
        // empty when nothing changed.
        val crateFields = JSONObject()
        val itemArray = JSONArray()
        for ((key, value) in itemViewMapping) {
            val updatedValues = value.getUpdatedValues(mScrollView, clientPropertyRepository, metricConversionRepository, labelsRepository, mPreferenceManager, key)
            // Abort when a line item field reports an error
            if (updatedValues.has("error")) {
                // Values already collected from earlier items are dropped, so the caller sees only
                // the error key.
                return JSONObject().put("error", Any())
            }
            // Items with no changed values return an empty object and are left out of the array.
            if (updatedValues.length() > 0) {
                itemArray.put(updatedValues)
            }
        }
        // Skip the item action row at the top of the crate details
        var startIndex = 0
        // This condition must match the one bindCrate uses to add the action row. If they differ,
        // the action row is read as a field or the first real field is skipped.
        val crateGeneric = clientPropertyRepository!!.getClientProperty(NorvaLiaConstants.PROPERTY_CRATESTRUCTURE)
        // A row is skipped only when the crate structure property equals "CRATEITEM" (case
        // ignored) and the user has ADD_CRATES_ITEMS access. The loop below treats every later
        // child as a crate field.
        if (crateGeneric != null && crateGeneric.propertyValue.equals("CRATEITEM", true) && menuAccessRepository.hasAccess("ADD_CRATES_ITEMS")) {
            startIndex = 1
        }
        // Each remaining child is one crate field row, added by bindCrate in the order of the
        // CRATE models.
        for (i in startIndex until llCrateDetails.childCount) {
            val view = llCrateDetails.getChildAt(i)
            // A fresh builder wraps the existing row in "columns" mode and reads it back through
            // populateFieldViews. A true isViewScrolled afterwards is treated as a field error.
            val cratehandler = DynamicFormViewBuilder(mContext, view, mScrollView, clientPropertyRepository, labelsRepository, mPreferenceManager, null, "columns")
            // Pairs the row's tag string with the model stored under that tag; a tag missing from
            // fieldMap maps to null.
            val mappingValues = mapOf(Pair(view.tag.toString(), fieldMap[view.tag]))
            val updatedValues = cratehandler.populateFieldViews(mappingValues, null, null, 0, 0, null)

            // Abort when a crate field reports an error
            if (cratehandler.isViewScrolled) {
                return JSONObject().put("error", Any())
            }
            Logger5.log("getUpdatedValues", "CRATE : " + shipmentMappingId + updatedValues)
            // Runs once per row, so crateFields accumulates values across all crate fields.
            crateFields.putCrateFields(updatedValues, crate, metricConversionRepository)
        }
        // The key is added only when at least one line item returned changes.
        if (itemArray.length() > 0) {
            crateFields.put("shipmentlineitems", itemArray)
        }

        if (crateFields.length() > 0) {
            // Only a positive id is added. An object with no changed values never gets the id.
            if (shipmentMappingId > 0) {
                crateFields.put("shipmentMappingId", shipmentMappingId.toString())
            }
        }

        return crateFields
    }

    /**
     * init views
     */
    private fun initViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates the layout into this view, so the findViewById lookups below search its own
        // children. collapse, expand and bindCrate all depend on these fields.
        inflater.inflate(R.layout.layout_update_crate_view, this)
        llCrateContainer = findViewById(R.id.llCrateContainer)
        llCrateDetails = findViewById(R.id.llCrateDetails)
        llCrate = findViewById(R.id.llCrate)
        clCrate = findViewById(R.id.constraintlayout_click_crates)
        ivCrate = findViewById(R.id.iv_crates)
        ivCrateArrow = findViewById(R.id.iv_crates_arrow_expandable)
        tvCrateName = findViewById(R.id.tv_expandable_order)
        viewParentConnectorCrateLine = findViewById(R.id.view_parent_connector_crate_line)
        viewVerticalConnectorCratesBottom = findViewById(R.id.view_vertical_connector_crates_bottom)
        viewVerticalConnectorCratesTop = findViewById(R.id.view_vertical_connector_crates_top)
        // Header taps go through the companion's onCrateClicked with this view.
        clCrate.setOnClickListener { onCrateClicked(this, it) }
    }

    /**
     * Stores [value] as the JSON value of the field whose id matches [mKey], ignoring case.
     */
    private fun setFieldValueToMap(mKey: String?, value: String?) {
        Logger5.log("setFieldValueToMap", "setValueToMap: mKey : $mKey value${value}")
        // Scans every key instead of doing a lookup so the match can ignore case. Each key that
        // matches mKey ignoring case is updated, and a null mKey updates nothing.
        for (key in fieldMap.keys) {
            if (mKey != null && mKey.equals(key, true)) {
                fieldMap[key]!!.jsonValue = value
                fieldMap[key]!!.jsonValue = value
            }
        }
    }

    /**
     * bind crate
     */
    fun bindCrate(dynamicElements: Map<String, List<DynamicStructureModel>>, crate: ShipmentCrateMobileDto, labelsRepository: LabelsRepository, clientPropertyRepository: ClientPropertyRepository, metricConversionRepository: MetricConversionRepository, mPreferenceManager: PreferencesManager,  menuAccessRepository: MenuAccessRepository, shipmentStatusRepository : ShipmentLocationDao2, listenerView: MessageView, isFirst: Boolean,isLast: Boolean, orderNo: String, shipment: ShipmentLocationBean, listener: AppCompatActivity)
    {
        // crateCd is captured for the add-item dialog and for each line item view.
        val crateId = crate.crateCd
        // A shared counter. It gives each line item view its insertion index in llCrate, and the
        // add-item click captures it so items added later go after the bound ones.
        val childItemCount = Ref.IntRef()
        this.crate = crate
        viewToggleListener = listenerView
        // The cast throws ClassCastException unless listener is an UpdateOrderViewDetailsActivity.
        shipmentActionInterface = listener as UpdateOrderViewDetailsActivity
        if (dynamicElements.containsKey("CRATE") && dynamicElements["CRATE"] != null) {
            // startIndex is where the next crate field goes in llCrateDetails; it becomes 1 when
            // the action row takes index 0.
            var startIndex = 0
            val itemAccess = clientPropertyRepository.getClientProperty(NorvaLiaConstants.PROPERTY_CRATESTRUCTURE)
            // Same condition collectUpdatedValues uses to skip index 0.
            if (itemAccess != null && itemAccess.propertyValue.equals("CRATEITEM", true) && menuAccessRepository.hasAccess("ADD_CRATES_ITEMS")) {
                val llCrateItems = LinearLayout(mContext)
                llCrateItems.orientation = HORIZONTAL
                llCrateItems.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                llCrateItems.setBackgroundResource(R.drawable.shape_rounded_bg_gray)
                llCrateItems.setPadding(10, 10, 0, 10)
                val llAddItems = LinearLayout(mContext)
                llAddItems.orientation = VERTICAL
                llAddItems.setPadding(20, 10, 20, 10)
                val ivAddItem = ImageView(mContext)
                ivAddItem.setImageResource(R.drawable.ic_add_items)
                ivAddItem.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val tvAddItems = TextView(mContext)
                tvAddItems.text = CommonUtility.getLocalizedString("add_item", context.getString(R.string.add_item), labelsRepository)
                llAddItems.addView(ivAddItem)
                llAddItems.addView(tvAddItems)
                llCrateItems.addView(llAddItems)
                llCrateDetails.addView(llCrateItems)

                // The remove control is added only for crates whose addNewCrate is 1.
                if (crate.addNewCrate == 1) {
                    val llRemoveItems = LinearLayout(mContext)
                    llRemoveItems.orientation = VERTICAL
                    llRemoveItems.setPadding(20, 10, 20, 10)
                    val ivRemoveItem = ImageView(mContext)
                    ivRemoveItem.setImageResource(R.drawable.ic_remove_crate_item)
                    ivRemoveItem.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    val tvRemoveItems = TextView(mContext)
                    tvRemoveItems.text = CommonUtility.getLocalizedString("remove_crate_item", context.getString(R.string.remove_crate_item), labelsRepository)
                    llRemoveItems.addView(ivRemoveItem)
                    llRemoveItems.addView(tvRemoveItems)
                    llCrateItems.addView(llRemoveItems)
                    llRemoveItems.setOnClickListener { view ->onRemoveItemClicked(orderNo, crate, this, mPreferenceManager, labelsRepository, clientPropertyRepository, metricConversionRepository, view)}
                }
                // Passes the shared counter and this view so the dialog callback can append to
                // llCrate and to the maps.
                llAddItems.setOnClickListener { view -> addCrateItem(shipment, shipmentStatusRepository, dynamicElements, orderNo, crateId,labelsRepository,clientPropertyRepository,mPreferenceManager, this,
                    childItemCount, metricConversionRepository, crate, listener, listenerView, view) }
                startIndex++
            }
            if (crate.lineItemListArray != null && crate.lineItemListArray.size > 0) {
                for (obj in crate.lineItemListArray) {
                    val itemsDTO = obj as ShipmentLineItemDto
                    val updateOrderLineItemView = UpdateOrderLineItemView(mContext)
                    // A null itemCd is shown as a single space.
                    if (itemsDTO.itemCd != null)
                        updateOrderLineItemView.setItemNameLabel(itemsDTO.shipmentDetailsId, itemsDTO.itemCd)
                    else
                        updateOrderLineItemView.setItemNameLabel(itemsDTO.shipmentDetailsId, " ")
                    // True only for the last item in the list. For example, with 3 items the item
                    // bound when the count is 2 gets itemLast = true.
                    var itemLast: Boolean = (childItemCount.element == crate.lineItemListArray.size - 1)
                    updateOrderLineItemView.bindLineItem(dynamicElements, itemsDTO, labelsRepository, clientPropertyRepository, metricConversionRepository, mPreferenceManager, itemLast, crateId, orderNo, listener, this, "AddCrateActivvity")
                    // Inserts at the current count and then increments it, so bound items keep
                    // list order.
                    llCrate.addView(updateOrderLineItemView, childItemCount.element++)
                    if (itemsDTO.shipmentLineItemId == 0L)
                        // The key is the negated count after the increment, so the first unsaved
                        // item gets -1.
                        itemViewMapping[(-1*childItemCount.element).toLong()] = updateOrderLineItemView
                    else
                        itemViewMapping[itemsDTO.shipmentLineItemId] = updateOrderLineItemView


                    expandCollapseMapping[itemsDTO.itemCd] = updateOrderLineItemView

                }
            }
            if (dynamicElements.containsKey("CRATE") && dynamicElements["CRATE"] != null) {
                for (messageModel in dynamicElements["CRATE"]!!) {
                    Logger5.log("UpdateOrderView 0000", "" + messageModel)

                    // crateWeight is converted with convertUnitValue using the weight unit type.
                    // Any other field keeps its existing jsonValue when the crate returns "-" for
                    // it.
                    if (messageModel.id == "crateWeight")
                        messageModel.jsonValue = CommonUtility.convertUnitValue("weight", crate.getCrateFieldValue(messageModel.id), metricConversionRepository)
                    else
                    {
                        Logger5.log("UpdateOrderView 1111", "" + crate.getCrateFieldValue(messageModel.id))
                        if (crate.getCrateFieldValue(messageModel.id) != "-")
                            messageModel.jsonValue = crate.getCrateFieldValue(messageModel.id)
                    }

                    Logger5.log("UpdateOrderView 2222", "" + messageModel)

                    // Stored before the view is built, so fieldMap holds the same model object the
                    // field view was created from.
                    fieldMap[messageModel.id] = messageModel
                    Logger5.log("UpdateOrderView", "ID: " + messageModel.id + " , Value: " + messageModel.jsonValue)
                    // startIndex++ places the fields after the action row, in CRATE list order.
                    addFieldView(messageModel, labelsRepository, clientPropertyRepository, mPreferenceManager, startIndex++, messageModel.fieldType, llCrateDetails)
                }
            }
        }


        // The parent connector line is hidden only when this crate is both first and last, meaning
        // it is the only one.
        if (isFirst && isLast) {
            viewParentConnectorCrateLine.visibility = View.INVISIBLE
        } else {
            viewParentConnectorCrateLine.visibility = View.VISIBLE
        }
        viewVerticalConnectorCratesTop.setVisibility(View.VISIBLE)

        val crateDrawable: Drawable? = resources.getDrawable(R.drawable.ic_crates_small, null)
        val arrowDrawable: Drawable? = resources.getDrawable(R.drawable.ic_down_arrow, null)
        ivCrateArrow.setImageDrawable(arrowDrawable)
        ivCrate.setImageDrawable(crateDrawable)
        // The card starts collapsed whatever isExpanded held before binding.
        collapse()
    }

    override fun onFieldValueChanged(mKey: String?, value: String?) {
        // Null values are dropped, so a field that reports null keeps its previous jsonValue.
        if (value != null) {
            setFieldValueToMap(mKey,value)
        }
    }



    companion object {
    fun onCrateClicked(crateView: CrateView, view: View?) {
        // Toggles the card. Because expand returns true, every expand notifies viewToggleListener
        // with the crate code. This needs bindCrate to have set both viewToggleListener and crate.
        if (crateView.isExpanded) {
            crateView.collapse()
        } else if (crateView.expand()) {
            crateView.viewToggleListener.showMessage(crateView.crate.crateCd)
        }
    }

    fun onRemoveItemClicked(orderNo: String, crate: ShipmentCrateMobileDto, crateView: CrateView, preferencesManager: PreferencesManager, labelsRepository: LabelsRepository, clientPropertyRepository: ClientPropertyRepository, metricConversionRepository: MetricConversionRepository, it: View?) {
        // Finds the location by orderNo and the crate by newCrateId, then calls removeCrate with
        // both indexes. After that it has the activity reinitialize with the same repositories. It
        // stops at the first match, and nothing changes when there is no match.
        val list = ShipmentDataHolder.getShipmentLocations()
        for (i in 0 until list.size) {
            if (orderNo.equals(list[i].orderNo)) {
                for (j in 0 until list[i].shipmentCrateMobileDTOsBeans.size) {
                    if (crate.newCrateId.equals(list[i].shipmentCrateMobileDTOsBeans[j].newCrateId)) {
                        ShipmentDataHolder.removeCrate(i, j)
                        crateView.shipmentActionInterface.initialize(preferencesManager,labelsRepository,clientPropertyRepository,metricConversionRepository)
                        return
                    }
                }
            }
        }
    }

    fun addCrateItem(shipment: ShipmentLocationBean, shipmentStatusRepository : ShipmentLocationDao2, dynamicElements: Map<String, List<DynamicStructureModel>>, orderNo : String, crateId: String?,labelsRepository: LabelsRepository,clientPropertyRepository: ClientPropertyRepository,preferencesManager: PreferencesManager,crateView: CrateView,
                     childItemCount: Ref.IntRef, metricConversionRepository: MetricConversionRepository, crate: ShipmentCrateMobileDto,
                     listener: AppCompatActivity, listenerView : MessageView, view : View?) {

        // The dialog opens only when isShipmentStatusMatched returns false; otherwise a localized
        // toast is shown.
        if(!CommonUtility.isShipmentStatusMatched(shipment, shipmentStatusRepository)){
        // The dialog receives only LINEITEM models with a non-null id. With no LINEITEM list it
        // receives an empty list.
        val temp = ArrayList<DynamicStructureModel>()
        if (dynamicElements.containsKey("LINEITEM") && dynamicElements["LINEITEM"] != null) {
            for (messageModel in dynamicElements["LINEITEM"]!!) {
                if (messageModel.id != null)
                    temp.add(messageModel)
            }
            Logger5.log("UpdateOrderView", temp.toString())
        }

            // The callback repeats bindCrate's per-item steps for the new item: set the label,
            // bind, insert at the shared counter, and register the view in both maps.
            val customCrateItemDialog = CustomCrateItemDialog(orderNo, crateId, temp,labelsRepository,clientPropertyRepository,preferencesManager,"UPDATE_CRATE", object : ItemCallback {
                override fun onItemAdded( items: ShipmentLineItemDto) {
                    val updateOrderLineItemView = UpdateOrderLineItemView(crateView.mContext)
                var itemName : String? = items.itemCd
                    if (itemName == null) itemName = " "
                    updateOrderLineItemView.setItemNameLabel(items.shipmentDetailsId, itemName)
                    // Compares the count with the crate's list size, treating a null list as size
                    // 0. For example, with 2 bound items the count is 2 and size - 1 is 1, so the
                    // new item is not marked last.
                    var itemLast: Boolean = (childItemCount.element == (crate.lineItemListArray?.size ?: 0) - 1)
                    // crateId!! throws when the crate has no crateCd. The MessageView passed on is
                    // the one given to bindCrate, not crateView.
                    updateOrderLineItemView.bindLineItem(dynamicElements, items, labelsRepository, clientPropertyRepository, metricConversionRepository, preferencesManager, itemLast, crateId!!,orderNo, listener, listenerView,"UpdateCrateView")

                    val llCrate = crateView.llCrate
                    llCrate.addView(updateOrderLineItemView, childItemCount.element++)

                    if (items.shipmentLineItemId == 0L)
                        crateView.itemViewMapping[(-1*childItemCount.element).toLong()] = updateOrderLineItemView
                    else
                        crateView.itemViewMapping[items.shipmentLineItemId] = updateOrderLineItemView
                    crateView.expandCollapseMapping[items.itemCd] = updateOrderLineItemView
                }
            })
            // Both the transaction and the tag come from the view's context, which must be an
            // AppCompatActivity for these casts to succeed.
            customCrateItemDialog.show(
                (crateView.context as AppCompatActivity).supportFragmentManager.beginTransaction(),
                (crateView.context as AppCompatActivity).localClassName
            )

        }else
        {
            // The message text is looked up through the labels repository, with the string
            // resource as fallback.
            Toast.makeText(crateView.mContext,
                CommonUtility.getLocalizedString("add_crate_item_error", crateView.resources.getString(R.string.add_crate_item_error),labelsRepository), Toast.LENGTH_LONG).show()
        }
    }
}

    /**
     * The remaining callbacks for e-signature, camera, gallery, multi-value, dropdown and barcode
     * events do nothing here; only onFieldValueChanged changes this view's state.
     */
    override fun onEsignClick(key: String?) {
      return
    }

    override fun onCameraClick(key: String?) {
      return
    }

    override fun onGalleryClick(key: String?) {
      return
    }

    override fun onMultiValueChanged(key: String?, list: MutableList<String>?) {
      return
    }

    override fun onDropdownClick(key: String?) {
      return
    }

    override fun onScanBarcodeClick(key: String?, customLinearLayout: LinearLayout) {
      return
    }

    override fun onBarcodeEnter(key: String?, barcode: String, layout: LinearLayout) {
      return
    }
}
