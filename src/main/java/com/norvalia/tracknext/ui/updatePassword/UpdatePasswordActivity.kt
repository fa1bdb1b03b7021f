/*
 * Lets a signed-in user change their password, checking the three password fields as they are
 * typed and again on submit. onCreate binds the views, then loadLabels fills the message strings,
 * then setupUi attaches the watchers and the button handler that read them. A valid submit shows
 * the loading overlay, locks the form and calls syncAfterPasswordUpdate(this). The outcome comes
 * back through onResult, which either asks mPresenter to change the password or reports failure.
 * updateState then hides the overlay and either opens LoginActivity and finishes this screen, or
 * unlocks the form for another try.
 */
package com.norvalia.tracknext.ui.updatePassword

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.ui.login.LoginActivity

import javax.inject.Inject

import unnamed.AnalyticsUtility
import unnamed.CommonUtility
import unnamed.LabelsRepository
import unnamed.LoginView
import unnamed.Logger5
import unnamed.PreferencesManager
import unnamed.SyncCallback
import unnamed.UpdatePasswordPresenter
import androidx.core.content.ContextCompat

/**
 * The LoginView and SyncCallback methods below (showMessage, updateState, onResult) are the entry
 * points that the presenter and the sync step call back into.
 */
class UpdatePasswordActivity : InjectableUpdatePasswordActivity(), LoginView, SyncCallback {


    //Declare & Initialize Variables
    @Inject
    lateinit var labelsRepository: LabelsRepository
    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var analyticsUtility: AnalyticsUtility
    /**
     * Derived from the class name and used for Logger5 entries, while TAG is the screen name sent
     * with analytics events.
     */
    private val logTag = UpdatePasswordActivity::class.java.simpleName
    @Inject
    lateinit var mPresenter: UpdatePasswordPresenter

    //Label Variables
    private lateinit var lblChangePassword: String
    /**
     * Error labels start with "* ". The two result labels (updated and failed) are shown in toasts
     * and have no prefix.
     */
    private lateinit var lblIncorrectCurrentPassword: String
    private lateinit var lblPasswordEmpty: String
    private lateinit var lblPasswordMismatch: String
    private lateinit var lblPasswordUpdated: String
    private lateinit var lblPasswordUpdateFailed: String
    private lateinit var lblPasswordFormat: String

    //Declare Views
    private lateinit var application: TrackNextApplication
    private lateinit var toolbarUpdatePassword: Toolbar
    private lateinit var toolbarShadow: View
    private lateinit var parentLayout: RelativeLayout
    private lateinit var loadingLayout: FrameLayout
    private lateinit var etOldPassword: EditText
    private lateinit var etNewPassword: EditText
    private lateinit var etConfirmPassword: EditText
    private lateinit var tvCurrentErrorMsg: TextView
    private lateinit var tvNewErrorMsg: TextView
    private lateinit var tvConfirmErrorMsg: TextView
    private lateinit var btnUpdatePassword: Button
    private lateinit var tvValidation1: TextView
    private lateinit var tvValidation2: TextView
    private lateinit var tvValidation3: TextView
    private lateinit var loadingText: TextView

