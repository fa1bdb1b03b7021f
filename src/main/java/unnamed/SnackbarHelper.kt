/*
 * The constructor makes one Snackbar, colours it by type and, for TOP, moves it to the top of its
 * parent. build() then adds the spinner for LOADING and returns that same instance on every call.
 * Every companion factory goes through make, and withLoader, getSnackbar and show go through
 * build, so every path follows one set of rules. make forces the context and view non-null with
 * !!, so a null for either throws NullPointerException before any bar exists.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

/**
 * Builds the app's snackbars: the background colour follows the message type, the bar sits at
 * the top or bottom of its parent, and a loading message carries a progress spinner.
 */
class SnackbarHelper private constructor(
    private val context: Context,
    viewMain: View,
    message: String?,
    type: MessageType?,
    messagePosition: MessagePosition?,
    duration: Int
) {

    enum class MessageType { NONE, INFO, WARNING, ERROR, LOADING }

    enum class MessagePosition { TOP, BOTTOM }

    /**
     * A null type falls back to NONE, which gets no background colour.
     */
    private val type: MessageType = type ?: MessageType.NONE
    /**
     * A null message becomes an empty string rather than failing.
     */
    private val snackbar: Snackbar = Snackbar.make(viewMain, message ?: "", duration)

    init {
        val barView = snackbar.view
        // Only ERROR, WARNING and INFO recolour the bar; NONE and LOADING keep the theme's colour.
        backgroundColour(this.type)?.let { barView.setBackgroundColor(it) }
        // BOTTOM or a null position leaves the layout params untouched, so the bar stays where
        // Snackbar places it.
        if (messagePosition == MessagePosition.TOP) {
            // Gravity is set only for these two parent param types; with any other params the TOP
            // request has no effect.
            when (val params = barView.layoutParams) {
                is FrameLayout.LayoutParams -> {
                    params.gravity = Gravity.TOP
                    // The params are assigned back so the view takes up the changed gravity.
                    barView.layoutParams = params
                }
                is CoordinatorLayout.LayoutParams -> {
                    params.gravity = Gravity.TOP
                    barView.layoutParams = params
                }
            }
        }
    }

    /**
     * The snackbar itself, for callers that keep it to dismiss later. A LOADING message gets its
     * progress spinner here.
     */
    fun build(): Snackbar {
        if (type == MessageType.LOADING) {
            // The first child of the bar view receives the spinner; if it is not a ViewGroup, no
            // spinner is added.
            val content = (snackbar.view as ViewGroup).getChildAt(0)
            // The tag marks content that already has a spinner, so repeated build() calls through
            // show, withLoader or getSnackbar add only one. Index 0 puts it before the existing
            // children.
            if (content is ViewGroup && content.tag == null) {
                content.tag = MessageType.LOADING
                content.addView(ProgressBar(context), 0)
            }
        }
        return snackbar
    }

    fun withLoader(): Snackbar = build()

    fun getSnackbar(): Snackbar = build()

    fun show() {
        build().show()
    }

    fun dismiss() {
        // Acts on the same snackbar without calling build, so dismissing never adds a spinner.
        snackbar.dismiss()
    }

    companion object {

        /**
         * Returns null for NONE and LOADING, which the init block reads as keeping the default
         * colour.
         */
        private fun backgroundColour(type: MessageType): Int? = when (type) {
            MessageType.ERROR -> Color.parseColor("#D32F2F")
            MessageType.WARNING -> Color.parseColor("#F57C00")
            MessageType.INFO -> Color.parseColor("#1976D2")
            else -> null
        }

        @JvmStatic
        fun make(
            activity: Context?,
            viewMain: View?,
            message: String?,
            type: MessageType?,
            messagePosition: MessagePosition?,
            duration: Int
        ): SnackbarHelper = SnackbarHelper(activity!!, viewMain!!, message, type, messagePosition, duration)

        @JvmStatic
        fun create(activity: Context?, viewMain: View?, message: String?, type: MessageType?,
                   messagePosition: MessagePosition?, duration: Int): SnackbarHelper =
            make(activity, viewMain, message, type, messagePosition, duration)

        @JvmStatic
        fun createSnackbar(activity: Context?, viewMain: View?, message: String?, type: MessageType?,
                           messagePosition: MessagePosition?, duration: Int): SnackbarHelper =
            make(activity, viewMain, message, type, messagePosition, duration)

        @JvmStatic
        fun makeSnackbar(activity: Context?, viewMain: View?, message: String?, type: MessageType?,
                         messagePosition: MessagePosition?, duration: Int): SnackbarHelper =
            make(activity, viewMain, message, type, messagePosition, duration)

        @JvmStatic
        fun showSnackbar(activity: Context?, viewMain: View?, message: String?, type: MessageType?,
                         messagePosition: MessagePosition?, duration: Int): SnackbarHelper =
            make(activity, viewMain, message, type, messagePosition, duration)

        @JvmStatic
        fun show(activity: Context?, viewMain: View?, message: String?, type: MessageType?,
                 messagePosition: MessagePosition?, duration: Int): SnackbarHelper =
            make(activity, viewMain, message, type, messagePosition, duration)
    }
}
