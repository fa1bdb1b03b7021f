/*
 * Shows the settings screen and drives its changes through a presenter: actions go in through
 * settingsPresenter.handleAction, and results come back through the observed settingsResults as an
 * error text, a UiEvent, or both. A ShowCustomTitle event rebuilds every row (password, scanning
 * mode, language, notifications, order sequence) from the repositories carried in the event, and
 * each rebuild replaces the click listeners. Picking a language stores the user's locale and sends
 * UpdateLanguage. The returning event clears the label stores and starts a thread that requests
 * labels in windows of 100. Each BatchingLabels result is stored, then a main-thread task reloads
 * the settings and sets isLanguageChanged, after which leaving the screen restarts the dashboard
 * in a new task instead of just finishing.
 */
package com.norvalia.tracknext.ui.settings

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.response.LanguageResponse
import com.norvalia.tracknext.dataSource.domain.response.UserResponse
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.updatePassword.UpdatePasswordActivity
import com.norvalia.tracknext.utils.Labels
import javax.inject.Inject
import unnamed.AlertDialogs
import unnamed.AnalyticsUtility
import unnamed.CommonUtility
import unnamed.SettingsResults
import unnamed.LabelEntity
import unnamed.LabelsRepository
import unnamed.LanguageDialog
import unnamed.Logger5
import unnamed.PreferencesManager
import unnamed.RadioSelectionListener
import unnamed.ScanModeDialog
import unnamed.ScanModeListener
import unnamed.SettingsAction
import unnamed.SnackbarHelper
import unnamed.UiEvent

/**
 * Implements ScanModeListener because the activity itself is handed to ScanModeDialog; the
 * callbacks at the end store the chosen values and reload the settings so the rows are redrawn.
 */
class SettingsActivity : BaseSettingsActivity(), ScanModeListener {
    companion object {
        /**
         * Lives in the companion so the nested OrderSequenceListener, which holds no outer
         * instance, can log with it too.
         */
        private val TAG = "Settings"
    }

    private lateinit var application: TrackNextApplication
    /**
     * Built once by showLoadingSnackbar and then reused, so it is shown and dismissed many times
     * over one activity instance.
     */
    private var loadingSnackBar: Snackbar? = null
    /**
     * Obtained through viewModels, so the presenter lives in the activity's ViewModelStore rather
     * than in a field that is rebuilt on each creation.
     */
    private val settingsPresenter by viewModels<SettingsPresenter>()
    private val _tag = SettingsActivity::class.java.simpleName
    /**
     * Set only by SaveLanguageTask after a label batch is handled; onBackPressed and the toolbar
     * home button read it to choose between finishing and restarting the dashboard.
     */
    private var isLanguageChanged: Boolean = false
    /**
     * Holds only the most recently started loader; each language change replaces it with a new
     * thread.
     */
    private var labelsNetworkThread: Thread? = null

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var analyticsHelper: AnalyticsUtility

    /**
     * Runs on labelsNetworkThread, so Labels.getLabels() and every batch request made through
     * loadLabelBatches happen off the main thread.
     */
    private inner class LabelsLoaderRunnable(private val language: String) : Runnable {

        override fun run() {
            val labelList = Labels.getLabels()
            Logger5.debug(TAG, "retrieveLabels:* response labelList ==> " + labelList.size)
            // Labels are paged by 100. A partial last page adds one page. For 250 labels,
            // remain = 50 and noOfPages = 2, then 3.
            var remain = labelList.size % 100
            var noOfPages = labelList.size / 100
            if (remain != 0) {
                noOfPages++
            }
            // Starts with the first page, indices 0 to at most 100; each later call moves the window
            // forward.
            loadLabelBatches(
                language,
                labelList,
                0,
                minOf(100, labelList.size),
                100,
                noOfPages,
                remain
            )
        }
    }

