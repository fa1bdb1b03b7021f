/*
 * Shows grouped partial and not-delivered (or not-picked-up) orders as two collapsible groups,
 * where the user picks a reason for each order or one reason for a whole group, then returns the
 * choices to the caller. onCreate runs initData, initLabels and initView in that order: intent
 * extras and a client property choose the layout, the labels depend on the shipment type, and the
 * groups are built from the loaded orders. Each reason dialog writes into the partial or
 * incomplete result map, keyed by client shipment id. The stored value is a reason id from the
 * reverse maps, free text for OTHER, or a reschedule text from the date-time picker. Checkout
 * counts orders that still lack a reason and either shows that count or finishes with result code
 * 2001, carrying the non-empty maps as JSON. Local broadcasts are received only between onResume
 * and onPause, and they can redirect to the dashboard or post chat notifications.
 */
package com.norvalia.tracknext.ui.dlc.reasons.group

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.response.ReasonsResponseData
import com.norvalia.tracknext.service.NotificationBroadcastReceiver
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingItem
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingList
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment
import com.norvalia.tracknext.ui.messages.MessagesActivity

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.Locale

import javax.inject.Inject

import org.json.JSONObject

import unnamed.AnalyticsUtility
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.GroupReasonsRepository
import unnamed.GroupReasonsView
import unnamed.LabelsRepository
import unnamed.NorvaLiaConstants
import unnamed.Logger5
import unnamed.MenuAccessRepository
import unnamed.NotificationHelper
import unnamed.PreferencesManager
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationRepository2
import unnamed.SnackbarHelper
import unnamed.UserRepository
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.content.ContextCompat

/**
 * Lets the user choose reasons for grouped partial and incomplete orders
 *
 */
class GroupReasonsActivity : GroupReasonsBaseActivity(), GroupReasonsView {

    @JvmField
    @BindView(R.id.tv_heading_primary)
    var tv_heading_primary: TextView? = null

    /**
     * Hosts the not-delivered or not-picked-up group. In the per-order layout,
     * countUnselectedReasons reads the reason rows of its first item.
     */
    @JvmField
    @BindView(R.id.mIncompleteExpandingList)
    var mIncompleteExpandingList: ExpandingList? = null

    /**
     * Hosts the partial group, built by addOrderGroup or addOrderGroupWithItems depending on
     * isAPIVersionTwo.
     */
    @JvmField
    @BindView(R.id.mPartialExpandingList)
    var mPartialExpandingList: ExpandingList? = null

    @JvmField
    @BindView(R.id.flCancelLayout)
    var flCancelLayout: FrameLayout? = null

    @JvmField
    @BindView(R.id.cancel_button)
    var cancel_button: Button? = null

    @JvmField
    @BindView(R.id.btn_checkout)
    var btn_checkout: Button? = null

    /**
     * The close icon, handled by onCrossClick; it behaves the same as cancel_button.
     */
    @JvmField
    @BindView(R.id.ib_cancel)
    var ib_cancel: ImageView? = null

    /**
     * The label fields are filled by initLabels and stay null until it runs, so initView and the
     * group builders must run after it.
     */
    private var labelPartial: String? = null
    private var labelIncomplete: String? = null
    private var labelSelectAll: String? = null
    private var labelSelectReasonForAll: String? = null
    private var labelOrders: String? = null
    private var labelPrimaryHeader: String? = null
    private var labelCheckout: String? = null
    private var labelCancel: String? = null
    /**
     * Partial result map from client shipment id to the chosen reason's id as a string, OTHER free
     * text, or a reschedule text. A later choice for the same order overwrites the earlier one,
     * and onFinishClick sends the map as JSON when it is not empty.
     */
    private val mPartialOrderShipmentMap = mutableMapOf<Any, Any>()
    /**
     * Maps each partial reason label back to its id, so a label picked in a dialog can be stored
     * as an id. If two reasons share a label, the last one in the list wins.
     */
    private val mReversePartialReasonIdMap = mutableMapOf<String, Int>()
    /**
     * Incomplete counterpart of mPartialOrderShipmentMap, with the same key and value rules.
     */
    private val mIncompleteOrderShipmentMap = mutableMapOf<Any, Any>()
    /**
     * Incomplete counterpart of mReversePartialReasonIdMap, filled only when the incomplete group
     * is built.
     */
    private val mReverseIncompleteReasonIdMap = mutableMapOf<String, Int>()
    /**
     * Reset to the current time each time showDateTimePicker opens, and read only inside that
     * picker.
     */
    private lateinit var mCalender: Calendar
    /**
     * The order row that opened the date-time picker, or null when the select-all row opened it.
     */
    private var rescheduleOrder: ShipmentLocationBean? = null
    /**
     * The reason view of the order row that opened the picker. Save writes the reschedule text
     * into it, and it is null when the select-all row opened the picker.
     */
    private var rescheduleRowText: TextView? = null

    /**
     * Created in onCreate before onResume registers it, and unregistered in onPause.
     */
    private var dashboardBroadcastReceiver: NotificationBroadcastReceiver? = null
    lateinit private var application: TrackNextApplication
    private var toasts: Array<Toast>? = null
    private var typeOfDelivery: Int = 0

    private var shipmentId: Long = 0
    private var shipmentLocationId: Long = 0
    /**
     * Set only when the intent carries the partial id extra and stays null otherwise, in which
     * case no partial group is built. Its size is the count shown in the partial header.
     */
    private var partialShipmentLocationIds: LongArray? = null
    /**
     * Read without a presence check, so it is null when the extra is absent; a null or empty array
     * builds no incomplete group.
     */
    private var incompleteShipmentLocationIds: LongArray? = null
    private var shipmentIdArray: LongArray? = null
    private var shipmentLocationIdArray: LongArray? = null
    private var shipmentType: String? = null
    private var shipmentLocation: ShipmentLocationBean? = null
    private var isFMLM: Boolean = false
    private var isP2P: Boolean = false
    private var isServiceModule: Boolean = false
    /**
     * Replaced in initView with the locations loaded for the partial ids. applyReasonToAll and the
     * API-two count iterate it, so it stays empty when no partial group exists.
     */
    private var partialOrderList: List<ShipmentLocationBean> = LinkedList()
    /**
     * Incomplete counterpart of partialOrderList, loaded in initView before its group is built.
     */
    private var incompleteOrderList: List<ShipmentLocationBean> = LinkedList()
    private var itemPartial: ExpandingItem? = null
    private var itemIncomplete: ExpandingItem? = null
    /**
     * True when the client's mobile API endpoint version property matches the batch version. It
     * then selects single-row groups, a wider reason text, and counting of unselected orders from
     * the result maps instead of from row texts.
     */
    private var isAPIVersionTwo: Boolean = false

