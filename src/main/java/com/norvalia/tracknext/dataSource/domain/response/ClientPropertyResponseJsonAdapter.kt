/*
 * Converts ClientPropertyResponse to and from JSON with Moshi, through child adapters that are
 * fetched from the Moshi instance once, at construction. fromJson reads the five known keys and
 * clears one bit of mask1 for each key it sees. If all five were seen, it calls the constructor
 * directly. Otherwise it reflectively calls the Kotlin defaults constructor, and the bits left set
 * tell that constructor which parameters take their declared defaults. constructorRef caches that
 * reflected constructor across calls, and toJson writes all five keys in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClientPropertyResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClientPropertyResponse>() {
  /**
   * The order here sets the index that selectName returns (data=0, hasError=1, message=2,
   * moreResultsExists=3, status=4), and index n maps to bit 1 shl n of mask1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message",
      "moreResultsExists", "status")

  private val nullableListOfClientPropertyResponseDataAdapter:
      JsonAdapter<List<ClientPropertyResponseData>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ClientPropertyResponseData::class.java), emptySet(), "data")

  /**
   * This one adapter serves both hasError and moreResultsExists.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  @Volatile
  private var constructorRef: Constructor<ClientPropertyResponse>? = null

  override fun fromJson(reader: JsonReader): ClientPropertyResponse {
    var data: List<ClientPropertyResponseData>? = null
    var message: String? = null
    // These starting values are placeholders: for a missing key the mask bit stays set, and the
    // defaults constructor substitutes the declared default.
    var status: Int? = 0
    // Starts as all ones, and each key read clears its bit; if a key appears twice, the last value
    // wins.
    var mask1 = -1
    var hasError: Boolean? = false
    var moreResultsExists: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is accepted and stored here, unlike the other four keys, which
          // throw on null.
          data = nullableListOfClientPropertyResponseDataAdapter.fromJson(reader)
          mask1 = mask1 and 1.inv()
        }
        1 -> {
          hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError",
              "hasError", reader)
          mask1 = mask1 and 2.inv()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask1 = mask1 and 4.inv()
        }
        3 -> {
          moreResultsExists = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
          mask1 = mask1 and 8.inv()
        }
        4 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask1 = mask1 and 16.inv()
        }
      }
    }
    reader.endObject()
    // Reading all five keys gives -1 and ~1 and ~2 and ~4 and ~8 and ~16 = 0xffffffe0; if only
    // status is absent, the mask is 0xfffffff0 and the reflective branch runs.
    return if (mask1 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ClientPropertyResponse(data, hasError!!, message!!, moreResultsExists!!, status!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ClientPropertyResponse> = this.constructorRef ?:
          ClientPropertyResponse::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The trailing mask and null fill the synthetic constructor's bitmask Int and
      // DefaultConstructorMarker parameters.
      localConstructor.newInstance(data, hasError, message, moreResultsExists, status, mask1, null)
    }
  }

  /**
   * The writer's null-serialization setting decides whether a null data list appears in the
   * output.
   */
  override fun toJson(writer: JsonWriter, value_: ClientPropertyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfClientPropertyResponseDataAdapter.toJson(writer, value_.data)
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

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ClientPropertyResponse").append(')')
  }
}
