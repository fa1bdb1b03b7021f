/*
 * Shows a help screen with support contact rows and a list of help media items, and wires each row
 * to email, the phone dialer, or a return to the caller for chat. On create, the layout is
 * inflated, the toolbar and views are set up and labelled, and the list is filled from the
 * presenter's helpList before the presenter is asked to fetch content. The fetched result arrives
 * through onDataChanged, which swaps in the presenter's helpContentList. The injected presenter
 * supplies contact numbers, the support email and the chat flag, and receives the watched items.
 * Two notification types redirect to the dashboard and close this screen.
 */
package com.norvalia.tracknext.ui.help

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.video.VideoPlayerActivity
import javax.inject.Inject
import unnamed.AnalyticsUtility
import unnamed.CallStateListener
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.HelpContentPresenter
import unnamed.HelpView
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.MediaItem
import unnamed.NotificationHandler
import unnamed.SnackbarHelper
import unnamed.SnackbarHelper.MessageType
import androidx.core.content.ContextCompat

/**
 * Acts as the presenter's HelpView, receiving list updates, messages, email requests and item
 * clicks, and as a NotificationHandler for pushed notification types.
 */
class HelpActivity : InjectableHelpActivity(), HelpView, NotificationHandler {


    /**
     * Prefixes log lines, so onCreate logs "Open_HelpActivity".
     */
    private val tag = HelpActivity::class.java.simpleName

    lateinit var mToolbar: Toolbar

    lateinit var toolbarShadow: View

    lateinit var parentLayout: RelativeLayout

    lateinit var tvSupportHeading: TextView

    lateinit var tvSupportEmail: TextView

    lateinit var imgMail: ImageView

    lateinit var tvContact: TextView

    lateinit var tvBranchManager: TextView

    lateinit var imgMessageManager: ImageView

    lateinit var imgCallManager: ImageView

    lateinit var tvHelpDesk: TextView

    lateinit var imgCallHelpDesk: ImageView

    lateinit var tvHelpContent: TextView

    lateinit var rvHelpContent: RecyclerView



    /**
     * Stays null until setupHelpContentList runs, which is why onResume checks it before
     * refreshing.
     */
    private var helpContentAdapter: HelpContentAdapter? = null


    /**
     * Assigned in setupHelpContentList and replaced in onDataChanged; reading it before the first
     * assignment throws.
     */
    private lateinit var helpContentModels: List<MediaItem>

    /**
     * The order matters: bindViews must follow setContentView so findViewById finds the views, and
     * initHelpContent needs rvHelpContent from bindViews plus a non-null helpPresenter, since it
     * is dereferenced with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        Logger5.i(tag, "Open_$tag")
        ButterKnife.bind(this)
        setupToolbar()
        bindViews()
        initHelpContent()
    }


    /**
     * Returns true for every item, so all menu selections are consumed here even when only home is
     * acted on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            CommonUtility.finishActivityLeft(this)
        }
        return true
    }

    @Inject
    lateinit var analyticsHelper: AnalyticsUtility

    /**
     * Nullable, but every use dereferences it with !!, so any call made before injection throws a
     * NullPointerException.
     */
    @JvmField
    @Inject
    var helpPresenter: HelpContentPresenter? = null


    @Inject
    lateinit var labelsRepository : LabelsRepository


