/*
 * Holds the tracking data's msg strings and previousTimes values, each defaulting to an empty list
 * when its key is absent.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TrackingNewResponseData(
    @Json(name = "msg")
    val msg: List<String> = emptyList(),
    @Json(name = "previousTimes")
    val previousTimes: List<Long> = emptyList()
)
