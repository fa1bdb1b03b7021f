/*
 * Drives the login screen: it builds a login payload that carries a PBKDF2 password hash, posts it
 * through ApiDataSource, and turns the server's reply into saved preferences, a saved user and
 * push-topic subscriptions. After a successful login it starts four fetches: metric properties,
 * client properties, languages and alerts. Each successful fetch sets a flag and calls
 * checkAllDataLoaded. Once all four are in, that method starts a thread that downloads labels in
 * batches of 100, and once labels are in too, it emits LoginState.Proceed. Every outcome reaches
 * the UI through the loginResult LiveData, where errors are plain strings and some of them act as
 * sentinels. Other UI commands (password reset, contact confirmation, device info, popup
 * dismissals) arrive through handleLoginAction and follow shorter request and response paths.
 */
package com.norvalia.tracknext.ui.login

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.AlertResponse
import com.norvalia.tracknext.dataSource.domain.response.ClientPropertyResponse
import com.norvalia.tracknext.dataSource.domain.response.ClientPropertyResponseData
import com.norvalia.tracknext.dataSource.domain.response.LoginResponse
import com.norvalia.tracknext.dataSource.domain.response.MenuAccessResponseData
import com.norvalia.tracknext.dataSource.domain.response.MetricPropertyResponse
import com.norvalia.tracknext.dataSource.domain.response.UserResponse
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import com.norvalia.tracknext.service.wakefullBroadcast.KeepOnLocationServiceReceiver
import com.norvalia.tracknext.utils.Labels
import com.squareup.moshi.Moshi
import java.io.IOException
import java.math.BigInteger
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.HashMap
import java.util.Locale
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.ApiError
import unnamed.AuthAction
import unnamed.BasePresenter
import unnamed.NorvaLiaConstants
import unnamed.ListResponseCallback
import unnamed.ApiCallback
import unnamed.ApiDataSource
import unnamed.AlertsRepository
import unnamed.AppConfiguration
import unnamed.AppInfo
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.DateUtils2
import unnamed.DeviceInfo
import unnamed.FirebaseConfigLoader
import unnamed.FirebaseUtility
import unnamed.LabelEntity
import unnamed.LabelsRepository
import com.norvalia.tracknext.dataSource.domain.response.LanguageResponse
import unnamed.LanguageRepository
import unnamed.Logger3
import unnamed.LocationTracker
import unnamed.LoginResult
import unnamed.LoginState
import unnamed.MenuAccessRepository
import unnamed.MetricConversionRepository
import unnamed.PreferencesManager
import unnamed.S3ConfigBean
import unnamed.StatusResponse
import unnamed.UserRepository
import unnamed.ApiUrls

/**
 * Presenter built by injection. It holds no view reference and talks to the screen only through
 * the LiveData fields below. Results are posted with setValue, which LiveData only allows on the
 * main thread, so every ApiCallback, Task listener or Firebase listener that posts a result must
 * be delivered there. The load flags are public, this class only ever sets them to true, and
 * nothing here sets them back to false.
 */
