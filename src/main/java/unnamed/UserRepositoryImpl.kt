/*
 * Stores the single signed-in user in a local database and rebuilds user and configuration objects
 * from it. Wherever a stored cloud setting is null or blank, it falls back to bundled string
 * resources. The synchronous methods block on the IO dispatcher. The underscore-prefixed variants
 * return cold flows that query only when collected. Logout runs in a fixed order: it first pushes
 * leaderboard and presence updates to Firebase Realtime Database, starts a listener task and drops
 * FCM topic subscriptions while the preference keys they read still exist. It then removes a long
 * list of preference keys and finally empties the local tables, ending with the user table that
 * the login checks read.
 */
package unnamed

import android.content.Context
import android.os.AsyncTask
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import com.norvalia.tracknext.dataSource.domain.response.FirebaseConfig
import com.norvalia.tracknext.dataSource.domain.response.S3Config
import com.norvalia.tracknext.dataSource.domain.response.UserResponse
import com.norvalia.tracknext.service.fcmService.TrackNextFCMListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * Built by injection. The context supplies the fallback string resources used by every converter,
 * and appDatabase supplies the DAOs emptied during logout.
 */
class UserRepositoryImpl @Inject constructor(
    private val context: Context,
    private val appDatabase: AppDatabase
) : UserRepository {

    /**
     * Obtained once at construction and shared by every user query, including the final clearAll
     * in logoutUser.
     */
    private val userDataDao: UserLoginDao = appDatabase.userDataDao()

    /**
     * Blocks the calling thread until the insert finishes. Returns true only when the DAO's insert
     * result is above zero.
     */
    override fun saveUser(userResponse: UserResponse): Boolean = runBlocking(Dispatchers.IO) {
        // The conversion already replaces blank cloud settings with resource values, so the stored
        // row holds usable values even when the response carried none.
        val userEntity = userResponse.toUserData()
        // Stored users always carry a locale
        if (TextUtils.isEmpty(userEntity.locale)) {
            userEntity.locale = "en-GB"
        }
        return@runBlocking userDataDao.insert(userEntity) > 0
    }

    /**
     * Returns the first stored row converted back, or null when the table is empty, as it is after
     * logoutUser reaches clearAll.
     */
    override fun getLoggedInUser(): UserResponse? = runBlocking(Dispatchers.IO) {
        return@runBlocking userDataDao.findFirst()?.toUserResponse()
    }

    /**
     * The DAO count is widened with toLong; a result of 0 means no user is stored.
     */
    override fun getUserCount(): Long = runBlocking(Dispatchers.IO) { userDataDao.count().toLong() }

    /**
     * Being logged in here means only that at least one user row exists; no token or preference is
     * checked.
     */
    override fun isUserLoggedIn(): Boolean = runBlocking(Dispatchers.IO) { userDataDao.count() > 0 }

    /**
     * Cold flow: the count query runs on each collection in the collector's context, since no
     * flowOn is applied, and emits exactly one value before completing.
     */
    override suspend fun _isUserLoggedIn(): Flow<Boolean> = flow {
        emit(userDataDao.count() > 0)
    }

    /**
     * findFirst may return null. toConfigurations then yields a default AppConfiguration instead
     * of throwing, so this can be called before anyone logs in.
     */
    override fun getConfigurations(): AppConfiguration = runBlocking(Dispatchers.IO) {
        return@runBlocking userDataDao.findFirst().toConfigurations()
    }

    /**
     * Same mapping as getConfigurations, but the query is deferred until collection and runs once
     * per collector.
     */
    override suspend fun _getConfigurations(): Flow<AppConfiguration> {
        return flow {
            emit(userDataDao.findFirst().toConfigurations())
        }
    }

    /**
     * Fire and forget: launches in a fresh scope with its own Job, tied to no lifecycle. The
     * method returns before the update runs, and a DAO exception never reaches the caller. The
     * argument is passed straight through to the DAO.
     */
    override fun updateLanguageLocale(clientRefMasterCd: String) {
        CoroutineScope(Job()).launch(Dispatchers.IO) {
            userDataDao.updateLanguageLocale(clientRefMasterCd)
        }
    }

    override fun logoutUser(userResponse: UserResponse, preferencesManager: PreferencesManager, dMWiseLeaderboardCountType: String?) {
        // Must run before the removals below because it reads FCM_TOKEN, which is removed a few
        // lines later. Moving this call after them would mean the leaderboard map no longer finds
        // the token.
        updateLeaderboardAndTopics(userResponse,preferencesManager,dMWiseLeaderboardCountType)
        preferencesManager.remove("IS_TRIP_STARTED")
        preferencesManager.remove("IS_PRESENT")
        preferencesManager.remove("token")
        preferencesManager.remove("CLIENT_SECRET_KEY")
        preferencesManager.remove("TRIP_ID")
        preferencesManager.remove("FCM_TOKEN")
        preferencesManager.remove("is_dm_on_break")
        preferencesManager.remove("on_break_state")
        preferencesManager.remove("scannerMode")
        preferencesManager.remove("scannerPref")
        preferencesManager.remove("DLC_ORDER_DETAILS_DELIVER_FETCHED")
        preferencesManager.remove("DLC_ORDER_DETAILS_PICKUP_FETCHED")
        preferencesManager.remove("IS_ALL_FORM_FETCHED")
        preferencesManager.remove("ODOMETER_READING_MODE")
        preferencesManager.remove("ODOMETER_SERVER_STATUS")
        preferencesManager.remove("ODOMETER_SERVER_READING")
        preferencesManager.remove("ODOMETER_CURRENT_STATUS")
        preferencesManager.remove("ODOMETER_CAPTURE_STATUS")
        preferencesManager.remove("ODOMETER_START_READING")
        preferencesManager.remove("ODOMETER_ID_FROM_SERVER")
        preferencesManager.remove("ODOMETER_NEW_ID")
        preferencesManager.remove("TRIP_NAME")
        preferencesManager.remove("isOrderAddedOnLoad")
        preferencesManager.remove("CHECKIN_NOTIFICATION_SENT")
        preferencesManager.remove("incognito_mock_location")
        preferencesManager.remove("incognito_date_time")
        preferencesManager.remove("ADD_CASH_TRANSACTION_MOB_FETCHED")
        preferencesManager.remove("CASH_TRANSACTIONDETAILS_MOB")
        preferencesManager.remove("supportEmailAddress")
        preferencesManager.remove("MOBILE_ORDER_LIST_VIEW_FETCHED")
        preferencesManager.remove("MOBILE_UPDATE_ORDER_FETCHED")
        preferencesManager.remove("AUTO_PRESENT_TIME")
        preferencesManager.remove("completed_count")
        preferencesManager.remove("CUSTOM_FORM_API_CALL")

        // These three keys are removed only when present.
        if (preferencesManager.contains("manifestWiseOrderAcount")) {
            preferencesManager.remove("manifestWiseOrderAcount")
        }
        if (preferencesManager.contains("otpString")) {
            preferencesManager.remove("otpString")
        }
        if (preferencesManager.contains("showAdditionalContacts")) {
            preferencesManager.remove("showAdditionalContacts")
        }
        preferencesManager.remove("order_sequence_state")
        preferencesManager.remove("isAppTransferReminder")
        preferencesManager.remove("pendingRequest")
        preferencesManager.remove("GCMNOTIFICATIONTITLE")
        // Any exception inside the block stops the remaining deletes. For example, if
        // reasonDao.deleteAll throws, scanDao.clear and userDataDao.clearAll are skipped, the user
        // row survives and isUserLoggedIn keeps returning true; the error is only logged.
        try {
            // Clears every local table of the logged out user
            runBlocking(Dispatchers.IO) {
                val tripDao = appDatabase.tripSummaryDao()
                val locationDao = appDatabase.shipmentLocationDao()
                val cashTransactionDao = appDatabase.cashCollectedDao()
                val crateDao = appDatabase.shipmentLocWithCratesDao()
                val itemDao = appDatabase.lineItemsDao()
                val odometerDao = appDatabase.odometerDao()
                val reasonDao = appDatabase.reasonsDao()
                val scanDao = appDatabase.scannedOrderDao()
                val trackingDao = appDatabase.trackingDataDao()
                locationDao.refreshCache()
                tripDao.deleteAll()
                cashTransactionDao.deleteAll()
                crateDao.deleteAll()
                itemDao.clearAll()
                odometerDao.deleteAll()
                reasonDao.deleteAll()
                scanDao.clear()
                trackingDao.countUnsynced()
                // Emptied last, so the logged-in checks turn false only after every earlier step
                // in the block has completed.
                userDataDao.clearAll()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger5.logException(e)
        }
    }

    /**
     * Uses two separate try blocks, so a failing leaderboard write does not prevent the presence
     * update, the listener task or the topic unsubscribes. A null user skips all Firebase writes
     * but still starts the listener task.
     */
    private fun updateLeaderboardAndTopics(user: UserResponse?, prefs: PreferencesManager, dMWiseLeaderboardCountType: String?) {
        try {
            prefs.apply {
                // The increment is sent only when a count type is given and the user is known; a
                // null or empty count type skips it entirely.
                if (!TextUtils.isEmpty(dMWiseLeaderboardCountType) && user != null) {
                    val incrementCountMap: MutableMap<String, Any?> = HashMap()
                    incrementCountMap["increment_count"] = 1
                    incrementCountMap["count_type"] = dMWiseLeaderboardCountType ?: ""
                    incrementCountMap["deliveryMediumName"] = getString("DELIVERY_MEDIUM_NAME")
                    incrementCountMap["dm_image_url"] = getString("ENCRYPTED_DELIVERY_MEDIUM_IMAGE_URL")
                    incrementCountMap["clientBranchId"] = user.clientBranchId
                    incrementCountMap["userGroupId"] = getValue("USERGROUP_ID")
                    incrementCountMap["distributionCenter"] = user.distributionCenter
                    incrementCountMap["updateToRead"] = 1
                    incrementCountMap["gcmCode"] = getString("FCM_TOKEN")
                    // updateChildren merges only these keys under
                    // leaderboard/triggers/<clientId>/<userId>; for example, clientId 7 and userId
                    // 42 give leaderboard/triggers/7/42. Other children of that node are kept, and
                    // the call returns without waiting for the server.
                    FirebaseDatabase.getInstance().reference
                            .child("leaderboard").child("triggers").child(user.clientId.toString())
                            .child("" + user.userId)
                            .updateChildren(incrementCountMap)

                }
            }

        } catch (e: Exception) {
            // Both the message and the exception go to Crashlytics, so the failure is recorded
            // without stopping logout.
            FirebaseCrashlytics.getInstance().log(e.message!!)
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        try {
            // Read from preferences before FCM_TOKEN and the other keys are removed, and converted
            // to text for the task.
            val dmId = prefs.getValue("DELIVERY_MEDIUM_ID").toString()
            registerFcmToken(dmId)
            if (user != null) {
                // Points at the same client node as the increment above, so "value" is merged into
                // the user's child alongside the counter keys rather than replacing them.
                var mFirebaseDatabaseReference: DatabaseReference? = FirebaseDatabase.getInstance().reference
                    .child("leaderboard").child("triggers").child(user.clientId.toString())
                val map: HashMap<String, Any> = HashMap()
                map["value"] = "Offline"
                // The reference is released once the update has completed
                mFirebaseDatabaseReference?.child(user.userId.toString())?.updateChildren(map) { _, _ ->
                    mFirebaseDatabaseReference = null
                }

                // Topic names are built by concatenation; for example, clientBranchId 12 gives
                // "messages12". They must match the names used at subscription time for the
                // unsubscribe to take effect.
                FirebaseMessaging.getInstance().unsubscribeFromTopic("messages" + user.clientBranchId)
                FirebaseMessaging.getInstance().unsubscribeFromTopic("grp_client_" + user.clientId)
                FirebaseMessaging.getInstance().unsubscribeFromTopic("grp_model_" + user.modelType)
                FirebaseMessaging.getInstance().unsubscribeFromTopic("grp_country_" + user.countryCode)
                FirebaseMessaging.getInstance().unsubscribeFromTopic("grp_user_delivery_medium")
            }
        } catch (e: Exception) {
            Logger5.logException(e)
            Logger5.logError("USER repository", "Error in unsubscribing to push notification groups")
            FirebaseCrashlytics.getInstance().log(e.message!!)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The arguments are positional, so their order must follow UserResponse's parameter order
     * exactly. The empty strings, zeros and default config objects fill fields that UserEntity
     * does not keep. Null or blank stored cloud settings fall back to string resources. Ids are
     * narrowed with toInt, so a Long above Int.MAX_VALUE wraps around instead of failing.
     */
    private fun UserEntity.toUserResponse() = UserResponse(
        "",
        this.awsBucket.orEmpty().takeIf { it.isNotBlank() }
            ?: context.resources.getString(R.string.aws_bucket),
        this.awsPoolID.orEmpty().takeIf { it.isNotBlank() }
            ?: context.resources.getString(R.string.aws_pool_id),
        this.awsRegion.orEmpty().takeIf { it.isNotBlank() }
            ?: context.resources.getString(R.string.aws_region),
        "",
        this.currency.orEmpty(),
        "",
        this.captureSignature.orEmpty(),
        this.clientBranchId.toInt(),
        this.clientId.toInt(),
        this.clientMobileNumber.orEmpty(),
        this.clientName.orEmpty(),
        "",
        this.currency.orEmpty(),
        this.customerGeofenceRadius ?: 0L,
        "",
        0,
        this.displayName.orEmpty(),
        "",
        0,
        "",
        this.deviceType.orEmpty(),
        this.clientBranchName.orEmpty(),
        0,
        this.fBaseApiKey.orEmpty().takeIf { it.isNotBlank() }
            ?: context.resources.getString(R.string.google_api_key),
        this.fBaseApplicationID.orEmpty().takeIf { it.isNotBlank() }
            ?: context.resources.getString(R.string.google_app_id),
        this.fBaseCrashlyticsApiKey.orEmpty().takeIf { it.isNotBlank() }
            ?: context.resources.getString(R.string.google_crash_reporting_api_key),
        this.fBaseDatabaseUrl.orEmpty().takeIf { it.isNotBlank() }
            ?: context.resources.getString(R.string.firebase_database_url),
        this.fBaseGcmSenderId.orEmpty().takeIf { it.isNotBlank() }
            ?: context.resources.getString(R.string.gcm_defaultSenderId),
        this.fBaseProjectId.orEmpty().takeIf { it.isNotBlank() }
            ?: context.resources.getString(R.string.project_id),
        this.fBaseStorageBucket.orEmpty().takeIf { it.isNotBlank() }
            ?: context.resources.getString(R.string.google_storage_bucket),
        FirebaseConfig(),
        "",
        "",
        0.0,
        0.0,
        "",
        false,
        "",
        false,
        this.locale,
        this.logoImagePath.orEmpty(),
        this.lowBatteryThreshold?.toInt() ?: 0,
        "",
        "",
        this.merchantKey.orEmpty(),
        "",
        "",
        "",
        "",
        "",
        listOf(),
        "",
        0,
        0,
        this.phoneNumber.orEmpty(),
        "",
        this.productDomain.orEmpty().takeIf { it.isNotBlank() } ?: "https://products.loginextsolutions.com",
        "",
        0,
        S3Config(),
        0,
        "",
        0,
        0,
        0,
        "",
        "",
        0,
        this.userId.toInt(),
        "",
        this.userName
    )

    /**
     * The leading arguments are positional and the rest are named. Only the fields listed here
     * survive a saveUser then getLoggedInUser round trip; everything else comes back as the
     * defaults filled in by toUserResponse. A blank productDomain is replaced with a fixed domain.
     */
    private fun UserResponse.toUserData() = UserEntity(
        this.userId.toLong(),
        this.clientId.toLong(),
        this.userName,
        this.clientBranchId.toLong(),
        this.distributionCenter,
        this.customerGeofenceRadius,
        this.lowBatteryThreshold.toDouble(),
        this.merchantKey,
        this.deviceType,
        this.captureSignature,
        this.clientName,
        this.phoneNumber,
        this.currency,
        this.clientMobileNumber,
        this.deliveryMediumName,
        this.logoImagePath,
        locale = this.locale,
        productDomain = this.productDomain.takeIf { !it.isNullOrBlank() } ?: "https://products.loginextsolutions.com",
        awsRegion = this.awsRegion.takeIf { !it.isNullOrBlank() } ?: context.resources.getString(R.string.aws_region),
        awsPoolID = this.awsPoolID.takeIf { !it.isNullOrBlank() } ?: context.resources.getString(R.string.aws_pool_id),
        awsBucket = this.awsBucket.takeIf { !it.isNullOrBlank() } ?: context.resources.getString(R.string.aws_bucket),
        fBaseApplicationID = this.fBaseApplicationID.takeIf { !it.isNullOrBlank() }
            ?: context.resources.getString(R.string.google_app_id),
        fBaseApiKey = this.fBaseApiKey.takeIf { !it.isNullOrBlank() }
            ?: context.resources.getString(R.string.google_api_key),
        fBaseProjectId = this.fBaseProjectId.takeIf { !it.isNullOrBlank() }
            ?: context.resources.getString(R.string.project_id),
        fBaseDatabaseUrl = this.fBaseDatabaseUrl.takeIf { !it.isNullOrBlank() }
            ?: context.resources.getString(R.string.firebase_database_url),
        fBaseStorageBucket = this.fBaseStorageBucket.takeIf { !it.isNullOrBlank() }
            ?: context.resources.getString(R.string.google_storage_bucket),
        fBaseGcmSenderId = this.fBaseGcmSenderId.takeIf { !it.isNullOrBlank() }
            ?: context.resources.getString(R.string.gcm_defaultSenderId),
        fBaseCrashlyticsApiKey = this.fBaseCrashlyticsApiKey.takeIf { !it.isNullOrBlank() }
            ?: context.resources.getString(R.string.google_crash_reporting_api_key)
    )

    /**
     * Nullable receiver: null yields a default AppConfiguration. Otherwise each of the ten
     * settings falls back on its own; for example, a row with a blank awsRegion but a stored
     * database URL keeps the URL and takes the region from resources.
     */
    private fun UserEntity?.toConfigurations() = if (this == null) {
        AppConfiguration()
    } else {
        AppConfiguration(
            this.fBaseDatabaseUrl.orEmpty().takeIf { it.isNotBlank() }
                ?: context.resources.getString(R.string.firebase_database_url),
            this.fBaseGcmSenderId.orEmpty().takeIf { it.isNotBlank() }
                ?: context.resources.getString(R.string.gcm_defaultSenderId),
            this.fBaseApiKey.orEmpty().takeIf { it.isNotBlank() }
                ?: context.resources.getString(R.string.google_api_key),
            this.fBaseApplicationID.orEmpty().takeIf { it.isNotBlank() }
                ?: context.resources.getString(R.string.google_app_id),
            this.fBaseCrashlyticsApiKey.orEmpty().takeIf { it.isNotBlank() }
                ?: context.resources.getString(R.string.google_crash_reporting_api_key),
            this.fBaseStorageBucket.orEmpty().takeIf { it.isNotBlank() }
                ?: context.resources.getString(R.string.google_storage_bucket),
            this.fBaseProjectId.orEmpty().takeIf { it.isNotBlank() }
                ?: context.resources.getString(R.string.project_id),
            this.awsRegion.orEmpty().takeIf { it.isNotBlank() }
                ?: context.resources.getString(R.string.aws_region),
            this.awsPoolID.orEmpty().takeIf { it.isNotBlank() }
                ?: context.resources.getString(R.string.aws_pool_id),
            this.awsBucket.orEmpty().takeIf { it.isNotBlank() }
                ?: context.resources.getString(R.string.aws_bucket)
        )
    }

    /**
     * Starts CompressFilesTask on the shared AsyncTask thread pool, passing this repository. The
     * method returns immediately, so only exceptions thrown while starting the task are caught
     * here, not those raised inside it.
     */
    private fun registerFcmToken(deliveryMediumId: String?) {
        try {
            TrackNextFCMListener.CompressFilesTask(deliveryMediumId, context, this@UserRepositoryImpl).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.message!!)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
