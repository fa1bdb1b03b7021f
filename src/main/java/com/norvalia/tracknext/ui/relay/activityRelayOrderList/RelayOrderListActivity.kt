/*
 * Lists the shipments held for relay and lets the user build a selection of them by barcode scan,
 * then passes the selected ids to OrderTransferActivity. initViews loads the shipments from the
 * presenter, marks any that came in through the intent as selected and builds the adapter. Scan
 * results come back through onActivityResult, are looked up in the shipment repository, appended
 * to shipmentSelectedLocationsList and merged into the adapter's selectedOrders by
 * addSelectedShipments. That selectedOrders set drives the count label and the proceed button, and
 * it is the extra sent on proceed. The stored "scannerPref" value decides whether tapping Scan
 * shows an error, asks for a scan mode or opens the barcode screen.
 */
package com.norvalia.tracknext.ui.relay.activityRelayOrderList

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity
import com.norvalia.tracknext.ui.relay.activityOrderTransfer.OrderTransferActivity

import javax.inject.Inject

import unnamed.AlertDialogs
import unnamed.AnalyticsUtility
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import unnamed.CommonUtility
import unnamed.DialogActionListener
import unnamed.RelayAdapterCallback
import unnamed.LabelsRepository
import unnamed.Logger3
import unnamed.MenuAccessRepository
import unnamed.PreferencesManager
import uk.co.deanwild.materialshowcaseview.shape.RectangleShape
import unnamed.RelayOrderPresenter
import unnamed.RelayOrderView
import unnamed.ScanModeDialog
import unnamed.ScanModeListener
import unnamed.ScannedOrderRepository
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationRepository2
import unnamed.SnackbarHelper
import unnamed.UserRepository
import androidx.core.content.ContextCompat

/**
 * Acts as the RelayOrderView (setCount, setEnabled), the ScanModeListener for the scan-mode dialog
 * and the adapter's RelayAdapterCallback. Bound views are valid only between ButterKnife.bind in
 * onCreate and unbind in onDestroy.
 */
