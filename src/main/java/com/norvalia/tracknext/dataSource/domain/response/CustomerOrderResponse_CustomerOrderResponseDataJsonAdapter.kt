/*
 * Converts between JSON objects and CustomerOrderResponseData in both directions for Moshi.
 * fromJson looks up each incoming name in a fixed table of forty keys. It reads the value with the
 * adapter for that property's type and clears one bit in one of two Int masks to record that the
 * key was present. When every property bit is cleared, the primary constructor is called directly.
 * Otherwise the masks go to the Kotlin default-arguments constructor, which is found by reflection
 * once and cached, so absent properties take their declared defaults; toJson writes all forty
 * properties back in the same key order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.norvalia.tracknext.dataSource.domain.response.CustomerOrderResponse.CustomerOrderResponseData
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Gets one adapter per value type from the given Moshi instance, and every property of that type
 * shares it for the lifetime of this adapter.
 */
internal class CustomerOrderResponse_CustomerOrderResponseDataJsonAdapter(moshi: Moshi)
    : JsonAdapter<CustomerOrderResponseData>() {
  /**
   * The position in this list is the index selectName returns, so the when branches in fromJson,
   * each property's mask bit and the constructor argument order all follow it; inserting a key in
   * the middle shifts every later index and bit. Index n is bit n of mask0 for n below 32, and bit
   * n minus 32 of mask1 otherwise: latitude at 12 is bit 12 of mask0, and startDate at 39 is bit 7
   * of mask1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shipmentDetailsId",
      "deliveryOrder", "clientNodeId", "startTimeWindow", "endTimeWindow", "shipmentOrderTypeCd",
      "startDt", "endDt", "deliveryTypeCd", "paymentType", "clientNodeName", "address",
      "latitude", "longitude", "clientNodePhone", "isPartialDeliveryAllowedFl",
      "packageStatusCd", "orderNo", "emailAddress", "pincode", "cashAmount", "actualCashAmount",
      "shipmentNotes", "orderState", "awbNumber", "deliveryMediumName", "dmPhoneNumber",
      "tripName", "userName", "checkOutTime", "isPartialDeliveredFl", "noOfAttempts",
      "checkInTime", "checkInLatitude", "checkInLongitude", "checkOutLatitude",
      "checkOutLongitude", "orderNumber", "numOfAttempts", "startDate")

  /**
   * Shared by shipmentDetailsId, deliveryOrder, clientNodeId and noOfAttempts; the callers turn a
   * null result from it into an exception, so these four never take JSON null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "shipmentDetailsId")

  /**
   * Shared by the six non-null Long properties, with the same null handling as intAdapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "startTimeWindow")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shipmentOrderTypeCd")

  /**
   * Shared by the eight non-null Double properties, the coordinates and the two cash amounts.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  /**
   * Used only for orderNumber, the one String property that accepts JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orderNumber")

  /**
   * javaObjectType asks for boxed Integer, which can carry null, so numOfAttempts may be read or
   * written as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "numOfAttempts")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "startDate")

  @Volatile
  private var constructorRef: Constructor<CustomerOrderResponseData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CustomerOrderResponse.CustomerOrderResponseData)"

  /**
   * Reads exactly one JSON object from the reader's current position. A null for a non-null
   * property throws, unknown keys are skipped, a repeated key keeps its last value, and key order
   * in the input doesn't matter.
   */
  override fun fromJson(reader: JsonReader): CustomerOrderResponseData {
    // Numbers start at zero and strings at null only as placeholders. If a key never appears, its
    // bit stays set and the defaults constructor replaces the placeholder with the declared
    // default, so these values never reach the object for a missing key.
    var shipmentDetailsId: Int? = 0
    var deliveryOrder: Int? = 0
    var clientNodeId: Int? = 0
    var startTimeWindow: Long? = 0L
    var endTimeWindow: Long? = 0L
    var shipmentOrderTypeCd: String? = null
    var startDt: Long? = 0L
    var endDt: Long? = 0L
    var deliveryTypeCd: String? = null
    var paymentType: String? = null
    var clientNodeName: String? = null
    var address: String? = null
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    var clientNodePhone: String? = null
    var isPartialDeliveryAllowedFl: String? = null
    var packageStatusCd: String? = null
    var orderNo: String? = null
    var emailAddress: String? = null
    var pincode: String? = null
    var cashAmount: Double? = 0.0
    var actualCashAmount: Double? = 0.0
    var shipmentNotes: String? = null
    var orderState: String? = null
    var awbNumber: String? = null
    var deliveryMediumName: String? = null
    var dmPhoneNumber: String? = null
    var tripName: String? = null
    var userName: String? = null
    var checkOutTime: Long? = 0L
    var isPartialDeliveredFl: String? = null
    var noOfAttempts: Int? = 0
    var checkInTime: Long? = 0L
    var checkInLatitude: Double? = 0.0
    var checkInLongitude: Double? = 0.0
    var checkOutLatitude: Double? = 0.0
    var checkOutLongitude: Double? = 0.0
    // These three nullable properties start at null rather than zero, and no branch checks them
    // for null.
    var orderNumber: String? = null
    var numOfAttempts: Int? = null
    var startDate: Long? = null
    // Both masks start as all ones, where a set bit means the key was not seen. mask0 covers
    // indices 0 to 31 and mask1 covers 32 to 39 in its low eight bits; mask1's upper 24 bits are
    // never cleared.
    var mask0 = -1
    var mask1 = -1

    reader.beginObject()
    // Runs once per member of the object, whatever order the members come in.
    while (reader.hasNext()) {
      // Returns the key's position in options, or -1 when the name is not in the table.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws the exception built by Util.unexpectedNull, naming the
          // property, instead of falling back to the default.
          shipmentDetailsId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shipmentDetailsId", "shipmentDetailsId", reader)
          // 0xfffffffe is all ones except bit 0, so this clears bit 0 for index 0. Each later
          // branch clears the bit for its own index; for example branch 5 uses 0xffffffdf, which
          // lacks only bit 5 (value 32).
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          deliveryOrder = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deliveryOrder", "deliveryOrder", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          clientNodeId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("clientNodeId", "clientNodeId", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Longs go through longAdapter, so a JSON number must be readable as a Long here.
          startTimeWindow = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("startTimeWindow", "startTimeWindow", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          endTimeWindow = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("endTimeWindow", "endTimeWindow", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // Strings follow the same rule as the numbers: present and non-null, or an exception.
          shipmentOrderTypeCd = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shipmentOrderTypeCd", "shipmentOrderTypeCd", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          startDt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDt",
              "startDt", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          endDt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDt",
              "endDt", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          deliveryTypeCd = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deliveryTypeCd", "deliveryTypeCd", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          paymentType = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paymentType", "paymentType", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          clientNodeName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("clientNodeName", "clientNodeName", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "address", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          // After this, bit 12 of mask0 (value 4096) is clear, recording latitude as read.
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "latitude", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "longitude", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          clientNodePhone = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("clientNodePhone", "clientNodePhone", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          isPartialDeliveryAllowedFl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isPartialDeliveryAllowedFl", "isPartialDeliveryAllowedFl",
              reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          packageStatusCd = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("packageStatusCd", "packageStatusCd", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          orderNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo",
              "orderNo", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          emailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "emailAddress", "emailAddress", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          pincode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pincode",
              "pincode", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          // Bit 20 is cleared even if the amount read is 0.0, so a zero read from JSON is told
          // apart from a missing key by the mask, not by the value.
          cashAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cashAmount",
              "cashAmount", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          actualCashAmount = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("actualCashAmount", "actualCashAmount", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          shipmentNotes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "shipmentNotes", "shipmentNotes", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          orderState = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderState",
              "orderState", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          awbNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awbNumber",
              "awbNumber", reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          deliveryMediumName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deliveryMediumName", "deliveryMediumName", reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          dmPhoneNumber = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("dmPhoneNumber", "dmPhoneNumber", reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          tripName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripName",
              "tripName", reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
              "userName", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          checkOutTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkOutTime",
              "checkOutTime", reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          isPartialDeliveredFl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isPartialDeliveredFl", "isPartialDeliveredFl", reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          // noOfAttempts is the Int at index 31 and is separate from numOfAttempts at index 38,
          // which is nullable.
          noOfAttempts = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("noOfAttempts", "noOfAttempts", reader)
          // Bit 31 is the sign bit, so this mask already fits in an Int and needs no toInt(). Once
          // all 32 keys have been read, mask0 is exactly 0.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          checkInTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkInTime",
              "checkInTime", reader)
          // Index 32 starts again at bit 0, now in mask1.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          checkInLatitude = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("checkInLatitude", "checkInLatitude", reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          checkInLongitude = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("checkInLongitude", "checkInLongitude", reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          checkOutLatitude = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("checkOutLatitude", "checkOutLatitude", reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          checkOutLongitude = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("checkOutLongitude", "checkOutLongitude", reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          // Unlike the branches above, a JSON null is stored as read and still clears the bit. An
          // explicit null therefore sets orderNumber to null, while an absent key leaves the value
          // to the constructor's default.
          orderNumber = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          numOfAttempts = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          startDate = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; the loop has already read or skipped every member.
    reader.endObject()

    // Every property was read, so the primary constructor can be called directly.
    if (mask0 == 0 && mask1 == 0xffffff00.toInt()) {
      // This path needs mask0 to be 0 and mask1 to have bits 0 to 7 clear, so every branch ran and
      // filled its local. The casts only unwrap Int?, Long?, Double? and String? locals that hold
      // non-null values here.
      return CustomerOrderResponseData(
          shipmentDetailsId as Int,
          deliveryOrder as Int,
          clientNodeId as Int,
          startTimeWindow as Long,
          endTimeWindow as Long,
          shipmentOrderTypeCd as String,
          startDt as Long,
          endDt as Long,
          deliveryTypeCd as String,
          paymentType as String,
          clientNodeName as String,
          address as String,
          latitude as Double,
          longitude as Double,
          clientNodePhone as String,
          isPartialDeliveryAllowedFl as String,
          packageStatusCd as String,
          orderNo as String,
          emailAddress as String,
          pincode as String,
          cashAmount as Double,
          actualCashAmount as Double,
          shipmentNotes as String,
          orderState as String,
          awbNumber as String,
          deliveryMediumName as String,
          dmPhoneNumber as String,
          tripName as String,
          userName as String,
          checkOutTime as Long,
          isPartialDeliveredFl as String,
          noOfAttempts as Int,
          checkInTime as Long,
          checkInLatitude as Double,
          checkInLongitude as Double,
          checkOutLatitude as Double,
          checkOutLongitude as Double,
          orderNumber,
          numOfAttempts,
          startDate)
    }

    // Reached when at least one key was missing. For example, JSON with every key except latitude
    // leaves mask0 at 0x1000 (4096), so the constructor substitutes latitude's default.
    @Suppress("UNCHECKED_CAST")
    val localConstructor =
      this.constructorRef
          ?: kotlin.run {
            // The parameter list must match the data class in order and type. Non-null values use
            // primitive classes and the nullable Int and Long use their boxed types, followed by
            // one Int per mask and the marker type. If the data class's constructor changes
            // without this list, the lookup throws on first use.
            val cr = CustomerOrderResponseData::class.java.getDeclaredConstructor(
          Int::class.java, Int::class.java, Int::class.java, Long::class.java, Long::class.java,
          String::class.java, Long::class.java, Long::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Double::class.java,
          Double::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Double::class.java,
          Double::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Long::class.java, String::class.java, Int::class.java, Long::class.java,
          Double::class.java, Double::class.java, Double::class.java, Double::class.java,
          String::class.java, Int::class.javaObjectType, Long::class.javaObjectType,
          Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Concurrent first calls may each do the lookup; either result is stored, and later calls
        // skip the lookup.
        constructorRef = cr
        cr
      }
    // Passes the forty values, then both masks and null for the marker parameter; a set bit makes
    // the constructor ignore the matching placeholder. An exception thrown inside the constructor
    // reaches the caller wrapped by reflection.
    return localConstructor.newInstance(
        shipmentDetailsId,
        deliveryOrder,
        clientNodeId,
        startTimeWindow,
        endTimeWindow,
        shipmentOrderTypeCd,
        startDt,
        endDt,
        deliveryTypeCd,
        paymentType,
        clientNodeName,
        address,
        latitude,
        longitude,
        clientNodePhone,
        isPartialDeliveryAllowedFl,
        packageStatusCd,
        orderNo,
        emailAddress,
        pincode,
        cashAmount,
        actualCashAmount,
        shipmentNotes,
        orderState,
        awbNumber,
        deliveryMediumName,
        dmPhoneNumber,
        tripName,
        userName,
        checkOutTime,
        isPartialDeliveredFl,
        noOfAttempts,
        checkInTime,
        checkInLatitude,
        checkInLongitude,
        checkOutLatitude,
        checkOutLongitude,
        orderNumber,
        numOfAttempts,
        startDate,
        mask0,
        mask1,
        null)
  }

  /**
   * Writes every property in key-table order, including ones that equal their defaults. The output
   * therefore carries all forty keys and can be read back by fromJson through the
   * direct-constructor path.
   */
  override fun toJson(writer: JsonWriter, value: CustomerOrderResponseData?) {
    // A null top-level value throws rather than writing JSON null; callers that need null output
    // wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Opens the object; every name below must be followed by exactly one value before the next
    // name.
    writer.beginObject()
    // The names written here must match the strings in options, or fromJson would skip them as
    // unknown and fall back to defaults.
    writer.name("shipmentDetailsId")
    intAdapter.toJson(writer, value.shipmentDetailsId)
    writer.name("deliveryOrder")
    intAdapter.toJson(writer, value.deliveryOrder)
    writer.name("clientNodeId")
    intAdapter.toJson(writer, value.clientNodeId)
    writer.name("startTimeWindow")
    longAdapter.toJson(writer, value.startTimeWindow)
    writer.name("endTimeWindow")
    longAdapter.toJson(writer, value.endTimeWindow)
    writer.name("shipmentOrderTypeCd")
    stringAdapter.toJson(writer, value.shipmentOrderTypeCd)
    writer.name("startDt")
    longAdapter.toJson(writer, value.startDt)
    writer.name("endDt")
    longAdapter.toJson(writer, value.endDt)
    writer.name("deliveryTypeCd")
    stringAdapter.toJson(writer, value.deliveryTypeCd)
    writer.name("paymentType")
    stringAdapter.toJson(writer, value.paymentType)
    writer.name("clientNodeName")
    stringAdapter.toJson(writer, value.clientNodeName)
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("clientNodePhone")
    stringAdapter.toJson(writer, value.clientNodePhone)
    writer.name("isPartialDeliveryAllowedFl")
    stringAdapter.toJson(writer, value.isPartialDeliveryAllowedFl)
    writer.name("packageStatusCd")
    stringAdapter.toJson(writer, value.packageStatusCd)
    writer.name("orderNo")
    stringAdapter.toJson(writer, value.orderNo)
    writer.name("emailAddress")
    stringAdapter.toJson(writer, value.emailAddress)
    writer.name("pincode")
    stringAdapter.toJson(writer, value.pincode)
    writer.name("cashAmount")
    doubleAdapter.toJson(writer, value.cashAmount)
    writer.name("actualCashAmount")
    doubleAdapter.toJson(writer, value.actualCashAmount)
    writer.name("shipmentNotes")
    stringAdapter.toJson(writer, value.shipmentNotes)
    writer.name("orderState")
    stringAdapter.toJson(writer, value.orderState)
    writer.name("awbNumber")
    stringAdapter.toJson(writer, value.awbNumber)
    writer.name("deliveryMediumName")
    stringAdapter.toJson(writer, value.deliveryMediumName)
    writer.name("dmPhoneNumber")
    stringAdapter.toJson(writer, value.dmPhoneNumber)
    writer.name("tripName")
    stringAdapter.toJson(writer, value.tripName)
    writer.name("userName")
    stringAdapter.toJson(writer, value.userName)
    writer.name("checkOutTime")
    longAdapter.toJson(writer, value.checkOutTime)
    writer.name("isPartialDeliveredFl")
    stringAdapter.toJson(writer, value.isPartialDeliveredFl)
    writer.name("noOfAttempts")
    // noOfAttempts is a non-null Int, so intAdapter is used here; numOfAttempts below goes through
    // the nullable adapter.
    intAdapter.toJson(writer, value.noOfAttempts)
    writer.name("checkInTime")
    longAdapter.toJson(writer, value.checkInTime)
    writer.name("checkInLatitude")
    doubleAdapter.toJson(writer, value.checkInLatitude)
    writer.name("checkInLongitude")
    doubleAdapter.toJson(writer, value.checkInLongitude)
    writer.name("checkOutLatitude")
    doubleAdapter.toJson(writer, value.checkOutLatitude)
    writer.name("checkOutLongitude")
    doubleAdapter.toJson(writer, value.checkOutLongitude)
    writer.name("orderNumber")
    // The three nullable properties go through their nullable adapters, so a null property value
    // is handed to the writer as null instead of throwing.
    nullableStringAdapter.toJson(writer, value.orderNumber)
    writer.name("numOfAttempts")
    nullableIntAdapter.toJson(writer, value.numOfAttempts)
    writer.name("startDate")
    nullableLongAdapter.toJson(writer, value.startDate)
    // Closes the object opened above; all forty name and value pairs have been written.
    writer.endObject()
  }
}
