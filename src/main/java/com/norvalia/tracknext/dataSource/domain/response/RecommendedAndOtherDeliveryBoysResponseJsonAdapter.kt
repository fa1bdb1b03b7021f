/*
 * Converts RecommendedAndOtherDeliveryBoysResponse to and from JSON with Moshi, delegating each
 * field to an adapter built once from the given Moshi instance, including one for the nested Data
 * type. fromJson reads the object's keys in any order, skips unknown ones, rejects explicit nulls,
 * and clears one bit in a mask for each known key it sees. The mask decides between the plain
 * constructor, used when all five keys appeared, and the reflective defaults constructor, which is
 * looked up once and cached for later calls. toJson writes the five fields in the same order as
 * the options table.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RecommendedAndOtherDeliveryBoysResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendedAndOtherDeliveryBoysResponse>() {

  /**
   * This order sets branch and mask bit: status 0, message 1, moreResultsExists 2, data 3,
   * hasError 4. It differs from ReasonsResponse's order, so the same key sets give different bit
   * positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message",
      "moreResultsExists", "data", "hasError")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "moreResultsExists")

  /**
   * The nested object is handed whole to whatever adapter Moshi supplies for Data, and any failure
   * inside it propagates out of fromJson.
   */
  private val dataAdapter: JsonAdapter<RecommendedAndOtherDeliveryBoysResponse.Data> =
      moshi.adapter(RecommendedAndOtherDeliveryBoysResponse.Data::class.java, emptySet(), "data")

  /**
   * Caches the defaults constructor; racing first calls may each look it up, and the last write
   * wins.
   */
  @Volatile
  private var constructorRef: Constructor<RecommendedAndOtherDeliveryBoysResponse>? = null

  /**
   * 61 is the exact length: 21 for the prefix, 39 for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(")
      append("RecommendedAndOtherDeliveryBoysResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): RecommendedAndOtherDeliveryBoysResponse = reader.run {
    var status: Int? = 0
    var message: String? = null
    var moreResultsExists: Boolean? = false
    var data: RecommendedAndOtherDeliveryBoysResponse.Data? = null
    var hasError: Boolean? = false
    // Starts as all ones; every key read clears one low bit, and the result is compared against
    // 0xffffffe0 after the loop.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          skipName()
          // Unrecognised keys are consumed along with their full values so the reader stays
          // positioned at the next name.
          skipValue()
        }
        0 -> {
          status = intAdapter.fromJson(this)
          if (status == null) {
            throw unexpectedNull("status", "status", this)
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          message = stringAdapter.fromJson(this)
          if (message == null) {
            throw unexpectedNull("message", "message", this)
          }
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          moreResultsExists = booleanAdapter.fromJson(this)
          if (moreResultsExists == null) {
            throw unexpectedNull("moreResultsExists", "moreResultsExists", this)
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          data = dataAdapter.fromJson(this)
          if (data == null) {
            // A JSON null for data throws rather than using the class default; only an absent key
            // leaves bit 3 set.
            throw unexpectedNull("data_", "data", this)
          }
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          hasError = booleanAdapter.fromJson(this)
          if (hasError == null) {
            throw unexpectedNull("hasError", "hasError", this)
          }
          mask0 = mask0 and 0x00000010.inv()
        }
      }
    }
    endObject()
    // Example: {"status":200,"message":"ok","data":{}} clears bits 0, 1 and 3, giving 0xfffffff4,
    // which does not match. Bits 2 and 4 stay set, so moreResultsExists and hasError take the
    // class defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RecommendedAndOtherDeliveryBoysResponse(
          status = status as Int,
          message = message as String,
          moreResultsExists = moreResultsExists as Boolean,
          data = data as RecommendedAndOtherDeliveryBoysResponse.Data,
          hasError = hasError as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RecommendedAndOtherDeliveryBoysResponse> =
          this@RecommendedAndOtherDeliveryBoysResponseJsonAdapter.constructorRef ?:
          RecommendedAndOtherDeliveryBoysResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType,
          RecommendedAndOtherDeliveryBoysResponse.Data::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this@RecommendedAndOtherDeliveryBoysResponseJsonAdapter.constructorRef = it
      }
      // The arguments follow the declared parameter order, then the mask and a null marker; the
      // values passed for set bits are replaced by the constructor's defaults.
      return localConstructor.newInstance(
          status,
          message,
          moreResultsExists,
          data,
          hasError,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecommendedAndOtherDeliveryBoysResponse?) {
    // A null instance throws; callers writing nullable values need the nullSafe() wrapper named in
    // the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five fields are written unconditionally, in the same order as the options table.
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("moreResultsExists")
    booleanAdapter.toJson(writer, value_.moreResultsExists)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("hasError")
    booleanAdapter.toJson(writer, value_.hasError)
    writer.endObject()
  }
}
