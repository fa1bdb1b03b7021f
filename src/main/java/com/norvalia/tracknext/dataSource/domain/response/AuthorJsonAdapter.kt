/*
 * Converts Author to and from a JSON object with Moshi. fromJson reads keys in any order and
 * records which ones it saw in a bitmask. If every key was present it calls the primary
 * constructor; otherwise it calls the Kotlin defaults constructor, found by reflection and cached
 * in constructorRef. toJson writes all four fields in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorJsonAdapter(moshi: Moshi) : JsonAdapter<Author?>() {

    /**
     * These positions are the indices selectName returns, so their order must match the when
     * branches 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entityId", "entityName", "entityType", "id")

    /**
     * One adapter serves all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "entityId")

    /**
     * Looked up on first use and then reused; concurrent first calls may each look it up, and the
     * last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Author>? = null

    override fun fromJson(reader: JsonReader): Author? {
        reader.beginObject()
        var entityId: String? = null
        var entityName: String? = null
        var entityType: String? = null
        var id: String? = null
        // Every bit starts set, and each field read clears its own bit (entityId 1, entityName 2,
        // entityType 4, id 8), so any bit still set marks a key absent from the JSON.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields in the payload are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here; only a missing key falls back to the
                    // default.
                    entityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId", "entityId", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    entityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityName", "entityName", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    entityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType", "entityType", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, so every key was seen and the non-null
        // assertions hold.
        if (mask == -16) {
            return Author(
                entityId!!,
                entityName!!,
                entityType!!,
                id!!
            )
        } else {
            // Example: JSON holding only id leaves mask -9, with bits 1, 2 and 4 still set, so the
            // constructor gives entityId, entityName and entityType their empty-string defaults.
            val localConstructor: Constructor<Author> = this.constructorRef ?: Author::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                entityId,
                entityName,
                entityType,
                id,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Author?) {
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
     * 28 is the exact length of "GeneratedJsonAdapter(Author)".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Author").append(')')
    }
}
