/*
 * Holds the three sections of a form structure as untyped values, each null when absent. Names are
 * mapped for both Jackson and Moshi.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormStructureResponse(
        @field:JsonProperty("CommonDetails") val CommonDetails: Any? = null,
        @field:JsonProperty("PickupDetails") val PickupDetails: Any? = null,
        @field:JsonProperty("DeliveryDetails") val DeliveryDetails: Any? = null
)
