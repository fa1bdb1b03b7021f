/*
 * Reads and writes AcceptOrRejectResponseModel as a JSON object with the keys data, hasError,
 * message, moreResultsExists and status. fromJson decodes each known key with a nullable adapter,
 * ignores unknown keys and clears one mask bit for each key seen. When every key is present it
 * calls the constructor directly. Otherwise it passes the mask to a cached default-argument
 * constructor, so missing keys get the defaults declared on the data class.
 */
package com.norvalia.tracknext.dataSource.domain.response.cash_transaction

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AcceptOrRejectResponseModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<AcceptOrRejectResponseModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message", "moreResultsExists", "status")

    /**
     * This adapter is shared by data, hasError and moreResultsExists; the boxed Boolean class lets
     * it return null for a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * The boxed Int class lets status come back as null when the JSON value is null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<AcceptOrRejectResponseModel>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AcceptOrRejectResponseModel").append(')')
    }

    override fun fromJson(reader: JsonReader): AcceptOrRejectResponseModel {
        var data: Boolean? = null
        var hasError: Boolean? = null
        var message: String? = null
        var moreResultsExists: Boolean? = null
        var status: Int? = null
        // Each bit still set marks a parameter that keeps its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { data = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> { hasError = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> { message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> { moreResultsExists = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                // Bit 4 (0x10) is the last of five bits, which is why the all-present value below
                // is 0xffffffe0.
                4 -> { status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"data":true,"status":200} clears bits 0 and 4 and gives 0xffffffee. Bits 1–3
        // stay set, so hasError becomes false, message "" and moreResultsExists false from the
        // declared defaults. An explicit "message": null clears bit 2 and yields null, not "".
        if (mask == 0xffffffe0.toInt()) {
            return AcceptOrRejectResponseModel(
                data = data,
                hasError = hasError,
                message = message,
                moreResultsExists = moreResultsExists,
                status = status
            )
        } else {
            // The wrapper classes match the nullable parameters and are followed by the primitive
            // int mask and the marker. The constructor found is kept in constructorRef, so later
            // calls skip the lookup.
            val localConstructor: Constructor<AcceptOrRejectResponseModel> = this.constructorRef ?:
            AcceptOrRejectResponseModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    Boolean::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null fills the marker parameter, which only tells this constructor apart
            // from the others.
            return localConstructor.newInstance(data, hasError, message, moreResultsExists, status, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AcceptOrRejectResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are passed to the writer as nulls; whether their names appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("data")
        nullableBooleanAdapter.toJson(writer, value.data)
        writer.name("hasError")
        nullableBooleanAdapter.toJson(writer, value.hasError)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("moreResultsExists")
        nullableBooleanAdapter.toJson(writer, value.moreResultsExists)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
