/*
 * Shows a shipment location's custom form fields as label/value rows inside lDynamicView. On view
 * creation, initImageLoader configures the library's shared ImageLoader, then loadFormStructure
 * reads the location id from arguments, stores the form section in formStructure and hands the id
 * to the injected SectionProvider. showCustomFields, the AdditionalDetailsView callback, matches
 * formStructure's properties against the supplied fields, fills gaps with "-" and passes a
 * label-sorted map to renderDetails. renderDetails formats each row by type; image files become
 * two-per-row thumbnails through renderImages, and other files become links that openFile sends to
 * a chooser.
 */
package unnamed

import java.util.Locale
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import unnamed.FormStructureListResponse.FormBean
import unnamed.DateUtils2.formatDate
import unnamed.DateUtils2.formatTime

/**
 * Deprecation warnings are silenced because this class calls Resources.getColor(int) and
 * String.uppercase(Locale.getDefault()), which are both deprecated.
 */
@Suppress("DEPRECATION")
class OrderAdditionalDetailsFragment : InjectableOrderAdditionalDetailsFragment(), AdditionalDetailsView {

    /**
     * Stays null unless the arguments carry a positive shipment location id.
     */
    private var formStructure: FormBean? = null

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
     * Supplies the form section read in loadFormStructure and receives the location id through
     * seek.
     */
    @Inject
    lateinit var mAdditionalDetailsPresenter: SectionProvider

    @Inject
    lateinit var trackNextApplication: TrackNextApplication

    /**
     * Bundle.getLong yields 0 when the key is absent, and any value of 0 or less skips loading.
     */
    private var shipmentLocationId: Long = 0

    /**
     * Null until initImageLoader sets it; the ?. calls in renderImages then skip loading, but the
     * click handlers are still attached.
     */
    private var imageLoader: ImageLoader? = null

    /**
     * Log tag for renderDetails and showCustomFields; _tag, the class's simple name, is used when
     * the view is inflated.
     */
    private var TAG = "Order Additional Details"
    private val _tag = OrderAdditionalDetailsFragment::class.java.simpleName
    /**
     * Every row is appended here. It is assigned in onViewCreated, and touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lDynamicView: LinearLayout
    /**
     * Overwritten for each structure entry parsed in showCustomFields, so only the last one
     * remains afterwards.
     */
    private lateinit var structure: DynamicStructureJson
    private lateinit var structureJSON: JSONArray

    override fun onResume() {
        super.onResume()
        // requireActivity throws when the fragment is detached, so the screen-view event is logged
        // only while an activity is attached.
        if(activity != null){
            FirebaseAnalytics.getInstance(requireActivity()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle("Order Additional Details", activity))
        }
    }

