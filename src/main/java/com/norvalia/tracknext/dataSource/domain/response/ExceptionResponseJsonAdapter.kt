/*
 * Converts between JSON objects and ExceptionResponse with Moshi. fromJson reads the five known
 * keys in any order, skips any other key, and rejects an explicit null for every field. It then
 * builds the object in one of two ways, depending on whether "data" was present: through the
 * normal constructor, or through Kotlin's default-argument constructor so that the class default
 * fills in "data". toJson writes all five fields back in a fixed order. The nested data object is
 * handled by the adapter obtained from moshi for ExceptionResponseData.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExceptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ExceptionResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson (0 for "data" through 4 for "status") must match this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message",
      "moreResultsExists", "status")

  private val exceptionResponseDataAdapter: JsonAdapter<ExceptionResponse.ExceptionResponseData> =
      moshi.adapter<ExceptionResponse.ExceptionResponseData>(ExceptionResponse.ExceptionResponseData::class.java, emptySet(),
      "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "status")

  /**
   * Cached on first use of the default-argument path. If two threads race, each looks the
   * constructor up and writes the same constructor, so the cache stays correct.
   */
  @Volatile
  private var constructorRef: Constructor<ExceptionResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "ExceptionResponse" + ")"

  override fun fromJson(reader: JsonReader): ExceptionResponse {
    reader.beginObject()
    var data_: ExceptionResponse.ExceptionResponseData? = null
    var hasError: Boolean? = null
    var message: String? = null
    var moreResultsExists: Boolean? = null
    var status: Int? = null
    // Bit 0 starts set and means "data not seen, use its default". It is the only tracked bit, so
    // the other fields have no default and must appear in the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is consumed together with its whole value, so extra fields in a
          // response never fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data_ = exceptionResponseDataAdapter.fromJson(reader)
          if (data_ == null) {
            throw Util.unexpectedNull("data_", "data", reader)
          }

          // Clears bit 0 only after a non-null value was read, marking "data" as supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hasError = booleanAdapter.fromJson(reader)
          if (hasError == null) {
            throw Util.unexpectedNull("hasError", "hasError", reader)
          }
        }
        2 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
        }
        3 -> {
          moreResultsExists = booleanAdapter.fromJson(reader)
          if (moreResultsExists == null) {
            throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
          }
        }
        4 -> {
          status = intAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
      }
    }
    reader.endObject()
    // Example: when "data" was read, mask0 becomes 0xfffffffe and this branch calls the plain
    // constructor. A missing hasError, message, moreResultsExists or status throws missingProperty
    // in either branch.
    if (mask0 == 0xfffffffe.toInt()) {
      return ExceptionResponse(
          data = data_ as ExceptionResponse.ExceptionResponseData,
          hasError = hasError ?: throw Util.missingProperty("hasError", "hasError", reader),
          message = message ?: throw Util.missingProperty("message", "message", reader),
          moreResultsExists = moreResultsExists ?: throw Util.missingProperty("moreResultsExists",
              "moreResultsExists", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader)
      )
    } else {
      // Reached when "data" never appeared, so mask0 is still -1 (all bits set) and data_ is null.
      // The synthetic constructor takes the five fields, then the mask, then a marker. Because bit
      // 0 is set, it ignores the null and uses the declared default for data.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ExceptionResponse> = constructorRef ?:
          ExceptionResponse::class.java.getDeclaredConstructor(ExceptionResponse.ExceptionResponseData::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      return localConstructor.newInstance(
          /* data = */ data_,
          /* hasError = */ hasError ?: throw Util.missingProperty("hasError", "hasError", reader),
          /* message = */ message ?: throw Util.missingProperty("message", "message", reader),
          /* moreResultsExists = */ moreResultsExists ?: throw Util.missingProperty(
              "moreResultsExists", "moreResultsExists", reader),
          /* status = */ status ?: throw Util.missingProperty("status", "status", reader),
          /* mask0 = */ mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExceptionResponse?) {
    // A null top-level value is refused; callers writing nullable values must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    exceptionResponseDataAdapter.toJson(writer, value_.data)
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
