/*
 * Runs the sign-in screen: setupViews builds the form, user actions go to the LoginPresenter view
 * model as AuthAction values, and four inner observers react to its LiveData. A login result can
 * show an error, open a dialog, prefill saved credentials, or lead through a Firebase
 * create-or-sign-in step to goToDashboard, which finishes this activity. onResume gates the
 * screen: while the presenter reports the disclaimer as not shown, only the disclaimer dialog
 * appears, and the autostart and power-saving prompts follow on later passes. Inputs are disabled
 * and an indefinite loading snackbar is shown while a request runs; failure paths restore both
 * through enableInputs.
 */
package com.norvalia.tracknext.ui.login

import android.Manifest
import android.app.ActivityManager
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.ui.accountExpiry.AccountExpiryActivity
import com.norvalia.tracknext.ui.browser.BrowserActivity
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AlertDialogs
import unnamed.AnalyticsUtility
import unnamed.AuthAction
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.DialogActionListener
import unnamed.ExpandableAdapter
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.LoginResult
import unnamed.LoginState
import unnamed.PreferencesManager
import unnamed.SnackbarHelper

class LoginActivity : LoginActivityBase() {

    /**
     * These are lateinit, so reading one before injection has populated it throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    @Inject lateinit var analyticsUtility: AnalyticsUtility
    @Inject lateinit var preferencesManager: PreferencesManager
    @Inject lateinit var labelsRepository: LabelsRepository

    /**
     * viewModels() creates the presenter lazily on first access and keeps it in this activity's
     * ViewModelStore, so the same instance survives configuration changes.
     */
    private val loginPresenter: LoginPresenter by viewModels()
    /**
     * Set to true when a LoggedIn state arrives, so a Proceed state that follows in the same
     * session does not log DA_Logged_In a second time.
     */
    private var isLoggedIn = false
    /**
     * Mirrors the presenter's isDisclaimerPopupShown LiveData through DisclaimerShownObserver;
     * while it is false, onResume shows the disclaimer and skips every other prompt.
     */
    private var isDisclaimerShown = false
    /**
     * Mirrors the presenter's isMIAUtoStartPopupShown LiveData; both onResume and the disclaimer's
     * apply button check it before offering the autostart dialog.
     */
    private var isMIAUtoStartPopupShown = false
    /**
     * Created near the end of setupViews, and onResume reads it, so setupViews must run in
     * onCreate before the first onResume.
     */
    private lateinit var disclaimerDialog: Dialog
    /**
     * Keeps the last autostart dialog so showAutostartDialog can return early while that dialog is
     * still on screen, instead of stacking a second one.
     */
    private var miAutoStartDialog: Dialog? = null
    /**
     * Captured in setupViews; onWindowFocusChanged dereferences it with !!, so it must be set
     * before the window first gains focus.
     */
    private var decorView: View? = null
    /**
     * Created on the first key-up event in dispatchKeyEvent and reused for every later key.
     */
    private var loggerUtility: Logger5? = null
    private val tag: String = LoginActivity::class.java.simpleName
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private val permissionAll = 101
    /**
     * The only loading bar tracked: showLoadingSnackbar replaces it and dismissLoadingSnackbar
     * hides it, so bars from showSnackbar are never affected.
     */
    private var loadingSnackBar: Snackbar? = null
    /**
     * Stays empty unless an activation deep link carried a non-empty token; the token goes with
     * every ResetPassword action sent from the forgot-password link.
     */
    private var deepLinkToken = ""
    private lateinit var application: TrackNextApplication
    /**
     * Human-readable total memory, computed once in onCreate and only written to the log.
     */
    private var ramSize = ""

