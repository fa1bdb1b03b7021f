/*
 * Describes the JSON body returned for customer crates so that Moshi's generated adapters can
 * parse it into one nested value. The outer envelope carries status and paging flags plus a list
 * of crate records. Each crate record carries its own list of shipment line items, so parsing
 * proceeds from the envelope to crates to items.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so Moshi's generated adapter uses that value when the key is
 * absent: a missing "data" gives an empty list and a missing "status" gives 0. An explicit JSON
 * null for these non-null types fails the parse instead.
 */
@JsonClass(generateAdapter = true)
@Keep
data class CustomerCrateResponse(
    @Json(name = "data") val data: List<Data> = listOf(),
    @Json(name = "hasError") val hasError: Boolean = false,
    @Json(name = "message") val message: String = "",
    @Json(name = "moreResultsExists") val moreResultsExists: Boolean = false,
    @Json(name = "status") val status: Int = 0
) {
    /**
     * "isDeleteFl" is typed String while "isActiveFl" is Boolean, so the JSON must send the first
     * as a string and the second as a boolean, or Moshi rejects the payload.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class Data(
        @Json(name = "crateAmount") val crateAmount: Int = 0,
        @Json(name = "crateCd") val crateCd: String = "",
        @Json(name = "crateType") val crateType: String = "",
        @Json(name = "createdByUserId") val createdByUserId: Int = 0,
        @Json(name = "createdOnDt") val createdOnDt: Long = 0,
        @Json(name = "id") val id: Int = 0,
        @Json(name = "isActiveFl") val isActiveFl: Boolean = false,
        @Json(name = "isDeleteFl") val isDeleteFl: String = "",
        @Json(name = "loadedUnits") val loadedUnits: Int = 0,
        @Json(name = "noOfUnits") val noOfUnits: Int = 0,
        @Json(name = "orderNo") val orderNo: String = "",
        @Json(name = "shipmentDetailsId") val shipmentDetailsId: Int = 0,
        @Json(name = "shipmentMappingId") val shipmentMappingId: Int = 0,
        @Json(name = "shipmentlineitems") val shipmentlineitems: List<Shipmentlineitem> = listOf(),
        @Json(name = "statusCd") val statusCd: String = "",
        @Json(name = "unloadedUnits") val unloadedUnits: Int = 0,
        @Json(name = "updatedByUserId") val updatedByUserId: Int = 0,
        @Json(name = "updatedOnDt") val updatedOnDt: Long = 0
    ) {
        /**
         * Line-item quantities are Int and price and weight are Double, so JSON numbers with
         * fractions are accepted only for price and weight.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class Shipmentlineitem(
            @Json(name = "createdByUserId") val createdByUserId: Int = 0,
            @Json(name = "createdOnDt") val createdOnDt: Long = 0,
            @Json(name = "id") val id: Int = 0,
            @Json(name = "isActiveFl") val isActiveFl: Boolean = false,
            @Json(name = "isDeleteFl") val isDeleteFl: String = "",
            @Json(name = "itemCd") val itemCd: String = "",
            @Json(name = "itemName") val itemName: String = "",
            @Json(name = "itemPrice") val itemPrice: Double = 0.0,
            @Json(name = "itemQuantity") val itemQuantity: Int = 0,
            @Json(name = "itemType") val itemType: String = "",
            @Json(name = "itemWeight") val itemWeight: Double = 0.0,
            @Json(name = "loadedQuantity") val loadedQuantity: Int = 0,
            @Json(name = "shipmentLineItemId") val shipmentLineItemId: Int = 0,
            @Json(name = "statusCd") val statusCd: String = "",
            @Json(name = "unloadedQuantity") val unloadedQuantity: Int = 0,
            @Json(name = "updatedByUserId") val updatedByUserId: Int = 0,
            @Json(name = "updatedOnDt") val updatedOnDt: Long = 0
        )
    }
}
