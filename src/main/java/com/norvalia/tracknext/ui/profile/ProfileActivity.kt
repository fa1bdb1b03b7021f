/*
 * Shows the user's profile: name, delivery medium, reporting branch, client, an online/offline
 * badge, and a profile picture drawn with rounded corners. onCreate binds the views, fills the
 * text fields once from the preference store and the user repository, and builds the toolbar.
 * onResume refreshes the banners, logs a screen view and starts a new picture load. That load runs
 * from loadProfileImage to a background ProfileImageLoader, which fetches a bitmap and posts it
 * through networkHandler to the main thread, where it is rounded and set on imgProfile. onPause
 * stops that thread and drops any queued message.
 */
package com.norvalia.tracknext.ui.profile

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.response.UserResponse

import javax.inject.Inject

import unnamed.AnalyticsUtility
import unnamed.CommonUtility
import androidx.core.content.ContextCompat
import unnamed.LabelsRepository
import androidx.appcompat.app.AppCompatDelegate
import unnamed.ClientPropertyRepository
import unnamed.Logger3
import unnamed.PreferencesManager
import unnamed.ProfilePresenter
import unnamed.ProfileView
import unnamed.UserRepository

class ProfileActivity : ProfileActivityInjector(), ProfileView{

    @JvmField
    @BindView(R.id.tvReportingBranchAddress)
    var tvReportingBranchAddress: TextView? = null
    @JvmField
    @BindView(R.id.tvReportingBranch)
    var tvReportingBranch: TextView? = null
    @JvmField
    @BindView(R.id.tvDMName)
    var tvDMName: TextView? = null
    @JvmField
    @BindView(R.id.tvUsername)
    var tvUsername: TextView? = null
    @JvmField
    @BindView(R.id.tvStatus)
    var tvStatus: TextView? = null

    /**
     * Holds the localized reporting-branch label once setReportingBranchLabel has run, and is null
     * before that.
     */
    private var strReportingBranch: String? = null

    /**
     * Replaced on every loadProfileImage call, so it refers only to the latest load, and that is
     * the one onPause interrupts.
     */
    private var networkThread: Thread? = null

    /**
     * ProfileImageLoader reads this field when it finishes, so a bitmap goes to whichever handler
     * is current at that moment.
     */
    var networkHandler: Handler? = null

    /**
     * Pixel size for both the Glide request and the corner radius, set from 150dp in onCreate; it
     * stays 0 until then.
     */
    private var widthinPixel = 0

    @Inject
    lateinit var presenter: ProfilePresenter
    @Inject
    lateinit var application: TrackNextApplication
    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository
    @Inject
    lateinit var labelsRepository: LabelsRepository
    @JvmField
    @Inject
    var userRepository: UserRepository? = null
    @Inject
    lateinit var analyticsTracker: AnalyticsUtility

    @JvmField
    @BindView(R.id.layout_toolbar)
    var mToolbar: Toolbar? = null
    @JvmField
    @BindView(R.id.imgProfile)
    var imgProfile: ImageView? = null
    @JvmField
    @BindView(R.id.parentLayout)
    var parentLayout: RelativeLayout? = null
    @JvmField
    @BindView(R.id.actionbar_divider_kitkat)
    var toolbarShadow: View? = null
    @JvmField
    @BindView(R.id.lblReportingBranch)
    var lblReportingBranch: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // Binding must follow setContentView and come before the helpers below, because they
        // dereference the bound views with !!, which throws while those views are still null.
        ButterKnife.bind(this)
        Logger3.log(_tag, "Open_$_tag")

        widthinPixel = CommonUtility.dpToPx(150, this)

