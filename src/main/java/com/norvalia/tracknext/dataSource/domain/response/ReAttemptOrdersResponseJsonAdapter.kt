/*
 * Reads and writes ReAttemptOrdersResponse as JSON through Moshi, with one boolean adapter shared
 * by data, hasError and moreResultsExists plus string and int adapters. fromJson matches each key
 * against options and clears a bit in mask0 for every one of the five properties it sees. It
 * builds the object with the direct constructor when nothing is missing, or otherwise with a
 * reflectively found defaults constructor cached in constructorRef. toJson emits all five
 * properties in the options order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReAttemptOrdersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReAttemptOrdersResponse>() {
    /**
     * selectName returns 0 to 4 for these names, matching the when branches and mask bits 0x1 to
     * 0x10 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data",
            "hasError",
            "message",
            "moreResultsExists",
            "status")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<ReAttemptOrdersResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "ReAttemptOrdersResponse" + ")"

    override fun fromJson(reader: JsonReader): ReAttemptOrdersResponse {
        var data: Boolean = false
        var status: Int = 0
        reader.beginObject()
        // Chained from data, so moreResultsExists and later hasError start as false; each value
        // only matters once its key is read.
        var moreResultsExists: Boolean = data
        // Each bit cleared marks a property that was present in the JSON.
        var mask0 = -1
        var message: String? = null
        var hasError: Boolean = moreResultsExists
        while (reader.hasNext()) {
            // Any adapter returning null throws through Util.unexpectedNull, and a duplicate key
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    data = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    hasError = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasError", "hasError", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    status = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Names outside options are dropped together with their values, whatever their
                    // JSON shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all five bits from -1 leaves -32, and message was then assigned a non-null
        // string, so the cast holds.
        if (mask0 == -32) {
            return ReAttemptOrdersResponse(data, hasError, message as String, moreResultsExists, status)
        }
        // Some properties are missing: use the synthetic constructor that applies the defaults.
        val localConstructor: Constructor<ReAttemptOrdersResponse> = this.constructorRef
                ?: ReAttemptOrdersResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // With only message absent, mask0 is -32 or 0x4 = -28. The constructor then uses message's
        // declared default of a single space and ignores the null passed here.
        return localConstructor.newInstance(data, hasError, message, moreResultsExists, status, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ReAttemptOrdersResponse?) {
        // Null input is rejected; nullable use needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five fields are written unconditionally, with no omission of default values.
        writer.beginObject()
        writer.name("data")
        booleanAdapter.toJson(writer, value_.data)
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
}
