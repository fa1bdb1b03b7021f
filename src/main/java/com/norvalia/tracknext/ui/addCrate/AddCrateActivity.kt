/*
 * Shows a screen for adding a crate to one order of the shipment held in ShipmentDataHolder,
 * building the crate's input fields from a field structure passed in the launching intent.
 * onCreate runs initViews, which reads the intent extras, wires the click listeners and observes
 * addCratePresenter. Each AddCrateResult is routed by its form type to toolbar setup, form
 * building, a leave-screen dialog or crate submission. Field values reach fieldMap through the
 * DynamicFieldListener callbacks, and on submit each dynamic field view is read back into a
 * ShipmentCrateMobileDto. When the crate code, amount and unit count are all filled, the crate is
 * appended to the matching order's locations, which are written back to ShipmentDataHolder, and
 * the screen finishes with result code 2.
 */
package com.norvalia.tracknext.ui.addCrate

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import javax.inject.Inject
import org.json.JSONArray
import unnamed.AddCrateForm
import unnamed.AddCrateResult
import unnamed.AlertDialogs
import unnamed.AnalyticsUtility
import unnamed.DynamicFieldListener
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.CrateActionListener
import unnamed.CustomCrateItemDialog
import unnamed.setItemNameLabel
import unnamed.CrateView
import unnamed.DialogActionListener
import unnamed.DynamicFormViewBuilder
import unnamed.ItemCallback
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.MetricConversionRepository
import unnamed.PreferencesInitializer
import unnamed.PreferencesManager
import unnamed.NorvaLiaConstants
import unnamed.ShipmentCrateMobileDto
import unnamed.ShipmentDataHolder
import unnamed.ShipmentLineItemDto
import unnamed.ShipmentLocationBean
import unnamed.SnackbarHelper
import unnamed.UiState
import unnamed.UpdateOrderLineItemView
import unnamed.MessageView
import androidx.core.content.ContextCompat

/**
 * Implements the click, message, crate action, dynamic field and preferences-initializer callbacks
 * itself, so it passes itself as the listener to the field builders and line item views it
 * creates.
 */
