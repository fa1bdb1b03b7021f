/*
 * Shows a force-update message, signs out any stored user, shows either a client-specific or the
 * default logo, and then closes itself. onCreate inflates the layout, binds the views and runs
 * setupViews. onResume logs a screen view and schedules finish four seconds later, and a back
 * press does not close the screen.
 */
package com.norvalia.tracknext.ui.disableApp

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication

import javax.inject.Inject

import unnamed.CommonUtility
import unnamed.DisableAppViewContract
import unnamed.LabelsRepository
import unnamed.Logger
import unnamed.PreferencesManager
import unnamed.UserRepository

class DisableAppActivity : DisableAppBaseActivity(), DisableAppViewContract {
    companion object {
        private const val TAG = "Disable"
        private val _tag = DisableAppActivity::class.java.simpleName
    }

    @JvmField
    @BindView(R.id.parentLayout)
    var parentLayout: RelativeLayout? = null
    @JvmField
    @BindView(R.id.imgStaticLogo)
    var imgStaticLogo: ImageView? = null
    @JvmField
    @BindView(R.id.tvMessage)
    var tvMessage: TextView? = null
    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var labelsRepository: LabelsRepository
    private var trackNextApplication: TrackNextApplication? = null
    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disable_app)
        Logger.log(_tag, "Open_$_tag")
        // Binding must follow setContentView so the ids resolve, and setupViews must follow
        // binding because it dereferences the views with !!.
        ButterKnife.bind(this)
        trackNextApplication = application as TrackNextApplication
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        val analytics = FirebaseAnalytics.getInstance(this)
        analytics.logEvent("screen_view", CommonUtility.createScreenBundle(TAG, this))
        // Posts finish on the main looper 4000 ms later; every onResume posts another, so
        // whichever runs first closes the screen.
        Handler().postDelayed(Runnable { finish() }, 4000L)
    }

    fun setupViews() {
        // API 24 and above take the flags overload; older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvMessage!!.text = Html.fromHtml(baseContext.getString(R.string.force_update_message), Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvMessage!!.text = Html.fromHtml(baseContext.getString(R.string.force_update_message))
        }
        // The stored user is signed out only when one exists, which is what makes getUser()!! hold.
        if (userRepository.hasUser()) {
            userRepository.logoutUser(userRepository.getUser()!!, preferencesManager, null)
        }
        // Only the presence of this key matters, not its stored value; the stored client id then
        // selects the logo.
        if (preferencesManager.contains("IS_APP_LAUNCHER_UPDATED")) {
            imgStaticLogo!!.setImageResource(CommonUtility.getAppLogoResource(preferencesManager.getString("CLIENT_ID")))
        } else {
            imgStaticLogo!!.setImageResource(R.drawable.app_logo_default)
        }
    }

    /**
     * Because super is not called, the system back action never finishes the activity, so it stays
     * until the delayed finish.
     */
    override fun onBackPressed() {
        // Back press is ignored on this screen.
    }
}
