/*
 * Converts between JSON objects and AccountDetailsResponse values for Moshi. fromJson reads the
 * five known keys in any order, using one delegate adapter per type, and records in a bitmask
 * which keys it has read. When all five keys are present it calls the constructor directly.
 * Otherwise it calls Kotlin's defaults constructor by reflection, so the missing fields take their
 * declared defaults. toJson writes all five keys back out.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccountDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountDetailsResponse>() {
  /**
   * selectName returns a key's index in this list, or -1 for any other key, so this order must
   * match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message",
      "moreResultsExists", "status")

  private val listOfAccountDetailsResponseDataAdapter: JsonAdapter<List<AccountDetailsResponseData>>
      = moshi.adapter(Types.newParameterizedType(List::class.java, AccountDetailsResponseData::class.java),
      emptySet(), "data")

  /**
   * Used for both hasError and moreResultsExists.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<AccountDetailsResponse>? = null

  override fun fromJson(reader: JsonReader): AccountDetailsResponse {
    var data_: List<AccountDetailsResponseData>? = null
    // Primitive fields start at false or 0 rather than null, because reflection cannot pass null
    // to a primitive parameter; the value is ignored while the field's mask bit stays set.
    var hasError: Boolean? = false
    var message: String? = null
    var moreResultsExists: Boolean? = false
    var status: Int? = 0
    // All bits start set: 0x1 is data, 0x2 hasError, 0x4 message, 0x8 moreResultsExists and 0x10
    // status, and a set bit means that key has not been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data_ = listOfAccountDetailsResponseDataAdapter.fromJson(reader)
          if (data_ == null) {
            // An explicit JSON null is rejected with a JsonDataException naming the property and
            // the JSON path, rather than falling back to the default.
            throw Util.unexpectedNull("data_", "data", reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          hasError = booleanAdapter.fromJson(reader)
          if (hasError == null) {
            throw Util.unexpectedNull("hasError", "hasError", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          moreResultsExists = booleanAdapter.fromJson(reader)
          if (moreResultsExists == null) {
            throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
          }
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          status = intAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with its low five bits cleared, which happens only when every key was read.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return AccountDetailsResponse(
          data_ as List<AccountDetailsResponseData>,
          hasError as Boolean,
          message as String,
          moreResultsExists as Boolean,
          status as Int
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val constructor = this.constructorRef ?: AccountDetailsResponse::class.java.getDeclaredConstructor(
          List::class.java,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each bit still set tells the constructor to use that parameter's default; for example, a
      // body with only data and status leaves a mask of 0xffffffee, so hasError, message and
      // moreResultsExists get their defaults.
      return constructor.newInstance(
          data_,
          hasError,
          message,
          moreResultsExists,
          status,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AccountDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written in the same key order as options, and default values are written like
    // any others.
    writer.beginObject()
    writer.name("data")
    listOfAccountDetailsResponseDataAdapter.toJson(writer, value_.data)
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
   * The capacity of 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AccountDetailsResponse").append(')')
  }
}
