/*
 * Holds eleven required, non-null String properties, each mapped to a JSON key of the same name;
 * with no defaults, every key must be present when DeviceModelJsonAdapter reads it.
 */
package com.norvalia.tracknext.dataSource.domain.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeviceModel(
        @Json(name = "product")
        var product: String,

        @Json(name = "manufacturer")
        var manufacturer: String,

        @Json(name = "model")
        var model: String,

        @Json(name = "device")
        var device: String,

        @Json(name = "osVersion")
        var osVersion: String,

        @Json(name = "sdkVersion")
        var sdkVersion: String,

        @Json(name = "network")
        var network: String,

        @Json(name = "latitude")
        var latitude: String,

        @Json(name = "longitude")
        var longitude: String,

        @Json(name = "androidId")
        var androidId: String,

        @Json(name = "createdOnDt")
        var createdOnDt: String

) {
}
