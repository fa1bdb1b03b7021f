/*
 * Shows the form-builder fragment for a trip's start or end form. onCreate reads the request type,
 * shipment id and discard flag from the intent, then picks the form: a STOPTRIP request looks up
 * TRIPEND_AFTER for that shipment, and anything else looks up TRIPSTART_AFTER by type alone. When
 * a form is found it adds the fragment and titles the toolbar, and it writes a log line to a file
 * before and after that step. Through the EventLogger callback it opens a camera preview screen
 * chosen by camera hardware level and device maker. finishWithResult hands the shipment id,
 * request type and discard flag back to the caller.
 */
package com.norvalia.tracknext.ui.tripCustomForm

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.FormStatusModel
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivity
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivityCamera2
import com.norvalia.tracknext.ui.formBuilder.FormBuilderFragment
import javax.inject.Inject
import unnamed.AppLogger
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.DateUtils2
import unnamed.EventLogger
import unnamed.FormStatusRepository
import unnamed.LabelsRepository
import unnamed.PreferencesManager
import unnamed.TripFormPresenter
import unnamed.TripFormView
import unnamed.UserRepository

class TripFormActivity : BaseTripFormActivity(), TripFormView, EventLogger {

    @Inject
    lateinit var presenter: TripFormPresenter

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var labelsRepository: LabelsRepository

    /**
     * Bound by ButterKnife.bind in onCreate, so setupToolbar works only after binding has run.
     */
    @JvmField
    @BindView(R.id.toolbar)
    var mToolbar: Toolbar? = null

    @JvmField
    @BindView(R.id.toolbar_shadow)
    var toolbarShadow: View? = null

    @Inject
    lateinit var formRepository: FormStatusRepository

    private var application: TrackNextApplication? = null
    /**
     * Stays 0 when the extra is absent; it is also copied to imageId and returned by
     * finishWithResult.
     */
    private var shipmentDetailId: Long = 0
    /**
     * Null when the intent has no requestType extra, and that case selects the trip-start form.
     */
    private var requestType: String? = null
    /**
     * Passed through only: read from the intent and returned unchanged in the result intent.
     */
    private var discardUnassignedOrders: Boolean = false

    @Inject
    lateinit var preferencesManager: PreferencesManager

