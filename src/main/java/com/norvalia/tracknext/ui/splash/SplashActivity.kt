/*
 * Decides where the app goes at launch and keeps the splash screen up in between. onCreate fills
 * in the logo and version, records the app open, and observes the presenter's logged-in LiveData;
 * each emission saves the Firebase configuration and posts a one-second delayed navigation on the
 * main-thread handler. Logged-in users get a one-time form event fetch, their offline records
 * reset to new, and a dashboard intent built from the launch intent's notification extras. Other
 * users go to login, which a pending dynamic link may redirect; handleDynamicLinkResult uses a
 * flag so that the first finished task callback starts the target. onDestroy clears the handler so
 * no queued navigation runs afterwards.
 */
package com.norvalia.tracknext.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels

import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.login.LoginActivity
import com.norvalia.tracknext.ui.passwordReset.ResetPasswordActivity

import javax.inject.Inject

import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.FirebaseUtility
import unnamed.FormBuilderRepository
import unnamed.Logger5
import unnamed.OfflineData
import unnamed.OfflineRepository
import unnamed.PreferencesManager

class SplashActivity : SplashActivityBase() {
    /**
     * The viewModels delegate scopes the presenter to this activity, so its LiveData and
     * configuration are kept across configuration changes.
     */
    private val splashViewModel by viewModels<SplashPresenter>()

    @Inject
    lateinit var firebaseUtility: FirebaseUtility

    @Inject
    lateinit var application: TrackNextApplication

    @Inject
    lateinit var  formBuilderRepository: FormBuilderRepository

    @Inject
    lateinit var preferencesManager:PreferencesManager

    @Inject
    lateinit var offlineRepository: OfflineRepository

    private lateinit var mVersion: TextView
    private lateinit var imgStaticLogo: ImageView
    /**
     * Set from recordAppOpen in onCreate and passed to LoginActivity as the isFirstOpen extra.
     */
    private var isFirstOpen = false
    private val _tag: String = SplashActivity::class.java.simpleName
    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread; onDestroy removes
     * its pending callbacks.
     */
    private val splashHandler = Handler(Looper.getMainLooper())
    /**
     * Set by the first handleDynamicLinkResult call that passes its check. The success, failure
     * and complete listeners each call that method, and this flag stops them from starting the
     * activity more than once.
     */
    private var dynamicLinkHandled = false

