/*
 * Helpers for crates and line items. They read a crate field as a string by field id and copy
 * changed key/value entries from a JSON array into a JSON object, converting weights. A third
 * helper labels an item view with an optional number prefix.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Unknown ids, and the dimension and structure ids, give an empty string; a null crateCd,
 * crateType or crateWeight also gives an empty string.
 */
fun ShipmentCrateMobileDto.getCrateFieldValue(fieldID: String): String {
    when (fieldID) {
        "crateCd" -> return crateCd ?: ""
        "crateType" -> return crateType ?: ""
        "noOfUnits" -> return "$noOfUnits"
        "crateWeight" -> return crateWeight?.let { "$it" } ?: ""
        "crateAmount" -> return "$crateAmount"
        "crateVolume", "crateHeight", "crateBreadth", "crateLength", "lineItemStructure" -> return ""
        else -> return ""
    }
}

@Throws(JSONException::class)
fun JSONObject.putCrateFields(
    arr: JSONArray,
    crate: ShipmentCrateMobileDto,
    metricConversionRepository: MetricConversionRepository
) {
    for (i in 0 until arr.length()) {
        if (arr.get(i) is JSONObject) {
            val jsonObject = arr.getJSONObject(i)
            // For a crate with addNewCrate equal to 1 every entry is copied; otherwise only
            // entries that differ from the crate's current field string are copied. For example,
            // noOfUnits 3 compared with value 4 gives "3" and "4", so the entry is put.
            if (crate.addNewCrate == 1) {
                if (jsonObject.getString("key") == "crateWeight") {
                    put(
                        jsonObject.getString("key"),
                        CommonUtility.convertMetricVolume(
                            "weight",
                            jsonObject.get("value").toString(),
                            metricConversionRepository
                        )
                    )
                } else {
                    put(jsonObject.getString("key"), jsonObject.get("value"))
                }
            } else if (crate.getCrateFieldValue(jsonObject.getString("key")) != jsonObject.get("value")
                    .toString()
            ) {
                if (jsonObject.getString("key") == "crateWeight") {
                    put(
                        jsonObject.getString("key"),
                        CommonUtility.convertMetricVolume(
                            "weight",
                            jsonObject.get("value").toString(),
                            metricConversionRepository
                        )
                    )
                } else {
                    put(jsonObject.getString("key"), jsonObject.get("value"))
                }
            }
        }

    }
}

fun UpdateOrderLineItemView.setItemNameLabel(number: Long, label: String) {
    tvItemName.text = StringBuilder().apply {
        // A number of 0 shows the label alone, while 12 with label Box shows "12 - Box".
        if (number.toInt() != 0) {
            append(number)
            append(" - ")
            append(label)
        } else {
            append(label)
        }
    }.toString()
}
