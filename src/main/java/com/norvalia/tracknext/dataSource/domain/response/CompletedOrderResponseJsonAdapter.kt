/*
 * Converts CompletedOrderResponse to and from JSON with Moshi. None of its properties has a
 * default, so no bitmask or reflective constructor is needed. Each key is held in a nullable
 * local, where null means not yet seen. An explicit JSON null for a key throws at once, and any
 * key still unseen when the object ends throws. The nested data object is delegated to whatever
 * adapter Moshi supplies for CompletedOrderResponseData.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompletedOrderResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompletedOrderResponse>() {
  /**
   * This key order differs from the one in ClientPropertyResponseJsonAdapter, so the indices in
   * fromJson follow this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
      "moreResultsExists", "hasError")

  private val completedOrderResponseDataAdapter: JsonAdapter<CompletedOrderResponseData> =
      moshi.adapter(CompletedOrderResponseData::class.java, emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * This one adapter serves both moreResultsExists and hasError.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "moreResultsExists")

  override fun fromJson(reader: JsonReader): CompletedOrderResponse {
    // These locals start as null to mark a key as not yet read; a repeated key overwrites the
    // earlier value.
    var data_: CompletedOrderResponseData? = null
    var status: Int? = null
    var message: String? = null
    var moreResultsExists: Boolean? = null
    var hasError: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for data is rejected here, so the elvis checks below only ever catch keys
        // that never appeared.
        0 -> data_ = completedOrderResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        1 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        3 -> moreResultsExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
        4 -> hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError", "hasError", reader)
      }
    }
    reader.endObject()
    // The checks run in parameter order, so only the first missing key is reported; for example,
    // if both status and hasError are absent, the error names status.
    return CompletedOrderResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        moreResultsExists = moreResultsExists ?: throw Util.missingProperty("moreResultsExists", "moreResultsExists", reader),
        hasError = hasError ?: throw Util.missingProperty("hasError", "hasError", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CompletedOrderResponse?) {
    // Null is rejected because the adapter only writes objects; nullable values must go through
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    completedOrderResponseDataAdapter.toJson(writer, value_.data)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("moreResultsExists")
    booleanAdapter.toJson(writer, value_.moreResultsExists)
    writer.name("hasError")
    booleanAdapter.toJson(writer, value_.hasError)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CompletedOrderResponse").append(')')
  }
}