    /**
     * Handle on resume callback of the activity.
     *
     */
    override fun onResume() {
        super.onResume()
        Logger5.info(TAG, "Splash onResume called")

        // Logs a screen view event on every resume, not only on the first launch.
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle(TAG,this))
        CrashReporter.instance().setEnabled(true)
        // Kept in the companion object, so the value is shared by every instance of this activity.
        isActivityAlive = true
        Logger5.info(TAG, "Splash onResume call completed")
    }

    /**
     * Handle onDestroy callback of the activity.
     */
    override fun onDestroy() {
        isActivityAlive = false
        // A null token removes every pending callback, including the one-second navigation, so it
        // cannot start a screen after the activity is gone.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Handle create callback of the lifecycle.
     *
     * @param savedInstanceState contains the stored values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application.initialized = true
        Logger5.info(_tag, "Open_$_tag")
        val decorView = window.decorView
        val uiOptions =
            View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar

        decorView.systemUiVisibility = uiOptions
        setContentView(R.layout.activity_splash)
        mVersion = findViewById(R.id.mVersion)
        imgStaticLogo = findViewById(R.id.imgStaticLogo)
        // The observer is tied to this activity's lifecycle and runs for each emitted login state,
        // so every emission queues its own delayed navigation.
        splashViewModel.isUserAlreadyLoggedIn.observe(this) { isUserAlreadyLoggedIn ->
            syncFirebaseConfig()
            // The one-second delay keeps the splash visible; the next line drops the run if the
            // activity has already finished or been destroyed.
            splashHandler.postDelayed({
                if (isFinishing || isDestroyed) return@postDelayed
                if (isUserAlreadyLoggedIn!!) {
                    // The flag is set only when fetchEvents returns a non-empty list, so an empty
                    // result is fetched again on the next launch.
                    if (!preferencesManager.getBoolean("CUSTOM_FORM_API_CALL")) {
                        if (formBuilderRepository.fetchEvents(CommonUtility.triggerEventKeys()).isNotEmpty()){
                            preferencesManager.putBoolean("CUSTOM_FORM_API_CALL",true)
                        }
                    }
                    val offlineData = offlineRepository.getOfflineRecords()
                    // Example: offline records with key ids 3 and 7 lead to updateStatus([3, 7],
                    // STATUS_NEW); with no records, updateStatus is not called.
                    if (offlineData.isNotEmpty()) {
                        val nonSyncedExpiredItems: List<Long> = offlineData.map { it.getKeyId() }
                        offlineRepository.updateStatus(nonSyncedExpiredItems, OfflineData.STATUS_NEW)
                    }
                    Logger5.info(TAG, "Splash LOGIN STATE openLoginActivity 00 ")
                    // Set to true on every logged-in launch; goToDashboard sets it back to false
                    // when the notification type is CONSENT.
                    preferencesManager.putBoolean("consent_apical_from_splash",true)
                    goToDashboard()
                } else {
                    openLoginActivity()
                }
            }, 1000)
        }

        // The logo is chosen from the client id that the presenter returns.
        imgStaticLogo.setImageResource(CommonUtility.getLogoResource(splashViewModel.getClientId()))
        mVersion.text = "5.9.9 (555)"
        isFirstOpen = splashViewModel.recordAppOpen()
        // Reset to false on every create, before any navigation runs.
        preferencesManager.putBoolean("IS_LOGIN_SCREEN_OPENED", false)
        Logger5.debug(
            _tag,
            "loginTest_SPLASH_Activity is login screen opened onResume set false"
        )
    }

    /**
     * Saves the loaded configuration to firebase when it has a database url.
     */
    fun syncFirebaseConfig() {
        try {
            // TextUtils.isEmpty treats null as empty, so a missing configuration or a null URL
            // skips the save. Exceptions are only logged, so the navigation that follows still
            // runs.
            if (!TextUtils.isEmpty(splashViewModel.configuration.value?.firebaseDbUrl)) {
                firebaseUtility.saveConfiguration(splashViewModel.configuration.value!!)
            }
        } catch (e: Exception) {
            Logger5.error(TAG, e.message)
        }
    }

    /**
     * This method would open the login activity.
     */
    fun openLoginActivity() {
        Logger5.info(TAG, "Splash openLoginActivity init")
        // LoginActivity is the default target. The dynamic link handler below may switch the class
        // on this same intent before it is started.
        val intent = Intent(this, LoginActivity::class.java).apply {
            putExtra("isFirstOpen", isFirstOpen)
        }
        // Resolves any pending dynamic link from the launch intent as an asynchronous Task; the
        // listeners below react when it finishes.
        val task: Task<PendingDynamicLinkData> = FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
        try {
            // Listeners registered with the activity are removed when it stops, so no callback
            // runs against a stopped splash.
            task.addOnSuccessListener(this) { dynamicLinkData: PendingDynamicLinkData? ->
                // Get deep link from result
                // (may be null if no link is found)
                if (dynamicLinkData != null) {
                    try {
                        val deepLink: Uri = dynamicLinkData.link!!
                        // Only links with a type parameter change the intent. Example: type=reset,
                        // token=abc, username=u switches to ResetPasswordActivity with
                        // FROM=deeplink, type=reset, token=abc and username=u. A value of activate
                        // keeps LoginActivity, and any other value keeps the current class.
                        if (deepLink.getQueryParameterNames().contains("type")) {
                            val type = deepLink.getQueryParameter("type")

                            if (type != null) {
                                when (type) {
                                    "reset" -> intent.setClass(this, ResetPasswordActivity::class.java)
                                    "activate" -> intent.setClass(this, LoginActivity::class.java)
                                }
                            }
                            intent.putExtra("FROM", "deeplink")
                            intent.putExtra("type", deepLink.getQueryParameter("type"))
                            intent.putExtra("token", deepLink.getQueryParameter("token"))
                            intent.putExtra("username", deepLink.getQueryParameter("username"))
                            Logger5.error("DynamicLink","onSuccess")
                            // If there is no link or it has no type parameter, the success
                            // listener starts nothing, and the complete listener opens the default
                            // login intent.
                            handleDynamicLinkResult(task, intent)
                        }
                    } catch (e: Exception) {
                        Logger5.error(TAG, e.message)
                    }
                }
            }.addOnFailureListener(this) { e ->
                Logger5.error("DynamicLink","onFailure")
                Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
                // A failed task still counts as complete, so login opens after the toast.
                handleDynamicLinkResult(task, intent)
            }.addOnCompleteListener {
                Logger5.error("DynamicLink","onComplete")
                // Fires after success and after failure alike. Whichever listener reaches
                // handleDynamicLinkResult first starts the activity, and the flag makes the other
                // calls do nothing.
                handleDynamicLinkResult(task, intent)
            }
        } catch (e: Exception) {
            CrashReporter.instance().recordException(e)
        }
        // Task callbacks are delivered on the main thread after this method returns, so the CHAT
        // extra added here is already on the shared intent when it is started.
        try {
            if (getIntent() != null && getIntent().extras != null) {
                if (getIntent().extras?.containsKey("FROM") == true
                    && !TextUtils.isEmpty(getIntent().extras?.getString("FROM"))
                ) {
                    // The match ignores case, so FROM values of chat or Chat both become CHAT.
                    if ("chat".equals(getIntent().extras?.getString("FROM"), ignoreCase = true)) {
                        intent.putExtra("FROM", "CHAT")
                    }
                }
            }
        } catch (e: Exception) {
            Logger5.logException(e)
        }
    }

    /**
     * This method will navigate to the dashboard screen.
     */
    fun goToDashboard() {
        // Device identifiers are saved before the dashboard opens.
        splashViewModel.saveDeviceIdentifiers(this@SplashActivity)
        Logger5.error(TAG, "goToDashboard")

        var intent = Intent(this@SplashActivity, DashboardActivity::class.java)

        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        try {
            if (getIntent() != null && getIntent().extras != null) {

                Logger5.error(TAG, "goToDashboard ${getIntent().extras?.getString("notificationType")}")

                Logger5.error(TAG, "goToDashboard ${getIntent().extras?.getString("messageType")}")

                // Copied even when the launch intent has no notificationType, in which case the
                // extra is null.
                intent.putExtra("NOTIFICATION_TYPE", getIntent().extras?.getString("notificationType"))

                if (getIntent().extras?.getString("notificationType") != null) {

                    // Maps the notification type to the marker extras the dashboard reads. Several
                    // types set FROM=R_CURRENT_HOME, and unknown types add nothing.
                    when (getIntent().extras?.getString("notificationType")) {

                        "COMMENT_CHAT" -> {
                            Logger5.error(TAG, "goToDashboard MessagesActivity")

                            intent.putExtra("MessagesActivity", "MessagesActivity")
                            intent.putExtra(
                                "NOTIFICATION_JSON",
                                "${getIntent().extras?.getString("Msg")}"
                            )
                        }
                        "CUSTOMER_CHAT" -> {
                            Logger5.error(TAG, "goToDashboard CustomerChat")

                            intent.putExtra("CustomerChat", "CustomerChat")
                            intent.putExtra(
                                "NOTIFICATION_JSON",
                                "${getIntent().extras?.getString("Msg")}"
                            )
                        }

                        "ORDERMANUAL" -> {
                            Logger5.error(TAG, "goToDashboard NotificationHistory")

                            intent.putExtra("NotificationHistory", "NotificationHistory")

                        }
                        "ORDER_UNASSIGNED" -> {
                            intent.putExtra(
                                "FROM",
                                "R_CURRENT_HOME"
                            )
                        }
                        "UPDATEORDER" -> {
                            intent.putExtra(
                                "FROM",
                                "R_CURRENT_HOME"
                            )
                        }
                        "UPDATETRIP" -> {
                            intent.putExtra(
                                "FROM",
                                "R_CURRENT_HOME"
                            )
                        }
                        "SILENTSTOPTRIP" -> {
                            intent.putExtra("TripsActivity", "TripsActivity")
                        }
                        "ASSIGNORDERTODELIVERYMEDIUM" -> {
                            intent.putExtra(
                                "FROM",
                                "R_CURRENT_HOME"
                            )
                        }
                        "CONSENT" -> {
                            // Overrides the true value that the logged-in path set just before
                            // calling this method.
                            preferencesManager.putBoolean("consent_apical_from_splash",false)
                            Logger5.error(TAG, "goToDashboard ${getIntent().extras?.getString("notificationType")}")
                            intent.putExtra("CONSENT", "CONSENT")
                            // The string template turns a missing Msg into the text "null", not a
                            // null extra.
                            intent.putExtra("NOTIFICATION_JSON", "${getIntent().extras?.getString("Msg")}")
                        }
                        "OFFERORDERTODELIVERYMEDIUM" -> {
                            intent.putExtra(
                                "FROM",
                                "R_NEW_HOME"
                            )
                        }
                        "LEADERBOARD" -> {
                            intent.putExtra(
                                "LeaderboardActivity",
                                "LeaderboardActivity"
                            )
                        }
                        "LICENSEEXPIRYAUTOABSENT" -> {
                            intent.putExtra(
                                "HelpActivity",
                                "HelpActivity"
                            )
                        }
                        "RELAY" -> {
                            intent.putExtra(
                                "FROM",
                                "R_CURRENT_HOME"
                            )
                        }
                        "TRANSACTIONDETAILS" -> {
                            intent.putExtra(
                                "CashTransactionActivity",
                                "CashTransactionActivity"
                            )
                        }
                        "TRACKING_KEEPALIVE" -> {
                            // Opens this app's system details screen from the base context, which
                            // is not an activity, so it needs FLAG_ACTIVITY_NEW_TASK. The
                            // dashboard still opens afterwards.
                            try {
                                val settingsIntent = Intent()
                                settingsIntent.action =
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                val uri =
                                    Uri.fromParts(
                                        "package",
                                        baseContext.packageName,
                                        null
                                    )
                                settingsIntent.data = uri
                                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                baseContext.startActivity(settingsIntent)
                            } catch (e: Exception) {
                                Logger5.logException(e)
                            }
                        }
                        "INSURANCEEXPIRYAUTOABSENT" -> {
                            intent.putExtra(
                                "HelpActivity",
                                "HelpActivity"
                            )
                        }
                    }
                }

                // A non-empty FROM on the launch intent replaces any FROM set by the notification
                // switch above.
                if (getIntent().extras?.containsKey("FROM") == true) {
                    if (!TextUtils.isEmpty(getIntent().extras?.getString("FROM"))) {
                        intent.putExtra("FROM", getIntent().extras?.getString("FROM"))
                    }
                    // Dialog extras are copied only when both keys exist and the image URL is not
                    // empty.
                    if (getIntent().extras?.containsKey("DIALOG_IMAGE_URL") == true
                        && getIntent().extras?.containsKey("IS_GIF") == true && !TextUtils.isEmpty(
                            getIntent().extras?.getString("DIALOG_IMAGE_URL")
                        )
                    ) {
                        intent.putExtra(
                            "DIALOG_IMAGE_URL",
                            getIntent().extras?.getString("DIALOG_IMAGE_URL")
                        )
                        // getBoolean returns false when IS_GIF does not hold a boolean.
                        intent.putExtra("IS_GIF", getIntent().extras!!.getBoolean("IS_GIF"))
                        intent.putExtra(
                            "DIALOG_DATA",
                            getIntent().extras?.getStringArrayList("DIALOG_DATA")
                        )
                    }
                }
                else {
                    // Used only when the launch intent has no FROM key.
                    if(getIntent().extras?.containsKey("notification_target") == true ){
                        val targetFrom = getIntent().extras?.getString("notification_target")
                        when {
                            // A null target fails this match and ends up as a null FROM extra in
                            // the branch below.
                            targetFrom.equals("R_UPDATE", ignoreCase = true) -> {
                                // Open the app's store listing
                                val appPakage = "market://details?id=" + getApplicationContext().getPackageName()
                                val uri: Uri = Uri.parse(appPakage)
                                // Replaces the dashboard intent entirely, which drops every extra
                                // and the NEW_TASK flag set above.
                                intent = Intent(Intent.ACTION_VIEW, uri)
                            }
                            else -> {
                                intent.putExtra("FROM", targetFrom)
                            }
                        }
                    }
                }

            }
        } catch (e: Exception) {
            Logger5.logException(e)
        }

        // Runs even if building the extras threw, so a plain dashboard intent still opens. The
        // splash then finishes so Back does not return to it.
        CommonUtility.startActivitySafely(this, intent)
        finish()
    }

    /**
     * Opens the prepared intent once the dynamic link task has finished.
     *
     * @param task contains the dynamic link task.
     * @param intent contains the intent to open.
     */
    fun handleDynamicLinkResult(task: Task<PendingDynamicLinkData>, intent: Intent) {
        // isComplete is true whenever isSuccessful is, so any finished task passes; only the first
        // call starts the activity and finishes the splash.
        if (!dynamicLinkHandled && (task.isSuccessful || task.isComplete)) {
            dynamicLinkHandled = true
            CommonUtility.startActivitySafely(this, intent)
            finish()
        }
    }

    companion object {
        /**
         * Stores the tag.
         */
        private const val TAG = "Splash"

        /**
         * Stores if the activity is alive.
         */
        private var isActivityAlive = true
    }
}
