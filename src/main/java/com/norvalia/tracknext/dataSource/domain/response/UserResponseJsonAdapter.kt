/*
 * Converts between JSON objects and UserResponse instances through Moshi, reading and writing 75
 * properties under fixed JSON key names. fromJson matches each key against the options table,
 * decodes its value with a per-type delegate adapter, and clears that key's bit in one of three
 * Int masks. Unknown keys are skipped, and an explicit JSON null throws. When all 75 keys were
 * seen, it calls the UserResponse constructor directly. Otherwise it calls the Kotlin defaults
 * constructor through reflection, caching it in constructorRef and passing the masks so each
 * parameter whose bit is still set takes its default. toJson writes the properties back in the
 * same key order.
 */
package com.norvalia.tracknext.dataSource.domain.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * The Moshi instance is used only while the fields are set up, to look up delegate adapters. After
 * construction the adapter keeps no reference to it, and its only mutable state is the cached
 * constructor.
 */
class UserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserResponse>() {
    /**
     * The position of each name here is the contract for the whole class: it is the branch number
     * returned by selectName in fromJson and the bit index in the masks. Bit index equals position
     * mod 32, in mask0 for 0–31, mask1 for 32–63 and mask2 for 64–74. For example,
     * "mobileLoginAccessDTOs" sits at position 51, which is mask1 bit 19 (524288). Inserting or
     * reordering a name shifts every later branch and bit, so all of them must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowOrderFulfillmentOnBreak",
            "awsBucket", "awsPoolID", "awsRegion", "baseCountry", "baseCurrenry", "branchMobileNumber",
            "captureSignature", "clientBranchId", "clientId", "clientMobileNumber", "clientName", "countryCode",
            "currency", "customerGeofenceRadius", "date_Format", "deliveryMediumId", "deliveryMediumName",
            "deliveryMediumStatus", "deltaThresholdAccuracy", "deviceTerminalId", "deviceType", "distributionCenter",
            "expiryTime", "fBaseApiKey", "fBaseApplicationID", "fBaseCrashlyticsApiKey", "fBaseDatabaseUrl",
            "fBaseGcmSenderId", "fBaseProjectId", "fBaseStorageBucket", "firebaseConfig", "helpdeskNumber",
            "hubAddress", "hubLatitude", "hubLongitude", "hubManagerName", "isAccountExpired", "isOnBreakFl", "isRooted",
            "locale", "logoImagePath", "lowBatteryThreshold", "merchantAppMode", "merchantDeviceType", "merchantKey",
            "merchantPassword", "merchantUserName", "merchantClientId", "merchantClientSecretkey", "message",
            "mobileLoginAccessDTOs", "modelType", "networkTime", "numberOfTrackingPoints", "phoneNumber",
            "preventCheckoutGeofence", "productDomain", "region", "routePlanningId", "s3Config", "status",
            "supportEmailAddress", "trackingFastestInterval", "trackingMaxInterval", "trackingUploadInterval",
            "uniqueImei", "unitSystem", "userGroupId", "userId", "userImagePath", "userName", "dmStatusUpdateReason",
            "showAdditionalContacts", "showConsentOnLogin")

    /**
     * One String adapter serves every String property. The name passed is only the first property
     * that needs it and does not bind the adapter to that key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "allowOrderFulfillmentOnBreak")

    /**
     * Int::class.java is the primitive int class, so this is Moshi's adapter for primitive ints.
     * It serves every Int property, such as clientId, status and the tracking intervals.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "clientBranchId")

    /**
     * Shared by the three Long properties: customerGeofenceRadius, expiryTime and networkTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "customerGeofenceRadius")

    /**
     * Nested objects under "firebaseConfig" are decoded and encoded by whatever adapter Moshi
     * supplies for FirebaseConfig. Any error raised inside it propagates out of fromJson or toJson
     * unchanged.
     */
    private val firebaseConfigAdapter: JsonAdapter<FirebaseConfig> =
            moshi.adapter(FirebaseConfig::class.java, emptySet(), "firebaseConfig")

