/*
 * Shows a web page in a WebView under a titled toolbar. onCreate injects dependencies and binds
 * views, then uses the webviewtype extra to pick the title and URL: a fixed terms page, a fixed
 * privacy page, or a title and URL from the caller. A loading overlay stays up until the page
 * finishes or fails, and loadWebPage shows a snackbar instead of loading when there is no network.
 * Back and home both close the screen through finishActivityLeft.
 */
package com.norvalia.tracknext.ui.browser

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R

import javax.inject.Inject
import unnamed.ActivityComponentManager
import unnamed.BrowserActivityInjector

import unnamed.CommonUtility
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import unnamed.LabelsRepository
import unnamed.Logger3
import unnamed.SnackbarHelper

class BrowserActivity : AppCompatActivity() {
    /**
     * Page to load; only onCreate sets it, in the branch that matches webviewtype, and loadWebPage
     * reads it.
     */
    private var url: String? = null

    @BindView(R.id.webview)
    lateinit var webview: WebView

    @BindView(R.id.loadingLayout)
    lateinit var loadingLayout: FrameLayout
    @BindView(R.id.loadingText)
    lateinit var loadingText: TextView

    @Inject
    lateinit var labelProvider: LabelsRepository

    @BindView(R.id.mToolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.toolbarShadow)
    lateinit var toolbarShadow: View


    /**
     * Checks the network first. When offline it shows the localized network_error snackbar and
     * hides the overlay itself, because no page callback will run to hide it.
     */
    fun loadWebPage() {
        if (!CommonUtility.isConnectedToNetwork(this)) {
            showMessage(CommonUtility.getLocalizedString("network_error", getString(R.string.network_error), labelProvider), SnackbarHelper.MessageType.NONE, Snackbar.LENGTH_LONG)
            loadingLayout.visibility = View.GONE
            return
        }

        webview.loadUrl(url!!)
    }

    fun setupToolbar(titleStr: String?) {
        val title = mToolbar.findViewById<TextView>(R.id.tv_title)
        // A small left padding and zero content insets pull the back icon and the custom title
        // close to the edge.
        mToolbar.setPadding(5, 0, 0, 0)
        mToolbar.setContentInsetsAbsolute(0, 0)
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back))
        // supportActionBar only becomes non-null after this call, so the !! accesses below depend
        // on it running first.
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        title.text = titleStr
        toolbarShadow.visibility = View.GONE
    }

    fun showMessage(message: String?, messageType: SnackbarHelper.MessageType?, duration: Int) {
        val snackbar = SnackbarHelper.make(this, webview, message, messageType, SnackbarHelper.MessagePosition.BOTTOM, duration)
        snackbar.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (ActivityComponentManager(this).generatedComponent() as BrowserActivityInjector).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_policy)
        Logger3.debug(_tag, "Open_${_tag}")
        // Binding has to follow setContentView, because ButterKnife looks up the views in the
        // inflated layout.
        ButterKnife.bind(this)

        // Only these three extra values set a title and a URL, and each fixed page also logs its
        // own screen_view event.
        val intenttype = intent.getStringExtra("webviewtype")
        if (("termsNconditions") == intenttype) {
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", CommonUtility.createScreenBundle("Terms & Conditions", this))
            val titleStr: String = CommonUtility.getLocalizedString("TermsandConditions", getString(R.string.TERMSANDCONDITIONS), labelProvider)
            setupToolbar(titleStr)
            url = "https://company.example/terms-and-conditions"
        } else if (("privacypolicy") == intenttype) {
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", CommonUtility.createScreenBundle("Privacy Policy", this))
            val titleStr: String = CommonUtility.getLocalizedString("Privacy_Policy", getString(R.string.Privacy_Policy), labelProvider)
            setupToolbar(titleStr)
            url = "https://company.example/privacy-policy"
        } else if (("webviewurl") == intenttype) {
            val extras = intent.extras
            var screenTitle: String? = null
            if (extras != null) {
                screenTitle = extras.getString("SCREEN_TYPE")
            }
            setupToolbar(screenTitle!!)
            url = intent.extras!!.getString("R_URL")
        }
        // The overlay is shown before loading starts. It is hidden by onPageFinished, by
        // onReceivedError, or by the offline path in loadWebPage.
        loadingLayout.visibility = View.VISIBLE
        loadingText.text = CommonUtility.getLocalizedString("please_wait_dialog", getString(R.string.please_wait_dialog), labelProvider)

        webview.setWebChromeClient(BrowserChromeClient())
        webview.setWebViewClient(object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                loadingLayout.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                loadingLayout.visibility = View.GONE
                Toast.makeText(this@BrowserActivity, "Oh no! " + description, Toast.LENGTH_SHORT).show()
            }

            // Loading each link in this same WebView and returning true keeps navigation inside
            // the app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
        })
        // JavaScript is turned on before loadWebPage, so it applies to the first page.
        webview.settings.javaScriptEnabled = true
        loadWebPage()

    }

    /**
     * Returns true for every item, so every menu selection counts as handled, but only home closes
     * the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            CommonUtility.finishActivityLeft(this)
        }
        return true
    }

    /**
     * Back closes the screen outright instead of going back through the WebView's history.
     */
    override fun onBackPressed() {
        CommonUtility.finishActivityLeft(this)
    }


    override fun onResume() {
        super.onResume()
    }

    companion object {
        private val _tag = BrowserActivity::class.java.getSimpleName()
    }
}
