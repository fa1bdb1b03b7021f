/*
 * Decoded envelope of an account-details reply, wrapping AccountDetailsResponseData records with
 * error, message, paging and status fields.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen fills any key missing from the JSON with these defaults, so an empty reply still
 * decodes.
 */
@JsonClass(generateAdapter = true)
@Keep
data class AccountDetailsResponse(
    @Json(name = "data")
    val `data`: List<AccountDetailsResponseData> = emptyList(),
    @Json(name = "hasError")
    val hasError: Boolean = false,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean = false,
    @Json(name = "status")
    val status: Int = 0
)
