/*
 * Holds three cash totals read from the upper-case JSON keys CASHCOLLECTED, CASHINHAND and
 * CASHSUBMITTED, each defaulting to 0.0 when absent; @Keep keeps shrinking from removing it.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(
    generateAdapter = true)
data class AmountGraphData(

    @Json(
        name = "CASHCOLLECTED")
    val cASHCOLLECTED: Double = 0.0,

    @Json(
        name = "CASHINHAND")
    val cASHINHAND: Double = 0.0,

    @Json(
        name = "CASHSUBMITTED")
    val cASHSUBMITTED: Double = 0.0
)
