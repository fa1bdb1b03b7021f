/*
 * Shows a full-screen notice that the subscription has expired, with the stored client number
 * added as a tappable link. Tapping the link builds a dialog that cannot be dismissed by a tap
 * outside it and is prefilled with that number; its call button places a call only when CALL_PHONE
 * is already granted. If the number is blank, a top snackbar appears instead of the dialog.
 * Pressing back finishes this screen, sets a preference flag and opens the login screen. onCreate
 * resets that flag to false, so within this class the flag is true only after leaving through
 * back.
 */
package com.norvalia.tracknext.ui.accountExpiry

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.ui.login.LoginActivity
import javax.inject.Inject
import unnamed.AnalyticsUtility
import unnamed.CallStateListener
import unnamed.CommonUtility
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.PreferencesManager
import unnamed.ShadowLayoutStyler
import unnamed.SnackbarHelper
import unnamed.UserRepository

class AccountExpiryActivity : AccountExpiryBase() {

    @Inject
    lateinit var analyticsTracker: AnalyticsUtility

    @Inject lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var sessionRepository: UserRepository

    private val TAG = "Subscription Expiry"

    private lateinit var application: TrackNextApplication

    /**
     * Stays null until ButterKnife.bind runs in onCreate, and serves as the anchor for the "phone
     * number not available" snackbar.
     */
    @BindView(R.id.parent_layout)
    @JvmField
    var parent_layout: RelativeLayout? = null

