/*
 * Reads and writes one hotspot point as JSON in the same way the parent adapter handles
 * HotSpotResponse. Child adapters for double, int, long and list-of-long values are looked up
 * once. fromJson records in a bitmask which of the five keys arrived and then constructs the
 * point, and toJson writes every key back in declaration order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.norvalia.tracknext.dataSource.domain.response.HotSpotResponse.HotSpotResponseData
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HotSpotResponse_HotSpotResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<HotSpotResponseData>() {
  /**
   * The index of each name here is both the when branch and the bit number that fromJson uses.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("origDestLatitude",
      "origDestLongitude", "shipmentCount", "clientNodeId", "shipmentDetailsId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "origDestLatitude")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "shipmentCount")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "clientNodeId")

  /**
   * Elements use the boxed Long type, since list items are objects and not primitives.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "shipmentDetailsId")

  /**
   * Cached after the first lookup; volatile so that later threads reuse it, while concurrent first
   * lookups only overwrite each other with the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<HotSpotResponseData>? = null

  override fun fromJson(reader: JsonReader): HotSpotResponseData {
    var origDestLatitude = 0.0
    var origDestLongitude = 0.0
    var shipmentCount = 0
    var clientNodeId = 0L
    var shipmentDetailsId: List<Long>? = null
    // Bit i stays set until key i is read. Example: an object with only origDestLatitude,
    // origDestLongitude and shipmentDetailsId gives -1 and ~1 and ~2 and ~16 = -20, so bits 2 and
    // 3 remain set and shipmentCount and clientNodeId fall back to 0. An empty object leaves the
    // mask at -1, so every property takes its default and shipmentDetailsId becomes an empty list.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          origDestLatitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "origDestLatitude", "origDestLatitude", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          origDestLongitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "origDestLongitude", "origDestLongitude", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          shipmentCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipmentCount",
              "shipmentCount", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          clientNodeId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientNodeId",
              "clientNodeId", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          // A JSON null here throws; it does not produce an empty list.
          shipmentDetailsId = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "shipmentDetailsId", "shipmentDetailsId", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key, so extra
          // fields in the payload are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == (1 shl 5).inv()) {
      return HotSpotResponseData(origDestLatitude, origDestLongitude, shipmentCount, clientNodeId,
          shipmentDetailsId!!)
    } else {
      // The parameter types mirror the five properties, followed by the int mask and the marker
      // type. If they no longer match the class, getDeclaredConstructor fails.
      val localConstructor = constructorRef ?:
          HotSpotResponseData::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          origDestLatitude,
          origDestLongitude,
          shipmentCount,
          clientNodeId,
          shipmentDetailsId,
          mask0,
          null
      )
    }
  }

  /**
   * Defaults are written too, so reading the output back yields an equal object.
   */
  override fun toJson(writer: JsonWriter, value_: HotSpotResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("origDestLatitude")
    doubleAdapter.toJson(writer, value_.origDestLatitude)
    writer.name("origDestLongitude")
    doubleAdapter.toJson(writer, value_.origDestLongitude)
    writer.name("shipmentCount")
    intAdapter.toJson(writer, value_.shipmentCount)
    writer.name("clientNodeId")
    longAdapter.toJson(writer, value_.clientNodeId)
    writer.name("shipmentDetailsId")
    listOfLongAdapter.toJson(writer, value_.shipmentDetailsId)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("HotSpotResponse.HotSpotResponseData").append(')')
    }
}
