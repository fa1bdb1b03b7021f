/*
 * Maps a JSON reply carrying a numeric status, a message, a paging flag, an error flag and a list
 * of order records into immutable Kotlin values, using Moshi's generated adapters. The nested
 * record type is read once for each element of the data array. Every property has a default, so a
 * key missing from the JSON takes 0, 0.0, an empty string, false or an empty list instead of
 * failing.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CustomerOrderResponse(
        @Json(name = "status")
        val status: Int = 0,
        @Json(name = "message")
        val message: String = "",
        @Json(name = "moreResultsExists")
        val moreResultsExists: Boolean = false,
        @Json(name = "data")
        val data: List<CustomerOrderResponseData> = emptyList(),
        @Json(name = "hasError")
        val hasError: Boolean = false
) {
    /**
     * The last three properties are nullable, so they accept explicit JSON nulls; their defaults
     * apply only when the key is absent. Pairs such as orderNo and orderNumber, or noOfAttempts
     * and numOfAttempts, are read from separate keys and are never merged here. A reply may fill
     * either one, so callers must pick which value to read.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class CustomerOrderResponseData(
            @Json(name = "shipmentDetailsId") val shipmentDetailsId: Int = 0,
            @Json(name = "deliveryOrder") val deliveryOrder: Int = 0,
            @Json(name = "clientNodeId") val clientNodeId: Int = 0,
            @Json(name = "startTimeWindow") val startTimeWindow: Long = 0,
            @Json(name = "endTimeWindow") val endTimeWindow: Long = 0,
            @Json(name = "shipmentOrderTypeCd") val shipmentOrderTypeCd: String = "",
            @Json(name = "startDt") val startDt: Long = 0,
            @Json(name = "endDt") val endDt: Long = 0,
            @Json(name = "deliveryTypeCd") val deliveryTypeCd: String = "",
            @Json(name = "paymentType") val paymentType: String = "",
            @Json(name = "clientNodeName") val clientNodeName: String = "",
            @Json(name = "address") val address: String = "",
            @Json(name = "latitude") val latitude: Double = 0.0,
            @Json(name = "longitude") val longitude: Double = 0.0,
            @Json(name = "clientNodePhone") val clientNodePhone: String = "",
            @Json(name = "isPartialDeliveryAllowedFl") val isPartialDeliveryAllowedFl: String = "",
            @Json(name = "packageStatusCd") val packageStatusCd: String = "",
            @Json(name = "orderNo") val orderNo: String = "",
            @Json(name = "emailAddress") val emailAddress: String = "",
            @Json(name = "pincode") val pincode: String = "",
            @Json(name = "cashAmount") val cashAmount: Double = 0.0,
            @Json(name = "actualCashAmount") val actualCashAmount: Double = 0.0,
            @Json(name = "shipmentNotes") val shipmentNotes: String = "",
            @Json(name = "orderState") val orderState: String = "",
            @Json(name = "awbNumber") val awbNumber: String = "",
            @Json(name = "deliveryMediumName") val deliveryMediumName: String = "",
            @Json(name = "dmPhoneNumber") val dmPhoneNumber: String = "",
            @Json(name = "tripName") val tripName: String = "",
            @Json(name = "userName") val userName: String = "",
            @Json(name = "checkOutTime") val checkOutTime: Long = 0,
            @Json(name = "isPartialDeliveredFl") val isPartialDeliveredFl: String = "",
            @Json(name = "noOfAttempts") val noOfAttempts: Int = 0,
            @Json(name = "checkInTime") val checkInTime: Long = 0,
            @Json(name = "checkInLatitude") val checkInLatitude: Double = 0.0,
            @Json(name = "checkInLongitude") val checkInLongitude: Double = 0.0,
            @Json(name = "checkOutLatitude") val checkOutLatitude: Double = 0.0,
            @Json(name = "checkOutLongitude") val checkOutLongitude: Double = 0.0,
            @Json(name = "orderNumber") val orderNumber: String? = "",
            @Json(name = "numOfAttempts") val numOfAttempts: Int? = 0,
            @Json(name = "startDate") val startDate: Long? = 0
    )
}
