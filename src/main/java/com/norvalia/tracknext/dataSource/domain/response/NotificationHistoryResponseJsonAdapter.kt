/*
 * Converts NotificationHistoryResponse to and from JSON with Moshi, handing each property to a
 * type-specific adapter obtained once at construction. fromJson walks the object, matches known
 * keys by index against the options table, skips unknown ones and records in a bitmask which
 * properties appeared. If all five appeared it calls the primary constructor; otherwise it calls
 * Kotlin's default-argument constructor through reflection so absent properties take their
 * declared defaults. toJson writes all five keys in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationHistoryResponse>() {
    /**
     * Key order here fixes the indices that selectName returns, which the when branches in
     * fromJson rely on; reordering the strings means reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message",
            "moreResultsExists", "status")

    /**
     * The list adapter hands each element to whatever adapter Moshi supplies for
     * NotificationHistoryResponseData, and the trailing string names the property in error
     * messages.
     */
    private val listOfNotificationHistoryResponseDataAdapter: JsonAdapter<List<NotificationHistoryResponse.NotificationHistoryResponseData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    NotificationHistoryResponse.NotificationHistoryResponseData::class.java), emptySet(), "data")

    /**
     * Shared by both hasError and moreResultsExists.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasError")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "status")

    @Volatile
    private var constructorRef: Constructor<NotificationHistoryResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "NotificationHistoryResponse" + ")"
    }

    override fun fromJson(reader: JsonReader): NotificationHistoryResponse {
        var data_: List<NotificationHistoryResponse.NotificationHistoryResponseData>? = null
        var hasError: Boolean? = false
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var status: Int? = 0
        // Bits 0 to 4 stand for the five properties in options order; all start set, meaning
        // absent, and each is cleared once its key is read. Reading only data and status clears
        // bits 0 and 4, leaving -18.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are discarded, so extra fields in the JSON do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default, since
                    // only a missing key leaves its mask bit set.
                    data_ = listOfNotificationHistoryResponseDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    hasError = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasError", "hasError", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // All five properties were read, so the primary constructor can be used directly
        if (mask0 == -32) {
            return NotificationHistoryResponse(data_!!, hasError!!, message!!, moreResultsExists!!,
                    status!!)
        } else {
            var localConstructor: Constructor<NotificationHistoryResponse>? = constructorRef
            if (localConstructor == null) {
                // The parameters match the constructor Kotlin adds for default arguments: the five
                // properties, then an Int mask of defaulted parameters, then a marker argument
                // passed as null.
                localConstructor = NotificationHistoryResponse::class.java.getDeclaredConstructor(
                        List::class.java, Boolean::class.java, String::class.java, Boolean::class.java,
                        Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Properties whose bit is still set get their declared defaults, so the null data_ and
            // the placeholder false and 0 passed for absent keys are ignored.
            return localConstructor!!.newInstance(data_, hasError, message, moreResultsExists, status,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when it holds its default, so keys missing from the parsed
        // input reappear in the output with their defaults.
        writer.beginObject()
        writer.name("data")
        listOfNotificationHistoryResponseDataAdapter.toJson(writer, value_.data)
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
