/*
 * Models a JSON reply as an envelope of status, message, moreResultsExists and hasError around a
 * nested data object with shipment location, crate and line-item lists, a total count and a
 * manifest order count map. Only data has a default, so it alone may be missing from the JSON.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinkers from removing or renaming the class, which matters because the adapter
 * looks up its constructor by reflection.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CurrentOrderResponse(@Json(name = "data")
    val currentOrderResponseData: CurrentOrderResponseData = CurrentOrderResponseData(),
                           @Json(name = "status") val status: Int,
                           @Json(name = "message") var message: String,
                           @Json(name = "moreResultsExists") var moreResultsExists: Boolean,
                           @Json(name = "hasError") var hasError: Boolean) {

    /**
     * The lists default to empty but are declared nullable, so callers must still handle null.
     * manifestOrderCountMap is untyped and defaults to a bare Any(), so readers must type-check
     * it.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class CurrentOrderResponseData(@Json(name = "shipmentLocationDTOs")
                                        val shipmentLocationResponseDTOS: List<ShipmentLocationResponse>? = arrayListOf(),
                                        @Json(name = "shipmentCrateMobileDTOs")
                                        val shipmentCrateResponses: List<ShipmentCrateResponse>? = arrayListOf(),
                                        @Json(name = "shipmentLineItemMobileDTOs")
                                        val shipmentLineItemResponseMobileDTOS: List<ShipmentLineItemResponse>? = arrayListOf(),
                                        @Json(name = "totalCount")
                                        val totalCount: Int = 0,
                                        @Json(name = "manifestOrderCountMap")
                                        val manifestOrderCountMap: Any? = Any())

}
