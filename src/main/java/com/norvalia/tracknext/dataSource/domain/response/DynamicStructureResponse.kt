/*
 * Wraps a server reply: untyped data items, an error flag, a message, a status code and a
 * more-results flag.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.squareup.moshi.JsonClass

/**
 * Both Moshi and Jackson handle this class; Jackson's names are placed on the backing fields, and
 * data stays null when absent.
 */
@JsonClass(generateAdapter = true)
data class DynamicStructureResponse(
    @field:JsonProperty("data") val data: List<Any>? = null,
    @field:JsonProperty("hasError") val hasError: Boolean = false,
    @field:JsonProperty("message") val message: String = "",
    @field:JsonProperty("status") val status: Int = 0,
    @field:JsonProperty("moreResultsExists") val moreResultsExists: Boolean = false
)
