package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import unnamed.pr2
import unnamed.wr2

/**
 * A key missing from the JSON takes the value declared here, such as "" for networkStatus. An
 * explicit null is rejected by the adapter instead.
 */
@Keep
@wr2(generateAdapter = true)
data class OnlineActiveInactiveDBResponse(
    @pr2(name = "batterPerc")
    val batterPerc: Double = 0.0,
    @pr2(name = "deliveryMediumMasterId")
    val deliveryMediumMasterId: Int = 0,
    @pr2(name = "deliveryMediumMasterName")
    val deliveryMediumMasterName: String = "",
    @pr2(name = "lat")
    val lat: Double = 0.0,
    @pr2(name = "lng")
    val lng: Double = 0.0,
    @pr2(name = "networkStatus")
    val networkStatus: String = "",
    @pr2(name = "trackingDate")
    val trackingDate: Long = 0L
)
