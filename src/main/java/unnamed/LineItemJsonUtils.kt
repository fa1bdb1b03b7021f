/*
 * Copies key/value entries from a JSON array into this JSONObject for a shipment line item. For a
 * new item (addNewItem == 1) every entry is written; otherwise each entry's value, as a string, is
 * compared with the item's current field and only differing entries are written. Weight and length
 * values pass through CommonUtility.convertMetricVolume as "weight" or "dimension" before storing,
 * while all other values are stored as given.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * Unknown field IDs give an empty string, as do null itemCd, itemName, itemType and itemPrice, so
 * such keys compare against "".
 */
fun ShipmentLineItemDto.getItemFieldValue(fieldID: String): String {
    return when (fieldID) {
        "itemCd" -> itemCd ?: ""
        "itemQuantity" -> itemQuantity.toString()
        "itemName" -> itemName ?: ""
        "itemType" -> itemType ?: ""
        "itemLength" -> itemLength.toString()
        "itemWeight" -> itemWeight.toString()
        "itemPrice" -> itemPrice?.toString() ?: ""
        else -> ""
    }
}

fun JSONObject.putLineItemFields(arr: JSONArray, lineItem: ShipmentLineItemDto, metricConversionRepository: MetricConversionRepository) {
    for (count in 0 until arr.length()) {
        // Non-object entries are skipped; each object entry needs a "key" string and a "value", or
        // getString and get throw JSONException.
        if (arr[count] is JSONObject) {
            val jsonObject = arr.getJSONObject(count)
            if (lineItem.addNewItem == 1) {
                when {
                    jsonObject.getString("key") == "itemWeight" ->
                        put(jsonObject.getString("key"), CommonUtility.convertMetricVolume("weight", jsonObject["value"].toString(), metricConversionRepository))
                    jsonObject.getString("key") == "itemLength" ->
                        put(jsonObject.getString("key"), CommonUtility.convertMetricVolume("dimension", jsonObject["value"].toString(), metricConversionRepository))
                    else ->
                        put(jsonObject.getString("key"), jsonObject["value"])
                }
            } else {
                val fieldKey = jsonObject.getString("key")
                val itemFieldValue = lineItem.getItemFieldValue(fieldKey)

                // Values are compared as strings, so a JSON value 3 against an item quantity of 3
                // gives "3" == "3" and the field is not written.
                val jsonItemFieldValue = jsonObject["value"].toString()
                //update the changed field only
                if (itemFieldValue != jsonItemFieldValue) {
                    when {
                        jsonObject.getString("key") == "itemWeight" ->
                            put(jsonObject.getString("key"), CommonUtility.convertMetricVolume("weight", jsonObject["value"].toString(), metricConversionRepository))
                        jsonObject.getString("key") == "itemLength" ->
                            put(jsonObject.getString("key"), CommonUtility.convertMetricVolume("dimension", jsonObject["value"].toString(), metricConversionRepository))
                        else ->
                            put(jsonObject.getString("key"), jsonObject["value"])
                    }
                }
            }
        }
    }
}
