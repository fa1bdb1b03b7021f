/*
 * Holds the top-level reply for a client property request as Moshi reads it: the list of property
 * records plus an error flag, message, more-results flag and status, each defaulted when its key
 * is absent.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ClientPropertyResponse (

    @Json(name = "data")
    var data : List<ClientPropertyResponseData>? = listOf(),

    @Json(name = "hasError")
    var hasError : Boolean = false,

    @Json(name = "message")
    var message : String = "",

    @Json(name = "moreResultsExists")
    var moreResultsExists : Boolean = false,

    @Json(name = "status")
    var status : Int = 0
)
