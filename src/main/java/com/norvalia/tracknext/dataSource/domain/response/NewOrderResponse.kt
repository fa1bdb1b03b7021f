/*
 * Models the JSON reply for new orders as Moshi-mapped types: an envelope carrying status,
 * message, a paging flag and an error flag, and wrapping a list of per-order records. Each record
 * holds locations, crates, line items, order and shipment identifiers, the amount, a relayed flag
 * and an offer id.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NewOrderResponse(
        @Json(name = "data")
        val data: List<NewOrderResponseData> = emptyList(),
        @Json(name = "status")
        val status: Int,
        @Json(name = "message")
        var message: String,
        @Json(name = "moreResultsExists")
        var moreResultsExists: Boolean,
        @Json(name = "hasError")
        var hasError: Boolean) {
    /**
     * Every field except relayed has a default value, so code that builds a record directly needs
     * to supply only relayed.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class NewOrderResponseData(
            @Json(name = "locations")
            val locations: List<Location> = emptyList(),
            @Json(name = "shipmentCrateMobileDTOs")
            val shipmentCrateMobileDTOs: List<ShipmentCrateResponse> = emptyList(),
            @Json(name = "shipmentLineItemMobileDTOs")
            val shipmentLineItemMobileDTOs: List<ShipmentLineItemResponse> = emptyList(),
            @Json(name = "orderNo")
            val orderNo: String = "",
            @Json(name = "shipmentId")
            val shipmentId: Int = 0,
            @Json(name = "fromDeliveryMediumMasterName")
            val fromDeliveryMediumMasterName: String = "",
            @Json(name = "amount")
            val amount: Double = 0.0,
            @Json(name = "relayed")
            val relayed: Boolean,
            @Json(name = "offerId")
            val offerId: String = ""
    )
}
