/*
 * Shows the comment or chat thread for one shipment or entity, and routes push-style notifications
 * that arrive while that thread is open. onCreate reads the launch extras into fields and then
 * calls setupFragment, which binds the views, builds the toolbar and places an
 * OrderCommentFragment built from those same values. Between onResume and onPause a
 * NotificationBroadcastReceiver, built with this activity as its NotificationHandler, listens for
 * local "DASHBOARD_UPDATE" broadcasts. Toolbar search text is forwarded to the fragment, and back
 * navigation picks a target screen from the launch extras. Because the fragment is a lateinit
 * field, the menu and search callbacks depend on setupFragment having run first.
 */
package com.norvalia.tracknext.ui.messages

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.service.NotificationBroadcastReceiver
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment
import com.norvalia.tracknext.ui.notificationHistory.NotificationHistoryActivity
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity
import com.norvalia.tracknext.ui.orderDetails.fragmentOrderComment.OrderCommentFragment

import javax.inject.Inject

import org.json.JSONObject

import unnamed.CommentRepository
import androidx.core.content.ContextCompat
import unnamed.CommonUtility
import unnamed.LabelsRepository
import unnamed.Logger
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.NorvaLiaConstants
import unnamed.MenuAccessRepository
import unnamed.NotificationHelper
import unnamed.NotificationHandler
import unnamed.PreferencesManager

class MessagesActivity : InjectingMessagesActivity(), NotificationHandler, SearchView.OnQueryTextListener {

    fun bulkDelivery(menuItem: MenuItem?) {
    }

    fun bulkPickUp(menuItem: MenuItem?) {
    }

    fun orderTransfer(menuItem: MenuItem?) {
    }

    private lateinit var application: TrackNextApplication
    /**
     * Back navigation returns to the notification history screen only when this string contains
     * "FROM_HISTORY".
     */
    private var fromHistory: String? = null
    /**
     * Selects both the fragment's mode and the back-navigation target; null leaves back presses
     * with no action.
     */
    private var redirectFrom: InboxFragment.InboxMessageType? = null
    /**
     * Holds -1 when the launch intent carried no shipment id; handleNotification treats -1 as "no
     * current thread".
     */
    private var shipmentId: Long = 0
    private var entityName: String? = null
    private var unreadCount = 0
    private var isOpsManagerScreen = false

    @Inject
    internal lateinit var commentRepository: CommentRepository

    @Inject
    internal lateinit var labelsRepository: LabelsRepository
    /**
     * Re-read from featureToggles on every access; the notification branches dereference it with
     * !!, so it must be non-null by the time a chat notification arrives.
     */
    private val menuAccessRepository: MenuAccessRepository? get() = featureToggles

    private var unbinder: Unbinder? = null
    private var transaction: FragmentTransaction? = null
    private lateinit var orderCommentFragment: OrderCommentFragment
    private var searchView: SearchView? = null
    /**
     * Set by the search close button so that the empty-text change it triggers is not sent to the
     * fragment as a second reset.
     */
    private var isCloseClicked = false
    /**
     * When true, back simply finishes this screen instead of opening another one.
     */
    private var fromClubbedOrder: Boolean = false

    private lateinit var messageBroadcastReceiver: NotificationBroadcastReceiver

    @Inject
    internal lateinit var preferencesManager: PreferencesManager
    @Inject
    internal lateinit var featureFlags: MenuAccessRepository

    @JvmField
    @BindView(R.id.fragmentContainer)
    internal var fragmentContainer: LinearLayout? = null
    @JvmField
    @BindView(R.id.llSyncBanner)
    internal var llSyncBanner: LinearLayout? = null
    @JvmField
    @BindView(R.id.parentLayout)
    internal var parentLayout: RelativeLayout? = null
    @JvmField
    @BindView(R.id.pbSyncBanner)
    internal var pbSyncBanner: ProgressBar? = null
    @JvmField
    @BindView(R.id.tvSyncBanner)
    internal var tvSyncBanner: TextView? = null

    @JvmField
    @BindView(R.id.imgSyncBanner)
    internal var imgSyncBanner: ImageView? = null

    @JvmField
    @BindView(R.id.llOnBreakBanner)
    internal var llOnBreakBanner: RelativeLayout? = null

    @JvmField
    @BindView(R.id.tvOnBreakBanner)
    internal var tvOnBreakBanner: TextView? = null

