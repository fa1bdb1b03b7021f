/*
 * Reads and writes the top-level trip details JSON object as a TripDetailsResponse. The list under
 * "data" goes to the adapter Moshi supplies for List<Data>, and the other fields go to shared
 * Boolean, String and Int adapters. fromJson walks the object's keys and records in a bitmask
 * which of the five were seen. It then picks either the primary constructor or a cached reflective
 * one that fills unseen parameters from their defaults. toJson writes all five keys in a fixed
 * order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.norvalia.tracknext.dataSource.domain.response.TripDetailsResponse.Data
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class TripDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TripDetailsResponse>() {

    /**
     * Key order fixes the indices selectName returns, which the when branches and mask bits 0x1 to
     * 0x10 rely on, so reordering these names would mismatch fields.
     */
    private val options: Options = Options.of("data", "hasError", "message", "moreResultsExists", "status")

    private val listOfDataAdapter: JsonAdapter<List<Data>> = moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java), emptySet(), "data")

    /**
     * Shared by hasError and moreResultsExists.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasError")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    /**
     * Lazily cached Kotlin default-argument constructor; threads reaching it first at the same
     * time may each look it up, and whichever reference is stored is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<TripDetailsResponse>? = null

    override fun fromJson(reader: JsonReader): TripDetailsResponse {
        var data: List<Data>? = null
        // Primitive slots start at false or 0 rather than null because they are passed to a
        // constructor with primitive parameters; when the key is absent, the mask bit tells that
        // constructor to ignore this value.
        var hasError: Boolean? = false
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var status: Int? = 0
        // Starts with all bits set, and each key read clears its own bit, so a bit still set means
        // the property takes its default; a repeated key overwrites the value and clears the same
        // bit again.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName()
                    reader.skipValue() }
                0 -> { data = this.listOfDataAdapter.fromJson(reader)
                    // A JSON null for this non-null property aborts parsing with the exception
                    // built by unexpectedNull rather than falling back to a default.
                    if (data == null) throw unexpectedNull("data_", "data", reader)
                    mask = mask and (1.inv()) }
                1 -> { hasError = this.booleanAdapter.fromJson(reader)
                    if (hasError == null) throw unexpectedNull("hasError", "hasError", reader)
                    mask = mask and (2.inv()) }
                2 -> { message = this.stringAdapter.fromJson(reader)
                    if (message == null) throw unexpectedNull("message", "message", reader)
                    mask = mask and (4.inv()) }
                3 -> { moreResultsExists = this.booleanAdapter.fromJson(reader)
                    if (moreResultsExists == null) throw unexpectedNull("moreResultsExists", "moreResultsExists",
                        reader)
                    mask = mask and (8.inv()) }
                4 -> { status = this.intAdapter.fromJson(reader)
                    if (status == null) throw unexpectedNull("status", "status", reader)
                    mask = mask and (0x10.inv()) }
            }
        }
        reader.endObject()
        // -1 with its low five bits cleared is -32, meaning every key was present, so the plain
        // constructor is used; the casts and !! cannot fail because each value was null-checked
        // when read.
        if (mask == -32) {
            return TripDetailsResponse(data as List<Data>, hasError!!, message as String, moreResultsExists!!, status!!)
        } else {
            // Example: {"data":[],"status":200} clears bits 0x1 and 0x10, leaving mask -18, so
            // bits 0x2, 0x4 and 0x8 tell the constructor to default hasError, message and
            // moreResultsExists.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The signature is the five properties, then the Int mask, then the marker type
                // that singles out this constructor; the trailing null passed for the marker fills
                // that slot.
                constructorRef = TripDetailsResponse::class.java
                    .getDeclaredConstructor(List::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            return constructorRef!!.newInstance(data, hasError, message, moreResultsExists, status, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TripDetailsResponse?) {
        // Null values are rejected here; writing null needs the adapter wrapped with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every property is written, in the same order as options, whether or not it holds a
        // default.
        writer.name("data")
        this.listOfDataAdapter.toJson(writer, value_.data)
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

    override fun toString(): String { return "GeneratedJsonAdapter(TripDetailsResponse)"
        }
    }