    override fun onBackPressed() {


        // Calling finish first does not stop the later startActivity, because the activity stays
        // alive until the current callback returns.
        finish()
        val intent = Intent(applicationContext, LoginActivity::class.java)
        // CLEAR_TOP drops any activities above an existing login screen in the task, and NEW_TASK
        // is needed because the intent is started with the application context's component.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("fromTransparent", "reset")
        // Login is launched with this flag set to true and the "fromTransparent" extra set to
        // "reset".
        preferencesManager.putBoolean("FROM_TRANSPARENT_AC_TO_LOGIN", true)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hide the status bar.
        val decorView = window.decorView
        // The fullscreen flag is applied to the decor view before the layout is inflated, which
        // hides the status bar while this screen is visible.
        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions

        setContentView(R.layout.activity_transparent)

        // Binding must follow setContentView, or parent_layout cannot be found and stays null.
        ButterKnife.bind(this)


        application = getApplication() as TrackNextApplication

        // The flag is cleared on every creation, so a stale true left by an earlier back press
        // does not carry over.
        preferencesManager.putBoolean("FROM_TRANSPARENT_AC_TO_LOGIN", false)

        //region variable initialization from SharedPreffernceManage
        var kTransparentActivityNumber = preferencesManager.getString("clientNumber")

        // A null number is turned into an empty string, so the span length arithmetic and the !!
        // below do not fail. The link then has zero length, and tapping it opens no dialog.
        if(TextUtils.isEmpty(kTransparentActivityNumber)){
            kTransparentActivityNumber= ""
        }

        //endregion
        val kSubscriptionEndedText = CommonUtility.getLocalizedString("Subscription_Expired_Message", getString(R.string.subscription_ended_text), localeManager)
        val kContactThisNumber = CommonUtility.getLocalizedString("Subscription_Expired_Title", getString(R.string.subscription_expired_title), localeManager)

        //UI related tasks
        (findViewById<View>(R.id.title) as TextView).text = kContactThisNumber

        // The message and number are joined by one space, so the number starts at the message
        // length plus one. For example, message "Call" with number "12345" gives "Call 12345", and
        // the span covers positions 5 to 10, which is exactly the number.
        val endedText = SpannableString("$kSubscriptionEndedText $kTransparentActivityNumber")
        endedText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The number passed here is the one captured when the screen was created, not one
                // read again from preferences.
                showCallDialog(kTransparentActivityNumber!!)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@AccountExpiryActivity, R.color.colorAccent)
            }
        }, kSubscriptionEndedText!!.length + 1, kSubscriptionEndedText!!.length + 1 + kTransparentActivityNumber!!.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val txtView = findViewById<View>(R.id.message) as TextView
        txtView.text = endedText
        // Without LinkMovementMethod the ClickableSpan draws but never receives taps.
        txtView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onResume() {
        super.onResume()

        // Firebase Analytics Screen Event
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // This runs on every resume, so coming back from a call logs the screen view again.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle("Subscription Expiry", this))
    }

    fun showCallDialog(phoneNumberToShow: String) {
        // The call-initiation event is tracked only when the repository returns a user.
        if (sessionRepository != null && sessionRepository!!.getUser() != null) {
            analyticsLogger.trackEvent("AccountExpiryActivity_Transparent_activity_Initiate_Call")
        }


        // Any exception while building the dialog or the snackbar is logged and swallowed, so the
        // user just sees nothing happen.
        try {
            val callDialogBox = Dialog(this, R.style.PromoCustomDialog)
            callDialogBox.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // With both flags false, the dialog closes only through the cancel controls or the
            // call button.
            callDialogBox.setCanceledOnTouchOutside(false)
            callDialogBox.setCancelable(false)
            callDialogBox.setContentView(R.layout.custom_dialog_layout)
            val window = callDialogBox.window
            window!!.setBackgroundDrawable(resources.getDrawable(R.drawable.alert_semi_transparent_bg))

            val rlUpperLayout = callDialogBox.findViewById<RelativeLayout>(R.id.dialog_upper_layout)
            ShadowLayoutStyler(this).style(rlUpperLayout)

            val tvTempCall = callDialogBox.findViewById<TextView>(R.id.tv_name)
            tvTempCall.text = CommonUtility.getLocalizedString("Operations_Manager", getString(R.string.operations_manager), localeManager)

            // The number sits in an editable field, and the call uses whatever the field holds at
            // tap time, not the original argument.
            val phoneNumberEt = callDialogBox.findViewById<EditText>(R.id.et_phoneNumber)
            phoneNumberEt.setText(phoneNumberToShow)
            phoneNumberEt.visibility = View.VISIBLE



            val btnCancel = callDialogBox.findViewById<Button>(R.id.cancel_button)
            val ibtnCancel = callDialogBox.findViewById<ImageButton>(R.id.ib_cancel)
            // The image button delegates to the text button, so both close the dialog the same
            // way.
            ibtnCancel.setOnClickListener { btnCancel.callOnClick() }
            btnCancel.text = CommonUtility.getLocalizedString("Cancel", getString(R.string.CANCEL), localeManager)
            btnCancel.setOnClickListener { if (callDialogBox.isShowing) callDialogBox.dismiss() }

            val btnCall = callDialogBox.findViewById<Button>(R.id.apply_button)
            btnCall.text = CommonUtility.getLocalizedString("CALL", getString(R.string.CALL), localeManager)
            btnCall.setOnClickListener {
                // The dialog is dismissed, and the call-state listener is registered, before the
                // permission check. Both happen even when no call follows.
                callDialogBox.dismiss()
                val callStateListener = CallStateListener(applicationContext)
                val telephony = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                telephony.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE)
                val intent = Intent(Intent.ACTION_CALL)
                // Trimming with it <= ' ' strips spaces and control characters from both ends
                // before building the tel: URI.
                intent.data = Uri.parse("tel:" + phoneNumberEt.text.toString().trim { it <= ' ' })
                if (ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // When permission is missing, the click ends with no call and no message
                    // shown.
                    return@setOnClickListener
                } else {
                    startActivity(intent)
                }
            }
            // The dialog is fully built either way, but it is shown only for a non-blank number,
            // for example not for "" or "   ".
            if (TextUtils.isEmpty(phoneNumberToShow) || phoneNumberToShow.trim { it <= ' ' }.isEmpty()) {
                try {

                    SnackbarHelper
                            .make(this, parent_layout, CommonUtility.getLocalizedString("phone_number_not_available", getString(R.string.phone_number_not_available), localeManager), SnackbarHelper.MessageType.NONE, SnackbarHelper.MessagePosition.TOP, 0).build().show()


                } catch (e: Exception) {
                    Logger5.log(e)
                }

            } else
                callDialogBox.show()

        } catch (e: Exception) {
            Logger5.log(e)
        }

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    companion object {


        private val _tag = AccountExpiryActivity::class.java.simpleName
    }
}
