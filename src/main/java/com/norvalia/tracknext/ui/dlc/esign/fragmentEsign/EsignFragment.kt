/*
 * Runs the screen that collects a recipient's name, comments, optional star rating and signature
 * image for one shipment location, for either a pickup or a delivery. On resume, a delayed
 * callback loads the shipment, passes its identifiers to the presenter in a bundle, and
 * initialises the views once per view. Tapping the signature area opens a pad activity, and the
 * image file it returns is decoded into the preview. Saving validates the name, gives the
 * presenter a Feedback built from the fields, asks the host to refresh and move to the stored
 * entity position, then writes leaderboard counters to Firebase. The host must be a DLCActivity
 * that implements DlcEntitiesRedirection.
 */
package com.norvalia.tracknext.ui.dlc.esign.fragmentEsign

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.ui.dlc.DLCActivity
import com.norvalia.tracknext.ui.dlc.esign.pad.EsignPadActivity

import java.io.File
import java.util.HashMap
import java.util.LinkedHashMap

import javax.inject.Inject

import unnamed.AnalyticsUtility
import unnamed.EsignFragmentBase
import unnamed.CommonUtility
import unnamed.DlcEntitiesRedirection
import unnamed.Feedback
import unnamed.FirebaseUtility
import unnamed.ImageStreamRepository
import unnamed.ImageStreamData
import unnamed.LabelsRepository
import unnamed.NorvaLiaConstants
import unnamed.Logger
import unnamed.MenuAccessRepository
import unnamed.PreferencesManager
import uk.co.deanwild.materialshowcaseview.shape.RectangleShape
import unnamed.ESignPresenterContract
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationRepository2
import unnamed.ShipmentLocationView
import unnamed.SnackbarHelper
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import unnamed.UserRepository

/**
 * The two ShipmentLocationView overrides fill the form, either from a location or from a stored
 * Feedback; the rest of the class reads the form back through buildFeedback.
 */
class EsignFragment : EsignFragmentBase(), ShipmentLocationView {

    @Inject
    lateinit var shipmentLocationRepository: ShipmentLocationRepository2;

    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository

    @BindView(R.id.et_name)
    lateinit var et_name: EditText

    @BindView(R.id.et_comment)
    lateinit var et_comment: EditText

    /**
     * Nullable bound views like this one are null-checked in initViews and onDestroyView, unlike
     * the lateinit bindings.
     */
    @JvmField
    @BindView(R.id.rl_info)
    var rl_info: RelativeLayout? = null

    @BindView(R.id.bt_save)
    lateinit var bt_save: Button

    /**
     * initViews casts this bar's progress drawable to LayerDrawable without a null check, so the
     * layout must contain the bar by then.
     */
    @JvmField
    @BindView(R.id.ratingBar)
    var ratingBar: AppCompatRatingBar? = null

    @BindView(R.id.til_name)
    lateinit var til_name: TextInputLayout

    @BindView(R.id.til_comment)
    lateinit var til_comment: TextInputLayout

    @BindView(R.id.tv_esign_label)
    lateinit var tv_esign_label: TextView

    @BindView(R.id.tv_tap_to_sign)
    lateinit var tv_tap_to_sign: TextView

    @BindView(R.id.mScrollView)
    lateinit var mScrollView: ScrollView

    @Inject
    lateinit var labelsRepository: LabelsRepository

    private var isSDKMarshmallowAndAbove: Boolean = false

    @Inject
    lateinit var userRepository: UserRepository

    @JvmField
    @BindView(R.id.iv_signature)
    var iv_signature: ImageView? = null

    @BindView(R.id.rl_Signature_Clickable)
    lateinit var rl_signature_clickable: FrameLayout

    @Inject
    lateinit var mPresenter: ESignPresenterContract

    @Inject
    lateinit var imageStreamRepository: ImageStreamRepository

    @JvmField
    @BindView(R.id.parent_layout)
    var parentLayout: RelativeLayout? = null

    @Inject
    lateinit var firebaseUtility: FirebaseUtility

    @Inject
    lateinit var analyticsUtility: AnalyticsUtility


    /**
     * Set after every signature-pad result and cleared when a save hands the image to the
     * presenter, so each capture is uploaded at most once.
     */
    private var isESIGNNotSynced: Boolean = false

    /**
     * Filled by loadShipmentData; for a cancelled clubbed order, this and the next two fields can
     * be replaced by the first in-transit sibling's values.
     */
    private var shipmentLocationId: Long = 0

    private var shipmentId: Long = 0

    private var shipmentType: String? = null

    /**
     * Reset to 0 in onCreateView, updated by the rating listener, and copied into every Feedback
     * that buildFeedback creates.
     */
    private var feedbackRating: Float = 0.toFloat()

    private var shipmentLocation: ShipmentLocationBean? = null

