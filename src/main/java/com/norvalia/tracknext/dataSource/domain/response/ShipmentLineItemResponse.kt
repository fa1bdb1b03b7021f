/*
 * Describes one shipment line item as Moshi decodes it from JSON, with each property bound through
 * @Json to the key of the same name. A key missing from the payload takes the Kotlin default, so
 * ids, prices and quantities become zero and text fields become an empty string.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ShipmentLineItemResponse(
    @Json(name = "shipmentLineItemId")
    val shipmentLineItemId: Long = 0,
    @Json(name = "statusCd")
    val statusCd: String = "",
    @Json(name = "shipmentDetailsId")
    val shipmentDetailsId: Long = 0L,
    @Json(name = "itemCd")
    val itemCd: String = "",
    @Json(name = "itemName")
    val itemName: String = "",
    @Json(name = "itemPrice")
    val itemPrice: Double = 0.00,
    @Json(name = "itemQuantity")
    val itemQuantity: Double = 0.00,
    @Json(name = "shipmentCrateMappingId")
    val shipmentCrateMappingId: Long = 0L,
    @Json(name = "itemType")
    val itemType: String? = "",
    @Json(name = "itemWeight")
    val itemWeight: Double = 0.00,
    @Json(name = "loadedQuantity")
    val loadedQuantity: Double = 0.00,
    @Json(name = "unloadedQuantity")
    val unloadedQuantity: Double = 0.00,
    @Json(name = "itemCrateMappingCode")
    val itemCrateMappingCode: String = "",
    @Json(name = "length")
    val length: Double? = 0.00,
    @Json(name = "width")
    val width: Double? = 0.00,
    @Json(name = "height")
    val height: Double? = 0.00,
    @Json(name = "weight")
    val weight: Double? = 0.00,
    @Json(name = "isScanned")
    val isScanned: Boolean? = false,
    @Json(name = "tempLineItemStatus")
    val tempLineItemStatus: String? = "",
    @Json(name = "isLineItemClicked")
    val isLineItemClicked: Boolean? = false,
    @Json(name = "isNewItem")
    val isNewItem: Int? = 0,
)