    // Requests one batch of labels, then goes on with the next batch until none are left
    private fun loadLabelBatches(
        language: String,
        labelList: Array<String>,
        startIndex: Int,
        endIndex: Int,
        maxObjectCount: Int,
        objectRemain: Int,
        remainingDataSize: Int
    ) {
        // Starts as the end of the current window and is moved forward to become the end of the
        // next window.
        var toDataList = endIndex
        settingsPresenter.handleAction(
            SettingsAction.RetrieveLabels(
                language,
                labelList,
                startIndex,
                endIndex
            )
        )
        // Worked through for 250 labels (objectRemain 3, remaining 50): the calls fetch 0..100,
        // 100..200 and 200..250. The third call brings objectRemainLocal to 0, which ends the
        // recursion. The next window is a full 100 while more than one page is left, and only the
        // remainder, when there is one, when exactly one is left.
        var objectRemainLocal = objectRemain - 1
        if (objectRemainLocal == 1 && remainingDataSize != 0) {
            toDataList += remainingDataSize
        } else if (objectRemainLocal >= 1) {
            toDataList += maxObjectCount
        }
        if (objectRemainLocal != 0) {
            // Re-shows the shared loading snackbar before each further batch; this still runs on
            // the loader thread.
            showLoadingSnackbar(getString(R.string.please_wait_dialog))
            // Recursion goes one level per page, so 1,000 labels give 10 nested calls. Each window
            // is dispatched as soon as handleAction returns; nothing here waits for the
            // BatchingLabels result of the previous window.
            loadLabelBatches(
                language,
                labelList,
                endIndex,
                toDataList,
                maxObjectCount,
                objectRemainLocal,
                remainingDataSize
            )
        }
    }

    /**
     * Empties the label and custom field repositories carried by the event before the new
     * language's labels are fetched, so entries from the old language are not kept alongside the
     * new ones.
     */
    private fun clearPendingRequests(languageEvent: UiEvent.UpdateLanguage) {
        languageEvent.labelsRepository.clear()
        languageEvent.customFieldsRepository.clear()
    }

    /**
     * Builds and shows the indefinite snackbar only on the first call. Once it exists, a later
     * call only shows it again if it is not showing, and the message is not used.
     */
    private fun showLoadingSnackbar(message: String) {
        // Once built, the snackbar keeps its first message, because the else branch is the only
        // place that uses the message.
        if (loadingSnackBar != null) {
            if (loadingSnackBar?.isShown != true)
                loadingSnackBar?.show()
        } else {
            loadingSnackBar =
                SnackbarHelper.make(
                    this,
                    findViewById<RelativeLayout>(R.id.rootLayout),
                    message,
                    SnackbarHelper.MessageType.LOADING,
                    SnackbarHelper.MessagePosition.BOTTOM,
                    Snackbar.LENGTH_INDEFINITE
                ).build()
            // The non-null assertion holds because the field was assigned on the line above.
            loadingSnackBar!!.show()
        }
    }

