/*
 * Dialog fragment that lets the user add one line item to a crate of an order. onViewCreated calls
 * bindViews, which fills the header labels and then builds one field view per
 * DynamicStructureModel into llCrateItemOrder, recording each structure in fieldMap by its id.
 * Field callbacks write entered text into the matching structure's jsonValue. Tapping add, when a
 * network connection exists, reads every field back as key/value pairs into a new
 * ShipmentLineItemDto. If both quantity and price were given, the item is stored through
 * ShipmentDataHolder or in the matching crate, passed to the ItemCallback, and
 * CustomCalculatorDialog.dismissCalculator is called.
 */
package unnamed

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import butterknife.ButterKnife
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import com.norvalia.tracknext.utils.CustomCalculatorDialog
import java.util.Random
import javax.inject.Inject
import android.widget.ScrollView
import org.json.JSONArray

/**
 * Order number and crate code are shown in the header and, outside the "ADD_CRATE" path, select
 * the crate that receives the new item; from picks that path and onCrateAddItemAction is told of
 * each stored item.
 */
internal class CustomCrateItemDialog(
    private val orderNo: String?,
    private val createCd: String?,
    private val structureListLineItem: ArrayList<DynamicStructureModel>,
    private val labelsRepository: LabelsRepository,
    private val clientPropertyRepository: ClientPropertyRepository,
    private val mPreferenceManager: PreferencesManager,
    from: String,
    onCrateAddItemAction: ItemCallback
) :
    BaseDialogFragment(), View.OnClickListener, CrateActionListener, DynamicFieldListener {
    private val TAG: String = "CustomCrateItemDialog"

    /**
     * Compared with "ADD_CRATE" in saveCrateItem; any other value sends the item into the crate
     * found among the shipment locations.
     */
    private val fromScreen: String = from
    private val mOnCrateAddItemAction: ItemCallback = onCrateAddItemAction

    private var mParentView: View? = null//The parent view for this fragment
    /**
     * Price and quantity flags are set while saveCrateItem reads the fields, and the item is
     * stored only when both are true.
     */
    private var lineItemPrice: Boolean = false

    private var lineItemQuantity: Boolean = false

    private var lineItemItemCd: Boolean = false
    private var shipmentLineItemData: ArrayList<ShipmentLineItemDto?>? = null

    //Map of field id to its structure
    private val fieldMap: MutableMap<String?, DynamicStructureModel?> =
        HashMap()

    // Views of R.layout.custom_crate_item, looked up in the inflated dialog view.
    private val cancel: View get() = mParentView!!.findViewById(R.id.cancel)
    /**
     * Each read repeats the lookup and needs mParentView from onCreateView, or the !! throws.
     */
    private val cancel_button: View get() = mParentView!!.findViewById(R.id.cancel_button)
    private val add_button: View get() = mParentView!!.findViewById(R.id.add_button)
    private val tvOrderNoLabel: TextView get() = mParentView!!.findViewById(R.id.tvOrderNoLabel)
    private val tvOrderNo: TextView get() = mParentView!!.findViewById(R.id.tvOrderNo)
    private val tvCrateNoLabel: TextView get() = mParentView!!.findViewById(R.id.tvCrateNoLabel)
    private val tvCrateNo: TextView get() = mParentView!!.findViewById(R.id.tvCrateNo)
    private val tvAddItemTitle: TextView get() = mParentView!!.findViewById(R.id.tvAddItemTitle)
    private val llCrateItemOrder: LinearLayout get() = mParentView!!.findViewById(R.id.llCrateItemOrder)
    private val scrollViewCrateItem: ScrollView get() = mParentView!!.findViewById(R.id.scrollViewCrateItem)

    /**
     * Filled in onCreate and read in onClick, so it is set before any button can be tapped.
     */
    @Inject
    lateinit var analyticsUtility: AnalyticsUtility

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its field is set from the hosting screen's (both hosts are BaseActivity screens).
        AnalyticsUtilityInjector.injectAnalyticsUtility(this, (requireActivity() as com.norvalia.tracknext.ui.base.BaseActivity).analyticsLogger)
        Logger.debug(TAG, "onCreate")

        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppDialogTheme)

        Logger.debug(TAG, "onCreate structureListLineItem$structureListLineItem")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.debug(TAG, "onCreateView")
        // attachToRoot is false because the fragment attaches the returned view itself.
        mParentView = inflater.inflate(R.layout.custom_crate_item, container, false)
        ButterKnife.bind(this, mParentView!!)
        val typedValue = TypedValue()
        val array = requireContext().obtainStyledAttributes(typedValue.data, intArrayOf(R.attr.colorPrimary))
        array.getColor(0, 0)
        array.recycle()
        return mParentView
    }

    /**
     * Builds a fresh item on each tap, so nothing from an earlier tap stays in the DTO; the flag
     * fields, though, are only changed when their key is read.
     */
    private fun saveCrateItem() {
        val shipmentLineCrate: ShipmentLineItemDto?
        val shipmentLocation: ArrayList<ShipmentLocationBean>? = ShipmentDataHolder.getShipmentLocations()

        shipmentLineCrate = ShipmentLineItemDto()

        // Used for newItemId when an item code is entered; nextInt can return any int, negative
        // ones included.
        val random = Random()
        val lineItemCount = llCrateItemOrder
        val count = lineItemCount.childCount

        for (i in 0 until count) {
            //Child view holding one field
            val view: View = llCrateItemOrder.getChildAt(i)

            // A builder is made over each child view so that populateFieldViews can read back what
            // the user entered in it.
            val dynamicFormViewBuilder =
                DynamicFormViewBuilder(
                    activity,
                    view,
                    scrollViewCrateItem,
                    clientPropertyRepository, labelsRepository, mPreferenceManager, null, "columns"
                )
            // The single-entry map pairs the child's tag with its structure; the lookup finds one
            // only when the tag equals a structure id, otherwise null is passed.
            val crateArray: JSONArray =
                dynamicFormViewBuilder
                    .populateFieldViews(
                        mapOf(view.tag.toString() to fieldMap[view.tag]), null, null, 0L, 0L, null
                    )

            Logger.debug(TAG, "crateArray$crateArray")
            if (crateArray.length() > 0) {
                for (j in 0 until crateArray.length()) {
                    val mObject = crateArray.getJSONObject(j)

                    // getString throws JSONException when an object has no "key" or "value".
                    val mKey = mObject.getString("key")
                    val mValue = mObject.getString("value")
                    Logger.debug(TAG, "key ==>$mKey Value ===> $mValue")
                    // A non-empty code such as "A12" gives itemCd "A12", addNewItem 1 and a random
                    // newItemId; an empty one gives itemCd "" and leaves the other two unset.
                    if ("itemCd" == mKey) {
                        if ((mValue == null) || (mValue.isEmpty())) {
                            lineItemItemCd = false
                            shipmentLineCrate.setItemCd("")
                        } else {
                            lineItemItemCd = true
                            shipmentLineCrate.setItemCd(mValue)
                            shipmentLineCrate.setAddNewItem(1)
                            shipmentLineCrate.setNewItemId(random.nextInt())
                        }
                    } else if ("itemQuantity" == mKey) {
                        if ((mValue == null) || (mValue.isEmpty())) {
                            lineItemQuantity = false
                            shipmentLineCrate.setItemQuantity(0.0)
                        } else {
                            lineItemQuantity = true
                            shipmentLineCrate.setItemQuantity(mValue.toDouble())
                        }
                    } else if ("itemPrice" == mKey) {
                        // Same as quantity: empty gives 0.0 and blocks the save, and other text
                        // has to parse as a Double.
                        if (mValue.isEmpty()) {
                            lineItemPrice = false
                            shipmentLineCrate.setItemPrice(0.0)
                        } else {
                            lineItemPrice = true
                            shipmentLineCrate.setItemPrice(mValue.toDouble())
                        }
                    }
                }
            }
        }
        // When either flag is false nothing is stored, no message is shown, and the callback is
        // not called.
        if (lineItemQuantity && lineItemPrice) {
            // In this path the item goes into ShipmentDataHolder's own line item list, not into a
            // crate.
            if (fromScreen == "ADD_CRATE") {
                Logger.debug(TAG, "shipmentLineCrate ==> $shipmentLineCrate")
                ShipmentDataHolder.isItemAdded = true
                ShipmentDataHolder.addShipmentLineItem(shipmentLineCrate)
                mOnCrateAddItemAction.onItemAdded(shipmentLineCrate)
                CustomCalculatorDialog.dismissCalculator(activity)
            } else {
                // This path walks every location whose order number equals orderNo
                // case-sensitively, then every crate in it whose code equals createCd, and adds
                // the item to each match.
                Logger.debug(TAG, "FROM =>$fromScreen")
                ShipmentDataHolder.isItemAdded = true
                if (shipmentLocation != null) {
                    for (i in shipmentLocation.indices) {
                        if (this.orderNo.equals(shipmentLocation[i].getOrderNo(), false)) {
                            for (j in shipmentLocation[i].getShipmentCrateMobileDTOsBeans()
                                .indices) {
                                if (this.createCd == shipmentLocation[i]
                                        .getShipmentCrateMobileDTOsBeans().get(j).getCrateCd()
                                ) {
                                    Logger.debug(TAG, " $shipmentLineCrate")

                                    val shipmentLineItems: List<ShipmentLineItemDto>? =
                                        shipmentLocation[i].getShipmentCrateMobileDTOsBeans()
                                            .get(j).getLineItemListArray()

                                    if (shipmentLineItems != null) {
                                        // Copies the crate's list, appends, and writes the copy
                                        // back through the setter, leaving the list that was read
                                        // unmodified.
                                        val updatedLineItems = shipmentLineItems.toMutableList()
                                        updatedLineItems.add(shipmentLineCrate)
                                        shipmentLocation[i]
                                            .getShipmentCrateMobileDTOsBeans()
                                            .get(j).setLineItemListArray(updatedLineItems)
                                    } else {
                                        // A crate with no list yet gets a new one-item list.
                                        val shipmentDTO = ArrayList<ShipmentLineItemDto>()
                                        shipmentDTO.add(shipmentLineCrate)
                                        shipmentLocation[i]
                                            .getShipmentCrateMobileDTOsBeans()
                                            .get(j).setLineItemListArray(shipmentDTO.toList())
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs even when no location or crate matched, so the callback can receive an item
                // that was stored nowhere.
                mOnCrateAddItemAction.onItemAdded(shipmentLineCrate)
                CustomCalculatorDialog.dismissCalculator(activity)
            }
        }
    }

    /*
     * Set data value to hashMap
     */
    override fun onFieldValueChanged(mKey: String?, value: String?) {
        Logger.debug(TAG, "setFieldValueToMap: mKey :")
        // Null values are ignored, so the field keeps whatever value it had before.
        if (value != null) {
            setValueToMap(mKey, value)
        }
    }

    /**
     * Add view for each field present in Structure
     */
    private fun populateFields(linearLayout: LinearLayout) {
        // jsonValue is cleared to "" so values from an earlier showing do not carry over; with
        // duplicate ids the later structure replaces the earlier in fieldMap, but both get a view.
        for (structure in structureListLineItem) {
            structure.jsonValue = ""
            val mKey: String? = structure.id
            fieldMap[mKey] = structure
            addFieldView(
                structure,
                labelsRepository,
                clientPropertyRepository,
                mPreferenceManager,
                structure.fieldType,
                linearLayout
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(TAG, "onDestroy")
    }

    /**
     * Has no effect in this dialog, like the other empty listener overrides below.
     */
    override fun onBarcodeEnter(
        key: String?,
        barcode: String,
        linearLayout: LinearLayout
    ) {
    }

    override fun onScanBarcodeClick(
        key: String?,
        linearLayout: LinearLayout
    ) {
    }

    //Create TextView, EditText dynamically

    private fun addFieldView(
        structure: DynamicStructureModel,
        labelsRepository: LabelsRepository,
        clientPropertyRepository: ClientPropertyRepository,
        mPreferenceManager: PreferencesManager,
        fieldType: String?,
        linearLayout: ViewGroup?
    ) {
        val fieldView: View
        val dynamicFormViewBuilder: DynamicFormViewBuilder
        val type =
            fieldType
        // "text", "number" and "datetime" use the same builder constructor, "dropdown" uses the
        // shorter one, and any other or null type throws IllegalArgumentException, which stops
        // bindViews.
        when (type) {
            "text"->{
                dynamicFormViewBuilder =
                    DynamicFormViewBuilder(
                        structure,
                        activity,
                        labelsRepository,
                        clientPropertyRepository,
                        mPreferenceManager, this, null, null
                    )
                fieldView = dynamicFormViewBuilder.createView()
            }

            "number"->{
                dynamicFormViewBuilder =
                    DynamicFormViewBuilder(
                        structure,
                        activity,
                        labelsRepository,
                        clientPropertyRepository,
                        mPreferenceManager, this, null, null
                    )
                fieldView = dynamicFormViewBuilder.createView()
            }

            "datetime"->{
                dynamicFormViewBuilder =
                    DynamicFormViewBuilder(
                        structure,
                        activity,
                        labelsRepository,
                        clientPropertyRepository,
                        mPreferenceManager, this, null, null
                    )
                fieldView = dynamicFormViewBuilder.createView()
            }

            "dropdown"->{
                dynamicFormViewBuilder =
                    DynamicFormViewBuilder(structure, activity, this, labelsRepository)
                fieldView = dynamicFormViewBuilder.createView()
            }

            else -> throw IllegalArgumentException("Unexpected FieldType!")
        }
        // With a null parent the view is built but not shown.
        linearLayout?.addView(fieldView)
    }

    /**
     * Get all the views
     */
    private fun bindViews() {
        // Both cancel views share this listener and do the same in onClick.
        cancel.setOnClickListener(this)
        cancel_button.setOnClickListener(this)
        add_button.setOnClickListener(this)
        // Each label uses the labels repository entry for its key, falling back to the bundled
        // string resource.
        tvOrderNoLabel.text =
            CommonUtility.getLocalizedString(
                "order_no",
                resources.getString(R.string.order_no),
                labelsRepository
            )
        tvOrderNo.text = orderNo

        Logger.debug(TAG, orderNo)

        tvCrateNoLabel.text =
            CommonUtility.getLocalizedString(
                "crate_no",
                resources.getString(R.string.crate_no),
                labelsRepository
            )

        tvCrateNo.text =
            createCd

        Logger.debug(TAG, createCd)

        tvAddItemTitle.text =
            CommonUtility.getLocalizedString(
                "add_item",
                resources.getString(R.string.add_item),
                labelsRepository
            )

        val lineItemLayout: LinearLayout = llCrateItemOrder
        // Runs last, after the header is filled, because it builds every input field into the
        // layout.
        populateFields(lineItemLayout)
    }

    /*
     * Set data value to map
     */
    fun setValueToMap(mKey: String?, value: String?) {
        Logger.debug(TAG, "setValueToMap: mKey : $mKey value$value")
        for (key in fieldMap.keys) {
            // Matching ignores case, so a change for "ItemCd" updates the "itemCd" structure; a
            // null key updates nothing.
            if (mKey != null && mKey.equals(key, true)) {
                fieldMap[key]!!.jsonValue = value
                fieldMap[key]!!.jsonValue = value
            }
        }
    }

    /*
     * Joins the selected checkbox values and stores them for the given key
     */
    override fun onMultiValueChanged(mKey: String?, selectedValues: List<String>?) {
        Logger.debug(TAG, "setCheckBoxValues: mKey : ")
        val text: String?
        val subList = selectedValues.toString().substring(1)
        // Strips the brackets of the list's text form, e.g. ["A", "B"] prints as "[A, B]" and is
        // stored as "A, B"; an empty list gives "".
        text = subList.substring(0, subList.length - 1)
        setValueToMap(mKey, text)
    }


    override fun onResume() {
        super.onResume()
        // activity!! throws if the fragment is detached; a screen_view event is logged on every
        // resume.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        mFirebaseAnalytics.logEvent(
            "screen_view",
            CommonUtility.createScreenBundle("Custom Crate Item Dialog", activity)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.debug(TAG, "onViewCreated")
        // Runs after onCreateView has set mParentView, which the view getters need.
        bindViews()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel, R.id.cancel_button -> {
                analyticsUtility.logEvent("DLC_Edit_CancelCrateItem_Clicked")
                CustomCalculatorDialog.dismissCalculator(activity)
            }
            R.id.add_button -> {
                analyticsUtility.logEvent("DLC_Edit_SubmitCrateItem_Clicked")
                // With no network the item is not saved, and a long toast shows the network error
                // instead.
                if (CommonUtility.isConnectedToNetwork(activity)) {
                    saveCrateItem()
                } else {
                    Toast.makeText(
                        activity,
                        getString(R.string.network_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            else -> {}
        }
    }

    override fun onEsignClick(key: String?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCameraClick(key: String?) {
    }

    override fun onGalleryClick(key: String?) {
    }

    override fun onDropdownClick(key: String?) {

    }
}
