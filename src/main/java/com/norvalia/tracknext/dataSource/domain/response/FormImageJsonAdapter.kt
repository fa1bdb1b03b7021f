/*
 * Reads and writes FormImage as a JSON object with the names key, value and type. Strings go
 * through a String adapter and the value goes through an adapter for any object. fromJson records
 * in a bit mask which names appeared, then calls the plain constructor or a cached reflective one
 * that lets FormImage default the missing fields. toJson writes all three names in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormImageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FormImage>() {
    @Volatile
    private var constructorRef: Constructor<FormImage>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    private val nullableObjectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): FormImage {
        reader.beginObject()
        var key: String? = null
        var value: Any? = null
        var type: String? = null
        // A set bit means that field is still absent. Starting at -1 sets every bit, and reading
        // key, value or type clears bit 0, 1 or 2. A repeated name overwrites the earlier value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names other than the three options are dropped together with their value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // key
                    key = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("key", "key", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    // value
                    value = nullableObjectAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    // type
                    type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, so all names were read and key and type were
        // checked non-null, which makes the casts hold. If only key arrives, mask is -2 and the
        // default path runs.
        if (mask == -8) {
            return FormImage(key = key as String, value = value, type = type as String)
        }
        // The constructor that takes the mask and a marker is looked up once and then reused.
        val localConstructor: Constructor<FormImage> = this.constructorRef ?: FormImage::class.java.getDeclaredConstructor(String::class.java, Any::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(key, value, type, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: FormImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        nullableObjectAdapter.toJson(writer, value_.value)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("FormImage").append(')')
    }
}