    /**
     * Builds a fresh long snackbar on every call and keeps no reference to it, unlike the loading
     * snackbar.
     */
    private fun showMessageSnackbar(message: String) {
        SnackbarHelper.make(
            this,
            findViewById<RelativeLayout>(R.id.rootLayout),
            message,
            SnackbarHelper.MessageType.NONE,
            SnackbarHelper.MessagePosition.BOTTOM,
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun setupObservers() {
        // The layout is set here, not in onCreate, so every findViewById in the render methods
        // depends on onCreate calling this method first.
        setContentView(R.layout.activity_settings)

        // Requests the first settings load; each later ShowCustomTitle result comes from a
        // LoadSettings sent after a scan choice or after a label batch is saved.
        settingsPresenter.handleAction(SettingsAction.LoadSettings)
        settingsPresenter.settingsResults.observe(this, Observer { settingsResult: SettingsResults ->
            settingsResult.error?.let {
                showMessageSnackbar(it)
                dismissLoadingSnackbar()
            }
            settingsResult.success?.let {
                when (it) {
                    is UiEvent.ShowCustomTitle -> {
                        // Redraws the whole screen from this event; all row texts and click
                        // listeners are set again.
                        renderSettingsState(it)
                    }

                    is UiEvent.UpdateLanguage -> {
                        analyticsLogger.logEvent("Language_Selected")
                        // The event's message is used as the language code for the label download.
                        startLabelsDownload(it)
                    }

                    is UiEvent.BatchingLabels -> handleLabelsResponse(it)
                }

            }
        })
    }

    /**
     * Handles one window of labels. The window's JSON is flattened into key/value pairs, each pair
     * becomes a LabelEntity, and the list is inserted into the event's repository.
     */
    private fun handleLabelsResponse(labelsEvent: UiEvent.BatchingLabels) {
        Logger5.debug(TAG, "retrieveLabels:* response API TIME  ==> OnSuccess")
        // A HashMap, so the entities are built in no defined order.
        val map = HashMap<String, String>()
        Logger5.debug(
            TAG,
            "onSuccess: retrieveLabels: " + labelsEvent + ".jsonObject"
        )
        try {
            val labelList = ArrayList<LabelEntity>()
            CommonUtility.jsonToStringMap(labelsEvent.jsonObject.toString(), map)
            for ((key, value) in map) {
                Logger5.debug(
                    TAG,
                    "retrieveLabels onSuccess: Key = $key Value = $value"
                )
                labelList.add(
                    LabelEntity(key, value)
                )
            }
            // For 250 labels, this runs three times, once per window, and each run starts its own
            // SaveLanguageTask.
            labelsEvent.labelsRepository.insertAll(labelList)
            // One task is started per batch response. Its onPostExecute runs on the main thread,
            // where it dismisses the loading snackbar, reloads settings and marks the language as
            // changed. If parsing or insertAll throws, the exception is logged and the task is
            // started as well.
            SaveLanguageTask(labelsEvent.message).execute()
        } catch (exception: Exception) {
            Logger5.logException(exception)
            SaveLanguageTask(labelsEvent.message).execute()
        }
    }

    /**
     * Order matters here: the loading snackbar is shown and the old labels are cleared before the
     * loader thread starts requesting new windows.
     */
    private fun startLabelsDownload(languageEvent: UiEvent.UpdateLanguage) {
        showLoadingSnackbar(getString(R.string.please_wait_dialog))
        clearPendingRequests(languageEvent)
        labelsNetworkThread = Thread(LabelsLoaderRunnable(languageEvent.message))
        // Raises only the Java thread priority of the loader; it still runs in parallel with the
        // main thread.
        labelsNetworkThread?.priority = Thread.MAX_PRIORITY
        labelsNetworkThread?.start()
    }

    /**
     * Sets up the toolbar with a custom back icon and a localized title, then fills each settings
     * section from the event.
     */
    private fun renderSettingsState(settingsEvent: UiEvent.ShowCustomTitle) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setPadding(5, 0, 0, 0)
        toolbar.setContentInsetsAbsolute(0, 0)
        val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_back)
        toolbar.navigationIcon = drawable
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        findViewById<TextView>(R.id.toolbarTitle).text =
            CommonUtility.getLocalizedString(
                "Settings",
                resources.getString(R.string.Settings),
                settingsEvent.labelsRepository
            )

        // Hides the separate shadow view on API levels above Lollipop (22 and up) and shows it on
        // 21 and below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            findViewById<View>(R.id.toolbarShadow).visibility = View.GONE
        } else {
            findViewById<View>(R.id.toolbarShadow).visibility = View.VISIBLE
        }

