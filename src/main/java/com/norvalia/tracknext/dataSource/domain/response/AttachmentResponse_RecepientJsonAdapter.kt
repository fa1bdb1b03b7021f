/*
 * Reads and writes Recepient, three String properties sharing one String adapter. A name's index
 * in options selects both its branch and its mask bit. A full read uses the plain constructor; a
 * partial one uses a reflectively found default-arguments constructor cached in constructorRef.
 * toJson writes all three names in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttachmentResponse_RecepientJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentResponse.Recepient>() {

    /**
     * By their index here, entityId, entityName and entityType own mask bits 0x1, 0x2 and 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entityId", "entityName", "entityType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "entityId")

    @Volatile
    private var constructorRef: Constructor<AttachmentResponse.Recepient>? = null

    override fun fromJson(reader: JsonReader): AttachmentResponse.Recepient {
        var entityId: String? = null
        var entityName: String? = null
        var entityType: String? = null
        // A cleared bit marks a property read from JSON; set bits let the constructor use the default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws instead of being stored; the same holds for the other two
                    // properties.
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
                -1 -> {
                    // Skipping both the name and its value leaves the reader on the next field, so
                    // unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is ~0x7, all three bits cleared. With only entityName present, mask ends at -3, and
        // the constructor below fills entityId and entityType from their defaults.
        if (mask == -8) {
            return AttachmentResponse.Recepient(
                    entityId!!,
                    entityName!!,
                    entityType!!
            )
        }
        val localConstructor = constructorRef ?: AttachmentResponse.Recepient::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Absent properties arrive as null; the set bits in mask decide which ones the constructor
        // replaces, and the final null fills the marker parameter.
        return localConstructor.newInstance(
                entityId,
                entityName,
                entityType,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttachmentResponse.Recepient?) {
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
        writer.endObject()
    }

    /**
     * 50 is the exact length: 21 for "GeneratedJsonAdapter(", 28 for
     * "AttachmentResponse.Recepient" and 1 for ")".
     */
    override fun toString(): String = StringBuilder(50)
            .append("GeneratedJsonAdapter(")
            .append("AttachmentResponse.Recepient")
            .append(')')
            .toString()
}