        setReportingBranchLabel()
        bindUserDetails()
        setupToolbar()
    }

    /**
     * Only the toolbar's home arrow is handled, by logging an event and finishing with the left
     * transition; every item, handled or not, is reported as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                analyticsLogger!!.trackEvent("Profile_Back_Icon_Clicked")
                CommonUtility.finishActivityLeft(this)
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()

        setupSyncBannerNew(R.id.pbSyncBanner, R.id.llSyncBanner, R.id.tvSyncBanner, R.id.imgSyncBanner, R.id.llOfflineBanner,
                R.id.tvOfflineBanner, true, R.id.rlFirebaseBanner, true)
        updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner)

        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle("DA Profile",this))

        // Runs on each resume, so the picture is fetched again after onPause has cancelled any
        // earlier load.
        loadProfileImage()
    }

    fun setReportingBranchLabel(): Unit? {
        strReportingBranch = CommonUtility.getLocalizedString("Reporting_Branch", getString(R.string.Reporting_Branch), localeManager)
        lblReportingBranch!!.text = strReportingBranch
        return Unit
    }

    /**
     * Text is filled in two layers: stored preference values first, then values from userResponse,
     * which replace them only when present.
     */
    fun bindUserDetails() {
        val userResponse: UserResponse? = userRepository!!.userResponse
        tvDMName!!.text = preferenceStore!!.get("DELIVERY_MEDIUM_NAME")
        tvUsername!!.text = preferenceStore!!.get("USER_NAME")
        if (userResponse != null) {
            // Both userName and deliveryMediumName must be non-empty; if either is missing or
            // userResponse is null, the name fields keep the preference values and both
            // reporting-branch rows stay unset.
            if (!TextUtils.isEmpty(userResponse.userName) && !TextUtils.isEmpty(userResponse.deliveryMediumName)) {
                tvReportingBranch!!.text = userResponse.distributionCenter
                tvReportingBranchAddress!!.text = userResponse.clientName
                tvUsername!!.text = userResponse.userName
                tvDMName!!.text = userResponse.deliveryMediumName
            }
        }


        // Connectivity is checked only here, once from onCreate, so the badge does not change
        // while the screen stays open.
        if (CommonUtility.isConnectedToNetwork(this)) {
            tvStatus!!.text = CommonUtility.getLocalizedString("Online", getString(R.string.online), localeManager)
            tvStatus!!.background = ContextCompat.getDrawable(this, R.drawable.oval_enabled)
        } else {
            tvStatus!!.text = CommonUtility.getLocalizedString("offline", getString(R.string.offline), localeManager)
            tvStatus!!.background = ContextCompat.getDrawable(this, R.drawable.oval_disabled)
        }
    }

    fun loadProfileImage() {
        val userImageURL  = preferenceStore!!.get("ENCRYPTED_DELIVERY_MEDIUM_IMAGE_URL")
        try {
            // The thread is created here but started only after networkHandler has been assigned,
            // so even the first load never finds that field null.
            networkThread = Thread(ProfileImageLoader(userImageURL))

            val looper = Looper.getMainLooper()
            networkHandler = object : Handler(looper) {
                // Draws the loaded bitmap with rounded corners into the profile image view
                override fun handleMessage(msg: Message) {
                    val bitmap = msg.obj as Bitmap
                    val output = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
                    val canvas = Canvas(output)
                    val paint = Paint()
                    paint.isAntiAlias = true
                    paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    // Both corner radii equal widthinPixel. When the bitmap is about widthinPixel
                    // wide, each radius is more than half a side, so the clipped image comes out
                    // round rather than as a rounded square.
                    canvas.drawRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), widthinPixel.toFloat(), widthinPixel.toFloat(), paint)
                    imgProfile!!.setImageBitmap(output)
                }
            }
            networkThread!!.start()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun setupToolbar() {
        val textView = mToolbar!!.findViewById<TextView>(R.id.tv_title)
        mToolbar!!.setPadding(5, 0, 0, 0)
        mToolbar!!.setContentInsetsAbsolute(0, 0)
        mToolbar!!.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        textView.text = CommonUtility.getLocalizedString("profile", getString(R.string.profile), localeManager)
        toolbarShadow!!.visibility = View.GONE
    }

    /**
     * Finishes with the same left transition as the toolbar arrow, but logs no analytics event.
     */
    override fun onBackPressed() {
        CommonUtility.finishActivityLeft(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Interrupting the loader and removing every pending message on networkHandler discards a
        // bitmap that was queued but not yet drawn.
        networkThread?.interrupt()
        networkHandler?.removeCallbacksAndMessages(null)
    }

    // Loads the profile picture off the main thread and posts it to networkHandler
    inner class ProfileImageLoader(private val imageURL: String) : Runnable {

        /**
         * Runs on networkThread; both branches put a Bitmap in message.obj, which handleMessage
         * casts without checking.
         */
        override fun run() {
            try {
                val message = Message.obtain()

                // The literal NOT_AVAILABLE, in any letter case, selects the bundled placeholder
                // instead of a network fetch.
                if ("NOT_AVAILABLE".equals(imageURL, ignoreCase = true)) {
                    message.obj = BitmapFactory.decodeResource(resources, R.drawable.profile_pic)
                } else {
                    // get() blocks until Glide has loaded and decoded the image at widthinPixel by
                    // widthinPixel, which is why this runs off the main thread; an interrupt from
                    // onPause or a failed load throws into the catch below.
                    message.obj = Glide.with(this@ProfileActivity)
                            .asBitmap()
                            .load(imageURL)
                            .submit(widthinPixel, widthinPixel)
                            .get()
                }

                // Delivers the bitmap to the main thread, where the handler rounds it and sets it
                // on imgProfile.
                networkHandler!!.sendMessage(message)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
    companion object {
        private val _tag = ProfileActivity::class.java.simpleName
        /**
         * Runs once when the class is loaded and enables vector drawables from resources before any instance is created.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
