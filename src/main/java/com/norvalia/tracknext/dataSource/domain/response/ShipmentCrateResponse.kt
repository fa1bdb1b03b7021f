package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One crate of a shipment as the server sends it. Every property is nullable and defaults to
 * null, so ShipmentCrateResponseJsonAdapter accepts missing keys and explicit nulls alike.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ShipmentCrateResponse(
    @Json(name = "shipmentMappingId")
    val shipmentMappingId: Int? = null,
    @Json(name = "crateCd")
    val crateCd: String? = null,
    @Json(name = "noOfUnits")
    val noOfUnits: Double? = null,
    @Json(name = "statusCd")
    val statusCd: String? = null,
    @Json(name = "shipmentDetailsId")
    val shipmentDetailsId: Int? = null,
    @Json(name = "loadedUnits")
    val loadedUnits: Int? = null,
    @Json(name = "unloadedUnits")
    val unloadedUnits: Int? = null,
    @Json(name = "crateAmount")
    val crateAmount: Double? = null,
    @Json(name = "crateWeight")
    val crateWeight: Double? = null,
    @Json(name = "crateType")
    val crateType: String? = null,
    @Json(name = "crateLocation")
    val crateLocation: String? = null,
    @Json(name = "barcode")
    val barcode: String? = null,
    @Json(name = "shipmentItemId")
    val shipmentItemId: Int? = null,
    @Json(name = "shipmentCrateMappingId")
    val shipmentCrateMappingId: Int? = null,
    @Json(name = "tempCrateStatus")
    val tempCrateStatus: String? = null,
    @Json(name = "tempCrateCount")
    val tempCrateCount: String? = null,
    @Json(name = "isNewCrate")
    val isNewCrate: Int? = null
)
