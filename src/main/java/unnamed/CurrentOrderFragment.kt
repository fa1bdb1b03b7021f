/*
 * The tab injects its repositories on attach, then ties five presenter LiveData streams to the
 * refresh spinner, the empty view and a snackbar. Rows appear only when showOrders runs, either
 * after a ListLoaded result or straight from showStoredOrders when the device is offline or
 * offline records wait. The adapter is built once per view, and its form structure is loaded right
 * after it is built; later loads only refresh it. onDestroyView drops the binding and the adapter,
 * so the next view builds a new adapter. Pulls go through onRefresh, which adds the offline and
 * pending-sync handling before it hands Refresh to the presenter.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder.CurrentOrderAdapter
import com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder.CurrentOrderPresenter
import com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder.showNetworkError
import com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder.showSyncStatus
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * The dashboard's current-order tab. Its presenter fetches the orders and reports list state,
 * loader, empty state and messages through LiveData; the list shows the presenter's sorted orders
 * with the fields of the current-order list form. A pull refreshes from the first page.
 */
class CurrentOrderFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, OrderListClickListener,
    OnStartDragListener {
    private val _tag = CurrentOrderFragment::class.java.simpleName

    /**
     * Null before onCreateView and after onDestroyView; every later access uses a safe call, so
     * observers or callbacks that arrive without a view change nothing.
     */
    private var binding: FragmentCurrentOrderBinding? = null

    /**
     * The injected fields are filled in onAttach and must not be read before it; the adapter gets
     * all of them when showOrders builds it.
     */
    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var shipmentLocationRepository: ShipmentLocationRepository

    @Inject
    lateinit var metricConversionRepository: MetricConversionRepository

    @Inject
    lateinit var customFieldsRepository: CustomFieldsRepository

    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository

    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository

    /**
     * Built on the first showOrders of each view and cleared in onDestroyView, so a recreated view
     * gets an adapter bound to its new RecyclerView.
     */
    private var currentOrderAdapter: CurrentOrderAdapter? = null

    /**
     * Scoped to this fragment, like the other order tabs' presenters.
     */
    private val mPresenter: CurrentOrderPresenter by viewModels()

    /**
     * Injection runs on every attach, after super.onAttach and before onCreateView and
     * onViewCreated read the injected repositories.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (ComponentManager(this).generatedComponent() as CurrentOrderFragmentInjector).inject(this)
    }

    /**
     * viewModels() reads this factory when mPresenter is first touched, which here is in
     * onViewCreated; it wraps the default factory through DefaultViewModelFactories.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCurrentOrderBinding.inflate(inflater, container, false)
        Logger5.d(_tag, "Open_$_tag")
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A pull on the layout calls onRefresh on this fragment.
        binding?.swipeRefreshLayout?.setOnRefreshListener(this)
        binding?.rvCurrentOrder?.layoutManager = LinearLayoutManager(requireContext())

        // Loader and Loading both set the spinner. The observers are bound to viewLifecycleOwner,
        // so they stop with the view and are added again for a recreated one.
        mPresenter.getLoaderResult().observe(viewLifecycleOwner, Observer { result ->
            val state = result.state
            if (state is CurrentOrderState.Loader) binding?.swipeRefreshLayout?.isRefreshing = state.isLoading
            if (state is CurrentOrderState.Loading) binding?.swipeRefreshLayout?.isRefreshing = state.isLoading
            showMessage(result.toastMessage)
        })
        mPresenter.getShowEmptyStateResult().observe(viewLifecycleOwner, Observer { result ->
            val state = result.state
            if (state is CurrentOrderState.EmptyState) showEmptyState(state.isEmpty)
        })
        // ListLoaded stops the spinner and renders; Complete only stops it. An error message takes
        // precedence over the toast message.
        mPresenter.getCurrentOrdersResult().observe(viewLifecycleOwner, Observer { result ->
            when (result.state) {
                is CurrentOrderState.ListLoaded -> {
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    showOrders()
                }
                is CurrentOrderState.Complete -> binding?.swipeRefreshLayout?.isRefreshing = false
                else -> {}
            }
            showMessage(result.errorMessage ?: result.toastMessage)
        })
        // A server error shows the no-order view in place of the list.
        mPresenter.getScreenResult().observe(viewLifecycleOwner, Observer { result ->
            if (result.state is CurrentOrderState.ServerError) showEmptyState(true)
            showMessage(result.errorMessage)
        })
        mPresenter.getStartTripResult().observe(viewLifecycleOwner, Observer { result ->
            showMessage(result.errorMessage)
        })
        // This is the test onRefresh uses. On first view it fills the list from the store without
        // waiting for the presenter, which posts no ListLoaded in these cases.
        if (!CommonUtility.isConnectedToNetwork(requireContext()) || mPresenter.offlineRepository.getPendingCount() > 0) showStoredOrders()
    }

    /**
     * Where the presenter's fetch asks no server and loads the stored orders (its first fetch offline, any fetch
     * with offline records waiting), it posts no ListLoaded (none stored: only the empty state): the same load
     * shows here, and the loader ends.
     */
    private fun showStoredOrders() {
        // This is expected to fill shipmentLocationsList, which the next line checks.
        mPresenter.loadShipmentLocations(mPresenter.isAggregatedOrders)
        // With an empty store nothing is rendered, and the empty state the presenter posts stays
        // shown.
        if (!mPresenter.shipmentLocationsList.isNullOrEmpty()) showOrders()
        // Written straight into the presenter's loader LiveData, so the loader observer turns the
        // spinner off. Setting value must happen on the main thread, as it does from onViewCreated
        // and onRefresh.
        mPresenter._loaderResult.value = CurrentOrderResult(state = CurrentOrderState.Loader(false))
    }

    /**
     * The presenter's sorted list, in the fields of the current-order list form.
     */
    private fun showOrders() {
        val orders = mPresenter.getShipmentLocationsStatus()
        // The empty view is chosen from the freshly fetched list on each call, whether or not the
        // adapter already exists.
        showEmptyState(orders.isEmpty())
        if (currentOrderAdapter == null) {
            // The orders list is handed over once, at creation. Later calls only ask this same
            // adapter to refresh and never pass a new list.
            currentOrderAdapter = CurrentOrderAdapter(
                requireContext(), labelsRepository, this, orders, ArrayList(), this,
                mPresenter.isAggregatedOrders, preferencesManager, shipmentLocationRepository,
                metricConversionRepository, customFieldsRepository, menuAccessRepository,
                clientPropertyRepository, menuAccessRepository.hasAccess("SCAN_BY_MANIFEST")
            )
            // This must follow the adapter's creation: loadFormStructure calls setDynamicLocations
            // through a safe call, and on a null adapter that call would do nothing.
            loadFormStructure()
            binding?.rvCurrentOrder?.adapter = currentOrderAdapter
        } else {
            currentOrderAdapter!!.refreshList()
        }
    }

    /**
     * The list form's fields: the last section's, with the address child nodes of the last section
     * that has them.
     */
    private fun loadFormStructure() {
        // Any failure here is logged, including a section without a "fields" object, where
        // getJSONObject throws. The adapter is then left without dynamic locations.
        try {
            val formStructure = mPresenter.findFormStructure(NorvaLiaConstants.CURRENT_ORDER_LIST_SCREEN)
            // With no stored form or no structure, the adapter keeps no dynamic fields.
            if (formStructure?.structure == null) return
            val structureJSON = JSONArray(formStructure.structure.toString())
            var fieldJSON: JSONObject? = null
            var addressFieldsJSON: JSONObject? = null
            // For example, with sections [A with addressFields, B without], the fields come from B
            // and the address child nodes from A.
            for (i in 0 until structureJSON.length()) {
                fieldJSON = structureJSON.getJSONObject(i).getJSONObject("fields")
                if (!fieldJSON.isNull("addressFields")) {
                    addressFieldsJSON = fieldJSON.getJSONObject("addressFields").getJSONObject("childNodes")
                }
            }
            currentOrderAdapter?.setDynamicLocations(parseDynamicStructure(fieldJSON), addressFieldsJSON)
        } catch (e: Exception) {
            Logger5.logException(e)
        }
    }

    /**
     * A form "fields" object as models sorted by field sequence.
     */
    private fun parseDynamicStructure(jsonObject: JSONObject?): ArrayList<DynamicStructureModel> {
        val dynamicPropertyList = ArrayList<DynamicStructureModel>()
        // Unknown keys in the form JSON are ignored, so extra properties do not fail the parse.
        val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // A parse error is logged and leaves the list empty; an empty list still returns sorted.
        try {
            val holder = mapper.readValue(jsonObject.toString(), DynamicPropertyHolder::class.java)
            dynamicPropertyList.addAll(holder.getDynamicProperties().values)
        } catch (e: JsonProcessingException) {
            Logger5.logException(e)
        }
        // The result is in ascending fieldSequence; sequences 3, 1, 2 come out as 1, 2, 3.
        dynamicPropertyList.sortWith(Comparator { a, b -> a.fieldSequence.compareTo(b.fieldSequence) })
        return dynamicPropertyList
    }

    /**
     * Where the presenter's refresh asks no server: offline (it does nothing) the user gets the network
     * error; with offline records waiting to sync (it only loads the stored list), the sync status and that list.
     */
    override fun onRefresh() {
        // The presenter's Refresh action is always handled afterwards, whichever branch ran.
        if (!CommonUtility.isConnectedToNetwork(requireContext())) mPresenter.showNetworkError()
        else if (!mPresenter.isRequestInFlight() && mPresenter.offlineRepository.getPendingCount() > 0) {
            mPresenter.showSyncStatus()
            showStoredOrders()
        }
        mPresenter.handleUserAction(CurrentOrderAction.Refresh)
    }

    /**
     * The list's transfer, call, click, selection and drag callbacks do nothing on this tab, and
     * no order counts as already transferred.
     */
    override fun isAlreadyTransferred(shipmentLocation: ShipmentLocationBean?): Boolean = false

    override fun onCallCustomer(shipmentLocation: ShipmentLocationBean?) {}

    override fun onOrderClicked(shipmentLocation: ShipmentLocationBean?) {}

    /** Opens the order's details (tabs) from its stored location, as the details screen reads a current order. */
    override fun onOrderDetails(shipmentLocation: ShipmentLocationBean?) {
        // Only the location id is passed, together with the FROM marker, so the details screen
        // loads the order itself.
        if (shipmentLocation == null) return
        val intent = Intent(activity, OrderDetailsTabActivity::class.java)
        intent.putExtra("FROM", "FROM_CURRENT_ORDER")
        intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocation.getShipmentLocationId())
        CommonUtility.startActivitySafely(activity, intent)
    }

    override fun onSelectionUpdated(
        dlcSelectedShipmentLocations: ArrayList<ShipmentLocationBean>,
        selectedShipmentLocations: ArrayList<ShipmentLocationBean>,
        selectedCount: Int
    ) {}

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {}

    /**
     * The two views are toggled together, so the no-order view and the list are never visible at
     * once.
     */
    private fun showEmptyState(isEmpty: Boolean) {
        binding?.rlNoOrder?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding?.rvCurrentOrder?.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    private fun showMessage(message: String?) {
        // Empty messages are skipped, as are calls that arrive once the fragment has no view.
        if (message.isNullOrEmpty() || view == null) return
        SnackbarHelper.make(
            requireContext(), binding?.root, message, SnackbarHelper.MessageType.ERROR,
            SnackbarHelper.MessagePosition.BOTTOM, 0
        ).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released here because the fragment can outlive its view.
        binding = null
        // Clearing the adapter makes the next showOrders build a new one for the new RecyclerView
        // and reload the form structure.
        currentOrderAdapter = null
    }
}
