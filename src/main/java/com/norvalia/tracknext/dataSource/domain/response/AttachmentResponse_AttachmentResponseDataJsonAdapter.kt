/*
 * Reads and writes AttachmentResponseData as a JSON object through Moshi. Each property type gets
 * its delegate adapter from Moshi once, at construction, and the four String properties share one.
 * fromJson matches each field name against the options table. The index of a name in that table is
 * also its mask bit and its place in the constructor's argument list, so all three must stay
 * aligned when a property is added or moved. When every property was read, fromJson calls the
 * plain constructor; otherwise it calls Kotlin's default-arguments constructor, found by
 * reflection and cached in constructorRef.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AttachmentResponse_AttachmentResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentResponse.AttachmentResponseData>() {

    /**
     * The index selectName returns for a name picks the when branch below and that name's mask
     * bit, so index 10, "tags", owns bit 0x400.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attachments", "author", "commentList", "createdOnDate", "deleted", "ipAddress", "messageBody", "messageId", "messageType", "recepientList", "tags")

    /**
     * Types builds the parameterized List type so that Moshi can find an adapter for the
     * Attachment elements; the plain List class would lose the element type.
     */
    private val listOfAttachmentAdapter: JsonAdapter<List<AttachmentResponse.Attachment>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, AttachmentResponse.Attachment::class.java), emptySet(), "attachments")

    private val authorAdapter: JsonAdapter<AttachmentResponse.Author> = moshi.adapter(AttachmentResponse.Author::class.java, emptySet(), "author")

    /**
     * The elements are typed Any, so each comment comes back as whatever Moshi's standard type for
     * that JSON value is, such as a map, list, string, double or boolean.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Any::class.java), emptySet(), "commentList")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "createdOnDate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "deleted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ipAddress")

    private val listOfRecepientAdapter: JsonAdapter<List<AttachmentResponse.Recepient>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, AttachmentResponse.Recepient::class.java), emptySet(), "recepientList")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<AttachmentResponse.AttachmentResponseData>? = null

    override fun fromJson(reader: JsonReader): AttachmentResponse.AttachmentResponseData {
        var attachments: List<AttachmentResponse.Attachment>? = null
        var author: AttachmentResponse.Author? = null
        var commentList: List<Any>? = null
        // These two are primitives, so they start at 0L and false only as placeholders; if a field
        // is absent, its mask bit stays set and the constructor supplies the default instead.
        var createdOnDate = 0L
        var deleted = false
        var ipAddress: String? = null
        var messageBody: String? = null
        var messageId: String? = null
        var messageType: String? = null
        var recepientList: List<AttachmentResponse.Recepient>? = null
        var tags: List<String>? = null
        // A cleared bit marks a property read from JSON; set bits let the constructor use the default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is turned into an exception rather than stored, for this and
                    // every other property, since none of them accept null.
                    attachments = listOfAttachmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachments", "attachments", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    author = authorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    commentList = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentList", "commentList", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    createdOnDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdOnDate", "createdOnDate", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", "deleted", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    ipAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ipAddress", "ipAddress", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    messageBody = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageBody", "messageBody", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "messageId", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    messageType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageType", "messageType", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    recepientList = listOfRecepientAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recepientList", "recepientList", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                    mask = mask and 0x400.inv()
                }
                -1 -> {
                    // selectName returns -1 for names not in options; the name and its whole
                    // value, nested objects included, are skipped, so unknown fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2048 is ~0x7FF, the mask with all eleven low bits cleared, so every property was read,
        // the non-null assertions below cannot fail, and no reflection is needed.
        if (mask == -2048) {
            return AttachmentResponse.AttachmentResponseData(
                    attachments!!,
                    author!!,
                    commentList!!,
                    createdOnDate,
                    deleted,
                    ipAddress!!,
                    messageBody!!,
                    messageId!!,
                    messageType!!,
                    recepientList!!,
                    tags!!
            )
        }
        // Reached only when some property was absent. For example, JSON without "tags" clears bits
        // 0 through 9 but not 0x400, so mask ends at -1024 and tags takes its default. The
        // parameter types follow the property order, with primitive Long and Boolean, then the Int
        // mask and the marker type.
        val localConstructor = constructorRef ?: AttachmentResponse.AttachmentResponseData::class.java.getDeclaredConstructor(
                List::class.java,
                AttachmentResponse.Author::class.java,
                List::class.java,
                Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Absent properties go in as null or as their placeholders; the constructor replaces each
        // one whose mask bit is set, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                attachments,
                author,
                commentList,
                createdOnDate,
                deleted,
                ipAddress,
                messageBody,
                messageId,
                messageType,
                recepientList,
                tags,
                mask,
                null
        )
    }

    /**
     * Passing null throws here; the message points callers to nullSafe(), which writes a JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value_: AttachmentResponse.AttachmentResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written in options order, and each value goes through its delegate adapter, so
        // nested Author, Attachment and Recepient values become nested JSON.
        writer.beginObject()
        writer.name("attachments")
        listOfAttachmentAdapter.toJson(writer, value_.attachments)
        writer.name("author")
        authorAdapter.toJson(writer, value_.author)
        writer.name("commentList")
        listOfAnyAdapter.toJson(writer, value_.commentList)
        writer.name("createdOnDate")
        longAdapter.toJson(writer, value_.createdOnDate)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value_.deleted)
        writer.name("ipAddress")
        stringAdapter.toJson(writer, value_.ipAddress)
        writer.name("messageBody")
        stringAdapter.toJson(writer, value_.messageBody)
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("messageType")
        stringAdapter.toJson(writer, value_.messageType)
        writer.name("recepientList")
        listOfRecepientAdapter.toJson(writer, value_.recepientList)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    /**
     * 63 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 41 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(63)
            .append("GeneratedJsonAdapter(")
            .append("AttachmentResponse.AttachmentResponseData")
            .append(')')
            .toString()
}
