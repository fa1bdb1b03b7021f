/*
 * Shows the details of one ledger transaction. onCreate reads the transaction id, category and
 * type from the launching intent, fills in localized labels, sets up the toolbar and asks the
 * presenter to load the data. The presenter answers through the TransactionDetailsView callbacks,
 * and showTransactionDetails writes the values into the bound views. Proof images appear as up to
 * three rounded thumbnails plus a "+N" counter. Tapping a thumbnail opens a dialog in which a
 * pager, dot indicators and a thumbnail strip stay on the same page.
 */
package com.norvalia.tracknext.ui.cashDeposit.transactionDetails

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.DynamicStructureJson
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AnalyticsUtility
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.DateUtils2
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import unnamed.FormStructureListResponse
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import unnamed.LabelsRepository
import unnamed.Logger5
import unnamed.PageSelectionListener
import unnamed.PreferencesManager
import unnamed.ProofPagerAdapter
import unnamed.ProofThumbnailAdapter
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import unnamed.TransactionDetailsPresenterContract
import unnamed.SnackbarHelper
import unnamed.TransactionDetailsModel
import unnamed.TransactionDetailsView
import unnamed.UserRepository
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache
import com.nostra13.universalimageloader.core.ImageLoader
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions

class TransactionDetailsActivity : TransactionDetailsActivityBase(), TransactionDetailsView {

    private lateinit var toolbarShadow: View
    private lateinit var mToolbar: Toolbar
    /**
     * Set only inside the try block in loadLabels, then used by showTransactionDetails to format
     * the amount.
     */
    private lateinit var currencySymbol: String
    /**
     * Filled by loadLabels and read by setupToolbar, so loadLabels has to run first.
     */
    private lateinit var strTitle: String
    private lateinit var strLabelStore: String
    private lateinit var strLabelAmountDeposited: String
    private lateinit var strLabelPendingAmount: String
    private lateinit var strLabelTransactionProof: String

    /**
     * Holds the intent extra LEDGER_TRANSACTION_DETAILS_ID, or 0 when the extra is missing, and is
     * passed unchanged to the presenter.
     */
    private var LedgerTransactionId: Int = 0
    private var count: Int = 0
    /**
     * Null when the intent has no TRANSACTION_CATEGORY extra. loadLabels uses it to choose and
     * show the second section title, and loadTransactionDetails needs it to be non-null.
     */
    private var transactioncategory: String? = ""
    /**
     * Null when the intent has no TRANSACTION_TYPE extra. It picks the second section title
     * ("Debit" or "Credit") and, like the category, must be non-null before the presenter is
     * called.
     */
    private var transactionType: String? = ""
    private var application: TrackNextApplication? = null
    private var structureJSON: JSONArray? = null
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    private var jsonObject: JSONObject? = null
    private var formStructure: FormStructureListResponse.FormBean? = null
    private var structure: DynamicStructureJson? = null
    private var fieldsMap: LinkedHashMap<String, DynamicStructureModel>? = null
    private var lDynamicView: LinearLayout? = null
    private var imageLoader: ImageLoader? = null

    @JvmField
    @BindView(R.id.tvTransactionId)
    var lblTransactionId: TextView? = null

    @JvmField
    @BindView(R.id.tvTransactionIdValue)
    var lblTransactionIdValue: TextView? = null

    @JvmField
    @BindView(R.id.tvTransactionDate)
    var lblTransactionDate: TextView? = null

    @JvmField
    @BindView(R.id.tvTransactionDateValue)
    var lblTransactionDateValue: TextView? = null

    @JvmField
    @BindView(R.id.tvTransactionAmount)
    var lblAmount: TextView? = null

    @JvmField
    @BindView(R.id.tvTransactionAmountValue)
    var lblAmountValue: TextView? = null

    @JvmField
    @BindView(R.id.tvTransactionCategory)
    var lblCategory: TextView? = null

    @JvmField
    @BindView(R.id.tvTransactionCategoryValue)
    var lblCategoryValue: TextView? = null

    @JvmField
    @BindView(R.id.tvTransactionName)
    var lblName: TextView? = null

    @JvmField
    @BindView(R.id.tvTransactionNameValue)
    var lblNameValue: TextView? = null

    @JvmField
    @BindView(R.id.tvTransactionBranch)
    var lblBranch: TextView? = null

    @JvmField
    @BindView(R.id.tvTransactionBranchValue)
    var lblBranchValue: TextView? = null

    @JvmField
    @BindView(R.id.tvTransactionReason)
    var lblReason: TextView? = null

