/*
 * Shows the app-update screen: onCreate inflates its layout and logs the opening under the class's
 * simple name, and each onResume logs a screen_view analytics event, so coming back to the screen
 * logs it again.
 */
package com.norvalia.tracknext.ui.appupdate

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R

import unnamed.CommonUtility
import unnamed.InjectableAppUpdateActivity
import unnamed.Logger3

class AppUpdateActivity : InjectableAppUpdateActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_update)
        Logger3.info(_tag, "Open_$_tag")
    }


    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", CommonUtility.createScreenBundle(TAG, this))
    }

    companion object {
        /**
         * TAG is the screen name sent to analytics, while _tag is the tag used for logging.
         */
        private const val TAG = "App Update"
        private val _tag = AppUpdateActivity::class.java.simpleName
    }
}
