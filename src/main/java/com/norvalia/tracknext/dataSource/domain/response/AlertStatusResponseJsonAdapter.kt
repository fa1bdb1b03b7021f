/*
 * Converts between JSON objects and AlertStatusResponse using Moshi. fromJson walks the object's
 * keys and matches each against a fixed list of five names. It reads each value through a delegate
 * adapter taken once from the Moshi instance, and records in a bit mask which properties were
 * present. When all five were seen it calls the constructor directly; otherwise it uses a
 * default-argument constructor found by reflection and cached in a volatile field. toJson writes
 * all five properties back in the same fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AlertStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AlertStatusResponse>() {
    /**
     * Set on the first fromJson call that misses a property, so later partial reads skip the
     * reflective lookup; threads racing here only repeat the lookup and store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AlertStatusResponse>? = null

    /**
     * selectName returns the index of a matched name in this list, so this order must agree with
     * the when branches and mask bits in fromJson; unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError",
        "message", "moreResultsExists", "status")
    private val listOfAlertStatusResponseDataAdapter:
            JsonAdapter<List<AlertStatusResponse.AlertStatusResponseData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AlertStatusResponse.AlertStatusResponseData::class.java),
            emptySet(), "data")
    /**
     * One instance serves both hasError and moreResultsExists.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasError")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "message")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "status")
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AlertStatusResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AlertStatusResponse {
        var data: List<AlertStatusResponse.AlertStatusResponseData>? = null
        var hasError: Boolean = false
        var message: String? = null
        var moreResultsExists: Boolean = false
        var status: Int = 0
        // Each bit still set marks a property absent from the JSON, left to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for this non-null property throws instead of being stored; a
                    // repeated key overwrites the earlier value and clears the same bit again.
                    data = listOfAlertStatusResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError", "hasError", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, so every key was present. If message was
        // missing, bit 0x4 stays set, mask0 is -28, and control falls through to the reflective
        // path.
        if (mask0 == -32) {
            return AlertStatusResponse(
                data = data as List<AlertStatusResponse.AlertStatusResponseData>,
                hasError = hasError,
                message = message as String,
                moreResultsExists = moreResultsExists,
                status = status
            )
        }
        // Looks up the constructor that takes the five property types plus an Int mask and the
        // marker type; Kotlin's default-argument constructor applies each declared default whose
        // mask bit is set.
        val localConstructor: Constructor<AlertStatusResponse> = this.constructorRef
            ?: AlertStatusResponse::class.java.getDeclaredConstructor(
                List::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Absent properties are passed as their starting values (null, false or 0); the mask tells
        // the constructor to replace them with defaults.
        return localConstructor.newInstance(data, hasError, message, moreResultsExists, status,
            mask0, null)
    }

    /**
     * Null input throws at once; writing null needs the adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AlertStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfAlertStatusResponseDataAdapter.toJson(writer, value_.data)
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
