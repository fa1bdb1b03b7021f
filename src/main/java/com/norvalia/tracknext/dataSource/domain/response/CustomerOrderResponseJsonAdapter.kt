/*
 * Converts between a JSON object and CustomerOrderResponse with Moshi, in the same way as the
 * form-data adapter. fromJson reads the five known keys through the options table, rejects nulls
 * and records which keys appeared in the low bits of mask0. The mask then picks either a direct
 * constructor call or a cached reflective one that supplies defaults for absent fields. toJson
 * writes all five fields back.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class CustomerOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerOrderResponse>() {
    /**
     * Filled by the first fromJson call that meets a missing key and reused after that; volatile
     * so other threads see it once it is stored.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerOrderResponse>? = null

    /**
     * The indices 0 to 4 that selectName returns follow this order and map to bits 0 to 4 of
     * mask0.
     */
    private val options: Options = Options.of("status", "message", "moreResultsExists", "data", "hasError")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Reads both moreResultsExists and hasError.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "moreResultsExists")

    /**
     * Parsing each CustomerOrderResponseData element is left to whatever adapter Moshi supplies
     * for that type.
     */
    private val listOfCustomerOrderResponseDataAdapter:
            JsonAdapter<List<CustomerOrderResponse.CustomerOrderResponseData>> =
            moshi.adapter(newParameterizedType(List::class.java, CustomerOrderResponse.CustomerOrderResponseData::class.java),
            emptySet(), "data")

    /**
     * 43 is the exact length: 21 characters of prefix, 21 of class name and the closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(43).append("GeneratedJsonAdapter(").append("CustomerOrderResponse").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): CustomerOrderResponse {
        // The starting values 0 and false keep the primitive slots non-null for newInstance; for
        // an absent key the bit stays set, so the value is ignored.
        var status: Int? = 0
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var data: List<CustomerOrderResponse.CustomerOrderResponseData>? = null
        var hasError: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        // A JSON null fails here rather than taking a default, and the other four
                        // keys follow the same rule.
                        throw unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw unexpectedNull("message", "message", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader)
                    if (moreResultsExists == null) {
                        throw unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    data = listOfCustomerOrderResponseDataAdapter.fromJson(reader)
                    if (data == null) {
                        throw unexpectedNull("data_", "data", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    hasError = booleanAdapter.fromJson(reader)
                    if (hasError == null) {
                        throw unexpectedNull("hasError", "hasError", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed whole along with their values and ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are all cleared, so every key arrived. A response without
        // hasError keeps bit 4 (0x10), giving 0xfffffff0 and the reflective path.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CustomerOrderResponse(status!!, message as String, moreResultsExists!!,
                    data as List<CustomerOrderResponse.CustomerOrderResponseData>, hasError!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor: Constructor<CustomerOrderResponse> =
                    this.constructorRef ?: CustomerOrderResponse::class.java.getDeclaredConstructor(Int::class.java,
                    String::class.java, Boolean::class.java, List::class.java, Boolean::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 passes the still-set bits to the defaults constructor, and the final null
            // fills its marker parameter.
            return constructor.newInstance(status, message, moreResultsExists, data, hasError, mask0, null)
        }
    }

    /**
     * Null input throws; otherwise all five fields are written in options order, with the data
     * items written by the list adapter.
     */
    override fun toJson(writer: JsonWriter, value_: CustomerOrderResponse?) {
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
        listOfCustomerOrderResponseDataAdapter.toJson(writer, value_.data)
        writer.name("hasError")
        booleanAdapter.toJson(writer, value_.hasError)
        writer.endObject()
    }
}
