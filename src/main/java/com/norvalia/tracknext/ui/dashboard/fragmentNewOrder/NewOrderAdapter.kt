/*
 * Shows new orders as rows in a RecyclerView. Each row is a group of ShipmentOrder values, and the
 * first order in the group drives what the row shows. For every bind, bindOrderRow resets the
 * row's views and then takes one of two paths. A relayed group of more than one order gets a
 * summary header. Otherwise each DynamicStructureModel takes its value from the address-field
 * JSON, the custom-field repository or getShipmentFieldValue, and bindFieldText turns it into a
 * sized TextView. The field models are shared by all rows and their value is overwritten on every
 * bind. Labels load once in init, and setData replaces the field layout and triggers a full
 * rebind.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentNewOrder

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.flexbox.FlexboxLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import org.json.JSONObject
import unnamed.AcceptRejectListener
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.CustomField
import unnamed.CustomFieldsRepository
import unnamed.DateUtils2
import unnamed.DeliveryResponse.ShipmentOrder
import unnamed.DeliveryResponse.ShipmentOrder.ShipmentLocation
import unnamed.DynamicPropertyHolder
import unnamed.FormStructureListResponse.FormBean
import unnamed.ItemTouchHelperAdapter
import unnamed.ItemTouchHelperViewHolder
import unnamed.LabelsRepository
import unnamed.NorvaLiaConstants
import unnamed.Logger5
import unnamed.MetricConversionRepository
import unnamed.PreferencesManager
import java.util.Locale

/**
 * Each element of shipmentLocationsList is one row; bindOrderRow dereferences element 0 of it and
 * its first location with !!, so a row needs at least one non-null order with one location.
 * dynamicNewOrderList is one field layout reused for every row.
 */
