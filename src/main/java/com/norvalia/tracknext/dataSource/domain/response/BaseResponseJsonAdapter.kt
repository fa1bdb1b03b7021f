/*
 * Converts between JSON objects and BaseResponse with Moshi, handing each field to a per-type
 * adapter obtained from the Moshi instance at construction. Reading records which of the six known
 * names appeared in a bit mask. When all appeared, the public constructor is called directly;
 * otherwise the mask goes to the Kotlin defaults constructor, which is looked up by reflection and
 * cached. Writing emits every field in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BaseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaseResponse>() {
    /**
     * The order of names here fixes the indexes returned by selectName, and each index matches one
     * mask bit below: status is bit 0 through error at bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message",
            "moreResultsExists", "hasError", "data", "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    /**
     * Shared by both Boolean fields, moreResultsExists and hasError.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "moreResultsExists")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "data")

    private val nullableErrorAdapter: JsonAdapter<BaseResponse.Error?> =
            moshi.adapter(BaseResponse.Error::class.java, emptySet(), "error")

    /**
     * Cached defaults constructor; it stays null until the first read that lacks at least one
     * field.
     */
    @Volatile
    private var constructorRef: Constructor<BaseResponse>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BaseResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BaseResponse {
        // These starting values are placeholders: when a field is missing, its bit stays set and
        // the constructor uses the declared default instead of the passed value.
        var status: Int? = 0
        var message: String? = null
        var moreResultsExists: Boolean? = false
        var hasError: Boolean? = false
        var data: Any? = null
        var error: BaseResponse.Error? = null

        // All bits start set and each field read clears its own bit, so a set bit means the field
        // was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = intAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null field fails here instead of falling
                    // back to the default.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    moreResultsExists = booleanAdapter.fromJson(reader)
                    if (moreResultsExists == null) {
                        throw Util.unexpectedNull("moreResultsExists", "moreResultsExists",
                                reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    hasError = booleanAdapter.fromJson(reader)
                    if (hasError == null) {
                        throw Util.unexpectedNull("hasError", "hasError", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // JSON null is accepted and still clears the bit, giving a null data just as
                    // the default would.
                    data = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    error = nullableErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has exactly the low six bits cleared, meaning all six names were read, so the
        // casts below cannot fail and no defaults are needed.
        if (mask0 == 0xffffffc0.toInt()) {
            return BaseResponse(
                status = status as Int,
                message = message as String,
                moreResultsExists = moreResultsExists as Boolean,
                hasError = hasError as Boolean,
                data = data,
                error = error
            )
        }
        // Parameters are the six fields, then the int mask and the marker type that Kotlin appends
        // to its defaults constructor. Example: JSON with only status and message leaves mask0 at
        // 0xfffffffc, so bits 2 to 5 select false, false, null and null.
        val localConstructor: Constructor<BaseResponse> = this.constructorRef ?:
        BaseResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Any::class.java, BaseResponse.Error::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            status,
            message,
            moreResultsExists,
            hasError,
            data,
            error,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BaseResponse?) {
        // Null values are rejected; callers that need nulls wrap this adapter with nullSafe().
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
        writer.name("hasError")
        booleanAdapter.toJson(writer, value_.hasError)
        writer.name("data")
        nullableAnyAdapter.toJson(writer, value_.data)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
