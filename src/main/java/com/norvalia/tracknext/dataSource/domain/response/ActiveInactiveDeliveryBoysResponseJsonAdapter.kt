/*
 * Converts between JSON objects and ActiveInactiveDeliveryBoysResponse values for Moshi. fromJson
 * reads the keys in any order, hands the nested data object to a separate adapter, and marks each
 * key it has read by clearing a bit in a mask. A complete object goes through the ordinary
 * constructor. A partial object goes through Kotlin's defaults constructor, found by reflection
 * and cached in a volatile field, so that absent keys take the defaults declared on the class.
 * toJson writes every field.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActiveInactiveDeliveryBoysResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActiveInactiveDeliveryBoysResponse>() {
  /**
   * The indices 0 to 4 returned by selectName depend on this order, and -1 covers any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message",
      "moreResultsExists", "status")

  /**
   * Nested Data objects are decoded and encoded by whichever adapter Moshi resolves for that
   * class.
   */
  private val dataAdapter: JsonAdapter<ActiveInactiveDeliveryBoysResponse.Data> =
      moshi.adapter(ActiveInactiveDeliveryBoysResponse.Data::class.java, emptySet(), "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<ActiveInactiveDeliveryBoysResponse>? = null

  override fun fromJson(reader: JsonReader): ActiveInactiveDeliveryBoysResponse {
    var data: ActiveInactiveDeliveryBoysResponse.Data? = null
    // Non-null placeholders keep the primitive parameters passable to newInstance; the defaults
    // constructor ignores them while their bits are set.
    var hasError: Boolean? = false
    var message: String? = null
    var moreResultsExists: Boolean? = false
    var status: Int? = 0
    // Bits 0x1 to 0x10 follow the order of options, and each one is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader)
          if (data == null) {
            // A null data value throws, with the error reporting the property as "data_" and
            // giving the JSON path.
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
          // skipValue discards the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check holds only when all five low bits have been cleared, that is, when every key
    // appeared.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return ActiveInactiveDeliveryBoysResponse(
          data as ActiveInactiveDeliveryBoysResponse.Data,
          hasError as Boolean,
          message as String,
          moreResultsExists as Boolean,
          status as Int
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val constructor = this.constructorRef ?:
          ActiveInactiveDeliveryBoysResponse::class.java.getDeclaredConstructor(
              ActiveInactiveDeliveryBoysResponse.Data::class.java,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For example, a body holding only "data" leaves a mask of 0xfffffffe, so hasError, message,
      // moreResultsExists and status come from the class defaults.
      return constructor.newInstance(
          data,
          hasError,
          message,
          moreResultsExists,
          status,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ActiveInactiveDeliveryBoysResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always has the five keys in a fixed order, whatever order the input had.
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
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
   * The capacity of 56 is 21 for the prefix, 34 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ActiveInactiveDeliveryBoysResponse").append(')')
  }
}