    @JvmField
    @BindView(R.id.tvTransactionReasonValue)
    var lblReasonValue: TextView? = null

    @JvmField
    @BindView(R.id.tvTransactionComments)
    var lblComments: TextView? = null

    @JvmField
    @BindView(R.id.tvTransactionCommentsValue)
    var lblCommentsValue: TextView? = null

    @JvmField
    @BindView(R.id.tvTitleSection1)
    var lblTitleSection1: TextView? = null

    @JvmField
    @BindView(R.id.tvTitleSection2)
    var lblTitleSection2: TextView? = null

    @JvmField
    @BindView(R.id.tvTitleProof)
    var lblTitleProof: TextView? = null

    @JvmField
    @BindView(R.id.img_proof_view_1)
    var imgProofView1: ImageView? = null

    @JvmField
    @BindView(R.id.img_proof_view_2)
    var imgProofView2: ImageView? = null

    @JvmField
    @BindView(R.id.img_proof_view_3)
    var imgProofView3: ImageView? = null

    /**
     * The frame around the third thumbnail. showTransactionDetails sets its visibility, and
     * loadProofImage later gives it a gradient background when there are more than three images.
     */
    @JvmField
    @BindView(R.id.fl_proof_view_3)
    var flProofView3: FrameLayout? = null

    /**
     * Shows "+N" for proof images beyond the first three, and stays empty otherwise.
     */
    @JvmField
    @BindView(R.id.additional_images_counter_text_view)
    var additionalImagesCounterTextView: TextView? = null

    /**
     * Found in onCreate and used as the anchor view for snackbars in showMessage.
     */
    private lateinit var parentLayout: RelativeLayout

    @Inject
    lateinit var analytics: AnalyticsUtility

    @Inject
    lateinit var mPresenter: TransactionDetailsPresenterContract

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    @Inject
    lateinit var userRepository: UserRepository

    private var TAG: String = "Transaction Details"

    private val _tag = TransactionDetailsActivity::class.java.simpleName

    /**
     * Shows the message as a snackbar at the bottom of parentLayout, using the type and duration
     * passed in.
     */
    override fun showMessage(message: String, messageType: SnackbarHelper.MessageType, duration: Int) {
        SnackbarHelper.make(
            this, parentLayout, message, messageType,
            SnackbarHelper.MessagePosition.BOTTOM, duration
        ).show()
    }

    /**
     * Writes each field into its view. Text fields show "-" when the value or data1 is null or
     * blank, so a name of "  " displays as "-". The amount is formatted with currencySymbol
     * whether or not it is null.
     */
    override fun showTransactionDetails(data1: TransactionDetailsModel.Data2?) {
        lblAmountValue!!.apply {
            text = CommonUtility.formatCurrencyWithSymbol(data1?.transactionAmount, currencySymbol)
        }
        lblTransactionIdValue!!.apply {
            text = data1?.transactionId?.let { id -> id.takeIf { !it.isBlank() } } ?: "-"
        }
        lblTransactionDateValue!!.apply {
            // When data1 or its transactionDate is null, the field shows "-" like the other
            // fields.
            text = data1?.transactionDate?.let { date -> DateUtils2.formatDate(this@TransactionDetailsActivity, date, clientPropertyRepository) + " " + DateUtils2.formatTime(this@TransactionDetailsActivity, date) } ?: "-"
        }
        lblCategoryValue!!.apply {
            text = data1?.transactioncategory?.takeIf { !it.isBlank() } ?: "-"
        }
        lblNameValue!!.apply {
            text = data1?.name?.takeIf { !it.isBlank() } ?: "-"
        }
        lblBranchValue!!.apply {
            text = data1?.branchName?.takeIf { !it.isBlank() } ?: "-"
        }
        lblReasonValue!!.apply {
            text = data1?.reason?.takeIf { !it.isBlank() } ?: "-"
        }

        lblCommentsValue!!.apply {
            text = data1?.comment?.takeIf { !it.isBlank() } ?: "-"
        }

        // Treated as zero images when data1 or its imagePath list is null.
        val imageCount = data1?.imagePath?.size ?: 0
        val proofViews = listOf(imgProofView1!!, imgProofView2!!, imgProofView3!!)

        // The third frame appears only when there are at least three images. With two images it is
        // GONE, so the alpha set on the next line has no visible effect.
        flProofView3!!.visibility = if (imageCount >= 3) View.VISIBLE else View.GONE
        // Full opacity only when there are exactly three images. With five images the frame is
        // visible, the third thumbnail is dimmed to 0.6 and the counter reads "+2".
        imgProofView3!!.alpha = if (flProofView3!!.visibility == View.VISIBLE && imageCount == 3) 1.0f else 0.6f

        // Only the first min(3, imageCount) views get an image, so with one image the second and
        // third views keep their layout visibility.
        val imagesToDisplay = min(3, imageCount)
        for (i in 0 until imagesToDisplay) {
            proofViews[i].apply {
                visibility = View.VISIBLE
                // Passes the total count, not the index, so loadProofImage can tell whether the
                // third view should get the gradient.
                loadProofImage(this, data1?.imagePath!![i], imageCount)
                // Opens the dialog on the full list at index i, so tapping the third thumbnail of
                // five images starts at page 2 and the other pages can still be swiped to.
                setOnClickListener { showProofDialog(data1?.imagePath!!, i) }
            }
        }

        // Display the additional counter when there are more than 3 images.
        additionalImagesCounterTextView?.apply {
            // Clamped at zero, so 2 images give 0 and an empty counter, while 7 images give "+4".
            val extraImages = max(0, imageCount - 3)
            text = if (extraImages > 0) "+$extraImages" else ""
        }
    }

