/*
 * Converts BarcodeScanResponse to and from a JSON object with Moshi. fromJson reads the five keys
 * in any order and clears one mask bit for each key it finds. If all five were seen it calls the
 * primary constructor; otherwise it calls a defaults constructor cached in constructorRef, which
 * fills in the missing fields. List elements are decoded by the adapter Moshi supplies for the
 * parameterized List type. toJson always writes all five fields.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BarcodeScanResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BarcodeScanResponse?>() {

    /**
     * Order must match the when branches 0 to 4, since selectName returns these indices.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "hasError", "message", "moreResultsExists", "status")

    private val listOfBarcodeScanResponseDataAdapter: JsonAdapter<List<BarcodeScanResponse.BarcodeScanResponseData>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, BarcodeScanResponse.BarcodeScanResponseData::class.java
            ), emptySet(), "data"
        )

    /**
     * Shared by hasError and moreResultsExists.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasError")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<BarcodeScanResponse>? = null

    override fun fromJson(reader: JsonReader): BarcodeScanResponse? {
        reader.beginObject()
        var data: List<BarcodeScanResponse.BarcodeScanResponseData>? = null
        // The Boolean and Int locals start at false and 0 rather than null. They are passed to
        // primitive constructor parameters even when their keys are absent, and reflection cannot
        // unbox a null. The mask still makes the constructor apply its own defaults.
        var hasError: Boolean? = false
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var status: Int? = 0
        // Bits cleared when a key is read: data 1, hasError 2, message 4, moreResultsExists 8,
        // status 16.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for any field throws; only an absent key gets the
                    // default.
                    data = listOfBarcodeScanResponseDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    hasError = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasError", "hasError", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader
                    )
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key was present.
        return if (mask == -32) {
            BarcodeScanResponse(
                data!!, hasError!!, message!!, moreResultsExists!!, status!!
            )
        } else {
            // Example: JSON with only data and status leaves mask -18. Bits 2, 4 and 8 stay set,
            // so hasError and moreResultsExists become false and message becomes an empty string.
            val localConstructor: Constructor<BarcodeScanResponse> = this.constructorRef
                ?: BarcodeScanResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                data,
                hasError,
                message,
                moreResultsExists,
                status,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BarcodeScanResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaults are written out too, so the output always carries all five keys in this order.
        writer.beginObject()
        writer.name("data")
        listOfBarcodeScanResponseDataAdapter.toJson(writer, value_.data)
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
     * 41 is the exact length of "GeneratedJsonAdapter(BarcodeScanResponse)".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BarcodeScanResponse").append(')')
    }
}