@Suppress("NAME_SHADOWING", "DEPRECATION")
class AddCrateActivity : AddCrateBase(), View.OnClickListener,
    MessageView, CrateActionListener, DynamicFieldListener, PreferencesInitializer {
    private val TAG = "AddCrateActivity"

    @JvmField
    @Inject
    var presenterHelper: AnalyticsUtility? = null
    private val simpleTag = AddCrateActivity::class.java.simpleName
    private var application: TrackNextApplication? = null
    /**
     * Replaced in initViews with ShipmentDataHolder's structure and handed unchanged to every line
     * item view bound on this screen.
     */
    private var dynamicStructure: Map<String, List<DynamicStructureModel>> = HashMap()
    private val crateViewMapping: HashMap<Long, CrateView?> = HashMap()
    /**
     * Maps each crate field id to its model. showCrateForm fills it, the field-change callbacks
     * update it, and views are matched to it by their tag when values are read back.
     */
    private val fieldMap: HashMap<String, DynamicStructureModel> = HashMap()
    private var orderNo: String? = null
    /**
     * Crate field definitions from the "structureList" extra. showCrateForm dereferences it with
     * !!, so a launch without extras fails there.
     */
    private var structureCrateList: ArrayList<DynamicStructureModel>? = null
    /**
     * Line item field definitions from the "structureListLineItem" extra, passed to the add-item
     * dialog.
     */
    private var structureListLineItem: ArrayList<DynamicStructureModel>? = null
    /**
     * Crate code read from the first crate field when Add item is tapped. Line item rows receive
     * it with !!, so it must be set before they are bound.
     */
    private var createCd: String? = null
    /**
     * These flags record whether the last read of each crate field found a value. submitCrateData
     * needs crateCd, crateAmount and crateQty all true before it saves.
     */
    private var crateCd = false
    private var crateAmount = false
    private var crateType = false
    private var crateWeight = false
    private var crateQty = false
    /**
     * Set to 1 when showCrateForm placed the add-item row at index 0 of crateFieldsLayout,
     * otherwise 0. The field-reading loop starts at this index so that the row is skipped.
     */
    private var childItemCount = 0
    private var dataBundle: Bundle? = null
    private var loadingSnackBar: Snackbar? = null
    /**
     * Set to this in initViews and used as the toggle listener for line items added from the
     * dialog.
     */
    private lateinit var viewToggleListener: MessageView
    /**
     * Whether the last crate code read on Add item was non-empty. It keeps its old value when the
     * layout has no field to read.
     */
    private var addCrateCd = false

    /**
     * Reads the crate code from index 1 of crateFieldsLayout. That is the first dynamic field
     * after the add-item row, which sits at index 0 whenever this listener is attached. The
     * add-item dialog opens only when that code is non-empty.
     */
    private fun onAddCrateItemClicked(settingsSuccess: AddCrateForm.MenuAccess, view: View) {
        analyticsLogger.logEvent("DLC_Edit_AddCrateItem_Clicked")
        // Needs the add-item row plus at least one field. With only the row present, addCrateCd
        // keeps whatever value an earlier tap left.
        if (1 < findViewById<LinearLayout?>(R.id.crateFieldsLayout)!!.childCount) {
            val mView = findViewById<LinearLayout>(R.id.crateFieldsLayout)!!.getChildAt(1)
            val settingsIN = findViewById<ScrollView>(R.id.scrollView)
            // Builds a reader over the existing field view. populateFieldViews returns the field's
            // current entries as a JSONArray of objects with "key" and "value".
            val dynamicViewHelper = DynamicFormViewBuilder(
                this,
                mView,
                settingsIN,
                settingsSuccess.clientPropertyRepository,
                settingsSuccess.labelsRepository,
                settingsSuccess.preferenceManager,
                null,
                "columns"
            )
            val fieldViewId = mView.tag.toString()
            // The lookup uses the view tag as the key, so it finds a model only when the tag
            // equals an id stored by showCrateForm.
            val mItem = fieldMap[mView.tag]
            val data: JSONArray = dynamicViewHelper.populateFieldViews(
                mapOf(
                    Pair(fieldViewId, mItem)
                ),
                null,
                null,
                0L,
                0L,
                null
            )
            Logger5.log(TAG, data.toString() + "")
            if (data.length() > 0) {
                for (i in 0 until data.length()) {
                    val responseObj = data.getJSONObject(i)

                    val key = responseObj.getString("key")
                    val value = responseObj.getString("value")
                    Logger5.log(TAG, "key ==>$key Value ===> $value")
                    // Only the crateCd entry matters here. An empty value clears the code and
                    // blocks the dialog.
                    if ("crateCd" == key) {
                        if (null == value || value.isEmpty()) {
                            addCrateCd = false
                            createCd = ""
                        } else {
                            addCrateCd = true
                            createCd = value
                        }
                    }
                }
            }
        }
        if (addCrateCd) {
            // Dialog in ADD_CRATE mode. It reports each new line item through onItemAdded, which
            // appends a bound row to lineItemsLayout.
            CustomCrateItemDialog(
                orderNo,
                createCd,
                structureListLineItem!!,
                settingsSuccess.labelsRepository,
                settingsSuccess.clientPropertyRepository,
                settingsSuccess.preferenceManager,
                "ADD_CRATE",
                object : ItemCallback {
                    override fun onItemAdded(item: ShipmentLineItemDto) {

                        // Each added item gets its own row, bound the same way initialize binds
                        // stored items.
                        val updateOrderLineItemView =
                            UpdateOrderLineItemView(this@AddCrateActivity)
                        updateOrderLineItemView.setItemNameLabel(
                            item.shipmentDetailsId,
                            item.itemCd ?: " "
                        )
                        // createCd is non-null here because addCrateCd only becomes true right
                        // after createCd is set. orderNo!! fails if the intent carried no order
                        // number.
                        updateOrderLineItemView.bindLineItem(
                            dynamicStructure,
                            item,
                            settingsSuccess.labelsRepository,
                            settingsSuccess.clientPropertyRepository,
                            settingsSuccess.metricConversionRepository,
                            settingsSuccess.preferenceManager,
                            true,
                            createCd!!,
                            orderNo!!,
                            this@AddCrateActivity,
                            viewToggleListener,
                            "AddCrateActivity"
                        )
                        findViewById<LinearLayout>(R.id.lineItemsLayout)!!.addView(
                            updateOrderLineItemView
                        )
                    }
                }
            ).show(this.supportFragmentManager
                , localClassName)
        } else {
            // With an empty crate code, the dialog is not shown and only a log line records the
            // attempt.
            Logger5.log(TAG, "CRATE_CD SHOULD NOT BE EMPTY")
        }
    }

    /**
     * Rebuilds lineItemsLayout with one bound row for each line item in ShipmentDataHolder.
     * Removing all views first keeps repeated calls from duplicating rows. createCd and orderNo
     * are both dereferenced with !!, so both must be set before this runs.
     */
    override fun initialize(
        mPreferenceManager: PreferencesManager,
        labelsRepository: LabelsRepository,
        clientPropertyRepository: ClientPropertyRepository,
        metricConversionRepository: MetricConversionRepository
    ) {
        findViewById<LinearLayout?>(R.id.lineItemsLayout)!!.removeAllViews()
        val lineItems: ArrayList<ShipmentLineItemDto> = ShipmentDataHolder.getShipmentLineItemList()
        "AddCrateActivity ==> ".plus(lineItems.size).toString()
        for (i in 0 until lineItems.size) {
            val updateOrderLineItemView = UpdateOrderLineItemView(this@AddCrateActivity)
            updateOrderLineItemView.setItemNameLabel(
                lineItems[i].shipmentDetailsId,
                lineItems[i].itemCd ?: " "
            )
            updateOrderLineItemView.bindLineItem(
                dynamicStructure,
                lineItems[i],
                labelsRepository,
                clientPropertyRepository,
                metricConversionRepository,
                mPreferenceManager,
                true,
                createCd!!,
                orderNo!!,
                this@AddCrateActivity,
                this@AddCrateActivity,
                "AddCrateActivity"
            )
            findViewById<LinearLayout>(R.id.lineItemsLayout)!!.addView(updateOrderLineItemView)
        }
    }

    /**
     * Activity-scoped ViewModel from the viewModels delegate, created on first access and kept
     * across configuration changes. Every screen step is requested through its handleAction.
     */
    val addCratePresenter: AddCratePresenter by viewModels()

    /**
     * Reads every dynamic crate field back into a new ShipmentCrateMobileDto and saves it only
     * when the crate code, amount and unit count were all filled. For example, crateCd "C1",
     * crateAmount "2" and noOfUnits "5" set all three flags and the crate is saved. An empty
     * noOfUnits leaves crateQty false, so nothing is saved and the screen stays open.
     */
    fun submitCrateData(crate: AddCrateForm.Crate) {
        val dataPackets: ArrayList<ShipmentLocationBean>? = ShipmentDataHolder.getShipmentLocations()

        val shipmentCrate = ShipmentCrateMobileDto()

        // A filled crate code also marks the crate as new and gives it a random id, which can be
        // any int, including a negative one.
        val yRandom = Random()

        // Starts at childItemCount so that the add-item row, when present at index 0, is not read
        // as a field.
        for (i in childItemCount until findViewById<LinearLayout?>(R.id.crateFieldsLayout)!!.childCount) {
            val mView = findViewById<LinearLayout>(R.id.crateFieldsLayout)!!.getChildAt(i)
            val settingsIN = findViewById<ScrollView>(R.id.scrollView)
            val dynamicViewHelper = DynamicFormViewBuilder(
                this,
                mView,
                settingsIN,
                crate.clientPropertyRepository,
                crate.labelsRepository,
                crate.preferenceManager,
                null,
                "columns"
            )

            val fieldViewId = mView.tag.toString()
            val mItem = fieldMap[mView.tag]
            val data: JSONArray = dynamicViewHelper.populateFieldViews(
                mapOf(
                    Pair(fieldViewId, mItem)
                ),
                null,
                null,
                0L,
                0L,
                null
            )

            Logger5.log(TAG, data.toString() + "")

            if (data.length() > 0) {
                for (j in 0 until data.length()) {
                    val responseObj = data.getJSONObject(j)

                    val key = responseObj.getString("key")
                    val value = responseObj.getString("value")
                    Logger5.log(TAG, "key ==>$key Value ===> $value")
                    // Keys other than these five are ignored.
                    if ("crateCd" == key) {
                        if (null == value || value.isEmpty()) {
                            crateCd = false
                            shipmentCrate.crateCd = ""
                        } else {
                            crateCd = true
                            shipmentCrate.crateCd = value
                            shipmentCrate.addNewCrate = 1
                            shipmentCrate.newCrateId = yRandom.nextInt()
                        }
                    } else if ("crateAmount" == key) {
                        if (value.isEmpty()) {
                            crateAmount = false
                            shipmentCrate.crateAmount = 0.0
                        } else {
                            crateAmount = true
                            shipmentCrate.crateAmount = value.toDouble()
                        }
                    } else if ("crateType" == key) {
                        if (null == value || value.isEmpty()) {
                            crateType = false
                            shipmentCrate.crateType = ""
                        } else {
                            crateType = true
                            shipmentCrate.crateType = value
                        }
                    } else if ("noOfUnits" == key) {
                        if (value.isEmpty()) {
                            crateQty = false
                            shipmentCrate.noOfUnits = 0.0
                        } else {
                            crateQty = true
                            shipmentCrate.noOfUnits = value.toDouble()
                        }
                    } else if ("crateWeight" == key) {
                        if (value.isEmpty()) {
                            crateWeight = false
                            shipmentCrate.crateWeight = 0.0
                        } else {
                            crateWeight = true
                            shipmentCrate.crateWeight = value.toDouble()
                        }
                    }
                }
            }
        }
        // crateType and crateWeight are stored but are not required for saving.
        if (crateCd && crateAmount && crateQty) {
            Logger5.log(TAG, "shipmentCrate ==> $shipmentCrate")
            // Set before the locations are checked, so it stays true even when there are no
            // locations and the screen does not close.
            ShipmentDataHolder.isCrateAdded = true
            val lineItems: ArrayList<ShipmentLineItemDto>? =
                ShipmentDataHolder.getShipmentLineItemList()
            // Attaches a copy of the current line items. When there are none, lineItemListArray
            // keeps the DTO's default.
            if (null != lineItems && lineItems.isNotEmpty()) {
                shipmentCrate.lineItemListArray = lineItems.toList()
            }
            if (dataPackets != null) {
                // Every location whose orderNo equals this screen's order gets the crate. With no
                // match the crate is stored nowhere, yet the screen still closes.
                for (i in dataPackets.indices) {
                    if (orderNo.equals(dataPackets[i].orderNo)) {
                        dataPackets[i].shipmentCrateMobileDTOsBeans.add(shipmentCrate)
                        Logger5.log(TAG, "" + shipmentCrate)
                    }
                }
                ShipmentDataHolder.setShipmentLocations(dataPackets)
                val intent = Intent()
                intent.putExtra("NewItem", true)
                // Returns result code 2 with the extra NewItem=true to whatever started this
                // activity.
                setResult(2, intent)
                CommonUtility.finishActivity(this)
            }
        }
    }

    /**
     * Sets the header labels, adds the add-item row when crate items are enabled and permitted,
     * then creates one input view per crate field definition in crateFieldsLayout.
     */
    fun showCrateForm(menuAccess: AddCrateForm.MenuAccess) {
        findViewById<TextView>(R.id.orderNoLabel)!!.text =
            CommonUtility.getLabel("order_no", resources.getString(R.string.order_no), menuAccess.labelsRepository)
        findViewById<TextView>(R.id.orderNoValue)!!.text = orderNo
        findViewById<TextView>(R.id.addCrateTitle)!!.text =
            CommonUtility.getLabel("add_crate", resources.getString(R.string.add_crate), menuAccess.labelsRepository)
        val clientPropertyResponseData =
            menuAccess.clientPropertyRepository.getClientProperty(NorvaLiaConstants.PROPERTY_CRATESTRUCTURE)

        // The add-item row needs the crate-structure client property to equal CRATEITEM, ignoring
        // case, plus the ADD_CRATES_ITEMS access right. Otherwise no row is added and
        // childItemCount is 0.
        if (null != clientPropertyResponseData
            && clientPropertyResponseData.propertyValue.equals(
                "CRATEITEM",
                ignoreCase = true
            ) && menuAccess.accessHelper.hasAccess("ADD_CRATES_ITEMS")
        ) {
            childItemCount = 1
            // Added before the field views so it sits at index 0, the position that
            // onAddCrateItemClicked and submitCrateData assume.
            val mAddItem = LinearLayout(this)
            mAddItem.orientation = LinearLayout.VERTICAL
            mAddItem.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            mAddItem.setBackgroundResource(R.drawable.shape_rounded_bg_gray)
            mAddItem.setPadding(30, 30, 0, 30)
            val addItemIcon = ImageView(this)
            addItemIcon.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            addItemIcon.setPadding(30, 0, 30, 0)
            addItemIcon.setImageResource(R.drawable.ic_add_items)
            val addItemText = TextView(this)
            addItemText.setPadding(10, 0, 10, 0)
            addItemText.text =
                CommonUtility.getLabel("add_item", getString(R.string.add_item), menuAccess.labelsRepository)
            mAddItem.addView(addItemIcon)
            mAddItem.addView(addItemText)
            mAddItem.setOnClickListener { view: View -> onAddCrateItemClicked(menuAccess, view) }
            findViewById<LinearLayout>(R.id.crateFieldsLayout)!!.addView(mAddItem)
        } else {
            childItemCount = 0
        }

        if (!structureCrateList!!.isEmpty()) {
            for (mJDef in structureCrateList!!) {
                // Clears any value carried in the serialized model so the form starts empty. The
                // model is then registered under its id for later value writes and tag lookups.
                mJDef.jsonValue = ""
                fieldMap[mJDef.id] = mJDef
                addFieldView(
                    mJDef, menuAccess.labelsRepository, menuAccess.clientPropertyRepository,
                    menuAccess.preferenceManager, mJDef.fieldType,
                    findViewById<LinearLayout>(R.id.crateFieldsLayout)
                )
            }
        }

        val mCrateIcon: Drawable = resources.getDrawable(R.drawable.ic_crates_small, null)
        val mDwnArrow: Drawable = resources.getDrawable(R.drawable.ic_down_arrow, null)
        findViewById<ImageView>(R.id.arrowIcon)!!.setImageDrawable(mDwnArrow)
        findViewById<ImageView>(R.id.crateIcon)!!.setImageDrawable(mCrateIcon)
    }

    /**
     * Hides the crate details and shows the down arrow. It returns true, since !isExpanded is true
     * after isExpanded is set to false.
     */
    fun collapseCrateList(): Boolean {
        findViewById<LinearLayout>(R.id.crateDetailsLayout)!!.visibility = View.GONE
        isExpanded = false
        val mArrow: Drawable = resources.getDrawable(R.drawable.ic_down_arrow, null)
        findViewById<ImageView>(R.id.arrowIcon)!!.setImageDrawable(mArrow)

        return !isExpanded
    }

    /**
     * Shows any message carried by a presenter result at the bottom of the root layout.
     */
    fun showSnackBarMessage(message: String?) {
        SnackbarHelper.make(
            this,
            findViewById<ConstraintLayout>(R.id.rootLayout),
            message,
            SnackbarHelper.MessageType.NONE,
            SnackbarHelper.MessagePosition.BOTTOM,
            0
        ).show()
    }

    /**
     * Shows the crate details with the up arrow. It returns true, the same value that
     * collapseCrateList returns.
     */
    fun expandCrateList(): Boolean {
        findViewById<LinearLayout>(R.id.crateDetailsLayout)!!.visibility = View.VISIBLE
        isExpanded = true
        val mArrow: Drawable = resources.getDrawable(R.drawable.ic_up_arrow, null)
        findViewById<ImageView>(R.id.arrowIcon)!!.setImageDrawable(mArrow)

        return isExpanded
    }

    /**
     * Starts true, and initViews calls expandCrateList so the views match this value.
     */
    private var isExpanded = true

    private var addCrateButton = true

    /**
     * Cancel and Add only send an action to addCratePresenter. What the screen does next arrives
     * through the observer set up in initViews. Cancel first clears the holder's item-added and
     * crate-added flags.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cancelButton -> {
                analyticsLogger.logEvent("DLC_Edit_CancelCrate_Clicked")
                ShipmentDataHolder.isItemAdded = false
                ShipmentDataHolder.isCrateAdded = false
                addCratePresenter.handleAction(UiState.Success)
            }
            R.id.addButton -> {
                analyticsLogger.logEvent("DLC_Edit_SubmitCrate_Clicked")
                addCratePresenter.handleAction(UiState.Failure)
            }
            // The header switches between the collapsed and expanded states according to
            // isExpanded.
            R.id.orderCratesHeader -> {
                if (isExpanded) {
                    collapseCrateList()
                } else {
                    expandCrateList()
                }
            }

        }
    }


    /**
     * Chooses the builder constructor by field type: text and number share one, while dropdown and
     * datetime each have their own. Any other type, null included, throws
     * IllegalArgumentException, so every field definition must use one of these four types. With a
     * null parent the view is built but not attached.
     */
    fun addFieldView(
        mJDef: DynamicStructureModel,
        labelsRepository: LabelsRepository,
        mClientPropertyRepository: ClientPropertyRepository,
        mPreferenceManager: PreferencesManager,
        fieldType: String?,
        mParent: ViewGroup?
    ) {
        val mView: View
        when (fieldType) {
            "text", "number" -> {
                mView = DynamicFormViewBuilder(
                    mJDef,
                    this,
                    labelsRepository, mClientPropertyRepository, mPreferenceManager, this, null, null
                ).createView()
                mParent?.addView(mView)
            }
            "dropdown" -> {
                mView = DynamicFormViewBuilder(
                    mJDef,
                    this, this, labelsRepository
                ).createView()
                mParent?.addView(mView)
            }
            "datetime" -> {
                mView = DynamicFormViewBuilder(
                    mJDef,
                    this, labelsRepository, mClientPropertyRepository,
                    mPreferenceManager, this, null, null
                ).createView()
                mParent?.addView(mView)
            }
            else -> throw IllegalArgumentException("Unexpected FieldType!")
        }
    }

    /**
     * Must run before any view lookup because it sets the content view first. It then wires the
     * three click listeners, reads the extras, expands the crate list and drives the screen from
     * addCratePresenter's results.
     */
    fun initViews() {
        setContentView(R.layout.activity_add_crate)
        Logger5.log(simpleTag, "Open_$simpleTag")

        analyticsLogger.logEvent("DLC_Edit_AddCrate_Clicked")
        //Crate add & cancel click listener
        findViewById<Button>(R.id.cancelButton)!!.setOnClickListener(this)
        findViewById<Button>(R.id.addButton)!!.setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.orderCratesHeader)!!.setOnClickListener(this)
        viewToggleListener = this
        dynamicStructure = ShipmentDataHolder.getDynamicStructureModel()

        // Without extras, structureCrateList and orderNo stay null, and the later !! dereferences
        // in showCrateForm and in the line item code fail.
        if (intent.extras != null) {
            structureCrateList =
                intent.extras!!.getSerializable("structureList") as ArrayList<DynamicStructureModel>
            "structureList ===> ".plus(structureCrateList)

            structureListLineItem =
                intent.extras!!.getSerializable("structureListLineItem") as ArrayList<DynamicStructureModel>
            "structureListLineItem ===> ".plus(structureListLineItem)

            orderNo = intent.extras!!.getString("orderNo")
            "orderNo ===> ".plus(orderNo)
        }
        expandCrateList()

        // Empty is the first action. Later steps chain through the results; for example, a Default
        // result binds the toolbar, and bindToolbarState then sends Loading.
        addCratePresenter.handleAction(UiState.Empty)
        val data = addCratePresenter.addCrateResults
        data.observe(
            this
        ) { event: AddCrateResult ->
            val message = event.message
            if (message != null) {
                showSnackBarMessage(message)
                dismissLoadingSnackBar()
            }
            val state = event.formResult
            when (state) {
                is AddCrateForm.Default -> {
                    bindToolbarState(state)
                }

                is AddCrateForm.MenuAccess -> {
                    showCrateForm(state)
                }
                is AddCrateForm.Labels -> {
                    confirmLeaveScreen(state)
                }
                is AddCrateForm.Crate -> {
                    // When offline, submission is refused with a toast and the form is left as it
                    // is.
                    if (CommonUtility.isNetworkAvailable(this)) {
                        submitCrateData(state)
                    } else {
                        Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_LONG).show()
                    }
                }
                null -> {}

            }
        }


    }

    /**
     * Sets up the toolbar with a back icon and the localized title, then sends Loading to the
     * presenter, so toolbar setup comes before the next step of the flow.
     */
    private fun bindToolbarState(defaultForm: AddCrateForm.Default) {
        findViewById<Toolbar>(R.id.toolbar)!!.setPadding(5, 0, 0, 0)
        findViewById<Toolbar>(R.id.toolbar)!!.setContentInsetsAbsolute(0, 0)
        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back))
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        findViewById<TextView>(R.id.toolbarTitle)!!.text =
            CommonUtility.getLabel("add_crate", resources.getString(R.string.add_crate), defaultForm.labelsRepository)

        // legacyView is shown only on API level 21 and below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            findViewById<View>(R.id.legacyView)!!.visibility = View.GONE
        } else {
            findViewById<View>(R.id.legacyView)!!.visibility = View.VISIBLE
        }
        addCratePresenter.handleAction(UiState.Loading)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The cast throws ClassCastException if the app's Application class is not
        // TrackNextApplication.
        application = getApplication() as TrackNextApplication

        initViews()
    }

    /**
     * The toolbar's home arrow finishes the screen directly with a slide animation, without the
     * leave-screen dialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle arrow click here
        return if (item.itemId == android.R.id.home) {
            finish() // close this activity and return to preview activity (if there is any)
            overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Empty implementation, so messages sent through MessageView are not shown.
     */
    override fun showMessage(Id: String) {}
    fun dismissLoadingSnackBar() {
        // Does nothing unless a loading snackbar exists and is currently shown.
        if (null != loadingSnackBar && loadingSnackBar!!.isShown) {
            loadingSnackBar!!.dismiss()
        }
    }

    override fun onBarcodeEnter(s1: String?, s: String, customLinearLayout: LinearLayout) {
    }


    /**
     * A null value leaves the stored jsonValue unchanged.
     */
    override fun onFieldValueChanged(key: String?, value: String?) {
        Logger5.log(TAG, "setFieldValueToMap: mKey :")
        if (value != null) {
            setValueToMap(key, value)
        }
    }

    override fun onScanBarcodeClick(s: String?, customLinearLayout: LinearLayout) {
    }

    /**
     * Finishes at once through CommonUtility, without the confirmation dialog and without calling
     * super.
     */
    override fun onBackPressed() {
        CommonUtility.finishActivity(this)
    }

    /**
     * Joins the selections into one string by trimming the brackets from the list's toString. For
     * example, [A, B] gives "A, B", and an empty list gives an empty string.
     */
    override fun onMultiValueChanged(id: String?, textValues: List<String>?) {
        Logger5.log(TAG, "setCheckBoxValues: mKey : ")
        val mDynamicData =
            textValues.toString().substring(1, textValues.toString().length - 1)

        setValueToMap(id, mDynamicData)
    }

    override fun onEsignClick(s: String?) {
    }

    override fun onCameraClick(s: String?) {
    }

    override fun onGalleryClick(s: String?) {
    }

    override fun onDropdownClick(s: String?) {
    }

    /**
     * Matches mKey against each stored id ignoring case, then writes the value through
     * fieldMap[mKey] using mKey exactly as given.
     */
    fun setValueToMap(mKey: String?, value: String) {
        Logger5.log(TAG, "setValueToMap: mKey : $mKey value$value")
        for (s in fieldMap.keys) {
            if (mKey != null && mKey.equals(s, ignoreCase = true)) {
                fieldMap[mKey]!!.jsonValue = value
                fieldMap[mKey]!!.jsonValue = value
            }
        }
    }

    /**
     * Confirmation dialog with an empty title. YES finishes the activity, while NO only logs and
     * leaves the user on the screen.
     */
    fun confirmLeaveScreen(labels: AddCrateForm.Labels) {
        AlertDialogs.showSingleOptionDialog(
            this,
            "",
            CommonUtility.getLabel("Are you sure, you want to leave this screen ?", getString(R.string.are_you_sure_you_want_to_leave_this_screen), labels.labelsRepository), -1,
            CommonUtility.getLabel("NO", getString(R.string.NO), labels.labelsRepository),
            CommonUtility.getLabel("YES", getString(R.string.YES), labels.labelsRepository),
            object : DialogActionListener {
                override fun onNegative() {
                    analyticsLogger.logEvent("DLC_Edit_CancelCrate_DialogBox_Closed")
                }

                override fun onPositive() {
                    analyticsLogger.logEvent("DLC_Edit_CancelCrate_Yes_Clicked")
                    CommonUtility.finishActivity(this@AddCrateActivity)
                }
            }
        )
    }
}
