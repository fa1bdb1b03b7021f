/*
 * Builds and shows a modal dialog for entering a four-digit one-time code. The dialog has
 * localized labels, an offline state, a resend limit and a timed resend cooldown. showOtpDialog
 * fills the companion's shared fields for the four digit inputs and the verify button, and the
 * nested watcher, key-listener and timer classes read those fields later, so showOtpDialog must
 * run before any of them is built or fires. Typing moves focus forward, delete on an empty field
 * moves it back, and verify is enabled only while every field holds exactly one character. Verify,
 * resend and cancel are passed to an ActionCallback, and OtpResultListener applies verification
 * results on the main thread.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.Chronometer
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.norvalia.tracknext.R

class OtpDialog {

    companion object {

        /**
         * Log tag, used for the screen-width debug line.
         */
        private val _tag: String = OtpDialog::class.java.simpleName

        /**
         * These fields are shared by every dialog this object builds, and each showOtpDialog call
         * overwrites them. Watchers, timers and click handlers therefore always read the inputs of
         * the most recently built dialog.
         */
        private lateinit var editTextOne: EditText
        private lateinit var editTextTwo: EditText
        private lateinit var editTextThree: EditText
        private lateinit var editTextFour: EditText

        /**
         * The enabled state and alpha of this button are set here, in OtpTextWatcher, in the
         * resend handler and in both timers' onFinish.
         */
        private lateinit var btnVerify: Button

        /**
         * Returns the shown dialog, or null if the activity is finishing on entry or just before
         * show. attemptKey names an int preference holding the resend count.
         * isAttemptsCountExhausted forces the exhausted state whatever that count is.
         */
        @JvmStatic
        fun showOtpDialog(context: Context, labelsRepository: LabelsRepository, preferencesManager: PreferencesManager, attemptKey: String, otpString: String, isAttemptsCountExhausted: Boolean, access: String,
                          otpType : String, otpVerificationDialogListener: ActionCallback): Dialog? {

            // The context must be an Activity; any other Context makes this cast throw
            // ClassCastException.
            if ((context as Activity).isFinishing) {
                return null
            }

            val dialog = Dialog(context, R.style.PromoCustomDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A touch outside the window does not close the dialog, so a stray tap cannot drop a
            // half-typed code.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(R.layout.custom_dialog_otp_generation)

            val window = dialog.window!!
            window.setBackgroundDrawable(context.resources.getDrawable(R.drawable.alert_semi_transparent_bg))

            val upperLayout = dialog.findViewById<RelativeLayout>(R.id.dialog_upper_layout)
            ShadowLayoutStyler(context).style(upperLayout)

            val title = dialog.findViewById<TextView>(R.id.tv_title)
            val message = dialog.findViewById<TextView>(R.id.tv_message)

            val alertImage = dialog.findViewById<ImageView>(R.id.iv_alert_image)

            val cancelButton = dialog.findViewById<ImageButton>(R.id.ib_cancel)
            btnVerify = dialog.findViewById<Button>(R.id.verify_button)
            val resendButton = dialog.findViewById<Button>(R.id.resend_button)

            val tvAttemptExhausted = dialog.findViewById<TextView>(R.id.tv_attempt_exausted)
            val tvIncorrect = dialog.findViewById<TextView>(R.id.tv_incorrect)

            val otpDetailsLayout = dialog.findViewById<RelativeLayout>(R.id.rl_otp_details)
            val rlIncorrect = dialog.findViewById<RelativeLayout>(R.id.rl_incorrect_otp)
            val rlAttemptExhausted = dialog.findViewById<RelativeLayout>(R.id.rl_attemp_exausted)
            val imgNoInternet = dialog.findViewById<ImageView>(R.id.img_no_internet)

            val llWaitTimer = dialog.findViewById<LinearLayout>(R.id.llWaitTimer)
            val tvWaitTimer = dialog.findViewById<TextView>(R.id.tvWaitTimer)
            val chronoWaitTimer = dialog.findViewById<Chronometer>(R.id.chronoWaitTimer)

            // Each label is looked up by key in labelsRepository, with the bundled string resource
            // passed alongside the key.
            resendButton.text = CommonUtility.getLocalizedString("resend", context.getString(R.string.resend), labelsRepository)
            title.text = CommonUtility.getLocalizedString("otp_verification", context.getString(R.string.otp_verification), labelsRepository)
            message.text = CommonUtility.getLocalizedString("enter_otp_text", context.getString(R.string.enter_otp_text), labelsRepository)
            tvAttemptExhausted.text = CommonUtility.getLocalizedString("attempt_exhausted", context.getString(R.string.attempt_exhausted), labelsRepository)
            tvIncorrect.text = CommonUtility.getLocalizedString("incorrect_otp", context.getString(R.string.incorrect_otp), labelsRepository)
            btnVerify.text = CommonUtility.getLocalizedString("verify", context.getString(R.string.verify_otp), labelsRepository)
            // The trailing space separates this label from the chronometer text that sits after
            // it.
            tvWaitTimer.text = CommonUtility.getLocalizedString("resend_otp_in", context.getString(R.string.resend_otp_in), labelsRepository) + " "

            // These are stored in the companion fields so that the listeners and timers can reach
            // them after this method returns.
            editTextOne = dialog.findViewById<View>(R.id.edt_one) as EditText
            editTextTwo = dialog.findViewById<View>(R.id.edt_two) as EditText
            editTextThree = dialog.findViewById<View>(R.id.edt_three) as EditText
            editTextFour = dialog.findViewById<View>(R.id.edt_four) as EditText

            // The screen width is converted to dp. At 320 dp or less, each digit field gets a
            // fixed end margin from applyEndMargin.
            val screenWidth = CommonUtility.pxToDp(CommonUtility.getScreenWidth().toFloat(), context)

            Logger3.debug(_tag, "OTP Dialog Screen Width " + screenWidth)

            if(screenWidth <= 320.0f)
            {
                applyEndMargin(editTextOne)
                applyEndMargin(editTextTwo)
                applyEndMargin(editTextThree)
                applyEndMargin(editTextFour)
            }

            // Offline, the digit area is hidden, the no-internet image is shown, the message is
            // replaced, and both buttons are disabled at half opacity.
            if (!CommonUtility.isConnectedToNetwork(context)) {
                otpDetailsLayout.visibility = View.GONE
                imgNoInternet!!.visibility = View.VISIBLE
                message.text = CommonUtility.getLocalizedString("go_online", context.getString(R.string.go_online), labelsRepository)

                resendButton.isEnabled = false
                btnVerify.isEnabled = false
                resendButton.alpha = 0.5f
                btnVerify!!.alpha = 0.5f
            } else {
                otpDetailsLayout.visibility = View.VISIBLE
                imgNoInternet.visibility = View.GONE
                // The same otpType string also makes onVerifyClicked skip the local comparison and
                // leave the check to the callback.
                if(otpType.equals("BRANCH_OTP_ACCESS_TYPE"))
                {
                    message.text = CommonUtility.getLocalizedString("branch_enter_otp_text", context.getString(R.string.branch_enter_otp_text), labelsRepository)
                }
                else
                {
                    message.text = CommonUtility.getLocalizedString("enter_otp_text", context.getString(R.string.enter_otp_text), labelsRepository)
                }

                // Verify starts disabled. OtpTextWatcher enables it once all four fields hold one
                // character each.
                btnVerify!!.isEnabled = false
                resendButton.isEnabled = true
                btnVerify!!.alpha = 0.5f
                resendButton.alpha = 1f

                // Resend stays allowed while the stored count is 3 or less and the flag is clear.
                // For example, a stored 3 keeps it enabled, while a stored 4 disables it and shows
                // the exhausted banner. If the key is absent and the flag is clear, this block is
                // skipped and resend stays enabled.
                if (preferencesManager.contains(attemptKey) || isAttemptsCountExhausted) {
                    if (preferencesManager.getInt(attemptKey) <= 3 && !isAttemptsCountExhausted) {
                        resendButton.isEnabled = true
                        resendButton.alpha = 1f
                        rlAttemptExhausted!!.visibility = View.GONE
                    } else {
                        resendButton.isEnabled = false
                        rlAttemptExhausted!!.visibility = View.VISIBLE
                        resendButton.alpha = 0.5f
                    }

                }
            }

            // One result listener is built per dialog and handed to every verify call, so a
            // retried verification reuses the same banner and dialog.
            val otpVerificationSuccessListener = OtpResultListener(rlIncorrect,dialog)

            // Each watcher gets the field that should receive focus next. The last field gets null
            // because its branch never moves focus.
            editTextOne.addTextChangedListener(OtpTextWatcher(editTextOne!!, editTextTwo))
            editTextTwo.addTextChangedListener(OtpTextWatcher(editTextTwo!!, editTextThree))
            editTextThree.addTextChangedListener(OtpTextWatcher(editTextThree!!, editTextFour))
            editTextFour.addTextChangedListener(OtpTextWatcher(editTextFour!!, null))


            // Each key listener gets the field to jump back to. The first field gets null because
            // onKey ignores edt_one.
            editTextOne.setOnKeyListener(OtpKeyListener(editTextOne, null))
            editTextTwo.setOnKeyListener(OtpKeyListener(editTextTwo, editTextOne))
            editTextThree.setOnKeyListener(OtpKeyListener(editTextThree, editTextTwo))
            editTextFour.setOnKeyListener(OtpKeyListener(editTextFour, editTextThree))

            btnVerify!!.setOnClickListener {
                onVerifyClicked(otpType, otpVerificationDialogListener, otpVerificationSuccessListener, preferencesManager, rlIncorrect, dialog, it)
            }
            //resend button Onclick
            resendButton.setOnClickListener {
                onResendClicked(preferencesManager, attemptKey, isAttemptsCountExhausted, resendButton, rlAttemptExhausted, otpVerificationDialogListener, otpType, llWaitTimer, chronoWaitTimer, context, labelsRepository, it)
            }

            cancelButton.visibility = View.VISIBLE
            cancelButton.setOnClickListener {
                onCancelClicked(otpVerificationDialogListener, dialog, it)
            }
            // Finishing is checked again right before show; if the activity is finishing, the
            // dialog is never shown and null is returned.
            if (!context.isFinishing) {
                dialog.show()
                return dialog
            } else {
                return null
            }
        }

        /**
         * On a delete press in an empty field other than edt_one, this clears the previous field,
         * focuses it and consumes the event. For example, with "1", "2" and an empty third field
         * focused, delete clears "2" and moves focus to the second field.
         */
        class OtpKeyListener : View.OnKeyListener {

            private var previousView: EditText?= null
            private lateinit var currentView : EditText

            constructor(currentView: EditText,previousView : EditText?) {

                this.currentView = currentView
                this.previousView = previousView
            }

            override fun onKey(p0: View?, keyCode: Int, event: KeyEvent?): Boolean {

                // Only ACTION_DOWN is handled, so the key-up of the same press cannot clear a
                // second field. A null event makes this line throw.
                if(event!!.action == KeyEvent.ACTION_DOWN)
                {
                    if(keyCode == KeyEvent.KEYCODE_DEL)
                    {
                        when(currentView.id)
                        {
                            R.id.edt_one -> {}
                            else -> {
                                var editTextCount = currentView.text.length
                                // A non-empty field returns false here, so the delete key removes
                                // that field's own character first.
                                if(editTextCount==0)
                                {
                                    previousView!!.text = null
                                    previousView!!.requestFocus()
                                    return true
                                }
                            }
                        }


                    }
                }

                return false
            }
        }

        /**
         * After every edit, this moves focus to the next field when the current one holds exactly
         * one character. It then recomputes the verify button's state from the four shared
         * companion fields, not only from this field.
         */
        class OtpTextWatcher : TextWatcher {

            private lateinit var currentView: View
            private var nextView: View?


            constructor(currentView: View, nextView: View?) {

                this.currentView = currentView
                this.nextView = nextView
            }

            override fun afterTextChanged(editable: Editable) {

                var text: String = editable.toString()
                // The branch is chosen by view id. edt_four has no next field, and any other id
                // skips the focus move but still updates verify.
                when (currentView.id) {
                    R.id.edt_one -> {
                        // Focus moves only at exactly one character, so clearing a field leaves
                        // focus where it is.
                        if (text.length == 1) {
                            nextView!!.requestFocus()
                        }
                    }
                    R.id.edt_two -> {
                        if (text.length == 1) {
                            nextView!!.requestFocus()
                        }
                    }
                    R.id.edt_three -> {
                        if (text.length == 1) {
                            nextView!!.requestFocus()
                        }

                    }
                    R.id.edt_four -> {
                    }
                }
                // For example, "1", "2", "3" and an empty fourth field keep verify disabled at 0.5
                // alpha, while "1", "2", "3", "4" enable it at full opacity.
                if (editTextOne.text.length == 1 && editTextTwo.text.length == 1 && editTextThree.text.length == 1 && editTextFour.text.length == 1) {

                    btnVerify!!.isEnabled = true
                    btnVerify!!.alpha = 1f
                } else {
                    btnVerify!!.isEnabled = false
                    btnVerify!!.alpha = 0.5f
                }
            }

            /**
             * TextWatcher requires these two callbacks, but all the work happens in
             * afterTextChanged.
             */
            override fun beforeTextChanged(arg0: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(arg0: CharSequence, start: Int, before: Int, count: Int) {

            }

        }

        /**
         * This repeats the limit check from showOtpDialog, using the isAttemptsCountExhausted
         * value captured when the dialog was built. When resend is allowed, it asks the callback
         * to resend, shows the wait row, disables resend and verify, and starts a 15-second timer
         * that re-enables them. attemptKey is read here but never written.
         */
        private fun onResendClicked(preferencesManager: PreferencesManager, attemptKey: String, isAttemptsCountExhausted: Boolean, resendButton: Button, rlAttemptExhausted: RelativeLayout, otpVerificationDialogListener: ActionCallback, otpType: String, llWaitTimer: LinearLayout, chronoWaitTimer: Chronometer, context: Context, labelsRepository: LabelsRepository, v: View) {
            val attemptCountPreference: Boolean = preferencesManager.contains(attemptKey)
            if (attemptCountPreference || isAttemptsCountExhausted) {
                if (preferencesManager.getInt(attemptKey) <= 3 && !isAttemptsCountExhausted) {
                    rlAttemptExhausted.visibility = View.GONE
                    otpVerificationDialogListener.resendOtp(otpType)

                    llWaitTimer.visibility = View.VISIBLE
                    resendButton.isEnabled = false
                    resendButton.alpha = 0.5f
                    btnVerify.isEnabled = false
                    btnVerify.alpha = 0.5f

                    // start tick timer....
                    IntegrationExecutor.getInstance().mainThread().execute(Runnable {
                        startResendTimer(chronoWaitTimer, context, labelsRepository, llWaitTimer, resendButton)
                    })
                } else {
                    // When over the limit, no resend request is sent; the banner explains why the
                    // button is disabled.
                    resendButton.isEnabled = false
                    resendButton.alpha = 0.5f

                    rlAttemptExhausted.visibility = View.VISIBLE
                }
            } else {
                // With no stored count and the flag clear, the first resend always goes through.
                // startWaitTimer behaves the same as startResendTimer.
                otpVerificationDialogListener.resendOtp(otpType)


                llWaitTimer!!.visibility = View.VISIBLE
                resendButton!!.isEnabled = false
                resendButton!!.alpha = 0.5f
                btnVerify!!.isEnabled = false
                btnVerify!!.alpha = 0.5f

                // start tick timer....
                IntegrationExecutor.getInstance().mainThread().execute(Runnable {
                    startWaitTimer(chronoWaitTimer, context, labelsRepository, llWaitTimer, resendButton)
                })
            }
        }

        /**
         * The four fields are joined in order, so "4", "7", "0", "2" gives "4702". For
         * BRANCH_OTP_ACCESS_TYPE, the code goes only to the callback, and the dialog stays open
         * until OtpResultListener reports a result. For other types, a case-insensitive match with
         * the "otpString" preference hides the banner, calls the callback and dismisses at once. A
         * mismatch only shows the banner and never reaches the callback.
         */
        private fun onVerifyClicked(otpType: String, otpVerificationDialogListener: ActionCallback, otpVerificationSuccessListener: OtpResultListener, preferencesManager: PreferencesManager, rlIncorrect: RelativeLayout, dialog: Dialog, v: View) {
            var otpPos1: String = editTextOne.text.toString()
            var otpPos2: String = editTextTwo.text.toString()
            var otpPos3: String = editTextThree.text.toString()
            var otpPos4: String = editTextFour.text.toString()

            var otp: String = otpPos1 + otpPos2 + otpPos3 + otpPos4

            if(otpType.equals("BRANCH_OTP_ACCESS_TYPE"))
            {
                otpVerificationDialogListener.verifyOtp(otp, otpType, otpVerificationSuccessListener)
            }
            else
            {
                var stringEquls: Boolean = preferencesManager.getString("otpString").equals(otp, true)
                if (stringEquls) {
                    rlIncorrect!!.visibility = View.GONE
                    otpVerificationDialogListener.verifyOtp(otp, otpType, otpVerificationSuccessListener)
                    dialog.dismiss()
                } else {
                    rlIncorrect!!.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Sets the end margin to 21 in pixels, because setMarginEnd takes pixels. The field's
         * layout params must be MarginLayoutParams or the cast throws. Setting them back makes the
         * view re-layout with the new margin.
         */
        fun applyEndMargin(editText: EditText){

            val viewParams = editText.getLayoutParams() as ViewGroup.MarginLayoutParams
            viewParams.setMarginEnd(21)
            editText.setLayoutParams(viewParams)

        }

        /**
         * The callback is notified before the dialog is dismissed.
         */
        private fun onCancelClicked(otpVerificationDialogListener: ActionCallback, dialog: Dialog, v: View) {
            otpVerificationDialogListener.onOtpCancelled()
            dialog.dismiss()
        }

        /**
         * Receives the verification outcome, possibly off the main thread, and posts the UI change
         * to the main thread. Success hides the incorrect banner and dismisses the dialog. Failure
         * shows the banner and leaves the dialog open for another try. The message argument is
         * ignored.
         */
        class OtpResultListener : StatusChangeListener {

            val layout : RelativeLayout
            val dialog : Dialog

            constructor(relativeLayout: RelativeLayout,dialog : Dialog)
            {
                this.layout = relativeLayout
                this.dialog = dialog
            }

            override fun onStatusUpdated(message: String, success: Boolean) {

                if(success)
                {
                    IntegrationExecutor.getInstance().mainThread().execute(Runnable {
                        hideLayoutAndDismiss(layout,dialog);
                    });

                }
                else
                {
                    IntegrationExecutor.getInstance().mainThread().execute(Runnable {
                        showLayout(layout);
                    });

                }
            }

            companion object {
                fun hideLayoutAndDismiss(layout: RelativeLayout, dialog: Dialog)
                {
                    layout.visibility = View.GONE
                    dialog.dismiss()
                }
                fun showLayout(layout: RelativeLayout)
                {
                    layout.visibility = View.VISIBLE
                }
            }
        }


        /**
         * Setting the base to the current elapsed realtime makes each tick measure time from zero,
         * and each tick reformats the text through formatTime. ResendTimer hides the wait row and
         * restores the buttons after 15 seconds.
         */
        private fun startResendTimer(chronoWaitTimer: Chronometer?, context: Context, labelsRepository: LabelsRepository, llWaitTimer: LinearLayout, resendButton: Button) {

            chronoWaitTimer!!.setOnChronometerTickListener { cArg ->
                updateResendTimerText(context, labelsRepository, cArg)
            }

            chronoWaitTimer!!.base = SystemClock.elapsedRealtime()
            chronoWaitTimer!!.start()

            ResendTimer(llWaitTimer, resendButton).start()
        }

        /**
         * Same sequence as startResendTimer, but it ends with WaitTimer.
         */
        private fun startWaitTimer(chronoWaitTimer: Chronometer?, context: Context, labelsRepository: LabelsRepository, llWaitTimer: LinearLayout, resendButton: Button) {

            chronoWaitTimer!!.setOnChronometerTickListener { chronometer ->
                updateWaitTimerText(context, labelsRepository, chronometer)
            }

            chronoWaitTimer!!.base = SystemClock.elapsedRealtime()
            chronoWaitTimer!!.start()

            WaitTimer(llWaitTimer, resendButton).start()
        }

        /**
         * A 15000 ms countdown with a 10 ms tick interval. Ticks do nothing; only onFinish has an
         * effect. The digit fields and btnVerify are captured at construction, so onFinish updates
         * the dialog that was current when the timer was built.
         */
        public class WaitTimer(val layout: LinearLayout, val button: Button) : CountDownTimer(15 * 1000.toLong(), 10)
        {
            private val codeViews: List<EditText> = listOf(editTextOne, editTextTwo, editTextThree, editTextFour)
            private val verifyButton: Button = btnVerify

            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                layout.visibility = View.GONE
                button.isEnabled = true
                button.alpha = 1f

                // Verify comes back only if every field still holds exactly one character;
                // otherwise it stays disabled at half opacity.
                if (codeViews.all { it.text.length == 1 }) {
                    verifyButton.isEnabled = true
                    verifyButton.alpha = 1f
                } else {
                    verifyButton.isEnabled = false
                    verifyButton.alpha = 0.5f
                }


            }
        }

        /**
         * Same behaviour as WaitTimer: a 15000 ms countdown whose onFinish hides the row,
         * re-enables resend and recomputes verify.
         */
        public class ResendTimer(val layout: LinearLayout, val button: Button) : CountDownTimer(15 * 1000.toLong(), 10)
        {
            private val codeViews: List<EditText> = listOf(editTextOne, editTextTwo, editTextThree, editTextFour)
            private val verifyButton: Button = btnVerify

            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                layout.visibility = View.GONE
                button.isEnabled = true
                button.alpha = 1f

                if (codeViews.all { it.text.length == 1 }) {
                    verifyButton.isEnabled = true
                    verifyButton.alpha = 1f
                } else {
                    verifyButton.isEnabled = false
                    verifyButton.alpha = 0.5f
                }
            }

        }

        /**
         * Elapsed time is measured from the base set in startWaitTimer. For example, 3400 ms
         * elapsed displays as "12" followed by the seconds label.
         */
        private fun updateWaitTimerText(context: Context, labelsRepository: LabelsRepository, chronometer: Chronometer) {
            val time: Long = SystemClock.elapsedRealtime() - chronometer.getBase()
            chronometer.setText(formatTime(time, context, labelsRepository))
        }

        private fun updateResendTimerText(context: Context, labelsRepository: LabelsRepository, chronometer: Chronometer) {
            val time: Long = SystemClock.elapsedRealtime() - chronometer.getBase()
            chronometer.setText(formatTime(time, context, labelsRepository))
        }

        /**
         * Formats elapsed milliseconds into a label, with seconds counting down from 15. For
         * example, 0 ms gives 15 seconds, and 3400 ms gives 15 minus 3, so 12. Units above seconds
         * are added only when they are non-zero.
         */
        fun formatTime(millis: Long, context: Context, labelsRepository: LabelsRepository): String {

            val localeSecond = CommonUtility.getLocalizedString("seconds", context.getString(R.string.seconds), labelsRepository)

            var output: String
            // Days and hours are both taken from the total, so hours counts all hours, not hours
            // within the day. For example, 90000000 ms gives 1 day and 25 hours.
            val days = (millis / (1000 * 60 * 60 * 24)).toInt()
            val hours = (millis / (1000 * 60 * 60)).toInt()
            // Minutes are what remains after whole hours, so 65000 ms gives 1 minute and leaves
            // 5000 ms for the seconds step.
            val minutes = (millis - hours * (1000 * 60 * 60)).toInt() / (1000 * 60)
            // seconds count down from 15 within the current minute
            val seconds = 15 - (millis - (1000 * 60 * 60 * hours) - minutes * 60000).toInt() / 1000

            // Values below 10 get a leading zero, so 7 becomes "07".
            val ddS = if (days < 10) {
                "0$days"
            } else {
                "$days"
            }

            val hhS = if (hours < 10) {
                "0$hours"
            } else {
                "$hours"
            }

            val mmS = if (minutes < 10) {
                "0$minutes"
            } else {
                "$minutes"
            }

            val ssS = if (seconds < 10) {
                "0$seconds"
            } else {
                "$seconds"
            }

            // Leading zero units are dropped. For example, 3400 ms gives "12 <label>", and 65000
            // ms gives "01m 10 <label>".
            if (days == 0) {
                output = if (hours == 0) {
                    if (minutes == 0) {
                        "$ssS $localeSecond"
                    } else {
                        "${mmS}m $ssS $localeSecond"
                    }
                } else {
                    "$hhS" + "h $mmS" + "m $ssS $localeSecond"
                }
            } else {
                // Once days is non-zero, all four units appear, each with its suffix.
                output = "$ddS" + "d $hhS" + "h $mmS" + "m $ssS $localeSecond"
            }

            return output
        }
    }
}
