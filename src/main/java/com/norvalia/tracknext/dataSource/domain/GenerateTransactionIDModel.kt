package com.norvalia.tracknext.dataSource.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The reply to a request for a new cash transaction id, read with Jackson. data holds the id;
 * unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class GenerateTransactionIDModel {
    var status: Int = 0
    var data: String? = null
}
