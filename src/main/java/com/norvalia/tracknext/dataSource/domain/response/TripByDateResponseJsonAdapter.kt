/*
 * Converts a trip-by-date response between JSON and TripByDateResponse using Moshi. Reading walks
 * the object's keys once and hands each known value to a per-type adapter. It also records in a
 * bit mask which keys appeared, and that mask then picks either the plain constructor or a
 * reflective constructor that fills in absent fields. Writing always emits all five keys in a
 * fixed order. The reflective constructor is looked up only when needed and kept in a volatile
 * field shared across calls.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TripByDateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TripByDateResponse>() {
  /**
   * The order of keys here fixes the indices that selectName returns and that the branches in
   * fromJson match, from 0 for data to 4 for status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "hasError", "message",
      "moreResultsExists", "status")

  private val listOfTripByDateResponseDataAdapter:
      JsonAdapter<List<TripByDateResponseData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TripByDateResponseData::class.java), emptySet(),
      "data")

  /**
   * This one boolean adapter serves both hasError and moreResultsExists.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<TripByDateResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TripByDateResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): TripByDateResponse {
    // Every bit starts set, and reading a key clears its own bit (bit 0 for data through bit 4 for
    // status). A repeated key overwrites the earlier value and clears the same bit again.
    var mask = -1
    var data_: List<TripByDateResponseData>? = null
    var hasError: Boolean? = false
    var message: String? = null
    var moreResultsExists: Boolean? = false
    var status: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data_ = listOfTripByDateResponseDataAdapter.fromJson(reader)
          if (data_ == null) {
            // An explicit JSON null for any key is rejected with an exception rather than left to
            // a default.
            throw Util.unexpectedNull("data_", "data", reader)
          }
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          // Note: result is boxed because fromJson returns T!
          hasError = booleanAdapter.fromJson(reader)
          if (hasError == null) {
            throw Util.unexpectedNull("hasError", "hasError", reader)
          }
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          // Note: result is boxed because fromJson returns T!
          moreResultsExists = booleanAdapter.fromJson(reader)
          if (moreResultsExists == null) {
            throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
          }
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          // Note: result is boxed because fromJson returns T!
          status = intAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
          mask = mask and (1 shl 4).inv()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xffffffe0 only when all five low bits are cleared. For example, a body
    // missing only message leaves bit 2 set, which gives 0xffffffe4 and takes the other branch.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters present, invoke the constructor
      return TripByDateResponse(
          data = data_ as List<TripByDateResponseData>,
          hasError = hasError!!,
          message = message as String,
          moreResultsExists = moreResultsExists!!,
          status = status!!
      )
    } else {
      // The extra Int parameter receives the mask and the marker parameter receives null. Each set
      // bit tells the constructor to use its declared default for that parameter.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          TripByDateResponse::class.java.getDeclaredConstructor(List::class.java, Boolean::class.java,
          String::class.java, Boolean::class.java, Int::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).let {
              this.constructorRef = it
              return@let it
          }
      // Arguments follow the declared parameter order, then the mask, then null for the marker.
      return localConstructor.newInstance(
          data_,
          hasError,
          message,
          moreResultsExists,
          status,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TripByDateResponse?) {
    // A null value is rejected, so callers that need null output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfTripByDateResponseDataAdapter.toJson(writer, value.data)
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