    /**
     * Passed to createScreenBundle in onResume as the screen name for the screen_view event.
     */
    private var TAG = "Update Password"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_password)
        Logger5.log(logTag, "Open_${logTag}")

        //Initialize Views
        application = getApplication() as TrackNextApplication
        // The returned instance is not kept here, and onResume fetches it again.
        FirebaseAnalytics.getInstance(this)
        toolbarUpdatePassword = findViewById<View>(R.id.toolbarUpdatePassword) as Toolbar
        toolbarShadow = findViewById(R.id.actionbar_divider_kitkat)
        parentLayout = findViewById(R.id.rl_parent)
        loadingLayout = findViewById(R.id.loadingLayout)
        etOldPassword = findViewById(R.id.etOldPassword)
        etNewPassword = findViewById(R.id.etNewPassword)
        etConfirmPassword = findViewById(R.id.etConfirmPassword)
        tvCurrentErrorMsg = findViewById(R.id.tvCurrentErrorMsg)
        tvNewErrorMsg = findViewById(R.id.tvNewErrorMsg)
        tvConfirmErrorMsg = findViewById(R.id.tvConfirmErrorMsg)
        btnUpdatePassword = findViewById(R.id.btnUpdatePassword)
        tvValidation1 = findViewById(R.id.tvValidation1)
        tvValidation2 = findViewById(R.id.tvValidation2)
        tvValidation3 = findViewById(R.id.tvValidation3)
        loadingText = findViewById(R.id.loadingText)
        // Each getLabel call passes a lookup key, a fallback string from app resources and the
        // repository, and its result is used as the displayed text.
        tvValidation1.text =
                CommonUtility.getLabel("password_validation", resources.getString(R.string.password_validation), labelsRepository)
        tvValidation2.text =
                CommonUtility.getLabel("change_password_details", resources.getString(R.string.change_password_details), labelsRepository)
        tvValidation3.text =
                CommonUtility.getLabel(
                    "password_character_validation", resources.getString(R.string.password_character_validation),
                    labelsRepository
                )
        // setupUi later sets the title again to the camel-cased label from loadLabels.
        toolbarUpdatePassword.title = CommonUtility.getLabel(
            "change_password",
            resources.getString(R.string.change_password), labelsRepository
        )
        // Must run before setupUi, because setupUi and the watchers read these lateinit labels and
        // an unassigned one throws UninitializedPropertyAccessException.
        loadLabels()
        setupUi()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Only the toolbar up arrow is handled, and the result is true for every item, so no
            // menu item is passed on.
            item.itemId == android.R.id.home -> CommonUtility.finishActivityLeft(this)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning to this screen logs another screen_view.
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", CommonUtility.createScreenBundle(this@UpdatePasswordActivity.TAG, this))
    }

    fun loadLabels() {
        lblChangePassword = CommonUtility.toCamelCase(
            CommonUtility.getLabel(
                "change_password",
                resources.getString(R.string.change_password), labelsRepository
            )
        )
        lblIncorrectCurrentPassword = "* " + CommonUtility.getLabel(
            "err_invalid_old_password", resources.getString(R.string.incorrect_current_password),
            labelsRepository
        )
        lblPasswordEmpty = "* " + CommonUtility.getLabel(
            "password_is_empty_hint",
            resources.getString(R.string.password_is_empty_hint), labelsRepository
        )
        lblPasswordMismatch = "* " + CommonUtility.getLabel(
            "password_mismatch",
            resources.getString(R.string.new_confirm_password_mismatch), labelsRepository
        )
        lblPasswordUpdated =
                CommonUtility.getLabel("password_updated", resources.getString(R.string.password_updated), labelsRepository)
        lblPasswordUpdateFailed =
                CommonUtility.getLabel(
                    "password_change_failed", resources.getString(R.string.password_change_failed),
                    labelsRepository
                )
        lblPasswordFormat =
                CommonUtility.getLabel(
                    "password_format_validation", resources.getString(R.string.password_format_validation),
                    labelsRepository
                )
    }

    fun setupUi() {
        //Set toolbar name
        toolbarUpdatePassword.setTitle(lblChangePassword)
        // The navigation icon is set before setSupportActionBar, and up/home display is enabled so
        // that android.R.id.home reaches onOptionsItemSelected.
        toolbarUpdatePassword.setPadding(5, 0, 0, 0)
        toolbarUpdatePassword.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        setSupportActionBar(toolbarUpdatePassword)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        toolbarShadow.visibility = View.GONE
        //Text watcher for Old Password field
        etOldPassword.addTextChangedListener(OldPasswordWatcher())
        //Text watcher for New Password field
        etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Runs on each edit of the new password. It re-checks the format rule and compares the
            // field against the confirm field, so the match message stays current even when only
            // this field changes.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 != null) {
                    // Three lookaheads require at least one digit, one lowercase and one uppercase
                    // ASCII letter anywhere in the string. "abc1" fails because it has no
                    // uppercase letter, "Abc1" passes, and an empty field fails.
                    val passwordFormatPattern =
                            "(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).*"
                    if (Regex(passwordFormatPattern).matches(p0.toString())) {
                        tvNewErrorMsg.visibility = View.INVISIBLE
                    } else {
                        tvNewErrorMsg.visibility = View.VISIBLE
                        tvNewErrorMsg.text = lblPasswordFormat
                    }
                }
                if (p0 != null) {
                    if (etConfirmPassword.text != null) {
                        // Only the visibility of the confirm error is changed here. Its text is
                        // whatever was last assigned by the confirm watcher or validateInputs.
                        if (p0.toString().equals(etConfirmPassword.text.toString())) {
                            tvConfirmErrorMsg.visibility = View.INVISIBLE
                        } else {
                            tvConfirmErrorMsg.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        //Text watcher for Confirm Password field
        etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Mirrors the comparison in the new-password watcher from the confirm side. On a
            // mismatch it also sets the mismatch text, so the message is correct even if the
            // confirm field was last flagged as empty.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 != null) {
                    if (etNewPassword.text != null) {
                        if (p0.toString().equals(etNewPassword.text.toString())) {
                            tvConfirmErrorMsg.visibility = View.INVISIBLE
                        } else {
                            tvConfirmErrorMsg.visibility = View.VISIBLE
                            tvConfirmErrorMsg.text = lblPasswordMismatch
                        }
                    }
                }
            }
        })
        //OnClick listener for Update Password
        btnUpdatePassword.setOnClickListener {
            onUpdatePasswordClicked(it)
        }
    }

    /** Call when click on update password button **/
    private fun onUpdatePasswordClicked(view: View) {
        // The raw text is read at click time. Empty fields are rejected by validateInputs before
        // any sync starts.
        val oldPassword = etOldPassword.text.toString()
        val newPassword = etNewPassword.text.toString()
        val confirmedNewPassword = etConfirmPassword.text.toString()
        if (validateInputs(oldPassword, newPassword, confirmedNewPassword)) {
            analyticsLogger.logEvent("Change_Password_Initiated")
            loadingLayout.visibility = View.VISIBLE
                loadingText.text =
                        CommonUtility.getLabel(
                            "please_wait_dialog", resources.getString(R.string.please_wait_dialog),
                            labelsRepository
                        )
            // The activity passes itself as the callback, and the result arrives in onResult.
            syncAfterPasswordUpdate(this)
            // The inputs and button stay disabled until updateState(false, ...) re-enables them.
            // This keeps the field text unchanged between this click and onResult, which reads the
            // same fields again.
            etOldPassword.isEnabled = false
            etNewPassword.isEnabled = false
            etConfirmPassword.isEnabled = false
            btnUpdatePassword.isEnabled = false
        }
    }

    /*Use to validate all input fields*/
    fun validateInputs(oldPassword: String, newPassword: String, confirmedNewPassword: String): Boolean {
        // Stays false, so every early return reports failure; true is returned only at the end.
        var validated = false
        if (oldPassword.isEmpty()) {
            tvCurrentErrorMsg.visibility = View.VISIBLE
            tvCurrentErrorMsg.text = lblPasswordEmpty
            return validated
        } else {
            tvCurrentErrorMsg.visibility = View.INVISIBLE
        }
        if (newPassword.isEmpty()) {
            tvNewErrorMsg.visibility = View.VISIBLE
            tvNewErrorMsg.text = lblPasswordEmpty
            return validated
        } else {
            tvNewErrorMsg.visibility = View.INVISIBLE
        }
        if (confirmedNewPassword.isEmpty()) {
            tvConfirmErrorMsg.visibility = View.VISIBLE
            tvConfirmErrorMsg.text = lblPasswordEmpty
            return validated
        } else {
            tvConfirmErrorMsg.visibility = View.INVISIBLE
        }
        if (!newPassword.equals(confirmedNewPassword)) {
            tvConfirmErrorMsg.visibility = View.VISIBLE
            tvConfirmErrorMsg.text = lblPasswordMismatch
            return validated
        } else {
            tvConfirmErrorMsg.visibility = View.INVISIBLE
        }
        return true
    }

    /**
     * Display message on toast.
     *
     * @param message Message which needs to displays on toast.
     */
    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * isSuccess picks between leaving the screen and restoring the form. showMsg only controls
     * whether a toast is shown.
     */
    override fun updateState(isSuccess: Boolean, showMsg: Boolean) {
        // Hidden in both branches, which undoes the overlay shown in onUpdatePasswordClicked.
        loadingLayout.visibility = View.GONE
        if (isSuccess) {
            if (showMsg) {
                showMessage(lblPasswordUpdated)
            }
            val intent = Intent(this@UpdatePasswordActivity, LoginActivity::class.java)
            // CLEAR_TOP removes activities above an existing LoginActivity in the task. The "FROM"
            // extra with the value "LOGOUT" is read by LoginActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("FROM", "LOGOUT")
            CommonUtility.startActivitySafely(this@UpdatePasswordActivity, intent)
            // Finishing here keeps the user from going back to this screen from the login screen.
            finish()
        } else {
            if (showMsg) {
                showMessage(lblPasswordUpdateFailed)
            }
            // Undoes the locking done in onUpdatePasswordClicked so the user can edit and
            // resubmit.
            etOldPassword.isEnabled = true
            etNewPassword.isEnabled = true
            etConfirmPassword.isEnabled = true
            btnUpdatePassword.isEnabled = true
        }
    }

    /**
     * Called when syncAfterPasswordUpdate finishes. Only a successful sync goes on to the password
     * change, which passes all three current field values, including the confirmation. A failed
     * sync ends the attempt with the failure toast and an unlocked form.
     */
    override fun onResult(success: Boolean) {
        if (success) {
            mPresenter.changePassword(
                    etOldPassword.text.toString(),
                    etNewPassword.text.toString(),
                    etConfirmPassword.text.toString()
            )
        } else {
            updateState(false, true)
        }
    }

    /** Text watcher for Old Password field **/
    class OldPasswordWatcher : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }
}
