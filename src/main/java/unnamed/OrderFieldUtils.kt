package unnamed

import android.content.Context
import android.widget.Toast
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Order-level counterparts of the crate helpers in CrateUtilsKt, used by the update-order row.
 * The field ids are the order keys UpdateOrderPresenter.buildShipment reads back.
 */
object OrderFieldUtils {

    /**
     * Tells the user that this order already holds the most crates the add-crate screen allows.
     */
    fun showAddCrateLimit(labelsRepository: LabelsRepository, context: Context) {
        Toast.makeText(
            context,
            CommonUtility.localizedString(
                "add_crate_limit",
                "No more crates can be added to this order",
                labelsRepository
            ),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Returns the order's value for a field id as text, to compare with form values. Unknown ids
     * and null text give an empty string; a missing package weight gives "-", which the unit
     * conversion passes through.
     */
    fun getShipmentValue(shipment: ShipmentLocationBean, fieldId: String?): String {
        return when (fieldId) {
            "priority" -> shipment.priority ?: ""
            "deliveryType" -> shipment.deliveryType ?: ""
            "packageWeight" -> shipment.packageWeight?.let { "$it" } ?: "-"
            "startTimeWindow" -> "${shipment.startTimeWindow}"
            "endTimeWindow" -> "${shipment.endTimeWindow}"
            "destinationAddress", "originAddress" -> shipment.address ?: ""
            else -> ""
        }
    }

    /**
     * Shows the crate code as the crate row's title.
     */
    fun setCrateCode(crate: CrateView, crateCd: String?) {
        crate.tvCrateName.text = crateCd ?: ""
    }

    /**
     * Copies into orderValues only the form entries whose text differs from the order's current
     * value. Package weight is converted through the metric repository before it is stored.
     * Array elements that are not JSON objects are skipped.
     */
    @Throws(JSONException::class)
    fun putOrderValues(
        orderValues: JSONObject,
        arr: JSONArray,
        shipment: ShipmentLocationBean,
        metricConversionRepository: MetricConversionRepository
    ) {
        for (i in 0 until arr.length()) {
            if (arr.get(i) is JSONObject) {
                val jsonObject = arr.getJSONObject(i)
                val key = jsonObject.getString("key")
                if (getShipmentValue(shipment, key) != jsonObject.get("value").toString()) {
                    if (key == "packageWeight") {
                        orderValues.put(
                            key,
                            CommonUtility.convertMetricVolume(
                                "weight",
                                jsonObject.get("value").toString(),
                                metricConversionRepository
                            )
                        )
                    } else {
                        orderValues.put(key, jsonObject.get("value"))
                    }
                }
            }
        }
    }
}
