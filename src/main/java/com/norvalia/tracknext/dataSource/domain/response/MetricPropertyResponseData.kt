/*
 * Describes one metric property read from JSON: its name, a conversion factor and a precision,
 * each defaulting to empty or zero.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MetricPropertyResponseData(
    @Json(name = "conversionFactor")
    var conversionFactor: Double = 0.0,
    @Json(name = "name")
    var name: String = "",
    @Json(name = "precision")
    var `precision`: Int = 0
)
