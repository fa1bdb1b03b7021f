package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of the multiple-contacts call: for each client node id the app sent, the contact numbers
 * stored for it.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MultipleContactsResponse(
        @Json(name = "data")
        var data: List<MultipleContactsData> = emptyList(),
        @Json(name = "hasError")
        var hasError: Boolean = false,
        @Json(name = "message")
        var message: String = "",
        @Json(name = "moreResultsExists")
        var moreResultsExists: Boolean = false,
        @Json(name = "status")
        var status: Int = 0
)

@Keep
@JsonClass(generateAdapter = true)
data class MultipleContactsData(
        @Json(name = "clientNodeId")
        var clientNodeId: Int = 0,
        @Json(name = "contacts")
        var contacts: List<String> = emptyList()
)
