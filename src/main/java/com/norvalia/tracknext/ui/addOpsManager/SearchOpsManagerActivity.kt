/*
 * Shows a searchable list of ops managers that an injected presenter loads, and serves as the view
 * the presenter calls back with results, loading state and empty states. onCreate binds the views,
 * then runs loadLabels before setupViews, because setupViews reads the label strings loadLabels
 * fills. setupViews reads the user's id and name, asks the presenter for managers when online, and
 * wires the search field to filter the adapter. onResume switches between the list and a
 * no-internet panel and asks for managers only if no request was made yet. The
 * opsManagersRequested flag, shared by setupViews and onResume, limits those two paths to one
 * request.
 */
package com.norvalia.tracknext.ui.addOpsManager

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.EntityDetailsModel

import javax.inject.Inject

import android.widget.EditText

import androidx.core.content.ContextCompat
import unnamed.CommonUtility
import unnamed.EntitySubscribersView
import unnamed.LabelsRepository
import unnamed.OpsManagerAdapter
import unnamed.OpsManagerItemListener
import unnamed.SearchOpsManagerPresenterContract
import unnamed.PreferencesManager
import unnamed.SnackbarHelper
import unnamed.UserRepository
import unnamed.Logger

/**
 * The activity is passed as the item listener into each OpsManagerAdapter it builds, and acts as
 * the presenter's EntitySubscribersView.
 */
class SearchOpsManagerActivity : AddOpsManagerBase(), EntitySubscribersView, OpsManagerItemListener {

    @Inject
    lateinit var labelsRepository: LabelsRepository
    /**
     * Calls findViewById on every access instead of caching the view.
     */
    private val etSearch: EditText get() = findViewById(R.id.etSearch)

    private lateinit var mToolbar: Toolbar
    private lateinit var toolbarShadow : View
    private lateinit var parentLayout : RelativeLayout
    private lateinit var rlMainContainer : RelativeLayout
    private lateinit var rlNoInternet : RelativeLayout
    private lateinit var rlNoOpsManager : RelativeLayout
    private lateinit var linearLayoutManager : LinearLayoutManager
    private lateinit var opsManagerAdapter : OpsManagerAdapter

    private lateinit var loadingLayout : FrameLayout
    private lateinit var loadingText : TextView
    private lateinit var rvOpsManager: RecyclerView

    /**
     * userId and userName stay 0 and empty when no user response is available, and are still sent
     * to the presenter in that case.
     */
    private var userId = 0
    private var userName : String = ""
    /**
     * Set before any loadOpsManagers call, so a later onResume does not send a second request.
     */
    private var opsManagersRequested = false

    @Inject
    lateinit var searchOpsManagerPresenter : SearchOpsManagerPresenterContract



    private lateinit var tvNoInternet : TextView
    private lateinit var tvNoManager : TextView

