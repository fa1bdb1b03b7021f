/*
 * Collects a reason for a partial, failed, rejected or payment-related order outcome and hands it
 * back to the calling screen as an activity result. The MODE_REASONS extra, held in reasonMode,
 * drives everything. initData loads the shipment and the reason list, initLabels picks the texts,
 * and setupViews and setupRadioButtons decide which controls show. onResume re-reads the shipment
 * and sizes the layout after a short delay. Tapping a reason sets reasonCode and reasonId, which
 * checkoutClicked validates and then either returns through returnResult or first sends to a form
 * screen whose result is relayed in onActivityResult. handleNotification turns chat and trip
 * notification types into screen changes or system notifications.
 */
package com.norvalia.tracknext.ui.dlc.reasons.single

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.FormStatusModel
import com.norvalia.tracknext.dataSource.domain.response.ReasonsResponseData
import com.norvalia.tracknext.service.NotificationBroadcastReceiver
import com.norvalia.tracknext.ui.completeIncompleteForm.CompleteIncompleteFormActivity
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment
import com.norvalia.tracknext.ui.messages.MessagesActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.json.JSONObject
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.CompletePartialView
import unnamed.FormStatusRepository
import unnamed.NorvaLiaConstants
import unnamed.Logger5
import unnamed.DeliveryResponse
import unnamed.NotificationHelper
import unnamed.ReasonsView
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationRepository2
import unnamed.SnackbarHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.core.content.ContextCompat

/**
 * Implements CompletePartialView. The injected ReasonsView presenter supplies the reason list,
 * looks up a reason by its label and fills radioGroupPartial. This class keeps all selection state
 * and builds the result it returns.
 */
class CompletePartialActivity : CompletePartialBaseActivity(), CompletePartialView {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so each is null before that
     * call. Most uses dereference them with !!, so every method that touches them must run after
     * onCreate has bound the layout.
     */
    @JvmField
    @BindView(R.id.btn_checkout)
    var btnCheckout: Button? = null

    @JvmField
    @BindView(R.id.v_divider_1)
    var vDivider1: View? = null

    @JvmField
    @BindView(R.id.v_divider_2)
    var vDivider2: View? = null

    @JvmField
    @BindView(R.id.v_divider_3)
    var vDivider3: View? = null

    @JvmField
    @BindView(R.id.tv_partial_reasons_heading)
    var tvPartialReasonsHeading: TextView? = null

    @JvmField
    @BindView(R.id.tv_heading_primary)
    var tvHeadingPrimary: TextView? = null

    @JvmField
    @BindView(R.id.tv_heading_secondary)
    var tvHeadingSecondary: TextView? = null

    /**
     * Free-text reason field. It is shown only when the chosen reason's clientRefMasterCd is
     * "Other". Its text becomes reasonCode either on the keyboard's Done action or during
     * validation in isReasonValid.
     */
    @JvmField
    @BindView(R.id.tv_other)
    var tvOther: EditText? = null

    /**
     * Holds the Complete and Partial radio buttons. setupViews hides it in every mode except
     * PARTIALDELIVERY, and setupRadioButtons makes it visible again.
     */
    @JvmField
    @BindView(R.id.radio_group)
    var radioGroup: RadioGroup? = null

    @JvmField
    @BindView(R.id.rb_complete)
    var rbComplete: RadioButton? = null

    @JvmField
    @BindView(R.id.rb_partial)
    var rbPartial: RadioButton? = null

    /**
     * The presenter adds reason radio buttons here. The checked-change listener installed in
     * showPartialReasons is what turns a tap into values for reasonCode and reasonId.
     */
    @JvmField
    @BindView(R.id.radio_group_partial)
    var radioGroupPartial: RadioGroup? = null

    @JvmField
    @BindView(R.id.attemptedReasonSearch)
    var attemptedReasonSearch: EditText? = null

    @JvmField
    @BindView(R.id.sv_partial_reasons)
    var svPartialReasons: NestedScrollView? = null

    @JvmField
    @BindView(R.id.noSearchResultLayout)
    var noSearchResultLayout: RelativeLayout? = null

