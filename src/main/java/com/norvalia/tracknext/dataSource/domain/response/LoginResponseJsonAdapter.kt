/*
 * Converts LoginResponse to and from JSON through per-type Moshi adapters built once from the
 * given Moshi. Reading records in a bit mask which of the five keys appeared. It then uses the
 * plain constructor when all of them appeared, or reflectively calls the Kotlin defaults
 * constructor so that absent keys keep their declared defaults. That constructor is cached in a
 * volatile field. Writing emits every property in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginResponse>() {
  /**
   * The index order here (0 data through 4 status) must match the when branches and mask bits
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError",
      "message", "moreResultsExists", "status")

  private val nullableUserResponseAdapter: JsonAdapter<UserResponse?> =
      moshi.adapter(UserResponse::class.java, emptySet(), "data")

  /**
   * Shared by both Boolean keys; a JSON null for either one throws rather than falling back to the
   * default.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "status")

  /**
   * Looked up only when first needed; if two threads race, each stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<LoginResponse>? = null

  override fun fromJson(reader: JsonReader): LoginResponse {
    var data: UserResponse? = null
    var hasError: Boolean? = false
    var message: String? = null
    var moreResultsExists: Boolean? = false
    var status: Int? = 0
    // Each property read clears its own bit, bit 0 for data through bit 4 for status, so a bit
    // that is still set means the key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableUserResponseAdapter.fromJson(reader)
          // A JSON null still clears the bit, so data becomes null; the UserResponse() default
          // applies only when the key is missing.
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
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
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
    // Example: a body with just hasError and status leaves mask0 = 0xffffffed, so the else branch
    // runs and data, message and moreResultsExists take their defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // Every property was read, so no defaults are needed.
      return LoginResponse(data, hasError as Boolean, message as String,
          moreResultsExists as Boolean, status as Int)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          LoginResponse::class.java.getDeclaredConstructor(UserResponse::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Set mask bits mark which arguments the constructor replaces with defaults; the placeholder
      // locals passed for them are ignored, and null fills the marker parameter.
      return localConstructor.newInstance(data, hasError, message, moreResultsExists, status,
          mask0, null)
    }
  }

  /**
   * A null value throws here; wrap the adapter with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableUserResponseAdapter.toJson(writer, value_.data)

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
      append("GeneratedJsonAdapter(").append("LoginResponse").append(')') }
}