class LoginPresenter @Inject constructor(
    private val apiDataSource: ApiDataSource,
    private val preferencesManager: PreferencesManager,
    private val menuAccessRepository: MenuAccessRepository,
    private val alertsRepository: AlertsRepository,
    private val metricConversionRepository: MetricConversionRepository,
    private val userRepository: UserRepository,
    private val clientPropertyRepository: ClientPropertyRepository,
    private val labelsRepository: LabelsRepository,
    private val languageRepository: LanguageRepository,
    private val firebaseUtils: FirebaseUtility,
    private val locationUtility: LocationTracker,
    private val context: Context
) : BasePresenter() {
    /**
     * Chat identity handed to LoginState.Proceed. It stays empty unless processLoginResponse finds
     * no signed-in Firebase Auth user and builds one from the delivery medium name and id.
     */
    private var firebaseChatId: String = ""
    private var _tag = LoginPresenter::class.java.simpleName
    /**
     * Username as typed in the last loginClicked call, untrimmed. It is read only by the crash log
     * written for a 200 reply that has no data.
     */
    private var loacalusername: String = ""

    /**
     * Last parsed login reply. retrieveLabels reads its baseCurrenry to build the currency label
     * key, and the fallback branch of processLoginResponse reads its message.
     */
    var loginResponse: LoginResponse? = null

    /**
     * Parent job of the IO coroutine scope below; insertAccessUpdateApp is the only user of that
     * scope.
     */
    private val viewModelJob = Job()
    private val viewModelIOScope = CoroutineScope(viewModelJob + Dispatchers.IO)

    /**
     * Completion flags for the post-login fetches. Each flag is set to true in the success
     * callback of its own request, and checkAllDataLoaded is called right after. A failed request,
     * a non-200 status or a parse exception leaves the flag false, so the flow stops there, and
     * only an error result, if one was posted, reaches the UI.
     */
    var areClientPropertiesLoaded = false
    var areLabelsLoaded = false
    var areLanguageLoaded = false
    var areMetricPropertiesLoaded = false
    var areAlertsLoaded = false

    /**
     * Thread that runs LabelsBatchRunnable; checkAllDataLoaded creates and starts it when the four
     * non-label flags are true and labels are still pending.
     */
    private var labelsNetworkThread: Thread? = null

    /**
     * Menu-access map built by menuAccessRepository.buildAccessMap during login.
     * retrieveClientProperties puts its entries in front of the stored client properties, so it
     * has to be set before that request returns.
     */
    private var additionalDetails: Map<String, String>? = null

    /**
     * Single channel for every outcome. success carries a LoginState; error carries either a
     * message or a sentinel string such as "permission_denied", "isAccountExpired" or
     * "ISAPPUPDATEMANDATORY".
     */
    private val _result = MutableLiveData<LoginResult>()
    val loginResult: LiveData<LoginResult> = _result

    /**
     * Drawable resource id chosen by setLogo.
     */
    private val _logo = MutableLiveData<Int>()
    val logo: LiveData<Int> = _logo

    /**
     * Mirror of the stored is_disclaimer_shown flag. It is refreshed only when
     * observeDisclaimerPopup runs, not when handleLoginAction writes the preference.
     */
    private val _isDisclaimerPopupShown = MutableLiveData<Boolean>()
    val isDisclaimerPopupShown: LiveData<Boolean> = _isDisclaimerPopupShown

    /**
     * Mirror of is_auto_start_mi_settings, refreshed only by observeAutoStartPopup.
     */
    private val _isMIAUtoStartPopupShown = MutableLiveData<Boolean>()
    val isMIAUtoStartPopupShown: LiveData<Boolean> = _isMIAUtoStartPopupShown

    /**
     * With remember-me on, the form is prefilled from the USER_NAME and "p" preferences. loginUser
     * writes "p" on a remembered login. USER_NAME may have been replaced by the server's userName
     * in processLoginResponse.
     */
    init {
        if (preferencesManager.getBoolean("IS_REMEMBER_ME"))
            _result.value = LoginResult(
                success = LoginState.FillCredentials(
                    preferencesManager.getString("USER_NAME"),
                    preferencesManager.getString("p")
                )
            )
        // The logo and popup LiveData get their first values here, so the screen has them as soon
        // as it starts observing.
        setLogo()
        observeDisclaimerPopup()
        observeAutoStartPopup()
    }

    fun observeDisclaimerPopup() {
        _isDisclaimerPopupShown.value = preferencesManager.getBoolean("is_disclaimer_shown")
    }

    fun observeAutoStartPopup() {
        _isMIAUtoStartPopupShown.value =
            preferencesManager.getBoolean("is_auto_start_mi_settings")
    }

    /**
     * Writes the flag to IS_LOGIN_SCREEN_OPENED; nothing in this class reads it back.
     */
    fun setLoginScreenOpened(isOpened: Boolean) {
        preferencesManager.putBoolean("IS_LOGIN_SCREEN_OPENED", isOpened)
    }

    /**
     * Removes the stored current user, if there is one, through the repository. Client-property
     * and language failures call it, which drops the user that saveUserData stored earlier in the
     * same login. Any exception is logged and swallowed.
     */
    fun clearLoginDetails() {
        try {
            val userResponse = userRepository.getCurrentUser()
            Logger3.logDebug(_tag, "clearLoginDetails: (userResponse ==  null) ${(userResponse == null)}")
            if (userResponse != null) {
                userRepository.clearUser(userResponse, preferencesManager, null)
            }
        } catch (e: Exception) {
            Logger3.logException(e)
        }

    }

    // Copy of the login payload without the password hash, for logging
    private fun maskPassword(payload: JSONObject?): String {
        // A null payload is logged as the text "null".
        if (payload == null) return "null"
        // Round-tripping through toString gives a separate object, so removing the key leaves the
        // payload that is actually sent untouched. Only the top-level password key is removed.
        val copy = JSONObject(payload.toString())
        copy.remove("password")
        return copy.toString()
    }

    /**
     * Builds the login request body. The trimmed username is written to USER_NAME first, so it is
     * stored even if no request goes out. The body then gets the hashed password and the device
     * and app fields. A JSONException in the outer block stops the filling, but whatever was built
     * so far is still returned.
     */
    fun buildLoginPayload(userName: String, userPassword: String): JSONObject {
        var loginJsonObj = JSONObject()
        preferencesManager.putString("USER_NAME", userName.trim { it <= ' ' })
        try {
            loginJsonObj.put("userName", userName)
            // The password is hashed from the lowercased, trimmed username and the password.
            // Hashing failures are only logged, so the body then has no password key at all.
            try {
                loginJsonObj.put(
                    "password", hashPassword(
                        userName.lowercase(Locale.ROOT).trim { it <= ' ' },
                        userPassword
                    )
                )
            } catch (e: NoSuchAlgorithmException) {
                Logger3.logDebug(_tag, e.message)
            } catch (e: InvalidKeySpecException) {
                Logger3.logDebug(_tag, e.message)
            } catch (e: JSONException) {
                Logger3.logDebug(_tag, e.message)
            }

            // The IMEI is written to preferences and read back into the body. loginClicked later
            // compares this stored value with "permission_denied" to decide whether to stop.
            preferencesManager.putString("imei", CommonUtility.getDeviceIMEI(context))
            loginJsonObj.put("imei", preferencesManager.getString("imei"))
            loginJsonObj.put("versionCode", AppInfo.getVersionCode(context))
            // Coordinates are the static values held by LocationTracker when the call is made; no
            // new location is requested here.
            loginJsonObj.put("latitude", LocationTracker.latitude)
            loginJsonObj.put("longitude", LocationTracker.longitude)
            loginJsonObj.put("packageName", AppInfo.getPackageName(context))
            loginJsonObj.put("deviceType", "TRACKNEXTANDROID")
            // The device fields sit in their own try, so a failure there does not drop androidId
            // and androidTime, which come after.
            try {
                loginJsonObj.put("model", Build.MODEL)
                loginJsonObj.put("device", Build.DEVICE)
                loginJsonObj.put("osVersion", DeviceInfo.getOsVersion())
            } catch (e: Exception) {
                Logger3.logException(e)
            }
            // addAndroidID returns the object to keep using, so its result replaces loginJsonObj.
            loginJsonObj = CommonUtility.addAndroidID(_tag, "androidId", loginJsonObj, context)
            // The pattern quotes Z as a literal character, so the suffix is fixed text and does
            // not by itself convert the time zone.
            loginJsonObj.put("androidTime", DateUtils2.formatCurrentTime("yyyy-MM-dd'T'HH:mm:ss'Z'"))
            // Logged through maskPassword, so this log line leaves out the password key.
            Logger3.logInfo(_tag, "onReceive1 " + maskPassword(loginJsonObj))
            Logger3.logInfo(_tag, "LOGIN_URL " + ApiUrls.LOGIN_URL)
        } catch (e: JSONException) {
            Logger3.logException(e)
        }
        return loginJsonObj
    }

    /**
     * Builds the confirmation text shown before a reset link is sent. The number loses plus signs,
     * hyphens, parentheses and whitespace. Then every digit that still has at least four digits
     * after it becomes an asterisk, so only the last four stay visible. Example: "+12 (345)
     * 678-9012" becomes "123456789012" and then "********9012".
     */
    private fun buildPasswordResetMessage(phoneNumber: String): String {
        var formatedNumber = phoneNumber

        if (formatedNumber.contains("+")) {
            formatedNumber = formatedNumber.replace("+", "")
        }

        if (formatedNumber.contains("-")) {
            formatedNumber = formatedNumber.replace("-", "")
        }

        formatedNumber = formatedNumber.replace("[()\\s]+".toRegex(), "")
        // The lookahead allows non-digits between the remaining digits, so separators such as dots
        // stay in place and are skipped when digits are counted.
        formatedNumber = formatedNumber.replace("\\d(?=(?:\\D*\\d){4})".toRegex(), "*")
        formatedNumber = "A password reset link will be sent to $formatedNumber. Please confirm contact details"
        return formatedNumber
    }

    /**
     * Same normalising and masking as buildPasswordResetMessage, wrapped in the text shown after
     * the link has been sent.
     */
    private fun buildPasswordResetSentMessage(phoneNumber: String): String {
        var formatedNumber = phoneNumber

        if (formatedNumber.contains("+")) {
            formatedNumber = formatedNumber.replace("+", "")
        }

        if (formatedNumber.contains("-")) {
            formatedNumber = formatedNumber.replace("-", "")
        }

        formatedNumber = formatedNumber.replace("[()\\s]+".toRegex(), "")
        formatedNumber = formatedNumber.replace("\\d(?=(?:\\D*\\d){4})".toRegex(), "*")
        formatedNumber =
            "Password reset link has been sent to $formatedNumber. Please click on the link to reset your password. This link will be valid for 10 minutes"
        return formatedNumber
    }

    /**
     * Gatekeeper called after each fetch succeeds. If the four non-label loads are done and labels
     * are still pending, it clears old labels, applies the notification title and starts the
     * labels thread. The title step reads client properties, which are saved by then. If labels
     * are in too, it writes a login trigger to the Realtime Database and emits Proceed. Any other
     * mix of flags does nothing, so whichever fetch finishes last is the one that moves the flow
     * forward.
     */
    private fun checkAllDataLoaded() {
        if (areClientPropertiesLoaded && areMetricPropertiesLoaded && areLanguageLoaded && areAlertsLoaded && !areLabelsLoaded) {
            // Cleared before the batches start, so the label table holds only this download.
            clearLabelsCache()
            setupNotificationTitle()
            labelsNetworkThread = Thread(LabelsBatchRunnable())
            // MAX_PRIORITY only affects how the thread is scheduled. The thread just issues the
            // batch requests; their results come back in the ApiCallback methods.
            labelsNetworkThread!!.priority = Thread.MAX_PRIORITY
            labelsNetworkThread!!.start()
        } else if (areClientPropertiesLoaded && areLabelsLoaded && areMetricPropertiesLoaded && areLanguageLoaded && areAlertsLoaded) {
            try {
                // Leaderboard trigger: one LOGIN count for this user, with name, image, branch,
                // group, distribution centre and FCM token taken from preferences and from the
                // saved user.
                val firebaseLeaderBoard: MutableMap<String, Any> = HashMap()
                firebaseLeaderBoard.put("increment_count", 1)
                firebaseLeaderBoard.put("count_type", "LOGIN")
                firebaseLeaderBoard.put(
                    "deliveryMediumName",
                    preferencesManager.getString("DELIVERY_MEDIUM_NAME")
                )
                firebaseLeaderBoard.put(
                    "dm_image_url",
                    preferencesManager.getString("ENCRYPTED_DELIVERY_MEDIUM_IMAGE_URL")
                )
                firebaseLeaderBoard.put(
                    "clientBranchId",
                    userRepository.getCurrentUser()!!.clientBranchId
                )
                firebaseLeaderBoard.put(
                    "userGroupId", preferencesManager.getInt(
                        "USERGROUP_ID"
                    )
                )
                firebaseLeaderBoard.put(
                    "distributionCenter",
                    userRepository.getCurrentUser()!!.distributionCenter
                )
                firebaseLeaderBoard.put("updateToRead", 1)
                firebaseLeaderBoard.put("gcmCode", preferencesManager.getString("FCM_TOKEN"))
                // Written with setValue to leaderboard/triggers/<clientId>/<userId>, replacing any
                // earlier trigger at that path. The returned task is not awaited. A missing
                // current user throws inside the try, which only records it to Crashlytics, so
                // Proceed is still emitted.
                firebaseUtils.getDbInstance().reference.child("leaderboard").child("triggers")
                    .child(userRepository.getCurrentUser()!!.clientId.toString() + "")
                    .child(userRepository.getCurrentUser()!!.userId.toString() + "")
                    .setValue(firebaseLeaderBoard)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            // A launcher set up for a different client is marked as not updated, so the next
            // setLogo falls back to the default logo.
            if ((preferencesManager.getInt("APP_LAUNCHER_CLIENT")
                    != preferencesManager.getInt("CLIENT_ID"))
            ) {
                preferencesManager.putBoolean("IS_APP_LAUNCHER_UPDATED", false)
            }
            // Proceed carries the chat id, which is empty unless processLoginResponse built one,
            // together with the Firebase Auth instance.
            _result.value = LoginResult(
                success = LoginState.Proceed(
                    firebaseChatId,
                    "YOUR_CHAT_PASSWORD",
                    firebaseUtils.getAuth()
                )
            )
        }
    }

    /**
     * Handles the sealed class events from the UI.
     *
     * @param loginActions The sealed class representing the user's command.
     */
    fun handleLoginAction(loginActions: AuthAction) {
        // Each branch maps one UI command to a call or to preference writes. Back and Retry only
        // write preferences, so the popup LiveData changes only after observeDisclaimerPopup or
        // observeAutoStartPopup is called again.
        when (loginActions) {
            is AuthAction.Login -> {
                // Reset on every login attempt, before the payload is built.
                preferencesManager.putBoolean("isProfileImageUploaded", false)
                loginClicked(loginActions.username, loginActions.password, loginActions.rememberMe)
            }

            is AuthAction.ResetPassword ->
                setResetPassword(loginActions.username, loginActions.deepLinkToken)

            is AuthAction.DeliveryDetailsUpdate -> sendDeviceInfo(loginActions.deepLinkToken)

            is AuthAction.ContactConfirmation ->
                sendPasswordLink(loginActions.username, loginActions.phoneNumber)

            is AuthAction.Dismiss -> startLocationUpdates()

            is AuthAction.Back -> {
                preferencesManager.apply {
                    putBoolean("is_disclaimer_shown", true)
                    putBoolean("is_auto_start_mi_settings", true)
                }
            }

            is AuthAction.Retry ->
                preferencesManager.apply {
                    putBoolean("is_disclaimer_shown", true)
                }
        }
    }

    /**
     * Listens to the da_app_rating node and sets show_rating to true when the node turns the
     * review screen on and enough days have passed since the last review dialog.
     * addValueEventListener stays registered and fires again on every change to the node; nothing
     * here removes it. This method only ever sets show_rating to true, never to false.
     */
    fun checkAppReviewRating() {
        try {

            firebaseUtils.getDbInstance().reference.child("da_app_rating")
                .addValueEventListener(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        try {
                            if (dataSnapshot.hasChild("show_review_screen") && dataSnapshot.child("show_review_screen").value.toString()
                                    .equals("true", ignoreCase = true)
                            ) {
                                Logger3.logInfo(
                                    _tag,
                                    "onDataChange: firebaseShowReviewScreen_" + dataSnapshot.child("show_review_screen").value
                                )
                                // A missing or non-numeric show_review_after_days makes parseInt
                                // throw. The catch below records that, and show_rating is left as
                                // it was.
                                val daysFromFirebase =
                                    Integer.parseInt(dataSnapshot.child("show_review_after_days").value.toString())
                                Logger3.logInfo(_tag, "onDataChange: daysFromFirebase_$daysFromFirebase")
                                val lastReviewDialogShownDate: Long =
                                    preferencesManager.getLong("last_review_dialog_shown_date", -1L)
                                Logger3.logInfo(
                                    _tag, "lastReviewDialogShownDate_" + DateUtils2.formatDate(
                                        lastReviewDialogShownDate,
                                        "dd MMM yy"
                                    )
                                )
                                // -1 is the default read when no review dialog has ever been
                                // shown, and in that case the flag is set at once. Otherwise, for
                                // example, a dialog shown 10 days ago with a threshold of 7 gives
                                // 10 >= 7 and sets the flag; 5 days would not.
                                if (-1L != lastReviewDialogShownDate) {
                                    val daysPassedSinceLastReviewDialogShown =
                                        DateUtils2.daysBetween(
                                            lastReviewDialogShownDate,
                                            System.currentTimeMillis()
                                        )
                                    if (daysPassedSinceLastReviewDialogShown >= daysFromFirebase) {
                                        preferencesManager.putBoolean("show_rating", true)
                                    }
                                } else {
                                    preferencesManager.putBoolean("show_rating", true)
                                }
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance()
                                .log(e.message!!)
                            FirebaseCrashlytics.getInstance().recordException(e)
                            Logger3.logException(e)
                        }
                    }

                    // Cancellation is only logged.
                    override fun onCancelled(error: DatabaseError) {
                        Logger3.logInfo(_tag, "firebase values for app review error : $error")
                        Logger3.logDebug(_tag, error.message)
                    }
                })
        } catch (e: Exception) {
            Logger3.logDebug(_tag, e.message!!)
            Logger3.logException(e)
        }
    }

    /**
     * Applies a Firebase configuration only when its database URL is non-empty and differs from
     * the built-in firebase_database_url resource; otherwise the current setup stays as it is.
     */
    fun setFirebaseConfig(config: AppConfiguration) {
        if (!TextUtils.isEmpty(config.firebaseDbUrl)
            && config.firebaseDbUrl != context.getString(R.string.firebase_database_url)
        ) firebaseUtils.setFirebaseConfig(config)
    }

    /**
     * Tags Analytics and Crashlytics with the user's identity. Values go through truncateTo30
     * first, except the USER_NAME user property and the Crashlytics CLIENT_ID key, which are
     * passed whole. Any exception is recorded with the client id as a custom key, and the login
     * carries on.
     */
    fun initializeFirebaseAnalytics(userData: UserResponse) {
        try {
            val btracknext: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            btracknext.setAnalyticsCollectionEnabled(true)
            btracknext.setUserId(truncateTo30(userData.userName))
            btracknext.setUserProperty(
                "USER_NAME",
                userData.userName
            )
            btracknext.setUserProperty(
                "DM_NAME",
                truncateTo30(userData.deliveryMediumName)
            )
            btracknext.setUserProperty(
                "CLIENT_ID",
                truncateTo30(userData.clientId.toString())
            )
            btracknext.setUserProperty(
                "CLIENT_NAME",
                truncateTo30(userData.clientName)
            )
            btracknext.setUserProperty(
                "CLIENT_BRANCH_ID",
                truncateTo30(userData.clientBranchId.toString())
            )
            btracknext.setUserProperty(
                "COUNTRY_CODE",
                truncateTo30(userData.countryCode)
            )
            btracknext.setUserProperty("MODEL", truncateTo30(userData.modelType))
            btracknext.setUserProperty("USER_TYPE", "Delivery Associate")
            FirebaseCrashlytics.getInstance().setUserId(truncateTo30(userData.userName))
            FirebaseCrashlytics.getInstance().setCustomKey(
                "CLIENT_ID",
                userData.clientId.toString()
            )
            FirebaseCrashlytics.getInstance()
                .setCustomKey(
                    "CLIENT_NAME",
                    truncateTo30(userData.clientName)
                )
            FirebaseCrashlytics.getInstance()
                .setCustomKey(
                    "USER_NAME",
                    truncateTo30(userData.userName)
                )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey(
                "GA Exception Client Id",
                userData.clientId.toString()
            )
            FirebaseCrashlytics.getInstance().log("initializeFirebaseAnalytics Exception for GA/Firebase properties")
            FirebaseCrashlytics.getInstance().log(e.message.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
            Logger3.logException(e)
        }
    }

    /**
     * Fills the Firebase, S3 and product-domain fields of the login data, then saves it. Each
     * group of fields comes from the server's config string when that string is present and from
     * built-in resources when it is empty. The return value is the repository's save result. If
     * anything throws, the exception is logged and the isUserDataSaved argument comes back
     * unchanged; processLoginResponse passes false.
     */
    fun saveUserData(dataBean: UserResponse, isUserDataSaved: Boolean): Boolean {
        var isUserDataSaved = isUserDataSaved
        try {
            // An empty TRACKNEXTANDROID string takes all seven Firebase fields from resources. A
            // non-empty one is handed to FirebaseConfigLoader, and all seven fields are taken from
            // that loader.
            if (dataBean.firebaseConfig.TRACKNEXTANDROID.isEmpty()) {
                dataBean.fBaseApiKey = context.getString(R.string.google_api_key)
                dataBean.fBaseApplicationID = context.getString(
                    R.string.google_app_id
                )
                dataBean.fBaseCrashlyticsApiKey = context.getString(
                    R.string.google_crash_reporting_api_key
                )
                dataBean.fBaseDatabaseUrl = context.getString(R.string.firebase_database_url)
                dataBean.fBaseGcmSenderId = context.getString(R.string.gcm_defaultSenderId)
                dataBean.fBaseProjectId = context.getString(R.string.project_id)
                dataBean.fBaseStorageBucket = context.getString(R.string.google_storage_bucket)
            } else {
                val firebaseConfigLoader = FirebaseConfigLoader(
                    dataBean.firebaseConfig.TRACKNEXTANDROID
                )
                dataBean.fBaseApiKey = firebaseConfigLoader.googleApiKey
                dataBean.fBaseApplicationID = firebaseConfigLoader.googleAppId
                dataBean.fBaseCrashlyticsApiKey =
                    firebaseConfigLoader.googleCrashReportingApiKey
                dataBean.fBaseDatabaseUrl = firebaseConfigLoader.firebaseDbUrl
                dataBean.fBaseGcmSenderId = firebaseConfigLoader.gcmDefaultSenderId
                dataBean.fBaseProjectId = firebaseConfigLoader.projectId
                dataBean.fBaseStorageBucket = firebaseConfigLoader.googleStorageBucket
            }
            // The same rule applies to the S3 chat settings: an empty string takes bucket, region
            // and pool id from resources.
            if (dataBean.s3Config.chat.isEmpty()) {
                dataBean.awsBucket = context.getString(R.string.aws_bucket)
                dataBean.awsRegion = context.getString(R.string.aws_region)
                dataBean.awsPoolID = context.getString(R.string.aws_pool_id)
            } else {
                val s3Config = S3ConfigBean(dataBean.s3Config.chat)
                dataBean.awsBucket = s3Config.bucket
                dataBean.awsRegion = s3Config.region
                dataBean.awsPoolID = s3Config.poolId
            }
            // An empty productDomain gets a fixed default.
            if (dataBean.productDomain.isEmpty()) {
                dataBean.productDomain = "https://products.northwind.example"
            }
            isUserDataSaved = userRepository.saveUser(dataBean)
        } catch (e: Exception) {
            Logger3.logDebug(_tag, e.message)
        }
        return isUserDataSaved
    }

    /**
     * Saves menu access in the background on the IO scope; this is the status 403 path of
     * processLoginResponse. A null or empty list does nothing.
     */
    fun insertAccessUpdateApp(mobileLoginAccessDTOS: List<MenuAccessResponseData>?) {
        if (mobileLoginAccessDTOS != null && mobileLoginAccessDTOS.isNotEmpty()) {
            viewModelIOScope.launch {
                menuAccessRepository.insertMenuAccessSuspend(mobileLoginAccessDTOS)
            }
        }
    }

    /**
     * Entry point for a login attempt. The payload is built from trimmed inputs. A stored IMEI of
     * "permission_denied", in any case, stops the attempt with that error string. Otherwise an FCM
     * token is made sure of before sending: a stored token is used at once, and a blank one is
     * fetched asynchronously and saved. Either way the token goes into the body as gcmCode before
     * loginUser runs.
     */
    fun loginClicked(userName: String, userPassword: String, isRemembered: Boolean) {
        val loginJsonObj: JSONObject =
            buildLoginPayload(userName.trim { it <= ' ' }, userPassword.trim { it <= ' ' })
        // Stored untrimmed, for crash logs only.
        loacalusername = userName

        if (preferencesManager.getString("imei").equals(
                "permission_denied",
                ignoreCase = true
            )
        ) {
            _result.value = LoginResult(error = "permission_denied")
        } else {
            Logger3.logDebug(_tag, "loginCLicked: loginJsonObj " + maskPassword(loginJsonObj))
            // A var, so the completion listener can replace it with the fetched token.
            var fcmToken: String = preferencesManager.getString("FCM_TOKEN")
            if (fcmToken.trim { it <= ' ' }.isEmpty()) {
                FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(object : OnCompleteListener<String> {
                        override fun onComplete(task: Task<String>) {
                            // The request starts only after the token arrives, so the body always
                            // carries gcmCode. A failed fetch posts "Please try again", and
                            // nothing is sent.
                            if (task.isSuccessful()) {
                                fcmToken = task.getResult()!!
                                preferencesManager.putString("FCM_TOKEN", fcmToken)
                                Logger3.logDebug(
                                    _tag,
                                    "onTokenRefresh: FCM fcmToken " + fcmToken
                                )
                                loginJsonObj.put("gcmCode", fcmToken)
                                loginUser(loginJsonObj, userPassword.trim { it <= ' ' }, isRemembered)
                            } else {
                                Logger3.logException(task.getException())
                                _result.value = LoginResult(error = "Please try again")
                            }
                        }
                    })
            } else {
                loginJsonObj.put("gcmCode", fcmToken)
                loginUser(loginJsonObj, userPassword.trim { it <= ' ' }, isRemembered)
            }
        }
    }

    /**
     * Sends the payload to LOGIN_URL when a network is available; offline, it posts the localized
     * network_error text instead. On success it records the remember-me state, parses the body
     * with Moshi and hands it to processLoginResponse. On error it turns the server message into a
     * result.
     */
    fun loginUser(inputBean: JSONObject?, password: String, isRemembered: Boolean) {
        Logger3.logInfo(
            _tag,
            "loginUser: token set " + !TextUtils.isEmpty(preferencesManager.getString("token"))
        )
        var errorMsg: String?
        if (!CommonUtility.isConnectedToNetwork(context)) {
            errorMsg = CommonUtility.getLocalizedString(
                "network_error",
                context.getString(R.string.network_error),
                labelsRepository
            )
            _result.value = LoginResult(error = errorMsg)
        } else {
            Logger3.logDebug("LoginePresenter", maskPassword(inputBean))

            Logger3.logInfo(_tag, "loginUserURLData: URL: " + ApiUrls.LOGIN_URL + ",   PayLoad: " + maskPassword(inputBean))


            apiDataSource.request(2,
                true,
                ApiUrls.LOGIN_URL,
                inputBean.toString(),
                object : ApiCallback {
                    override fun onSuccess(response: JSONObject) {
                        Logger3.logDebug(_tag, "loginUser - onSuccess: LOGIN api object $response")
                        try {
                            // A fixed app_version value is written on every successful response.
                            preferencesManager.putString("app_version", "555")
                            preferencesManager.putString(
                                "imei",
                                CommonUtility.getDeviceIMEI(context)
                            )

                            preferencesManager.putBoolean("IS_ANIMATION_REQUIRED", true)
                            // Remember-me stores the trimmed password under "p" for the init block
                            // to prefill. Turning remember-me off only writes the flag as false.
                            if (isRemembered) {
                                preferencesManager.putBoolean("IS_REMEMBER_ME", true)
                                preferencesManager.putString("p", password)
                            } else {
                                preferencesManager.putBoolean("IS_REMEMBER_ME", false)
                            }


                        } catch (e: Exception) {
                            Logger3.logDebug(
                                _tag,
                                "onSuccess: preferencesManager.writeString error - $e"
                            )
                        }
                        try {
                            val moshi = Moshi.Builder().build()
                            val adapter = moshi.adapter(
                                LoginResponse::class.java
                            )
                            // Parsed with Moshi. The catch below handles only IOException; other
                            // exception types are not caught here.
                            loginResponse = adapter.fromJson(response.toString())
                            val dataBean = loginResponse?.data
                            Logger3.logInfo(_tag, "onSuccess dataBean == null " + (dataBean == null))
                            Logger3.logInfo(_tag, "onSuccess " + dataBean)
                            // countryCode is stored as soon as data exists, before the status is
                            // checked.
                            if (dataBean != null) preferencesManager.putString("countryCode", dataBean.countryCode)

                            if (loginResponse != null) {
                                // The dialog counters are reset only after processLoginResponse
                                // returns, which includes the early return for an expired account.
                                processLoginResponse(loginResponse!!)
                                preferencesManager.putBoolean("any_intent_fired", false)
                                preferencesManager.putInt("any_dialog_visible", 0)
                                preferencesManager.putInt("count_any_permit_dialog_visible", 0)
                            } else {
                                // A null parse posts a retry message and logs the raw response.
                                _result.value = LoginResult(error = "Please try again")
                                FirebaseCrashlytics.getInstance()
                                    .log("Error in loginUser Please try againloginResponse == null $response")
                            }
                            Logger3.logDebug(_tag, "loginUser - onSuccess: APIConstants ")
                        } catch (e: IOException) {
                            e.printStackTrace()
                            _result.value = LoginResult(error = "Please try again")
                            FirebaseCrashlytics.getInstance()
                                .log("Error in loginUser Please try againloginResponse == null $response")
                        }
                    }

                    // Turns the failure into a result. An empty message means invalid credentials.
                    // The exact text "Disable App for this User" becomes the sentinel
                    // "ISAPPUPDATEMANDATORY", the same value processLoginResponse posts for status
                    // 403. Any other message is shown as received. If posting throws, a toast is
                    // shown instead.
                    override fun onError(error: ApiError) {
                        val errorMsg = error.message
                        Logger3.logDebug(_tag, "Error Response -> isServerTokenExpired $errorMsg")

                        try {
                            Logger3.logError(error)
                            if (errorMsg.isEmpty()) {
                                _result.value = LoginResult(error = context.getString(R.string.invalid_username_or_password))
                            } else if (errorMsg == "Disable App for this User") {
                                Logger3.logDebug(
                                    _tag,
                                    "=============================FORCE UPDATE LOGIC====================="
                                )
                                _result.value = LoginResult(error = "ISAPPUPDATEMANDATORY")
                            } else {
                                _result.value = LoginResult(error = errorMsg)
                            }
                        } catch (e: Exception) {
                            CommonUtility.showErrorToast(
                                _tag,
                                context,
                                error,
                                labelsRepository
                            )
                            Logger3.logException(e)

                        }
                        // These crash logs use maskPassword, so the hash stays out of them.
                        FirebaseCrashlytics.getInstance().log("Error in loginUser $errorMsg")
                        FirebaseCrashlytics.getInstance()
                            .log("Error in loginUser " + maskPassword(inputBean) + " errorMsg - $errorMsg")
                        FirebaseCrashlytics.getInstance().log(error.message)
                        Logger3.logDebug(_tag, "loginUser - error: MSG $error  errorMsg $errorMsg")
                    }
                })
        }
    }

    /**
     * Starts a password reset. A request to ACTIVATE_USER_URL, with the username as a query
     * parameter, returns the user's id and phone number. On code 200 the id is stored, and a
     * LoginState.Error titled "Confirm Contact Details" is posted as a success carrying the masked
     * number. Another code posts its message, or an empty error when there is none. A null parse
     * posts nothing.
     */
    fun activateUser(username: String?, accessCode: String?) {
        var errorMsg: String?
        if (!CommonUtility.isConnectedToNetwork(context)) {
            errorMsg = CommonUtility.getLocalizedString(
                "network_error",
                context.getString(R.string.network_error),
                labelsRepository
            )
            _result.value = LoginResult(error = errorMsg)
        } else {
            Logger3.logDebug(_tag, "DEVICE_INFO " + ApiUrls.ACTIVATE_USER_URL + "?userName=" + username)

            try {
                apiDataSource.request(1, false,
                    ApiUrls.ACTIVATE_USER_URL + "?userName=" + username,
                    "",
                    object : ApiCallback {
                        override fun onSuccess(response: JSONObject) {
                            Logger3.logWarning(_tag, "onSuccess: device info api")
                            val moshi = Moshi.Builder().build()
                            val adapter = moshi.adapter(
                                StatusResponse::class.java
                            )
                            val okObj = adapter.fromJson(response.toString())
                            if (okObj != null) {
                                if (okObj.code == 200) {
                                    // The username is stored only when a non-empty access code
                                    // came in, which is the deep-link token that setResetPassword
                                    // passes.
                                    if (!TextUtils.isEmpty(accessCode)) {
                                        preferencesManager.putString("username", username)
                                    }
                                    preferencesManager.putInt("USER_ID", okObj.data.id)
                                    // The masked number goes into the message, and the raw number
                                    // is passed separately as phoneNumber.
                                    val phoneNumber = buildPasswordResetMessage(okObj.data.phoneNumber)
                                    val userName = okObj.data.userName
                                    val number = okObj.data.phoneNumber
                                    val passwordData = LoginState.Error(
                                        "Confirm Contact Details",
                                        message = phoneNumber,
                                        userName = userName,
                                        phoneNumber = number
                                    )
                                    _result.value = LoginResult(success = passwordData)
                                } else if (!okObj.message.isNullOrEmpty()) {
                                    _result.value =
                                        LoginResult(error = okObj.message)
                                } else {
                                    _result.value = LoginResult(error = "")
                                }
                            }
                        }

                        // An AuthFailure supplies its own message. Any other error, or an
                        // AuthFailure whose message is null, falls back to
                        // CommonUtility.getErrorMessage.
                        override fun onError(error: ApiError) {
                            Logger3.logWarning(_tag, "onError: onActivateUserClick api - $error")
                            val errorMsg = when (error) {
                                is ApiError.AuthFailure -> error.message
                                else -> null
                            } ?: CommonUtility.getErrorMessage(error, context, labelsRepository)

                            Logger3.logWarning(
                                _tag,
                                "onError: onActivateUserClick api errorMsg - $errorMsg"
                            )
                            _result.value = LoginResult(error = errorMsg)
                            FirebaseCrashlytics.getInstance()
                                .log("Error in onActivateUserClick api - $errorMsg")
                            FirebaseCrashlytics.getInstance().log(error.message)
                        }
                    })
            } catch (e: Exception) {
                // An exception thrown while starting the request posts an empty error string.
                FirebaseCrashlytics.getInstance().recordException(e)
                _result.value = LoginResult(error = "")
            }
        }
    }

    /**
     * Calls the tracker's stopLocationUpdates and is reached from the Dismiss action. Failures are
     * only logged.
     */
    fun startLocationUpdates() {
        try {
            locationUtility.stopLocationUpdates()
        } catch (e: Exception) {
            Logger3.logErrorMessage(_tag, e.message)
        }
    }

    /**
     * Fetches the alert definitions for the eight alert names listed, sent in this order as a JSON
     * array body. Only a parsed response with status 200 saves them and marks alerts as loaded.
     * Any other status posts nothing and leaves the flag false. Offline, the localized
     * network_error text is posted at once.
     */
    fun retrieveAlerts() {
        if (!CommonUtility.isConnectedToNetwork(context)) {
            val errorMsg = CommonUtility.getLocalizedString(
                "network_error",
                context.getString(R.string.network_error),
                labelsRepository
            )
            _result.value = LoginResult(error = errorMsg)
        } else {
            val alertNames: MutableList<String> = ArrayList()
            alertNames.add("PICKUPGEOFENCE")
            alertNames.add("DELIVERYGEOFENCE")
            alertNames.add("PICKUPGEOFENCEEXIT")
            alertNames.add("DELIVERYGEOFENCEEXIT")
            alertNames.add("CANCELLEDORDERGEOFENCEENTER")
            alertNames.add("CANCELLEDORDERGEOFENCEEXIT")
            alertNames.add("PICKUPTIMEFENCE")
            alertNames.add("DELIVERYTIMEFENCE")
            var alertNameArray: JSONArray? = null
            try {
                alertNameArray = JSONArray(alertNames)
            } catch (e: Exception) {
                Logger3.logException(e)
            }
            Logger3.logDebug(_tag, "retrieveAlerts: ${alertNameArray}")
            apiDataSource.request(2, true,
                ApiUrls.GET_ALL_ALERTS,
                alertNameArray.toString(),
                object : ApiCallback {
                    override fun onSuccess(response: JSONObject) {
                        try {
                            val moshi = Moshi.Builder().build()
                            val adapter = moshi.adapter(
                                AlertResponse::class.java
                            )
                            val okObj = adapter.fromJson(response.toString())
                            if (okObj != null && okObj.status == 200) {
                                alertsRepository.saveAlerts(okObj.data)
                                areAlertsLoaded = true
                                checkAllDataLoaded()
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().log(e.message!!)
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }

                    override fun onError(error: ApiError) {
                        // The toast helper returns the text it showed, and that text becomes the
                        // posted error.
                        val errorMsg: String =
                            CommonUtility.showErrorToast(_tag, context, error, labelsRepository)
                        FirebaseCrashlytics.getInstance().log("Error in receiving alerts $errorMsg")
                        FirebaseCrashlytics.getInstance().log(error.message)
                        _result.value = LoginResult(error = errorMsg)
                    }
                })
        }
    }

    /**
     * Requests the client properties the app needs, named in the query string as one
     * comma-separated propertyKey list, for example "?propertyKey=<currency key>,<date format
     * key>,...,OTP_VERIFICATION". GCMNOTIFICATIONTITLE is requested only when the user has
     * TRACKNEXT_WHITELISTING access, which is the same check setupNotificationTitle makes before
     * reading it.
     */
    fun retrieveClientProperties() {
        val payload = StringBuilder(ApiUrls.GET_CLIENT_PROPERTIES)
        payload.append("?propertyKey=")
        payload.append(NorvaLiaConstants.BASE_CURRENCY_KEY).append(",")
        payload.append(NorvaLiaConstants.DATE_FORMAT_KEY).append(",")
        payload.append(NorvaLiaConstants.UNIT_SYSTEM_KEY).append(",")
        payload.append(NorvaLiaConstants.SERVICE_CLIENT_KEY).append(",")
        payload.append(NorvaLiaConstants.ALLOW_FULFILLMENT_ON_BREAK_KEY).append(",")
        payload.append(NorvaLiaConstants.SUPER_TYPE_KEY).append(",")
        payload.append(NorvaLiaConstants.CRATE_STRUCTURE_KEY).append(",")
        payload.append(NorvaLiaConstants.HOTSPOT_MIN_ZOOM_LEVEL_KEY).append(",")
        payload.append(NorvaLiaConstants.HOTSPOT_MAX_ZOOM_LEVEL_KEY).append(",")
        payload.append(NorvaLiaConstants.HOTSPOT_DEFAULT_ZOOM_LEVEL_KEY).append(",")
        payload.append(NorvaLiaConstants.HOTSPOT_DEMAND_RADIUS_KEY).append(",")
        payload.append(NorvaLiaConstants.HOTSPOT_DEMAND_GRADIENT_CAP_KEY).append(",")
        payload.append(NorvaLiaConstants.HOTSPOT_HEXAGON_SIZE_KEY).append(",")
        payload.append(NorvaLiaConstants.MOBILE_API_VERSION_KEY).append(",")
        payload.append(NorvaLiaConstants.HOTSPOT_REFRESH_TIMER_KEY).append(",")
        payload.append("CHECKISCORRECTLOCATION").append(",")
        payload.append("CORRECTLOCATIONREDIUS").append(",")
        if (menuAccessRepository.hasAccess("TRACKNEXT_WHITELISTING")) {
            payload.append("GCMNOTIFICATIONTITLE").append(",")
        }
        // Added last, with no trailing comma, so the list does not end with an empty key.
        payload.append("OTP_VERIFICATION")
        Logger3.logDebug(_tag, "retrieveClientProperties: ${payload}")
        apiDataSource.request(
            1,
            true,
            payload.toString(),
            "",
            object : ApiCallback {
                override fun onSuccess(response: JSONObject) {
                    Logger3.logDebug(_tag, "onSuccess: $response")
                    // Entries from additionalDetails go first, as property rows that hold only
                    // their key and value with the other fields zero, null or empty, so they are
                    // saved together with the server's properties. Nothing is added when
                    // additionalDetails is null.
                    val databeanList: MutableList<ClientPropertyResponseData> =
                        ArrayList<ClientPropertyResponseData>()
                    val moshi = Moshi.Builder().build()
                    val adapter =
                        moshi.adapter(ClientPropertyResponse::class.java)
                    val okObject = adapter.fromJson(response.toString())
                    if (getAdditionalDetails() != null) {
                        for ((key, value) in getAdditionalDetails()!!) {
                            databeanList.add(
                                ClientPropertyResponseData(
                                    0, 0, null, 0, null, null,
                                    key, "", value, null, null
                                )
                            )
                        }
                    }

                    // Status 200 with data saves the merged list and marks client properties as
                    // loaded. Status 200 without data clears the saved user. Any other status, or
                    // a null parse, does neither and posts no result.
                    if (okObject != null) {
                        if (okObject.status == 200) {
                            if (okObject.data != null) {
                                databeanList.addAll(okObject.data!!)
                                clientPropertyRepository.saveClientProperties(databeanList)
                                areClientPropertiesLoaded = true
                                checkAllDataLoaded()
                            } else {
                                clearLoginDetails()
                            }
                        }
                    }
                }

                // A failure posts the toast text as an error and also clears the saved user.
                override fun onError(error: ApiError) {
                    val errorMsg: String =
                        CommonUtility.showErrorToast(_tag, context, error, labelsRepository)
                    _result.value = LoginResult(error = errorMsg)
                    FirebaseCrashlytics.getInstance().log("Error in retrieveClientProperties ")
                    FirebaseCrashlytics.getInstance().log(error.message)
                    Logger3.logInfo(_tag, "Error " + error.message)
                    clearLoginDetails()
                }
            })
    }

    /**
     * Fetches one batch of labels, the slice of labelList from startIndex to endIndex, through
     * CommonUtility.getBatchLabelsList. Each response is flattened into key-value pairs and
     * inserted as LabelEntity rows. Only the batch called with threadCounter 1, the last one
     * issued, marks labels as loaded and calls checkAllDataLoaded; the other batches only add
     * rows.
     */
    fun retrieveLabels(
        labelList: Array<String>,
        startIndex: Int,
        endIndex: Int,
        threadCounter: Int
    ) {
        try {
            // On every call, slot 0 of the shared label array is replaced with the key for the
            // login's base currency symbol, and the same key is stored under cur_symbol_. If there
            // is no login response or no data, the NullPointerException is logged and the array is
            // left as it was.
            labelList[0] =
                "cur_symbol_" + loginResponse!!.data!!.baseCurrenry
            preferencesManager.putString(
                "cur_symbol_", "cur_symbol_" + loginResponse!!.data!!
                    .baseCurrenry
            )
        } catch (ex: NullPointerException) {
            Logger3.logDebug(_tag, ex.message)
        }
        Logger3.logDebug(_tag, "retrieveLabels:* START API TIME ==> START TIME")
        apiDataSource.request(
            2,
            true,
            ApiUrls.LABEL_CALL_URL,
            CommonUtility.getBatchLabelsList(
                labelList, startIndex, endIndex
            ).toString(),
            object : ApiCallback {
                override fun onSuccess(response: JSONObject) {
                    Logger3.logDebug(_tag, "retrieveLabels:* response API TIME  ==> OnSuccess")
                    val bubbleBy: HashMap<String, String> = HashMap<String, String>()
                    Logger3.logDebug(_tag, "onSuccess: retrieveLabels: $response")
                    try {
                        val labelEntities: MutableList<LabelEntity> = ArrayList()
                        // jsonToStringMap fills bubbleBy with the response's entries, and each
                        // entry becomes one LabelEntity. insertLabels adds them to the table that
                        // was cleared before the download started.
                        CommonUtility.jsonToStringMap(response.toString(), bubbleBy)
                        bubbleBy.entries.forEach {
                            labelEntities.add(LabelEntity(it.key, it.value))
                        }
                        Logger3.logDebug(
                            _tag,
                            "retrieveLabels:* response labels count ==> " + labelEntities.size
                        )
                        labelsRepository.insertLabels(labelEntities)
                        Logger3.logDebug(
                            _tag,
                            "retrieveLabels:* response labels count total ===> " + labelsRepository.getAllLabels().size
                        )
                        Logger3.logDebug(
                            _tag,
                            "retrieveLabels:* response END API TIME  ==> AFTER SAVING DATA TO DB"
                        )
                        if (threadCounter == 1) {
                            areLabelsLoaded = true
                            checkAllDataLoaded()
                        }
                    } catch (e: Exception) {
                        Logger3.logException(e)
                    }
                }

                // A failed batch posts its error. If that batch was the last one, labels stay not
                // loaded.
                override fun onError(error: ApiError) {
                    val errorMsg: String =
                        CommonUtility.showErrorToast(_tag, context, error, labelsRepository)
                    FirebaseCrashlytics.getInstance().log("Error in retrieve labels$errorMsg")
                    FirebaseCrashlytics.getInstance().log(error.message)
                    Logger3.logInfo(_tag, "Error " + error.message)
                    _result.value = LoginResult(error = errorMsg)
                }
            })
    }

    /**
     * Fetches the base languages as a JSON array and parses them with Gson into LanguageResponse
     * objects. Errors post the toast text and clear the saved user. A parse failure is only
     * logged, which leaves the flag false.
     */
    fun retrieveLanguages() {
        Logger3.logDebug(_tag, "retrieveLanguages: " + ApiUrls.LANGUAGE_URL)
        apiDataSource.requestList(
            1,
            true, ApiUrls.LANGUAGE_URL + "?type=BASELANGUAGE",
            "", object : ListResponseCallback {
                override fun onError(error: ApiError) {
                    val errorMsg: String
                    errorMsg = CommonUtility.showErrorToast(_tag, context, error, labelsRepository)
                    _result.value = LoginResult(error = errorMsg)
                    FirebaseCrashlytics.getInstance().log("Error in retrieveClientProperties ")
                    FirebaseCrashlytics.getInstance().log(error.message)
                    clearLoginDetails()
                }

                override fun onSuccess(response: JSONArray) {
                    try {
                        // The anonymous TypeToken subclass keeps the generic List type at runtime,
                        // which Gson needs to build the list elements.
                        val listType = object :
                            TypeToken<List<LanguageResponse?>?>() {}.type
                        val languageList: List<LanguageResponse> = Gson().fromJson(
                            response.toString(),
                            listType
                        )
                        languageRepository.saveLanguages(languageList)
                        areLanguageLoaded = true
                        checkAllDataLoaded()
                    } catch (e: Exception) {
                        Logger3.logException(e)
                    }
                }
            })
    }

    /**
     * Fetches metric conversion properties. Only status 200 with a non-empty data list saves them
     * and marks them as loaded. Errors post the toast text but, unlike client properties and
     * languages, keep the saved user.
     */
    fun retrieveMetricProperty() {
        Logger3.logDebug(_tag, "retrieveMetricProperty: " + ApiUrls.METRIC_PROPERTY_URL)
        apiDataSource.request(
            1,
            true,
            ApiUrls.METRIC_PROPERTY_URL,
            "",
            object : ApiCallback {
                override fun onSuccess(response: JSONObject) {
                    Logger3.logDebug(_tag, "onSuccess: $response")
                    val moshi = Moshi.Builder().build()
                    val adapter =
                        moshi.adapter(MetricPropertyResponse::class.java)
                    val okObject = adapter.fromJson(response.toString())
                    if (okObject != null && okObject.status == 200 && okObject.data != null && okObject.data!!.isNotEmpty()) {
                        metricConversionRepository.saveMetricProperties(okObject.data!!)
                        areMetricPropertiesLoaded = true
                        checkAllDataLoaded()
                    }
                }

                override fun onError(error: ApiError) {
                    val failureErrorMsg: String =
                        CommonUtility.showErrorToast(_tag, context, error, labelsRepository)
                    FirebaseCrashlytics.getInstance()
                        .log("Error in recieve metric property $failureErrorMsg")
                    FirebaseCrashlytics.getInstance().log(error.message)
                    Logger3.logInfo(_tag, "Error " + error.message)
                    _result.value = LoginResult(error = failureErrorMsg)
                }
            })
    }

    /**
     * Asks the server to send a reset link for the username. Success posts a Verification state
     * whose message masks phoneNumber the same way the confirmation text does. Any error posts an
     * empty error string.
     */
    fun sendPasswordLink(username: String?, phoneNumber: String?) {
        if (!CommonUtility.isConnectedToNetwork(context)) {
            _result.value = LoginResult(
                error = CommonUtility.getLocalizedString(
                    "network_error",
                    context.getString(R.string.network_error),
                    labelsRepository
                )
            )
        } else {
            Logger3.logDebug(_tag, "PASSWORD_LINK " + ApiUrls.PASSWORD_LINK_URL + "?userName=" + username)
            try {
                apiDataSource.request(2, false,
                    ApiUrls.PASSWORD_LINK_URL + "?userName=" + username,
                    "",
                    object : ApiCallback {
                        override fun onSuccess(response: JSONObject) {
                            Logger3.logWarning(
                                _tag,
                                "onSuccess: password link"
                            )
                            _result.value =
                                LoginResult(
                                    success = LoginState.Verification(
                                        title = "Link Sent Successfully",
                                        message = buildPasswordResetSentMessage(phoneNumber!!)))
                        }

                        override fun onError(error: ApiError) {
                            Logger3.logWarning(
                                _tag,
                                "onError: device info api - $error"
                            )
                            _result.value = LoginResult(error = "")
                        }
                    })
            } catch (e: Exception) {
                _result.value = LoginResult(error = "")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Handles the ResetPassword action: trims the access code, which may be null, and passes it to
     * activateUser. Exceptions are recorded to Crashlytics.
     */
    fun setResetPassword(username: String, accessCode: String?) {
        Logger3.logDebug(_tag, "setResetPassword: username $username")
        try {
            activateUser(username, accessCode?.trim { it <= ' ' })
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Copies the client's GCMNOTIFICATIONTITLE property into preferences when the user has
     * TRACKNEXT_WHITELISTING access and the value is not blank. It reads the stored client
     * properties, so it runs from checkAllDataLoaded only after they have been saved.
     */
    fun setupNotificationTitle() {
        try {
            if (menuAccessRepository.hasAccess("TRACKNEXT_WHITELISTING")) {
                val notificationTitle =
                    clientPropertyRepository.getClientPropertyByKey("GCMNOTIFICATIONTITLE")
                if (notificationTitle != null) {
                    val notificationTitleValue = notificationTitle.propertyValue.toString()
                    if (notificationTitleValue.isNotEmpty() && !notificationTitleValue.isBlank()) {
                        preferencesManager.putString(
                            "GCMNOTIFICATIONTITLE",
                            notificationTitleValue
                        )
                        Logger3.logDebug(_tag, "setupNotificationTitle: NOTIFICATION_TITLE $notificationTitleValue")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance().log(e.message.toString())
        }

    }

    /**
     * Stores the location-tracking settings from the login data, with 0 meaning unset. A zero
     * value is replaced by NorvaLiaLocationService's default for that setting, and a zero
     * trackingUploadInterval falls back to the fixed value 60000. For example, trackingMaxInterval
     * 0 stores the service default, while 30000 is stored as 30000. The first three settings are
     * stored as Long and the last two as Int, so readers must use the matching getter.
     */
    fun saveTrackingSettings(loginResponse: UserResponse) {
        if (loginResponse.trackingMaxInterval != 0) {
            preferencesManager.putLong(
                "trackingMaxInterval",
                loginResponse.trackingMaxInterval.toLong()
            )
        } else {
            preferencesManager.putLong(
                "trackingMaxInterval",
                NorvaLiaLocationService.getDefaultTrackingMaxInterval()
            )
        }
        if (loginResponse.trackingFastestInterval != 0) {
            preferencesManager.putLong(
                "trackingFastestInterval",
                loginResponse.trackingFastestInterval.toLong()
            )
        } else {
            preferencesManager.putLong(
                "trackingFastestInterval",
                NorvaLiaLocationService.getDefaultTrackingFastestInterval()
            )
        }
        if (loginResponse.deltaThresholdAccuracy != 0) {
            preferencesManager.putLong(
                "deltaThresholdAccuracy",
                loginResponse.deltaThresholdAccuracy.toLong()
            )
        } else {
            preferencesManager.putLong(
                "deltaThresholdAccuracy",
                NorvaLiaLocationService.getDefaultDeltaThresholdAccuracy()
            )
        }
        if (loginResponse.numberOfTrackingPoints != 0) {
            preferencesManager.putInt(
                "numberOfTrackingPoints",
                loginResponse.numberOfTrackingPoints
            )
        } else {
            preferencesManager.putInt(
                "numberOfTrackingPoints",
                NorvaLiaLocationService.getDefaultNumberOfTrackingPoints()
            )
        }
        if (loginResponse.trackingUploadInterval != 0) {
            preferencesManager.putInt(
                "trackingUploadInterval",
                loginResponse.trackingUploadInterval
            )
        } else {
            preferencesManager.putInt(
                "trackingUploadInterval",
                60000
            )
        }
    }

    /**
     * Shows the client-specific logo when IS_APP_LAUNCHER_UPDATED is set and app_logo_default
     * otherwise. checkAllDataLoaded clears that flag when the launcher client differs from
     * CLIENT_ID.
     */
    fun setLogo() {
        if (preferencesManager.getBoolean("IS_APP_LAUNCHER_UPDATED")) {
            _logo.value =
                (CommonUtility.getClientLogo(preferencesManager.getInt("CLIENT_ID")))

        } else {
            _logo.value = (R.drawable.app_logo_default)
        }
    }

    /**
     * Sends OS version, model and device to DEVICE_INFO_URL, with the deep-link token as a query
     * parameter. Offline it does nothing. Both outcomes are only logged, so the UI gets no result.
     */
    fun sendDeviceInfo(token: String?) {
        if (!CommonUtility.isConnectedToNetwork(context)) {
        } else {
            Logger3.logDebug(_tag, "DEVICE_INFO " + ApiUrls.DEVICE_INFO_URL + "?token=" + token)
            try {
                val jsonObject = JSONObject()
                // versionCode here is the fixed string "555", not AppInfo.getVersionCode as in the
                // login payload.
                jsonObject.put("versionCode", "555")
                jsonObject.put("osVersion", DeviceInfo.getOsVersion())
                jsonObject.put("model", Build.MODEL)
                jsonObject.put("device", Build.DEVICE)
                apiDataSource.request(2, false,
                    ApiUrls.DEVICE_INFO_URL + "?token=" + token, jsonObject.toString(), object : ApiCallback {
                        override fun onSuccess(response: JSONObject) {
                            Logger3.logWarning(_tag, "onSuccess: device info api")
                        }

                        override fun onError(error: ApiError) {
                            Logger3.logWarning(_tag, "onError: device info api - $error")
                        }
                    })
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Turns a parsed login reply into saved state and the next step. Status 200 runs the full
     * setup. Status 436 only records account-expiry data. Status 403 posts "ISAPPUPDATEMANDATORY"
     * and saves menu access in the background. Any other status posts the server's message. On the
     * 200 path the user is saved and menu access inserted before the four fetches start, and
     * additionalDetails is set before retrieveClientProperties is called.
     */
    private fun processLoginResponse(bean: LoginResponse) {


        var errorMsg = ""
        // The FirebaseApp instances are only logged here.
        val firebaseAppList = FirebaseApp.getApps(context)
        for (firebaseApp in firebaseAppList) {
            Logger3.logInfo(_tag, "redirectFirebase name    " + firebaseApp.name)
            Logger3.logInfo(_tag, "redirectFirebase string  $firebaseApp")
            Logger3.logInfo(_tag, "redirectFirebase getOptions  " + firebaseApp.options)
        }
        if (bean.status == 200) {
            if (bean.data != null) {
                val isForceShow = bean.data!!.showConsentOnLogin

                preferencesManager.putBoolean(
                    "show_consent_form",
                    bean.data!!.showConsentOnLogin
                )
            }
            // Per-session state flags are reset on every 200 reply.
            preferencesManager.putBoolean("order_sequence_state", true)
            preferencesManager.putBoolean("IS_FIRST_POINT_FL", true)
            preferencesManager.putBoolean("IS_LOW_BATTERY_ALERT_SENT", false)
            preferencesManager.putString("MODEL_TYPE", bean.data!!.modelType)
            preferencesManager.putString(
                "PREVENT_CHECKOUT_GEOFENCE",
                bean.data!!.preventCheckoutGeofence
            )
            if (!TextUtils.isEmpty(bean.data!!.helpdeskNumber)) {
                preferencesManager.putString(
                    "helpdesk_number",
                    bean.data!!.helpdeskNumber
                )
            }
            preferencesManager.putString(
                "showAdditionalContacts",
                bean.data!!.showAdditionalContacts
            )
            val dataBean = bean.data
            if (dataBean != null) {
                val mobileLoginAccessDTOS = dataBean.mobileLoginAccessResponseDataDTOS
                // An empty access list ends the login with an error before the user is saved.
                if (mobileLoginAccessDTOS.isEmpty()) {
                    _result.value =
                        LoginResult(error = "There is no access to proceed further. Please contact your branch manager.")
                } else {
                    val isUserDataSaved = saveUserData(dataBean, false)
                    Logger3.logInfo(_tag, "updateLoginResponse: inserted $isUserDataSaved")

                    // A failed save ends the login with "Sorry try again" and a Crashlytics record
                    // that contains the data.
                    if (!isUserDataSaved) {
                        errorMsg = "Sorry try again"
                        _result.value = LoginResult(error = errorMsg)
                        FirebaseCrashlytics.getInstance().log(
                            "Error in isUserDataSaved loginUser- " + dataBean.userName +
                                    ", userId: " + dataBean.userId + " isUserDataSaved-: " + isUserDataSaved +
                                    " databean-: " + dataBean + " "
                        )
                        FirebaseCrashlytics.getInstance().recordException(
                            Exception(
                                "Error in isUserDataSaved loginUser- " + dataBean.userName +
                                        ", userId: " + dataBean.userId + " isUserDataSaved-: " + isUserDataSaved +
                                        " databean-: " + dataBean + " "
                            )
                        )
                    } else {
                        initializeFirebaseAnalytics(dataBean)
                        KeepOnLocationServiceReceiver().enableLocationAlarm(context)
                        try {
                            // CLIENT_ID is read later by checkAllDataLoaded, setLogo and
                            // getSpannableAppName.
                            preferencesManager.putInt("CLIENT_ID", dataBean.clientId)
                            preferencesManager.putString("CLIENT_NAME", dataBean.clientName)
                            preferencesManager.putInt("USER_ID", dataBean.userId)
                        } catch (e: Exception) {
                            Logger3.logWarning(_tag, e.message)
                        }
                        var isOnBreak = false

                        try {
                            // Only "Y", in any case, counts as on break.
                            isOnBreak = dataBean.isOnBreakFl.equals("Y", ignoreCase = true)
                            preferencesManager.putBoolean("is_dm_on_break", isOnBreak)
                        } catch (e: Exception) {
                            Logger3.logException(e)
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }

                        try {
                            // The expiry check runs only when a client mobile number is present.
                            // For an expired account the method returns here with
                            // "isAccountExpired", before topics, menu access and the fetches; the
                            // preferences already written stay written.
                            if (!TextUtils.isEmpty(dataBean.clientMobileNumber)) {
                                preferencesManager.putString(
                                    "clientNumber",
                                    dataBean.clientMobileNumber
                                )
                                preferencesManager.putString(
                                    "clientBranchNumber",
                                    dataBean.branchMobileNumber
                                )
                                preferencesManager.putBoolean(
                                    "isAccountExpired",
                                    dataBean.isAccountExpired
                                )
                                if (preferencesManager.getBoolean("isAccountExpired")) {
                                    _result.value =
                                        LoginResult(error = "isAccountExpired")
                                    return
                                }
                            }
                        } catch (e: NullPointerException) {
                            Logger3.logInfo(_tag, "Account Expiry screen could not be shown")
                        }
                        // Blank values are skipped here and in the two checks below, so an earlier
                        // stored value is kept.
                        if (!dataBean.supportEmailAddress.isBlank()) {
                            preferencesManager.putString(
                                "supportEmailAddress",
                                dataBean.supportEmailAddress
                            )
                        }
                        preferencesManager.putInt(
                            "USERGROUP_ID",
                            dataBean.userGroupId
                        )
                        preferencesManager.putInt(
                            "DELIVERY_MEDIUM_ID",
                            dataBean.deliveryMediumId
                        )
                        if (!dataBean.deliveryMediumName.isBlank()) {
                            preferencesManager.putString(
                                "DELIVERY_MEDIUM_NAME",
                                dataBean.deliveryMediumName
                            )
                        }
                        if (!dataBean.userName.isBlank()) {
                            preferencesManager.putString("USER_NAME", dataBean.userName)
                        }
                        // Without an image path the marker NOT_AVAILABLE is stored, and
                        // checkAllDataLoaded then sends it as dm_image_url.
                        if (!TextUtils.isEmpty(dataBean.userImagePath))
                            preferencesManager.putString(
                                "ENCRYPTED_DELIVERY_MEDIUM_IMAGE_URL",
                                dataBean.userImagePath
                            )
                        else
                            preferencesManager.putString(
                                "ENCRYPTED_DELIVERY_MEDIUM_IMAGE_URL",
                                "NOT_AVAILABLE"
                            )
                        val dmStatus = dataBean.deliveryMediumStatus
                        // Maps the delivery medium status onto IS_PRESENT and IS_TRIP_STARTED.
                        // AVAILABLE means present without a trip, DISPATCHED means present on a
                        // trip, and ABSENT means neither. Any other value leaves both flags as
                        // they were.
                        when (dmStatus) {
                            "AVAILABLE" -> {
                                preferencesManager.putBoolean("IS_PRESENT", true)
                                preferencesManager.putBoolean("IS_TRIP_STARTED", false)
                            }

                            "DISPATCHED" -> {
                                preferencesManager.putBoolean("IS_PRESENT", true)
                                preferencesManager.putBoolean("IS_TRIP_STARTED", true)
                            }

                            "ABSENT" -> {
                                preferencesManager.putBoolean("IS_PRESENT", false)
                                preferencesManager.putBoolean("IS_TRIP_STARTED", false)
                            }
                        }
                        val reason = dataBean.dmStatusUpdateReason
                        // Only these two reasons set a flag, and only to true; any other reason
                        // changes nothing.
                        when (reason) {
                            "License Expiry" -> preferencesManager.putBoolean(
                                "licence_expiry",
                                true
                            )

                            "Insurance Expiry" -> preferencesManager.putBoolean(
                                "insurance_expiry",
                                true
                            )
                        }
                        try {
                            // A merchant type that is empty, or the text "null" in any case,
                            // counts as absent. Otherwise the type, key and password are stored
                            // here, and the type-specific fields are stored further down, after
                            // menu access is saved.
                            if (!TextUtils.isEmpty(bean.data!!.merchantDeviceType) && !bean.data!!
                                    .merchantDeviceType.equals("null", ignoreCase = true)
                            ) {
                                preferencesManager.putString(
                                    "merchant_device_type",
                                    bean.data!!.merchantDeviceType
                                )
                                preferencesManager.putString(
                                    "merchant_key",
                                    bean.data!!.merchantKey
                                )
                                preferencesManager.putString(
                                    "merchant_password",
                                    bean.data!!.merchantPassword
                                )
                            }
                        } catch (e: Exception) {
                            Logger3.logException(e)
                        }
                        try {
                            // Subscribes to push topics named from the client id, model type and
                            // country code, plus one shared topic. Failures are logged, and the
                            // login goes on.
                            FirebaseMessaging.getInstance()
                                .subscribeToTopic("grp_client_" + dataBean.clientId)
                            FirebaseMessaging.getInstance()
                                .subscribeToTopic("grp_model_" + dataBean.modelType)
                            FirebaseMessaging.getInstance()
                                .subscribeToTopic("grp_country_" + dataBean.countryCode)
                            FirebaseMessaging.getInstance()
                                .subscribeToTopic("grp_user_delivery_medium")
                        } catch (e: Exception) {
                            Logger3.logException(e)
                            Logger3.logDebug(
                                _tag,
                                "Error in subscribing to push notification groups"
                            )
                        }
                        if (mobileLoginAccessDTOS.isNotEmpty()) {
                            // Menu access is inserted before tracking settings and the fetches,
                            // because retrieveClientProperties and setupNotificationTitle read it
                            // through hasAccess. A false result posts "Error" and ends the login.
                            val isMenuAccessInserted =
                                menuAccessRepository.insertMenuAccess(mobileLoginAccessDTOS)
                            if (isMenuAccessInserted) {
                                saveTrackingSettings(dataBean)
                                // Chat id and Firebase configuration are set up only when the
                                // repository reports a logged-in user and Firebase Auth has no
                                // current user.
                                if (userRepository.hasLoggedInUser()) {
                                    val user = firebaseUtils.getAuth().currentUser
                                    Logger3.logDebug("firebase", "user is null - " + (user == null))
                                    if (user == null) {
                                        Logger3.logDebug("firebase", "user is null")
                                        // Example: delivery medium "Ann Lee" with id 42 gives
                                        // "chat.Ann-Lee_42" followed by the fixed domain suffix.
                                        firebaseChatId =
                                            "chat." + dataBean.deliveryMediumName.replace(
                                                " ",
                                                "-"
                                            ).trim { it <= ' ' } + "_" + dataBean.deliveryMediumId +
                                                    "@northwind.example"
                                        Logger3.logDebug("firebase firebaseChatId", firebaseChatId)

                                        // The listed punctuation characters are then stripped, so
                                        // a name such as "Ann (Lee)" becomes "Ann-(Lee)" and then
                                        // "Ann-Lee".
                                        firebaseChatId =
                                            firebaseChatId.replace("[\\[\\](+^:;!`\u02dc$%&*?=#,<>)|{}\u02c6]".toRegex(), "")
                                        // The stored app configuration goes through
                                        // setFirebaseConfig, which ignores it when it names the
                                        // built-in database URL.
                                        setFirebaseConfig(userRepository.getAppConfiguration())
                                    }
                                    // Built from the same access list and read by
                                    // retrieveClientProperties, so it is set before that call.
                                    additionalDetails =
                                        menuAccessRepository.buildAccessMap(mobileLoginAccessDTOS)
                                    Logger3.logInfo("TAGG", "Additional_Details : $additionalDetails")
                                    FirebaseMessaging.getInstance()
                                        .subscribeToTopic("messages" + dataBean.clientBranchId)
                                    // The four fetches are started together and may complete in
                                    // any order. Each success calls checkAllDataLoaded, which
                                    // waits for all of them.
                                    if (!CommonUtility.isConnectedToNetwork(context)) {
                                        errorMsg = CommonUtility.getLocalizedString(
                                            "network_error",
                                            context.getString(R.string.network_error),
                                            labelsRepository
                                        )
                                        _result.value = LoginResult(error = errorMsg)
                                    } else {
                                        retrieveMetricProperty()
                                        retrieveClientProperties()
                                        retrieveLanguages()
                                        retrieveAlerts()
                                    }

                                    try {
                                        if (!TextUtils.isEmpty(bean.data!!.merchantDeviceType) && !bean.data!!
                                                .merchantDeviceType.equals("null", ignoreCase = true)
                                        ) {
                                            val merchantDeviceType =
                                                bean.data!!.merchantDeviceType
                                            preferencesManager.putString(
                                                "merchant_device_type",
                                                merchantDeviceType
                                            )
                                            // Each merchant type listed here stores its own set of
                                            // credentials. The id comes from merchantClientId,
                                            // except for one type that uses deviceTerminalId. Any
                                            // other type keeps only what the earlier merchant
                                            // block stored.
                                            when (merchantDeviceType) {
                                                "MSWIPE" -> {
                                                    preferencesManager.putString(
                                                        "merchant_id",
                                                        bean.data!!.merchantClientId
                                                    )
                                                    preferencesManager.putString(
                                                        "merchant_password",
                                                        bean.data!!.merchantPassword
                                                    )
                                                }

                                                "MOMOE" -> {
                                                    preferencesManager.putString(
                                                        "merchant_username",
                                                        bean.data!!.merchantUserName
                                                    )
                                                    preferencesManager.putString(
                                                        "merchant_password",
                                                        bean.data!!.merchantPassword
                                                    )
                                                    preferencesManager.putString(
                                                        "merchant_client_secret",
                                                        bean.data!!.merchantClientSecretkey
                                                    )
                                                    preferencesManager.putString(
                                                        "merchant_id",
                                                        bean.data!!.merchantClientId
                                                    )
                                                }

                                                "PAYO" -> {
                                                    preferencesManager.putString(
                                                        "merchant_username",
                                                        bean.data!!.merchantUserName
                                                    )
                                                    preferencesManager.putString(
                                                        "merchant_password",
                                                        bean.data!!.merchantPassword
                                                    )
                                                    preferencesManager.putString(
                                                        "merchant_client_secret",
                                                        bean.data!!.merchantClientSecretkey
                                                    )
                                                    preferencesManager.putString(
                                                        "merchant_id",
                                                        bean.data!!.deviceTerminalId
                                                    )
                                                }

                                                "EZETAP" -> {
                                                    preferencesManager.putString(
                                                        "merchant_device_type",
                                                        bean.data!!.merchantDeviceType
                                                    )
                                                    preferencesManager.putString(
                                                        "merchant_username",
                                                        bean.data!!.merchantUserName
                                                    )
                                                    preferencesManager.putString(
                                                        "merchant_client_secret",
                                                        bean.data!!.merchantClientSecretkey
                                                    )
                                                    preferencesManager.putString(
                                                        "merchant_id",
                                                        bean.data!!.merchantClientId
                                                    )
                                                    preferencesManager.putString(
                                                        "merchant_app_mode",
                                                        bean.data!!.merchantAppMode
                                                    )
                                                    Logger3.logInfo(
                                                        _tag,
                                                        "LoginResponse: DataForEzetap: MERCHANT_DEVICE_TYPE- " + bean.data!!.merchantDeviceType +
                                                                ",  MERCHANT_USERNAME- " + bean.data!!.merchantUserName +
                                                                ",  MERCHANT_CLIENT_ID- " + bean.data!!.merchantClientId +
                                                                ",  MERCHANT_APP_MODE- " + bean.data!!.merchantAppMode
                                                    )
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        Logger3.logDebug(
                                            _tag,
                                            "Error in getting Merchant Payment details"
                                        )
                                        FirebaseCrashlytics.getInstance()
                                            .log("Error in getting Merchant Payment details")
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                        Logger3.logException(e)
                                    }
                                }
                            } else {
                                _result.value =
                                    LoginResult(error = "Error")
                            }
                        } else {
                            errorMsg = "Sorry try again"
                            _result.value = LoginResult(error = errorMsg)
                            FirebaseCrashlytics.getInstance().log(
                                "Error : mobileLoginAccessDTOs is null loginUser-: " + dataBean.userName +
                                        " userId-: " + dataBean.userId + " DataBean-: " + dataBean
                            )
                            FirebaseCrashlytics.getInstance().recordException(
                                Exception(
                                    "Error : mobileLoginAccessDTOs is null loginUser-: " + dataBean.userName +
                                            " userId-: " + dataBean.userId + " DataBean-: " + dataBean
                                )
                            )
                        }
                    }
                }
            } else {
                // Status 200 with no data.
                errorMsg = "Sorry try again"
                _result.value = LoginResult(error = errorMsg)
                FirebaseCrashlytics.getInstance()
                    .log("Error : dataBean is null loginUser-: $loacalusername loginResponse-: $bean")
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Error : dataBean is null loginUser-: $loacalusername loginResponse-: $bean"))
            }
        } else if (bean.status == 436) {
            // Status 436 stores the client number and the expiry flag. An expired account posts
            // "isAccountExpired"; otherwise this branch posts nothing.
            if (bean.data != null) {
                try {
                    if (!TextUtils.isEmpty(bean.data!!.clientMobileNumber)) {
                        preferencesManager.putString(
                            "clientNumber",
                            bean.data!!.clientMobileNumber
                        )
                        preferencesManager.putBoolean(
                            "isAccountExpired",
                            bean.data!!.isAccountExpired
                        )
                        if (preferencesManager.getBoolean("isAccountExpired")) {
                            _result.value = LoginResult(error = "isAccountExpired")
                            return
                        }
                    }
                } catch (e: NullPointerException) {
                    Logger3.logInfo(_tag, "Account Expiry screen could not be shown")
                }
            }
        } else if (bean.status == 403) {
            Logger3.logDebug(
                _tag,
                "=============================FINISH====================="
            )
            val dataBean = bean.data
            // The sentinel is posted first, and menu access is then saved in the background.
            _result.value = LoginResult(error = "ISAPPUPDATEMANDATORY")
            if (dataBean != null) insertAccessUpdateApp(dataBean.mobileLoginAccessResponseDataDTOS)
        } else {
            // Reads the presenter's loginResponse, the same object that loginUser passed in as
            // bean.
            errorMsg = loginResponse!!.message
            _result.value = LoginResult(error = errorMsg)
        }
    }

    /**
     * Issues label batches one after another by recursion. Each call handles one window of
     * labelList, then recurses with the next window and threadCounter one lower. Windows are
     * labelsLimit wide, except the last, which is remainder wide when remainder is non-zero.
     * Example with 250 labels: threadCounter 3 requests 0..100, 2 requests 100..200, and 1
     * requests 200..250, where the recursion stops. With 200 labels: 0..100 with threadCounter 2,
     * then 100..200 with threadCounter 1.
     */
    private fun retrieveLabelsInBatches(
        labelList: Array<String>,
        startIndex: Int,
        endIndex: Int,
        labelsLimit: Int,
        threadCounter: Int,
        remainder: Int
    ) {
        retrieveLabels(labelList, startIndex, endIndex, threadCounter)
        var newEndIndex = endIndex

        // To ensure final label request contains labels remaining (<100) from calculation for number of threads
        if (threadCounter - 1 == 1) {
            newEndIndex += if (remainder != 0) remainder else labelsLimit
        } else if (threadCounter - 1 > 1) newEndIndex += labelsLimit
        // Recursion stops after the call made with threadCounter 1.
        if (threadCounter - 1 != 0) {
            retrieveLabelsInBatches(
                labelList, endIndex, newEndIndex, labelsLimit,
                threadCounter - 1, remainder
            )
        }
    }

    /**
     * Empties the label table; checkAllDataLoaded calls it before a new batch download.
     */
    fun clearLabelsCache() {
        labelsRepository.clearLabels()
    }

    /**
     * Read by retrieveClientProperties in its success callback.
     */
    fun getAdditionalDetails(): Map<String, String>? {
        return additionalDetails
    }

    /**
     * Work for the labels thread. It counts how many batches of 100 the full label list needs,
     * rounding up, and starts the recursive download. Example: 250 labels give remainder 50 and 2
     * + 1 = 3 batches.
     */
    inner class LabelsBatchRunnable : Runnable {
        override fun run() {
            val labelsMap: Array<String> = Labels.getLabels()
            Logger3.logDebug(
                _tag,
                "retrieveLabels:* response labelList ==> " + labelsMap.size
            )
            val labelsLimit = 100
            val remainder = labelsMap.size % labelsLimit
            var threadCounter = labelsMap.size / labelsLimit
            if (remainder != 0) {
                threadCounter += 1
            }
            retrieveLabelsInBatches(
                labelsMap, 0, labelsLimit, labelsLimit,
                threadCounter, remainder
            )
        }
    }

    /**
     * Builds the styled app name for the stored CLIENT_ID through CommonUtility.
     */
    fun getSpannableAppName(): SpannableStringBuilder {
        return CommonUtility.buildAppNameForCode(context, preferencesManager.getInt("CLIENT_ID"))
    }

    /**
     * Cuts a value to its first 30 characters for Analytics and Crashlytics. Null values and
     * shorter values pass through unchanged. A 35-character name keeps characters 0 to 29.
     */
    private fun truncateTo30(value: String?): String? {
        var truncatedText: String? = value
        if (truncatedText != null && truncatedText.length > 30) {
            truncatedText = truncatedText.substring(0, 30)
        }
        return truncatedText
    }

    /**
     * Password hashing helpers that use no presenter state, so they can be called without an
     * instance.
     */
    companion object {
        /**
         *
         * @param username the username of the user
         * @param password the actual password of the user
         * @return the hashed password in the form of `iterations:salt:hash`
         * @throws NoSuchAlgorithmException
         * @throws InvalidKeySpecException
         */
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun hashPassword(
            username: String,
            password: String
        ): String {
            // The password characters go straight into the PBKDF2 key spec.
            val chars = password.toCharArray()
            // The salt is built from the inputs themselves: the bytes of username, password and
            // the MOBILE constant joined together. The same inputs therefore always produce the
            // same output string.
            val salt = buildHashInput(username, password, NorvaLiaConstants.MOBILE)

            // 128 iterations and a 512-bit key length, so the hash is 64 bytes.
            val spec = PBEKeySpec(chars, salt, 128, 512)
            val skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val hash = skf.generateSecret(spec).getEncoded()

            // The output is the iteration count, the hex salt and the hex hash joined by colons.
            // After padding in toHex, the hash part is 128 hex digits.
            return "128:" + toHex(salt) + ":" + toHex(hash)
        }

        private fun buildHashInput(username: String, password: String, mode: String): ByteArray {
            // Kotlin's String.toByteArray uses UTF-8 by default.
            return (username + password + mode).toByteArray()
        }

        private fun toHex(array: ByteArray): String {
            // Signum 1 reads the bytes as one non-negative number, so a set high bit in the first
            // byte does not make it negative.
            val bi = BigInteger(1, array)
            val hex = bi.toString(16)
            // toString(16) drops leading zero digits, and this padding restores them to two digits
            // per byte. Example: bytes 00 0F give "f", and padding 4 - 1 = 3 gives "000f". An
            // empty array gives "0".
            val paddingLength = (array.size * 2) - hex.length
            if (paddingLength > 0) {
                // Formatting the number 0 with width paddingLength produces exactly that many
                // zeros.
                return String.format("%0" + paddingLength + "d", 0) + hex
            } else {
                return hex
            }
        }
    }
}
