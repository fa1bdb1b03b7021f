/*
 * Pairs one ManifestData with a list of OrderX entries, which may include nulls; Moshi decodes it
 * through a generated adapter, and it is Serializable.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class DataX(
    @Json(name = "manifestData")
    val manifestData: ManifestData,
    @Json(name = "orderList")
    val orderList: List<OrderX?>
) : Serializable
