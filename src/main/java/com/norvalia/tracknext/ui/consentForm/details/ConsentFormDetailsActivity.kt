/*
 * Shows one consent form, builds its fields at runtime from consent JSON passed in the launching
 * intent, and lets the user accept or reject it. onCreate calls setupViews, which chooses the
 * consent and calls bindConsentStructure; that walks each section of mobileSectionStructure, and
 * inflateDynamicViews turns each field model into a view through DynamicFormViewBuilder and
 * records the model in fieldsMap. Widget callbacks write values back into fieldsMap and
 * barcodeScannedMap, and e-sign images are stored through formBuilderImageRepository and queued
 * for upload with WorkManager. Accept and reject collect the field values into a SubmitResponse
 * for the presenter. Its results open dialogs, load the next pending consent, log out or close the
 * screen, and showConsentForm with the two display ids tracks which consents were already picked.
 */
package com.norvalia.tracknext.ui.consentForm.details

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.DynamicStructureJson
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import com.norvalia.tracknext.dataSource.domain.FormBuilderImageData
import com.norvalia.tracknext.dataSource.domain.response.consentForm.Data
import com.norvalia.tracknext.service.imageSync.FormImageUploadWorker
import com.norvalia.tracknext.ui.common.ScanListAdapter
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dlc.epod.gallery.GalleryActivity
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivity
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivityCamera2
import com.norvalia.tracknext.ui.dlc.esign.pad.EsignPadActivity
import com.norvalia.tracknext.ui.formBuilder.FormBuilderFragment
import com.norvalia.tracknext.ui.login.LoginActivity
import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.CrateActionListener
import unnamed.InjectableConsentFormDetailsActivity
import unnamed.NorvaLiaConstants
import unnamed.OdometerRepository
import unnamed.OdometerStatusRepository
import unnamed.FormBuilderImageRepository
import unnamed.MenuAccessRepository
import unnamed.UserRepository
import unnamed.LabelsRepository
import unnamed.PreferencesManager
import unnamed.AnalyticsUtility
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.SnackbarHelper
import unnamed.AlertDialogs
import unnamed.DialogActionListener
import unnamed.Logger3
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import unnamed.DynamicFormViewBuilder
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache
import unnamed.ConsentFormDetailsResult
import unnamed.ConsentFormDetailsAction

/**
 * Passes itself to DynamicFormViewBuilder as the action listener. Widget events come back through
 * the override callbacks below, such as onEsignClick, onCameraClick, onBarcodeEnter and
 * onFieldValueChanged, and onClick handles the accept and reject buttons.
 */
