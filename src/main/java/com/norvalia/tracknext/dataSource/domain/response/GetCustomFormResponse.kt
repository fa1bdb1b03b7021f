package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The prefilled values of a custom form. status is required; the other keys fall back to their
 * defaults when absent.
 */
@Keep
@JsonClass(generateAdapter = true)
data class GetCustomFormResponse(
    @Json(name = "status")
    val status: Int,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean = false,
    @Json(name = "hasError")
    val hasError: Boolean = false,
    @Json(name = "error")
    val error: Boolean = false,
    @Json(name = "data")
    val data: DataBeanX? = null
) {
    /**
     * The saved field values of the form, one DataBeenList per field.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class DataBeanX(
        @Json(name = "data")
        val data: List<DataBeenList> = listOf()
    )

    /**
     * One saved field: its key, its value and its type. All three are required.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class DataBeenList(
        @Json(name = "key")
        val key: String,
        @Json(name = "value")
        val value: String,
        @Json(name = "type")
        val type: String
    )
}
