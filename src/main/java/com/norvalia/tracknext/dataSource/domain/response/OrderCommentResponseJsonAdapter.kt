/*
 * Converts OrderCommentResponse to and from JSON, handing the nested data object, the booleans,
 * the string and the int to adapters obtained from the shared Moshi instance. fromJson accepts
 * names in any order, skips unknown ones, rejects explicit nulls and records in a bit mask which
 * of the five fields appeared. When all five appear it calls the primary constructor directly;
 * otherwise it invokes Kotlin's defaults constructor through cached reflection, so absent fields
 * take their declared defaults. toJson writes all five fields every time.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderCommentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderCommentResponse>() {

    @Volatile
    private var constructorRef: Constructor<OrderCommentResponse>? = null

    /**
     * The order of these names fixes the indexes that selectName returns below, and the field at
     * index i owns mask bit i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "hasError",
        "message",
        "moreResultsExists",
        "status"
    )
    private val orderCommentResponseDataAdapter: JsonAdapter<OrderCommentResponse.OrderCommentResponseData>
            = moshi.adapter(OrderCommentResponse.OrderCommentResponseData::class.java,
        emptySet(), "orderCommentResponseData")

    /**
     * Shared by both hasError and moreResultsExists.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hasError")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "message")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(OrderCommentResponse)"

    override fun fromJson(reader: JsonReader): OrderCommentResponse {
        var orderCommentResponseData: OrderCommentResponse.OrderCommentResponseData? = null
        // The primitive fields start non-null because reflection cannot pass null for a boolean or
        // int parameter; when a field is absent, the mask makes the constructor ignore this value.
        var hasError: Boolean? = false
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var status: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderCommentResponseData = orderCommentResponseDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderCommentResponseData",
                            "data", reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    hasError = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasError", "hasError", reader)
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message", "message", reader)
                    mask0 = mask0 and (4).inv()
                }
                3 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    mask0 = mask0 and (8).inv()
                }
                4 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                    // Clears bit 4, the last of the five; for example, JSON with only hasError and
                    // status leaves the mask at -19, keeping bits 0, 2 and 3 set so data, message
                    // and moreResultsExists take their defaults.
                    mask0 = mask0 and (16).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, so every field was read and the casts below
        // cannot fail.
        return if (mask0 == (-32)) {
            OrderCommentResponse(
                orderCommentResponseData = orderCommentResponseData as OrderCommentResponse.OrderCommentResponseData,
                hasError = hasError!!,
                message = message as String,
                moreResultsExists = moreResultsExists!!,
                status = status!!
            )
        } else {
            // The two Int types are status followed by the defaults mask; the marker type ends the
            // defaults signature, and its argument is passed as null.
            val localConstructor = this.constructorRef
                ?: OrderCommentResponse::class.java.getDeclaredConstructor(
                    OrderCommentResponse.OrderCommentResponseData::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                orderCommentResponseData,
                hasError,
                message,
                moreResultsExists,
                status,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws instead of writing JSON null; callers that need null support must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OrderCommentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        orderCommentResponseDataAdapter.toJson(writer, value_.orderCommentResponseData)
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
