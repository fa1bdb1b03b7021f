/*
 * Describes one client property record as Moshi reads it from JSON: client, property and user ids
 * as Int, creation and update times as Long, an active flag, a string delete flag and a key, type
 * and value triple of strings. Every field is nullable and has a default that applies when its key
 * is absent.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ClientPropertyResponseData (

    @Json(name = "clientId")
    var clientId : Int? = 0,
    @Json(name = "clientPropertyId")
    var clientPropertyId: Int? = 0,
    @Json(name = "createdByUserId")
    var createdByUserId: Int? = 0,
    @Json(name = "createdOnDt")
    var createdOnDt: Long? = 0,
    @Json(name = "isActiveFl")
    var isActiveFl: Boolean? = false,
    @Json(name = "isDeleteFl")
    var isDeleteFl: String? = "",

    @Json(name = "propertyKey")
    var propertyKey: String? = "",
    @Json(name = "propertyType")
    var propertyType: String? = "",
    @Json(name = "propertyValue")
    var propertyValue: String? = "",
    @Json(name = "updatedByUserId")
    var updatedByUserId: Int? = 0,
    @Json(name = "updatedOnDt")
    var updatedOnDt: Long? = 0


)
