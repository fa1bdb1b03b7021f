/*
 * Reads and writes AttachmentResponse.Attachment as a JSON object with four keys through Moshi.
 * fromJson matches keys by index against options, decodes the three text fields with one shared
 * string adapter and the size with an int adapter, and records in a bit mask which keys it has
 * seen. A full set goes to the primary constructor. A partial set goes, together with the mask, to
 * a defaults constructor that is looked up once by reflection and cached. toJson writes all four
 * keys in option order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttachmentResponse_AttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentResponse.Attachment>() {
  /**
   * Caches the defaults constructor, so the reflective lookup runs only for the first object that
   * arrives with keys missing.
   */
  @Volatile
  private var constructorRef: Constructor<AttachmentResponse.Attachment>? = null

  /**
   * Indices 0 to 3 map to body, name, size and type, which matches the when branches and mask bits
   * 0 to 3.
   */
  private val options: Options = Options.of("attachmentBody", "attachmentName", "attachmentSize",
      "attachmentType")

  /**
   * This one adapter serves attachmentBody, attachmentName and attachmentType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "attachmentBody")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
      "attachmentSize")

  override fun fromJson(reader: JsonReader): AttachmentResponse.Attachment {
    var attachmentBody: String? = null
    var attachmentName: String? = null
    var attachmentSize = 0
    var attachmentType: String? = null
    // Each cleared bit marks a property read from the JSON; set bits fall back to their defaults
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options returns -1, and its name and value are skipped. A null value for a
      // known key throws through unexpectedNull.
      when (reader.selectName(options)) {
        0 -> {
          attachmentBody = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachmentBody", "attachmentBody", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          attachmentName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachmentName", "attachmentName", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          attachmentSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachmentSize", "attachmentSize", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          attachmentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachmentType", "attachmentType", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four bits cleared gives 0xfffffff0, which means every string was set and the casts below
    // hold.
    if (mask0 == 0xfffffff0.toInt()) {
      // Every property was present, so the primary constructor can be called directly
      return AttachmentResponse.Attachment(
          attachmentBody = attachmentBody as String,
          attachmentName = attachmentName as String,
          attachmentSize = attachmentSize,
          attachmentType = attachmentType as String
      )
    }
    // Missing properties are filled in by the synthetic defaults constructor
    val localConstructor: Constructor<AttachmentResponse.Attachment> = this.constructorRef
        ?: AttachmentResponse.Attachment::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Example: if only attachmentName and attachmentSize are present, bits 1 and 2 are cleared,
    // giving 0xfffffff9; bits 0 and 3 stay set, so body and type use their declared defaults
    // instead of the nulls passed here.
    return localConstructor.newInstance(
        attachmentBody,
        attachmentName,
        attachmentSize,
        attachmentType,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, attachment: AttachmentResponse.Attachment?) {
    // Null input throws NullPointerException; wrap the adapter with nullSafe() to emit JSON null
    // instead.
    if (attachment == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attachmentBody")
    stringAdapter.toJson(writer, attachment.attachmentBody)
    writer.name("attachmentName")
    stringAdapter.toJson(writer, attachment.attachmentName)
    writer.name("attachmentSize")
    intAdapter.toJson(writer, attachment.attachmentSize)
    writer.name("attachmentType")
    stringAdapter.toJson(writer, attachment.attachmentType)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("AttachmentResponse.Attachment").append(')')
  }
}
