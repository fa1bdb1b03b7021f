/*
 * Reads and writes DailyTripCountResponse JSON for Moshi. fromJson walks the object key by key and
 * hands each known value to a typed child adapter taken from the same Moshi instance. It records
 * in a bit mask which of the five properties appeared and skips unknown keys. When every property
 * appeared it calls the primary constructor; otherwise it uses a cached reflective constructor
 * that lets Kotlin fill the missing ones with their declared defaults. toJson always writes all
 * five keys in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DailyTripCountResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DailyTripCountResponse>() {
  /**
   * The key order here fixes the indexes selectName returns, which the when branches in fromJson
   * match: 0 is data, through to 4 for status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data",
      "hasError",
      "message",
      "moreResultsExists",
      "status")

  private val listOfDailyTripCountResponseDataAdapter:
      JsonAdapter<List<DailyTripCountResponse.DailyTripCountResponseData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DailyTripCountResponse.DailyTripCountResponseData::class.java), emptySet(), "data")

  /**
   * Shared by hasError and moreResultsExists.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "status")

  @Volatile
  private var constructorRef: Constructor<DailyTripCountResponse>? = null

  override fun fromJson(reader: JsonReader): DailyTripCountResponse {
    var `data_`: List<DailyTripCountResponse.DailyTripCountResponseData>? = null
    var hasError: Boolean? = false
    var message: String? = null
    var moreResultsExists: Boolean? = false
    var status: Int? = 0
    // Each cleared bit marks a property that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options yields -1. A repeated key is read again and its last value wins,
      // while its mask bit stays cleared.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for any property throws rather than falling back to the default.
          `data_` = listOfDailyTripCountResponseDataAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("data_", "data", reader)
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
          moreResultsExists = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 4 stand for data, hasError, message, moreResultsExists and status, so all five
    // present leaves 0xffffffe0. With only data and status present the mask is 0xffffffee, and the
    // else branch runs.
    if (mask0 == 0xffffffe0.toInt()) {
      // All properties were present, so the primary constructor can be called directly
      return DailyTripCountResponse(
          `data` = `data_` as List<DailyTripCountResponse.DailyTripCountResponseData>,
          hasError = hasError as Boolean,
          message = message as String,
          moreResultsExists = moreResultsExists as Boolean,
          status = status as Int)
    } else {
      // Missing properties take their defaults through the synthetic constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DailyTripCountResponse> = this.constructorRef ?:
          DailyTripCountResponse::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask goes in as the extra int parameter, and each set bit tells the constructor to use
      // that property's default, so a null data_ becomes an empty list.
      return localConstructor.newInstance(
          `data_`,
          hasError,
          message,
          moreResultsExists,
          status,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Rejects a null value instead of writing JSON null, and emits every property even when it holds
   * its default.
   */
  override fun toJson(writer: JsonWriter, value_: DailyTripCountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfDailyTripCountResponseDataAdapter.toJson(writer, value_.data)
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

  /**
   * Capacity 44 equals the length of the text built.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DailyTripCountResponse").append(')') }
}