    @JvmField
    @BindView(R.id.parent_layout)
    var parentLayout: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.rv_content)
    var rvContent: RelativeLayout? = null

    @JvmField
    @BindView(R.id.reasonsSearchBarLayout)
    var reasonsSearchBarLayout: RelativeLayout? = null

    @JvmField
    @BindView(R.id.reasonSearchCancelIcon)
    var reasonSearchCancelIcon: ImageView? = null

    /**
     * Injected dependencies, used from initData onward. clientPropertyRepository is the first one
     * read, when it decides isAPIVersionTwo.
     */
    @Inject
    lateinit var shipmentLocationRepository: ShipmentLocationRepository2

    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    @Inject
    lateinit var formStatusRepository: FormStatusRepository

    /**
     * Presenter used to fetch reasons for a mode, find a reason by its button label, build the
     * shipment location bean and populate or clear the reason radio group.
     */
    @Inject
    lateinit var mCompletePartialPresenter: ReasonsView

    /**
     * Compared with typeOfDelivery, which is read from the TYPE_OF_DELIVERY extra, in
     * setupRadioButtons. A missing extra yields 0, which matches none of these values, so the
     * radio buttons keep their default state.
     */
    private val NOT_DELIVER = 1
    private val PARTIAL_DELIVER_NOT_ALLOW = 2
    private val PARTIAL_DELIVER_ALLOW = 3
    private val DELIVERED = 4

    /**
     * Screen texts chosen per reasonMode in initLabels and applied to the views in setupViews. A
     * mode with no matching branch leaves the mode-specific ones null.
     */
    private var LABEL_PRIMARY: String? = null
    private var LABEL_SECONDARY: String? = null
    private var LABEL_CHECKOUT: String? = null

    private var LABEL_OTHER_ERROR: String? = null
    private var LABEL_OTHER_HINT: String? = null

    private var LABEL_RADIO_COMPLETE: String? = null
    private var LABEL_PARTIAL: String? = null
    private var LABEL_PARTIAL_HEADING: String? = null

    /**
     * Calendar behind the reschedule picker; showDateTimePicker recreates it on each opening.
     */
    private var mCalender: Calendar? = null
    private var shipmentLocationId: Long = 0
    private var shipmentId: Long = 0

    /**
     * The selected reason's name, the typed Other text, or empty. It is reset to empty whenever
     * the reason list is reshown or Complete is checked. isReasonValid checks this value, and
     * every result intent carries it as reasonCd.
     */
    private var reasonCode: String? = null
    private var reasonId: Long = 0

    private var shipmentLocation: ShipmentLocationBean? = null

    /**
     * Read from the TYPE_OF_DELIVERY extra and matched against the constants above in
     * setupRadioButtons.
     */
    private var typeOfDelivery: Int = 0
    private var shipmentType: String? = null

    /**
     * Mode string from the MODE_REASONS extra. Every comparison is case-insensitive. The handled
     * values are PARTIALDELIVERY, NOTDELIVERED, NOTPICKEDUP, PAYMENTREASON, CASHTRANSACTIONREASON
     * and REJECTREASON.
     */
    private var reasonMode: String? = null
    /**
     * When this or isCheckOrderClubber is true, checkoutClicked returns the reason at once and
     * skips the form-status check.
     */
    private var isMultiSelected: Boolean = false

    /**
     * Set from the MODEL_TYPE preference in initData: "OD" sets isP2P and "FMLM" sets isFMLM.
     */
    private var isFMLM: Boolean = false
    private var isP2P: Boolean = false
    private var isServiceModule: Boolean = false

    /**
     * True only when the shipment's isPartialDeliveryAllowedFl is "N", ignoring case. It makes
     * setupRadioButtons force Complete and hide Partial.
     */
    private var isPartialDeliveryNotAllowed: Boolean = false

    private var isCheckOrderClubber: Boolean = false
    private var isOrderClubbed: Boolean = false
    /**
     * True while the Other reason is chosen. isReasonValid then takes reasonCode from tvOther
     * instead of requiring a picked reason.
     */
    private var isOtherReasonSelected: Boolean = false

    /**
     * Shipment location and shipment ids this reason covers. loadShipmentFromIntent fills them
     * with every clubbed location when grouping applies, and with a single entry otherwise.
     */
    private var shipmentLocationIdArray: LongArray? = null
    private var shipmentIdArray: LongArray? = null

    /**
     * Full reason list for the current mode. filterReasons always filters from this list, so a
     * cleared search restores every reason.
     */
    private var mReasonsList: List<ReasonsResponseData>? = null

    private var dashboardBroadcastReceiver: NotificationBroadcastReceiver? = null

    /**
     * Only set in REJECTREASON mode. It is sent back under REJECTED_DATA and passed to the form
     * screen.
     */
    private var rejectedNewOrder: DeliveryResponse.ShipmentOrder? = null
    /**
     * True when the mobile API endpoint version property equals the batch version. It adds the
     * JSON reason extras to the result.
     */
    private var isAPIVersionTwo = false

    /**
     * Resizes rvContent from the heights of its children. When animating, it sums every child and
     * caps the sum at parentLayout's height. Otherwise it skips the reason list and the Other
     * field and adds 10 dp per counted child. Example: counted children of 120, 60 and 40 px,
     * where 10 dp rounds to 30 px, give 220 + 3 × 30 = 310 px.
     */
    private fun adjustContentHeight(isAnimating: Boolean) {
        val childCount = rvContent!!.childCount
        var cumulatedHeight = 0

        var viewsCounter = 0
        for (i in 0 until childCount) {
            val child = rvContent!!.getChildAt(i)

            // Animating mode is used from onResume after setupRadioButtons, so every visible child
            // counts toward the target height.
            if (isAnimating) {
                cumulatedHeight += child.height
            } else {
                // The list and the Other field are left out here because partialRadioChecked has
                // just hidden them. Their old heights would otherwise keep the panel large.
                if (child.id == R.id.sv_partial_reasons || child.id == R.id.tv_other) {
                    // skip other or partial reasons because
                    // height discrepancies
                    continue
                }
                viewsCounter++
                cumulatedHeight += child.height
            }
        }
        val parentHeight = parentLayout!!.height
        val dp10_ToPx = CommonUtility.dpToPxRounded(this, 10f)

        if (isAnimating) {
            // Capping keeps the panel from growing past the screen container; the reason list
            // scrolls inside it instead.
            if (cumulatedHeight > parentHeight)
                cumulatedHeight = parentHeight
            // Growing uses the current height as the start and the summed height as the end. The
            // else branch pins the current height first and then passes the summed height as the
            // start.
            if (rvContent!!.height < cumulatedHeight) {
                CommonUtility.expandViewHeight(rvContent!!, 250, rvContent!!.height, cumulatedHeight)
                rvContent!!.layoutParams.height = cumulatedHeight
            } else {
                rvContent!!.layoutParams.height = rvContent!!.height
                CommonUtility.expandViewHeight(rvContent!!, 250, cumulatedHeight, rvContent!!.height)
            }
        } else {
            val h = rvContent!!.height
            // The extra 10 dp per counted child is added only on this shrinking path.
            cumulatedHeight += dp10_ToPx * viewsCounter
            CommonUtility.animateViewHeight(rvContent!!, 250, h, cumulatedHeight)
            rvContent!!.layoutParams.height = cumulatedHeight
        }
        // Reassigning the same LayoutParams object makes the view request a new layout, so the
        // height written above takes effect.
        rvContent!!.layoutParams = rvContent!!.layoutParams
    }

    /**
     * Reacts to a chosen reason in one of three ways. An "Other" code opens free-text entry. A
     * code that contains the localized Reschedule label opens the date-time picker. Anything else
     * stores the reason's name and closes free-text entry. A null argument falls through to the
     * last branch.
     */
    private fun onReasonSelected(completePartialResponse: ReasonsResponseData?) {
        // clientRefMasterCd is compared to "Other" ignoring case. The shown label does not matter.
        if (completePartialResponse != null && "Other".equals(completePartialResponse.clientRefMasterCd, ignoreCase = true)) {
            tvOther!!.visibility = View.VISIBLE
            tvOther!!.hint = LABEL_OTHER_HINT
            tvOther!!.requestFocus()
            isOtherReasonSelected = true
            val m = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is asked for explicitly because requestFocus alone does not open it.
            m.showSoftInput(tvOther, InputMethodManager.SHOW_IMPLICIT)
            // The code is cleared so that isReasonValid, which sees isOtherReasonSelected, reads
            // the typed text instead.
            reasonCode = ""

        } else if (completePartialResponse != null &&
                completePartialResponse.clientRefMasterCd.contains(CommonUtility.getLabel("Reschedule", getString(R.string.Reschedule), localeManager))) {
            // reasonCode keeps the name set by the radio listener. The picker's Save button later
            // appends the chosen date and time to it.
            showDateTimePicker()
        } else {
            // Focus is cleared before hiding so the keyboard and field state do not linger on a
            // view that is gone.
            if (tvOther!!.visibility == View.VISIBLE && tvOther!!.isFocused) tvOther!!.clearFocus()
            isOtherReasonSelected = false
            CommonUtility.hideKeyboard(this)
            reasonCode = completePartialResponse!!.name
            tvOther!!.setText("")
            tvOther!!.visibility = View.GONE
        }
    }

    /**
     * Shows the reason list and grows rvContent to fit it. It also installs the listener that maps
     * a tapped reason to reasonCode and reasonId. Any previously chosen code is cleared first, so
     * a stale selection cannot pass validation.
     */
    private fun showPartialReasons() {
        reasonCode = ""
        var svPartialReasons_params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        )
        // rvContent gets fresh match-parent layout params before its height is animated.
        rvContent!!.layoutParams = svPartialReasons_params

        var startHeight = rvContent!!.height
        var endHeight = 0

        // In partial mode the target height is the current height, plus 10 dp per child, plus 40
        // dp. Example: 600 px with 5 children, where 10 dp is 20 px and 40 dp is 80 px, gives 600
        // + 100 + 80 = 780. With an 800 px parent the cut-off is 800 − 40 = 760, which 780
        // exceeds, so the target becomes 800.
        if ("PARTIALDELIVERY".equals(reasonMode, ignoreCase = true)) {

            val dp40_ToPx = CommonUtility.dpToPxRounded(this, 40f)
            val dp10_ToPx = CommonUtility.dpToPxRounded(this, 10f)
            val childsHeight = dp10_ToPx * rvContent!!.childCount
            endHeight = rvContent!!.height + childsHeight

            endHeight += dp40_ToPx

            if (endHeight > parentLayout!!.height - CommonUtility.dpToPxRounded(this, 20f)) {
                endHeight = parentLayout!!.height
                CommonUtility.expandViewHeight(rvContent!!, 200, startHeight, endHeight)
            } else {
                CommonUtility.expandViewHeight(rvContent!!, 200, startHeight, endHeight)
            }
        } else {
            // Outside partial mode the list takes the whole parent height minus 40 dp, whatever
            // its content.
            endHeight = parentLayout!!.height
            endHeight -= CommonUtility.dpToPxRounded(this, 40f)
            CommonUtility.expandViewHeight(rvContent!!, 200, startHeight, endHeight)
        }

        svPartialReasons!!.visibility = View.VISIBLE
        radioGroupPartial!!.visibility = View.VISIBLE
        // The reason is looked up by the tapped button's text and the current mode, so button
        // labels must match reason names as the presenter knows them.
        radioGroupPartial!!.setOnCheckedChangeListener { radioGroup, _ ->
            val radio: RadioButton = radioGroup.findViewById(radioGroup.checkedRadioButtonId)
            val selectedRadioButton = radio.text.toString()
            Logger5.debug("Order Attempt Reasons", "onCheckedChanged: $selectedRadioButton")
            val completePartialResponseAtIndex = mCompletePartialPresenter.findReason(selectedRadioButton, reasonMode)
            // If no reason matches the label, reasonCode stays as it was. Right after this method
            // runs, that value is empty, so validation fails.
            if (completePartialResponseAtIndex != null) {
                reasonCode = completePartialResponseAtIndex.name
                reasonId = completePartialResponseAtIndex.id.toLong()
                onReasonSelected(completePartialResponseAtIndex)
            }
        }

        tvPartialReasonsHeading!!.visibility = View.VISIBLE
        // The separate reason heading is hidden for NOTDELIVERED and NOTPICKEDUP, which show the
        // search bar instead.
        if ("NOTDELIVERED".equals(reasonMode, ignoreCase = true) || "NOTPICKEDUP".equals(reasonMode, ignoreCase = true)) {
            tvPartialReasonsHeading?.visibility = View.GONE
        }

        // Runs after the listener is installed, so any checks the presenter changes while clearing
        // go through the same listener.
        mCompletePartialPresenter.clearReasonViews(this, radioGroupPartial)
    }

    /**
     * Maps a delivery type code to the form request type. "DELIVERYLOCATION" gives
     * NOTDELIVER_AFTER; every other value, including null, gives NOTPICKEDUP_AFTER.
     */
    private fun resolveRequestType(deliveryTypeCode: String?): String {
        return if ("DELIVERYLOCATION" == deliveryTypeCode)
            "NOTDELIVER_AFTER"
        else
            "NOTPICKEDUP_AFTER"
    }

    /**
     * Reads the mode and shipment data from the intent and loads the reason list. It must run
     * before initLabels, which depends on reasonMode and shipmentType. Any exception is logged, so
     * a failure leaves the remaining fields at their defaults instead of stopping onCreate.
     */
    private fun initData() {
        // Decided once per creation. returnResult and onActivityResult read it to decide whether
        // to add the JSON reason extras.
        isAPIVersionTwo = clientPropertyRepository.isPropertyValue(NorvaLiaConstants.PROPERTY_MOBILEAPIENDPOINTVERSION, NorvaLiaConstants.BATCH_API_VERSION)
        try {
            val intent = intent
            val bundle = intent.extras
            reasonMode = bundle?.getString("MODE_REASONS")

            // A rejected order comes as a serialized object and has no shipment location to load.
            if ("REJECTREASON".equals(reasonMode, ignoreCase = true)) {
                rejectedNewOrder = intent.getSerializableExtra("REJECTED_DATA") as DeliveryResponse.ShipmentOrder
            } else {
                loadShipmentFromIntent()
            }

            // The list size is logged with !!, so a null list throws here and skips the MODEL_TYPE
            // check below. The catch block logs that exception.
            mReasonsList = mCompletePartialPresenter.getReasons(reasonMode)
            Logger5.info(_tag, "initData reasonMode : $reasonMode mReasonsList : ${mReasonsList!!.size}")

            // A MODEL_TYPE other than these two leaves isP2P and isFMLM false.
            if (preferenceStore!!.getString("MODEL_TYPE").equals("OD", ignoreCase = true)) {
                isP2P = true
            } else if (preferenceStore!!.getString("MODEL_TYPE").equals("FMLM", ignoreCase = true)) {
                isFMLM = true
            } else {
                isServiceModule = false
            }
        } catch (e: Exception) {
            Logger5.logException(e)
        }
    }

    /**
     * Picks the heading, secondary text, checkout button text and list heading for the mode. Each
     * text is looked up with CommonUtility.getLabel using a key and a bundled string resource. The
     * search bar is shown only for NOTDELIVERED and NOTPICKEDUP, where the separate reason heading
     * is hidden.
     */
    private fun initLabels() {
        // The default state is search hidden and heading shown. The branches below reverse this
        // only for the attempted modes.
        reasonsSearchBarLayout!!.visibility = View.GONE
        tvPartialReasonsHeading?.visibility = View.VISIBLE

        if ("PARTIALDELIVERY".equals(reasonMode, ignoreCase = true)) {
            Logger5.debug(_tag, "initLabels_reasonMode: 1")
            // A pickup shipment gets pickup wording; every other type gets delivery wording.
            if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equals(shipmentType, ignoreCase = true)) {
                Logger5.debug(_tag, "initLabels_reasonMode: 1")
                LABEL_CHECKOUT = CommonUtility.getLabel("PICKEDUP", getString(R.string.PICKEDUP), localeManager)
                LABEL_PRIMARY = CommonUtility.getLabel("reason_for_partial_pickup", getString(R.string.reason_for_partial_pickup), localeManager)
            } else {
                Logger5.debug(_tag, "initLabels_reasonMode: 2")
                LABEL_CHECKOUT = CommonUtility.getLabel("DELIVERED", getString(R.string.DELIVERED), localeManager)
                LABEL_PRIMARY = CommonUtility.getLabel("reason_for_partial_deliver", getString(R.string.reason_for_partial_deliver), localeManager)
            }

            LABEL_SECONDARY = CommonUtility.getLabel("order_was_fulfilled_completely_or_partially", getString(R.string.order_was_fulfilled_completely_or_partially), localeManager)

            LABEL_RADIO_COMPLETE = CommonUtility.getLabel("Complete", getString(R.string.Complete), localeManager)
            LABEL_PARTIAL = CommonUtility.getLabel("partial", getString(R.string.partial_label), localeManager)
        } else if ("NOTDELIVERED".equals(reasonMode, ignoreCase = true)) {
            reasonsSearchBarLayout!!.visibility = View.VISIBLE
            tvPartialReasonsHeading?.visibility = View.GONE
            Logger5.debug(_tag, "initLabels_reasonMode: 3")
            LABEL_PRIMARY = CommonUtility.getLabel("select_reason", getString(R.string.select_reason), localeManager)
            LABEL_CHECKOUT = CommonUtility.getLabel("attempted", getString(R.string.attempted), localeManager)
            LABEL_PARTIAL_HEADING = CommonUtility.getLabel("reason_for_unsuccessful_delivery", getString(R.string.reason_for_unsuccessful_delivery), localeManager)
            LABEL_SECONDARY = CommonUtility.getLabel("delivery_attempted_not_completed", getString(R.string.delivery_attempted_not_completed), localeManager)
        } else if ("NOTPICKEDUP".equals(reasonMode, ignoreCase = true)) {
            reasonsSearchBarLayout?.visibility = View.VISIBLE
            tvPartialReasonsHeading?.visibility = View.GONE
            Logger5.debug(_tag, "initLabels_reasonMode: 4")
            LABEL_PRIMARY = CommonUtility.getLabel("select_reason", getString(R.string.select_reason), localeManager)
            LABEL_CHECKOUT = CommonUtility.getLabel("attempted", getString(R.string.attempted), localeManager)
            LABEL_PARTIAL_HEADING = CommonUtility.getLabel("reason_for_unsuccessful_pickup", getString(R.string.reason_for_unsuccessful_pickup), localeManager)
            LABEL_SECONDARY = CommonUtility.getLabel("pickup_attempted_not_completed", getString(R.string.pickup_attempted_not_completed), localeManager)
        } else if ("PAYMENTREASON".equals(reasonMode, ignoreCase = true)) {
            Logger5.debug(_tag, "initLabels_reasonMode: 5")
            LABEL_PRIMARY = CommonUtility.getLabel("select_reason", getString(R.string.select_reason), localeManager)
            LABEL_CHECKOUT = CommonUtility.getLabel("Done", getString(R.string.Done), localeManager)
            LABEL_PARTIAL_HEADING = CommonUtility.getLabel("reason_for_difference_in_collected_amount", getString(R.string.reason_for_difference_in_collected_amount), localeManager)
            LABEL_SECONDARY = CommonUtility.getLabel("difference_in_collected_amount", getString(R.string.difference_in_collected_amount), localeManager)
        } else if ("CASHTRANSACTIONREASON".equals(reasonMode, ignoreCase = true)) {
            Logger5.debug(_tag, "initLabels_reasonMode: 6")
            LABEL_PRIMARY = CommonUtility.getLabel("select_reason", getString(R.string.select_reason), localeManager)
            LABEL_CHECKOUT = CommonUtility.getLabel("Done", getString(R.string.Done), localeManager)
            LABEL_PARTIAL_HEADING = CommonUtility.getLabel("difference_in_collected_amount", getString(R.string.difference_in_collected_amount), localeManager)
        } else if ("PARTIALDELIVERY".equals(reasonMode, ignoreCase = true)) {
            Logger5.debug(_tag, "initLabels_reasonMode: 7")
            LABEL_PRIMARY = CommonUtility.getLabel("select_reason", getString(R.string.select_reason), localeManager)
            LABEL_CHECKOUT = ""
            LABEL_PARTIAL_HEADING = ""
            LABEL_SECONDARY = ""
        } else if ("REJECTREASON".equals(reasonMode, ignoreCase = true)) {
            Logger5.debug(_tag, "initLabels_reasonMode: 8")
            LABEL_PRIMARY = CommonUtility.getLabel("select_reason", getString(R.string.select_reason), localeManager)
            LABEL_CHECKOUT = CommonUtility.getLabel("Done", getString(R.string.Done), localeManager)
            LABEL_PARTIAL_HEADING = CommonUtility.getLabel("reason_for_reject_order", getString(R.string.reason_for_reject_order), localeManager)
            LABEL_SECONDARY = CommonUtility.getLabel("order_rejected", getString(R.string.order_rejected), localeManager)
        }

        // The error and hint texts for the Other field are set for every mode, because any mode
        // can offer an Other reason.
        LABEL_OTHER_ERROR = CommonUtility.getLabel("PLEASE_ENTER_PROPER_REASON", getString(R.string.PLEASE_ENTER_PROPER_REASON), localeManager)
        LABEL_OTHER_HINT = CommonUtility.getLabel("prompt_other", getString(R.string.prompt_other), localeManager)
    }

    /**
     * Loads the shipment location named in the extras and works out which locations the reason
     * covers. Clubbed locations are used when the GROUP_SHIPMENT toggle allows it; otherwise only
     * the single location is used. Either way setupSearch ends the method. onResume also calls
     * this method.
     */
    private fun loadShipmentFromIntent() {
        val bundle = intent?.extras
        if (bundle != null) {
            shipmentLocationId = bundle.getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY)
            typeOfDelivery = bundle.getInt("TYPE_OF_DELIVERY")

            // An id of 0, as when the extra is missing, loads nothing. The id arrays then stay
            // unchanged.
            if (shipmentLocationId > 0) {
                shipmentLocation = mCompletePartialPresenter.createShipmentLocationPresenter(shipmentLocationId)
            }

            // These flags are only ever set to true here, never back to false.
            if (bundle.getBoolean("is_multi_selected")) {
                isMultiSelected = bundle.getBoolean("is_multi_selected")
            }

            if (bundle.getBoolean("is_order_clubbed")) {
                isCheckOrderClubber = bundle.getBoolean("is_order_clubbed")
            }
        }

        if (shipmentLocation != null) {
            shipmentId = shipmentLocation!!.shipmentDetailsId
            shipmentType = shipmentLocation!!.deliveryTypeCd

            // Locations clubbed with this one are looked up by client node and delivery type code.
            val shipmentLocationsListClubbedItem = shipmentLocationRepository.getClubbedShipmentLocations(shipmentLocation!!.clientNodeId, shipmentLocation!!.deliveryTypeCd)
            Logger5.debug(_tag, "checkoutClicked attemptedClicked: 00 shipmentLocationsListClubbedItem " + shipmentLocationsListClubbedItem.size)
            Logger5.debug(_tag, "checkoutClicked attemptedClicked: 11 isCheckOrderClubber $isCheckOrderClubber")

            // Grouping needs both a non-empty clubbed list and the GROUP_SHIPMENT feature access.
            // Without either, the single-location branch below is used.
            if (!shipmentLocationsListClubbedItem.isEmpty() && featureToggles!!.hasAccess("GROUP_SHIPMENT")) {
                isOrderClubbed = true
                shipmentLocationIdArray = LongArray(shipmentLocationsListClubbedItem.size)
                shipmentIdArray = LongArray(shipmentLocationsListClubbedItem.size)
                var count = 0
                for (shipmentLocation in shipmentLocationsListClubbedItem) {
                    // The arrays are filled in list order, so index i of both arrays refers to the
                    // same clubbed location.
                    shipmentLocationIdArray!![count] = shipmentLocation.shipmentLocationId
                    shipmentIdArray!![count] = shipmentLocation.shipmentDetailsId
                    count++
                }

                // When this extra is present, the displayed shipmentLocation is swapped for that
                // location. The shipmentLocationId field keeps the value read from the extras.
                if (intent.hasExtra("IncompleteShipmentLocationId")) {
                    val inBundle = intent!!.extras
                    val incompleteShipmentLocationId = inBundle!!.getLong("IncompleteShipmentLocationId")
                    shipmentLocation = mCompletePartialPresenter.createShipmentLocationPresenter(incompleteShipmentLocationId)
                }
                // The early return means setupSearch runs exactly once on this path, not twice.
                setupSearch()
                return
            } else {
                // Without grouping the arrays hold only this location and its shipment.
                isOrderClubbed = false
                shipmentLocationIdArray = LongArray(1)
                shipmentLocationIdArray!![0] = shipmentLocationId

                shipmentIdArray = LongArray(1)
                shipmentIdArray!![0] = shipmentId
            }
        }

        setupSearch()
    }

    /**
     * Sets up the layout for the mode. Non-partial modes show the reason list and both headings
     * and hide the Complete/Partial choice. Partial mode hides the list until Partial is picked.
     * Labels from initLabels are applied here, which is why onCreate calls initLabels first.
     */
    private fun setupViews() {

        if (!"PARTIALDELIVERY".equals(reasonMode, ignoreCase = true)) {

            // The list is shown at once outside partial mode, because the user must pick a reason
            // with no prior choice.
            svPartialReasons!!.visibility = View.VISIBLE
            radioGroup!!.visibility = View.GONE
            vDivider2!!.visibility = View.GONE
            vDivider1!!.visibility = View.GONE
            vDivider3!!.visibility = View.GONE

            tvPartialReasonsHeading!!.visibility = View.VISIBLE
            tvHeadingSecondary!!.visibility = View.VISIBLE

        } else {
            // In partial mode the list, its heading and the secondary heading start hidden;
            // partialRadioChecked shows the list later.
            tvPartialReasonsHeading!!.visibility = View.GONE
            svPartialReasons!!.visibility = View.GONE

            vDivider2!!.visibility = View.VISIBLE
            vDivider1!!.visibility = View.GONE
            vDivider3!!.visibility = View.GONE
            tvHeadingSecondary!!.visibility = View.GONE
        }

        // Pan mode moves the window instead of resizing it when the keyboard opens, so the heights
        // set on rvContent are kept.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        tvHeadingPrimary!!.text = LABEL_PRIMARY
        tvHeadingSecondary!!.text = LABEL_SECONDARY
        tvPartialReasonsHeading!!.text = LABEL_PARTIAL_HEADING
        btnCheckout!!.text = LABEL_CHECKOUT

        // Done on the Other field acts as a shortcut for the checkout button. Empty text shakes
        // the field and shows an error instead of submitting.
        tvOther!!.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (TextUtils.isEmpty(tvOther!!.text)) {
                    CommonUtility.startShakeOnce(this@CompletePartialActivity, tvOther!!)
                    tvOther!!.error = LABEL_OTHER_ERROR
                } else {
                    reasonCode = tvOther!!.text.toString()
                    // reasonCode is set before the click, so the isReasonValid run inside
                    // checkoutClicked reads the same text.
                    btnCheckout!!.callOnClick()
                }
            }
            // Returning false lets the default Done handling still run after this listener.
            false
        }
    }

    /**
     * Closes the screen without calling setResult, so the caller receives the default cancelled
     * result.
     */
    @OnClick(R.id.ib_cancel)
    fun OnCancelButtonClicked() {
        Logger5.debug(_tag, "checkoutClicked OnCancelButtonClicked ==> ")
        analyticsLogger!!.logEvent("Reasons_Dialog_Closed")
        CommonUtility.finishActivityDown(this)
    }

    /**
     * Turns the picker's Save button off when the chosen date and time is earlier than now, and
     * shows a toast, and turns it back on otherwise. Example: at 14:30, picking today at 14:00
     * disables the button, while 14:45 enables it. Seconds come from the moment of the call, so
     * the current minute still counts as the future.
     */
    fun updateSetDateButton(currentHour: Int, currentMin: Int, datepickerDay: Int, datepickerMonth: Int, datepickerYear: Int, buttonSetDate: Button) {
        val currentDate = Calendar.getInstance().time
        val updatedDate = Calendar.getInstance()
        // The month is zero-based, as DatePicker reports it, so no adjustment is made.
        updatedDate.set(datepickerYear, datepickerMonth, datepickerDay, currentHour, currentMin)
        val actualUpdatedDate = updatedDate.time
        if (actualUpdatedDate.before(currentDate)) {
            buttonSetDate.isEnabled = false
            buttonSetDate.setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray))
            val errorMessage = CommonUtility.getLabel("selected_time_cannot_be_of_past", getString(R.string.selected_time_cannot_be_of_past), localeManager)
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
        } else {
            buttonSetDate.setTextColor(ContextCompat.getColor(this, R.color.white))
            buttonSetDate.isEnabled = true
        }
    }

    /**
     * Returns whether a usable reason is set. In partial mode it also requires one of Complete or
     * Partial to be checked. It fails silently when neither is. Complete with no reason passes.
     * Partial, and every other mode, needs either a picked reason or non-empty Other text.
     */
    private fun isReasonValid(): Boolean {

        // This failure shows no message; the user only sees that the button did nothing.
        if ("PARTIALDELIVERY".equals(reasonMode, ignoreCase = true) && !rbPartial!!.isChecked && !rbComplete!!.isChecked) {
            return false
        }

        // Reason rules apply when Partial is checked or the mode is not partial at all.
        if (rbPartial!!.isChecked || !"PARTIALDELIVERY".equals(reasonMode, ignoreCase = true)) {
            if (!isOtherReasonSelected) {
                if (TextUtils.isEmpty(reasonCode)) {
                    SnackbarHelper.make(this,
                            parentLayout,
                            CommonUtility.getLabel("PLEASE_SELECT_PROPER_REASON", getString(R.string.PLEASE_SELECT_PROPER_REASON), localeManager),
                            SnackbarHelper.MessageType.ERROR,
                            SnackbarHelper.MessagePosition.TOP,
                            -1).show()

                    return false
                }
            } else {
                // With Other chosen, the typed text replaces reasonCode on every validation, so
                // edits made after the choice are picked up.
                reasonCode = tvOther!!.text.toString()
                if (TextUtils.isEmpty(reasonCode)) {
                    tvOther!!.error = LABEL_OTHER_ERROR
                    CommonUtility.startShakeOnce(this, tvOther!!)
                    return false
                }
            }
        }


        return true
    }

    /**
     * Rebuilds the reason buttons from mReasonsList, keeping names that start with, end with or
     * contain the query, ignoring case. Example: for "del", the names "Delay", "Model" and
     * "Address Deleted" come out in that order. Starts-with matches come first, then ends-with,
     * then contains, and distinct drops repeats. An empty or blank query shows the full list.
     */
    private fun filterReasons(query: String) {
        noSearchResultLayout?.visibility = View.GONE

        val newReasonsList = mReasonsList

        // A null or empty source list shows the no-results layout and leaves the buttons
        // untouched.
        if (newReasonsList != null && !newReasonsList.isEmpty()) {
            if (query.isNotEmpty() && !query.isBlank()) {

                val startList = newReasonsList.filterTo(ArrayList()) { it.name.startsWith(query, true) }
                val containsList = newReasonsList.filterTo(ArrayList()) { it.name.endsWith(query, true) }
                val regionMatchesList = newReasonsList.filterTo(ArrayList()) { it.name.contains(query, true) }

                val combinedList = ((startList + containsList) + regionMatchesList).distinct()
                combinedList.toString()

                // An empty match still calls populateReasons with the empty list, so the old
                // buttons are replaced by nothing.
                if (combinedList.isEmpty()) {
                    noSearchResultLayout?.visibility = View.VISIBLE
                }

                mCompletePartialPresenter.populateReasons(this, radioGroupPartial, combinedList)
            } else {
                mCompletePartialPresenter.populateReasons(this, radioGroupPartial, newReasonsList)
            }

        } else {
            noSearchResultLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Adds a watcher to the search field that shows the clear icon while there is text and filters
     * only from 3 characters up. Example: "de" shows every reason, and "del" filters. The clear
     * icon empties the field, which fires the watcher with empty text and restores the full list.
     */
    private fun setupSearch() {
        attemptedReasonSearch!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // The null and empty cases both end by showing the full list.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        reasonSearchCancelIcon?.visibility = View.VISIBLE
                    } else {
                        reasonSearchCancelIcon?.visibility = View.GONE
                    }
                    if (s.length >= 3) {
                        filterReasons(s.toString())
                        return
                    }
                    filterReasons("")
                } else {
                    reasonSearchCancelIcon?.visibility = View.GONE
                }
                filterReasons("")
            }
        })

        reasonSearchCancelIcon?.setOnClickListener { view -> attemptedReasonSearch?.setText(null) }

    }

    /**
     * Only called for PARTIALDELIVERY. It labels the buttons and applies, in order, the
     * not-allowed flag, the model rules and the delivery type. A later rule can override an
     * earlier check. It needs shipmentLocation to be non-null, because the flag is read with !!.
     */
    private fun setupRadioButtons() {
        if ("PARTIALDELIVERY".equals(reasonMode, ignoreCase = true)) {
            rbComplete!!.text = LABEL_RADIO_COMPLETE
            rbPartial!!.text = LABEL_PARTIAL

            // The flag counts as not allowed only for "N", ignoring case. Null or any other value
            // allows Partial.
            isPartialDeliveryNotAllowed = if (shipmentLocation!!.isPartialDeliveryAllowedFl != null) {
                "N".equals(shipmentLocation!!.isPartialDeliveryAllowedFl, ignoreCase = true)
            } else {
                false
            }

            if (isPartialDeliveryNotAllowed) {
                rbComplete!!.isChecked = true
                radioGroup!!.check(R.id.rb_complete)
                rbPartial!!.visibility = View.GONE
            }

            // For OD models without ITEM_TYPE_ACCESS, Complete is preselected, but Partial stays
            // visible unless another rule hides it.
            if (isP2P && !featureToggles!!.hasAccess("ITEM_TYPE_ACCESS")) {
                radioGroup!!.check(R.id.rb_complete)
            } else if (isServiceModule) {
                radioGroup!!.check(R.id.rb_complete)
            }

            // For delivery type 3 both buttons are hidden and Partial is checked. After a 150 ms
            // delay Partial is checked again and the list is shown, so the sizing can use laid-out
            // heights.
            if (typeOfDelivery == PARTIAL_DELIVER_ALLOW) {
                rbPartial!!.visibility = View.GONE
                Handler().postDelayed({
                    rbPartial!!.isChecked = true
                    showPartialReasons()
                }, 150)
                rbComplete!!.isEnabled = false
                rbComplete!!.visibility = View.GONE
                vDivider2!!.visibility = View.GONE
                radioGroup!!.check(R.id.rb_partial)
                // With clubbed orders, the reason list is kept hidden here.
                if (isOrderClubbed) {
                    svPartialReasons!!.visibility = View.GONE
                } else {
                    svPartialReasons!!.visibility = View.VISIBLE
                }
            } else if (typeOfDelivery == PARTIAL_DELIVER_NOT_ALLOW) {

            } else if (typeOfDelivery == DELIVERED) {
                // For delivery type 4, Partial is hidden and Complete is forced, unless the flag
                // already handled that case above.
                if (!isPartialDeliveryNotAllowed) {
                    rbPartial!!.visibility = View.GONE
                    radioGroup!!.check(R.id.rb_complete)
                }
            }
            radioGroup!!.visibility = View.VISIBLE
        } else {
            radioGroup!!.visibility = View.VISIBLE
        }
    }

    /**
     * Opens a dialog to pick a reschedule date and time. Date and time changes re-check that the
     * choice is not in the past. Save appends the formatted date and time to reasonCode, and
     * either Cancel control only dismisses the dialog. The picker is reached from onReasonSelected
     * when the reason's code contains the Reschedule label.
     */
    private fun showDateTimePicker() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.layout_date_time_picker, null)
        val dialog = AlertDialog.Builder(this).create()
        dialog.setView(dialogView)
        mCalender = Calendar.getInstance()
        mCalender?.timeInMillis = System.currentTimeMillis()

        val dialogTitle = dialogView.findViewById<TextView>(R.id.tv_title)
        val applyButton = dialogView.findViewById<Button>(R.id.apply_button)
        val cancelButton = dialogView.findViewById<Button>(R.id.cancel_button)
        val datePicker = dialogView.findViewById<DatePicker>(R.id.wd_datepicker)
        val mTimePicker = dialogView.findViewById<TimePicker>(R.id.wd_timepicker)
        val ivcancel = dialogView.findViewById<ImageButton>(R.id.ib_cancel)

        // The earliest selectable date is set to just before now, so past days cannot be chosen in
        // the date picker. Past times on today are caught by updateSetDateButton.
        datePicker.setMinDate(System.currentTimeMillis() - 1000)

        // 24-hour display matches the "HH:mm" format that Save uses for the appended time.
        mTimePicker.setIs24HourView(true)

        dialogTitle.text = CommonUtility.getLabel("Reschedule_Order", getString(R.string.Reschedule_Order), localeManager)
        applyButton.text = CommonUtility.getLabel("SAVE", getString(R.string.SAVE), localeManager)
        cancelButton.text = CommonUtility.getLabel("Cancel", getString(R.string.Cancel), localeManager)
        mTimePicker.visibility = View.VISIBLE
        datePicker.visibility = View.VISIBLE

        mCalender?.let {
            // Date changes go through onDateChanged, which reads the time picker and re-checks
            // against the current time.
            datePicker.init(mCalender!!.get(Calendar.YEAR), mCalender!!.get(Calendar.MONTH), mCalender!!.get(Calendar.DAY_OF_MONTH)
            ) { _, year, month, _ -> onDateChanged(mTimePicker, applyButton, datePicker, year, month) }
        }

        var mExistingObdDate = ""

        var existingDate: Date? = null
        try {
            if (!TextUtils.isEmpty(mExistingObdDate)) {
                val dateFormat = SimpleDateFormat(CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, clientPropertyRepository) + "HH:mm", Locale.getDefault())
                existingDate = dateFormat.parse(mExistingObdDate)
            }
        } catch (e: ParseException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Logger5.logException(e)
        }


        if (existingDate == null) {
            if (mCalender != null) {
                mCalender!!.set(mCalender!!.get(Calendar.YEAR), mCalender!!.get(Calendar.MONTH),
                        mCalender!!.get(Calendar.DAY_OF_MONTH))
            }
        } else {
            if (mCalender != null) {
                mCalender!!.time = existingDate
                datePicker.updateDate(mCalender!!.get(Calendar.YEAR), mCalender!!.get(Calendar.MONTH),
                        mCalender!!.get(Calendar.DAY_OF_MONTH))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mTimePicker.hour = mCalender!!.get(Calendar.HOUR_OF_DAY)
                    mTimePicker.minute = mCalender!!.get(Calendar.MINUTE)
                } else {
                    mTimePicker.currentHour = mCalender!!.get(Calendar.HOUR_OF_DAY)
                    mTimePicker.currentMinute = mCalender!!.get(Calendar.MINUTE)
                }
            }
        }

        dialog.show()

        // Time changes re-check the chosen moment against the current time, so Save is turned off
        // when the result falls in the past.
        mTimePicker.setOnTimeChangedListener { timePicker, currentHour, currentMinute -> onTimeChanged(datePicker, applyButton, timePicker, currentHour, currentMinute) }

        ivcancel.setOnClickListener { v -> dialog.dismiss() }
        cancelButton.setOnClickListener { v -> dialog.dismiss() }

        applyButton.setOnClickListener {
            val currentDay = datePicker.dayOfMonth
            val currentMonth = datePicker.month
            val currentYear = datePicker.year

            val currentHour: Int
            val currentMinute: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                currentHour = mTimePicker.hour
                currentMinute = mTimePicker.minute
            } else {
                currentHour = mTimePicker.currentHour
                currentMinute = mTimePicker.currentMinute
            }


            // Seconds stay from when the calendar was created, so only the picked date, hour and
            // minute matter in the formatted text.
            mCalender?.set(currentYear, currentMonth, currentDay, currentHour, currentMinute)

            // The date pattern comes from the client's DATE_FORMAT_KEY property, so the appended
            // date follows that client format.
            val sdf = SimpleDateFormat(CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT_KEY, clientPropertyRepository), Locale.getDefault())

            if (mCalender != null) {
                val dateStr = sdf.format(mCalender!!.time)
                val timeFormat = SimpleDateFormat("HH:mm")
                val timeStr = timeFormat.format(mCalender!!.time)
                // Example: reasonCode "Reschedule" with a pick of 16:45 becomes "Reschedule:
                // <date> 16:45", with the date in the client's format.
                reasonCode += ": $dateStr $timeStr"
            }

            dialog.dismiss()
        }
    }

    /**
     * Uses the newer hour and minute getters on Android M and above, and the deprecated ones
     * below, then re-checks the whole chosen moment.
     */
    private fun onDateChanged(mTimePicker: TimePicker, applyButton: Button, datePicker: DatePicker, year: Int, month: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val currentHour = mTimePicker.hour
            val currentMin = mTimePicker.minute
            val currentDay = datePicker.dayOfMonth
            val currentMonth = datePicker.month
            val currentYear = datePicker.year
            updateSetDateButton(currentHour, currentMin, currentDay, currentMonth, currentYear, applyButton)
        } else {
            @Suppress("DEPRECATION")
            val currentHour = mTimePicker.currentHour
            @Suppress("DEPRECATION")
            val currentMin = mTimePicker.currentMinute
            val currentDay = datePicker.dayOfMonth
            val currentMonth = datePicker.month
            val currentYear = datePicker.year
            updateSetDateButton(currentHour, currentMin, currentDay, currentMonth, currentYear, applyButton)
        }
    }

    /**
     * Combines the new time with the date picker's current date for the same past-time check.
     */
    private fun onTimeChanged(datePicker: DatePicker, applyButton: Button, timePicker: TimePicker, currentHour: Int, currentMin: Int) {
        val datepickerDay = datePicker.dayOfMonth
        val datepickerMonth = datePicker.month
        val datepickerYear = datePicker.year
        updateSetDateButton(currentHour, currentMin, datepickerDay, datepickerMonth, datepickerYear, applyButton)
    }

    /**
     * Validates the reason, then decides how to finish. Multi-selected or clubbed input, and
     * partial-allowed shipments outside the attempted modes, return at once. Otherwise a matching
     * form status sends the user to the form screen first, and its result comes back in
     * onActivityResult. No form status means an immediate return.
     */
    @OnClick(R.id.btn_checkout)
    fun checkoutClicked() {
        analyticsLogger!!.logEvent("Reason_For_Order_Confirmed")
        Logger5.debug(_tag, "checkoutClicked checkoutClicked 514 ==> reasonMode ==> $reasonMode")
        if (isReasonValid()) {
            Logger5.debug(_tag, "checkoutClicked checkoutClicked 517 ==> ")
            // Both flags come from intent extras in loadShipmentFromIntent.
            if (isCheckOrderClubber || isMultiSelected) {
                returnResult()
            } else {
                // Only an explicit "Y" flag, ignoring case, takes this shortcut. NOTPICKEDUP and
                // NOTDELIVERED always go through the form check.
                if (shipmentLocation != null
                        && shipmentLocation!!.isPartialDeliveryAllowedFl != null
                        && "Y".equals(shipmentLocation!!.isPartialDeliveryAllowedFl, ignoreCase = true)
                        && !"NOTPICKEDUP".equals(reasonMode, ignoreCase = true)
                        && !"NOTDELIVERED".equals(reasonMode, ignoreCase = true)) {
                    returnResult()
                    Logger5.debug(_tag, "checkoutClicked checkoutClicked 529 ==> ")


                } else {
                    Logger5.debug(_tag, "checkoutClicked checkoutClicked 531 ==> ")
                    val formStatusList: List<FormStatusModel?>?
                    if (shipmentType != null && NorvaLiaConstants.PICKUP_LOCATION_TYPE.equals(shipmentType, ignoreCase = true)) {
                        // The form check uses the location id from the extras. A pickup shipment
                        // type looks up the not-picked-up form; any other type looks up the
                        // not-delivered form.
                        formStatusList = formStatusRepository.checkFormStatus(shipmentLocationId, "NOTPICKEDUP_AFTER")
                    } else {
                        formStatusList = formStatusRepository.checkFormStatus(shipmentLocationId, "NOTDELIVER_AFTER")
                    }

                    // Only the first form status entry is used.
                    if (formStatusList != null && formStatusList.size > 0) {
                        val formStatusModel = formStatusList[0]!!
                        Logger5.debug(_tag, "checkoutClicked formStatusModel $formStatusModel")
                        val intent = Intent(this, CompleteIncompleteFormActivity::class.java)
                        // The request type is derived again from the location's delivery type code
                        // through resolveRequestType, matching the lookup above.
                        intent.putExtra("requestType", resolveRequestType(shipmentLocation!!.deliveryTypeCd))
                        intent.putExtra("shipmentDetailsId", shipmentLocation!!.shipmentDetailsId)
                        intent.putExtra("shipmentLocationId", shipmentLocation!!.shipmentLocationId)
                        intent.putExtra("shipmentName", shipmentLocation!!.clientShipmentId)
                        intent.putExtra("FROM", "COMPLETE_PARTIAL_DELIVERY")
                        intent.putExtra("reasonCode", reasonCode)
                        intent.putExtra("reasonId", reasonId)
                        intent.putExtra("reasonMode", reasonMode)
                        intent.putExtra("rejectedNewOrder", rejectedNewOrder)
                        intent.putExtra("isAPIVersionTwo", isAPIVersionTwo)
                        // At this point validation has just passed, so a repeated check with
                        // unchanged state returns true and shows no message.
                        intent.putExtra("reasonIsValid", isReasonValid())
                        // isFormFilled is true only when the first entry's formStatus is 0.
                        intent.putExtra("isFormFilled", formStatusModel.formStatus == 0)
                        intent.putExtra("attemptCount", 0)
                        // Request code 9996 is the code that onActivityResult matches to relay the
                        // form's outcome.
                        CommonUtility.startActivityForResultSafely(this, intent, 9996)
                        overridePendingTransition(R.anim.move_down_in_activity, R.anim.stay)
                    } else {
                        Logger5.debug(_tag, "checkoutClicked checkoutClicked 560 ==> ")
                        this@CompletePartialActivity.returnResult()
                    }
                }
            }
        }
    }

    /**
     * Checking Partial shows and sizes the reason list. Unchecking it removes the reason buttons,
     * hides the list and the Other field, clears the typed text, closes the keyboard and shrinks
     * the panel.
     */
    @OnCheckedChanged
    fun partialRadioChecked(button: CompoundButton, isPartialChecked: Boolean) {
        analyticsLogger!!.logEvent("Partial_Order_with_Reason_Confirmed")
        if (isPartialChecked) {
            showPartialReasons()
        } else {
            // The buttons are removed rather than only hidden, and showPartialReasons refills them
            // the next time Partial is checked.
            radioGroupPartial!!.removeAllViews()
            radioGroupPartial!!.visibility = View.GONE

            tvPartialReasonsHeading!!.visibility = View.GONE
            svPartialReasons!!.visibility = View.GONE
            tvOther!!.setText("")
            if (tvOther!!.visibility == View.VISIBLE && tvOther!!.isFocused) tvOther!!.clearFocus()
            CommonUtility.hideKeyboard(this)
            tvOther!!.visibility = View.GONE
            // The non-animating mode skips the list and the Other field that were just hidden, so
            // the panel shrinks to the remaining controls.
            adjustContentHeight(false)
        }
    }

    /**
     * Checking Complete clears any partial reason, so a reason picked earlier under Partial is not
     * returned with a complete outcome.
     */
    @OnCheckedChanged
    fun completeRadioChecked(button: CompoundButton, completeChecked: Boolean) {
        analyticsLogger!!.logEvent("Complete_Order_Confirmed")
        if (completeChecked) {
            reasonCode = ""
            reasonId = 0
            isOtherReasonSelected = false
            CommonUtility.hideKeyboard(this)
        }
    }

    /**
     * Builds the result intent with reasonCd and reasonId, plus JSON extras when isAPIVersionTwo
     * is true. It sets the result code for the mode and closes the screen. onActivityResult
     * repeats the same steps after the form screen.
     */
    fun returnResult() {
        val intent = Intent()
        intent.putExtra("reasonCd", reasonCode)
        intent.putExtra("reasonId", reasonId)

        try {
            if (isAPIVersionTwo) {
                val reasonJson = JSONObject()
                // The JSON maps the client shipment id to the reason id and the reason id to the
                // reason text. Example: "S1", 7 and "Damaged" give {"S1":"7","7":"Damaged"}.
                reasonJson.put(shipmentLocation!!.clientShipmentId, reasonId.toString())
                reasonJson.put(reasonId.toString(), reasonCode)

                if ("PARTIALDELIVERY".equals(reasonMode, ignoreCase = true)) {
                    intent.putExtra("partialDeliveryReason", reasonJson.toString())
                } else if ("NOTDELIVERED".equals(reasonMode, ignoreCase = true)) {
                    intent.putExtra("incompleteReason", reasonJson.toString())
                } else if ("NOTPICKEDUP".equals(reasonMode, ignoreCase = true)) {
                    intent.putExtra("incompleteReason", reasonJson.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Result codes by mode: 2000 for partial; 2001 for not delivered; 2002 for not picked up,
        // payment and cash transaction; 1100 for reject. An unmatched mode sets no result code.
        if ("PARTIALDELIVERY".equals(reasonMode, ignoreCase = true)) {
            setResult(2000, intent)
        } else if ("NOTDELIVERED".equals(reasonMode, ignoreCase = true)) {
            setResult(2001, intent)
        } else if ("NOTPICKEDUP".equals(reasonMode, ignoreCase = true)) {
            setResult(2002, intent)
        } else if ("PAYMENTREASON".equals(reasonMode, ignoreCase = true)) {
            setResult(2002, intent)
        } else if ("CASHTRANSACTIONREASON".equals(reasonMode, ignoreCase = true)) {
            setResult(2002, intent)
        } else if ("REJECTREASON".equals(reasonMode, ignoreCase = true)) {
            // For a reject, the rejected order object goes back with the result so the caller
            // knows which order it was.
            intent.putExtra("REJECTED_DATA", rejectedNewOrder)
            setResult(1100, intent)
        }
        CommonUtility.finishActivityDown(this)
    }

    /**
     * Handles pushed message types. Trip-stop and force-update types open the dashboard and close
     * this screen. Chat types parse a JSON payload and may post a system notification that opens
     * the messages screen. Other types are ignored.
     */
    fun handleNotification(messageType: String?,  messageContent: String?) {
        if ("SILENTSTOPTRIP".equals(messageType, ignoreCase = true)
                || "FORCE_UPDATE".equals(messageType, ignoreCase = true)) {
            // The dashboard is told where it came from and which notification type to handle.
            val intent = Intent(this, DashboardActivity::class.java)
            intent.putExtra("FROM", "NOTIFICATION")
            intent.putExtra("DASHBOARD_NOTIFICATION_INTENT", messageType)
            CommonUtility.startActivitySlideDown(this, intent)
            CommonUtility.finishActivityLeft(this)
        } else if ("AUTOSTOPTRIP".equals(messageType, ignoreCase = true)
                || "FORCE_UPDATE".equals(messageType, ignoreCase = true)) {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.putExtra("FROM", "NOTIFICATION")
            intent.putExtra("DASHBOARD_NOTIFICATION_INTENT", messageType)
            CommonUtility.startActivitySlideDown(this, intent)
            CommonUtility.finishActivityLeft(this)
        } else if ("COMMENT_CHAT".equals(messageType, ignoreCase = true) && messageContent != null && !messageContent.equals("", ignoreCase = true)) {

            // Fields missing from the payload stay empty. A parse error is logged and leaves the
            // fields read before it.
            var message = ""
            var entityId = ""
            var entityName = ""
            var entityType = ""

            try {
                val jsonObject = JSONObject(messageContent)

                if (jsonObject.has("message")) message = jsonObject.getString("message")
                if (jsonObject.has("entityId")) entityId = jsonObject.getString("entityId")
                if (jsonObject.has("entityName")) entityName = jsonObject.getString("entityName")
                if (jsonObject.has("entityType")) entityType = jsonObject.getString("entityType")
            } catch (e: Exception) {
                Logger5.logException(e)
            }

            // With no entity id there is nothing to open, so no notification is shown.
            if (!entityId.equals("", ignoreCase = true)) {
                val messagesActivity = Intent(this, MessagesActivity::class.java)
                messagesActivity.putExtra("IS_DATA_LOADING", false)
                messagesActivity.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, entityId.toLong())
                messagesActivity.putExtra("ENTITYNAME", entityName)
                messagesActivity.putExtra("UNREAD_COUNT", 1)

                // A notification is posted only when the entity type matches and the matching
                // feature access is granted; otherwise nothing is shown.
                if (entityType.equals("WEBUSER", ignoreCase = true) && featureToggles!!.hasAccess("ALLOWCHAT")) {
                    messagesActivity.putExtra("FROM", InboxFragment.InboxMessageType.CHAT)
                    NotificationHelper.showNotification(this, 0, message, messagesActivity, false, "")

                } else if (entityType.equals("ORDER", ignoreCase = true) && featureToggles!!.hasAccess("ALLOWORDERCOMMENTS")) {
                    messagesActivity.putExtra("FROM", InboxFragment.InboxMessageType.COMMENT)
                    NotificationHelper.showNotification(this, 0, message, messagesActivity, false, "")
                }
            }
        } else if ("CUSTOMER_CHAT".equals(messageType, ignoreCase = true) && messageContent != null && !messageContent.equals("", ignoreCase = true)) {

            var message = ""
            var entityId = ""
            var entityName = ""
            var entityType = ""

            try {
                val jsonObject = JSONObject(messageContent)

                if (jsonObject.has("message")) message = jsonObject.getString("message")
                if (jsonObject.has("entityId")) entityId = jsonObject.getString("entityId")
                if (jsonObject.has("entityName")) entityName = jsonObject.getString("entityName")
                if (jsonObject.has("entityType")) entityType = jsonObject.getString("entityType")
            } catch (e: Exception) {
                Logger5.logException(e)
            }

            if (!entityId.equals("", ignoreCase = true)) {
                val messagesActivity = Intent(this, MessagesActivity::class.java)
                messagesActivity.putExtra("IS_DATA_LOADING", false)
                messagesActivity.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, entityId.toLong())
                messagesActivity.putExtra("ENTITYNAME", entityName)
                messagesActivity.putExtra("UNREAD_COUNT", 1)

                // Customer chat needs the CLIENTNODE entity type and CUSTOMER_CHAT access, and
                // opens the messages screen in its IFRAME type.
                if (entityType.equals("CLIENTNODE", ignoreCase = true)) {

                    if (featureToggles!!.hasAccess("CUSTOMER_CHAT")) {
                        messagesActivity.putExtra("FROM", InboxFragment.InboxMessageType.IFRAME)
                        NotificationHelper.showNotification(this, 0, message, messagesActivity, false, "")
                    }
                }
            }
        }

    }

    /**
     * Relays the form screen's outcome. For request 9996 with data, it builds the same result as
     * returnResult from the current reason state and closes this screen. Any other request, or a
     * null data intent, leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger5.debug(_tag, "checkoutClicked onActivityResult outside ==> onActivityResult")
        Logger5.debug(_tag, "checkoutClicked onActivityResult outside requestCode ==> $requestCode")

        if (requestCode == 9996) {
            Logger5.debug(_tag, "checkoutClicked onActivityResult IF ==> 618 REQUEST_CODE_CUSTOM_FORM")

            if (data != null) {
                Logger5.debug(_tag, "checkoutClicked onActivityResult reasonCode ==> $reasonCode")
                Logger5.debug(_tag, "checkoutClicked onActivityResult reasonId ==> $reasonId")


                // The reason sent back is the one held here, not anything in the form screen's
                // data intent.
                val intent = Intent()
                intent.putExtra("reasonCd", reasonCode)
                intent.putExtra("reasonId", reasonId)
                try {
                    if (isAPIVersionTwo) {
                        val reasonJson = JSONObject()
                        reasonJson.put(shipmentLocation!!.clientShipmentId, reasonId.toString())
                        reasonJson.put(reasonId.toString(), reasonCode)

                        if ("PARTIALDELIVERY".equals(reasonMode, ignoreCase = true)) {
                            intent.putExtra("partialDeliveryReason", reasonJson.toString())
                        } else if ("NOTDELIVERED".equals(reasonMode, ignoreCase = true)) {
                            intent.putExtra("incompleteReason", reasonJson.toString())
                        } else if ("NOTPICKEDUP".equals(reasonMode, ignoreCase = true)) {
                            intent.putExtra("incompleteReason", reasonJson.toString())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if ("PARTIALDELIVERY".equals(reasonMode, ignoreCase = true)) {
                    setResult(2000, intent)
                } else if ("NOTDELIVERED".equals(reasonMode, ignoreCase = true)) {
                    setResult(2001, intent)
                } else if ("NOTPICKEDUP".equals(reasonMode, ignoreCase = true)) {
                    setResult(2002, intent)
                } else if ("PAYMENTREASON".equals(reasonMode, ignoreCase = true)) {
                    setResult(2002, intent)
                } else if ("CASHTRANSACTIONREASON".equals(reasonMode, ignoreCase = true)) {
                    setResult(2002, intent)
                } else if ("REJECTREASON".equals(reasonMode, ignoreCase = true)) {
                    intent.putExtra("REJECTED_DATA", rejectedNewOrder)
                    setResult(1100, intent)
                }
                CommonUtility.finishActivityDown(this)

            } else {
                // Without data this screen stays open, so the user can change the reason and check
                // out again.
                Logger5.debug(_tag, "checkoutClicked onActivityResult ELSE 667 ==> ")
            }


        } else {
            Logger5.debug(_tag, "checkoutClicked onActivityResult ELSE 672 ==> setResult is 0000 ")
        }
    }

    /**
     * The order matters. The layout must be set and bound before any view field is used. initData
     * then loads the mode and shipment, initLabels chooses texts from them, and setupViews applies
     * those texts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complete_partial)
        Logger5.debug(_tag, "Open_$_tag")
        ButterKnife.bind(this)
        // The receiver is created once and given this activity. It is registered in onResume and
        // unregistered in onPause.
        dashboardBroadcastReceiver = NotificationBroadcastReceiver(this)
        initData()
        initLabels()
        setupViews()
    }

    override fun onPause() {
        super.onPause()
        try {
            // Any exception from unregistering is logged rather than thrown, so pausing the screen
            // always finishes.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(dashboardBroadcastReceiver!!)
        } catch (e: Exception) {
            Logger5.logException(e)
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, so the shipment, the clubbed arrays and the search watcher
        // are set up again from the current intent.
        loadShipmentFromIntent()

        FirebaseAnalytics.getInstance(this).logEvent("screen_view", CommonUtility.createScreenBundle("Order Attempt Reasons", this))

        // The receiver listens only for local DASHBOARD_UPDATE broadcasts, and only while the
        // screen is resumed.
        LocalBroadcastManager.getInstance(this).registerReceiver(dashboardBroadcastReceiver!!, IntentFilter("DASHBOARD_UPDATE"))

        // Delayed by 150 ms so the layout has had a pass to measure parentLayout and rvContent,
        // whose heights the sizing code reads. Partial mode sets up the radio buttons first; other
        // modes show the reason list directly.
        Handler().postDelayed({
            if ("PARTIALDELIVERY".equals(reasonMode, ignoreCase = true)) {
                setupRadioButtons()
                adjustContentHeight(true)
            } else {
                showPartialReasons()
            }
        }, 150)
    }

    companion object {
        /**
         * Log tag shared by every log call in this class.
         */
        private val _tag = CompletePartialActivity::class.java.simpleName
    }
}