    /**
     * The injected fields are never assigned in this class. initData and initView dereference
     * several of them with !!, so injection must have happened before onCreate calls those
     * methods.
     */
    @JvmField
    @Inject
    var menuAccessRepository: MenuAccessRepository? = null

    @JvmField
    @Inject
    var preferences: ClientPropertyRepository? = null

    @JvmField
    @Inject
    var resourceProvider: UserRepository? = null

    @JvmField
    @Inject
    var preferencesManager: PreferencesManager? = null

    @JvmField
    @Inject
    var shipmentRepository: GroupReasonsRepository? = null

    @JvmField
    @Inject
    var shipmentLocationRepository: ShipmentLocationRepository2? = null

    @JvmField
    @Inject
    var labelsRepository: LabelsRepository? = null

    @JvmField
    @Inject
    var analyticsTracker: AnalyticsUtility? = null

    companion object {

        /**
         * Passed as type or i from the group builders into the dialogs and apply methods, where it
         * selects which result and reverse maps are written.
         */
        private const val TYPE_PARTIAL = 1
        private const val TYPE_INCOMPLETE = 2
        /**
         * Used as the screen name in the analytics bundle and in notification logs; _tag is used
         * for the debug logs.
         */
        private const val TAG = "Group Reasons"
        private val _tag = GroupReasonsActivity::class.java.simpleName
    }

    /**
     * Add data to partial and incomplete tab with all orders showing in one top drop down
     */
    private fun addOrderGroupWithItems(type: Int, list: List<ShipmentLocationBean>) {
        Logger5.debug(_tag, "addOrders_Called")

        // add group
        val item = if (type == TYPE_PARTIAL) mPartialExpandingList?.addItem(R.layout.expanding_reason_type) else mIncompleteExpandingList?.addItem(R.layout.expanding_reason_type)

        // Builds the header, then one sub row per order plus a select-all row at index 0. For
        // example, 3 orders give 4 sub rows, and row k shows list[k - 1].
        item?.let {
            val imgType = it.findViewById<ImageView>(R.id.imgType)
            val tvReasonType = it.findViewById<TextView>(R.id.tvReasonType)
            val tvReasonCount = it.findViewById<TextView>(R.id.tvReasonCount)
            val imgToggle = it.findViewById<ImageView>(R.id.imgToggle)
            val partial = type == TYPE_PARTIAL
            imgType.setImageDrawable(ContextCompat.getDrawable(this, if (partial) R.drawable.ic_partial_completed_tick_white else R.drawable.ic_not_delivered))
            imgToggle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.down_arrow_white))
            tvReasonType.text = if (partial) labelPartial else labelIncomplete
            // The count comes from the id array passed in the intent rather than from the loaded
            // list; three ids show "(3)".
            tvReasonCount.text = "(${if (partial) partialShipmentLocationIds?.size else incompleteShipmentLocationIds?.size})"

