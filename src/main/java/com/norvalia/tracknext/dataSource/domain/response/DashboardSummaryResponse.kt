/*
 * Holds a decoded dashboard summary: a list of entries, each pairing a type string with its
 * DashboardGraphDTO list, plus status fields. Every property has a default, so keys missing from
 * the JSON take empty lists, false, "" or 0.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DashboardSummaryResponse(
    @Json(name = "data")
    val data:  List<DashboardSummaryResponseData> = emptyList(),
    @Json(name = "hasError")
    val hasError: Boolean = false,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean = false,
    @Json(name = "status")
    val status: Int = 0
){

    @Keep
    @JsonClass(generateAdapter = true)
    data class DashboardSummaryResponseData(
            @Json(name = "dashboardGraphDTOs")
            val dashboardGraphDTOs:  List<DashboardGraphDTO> = emptyList(),
            @Json(name = "type")
            val type: String = ""
    )
}
