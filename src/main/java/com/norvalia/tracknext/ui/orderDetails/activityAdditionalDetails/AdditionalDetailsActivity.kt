/*
 * Shows an order's additional details as a vertical list of label and value rows built at runtime.
 * onCreate reads a shipment location id from the intent and, for a positive id, fetches a form
 * section and calls updateElapsed on the presenter. When onShipmentsLoaded receives custom fields,
 * each field defined in the section's structure JSON is paired with a matching loaded value or a
 * "-" placeholder, and the rows are sorted by label and rendered into lDynamicView. File values
 * become rows of image thumbnails loaded through the shared ImageLoader, or underlined links that
 * openDocument hands to a chooser. setupToolbar runs after loadFormStructure and initializes the
 * loader, so renderImages checks the loader for null.
 */
package com.norvalia.tracknext.ui.orderDetails.activityAdditionalDetails

import java.util.Locale
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.DynamicStructureJson
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel

import java.net.URL
import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap

import javax.inject.Inject

import org.json.JSONArray

import unnamed.AnalyticsUtility
import unnamed.NorvaLiaConstants
import unnamed.DetailsPresenter
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import unnamed.ImagePreviewUtils
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import unnamed.CommonUtility
import androidx.core.content.ContextCompat
import unnamed.ShipmentsListener
import unnamed.ClientPropertyRepository
import unnamed.CustomField
import unnamed.FormSection
import unnamed.LabelsRepository
import unnamed.PreferencesManager
import unnamed.UserRepository
import unnamed.DateUtils2
import unnamed.Logger3

/**
 * Implements ShipmentsListener, so onShipmentsLoaded is where loaded custom fields enter this
 * screen; every row it renders is appended to lDynamicView.
 */
class AdditionalDetailsActivity : AdditionalDetailsBaseActivity(), ShipmentsListener {

    /**
     * Class simple name, used only for the open log in onCreate; the other log calls use TAG.
     */
    private val _tag = AdditionalDetailsActivity::class.java.simpleName

    private var TAG: String = "Additional Details"

    @Inject
    lateinit var analyticsUtility: AnalyticsUtility

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Supplies the form section and receives updateElapsed for the shipment location id in
     * loadFormStructure.
     */
    @Inject
    lateinit var mAdditionalDetailsPresenter: DetailsPresenter

    /**
     * Injected, but onCreate overwrites it with the activity's own application object.
     */
    @Inject
    lateinit var trackNextApplication: TrackNextApplication


    /**
     * Parsed section array, reassigned on every onShipmentsLoaded call.
     */
    private lateinit var structureJSON: JSONArray
    /**
     * Stays 0 unless the intent carries the id; only positive values trigger loading.
     */
    private var shipmentLocationId: Long = 0
    /**
     * Null until loadFormStructure receives a positive id; onShipmentsLoaded reads its structure.
     */
    private var formStructure: FormSection? = null
    /**
     * Container for every detail and image row; assigned in onCreate before any rendering.
     */
    private lateinit var lDynamicView: LinearLayout
    /**
     * Null until initImageLoader runs; renderImages skips image loading while it is null but still
     * adds the rows.
     */
    private var imageLoader: ImageLoader? = null
    /**
     * Holds the most recently parsed section, so after the loop it reflects only the last section.
     */
    private lateinit var structure: DynamicStructureJson

