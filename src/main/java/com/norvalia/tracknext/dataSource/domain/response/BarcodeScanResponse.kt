/*
 * Models a barcode scan reply: a list of scanned shipments plus an error flag, a message, a
 * more-results flag and a status code, each with a default used when its key is missing.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BarcodeScanResponse(
    @Json(name = "data")
    val data: List<BarcodeScanResponseData> = listOf(),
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
     * One entry per scanned item, naming its order, shipment and destination.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class BarcodeScanResponseData(
        @Json(name = "destClientNodeName")
        val destClientNodeName: String = "",
        @Json(name = "destinationAddr")
        val destinationAddr: String = "",
        @Json(name = "orderNo")
        val orderNo: String = "",
        @Json(name = "response")
        val response: Response = Response(),
        @Json(name = "shipmentId")
        val shipmentId: Long = 0,
        @Json(name = "isChecked")
        val isChecked: Boolean? = true
    )
}
