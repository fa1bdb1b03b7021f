/*
 * Defines the response that holds online, offline and idle lists, with every property defaulted so
 * that absent JSON keys fall back to empty values.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ActiveInactiveDeliveryBoysResponse(
        @Json(name = "data") val data: Data = Data(),
        @Json(name = "hasError") val hasError: Boolean = false,
        @Json(name = "message") val message: String = "",
        @Json(name = "moreResultsExists") val moreResultsExists: Boolean = false,
        @Json(name = "status") val status: Int = 0
){
        @Keep
        @JsonClass(generateAdapter = true)
        data class Data(
                @Json(name = "idle") val idle: List<Any> = listOf(),
                @Json(name = "offine") val offlineActiveInactiveDBResponse: List<OfflineActiveInactiveDBResponse> = listOf(),
                @Json(name = "online") val onlineActiveInactiveDBResponse: List<OnlineActiveInactiveDBResponse> = listOf()
        )
}