    /**
     * Order matters: memory is logged, pending app-review callbacks are removed, runtime
     * permissions are requested, and only then does setupViews inflate the layout, create the
     * disclaimer dialog and register the observers that onResume depends on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger5.info(tag, "Open_$tag")
        application = getApplication() as TrackNextApplication
        ramSize = formatTotalRam(this)
        Logger5.info(tag, "ramSize: $ramSize")

        CommonUtility.removeAppReviewCallbacks()
        // Runs before setContentView; the system permission dialog appears on its own, and the
        // result only reaches the logging in onRequestPermissionsResult.
        requestPermissionsIfNeeded()
        setupViews()
    }

    /**
     * Tells the presenter the screen is no longer open and sends Dismiss; any exception is logged,
     * so teardown continues.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            loginPresenter.setLoginScreenOpened(false)
            Logger5.debug(tag, "loginTest_Activity is login screen opened onDestroy set false")
            loginPresenter.handleLoginAction(AuthAction.Dismiss)
        } catch (e: Exception) {
            Logger5.warn(tag, e.message)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Only logs the outcome for each result under request code permissionAll; no other code here
     * reads the grant results, so a denial does not stop the login flow.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        try {
            Logger5.info(tag, "onRequestPermissionsResult :-$requestCode")
            if (requestCode == permissionAll) {
                if (grantResults.isNotEmpty()) {
                    for (permission in grantResults) {
                        if (permission == PackageManager.PERMISSION_GRANTED) {
                            Logger5.info(tag, "Permissions granted")
                        } else {
                            Logger5.info(tag, "Permissions denied")
                        }
                    }
                    Logger5.info(tag, "Permissions granted")
                } else {
                    Logger5.info(tag, "Permissions denied")
                }
            }

        } catch (SO: StackOverflowError) {
            if (Logger5.isDebug) {
                SO.printStackTrace()
            }
            CrashReporter.getInstance().log(SO.message!!)
            CrashReporter.getInstance().recordException(SO)
        } catch (e: Exception) {
            if (Logger5.isDebug) {
                e.printStackTrace()
            }
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
        }

    }

    /**
     * Logs a screen_view analytics event, marks the screen as opened in the presenter, then runs
     * the prompts in a fixed order: disclaimer, autostart, then power saver or battery
     * optimization.
     */
    public override fun onResume() {
        super.onResume()

        FirebaseAnalytics.getInstance(this).logEvent(
            "screen_view",
            CommonUtility.createScreenBundle(tag, this)
        )

        loginPresenter.setLoginScreenOpened(true)
        Logger5.debug(tag, "loginTest_Activity is login screen opened onResume set true")

        // When the disclaimer has not been recorded and is not already visible, it is shown and
        // the method returns, so the later prompts wait for a future onResume; if it is already
        // showing, the checks below still run.
        if (!isDisclaimerShown) {
            if (!disclaimerDialog.isShowing) {
                showDisclaimerDialog()
                return
            }
        }

        // The autostart prompt appears only when the presenter has not recorded it and the package
        // looked up by isMiuiSecurityCenterInstalled is present on the device.
        if (!isMIAUtoStartPopupShown && isMiuiSecurityCenterInstalled()) {
            showAutostartDialog()
        }

        // Power saver mode takes precedence. Only when it is off, and on API 23 or above, does a
        // missing battery-optimization exemption trigger the second dialog; the title passed in
        // also selects which settings screen the dialog opens.
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        val isPowerSaverMode = powerManager.isPowerSaveMode

        if (isPowerSaverMode) {
            val powerSaverMode = CommonUtility.getLocalizedString(
                "power_saver_mode_title",
                getString(R.string.power_saver_mode_title),
                labelsRepository
            )
            showPowerSaverDialog(powerSaverMode)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !powerManager.isIgnoringBatteryOptimizations(packageName)) {
            Logger5.info(tag, "Battery_Optimization_Setting")
            showPowerSaverDialog("Battery Optimization Setting")
        }
    }

