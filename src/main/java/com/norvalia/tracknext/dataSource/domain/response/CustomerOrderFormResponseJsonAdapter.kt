/*
 * Converts CustomerOrderFormResponse to and from a JSON object. fromJson reads each known key with
 * a per-type adapter and clears one bit of a mask for each property it reads. When every bit is
 * cleared, it calls the primary constructor directly. Otherwise it calls the Kotlin defaults
 * constructor by reflection and caches that constructor in constructorRef. toJson always writes
 * all six keys in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerOrderFormResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerOrderFormResponse>() {
    /**
     * Cached on first use. Two threads may both look it up, but each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerOrderFormResponse>? = null

    /**
     * The position of each name is the index that selectName returns, so it must match the
     * branches in fromJson: 0 is status and 5 is hasError.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "moreResultsExists", "data",
            "error", "hasError")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * One adapter serves all three Boolean properties: moreResultsExists, error and hasError.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "moreResultsExists")

    private val listOfCustomerOrderFormResponseDataAdapter:
            JsonAdapter<List<CustomerOrderFormResponse.CustomerOrderFormResponseData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    CustomerOrderFormResponse.CustomerOrderFormResponseData::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): CustomerOrderFormResponse {
        // These starting values are placeholders. Wherever a property's bit is still set, the
        // defaults constructor ignores the value passed for it.
        var status: Int? = 0
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var data_: List<CustomerOrderFormResponse.CustomerOrderFormResponseData>? = null
        var error: Boolean? = false
        var hasError: Boolean? = false
        // A cleared bit marks a property read from the JSON; set bits fall back to the constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws, while an absent key falls back to the default.
                    status = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("status", "status", reader)
                    // After reading status, the mask changes from -1 (all bits set) to -2.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    data_ = listOfCustomerOrderFormResponseDataAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    error = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("error", "error", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    hasError = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hasError", "hasError", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // An unknown key's name and value are both skipped, so the reader stays on the
                    // next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All six properties were read, so the primary constructor can be called directly
        if (mask0 == 0x3f.inv()) {
            // These casts hold because each variable was assigned a non-null value when its bit
            // was cleared.
            return CustomerOrderFormResponse(status = status as Int, message = message as String,
                    moreResultsExists = moreResultsExists as Boolean,
                    data = data_ as List<CustomerOrderFormResponse.CustomerOrderFormResponseData>,
                    error = error as Boolean, hasError = hasError as Boolean)
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties
        val localConstructor: Constructor<CustomerOrderFormResponse> = this.constructorRef
                ?: CustomerOrderFormResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, Boolean::class.javaPrimitiveType, List::class.java,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // mask0 tells the constructor which arguments to replace with defaults, and the trailing
        // null fills the marker parameter. For example, if only status and message are present,
        // the mask is -4. Bits 2 to 5 are still set, so the other four properties take their
        // defaults.
        return localConstructor.newInstance(status, message, moreResultsExists, data_, error, hasError, mask0, null)
    }

    /**
     * A null value is rejected here, since only a nullSafe wrapper may write nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: CustomerOrderFormResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("moreResultsExists")
        booleanAdapter.toJson(writer, value_.moreResultsExists)
        writer.name("data")
        listOfCustomerOrderFormResponseDataAdapter.toJson(writer, value_.data)
        writer.name("error")
        booleanAdapter.toJson(writer, value_.error)
        writer.name("hasError")
        booleanAdapter.toJson(writer, value_.hasError)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is exactly the length of the result
        // "GeneratedJsonAdapter(CustomerOrderFormResponse)", so the builder never grows.
        val capacity: Int = 47
        val builder: StringBuilder = StringBuilder(capacity)
        builder.append("GeneratedJsonAdapter").append('(')
        builder.append("CustomerOrderFormResponse")
        builder.append(')')
        return builder.toString()
    }
}
