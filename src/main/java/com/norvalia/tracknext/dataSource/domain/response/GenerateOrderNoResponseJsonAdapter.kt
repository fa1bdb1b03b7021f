/*
 * Converts between JSON objects and GenerateOrderNoResponse for Moshi. fromJson reads the keys
 * data, hasError, message, moreResultsExists and status, clears one mask bit per key found, and
 * then calls either the full constructor or Kotlin's defaults constructor so absent keys take the
 * data class defaults. toJson writes all five keys in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ConvertToStringTemplate")
internal class GenerateOrderNoResponseJsonAdapter(moshi: Moshi
) : JsonAdapter<GenerateOrderNoResponse>() {
    /**
     * Index order here drives the when branches below: 0 is data and 4 is status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message", "moreResultsExists", "status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "data")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasError")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "status")
    /**
     * Cached after the first parse with a missing key, so the reflective lookup runs at most once
     * per thread race.
     */
    @Volatile
    private var constructorRef: Constructor<GenerateOrderNoResponse>? = null


    override fun fromJson(reader: JsonReader): GenerateOrderNoResponse {
        var data: String? = null
        // Placeholders only: for an absent key the defaults constructor ignores these and uses the
        // declared default.
        var hasError: Boolean? = false
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var status: Int? = 0
        // Starts with every bit set; data clears bit 0 and status clears bit 4, so each bit still
        // set marks a parameter to default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    data = this.stringAdapter.fromJson(reader)
                    if (data == null) {
                        // A JSON null for any key throws a JsonDataException rather than falling
                        // back to the default.
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    hasError = this.booleanAdapter.fromJson(reader)
                    if (hasError == null) {
                        throw Util.unexpectedNull("hasError", "hasError", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    message = this.stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    moreResultsExists = this.booleanAdapter.fromJson(reader)
                    if (moreResultsExists == null) {
                        throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    status = this.intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name is not consumed by selectName, so it is skipped along with
                    // its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means all five low bits were cleared, so every key was read and the !! values
        // are all assigned.
        if (mask0 == 0xffffffe0.toInt()) {
            return GenerateOrderNoResponse(
                data = data!!,
                hasError = hasError!!,
                message = message!!,
                moreResultsExists = moreResultsExists!!,
                status = status!!
            )
        } else {
            // The types must follow the data class's parameter order, then the Int mask and the
            // marker class; editing the fields requires updating this list.
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<GenerateOrderNoResponse> = this.constructorRef
                ?: GenerateOrderNoResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Example: for {"data":"A1","status":200}, mask0 is 0xffffffee; bits 1 to 3 stay set,
            // so hasError, message and moreResultsExists become false, "" and false.
            return constructor.newInstance(
                data,
                hasError,
                message,
                moreResultsExists,
                status,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GenerateOrderNoResponse?) {
        // Only non-null values are accepted; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, so a parsed object with defaults round-trips as a full
        // object.
        writer.beginObject()
        writer.name("data")
        this.stringAdapter.toJson(writer, value_.data)
        writer.name("hasError")
        this.booleanAdapter.toJson(writer, value_.hasError)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.name("moreResultsExists")
        this.booleanAdapter.toJson(writer, value_.moreResultsExists)
        writer.name("status")
        this.intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"GenerateOrderNoResponse"})"
    }
}
