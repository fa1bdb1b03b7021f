/*
 * Reads and writes Author, an object of four String properties that share one String adapter. In
 * fromJson, a field name's index in options picks its branch and its mask bit. When all four
 * fields arrive, fromJson uses the plain constructor; otherwise it uses a cached, reflectively
 * found default-arguments constructor. toJson writes all four names in the same fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttachmentResponse_AuthorJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentResponse.Author>() {

    /**
     * Index order here sets each mask bit: entityId 0x1, entityName 0x2, entityType 0x4, id 0x8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entityId", "entityName", "entityType", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "entityId")

    @Volatile
    private var constructorRef: Constructor<AttachmentResponse.Author>? = null

    override fun fromJson(reader: JsonReader): AttachmentResponse.Author {
        var entityId: String? = null
        var entityName: String? = null
        var entityType: String? = null
        var id: String? = null
        // A cleared bit marks a property read from JSON; set bits let the constructor use the default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws instead of being stored, because every property is
                    // non-null.
                    entityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId", "entityId", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    entityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityName", "entityName", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    entityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType", "entityType", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    // Unknown names are skipped together with their full values, so extra fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is ~0xF: all four bits cleared means every property was read. If only "id" is
        // missing, mask stays at -8 with 0x8 set, and the path below fills id from its default.
        if (mask == -16) {
            return AttachmentResponse.Author(
                    entityId!!,
                    entityName!!,
                    entityType!!,
                    id!!
            )
        }
        // The lookup runs only until constructorRef is set. Its parameters are the four Strings,
        // then the Int mask and the marker type, matching the argument order passed to newInstance
        // below.
        val localConstructor = constructorRef ?: AttachmentResponse.Author::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Missing properties are passed as null; the set bits in mask tell the constructor which
        // of them to replace, and the final null fills the marker parameter.
        return localConstructor.newInstance(
                entityId,
                entityName,
                entityType,
                id,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttachmentResponse.Author?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("entityId")
        stringAdapter.toJson(writer, value_.entityId)
        writer.name("entityName")
        stringAdapter.toJson(writer, value_.entityName)
        writer.name("entityType")
        stringAdapter.toJson(writer, value_.entityType)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * 47 is the exact length: 21 for "GeneratedJsonAdapter(", 25 for "AttachmentResponse.Author"
     * and 1 for ")".
     */
    override fun toString(): String = StringBuilder(47)
            .append("GeneratedJsonAdapter(")
            .append("AttachmentResponse.Author")
            .append(')')
            .toString()
}
