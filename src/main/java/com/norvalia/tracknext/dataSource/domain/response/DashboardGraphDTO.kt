/*
 * Holds a dashboard graph entry: two nested graph objects, a name and a total count, each taking
 * its default when its JSON key is absent.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DashboardGraphDTO(
    @Json(name = "amount_graph_data")
    val amountGraphData: AmountGraphData = AmountGraphData(),
    @Json(name = "graph_data")
    val graphData: GraphData = GraphData(),
    @Json(name = "name")
    val name: String = "",
    @Json(name = "totalCount")
    val totalCount: Int = 0
)
