/*
 * Shows one shipment line item as a header row that expands to reveal a panel of form fields built
 * from the "LINEITEM" field definitions. bindLineItem must run before the header is clicked or
 * values are read, because it sets the lateinit item, listener and crate fields, fills fieldMap
 * and adds one field view per definition. Edits come back through onFieldValueChanged into
 * fieldMap, and getUpdatedValues reads each tagged field view back into a JSON object. Items
 * flagged as new get a remove row at the top of the panel; clicking it deletes the item from
 * ShipmentDataHolder and re-initializes the hosting activity.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import com.norvalia.tracknext.ui.addCrate.AddCrateActivity
import com.norvalia.tracknext.ui.updateOrder.UpdateOrderViewDetailsActivity

import org.json.JSONObject

/**
 * Implements both listener interfaces so the field views it builds can report back to it; several
 * callbacks do nothing, and the others pass this view to DefaultListenerHelper.
 */
class UpdateOrderLineItemView(context: Context) : LinearLayout(context),CrateActionListener, DynamicFieldListener {

    private lateinit var llLineItemContainer : LinearLayout;
    private lateinit var llLineItemDetails : LinearLayout;
    private lateinit var clItem : ConstraintLayout;
    private lateinit var ivItem : ImageView;
    private lateinit var ivItemArrow : ImageView;
    lateinit var tvItemName : TextView;
    private lateinit var viewParentConnectorLineItemLine : View;
    private lateinit var viewVerticalConnectorLineItemBottom : View;
    var isExpanded = false;
    /**
     * Field definitions keyed by id. Entries are the same objects held in the caller's
     * dynamicElements lists, so jsonValue changes made here also show there. A repeated id keeps
     * only the last definition, though a view is still added for each one.
     */
    private val fieldMap : HashMap<String, DynamicStructureModel> = HashMap<String, DynamicStructureModel>()
    /**
     * Position in llLineItemDetails for the next field view; it starts at 1 when the remove row
     * sits at index 0, otherwise at 0.
     */
    private var childOrderIndex : Int = 0;
    /**
     * Assigned only inside bindLineItem's "LINEITEM" branch, which is also the only place the
     * remove row is created, so the remove click always finds it set.
     */
    private lateinit var shipmentActionInterface: PreferencesInitializer
    var mContext: Context = context

    /**
     * Inflating in init means every child view lookup is done before any bind or toggle call.
     */
    init {
        initViews();
    }

    fun initViews() {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as root attaches the inflated layout to this view, so the findViewById
        // calls below search it.
        inflater.inflate(R.layout.layout_update_item_view, this);

        llLineItemContainer = findViewById(R.id.llLineItemContainer);
        llLineItemDetails = findViewById(R.id.llLineItemDetails);
        clItem = findViewById(R.id.constraintlayout_click_items);
        ivItem = findViewById(R.id.iv_lineitem_title);
        ivItemArrow = findViewById(R.id.iv_item_arrow_expandable);
        tvItemName = findViewById(R.id.tv_expandable_item);
        viewParentConnectorLineItemLine = findViewById(R.id.view_parent_connector_lineitem_line);
        viewVerticalConnectorLineItemBottom = findViewById(R.id.view_vertical_connector_lineitem_bottom);

        // expand always returns true, so each expand reports the item's itemCd through the
        // listener; a click before bindLineItem fails because lineItem and viewToggleListener are
        // still unset.
        clItem.setOnClickListener {
            if (isExpanded){
                collapse();
            }else {
                if (expand()){
                    viewToggleListener.showMessage(lineItem.itemCd);
                };

            }
        }
    }
    /**
     * Set by bindLineItem; the click handler, getUpdatedValues and onRemoveItemClick read them.
     */
    private lateinit var lineItem: ShipmentLineItemDto;
    private lateinit var crateId: String;
    private lateinit var orderNo: String;
    private lateinit var viewToggleListener: MessageView

