/*
 * Describes the JSON reply that carries customer order form records, for parsing with Moshi. Every
 * property has a default, so a missing key gives zero, an empty string, an empty list or false.
 * The outer type holds the status, message, paging flag and error flags. Each nested record
 * describes one form submission, including its list of FormImage entries.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The outer reply wraps a list of form records. The moreResultsExists flag signals whether further
 * results are available.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CustomerOrderFormResponse(
    @Json(name = "status")
    val status: Int = 0,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean = false,
    @Json(name = "data")
    val data: List<CustomerOrderFormResponseData> = listOf(),
    @Json(name = "error")
    val error: Boolean = false,
    @Json(name = "hasError")
    val hasError: Boolean = false
) {
    /**
     * One record of a submitted form. createdOnDate is a Long, and attemptCount defaults to zero
     * when the key is absent.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class CustomerOrderFormResponseData(
        @Json(name = "moduleId")
        val moduleId: Int = 0,
        @Json(name = "event")
        val event: String = "",
        @Json(name = "moduleName")
        val moduleName: String = "",
        @Json(name = "formId")
        val formId: String = "",
        @Json(name = "data")
        val data: List<FormImage> = listOf(),
        @Json(name = "formName")
        val formName: String = "",
        @Json(name = "createdOnDate")
        val createdOnDate: Long = 0L,
        @Json(name = "attemptCount")
        val attemptCount: Int = 0,
        @Json(name = "orderType")
        val orderType: String = "",
        @Json(name = "orderLocation")
        val orderLocation: String = ""
    )
}
