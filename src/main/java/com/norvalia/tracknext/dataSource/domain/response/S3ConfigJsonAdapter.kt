/*
 * Reads and writes S3Config JSON, where the only key, "chat", is optional. fromJson records in a
 * bitmask which properties appeared. If all of them appeared, it calls the primary constructor.
 * Otherwise it uses reflection to call Kotlin's default-argument constructor and passes the mask,
 * so absent properties get their declared defaults. That constructor is looked up once and cached
 * in constructorRef.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class S3ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<S3Config>() {
    @Volatile
    private var constructorRef: Constructor<S3Config>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("chat")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "chat")

    override fun fromJson(reader: JsonReader): S3Config {
        var chat: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chat = stringAdapter.fromJson(reader)
                    if (chat == null) {
                        throw Util.unexpectedNull("chat", "chat", reader)
                    }
                    // Bit 0 belongs to chat. Clearing it tells the default-argument constructor to
                    // keep the value that was read.
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 has every bit set except bit 0, meaning chat was read. For example, {"chat":"x"}
        // turns -1 into -2, and only this case skips reflection.
        if (mask == -2) {
            return S3Config(chat as String)
        }

        // Missing properties take their defaults through the synthetic constructor.
        val localConstructor: Constructor<S3Config> = this.constructorRef
            ?: S3Config::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For {} the mask stays -1. The set bit 0 makes the constructor ignore the null chat and
        // use the empty-string default, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(chat, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: S3Config?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("chat")
        // chat is always written, even when it still holds the empty default.
        stringAdapter.toJson(writer, value.chat)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(S3Config)"
}
