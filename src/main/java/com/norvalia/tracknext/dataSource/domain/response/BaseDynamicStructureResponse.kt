package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import unnamed.pr2
import unnamed.wr2

/**
 * Only status lacks a default, so JSON without it cannot be parsed into this class.
 */
@Keep
@wr2(generateAdapter = true)
data class BaseDynamicStructureResponse(
    @pr2(name = "error")
    val error: Boolean = false,
    @pr2(name = "hasError")
    val hasError: Boolean = false,
    @pr2(name = "message")
    val message: String = "",
    @pr2(name = "moreResultsExists")
    val moreResultsExists: Boolean = false,
    @pr2(name = "status")
    val status: Int
)