    fun isValidUrl(url: String): Boolean {
        return try {
            URL(url).toURI()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Iterates in the map's own order, so callers must pass an ordered map; onShipmentsLoaded
     * passes a label-sorted one. The !! throws on a null value, and since this runs inside
     * onShipmentsLoaded's try, that throw stops rendering after the rows already added.
     */
    fun renderDetails(mergedMap: Map<String, CustomField>) {

        for ((_, customFields) in mergedMap) {
            val columnType = customFields.type
            val value = customFields.value!!
            val label1 = customFields.label

            val inflater = LayoutInflater.from(this)
            // Inflated with attachToRoot false so each branch decides when, or whether, to add the
            // row itself.
            val iView = inflater.inflate(R.layout.transaction_details_textview, lDynamicView, false) as LinearLayout
            val txt_label = iView.findViewById(R.id.tv_transactionDetails_Label) as TextView
            val txt_value = iView.findViewById(R.id.tv_transactionDetails_Value) as TextView

            // Case-insensitive, so "file", "FILE" and "File" all take this branch.
            if (columnType.equals("file", true)) {
                if (isValidUrl(value)) {
                    txt_label.text = label1

                    val url = URL(value)
                    val uri = url.toURI()
                    val urlString = uri.path.toString()
                    Logger3.logDebug(TAG, "url.toURL().toString() : $urlString")

                    // Takes the last non-empty path segment as the file name and the text after
                    // its last dot, uppercased, as the extension. For example,
                    // "/docs/report.final.pdf" gives "report.final.pdf" and "PDF"; a name with no
                    // dot, such as "readme", becomes its own extension "README".
                    val pathParts = urlString.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val fileName = pathParts.lastOrNull() ?: ""
                    val nameParts = fileName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    var fileExtension = (nameParts.lastOrNull() ?: "").uppercase(Locale.getDefault())
                    // Image files get a label-only row followed by thumbnail rows from
                    // renderImages, reusing it with a one-element array.
                    if (NorvaLiaConstants.IMAGE_EXTENSIONS.contains(fileExtension)) {
                        txt_value.visibility = View.GONE
                        lDynamicView.addView(iView)

                        val imageArr = JSONArray()
                        imageArr.put(value)
                        renderImages(imageArr)
                    } else {
                        txt_value.visibility = View.VISIBLE
                        /** Setting Clickable
                         * Listener and
                         * Custom Colour */

                        var fileName = fileName
                        // Only the displayed text changes; the click handler still passes the
                        // original value to openDocument.
                        if (fileName.contains("%")) {
                            fileName = fileName.replace("%", " ")
                        }

                        val documentLink = SpannableString(fileName)
                        documentLink.setSpan(UnderlineSpan(), 0, documentLink.length, 0);
                        // getColor(int) on Resources is deprecated; the resulting color comes from
                        // colorSecondaryAccent.
                        txt_value.setTextColor(resources.getColor(R.color.colorSecondaryAccent))
                        val activity = this@AdditionalDetailsActivity
                        txt_value.text = documentLink
                        // Captures fileExtension and the full URL; tapping maps the extension to a
                        // MIME type in openDocument.
                        txt_value.setOnClickListener { view ->
                            openDocument(fileExtension, value, activity, view)
                        }
                        lDynamicView.addView(iView)
                    }
                } else {
                    txt_label.text = label1
                    txt_value.text = "-"
                    lDynamicView.addView(iView)
                }
                // Each file branch has already added its own row, so skipping the shared addView
                // below avoids adding the row twice.
                continue
            } else if (columnType.equals("DATETIME", true)) {
                txt_label.text = label1
                // The value is parsed as a double and truncated, so "1650000000000.0" becomes
                // 1650000000000; non-numeric text throws NumberFormatException, which the caller's
                // catch logs.
                var date = value.toDouble().toLong()
                // Date part uses the client's configured format, looked up by DATE_FORMAT_KEY,
                // followed by a space and the time formatted for this context.
                txt_value.text = DateUtils2.formatDate(
                    date,
                    CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, clientPropertyRepository)
                ) + " " + DateUtils2.formatTime(this, date)
            } else if (columnType.equals("DATE", true)) {
                txt_label.text = label1
                var date = value.toDouble().toLong()
                txt_value.text =
                    DateUtils2.formatDate(
                        date,
                        CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, clientPropertyRepository)
                    )

            } else if (columnType.equals("NUMBER", true)) {
                txt_label.text = label1
                // Truncates toward zero, so "12.9" shows as "12" and "-3.7" as "-3"; values beyond
                // the Int range saturate at Int.MAX_VALUE or Int.MIN_VALUE.
                txt_value.text = value.toDouble().toInt().toString()
            } else {
                // Any other type, including the empty type of the "-" placeholders built in
                // onShipmentsLoaded, shows the raw value.
                txt_label.text = label1
                txt_value.text = value
            }
            lDynamicView.addView(iView)
        }
    }

