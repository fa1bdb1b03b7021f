/*
 * Converts ResponseX to and from JSON objects and requires both "code" and "message" to be
 * present. fromJson reads the object's names once and matches each against options by position. It
 * reads matched values with the shared int or string adapter, skips everything else, and then
 * checks that both fields were seen before building the object. toJson writes the two fields in a
 * fixed order. The delegate adapters are taken once per instance from the Moshi passed in.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponseXJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseX>() {
    /**
     * Index 0 maps to code and 1 to message, and the when branches in fromJson rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): ResponseX {
        var code: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        // An explicit JSON null fails here, inside the loop. This is separate from
                        // a key that never appears, which is caught after the loop.
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested objects or arrays, so the loop resumes at the
                    // next name instead of inside the skipped value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null at this point can only mean the key never appeared, because an explicit null
        // already threw inside the loop.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        }

        if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        }

        return ResponseX(code, message)
    }

    override fun toJson(writer: JsonWriter, value: ResponseX?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        // The fields are written unconditionally, so the output always has both keys.
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ResponseX)"
}
