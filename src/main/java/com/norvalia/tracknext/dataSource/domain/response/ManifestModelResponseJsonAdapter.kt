/*
 * Converts ManifestModelResponse to and from JSON for Moshi. The constructor asks Moshi once for a
 * delegate adapter per field type, and booleanAdapter serves both boolean fields. fromJson reads
 * keys in any order into nullable locals and builds the object after endObject, so a key that
 * never appeared is told apart from one sent as JSON null. toJson writes all five keys in a fixed
 * order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ManifestModelResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ManifestModelResponse>() {
  /**
   * selectName returns a name's index in this list, so the when branches in fromJson must follow
   * this order; for example "status" gives 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data",
      "hasError", "message", "moreResultsExists", "status")

  /**
   * This is the only nullable delegate: data may be JSON null or absent, and then it stays null.
   */
  private val nullableDataXAdapter: JsonAdapter<DataX?> = moshi.adapter<DataX?>(DataX::class.java,
      emptySet(), "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "status")

  override fun fromJson(reader: JsonReader): ManifestModelResponse {
    // A local still null after the loop means its key never appeared, which throws missingProperty
    // for the four required fields, while an explicit JSON null throws unexpectedNull at once.
    var data: DataX? = null
    var hasError: Boolean? = null
    var message: String? = null
    var moreResultsExists: Boolean? = null
    var status: Int? = null
    reader.beginObject()
    // A repeated key overwrites its local, so the last value read wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableDataXAdapter.fromJson(reader)
        }
        1 -> {
          hasError = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hasError", "hasError", reader)
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("message", "message", reader)
        }
        3 -> {
          moreResultsExists = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
        }
        4 -> {
          status = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key, even when the
          // unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ManifestModelResponse(
        data = data,
        hasError = hasError ?: throw Util.missingProperty("hasError", "hasError", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        moreResultsExists = moreResultsExists ?:
            throw Util.missingProperty("moreResultsExists", "moreResultsExists", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ManifestModelResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableDataXAdapter.toJson(writer, value_.data)
    writer.name("hasError")
    booleanAdapter.toJson(writer, value_.hasError)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("moreResultsExists")
    booleanAdapter.toJson(writer, value_.moreResultsExists)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ManifestModelResponse").append(')')
  }
}
