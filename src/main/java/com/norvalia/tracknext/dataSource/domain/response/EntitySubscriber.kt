/*
 * Describes one subscriber of an entity: its id, name, type and attempt metadata. Every property
 * has a default, so any of its JSON keys may be missing.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EntitySubscriber(
	@Json(name = "entityId") val entityId : String = "",
	@Json(name = "entityMetaData") val entityMetaData : EntityMetaData = EntityMetaData(),
	@Json(name = "entityName") val entityName : String = "",
	@Json(name = "entityType") val entityType : String = ""
)
