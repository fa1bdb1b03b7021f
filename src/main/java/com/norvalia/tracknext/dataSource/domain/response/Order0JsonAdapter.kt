/*
 * Converts Order0 to and from JSON, field by field, to match the data class. Reading walks the
 * object once, stores each known field in a local and clears that field's bit in a mask. It then
 * builds the object with the plain constructor when every field came in, or otherwise with
 * Kotlin's defaults constructor, which is found by reflection once and cached. Writing always
 * emits both fields in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Order0JsonAdapter(
    moshi: Moshi
) : JsonAdapter<Order0>() {

    /**
     * Caches the defaults constructor; if two threads race here, both perform the same lookup and
     * store the same result.
     */
    @Volatile
    private var constructorRef: Constructor<Order0>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "message"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "key")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(Order0)"

    override fun fromJson(reader: JsonReader): Order0 {
        var key: String? = null
        var message: List<String>? = null
        // Every bit starts set; bit 0 stands for key and bit 1 for message, and a bit that stays
        // set means that field uses its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "key", "key", reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    message = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message", "message", reader)
                    mask0 = mask0 and (2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both fields were read; an explicit JSON null
        // would already have thrown above.
        return if (mask0 == (-4)) {
            Order0(
                key = key as String,
                message = message as List<String>
            )
        } else {
            val localConstructor = this.constructorRef ?: Order0::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace: with only key present the
            // mask is -2, so message becomes the empty list and the null passed for it is ignored.
            localConstructor.newInstance(
                key,
                message,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Order0?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("message")
        listOfStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

}