    /**
     * Fills this row from one item. Call it once per view, since it appends to llLineItemDetails
     * without clearing it. The listener is cast to the activity named by fromActivity.
     */
    fun bindLineItem(
        dynamicElements: Map<String, List<DynamicStructureModel>?>,
        item: ShipmentLineItemDto,
        labelsRepository: LabelsRepository,
        clientPropertyRepository: ClientPropertyRepository,
        metricConversionRepository: MetricConversionRepository,
        mPreferenceManager: PreferencesManager,
        isFromLast: Boolean,
        crateID: String,
        orderNo: String,
        listener: AppCompatActivity, listenerView: MessageView, fromActivity: String) {

        this.lineItem = item;
        this.crateId = crateID;
        this.orderNo = orderNo;
        this.viewToggleListener = listenerView;

        // Without usable "LINEITEM" definitions no fields or remove row are built and
        // shipmentActionInterface stays unset; only the connectors, icons and collapse below still
        // apply.
        if (dynamicElements.containsKey("LINEITEM") && dynamicElements["LINEITEM"] != null) {
            // Any fromActivity other than "AddCrateActivity" casts to
            // UpdateOrderViewDetailsActivity, so a listener of another type throws
            // ClassCastException here.
            if (fromActivity == "AddCrateActivity"){
                shipmentActionInterface = listener as AddCrateActivity
            } else {
                shipmentActionInterface = listener as UpdateOrderViewDetailsActivity
            }

            // For a new item the remove row goes in first, at index 0, and the field indices start
            // at 1; with three definitions the panel holds the remove row at 0 and fields at 1, 2
            // and 3.
            if (item.addNewItem == 1){

                childOrderIndex = 1;
                val linearLayout = LinearLayout(mContext)
                linearLayout.orientation = LinearLayout.HORIZONTAL
                linearLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                linearLayout.setBackgroundResource(R.drawable.shape_rounded_bg_gray)

                // setPadding takes pixels, so these gaps change in size across screen densities.
                linearLayout.setPadding(10, 10, 0, 10)
                val subLayout = LinearLayout(mContext)
                subLayout.orientation = LinearLayout.VERTICAL

                subLayout.setPadding(20, 10, 20, 10)

                val imageView = ImageView(mContext)
                imageView.setImageResource(R.drawable.ic_remove_crate_item)
                imageView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                val labelTextView = TextView(mContext)
                // The label text is looked up through labelsRepository, with the bundled string
                // resource also passed in.
                labelTextView.text = CommonUtility.getLocalizedString("remove_crate_item",context.getString(R.string.remove_crate_item),labelsRepository)
                subLayout.addView(imageView)
                subLayout.addView(labelTextView)
                linearLayout.addView(subLayout)
                llLineItemDetails.addView(linearLayout)
                // The handler gets this view so it can read crateId and reach
                // shipmentActionInterface.
                subLayout.setOnClickListener { view ->
                    onRemoveItemClick(item, orderNo,this,fromActivity,mPreferenceManager,labelsRepository,clientPropertyRepository,metricConversionRepository, view)
                }
            } else {
                childOrderIndex = 0;
            }
            // Weight and length values always go through the unit conversion. Any other field
            // takes the item's value only when it isn't "-", so a "-" keeps whatever jsonValue the
            // definition already had.
            for (dynamicStructure in dynamicElements["LINEITEM"]!!) {
                if (dynamicStructure.id == "itemWeight") {
                    dynamicStructure.jsonValue = CommonUtility.convertUnitValue(
                        "weight",
                        item.getItemFieldValue(dynamicStructure.id),
                        metricConversionRepository
                    )

                } else if (dynamicStructure.id == "itemLength") {
                    dynamicStructure.jsonValue = CommonUtility.convertUnitValue(
                        "dimension",
                        item.getItemFieldValue(dynamicStructure.id),
                        metricConversionRepository
                    )

                } else if (item.getItemFieldValue(dynamicStructure.id) != "-") {
                    dynamicStructure.jsonValue =
                        item.getItemFieldValue(dynamicStructure.id)
                }
                fieldMap[dynamicStructure.id] = dynamicStructure
                Logger5.log("UpdateOrderView", "ID: " + dynamicStructure.id + " , Value: " + dynamicStructure.jsonValue)
                // Post-increment: the field is placed at the current index and the counter moves
                // on, so 1 is used here and the next field gets 2.
                val orderIndex = childOrderIndex++;
                val fieldType = dynamicStructure.fieldType
                addDynamicField(
                    dynamicStructure,
                    labelsRepository,
                    clientPropertyRepository,
                    mPreferenceManager,
                    orderIndex,
                    fieldType,
                    llLineItemDetails
                )
            }
        }
        // The last item in a list hides both connectors so no line runs past it.
        if (isFromLast) {
            viewParentConnectorLineItemLine.visibility = View.INVISIBLE;
            viewVerticalConnectorLineItemBottom.visibility= View.INVISIBLE;
        } else {
            viewParentConnectorLineItemLine.visibility = View.VISIBLE;
            viewVerticalConnectorLineItemBottom.visibility= View.VISIBLE;
        }
        // A null theme loads the drawables without theme attributes applied.
        val itemImage: Drawable = resources.getDrawable(
            R.drawable.ic_items_small, null
        )
        val arrowDownward: Drawable = resources.getDrawable(
            R.drawable.ic_down_arrow, null
        )
        ivItemArrow.setImageDrawable(arrowDownward)
        ivItem.setImageDrawable(itemImage)
        // Every bind ends collapsed, which also sets the bottom connector to GONE whatever
        // isFromLast chose above.
        collapse()

    }

