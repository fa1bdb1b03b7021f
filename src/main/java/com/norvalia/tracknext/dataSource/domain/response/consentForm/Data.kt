package com.norvalia.tracknext.dataSource.domain.response.consentForm

import androidx.annotation.Keep

/**
 * One consent form. mobileSectionStructure is the form's JSON array of sections; the details
 * screen reads the sections themselves from the raw response.
 */
@Keep
data class Data(
    val id: Long? = null,
    val name: String? = null,
    val mobileSectionStructure: List<Any> = listOf()
)
