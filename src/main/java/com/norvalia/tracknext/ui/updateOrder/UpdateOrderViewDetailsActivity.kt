/*
 * Shows one expandable edit form per shipment, gathers the changed values from every form and
 * submits them through the presenter. onCreate hands the shipment ids from the "UPDATE_ORDER"
 * extra to the presenter, then initViews wires the buttons and starts the presenter;
 * addShipmentForm, reached through the view contract, builds each form and records it in two maps,
 * one used for collecting values and one for keeping a single form expanded. Submitting needs a
 * confirmation dialog and the presenter's submitUpdates; the result comes back through
 * onOrderUpdated, onOrderUpdateFailed or showApiError. A local broadcast receiver is live only
 * between onResume and onPause.
 */
package com.norvalia.tracknext.ui.updateOrder

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast

import butterknife.ButterKnife
import butterknife.Unbinder

import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import com.norvalia.tracknext.service.NotificationBroadcastReceiver
import com.norvalia.tracknext.ui.custom.updateOrder.UpdateOrderView

import javax.inject.Inject

import org.json.JSONArray

import unnamed.AlertDialogs
import unnamed.AnalyticsUtility
import unnamed.ApiError
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.DialogActionListener
import unnamed.LabelsRepository
import unnamed.Logger
import unnamed.MenuAccessRepository
import unnamed.MessageView
import unnamed.MetricConversionRepository
import unnamed.PreferencesInitializer
import unnamed.PreferencesManager
import unnamed.ShipmentDataHolder
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationDao2
import unnamed.UpdateOrderPresenter
import unnamed.UpdateOrderViewContract
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class UpdateOrderViewDetailsActivity : InjectableUpdateOrderActivity(), UpdateOrderViewContract.View, View.OnClickListener, MessageView, PreferencesInitializer {


    @Inject
    lateinit var trackingHelper: AnalyticsUtility
    @Inject
    lateinit var application: TrackNextApplication

    @Inject
    lateinit var mPresenter: UpdateOrderPresenter

    @Inject
    lateinit var mPreferenceManager: PreferencesManager

    @Inject
    lateinit var mMenuAccessRepository: MenuAccessRepository

    lateinit var updateOrderView: UpdateOrderView

    private lateinit var dashboardBroadcastReceiver: NotificationBroadcastReceiver

    private lateinit var llUpdateOrder: LinearLayout
    private lateinit var svUpdateOrder: ScrollView

    /**
     * Forms keyed by shipmentDetailsId; each key is passed back into collectUpdatedValues on
     * submit. HashMap iteration has no fixed order, so the JSON array need not follow on-screen
     * order, and rendering the same shipment again overwrites its entry.
     */
    private val shipmentViewMapping = HashMap<Long, UpdateOrderView>()

    /**
     * Forms keyed by order number for showMessage; if two shipments share an order number, only
     * the last form added is reachable here.
     */
    private val expandCollapseMapping = HashMap<String, UpdateOrderView>()

    /**
     * Collapses every expanded form whose order number differs from Id, so among the registered
     * forms only the one named by Id can stay open.
     */
    override fun showMessage(Id: String) {

        // Collapse every expanded order except the one with the given id
        expandCollapseMapping.forEach {
            val key = it.key
            val value = it.value
            if (value.isExpanded && Id != key)
                value.collapse()
        }

    }

    /**
     * Clears the container and renders again from ShipmentDataHolder; mDynamicElements is
     * lateinit, so an earlier addShipmentForm must have set it or this call throws
     * UninitializedPropertyAccessException.
     */
    override fun initialize(mPreferenceManager: PreferencesManager, labelsRepository: LabelsRepository, clientPropertyRepository: ClientPropertyRepository, metricConversionRepository: MetricConversionRepository) {
        llUpdateOrder.removeAllViews()
        val shipmentLocationBeans = ShipmentDataHolder.getShipmentLocations()
        mPresenter.showShipments(mDynamicElements, shipmentLocationBeans)
    }

    override fun showApiError(error: ApiError, labelsRepository: LabelsRepository) {
        // showErrorToast both shows the toast and returns the text that is then sent to the crash
        // log.
        val errorMessage = CommonUtility.showErrorToast("Order Update", this, error, labelsRepository)
        CrashReporter.getInstance().log("Error in updating order $errorMessage")
        CrashReporter.getInstance().log("Error in updating order $errorMessage")
        CrashReporter.getInstance().log(error.message)
    }

    /**
     * Marks the result RESULT_OK with "UpdateOrder" = true so the caller can tell an update
     * happened, then finishes 300 ms later on the main thread.
     */
    override fun onOrderUpdated() {
        val intent = Intent()
        intent.putExtra("UpdateOrder", true)
        setResult(Activity.RESULT_OK, intent)

        // The flag lets only one delayed finish be pending: a second call inside the 300 ms window
        // is ignored, and the runnable clears the flag before finishing.
        if (!isHandlerInitialized) {
            isHandlerInitialized = true
            Handler(Looper.getMainLooper()).postDelayed({
                isHandlerInitialized = false
                CommonUtility.finishActivityLeft(this)
            }, 300L)
        }
    }

    override fun showErrorMessage(errorMessage: String?) {

        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only result code 2 rebuilds the forms; any other code, RESULT_OK (-1) and
        // RESULT_CANCELED (0) included, leaves the screen as it is.
        if (resultCode == 2) {
            llUpdateOrder.removeAllViews()
            Logger.logInfo("onActivityResult => ", "" + resultCode)
            val shipmentLocationBeans = ShipmentDataHolder.getShipmentLocations()
            mPresenter.showShipments(mDynamicElements, shipmentLocationBeans)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel_button -> {
                analyticsLogger.logEvent("DLC_Edit_CancelOrderDetails_Clicked")
                confirmExit()
            }
            R.id.confirm_button -> {
                analyticsLogger.logEvent("Update_Order_Submit")
                val updateJSONArray = JSONArray()
                var error = false
                // Stops at the first form whose result holds an "error" key and skips empty
                // results; for example, results {}, {a}, {error} give error = true with one entry
                // in the array, so nothing is submitted.
                for ((key, view) in shipmentViewMapping) {
                    val jsonObject = view.collectUpdatedValues(svUpdateOrder, mPresenter.clientPropertyRepository, mPresenter.labelsRepository,
                            mPresenter.metricConversionRepository, mPreferenceManager, mMenuAccessRepository, key)
                    if (jsonObject.has("error")) {
                        error = true
                        break
                    } else {
                        if (jsonObject.length() > 0)
                            updateJSONArray.put(jsonObject)
                    }
                }

                // This offline check runs before the error check, so it wins even when validation
                // failed: with no network and a crate or item added, only an information dialog
                // appears and submission stops.
                if (!CommonUtility.isConnectedToNetwork(this) && (ShipmentDataHolder.isCrateAdded || ShipmentDataHolder.isItemAdded)) {
                    val updateTitle = mPresenter.getLabel("update", getString(R.string.update))
                    val offlineMessage = mPresenter.getLabel("offline_popup_message", getString(R.string.offline_popup_message))
                    val cancelText = mPresenter.getLabel("Cancel", getString(R.string.CANCEL))
                    val okText = mPresenter.getLabel("OK", getString(R.string.OK))
                    AlertDialogs.showSingleOptionDialog(this, updateTitle, offlineMessage, -1, cancelText, okText, NoOpDialogListener())
                    return
                }

                // A validation error and a form set with no changes both end in the "No fields are
                // updated" toast.
                if (updateJSONArray.length() > 0 && !error) {
                    val updateTitle = mPresenter.getLabel("update", getString(R.string.update))
                    val redirectionConfirmation = mPresenter.getLabel("REDIRECTION_CONFIRMATION", getString(R.string.REDIRECTION_CONFIRMATION))
                    val no = mPresenter.getLabel("NO", getString(R.string.NO))
                    val yes = mPresenter.getLabel("YES", getString(R.string.YES))
                    AlertDialogs.showSingleOptionDialog(this, updateTitle, redirectionConfirmation, -1, no, yes, object : DialogActionListener {
                        override fun onPositive() {
                            analyticsLogger.logEvent("Update_Order_Submit_Yes_Clicked")
                            Logger.logDebug(TAG, "Update_Order_Submit_updateJSONArray : $updateJSONArray")
                            analyticsLogger.logEvent("Update_Order_Submit")

                            // Connectivity is read again when Yes is tapped, because it can change
                            // while the dialog is open.
                            val networkStatus = CommonUtility.isConnectedToNetwork(this@UpdateOrderViewDetailsActivity)
                            mPresenter.submitUpdates(updateJSONArray, networkStatus, ShipmentDataHolder.isCrateAdded || ShipmentDataHolder.isItemAdded)
                        }

                        override fun onNegative() {
                            analyticsLogger.logEvent("Update_Order_Submit_DialogBox_Closed")
                        }
                    })
                } else {
                    Toast.makeText(this, mPresenter.getLabel("No_fields_are_updated", getString(R.string.No_fields_are_updated)), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Set on every addShipmentForm call, so it holds the structure from the last form added;
     * initialize and onActivityResult reuse it to render again.
     */
    private lateinit var mDynamicElements: Map<String, List<DynamicStructureModel>>

    private val _tag = UpdateOrderViewDetailsActivity::class.java.simpleName

    /**
     * Binding happens before loadShipments, and initViews assigns llUpdateOrder, so initViews must
     * have run before any addShipmentForm or onShipmentsRendered touches the container.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_order_details)
        Logger.logInfo(_tag, "Open_$_tag")
        unbinder = ButterKnife.bind(this)
        dashboardBroadcastReceiver = NotificationBroadcastReceiver(this)
        loadShipments(intent)
        initViews()
    }


    /**
     * Releases the ButterKnife binding made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
    }

    /**
     * Pairs with the registration in onResume so the receiver gets "DASHBOARD_UPDATE" broadcasts
     * only while the screen is in the foreground; a failing unregister is logged rather than
     * thrown.
     */
    override fun onPause() {
        super.onPause()
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(dashboardBroadcastReceiver)
        } catch (e: Exception) {
            Logger.logException(e)
        }

    }

    override fun onRestart() {
        super.onRestart()
        Logger.logDebug("Update Order", "onRestart")
    }

    override fun onResume() {
        super.onResume()
        Logger.logDebug("onResume", "onResume")
        // An analytics failure is only logged; registration sits after the try so it still
        // happens.
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.logEvent("screen_view", CommonUtility.createScreenBundle("Update Orders", this))


        } catch (e: Exception) {
            Logger.logDebug("Update Order", e.message)

        }
        LocalBroadcastManager.getInstance(this).registerReceiver(dashboardBroadcastReceiver,
                IntentFilter("DASHBOARD_UPDATE"))

    }

    /**
     * Builds a new form for each shipment. addView with an index requires position to be no
     * greater than the current child count, so forms must arrive in ascending order from 0.
     */
    override fun addShipmentForm(dynamicElements: Map<String, List<DynamicStructureModel>>, shipment: ShipmentLocationBean, shipmentLabel: String, labelsRepository: LabelsRepository, clientPropertyRepository: ClientPropertyRepository, metricConversionRepository: MetricConversionRepository, menuAccessRepository: MenuAccessRepository, shipmentStatusRepository: ShipmentLocationDao2, position: Int, isLastPosition: Boolean) {
        updateOrderView = UpdateOrderView(this)
        mDynamicElements = dynamicElements

        updateOrderView.setOrderName(shipmentLabel)
        updateOrderView.bindOrder(dynamicElements, shipment, labelsRepository, clientPropertyRepository, metricConversionRepository, mPreferenceManager, menuAccessRepository, shipmentStatusRepository, this, position, isLastPosition, this)
        llUpdateOrder.addView(updateOrderView, position)
        // The first form is opened on creation: when it is not yet expanded, expand runs only if
        // collapse() returns true.
        if (position == 0) {
            if (!updateOrderView.isExpanded) {
                if (updateOrderView.collapse()) {
                    updateOrderView.expand()
                }
            }
        }
        shipmentViewMapping[shipment.shipmentDetailsId] = updateOrderView
        expandCollapseMapping[shipment.orderNo] = updateOrderView
        // Asks for a new layout pass because the form's content was bound after it was created.
        updateOrderView.requestLayout()

    }

    /**
     * Extension that writes the label into the form's tvOrderName view.
     */
    fun UpdateOrderView.setOrderName(label: String) {
        tvOrderName.text = label
    }


    /**
     * The presenter is started before the button labels are read; each label falls back to the
     * string resource when the presenter has no value for its key.
     */
    fun initViews() {
        svUpdateOrder = findViewById(R.id.svUpdateOrder)
        llUpdateOrder = findViewById(R.id.llUpdateOrder)
        val cancelButton = findViewById<Button>(R.id.cancel_button)
        val confirmButton = findViewById<Button>(R.id.confirm_button)
        mPresenter.start()
        cancelButton.text = mPresenter.getLabel("Cancel", getString(R.string.Cancel))
        confirmButton.text = mPresenter.getLabel("SUBMIT", getString(R.string.SUBMIT))
        cancelButton.setOnClickListener(this)
        confirmButton.setOnClickListener(this)
    }

    /**
     * Confirming leaves without setting a result, so the caller sees RESULT_CANCELED unless
     * onOrderUpdated already set RESULT_OK.
     */
    fun confirmExit() {
        val message = mPresenter.getLabel("Are you sure, you want to leave this screen ?", getString(R.string.are_you_sure_you_want_to_leave_this_screen))
        val no = mPresenter.getLabel("NO", getString(R.string.NO))
        val yes = mPresenter.getLabel("YES", getString(R.string.YES))
        AlertDialogs.showSingleOptionDialog(this, "", message, -1, no, yes, object : DialogActionListener {
            override fun onPositive() {
                analyticsLogger.logEvent("Update_Order_Cancel_Yes_Clicked")
                CommonUtility.finishActivityLeft(this@UpdateOrderViewDetailsActivity)
            }

            override fun onNegative() {
                analyticsLogger.logEvent("Update_Order_Cancel_DialogBox_Closed")
            }
        })
    }

    /**
     * Tag for the debug log of the submitted array.
     */
    private var TAG = "Update Order"
    private var unbinder: Unbinder? = null
    /**
     * Guards the delayed finish in onOrderUpdated; true while one is pending.
     */
    private var isHandlerInitialized: Boolean = false
    /**
     * Reports a failed submission with the "comm_error" label.
     */
    override fun onOrderUpdateFailed() {
        Toast.makeText(this, mPresenter.getLabel("comm_error", getString(R.string.comm_error)), Toast.LENGTH_LONG).show()

    }

    /**
     * Shows the "ORDER_UPDATE_INFO" label as a long toast.
     */
    override fun closeUpdateScreen() {
        Toast.makeText(this, mPresenter.getLabel("ORDER_UPDATE_INFO", getString(R.string.ORDER_UPDATE_INFO)), Toast.LENGTH_LONG).show()
    }

    /**
     * Refreshes the container once the presenter has added all the forms.
     */
    override fun onShipmentsRendered() {
        llUpdateOrder.requestLayout()
    }

    /**
     * Back goes through the same leave confirmation as the cancel button instead of finishing at
     * once.
     */
    override fun onBackPressed() {
        confirmExit()
    }

    fun loadShipments(intent: Intent) {

        // A missing extra becomes an empty array, so the presenter always receives a non-null list
        // of ids.
        val shipmentIdArray = intent.getLongArrayExtra("UPDATE_ORDER") ?: longArrayOf()
        mPresenter.loadShipments(shipmentIdArray)

    }

    /**
     * Listener for dialogs whose buttons only close the dialog, such as the offline notice.
     */
    class NoOpDialogListener : DialogActionListener {
        override fun onNegative() {

        }

        override fun onPositive() {

        }
    }
}
