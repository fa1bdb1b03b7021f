/*
 * Renders one completed order as a list row whose contents are driven by a list of dynamic field
 * descriptions. bindOrder walks that list and fills each model's value in place: address parts are
 * joined using a JSON config, plain fields are read from the order through getFieldValue, and
 * custom fields are fetched from the repository. It then hands every non-icon model to
 * addFieldView, which builds a styled TextView and appends it to the flex layout. Rows are
 * recycled, so bindOrder clears the flex layout and resets the form icon, visibility and click
 * listener on every call. create inflates the row layout and wraps it with the listener.
 */
package unnamed

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.flexbox.FlexboxLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel

import java.util.Locale

import org.json.JSONObject

/**
 * One holder is reused across many orders, so every piece of row state must be set again on each
 * bind.
 */
class CompletedOrderViewHolder(
    private val view: View,
    private val listener: CompletedOrderListener
) : RecyclerView.ViewHolder(view) {

    /**
     * The binding is made once per holder and reused for every bindOrder call while the row is
     * recycled.
     */
    private val binding: RowCompletedOrderBinding = RowCompletedOrderBinding.bind(view)
    /**
     * Passed as the view id to addFieldView. It is reset to 1 at the start of each bind and raised
     * only after the field loop, so all field views added in one bind get the same id.
     */
    private var idCount = 0
    private val TAG = CompletedOrderViewHolder::class.java.simpleName
    /**
     * Keeps the list last returned by customFieldsRepository between binds; each custom-field
     * model with a module overwrites it.
     */
    private var customFieldModel: java.util.ArrayList<CustomField>? = null

    /**
     * flowWidth is the row width that addFieldView divides into tenths. mainDynamicFields is read
     * only when the list holds an addressFields entry. The values written into the passed models
     * persist in those objects after the call.
     */
    fun bindOrder(
        completedOrder: CompletedOrder,
        completeDynamicList: List<DynamicStructureModel>,
        position: Int,
        flowWidth: Int,
        mainDynamicFields: JSONObject?,
        customFieldsRepository: CustomFieldsRepository
    ) {

        idCount = 1
        AppLogger.log(TAG, "CompletedOrderAdapter: flowWidth")
        // Removes the views from the previous bind, because addFieldView only appends.
        binding.mainLayoutFlexBox.removeAllViews()
        for (j in completeDynamicList.indices) {
            val model: DynamicStructureModel = completeDynamicList[j]
            AppLogger.log(TAG, "CompletedOrderAdapter: getKey")
            if (model != null) {
                // The id is matched case-insensitively. The ObjectMapper ignores unknown JSON
                // properties, so only the properties AddressFields declares are read from the
                // config.
                if (model.id.equals("addressFields", true)) {
                    // Joins the permitted address parts of the order into one comma-separated value
                    try {
                        // A new ObjectMapper is built on each bind. If parsing throws
                        // JsonProcessingException, the model keeps whatever value it held before.
                        val addressFields =
                            ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                                .readValue(
                                    mainDynamicFields.toString(),
                                    AddressFields::class.java
                                )
                        val field: AddressFields? = addressFields
                        var buf = StringBuilder()
                        // Entries are visited in the map's own iteration order, which sets the
                        // order of the joined address, and only entries with isPermission set
                        // contribute.
                        for ((key, value) in field!!.dynamicProperties) {
                            if (value.isPermission) {
                                // getFieldValue is called up to three times per key. Null or empty
                                // values are skipped, so no blank segment is joined.
                                if (getFieldValue(completedOrder, key) != null && getFieldValue(
                                        completedOrder,
                                        key
                                    )!!.isNotEmpty()
                                ) {
                                    // Each part gets a trailing ", ", so the result also ends with
                                    // one. For example, city "Pune" then state "MH" gives "Pune,
                                    // MH, ". When no permitted part is non-empty, the result is
                                    // "".
                                    buf.append(getFieldValue(completedOrder, key).toString() + ", ")
                                }
                            }
                        }
                        // This assignment runs even when the buffer is empty, replacing any
                        // earlier value.
                        model.value = buf.toString()
                        AppLogger.log(TAG, "CompletedOrderAdapter: ")
                    } catch (e: JsonProcessingException) {
                        e.printStackTrace()
                    }
                } else if (!model.customField || model.fieldType.equals("icon", true)) {
                    model.value = getFieldValue(completedOrder, model.id)
                } else {
                    // A custom field with no module keeps whatever value the model already held.
                    if (model.customFieldModule != null) {
                        // The module name is lowercased with the device's default locale, and the
                        // lookup is scoped to the order's shipment location.
                        customFieldModel = customFieldsRepository.getCustomFields(
                            completedOrder.shipmentLocationId,
                            model.customFieldModule!!.lowercase(
                                Locale.getDefault()
                            )
                        )
                        // There is no break, so when several custom fields match the id
                        // case-insensitively, the last match wins. No match leaves "".
                        model.value = ""
                        for (l in customFieldModel!!.indices) {
                            if (model.id.equals(customFieldModel!![l].fieldId, true)) {
                                model.value = customFieldModel!![l].fieldValue
                            }
                        }
                    }
                }
                // Icon fields end up with a value but get no view.
                if (!model.fieldType.equals("icon", true)) {
                    addFieldView(idCount, model, completedOrder, flowWidth)
                }
            }
        }
        idCount++
        if (completedOrder.formCount > 0) {
            binding.rlCustomForm.visibility = View.VISIBLE
            binding.icArrow.visibility = View.VISIBLE
        } else {
            binding.rlCustomForm.visibility = View.GONE
            binding.icArrow.visibility = View.GONE
        }

        // The readable icon is shown once the form is filled, otherwise the writable one. The icon
        // is set even when the form area is hidden.
        if (completedOrder.isFormFilled) {
            binding.customForm.setImageDrawable(
                AppCompatResources.getDrawable(
                    view.context,
                    R.drawable.ic_readable_form
                )
            )
        } else {
            binding.customForm.setImageDrawable(
                AppCompatResources.getDrawable(
                    view.context,
                    R.drawable.ic_writable_form
                )
            )
        }
        // Only rows with forms report a selection to the listener. Clearing the listener otherwise
        // stops a recycled row from reporting an earlier order.
        if (completedOrder.formCount > 0) {
            binding.mainLayout.setOnClickListener(View.OnClickListener {
                listener.onOrderSelected(
                    completedOrder
                )
            })

        } else {
            binding.mainLayout.setOnClickListener(null)
        }
    }


    /**
     * Builds one TextView for a field and appends it to the flex layout. The text is chosen by
     * fieldType first and then replaced for the orderType id. Alignment, colors, size, font and
     * line count are applied next, and the width is colSpan tenths of flowWidth.
     */
    fun addFieldView(viewId: Int, fieldModel: DynamicStructureModel, completedOrder: CompletedOrder, flowWidth: Int) {
        // The order-type strip color is set again on every field call although it depends only on
        // the order. The match against DELIVERYLOCATION is exact and case-sensitive.
        if (completedOrder.deliveryTypeCd == "DELIVERYLOCATION") {
            binding.viewOrderType.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.theme_blue
                )
            )

        } else {
            binding.viewOrderType.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.sidebarYellow
                )
            )

        }
        val fieldTV = TextView(view.context)
        // A null or empty fieldType leaves the text unset, unless the orderType branch below fills
        // it.
        if (fieldModel.fieldType != null && fieldModel.fieldType!!.isNotEmpty()) {
            // For calendar and date fields, a null, empty or "0" value shows "--:--", with the
            // label added in front when isShowLabel is set.
            if (fieldModel.fieldType.equals(
                    "calendar",
                    true
                ) || fieldModel.fieldType.equals("date", true)
            ) {
                if (fieldModel.isShowLabel) {
                    if (fieldModel.value != null && fieldModel.value!!.isNotEmpty()) {
                        if (fieldModel.value != "0") {
                            fieldTV.text = CommonUtility.formatLabelValue(
                                fieldModel.label,
                                fieldModel.value
                            )
                        } else {
                            fieldTV.text = CommonUtility.formatLabelValue(
                                fieldModel.label,
                                "--:--"
                            )
                        }
                    } else {
                        fieldTV.text = CommonUtility.formatLabelValue(
                            fieldModel.label,
                            "--:--"
                        )
                    }
                } else {
                    if (fieldModel.value != null && fieldModel.value!!.isNotEmpty()){
                        if (fieldModel.value != "0") {
                            fieldTV.text = fieldModel.value
                        } else {
                            fieldTV.text = "--:--"
                        }
                    } else {
                        fieldTV.text = "--:--"
                    }
                }
            } else if (fieldModel.fieldType.equals("number", true)) {
                // Number fields get text only for the six ids named across the two branches; any
                // other number id leaves the text empty. The inner branches give the same result,
                // so a null value goes straight to formatLabelValue or to the text.
                if (fieldModel.id.equals("packageValue", true) || fieldModel.id.equals(
                        "estimatedDeliveryFee",
                        true
                    ) || fieldModel.id.equals("cashAmount", true)
                ) {
                    if (fieldModel.isShowLabel) {
                        if (fieldModel.value != null && fieldModel.value!!.isNotEmpty()) {
                                fieldTV.text = CommonUtility.formatLabelValue(
                                    fieldModel.label,
                                    fieldModel.value
                                )
                        } else {
                            fieldTV.text = CommonUtility.formatLabelValue(fieldModel.label, fieldModel.value)
                        }
                    } else {
                        if (fieldModel.value != null && fieldModel.value!!.isNotEmpty()) {
                                fieldTV.text = fieldModel.value
                        } else {
                            fieldTV.text = fieldModel.value
                        }
                    }
                } else if (fieldModel.id.equals("packageVolume", true) || fieldModel.id.equals(
                        "packageWeight",
                        true
                    ) || fieldModel.id.equals(
                        "noOfItems",
                        true
                    )
                ) {
                    if (fieldModel.isShowLabel) {
                        if (fieldModel.value != null && fieldModel.value!!.isNotEmpty()) {
                            fieldTV.text = CommonUtility.formatLabelValue(fieldModel.label, fieldModel.value)
                        } else {
                            fieldTV.text = CommonUtility.formatLabelValue(fieldModel.label, fieldModel.value)
                        }
                    } else {
                        if (fieldModel.value != null && fieldModel.value!!.isNotEmpty()) {
                            fieldTV.text = fieldModel.value
                        } else {
                            fieldTV.text = fieldModel.value
                        }
                    }
                }
            } else if (fieldModel.id.equals(
                    "isPartialDeliveryAllowedFl",
                    true
                )
            ) {
                // The partial-delivery flag is shown as is, with no placeholder for a missing
                // value.
                if (fieldModel.isShowLabel) {
                    fieldTV.text = CommonUtility.formatLabelValue(fieldModel.label, fieldModel.value)
                } else {
                    fieldTV.text = fieldModel.value
                }
            } else {
                // Every other field type shows "NA" for a null or empty value.
                if (fieldModel.isShowLabel) {
                    if (fieldModel.value != null && fieldModel.value!!.isNotEmpty()) {
                        fieldTV.text = CommonUtility.formatLabelValue(fieldModel.label, fieldModel.value)
                    } else {
                        fieldTV.text = CommonUtility.formatLabelValue(fieldModel.label, "NA")
                    }
                } else {
                    if (fieldModel.value != null && fieldModel.value!!.isNotEmpty()) {
                        fieldTV.text = fieldModel.value
                    } else {
                        fieldTV.text = "NA"
                    }
                }
            }
        }
        // This block runs after the type branches and replaces their text for the orderType id.
        // DELIVER and every other value render the same way, so the value always appears
        // unchanged.
        if (fieldModel.id.equals("orderType", true)) {
            if (fieldModel.isShowLabel) {
                if (fieldModel.value != null && fieldModel.value!!.isNotEmpty()) {
                    if (fieldModel.value.equals("DELIVER", true)) {
                        fieldTV.text = CommonUtility.formatLabelValue(fieldModel.label, fieldModel.value)
                    } else {
                        fieldTV.text = CommonUtility.formatLabelValue(fieldModel.label, fieldModel.value)
                    }
                } else {
                    fieldTV.text = CommonUtility.formatLabelValue(fieldModel.label, fieldModel.value)
                }
            } else {
                if (fieldModel.value != null && fieldModel.value!!.isNotEmpty()) {
                    if (fieldModel.value.equals(
                            "DELIVER",
                            true
                        )
                    ) {
                        fieldTV.text = fieldModel.value
                    } else {
                        fieldTV.text = fieldModel.value
                    }
                } else {
                    fieldTV.text = fieldModel.value
                }
            }
        }
        // Alignment is matched case-insensitively. Any non-empty value other than right or left
        // centers the text, and null or empty keeps the TextView default.
        if (fieldModel.horizontalAlignment != null && fieldModel.horizontalAlignment!!.isNotEmpty()) {
            if (fieldModel.horizontalAlignment.equals(
                    "right",
                    true
                )
            ) {
                fieldTV.gravity = Gravity.END
            } else if (fieldModel.horizontalAlignment.equals(
                    "left",
                    true
                )
            ) {
                fieldTV.gravity = Gravity.START
            } else {
                fieldTV.gravity = Gravity.CENTER
            }
        }
        // Colors are looked up by name through CommonUtility; a null or empty name keeps the
        // default color.
        if (fieldModel.backgroundColor != null && fieldModel.backgroundColor!!.isNotEmpty()) {
            fieldTV.setBackgroundColor(
                CommonUtility.getColorByName(
                    view.context,
                    fieldModel.backgroundColor
                )
            )
        }
        if (fieldModel.color != null && fieldModel.color!!.isNotEmpty()) {
            fieldTV.setTextColor(
                CommonUtility.getColorByName(
                    view.context,
                    fieldModel.color
                )
            )
        }
        // fontSize is applied in dp units, not sp, so it does not follow the user's text scaling.
        fieldTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fieldModel.fontSize.toFloat())
        fieldTV.id = viewId
        // A non-empty bold value is passed as the font family name; otherwise "medium" is used.
        fieldTV.typeface =
            if (fieldModel.bold != null && fieldModel.bold!!.isNotEmpty()) CommonUtility.getFontFamily(
                view.context,
                fieldModel.bold
            ) else CommonUtility.getFontFamily(view.context, "medium")

        // The vertical padding of 5 is in raw pixels, not dp.
        fieldTV.setPadding(0, 5, 0, 5)
        // rowSpan caps the number of lines, and any overflow is ellipsized at the end.
        fieldTV.maxLines = fieldModel.rowSpan
        fieldTV.ellipsize = TextUtils.TruncateAt.END
        fieldTV.isAllCaps = false
        fieldTV.includeFontPadding = false
        // The width of 0 is only a placeholder that is overwritten below. For example, flowWidth
        // 800 and colSpan 5 give 800 * 0.5 = 400 px, and fractional results are truncated toward
        // zero.
        val layoutParam = FlexboxLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Width is the field's column span out of 10 columns of the flow width
        layoutParam.width =
            (flowWidth * (fieldModel.colSpan.toDouble() / 10)).toInt()
        AppLogger.log(TAG, "CompletedOrderAdapter: layoutParam.width")
        fieldTV.layoutParams = layoutParam
        binding.mainLayoutFlexBox.addView(fieldTV)
    }


    /**
     * Maps a field id to the matching property of the order by lowercasing the id with the default
     * locale. Some entries turn null into "", while others return the property as is. Both enddt
     * and endtimewindow read eta. A null fieldID throws at the !! check.
     */
    fun getFieldValue(shipment: CompletedOrder, fieldID: String?): String? {
        when (fieldID!!.lowercase(Locale.getDefault())) {
            "timewindowconfirmedby" -> return if (shipment.timeWindowConfirmedBy != null) shipment.timeWindowConfirmedBy else ""
            "orderno" -> return shipment.clientShipmentId
            "clientname" -> return if (shipment.clientName != null) shipment.clientName else ""
            "clientnodename" -> return if (shipment.clientNodeName != null) shipment.clientNodeName else ""
            "branchname" -> return if (shipment.branchName != null) shipment.branchName else ""
            "deliverylocationtype" -> return if (shipment.deliveryLocationType != null) shipment.deliveryLocationType else ""
            "apartment" -> return shipment.apartment
            "address" -> return shipment.address
            "streetname" -> return shipment.streetName
            "ispartialdeliveryallowedfl" -> return shipment.isPartialDeliveryAllowedFl
            "city" -> return shipment.city
            "landmark" -> return shipment.landmark
            "locality" -> return shipment.locality
            "addressfields" -> return if (shipment.addressFields != null) shipment.addressFields else ""
            "country" -> return shipment.country
            "addressline1" -> return shipment.addressLine1
            "addressline2" -> return shipment.addressLine2
            "state" -> return shipment.state
            "ordertype" -> return if (shipment.orderType != null) shipment.orderType else ""
            "enddt" -> return shipment.eta
            "endtimewindow" -> return shipment.eta
            "servicetypedesc" -> return shipment.serviceTypeDesc
            "deliverytype" -> return shipment.deliveryType
            "estimateddeliveryfee" -> return shipment.estimatedDeliveryFee
            "packagevalue" -> return shipment.packageValue
            "packagevolume" -> return shipment.packageVolume
            "packageweight" -> return shipment.packageWeight
            "noofitems" -> return shipment.noOfItems.toString()
            "paymenttype" -> return shipment.paymentType
            "cashamount" -> return shipment.cashAmount
            "awbnumber" -> return shipment.awbNumber
        }
        // Unknown ids give "", which addFieldView then treats as a missing value.
        return ""
    }


    companion object Factory {
        /**
         * The row is inflated without being attached to parent, so the RecyclerView can add it
         * itself.
         */
        fun create(parent: ViewGroup, listener: CompletedOrderListener): CompletedOrderViewHolder {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.row_completed_order_layout, parent, false)
            return CompletedOrderViewHolder(view, listener)
        }
    }
}