    /**
     * Banners are rebuilt on each resume, and the list is rebound so rows redraw with current
     * state.
     */
    override fun onResume() {
        super.onResume()
        setupSyncBannerNew(
            R.id.pbSyncBanner,
            R.id.llSyncBanner,
            R.id.tvSyncBanner,
            R.id.imgSyncBanner,
            R.id.llOfflineBanner,
            R.id.tvOfflineBanner,
            true,
            R.id.rlFirebaseBanner,
            true
        )
        updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner)
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Records a screen view under the name "Help" each time the screen resumes.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle("Help", this))
        if (helpContentAdapter != null) {
            helpContentAdapter!!.notifyDataSetChanged()
        }

    }


    fun initHelpContent() {
        setupHelpContentList()
    }


    /**
     * The presenter callback may arrive off the main thread, so the new list gets its adapter on
     * the UI thread.
     */
    override fun onDataChanged() {

        runOnUiThread {
            // Reads helpContentList, the fetched list, rather than the helpList shown at startup;
            // a fresh adapter replaces the earlier one.
            helpContentModels = helpPresenter!!.helpContentList
            helpContentAdapter = HelpContentAdapter(this, helpContentModels, localeManager)
            rvHelpContent.adapter = helpContentAdapter
            helpContentAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Trimming drops leading and trailing characters at or below a space, so " a@b\n" becomes
     * "a@b"; the chooser is shown with an empty title.
     */
    override fun sendEmail(emailAddress: String, subject: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "plain/text"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress.trim { it <= ' ' }))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, ""))
    }


    /**
     * Shows whatever the presenter already holds in helpList at once, then starts
     * fetchHelpContent, whose result comes back through onDataChanged.
     */
    fun setupHelpContentList() {
        helpContentModels = helpPresenter!!.helpList
        helpContentAdapter = HelpContentAdapter(this, helpContentModels, localeManager)
        rvHelpContent.adapter = helpContentAdapter
        rvHelpContent.isNestedScrollingEnabled = true
        helpContentAdapter!!.notifyDataSetChanged()
        helpPresenter!!.fetchHelpContent()
    }

    /**
     * Every lateinit view field is filled here before the setup helpers below read them.
     */
    fun bindViews() {
        parentLayout = findViewById(R.id.parentLayout)
        tvSupportHeading = findViewById(R.id.tv_support_heading)
        tvSupportEmail = findViewById(R.id.tvSupportEmail)
        imgMail = findViewById(R.id.imgMail)
        tvContact = findViewById(R.id.tv_contact)
        tvBranchManager = findViewById(R.id.tvBranchManager)
        imgMessageManager = findViewById(R.id.imgMessageManager)
        imgCallManager = findViewById(R.id.imgCallManager)
        tvHelpDesk=findViewById(R.id.tvHelpDesk)
        imgCallHelpDesk = findViewById(R.id.imgCallHelpDesk)
        tvHelpContent= findViewById(R.id.tvHelpVideos)
        rvHelpContent=findViewById<RecyclerView>(R.id.rv_vids)
        setupRecyclerView()
        setupSupportViews()
        setupOperationsViews()
    }

    fun setupToolbar() {
        mToolbar = findViewById(R.id.layout_toolbar)
        toolbarShadow = findViewById(R.id.actionbar_divider_kitkat)
        val tvTitle : TextView = mToolbar.findViewById(R.id.tv_title)
        // Leaves a 5 px left padding and clears the content insets so the back icon sits near the
        // edge.
        mToolbar.setPadding(5, 0, 0, 0)
        mToolbar.setContentInsetsAbsolute(0, 0)
        mToolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        setSupportActionBar(mToolbar)
        val actionBar = supportActionBar
        // supportActionBar is non-null right after setSupportActionBar, which the !! relies on.
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
        tvTitle.text = CommonUtility.getLocalizedString("Help", getString(R.string.Help), localeManager)

        toolbarShadow.visibility = View.GONE

    }

    override fun showMessage(message: String, type: MessageType, duration: Int) {
        // Anchors the snackbar to parentLayout at the bottom, passing the caller's duration
        // through.
        SnackbarHelper.make(this, parentLayout, message, type, SnackbarHelper.MessagePosition.BOTTOM, duration)
            .show()
    }

    fun setupRecyclerView() {
        val manager = LinearLayoutManager(this)
        rvHelpContent.layoutManager = manager
        tvHelpContent.text = CommonUtility.getLocalizedString("help_content", getString(R.string.help_content), localeManager)
    }

    fun setupSupportViews() {
        tvSupportHeading.text = CommonUtility.getLocalizedString("support", getString(R.string.Support), localeManager)
        val email = getString(R.string.norvalia_customer_care_mail)
        // The presenter gets the resource address and returns the text shown, which is also the
        // address used when sending.
        tvSupportEmail.text = helpPresenter!!.getSupportEmail(email)
        tvSupportEmail.setOnClickListener {
            analyticsLogger.logEvent("EMail_Support")
            // Send failures are only logged, so the user sees no error.
            try {
                helpPresenter!!.sendSupportEmail(tvSupportEmail.text.toString())
            } catch (e: Exception) {
                Logger5.e("Help", e.message)
            }
        }
        imgMail.setOnClickListener {
            // Delegates to the email row so both paths share the analytics event and error
            // handling.
            tvSupportEmail.callOnClick()
        }
    }

    fun setupOperationsViews() {
        tvContact.text = CommonUtility.getLocalizedString("operations_support", getString(R.string.operations_support), localeManager)
        tvBranchManager.text = CommonUtility.getLocalizedString("branch_manager", getString(R.string.branch_manager), localeManager)
        tvHelpDesk.text=CommonUtility.getLocalizedString("help_desk",getString(R.string.help_desk),localeManager)


        // A single drawable instance is set on both call icons.
        var drawable : Drawable = resources.getDrawable(R.drawable.ic_help_call_manager, null)
        imgCallManager.setImageDrawable(drawable)
        imgCallHelpDesk.setImageDrawable(drawable)


        drawable = resources.getDrawable(R.drawable.nav_inbox, null)
        imgMessageManager.setImageDrawable(drawable)
        // Chat visibility is set again at the end of this method, and that later check decides the
        // final state.
        if(helpPresenter!!.isChatAllowed){
            imgMessageManager.visibility=View.VISIBLE
        }else{
            imgMessageManager.visibility=View.INVISIBLE
        }

        imgCallManager.setOnClickListener {
            analyticsLogger.logEvent("Call_Support")
            // The dialer toast appears before the number check, so an empty clientBranchNumber
            // yields both this toast and an error snackbar with duration 0.
            Toast.makeText(this, CommonUtility.getLocalizedString("redirecting_to_dialer_app", getString(R.string.redirecting_to_dialer_app), localeManager), Toast.LENGTH_LONG).show()

            if (!helpPresenter!!.getStringValue("clientBranchNumber").isEmpty()) {
                startCall(helpPresenter!!.getStringValue("clientBranchNumber"))
            } else {
                showMessage(getString(R.string.contact_details_not_found),
                    MessageType.ERROR, 0)
            }
        }

        imgCallHelpDesk.setOnClickListener {
            analyticsLogger.logEvent("Helpdesk_Support")
            // TextUtils.isEmpty treats null and "" alike, and in either case only a not-found
            // toast is shown.
            if (!TextUtils.isEmpty(helpPresenter!!.getStringValue("helpdesk_number"))) {
                Toast.makeText(this, CommonUtility.getLocalizedString("redirecting_to_dialer_app", getString(R.string.redirecting_to_dialer_app), localeManager), Toast.LENGTH_LONG).show()
                startCall(helpPresenter!!.getStringValue("helpdesk_number"))
            }else{
                Toast.makeText(this,CommonUtility.getLocalizedString("contact_details_not_found",getString(R.string.contact_details_not_found),localeManager), Toast.LENGTH_LONG).show()
            }
        }

        imgMessageManager.setOnClickListener {
            analyticsLogger.logEvent("Chat_Support")
            // Finishes with RESULT_OK so the caller can open chat; when chat is not allowed the
            // tap only logs the event.
            if (helpPresenter!!.isChatAllowed) {
                setResult(RESULT_OK)
                CommonUtility.finishActivityLeft(this)
            }
        }

        // Chat not allowed gives GONE, so the icon takes no space in the row.
        if (helpPresenter!!.isChatAllowed) {
            imgMessageManager.visibility = View.VISIBLE
        }else{
            imgMessageManager.visibility = View.GONE
        }
    }

    override fun handleNotification(notificationType: String, notificationData: String) {
        Logger5.i(tag, "onNotificationChanged notificationType - $notificationType")
        // Both types are matched case-insensitively; any other type is only logged.
        if ("LICENSEEXPIRYAUTOABSENT".equals(notificationType, true)
            || "INSURANCEEXPIRYAUTOABSENT".equals(notificationType, true)
        ) {
            // The dashboard receives FROM=NOTIFICATION and the original type, and this screen is
            // finished after the dashboard is started.
            val intent = Intent(this, DashboardActivity::class.java)
            intent.putExtra("FROM", "NOTIFICATION")
            intent.putExtra("DASHBOARD_NOTIFICATION_INTENT", notificationType)
            CommonUtility.startActivitySlideDown(this, intent)
            CommonUtility.finishActivityLeft(this)
        }
    }

    override fun onHelpContentClick(helpContentModel: MediaItem) {
        // Content types are compared case-insensitively, so "VIDEO" also plays; types other than
        // video or applink are ignored.
        if (!TextUtils.isEmpty(helpContentModel.contentType) && helpContentModel.contentType.equals(
                "video", true
            )
        ) {
            // Video needs a network connection; offline, only a network_error toast appears.
            if (CommonUtility.isConnectedToNetwork(this)) {
                val videoIntent = Intent(this, VideoPlayerActivity::class.java)
                videoIntent.putExtra("VIDEO_INTENT", helpContentModel.contentUrl)
                // An analytics failure is reported to the crash reporter and does not stop
                // playback.
                try {
                    analyticsLogger.logEvent("Help_Video_Played")
                } catch (e: Exception) {
                    CrashReporter.getInstance().log(e.message.toString());
                    CrashReporter.getInstance().recordException(e)
                }
                CommonUtility.startActivitySafely(this, videoIntent)
                // The item is passed to the presenter only after the player has been started.
                helpPresenter!!.saveHelpContent(helpContentModel)
            } else {
                Toast.makeText(this, CommonUtility.getLocalizedString("network_error", getString(R.string.network_error),localeManager), Toast.LENGTH_SHORT).show()
            }
        } else if (!TextUtils.isEmpty(helpContentModel.contentType) && helpContentModel.contentType.equals(
                "applink", true
            )
        ) {

            try {
                // If no installed app handles the URL, startActivity throws and the app_not_found
                // toast is shown.
                val browserIntent =  Intent(Intent.ACTION_VIEW, Uri.parse(helpContentModel.contentUrl))
                startActivity(browserIntent)
            } catch (e: Exception) {
                Logger5.e("Help", e.message)
                Toast.makeText(this,CommonUtility.getLocalizedString("app_not_found",getString(R.string.app_not_found),localeManager), Toast.LENGTH_LONG).show()
            }

        }
    }


    fun startCall(number: String) {
        Logger5.e("Help", "callIntent: $number")
        // The call-state listener is registered before the permission check, so it is attached
        // even when no call is placed.
        val callStateListener = CallStateListener(applicationContext)
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE)
        (telephonyManager as TelephonyManager).listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        // ACTION_CALL dials directly without the dialer confirmation, for example "tel:12345".
        val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$number"))
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without CALL_PHONE the method returns silently, with no call and no permission
            // request.
            return
        }
        this.startActivity(callIntent)
    }

    companion object
}
