/*
 * Runs the new cash transaction screen. It fetches a form structure from the presenter, renders
 * its JSON sections as cards of dynamic field views, and enables Save only while the required
 * values are present. Field callbacks for dropdowns, camera, gallery, barcode and transaction id
 * generation start other screens, and onActivityResult writes their answers back into the fields
 * and the form state. Proof images are held in oldPathList; Save uploads each image that is not
 * yet in submittedPathList, and ProofUploadListener sends the transaction once both lists are the
 * same size. onCreate loads labels before it reads extras, because rendering uses those labels.
 */
package com.norvalia.tracknext.ui.cashDeposit.cashTransaction

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.DynamicStructureJson
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import com.norvalia.tracknext.ui.common.DynamicViews.CustomTransactionReasonView
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dlc.epod.gallery.GalleryActivity
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivity
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivityCamera2
import com.norvalia.tracknext.ui.dlc.reasons.single.CompletePartialActivity
import com.norvalia.tracknext.ui.relay.activityOrderTransfer.OrderTransferActivity

import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

import unnamed.FormStructureListResponse
import unnamed.AlertDialogs
import unnamed.AnalyticsUtility
import unnamed.AppConfiguration
import unnamed.CashTransactionContract
import unnamed.CashTransactionView
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.CrateActionListener
import unnamed.DynamicFieldListener
import unnamed.DynamicFormViewBuilder
import unnamed.FileUploadInfo
import unnamed.FormBuilderImageRepository
import unnamed.FormInputData
import unnamed.LabelsRepository
import unnamed.NorvaLiaConstants
import unnamed.Logger5
import unnamed.MenuAccessRepository
import unnamed.NewCashTransactionModel
import unnamed.PreferencesManager
import unnamed.ProofPagerAdapter
import unnamed.ProofThumbnailAdapter
import unnamed.SnackbarHelper
import unnamed.TransferGateway
import unnamed.UserRepository
import unnamed.ValueUpdateCallback
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration

class CashTransactionActivity : CashTransactionActivityBase(), CashTransactionView, CrateActionListener, DynamicFieldListener, FormInputData, ValueUpdateCallback {

    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * getOrPut computes the value again when the stored one is null, so a lookup that found
     * nothing is retried on the next call. A view that was found is reused for the life of the
     * activity.
     */
    fun findViewCached(id: Int): View? = viewCache.getOrPut(id) { findViewById<View>(id) }

    companion object {
        private val _tag = CashTransactionActivity::class.java.simpleName
        private const val TAG = "Cash Transaction"
        /**
         * Request code for the permission prompt raised by checkPermission.
         */
        private const val PERMISSION_REQUEST = 101
        /**
         * Request code for the camera preview screens, whose result is appended to oldPathList.
         * The gallery, barcode, reason and associate screens use the literals 103, 9001, 2002 and
         * 104.
         */
        private const val IMG_PROOF = 102

        /**
         * Process-wide proof list that onActivityResult reads when the gallery result (request
         * 103) carries no data. onBackPressed empties it.
         */
        @JvmField
        var sharedPathList: ArrayList<FileUploadInfo> = ArrayList()

        private fun dismissDialog(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }
    }

    var strPendingAmount: String? = null
    var strLoadingText: String? = null
    /**
     * Transaction id that was typed, scanned or generated. updateSubmitButton accepts an empty
     * transactionId field while this is set.
     */
    private var transactionID: String? = null
    /**
     * Key of the field that started the last picker, camera or scan. The set methods find that
     * field's view by this tag, so it must already be set when the result arrives.
     */
    var fieldTag: String? = null
    private var pathList: ArrayList<FileUploadInfo>? = null
    /**
     * Proof images currently attached. renderForm resets it to an empty list, and many methods
     * dereference it with !!, so renderForm has to run before them.
     */
    var oldPathList: ArrayList<FileUploadInfo>? = null
    /**
     * Proof images already uploaded from this screen. ProofUploadListener adds to it and compares
     * its size with oldPathList.
     */
    var submittedPathList: ArrayList<FileUploadInfo>? = null
    var imageLoader: ImageLoader? = null
    private var formStructure: FormStructureListResponse.FormBean? = null
    /**
     * Form fields keyed by field key. renderFromStructure rebuilds it, and updateSubmitButton and
     * findAmountField read it.
     */
    private var fieldsMap: LinkedHashMap<String, DynamicStructureModel>? = null
    private var structureJSON: JSONArray? = null
    var fieldJsonArray: JSONArray? = null
    private var comments: String? = null
    /**
     * Only ever holds one of the English names Branch Deposit, Expenses or Cash Transfer, whatever
     * labels are shown. Validation and submission compare against these literals.
     */
    private var transactionCategory: String = "Branch Deposit"
    /**
     * Amount placed into details. updateTransactionAmount sets it; it stays null until that runs.
     */
    private var transAmount: Double? = null
    /**
     * Index of the category row that was last confirmed. It preselects the dialog row and picks
     * the English name.
     */
    private var previouslySelectedItem: Int = 0
    /**
     * Snapshot handed to the field builders and recreated for every section in renderSection.
     * ProofUploadListener reads its category.
     */
    var details: NewCashTransactionModel? = null
    /**
     * Chosen reason id. 0 means none, and only a positive value is sent.
     */
    var reasonId: Long = 0
    /**
     * Delivery associate id returned by the associate picker. It is sent as toDMId for a Cash
     * Transfer.
     */
    var toDmId: Long? = null
    /**
     * Name of the chosen delivery associate. Empty means none, and confirming a category clears
     * it.
     */
    private var selectedDA = ""
    private var toDaName: String? = null
    private var reasonData: String? = null
    private var currencySymbol: String? = null
    var pendingAmount: Double = 0.0
    /**
     * Set after the first renderForm, so that only the first render forces Save off.
     */
    private var isViewRendered = false
    /**
     * Reason widget taken from the builder of a special field. onAmountEdited changes its required
     * rule.
     */
    private var reasonWidget: CustomTransactionReasonView? = null
    /**
     * Set when a row in the category dialog is tapped, before the choice is confirmed.
     */
    private var isCashTransferSelected = false
    private lateinit var branchDeposit: String
    private lateinit var expenses: String
    private lateinit var cashTransfer: String
    /**
     * Set when the generate button is tapped and never reset here, so an id can be generated only
     * once per screen instance.
     */
    private var generateTransactionIDClicked = false
    private var application: TrackNextApplication? = null

    @BindView(R.id.layout_toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.parentLayout)
    lateinit var parentLayout: RelativeLayout

    @BindView(R.id.ll_dynamic_view)
    lateinit var lDynamicView: LinearLayout

    @BindView(R.id.btnSave)
    lateinit var btnSave: Button

    @BindView(R.id.sc_content)
    lateinit var sc_content: ScrollView

    @BindView(R.id.loadingText)
    lateinit var loadingText: TextView

    @BindView(R.id.loadingLayout)
    lateinit var loadingLayout: FrameLayout

    @BindView(R.id.tvPendingAmount)
    lateinit var tvPendingAmount: TextView

