/*
 * Reads and writes the order custom forms response with Moshi for the keys data, hasError,
 * message, moreResultsExists and status. fromJson decodes each key it finds through a shared
 * delegate adapter and clears that key's bit in a mask. When all five keys were seen, the object
 * is built directly. Otherwise a cached reflective constructor takes the mask and gives each
 * missing property its declared default. toJson writes all five keys every time, in the same
 * order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderCustomFormsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<OrderCustomFormsResponse>() {

    /**
     * The order of these names sets the bit order: the key at index n clears bit 1 shl n in the
     * mask.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("data", "hasError", "message", "moreResultsExists", "status")

    private val listOfDataAdapter: JsonAdapter<List<OrderCustomFormsResponse.Data>> =
            moshi.adapter<List<OrderCustomFormsResponse.Data>>(
            Types.newParameterizedType(List::class.java, OrderCustomFormsResponse.Data::class.java),
            emptySet(), "data")

    /**
     * One Boolean adapter is used for both hasError and moreResultsExists.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "hasError")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "status")

    /**
     * Looked up on the first partial object and reused after that; concurrent first calls may each
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<OrderCustomFormsResponse>? = null

    override fun fromJson(reader: JsonReader): OrderCustomFormsResponse {
        var data_: List<OrderCustomFormsResponse.Data>? = null
        var hasError: Boolean? = false
        // Unlike the other locals, message starts as null. When the key is absent, null is passed
        // on, but its set mask bit makes the constructor use the default "".
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var status: Int? = 0
        // A cleared bit marks a property that was read; set bits fall back to the constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // An unknown key is skipped together with its value.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any property fails with an error that includes the reader
                    // path. It does not fall back to the default.
                    data_ = listOfDataAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    hasError = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hasError", "hasError", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    status = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0x1f.inv() is -32, which means all five bits are cleared and every key was present.
        if (mask0 == 0x1f.inv()) {
            return OrderCustomFormsResponse(
                    data_ as List<OrderCustomFormsResponse.Data>,
                    hasError!!,
                    message as String,
                    moreResultsExists!!,
                    status!!
            )
        } else {
            // Example: {"data":[],"status":200} clears bits 0 and 4, giving mask -18. hasError,
            // message and moreResultsExists then take their defaults. The parameter list is the
            // five property types, then the int mask, then the marker type.
            val localConstructor = this.constructorRef ?:
            OrderCustomFormsResponse::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    data_,
                    hasError,
                    message,
                    moreResultsExists,
                    status,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, orderCustomFormsResponse: OrderCustomFormsResponse?) {
        // A null top-level value cannot be written; callers must wrap the adapter with nullSafe().
        if (orderCustomFormsResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfDataAdapter.toJson(writer, orderCustomFormsResponse.data)
        writer.name("hasError")
        booleanAdapter.toJson(writer, orderCustomFormsResponse.hasError)
        writer.name("message")
        stringAdapter.toJson(writer, orderCustomFormsResponse.message)
        writer.name("moreResultsExists")
        booleanAdapter.toJson(writer, orderCustomFormsResponse.moreResultsExists)
        writer.name("status")
        intAdapter.toJson(writer, orderCustomFormsResponse.status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OrderCustomFormsResponse" + ")"
    }
}
