/*
 * Shows the orders of one load or unload step, with their crates and line items, as rows that can
 * be opened and closed, and tracks how much of each has been processed. Fragment callbacks drive
 * the work in order: onCreateView binds the views, and onViewCreated reads the arguments and
 * attaches the layout manager. onResume posts loadData 400 ms later, and fetchData fills
 * mOrderShipmentLocationList, runs computeProgress, builds expandableRowDataList and sets a new
 * adapter. The adapter reads rows back through getRowCount and getRowData and reports taps to
 * onOrderClick. Those taps insert or remove rows in the shared list, and
 * currentExpandedOrderPosition records which order header is open.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentOrderCrateSummary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.dlc.load_unload.CratesLineitemAdapter;
import com.norvalia.tracknext.ui.dlc.load_unload.LoadCratesLineitemAdapter;
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.InjectableLoadUnloadGeneralDetailsFragment;
import unnamed.CommonUtility;
import androidx.core.content.ContextCompat;
import unnamed.ClientPropertyRepository;
import unnamed.CrashReporter;
import unnamed.DeliveryResponse;
import unnamed.ExpandableRowData;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.NorvaLiaConstants;
import unnamed.MenuAccessRepository;
import unnamed.MetricConversionRepository;
import unnamed.OrderDataSource;
import unnamed.PreferencesManager;
import unnamed.CratesLineitemDataSource;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentCrateMobileDto;
import unnamed.ShipmentLineItemDto;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

/**
 * Fragment that lists the orders of a load or unload step, with their crates and line items, as
 * one flat list of expandable rows. getOrderObject, getCrateObject and getLineItemObject resolve a row back
 * to its order, crate or line item by list position first and fall back to matching by id.
 */
public class LoadUnloadGeneralDetailsFragment extends InjectableLoadUnloadGeneralDetailsFragment implements OrderDataSource, CratesLineitemDataSource, CratesLineitemAdapter.OnCrateOrderClickListener {

    /**
     * Created in onCreateView and attached in setupRecyclerLayout. expandList uses it to scroll to
     * the open order header.
     */
    private RecyclerView.LayoutManager recyclerViewLayoutManager;
    /**
     * Returned by ButterKnife.bind. Both onDestroyView and onDestroy release it, and onDestroyView
     * sets it to null so the binding is not released a second time.
     */
    private Unbinder unbinder;
    private static final String TAG = "Order Details Load_Unload";
    /**
     * Bound to the main Looper, so the delayed load runs on the UI thread, where it can touch
     * views.
     */
    private final Handler loadHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one field so that removeCallbacks in onPause matches the exact Runnable that
     * onResume posted. A new lambda made on each call would not match and could not be cancelled.
     */
    private final Runnable loadDataRunnable = this::loadData;

    /**
     * Compared case-insensitively with "MODE_LOAD" and "MODE_UNLOAD". Any other value takes the
     * unload queries in fetchData and the unload line-item logic in computeProgress, but gets no
     * crate status in the crate-count path there.
     */
    private String MODE_LOAD_UNLOAD = "";
    @BindView(R.id.rv_crates_lineitem)
    RecyclerView rv_crates_lineitem;
    @BindView(R.id.tv_no_items)
    TextView tv_no_items;

    /**
     * Source for every position or id lookup. fetchData replaces it on each run.
     * getOrderByPosition and getOrderByShipmentId read it without a null check, so they need
     * fetchData to have assigned it first.
     */
    private List<ShipmentLocationBean> mOrderShipmentLocationList;
    /**
     * Set in fetchData from the "ITEM_TYPE_ACCESS" check. When true, computeProgress works from
     * line-item quantities, and when false, from crate counts.
     */
    private boolean isLineItemAccessGiven = false;
    private boolean isManifest = false;
    /**
     * Flat list of order, crate and line-item rows that backs the adapter through getRowCount and
     * getRowData. Expand and collapse edit it in place.
     */
    public ArrayList<ExpandableRowData> expandableRowDataList;
    /**
     * False means the next loadDataIfNeeded fetches. Only readArguments and reloadData write it.
     */
    private boolean isDataLoaded = false;
    /**
     * Passed to every repository query in fetchData.
     */
    public String shipmentLocationKey = "";
    private long shipmentId;
    private long shipmentLocationId;
    private ShipmentLocationBean shipmentLocation;
    private boolean isMultiSelected;
    /**
     * Static, so it is shared by all instances, and each readArguments call on the repository path
     * overwrites it.
     */
    public static long[] shipmentIdArray;
    /**
     * This field and the five after it are set to zero at the start of computeProgress and then
     * added up over all orders.
     */
    private int processedOrderCount = 0;
    private int totalOrdersCount = 0;
    private int processedCrateCount = 0;
    private int totalCrateCount = 0;
    private Double processedItemCount = 0D;
    private Double totalItemCount = 0D;
    /**
     * Holds the instance most recently built by any of the three factories; each factory
     * overwrites it and onDestroy sets it back to null.
     */
    private static LoadUnloadGeneralDetailsFragment loadUnloadGeneralDetailsFragment;
    /**
     * Rebuilt on every fetchData. The expand and collapse methods send it their insert, remove and
     * change notices.
     */
    private LoadCratesLineitemAdapter loadCratesLineitemAdapter;
    private String currency;
    private boolean isOrderClubbed;
    /**
     * Index in expandableRowDataList of the order header that is open, or -1 when none is.
     * fetchData resets it to 0.
     */
    private int currentExpandedOrderPosition = 0;
    @BindView(R.id.loadingLayout)
    FrameLayout loadingLayout;
    @BindView(R.id.loadingText)
    TextView loadingText;
    @Inject
    PreferencesManager preferenceStore;
    @Inject
    Context appContext;
    /**
     * readArguments calls this repository, so injection must be done before onViewCreated runs.
     */
    @Inject
    ShipmentLocationRepository2 shipmentRepository;
    @Inject
    ShipmentCrateDao crateRepository;
    @Inject
    LabelsRepository translator;
    @Inject
    UserRepository userRepository;
    @Inject
    MenuAccessRepository featureAccessChecker;
    @Inject
    MetricConversionRepository metricConversionRepository;
    @Inject
    ClientPropertyRepository clientPropertyRepository;
    private static final String screenTag = LoadUnloadGeneralDetailsFragment.class.getSimpleName();
    /**
     * True only when the from_new_order argument is true. Data then comes from locationsBean
     * rather than the shipment repository.
     */
    private boolean fromNewOrder;
    /**
     * Read from the arguments through getSerializable when fromNewOrder is true.
     */
    private DeliveryResponse.ShipmentOrder locationsBean;

    public LoadUnloadGeneralDetailsFragment() {
    }

    /**
     * Leaves out the multi-select flag and the id array, so readArguments finds is_multi_selected
     * false and asks the repository for the shipment ids.
     */
    public static LoadUnloadGeneralDetailsFragment newInstance(long shipmentLocationId, String mode, boolean isDataLoading, boolean isOrderClubbed) {
        loadUnloadGeneralDetailsFragment = new LoadUnloadGeneralDetailsFragment();
        Bundle args = new Bundle();
        args.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
        args.putString("MODE_LOAD_UNLOAD", mode);
        args.putBoolean("IS_DATA_LOADING", isDataLoading);
        args.putBoolean("is_order_clubbed", isOrderClubbed);

        loadUnloadGeneralDetailsFragment.setArguments(args);
        return loadUnloadGeneralDetailsFragment;
    }