class RelayOrderListActivity : RelayOrderListActivityBase(), RelayOrderView, ScanModeListener,
    RelayAdapterCallback {

    /**
     * Injected lateinit fields: reading one before injection has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsUtility: AnalyticsUtility
    @Inject
    lateinit var preferencesManager: PreferencesManager
    /**
     * Its shipmentLocations is read once, in initViews. Later scans do not reload it.
     */
    @Inject
    lateinit var relayOrderPresenter: RelayOrderPresenter
    @Inject
    lateinit var labelsRepository: LabelsRepository
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var scannedOrderRepository: ScannedOrderRepository
    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository
    /**
     * Turns scanned barcodes into ShipmentLocationBean objects, both for a list of barcodes and
     * for a single barcode.
     */
    @Inject
    lateinit var shipmentLocationRepository: ShipmentLocationRepository2

    /**
     * Filled by ButterKnife.bind in onCreate. initViews and setupToolbar write to these, so they
     * must run after the bind.
     */
    @BindView(R.id.parent_layout)
    lateinit var parent_layout: RelativeLayout
    @BindView(R.id.btn_proceed)
    lateinit var btn_proceed: Button
    @BindView(R.id.tvScan)
    lateinit var tvScan: TextView
    @BindView(R.id.rv_orders)
    lateinit var rv_orders: RecyclerView
    @BindView(R.id.tv_orders_selected)
    lateinit var tvOrdersSelected: TextView
    @BindView(R.id.layout_toolbar)
    lateinit var relay_toolbar: androidx.appcompat.widget.Toolbar
    @BindView(R.id.tv_title)
    lateinit var mToolBarTitle: TextView
    @BindView(R.id.tv_select_label)
    lateinit var tv_select_label: TextView
    @BindView(R.id.actionbar_divider_kitkat)
    lateinit var toolbarShadow: View

    /**
     * Tapping this layout opens the coach marks through openCoachMarks.
     */
    @BindView(R.id.animationLayout)
    lateinit var animationLayout: LinearLayout
    /**
     * Built in initViews. Its selectedOrders set holds each selected shipmentDetailsId once and is
     * what the count, button and transfer extra are based on.
     */
    private lateinit var relayModelOrdersAdapter: RelayOrderAdapter
    private var entryFrom: String? = null
    private var mShipmentLocationBulkList: LongArray? = null
    /**
     * All shipments shown in the list. Matching beans get isSelectItem set to true on the beans
     * themselves, so the rows can show them as selected.
     */
    private lateinit var shipmentLocationsList: List<ShipmentLocationBean>
    /**
     * Grows with each accepted scan and is never cleared here. Plain add and addAll can put the
     * same shipment in twice, which does no harm because selectedOrders only takes ids it lacks.
     */
    private var shipmentSelectedLocationsList: MutableList<ShipmentLocationBean> =
        ArrayList()
    /**
     * Ids of listed shipments matched by the last selection pass. It stays null until such a pass
     * runs, and each addSelectedShipments call replaces it with a new set.
     */
    private var hashSet: HashSet<Long>? = null
    private val _tag = RelayOrderListActivity::class.java.simpleName

    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    lateinit var unbinder: Unbinder

    companion object {
        /**
         * Used as the log tag and as the screen name in the screen-view analytics event in
         * onResume.
         */
        private const val TAG = "Relay Order List"

        /**
         * True when the stored "scannerPref" is 1, 2 or 4. The !! throws if the manager passed in
         * is null.
         */
        fun isCameraScanMode(mPreferencesManager: PreferencesManager?): Boolean {
            val scannerPref = mPreferencesManager!!.getInt("scannerPref")
            return scannerPref == 1 || scannerPref == 2 || scannerPref == 4
        }

        /**
         * True when "scannerPref" is 0 or 3. This set does not overlap the camera set, so a value
         * in neither (for example 5) counts as no mode chosen.
         */
        fun isBarcodeScanMode(mPreferencesManager: PreferencesManager?): Boolean {
            val scannerPref = mPreferencesManager!!.getInt("scannerPref")
            return scannerPref == 0 || scannerPref == 3 || scannerPref == 3
        }
    }

    /**
     * setContentView must come before the bind so the ids resolve, and the bind must come before
     * initViews and setupToolbar, which use the bound views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_relay_order_list)
        Logger3.debug(_tag, "Open_$_tag")

        unbinder = ButterKnife.bind(this)
        initViews()
        setupToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the bound view references after the base class has finished its own teardown.
        unbinder.unbind()
    }

    /**
     * Three-way choice by "scannerPref": 2 shows the mismatch dialog, 0 opens the scanner at once,
     * and 5 shows the mode dialog. Saving in that dialog leads to onScanPreferenceSelected, which
     * opens the scanner.
     */
    @OnClick(R.id.tvScan)
    fun openBarcodeScan() {
        if (isCameraScanMode(preferenceStore)) {
            showBarcodeMismatchError()
        } else if (!isBarcodeScanMode(preferenceStore)) {
            showScanModeDialog()
        } else {
            analyticsLogger.logEvent("Barcode_Scanner_Opened")
            openBarcodeActivity()
        }


    }


    /**
     * Help tap: logs the event, then plays the coach-mark sequence.
     */
    @OnClick(R.id.animationLayout)
    fun openCoachMarks() {
        Logger3.debug(TAG, "RelayTransferToDeliveryBoy: openCoachMarks ")
        analyticsLogger.logEvent("RelayTransfer_Help")
        showCoachMarks()
    }


    /**
     * Sets labels, reads any preselected shipments from the intent, marks them in the full list,
     * builds the adapter and sets the title with the shipment count.
     */
    fun initViews() {
        val drawabletop =
            ContextCompat.getDrawable(this, R.drawable.ic_scan)
        tvScan.setCompoundDrawablesWithIntrinsicBounds(null, drawabletop, null, null)

        tvScan.text = CommonUtility.getLocalizedString(
            "SCAN",
            getString(R.string.SCAN), localeManager
        )

        tv_select_label.text = CommonUtility.getLocalizedString(
            "scan_or_long_press",
            getString(R.string.scan_or_long_press), localeManager
        )

        // "passshipmentdetailslist" carries a serialized list of beans chosen earlier. When
        // present, it replaces the empty default selection.
        if (intent != null && intent.extras != null) {
            if (intent.getSerializableExtra("passshipmentdetailslist") != null) {
                shipmentSelectedLocationsList = intent.getSerializableExtra("passshipmentdetailslist") as MutableList<ShipmentLocationBean>

                Logger3.debug(
                    TAG,
                    "enableViews unlock orderTransfer 111 => " + shipmentSelectedLocationsList.size
                )
            }
        }

        val layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        rv_orders.layoutManager = layoutManager

        // The presenter's list is taken as is. The proceed button starts hidden and disabled, and
        // here it is turned back on by addSelectedShipments.
        shipmentLocationsList = relayOrderPresenter.shipmentLocations
        setEnabled(false)
        btn_proceed.text = CommonUtility.getLocalizedString(
            "Transfer_to",
            getString(R.string.transfer_to), localeManager
        )

        val isOrderDriverMode = preferenceStore.getString("MODEL_TYPE").equals("OD", true)

        //**** Mark Items as Selected #### Start

        if (!shipmentSelectedLocationsList.isEmpty()) {

            // Nested match on shipmentDetailsId. Example: selected ids [7, 9] and listed ids [5,
            // 7, 8] flag the bean with 7 and give hashSet {7}. Id 9 matches nothing and is
            // ignored.
            hashSet = HashSet<Long>()
            val iterator1 = shipmentSelectedLocationsList.indices
            for (item in iterator1) {
                val iterator2 = shipmentLocationsList.indices
                for (j in iterator2) {
                    if (shipmentSelectedLocationsList[item].shipmentDetailsId == shipmentLocationsList[j].shipmentDetailsId) {
                        Logger3.debug(
                            TAG,
                            "RELAY Details ID 111=> " + shipmentSelectedLocationsList[item].shipmentDetailsId
                        )
                        Logger3.debug(
                            TAG,
                            "RELAY Details ID 222=> " + shipmentLocationsList[j].shipmentDetailsId
                        )
                        shipmentLocationsList[j].isSelectItem = true
                        if (hashSet != null) {
                            hashSet!!.add(shipmentLocationsList[j].shipmentDetailsId)
                        }
                    }
                }
            }
        }
//**** Mark Items as Selected #### End
        relayModelOrdersAdapter = RelayOrderAdapter(
            this, localeManager, shipmentLocationsList, 3, shipmentSelectedLocationsList, hashSet
        )

        // The adapter gets the full list, the preselected beans and the matched-id set from the
        // pass above.
        rv_orders.adapter = relayModelOrdersAdapter
        // Joins the localized "order" and "transfer" words with a space before the count is
        // appended.
        var toolbarTitle: String = CommonUtility.getLocalizedString(
            "order",
            getString(R.string.order), localeManager
        ) + " " + CommonUtility.getLocalizedString(
            "transfer",
            getString(R.string.transfer), localeManager
        )

        mToolBarTitle.text = toolbarTitle

        // The count is every listed shipment, not the selected ones. For example, 12 shipments
        // give "… (12)", and an empty list gives "(0)".
        if (!shipmentLocationsList.isEmpty()) {
            toolbarTitle = "$toolbarTitle (${shipmentLocationsList.size})"
        } else {
            toolbarTitle = "$toolbarTitle (0)"
        }
        mToolBarTitle.text = toolbarTitle

    }

    /**
     * ENTRY_FROM tells BarcodeActivity which screen opened it. Request code 2690 must match the
     * check in onActivityResult, or the result is ignored.
     */
    fun openBarcodeActivity() {
        val intent = Intent(this, BarcodeActivity::class.java)
        intent.putExtra("ENTRY_FROM", RelayOrderListActivity::class.java.simpleName)
        CommonUtility.startActivityForResultSafely(this, intent, 2690)

    }


    /**
     * Passes the current "scannerPref" and "scannerMode" so the dialog can start from the stored
     * choice. This activity is passed as the listener, so the results arrive in the
     * ScanModeListener methods below.
     */
    fun showScanModeDialog() {
        val saveBtnText = CommonUtility.getLocalizedString(
            "SAVE",
            getString(R.string.SAVE), localeManager
        )

        val cancelBtnText = CommonUtility.getLocalizedString(
            "Cancel",
            getString(R.string.CANCEL), localeManager
        )

        val title = CommonUtility.getLocalizedString(
            "select_scan_mode",
            getString(R.string.select_scan_mode), localeManager
        )

        val sharedPreference = preferenceStore.getInt("scannerPref")
        val sharedScannerMode = preferenceStore.getInt("scannerMode")

        val scanModeDialog = ScanModeDialog()
        scanModeDialog.showScanModeDialog(
            this, this, title,
            localeManager, sharedPreference, sharedScannerMode, featureToggles, preferenceStore
        )

    }

    /**
     * Stores the mode under "scannerMode". onActivityResult later compares it with 0 and 1 to
     * decide whether to read a barcode list or a single barcode. The !! throws on a null manager.
     */
    override fun onScanModeSelected(selectedMode: Int, preferences: PreferencesManager?) {

        Logger3.debug(TAG, "onScanPrefSave scannerModeSelected = $selectedMode")
        preferences!!.putInt("scannerMode", selectedMode)

    }

    /**
     * Saves the preference and opens the scanner without checking it again. If the saved value is
     * a camera value such as 1, the scanner still opens, and its result then hits the mismatch
     * dialog in onActivityResult.
     */
    override fun onScanPreferenceSelected(
        selectedScanMode: Int, mPreferencesManager: PreferencesManager
    ) {
        analyticsLogger.logEvent("Scanning_Preference_Saved")
        Logger3.debug(TAG, "onScanPrefSave selectedSCanMode = $selectedScanMode")
        preferenceStore.putInt("scannerPref", selectedScanMode)
        analyticsLogger.logEvent("Barcode_Scanner_Opened")
        openBarcodeActivity()
    }

    /**
     * Merges a list of scanned beans into the selection. A null or empty list returns at once and
     * leaves the UI unchanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addSelectedShipments(scanShipmentList: List<ShipmentLocationBean>?) {

        if (scanShipmentList == null) return
        if (scanShipmentList.isEmpty()) return
        hashSet = HashSet<Long>()

        // First pass: flags the listed beans whose id appears in the scan list and collects those
        // ids in a new hashSet.
        val iterator1 = scanShipmentList.indices
        for (item in iterator1) {
            val iterator2 = shipmentLocationsList.indices
            for (j in iterator2) {
                if (scanShipmentList[item].shipmentDetailsId == shipmentLocationsList[j].shipmentDetailsId) {
                    Logger3.debug(
                        TAG,
                        "RELAY Details ID 111=> " + scanShipmentList[item].shipmentDetailsId
                    )
                    Logger3.debug(
                        TAG,
                        "RELAY Details ID 222=> " + shipmentLocationsList[j].shipmentDetailsId
                    )
                    shipmentLocationsList[j].isSelectItem = true
                    if (hashSet != null) {
                        hashSet!!.add(shipmentLocationsList[j].shipmentDetailsId)
                    }
                }
            }
        }

        // Second pass: adds every scanned id that is missing, even one not in
        // shipmentLocationsList. Example: selectedOrders {7} and scan ids [7, 9, 9] give {7, 9},
        // so the count is 2.
        val iterator1s = scanShipmentList.indices
        for (item in iterator1s) {
            if (!relayModelOrdersAdapter.selectedOrders.contains(scanShipmentList[item].shipmentDetailsId)) {
                Logger3.debug(
                    TAG,
                    "RELAY Details ID 333=> " + scanShipmentList[item].shipmentDetailsId
                )
                relayModelOrdersAdapter.selectedOrders.add(scanShipmentList[item].shipmentDetailsId)
            }
        }


        // The button and count come from the size of selectedOrders, which holds each id once.
        // A non-empty selection always shows and enables the button.
        setEnabled(relayModelOrdersAdapter.selectedOrders.size > 0)
        setCount(relayModelOrdersAdapter.selectedOrders.size)
        // A full redraw is used because flags may have changed at any position in the list.
        relayModelOrdersAdapter.notifyDataSetChanged()


    }

    /**
     * Handles only request 2690. A null data Intent is just logged, and camera-mode preferences
     * get the mismatch dialog before any extras are read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val scannerMode = preferenceStore.getInt("scannerMode")

        if (requestCode == 2690) {
            if (data != null) {
                if (isCameraScanMode(preferenceStore)) {
                    showBarcodeMismatchError()
                } else {
                    // A barcode list is read when "isFromBarcodeActivity" is set with scannerMode
                    // 1, or when "scanAccess" is set with scannerMode 0. Any other pairing falls
                    // through to the single "bestBarcode" path.
                    if ((data.getBooleanExtra("isFromBarcodeActivity", false) && scannerMode == 1) || (data.getBooleanExtra(
                            "scanAccess",
                            false
                        ) && scannerMode == 0)
                    ) {
                        val relayBarcodeList =
                            data.getStringArrayListExtra("relayBarcodeList")
                        // Set when at least one scanned shipment is already relayed, so a single
                        // toast covers them all.
                        var isOrderAlreadyTransferred = false
                        // Orders that are already transferred are dropped from the barcode list.
                        if (relayBarcodeList != null && !relayBarcodeList.isEmpty()) {
                            var scanShipmentList: List<ShipmentLocationBean> = ArrayList()
                            Logger3.debug(
                                TAG,
                                "RELAY onActivityResult 000 $relayBarcodeList"
                            )
                            // Looks up the shipments for the raw list. For each one with isRelayed
                            // == 1, the entry equal to its orderNo is removed from
                            // relayBarcodeList.
                            scanShipmentList =
                                shipmentLocationRepository.findShipmentsByBarcodes(relayBarcodeList)
                            if (scanShipmentList.isNotEmpty()) {
                                scanShipmentList.forEach { availableShipment ->
                                    if (availableShipment.isRelayed == 1) {
                                        relayBarcodeList.remove(availableShipment.orderNo)
                                        isOrderAlreadyTransferred = true
                                    }
                                }
                            }
                            Logger3.debug(
                                TAG,
                                "RELAY onActivityResult 111 $relayBarcodeList"
                            )
                            // One toast is shown however many relayed shipments were dropped.
                            if (isOrderAlreadyTransferred) {
                                Toast.makeText(
                                    this,
                                    CommonUtility.getLocalizedString(
                                        "order",
                                        getString(R.string.order), localeManager
                                    ) + " " + CommonUtility.getLocalizedString(
                                        "is_already_transferred",
                                        getString(R.string.is_already_transferred),
                                        localeManager
                                    ),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            // Queries again with the pruned list, so only the remaining shipments
                            // are appended. Example: barcodes [A, B] where B is relayed leave [A],
                            // and only A's shipment is added.
                            shipmentSelectedLocationsList.addAll(
                                shipmentLocationRepository.findShipmentsByBarcodes(
                                    relayBarcodeList
                                )
                            )
                            // The whole accumulated list is passed, not just this scan's hits. The
                            // count shown afterwards is the number of distinct selected orders.
                            addSelectedShipments(shipmentSelectedLocationsList)
                            Logger3.debug(
                                TAG,
                                "RELAY showSuccessBarcodeView : onActivityResult scanShipmentList 0001 $scanShipmentList"
                            )
                        } else {
                            Logger3.debug(
                                TAG,
                                "RELAY showSuccessBarcodeView : onActivityResult scanShipmentList 0002 Empty"
                            )
                        }

                    } else {
                        // Single-barcode path used by the other scanner result shape.
                        val barcodeNo = data.getStringExtra("bestBarcode")

                        // Only an order that is not yet transferred is added.
                        if (barcodeNo != null) {
                            val shipmentLocationBean =
                                shipmentLocationRepository.findShipmentByBarcode(barcodeNo)
                            // A barcode with no shipment, or one whose isRelayed is not 0, gets
                            // the same "already transferred" toast and adds nothing.
                            if (shipmentLocationBean != null && shipmentLocationBean.isRelayed == 0) {
                                shipmentSelectedLocationsList.add(shipmentLocationBean)
                            } else {
                                Toast.makeText(
                                    this,
                                    CommonUtility.getLocalizedString(
                                        "order",
                                        getString(R.string.order), localeManager
                                    ) + " " + CommonUtility.getLocalizedString(
                                        "is_already_transferred",
                                        getString(R.string.is_already_transferred),
                                        localeManager
                                    ),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            // Runs even when nothing was added, so the count and button are
                            // recomputed from the whole list.
                            addSelectedShipments(shipmentSelectedLocationsList)
                            Logger3.debug(
                                TAG,
                                "RELAY showSuccessBarcodeView : onActivityResult scanShipmentList 0003 $shipmentLocationBean"
                            )
                        } else
                            Logger3.debug(
                                TAG,
                                "RELAY showSuccessBarcodeView : onActivityResult scanShipmentList 0004 Empty "
                            )

                    }
                }
            } else
                Logger3.debug(
                    TAG,
                    "RELAY showSuccessBarcodeView : onActivityResult data null"
                )
        }

    }

    /**
     * setSupportActionBar must come before the supportActionBar!! calls, or they throw on null.
     * The bound toolbar must already exist.
     */
    fun setupToolbar() {
        relay_toolbar.setPadding(5, 0, 0, 0)
        relay_toolbar.setContentInsetsRelative(0, 0)
        relay_toolbar.setNavigationIcon(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_back
            )
        )
        setSupportActionBar(relay_toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        toolbarShadow.visibility = View.GONE
    }

    /**
     * Home finishes with the left-slide exit. True is returned for every item, so no menu item
     * falls through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            analyticsLogger.logEvent("RelayOrder_Back_Icon_Clicked")
            CommonUtility.finishActivityLeft(this)
        }
        return true
    }


    /**
     * Sends the selectedOrders ids as "relay_order_list" to OrderTransferActivity with a
     * slide-down start. An empty selection shows a snackbar instead.
     */
    @OnClick(R.id.btn_proceed)
    fun relayTransferToDeliveryBoy() {
        analyticsLogger.logEvent("RelayTansfer_Btn_Clicked")
        val mScanOrderList = relayModelOrdersAdapter.selectedOrders
        Logger3.debug(
            TAG, "relayTansferToDeliveryBoy: " +
                    mScanOrderList.size
        )
        if (!mScanOrderList.isEmpty()) {
            var intent: Intent? = null


            intent = Intent(this, OrderTransferActivity::class.java)

            intent.putExtra("relay_order_list", mScanOrderList)
            CommonUtility.startActivitySlideDown(this, intent)
        } else {
            SnackbarHelper.make(
                this, parent_layout, CommonUtility.getLocalizedString(
                    "none_is_seleced",
                    getString(R.string.none_is_seleced), localeManager
                ), SnackbarHelper.MessageType.NONE, SnackbarHelper.MessagePosition.BOTTOM, 0
            ).show()
        }

    }


    /**
     * Refreshes the sync, offline and on-break banners each time the screen returns, and logs a
     * screen view named by TAG.
     */
    override fun onResume() {
        super.onResume()
        val isEmpty = shipmentLocationsList.isEmpty()

        setupSyncBannerNew(
            R.id.pbSyncBanner,
            R.id.llSyncBanner,
            R.id.tvSyncBanner,
            R.id.imgSyncBanner,
            R.id.llOfflineBanner,
            R.id.tvOfflineBanner,
            true, R.id.rlFirebaseBanner, true
        )

        updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            CommonUtility.createScreenBundle(TAG, this)
        )

    }


    /**
     * Does not call super. It finishes through the same left-slide exit as the toolbar home
     * button.
     */
    override fun onBackPressed() {
        CommonUtility.finishActivityLeft(this)
    }

    /**
     * Closing the dialog does nothing, so the preference stays as it was and no scanner opens.
     */
    override fun onScanModeDialogClosed() {
    }

    /**
     * 1 gives "1 " plus the localized "order_selected" text, 3 gives "3 " plus the "Orders" and
     * "selected" words, and 0 or less hides the label.
     */
    override fun setCount(count: Int) {
        if (count == 1) {
            tvOrdersSelected.visibility = View.VISIBLE
            val countText = count.toString() + " " + CommonUtility.getLocalizedString(
                "order_selected",
                getString(R.string.order_selected), localeManager
            )
            tvOrdersSelected.text = countText
        } else if (count > 1) {
            tvOrdersSelected.visibility = View.VISIBLE
            val countText =
                count.toString() + " " + CommonUtility.getLocalizedString(
                    "Orders",
                    getString(R.string.Orders), localeManager
                ) + " " + CommonUtility.getLocalizedString(
                    "selected",
                    getString(R.string.selected), localeManager
                )
            tvOrdersSelected.text = countText
        } else {
            tvOrdersSelected.visibility = View.GONE
        }

    }

    /**
     * Visibility and enabled state always change together, so a hidden button is never left
     * enabled.
     */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) btn_proceed.visibility =
            View.VISIBLE else btn_proceed.visibility =
            View.GONE
        btn_proceed.isEnabled = enabled
    }

    /**
     * Builds a coach-mark sequence under the id "RelayOrder": the Scan label always, and the
     * proceed button only while it is visible.
     */
    fun showCoachMarks() {

        val coachMarkConfig = ShowcaseConfig()
        coachMarkConfig.setShape(RectangleShape(Rect()))
        coachMarkConfig.setDelay(100L)

        val mCoachMarkSequence = MaterialShowcaseSequence(this, "RelayOrder")
        mCoachMarkSequence.singleUse("RelayOrder")
        mCoachMarkSequence.setConfig(coachMarkConfig)
        mCoachMarkSequence.addSequenceItem(
            MaterialShowcaseView.Builder(this, null)
                .setTarget(tvScan)
                .setContentText(
                    CommonUtility.getLocalizedString(
                        "info_scan_barcode_order_transfer",
                        getString(R.string.info_scan_barcode_order_transfer),
                        localeManager
                    )
                )
                .withRectangleShape()
                .build()
        )

        if (btn_proceed.visibility == View.VISIBLE) {
            mCoachMarkSequence.addSequenceItem(
                MaterialShowcaseView.Builder(this, null)
                    .setTarget(btn_proceed)
                    .setContentText(
                        CommonUtility.getLocalizedString(
                            "info_order_transfer",
                            getString(R.string.info_order_transfer),
                            localeManager
                        )
                    )
                    .withRectangleShape()
                    .build()
            )
        }

        // Clearing the single-use record right after start lets every help tap replay the
        // sequence.
        mCoachMarkSequence.start()
        MaterialShowcaseView.resetSingleUse(this, "RelayOrder")
    }


    /**
     * Shown when the stored preference is a camera mode. Both buttons only log an analytics event,
     * and the dialog gets the cancel label before the OK label.
     */
    fun showBarcodeMismatchError() {
        Logger3.debug(_tag, "pop-up : showBarcodeDifferentError")
        val okLabel = CommonUtility.getLocalizedString(
            "OK",
            getString(R.string.OK), localeManager
        )
        val cancelLabel = CommonUtility.getLocalizedString(
            "Cancel",
            getString(R.string.CANCEL), localeManager
        )
        AlertDialogs.showSingleOptionDialog(
            this,
            CommonUtility.getLocalizedString(
                "barcode_mismatch",
                getString(R.string.barcode_mismatch), localeManager
            ),
            CommonUtility.getLocalizedString(
                "wrong_barcode_relay_screen",
                getString(R.string.wrong_barcode_relay_screen), localeManager
            ),
            R.drawable.ic_forbidden,
            cancelLabel, okLabel,
            object : DialogActionListener {
                override fun onNegative() {
                    analyticsLogger.logEvent("Barcode_Mismatch_Cancelled")
                }

                override fun onPositive() {
                    analyticsLogger.logEvent("Barcode_Mismatch_Confirmed")
                }
            })
        // Sound and a 500 ms vibration are wrapped so that any exception is logged rather than
        // closing the screen.
        try {

            CommonUtility.playSound(this, R.raw.invalid_barcode)
            CommonUtility.vibrate2(this, 500L)
        } catch (e: Exception) {
            Logger3.logError(e)
        }

    }


}
