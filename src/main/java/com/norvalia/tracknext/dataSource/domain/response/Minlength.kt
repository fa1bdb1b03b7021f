/*
 * Pairs an args string with a message, both empty by default, bound to JSON by Jackson property
 * names.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Minlength(
    @JsonProperty("args")
    val args: String = "",
    @JsonProperty("message")
    val message: String = ""
)