    /**
     * When isMultiSelected is true, readArguments uses the shipmentIdArray stored here rather than
     * asking the repository.
     */
    public static LoadUnloadGeneralDetailsFragment newBulkInstance(long shipmentLocationId, long[] shipmentIdArray
            , String mode, boolean isDataLoading, boolean isOrderClubbed, boolean isMultiSelected) {

        loadUnloadGeneralDetailsFragment = new LoadUnloadGeneralDetailsFragment();
        Bundle args = new Bundle();
        args.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
        args.putString("MODE_LOAD_UNLOAD", mode);
        args.putBoolean("IS_DATA_LOADING", isDataLoading);
        args.putLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray);
        args.putBoolean("is_order_clubbed", isOrderClubbed);
        args.putBoolean("is_multi_selected", isMultiSelected);
        loadUnloadGeneralDetailsFragment.setArguments(args);
        return loadUnloadGeneralDetailsFragment;
    }

    /**
     * Sets from_new_order, which makes readArguments take the bean and skip the repository lookup.
     * In that case shipmentId and shipmentLocationKey keep their defaults, 0 and "".
     */
    public static LoadUnloadGeneralDetailsFragment newOrderInstance(String shipmentType, long shipmentLocationId, long shipmentId,
                                                                           long[] shipmentIdArray, long[] shipmentLocationIdArray, String mode, boolean
                                                                                   isOrderClubbed, boolean isDataLoading, boolean fromNewOrder,
                                                                           DeliveryResponse.ShipmentOrder locationsBean) {
        loadUnloadGeneralDetailsFragment = new LoadUnloadGeneralDetailsFragment();
        Bundle args = new Bundle();
        args.putString(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentType);
        args.putLong(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId);
        args.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
        args.putLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray);
        args.putLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
        args.putBoolean("is_order_clubbed", isOrderClubbed);
        args.putString("MODE_LOAD_UNLOAD", mode);
        args.putBoolean("IS_DATA_LOADING", isDataLoading);
        args.putBoolean("from_new_order", fromNewOrder);
        // putSerializable only accepts a Serializable value, so ShipmentOrder must be one for this
        // call to compile.
        args.putSerializable("new_order_p2p_bean", locationsBean);
        loadUnloadGeneralDetailsFragment.setArguments(args);
        return loadUnloadGeneralDetailsFragment;
    }

    /**
     * Linear search: it finds the order by shipment id, then returns the first crate whose
     * shipmentMappingId equals the second argument. It returns null when either search finds
     * nothing.
     */
    public final ShipmentCrateMobileDto getCrate(long shipmentId, long shipmentMappingId) {

        Logger5.debug(TAG, "getCRate shipmentId " + shipmentId + "shipmentMappingId " + shipmentMappingId);

        // Returning early here keeps the loop below from running on an order that does not exist.
        ShipmentLocationBean orderData = getOrderByShipmentId(shipmentId);

        if (orderData == null) {
            return null;
        } else {
            Logger5.debug(TAG, "getCRate getShipmentDetailsId() == shipmentId " + shipmentId);
        }
        List<ShipmentCrateMobileDto> cratesData = orderData.getCrates();
        for (ShipmentCrateMobileDto crateData : cratesData) {
            if (shipmentMappingId == crateData.getShipmentMappingId()) {
                Logger5.debug(TAG, "getCRate getShipmentMappingId() == shipmentMappingId " + shipmentMappingId);
                return crateData;
            }
        }

        return null;
    }

    /**
     * Bounds-checked lookup. For an order with 3 crates, cratePosition 0 to 2 returns a crate,
     * while -1 or 3 returns null, and so does a null crate list.
     */
    public final ShipmentCrateMobileDto getCrateByPosition(int orderPosition, int cratePosition) {
        ShipmentLocationBean orderData = getOrderByPosition(orderPosition);
        if (orderData == null) {
            return null;
        }

        List<ShipmentCrateMobileDto> cratesData = orderData.getCrates();
        if (cratesData == null || !(cratePosition > -1 && cratePosition < cratesData.size())) {
            return null;
        }
        return cratesData.get(cratePosition);
    }

    /**
     * Built on getCrate, so a missing order, crate or line-item list each give null rather than an
     * exception.
     */
    public ShipmentLineItemDto getLineItem(long shipmentId, long shipmentMappingId, long shipmentLineItemId) {

        ShipmentCrateMobileDto crate = getCrate(shipmentId, shipmentMappingId);
        if (crate == null) {
            return null;
        }
        List<ShipmentLineItemDto> lineItemList = crate.getLineItems();
        if (lineItemList == null) {
            return null;
        }
        for (ShipmentLineItemDto shipmentLineItem : lineItemList) {
            if (shipmentLineItemId == shipmentLineItem.getShipmentLineItemId()) {
                Logger5.debug(TAG, "getLineItem getShipmentLineItemId() == shipmentLineItemId " + shipmentLineItemId);
                return shipmentLineItem;
            }
        }
        return null;
    }

    /**
     * Position version of getLineItem. The same bounds rule applies at each level, so any index
     * out of range gives null.
     */
    public final ShipmentLineItemDto getLineItemByPosition(int orderPosition, int cratePosition, int lineItemPosition) {

        ShipmentCrateMobileDto crate = getCrateByPosition(orderPosition, cratePosition);
        if (crate == null) {
            return null;
        }
        List<ShipmentLineItemDto> lineItemList = crate.getLineItems();
        if (lineItemList == null || !(lineItemPosition > -1
                && lineItemPosition < lineItemList.size())) {
            return null;
        }
        return lineItemList.get(lineItemPosition);
    }

    /**
     * Returns the first order with this id. Later duplicates cannot be reached.
     */
    public final ShipmentLocationBean getOrderByShipmentId(long shipmentId) {
        for (ShipmentLocationBean orderData : mOrderShipmentLocationList) {
            if (orderData.getShipmentDetailsId() == shipmentId) {
                return orderData;
            }
        }
        return null;
    }

    /**
     * With 4 orders, positions 0 to 3 are valid, and -1 or 4 return null.
     */
    public final ShipmentLocationBean getOrderByPosition(int orderPosition) {
        if (orderPosition > -1 && orderPosition < mOrderShipmentLocationList.size()) {
            return mOrderShipmentLocationList.get(orderPosition);
        }
        return null;
    }

    /**
     * Two paths. A new order takes only the serialized bean. Otherwise the location is loaded by
     * id, and the shipment id, key, clubbed flag and id array come from it. Mode and loading flag
     * are read on both paths.
     */
    public final void readArguments(Bundle args) {
        // Defaults to -1 when the key is absent. The repository is then asked for location -1.
        shipmentLocationId = args.getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, -1);

        fromNewOrder = args.getBoolean("from_new_order", false);
        if (fromNewOrder) {
            locationsBean = (DeliveryResponse.ShipmentOrder) args.getSerializable("new_order_p2p_bean");
        } else {
            shipmentLocation = shipmentRepository.getShipmentLocation(shipmentLocationId);

            isMultiSelected = args.getBoolean("is_multi_selected");

            // When the location is not found, shipmentId, shipmentLocationKey, isOrderClubbed and
            // the static shipmentIdArray all keep the values they had before.
            if (shipmentLocation != null) {
                shipmentId = shipmentLocation.getShipmentDetailsId();
                shipmentLocationKey = shipmentLocation.getShipmentLocationKey();
                isOrderClubbed = args.getBoolean("is_order_clubbed");
                if (isMultiSelected)
                    shipmentIdArray = args.getLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY);
                else
                    shipmentIdArray = shipmentRepository.getShipmentIds(shipmentLocation.getClientNodeId(), shipmentLocation.getShipmentLocationKey());
                Logger5.error(TAG, " DLC shipmentIdArray 222: " + shipmentIdArray.length);
            }
        }

        MODE_LOAD_UNLOAD = args.getString("MODE_LOAD_UNLOAD");
        // With the default of true, a Bundle without this key would make loadDataIfNeeded skip the
        // fetch. All three factories set the key.
        isDataLoaded = args.getBoolean("IS_DATA_LOADING", true);
    }

    @Override
    public ShipmentLocationBean getOrderObject(long shipmentId, int orderPosition) {
        // The order at this position is returned even when its id is not shipmentId. The id is
        // used only when the position is out of range.
        ShipmentLocationBean orderData = getOrderByPosition(orderPosition);
        if (orderData != null) {
            return orderData;
        }
        Logger5.debug(TAG, "getOrderObject orderData by position is null " + (orderData == null));
        orderData = getOrderByShipmentId(shipmentId);
        return orderData;
    }

    /**
     * True only when the first order with this id is the last item in the list. It is false for a
     * null list or an unknown id. With 3 orders, the one at index 2 returns true.
     */
    public final boolean isLastOrder(long shipmentId) {
        int i = 0;

        while (mOrderShipmentLocationList != null
                && i < mOrderShipmentLocationList.size()) {
            if (mOrderShipmentLocationList.get(i).getShipmentDetailsId() == shipmentId) {
                return i == mOrderShipmentLocationList.size() - 1 ? true : false;
            }
            i++;
        }
        return false;
    }

    /**
     * Clears the flag so a later loadDataIfNeeded fetches. It fetches immediately only when isAdded()
     * returns true.
     */
    public void reloadData() {
        Logger5.debug(TAG, "IS_DATA_LOADING reloadData");
        isDataLoaded = false;
        if (isAdded()) {
            Logger5.debug(screenTag, "Loader_show_04_from " + screenTag);
            // The loader is shown before the synchronous fetch, and fetchData hides it at its end.
            showLoader();
            fetchData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_load_unload_general_details, container, false);

        // getActivity() must be non-null here. The layout manager is built on the application
        // context, not the activity.
        recyclerViewLayoutManager = new LinearLayoutManager(getActivity()
                .getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        // Bound after inflating, so every @BindView field points into this view until
        // unbinder.unbind() runs.
        unbinder = ButterKnife.bind(this, view);
        Logger5.debug(screenTag, "Open_" + screenTag);
        return view;
    }

    /**
     * Same position-then-id fallback as getOrderObject, applied to line items.
     */
    @Override
    public ShipmentLineItemDto getLineItemObject(long shipmentId, long shipmentMappingId, long shipmentLineItemId, int orderPosition, int cratePosition, int lineItemPosition) {
        ShipmentLineItemDto lineItemData = getLineItemByPosition(orderPosition, cratePosition,
                lineItemPosition);
        // An item found by position is returned even when its ids differ from the arguments.
        if (lineItemData != null) {
            return lineItemData;
        }
        Logger5.debug(TAG, "getLineItemObject lineItem by position is null " + (lineItemData == null));
        lineItemData = getLineItem(shipmentId, shipmentMappingId, shipmentLineItemId);
        return lineItemData;
    }

    /**
     * Rebuilds expandableRowDataList from the given orders
     */
    public final void setupAdapterData(List<ShipmentLocationBean> mOrderShipmentLocationList, List<String> orderStatusList) {
        try {
            // Reuses the existing list object when it has rows and creates one only when it is
            // null or empty.
            if (expandableRowDataList != null && expandableRowDataList.size() > 0) {
                expandableRowDataList.clear();
            } else {
                expandableRowDataList = new ArrayList<>();
            }
            ArrayList<ExpandableRowData> list = ExpandableRowData.buildExpandableRows(mOrderShipmentLocationList, isLineItemAccessGiven,
                    clientPropertyRepository, featureAccessChecker, "", isOrderClubbed, orderStatusList);
            expandableRowDataList.addAll(list);
        } catch (Exception ex) {
            Logger5.debug(TAG, "setInitializeAdapterData error " + ex.toString() + " message " + ex.getMessage());
        }
    }

    @Override
    public int getRowCount() {
        // Null until setupAdapterData first runs, so the adapter sees zero rows before that.
        if (expandableRowDataList == null) {
            return 0;
        }
        return expandableRowDataList.size();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null here is what stops onDestroy from unbinding the same views
        // again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Sets the static reference to null even if a newer instance has since been stored there
        // by a factory.
        loadUnloadGeneralDetailsFragment = null;
        // Drops the adapter so later expand or collapse calls do not reach it through this
        // instance.
        loadCratesLineitemAdapter = null;
    }

    /**
     * Method called when no items can be loaded to be displayed in the screen
     */
    public final void showNoItemsMessage() {
        // Swaps the list for the message view. An exception from either view call is logged and
        // does not stop the icon and text from being set below.
        try {
            rv_crates_lineitem.setVisibility(View.GONE);
            tv_no_items.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            Logger5.error(TAG, ex.getMessage());
        }

        // The icon and the translated text need a Context, so they are set only while attached to
        // an activity.
        if (getActivity() != null) {
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_crates_available);
            // The "no_items_to_process" translation is used when it exists, and the string
            // resource when it does not.
            tv_no_items.setText(CommonUtility.getTranslatedString("no_items_to_process",
                    getContext().getResources().getString(R.string.no_items_to_process), translator));
            tv_no_items.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This local TAG hides the field TAG for the log call below only.
        String TAG="LoadUnloadGeneralDetailsFragment";
        Logger5.debug(TAG, "onResume");
        // Data loads 400 ms after this call, on a Handler bound to the main Looper.
        loadHandler.postDelayed(loadDataRunnable, 400);
    }

    @Override
    public void onPause() {
        super.onPause();
        // If the fragment pauses within 400 ms of resuming, the pending load is cancelled and does
        // not run.
        loadHandler.removeCallbacks(loadDataRunnable);
    }

    private void loadData() {
        // Exists so loadDataRunnable can be a method reference to a no-argument method.
        loadDataIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * recyclerViewLayoutManager is created in onCreateView, so onCreateView must have run before this.
     */
    public final void setupRecyclerLayout() {
        // The layout manager is attached before any adapter is set in fetchData.
        rv_crates_lineitem.setLayoutManager(recyclerViewLayoutManager);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // readArguments runs only when getArguments() is non-null. Otherwise every field keeps its default,
        // for example shipmentLocationId 0 and fromNewOrder false.
        if (getArguments() != null) {
            readArguments(getArguments());
        }
        // Runs after readArguments and before the delayed load from onResume, so the RecyclerView
        // has its layout manager when fetchData sets the adapter.
        setupRecyclerLayout();
    }

    /**
     * Fetches the data unless it has already been loaded; the loader is shown either way
     */
    public final void loadDataIfNeeded() {
        if (!isDataLoaded) {
            // Not loaded yet: show the loader, then fetch, and fetchData hides the loader when it
            // ends.
            Logger5.debug(screenTag, "Loader_show_02_from " + screenTag);
            showLoader();
            fetchData();
        } else {
            Logger5.debug(screenTag, "Loader_show_03_from " + screenTag);
            showLoader();
        }
    }

    /**
     * Computes the status and progress text of every order, crate and line item along with the overall counts
     */
    public final void computeProgress() {

        // All counters restart at zero, so running this again after a reload does not add onto old
        // totals.
        processedCrateCount = 0;
        processedOrderCount = 0;
        processedItemCount = 0D;
        totalCrateCount = 0;
        totalOrdersCount = 0;
        totalItemCount = 0D;

        // Reused for each crate in the crate-count path. Each crate overwrites both values before
        // they are compared.
        double orderProcessValue = 0;
        double orderTotalValue = 0;

        List<String> orderStatusList = new ArrayList<>();
        if (mOrderShipmentLocationList != null) {
            ShipmentLocationBean orderData = null;
            List<ShipmentCrateMobileDto> crates;
            List<ShipmentLineItemDto> lineItemDataList;

            for (int i = 0; i < mOrderShipmentLocationList.size(); i++) {

                orderData = mOrderShipmentLocationList.get(i);
                // Set to the list size on each pass. An empty or null list leaves it at 0.
                totalOrdersCount = mOrderShipmentLocationList.size();
                crates = orderData.getCrates();
                int crateSize = 0;
                List<String> crateStatusList = new ArrayList<>();
                // An order with no crate list counts as one unit: "1 / 1" with ORDER_COMPLETE when
                // isProcessed is true, otherwise "0 / 1" with ORDER_INCOMPLETE. It adds nothing to
                // orderStatusList.
                if (crates == null) {
                    if (orderData.isProcessed()) {
                        orderData.setOrderScanStatus("ORDER_COMPLETE");
                        processedOrderCount++;
                        orderData.setProgressText("1 / 1");
                    } else {
                        orderData.setProgressText("0 / 1");
                        orderData.setOrderScanStatus("ORDER_INCOMPLETE");
                    }
                } else {
                    int processSize = 0;
                    int crateCount = crates.size();
                    for (int j = 0; j < crateCount; j++) {

                        ShipmentCrateMobileDto crateData = crates.get(j);

                        // In load mode every crate counts toward the totals. Otherwise only crates
                        // with status LOADED, UNLOADED or PACKED do. Crates that do not count
                        // still get a process status below.
                        if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                            totalCrateCount++;
                            crateSize++;
                        } else if ("LOADED".equalsIgnoreCase(crateData.getCrateStatus())
                                || "UNLOADED".equalsIgnoreCase(crateData.getCrateStatus())) {
                            totalCrateCount++;
                            crateSize++;
                        } else if ("PACKED".equalsIgnoreCase(crateData.getCrateStatus())) {
                            totalCrateCount++;
                            crateSize++;
                        }

                        if (isLineItemAccessGiven) {
                            List<String> statusList = new ArrayList<>();
                            lineItemDataList = crateData.getLineItems();
                            int size = 0;
                            int processItemCount = 0;
                            // Load mode measures loaded quantity against ordered quantity. With
                            // quantity 10: loaded 4 gives PARTIAL and adds 4, loaded 10 gives
                            // COMPLETE and adds 10, loaded 0 gives INCOMPLETE. Loaded 12 matches
                            // no branch and keeps the status it already had.
                            if (lineItemDataList != null && lineItemDataList.size() > 0) {
                                for (ShipmentLineItemDto lineItemData : lineItemDataList) {
                                    if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                                        // The Double totals keep fractions. size and
                                        // processItemCount are int, so += casts the Double to int,
                                        // and a quantity of 2.5 adds 2.
                                        totalItemCount += lineItemData.getQuantity();
                                        processedItemCount += lineItemData.getLoadedQuantity();
                                        size += lineItemData.getQuantity();

                                        if (lineItemData.getLoadedQuantity() > 0
                                                && lineItemData.getLoadedQuantity() < lineItemData.getQuantity()) {
                                            lineItemData.setProcessStatus("PARTIAL");
                                            processItemCount += lineItemData.getLoadedQuantity();
                                        } else if (lineItemData.getLoadedQuantity().doubleValue()
                                                == lineItemData.getQuantity().doubleValue()) {
                                            lineItemData.setProcessStatus("COMPLETE");
                                            processItemCount += lineItemData.getLoadedQuantity();
                                        } else if (lineItemData.getLoadedQuantity() == 0) {
                                            lineItemData.setProcessStatus("INCOMPLETE");
                                        }
                                    } else {
                                        // For a new order the progress denominator is the ordered
                                        // quantity. Otherwise, as below, it is the loaded
                                        // quantity. totalItemCount uses the loaded quantity either
                                        // way.
                                        if (fromNewOrder) {
                                            size += lineItemData.getQuantity();
                                        }
                                        if (lineItemData.getUnloadedQuantity() > 0
                                                && lineItemData.getUnloadedQuantity() < lineItemData.getLoadedQuantity()) {
                                            lineItemData.setProcessStatus("PARTIAL");
                                            processItemCount += lineItemData.getUnloadedQuantity();
                                        } else if (lineItemData.getUnloadedQuantity().doubleValue()
                                                == lineItemData.getLoadedQuantity().doubleValue()) {
                                            lineItemData.setProcessStatus("COMPLETE");
                                            processItemCount += lineItemData.getUnloadedQuantity();
                                        } else if (lineItemData.getUnloadedQuantity() == 0) {
                                            lineItemData.setProcessStatus("INCOMPLETE");
                                        }
                                        if (!fromNewOrder)
                                            size += lineItemData.getLoadedQuantity();
                                        totalItemCount += lineItemData.getLoadedQuantity();
                                        processedItemCount += lineItemData.getUnloadedQuantity();
                                    }
                                    statusList.add(lineItemData.getProcessStatus());
                                }
                            }
                            // Rolls item statuses up to the crate. [PARTIAL, …] or [COMPLETE,
                            // INCOMPLETE] give PARTIAL, [COMPLETE, COMPLETE] gives COMPLETE, and
                            // [INCOMPLETE] or an empty list gives INCOMPLETE. processSize counts
                            // the crates that end PARTIAL or COMPLETE.
                            if (statusList.contains("PARTIAL") || (statusList.contains("COMPLETE")
                                    && statusList.contains("INCOMPLETE") && !statusList.contains("PARTIAL"))) {
                                crateData.setProcessStatus("PARTIAL");
                                processSize++;
                            } else if (statusList.contains("COMPLETE") || statusList.contains("PARTIAL")) {
                                if (!statusList.contains("INCOMPLETE") && !statusList.contains("PARTIAL")) {
                                    crateData.setProcessStatus("COMPLETE");
                                    processSize++;
                                }
                            } else {
                                crateData.setProcessStatus("INCOMPLETE");
                            }
                            crateStatusList.add(crateData.getProcessStatus());
                            // For example, items loaded 4 of 10 and 6 of 6 give "10 / 16".
                            crateData.setProgressText(processItemCount + " / " + size);
                        } else {
                            int size = 0;
                            int processItemCount = 0;
                            // Without line-item access, crate counts are used. The text's
                            // denominator is always the crate's total count, so in unload mode
                            // total 10, loaded 8 and unloaded 8 give COMPLETE with the text "8 /
                            // 10".
                            size += crateData.getTotalCount();
                            if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                                orderTotalValue = crateData.getTotalCount();
                                orderProcessValue = crateData.getLoadedCount();
                                processItemCount += crateData.getLoadedCount();
                                if (orderProcessValue > 0
                                        && orderProcessValue < orderTotalValue) {
                                    crateData.setProcessStatus("PARTIAL");
                                    processSize++;
                                } else if (orderProcessValue
                                        == orderTotalValue) {
                                    crateData.setProcessStatus("COMPLETE");
                                    processSize++;
                                } else if (orderProcessValue == 0) {
                                    crateData.setProcessStatus("INCOMPLETE");
                                }
                            } else if ("MODE_UNLOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                                orderTotalValue = crateData.getLoadedCount();
                                orderProcessValue = crateData.getUnloadedCount();
                                processItemCount += crateData.getUnloadedCount();
                                if (orderProcessValue > 0
                                        && orderProcessValue < orderTotalValue) {
                                    crateData.setProcessStatus("PARTIAL");
                                    processSize++;
                                } else if (orderProcessValue
                                        == orderTotalValue) {
                                    crateData.setProcessStatus("COMPLETE");
                                    processSize++;
                                } else if (orderProcessValue == 0) {
                                    crateData.setProcessStatus("INCOMPLETE");
                                }
                            }
                            crateStatusList.add(crateData.getProcessStatus());
                            crateData.setProgressText(processItemCount + " / " + size);
                        }
                        // Counts a crate as processed when it is COMPLETE or PARTIAL, whether or
                        // not it was counted in totalCrateCount above.
                        if ("COMPLETE".equalsIgnoreCase(crateData.getProcessStatus())
                                || "PARTIAL".equalsIgnoreCase(crateData.getProcessStatus())) {
                            processedCrateCount++;
                        }
                    }

                    // Same roll-up rule as for crates. An order whose crate list is empty gets
                    // ORDER_INCOMPLETE with the text "0 / 0".
                    if (crateStatusList.contains("PARTIAL") || (crateStatusList.contains("COMPLETE")
                            && crateStatusList.contains("INCOMPLETE") && !crateStatusList.contains("PARTIAL"))) {
                        orderData.setOrderScanStatus("ORDER_PARTIAL");
                    } else if (crateStatusList.contains("COMPLETE") || crateStatusList.contains("PARTIAL")) {
                        if (!crateStatusList.contains("INCOMPLETE") && !crateStatusList.contains("PARTIAL")) {
                            orderData.setOrderScanStatus("ORDER_COMPLETE");
                        }
                    } else {
                        orderData.setOrderScanStatus("ORDER_INCOMPLETE");
                    }
                    orderStatusList.add(orderData.getOrderScanStatus());
                    // Partial orders count as processed here, just as partial crates do above.
                    if ("ORDER_COMPLETE".equalsIgnoreCase(orderData.getOrderScanStatus())
                            || "ORDER_PARTIAL".equalsIgnoreCase(orderData.getOrderScanStatus())) {
                        processedOrderCount++;
                    }
                    // For example, 2 of 3 counted crates being partial or complete gives "2 / 3".
                    // In unload mode processSize can include crates that crateSize left out.
                    orderData.setProgressText(processSize + " / " + crateSize);
                }
            }
        }
    }

    @Override
    public void onLineItemStatusClick(ExpandableRowData expandableRowData, int position) {

    }

    @Override
    public void onOrderClick(ExpandableRowData expandableRowData, int position) {
        Logger5.debug(TAG, "onOrderCrateClick - orderPosition " + expandableRowData.orderPosition);
        Logger5.debug(TAG, "onOrderCrateClick - cratePosition " + expandableRowData.cratePosition);
        Logger5.debug(TAG, "onOrderCrateClick - pos " + position);

        // Finds the tapped row again in the current list: by order id for an order header, by
        // order and crate id for a crate header. The first match gives the position used below.
        // Rows of other types keep the position they were given.
        for (int i = 0; i < expandableRowDataList.size(); i++) {
            ExpandableRowData expandableRowDataNew = expandableRowDataList.get(i);
            // 0: order header, 1: crate header
            if (expandableRowData.type == 0) {
                if (expandableRowDataNew.shipmentDetailId == expandableRowData.shipmentDetailId) {
                    position = i;
                    Logger5.debug(TAG, "onOrderCrateClick - ORDER_HEADER new pos " + position);
                    break;
                }
            } else if (expandableRowData.type == 1) {
                if (expandableRowDataNew.shipmentDetailId == expandableRowData.shipmentDetailId
                        && expandableRowDataNew.crateId == expandableRowData.crateId) {
                    position = i;
                    Logger5.debug(TAG, "onOrderCrateClick - CRATES_HEADER new pos " + position);
                    break;
                }
            }
        }

        Logger5.debug(TAG, "onOrderCrateClick - shipmentDetailId " + expandableRowData.shipmentDetailId);
        Logger5.debug(TAG, "onOrderCrateClick - isExpanded - " + expandableRowData.expanded);

        // The row's own expanded flag chooses the action, so a second tap on the same header
        // closes what the first tap opened.
        if (expandableRowData.expanded) {
            Logger5.error(TAG, "onOrderCrateClick - collapse : " + expandableRowData.expanded);
            collapseList(expandableRowData, position);
        } else {
            Logger5.error(TAG, "onOrderCrateClick - expandList : " + expandableRowData.expanded);
            expandList(expandableRowData, position);
        }
    }

    /**
     * Removes the rows shown under the given order or crate header
     */
    public final void collapseList(ExpandableRowData expandableRowData, int position) {

        List<Long> crateIds = new ArrayList<>();

        int count = 0;

        // 0: order header, 1: crate header, 2: line item row
        if (expandableRowData.type == 0) {
            Logger5.debug(TAG, "collapseList - ORDER_HEADER");
            for (int i = position + 1; i < expandableRowDataList.size(); i++) {
                ExpandableRowData expandableRowData2 = expandableRowDataList.get(i);
                if (expandableRowData.shipmentDetailId == expandableRowData2.shipmentDetailId) {
                    if (expandableRowData2.type == 1
                            || expandableRowData2.type == 2) {
                        count++;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
        } else if (expandableRowData.type == 1) {
            Logger5.debug(TAG, "collapseList - CRATES_HEADER");
            for (int i = position + 1; i < expandableRowDataList.size(); i++) {
                ExpandableRowData expandableRowData2 = expandableRowDataList.get(i);
                if (expandableRowData.crateId == expandableRowData2.crateId) {
                    if (expandableRowData2.type == 2) {
                        count++;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
        }

        // Finds the header again by object identity. If it is not found, the position passed in is
        // kept. The count above was taken from the position passed in.
        for (int i = 0; i < expandableRowDataList.size(); i++) {
            ExpandableRowData expandableRowData2 = expandableRowDataList.get(i);
            if (expandableRowData2 == expandableRowData) {
                position = i;
                break;
            }
        }

        Logger5.debug(TAG, "collapseList - position   - " + position);
        Logger5.debug(TAG, "collapseList - count - " + count);
        Logger5.debug(TAG, "collapseList - size  - " + expandableRowDataList.size());

        Logger5.debug(TAG, "collapseList - expandableRowManagerCrateLineList.size - b4 " + expandableRowDataList.size());
        // For position 5 and count 2 this removes indexes 6 to 7 with subList(6, 8).clear(), and
        // the expanded flag is cleared only when this check passes.
        if (position < expandableRowDataList.size()
                && position + count <= expandableRowDataList.size()) {
            expandableRowData.expanded = false;
            expandableRowDataList.subList(position + 1, position + 1 + count).clear();
            // Records that no order is open once an order header has actually had rows removed.
            if (count > 0 && expandableRowData.type == 0) {
                currentExpandedOrderPosition = -1;
            }
        }
        Logger5.debug(TAG, "collapseList - expandableRowManagerCrateLineList.size - after " + expandableRowDataList.size());
        // Reports the same range that was removed, starting just below the header.
        loadCratesLineitemAdapter.notifyItemRangeRemoved(position + 1, count);
    }

    /**
     * Method called to expand crates
     */
    public final boolean expandCrates(ExpandableRowData expandableRowData, int position) {
        // Returns false for a null row, so expandList leaves the expanded flag false.
        if (expandableRowData == null) {
            return false;
        }
        long shipmentDetailId = expandableRowData.shipmentDetailId;
        ShipmentLocationBean orderDataNew = null;
        // The position lookup is tried first; getOrderObject then retries by position and falls back
        // to the shipment id.
        if (getOrderByPosition(expandableRowData.orderPosition) != null) {
            orderDataNew = getOrderByPosition(expandableRowData.orderPosition);
        } else {
            orderDataNew = getOrderObject(shipmentDetailId, expandableRowData.orderPosition);
        }
        // The crate is looked up by position first, then by order id and crateId, and may be null.
        // It is wrapped in a one-item list because the row builder takes a list of crates.
        ShipmentCrateMobileDto cratesData = getCrateObject(shipmentDetailId, expandableRowData.crateId, expandableRowData.orderPosition, expandableRowData.cratePosition);
        List<ExpandableRowData> insertData = new ArrayList<>();

        List<ShipmentCrateMobileDto> shipmentCrateMobileDtoList = new ArrayList<>();
        shipmentCrateMobileDtoList.add(cratesData);

        List<String> orderStatusList = new ArrayList<>();
        boolean isLastOrder = isLastOrder(shipmentDetailId);
        Logger5.debug(TAG, "expandCrates - rowData shipmentDetailId= " + shipmentDetailId +
                " crateId = " + expandableRowData.crateId + " orderPosition = " + expandableRowData.orderPosition +
                " - cratePosition = " + expandableRowData.cratePosition);
        // The true flag and the crate position mark this as a single-crate expansion, unlike
        // expandOrder, which passes false and -1.
        insertData = ExpandableRowData.insertExpandableData(shipmentCrateMobileDtoList, orderDataNew, MODE_LOAD_UNLOAD, isLineItemAccessGiven, isLastOrder,
                true, expandableRowData.orderPosition, expandableRowData.cratePosition);
        Logger5.debug(TAG, "expandCrates - insertData - " + insertData.size());
        if (insertData.size() > 0) {
            // Rows go just below the crate header. The header is also told to redraw, so it can
            // show its new state.
            expandableRowDataList.addAll(position + 1, insertData);
            loadCratesLineitemAdapter.notifyItemRangeInserted(position + 1, insertData.size());
            loadCratesLineitemAdapter.notifyItemChanged(position);
            return true;
        }
        return false;
    }

    /**
     * Method called to expand list
     */
    public final void expandList(ExpandableRowData expandableRowData, int position) {
        Logger5.debug(TAG, "expandList - isExpanded - " + expandableRowData.type);
        Logger5.debug(TAG, "expandList - row type - " + expandableRowData.type);

        // 0: order header, 1: crate header
        if (expandableRowData.type == 0) {
            // Whatever expandOrder returns becomes the expanded flag, so an expansion that
            // inserted nothing leaves the row closed.
            expandableRowData.expanded = expandOrder(expandableRowData.shipmentDetailId, position);
            if (recyclerViewLayoutManager.getItemCount() > currentExpandedOrderPosition
                    || currentExpandedOrderPosition > -1) {
                recyclerViewLayoutManager.scrollToPosition(currentExpandedOrderPosition);
            }
        } else if (expandableRowData.type == 1) {
            // Crate rows get their expanded flag from expandCrates in the same way.
            expandableRowData.expanded = expandCrates(expandableRowData, position);
            if (recyclerViewLayoutManager.getItemCount() > currentExpandedOrderPosition
                    || currentExpandedOrderPosition > -1) {
                recyclerViewLayoutManager.scrollToPosition(currentExpandedOrderPosition);
            }
        }
    }

    /**
     * Collapses the currently expanded order and inserts the rows of the given order below its header
     */
    public final boolean expandOrder(long shipmentDetailId, int position) {
        List<String> orderStatusList = new ArrayList<>();
        List<ExpandableRowData> insertData = new ArrayList<>();

        Logger5.debug(TAG, "*************************");
        Logger5.debug(TAG, "expandOrder - mOrderShipmentLocationList - " + mOrderShipmentLocationList.size());
        Logger5.debug(TAG, "expandOrder - expandableRowDataList b4 collapse - " + expandableRowDataList.size());
        int i = 0, shipmentLocationListSize = 0;
        if (mOrderShipmentLocationList != null && mOrderShipmentLocationList.size() > 0) {
            shipmentLocationListSize = mOrderShipmentLocationList.size();
        }
        // i counts from 1, so i - 1 is the order's index and i equal to the list size marks the
        // last order.
        for (ShipmentLocationBean orderData : mOrderShipmentLocationList) {
            boolean isLastOrder = false;
            i++;
            if (i == shipmentLocationListSize) {
                isLastOrder = true;
            }
            if (shipmentDetailId == orderData.getShipmentDetailsId()) {
                // The open order is closed before the new rows are built. This can shift the
                // tapped header upward in the list.
                collapseAllOrders();
                Logger5.debug(TAG, "expandOrder - expandableRowDataList after collapse - " + expandableRowDataList.size());
                List<ShipmentCrateMobileDto> cratesData = orderData.getCrates();
                if (cratesData != null && cratesData.size() >= 0) {
                    // An order that is not found, or whose crate list is null, leaves insertData
                    // empty, and the method then returns false.
                    insertData = ExpandableRowData.insertExpandableData(cratesData, orderData, MODE_LOAD_UNLOAD, isLineItemAccessGiven, isLastOrder, false, i - 1, -1);
                }
                break;
            }
        }
        Logger5.debug(TAG, "expandOrder - insertData - " + insertData.size());
        int newPosition = position;
        // Finds the header's index after the collapse. For example, if order A at 0 had 4 open
        // rows and order B was tapped at 5, B is now at 1 and its rows go in from 2.
        for (int j = 0; j < expandableRowDataList.size(); j++) {
            ExpandableRowData orderData = expandableRowDataList.get(j);
            if (orderData.shipmentDetailId == shipmentDetailId) {
                newPosition = j;
                break;
            }
        }

        Logger5.debug(TAG, "expandOrder - newPosition - " + newPosition + " expandableRowDataList.size " + expandableRowDataList.size());
        if (insertData.size() > 0) {
            expandableRowDataList.addAll(newPosition + 1, insertData);
            loadCratesLineitemAdapter.notifyItemChanged(newPosition);
            loadCratesLineitemAdapter.notifyItemRangeInserted(newPosition + 1, insertData.size());
            // Saved so that the next expandOrder, through collapseAllOrders, and the scroll in
            // expandList can find this header.
            currentExpandedOrderPosition = newPosition;
            Logger5.debug(TAG, "expandOrder - expandableRowDataList after insert new order - " + expandableRowDataList.size());
            return true;
        }
        return false;
    }

    /**
     * Collapse all previously expanded rows which have been opened
     */
    public final void collapseAllOrders() {
        // With an index stored, only that row is closed. After fetchData the index is 0, so the
        // first expansion calls collapseList on row 0.
        if (currentExpandedOrderPosition >= 0) {
            ExpandableRowData expandableRowData = expandableRowDataList.get(currentExpandedOrderPosition);
            collapseList(expandableRowData, currentExpandedOrderPosition);
        } else {
            // With no index stored, every row except order headers (0) and type 4 is removed, and
            // every expanded flag is cleared. This branch edits only the list.
            for (Iterator<ExpandableRowData> iterator = expandableRowDataList.iterator(); iterator.hasNext(); ) {
                ExpandableRowData expandableRowData = iterator.next();
                // rows of type 4 and order headers (0) stay, all others are removed
                if (expandableRowData.type == 4) {
                    expandableRowData.expanded = false;
                } else if (expandableRowData.type == 0) {
                    expandableRowData.expanded = false;
                } else {
                    expandableRowData.expanded = false;
                    iterator.remove();
                }
            }
        }
    }


    /**
     * Central method to fetch data required for the screen
     */
    public final void fetchData() {
        Logger5.error(TAG, "fetchData called ");
        try {
            // The currency symbol comes from the "cur_symbol_" preference, with the rupee resource
            // as the default. On failure currency keeps its previous value, which is null on the
            // first run, and loading continues.
            currency = CommonUtility.getTranslatedValue(preferenceStore.getString("cur_symbol_"), getString(R.string.rupee_symbol), translator, false);
        } catch (Exception e) {
            Logger5.error(TAG, e.getMessage());
            CrashReporter.getInstance().log(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }

        List<String> orderStatusList = new ArrayList<>();
        try {
            // Both access flags are read on every fetch, so a change in access shows after the
            // next reload.
            isLineItemAccessGiven = featureAccessChecker.hasAccess("ITEM_TYPE_ACCESS");
            isManifest = featureAccessChecker.hasAccess("SCAN_BY_MANIFEST");
            if (fromNewOrder) {
                Logger5.error(TAG, "mOrderShipmentLocationList fromNewOrder" + fromNewOrder);
                Logger5.error(TAG, "mOrderShipmentLocationList locationsBean" + locationsBean.getOrderNo()+" locationsBean locationlist size : "+locationsBean.getLocations().size());
                // All four branches make the same call, so in this path the mode and clubbing do
                // not change how the list is built from the bean.
                if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                    if (isOrderClubbed) {
                        mOrderShipmentLocationList = CommonUtility.toShipmentLocationList(locationsBean, isLineItemAccessGiven);
                    } else {
                        mOrderShipmentLocationList = CommonUtility.toShipmentLocationList(locationsBean, isLineItemAccessGiven);
                    }
                } else {
                    if (isOrderClubbed) {
                        mOrderShipmentLocationList = CommonUtility.toShipmentLocationList(locationsBean, isLineItemAccessGiven);
                    } else {
                        mOrderShipmentLocationList = CommonUtility.toShipmentLocationList(locationsBean, isLineItemAccessGiven);
                    }
                }
            } else {
                Map<String, Double> manifestWiseOrderCountMap = new HashMap<>();
                // The expected order count per manifest is read only for a clubbed,
                // single-selection screen with manifest access. It comes from a preference string
                // that parseToMap turns into manifest-to-count entries.
                if (isOrderClubbed && isManifest && !isMultiSelected) {
                    String manifestWiseOrderCount = preferenceStore.getString("manifestWiseOrderAcount");
                    if (!manifestWiseOrderCount.isEmpty()) {
                        CommonUtility.parseToMap(manifestWiseOrderCount, manifestWiseOrderCountMap);
                    }
                }
                if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                    if (isMultiSelected) {
                        // Multi-selection loads the selected shipments with no manifest grouping.
                        mOrderShipmentLocationList = shipmentRepository.getShipmentLocations(shipmentIdArray, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, false, shipmentLocationKey);
                    } else {
                        if (isOrderClubbed && isManifest) {
                            mOrderShipmentLocationList = new ArrayList<>();
                            // Each manifest whose expected count (a Double) equals the repository
                            // count (an int) is added to orderStatusList and loaded with the
                            // complete query. Mixed == unboxes, so 3.0 equals 3. HashMap iteration
                            // gives no fixed order of manifest groups.
                            for (Map.Entry<String, Double> entry : manifestWiseOrderCountMap.entrySet()) {
                                int manifestWiseOrderCount = shipmentRepository.getManifestOrderCount(shipmentLocation.getClientNodeId(), shipmentLocation.getShipmentLocationKey(), entry.getKey());
                                if (entry.getValue() == manifestWiseOrderCount) {
                                    orderStatusList.add(entry.getKey());
                                    mOrderShipmentLocationList.addAll(shipmentRepository.getCompleteManifestShipmentLocations(shipmentIdArray, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, true, shipmentLocationKey, entry.getKey()));
                                } else {
                                    mOrderShipmentLocationList.addAll(shipmentRepository.getManifestShipmentLocations(shipmentIdArray, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, true, shipmentLocationKey, entry.getKey()));
                                }
                            }
                            // Orders with no manifest are added after all manifest groups.
                            mOrderShipmentLocationList.addAll(shipmentRepository.getUnmanifestedShipmentLocations(shipmentIdArray, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, false, shipmentLocationKey));
                        } else {
                            if (isOrderClubbed) {
                                mOrderShipmentLocationList = shipmentRepository.getShipmentLocations(shipmentIdArray, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, false, shipmentLocationKey);
                            } else {
                                // When orders are not clubbed, only the single shipment from
                                // readArguments is loaded.
                                mOrderShipmentLocationList = shipmentRepository.getShipmentLocationsByShipmentId(shipmentId, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, shipmentLocationKey);
                            }
                        }
                    }
                } else {
                    // Unload follows the same manifest grouping as load. Here the unmanifested and
                    // plain queries filter on LOADED and UNLOADED, while the manifest queries
                    // still include PACKED.
                    if (isOrderClubbed && isManifest) {
                        mOrderShipmentLocationList = new ArrayList<>();
                        for (Map.Entry<String, Double> entry : manifestWiseOrderCountMap.entrySet()) {
                            int manifestWiseOrderCount = shipmentRepository.getManifestOrderCount(shipmentLocation.getClientNodeId(), shipmentLocation.getShipmentLocationKey(), entry.getKey());
                            if (entry.getValue() == manifestWiseOrderCount) {
                                orderStatusList.add(entry.getKey());
                                mOrderShipmentLocationList.addAll(shipmentRepository.getCompleteManifestShipmentLocations(shipmentIdArray, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, true, shipmentLocationKey, entry.getKey()));
                            } else {
                                mOrderShipmentLocationList.addAll(shipmentRepository.getManifestShipmentLocations(shipmentIdArray, "('PACKED','LOADED','UNLOADED')", isOrderClubbed, true, shipmentLocationKey, entry.getKey()));
                            }
                        }
                        mOrderShipmentLocationList.addAll(shipmentRepository.getUnmanifestedShipmentLocations(shipmentIdArray, "('LOADED','UNLOADED')", isOrderClubbed, false, shipmentLocationKey));
                    } else if (isOrderClubbed) {
                        mOrderShipmentLocationList = shipmentRepository.getShipmentLocations(shipmentIdArray, "('LOADED','UNLOADED')", isOrderClubbed, false, shipmentLocationKey);
                    } else {
                        mOrderShipmentLocationList = shipmentRepository.getShipmentLocationsByShipmentId(shipmentId, "('LOADED','UNLOADED')", isOrderClubbed, shipmentLocationKey);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while loading is logged and reported, and the list keeps its previous
            // value. The steps below still run.
            Logger5.error(TAG, e.getMessage());
            CrashReporter.getInstance().log(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }

        // Statuses and progress texts are set on the order, crate and item objects before
        // setupAdapterData turns them into rows.
        computeProgress();

        if (fromNewOrder) {
            // For a new order, the list is shown only when the bean itself also has a non-empty
            // crate list.
            if (mOrderShipmentLocationList.size() > 0 && locationsBean.getShipmentCrateMobileDTOs() != null) {
                if (locationsBean.getShipmentCrateMobileDTOs().size() > 0) {
                    rv_crates_lineitem.setVisibility(View.VISIBLE);
                } else {
                    showNoItemsMessage();
                }
            } else {
                showNoItemsMessage();
            }
        } else {
            // The null checks cover a failed load and views that are not bound, both of which can
            // occur on this path.
            if (mOrderShipmentLocationList != null && mOrderShipmentLocationList.size() > 0) {
                if (rv_crates_lineitem != null) {
                    rv_crates_lineitem.setVisibility(View.VISIBLE);
                }
            } else {
                showNoItemsMessage();
            }
        }
        // The new-order adapter gets the fromNewOrder flag and no mode, repository or status list.
        // The other adapter gets mode, repository, multi-select flag and the manifest status list.
        if (fromNewOrder) {
            loadCratesLineitemAdapter = new LoadCratesLineitemAdapter(this, shipmentId
                    , shipmentIdArray, appContext, this, currency, true,
                    false, isLineItemAccessGiven, false, translator, metricConversionRepository,
                    fromNewOrder, clientPropertyRepository, featureAccessChecker,isOrderClubbed);
        } else {
            loadCratesLineitemAdapter = new LoadCratesLineitemAdapter(this, shipmentId
                    , shipmentIdArray, appContext, this, currency, true,
                    false, isLineItemAccessGiven, false, translator, metricConversionRepository,clientPropertyRepository,
                    featureAccessChecker,MODE_LOAD_UNLOAD,
                    "", shipmentRepository,isMultiSelected,isOrderClubbed,orderStatusList);
        }
        // Reset to 0 so the first expandOrder after a load collapses row 0 through
        // collapseAllOrders.
        currentExpandedOrderPosition = 0;

        // The manifests whose counts matched go to both the row builder and the adapter, so each
        // sees the same set.
        setupAdapterData(mOrderShipmentLocationList, orderStatusList);
        Logger5.debug(TAG, "expandableRowDataList " + expandableRowDataList.size());
        // Setting a new adapter, then calling notifyDataSetChanged, makes the RecyclerView redraw
        // from the rebuilt rows.
        if (rv_crates_lineitem != null) {
            rv_crates_lineitem.setAdapter(loadCratesLineitemAdapter);
            loadCratesLineitemAdapter.notifyDataSetChanged();
        }

        Logger5.debug(screenTag, "Loader_hide_02_from " + screenTag);
        // Hides the loader shown by reloadData or loadDataIfNeeded, also when the load failed.
        hideLoader();

        Logger5.error(TAG, "fetchData call ended ");
    }

    /**
     * The result of requireActivity() must be an OrderDetailsTabActivity, or the cast throws.
     */
    public final void showLoader() {
        // The null check keeps requireActivity() from throwing once the fragment is detached.
        if (getActivity() != null) {
            Logger5.debug(screenTag, "Loader_show_01_from " + screenTag);
            ((OrderDetailsTabActivity) requireActivity()).showLoader();
        }
    }

    /**
     * Same activity-type requirement as showLoader.
     */
    public final void hideLoader() {
        if (getActivity() != null) {
            Logger5.debug(screenTag, "Loader_hide_01_from " + screenTag);
            ((OrderDetailsTabActivity) requireActivity()).hideLoader();
        }
    }

    @Override
    public void onCrateStatusClick(ExpandableRowData expandableRowData, int position) {

    }

    @Override
    public String getCurrentMode() {
        // This is "" before readArguments runs, and null if the Bundle had no MODE_LOAD_UNLOAD
        // entry, since Bundle.getString returns null for a missing key.
        return MODE_LOAD_UNLOAD;
    }

    @Override
    public void onOrderStatusClick(ExpandableRowData expandableRowData, int position) {

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
    }

    @Override
    public ShipmentCrateMobileDto getCrateObject(long shipmentId, long crateId, int orderPosition, int cratePosition) {
        // Position first, then ids. The crateId argument is matched against getShipmentMappingId
        // in getCrate.
        ShipmentCrateMobileDto cratesData = getCrateByPosition(orderPosition, cratePosition);
        if (cratesData != null) {
            return cratesData;
        }
        Logger5.debug(TAG, "getCrateObject cratesData by position is null " + (cratesData == null));
        cratesData = getCrate(shipmentId, crateId);
        return cratesData;
    }

    /**
     * No bounds check is done here: position must be in 0..getRowCount()-1, and setupAdapterData must
     * already have run.
     */
    @Override
    public ExpandableRowData getRowData(int position) {
        return expandableRowDataList.get(position);
    }
}
