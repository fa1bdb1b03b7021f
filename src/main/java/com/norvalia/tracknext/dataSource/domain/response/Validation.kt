/*
 * Pairs Maxlength and Minlength rules under the Jackson names maxlength and minlength, each
 * defaulting to a no-argument instance.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Validation(
    @JsonProperty(value = "maxlength")
    val maxlength: Maxlength = Maxlength(),
    @JsonProperty(value = "minlength")
    val minlength: Minlength = Minlength()
)
