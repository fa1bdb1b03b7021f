/*
 * Decodes and encodes OrderRelayAcceptRejectResponse with Moshi, in the same pattern as the Order
 * adapter. Keys are matched by index against a fixed options table, and values are read through
 * Int, Boolean and String delegates into nullable locals. All four fields are required and are
 * checked once the object has closed.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderRelayAcceptRejectResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderRelayAcceptRejectResponse>() {
  /**
   * Index order must match the when branches: status is 0, moreResultsExists 1, hasError 2 and
   * message 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "moreResultsExists",
      "hasError", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  /**
   * One Boolean adapter serves both flag fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "moreResultsExists")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun fromJson(reader: JsonReader): OrderRelayAcceptRejectResponse {
    var status: Int? = null
    var moreResultsExists: Boolean? = null
    var hasError: Boolean? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, because each branch just reassigns its local.
      when (reader.selectName(options)) {
        0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> moreResultsExists = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
        2 -> hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError",
            "hasError", reader)
        3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null after the object closes raises Util.missingProperty. Checks run in
    // constructor order, so with both status and message absent, status is the one reported.
    return OrderRelayAcceptRejectResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        moreResultsExists = moreResultsExists ?: throw Util.missingProperty("moreResultsExists",
            "moreResultsExists", reader),
        hasError = hasError ?: throw Util.missingProperty("hasError", "hasError", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * Writes all four keys in a fixed order; a null value throws NullPointerException instead of
   * writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: OrderRelayAcceptRejectResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("moreResultsExists")
    booleanAdapter.toJson(writer, value.moreResultsExists)
    writer.name("hasError")
    booleanAdapter.toJson(writer, value.hasError)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  /**
   * 52 is the exact length of the result: a 21-character prefix, a 30-character class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("OrderRelayAcceptRejectResponse").append(')')
  }
}
