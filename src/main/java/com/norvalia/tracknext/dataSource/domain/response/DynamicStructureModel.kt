/*
 * Holds one field definition of a dynamic structure, which Jackson maps from JSON keys of the same
 * names.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class DynamicStructureModel(
    @JsonProperty("editable") val editable: Boolean = false,
    @JsonProperty("fieldName") val fieldName: String = "",
    @JsonProperty("fieldSequence") val fieldSequence: Int = 0,
    @JsonProperty("fieldType") val fieldType: String = "",
    @JsonProperty("id") val id: String = "",
    @JsonProperty("label") val label: String = "",
    @JsonProperty("labelKey") val labelKey: String = "",
    @JsonProperty("permission") val permission: Boolean = false,
    @JsonProperty("required") val required: Boolean = false,
    @JsonProperty("searchable") val searchable: Boolean = false,
    @JsonProperty("sortable") val sortable: Boolean = false,
    @JsonProperty("validation") val validation: Validation = Validation()
)
