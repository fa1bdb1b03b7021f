/*
 * Converts JSON objects to and from PunchedOrderResponse with Moshi, handing the list, boolean,
 * string and int fields to adapters resolved once from the given Moshi. fromJson walks the
 * object's keys and clears a bit in a mask for each of the five known properties it finds. It then
 * builds the result with the plain constructor when all five were present, or with a reflective
 * defaults constructor otherwise. toJson writes all five fields back in a fixed order, and the
 * cached constructor is the only state kept between calls.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PunchedOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PunchedOrderResponse>() {
    /**
     * The order of these names fixes the indices selectName returns, so the when branches and mask
     * bits in fromJson depend on it and must be renumbered if it changes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data",
            "hasError",
            "message",
            "moreResultsExists",
            "status")

    private val listOfPunchedOrderResponseCompletedDataAdapter:
            JsonAdapter<List<PunchedOrderResponseCompletedData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    PunchedOrderResponseCompletedData::class.java), emptySet(), "data")

    /**
     * Shared by both hasError and moreResultsExists.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasError")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<PunchedOrderResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "PunchedOrderResponse" + ")"

    override fun fromJson(reader: JsonReader): PunchedOrderResponse {
        var hasError: Boolean = false
        var status: Int = 0
        reader.beginObject()
        // Each bit cleared marks a property that was present in the JSON.
        var mask0 = -1
        var data: List<PunchedOrderResponseCompletedData>? = null
        var message: String? = null
        // Starts false by copying hasError's initial value; if the key never appears, its mask bit
        // stays set and the constructor default is used.
        var moreResultsExists: Boolean = hasError
        while (reader.hasNext()) {
            // A null from any property adapter throws through Util.unexpectedNull rather than
            // being stored, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    data = listOfPunchedOrderResponseCompletedDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    hasError = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasError", "hasError", reader)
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
                    // -1 marks a name not in options; skipping both the name and its value ignores
                    // unknown fields.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0x1 through 0x10 cleared equals -32, so all five keys arrived and the casts
        // below cannot meet null.
        if (mask0 == -32) {
            return PunchedOrderResponse(data as List<PunchedOrderResponseCompletedData>, hasError,
                    message as String, moreResultsExists, status)
        }
        // Some properties are missing: use the synthetic constructor that applies the defaults.
        val localConstructor: Constructor<PunchedOrderResponse> = this.constructorRef
                ?: PunchedOrderResponse::class.java.getDeclaredConstructor(List::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Set bits tell the constructor which parameters take their declared defaults: if only
        // status is missing, mask0 is -32 or 0x10 = -16. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(data, hasError, message, moreResultsExists, status, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PunchedOrderResponse?) {
        // Only non-null values can be written; callers with nullable values must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, even one equal to its default, in the same order as options.
        writer.beginObject()
        writer.name("data")
        listOfPunchedOrderResponseCompletedDataAdapter.toJson(writer, value_.data)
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
