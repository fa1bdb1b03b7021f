/*
 * Shows the absent state of the dashboard and lets the user either mark themselves present or call
 * their manager. onCreateView picks the layout. With ATTENDANCE access it shows a slide button,
 * and without it a call-manager button. In either case a stored AUTO_PRESENT_TIME still in the
 * future replaces the action with a penalty message. A confirmed slide calls presenter.onDone and
 * shows a loading overlay. The AbsentView callback onAttendanceChanged later hides the overlay
 * and, on success, starts location tracking, reveals the dashboard's pager, tabs and bottom
 * navigation, and removes this fragment. Dialing the manager registers a CallStateListener, which
 * onDestroyView unregisters.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentAbsent

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.ui.custom.SlideButton
import com.norvalia.tracknext.ui.dashboard.DashboardActivity

import javax.inject.Inject

import unnamed.AbsentPresenter
import unnamed.AbsentView
import unnamed.AnalyticsUtility
import unnamed.BaseFragment
import unnamed.CallStateListener
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.DateUtils2
import unnamed.LabelsRepository
import unnamed.Logger
import unnamed.MenuAccessRepository
import unnamed.PreferencesManager
import unnamed.SnackbarHelper

/**
 * Acts as the AbsentView for the injected presenter, so the presenter's results arrive through
 * showBannerMessage and onAttendanceChanged.
 */
class AbsentFragment : AbsentFragmentBase(), AbsentView {

    /**
     * View bindings
     */

    @JvmField
    @BindView(R.id.parent_layout)
    var parentLayout: RelativeLayout? = null

    @JvmField
    @BindView(R.id.tvAbsent)
    var tvAbsent: TextView? = null

    @JvmField
    @BindView(R.id.btnCallManager)
    var btnCallManager: Button? = null

    @JvmField
    @BindView(R.id.slidePresent)
    var slidePresent: SlideButton? = null

    @JvmField
    @BindView(R.id.ivAbsent)
    var ivAbsent: ImageView? = null

    @JvmField
    @BindView(R.id.loading_layout)
    var loadingLayout: FrameLayout? = null

    @JvmField
    @BindView(R.id.loading_text)
    var loadingText: TextView? = null

    /**
     * The injected fields stay null until injection runs, and onCreateView dereferences several of
     * them with !!, so injection must happen before the view is created.
     */
    @JvmField
    @Inject
    var presenter: AbsentPresenter? = null

    @JvmField
    @Inject
    var preferences: PreferencesManager? = null

    @JvmField
    @Inject
    var application: TrackNextApplication? = null

    @JvmField
    @Inject
    var localizer: LabelsRepository? = null

    @JvmField
    @Inject
    var featureFlags: MenuAccessRepository? = null

    @JvmField
    @Inject
    var clientPropertyRepository: ClientPropertyRepository? = null

    /**
     * Used only when scheduling the app review after a successful check-in; reading it before
     * injection throws.
     */
    @Inject
    lateinit var analyticsUtility: AnalyticsUtility

    /**
     * Created on the first dialNumber call and reused, so the telephony listener is registered at
     * most once per view; onDestroyView unregisters it and clears the field.
     */
    private var callStateListener: CallStateListener? = null

