/*
 * Holds a user record of numeric identifiers, display strings and configuration strings. Only
 * locale can be reassigned after construction, and each nullable property may be absent.
 */
package unnamed

/**
 * As a data class, equals, hashCode and copy cover every constructor property, so reassigning
 * locale changes the hash of an instance already stored in a hash-based collection.
 */
data class UserEntity(
    val userId: Long,
    val clientId: Long,
    val userName: String,
    val clientBranchId: Long,
    val clientBranchName: String?,
    val customerGeofenceRadius: Long?,
    val lowBatteryThreshold: Double?,
    val merchantKey: String?,
    val deviceType: String?,
    val captureSignature: String?,
    val clientName : String?,
    val  phoneNumber: String?,
    val currency: String?,
    val clientMobileNumber: String?,
    val displayName: String?,
    val logoImagePath: String?,
    var locale: String,
    val productDomain: String,
    val awsRegion: String,
    val awsPoolID: String,
    val awsBucket: String,
    val fBaseApplicationID: String,
    val fBaseApiKey: String,
    val fBaseProjectId: String,
    val fBaseDatabaseUrl: String,
    val fBaseStorageBucket: String,
    val fBaseGcmSenderId: String,
    val fBaseCrashlyticsApiKey: String,
)
