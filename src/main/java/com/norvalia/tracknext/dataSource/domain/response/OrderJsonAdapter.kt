/*
 * Converts an Order to and from a JSON object with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed options table and decodes its value through one of three
 * delegate adapters built once from the Moshi instance. Values are held in nullable locals until
 * the object closes, and only then are required fields checked and the Order built. toJson writes
 * the same five keys in a fixed order through the same delegates.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Order>() {
  /**
   * Key order here fixes the indexes selectName returns, from destClientNodeName as 0 to response
   * as 4, so reordering it requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("destClientNodeName",
      "destinationAddr", "orderNo", "shipmentId", "response")

  /**
   * One String adapter serves all three text fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "destClientNodeName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "shipmentId")

  private val nullableResponseXAdapter: JsonAdapter<ResponseX?> =
      moshi.adapter(ResponseX::class.java, emptySet(), "response")

  override fun fromJson(reader: JsonReader): Order {
    var destClientNodeName: String? = null
    var destinationAddr: String? = null
    var orderNo: String? = null
    var shipmentId: Long? = null
    var response: ResponseX? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value, because each branch simply
      // reassigns its local.
      when (reader.selectName(options)) {
        // A null result from the delegate, as from a JSON null, is rejected with
        // Util.unexpectedNull, which names the field and the reader's path.
        0 -> destClientNodeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "destClientNodeName", "destClientNodeName", reader)
        1 -> destinationAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "destinationAddr", "destinationAddr", reader)
        2 -> orderNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo",
            "orderNo", reader)
        3 -> shipmentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipmentId",
            "shipmentId", reader)
        // response is the one optional property: a null value and an absent key both leave it
        // null.
        4 -> response = nullableResponseXAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object is consumed, in constructor order,
    // so the first absent field in that order is the one reported.
    return Order(
        destClientNodeName = destClientNodeName ?: throw Util.missingProperty(
            "destClientNodeName", "destClientNodeName", reader),
        destinationAddr = destinationAddr ?: throw Util.missingProperty("destinationAddr",
            "destinationAddr", reader),
        orderNo = orderNo ?: throw Util.missingProperty("orderNo", "orderNo", reader),
        shipmentId = shipmentId ?: throw Util.missingProperty("shipmentId", "shipmentId", reader),
        response = response
    )
  }

  override fun toJson(writer: JsonWriter, value: Order?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("destClientNodeName")
    stringAdapter.toJson(writer, value.destClientNodeName)
    writer.name("destinationAddr")
    stringAdapter.toJson(writer, value.destinationAddr)
    writer.name("orderNo")
    stringAdapter.toJson(writer, value.orderNo)
    writer.name("shipmentId")
    longAdapter.toJson(writer, value.shipmentId)
    writer.name("response")
    nullableResponseXAdapter.toJson(writer, value.response)
    writer.endObject()
  }

  /**
   * 27 is the exact length of the result: a 21-character prefix, 5 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Order").append(')')
  }
}
