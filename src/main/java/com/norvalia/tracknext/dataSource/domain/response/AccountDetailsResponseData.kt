/*
 * Describes one account record inside AccountDetailsResponse.data, mapping each JSON key to a
 * same-named property that holds address, client-node, contact, timezone and coordinate values. It
 * carries no logic: Moshi's generated adapter builds it from parsed JSON, and @Keep stops
 * shrinking from removing or renaming it.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing key takes its default, so missing lat/lng read as 0.0 and missing text as empty. Only
 * the two nullable address lines accept an explicit JSON null, and they then hold null rather than
 * the empty default.
 */
@JsonClass(generateAdapter = true)
@Keep
data class AccountDetailsResponseData(
    @Json(name = "address")
    val address: String = "",
    @Json(name = "apartment")
    val apartment: String = "",
    @Json(name = "canonicalId")
    val canonicalId: String = "",
    @Json(name = "city")
    val city: String = "",
    @Json(name = "clientId")
    val clientId: Int = 0,
    @Json(name = "clientNodeAddressCd")
    val clientNodeAddressCd: String = "",
    @Json(name = "clientNodeCd")
    val clientNodeCd: String = "",
    @Json(name = "clientNodeId")
    val clientNodeId: Int = 0,
    @Json(name = "clientNodeName")
    val clientNodeName: String = "",
    @Json(name = "clientNodePhone")
    val clientNodePhone: String = "",
    @Json(name = "country")
    val country: String = "",
    @Json(name = "dst")
    val dst: String = "",
    @Json(name = "emailAddress")
    val emailAddress: String = "",
    @Json(name = "gmtoffset")
    val gmtoffset: String = "",
    @Json(name = "isActiveFl")
    val isActiveFl: Boolean = false,
    @Json(name = "landmark")
    val landmark: String = "",
    @Json(name = "lat")
    val lat: Double = 0.0,
    @Json(name = "lng")
    val lng: Double = 0.0,
    @Json(name = "locality")
    val locality: String = "",
    @Json(name = "pincode")
    val pincode: String = "",
    @Json(name = "state")
    val state: String = "",
    @Json(name = "streetName")
    val streetName: String = "",
    @Json(name = "timezoneId")
    val timezoneId: Int = 0,
    @Json(name = "addressLine1")
    val addressLine1: String? = "",
    @Json(name = "addressLine2")
    val addressLine2: String? = ""

)