    @BindView(R.id.tv_currency_symbol)
    lateinit var tvCurrencySymbol: TextView

    @BindView(R.id.lblPendingAmount)
    lateinit var lblPendingAmount: TextView

    @BindView(R.id.actionbar_divider_kitkat)
    lateinit var toolbarShadow: View

    @Inject
    lateinit var analyticsTracker: AnalyticsUtility

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var presenter: CashTransactionContract

    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    @Inject
    lateinit var formBuilderImageRepository: FormBuilderImageRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var s3TransferFactory: TransferGateway

    @Inject
    lateinit var featureFlags: MenuAccessRepository

    /**
     * Deletes the files directly inside the Cash_Txn_Images folder of the app's external pictures
     * directory and leaves the folder in place. Any error is only printed.
     */
    private fun clearCashImages() {
        try {
            val folder = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + "Cash_Txn_Images")
            if (folder.exists() && folder.isDirectory) {
                val children = folder.list()
                if (children.isNotEmpty()) {
                    for (file in children) {
                        File(folder, file).delete()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sorts entries by ascending fieldSequence using a subtraction comparator. sortedWith is
     * stable, so equal sequences keep map order. Example: sequences 3, 1, 2 come out as 1, 2, 3.
     */
    private fun sortFieldEntries(map: Map<String, DynamicStructureModel>): List<Map.Entry<String, DynamicStructureModel>> {
        return map.entries.sortedWith { entry1, entry2 ->
            entry1.value.fieldSequence - entry2.value.fieldSequence
        }
    }

    /**
     * Resolves each label through the labels repository, with a string resource as fallback. The
     * three category labels are lateinit and must be set before onDropdownClick builds its list.
     * If reading the currency symbol fails, currencySymbol stays null.
     */
    private fun loadLabels() {
        strPendingAmount = CommonUtility.getLabel("Outstanding Amount", getString(R.string.outstanding_amount), labelsRepository)
        strLoadingText = CommonUtility.getLabel("please_wait_dialog", getString(R.string.please_wait_dialog), labelsRepository)
        branchDeposit = CommonUtility.getLabel("Branch Deposit", getString(R.string.branch_deposit), labelsRepository)
        expenses = CommonUtility.getLabel("Expenses", getString(R.string.expenses), labelsRepository)
        cashTransfer = CommonUtility.getLabel("Cash Transfer", getString(R.string.cash_tranfer), labelsRepository)
        try {
            val currencySymbol = preferencesManager!!.getString("cur_symbol_")
            this.currencySymbol = CommonUtility.getLocalizedTitle(currencySymbol, getString(R.string.rupee_symbol), labelsRepository, false)
        } catch (e: Exception) {
            Logger5.logException(e)
        }
    }

    /**
     * Returns the first field whose type is amount, ignoring case. Returns null when fieldsMap has
     * not been built.
     */
    private fun findAmountField(): DynamicStructureModel? {
        val fields = fieldsMap ?: return null
        for (entry in fields) {
            if (entry.value.fieldType.equals("amount", true)) {
                return entry.value
            }
        }
        return null
    }

    /**
     * Inflates one card for a section, builds a view for each field in fieldSequence order, and
     * adds the card only if at least one view was made. The section title view is hidden. If
     * anything throws, it disables Save and returns false.
     */
    private fun renderSection(label: String, fields: LinkedHashMap<String, DynamicStructureModel>, index: Int): Boolean {
        return try {
            val cardItemView = LayoutInflater.from(this).inflate(R.layout.custom_card_view, lDynamicView, false) as CardView
            // Odd-numbered sections get a gray background, so sections alternate: 0 plain, 1 gray,
            // 2 plain.
            if (index % 2 != 0) {
                cardItemView.setBackgroundColor(ContextCompat.getColor(this, R.color.text_color_gray))
            }
            // details is rebuilt before every section from the current category, amount, reason,
            // id, comments and images, so each builder sees the latest values.
            details = NewCashTransactionModel(
                    transactionCategory,
                    transAmount.toString(),
                    reasonData,
                    transactionID,
                    comments,
                    oldPathList
            )
            // The first section clears whatever was rendered before, so the container holds only
            // the cards of this render.
            if (index == 0) lDynamicView.removeAllViewsInLayout()
            cardItemView.findViewById<TextView>(R.id.tv_section_name).visibility = View.GONE
            var masterFieldCount = 0
            val container = cardItemView.findViewById<LinearLayout>(R.id.ll_dynamic_container)
            var fieldsInSection = 0
            for ((key) in sortFieldEntries(fields)) {
                // After sorting, each field's sequence is renumbered 1, 2, 3 within this section
                // and written back into fieldsMap, which renderFromStructure has just emptied.
                masterFieldCount++
                val structure = fields[key]!!.apply { fieldSequence = masterFieldCount }
                fieldsMap!!.put(key, structure)
                var fieldView: View?
                if (structure.fieldType.equals("amount", true)) updateTransactionAmount()
                // These three types use the short builder constructor, and the builder's reason
                // widget is kept for onAmountEdited. The last such field wins. All other types get
                // the full set of repositories and the pending amount.
                if (structure.fieldType.equals("lessCashDepositReason", true) || structure.fieldType.equals("transactionCategory", true) || structure.fieldType.equals("selectDeliveryAssociate", true)) {
                    val builder = DynamicFormViewBuilder(structure, this, this, labelsRepository, details)
                    builder.also {
                        fieldView = it.createView()
                        reasonWidget = it.customTransactionReasonView
                    }
                } else {
                    val builder = DynamicFormViewBuilder(structure, this@CashTransactionActivity, labelsRepository, clientPropertyRepository, preferencesManager, this@CashTransactionActivity, this@CashTransactionActivity, formBuilderImageRepository, pendingAmount, featureToggles, details)
                    builder.also {
                        fieldView = it.createView()
                    }
                }
                Logger5.verbose("SAM", "$key : $fieldView")
                if (fieldView != null) {
                    // Each view is inserted at the running count, which keeps the sorted order.
                    // Fields whose builder returned null are skipped.
                    container.addView(fieldView, fieldsInSection)
                    fieldsInSection++
                }
            }
            if (fieldsInSection > 0) {
                // minOf keeps the insert position in range when an earlier section added no card.
                lDynamicView.addView(cardItemView, minOf(index, lDynamicView.childCount))
                // Shows any attached proof thumbnails again after the cards are rebuilt. fieldTag
                // is pointed at mediaList because showProofImages finds the view by that tag.
                if (oldPathList != null) {
                    fieldTag = "mediaList"
                    if (!oldPathList!!.isEmpty()) {
                        showProofImages(oldPathList)
                    }
                }
            }
            true
        } catch (e: Exception) {
            btnSave.isEnabled = false
            Logger5.logException(e)
            false
        }
    }


    /**
     * Sets up the shared ImageLoader singleton. Display caching is off, the in-memory LRU holds
     * 2097152 bytes (2 MB), and three worker threads take tasks in FIFO order. Both caches are
     * cleared after init.
     */
    private fun initImageLoader() {
        try {
            val options = DisplayImageOptions.Builder()
                    .cacheInMemory(false)
                    .cacheOnDisk(false)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565).build()
            val config = ImageLoaderConfiguration.Builder(baseContext)
                    .defaultDisplayImageOptions(options)
                    .tasksProcessingOrder(QueueProcessingType.FIFO).denyCacheImageMultipleSizesInMemory()
                    .threadPoolSize(3).threadPriority(3)
                    .memoryCache(LruMemoryCache(2097152))
                    .memoryCacheSize(2097152)
                    .diskCacheFileCount(13)
                    .build()
            imageLoader = ImageLoader.getInstance()
            imageLoader!!.init(config)
            imageLoader?.clearMemoryCache()
            imageLoader?.clearDiskCache()
        } catch (e: Exception) {
            Logger5.logException(e)
        }

    }

    /**
     * Reads the FROM extra. PAYMENT_HISTORY_SCREEN takes the amount from PENDING_AMOUNT and
     * SUMMARY takes it from PENDING; either shows it with the currency symbol. Any other or
     * missing source leaves pendingAmount at 0.0.
     */
    private fun readIntentExtras() {
        val fromScreen = intent.getStringExtra("FROM")
        if (!TextUtils.isEmpty(fromScreen) && !"null".equals(fromScreen, true)) {
            if ("PAYMENT_HISTORY_SCREEN".equals(fromScreen, true)) {
                pendingAmount = intent.getDoubleExtra("PENDING_AMOUNT", 0.0)
                tvCurrencySymbol.text = currencySymbol
                val priceAmount = CommonUtility.formatPriceWithSmallDecimal(this, CommonUtility.formatLocalCurrency(pendingAmount))
                tvPendingAmount.text = priceAmount
            } else if ("SUMMARY".equals(fromScreen, true)) {
                pendingAmount = intent.getDoubleExtra("PENDING", 0.0)
                tvCurrencySymbol.text = currencySymbol
                val priceAmount = CommonUtility.formatPriceWithSmallDecimal(this, CommonUtility.formatLocalCurrency(pendingAmount))
                tvPendingAmount.text = priceAmount
            }
        }
        // Coming from SUMMARY with no pending transfer stored locally, the presenter is asked to
        // check first and the form is not rendered here. In every other case the form renders now.
        if ("SUMMARY".equals(fromScreen, true) && !CommonUtility.isCashTransferRequestPending(preferencesManager).first) {
            presenter.checkPendingCashTransfer()
        } else {
            renderForm()
        }
    }

    /**
     * Recomputes Save from every field in fieldsMap; any failing rule turns it off. A field is
     * required when its validation has a required entry. Proof, id, associate and reason fields
     * skip the generic empty check and follow their own rules: the id passes with transactionID,
     * the associate with selectedDA, the reason with reasonData, and a required proof needs at
     * least one image.
     */
    fun updateSubmitButton() {
        var isEnabled = true
        if (fieldsMap != null) {
            for (value in fieldsMap!!.values) {
                val isMandatory = isFieldRequired(value)
                // The delivery associate field only counts for cash transfers
                if (transactionCategory == "Cash Transfer" || "selectDeliveryAssociate".compareTo(value.fieldType!!, true) != 0) {
                    val isEmpty = value.displayValue.isNullOrBlank()
                    val isTransactionProofOfDepositField = "transactionProofOfDeposit".compareTo(value.fieldType!!, true) == 0
                    val isTransactionIdField = "transactionId".compareTo(value.fieldType!!, true) == 0
                    val isSelectDeliveryAssociateField = "selectDeliveryAssociate".compareTo(value.fieldType!!, true) == 0
                    val isLessCashReasonField = "lessCashDepositReason".compareTo(value.fieldType!!, true) == 0
                    if (isMandatory && isEmpty && !isTransactionProofOfDepositField && !isTransactionIdField && !isSelectDeliveryAssociateField && !isLessCashReasonField) isEnabled = false
                    if (isTransactionIdField && isEmpty && transactionID.isNullOrBlank()) isEnabled = false
                    if (isSelectDeliveryAssociateField && isEmpty && selectedDA.isBlank()) isEnabled = false
                    if (isMandatory && isLessCashReasonField && isEmpty && reasonData.isNullOrBlank()) isEnabled = false
                    // Error text on a required field disables Save even when the field has a
                    // value.
                    if (isMandatory && !value.strError.isEmpty()) isEnabled = false
                    if (isMandatory && oldPathList!!.isEmpty() && isTransactionProofOfDepositField) isEnabled = false
                }
            }
        }
        btnSave.isEnabled = isEnabled
    }

    /**
     * Only the presence of a required entry counts; its content is not checked.
     */
    private fun isFieldRequired(value: DynamicStructureModel): Boolean {
        return value.validation?.required != null
    }

    /**
     * The pair's first value is the pending flag. Only a Cash Transfer is blocked while another
     * transfer is pending, and the user sees a toast.
     */
    private fun hasPendingCashTransfer(): Boolean {
        val pendingData = CommonUtility.isCashTransferRequestPending(preferencesManager)
        if (pendingData.first && transactionCategory == "Cash Transfer") {
            Toast.makeText(this, CommonUtility.getLabel("You already have a pending cash transfer request", getString(R.string.already_cash_transfer_pending_request_message), labelsRepository), Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }

    /**
     * When the given permission is missing, it asks for camera and storage access together and
     * returns false. The caller's action does not run and has to be repeated after the grant. The
     * answer arrives under PERMISSION_REQUEST.
     */
    fun checkPermission(permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_REQUEST)
            return false
        }
        return true
    }

    /**
     * Stores the key so the result handlers can find its view. The category field opens the
     * in-screen dialog and offers Cash Transfer only with ALLOW_CASH_FLOW access. The associate
     * field opens OrderTransferActivity under 104, and any other key opens the reason list under
     * 2002.
     */
    override fun onDropdownClick(key: String) {
        this.fieldTag = key
        if (key == "transactionCategory") {
            val isCashMenuEnabled = featureToggles?.hasAccess("ALLOW_CASH_FLOW") == true
            val items = if (isCashMenuEnabled) {
                arrayOf(branchDeposit, expenses, cashTransfer)
            } else {
                arrayOf(branchDeposit, expenses)
            }
            // Tapping a row only sets isCashTransferSelected. The category itself changes when the
            // dialog's button is pressed.
            showCategoryDialog(this, items, AdapterView.OnItemClickListener { parent, view, position, id ->
                when (items[position]) {
                    cashTransfer -> this.isCashTransferSelected = true
                    branchDeposit -> this.isCashTransferSelected = false
                    expenses -> this.isCashTransferSelected = false
                }
            })
        } else if (this.fieldTag == "selectDeliveryAssociate") {
            val orderTransfer = Intent(this, OrderTransferActivity::class.java)
            orderTransfer.putExtra("FROMCASHACTIVITY", true)
            CommonUtility.startActivityForResultSafely(this, orderTransfer, 104)
        } else {
            val cpDeposite = Intent(this, CompletePartialActivity::class.java)
            cpDeposite.putExtra("FROMCASHACTIVITY", true)
            cpDeposite.putExtra("MODE_REASONS", "CASHTRANSACTIONREASON")
            CommonUtility.startActivityForResultSafely(this, cpDeposite, 2002)
        }
    }

    /**
     * Shows a local file with rounded corners and skips null entries. ProofImageLoadListener shows
     * a placeholder while the image loads.
     */
    private fun loadProofImage(proofImages: FileUploadInfo?, imageView: ImageView) {
        if (proofImages != null) {
            val floatingActionButtonOptions = DisplayImageOptions.Builder()
                    .displayer(RoundedBitmapDisplayer(10))
                    .build()

            imageLoader?.displayImage(
                    "file://" + proofImages.filePath,
                    imageView,
                    floatingActionButtonOptions,
                    ProofImageLoadListener(imageView)
            )
        }
    }

    /**
     * A camera tap on the transactionId field scans a barcode instead of taking a photo.
     */
    override fun onCameraClick(tag: String) {
        fieldTag = tag
        if (tag.equals("transactionId", true)) {
            startBarcodeScan()
        } else {
            openCamera()
        }
    }

    /**
     * Sets the reason widget's required rule. The rule is cleared when the amount equals
     * pendingAmount or the category is Expenses or Cash Transfer; otherwise the reason becomes
     * mandatory. Example: pending 1000 in Branch Deposit, entering 800 makes the reason required,
     * while 1000 does not. Without a reason widget, Save is not recomputed.
     */
    fun onAmountEdited(amount: Double) {
        Logger5.verbose("onEditTextClick", amount.toString())
        reasonWidget?.let { widget ->
            widget.apply {
                when {
                    amount == pendingAmount -> applyRequired(null)
                    details!!.transactionCategory == "Expenses" -> applyRequired(null)
                    details!!.transactionCategory == "Cash Transfer" -> applyRequired(null)
                    else -> {
                        val model = DynamicStructureModel.ValidationBean.RequiredBean()
                        model.args = null
                        model.message = CommonUtility.getLabel("field_is_mandatory", getString(R.string.field_is_mandatory), labelsRepository)
                        applyRequired(model)
                    }
                }
            }
            updateSubmitButton()
        }
    }

    override fun onAmountChanged(amount: Double) {
        onAmountEdited(amount)
    }

    /**
     * Logs the analytics event. With camera permission, it picks a preview screen and starts it
     * under IMG_PROOF, passing the current image count. Without permission it shows an error
     * snackbar.
     */
    fun openCamera() {
        analyticsLogger!!.logEvent("Capture_Image_For_Cash_Transaction_Proof")
        Logger5.info(TAG, "openCamera: ")
        if (checkPermission(Manifest.permission.CAMERA)) {
            // Offline, the screen is chosen the same way as in the online block below, and the
            // method returns early.
            if (!CommonUtility.isConnectedToNetwork(this)) {
                try {
                    val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
                    var deviceLevel = 0
                    val cameraIdList = cameraManager.cameraIdList
                    // deviceLevel ends up as the level of the last camera in the list. With no
                    // cameras it stays 0, which is not the legacy level.
                    for (i in cameraIdList.indices) {
                        val characteristics = cameraManager.getCameraCharacteristics(cameraIdList[i])
                        Logger5.debug("Img", "INFO_SUPPORTED_HARDWARE_LEVEL " + characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL))
                        deviceLevel = Integer.valueOf(characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).toString())
                    }
                    // Legacy camera hardware and OnePlus devices use the older preview screen
                    if (deviceLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                        val mCameraViewIntent = Intent(this@CashTransactionActivity, EpodPreviewActivity::class.java)
                        mCameraViewIntent.putExtra("EPOD_MODE", "CASH_DEPOSIT_MODE")
                        mCameraViewIntent.putExtra("cashTransactionImgCount", oldPathList!!.size)
                        startActivityForResult(mCameraViewIntent, IMG_PROOF)
                    } else {
                        val deviceModelName = Build.MANUFACTURER
                        if (deviceModelName.lowercase(java.util.Locale.getDefault()).contains("oneplus")) {
                            val intent = Intent(this@CashTransactionActivity, EpodPreviewActivity::class.java)
                            intent.putExtra("EPOD_MODE", "CASH_DEPOSIT_MODE")
                            intent.putExtra("cashTransactionImgCount", oldPathList!!.size)
                            startActivityForResult(intent, IMG_PROOF)
                        } else {
                            val mCameraViewIntent = Intent(this@CashTransactionActivity, EpodPreviewActivityCamera2::class.java)
                            mCameraViewIntent.putExtra("EPOD_MODE", "CASH_DEPOSIT_MODE")
                            mCameraViewIntent.putExtra("cashTransactionImgCount", oldPathList!!.size)
                            startActivityForResult(mCameraViewIntent, IMG_PROOF)
                        }
                    }
                } catch (ex: Exception) {
                    Logger5.logException(ex)
                }
                return
            }
            try {
                val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
                var deviceLevel = 0
                val cameraIdList = cameraManager.cameraIdList
                for (i in cameraIdList.indices) {
                    val characteristics = cameraManager.getCameraCharacteristics(cameraIdList[i])
                    Logger5.debug("Img", "INFO_SUPPORTED_HARDWARE_LEVEL " + characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL))
                    deviceLevel = Integer.valueOf(characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).toString())
                }
                if (deviceLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                    val mCameraViewIntent = Intent(this@CashTransactionActivity, EpodPreviewActivity::class.java)
                    mCameraViewIntent.putExtra("EPOD_MODE", "CASH_DEPOSIT_MODE")
                    mCameraViewIntent.putExtra("cashTransactionImgCount", oldPathList!!.size)
                    startActivityForResult(mCameraViewIntent, IMG_PROOF)
                } else {
                    val deviceModelName = Build.MANUFACTURER
                    if (deviceModelName.lowercase(java.util.Locale.getDefault()).contains("oneplus")) {
                        val intent = Intent(this@CashTransactionActivity, EpodPreviewActivity::class.java)
                        intent.putExtra("EPOD_MODE", "CASH_DEPOSIT_MODE")
                        intent.putExtra("cashTransactionImgCount", oldPathList!!.size)
                        startActivityForResult(intent, IMG_PROOF)
                    } else {
                        val mCameraViewIntent = Intent(this@CashTransactionActivity, EpodPreviewActivityCamera2::class.java)
                        mCameraViewIntent.putExtra("EPOD_MODE", "CASH_DEPOSIT_MODE")
                        mCameraViewIntent.putExtra("cashTransactionImgCount", oldPathList!!.size)
                        startActivityForResult(mCameraViewIntent, IMG_PROOF)
                    }
                }
            } catch (ex: Exception) {
                Logger5.logException(ex)
            }

        } else {
            SnackbarHelper.make(this, parentLayout, CommonUtility.getLabel("get_camera_perission", getString(R.string.get_camera_perission), labelsRepository), SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.TOP, 0).show()
        }
    }

    /**
     * Opens a dialog with a pager over the file paths in oldPathList, starting at currentIndex,
     * plus one dot per page and a thumbnail strip. Tapping a thumbnail moves the pager through
     * ProofPagerListener.
     */
    fun showProofPreview(key: String, currentIndex: Int) {
        this.fieldTag = key
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_proof_view)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val viewPager = dialog.findViewById<ViewPager>(R.id.viewPagerProof)
        val dotsIndicator = dialog.findViewById<LinearLayout>(R.id.dot_indicator)
        val iv_close = dialog.findViewById<ImageView>(R.id.ic_close)
        val rvRecyclerView = dialog.findViewById<RecyclerView>(R.id.rv_small_img_proof_dialog)

        // Null entries and null paths are dropped before paging.
        val proofImages = oldPathList!!.mapNotNullTo(ArrayList<String>()) { it?.filePath }
        val adapter = ProofPagerAdapter(this@CashTransactionActivity, proofImages)
        viewPager.adapter = adapter

        val totalPages = proofImages.size

        // The dots start with the first one active; updateIndicator then moves the active dot to
        // currentIndex.
        createIndicatorDots( totalPages, dotsIndicator)
        updateIndicator(currentIndex, dotsIndicator)

        viewPager.setCurrentItem(currentIndex, false)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                updateIndicator(position, dotsIndicator)
            }
        })
        dialog.show()
        iv_close.setOnClickListener { dismissDialog(dialog,it) }
        rvRecyclerView.layoutManager = LinearLayoutManager(this@CashTransactionActivity, LinearLayoutManager.HORIZONTAL, false)

        val sAdapter = ProofThumbnailAdapter(this@CashTransactionActivity, proofImages, ProofPagerListener(viewPager))
        rvRecyclerView.adapter = sAdapter
    }

    override fun onProofImageClick(key: String, currentIndex: Int) {
        showProofPreview(key, currentIndex)
    }

    /**
     * Parses the stored structure as a JSON array of sections, each with a label and fields. It
     * maps the fields with Jackson, ignoring unknown properties, and renders the sections in
     * order. fieldsMap is replaced first because renderSection writes into it. A parse error
     * disables Save and stops at that section.
     */
    private fun renderFromStructure() {
        try {
            fieldsMap = LinkedHashMap()
            structureJSON = JSONArray(formStructure!!.structure.toString())
            var jIndex = 0
            while (jIndex < structureJSON!!.length()) {
                val dynamicSectionObiect = structureJSON!!.getJSONObject(jIndex)
                val sectionLabel = dynamicSectionObiect.getString("label")
                val dynamicFieldsObject = dynamicSectionObiect.getJSONObject("fields")
                var mapper = ObjectMapper()
                        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                Logger5.verbose(TAG, "renderFromStructure $structureJSON")
                val dynamicStructureJson = mapper.readValue<DynamicStructureJson>(dynamicFieldsObject.toString(), DynamicStructureJson::class.java)
                renderSection(sectionLabel, dynamicStructureJson.dynamicProperties, jIndex)
                jIndex++
            }
        } catch (e: Exception) {
            btnSave.isEnabled = false
            Logger5.logException(e)
        }
    }

    /**
     * Resets both image lists, fetches the form structure for the new cash transaction screen and
     * renders it. Without a structure nothing is drawn. The first call always leaves Save
     * disabled, overriding updateSubmitButton; later calls keep its result.
     */
    fun renderForm() {
        loadingText.text = strLoadingText
        // Each render starts with no attached or uploaded images. A category change calls
        // renderFromStructure directly, so the images are kept.
        oldPathList = java.util.ArrayList()
        submittedPathList = ArrayList()
        lblPendingAmount.text = strPendingAmount
        formStructure = presenter.getFormStructure(NorvaLiaConstants.ADD_NEW_CASH_TRANSACTION_SCREEN)
        if (formStructure != null) {
            Logger5.verbose(TAG, "formStructure : " + formStructure!!.structure)
            renderFromStructure()
            updateSubmitButton()
        }
        if (!isViewRendered) {
            btnSave.isEnabled = false
            isViewRendered = true
        }
    }

    override fun showMessage(message: String, messageType: SnackbarHelper.MessageType, duration: Int) {
        SnackbarHelper.make(this, parentLayout, message, messageType, SnackbarHelper.MessagePosition.BOTTOM, duration).show()
    }

    /**
     * Opens BarcodeActivity with ENTRY_FROM set to CASH_DEPOSIT. The code comes back in
     * onActivityResult under 9001.
     */
    private fun startBarcodeScan() {
        Logger5.verbose(TAG, "scanClicked")
        val bundle = Bundle()
        bundle.putString("ENTRY_FROM", "CASH_DEPOSIT")
        val newIntent = Intent(this, BarcodeActivity::class.java)
        newIntent.putExtras(bundle)
        CommonUtility.startActivityForResultSafely(this, newIntent, 9001)
    }

    /**
     * Writes a scanned code into the field tagged fieldTag, clears its error and locks the text
     * box. fieldTag must name a rendered field that holds these views.
     */
    fun setTransactionIdField(barcode: String?) {
        if (formStructure != null && fieldTag != null) {
            val root = lDynamicView.findViewWithTag<RelativeLayout>(fieldTag)
            val textInputLayout = root.findViewById<TextInputLayout>(R.id.til_heading)
            textInputLayout.isErrorEnabled = false
            textInputLayout.error = null
            val tv_value = root.findViewById<EditText>(R.id.et_transactionId)
            transactionID = barcode
            tv_value.setText(barcode)
            tv_value.isClickable = false
            tv_value.isLongClickable = false
            tv_value.isFocusable = false
            updateSubmitButton()
        }
    }

    /**
     * Fills up to three thumbnails for the mediaList field and shows a +N count for the rest. It
     * returns quietly if any expected view is missing. Example: with 5 images it shows three, the
     * third dimmed to 0.6 under a +2 overlay; with exactly 3 the third is fully opaque; with 1 the
     * second slot is hidden.
     */
    fun showProofImages(oldPathList: ArrayList<FileUploadInfo>?) {
        if (formStructure != null && fieldTag?.startsWith("mediaList") == true) {
            val root = lDynamicView.findViewWithTag<RelativeLayout>(fieldTag) ?: return
            val rlProofOfDeposit = root.findViewById<RelativeLayout>(R.id.rl_proof_of_deposit) ?: return
            val llSmall = root.findViewById<LinearLayout>(R.id.ll_small) ?: return
            val rlProofImageView = root.findViewById<RelativeLayout>(R.id.rl_proofImageViewTran) ?: return
            val proofImageView = rlProofImageView.findViewById<LinearLayout>(R.id.ll_proofImageView) ?: return
            val remainingImages = rlProofImageView.findViewById<TextView>(R.id.some_id) ?: return
            val frameLayout = proofImageView.findViewById<FrameLayout>(R.id.fl_proofSmallView3) ?: return
            val proofSmallView1 = proofImageView.findViewById<ImageView>(R.id.img_proofSmallView1) ?: return
            val proofSmallView2 = proofImageView.findViewById<ImageView>(R.id.img_proofSmallView2) ?: return
            val proofSmallView3 = proofImageView.findViewById<ImageView>(R.id.img_proofSmallView3) ?: return
            val lblProofOfDeposit = rlProofOfDeposit.findViewById<TextView>(R.id.lblProofOfDeposit) ?: return
            val lblProofOfDeposit2 = rlProofOfDeposit.findViewById<TextView>(R.id.lblProofOfDeposit2) ?: return

            // Once images exist, the second label is swapped for the first.
            if (lblProofOfDeposit2.visibility == View.VISIBLE) {
                lblProofOfDeposit2.visibility = View.GONE
                lblProofOfDeposit.visibility = View.VISIBLE
            }

            llSmall.visibility = View.VISIBLE
            rlProofImageView.visibility = View.VISIBLE

            val proofImages = oldPathList?.take(3) ?: emptyList()

            proofImages.forEachIndexed { index, image ->
                when (index) {
                    0 -> loadProofImage(image, proofSmallView1)
                    1 -> loadProofImage(image, proofSmallView2)
                    2 -> loadProofImage(image, proofSmallView3)
                }
            }
            frameLayout.visibility = if ((oldPathList?.size ?: 0) >= 3) View.VISIBLE else View.GONE
            proofSmallView2.visibility = if (proofImages.size >= 2) View.VISIBLE else View.GONE
            proofSmallView3.alpha = if (frameLayout.visibility == View.VISIBLE && oldPathList?.size == 3) 1f else 0.6f

            if (frameLayout.visibility == View.VISIBLE) {
                frameLayout.background = ContextCompat.getDrawable(this, R.drawable.gradient_bg)
            }

            val remainingImageCount = (oldPathList?.size ?: 0) - 3
            if (remainingImageCount > 0) {
                remainingImages.visibility = View.VISIBLE
                remainingImages.text = "+$remainingImageCount"
            } else {
                remainingImages.visibility = View.GONE
            }
            updateSubmitButton()
        }
    }



    /**
     * Writes the chosen reason into the dropdown field tagged fieldTag and clears its error.
     */
    fun setDropdownValue(selectedItem: String?) {
        if (formStructure != null && fieldTag != null) {
            val root = lDynamicView.findViewWithTag<LinearLayout>(fieldTag)
            val textInputLayout = root.findViewById<TextInputLayout>(R.id.til_heading_dropdown)
            textInputLayout.error = null
            textInputLayout.isErrorEnabled = false
            val autocompleteTextview = root.findViewById<AutoCompleteTextView>(R.id.atv_dropdown)
            autocompleteTextview.setText(selectedItem)
            updateSubmitButton()
        }
    }

    /**
     * Back navigation from this toolbar reaches onOptionsItemSelected as android.R.id.home.
     */
    fun setupToolbar() {
        val tvTitle = mToolbar.findViewById<TextView>(R.id.tv_title)
        mToolbar.setPadding(5, 0, 0, 0)
        mToolbar.setContentInsetsRelative(0, 0)
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back))
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        tvTitle.text = CommonUtility.getLabel("NEW_TRANSACTION", getString(R.string.new_transaction), labelsRepository)
        toolbarShadow.visibility = View.GONE
    }

    /**
     * Adds one dot per page to the indicator row. All dots share one layout params object with 8
     * px side margins, and the first dot is active.
     */
    private fun createIndicatorDots(totalPages: Int, dotsIndicator: LinearLayout) {
        Array(totalPages) { ImageView(this) }.also { dots ->
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(8, 0, 8, 0)
            }

            dots.forEachIndexed { index, dot ->
                dot.setImageResource(
                    if (index == 0) R.drawable.indicator_active
                    else R.drawable.indicator_inactive
                )
                dot.layoutParams = params
                dotsIndicator.addView(dot)
            }
        }
    }

    /**
     * Works out the transaction amount: the pending amount, minus the amount blocked by a pending
     * cash transfer when one is recorded. Example: pending 1000 and blocked 300 give 700. With no
     * pending transfer, transactionAmt stays -1.0 and 1000 is used. A negative difference also
     * falls back to the full pending amount. The result goes to transAmount and to the amount
     * field's value.
     */
    fun updateTransactionAmount() {
        val amountField = findAmountField()
        val formattedPending = CommonUtility.formatCurrency(pendingAmount.coerceAtLeast(0.0))
        amountField?.value = formattedPending

        var transactionAmt = -1.0
        if (CommonUtility.isCashTransferRequestPending(preferencesManager).first) {
            CommonUtility.isCashTransferRequestPending(preferencesManager).second?.let { pendingAmt ->
                val blockedAmount = pendingAmt.toString().toDouble()
                // The subtraction parses the formatted pending value back, so it starts from the
                // same figure the field showed.
                CommonUtility.getUnformattedCurrency(formattedPending)?.let { unformattedPending ->
                    transactionAmt = unformattedPending.toDouble() - blockedAmount
                    amountField?.value = CommonUtility.formatCurrency(transactionAmt.coerceAtLeast(0.0))
                }
            }
        }

        val finalAmount = if (transactionAmt >= 0) transactionAmt else pendingAmount
        transAmount = finalAmount
        amountField?.value = CommonUtility.formatCurrency(finalAmount)
    }

    /**
     * Shows the category list with the row at selectedIndexInit checked. Row taps move the check
     * and pass the position to itemClickListener; only the confirm button applies the choice.
     */
    fun showCategoryDialog(
        context: Context, items: Array<String>, itemClickListener: AdapterView.OnItemClickListener,
        selectedIndexInit: Int = previouslySelectedItem
    ) {
        val dialog = AlertDialogs.createContentDialog(
            this@CashTransactionActivity, R.layout.transaction_category_dialog
        )
        val lv_TransactionCategory = dialog.findViewById<ListView>(R.id.lv_TransactionCategory)
        val btnDialog = dialog.findViewById<Button>(R.id.category_confirm_button)
        var selectedItem = selectedIndexInit
        val adapter = OptionsAdapter(context, items, selectedItem)
        lv_TransactionCategory.adapter = adapter
        lv_TransactionCategory.setOnItemClickListener { parent, view, position, id ->
            selectedItem = position
            adapter.setSelectedItem(position)
            itemClickListener.onItemClick(null, null, position, 0L)
        }
        // Posted so the list has been laid out before it scrolls to the checked row.
        lv_TransactionCategory.post {
            lv_TransactionCategory.setSelection(selectedItem)
            lv_TransactionCategory.smoothScrollToPosition(selectedItem)
        }
        dialog.show()
        // Confirm commits the category (its English name, in the order onDropdownClick lists the
        // labels), clears any chosen associate and re-renders before recomputing the amount, so
        // the amount field already exists in fieldsMap. -1 means nothing chosen.
        btnDialog.setOnClickListener {
            if (selectedItem != -1) {
                previouslySelectedItem = selectedItem
                transactionCategory = arrayOf("Branch Deposit", "Expenses", "Cash Transfer")[selectedItem]
                selectedDA = ""
                renderFromStructure()
                dialog.dismiss()
                updateTransactionAmount()
                updateSubmitButton()
            } else {
                Toast.makeText(context, "Please select an item", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Single-choice adapter that checks only the row at selectedItem and redraws all rows when
     * that changes.
     */
    private inner class OptionsAdapter(
        context: Context,
        items: Array<String>,
        private var selectedItem: Int
    ) : ArrayAdapter<String>(
        context,
        R.layout.reason_dialog_singlechoice_category,
        items
    ) {

        fun setSelectedItem(position: Int) {
            selectedItem = position
            notifyDataSetChanged()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val itemCheck = view.findViewById<CheckedTextView>(android.R.id.text1)
            itemCheck.isChecked = position == selectedItem
            return view
        }
    }

    /**
     * Marks the dot at position as active and the others as inactive. A position past the last dot
     * leaves all of them inactive.
     */
    private fun updateIndicator(position: Int, dotsIndicator: LinearLayout) {
        val childCount = dotsIndicator.childCount
        for (i in 0 until childCount) {
            val imageView = dotsIndicator.getChildAt(i) as ImageView
            imageView.setImageResource(
                if (i == position) R.drawable.indicator_active
                else R.drawable.indicator_inactive
            )
        }
    }

    /**
     * Handles only TRANSACTIONDETAILS: it opens the dashboard marked as coming from a notification
     * and closes this screen.
     */
    fun openNotification(dashBoardIntent: String, notificationTitle: String) {
        if ("TRANSACTIONDETAILS".equals(dashBoardIntent, true)) {
            val dashboardIntent = Intent(this, DashboardActivity::class.java)
            dashboardIntent.putExtra("FROM", "NOTIFICATION")
            dashboardIntent.putExtra("DASHBOARD_NOTIFICATION_INTENT", dashBoardIntent)
            CommonUtility.startActivitySlideDown(this, dashboardIntent)
            CommonUtility.finishActivityLeft(this)
        }
    }

    /**
     * Shows the presenter's id in transactionIdInput and locks the box. The stored transactionID
     * lets updateSubmitButton accept the id field.
     */
    override fun onTransactionIdGenerated(TransID: String) {
        transactionID = TransID
        (findViewCached(R.id.transactionIdInput) as EditText).setText(transactionID)
        (findViewCached(R.id.transactionIdInput) as EditText).isClickable = false
        (findViewCached(R.id.transactionIdInput) as EditText).isLongClickable = false
        (findViewCached(R.id.transactionIdInput) as EditText).isFocusable = false
        updateSubmitButton()
    }

    /**
     * Acts only when fieldTag starts with selectDeliveryAssociate. The name is stored in
     * selectedDA, which updateSubmitButton checks for a Cash Transfer.
     */
    fun setDeliveryAssociate(daNameText: String) {
        if (formStructure != null && fieldTag?.startsWith("selectDeliveryAssociate") == true) {
            val root = lDynamicView.findViewWithTag<LinearLayout>(fieldTag)
            val textInputLayout = root.findViewById<TextInputLayout>(R.id.til_heading_dropdown)
            textInputLayout.error = null
            textInputLayout.isErrorEnabled = false
            val autocompleteTextview = root.findViewById<AutoCompleteTextView>(R.id.atv_dropdown)
            selectedDA = daNameText
            autocompleteTextview.setText(selectedDA)
            updateSubmitButton()
        }
    }

    /**
     * Uploads one file to S3 under uploads/cashtransactions/<fileName>. Region, pool and bucket
     * come from the app configuration, with string resources used for any empty value. The loading
     * overlay is shown here; ProofUploadListener hides it on error and submits after the last
     * upload.
     */
    fun uploadImage(imagePath: String?, fileName: String) {
        var configuration: AppConfiguration = userRepository.getAppConfiguration()
        var awsRegion: String = configuration.awsRegion
        var awsPoolId: String = configuration.awsPoolId
        var awsBucketName: String = configuration.awsBucket

        if(awsBucketName.isEmpty()) awsBucketName = resources.getString(R.string.aws_bucket)
        if(awsPoolId.isEmpty()) awsPoolId = resources.getString(R.string.aws_pool_id)
        if(awsRegion.isEmpty()) awsRegion = resources.getString(R.string.aws_region)

        // The S3 transfer library needs its network-loss handler created before transfers start.
        TransferNetworkLossHandler.getInstance(applicationContext)
        val transferUtility = s3TransferFactory.createTransferUtility(
                awsPoolId, awsBucketName, awsRegion)
        val objectKey = "uploads/cashtransactions/$fileName"
        val observer = transferUtility.upload(objectKey, File(imagePath))
        loadingLayout.visibility = View.VISIBLE
        observer.setTransferListener(ProofUploadListener(observer, this, fileName, imagePath))
        if (TransferState.COMPLETED == observer.state) {
            Logger5.debug(TAG, "TransferState COMPLETED : " + observer.absoluteFilePath)
        }
        Logger5.debug(TAG, "Absolute Path: " + observer.absoluteFilePath)
        Logger5.debug(TAG, "Bytes Transferrred: " + observer.bytesTransferred)
        Logger5.debug(TAG, "Bytes Total: " + observer.bytesTotal)
    }

    /**
     * Sends each result to its handler by code: 9001 barcode, IMG_PROOF camera images appended,
     * 103 gallery list replacing the current one, 2002 reason and 104 delivery associate.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A scan counts as successful on CommonStatusCodes.SUCCESS, and the code arrives in the
        // Barcode Scanner extra.
        if (requestCode == 9001 && resultCode == CommonStatusCodes.SUCCESS) {
            if (data != null) {
                val barcode = data.getStringExtra("Barcode Scanner")
                Logger5.verbose(TAG, "Barcode read: $barcode")
                setTransactionIdField(barcode)
            } else {
                showMessage("Issue in scanning barcode", SnackbarHelper.MessageType.NONE, 0)
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == IMG_PROOF && data != null) {
            val extras = data.extras
            pathList = extras!!.getSerializable("CASH_DEPOSIT_MODE") as ArrayList<FileUploadInfo>?
            oldPathList!!.addAll(pathList!!)
            showProofImages(oldPathList)
        }
        // The gallery is given the whole current list, so its reply replaces oldPathList. With no
        // data, the shared list is used if it has entries; otherwise the images stay as they were.
        if (requestCode == 103) {
            if (data != null) {
                val extras = data.extras
                pathList = extras!!.getSerializable("CASH_DEPOSIT_MODE") as ArrayList<FileUploadInfo>?
                oldPathList = ArrayList()
                oldPathList!!.addAll(pathList!!)
                showProofImages(oldPathList)
            } else if (sharedPathList.size > 0) {
                pathList = sharedPathList
                oldPathList = ArrayList()
                oldPathList!!.addAll(pathList!!);
                showProofImages(oldPathList);
            }
        }
        // The reason and associate replies are matched on result codes 2002 and 104, the same
        // numbers their screens were started with.
        if (resultCode == 2002 && data != null) {
            reasonData = data.getStringExtra("reasonCd")
            setDropdownValue(reasonData)
            reasonId = data.getLongExtra("reasonId", 0)
        }
        if (resultCode == 104 && data != null) {
            toDmId = data.getLongExtra("deliveryMediumId", 0)
            val daName = data.getStringExtra("deliveryAssociateName")
            toDaName = daName
            if (daName != null) {
                setDeliveryAssociate(daName)
            }
        }
    }

    /**
     * Leaving clears the shared list and deletes captured images, so the next visit starts empty.
     */
    public override fun onBackPressed() {
        super.onBackPressed()
        sharedPathList.clear()
        clearCashImages()
        CommonUtility.finishActivityLeft(this)
    }

    /**
     * Views are bound before the toolbar and labels are set up. Labels load before
     * readIntentExtras because rendering uses the loading text and the currency symbol.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_transaction)
        ButterKnife.bind(this)
        Logger5.verbose(_tag, "Open_$_tag")
        this.application = getApplication() as TrackNextApplication
        setupToolbar()
        loadLabels()
        readIntentExtras()
        initImageLoader()
    }

    /**
     * Home deletes captured images and closes the screen. Every item is reported as handled.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            clearCashImages()
            CommonUtility.finishActivityLeft(this)
        }
        return true
    }

    /**
     * Refreshes the sync, offline and break banners and logs a screen_view on every resume.
     */
    public override fun onResume() {
        super.onResume()
        setupSyncBannerNew(R.id.pbSyncBanner, R.id.llSyncBanner, R.id.tvSyncBanner, R.id.imgSyncBanner, R.id.llOfflineBanner, R.id.tvOfflineBanner, true, R.id.rlFirebaseBanner, true)
        updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner)
        val bundle = CommonUtility.createScreenBundle("Cash Transactions", this)
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle)
    }

    /**
     * Empties the uploaded list, so the next Save uploads every attached image again.
     */
    override fun clearSubmittedPaths() {
        if (submittedPathList != null && !submittedPathList!!.isEmpty()) {
            submittedPathList!!.clear()
        }
    }

    override fun setTransactionID(transactionId: String?) {
        transactionID = transactionId
        updateSubmitButton()
    }

    /**
     * Save refuses to proceed offline or while a Cash Transfer is blocked. Otherwise it collects
     * field values through a new builder and uploads every attached image not yet in
     * submittedPathList, matching file names ignoring case. ProofUploadListener sends the
     * transaction itself after the last upload finishes.
     */
    @OnClick(R.id.btnSave)
    fun submitData() {
        analyticsLogger!!.logEvent("New_Transaction_Submit")
        if (!CommonUtility.isConnectedToNetwork(this)) {
            val strNetworkError = CommonUtility.getLabel("network_error", getString(R.string.network_error), labelsRepository)
            showMessage(strNetworkError, SnackbarHelper.MessageType.INFO, -1)
            return
        }
        if (hasPendingCashTransfer()) {
            return
        }
        val dynamicFormViewBuilder = DynamicFormViewBuilder(this, parentLayout, sc_content, clientPropertyRepository, labelsRepository, preferencesManager, formBuilderImageRepository, NorvaLiaConstants.ADD_NEW_CASH_TRANSACTION_SCREEN, oldPathList, pendingAmount, featureToggles, details)
        val jsonArray = dynamicFormViewBuilder.populateFieldViews(fieldsMap, null, this, 0, 0, null)

        // Nothing is uploaded when the builder reports it scrolled the form or returned no values.
        // The values are kept in fieldJsonArray for ProofUploadListener.
        if (!dynamicFormViewBuilder.isViewScrolled && jsonArray != null && jsonArray.length() > 0) {
            fieldJsonArray = jsonArray
            // On the first Save every image is uploaded. On a later Save only images missing from
            // submittedPathList are uploaded, so a failed upload can be repeated without sending
            // the others again.
            if(submittedPathList!!.size == 0) {
                if (oldPathList!!.size > 0) {
                    for (i in oldPathList!!.indices) {
                        val imagePath = oldPathList?.get(i)!!.filePath
                        val fileName = oldPathList?.get(i)!!.fileName
                        uploadImage(imagePath, fileName)
                    }
                }
            }else{
                if (oldPathList!!.size > 0) {
                    for (i in oldPathList!!.indices) {
                        val isSubmitted = submittedPathList!!.any { it.fileName.equals(oldPathList?.get(i)!!.fileName, true) }
                        if (!isSubmitted) {
                            val imagePath = oldPathList?.get(i)!!.filePath
                            val fileName = oldPathList?.get(i)!!.fileName
                            uploadImage(imagePath, fileName)
                        }
                    }
                }
            }
        }
    }

    /**
     * Allows at most five images in total. At 5 it shows a toast; below that it opens
     * GalleryActivity under request 103 with the remaining allowance and the current list.
     * Example: with 3 images attached, the gallery may add 2.
     */
    override fun onGalleryClick(key: String?) {
        val maxOneTimeNumberOfImages = 5
        if (oldPathList!!.size >= maxOneTimeNumberOfImages) {
            Toast.makeText(this, CommonUtility.getLabel("only_5_images_allowed_for_upload", getString(R.string.only_5_images_allowed_for_upload), labelsRepository), Toast.LENGTH_LONG).show()
            return
        }
        analyticsLogger!!.logEvent("Capture_Image_For_Cash_Transaction_Proof")
        fieldTag = key
        val intent = Intent("luminous.ACTION_MULTIPLE_PICK", Uri.EMPTY, this, GalleryActivity::class.java)
        val maxNoEpodsReamaining = maxOneTimeNumberOfImages - oldPathList!!.size
        intent.putExtra("MAX_ONE_TIME_NUMBER_OF_EPODS", maxNoEpodsReamaining)
        intent.putExtra("shipmentId", 0)
        intent.putExtra("shipmentLocationId", 0)
        intent.putExtra("IS_GALLERY", true)
        intent.putExtra("EPOD_MODE", "CASH_DEPOSIT_MODE")
        intent.putExtra("cashTransactionImgCount", oldPathList!!.size)
        intent.putExtra("CashDepositPathList", oldPathList)
        startActivityForResult(intent, 103)
    }

    /**
     * Asks the presenter for an id, then dims and disables the generate button. isGenerateDisabled
     * reports true from then on.
     */
    override fun onGenerateTransactionId() {
        presenter.generateTransactionId()
        (findViewCached(R.id.generateTransactionIdButton) as ImageView).isEnabled = false
        (findViewCached(R.id.generateTransactionIdButton) as ImageView).alpha = 0.5f
        generateTransactionIDClicked = true
    }

    override fun isGenerateDisabled(): Boolean {
        return generateTransactionIDClicked
    }

    override fun onFormReady() {
        renderForm()
    }

    override fun onBarcodeEnter(tag: String, s: String, customLinearLayout: LinearLayout) {}

    override fun onFieldValueChanged(mKey: String, jsonValue: String) {}

    override fun onEsignClick(mKey: String) {}

    override fun onMultiValueChanged(mKey: String, valueList: List<String>) {}

    override fun hideLoading() {
        loadingLayout.visibility = View.GONE
    }

    override fun onScanBarcodeClick(tag: String, customLinearLayout: LinearLayout) {}

    /**
     * Closing from the presenter runs the same cleanup as the back button.
     */
    override fun closeScreen() {
        onBackPressed()
    }

}