            tvReasonType.setOnClickListener { toggleExpandIcon(item) }
            // Swaps the arrow to up on expand and to down on collapse, whether the state change
            // came from the header text or from the item itself.
            it.setStateChangedListener { expanded ->
                if (expanded) {
                    imgToggle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.up_arrow_white))
                    // collapse the other group
                    val otherItem = if (partial) itemIncomplete else itemPartial
                    otherItem?.collapse()
                    val otherToggle = otherItem?.findViewById<ImageView>(R.id.imgToggle)
                    otherToggle?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.down_arrow_white))
                } else {
                    imgToggle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.down_arrow_white))
                }
            }
            // Tags the item "1" for partial and "2" for incomplete, matching TYPE_PARTIAL and
            // TYPE_INCOMPLETE.
            it.setItemTag(if (partial) "1" else "2")

            it.setIndicatorColorRes(R.color.colorAccent)
            // add all sub items
            it.createSubItems(list.size + 1)
            // Reasons are fetched by category key. When the result is null, the sub rows are
            // created but get no text or click handlers, and the reverse map is not filled.
            val reasonsList = shipmentRepository?.getReasons(if (partial) "PARTIALDELIVERY" else "NOTDELIVERED")
            if (reasonsList != null) {
                // The reverse map must be filled before any row is configured, because the dialogs
                // look up the picked label in it to store an id.
                populateReverseReasonMap(reasonsList, type)

                // configure first sub item
                val firstSubRow = it.getSubItemView(0)
                configureSelectAllRow(it, firstSubRow, labelSelectAll, reasonsList, type)
                // add other sub items
                for (i1 in 1 until it.getSubItemsCount()) {
                    val subItemView = it.getSubItemView(i1)
                    // The index is shifted by one because row 0 is the select-all row.
                    configureOrderRow(it, subItemView, list[i1 - 1], reasonsList, type)
                }
            }
            // collapse the partial group if ids are available and it is expanded
            if (partial && partialShipmentLocationIds?.isNotEmpty() == true && it.isExpanded()) {
                it.collapse()
            }
        }
    }

    /**
     * Add a partial or incomplete group with a single row to choose one reason for all its orders
     */
    private fun addOrderGroup(type: Int, list: List<ShipmentLocationBean>) {
        // Single-row variant used when isAPIVersionTwo is true: the only sub row is select-all, so
        // every choice applies to all orders of the group. The header starts with the up arrow.
        Logger5.debug(_tag, "addOrders_Called")
        // add group
        val item = if (type == TYPE_PARTIAL) mPartialExpandingList?.addItem(R.layout.expanding_reason_type) else mIncompleteExpandingList?.addItem(R.layout.expanding_reason_type)

        item?.let {
            val imgType = it.findViewById<ImageView>(R.id.imgType)
            val tvReasonType = it.findViewById<TextView>(R.id.tvReasonType)
            val tvReasonCount = it.findViewById<TextView>(R.id.tvReasonCount)
            val imgToggle = it.findViewById<ImageView>(R.id.imgToggle)
            val partial = type == TYPE_PARTIAL
            imgType.setImageDrawable(ContextCompat.getDrawable(this, if (partial) R.drawable.ic_partial_completed_tick_white else R.drawable.ic_not_delivered))
            imgToggle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.up_arrow_white))
            tvReasonType.text = if (partial) labelPartial else labelIncomplete
            tvReasonCount.text = "(${if (partial) partialShipmentLocationIds?.size else incompleteShipmentLocationIds?.size})"

            tvReasonType.setOnClickListener { toggleExpandIcon(item) }
            // Here the arrow simply follows the expanded state, with no handling of the other
            // group.
            it.setStateChangedListener { expanded -> imgToggle.setImageDrawable(ContextCompat.getDrawable(this, if (expanded) R.drawable.up_arrow_white else R.drawable.down_arrow_white)) }
            it.setItemTag(if (partial) "1" else "2")

            it.setIndicatorColorRes(R.color.colorAccent)
            // add the select all sub item
            it.createSubItems(1)
            // Same reason lookup as the per-order builder. A null list leaves the single row
            // unconfigured, and no reason can then be chosen for this group.
            val reasonsList = shipmentRepository?.getReasons(if (partial) "PARTIALDELIVERY" else "NOTDELIVERED")
            if (reasonsList != null) {
                populateReverseReasonMap(reasonsList, type)

                // configure first sub item
                val firstSubRow = it.getSubItemView(0)
                configureSelectAllRow(it, firstSubRow, labelSelectAll, reasonsList, type)
            }
        }
    }

    /**
     * Configures sub row 0 so that one pick fills every order of the group. key is the row label
     * and i is the group type.
     */
    private fun configureSelectAllRow(item: ExpandingItem, firstSubRow: View, key: String?, reasonsList: List<ReasonsResponseData>, i: Int) {
        val tvOrderId = firstSubRow.findViewById<TextView>(R.id.tvOrderId)
        tvOrderId.text = key
        tvOrderId.setTextColor(ContextCompat.getColor(this, R.color.light_blue))
        val spnReasons = firstSubRow.findViewById<TextView>(R.id.spnReasons)
        // A LengthFilter on a TextView also applies to text set through setText, so the shown
        // reason is cut at 25 characters; the API-two branch replaces it with 37.
        spnReasons.setFilters(arrayOfNulls<InputFilter>(1).apply { this[0] = InputFilter.LengthFilter(25) })

        spnReasons.setTextColor(ContextCompat.getColor(this, R.color.black))
        spnReasons.text = labelSelectReasonForAll

        if (isAPIVersionTwo) {
            // In the single-row layout the label is hidden, and the reason text takes the full
            // width, aligned to the start.
            tvOrderId.visibility = View.GONE

            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            spnReasons.layoutParams = layoutParams
            spnReasons.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            spnReasons.setFilters(arrayOfNulls<InputFilter>(1).apply { this[0] = InputFilter.LengthFilter(37) })
        }

        // Built once for this row, so the index 'which' in the dialog points into the same value
        // order the adapter shows. Being a HashMap, that order follows the ids' hashing, not the
        // order of the server list.
        val reasonIdMap = buildReasonMap(reasonsList)

        // configure spnReasons for first item to apply one reason to all orders
        spnReasons.setOnClickListener {
            Logger5.debug(_tag, "configureFirstSubItem_spnReasons_Clicked")
            val adapter = ArrayAdapter<String>(this,
                    R.layout.reason_dialog_singlechoice, reasonIdMap.values.toTypedArray())
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            // -1 opens the list with no item preselected.
            builder.setSingleChoiceItems(adapter, -1) { dialog, which ->
                // The 'which' argument contains the index position
                // of the selected item
                Logger5.debug(_tag, "configureFirstSubItem_btn_Clicked")

                // Any reason whose label contains the localized OTHER word (case-sensitive) opens
                // a free-text dialog instead of storing the reason directly.
                if (reasonIdMap.values.toTypedArray()[which].contains(CommonUtility.getLocalizedString("OTHER", getString(R.string.other), labelsRepository), false)) {
                    // This inner dialog shadows the list dialog's parameter. The list dialog is
                    // still dismissed below, while this dialog stays open.
                    val dialog = Dialog(this)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // Touching outside and Back cannot close it, so only Save or Cancel do.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.other_dialog_layout)
                    val tvReason = dialog.findViewById<EditText>(R.id.tvReason)
                    tvReason.requestFocus()
                    val btnSave = dialog.findViewById<TextView>(R.id.btnSave)
                    val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)

                    btnSave.setOnClickListener {
                        Logger5.debug(_tag, "configureFirstSubItem_btnSave_Clicked")
                        // Text needs at least 10 characters; for example, 9 characters sets the
                        // error and keeps the dialog open.
                        if (!TextUtils.isEmpty(tvReason.text) && tvReason.text.length >= 10) {
                            run {
                                spnReasons.text = tvReason.text
                                // Typed text normally matches no label in the reverse map, so
                                // applyReasonToAll stores the text itself for every order of the
                                // group.
                                applyReasonToAll(item, tvReason.text.toString(), i)
                                CommonUtility.hideKeyboard(this)
                                dialog.dismiss()
                            }
                        } else {
                            tvReason.error = CommonUtility.getLocalizedString("please_enter_text_of_min_10_characters", getString(R.string.please_enter_text_of_min_10_characters), labelsRepository)
                        }
                    }
                    btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.show()
                } else {
                    if (reasonIdMap.values.toTypedArray()[which]
                                    .contains(CommonUtility.getLocalizedString("Reschedule", getString(R.string.Reschedule), labelsRepository), false)) {
                        // The reason label is shown right away, before a date is chosen.
                        spnReasons.text = reasonIdMap.values.toTypedArray()[which]
                        // Clearing the row target marks the picker as opened from select-all, so
                        // its Save applies the text to the whole group.
                        rescheduleOrder = null
                        rescheduleRowText = null
                        showDateTimePicker(item, reasonIdMap.values.toTypedArray()[which], i)
                    } else {
                        spnReasons.text = reasonIdMap.values.toTypedArray()[which]

                        // Both branches make the same call. Any other value of i stores nothing
                        // here but still shows the label.
                        when (i) {
                            TYPE_PARTIAL -> applyReasonToAll(item, reasonIdMap.values.toTypedArray()[which], i)

                            TYPE_INCOMPLETE -> applyReasonToAll(item, reasonIdMap.values.toTypedArray()[which], i)
                        }
                    }
                }
                // Dismisses the list dialog after any pick, including picks that opened a
                // follow-up dialog.
                dialog.dismiss()
            }
            builder.create().show()
        }
    }

    // configure remaining sub items
    private fun configureOrderRow(item: ExpandingItem, subItemView: View, shipmentLocationBean: ShipmentLocationBean, reasonsList: List<ReasonsResponseData>, i: Int) {
        // Configures one order row: it shows the client shipment id, starts with the select_reason
        // placeholder, and stores picks for this order only.
        val tvOrderId = subItemView.findViewById<TextView>(R.id.tvOrderId)
        tvOrderId.text = shipmentLocationBean.getClientShipmentId()
        tvOrderId.setTextColor(ContextCompat.getColor(this, R.color.black))
        val spnReasons = subItemView.findViewById<TextView>(R.id.spnReasons)
        spnReasons.text = labelPrimaryHeader

        val reasonIdMap = buildReasonMap(reasonsList)
        // Tapping the id repeats it in a snackbar at the top of parent_layout.
        tvOrderId.setOnClickListener {
            Logger5.debug(_tag, "tvOrderId_Clicked")
            val message = shipmentLocationBean.getClientShipmentId()
            SnackbarHelper.make(this,
                            findViewById(R.id.parent_layout), message,
                            SnackbarHelper.MessageType.NONE, SnackbarHelper.MessagePosition.TOP, 0)
                    .show()
        }
        // configure spnReasons
        spnReasons.setOnClickListener {
            Logger5.debug(_tag, "spnReasons_Clicked")
            val adapter = ArrayAdapter<String>(this,
                    R.layout.reason_dialog_singlechoice, reasonIdMap.values.toTypedArray())
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            // Same dialog flow as the select-all row, but each branch writes only this order's
            // entry in the group's result map.
            builder.setSingleChoiceItems(adapter, -1) { dialog, which ->
                // The 'which' argument contains the index position
                // of the selected item
                Logger5.debug(_tag, "dialog_btn_Clicked")
                if (reasonIdMap.values.toTypedArray()[which]
                                .contains(CommonUtility.getLocalizedString("OTHER", getString(R.string.other), labelsRepository), false)) {
                    val dialog = Dialog(this)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.other_dialog_layout)
                    val tvReason = dialog.findViewById<EditText>(R.id.tvReason)
                    tvReason.requestFocus()
                    val btnSave = dialog.findViewById<TextView>(R.id.btnSave)
                    val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
                    btnSave.setOnClickListener {
                        Logger5.debug(_tag, "dialog_btnSave_Clicked")
                        if (!TextUtils.isEmpty(tvReason.text) && tvReason.text.length >= 10) {
                            run {
                                spnReasons.text = tvReason.text
                                when (i) {
                                    // Free text is stored as typed for this one order, not
                                    // converted to an id.
                                    TYPE_PARTIAL -> mPartialOrderShipmentMap[shipmentLocationBean.getClientShipmentId()] = tvReason.text.toString()
                                    TYPE_INCOMPLETE -> mIncompleteOrderShipmentMap[shipmentLocationBean.getClientShipmentId()] = tvReason.text.toString()
                                }
                                CommonUtility.hideKeyboard(this)
                                dialog.dismiss()
                            }
                        } else {
                            tvReason.error = CommonUtility.getLocalizedString("please_enter_text_of_min_10_characters", getString(R.string.please_enter_text_of_min_10_characters), labelsRepository)
                        }
                    }
                    btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.show()
                } else {
                    if (reasonIdMap.values.toTypedArray()[which]
                                    .contains(CommonUtility.getLocalizedString("Reschedule", getString(R.string.Reschedule), labelsRepository), false)) {
                        // Remembers this order and its reason view so the picker's Save writes the
                        // reschedule text for this order only. The row text changes only on Save,
                        // so cancelling the picker leaves the row unchanged.
                        rescheduleOrder = shipmentLocationBean
                        rescheduleRowText = spnReasons
                        showDateTimePicker(item, reasonIdMap.values.toTypedArray()[which], i)
                    } else {
                        spnReasons.text = reasonIdMap.values.toTypedArray()[which]
                        when (i) {
                            TYPE_PARTIAL -> {
                                // Stores the picked label's id as a string; for example, a label
                                // mapped to 3 stores "3".
                                mPartialOrderShipmentMap[shipmentLocationBean.getClientShipmentId()] = "${mReversePartialReasonIdMap[reasonIdMap.values.toTypedArray()[which]]}"
                            }
                            TYPE_INCOMPLETE -> mIncompleteOrderShipmentMap[shipmentLocationBean.getClientShipmentId()] = "${mReverseIncompleteReasonIdMap[reasonIdMap.values.toTypedArray()[which]]}"
                        }
                    }
                }
                dialog.dismiss()
            }
            builder.create().show()
        }
    }

    /**
     * Maps each reason's sixth component (an Int, the value stored as the reason id) to its eighth
     * (the label shown). A repeated id keeps the last label; for example, reasons (3, "A") and (3,
     * "B") give {3: "B"}.
     */
    private fun buildReasonMap(reasonsList: List<ReasonsResponseData>): Map<Int, String> {
        val reasonIdMap = HashMap<Int, String>()
        for (reason in reasonsList) {
            reasonIdMap[reason.component6()] = reason.component8()
        }
        return reasonIdMap
    }

    /**
     * populates partial / incomplete reason id map
     */
    private fun populateReverseReasonMap(reasonsList: List<ReasonsResponseData>, type: Int) {
        // Fills the inverse of buildReasonMap for the given group type. Entries are added to the
        // existing map and never cleared.
        when (type) {
            TYPE_PARTIAL -> for (reason in reasonsList) {
                mReversePartialReasonIdMap[reason.component8()] = reason.component6()
            }
            TYPE_INCOMPLETE -> for (reason in reasonsList) {
                mReverseIncompleteReasonIdMap[reason.component8()] = reason.component6()
            }
        }
    }

    /**
     * Must run first in onCreate: initLabels needs shipmentType, and initView needs the id arrays
     * and isAPIVersionTwo.
     */
    private fun initData() {
        Logger5.debug(_tag, "initData_Called")
        /****** Get the Data passed by the previous Intent ******/
        isAPIVersionTwo = preferences!!.hasPropertyValue(NorvaLiaConstants.PROPERTY_MOBILEAPIENDPOINTVERSION, NorvaLiaConstants.BATCH_API_VERSION)
        // The extras!! calls require the activity to be started with extras.
        shipmentType = intent.extras!!.getString(NorvaLiaConstants.SHIPMENT_TYPE)
        shipmentId = intent.extras!!.getLong(NorvaLiaConstants.SHIPMENT_ID)
        shipmentLocationId = intent.extras!!.getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID)
        shipmentIdArray = intent.extras!!.getLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY)
        shipmentLocationIdArray = intent.extras!!.getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY)
        typeOfDelivery = intent.extras!!.getInt("TYPE_OF_DELIVERY")
        shipmentLocation = shipmentRepository!!.getShipmentLocation(shipmentLocationId)
        // Checks for the extra first, so a missing extra leaves partialShipmentLocationIds null.
        if (intent.hasExtra("partialDeliveryShipmentLocationIDArray")) {
            partialShipmentLocationIds = intent.extras!!.getLongArray("partialDeliveryShipmentLocationIDArray")
        }
        incompleteShipmentLocationIds = intent.extras!!.getLongArray("notShipmentLocationIDArray")

        // MODEL_TYPE "OD" (case-insensitive) sets isP2P, and "FMLM" sets isFMLM.
        if (preferencesManager!!.getString("MODEL_TYPE").equals("OD", true)) {
            isP2P = true
        } else if (preferencesManager!!.getString("MODEL_TYPE").equals("FMLM", true)) {
            isFMLM = true
        } else {
            isServiceModule = false
        }
    }

    /**
     * Init all the localised labels
     */
    private fun initLabels() {
        // Depends on shipmentType from initData to choose between pickup and delivery wording.
        Logger5.debug(_tag, "initLabels_Called")
        labelPrimaryHeader = CommonUtility.getLocalizedString("select_reason", getString(R.string.select_reason), labelsRepository)
        labelOrders = CommonUtility.getLocalizedString("Orders", getString(R.string.Orders), labelsRepository)
        // A null shipmentType fails this case-insensitive check, so delivery labels are used.
        if (NorvaLiaConstants.PICKUP.equals(shipmentType, true)) {
            // Each group label is the status label, a space, then the Orders label.
            labelPartial = CommonUtility.getLocalizedString("Partial_Pickup", getString(R.string.Partial_Pickup), labelsRepository) + " " + labelOrders
            labelIncomplete = CommonUtility.getLocalizedString("NOTPICKEDUP", getString(R.string.NOT_PICKEDUP), labelsRepository) + " " + labelOrders
        } else {
            labelPartial = CommonUtility.getLocalizedString("Partial_Delivery", getString(R.string.Partial_Delivery), labelsRepository) + " " + labelOrders
            labelIncomplete = CommonUtility.getLocalizedString("not_delivered", getString(R.string.not_delivered), labelsRepository) + " " + labelOrders
        }
        labelSelectAll = CommonUtility.getLocalizedString("selectAll", getString(R.string.select_all), labelsRepository)
        labelSelectReasonForAll = CommonUtility.getLocalizedString("please_select_a_reason", getString(R.string.select_reasons_for_all), labelsRepository)
        labelCancel = CommonUtility.getLocalizedString("Cancel", getString(R.string.Cancel), labelsRepository)
        labelCheckout = CommonUtility.getLocalizedString("Check_Out", getString(R.string.Check_Out), labelsRepository)
    }

    /**
     * Init all the views and their data
     */
    private fun initView() {
        // Builds at most two groups; a group is added only when its id array is non-null and
        // non-empty.
        Logger5.debug(_tag, "initView_Called")
        // The !! here needs ButterKnife binding, and labelPrimaryHeader must already be set by
        // initLabels.
        tv_heading_primary!!.text = labelPrimaryHeader
        cancel_button!!.text = labelCancel
        btn_checkout!!.text = labelCheckout

        // API two builds single select-all groups. Otherwise each order gets its own row under a
        // select-all row.
        if (isAPIVersionTwo) {
            partialShipmentLocationIds?.let {
                if (it.isNotEmpty()) {
                    run {
                        // The list is assigned before the group is built, because select-all picks
                        // iterate it to fill the result map.
                        partialOrderList = shipmentLocationRepository!!.getShipmentLocations(it)
                        addOrderGroup(TYPE_PARTIAL, partialOrderList)
                    }
                }
            }

            incompleteShipmentLocationIds?.let {
                if (it.isNotEmpty()) {
                    run {
                        incompleteOrderList = shipmentLocationRepository!!.getShipmentLocations(it)
                        addOrderGroup(TYPE_INCOMPLETE, incompleteOrderList)
                    }
                }
            }
        } else {
            partialShipmentLocationIds?.let {
                if (it.isNotEmpty()) {
                    run {
                        partialOrderList = shipmentLocationRepository!!.getShipmentLocations(it)
                        addOrderGroupWithItems(TYPE_PARTIAL, partialOrderList)
                    }
                }
            }

            incompleteShipmentLocationIds?.let {
                if (it.isNotEmpty()) {
                    run {
                        incompleteOrderList = shipmentLocationRepository!!.getShipmentLocations(it)
                        addOrderGroupWithItems(TYPE_INCOMPLETE, incompleteOrderList)
                    }
                }
            }
        }
    }

    @OnClick(R.id.ib_cancel)
    fun onCrossClick() {
        // Finishes without setting a result, so no reasons reach the caller.
        analyticsLogger!!.logEvent("Reason_For_Grouped_Orders_Cancelled")
        CommonUtility.finishActivityDown(this)
    }

    @OnClick(R.id.cancel_button)
    fun onCancelClick() {
        // Same as onCrossClick: it logs the cancel event and finishes without a result.
        analyticsLogger!!.logEvent("Reason_For_Grouped_Orders_Cancelled")
        CommonUtility.finishActivityDown(this)
    }

    @OnClick(R.id.btn_checkout)
    fun onFinishClick() {
        // Logs the confirm event before validating, so the event is logged even when checkout is
        // refused.
        analyticsLogger!!.logEvent("Reason_For_Grouped_Orders_Confirmed")
        val unselectedCount = countUnselectedReasons()
        // Finishes only when every order has a reason; otherwise it shows how many are missing and
        // stays open.
        if (unselectedCount == 0) {
            val intent = Intent()
            // Empty maps are omitted, so the caller may receive only one extra, or neither.
            if (!mPartialOrderShipmentMap.isEmpty()) {
                // The JSON keys are client shipment ids and the values are strings, for example
                // {"A1":"3","A2":"damaged on arrival"}.
                intent.putExtra("partialDeliveryReason", JSONObject(mPartialOrderShipmentMap).toString())
            }
            if (!mIncompleteOrderShipmentMap.isEmpty()) {
                intent.putExtra("incompleteReason", JSONObject(mIncompleteOrderShipmentMap).toString())
            }
            // Result code 2001 tells the caller that reasons were confirmed.
            setResult(2001, intent)
            CommonUtility.finishActivityDown(this)
            Logger5.debug(_tag, "setResult_Called")
        } else {
            // With 2 missing orders, the message is the reasons_required label, then " 2 ", then
            // the Orders label.
            val errorMessage = CommonUtility.getLocalizedString("reasons_required", getString(R.string.reasons_reqd), labelsRepository) + " " + unselectedCount + " " + CommonUtility.getLocalizedString("Orders", getString(R.string.orders), labelsRepository)
            SnackbarHelper.make(this,
                            findViewById(R.id.parent_layout), errorMessage,
                            SnackbarHelper.MessageType.NONE, SnackbarHelper.MessagePosition.TOP, 0)
                    .show()
        }
    }

    /**
     * Counts order rows whose reason text is empty or still the select_reason placeholder. Only
     * the first item of each list and rows from index 1 onward are checked. With the single-row
     * layout, orders of each loaded list that have no stored reason are counted instead.
     */
    private fun countUnselectedReasons(): Int {
        var count = 0
        if (isAPIVersionTwo) {
            // API two counts orders with no entry in the result map. For example, 4 partial orders
            // with 3 entries give 1.
            count += partialOrderList.count { !mPartialOrderShipmentMap.containsKey(it.getClientShipmentId()) }
            count += incompleteOrderList.count { !mIncompleteOrderShipmentMap.containsKey(it.getClientShipmentId()) }
            return count
        }
        val partialDeliveryExpandingList = mPartialExpandingList
        if (partialDeliveryExpandingList != null) {
            if (partialDeliveryExpandingList.itemsCount > 0) {
                val firstItem = partialDeliveryExpandingList.getItemAt(0)
                for (i in 1 until firstItem.getSubItemsCount()) {
                    val tv = firstItem.getSubItemView(i).findViewById<View>(R.id.spnReasons) as TextView
                    // The per-order layout judges each order by its row text, so any text other
                    // than the placeholder counts as chosen. A select-all pick clears every row,
                    // because applyReasonToAll rewrites the row texts.
                    if (TextUtils.isEmpty(tv.text) || tv.text == labelPrimaryHeader) {
                        count++
                    }
                }
            }
        }
        val incompleteDeliveryExpandingList = mIncompleteExpandingList
        if (incompleteDeliveryExpandingList != null) {
            if (incompleteDeliveryExpandingList.itemsCount > 0) {
                val firstItem = incompleteDeliveryExpandingList.getItemAt(0)
                for (i in 1 until firstItem.getSubItemsCount()) {
                    val tv = firstItem.getSubItemView(i).findViewById<View>(R.id.spnReasons) as TextView
                    if (TextUtils.isEmpty(tv.text) || tv.text == labelPrimaryHeader) {
                        count++
                    }
                }
            }
        }
        return count
    }

    /**
     * For each order in the group's list, stores the reason's id when the text is a known label,
     * and the text itself otherwise. It then shows the text on rows 1 onward. With the single-row
     * layout there are no such rows, so only the map changes.
     */
    private fun applyReasonToAll(item: ExpandingItem, reason: String, i: Int) {
        when (i) {
            TYPE_PARTIAL -> {
                for (shipmentLocationBean in partialOrderList) {
                    if (mReversePartialReasonIdMap.containsKey(reason)) {
                        // For example, if the label maps to 5, every partial order gets "5".
                        mPartialOrderShipmentMap[shipmentLocationBean.getClientShipmentId()]= "${mReversePartialReasonIdMap[reason]}"
                    } else {
                        mPartialOrderShipmentMap[shipmentLocationBean.getClientShipmentId()] = reason
                    }
                }
                for (k in 1 until item.getSubItemsCount()) {
                    val tv = item.getSubItemView(k).findViewById<View>(R.id.spnReasons) as TextView
                    tv.text = reason
                }
            }
            else -> {
                // Any i other than TYPE_PARTIAL lands in this branch and writes the incomplete
                // map.
                for (shipmentLocationBean in incompleteOrderList) {
                    if (mReverseIncompleteReasonIdMap.containsKey(reason)) {
                        mIncompleteOrderShipmentMap[shipmentLocationBean.getClientShipmentId()] = "${mReverseIncompleteReasonIdMap[reason]}"
                    } else {
                        mIncompleteOrderShipmentMap[shipmentLocationBean.getClientShipmentId()] = reason
                    }
                }
                for (k in 1 until item.getSubItemsCount()) {
                    val tv = item.getSubItemView(k).findViewById<View>(R.id.spnReasons) as TextView
                    tv.text = reason
                }
            }
        }
    }

    /**
     * Opens a date-time picker whose Save applies the combined reschedule text to every order of
     * the group, or only to the order row that opened it.
     */
    private fun showDateTimePicker(item: ExpandingItem, key: String, i: Int) {
        // Uses the AndroidX AlertDialog with a custom layout holding both pickers, so date and
        // time are chosen together.
        val dialogLayout = LayoutInflater.from(this).inflate(R.layout.layout_date_time_picker, null)
        val dialog = androidx.appcompat.app.AlertDialog.Builder(this).create()
        dialog.setView(dialogLayout)
        // Starts from the current moment; the picker is initialised to today.
        mCalender = Calendar.getInstance()
        mCalender.setTimeInMillis(System.currentTimeMillis())

        val tvTitle = dialogLayout.findViewById<TextView>(R.id.tv_title)
        val applyButton = dialogLayout.findViewById<Button>(R.id.apply_button)
        val cancelButton = dialogLayout.findViewById<Button>(R.id.cancel_button)
        val datePicker = dialogLayout.findViewById<DatePicker>(R.id.wd_datepicker)
        val timePicker = dialogLayout.findViewById<TimePicker>(R.id.wd_timepicker)
        val imgClose = dialogLayout.findViewById<ImageButton>(R.id.ib_cancel)
        val dateFormat: SimpleDateFormat
        // Allows today but no earlier day.
        datePicker.minDate = System.currentTimeMillis() - 1000
        timePicker.setIs24HourView(true)
        tvTitle.text = CommonUtility.getLocalizedString("Reschedule_Order", getString(R.string.Reschedule_Order), labelsRepository)
        applyButton.text = CommonUtility.getLocalizedString("SAVE", getString(R.string.SAVE), labelsRepository)
        cancelButton.text = CommonUtility.getLocalizedString("Cancel", getString(R.string.Cancel), labelsRepository)

        // Initialization
        timePicker.visibility = View.VISIBLE
        datePicker.visibility = View.VISIBLE
        // Each date change rechecks whether the combined date and time is in the past, using the
        // time picker's current values, and enables or disables Save to match.
        datePicker.init(mCalender.get(Calendar.YEAR), mCalender.get(Calendar.MONTH), mCalender.get(Calendar.DATE)){ view, year, monthOfYear_, dayOfMonth ->
            with(timePicker){
                /** Date Changed Listener  */
                val button = applyButton
                // API 23 and above read hour and minute; older versions use currentHour and
                // currentMinute.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val hour = this.hour
                    val minute = this.minute
                    val day = view.dayOfMonth
                    val month = view.month
                    val year = view.year
                    setDateTimeButtonState(hour, minute, day, month, year, button)
                } else {
                    val hour = this.currentHour
                    val minute = this.currentMinute
                    val day = view.dayOfMonth
                    val month = view.month
                    val year = view.year
                    setDateTimeButtonState(hour, minute, day, month, year, button)
                }
            }
        }

        val date: Date? = try {
            if (!TextUtils.isEmpty("")) {
                dateFormat = SimpleDateFormat("${CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT, preferences)}HH:mm", Locale.getDefault())
                dateFormat.parse("")
            } else {
                null
            }
        } catch (ex: ParseException) {
            CrashReporter.getInstance().recordException(ex)
            Logger5.logException(ex)
            null
        }

        if (date == null) {
            mCalender.set(mCalender.get(Calendar.YEAR), mCalender.get(Calendar.MONTH), mCalender.get(Calendar.DATE))
        } else {
            mCalender.setTime(date)
            datePicker.updateDate(mCalender.get(Calendar.YEAR), mCalender.get(Calendar.MONTH), mCalender.get(Calendar.DATE))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                timePicker.hour = mCalender.get(Calendar.HOUR_OF_DAY)
                timePicker.minute = mCalender.get(Calendar.MINUTE)
            } else {
                timePicker.currentHour = mCalender.get(Calendar.HOUR_OF_DAY)
                timePicker.currentMinute = mCalender.get(Calendar.MINUTE)
            }
        }

        // The time listener is attached after show, so only later time changes update the Save
        // state.
        dialog.show()

        timePicker.setOnTimeChangedListener { view, hourOfDay, minute ->
            val button = applyButton
            val day = datePicker.dayOfMonth
            val month = datePicker.month
            val year = datePicker.year
            // Every time change rechecks the pair against the current moment, just as a date
            // change does.
            setDateTimeButtonState(hourOfDay, minute, day, month, year, button)
        }
        imgClose.setOnClickListener { dialog.dismiss() }
        cancelButton.setOnClickListener { dialog.dismiss() }
        // Save builds the combined moment from both pickers and writes the reschedule text either
        // to one order or to the whole group.
        applyButton.setOnClickListener {
            val day = datePicker.dayOfMonth
            val month = datePicker.month
            val year = datePicker.year
            val hour: Int
            val minute: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hour = timePicker.hour
                minute = timePicker.minute
            } else {
                hour = timePicker.currentHour
                minute = timePicker.currentMinute
            }

            // Only year to minute are set, so seconds keep the value from when the picker opened.
            mCalender.set(year, month, day, hour, minute)

            // The date uses the client's DATE_FORMAT property and the time uses 24-hour HH:mm; for
            // example, 9:05 in the evening becomes "21:05".
            val simpleDateFormat = SimpleDateFormat(CommonUtility.getClientPropertyValue(NorvaLiaConstants.DATE_FORMAT, preferences), Locale.getDefault())
            val date24 = simpleDateFormat.format(mCalender.time)

            val sdf = SimpleDateFormat("HH:mm")
            val time = sdf.format(mCalender.time)

            // The text is the localized Reschedule word, a colon, then the date and time. It is
            // stored as text, never as an id.
            val rescheduleText = CommonUtility.getLocalizedString("Reschedule", getString(R.string.Reschedule), labelsRepository)+": $date24 $time"
            val order = rescheduleOrder
            // A remembered order means a single row opened the picker; otherwise the select-all
            // row did.
            if (order != null) {
                rescheduleRowText?.text = rescheduleText
                when (i) {
                    TYPE_PARTIAL -> mPartialOrderShipmentMap[order.getClientShipmentId()] = rescheduleText
                    TYPE_INCOMPLETE -> mIncompleteOrderShipmentMap[order.getClientShipmentId()] = rescheduleText
                }
            } else {
                // The reschedule text matches no label, so each order of the group stores the text
                // itself.
                applyReasonToAll(item, rescheduleText, i)
            }
            dialog.dismiss()
        }
    }

    /**
     * Reacts to local broadcasts while the activity is resumed. It leaves for the dashboard on
     * trip stop or force update, and it posts chat notifications for chat messages.
     */
    override fun onNotificationReceived(notificationType: String, message: String?) {
        Logger5.debug(TAG, "onNotificationChanged notificationType - $notificationType")
        // Case-insensitive match. The dashboard intent carries the notification type, and this
        // screen finishes with a left animation.
        if ("SILENTSTOPTRIP".equals(notificationType, true)
                || "FORCE_UPDATE".equals(notificationType, true)) {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.putExtra("FROM", "NOTIFICATION")
            intent.putExtra("DASHBOARD_NOTIFICATION_INTENT", notificationType)
            CommonUtility.startActivitySlideDown(this, intent)
            CommonUtility.finishActivityLeft(this)
        } else if ("AUTOSTOPTRIP".equals(notificationType, true)
                || "FORCE_UPDATE".equals(notificationType, true)) {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.putExtra("FROM", "NOTIFICATION")
            intent.putExtra("DASHBOARD_NOTIFICATION_INTENT", notificationType)
            CommonUtility.startActivitySlideDown(this, intent)
            CommonUtility.finishActivityLeft(this)
        } else if ("COMMENT_CHAT".equals(notificationType, true)) {
            // A null or empty message is ignored.
            if(message != null && !message.equals("", true)) {
                var entityId = ""
                var entityName = ""
                var entityType = ""
                var notificationMessage = ""
                // Missing keys stay empty, and a malformed JSON message is logged with the fields
                // left empty, so no notification is shown.
                try {
                    val jsonObject = JSONObject(message)
                    notificationMessage = if (jsonObject.has("message")) jsonObject.getString("message") else ""
                    entityId = if (jsonObject.has("entityId")) jsonObject.getString("entityId") else ""
                    entityName = if (jsonObject.has("entityName")) jsonObject.getString("entityName") else ""
                    entityType = if (jsonObject.has("entityType")) jsonObject.getString("entityType") else ""
                } catch (ex: Exception) {
                    Logger5.logException(ex)
                }
                // Nothing is shown without an entity id, which is passed on as the shipment id.
                if (!entityId.equals("", true)) {
                    val intent = Intent(this, MessagesActivity::class.java)
                    intent.putExtra("IS_DATA_LOADING", false)
                    intent.putExtra(NorvaLiaConstants.SHIPMENT_ID, entityId.toLong())
                    intent.putExtra("ENTITYNAME", entityName)
                    intent.putExtra("UNREAD_COUNT", 1)
                    // WEBUSER with ALLOWCHAT access posts a chat notification, and ORDER with
                    // ALLOWORDERCOMMENTS posts a comment notification. Any other type or missing
                    // access posts nothing.
                    if (entityType.equals("WEBUSER", true)
                            && menuAccessRepository!!.hasAccess("ALLOWCHAT")) {
                        intent.putExtra("FROM", InboxFragment.InboxMessageType.CHAT)
                        NotificationHelper.showOrderNotification(this, 0, notificationMessage, intent, false, "")
                    } else if (entityType.equals("ORDER", true)
                            && menuAccessRepository!!.hasAccess("ALLOWORDERCOMMENTS")) {
                        intent.putExtra("FROM", InboxFragment.InboxMessageType.COMMENT)
                        NotificationHelper.showOrderNotification(this, 0, notificationMessage, intent, false, "")
                    }
                }
            }
        } else if ("CUSTOMER_CHAT".equals(notificationType, true)) {
            if(message != null && !message.equals("", true)) {
                var entityId = ""
                var entityName = ""
                var entityType = ""
                var notificationMessage = ""
                try {
                    val jsonObject = JSONObject(message)
                    notificationMessage = if (jsonObject.has("message")) jsonObject.getString("message") else ""
                    entityId = if (jsonObject.has("entityId")) jsonObject.getString("entityId") else ""
                    entityName = if (jsonObject.has("entityName")) jsonObject.getString("entityName") else ""
                    entityType = if (jsonObject.has("entityType")) jsonObject.getString("entityType") else ""
                } catch (ex: Exception) {
                    Logger5.logException(ex)
                }
                if (!entityId.equals("", true)) {
                    val intent = Intent(this, MessagesActivity::class.java)
                    intent.putExtra("IS_DATA_LOADING", false)
                    intent.putExtra(NorvaLiaConstants.SHIPMENT_ID, entityId.toLong())
                    intent.putExtra("ENTITYNAME", entityName)
                    intent.putExtra("UNREAD_COUNT", 1)
                    // Only CLIENTNODE with CUSTOMER_CHAT access posts a notification, and it opens
                    // the IFRAME inbox type.
                    if (entityType.equals("CLIENTNODE", true)
                            && menuAccessRepository!!.hasAccess("CUSTOMER_CHAT")) {
                        intent.putExtra("FROM", InboxFragment.InboxMessageType.IFRAME)
                        NotificationHelper.showOrderNotification(this, 0, notificationMessage, intent, false, "")
                    }
                }
            }
        }
    }

    /**
     * Disables Save, greyed, when the picked moment is earlier than now and enables it otherwise.
     */
    private fun setDateTimeButtonState(hr: Int, min: Int, day: Int, month: Int, year: Int, applyButton: Button) {
        // Uses a Calendar created after the current-time reading, with only year to minute set.
        // Its seconds and milliseconds therefore come from this moment, so the current minute
        // normally passes and one minute earlier is refused. A toast is shown on every refusal.
        val currentDate = Calendar.getInstance().time
        val calSelected = Calendar.getInstance()
        calSelected.set(year, month, day, hr, min)
        val selectedDate = calSelected.time
        if (selectedDate.before(currentDate)) {
            applyButton.isEnabled = false
            applyButton.setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray))
            val key = CommonUtility.getLocalizedString("selected_time_cannot_be_of_past", getString(R.string.selected_time_cannot_be_of_past), labelsRepository)
            Toast.makeText(this, key, Toast.LENGTH_SHORT).show()
        } else {
            applyButton.setTextColor(ContextCompat.getColor(this, R.color.white))
            applyButton.isEnabled = true
        }
    }

    /**
     * Toggles first, then sets the arrow from the new state, so the icon matches the state after
     * the tap.
     */
    private fun toggleExpandIcon(item: ExpandingItem?) {
        if (item != null) {
            item.toggleExpanded()
            val imgToggle = item.findViewById<ImageView>(R.id.imgToggle)
            if (imgToggle != null) {
                imgToggle.setImageDrawable(ContextCompat.getDrawable(this, if (item.isExpanded()) R.drawable.up_arrow_white else R.drawable.down_arrow_white))
            }
        }
    }

    /**
     * Unregisters the receiver while paused. Any exception is logged so the pause still completes.
     */
    override fun onPause() {
        super.onPause()
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(dashboardBroadcastReceiver!!)
        } catch (ex: Exception) {
            Logger5.logException(ex)
        }
    }

    /**
     * Logs a screen_view event with the TAG screen bundle on every resume.
     */
    override fun onResume() {
        super.onResume()
        val bundle = CommonUtility.createScreenBundle(TAG, this)
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle)

        // Registers for "DASHBOARD_UPDATE" broadcasts; the receiver was created in onCreate, so
        // the !! holds.
        LocalBroadcastManager.getInstance(this).registerReceiver(dashboardBroadcastReceiver!!,
                IntentFilter("DASHBOARD_UPDATE"
                ))
    }

    /**
     * Order matters: the layout must be set before ButterKnife.bind, and the receiver must exist
     * before onResume. initData, initLabels and initView must then run in that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_reasons_activtiy)
        ButterKnife.bind(this)

        Logger5.info(_tag, "Open_$_tag")

        application = getApplication() as TrackNextApplication
        dashboardBroadcastReceiver = NotificationBroadcastReceiver(this)

        initData()
        initLabels()
        initView()
    }
}
