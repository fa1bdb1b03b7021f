/*
 * Holds one reason record read from JSON. Every property has a default, so a key missing from the
 * JSON gives 0, an empty string, or -1 for sequence.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter relies on these defaults: an absent key keeps its value here, so sequence
 * becomes -1 even though the adapter's local starts at 0.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ReasonsResponseData(
    @Json(name = "clientId")
    val clientId: Int = 0,
    @Json(name = "clientRefMasterCd")
    val clientRefMasterCd: String = "",
    @Json(name = "clientRefMasterDesc")
    val clientRefMasterDesc: String = "",
    @Json(name = "clientRefMasterId")
    val clientRefMasterId: Long = 0,
    @Json(name = "clientRefMasterType")
    val clientRefMasterType: String = "",
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "isDeleteFl")
    val isDeleteFl: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "reasonCd")
    val reasonCd: String = "",
    @Json(name = "sequence")
    val sequence: Int = -1
)
