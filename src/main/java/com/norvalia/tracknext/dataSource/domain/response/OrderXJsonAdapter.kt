/*
 * Converts OrderX to and from a JSON object with Moshi, passing each field to a per-type adapter
 * taken from the Moshi instance at construction. fromJson reads keys in any order into nullable
 * locals and builds OrderX only after the object closes, so a missing key is detected once every
 * key has been seen. toJson writes the five keys in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderXJsonAdapter(moshi: Moshi) : JsonAdapter<OrderX>() {
  /**
   * Indices 0 to 4 of these names match the when branches in fromJson, so reordering them changes
   * which field each index fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("destClientNodeName",
      "destinationAddr", "orderNo", "response", "shipmentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "destClientNodeName")

  private val nullableResponseXAdapter: JsonAdapter<ResponseX?> = moshi.adapter(ResponseX::class.java,
      emptySet(), "response")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "shipmentId")

  /**
   * If a key appears twice, its last value wins. A JSON null for any field except response throws
   * at once. A missing required key throws after endObject, checked in constructor-argument order:
   * for example, {"orderNo":"A1"} fails on destClientNodeName first.
   */
  public override fun fromJson(reader: JsonReader): OrderX {
    var destClientNodeName: String? = null
    var destinationAddr: String? = null
    var orderNo: String? = null
    var response: ResponseX? = null
    var shipmentId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> destClientNodeName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("destClientNodeName", "destClientNodeName", reader)
        1 -> destinationAddr = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("destinationAddr", "destinationAddr", reader)
        2 -> orderNo = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orderNo", "orderNo", reader)
        3 -> response = nullableResponseXAdapter.fromJson(reader)
        4 -> shipmentId = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shipmentId", "shipmentId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so that the next hasNext call starts at the following
          // key rather than at the unread value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderX(
        destClientNodeName = destClientNodeName ?: throw
            Util.missingProperty("destClientNodeName", "destClientNodeName", reader),
        destinationAddr = destinationAddr ?: throw
            Util.missingProperty("destinationAddr", "destinationAddr", reader),
        orderNo = orderNo ?: throw Util.missingProperty("orderNo", "orderNo", reader),
        response = response,
        shipmentId = shipmentId ?: throw Util.missingProperty("shipmentId", "shipmentId",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: OrderX?) {
    // Null cannot be written here, so a caller that needs JSON null must wrap this adapter with
    // nullSafe.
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
    writer.name("response")
    nullableResponseXAdapter.toJson(writer, value.response)
    writer.name("shipmentId")
    longAdapter.toJson(writer, value.shipmentId)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"OrderX"})"
}
