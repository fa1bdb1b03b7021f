/*
 * Converts ReasonsResponse to and from JSON objects with Moshi, using delegate adapters built once
 * from the Moshi instance passed to the constructor. fromJson accepts keys in any order, matches
 * them against a fixed options table, and records in a bitmask which of the five fields it saw.
 * When every field was present it calls the normal constructor; otherwise it calls Kotlin's
 * synthetic defaults constructor, found by reflection once and cached in a volatile field that
 * later calls share. toJson always writes all five fields in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ReasonsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReasonsResponse>() {

  /**
   * The index of each name here is what selectName returns, so the when branches 0 to 4 and mask
   * bits 0 to 4 follow this order: data, hasError, message, moreResultsExists, status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message",
      "moreResultsExists", "status")

  private val listOfReasonsResponseDataAdapter:
      JsonAdapter<List<ReasonsResponseData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ReasonsResponseData::class.java), emptySet(), "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  /**
   * Holds the cached defaults constructor; concurrent first calls may each look it up, and the
   * last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ReasonsResponse>? = null

  /**
   * Capacity 37 is the exact length: 21 characters for the prefix, 15 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(")
      append("ReasonsResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): ReasonsResponse = reader.run {
    var data_: List<ReasonsResponseData>? = null
    var hasError: Boolean? = false
    var message: String? = null
    var moreResultsExists: Boolean? = false
    var status: Int? = 0
    // Starts with all 32 bits set, and each field read clears its own bit, so a bit still set
    // among the low five marks an absent key.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // A key not in options is skipped together with its whole value, nested or not.
          skipName()
          skipValue()
        }
        0 -> {
          data_ = listOfReasonsResponseDataAdapter.fromJson(this)
          if (data_ == null) {
            // An explicit JSON null throws here rather than reaching a non-null parameter; a
            // missing key never gets here and is left to the default.
            throw unexpectedNull("data_", "data", this)
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          hasError = booleanAdapter.fromJson(this)
          if (hasError == null) {
            throw unexpectedNull("hasError", "hasError", this)
          }
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          message = stringAdapter.fromJson(this)
          if (message == null) {
            throw unexpectedNull("message", "message", this)
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          moreResultsExists = booleanAdapter.fromJson(this)
          if (moreResultsExists == null) {
            throw unexpectedNull("moreResultsExists", "moreResultsExists", this)
          }
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          status = intAdapter.fromJson(this)
          if (status == null) {
            throw unexpectedNull("status", "status", this)
          }
          mask0 = mask0 and 0x00000010.inv()
        }
      }
    }
    endObject()
    // 0xffffffe0 is -1 with bits 0 to 4 cleared, meaning all five keys appeared. For
    // {"data":[],"status":1} only bits 0 and 4 are cleared, giving 0xffffffee, so the reflective
    // branch runs.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ReasonsResponse(
          data = data_ as List<ReasonsResponseData>,
          hasError = hasError as Boolean,
          message = message as String,
          moreResultsExists = moreResultsExists as Boolean,
          status = status as Int
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ReasonsResponse> = this@ReasonsResponseJsonAdapter.constructorRef ?:
          ReasonsResponse::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this@ReasonsResponseJsonAdapter.constructorRef = it
      }
      // The mask fills the extra Int parameter; for each set bit Kotlin uses the declared default,
      // so in the example above hasError, message and moreResultsExists get ReasonsResponse's
      // defaults. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          data_,
          hasError,
          message,
          moreResultsExists,
          status,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReasonsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Defaults are written too, so output read back by fromJson sets every bit and takes the
    // direct-constructor path.
    writer.beginObject()
    writer.name("data")
    listOfReasonsResponseDataAdapter.toJson(writer, value_.data)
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
}
