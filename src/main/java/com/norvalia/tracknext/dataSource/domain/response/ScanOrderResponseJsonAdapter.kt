/*
 * Reads and writes ScanOrderResponse JSON in which all five keys are optional. fromJson matches
 * each name by its index in options and reads the value with a shared Boolean, String or Int
 * adapter. It rejects explicit nulls and clears one mask bit per key found. A fully cleared mask
 * goes straight to the primary constructor. Any other mask goes through the cached
 * default-argument constructor, which fills absent fields with their declared defaults. toJson
 * always emits all five keys.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScanOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ScanOrderResponse>() {
  @Volatile
  private var constructorRef: Constructor<ScanOrderResponse>? = null

  /**
   * Option indexes 0 to 4 match the when branches and the mask bits 1, 2, 4, 8 and 0x10, in that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message",
      "moreResultsExists", "status")

  /**
   * This single Boolean adapter serves data, hasError and moreResultsExists. The "data" name
   * passed here only labels it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "status")

  override fun toString(): String = "GeneratedJsonAdapter(ScanOrderResponse)"

  override fun fromJson(reader: JsonReader): ScanOrderResponse {
    // The reflective constructor takes primitive boolean and int slots, so these start non-null
    // and can unbox without error. message can start null because its slot holds an object.
    var data_: Boolean? = false
    var hasError: Boolean? = false
    var message: String? = null
    var moreResultsExists: Boolean? = false
    var status: Int? = 0
    // Each cleared bit marks a property that was present in the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data_ = booleanAdapter.fromJson(reader)
          if (data_ == null) {
            throw Util.unexpectedNull("data_", "data", reader)
          }
          mask = mask and 1.inv()
        }
        1 -> {
          hasError = booleanAdapter.fromJson(reader)
          if (hasError == null) {
            throw Util.unexpectedNull("hasError", "hasError", reader)
          }
          mask = mask and 2.inv()
        }
        2 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
          mask = mask and 4.inv()
        }
        3 -> {
          moreResultsExists = booleanAdapter.fromJson(reader)
          if (moreResultsExists == null) {
            throw Util.unexpectedNull("moreResultsExists", "moreResultsExists",
                reader)
          }
          mask = mask and 8.inv()
        }
        4 -> {
          status = intAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
          mask = mask and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 has the low five bits clear, one per property, so every key was present. For example, if
    // only data and status appear, the mask is -1 & ~1 & ~0x10 = -18, which falls through to the
    // reflective path.
    if (mask == -32) {
      return ScanOrderResponse(data_ as Boolean, hasError as Boolean, message as String,
          moreResultsExists as Boolean, status as Int)
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<ScanOrderResponse> = this.constructorRef
        ?: ScanOrderResponse::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Bits still set in the mask, such as 2, 4 and 8 in the -18 example, make the constructor use
    // false, the empty string and false for hasError, message and moreResultsExists.
    return localConstructor.newInstance(data_, hasError, message, moreResultsExists, status,
        mask, null)
  }

  override fun toJson(writer: JsonWriter, value: ScanOrderResponse?) {
    if (value == null) {
      throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values.""")
    }
    // Every property is written, defaults included, so the output always carries all five keys in
    // declaration order.
    writer.beginObject()
    writer.name("data")
    booleanAdapter.toJson(writer, value.data)
    writer.name("hasError")
    booleanAdapter.toJson(writer, value.hasError)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("moreResultsExists")
    booleanAdapter.toJson(writer, value.moreResultsExists)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
