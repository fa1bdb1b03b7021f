/*
 * Hosts the incognito flow in a single container. onCreate finds the toolbar and container and, on
 * a fresh start only, adds the login fragment. stop(), from Stoppable, swaps whatever fragment is
 * in the container for the settings fragment in one transaction. Both changes go through the
 * performTransaction extension, which begins a transaction, applies the block and commits the
 * result.
 */
package com.norvalia.tracknext.ui.incognito

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import javax.inject.Inject
import unnamed.CommonUtility
import unnamed.IncognitoLoginFragment
import unnamed.IncognitoPresenter
import unnamed.IncognitoSettingsFragment
import unnamed.IncognitoView
import unnamed.Logger5
import unnamed.Stoppable
import androidx.core.content.ContextCompat

class IncognitoActivity : InjectableIncognitoActivity(), IncognitoView, Stoppable {

    @Inject
    lateinit var presenter: IncognitoPresenter

    private val TAG: String = "Incognito Parent"

    /**
     * The simple class name, used as the log tag and in the open message, which reads
     * "Open_IncognitoActivity".
     */
    private val _tag = IncognitoActivity::class.java.simpleName

    private lateinit var container: FrameLayout
    private lateinit var mToolbar: Toolbar
    private lateinit var tvTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_incognito)
        Logger5.info(_tag,"Open_" +_tag)
        // Views are looked up by hand before setupToolbar, which needs mToolbar.
        mToolbar = findViewById<View>(R.id.toolbarIncognito) as Toolbar
        container = findViewById<View>(R.id.container) as FrameLayout
        setupToolbar()
        // On recreation the fragment manager restores the container's fragment itself, and adding
        // the login page again would stack a second copy.
        if (savedInstanceState == null) showLoginFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            CommonUtility.finishActivityDown(this)
        }
        // Returns true for every item; only home closes the screen, through finishActivityDown.
        return true
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(this).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility
                .createScreenBundle("Incognito Parent", this)
        )
    }

    /**
     * The block must return the transaction, because commit() is called on its result.
     */
    fun FragmentManager.performTransaction(func: FragmentTransaction.() -> FragmentTransaction){
        val transaction = beginTransaction()
        // commit() schedules the transaction rather than running it at once, so the change shows
        // after the current work finishes.
        transaction.func().commit()
    }

    fun setupToolbar() {
        // tv_title is searched for in the activity's whole view tree.
        tvTitle = this.findViewById(R.id.tv_title)
        mToolbar.setPadding(0, 0, 0, 0)
        mToolbar.setContentInsetsAbsolute(0, 0)
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back_white))
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        tvTitle.text = getString(R.string.activity_incognito)
    }

    /**
     * One instance of each per activity. stop() removes the page shown in the container: the
     * loginFragment that showLoginFragment added, or the one a recreated screen got back.
     */
    private val loginFragment = IncognitoLoginFragment()
    private val settingsFragment = IncognitoSettingsFragment()
    override fun stop() {

        supportFragmentManager.performTransaction {
            // Removal and addition share one transaction, so no committed state has both pages or
            // neither. If findFragmentById finds nothing, loginFragment is passed for removal
            // instead.
            remove(supportFragmentManager.findFragmentById(R.id.container) ?: loginFragment)
            add(R.id.container, settingsFragment )
        }
    }

    /**
     * This adds rather than replaces, and onCreate calls it only when there is no saved state.
     */
    fun showLoginFragment() {
        supportFragmentManager.performTransaction {
            add(R.id.container, loginFragment)
        }
    }
}
