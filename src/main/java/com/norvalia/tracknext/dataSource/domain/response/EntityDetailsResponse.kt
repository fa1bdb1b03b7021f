/*
 * Models the entity details reply: @Json binds each property to its JSON key, and every property
 * has a default, so a missing key yields an empty string, false, zero or an empty payload.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EntityDetailsResponse(
    @Json(name = "data") val entityDetailsResponseData: EntityDetailsResponseData = EntityDetailsResponseData(),
    @Json(name = "hasError") val hasError: Boolean = false,
    @Json(name = "message") val message: String = "",
    @Json(name = "moreResultsExists") val moreResultsExists: Boolean = false,
    @Json(name = "status") val status: Int = 0) {
    /**
     * Payload under the "data" key; missing fields inside it become empty strings or an empty
     * subscriber list.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class EntityDetailsResponseData(
        @Json(name = "entityId") val entityId: String = "",
        @Json(name = "entityName") val entityName: String = "",
        @Json(name = "entitySubscribers") val entitySubscribers: List<EntitySubscriber> = listOf(),
        @Json(name = "entityType") val entityType: String = "")
}
