/*
 * Marks a type with no properties for JSON conversion and keeps it through code shrinking.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class TimezoneMap