    /**
     * The default back handling runs first, then CommonUtility.finishActivityLeft runs on the same
     * activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        CommonUtility.finishActivityLeft(this)
    }

    /**
     * The order matters: binding must come before loadLabels, which writes to the bound labels.
     * The intent extras must be read before loadLabels, which needs the category and type.
     * loadLabels must run before setupToolbar, which reads strTitle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_details)
        ButterKnife.bind(this)
        Logger5.info(_tag, "Open_" + _tag)
        application = getApplication() as TrackNextApplication
        FirebaseAnalytics.getInstance(this)
        mToolbar = findViewById(R.id.toolbarTransactionDetails)
        toolbarShadow = findViewById(R.id.actionbar_divider_kitkat)
        lDynamicView = findViewById(R.id.ll_dynamic_view)
        parentLayout = findViewById(R.id.parentLayout)
        // With no intent, the id stays 0 and the category and type stay "", so loadLabels hides
        // the second section title.
        if (intent != null) {
            LedgerTransactionId = intent?.getIntExtra("LEDGER_TRANSACTION_DETAILS_ID", 0) ?: 0
            transactioncategory = intent?.getStringExtra("TRANSACTION_CATEGORY")
            transactionType = intent?.getStringExtra("TRANSACTION_TYPE")
        }
        loadLabels()
        // The let block ignores its argument and only calls setupToolbar.
        mToolbar.let {
            setupToolbar()
        }
        loadTransactionDetails()
        initImageLoader()
    }

    /**
     * Returns true for every item, so all menu selections count as handled. Only the home (up)
     * button logs an event and finishes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            analyticsLogger.logEvent("TransactionDetails_Back_Icon_Clicked")
            CommonUtility.finishActivityLeft(this@TransactionDetailsActivity)
        }
        return true
    }

    /**
     * Uses the custom title TextView inside the toolbar instead of the action bar title, shows the
     * back icon as the up button and hides the divider view.
     */
    fun setupToolbar() {
        val lblTitle = mToolbar.findViewById(R.id.tv_title) as TextView
        lblTitle.setText(strTitle)
        mToolbar.setPadding(5, 0, 0, 0)
        mToolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        toolbarShadow.setVisibility(View.GONE)
    }