    /**
     * Shared by the two Double properties, hubLatitude and hubLongitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "hubLatitude")

    /**
     * Shared by the three Boolean properties: isAccountExpired, isRooted and showConsentOnLogin.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isAccountExpired")

    /**
     * The list type is built with Types.newParameterizedType so the element type
     * MenuAccessResponseData is kept. A raw List::class.java would lose it.
     */
    private val listOfMenuAccessResponseDataAdapter: JsonAdapter<List<MenuAccessResponseData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MenuAccessResponseData::class.java), emptySet(), "mobileLoginAccessResponseDataDTOS")

    /**
     * Decodes and encodes the nested "s3Config" object through Moshi's adapter for S3Config.
     */
    private val s3ConfigAdapter: JsonAdapter<S3Config> =
            moshi.adapter(S3Config::class.java, emptySet(), "s3Config")

    @Volatile
    private var constructorRef: Constructor<UserResponse>? = null

    /**
     * Reads exactly one JSON object from reader and returns a UserResponse. Values are collected
     * into locals in one pass over the object's keys, in whatever order they arrive. Presence is
     * tracked per key in the masks, and the object is built only after endObject. Decoding errors
     * from delegate adapters, and unexpectedNull errors, leave the reader partway through the
     * object.
     */
    override fun fromJson(reader: JsonReader): UserResponse {
        // Reference-typed locals start as null and primitive ones as 0, 0L, 0.0 or false. A local
        // that was never assigned still reaches the defaults constructor, but its mask bit stays
        // set, so that parameter takes its default rather than this placeholder.
        var allowOrderFulfillmentOnBreak: String? = null
        var awsBucket: String? = null
        var awsPoolID: String? = null
        var awsRegion: String? = null
        var baseCountry: String? = null
        var baseCurrenry: String? = null
        var branchMobileNumber: String? = null
        var captureSignature: String? = null
        // A JSON value of 0 and an absent "clientBranchId" both leave this local at 0. Only mask0
        // bit 8 tells them apart.
        var clientBranchId: Int = 0
        var clientId: Int = 0
        var clientMobileNumber: String? = null
        var clientName: String? = null
        var countryCode: String? = null
        var currency: String? = null
        var customerGeofenceRadius: Long = 0L
        var dateFormat: String? = null
        var deliveryMediumId: Int = 0
        var deliveryMediumName: String? = null
        var deliveryMediumStatus: String? = null
        var deltaThresholdAccuracy: Int = 0
        var deviceTerminalId: String? = null
        var deviceType: String? = null
        var distributionCenter: String? = null
        var expiryTime: Long = 0L
        var fBaseApiKey: String? = null
        var fBaseApplicationID: String? = null
        var fBaseCrashlyticsApiKey: String? = null
        var fBaseDatabaseUrl: String? = null
        var fBaseGcmSenderId: String? = null
        var fBaseProjectId: String? = null
        var fBaseStorageBucket: String? = null
        var firebaseConfig: FirebaseConfig? = null
        var helpdeskNumber: String? = null
        var hubAddress: String? = null
        var hubLatitude: Double = 0.0
        var hubLongitude: Double = 0.0
        var hubManagerName: String? = null
        var isAccountExpired: Boolean = false
        var isOnBreakFl: String? = null
        var isRooted: Boolean = false
        var locale: String? = null
        var logoImagePath: String? = null
        var lowBatteryThreshold: Int = 0
        var merchantAppMode: String? = null
        var merchantDeviceType: String? = null
        var merchantKey: String? = null
        var merchantPassword: String? = null
        var merchantUserName: String? = null
        var merchantClientId: String? = null
        var merchantClientSecretkey: String? = null
        var message: String? = null
        var mobileLoginAccessResponseDataDTOS: List<MenuAccessResponseData>? = null
        var modelType: String? = null
        var networkTime: Long = 0L
        var numberOfTrackingPoints: Int = 0
        var phoneNumber: String? = null
        var preventCheckoutGeofence: String? = null
        var productDomain: String? = null
        var region: String? = null
        var routePlanningId: Int = 0
        var s3Config: S3Config? = null
        var status: Int = 0
        var supportEmailAddress: String? = null
        var trackingFastestInterval: Int = 0
        var trackingMaxInterval: Int = 0
        var trackingUploadInterval: Int = 0
        var uniqueImei: String? = null
        var unitSystem: String? = null
        var userGroupId: Int = 0
        var userId: Int = 0
        var userImagePath: String? = null
        var userName: String? = null
        var dmStatusUpdateReason: String? = null
        var showAdditionalContacts: String? = null
        var showConsentOnLogin: Boolean = false
        // All three masks start at -1, with every bit set, meaning every parameter is absent. Each
        // successful read clears one bit. After a full payload mask0 and mask1 reach 0, while
        // mask2 reaches 0xfffff800, because only its low 11 bits belong to keys.
        var mask0 = -1
        var mask1 = -1
        var mask2 = -1
        // Consumes the opening brace. JsonReader throws if the next token is not the start of an
        // object, so an array, a primitive or a top-level null never gets as far as the key loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against options by exact text and returns its
            // index, or -1 for any key not in the table. Matching is case-sensitive: "userid" does
            // not match "userId".
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for this key makes unexpectedNull throw, naming both
                    // the Kotlin property and the JSON key. So null is rejected here rather than
                    // treated as absent, which the defaults path would have allowed.
                    allowOrderFulfillmentOnBreak = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("allowOrderFulfillmentOnBreak",
                            "allowOrderFulfillmentOnBreak", reader)

                    // Clears bit 0 of mask0. If the key repeats, the later value overwrites the
                    // local and the already-cleared bit stays cleared, so the last occurrence
                    // wins.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    awsBucket = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("awsBucket", "awsBucket", reader)

                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    awsPoolID = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("awsPoolID", "awsPoolID", reader)

                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    awsRegion = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("awsRegion", "awsRegion", reader)

                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    baseCountry = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("baseCountry", "baseCountry", reader)

                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    baseCurrenry = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("baseCurrenry", "baseCurrenry", reader)

                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    branchMobileNumber = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("branchMobileNumber", "branchMobileNumber", reader)

                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    captureSignature = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("captureSignature", "captureSignature", reader)

                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    // Index 8 clears bit 8, 2^8 = 256. The same pattern holds for every branch:
                    // index n in 0–31 clears bit n, so 1.inv() through 1073741824.inv() are 2^0
                    // through 2^30 inverted.
                    clientBranchId = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("clientBranchId", "clientBranchId", reader)

                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    clientId = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("clientId", "clientId", reader)

                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    clientMobileNumber = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("clientMobileNumber", "clientMobileNumber", reader)

                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    clientName = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("clientName", "clientName", reader)

                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    countryCode = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("countryCode", "countryCode", reader)

                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    currency = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("currency", "currency", reader)

                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    // customerGeofenceRadius is index 14, hence 16384 = 2^14. A JSON number too
                    // large or fractional for a Long is rejected by the delegate adapter, not
                    // here.
                    customerGeofenceRadius = longAdapter.fromJson(reader)
                            ?: throw unexpectedNull("customerGeofenceRadius", "customerGeofenceRadius", reader)

                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    // The JSON key is "date_Format" but the local and constructor parameter is
                    // dateFormat. The error message therefore gives both names.
                    dateFormat = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("dateFormat", "date_Format", reader)

                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    deliveryMediumId = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("deliveryMediumId", "deliveryMediumId", reader)

                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    deliveryMediumName = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("deliveryMediumName", "deliveryMediumName", reader)

                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    deliveryMediumStatus = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("deliveryMediumStatus", "deliveryMediumStatus", reader)

                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    deltaThresholdAccuracy = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("deltaThresholdAccuracy", "deltaThresholdAccuracy", reader)

                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    deviceTerminalId = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("deviceTerminalId", "deviceTerminalId", reader)

                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    deviceType = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("deviceType", "deviceType", reader)

                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    distributionCenter = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("distributionCenter", "distributionCenter", reader)

                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    expiryTime = longAdapter.fromJson(reader)
                            ?: throw unexpectedNull("expiryTime", "expiryTime", reader)

                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    fBaseApiKey = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("fBaseApiKey", "fBaseApiKey", reader)

                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    fBaseApplicationID = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("fBaseApplicationID", "fBaseApplicationID", reader)

                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    fBaseCrashlyticsApiKey = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("fBaseCrashlyticsApiKey", "fBaseCrashlyticsApiKey", reader)

                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    fBaseDatabaseUrl = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("fBaseDatabaseUrl", "fBaseDatabaseUrl", reader)

                    mask0 = mask0 and 134217728.inv()
                }
                28 -> {
                    fBaseGcmSenderId = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("fBaseGcmSenderId", "fBaseGcmSenderId", reader)

                    mask0 = mask0 and 268435456.inv()
                }
                29 -> {
                    fBaseProjectId = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("fBaseProjectId", "fBaseProjectId", reader)

                    mask0 = mask0 and 536870912.inv()
                }
                30 -> {
                    fBaseStorageBucket = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("fBaseStorageBucket", "fBaseStorageBucket", reader)

                    mask0 = mask0 and 1073741824.inv()
                }
                31 -> {
                    // The whole nested object is consumed by firebaseConfigAdapter before the loop
                    // asks for the next key. An explicit null under "firebaseConfig" throws like
                    // any other property.
                    firebaseConfig = firebaseConfigAdapter.fromJson(reader)
                            ?: throw unexpectedNull("firebaseConfig", "firebaseConfig", reader)

                    // Index 31 needs bit 31, which is the Int sign bit. 0x7fffffff is exactly (1
                    // shl 31).inv(), so this clears it. Once all of indices 0–31 have been read,
                    // mask0 is 0.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    helpdeskNumber = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("helpdeskNumber", "helpdeskNumber", reader)

                    // Index 32 starts the second mask: bit 32 − 32 = 0 of mask1. Every branch up
                    // to index 63 uses mask1 with bit index minus 32.
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    hubAddress = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("hubAddress", "hubAddress", reader)

                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    // Index 34, so mask1 bit 2 (value 4). The value is read as a Double, so an
                    // integer JSON number such as 12 is also accepted.
                    hubLatitude = doubleAdapter.fromJson(reader)
                            ?: throw unexpectedNull("hubLatitude", "hubLatitude", reader)

                    mask1 = mask1 and 4.inv()
                }
                35 -> {
                    hubLongitude = doubleAdapter.fromJson(reader)
                            ?: throw unexpectedNull("hubLongitude", "hubLongitude", reader)

                    mask1 = mask1 and 8.inv()
                }
                36 -> {
                    hubManagerName = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("hubManagerName", "hubManagerName", reader)

                    mask1 = mask1 and 16.inv()
                }
                37 -> {
                    // Index 37, mask1 bit 5 (32). A JSON string such as "true" is not a boolean
                    // token, so it is left to booleanAdapter to reject.
                    isAccountExpired = booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull("isAccountExpired", "isAccountExpired", reader)

                    mask1 = mask1 and 32.inv()
                }
                38 -> {
                    isOnBreakFl = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("isOnBreakFl", "isOnBreakFl", reader)

                    mask1 = mask1 and 64.inv()
                }
                39 -> {
                    isRooted = booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull("isRooted", "isRooted", reader)

                    mask1 = mask1 and 128.inv()
                }
                40 -> {
                    locale = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("locale", "locale", reader)

                    mask1 = mask1 and 256.inv()
                }
                41 -> {
                    logoImagePath = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("logoImagePath", "logoImagePath", reader)

                    mask1 = mask1 and 512.inv()
                }
                42 -> {
                    lowBatteryThreshold = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("lowBatteryThreshold", "lowBatteryThreshold", reader)

                    mask1 = mask1 and 1024.inv()
                }
                43 -> {
                    merchantAppMode = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("merchantAppMode", "merchantAppMode", reader)

                    mask1 = mask1 and 2048.inv()
                }
                44 -> {
                    merchantDeviceType = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("merchantDeviceType", "merchantDeviceType", reader)

                    mask1 = mask1 and 4096.inv()
                }
                45 -> {
                    merchantKey = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("merchantKey", "merchantKey", reader)

                    mask1 = mask1 and 8192.inv()
                }
                46 -> {
                    merchantPassword = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("merchantPassword", "merchantPassword", reader)

                    mask1 = mask1 and 16384.inv()
                }
                47 -> {
                    merchantUserName = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("merchantUserName", "merchantUserName", reader)

                    mask1 = mask1 and 32768.inv()
                }
                48 -> {
                    merchantClientId = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("merchantClientId", "merchantClientId", reader)

                    mask1 = mask1 and 65536.inv()
                }
                49 -> {
                    merchantClientSecretkey = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("merchantClientSecretkey", "merchantClientSecretkey", reader)

                    mask1 = mask1 and 131072.inv()
                }
                50 -> {
                    message = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("message", "message", reader)

                    mask1 = mask1 and 262144.inv()
                }
                51 -> {
                    // The JSON key "mobileLoginAccessDTOs" fills the parameter
                    // mobileLoginAccessResponseDataDTOS. The whole array is decoded by the
                    // parameterized list adapter, and an explicit null array throws. Index 51 maps
                    // to mask1 bit 19 (524288).
                    mobileLoginAccessResponseDataDTOS = listOfMenuAccessResponseDataAdapter.fromJson(reader)
                            ?: throw unexpectedNull("mobileLoginAccessResponseDataDTOS", "mobileLoginAccessDTOs", reader)

                    mask1 = mask1 and 524288.inv()
                }
                52 -> {
                    modelType = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("modelType", "modelType", reader)

                    mask1 = mask1 and 1048576.inv()
                }
                53 -> {
                    networkTime = longAdapter.fromJson(reader)
                            ?: throw unexpectedNull("networkTime", "networkTime", reader)

                    mask1 = mask1 and 2097152.inv()
                }
                54 -> {
                    numberOfTrackingPoints = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("numberOfTrackingPoints", "numberOfTrackingPoints", reader)

                    mask1 = mask1 and 4194304.inv()
                }
                55 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("phoneNumber", "phoneNumber", reader)

                    mask1 = mask1 and 8388608.inv()
                }
                56 -> {
                    preventCheckoutGeofence = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("preventCheckoutGeofence", "preventCheckoutGeofence", reader)

                    mask1 = mask1 and 16777216.inv()
                }
                57 -> {
                    productDomain = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("productDomain", "productDomain", reader)

                    mask1 = mask1 and 33554432.inv()
                }
                58 -> {
                    region = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("region", "region", reader)

                    mask1 = mask1 and 67108864.inv()
                }
                59 -> {
                    routePlanningId = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("routePlanningId", "routePlanningId", reader)

                    mask1 = mask1 and 134217728.inv()
                }
                60 -> {
                    // Index 60, mask1 bit 28 (268435456). The nested object is decoded by
                    // s3ConfigAdapter, and an explicit null throws.
                    s3Config = s3ConfigAdapter.fromJson(reader)
                            ?: throw unexpectedNull("s3Config", "s3Config", reader)

                    mask1 = mask1 and 268435456.inv()
                }
                61 -> {
                    status = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("status", "status", reader)

                    mask1 = mask1 and 536870912.inv()
                }
                62 -> {
                    supportEmailAddress = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("supportEmailAddress", "supportEmailAddress", reader)

                    mask1 = mask1 and 1073741824.inv()
                }
                63 -> {
                    trackingFastestInterval = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("trackingFastestInterval", "trackingFastestInterval", reader)

                    // Same sign-bit case as index 31, now for mask1: index 63 is bit 31. Once all
                    // of indices 32–63 are read, mask1 is 0.
                    mask1 = mask1 and 0x7fffffff
                }
                64 -> {
                    trackingMaxInterval = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("trackingMaxInterval", "trackingMaxInterval", reader)

                    // Index 64 starts mask2 at bit 0. Only indices 64–74 use mask2, so bits 0–10
                    // are the only ones ever cleared in it.
                    mask2 = mask2 and 1.inv()
                }
                65 -> {
                    trackingUploadInterval = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("trackingUploadInterval", "trackingUploadInterval", reader)

                    mask2 = mask2 and 2.inv()
                }
                66 -> {
                    uniqueImei = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("uniqueImei", "uniqueImei", reader)

                    mask2 = mask2 and 4.inv()
                }
                67 -> {
                    unitSystem = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("unitSystem", "unitSystem", reader)

                    mask2 = mask2 and 8.inv()
                }
                68 -> {
                    userGroupId = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("userGroupId", "userGroupId", reader)

                    mask2 = mask2 and 16.inv()
                }
                69 -> {
                    userId = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("userId", "userId", reader)

                    mask2 = mask2 and 32.inv()
                }
                70 -> {
                    userImagePath = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("userImagePath", "userImagePath", reader)

                    mask2 = mask2 and 64.inv()
                }
                71 -> {
                    userName = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("userName", "userName", reader)

                    mask2 = mask2 and 128.inv()
                }
                72 -> {
                    dmStatusUpdateReason = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("dmStatusUpdateReason", "dmStatusUpdateReason", reader)

                    mask2 = mask2 and 256.inv()
                }
                73 -> {
                    showAdditionalContacts = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("showAdditionalContacts", "showAdditionalContacts", reader)

                    mask2 = mask2 and 512.inv()
                }
                74 -> {
                    showConsentOnLogin = booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull("showConsentOnLogin", "showConsentOnLogin", reader)

                    // Index 74 is the last key and takes mask2 bit 10 (1024). Bits 11–31 of mask2
                    // stay set on every path, which is why the full-payload test compares mask2
                    // with 0xfffff800 rather than 0.
                    mask2 = mask2 and 1024.inv()
                }
                -1 -> {
                    // For a key not in options, both the name and its whole value (an object or
                    // array included) must be consumed. Without skipValue, the next loop pass
                    // would read the value where a key is expected and fail.
                    reader.skipName()
                    // Because unknown keys are skipped rather than rejected, extra fields in a
                    // payload never cause fromJson to fail.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object so an enclosing
        // adapter can go on reading.
        reader.endObject()
        // 0xfffff800 is a Long literal that toInt turns into -2048, the Int with bits 0–10 clear
        // and 11–31 set. That is the state of mask2 once all 11 keys from index 64 to 74 were
        // read.
        with(0xfffff800.toInt()) {
            // This holds only when all 75 keys were present with non-null values. Each nullable
            // local was then assigned a non-null result, so every "as String" and other cast below
            // succeeds, and the constructor is called with no reflection.
            if (mask0 == 0 && mask1 == 0 && mask2 == this) {
                // All parameters with defaults are set, invoke the constructor directly
                @Suppress("UNCHECKED_CAST")
                return UserResponse(
                        allowOrderFulfillmentOnBreak = allowOrderFulfillmentOnBreak as String,
                        awsBucket = awsBucket as String,
                        awsPoolID = awsPoolID as String,
                        awsRegion = awsRegion as String,
                        baseCountry = baseCountry as String,
                        baseCurrenry = baseCurrenry as String,
                        branchMobileNumber = branchMobileNumber as String,
                        captureSignature = captureSignature as String,
                        clientBranchId = clientBranchId,
                        clientId = clientId,
                        clientMobileNumber = clientMobileNumber as String,
                        clientName = clientName as String,
                        countryCode = countryCode as String,
                        currency = currency as String,
                        customerGeofenceRadius = customerGeofenceRadius,
                        dateFormat = dateFormat as String,
                        deliveryMediumId = deliveryMediumId,
                        deliveryMediumName = deliveryMediumName as String,
                        deliveryMediumStatus = deliveryMediumStatus as String,
                        deltaThresholdAccuracy = deltaThresholdAccuracy,
                        deviceTerminalId = deviceTerminalId as String,
                        deviceType = deviceType as String,
                        distributionCenter = distributionCenter as String,
                        expiryTime = expiryTime,
                        fBaseApiKey = fBaseApiKey as String,
                        fBaseApplicationID = fBaseApplicationID as String,
                        fBaseCrashlyticsApiKey = fBaseCrashlyticsApiKey as String,
                        fBaseDatabaseUrl = fBaseDatabaseUrl as String,
                        fBaseGcmSenderId = fBaseGcmSenderId as String,
                        fBaseProjectId = fBaseProjectId as String,
                        fBaseStorageBucket = fBaseStorageBucket as String,
                        firebaseConfig = firebaseConfig as FirebaseConfig,
                        helpdeskNumber = helpdeskNumber as String,
                        hubAddress = hubAddress as String,
                        hubLatitude = hubLatitude,
                        hubLongitude = hubLongitude,
                        hubManagerName = hubManagerName as String,
                        isAccountExpired = isAccountExpired,
                        isOnBreakFl = isOnBreakFl as String,
                        isRooted = isRooted,
                        locale = locale as String,
                        logoImagePath = logoImagePath as String,
                        lowBatteryThreshold = lowBatteryThreshold,
                        merchantAppMode = merchantAppMode as String,
                        merchantDeviceType = merchantDeviceType as String,
                        merchantKey = merchantKey as String,
                        merchantPassword = merchantPassword as String,
                        merchantUserName = merchantUserName as String,
                        merchantClientId = merchantClientId as String,
                        merchantClientSecretkey = merchantClientSecretkey as String,
                        message = message as String,
                        mobileLoginAccessResponseDataDTOS = mobileLoginAccessResponseDataDTOS as List<MenuAccessResponseData>,
                        modelType = modelType as String,
                        networkTime = networkTime,
                        numberOfTrackingPoints = numberOfTrackingPoints,
                        phoneNumber = phoneNumber as String,
                        preventCheckoutGeofence = preventCheckoutGeofence as String,
                        productDomain = productDomain as String,
                        region = region as String,
                        routePlanningId = routePlanningId,
                        s3Config = s3Config as S3Config,
                        status = status,
                        supportEmailAddress = supportEmailAddress as String,
                        trackingFastestInterval = trackingFastestInterval,
                        trackingMaxInterval = trackingMaxInterval,
                        trackingUploadInterval = trackingUploadInterval,
                        uniqueImei = uniqueImei as String,
                        unitSystem = unitSystem as String,
                        userGroupId = userGroupId,
                        userId = userId,
                        userImagePath = userImagePath as String,
                        userName = userName as String,
                        dmStatusUpdateReason = dmStatusUpdateReason as String,
                        showAdditionalContacts = showAdditionalContacts as String,
                        showConsentOnLogin = showConsentOnLogin
                )
            }
        }

        // Some fields are missing: use the synthetic defaults constructor with the presence masks
        var localConstructor = constructorRef
        // The reflective lookup runs only on the first partial payload. Later calls reuse the
        // cached Constructor.
        if (localConstructor == null) {
            // The type list must mirror UserResponse's primary constructor exactly: its 75
            // parameter types in declaration order, then one Int mask per 32 parameters (three for
            // 75), then the DefaultConstructorMarker class. javaPrimitiveType selects int, long,
            // double and boolean where the parameters are primitives. List is raw because of
            // erasure. Any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            localConstructor = UserResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    FirebaseConfig::class.java, String::class.java, String::class.java, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    List::class.java, String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, S3Config::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Published only after a successful lookup, so constructorRef is either null or a
            // usable constructor.
            this.constructorRef = localConstructor
        }
        // In the defaults constructor, each set mask bit makes the matching parameter take its
        // default and ignore the argument passed. For example, a payload lacking only "region"
        // (index 58) gives mask0 = 0, mask1 = 67108864 (bit 26) and mask2 = -2048, so region's
        // default is used. The final null fills the marker parameter. Primitive locals are boxed
        // for newInstance and unboxed by reflection. An exception thrown inside the constructor
        // arrives wrapped in InvocationTargetException.
        return localConstructor.newInstance(allowOrderFulfillmentOnBreak, awsBucket, awsPoolID, awsRegion, baseCountry,
                baseCurrenry, branchMobileNumber, captureSignature, clientBranchId, clientId, clientMobileNumber,
                clientName, countryCode, currency, customerGeofenceRadius, dateFormat, deliveryMediumId,
                deliveryMediumName, deliveryMediumStatus, deltaThresholdAccuracy, deviceTerminalId, deviceType,
                distributionCenter, expiryTime, fBaseApiKey, fBaseApplicationID, fBaseCrashlyticsApiKey,
                fBaseDatabaseUrl, fBaseGcmSenderId, fBaseProjectId, fBaseStorageBucket, firebaseConfig,
                helpdeskNumber, hubAddress, hubLatitude, hubLongitude, hubManagerName, isAccountExpired, isOnBreakFl,
                isRooted, locale, logoImagePath, lowBatteryThreshold, merchantAppMode, merchantDeviceType, merchantKey,
                merchantPassword, merchantUserName, merchantClientId, merchantClientSecretkey, message,
                mobileLoginAccessResponseDataDTOS, modelType, networkTime, numberOfTrackingPoints, phoneNumber,
                preventCheckoutGeofence, productDomain, region, routePlanningId, s3Config, status, supportEmailAddress,
                trackingFastestInterval, trackingMaxInterval, trackingUploadInterval, uniqueImei, unitSystem,
                userGroupId, userId, userImagePath, userName, dmStatusUpdateReason, showAdditionalContacts,
                showConsentOnLogin, mask0, mask1, mask2, null)
    }

    /**
     * Writes value_ as one JSON object. It calls writer.name and then the matching delegate
     * adapter for each of the 75 properties, in the same order as options. The output uses JSON
     * key names, not Kotlin property names, so fromJson can read it back.
     */
    override fun toJson(writer: JsonWriter, value_: UserResponse?) {
        // A null UserResponse is refused here. As the message says, callers that need to write
        // null must use the nullSafe wrapper, which handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Opens the object. Each name call below must be followed by exactly one value written by
        // a delegate adapter, or the writer's state becomes invalid.
        writer.beginObject()
        // Keys are written in the same order as options, so a round trip puts them back into the
        // same branches in fromJson.
        writer.name("allowOrderFulfillmentOnBreak")
        stringAdapter.toJson(writer, value_.allowOrderFulfillmentOnBreak)
        writer.name("awsBucket")
        stringAdapter.toJson(writer, value_.awsBucket)
        writer.name("awsPoolID")
        stringAdapter.toJson(writer, value_.awsPoolID)
        writer.name("awsRegion")
        stringAdapter.toJson(writer, value_.awsRegion)
        writer.name("baseCountry")
        stringAdapter.toJson(writer, value_.baseCountry)
        writer.name("baseCurrenry")
        stringAdapter.toJson(writer, value_.baseCurrenry)
        writer.name("branchMobileNumber")
        stringAdapter.toJson(writer, value_.branchMobileNumber)
        writer.name("captureSignature")
        stringAdapter.toJson(writer, value_.captureSignature)
        writer.name("clientBranchId")
        intAdapter.toJson(writer, value_.clientBranchId)
        writer.name("clientId")
        intAdapter.toJson(writer, value_.clientId)
        writer.name("clientMobileNumber")
        stringAdapter.toJson(writer, value_.clientMobileNumber)
        writer.name("clientName")
        stringAdapter.toJson(writer, value_.clientName)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("customerGeofenceRadius")
        longAdapter.toJson(writer, value_.customerGeofenceRadius)
        // The property dateFormat is written under "date_Format", the same key fromJson matches at
        // index 15.
        writer.name("date_Format")
        stringAdapter.toJson(writer, value_.dateFormat)
        writer.name("deliveryMediumId")
        intAdapter.toJson(writer, value_.deliveryMediumId)
        writer.name("deliveryMediumName")
        stringAdapter.toJson(writer, value_.deliveryMediumName)
        writer.name("deliveryMediumStatus")
        stringAdapter.toJson(writer, value_.deliveryMediumStatus)
        writer.name("deltaThresholdAccuracy")
        intAdapter.toJson(writer, value_.deltaThresholdAccuracy)
        writer.name("deviceTerminalId")
        stringAdapter.toJson(writer, value_.deviceTerminalId)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.name("distributionCenter")
        stringAdapter.toJson(writer, value_.distributionCenter)
        writer.name("expiryTime")
        longAdapter.toJson(writer, value_.expiryTime)
        writer.name("fBaseApiKey")
        stringAdapter.toJson(writer, value_.fBaseApiKey)
        writer.name("fBaseApplicationID")
        stringAdapter.toJson(writer, value_.fBaseApplicationID)
        writer.name("fBaseCrashlyticsApiKey")
        stringAdapter.toJson(writer, value_.fBaseCrashlyticsApiKey)
        writer.name("fBaseDatabaseUrl")
        stringAdapter.toJson(writer, value_.fBaseDatabaseUrl)
        writer.name("fBaseGcmSenderId")
        stringAdapter.toJson(writer, value_.fBaseGcmSenderId)
        writer.name("fBaseProjectId")
        stringAdapter.toJson(writer, value_.fBaseProjectId)
        writer.name("fBaseStorageBucket")
        stringAdapter.toJson(writer, value_.fBaseStorageBucket)
        writer.name("firebaseConfig")
        // The nested FirebaseConfig object is written in full by its own adapter, between this key
        // and the next.
        firebaseConfigAdapter.toJson(writer, value_.firebaseConfig)
        writer.name("helpdeskNumber")
        stringAdapter.toJson(writer, value_.helpdeskNumber)
        writer.name("hubAddress")
        stringAdapter.toJson(writer, value_.hubAddress)
        writer.name("hubLatitude")
        doubleAdapter.toJson(writer, value_.hubLatitude)
        writer.name("hubLongitude")
        doubleAdapter.toJson(writer, value_.hubLongitude)
        writer.name("hubManagerName")
        stringAdapter.toJson(writer, value_.hubManagerName)
        writer.name("isAccountExpired")
        booleanAdapter.toJson(writer, value_.isAccountExpired)
        writer.name("isOnBreakFl")
        stringAdapter.toJson(writer, value_.isOnBreakFl)
        writer.name("isRooted")
        booleanAdapter.toJson(writer, value_.isRooted)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("logoImagePath")
        stringAdapter.toJson(writer, value_.logoImagePath)
        writer.name("lowBatteryThreshold")
        intAdapter.toJson(writer, value_.lowBatteryThreshold)
        writer.name("merchantAppMode")
        stringAdapter.toJson(writer, value_.merchantAppMode)
        writer.name("merchantDeviceType")
        stringAdapter.toJson(writer, value_.merchantDeviceType)
        writer.name("merchantKey")
        stringAdapter.toJson(writer, value_.merchantKey)
        writer.name("merchantPassword")
        stringAdapter.toJson(writer, value_.merchantPassword)
        writer.name("merchantUserName")
        stringAdapter.toJson(writer, value_.merchantUserName)
        writer.name("merchantClientId")
        stringAdapter.toJson(writer, value_.merchantClientId)
        writer.name("merchantClientSecretkey")
        stringAdapter.toJson(writer, value_.merchantClientSecretkey)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        // The list property is written under "mobileLoginAccessDTOs", the key fromJson expects at
        // index 51, not under the Kotlin property name.
        writer.name("mobileLoginAccessDTOs")
        listOfMenuAccessResponseDataAdapter.toJson(writer, value_.mobileLoginAccessResponseDataDTOS)
        writer.name("modelType")
        stringAdapter.toJson(writer, value_.modelType)
        writer.name("networkTime")
        longAdapter.toJson(writer, value_.networkTime)
        writer.name("numberOfTrackingPoints")
        intAdapter.toJson(writer, value_.numberOfTrackingPoints)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("preventCheckoutGeofence")
        stringAdapter.toJson(writer, value_.preventCheckoutGeofence)
        writer.name("productDomain")
        stringAdapter.toJson(writer, value_.productDomain)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("routePlanningId")
        intAdapter.toJson(writer, value_.routePlanningId)
        writer.name("s3Config")
        // S3Config is written as a nested object by s3ConfigAdapter, mirroring index 60 in
        // fromJson.
        s3ConfigAdapter.toJson(writer, value_.s3Config)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("supportEmailAddress")
        stringAdapter.toJson(writer, value_.supportEmailAddress)
        writer.name("trackingFastestInterval")
        intAdapter.toJson(writer, value_.trackingFastestInterval)
        writer.name("trackingMaxInterval")
        intAdapter.toJson(writer, value_.trackingMaxInterval)
        writer.name("trackingUploadInterval")
        intAdapter.toJson(writer, value_.trackingUploadInterval)
        writer.name("uniqueImei")
        stringAdapter.toJson(writer, value_.uniqueImei)
        writer.name("unitSystem")
        stringAdapter.toJson(writer, value_.unitSystem)
        writer.name("userGroupId")
        intAdapter.toJson(writer, value_.userGroupId)
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("userImagePath")
        stringAdapter.toJson(writer, value_.userImagePath)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("dmStatusUpdateReason")
        stringAdapter.toJson(writer, value_.dmStatusUpdateReason)
        writer.name("showAdditionalContacts")
        stringAdapter.toJson(writer, value_.showAdditionalContacts)
        writer.name("showConsentOnLogin")
        // The last property, index 74 in options, is written before the object is closed.
        booleanAdapter.toJson(writer, value_.showConsentOnLogin)
        // Closes the object opened at the start of toJson.
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of the result: "GeneratedJsonAdapter(" (21) plus
     * "UserResponse" (12) plus ")" (1).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UserResponse").append(')')
    }

}
