/*
 * Converts UpdateOrderResponseModel.Error to and from a JSON object with the keys code, key and
 * message through Moshi. fromJson reads the keys in any order, skips unknown ones and marks in a
 * bit mask which keys were seen. The mask then picks either the plain constructor or a
 * default-argument constructor found by reflection and cached in constructorRef. toJson writes the
 * same three keys back in fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateOrderResponseModel_ErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateOrderResponseModel.Error>() {
    /**
     * selectName returns 0, 1 or 2 for a matching name and -1 otherwise, so the order of these
     * strings must match the when branches and the bits they clear in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "key", "message")

    /**
     * code and key share this adapter, so each keeps whatever JSON value type arrives rather than
     * a fixed Kotlin type.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "code")

    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "message")

    @Volatile
    private var constructorRef: Constructor<UpdateOrderResponseModel.Error>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("UpdateOrderResponseModel.Error").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateOrderResponseModel.Error {
        var code: Any? = null
        var key: Any? = null
        var message: List<String?>? = null
        // Each bit still set marks a parameter that keeps its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { code = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> { key = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> { message = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all three keys are seen, bits 0–2 are cleared and the mask is 0xfffffff8. With only
        // code and message present, the mask is 0xfffffffa and bit 1 stays set, so the reflected
        // path lets key take its default. A key sent as JSON null still clears its bit, so null is
        // passed instead of the default.
        if (mask == 0xfffffff8.toInt()) {
            return UpdateOrderResponseModel.Error(
                code = code,
                key = key,
                message = message as List<String>?
            )
        } else {
            // The first call that needs this constructor looks it up, and later calls reuse it;
            // @Volatile makes the stored reference visible to other threads. The trailing int and
            // marker parameters select Kotlin's default-argument constructor.
            val localConstructor: Constructor<UpdateOrderResponseModel.Error> =
                this.constructorRef
                    ?: UpdateOrderResponseModel.Error::class.java.getDeclaredConstructor(
                        Any::class.java, Any::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(code, key, message, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateOrderResponseModel.Error?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableAnyAdapter.toJson(writer, value.code)
        writer.name("key")
        nullableAnyAdapter.toJson(writer, value.key)
        writer.name("message")
        nullableListOfNullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
