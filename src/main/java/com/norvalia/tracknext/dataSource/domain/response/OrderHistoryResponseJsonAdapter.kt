/*
 * Converts OrderHistoryResponse to and from JSON with Moshi. fromJson reads the object once and
 * passes each known key to a per-type adapter obtained from the Moshi instance at construction. It
 * records in a bitmask which keys appeared, and that mask decides whether the plain constructor or
 * Kotlin's default-argument constructor builds the result. toJson writes the five properties back
 * in a fixed order, with the nested Data value going through its own adapter.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class OrderHistoryResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<OrderHistoryResponse>() {

  /**
   * The order here matters: each name's position is both its branch index in fromJson and the bit
   * cleared in i.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data",
        "hasError",
        "message",
        "moreResultsExists",
        "status")

  private val dataAdapter: JsonAdapter<OrderHistoryResponse.Data>

  /**
   * Used for both hasError and moreResultsExists.
   */
  private val booleanAdapter: JsonAdapter<Boolean>

  private val stringAdapter: JsonAdapter<String>

  private val intAdapter: JsonAdapter<Int>

  init {
    val emptySet = emptySet<Annotation>()

    dataAdapter = moshi.adapter<OrderHistoryResponse.Data>(OrderHistoryResponse.Data::class.java,
      emptySet, "data")

    booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet, "hasError")

    stringAdapter = moshi.adapter<String>(String::class.java, emptySet, "message")

    intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet, "status")
  }

  /**
   * Holds Kotlin's default-argument constructor. It is looked up by reflection the first time an
   * object with missing keys is read, then reused by later reads on any thread.
   */
  @Volatile
  private var constructorRef: Constructor<OrderHistoryResponse>? = null

  override fun toString(): String {
    // Capacity 42 is the exact length of the result: a 21-character prefix, a 20-character class
    // name and the closing parenthesis.
    return buildString(42) {
      append("GeneratedJsonAdapter(")
      append("OrderHistoryResponse")
      append(')')
    }
  }


  override fun fromJson(reader: JsonReader): OrderHistoryResponse {
      // Starts with all bits set. Bit n stays set until the key at options index n is read, so
      // after the loop each set bit among the low five marks an absent key.
      var i = 0xffffffff.toInt()
      var data: OrderHistoryResponse.Data? = null
      var hasError = false
      var message: String? = null
      var moreResultsExists = false
      var status = 0

      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // A key that is present with a JSON null throws rather than taking the default; only
            // an absent key gets the default.
            data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
            i = i and 0xfffffffe.toInt()
          }
          1 -> {
            hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError", "hasError",
                    reader)
            i = i and 0xfffffffd.toInt()
          }
          2 -> {
            message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
                    reader)
            i = i and 0xfffffffb.toInt()
          }
          3 -> {
            moreResultsExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moreResultsExists",
                    "moreResultsExists",
                    reader)
            i = i and 0xfffffff7.toInt()
          }
          4 -> {
            status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                    reader)
            i = i and 0xffffffef.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Keys not listed in options are consumed whole, including nested values, and are
            // ignored.
            reader.skipValue()
          }
        }
      }
      reader.endObject()

      // This is equal only when bits 0 through 4 are all cleared, meaning every key was seen, so
      // no local is still null when it is cast.
      if (i == 0xffffffe0.toInt()) {

        return OrderHistoryResponse(data as OrderHistoryResponse.Data, hasError, message as String,
          moreResultsExists, status)
      } else {
        val localConstructor = this.constructorRef ?:

            OrderHistoryResponse::class.java.getDeclaredConstructor(OrderHistoryResponse.Data::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Each set bit in i tells the constructor to replace that argument with its declared
        // default, and the trailing null fills the marker slot. Example: JSON with only data and
        // status leaves i as 0xffffffee, so hasError, message and moreResultsExists become false,
        // empty text and false, and the null passed for message is replaced.
        return localConstructor.newInstance(data,
          hasError,
          message,
          moreResultsExists,
          status,
          i,
          null)
      }
    }

  /**
   * Writes every property, defaults included, in options order; a null object throws, so callers
   * that need null output wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, response: OrderHistoryResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, response.data)

    writer.name("hasError")
    booleanAdapter.toJson(writer, response.hasError)

    writer.name("message")
    stringAdapter.toJson(writer, response.message)

    writer.name("moreResultsExists")
    booleanAdapter.toJson(writer, response.moreResultsExists)

    writer.name("status")
    intAdapter.toJson(writer, response.status)

    writer.endObject()
  }
}