    @JvmField
    @BindView(R.id.imgOnBreakBanner)
    internal var imgOnBreakBanner: ImageView? = null
    @JvmField
    @BindView(R.id.toolbarShadow)
    internal var toolbarShadow: View? = null
    @JvmField
    @BindView(R.id.toolbar)
    internal var toolbar: Toolbar? = null
    @JvmField
    @BindView(R.id.mToolBarTitle)
    internal var mToolBarTitle: TextView? = null;

    private var mMenu: Menu? = null


    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_messages)
        Logger.info(_tag,"Open_$_tag")
        application = getApplication() as TrackNextApplication
        // The "FROM" extra must be present and hold an InboxMessageType, because a null would fail
        // this cast to a non-null type.
        redirectFrom = intent.getSerializableExtra("FROM") as InboxFragment.InboxMessageType
        fromHistory = intent.getStringExtra("FROM_HISTORY")
        shipmentId = intent.getLongExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, -1)
        entityName = intent.getStringExtra("ENTITYNAME")
        unreadCount = intent.getIntExtra("UNREAD_COUNT", 0)
        // Without the extra the field keeps its false default, so both paths give the same result
        // for a missing key.
        if (intent.hasExtra("OpsScreen"))
            isOpsManagerScreen = intent.getBooleanExtra("OpsScreen", false)

        // Built once here but registered and unregistered in onResume and onPause, so
        // notifications reach this screen only while it is in the foreground.
        messageBroadcastReceiver = NotificationBroadcastReceiver(this)

        fromClubbedOrder = intent.getBooleanExtra("FROM_CLUBBED_ORDER", false)
        // Must run after the extras are read, because the fragment and the toolbar title are built
        // from those fields.
        setupFragment()
    }

    override fun handleNotification(notificationType: String?, notificationData: String?) {
        Logger.debug("Chat And Comments", "onNotificationChanged notificationType - $notificationType")
        // Trip-stop and force-update events leave this screen for the dashboard and pass the
        // notification type along so the dashboard can act on it.
        if ("SILENTSTOPTRIP".equals(notificationType, true) || "FORCE_UPDATE".equals(notificationType, true)) {
            val dashboardIntent = Intent(this, DashboardActivity::class.java)
            dashboardIntent.putExtra("FROM", "NOTIFICATION")
            dashboardIntent.putExtra("DASHBOARD_NOTIFICATION_INTENT", notificationType)
            CommonUtility.startActivitySlideDown(this@MessagesActivity, dashboardIntent)
            CommonUtility.finishActivityLeft(this@MessagesActivity)
        } else if ("AUTOSTOPTRIP".equals(notificationType, true) || "FORCE_UPDATE".equals(notificationType, true)) {
            val dashboardIntent = Intent(this, DashboardActivity::class.java)
            dashboardIntent.putExtra("FROM", "NOTIFICATION")
            dashboardIntent.putExtra("DASHBOARD_NOTIFICATION_INTENT", notificationType)
            CommonUtility.startActivitySlideDown(this@MessagesActivity, dashboardIntent)
            CommonUtility.finishActivityLeft(this@MessagesActivity)
        } else if ("ACCEPTORDEREXPIRED".equals(notificationType, true)) {
            Logger.debug("Chat And Comments", "onNotificationChanged NOTIFICATION_TYPE_ACCEPTORDEREXPIRED notificationType - $notificationType")
            val intent = Intent(this, DashboardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            CommonUtility.startActivitySlideDown(this, intent)
            CommonUtility.finishActivityLeft(this)
        }  else if ("COMMENT_CHAT".equals(notificationType, true)) {
            Logger.info("Chat And Comments", "onNotificationChanged notificationType : $notificationType")
            Logger.info("Chat And Comments", "onNotificationChanged notificationData : $notificationData")
            var message = ""
            var entityId = ""
            var entityName = ""
            var entityType = ""
            // Fields read before a parse failure keep their values
            try {
                val data = JSONObject(notificationData)
                message = if (data.has("message")) data.getString("message") else ""
                entityId = if (data.has("entityId")) data.getString("entityId") else ""
                entityName = if (data.has("entityName")) data.getString("entityName") else ""
                entityType = if (data.has("entityType")) data.getString("entityType") else ""
            } catch (e: Exception) {
                Logger.logException(e)
            }
            // A notification is posted only when the message names an entity, this screen has a
            // shipment, and that entity differs from it. Example: with shipmentId 42, entityId
            // "42" posts nothing since that thread is already open, while "57" posts a
            // notification that reopens this screen for 57. With shipmentId -1 nothing is posted.
            if (!entityId.equals("", true) && shipmentId != -1L && !entityId.equals(shipmentId.toString() + "", true)) {
                val chatIntent = Intent(this, MessagesActivity::class.java)
                chatIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                chatIntent.putExtra("IS_DATA_LOADING", false)
                // entityId is parsed as a Long here, outside the try block, so it has to be a
                // decimal number string.
                chatIntent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, java.lang.Long.valueOf(entityId)!!)
                chatIntent.putExtra("ENTITYNAME", entityName)
                // The reopened screen starts with an unread count of 1, for the one message this
                // notification carries.
                chatIntent.putExtra("UNREAD_COUNT", 1)

                // The entity type picks the mode, and the menu access must allow it. WEBUSER with
                // ALLOWCHAT opens as CHAT and ORDER with ALLOWORDERCOMMENTS opens as COMMENT. Any
                // other type, or a denied access, posts nothing.
                if (entityType.equals("WEBUSER", true) && menuAccessRepository!!.hasAccess("ALLOWCHAT")) {
                    chatIntent.putExtra("FROM", InboxFragment.InboxMessageType.CHAT)
                     NotificationHelper.showOrderNotification(this, 0, message, chatIntent, false, "")
                }
                else if (entityType.equals("ORDER", true) && menuAccessRepository!!.hasAccess("ALLOWORDERCOMMENTS")) {
                    chatIntent.putExtra("FROM", InboxFragment.InboxMessageType.COMMENT)
                    NotificationHelper.showOrderNotification(this, 0, message, chatIntent, false, "")
                }
            }
        }else if ("CUSTOMER_CHAT".equals(notificationType, true) && notificationData != null && !notificationData.equals("", true)) {
            var message = ""
            var entityId = ""
            var entityName = ""
            var entityType = ""
            // Fields read before a parse failure keep their values
            try {
                val data = JSONObject(notificationData)
                message = if (data.has("message")) data.getString("message") else ""
                entityId = if (data.has("entityId")) data.getString("entityId") else ""
                entityName = if (data.has("entityName")) data.getString("entityName") else ""
                entityType = if (data.has("entityType")) data.getString("entityType") else ""
            } catch (e: Exception) {
                Logger.logException(e)
            }
            if (!entityId.equals("", true) && shipmentId != -1L && !entityId.equals(shipmentId.toString() + "", true)) {
                val chatIntent = Intent(this, MessagesActivity::class.java)
                chatIntent.putExtra("IS_DATA_LOADING", false)
                chatIntent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, java.lang.Long.valueOf(entityId)!!)
                chatIntent.putExtra("ENTITYNAME", entityName)
                chatIntent.putExtra("UNREAD_COUNT", 1)
                // Only CLIENTNODE entities with CUSTOMER_CHAT access are shown, and they reopen
                // this screen in IFRAME mode.
                if (entityType.equals("CLIENTNODE", true)
                        && menuAccessRepository!!.hasAccess("CUSTOMER_CHAT")) {
                    chatIntent.putExtra("FROM", InboxFragment.InboxMessageType.IFRAME)
                    NotificationHelper.showOrderNotification(this, 0, message, chatIntent, false, "")
                }
            }
        }
    }

    override fun onBackPressed() {
        // Clubbed-order and ops-manager launches are checked before redirectFrom, so either flag
        // overrides the message type.
        if (fromClubbedOrder) {
            CommonUtility.finishActivityLeft(this@MessagesActivity)
        } else if(isOpsManagerScreen ) CommonUtility.finishActivityLeft(this@MessagesActivity)
        else when (redirectFrom) {
            // These branches start and finish nothing, and super.onBackPressed is not called, so
            // the screen stays open.
            null -> {
            }
            InboxFragment.InboxMessageType.COMMENT -> {
                val orderCommentIntent: Intent
                // COMMENT and CHAT share this logic: they go back to notification history when
                // launched from it and to the dashboard otherwise, passing the message type back.
                if (fromHistory != null && fromHistory!!.contains("FROM_HISTORY")) {
                    orderCommentIntent = Intent(this@MessagesActivity, NotificationHistoryActivity::class.java)
                } else {
                    orderCommentIntent = Intent(this@MessagesActivity, DashboardActivity::class.java)
                }
                orderCommentIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                orderCommentIntent.putExtra("FROM", "FROM_MESSAGE_SCREEN")
                orderCommentIntent.putExtra("messageType", redirectFrom)
                CommonUtility.startActivitySafely(this@MessagesActivity, orderCommentIntent)
                CommonUtility.finishActivityLeft(this@MessagesActivity)
            }
            InboxFragment.InboxMessageType.CHAT -> {
                val webUserIntent: Intent
                if (fromHistory != null && fromHistory!!.contains("FROM_HISTORY")) {
                    webUserIntent = Intent(this@MessagesActivity, NotificationHistoryActivity::class.java)
                } else {
                    webUserIntent = Intent(this@MessagesActivity, DashboardActivity::class.java)
                }
                webUserIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                webUserIntent.putExtra("FROM", "FROM_MESSAGE_SCREEN")
                webUserIntent.putExtra("messageType", redirectFrom)
                CommonUtility.startActivitySafely(this@MessagesActivity, webUserIntent)
                CommonUtility.finishActivityLeft(this@MessagesActivity)
            }
            InboxFragment.InboxMessageType.IFRAME -> {
                // IFRAME threads go back to the order details tabs, with the current shipmentId
                // passed as the client node id.
                val clientNodeIntent = Intent(this@MessagesActivity, OrderDetailsTabActivity::class.java)
                clientNodeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                clientNodeIntent.putExtra("FROM", "IFRAME")
                clientNodeIntent.putExtra("clientNodeId", shipmentId)
                clientNodeIntent.putExtra("IS_DATA_LOADING", false)
                CommonUtility.startActivitySafely(this@MessagesActivity, clientNodeIntent)
                CommonUtility.finishActivityLeft(this@MessagesActivity)
            }
            else -> {
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_toolbar, menu)
        // Kept in a static field, so it outlives this activity instance and holds the most
        // recently inflated menu.
        DASHBOARD_MENU = menu
        mMenu = menu
        val menuTemp = menu.findItem(R.id.action_search)
        // The search view is set up here and fetched again in onPrepareOptionsMenu, which
        // overwrites this reference.
        searchView = menuTemp.actionView as SearchView
        if (searchView != null) {
            searchView?.setQuery("", false)
            searchView?.isSubmitButtonEnabled = true
            val search = searchView!!.findViewById<EditText>(R.id.search_src_text)
            search.setHintTextColor(resources.getColor(R.color.light_black))
            search.setTextColor(resources.getColor(R.color.black))
        }
        searchView!!.queryHint = CommonUtility.getLocalizedString("Search", getString(R.string.Search), localeManager)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view bindings made in setupFragment.
        if (unbinder != null) unbinder!!.unbind()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            // The toolbar's back arrow follows the same routing as the hardware back button. Every
            // item is reported as handled because the method always returns true.
            android.R.id.home -> onBackPressed()
            else -> {
            }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        try {
            // Pairs with the registration in onResume; a failure here is logged rather than
            // thrown.
            LocalBroadcastManager.getInstance(this@MessagesActivity).unregisterReceiver(messageBroadcastReceiver)
        } catch (ex: Exception) {
            Logger.logException(ex)
        }

    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        try {
            // Changes the dashboard's static options menu, which can still be null; the resulting
            // exception is only logged.
            DashboardActivity.optionsMenu!!.findItem(R.id.action_search).isVisible = true
            DashboardActivity.optionsMenu!!.findItem(R.id.action_scan).isVisible = false
        } catch (ex: Exception) {
            Logger.warn("Chat And Comments", "DashboardActivity Menu could not be loaded fast enough" + ex.message)
        }

        val searchItem = menu.findItem(R.id.action_search)
        // Returning false when the search item is absent keeps the menu from being shown.
        if (searchItem == null) return false
        searchItem.title = CommonUtility.getLocalizedString("Search", getString(R.string.Search), localeManager)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = searchItem.actionView as SearchView
        searchView!!.queryHint = CommonUtility.getLocalizedString("Search", getString(R.string.Search), localeManager)
        val txtSearch = searchView!!.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        txtSearch.setTextColor(ContextCompat.getColor(this, R.color.black))
        txtSearch.setHintTextColor(ContextCompat.getColor(this, R.color.light_black))
        val closeButtonImage = searchView!!.findViewById<ImageView>(R.id.search_close_btn)
        closeButtonImage.setImageResource(R.drawable.ic_cancel_gray)
        // Clears the fragment's search, collapses the search item and iconifies the view. The flag
        // is set first so that onQueryTextChange ignores the empty text this produces.
        closeButtonImage.setOnClickListener { v ->
            isCloseClicked = true
            orderCommentFragment.clearSearch()
            searchItem.collapseActionView()
            if (!searchView!!.isIconified) {
                searchView!!.isIconified = true
            }
        }

        searchView!!.setOnQueryTextListener(this)
        // The go button is collapsed to zero width and hidden, so no submit button is visible even
        // though submit was enabled in onCreateOptionsMenu.
        val imgGo = searchView!!.findViewById<ImageView>(R.id.search_go_btn)
        val linearLayoutParams: ViewGroup.LayoutParams = imgGo.layoutParams
        linearLayoutParams.width = 0
        imgGo.layoutParams = linearLayoutParams
        imgGo.invalidate()
        imgGo.visibility = View.GONE
        return true
    }

    /**
     * Filtering starts at three characters. "ab" does nothing and "abc" calls search("abc"). An
     * empty query clears the filter with search("") unless it came from the close button, which
     * already called clearSearch. Any short or empty text arriving after a close click also resets
     * the flag. Returning false lets SearchView keep its default handling.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        Logger.debug("Chat And Comments", "onQueryTextChange newText $newText")
        if (!TextUtils.isEmpty(newText)) {
            if (newText.length >= 3) {
                orderCommentFragment.search(newText)
            } else {
                if (isCloseClicked) {
                    isCloseClicked = false
                }
            }
        } else {
            if (isCloseClicked) {
                isCloseClicked = false
            } else {
                orderCommentFragment.search("")
            }
        }
        return false
    }

    /**
     * Submitting only logs the query; filtering is driven entirely by text changes.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        Logger.info("Chat And Comments", "onQuery$query")
        return false
    }

    override fun onResume() {
        super.onResume()
        // Sync and on-break banners are refreshed each time the screen returns to the foreground.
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
        updateOnBreakBanner(
                R.id.llOnBreakBanner,
                R.id.tvOnBreakBanner)
        // Logs a screen_view analytics event under the "Chat And Comments" screen name on each
        // resume.
        var firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        var bundle = CommonUtility.createScreenBundle("Chat And Comments", this)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle)

        try {
            // Only "DASHBOARD_UPDATE" local broadcasts reach the receiver, and only until the
            // matching unregister in onPause.
            LocalBroadcastManager.getInstance(this@MessagesActivity).registerReceiver(messageBroadcastReceiver, IntentFilter("DASHBOARD_UPDATE"))
        } catch (ex: Exception) {
            Logger.logException(ex)
        }

    }

    fun setupFragment() {
        // Binding comes before setupToolbar because that method dereferences the bound toolbar,
        // shadow and title views with !!.
        unbinder = ButterKnife.bind(this)
        setupToolbar()
        // The fragment gets the shipment, mode, entity name and unread count that onCreate read
        // from the intent.
        orderCommentFragment = OrderCommentFragment.newInstance(shipmentId, redirectFrom, entityName, unreadCount)
        transaction = supportFragmentManager.beginTransaction()
        // replace swaps out any fragment already in the container, and the tag allows it to be
        // looked up later.
        transaction!!.replace(R.id.fragmentContainer, orderCommentFragment, "OrderCommentFragment")
        transaction!!.commit()
    }

    fun setupToolbar() {
        setSupportActionBar(toolbar)
        toolbar!!.setPadding(5, 0, 0, 0)
        toolbar!!.setContentInsetsAbsolute(0, 0)
        // The back icon is handled as android.R.id.home in onOptionsItemSelected.
        toolbar!!.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        toolbar!!.setContentInsetStartWithNavigation(0)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        toolbarShadow!!.visibility=View.GONE
        // The entity name from the launch intent becomes the title; a missing extra leaves it
        // empty.
        mToolBarTitle!!.text=entityName

    }

    companion object {
        /**
         * Log tag taken from the class's simple name.
         */
        private val _tag = MessagesActivity::class.java.getSimpleName()
        private var DASHBOARD_MENU: Menu? = null
    }

}
