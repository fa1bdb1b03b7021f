/*
 * Converts between JSON objects and Location values for Moshi, using the 58 property names in the
 * options table for both reading and writing. fromJson walks the object once. It matches each name
 * to its table index, stores the decoded value in a local, and clears that index's bit in one of
 * two int masks. If all 58 bits end up cleared, it calls Location's constructor directly.
 * Otherwise it calls, through reflection, a constructor that also takes both masks and a marker,
 * and it caches that constructor in constructorRef. toJson writes every property back out in table
 * order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The name-table order, the index of each when case, the bit each case clears and the order of the
 * reflected parameter types all follow Location's constructor parameter order, so adding, removing
 * or moving a property means changing all four together.
 */
class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    /**
     * The reflected constructor is looked up only on the first decode that misses a property, then
     * reused. Volatile makes a stored reference visible to other threads. Two threads may both do
     * the lookup, and the later write simply replaces an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Location>? = null

    /**
     * selectName returns the position of a name in this table, so position 0 is address and
     * position 57 is customFields, and those positions are the case labels in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address", "clientNodeId", "clientNodeName", "clientNodePhone", "clientShipmentId",
        "customerServiceTime", "deliveryTypeCd", "destClientNodeId", "emailAddress", "endTimeWindow",
        "endTimeWindowTZ", "isP2POrder", "isPartialDeliveryAllowedFl", "latitude", "locationStatusCd",
        "longitude", "nodeMobileNumbers", "orderNo", "awbNumber", "originClientNodeId", "packageStatusCd",
        "paymentType", "pincode", "serviceTimeInMins", "shipmentDetailsId", "shipmentLocationId",
        "shipmentOrderTypeCd", "startTimeWindow", "startTimeWindowTZ", "deliveryOrder", "capacityInUnits",
        "capacityInVolume", "capacityInWeight", "clientBranchId", "calculatedEndDt", "etaWithoutServiceTime",
        "cashAmount", "priority", "serviceTypeDesc", "shipmentNotes", "deliveryType", "clientName",
        "deliveryLocationType", "branchName", "noOfItems", "packageVolume", "addressLine1", "addressLine2",
        "apartment", "streetName", "landmark", "locality", "city", "state", "country", "timeWindowConfirmedBy",
        "addressFields", "customFields"
    )
    /**
     * Int::class.java, Long::class.java, Boolean::class.java and Double::class.java are the
     * primitive classes, so these adapters serve properties that can never hold null. Each
     * trailing name string labels the lookup in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "clientNodeId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "endTimeWindow")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isP2POrder")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "latitude")
    /**
     * Builds the runtime type List<String> so that Moshi returns an adapter for the list's
     * elements as well as the list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "nodeMobileNumbers"
    )
    /**
     * javaObjectType gives the boxed Integer, Long and Double classes, which are the types that
     * let these adapters yield null for the optional properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "deliveryOrder")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "clientBranchId")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "cashAmount")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "priority")
    /**
     * With Any as the target, the value keeps whatever shape the JSON had, such as a map, list,
     * string, number or boolean.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "customFields")

    /**
     * Decodes one JSON object into a Location. Absent names leave their bits set, so Location's
     * own defaults fill them. A JSON null for a non-null property throws through
     * Util.unexpectedNull, and unknown names are skipped. For example, {"address":"x"} clears only
     * bit 0 of mask0 and therefore takes the reflective path.
     */
    override fun fromJson(reader: JsonReader): Location {
        var address: String? = null
        // Primitive properties start at 0, 0L, 0.0 or false rather than null because the
        // reflective call must unbox every argument, and a null there would fail. When the bit is
        // still set, the defaults constructor ignores this placeholder.
        var clientNodeId: Int? = 0
        var clientNodeName: String? = null
        var clientNodePhone: String? = null
        var clientShipmentId: String? = null
        var customerServiceTime: Int? = 0
        var deliveryTypeCd: String? = null
        var destClientNodeId: Int? = 0
        var emailAddress: String? = null
        var endTimeWindow: Long? = 0L
        var endTimeWindowTZ: String? = null
        var isP2POrder: Boolean? = false
        var isPartialDeliveryAllowedFl: String? = null
        var latitude: Double? = 0.0
        var locationStatusCd: String? = null
        var longitude: Double? = 0.0
        // Reference-typed properties can start at null. The defaults constructor replaces the
        // argument for any property whose bit is still set.
        var nodeMobileNumbers: List<String>? = null
        var orderNo: String? = null
        var awbNumber: String? = null
        var originClientNodeId: Int? = 0
        var packageStatusCd: String? = null
        var paymentType: String? = null
        var pincode: String? = null
        var serviceTimeInMins: Int? = 0
        var shipmentDetailsId: Long? = 0L
        var shipmentLocationId: Long? = 0L
        var shipmentOrderTypeCd: String? = null
        var startTimeWindow: Long? = 0L
        var startTimeWindowTZ: String? = null
        // Optional properties start at null. If their name never appears, their bit stays set, so
        // Location's default still decides the final value rather than this null.
        var deliveryOrder: Int? = null
        var capacityInUnits: Int? = null
        var capacityInVolume: Int? = null
        var capacityInWeight: Int? = null
        var clientBranchId: Long? = null
        var calculatedEndDt: Long? = null
        var etaWithoutServiceTime: Long? = null
        var cashAmount: Double? = null
        var priority: String? = null
        var serviceTypeDesc: String? = null
        var shipmentNotes: String? = null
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
        var customFields: Any? = null
        // A cleared bit marks a parameter read from JSON: mask0 covers parameters 0..31, mask1 covers 32..57.
        var mask0 = -1
        // Starting at -1 sets all 32 bits, so every property counts as absent until its case
        // clears it. Only bits 0..25 of mask1 are ever cleared, because indices 32..57 are the
        // only ones mapped onto it.
        var mask1 = -1
        // Fails if the next token is not the start of an object, so a JSON array or scalar at this
        // position never reaches the loop.
        reader.beginObject()
        // Properties may arrive in any order. If a name appears twice, the later value overwrites
        // the local, and the bit, already cleared, stays cleared.
        while (reader.hasNext()) {
            // selectName compares the next name with the table and returns its index, or -1 when
            // the name is not in it.
            when (reader.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name. Otherwise the reader would
                    // stand on an unread value and the next selectName would fail.
                    reader.skipValue()
                }
                // Cases 0..31 clear bit n of mask0 for index n.
                0 -> {
                    // A present but null value for a property typed as non-null stops decoding
                    // here with an error naming the property, rather than passing null into the
                    // constructor.
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                    // The bit is cleared only after the value has decoded. If decoding throws, no
                    // mask change matters because the whole call fails.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    clientNodeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientNodeId", "clientNodeId", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    clientNodeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientNodeName", "clientNodeName", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    clientNodePhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientNodePhone", "clientNodePhone", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    clientShipmentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientShipmentId", "clientShipmentId", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    customerServiceTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerServiceTime", "customerServiceTime", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    deliveryTypeCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryTypeCd", "deliveryTypeCd", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    destClientNodeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destClientNodeId", "destClientNodeId", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    emailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailAddress", "emailAddress", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    endTimeWindow = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTimeWindow", "endTimeWindow", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    endTimeWindowTZ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTimeWindowTZ", "endTimeWindowTZ", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    isP2POrder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isP2POrder", "isP2POrder", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    isPartialDeliveryAllowedFl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPartialDeliveryAllowedFl", "isPartialDeliveryAllowedFl", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    locationStatusCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationStatusCd", "locationStatusCd", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    nodeMobileNumbers = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodeMobileNumbers", "nodeMobileNumbers", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    orderNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo", "orderNo", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    awbNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awbNumber", "awbNumber", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    originClientNodeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originClientNodeId", "originClientNodeId", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    packageStatusCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageStatusCd", "packageStatusCd", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    paymentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentType", "paymentType", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    pincode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pincode", "pincode", reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    serviceTimeInMins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceTimeInMins", "serviceTimeInMins", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    shipmentDetailsId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipmentDetailsId", "shipmentDetailsId", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    shipmentLocationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipmentLocationId", "shipmentLocationId", reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    shipmentOrderTypeCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipmentOrderTypeCd", "shipmentOrderTypeCd", reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    startTimeWindow = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTimeWindow", "startTimeWindow", reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    startTimeWindowTZ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTimeWindowTZ", "startTimeWindowTZ", reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    // A JSON null is accepted for this optional property and still clears the bit.
                    // An explicit null therefore replaces Location's default, while a missing name
                    // keeps it.
                    deliveryOrder = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    capacityInUnits = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    capacityInVolume = nullableIntAdapter.fromJson(reader)
                    // 1 shl 31 is the sign bit, Int.MIN_VALUE, and its inversion is Int.MAX_VALUE.
                    // Clearing it makes mask0 non-negative, and it reaches exactly 0 only when all
                    // of indices 0..31 have been read.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    capacityInWeight = nullableIntAdapter.fromJson(reader)
                    // From index 32 onward, the bit is the index minus 32, so capacityInWeight
                    // clears bit 0 of mask1 and customFields, index 57, clears bit 25.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    clientBranchId = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    calculatedEndDt = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    etaWithoutServiceTime = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    cashAmount = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                37 -> {
                    priority = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }
                38 -> {
                    serviceTypeDesc = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }
                39 -> {
                    shipmentNotes = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }
                40 -> {
                    deliveryType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 8).inv()
                }
                41 -> {
                    clientName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 9).inv()
                }
                42 -> {
                    deliveryLocationType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 10).inv()
                }
                43 -> {
                    branchName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 11).inv()
                }
                44 -> {
                    // noOfItems sits among the optional properties in the table but is typed as
                    // non-null, so a JSON null throws here, unlike its neighbours.
                    noOfItems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noOfItems", "noOfItems", reader)
                    mask1 = mask1 and (1 shl 12).inv()
                }
                45 -> {
                    packageVolume = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageVolume", "packageVolume", reader)
                    mask1 = mask1 and (1 shl 13).inv()
                }
                46 -> {
                    addressLine1 = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 14).inv()
                }
                47 -> {
                    addressLine2 = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 15).inv()
                }
                48 -> {
                    apartment = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 16).inv()
                }
                49 -> {
                    streetName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 17).inv()
                }
                50 -> {
                    landmark = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 18).inv()
                }
                51 -> {
                    locality = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 19).inv()
                }
                52 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 20).inv()
                }
                53 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 21).inv()
                }
                54 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 22).inv()
                }
                55 -> {
                    timeWindowConfirmedBy = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 23).inv()
                }
                56 -> {
                    addressFields = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 24).inv()
                }
                57 -> {
                    // This is the highest index. Any new property appended to the table would need
                    // bit 26 of mask1 and a matching change to the completion check below.
                    customFields = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 25).inv()
                }
            }
        }
        // Consumes the closing brace so the reader is left just past this object, ready for
        // whatever encloses it.
        reader.endObject()
        // Both masks have all their used bits cleared. mask0 reaches 0 once indices 0..31 are
        // read. mask1 keeps bits 26..31 set because nothing clears them, so clearing its bits
        // 0..25 leaves -(1 shl 26) = -67108864. The !! below cannot fail here, because every
        // non-null property was either read from a non-null value or rejected with an error.
        if (mask0 == 0 && mask1 == -67108864) {
            // Every parameter was read, so the constructor can be called directly.
            return Location(
                address = address!!,
                clientNodeId = clientNodeId!!,
                clientNodeName = clientNodeName!!,
                clientNodePhone = clientNodePhone!!,
                clientShipmentId = clientShipmentId!!,
                customerServiceTime = customerServiceTime!!,
                deliveryTypeCd = deliveryTypeCd!!,
                destClientNodeId = destClientNodeId!!,
                emailAddress = emailAddress!!,
                endTimeWindow = endTimeWindow!!,
                endTimeWindowTZ = endTimeWindowTZ!!,
                isP2POrder = isP2POrder!!,
                isPartialDeliveryAllowedFl = isPartialDeliveryAllowedFl!!,
                latitude = latitude!!,
                locationStatusCd = locationStatusCd!!,
                longitude = longitude!!,
                nodeMobileNumbers = nodeMobileNumbers!!,
                orderNo = orderNo!!,
                awbNumber = awbNumber!!,
                originClientNodeId = originClientNodeId!!,
                packageStatusCd = packageStatusCd!!,
                paymentType = paymentType!!,
                pincode = pincode!!,
                serviceTimeInMins = serviceTimeInMins!!,
                shipmentDetailsId = shipmentDetailsId!!,
                shipmentLocationId = shipmentLocationId!!,
                shipmentOrderTypeCd = shipmentOrderTypeCd!!,
                startTimeWindow = startTimeWindow!!,
                startTimeWindowTZ = startTimeWindowTZ!!,
                deliveryOrder = deliveryOrder,
                capacityInUnits = capacityInUnits,
                capacityInVolume = capacityInVolume,
                capacityInWeight = capacityInWeight,
                clientBranchId = clientBranchId,
                calculatedEndDt = calculatedEndDt,
                etaWithoutServiceTime = etaWithoutServiceTime,
                cashAmount = cashAmount,
                priority = priority,
                serviceTypeDesc = serviceTypeDesc,
                shipmentNotes = shipmentNotes,
                deliveryType = deliveryType,
                clientName = clientName,
                deliveryLocationType = deliveryLocationType,
                branchName = branchName,
                noOfItems = noOfItems!!,
                packageVolume = packageVolume!!,
                addressLine1 = addressLine1,
                addressLine2 = addressLine2,
                apartment = apartment,
                streetName = streetName,
                landmark = landmark,
                locality = locality,
                city = city,
                state = state,
                country = country,
                timeWindowConfirmedBy = timeWindowConfirmedBy,
                addressFields = addressFields,
                customFields = customFields
            )
        }
        // Some parameters are missing: use the synthetic defaults constructor with the bit masks.
        val localConstructor: Constructor<Location> = this.constructorRef
            ?: Location::class.java.getDeclaredConstructor(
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
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Double::class.javaPrimitiveType,
                String::class.java,
                Double::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Any::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments follow the constructor's parameter order, then mask0 and mask1 tell it
        // which properties to replace with defaults, and the final null fills the marker
        // parameter. A property whose bit is set is passed as its placeholder, but the constructor
        // ignores it. An exception raised inside the constructor arrives wrapped by the reflection
        // call.
        return localConstructor.newInstance(
            address, clientNodeId, clientNodeName, clientNodePhone, clientShipmentId, customerServiceTime,
            deliveryTypeCd, destClientNodeId, emailAddress, endTimeWindow, endTimeWindowTZ, isP2POrder,
            isPartialDeliveryAllowedFl, latitude, locationStatusCd, longitude, nodeMobileNumbers, orderNo,
            awbNumber, originClientNodeId, packageStatusCd, paymentType, pincode, serviceTimeInMins,
            shipmentDetailsId, shipmentLocationId, shipmentOrderTypeCd, startTimeWindow, startTimeWindowTZ,
            deliveryOrder, capacityInUnits, capacityInVolume, capacityInWeight, clientBranchId, calculatedEndDt,
            etaWithoutServiceTime, cashAmount, priority, serviceTypeDesc, shipmentNotes, deliveryType, clientName,
            deliveryLocationType, branchName, noOfItems, packageVolume, addressLine1, addressLine2, apartment,
            streetName, landmark, locality, city, state, country, timeWindowConfirmedBy, addressFields,
            customFields, mask0, mask1, null
        )
    }

    /**
     * Writes every property of a non-null Location as one JSON object, in table order, so fromJson
     * can read the output back.
     */
    override fun toJson(writer: JsonWriter, value: Location?) {
        if (value == null) {
            // A null Location is rejected instead of being written as JSON null. The message names
            // .nullSafe() as the way to get an adapter that writes null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is followed at once by its value. Reordering a name and an adapter call apart
        // would pair a name with the wrong value.
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("clientNodeId")
        intAdapter.toJson(writer, value.clientNodeId)
        writer.name("clientNodeName")
        stringAdapter.toJson(writer, value.clientNodeName)
        writer.name("clientNodePhone")
        stringAdapter.toJson(writer, value.clientNodePhone)
        writer.name("clientShipmentId")
        stringAdapter.toJson(writer, value.clientShipmentId)
        writer.name("customerServiceTime")
        intAdapter.toJson(writer, value.customerServiceTime)
        writer.name("deliveryTypeCd")
        stringAdapter.toJson(writer, value.deliveryTypeCd)
        writer.name("destClientNodeId")
        intAdapter.toJson(writer, value.destClientNodeId)
        writer.name("emailAddress")
        stringAdapter.toJson(writer, value.emailAddress)
        writer.name("endTimeWindow")
        longAdapter.toJson(writer, value.endTimeWindow)
        writer.name("endTimeWindowTZ")
        stringAdapter.toJson(writer, value.endTimeWindowTZ)
        writer.name("isP2POrder")
        booleanAdapter.toJson(writer, value.isP2POrder)
        writer.name("isPartialDeliveryAllowedFl")
        stringAdapter.toJson(writer, value.isPartialDeliveryAllowedFl)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("locationStatusCd")
        stringAdapter.toJson(writer, value.locationStatusCd)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("nodeMobileNumbers")
        // The list adapter writes a JSON array, using its string element adapter for each entry.
        listOfStringAdapter.toJson(writer, value.nodeMobileNumbers)
        writer.name("orderNo")
        stringAdapter.toJson(writer, value.orderNo)
        writer.name("awbNumber")
        stringAdapter.toJson(writer, value.awbNumber)
        writer.name("originClientNodeId")
        intAdapter.toJson(writer, value.originClientNodeId)
        writer.name("packageStatusCd")
        stringAdapter.toJson(writer, value.packageStatusCd)
        writer.name("paymentType")
        stringAdapter.toJson(writer, value.paymentType)
        writer.name("pincode")
        stringAdapter.toJson(writer, value.pincode)
        writer.name("serviceTimeInMins")
        intAdapter.toJson(writer, value.serviceTimeInMins)
        writer.name("shipmentDetailsId")
        longAdapter.toJson(writer, value.shipmentDetailsId)
        writer.name("shipmentLocationId")
        longAdapter.toJson(writer, value.shipmentLocationId)
        writer.name("shipmentOrderTypeCd")
        stringAdapter.toJson(writer, value.shipmentOrderTypeCd)
        writer.name("startTimeWindow")
        longAdapter.toJson(writer, value.startTimeWindow)
        writer.name("startTimeWindowTZ")
        stringAdapter.toJson(writer, value.startTimeWindowTZ)
        writer.name("deliveryOrder")
        // The nullable adapters accept a null property and write a null value. Whether the name
        // then appears in the output depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.deliveryOrder)
        writer.name("capacityInUnits")
        nullableIntAdapter.toJson(writer, value.capacityInUnits)
        writer.name("capacityInVolume")
        nullableIntAdapter.toJson(writer, value.capacityInVolume)
        writer.name("capacityInWeight")
        nullableIntAdapter.toJson(writer, value.capacityInWeight)
        writer.name("clientBranchId")
        nullableLongAdapter.toJson(writer, value.clientBranchId)
        writer.name("calculatedEndDt")
        nullableLongAdapter.toJson(writer, value.calculatedEndDt)
        writer.name("etaWithoutServiceTime")
        nullableLongAdapter.toJson(writer, value.etaWithoutServiceTime)
        writer.name("cashAmount")
        nullableDoubleAdapter.toJson(writer, value.cashAmount)
        writer.name("priority")
        nullableStringAdapter.toJson(writer, value.priority)
        writer.name("serviceTypeDesc")
        nullableStringAdapter.toJson(writer, value.serviceTypeDesc)
        writer.name("shipmentNotes")
        nullableStringAdapter.toJson(writer, value.shipmentNotes)
        writer.name("deliveryType")
        nullableStringAdapter.toJson(writer, value.deliveryType)
        writer.name("clientName")
        nullableStringAdapter.toJson(writer, value.clientName)
        writer.name("deliveryLocationType")
        nullableStringAdapter.toJson(writer, value.deliveryLocationType)
        writer.name("branchName")
        nullableStringAdapter.toJson(writer, value.branchName)
        writer.name("noOfItems")
        intAdapter.toJson(writer, value.noOfItems)
        writer.name("packageVolume")
        doubleAdapter.toJson(writer, value.packageVolume)
        writer.name("addressLine1")
        nullableStringAdapter.toJson(writer, value.addressLine1)
        writer.name("addressLine2")
        nullableStringAdapter.toJson(writer, value.addressLine2)
        writer.name("apartment")
        nullableStringAdapter.toJson(writer, value.apartment)
        writer.name("streetName")
        nullableStringAdapter.toJson(writer, value.streetName)
        writer.name("landmark")
        nullableStringAdapter.toJson(writer, value.landmark)
        writer.name("locality")
        nullableStringAdapter.toJson(writer, value.locality)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("timeWindowConfirmedBy")
        nullableStringAdapter.toJson(writer, value.timeWindowConfirmedBy)
        writer.name("addressFields")
        nullableStringAdapter.toJson(writer, value.addressFields)
        writer.name("customFields")
        // customFields is written by runtime type, so it comes out in whatever JSON shape its
        // value maps to.
        nullableAnyAdapter.toJson(writer, value.customFields)
        // Closes the object opened above. A missing call would leave the writer mid-object, and
        // finishing the document would then fail.
        writer.endObject()
    }

    /**
     * Builds "GeneratedJsonAdapter(Location)". That is 21 + 8 + 1 = 30 characters, which matches
     * the builder's initial capacity of 30, so it never has to grow.
     */
    override fun toString(): String {
        return StringBuilder(30)
            .append("GeneratedJsonAdapter(")
            .append("Location")
            .append(')')
            .toString()
    }


}
