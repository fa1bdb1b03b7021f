/*
 * Maps the JSON envelope with "data", "hasError", "message", "moreResultsExists" and "status" keys
 * to and from TrackingNewResponse. The nested "data" object goes through the adapter Moshi
 * supplies for TrackingNewResponseData, which runs when that key is reached. fromJson tracks in a
 * bit mask which of the five keys appeared and calls the ordinary constructor only when all of
 * them did. Otherwise it looks up the defaults constructor once and caches it in constructorRef.
 * Unknown keys are skipped, and a null for a known key throws.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "ArrayInDataClass", "EnumEntryName",
        "RemoveRedundantQualifierName", "UnusedImport")
class TrackingNewResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackingNewResponse>() {
    /**
     * Positions 0 to 4 select the branches in fromJson, and each position owns the matching bit 0
     * to 4 of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message",
            "moreResultsExists", "status")

    private val trackingNewResponseDataAdapter: JsonAdapter<TrackingNewResponseData> =
            moshi.adapter(TrackingNewResponseData::class.java, emptySet(), "data")

    /**
     * This adapter is reused for moreResultsExists as well.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "hasError")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    /**
     * Filled on the first incomplete object. Volatile makes the stored reference visible to other
     * threads, and a race at most repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TrackingNewResponse>? = null

    override fun fromJson(reader: JsonReader): TrackingNewResponse {
        var mask0 = -1
        var data0: TrackingNewResponseData? = null
        // Primitive placeholders for absent keys; the defaults constructor ignores them whenever
        // the matching mask bit is still set.
        var hasError0: Boolean = false
        var message0: String? = null
        var moreResultsExists0: Boolean = false
        var status0: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data0 = trackingNewResponseDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    hasError0 = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasError", "hasError", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    message0 = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    moreResultsExists0 = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("moreResultsExists", "moreResultsExists",
                    reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    status0 = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 through 4 of -1 leaves 0xffffffe0. For example, a reply without
        // "moreResultsExists" leaves bit 3 set, giving mask 0xffffffe8, and takes the reflective
        // path.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TrackingNewResponse(
                data = data0 as TrackingNewResponseData,
                hasError = hasError0,
                message = message0 as String,
                moreResultsExists = moreResultsExists0,
                status = status0
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TrackingNewResponse> =
                    this.constructorRef ?:
                            TrackingNewResponse::class.java.getDeclaredConstructor(
                            TrackingNewResponseData::class.java, Boolean::class.javaPrimitiveType,
                            String::class.java, Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The lookup above lists the five property types, then a primitive int for the mask,
            // then the marker type; the arguments here follow that order, with null as the marker.
            return localConstructor.newInstance(
                data0,
                hasError0,
                message0,
                moreResultsExists0,
                status0,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all five keys in a fixed order, even when a value equals its default; a null object
     * throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TrackingNewResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        trackingNewResponseDataAdapter.toJson(writer, value_.data)
        writer.name("hasError")
        booleanAdapter.toJson(writer, value_.hasError)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("moreResultsExists")
        booleanAdapter.toJson(writer, value_.moreResultsExists)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TrackingNewResponse").append(')')
    }
}
