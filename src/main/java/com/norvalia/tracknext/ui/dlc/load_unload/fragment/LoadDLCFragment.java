/*
 * Shows the load or unload summary for one shipment stop and tracks how far that stop has got. The
 * stop comes from the fragment arguments and may be widened to a group of stops. The fragment
 * builds a sorted list of its orders with their crates and line items, and fills a header with
 * done/total counts for orders, crates, items and manifests. onViewCreated reads the feature flags
 * and sets the labels and views. onResume shows the host's loader and, 400 ms later, refreshData
 * runs readArguments, then setupCrateAdapter, which ends in updateHeaderLayout and
 * calculateCounts, and then stores the stop's status. calculateCounts also sets per-row status
 * texts, isSelectAll, typeOfDelivery and barcodesList, and onBarcodeScanned checks scans against
 * barcodesList. A row tap, a known scan or select-all each end in openLoadUnloadScreen, which
 * packs the current ids and flags into an intent for the detail screen.
 */
package com.norvalia.tracknext.ui.dlc.load_unload.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity;
import com.norvalia.tracknext.ui.dlc.DLCActivity;
import com.norvalia.tracknext.ui.dlc.loadUnload.LoadUnloadActivity;
import com.norvalia.tracknext.ui.updateOrder.UpdateOrderViewDetailsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.DlcFragmentListener;
import unnamed.DlcEntitiesRedirection;
import unnamed.NorvaLiaConstants;
import unnamed.Logger5;
import unnamed.LifeCycleListener;
import unnamed.ResultListener;
import unnamed.ScanModeDialog;
import unnamed.ScanModeListener;
import unnamed.AnalyticsUtility;
import unnamed.ShipmentLineItemDto;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.LoadDLCPresenter;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentCrateMobileDto;
import unnamed.SnackbarHelper;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.shape.RectangleShape;
import unnamed.UserRepository;
import unnamed.LabelsRepository;
import unnamed.PreferencesManager;
import unnamed.ClientPropertyRepository;
import unnamed.CrashReporter;
import unnamed.MenuAccessRepository;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

/**
 * Fragment placed in DLCActivity. It calls that activity's showLoading, hideLoading,
 * loadClubbedShipmentIds and isSelectedFragmentOfType through casts, so the host must be that
 * activity. Row taps come back through onResult, because the adapter is given this fragment. The
 * scan-mode chooser reports back through onScanModeSelected and onScanPreferenceSelected.
 */
