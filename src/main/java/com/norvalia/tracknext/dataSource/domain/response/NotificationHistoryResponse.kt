/*
 * Models the JSON body of a notification history response: a page of notification entries plus an
 * error flag, a message, a status code and a flag telling whether more results exist. Every
 * property has a default, so a key missing from the JSON falls back to an empty list, false, an
 * empty string or zero instead of failing.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NotificationHistoryResponse(
        @Json(name = "data") val data: List<NotificationHistoryResponseData> = listOf(),
        @Json(name = "hasError") val hasError: Boolean = false,
        @Json(name = "message") val message: String = "",
        @Json(name = "moreResultsExists") val moreResultsExists: Boolean = false,
        @Json(name = "status") val status: Int = 0
) {

    /**
     * One notification entry, where dates are kept as raw Long values and the read flag as a
     * String, so callers interpret them; any key absent from the JSON takes the default shown.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class NotificationHistoryResponseData(
            @Json(name = "deliveryMediumId") val deliveryMediumId: Int = 0,
            @Json(name = "message") val message: String = "",
            @Json(name = "notificationDate") val notificationDate: Long = 0,
            @Json(name = "notificationType") val notificationType: String = "",
            @Json(name = "moduleId") val moduleId: Long = 0,
            @Json(name = "moduleIdList") val moduleIdList: List<String> = listOf(),
            @Json(name = "notificationStatus") val notificationStatus: String = "",
            @Json(name = "displayMsg") val displayMsg: String = "",
            @Json(name = "tripName") val tripName: String = "",
            @Json(name = "entityType") val entityType: String = "",
            @Json(name = "shipmentId") val shipmentId: String = "",
            @Json(name = "tripstartDt") val tripstartDt: Long = 0,
            @Json(name = "tripEndDt") val tripEndDt: Long = 0,
            @Json(name = "isReadFl") val isReadFl: String = "",
            @Json(name = "orderNo") val orderNo: String = "",
            @Json(name = "referenceId") val referenceId: String = ""
    )
}