class ConsentFormDetailsActivity : InjectableConsentFormDetailsActivity(),
    View.OnClickListener, CrateActionListener {

    private val _tag = ConsentFormDetailsActivity::class.java.simpleName
    private var application: TrackNextApplication? = null
    /**
     * Every field model of the current consent, keyed by property key. bindConsentStructure
     * replaces it with an empty map, inflateDynamicViews fills it, and setValueToMap updates
     * jsonValue. Accept and reject hand it to populateFieldViews, so a value not stored here is
     * not part of the submitted fields.
     */
    private var fieldsMap: LinkedHashMap<String, DynamicStructureModel>? = null

    /**
     * Loader configured in initImageLoader. addImageThumbnail dereferences it with !!, so
     * thumbnails can only be added after setupViews has finished.
     */
    private var imageLoader: ImageLoader? = null
    /**
     * The options object of the bound consent. The reject dialog reads its logout flag.
     */
    private var structureOptions: JSONObject? = null
    /**
     * JSON object of the consent on screen. Back navigation and rejection pass it to
     * CommonUtility.isConsentExpired. It is null until bindConsentStructure runs.
     */
    private var jsonStructure: JSONObject? = null
    /**
     * Section array of the bound consent. Each entry has a label and a fields object and becomes
     * one card.
     */
    private var mobileSectionStructure: JSONArray? = null
    /**
     * Field key saved by onEsignClick. When the pad returns, the widget is found by the returned
     * imageKey, but the record is saved under this key.
     */
    private var esignFieldKey: String? = null
    /**
     * Activity creation time. Only used to log elapsed milliseconds in saveEsignToDatabase.
     */
    private val debugTime: Long = System.currentTimeMillis()
    /**
     * Key of an epod image field passed to the camera screen. inflateDynamicViews sets it to the
     * last epod field built, and onCameraClick overwrites it with the tapped field's key.
     */
    private var imageKey: String? = null
    /**
     * Id of the consent on screen. A value of zero after setupViews' lookup makes the screen
     * close.
     */
    private var consentId: Long = 0
    /**
     * Ids already chosen for display during this activity. handleConsentListResponse skips them,
     * so a consent is not picked twice after a reload.
     */
    private var showConsentForm: ArrayList<Long>? = null
    /**
     * Id of the last consent chosen because it was expired. The next expired pick must have a
     * larger id; for example, after 12 was shown, an expired 9 is skipped.
     */
    private var displayExpireConsentId: Long = 0
    /**
     * When launched from login, holds the ids whose options.showConsentOnLogin is true. Accept and
     * reject remove the current id. Back and home leave directly only while at most one id
     * remains.
     */
    private var isConsentLogin: ArrayList<Long>? = null
    /**
     * Id of the last consent chosen for its show-on-login flag. Like displayExpireConsentId, it
     * sets the lower bound for the next login pick.
     */
    private var displayLoginEnableConsentId: Long = 0
    /**
     * Name of the consent on screen. Trimmed copies go to the camera and e-sign screens, and it is
     * part of the saved e-sign record key.
     */
    private var consentName: String? = null
    /**
     * File name of the last e-sign image shown, from the pad result or from saved records.
     */
    private var imageName: String? = null
    /**
     * The scan list adapter and views below are recreated on every render; only the latest
     * instances are kept.
     */
    private var scanListAdapter: ScanListAdapter? = null
    /**
     * Container of the barcode field last touched. Scan lists are drawn into it, so a widget
     * callback must set it before updateScanList runs.
     */
    private var textViewCustomLinearLayout : LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    private var params: RecyclerView.LayoutParams? = null
    /**
     * Scanned values per barcode field key, with the newest first. Each key's list is handed to
     * DynamicFormViewBuilder when its field is built and to the scanner screen when that opens.
     */
    private var barcodeScannedMap: LinkedHashMap<String, ArrayList<String>>? = null
    /**
     * Comma-joined values of the field's list before the latest manual entry. It is used for the
     * length check and sent to the scanner as LENGTH_SCAN_LIST_SIZE.
     */
    private var lengthOfScannedArrayList : String? = null
    /**
     * Launch source, set only for the two dashboard sources. For other launches it stays null, and
     * Kotlin's nullable equals then returns false, so those launches take the else branches below.
     */
    private var ENTRYFROM : String? = null
    /**
     * Request code for the camera and storage permission prompt.
     */
    private val PERMISSION_REQUEST = 101
    /**
     * Request code for the gallery picker.
     */
    private val REQUESTCODE_GALLERY = 999
    private var loadingSnackBar: Snackbar? = null
    /**
     * These are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException. setupViews already reads several of them.
     */
    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var analyticsUtility: AnalyticsUtility
    @Inject
    lateinit var mPreferenceManager: PreferencesManager
    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository
    @Inject
    lateinit var labelsRepository: LabelsRepository
    @Inject
    lateinit var odometerRepository: OdometerRepository
    @Inject
    lateinit var odometerStatusRepository: OdometerStatusRepository
    @Inject
    lateinit var formBuilderImageRepository: FormBuilderImageRepository
    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Used as the e-sign pad request code. onActivityResult also compares the result code with
     * this value, so the pad must return it as its result code.
     */
    private val ESIGN_BITMAP = 111

    /**
     * Activity-scoped ViewModel created lazily by viewModels(). setupViews observes its
     * consentFormDetailsResults.
     */
    private val consentFormDetailsPresenter: ConsentFormDetailsPresenter by viewModels()

    // Views of R.layout.activity_consent_form.
    private val ll_dynamic_view get() = findViewById<LinearLayout>(R.id.ll_dynamic_view)
    /**
     * Each of these getters calls findViewById on every access, so they only return views after
     * setContentView in setupViews.
     */
    private val ui_progress_bar get() = findViewById<View>(R.id.ui_progress_bar)
    private val btn_accept get() = findViewById<View>(R.id.btn_accept)
    private val btn_reject get() = findViewById<View>(R.id.btn_reject)
    private val rl_parent get() = findViewById<ViewGroup>(R.id.rl_parent)
    private val scrollview get() = findViewById<android.widget.ScrollView>(R.id.scrollview)
    private val toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
    private val txt_toolbar get() = findViewById<TextView>(R.id.txt_toolbar)
    private val ln_status_padding get() = findViewById<View>(R.id.ln_status_padding)
    private val consent_form_header get() = findViewById<TextView>(R.id.consent_form_header)

    companion object {
        // Inflates layout_form_image, loads the file into its thumbnail with corners rounded by
        // radius 10, and appends it to the strip.
        private fun addImageThumbnail(activity: ConsentFormDetailsActivity, imageCaptureLayout: LinearLayout, imageFile: File) {
            val formImageTemplate = activity.layoutInflater.inflate(R.layout.layout_form_image, imageCaptureLayout, false)
            val thumbImage = formImageTemplate.findViewById<ImageView>(R.id.thumb_imageview)
            val options = DisplayImageOptions.Builder()
                .displayer(RoundedBitmapDisplayer(10))
                .build()
            activity.imageLoader!!.displayImage("file://" + imageFile.absolutePath, thumbImage, options,
                ImageLoadFailureListener(thumbImage))
            // Tapping a thumbnail opens the form camera for the current consent again; it does not
            // preview that picture.
            thumbImage.setOnClickListener { view -> openCameraFromThumbnail(activity, view) }
            imageCaptureLayout.addView(formImageTemplate)
        }

        private fun openCameraFromThumbnail(activity: ConsentFormDetailsActivity, view: View) {
            // Uses the activity's current consentName, imageKey and consentId, so the camera opens
            // for whichever field key is stored at tap time.
            activity.openEpodCamera("FORM_CAMERA_MODE", activity.consentName!!.trim(), activity.imageKey, activity.consentId)
        }

        // Switches an image widget from its empty state to the thumbnail strip: it hides the error
        // and camera button, shows the scroll view, and drops old thumbnails so a reload does not
        // duplicate them.
        private fun resetImageWidget(
            error: TextView,
            imageCameraBtn: ImageView,
            horizontalScrollview: HorizontalScrollView,
            imageCaptureLayout: LinearLayout
        ) {
            error.visibility = View.GONE
            imageCameraBtn.visibility = View.GONE
            horizontalScrollview.visibility = View.VISIBLE

            if (imageCaptureLayout.childCount > 0) {
                imageCaptureLayout.removeAllViewsInLayout()
            }
        }

        // Runs 400 ms after each onPostResume and reloads the saved images into their widgets.
        private fun hideLoadingViewInit(activity: ConsentFormDetailsActivity) {
            activity.loadSavedImages()
            Logger3.d(activity._tag, "hideLoadingView_init")
        }
    }

    /**
     * Initialize DynamicFormViewBuilder class and iterate the
     * DynamicStructureModel object and create the views.
     *
     * @param sectionLabel          section name
     * @param dynamicPropertiesMap containing all the views that needs to be inflated
     * @param currentIndex         current index out of the total sections
     * @return Whether all the views within given section were inflated successfully or not
     */
    private fun inflateDynamicViews(
        sectionLabel: String, dynamicPropertiesMap: LinkedHashMap<String, DynamicStructureModel>,
        currentIndex: Int
    ): Boolean {
        // Becomes false only when an exception interrupts the section; bindConsentStructure uses
        // it to enable or disable Accept.
        var inflationSuccessful: Boolean
        Logger3.d(_tag, "inflateDynamicViews_Called")
        var totalViews = 0
        // Becomes true once any field of the section produced a view. A section with no views is
        // never added to the screen.
        var isSectionHeaderVisible = false

        val sectionHeaderTextView: TextView
        val sectionDynamicPropertiesContainer: LinearLayout
        // Clears the container before the first section's card is built.
        if (currentIndex == 0) ll_dynamic_view.removeAllViews()

        try {
            val mSectionHeader =
                LayoutInflater.from(this).inflate(
                    R.layout.custom_card_view, ll_dynamic_view, false
                )

            val sectionHeaderView = mSectionHeader as CardView
            // Odd-indexed sections get a gray card so neighbouring sections alternate. Sections 1
            // and 3 are gray, while 0 and 2 keep the layout's default.
            if (currentIndex % 2 != 0) {
                sectionHeaderView.setBackgroundColor(
                    ContextCompat.getColor(
                        this@ConsentFormDetailsActivity,
                        R.color.text_color_gray
                    )
                )
            }

            sectionHeaderTextView = sectionHeaderView.findViewById(R.id.tv_section_name)
            sectionHeaderTextView.text = CommonUtility.toCamelCase(sectionLabel)
            // The section title is filled in but kept hidden.
            sectionHeaderTextView.visibility = View.GONE
            /**
             * section fields container
             */
            sectionDynamicPropertiesContainer =
                sectionHeaderView.findViewById(R.id.ll_dynamic_container)

            /**
             * Sort the the DynamicStructureModel according to the
             * fieldSequence
             */
            val dynamicPropertyEntryList =
                sortFieldsBySequence(dynamicPropertiesMap)

            /**
             * Iterating each property and creating a view for them
             */
            var sequenceNumber = 0
            for ((propertyKey) in dynamicPropertyEntryList) {
                // Sequence numbers are rewritten to 1..n in sorted order, so gaps in the JSON are
                // closed. For example, sequences 5, 2, 2 sort to 2, 2, 5 and become 1, 2, 3;
                // Collections.sort is stable, so the two 2s keep their map order.
                sequenceNumber++
                var dynamicStructureObject =
                    dynamicPropertiesMap[propertyKey]!!
                dynamicStructureObject.fieldSequence = sequenceNumber

                /**
                 * Keep each field in fieldsMap
                 */
                fieldsMap!![propertyKey] = dynamicStructureObject

                /**
                 * create an empty barcode list for barcode fields that have none yet
                 */
                var scanList = barcodeScannedMap!![propertyKey]
                // An existing non-empty list is kept, so earlier scans survive rebuilding the
                // form.
                if (scanList == null || scanList.isEmpty()) {
                    if (dynamicStructureObject.fieldType.equals("barCode")) {
                        barcodeScannedMap!![propertyKey] = ArrayList()
                    }
                }

                /**
                 * Dynamic View provider that creates every type of field view given its model.
                 */
                val dynamicFormViewBuilder = DynamicFormViewBuilder(
                    dynamicStructureObject,
                    this@ConsentFormDetailsActivity,
                    labelsRepository,
                    clientPropertyRepository,
                    mPreferenceManager,
                    this@ConsentFormDetailsActivity,
                    formBuilderImageRepository,
                    barcodeScannedMap!![propertyKey]
                )
                // createView may return null. The model then stays in fieldsMap, but nothing is
                // shown for it.
                val dynamicFieldView: View? = dynamicFormViewBuilder.createView()
                if (dynamicFieldView != null) {
                    /**
                     * Save imageKey for image widget
                     */
                    if ("epod".equals(dynamicStructureObject.fieldType, true)) {
                        // With several epod fields, the last one built wins.
                        imageKey = dynamicStructureObject.id
                    }

                    /**
                     * hiding the progress bar once the view is inflated
                     */
                    ui_progress_bar.visibility = View.GONE
                    // Inserting at totalViews appends the views in sorted order.
                    sectionDynamicPropertiesContainer.addView(
                        dynamicFieldView, totalViews
                    )
                    isSectionHeaderVisible = true
                    totalViews++
                }
            }

            if (isSectionHeaderVisible) {
                val lastSectionContainer = ll_dynamic_view
                // The card is inserted at currentIndex, clamped to the current child count. If
                // section 1 produced no card, section 2 goes in at position 1 instead of failing
                // with an out-of-range index.
                lastSectionContainer!!.addView(sectionHeaderView, minOf(currentIndex, lastSectionContainer.childCount))
            }
            inflationSuccessful = true
        } catch (e: Exception) {
            // Any exception while building the section hides the progress bar and reports false.
            // Cards and fields already added stay on screen.
            inflationSuccessful = false
            ui_progress_bar.visibility = View.GONE
            Logger3.e(e)
        }

        return inflationSuccessful
    }

    /**
     * Initializing image loader
     */
    private fun initImageLoader() {
        try {
            // Neither memory nor disk caching is used, so each thumbnail is decoded from its file
            // every time. RGB_565 uses two bytes per pixel instead of four for ARGB_8888.
            val defaultOptions = DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build()

            // Three loader threads with FIFO task order and a 2 * 1024 * 1024 byte (2 MB) LRU
            // memory cache.
            val config =
                ImageLoaderConfiguration.Builder(this)
                    .defaultDisplayImageOptions(defaultOptions)
                    .tasksProcessingOrder(QueueProcessingType.FIFO)
                    .writeDebugLogs()
                    .threadPoolSize(3)
                    .threadPriority(3)
                    .memoryCache(LruMemoryCache(2 * 1024 * 1024))
                    .memoryCacheSize(2 * 1024 * 1024)
                    .diskCacheFileCount(13)
                    .build()
            // getInstance returns the process-wide loader, so this configuration applies to every
            // user of that singleton.
            imageLoader = ImageLoader.getInstance()
            imageLoader!!.init(config)
            if (imageLoader != null) {
                // Clears whatever earlier users of the shared loader left in its caches.
                imageLoader!!.clearMemoryCache()
                imageLoader!!.clearDiskCache()
            }
        } catch (e: Exception) {
            Logger3.e(e)
            /** Hiding progress bar if image loader exception encountered*/
            ui_progress_bar.visibility = View.GONE
            // On failure the user sees a localized please_try_again message, and thumbnails cannot
            // be shown later because imageLoader may be unset.
            Toast.makeText(
                this,
                CommonUtility.getLocalizedString(
                    "please_try_again", this@ConsentFormDetailsActivity.resources
                        .getString(R.string.please_try_again), labelsRepository
                ), Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Initializes views and listeners and loads the consent form from the intent extras
     */
    private fun setupViews() {
        // The layout must be set first because every view getter above depends on it.
        setContentView(R.layout.activity_consent_form)
        barcodeScannedMap = java.util.LinkedHashMap()
        this.showConsentForm = ArrayList()
        this.isConsentLogin = ArrayList()
        btn_accept.setOnClickListener(this)
        btn_reject.setOnClickListener(this)
        var extras: String?
        var intent = getIntent()


        // Dashboard notification and login launches carry the full consent list in jsonObject plus
        // a consentId string. Any other launch carries one Gson-serialized consent in
        // ConsentObject.
        if (intent.getStringExtra("ENTRY_FROM").equals("FROM_DASHBOARD_NOTIFICATION")
            || intent.getStringExtra("ENTRY_FROM").equals("FROM_DASHBOARD_LOGIN")
        ) {

            ENTRYFROM = intent.getStringExtra("ENTRY_FROM")

            val jsonObject = intent.getStringExtra("jsonObject")
            var consentIdTemp = intent.getStringExtra("consentId")
            var index = 0
            // Encoding and then decoding with UTF-8 gives back the same text, so the extra is
            // parsed unchanged. A malformed string throws JSONException out of setupViews.
            val responseJSonObj = JSONObject(URLDecoder.decode(URLEncoder.encode(jsonObject, "UTF-8"), "UTF-8"))

            val data = responseJSonObj.getJSONArray("data")
            Logger3.i(_tag, "consentFormAPISuccess: 199 => $data")
            // Collects every consent flagged showConsentOnLogin. getJSONObject and getBoolean
            // throw JSONException when options or the flag is missing.
            if (intent.getStringExtra("ENTRY_FROM").equals("FROM_DASHBOARD_LOGIN") && data.length() > 0){
                for (i in 0..(data.length()-1)) {
                  if ( data.getJSONObject(i).getJSONObject("options").getBoolean("showConsentOnLogin") == true) {
                      this.isConsentLogin!!.add(data.getJSONObject(i).getLong("id"))
                  }
                }
            }
            // The string "0" means no specific consent was requested. The first entry
            // CommonUtility.isConsentExpired accepts is used, else the first
            // readShowConsentOnLogin accepts, else the screen closes.
            if (consentIdTemp == "0"){
                Logger3.i(_tag, "consentFormAPISuccess: 202 => $consentIdTemp")
                var matched = false
                // Example: ids [4, 7, 9] with only 7 expired gives index 1 and consentId 7. 7
                // becomes displayExpireConsentId and is added to showConsentForm.
                for (i in 0..(data.length()-1)) {
                    if (CommonUtility.isConsentExpired(data.getJSONObject(i))) {
                        index = i
                        consentId = data.getJSONObject(index).getLong("id")
                        consentName = data.getJSONObject(index).getString("name")
                        displayExpireConsentId = consentId
                        showConsentForm?.add(displayExpireConsentId)
                        matched = true
                        break
                    }
                }

                var displayLoginEnableConsentIdBoolean = false
                if (!matched) {
                    val length = data.length()
                    for (i in 0 until length) {
                        if (CommonUtility.readShowConsentOnLogin(data.getJSONObject(i))) {
                            index = i
                            consentId = data.getJSONObject(index).getLong("id")
                            consentName = data.getJSONObject(index).getString("name")
                            displayLoginEnableConsentId = consentId
                            showConsentForm?.add(displayLoginEnableConsentId)
                            displayLoginEnableConsentIdBoolean = true
                            break
                        }
                    }
                }

                if (!matched && !displayLoginEnableConsentIdBoolean){
                    // finish() only schedules closing, so the code below still runs. With
                    // consentId still 0, it calls finish again.
                    finish()
                } else {
                    Logger3.w(_tag, "Consent Details => $consentId + $consentName + $index")
                }


            } else {
                Logger3.i(_tag, "consentFormAPISuccess: 271 => $consentIdTemp")
                // Otherwise the requested consent is found by comparing each id as text with the
                // extra. With no match, consentId stays 0 and the screen closes below.
                for (i in 0..(data.length()-1)) {
                    var dataId = data.getJSONObject(i).getLong("id")
                    var intentDataId = dataId.toString()
                    if (intentDataId == consentIdTemp){
                        consentId = consentIdTemp!!.toLong()
                        consentName = data.getJSONObject(i).getString("name")
                        Logger3.i(_tag, "consentFormAPISuccess: 276 => $consentId")
                        Logger3.i(_tag, "consentFormAPISuccess: 277 => $consentName")
                        index = i
                        break
                    }
                }
            }

            Logger3.i(_tag, "consentFormAPISuccess: 287 => $consentId")
            Logger3.i(_tag, "consentFormAPISuccess: 288 => $consentName")

            // The && short-circuits, so consentName is only dereferenced when an id was found.
            // Every branch that sets the id also sets the name.
            if (consentId > 0 && consentName!!.isNotEmpty()) {
                bindConsentStructure(consentId, consentName!!, data, index)
            } else {
                finish()
            }
        } else {
            // For other launches, a consent from ConsentObject is only bound when Gson yields an
            // object with a non-empty mobileSectionStructure. Otherwise the screen stays without
            // fields.
            extras = this
                .getIntent().getStringExtra("ConsentObject")
            if (extras == null) extras =
                ""

            var consent = Gson().fromJson(extras, Data::class.java)
            var arrayJson = intent.getStringExtra("jsonObject")

            if (consent != null && consent.mobileSectionStructure.isNotEmpty())
                loadConsentFromData(consent, arrayJson)
        }
        // Each result carries an event, an error, or both. An error shows a bottom snackbar.
        // ResponseSubmitted opens the accept or reject dialog, FormLoaded binds the next consent,
        // and NoConsents closes the screen.
        consentFormDetailsPresenter.consentFormDetailsResults.observe(this, Observer { wrapper ->
            val (event, error) = wrapper
            if (error != null) {
                showErrorSnackbar(error)
                dismissLoadingSnackbar()
            }
            if (event != null) {
                when (event) {
                    is ConsentFormDetailsResult.ResponseSubmitted -> handleAcceptReject(event)
                    is ConsentFormDetailsResult.FormLoaded -> handleConsentListResponse(event)
                    is ConsentFormDetailsResult.NoConsents -> handleEmptyConsentList(event)
                }
            }
        })
        // Runs after binding. Thumbnails are only added later, by loadSavedImages after
        // onPostResume.
        initImageLoader()
    }

    /**
     * Adds a typed or scanned value to a barcode field's list. The value is trimmed, refused with
     * a sound if already listed, and refused when the joined list would pass 10000 characters.
     */
    override fun onBarcodeEnter(structureModel: String?, scannerString: String, customLinearLayout: LinearLayout) {
        analyticsUtility.track("Barcode_Scanner_Enter_Click")
        CommonUtility.hideKeyboard(this)

        // A field without a list, or with an empty one, gets a new list first.
        if (barcodeScannedMap!![structureModel!!].isNullOrEmpty()){
            barcodeScannedMap!![structureModel] = ArrayList()
        }
        if (barcodeScannedMap!![structureModel]!!.contains(scannerString.trim { it <= ' ' })){
            CommonUtility.playSound(this, R.raw.invalid_barcode)
            showMessage(CommonUtility.getLocalizedString("MOBILE_alreadyOrderScanned", getString(R.string.already_order_scanned), labelsRepository), SnackbarHelper.MessageType.INFO)
        }else{

            textViewCustomLinearLayout = customLinearLayout
            lengthOfScannedArrayList = TextUtils.join(",", barcodeScannedMap!![structureModel]!!)
            // Example: stored "A1,B2" (5 characters) plus the new "C3" (2) plus one separator
            // gives 8, which is within 10000 and accepted.
            if ((lengthOfScannedArrayList + scannerString.trim { it <= ' ' }).length + 1 <= 10000){
                CommonUtility.playSound(this, R.raw.barcode_scanned)
                // Inserted at index 0 so the newest value is listed first, then the list is drawn
                // again into the stored container.
                barcodeScannedMap!![structureModel]!!.add(0, scannerString.trim { it <= ' ' })
                updateScanList(barcodeScannedMap!![structureModel]!!)
            }else{
                showMessage(CommonUtility.getLocalizedString("size_of_char_length", getString(R.string.size_of_char_length), labelsRepository), SnackbarHelper.MessageType.INFO)
            }
        }
    }

    /**
     * Checks only the given permission but requests both camera and external write. It returns
     * false right after the prompt, so this tap does not open the camera.
     */
    private fun checkCameraPermission(cameraPermission: String): Boolean {
        if (ContextCompat.checkSelfPermission(this, cameraPermission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), PERMISSION_REQUEST
            )
            return false
        }
        return true
    }

    /**
     * Replaces the contents of the current barcode container with a new RecyclerView listing the
     * given values. Does nothing until a widget callback has set the container.
     */
    private fun showScanList(barcodeScanList: ArrayList<String>) {
        if (textViewCustomLinearLayout != null){
            recyclerView = RecyclerView(this)
            params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            recyclerView!!.layoutParams = params
            recyclerView!!.removeAllViews()
            val linearLayoutManager = LinearLayoutManager(this)
            scanListAdapter = ScanListAdapter(this, null, this, barcodeScanList, barcodeScanList)
            recyclerView!!.adapter = scanListAdapter
            recyclerView!!.layoutManager = linearLayoutManager
            recyclerView!!.visibility = View.VISIBLE
            textViewCustomLinearLayout!!.removeAllViews()
            textViewCustomLinearLayout!!.addView(recyclerView)
        }
    }

    /**
     * Clears any_intent_fired, starts the login screen with CLEAR_TOP and FROM=LOGOUT, then closes
     * this screen.
     */
    private fun logout() {
        preferencesManager.set("any_intent_fired", false)
        val login = Intent(this, LoginActivity::class.java)
        login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        login.putExtra("FROM", "LOGOUT")
        CommonUtility.startActivitySafely(this, login)
        finish()
    }

    /**
     * Starts the scanner with request code 3003, passing the field key and its current list.
     * onActivityResult expects the scanner to answer with 3003 as result code and the edited list.
     */
    private fun openBarcodeScanner(structureKey: String) {
        try {
            analyticsUtility.track("Barcode_Scanner_Opened")
            val intent = Intent(this, BarcodeActivity::class.java)
            intent.putExtra("ENTRY_FROM", FormBuilderFragment::class.java.simpleName)
            intent.putExtra("LENGTH_SCAN_LIST_SIZE", lengthOfScannedArrayList)
            intent.putStringArrayListExtra("scannedBarcodeList", barcodeScannedMap!![structureKey])
            intent.putExtra("scannerId", structureKey)
            CommonUtility.startActivityForResultSafely(this, intent, 3003)
        } catch (e: Exception) {
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
        }

    }


    /**
     * Opens the epod camera screen that suits the device's camera hardware level
     *
     * @param epodMode epod Mode
     */
    private fun openEpodCamera(epodMode: String, formName: String?, imageKey: String?, shipmentId: Long) {
        // Stays 0 when no camera is listed; 0 is not the legacy value, so the Camera2 preview is
        // chosen unless the manufacturer check applies.
        var level = 0
        Logger3.d(_tag, "epodCameraClick: Key 2222 -> $formName , $imageKey , $shipmentId")
        try {
            val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
            for (cameraId in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId!!)
                // Each camera id overwrites level, so only the hardware level of the last listed
                // camera counts.
                level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).toString().toInt()
            }

            // Legacy-level hardware uses EpodPreviewActivity. Otherwise EpodPreviewActivityCamera2
            // is used, except on devices whose Build.MANUFACTURER contains the name in the check,
            // which fall back to EpodPreviewActivity.
            if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                val epodIntent = Intent(this, EpodPreviewActivity::class.java)
                epodIntent.putExtra("EPOD_MODE", epodMode)
                // The consent id fills both shipmentId and shipmentLocationId.
                epodIntent.putExtra("shipmentId", shipmentId)
                epodIntent.putExtra("shipmentLocationId", shipmentId)

                // Only form camera mode adds the trimmed form name and the image key; both callers
                // in this activity pass that mode.
                if ("FORM_CAMERA_MODE".equals(epodMode, true)) {
                    epodIntent.putExtra("FORM_NAME", formName!!.trim())
                    epodIntent.putExtra("FORM_IMAGE_KEY", imageKey)
                }

                startActivity(epodIntent)
            } else if (!Build.MANUFACTURER.lowercase().contains("oneplus")) {
                val epodIntent = Intent(this, EpodPreviewActivityCamera2::class.java)
                epodIntent.putExtra("EPOD_MODE", epodMode)
                epodIntent.putExtra("shipmentId", shipmentId)
                epodIntent.putExtra("shipmentLocationId", shipmentId)

                if ("FORM_CAMERA_MODE".equals(epodMode, true)) {
                    epodIntent.putExtra("FORM_NAME", formName!!.trim())
                    epodIntent.putExtra("FORM_IMAGE_KEY", imageKey)
                }

                startActivity(epodIntent)
            } else {
                val epodIntent = Intent(this, EpodPreviewActivity::class.java)
                epodIntent.putExtra("EPOD_MODE", epodMode)
                epodIntent.putExtra("shipmentId", shipmentId)
                epodIntent.putExtra("shipmentLocationId", shipmentId)

                if ("FORM_CAMERA_MODE".equals(epodMode, true)) {
                    epodIntent.putExtra("FORM_NAME", formName!!.trim())
                    epodIntent.putExtra("FORM_IMAGE_KEY", imageKey)
                }

                startActivity(epodIntent)
            }
        } catch (e: Exception) {
            Logger3.e(e)
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)

        }

    }

    /**
     * Binds every entry of the list in arrayJson whose id and name both equal the given consent's.
     * The loop keeps going after a match, so later matches are bound again over the same
     * container.
     */
    private fun loadConsentFromData(consent: Data, arrayJson: String?) {
        ui_progress_bar.visibility = View.VISIBLE
        var type: JSONObject
        try {
            type = JSONObject(URLDecoder.decode(URLEncoder.encode(arrayJson, "UTF-8"), "UTF-8"))
            val data = type.getJSONArray("data")
            var index = 0
            val length = data.length()
            while (index < length) {
                val id = data.getJSONObject(index).getLong("id")
                val consentDataId = consent.id
                if (consentDataId != null && id == consentDataId && data.getJSONObject(index)
                        .getString("name") == consent.name
                ) {
                    consentId = data.getJSONObject(index).getLong("id")
                    consentName = data.getJSONObject(index).getString("name")
                    bindConsentStructure(consentId, consentName!!, data, index)
                }
                ++index
            }
        } catch (e: Exception) {
            // Any failure to parse or bind hides the progress bar and leaves the form as far as it
            // was built.
            ui_progress_bar.visibility =
                View.GONE
            Logger3.e(e)
        }
    }

    @Throws(JSONException::class)
    fun bindConsentStructure(consentId: Long, consentName: String, data: JSONArray, index: Int) {
        var isEnable: Boolean
        // The toolbar title is set before any field is built.
        setupToolbar(consentName)
        this.consentId = consentId
        this.consentName = consentName
        fieldsMap = LinkedHashMap()
        jsonStructure = data.getJSONObject(index)
        mobileSectionStructure = jsonStructure!!.getJSONArray("mobileSectionStructure")
        structureOptions = jsonStructure!!.getJSONObject("options")
        var i = 0
        val len = mobileSectionStructure!!.length()
        while (i < len) {
            val currentSection = mobileSectionStructure!!.getJSONObject(i)
            val sectionPropertiesJson = currentSection.getString("label")
            val sectionPropertyObject = currentSection.getJSONObject("fields")
            val objectMapper =
                ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            val dynamicJsonObject = objectMapper.readValue(
                sectionPropertyObject.toString(), DynamicStructureJson::class.java
            )
            isEnable = inflateDynamicViews(
                sectionPropertiesJson, dynamicJsonObject.dynamicProperties, i
            )
            // Set after each section, so the value that stays is the one from the last section.
            btn_accept.isEnabled = isEnable
            ++i
        }
    }

    /**
     * Callback from DynamicHelperClick that will redirect to Esign Pad
     * activity
     *
     * @param key pad key
     */
    override fun onEsignClick(key: String?) {
        Logger3.d(_tag, "esignViewClicked_Open_EsignPadActivity: Key-> $key")
        // Kept because the result handler saves the returned image under this key.
        esignFieldKey = key
        val esignIntent = Intent(this, EsignPadActivity::class.java)
        esignIntent.putExtra("shipmentId", consentId)
        esignIntent.putExtra("orderNo", consentName!!.trim())
        esignIntent.putExtra("FROM", "FORM")
        esignIntent.putExtra(
            "FROM_SCREEN", "CONSENT_DETAILS"
        )
        // Combines id, trimmed name and field key with underscores. For consent 42 named " Terms "
        // and key sig1, this gives 42_Terms_sig1.
        esignIntent.putExtra(
            "FORM_KEY", consentId
                .toString() + "_" + consentName!!.trim() + "_" + key
        )
        esignIntent.putExtra("imageKey", key)
        // Request code ESIGN_BITMAP. onActivityResult matches the returned result code against the
        // same value.
        startActivityForResult(esignIntent, ESIGN_BITMAP)
    }

    /**
     * Writes an ESIGN record with syncStatus -1, then queues its upload.
     */
    private fun saveImageData(itemFieldKey: String?, consentName: String?, consentId: Long, esign: String?, key: String?){

        val data = FormBuilderImageData()
        data.formType = consentName
        data.shipmentId = consentId
        data.imageType = "ESIGN"
        data.imagePath = esign
        data.syncStatus = -1
        data.imagekey = key
        data.itemFieldKey = itemFieldKey

        // Updates when a record for itemFieldKey exists and inserts otherwise. saveEsignToDatabase
        // builds that key with no separators, for example sig1Terms42.
        if (formBuilderImageRepository.getImageCount(itemFieldKey!!) > 0) {
            formBuilderImageRepository.updateImage(data)
        } else {
            formBuilderImageRepository.insertImage(data)
        }

        // The upload is queued on both insert and update.
        scheduleImageUpload(data)
    }
    /**
     * Saves only when the widget's ImageView already holds a drawable, which onActivityResult sets
     * just before calling this.
     */
    private fun saveEsignToDatabase(key: String?, esign: String?){
        Logger3.d(_tag, "saveEsignToDatabase_OK")

        // Assigning to a non-null RelativeLayout throws when no view carries the tag; this happens
        // outside the try below.
        val widget: RelativeLayout = rl_parent.findViewWithTag(key)
        val imageViewById = widget.findViewById<ImageView>(R.id.iv_esign_widget)
        Logger3.d(_tag, "saveEsignToDatabase")
        Logger3.d(_tag, "$_tag TimeTaken saveEsignToDatabase 1 " + (System.currentTimeMillis() - debugTime))
        if (imageViewById.drawable != null) {
            try {
                Logger3.d(_tag, "saveEsignToDatabase_TRY")
                //1.Save image info into db
                saveImageData(key + consentName + consentId, consentName, consentId, esign, key)
                // Stores the image file name as the field's jsonValue in fieldsMap.
                setValueToMap(key, esign!!)
                Logger3.d(_tag, "$_tag TimeTaken saveEsignToDatabase 2 " + (System.currentTimeMillis() - debugTime))
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
                CrashReporter.getInstance().log(e.message!!)
                Logger3.e(e)
            }

        }
        Logger3.d(_tag, "$_tag TimeTaken saveEsignToDatabase 3 " + (System.currentTimeMillis() - debugTime))
    }

    /**
     * Enqueues a one-time FormImageUploadWorker that runs only on a connected network. Its input
     * is the folder name and the image file name.
     */
    private fun scheduleImageUpload(imageData: FormBuilderImageData) {

        // E-sign images go to esign_images and others to PODImage, the same folder names
        // loadSavedImages reads from.
        val destPath = if ("ESIGN".equals(imageData.imageType, true)) "esign_images" else
            "PODImage"
        val inputData = androidx.work.Data.Builder()
            .putString(NorvaLiaConstants.FILE_PATH_KEY, destPath)
            .putString("imageName", imageData.imagePath)
        //Advanced constraints
        val constraints = androidx.work.Constraints.Builder()
            .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
            .build()

        // Retries use linear backoff from 10000 ms, so successive retry delays grow as 10 s, 20 s,
        // 30 s.
        val bgWorker = androidx.work.OneTimeWorkRequest.Builder(FormImageUploadWorker::class.java)
            .setInputData(inputData.build())
            .setConstraints(constraints)
            .setBackoffCriteria(androidx.work.BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .addTag("FromImageUpload")
            .build()

        androidx.work.WorkManager.getInstance(this).enqueue(bgWorker)
    }

    /**
     * setup toolbar
     */
    private fun setupToolbar(consentName: String?) {
        // Installs the toolbar as the action bar with the back icon, so home presses reach
        // onOptionsItemSelected as android.R.id.home.
        toolbar.setPadding(5, 0, 0, 0)
        toolbar.setContentInsetsRelative(0, 0)
        toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        txt_toolbar.text = consentName
        // ln_status_padding is shown only on API 21 and below.
        if (Build.VERSION.SDK_INT > 21) {
            ln_status_padding.visibility = View.GONE
        } else {
            ln_status_padding.visibility = View.VISIBLE
        }
        consent_form_header.text = CommonUtility.getLocalizedString(
            "consent_form_details",
            resources.getString(R.string.consent_form_details),
            labelsRepository
        )
    }

    /**
     * Called when a barcode widget draws its list. The container is stored so later scans render
     * into the same place.
     */
    override fun onScanListRendered(
        customLinearLayout: LinearLayout,
        barcodeScanArrayList: ArrayList<String>,
        structureModelKey: String
    ) {
        Logger3.d(_tag, "scanListCustomForm $customLinearLayout")
        textViewCustomLinearLayout = customLinearLayout
        showScanList(barcodeScanArrayList)
    }

    /**
     * Stores the tapped field key and opens the form camera only if camera permission is already
     * granted. Otherwise it shows a top error snackbar.
     */
    override fun onCameraClick(key: String?) {
        Logger3.d(_tag, "epodCameraClick: Key 0000 -> $key")
        imageKey = key
        if(checkCameraPermission(Manifest.permission.CAMERA))
            openEpodCamera("FORM_CAMERA_MODE", consentName!!.trim(), imageKey, consentId)
        else
            SnackbarHelper.makeSnackbar(this@ConsentFormDetailsActivity, rl_parent, CommonUtility.getLocalizedString(
                    "get_camera_perission", getString(R.string.get_camera_perission),
                    labelsRepository
                ), SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.TOP, 0
            ).show()
    }

    /**
     * The container is stored here so the scanner's result can later be drawn into this field.
     */
    override fun onScanBarcodeClick(structureModel: String, customLinearLayout: LinearLayout) {
        textViewCustomLinearLayout = customLinearLayout
        Logger3.d(_tag, "scanBarcodeClick: Key-> scanBarcodeIconClick $structureModel")
        analyticsUtility.track("Barcode_Scanner_Icon_Click")
        openBarcodeScanner(structureModel)
    }

    /**
     * Sets jsonValue on the model stored under key. A null key, or a key not in fieldsMap, changes
     * nothing. fieldsMap must already be built.
     */
    private fun setValueToMap(key: String?, value: String) {
        Logger3.d(_tag, "saveEsignToDatabase_setValueToMap_OK")
        //for each set Value in Global Map
        Logger3.d(_tag, "setValueToMap: mKey : $key value $value")
        val structureFieldKeyList: Set<String?> = fieldsMap!!.keys
        for (fieldKey in structureFieldKeyList) {
            if (key != null && key.equals(fieldKey, true)) {
                if (fieldsMap!![key] != null) {
                    fieldsMap!![key]!!.jsonValue = value
                    fieldsMap!![key]!!.jsonValue = value
                }
            }
        }
    }

    /**
     * Reads the current consent's saved images and restores them. POD images become thumbnails in
     * their image widget, and ESIGN images are decoded into their e-sign widget and stored in
     * fieldsMap. Any exception, for example a tag with no view, is recorded and stops the
     * remaining records.
     */
    private fun loadSavedImages() {
        try {
            val savedImageList =
                formBuilderImageRepository.getImages(-1, consentName!!, "", consentId)

            if (savedImageList != null && savedImageList.isNotEmpty()) {
                var index = 0
                val listSize = savedImageList.size
                // Keys whose strip was already cleared in this pass. add returns false for
                // repeats, so each widget is reset only once.
                val resetImageKeys = mutableSetOf<String?>()

                while (index < listSize) {
                    val imageForm = savedImageList[index]
                    if (imageForm.imageType.equals("POD", true)) {

                        val tagView: RelativeLayout =
                            ll_dynamic_view.findViewWithTag(imageForm.imagekey)
                        /**
                         * getting all the child views from image widget view
                         */
                        val error = tagView.findViewById<TextView>(R.id.tv_error_image_widget)
                        val imageCameraBtn = tagView.findViewById<ImageView>(R.id.ib_camera)
                        val horizontalScrollview =
                            tagView.findViewById<HorizontalScrollView>(R.id.horizontalscrollview_gallery)
                        val imageCaptureLayout =
                            horizontalScrollview.findViewById<LinearLayout>(R.id.linear_layout_image_capture)
                        // Reset and thumbnail are posted in this order to the UI thread, so the
                        // strip is cleared once per widget, before its first image is added.
                        if (resetImageKeys.add(imageForm.imagekey)) runOnUiThread {
                            resetImageWidget(
                                error,
                                imageCameraBtn,
                                horizontalScrollview,
                                imageCaptureLayout
                            )
                        }
                        /**
                         * inflating ImageView dynamically in UI Thread
                         * into image capture layout
                         */
                        val imageFile = File(
                            getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() +
                                    File.separator + "PODImage" + File.separator + imageForm.imagePath
                        )
                        // This method is reached through a main-looper Handler, so runOnUiThread
                        // runs these blocks at once, in call order.
                        runOnUiThread { addImageThumbnail(this, imageCaptureLayout, imageFile) }

                    } else if (imageForm.imageType.equals("ESIGN", true)) {
                        val tagView: RelativeLayout =
                            rl_parent.findViewWithTag(imageForm.imagekey)
                        val imageView = tagView.findViewById<ImageView>(R.id.iv_esign_widget)
                        imageView.visibility = View.VISIBLE
                        val info = tagView.findViewById<TextView>(R.id.tv_info_esign)
                        val error = tagView.findViewById<TextView>(R.id.tv_error_esign)
                        info.visibility = View.VISIBLE
                        imageName = imageForm.imagePath
                        val filePath =
                            (getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() +
                                    File.separator + "esign_images" + File.separator + imageName)
                        // decodeFile returns null for a missing or unreadable file, which leaves
                        // the ImageView empty.
                        val esign = BitmapFactory.decodeFile(filePath)
                        imageView.setImageBitmap(esign)
                        error.visibility = View.GONE

                        val imagekey = imageForm.imagekey
                        // Restores the stored file name as the field value, the same value
                        // saveEsignToDatabase writes.
                        setValueToMap(imagekey, imageName!!)
                    }
                    ++index
                }
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * Opens GalleryActivity for up to 5 picks in form camera mode with request code
     * REQUESTCODE_GALLERY. The explicit component decides the target, and the action string is
     * only carried along.
     */
    override fun onGalleryClick(structureModelKey: String?) {
        val galleryIntent = Intent(
            "luminous.ACTION_MULTIPLE_PICK", Uri.EMPTY, this,
            GalleryActivity::class.java
        )
        galleryIntent.putExtra("MAX_ONE_TIME_NUMBER_OF_EPODS", 5)
        galleryIntent.putExtra("shipmentId", consentId)
        galleryIntent.putExtra("shipmentLocationId", consentId)
        galleryIntent.putExtra("IS_GALLERY", true)
        galleryIntent.putExtra("EPOD_MODE", "FORM_CAMERA_MODE")
        startActivityForResult(galleryIntent, REQUESTCODE_GALLERY)
    }

    /**
     * Shows the list in a barcode dialog. Confirming draws it again into the current container;
     * cancelling does nothing.
     */
    fun showScanListDialog(scanList: ArrayList<String>) {
        AlertDialogs.showBarcodeListDialog(this,
            labelsRepository,
            scanList,
            object : DialogActionListener {
                override fun onPositive() {
                    updateScanList(scanList)
                }

                override fun onNegative() {

                }
            })
    }

    /**
     * Draws like showScanList but skips a null or empty list. It dereferences
     * textViewCustomLinearLayout with !!, which the barcode callbacks set before this runs.
     */
    private fun updateScanList(barcodeScanList: ArrayList<String>?) {
        if (barcodeScanList == null || barcodeScanList.isEmpty()){
            /** Scan List is null nothing to do here */
        }
        else{
            recyclerView = RecyclerView(this)
            params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            recyclerView!!.layoutParams = params
            recyclerView!!.removeAllViews()
            textViewCustomLinearLayout!!.removeAllViews()

            val linearLayoutManager = LinearLayoutManager(this)
            scanListAdapter = ScanListAdapter(this, null, this, barcodeScanList, barcodeScanList)
            recyclerView!!.adapter = scanListAdapter
            recyclerView!!.layoutManager = linearLayoutManager
            recyclerView!!.visibility = View.VISIBLE
            /**
             * add view after the scan has been made
             */
            textViewCustomLinearLayout!!.addView(recyclerView)
        }
    }

    /**
     * Shows a message at the top of rl_parent.
     */
    private fun showMessage(message: String, messageType: SnackbarHelper.MessageType) {
        SnackbarHelper.makeSnackbar(
            this, rl_parent, message,
            messageType, SnackbarHelper.MessagePosition.TOP, 0
        ).show()
    }

    /**
     * Picks the next consent to show from the refreshed consent list: first an expired
     * consent not shown yet, else one that is enabled on login.
     */
    private fun handleConsentListResponse(consentFormAPICall: ConsentFormDetailsResult.FormLoaded) {
        Logger3.d(_tag, "isConsent consentFormListAPI 1546 -> " + consentFormAPICall.jsonObject)
        var index = 0
        val data = consentFormAPICall.jsonObject.getJSONArray("data")
        Logger3.d(_tag, "isConsent consentFormListAPI 1546 -> " + data.length())
        // Starts as the first entry's id and is only used once a match below replaces it.
        // getJSONObject(0) throws JSONException on an empty array.
        var nextConsentId = data.getJSONObject(0).getLong("id")
        var nextConsentName: String? = null
        var expiredConsentFound = false
        for (i in 0 until data.length()) {
            // Both branches select the same entry for either action: the first one that is
            // expired, has an id above displayExpireConsentId and is not in showConsentForm.
            // Example: last 7, shown {7}, ids [5, 7, 9] all expired gives 9.
            if (consentFormAPICall.action == "ACCEPT"
                && data.getJSONObject(i).getLong("id") > displayExpireConsentId
                && !showConsentForm!!.contains(data.getJSONObject(i).getLong("id"))
            ) {
                if (CommonUtility.isConsentExpired(data.getJSONObject(i))) {
                    nextConsentId = data.getJSONObject(i).getLong("id")
                    nextConsentName = data.getJSONObject(i).getString("name")
                    displayExpireConsentId = nextConsentId
                    showConsentForm?.add(nextConsentId)
                    Logger3.w(_tag, "Consent Details 1538  => $displayExpireConsentId")
                    index = i
                    expiredConsentFound = true
                    break
                }
            } else if (CommonUtility.isConsentExpired(data.getJSONObject(i))
                && data.getJSONObject(i).getLong("id") > displayExpireConsentId
                && !showConsentForm!!.contains(data.getJSONObject(i).getLong("id"))
            ) {
                nextConsentId = data.getJSONObject(i).getLong("id")
                nextConsentName = data.getJSONObject(i).getString("name")
                displayExpireConsentId = nextConsentId
                showConsentForm?.add(nextConsentId)
                Logger3.w(_tag, "Consent Details 1554  => $displayExpireConsentId")
                index = i
                expiredConsentFound = true
                break
            }
        }

        var loginConsentFound = false
        if (!expiredConsentFound) {
            // Same rule for show-on-login consents, with displayLoginEnableConsentId as the lower
            // bound. It is only tried when no expired consent qualified.
            for (i in 0 until data.length()) {
                if (consentFormAPICall.action == "ACCEPT"
                    && data.getJSONObject(i).getLong("id") > displayLoginEnableConsentId
                    && !showConsentForm!!.contains(data.getJSONObject(i).getLong("id"))
                ) {
                    if (CommonUtility.readShowConsentOnLogin(data.getJSONObject(i))) {
                        nextConsentId = data.getJSONObject(i).getLong("id")
                        nextConsentName = data.getJSONObject(i).getString("name")
                        displayLoginEnableConsentId = nextConsentId
                        showConsentForm?.add(nextConsentId)
                        Logger3.w(_tag, "Consent Details 1572  => $displayLoginEnableConsentId")
                        index = i
                        loginConsentFound = true
                        break
                    }
                } else if (CommonUtility.readShowConsentOnLogin(data.getJSONObject(i))
                    && data.getJSONObject(i).getLong("id") > displayLoginEnableConsentId
                    && !showConsentForm!!.contains(data.getJSONObject(i).getLong("id"))
                ) {
                    nextConsentId = data.getJSONObject(i).getLong("id")
                    nextConsentName = data.getJSONObject(i).getString("name")
                    displayLoginEnableConsentId = nextConsentId
                    showConsentForm?.add(nextConsentId)
                    Logger3.w(_tag, "Consent Details 1586  => $displayLoginEnableConsentId")
                    index = i
                    loginConsentFound = true
                    break
                }
            }
        }

        // With nothing left to show, the screen closes.
        if (!expiredConsentFound && !loginConsentFound) {
            finish()
        } else {
            Logger3.w(_tag, "isConsent Details 1691 => $nextConsentId + $nextConsentName + $index")
            // Binding rebuilds fieldsMap and the views for the newly chosen consent.
            consentId = nextConsentId
            consentName = nextConsentName
            setupToolbar(nextConsentName)
            bindConsentStructure(consentId, consentName!!, data, index)
        }
    }

    /**
     * No consents remain, so the screen closes.
     */
    private fun handleEmptyConsentList(event: ConsentFormDetailsResult.NoConsents) {
        Logger3.d(_tag, " consentListIsEmpty -> $event")
        finish()
    }

    /**
     * Copies the entries into a list and sorts it ascending by fieldSequence; the map itself is
     * not changed.
     */
    private fun sortFieldsBySequence(
        fields: Map<String, DynamicStructureModel>
    ): List<Map.Entry<String, DynamicStructureModel>> {
        val entryList = ArrayList(fields.entries)
        Collections.sort(entryList, FieldSequenceComparator())
        return entryList
    }

    /**
     * Errors from the presenter appear as a bottom snackbar.
     */
    private fun showErrorSnackbar(message: String) {
        SnackbarHelper.makeSnackbar(
            this, rl_parent, message,
            SnackbarHelper.MessageType.NONE, SnackbarHelper.MessagePosition.BOTTOM, 0
        ).show()
    }

    /**
     * Hides the loading snackbar only if one exists and is currently shown.
     */
    private fun dismissLoadingSnackbar() {
        if (loadingSnackBar != null) {
            if (loadingSnackBar!!.isShown) loadingSnackBar!!.dismiss()
        }
    }

    /**
     * Dispatches on resultCode, not requestCode: ESIGN_BITMAP means the e-sign pad and 3003 the
     * barcode scanner. Any other result, including the gallery's, is ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger3.d(_tag, "onActivityResult_Esign_Returned_to_preview")
        if (resultCode == ESIGN_BITMAP) {
            Logger3.d(_tag, "Esign_Returned_to_preview")
            // Shows the returned file from esign_images in the widget tagged with imageKey, then
            // saves it under esignFieldKey.
            val imageKey = data!!.getStringExtra("imageKey")
            val widget: RelativeLayout = rl_parent.findViewWithTag(imageKey)
            val image = widget.findViewById<ImageView>(R.id.iv_esign_widget)
            image.visibility = View.VISIBLE
            val info = widget.findViewById<TextView>(R.id.tv_info_esign)
            val error = widget.findViewById<TextView>(R.id.tv_error_esign)
            // set Saved images
            info.visibility = View.VISIBLE
            imageName = data.getStringExtra("esign")
            val filePath =
                (getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() +
                        File.separator + "esign_images" + File.separator + imageName)


            val esign = BitmapFactory.decodeFile(filePath)
            image.setImageBitmap(esign)
            error.visibility = View.GONE
            Logger3.d(_tag, "onActivityResult_Esign_saveEsignToDatabase")
            saveEsignToDatabase(esignFieldKey, imageName)
        } else if (resultCode == 3003) {
            // Replaces the field's list in place with the scanner's list. The list must already
            // exist, which inflateDynamicViews ensures for barCode fields.
            if (data!!.getBooleanExtra("isFromBarcodeActivity", false) && data.hasExtra("scannerId")) {
                val barcodeScanList = data.getStringArrayListExtra("barcodeScanList")
                val key = data.getStringExtra("scannerId")
                barcodeScannedMap!![key]!!.clear()
                barcodeScannedMap!![key]!!.addAll(barcodeScanList!!)
                if (barcodeScanList.isEmpty()){
                    /** nothing to do here, Scan List is empty */
                }else {
                    Logger3.w(_tag, "CUSTOM_BARCODE_SCAN_SCREEN : onActivityResult 001 ==> " + barcodeScanList.size)
                    updateScanList(barcodeScanList)
                }
            }
        }

    }

    /**
     * For an expired consent, back only shows a message and stays. When launched from login with
     * two or more pending login ids, for example [3, 8], it does the same. Otherwise it clears
     * any_intent_fired and leaves.
     */
    override fun onBackPressed() {
        Logger3.w(_tag, "isConsent onBackPressed 1028 ==> " + CommonUtility.isConsentExpired(jsonStructure))
        if (CommonUtility.isConsentExpired(jsonStructure)) {
            Logger3.w(_tag, "isConsent onBackPressed onBackPressed 1030 ==> ")
            showBackConfirmation()
        } else {
            if (ENTRYFROM.equals("FROM_DASHBOARD_LOGIN")) {
                Logger3.w(_tag, "TEST REJECT FROM_DASHBOARD_LOGIN 677 ==> ")
                if (isConsentLogin!!.size<=1) {
                    preferencesManager.set("any_intent_fired", false)
                    CommonUtility.finishActivityLeft(this)
                } else {
                    showBackConfirmation()
                }
            } else {
                Logger3.w(_tag, "isConsent onBackPressed 1061 ==> ")
                preferencesManager.set("any_intent_fired", false)
                CommonUtility.finishActivityLeft(this)
            }
        }
    }

    /**
     * Both buttons gather field values through populateFieldViews from fieldsMap and
     * barcodeScannedMap, then send a SubmitResponse with the action name.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_accept -> {
                analyticsUtility.track("button_accept")
                //3.Iterate through all view and set input value in raw json in globalMaps
                val dynamicFormViewBuilder = DynamicFormViewBuilder(
                    this, ll_dynamic_view, scrollview, clientPropertyRepository,
                    labelsRepository, mPreferenceManager, formBuilderImageRepository,
                    consentId, consentName, barcodeScannedMap)
                //Object JSONArray contains the field JsonValue
                val fieldsArray = dynamicFormViewBuilder.populateFieldViews(fieldsMap, null, null, consentId, consentId, barcodeScannedMap)
                // Accept is only sent when the builder's isViewScrolled is false; Reject below is
                // sent regardless.
                if (dynamicFormViewBuilder.isViewScrolled.not()) {
                    consentFormDetailsPresenter.handleAction(
                        ConsentFormDetailsAction.SubmitResponse(
                            fieldsArray, consentId, consentName!!, "ACCEPT", true))
                }
            }

            R.id.btn_reject -> {
                analyticsUtility.track("button_reject")
                //3.Iterate through all view and set input value in raw json in globalMaps
                val dynamicFormViewBuilder = DynamicFormViewBuilder(
                    this,
                    ll_dynamic_view,
                    scrollview,
                    clientPropertyRepository,
                    labelsRepository,
                    mPreferenceManager,
                    formBuilderImageRepository,
                    consentId, consentName, barcodeScannedMap
                )
                //Object JSONArray contains the field JsonValue
                val fieldsArray =
                    dynamicFormViewBuilder.populateFieldViews(
                        fieldsMap, null, null, consentId, consentId, barcodeScannedMap
                    )
                consentFormDetailsPresenter.handleAction(
                    ConsentFormDetailsAction.SubmitResponse(
                        fieldsArray,
                        consentId, consentName!!, "REJECT", false
                    )
                )
            }
        }
    }

    /**
     * Logs the stored user out through the repository, logging any exception, and then always
     * opens the login screen.
     */
    private fun logoutWithReason(reason: String) {
        try {
            val user = userRepository.getUser()
            if (user != null) {
                userRepository.logoutUser(user, preferencesManager, reason)
            }
        } catch (e: Exception) {
            Logger3.e(e)
        }
        logout()
    }

    /**
     * Confirms the submitted action in a dialog. After ACCEPT, OK fetches the list again so the
     * next consent can be shown. After REJECT, OK logs out, opens the dashboard, fetches the next
     * consent or closes, depending on login state and launch source.
     */
    private fun handleAcceptReject(event: ConsentFormDetailsResult.ResponseSubmitted) {
        if (event.action == "ACCEPT"){
            Logger3.w(_tag, "isConsent ACCEPT_BUTTON form $event")
            analyticsUtility.track("consent_form_accept_success")
            AlertDialogs.showInputDialog(
                true, this, CommonUtility.getLocalizedString(
                    "attention", getString(R.string.attention),
                    labelsRepository
                ), CommonUtility.getLocalizedString(
                    "consent_form_success_message",
                    getString(R.string.consent_form_success_message), labelsRepository
                ), CommonUtility.getLocalizedString("Cancel", getString(R.string.Cancel), labelsRepository),
                CommonUtility.getLocalizedString("okay", getString(R.string.okay), labelsRepository),
                object : DialogActionListener {
                    override fun onPositive() {
                        /** Success */
                        if (isConsentLogin!!.size > 0) isConsentLogin!!.remove(consentId)
                        // The resulting FormLoaded event reaches handleConsentListResponse with
                        // action ACCEPT.
                        consentFormDetailsPresenter.handleAction(ConsentFormDetailsAction.FetchForm("ACCEPT"))
                        Logger3.w(_tag, "Accept Button onOKClick")

                    }

                    override fun onNegative() {
                        Logger3.w(_tag, "Accept Button onCancelled")
                        /** Accept Cancel Button Here*/
                    }
                })
        } else {
            Logger3.w(_tag, "isConsent Reject form $event")
            analyticsUtility.track("consent_form_reject_success")
            AlertDialogs.showInputDialog(
                false, this, CommonUtility.getLocalizedString(
                    "attention", getString(R.string.attention),
                    labelsRepository
                ), CommonUtility.getLocalizedString(
                    "consent_form_reject_popup",
                    getString(R.string.consent_form_reject_popup), labelsRepository
                ), CommonUtility.getLocalizedString("Cancel", getString(R.string.Cancel), labelsRepository),
                CommonUtility.getLocalizedString("okay", getString(R.string.okay), labelsRepository),
                object : DialogActionListener {
                    override fun onPositive() {
                        analyticsUtility.track("consent_form_reject_ok_click")
                        /** Reject Ok Button Here  */
                        if (isConsentLogin!!.size > 0) isConsentLogin!!.remove(consentId)
                        // When logged in with IS_TRIP_STARTED false, either an expired consent
                        // opened from login or options.logout set to true logs out. Otherwise, and
                        // in every other case, notification launches open the dashboard, login
                        // launches fetch the next consent, and others close.
                        if (userRepository.isLoggedIn() && !preferencesManager.getBoolean("IS_TRIP_STARTED")) {
                            if (CommonUtility.isConsentExpired(jsonStructure) && ENTRYFROM.equals("FROM_DASHBOARD_LOGIN")) {
                                logoutWithReason("SELF_LOGOUT")
                            } else {
                                // getBoolean throws JSONException if the options object has no
                                // logout key.
                                if (structureOptions!!.getBoolean("logout")) {
                                    logoutWithReason("SELF_LOGOUT")
                                } else {
                                    if (ENTRYFROM.equals("FROM_DASHBOARD_NOTIFICATION")) {
                                        openDashboard()
                                    } else if (ENTRYFROM.equals("FROM_DASHBOARD_LOGIN")) {
                                        consentFormDetailsPresenter.handleAction(ConsentFormDetailsAction.FetchForm("REJECT"))
                                    } else {
                                        finish()
                                    }
                                }
                            }
                        } else {
                            if (ENTRYFROM.equals("FROM_DASHBOARD_NOTIFICATION")) {
                                Logger3.d(_tag, "consentFormAPISuccess ENTRYFROM 744")
                                openDashboard()
                            } else if (ENTRYFROM.equals("FROM_DASHBOARD_LOGIN")) {
                                consentFormDetailsPresenter.handleAction(ConsentFormDetailsAction.FetchForm("REJECT"))
                            } else {
                                finish()
                            }
                        }
                    }

                    override fun onNegative() {
                        analyticsUtility.track("consent_form_reject_cancel_click")
                    }
                })
        }
    }

    /**
     * Starts the dashboard in a fresh task (NEW_TASK | CLEAR_TASK), removing this screen and
     * everything below it.
     */
    private fun openDashboard() {
        preferencesManager.set("any_intent_fired", false)
        val dashboardIntent = Intent(this, DashboardActivity::class.java)
        dashboardIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        CommonUtility.startActivitySafely(this, dashboardIntent)
        CommonUtility.finishActivityLeft(this)
    }

    /**
     * Home follows the onBackPressed rules, except that the plain exit calls finish with the
     * move_left_in and move_right_out animations.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        return if (id == android.R.id.home) {
            analyticsUtility.track("consent_form_details_toolbar_back_click")
            if (CommonUtility.isConsentExpired(jsonStructure)) {
                Logger3.w(_tag, "isConsent onOptionsItemSelected 1068 ==> ")
                showBackConfirmation()
            } else {
                if (ENTRYFROM.equals("FROM_DASHBOARD_LOGIN")) {
                    Logger3.w(_tag, "TEST REJECT FROM_DASHBOARD_LOGIN 677 ==> ")
                    if (isConsentLogin!!.size<=1) {
                        preferencesManager.set("any_intent_fired", false)
                        CommonUtility.finishActivityLeft(this)
                    } else {
                        showBackConfirmation()
                    }
                } else {
                    Logger3.w(_tag, "isConsent onOptionsItemSelected 1104 ==> ")
                    preferencesManager.set("any_intent_fired", false)
                    finish()
                    overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity)
                }
            }
            true
        } else {
            super.onOptionsItemSelected(menuItem)
        }
    }

    /**
     * Stores the selections as one string by stripping the brackets from List.toString, so [a, b]
     * becomes "a, b".
     */
    override fun onMultiValueChanged(key: String?, value: List<String>?) {
        val value2 = value.toString().substring(1, value.toString().length-1)
        setValueToMap(key, value2)
    }

    /**
     * On every resume, loadSavedImages is scheduled on the main thread 400 ms later.
     */
    override fun onPostResume() {
        super.onPostResume()
        Logger3.d(_tag, "showLoadingView_init")
        Handler(Looper.getMainLooper()).postDelayed({
            /** finish loading and load saved images */
            hideLoadingViewInit(this)
        }, 400)
    }

    /**
     * Only informs the user: both buttons leave them on this screen.
     */
    private fun showBackConfirmation() {
        AlertDialogs.showSimpleAlertDialog(
            this, "",
            CommonUtility.getLocalizedTitle("consent_form_action_message_on_back_click", getString(R.string.consent_form_action_message_on_back_click), labelsRepository, false),
            -1, CommonUtility.getLocalizedTitle("OK", getString(R.string.OK), labelsRepository, false), object: DialogActionListener {
                override fun onNegative() {

                }

                override fun onPositive() {
                    analyticsUtility.track("consent_form_action_message_on_back_click")
                }
            })
    }

    /**
     * Writes a single-value field change into fieldsMap.
     */
    override fun onFieldValueChanged(key: String?, value: String?) {
        setValueToMap(key, value!!)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Resets any_intent_fired and empties the pending login consent ids when the screen goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        preferencesManager.set("any_intent_fired", false)
        if (isConsentLogin!!.size > 0) isConsentLogin!!.clear()
    }

    /**
     * Builds the screen through setupViews, then logs a screen_view event to Firebase Analytics
     * with the bundle from createScreenBundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application = getApplication() as TrackNextApplication
        setupViews()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle =CommonUtility.createScreenBundle("consent_details_screen",this)
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

}
