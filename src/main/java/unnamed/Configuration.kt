/*
 * Immutable holder of Firebase, Google and AWS settings, with every field defaulting to an empty
 * string and read only through getter methods.
 */
package unnamed

/**
 * The fields are private, so callers use the getters, while the data-class equals, hashCode,
 * toString and copy still cover every field.
 */
data class Configuration(
    private val firebaseDbUrl: String = "",
    private val gcmDefaultSenderId: String = "",
    private val googleApiKey: String = "",
    private val googlAppId: String = "",
    private val googleCrashReportingApiKey: String = "",
    private val googleStorageBucket: String = "",
    private val projectId: String = "",
    private val awsRegion: String = "",
    private val awsPoolId: String = "",
    private val awsBucket: String = ""
) {
    fun getAwsBucket(): String = this.awsBucket

    fun getAwsRegion(): String = this.awsRegion

    fun getAwsPoolId(): String = this.awsPoolId

    /**
     * Returns the same field as getAwsBucket. getPoolId and getRegion likewise repeat getAwsPoolId
     * and getAwsRegion.
     */
    fun getBucketName(): String {
        return this.awsBucket
    }

    fun getPoolId(): String {
        return this.awsPoolId
    }

    fun getRegion(): String {
        return this.awsRegion
    }

    fun getFirebaseDbUrl(): String {
        return firebaseDbUrl
    }

    fun getGcmDefaultSenderId(): String {
        return gcmDefaultSenderId
    }

    /**
     * Reads the googlAppId field.
     */
    fun getGoogleAppId(): String {
        return googlAppId
    }

    fun getGoogleApiKey(): String {
        return googleApiKey
    }

    fun getGoogleStorageBucket(): String {
        return googleStorageBucket
    }

    fun getProjectId(): String {
        return projectId
    }
}
