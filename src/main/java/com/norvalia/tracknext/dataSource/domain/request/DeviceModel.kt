package com.norvalia.tracknext.dataSource.domain.request

import androidx.annotation.Keep
import unnamed.pr2
import unnamed.wr2

/**
 * Every property is a non-null String without a default, so DeviceModelJsonAdapter fails when any
 * of the eleven keys is missing or null.
 */
@Keep
@wr2(generateAdapter = true)
data class DeviceModel(
        @pr2(name = "product")
        var product: String,

        @pr2(name = "manufacturer")
        var manufacturer: String,

        @pr2(name = "model")
        var model: String,

        @pr2(name = "device")
        var device: String,

        @pr2(name = "osVersion")
        var osVersion: String,

        @pr2(name = "sdkVersion")
        var sdkVersion: String,

        @pr2(name = "network")
        var network: String,

        @pr2(name = "latitude")
        var latitude: String,

        @pr2(name = "longitude")
        var longitude: String,

        @pr2(name = "androidId")
        var androidId: String,

        @pr2(name = "createdOnDt")
        var createdOnDt: String

) {
}
