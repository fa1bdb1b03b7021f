package unnamed

/**
 * Service settings stored with the signed-in user (Firebase project and AWS upload target). A field
 * the server left blank already holds the app's default when UserRepository hands this out; the
 * no-argument form (no user stored) has every field empty.
 */
data class AppConfiguration(
    val firebaseDbUrl: String = "",
    val gcmSenderId: String = "",
    val apiKey: String = "",
    val applicationId: String = "",
    val crashlyticsApiKey: String = "",
    val storageBucket: String = "",
    val projectId: String = "",
    val region: String = "",
    val poolId: String = "",
    val bucketName: String = ""
) {
    val awsRegion: String get() = region
    val awsPoolId: String get() = poolId
    val awsBucket: String get() = bucketName
}
