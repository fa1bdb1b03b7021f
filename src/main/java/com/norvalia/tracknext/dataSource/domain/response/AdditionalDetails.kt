/*
 * Holds five optional values, three text and two flags, each nullable and defaulting to null so an
 * absent JSON key leaves it null.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from removing or renaming the class.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AdditionalDetails(
        @Json(name = "timeWindow")
        var timeWindow: String? = null,
        @Json(name = "timeUnit")
        var timeUnit: String? = null,
        @Json(name = "active")
        var active: Boolean? = null,
        @Json(name = "allowDaNegativeAmount")
        var allowDaNegativeAmount: Boolean? = null,
        @Json(name = "daNegativeAmount")
        var daNegativeAmount: String? = null
)