    /**
     * Mirrors the most recent showLoading or hideLoading call; readers outside the class cannot
     * change it.
     */
    var isLoading: Boolean = false
        private set

    private var unbinder: Unbinder? = null

    private var viewInitialized: Boolean = false

    /**
     * Created with the looper of the constructing thread, so delayed callbacks run there; onResume
     * and onPause clear it, so at most one delayed load is pending.
     */
    private val resumeHandler = Handler()

    private var application: TrackNextApplication? = null

    /**
     * Taken from the host activity; its size is the leaderboard increment for clubbed or
     * multi-selected orders.
     */
    private var shipmentLocationIdArray: LongArray? = null

    private var shipmentIdArray: LongArray? = null

    private var isMultiSelected: Boolean = false

    private var isOrderClubbed: Boolean = false

    private var shipmentClientNodeArray: IntArray? = null

    /**
     * Set by any rating change; it makes the next save send a RATE leaderboard write, after which
     * it is cleared.
     */
    private var isRatingChanged: Boolean = false

    /**
     * Checked in this order by checkStoragePermissions below API 33.
     */
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    /**
     * Queries ActivityManager again on every read; callers skip bitmap decoding when lowMemory is
     * set. requireContext throws if the fragment is detached.
     */
    val memoryInfo: ActivityManager.MemoryInfo
        get() {
            val activityManager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val mi = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(mi)
            return mi
        }


    /**
     * The pad's return is recognised by comparing the result code, not the request code, with
     * ESIGN_BITMAP. The image is read from esign_images under the app's external pictures
     * directory, using the name in the "esign" extra; for a name like sig.png the path is that
     * directory, then /esign_images/sig.png.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == ESIGN_BITMAP) {
            try {
                // Asks the runtime to collect garbage before a full-size bitmap is allocated.
                System.gc()
                if (!memoryInfo.lowMemory) {
                    this.iv_signature?.visibility = View.VISIBLE
                    this.imageName = data?.getStringExtra("esign") ?: ""
                    this.imagePath =
                        "${requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}esign_images${File.separator}${this.imageName}"
                    // Default options decode at full resolution with no sampling.
                    val options = BitmapFactory.Options()
                    val bitmap = BitmapFactory.decodeFile(this.imagePath, options)
                    this.iv_signature?.setImageBitmap(bitmap)
                    // The scroll is posted, so it runs after the preview has laid out with the new
                    // bitmap.
                    scheduleScrollToBottom()
                } else {
                    Toast.makeText(context, "Device low on memory", Toast.LENGTH_SHORT).show()
                }
            } catch (e: OutOfMemoryError) {
                // Stack traces are printed only in debug builds, but every failure is sent to
                // Crashlytics.
                if (Logger.isDebug) {
                    e.printStackTrace()
                }
                FirebaseCrashlytics.getInstance().log(e.message!!)
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: Exception) {
                if (Logger.isDebug) {
                    e.printStackTrace()
                }
                FirebaseCrashlytics.getInstance().log(e.message!!)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // Set whenever the result code matches, whichever branch ran above, so a later save
            // still hands the image to the presenter.
            isESIGNNotSynced = true
        }
    }

    /**
     * Caches the application and the host as DlcEntitiesRedirection; a host that does not
     * implement that interface makes this cast throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.application = requireActivity().application as TrackNextApplication
        this.mDLCEntitiesRedirection = activity as DlcEntitiesRedirection?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        debugTime = System.currentTimeMillis()

        Logger.debug(logTag, "Open_" + logTag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_esign, container, false)
        // Binds the @BindView fields and @OnClick handlers to this view; the returned Unbinder is
        // released in onDestroyView.
        this.unbinder = ButterKnife.bind(this, rootView)
        feedbackRating = 0F;
        // Set again here because onDestroyView nulls it, and a new view can be created without
        // another onAttach.
        this.mDLCEntitiesRedirection = activity as DlcEntitiesRedirection?

        if (!isRatingAllowed()) {
            ratingBar?.setVisibility(View.GONE)
        }

        return rootView
    }

    /**
     * Detaches listeners and unbinds views. Clearing viewInitialized makes the next resume run
     * initViews again for the new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (ratingBar != null) {
            ratingBar?.setOnRatingBarChangeListener(null)
        }

        if (this.rl_info != null) {
            this.rl_info?.setOnFocusChangeListener(null)
        }

        if (this.parentLayout != null) {
            this.parentLayout?.setOnClickListener(null)
            this.parentLayout = null
        }

        if (this.unbinder != null)
            unbinder?.unbind()
        this.mDLCEntitiesRedirection = null
        viewInitialized = false
        // A null location makes onImageClick reload the shipment data before opening the pad.
        this.shipmentLocation = null
        this.application = null
    }

    /**
     * Does nothing without arguments or when the repository has no location for the argument id.
     * Otherwise it fills the identifier fields, may switch to an in-transit sibling, and hands a
     * bundle to the presenter.
     */
    fun loadShipmentData() {
        if (arguments != null) {
            shipmentLocationId = requireArguments().getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY)

            shipmentLocation = shipmentLocationRepository.getShipmentLocation(shipmentLocationId)

            // The field is only ever set to true here, so a later call never resets an earlier
            // true value.
            if (requireArguments().getBoolean("is_multi_selected")) {
                isMultiSelected = requireArguments().getBoolean("is_multi_selected")
                shipmentClientNodeArray = requireArguments().getIntArray("shipmentClientNodeIdsArrayKey")

            }
            // A local copy of the mutable property lets Kotlin smart-cast it to non-null below.
            val shipmentLocation = this.shipmentLocation
            if (shipmentLocation != null) {
                shipmentId = shipmentLocation.getShipmentId()
                shipmentType = shipmentLocation.getDeliveryTypeCd()
                itemType = shipmentLocation.getDeliveryTypeCd()

                // Clubbed means more than one shipment exists for this client node and delivery
                // type, and the user has GROUP_SHIPMENT access. For example, three shipments with
                // access gives true; one shipment gives false whatever the access.
                isOrderClubbed = shipmentLocationRepository.getShipmentCountByClientNode(
                    shipmentLocation.getClientNodeId(),
                    shipmentLocation.getDeliveryTypeCd()
                ) > 1 && menuAccessRepository.hasAccess(
                    "GROUP_SHIPMENT"
                )

                // These casts require the host to be DLCActivity and throw otherwise.
                shipmentLocationIdArray = (requireActivity() as DLCActivity).getShipmentLocationIdArray()
                shipmentIdArray = (requireActivity() as DLCActivity).getShipmentIdArray()

                // For a cancelled clubbed order, the ids switch to the first INTRANSIT location in
                // the host's array order. If none matches, the cancelled ids stay. itemType keeps
                // the original delivery type. The array must be non-null here.
                if (shipmentLocation.getOrderStatus().equals(
                        "CANCELLED",
                        true
                    ) && isOrderClubbed
                ) {
                    if (shipmentLocationIdArray!!.size > 1) {
                        for (locationId in shipmentLocationIdArray!!) {
                            val shipmentLoc =
                                shipmentLocationRepository.getShipmentLocation(locationId)

                            if (shipmentLoc != null && shipmentLoc.getLocationStatusCd().equals(
                                    "INTRANSIT",
                                    true
                                )
                            ) {
                                shipmentLocationId = shipmentLoc.getShipmentLocationId()
                                shipmentId = shipmentLoc.getShipmentId()
                                shipmentType = shipmentLoc.getDeliveryTypeCd()
                                break
                            }
                        }
                    }
                }

                // The presenter receives the ids, both arrays, the type and the clubbed flag; the
                // multi-select keys are added only for multi-selected orders.
                val bundle = Bundle()
                bundle.putLong(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId)
                bundle.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId)
                bundle.putLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray)
                bundle.putString(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentType)
                bundle.putLongArray(
                    NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY,
                    shipmentLocationIdArray
                )
                bundle.putBoolean("is_order_clubbed", isOrderClubbed)

