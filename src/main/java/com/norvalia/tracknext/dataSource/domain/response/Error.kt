/*
 * Holds the order_0 JSON array as a list of Order0 items, empty when absent.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Error(
	@Json(name = "order_0") val order0 : List<Order0> = listOf()
)