public class LoadDLCFragment extends LoadDLCFragmentBase implements  DlcFragmentListener, ResultListener,
        ScanModeListener {

    /**
     * Simple class name, used as a log tag. The scanner's ENTRY_FROM extra carries the same value,
     * built the same way.
     */
    private static final String _tag = LoadDLCFragment.class.getSimpleName();

    static {
        // Runs once when the class loads and turns on AppCompat's loading of vector drawables from
        // resources for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Row of count values. updateHeaderLayout sets its weight sum to 2, 3 or 4 so the visible
     * columns share the width, and ll_header_label always gets the same sum.
     */
    @BindView(R.id.ll_header)
    LinearLayout ll_header;
    @BindView(R.id.ll_header_label)
    LinearLayout ll_header_label;
    @BindView(R.id.ll_order_label)
    LinearLayout ll_order_label;
    @BindView(R.id.ll_crate_label)
    LinearLayout ll_crate_label;
    /**
     * Items label column, shown only when ITEM_TYPE_ACCESS is granted. ll_manifest_label is shown
     * only when manifest counting applies to this stop.
     */
    @BindView(R.id.ll_item_label)
    LinearLayout ll_item_label;
    @BindView(R.id.ll_manifest_label)
    LinearLayout ll_manifest_label;
    /**
     * Info area. Tapping it runs showInfoo, and any focus change on it, gained or lost, starts the
     * tutorial.
     */
    @BindView(R.id.ll_info)
    ConstraintLayout ll_info;
    /**
     * Feature access lookup. Each hasAccess key read in this class switches on part of the screen
     * or part of the flow.
     */
    @Inject
    MenuAccessRepository featureFlags;
    /**
     * Label source, handed to CommonUtility.getLabel together with a string resource for each
     * user-visible text.
     */
    @Inject
    LabelsRepository localizer;
    @Inject
    ClientPropertyRepository appSession;
    /**
     * Key-value store. It holds the scanner preference and mode, the sort direction under
     * order_sequence_state, and the manifest-wise order counts as a JSON string.
     */
    @Inject
    PreferencesManager preferences;
    @Inject
    AnalyticsUtility analytics;
    /**
     * Query helper for manifests, grouped shipment ids and counts. refreshIfReady waits for it to
     * be non-null before it refreshes.
     */
    @Inject
    ShipmentLocationRepository2 shipmentDataManager;
    /**
     * Supplies the crate lists, looks up shipment locations by id, and saves and checks the
     * load-unload status of a stop.
     */
    @Inject
    LoadDLCPresenter shipmentLocationRepository;
    @BindView(R.id.tv_instruction)
    TextView tv_instruction;
    /**
     * Header value texts. calculateCounts writes each one as done/total, for example 3/5.
     */
    @BindView(R.id.tv_crates_count)
    TextView tv_crates_count;
    @BindView(R.id.tv_orders_count)
    TextView tv_orders_count;
    /**
     * Made visible with a no-items message and icon when calculateCounts finds nothing to process.
     */
    @BindView(R.id.tv_no_items)
    TextView tv_no_items;
    @BindView(R.id.tv_lineitems_count)
    TextView tv_lineitems_count;
    @BindView(R.id.tv_manifest_count)
    TextView tv_manifest_count;
    @BindView(R.id.tv_scan)
    TextView tv_scan;
    @BindView(R.id.tv_select_all)
    TextView tv_select_all;

    /**
     * Update link and its explanation line. setupViews shows both only when UPDATE_ORDER is
     * granted.
     */
    @BindView(R.id.tvUpdateOrder)
    TextView tvUpdateOrder;
    @BindView(R.id.tvUpdateOrderLabel)
    TextView tvUpdateOrderLabel;

    /**
     * Vertical list of orders. setupViews sets its layout manager once, and setupCrateAdapter
     * replaces its adapter on every refresh.
     */
    @BindView(R.id.rv_crates)
    RecyclerView rv_crates;
    @BindView(R.id.btn_proceed)
    Button btn_proceed;
    /**
     * Root layout. It anchors the invalid-barcode snackbar and is passed to the adapter.
     */
    @BindView(R.id.rlParent)
    RelativeLayout rlParent;
    /**
     * Each label container holds its own tv_count_label child, and setupViews looks that child up
     * inside each container.
     */
    @BindView(R.id.rl_order_label)
    RelativeLayout rl_order_label;
    @BindView(R.id.rl_crate_label)
    RelativeLayout rl_crate_label;
    @BindView(R.id.rl_item_label)
    RelativeLayout rl_item_label;
    @BindView(R.id.rl_manifest_label)
    RelativeLayout rl_manifest_label;
    /**
     * When true, progress is measured per line item instead of per crate quantity. Set from
     * ITEM_TYPE_ACCESS in onViewCreated.
     */
    public boolean isItemTypeAccess;
    /**
     * Passed with a location to CommonUtility.isShipmentStatusMatched. A match blocks scan,
     * select-all and row taps with a toast.
     */
    @Inject
    ShipmentLocationDao2 paymentStatusChecker;
    private Unbinder unbinder;
    @Inject
    UserRepository dlcHelper;
    /**
     * Counts crates for the current shipment ids into crateCount at the end of readArguments.
     */
    @Inject
    ShipmentCrateDao crateRepository;

    /**
     * Rebuilt on every setupCrateAdapter call, over the current mShipmentCrateList.
     */
    private LoadUnloadSummaryAdapter mLoadUnloadSummaryAdapter;
    /**
     * The host activity cast in onAttach. It receives onEntityUpdated(actualPos) when the stop is
     * done, and onProceed.
     */
    private DlcEntitiesRedirection mDlcEntitiesRedirection;
    /**
     * Current shipment and stop. readArguments sets them, may move them to an in-transit sibling
     * when the stop is cancelled, and onResult overwrites them on a row tap.
     */
    private long shipmentId;
    private long shipmentLocationId;
    /**
     * The arguments bundle itself. readArguments writes the resolved ids into it, and it is
     * forwarded whole to the barcode scanner.
     */
    private Bundle mArgs;
    public MaterialShowcaseSequence tutorialHelper;
    private TextView tv_crate_label, tv_item_label, tv_order_label, tv_manifest_label;
    /**
     * Ids passed to getManifestCrateList in the manifest path. Null until readArguments has found
     * the stop.
     */
    private long[] allDisplayShipmentIdArray = null;
    /**
     * Shipment ids of the stop or its group: one element for a single stop, several when clubbed.
     * They are passed to getCrateList, countByDetailIds, the update-order screen and the detail
     * intent.
     */
    private long[] shipmentIdArray;
    private long[] shipmentLocationIdArray = null;
    /**
     * Expected to be MODE_LOAD or MODE_UNLOAD, compared without case. Sorting and most counting
     * branches do nothing for any other value.
     */
    private String MODE_LOAD_UNLOAD, shipmentType, LABEL_MANIFEST;
    /**
     * List position of this stop in the host, read from ENTITY_ACTUAL_POSITION. It stays -1 until
     * the arguments are read.
     */
    private int actualPos = -1;
    /**
     * isManualTickRequired starts true and is replaced in onViewCreated. While it is false, the
     * select-all button is kept disabled.
     */
    private boolean isMultiSelected, isManualTickRequired = true,
            isManifest = false, isAutoLoadScanToAssign = false;


    /**
     * Crates for the current shipment ids. A zero value together with one manifest holding one
     * order switches the manifest header to 0/0.
     */
    private int crateCount = 0;
    private String
            LABEL_Ascending = "", LABEL_Descending = "",
            LABEL_BARCODE_ERROR, LABEL_ADD_ORDER, LABEL_SCAN, LABEL_SELECT_ALL, LABEL_ORDERS,
            LABEL_CRATES, LABEL_ITEMS, LABEL_INSTRUCTION;
    private ImageView iv_order, iv_crate, iv_item;
    /**
     * Order numbers, crate codes and line-item barcodes collected by calculateCounts. It is only
     * assigned there, so calculateCounts must have run before onBarcodeScanned.
     */
    private List<String> barcodesList;
    /**
     * Holds manifest ids whose stored order count equals the count in the database.
     * setupCrateAdapter and calculateCounts both clear it before they append to it.
     */
    public List<String> manifestOrderNumbers = new ArrayList<>();
    /**
     * Done/total pairs written to the header. Line items are Doubles because quantities are added
     * as doubles.
     */
    private long totalOrderCount, actualOrderCount;
    private int totalOrderByAllManifest;
    private long actualCratesCount, totalCratesCount, totalManifestCount, actualManifestCount;
    private Double actualLineItemCount, totalLineItemCount;
    /**
     * isSelectAll is true when calculateCounts finds everything done, or after a select-all tap.
     * It drives the select-all icon and the IS_SELECT_ALL extra. fromSelectAll is cleared on each
     * refreshData.
     */
    private boolean isOrderClubbed, isSelectAll = false, fromSelectAll = false,isLoading;
    private final boolean isCompleted;
    /**
     * Starts at 0 and is set to -1, 1, 2, 3 or 4 by calculateCounts. refreshData passes it to
     * updateShipmentLocationStatus.
     */
    private int typeOfDelivery;
    /**
     * The stop loaded in readArguments. updateHeaderLayout and the manifest paths read it without
     * a null check, so the lookup must have succeeded first.
     */
    private ShipmentLocationBean mShipmentLocation;
    /**
     * Orders shown in the list. Sorted by sequence and then annotated in place with status and
     * count texts by calculateCounts.
     */
    private List<ShipmentLocationBean> mShipmentCrateList;


    public LoadDLCFragment() {
        // Required empty public constructor
        isCompleted = false;
        isLoading = false;
    }

    /**
     * True from showLoadingView until the next hideLoadingView, whether or not the fragment was
     * attached at the time.
     */
    public boolean isLoadingInProgress() {
        return isLoading;
    }



    /**
     * Runs 400 ms after onResume. It refreshes and hides the loader only once injection has
     * supplied shipmentDataManager.
     */
    private void refreshIfReady() {
        if (shipmentDataManager != null) {
            refreshData();
            hideLoadingView();
        }
    }

    /**
     * Writes the mode into the caller's bundle, so the caller's Bundle object is changed.
     */
    public static LoadDLCFragment newInstance(Bundle bundle, String MODE_LOAD_UNLOAD,
                                              LifeCycleListener modeArgs) {
        LoadDLCFragment fragment = new LoadDLCFragment();
        // The key must match the getString("MODE_LOAD_UNLOAD") in readArguments, which reads the
        // mode back from these arguments.
        bundle.putString("MODE_LOAD_UNLOAD", MODE_LOAD_UNLOAD);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts the filled icon on top of the select-all text when isSelectAll is true, and the empty
     * one otherwise. calculateCounts calls it after deciding isSelectAll.
     */
    public final void updateSelectAllIcon() {
        Drawable d = isSelectAll ?
                ContextCompat.getDrawable(getContext(), R.drawable.ic_select_all) :
                ContextCompat.getDrawable(getContext(), R.drawable.ic_unselected);

        tv_select_all.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);
    }



    @Override
    public void onRefresh() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger5.info("DLC_Load_Unload", "onActivityResult LoadDLC");
        super.onActivityResult(requestCode, resultCode, data);
        // 9001 is the request code both scanner launches in this class use. Only result code 0
        // with a non-null intent is handled, and the scanned text under "Barcode Scanner" is only
        // logged here.
        if (requestCode == 9001) {
            if (resultCode == 0) {
                if (data != null) {
                    Logger5.info("DLC_Load_Unload", "Barcode read: " + data.getStringExtra("Barcode Scanner"));
                    // Do not execute the below methods, if the shipment location store is null
                    if (shipmentLocationRepository == null) {
                        return;
                    }

                    isAdded();

                }
            }
        }
    }


    /**
     * Builds the intent for LoadUnloadActivity from the fragment's current ids, mode, grouping and
     * selection state. The caller supplies the order or barcode text, whether it came from a scan,
     * an optional manifest id and a stop id. manifestId must not be null; callers pass "" for
     * none.
     */
    public void openLoadUnloadScreen(String orderNo, boolean fromBarcodeScan, String manifestId, long shipmentLocationId) {
        // Appends a timestamped line to APICallLogs.txt through the location service's log helper
        // before the screen opens.
        String currentDateTime = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
        String apicallLog = currentDateTime + " : LoadUnload Screen is Called";
        NorvaLiaLocationService.Companion.writeLog(getContext(), apicallLog, "APICallLogs.txt");
        Intent openLoadUnloadIntent = new Intent(getContext(), LoadUnloadActivity.class);

        // Select-all sends only the flag and no order number. A single pick sends orderNo only
        // while manual ticking is required.
        if (isSelectAll) {
            openLoadUnloadIntent.putExtra("IS_SELECT_ALL", isSelectAll);
        } else {
            if (isManualTickRequired) {
                if (featureFlags.hasAccess("LOAD_UNLOAD_SCAN_AWB")) {
                    openLoadUnloadIntent.putExtra("orderNo", orderNo);
                } else {
                    openLoadUnloadIntent.putExtra("orderNo", orderNo);
                }
            }
        }
        // The shipment id and the id arrays come from readArguments or the last onResult. The stop
        // id argument can differ from the fragment's own shipmentLocationId.
        openLoadUnloadIntent.putExtra(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentType);
        openLoadUnloadIntent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId);
        openLoadUnloadIntent.putExtra("is_order_clubbed", isOrderClubbed);
        openLoadUnloadIntent.putExtra("MODE_LOAD_UNLOAD", MODE_LOAD_UNLOAD);
        openLoadUnloadIntent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
        openLoadUnloadIntent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
        openLoadUnloadIntent.putExtra(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray);
        // A manifest id goes along only for a non-multi-select manifest view, with a non-empty id
        // and a non-zero stop id. For example, manifestId "" or shipmentLocationId 0 leaves the
        // extra out.
        if (isManifest) {
            if (!isMultiSelected) {
                if (!manifestId.equals("") && shipmentLocationId != 0) {
                    openLoadUnloadIntent.putExtra("manifestId", manifestId);
                }
            }
        }
        // Multi-select also marks the intent and puts the stop id array again, under the same key
        // as above.
        if (isMultiSelected) {
            openLoadUnloadIntent.putExtra("is_multi_selected", true);
            openLoadUnloadIntent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
        }


        // fromBarcodeScan is true only from onBarcodeScanned. FROM_LIST_SCREEN_KEY carries
        // fromSelectAll, which onSelectAllClicked sets to true.
        openLoadUnloadIntent.putExtra(NorvaLiaConstants.FROM_BARCODE_KEY, fromBarcodeScan);
        openLoadUnloadIntent.putExtra(NorvaLiaConstants.FROM_LOAD_UNLOAD_LIST_TO_DETAILS_KEY, true);
        openLoadUnloadIntent.putExtra(NorvaLiaConstants.FROM_LIST_SCREEN_KEY, fromSelectAll);

        CommonUtility.launchActivity(getActivity(), openLoadUnloadIntent);

    }


    /**
     * Clears the loading flag first, so isLoadingInProgress turns false even when the fragment is
     * no longer attached and the host's loader is left alone.
     */
    public void hideLoadingView() {

        Logger5.debug("DLC_Load_Unload", "DLC_Load_Unload hideLoadingView isVisible " + isVisible() );
        isLoading = false;
        if (!isAdded() ||  isDetached()) {
            return;
        }
        ((DLCActivity) requireActivity()).hideLoading();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement DlcEntitiesRedirection. Otherwise the cast throws
        // ClassCastException when the fragment is attached.
        this.mDlcEntitiesRedirection = (DlcEntitiesRedirection) getActivity();
    }

    /**
     * Rebuilds the list, the adapter and the header in one pass. It needs readArguments to have
     * set the ids, mode and stop, and the views to be bound, because it ends in updateHeaderLayout
     * and so calculateCounts.
     */
    public final void setupCrateAdapter() {
        manifestOrderNumbers.clear();
        // The manifest path is taken only for a clubbed, non-multi-select stop with
        // SCAN_BY_MANIFEST granted. Every other case uses the plain crate list.
        if (isManifest && !isMultiSelected && isOrderClubbed) {

            mShipmentCrateList = shipmentLocationRepository.getManifestCrateList(isOrderClubbed,
                    shipmentId, allDisplayShipmentIdArray, MODE_LOAD_UNLOAD, shipmentType, mShipmentLocation);

            Logger5.debug("DLC_Load_Unload", "listWithManifest = " + mShipmentCrateList.size());
            sortCrateList(mShipmentCrateList);

            // Maps each manifest id, upper-cased, to the shipments at that order's location under
            // it, with one query per distinct id. Orders with an empty manifest id and empty
            // results are skipped. For example, rows with "m1", "M1" and "" lead to a single query
            // stored under "M1".
            Map<String, List<ShipmentLocationBean>> listMap = new HashMap<>();
            for (ShipmentLocationBean obj : mShipmentCrateList) {

                if (!obj.getManifestId().isEmpty()
                        && !listMap.containsKey(obj.getManifestId().toUpperCase())) {
                    List<ShipmentLocationBean> list = shipmentDataManager.getShipmentsByManifest(obj.getLocationKey(),
                            obj.getShipmentType(), obj.getManifestId());

                    if (!list.isEmpty()) {
                        listMap.put(obj.getManifestId().toUpperCase(), list);
                    }
                }
            }

            // The counts per manifest come from a JSON string in preferences. An empty string or a
            // parse failure leaves the map empty, and then no manifest qualifies.
            Map<String, Double> manifestWiseAccount = new HashMap<>();
            try {
                String accounts = preferences.getString("manifestWiseOrderAcount");
                if (!accounts.isEmpty()) {
                    CommonUtility.parseJsonToMap(accounts, manifestWiseAccount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // A manifest qualifies when its stored count equals the database count for this stop.
            // The Double is unboxed and compared numerically, so stored 3.0 against 3 adds the
            // manifest and 2.0 against 3 does not.
            for (Map.Entry<String, Double> mapSet : manifestWiseAccount.entrySet()) {
                int orderCount = shipmentDataManager.getManifestOrderCount(mShipmentLocation.getLocationKey(),
                        mShipmentLocation.getShipmentType(), mapSet.getKey());

                if (mapSet.getValue() == orderCount) {
                    manifestOrderNumbers.add(mapSet.getKey());

                }
            }

            // The adapter gets the manifest map and the qualifying ids so it can show manifest
            // rows as well as orders.
            mLoadUnloadSummaryAdapter = new LoadUnloadSummaryAdapter(getContext(), this, mShipmentCrateList,
                    localizer, MODE_LOAD_UNLOAD, rlParent,
                    preferences, appSession, featureFlags, listMap, shipmentDataManager, isMultiSelected, isOrderClubbed,
                    manifestOrderNumbers);
        } else {

            // Plain path: crates for the single shipment, or for shipmentIdArray when clubbed or
            // multi-selected.
            mShipmentCrateList = shipmentLocationRepository.getCrateList(isOrderClubbed,
                    isMultiSelected, shipmentId, shipmentIdArray, MODE_LOAD_UNLOAD, shipmentType);

            sortCrateList(mShipmentCrateList);
            if (!isOrderClubbed && !isMultiSelected)
                mLoadUnloadSummaryAdapter = new LoadUnloadSummaryAdapter(getContext(), this, mShipmentCrateList,
                        localizer, MODE_LOAD_UNLOAD, rlParent,
                        preferences, appSession, featureFlags, shipmentDataManager, isMultiSelected);
            else
                mLoadUnloadSummaryAdapter = new LoadUnloadSummaryAdapter(getContext(), this, mShipmentCrateList, localizer,
                        MODE_LOAD_UNLOAD, rlParent, preferences, appSession,
                        featureFlags, shipmentDataManager, isMultiSelected);
        }

        // Sorted a second time before it is attached. updateHeaderLayout then runs
        // calculateCounts, which sets the status and count texts on these same objects.
        if (mShipmentCrateList != null) {
            sortCrateList(mShipmentCrateList);
            rv_crates.setAdapter(mLoadUnloadSummaryAdapter);
            mLoadUnloadSummaryAdapter.notifyDataSetChanged();
            updateHeaderLayout();
        }
    }

    /**
     * Resolves each text once per view creation. It must run before setupViews, which reads
     * LABEL_SCAN and LABEL_SELECT_ALL, and before calculateCounts, which reads the count labels.
     */
    public final void setupLabels() {
        LABEL_ORDERS = CommonUtility.getLabel("Orders", getString(R.string.Orders), localizer);
        LABEL_CRATES = CommonUtility.getLabel("crates", getString(R.string.crates_title), localizer);
        LABEL_ITEMS = CommonUtility.getLabel("Items", getString(R.string.Items), localizer);
        LABEL_INSTRUCTION = CommonUtility.getLabel("scan_or_select_manually",
                getString(R.string.select_or_select_manually), localizer);
        LABEL_SCAN = CommonUtility.getLabel("SCAN", getString(R.string.SCAN), localizer);
        LABEL_SELECT_ALL = CommonUtility.getLabel("selectAll",
                getString(R.string.select_all), localizer);
        LABEL_ADD_ORDER = CommonUtility.getLabel("ADD_ORDER",
                getString(R.string.ADD_ORDER), localizer);
        LABEL_BARCODE_ERROR = CommonUtility.getLabel("invalid_barcode_scanned",
                getString(R.string.invalid_barcode_scanned), localizer);
        // The proceed button gets its text directly. The other labels are kept in fields for later
        // passes.
        btn_proceed.setText(CommonUtility.getLabel("PROCEED",
                getString(R.string.PROCEED), localizer));
        LABEL_MANIFEST = CommonUtility.getLabel("manifest",
                getString(R.string.manifest), localizer);

        tv_instruction.setText(LABEL_INSTRUCTION);
    }

    /**
     * Wires the header icons, the action buttons, the list layout and the optional update-order
     * link. It runs after setupLabels and after the feature flags are read in onViewCreated.
     */
    public final void setupViews() {
        // All four containers share the child id tv_count_label. Searching inside each container
        // returns four different TextViews.
        tv_order_label = rl_order_label.findViewById(R.id.tv_count_label);
        tv_crate_label = rl_crate_label.findViewById(R.id.tv_count_label);
        tv_item_label = rl_item_label.findViewById(R.id.tv_count_label);
        tv_manifest_label = rl_manifest_label.findViewById(R.id.tv_count_label);
        // Left-side icons for the four count labels, loaded with no theme.
        Drawable icon_order = getResources().getDrawable(R.drawable.ic_order_box_small, null);
        Drawable icon_crate = getResources().getDrawable(R.drawable.ic_crates_small, null);
        Drawable icon_item = getResources().getDrawable(R.drawable.ic_items_small, null);
        Drawable icon_manifest = getResources().getDrawable(R.drawable.ic_manifest, null);
        tv_order_label.setCompoundDrawablesWithIntrinsicBounds(icon_order, null, null, null);
        tv_crate_label.setCompoundDrawablesWithIntrinsicBounds(icon_crate, null, null, null);
        tv_item_label.setCompoundDrawablesWithIntrinsicBounds(icon_item, null, null, null);
        tv_manifest_label.setCompoundDrawablesWithIntrinsicBounds(icon_manifest, null, null, null);
        tv_scan.setText(LABEL_SCAN);
        tv_select_all.setText(LABEL_SELECT_ALL);

        // The scan button gets ic_scan on top. Select-all starts with ic_unselected until
        // calculateCounts calls updateSelectAllIcon.
        Drawable selectAllImg = ContextCompat.getDrawable(getContext(), R.drawable.ic_scan);
        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.ic_unselected);
        tv_select_all.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);

        tv_scan.setCompoundDrawablesWithIntrinsicBounds(null, selectAllImg, null, null);

        // Without MANUAL_BARCODE_TICK, select-all starts disabled. calculateCounts re-enables it
        // in places and then disables it again under the same condition.
        if (!isManualTickRequired) {
            tv_select_all.setEnabled(false);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        rv_crates.setLayoutManager(linearLayoutManager);

        // Either direction of focus change on the info area runs showTutorial. The views it
        // targets must be laid out for their widths to give useful padding.
        ll_info.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                showTutorial();
            }
        });

        ViewTreeObserver viewTreeObserver = rv_crates.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
        // The update-order link and text appear only with UPDATE_ORDER. Otherwise both are removed
        // from layout with GONE.
        if (featureFlags.hasAccess("UPDATE_ORDER")) {
            tvUpdateOrder.setVisibility(View.VISIBLE);
            tvUpdateOrderLabel.setVisibility(View.VISIBLE);
            Drawable UPDATE_ORDER = ContextCompat.getDrawable(getContext(), R.drawable.ic_edit);
            tvUpdateOrder.setCompoundDrawablesWithIntrinsicBounds(UPDATE_ORDER, null, null, null);
            // A leading space keeps the text off the left edit icon.
            tvUpdateOrder.setText(" " + CommonUtility.getLabel("update",
                    getString(R.string.update), localizer));
            String updatetext = CommonUtility.getLabel("MOBILE_DETAILS_NOT_MATCHING", getString(R.string.MOBILE_DETAILS_NOT_MATCHING), localizer);
            tvUpdateOrderLabel.setText(updatetext);

            tvUpdateOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    analytics.logEvent("Update_Order");
                    Intent intent = new Intent(getContext(), UpdateOrderViewDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The update screen receives the current shipment id array under the extra
                    // "UPDATE_ORDER".
                    intent.putExtra("UPDATE_ORDER", shipmentIdArray);
                    CommonUtility.openActivity(getActivity(), intent);
                }
            });
        } else {
            tvUpdateOrder.setVisibility(View.GONE);
            tvUpdateOrderLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless the arguments contain a stop id. It resolves the stop, decides whether
     * orders are clubbed, fills the three id arrays, writes them back into the arguments and reads
     * the mode, position and crate count.
     */
    public final void readArguments() {
        if (getArguments() != null && getArguments().containsKey(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY)) {
            shipmentLocationId = getArguments().getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY);
            // Without the repository, or when no stop is found, mShipmentLocation is null. The
            // grouping and write-back below are then skipped, but the mode and counts are still
            // read.
            mShipmentLocation = shipmentLocationRepository != null ?
                    shipmentLocationRepository.getShipmentLocation(shipmentLocationId) : null;
            // Multi-select state is taken over only when the flag is true, so a false flag leaves
            // any earlier value in place.
            if (getArguments().getBoolean("is_multi_selected")) {
                isMultiSelected = getArguments().getBoolean("is_multi_selected");
                shipmentLocationIdArray = getArguments().getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY);
            }
            // Fragment.getArguments returns the stored bundle, so the puts below change the
            // fragment's own arguments, which the next refresh reads again.
            mArgs = getArguments();

            if (mShipmentLocation != null) {
                shipmentId = mShipmentLocation.getShipmentId();
                shipmentType = mShipmentLocation.getShipmentType();
                // Multi-select always clubs. The passed stop ids are filtered by shipment type and
                // mapped to shipment ids.
                if (isMultiSelected) {
                    isOrderClubbed = true;
                    shipmentLocationIdArray = shipmentDataManager
                            .filterShipmentLocationIds(mShipmentLocation.getShipmentType()
                                    , shipmentLocationIdArray);
                    shipmentIdArray = shipmentDataManager
                            .getShipmentIds(mShipmentLocation.getShipmentType(),
                                    shipmentLocationIdArray);
                    allDisplayShipmentIdArray = shipmentDataManager
                            .filterShipmentLocationIds(mShipmentLocation.getShipmentType(),
                                    shipmentLocationIdArray);
                } else if (shipmentDataManager.getShipmentCount(mShipmentLocation.getLocationKey()
                        , mShipmentLocation.getShipmentType()) > 1 && featureFlags.hasAccess("GROUP_SHIPMENT")) {
                    isOrderClubbed = true;
                    ((DLCActivity) requireActivity()).loadClubbedShipmentIds();
                    shipmentLocationIdArray = shipmentDataManager
                            .getGroupShipmentLocationIds(mShipmentLocation.getShipmentType(),
                                    mShipmentLocation.getLocationKey());

                    shipmentIdArray = shipmentDataManager
                            .getGroupShipmentIds(mShipmentLocation.getShipmentType(),
                                    mShipmentLocation.getLocationKey());
                    allDisplayShipmentIdArray = shipmentDataManager
                            .getGroupDisplayShipmentIds(mShipmentLocation.getLocationKey(),
                                    mShipmentLocation.getShipmentType());
                } else {
                    // A single stop uses one-element arrays holding its own stop and shipment ids.
                    isOrderClubbed = false;
                    shipmentLocationIdArray = new long[1];
                    shipmentLocationIdArray[0] = shipmentLocationId;
                    shipmentIdArray = new long[1];
                    shipmentIdArray[0] = shipmentId;
                    allDisplayShipmentIdArray = new long[1];
                    allDisplayShipmentIdArray[0] = shipmentId;
                }
                // For a cancelled stop in a group of more than one, the ids move to the first stop
                // in the array whose shipment status is INTRANSIT. For example, with [11, 12, 13]
                // where 11 is cancelled and 12 is in transit, the fragment works on 12. With no
                // match, the ids stay.
                if (mShipmentLocation.getOrderStatus().equalsIgnoreCase("CANCELLED")) {
                    if (isOrderClubbed && shipmentLocationIdArray.length > 1) {
                        int i = 0;
                        while (i < shipmentLocationIdArray.length) {
                            ShipmentLocationBean mShipmentLocationBean = shipmentLocationRepository.getShipmentLocation(shipmentLocationIdArray[i]);
                            if (mShipmentLocationBean != null
                                    && mShipmentLocationBean.getShipmentStatus().equalsIgnoreCase("INTRANSIT")) {
                                shipmentLocationId = mShipmentLocationBean.getShipmentLocationId();
                                shipmentId = mShipmentLocationBean.getShipmentId();
                                shipmentType = mShipmentLocationBean.getShipmentType();
                                break;
                            }
                            i++;
                        }
                    }
                }
            }

            // Stores the resolved ids, type, grouping and order number. The scanner, which
            // receives mArgs, and the next readArguments see them.
            if (mShipmentLocation != null) {
                mArgs.putLong(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId);
                mArgs.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
                mArgs.putLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray);
                mArgs.putString(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentType);
                mArgs.putLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
                mArgs.putBoolean("is_order_clubbed", isOrderClubbed);
                mArgs.putString("orderNo", mShipmentLocation.getOrderNo());
                if (isMultiSelected) {
                    mArgs.putBoolean("is_multi_selected", true);
                }
            }

            // The mode is read on every refresh from the key that newInstance wrote.
            MODE_LOAD_UNLOAD = getArguments().getString("MODE_LOAD_UNLOAD");
            // Because mArgs is this same bundle, this reads back the grouping stored just above
            // whenever the stop was found.
            isOrderClubbed = getArguments().getBoolean("is_order_clubbed");
            // Bundle.getInt returns 0 when the key is absent, so actualPos becomes 0 rather than
            // staying -1 in that case.
            actualPos = getArguments().getInt("ENTITY_ACTUAL_POSITION");
            // Crate count for the current shipment ids, used later for the manifest 0/0 case.
            crateCount = crateRepository.countByDetailIds(shipmentIdArray);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the open event with the class name.
        Logger5.info(_tag, "Open_" + _tag);
        Logger5.debug("Bishwajeet", "Load: onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger5.debug("Bishwajeet", "Load: onCreateView");
        View view = inflater.inflate(R.layout.fragment_load_dlc, container, false);
        // Binds the @BindView fields to this view. setupLabels and setupViews in onViewCreated
        // depend on it having run first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Shows the scan-mode chooser with the stored scanner preference and mode. Its save callbacks
     * are onScanModeSelected and onScanPreferenceSelected.
     */
    public final void openScanModeDialog() {
        CommonUtility.getLabel("SAVE", getString(R.string.SAVE), localizer);
        CommonUtility.getLabel("Cancel", getString(R.string.CANCEL), localizer);

        String scanMode = CommonUtility.getLabel("select_scan_mode",
                getString(R.string.select_scan_mode), localizer);
        // The stored preference and mode are passed in so the chooser can show the current
        // choices.
        int scanPref = preferences.getInt("scannerPref");
        int scannerMode= preferences.getInt("scannerMode");
        new ScanModeDialog().showScanModeDialog(getActivity(), this, (scanMode),
                localizer, scanPref,scannerMode, featureFlags, preferences);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onScanModeSelected(int selectedScanMode, PreferencesManager preferencesManager) {
        Logger5.info("DLC_Load_Unload", "onScanPrefSave scannerModeSelected = "+selectedScanMode);
        // Saves only the scan mode. Unlike the preference callback below, it does not open the
        // scanner.
        preferences.putInt("scannerMode" , selectedScanMode );
    }

    @Override
    public void onScanPreferenceSelected(int selectedSCanMode, PreferencesManager preferencesManager) {
        Logger5.info("DLC_Load_Unload","onScanPrefSave selectedSCanMode = "+selectedSCanMode);
        analytics.logEvent("Scanning_Preference_Saved");
        // Saves the scanner preference and then opens the scanner right away, with the same extras
        // and request code as scanClicked.
        preferences.putInt("scannerPref" , selectedSCanMode );
        try {
            analytics.logEvent("Barcode_Scanner_Opened");

            Intent launchScanner = new Intent(getContext(), BarcodeActivity.class);
            launchScanner.putExtras(mArgs);
            launchScanner.putExtra("ENTRY_FROM", LoadDLCFragment.class.getSimpleName());
            CommonUtility.startActivityForResult(this, launchScanner, 9001);
        } catch (Exception ex) {
            // A failure to start the scanner is sent to the crash reporter and is not thrown on.
            CrashReporter.getInstance().log(ex.getMessage());
            CrashReporter.getInstance().recordException(ex);
        }
    }

    /**
     * Closing the scan-mode chooser without saving leaves everything as it was.
     */
    @Override
    public void onScanModeDialogClosed() {
    }

    /**
     * Sorts in place by each row's sequence. Load with order_sequence_state true, and unload with
     * it false, give ascending order. The other two pairings give descending order. Any other mode
     * leaves the list as it is.
     */
    public final void sortCrateList(List<ShipmentLocationBean> orderShipmentCrateList) {
        boolean orderByAscendingOrder = preferences.getBoolean("order_sequence_state");

        Logger5.debug("DLC_Load_Unload", "orderShipmentCrateList  orderByAscendingOrder  = " + orderByAscendingOrder);
        Logger5.debug("DLC_Load_Unload", "orderShipmentCrateList  MODE_LOAD_UNLOAD  = " + MODE_LOAD_UNLOAD);

        // For example, with sequences 3, 1, 2 and the preference true, load mode gives 1, 2, 3 and
        // unload mode gives 3, 2, 1.
        if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
            if (orderByAscendingOrder) {
                Collections.sort(orderShipmentCrateList, (shipmentCrate1, shipmentCrate2) -> compareAscByIndexDesc(shipmentCrate1, shipmentCrate2));
            } else {
                Collections.sort(orderShipmentCrateList, (shipmentCrate1, shipmentCrate2) -> compareDescByIndex(shipmentCrate1, shipmentCrate2));
            }
        } else if ("MODE_UNLOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
            if (orderByAscendingOrder) {
                Collections.sort(orderShipmentCrateList, (shipmentCrate1, shipmentCrate2) -> compareDescByIndexUnload(shipmentCrate1, shipmentCrate2));
            } else {
                Collections.sort(orderShipmentCrateList, (shipmentCrate1, shipmentCrate2) -> compareAscByIndexUnload(shipmentCrate1, shipmentCrate2));
            }
        }
    }

    /**
     * Ascending by sequence: sequence 2 sorts before 5.
     */
    public static int compareAscByIndexDesc(ShipmentLocationBean lhs, ShipmentLocationBean rhs) {
        return (Integer.valueOf(lhs.getSequence())).compareTo(Integer.valueOf(rhs.getSequence()));
    }

    /**
     * Descending by sequence: sequence 5 sorts before 2.
     */
    public static int compareDescByIndex(ShipmentLocationBean lhs, ShipmentLocationBean rhs) {
        return (Integer.valueOf(rhs.getSequence())).compareTo(Integer.valueOf(lhs.getSequence()));
    }

    /**
     * Descending by sequence, the same order as compareDescByIndex.
     */
    public static int compareDescByIndexUnload(ShipmentLocationBean lhs, ShipmentLocationBean rhs) {
        return (Integer.valueOf(rhs.getSequence())).compareTo(Integer.valueOf(lhs.getSequence()));
    }

    /**
     * Ascending by sequence, the same order as compareAscByIndexDesc.
     */
    public static int compareAscByIndexUnload(ShipmentLocationBean lhs, ShipmentLocationBean rhs) {
        return (Integer.valueOf(lhs.getSequence())).compareTo(Integer.valueOf(rhs.getSequence()));
    }

    /**
     * Accepts only codes that calculateCounts collected: order numbers, crate codes and line-item
     * barcodes. An unknown code shows a snackbar at the top, plays a sound and stops.
     */
    public void onBarcodeScanned(String barcode) {
        if (!isAdded()) {
            return;
        }

        if (!barcodesList.contains(barcode)) {
            String labelBarcode = CommonUtility.getLabel("invalid_barcode_scanned", getString(R.string.invalid_barcode_scanned), localizer);
            SnackbarHelper.make(getActivity(), rlParent, labelBarcode, SnackbarHelper.MessageType.NONE, SnackbarHelper.MessagePosition.TOP, 0).show();
            CommonUtility.playSound(getContext(), R.raw.invalid_barcode);
            return;
        }

        // A known code opens the detail screen with the code as the order number, marked as
        // scanned, with no manifest id and the fragment's current stop.
        openLoadUnloadScreen(barcode, true, "", shipmentLocationId);
    }

    /**
     * Picks which header columns show, then recalculates the counts. The order and crate columns
     * are never hidden here. mShipmentLocation must be non-null whenever shipmentDataManager is.
     */
    public final void updateHeaderLayout() {
        int countManifest = 0;
        if (shipmentDataManager != null) {
            countManifest = shipmentDataManager.getManifestCount(mShipmentLocation.getLocationKey(),
                    mShipmentLocation.getShipmentType());

        }
        // Manifest columns need a clubbed, non-multi-select manifest view with at least one
        // manifest at this stop and at least one qualifying manifest.
        if (isManifest && !isMultiSelected && featureFlags.hasAccess("ITEM_TYPE_ACCESS")
                && countManifest > 0 && isOrderClubbed && !manifestOrderNumbers.isEmpty()) {

            // Four columns: orders, crates, items and manifest.
            ll_header.setWeightSum(4);
            tv_lineitems_count.setVisibility(View.VISIBLE);
            ll_header_label.setWeightSum(4);
            ll_item_label.setVisibility(View.VISIBLE);
            ll_manifest_label.setVisibility(View.VISIBLE);
            tv_manifest_count.setVisibility(View.VISIBLE);
        } else if (isManifest && !isMultiSelected && countManifest > 0 && isOrderClubbed && !manifestOrderNumbers.isEmpty()) {
            // Three columns: orders, crates and manifest, without items.
            ll_header.setWeightSum(3);
            tv_lineitems_count.setVisibility(View.GONE);
            ll_header_label.setWeightSum(3);
            ll_item_label.setVisibility(View.GONE);
            ll_manifest_label.setVisibility(View.VISIBLE);
            tv_manifest_count.setVisibility(View.VISIBLE);
        } else if (featureFlags.hasAccess("ITEM_TYPE_ACCESS")) {
            // Three columns: orders, crates and items, without manifest.
            ll_header.setWeightSum(3);
            tv_lineitems_count.setVisibility(View.VISIBLE);
            ll_header_label.setWeightSum(3);
            ll_item_label.setVisibility(View.VISIBLE);
            ll_manifest_label.setVisibility(View.GONE);
            tv_manifest_count.setVisibility(View.GONE);
        } else {
            // Two columns: orders and crates only.
            ll_header.setWeightSum(2);
            tv_lineitems_count.setVisibility(View.GONE);
            ll_header_label.setWeightSum(2);
            ll_item_label.setVisibility(View.GONE);
            ll_manifest_label.setVisibility(View.GONE);
            tv_manifest_count.setVisibility(View.GONE);
        }
        calculateCounts();
    }

    /**
     * Full refresh in this order: re-read the arguments, rebuild the list and counts while the
     * fragment is added, then save the stop status. Skipping the rebuild leaves typeOfDelivery
     * from the previous pass.
     */
    public final void refreshData() {

        // Update shipments crates data & assigning position
        readArguments();
        // Select-all provenance is cleared on every refresh, so only a select-all tap after it
        // sets FROM_LIST_SCREEN_KEY.
        fromSelectAll = false;

        // The list is only rebuilt while the fragment is added
        if (isAdded()) {
            setupCrateAdapter();
        }

        // Updating shipmentLocation status
        shipmentLocationRepository.updateShipmentLocationStatus(typeOfDelivery, MODE_LOAD_UNLOAD, shipmentLocationId);

        // When the stop now counts as done for this mode, the host is told which position changed.
        if (shipmentLocationRepository != null) {
            if (shipmentLocationRepository.isLoadUnloadDone(shipmentLocationId, MODE_LOAD_UNLOAD)) {
                if (mDlcEntitiesRedirection != null) {
                    mDlcEntitiesRedirection.onEntityUpdated(actualPos);
                }
            }
        }
    }

    @OnClick(R.id.btn_proceed)
    public void btnProceedClicked() {
        Logger5.debug(_tag, "btn_proceed_Clicked");
        // The event name carries the mode, for example MODE_LOAD_Confirmed.
        analytics.logEvent(MODE_LOAD_UNLOAD + "_Confirmed");
        if (mDlcEntitiesRedirection != null) {
            // Proceeding is handled by the host. Nothing happens if it was not attached.
            mDlcEntitiesRedirection.onProceed();
        }
    }

    @OnClick(R.id.tv_scan)
    public void scanClicked() {
        try {
            analytics.logEvent("Barcode_Scanner_Opened");
        } catch (Exception ex) {
            CrashReporter.getInstance().recordException(ex);
        }
        // Payment already matched: show a toast and do not scan.
        if (CommonUtility.isShipmentStatusMatched(mShipmentLocation, paymentStatusChecker)) {
            Toast.makeText(getContext(), CommonUtility.getLabel("Cannot Load/Unload once payment is done",
                    getString(R.string.payment_status_check), localizer), Toast.LENGTH_SHORT).show();
        } else {
            // Without a valid scanner preference, the chooser opens first, and its save callback
            // starts the scanner.
            if (!LoadUnloadActivity.Companion.isScannerPreferenceValid(preferences)) {
                openScanModeDialog();
            } else {
                try {
                    // Launches the scanner with all resolved arguments and this fragment's name.
                    // The result comes back to onActivityResult under 9001.
                    Intent launchScanner = new Intent(getContext(), BarcodeActivity.class);
                    launchScanner.putExtras(mArgs);
                    launchScanner.putExtra("ENTRY_FROM", LoadDLCFragment.class.getSimpleName());
                    CommonUtility.startActivityForResult(this, launchScanner, 9001);
                } catch (Exception ex) {
                    CrashReporter.getInstance().recordException(ex);
                }
            }
        }
    }

    @OnClick(R.id.tv_select_all)
    public void onSelectAllClicked() {
        analytics.logEvent("Select_All_Confirmed");
        if (CommonUtility.isShipmentStatusMatched(mShipmentLocation, paymentStatusChecker)) {
            Toast.makeText(getContext(), CommonUtility.getLabel("Cannot Load/Unload once payment is done",
                    getString(R.string.payment_status_check), localizer), Toast.LENGTH_SHORT).show();
        } else {
            // Opens select-all mode when at least one manifest qualifies or at least one order is
            // counted. With neither, nothing happens. isSelectAll stays true until the next
            // calculateCounts.
            if (totalManifestCount > 0) {
                isSelectAll = true;
                fromSelectAll = true;
                openLoadUnloadScreen("", false, "", shipmentLocationId);
            } else {
                if (totalOrderCount > 0) {
                    isSelectAll = true;
                    fromSelectAll = true;
                    openLoadUnloadScreen("", false, "", shipmentLocationId);
                }
            }
        }
    }

    /**
     * Builds and starts a three-step guide over scan, select-all and proceed. The texts depend on
     * the load or unload mode.
     */
    public void showTutorial() {
        ShowcaseConfig tutorialConfig;
        tutorialConfig = new ShowcaseConfig();
        RectangleShape tutorialTarget = new RectangleShape(new Rect());
        tutorialConfig.setShape(tutorialTarget);
        // Each step appears 100 ms after the previous one. The default shape is an empty
        // rectangle.
        tutorialConfig.setDelay(100L);
        tutorialHelper = new MaterialShowcaseSequence(getActivity(), "LoadUnload");
        // The sequence is registered as single-use under "LoadUnload". The reset after start
        // clears that stored record, so it can be shown again next time.
        tutorialHelper.singleUse("LoadUnload");
        tutorialHelper.setConfig(tutorialConfig);
        MaterialShowcaseView tooverlay;
        String inst = "MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD) ?
                CommonUtility.getLabel("info_scan_barcode_load", getString(R.string.info_scan_barcode_load), localizer) :
                CommonUtility.getLabel("info_scan_barcode_unload", getString(R.string.info_scan_barcode_unload), localizer);
        // Padding is three quarters of the target width with integer division. An 80 px button
        // gets 40 + 20 = 60, and a 10 px one gets 5 + 2 = 7.
        tooverlay = new MaterialShowcaseView.Builder(getActivity(), null)
                .setTarget(tv_scan)
                .setDismissText("GOT IT")
                .setContentText(inst)
                .setShapePadding(tv_scan.getWidth() / 2 + tv_scan.getWidth() / 4)
                .build();
        tutorialHelper.addSequenceItem(tooverlay);
        inst = "MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD) ?
                CommonUtility.getLabel("info_select_all_load", getString(R.string.info_select_all_load), localizer) :
                CommonUtility.getLabel("info_select_all_unload", getString(R.string.info_select_all_unload), localizer);
        tooverlay = new MaterialShowcaseView.Builder(getActivity(), null)
                .setTarget(tv_select_all)
                .setDismissText("GOT IT")
                .setContentText(inst)
                .setShapePadding(tv_select_all.getWidth() / 2 + tv_select_all.getWidth() / 4)
                .build();
        tutorialHelper.addSequenceItem(tooverlay);
        inst = CommonUtility.getLabel("info_tap_to_proceed", getString(R.string.info_tap_to_proceed), localizer);
        // The last step wraps the proceed button with a rectangle instead of the padded default.
        tooverlay = new MaterialShowcaseView.Builder(getActivity(), null)
                .setTarget(btn_proceed)
                .setDismissText("GOT IT")
                .setContentText(inst)
                .withRectangleShape()
                .build();
        tutorialHelper.addSequenceItem(tooverlay);
        tutorialHelper.start();
        MaterialShowcaseView.resetSingleUse(getActivity(), "LoadUnload");
    }

    /**
     * Sets the flag before the attach check. A detached fragment only records that loading is in
     * progress.
     */
    public void showLoadingView() {
        Logger5.debug("DLC_Load_Unload","DLC_Load_Unload showLoadingView  "+ (isAdded() && isVisible() & !isHidden() & !isDetached()));
        isLoading = true;
        if (!isAdded() || isDetached()) {
            return;
        }
        ((DLCActivity) requireActivity()).showLoading();
    }

    /**
     * Recomputes every counter from mShipmentCrateList. It also writes the per-order and per-crate
     * status and count texts, rebuilds barcodesList, and then updates the header, select-all
     * state, typeOfDelivery, the no-items view and the trip status. It needs the views bound and
     * the labels set.
     */
    public final void calculateCounts() {
        actualCratesCount = 0;
        actualOrderCount = 0;
        actualManifestCount = 0;
        actualLineItemCount = 0D;
        totalCratesCount = 0;
        totalOrderCount = 0;
        totalManifestCount = 0;
        totalLineItemCount = 0D;
        totalOrderByAllManifest = 0;

        // Rebuilt each pass, so codes from orders that are no longer listed stop being accepted.
        barcodesList = new ArrayList<>();
        List<String> crateStatusList = new ArrayList<>();
        List<String> itemStatusList;
        List<String> orderStatusList = new ArrayList<>();
        int crateTotalItem, crateActualItem;
        if (mShipmentCrateList != null) {
            // Qualifies manifests again and counts them, the same way setupCrateAdapter does. For
            // example, stored {"A":3.0,"B":2.0} with database counts A=3 and B=5 gives
            // manifestOrderNumbers [A] and totalManifestCount 1.
            if (isManifest && !isMultiSelected && isOrderClubbed) {
                manifestOrderNumbers.clear();
                Map<String, Double> manifestWiseAccount = new HashMap<>();
                String accounts = preferences.getString("manifestWiseOrderAcount");

                try {
                    if (!accounts.isEmpty()) {
                        CommonUtility.parseJsonToMap(accounts, manifestWiseAccount);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (Map.Entry<String, Double> mapSet : manifestWiseAccount.entrySet()) {
                    int orderCount = shipmentDataManager.getManifestOrderCount(mShipmentLocation.getLocationKey(),
                            mShipmentLocation.getShipmentType(), mapSet.getKey());

                    if (mapSet.getValue() == orderCount) {
                        manifestOrderNumbers.add(mapSet.getKey());
                        ++totalManifestCount;
                    }

                }
                // Orders across all manifests at this stop. It is used only for the 0/0 manifest
                // case and the no-items check.
                totalOrderByAllManifest = shipmentDataManager.getTotalManifestOrderCount(mShipmentLocation.getLocationKey(),
                        mShipmentLocation.getShipmentType());
            }

            for (int i = 0; i < mShipmentCrateList.size(); i++) {
                // A null order status is not treated as cancelled. The in-transit check is decided
                // by CommonUtility using preferences.
                if (mShipmentCrateList.get(i).getOrderStatus() != null &&
                        mShipmentCrateList.get(i).getOrderStatus().equalsIgnoreCase("CANCELLED")) {
                    // cancelled orders are not counted
                } else if (CommonUtility.isShipmentInTransitDelivery(mShipmentCrateList.get(i), preferences)) {
                    // excluded orders are not counted
                } else {
                    // Orders of a qualifying manifest take the manifest branch. All others are
                    // counted as ordinary orders further down.
                    if (isManifest && !isMultiSelected && !manifestOrderNumbers.isEmpty() &&
                            manifestOrderNumbers.contains(mShipmentCrateList.get(i).getManifestId())) {
                        // With a non-empty manifest id and clubbing, the order adds nothing to the
                        // order, crate or item totals. If either is missing it is counted like an
                        // ordinary order.
                        if (!mShipmentCrateList.get(i).getManifestId().isEmpty() && isOrderClubbed) {
                            // clubbed orders of a listed manifest only update the manifest count
                            if (isManifest && isOrderClubbed && isAutoLoadScanToAssign && !manifestOrderNumbers.isEmpty()
                                    && !mShipmentCrateList.get(i).getManifestId().isEmpty()
                                    && manifestOrderNumbers.contains(mShipmentCrateList.get(i).getManifestId())) {
                                // Manifest orders are processed only with
                                // Auto_Load_Using_Scan_To_Assign granted. Otherwise they are
                                // skipped entirely, and none of their codes reach barcodesList.
                                Logger5.info("DLC_Load_Unload", "isAutoLoadScanToAssign 000");
                                barcodesList.add(mShipmentCrateList.get(i).getOrderNo());
                                List<ShipmentCrateMobileDto> crates = mShipmentCrateList.get(i).getCrates();
                                //for orders without crates

                                if (crates == null) {
                                    // An order without crates counts toward the manifest once it
                                    // is processed. actualManifestCount never passes
                                    // totalManifestCount: with 1 qualifying manifest, two
                                    // processed orders still give 1.
                                    if (mShipmentCrateList.get(i).isProcessed()) {
                                        mShipmentCrateList.get(i).setOrderScanStatus("ORDER_COMPLETE");
                                        if (actualManifestCount < totalManifestCount)
                                            ++actualManifestCount;
                                    } else {
                                        mShipmentCrateList.get(i).setOrderScanStatus("ORDER_INCOMPLETE");
                                    }
                                } else {

                                    // Fresh per order, so one order's crate statuses do not leak
                                    // into the next order's result.
                                    crateStatusList = new ArrayList<>();
                                    int actualValue = 0, totalValue = 0;

                                    for (int z = 0, crateListSize = crates.size(); z < crateListSize; z++) {

                                        ShipmentCrateMobileDto mCrate = crates.get(z);
                                        barcodesList.add(mCrate.getCrateCode());

                                        // In load mode every crate raises this order's crate
                                        // total. Line items in this branch are not added to the
                                        // header item totals.
                                        if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                                            ++totalValue;
                                        }
                                        crateTotalItem = 0;
                                        crateActualItem = 0;

                                        if (isItemTypeAccess) {

                                            itemStatusList = new ArrayList<>();
                                            for (ShipmentLineItemDto item : mCrate.getLineItems()) {

                                                barcodesList.add(item.getBarcode());
                                                if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                                                    crateTotalItem += item.getQuantity();
                                                    double quantity = item.getQuantity();
                                                    double valueItem = item.getLoadedQuantity();
                                                    // With ordered quantity 5: loaded 2 is PARTIAL and
                                                    // adds 2, loaded 5 with status LOADED is COMPLETE,
                                                    // and loaded 0 is INCOMPLETE. Any other case keeps
                                                    // the item's earlier temp status.
                                                    if (valueItem > 0 && valueItem < quantity) {
                                                        item.setTempLineItemStatus("PARTIAL");
                                                        crateActualItem += item.getLoadedQuantity();
                                                    } else if (item.getStatus().equalsIgnoreCase("LOADED") &&
                                                            Double.compare(valueItem, quantity) == 0) {
                                                        item.setTempLineItemStatus("COMPLETE");
                                                        crateActualItem += item.getLoadedQuantity();
                                                    } else if (valueItem == 0) {
                                                        item.setTempLineItemStatus("INCOMPLETE");
                                                    }
                                                }
                                                // Crate rule: any PARTIAL item, or a mix of COMPLETE
                                                // and INCOMPLETE, makes the crate PARTIAL. COMPLETE
                                                // without INCOMPLETE makes it COMPLETE. Anything
                                                // else, including no items, makes it INCOMPLETE.
                                                // Only the first two raise actualValue.
                                                itemStatusList.add(item.getTempLineItemStatus());
                                            }
                                            // Crate status from its items
                                            if (itemStatusList.contains("PARTIAL")
                                                    || (itemStatusList.contains("COMPLETE") && itemStatusList.contains("INCOMPLETE")
                                                    && !itemStatusList.contains("PARTIAL"))) {
                                                mCrate.setTempCrateStatus("PARTIAL");
                                                ++actualValue;
                                            } else if (itemStatusList.contains("COMPLETE") || itemStatusList.contains("PARTIAL")) {
                                                if (!itemStatusList.contains("INCOMPLETE") && !itemStatusList.contains("PARTIAL")) {
                                                    mCrate.setTempCrateStatus("COMPLETE");
                                                    ++actualValue;
                                                }
                                            } else {
                                                mCrate.setTempCrateStatus("INCOMPLETE");
                                            }

                                            crateStatusList.add(mCrate.getTempCrateStatus());

                                        } else {
                                            // Without item access, the crate's own quantity and
                                            // loaded quantity decide its status.
                                            crateTotalItem += mCrate.getQuantity();
                                            if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {

                                                double quantity = mCrate.getQuantity();
                                                double value = mCrate.getLoadedQuantity();
                                                // crateActualItem is an int, so the compound add
                                                // drops the fraction: a value of 2.5 adds 2.
                                                crateActualItem += value;
                                                // Equality is tested before zero, so a crate with
                                                // quantity 0 and loaded 0 becomes COMPLETE.
                                                if (value > 0 && value < quantity) {
                                                    mCrate.setTempCrateStatus("PARTIAL");
                                                    ++actualValue;
                                                } else if (Double.compare(value, quantity) == 0) {
                                                    mCrate.setTempCrateStatus("COMPLETE");
                                                    ++actualValue;
                                                } else if (value == 0) {
                                                    mCrate.setTempCrateStatus("INCOMPLETE");
                                                }
                                            }

                                            crateStatusList.add(mCrate.getTempCrateStatus());
                                        }
                                        // Per-crate progress text, for example "3 / 5".
                                        mCrate.setItemCountText(crateActualItem + " / " + crateTotalItem);
                                    }


                                    // Order workflow
                                    if (crateStatusList.size() > 0) {
                                        // The order rule mirrors the crate rule. Any PARTIAL
                                        // crate, or COMPLETE mixed with INCOMPLETE, gives
                                        // ORDER_PARTIAL. COMPLETE alone gives ORDER_COMPLETE.
                                        // Otherwise the order is ORDER_INCOMPLETE.
                                        if (crateStatusList.contains("PARTIAL")
                                                || (crateStatusList.contains("COMPLETE") && crateStatusList.contains("INCOMPLETE")
                                                && !crateStatusList.contains("PARTIAL"))) {

                                            mShipmentCrateList.get(i).setOrderScanStatus("ORDER_PARTIAL");
                                        } else if (crateStatusList.contains("COMPLETE") || crateStatusList.contains("PARTIAL")) {
                                            if (!crateStatusList.contains("INCOMPLETE") && !crateStatusList.contains("PARTIAL")) {
                                                mShipmentCrateList.get(i).setOrderScanStatus("ORDER_COMPLETE");
                                            }
                                        } else {
                                            mShipmentCrateList.get(i).setOrderScanStatus("ORDER_INCOMPLETE");
                                        }

                                        orderStatusList.add(mShipmentCrateList.get(i).getOrderScanStatus());

                                    } else { // if no crates are available
                                        // An empty crate list keeps an existing ORDER_COMPLETE and
                                        // marks it complete. Anything else becomes
                                        // ORDER_INCOMPLETE. The existing status must not be null
                                        // here.
                                        if (mShipmentCrateList.get(i).getOrderScanStatus().equalsIgnoreCase("ORDER_COMPLETE")) {
                                            mShipmentCrateList.get(i).setOrderComplete(true);
                                        } else {
                                            mShipmentCrateList.get(i).setOrderScanStatus("ORDER_INCOMPLETE");
                                            mShipmentCrateList.get(i).setOrderComplete(false);
                                        }
                                    }
                                    // Order-level crate text, for example "2 / 3" when two of
                                    // three crates are done or partly done.
                                    mShipmentCrateList.get(i).setCrateCountText(actualValue + " / " + totalValue);
                                    // A complete or partial order in a qualifying manifest raises
                                    // the manifest count, capped at the manifest total.
                                    if (!mShipmentCrateList.get(i).getManifestId().isEmpty() &&
                                            manifestOrderNumbers.contains(mShipmentCrateList.get(i).getManifestId())) {

                                        if (("ORDER_COMPLETE".equalsIgnoreCase(mShipmentCrateList.get(i).getOrderScanStatus()))
                                                || ("ORDER_PARTIAL".equalsIgnoreCase(mShipmentCrateList.get(i).getOrderScanStatus()))) {

                                            if (actualManifestCount < totalManifestCount)
                                                ++actualManifestCount;


                                        }
                                    }
                                }
                            }
                        } else {
                            // Counted as an ordinary order, with the same rules as the branch for
                            // orders outside any qualifying manifest below.
                            ++totalOrderCount;
                            barcodesList.add(mShipmentCrateList.get(i).getOrderNo());
                            List<ShipmentCrateMobileDto> crates = mShipmentCrateList.get(i).getCrates();
                            //for orders without crates

                            if (crates == null) {
                                // An order without crates counts as done once it is processed.
                                if (mShipmentCrateList.get(i).isProcessed()) {
                                    mShipmentCrateList.get(i).setOrderScanStatus("ORDER_COMPLETE");
                                    ++actualOrderCount;
                                } else {
                                    mShipmentCrateList.get(i).setOrderScanStatus("ORDER_INCOMPLETE");
                                }
                            } else {

                                // Per-order crate statuses and done/total counters start empty for
                                // every order.
                                crateStatusList = new ArrayList<>();
                                int actualValue, totalValue;
                                if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                                    actualValue = 0;
                                    totalValue = 0;
                                } else if ("MODE_UNLOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                                    actualValue = 0;
                                    totalValue = 0;
                                } else {
                                    actualValue = 0;
                                    totalValue = 0;
                                }

                                for (int z = 0, crateListSize = crates.size(); z < crateListSize; z++) {

                                    ShipmentCrateMobileDto mCrate = crates.get(z);
                                    barcodesList.add(mCrate.getCrateCode());

                                    // Load mode counts every crate. Other modes count only crates
                                    // whose status is LOADED or UNLOADED, ignoring case, so
                                    // statuses LOADED, UNLOADED and one other give a total of 2.
                                    if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                                        ++totalCratesCount;
                                        ++totalValue;
                                    } else {
                                        if ("LOADED".equalsIgnoreCase(mCrate.getStatus())
                                                || "UNLOADED".equalsIgnoreCase(mCrate.getStatus())) {
                                            ++totalCratesCount;
                                            ++totalValue;
                                        }
                                    }
                                    crateTotalItem = 0;
                                    crateActualItem = 0;

                                    // With item access, each line item's status drives the crate's
                                    // status, and its quantities feed the header item totals.
                                    if (isItemTypeAccess) {

                                        itemStatusList = new ArrayList<>();
                                        for (ShipmentLineItemDto item : mCrate.getLineItems()) {

                                            barcodesList.add(item.getBarcode());
                                            // Load mode compares loaded against ordered quantity
                                            // and adds both to the header totals.
                                            if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                                                totalLineItemCount += item.getQuantity();
                                                actualLineItemCount += item.getLoadedQuantity();
                                                crateTotalItem += item.getQuantity();
                                                double quantity = item.getQuantity();
                                                double valueItem = item.getLoadedQuantity();
                                                if (valueItem > 0 && valueItem < quantity) {
                                                    item.setTempLineItemStatus("PARTIAL");
                                                    crateActualItem += item.getLoadedQuantity();
                                                } else if (item.getStatus().equalsIgnoreCase("LOADED") &&
                                                        Double.compare(valueItem, quantity) == 0) {
                                                    item.setTempLineItemStatus("COMPLETE");
                                                    crateActualItem += item.getLoadedQuantity();
                                                } else if (valueItem == 0) {
                                                    item.setTempLineItemStatus("INCOMPLETE");
                                                }

                                            } else {
                                                // Unload mode compares unloaded against loaded
                                                // quantity. With loaded 4, unloaded 1 is PARTIAL and
                                                // unloaded 4 is COMPLETE. Here loaded 0 with
                                                // unloaded 0 is also COMPLETE, because equality is
                                                // tested first.
                                                double quantity = item.getLoadedQuantity();
                                                double valueItem = item.getUnloadedQuantity();
                                                if (valueItem > 0 && valueItem < quantity) {
                                                    item.setTempLineItemStatus("PARTIAL");
                                                    crateActualItem += item.getUnloadedQuantity();
                                                } else if (Double.compare(valueItem, quantity) == 0) {
                                                    item.setTempLineItemStatus("COMPLETE");
                                                    crateActualItem += item.getUnloadedQuantity();
                                                } else if (valueItem == 0) {
                                                    item.setTempLineItemStatus("INCOMPLETE");
                                                }
                                                crateTotalItem += item.getLoadedQuantity();
                                                totalLineItemCount += item.getLoadedQuantity();
                                                actualLineItemCount += item.getUnloadedQuantity();
                                            }

                                            itemStatusList.add(item.getTempLineItemStatus());
                                        }
                                        // Crate status from its items
                                        if (itemStatusList.contains("PARTIAL")
                                                || (itemStatusList.contains("COMPLETE") && itemStatusList.contains("INCOMPLETE")
                                                && !itemStatusList.contains("PARTIAL"))) {
                                            mCrate.setTempCrateStatus("PARTIAL");
                                            ++actualValue;
                                        } else if (itemStatusList.contains("COMPLETE") || itemStatusList.contains("PARTIAL")) {
                                            if (!itemStatusList.contains("INCOMPLETE") && !itemStatusList.contains("PARTIAL")) {
                                                mCrate.setTempCrateStatus("COMPLETE");
                                                ++actualValue;
                                            }
                                        } else {
                                            mCrate.setTempCrateStatus("INCOMPLETE");
                                        }

                                        crateStatusList.add(mCrate.getTempCrateStatus());

                                    } else {
                                        // Without item access, load mode measures loaded against
                                        // ordered quantity, and unload mode measures unloaded
                                        // against loaded quantity.
                                        crateTotalItem += mCrate.getQuantity();
                                        if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {

                                            double quantity = mCrate.getQuantity();
                                            double value = mCrate.getLoadedQuantity();
                                            crateActualItem += value;
                                            if (value > 0 && value < quantity) {
                                                mCrate.setTempCrateStatus("PARTIAL");
                                                ++actualValue;
                                            } else if (Double.compare(value, quantity) == 0) {
                                                mCrate.setTempCrateStatus("COMPLETE");
                                                ++actualValue;
                                            } else if (value == 0) {
                                                mCrate.setTempCrateStatus("INCOMPLETE");
                                            }
                                        } else if ("MODE_UNLOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                                            // Unload compares the unloaded quantity with the
                                            // loaded one. For example, loaded 3 and unloaded 3
                                            // gives COMPLETE.
                                            double quantity = mCrate.getLoadedQuantity();
                                            double value = mCrate.getUnloadedQuantity();
                                            crateActualItem += value;
                                            if (value > 0 && value < quantity) {
                                                mCrate.setTempCrateStatus("PARTIAL");
                                                ++actualValue;
                                            } else if (Double.compare(value, quantity) == 0) {
                                                mCrate.setTempCrateStatus("COMPLETE");
                                                ++actualValue;
                                            } else if (value == 0) {
                                                mCrate.setTempCrateStatus("INCOMPLETE");
                                            }
                                        }

                                        crateStatusList.add(mCrate.getTempCrateStatus());
                                    }
                                    // Per-crate item text, the same format as above, for example
                                    // "2 / 4".
                                    mCrate.setItemCountText(crateActualItem + " / " + crateTotalItem);

                                    // The header crate count includes crates that are only partly
                                    // done.
                                    if ("COMPLETE".equalsIgnoreCase(mCrate.getTempCrateStatus()) ||
                                            "PARTIAL".equalsIgnoreCase(mCrate.getTempCrateStatus())) {
                                        ++actualCratesCount;
                                    }
                                }


                                // Order workflow
                                if (crateStatusList.size() > 0) {
                                    // Same order rule as above. The resulting status is collected
                                    // into orderStatusList.
                                    if (crateStatusList.contains("PARTIAL")
                                            || (crateStatusList.contains("COMPLETE") && crateStatusList.contains("INCOMPLETE")
                                            && !crateStatusList.contains("PARTIAL"))) {

                                        mShipmentCrateList.get(i).setOrderScanStatus("ORDER_PARTIAL");
                                    } else if (crateStatusList.contains("COMPLETE") || crateStatusList.contains("PARTIAL")) {
                                        if (!crateStatusList.contains("INCOMPLETE") && !crateStatusList.contains("PARTIAL")) {
                                            mShipmentCrateList.get(i).setOrderScanStatus("ORDER_COMPLETE");
                                        }
                                    } else {
                                        mShipmentCrateList.get(i).setOrderScanStatus("ORDER_INCOMPLETE");
                                    }

                                    orderStatusList.add(mShipmentCrateList.get(i).getOrderScanStatus());

                                } else { // if no crates are available
                                    if (mShipmentCrateList.get(i).getOrderScanStatus().equalsIgnoreCase("ORDER_COMPLETE")) {
                                        mShipmentCrateList.get(i).setOrderComplete(true);
                                    } else {
                                        mShipmentCrateList.get(i).setOrderScanStatus("ORDER_INCOMPLETE");
                                        mShipmentCrateList.get(i).setOrderComplete(false);
                                    }
                                }

                                // Partly done orders count as done in the header. For example,
                                // crates [COMPLETE, INCOMPLETE] make the order ORDER_PARTIAL, and
                                // it adds 1 to actualOrderCount.
                                if (("ORDER_COMPLETE".equalsIgnoreCase(mShipmentCrateList.get(i).getOrderScanStatus()))
                                        || ("ORDER_PARTIAL".equalsIgnoreCase(mShipmentCrateList.get(i).getOrderScanStatus()))) {
                                    ++actualOrderCount;
                                }
                                // Crate progress text for the order row, for example "1 / 2".
                                mShipmentCrateList.get(i).setCrateCountText(actualValue + " / " + totalValue);
                            }
                        }
                    } else {
                        // Every order outside a qualifying manifest, or any order when manifests
                        // do not apply, raises the order total and adds its number to the
                        // scannable codes.
                        ++totalOrderCount;
                        barcodesList.add(mShipmentCrateList.get(i).getOrderNo());
                        List<ShipmentCrateMobileDto> crates = mShipmentCrateList.get(i).getCrates();
                        //for orders without crates

                        if (crates == null) {
                            // Processed orders without crates are complete and count as done.
                            if (mShipmentCrateList.get(i).isProcessed()) {
                                mShipmentCrateList.get(i).setOrderScanStatus("ORDER_COMPLETE");
                                ++actualOrderCount;
                            } else {
                                mShipmentCrateList.get(i).setOrderScanStatus("ORDER_INCOMPLETE");
                            }
                        } else {

                            crateStatusList = new ArrayList<>();
                            int actualValue, totalValue;
                            if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                                actualValue = 0;
                                totalValue = 0;
                            } else if ("MODE_UNLOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                                actualValue = 0;
                                totalValue = 0;
                            } else {
                                actualValue = 0;
                                totalValue = 0;
                            }

                            for (int z = 0, crateListSize = crates.size(); z < crateListSize; z++) {

                                ShipmentCrateMobileDto mCrate = crates.get(z);
                                // Every crate code becomes scannable, whatever the crate's status.
                                barcodesList.add(mCrate.getCrateCode());

                                // Load counts every crate. Other modes count only LOADED or
                                // UNLOADED crates, for example 2 of 3 when one crate has another
                                // status.
                                if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                                    ++totalCratesCount;
                                    ++totalValue;
                                } else {
                                    if ("LOADED".equalsIgnoreCase(mCrate.getStatus())
                                            || "UNLOADED".equalsIgnoreCase(mCrate.getStatus())) {
                                        ++totalCratesCount;
                                        ++totalValue;
                                    }
                                }
                                crateTotalItem = 0;
                                crateActualItem = 0;

                                // Item path: each line item gets a temporary status, and the crate
                                // takes its status from them.
                                if (isItemTypeAccess) {

                                    itemStatusList = new ArrayList<>();
                                    for (ShipmentLineItemDto item : mCrate.getLineItems()) {

                                        barcodesList.add(item.getBarcode());
                                        // With ordered 5: loaded 3 adds 3 to both done counts and
                                        // gives PARTIAL, and loaded 5 with status LOADED gives
                                        // COMPLETE.
                                        if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                                            totalLineItemCount += item.getQuantity();
                                            actualLineItemCount += item.getLoadedQuantity();
                                            crateTotalItem += item.getQuantity();
                                            double quantity = item.getQuantity();
                                            double valueItem = item.getLoadedQuantity();
                                            if (valueItem > 0 && valueItem < quantity) {
                                                item.setTempLineItemStatus("PARTIAL");
                                                crateActualItem += item.getLoadedQuantity();
                                            } else if (item.getStatus().equalsIgnoreCase("LOADED") &&
                                                    Double.compare(valueItem, quantity) == 0) {
                                                item.setTempLineItemStatus("COMPLETE");
                                                crateActualItem += item.getLoadedQuantity();
                                            } else if (valueItem == 0) {
                                                item.setTempLineItemStatus("INCOMPLETE");
                                            }

                                        } else {
                                            // Unload compares the unloaded quantity with the
                                            // loaded quantity. Both are added to the header totals
                                            // after the status is set.
                                            double quantity = item.getLoadedQuantity();
                                            double valueItem = item.getUnloadedQuantity();
                                            if (valueItem > 0 && valueItem < quantity) {
                                                item.setTempLineItemStatus("PARTIAL");
                                                crateActualItem += item.getUnloadedQuantity();
                                            } else if ((valueItem > 0) && (Double.compare(valueItem, quantity) == 0)) {
                                                item.setTempLineItemStatus("COMPLETE");
                                                crateActualItem += item.getUnloadedQuantity();
                                            } else if (valueItem == 0) {
                                                item.setTempLineItemStatus("INCOMPLETE");
                                            }
                                            // The item total for unload is what was loaded. For
                                            // example, loaded 4 with unloaded 1 adds 4 to the
                                            // total and 1 to the done count.
                                            crateTotalItem += item.getLoadedQuantity();
                                            totalLineItemCount += item.getLoadedQuantity();
                                            actualLineItemCount += item.getUnloadedQuantity();
                                        }

                                        itemStatusList.add(item.getTempLineItemStatus());
                                    }
                                    // Crate status from its items
                                    if (itemStatusList.contains("PARTIAL")
                                            || (itemStatusList.contains("COMPLETE") && itemStatusList.contains("INCOMPLETE")
                                            && !itemStatusList.contains("PARTIAL"))) {
                                        // A PARTIAL item, or a mix of COMPLETE and INCOMPLETE
                                        // items, makes the crate PARTIAL, and it still counts as
                                        // done.
                                        mCrate.setTempCrateStatus("PARTIAL");
                                        ++actualValue;
                                    } else if (itemStatusList.contains("COMPLETE") || itemStatusList.contains("PARTIAL")) {
                                        if (!itemStatusList.contains("INCOMPLETE") && !itemStatusList.contains("PARTIAL")) {
                                            mCrate.setTempCrateStatus("COMPLETE");
                                            ++actualValue;
                                        }
                                    } else {
                                        mCrate.setTempCrateStatus("INCOMPLETE");
                                    }

                                    crateStatusList.add(mCrate.getTempCrateStatus());

                                } else {
                                    // Crate quantity path, used when item access is off.
                                    crateTotalItem += mCrate.getQuantity();
                                    if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {

                                        // For example, ordered 4: loaded 2 is PARTIAL, loaded 4 is
                                        // COMPLETE and loaded 0 is INCOMPLETE. Ordered 0 with
                                        // loaded 0 is COMPLETE.
                                        double quantity = mCrate.getQuantity();
                                        double value = mCrate.getLoadedQuantity();
                                        crateActualItem += value;
                                        if (value > 0 && value < quantity) {
                                            mCrate.setTempCrateStatus("PARTIAL");
                                            ++actualValue;
                                        } else if (Double.compare(value, quantity) == 0) {
                                            mCrate.setTempCrateStatus("COMPLETE");
                                            ++actualValue;
                                        } else if (value == 0) {
                                            mCrate.setTempCrateStatus("INCOMPLETE");
                                        }
                                    } else if ("MODE_UNLOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                                        // Unload path: loaded 3 with unloaded 0 is INCOMPLETE, and
                                        // loaded 3 with unloaded 3 is COMPLETE.
                                        double quantity = mCrate.getLoadedQuantity();
                                        double value = mCrate.getUnloadedQuantity();
                                        crateActualItem += value;
                                        if (value > 0 && value < quantity) {
                                            mCrate.setTempCrateStatus("PARTIAL");
                                            ++actualValue;
                                        } else if (Double.compare(value, quantity) == 0) {
                                            mCrate.setTempCrateStatus("COMPLETE");
                                            ++actualValue;
                                        } else if (value == 0) {
                                            mCrate.setTempCrateStatus("INCOMPLETE");
                                        }
                                    }

                                    crateStatusList.add(mCrate.getTempCrateStatus());
                                }
                                // Item text for the crate row, in the same "done / total" form.
                                mCrate.setItemCountText(crateActualItem + " / " + crateTotalItem);

                                // PARTIAL crates count toward the header's done crates as well as
                                // COMPLETE ones.
                                if ("COMPLETE".equalsIgnoreCase(mCrate.getTempCrateStatus()) ||
                                        "PARTIAL".equalsIgnoreCase(mCrate.getTempCrateStatus())) {
                                    ++actualCratesCount;
                                }
                            }


                            // Order workflow
                            if (crateStatusList.size() > 0) {
                                // The order status follows the same rule as the crate status,
                                // using the crate statuses collected for this order.
                                if (crateStatusList.contains("PARTIAL")
                                        || (crateStatusList.contains("COMPLETE") && crateStatusList.contains("INCOMPLETE")
                                        && !crateStatusList.contains("PARTIAL"))) {

                                    mShipmentCrateList.get(i).setOrderScanStatus("ORDER_PARTIAL");
                                } else if (crateStatusList.contains("COMPLETE") || crateStatusList.contains("PARTIAL")) {
                                    if (!crateStatusList.contains("INCOMPLETE") && !crateStatusList.contains("PARTIAL")) {
                                        mShipmentCrateList.get(i).setOrderScanStatus("ORDER_COMPLETE");
                                    }
                                } else {
                                    mShipmentCrateList.get(i).setOrderScanStatus("ORDER_INCOMPLETE");
                                }

                                orderStatusList.add(mShipmentCrateList.get(i).getOrderScanStatus());

                            } else { // if no crates are available
                                // With no crates in the list, only an existing ORDER_COMPLETE
                                // survives. Any other status is reset to ORDER_INCOMPLETE.
                                if (mShipmentCrateList.get(i).getOrderScanStatus().equalsIgnoreCase("ORDER_COMPLETE")) {
                                    mShipmentCrateList.get(i).setOrderComplete(true);
                                } else {
                                    mShipmentCrateList.get(i).setOrderScanStatus("ORDER_INCOMPLETE");
                                    mShipmentCrateList.get(i).setOrderComplete(false);
                                }
                            }

                            // Complete and partial orders both raise the header's done order
                            // count.
                            if (("ORDER_COMPLETE".equalsIgnoreCase(mShipmentCrateList.get(i).getOrderScanStatus()))
                                    || ("ORDER_PARTIAL".equalsIgnoreCase(mShipmentCrateList.get(i).getOrderScanStatus()))) {
                                ++actualOrderCount;
                            }
                            // Sets the order row's crate text, for example "0 / 2" before anything
                            // is handled.
                            mShipmentCrateList.get(i).setCrateCountText(actualValue + " / " + totalValue);
                        }
                    }
                }
            }
        }

        // A leading space separates each label from its left icon.
        tv_crate_label.setText(" " + LABEL_CRATES);
        tv_item_label.setText(" " + LABEL_ITEMS);
        tv_order_label.setText(" " + LABEL_ORDERS);
        tv_crates_count.setText(actualCratesCount + "/" + totalCratesCount);
        // Item totals are formatted from the Double text, for example 2.5 and 4.0 formatted
        // through formatQuantity.
        tv_lineitems_count.setText(CommonUtility.formatQuantity(actualLineItemCount.toString()) + "/" + CommonUtility.formatQuantity(totalLineItemCount.toString()));
        tv_orders_count.setText(actualOrderCount + "/" + totalOrderCount);
        // The manifest header is written only in a clubbed, non-multi-select manifest view.
        if (isManifest && !isMultiSelected && isOrderClubbed) {
            tv_manifest_label.setText(" " + LABEL_MANIFEST);
            // One qualifying manifest holding one order in total, with no crates, shows 0/0
            // instead of its counts.
            if (totalManifestCount == 1 && totalOrderByAllManifest == 1
                    && crateCount == 0) {
                tv_manifest_count.setText(0 + "/" + 0);
            } else {

                tv_manifest_count.setText(actualManifestCount + "/" + totalManifestCount);
            }
        }

        // A single stop is all-selected when every order is done, including 0 of 0. That also
        // saves the delivery type through updateTypeOfDelivery.
        if (!isOrderClubbed && !isMultiSelected) {
            if (totalOrderCount == actualOrderCount) {
                isSelectAll = true;
                updateTypeOfDelivery();
            } else {
                isSelectAll = false;
            }
            updateSelectAllIcon();
        } else {
            // A manifest view needs both counts complete when both exist. For example, orders 4/4
            // with manifests 1/2 is not all-selected. If only one kind exists, that one must be
            // complete.
            if (isManifest && !isMultiSelected) {
                if (totalManifestCount > 0 && totalOrderCount > 0) {
                    if ((totalManifestCount == actualManifestCount) && (totalOrderCount == actualOrderCount)) {
                        isSelectAll = true;
                        updateTypeOfDelivery();
                    } else {
                        isSelectAll = false;
                    }
                } else if (totalOrderCount > 0 && totalOrderCount == actualOrderCount) {
                    isSelectAll = true;
                    updateTypeOfDelivery();
                } else if (totalManifestCount > 0 && totalManifestCount == actualManifestCount) {
                    isSelectAll = true;
                    updateTypeOfDelivery();
                } else {
                    isSelectAll = false;
                }

            } else {
                // Other grouped views need at least one order and all orders done.
                if (totalOrderCount > 0 && totalOrderCount == actualOrderCount) {
                    isSelectAll = true;
                    updateTypeOfDelivery();
                } else {
                    isSelectAll = false;
                }
            }
            updateSelectAllIcon();
        }

        // Partial delivery counts as allowed only when the stop's flag is Y, ignoring case.
        boolean isGroupFlag = false;
        if (mShipmentLocation != null && mShipmentLocation.getIsPartialDeliveryAllowedFl() != null &&
                "Y".equalsIgnoreCase(mShipmentLocation.getIsPartialDeliveryAllowedFl())) {
            isGroupFlag = true;
        }
        // Starts at -1 and keeps that value only if the done count is above the total, since then
        // no branch matches.
        typeOfDelivery = -1;
        // Nothing done gives 1. Some done gives 3 when partial delivery is allowed or the stop is
        // clubbed with GROUP_SHIPMENT, and 2 otherwise. All done gives 4. Items are measured with
        // item access and crates without it. For example, 2 of 5 crates on an unclubbed stop with
        // flag N gives 2.
        if (isItemTypeAccess) {
            if (actualLineItemCount == 0d) {
                typeOfDelivery = 1;
            } else if (actualLineItemCount < totalLineItemCount) {
                if (isGroupFlag) {
                    typeOfDelivery = 3;
                } else if (featureFlags.hasAccess("GROUP_SHIPMENT") && isOrderClubbed) {
                    typeOfDelivery = 3;
                } else {
                    typeOfDelivery = 2;
                }
            } else if (Double.compare(actualLineItemCount, totalLineItemCount) == 0) {
                typeOfDelivery = 4;
            }
        } else {
            if (actualCratesCount == 0) {
                typeOfDelivery = 1;
            } else if (actualCratesCount < totalCratesCount) {
                if (isGroupFlag) {
                    typeOfDelivery = 3;
                } else if (featureFlags.hasAccess("GROUP_SHIPMENT") && isOrderClubbed) {
                    typeOfDelivery = 3;
                } else {
                    typeOfDelivery = 2;
                }
            } else if (actualCratesCount == totalCratesCount) {
                typeOfDelivery = 4;
            }
        }

        // In a manifest view, the no-items state needs no ordinary orders, one qualifying
        // manifest, one order across manifests and no crates.
        if (isManifest && !isMultiSelected && isOrderClubbed && !manifestOrderNumbers.isEmpty()) {
            if (totalOrderCount == 0 && totalManifestCount == 1 && totalOrderByAllManifest == 1
                    && crateCount == 0) {
                tv_no_items.setVisibility(View.VISIBLE);
                tv_no_items.setText(CommonUtility.getLabel("no_items_to_process", getString(R.string.no_items_to_process), localizer));
                tv_select_all.setEnabled(false);
                tv_select_all.setTextColor(ContextCompat.getColor(getContext(), R.color.textSecondary));
                Drawable scanIc = ContextCompat.getDrawable(getContext(), R.drawable.ic_scan);
                Drawable noCrateIc = ContextCompat.getDrawable(getContext(), R.drawable.ic_no_crates_available);
                Drawable selectAllIc = ContextCompat.getDrawable(getContext(), R.drawable.ic_unselected);

                // Scan stays usable in the no-items state only when both ADDNEWORDERONLOAD and
                // GROUP_SHIPMENT are granted. Otherwise it is disabled and greyed.
                if (featureFlags.hasAccess("ADDNEWORDERONLOAD") && featureFlags.hasAccess("GROUP_SHIPMENT")) {
                    tv_scan.setEnabled(true);
                } else {
                    tv_scan.setEnabled(false);
                    tv_scan.setTextColor(ContextCompat.getColor(getContext(), R.color.textSecondary));
                    // MULTIPLY greys the icon by blending it with the secondary text colour.
                    scanIc.setColorFilter(ContextCompat.getColor(getContext(), R.color.textSecondary), PorterDuff.Mode.MULTIPLY);

                }
                selectAllIc.setColorFilter(ContextCompat.getColor(getContext(), R.color.textSecondary), PorterDuff.Mode.MULTIPLY);

                tv_scan.setCompoundDrawablesWithIntrinsicBounds(null, scanIc, null, null);
                tv_select_all.setCompoundDrawablesWithIntrinsicBounds(null, selectAllIc, null, null);
                tv_no_items.setCompoundDrawablesWithIntrinsicBounds(null, noCrateIc, null, null);
            } else {
                // When there is work, both buttons are re-enabled, which undoes a disabled state
                // from an earlier pass.
                tv_no_items.setVisibility(View.GONE);
                tv_select_all.setEnabled(true);
                tv_scan.setEnabled(true);
            }
        } else {
            // Outside the manifest case, no counted orders means the no-items view. Orders skipped
            // as cancelled or in transit do not count.
            if (totalOrderCount == 0) {
                tv_no_items.setVisibility(View.VISIBLE);
                tv_no_items.setText(CommonUtility.getLabel("no_items_to_process", getString(R.string.no_items_to_process), localizer));
                tv_select_all.setEnabled(false);
                tv_select_all.setTextColor(ContextCompat.getColor(getContext(), R.color.textSecondary));
                Drawable scanIc = ContextCompat.getDrawable(getContext(), R.drawable.ic_scan);
                Drawable noCrateIc = ContextCompat.getDrawable(getContext(), R.drawable.ic_no_crates_available);
                Drawable selectAllIc = ContextCompat.getDrawable(getContext(), R.drawable.ic_unselected);

                if (featureFlags.hasAccess("ADDNEWORDERONLOAD") && featureFlags.hasAccess("GROUP_SHIPMENT")) {
                    tv_scan.setEnabled(true);
                } else {
                    tv_scan.setEnabled(false);
                    tv_scan.setTextColor(ContextCompat.getColor(getContext(), R.color.textSecondary));
                    scanIc.setColorFilter(ContextCompat.getColor(getContext(), R.color.textSecondary), PorterDuff.Mode.MULTIPLY);
                }
                selectAllIc.setColorFilter(ContextCompat.getColor(getContext(), R.color.textSecondary), PorterDuff.Mode.MULTIPLY);

                tv_scan.setCompoundDrawablesWithIntrinsicBounds(null, scanIc, null, null);
                tv_select_all.setCompoundDrawablesWithIntrinsicBounds(null, selectAllIc, null, null);
                tv_no_items.setCompoundDrawablesWithIntrinsicBounds(null, noCrateIc, null, null);

            } else {
                tv_no_items.setVisibility(View.GONE);
                tv_select_all.setEnabled(true);
                tv_scan.setEnabled(true);
            }
        }
        // featureFlag for manual barcode tick check
        if (!isManualTickRequired) {
            tv_select_all.setEnabled(false);
        }
        // Once the stop is done for this mode, the trip status for the shipment is set: 2 for
        // unload and 1 otherwise.
        if (shipmentLocationRepository != null) {
            if (shipmentLocationRepository.isLoadUnloadDone(shipmentLocationId, MODE_LOAD_UNLOAD)) {
                if ("MODE_UNLOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                    shipmentDataManager.updateTripStatus(shipmentId, 2);
                } else {
                    shipmentDataManager.updateTripStatus(shipmentId, 1);
                }
            }
        }
    }

    /**
     * Saves the delivery type for the stop unless it is already done for this mode, then notifies
     * the host. It uses the totals from the current calculateCounts pass.
     */
    public final void updateTypeOfDelivery() {

        if (!shipmentLocationRepository.isLoadUnloadDone(shipmentLocationId, MODE_LOAD_UNLOAD)) {


            // Items: a zero total or all done saves 4, some done saves 3, and none done saves 1.
            // For example, 0 of 6 saves 1.
            if (isItemTypeAccess) {
                if (totalLineItemCount == 0d
                        || Double.compare(totalLineItemCount, actualLineItemCount) == 0) {
                    shipmentLocationRepository.saveTypeOfDelivery(MODE_LOAD_UNLOAD,
                            "typeOFDelivery", 4,
                            shipmentLocationId, getContext(), isOrderClubbed);
                } else if (totalLineItemCount > actualLineItemCount && actualLineItemCount > 0) {
                    shipmentLocationRepository.saveTypeOfDelivery(MODE_LOAD_UNLOAD,
                            "typeOFDelivery", 3,
                            shipmentLocationId, getContext(), isOrderClubbed);
                } else {
                    shipmentLocationRepository.saveTypeOfDelivery(MODE_LOAD_UNLOAD,
                            "typeOFDelivery", 1,
                            shipmentLocationId, getContext(), isOrderClubbed);
                }
            } else {
                // Crates: a zero total or all done saves 4, and a total above done saves 3. So 0
                // of 5 saves 3 here, unlike the item path.
                if (totalCratesCount == 0 || totalCratesCount == actualCratesCount) {
                    shipmentLocationRepository.saveTypeOfDelivery(MODE_LOAD_UNLOAD,
                            "typeOFDelivery", 4,
                            shipmentLocationId, getContext(), isOrderClubbed);
                } else if (totalCratesCount > actualCratesCount) {
                    shipmentLocationRepository.saveTypeOfDelivery(MODE_LOAD_UNLOAD,
                            "typeOFDelivery", 3,
                            shipmentLocationId, getContext(), isOrderClubbed);
                }
                if (totalOrderCount == 0 && totalCratesCount == 0) {
                    shipmentLocationRepository.saveTypeOfDelivery(MODE_LOAD_UNLOAD,
                            "typeOFDelivery", 4,
                            shipmentLocationId, getContext(), isOrderClubbed);
                }
            }
            // The host is notified even when nothing was saved, as long as the stop was not yet
            // done.
            if (mDlcEntitiesRedirection != null) {
                mDlcEntitiesRedirection.onEntityUpdated(actualPos);
            }
        }
    }

    @Override
    public void onResult(ShipmentLocationBean value) {
        Logger5.info("DLC_Load_Unload", "onItemClicked: " + value.getOrderNo());
        // The tapped row's ids replace the current ones before the payment check, so they stay in
        // effect even when the tap is refused.
        shipmentLocationId = value.getShipmentLocationId();
        shipmentId = value.getShipmentId();

        if (CommonUtility.isShipmentStatusMatched(value, paymentStatusChecker)) {
            Toast.makeText(getContext(), CommonUtility.getLabel("Cannot Load/Unload once payment is done",
                    getString(R.string.payment_status_check), localizer), Toast.LENGTH_SHORT).show();
        } else {
            // With LOAD_UNLOAD_SCAN_AWB, the AWB number is sent, falling back to the order number
            // when it is empty. The manifest id goes along only when the row's manifest qualifies.
            if (featureFlags.hasAccess("LOAD_UNLOAD_SCAN_AWB")) {
                if (isManifest && !value.getManifestId().isEmpty() && !manifestOrderNumbers.isEmpty() &&
                        manifestOrderNumbers.contains(value.getManifestId())) {
                    openLoadUnloadScreen(TextUtils.isEmpty(value.getAwbNumber()) ?
                                    value.getOrderNo() : value.getAwbNumber(), false,
                            value.getManifestId(), value.getShipmentLocationId());
                } else {
                    openLoadUnloadScreen(TextUtils.isEmpty(value.getAwbNumber()) ?
                                    value.getOrderNo() : value.getAwbNumber(), false, "",
                            value.getShipmentLocationId());
                }
            } else if (CommonUtility.getClientProperty(NorvaLiaConstants.SUPER_TYPE_KEY, appSession) != null &&
                    CommonUtility.getClientPropertyValue(NorvaLiaConstants.SUPER_TYPE_KEY,
                            appSession).equalsIgnoreCase("MIDDLEMILE")) {

                // For the MIDDLEMILE super type, the reference number is sent, falling back to the
                // order number when it is empty.
                if (isManifest && !value.getManifestId().isEmpty() && !manifestOrderNumbers.isEmpty() &&
                        manifestOrderNumbers.contains(value.getManifestId())) {
                    openLoadUnloadScreen(TextUtils.isEmpty(value.getReferenceNumber()) ?
                                    value.getOrderNo() : value.getReferenceNumber(), false,
                            value.getManifestId(), value.getShipmentLocationId());
                } else {
                    openLoadUnloadScreen(TextUtils.isEmpty(value.getReferenceNumber()) ?
                                    value.getOrderNo() : value.getReferenceNumber(), false, "",
                            value.getShipmentLocationId());
                }
            } else {
                // Otherwise the order number is sent, with the manifest id only for a qualifying
                // manifest.
                if (isManifest && !value.getManifestId().isEmpty() && !manifestOrderNumbers.isEmpty() &&
                        manifestOrderNumbers.contains(value.getManifestId())) {
                    openLoadUnloadScreen(value.getOrderNo(), false, value.getManifestId()
                            , value.getShipmentLocationId());
                } else {
                    openLoadUnloadScreen(value.getOrderNo(), false, ""
                            , value.getShipmentLocationId());
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The list refreshes only when this fragment is the activity's current one, or when getActivity()
     * returns null.
     */
    @Override
    public void onResume() {
        super.onResume();
        // When getActivity() is null the first test short-circuits. showLoadingView then only sets
        // its flag, because the fragment is not added.
        if (((DLCActivity) getActivity()) == null || ((DLCActivity) requireActivity()).isSelectedFragmentOfType(this)) {
            showLoadingView();
            // Posts to the current thread's looper. refreshIfReady runs 400 ms later, whether or
            // not the fragment is still shown.
            new Handler().postDelayed(() -> refreshIfReady(), 400);
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        Logger5.debug("Bishwajeet", "Load: onPause");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Flags are read before setupViews, which checks isManualTickRequired. The later counting
        // passes read all four.
        isManualTickRequired = featureFlags.hasAccess("MANUAL_BARCODE_TICK");
        isItemTypeAccess = featureFlags.hasAccess("ITEM_TYPE_ACCESS");
        isManifest = featureFlags.hasAccess("SCAN_BY_MANIFEST");
        isAutoLoadScanToAssign = featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign");

        // Labels first, because setupViews writes LABEL_SCAN and LABEL_SELECT_ALL into the
        // buttons.
        setupLabels();
        setupViews();
    }

    @OnClick(R.id.ll_info)
    public void showInfoo() {
        // Logs the help event, then runs the same guide as the focus listener.
        analytics.logEvent("DLC_LoadUnoad_Help_Selected");
        showTutorial();
    }
}