                if (isMultiSelected) {
                    bundle.putBoolean("is_multi_selected", true)
                    bundle.putIntArray(
                        "shipmentClientNodeIdsArrayKey",
                        requireArguments().getIntArray("shipmentClientNodeIdsArrayKey")
                    )
                }
                bundle.putString("orderNo", shipmentLocation.getOrderNo())
                this.mPresenter.restoreState(bundle);

                // Bundle.getInt returns 0 when the key is absent; this position is passed to
                // moveToEntity after a save.
                actualPos = requireArguments().getInt("ENTITY_ACTUAL_POSITION")
            }
        }
    }

    /**
     * Wires listeners, sets localized labels, resets the presenter and shows any stored signature
     * bytes. It runs once per view, from the delayed resume callback.
     */
    fun initViews() {

        parentLayout?.setOnClickListener(View.OnClickListener {
            if (activity != null) {
                CommonUtility.hideKeyboard(activity)
            }
        })

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isSDKMarshmallowAndAbove = true
            checkStoragePermissions()
        }

        // Layer 2 of the standard rating-bar LayerDrawable is the filled-progress layer, so only
        // the filled stars take the accent tint.
        val stars = ratingBar?.getProgressDrawable() as LayerDrawable
        stars.getDrawable(2)
            .setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent), PorterDuff.Mode.SRC_ATOP)
        // The first change only sets the flag; Rating_Confirmed is logged for every later change.
        ratingBar?.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (isRatingChanged) {
                analyticsUtility.logEvent("Rating_Confirmed")
            }
            feedbackRating = rating
            ratingBar.setRating(rating)
            isRatingChanged = true
        }

        // The comparison ignores case; any type other than the pickup constant, including null,
        // gets the delivery label.
        if (NorvaLiaConstants.PICKUP_TYPE.equals(itemType, true)) {
            tv_esign_label.setText(CommonUtility.getLocalizedString("proof_of_pickup", getString(R.string.proof_of_pickup), labelsRepository))
        } else {
            tv_esign_label.setText(CommonUtility.getLocalizedString("proof_of_deliver", getString(R.string.proof_of_deliver), labelsRepository))
        }

        til_name.setHint(CommonUtility.getLocalizedString("Name", getString(R.string.Name), labelsRepository))
        til_comment.setHint(CommonUtility.getLocalizedString("comments", getString(R.string.comments), labelsRepository))
        tv_tap_to_sign.setText(CommonUtility.getLocalizedString("tap_to_sign_here", getString(R.string.tap_to_sign_here), labelsRepository))
        bt_save.setText(CommonUtility.getLocalizedString("SAVE", getString(R.string.SAVE), labelsRepository))


        // The bar stays editable until a save in the presenter-ready path switches it to indicator
        // mode.
        this.ratingBar?.setIsIndicator(false)
        Logger.debug(TAG, "initViews " + mPresenter.isReady())

        // The presenter is reset before any stored signature is restored.
        mPresenter.reset()
        if (!memoryInfo.lowMemory) {
            this.iv_signature?.visibility = View.VISIBLE
            // The key joins the two ids with an underscore; for example, shipment 12 and location
            // 34 give "12_34". The whole stored byte array is decoded.
            val key = "" + shipmentId + "_" + shipmentLocationId
            val imageStreamStore: ImageStreamData? = imageStreamRepository.getImageStream(key)

            if (imageStreamStore != null) {
                val bitmapBytes = imageStreamStore.getData()
                val bitmap = BitmapFactory.decodeByteArray(
                    bitmapBytes,
                    0,
                    bitmapBytes.size
                ) //creating bitmap from the raw bytes
                this.iv_signature?.setImageBitmap(bitmap)

            }

        }

        // The error appears while the name is empty and is cleared as soon as any text is entered.
        et_name.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (TextUtils.isEmpty(et_name.text.toString())) {
                    til_name.setError(CommonUtility.getLocalizedString("name_is_empty", resources.getString(R.string.NAME_IS_EMPTY), labelsRepository))
                } else {
                    til_name.setError(null)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })


        et_comment.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Text beyond 255 characters is not cut off; a toast shows on every edit while the
                // length stays above 255.
                if (!TextUtils.isEmpty(s) && s.length > 255) {
                    if (context != null) {
                        Toast.makeText(
                            context,
                            CommonUtility.getLocalizedString(
                                "character_limit_reached",
                                context?.getString(R.string.character_limit_reached),
                                labelsRepository
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // onResume's delayed callback checks this flag, so the listeners and text watchers are
        // attached only once per view.
        viewInitialized = true
        // The help tour opens on any focus change, whether focus is gained or lost.
        if (this.rl_info != null) {
            this.rl_info?.setOnFocusChangeListener { v, hasFocus -> showHelpDialog() }
        }


    }

    /**
     * Returns true when the permission is granted. Otherwise it requests a pair and returns false:
     * CAMERA with READ_MEDIA_IMAGES on API 33 and above, or CAMERA with WRITE_EXTERNAL_STORAGE
     * below, whichever permission was checked. No request is made unless the fragment is added.
     */
    fun checkPermission(strPermission: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireActivity(), strPermission) != PackageManager.PERMISSION_GRANTED && isAdded) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ),
                    PERMISSION_REQUEST
                )
                return false
            }
        } else if (ContextCompat.checkSelfPermission(requireActivity(), strPermission) != PackageManager.PERMISSION_GRANTED && isAdded) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                PERMISSION_REQUEST
            )
            return false
        }
        return true
    }

    /**
     * Reloads the shipment data if the location was cleared. It then opens the pad with the ids,
     * the order number and FROM set to ESIGN.
     */
    @OnClick(R.id.rl_Signature_Clickable)
    fun onImageClick() {
        analyticsUtility.logEvent("Signature_Pad_Opened")
        if (this.shipmentLocation == null) {
            this.loadShipmentData()
        }
        val intnet = Intent(activity, EsignPadActivity::class.java)
        intnet.putExtra("shipmentId", shipmentId)
        intnet.putExtra("shipmentLocationId", shipmentLocationId)
        intnet.putExtra("FROM", "ESIGN")
        intnet.putExtra("orderNo", shipmentLocation?.getOrderNo())
        // The request is started from the fragment, so the result comes back to this fragment's
        // onActivityResult.
        startActivityForResult(intnet, ESIGN_BITMAP)
        requireActivity().overridePendingTransition(R.anim.move_up_in_activity, R.anim.stay)


    }

    /**
     * An empty preview only shows a snackbar, but the RATE leaderboard write below still runs if
     * the rating changed. A ready presenter requires a valid name first; an invalid name returns
     * before either leaderboard write.
     */
    @OnClick(R.id.bt_save)
    fun onSaveClick() {
        try {
            analyticsUtility.logEvent("ESign_Saved")
            var esignSaved = false
            if (this.iv_signature?.getDrawable() == null) {
                SnackbarHelper.make(
                    activity,
                    parentLayout,
                    CommonUtility.getLocalizedString(
                        "esign_is_empty",
                        getString(R.string.esign_is_empty),
                        labelsRepository
                    ),
                    SnackbarHelper.MessageType.ERROR,
                    SnackbarHelper.MessagePosition.TOP,
                    0
                ).show()
            } else {
                if (mPresenter.isReady()) {
                    if (validateName(et_name, requireActivity().getApplicationContext())) {
                        // navigate runs on every valid save, even when there is no new signature
                        // to upload.
                        mPresenter.navigate(buildFeedback())
                        if (this.iv_signature?.getDrawable() != null && isESIGNNotSynced) {
                            // The flag is cleared before saveValue, so a repeated tap cannot hand
                            // the same image over twice, even if the call throws.
                            isESIGNNotSynced = false
                            mPresenter.saveValue(this.imagePath, this.imageName)
                            esignSaved = true
                            mPresenter.handleEvent(buildFeedback())
                            if (this.mDLCEntitiesRedirection != null) {
                                this.mDLCEntitiesRedirection?.refreshEntities()
                                this.mDLCEntitiesRedirection?.moveToEntity(actualPos)
                            }
                            // The fields are locked only in this path; the not-ready path below
                            // leaves them editable.
                            this.et_name.setEnabled(false)
                            this.et_comment.setEnabled(false)
                            this.ratingBar?.setIsIndicator(true)
                        }

                    } else {
                        return
                    }
                } else {
                    // Without a ready presenter, the name is not validated, and handleEvent and
                    // the redirection run even when no new image was saved.
                    if (this.iv_signature?.getDrawable() != null && isESIGNNotSynced) {
                        isESIGNNotSynced = false
                        mPresenter.saveValue(this.imagePath, this.imageName)
                        esignSaved = true
                    }

                    mPresenter.handleEvent(buildFeedback())
                    if (this.mDLCEntitiesRedirection != null) {
                        this.mDLCEntitiesRedirection?.refreshEntities()
                        this.mDLCEntitiesRedirection?.moveToEntity(actualPos)
                    }
                }
            }

            // This block runs only when this save uploaded a new signature.
            if (esignSaved) try {
                var countIncrement: Int? = 0
                val hm = HashMap<String, Any?>()

                if (isOrderClubbed || isMultiSelected) {
                    // Clubbed or multi-selected saves count every location in the array; for
                    // example, three ids add 3, while a single save adds 1. The array must be
                    // non-null here.
                    countIncrement = shipmentLocationIdArray!!.size
                } else {
                    countIncrement = 1
                }
                hm.put("increment_count", countIncrement)
                hm.put("deliveryMediumName", mPreferencesManager.getString("DELIVERY_MEDIUM_NAME"))
                hm.put("dm_image_url", mPreferencesManager.getString("ENCRYPTED_DELIVERY_MEDIUM_IMAGE_URL"))
                // A missing user throws here; the catch below shows the message in a toast, and no
                // update is sent.
                hm.put("clientBranchId", userRepository.getUser()!!.clientBranchId)
                hm.put("userGroupId", mPreferencesManager.getInt("USERGROUP_ID"))
                hm.put("distributionCenter", userRepository.getUser()!!.distributionCenter)
                hm.put("count_type", "ESIGN")
                hm.put("updateToRead", 1)
                hm.put("gcmCode", mPreferencesManager.getString("FCM_TOKEN"))
                // The counters go under leaderboard/triggers, then the client id, then the user
                // id. updateChildren writes only the listed keys and leaves the node's other
                // children alone.
                firebaseUtility.getFireBaseDatabase().getReference()
                    .child("leaderboard")
                    .child("triggers")
                    .child(userRepository.getUser()?.clientId.toString())
                    .child("${userRepository.getUser()?.userId}")
                    .updateChildren(hm)

            } catch (ex: Exception) {
                Toast.makeText(context, ex.message, Toast.LENGTH_LONG).show()
            }

            if (isRatingChanged) {
                try {
                    var countIncrement: Int? = 0
                    val hm = HashMap<String, Any?>()

                    if (isOrderClubbed || isMultiSelected) {
                        countIncrement = shipmentLocationIdArray!!.size
                    } else {
                        countIncrement = 1
                    }
                    hm.put("increment_count", countIncrement)
                    hm.put("deliveryMediumName", mPreferencesManager.getString("DELIVERY_MEDIUM_NAME"))
                    hm.put("dm_image_url", mPreferencesManager.getString("ENCRYPTED_DELIVERY_MEDIUM_IMAGE_URL"))
                    hm.put("clientBranchId", userRepository.getUser()!!.clientBranchId)
                    hm.put("userGroupId", mPreferencesManager.getInt("USERGROUP_ID"))
                    hm.put("distributionCenter", userRepository.getUser()!!.distributionCenter)
                    hm.put("count_type", "RATE")
                    hm.put("updateToRead", 1)
                    hm.put("gcmCode", mPreferencesManager.getString("FCM_TOKEN"))
                    firebaseUtility.getFireBaseDatabase().getReference()
                        .child("leaderboard")
                        .child("triggers")
                        .child(userRepository.getUser()?.clientId.toString())
                        .child("${userRepository.getUser()?.userId}")
                        .updateChildren(hm)
                    // The flag is cleared only after the update call returns; if anything above
                    // throws, the next save tries the RATE write again.
                    isRatingChanged = false
                } catch (ex: Exception) {
                    Toast.makeText(context, ex.message, Toast.LENGTH_LONG).show()
                }
            }

        } catch (e : Exception){
            // Anything thrown outside the two inner try blocks is logged here, and the rest of the
            // save is skipped.
            Logger.logException(e);
        }

    }

    /**
     * A null location is ignored. Otherwise the name is prefilled with the client node name, and
     * the current rating is applied to the bar and read back.
     */
    override fun setShipmentLocation(shipmentLocation: ShipmentLocationBean?) {
        if (shipmentLocation != null) {
            et_name.setText(shipmentLocation.getClientNodeName())
            ratingBar?.setRating(feedbackRating)
            feedbackRating = ratingBar?.getRating() ?: 0F;
        }

    }

    /**
     * Restores every field from a stored Feedback and, when it has an image name, decodes that
     * file into the preview. isESIGNNotSynced is not set, so restoring alone never makes a save
     * upload the image again. Decoding failures are printed only in debug builds.
     */
    override fun setFeedback(feedback: Feedback) {


        et_name.setText(feedback.customerName)
        et_comment.setText(feedback.customerComments)
        ratingBar?.setRating(feedback.rating)
        feedbackRating = feedback.rating
        if (feedback.imageName != null) {
            System.gc()

            this.imageName = feedback.imageName
            try {
                if (!memoryInfo.lowMemory) {
                    this.iv_signature?.visibility = View.VISIBLE
                    scheduleScrollToBottom()
                    this.imagePath =
                        "${requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}esign_images${File.separator}${this.imageName}"
                    val imgFile = File(this.imagePath)
                    val options = BitmapFactory.Options()
                    val bitmap = BitmapFactory.decodeFile(imgFile.absolutePath, options)
                    this.iv_signature?.setImageBitmap(bitmap)
                } else {
                    Toast.makeText(context, "Device low on memory", Toast.LENGTH_SHORT).show()
                }
            } catch (e: OutOfMemoryError) {
                if (Logger.isDebug) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                if (Logger.isDebug) {
                    e.printStackTrace()
                }
            }

        }
    }


    /**
     * Takes a snapshot of the current fields and ids. imageName is lateinit, so it must already be
     * set by a pad result or setFeedback, or this read throws.
     */
    fun buildFeedback(): Feedback {
        val feedback = Feedback()
        feedback.setCustomerName(et_name.text.toString())
        feedback.setCustomerComments(et_comment.text.toString())
        feedback.setRating(feedbackRating)
        feedback.setImageName(this.imageName)
        feedback.setShipmentLocationId(shipmentLocationId)
        feedback.setShipmentId(shipmentId)

        return feedback
    }

    /**
     * Returns early when the host reports that another fragment is selected. Otherwise it shows
     * the loader and, 400 ms later, loads data and hides the loader. A host that is not
     * DLCActivity makes the first cast throw.
     */
    override fun onResume() {
        super.onResume()
        if (activity as DLCActivity? != null) {
            val dlcActivity = requireActivity() as DLCActivity
            if (!dlcActivity.isSelectedFragmentOfType(this)) {
                return
            }
        }
        showLoading()

        // Data is reloaded on every resume after 400 ms, but views are initialised only once per
        // view. The injection check keeps the callback from touching the repository before it is set.
        resumeHandler.removeCallbacksAndMessages(null)
        resumeHandler.postDelayed(
            {
                if (::shipmentLocationRepository.isInitialized) {
                    shipmentLocationRepository;
                    loadShipmentData();
                    hideLoading();
                    if (!viewInitialized)
                        initViews();
                }
            },
            400)
    }

    /**
     * Cancels a pending delayed load, so it never runs while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        resumeHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Builds a five-step tour over the name, comment, rating, signature area and save button,
     * shown in that order with a 100 ms delay between steps.
     */
    fun showHelpDialog() {
        val sequenceConfig = ShowcaseConfig()
        sequenceConfig.setShape(RectangleShape(Rect()))
        sequenceConfig.setDelay(100L)
        val sequence = MaterialShowcaseSequence(activity, "Esign")
        sequence.singleUse("Esign")
        sequence.setConfig(sequenceConfig)

        // targets get no padding while their field is still empty
        val nameBuilder = MaterialShowcaseView.Builder(activity, mScrollView).setTarget(et_name)
            .setContentText(
                CommonUtility.getLocalizedString(
                    "info_name_customer",
                    getString(R.string.info_name_customer),
                    labelsRepository
                )
            )
        val name = et_name.text.toString()
        sequence.addSequenceItem(
            nameBuilder.setShapePadding(if (!Regex("").matches(name)) 50 else 0)
                .withRectangleShape(true)
                .build()
        )

        val commentBuilder = MaterialShowcaseView.Builder(activity, mScrollView).setTarget(et_comment)
        val comment = et_comment.text.toString()
        sequence.addSequenceItem(
            commentBuilder.setShapePadding(if (Regex("").matches(comment)) 0 else 50)
                .setContentText(
                    CommonUtility.getLocalizedString(
                        "info_comments_customer",
                        getString(R.string.info_comments_customer),
                        labelsRepository
                    )
                )
                .withCircleShape()
                .build()
        )

        sequence.addSequenceItem(
            MaterialShowcaseView.Builder(
                activity,
                mScrollView
            ).setTarget(ratingBar)
                .setContentText(
                    CommonUtility.getLocalizedString(
                        "info_rating_customer",
                        getString(R.string.info_rating_customer),
                        labelsRepository
                    )
                )
                .withCircleShape()
                .build()
        )
        sequence.addSequenceItem(
            MaterialShowcaseView.Builder(
                activity,
                mScrollView
            ).setTarget(rl_signature_clickable)
                .setContentText(
                    CommonUtility.getLocalizedString(
                        "info_record_esign_customer",
                        getString(R.string.info_record_esign_customer),
                        labelsRepository
                    )
                )
                .withRectangleShape(false)
                .build()
        )
        sequence.addSequenceItem(
            MaterialShowcaseView.Builder(
                activity,
                mScrollView
            ).setTarget(bt_save)
                .setContentText(
                    CommonUtility.getLocalizedString(
                        "info_save_details",
                        getString(R.string.info_save_details),
                        labelsRepository
                    )
                )
                .withCircleShape()
                .build()
        )

        sequence.start()
        // This clears the single-use record for the same id straight after starting the tour, so
        // the tour can be shown again on the next request.
        MaterialShowcaseView.resetSingleUse(activity, "Esign")
    }

    /**
     * The flag is set even when the fragment is not added; the host's indicator is changed only
     * while the fragment is attached.
     */
    fun showLoading() {
        isLoading = true
        if (isAdded && !isDetached()) {
            (requireActivity() as DLCActivity).showLoading()
        }
    }

    fun hideLoading() {
        isLoading = false
        if (isAdded && !isDetached()) {
            (requireActivity() as DLCActivity).hideLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Posting defers the scroll until after the pending layout pass, so the bottom includes a
     * freshly set bitmap.
     */
    fun scheduleScrollToBottom() {
        mScrollView.post(Runnable {
            mScrollView.fullScroll(ScrollView.FOCUS_DOWN)
        })
    }


    /****
     * Checking app permissions for Marshmallow Devices
     * ***/
    fun checkStoragePermissions() {

        // Each missing permission in the list triggers its own request for the whole pair through
        // checkPermission and shows its own error snackbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (permission in storage_permissions_33) {
                when (permission) {
                    Manifest.permission.CAMERA ->
                        if (!checkPermission(Manifest.permission.CAMERA)) {

                            SnackbarHelper.make(
                                activity,
                                parentLayout,
                                CommonUtility.getLocalizedString(
                                    "get_camera_perission",
                                    getString(R.string.get_camera_perission),
                                    labelsRepository
                                ),
                                SnackbarHelper.MessageType.ERROR,
                                SnackbarHelper.MessagePosition.TOP,
                                0
                            ).show()
                        }
                    Manifest.permission.READ_MEDIA_IMAGES ->
                        if (!checkPermission(Manifest.permission.READ_MEDIA_IMAGES)) {

                            // The media-images denial is also written to the error log, unlike the
                            // other two denials.
                            Logger.error(logTag, getString(R.string.get_medium_image_notification))
                            SnackbarHelper.make(
                                activity,
                                parentLayout,
                                CommonUtility.getLocalizedString(
                                    "get_medium_image_notification",
                                    getString(R.string.get_medium_image_notification),
                                    labelsRepository
                                ),
                                SnackbarHelper.MessageType.ERROR,
                                SnackbarHelper.MessagePosition.TOP,
                                0
                            ).show()
                        }

                }
            }
        } else {

            for (permission in permissions) {

                when (permission) {
                    Manifest.permission.CAMERA -> if (!checkPermission(Manifest.permission.CAMERA)) {

                        SnackbarHelper.make(
                            activity,
                            parentLayout,
                            CommonUtility.getLocalizedString(
                                "get_camera_perission",
                                getString(R.string.get_camera_perission),
                                labelsRepository
                            ),
                            SnackbarHelper.MessageType.ERROR,
                            SnackbarHelper.MessagePosition.TOP,
                            0
                        ).show()
                    }

                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        SnackbarHelper.make(
                            activity,
                            parentLayout,
                            CommonUtility.getLocalizedString(
                                "get_storage_permission",
                                getString(R.string.get_storage_permission),
                                labelsRepository
                            ),
                            SnackbarHelper.MessageType.ERROR,
                            SnackbarHelper.MessagePosition.TOP,
                            0
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Looks up the location from the arguments again and stores its delivery type in the shared
     * itemType. A missing location leaves the type null, which falls into the delivery branch. For
     * example, a pickup returns false without FEEDBACK_RATING_PICKUP, even if delivery rating
     * access is granted.
     */
    fun isRatingAllowed(): Boolean {
        Logger.debug(TAG, "inside isRatingAllowed")
        shipmentLocationId = requireArguments().getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY)

        val shipmentLocation =
            shipmentLocationRepository.getShipmentLocation(shipmentLocationId)

        itemType = shipmentLocation?.getDeliveryTypeCd()

        Logger.debug(TAG, "itemType = " + itemType)
        if (itemType.equals(NorvaLiaConstants.PICKUP_TYPE, true)) {
            Logger.debug(TAG, "Pickup type")
            if (menuAccessRepository.hasAccess("FEEDBACK_RATING_PICKUP")) {
                return true
            }
        } else {
            if (menuAccessRepository.hasAccess("FEEDBACK_RATING_DELIVERY")) {

                return true
            }
        }
        return false

    }

    /**
     * Validates that the name field is not blank.
     */
    fun validateName(editText: EditText, context: Context): Boolean {

        // trim removes every character up to and including a space, control characters included,
        // so a name made only of spaces fails.
        val strEditText = editText.text.toString().trim { it <= ' ' }


        // The old error is cleared first, so a valid name removes any earlier message. The error
        // is always shown on til_name, whichever EditText is passed in.
        til_name.setError(null)
        if (strEditText.isEmpty()) {
            til_name.setErrorEnabled(true)
            til_name.setError(
                CommonUtility.getLocalizedString(
                    "name_is_empty",
                    context.getString(R.string.NAME_IS_EMPTY),
                    labelsRepository
                )
            )
            return false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only when the fragment itself is destroyed; onDestroyView leaves the cache alone.
        clearViews()
    }

    fun clearViews() {
        viewCache.clear()
    }

    @OnClick(R.id.img_signature)
    fun onTapClick() {
        // The signature image is a second tap target with the same action as the clickable frame.
        onImageClick()
    }

    @OnClick(R.id.rl_info)
    fun showInfoo() {
        // Help can also open through the focus listener set in initViews; only this tap path logs
        // the analytics event.
        analyticsUtility.logEvent("DLC_ESign_Help_Selected")
        showHelpDialog()
    }


    /**
     * ESIGN_BITMAP is used as the pad's request code and is also the result code that
     * onActivityResult checks.
     */
    companion object {

        private const val TAG = "EsignFragment"
        private const val PERMISSION_REQUEST: Int = 101
        private val logTag: String = EsignFragment::class.java.simpleName

        private const val ESIGN_BITMAP = 111
        /**
         * Replaces the storage permission with READ_MEDIA_IMAGES for the API 33 and above checks.
         */
        private var storage_permissions_33 = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        )

        /**
         * Shared by every instance in the process, so the most recent loadShipmentData or
         * isRatingAllowed call sets the label choice for all of them.
         */
        private var itemType: String? = null

        /**
         * The bundle must contain the shipment location id, because onCreateView reads it through
         * requireArguments; the logged shipment id shows 0 when that key is missing.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle): EsignFragment {
            val fragment = EsignFragment()
            fragment.arguments = bundle
            Logger.debug(TAG, "shipmentId Fragment " + bundle.getLong(NorvaLiaConstants.SHIPMENT_ID_KEY))
            return fragment
        }
    }

    val viewCache = LinkedHashMap<Int, View>()
    /**
     * Set by a pad result or by setFeedback, and read by onSaveClick and buildFeedback.
     */
    private lateinit var imagePath: String
    private lateinit var imageName: String
    private var mDLCEntitiesRedirection: DlcEntitiesRedirection? = null
    /**
     * Stays -1 until loadShipmentData reads the position from the arguments.
     */
    private var actualPos: Int = -1;
    private var debugTime = System.currentTimeMillis()

}
