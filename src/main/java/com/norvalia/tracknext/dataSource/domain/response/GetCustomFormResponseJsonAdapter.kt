/*
 * Converts between JSON objects and GetCustomFormResponse with Moshi. fromJson matches each key
 * against a fixed option list, reads its value with a per-type delegate adapter, and records in a
 * bitmask which defaulted parameters were present. When every defaulted parameter was seen, the
 * primary constructor is called directly. Otherwise a synthetic defaults constructor is found once
 * by reflection, cached, and given the mask so the class fills in the absent values. toJson writes
 * all six properties back in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCustomFormResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetCustomFormResponse>() {

    /**
     * The order of these names fixes the indices that selectName returns, so the when branches in
     * fromJson must use the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "message",
            "moreResultsExists",
            "hasError",
            "error",
            "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "message")

    /**
     * One Boolean delegate is shared by moreResultsExists, hasError and error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "moreResultsExists")

    private val nullableDataBeanXAdapter: JsonAdapter<GetCustomFormResponse.DataBeanX?> =
            moshi.adapter<GetCustomFormResponse.DataBeanX?>(GetCustomFormResponse.DataBeanX::class.java,
                    emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<GetCustomFormResponse>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GetCustomFormResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetCustomFormResponse {
        // status starts null and has no mask bit, so it is required; the false and null starting
        // values of the other fields are placeholders, ignored while their bit stays set.
        var status: Int? = null
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var hasError: Boolean? = false
        var error: Boolean? = false
        var data: GetCustomFormResponse.DataBeanX? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError", "hasError", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    error = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                    mask0 = mask0 and 16.inv()
                }
                // The nullable delegate accepts an explicit JSON null, which still clears bit 32
                // and so yields null rather than the class default.
                5 -> {
                    data = nullableDataBeanXAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used
        if (mask0 == -63) {
            return GetCustomFormResponse(
                    status = status ?: throw Util.missingProperty("status", "status", reader),
                    message = message!!,
                    moreResultsExists = moreResultsExists!!,
                    hasError = hasError!!,
                    error = error!!,
                    data = data
            )
        } else {
            @Suppress("RemoveExplicitTypeArguments")
            val localConstructor: Constructor<GetCustomFormResponse> = this.constructorRef ?:
            GetCustomFormResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, GetCustomFormResponse.DataBeanX::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the synthetic signature: the six values, then the mask whose
            // set bits make the constructor substitute defaults, then null for the marker. A
            // missing status throws before the call is made.
            return localConstructor.newInstance(
                    status ?: throw Util.missingProperty("status", "status", reader),
                    message,
                    moreResultsExists,
                    hasError,
                    error,
                    data,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null response throws rather than producing JSON null, so nullable uses need nullSafe().
     * Otherwise all six keys are written, with data going through its nullable delegate.
     */
    override fun toJson(writer: JsonWriter, response: GetCustomFormResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.intAdapter.toJson(writer, response.status)
        writer.name("message")
        this.stringAdapter.toJson(writer, response.message)
        writer.name("moreResultsExists")
        this.booleanAdapter.toJson(writer, response.moreResultsExists)
        writer.name("hasError")
        this.booleanAdapter.toJson(writer, response.hasError)
        writer.name("error")
        this.booleanAdapter.toJson(writer, response.error)
        writer.name("data")
        this.nullableDataBeanXAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
