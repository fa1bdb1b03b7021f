/*
 * Converts between JSON objects and AttachmentResponse instances through Moshi. fromJson walks the
 * object's keys, matches each against options by index, and decodes its value with one of four
 * delegate adapters. Each property it reads clears one bit of a mask. When all five properties
 * arrived it calls the primary constructor; otherwise it passes the mask to a defaults
 * constructor, which is found by reflection and cached in constructorRef. toJson writes the same
 * five keys back in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The delegate adapters are fetched from the Moshi instance once, when this adapter is built, and
 * are reused on every call.
 */
class AttachmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentResponse>() {
  /**
   * Holds the reflected defaults constructor after its first lookup; it is volatile so a lookup
   * made on one thread is visible to the others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AttachmentResponse>? = null

  /**
   * The key order here fixes the indices selectName returns (0 data, 1 hasError, 2 message, 3
   * moreResultsExists, 4 status), and the when branches and mask bits rely on that order.
   */
  private val options: Options = Options.of("data", "hasError", "message", "moreResultsExists",
      "status")

  private val attachmentResponseDataAdapter: JsonAdapter<AttachmentResponse.AttachmentResponseData>
      = moshi.adapter(
      AttachmentResponse.AttachmentResponseData::class.java, setOf(), "attachmentResponseData")

  /**
   * This adapter is shared by both hasError and moreResultsExists.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      setOf(), "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "status")

  override fun fromJson(reader: JsonReader): AttachmentResponse {
    var attachmentResponseData: AttachmentResponse.AttachmentResponseData? = null
    var hasError = false
    var message: String? = null
    var moreResultsExists = false
    var status = 0
    // Each cleared bit marks a property read from the JSON; set bits fall back to their defaults
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key yields -1. An explicit JSON null for a known key makes the delegate return
      // null, and the branch throws through unexpectedNull instead of storing it.
      when (reader.selectName(options)) {
        0 -> {
          attachmentResponseData =
              attachmentResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                  "attachmentResponseData", "data", reader)
          // Clears bit 0; the other branches clear bits 1 to 4 in option order, so a duplicate key
          // overwrites the earlier value and clears the same bit again.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError",
              "hasError", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          moreResultsExists = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all five bits cleared the mask is 0xffffffe0, so the casts below cannot fail because
    // each variable was assigned a non-null value.
    if (mask0 == 0xffffffe0.toInt()) {
      // Every property was present, so the primary constructor can be called directly
      return AttachmentResponse(
          attachmentResponseData = attachmentResponseData as
              AttachmentResponse.AttachmentResponseData,
          hasError = hasError,
          message = message as String,
          moreResultsExists = moreResultsExists,
          status = status
      )
    }
    // Missing properties are filled in by the synthetic defaults constructor
    val localConstructor: Constructor<AttachmentResponse> = this.constructorRef
        ?: AttachmentResponse::class.java.getDeclaredConstructor(
            AttachmentResponse.AttachmentResponseData::class.java,
            Boolean::class.javaPrimitiveType, String::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Example: JSON holding only data and status leaves the mask at 0xffffffee, with bits 1, 2 and
    // 3 still set, so hasError, message and moreResultsExists take their declared defaults and the
    // placeholder values passed for them are ignored. The trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
        attachmentResponseData,
        hasError,
        message,
        moreResultsExists,
        status,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, attachmentResponse: AttachmentResponse?) {
    // A null value is rejected rather than written as JSON null; callers that need null output
    // wrap this adapter with nullSafe().
    if (attachmentResponse == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All five keys are written every time, in option order, including values that equal their
    // defaults.
    writer.name("data")
    attachmentResponseDataAdapter.toJson(writer,
        attachmentResponse.attachmentResponseData)
    writer.name("hasError")
    booleanAdapter.toJson(writer, attachmentResponse.hasError)
    writer.name("message")
    stringAdapter.toJson(writer, attachmentResponse.message)
    writer.name("moreResultsExists")
    booleanAdapter.toJson(writer, attachmentResponse.moreResultsExists)
    writer.name("status")
    intAdapter.toJson(writer, attachmentResponse.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("AttachmentResponse").append(')')
  }
}
