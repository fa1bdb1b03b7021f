/*
 * Converts ObjectOrderResponse to and from a JSON object of five named fields, and hands each
 * value to an adapter taken from the supplied Moshi. fromJson records which fields arrived in a
 * bitmask. If all five arrived it calls the primary constructor. Otherwise it calls a defaults
 * constructor, found by reflection and cached.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ObjectOrderResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ObjectOrderResponse>() {
  /**
   * Set on the first partial object; volatile so other threads see the cached constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ObjectOrderResponse>? = null

  /**
   * Indexes 0 to 4 match the when branches and mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error", "hasError", "message",
      "moreResultsExists", "status")

  private val errorAdapter: JsonAdapter<Error> = moshi.adapter(Error::class.java, emptySet(),
      "error")

  /**
   * Shared by both Boolean fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): ObjectOrderResponse {
    var hasError: Boolean = false
    var status: Int = 0
    reader.beginObject()
    // Each bit still set marks a field that was absent and takes its default value
    var mask0 = -1
    var error: Error? = null
    var message: String? = null
    var moreResultsExists: Boolean = hasError
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than falling back to the default, as it does
          // for every field.
          error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
              reader)
          // Fields clear bits 0 to 4 in declaration order.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError",
              "hasError", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          moreResultsExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moreResultsExists",
              "moreResultsExists", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown keys select -1 and are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all five bits cleared, mask0 is -1 minus 31, giving -32, so the casts below cannot
    // fail.
    if (mask0 == -32) {
      return ObjectOrderResponse(
          error = error as Error,
          hasError = hasError,
          message = message as String,
          moreResultsExists = moreResultsExists,
          status = status
      )
    }
    // Some fields were absent: call the synthetic defaults constructor with the mask
    val localConstructor: Constructor<ObjectOrderResponse> = this.constructorRef
        ?: ObjectOrderResponse::class.java.getDeclaredConstructor(Error::class.java,
            Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set mask bits mark arguments to replace with defaults. For example, if only message and
    // status are present, mask0 is -1 & ~4 & ~16 = -21, so error, hasError and moreResultsExists
    // get defaults.
    return localConstructor.newInstance(error, hasError, message, moreResultsExists, status,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: ObjectOrderResponse?) {
    // Null is refused unless the adapter is wrapped with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All five fields are always written in this fixed order, including ones holding defaults.
    writer.name("error")
    errorAdapter.toJson(writer, value.error)
    writer.name("hasError")
    booleanAdapter.toJson(writer, value.hasError)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("moreResultsExists")
    booleanAdapter.toJson(writer, value.moreResultsExists)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ObjectOrderResponse").append(')')
    }
}
