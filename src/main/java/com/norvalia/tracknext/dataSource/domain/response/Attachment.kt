package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import unnamed.pr2
import unnamed.wr2

/**
 * Kept because its adapter looks up the synthetic constructor reflectively.
 */
@Keep
@wr2(generateAdapter = true)
data class Attachment(
    @pr2(name = "attachmentBody") val attachmentBody: String = "",
    @pr2(name = "attachmentName") val attachmentName: String = "",
    @pr2(name = "attachmentSize") val attachmentSize: Int = 0,
    @pr2(name = "attachmentType") val attachmentType: String = ""
)
