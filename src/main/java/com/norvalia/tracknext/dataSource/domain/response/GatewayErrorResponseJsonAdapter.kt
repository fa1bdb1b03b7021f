/*
 * Converts between JSON objects and GatewayErrorResponse for Moshi, using the eight keys
 * timestamp, status, path, error, message, moreResultsExists, hasError and requestId. fromJson
 * reads each key through a delegate adapter for its type and records in a bitmask which keys
 * arrived. It then builds the object with the plain constructor, or with Kotlin's defaults
 * constructor when any key was absent; that constructor is found by reflection and cached. toJson
 * writes all eight keys back in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GatewayErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GatewayErrorResponse>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson map 0 to
     * timestamp through 7 to requestId; reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "status", "path", "error", "message", "moreResultsExists", "hasError", "requestId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "timestamp")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "path")
    /**
     * error is typed Any, so Moshi's object adapter accepts whatever JSON value appears there,
     * such as a map, list, string, number or boolean.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter<Any>(Any::class.java, emptySet(), "error")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "moreResultsExists")
    /**
     * Filled lazily on the first parse that lacks a key. It is volatile so other threads see the
     * cached constructor, and two racing threads just store equivalent lookups.
     */
    @Volatile
    private var constructorRef: Constructor<GatewayErrorResponse>? = null

    override fun fromJson(reader: JsonReader): GatewayErrorResponse {
        // These starting values are placeholders: for a missing key the mask bit stays set and the
        // defaults constructor uses the declared default instead.
        var timestamp: Long? = 0L
        var status: Int? = 0
        var path: String? = null
        var error: Any? = null
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var hasError: Boolean? = false
        var requestId: String? = null
        // All bits start set, and each parsed key clears its own bit, timestamp bit 0 up to
        // requestId bit 7.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    timestamp = this.longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        // An explicit JSON null throws a JsonDataException naming the property and
                        // the reader path, as for every key below; a repeated key just overwrites
                        // the earlier value.
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    status = this.intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    path = this.stringAdapter.fromJson(reader)
                    if (path == null) {
                        throw Util.unexpectedNull("path", "path", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    error = this.anyAdapter.fromJson(reader)
                    if (error == null) {
                        throw Util.unexpectedNull("error", "error", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    message = this.stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    moreResultsExists = this.booleanAdapter.fromJson(reader)
                    if (moreResultsExists == null) {
                        throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    hasError = this.booleanAdapter.fromJson(reader)
                    if (hasError == null) {
                        throw Util.unexpectedNull("hasError", "hasError", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    requestId = this.stringAdapter.fromJson(reader)
                    if (requestId == null) {
                        throw Util.unexpectedNull("requestId", "requestId", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped to keep the reader aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits were cleared, so every key was present and each !!
        // refers to a value assigned in the loop.
        if (mask0 == 0xffffff00.toInt()) {
            return GatewayErrorResponse(
                timestamp = timestamp!!,
                status = status!!,
                path = path!!,
                error = error!!,
                message = message!!,
                moreResultsExists = moreResultsExists!!,
                hasError = hasError!!,
                requestId = requestId!!
            )
        } else {
            // The parameter types must match the class's constructor in order and in
            // primitiveness, followed by the Int mask and the marker; changing the data class's
            // fields without this list makes getDeclaredConstructor throw NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<GatewayErrorResponse> = this.constructorRef
                ?: GatewayErrorResponse::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Any::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Example: if only timestamp and status arrived, mask0 is 0xfffffffc; bits 2 to 7 stay
            // set, so path through requestId take their defaults. The trailing null fills the
            // marker slot.
            return constructor.newInstance(
                timestamp,
                status,
                path,
                error,
                message,
                moreResultsExists,
                hasError,
                requestId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GatewayErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on each call, including values equal to their defaults.
        writer.beginObject()
        writer.name("timestamp")
        this.longAdapter.toJson(writer, value_.timestamp)
        writer.name("status")
        this.intAdapter.toJson(writer, value_.status)
        writer.name("path")
        this.stringAdapter.toJson(writer, value_.path)
        writer.name("error")
        this.anyAdapter.toJson(writer, value_.error)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.name("moreResultsExists")
        this.booleanAdapter.toJson(writer, value_.moreResultsExists)
        writer.name("hasError")
        this.booleanAdapter.toJson(writer, value_.hasError)
        writer.name("requestId")
        this.stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"GatewayErrorResponse"})"
    }
}
