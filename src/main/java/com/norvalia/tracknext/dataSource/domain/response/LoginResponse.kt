/*
 * Holds the login reply read by Moshi; every property has a default, so a reply missing any key
 * still builds, with data falling back to an empty UserResponse.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LoginResponse(
    @Json(name = "data")
    var data: UserResponse? = UserResponse(),
    @Json(name = "hasError")
    var hasError: Boolean = false,
    @Json(name = "message")
    var message: String = "",
    @Json(name = "moreResultsExists")
    var moreResultsExists: Boolean = false,
    @Json(name = "status")
    var status: Int = 0
)