    companion object {
        private val _tag: String = TripFormActivity::class.java.simpleName
        private const val TAG = "Trips Custom Form"
        /**
         * Runs once when the class is first loaded, before any instance exists, so AppCompat can
         * load vector drawables from resources for every TripFormActivity.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Set to shipmentDetailId only when a form fragment is added, then sent to the preview screens
     * as shipmentLocationId; it stays 0 if no form was found.
     */
    private var imageId: Long = 0

    /**
     * This EventLogger callback always opens the preview in FORM_CAMERA_MODE, so the form name and
     * image key reach the preview screen.
     */
    override fun logEvent(formType: String, imageKey: String, shipmentDetailsId: Long) {
        openEpodPreview("FORM_CAMERA_MODE", formType, imageKey, shipmentDetailsId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_form)

        AppLogger.info(_tag, "Open_$_tag")
        ButterKnife.bind(this)
        application = getApplication() as TrackNextApplication
        // Each extra is read only when present, so a missing one leaves its field at the default
        // declared above.
        if (intent != null && intent.hasExtra("requestType")) {
            requestType = intent.getStringExtra("requestType")
        }

        if (intent != null && intent.hasExtra("shipmentDetailsId")) {
            shipmentDetailId = intent.getLongExtra("shipmentDetailsId", 0)
        }

        if (intent != null && intent.hasExtra("discardUnassignedOrders")) {
            discardUnassignedOrders = intent.getBooleanExtra("discardUnassignedOrders", false)
        }

        var formType: String? = null
        var formStatusModel: FormStatusModel? = null
        // TextUtils.isEmpty also covers null, and the match ignores case, so "stopTrip" selects
        // the end form too.
        if (!TextUtils.isEmpty(requestType) && requestType.equals("STOPTRIP", true)) {
            formType = "TRIPEND_AFTER"
            formStatusModel = formRepository.getFormStatus(
                shipmentDetailId,
                formType
            )
        } else {
            formType = "TRIPSTART_AFTER"
            formStatusModel = formRepository.getFormStatusByType(formType)
        }
        // This line is written before the outcome is known; the second log line below records
        // whether a form was found.
        val logLine = DateUtils2.formatDate(System.currentTimeMillis(),("dd MMM, yyyy HH:mm:ss")) +
                " : Trips Custom Form TripFormActivity :-   shipmentDetailId:- " + shipmentDetailId + " requestType " + requestType + "formType " + formType

        NorvaLiaLocationService.appendToLogFile(
            applicationContext,
            logLine,
            "APICallLogs.txt"
        )

        // When no form is found, only a toast is shown: no fragment is added and the toolbar is
        // not set up, but the activity stays open.
        if (formStatusModel != null) {
            val tripFormFragment = FormBuilderFragment.newInstance(
                shipmentDetailId, formStatusModel.shipmentLocationId,
                "", formStatusModel.formName, formStatusModel.formId,
                formStatusModel.deliveryType, 0, "TRIP", 0, Bundle(), "TripFormActivity"
            )
            imageId = shipmentDetailId
            obtainFragmentManager()
                .beginTransaction()
                .add(R.id.rlTripForm, tripFormFragment).commit()
            // Must follow ButterKnife.bind, because setupToolbar dereferences mToolbar and
            // toolbarShadow.
            setupToolbar(formStatusModel.displayName)
        } else {
            AppLogger.error(TAG, "formStatusModel is null. Something went wrong!")
            Toast.makeText(
                this, CommonUtility
                    .getLocalizedString("please_try_again", getString(R.string.please_try_again), localeManager),
                Toast.LENGTH_LONG
            ).show()
        }
        val formLogLine = DateUtils2.formatDate(System.currentTimeMillis(),("dd MMM, yyyy HH:mm:ss"))+
                " : Trips Custom Form TripFormActivity :- null != formStatusModel "+ (null != formStatusModel)
        NorvaLiaLocationService.appendToLogFile(
            applicationContext,
            formLogLine,
            "APICallLogs.txt"
        )

    }

    /**
     * The home/up button is routed to onBackPressed; returning true for every item means no item
     * falls through to default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // The sync, offline, Firebase and on-break banners are rebuilt on each resume, so they
        // reflect state that changed while the screen was hidden.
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
            R.id.tvOnBreakBanner
        )
        // Logs a screen_view event on every resume, not just on the first open.
        FirebaseAnalytics.getInstance(this).logEvent("screen_view",CommonUtility.createScreenBundle(TAG,this))

    }

    /**
     * Picks the preview screen: a legacy hardware level opens EpodPreviewActivity; otherwise a
     * maker whose lowercased name matches the checked string also gets EpodPreviewActivity, and
     * every other device gets EpodPreviewActivityCamera2.
     */
    fun openEpodPreview(epodMode: String, formName: String, formImageKey: String,  shipmentId : Long) {
        try {
            // The hardware level of the last listed camera decides which preview screen is opened
            var hardwareLevel = 0
            val camManager =
                getSystemService(Context.CAMERA_SERVICE) as CameraManager?
            val cameraIdList = camManager!!.cameraIdList
            var characteristics: CameraCharacteristics? = null
            for (str in cameraIdList) {
                characteristics = camManager.getCameraCharacteristics(str)
                AppLogger.debug(
                    "Img",
                    "INFO_SUPPORTED_HARDWARE_LEVEL " + characteristics!!.get(
                        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL
                    ).toString()
                )
                // The Integer is turned into an int through its string form; if no camera is
                // listed, the loop never runs and hardwareLevel stays 0.
                hardwareLevel = characteristics!!.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).toString().toInt()
            }

            if (hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                var intent =
                    Intent(this, EpodPreviewActivity::class.java)
                intent.putExtra("EPOD_MODE", epodMode)
                intent.putExtra("shipmentId", shipmentId)
                intent.putExtra("shipmentLocationId", imageId)
                // The form name and image key are added only for FORM_CAMERA_MODE, compared
                // without regard to case.
                if ("FORM_CAMERA_MODE".equals(epodMode, true)) {
                    intent.putExtra("FORM_NAME", formName)
                    intent.putExtra("FORM_IMAGE_KEY", formImageKey)
                }
                startActivity(intent)
            } else {

                // The manufacturer string is lowercased with the default locale before the
                // substring check, so its capitalisation does not matter.
                if (android.os.Build.MANUFACTURER.lowercase(java.util.Locale.getDefault()).contains("oneplus")) {
                    val intent =
                        Intent(this, EpodPreviewActivity::class.java)
                    intent.putExtra("EPOD_MODE", epodMode)
                    intent.putExtra("shipmentId", shipmentId)
                    intent.putExtra("shipmentLocationId", imageId)
                    if ("FORM_CAMERA_MODE".equals(epodMode, true)) {
                        intent.putExtra("FORM_NAME", formName)
                        intent.putExtra("FORM_IMAGE_KEY", formImageKey)
                    }
                    startActivity(intent)
                } else {
                    val intent =
                        Intent(this, EpodPreviewActivityCamera2::class.java)
                    intent.putExtra("EPOD_MODE", epodMode)
                    intent.putExtra("shipmentId", shipmentId)
                    intent.putExtra("shipmentLocationId", imageId)
                    if ("FORM_CAMERA_MODE".equals(epodMode, true)) {
                        intent.putExtra("FORM_NAME", formName)
                        intent.putExtra("FORM_IMAGE_KEY", formImageKey)
                    }
                    startActivity(intent)
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a null characteristic, is logged and recorded; no preview opens
            // and the user sees no message.
            AppLogger.logException(e)
            CrashReporter.getInstance().recordException(e)
        }

    }

    /**
     * The result always carries the shipment id and discard flag, and the requestType only when it
     * is non-empty.
     */
    fun finishWithResult(resultCode: Int) {
        val intent = Intent()
        intent.putExtra("shipmentDetailId", shipmentDetailId)
        if (!TextUtils.isEmpty(requestType)) {
            intent.putExtra("requestType", requestType)
        }
        intent.putExtra("discardUnassignedOrders", discardUnassignedOrders)
        setResult(resultCode, intent)
        CommonUtility.finishActivityDown(this)
    }

    override fun onBackPressed() {
        // Back and the toolbar up button leave through here without calling setResult, unlike
        // finishWithResult.
        CommonUtility.finishActivityLeft(this)
    }

    /**
     * Makes the bound toolbar the action bar, so its back icon reaches onOptionsItemSelected as
     * android.R.id.home.
     */
    fun setupToolbar(titleText: String?) {
        val mTextView = mToolbar!!.findViewById(R.id.tv_title) as TextView
        mToolbar!!.setPadding(5, 0, 0, 0)
        mToolbar!!.setContentInsetsAbsolute(0, 0)
        mToolbar!!.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back))
        setSupportActionBar(mToolbar)
        // supportActionBar is available only after setSupportActionBar, so these calls must come
        // after that call.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        mTextView.text = titleText
        toolbarShadow!!.setVisibility(View.GONE)
    }

}
