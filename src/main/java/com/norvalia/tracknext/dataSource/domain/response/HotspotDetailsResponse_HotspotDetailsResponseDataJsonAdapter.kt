/*
 * Converts HotspotDetailsResponseData, the element type of the data list in
 * HotspotDetailsResponse, to and from a JSON object with eight keys. fromJson accepts the keys in
 * any order and reads them through four shared adapters for Boolean, String, Int and Double. It
 * tracks which keys arrived in an eight-bit mask and then chooses the constructor from that mask.
 * toJson writes all eight keys back in a fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class HotspotDetailsResponse_HotspotDetailsResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<HotspotDetailsResponse.HotspotDetailsResponseData>() {
  /**
   * The indexes 0 to 7 that selectName returns map to the when branches in fromJson, so reordering
   * these names would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isActiveFl", "orderNo",
      "originAddress", "originClientNodeId", "originClientNodeName", "originLatitude",
      "originLongitude", "shipmentId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isActiveFl")

  /**
   * This single String adapter serves orderNo, originAddress and originClientNodeName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "orderNo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "originClientNodeId")

  /**
   * This adapter is shared by originLatitude and originLongitude.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "originLatitude")

  /**
   * The constructor is cached after the first lookup. Volatile publishes the stored reference to
   * other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<HotspotDetailsResponse.HotspotDetailsResponseData>? =
      null

  override fun fromJson(reader: JsonReader): HotspotDetailsResponse.HotspotDetailsResponseData {
    // These starting values are placeholders. When a bit stays set, the default-filling
    // constructor replaces that value, so a placeholder never reaches the built object.
    var isActiveFl: Boolean = false
    var orderNo: String? = null
    var originAddress: String? = null
    var originClientNodeId: Int = 0
    var originClientNodeName: String? = null
    var originLatitude: Double = 0.0
    var originLongitude: Double = 0.0
    var shipmentId: Int = 0
    // Bits still set mark properties left to their constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isActiveFl = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActiveFl",
              "isActiveFl", reader)
          mask0 = mask0 and 0x1.inv()
          }
      1 -> {
          orderNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo",
              "orderNo", reader)
          mask0 = mask0 and 0x2.inv()
          }
      2 -> {
          // A JSON null for any String key throws a JsonDataException naming the property, so null
          // is treated differently from a missing key: a missing key falls back to a default, but
          // null aborts the read.
          originAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originAddress",
              "originAddress", reader)
          mask0 = mask0 and 0x4.inv()
          }
      3 -> {
          originClientNodeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originClientNodeId",
              "originClientNodeId", reader)
          mask0 = mask0 and 0x8.inv()
          }
      4 -> {
          originClientNodeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originClientNodeName",
              "originClientNodeName", reader)
          mask0 = mask0 and 0x10.inv()
          }
      5 -> {
          originLatitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originLatitude",
              "originLatitude", reader)
          mask0 = mask0 and 0x20.inv()
          }
      6 -> {
          originLongitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originLongitude",
              "originLongitude", reader)
          mask0 = mask0 and 0x40.inv()
          }
      7 -> {
          shipmentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipmentId",
              "shipmentId", reader)
          // 0x80 is the eighth and last bit; together the eight branches can clear 0xff.
          mask0 = mask0 and 0x80.inv()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched key and its whole value are dropped, including any nested objects or
          // arrays, so extra fields from the server do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with every key except shipmentId leaves mask0 at ~0x7f. Bit 0x80 is still
    // set, so this test fails and the default-filling constructor supplies shipmentId.
    if (mask0 == 0xff.inv()) {
      return HotspotDetailsResponse.HotspotDetailsResponseData(
          isActiveFl,
          orderNo as String,
          originAddress as String,
          originClientNodeId,
          originClientNodeName as String,
          originLatitude,
          originLongitude,
          shipmentId
      )
    } else {
      // The signature must be the eight property types, then an Int mask, then the marker class.
      // If it does not match, getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<HotspotDetailsResponse.HotspotDetailsResponseData> =
          this.constructorRef ?: HotspotDetailsResponse.HotspotDetailsResponseData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 is passed whole, but only its low eight bits affect which defaults are used; those
      // bits are still set only for keys that were absent.
      return localConstructor.newInstance(
          isActiveFl,
          orderNo,
          originAddress,
          originClientNodeId,
          originClientNodeName,
          originLatitude,
          originLongitude,
          shipmentId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HotspotDetailsResponse.HotspotDetailsResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written even when it equals its default, so the output always contains all
    // eight keys.
    writer.beginObject()
    writer.name("isActiveFl")
    booleanAdapter.toJson(writer, value_.isActiveFl)
    writer.name("orderNo")
    stringAdapter.toJson(writer, value_.orderNo)
    writer.name("originAddress")
    stringAdapter.toJson(writer, value_.originAddress)
    writer.name("originClientNodeId")
    intAdapter.toJson(writer, value_.originClientNodeId)
    writer.name("originClientNodeName")
    stringAdapter.toJson(writer, value_.originClientNodeName)
    writer.name("originLatitude")
    doubleAdapter.toJson(writer, value_.originLatitude)
    writer.name("originLongitude")
    doubleAdapter.toJson(writer, value_.originLongitude)
    writer.name("shipmentId")
    intAdapter.toJson(writer, value_.shipmentId)
    writer.endObject()
  }

  /**
   * Capacity 71 is exactly the length of the returned text.
   */
  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("HotspotDetailsResponse.HotspotDetailsResponseData").append(')') }
}