    /**
     * TAG is used by the logs in setupViews, while _tag, the class's simple name, is used only for
     * the open log in onCreate.
     */
    private var TAG = "Search Ops Manager"
    private val _tag = javaClass.simpleName
    private lateinit var application: TrackNextApplication

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Filled by loadLabels; reading any of these before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var strLoadingText: String
    private lateinit var strTitle: String
    private lateinit var labelEnterName: String
    private lateinit var strNoInternet: String
    private lateinit var strNoOpsManagerAvailable: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_ops_manager)
        Logger.debug(_tag, "Open_" + _tag)
        application = getApplication() as TrackNextApplication
        FirebaseAnalytics.getInstance(this)

        mToolbar = findViewById(R.id.toolbarSearchMangaer)
        toolbarShadow = findViewById(R.id.actionbar_divider_kitkat)

        rvOpsManager = findViewById(R.id.rv_ops_list)

        loadingLayout = findViewById(R.id.loadingLayout)
        loadingText = findViewById(R.id.loadingText)

        parentLayout = findViewById(R.id.rl_parent)

        rlNoInternet = findViewById(R.id.rl_no_internet)
        tvNoInternet = findViewById(R.id.tv_no_internet)

        rlMainContainer = findViewById(R.id.rl_container)

        rlNoOpsManager = findViewById(R.id.rl_no_manager)
        tvNoManager = findViewById(R.id.tv_no_manager)

        linearLayoutManager = LinearLayoutManager(this , LinearLayoutManager.VERTICAL , false)
        rvOpsManager.layoutManager = linearLayoutManager

        loadLabels()
        setupViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                CommonUtility.finishActivityLeft(this)
            }
        }
        // Returns true for every item, so all menu items count as handled even when only home does
        // anything.
        return true
    }

    override fun onResume() {
        super.onResume()
        setupSyncBannerNew(R.id.pbSyncBanner, R.id.llSyncBanner, R.id.tvSyncBanner,  R.id.imgSyncBanner,  R.id.llOfflineBanner, R.id.tvOfflineBanner,  true, R.id.rlFirebaseBanner,  true)
        updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner)
        val mBundle = CommonUtility.createScreenBundle("Search Ops Manager", this)
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", mBundle)
        // Checked on each resume: offline shows only the no-internet panel, and a later resume
        // while online shows the list and makes the first request if none was made.
        if (CommonUtility.isConnectedToNetwork(this)) {
            rlMainContainer.visibility = View.VISIBLE
            rlNoInternet.visibility = View.GONE
            rlNoOpsManager.visibility = View.GONE
            if (!opsManagersRequested) {
                opsManagersRequested = true
                searchOpsManagerPresenter.loadOpsManagers(userId , userName , "MOBILEUSER")
            }
        } else {
            rlMainContainer.visibility = View.GONE
            rlNoInternet.visibility = View.VISIBLE
            rlNoOpsManager.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        CommonUtility.finishActivityLeft(this)
    }

    /**
     * Each label is looked up by key in the labels repository, with the string resource given as
     * the fallback text.
     */
    fun loadLabels() {
        strTitle = CommonUtility.getLabel("MOBILE_new_chat", getString(R.string.new_chat), labelsRepository)
        labelEnterName = CommonUtility.getLabel("MOBILE_Enter_name", getString(R.string.enter_name), labelsRepository)
        strLoadingText = CommonUtility.getLabel("please_wait_dialog", getString(R.string.please_wait_dialog), labelsRepository)
        strNoInternet = CommonUtility.getLabel("no_internet_available", getString(R.string.no_internet), labelsRepository)
        strNoOpsManagerAvailable = CommonUtility.getLabel("MOBILE_no_branch_manager_available", getString(R.string.no_branch_manager_available), labelsRepository)
    }

    fun setupViews() {
        mToolbar.findViewById<TextView>(R.id.tv_title).text = strTitle
        mToolbar.setPadding(5, 0, 0, 0)
        mToolbar.navigationIcon = ContextCompat.getDrawable(this , R.drawable.ic_back)

        setSupportActionBar(mToolbar)
        // The !! relies on setSupportActionBar having just been called with the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        loadingText.text = strLoadingText
        tvNoInternet.text = strNoInternet
        tvNoManager.text = strNoOpsManagerAvailable

        // If reading the user response throws, the error is logged and userId and userName keep
        // their defaults.
        try {
            if (userRepository.userResponse != null) {

                userId = userRepository.userResponse!!.userId
                userName = userRepository.userResponse!!.userName

                Logger.debug(TAG , "userId : " + userId)
            }
        } catch (e: Exception) {
            Logger.error(TAG , e.message)
        }

        // When offline here, the flag stays false, so onResume makes the request once the device
        // is online.
        if (CommonUtility.isConnectedToNetwork(this)) {
            opsManagersRequested = true
            searchOpsManagerPresenter.loadOpsManagers(userId , userName , "MOBILEUSER")
        }

        // search stays disabled until the ops managers are loaded
        etSearch.hint = labelEnterName
        etSearch.isEnabled = false

        // filter the list as the search text changes
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Filters on the field's whole current text, so each keystroke reruns the filter
                // on the full query.
                opsManagerAdapter.filter.filter(etSearch.text)
            }
        })


        // onscroll to hide keyboard
        rvOpsManager!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Runs on every scroll-state change, including when scrolling stops, so the keyboard
            // closes whenever the list moves.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                CommonUtility.hideKeyboard(this@SearchOpsManagerActivity)
            }
        })
    }

    /**
     * An empty list leaves search disabled and the adapter unassigned. Each non-empty list builds
     * a new adapter that replaces the previous one, and only then can the user type into the
     * filter.
     */
    override fun showSubscribers(mDataSet: List<EntityDetailsModel.DataBean.EntitySubscribersBean>) {
        if (mDataSet.isNotEmpty()) {
            etSearch.isEnabled = true
            opsManagerAdapter = OpsManagerAdapter(this , mDataSet , this)
            rvOpsManager?.adapter = opsManagerAdapter
        }
    }

    override fun showSnackbar(message: String, type: SnackbarHelper.MessageType, duration: Int) {
        SnackbarHelper.make(this , parentLayout , message , type , SnackbarHelper.MessagePosition.BOTTOM , duration).show()
    }

    override fun hideLoading() {
        loadingLayout.visibility = View.GONE
    }

    override fun showLoading() {
        loadingLayout.visibility = View.VISIBLE
    }

    /**
     * Rebuilds the layout params so the panel sits below the search bar and fills the rest of the
     * screen. The main container stays visible, unlike in showEmptyState.
     */
    override fun showNoOpsManagerView() {
        val rlParams =  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rlParams.addRule(RelativeLayout.BELOW, R.id.rl_search)
        rlNoOpsManager.layoutParams = rlParams
        rlNoOpsManager.visibility = View.VISIBLE
    }

    override fun hideNoOpsManagerView() {
        rlNoOpsManager.visibility = View.GONE
    }

    /**
     * Hides both the main container and the no-internet panel, so only the no-manager panel shows,
     * keeping whatever layout params it already has.
     */
    override fun showEmptyState() {
        rlMainContainer.visibility = View.GONE
        rlNoInternet.visibility = View.GONE

        rlNoOpsManager.visibility = View.VISIBLE
    }
}
