/*
 * Reads and writes BaseResponse.Error JSON with the same mask scheme as the BaseResponse adapter,
 * but over three bits and with no null checks, because every field accepts null.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BaseResponse_ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaseResponse.Error>() {
    /**
     * Indexes 0 to 2 map to mask bits 0 to 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "key", "message")

    /**
     * One Any adapter serves both code and key.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "code")

    /**
     * Resolves List<String>; the field's type also allows null elements and a null list.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<BaseResponse.Error>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BaseResponse.Error").append(')')
    }

    override fun fromJson(reader: JsonReader): BaseResponse.Error {
        var code: Any? = null
        var key: Any? = null
        var message: List<String?>? = null
        // A set bit means the name was absent, so the declared default applies rather than the
        // null held here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null clears the bit and stores null, which differs from absence,
                    // where the default is a fresh Any().
                    code = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    key = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    message = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 clears the low three bits, so all three names were present.
        if (mask0 == 0xfffffff8.toInt()) {
            return BaseResponse.Error(
                code = code,
                key = key,
                message = message
            )
        }
        // Example: {"code":null} leaves mask0 at 0xfffffffe, so code is null while key becomes
        // Any() and message an empty list.
        val localConstructor: Constructor<BaseResponse.Error> = this.constructorRef ?:
        BaseResponse.Error::class.java.getDeclaredConstructor(Any::class.java,
                Any::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            code,
            key,
            message,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BaseResponse.Error?) {
        // Writes all three names every time; a null Error itself is rejected.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableAnyAdapter.toJson(writer, value_.code)
        writer.name("key")
        nullableAnyAdapter.toJson(writer, value_.key)
        writer.name("message")
        nullableListOfNullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
