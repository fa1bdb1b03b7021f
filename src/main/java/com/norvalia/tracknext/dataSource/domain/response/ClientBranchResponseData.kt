/*
 * Carries one client branch as decoded from JSON by Moshi: address, contact details, coordinates,
 * time zone fields and active flag, with every property bound to the JSON key of the same name.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With the generated adapter, a key missing from the JSON leaves that property at its default, so
 * text comes out empty, ids and coordinates zero and isActiveFl false; an explicit JSON null for
 * any of these non-null properties makes Moshi throw instead.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ClientBranchResponseData(
    @Json(name = "addressLine1")
    val addressLine1: String = "",
    @Json(name = "addressLine2")
    val addressLine2: String = "",
    @Json(name = "apartment")
    val apartment: String = "",
    @Json(name = "canonicalId")
    val canonicalId: String = "",
    @Json(name = "city")
    val city: String = "",
    @Json(name = "clientBranchId")
    val clientBranchId: Int = 0,
    @Json(name = "clientId")
    val clientId: Int = 0,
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
    @Json(name = "mobileNumber")
    val mobileNumber: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "pincode")
    val pincode: String = "",
    @Json(name = "streetName")
    val streetName: String = "",
    @Json(name = "timezoneId")
    val timezoneId: Int = 0
)