    /**
     * Focus returns when dialogs or other windows close, so the immersive sticky flags are applied
     * again then; this replaces the narrower flags that setSystemUiFlags sets before each loading
     * bar.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            decorView!!.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /**
     * On key-up, when Logger5.isDebug is true the event goes to the default dispatch; otherwise
     * the key code goes to Logger5.handleKeyCode, and its return value decides whether the event
     * counts as consumed. A Back key-down calls onBackPressed and then still reaches the default
     * dispatch. Any exception is reported, and the event then falls through to the default
     * dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        try {
            if (event.action == KeyEvent.ACTION_UP) {
                if (loggerUtility == null) {
                    loggerUtility = Logger5()
                }
                if (Logger5.isDebug) {
                    return super.dispatchKeyEvent(event)
                } else {
                    return loggerUtility!!.handleKeyCode(event.keyCode)
                }
            } else if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed()
            }
            return super.dispatchKeyEvent(event)
        } catch (e: Exception) {
            CrashReporter.getInstance().log(e.message.toString())
            CrashReporter.getInstance().recordException(e)
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * Grabs the decor view, inflates the layout, wires every listener, applies intent extras,
     * creates the disclaimer dialog, and finally observes the presenter's LiveData with this
     * activity as lifecycle owner.
     */
    fun setupViews() {
        decorView = this@LoginActivity.window.decorView
        setContentView(R.layout.activity_login)

        findViewById<RelativeLayout>(R.id.rootLayout).setOnClickListener {
            CommonUtility.hideKeyboard(this@LoginActivity)
        }

        findViewById<TextView>(R.id.appNameText).text = loginPresenter.getSpannableAppName()

        // Any edit clears the field's error, so a validation message disappears as soon as the
        // user starts correcting the input.
        findViewById<TextInputEditText>(R.id.usernameInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                findViewById<TextInputLayout>(R.id.usernameLayout).error = null
                findViewById<TextInputLayout>(R.id.usernameLayout).isErrorEnabled = false
            }
        })

        // Same clearing for the password field, so errors from showPasswordError vanish on the
        // next keystroke.
        findViewById<TextInputEditText>(R.id.passwordInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                findViewById<TextInputLayout>(R.id.passwordLayout).error = null
                findViewById<TextInputLayout>(R.id.passwordLayout).isErrorEnabled = false
            }
        })

        // The keyboard's Done action on the password field runs exactly the login button's click
        // path; other actions return false and keep their default behaviour.
        findViewById<TextInputEditText>(R.id.passwordInput).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                findViewById<Button>(R.id.loginButton).callOnClick()

                return@setOnEditorActionListener true
            }
            false
        }

        // Remember me can be checked only when a password is present. If the password is empty, a
        // snackbar appears and the box is unchecked again; that re-enters this listener with
        // false, which clears the already empty password. Unchecking by hand always clears the
        // password text.
        findViewById<AppCompatCheckBox>(R.id.rememberMeCheckbox).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (findViewById<TextInputEditText>(R.id.passwordInput).text.toString().isEmpty()) {
                    showSnackbar("Mandatory(*) are required")
                    findViewById<AppCompatCheckBox>(R.id.rememberMeCheckbox).isChecked = false
                }
            } else {
                findViewById<TextInputEditText>(R.id.passwordInput).setText("")
            }
        }

        // When offline, only a snackbar is shown and the inputs stay as they are. When online, the
        // loading bar and disabled inputs come before validation; if validation fails,
        // showUsernameError or showPasswordError calls enableInputs, which also dismisses the bar.
        findViewById<Button>(R.id.loginButton).setOnClickListener {
            if (!CommonUtility.isConnectedToNetwork(this@LoginActivity)) {
                showSnackbar(
                    CommonUtility.getLocalizedString(
                        "network_error",
                        getString(R.string.network_error),
                        labelsRepository
                    )
                )
            } else {
                showLoadingSnackbar(getString(R.string.please_wait_dialog))
                disableInputs()
                analyticsUtility.logEvent("Login_Clicked")
                if ((validateCredentials(
                        findViewById<TextInputEditText>(R.id.usernameInput).text.toString(),
                        findViewById<TextInputEditText>(R.id.passwordInput).text.toString()
                    ))
                ) {
                    analyticsUtility.logEvent("Remember_Me_Clicked")
                    // The action carries the username, password and remember-me state; the outcome
                    // arrives later through loginResult and LoginStateObserver.
                    loginPresenter.handleLoginAction(
                        AuthAction.Login(
                            findViewById<TextInputEditText>(R.id.usernameInput).text.toString(),
                            findViewById<TextInputEditText>(R.id.passwordInput).text.toString(),
                            findViewById<AppCompatCheckBox>(R.id.rememberMeCheckbox).isChecked
                        )
                    )
                }
            }
        }

        val forgotPasswordText = buildForgotPasswordText()
        findViewById<TextView>(R.id.forgotPasswordText).text = forgotPasswordText

        findViewById<TextView>(R.id.forgotPasswordText).setOnClickListener {
            // The literal text "null" is non-empty, so validateCredentials passes the password
            // check and only the username is validated. The progress bar stays visible until
            // enableInputs or resetResendLink hides it.
            if (validateCredentials(findViewById<TextInputEditText>(R.id.usernameInput).text.toString(), "null")) {
                showLoadingSnackbar("Processing...")
                disableInputs()
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                analyticsUtility.logEvent("Forgot_Password_Submit")
                loginPresenter.handleLoginAction(
                    AuthAction.ResetPassword(
                        findViewById<TextInputEditText>(R.id.usernameInput).text.toString(),
                        deepLinkToken
                    )
                )
            }
        }

        val appVersionText = buildCopyrightText()
        findViewById<TextView>(R.id.copyrightText).text = appVersionText

        // The terms and privacy links both open BrowserActivity; the "webviewtype" extra alone
        // tells it which page to load.
        findViewById<TextView>(R.id.termsText).setOnClickListener {
            val webViewIntent = Intent(this@LoginActivity, BrowserActivity::class.java)
            val bundle = Bundle()
            bundle.putString("webviewtype", "termsNconditions")
            webViewIntent.putExtras(bundle)
            CommonUtility.startActivitySlideDown(this@LoginActivity, webViewIntent)
        }

        findViewById<TextView>(R.id.privacyText).setOnClickListener {
            val webViewIntent = Intent(this@LoginActivity, BrowserActivity::class.java)
            val bundle = Bundle()
            bundle.putString("webviewtype", "privacypolicy")
            webViewIntent.putExtras(bundle)
            CommonUtility.startActivitySlideDown(this@LoginActivity, webViewIntent)
        }

        // The "FROM" extra picks the entry path. On RESET_PASSWORD with status 200, the
        // credentials from the extras are filled in and the login click runs automatically. On any
        // other status the forgot-password link is enabled and recoloured again.
        if (intent != null && intent.hasExtra("FROM")) {
            if ("RESET_PASSWORD" == intent.extras!!.getString("FROM")) {
                // Bundle.getInt returns 0 for a missing key, so a RESET_PASSWORD intent without
                // "status" takes the else branch.
                if (intent.extras!!.getInt("status") == 200) {
                    findViewById<TextInputEditText>(R.id.usernameInput).setText(intent.extras!!.getString("userName"))
                    findViewById<TextInputEditText>(R.id.passwordInput).setText(intent.extras!!.getString("password"))
                    findViewById<Button>(R.id.loginButton).callOnClick()
                } else {
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.forgotPasswordText).isEnabled = true
                    findViewById<TextView>(R.id.forgotPasswordText).setTextColor(
                        ContextCompat.getColor(
                            this@LoginActivity,
                            R.color.colorPrimaryDark
                        )
                    )
                }
            } else if ("deeplink" == intent.extras!!.getString("FROM")) {
                findViewById<TextInputEditText>(R.id.usernameInput).setText(intent.extras!!.getString("username"))

                findViewById<TextView>(R.id.forgotPasswordText)!!.text = getString(R.string.set_password)

                if (intent.extras!!.getString("type") == "activate") {
                    if (intent.extras!!.getString("token") != null && !intent.extras!!.getString("token")
                            .isNullOrEmpty()
                    ) {
                        deepLinkToken = intent.extras!!.getString("token") ?: ""
                        loginPresenter.handleLoginAction(
                            AuthAction.DeliveryDetailsUpdate(deepLinkToken)
                        )
                    }
                }
            }
        }

        // The dialog is created but not shown here; onResume or showDisclaimerDialog opens it.
        // LiveData delivers any value the presenter already holds once this activity is started,
        // so the two shown-flags are updated before onResume reads them.
        disclaimerDialog = AlertDialogs.createContentDialog(this, R.layout.disclaimer_popup)
        loginPresenter.loginResult.observe(this, LoginStateObserver())
        loginPresenter.logo.observe(this, LogoObserver())
        loginPresenter.isDisclaimerPopupShown.observe(this, DisclaimerShownObserver())
        loginPresenter.isMIAUtoStartPopupShown.observe(this, MiAutostartShownObserver())
    }

    /**
     * The error and success parts of a result are handled separately, so both run when both are
     * set. Three error strings trigger special screens and any other is shown as text. After any
     * error, the loading bar is dismissed and the inputs are enabled again.
     */
    private inner class LoginStateObserver : Observer<LoginResult> {
        override fun onChanged(state: LoginResult) {
            state.error?.let { errorMessage ->
                when (errorMessage) {
                    "isAccountExpired" -> openAccountExpiry()
                    "permission_denied" -> showImeiPermissionDialog()
                    "ISAPPUPDATEMANDATORY" -> showAppUpdateMandatory()
                    else -> showSnackbar(errorMessage)
                }
                dismissLoadingSnackbar()
                enableInputs()
            }

            state.success?.let { loginState ->
                when (loginState) {
                    is LoginState.LoggedIn -> {
                        analyticsUtility.logEvent("DA_Logged_In")
                        isLoggedIn = true
                        signInWithFirebase(
                            loginState.userEmail,
                            loginState.convertedPassword,
                            loginState.firebaseAuth
                        )
                    }

                    is LoginState.Proceed -> {
                        if (!isLoggedIn) {
                            analyticsUtility.logEvent("DA_Logged_In")
                        }
                        if (!TextUtils.isEmpty(loginState.firebaseEmailId)) {
                            Logger5.info("goToDashboard", "goToDashboard:LOGIN 111111 364 ")
                            signInWithFirebase(
                                loginState.firebaseEmailId,
                                loginState.firebasePassword,
                                loginState.firebaseAuth
                            )
                        } else {
                            Logger5.info("goToDashboard", "goToDashboard:LOGIN 111111 367 ")
                            dismissLoadingSnackbar()
                            goToDashboard()
                        }
                    }

                    is LoginState.Error -> {
                        // The inputs stay disabled here; the dialog's Cancel or Confirm buttons
                        // decide what happens next.
                        dismissLoadingSnackbar()
                        showErrorDialog(loginState)
                    }

                    is LoginState.Verification -> {
                        dismissLoadingSnackbar()
                        showVerificationDialog(loginState)
                    }

                    is LoginState.FillCredentials -> fillCredentials(
                        loginState.username,
                        loginState.password
                    )

                    else -> {}
                }
            }
        }
    }

    /**
     * The value is a drawable resource id, applied directly to the logo view.
     */
    private inner class LogoObserver : Observer<Int> {
        override fun onChanged(value: Int) {
            findViewById<ImageView>(R.id.logoImage).setImageResource(value)
        }
    }

    private inner class DisclaimerShownObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            isDisclaimerShown = value
        }
    }

    private inner class MiAutostartShownObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            isMIAUtoStartPopupShown = value
        }
    }

    /**
     * OK turns the forgot-password link into a disabled grey resend link with a visible progress
     * bar, and resetResendLink restores it 30 seconds later. Cancel only re-enables the inputs.
     */
    private fun showVerificationDialog(verificationState: LoginState.Verification) {
        AlertDialogs.showSimpleAlertDialog(
            this,
            verificationState.title,
            verificationState.message,
            -1,
            getString(R.string.OK),
            object : DialogActionListener {
                override fun onPositive() {
                    dismissLoadingSnackbar()
                    enableInputs()
                    findViewById<TextView>(R.id.forgotPasswordText).text = getString(R.string.resend_link)
                    findViewById<TextView>(R.id.forgotPasswordText).setTextColor(
                        ContextCompat.getColor(
                            this@LoginActivity,
                            R.color.warm_grey
                        )
                    )
                    findViewById<TextView>(R.id.forgotPasswordText).isEnabled = false
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

                    // Handler() binds to the calling thread's looper, here the main thread, so
                    // resetResendLink runs on the UI thread after 30000 ms, that is 30 seconds.
                    val handler = Handler()
                    handler.postDelayed({ resetResendLink(this@LoginActivity) }, 30000)
                }

                override fun onNegative() {
                    enableInputs()
                }
            },
        )
    }

    /**
     * Does nothing when the activity is finishing, and swallows exceptions, so a late callback
     * cannot crash the screen.
     */
    private fun resetResendLink(activity: LoginActivity) {
        try {
            if (!activity.isFinishing) {
                activity.findViewById<TextView>(R.id.forgotPasswordText)
                    .setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
                activity.findViewById<TextView>(R.id.forgotPasswordText).isEnabled = true
                activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns early while a previous autostart dialog is still showing, so onResume and the
     * disclaimer's apply button can both call this without stacking dialogs. Confirming opens the
     * autostart settings, sends Back, and asks the presenter to track the popup state.
     */
    fun showAutostartDialog() {
        if (miAutoStartDialog != null) {
            if (miAutoStartDialog!!.isShowing) {
                return
            }
        }
        miAutoStartDialog = AlertDialogs.showOptionDialog(
            this,
            "Enable Autostart", "Please enable the Autostart setting for Acme Courier  ",
            -1, "Cancel",
            "Open Settings",
            object : DialogActionListener {
                override fun onPositive() {
                    analyticsUtility.logEvent("Disclaimer" + tag + "_Ok_Clicked")
                    openMiuiAutostartSettings()
                    loginPresenter.handleLoginAction(AuthAction.Back)
                    loginPresenter.observeAutoStartPopup()
                }

                override fun onNegative() {
                    analyticsUtility.logEvent("Disclaimer" + tag + "_Cancel_Clicked")
                }
            },
        )
    }

    /**
     * Runs only on API 23 and above. Permissions are skipped only when "FROM" equals LOGOUT,
     * ignoring case. If "FROM" is present but not a string, getStringExtra yields null, the
     * null-aware equals returns false, and permissions are requested.
     */
    fun requestPermissionsIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (intent == null) {
                    requestRuntimePermissions()
                } else if (intent.hasExtra("FROM")) {
                    if (!intent.getStringExtra("FROM").equals("LOGOUT", ignoreCase = true)) {
                        requestRuntimePermissions()
                    }
                } else {
                    requestRuntimePermissions()
                }
            } catch (exception: Exception) {
                Logger5.error(tag, exception.message)
            }
        }
    }

    /**
     * Opens the expiry screen in a new task; this activity is not finished here.
     */
    private fun openAccountExpiry() {
        val intent = Intent(this, AccountExpiryActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Builds the permission set for the running API level, keeps only the entries not yet granted,
     * and calls requestPermissions only if something is missing. For example, on API 33 with both
     * location permissions already granted, only READ_PHONE_STATE and POST_NOTIFICATIONS are
     * requested; on API 30 to 32 the base three are checked.
     */
    fun requestRuntimePermissions() {

        // API 29 (Q) adds background location. API 33 and above ask for notifications instead.
        val PERMISSIONS: Array<String> = when {
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }

            else -> {
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            }
        }

        val listPermissionsNeeded: MutableList<String> = ArrayList()

        for (p in PERMISSIONS) {
            val result = ContextCompat.checkSelfPermission(this, p)
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p)
            }
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this@LoginActivity,
                CommonUtility.toStringArray(listPermissionsNeeded),
                permissionAll
            )
        }
    }

    // Creates the Firebase user first; if that fails, signs in and opens the dashboard.
    private fun signInWithFirebase(email: String, password: String, firebaseAuth: FirebaseAuth) {
        // Both completion listeners are registered with this activity, so the Tasks API removes
        // them when the activity stops.
        val activity = this@LoginActivity
        // The dashboard is opened when the user is created, or when creation fails and
        // signInWithEmailAndPassword then succeeds. If both fail, the inputs are enabled again.
        firebaseAuth.createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener(this@LoginActivity) { createUserTask ->
                if (createUserTask.isSuccessful) {
                    Logger5.info("firebase", "createUserWithEmail:success")
                    firebaseAuth.currentUser
                    goToDashboard()
                } else {
                    firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(activity) { signInTask ->
                        if (signInTask.isSuccessful) {
                            Logger5.info("firebase", "signinUserWithEmail:success")
                            signInTask.result.user
                            goToDashboard()
                        } else {
                            enableInputs()
                        }
                    }
                }
            }
    }

    /**
     * Covers all five form controls; the progress bar is left alone, and callers show it
     * separately when needed.
     */
    fun disableInputs() {
        try {
            findViewById<TextInputEditText>(R.id.usernameInput).isEnabled = false
            findViewById<TextInputEditText>(R.id.passwordInput).isEnabled = false
            findViewById<Button>(R.id.loginButton).isEnabled = false
            findViewById<AppCompatCheckBox>(R.id.rememberMeCheckbox).isEnabled = false
            findViewById<TextView>(R.id.forgotPasswordText).isEnabled = false
        } catch (e: Exception) {
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * The bar is LENGTH_INDEFINITE, so it stays until dismissLoadingSnackbar or the next call here
     * replaces it; only the newest bar is tracked.
     */
    private fun showLoadingSnackbar(message: String) {
        // Any existing bar is dismissed, and a new one is built with the given message.
        if (loadingSnackBar != null) {
            if (loadingSnackBar!!.isShown) {
                loadingSnackBar!!.dismiss()
            }
        }
        // Reapplies full-screen flags before each loading bar appears.
        setSystemUiFlags()
        loadingSnackBar = SnackbarHelper.createSnackbar(
            this,
            findViewById<RelativeLayout>(R.id.rootLayout),
            message,
            SnackbarHelper.MessageType.LOADING,
            SnackbarHelper.MessagePosition.BOTTOM,
            Snackbar.LENGTH_INDEFINITE
        ).build()
        loadingSnackBar!!.show()
    }

    /**
     * Does nothing when no bar was ever created or it is already hidden.
     */
    private fun dismissLoadingSnackbar() {
        loadingSnackBar?.let {
            if (it.isShown) {
                it.dismiss()
            }
        }
    }

    /**
     * Besides enabling the five controls, this dismisses the loading bar and hides the progress
     * bar, so a single call resets the form after any failure.
     */
    private fun enableInputs() {
        dismissLoadingSnackbar()
        try {
            findViewById<TextInputEditText>(R.id.usernameInput).isEnabled = true
            findViewById<TextInputEditText>(R.id.passwordInput).isEnabled = true
            findViewById<Button>(R.id.loginButton).isEnabled = true
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.forgotPasswordText).isEnabled = true
            findViewById<AppCompatCheckBox>(R.id.rememberMeCheckbox).isEnabled = true
        } catch (e: Exception) {
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * Built with MessageType.NONE and not stored, so dismissLoadingSnackbar never touches it.
     */
    private fun showSnackbar(message: String) {
        SnackbarHelper.createSnackbar(
            this,
            findViewById<RelativeLayout>(R.id.rootLayout),
            message,
            SnackbarHelper.MessageType.NONE,
            SnackbarHelper.MessagePosition.BOTTOM,
            0
        ).show()
    }

    /**
     * The username is checked first, so only the first empty field gets an error: with both fields
     * empty, only the username error shows. Only a zero-length string counts as empty; a field
     * holding just spaces passes.
     */
    fun validateCredentials(username: String, password: String): Boolean {
        if (TextUtils.isEmpty(username)) {
            val emptyFieldText = getString(R.string.username_is_empty_hint)
            showUsernameError(emptyFieldText)
            return false
        }
        if (TextUtils.isEmpty(password)) {
            val emptyFieldText = getString(R.string.password_is_empty_hint)
            showPasswordError(emptyFieldText)
            return false
        }
        return true
    }

    /**
     * Calls enableInputs first so the user can correct the field; the password TextWatcher clears
     * the error again on the next edit.
     */
    fun showPasswordError(error: String) {
        enableInputs()
        findViewById<TextInputLayout>(R.id.passwordLayout).isEnabled = true
        findViewById<TextInputLayout>(R.id.passwordLayout).error = error
    }

    /**
     * Also re-enables the form, which dismisses the loading bar the login click showed before
     * validation ran.
     */
    fun showUsernameError(error: String) {
        enableInputs()
        findViewById<TextInputLayout>(R.id.usernameLayout).isErrorEnabled = true
        findViewById<TextInputLayout>(R.id.usernameLayout).error = error
    }

    /**
     * The year comes from the device calendar each time this is called.
     */
    fun buildCopyrightText(): String {
        return "© " + Calendar.getInstance().get(Calendar.YEAR) + " Acme Logistics Ltd"
    }

    /**
     * The map keys must match, character for character, the group titles listed in
     * showDisclaimerDialog, because HashMap keeps no order and the adapter gets its order from
     * that list. Each group holds a single child text.
     */
    fun buildDisclaimerSections(): HashMap<String, List<String>> {
        val deviceIdentifiers: MutableList<String> = ArrayList()
        deviceIdentifiers.add(
            "${getString(R.string.bullet)} IMEI\n" +
                    "${getString(R.string.bullet)} GCM\n" +
                    "${getString(R.string.bullet)} Device Id\n\n" +
                    "To manage unique users and devices securely."
        )

        val location: MutableList<String> = ArrayList()
        location.add(
            "${getString(R.string.bullet)} GPS\n" +
                    "${getString(R.string.bullet)} Network\n\n" +
                    "To determine your location for live order tracking and real-time order assignment."
        )

        val cameraAccess: MutableList<String> = ArrayList()
        cameraAccess.add("To capture images for proof of delivery, proof of pickup, chat and comments, proof of cash transactions, and odometer reading.")

        val photosMedia: MutableList<String> = ArrayList()
        photosMedia.add("To let you upload images for proof of delivery, proof of pickup, chat and comments, proof of cash transactions, and odometer reading.")

        val otherPermissions: MutableList<String> = ArrayList()
        otherPermissions.add(
            "${getString(R.string.bullet)} Phone State\n" +
                    "${getString(R.string.bullet)} Call\n" +
                    "${getString(R.string.bullet)} Network State\n\n" +
                    "To enable you to call customers and to check your phone and network status before assigning orders."
        )

        val storage: MutableList<String> = ArrayList()
        storage.add(
            "${getString(R.string.bullet)} Read\n" +
                    "${getString(R.string.bullet)} Write\n\n" +
                    "To store your app usage logs for tracking app activity, save and access images for features like proof of delivery and chat, and support offline operations performed by you to fulfill the orders."
        )

        val hardwareSensors: MutableList<String> = ArrayList()
        hardwareSensors.add(
            "${getString(R.string.bullet)} Accelerometer - To determine your speed of movement for order tracking.\n" +
                    "${getString(R.string.bullet)} Bluetooth - To connect with external Bluetooth devices."
        )

        return HashMap<String, List<String>>().apply {
            put("User & Device Information", deviceIdentifiers)
            put("Location", location)
            put("Camera", cameraAccess)
            put("Photos/Media", photosMedia)
            put("Calling functionality, Phone and Network Status", otherPermissions)
            put("Storage", storage)
            put("Hardware & Sensors", hardwareSensors)
        }
    }

    /**
     * The underline spans the whole text, from index 0 to its length, with exclusive bounds on
     * both ends.
     */
    fun buildForgotPasswordText(): SpannableStringBuilder {
        val text = getString(R.string.forgot_password)
        return SpannableStringBuilder(text).apply {
            setSpan(UnderlineSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Picks the largest unit whose value exceeds 1 and formats it with at most two decimals. For
     * example, 6,000,000,000 bytes divided by 1073741824 gives about 5.588, which is shown as
     * "5.59 GB".
     */
    fun formatTotalRam(mContext: Context): String {
        var totalRamBytes: Long
        val mi = ActivityManager.MemoryInfo()
        val activityManager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(mi)

        val runtime: Runtime = Runtime.getRuntime()
        totalRamBytes = mi.totalMem

        val dB: Double = totalRamBytes.toDouble()
        val dKB: Double = totalRamBytes.toDouble() / 1048576
        val dGB: Double = totalRamBytes.toDouble() / 1073741824
        val dTB: Double = totalRamBytes.toDouble() / 1099511627776L

        var unit: String? = null
        val decimalFormat = DecimalFormat("#.##")

        if (dTB > 1) {
            unit = "${decimalFormat.format(dTB)} TB"
        } else if (dGB > 1) {
            unit = "${decimalFormat.format(dGB)} GB"
        } else if (dKB > 1) {
            unit = "${decimalFormat.format(dKB)} MB"
        } else if (dB / 1024 > 1) {
            unit = "${decimalFormat.format(dKB)} KB"
        } else {
            unit = "${decimalFormat.format(totalRamBytes)} Bytes"
        }
        return unit!!
    }

    /**
     * Forwards a FROM of chat, ignoring case, as FROM=CHAT to the dashboard. On an IO coroutine it
     * waits 3 s only while the is_pre_installed_login preference is false, asks the presenter to
     * check app review, then switches to Main, waits 0.5 s, starts the dashboard, sets the
     * preference and finishes. The first login therefore waits about 3.5 s and later logins about
     * 0.5 s.
     */
    private fun goToDashboard() {
        Logger5.info(tag, "goToDashboard")
        val dashboardIntent = Intent(this, DashboardActivity::class.java)
        dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        dashboardIntent.putExtra("ENTRY_FROM", LoginActivity::class.java.simpleName)
        try {
            if (intent != null && intent.extras != null && intent.extras!!.containsKey("FROM") && !TextUtils.isEmpty(
                    getIntent().extras!!.getString("FROM")
                ) && intent.extras!!.getString("FROM").equals("chat", ignoreCase = true)
            ) {
                dashboardIntent.putExtra("FROM", "CHAT")
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger5.logException(e)
        }

        CoroutineScope(Dispatchers.IO).launch {
            if (!preferencesManager.getBoolean("is_pre_installed_login")) {
                delay(3000)
            }
            loginPresenter.checkAppReviewRating()

            withContext(Dispatchers.Main) {
                delay(500)
                CommonUtility.startActivitySafely(this@LoginActivity, dashboardIntent)
                preferencesManager.setBoolean("is_pre_installed_login", true)
                finish()
            }
        }
    }

    /**
     * Overwrites every system UI flag with just these two, dropping the sticky and layout flags
     * until onWindowFocusChanged applies them again.
     */
    fun setSystemUiFlags() {
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * The autostart settings screen is opened by explicit component, and only when Build.BRAND
     * matches the checked name, ignoring case.
     */
    fun openMiuiAutostartSettings() {
        if (Build.BRAND.equals("xiaomi", ignoreCase = true)) {
            val intent = Intent()
            intent.component = ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity",
            )
            startActivity(intent)
        }
    }

    /**
     * Opens the system list of battery-optimization exemptions on API 23 and above; any exception
     * is logged.
     */
    fun openBatteryOptimizationSettings() {
        try {
            val intent = Intent()
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                startActivity(intent)
            }
        } catch (exception: Exception) {
            Logger5.error(tag, exception.message)
        }
    }

    /**
     * Opens the system battery saver screen on API 23 and above, logging any exception.
     */
    fun openBatterySaverSettings() {
        try {
            val intent = Intent()
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                intent.action = Settings.ACTION_BATTERY_SAVER_SETTINGS
                startActivity(intent)
            }
        } catch (exception: Exception) {
            Logger5.error(tag, exception.message)
        }
    }

    /**
     * getPackageInfo throws when the package is absent; any exception at all counts as not
     * installed.
     */
    fun isMiuiSecurityCenterInstalled(): Boolean {
        val packageManager: PackageManager = packageManager

        try {
            packageManager.getPackageInfo("com.miui.securitycenter", 1)
        } catch (e: Exception) {
            return false
        }

        return true
    }

    /**
     * A null value becomes empty text. Checking the box runs its listener: with an empty or null
     * password, that shows the mandatory-field snackbar and unchecks the box again.
     */
    private fun fillCredentials(username: String?, password: String?) {
        findViewById<TextInputEditText>(R.id.usernameInput).setText(username)
        findViewById<TextInputEditText>(R.id.passwordInput).setText(password)
        findViewById<AppCompatCheckBox>(R.id.rememberMeCheckbox).isChecked = true
    }

    /**
     * The title is both the label and the selector. If it equals the power_saver_mode_title
     * resource text, the localized message is shown and confirming opens battery saver settings.
     * Any other title, such as "Battery Optimization Setting" from onResume, gives "Please disable
     * <title> setting…" and opens the optimization settings. Nothing is shown below API 23.
     */
    fun showPowerSaverDialog(title: String) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            AlertDialogs.showOptionDialog(
                this,
                title,
                if (title != getString(R.string.power_saver_mode_title)) "Please disable $title setting for Acme Courier  " else {
                    CommonUtility.getLocalizedString(
                        "power_saver_message",
                        getString(R.string.power_saver_message),
                        labelsRepository
                    )
                },
                -1,
                CommonUtility.getLocalizedString(
                    "cancel",
                    getString(R.string.cancel),
                    labelsRepository
                ),
                CommonUtility.getLocalizedString(
                    "power_saver_button",
                    getString(R.string.power_saver_button),
                    labelsRepository
                ), object : DialogActionListener {
                    override fun onPositive() {
                        if (title == getString(R.string.power_saver_mode_title)) {
                            openBatterySaverSettings()
                        } else {
                            openBatteryOptimizationSettings()
                        }
                    }

                    override fun onNegative() {
                        analyticsUtility.logEvent("Login_Enable_Autostart_for_Redmi_Dialog_" + tag + "_Cancel_Clicked")
                    }
                },
            )
        }
    }

    /**
     * Cancel hides the progress bar and restores the inputs. Confirm swaps in a "Sending link..."
     * bar and sends ContactConfirmation with the user name and phone number carried by the error
     * state; the inputs stay disabled until the next result.
     */
    private fun showErrorDialog(errorState: LoginState.Error) {
        AlertDialogs.showSingleOptionDialog(
            this@LoginActivity,
            errorState.title,
            errorState.message,
            -1,
            getString(R.string.Cancel),
            getString(R.string.CONFIRM),
            object : DialogActionListener {
                override fun onNegative() {
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                    enableInputs()
                }

                override fun onPositive() {
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                    dismissLoadingSnackbar()
                    showLoadingSnackbar("Sending link...")
                    loginPresenter.handleLoginAction(
                        AuthAction.ContactConfirmation(
                            errorState.userName,
                            errorState.phoneNumber,
                        )
                    )
                }
            })
    }

    /**
     * OK opens this app's details page through a package: URI so the user can grant the telephone
     * permission by hand.
     */
    private fun showImeiPermissionDialog() {
        Logger5.info(tag, "showDialogForImeiPermission")
        AlertDialogs.showSimpleAlertDialog(
            this,
            "",
            "Allow " + getString(R.string.app_name) + " to make manage phone calls! (Telephone permission) ",
            -1, getString(R.string.OK),
            object : DialogActionListener {
                override fun onPositive() {
                    analyticsUtility.logEvent("IMEI_Permission_Dialog_" + tag + "_Ok_Clicked")
                    val i = Intent()
                    i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    i.data = Uri.fromParts("package", packageName, null)
                    startActivity(i)
                }

                override fun onNegative() {
                    analyticsUtility.logEvent("IMEI_Permission_Dialog_" + tag + "_Cancel_Clicked")
                }
            },
        )
    }

    /**
     * Fills the dialog's texts, wires the privacy link and the apply button, and attaches the
     * group list; the disclaimerDialog created in setupViews must already exist.
     */
    fun showDisclaimerDialog() {
        val tvTitle = disclaimerDialog.findViewById<TextView>(R.id.tv_title)
        val tvTopDesc = disclaimerDialog.findViewById<TextView>(R.id.tvTopDesc)
        val tvUnderlinePermissions = disclaimerDialog.findViewById<TextView>(R.id.tv_disclaimer_footer)
        val elvUsage = disclaimerDialog.findViewById<ExpandableListView>(R.id.elvUsage)
        val tvPrivacy = disclaimerDialog.findViewById<TextView>(R.id.tvPrivacy)
        val applyButton = disclaimerDialog.findViewById<Button>(R.id.apply_button)

        tvTitle.text = getString(R.string.permissions_and_disclaimer)
        tvUnderlinePermissions.text = getString(R.string.all_collected_data)
        tvTopDesc.text = getString(R.string.our_app_needs_access)

        // Returning false leaves every key to the dialog's default handling.
        disclaimerDialog.setOnKeyListener { _, _, _ ->
            false
        }

        try {

            // Launch Privacy Policy (BrowserActivity Class)
            tvPrivacy.setOnClickListener {
                val webViewIntent = Intent(this@LoginActivity, BrowserActivity::class.java)
                val bundle = Bundle()
                bundle.putString("webviewtype", "privacypolicy")
                webViewIntent.putExtras(bundle)
                CommonUtility.startActivitySlideDown(this@LoginActivity, webViewIntent)
            }

            // Apply dismisses the dialog and sends Retry, then offers the autostart prompt
            // directly, so the user does not need another onResume to see it.
            applyButton.setOnClickListener {
                disclaimerDialog.dismiss()
                analyticsUtility.logEvent("Disclaimer_Ok_Clicked")
                loginPresenter.handleLoginAction(AuthAction.Retry)

                if (!isMIAUtoStartPopupShown && isMiuiSecurityCenterInstalled()) {
                    showAutostartDialog()
                }
            }

            // This list sets the display order of the groups, and each title is the key used to
            // look up its text in buildDisclaimerSections.
            elvUsage.setAdapter(
                ExpandableAdapter(
                    this@LoginActivity,
                    listOf(
                        "User & Device Information",
                        "Location",
                        "Camera",
                        "Photos/Media",
                        "Calling functionality, Phone and Network Status",
                        "Storage",
                        "Hardware & Sensors"
                    ),
                    buildDisclaimerSections()
                )
            )
            disclaimerDialog.show()
        } catch (e: Exception) {
            Logger5.logException(e)
        }
    }

    /**
     * The mandatory-update screen is delegated to CommonUtility, with this activity and its tag.
     */
    private fun showAppUpdateMandatory() {
        CommonUtility.showMandatoryAppUpdate(tag, this)
    }

    companion object
}
