/*
 * Converts OrderRelayPendingShipmentsResponse to and from JSON. Because data has a declared
 * default, fromJson records in a bit mask whether that key was seen. If it was, the primary
 * constructor is called directly. Otherwise Kotlin's synthetic defaults constructor is looked up
 * reflectively once, cached in constructorRef and called with the mask, so the class supplies its
 * empty-list default. The other four fields are required on both paths.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderRelayPendingShipmentsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderRelayPendingShipmentsResponse>() {
  /**
   * A race between threads only repeats the same lookup and stores an equal result.
   */
  @Volatile
  private var constructorRef: Constructor<OrderRelayPendingShipmentsResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
      "moreResultsExists", "hasError")

  /**
   * The element type is boxed Long, because a List holds objects rather than primitives.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Long::class.javaObjectType), emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "moreResultsExists")

  override fun fromJson(reader: JsonReader): OrderRelayPendingShipmentsResponse {
    var data: List<Long>? = null
    var status: Int? = null
    var message: String? = null
    var moreResultsExists: Boolean? = null
    var hasError: Boolean? = null
    // Bit 0 is cleared once "data" has been read; a set bit means use the default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Only an absent key gets the default; a null from the delegate, as from a JSON null, is
          // rejected.
          data = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
          // Clearing bit 0 of -1, which has all bits set, gives -2, the value tested after the
          // loop.
          mask0 = mask0 and 1.inv()
        }
        1 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        3 -> moreResultsExists = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("moreResultsExists", "moreResultsExists", reader)
        4 -> hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError",
            "hasError", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means only bit 0 was cleared, so data was assigned a non-null list and the cast below
    // holds.
    if (mask0 == -2) {
      return OrderRelayPendingShipmentsResponse(
          data = data as List<Long>,
          status = status ?: throw Util.missingProperty("status", "status", reader),
          message = message ?: throw Util.missingProperty("message", "message", reader),
          moreResultsExists = moreResultsExists ?: throw Util.missingProperty("moreResultsExists",
              "moreResultsExists", reader),
          hasError = hasError ?: throw Util.missingProperty("hasError", "hasError", reader)
      )
    } else {
      // "data" was absent: call the synthetic defaults constructor so the declared default applies.
      val localConstructor: Constructor<OrderRelayPendingShipmentsResponse> =
          this.constructorRef ?: OrderRelayPendingShipmentsResponse::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the constructor so later calls skip getDeclaredConstructor. Its parameter list
          // is the five property types, an Int mask and the marker class, and it must change
          // whenever the class constructor does.
          this.constructorRef = it }
      // On this path data is null and mask0 is -1, so the set bit 0 tells the synthetic
      // constructor to substitute listOf(); the trailing null fills the marker slot.
      return localConstructor.newInstance(
          data,
          status ?: throw Util.missingProperty("status", "status", reader),
          message ?: throw Util.missingProperty("message", "message", reader),
          moreResultsExists ?: throw Util.missingProperty("moreResultsExists",
              "moreResultsExists", reader),
          hasError ?: throw Util.missingProperty("hasError", "hasError", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Always writes data, even when it is the default empty list, followed by the other four keys in
   * a fixed order.
   */
  override fun toJson(writer: JsonWriter, value: OrderRelayPendingShipmentsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfLongAdapter.toJson(writer, value.data)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("moreResultsExists")
    booleanAdapter.toJson(writer, value.moreResultsExists)
    writer.name("hasError")
    booleanAdapter.toJson(writer, value.hasError)
    writer.endObject()
  }

  /**
   * 56 equals the 21-character prefix, the 34-character class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(56) {
    append("GeneratedJsonAdapter(").append("OrderRelayPendingShipmentsResponse").append(')')
  }
}
