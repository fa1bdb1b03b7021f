/*
 * Renders each transferred order as one RecyclerView row whose contents are built at bind time
 * from a list of field models. bindRows picks which of the order's locations to read. It then
 * fills each model's value from that location, from the address JSON or from the custom-field
 * repository. addFieldView turns each non-icon model into a styled TextView inside the row's
 * FlexboxLayout. updateData replaces the field list and supplies the address JSON, then rebinds
 * every row; the field models are shared by all rows, so each bind rewrites their values just
 * before they are drawn. Localized labels are resolved once at construction, and a tap on a row's
 * details area passes that row's order to the TransferredOrderView listener.
 */
package com.norvalia.tracknext.ui.dashboard.transfereedOrder

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.flexbox.FlexboxLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel

import java.util.Locale

import org.json.JSONObject

import unnamed.FormStructureListResponse
import unnamed.NorvaLiaConstants
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.CustomField
import unnamed.CustomFieldsRepository
import unnamed.DateUtils2
import unnamed.DeliveryResponse
import unnamed.DeliveryResponse.ShipmentOrder
import unnamed.DeliveryResponse.ShipmentOrder.ShipmentLocation
import unnamed.DynamicPropertyHolder
import unnamed.ItemTouchHelperAdapter
import unnamed.ItemTouchHelperViewHolder
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.MetricConversionRepository
import unnamed.PreferencesManager
import unnamed.TransferredOrderView
import androidx.core.content.ContextCompat

/**
 * Item count comes from shipmentLocationsList, one row per order, while dynamicNewOrderList
 * describes the fields and their order and is the same for every row. The repository and listener
 * parameters are copied into fields in init.
 */
