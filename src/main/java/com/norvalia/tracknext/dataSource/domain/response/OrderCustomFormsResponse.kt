/*
 * Declares the order custom forms response body and its Data entries for Moshi. Every property has
 * a default value, which the JSON adapters use when its key is absent. @Keep keeps these classes
 * through code shrinking, so the adapters can find their constructors by reflection.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class OrderCustomFormsResponse(

    @Json(name = "data")
    val data: List<Data> = emptyList(),
    @Json(name = "hasError")
    val hasError: Boolean = false,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean = false,
    @Json(name = "status")
    val status: Int = 0
) {

    /**
     * Each entry holds a map from string keys to lists of strings, a shipment location id, and a
     * flag. Absent keys get empty, zero or false.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class Data(
        @Json(name = "eventCustomFormIdMap")
        val eventCustomFormIdMap: Map<String,List<String>> = emptyMap(),
        @Json(name = "shipmentLocationId")
        val shipmentLocationId: Long = 0L,
        @Json(name = "isCustomFormDataExist")
        val isCustomFormDataExist : Boolean = false
    )
}
