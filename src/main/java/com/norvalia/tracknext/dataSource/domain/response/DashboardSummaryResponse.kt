package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import unnamed.pr2
import unnamed.wr2

@Keep
@wr2(generateAdapter = true)
data class DashboardSummaryResponse(
    @pr2(name = "data")
    val data:  List<DashboardSummaryResponseData> = emptyList(),
    @pr2(name = "hasError")
    val hasError: Boolean = false,
    @pr2(name = "message")
    val message: String = "",
    @pr2(name = "moreResultsExists")
    val moreResultsExists: Boolean = false,
    @pr2(name = "status")
    val status: Int = 0
){

    /**
     * Missing keys fall back to an empty list and "".
     */
    @Keep
    @wr2(generateAdapter = true)
    data class DashboardSummaryResponseData(
            @pr2(name = "dashboardGraphDTOs")
            val dashboardGraphDTOs:  List<DashboardGraphDTO> = emptyList(),
            @pr2(name = "type")
            val type: String = ""
    )
}
