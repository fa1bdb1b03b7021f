/*
 * Reads and writes NewOrderResponse as JSON with Moshi. The constructor fetches a child adapter
 * for each field type once. fromJson streams the object's keys into nullable locals and records in
 * a bit mask whether the defaulted data parameter was seen. It then builds the result through
 * either the primary constructor or Kotlin's defaults constructor. toJson writes the five fields
 * back in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.norvalia.tracknext.dataSource.domain.response.NewOrderResponse.NewOrderResponseData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NewOrderResponse>() {
    /**
     * Key order fixes the indices that selectName returns (0 data, 1 status, 2 message, 3
     * moreResultsExists, 4 hasError), and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
            "moreResultsExists", "hasError")

    /**
     * The list needs a parameterized Type because its element type is erased at runtime.
     */
    private val listOfNewOrderResponseDataAdapter:
            JsonAdapter<List<NewOrderResponseData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    NewOrderResponseData::class.java), emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    /**
     * This one Boolean adapter serves both moreResultsExists and hasError.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "moreResultsExists")

    @Volatile
    private var constructorRef: Constructor<NewOrderResponse>? = null

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("NewOrderResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NewOrderResponse {
        var data: List<NewOrderResponseData>? = null
        var status: Int? = null
        var message: String? = null
        var moreResultsExists: Boolean? = null
        var hasError: Boolean? = null
        // Bit 0 stands for data, the only defaulted parameter. Starting at -1 marks every bit as
        // not seen, and clearing bit 0 when data arrives turns the mask into -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit JSON null for any known key
            // throws rather than falling back to a default.
            when (reader.selectName(options)) {
                0 -> {
                    data = listOfNewOrderResponseDataAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                    // Mark "data" as present so its default is not applied.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                3 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader)
                    if (moreResultsExists == null) {
                        throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    }
                }
                4 -> {
                    hasError = booleanAdapter.fromJson(reader)
                    if (hasError == null) {
                        throw Util.unexpectedNull("hasError", "hasError", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 means data was read, so every argument is known and the primary constructor is called
        // directly. The unchecked cast holds because data is non-null on this path.
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return NewOrderResponse(data as List<NewOrderResponseData>, status ?: throw Util.missingProperty("status", "status", reader), message ?: throw Util.missingProperty("message", "message", reader),
                    moreResultsExists ?: throw Util.missingProperty("moreResultsExists", "moreResultsExists", reader),
                    hasError ?: throw Util.missingProperty("hasError", "hasError", reader))
        } else {
            // Otherwise data was absent, and this Kotlin defaults constructor takes the values
            // plus the mask and a marker. Bit 0 set makes it substitute emptyList() for the null
            // data. For example,
            // {"status":1,"message":"ok","moreResultsExists":false,"hasError":false} leaves mask0
            // at -1.
            val localConstructor: Constructor<NewOrderResponse> = this.constructorRef
                    ?:
                    NewOrderResponse::class.java.getDeclaredConstructor(
                            List::class.java, Int::class.javaPrimitiveType, String::class.java,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // A required field whose key never appeared throws before construction. The trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                    data,
                    status ?: throw Util.missingProperty("status", "status", reader),
                    message ?: throw Util.missingProperty("message", "message", reader),
                    moreResultsExists ?: throw Util.missingProperty("moreResultsExists", "moreResultsExists", reader),
                    hasError ?: throw Util.missingProperty("hasError", "hasError", reader),
                    mask0,
                    null)
        }

    }

    /**
     * Accepts only non-null values; wrapping the adapter with nullSafe() lets it handle null.
     */
    override fun toJson(writer: JsonWriter, response: NewOrderResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfNewOrderResponseDataAdapter.toJson(writer, response.data)
        writer.name("status")
        intAdapter.toJson(writer, response.status)
        writer.name("message")
        stringAdapter.toJson(writer, response.message)
        writer.name("moreResultsExists")
        booleanAdapter.toJson(writer, response.moreResultsExists)
        writer.name("hasError")
        booleanAdapter.toJson(writer, response.hasError)
        writer.endObject()
    }
}
