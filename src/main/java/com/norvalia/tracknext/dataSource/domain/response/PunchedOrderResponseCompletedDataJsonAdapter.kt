/*
 * Converts between JSON objects and PunchedOrderResponseCompletedData using Moshi, mapping 40
 * fixed JSON names to constructor arguments. fromJson reads names in any order through the shared
 * options table. It sends each value to one of seven type adapters fetched once from the Moshi
 * instance, and records which names appeared in two bit masks. When every name appeared it calls
 * the primary constructor directly. Otherwise it looks up the Kotlin defaults constructor by
 * reflection once, caches it in constructorRef, and passes the masks so absent properties can take
 * their declared defaults. toJson writes all 40 names back in the same fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * An instance keeps no per-call state apart from the lazily cached constructor, so one adapter can
 * be reused for any number of reads and writes.
 */
public class PunchedOrderResponseCompletedDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PunchedOrderResponseCompletedData>() {
  /**
   * A name's position in this list is the index selectName returns and the case number in
   * fromJson. For example, "deliveryOrder" is index 5 and clears bit 5 of mask0. Indices 0–31 map
   * to mask0 bits and 32–39 to mask1 bits 0–7, so reordering or inserting a name means renumbering
   * every case and mask constant.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "clientNodeId",
      "clientNodeName", "clientNodePhone", "clientShipmentId", "deliveryOrder", "deliveryTypeCd",
      "destClientNodeId", "emailAddress", "endDt", "endTimeWindow", "isPartialDeliveryAllowedFl",
      "latitude", "locationStatusCd", "longitude", "noOfAttempts", "noOfAttemptsForCustomForm",
      "nodeMobileNumbers", "orderNo", "orderState", "orderType", "originClientNodeId",
      "packageStatusCd", "paymentType", "pincode", "shipmentDetailsId", "shipmentLocationId",
      "shipmentOrderTypeCd", "startDt", "startTimeWindow", "calculatedEndDate", "capacityInUnits",
      "capacityInVolume", "capacityInWeight", "clientBranchId", "numberOfItems", "origDestLatitude",
      "origDestLongitude", "calculatedEndDt", "calculatedStartDt")

  /**
   * Shared by every non-null String property; the third argument labels the lookup for Moshi's
   * diagnostics and does not tie the adapter to address.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * Looked up with the primitive int class to match the non-null Int constructor parameters; this
   * one instance serves every Int property.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "clientNodeId")

  /**
   * Serves endDt, endTimeWindow, startDt and startTimeWindow, all declared as primitive long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "endDt")

  /**
   * Serves latitude and longitude.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  /**
   * Built from a parameterized List<String> type so elements are read as Strings; the reflective
   * constructor lookup below uses the raw List class instead.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "nodeMobileNumbers")

  /**
   * Serves properties 31–37. The runtime type of each value depends on the Any adapter in the
   * Moshi instance; Moshi's built-in one yields Map, List, String, Double, Boolean or null.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "capacityInUnits")

  /**
   * Uses the boxed java.lang.Long type, so JSON null is accepted and kept as null for
   * calculatedEndDt and calculatedStartDt.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "calculatedEndDt")

  /**
   * Filled on the first read that lacks at least one property. Volatile makes a stored reference
   * visible across threads; two threads racing on the first lookup each store an equivalent
   * Constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PunchedOrderResponseCompletedData>? = null

  /**
   * Capacity 55 is exactly the result length: 21 characters of prefix, 33 of the class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("PunchedOrderResponseCompletedData").append(')')
  }

  /**
   * Throws a JsonDataException from Util.unexpectedNull when a non-null property holds JSON null.
   * Errors from the reader for malformed input or wrong token types propagate unchanged.
   */
  override fun fromJson(reader: JsonReader): PunchedOrderResponseCompletedData {
    // String and list locals start null. When their name is absent, they reach the constructor
    // only through the reflective path, with their mask bit still set.
    var address: String? = null
    // Int, Long and Double locals start at zero rather than null. An absent value is still passed
    // to newInstance, whose primitive parameters cannot take null, and the set mask bit tells the
    // defaults constructor to use its own default where one is declared.
    var clientNodeId: Int? = 0
    var clientNodeName: String? = null
    var clientNodePhone: String? = null
    var clientShipmentId: String? = null
    var deliveryOrder: Int? = 0
    var deliveryTypeCd: String? = null
    var destClientNodeId: Int? = 0
    var emailAddress: String? = null
    var endDt: Long? = 0L
    var endTimeWindow: Long? = 0L
    var isPartialDeliveryAllowedFl: String? = null
    var latitude: Double? = 0.0
    var locationStatusCd: String? = null
    var longitude: Double? = 0.0
    var noOfAttempts: Int? = 0
    var noOfAttemptsForCustomForm: Int? = 0
    var nodeMobileNumbers: List<String>? = null
    var orderNo: String? = null
    var orderState: String? = null
    var orderType: String? = null
    var originClientNodeId: Int? = 0
    var packageStatusCd: String? = null
    var paymentType: String? = null
    var pincode: String? = null
    var shipmentDetailsId: Int? = 0
    var shipmentLocationId: Int? = 0
    var shipmentOrderTypeCd: String? = null
    var startDt: Long? = 0L
    var startTimeWindow: Long? = 0L
    var calculatedEndDate: String? = null
    var capacityInUnits: Any? = null
    var capacityInVolume: Any? = null
    var capacityInWeight: Any? = null
    var clientBranchId: Any? = null
    var numberOfItems: Any? = null
    var origDestLatitude: Any? = null
    var origDestLongitude: Any? = null
    // These two start null, and a JSON null read into them is stored unchanged.
    var calculatedEndDt: Long? = null
    var calculatedStartDt: Long? = null
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    // mask1 uses only bits 0–7, for properties 32–39. Its upper 24 bits are never cleared, which
    // is why the full-presence test compares it to 0xffffff00 rather than zero.
    var mask1 = -1

    // Throws if the next token is not the start of an object, so a top-level array or null fails
    // here.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next name against options. A result of -1 means no match and leaves
      // the name unconsumed, hence the skipName below.
      when (reader.selectName(this.options)) {
        0 -> {
          address = this.stringAdapter.fromJson(reader)
          // Only an explicit JSON null is rejected; omitting the name entirely is allowed and
          // simply leaves the bit set.
          if (address == null) {
              throw Util.unexpectedNull("address", "address", reader)
          }
          // 0xfffffffe is the inverse of bit 0. Each later case clears bit n for index n, e.g.
          // 0xffffffdf for deliveryOrder at index 5. A duplicate key overwrites the earlier value,
          // and clearing the same bit again leaves the mask unchanged.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          clientNodeId = this.intAdapter.fromJson(reader)
          if (clientNodeId == null) {
              throw Util.unexpectedNull("clientNodeId", "clientNodeId", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          clientNodeName = this.stringAdapter.fromJson(reader)
          if (clientNodeName == null) {
              throw Util.unexpectedNull("clientNodeName", "clientNodeName", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          clientNodePhone = this.stringAdapter.fromJson(reader)
          if (clientNodePhone == null) {
              throw Util.unexpectedNull("clientNodePhone", "clientNodePhone", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          clientShipmentId = this.stringAdapter.fromJson(reader)
          if (clientShipmentId == null) {
              throw Util.unexpectedNull("clientShipmentId", "clientShipmentId", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          deliveryOrder = this.intAdapter.fromJson(reader)
          if (deliveryOrder == null) {
              throw Util.unexpectedNull("deliveryOrder", "deliveryOrder", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          deliveryTypeCd = this.stringAdapter.fromJson(reader)
          if (deliveryTypeCd == null) {
              throw Util.unexpectedNull("deliveryTypeCd", "deliveryTypeCd", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          destClientNodeId = this.intAdapter.fromJson(reader)
          if (destClientNodeId == null) {
              throw Util.unexpectedNull("destClientNodeId", "destClientNodeId", reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          emailAddress = this.stringAdapter.fromJson(reader)
          if (emailAddress == null) {
              throw Util.unexpectedNull("emailAddress", "emailAddress", reader)
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          endDt = this.longAdapter.fromJson(reader)
          if (endDt == null) {
              throw Util.unexpectedNull("endDt", "endDt", reader)
          }
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          endTimeWindow = this.longAdapter.fromJson(reader)
          if (endTimeWindow == null) {
              throw Util.unexpectedNull("endTimeWindow", "endTimeWindow", reader)
          }
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          isPartialDeliveryAllowedFl = this.stringAdapter.fromJson(reader)
          if (isPartialDeliveryAllowedFl == null) {
              throw Util.unexpectedNull("isPartialDeliveryAllowedFl", "isPartialDeliveryAllowedFl",
                  reader)
          }
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          latitude = this.doubleAdapter.fromJson(reader)
          if (latitude == null) {
              throw Util.unexpectedNull("latitude", "latitude", reader)
          }
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          locationStatusCd = this.stringAdapter.fromJson(reader)
          if (locationStatusCd == null) {
              throw Util.unexpectedNull("locationStatusCd", "locationStatusCd", reader)
          }
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          longitude = this.doubleAdapter.fromJson(reader)
          if (longitude == null) {
              throw Util.unexpectedNull("longitude", "longitude", reader)
          }
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          noOfAttempts = this.intAdapter.fromJson(reader)
          if (noOfAttempts == null) {
              throw Util.unexpectedNull("noOfAttempts", "noOfAttempts", reader)
          }
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          noOfAttemptsForCustomForm = this.intAdapter.fromJson(reader)
          if (noOfAttemptsForCustomForm == null) {
              throw Util.unexpectedNull("noOfAttemptsForCustomForm", "noOfAttemptsForCustomForm",
                  reader)
          }
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          // Only a null list is rejected here; element values are handled by the String adapter
          // inside listOfStringAdapter.
          nodeMobileNumbers = this.listOfStringAdapter.fromJson(reader)
          if (nodeMobileNumbers == null) {
              throw Util.unexpectedNull("nodeMobileNumbers", "nodeMobileNumbers", reader)
          }
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          orderNo = this.stringAdapter.fromJson(reader)
          if (orderNo == null) {
              throw Util.unexpectedNull("orderNo", "orderNo", reader)
          }
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          orderState = this.stringAdapter.fromJson(reader)
          if (orderState == null) {
              throw Util.unexpectedNull("orderState", "orderState", reader)
          }
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          orderType = this.stringAdapter.fromJson(reader)
          if (orderType == null) {
              throw Util.unexpectedNull("orderType", "orderType", reader)
          }
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          originClientNodeId = this.intAdapter.fromJson(reader)
          if (originClientNodeId == null) {
              throw Util.unexpectedNull("originClientNodeId", "originClientNodeId", reader)
          }
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          packageStatusCd = this.stringAdapter.fromJson(reader)
          if (packageStatusCd == null) {
              throw Util.unexpectedNull("packageStatusCd", "packageStatusCd", reader)
          }
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          paymentType = this.stringAdapter.fromJson(reader)
          if (paymentType == null) {
              throw Util.unexpectedNull("paymentType", "paymentType", reader)
          }
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          pincode = this.stringAdapter.fromJson(reader)
          if (pincode == null) {
              throw Util.unexpectedNull("pincode", "pincode", reader)
          }
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          shipmentDetailsId = this.intAdapter.fromJson(reader)
          if (shipmentDetailsId == null) {
              throw Util.unexpectedNull("shipmentDetailsId", "shipmentDetailsId", reader)
          }
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          shipmentLocationId = this.intAdapter.fromJson(reader)
          if (shipmentLocationId == null) {
              throw Util.unexpectedNull("shipmentLocationId", "shipmentLocationId", reader)
          }
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          shipmentOrderTypeCd = this.stringAdapter.fromJson(reader)
          if (shipmentOrderTypeCd == null) {
              throw Util.unexpectedNull("shipmentOrderTypeCd", "shipmentOrderTypeCd", reader)
          }
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          startDt = this.longAdapter.fromJson(reader)
          if (startDt == null) {
              throw Util.unexpectedNull("startDt", "startDt", reader)
          }
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          startTimeWindow = this.longAdapter.fromJson(reader)
          if (startTimeWindow == null) {
              throw Util.unexpectedNull("startTimeWindow", "startTimeWindow", reader)
          }
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          calculatedEndDate = this.stringAdapter.fromJson(reader)
          if (calculatedEndDate == null) {
              throw Util.unexpectedNull("calculatedEndDate", "calculatedEndDate", reader)
          }
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        // Bit 31 is the sign bit, so 0x7fffffff already fits in an Int and needs no toInt(). Once
        // all 32 names have been seen, mask0 is 0.
        31 -> {
          // No null check here because JSON null is a valid value. The bit is still cleared, so an
          // explicit null overrides the declared default while an absent name does not.
          capacityInUnits = this.nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          capacityInVolume = this.nullableAnyAdapter.fromJson(reader)
          // Property 32 moves on to bit 0 of the second mask.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          capacityInWeight = this.nullableAnyAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          clientBranchId = this.nullableAnyAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          numberOfItems = this.nullableAnyAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          origDestLatitude = this.nullableAnyAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          origDestLongitude = this.nullableAnyAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          calculatedEndDt = this.nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          calculatedStartDt = this.nullableLongAdapter.fromJson(reader)
          // The last case: property 39 clears bit 7 of mask1, leaving 0xffffff00 once all eight
          // nullable names have been read.
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // Throws if the object is not properly closed; the loop above has consumed every name before
    // this point.
    reader.endObject()
    // Every property was present: call the primary constructor directly.
    if (mask0 == 0x00000000 && mask1 == 0xffffff00.toInt()) {
      // These casts cannot fail, because each bit was cleared only after its value passed the null
      // check. Because mask0 == 0 requires all 32 low-index bits cleared, a single missing name
      // sends the read to the reflective path.
      return PunchedOrderResponseCompletedData(
          address as String,
          clientNodeId as Int,
          clientNodeName as String,
          clientNodePhone as String,
          clientShipmentId as String,
          deliveryOrder as Int,
          deliveryTypeCd as String,
          destClientNodeId as Int,
          emailAddress as String,
          endDt as Long,
          endTimeWindow as Long,
          isPartialDeliveryAllowedFl as String,
          latitude as Double,
          locationStatusCd as String,
          longitude as Double,
          noOfAttempts as Int,
          noOfAttemptsForCustomForm as Int,
          nodeMobileNumbers as List<String>,
          orderNo as String,
          orderState as String,
          orderType as String,
          originClientNodeId as Int,
          packageStatusCd as String,
          paymentType as String,
          pincode as String,
          shipmentDetailsId as Int,
          shipmentLocationId as Int,
          shipmentOrderTypeCd as String,
          startDt as Long,
          startTimeWindow as Long,
          calculatedEndDate as String,
          capacityInUnits,
          capacityInVolume,
          capacityInWeight,
          clientBranchId,
          numberOfItems,
          origDestLatitude,
          origDestLongitude,
          calculatedEndDt,
          calculatedStartDt
      )
    }

    // Parameter types must match the declaration exactly. That means javaPrimitiveType for
    // non-null Int, Long and Double, javaObjectType for Long?, Any for Any?, and the raw List
    // class; any mismatch throws NoSuchMethodException. The two trailing Ints carry the masks, one
    // per 32 parameters, followed by the marker class.
    val localConstructorRef = this.constructorRef ?:
        PunchedOrderResponseCompletedData::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            String::class.java,
            Double::class.javaPrimitiveType,
            String::class.java,
            Double::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            String::class.java,
            Any::class.java,
            Any::class.java,
            Any::class.java,
            Any::class.java,
            Any::class.java,
            Any::class.java,
            Any::class.java,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      // Storing the result means later reads that lack properties skip getDeclaredConstructor.
      this.constructorRef = it
    }
    // Arguments follow the constructor order, with absent ones carrying the zero or null
    // placeholders set above. Example: JSON holding only address and orderNo clears bits 0 and 18,
    // giving mask0 = 0xfffbfffe and mask1 = -1, so every other parameter takes its default where
    // it declares one. The final null fills the marker slot.
    return localConstructorRef.newInstance(
        address, // 0
        clientNodeId, // 1
        clientNodeName, // 2
        clientNodePhone, // 3
        clientShipmentId, // 4
        deliveryOrder, // 5
        deliveryTypeCd, // 6
        destClientNodeId, // 7
        emailAddress, // 8
        endDt, // 9
        endTimeWindow, // 10
        isPartialDeliveryAllowedFl, // 11
        latitude, // 12
        locationStatusCd, // 13
        longitude, // 14
        noOfAttempts, // 15
        noOfAttemptsForCustomForm, // 16
        nodeMobileNumbers, // 17
        orderNo, // 18
        orderState, // 19
        orderType, // 20
        originClientNodeId, // 21
        packageStatusCd, // 22
        paymentType, // 23
        pincode, // 24
        shipmentDetailsId, // 25
        shipmentLocationId, // 26
        shipmentOrderTypeCd, // 27
        startDt, // 28
        startTimeWindow, // 29
        calculatedEndDate, // 30
        capacityInUnits, // 31
        capacityInVolume, // 32
        capacityInWeight, // 33
        clientBranchId, // 34
        numberOfItems, // 35
        origDestLatitude, // 36
        origDestLongitude, // 37
        calculatedEndDt, // 38
        calculatedStartDt, // 39
        mask0, // mask0
        mask1, // mask1
        null // DefaultConstructorMarker
    )
  }

  /**
   * Writing is not the mirror of reading. All 40 names are emitted every time, so an object read
   * with absent properties is written back with their defaulted values included.
   */
  override fun toJson(writer: JsonWriter, value_: PunchedOrderResponseCompletedData?) {
    // A null value is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table, so output read back by fromJson
    // lands on the same case indices.
    writer.beginObject()
    // Each name must be written before its value's toJson call, because the adapter writes only
    // the value token.
    writer.name("address")
    this.stringAdapter.toJson(writer, value_.address)

    writer.name("clientNodeId")
    this.intAdapter.toJson(writer, value_.clientNodeId)

    writer.name("clientNodeName")
    this.stringAdapter.toJson(writer, value_.clientNodeName)

    writer.name("clientNodePhone")
    this.stringAdapter.toJson(writer, value_.clientNodePhone)

    writer.name("clientShipmentId")
    this.stringAdapter.toJson(writer, value_.clientShipmentId)

    writer.name("deliveryOrder")
    this.intAdapter.toJson(writer, value_.deliveryOrder)

    writer.name("deliveryTypeCd")
    this.stringAdapter.toJson(writer, value_.deliveryTypeCd)

    writer.name("destClientNodeId")
    this.intAdapter.toJson(writer, value_.destClientNodeId)

    writer.name("emailAddress")
    this.stringAdapter.toJson(writer, value_.emailAddress)

    writer.name("endDt")
    this.longAdapter.toJson(writer, value_.endDt)

    writer.name("endTimeWindow")
    this.longAdapter.toJson(writer, value_.endTimeWindow)

    writer.name("isPartialDeliveryAllowedFl")
    this.stringAdapter.toJson(writer, value_.isPartialDeliveryAllowedFl)

    writer.name("latitude")
    this.doubleAdapter.toJson(writer, value_.latitude)

    writer.name("locationStatusCd")
    this.stringAdapter.toJson(writer, value_.locationStatusCd)

    writer.name("longitude")
    this.doubleAdapter.toJson(writer, value_.longitude)

    writer.name("noOfAttempts")
    this.intAdapter.toJson(writer, value_.noOfAttempts)

    writer.name("noOfAttemptsForCustomForm")
    this.intAdapter.toJson(writer, value_.noOfAttemptsForCustomForm)

    writer.name("nodeMobileNumbers")
    // Uses the parameterized list adapter, so each element goes through String conversion on the
    // way out as well.
    this.listOfStringAdapter.toJson(writer, value_.nodeMobileNumbers)

    writer.name("orderNo")
    this.stringAdapter.toJson(writer, value_.orderNo)

    writer.name("orderState")
    this.stringAdapter.toJson(writer, value_.orderState)

    writer.name("orderType")
    this.stringAdapter.toJson(writer, value_.orderType)

    writer.name("originClientNodeId")
    this.intAdapter.toJson(writer, value_.originClientNodeId)

    writer.name("packageStatusCd")
    this.stringAdapter.toJson(writer, value_.packageStatusCd)

    writer.name("paymentType")
    this.stringAdapter.toJson(writer, value_.paymentType)

    writer.name("pincode")
    this.stringAdapter.toJson(writer, value_.pincode)

    writer.name("shipmentDetailsId")
    this.intAdapter.toJson(writer, value_.shipmentDetailsId)

    writer.name("shipmentLocationId")
    this.intAdapter.toJson(writer, value_.shipmentLocationId)

    writer.name("shipmentOrderTypeCd")
    this.stringAdapter.toJson(writer, value_.shipmentOrderTypeCd)

    writer.name("startDt")
    this.longAdapter.toJson(writer, value_.startDt)

    writer.name("startTimeWindow")
    this.longAdapter.toJson(writer, value_.startTimeWindow)

    writer.name("calculatedEndDate")
    this.stringAdapter.toJson(writer, value_.calculatedEndDate)

    // From here on the nine properties may be null and go to the nullable adapters without any
    // check.
    writer.name("capacityInUnits")
    this.nullableAnyAdapter.toJson(writer, value_.capacityInUnits)

    writer.name("capacityInVolume")
    this.nullableAnyAdapter.toJson(writer, value_.capacityInVolume)

    writer.name("capacityInWeight")
    this.nullableAnyAdapter.toJson(writer, value_.capacityInWeight)

    writer.name("clientBranchId")
    this.nullableAnyAdapter.toJson(writer, value_.clientBranchId)

    writer.name("numberOfItems")
    this.nullableAnyAdapter.toJson(writer, value_.numberOfItems)

    writer.name("origDestLatitude")
    this.nullableAnyAdapter.toJson(writer, value_.origDestLatitude)

    writer.name("origDestLongitude")
    this.nullableAnyAdapter.toJson(writer, value_.origDestLongitude)

    writer.name("calculatedEndDt")
    this.nullableLongAdapter.toJson(writer, value_.calculatedEndDt)

    writer.name("calculatedStartDt")
    this.nullableLongAdapter.toJson(writer, value_.calculatedStartDt)

    // Closes the object opened by beginObject; skipping this would leave the writer in an
    // incomplete-document state.
    writer.endObject()
  }
}
