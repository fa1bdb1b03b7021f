/*
 * Converts JSON objects to AlertResponse values and back through Moshi. The constructor fetches
 * one delegate adapter per property type, and the Boolean adapter serves both hasError and
 * moreResultsExists. fromJson matches each name against the options table and records which of the
 * five properties appeared in a bit mask. It then builds the result directly, or through a
 * reflective constructor that fills absent properties from their Kotlin defaults. toJson always
 * writes all five properties.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AlertResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AlertResponse>() {
  /**
   * Each name's index here is the branch number in fromJson's when, so reordering these strings
   * without renumbering the branches would bind values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message",
      "moreResultsExists", "status")

  private val listOfAlertResponseDataAdapter: JsonAdapter<List<AlertResponseData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlertResponseData::class.java),
      emptySet(), "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "status")

  /**
   * Caches the reflective defaults constructor after the first lookup. Being volatile lets other
   * threads see it, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AlertResponse>? = null

  override fun fromJson(reader: JsonReader): AlertResponse {
    // These starting values are placeholders. When a property's mask bit stays set, the defaults
    // constructor ignores the passed argument and uses the declared default.
    var hasError: Boolean? = false
    var status: Int? = 0
    reader.beginObject()
    // Each bit set in the mask marks a property that was absent and takes its default value.
    var mask0 = -1
    var data: List<AlertResponseData>? = null
    var message: String? = null
    var moreResultsExists: Boolean? = hasError
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = listOfAlertResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "data_", "data", reader)
          // Clearing bit 0 marks data as present, and the other branches clear bits 1 to 4 in
          // option order. A JSON null here throws rather than falling back to the default.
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
          moreResultsExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "moreResultsExists", "moreResultsExists", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low five bits carry presence. For example, a body with only data and status leaves
    // mask0 at 0xffffffee, so this test fails and the defaults constructor receives that mask.
    if (mask0 == 0xffffffe0.toInt()) {
      // All properties were present.
      return AlertResponse(
          data = data as List<AlertResponseData>,
          hasError = hasError as Boolean,
          message = message as String,
          moreResultsExists = moreResultsExists as Boolean,
          status = status as Int
      )
    } else {
      // Some properties were missing; use the synthetic defaults constructor.
      val localConstructor: Constructor<AlertResponse> = this.constructorRef
          ?: AlertResponse::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the looked-up parameter order: the five properties, then the mask, then
      // null for the marker parameter.
      return localConstructor.newInstance(
          data,
          hasError,
          message,
          moreResultsExists,
          status,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AlertResponse?) {
    // A null value is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfAlertResponseDataAdapter.toJson(writer, value_.data)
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

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AlertResponse").append(')') }
}
