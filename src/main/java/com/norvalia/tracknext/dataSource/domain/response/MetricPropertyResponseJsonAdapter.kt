/*
 * Reads and writes MetricPropertyResponse as a JSON object through Moshi, sending the entry list
 * to a list adapter for MetricPropertyResponseData and the scalars to type adapters. fromJson
 * records which of the five properties appeared in a bit mask. It builds the object directly when
 * all five were present, or otherwise through Kotlin's default-arguments constructor so absent
 * ones keep their declared defaults. toJson always writes all five names in one fixed order,
 * including data when it is null.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class MetricPropertyResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<MetricPropertyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message",
            "moreResultsExists", "status")

    /**
     * Built from the parameterized List<MetricPropertyResponseData> type, so each element is
     * parsed by that class's own adapter; the type is nullable, so a JSON null for data is
     * accepted.
     */
    private val nullableListOfMetricPropertyResponseDataAdapter:
            JsonAdapter<List<MetricPropertyResponseData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            MetricPropertyResponseData::class.java), emptySet(), "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "hasError")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "status")

    /**
     * Holds the default-arguments constructor after its first reflective lookup; volatile so other
     * threads see it, and a race only repeats an identical lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MetricPropertyResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MetricPropertyResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MetricPropertyResponse {
        // Every bit starts set; reading data, hasError, message, moreResultsExists or status
        // clears bit 0, 1, 2, 3 or 4 respectively.
        var mask0 = -1
        var `data`: List<MetricPropertyResponseData>? = null
        var hasError: Boolean? = false
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var status: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index within options, or -1 for names not listed, which are
            // skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike the other properties, a JSON null is kept here: an explicit null
                    // yields a null list, while a missing data field yields the emptyList()
                    // default.
                    `data` = nullableListOfMetricPropertyResponseDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // Explicit nulls for the non-null properties throw rather than taking the
                    // defaults.
                    hasError = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hasError", "hasError", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    status = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // All five properties were present: call the primary constructor directly
        return if (mask0 == 0xffffffe0.toInt()) {
            MetricPropertyResponse(
                    `data` = `data`,
                    hasError = hasError!!,
                    message = message!!,
                    moreResultsExists = moreResultsExists!!,
                    status = status!!
            )
        } else {
            // Example: JSON with only data and status gives mask0 = 0xffffffee. Bits 1, 2 and 3
            // stay set, so hasError and moreResultsExists become false and message becomes empty.
            // The extra Int and marker parameters pass this mask to the constructor.
            val localConstructor: Constructor<MetricPropertyResponse> =
                    this.constructorRef ?:
                            MetricPropertyResponse::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this.constructorRef = it
                            }
            localConstructor.newInstance(
                    `data`,
                    hasError,
                    message,
                    moreResultsExists,
                    status,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MetricPropertyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        nullableListOfMetricPropertyResponseDataAdapter.toJson(writer, value_.`data`)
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
