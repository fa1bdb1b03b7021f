package com.norvalia.tracknext.dataSource.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("additionalProperties")
class DynamicStructureJson {
    /**
     * LinkedHashMap keeps entries in the order Jackson read them, so writing them back keeps that
     * order. Kotlin callers read it as a property; its JVM accessors are renamed so that
     * getDynamicProperties below stays the one JSON any-getter.
     */
    @get:JvmName("dynamicPropertiesMap") @set:JvmName("dynamicPropertiesMap")
    var dynamicProperties = LinkedHashMap<String, DynamicStructureModel>()
    @JsonAnyGetter
    fun getDynamicProperties(): LinkedHashMap<String, DynamicStructureModel> {
        return dynamicProperties
    }
    /**
     * Stores the caller's map itself, so later edits to it show here.
     */
    fun setDynamicProperties(dynamicProperties: LinkedHashMap<String, DynamicStructureModel>) {
        this.dynamicProperties = dynamicProperties
    }
    /**
     * Every top-level JSON key lands here, and a repeated key keeps the last value.
     */
    @JsonAnySetter
    fun setDynamicProperty(name: String, value: DynamicStructureModel) {
        dynamicProperties[name] = value
    }
}
