/*
 * Converts the nested order-data type of NewOrderResponse to and from JSON with Moshi. fromJson
 * reads the object in one pass and matches each key against options by index. It hands each value
 * to a per-type adapter and records in a bitmask which defaulted properties appeared. It then
 * builds the result either through the primary constructor or through a defaults-filling
 * constructor that is found by reflection and cached in constructorRef. toJson writes every
 * property back in a fixed order, and the cached constructor is the only state kept between calls.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NewOrderResponse_NewOrderResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<NewOrderResponse.NewOrderResponseData>() {
  /**
   * selectName returns the position of a matched name in this list, so the order here must match
   * the branch numbers 0 to 8 in fromJson; a name not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locations", "shipmentCrateMobileDTOs",
      "shipmentLineItemMobileDTOs", "orderNo", "shipmentId", "fromDeliveryMediumMasterName",
      "amount", "relayed", "offerId")

  private val listOfLocationAdapter: JsonAdapter<List<Location>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Location::class.java),
      emptySet(), "locations")

  private val listOfShipmentCrateResponseAdapter:
      JsonAdapter<List<ShipmentCrateResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShipmentCrateResponse::class.java),
      emptySet(), "shipmentCrateMobileDTOs")

  private val listOfShipmentLineItemResponseAdapter:
      JsonAdapter<List<ShipmentLineItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShipmentLineItemResponse::class.java),
      emptySet(), "shipmentLineItemMobileDTOs")

  /**
   * This one String adapter is reused for orderNo, fromDeliveryMediumMasterName and offerId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderNo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "shipmentId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "relayed")

  @Volatile
  private var constructorRef: Constructor<NewOrderResponse.NewOrderResponseData>? = null

  override fun fromJson(reader: JsonReader): NewOrderResponse.NewOrderResponseData {
    var result: Int?
    var shipmentId = 0
    var amount: Double? = 0.0
    reader.beginObject()
    // Starts with every bit set, and each defaulted property clears its own bit when read; bit i
    // corresponds to constructor parameter i, so locations is 0x01 and offerId is 0x100.
    var mask0 = -1
    var relayed: Boolean? = null
    var locations: List<Location>? = null
    var shipmentCrateMobileDTOs: List<ShipmentCrateResponse>? = null
    var shipmentLineItemMobileDTOs: List<ShipmentLineItemResponse>? = null
    var orderNo: String? = null
    var fromDeliveryMediumMasterName: String? = null
    var offerId: String? = null
    while (reader.hasNext()) {
      // A JSON null for any listed key throws unexpectedNull, while a repeated key overwrites the
      // earlier value and leaves its bit cleared.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names and their values, including whole nested objects or arrays, are skipped
          // instead of rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          locations = listOfLocationAdapter.fromJson(reader)
          if (locations == null) {
            throw Util.unexpectedNull("locations", "locations", reader)
          }
          mask0 = mask0 and 0x01.inv()
        }
        1 -> {
          shipmentCrateMobileDTOs = listOfShipmentCrateResponseAdapter.fromJson(reader)
          if (shipmentCrateMobileDTOs == null) {
            throw Util.unexpectedNull("shipmentCrateMobileDTOs", "shipmentCrateMobileDTOs", reader)
          }
          mask0 = mask0 and 0x02.inv()
        }
        2 -> {
          shipmentLineItemMobileDTOs = listOfShipmentLineItemResponseAdapter.fromJson(reader)
          if (shipmentLineItemMobileDTOs == null) {
            throw Util.unexpectedNull("shipmentLineItemMobileDTOs", "shipmentLineItemMobileDTOs", reader)
          }
          mask0 = mask0 and 0x04.inv()
        }
        3 -> {
          orderNo = stringAdapter.fromJson(reader)
          if (orderNo == null) {
            throw Util.unexpectedNull("orderNo", "orderNo", reader)
          }
          mask0 = mask0 and 0x08.inv()
        }
        4 -> {
          result = intAdapter.fromJson(reader)
          if (result == null) {
            throw Util.unexpectedNull("shipmentId", "shipmentId", reader)
          }
          shipmentId = result
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          fromDeliveryMediumMasterName = stringAdapter.fromJson(reader)
          if (fromDeliveryMediumMasterName == null) {
            throw Util.unexpectedNull("fromDeliveryMediumMasterName",
                "fromDeliveryMediumMasterName", reader)
          }
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          amount = doubleAdapter.fromJson(reader)
          if (amount == null) {
            throw Util.unexpectedNull("amount", "amount", reader)
          }
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          // relayed clears no bit because it has no default; if it is absent, missingProperty is
          // thrown when the object is built.
          relayed = booleanAdapter.fromJson(reader)
          if (relayed == null) {
            throw Util.unexpectedNull("relayed", "relayed", reader)
          }
        }
        8 -> {
          offerId = stringAdapter.fromJson(reader)
          if (offerId == null) {
            throw Util.unexpectedNull("offerId", "offerId", reader)
          }
          mask0 = mask0 and 0x100.inv()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present, so the primary constructor can be used directly
    if (mask0 == 0xfffffe80.toInt()) {
      // Each cast holds here because every bit being cleared means its variable was assigned a
      // checked non-null value.
      return NewOrderResponse.NewOrderResponseData(
          locations = locations as List<Location>,
          shipmentCrateMobileDTOs = shipmentCrateMobileDTOs as List<ShipmentCrateResponse>,
          shipmentLineItemMobileDTOs = shipmentLineItemMobileDTOs as List<ShipmentLineItemResponse>,
          orderNo = orderNo as String,
          shipmentId = shipmentId,
          fromDeliveryMediumMasterName = fromDeliveryMediumMasterName as String,
          amount = amount!!,
          relayed = relayed ?: throw Util.missingProperty("relayed", "relayed", reader),
          offerId = offerId as String)
    } else {
      // The looked-up constructor takes the nine properties, then the Int mask, then the marker
      // type. Kotlin substitutes the declared default for each defaulted parameter whose mask bit
      // is still set.
      @Suppress("UNCHECKED_CAST")
      val constructorRef_ = this.constructorRef ?:
          NewOrderResponse.NewOrderResponseData::class.java.getDeclaredConstructor(
          List::class.java, List::class.java, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Double::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Absent properties are passed as their null or zero placeholders, and the mask tells the
      // constructor to replace them. null fills the marker slot, which exists only to make the
      // signature distinct.
      return constructorRef_.newInstance(locations, shipmentCrateMobileDTOs, shipmentLineItemMobileDTOs, orderNo, shipmentId,
          fromDeliveryMediumMasterName, amount, relayed ?: throw Util.missingProperty("relayed", "relayed", reader), offerId,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, data: NewOrderResponse.NewOrderResponseData?) {
    // A null value cannot be written by this adapter itself; nullable values need the nullSafe()
    // wrapper, as the message says.
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine properties are written on every call, in the same order as options, whether or not
    // they hold their default values.
    writer.beginObject()
    writer.name("locations")
    listOfLocationAdapter.toJson(writer, data.locations)

    writer.name("shipmentCrateMobileDTOs")
    listOfShipmentCrateResponseAdapter.toJson(writer, data.shipmentCrateMobileDTOs)

    writer.name("shipmentLineItemMobileDTOs")
    listOfShipmentLineItemResponseAdapter.toJson(writer, data.shipmentLineItemMobileDTOs)

    writer.name("orderNo")
    stringAdapter.toJson(writer, data.orderNo)

    writer.name("shipmentId")
    intAdapter.toJson(writer, data.shipmentId)

    writer.name("fromDeliveryMediumMasterName")
    stringAdapter.toJson(writer, data.fromDeliveryMediumMasterName)

    writer.name("amount")
    doubleAdapter.toJson(writer, data.amount)

    writer.name("relayed")
    booleanAdapter.toJson(writer, data.relayed)

    writer.name("offerId")
    stringAdapter.toJson(writer, data.offerId)

    writer.endObject()
  }

  /**
   * The capacity of 59 is the exact length of the built text, which is 21 + 37 + 1 characters.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("NewOrderResponse.NewOrderResponseData").append(')') }
}
