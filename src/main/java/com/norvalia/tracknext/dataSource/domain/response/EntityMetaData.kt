/*
 * Carries an entity's noOfAttempts count, which defaults to 0 when the JSON omits it.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class EntityMetaData(
	@Json(name = "noOfAttempts") val noOfAttempts : Int = 0
)
