/*
 * Describes one entry of MenuAccessResponse.data, with an adapter generated by Moshi. Every
 * property is a var, so entries can be changed after parsing. additionalDetails is the only
 * nullable field, and the rest default to 0 or an empty string when their keys are absent.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MenuAccessResponseData(
    @Json(name = "accessId")
    var accessId: Int = 0,
    @Json(name = "accessName")
    var accessName: String = "",
    @Json(name = "accessSequence")
    var accessSequence: Int = 0,
    @Json(name = "description")
    var description: String =  "",
    @Json(name = "isMandatoryFl")
    var isMandatoryFl: String = "",
    @Json(name = "userName")
    var userName: String = "",
    @Json(name = "isScreenAccess")
    var isScreenAccess: Int = 0,
    @Json(name = "additionalDetails")
    var additionalDetails: AdditionalDetails? = null
)
