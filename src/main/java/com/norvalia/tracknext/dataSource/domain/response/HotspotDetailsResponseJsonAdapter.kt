/*
 * Converts HotspotDetailsResponse to and from a JSON object with the keys data, hasError, message,
 * moreResultsExists and status. fromJson reads the object once and hands each known key to a Moshi
 * adapter built in the constructor. It records in a bitmask which keys arrived, and that mask
 * decides which constructor builds the result. toJson writes all five keys back in a fixed order.
 * The list adapter uses the Moshi instance's adapter for HotspotDetailsResponseData on each
 * element.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class HotspotDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HotspotDetailsResponse>() {
  /**
   * selectName returns the position of the matching name in this list, so the when branches in
   * fromJson depend on this exact order; an unknown name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message",
      "moreResultsExists", "status")

  private val listOfHotspotDetailsResponseDataAdapter:
      JsonAdapter<List<HotspotDetailsResponse.HotspotDetailsResponseData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      HotspotDetailsResponse.HotspotDetailsResponseData::class.java), emptySet(),
      "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  /**
   * The constructor is looked up on first need and then reused. Volatile makes the stored
   * reference visible to other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<HotspotDetailsResponse>? = null

  override fun fromJson(reader: JsonReader): HotspotDetailsResponse {
    var data_: List<HotspotDetailsResponse.HotspotDetailsResponseData>? = null
    var hasError: Boolean = false
    var message: String? = null
    var moreResultsExists: Boolean = false
    var status: Int = 0
    // Bits still set mark properties left to their constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected with a JsonDataException that names both the
          // property and the key, instead of being stored.
          data_ = listOfHotspotDetailsResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
          // A repeated key overwrites the earlier value and clears the same bit again, so
          // duplicates do not change the mask.
          mask0 = mask0 and 0x1.inv()
          }
      1 -> {
          hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError",
              "hasError", reader)
          mask0 = mask0 and 0x2.inv()
          }
      2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0x4.inv()
          }
      3 -> {
          moreResultsExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moreResultsExists",
              "moreResultsExists", reader)
          mask0 = mask0 and 0x8.inv()
          }
      4 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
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
    // If all five bits are cleared, every key arrived, so the primary constructor is called and
    // the casts cannot fail. Example: if message and status are missing, bits 0x4 and 0x10 stay
    // set and the else branch runs.
    if (mask0 == 0x1f.inv()) {
      return HotspotDetailsResponse(
        data_ as List<HotspotDetailsResponse.HotspotDetailsResponseData>,
        hasError,
        message as String,
        moreResultsExists,
        status
      )
    } else {
      // This signature is Kotlin's default-argument constructor: the five property types, then an
      // Int mask, then the marker class.
      val localConstructor: Constructor<HotspotDetailsResponse> = this.constructorRef ?:
          HotspotDetailsResponse::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For each set bit in mask0, that constructor ignores the placeholder passed (0, false or
      // null) and uses the property's default. The trailing null fills the marker slot.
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

  override fun toJson(writer: JsonWriter, value_: HotspotDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfHotspotDetailsResponseDataAdapter.toJson(writer, value_.data)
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
   * Capacity 44 is exactly the length of the returned text.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HotspotDetailsResponse").append(')') }
}