    /**
     * View creation
     */

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_absent, container, false)
        // Binding must run before any bound view is touched below; until then every @BindView
        // field is null and the !! calls would throw.
        ButterKnife.bind(this, view)

        Logger.logDebug(_tag, "Open_$_tag")

        slidePresent!!.setText(CommonUtility.getLocalizedString("MARK_PRESENT", context?.getString(R.string.mark_present), localizer))

        // The ATTENDANCE flag decides the whole screen: with access the user can mark present by
        // sliding, without it they can only call their manager.
        if (featureFlags!!.hasAccess("ATTENDANCE")) {
            // mark_present_text
            btnCallManager!!.visibility = View.GONE
            slidePresent!!.visibility = View.VISIBLE
            // AUTO_PRESENT_TIME holds a time in milliseconds until which the user cannot mark
            // present. A time still in the future replaces the slider with the penalty message and
            // icon. A missing key or a time already passed shows the normal mark-present prompt.
            if (preferences!!.containsKey("AUTO_PRESENT_TIME")) {
                // The 0 default is never used, because the key was just checked. Example: a stored
                // time of 10:30 read at 10:00 is still in the future, so the slider is hidden and
                // the penalty text is shown; read at 10:45, the normal prompt returns.
                val autoPresentTime = preferences!!.getLong("AUTO_PRESENT_TIME", 0L)
                if (autoPresentTime > DateUtils2.currentTimeMillis()) {
                    slidePresent?.visibility = View.GONE
                    // The shown deadline is the formatted time, a space, then the formatted date,
                    // appended after the localized penalty text with a closing period.
                    val date = DateUtils2.formatTime(context, autoPresentTime, clientPropertyRepository) + " " + DateUtils2.formatDate(context, autoPresentTime)
                    var message = CommonUtility.getLocalizedString("penalty_time_not_completed", getString(R.string.penalty_time_not_completed), localizer)
                    message = "$message $date."
                    tvAbsent?.text = message
                    ivAbsent?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_penalty))
                } else {
                    slidePresent?.visibility = View.VISIBLE
                    tvAbsent?.text = CommonUtility.getLocalizedString("mark_present_text", context?.getString(R.string.mark_present_text), localizer)
                    ivAbsent?.setImageDrawable(ContextCompat.getDrawable(requireContext(), com.norvalia.tracknext.R.drawable.user_absent))
                }
            } else {
                slidePresent?.visibility = View.VISIBLE
                tvAbsent?.text = CommonUtility.getLocalizedString("mark_present_text", context?.getString(R.string.mark_present_text), localizer)
                ivAbsent?.setImageDrawable(ContextCompat.getDrawable(requireContext(), com.norvalia.tracknext.R.drawable.user_absent))
            }


            // Sets the slider's label for each stage: before the slide, while sliding, and after
            // confirmation.
            slidePresent?.setPreSlideText(CommonUtility.getLocalizedString("MARK_PRESENT", context?.getString(R.string.mark_present), localizer))
            slidePresent?.setOnSlideText(CommonUtility.getLocalizedString("MARKING_PRESENT", context?.getString(R.string.marking_present), localizer))
            slidePresent?.setPostConfirmText(CommonUtility.getLocalizedString("MARKED_PRESENT", context?.getString(R.string.marked_present), localizer))

            slidePresent?.setSlideCallback(object : SlideButton.SlideCallback {
                override fun onConfirmed() {
                    val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // When AVAILABILITY access is granted, marking present also needs the GPS
                    // provider enabled and location permission held. If either is missing, the
                    // location dialog opens and the slider is reset, so the user can retry after
                    // fixing it.
                    if (featureFlags!!.hasAccess("AVAILABILITY")
                            && (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !CommonUtility.hasLocationPermission(context))) {
                        CommonUtility.createLocationServicesDialog(activity, localizer, false)
                        slidePresent!!.resetSlider()
                        // Called by hand only to log the cancel, since this path rejects a
                        // completed slide.
                        onNotConfirmed()
                    } else {
                        Logger.logInfo(TAG, "onSwipeConfirm")
                        if (preferences!!.containsKey("AUTO_PRESENT_TIME")) {
                            val autoPresentTime = preferences!!.getLong("AUTO_PRESENT_TIME", 0L)
                            // Only a penalty time still in the future blocks the marking, as in
                            // the view setup. Once the time has passed, the swipe goes ahead and
                            // the key is cleared.
                            if (autoPresentTime > DateUtils2.currentTimeMillis()) {
                                // The penalty is checked again at swipe time because the screen
                                // may have stayed open while the deadline passed or was set. If it
                                // is still active, the slider is restored and the deadline is
                                // shown as a toast, without the closing period.
                                slidePresent!!.setText(CommonUtility.getLocalizedString("MARK_PRESENT", context!!.getString(R.string.mark_present), localizer))
                                slidePresent!!.resetSlider()
                                onNotConfirmed()
                                val date = DateUtils2.formatTime(context, autoPresentTime, clientPropertyRepository) + " " + DateUtils2.formatDate(context, autoPresentTime)
                                var message = CommonUtility.getLocalizedString("penalty_time_not_completed", getString(R.string.penalty_time_not_completed), localizer)
                                message = "$message $date"
                                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                            } else {
                                if (preferences!!.containsKey("AUTO_PRESENT_TIME")) {
                                    preferences!!.remove("AUTO_PRESENT_TIME")
                                }
                                // Once the penalty has expired, the key is cleared so later
                                // screens skip the check. onDone is then sent, and the loading
                                // overlay stays up until onAttendanceChanged hides it.
                                slidePresent!!.setTextColor(ContextCompat.getColor(context!!, R.color.white))

                                presenter!!.onDone()
                                loadingLayout!!.visibility = View.VISIBLE
                                loadingText!!.text = CommonUtility.getLocalizedString("please_wait_dialog", context!!.resources.getString(R.string.please_wait_dialog), localizer)
                            }
                        } else {
                            // Without a stored penalty time the swipe goes straight to the same
                            // done sequence as an expired penalty.
                            if (preferences!!.containsKey("AUTO_PRESENT_TIME")) {
                                preferences!!.remove("AUTO_PRESENT_TIME")
                            }
                            slidePresent!!.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                            presenter!!.onDone()
                            loadingLayout!!.visibility = View.VISIBLE
                            loadingText!!.text = CommonUtility.getLocalizedString("please_wait_dialog", context!!.resources.getString(R.string.please_wait_dialog), localizer)
                        }
                    }
                }

                override fun onNotConfirmed() {
                    Logger.logInfo(TAG, "onSwipeCancel")
                }

                override fun onPressed() {
                    Logger.logInfo(TAG, "onButtonPress")
                }
            })
        } else {
            // mark_present_text_2
            if (preferences!!.containsKey("AUTO_PRESENT_TIME")) {
                // Same penalty check as the ATTENDANCE branch. Here, when no penalty is active,
                // the call-manager button is shown instead of the slider.
                val autoPresentTime = preferences!!.getLong("AUTO_PRESENT_TIME", 0L)
                if (autoPresentTime > DateUtils2.currentTimeMillis()) {
                    slidePresent!!.visibility = View.GONE
                    val date = DateUtils2.formatTime(context, autoPresentTime, clientPropertyRepository) + " " + DateUtils2.formatDate(context, autoPresentTime)
                    var message = CommonUtility.getLocalizedString("penalty_time_not_completed", getString(R.string.penalty_time_not_completed), localizer)
                    message = "$message $date."
                    tvAbsent?.text = message
                    ivAbsent?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_penalty))
                } else {
                    tvAbsent?.text = CommonUtility.getLocalizedString("mark_present_text_2", context?.getString(R.string.mark_present_text_2), localizer)
                    btnCallManager?.text = CommonUtility.getLocalizedString("CALL_MANAGER", context?.getString(R.string.call_manager), localizer)
                    btnCallManager?.visibility = View.VISIBLE
                    slidePresent?.visibility = View.GONE
                    ivAbsent?.setImageDrawable(ContextCompat.getDrawable(requireContext(), com.norvalia.tracknext.R.drawable.user_absent))
                    // An expired penalty and no penalty at all wire different handlers. Both dial
                    // the same number; only onCallManagerClickReported also sends its exceptions
                    // to the crash reporter.
                    btnCallManager?.setOnClickListener { onCallManagerClick(it) }
                }
            } else {
                tvAbsent?.text = CommonUtility.getLocalizedString("mark_present_text_2", context?.getString(R.string.mark_present_text_2), localizer)
                btnCallManager?.text = CommonUtility.getLocalizedString("CALL_MANAGER", context?.getString(R.string.call_manager), localizer)
                btnCallManager?.visibility = View.VISIBLE
                slidePresent?.visibility = View.GONE
                ivAbsent!!.setImageDrawable(ContextCompat.getDrawable(requireContext(), com.norvalia.tracknext.R.drawable.user_absent))
                btnCallManager?.setOnClickListener { onCallManagerClickReported(it) }
            }
        }

        return view
    }

    /**
     * TAG names the screen in logs, in the screen-view analytics event and in the review
     * scheduling; _tag is the class's simple name, used only for the open log.
     */
    companion object {
        private const val TAG = "Absent"
        private val _tag = AbsentFragment::class.java.simpleName;
    }

    /**
     * Presenter view implementation
     */

    override fun showBannerMessage(message: String?, type: SnackbarHelper.MessageType?, duration: Int) {
        // Any exception from building or showing the snackbar is logged at info level and not
        // rethrown, so a failed banner cannot crash the caller.
        try {
            SnackbarHelper.make(activity, parentLayout, message, type, SnackbarHelper.MessagePosition.BOTTOM, duration).show()
        } catch (e: Exception) {
            Logger.logInfo(TAG, e.message)
        }
    }

    override fun onAttendanceChanged(success: Boolean, message: String?) {

        // The overlay shown on swipe is hidden first, whatever the outcome.
        loadingLayout?.visibility = View.GONE

        if (success) {

            // Stores the attendance_state flag as true before the UI changes, so it is saved even
            // if the activity is gone.
            preferences!!.putBoolean("attendance_state", true)

            if (activity != null) {
                // The host activity must be a DashboardActivity; any other host makes this cast
                // throw.
                val dashboardActivity = activity as DashboardActivity
                dashboardActivity.startLocationTracking()
            }

            // The slider and fragment removal are skipped while the activity is finishing, since
            // its views and fragment manager are going away.
            if (activity != null && !requireActivity().isFinishing) {
                slidePresent?.setText(CommonUtility.getLocalizedString("MARKED_PRESENT", activity?.resources?.getString(R.string.marked_present), localizer))
                slidePresent?.resetSlider()

                if (fragmentManager != null) {
                    // The dashboard's pager, tabs and bottom navigation are revealed in the same
                    // step that removes this fragment. The any_intent_fired flag is reset and the
                    // app review is scheduled before the transaction is committed last.
                    val transaction = fragmentManager?.beginTransaction()
                    (activity?.findViewById<View>(R.id.viewpagerOrders))?.visibility = View.VISIBLE
                    (activity?.findViewById<View>(R.id.tabs))?.visibility = View.VISIBLE
                    (activity?.findViewById<View>(R.id.bottom_navigation))?.visibility = View.VISIBLE
                    transaction?.remove(this)
                    preferences!!.putBoolean("any_intent_fired", false)
                    CommonUtility.scheduleAppReview(requireContext(), requireActivity(), preferences, analyticsUtility, TAG)
                    Logger.logDebug(TAG, "removeAbsentFragment, $this ")
                    transaction?.commit()
                }
            }


        } else {
            // On failure the flag is stored as false and the presenter's message is shown as an
            // error banner with duration 0.
            preferences!!.putBoolean("attendance_state", false)
            showBannerMessage(message, SnackbarHelper.MessageType.ERROR, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            FirebaseAnalytics.getInstance(requireActivity()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
                    CommonUtility.createScreenBundle(TAG, activity))
        }
        // Posting defers the shine animation until the slider has been laid out, so measuredWidth
        // and measuredHeight hold real sizes and not zero.
        slidePresent!!.post { updateSlideButtonSize() }
    }

    private fun updateSlideButtonSize() {
        slidePresent!!.startShineAnimation(slidePresent!!.measuredWidth.toFloat(), slidePresent!!.measuredHeight.toFloat())
    }

    /**
     * Destructors
     */

    override fun onDestroyView() {
        // The safe cast skips unregistering when there is no context. LISTEN_NONE stops the
        // callbacks, and clearing the field lets the next view register a fresh listener.
        callStateListener?.let {
            (context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.listen(it, PhoneStateListener.LISTEN_NONE)
        }
        callStateListener = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Registers the call-state listener once, then places a direct call to a tel: URI built from
     * the number. If CALL_PHONE is not granted, it returns silently without asking for it, though
     * the listener is already registered by then.
     */
    fun dialNumber(number: String?) {
        Logger.logInfo(TAG, "callIntent: $number")
        val callManager = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (callStateListener == null) {
            callStateListener = CallStateListener(activity?.applicationContext)
            callManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }

        var intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$number")
        val permissionCheck = ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CALL_PHONE)

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            return
        }
        activity?.startActivity(intent)
    }

    private fun onCallManagerClick(view: View) {
        try {
            // The number comes from the clientBranchNumber preference. A null or empty value shows
            // the contact_details_not_found banner instead of dialing, and any exception while
            // dialing is only logged.
            if (preferences?.getString("clientBranchNumber") != null && preferences!!.getString("clientBranchNumber").isNotEmpty()) {
                dialNumber(preferences!!.getString("clientBranchNumber"))
            } else {
                showBannerMessage(getString(R.string.contact_details_not_found), SnackbarHelper.MessageType.ERROR, 0)
            }

        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Same flow as onCallManagerClick, except that exceptions are also recorded with the crash
     * reporter before being logged.
     */
    private fun onCallManagerClickReported(view: View) {
        try {
            if (preferences?.getString("clientBranchNumber") != null && preferences!!.getString("clientBranchNumber").isNotEmpty()) {
                dialNumber(preferences!!.getString("clientBranchNumber"))
            } else {
                showBannerMessage(getString(R.string.contact_details_not_found), SnackbarHelper.MessageType.ERROR, 0)
            }

        } catch (e: Exception) {
            CrashReporter.instance().recordException(e)
            Logger.logException(e)
        }
    }
}