    /**
     * Inflates without attaching to container, because the fragment manager adds the returned view
     * itself.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_additional_details, container, false).also {
        Logger.debug(_tag, "Open_$_tag")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before initViews, so the container exists for any rendering that follows.
        lDynamicView = view.findViewById(R.id.ll_dynamic_view)

        view.findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        view.findViewById<View>(R.id.headerView).visibility = View.GONE
        initViews()
    }

    /**
     * Maps the extension, compared ignoring case, to a MIME type and opens value through a
     * chooser; for example "pdf" gives application/pdf. An unlisted extension shows a toast and
     * returns without starting anything.
     */
    private fun openFile(ext: String, value: String, fragment:OrderAdditionalDetailsFragment, view:View) {
        val intent = Intent(Intent.ACTION_VIEW)
        try {
            when{
                ext.equals("DOCX",ignoreCase = true) || ext.equals("DOC",ignoreCase = true) -> {
                    // DOC maps to application/msword and DOCX to the OpenXML word-processing type.
                    intent.setDataAndType(Uri.parse(value), if (ext.equals("DOC", ignoreCase = true)) "application/msword" else "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                }
                ext.equals("PDF",ignoreCase = true) -> {
                    intent.setDataAndType(Uri.parse(value), "application/pdf")
                }
                ext.equals("TXT",ignoreCase = true) -> {
                    intent.setDataAndType(Uri.parse(value), "text/plain")
                }
                // XLS maps to application/vnd.ms-excel and XLSX to the OpenXML spreadsheet type.
                ext.equals("XLSX",ignoreCase = true) || ext.equals("XLS",ignoreCase = true)-> {
                    intent.setDataAndType(Uri.parse(value), if (ext.equals("XLS", ignoreCase = true)) "application/vnd.ms-excel" else "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                }
                ext.equals("RTF",ignoreCase = true) -> {
                    intent.setDataAndType(Uri.parse(value), "application/rtf")
                }
                ext.equals("PPTX",ignoreCase = true) -> {
                    intent.setDataAndType(Uri.parse(value), "application/vnd.openxmlformats-officedocument.presentationml.presentation")
                }
                ext.equals("ZIP",ignoreCase = true) -> {
                    intent.setDataAndType(Uri.parse(value), "application/zip")
                }

                else -> {
                    // The early return stops the chooser below from opening for an unsupported
                    // type.
                    Toast.makeText(fragment.activity,CommonUtility.getLocalizedString("file_format_not_supported", fragment.context!!.resources.getString(R.string.file_format_not_supported),fragment.labelsRepository), Toast.LENGTH_SHORT).show()
                    return
                }
            }
        } catch (e:Exception) {
            // A failure while setting the data is only logged, and the chooser is still started
            // with whatever the intent holds.
            Logger.logException(e)
        }

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            // An ActivityNotFoundException is logged rather than thrown.
            fragment.requireActivity().startActivity(Intent.createChooser(intent, "Select App to Open File"))
        } catch (e: ActivityNotFoundException) {
            Logger.logException(e)
        }
    }

    /**
     * Adds one row per entry, in the map's iteration order. A parse failure here propagates to
     * showCustomFields's catch, and rows already added stay on screen.
     */
    @Throws(MalformedURLException::class, URISyntaxException::class, JSONException::class)
    fun renderDetails(map: Map<String, CustomField>) {
        for (entry in map) {
            val value = entry.value

            val valueType = value.type
            // Entries built by showCustomFields always carry a non-null value, either a non-empty
            // string or "-", so the !! holds for them.
            val valueValue = value.value!!
            val valueName = value.label

            // Inflated against lDynamicView for layout params but not attached; each path below
            // adds it exactly once.
            val ul = LayoutInflater.from(activity).inflate(R.layout.transaction_details_textview, lDynamicView, false) as LinearLayout
            val transactionDetailsLabel = ul.findViewById<TextView>(R.id.tv_transactionDetails_Label)
            val transactionDetailsValue = ul.findViewById<TextView>(R.id.tv_transactionDetails_Value)


            /********************************
             * If it is a File Type Structure

             * If it is Image Display it in Image
             * Other Files make a link to open
             */
            if (valueType.equals("file", true)) {
                // A value that does not parse as a URL gets a "-" row instead of a link or an
                // image.
                if (isValidUrl(valueValue)) {
                    transactionDetailsLabel.text = valueName
                    val url = URL(valueValue).toURI().path.toString()
                    Logger.e(TAG, "url.toURL().toString() : $url")
                    // Trailing empty segments are dropped, so "/docs/" yields "docs". An empty
                    // path leaves no segments, and the file name is then empty.
                    val fileName = url.split("/").dropLastWhile {
                        it.isEmpty()
                    }
                    val fileLastName = fileName.lastOrNull() ?: ""
                    // The last dot segment is taken as the extension: "report.pdf" gives "PDF",
                    // and a name with no dot, such as "report", gives "REPORT".
                    val exte = fileLastName.split(".").dropLastWhile {
                        it.isEmpty()
                    }
                    val extLastValue = (exte.lastOrNull() ?: "").uppercase(Locale.getDefault())
                    // For an image, the label row is added with its value hidden, and the
                    // thumbnail row from renderImages follows it.
                    if (NorvaLiaConstants.IMAGE_EXTENSIONS.contains(extLastValue)) {
                        transactionDetailsValue.visibility = View.GONE
                        lDynamicView.addView(ul)
                        renderImages(JSONArray().put(valueValue))
                        // Skips the addView at the end of the loop; adding ul again would throw
                        // IllegalStateException because it already has a parent.
                        continue
                    }
                    // other file extensions
                    transactionDetailsValue.visibility = View.VISIBLE
                    var finalFileLastName = fileLastName
                    // Each "%" becomes a space for display only, so "a%b.pdf" shows as "a b.pdf"
                    // while the click still opens the unchanged URL.
                    if (finalFileLastName.contains("%")) {
                        finalFileLastName = finalFileLastName.replace("%", " ")
                    }
                    val spannableString = SpannableString(finalFileLastName)
                    spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                    transactionDetailsValue.setTextColor(resources.getColor(R.color.colorSecondaryAccent))
                    transactionDetailsValue.text = spannableString
                    transactionDetailsValue.setOnClickListener {
                        openFile(extLastValue,valueValue, this, it)
                    }
                    lDynamicView.addView(ul)
                    continue
                } else {
                    transactionDetailsLabel.text = valueName
                    transactionDetailsValue.text = "-"
                    lDynamicView.addView(ul)
                    continue
                }

            }
            /**********************************
             * If it is a DateTime Type Structure
             * Format DateTime
             */
            else if (valueType.equals("DATETIME", true)) {
                transactionDetailsLabel.text = valueName
                // Parsed through Double, so "1600000000000" and "1.6E12" give the same value;
                // non-numeric text throws NumberFormatException, which reaches showCustomFields's
                // catch.
                val dateInLong = valueValue.toDouble().toLong()
                // The date part uses the client's DATE_FORMAT_KEY property, and the time part
                // comes from formatTime, joined by one space.
                transactionDetailsValue.text = (formatDate(
                        dateInLong,
                        CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, clientPropertyRepository)
                )
                        + " " + formatTime(activity, dateInLong))
            }
            /**********************************
             * If it is a Date Type Structure
             * Format Date
             */
            else if (valueType.equals("DATE", true)) {
                transactionDetailsLabel.text = valueName
                transactionDetailsValue.text = formatDate(
                        valueValue.toDouble().toLong(),
                        CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, clientPropertyRepository)
                )
            }
            /**********************************
             * If it is a Number Type Structure
             * Parse the number as a integer
             */
            else if (valueType.equals("NUMBER", true)) {
                transactionDetailsLabel.text = valueName
                // toInt truncates toward zero, so "12.9" shows 12 and "-3.7" shows -3; values
                // beyond the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
                transactionDetailsValue.text =
                        valueValue.toDouble().toInt().toString()
            }
            /**********************************
             * All other structures
             * Simply render the valueValue and valueName
             */
            else {
                // Placeholders from showCustomFields have an empty type, so they land here and
                // show "-".
                transactionDetailsLabel.text = valueName
                transactionDetailsValue.text = valueValue
            }

            // Shared by the DATETIME, DATE, NUMBER and default branches; the file branches add
            // their own rows and continue.
            lDynamicView.addView(ul)
        }
    }


    /**
     * Appends thumbnail rows of two images each after any rows already in lDynamicView; tapping a
     * thumbnail opens that image in the viewer dialog.
     */
    @Throws(JSONException::class)
    fun renderImages(images: JSONArray) {
        val list_of_images = images


        val options = DisplayImageOptions.Builder()
                .displayer(
                        RoundedBitmapDisplayer(10)
                ).build()


        val imageArray = ArrayList<String>()
        for (i in 0 until list_of_images.length()) {
            imageArray.add(list_of_images.getString(i))
        }

        // iterate all the images list in pairs.
        // If the image is not null the load the corresponding
        // Image in corresponding Image View.
        val count = (imageArray.size + 1) / 2

        // One row per pair, rounding up: 3 images give 2 rows, the second with only its left slot
        // filled, and an empty array adds nothing.
        repeat(count) {
            val view = layoutInflater.inflate(R.layout.cash_image_view, lDynamicView, false) as LinearLayout
            val imageView1 = view.findViewById<ImageView>(R.id.iv_image1)
            val imageView2 = view.findViewById<ImageView>(R.id.iv_image2)
            var index = it * 2

            if (imageArray[index] != null) {
                imageLoader?.displayImage(imageArray[index], imageView1, options, LeftImageLoadingListener())
                // The row number it is captured here, and openLeftImage maps it back to index it *
                // 2.
                imageView1.setOnClickListener { _ ->
                    openLeftImage(imageArray, it)
                }
            }
            index += 1
            // The size check covers an odd count: with 3 images, row 1 checks index 3, which is
            // out of range, so the right view stays empty.
            if (imageArray.size > index && imageArray[index] != null) {
                imageLoader?.displayImage(imageArray[index], imageView2, options, RightImageLoadingListener())
                // openRightImage maps the row back to index it * 2 + 1.
                imageView2.setOnClickListener { _ ->
                    openRightImage(imageArray, it)
                }
            }

            lDynamicView.addView(view)
        }
    }

    /**
     * Logs the image-selected analytics event, then opens the viewer on the row's left image;
     * openRightImage does the same for the right slot.
     */
    private fun openLeftImage(
            imageArray: ArrayList<String>,
            it: Int
    ) {
        analyticsUtility.trackEvent("Custom_Field_Image_Selected")
        AlertDialogs.showImageViewerDialog(
                activity,
                imageArray[it * 2]
        )
    }

    private fun openRightImage(
            imageArray: ArrayList<String>,
            it: Int
    ) {
        analyticsUtility.trackEvent("Custom_Field_Image_Selected")
        AlertDialogs.showImageViewerDialog(
                activity,
                imageArray[it * 2 + 1]
            )
    }


    /**
     * Default options turn off memory and disk caching, scale exactly and decode as RGB_565 (2
     * bytes per pixel); tasks run FIFO on 3 threads at priority 3 with a 2,097,152-byte (2 * 1024
     * * 1024) LRU memory cache. Any exception is logged, and the screen carries on.
     */
    fun initImageLoader() {
        try {
            val options = DisplayImageOptions.Builder()
                    .cacheInMemory(false)
                    .cacheOnDisk(false)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build()

            var config = ImageLoaderConfiguration.Builder(activity)
                    .defaultDisplayImageOptions(options)
                    .tasksProcessingOrder(QueueProcessingType.FIFO)
                    .writeDebugLogs().threadPoolSize(3)
                    .threadPriority(3)
                    .memoryCache(LruMemoryCache(2 * 1024 * 1024))
                    .memoryCacheSize(2 * 1024 * 1024)
                    .diskCacheFileCount(13)
                    .build()

            imageLoader = ImageLoader.getInstance()
            imageLoader?.init(config)

            if (imageLoader != null) {
                // Both caches are cleared each time this runs, so images are fetched again
                // whenever the view is set up.
                imageLoader?.clearMemoryCache()
                imageLoader?.clearDiskCache()
            }

        } catch (e: Exception) {
            Logger.logException(e)
        }

    }


    /**
     * With no arguments, or an id of 0 or less, nothing is fetched: formStructure stays null and
     * seek is not called.
     */
    fun loadFormStructure() {
        arguments?.run {
            shipmentLocationId = getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY)
            if (shipmentLocationId > 0) {
                // formStructure is assigned before seek, because showCustomFields reads it.
                formStructure =
                        mAdditionalDetailsPresenter.getSection(NorvaLiaConstants.SECTION_NAME_MOBILE_ORDER_LIST_VIEW)
                mAdditionalDetailsPresenter.seek(shipmentLocationId)
            }
        }

    }

