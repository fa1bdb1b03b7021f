/*
 * Converts between JSON objects and ShipmentLocationResponse through Moshi, in both directions.
 * Reading matches each key against a fixed table of 100 names and sends the value through one of a
 * few shared type adapters taken from the Moshi instance. It also records, in four Int bit masks,
 * which properties the input supplied. When the masks show that every tracked key was present, the
 * primary constructor builds the result; otherwise a constructor that takes the masks is looked up
 * by reflection, cached in a field, and called instead. Writing emits the same 100 keys in table
 * order from the object's properties.
 */
package com.norvalia.tracknext.dataSource.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Every adapter field is fetched once from the given Moshi when this object is built, so later
 * reads and writes do no adapter lookups. After construction, the only state that changes is the
 * cached constructor.
 */
class ShipmentLocationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShipmentLocationResponse>() {
    /**
     * Cache for the mask-taking constructor, filled on the first read that cannot use the primary
     * constructor. Volatile makes a stored value visible to other threads. Two threads reading at
     * once may both do the lookup and both store the result, but each stores the same declared
     * constructor, so later calls can use either.
     */
    @Volatile
    private var constructorRef: Constructor<ShipmentLocationResponse>? = null

    /**
     * A name's position in this list is the index that selectName returns, and the when branches
     * in fromJson are keyed by those positions: index 0 is shipmentLocationId and index 99 is
     * shipperName. Inserting or reordering a name without renumbering the branches sends values
     * into the wrong variables and clears the wrong mask bits. Keys must match exactly as written,
     * so destClientNodeId and sendVerificationCd are the JSON names even though fromJson's locals
     * for them are named differently.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shipmentLocationId",
            "shipmentDetailsId", "deliveryOrder", "locationStatusCd", "capacityInUnits",
            "capacityInVolume", "capacityInWeight", "serviceTimeInMinutes", "startTimeWindow",
            "endTimeWindow", "etaWithoutServiceTime", "packageVolume", "shipmentOrderTypeCd",
            "startDt", "endDt", "deliveryTypeCd", "paymentType", "originClientNodeId",
            "destClientNodeId", "clientNodeName", "clientShipmentId", "clientBranchId",
            "clientNodeId", "address", "latitude", "longitude", "clientNodePhone", "orderType",
            "timeStamp", "completedOrderTimeStamp", "eta", "orderSequence", "packageStatusCd",
            "calculatedEndDt", "isPartialDeliveryAllowedFl", "shipmentNotes", "deliveryType",
            "nodeMobileNumbers", "orderState", "awbNumber", "orderNo", "serviceTypeDesc",
            "packageWeight", "estimatedDeliveryFee", "emailAddress", "pincode",
            "calculatedStartDt", "cashAmount", "tripId", "startTimeWindowTZ", "endTimeWindowTZ",
            "startDtTZ", "calculatedEndDtTZ", "revisedEtaTZ", "revisedEta",
            "noOfAttemptsForCustomForm", "customerServiceTime", "totalServiceTime",
            "shipmentOrderNo", "customFields", "isCheckInDone", "shipmentCount", "metaData",
            "packageValue", "cashToBeCollectedAmount", "isP2POrder", "priority", "tempCrateCount",
            "isScanned", "loadedUnloadedStatus", "isOrderProcessed", "isOfflineSyncPending",
            "movementType", "orderTypeCd", "shipmentOrderPaymentType", "deliveryLocationType",
            "branchName", "noOfItems", "noOfAttempts", "addressLine1", "addressLine2",
            "apartment", "streetName", "landmark", "locality", "city", "state", "country",
            "timeWindowConfirmedBy", "addressFields", "customFieldsOrderRequest",
            "customFieldsShipper", "manifestId", "addressNotes", "isOtpGenerated",
            "sendVerificationCd", "customerResendCount", "branchResendCount", "clientName",
            "shipperName")

    /**
     * Shared by every Long? property, for both reading and writing. javaObjectType asks for the
     * boxed java.lang.Long, so a JSON null can come back as null. The trailing name only labels
     * lookup errors; it does not tie the adapter to shipmentLocationId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "shipmentLocationId")

    /**
     * Used only for deliveryOrder, locationStatusCd, eta and serviceTypeDesc. In fromJson, each
     * read of those four keys is followed by an elvis throw, so a JSON null for them is treated as
     * an error instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deliveryOrder")

    /**
     * Shared by every Int? property, including isOrderProcessed and the resend counts.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "capacityInUnits")

    /**
     * Shared by every Double? property, among them latitude, longitude and the money and capacity
     * amounts.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "capacityInVolume")

    /**
     * Shared by all String? properties. Unlike the stringAdapter reads, a JSON null here is kept
     * as null with no error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "shipmentOrderTypeCd")

    /**
     * Built with Types.newParameterizedType because a generic List<String> type cannot be written
     * as a plain class literal. Only nodeMobileNumbers uses it.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "nodeMobileNumbers")

    /**
     * Used for customFields, customFieldsOrderRequest and customFieldsShipper. Moshi's Object
     * adapter reads whatever JSON value is present into maps, lists, strings, doubles, booleans or
     * null, so callers get untyped structures.
     */
    private val nullableObjectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
            emptySet(), "customFields")

    /**
     * Only metaData uses this adapter, which delegates to whatever adapter Moshi has for
     * MetaDataResponse.
     */
    private val nullableMetaDataResponseAdapter: JsonAdapter<MetaDataResponse?> =
            moshi.adapter(MetaDataResponse::class.java, emptySet(), "metaData")

    /**
     * Shared by isP2POrder, isScanned, isOfflineSyncPending, isOtpGenerated and
     * sendVerificationCd.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isP2POrder")


    /**
     * Reads one JSON object into a ShipmentLocationResponse. Keys may arrive in any order. They
     * may repeat, in which case the last value wins because the local is simply reassigned.
     * Unknown keys are skipped. The read throws if deliveryOrder, locationStatusCd, eta or
     * serviceTypeDesc is present with a JSON null. If one of those keys is absent instead, no
     * error is raised here, and the constructor receives null with that property's mask bit still
     * set.
     */
    override fun fromJson(reader: JsonReader): ShipmentLocationResponse {
        // Each bit set in a mask marks a property that was not read and takes its default value
        var mask0 = -1
        // Property n of the 100 maps to bit n mod 32 of mask n / 32. For example, index 41
        // (serviceTypeDesc) is bit 9 of mask1, and index 97 (branchResendCount) is bit 1 of mask3.
        // All four masks start at -1 with every bit set, and a branch clears its bit once its key
        // has been read.
        var mask1 = -1
        var mask2 = -1
        var mask3 = -1
        // Locals start as null, so a key missing from the JSON leaves null, which is passed on
        // with its mask bit set. A key present with a JSON null also yields null but clears the
        // bit, so the constructor gets an explicit null rather than a default.
        var shipmentLocationId: Long? = null
        var shipmentDetailsId: Long? = null
        var deliveryOrder: String? = null
        var locationStatusCd: String? = null
        var capacityInUnits: Int? = null
        var capacityInVolume: Double? = null
        var capacityInWeight: Double? = null
        var serviceTimeInMinutes: Long? = null
        var startTimeWindow: Long? = null
        var endTimeWindow: Long? = null
        var etaWithoutServiceTime: Long? = null
        var packageVolume: Double? = null
        var shipmentOrderTypeCd: String? = null
        var startDt: Long? = null
        var endDt: Long? = null
        var deliveryTypeCd: String? = null
        var paymentType: String? = null
        var originClientNodeId: Int? = null
        var destinationClientNodeId: Int? = null
        var clientNodeName: String? = null
        var clientShipmentId: String? = null
        var clientBranchId: Long? = null
        var clientNodeId: Int? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var clientNodePhone: String? = null
        var orderType: String? = null
        var timeStamp: String? = null
        var completedOrderTimeStamp: String? = null
        var eta: String? = null
        var orderSequence: Int? = null
        var packageStatusCd: String? = null
        var calculatedEndDt: Long? = null
        var isPartialDeliveryAllowedFl: String? = null
        var shipmentNotes: String? = null
        var deliveryType: String? = null
        var nodeMobileNumbers: List<String?>? = null
        var orderState: String? = null
        var awbNumber: String? = null
        var orderNo: String? = null
        var serviceTypeDesc: String? = null
        var packageWeight: Double? = null
        var estimatedDeliveryFee: Double? = null
        var emailAddress: String? = null
        var pincode: String? = null
        var calculatedStartDt: Long? = null
        var cashAmount: Double? = null
        var tripId: Int? = null
        var startTimeWindowTZ: String? = null
        var endTimeWindowTZ: String? = null
        var startDtTZ: String? = null
        var calculatedEndDtTZ: String? = null
        var revisedEtaTZ: String? = null
        var revisedEta: Long? = null
        var noOfAttemptsForCustomForm: Int? = null
        var customerServiceTime: Long? = null
        var totalServiceTime: Long? = null
        var shipmentOrderNo: String? = null
        var customFields: Any? = null
        var isCheckInDone: String? = null
        var shipmentCount: Int? = null
        var metaData: MetaDataResponse? = null
        var packageValue: Double? = null
        var cashToBeCollectedAmount: Double? = null
        var isP2POrder: Boolean? = null
        var priority: String? = null
        var tempCrateCount: String? = null
        var isScanned: Boolean? = null
        var loadedUnloadedStatus: String? = null
        var isOrderProcessed: Int? = null
        var isOfflineSyncPending: Boolean? = null
        var movementType: String? = null
        var orderTypeCd: String? = null
        var shipmentOrderPaymentType: String? = null
        var deliveryLocationType: String? = null
        var branchName: String? = null
        var noOfItems: Int? = null
        var noOfAttempts: Int? = null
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
        var customFieldsOrderRequest: Any? = null
        var customFieldsShipper: Any? = null
        var manifestId: String? = null
        var addressNotes: String? = null
        var isOtpGenerated: Boolean? = null
        var sendVerificationCond: Boolean? = null
        var customerResendCount: Int? = null
        var branchResendCount: Int? = null
        var clientName: String? = null
        var shipperName: String? = null

        // beginObject fails when the next token is not a JSON object, such as an array, a bare
        // string or a JSON null. In that case no locals are used and no instance is built.
        reader.beginObject()
        // The loop stops at the object's closing brace. An empty object {} runs it zero times,
        // leaves all masks at -1, and so always goes through the reflective constructor with every
        // local null.
        while (reader.hasNext()) {
            // selectName compares the next key with options and returns its index. When nothing
            // matches, it returns -1 without consuming the key.
            when (reader.selectName(options)) {
                0 -> {
                    // Example of the clearing step. Before any key is read, mask0 is -1
                    // (0xFFFFFFFF). (1 shl 0).inv() is 0xFFFFFFFE, so after this branch mask0 is
                    // 0xFFFFFFFE. Reading shipmentDetailsId next clears bit 1, which leaves
                    // 0xFFFFFFFC.
                    shipmentLocationId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    shipmentDetailsId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                // A JSON null is rejected here. The elvis throws the exception built by
                // Util.unexpectedNull from the property name, the JSON key and the reader's
                // position. The bit is cleared only after a non-null value has been read, so a
                // cleared bit for this property always means a real string.
                2 -> {
                    deliveryOrder = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deliveryOrder", "deliveryOrder", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    locationStatusCd = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("locationStatusCd", "locationStatusCd", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    // The Int adapter does not round. A fractional number such as 2.5 under
                    // capacityInUnits makes the reader throw, and the whole read fails.
                    capacityInUnits = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    capacityInVolume = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    capacityInWeight = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    // JsonReader's long reading also accepts a quoted number, so both 15 and "15"
                    // become 15L here. A fractional value fails the read rather than being
                    // truncated.
                    serviceTimeInMinutes = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    startTimeWindow = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    endTimeWindow = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    etaWithoutServiceTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    packageVolume = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    shipmentOrderTypeCd = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    startDt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    endDt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    deliveryTypeCd = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    paymentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    originClientNodeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    // The JSON key at index 18 is destClientNodeId. Its local is named
                    // destinationClientNodeId and is passed on under the constructor parameter
                    // destClientNodeId.
                    destinationClientNodeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    clientNodeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    clientShipmentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    clientBranchId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    clientNodeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    // latitude and longitude are separate keys at bits 24 and 25 of mask0. Either
                    // can be present without the other, and the missing one keeps its bit set and
                    // goes to its default.
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    clientNodePhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    orderType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    timeStamp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    completedOrderTimeStamp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    // Same rule as deliveryOrder: eta must not be a JSON null, and bit 30 of mask0
                    // records that it was read. If eta is missing, mask0 cannot reach 0, which
                    // forces the reflective path.
                    eta = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("eta", "eta", reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    orderSequence = nullableIntAdapter.fromJson(reader)
                    // Index 31 uses the sign bit. 1 shl 31 is Int.MIN_VALUE (0x80000000), and
                    // clearing it makes mask0 non-negative. Once every key from 0 to 31 has been
                    // read, mask0 is exactly 0.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    packageStatusCd = nullableStringAdapter.fromJson(reader)
                    // Index 32 starts mask1 at bit 0 (32 minus 32). Every later index follows the
                    // same offset, so calculatedEndDt at index 33 is bit 1.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    calculatedEndDt = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    isPartialDeliveryAllowedFl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    shipmentNotes = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    deliveryType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                37 -> {
                    // A JSON null sets the list to null and clears bit 5 of mask1, while an absent
                    // key leaves bit 5 set. The adapter's type lets single elements inside the
                    // list be null as well.
                    nodeMobileNumbers = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }
                38 -> {
                    orderState = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }
                39 -> {
                    awbNumber = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }
                40 -> {
                    orderNo = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 8).inv()
                }
                // The fourth key that is rejected when it is a JSON null. It is tracked as bit 9
                // of mask1.
                41 -> {
                    serviceTypeDesc = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("serviceTypeDesc", "serviceTypeDesc", reader)
                    mask1 = mask1 and (1 shl 9).inv()
                }
                42 -> {
                    packageWeight = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 10).inv()
                }
                43 -> {
                    estimatedDeliveryFee = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 11).inv()
                }
                44 -> {
                    emailAddress = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 12).inv()
                }
                45 -> {
                    pincode = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 13).inv()
                }
                46 -> {
                    calculatedStartDt = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 14).inv()
                }
                47 -> {
                    cashAmount = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 15).inv()
                }
                48 -> {
                    tripId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 16).inv()
                }
                49 -> {
                    startTimeWindowTZ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 17).inv()
                }
                50 -> {
                    endTimeWindowTZ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 18).inv()
                }
                51 -> {
                    startDtTZ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 19).inv()
                }
                52 -> {
                    calculatedEndDtTZ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 20).inv()
                }
                53 -> {
                    revisedEtaTZ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 21).inv()
                }
                54 -> {
                    revisedEta = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 22).inv()
                }
                55 -> {
                    noOfAttemptsForCustomForm = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 23).inv()
                }
                56 -> {
                    customerServiceTime = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 24).inv()
                }
                57 -> {
                    totalServiceTime = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 25).inv()
                }
                58 -> {
                    shipmentOrderNo = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 26).inv()
                }
                // customFields is read without touching mask1, so bit 27 of mask1 stays set
                // whatever the input is. The fast-path test after the loop expects that bit to be
                // set.
                59 -> customFields = nullableObjectAdapter.fromJson(reader)
                60 -> {
                    isCheckInDone = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 28).inv()
                }
                61 -> {
                    shipmentCount = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 29).inv()
                }
                // metaData also leaves its bit, bit 30 of mask1, set in every case. A missing
                // metaData therefore does not block the fast path, and the local simply stays
                // null.
                62 -> metaData = nullableMetaDataResponseAdapter.fromJson(reader)
                63 -> {
                    packageValue = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 31).inv()
                }
                // Index 64 starts mask2 at bit 0 (64 minus 64).
                64 -> {
                    cashToBeCollectedAmount = nullableDoubleAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 0).inv()
                }
                65 -> {
                    // Index 65 is bit 1 of mask2 (65 minus 64), read through the shared Boolean?
                    // adapter.
                    isP2POrder = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 1).inv()
                }
                66 -> {
                    priority = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 2).inv()
                }
                67 -> {
                    tempCrateCount = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 3).inv()
                }
                68 -> {
                    isScanned = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 4).inv()
                }
                69 -> {
                    loadedUnloadedStatus = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 5).inv()
                }
                70 -> {
                    // isOrderProcessed is read as a number through the Int adapter, not as a
                    // boolean, so a JSON true under this key makes the read fail.
                    isOrderProcessed = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 6).inv()
                }
                71 -> {
                    isOfflineSyncPending = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 7).inv()
                }
                72 -> {
                    movementType = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 8).inv()
                }
                73 -> {
                    orderTypeCd = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 9).inv()
                }
                74 -> {
                    shipmentOrderPaymentType = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 10).inv()
                }
                75 -> {
                    deliveryLocationType = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 11).inv()
                }
                76 -> {
                    branchName = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 12).inv()
                }
                77 -> {
                    noOfItems = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 13).inv()
                }
                78 -> {
                    noOfAttempts = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 14).inv()
                }
                79 -> {
                    addressLine1 = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 15).inv()
                }
                80 -> {
                    addressLine2 = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 16).inv()
                }
                81 -> {
                    apartment = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 17).inv()
                }
                82 -> {
                    streetName = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 18).inv()
                }
                83 -> {
                    landmark = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 19).inv()
                }
                84 -> {
                    locality = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 20).inv()
                }
                85 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 21).inv()
                }
                86 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 22).inv()
                }
                87 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 23).inv()
                }
                88 -> {
                    timeWindowConfirmedBy = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 24).inv()
                }
                89 -> {
                    addressFields = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 25).inv()
                }
                // customFieldsOrderRequest does not clear its bit, so bit 26 of mask2 stays set
                // whatever the input is.
                90 -> customFieldsOrderRequest = nullableObjectAdapter.fromJson(reader)
                // customFieldsShipper likewise leaves bit 27 of mask2 set. Together with bit 26,
                // this is why the fast-path test expects 0x0c000000 in mask2.
                91 -> customFieldsShipper = nullableObjectAdapter.fromJson(reader)
                92 -> {
                    manifestId = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 28).inv()
                }
                93 -> {
                    addressNotes = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 29).inv()
                }
                94 -> {
                    isOtpGenerated = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 30).inv()
                }
                95 -> {
                    sendVerificationCond = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 31).inv()
                }
                // Index 96 starts mask3 at bit 0. Only indices 96 to 99 use mask3, so bits 4 to 31
                // belong to no property.
                96 -> {
                    customerResendCount = nullableIntAdapter.fromJson(reader)
                    mask3 = mask3 and (1 shl 0).inv()
                }
                97 -> {
                    branchResendCount = nullableIntAdapter.fromJson(reader)
                    mask3 = mask3 and (1 shl 1).inv()
                }
                98 -> {
                    clientName = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and (1 shl 2).inv()
                }
                99 -> {
                    // shipperName, the last name in options, clears bit 3 of mask3. With all four
                    // of these keys read, mask3 ends at 0xFFFFFFF0.
                    shipperName = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and (1 shl 3).inv()
                }
                -1 -> {
                    // selectName did not consume the unmatched key, so skipName drops it first.
                    // skipValue then discards its value, including any nested object or array.
                    // Unknown keys never make the read fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The check that follows accepts only the mask values produced when every tracked key was
        // read. For mask1, 0x48000000 is bits 30 and 27 (metaData and customFields, which are
        // never cleared). For mask2, 0x0c000000 is bits 27 and 26. For mask3, 0xfffffff0 keeps its
        // 28 unused high bits set. Missing even one tracked key, such as eta, leaves mask0 at
        // 0x40000000 and falls through to the reflective path. Changing which branches clear bits
        // requires matching changes to these constants.
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used directly
        if (mask0 == 0x0 && mask1 == 0x48000000 && mask2 == 0x0c000000 &&
                mask3 == 0xfffffff0.toInt()) {
            // On this path, deliveryOrder, locationStatusCd, eta and serviceTypeDesc all had their
            // bits cleared, which only happens after a non-null read, so their casts to String
            // hold. The named arguments also map the local destinationClientNodeId to
            // destClientNodeId and sendVerificationCond to sendVerificationCd.
            return ShipmentLocationResponse(shipmentLocationId = shipmentLocationId,
                    shipmentDetailsId = shipmentDetailsId,
                    deliveryOrder = deliveryOrder as String,
                    locationStatusCd = locationStatusCd as String, capacityInUnits = capacityInUnits,
                    capacityInVolume = capacityInVolume, capacityInWeight = capacityInWeight,
                    serviceTimeInMinutes = serviceTimeInMinutes, startTimeWindow = startTimeWindow,
                    endTimeWindow = endTimeWindow, etaWithoutServiceTime = etaWithoutServiceTime,
                    packageVolume = packageVolume, shipmentOrderTypeCd = shipmentOrderTypeCd,
                    startDt = startDt, endDt = endDt, deliveryTypeCd = deliveryTypeCd,
                    paymentType = paymentType, originClientNodeId = originClientNodeId,
                    destClientNodeId = destinationClientNodeId, clientNodeName = clientNodeName,
                    clientShipmentId = clientShipmentId, clientBranchId = clientBranchId,
                    clientNodeId = clientNodeId, address = address, latitude = latitude,
                    longitude = longitude, clientNodePhone = clientNodePhone, orderType = orderType,
                    timeStamp = timeStamp, completedOrderTimeStamp = completedOrderTimeStamp,
                    eta = eta as String,
                    orderSequence = orderSequence, packageStatusCd = packageStatusCd,
                    calculatedEndDt = calculatedEndDt,
                    isPartialDeliveryAllowedFl = isPartialDeliveryAllowedFl,
                    shipmentNotes = shipmentNotes, deliveryType = deliveryType,
                    nodeMobileNumbers = nodeMobileNumbers as List<String>?, orderState = orderState,
                    awbNumber = awbNumber, orderNo = orderNo,
                    serviceTypeDesc = serviceTypeDesc as String, packageWeight = packageWeight,
                    estimatedDeliveryFee = estimatedDeliveryFee, emailAddress = emailAddress,
                    pincode = pincode, calculatedStartDt = calculatedStartDt, cashAmount = cashAmount,
                    tripId = tripId, startTimeWindowTZ = startTimeWindowTZ,
                    endTimeWindowTZ = endTimeWindowTZ, startDtTZ = startDtTZ,
                    calculatedEndDtTZ = calculatedEndDtTZ, revisedEtaTZ = revisedEtaTZ,
                    revisedEta = revisedEta, noOfAttemptsForCustomForm = noOfAttemptsForCustomForm,
                    customerServiceTime = customerServiceTime, totalServiceTime = totalServiceTime,
                    shipmentOrderNo = shipmentOrderNo, customFields = customFields,
                    isCheckInDone = isCheckInDone, shipmentCount = shipmentCount, metaData = metaData,
                    packageValue = packageValue, cashToBeCollectedAmount = cashToBeCollectedAmount,
                    isP2POrder = isP2POrder, priority = priority, tempCrateCount = tempCrateCount,
                    isScanned = isScanned, loadedUnloadedStatus = loadedUnloadedStatus,
                    isOrderProcessed = isOrderProcessed, isOfflineSyncPending = isOfflineSyncPending,
                    movementType = movementType, orderTypeCd = orderTypeCd,
                    shipmentOrderPaymentType = shipmentOrderPaymentType,
                    deliveryLocationType = deliveryLocationType, branchName = branchName,
                    noOfItems = noOfItems, noOfAttempts = noOfAttempts, addressLine1 = addressLine1,
                    addressLine2 = addressLine2, apartment = apartment, streetName = streetName,
                    landmark = landmark, locality = locality, city = city, state = state,
                    country = country, timeWindowConfirmedBy = timeWindowConfirmedBy,
                    addressFields = addressFields, customFieldsOrderRequest = customFieldsOrderRequest,
                    customFieldsShipper = customFieldsShipper, manifestId = manifestId,
                    addressNotes = addressNotes, isOtpGenerated = isOtpGenerated,
                    sendVerificationCd = sendVerificationCond,
                    customerResendCount = customerResendCount, branchResendCount = branchResendCount,
                    clientName = clientName, shipperName = shipperName)
        }
        // Otherwise go through the synthetic defaults constructor, passing the masks
        val localConstructor: Constructor<ShipmentLocationResponse> = this.constructorRef
                ?: ShipmentLocationResponse::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType, Long::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        Double::class.javaObjectType, Double::class.javaObjectType,
                        Long::class.javaObjectType, Long::class.javaObjectType,
                        Long::class.javaObjectType, Long::class.javaObjectType,
                        Double::class.javaObjectType, String::class.java,
                        Long::class.javaObjectType, Long::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        Long::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                        Double::class.javaObjectType, Double::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        String::class.java, Long::class.javaObjectType, String::class.java,
                        String::class.java, String::class.java, List::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Double::class.javaObjectType,
                        Double::class.javaObjectType, String::class.java, String::class.java,
                        Long::class.javaObjectType, Double::class.javaObjectType,
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Long::class.javaObjectType, Int::class.javaObjectType,
                        Long::class.javaObjectType, Long::class.javaObjectType,
                        String::class.java, Any::class.java, String::class.java,
                        Int::class.javaObjectType, MetaDataResponse::class.java,
                        Double::class.javaObjectType, Double::class.javaObjectType,
                        Boolean::class.javaObjectType, String::class.java, String::class.java,
                        Boolean::class.javaObjectType, String::class.java,
                        Int::class.javaObjectType, Boolean::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Any::class.java, Any::class.java, String::class.java, String::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType,
                        String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The lookup above lists the class's 100 parameter types, using boxed classes for nullable
        // numbers and booleans, then four primitive ints for the masks and Moshi's marker class.
        // Any mismatch in count, order or boxing makes getDeclaredConstructor throw
        // NoSuchMethodException. The arguments here follow the same order, then the masks, then
        // null in the marker slot. For each set bit on a parameter that declares a default, that
        // default replaces the passed value. An exception thrown inside the constructor surfaces
        // wrapped in InvocationTargetException.
        return localConstructor.newInstance(shipmentLocationId, shipmentDetailsId, deliveryOrder,
                locationStatusCd, capacityInUnits, capacityInVolume, capacityInWeight,
                serviceTimeInMinutes, startTimeWindow, endTimeWindow, etaWithoutServiceTime,
                packageVolume, shipmentOrderTypeCd, startDt, endDt, deliveryTypeCd, paymentType,
                originClientNodeId, destinationClientNodeId, clientNodeName, clientShipmentId,
                clientBranchId, clientNodeId, address, latitude, longitude, clientNodePhone,
                orderType, timeStamp, completedOrderTimeStamp, eta, orderSequence,
                packageStatusCd, calculatedEndDt, isPartialDeliveryAllowedFl, shipmentNotes,
                deliveryType, nodeMobileNumbers, orderState, awbNumber, orderNo, serviceTypeDesc,
                packageWeight, estimatedDeliveryFee, emailAddress, pincode, calculatedStartDt,
                cashAmount, tripId, startTimeWindowTZ, endTimeWindowTZ, startDtTZ,
                calculatedEndDtTZ, revisedEtaTZ, revisedEta, noOfAttemptsForCustomForm,
                customerServiceTime, totalServiceTime, shipmentOrderNo, customFields,
                isCheckInDone, shipmentCount, metaData, packageValue, cashToBeCollectedAmount,
                isP2POrder, priority, tempCrateCount, isScanned, loadedUnloadedStatus,
                isOrderProcessed, isOfflineSyncPending, movementType, orderTypeCd,
                shipmentOrderPaymentType, deliveryLocationType, branchName, noOfItems,
                noOfAttempts, addressLine1, addressLine2, apartment, streetName, landmark,
                locality, city, state, country, timeWindowConfirmedBy, addressFields,
                customFieldsOrderRequest, customFieldsShipper, manifestId, addressNotes,
                isOtpGenerated, sendVerificationCond, customerResendCount, branchResendCount,
                clientName, shipperName, mask0, mask1, mask2, mask3, null)
    }

    /**
     * Writes all 100 properties under their JSON keys, in the same order as options, using the
     * same shared adapters as reading. Null values go through the nullable adapters. Whether they
     * appear as a key with null or are left out depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, response: ShipmentLocationResponse?) {
        // A null response is refused with NullPointerException rather than written as a JSON null.
        // Wrapping this adapter with nullSafe() handles null before this method is reached.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each name call must be followed by exactly one value, which the adapter call after it
        // supplies. Dropping a value call leaves the writer expecting a value, and the next name
        // call then fails.
        writer.beginObject()
        writer.name("shipmentLocationId")
        // Keys are written in options order starting at index 0, so reading this output back
        // visits the when branches in ascending order.
        nullableLongAdapter.toJson(writer, response.shipmentLocationId)
        writer.name("shipmentDetailsId")
        nullableLongAdapter.toJson(writer, response.shipmentDetailsId)
        writer.name("deliveryOrder")
        // stringAdapter is used only for the same four properties that fromJson refuses to accept
        // as null.
        stringAdapter.toJson(writer, response.deliveryOrder)
        writer.name("locationStatusCd")
        stringAdapter.toJson(writer, response.locationStatusCd)
        writer.name("capacityInUnits")
        nullableIntAdapter.toJson(writer, response.capacityInUnits)
        writer.name("capacityInVolume")
        nullableDoubleAdapter.toJson(writer, response.capacityInVolume)
        writer.name("capacityInWeight")
        nullableDoubleAdapter.toJson(writer, response.capacityInWeight)
        writer.name("serviceTimeInMinutes")
        nullableLongAdapter.toJson(writer, response.serviceTimeInMinutes)
        writer.name("startTimeWindow")
        nullableLongAdapter.toJson(writer, response.startTimeWindow)
        writer.name("endTimeWindow")
        nullableLongAdapter.toJson(writer, response.endTimeWindow)
        writer.name("etaWithoutServiceTime")
        nullableLongAdapter.toJson(writer, response.etaWithoutServiceTime)
        writer.name("packageVolume")
        nullableDoubleAdapter.toJson(writer, response.packageVolume)
        writer.name("shipmentOrderTypeCd")
        nullableStringAdapter.toJson(writer, response.shipmentOrderTypeCd)
        writer.name("startDt")
        nullableLongAdapter.toJson(writer, response.startDt)
        writer.name("endDt")
        nullableLongAdapter.toJson(writer, response.endDt)
        writer.name("deliveryTypeCd")
        nullableStringAdapter.toJson(writer, response.deliveryTypeCd)
        writer.name("paymentType")
        nullableStringAdapter.toJson(writer, response.paymentType)
        writer.name("originClientNodeId")
        nullableIntAdapter.toJson(writer, response.originClientNodeId)
        writer.name("destClientNodeId")
        // The property destClientNodeId is written under the key that fromJson reads into its
        // local destinationClientNodeId, so a write followed by a read keeps the value.
        nullableIntAdapter.toJson(writer, response.destClientNodeId)
        writer.name("clientNodeName")
        nullableStringAdapter.toJson(writer, response.clientNodeName)
        writer.name("clientShipmentId")
        nullableStringAdapter.toJson(writer, response.clientShipmentId)
        writer.name("clientBranchId")
        nullableLongAdapter.toJson(writer, response.clientBranchId)
        writer.name("clientNodeId")
        nullableIntAdapter.toJson(writer, response.clientNodeId)
        writer.name("address")
        nullableStringAdapter.toJson(writer, response.address)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, response.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, response.longitude)
        writer.name("clientNodePhone")
        nullableStringAdapter.toJson(writer, response.clientNodePhone)
        writer.name("orderType")
        nullableStringAdapter.toJson(writer, response.orderType)
        writer.name("timeStamp")
        nullableStringAdapter.toJson(writer, response.timeStamp)
        writer.name("completedOrderTimeStamp")
        nullableStringAdapter.toJson(writer, response.completedOrderTimeStamp)
        writer.name("eta")
        stringAdapter.toJson(writer, response.eta)
        writer.name("orderSequence")
        nullableIntAdapter.toJson(writer, response.orderSequence)
        writer.name("packageStatusCd")
        nullableStringAdapter.toJson(writer, response.packageStatusCd)
        writer.name("calculatedEndDt")
        nullableLongAdapter.toJson(writer, response.calculatedEndDt)
        writer.name("isPartialDeliveryAllowedFl")
        nullableStringAdapter.toJson(writer, response.isPartialDeliveryAllowedFl)
        writer.name("shipmentNotes")
        nullableStringAdapter.toJson(writer, response.shipmentNotes)
        writer.name("deliveryType")
        nullableStringAdapter.toJson(writer, response.deliveryType)
        writer.name("nodeMobileNumbers")
        // Writes the list with its elements as given, or a JSON null when the property itself is
        // null.
        nullableListOfNullableStringAdapter.toJson(writer, response.nodeMobileNumbers)
        writer.name("orderState")
        nullableStringAdapter.toJson(writer, response.orderState)
        writer.name("awbNumber")
        nullableStringAdapter.toJson(writer, response.awbNumber)
        writer.name("orderNo")
        nullableStringAdapter.toJson(writer, response.orderNo)
        writer.name("serviceTypeDesc")
        stringAdapter.toJson(writer, response.serviceTypeDesc)
        writer.name("packageWeight")
        nullableDoubleAdapter.toJson(writer, response.packageWeight)
        writer.name("estimatedDeliveryFee")
        nullableDoubleAdapter.toJson(writer, response.estimatedDeliveryFee)
        writer.name("emailAddress")
        nullableStringAdapter.toJson(writer, response.emailAddress)
        writer.name("pincode")
        nullableStringAdapter.toJson(writer, response.pincode)
        writer.name("calculatedStartDt")
        nullableLongAdapter.toJson(writer, response.calculatedStartDt)
        writer.name("cashAmount")
        nullableDoubleAdapter.toJson(writer, response.cashAmount)
        writer.name("tripId")
        nullableIntAdapter.toJson(writer, response.tripId)
        writer.name("startTimeWindowTZ")
        nullableStringAdapter.toJson(writer, response.startTimeWindowTZ)
        writer.name("endTimeWindowTZ")
        nullableStringAdapter.toJson(writer, response.endTimeWindowTZ)
        writer.name("startDtTZ")
        nullableStringAdapter.toJson(writer, response.startDtTZ)
        writer.name("calculatedEndDtTZ")
        nullableStringAdapter.toJson(writer, response.calculatedEndDtTZ)
        writer.name("revisedEtaTZ")
        nullableStringAdapter.toJson(writer, response.revisedEtaTZ)
        writer.name("revisedEta")
        nullableLongAdapter.toJson(writer, response.revisedEta)
        writer.name("noOfAttemptsForCustomForm")
        nullableIntAdapter.toJson(writer, response.noOfAttemptsForCustomForm)
        writer.name("customerServiceTime")
        nullableLongAdapter.toJson(writer, response.customerServiceTime)
        writer.name("totalServiceTime")
        nullableLongAdapter.toJson(writer, response.totalServiceTime)
        writer.name("shipmentOrderNo")
        nullableStringAdapter.toJson(writer, response.shipmentOrderNo)
        writer.name("customFields")
        // customFields is written through the Any adapter, as are customFieldsOrderRequest and
        // customFieldsShipper. That adapter chooses how to write from the value's runtime class,
        // so a map read earlier is written back as a JSON object.
        nullableObjectAdapter.toJson(writer, response.customFields)
        writer.name("isCheckInDone")
        nullableStringAdapter.toJson(writer, response.isCheckInDone)
        writer.name("shipmentCount")
        nullableIntAdapter.toJson(writer, response.shipmentCount)
        writer.name("metaData")
        nullableMetaDataResponseAdapter.toJson(writer, response.metaData)
        writer.name("packageValue")
        nullableDoubleAdapter.toJson(writer, response.packageValue)
        writer.name("cashToBeCollectedAmount")
        nullableDoubleAdapter.toJson(writer, response.cashToBeCollectedAmount)
        writer.name("isP2POrder")
        nullableBooleanAdapter.toJson(writer, response.isP2POrder)
        writer.name("priority")
        nullableStringAdapter.toJson(writer, response.priority)
        writer.name("tempCrateCount")
        nullableStringAdapter.toJson(writer, response.tempCrateCount)
        writer.name("isScanned")
        nullableBooleanAdapter.toJson(writer, response.isScanned)
        writer.name("loadedUnloadedStatus")
        nullableStringAdapter.toJson(writer, response.loadedUnloadedStatus)
        writer.name("isOrderProcessed")
        nullableIntAdapter.toJson(writer, response.isOrderProcessed)
        writer.name("isOfflineSyncPending")
        nullableBooleanAdapter.toJson(writer, response.isOfflineSyncPending)
        writer.name("movementType")
        nullableStringAdapter.toJson(writer, response.movementType)
        writer.name("orderTypeCd")
        nullableStringAdapter.toJson(writer, response.orderTypeCd)
        writer.name("shipmentOrderPaymentType")
        nullableStringAdapter.toJson(writer, response.shipmentOrderPaymentType)
        writer.name("deliveryLocationType")
        nullableStringAdapter.toJson(writer, response.deliveryLocationType)
        writer.name("branchName")
        nullableStringAdapter.toJson(writer, response.branchName)
        writer.name("noOfItems")
        nullableIntAdapter.toJson(writer, response.noOfItems)
        writer.name("noOfAttempts")
        nullableIntAdapter.toJson(writer, response.noOfAttempts)
        writer.name("addressLine1")
        nullableStringAdapter.toJson(writer, response.addressLine1)
        writer.name("addressLine2")
        nullableStringAdapter.toJson(writer, response.addressLine2)
        writer.name("apartment")
        nullableStringAdapter.toJson(writer, response.apartment)
        writer.name("streetName")
        nullableStringAdapter.toJson(writer, response.streetName)
        writer.name("landmark")
        nullableStringAdapter.toJson(writer, response.landmark)
        writer.name("locality")
        nullableStringAdapter.toJson(writer, response.locality)
        writer.name("city")
        nullableStringAdapter.toJson(writer, response.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, response.state)
        writer.name("country")
        nullableStringAdapter.toJson(writer, response.country)
        writer.name("timeWindowConfirmedBy")
        nullableStringAdapter.toJson(writer, response.timeWindowConfirmedBy)
        writer.name("addressFields")
        nullableStringAdapter.toJson(writer, response.addressFields)
        writer.name("customFieldsOrderRequest")
        nullableObjectAdapter.toJson(writer, response.customFieldsOrderRequest)
        writer.name("customFieldsShipper")
        nullableObjectAdapter.toJson(writer, response.customFieldsShipper)
        writer.name("manifestId")
        nullableStringAdapter.toJson(writer, response.manifestId)
        writer.name("addressNotes")
        nullableStringAdapter.toJson(writer, response.addressNotes)
        writer.name("isOtpGenerated")
        nullableBooleanAdapter.toJson(writer, response.isOtpGenerated)
        writer.name("sendVerificationCd")
        // The property sendVerificationCd is written under the same key that fromJson reads into
        // its local sendVerificationCond.
        nullableBooleanAdapter.toJson(writer, response.sendVerificationCd)
        writer.name("customerResendCount")
        nullableIntAdapter.toJson(writer, response.customerResendCount)
        writer.name("branchResendCount")
        nullableIntAdapter.toJson(writer, response.branchResendCount)
        writer.name("clientName")
        nullableStringAdapter.toJson(writer, response.clientName)
        writer.name("shipperName")
        nullableStringAdapter.toJson(writer, response.shipperName)
        // Closes the object so that the writer can accept the next value or be closed. No property
        // is skipped on output, so all 100 names are present whenever nulls are serialized.
        writer.endObject()
    }

    /**
     * Names the adapter and its target type, which is what appears when the adapter is printed in
     * logs or Moshi error text.
     */
    override fun toString(): String {
        // 46 is the exact length of the result: 21 characters for the prefix with its opening
        // parenthesis, 24 for the type name and 1 for the closing parenthesis. The builder
        // therefore never has to grow.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("ShipmentLocationResponse").append(')')
        }
    }
}