    /**
     * Builds one field view and inserts it at orderIndex in view. Text, number and datetime use
     * the builder that receives the repositories and preference manager; dropdown uses the shorter
     * one. Any other type throws IllegalArgumentException, which stops bindLineItem partway. A
     * null view leaves the built view unattached.
     */
    fun addDynamicField(
        dynamicStructure: DynamicStructureModel?, labelsRepository: LabelsRepository?,
        clientPropertyRepository: ClientPropertyRepository?, preferenceManager: PreferencesManager?,
        orderIndex: Int,
        fieldType: String?, view: ViewGroup?
    ) {
        var v : View;
        when (fieldType) {
            "number", "text", "datetime" -> {
                v = DynamicFormViewBuilder(
                    dynamicStructure,
                    mContext,
                    labelsRepository,
                    clientPropertyRepository, preferenceManager,
                    this,null, null
                ).createView();
            }
            "dropdown" -> {
                v = DynamicFormViewBuilder(
                    dynamicStructure,
                    mContext, this,labelsRepository
                ).createView()
            }
            else -> throw java.lang.IllegalArgumentException("Unexpected FieldType!")
        }
        view?.addView(v, orderIndex)
    }

    /**
     * Hides the details panel and bottom connector and shows the down arrow; it always returns
     * true.
     */
    fun collapse() : Boolean{
        llLineItemDetails.visibility = View.GONE
        viewVerticalConnectorLineItemBottom.visibility= View.GONE

        val arrowDownward: Drawable = resources.getDrawable(
            R.drawable.ic_down_arrow, null
        )
        ivItemArrow.setImageDrawable(arrowDownward)
        isExpanded = false
        return  !isExpanded;
    }

    /**
     * Shows the panel and bottom connector with the up arrow; it always returns true, which the
     * click handler relies on to report the expand.
     */
    fun expand() : Boolean{
        llLineItemDetails.visibility = View.VISIBLE
        viewVerticalConnectorLineItemBottom.visibility= View.VISIBLE

        val arrowDropUp: Drawable = resources.getDrawable(
                R.drawable.ic_up_arrow, null
        )
        ivItemArrow.setImageDrawable(arrowDropUp)
        isExpanded = true;
        return isExpanded;
    }

