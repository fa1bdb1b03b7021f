/*
 * Reads and writes CurrentTripResponse JSON with Moshi and hands the nested "data" object to the
 * CurrentTripResponseData adapter that Moshi supplies. fromJson clears one bit per key it finds.
 * If all five keys are present, it calls the normal constructor. Otherwise it calls the Kotlin
 * defaults constructor, found by reflection on first need and cached in constructorRef. toJson
 * always writes all five keys in option order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CurrentTripResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentTripResponse>() {
    /**
     * Holds the cached defaults constructor; null means it has not been looked up yet, and
     * Volatile makes a stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CurrentTripResponse>? = null

    /**
     * Each name's index here is what selectName returns, so the order must match the branches in
     * fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message",
        "moreResultsExists", "status")

    private val currentTripResponseDataAdapter: JsonAdapter<CurrentTripResponse.CurrentTripResponseData> =
        moshi.adapter(CurrentTripResponse.CurrentTripResponseData::class.java, emptySet(),
        "currentTripResponseData")

    /**
     * Uses one Boolean adapter for both hasError and moreResultsExists.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasError")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): CurrentTripResponse {
        reader.beginObject()
        // A cleared bit marks a property read from the JSON; the others take their defaults.
        var mask0 = -1
        var currentTripResponseData: CurrentTripResponse.CurrentTripResponseData? = null
        var hasError: Boolean = false
        // Keeps message nullable only until the key is read, because null is the placeholder for a
        // missing key.
        var message: String? = null
        var moreResultsExists: Boolean = false
        var status: Int = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Throws on a JSON null for data instead of using the default, because a
                    // default is applied only when the key is missing.
                    currentTripResponseData = currentTripResponseDataAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("currentTripResponseData", "data", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError",
                            "hasError", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value, nested ones included, so unknown keys do not fail the
                    // parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no default is needed.
        if (mask0 == 0x1f.inv()) {
            // These casts hold because in this branch both keys were present, and a present key
            // either gave a non-null value or threw.
            return CurrentTripResponse(
                    currentTripResponseData = currentTripResponseData as CurrentTripResponse.CurrentTripResponseData,
                    hasError = hasError,
                    message = message as String,
                    moreResultsExists = moreResultsExists,
                    status = status
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties.
        val localConstructor = this.constructorRef
                ?: CurrentTripResponse::class.java.getDeclaredConstructor(
                        CurrentTripResponse.CurrentTripResponseData::class.java, Boolean::class.javaPrimitiveType,
                        String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // For example, if the JSON has only "status" and "message", mask0 is -1 and ~4 and ~0x10,
        // which is ~0x14. The bits for data, hasError and moreResultsExists stay set, so they take
        // CurrentTripResponseData(), false and false. The placeholders passed here for them are
        // ignored.
        return localConstructor.newInstance(
                currentTripResponseData,
                hasError,
                message,
                moreResultsExists,
                status,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CurrentTripResponse?) {
        // Refuses null; nullable output needs this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all five keys on every call, even when a value equals its default.
        writer.beginObject()
        writer.name("data")
        currentTripResponseDataAdapter.toJson(writer, value_.currentTripResponseData)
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

    override fun toString(): String {
        // 41 is only the starting capacity of the buffer.
        return buildString(41) { append("GeneratedJsonAdapter(").append("CurrentTripResponse").append(')') }
    }
}