        // The order of the bind calls matters: bindHeaderAndLanguage sets the toolbar title again,
        // and bindLanguageRow binds the order sequence click only when a user and a matching
        // language are found.
        bindPasswordRow(settingsEvent)
        bindScanningSection(settingsEvent)
        bindHeaderAndLanguage(settingsEvent)
        bindNotificationSection(settingsEvent)
        bindLanguageRow(settingsEvent)
    }

    /**
     * Both the section title and the link text look up the key change_password; only the bundled
     * string passed beside it differs.
     */
    private fun bindPasswordRow(settingsEvent: UiEvent.ShowCustomTitle) {
        findViewById<TextView>(R.id.passwordManagementTitle).text =
            CommonUtility.getLocalizedString(
                "change_password",
                getString(R.string.password_management),
                settingsEvent.labelsRepository
            )

        // Loads the arrow with a null theme; the same arrow is placed at the end of each row's
        // value text.
        val drawable =
            resources.getDrawable(R.drawable.ic_forward_arrow_small, null)
        findViewById<TextView>(R.id.changePassword).setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            drawable, null
        )
        findViewById<TextView>(R.id.changePassword).text =
            CommonUtility.getLocalizedString(
                "change_password",
                getString(R.string.change_password),
                settingsEvent.labelsRepository
            )
        bindPasswordClick(settingsEvent)
    }

    private fun bindPasswordClick(settingsEvent: UiEvent.ShowCustomTitle) {
        findViewById<TextView>(R.id.changePassword).setOnClickListener {
            settingsEvent.analyticsUtility.logEvent("Change_Password")
            val intent = Intent(this, UpdatePasswordActivity::class.java)
            // Launches the password screen through CommonUtility.startActivitySafely rather than
            // calling startActivity directly.
            CommonUtility.startActivitySafely(this, intent)
        }
    }

    /**
     * Fills the order sequence value from the order_sequence_state flag (true shows ascending,
     * false descending) and opens a two-choice dialog on click. It is only reached from
     * bindLanguageRow, and only when the user's language is found.
     */
    private fun bindOrderSequenceRow(settingsEvent: UiEvent.ShowCustomTitle) {
        val title: String = CommonUtility.getLocalizedString(
            "select_order_loading_sequence",
            getString(R.string.select_order_loading_sequence),
            localeManager
        )
        val asc: String =
            CommonUtility.getLocalizedString("ascending", getString(R.string.ascending), localeManager)
        val des: String =
            CommonUtility.getLocalizedString("descending", getString(R.string.descending), localeManager)
        if (preferenceStore.getBoolean("order_sequence_state"))
            findViewById<TextView>(R.id.orderSequenceValue).text = asc
        else
            findViewById<TextView>(R.id.orderSequenceValue).text = des
        findViewById<TextView>(R.id.orderSequenceValue)
            .setOnClickListener {
                settingsEvent.analyticsUtility.logEvent("Order_Loading_Sequence")
                // Passes the flag as read at click time, so the dialog opens with the choice last
                // saved by OrderSequenceListener.
                AlertDialogs.showTripRadioDialog(
                    this@SettingsActivity,
                    title,
                    asc,
                    des,
                    getString(R.string.SAVE),
                    OrderSequenceListener(this@SettingsActivity),
                    preferenceStore.getBoolean("order_sequence_state")
                )
            }

        val scannerMode: Int = settingsEvent.preferencesManager.getInt("scannerPref")
        val scanModeString: Int = settingsEvent.preferencesManager.getInt("scannerMode")

        // Gives the scanning title the same click as its value, as bindScanningClick also does.
        findViewById<TextView>(R.id.scanningPreferenceTitle).setOnClickListener {
            findViewById<TextView>(R.id.scanningPreferenceValue).callOnClick()
        }
    }

    /**
     * Opens the system notification settings for this app when the link is tapped. If
     * startActivity throws, the app details screen is opened instead.
     */
    private fun bindNotificationClick(settingsEvent: UiEvent.ShowCustomTitle) {
        findViewById<TextView>(R.id.redirectNotificationPrefs).setOnClickListener {
            settingsEvent.analyticsUtility.logEvent("Notification_Settings")
            val intent = Intent()
            try {
                // From Android O, the package is passed with EXTRA_APP_PACKAGE; below that, the
                // app_package and app_uid extras are sent with the same action.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                } else {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    //for Android 7.1 and below
                    intent.putExtra("app_package", packageName)
                    intent.putExtra("app_uid", applicationInfo.uid)
                }
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // Reuses the same Intent, so the extras from the first attempt travel along with
                // the details-screen action and package URI.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:${packageName}")
                CommonUtility.startActivitySafely(this, intent)
            }
        }

        // Tapping the section title acts as a tap on the link.
        findViewById<TextView>(R.id.notificationPreferencesTitle).setOnClickListener {
            findViewById<TextView>(R.id.redirectNotificationPrefs).callOnClick()
        }
    }

    /**
     * Reads scannerPref and scannerMode once, at render time. After a choice is saved, the values
     * in the next dialog are fresh only because the callbacks send LoadSettings, which causes a
     * new render and a new listener.
     */
    private fun bindScanningClick(settingsEvent: UiEvent.ShowCustomTitle) {
        val scannerMode: Int = settingsEvent.preferencesManager.getInt("scannerPref")
        val scanModeString: Int = settingsEvent.preferencesManager.getInt("scannerMode")

        findViewById<TextView>(R.id.scanningPreferenceValue).setOnClickListener {
            settingsEvent.analyticsUtility.logEvent("Scanning_Preferences")
            val saveString = CommonUtility.getLocalizedString(
                "SAVE", getString(R.string.SAVE), settingsEvent.labelsRepository
            )
            val cancelString = CommonUtility.getLocalizedString(
                "Cancel", getString(R.string.CANCEL), settingsEvent.labelsRepository
            )
            // The activity is passed in both of the first two places; as a ScanModeListener it
            // receives the choices made in the dialog.
            ScanModeDialog().showScanModeDialog(
                this@SettingsActivity,
                this@SettingsActivity,
                CommonUtility.getLocalizedString(
                    "select_scan_mode",
                    getString(R.string.select_scan_mode),
                    settingsEvent.labelsRepository
                ),
                settingsEvent.labelsRepository,
                scannerMode,
                scanModeString,
                settingsEvent.menuAccessRepository,
                settingsEvent.preferencesManager
            )
        }
        findViewById<TextView>(R.id.scanningPreferenceTitle).setOnClickListener {
            findViewById<TextView>(R.id.scanningPreferenceValue).callOnClick()
        }
    }

    /**
     * Despite the method's placement after the language sections, it sets the order sequence title
     * and arrow. It then repeats the user and language lookup to fill the language value and bind
     * the order sequence row.
     */
    private fun bindLanguageRow(settingsEvent: UiEvent.ShowCustomTitle) {
        findViewById<TextView>(R.id.orderSequenceTitle).text =
            CommonUtility.getLocalizedString(
                "select_order_loading_sequence",
                getString(R.string.select_order_loading_sequence),
                settingsEvent.labelsRepository
            )

        val drawable =
            resources.getDrawable(R.drawable.ic_forward_arrow_small, null)
        findViewById<TextView>(R.id.orderSequenceValue).setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            drawable, null
        )

        // With no stored user, or no language for the user's locale, the order sequence row keeps
        // its default text and gets no click listener.
        val user: UserResponse? = settingsEvent.userRepository.getUser()
        user?.let { userRes ->
            val languageId = userRes.locale
            val lookupData: LanguageResponse? = settingsEvent.languageRepository.getLanguageByLocale(languageId)
            lookupData?.let {
                findViewById<TextView>(R.id.languageValue).text = it.name
                bindOrderSequenceRow(settingsEvent)
            }
        }
    }

    /**
     * Sets the toolbar title again, fills the language title and arrow, and shows the name of the
     * user's current language.
     */
    private fun bindHeaderAndLanguage(settingsEvent: UiEvent.ShowCustomTitle) {
        findViewById<TextView>(R.id.toolbarTitle).text =
            CommonUtility.getLocalizedString(
                "Settings",
                getString(R.string.Settings),
                settingsEvent.labelsRepository
            )

        findViewById<TextView>(R.id.languageTitle).text =
            CommonUtility.getLocalizedString(
                "Language",
                getString(R.string.Language),
                settingsEvent.labelsRepository
            )

        val drawable =
            resources.getDrawable(R.drawable.ic_forward_arrow_small, null)
        findViewById<TextView>(R.id.languageValue).setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            drawable, null
        )

        val user: UserResponse? = settingsEvent.userRepository.getUser()
        user?.let { userRes ->
            val languageId = userRes.locale
            val lookupData: LanguageResponse? = settingsEvent.languageRepository.getLanguageByLocale(languageId)
            lookupData?.let {
                findViewById<TextView>(R.id.languageValue).text = it.name
                // The click is bound only when the user's locale maps to a known language. The
                // locale is passed so the dialog can mark the current choice.
                bindLanguageClick(userRes.locale, settingsEvent)
            }
        }
    }

    /**
     * Starts a language change from the dialog's chosen name. The name is looked up again in the
     * language repository to get clientRefMasterCd.
     */
    private fun bindLanguageClick(
        localeSelected: String,
        settingsEvent: UiEvent.ShowCustomTitle
    ) {
        findViewById<TextView>(R.id.languageValue).setOnClickListener {
            settingsEvent.analyticsUtility.logEvent("Language_Settings")
            LanguageDialog().showLanguageDialog(
                this,
                settingsEvent.labelsRepository,
                localeSelected,
                settingsEvent.languageRepository
            ) { languageName ->
                val language = settingsEvent.languageRepository.getLanguageByName(languageName)
                // A name with no match in the repository does nothing: no locale update and no
                // request.
                language?.let {
                    try {
                        // The stored locale is updated before the presenter is asked to change the
                        // language, so the next render's lookups already use the new code.
                        settingsEvent.userRepository.updateLanguageLocale(it.clientRefMasterCd)
                        val message = getString(R.string.please_wait_dialog)
                        showLoadingSnackbar(message)
                        settingsPresenter.handleAction(
                            SettingsAction.UpdateLanguage(it.clientRefMasterCd)
                        )
                    } catch (e: Exception) {
                        // An exception from the update or the request is logged only. If it
                        // happens after showLoadingSnackbar, the snackbar stays shown until
                        // something else dismisses it.
                        Logger5.logException(e)
                    }
                }
            }
        }
    }

    /**
     * Fills the notification title, arrow and link text, then binds the link's click.
     */
    private fun bindNotificationSection(settingsEvent: UiEvent.ShowCustomTitle) {
        findViewById<TextView>(R.id.notificationPreferencesTitle).text =
            CommonUtility.getLocalizedString(
                "notification_preferences",
                getString(R.string.notification_preferences),
                settingsEvent.labelsRepository
            )

        val drawable =
            resources.getDrawable(R.drawable.ic_forward_arrow_small, null)
        findViewById<TextView>(R.id.redirectNotificationPrefs).setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            drawable, null
        )

        findViewById<TextView>(R.id.redirectNotificationPrefs).text =
            CommonUtility.getLocalizedString(
                "redirect_notification_prefs",
                getString(R.string.redirect_notification_prefs),
                settingsEvent.labelsRepository
            )
        bindNotificationClick(settingsEvent)
    }

    /**
     * Shows the current scanning preference as text and binds its dialog. For example, scannerPref
     * 1 shows the crates label; 0 shows the AWB label when the user has LOAD_UNLOAD_SCAN_AWB
     * access and the Orders label when not; any value outside 0 to 4 shows NA.
     */
    private fun bindScanningSection(settingsEvent: UiEvent.ShowCustomTitle) {
        findViewById<TextView>(R.id.scanningPreferenceTitle).text =
            CommonUtility.getLocalizedString(
                "scanning_preference",
                getString(R.string.scanning_preference),
                settingsEvent.labelsRepository
            )

        val drawable =
            resources.getDrawable(R.drawable.ic_forward_arrow_small, null)
        findViewById<TextView>(R.id.scanningPreferenceValue).setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            drawable, null
        )

        val scannerMode: Int = settingsEvent.preferencesManager.getInt("scannerPref")
        val scanningMode: String = when (scannerMode) {
            0 -> {
                var orderScanningMode: String? = null
                if (settingsEvent.menuAccessRepository.hasAccess("LOAD_UNLOAD_SCAN_AWB"))
                    orderScanningMode = CommonUtility.getLocalizedString(
                        "awb_number",
                        getString(R.string.awb_number),
                        settingsEvent.labelsRepository
                    )
                else
                    orderScanningMode = CommonUtility.getLocalizedString(
                        "Orders",
                        getString(R.string.Orders),
                        settingsEvent.labelsRepository
                    )
                orderScanningMode
            }

            1 -> CommonUtility.getLocalizedString(
                "crates",
                getString(R.string.crates_title),
                settingsEvent.labelsRepository
            )

            2 -> CommonUtility.getLocalizedString(
                "Items",
                getString(R.string.Items),
                settingsEvent.labelsRepository
            )

            3 -> CommonUtility.getLocalizedString(
                "ALL",
                getString(R.string.all),
                settingsEvent.labelsRepository
            )

            4 -> CommonUtility.getLocalizedString(
                "manifest",
                getString(R.string.manifest),
                settingsEvent.labelsRepository
            )

            else -> CommonUtility.getLocalizedString(
                "NA",
                getString(R.string.NA),
                settingsEvent.labelsRepository
            )
        }
        // The text set here is what changes after onScanPreferenceSelected, because that
        // callback's LoadSettings leads back to this method.
        findViewById<TextView>(R.id.scanningPreferenceValue).text = scanningMode
        bindScanningClick(settingsEvent)
    }

    /**
     * Starts the dashboard with CLEAR_TASK and NEW_TASK, so it becomes the only activity in a
     * fresh task. This discards screens that were drawn before the language changed.
     */
    private fun navigateToDashboard() {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK
        CommonUtility.startActivitySafely(this, intent)
        // Also finishes this activity through the shared helper, with its exit handling.
        CommonUtility.finishActivityLeft(this@SettingsActivity)
    }

    /**
     * Only dismisses the snackbar; it keeps the instance, so showLoadingSnackbar can show it again
     * later.
     */
    private fun dismissLoadingSnackbar() {
        if (loadingSnackBar?.isShown == true)
            loadingSnackBar?.dismiss()
    }

    /**
     * A static nested class holding the activity explicitly. It saves the first radio choice as
     * order_sequence_state and updates the value text.
     */
    private class OrderSequenceListener(private val settingsActivity: SettingsActivity) :
        RadioSelectionListener {
        override fun onSelection(rb1: Boolean, rb2: Boolean) {
            settingsActivity.preferenceStore.putBoolean(
                "order_sequence_state",
                rb1
            )
            Logger5.debug(
                TAG,
                "ORDER_SEQUENCE_STATE ORDER_SEQUENCE_STATE: rb1 = " + rb1 + " rb2 = " + rb2
            )
            settingsActivity.analyticsLogger.logEvent("Order_Loading_Sequence_Preference_Saved")
            // Reads back the flag it just stored to choose between the ascending and descending
            // resource strings.
            if (settingsActivity.preferenceStore.getBoolean("order_sequence_state"))
                settingsActivity.findViewById<TextView>(R.id.orderSequenceValue).setText(R.string.ascending)
            else
                settingsActivity.findViewById<TextView>(R.id.orderSequenceValue)
                    .setText(R.string.descending)
        }
    }

    /**
     * The background step does nothing and returns null; only onPostExecute matters, and it runs
     * on the main thread after the task is scheduled.
     */
    private inner class SaveLanguageTask(private val message: String) :
        AsyncTask<String, String, String>() {
        override fun doInBackground(vararg p0: String?): String? {
            return null
        }

        override fun onPostExecute(s: String?) {
            super.onPostExecute(s)
            // Dismisses the loading snackbar and toasts the batch message before reloading, so the
            // user sees progress end before the screen redraws.
            dismissLoadingSnackbar()
            Toast.makeText(
                this@SettingsActivity, message, Toast.LENGTH_SHORT
            )
                .show()
            settingsPresenter.handleAction(SettingsAction.LoadSettings)
            // Set after each batch is handled, including batches whose parsing or insert failed.
            isLanguageChanged = true
        }
    }

    /**
     * Saves the chosen scanning preference under scannerPref and reloads the settings so
     * bindScanningSection redraws its text.
     */
    override fun onScanPreferenceSelected(i: Int, mPreferencesManager: PreferencesManager) {
        analyticsLogger.logEvent("Scanning_Preference_Saved")
        mPreferencesManager.putInt("scannerPref", i)
        settingsPresenter.handleAction(SettingsAction.LoadSettings)
    }

    /**
     * Saves the scan mode under scannerMode; unlike the preference callback, no analytics event is
     * logged here.
     */
    override fun onScanModeSelected(i: Int, mPreferencesManager: PreferencesManager) {
        mPreferencesManager.putInt("scannerMode", i)
        settingsPresenter.handleAction(SettingsAction.LoadSettings)
    }

    override fun onScanModeDialogClosed() {
    }

    /**
     * Same choice as the toolbar home button: a plain finish until a language change has been
     * handled, after that a dashboard restart.
     */
    override fun onBackPressed() {
        if (!isLanguageChanged) {
            CommonUtility.finishActivityLeft(this)
        } else {
            navigateToDashboard()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger5.info(_tag, "Open_" + _tag)
        // Runs before setupObservers, which sets the layout and sends the first LoadSettings.
        application = getApplication() as TrackNextApplication
        setupObservers()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (!isLanguageChanged) {
                    // The analytics event is logged only on the plain finish path, not when the
                    // dashboard is restarted.
                    analyticsLogger.logEvent("Setting_Back_Icon_Clicked")
                    CommonUtility.finishActivityLeft(this)
                } else {
                    navigateToDashboard()
                }
            }
        }
        // Returns true for every menu item, so items other than home are also reported as handled
        // without any action.
        return true
    }

    public override fun onResume() {
        super.onResume()
        // Logs a screen view every time the screen resumes, not only on first creation.
        FirebaseAnalytics.getInstance(this).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            CommonUtility.createScreenBundle("Settings", this)
        )
        // Banner setup is repeated on each resume, using the sync, offline, Firebase and on-break
        // views from this layout.
        setupSyncBannerNew(
            R.id.pbSyncBanner, R.id.llSyncBanner,
            R.id.tvSyncBanner, R.id.imgSyncBanner, R.id.llOfflineBanner,
            R.id.tvOfflineBanner, true, R.id.rlFirebaseBanner,
            true
        )
        updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner)
    }


    fun onPresenterReset() {
    }


    public override fun onDestroy() {
        super.onDestroy()
    }
}
