package com.norvalia.tracknext.dataSource.domain.response.consentForm

import androidx.annotation.Keep

/**
 * The consent forms waiting for the user, read with Gson. status and message may be absent, so
 * both are nullable.
 */
@Keep
data class ConsentFormResponseModel(
    val status: Int? = null,
    val message: String? = null,
    val data: List<Data>? = null
)