    /**
     * Compares mKey against every id ignoring case, so "ItemWeight" updates "itemWeight"; a null
     * key or no match changes nothing. Only the model's jsonValue changes, not the field view.
     */
    fun setFieldValue(mKey : String?, value : String?){
        Logger5.log("setFieldValueToMap", "setValueToMap: mKey : $mKey value$value")
        for (fieldItr in fieldMap.keys) {
            if (mKey != null){
                if (mKey.equals(fieldItr, true)) {
                    fieldMap[fieldItr]!!.jsonValue = value
                    fieldMap[fieldItr]!!.jsonValue = value
                }
            }
        }
    }

    /**
     * Forwarded with this view so the shared helper can act on this row.
     */
    override fun onScanListRendered(
        linearLayout: LinearLayout?,
        changeReasonList: java.util.ArrayList<String>?,
        tagKey: String?
    ) {
        DefaultListenerHelper.onScanListRendered(this, linearLayout, changeReasonList, tagKey)
    }

    override fun onProofImageClick(tagKey: String?, idIterator: Int?) {
        DefaultListenerHelper.onProofImageClick(this, tagKey, idIterator)
    }

    /**
     * This row does nothing for barcode, e-sign, camera, gallery, multi-value or dropdown-click
     * events.
     */
    override fun onScanBarcodeClick(
        data: String?,
        layout: LinearLayout
    ) {

    }

    override fun onEsignClick(pin: String?) {

    }

    /**
     * A null value is ignored, so this path never clears a stored value to null.
     */
    override fun onFieldValueChanged(fieldKey: String?, dropDownValue: String?) {
        if (dropDownValue != null) {
            setFieldValue(fieldKey,dropDownValue)
        }
    }

    override fun onBarcodeEnter(tag: String?, childLayMessage: String, linearLayout: LinearLayout) {

    }

    override fun onCameraClick(text: String?) {

    }

    override fun isGenerateDisabled(): Boolean {
        return DefaultListenerHelper.isGenerateDisabled(this)
    }

    override fun onGalleryClick(text: String?) {

    }

    override fun setTransactionID(tag: String?) {
        return DefaultListenerHelper.setTransactionID(this, tag)
    }

    override fun onGenerateTransactionId() {
        DefaultListenerHelper.onGenerateTransactionId(this)
    }

    override fun onMultiValueChanged(msg: String?, keyList: List<String>?) {

    }

    override fun onDropdownClick(msg: String?) {

    }

    /**
     * Reads each field view back into one JSON object. Every child past the remove row that
     * carries a tag is wrapped in a builder, which fills it from the single definition for that
     * tag, and the result is merged into values by putLineItemFields. Untagged children are
     * skipped.
     */
    fun getUpdatedValues(
        mScrollView: ScrollView,
        clientPropertyRepository: ClientPropertyRepository?,
        metricConversionRepository: MetricConversionRepository,
        labelsRepository: LabelsRepository?,
        mPreferenceManager: PreferencesManager?,
        shipmentLineItemId: Long
    ): JSONObject {
        Logger5.log("getUpdatedValues 222","CRATE")
        val values = JSONObject()
        var startIndex = 0

        // New items carry the remove-item row as their first child; skip it
        if (lineItem.addNewItem == 1){
            startIndex = 1;
        }
        for (i in startIndex until llLineItemDetails.childCount) {
            var key: String? = null
            val fieldView = llLineItemDetails.getChildAt(i)
            // A new builder is made for each child, bound to that child and the scroll view, with
            // "columns" as its last argument.
            val dynamicFormViewBuilder = DynamicFormViewBuilder(mContext,fieldView,mScrollView, clientPropertyRepository, labelsRepository, mPreferenceManager, null, "columns")
            if (fieldView.tag != null) {
                key = fieldView.tag.toString()
                Logger5.log("getValues", key)
                Logger5.log("getValues", fieldMap[key].toString())
                val pair = Pair(key, fieldMap[key])
                // The map holds just this child's tag and its definition, which is null when the
                // tag is not a key in fieldMap.
                val jsonArray = dynamicFormViewBuilder.populateFieldViews(mapOf(pair),null, null,0,0,null)

                // If the builder scrolled the view, the method stops and returns only an "error"
                // key, dropping the fields gathered so far; callers can test for that key.
                if (dynamicFormViewBuilder.isViewScrolled) {
                    return JSONObject().put("error", Any())
                }
                Logger5.log("getUpdatedValues",""+shipmentLineItemId+jsonArray)
                values.putLineItemFields(jsonArray,lineItem, metricConversionRepository);
            }
        }

        // The id is added only when some field produced a value and the id is positive.
        if (values.length() > 0 && shipmentLineItemId > 0) {
            values.put("shipmentLineItemId",shipmentLineItemId.toString())
        }
        return values
    }

