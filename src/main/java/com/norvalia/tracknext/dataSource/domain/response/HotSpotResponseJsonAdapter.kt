/*
 * Converts HotSpotResponse to and from JSON with Moshi, handing each field to a child adapter that
 * is fetched once in the constructor; the list field uses whatever HotSpotResponseData adapter
 * Moshi resolves. Reading fills locals and a bitmask of which keys appeared, then builds the
 * object, using the Kotlin default-argument constructor when it needs absent keys to take their
 * declared defaults. Writing emits all five keys in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.norvalia.tracknext.dataSource.domain.response.HotSpotResponse.HotSpotResponseData
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HotSpotResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HotSpotResponse>() {
  /**
   * The position of each name here is the index selectName returns, and it must match the when
   * branch and the bit that branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message", "moreResultsExists", "status")

  private val listOfHotSpotResponseDataAdapter: JsonAdapter<List<HotSpotResponseData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HotSpotResponseData::class.java),
      emptySet(), "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "status")

  /**
   * Volatile so that a constructor found by one thread is visible to the others; two threads
   * parsing at once may each look it up, and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<HotSpotResponse>? = null

  override fun fromJson(reader: JsonReader): HotSpotResponse {
    var data: List<HotSpotResponseData>? = null
    var hasError = false
    var message: String? = null
    var moreResultsExists = false
    var status = 0
    // Starts with every bit set, and each key read clears its bit (data is bit 0 through status at
    // bit 4), so any set bit marks a property to default. Example: JSON with only data and status
    // gives -1 and ~1 and ~16 = -18, leaving bits 1 to 3 set, so hasError, message and
    // moreResultsExists become false, "" and false.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default; only a key that
          // is absent gets its default.
          data = listOfHotSpotResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError",
              "hasError", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          moreResultsExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "moreResultsExists", "moreResultsExists", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == (1 shl 5).inv()) {
      return HotSpotResponse(data!!, hasError, message!!, moreResultsExists, status)
    } else {
      // The reflective constructor takes the five values, then the mask and a marker. Values at
      // set bits are ignored, so the placeholder locals passed for missing keys never reach the
      // object.
      val localConstructor = constructorRef ?: HotSpotResponse::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      return localConstructor.newInstance(data, hasError, message, moreResultsExists, status,
          mask0, null)
    }
  }

  /**
   * A null value throws before anything is written.
   */
  override fun toJson(writer: JsonWriter, value_: HotSpotResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfHotSpotResponseDataAdapter.toJson(writer, value_.data)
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

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HotSpotResponse").append(')')
    }
}
