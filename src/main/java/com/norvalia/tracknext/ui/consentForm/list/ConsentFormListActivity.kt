/*
 * Shows the pending consent forms as a vertical list, an empty state or a snackbar message, driven
 * by results that ConsentFormListPresenter posts to its LiveData. onCreate builds the layout and
 * toolbar and registers the observer. Every onResume shows the loading bar and asks the presenter
 * for a fresh fetch, so coming back to this screen reloads the list. The observer dismisses the
 * single reused loading bar on each outcome and sends data to bindConsentFormList or
 * showEmptyState, while openConsentFormDetails passes a chosen item to ConsentFormDetailsActivity
 * as JSON extras.
 */
package com.norvalia.tracknext.ui.consentForm.list

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.response.consentForm.Data
import com.norvalia.tracknext.ui.consentForm.details.ConsentFormDetailsActivity
import javax.inject.Inject
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import unnamed.AnalyticsUtility
import unnamed.CommonUtility
import unnamed.ConsentFormListActivityInjector
import unnamed.ConsentFormListAdapter
import unnamed.ConsentFormListView
import unnamed.ConsentFormRequest
import unnamed.ConsentFormResult
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import unnamed.InjectableActivity
import unnamed.LabelsRepository
import unnamed.Logger
import unnamed.PreferencesManager
import unnamed.ResultState
import unnamed.SnackbarHelper
import androidx.core.os.bundleOf

class ConsentFormListActivity : InjectableActivity(), ConsentFormListView {
    private val _tag = ConsentFormListActivity::class.java.simpleName
    /**
     * Obtained through viewModels, so the presenter and its LiveData outlive configuration
     * changes, and a recreated activity that observes again in initUi gets the last posted result
     * at once.
     */
    private val presenter by viewModels<ConsentFormListPresenter>()
    /**
     * One loading bar serves the whole activity: showLoadingSnackBar creates it on first use and
     * reuses it later, and dismissLoadingSnackBar hides it without clearing the field.
     */
    private var loadingSnackBar: Snackbar? = null


    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var analyticsUtility: AnalyticsUtility
    /**
     * Supplies the toolbar title labels and is handed, with preferencesManager, to every
     * ConsentFormListAdapter built in bindConsentFormList.
     */
    @Inject
    lateinit var labelsRepository : LabelsRepository
    private lateinit var trackNextApplication: TrackNextApplication
    /**
     * Assigned only in bindConsentFormList and replaced on each non-empty delivery.
     */
    private lateinit var mConsentFormListAdapter: ConsentFormListAdapter

    // Views of R.layout.activity_consent_form_list.
    private val toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
    private val tvTitle get() = findViewById<android.widget.TextView>(R.id.tvTitle)
    private val viewUnderStatusBar get() = findViewById<View>(R.id.viewUnderStatusBar)
    private val listRecyclerView get() = findViewById<RecyclerView>(R.id.listRecyclerView)
    private val noDataFoundLabel get() = findViewById<android.widget.TextView>(R.id.noDataFoundLabel)
    private val imgNodata get() = findViewById<android.widget.ImageView>(R.id.imgNodata)
    private val consentFormListPage get() = findViewById<View>(R.id.consentFormListPage)

