/*
 * Holds one manifest with its orders, an optional nested response and a total count; no property
 * has a default value.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class ManifestData(
    @Json(name = "manifestId")
    val manifestId: String,
    @Json(name = "orderList")
    val orderList: List<Order>,
    @Json(name = "response")
    val response: ResponseX?,
    @Json(name = "totalOrderCount")
    val totalOrderCount: Int
) : Serializable