class TransferredOrderAdapter(
    private val context: Context,
    private var dynamicNewOrderList: List<DynamicStructureModel>,
    private val structure: FormStructureListResponse.FormBean?,
    private val shipmentLocationsList: ArrayList<DeliveryResponse.ShipmentOrder>,
    private val labelsRepository: LabelsRepository,
    mPreferencesManager: PreferencesManager,
    customFieldsRepository: CustomFieldsRepository,
    metricConversionRepository: MetricConversionRepository,
    clientPropertyRepository: ClientPropertyRepository,
    transferredOrderRelayListener: TransferredOrderView
) :
    RecyclerView.Adapter<TransferredOrderAdapter.OrderViewHolder>(), ItemTouchHelperAdapter {
    private val mClientPropertyRepository: ClientPropertyRepository
    /**
     * Passed as the view id to each TextView added by addFieldView; bindRows resets it to 1 at the
     * start of every bind, and every view added in that bind's loop receives that value as its id.
     */
    private var count = 0
    private var DATE_FORMAT: String? = null
    /**
     * Assigned at the start of every addFieldView call, before the currency branch reads it.
     */
    private lateinit var currencySymbol: String
    /**
     * Holds the custom fields most recently fetched by bindRows; it is overwritten for each
     * custom-field model that has a module.
     */
    private var customFieldModel: ArrayList<CustomField>? = null

    private val preferencesManager: PreferencesManager
    private val mTransferredOrderDetailsListener: TransferredOrderView
    private var mCustomFieldsRepository: CustomFieldsRepository
    private val mMetricConversionRepository: MetricConversionRepository
    private val TAG = "Transferred Order Adapter"

    // Localization
    private var NA:String? = null
    /**
     * YES, DELIVER, PICKUP and the NA label above are resolved once by initLabels during
     * construction and are not reassigned anywhere else in this adapter.
     */
    private var YES:String? = null
    private var DELIVER:String? = null
    private var PICKUP:String? = null

    /**
     * The repository fields must be assigned before initLabels runs, because it reads
     * mClientPropertyRepository to fill DATE_FORMAT.
     */
    init {
        preferencesManager = mPreferencesManager
        mCustomFieldsRepository = customFieldsRepository
        mMetricConversionRepository = metricConversionRepository
        mClientPropertyRepository = clientPropertyRepository
        mTransferredOrderDetailsListener = transferredOrderRelayListener

        initLabels()
    }

    /**
     * Address sub-field description, set only through updateData; bindRows parses its text for
     * every addressFields model, so it stays null until updateData has been called.
     */
    private var addressFields: JSONObject? = null
    /**
     * Builds one TextView for a model and appends it to the row's FlexboxLayout. The text is
     * decided in stages, and each later stage overwrites the earlier ones: formatting by
     * fieldType, then the custom-field text, then the orderType text. Alignment, background, the
     * empty placeholder and styling follow. When isShowLabel is set, formatLabelValue joins the
     * label to the value; otherwise only the value is shown.
     */
    fun addFieldView(
        holder: RecyclerViewHolder,
        viewId: Int,
        model: DynamicStructureModel,
        shipmentLocation: ShipmentLocation,
        parentWidth: Int
    ) {
        // Looked up on every call through getLocalizedTitle, using the cur_symbol_ preference and
        // the rupee_symbol resource.
        currencySymbol=  CommonUtility.getLocalizedTitle(preferencesManager.getString("cur_symbol_"),context.getString(R.string.rupee_symbol),labelsRepository,false)
        val view = TextView(context)
        // The colour strip is set only when orderType is non-empty and deliveryTypeCd is
        // DELIVERYLOCATION or PICKUPLOCATION, compared case-insensitively; in every other case the
        // strip's colour is left unchanged.
        val isNA = TextUtils.isEmpty(shipmentLocation.orderType)
        // Set order type indicator colour

        if (!isNA) {

            if ("DELIVERYLOCATION".equals(shipmentLocation.deliveryTypeCd, true)) {
                // Set blue color
                holder.viewOrderType.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.theme_blue
                    )
                )
            } else if ("PICKUPLOCATION".equals(shipmentLocation.deliveryTypeCd, true)) {
                // Set yellow color
                holder.viewOrderType.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.sidebarYellow
                    )
                )
            }
        }

        val fieldHandledAs = model.fieldType
        // An empty fieldType skips all formatting. The text then stays empty unless the
        // custom-field or orderType steps below set it.
        if (!TextUtils.isEmpty(fieldHandledAs)) {
            //all the date and time information are coming as time stamp and must display time format

            if (model.fieldType.equals("calendar", true) || model.fieldType.equals("date", true)) {
                // Date values are epoch timestamps parsed with toLong. An empty value or the
                // string "0" shows --:-- instead, so any other value must be a numeric string.
                if (model.isShowLabel)
                    if (!TextUtils.isEmpty(model.value) && model.value != "0") {
                        view.setText(CommonUtility.formatLabelValue(model.label, DateUtils2.formatDateTime(context, model.value!!.toLong())))
                    }
                    else {
                        view.setText(CommonUtility.formatLabelValue(model.label, "--:--"))
                    }
                else
                {
                    if (!TextUtils.isEmpty(model.value) && model.value != "0") {
                        view.setText( DateUtils2.formatDateTime(context, model.value!!.toLong()))
                    }
                    else {
                        view.setText("--:--")
                    }
                }
            } else if (
                model.fieldType.equals("number", true) || model.fieldType.equals("dropdown", true)
            ) {
                // packageValue, estimatedDeliveryFee and cashAmount go to the currency branch
                // below. Of the remaining ids, only packageWeight, packageVolume and noOfItems set
                // text, so any other number or dropdown id leaves the view empty at this stage.
                if (!model.id.equals("packageValue", true) && !model.id.equals("estimatedDeliveryFee", true) &&
                    !model.id.equals("cashAmount", true)
                ) {
                    // The value is parsed as a double and rounded to two decimals with
                    // roundDecimal. It is then converted with the weight rule from
                    // MetricConversionRepository and followed by a space and the localized weight
                    // unit title.
                    if (model.id.equals("packageWeight", true)) {
                        if (model.isShowLabel)
                            if (!TextUtils.isEmpty(model.value)) {
                                view.setText(CommonUtility.formatLabelValue(model.label, CommonUtility.convertUnitValue("weight", "" + CommonUtility.roundDecimal(model.value!!.toDouble(), 2), mMetricConversionRepository
                                ) + " " + CommonUtility.getLocalizedTitle("weight", context.getResources().getString(R.string.weight), labelsRepository,false)))
                            } else  view.setText(CommonUtility.formatLabelValue(model.label, NA))
                        else {
                            if (!TextUtils.isEmpty(model.value)) {
                                view.setText(CommonUtility.convertUnitValue("weight", "" + CommonUtility.roundDecimal(model.value!!.toDouble(), 2), mMetricConversionRepository
                                ) + " " + CommonUtility.getLocalizedTitle("weight",context.getResources().getString(R.string.weight), labelsRepository,false))
                            } else  view.text = NA
                        }

                    } else if (model.id.equals("packageVolume", true)) {
                        // Same steps as the weight branch, using the volume conversion and the
                        // volume unit title.
                        if (model.isShowLabel) {
                            if (!TextUtils.isEmpty(model.value)) {

                                view.setText(CommonUtility.formatLabelValue(model.label, CommonUtility.convertUnitValue("volume", "" + CommonUtility.roundDecimal(model.value!!.toDouble(), 2), mMetricConversionRepository
                                ) + " " + CommonUtility.getLocalizedTitle("volume", context.getResources().getString(R.string.volume), labelsRepository,false)))
                            } else   view.setText(CommonUtility.formatLabelValue(model.label, NA))
                        } else {
                            if (!TextUtils.isEmpty(model.value)) {
                                view.setText(CommonUtility.convertUnitValue("volume", "" + CommonUtility.roundDecimal(model.value!!.toDouble(), 2), mMetricConversionRepository
                                ) + " "+CommonUtility.getLocalizedTitle("volume",context.getResources().getString(R.string.volume), labelsRepository,false))
                            } else  view.setText(NA)
                        }

                    } else if (model.id.equals("noOfItems", true)) {

                        // The item count is shown exactly as stored, with no rounding and no unit.
                        if (model.isShowLabel) {
                            if (!TextUtils.isEmpty(model.value)) {
                                view.setText(CommonUtility.formatLabelValue(model.label, model.value))
                            } else {
                                view.setText( CommonUtility.formatLabelValue(model.label, NA))
                            }
                        } else {
                            if (!TextUtils.isEmpty(model.value)) {
                                view.setText(model.value)
                            } else {
                                view.setText(NA)
                            }
                        }
                    }
                } else {
                    // Currency ids parse the value as a double and format it with the
                    // currencySymbol resolved at the top of this call.
                    if (model.isShowLabel)
                        if (!TextUtils.isEmpty(model.value)) {
                            view.setText(CommonUtility.formatLabelValue(model.label, CommonUtility.formatCurrencyWithSymbol(model.value!!.toDouble(),currencySymbol)))
                        } else {
                            view.setText(CommonUtility.formatLabelValue(model.label, NA))
                        }
                    else {
                        if (!TextUtils.isEmpty(model.value)) {
                            view.setText( CommonUtility.formatCurrencyWithSymbol(model.value!!.toDouble(),currencySymbol))
                        } else {
                            view.setText( NA)
                        }
                    }
                }
            } else if (model.id.equals("isPartialDeliveryAllowedFl", true)) {
                // Reached only when fieldType is not date, calendar, number or dropdown. Only the
                // exact, case-sensitive value "Y" shows YES; any other value, including "y" or
                // "N", shows the NA label.
                if (model.isShowLabel)
                    if (!TextUtils.isEmpty(model.value)) {
                        if (model.value == "Y") {
                            view.setText( CommonUtility.formatLabelValue(model.label, YES))
                        } else {
                            view.setText(CommonUtility.formatLabelValue(model.label, NA))
                        }
                    } else {
                        view.setText(CommonUtility.formatLabelValue(model.label,NA))
                    }
                else {
                    if (!TextUtils.isEmpty(model.value)) {
                        if (model.value == "Y") {
                            view.setText(YES)
                        } else {
                            view.setText(NA)
                        }
                    } else {
                        view.setText(NA)
                    }
                }
            } else {
                // Any other non-empty fieldType shows the raw value, or NA when the value is
                // empty.
                Logger5.info(TAG,"setData: OTHERS");
                if (model.isShowLabel)
                    if (!TextUtils.isEmpty(model.value)) {
                        view.setText(CommonUtility.formatLabelValue(model.label, model.value))
                    } else {
                        view.setText( CommonUtility.formatLabelValue(model.label, NA))
                    }
                else {
                    if (!TextUtils.isEmpty(model.value)) {
                        view.setText(model.value)
                    } else {
                        view.setText(NA)
                    }
                }
            }

        }



        // Custom field (overrides the default value)
        if (model.customField && !model.fieldType.equals("icon", true)) {
            // For custom fields this replaces any text set above with the value bindRows fetched
            // from the custom-field repository. A null value, left when no key matched, shows NA.
            if (model.isShowLabel)
                if (!TextUtils.isEmpty(model.value)) {
                    view.setText(CommonUtility.formatLabelValue(model.label, model.value))
                } else {
                    view.setText(CommonUtility.formatLabelValue(model.label, NA))
                }
            else {
                if (!TextUtils.isEmpty(model.value)) {
                    view.setText( model.value)
                } else {
                    view.setText(NA)
                }
            }
        }



        // This is the last text step, so for orderType it overrides earlier text. With any
        // deliveryTypeCd other than the two handled here, the earlier text stays.
        if (model.id.equals("orderType", true)) {
            if (model.isShowLabel) {
                if ("DELIVERYLOCATION".equals(shipmentLocation.deliveryTypeCd, true)) {
                    view.setText(CommonUtility.formatLabelValue(model.label,DELIVER))

                } else if ("PICKUPLOCATION".equals(shipmentLocation.deliveryTypeCd, true)) {
                    view.setText(CommonUtility.formatLabelValue(model.label,PICKUP))
                }
            } else {
                if ("DELIVERYLOCATION".equals(shipmentLocation.deliveryTypeCd, true)) {
                    view.setText(DELIVER)

                } else if ("PICKUPLOCATION".equals(shipmentLocation.deliveryTypeCd, true)) {
                    view.setText(PICKUP)
                }
            }
        }

        // "right" maps to END and "left" to START, so the sides follow the layout direction. Any
        // other non-empty value centres the text, and an empty value leaves the TextView default
        // gravity.
        if (!TextUtils.isEmpty(model.horizontalAlignment)) {
            if (model.horizontalAlignment.equals("right", true)) {

                view.gravity = Gravity.END
            }
            else if (model.horizontalAlignment.equals("left", true)) {

                view.gravity = Gravity.START
            }
            else {
                view.gravity = Gravity.CENTER
            }

        }

        if (!TextUtils.isEmpty(model.backgroundColor)) {
            view.setBackgroundColor(CommonUtility.getColorByName(context, model.backgroundColor))
        }

        // Runs after the background step, so an empty placeholder always ends blank and
        // transparent, even when a background colour is configured.
        if (model.id.equals("empty", true)) {
            view.setText("")
            view.setBackgroundColor(ContextCompat.getColor(context,android.R.color.transparent))
        }
        view.setTextColor(CommonUtility.getColorByName(context, model.color))
        // Font size is set in dp, while the padding on the next lines is given in raw pixels.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, model.fontSize.toFloat())
        view.setId(viewId)
        view.setPadding(0, 5, 0, 5)
        val typeface: Typeface
        // A missing or empty weight falls back to "medium".
        if (model.bold != null && model.bold!!.isNotEmpty()) {
            typeface = CommonUtility.getFontByWeight(context, model.bold)

        } else {
            typeface = CommonUtility.getFontByWeight(context, "medium")

        }
        view.setTypeface(typeface)
        // rowSpan caps the number of lines, and longer text is cut with an ellipsis at the end.
        view.maxLines = model.rowSpan
        view.ellipsize = TextUtils.TruncateAt.END
        view.setAllCaps(false)
        view.setIncludeFontPadding(false)

        val params = FlexboxLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // colSpan is counted out of 10 columns of parentWidth, using integer arithmetic. For
        // example, colSpan 3 with parentWidth 948 gives 2844 / 10 = 284 px.
        params.width = model.colSpan * parentWidth / 10
        view.setLayoutParams(params)
        holder.mainLayoutFlexBoxLayout.addView(view)
    }

    /**
     * Maps a field id to the matching ShipmentLocation property as text; the id is lowercased with
     * the default locale, so the match ignores case. Unknown ids return the empty string. Ids
     * guarded by a null check also keep the empty string when the property is null. Numeric
     * properties are turned into text by string concatenation.
     */
    fun getFieldValue(shipment: ShipmentLocation, fieldID: String): String? {

        var value: String? = ""
        when (fieldID.lowercase(Locale.getDefault())) {
            "packagevalue" -> value = "" + shipment.packageValue
            "packagevolume" -> value = "" + shipment.packageVolume
            "landmark" -> value = shipment.landmark
            "paymenttype" -> value = shipment.paymentType
            "orderno" -> if (shipment.orderNo != null) value = shipment.orderNo
            "priority" -> value = shipment.priority
            "address" -> value = shipment.address
            "streetname" -> value = shipment.streetName
            "timewindowconfirmedby" -> if (shipment.timeWindowConfirmedBy != null) value = shipment.timeWindowConfirmedBy
            "calculatedenddt" -> value = "" + shipment.calculatedEndDt
            "shipmentnotes" -> if (shipment.shipmentNotes != null) value = shipment.shipmentNotes
            "ispartialdeliveryallowedfl" -> value = shipment.isPartialDeliveryAllowedFl
            "ordertype" -> if (shipment.orderType != null) value = shipment.orderType
            "addressfields" -> if (shipment.addressFields != null) value = shipment.addressFields
            "endtimewindow" -> value =  "" + shipment.endTimeWindow
            "city" -> value = shipment.city
            "etawithoutservicetime" -> value =  "" + shipment.etaWithoutServiceTime
            "state" -> value = shipment.state
            "addressline1" -> value = shipment.addressLine1
            "addressline2" -> value = shipment.addressLine2
            "servicetypedesc" -> if (shipment.serviceTypeDesc != null) value = shipment.serviceTypeDesc
            "deliverytype" -> if (shipment.deliveryType != null) value = shipment.deliveryType
            "country" -> value = shipment.country
            "clientname" -> if (shipment.clientName != null) value = shipment.clientName
            "clientnodename" -> if (shipment.clientNodeName != null) value = shipment.clientNodeName
            "branchname" -> if (shipment.branchName != null) value = shipment.branchName
            "deliverylocationtype" -> if (shipment.deliveryLocationType != null) value = shipment.deliveryLocationType
            "noofitems" -> value = "" + shipment.noOfItems
            "starttimewindow" -> value = "" + shipment.startTimeWindow
            "locality" -> value = shipment.locality
            "apartment" -> value = shipment.apartment
            "cashamount" -> value = "" + shipment.cashAmount
            "awbnumber" -> if (shipment.awbNumber != null) value = shipment.awbNumber
        }

        return value
    }

    /**
     * To initialize Labels
     */
    private fun initLabels() {
        // Each label is looked up by key in labelsRepository, with the matching string resource
        // passed as the default.
        NA = CommonUtility.getLocalizedString("NA", context.getResources().getString(R.string.NA),labelsRepository)
        YES = CommonUtility.getLocalizedString("YES", context.getResources().getString(R.string.YES),labelsRepository)
        DELIVER = CommonUtility.getLocalizedString("DELIVER_TYPE", context.getResources().getString(R.string.DELIVER_TYPE),labelsRepository)
        PICKUP = CommonUtility.getLocalizedString("PICKUP_TYPE", context.getResources().getString(R.string.PICKUP_TYPE),labelsRepository)
        // Reads mClientPropertyRepository, which init assigns before calling this method.
        DATE_FORMAT = CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, mClientPropertyRepository)
    }




    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {

        // The cast below holds because onCreateViewHolder only ever creates RecyclerViewHolder.
        if (shipmentLocationsList.get(position) != null) {

            Logger5.debug(TAG,"onBindViewHolder: "+shipmentLocationsList.get(position));
            Logger5.info(TAG,"dynamicLocationsList dataBean at *** 222  "+ dynamicNewOrderList);

            // Width available to the fields is the full display width minus 44 dp, taken from
            // system metrics rather than from the parent. For example, 1080 px at density 3 gives
            // 1080 - 132 = 948.
            val screenWidth = (Resources.getSystem().getDisplayMetrics().widthPixels - 44 * Resources.getSystem().getDisplayMetrics().density).toInt()

            bindRows((holder as RecyclerViewHolder), dynamicNewOrderList, shipmentLocationsList, screenWidth,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {

        Logger5.debug(TAG,"onCreateViewHolder: "+shipmentLocationsList.size);

        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        val itemView =
            parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                .let {
                    (it as LayoutInflater).inflate(
                        R.layout.row_transferred_order_layout,
                        parent,
                        false
                    )


                }
        return RecyclerViewHolder(itemView)
    }

    //dynamic view binding
    fun bindRows(
        holder: RecyclerViewHolder,
        DynamicList: List<DynamicStructureModel>,
        shipmentLocationList: ArrayList<ShipmentOrder>,
        screenWidth: Int,
        position: Int
    ) {
        // Uses location 1 only when location 0 of this row's order is not PICKUPLOCATION and
        // location 1 is. Otherwise uses location 0. Location 1 is read only when location 0 is not
        // a pickup and the order has at least two locations.
        var deliveryIndex = 0

        // locations[0] is read unconditionally, so every order must have at least one location.
        if (!"PICKUPLOCATION".equals(
                shipmentLocationList[position].locations[0].deliveryTypeCd,
                true
            )
            && shipmentLocationList[position].locations.size > 1
            && "PICKUPLOCATION".equals(shipmentLocationList[position].locations[1].deliveryTypeCd, true)
        ) {
            deliveryIndex = 1
        }else{
            deliveryIndex = 0
        }


        Logger5.debug(
            TAG,
            "TransferredOrderAdapter: setData" + DynamicList
        )


        // Reset per bind, before any field views are created.
        count=1

        // Holders are recycled, so the previous order's views are cleared before the fields are
        // added again. Without this, a reused row would keep growing.
        holder.mainLayoutFlexBoxLayout.removeAllViews()
        val listSize = DynamicList.size

        // Models are visited in list order, which becomes the order of views in the flexbox. Each
        // value is written back into the shared model object just before addFieldView reads it, so
        // a model always holds the values of the last row bound.
        for (i in 0 until listSize) {
            val dataBean = DynamicList[i]
            Logger5.debug(
                TAG,
                "TransferredOrderAdapter: getKey ===> " + dataBean.fieldKey + " ===> " + dataBean.value + " ===>" + dataBean.fieldSequence
            )

            // Joins the values of every permitted key for this row's location. It loops key by
            // key and leaves a trailing separator. For
            // example, two non-empty values A and B give "A, B, ".
            if (dataBean.id.equals("addressFields", true)) {
                // A new mapper is built each time an addressFields model is bound.
                val mapper = ObjectMapper()
                    .configure(
                        DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                        false
                    ) //This will ignore unknown properties and parse only known properties
                try {
                    val dynamicPropertyHolder =
                        mapper.readValue(addressFields.toString(), DynamicPropertyHolder::class.java)
                    val builder = StringBuilder()
                    if (dynamicPropertyHolder != null) {
                        val map: Map<String, DynamicStructureModel>? =
                            dynamicPropertyHolder.getDynamicProperties()
                        if (map != null) {
                            for ((key) in map.entries) {
                                val dataKey = key
                                // Only keys whose model has isPermission set contribute. Keys that
                                // getFieldValue does not know return an empty string and are
                                // skipped.
                                val `value` = map.get(key)!!.isPermission
                                if (`value`) {
                                    // Runs exactly once, with j equal to deliveryIndex.
                                    for (j in deliveryIndex..deliveryIndex) {
                                        val shipmentLocation = shipmentLocationList.get(position).locations.get(
                                            j
                                        )
                                        if (getFieldValue(shipmentLocation, dataKey) != null) {
                                            val isNotEmpty =
                                                getFieldValue(shipmentLocation, dataKey)!!.length > 0
                                            if (isNotEmpty) {
                                                builder.append(
                                                    getFieldValue(
                                                        shipmentLocation,
                                                        dataKey
                                                    ) + ", "
                                                )
                                            }
                                        }

                                    }
                                }
                            }

                        }

                    }

                    // Stored even when the result is empty. If a JsonProcessingException is
                    // thrown, this line is skipped and the model keeps its previous value.
                    dataBean.value = builder.toString()


                } catch (e: JsonProcessingException) {
                    e.printStackTrace()
                }


            }else if (dataBean.customField && !dataBean.fieldType.equals("icon", true)) {

                //get model of custom field
                if (dataBean.customFieldModule != null) {
                    // Looked up by this row's location. If several fields match,
                    // the last one wins.
                    customFieldModel = mCustomFieldsRepository.getCustomFields(
                        shipmentLocationList.get(position).locations.get(deliveryIndex)!!.shipmentLocationId!!,
                        dataBean.customFieldModule!!.lowercase(Locale.getDefault())
                    )

                    // Cleared first so that, when no custom-field key matches, addFieldView shows
                    // NA rather than a value left over from another row. Keys are matched
                    // case-insensitively. When customFieldModule is null, this whole block is
                    // skipped and the value is left as it was.
                    dataBean.value = null
                    for (i in customFieldModel!!.indices) {
                        if (dataBean.id.equals(
                                customFieldModel!!.get(i).key,
                                true
                            )
                        ) {
                            dataBean.value = customFieldModel!!.get(i).value
                        }
                    }

                }

            }else {
                // The location index is chosen from the order at this position. Address and
                // custom fields above read the same location.
                dataBean.value = getFieldValue(
                    shipmentLocationList[position].locations[deliveryIndex],
                    dataBean.id
                )
            }

            // Icon models are given a value but are never drawn. fieldType must be non-null at
            // this point.
            if (!dataBean.fieldType!!.lowercase(Locale.getDefault()).equals("icon",true)) {
                addFieldView(
                    holder, count, dataBean, shipmentLocationList[position].locations.get(deliveryIndex), screenWidth
                )
            }

        }

        count++

    }




    /**
     * Replaces the field layout and the address JSON, then rebinds every row; DynamicRowsList must
     * be non-null. Call it whenever either one changes, since bindRows reads both at bind time.
     */
    fun updateData(
        DynamicRowsList: ArrayList<DynamicStructureModel>?,

        addressFields: JSONObject?
    ) {
        dynamicNewOrderList = DynamicRowsList!!
        this.addressFields = addressFields
        Logger5.info(TAG,"dynamicLocationsList dataBean at *** 111  "+ DynamicRowsList);
        notifyDataSetChanged()
    }



    /**
     * One row per order, and every row shows the same field layout.
     */
    override fun getItemCount(): Int {
        return shipmentLocationsList.size
    }

    /**
     * Rows are never moved here and false is returned; onItemDismiss below leaves the list
     * unchanged.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        return false
    }

    override fun onItemDismiss(position: Int) {}

    /**
     * The adapter is declared with this base type, but onCreateViewHolder only creates
     * RecyclerViewHolder.
     */
    open class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Forwards the tapped order to the TransferredOrderView listener.
     */
    private fun notifyShipmentSelected(shipmentBean: ShipmentOrder) {
        mTransferredOrderDetailsListener.gotoOrderDetailScreen(shipmentBean)
    }

    /**
     * Inner class, so it can reach the adapter's context and order list.
     */
    inner class RecyclerViewHolder(itemView: View) : OrderViewHolder(itemView), ItemTouchHelperViewHolder {
        private val rlDetails: RelativeLayout

        private val llOrderDetails: LinearLayout

        val mainLayoutFlexBoxLayout: FlexboxLayout

        val viewOrderType: ImageView

        init {
            rlDetails = itemView.findViewById(R.id.rlDetails)
            llOrderDetails = itemView.findViewById(R.id.llOrderDetails)
            viewOrderType = itemView.findViewById(R.id.viewOrderType)

            mainLayoutFlexBoxLayout = itemView.findViewById(R.id.mainLayoutFlexBoxLayout)

            // ButterKnife.bind connects the @OnClick handler below to llOrderDetails.
            ButterKnife.bind(this, itemView)
        }

        /**
         * Resets the row background to white; onItemSelected below tints it grey while the row is
         * selected.
         */
        public override fun onItemClear() {
            rlDetails.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }

        public override fun onItemSelected() {
            rlDetails.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.transparentGrey
                )
            )
        }

        @OnClick(R.id.llOrderDetails)
        fun onClick() {

            // adapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being changed or
            // removed. The resulting index error is caught and logged instead of crashing.
            try{
                if (!shipmentLocationsList.isEmpty())
                    notifyShipmentSelected(shipmentLocationsList[adapterPosition])
            }
            catch (e:Exception){ Logger5.logException(e)}
        }
    }

}
