/*
 * Declares the client branch response envelope; every property has a default, so absent JSON keys
 * fall back to empty or zero values.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ClientBranchResponse constructor(
  @Json(name = "data")
  val data: List<ClientBranchResponseData> = emptyList(),
  @Json(name = "hasError")
  val hasError: Boolean = false,
  @Json(name = "message")
  val message: String = "",
  @Json(name = "moreResultsExists")
  val moreResultsExists: Boolean = false,
  @Json(name = "status")
  val status: Int = 0
)