    /**
     * Shows images in details screen if OrderField type is 'file'
     * @param value
     */
    fun renderImages(value: JSONArray?) {
        // Rounds thumbnail corners with a 10-pixel radius; the other options come from the
        // loader's defaults set in initImageLoader.
        val defaultOptions = DisplayImageOptions.Builder()
            .displayer(RoundedBitmapDisplayer(10))
            .build()

        var arrayList: ArrayList<String> = ArrayList()

        val length = value!!.length()
        for (i in 0 until length) {
            arrayList.add(value.getString(i))
        }
        // Two images per row, rounded up, so 3 images give 2 rows and the second row fills only
        // its left slot.
        var noOfViews = ((arrayList.size + 1) / 2)
        for (i in 0 until noOfViews) {
            val iView = layoutInflater.inflate(R.layout.cash_image_view, lDynamicView, false) as LinearLayout
            val imgView = iView.findViewById(R.id.iv_image1) as ImageView
            val imgView2 = iView.findViewById(R.id.iv_image2) as ImageView
            // The left slot of row i shows image 2i.
            if (arrayList[i * 2] != null) {
                if (imageLoader != null) {
                    imageLoader!!.displayImage(
                        arrayList[i * 2],
                        imgView,
                        defaultOptions,
                        FirstImageLoadListener()
                    )
                }
                imgView.setOnClickListener { view ->
                    analyticsLogger.logEvent("Custom_Field_Image_Selected")
                    // Each listener captures its own row index, so the tap opens the image shown
                    // in that slot.
                    ImagePreviewUtils.openImage(this@AdditionalDetailsActivity, arrayList[(i * 2)])
                }
            }
            // The right slot shows image 2i+1 only when it exists; with an odd count the last
            // row's right view stays empty.
            if (arrayList.size > i * 2 + 1) {
                if (arrayList[(i * 2) + 1] != null) {
                    if (imageLoader != null) {
                        imageLoader!!.displayImage(
                            arrayList[(i * 2) + 1], imgView2, defaultOptions,
                            SecondImageLoadListener()
                        )
                    }
                    imgView2.setOnClickListener { view ->
                        analyticsLogger.logEvent("Custom_Field_Image_Selected")
                        ImagePreviewUtils.openImage(this@AdditionalDetailsActivity, arrayList[i * 2 + 1])
                    }
                }
            }
            lDynamicView.addView(iView)
        }
    }

