/*
 * Converts JSON objects to and from CompletedShipmentLocationResponse values through Moshi, one
 * key for each of the 59 constructor parameters. Reading matches each key against a fixed name
 * table, decodes it with one of six per-type adapters built once per instance, and records which
 * keys arrived in two bit masks. When every key that has a mask bit was seen, the public
 * constructor is called; otherwise a constructor taking the masks is looked up once, cached, and
 * called through reflection so that absent keys get the class's declared defaults. Writing emits
 * every property in the same fixed order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Holds no per-call state apart from the cached constructor, so one instance can serve many reads
 * and writes; all per-object values live in locals of fromJson.
 */
class CompletedShipmentLocationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompletedShipmentLocationResponse>() {
  /**
   * The position of each name here is the index that selectName returns, and fromJson ties each
   * index to one variable and one mask bit. Reordering, inserting or removing a name shifts every
   * later branch and bit, so the table, the when branches, the mask shifts and the constructor
   * argument order must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "calculatedEndDt",
      "clientNodeId", "clientNodeName", "clientShipmentId", "deliveryOrder", "deliveryTypeCd",
      "destClientNodeId", "endDt", "endTimeWindow", "isPartialDeliveryAllowedFl", "latitude",
      "locationStatusCd", "longitude", "noOfAttempts", "noOfAttemptsForCustomForm", "orderNo",
      "awbNumber", "serviceTypeDesc", "orderState", "orderType", "originClientNodeId",
      "packageStatusCd", "paymentType", "pincode", "shipmentDetailsId", "shipmentLocationId",
      "shipmentOrderTypeCd", "startDt", "startTimeWindow", "locationCustomFormCount", "tripId",
      "maxAttemptAllowed", "currentOrderStatus", "currentTripId", "deliveryType", "clientName",
      "deliveryLocationType", "branchName", "noOfItems", "packageVolume", "addressLine1",
      "addressLine2", "apartment", "streetName", "landmark", "locality", "city", "state", "country",
      "timeWindowConfirmedBy", "addressFields", "packageWeight", "cashAmount",
      "estimatedDeliveryFee", "packageValue", "customFields", "customFieldsOrderRequest",
      "customFieldsShipper")

  /**
   * Shared by every key whose property is a non-null String. A JSON null can still come back from
   * it, so each use is followed by a null check that rejects it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * Used for the id, date and time-window keys whose properties are non-null Long values.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "calculatedEndDt")

  /**
   * Used for the node id, count and attempt keys whose properties are non-null Int values.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "clientNodeId")

  /**
   * Used for latitude, longitude and the package and money amounts, all non-null Double
   * properties.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  /**
   * Same String type as stringAdapter, but the keys read with it skip the null check, so a JSON
   * null becomes a null property value.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deliveryType")

  /**
   * Reads any JSON value as a plain Kotlin object, following Moshi's usual mapping: objects become
   * maps, arrays become lists and numbers become Double. Used only for the three customFields
   * keys.
   */
  private val nullableObjectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "customFields")

  @Volatile
  private var constructorRef: Constructor<CompletedShipmentLocationResponse>? = null

  /**
   * Gives a fixed label naming the target class, which is what shows up when the adapter itself is
   * printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(" +
          "CompletedShipmentLocationResponse)"

  /**
   * Reads one JSON object and builds a response from it. Unknown keys are skipped, a JSON null for
   * any of the 41 non-null keys throws, a repeated key keeps its last value, and a missing key
   * leaves its mask bit set so the class default applies. The reader must be positioned at the
   * start of an object.
   */
  override fun fromJson(reader: JsonReader): CompletedShipmentLocationResponse {
    var address: String? = null
    // Non-null primitive variables start at zero rather than null. When the key is absent, this
    // value still reaches the reflective constructor, and a null could not be unboxed into a
    // primitive parameter there, but the set mask bit makes the constructor use the default.
    var calculatedEndDt: Long? = 0L
    var clientNodeId: Int? = 0
    var clientNodeName: String? = null
    var clientShipmentId: String? = null
    var deliveryOrder: Int? = 0
    var deliveryTypeCd: String? = null
    var destClientNodeId: Int? = 0
    var endDt: Long? = 0L
    var endTimeWindow: Long? = 0L
    var isPartialDeliveryAllowedFl: String? = null
    var latitude: Double? = 0.0
    var locationStatusCd: String? = null
    var longitude: Double? = 0.0
    var noOfAttempts: Int? = 0
    var noOfAttemptsForCustomForm: Int? = 0
    var orderNo: String? = null
    var awbNumber: String? = null
    var serviceTypeDesc: String? = null
    var orderState: String? = null
    var orderType: String? = null
    var originClientNodeId: Int? = 0
    var packageStatusCd: String? = null
    var paymentType: String? = null
    var pincode: String? = null
    var shipmentDetailsId: Long? = 0L
    var shipmentLocationId: Long? = 0L
    var shipmentOrderTypeCd: String? = null
    var startDt: Long? = 0L
    var startTimeWindow: Long? = 0L
    var locationCustomFormCount: Int? = 0
    var tripId: Long? = 0L
    var maxAttemptAllowed: Int? = 0
    var currentOrderStatus: String? = null
    var currentTripId: Long? = 0L
    var deliveryType: String? = null
    var clientName: String? = null
    var deliveryLocationType: String? = null
    var branchName: String? = null
    var noOfItems: Int? = 0
    var packageVolume: Double? = 0.0
    var addressLine1: String? = null
    var addressLine2: String? = null
    var apartment: String? = null
    var streetName: String? = null
    var landmark: String? = null
    var locality: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null
    var timeWindowConfirmedBy: String? = null
    var addressFields: String? = null
    var packageWeight: Double? = 0.0
    var cashAmount: Double? = 0.0
    var estimatedDeliveryFee: Double? = 0.0
    var packageValue: Double? = 0.0
    // These three have no mask bit anywhere below, so when their keys are absent they stay null
    // and go to the constructor as null.
    var customFields: Any? = null
    var customFieldsOrderRequest: Any? = null
    var customFieldsShipper: Any? = null
    // Both masks start with every bit set (-1), meaning no key seen yet. mask1 covers name indexes
    // 0 to 31, bit n for index n; mask0 covers indexes 32 to 55, bit n for index n + 32.
    var mask0 = -1
    var mask1 = -1

    // Throws if the next token is not the start of an object; a bare JSON null is not accepted
    // here.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the current key in options, or -1 if the key is not in
      // the table.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // The value of an unknown key must be consumed as well as its name, or the next
          // hasNext/selectName would land on that value instead of the next key.
          reader.skipValue()
        }
        0 -> {
          address = this.stringAdapter.fromJson(reader)
          if (address == null) {
            // Throws a JsonDataException naming both the property and the JSON key, with the
            // reader's path, before the mask bit is cleared, so a null never counts as supplied.
            throw Util.unexpectedNull("address", "address", reader)
          }
          // Clears bit 0 to mark the key as seen: mask1 goes from 0xffffffff to 0xfffffffe.
          // Reading the same key again clears an already cleared bit and changes nothing.
          mask1 = mask1 and (1.inv())
        }
        1 -> {
          calculatedEndDt = this.longAdapter.fromJson(reader)
          if (calculatedEndDt == null) {
            throw Util.unexpectedNull("calculatedEndDt", "calculatedEndDt", reader)
          }
          // Index 1 clears bit 1; -1 and 0xfffffffd leaves 0xfffffffd when only this key has
          // arrived.
          mask1 = mask1 and (1 shl 1).inv()
        }
        2 -> {
          clientNodeId = this.intAdapter.fromJson(reader)
          if (clientNodeId == null) {
            throw Util.unexpectedNull("clientNodeId", "clientNodeId", reader)
          }
          mask1 = mask1 and (1 shl 2).inv()
        }
        3 -> {
          clientNodeName = this.stringAdapter.fromJson(reader)
          if (clientNodeName == null) {
            throw Util.unexpectedNull("clientNodeName", "clientNodeName", reader)
          }
          mask1 = mask1 and (1 shl 3).inv()
        }
        4 -> {
          clientShipmentId = this.stringAdapter.fromJson(reader)
          if (clientShipmentId == null) {
            throw Util.unexpectedNull("clientShipmentId", "clientShipmentId", reader)
          }
          mask1 = mask1 and (1 shl 4).inv()
        }
        5 -> {
          deliveryOrder = this.intAdapter.fromJson(reader)
          if (deliveryOrder == null) {
            throw Util.unexpectedNull("deliveryOrder", "deliveryOrder", reader)
          }
          mask1 = mask1 and (1 shl 5).inv()
        }
        6 -> {
          deliveryTypeCd = this.stringAdapter.fromJson(reader)
          if (deliveryTypeCd == null) {
            throw Util.unexpectedNull("deliveryTypeCd", "deliveryTypeCd", reader)
          }
          mask1 = mask1 and (1 shl 6).inv()
        }
        7 -> {
          destClientNodeId = this.intAdapter.fromJson(reader)
          if (destClientNodeId == null) {
            throw Util.unexpectedNull("destClientNodeId", "destClientNodeId", reader)
          }
          mask1 = mask1 and (1 shl 7).inv()
        }
        8 -> {
          endDt = this.longAdapter.fromJson(reader)
          if (endDt == null) {
            throw Util.unexpectedNull("endDt", "endDt", reader)
          }
          mask1 = mask1 and (1 shl 8).inv()
        }
        9 -> {
          endTimeWindow = this.longAdapter.fromJson(reader)
          if (endTimeWindow == null) {
            throw Util.unexpectedNull("endTimeWindow", "endTimeWindow", reader)
          }
          mask1 = mask1 and (1 shl 9).inv()
        }
        10 -> {
          isPartialDeliveryAllowedFl = this.stringAdapter.fromJson(reader)
          if (isPartialDeliveryAllowedFl == null) {
            throw Util.unexpectedNull("isPartialDeliveryAllowedFl",
                "isPartialDeliveryAllowedFl", reader)
          }
          // Each branch clears bit n for index n, so a key's bit is cleared only after its null
          // check succeeds.
          mask1 = mask1 and (1 shl 10).inv()
        }
        11 -> {
          latitude = this.doubleAdapter.fromJson(reader)
          if (latitude == null) {
            throw Util.unexpectedNull("latitude", "latitude", reader)
          }
          mask1 = mask1 and (1 shl 11).inv()
        }
        12 -> {
          locationStatusCd = this.stringAdapter.fromJson(reader)
          if (locationStatusCd == null) {
            throw Util.unexpectedNull("locationStatusCd", "locationStatusCd", reader)
          }
          mask1 = mask1 and (1 shl 12).inv()
        }
        13 -> {
          longitude = this.doubleAdapter.fromJson(reader)
          if (longitude == null) {
            throw Util.unexpectedNull("longitude", "longitude", reader)
          }
          mask1 = mask1 and (1 shl 13).inv()
        }
        14 -> {
          noOfAttempts = this.intAdapter.fromJson(reader)
          if (noOfAttempts == null) {
            throw Util.unexpectedNull("noOfAttempts", "noOfAttempts", reader)
          }
          mask1 = mask1 and (1 shl 14).inv()
        }
        15 -> {
          noOfAttemptsForCustomForm = this.intAdapter.fromJson(reader)
          if (noOfAttemptsForCustomForm == null) {
            throw Util.unexpectedNull("noOfAttemptsForCustomForm", "noOfAttemptsForCustomForm",
                reader)
          }
          mask1 = mask1 and (1 shl 15).inv()
        }
        16 -> {
          orderNo = this.stringAdapter.fromJson(reader)
          if (orderNo == null) {
            throw Util.unexpectedNull("orderNo", "orderNo", reader)
          }
          mask1 = mask1 and (1 shl 16).inv()
        }
        17 -> {
          awbNumber = this.stringAdapter.fromJson(reader)
          if (awbNumber == null) {
            throw Util.unexpectedNull("awbNumber", "awbNumber", reader)
          }
          mask1 = mask1 and (1 shl 17).inv()
        }
        18 -> {
          serviceTypeDesc = this.stringAdapter.fromJson(reader)
          if (serviceTypeDesc == null) {
            throw Util.unexpectedNull("serviceTypeDesc", "serviceTypeDesc", reader)
          }
          mask1 = mask1 and (1 shl 18).inv()
        }
        19 -> {
          orderState = this.stringAdapter.fromJson(reader)
          if (orderState == null) {
            throw Util.unexpectedNull("orderState", "orderState", reader)
          }
          mask1 = mask1 and (1 shl 19).inv()
        }
        20 -> {
          orderType = this.stringAdapter.fromJson(reader)
          if (orderType == null) {
            throw Util.unexpectedNull("orderType", "orderType", reader)
          }
          mask1 = mask1 and (1 shl 20).inv()
        }
        21 -> {
          originClientNodeId = this.intAdapter.fromJson(reader)
          if (originClientNodeId == null) {
            throw Util.unexpectedNull("originClientNodeId", "originClientNodeId", reader)
          }
          mask1 = mask1 and (1 shl 21).inv()
        }
        22 -> {
          packageStatusCd = this.stringAdapter.fromJson(reader)
          if (packageStatusCd == null) {
            throw Util.unexpectedNull("packageStatusCd", "packageStatusCd", reader)
          }
          mask1 = mask1 and (1 shl 22).inv()
        }
        23 -> {
          paymentType = this.stringAdapter.fromJson(reader)
          if (paymentType == null) {
            throw Util.unexpectedNull("paymentType", "paymentType", reader)
          }
          mask1 = mask1 and (1 shl 23).inv()
        }
        24 -> {
          pincode = this.stringAdapter.fromJson(reader)
          if (pincode == null) {
            throw Util.unexpectedNull("pincode", "pincode", reader)
          }
          mask1 = mask1 and (1 shl 24).inv()
        }
        25 -> {
          shipmentDetailsId = this.longAdapter.fromJson(reader)
          if (shipmentDetailsId == null) {
            throw Util.unexpectedNull("shipmentDetailsId", "shipmentDetailsId", reader)
          }
          mask1 = mask1 and (1 shl 25).inv()
        }
        26 -> {
          shipmentLocationId = this.longAdapter.fromJson(reader)
          if (shipmentLocationId == null) {
            throw Util.unexpectedNull("shipmentLocationId", "shipmentLocationId", reader)
          }
          mask1 = mask1 and (1 shl 26).inv()
        }
        27 -> {
          shipmentOrderTypeCd = this.stringAdapter.fromJson(reader)
          if (shipmentOrderTypeCd == null) {
            throw Util.unexpectedNull("shipmentOrderTypeCd", "shipmentOrderTypeCd", reader)
          }
          mask1 = mask1 and (1 shl 27).inv()
        }
        28 -> {
          startDt = this.longAdapter.fromJson(reader)
          if (startDt == null) {
            throw Util.unexpectedNull("startDt", "startDt", reader)
          }
          mask1 = mask1 and (1 shl 28).inv()
        }
        29 -> {
          startTimeWindow = this.longAdapter.fromJson(reader)
          if (startTimeWindow == null) {
            throw Util.unexpectedNull("startTimeWindow", "startTimeWindow", reader)
          }
          mask1 = mask1 and (1 shl 29).inv()
        }
        30 -> {
          locationCustomFormCount = this.intAdapter.fromJson(reader)
          if (locationCustomFormCount == null) {
            throw Util.unexpectedNull("locationCustomFormCount", "locationCustomFormCount",
                reader)
          }
          mask1 = mask1 and (1 shl 30).inv()
        }
        31 -> {
          tripId = this.longAdapter.fromJson(reader)
          if (tripId == null) {
            throw Util.unexpectedNull("tripId", "tripId", reader)
          }
          // 1 shl 31 is Int.MIN_VALUE (0x80000000), so its inverse 0x7fffffff clears the sign bit.
          // Once all 32 keys from address to tripId have been read, mask1 is exactly 0.
          mask1 = mask1 and (1 shl 31).inv()
        }
        32 -> {
          maxAttemptAllowed = this.intAdapter.fromJson(reader)
          if (maxAttemptAllowed == null) {
            throw Util.unexpectedNull("maxAttemptAllowed", "maxAttemptAllowed", reader)
          }
          // Index 32 is the first key tracked in mask0, so it clears bit 0 of mask0 rather than
          // bit 32, which an Int does not have.
          mask0 = mask0 and (1.inv())
        }
        33 -> {
          currentOrderStatus = this.stringAdapter.fromJson(reader)
          if (currentOrderStatus == null) {
            throw Util.unexpectedNull("currentOrderStatus", "currentOrderStatus", reader)
          }
          mask0 = mask0 and (1 shl 1).inv()
        }
        34 -> {
          currentTripId = this.longAdapter.fromJson(reader)
          if (currentTripId == null) {
            throw Util.unexpectedNull("currentTripId", "currentTripId", reader)
          }
          mask0 = mask0 and (1 shl 2).inv()
        }
        35 -> {
          // Nullable key: no null check, and the bit is cleared even when the JSON value is null,
          // so an explicit null overrides the class default while an absent key keeps it.
          deliveryType = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        36 -> {
          clientName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        37 -> {
          deliveryLocationType = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        38 -> {
          branchName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        39 -> {
          noOfItems = this.intAdapter.fromJson(reader)
          if (noOfItems == null) {
            throw Util.unexpectedNull("noOfItems", "noOfItems", reader)
          }
          mask0 = mask0 and (1 shl 7).inv()
        }
        40 -> {
          // A JSON number that is not a valid Double, or a non-number, makes the adapter throw
          // before the bit is cleared.
          packageVolume = this.doubleAdapter.fromJson(reader)
          if (packageVolume == null) {
            throw Util.unexpectedNull("packageVolume", "packageVolume", reader)
          }
          mask0 = mask0 and (1 shl 8).inv()
        }
        41 -> {
          addressLine1 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        42 -> {
          addressLine2 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        43 -> {
          apartment = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        44 -> {
          streetName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        45 -> {
          landmark = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        46 -> {
          locality = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        47 -> {
          city = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        48 -> {
          state = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        49 -> {
          country = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        50 -> {
          timeWindowConfirmedBy = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        51 -> {
          // Last nullable String key; mask0 bit 19 belongs to name index 51.
          addressFields = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        52 -> {
          packageWeight = this.doubleAdapter.fromJson(reader)
          if (packageWeight == null) {
            throw Util.unexpectedNull("packageWeight", "packageWeight", reader)
          }
          mask0 = mask0 and (1 shl 20).inv()
        }
        53 -> {
          cashAmount = this.doubleAdapter.fromJson(reader)
          if (cashAmount == null) {
            throw Util.unexpectedNull("cashAmount", "cashAmount", reader)
          }
          mask0 = mask0 and (1 shl 21).inv()
        }
        54 -> {
          estimatedDeliveryFee = this.doubleAdapter.fromJson(reader)
          if (estimatedDeliveryFee == null) {
            throw Util.unexpectedNull("estimatedDeliveryFee", "estimatedDeliveryFee", reader)
          }
          mask0 = mask0 and (1 shl 22).inv()
        }
        55 -> {
          packageValue = this.doubleAdapter.fromJson(reader)
          if (packageValue == null) {
            throw Util.unexpectedNull("packageValue", "packageValue", reader)
          }
          // Index 55 clears mask0 bit 23, the highest bit used, so the 24 keys tracked in mask0
          // fill bits 0 to 23.
          mask0 = mask0 and (1 shl 23).inv()
        }
        56 -> {
          // No mask bit changes here, so these three keys never affect which constructor path is
          // taken.
          customFields = this.nullableObjectAdapter.fromJson(reader)
        }
        57 -> {
          customFieldsOrderRequest = this.nullableObjectAdapter.fromJson(reader)
        }
        58 -> {
          customFieldsShipper = this.nullableObjectAdapter.fromJson(reader)
        }
      }
    }
    // Consumes the closing brace so the reader is left just after this object, ready for whatever
    // follows it.
    reader.endObject()

    // 0xff000000 has its low 24 bits clear, so this holds only when all 32 mask1 keys and all 24
    // mask0 keys were read. Example: JSON with every key but city (index 47, mask0 bit 15) leaves
    // mask0 at 0xff008000, which sends the read to the reflective branch.
    if (mask1 == 0 && mask0 == 0xff000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return CompletedShipmentLocationResponse(
        address as String,
        calculatedEndDt!!,
        clientNodeId!!,
        clientNodeName as String,
        clientShipmentId as String,
        deliveryOrder!!,
        deliveryTypeCd as String,
        destClientNodeId!!,
        endDt!!,
        endTimeWindow!!,
        isPartialDeliveryAllowedFl as String,
        latitude!!,
        locationStatusCd as String,
        longitude!!,
        noOfAttempts!!,
        noOfAttemptsForCustomForm!!,
        orderNo as String,
        awbNumber as String,
        serviceTypeDesc as String,
        orderState as String,
        orderType as String,
        originClientNodeId!!,
        packageStatusCd as String,
        paymentType as String,
        pincode as String,
        shipmentDetailsId!!,
        shipmentLocationId!!,
        shipmentOrderTypeCd as String,
        startDt!!,
        startTimeWindow!!,
        locationCustomFormCount!!,
        tripId!!,
        maxAttemptAllowed!!,
        currentOrderStatus as String,
        currentTripId!!,
        deliveryType,
        clientName,
        deliveryLocationType,
        branchName,
        noOfItems!!,
        packageVolume!!,
        addressLine1,
        addressLine2,
        apartment,
        streetName,
        landmark,
        locality,
        city,
        state,
        country,
        timeWindowConfirmedBy,
        addressFields,
        packageWeight!!,
        cashAmount!!,
        estimatedDeliveryFee!!,
        packageValue!!,
        customFields,
        customFieldsOrderRequest,
        customFieldsShipper
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      var localConstructor: Constructor<CompletedShipmentLocationResponse>? = this.constructorRef
      // The constructor is looked up only on the first read that needs it. If two threads both
      // miss the cache, each looks up the same constructor and the last store wins.
      if (localConstructor == null) {
        // The lookup lists the 59 property types in options order, then two Int masks and the
        // marker type. Kotlin's Long, Int and Double class references here are the primitive
        // types, so each must match the declared parameter type exactly or the lookup throws
        // NoSuchMethodException.
        localConstructor =
            CompletedShipmentLocationResponse::class.java.getDeclaredConstructor(String::class.java,
                Long::class.java, Int::class.java, String::class.java, String::class.java,
                Int::class.java, String::class.java, Int::class.java, Long::class.java,
                Long::class.java, String::class.java, Double::class.java, String::class.java,
                Double::class.java, Int::class.java, Int::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.java, String::class.java, String::class.java, String::class.java, Long::class.java,
                Long::class.java, String::class.java, Long::class.java, Long::class.java, Int::class.java, Long::class.java, Int::class.java,
                String::class.java, Long::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, Double::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Double::class.java, Double::class.java, Double::class.java, Double::class.java,
                Any::class.java, Any::class.java, Any::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Stored only after a successful lookup, so a failed lookup is retried on the next read.
        this.constructorRef = localConstructor
      }
      // Arguments follow options order, then mask1 (parameters 0 to 31), then mask0 (parameters 32
      // and up), then null for the marker. A parameter whose bit is still set gets its declared
      // default in place of the value passed here.
      return localConstructor!!.newInstance(address, calculatedEndDt, clientNodeId, clientNodeName,
          clientShipmentId, deliveryOrder, deliveryTypeCd, destClientNodeId, endDt, endTimeWindow,
          isPartialDeliveryAllowedFl, latitude, locationStatusCd, longitude, noOfAttempts,
          noOfAttemptsForCustomForm, orderNo, awbNumber, serviceTypeDesc, orderState, orderType,
          originClientNodeId, packageStatusCd, paymentType, pincode, shipmentDetailsId,
          shipmentLocationId, shipmentOrderTypeCd, startDt, startTimeWindow,
          locationCustomFormCount, tripId, maxAttemptAllowed, currentOrderStatus, currentTripId,
          deliveryType, clientName, deliveryLocationType, branchName, noOfItems, packageVolume,
          addressLine1, addressLine2, apartment, streetName, landmark, locality, city, state,
          country, timeWindowConfirmedBy, addressFields, packageWeight, cashAmount,
          estimatedDeliveryFee, packageValue, customFields, customFieldsOrderRequest,
          customFieldsShipper, mask1, mask0, null)
    }
  }

  /**
   * Writes one response as a JSON object with all 59 keys in options order, so fromJson can read
   * back any object written here.
   */
  override fun toJson(writer: JsonWriter, value: CompletedShipmentLocationResponse?) {
    // This adapter does not handle a null response itself; a null-tolerant adapter has to be made
    // by wrapping this one with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // The name must be written before each value; a value written without a preceding name inside
    // an object makes the writer throw.
    writer.beginObject()
    writer.name("address")
    // Non-null properties go through the same per-type adapters used for reading, so their numbers
    // and strings round-trip.
    this.stringAdapter.toJson(writer, value.address)
    writer.name("calculatedEndDt")
    this.longAdapter.toJson(writer, value.calculatedEndDt)
    writer.name("clientNodeId")
    this.intAdapter.toJson(writer, value.clientNodeId)
    writer.name("clientNodeName")
    this.stringAdapter.toJson(writer, value.clientNodeName)
    writer.name("clientShipmentId")
    this.stringAdapter.toJson(writer, value.clientShipmentId)
    writer.name("deliveryOrder")
    this.intAdapter.toJson(writer, value.deliveryOrder)
    writer.name("deliveryTypeCd")
    this.stringAdapter.toJson(writer, value.deliveryTypeCd)
    writer.name("destClientNodeId")
    this.intAdapter.toJson(writer, value.destClientNodeId)
    writer.name("endDt")
    this.longAdapter.toJson(writer, value.endDt)
    writer.name("endTimeWindow")
    this.longAdapter.toJson(writer, value.endTimeWindow)
    writer.name("isPartialDeliveryAllowedFl")
    this.stringAdapter.toJson(writer, value.isPartialDeliveryAllowedFl)
    writer.name("latitude")
    this.doubleAdapter.toJson(writer, value.latitude)
    writer.name("locationStatusCd")
    this.stringAdapter.toJson(writer, value.locationStatusCd)
    writer.name("longitude")
    this.doubleAdapter.toJson(writer, value.longitude)
    writer.name("noOfAttempts")
    this.intAdapter.toJson(writer, value.noOfAttempts)
    writer.name("noOfAttemptsForCustomForm")
    this.intAdapter.toJson(writer, value.noOfAttemptsForCustomForm)
    writer.name("orderNo")
    this.stringAdapter.toJson(writer, value.orderNo)
    writer.name("awbNumber")
    this.stringAdapter.toJson(writer, value.awbNumber)
    writer.name("serviceTypeDesc")
    this.stringAdapter.toJson(writer, value.serviceTypeDesc)
    writer.name("orderState")
    this.stringAdapter.toJson(writer, value.orderState)
    writer.name("orderType")
    this.stringAdapter.toJson(writer, value.orderType)
    writer.name("originClientNodeId")
    this.intAdapter.toJson(writer, value.originClientNodeId)
    writer.name("packageStatusCd")
    this.stringAdapter.toJson(writer, value.packageStatusCd)
    writer.name("paymentType")
    this.stringAdapter.toJson(writer, value.paymentType)
    writer.name("pincode")
    this.stringAdapter.toJson(writer, value.pincode)
    writer.name("shipmentDetailsId")
    this.longAdapter.toJson(writer, value.shipmentDetailsId)
    writer.name("shipmentLocationId")
    this.longAdapter.toJson(writer, value.shipmentLocationId)
    writer.name("shipmentOrderTypeCd")
    this.stringAdapter.toJson(writer, value.shipmentOrderTypeCd)
    writer.name("startDt")
    this.longAdapter.toJson(writer, value.startDt)
    writer.name("startTimeWindow")
    this.longAdapter.toJson(writer, value.startTimeWindow)
    writer.name("locationCustomFormCount")
    this.intAdapter.toJson(writer, value.locationCustomFormCount)
    writer.name("tripId")
    this.longAdapter.toJson(writer, value.tripId)
    writer.name("maxAttemptAllowed")
    this.intAdapter.toJson(writer, value.maxAttemptAllowed)
    writer.name("currentOrderStatus")
    this.stringAdapter.toJson(writer, value.currentOrderStatus)
    writer.name("currentTripId")
    this.longAdapter.toJson(writer, value.currentTripId)
    writer.name("deliveryType")
    // A null property is written as a JSON null, which Moshi's writer drops along with its name
    // unless serializeNulls is turned on for that writer. When such an object is read back, the
    // missing key makes the class default apply instead of null.
    this.nullableStringAdapter.toJson(writer, value.deliveryType)
    writer.name("clientName")
    this.nullableStringAdapter.toJson(writer, value.clientName)
    writer.name("deliveryLocationType")
    this.nullableStringAdapter.toJson(writer, value.deliveryLocationType)
    writer.name("branchName")
    this.nullableStringAdapter.toJson(writer, value.branchName)
    writer.name("noOfItems")
    this.intAdapter.toJson(writer, value.noOfItems)
    writer.name("packageVolume")
    this.doubleAdapter.toJson(writer, value.packageVolume)
    writer.name("addressLine1")
    this.nullableStringAdapter.toJson(writer, value.addressLine1)
    writer.name("addressLine2")
    this.nullableStringAdapter.toJson(writer, value.addressLine2)
    writer.name("apartment")
    this.nullableStringAdapter.toJson(writer, value.apartment)
    writer.name("streetName")
    this.nullableStringAdapter.toJson(writer, value.streetName)
    writer.name("landmark")
    this.nullableStringAdapter.toJson(writer, value.landmark)
    writer.name("locality")
    this.nullableStringAdapter.toJson(writer, value.locality)
    writer.name("city")
    this.nullableStringAdapter.toJson(writer, value.city)
    writer.name("state")
    this.nullableStringAdapter.toJson(writer, value.state)
    writer.name("country")
    this.nullableStringAdapter.toJson(writer, value.country)
    writer.name("timeWindowConfirmedBy")
    this.nullableStringAdapter.toJson(writer, value.timeWindowConfirmedBy)
    writer.name("addressFields")
    this.nullableStringAdapter.toJson(writer, value.addressFields)
    writer.name("packageWeight")
    this.doubleAdapter.toJson(writer, value.packageWeight)
    writer.name("cashAmount")
    this.doubleAdapter.toJson(writer, value.cashAmount)
    writer.name("estimatedDeliveryFee")
    this.doubleAdapter.toJson(writer, value.estimatedDeliveryFee)
    writer.name("packageValue")
    this.doubleAdapter.toJson(writer, value.packageValue)
    writer.name("customFields")
    // The custom field values are written back with the same object adapter used for reading, so
    // maps, lists and numbers keep the shapes they were read as.
    this.nullableObjectAdapter.toJson(writer, value.customFields)
    writer.name("customFieldsOrderRequest")
    this.nullableObjectAdapter.toJson(writer, value.customFieldsOrderRequest)
    writer.name("customFieldsShipper")
    this.nullableObjectAdapter.toJson(writer, value.customFieldsShipper)
    // Closes the object opened at the top of this method; every name above has had exactly one
    // value written, which the writer requires before it will close.
    writer.endObject()
  }
}
