/*
 * Shows a password-reset form opened with a username and token taken from intent extras, and sends
 * the entered values to a view-model presenter. bindViews inflates the layout, binds every view
 * field, attaches listeners and subscribes to the presenter's onResetPasswordClick stream. That
 * stream drives the screen by AuthState.type: it can show field errors, show an error snackbar,
 * send the user to LoginActivity or ask for the phone permission. A click disables the inputs and
 * shows a loading snackbar, and each result branch clears it again. The lateinit view fields and
 * decorView are set only by bindViews, so bindViews must run before any handler uses them.
 */
package com.norvalia.tracknext.ui.passwordReset

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.ui.login.LoginActivity

import javax.inject.Inject

import unnamed.AlertDialogs
import unnamed.AnalyticsUtility
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.DialogActionListener
import unnamed.Logger5
import unnamed.AuthState
import unnamed.SnackbarHelper

/**
 * Holds its view references in lateinit fields that are reassigned whenever bindViews inflates the
 * layout again, as it does from onNewIntent.
 */
class ResetPasswordActivity : ResetPasswordActivityBase() {

    /**
     * Used as the log tag and in the "Open_" event logged in onCreate.
     */
    private val _tag = ResetPasswordActivity::class.java.simpleName

    private var application: TrackNextApplication? = null
    private lateinit var etConfirmPassword: EditText
    private lateinit var etPassword: EditText
    private lateinit var etUserName: EditText
    private lateinit var btnResetpassword: Button
    private lateinit var login_parent_layout: RelativeLayout
    private lateinit var tvAppName: TextView
    private lateinit var imgStaticLogo: ImageView
    private lateinit var til_username: TextInputLayout
    private lateinit var til_password: TextInputLayout
    private lateinit var til_confirmPassword: TextInputLayout
    private var loadingSnackBar: Snackbar? = null
    /**
     * Filled from the "token" extra, and only when "username" is also present. A null value makes
     * the reset click fail in its catch block, not in the presenter.
     */
    private var deeplinkToken: String? = null
    private var deeplinkUsername: String? = null
    /**
     * Holds the decor view's UI flags as they were just before setImmersiveLayout replaced them.
     */
    private var mSystemVisibilty = 0
    /**
     * Set by bindViews. onWindowFocusChanged dereferences it with !!, so focus must not arrive
     * before bindViews has run.
     */
    private var decorView: View? = null
    /**
     * Read by the reset click and by both buttons of the permission dialog, so it must be injected
     * before any of those can fire.
     */
    @Inject
    lateinit var analyticsUtility: AnalyticsUtility

    /**
     * The viewModels() delegate creates the instance lazily on first access and scopes it to this
     * activity, so the same instance survives configuration changes.
     */
    val resetPasswordViewModel: ResetPasswordPresenter by viewModels()

    private val resetPasswordPresenter get() = resetPasswordViewModel

    /**
     * Created lazily on the first key-up event and kept for the rest of the activity's life.
     */
    private var loggerUtility: Logger5? = null