    /**
     * Lets the default back handling run first, then applies the shared left-finish behavior.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        CommonUtility.finishActivityLeft(this)
    }

    /**
     * loadFormStructure runs before setupToolbar, so the image loader is initialized only after
     * the data request has been made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_additional_details)
        Logger3.logInfo(_tag, "Open_$_tag")
        trackNextApplication = application as TrackNextApplication

        FirebaseAnalytics.getInstance(this@AdditionalDetailsActivity)
        lDynamicView = findViewById(R.id.ll_dynamic_view)
        loadFormStructure()
        setupToolbar()
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val progressBar = findViewById<View>(R.id.view_progress_bar)
    }

    /**
     * Returns true for every item, so no menu item reaches other handlers; only Home finishes the
     * screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            CommonUtility.finishActivityLeft(this)
        }
        return true
    }

    /**
     * Logs a screen-view event each time the screen returns to the foreground, not only on first
     * creation.
     */
    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(this)
            .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle("Order Additional Details", this))
    }

    /**
     * Display defaults turn off memory and disk caching, decode images at exact size as RGB_565,
     * and process tasks first-in-first-out on 3 threads. The memory cache is a 2 MiB LRU (2 × 1024
     * × 1024 = 2,097,152 bytes). Any failure is logged, and imageLoader may stay null.
     */
    fun initImageLoader() {
        try {
            val options = DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build()
            val config = ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(options)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .threadPoolSize(3)
                .threadPriority(3)
                .memoryCache(LruMemoryCache((2 * 1024 * 1024)))
                .memoryCacheSize(2 * 1024 * 1024).memoryCacheSizePercentage(13).build()
            // getInstance returns the library-wide singleton, so this configuration and the cache
            // clearing below affect every user of it.
            imageLoader = ImageLoader.getInstance()
            imageLoader?.init(config)
            if (imageLoader != null) {
                imageLoader?.clearMemoryCache()
                imageLoader?.clearDiskCache()
            }
        } catch (exe: java.lang.Exception) {
            Logger3.logException(exe)
        }
    }

    /**
     * Without a positive id, formStructure stays null and no request reaches the presenter.
     */
    fun loadFormStructure() {
        if (intent != null) {
            val data = intent
            shipmentLocationId =
                data.getLongExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, 0)
            if (shipmentLocationId > 0) {
                formStructure =
                    mAdditionalDetailsPresenter.getSection(NorvaLiaConstants.SECTION_NAME_MOBILE_ORDER_LIST_VIEW)
                mAdditionalDetailsPresenter.updateElapsed(shipmentLocationId)
            }
        }
    }

    /**
     * Merges the loaded custom fields with the form structure and renders them
     * @param customFields - list of loaded custom fields
     */
    override fun onShipmentsLoaded(customFields: ArrayList<CustomField>) {
        // Any parse or render failure is logged by the catch, and rows added before the failure
        // stay on screen.
        try {
            // Shared by all sections and keyed by structure field id, so an id already filled by
            // an earlier section keeps that first entry.
            var mergedMap: HashMap<String, CustomField> = HashMap()
            val structureString = formStructure?.getStructure()?.toString()
            structureJSON = JSONArray(structureString)
            for (i in 0 until structureJSON.length()) {
                val sectionObject = structureJSON.getJSONObject(i)
                // Each section must have a "fields" object; otherwise getJSONObject throws and the
                // catch logs it.
                val fieldsJson = sectionObject.getJSONObject("fields")
                // Ignores unknown JSON properties so extra keys in the structure do not fail
                // deserialization.
                val objectMapper = ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

                Logger3.logInfo(TAG, "showCustomFields " + structureJSON)

                structure = objectMapper.readValue(
                    fieldsJson.toString(),
                    DynamicStructureJson::class.java
                )
                /**
                 * Sorting fields by their field sequence
                 */
                val sortedOrderFields = structure
                    .dynamicProperties.toList().sortedWith(StructureFieldComparator()).toMap()

                for ((key, _) in sortedOrderFields) {
                    /**
                     * Iterating dynamic properties of the structure
                     */
                    val structObj: DynamicStructureModel? = structure.dynamicProperties[key]
                    customFields.forEach { so ->
                        /**
                         * Iterating the loaded custom fields
                         */
                        val value = so.value

                        // A loaded field is merged only if it is non-null, not yet merged for this
                        // id, matches the structure id case-insensitively by its label, and the
                        // field has isPermission set. For example, structure id "po_number"
                        // labelled "PO Number" and a loaded field with label "PO_NUMBER", type
                        // "TEXT" and value "123" produce the row "PO Number": "123".
                        if (structObj != null && value != null && !mergedMap.containsKey(structObj.id)) {
                            if (structObj.id.equals(so.label, true)
                                && structObj.isPermission
                            ) {
                                // Empty strings are skipped, so the field falls through to the
                                // placeholder pass below.
                                val flag = value.isNotEmpty()
                                if (flag) {
                                    val l_model = CustomField(
                                        label = structObj.label,
                                        type = so.type,
                                        value = so.value
                                    )
                                    mergedMap[structObj.id] = l_model
                                }
                            }
                        }
                    }
                }
                /**
                 * Filling empty place holders if condition is not met.
                 */
                for ((key, _) in sortedOrderFields) {
                    val structObj = structure.dynamicProperties[key];
                    if (structObj != null) {
                        if (!mergedMap.containsKey(structObj.id)) {
                            val l_model = CustomField(structObj.label, "", "-")
                            mergedMap[structObj.id] = l_model;
                        }
                    }
                }
            }
            // toMap on the sorted list keeps the sorted order, so renderDetails shows rows
            // alphabetically by label.
            val sortUiMap = mergedMap.toList()
            renderDetails(sortUiMap.sortedWith(DetailRowComparator()).toMap())
        } catch (ex: Exception) {
            Logger3.logException(ex)
        }
    }

    /**
     * Requires the layout's toolbar to contain tv_title; setSupportActionBar must run before
     * supportActionBar is used, or the !! would throw.
     */
    fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val titleTxtView = toolbar.findViewById(R.id.tv_title) as TextView
        // Looks up the localized text by the "MOBILE_ADDITIONAL" key and passes the string
        // resource as the second argument.
        titleTxtView.text = CommonUtility.getLocalizedString(
            "MOBILE_ADDITIONAL",
            getString(R.string.additional_details),
            localeManager
        )
        toolbar.setPadding(5, 0, 0, 0);
        toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // Hides the progress view as part of toolbar setup, before any fields have arrived.
        findViewById<View>(R.id.view_progress_bar).visibility = View.GONE
        initImageLoader()
    }

    /**
     * Orders rows by display label using compareValues, where a null label sorts before any
     * non-null one.
     */
    class DetailRowComparator : Comparator<Pair<String, CustomField>> {
        override fun compare(a: Pair<String, CustomField>, b: Pair<String, CustomField>): Int {
            val labelA = a.second.label
            val labelB = b.second.label

            return compareValues(labelA, labelB)
        }
    }

    /**
     * The empty subclasses of SimpleImageLoadingListener keep its no-op callbacks, so load events
     * for either slot are ignored.
     */
    private class FirstImageLoadListener : SimpleImageLoadingListener()

    private class SecondImageLoadListener : SimpleImageLoadingListener()

    /**
     * Sorts structure entries by fieldSequence; compareValues places null before any value.
     */
    class StructureFieldComparator : Comparator<Pair<String, DynamicStructureModel>> {
        override fun compare(
            a: Pair<String, DynamicStructureModel>,
            b: Pair<String, DynamicStructureModel>
        ): Int {
            return compareValues(a.second.fieldSequence, b.second.fieldSequence)
        }
    }

    companion object {
        /**
         * Opens up passed document link
         * @param ext - String : File extension
         * @param link - String : Document Url
         * @param activity - Activity
         * @param view - View
         */
        fun openDocument(ext: String, link: String, activity: AdditionalDetailsActivity, view: View) {
            val intent = Intent(Intent.ACTION_VIEW)
            try {
                when {
                    (ext.equals("DOCX", ignoreCase = true) || ext.equals("DOC", ignoreCase = true)) -> {
                        intent.setDataAndType(
                            Uri.parse(link),
                            if (ext.equals("DOC", ignoreCase = true)) "application/msword"
                            else "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                        )
                    }
                    ext.equals("PDF", ignoreCase = true) -> {
                        intent.setDataAndType(Uri.parse(link), "application/pdf")
                    }
                    ext.equals("TXT", ignoreCase = true) -> {
                        intent.setDataAndType(Uri.parse(link), "text/plain")
                    }
                    (ext.equals("XLSX", ignoreCase = true) || ext.equals("XLS", ignoreCase = true)) -> {
                        intent.setDataAndType(
                            Uri.parse(link),
                            if (ext.equals("XLS", ignoreCase = true)) "application/vnd.ms-excel"
                            else "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        )
                    }
                    ext.equals("RTF", ignoreCase = true) -> {
                        intent.setDataAndType(Uri.parse(link), "application/rtf")
                    }
                    ext.equals("PPTX", ignoreCase = true) -> {
                        intent.setDataAndType(
                            Uri.parse(link),
                            "application/vnd.openxmlformats-officedocument.presentationml.presentation"
                        )
                    }
                    ext.equals("ZIP", ignoreCase = true) -> {
                        intent.setDataAndType(Uri.parse(link), "application/zip")
                    }
                    else -> {
                        Toast.makeText(
                            activity,
                            CommonUtility.getLocalizedString("file_format_not_supported", activity.resources.getString(R.string.file_format_not_supported), activity.localeManager),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }
            } catch (e: java.lang.Exception) {
                Logger3.logException(e)
            }
            // Grants read permission on the data URI to whichever app the user picks.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                // A chooser is always shown, even when only one app can open the type; if none can
                // handle it, the ActivityNotFoundException is logged.
                activity.startActivity(
                    Intent.createChooser(intent, "Select App to Open File")
                )
            } catch (t: ActivityNotFoundException) {
                Logger3.logException(t)
            }
        }
    }
}