    companion object {
        /**
         * Removes the given item from ShipmentDataHolder, then calls initialize on the hosting
         * activity with the repositories so it can rebuild from the changed data.
         */
        fun onRemoveItemClick(lineItem: ShipmentLineItemDto,OrderNum: String,lineItemView: UpdateOrderLineItemView,fromActivity: String,preferenceManager: PreferencesManager,labelsRepository: LabelsRepository,clientPropertyRepository: ClientPropertyRepository,metricConversionRepository: MetricConversionRepository, view : View){
            "".plus("ONCLICK REMOVE ITEM  ").plus(lineItem.newItemId).plus("  orderNo => ").plus(OrderNum).plus("  crateId => ").plus(lineItemView.crateId)
            if (fromActivity == "AddCrateActivity"){
                // The add-crate path scans the flat line item list for the first entry with the
                // same newItemId and removes it. size is read once, and the break after removal
                // keeps the loop from running past the shortened list.
                var shipmentLineItemList = ShipmentDataHolder.getShipmentLineItemList();
                val size = shipmentLineItemList.size
                var i =0
                while (i < size) {

                    if (lineItem.newItemId.equals(shipmentLineItemList.get(i).newItemId)
                        && lineItem.newItemId
                            .equals(shipmentLineItemList.get(i).newItemId)
                    ) {
                        "".plus(" AddCrateActivity ").plus(shipmentLineItemList.size)
                        ShipmentDataHolder.removeShipmentLineItem(i)
                        "".plus(" AddCrateActivity ")
                            .plus(shipmentLineItemList.size)
                        lineItemView.shipmentActionInterface.initialize(preferenceManager,labelsRepository,clientPropertyRepository, metricConversionRepository)

                        break
                    }
                    i++
                }
                // Runs after the loop in every case, so a matched item re-initializes twice and an
                // unmatched one once.
                lineItemView.shipmentActionInterface.initialize(preferenceManager,labelsRepository,clientPropertyRepository, metricConversionRepository)

            } else {
                // The other path walks locations by orderNo, then crates whose crateCd equals this
                // row's crateId, then line items by newItemId.
                var shipmentConfirmation = ShipmentDataHolder.getShipmentLocations();
                for ( j in 0 until shipmentConfirmation.size) {
                    if (OrderNum.equals(shipmentConfirmation[j].orderNo)){
                        for ( k in 0 until shipmentConfirmation[j].shipmentCrateMobileDTOsBeans.size) {
                            if (lineItemView.crateId.equals(shipmentConfirmation[j].shipmentCrateMobileDTOsBeans[k].crateCd)){
                                for ( l in 0 until shipmentConfirmation[j].shipmentCrateMobileDTOsBeans[k].lineItemListArray.size) {
                                    "".plus(" 11111111 ").plus(shipmentConfirmation[j].shipmentCrateMobileDTOsBeans[k].lineItemListArray.size)
                                    if (lineItem.newItemId.equals(shipmentConfirmation[j].shipmentCrateMobileDTOsBeans[k].lineItemListArray[l].newItemId)){
                                        ShipmentDataHolder.removeLineItem(j,k,l)
                                        "".plus(" 22222222 ").plus(shipmentConfirmation[j].shipmentCrateMobileDTOsBeans[k].lineItemListArray.size)
                                        lineItemView.shipmentActionInterface.initialize(preferenceManager,labelsRepository,clientPropertyRepository, metricConversionRepository)

                                        // break leaves only the line item loop, so later matching
                                        // crates and locations are still searched and may also
                                        // lose an item and re-initialize.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