    /**
     * Builds a new dialog each time, so the dot layout starts empty and addIndicatorDots adds
     * exactly one dot per URL. Touching outside does not close it, only the close icon does.
     */
    fun showProofDialog(proofUrl: List<String>, selectedIndex:Int) {
        val dialog = Dialog(this).apply {
            setContentView(R.layout.dialog_proof_view)
            setCanceledOnTouchOutside(false)
            val viewPager = findViewById<ViewPager>(R.id.viewPagerProof)
            val dotIndicators = findViewById<LinearLayout>(R.id.dot_indicator)
            val btnClose = findViewById<ImageView>(R.id.ic_close)
            val thumbnailRecyclerView = findViewById<RecyclerView>(R.id.rv_small_img_proof_dialog)
            window?.setBackgroundDrawableResource(android.R.color.transparent)

            viewPager.adapter = ProofPagerAdapter(this@TransactionDetailsActivity, proofUrl)

            val count = proofUrl.count()
            addIndicatorDots(count, dotIndicators)
            // The dots start with index 0 active, so the dot for selectedIndex has to be
            // highlighted here.
            updateIndicatorDots(selectedIndex, dotIndicators)
            // Jumps without animation. Because the page listener is added on the next line, this
            // first jump does not reach it, which is why the dots were updated by hand just above.
            viewPager.setCurrentItem(selectedIndex, false)
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // Keeps the active dot on the current page when the user swipes.
                override fun onPageSelected(position: Int) {
                    updateIndicatorDots(position, dotIndicators)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {}

            })
            show()
            btnClose.setOnClickListener { dismiss() }

            thumbnailRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@TransactionDetailsActivity, RecyclerView.HORIZONTAL, false)
                // PagerSync lets a tap in the thumbnail strip move the pager. That page change
                // then reaches the listener above, so the dots follow as well.
                adapter = ProofThumbnailAdapter(
                    this@TransactionDetailsActivity, proofUrl, PagerSync(viewPager)
                )
            }

        }
    }

    /**
     * Links the thumbnail adapter's selection callback to a ViewPager. Setting currentItem to a
     * different page fires the pager's onPageSelected.
     */
    class PagerSync(private val pager: ViewPager) : PageSelectionListener {
        override fun onPageSelected(index: Int) {
            pager.currentItem = index
        }
    }

    /**
     * Adds count dots to the layout, the first one active, all sharing one LayoutParams with 8 px
     * left and right margins. It adds to the layout without clearing it.
     */
    fun addIndicatorDots(count: Int, layout: LinearLayout) {
        val dots = arrayOfNulls<ImageView>(count)
        for (i in 0 until count) dots[i] = ImageView(this)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { setMargins(8, 0, 8, 0) }

        // These are the ImageViews actually added to the layout; they replace the array entries
        // created by the loop above.
        for (i in 0 until count) {
            dots[i] = ImageView(this).apply {
                setImageResource(
                    if (i == 0) R.drawable.indicator_active
                    else R.drawable.indicator_inactive
                )
                layoutParams = params
                layout.addView(this)
            }
        }
    }

    /**
     * Marks only the child at selectedIndex as active. An index outside 0 until childCount leaves
     * every dot inactive. Every child of the layout is assumed to be an ImageView, otherwise the
     * cast throws.
     */
    fun updateIndicatorDots(selectedIndex: Int, layout: LinearLayout) {
        val count = layout.childCount
        for (i in 0 until count) {
            (layout.getChildAt(i) as ImageView).setImageResource(
                if (i == selectedIndex) R.drawable.indicator_active
                else R.drawable.indicator_inactive
            )
        }
    }

    /**
     * Runs on every resume, so the sync, offline and on-break banners and the screen-view
     * analytics event are refreshed each time the screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        setupSyncBannerNew(
            R.id.pbSyncBanner, R.id.llSyncBanner,
            R.id.tvSyncBanner, R.id.imgSyncBanner,
            R.id.llOfflineBanner, R.id.tvOfflineBanner,
            true, R.id.rlFirebaseBanner, true
        )
        updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner)
        FirebaseAnalytics.getInstance(this).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            CommonUtility.createScreenBundle("Transaction Details", this)
        )
    }

    /**
     * Each label is looked up by its key through localeManager, falling back to the app's string
     * resource. The keys are passed exactly as the server-side labels are named, including spaces
     * and apostrophes.
     */
    fun loadLabels() {
        strTitle = CommonUtility.getLocalizedString("TRANSACTIONS_DETAILS", getString(R.string.transaction_details), localeManager)
        lblTransactionId!!.text = CommonUtility.getLocalizedString("Transaction_Id", getString(R.string.Transaction_Id), localeManager)
        lblTransactionDate!!.text = CommonUtility.getLocalizedString("date", getString(R.string.transaction_Date), localeManager)
        lblAmount!!.text = CommonUtility.getLocalizedString("amount", getString(R.string.transaction_amount), localeManager)
        lblCategory!!.text = CommonUtility.getLocalizedString("Transaction Category", getString(R.string.transaction_details_category), localeManager)
        lblName!!.text = CommonUtility.getLocalizedString("transaction_name", getString(R.string.transaction_name), localeManager)
        lblBranch!!.text = CommonUtility.getLocalizedString("transaction_details_branch", getString(R.string.transaction_details_branch), localeManager)
        strLabelStore = CommonUtility.getLocalizedString("MOBILE_Store", getString(R.string.store), localeManager)
        strLabelAmountDeposited = CommonUtility.getLocalizedString("amount_deposited", getString(R.string.amount_deposited), localeManager)
        strLabelPendingAmount = CommonUtility.getLocalizedString("Pending_Amount", getString(R.string.Pending_Amount), localeManager)
        lblReason!!.text = CommonUtility.getLocalizedString("Reason", getString(R.string.reason), localeManager)
        lblComments!!.text = CommonUtility.getLocalizedString("comments", getString(R.string.comments), localeManager)
        lblTitleSection1!!.text = CommonUtility.getLocalizedString("transaction_details_section1", getString(R.string.transaction_details_section1), localeManager)

        // For "Debit", the Expenses and Branch Deposit categories get the sender title and any
        // other category gets the receiver title. "Credit" always gets the sender title.
        val titleMap = mapOf(
            "Debit" to if (transactioncategory == "Expenses" || transactioncategory == "Branch Deposit")
                CommonUtility.getLocalizedString("Sender's Details", getString(R.string.transaction_details_section2_Sender), localeManager)
            else CommonUtility.getLocalizedString("Receiver's Details", getString(R.string.transaction_details_section2_Receiver), localeManager),
            "Credit" to CommonUtility.getLocalizedString("Sender's Details", getString(R.string.transaction_details_section2_Sender), localeManager)
        )
        // The section title follows the transaction type; it is hidden when there is no category.
        lblTitleSection2?.apply {
            val category = transactioncategory
            // Visibility depends on the category while the text depends on the type. A category
            // with a type other than Debit or Credit therefore shows a visible but empty title.
            visibility = if (category.isNullOrBlank()) View.GONE else View.VISIBLE
            text = transactionType?.let { titleMap[it] } ?: ""
        }

        lblTitleProof!!.text = CommonUtility.getLocalizedString("Proof", getString(R.string.proof), localeManager)
        strLabelTransactionProof = CommonUtility.getLocalizedString("TRANSACTION_PROOF", getString(R.string.transaction_proof), localeManager)
        try {
            // Takes the symbol from the "cur_symbol_" preference, with the rupee string resource
            // as the fallback. Any exception is logged and the symbol is left unset.
            currencySymbol = CommonUtility.getLocalizedTitle(preferenceStore.getString("cur_symbol_"), getString(R.string.rupee_symbol), localeManager, false)
        } catch (ex: Exception) {
            Logger5.error(ex)
        }
    }

    /**
     * Sets up the shared ImageLoader singleton. Memory and disk caching are off by default, images
     * are decoded as RGB_565 at exact scale, and three worker threads take tasks in FIFO order.
     * The memory cache limit is 2 * 1024 * 1024 = 2,097,152 bytes. Both caches are cleared right
     * after init, and any failure is only logged.
     */
    fun initImageLoader() {
        try {
            val defaultOptions = DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build()
            val config = ImageLoaderConfiguration.Builder(baseContext).defaultDisplayImageOptions(defaultOptions).tasksProcessingOrder(QueueProcessingType.FIFO).denyCacheImageMultipleSizesInMemory().threadPoolSize(3).threadPriority(3).memoryCache(LruMemoryCache(2 * 1024 * 1024)).memoryCacheSize(2 * 1024 * 1024).diskCacheFileCount(13).build()
            imageLoader = ImageLoader.getInstance()
            imageLoader?.init(config)
            imageLoader?.clearMemoryCache()
            imageLoader?.clearDiskCache()
        } catch (e: Exception) {
            Logger5.error(e)
        }
    }

    /**
     * Calls the presenter only when both the category and the type are non-null. Otherwise nothing
     * is requested and the fields keep their layout defaults.
     */
    fun loadTransactionDetails() {
        Logger5.info(TAG, "initView")
        transactioncategory?.let { category ->
            transactionType?.let { type ->
                mPresenter.notifyProgress(LedgerTransactionId, category, type)
            }
        }
    }

    /**
     * Glide loads the URL into the view with 10 px rounded corners. For the third thumbnail, when
     * there are more than three images, the frame gets a gradient background 800 ms later on the
     * main looper, and that delayed post is never cancelled.
     */
    fun loadProofImage(proofImgView: ImageView, imageUrl: String, imageCount:Int) {
        val option = RequestOptions().transform(RoundedCorners(10))

        com.bumptech.glide.Glide.with(this)
            .load(imageUrl)
            .apply(option)
            .into(proofImgView)

        if (proofImgView == imgProofView3) {
            if (flProofView3!!.visibility == View.VISIBLE && imageCount > 3) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    flProofView3!!.background = ContextCompat.getDrawable(this, R.drawable.gradient_bg)
                }, 800)
            }
        }
    }
}
