/*
 * Converts BreakScheduleResponse to and from JSON with Moshi. fromJson matches each key to a field
 * and records which fields were present in a bitmask. When every field is present, it calls the
 * primary constructor directly. Otherwise it calls Kotlin's defaults constructor through
 * reflection, so missing keys fall back to the data class defaults. toJson always writes all five
 * fields.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class BreakScheduleResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BreakScheduleResponse>() {
  /**
   * The order of these names sets the indices that selectName returns: data is 0 and status is 4.
   * These indices match the when branches and the mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message",
      "moreResultsExists", "status")

  /**
   * The delegate adapters are looked up once, when this adapter is built. booleanAdapter serves
   * both hasError and moreResultsExists.
   */
  private val listOfBreakScheduleResponseDataAdapter:
      JsonAdapter<List<BreakScheduleResponse.BreakScheduleResponseData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BreakScheduleResponse.BreakScheduleResponseData::class.java), emptySet(), "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "status")

  @Volatile
  private var constructorRef: Constructor<BreakScheduleResponse>? = null

  override fun fromJson(reader: JsonReader): BreakScheduleResponse {
    var data_: List<BreakScheduleResponse.BreakScheduleResponseData>? = null
    // These starting values are placeholders. When a key is absent, its mask bit stays set and the
    // defaults constructor uses the data class default instead.
    var hasError: Boolean? = false
    var message: String? = null
    var moreResultsExists: Boolean? = false
    var status: Int? = 0
    // Every bit starts set. Each field that is read clears its own bit: data clears bit 0 and
    // status clears bit 4. For example, reading only data and status leaves 0xffffffee.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a field throws an error; it does not fall back to the default. Only a
          // missing key gets the default.
          data_ =
              listOfBreakScheduleResponseDataAdapter.fromJson(reader) ?:
              throw unexpectedNull("data_", "data", reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hasError = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasError", "hasError",
              reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message",
              reader)

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          moreResultsExists = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("moreResultsExists", "moreResultsExists", reader)

          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          status = intAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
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
    // This value means all five low bits are cleared, so every field was read and each local
    // variable is non-null.
    return if (mask0 == 0xffffffe0.toInt()) {
      BreakScheduleResponse(
          data = data_!!,
          hasError = hasError!!,
          message = message!!,
          moreResultsExists = moreResultsExists!!,
          status = status!!
      )
    } else {
      // The parameters are the five fields, then the Int mask, then the marker type. The
      // constructor is cached in a volatile field. Two concurrent first calls may each look it up,
      // and the last write is kept.
      val constructorRef = this.constructorRef ?:
          BreakScheduleResponse::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Fields still null here have their mask bits set, so their defaults replace the null
      // arguments.
      constructorRef.newInstance(data_, hasError, message, moreResultsExists, status, mask0, null)
    }
  }

  /**
   * This adapter never writes a JSON null for the whole object; a null value throws. Nullable
   * output needs the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: BreakScheduleResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, even when it holds its default, so fromJson on this output always
    // takes the direct-constructor path.
    writer.beginObject()
    writer.name("data")
    listOfBreakScheduleResponseDataAdapter.toJson(writer, value_.data)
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
      append("GeneratedJsonAdapter(").append("BreakScheduleResponse").append(')') }

}
