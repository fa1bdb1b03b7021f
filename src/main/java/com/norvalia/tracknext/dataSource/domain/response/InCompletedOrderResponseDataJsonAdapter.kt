/*
 * Converts between JSON objects and InCompletedOrderResponseData with Moshi, reading and writing
 * 34 named properties. fromJson matches each key against a fixed option table and reads its value
 * through one of five shared type adapters. It also clears one bit in mask0 or mask1 to record
 * that the key was seen. When every key was seen it calls the primary constructor directly.
 * Otherwise it calls a default-argument constructor found by reflection and cached in
 * constructorRef, passing the masks so absent properties take their declared defaults; toJson
 * writes all properties back in the same key order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A Moshi instance is needed only at construction, to obtain the delegate adapters; after that the
 * only state kept between calls is the cached constructor.
 */
class InCompletedOrderResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InCompletedOrderResponseData>() {
  /**
   * The position of each name here is the index selectName returns, and that index also picks the
   * mask bit. Indexes 0 to 31 map to bits 0 to 31 of mask0, and indexes 32 and 33 map to bits 0
   * and 1 of mask1. Reordering or inserting a name therefore requires changing the matching when
   * branch and its mask constant as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address",
      "calculatedEndDt", "clientNodeId", "clientNodeName", "clientShipmentId", "deliveryOrder",
      "deliveryTypeCd", "destClientNodeId", "endDt", "endTimeWindow", "isPartialDeliveryAllowedFl",
      "latitude", "locationStatusCd", "longitude", "noOfAttempts", "noOfAttemptsForCustomForm",
      "orderNo", "orderState", "orderType", "originClientNodeId", "packageStatusCd", "paymentType",
      "pincode", "shipmentDetailsId", "shipmentLocationId", "shipmentOrderTypeCd", "startDt",
      "startTimeWindow", "locationCustomFormCount", "tripId", "maxAttemptAllowed",
      "currentOrderStatus", "currentTripId", "deliveryType")

  /**
   * One adapter instance is shared by every non-null String property, such as clientNodeName and
   * orderNo, not just address.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * Shared by every Long property, including the timestamp-like fields and the trip and shipment
   * ids.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "calculatedEndDt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "clientNodeId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  /**
   * This is the only adapter whose result may be null, and it is used solely for deliveryType, the
   * one nullable property.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deliveryType")

  @Volatile
  private var constructorRef: Constructor<InCompletedOrderResponseData>? = null

  /**
   * Throws through Util.unexpectedNull when a non-nullable property is present as JSON null. An
   * absent property does not fail here; it falls back to the constructor default instead.
   */
  override fun fromJson(reader: JsonReader): InCompletedOrderResponseData {
    var address: String? = null
    // Primitive locals start at zero only as placeholders. If the key never appears, the zero is
    // still passed to the reflective constructor, but the still-set mask bit tells it to ignore
    // that argument and use the default.
    var calculatedEndDt: Long = 0L
    var clientNodeId: Int = 0
    var clientNodeName: String? = null
    var clientShipmentId: String? = null
    var deliveryOrder: Int = 0
    var deliveryTypeCd: String? = null
    var destClientNodeId: Int = 0
    var endDt: Long = 0L
    var endTimeWindow: Long = 0L
    var isPartialDeliveryAllowedFl: String? = null
    var latitude: Double = 0.0
    var locationStatusCd: String? = null
    var longitude: Double = 0.0
    var noOfAttempts: Int = 0
    var noOfAttemptsForCustomForm: Int = 0
    var orderNo: String? = null
    var orderState: String? = null
    var orderType: String? = null
    var originClientNodeId: Int = 0
    var packageStatusCd: String? = null
    var paymentType: String? = null
    var pincode: String? = null
    var shipmentDetailsId: Long = 0L
    var shipmentLocationId: Long = 0L
    var shipmentOrderTypeCd: String? = null
    var startDt: Long = 0L
    var startTimeWindow: Long = 0L
    var locationCustomFormCount: Int = 0
    var tripId: Long = 0L
    var maxAttemptAllowed: Int = 0
    var currentOrderStatus: String? = null
    var currentTripId: Long = 0L
    var deliveryType: String? = null
    // Both masks start with every bit set, meaning not seen, and each matched key clears its own
    // bit. mask0 carries the first 32 keys and mask1 the last two, so bits 2 to 31 of mask1 are
    // never cleared.
    var mask0: Int = -1
    var mask1: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched names return -1 and go to the skip branch. A key repeated in the input
      // overwrites the earlier value, and clearing an already-cleared bit changes nothing.
      when (reader.selectName(options)) {
        0 -> {
          address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "address", reader)
          // 0xfffffffe has only bit 0 clear, so the AND clears bit 0 for index 0. Later branches
          // follow the same pattern: index 11 (latitude) ANDs with 0xfffff7ff, which clears bit
          // 11.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          calculatedEndDt = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("calculatedEndDt", "calculatedEndDt", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          clientNodeId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("clientNodeId", "clientNodeId", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          clientNodeName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("clientNodeName", "clientNodeName", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          clientShipmentId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("clientShipmentId", "clientShipmentId", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          deliveryOrder = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deliveryOrder", "deliveryOrder", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          deliveryTypeCd = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deliveryTypeCd", "deliveryTypeCd", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          destClientNodeId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("destClientNodeId", "destClientNodeId", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          endDt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDt", "endDt",
              reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          endTimeWindow = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("endTimeWindow", "endTimeWindow", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          isPartialDeliveryAllowedFl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isPartialDeliveryAllowedFl",
              "isPartialDeliveryAllowedFl", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          latitude = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("latitude", "latitude", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          locationStatusCd = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("locationStatusCd", "locationStatusCd", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("longitude", "longitude", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          noOfAttempts = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("noOfAttempts", "noOfAttempts", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          noOfAttemptsForCustomForm = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("noOfAttemptsForCustomForm", "noOfAttemptsForCustomForm",
              reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          orderNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo",
              "orderNo", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          orderState = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("orderState", "orderState", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          orderType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderType",
              "orderType", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          originClientNodeId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("originClientNodeId", "originClientNodeId", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          packageStatusCd = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("packageStatusCd", "packageStatusCd", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          paymentType = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paymentType", "paymentType", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          pincode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pincode",
              "pincode", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          shipmentDetailsId = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shipmentDetailsId", "shipmentDetailsId", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          shipmentLocationId = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shipmentLocationId", "shipmentLocationId", reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          shipmentOrderTypeCd = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shipmentOrderTypeCd", "shipmentOrderTypeCd", reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          startDt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDt",
              "startDt", reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          startTimeWindow = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("startTimeWindow", "startTimeWindow", reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          locationCustomFormCount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("locationCustomFormCount", "locationCustomFormCount", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          tripId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripId", "tripId",
              reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          maxAttemptAllowed = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("maxAttemptAllowed", "maxAttemptAllowed", reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          currentOrderStatus = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("currentOrderStatus", "currentOrderStatus", reader)
          // Bit 31 is the sign bit, so the constant that clears it, 0x7fffffff, is already a
          // positive Int and needs no toInt conversion.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          currentTripId = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("currentTripId", "currentTripId", reader)
          // Index 32 does not fit in one Int, so counting restarts at bit 0 of mask1.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          // Unlike the other branches this one has no null check. An explicit JSON null is kept
          // and still clears bit 1, so it overrides any declared default for deliveryType.
          deliveryType = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        -1 -> {
          // skipName drops the unknown key and skipValue consumes its whole value, including
          // nested objects or arrays, so the loop resumes at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so the reader is left positioned after this object for its
    // caller.
    reader.endObject()
    // mask0 == 0 means all 32 bits were cleared, and 0xfffffffc is all ones except bits 0 and 1.
    // For example, if every key but deliveryType was present, mask1 is 0xfffffffe. The test then
    // fails and the reflective branch runs, so deliveryType gets its default.
    if (mask0 == 0 && mask1 == 0xfffffffc.toInt()) {
      // Every key was seen and each non-null String was checked as it was read, so none of the !!
      // assertions here can fail.
      return InCompletedOrderResponseData(
          address!!,
          calculatedEndDt,
          clientNodeId,
          clientNodeName!!,
          clientShipmentId!!,
          deliveryOrder,
          deliveryTypeCd!!,
          destClientNodeId,
          endDt,
          endTimeWindow,
          isPartialDeliveryAllowedFl!!,
          latitude,
          locationStatusCd!!,
          longitude,
          noOfAttempts,
          noOfAttemptsForCustomForm,
          orderNo!!,
          orderState!!,
          orderType!!,
          originClientNodeId,
          packageStatusCd!!,
          paymentType!!,
          pincode!!,
          shipmentDetailsId,
          shipmentLocationId,
          shipmentOrderTypeCd!!,
          startDt,
          startTimeWindow,
          locationCustomFormCount,
          tripId,
          maxAttemptAllowed,
          currentOrderStatus!!,
          currentTripId,
          deliveryType
      )
    } else {
      // The parameter list repeats the primary constructor's 34 types in order, then adds two Int
      // mask parameters and the marker type, which together identify Kotlin's synthetic
      // default-argument constructor. Any change to the data class's parameters must be matched
      // here and in the argument list below.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<InCompletedOrderResponseData> =
          this.constructorRef ?: InCompletedOrderResponseData::class.java.getDeclaredConstructor(
          String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType,
          String::class.java, Double::class.javaPrimitiveType, String::class.java,
          Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Concurrent first calls may each do the lookup and store the result; any stored
        // constructor serves later calls.
        this.constructorRef = it
      }
      // Arguments for absent keys are nulls or zero placeholders, and the set bits in mask0 and
      // mask1 make the constructor replace them with defaults. The trailing null fills the marker
      // slot. Exceptions thrown inside the constructor surface wrapped in
      // InvocationTargetException.
      return localConstructor.newInstance(
          address,
          calculatedEndDt,
          clientNodeId,
          clientNodeName,
          clientShipmentId,
          deliveryOrder,
          deliveryTypeCd,
          destClientNodeId,
          endDt,
          endTimeWindow,
          isPartialDeliveryAllowedFl,
          latitude,
          locationStatusCd,
          longitude,
          noOfAttempts,
          noOfAttemptsForCustomForm,
          orderNo,
          orderState,
          orderType,
          originClientNodeId,
          packageStatusCd,
          paymentType,
          pincode,
          shipmentDetailsId,
          shipmentLocationId,
          shipmentOrderTypeCd,
          startDt,
          startTimeWindow,
          locationCustomFormCount,
          tripId,
          maxAttemptAllowed,
          currentOrderStatus,
          currentTripId,
          deliveryType,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Writes every property as a single JSON object, in the same order as the option table, with
   * none omitted.
   */
  override fun toJson(writer: JsonWriter, value: InCompletedOrderResponseData?) {
    // Rejects a null value instead of writing JSON null. Callers that need null support must wrap
    // this adapter with nullSafe(), as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("calculatedEndDt")
    longAdapter.toJson(writer, value.calculatedEndDt)
    writer.name("clientNodeId")
    intAdapter.toJson(writer, value.clientNodeId)
    writer.name("clientNodeName")
    stringAdapter.toJson(writer, value.clientNodeName)
    writer.name("clientShipmentId")
    stringAdapter.toJson(writer, value.clientShipmentId)
    writer.name("deliveryOrder")
    intAdapter.toJson(writer, value.deliveryOrder)
    writer.name("deliveryTypeCd")
    stringAdapter.toJson(writer, value.deliveryTypeCd)
    writer.name("destClientNodeId")
    intAdapter.toJson(writer, value.destClientNodeId)
    writer.name("endDt")
    longAdapter.toJson(writer, value.endDt)
    writer.name("endTimeWindow")
    longAdapter.toJson(writer, value.endTimeWindow)
    writer.name("isPartialDeliveryAllowedFl")
    stringAdapter.toJson(writer, value.isPartialDeliveryAllowedFl)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("locationStatusCd")
    stringAdapter.toJson(writer, value.locationStatusCd)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("noOfAttempts")
    intAdapter.toJson(writer, value.noOfAttempts)
    writer.name("noOfAttemptsForCustomForm")
    intAdapter.toJson(writer, value.noOfAttemptsForCustomForm)
    writer.name("orderNo")
    stringAdapter.toJson(writer, value.orderNo)
    writer.name("orderState")
    stringAdapter.toJson(writer, value.orderState)
    writer.name("orderType")
    stringAdapter.toJson(writer, value.orderType)
    writer.name("originClientNodeId")
    intAdapter.toJson(writer, value.originClientNodeId)
    writer.name("packageStatusCd")
    stringAdapter.toJson(writer, value.packageStatusCd)
    writer.name("paymentType")
    stringAdapter.toJson(writer, value.paymentType)
    writer.name("pincode")
    stringAdapter.toJson(writer, value.pincode)
    writer.name("shipmentDetailsId")
    longAdapter.toJson(writer, value.shipmentDetailsId)
    writer.name("shipmentLocationId")
    longAdapter.toJson(writer, value.shipmentLocationId)
    writer.name("shipmentOrderTypeCd")
    stringAdapter.toJson(writer, value.shipmentOrderTypeCd)
    writer.name("startDt")
    longAdapter.toJson(writer, value.startDt)
    writer.name("startTimeWindow")
    longAdapter.toJson(writer, value.startTimeWindow)
    writer.name("locationCustomFormCount")
    intAdapter.toJson(writer, value.locationCustomFormCount)
    writer.name("tripId")
    longAdapter.toJson(writer, value.tripId)
    writer.name("maxAttemptAllowed")
    intAdapter.toJson(writer, value.maxAttemptAllowed)
    writer.name("currentOrderStatus")
    stringAdapter.toJson(writer, value.currentOrderStatus)
    writer.name("currentTripId")
    longAdapter.toJson(writer, value.currentTripId)
    writer.name("deliveryType")
    // deliveryType may be null, so it goes through the nullable adapter; every other property uses
    // a non-null adapter.
    nullableStringAdapter.toJson(writer, value.deliveryType)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type, useful in logs and error messages; 50 is only
   * the builder's initial capacity.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("InCompletedOrderResponseData").append(')') }
}