    /**
     * While Logger5 is enabled, key-up events return handleKeyCode's result and never reach super.
     * A back-key down calls onBackPressed and still goes on to super. Any exception is reported
     * and logged, and the event then falls back to super.
     */
    public override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return try {
            if (event.action == KeyEvent.ACTION_UP) {
                if (loggerUtility == null) {
                    loggerUtility = Logger5()
                }
                if (!Logger5.isDisabled) return loggerUtility!!.handleKeyCode(event.keyCode)
            } else if (event.action == KeyEvent.ACTION_DOWN) {
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPressed()
                }
            }
            super.dispatchKeyEvent(event)
        } catch (ex: Exception) {
            CrashReporter.getInstance().log(ex.message.toString())
            CrashReporter.getInstance().recordException(ex)
            Logger5.logInfo("Password Reset", "dispatchKeyEvent Exception $ex")
            Logger5.logInfo("Password Reset", "dispatchKeyEvent Exception " + ex.message)
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * Editing any field clears the error on its own layout, so an error from the presenter stays
     * visible only until the user changes that field. The watchers attach to the views bound most
     * recently.
     */
    fun addTextWatchers() {
        etUserName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                til_username.error = null
                til_username.isErrorEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                til_password.error = null
                til_password.isErrorEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                til_confirmPassword.error = null
                til_confirmPassword.isErrorEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
    }


    /**
     * Shows the please-wait snackbar before it disables the three fields and the button, so the
     * user cannot start a second reset while one is pending.
     */
    fun disableInputs() {
        val reset_pwd_text = getString(R.string.please_wait_dialog)
        showLoadingSnackBar(reset_pwd_text)
        try {
            etUserName.isEnabled = false
            etPassword.isEnabled = false
            etConfirmPassword.isEnabled = false
            btnResetpassword.isEnabled = false
        } catch (ex: Exception) {
            CrashReporter.getInstance().log(ex.message!!)
            CrashReporter.getInstance().recordException(ex)
        }
    }

    /**
     * Any earlier loading snackbar is dismissed first, so loadingSnackBar always refers to the
     * only one on screen. The new one is indefinite and stays up until dismissLoading or
     * enableInputs removes it.
     */
    fun showLoadingSnackBar(message: String) {
        if (loadingSnackBar != null) {
            loadingSnackBar!!.isShown
            loadingSnackBar!!.dismiss()
        }

        setImmersiveLayout()
        loadingSnackBar = SnackbarHelper.create(
            this,
            login_parent_layout,
            message,
            SnackbarHelper.MessageType.LOADING,
            SnackbarHelper.MessagePosition.BOTTOM,
            Snackbar.LENGTH_INDEFINITE
        )
            .build()
        loadingSnackBar!!.show()
    }

    /**
     * Calls dismissLoading first, so every path that re-enables the form also removes the loading
     * snackbar.
     */
    fun enableInputs() {
        dismissLoading()
        try {
            etUserName.isEnabled = true
            etPassword.isEnabled = true
            etConfirmPassword.isEnabled = true
            btnResetpassword.isEnabled = true
        } catch (ex: Exception) {
            CrashReporter.getInstance().log(ex.message!!)
            CrashReporter.getInstance().recordException(ex)
        }
    }

    /**
     * Re-enables the form, then sets the error text on the confirm-password layout. The text
     * watcher clears it on the next edit.
     */
    fun showConfirmPasswordError(confirmPasswordError: String?) {
        enableInputs()
        til_confirmPassword.isEnabled = true
        til_confirmPassword.error = confirmPasswordError
    }

    /**
     * TextUtils.isEmpty treats null as empty. A null or "" message therefore shows the
     * default_error string, and any other message is shown as given, both for LENGTH_LONG.
     */
    fun showErrorSnackBar(message: String?) {
        enableInputs()
        if (!TextUtils.isEmpty(message)) {
            SnackbarHelper.create(
                this,
                login_parent_layout,
                message,
                SnackbarHelper.MessageType.NONE,
                SnackbarHelper.MessagePosition.BOTTOM,
                Snackbar.LENGTH_LONG
            )
                .show()
        } else {
            SnackbarHelper.create(
                this,
                login_parent_layout,
                getString(R.string.default_error),
                SnackbarHelper.MessageType.NONE,
                SnackbarHelper.MessagePosition.BOTTOM,
                Snackbar.LENGTH_LONG
            )
                .show()
        }
    }

    fun dismissLoading() {
        if (loadingSnackBar != null) {
            // dismiss() runs only when isShown is true; a null snackbar does nothing.
            if (loadingSnackBar?.isShown == true) loadingSnackBar!!.dismiss()
        }
    }

    /**
     * Re-enables the form, then puts the presenter's message on the password layout. The watcher
     * removes it on the next keystroke.
     */
    fun showPasswordError(passwordError: String?) {
        enableInputs()
        til_password.isEnabled = true
        til_password.error = passwordError
    }

    /**
     * Unlike the other two error methods, this one turns on isErrorEnabled before setting the
     * text.
     */
    fun showUsernameError(userNameError: String?) {
        enableInputs()
        til_username.isErrorEnabled = true
        til_username.error = userNameError
    }

    /**
     * Replaces every current flag with only HIDE_NAVIGATION and FULLSCREEN. Flags set earlier by
     * onWindowFocusChanged, such as IMMERSIVE_STICKY, are dropped until the window gains focus
     * again.
     */
    fun setImmersiveLayout() {
        mSystemVisibilty = window.decorView.systemUiVisibility
        val newUiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        window.decorView.systemUiVisibility = newUiOptions
    }

    /**
     * Calls finish after super, so the activity closes even if the default back handling leaves it
     * open.
     */
    public override fun onBackPressed() {
        super.onBackPressed()
        finish()

    }

    /**
     * Both extras must be present before either is read. An intent with only "username" leaves
     * both deeplink fields null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger5.logInfo(_tag, "Open_$_tag")
        if (intent != null && intent.hasExtra("username") && intent.hasExtra("token")) {
            deeplinkToken = intent.extras!!.getString("token")
            deeplinkUsername = intent.extras!!.getString("username")
        }
        bindViews()
        application = getApplication() as TrackNextApplication

    }

    /**
     * setIntent runs first so that bindViews reads the new intent. If the new intent lacks either
     * extra, the previous token and username are kept. bindViews then inflates a fresh layout,
     * which rebinds every view and listener.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        setIntent(newIntent)
        if (getIntent() != null && getIntent().hasExtra("username") && getIntent().hasExtra("token")) {
            deeplinkToken = getIntent().getExtras()!!.getString("token")
            deeplinkUsername = getIntent().getExtras()!!.getString("username")
        }
        bindViews()
    }

    /**
     * Logs a screen-view analytics event on every resume, so returning from the settings screen
     * counts again.
     */
    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(this).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle(
                "Password Reset", this
            )
        )
    }

    /**
     * Each time the window regains focus it re-applies sticky immersive mode with a stable,
     * full-screen layout. This restores the system bars state after dialogs or other windows have
     * taken focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            decorView!!.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /**
     * setContentView must come before the findViewById calls, because each call replaces the whole
     * view tree. Running this again from onNewIntent drops the old views and anything typed in
     * them.
     */
    fun bindViews() {
        decorView = window.decorView
        setContentView(R.layout.activity_reset_password)
        etConfirmPassword = findViewById(R.id.et_confirmPassword)
        etPassword = findViewById(R.id.et_password)
        etUserName = findViewById(R.id.et_userName)
        btnResetpassword = findViewById(R.id.b_resetPassword)
        login_parent_layout = findViewById(R.id.login_parent_layout)
        tvAppName = findViewById(R.id.tvAppName)
        imgStaticLogo = findViewById(R.id.imgStaticLogo)
        til_username = findViewById(R.id.til_username)
        til_password = findViewById(R.id.til_password)
        til_confirmPassword = findViewById(R.id.til_confirmPassword)
        // Pressing Done runs bindResetClick, which sets the button's click listener again. It then
        // returns true so the editor does no further handling of that action.
        etConfirmPassword.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                bindResetClick()
                return@setOnEditorActionListener true
            }
            false
        }
        bindResetClick()
        addTextWatchers()
        // Runs only when a "username" extra is present. It then blanks all three fields.
        if (intent != null && intent.hasExtra("username")) {
            etUserName.setText("")
            etConfirmPassword.setText("")
            etPassword.setText("")
        }
        tvAppName.text = resetPasswordPresenter.getAppNameSpannable()
        imgStaticLogo.setImageResource(CommonUtility.getLogoResource(resetPasswordPresenter.getClientId()))
        // Tapping the background layout hides the soft keyboard.
        login_parent_layout.setOnClickListener(View.OnClickListener { v: View? ->
            CommonUtility.hideKeyboard(
                this@ResetPasswordActivity
            )
        })
        // Removing earlier observers first keeps a single subscription when bindViews runs again.
        // Without it, each onNewIntent would add another handler and every result would be handled
        // more than once.
        resetPasswordPresenter.onResetPasswordClick.removeObservers(this)
        // Field-error branches re-enable the form through their show methods. Redirect and dialog
        // branches dismiss loading first. A type not listed here is ignored, which leaves the
        // inputs disabled.
        resetPasswordPresenter.onResetPasswordClick.observe(this) { validation: AuthState ->
            when (validation.type) {
                "userName" -> showUsernameError(validation.message)
                "confirmPassword" -> showConfirmPasswordError(validation.message)
                "password" -> showPasswordError(validation.message)
                "errorOccurred" -> {
                    dismissLoading()
                    showErrorSnackBar(validation.message)
                }
                "redirectToLogin" -> {
                    dismissLoading()
                    redirectToLoginWithPassword(validation.userName, validation.password)
                }
                "redirectToForgotPassword" -> {
                    dismissLoading()
                    enableInputs()
                    redirectToLogin(validation.userName, validation.status)
                }
                "imeiDialog" -> {
                    dismissLoading()
                    enableInputs()
                    showImeiPermissionDialog()
                }
                "dismissLoading" -> dismissLoading()
            }
        }
    }

    /**
     * CLEAR_TOP with NEW_TASK brings up LoginActivity with the activities above it cleared. This
     * screen then finishes itself. The "status" extra carries the presenter's status code.
     */
    fun redirectToLogin(userName: String?, status: Int) {
        val intent = Intent(this@ResetPasswordActivity, LoginActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        intent.putExtra("FROM", "RESET_PASSWORD")
        intent.putExtra("userName", userName)
        intent.putExtra("status", status)
        CommonUtility.startActivitySafely(this, intent)
        finish()
    }

    /**
     * Unlike redirectToLogin, this passes the password and always sets status to 200.
     */
    fun redirectToLoginWithPassword(userName: String?, password: String?) {
        val intent = Intent(this@ResetPasswordActivity, LoginActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        intent.putExtra("FROM", "RESET_PASSWORD")
        intent.putExtra("userName", userName)
        intent.putExtra("password", password)
        intent.putExtra("status", 200)
        CommonUtility.startActivitySafely(this, intent)
        finish()
    }

    /**
     * The dialog has no title and shows only an OK button. OK opens this app's system details
     * screen, built from a "package:" URI of this package name, where the permission can be
     * granted. Both buttons log an analytics event.
     */
    fun showImeiPermissionDialog() {
        Logger5.logDebug("Password Reset", " showDialogForImeiPermission")
        AlertDialogs.showSimpleAlertDialog(
            this,
            "",
            "Allow " + getString(R.string.app_name) + " to make manage phone calls! (Telephone permission) ",
            -1,
            getString(R.string.OK),
            object : DialogActionListener {
                override fun onPositive() {
                    analyticsUtility.logEvent("IMEI_Permission_Dialog_Password Reset_Ok_Clicked")
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    val uri = Uri.fromParts(
                        "package",
                        this@ResetPasswordActivity.packageName,
                        null
                    )
                    intent.data = uri
                    this@ResetPasswordActivity.startActivity(intent)
                }

                override fun onNegative() {
                    analyticsUtility.logEvent("IMEI_Permission_Dialog_Password Reset_Cancel_Clicked")
                }
            }
        )
    }

    /**
     * Each click disables the form, logs an analytics event and passes the three field texts, the
     * token and the presenter's user id to validateAndReset. The result comes back through the
     * observer set up in bindViews. Any exception shows the same fixed toast whatever its cause,
     * is reported, and re-enables the form.
     */
    fun bindResetClick() {
        btnResetpassword.setOnClickListener(View.OnClickListener { view: View? ->
            disableInputs()
            analyticsUtility.logEvent("Login_User_Activation")
            try {
                // A null deeplinkToken makes the argument list throw before validateAndReset runs,
                // and that exception ends in the catch below. Inputs were disabled just above; the
                // observer's result branches, or the catch below, enable them again.
                resetPasswordPresenter.validateAndReset(
                    etUserName.text.toString(), etPassword.text.toString(),
                    etConfirmPassword.text.toString(),
                    deeplinkToken!!,
                    resetPasswordPresenter.getUserId()
                )
            } catch (ex: Exception) {
                Toast.makeText(
                    this@ResetPasswordActivity,
                    "Something went wrong: User ID not found",
                    Toast.LENGTH_LONG
                ).show()
                CrashReporter.getInstance().log("Reset Password Click - " + ex.message)
                CrashReporter.getInstance().recordException(ex)
                enableInputs()
            }
        })
    }

    companion object
}
