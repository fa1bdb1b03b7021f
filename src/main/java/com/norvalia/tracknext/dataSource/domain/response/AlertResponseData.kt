/*
 * Holds one alert entry. When isActive is not supplied, it defaults to whether alertAccess equals
 * "1", computed from the alertAccess value given.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AlertResponseData(
        @Json(name = "alertAccess")
        var alertAccess: String = "",
        @Json(name = "alertName")
        var alertName: String = "",
        @Json(name = "isActive")
        var isActive: Boolean = alertAccess == "1"
)