class NewOrderAdapter(
    private val context: Context,
    private val labelsRepository: LabelsRepository,
    private val shipmentLocationsList: ArrayList<List<ShipmentOrder?>>,
    private var dynamicNewOrderList: List<DynamicStructureModel>,
    private val structure: FormBean?,
    private val isOnDemandServiceVendor: Boolean,
    private val numberOfLines: Int,
    private val clientPropertyRepository: ClientPropertyRepository,
    private val acceptRejectListener: AcceptRejectListener,
    private val isRedirect: Boolean,
    private val preferencesManage: PreferencesManager,
    private val metricConversionRepository: MetricConversionRepository,
    private val customFieldsRepository: CustomFieldsRepository
) : RecyclerView.Adapter<NewOrderAdapter.BaseViewHolder>(), ItemTouchHelperAdapter {

    private var displayList: ArrayList<List<ShipmentOrder?>>? = null
    private var maxLines = numberOfLines
    private val mClientPropertyRepository = clientPropertyRepository
    private val mAcceptRejectListener = acceptRejectListener
    private val mIsRedirect = isRedirect
    private val preferencesManager = preferencesManage
    private val mMetricConversionRepository = metricConversionRepository
    private var mCustomFieldsRepository = customFieldsRepository
    private val searchQueryString = ""

    private var DATE_FORMAT: String? = null
    /**
     * Reset to 1 at the start of each bindOrderRow and only incremented after the field loop, so
     * every field TextView created in one bind gets id 1.
     */
    private var count = 0
    /**
     * Recomputed at the start of every bindFieldText call, not once per adapter.
     */
    private var currencySymbol: String? = null
    /**
     * These lateinit labels are filled by initLabels from init, so they are set before any bind
     * reads them.
     */
    private lateinit var NA: String
    private lateinit var YES: String
    private lateinit var DELIVER: String
    private lateinit var PICKUP: String
    private var ACCEPT_TEXT: String? = null
    private var REJECT_TEXT: String? = null
    /**
     * Field-permission JSON supplied by setData; bindOrderRow parses its toString() form for each
     * addressFields field.
     */
    private var addressFields: JSONObject? = null
    /**
     * Overwritten for every custom field of every row; it only holds the result of the latest
     * lookup.
     */
    private var customFieldModel: ArrayList<CustomField>? = null
    private lateinit var transferredByText: String
    private lateinit var by: String

    init {
        initLabels()
    }

    /**
     * Swipe dismissal leaves the data and the list unchanged.
     */
    override fun onItemDismiss(position: Int) {

    }

    /**
     * Returning false reports that no move was performed.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        return false
    }

    /**
     * There is one view type; the row is inflated unattached because RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        Logger5.debug(TAG, "onCreateViewHolder: " + shipmentLocationsList.size)
        val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.row_new_order_layout, parent, false)
        return RecyclerViewHolder(view!!)
    }

    /**
     * Builds one TextView for a single field and appends it to the row's FlexboxLayout. The text
     * is first chosen by fieldType and then id. Later blocks (custom field, orderType, empty)
     * overwrite whatever an earlier block set. Style, line limit and width are then applied from
     * the model. It also colours the order-type indicator, so it runs once per field but repaints
     * the same view each time.
     */
    @SuppressLint("SetTextI18n")
    fun bindFieldText(
        holder: RecyclerViewHolder?, i: Int,
        model: DynamicStructureModel, shipment: ShipmentLocation, deviceWidth: Int
    ) {


        // The stored preference and R.string.rupee_symbol are passed to getLocalizedTitle to
        // resolve the symbol used for currency fields below.
        currencySymbol = CommonUtility.getLocalizedTitle(
            preferencesManager.getString("cur_symbol_"),
            context.getString(R.string.rupee_symbol),
            labelsRepository,
            false
        )

        val tv = TextView(context)
        // The indicator is recoloured only when packageStatusCd is present and the type is
        // delivery or pickup; in any other case the recycled view keeps its previous colour.
        if (!TextUtils.isEmpty(shipment.packageStatusCd)) {
            if ("DELIVERYLOCATION".equals(shipment.deliveryTypeCd, ignoreCase = true)) {
                holder!!.orderTypeView.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_blue))
            } else if ("PICKUPLOCATION".equals(shipment.deliveryTypeCd, ignoreCase = true)) {
                holder!!.orderTypeView.setBackgroundColor(ContextCompat.getColor(context, R.color.sidebarYellow))
            }
        }

        // With an empty fieldType the text stays blank unless one of the override blocks below
        // sets it.
        if (!model.fieldType.isNullOrEmpty()) {
            // The value string is parsed with toLong, so a non-numeric value throws
            // NumberFormatException; an empty value or "0" shows "--:--" instead.
            if (model.fieldType.equals("calendar", ignoreCase = true) ||
                model.fieldType.equals("date", ignoreCase = true)
            ) {
                if (model.isShowLabel) {
                    if (!model.value.isNullOrEmpty() && model.value != "0") {
                        tv.text =
                            CommonUtility.formatLabelValue(
                                model.label,
                                DateUtils2.formatTime(context, model.value!!.toLong())
                            )
                    } else
                        tv.text = CommonUtility.formatLabelValue(model.label, "--:--")
                } else {
                    if (!model.value.isNullOrEmpty() && model.value != "0") {
                        tv.text = DateUtils2.formatTime(context, model.value!!.toLong())
                    } else
                        tv.text = "--:--"
                }

            } else if (model.fieldType.equals("number", ignoreCase = true) ||
                model.fieldType.equals("dropdown", ignoreCase = true)
            ) {

                if (model.id.equals("packageValue", true) || model.id.equals("estimatedDeliveryFee", true) || model.id.equals(
                        "cashAmount",
                        true
                    )
                ) {

                    if (model.isShowLabel) {

                        if (!model.value.isNullOrEmpty()) {
                            tv.text =
                                CommonUtility.formatLabelValue(
                                    model.label,
                                    CommonUtility.formatCurrencyWithSymbol(model.value!!.toDouble(), currencySymbol)
                                )
                        } else
                            tv.text = CommonUtility.formatLabelValue(model.label, NA)

                    } else {
                        if (!model.value.isNullOrEmpty()) {
                            tv.text =
                                CommonUtility.formatCurrencyWithSymbol(model.value!!.toDouble(), currencySymbol)
                        } else
                            tv.text = NA
                    }
                } else if (model.id.equals("packageWeight", true)) {
                    // Weight is rounded to 2 decimals, passed through the metric conversion
                    // repository, and followed by the localized weight unit label.
                    if (model.isShowLabel) {
                        if (!model.value.isNullOrEmpty()) {
                            tv.text = CommonUtility.formatLabelValue(
                                model.label, "${CommonUtility.convertUnitValue(
                                    "weight",
                                    "${CommonUtility.roundDecimal(model.value!!.toDouble(), 2)}", mMetricConversionRepository
                                )
                                } ${CommonUtility.getLocalizedTitle(
                                    "weight",
                                    context.resources.getString(R.string.weight), labelsRepository, false
                                )}"
                            )
                        } else {
                            tv.text = CommonUtility.formatLabelValue(model.label, NA)
                        }
                    } else {
                        if (!model.value.isNullOrEmpty()) {
                            tv.text = "${CommonUtility.convertUnitValue(
                                "weight",
                                "${CommonUtility.roundDecimal(model.value!!.toDouble(), 2)}",
                                mMetricConversionRepository
                            )
                            } ${CommonUtility.getLocalizedTitle(
                                "weight",
                                context.resources.getString(R.string.weight), labelsRepository, false
                            )}"
                        } else {
                            tv.text = NA
                        }
                    }
                } else if (model.id.equals("packageVolume", true)) {
                    if (model.isShowLabel) {
                        if (!model.value.isNullOrEmpty()) {
                            tv.text = CommonUtility.formatLabelValue(
                                model.label, "${CommonUtility.convertUnitValue(
                                    "volume",
                                    "${CommonUtility.roundDecimal(model.value!!.toDouble(), 2)}",
                                    mMetricConversionRepository
                                )
                                } ${CommonUtility.getLocalizedTitle(
                                    "volume",
                                    context.resources.getString(R.string.volume),
                                    labelsRepository, false
                                )}"
                            )

                        } else {
                            tv.text = CommonUtility.formatLabelValue(model.label, NA)
                        }
                    } else {
                        if (!model.value.isNullOrEmpty()) {
                            tv.text = "${CommonUtility.convertUnitValue(
                                "volume",
                                "${CommonUtility.roundDecimal(model.value!!.toDouble(), 2)}",
                                mMetricConversionRepository
                            )
                            } ${CommonUtility.getLocalizedTitle(
                                "volume",
                                context.resources.getString(R.string.volume),
                                labelsRepository, false
                            )}"


                        } else {
                            tv.text = NA
                        }
                    }
                } else if (model.id.equals("noOfItems", true)) {
                    // The item count is shown as stored, without formatting.
                    if (model.isShowLabel) {
                        if (!model.value.isNullOrEmpty()) {
                            tv.text =
                                CommonUtility.formatLabelValue(
                                    model.label, model.value
                                )
                        } else
                            tv.text = CommonUtility.formatLabelValue(model.label, NA)
                    } else {
                        if (!model.value.isNullOrEmpty()) {
                            tv.text = model.value
                        } else
                            tv.text = NA
                    }
                }


            } else if (model.id.equals("isPartialDeliveryAllowedFl", true)) {
                if (model.isShowLabel) {
                    if (!model.value.isNullOrEmpty()) {
                        if (model.value!!.startsWith("Y")) {
                            tv.text = CommonUtility.formatLabelValue(model.label, YES)
                        } else
                            tv.text = CommonUtility.formatLabelValue(model.label, NA)
                    } else
                        tv.text = CommonUtility.formatLabelValue(model.label, NA)
                } else {
                    if (!model.value.isNullOrEmpty()) {
                        if (model.value!!.startsWith("Y")) {
                            tv.text = YES
                        } else
                            tv.text = NA
                    } else
                        tv.text = NA
                }
            } else {
                // Any other field type shows its raw value, or NA when empty.
                Logger5.info(TAG, "setData: OTHERS")
                if (model.isShowLabel) {
                    if (!model.value.isNullOrEmpty()) {
                        tv.text = CommonUtility.formatLabelValue(model.label, model.value)
                    } else
                        tv.text = CommonUtility.formatLabelValue(model.label, NA)
                } else {
                    if (!model.value.isNullOrEmpty()) {
                        tv.text = model.value
                    } else
                        tv.text = NA
                }


            }
        }

        // Custom fields that are not icons always end up with their raw value, replacing any
        // formatting applied above.
        if (model.customField && !model.fieldType.equals("icon", true)) {
            if (model.isShowLabel) {
                if (!model.value.isNullOrEmpty()) {
                    tv.text = CommonUtility.formatLabelValue(model.label, model.value)
                } else
                    tv.text = CommonUtility.formatLabelValue(model.label, NA)
            } else {
                if (!model.value.isNullOrEmpty()) {
                    tv.text = model.value
                } else
                    tv.text = NA
            }
        }

        // For orderType the text is replaced by the localized deliver or pickup label; other
        // delivery codes keep the text set earlier.
        if (model.id.equals("orderType", true)) {
            if (model.isShowLabel) {
                if (("DELIVERYLOCATION".equals(shipment.deliveryTypeCd, true))) {
                    tv.text = CommonUtility.formatLabelValue(model.label, DELIVER)
                } else if (("PICKUPLOCATION".equals(shipment.deliveryTypeCd, true))) {
                    tv.text = CommonUtility.formatLabelValue(model.label, PICKUP)
                }
            } else {
                if (("DELIVERYLOCATION".equals(shipment.deliveryTypeCd, true))) {
                    tv.text = DELIVER
                } else if (("PICKUPLOCATION".equals(shipment.deliveryTypeCd, true))) {
                    tv.text = PICKUP
                }
            }

        }

        // "right" maps to END and "left" to START; any other non-empty value centres the text, and
        // an empty value keeps the default gravity.
        if (!model.horizontalAlignment.isNullOrEmpty()) {
            if (model.horizontalAlignment.equals("right", true)) {
                tv.gravity = Gravity.END
            } else if (model.horizontalAlignment.equals("left", true)) {
                tv.gravity = Gravity.START
            } else {
                tv.gravity = Gravity.CENTER
            }
        }

        // getColorByName is given the colour name from the field model.
        if (!model.backgroundColor.isNullOrEmpty()) {
            tv.setBackgroundColor(CommonUtility.getColorByName(context, model.backgroundColor))
        }
        // "empty" acts as a spacer. It comes after the background step so its transparent
        // background wins.
        if (model.id.equals("empty", true)) {
            tv.text = ""
            tv.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }
        // Colour and size are applied to every field; fontSize is read as dp.
        tv.setTextColor(CommonUtility.getColorByName(context, model.color))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, model.fontSize.toFloat())
        tv.setId(i)
        // Padding is in raw pixels, not dp.
        tv.setPadding(0, 5, 0, 5)

        val fontByWeight: Typeface
        // bold holds a font weight name; when it is null or empty, "medium" is used.
        if (model.bold != null && model.bold!!.length > 0)
            fontByWeight = CommonUtility.getFontByWeight(context,model.bold)
        else
            fontByWeight = CommonUtility.getFontByWeight(context,"medium")


        tv.setTypeface(fontByWeight)

        // rowSpan limits the line count, and longer text is cut with an ellipsis at the end.
        tv.setMaxLines(model.rowSpan)
        tv.setEllipsize(TextUtils.TruncateAt.END)
        tv.setAllCaps(false)
        tv.setIncludeFontPadding(false)
        val params = FlexboxLayout.LayoutParams(
            0, FlexboxLayout.LayoutParams.WRAP_CONTENT
        )
        // Width is in tenths of deviceWidth: colSpan 3 with deviceWidth 959 gives 2877 / 10 = 287
        // px, since integer division truncates.
        params.width = model.colSpan * deviceWidth / 10
        tv.setLayoutParams(params)
        // holder is nullable in the signature but asserted here, so a null holder throws after the
        // view is built.
        holder!!.mainLayout.addView(tv)
    }

    /**
     * Maps a field id to the matching ShipmentLocation property, ignoring case after lowercasing
     * the id. Unknown ids return an empty string. Guarded entries keep "" when the property is
     * null, while unguarded string entries pass the property through as is. Numeric and time
     * properties are turned into text with toString.
     */
    fun getShipmentFieldValue(shipment: ShipmentLocation, fieldID: String): String? {
        var value: String? = ""
        when (fieldID.lowercase(Locale.getDefault())) {

            "addressfields" -> {
                if (null != shipment.addressFields) value = shipment.addressFields
            }
            "addressline1" -> value = shipment.addressLine1
            "addressline2" -> value = shipment.addressLine2

            "locality" -> value = shipment.locality
            "apartment" -> value = shipment.apartment


            "streetname" -> value = shipment.streetName
            "state" -> value = shipment.state
            "country" -> value = shipment.country

            "awbnumber" -> {
                if (null != shipment.awbNumber) value = shipment.awbNumber
            }
            "clientname" -> {
                if (null != shipment.clientName) value = shipment.clientName
            }
            "branchname" -> {
                if (null != shipment.branchName) value = shipment.branchName
            }
            "clientnodename" -> {
                if (null != shipment.clientNodeName) value = shipment.clientNodeName
            }
            "city" -> value = shipment.city
            "shipmentnotes" -> {
                if (null != shipment.shipmentNotes) value = shipment.shipmentNotes
            }

            "calculatedenddt" -> value = shipment.calculatedEndDt.toString()

            "ispartialdeliveryallowedfl" -> value = shipment.isPartialDeliveryAllowedFl
            "packagevalue" -> value = shipment.packageValue.toString()
            "noofitems" -> value = shipment.noOfItems.toString()
            "landmark" -> value = shipment.landmark
            "paymenttype" -> value = shipment.paymentType
            "orderno" -> {
                if (null != shipment.orderNo) value = shipment.orderNo
            }
            "priority" -> value = shipment.priority
            "timewindowconfirmedby" -> {
                if (null != shipment.timeWindowConfirmedBy) value = shipment.timeWindowConfirmedBy
            }
            "ordertype" -> {
                if (null != shipment.orderType) value = shipment.orderType
            }
            "packagevolume" -> value = shipment.packageVolume.toString()
            "starttimewindow" -> value = shipment.startTimeWindow.toString()
            "endtimewindow" -> value = shipment.endTimeWindow.toString()
            "etawithoutservicetime" -> value = shipment.etaWithoutServiceTime.toString()
            "address" -> value = shipment.address
            "cashamount" -> value = shipment.cashAmount.toString()

            "deliverytype" -> {
                if (null != shipment.deliveryType) value = shipment.deliveryType
            }

            "servicetypedesc" -> {
                if (null != shipment.serviceTypeDesc) value = shipment.serviceTypeDesc
            }

            "deliverylocationtype" -> {
                if (null != shipment.deliveryLocationType) value = shipment.deliveryLocationType
            }
        }
        return value
    }

    /**
     * Each label is looked up by key in labelsRepository, with the bundled string resource passed
     * as the default.
     */
    fun initLabels() {
        NA = CommonUtility.getLocalizedString(
            "NA",
            context.resources.getString(R.string.NA),
            labelsRepository
        )
        YES = CommonUtility.getLocalizedString(
            "YES",
            context.resources.getString(R.string.YES),
            labelsRepository
        )
        DELIVER = CommonUtility.getLocalizedString(
            "DELIVER_TYPE",
            context.resources.getString(R.string.DELIVER_TYPE),
            labelsRepository
        )
        PICKUP = CommonUtility.getLocalizedString(
            "PICKUP_TYPE",
            context.resources.getString(R.string.PICKUP_TYPE),
            labelsRepository
        )
        // Read from client properties.
        DATE_FORMAT =
            CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, mClientPropertyRepository)
        ACCEPT_TEXT = CommonUtility.getLocalizedString("ACCEPT", context.getString(R.string.ACCEPT), labelsRepository)
        REJECT_TEXT = CommonUtility.getLocalizedString("REJECT", context.getString(R.string.REJECT), labelsRepository)

        transferredByText = CommonUtility.getLocalizedString(
            "transferred",
            context.getString(R.string.transferred),
            labelsRepository
        )
        by = CommonUtility.getLocalizedString(
            "by",
            context.getString(R.string.by),
            labelsRepository
        )
    }

    companion object {
        private const val TAG = "New Orders Adapter"
    }

    /**
     * Width for field layout: display width in pixels minus 44 dp. For example, 1080 px at density
     * 2.75 gives 1080 − 121 = 959 px. Note that this is the whole display, not the parent's width.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (shipmentLocationsList.get(position) != null) {
            Logger5.debug(TAG, "onBindViewHolder: ${shipmentLocationsList.get(position).toString()}")
            val screenWidth =
                Resources.getSystem().displayMetrics.widthPixels - (22 + 22) * Resources.getSystem().displayMetrics.density
            val intWidth = screenWidth.toInt()
            bindOrderRow(holder as RecyclerViewHolder, dynamicNewOrderList, shipmentLocationsList.get(position), intWidth)
        }
    }

    /**
     * One row per order group, including groups that onBindViewHolder skips when null.
     */
    override fun getItemCount(): Int {
        return shipmentLocationsList.size
    }

    /**
     * Resets and fills one recycled row. It requires dataBean[0] to be non-null with at least one
     * location. It writes each field's value into the shared model and immediately renders it, so
     * values left in the models after binding belong to the last bound row. It also sets new
     * accept and reject click listeners that capture this dataBean.
     */
    fun bindOrderRow(
        holder: RecyclerViewHolder?,
        list: List<DynamicStructureModel>,
        dataBean: List<ShipmentOrder?>,
        deviceWidth: Int
    ) {

        // The buttons are forced visible and relabeled on every bind because the holder may come
        // from a row that changed them.
        holder?.acceptRejectButtonLayout?.visibility = View.VISIBLE
        holder?.acceptButton?.visibility = View.VISIBLE
        holder?.rejectButton?.visibility = View.VISIBLE
        holder?.acceptButton?.text = ACCEPT_TEXT
        holder?.rejectButton?.text = REJECT_TEXT

        // Use the second location only when the first is not the pickup but the second is
        val isClientDelivery =
            !"PICKUPLOCATION".equals(dataBean[0]!!.locations[0].deliveryTypeCd, ignoreCase = true)
                    && "PICKUPLOCATION".equals(dataBean[0]!!.locations.getOrNull(1)?.deliveryTypeCd, ignoreCase = true)

        Logger5.debug(TAG, "CurrentOrderAdapter: setData$list")
        count = 1
        // Removes the field views left from the previous row that used this holder.
        holder?.mainLayout?.removeAllViews()

        // A relayed group of several orders shows only the summary header and transfer line; no
        // dynamic fields are rendered, so mainLayout stays empty.
        if (dataBean[0]?.isRelayed == true && dataBean.size > 1) {
            holder?.orderNumberLayout?.visibility = View.VISIBLE
            holder?.transferredView?.visibility = View.VISIBLE
            holder?.consentOrderNumberLayout?.visibility = View.VISIBLE
            holder?.orderNumberView?.visibility = View.VISIBLE


            // For 3 orders the suffix is " +2". The span starts at start + 1, so it colours "+2"
            // but not the leading space.
            val orderCount = " +" + (dataBean.size - 1)
            val builder = SpannableStringBuilder()
            builder.append(dataBean[0]?.orderNo)
            val start: Int = builder.length
            builder.append(orderCount)
            val orderCountColor = ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.order_count
                )
            )

            builder.setSpan(orderCountColor, start + 1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)



            if (dataBean.isNotEmpty()) {
                holder?.orderNumberView?.text = builder
            } else {
                holder?.orderNumberView?.text = dataBean[0]?.orderNo
            }
            // Text reads "<transferred> <by> <sender name>" using the localized labels.
            holder?.transferredView?.text = "$transferredByText $by ${dataBean[0]!!.fromDeliveryMediumMasterName}"
        } else {
            holder?.consentOrderNumberLayout?.visibility = View.GONE
            holder?.orderNumberView?.visibility = View.GONE
            // A single relayed order shows the transfer line but no order number, and still
            // renders its fields below.
            if (dataBean[0]?.isRelayed == true) {
                holder?.orderNumberLayout?.visibility = View.VISIBLE
                holder?.transferredView?.visibility = View.VISIBLE
                holder?.transferredView?.text = "$transferredByText $by ${dataBean[0]!!.fromDeliveryMediumMasterName}"
            } else {
                holder?.orderNumberLayout?.visibility = View.GONE
                holder?.transferredView?.visibility = View.GONE
            }

            // Decides which location supplies field values and styling for the row.
            val locationIndex = if (isClientDelivery) 1 else 0
            list.forEach {
                Logger5.debug(
                    "New Orders Adapter", "NewOrderAdapter: getKey ===> ${it.fieldKey} "
                            + "===> ${it.value} ===>${it.fieldSequence}"
                )

                // The address field concatenates every permitted key's value from every location
                // of the first order, not just the chosen location. Each value is followed by ",
                // ", so a city and a state from one location give "city, state, " including the
                // trailing separator.
                if (it.id.equals("addressFields", ignoreCase = true)) {
                    val mapper = ObjectMapper()
                    // Unknown JSON properties are ignored rather than failing the parse.
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    try {
                        val jsonPropertyHolder = mapper.readValue(
                            addressFields.toString(),
                            DynamicPropertyHolder::class.java
                        )
                        //Collect all address fields data which is having permission
                        val addressFieldString = StringBuilder()
                        for ((key, value) in jsonPropertyHolder.dynamicProperties) {
                            if (value.isPermission) {
                                for (m in 0 until dataBean[0]!!.locations.size) {
                                    if (null != (getShipmentFieldValue(dataBean[0]!!.locations[m], key))) {
                                        if ((getShipmentFieldValue(dataBean[0]!!.locations[m], key))!!.isNotEmpty())
                                            addressFieldString.append("${getShipmentFieldValue(dataBean[0]!!.locations[m], key)}, ")
                                    }
                                }
                            }
                        }
                        it.value = addressFieldString.toString()
                    } catch (e: JsonProcessingException) {
                        e.printStackTrace()
                    }
                } else if (it.customField && (!it.fieldType.equals("icon", ignoreCase = true))) {
                    // Values come from the first location's shipmentLocationId and the lowercased
                    // module name. The value is cleared, and the last entry whose id matches
                    // case-insensitively wins. When customFieldModule is null the previous value
                    // is kept.
                    if (it.customFieldModule != null) {
                        customFieldModel = customFieldsRepository.getCustomFields(
                            dataBean[0]!!.locations[0].shipmentLocationId,
                            it.customFieldModule!!.lowercase(Locale.getDefault())
                        )
                        it.value = null
                        for (j in 0 until customFieldModel!!.size) {
                            if (it.id.equals(customFieldModel!![j].id, true)) {
                                it.value = customFieldModel!![j].value
                            }
                        }
                    }
                } else {
                    // Every other field takes its value from the location picked by locationIndex.
                    it.value = getShipmentFieldValue(
                        dataBean[0]!!.locations[locationIndex],
                        it.id
                    )
                }
                // fieldType is asserted non-null here, so a model without one throws; icon fields
                // are never rendered as text.
                if (!it.fieldType!!.lowercase(Locale.getDefault()).equals("icon", ignoreCase = true)) {
                    bindFieldText(holder, count, it, dataBean[0]!!.locations[locationIndex], deviceWidth)
                }
            }
        }


        // The increment has no visible effect, since the next bind resets count to 1.
        count++
        holder?.acceptButton?.setOnClickListener {
            if (dataBean[0]?.isRelayed == true) {
                mAcceptRejectListener.onAcceptTransferredScreen(dataBean as List<ShipmentOrder>, "ACCEPTED")
            } else {
                mAcceptRejectListener.onAccept(dataBean[0]!!)
            }
        }
        // A relayed group sends the whole list with status "REJECTED", mirroring accept; otherwise
        // only the first order is rejected.
        holder?.rejectButton?.setOnClickListener {
            if (dataBean[0]?.isRelayed == true) {
                mAcceptRejectListener.onAcceptTransferredScreen(dataBean as List<ShipmentOrder>, "REJECTED")
            } else {
                mAcceptRejectListener.onReject(dataBean[0]!!)
            }
        }
    }

    /**
     * Common holder type the adapter is declared with; it asserts the view is non-null.
     */
    open class BaseViewHolder(v: View?) : RecyclerView.ViewHolder(v!!)

    /**
     * Looks up the row's views once when created and exposes them through read-only getters. The
     * row click goes to onClick through the ButterKnife binding.
     */
    inner class RecyclerViewHolder(itemView: View) : BaseViewHolder(itemView), ItemTouchHelperViewHolder {

        private val llOrderDetails: LinearLayout
        private val rlDetails: RelativeLayout
        private val viewOrderType: ImageView
        val acceptButton: Button
            get() {
                return btnAccept
            }
        val rejectButton: Button
            get() {
                return btnReject
            }
        val acceptRejectButtonLayout: LinearLayout
            get() {
                return llAcceptRejectButton
            }

        private val llAcceptRejectButton: LinearLayout
        private val btnAccept: Button
        private val btnReject: Button
        val consentOrderNumberLayout : ConstraintLayout
            get(){
                return consentOrderNumber
            }

        private val consentOrderNumber: ConstraintLayout

        val mainLayout: FlexboxLayout
            get() {
                return mainLayoutFlexBoxLayout
            }

        val orderNumberLayout: ConstraintLayout
            get() {
                return tvConstraintLayout
            }
        val orderNumberView : TextView
            get() {
                return tvOrderNumber
        }
        val transferredView : TextView
            get() {
                return tvTransferred
            }

        val orderTypeView: ImageView
            get() {
                return viewOrderType
            }

        private val mainLayoutFlexBoxLayout: FlexboxLayout
        private val tvTransferred: TextView
        private val tvOrderNumber: TextView
        private val tvConstraintLayout : ConstraintLayout

        init {
            llOrderDetails = itemView.findViewById(R.id.llOrderDetails)
            rlDetails = itemView.findViewById(R.id.rlDetails)
            viewOrderType = itemView.findViewById(R.id.viewOrderType)
            btnAccept = itemView.findViewById(R.id.btnAccept) as Button
            btnReject = itemView.findViewById(R.id.btnReject) as Button
            mainLayoutFlexBoxLayout = itemView.findViewById(R.id.mainLayoutFlexBoxLayout) as FlexboxLayout
            tvTransferred = itemView.findViewById(R.id.tvTransferred)
            tvOrderNumber = itemView.findViewById(R.id.tvOrderNumber)
            tvConstraintLayout = itemView.findViewById(R.id.tvConstraintLayout)
            consentOrderNumber = itemView.findViewById(R.id.consentOrderNumber)
            llAcceptRejectButton = itemView.findViewById(R.id.ll_AcceptRejectButton) as LinearLayout
            // ButterKnife locates the binding class for this holder, which attaches onClick to
            // llOrderDetails.
            ButterKnife.bind(RecyclerViewHolder@ this, itemView)
        }

        /**
         * A relayed group of more than one order opens the transferred-order screen through
         * rejectOrders; any other row opens the order detail screen through acceptOrders. Any
         * exception, such as an invalid adapterPosition or a failed cast to ArrayList, is logged
         * and the click is dropped.
         */
        @OnClick(R.id.llOrderDetails)
        fun onClick() {
            try {
                if (shipmentLocationsList.isNotEmpty() && shipmentLocationsList[adapterPosition][0]?.isRelayed == true && shipmentLocationsList[adapterPosition].size > 1) {
                    Logger5.debug(
                        TAG, "RecyclerViewHolder onClick:  DMLIST - " +
                                "${shipmentLocationsList[adapterPosition]}"
                    )
                    rejectOrders(shipmentLocationsList[adapterPosition] as ArrayList<ShipmentOrder>)
                } else {
                    acceptOrders(shipmentLocationsList[adapterPosition] as ArrayList<ShipmentOrder>)
                }
            } catch (e: Exception) {
                Logger5.error(e)
            }

        }

        /**
         * While selected, the details area turns white; onItemClear restores the translucent grey.
         */
        override fun onItemSelected() {
            rlDetails.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }

        override fun onItemClear() {
            rlDetails.setBackgroundColor(ContextCompat.getColor(context, R.color.transparentGrey))
        }
    }

    /**
     * A null list throws on the !! assertion. Both the field layout and the address configuration
     * are replaced, and every row is rebound.
     */
    fun setData(dynamicNewOrderList: ArrayList<DynamicStructureModel>?, addressFields: JSONObject?) {
        this.dynamicNewOrderList = dynamicNewOrderList!!
        this.addressFields = addressFields
        notifyDataSetChanged()
    }

    /**
     * Despite the name, this only opens the order detail screen for the group.
     */
    private fun acceptOrders(shipmentOrders: ArrayList<ShipmentOrder>) {
        mAcceptRejectListener.gotoOrderDetailScreen(shipmentOrders)
    }

    /**
     * Despite the name, this only opens the transferred-order screen for the group.
     */
    private fun rejectOrders(shipmentOrders: ArrayList<ShipmentOrder>) {
        mAcceptRejectListener.gotoTransferredOrderScreen(shipmentOrders)
    }
}
