/*
 * Reads and writes OdometerGetStatusResponse with Moshi's streaming API. fromJson matches each
 * field name against a fixed option list and passes its value to a per-type delegate adapter. It
 * also tracks in a bit mask which defaulted parameters were supplied. toJson writes all five
 * fields in a fixed order. When "data" is absent, the Kotlin default-argument constructor is found
 * by reflection once and then cached.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OdometerGetStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OdometerGetStatusResponse>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by the others; a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OdometerGetStatusResponse>? = null

    /**
     * selectName returns the index in this list, 0 to 4, which the when in fromJson switches on;
     * unknown names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
            "moreResultsExists", "hasError")

    private val odometerGetStatusResponseDataAdapter: JsonAdapter<OdometerGetStatusResponse.OdometerGetStatusResponseData> = moshi.adapter(OdometerGetStatusResponse.OdometerGetStatusResponseData::class.java, emptySet(), "odometerGetStatusResponseData")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    /**
     * moreResultsExists and hasError share this adapter; the last argument names the field only
     * for error reporting.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "moreResultsExists")

    override fun fromJson(reader: JsonReader): OdometerGetStatusResponse {
        var odometerGetStatusResponseData: OdometerGetStatusResponse.OdometerGetStatusResponseData? = null
        var status: Int? = null
        var message: String? = null
        var moreResultsExists: Boolean? = null
        var hasError: Boolean? = null
        // All bits set means no default was overridden. Bit 0 stands for the data parameter, the
        // only one with a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any known field throws at once rather than falling back to a
                    // default.
                    odometerGetStatusResponseData = this.odometerGetStatusResponseDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("odometerGetStatusResponseData", "data", reader)
                    // "data" was present, so its default is not used
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> status = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> message = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                3 -> moreResultsExists = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                4 -> hasError = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError", "hasError", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: once "data" is read, -1 and 0xfffffffe gives 0xfffffffe, so the primary
        // constructor is called directly with data known non-null. Without "data", mask0 stays -1.
        return if (mask0 == 0xfffffffe.toInt()) {
            OdometerGetStatusResponse(
                    odometerGetStatusResponseData = odometerGetStatusResponseData!!,
                    status = status ?: throw Util.missingProperty("status", "status", reader),
                    message = message ?: throw Util.missingProperty("message", "message", reader),
                    moreResultsExists = moreResultsExists ?: throw Util.missingProperty("moreResultsExists", "moreResultsExists", reader),
                    hasError = hasError ?: throw Util.missingProperty("hasError", "hasError", reader)
            )
        } else {
            // The synthetic constructor takes the five values plus the mask and a marker. A set
            // bit 0 tells it to use the default data, so the null passed for data is ignored.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OdometerGetStatusResponse> = this.constructorRef
                    ?: OdometerGetStatusResponse::class.java.getDeclaredConstructor(OdometerGetStatusResponse.OdometerGetStatusResponseData::class.java, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Missing required fields still throw here, naming both the Kotlin property and the
            // JSON key.
            localConstructor.newInstance(
                    odometerGetStatusResponseData,
                    status ?: throw Util.missingProperty("status", "status", reader),
                    message ?: throw Util.missingProperty("message", "message", reader),
                    moreResultsExists ?: throw Util.missingProperty("moreResultsExists", "moreResultsExists", reader),
                    hasError ?: throw Util.missingProperty("hasError", "hasError", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OdometerGetStatusResponse?) {
        if (value_ == null) {
            // Null values are rejected here; wrapping the adapter with nullSafe is what permits
            // them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // data is always written, even when it only holds its default values.
        writer.beginObject()
        writer.name("data")
        this.odometerGetStatusResponseDataAdapter.toJson(writer, value_.odometerGetStatusResponseData)
        writer.name("status")
        this.intAdapter.toJson(writer, value_.status)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.name("moreResultsExists")
        this.booleanAdapter.toJson(writer, value_.moreResultsExists)
        writer.name("hasError")
        this.booleanAdapter.toJson(writer, value_.hasError)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OdometerGetStatusResponse)"
}