    /** Not a BaseActivity, so its fields come from its own injector rather than the base's. */
    override fun inject() {
        (generatedComponent() as ConsentFormListActivityInjector).injectConsentFormListActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackNextApplication = application as TrackNextApplication
        // Registers the observer before onResume runs, so it is in place when the first fetch
        // posts its result.
        initUi()

    }
    fun initUi() {
        setContentView(R.layout.activity_consent_form_list)
        setupToolbar()
        // The loading bar is shown here and again in onResume right after; showLoadingSnackBar
        // builds it only when none exists yet and shows it when hidden.
        var message = getString(R.string.please_wait_dialog)
        showLoadingSnackBar(message)
        presenter.consentFormDetailsResults.observe(
            this,
            object : Observer<ConsentFormResult> {
                // The message is handled before the request, and the presenter fills only one of
                // the two per result, so one branch runs. Every branch dismisses the loading bar,
                // and an empty message still goes through showMessage.
                override fun onChanged(result: ConsentFormResult) {


                    result.message?.let {
                        showMessage(it)
                        dismissLoadingSnackBar()
                    }
                    // ConsentFormAPICall carries the parsed model and the raw response JSON, and
                    // EmptyData carries the labels repository used for the no-data text.
                    result.consentFormRequest?.let { request ->
                        when (request) {
                            is ConsentFormRequest.ConsentFormAPICall -> {
                                dismissLoadingSnackBar()
                                onConsentFormListSuccess(request)
                            }

                            is ConsentFormRequest.EmptyData -> {
                                dismissLoadingSnackBar()
                                showEmptyState(request)

                            }
                        }
                    }
                }

            }
        )
    }
    fun setupToolbar() {
        // Left padding and zero content insets pull the back icon toward the start edge, and the
        // home button enabled below is handled in onOptionsItemSelected.
        toolbar!!.setPadding(5,0,0,0)
        toolbar!!.setContentInsetsAbsolute(0,0)
        toolbar!!.navigationIcon = ContextCompat.getDrawable(this,R.drawable.ic_back)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        // Three label lookups are joined with single spaces. Each passes a key and a string
        // resource to CommonUtility.getLocalizedString.
        tvTitle.text = CommonUtility.getLocalizedString("PENDING", getString(R.string.Pending), labelsRepository) +" "+
                CommonUtility.getLocalizedString("consent_s", getString(R.string.consent_s), labelsRepository)+" "+
                CommonUtility.getLocalizedString("forms", getString(R.string.forms), labelsRepository)
        // The strict greater-than hides the view on API 22 and above and keeps it visible on
        // Lollipop itself (21) and older.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {  // Lollipop
            viewUnderStatusBar!!.setVisibility(View.GONE)
        } else {

            viewUnderStatusBar!!.setVisibility(View.VISIBLE)
        }
    }


    override fun onResume() {
        super.onResume()

        var message = getString(R.string.please_wait_dialog)
        showLoadingSnackBar(message)
        // Idle is the only action handleActions reacts to, and it starts fetchConsentForms, so
        // each resume refetches.
        presenter.handleActions(ResultState.Idle)
        // Logs a Firebase SCREEN_VIEW event with the bundle CommonUtility builds for the
        // consent_list_screen name.
        val screenParms = CommonUtility.createScreenBundle("consent_list_screen", this)
        val analytics = FirebaseAnalytics.getInstance(this)
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenParms)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            // Applies the slide transition to the finish just requested.
            overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

     fun onConsentFormListSuccess(consentForm: ConsentFormRequest.ConsentFormAPICall){
         Logger.debug(_tag,"86 consentFormListAPI consentForm => ${consentForm}")

         bindConsentFormList(consentFormRequest = consentForm)

     }

    private fun bindConsentFormList(consentFormRequest: ConsentFormRequest.ConsentFormAPICall) {
        // The presenter sends ConsentFormAPICall only when data is non-empty. An empty list
        // arrives as EmptyData and goes to showEmptyState. Each delivery builds a fresh adapter
        // that replaces the previous one.
        if (consentFormRequest.consentFormResponseModel!!.data!!.isNotEmpty()){
            // The activity itself is passed as both the first and the last argument, along with
            // the form list, the raw response JSON, the labels and the preferences.
            mConsentFormListAdapter = ConsentFormListAdapter(this,consentFormRequest.consentFormResponseModel.data,consentFormRequest.jsonObject,labelsRepository,preferencesManager,this)
            val layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false)
            listRecyclerView.layoutManager = layoutManager
            listRecyclerView.adapter = mConsentFormListAdapter
            // Reverses an earlier showEmptyState, which hid the list and showed the no-data label
            // and image.
            listRecyclerView.visibility = View.VISIBLE
            noDataFoundLabel.visibility = View.GONE
            imgNodata.visibility = View.GONE
        }
        else{
            mConsentFormListAdapter.notifyDataSetChanged()
        }
    }



    private fun showEmptyState(request: ConsentFormRequest.EmptyData) {
        Logger.debug(_tag,"showEmptyState 96 =>")
        noDataFoundLabel.visibility = android.view.View.VISIBLE
        imgNodata.visibility = android.view.View.VISIBLE
        // Reads labels from the repository carried in EmptyData, not from the injected field.
        noDataFoundLabel.text = CommonUtility.getLocalizedString("no_data_available", resources.getString(R.string.no_data_available),request.labelsRepository)
        listRecyclerView.visibility = android.view.View.GONE
    }

    override fun onBackPressed() {
        // Back goes only through CommonUtility.finishActivityLeft, and super.onBackPressed is not
        // called.
        CommonUtility.finishActivityLeft(this)
    }

    private fun showLoadingSnackBar(message: String) {
        // When a bar already exists, it is shown again if hidden. Only the
        // first call creates one.
        if (loadingSnackBar != null) {
            if (!loadingSnackBar!!.isShown)
                loadingSnackBar!!.show()
        } else {
            // LENGTH_INDEFINITE keeps the bar up until dismissLoadingSnackBar runs. It is anchored
            // on the consentFormListPage root.
            loadingSnackBar =
                SnackbarHelper.make(this, consentFormListPage, message, SnackbarHelper.MessageType.LOADING, SnackbarHelper.MessagePosition.BOTTOM, BaseTransientBottomBar.LENGTH_INDEFINITE).build()
            loadingSnackBar!!.show()
        }
    }

    override fun openConsentFormDetails(data: Data?, jsonObject: JSONObject) {
        Logger.debug(_tag,"162 consentFormObjectToDetailsScreen => ${data}")
        // Gson turns the selected Data into a JSON string, and a null data becomes the text null.
        // The string goes under ConsentObject through putSerializable, with the FROM_CONSENT_LIST
        // entry marker and the raw response JSON text.
        var consentFormObjectToDetailsScreen = Gson().toJson(data)
        val bundle = bundleOf()
        bundle.putSerializable("ConsentObject",consentFormObjectToDetailsScreen)
        bundle.putString("ENTRY_FROM", "FROM_CONSENT_LIST")
        bundle.putString("jsonObject", jsonObject.toString())

        val intent = Intent(this, ConsentFormDetailsActivity::class.java)
        intent.putExtras(bundle)
        CommonUtility.startActivitySafely(this, intent)
    }

    /**
     * A separate LENGTH_LONG bar that neither replaces nor reuses loadingSnackBar.
     */
    fun showMessage(message: String) {
        SnackbarHelper.make(
            this,
            consentFormListPage,
            message,
            SnackbarHelper.MessageType.NONE,
            SnackbarHelper.MessagePosition.BOTTOM,
            BaseTransientBottomBar.LENGTH_LONG
        ).show()
    }


    /**
     * Does nothing when no bar exists or it is already hidden. The field stays set, so the next
     * showLoadingSnackBar shows the same bar again.
     */
    fun dismissLoadingSnackBar() {
        if (loadingSnackBar != null) {
            if (loadingSnackBar!!.isShown)
                loadingSnackBar!!.dismiss()
        }
    }
}
