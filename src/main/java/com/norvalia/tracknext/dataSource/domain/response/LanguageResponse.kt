/*
 * Holds one language entry decoded by Moshi. Every property is mutable and has a default, so an
 * absent key leaves 0 or an empty string.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LanguageResponse (

	@Json(name = "clientId")
	var clientId: Int = 0,

	@Json(name = "clientRefMasterCd")
	var clientRefMasterCd: String = "",

	@Json(name = "clientRefMasterDesc")
	var clientRefMasterDesc: String = "",

	@Json(name = "clientRefMasterId")
	var clientRefMasterId: Int = 0,

	@Json(name = "clientRefMasterType")
	var clientRefMasterType: String = "",

	@Json(name = "id")
	var id: Int = 0,

	@Json(name = "isDeleteFl")
	var isDeleteFl: String = "",

	@Json(name = "name")
	var name: String = ""

)
