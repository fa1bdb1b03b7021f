package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

import androidx.core.content.ContextCompat

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.norvalia.tracknext.R

/**
 * Class to show dialog.
 */
class PermissionDialog {

    companion object {

        /**
         * This method will be used show dialog.
         * Only one action button will be visible
         * @param context - context of the caller activity
         * @param title - title of the dialog message
         * @param message - message to be shown on the dialog
         * @param imageDrawable - currently unused
         * @param txtApply - text of Apply button
         * @param listener - Callback.
         * @return Created Dialog or Null
         */
        @JvmStatic
        fun show(context: Context, title: String?, message: String?, imageDrawable: Int,
                 txtApply: String?, listener: DialogActionListener?): Dialog? {

            // Thin static entry point; all construction and error handling live in createDialog.
            return createDialog(context, title, message, imageDrawable, txtApply, listener)
        }

        /**
         * method to handle the logic for cancel button click.
         * @param listener - dialog callback.
         * @param dialog - dialog which is opened.
         * @param clickedView - the view which got clicked.
         */
        private fun onCancelClick(listener: DialogActionListener?, dialog: Dialog, clickedView: View) {
            // The listener is notified before the dialog is dismissed; a null listener just closes
            // it.
            listener?.let { it.onNegative() }
            dialog.dismiss()
        }

        /**
         * method to handle the logic for apply button.
         * @param listener - dialog callback.
         * @param dialog - dialog which is opened.
         * @param clickedView - the view which got clicked.
         */
        private fun onApplyClick(listener: DialogActionListener?, dialog: Dialog, clickedView: View) {
            listener?.let { it.onPositive() }
            dialog.dismiss()
        }

        /**
         * Create dialog.
         * @param context - context of the caller activity
         * @param title - title of the dialog message
         * @param message - message to be shown on the dialog
         * @param imageDrawable - currently unused
         * @param txtApply - text of Apply button
         * @param listener - Callback.
         * @return Created Dialog or Null
         */
        fun createDialog(context: Context, title: String?, message: String?,
                         imageDrawable: Int, txtApply: String?,
                         listener: DialogActionListener?): Dialog? {
            try {
                // A non-Activity context throws ClassCastException here, which the catch below
                // turns into a null return.
                val activity = context as Activity
                // Skips building a window for an activity that is already closing.
                if (!activity.isFinishing) {
                    val dialog = Dialog(activity, R.style.PromoCustomDialog)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCanceledOnTouchOutside(false)
                    // Back press and outside taps are ignored, so only the cancel icon or the
                    // apply button can close the dialog.
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.custom_dialog_background_permission)
                    val dialogWindow = dialog.window
                    dialogWindow!!.setBackgroundDrawable(context.resources
                            .getDrawable(R.drawable.alert_semi_transparent_bg))

                    val upperLayout = dialog.findViewById<RelativeLayout>(R.id.dialog_upper_layout)
                    ShadowLayoutStyler(activity).style(upperLayout)

                    val tvTitle = dialog.findViewById<TextView>(R.id.title)
                    val tvMessage = dialog.findViewById<TextView>(R.id.message)
                    val ivAlertImage = dialog.findViewById<ImageView>(R.id.iv_alert_image)
                    val cancelButton = dialog.findViewById<ImageButton>(R.id.ib_cancel)

                    // The cancel icon is always shown and routes through onCancelClick.
                    cancelButton.visibility = View.VISIBLE

                    cancelButton.setOnClickListener { clickedView -> onCancelClick(listener, dialog, clickedView) }
                    // Null or empty titles hide the title view instead of leaving a blank line.
                    if (TextUtils.isEmpty(title)) {
                        tvTitle.visibility = View.GONE
                    } else {
                        tvTitle.text = title
                    }
                    tvMessage.text = message
                    val cancelButtonView = dialog.findViewById<Button>(R.id.cancel_button)
                    // The second button is hidden so only the apply action remains.
                    cancelButtonView.visibility = View.GONE
                    val applyButtonView = dialog.findViewById<Button>(R.id.apply_button)
                    applyButtonView.background = ContextCompat.getDrawable(context,
                            R.drawable.apply_single_button_bg_selector)
                    applyButtonView.text = txtApply
                    applyButtonView.setOnClickListener { clickedView -> onApplyClick(listener, dialog, clickedView) }
                    // Re-checked because the activity may have started finishing while the layout
                    // was set up.
                    if (!activity.isFinishing) {
                        dialog.show()
                        return dialog
                    }
                }
            } catch (e: Exception) {
                // Any failure is reported and logged, then null is returned instead of a dialog.
                FirebaseCrashlytics.getInstance().recordException(e)
                Logger3.logException(e)
            }
            return null
        }
    }
}
