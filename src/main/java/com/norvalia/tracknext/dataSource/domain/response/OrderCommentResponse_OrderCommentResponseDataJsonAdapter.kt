/*
 * Converts the nested data object of an order comment response to and from JSON with Moshi, using
 * the keys messageList and totalMessageCount. fromJson decodes each key it finds through a
 * delegate adapter and records which keys appeared in a bit mask. It then builds the object
 * directly, or through a cached reflective constructor that fills in the missing values. toJson
 * writes both keys every time.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderCommentResponse_OrderCommentResponseDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<OrderCommentResponse.OrderCommentResponseData>() {

    /**
     * selectName returns an index into these names (0 for messageList, 1 for totalMessageCount)
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageList", "totalMessageCount")

    private val listOfMessageAdapter: JsonAdapter<List<Message>> = moshi.adapter<List<Message>>(
            Types.newParameterizedType(List::class.java, Message::class.java),
            emptySet(), "messageList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "totalMessageCount")

    @Volatile
    private var constructorRef: Constructor<OrderCommentResponse.OrderCommentResponseData>? = null

    override fun fromJson(reader: JsonReader): OrderCommentResponse.OrderCommentResponseData {
        var messageList: List<Message>? = null
        var totalMessageCount: Int? = 0
        // A cleared bit marks a property that was read; set bits fall back to the constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, so extra fields in
                    // the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is not stored here; it fails with an error naming the property
                    // and the reader path.
                    messageList = listOfMessageAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("messageList", "messageList", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    totalMessageCount = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("totalMessageCount", "totalMessageCount", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // 3.inv() is -4, the mask with bits 0 and 1 both cleared, which means both keys were read.
        if (mask0 == 3.inv()) {
            return OrderCommentResponse.OrderCommentResponseData(
                    messageList as List<Message>,
                    totalMessageCount!!
            )
        } else {
            // Example: if only messageList is present, the mask is -2; bit 1 is still set, so the
            // constructor uses its default for totalMessageCount and ignores the 0 in the local.
            val localConstructor = this.constructorRef ?:
            OrderCommentResponse.OrderCommentResponseData::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    messageList,
                    totalMessageCount,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderCommentResponse.OrderCommentResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageList")
        listOfMessageAdapter.toJson(writer, value.messageList)
        writer.name("totalMessageCount")
        intAdapter.toJson(writer, value.totalMessageCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OrderCommentResponse.OrderCommentResponseData" + ")"
    }
}
