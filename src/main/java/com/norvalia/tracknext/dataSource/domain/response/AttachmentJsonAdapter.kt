/*
 * Converts Attachment to and from a JSON object with four keys named like its properties: three
 * strings read through one String adapter and attachmentSize through an Int adapter. fromJson
 * walks the object, skips unknown keys, throws a JsonDataException on an explicit null, and clears
 * one mask bit per key found. With all four present it builds Attachment directly; otherwise it
 * calls the cached default-argument constructor with the mask, which substitutes "" or 0 for each
 * absent field. toJson writes all four keys in options order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class AttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<Attachment>() {

    @Volatile
    private var constructorRef: Constructor<Attachment>? = null

    /**
     * Branch numbers in fromJson follow this order. Index 2, attachmentSize, is the one read with
     * the int adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attachmentBody", "attachmentName", "attachmentSize", "attachmentType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "attachmentBody")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "attachmentSize")

    override fun toString() = "GeneratedJsonAdapter(${"Attachment"})"

    override fun fromJson(reader: JsonReader): Attachment {
        // The null and 0 values are placeholders for absent keys; the default-argument constructor
        // replaces them with the class defaults because their mask bits stay set.
        var attachmentBody: String? = null
        var attachmentName:String? = null
        var attachmentSize:Int? = 0
        var attachmentType:String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    attachmentBody = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("attachmentBody", "attachmentBody", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    attachmentName = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("attachmentName", "attachmentName", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    attachmentSize = this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("attachmentSize", "attachmentSize", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    attachmentType = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("attachmentType", "attachmentType", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // selectName returns -1 for a key outside options without consuming it, so
                    // both the name and its value, even a nested object, are skipped to keep the
                    // reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all four bits turns -1 into -16.
        if (mask0 == -16) {
            return Attachment(
                attachmentBody as String,
                attachmentName as String,
                attachmentSize as Int,
                attachmentType as String
            )
        }
        // Some properties are missing: use the synthetic constructor that fills in the defaults
        val localConstructor: Constructor<Attachment> = this.constructorRef
            ?: Attachment::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For example, an object holding only attachmentName leaves mask0 at -3, so the result
        // gets attachmentBody "", attachmentSize 0 and attachmentType "" from the declared
        // defaults.
        return localConstructor.newInstance(attachmentBody, attachmentName, attachmentSize, attachmentType, mask0, null)
    }

    override fun toJson(writer: JsonWriter, attachment: Attachment?) {
        // A null Attachment is rejected here; callers who want null written as JSON null must wrap
        // the adapter with nullSafe().
        if (attachment == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attachmentBody")
        this.stringAdapter.toJson(writer, attachment.attachmentBody)
        writer.name("attachmentName")
        this.stringAdapter.toJson(writer, attachment.attachmentName)
        writer.name("attachmentSize")
        this.intAdapter.toJson(writer, attachment.attachmentSize)
        writer.name("attachmentType")
        this.stringAdapter.toJson(writer, attachment.attachmentType)
        writer.endObject()
    }


}
