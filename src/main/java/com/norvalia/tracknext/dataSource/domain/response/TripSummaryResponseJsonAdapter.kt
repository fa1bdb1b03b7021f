/*
 * Converts the top-level TripSummaryResponse envelope to and from JSON objects through Moshi. The
 * payload is a list of TripSummaryResponseData, read and written through Moshi's adapter for that
 * type. It is accompanied by an error flag, a message, a more-results flag and a status code.
 * fromJson records in a bitmask which of the five constructor parameters it has read. It then
 * calls the plain constructor or a cached reflective one that applies the class defaults. toJson
 * mirrors the same keys in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [TripSummaryResponse].
 * Handles serialization and deserialization of the trip summary API response.
 */
class TripSummaryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripSummaryResponse>() {

    /**
     * Holds the defaults-applying constructor once found; volatile so a stored value is visible to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TripSummaryResponse>? = null
    
    /**
     * The order of these names fixes the branch numbers in fromJson and the mask bit each one
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "hasError",
        "message",
        "moreResultsExists",
        "status"
    )
    
    /**
     * Each element of data is delegated to whichever adapter Moshi provides for
     * TripSummaryResponseData.
     */
    private val listOfTripSummaryResponseDataAdapter: JsonAdapter<List<TripSummaryResponseData>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TripSummaryResponseData::class.java),
        emptySet(),
        "data"
    )
    
    /**
     * booleanAdapter serves both hasError and moreResultsExists.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasError")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "status")
    
    override fun fromJson(reader: JsonReader): TripSummaryResponse {
        var data: List<TripSummaryResponseData>? = null
        var hasError = false
        var message: String? = null
        var moreResultsExists = false
        var status = 0
        // Each bit is cleared once its constructor parameter has been read
        var mask0 = -1
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = listOfTripSummaryResponseDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    hasError = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasError", "hasError", reader)
                    // Bits 0x1 to 0x10 follow the table order; clearing one marks that parameter
                    // as supplied, and a repeated key keeps its last value.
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
                    reader.skipName()
                    // Keys outside the table are skipped with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // -1 with five low bits cleared is -32, so the direct constructor is used only when all
        // five keys were read.
        if (mask0 == -32) {
            return TripSummaryResponse(
                data = data as List<TripSummaryResponseData>,
                hasError = hasError,
                message = message as String,
                moreResultsExists = moreResultsExists,
                status = status
            )
        }
        // Some values are missing: use the synthetic constructor that applies the defaults
        val localConstructor: Constructor<TripSummaryResponse> = this.constructorRef
            ?: TripSummaryResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Remaining set bits pick defaults. For example, a missing message gives -32 or 0x4 = -28,
        // so only message takes its default. The null fills the marker slot.
        return localConstructor.newInstance(
            data,
            hasError,
            message,
            moreResultsExists,
            status,
            mask0,
            null
        )
    }
    
    override fun toJson(writer: JsonWriter, response: TripSummaryResponse?) {
        // Null is rejected; wrap with nullSafe() when null must be written.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        // All five keys are always written, in table order.
        writer.beginObject()
        writer.name("data")
        listOfTripSummaryResponseDataAdapter.toJson(writer, response.data)
        writer.name("hasError")
        booleanAdapter.toJson(writer, response.hasError)
        writer.name("message")
        stringAdapter.toJson(writer, response.message)
        writer.name("moreResultsExists")
        booleanAdapter.toJson(writer, response.moreResultsExists)
        writer.name("status")
        intAdapter.toJson(writer, response.status)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(TripSummaryResponse)"
}
