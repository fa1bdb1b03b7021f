/*
 * Holds args and message strings read by Jackson, each defaulting to an empty string.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Maxlength(
    @JsonProperty("args")
    val args: String = "",
    @JsonProperty("message")
    val message: String = ""
)
