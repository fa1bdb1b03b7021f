/*
 * Shows the driver's list of new delivery orders and turns taps, swipes and pull-to-refresh into
 * actions sent to NewOrderPresenter. Results come back through three LiveData streams observed in
 * onViewCreated. They drive the list, the empty state, the loader, the tab badge and navigation to
 * other screens. Accept and reject go through confirmation dialogs, and accepting is blocked when
 * GPS or location permission is missing. A reject first opens a reason picker, and its result
 * comes back through onActivityResult with request code 1100. Every view access goes through the
 * nullable binding, which exists only between onCreateView and onDestroyView.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.snackbar.Snackbar
import com.norvalia.tracknext.R
import com.norvalia.tracknext.TrackNextApplication
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import com.norvalia.tracknext.ui.custom.LNLinearLayoutManager
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.fragmentNewOrder.NewOrderAdapter
import com.norvalia.tracknext.ui.dashboard.fragmentNewOrder.NewOrderPresenter
import com.norvalia.tracknext.ui.dashboard.transfereedOrder.TransferredOrderActivity
import com.norvalia.tracknext.ui.disableApp.DisableAppActivity
import com.norvalia.tracknext.ui.dlc.reasons.single.CompletePartialActivity
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DeliveryResponse.ShipmentOrder
import unnamed.DeliveryResponse.ShipmentOrder.ShipmentLocation
import unnamed.NewOrderAction.AcceptNewOrder
import unnamed.NewOrderAction.MakeApiRequest
import unnamed.NewOrderAction.OrderRelayAcceptRejectOrder
import unnamed.NewOrderAction.RejectNewOrder
import unnamed.FormStructureListResponse.FormBean

class NewOrdersFragment : NewOrdersFragmentBase(), SwipeRefreshLayout.OnRefreshListener,
    AcceptRejectListener {
    /**
     * Log tag built from the class's simple name; the companion TAG is a separate fixed string,
     * and both are used across the file.
     */
    private val _tag = NewOrdersFragment::class.java.simpleName


    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var metricConversionRepository: MetricConversionRepository


    @Inject
    lateinit var customFieldsRepository: CustomFieldsRepository

    /**
     * Set in onAttach; showEmptyState reads its context for the fallback text.
     */
    private lateinit var application: TrackNextApplication
    /**
     * The host activity cast to ToolbarCallbacks in onAttach.
     */
    private lateinit var iStartTripListener: ToolbarCallbacks
    /**
     * The host activity cast to ActivityCallbacks in onAttach.
     */
    private lateinit var odometerOpenedListener: ActivityCallbacks
    /**
     * Passed to the adapter as it stands when onViewCreated runs; nothing in this class changes
     * it.
     */
    private var isRedirectToGeneralDetailsTab: Boolean = false

    @Inject
    lateinit var analyticsUtility: AnalyticsUtility


    // for lazy binding view
    private var binding: NewOrdersBinding? = null

    /**
     * The viewModels() delegate scopes the presenter to this fragment, so it and its LiveData
     * outlive configuration changes while the view is rebuilt.
     */
    private val mPresenter: NewOrderPresenter by viewModels()

    // adapter for recycler view
    private var newOrderAdapter: NewOrderAdapter? = null
    /**
     * Attaches NewOrderSwipeCallback to the RecyclerView in onViewCreated.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null

    // layout manage for recycler view
    private var recyclerViewLayoutManager: LNLinearLayoutManager? = null
    /**
     * onRefresh sends a new request only while this is true; stopRefreshAfterDelay and onRefresh's
     * delayed branch set it back to true.
     */
    private var isScrollAllowed = true
    /**
     * The parsed form structure array, kept from the last loadFormStructure call.
     */
    private var structureJSON: JSONArray? = null

    /**
     * Runs before any view exists, so the callbacks and the application reference are ready for
     * later lifecycle methods.
     */
    override fun onAttach(context: Context) {

        super.onAttach(context)
        // Without this, the fragment's onPrepareOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)

        application = requireActivity().application as TrackNextApplication
        // These casts throw ClassCastException if the host activity does not implement both
        // callback interfaces.
        odometerOpenedListener = context as ActivityCallbacks
        iStartTripListener = context as ToolbarCallbacks
    }

    /**
     * Finishes the reject flow that onReject starts with request code 1100.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1100) {
            // Both extras must be present; a cancelled picker or a result without data leaves the
            // order untouched.
            if (data?.hasExtra("reasonCd") == true && data.hasExtra("reasonId")) {
                Logger5.e(TAG, data.getStringExtra("reasonCd"))
                // If the extra is absent, 0 is used, but the check above already requires it.
                val reasonId = data.getLongExtra("reasonId", 0)
                val reasonMessage = data.getStringExtra("reasonCd")!!

                // The same order onReject put into the intent as REJECTED_DATA, returned by the
                // reason screen.
                val rejectedShipment = data.getSerializableExtra("REJECTED_DATA") as ShipmentOrder
                mPresenter.handleAction(
                    RejectNewOrder(
                        rejectedShipment,
                        reasonId,
                        reasonMessage
                    )
                )
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false, because the fragment manager adds the root view to
        // the container itself.
        binding =
            NewOrdersBinding.inflate(inflater, container, false)
        Logger5.d(_tag, "Open_$_tag")
        return binding!!.root
    }

    /**
     * An empty list handed to the adapter; this class never adds to it.
     */
    private val dynamicLocationsList: List<DynamicStructureModel> = ArrayList()

    /**
     * Turns the form's "fields" object into models ordered by fieldSequence. Jackson maps the JSON
     * onto DynamicPropertyHolder, with unknown keys ignored, and each value of its
     * dynamicProperties map becomes one list entry. If parsing throws JsonProcessingException, the
     * list stays empty, so the adapter gets no dynamic fields instead of a crash. Example: entries
     * with sequences 3, 1 and 2 come out in the order 1, 2, 3.
     */
    fun parseDynamicFields(fields: JSONObject?): ArrayList<DynamicStructureModel> {
        val tempDynamicData: ArrayList<DynamicStructureModel> = ArrayList()
        val mapper = ObjectMapper().configure(
            DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false
        )

        try {

            val dataBean = mapper.readValue(
                fields.toString(),
                DynamicPropertyHolder::class.java
            )

            // The value is looked up again by key, which gives the same object as mapEntry.value.
            for (mapEntry in dataBean.dynamicProperties.entries) {
                val key = mapEntry.key
                val value = dataBean.dynamicProperties[key]
                tempDynamicData.add(value!!)
            }
        } catch (e: JsonProcessingException) {
            e.printStackTrace()
        }
        // Sorts ascending by fieldSequence using the companion comparator; entries with equal
        // sequences compare as 0.
        tempDynamicData.sortWith { lhs, rhs -> compareBySequence(lhs, rhs) }
        return tempDynamicData
    }

    /**
     * Called when a Loader event carries false; exceptions from the cast or the activity are
     * logged, not thrown.
     */
    fun hideLoader() {
        try {
            if (activity != null) {
                Logger5.d(TAG, "***** ***** ***** ***** ***** NewOrd hideLoader ***** ***** ***** ***** *****")
                (activity as DashboardActivity?)!!.hideLoader()
            }
        } catch (e: Exception) {
            Logger5.logException(e)
        }
    }

    /**
     * Called when a Loader event carries true, and it calls the activity's showLoader.
     */
    fun hideDashboardLoader() {
        try {
            if (activity != null) {
                Logger5.d(TAG, "***** ***** ***** ***** ***** NewOrd hideLoader ***** ***** ***** ***** *****")
                (activity as DashboardActivity?)!!.showLoader()
            }
        } catch (e: Exception) {
            Logger5.logException(e)
        }
    }

    /**
     * The last confirmation dialog shown, kept so the empty-state observer can dismiss it when the
     * list empties under it.
     */
    private var dialog: Dialog? = null

    /**
     * Confirms accepting or rejecting a batch of transferred orders. On "ACCEPTED" the location
     * check runs first. Which dialog appears then depends on whether a trip is already started.
     * Any other status string takes the reject path. A confirmed dialog sends
     * OrderRelayAcceptRejectOrder with the whole list, 0 and the status.
     */
    override fun onAcceptTransferredScreen(dataBean: List<ShipmentOrder>, statusString: String) {
        Logger5.d(_tag, "onAcceptTransferredScreen: ")
        Logger5.d(_tag, "onAcceptTransferredScreen: $statusString")

        if (statusString == "ACCEPTED") {
            Logger5.d(_tag, "onAcceptTransferredScreen: ACCEPTED $statusString")

            val manager = requireActivity().getSystemService(
                Context.LOCATION_SERVICE
            ) as LocationManager
            // Kotlin's && binds tighter than ||, so this reads as: no ACCEPT_ORDER access, or both
            // GPS on and location permission granted. Users without that access skip the location
            // check; others need both or get the location-services dialog.
            if (!menuAccessRepository.hasAccess("ACCEPT_ORDER") || manager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER
                ) && CommonUtility.hasLocationPermission(context)
            ) {
                // With no trip started, the prompt says accepting also starts the trip; the
                // analytics event names keep the two cases apart.
                if (!preferencesManager.getBoolean("IS_TRIP_STARTED")) {
                    dialog = AlertDialogs.showSingleOptionDialog(
                        activity,
                        "",
                        CommonUtility.getLocalizedString(
                            "Do_you_want_to_accept_the_order_and_start_your_trip",
                            requireActivity().getString(R.string.do_you_want_to_accept_the_order_and_start_trip),
                            labelsRepository
                        ) + "?",
                        -1,
                        CommonUtility.getLocalizedString(
                            "NO",
                            requireActivity().getString(R.string.NO),
                            labelsRepository
                        ),
                        CommonUtility.getLocalizedString(
                            "YES",
                            requireActivity().getString(R.string.YES),
                            labelsRepository
                        ),
                        object : DialogActionListener {
                            override fun onPositive() {
                                analyticsUtility.logEvent("New_Orders_Transferred_Accept_TripStart_Confirmed")
                                mPresenter.handleAction(OrderRelayAcceptRejectOrder(dataBean, 0, "ACCEPTED"))
                            }

                            override fun onNegative() {
                                analyticsUtility.logEvent("New_Orders__Transferred_Accept_TripStart_Cancelled")

                            }
                        })
                } else {
                    // A trip is already running, so the title and message speak only of accepting
                    // the transferred order.
                    dialog = AlertDialogs.showSingleOptionDialog(
                        activity,
                        CommonUtility.getLocalizedString(
                            "ACCEPT",
                            getString(R.string.ACCEPT),
                            labelsRepository
                        ) + " " + CommonUtility.getLocalizedString(
                            "request",
                            getString(R.string.request),
                            labelsRepository
                        ), CommonUtility.getLocalizedString(
                            "transferred_accept_dialog_message",
                            requireActivity().getString(R.string.transferred_accept_dialog_message),
                            labelsRepository
                        ) + " " + CommonUtility.getLocalizedString(
                            "order",
                            requireActivity().getString(R.string.order),
                            labelsRepository
                        ) + "?",
                        -1,
                        CommonUtility.getLocalizedString(
                            "NO",
                            requireActivity().getString(R.string.NO),
                            labelsRepository
                        ),
                        CommonUtility.getLocalizedString(
                            "YES",
                            requireActivity().getString(R.string.YES),
                            labelsRepository
                        ),
                        object : DialogActionListener {
                            override fun onPositive() {
                                analyticsUtility.logEvent("New_Orders_Transferred_Accept_Confirmed")
                                mPresenter.handleAction(OrderRelayAcceptRejectOrder(dataBean, 0, "ACCEPTED"))
                            }

                            override fun onNegative() {
                                analyticsUtility.logEvent("New_Orders_Transferred_Accept_Cancelled")
                            }
                        })
                }
            } else {
                // Reached only when the user has ACCEPT_ORDER access and GPS is off or permission
                // is missing.
                CommonUtility.createLocationServicesDialog(activity, labelsRepository, false)
            }
        } else {
            Logger5.d(_tag, "onAcceptTransferredScreen: REJECTED $statusString")

            // Reject needs no location check and shows the same dialog whether or not a trip is
            // running.
            dialog = AlertDialogs.showSingleOptionDialog(
                activity,
                CommonUtility.getLocalizedString(
                    "REJECT",
                    getString(R.string.REJECT),
                    labelsRepository
                ) + " " + CommonUtility.getLocalizedString(
                    "request",
                    getString(R.string.request),
                    labelsRepository
                ),
                CommonUtility.getLocalizedString(
                    "transferred_reject_dialog_message",
                    requireActivity().getString(R.string.transferred_reject_dialog_message),
                    labelsRepository
                ) + " " + CommonUtility.getLocalizedString(
                    "order",
                    requireActivity().getString(R.string.order),
                    labelsRepository
                ) + "?",
                -1,
                CommonUtility.getLocalizedString(
                    "NO",
                    requireActivity().getString(R.string.NO),
                    labelsRepository
                ),
                CommonUtility.getLocalizedString(
                    "YES",
                    requireActivity().getString(R.string.YES),
                    labelsRepository
                ),
                object : DialogActionListener {
                    override fun onPositive() {
                        analyticsUtility.logEvent("New_Orders_Transferred_Reject_Confirmed")
                        mPresenter.handleAction(OrderRelayAcceptRejectOrder(dataBean, 0, "REJECTED"))
                    }

                    override fun onNegative() {
                        analyticsUtility.logEvent("New_Orders_Transferred_Reject_Cancelled")
                    }
                })

        }

    }

    /**
     * Accepts a single new order; this condition is the negation of the one in
     * onAcceptTransferredScreen, so the same users are sent to the location-services dialog.
     */
    override fun onAccept(dataBean: ShipmentOrder) {
        Logger5.d(TAG, "onAccept: ")

        val manager = requireActivity().getSystemService(
            Context.LOCATION_SERVICE
        ) as LocationManager
        if (menuAccessRepository.hasAccess("ACCEPT_ORDER") && (!manager.isProviderEnabled(
                LocationManager.GPS_PROVIDER
            ) || !CommonUtility.hasLocationPermission(context))
        ) {
            CommonUtility.createLocationServicesDialog(activity, labelsRepository, false)
        } else if (!preferencesManager.getBoolean("IS_TRIP_STARTED")) {
            dialog = AlertDialogs.showSingleOptionDialog(
                activity,
                "",
                CommonUtility.getLocalizedString(
                    "Do_you_want_to_accept_the_order_and_start_your_trip",
                    requireActivity().getString(R.string.do_you_want_to_accept_the_order_and_start_trip),
                    labelsRepository
                ) + "?",
                -1,
                CommonUtility.getLocalizedString(
                    "NO",
                    requireActivity().getString(R.string.NO),
                    labelsRepository
                ),
                CommonUtility.getLocalizedString(
                    "YES",
                    requireActivity().getString(R.string.YES),
                    labelsRepository
                ),
                object : DialogActionListener {
                    override fun onPositive() {
                        analyticsUtility.logEvent("New_Orders_Accept_TripStart_Confirmed")
                        mPresenter.handleAction(AcceptNewOrder(dataBean))
                    }

                    override fun onNegative() {
                        analyticsUtility.logEvent("New_Orders_Accept_TripStart_Cancelled")
                    }
                })
        } else {
            dialog = AlertDialogs.showSingleOptionDialog(
                activity,
                "",
                CommonUtility.getLocalizedString(
                    "Do_you_want_to_accept",
                    requireActivity().getString(R.string.do_you_want_to_accept),
                    labelsRepository
                ) + "?",
                -1,
                CommonUtility.getLocalizedString(
                    "NO",
                    requireActivity().getString(R.string.NO),
                    labelsRepository
                ),
                CommonUtility.getLocalizedString(
                    "YES",
                    requireActivity().getString(R.string.YES),
                    labelsRepository
                ),
                object : DialogActionListener {
                    override fun onPositive() {
                        analyticsUtility.logEvent("New_Orders_Accept_Confirmed")
                        mPresenter.handleAction(AcceptNewOrder(dataBean))
                    }

                    override fun onNegative() {
                        analyticsUtility.logEvent("New_Orders_Accept_Cancelled")
                    }
                })
        }
    }

    /**
     * Clearing the binding stops delayed handlers and observers that fire after this point from
     * holding or touching the destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Called for a "LOGOUT" message; it does nothing when the fragment is detached.
     */
    fun resetDashboard() {
        if (activity != null) {
            (activity as DashboardActivity?)!!.logout()
        }
    }

    /**
     * Hides the list, shows the localized no-orders text (using the resource string when the label
     * repository has none) and resets the tab badge to 0.
     */
    fun showEmptyState() {
        binding?.recyclerView?.visibility = View.GONE
        binding?.emptyStateLayout?.visibility = View.VISIBLE
        binding?.emptyStateLayout?.visibility = View.VISIBLE
        binding?.emptyStateText?.text = CommonUtility.getLocalizedString(
            "no_orders_to_show",
            application.applicationContext.resources.getString(R.string.no_order_try_again),
            labelsRepository
        )
        updateNewOrderBadge(0)

    }

    /**
     * The reverse of showEmptyState, used when the EmptyState event carries false.
     */
    fun showOrdersList() {
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.emptyStateLayout?.visibility = View.GONE
        binding?.emptyStateLayout?.visibility = View.GONE
    }

    /**
     * Switches the dashboard to the current-orders tab, then asks that tab to reload 500 ms later
     * on the main thread. The delay gives the tab switch time before refreshCurrentOrders looks up
     * the fragment.
     */
    fun openCurrentOrders() {
        try {
            if (activity != null) {
                (activity as DashboardActivity?)!!.setViewTo(
                    "CURRENT"
                )
                Handler(
                    Looper.getMainLooper()
                ).postDelayed({
                    Logger5.d(TAG, "refreshCurrentOrders")
                    refreshCurrentOrders()
                }, 500)

            }
        } catch (e: Exception) {
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * Throws if called before onViewCreated builds the adapter.
     */
    fun notifyOrdersChanged() {
        newOrderAdapter!!.notifyDataSetChanged()
    }


    /**
     * The app-disabled screen replaces the dashboard, and the activity is finished so Back cannot
     * return here.
     */
    fun navigateToDisableApp() {
        CommonUtility.startActivitySafely(activity, Intent(activity, DisableAppActivity::class.java))
        requireActivity().finish()

    }

    /**
     * Opens the detail screen for the first order in the list, and only when the user has
     * NEW_ORDER_DETAILS access and that order has locations. It opens it at the first location
     * whose deliveryTypeCd matches DELIVERY_LOCATION_TYPE, ignoring case. If no location matches,
     * it returns without navigating. An empty list throws on dataBean[0], and the catch block logs
     * it.
     */
    override fun gotoOrderDetailScreen(dataBean: ArrayList<ShipmentOrder>) {
        try {
            var selectedShipmentLocation: ShipmentLocation? = null
            if (menuAccessRepository.hasAccess(
                    "NEW_ORDER_DETAILS"
                ) && dataBean[0].locations.size > 0
            ) {
                Logger5.e(TAG, " gotoOrderDetailScreen size > 0 : ")

                val intent = Intent(
                    requireActivity().applicationContext,
                    OrderDetailsTabActivity::class.java
                )
                for (i in 0 until dataBean[0].locations.size) {
                    val location = dataBean[0].locations[i] as ShipmentLocation
                    if (location.deliveryTypeCd.equals(
                            NorvaLiaConstants.DELIVERY_LOCATION_TYPE,
                            true
                        )
                    ) {
                        selectedShipmentLocation = location
                        break
                    }
                }
                if (selectedShipmentLocation == null) return

                intent.putExtra("IS_DATA_LOADING", false)
                intent.putExtra(
                    NorvaLiaConstants.SHIPMENT_ID_KEY,
                    selectedShipmentLocation.shipmentDetailsId
                )
                intent.putExtra(
                    NorvaLiaConstants.SHIPMENT_TYPE_KEY,
                    selectedShipmentLocation.deliveryTypeCd
                )
                intent.putExtra(
                    NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY,
                    selectedShipmentLocation.shipmentLocationId
                )
                intent.putExtra(
                    NorvaLiaConstants.DELIVERY_TYPE_LOOKUP_KEY,
                    selectedShipmentLocation.deliveryType
                )
                intent.putExtra("is_order_clubbed", false)
                // The detail screen also takes ID arrays; a single order fills each one with
                // exactly one element.
                val shipmentLocationIds = longArrayOf(selectedShipmentLocation.shipmentLocationId)
                val shipmentIds = longArrayOf(selectedShipmentLocation.shipmentDetailsId)
                intent.putExtra(
                    NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY,
                    shipmentIds
                )
                intent.putExtra(
                    NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY,
                    shipmentLocationIds
                )
                // Tells the detail screen whether this order was relayed (transferred) to the
                // driver.
                if (dataBean[0].isRelayed) {
                    intent.putExtra("is_transferred_single_order", true)
                } else {
                    intent.putExtra("is_transferred_single_order", false)
                }

                intent.putExtra(
                    "FROM",
                    "from_new_order"
                )
                intent.putExtra("new_order_p2p_bean", dataBean[0])
                CommonUtility.startActivitySafely(activity, intent)
            }
        } catch (e: Exception) {
            Logger5.logException(e)
        }


    }

    /**
     * Hands the whole list, which may be null, to the transferred-order screen as a serializable
     * extra.
     */
    override fun gotoTransferredOrderScreen(list: ArrayList<ShipmentOrder>?) {
        val intent = Intent(
            requireActivity().applicationContext,
            TransferredOrderActivity::class.java
        )
        intent.putExtra("ENTRY_FROM", "from_new_order")
        intent.putExtra("NEW_DATA_RESPONSE", list)
        CommonUtility.startActivitySafely(activity, intent)
    }

    /**
     * Uses the static menu items held by DashboardActivity. On tab index 0 the search action is
     * shown and the filter hidden; on any later tab it is the other way round. A null activity
     * makes the !! throw.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if ((activity as DashboardActivity?)!!.currentTabIndex > 0) {
            DashboardActivity.optionsMenu.findItem(R.id.action_search).isVisible = false
            DashboardActivity.filterMenuItem.isVisible = true
        } else {
            DashboardActivity.optionsMenu.findItem(R.id.action_search).isVisible = true
            DashboardActivity.filterMenuItem.isVisible = false
        }
    }

    /**
     * Looks up the current-order fragment's tag by type and asks the dashboard to refresh it;
     * failures go to CrashReporter instead of crashing.
     */
    fun refreshCurrentOrders() {
        try {
            if (activity != null) {
                (activity as DashboardActivity?)!!.refreshTabFragment(
                    (activity as DashboardActivity?)!!.findFragmentTagByType(
                        "CURRENT_ORDER"
                    )
                )
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * The isAdded check keeps late results from casting a detached fragment's null activity.
     */
    fun updateNewOrderBadge(orderCount: Int) {
        if (isAdded && activity != null) {
            (activity as DashboardActivity).updateTabBadge(
                "NEW_ORDER",
                orderCount
            )
        }
    }

    /**
     * The search icon reveals the dashboard's create item and consumes the click; all other items
     * go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            analyticsUtility.logEvent("Search_Icon_Clicked")
            DashboardActivity.createMenuItem.isVisible = true
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * True while a refresh the user started is in progress; handleErrorResponse uses it to know
     * whether to stop the spinner.
     */
    private var shouldRefresh = false

    /**
     * Driven by the ShowRefresh event: it always stops the spinner and records whether a refresh
     * is still pending.
     */
    fun setRefreshPending(shouldRefresh: Boolean) {
        binding?.swipeRefreshLayout?.isRefreshing = false
        this.shouldRefresh = shouldRefresh
    }

    /**
     * Skipped when the fragment is not added or not visible, so !!binding is reached only while
     * the view is alive.
     */
    fun showSnackbar(errorMsg: String) {
        if (isAdded && isVisible)
            Snackbar.make(
                binding!!.snackbarAnchor, errorMsg, Snackbar.LENGTH_LONG
            )
                .show()
    }

    /**
     * Acts only while the pull-to-refresh spinner is showing. It re-enables refreshing at once but
     * hides the spinner after PULL_TO_REFRESH_TIME_NEW_ORDER ms. Every event branch in the
     * observer calls it first, so the spinner always clears after a response.
     */
    fun stopRefreshAfterDelay() {
        if (binding?.swipeRefreshLayout?.isRefreshing == true) {
            try {
                isScrollAllowed = true
                Handler(
                    Looper.getMainLooper()
                ).postDelayed({   // This method will be executed once the timer is over
                    binding?.swipeRefreshLayout?.isRefreshing = false
                }, NorvaLiaConstants.PULL_TO_REFRESH_TIME_NEW_ORDER.toLong())
            } catch (e: Exception) {
                CrashReporter.getInstance().log(e.message!!)
                CrashReporter.getInstance().recordException(e)
            }
        }
    }

    /**
     * Reads the new-order-list form layout from the presenter and gives the adapter its dynamic
     * fields and address fields. It runs after each ShipmentCount event, so the layout is applied
     * once orders have loaded. A missing structure leaves the adapter as it is, and JSON errors
     * are printed, not thrown.
     */
    fun loadFormStructure() {
        try {
            Logger5.e(
                TAG,
                "FormStructure: Current Order TRY ")
            formStructure = mPresenter.getFormStructure(NorvaLiaConstants.NEW_ORDER_LIST_SCREEN)
            if (formStructure != null) {
                if (formStructure!!.structure != null) {
                    structureJSON = formStructure!!.structure.toString().let { JSONArray(it) }
                    Logger5.e(
                        TAG,
                        "FormStructure: structureJSON 111 ==> $structureJSON"
                    )
                    var fields: JSONObject? = null
                    var addressFields: JSONObject? = null

                    // Each pass overwrites fields, so the adapter gets the last entry's fields.
                    // addressFields keeps the childNodes of the last entry whose fields held a
                    // non-null addressFields.
                    for (i in 0 until structureJSON!!.length()) {
                        val structureEntry = structureJSON!!.getJSONObject(i)
                        fields = structureEntry.getJSONObject("fields")
                        if (!fields.isNull("addressFields")) addressFields =
                            structureEntry.getJSONObject("fields").getJSONObject("addressFields")
                                .getJSONObject("childNodes")
                        Logger5.e(
                            TAG,
                            "FormStructure: fields 111 ==> $fields"
                        )
                    }
                    newOrderAdapter!!.setData(parseDynamicFields(fields), addressFields)
                    newOrderAdapter!!.notifyDataSetChanged()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var formStructure: FormBean? = null
    /**
     * Sends the first REFRESH request before building the adapter. The adapter gets the
     * presenter's shipment list, the form structure and the repositories, and the swipe helper and
     * refresh listener are attached. The observers are tied to viewLifecycleOwner, so they stop at
     * onDestroyView and are registered again when the view is rebuilt.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.handleAction(MakeApiRequest("REFRESH"))

        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.colorAccent)
        // INVISIBLE keeps the empty-state layout's space until the first EmptyState event chooses
        // between it and the list.
        binding?.emptyStateLayout?.visibility = View.INVISIBLE
        newOrderAdapter = NewOrderAdapter(
            activity?.applicationContext!!,
            labelsRepository,
            mPresenter.shipmentToShow as ArrayList<List<ShipmentOrder?>>, dynamicLocationsList, mPresenter.getFormStructure(
                NorvaLiaConstants.NEW_ORDER_LIST_SCREEN
            ),
            mPresenter.isOnDemandSMVM,
            3,
            clientPropertyRepository,
            this,
            isRedirectToGeneralDetailsTab,
            preferencesManager,
            metricConversionRepository,
            customFieldsRepository
        )
        recyclerViewLayoutManager =
            LNLinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
        binding?.recyclerView?.layoutManager = recyclerViewLayoutManager
        binding?.recyclerView?.adapter = newOrderAdapter
        val simpleItemTouchCallback =
            NewOrderSwipeCallback(newOrderAdapter)
        mItemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        mItemTouchHelper!!.attachToRecyclerView(binding?.recyclerView)
        binding?.swipeRefreshLayout?.setOnRefreshListener(this)


        // A non-null message is handled first: "LOGOUT" logs the user out, and any other text is
        // shown as a snackbar. An event in the same result is then handled as well.
        mPresenter.newOrdersResult.observe(viewLifecycleOwner, Observer {
            it.message?.let { action ->
                if (action == "LOGOUT") {
                    stopRefreshAfterDelay()
                    resetDashboard()
                } else {
                    stopRefreshAfterDelay()
                    showSnackbar(action)
                }
            }

            it.event?.let { event ->
                when (event) {
                    is NewOrderEvent.ClearList -> {
                        stopRefreshAfterDelay()
                        Logger5.e(TAG, "ResetUI ")
                        handleErrorResponse()
                    }
                    is NewOrderEvent.TripStarted -> {
                        stopRefreshAfterDelay()
                        openCurrentOrders()
                    }
                    is NewOrderEvent.AppVersionIssue -> {
                        stopRefreshAfterDelay()
                        navigateToDisableApp()
                    }
                    is NewOrderEvent.ShowNewOrders -> {
                        stopRefreshAfterDelay()
                        notifyOrdersChanged()
                    }
                    is NewOrderEvent.ShowTripForm -> {
                        stopRefreshAfterDelay()
                        showOrderById(event.value)
                    }
                    is NewOrderEvent.Refresh -> {
                        stopRefreshAfterDelay()
                        onRefresh()
                    }
                    is NewOrderEvent.Idle -> {
                        stopRefreshAfterDelay()

                    }
                    is NewOrderEvent.ShipmentCount -> {
                        // Updates the badge and reloads the form structure, so the adapter's field
                        // layout tracks the newest order data.
                        stopRefreshAfterDelay()
                        updateNewOrderBadge(event.value)
                        loadFormStructure()

                    }
                    is NewOrderEvent.ShowRefresh -> {
                        stopRefreshAfterDelay()
                        setRefreshPending(event.value)
                    }
                    else -> {}
                }
            }

        })

        // Loader events carry true to go to hideDashboardLoader and false to go to hideLoader.
        mPresenter.loaderResult.observe(viewLifecycleOwner, Observer {


            it.event?.let { event ->
                when (event) {
                    is NewOrderEvent.Loader -> {
                        Logger5.e(TAG, "LoaderVisibility")
                        if (event.value)
                            hideDashboardLoader()
                        else
                            hideLoader()
                    }
                    else -> {}
                }
            }

        })

        // On true it also closes any accept/reject dialog still open, since its order is no longer
        // listed.
        mPresenter.showEmptyStateResult.observe(viewLifecycleOwner, Observer {

            it.event?.let { event ->
                when (event) {
                    is NewOrderEvent.EmptyState -> {
                        Logger5.e(TAG, "ShowEmptyState " + event.value)

                        if (event.value) {
                            Logger5.d(TAG, "showEmptyState call showEmptyStateResult observer")
                            showEmptyState()
                            if (dialog != null && dialog!!.isShowing) {
                                dialog!!.dismiss()
                            }
                        } else
                            showOrdersList()
                    }
                    else -> {}
                }
            }

        })

    }

    /**
     * Pull-to-refresh entry point, also called for the Refresh event. It first updates the
     * dashboard's sync banner. While refreshing is allowed, it marks the refresh as user-started
     * and asks the presenter for data. Otherwise it shows the loader and, after
     * PULL_TO_REFRESH_TIME_NEW_ORDER ms, hides it, re-allows refreshing and stops the spinner,
     * skipping that if the activity is gone or finishing.
     */
    override fun onRefresh() {
        if (activity != null) {
            (activity as DashboardActivity).updateSyncBanner()
        }

        if (isScrollAllowed) {
            shouldRefresh = true
            mPresenter.handleAction(MakeApiRequest("REFRESH"))
        } else {
            hideDashboardLoader()
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity != null && !requireActivity().isFinishing) {
                    hideLoader()
                    isScrollAllowed = true
                    binding?.swipeRefreshLayout?.isRefreshing = false
                }

            }, (NorvaLiaConstants.PULL_TO_REFRESH_TIME_NEW_ORDER).toLong())
        }
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs on the ClearList event: stops the spinner only if a refresh was pending, then shows the
     * empty state.
     */
    fun handleErrorResponse() {
        try {
            if (shouldRefresh) {
                binding?.swipeRefreshLayout?.isRefreshing = false
                shouldRefresh = false
            }
            showEmptyState()
        } catch (e: Exception) {
            Logger5.e(TAG, "onErrorResponse: $e")
        }
    }

    /**
     * The cast throws if the fragment is not attached to a DashboardActivity.
     */
    fun showOrderById(orderId: Long) {
        val activity = activity as DashboardActivity
        activity.openTripForm("", orderId)
    }

    /**
     * Opens the reason picker in REJECTREASON mode with the order attached as REJECTED_DATA; the
     * 1100 request code matches the check in onActivityResult.
     */
    override fun onReject(dataBean: ShipmentOrder) {
        Logger5.e(TAG, " gotoOrderDetailScreen size > 0 : $dataBean")
        try {
            val intent =
                Intent(context, CompletePartialActivity::class.java)
            intent.putExtra("MODE_REASONS", "REJECTREASON")
            intent.putExtra("REJECTED_DATA", dataBean)
            CommonUtility.startFragmentActivityForResult(this, intent, 1100)
        } catch (e: Exception) {
            Logger5.e(TAG, e.message)
        }
    }

    companion object {
        private const val TAG = "New Orders List"



        /**
         * Returns 1, 0 or -1 by fieldSequence, giving ascending order; for example, sequences 5
         * and 2 give 1, so the entry with sequence 2 sorts first.
         */
        fun compareBySequence(lhs: DynamicStructureModel, rhs: DynamicStructureModel): Int {
            return if (lhs.fieldSequence > rhs.fieldSequence) 1 else if (lhs.fieldSequence == rhs.fieldSequence) 0 else -1
        }
    }
}
