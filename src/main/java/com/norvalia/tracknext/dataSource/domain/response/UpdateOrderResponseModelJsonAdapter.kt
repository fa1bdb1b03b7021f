/*
 * Converts an `UpdateOrderResponseModel` to and from a JSON object with Moshi, covering six fields
 * that include a nested data object and a nullable error. `fromJson` clears one bit per field it
 * sees. It then builds the model either directly or through the reflective default-argument
 * constructor, which fills the missing fields from the defaults declared on the model. `toJson`
 * writes every field back in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateOrderResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateOrderResponseModel>() {
  /**
   * `selectName` returns indices 0 to 5 in this order, and the `when` branches match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message",
      "moreResultsExists", "hasError", "data", "error")

  /**
   * The names given to these adapters only label errors, and each adapter serves every field of
   * its type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "moreResultsExists")

  private val orderResponseDataAdapter: JsonAdapter<UpdateOrderResponseModel.OrderResponseData>
      = moshi.adapter(UpdateOrderResponseModel.OrderResponseData::class.java, emptySet(), "data")

  /**
   * Unlike the other adapters, this one accepts null, so `"error": null` is legal input.
   */
  private val nullableErrorAdapter: JsonAdapter<UpdateOrderResponseModel.Error?> =
      moshi.adapter(UpdateOrderResponseModel.Error::class.java, emptySet(), "error")

  /**
   * Cached after the first partial object, and volatile so that other threads see it.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateOrderResponseModel>? = null

  override fun fromJson(reader: JsonReader): UpdateOrderResponseModel {
    // Primitive placeholders avoid a null being unboxed by `newInstance` when the field is
    // missing.
    var status: Int? = 0
    var message: String? = null
    var moreResultsExists: Boolean? = false
    var hasError: Boolean? = false
    var data: UpdateOrderResponseModel.OrderResponseData? = null
    var error: UpdateOrderResponseModel.Error? = null
    // All bits start set, and bits 0x1 through 0x20 are cleared as their fields are read.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)

          mask = mask and 0x1.inv()
        }

        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)

          mask = mask and 0x2.inv()
        }

        2 -> {
          moreResultsExists = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)

          mask = mask and 0x4.inv()
        }

        3 -> {
          hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError",
              "hasError", reader)

          mask = mask and 0x8.inv()
        }

        4 -> {
          // A JSON null here throws, even though the model has a default for `data`.
          data = orderResponseDataAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("data_", "data", reader)

          mask = mask and 0x10.inv()
        }

        5 -> {
          // An explicit null still clears the bit, so it stays null instead of taking the default.
          error = nullableErrorAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value `0xffffffc0` means all six fields were seen. Without `moreResultsExists` and
    // `error` the mask is `0xffffffdb`, so those two become `false` and null through the other
    // branch.
    if (mask == 0xffffffc0.toInt()) {
      return UpdateOrderResponseModel(
          status = status!!,
          message = message!!,
          moreResultsExists = moreResultsExists!!,
          hasError = hasError!!,
          data = data!!,
          error = error
      )
    } else {
      // The mask and the trailing marker select Kotlin's default-argument constructor, which is
      // looked up once and then stored.
      val localConstructor: Constructor<UpdateOrderResponseModel> = this.constructorRef ?:
          UpdateOrderResponseModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              UpdateOrderResponseModel.OrderResponseData::class.java,
              UpdateOrderResponseModel.Error::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(status, message, moreResultsExists, hasError, data, error,
          mask, null)
    }
  }

  /**
   * A null model throws, and callers wanting null output must wrap the adapter in `nullSafe()`.
   */
  override fun toJson(writer: JsonWriter, model: UpdateOrderResponseModel?) {
    if (model == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, model.status)
    writer.name("message")
    stringAdapter.toJson(writer, model.message)
    writer.name("moreResultsExists")
    booleanAdapter.toJson(writer, model.moreResultsExists)
    writer.name("hasError")
    booleanAdapter.toJson(writer, model.hasError)
    writer.name("data")
    orderResponseDataAdapter.toJson(writer, model.data)
    writer.name("error")
    // The error is written even when it is null.
    nullableErrorAdapter.toJson(writer, model.error)
    writer.endObject()
  }

  /**
   * The value 46 is only a starting capacity for the builder.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("UpdateOrderResponseModel").append(')')
  }
}
