/*
 * Reads and writes AlertNewResponse as a JSON object with the keys data, hasError, message,
 * moreResultsExists and status, passing each value to an adapter obtained from the given Moshi
 * instance. fromJson stores each recognised value in a local and clears that key's bit in a mask.
 * The mask then chooses between the ordinary constructor and a reflective constructor that fills
 * in defaults for missing keys. toJson writes all five keys in a fixed order, and the cached
 * constructor is the only state kept between calls.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AlertNewResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AlertNewResponse>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError",
            "message", "moreResultsExists", "status")

    private val listOfAlertNewResponseDataAdapter:
            JsonAdapter<List<AlertNewResponse.AlertNewResponseData>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, AlertNewResponse.AlertNewResponseData::class.java),
            emptySet(), "data")

    /**
     * Shared by both boolean fields, hasError and moreResultsExists.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hasError")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<AlertNewResponse>? = null

    override fun fromJson(reader: JsonReader): AlertNewResponse {
        var data_: List<AlertNewResponse.AlertNewResponseData>? = null
        // Primitive fields start at false or 0 rather than null because reflection cannot pass
        // null to a primitive parameter; these placeholders are ignored when the key is missing.
        var hasError: Boolean? = false
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var status: Int? = 0
        // Starts with all 32 bits set and each branch clears one. A repeated key overwrites the
        // earlier value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields in the response do
                    // not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data_ = listOfAlertNewResponseDataAdapter.fromJson(reader)
                    if (data_ == null) {
                        // A JSON null for any field throws here instead of falling back to a
                        // default.
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    hasError = booleanAdapter.fromJson(reader)
                    if (hasError == null) {
                        throw Util.unexpectedNull("hasError", "hasError", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader)
                    if (moreResultsExists == null) {
                        throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Reading all five keys clears bits 0x1 through 0x10, leaving 0xffffffe0. If only status
        // is missing, the mask is 0xfffffff0, and the else branch runs. It passes the mask and a
        // null marker to the defaults constructor, whose set bit 0x10 makes it use the declared
        // default for status.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with reflection default values are present
            @Suppress("UNCHECKED_CAST")
            return AlertNewResponse(
                    data = data_ as List<AlertNewResponse.AlertNewResponseData>,
                    hasError = hasError!!,
                    message = message as String,
                    moreResultsExists = moreResultsExists!!,
                    status = status!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            return (this.constructorRef ?: AlertNewResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
                    data_,
                    hasError,
                    message,
                    moreResultsExists,
                    status,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlertNewResponse?) {
        // Null is rejected rather than written as JSON null; callers who need that must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfAlertNewResponseDataAdapter.toJson(writer, value_.data)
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

    /**
     * The capacity 38 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AlertNewResponse").append(')')
    }
}
