/*
 * Converts the BarcodeScanResponseData JSON object to and from its Kotlin class through Moshi.
 * fromJson reads keys in any order via the options table and hands each value to a per-type child
 * adapter. It records in mask0 which of the six properties appeared, then calls the ordinary
 * constructor when all six were read, or the cached defaults constructor otherwise. toJson writes
 * all six back in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

public class BarcodeScanResponse_BarcodeScanResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<BarcodeScanResponse.BarcodeScanResponseData>() {
  /**
   * The order of these names matters: selectName returns an index into this list, and the when
   * branches in fromJson match it as 0 to 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("destClientNodeName",
      "destinationAddr", "orderNo", "response", "shipmentId", "isChecked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "destClientNodeName")

  private val responseAdapter: JsonAdapter<Response> = moshi.adapter(Response::class.java,
      emptySet(), "response")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "shipmentId")

  /**
   * This is the only child adapter whose result is not checked for null, so isChecked is the one
   * property that can hold null after reading.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isChecked")

  @Volatile
  private var constructorRef: Constructor<BarcodeScanResponse.BarcodeScanResponseData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "BarcodeScanResponse.BarcodeScanResponseData" + ")"

  public override fun fromJson(reader: JsonReader): BarcodeScanResponse.BarcodeScanResponseData {
    var destClientNodeName: String? = null
    var destinationAddr: String? = null
    var orderNo: String? = null
    var response: Response? = null
    var shipmentId: Long? = 0L
    var isChecked: Boolean? = null
    // Every bit starts set, and each property read clears its own bit, from bit 0 for
    // destClientNodeName up to bit 5 for isChecked. A bit still set later asks the defaults
    // constructor for that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          destClientNodeName =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destClientNodeName",
              "destClientNodeName", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          destinationAddr =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destinationAddr",
              "destinationAddr", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          orderNo =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo", "orderNo", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          response =
              responseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("response", "response",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          shipmentId =
              longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipmentId", "shipmentId",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // An explicit JSON null is accepted and still clears bit 5, so it counts as present and
          // overrides any default isChecked has.
          isChecked = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Keys outside the options table are dropped together with their whole value, nested
          // objects included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is the mask with bits 0 to 5 cleared, meaning all six properties were read, so
    // the casts below cannot meet an unassigned null. Example: a body with only orderNo and
    // response leaves mask0 at 0xfffffff3, so the reflective branch runs and the other four take
    // defaults.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BarcodeScanResponse.BarcodeScanResponseData(
          destClientNodeName as String,
          destinationAddr as String,
          orderNo as String,
          response as Response,
          shipmentId as Long,
          isChecked)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor:
          Constructor<BarcodeScanResponse.BarcodeScanResponseData> = this.constructorRef ?:
          BarcodeScanResponse.BarcodeScanResponseData::class.java.getDeclaredConstructor(String::
              class.java, String::class.java, String::class.java, Response::class.java,
              Long::class.javaPrimitiveType, Boolean::class.javaObjectType, Int::
              class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Concurrent first calls may each look the constructor up, and the last assignment is
          // kept; both lookups return the same constructor.
          this.constructorRef = it }
      // The trailing null fills the marker parameter that only sets this constructor's signature
      // apart from the ordinary one.
      return localConstructor.newInstance(
          destClientNodeName,
          destinationAddr,
          orderNo,
          response,
          shipmentId,
          isChecked,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: BarcodeScanResponse.BarcodeScanResponseData?) {
    // Only a non-null instance can be written; callers that need null output must wrap the adapter
    // with nullSafe(), as the message says.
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
    responseAdapter.toJson(writer, value.response)
    writer.name("shipmentId")
    longAdapter.toJson(writer, value.shipmentId)
    writer.name("isChecked")
    nullableBooleanAdapter.toJson(writer, value.isChecked)
    writer.endObject()
  }
}