    fun initViews() {
        initImageLoader()
        loadFormStructure()
    }

    fun isValidUrl(url: String): Boolean {
        return try {
            URL(url).toURI()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Called on an existing instance, but returns a new fragment whose arguments hold only
     * shipmentLocationId, under the key that loadFormStructure reads.
     */
    fun newInstance(
            shipmentType: String,
            shipmentLocationId: Long,
            shipmentId: Long,
            shipmentIdArray: LongArray,
            shipmentLocationIdArray: LongArray,
            isOrderClubbed: Boolean
    ): OrderAdditionalDetailsFragment {
        return OrderAdditionalDetailsFragment().apply {
            this.arguments = Bundle().apply {
                putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId)
            }
        }
    }

    /**
     * Each structure entry's "fields" object is read as a DynamicStructureJson. Its properties are
     * matched to list items, and properties left unmatched then get "-" placeholders. All entries
     * share one map, so an id filled by an earlier entry is not replaced by a later one.
     */
    override fun showCustomFields(list: ArrayList<CustomField>) {

        try {
            // Keyed by property id; HashMap keeps no order, so the label sort before rendering
            // sets the display order.
            val map = HashMap<String, CustomField>()

            // Any parse or lookup failure from here on lands in the catch before renderDetails
            // runs, so that call renders nothing.
            structureJSON = JSONArray(formStructure?.structure?.toString())

            for (i in 0 until structureJSON.length()) {

                val jsonObject = structureJSON.getJSONObject(i)
                // getJSONObject throws when an entry has no "fields" object, and that ends the
                // whole method.
                val fieldsString = jsonObject.getJSONObject("fields")

                // Unknown keys in the JSON are ignored instead of failing the read.
                val objectMapper = ObjectMapper().configure(
                        DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                        false
                )

                Logger.debug(TAG, "showCustomFields $structureJSON")
                structure =
                        objectMapper.readValue(fieldsString.toString(), DynamicStructureJson::class.java)

                // Sorted by fieldSequence; toMap keeps that order in a LinkedHashMap.
                val fields =
                        structure.dynamicProperties.toList().sortedWith(FieldSequenceComparator())
                                .toMap()

                for ((key) in fields) {

                    val structureModel = structure.dynamicProperties[key]
                    for (value in list) {
                        if (structureModel != null && value.value != null) {
                            // An item fills a property when its label equals the property id
                            // ignoring case, the property has isPermission set, and no earlier
                            // item filled that id; for example id "invoiceNo" matches label
                            // "INVOICENO".
                            if (!map.containsKey(structureModel.id) && structureModel.id.equals(
                                            value.label,
                                            true
                                    ) && structureModel.isPermission
                            ) {
                                // Empty values are skipped here, so the property gets a "-"
                                // placeholder in the next pass.
                                if (value.value!!.isNotEmpty()) {
                                    // The row takes the property's label and the item's type and
                                    // value.
                                    val label = CustomField(
                                            structureModel.label,
                                            value.type,
                                            value.value
                                    )
                                    map[structureModel.id] = label
                                }
                            }
                        }
                    }
                }

                // Every property still missing gets a placeholder with an empty type and "-",
                // whether or not isPermission is set.
                for ((key) in fields) {

                    val structureModel = structure.dynamicProperties[key]
                    if (structureModel != null && !map.containsKey(structureModel.id)) {
                        val label =
                                CustomField(structureModel.label, "", "-")
                        map[structureModel.id] = label
                    }
                }
            }
            val mFormMap: Map<String, CustomField> =
                    map.toList().sortedWith(LabelComparator()).toMap()
            // lDynamicView is not cleared first, so each call appends its rows after any already
            // shown.
            renderDetails(mFormMap)
        } catch (e: Exception) {
            // Any exception is logged and swallowed, and the view keeps whatever rows it already
            // has.
            Logger.logException(e)
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
