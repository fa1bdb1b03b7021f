package com.norvalia.tracknext.ui.orderScan;

import androidx.appcompat.app.AppCompatDelegate;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.dataSource.domain.response.ExceptionModelItems;
import com.norvalia.tracknext.dataSource.domain.response.ExceptionResponse;
import com.norvalia.tracknext.dataSource.domain.response.ManifestData;
import com.norvalia.tracknext.dataSource.domain.response.ManifestModelResponse;
import com.norvalia.tracknext.dataSource.domain.response.Order;
import com.norvalia.tracknext.dataSource.domain.response.OrderX;
import com.norvalia.tracknext.ui.common.barcode.barcodeScanner.BarcodeScannerActivity;
import com.norvalia.tracknext.ui.trips.tripsDetails.TripDetailsTabActivity;
import com.norvalia.tracknext.ui.trips.tripsList.TripsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ApiResponse;
import unnamed.AlertDialogs;
import unnamed.AnalyticsUtility;
import unnamed.CommonUtility;
import androidx.core.content.ContextCompat;
import unnamed.CrashReporter;
import unnamed.DateUtils2;
import unnamed.DialogActionListener;
import unnamed.ExceptionActionListener;
import unnamed.ExceptionRepository;
import unnamed.LabelsRepository;
import unnamed.ListItem;
import unnamed.Logger5;
import unnamed.ManifestExceptionFilter;
import unnamed.ManifestView;
import unnamed.MenuAccessRepository;
import unnamed.MetricConversionRepository;
import com.norvalia.tracknext.ui.orderScan.OrderScanPresenter;
import unnamed.OrderCheckListener;
import unnamed.PreferencesManager;
import unnamed.NewTripListener;
import unnamed.ScanResultView;
import unnamed.ScannedOrderRepository;
import unnamed.ShadowLayoutStyler;
import unnamed.ShipmentDetails;
import unnamed.ShipmentIdList;
import unnamed.SnackbarHelper;
import unnamed.TripSelectionListener;
import unnamed.UserRepository;

/**
 * <p>Activity to scan or manually enter orders and manifests for assignment</p>
 */
public class OrderScanActivity extends InjectableOrderScanActivity implements  ManifestView, ScanResultView{
    /**
     * Simple class name, used only as the tag of the screen-open log written in onCreate.
     */
    private static final String _tag = OrderScanActivity.class.getSimpleName();

    static {
        // Runs once when the class is first loaded, before any instance exists, so AppCompat's
        // support for vector drawables referenced from resources is switched on process-wide
        // before this screen inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Full-screen loading overlay; showLoading makes it visible and both hideLoading and
     * hideProgress hide it. The null checks in those methods matter because ButterKnife's unbind
     * in onDestroy clears bound fields, and a late callback could still arrive after that.
     */
    @BindView(R.id.pb_orders)
    FrameLayout view_loading;
    @BindView(R.id.tv_scan)
    TextView tv_scan;
    @BindView(R.id.tv_enter)
    TextView tv_enter;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.rv_orders)
    RecyclerView rv_orders;
    @BindView(R.id.os_toolbar)
    Toolbar os_toolbar;
    /**
     * Assign button. It starts disabled in initOrderList and is only switched through
     * setRefreshing: the add paths enable it and the clear-all actions disable it again.
     */
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.toolbar_shadow)
    View toolbarShadow;
    /**
     * Toolbar title text; updateToolbarTitle rewrites it with the row count after changes to
     * orderScanList.
     */
    @BindView(R.id.tv_title)
    TextView mToolBarTitle;

    @BindView(R.id.tv_add_order_label)
    TextView tv_add_order_label;

    /**
     * Root layout that showError anchors every snackbar to, so all messages appear at the bottom
     * of this screen.
     */
    @BindView(R.id.rl_parent_view)
    RelativeLayout rl_parent_view;
    @BindView(R.id.iv_enter)
    ImageView iv_enter;
    @BindView(R.id.ll_enter)
    LinearLayout ll_enter;
    @BindView(R.id.ll_scan)
    LinearLayout ll_scan;


    /**
     * Presenter for network work and row toggling. Its answers come back through the ManifestView
     * and ScanResultView methods overridden here, and its assign calls receive orderScanList
     * itself rather than a copy, so they see the rows as they are at the moment of the call.
     */
    @Inject
    OrderScanPresenter orderPresenter;

    @Inject
    AnalyticsUtility analytics;

    @Inject
    ExceptionRepository assignmentRepository;

    @Inject
    LabelsRepository localizer;

    /**
     * Only checked for a current user before sending some analytics events; those events are
     * skipped when no user is present.
     */
    @Inject
    UserRepository userSession;

    /**
     * Passed to the unit conversion of the trip distance in addItem.
     */
    @Inject
    MetricConversionRepository stringProvider;

    /**
     * Feature switches read by key with hasAccess. The keys used here are SCAN_BY_MANIFEST,
     * Auto_Load_Using_Scan_To_Assign, PLAN_TRIP, MARK_ON_BREAK, ORDER_SCAN_GLOBAL and
     * LOAD_UNLOAD_SCAN_AWB; most are read again at each use, so a change applies from the next
     * action, while the last two are copied once in initLabels.
     */
    @Inject
    MenuAccessRepository featureFlags;

    /**
     * Supplies the is_dm_on_break flag checked by onOkClicked, and is handed to the dialog
     * helpers.
     */
    @Inject
    PreferencesManager preferences;

    /**
     * Hand-off store between this screen and the scanner: openBarcodeScanner saves the current
     * rows into it, and onActivityResult reads the scanner's resulting list back. It is emptied
     * before each save and once in initLabels, so each save starts from an empty store.
     */
    @Inject
    ScannedOrderRepository scannedOrderRepository;


    /**
     * Localized texts filled once by initLabels during onCreate, each falling back to the bundled
     * string resource; they are null until then, so nothing that shows them may run earlier.
     */
    private String LABEL_CANCEL,LABEL_ORDERS,LABEL_ASSIGN,LABEL_OK,LABEL_ORDER_REMOVED,LABEL_ADD_ORDER;
    private String LABEL_ALREADY_ASSIGNED,LABEL_EMPTY_HINT,LABEL_ENTER_ORDER_NO,LABEL_ORDER_SCANNED, LABEL_ALREADY_SCANNED ;
    private String LABEL_MANIFEST_SCANNED,LABEL_CONFIRM_MESSAGE;
    /**
     * Instance of the dialog helper, needed because showOrderCheckDialog is called on an instance
     * while the other dialogs are static calls.
     */
    private AlertDialogs alertDialog;


    /**
     * Copy of the ORDER_SCAN_GLOBAL switch, taken in initLabels and forwarded to the presenter's
     * fetch and assign calls.
     */
    private boolean isGlobalSearch = false;
    /**
     * Copy of the LOAD_UNLOAD_SCAN_AWB switch, forwarded to fetchOrderDetails with each typed
     * number.
     */
    private boolean scanIdentifier = false;
    private Unbinder unbinder;
    /**
     * Upper-cased order numbers of the rows in orderScanList, used for every already-scanned
     * check. Each place that removes a row also removes its number here; if the two fall out of
     * step, a removed order could not be added again or a listed one could be added twice.
     */
    private ArrayList<String> barcodeList;
    /**
     * Rows returned from the scanner through scannedOrderRepository, set in onActivityResult and
     * rebuilt into orderScanList by addShipmentsFromScan.
     */
    private List<ApiResponse.ShipmentData> scannedOrderList;


    private List<ApiResponse.ShipmentData> newScanListList;

    public List<ExceptionModelItems> exceptionItems;

    /**
     * Adapter built over the same orderScanList object, so changes to the list are only drawn
     * after notifyDataSetChanged, which each mutating path calls.
     */
    private OrderScanDataAdapter mOrderScanDataAdapter;

    private TrackNextApplication application;

    /**
     * Accepted manifests keyed by upper-cased manifest id. When SCAN_BY_MANIFEST is on,
     * onOkClicked, setItems and showContent expand every entry into its orders with convertOrders
     * and send them next to the scanned rows; the clear-all actions empty it together with the two
     * lists.
     */
    private HashMap<String, ManifestData> manifestMap;


    /**
     * Rows on screen. Unchecked rows are inserted at index 0 and checked rows appended, so
     * unchecked rows collect at the top.
     */
    private List<ApiResponse.ShipmentData> orderScanList;


    private LinearLayoutManager linearLayoutManager;

    /**
     * Same effect as hideLoading; the order-selection dialogs call it when the user cancels.
     */
    @Override
    public void hideProgress() {
        if (view_loading != null) {
            view_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the trip details screen for one trip and closes this one, passing the trip as a bundle
     * of display strings plus raw values.
     */
    @Override
    public void addItem(ListItem.PaymentOptionItem item) {
       // Distance text is the value passed through roundDecimal with 2 places and the unit
       // conversion, then a space and the localized Kms label.
       String mDistance = CommonUtility.convertUnitValue("distance", "" + CommonUtility.roundDecimal(item.getDistance(), 2), stringProvider) +
                " " + CommonUtility.getLocalizedString("Kms", getResources().getString(R.string.Kms), localizer);
       // Times use the 12-hour pattern with an AM/PM marker and dates use day plus short month; in
       // SimpleDateFormat terms a start at 14:05 on 3 March gives 02:05 PM and 03 Mar in an
       // English locale.
       String mStartTime = DateUtils2.formatDateTime(item.getStartTime(), "hh:mm aa");
       String mStartDate = DateUtils2.formatDateTime(item.getStartTime(), "dd MMM");
       String mEndTime = DateUtils2.formatDateTime(item.getEndTime(), "hh:mm aa");
       String mEndDate = DateUtils2.formatDateTime(item.getEndTime(), "dd MMM");
       String mDuration = CommonUtility.formatDuration(item.getStartTime(), item.getEndTime());


        // The raw start time in milliseconds is sent next to the formatted strings, and
        // IS_CURRENT_TRIP is always false from this screen.
        Bundle filterData = new Bundle();
        filterData.putLong("tripId", item.getTripId());
        filterData.putString("tripName", item.getTripName());
        filterData.putString("TRIP_DISTANCE", mDistance);
        filterData.putString("TRIP_TIME", mDuration);
        filterData.putString("tripStartDate", mStartDate);
        filterData.putString("TRIP_START_TIME", mStartTime);
        filterData.putLong("TRIP_START_TIME_WITH_MILLSEC", item.getStartTime());
        filterData.putString("tripEndDate", mEndDate);
        filterData.putString("TRIP_END_TIME", mEndTime);
        filterData.putString("tripStatus", item.getTripStatus());
        filterData.putBoolean("IS_CURRENT_TRIP", false);
        filterData.putString("TRIP_VEHICLE_NUMBER", item.getVehicleNumber());

        // NEW_TASK with CLEAR_TOP: if a details screen already sits in the task, the activities
        // above it are cleared; this screen then finishes, so back does not return to the scan
        // list.
        Intent tripWiseIntent = new Intent(OrderScanActivity.this, TripDetailsTabActivity.class);
        tripWiseIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        tripWiseIntent.putExtra("TRIPWISEDATA", filterData);
        CommonUtility.startActivitySafely(OrderScanActivity.this, tripWiseIntent);
        CommonUtility.finishActivityDown(OrderScanActivity.this);
    }

    /**
     * <p>Adds a scanned order to the list unless its order number is already there; unchecked orders go first</p>
     */
    private void addScannedOrder(ApiResponse.ShipmentData model) {
        Logger5.trace("Scan Orders", "ENTER MANUAL STEP 33");
        // The duplicate key is the upper-cased order number, so A12 and a12 count as the same
        // order; the model must have a non-null order number. A duplicate leaves the list
        // unchanged, but the title and adapter are still refreshed below.
        if (!barcodeList.contains(model.getOrderNo().toUpperCase())) {
            barcodeList.add(model.getOrderNo().toUpperCase());
            if (model.isChecked() == false)
                orderScanList.add(0, model);
            else
                orderScanList.add(model);

        }
        // The button is only turned on here, never off, and only when the model just passed is
        // checked; adding an unchecked row leaves the button as it was.
        if (orderScanList.size() > 0) {
            if (model.isChecked() == true)
                setRefreshing(true);
        }
        updateToolbarTitle();
        mOrderScanDataAdapter.notifyDataSetChanged();
    }

    /**
     * Merges a scanner result into the screen. Rows deselected in the scanner are dropped first;
     * then, with auto-load on, shipment ids are gathered for an exception check and the rows are
     * added later by showManifest, while with auto-load off the screen list is rebuilt from the
     * scanner's full list straight away.
     */
    private void addShipmentsFromScan(List<ApiResponse.ShipmentData> newScanListList, List<ApiResponse.ShipmentData> scannedOrderList, HashMap<String, ManifestData> manifestMap
    , List<ApiResponse.ShipmentData> removeSelectList) {
        Logger5.trace("Scan Orders", "ORDER SCAN ENTER MANUAL addShipmentToListFromList 1054");

        // Collects shipment ids for the exception check; it is only filled, and only sent, when
        // Auto_Load_Using_Scan_To_Assign is on.
        ShipmentIdList shipmentIds = new ShipmentIdList();
        // Deselected rows are removed row and number together, and only when their number is
        // currently listed.
        if (removeSelectList!=null && removeSelectList.size()>0){
            for (int i = 0; i < removeSelectList.size(); i++) {
                if (barcodeList.contains(removeSelectList.get(i).getOrderNo().toUpperCase())) {
                    orderScanList.remove(removeSelectList.get(i));
                    barcodeList.remove(removeSelectList.get(i).getOrderNo().toUpperCase());
                }
            }
        }

        // Non-empty result: each new row is handled according to the auto-load switch, which is
        // read again for each row.
        if (newScanListList.size() > 0) {
            for (int i = 0; i < newScanListList.size(); i++) {
                if (featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign")) {
                    Logger5.trace("Scan Orders", "ORDER SCAN ENTER MANUAL AUTO_LOAD_USING_SCAN_TO_ASSIGN TRUE 1065");
                    // With manifests known, a row carrying a manifest id contributes the shipment
                    // id of every order in that manifest. The id must be a key in manifestMap,
                    // which onActivityResult has just merged from the scanner's extras, and this
                    // branch does no already-scanned check.
                    if (manifestMap.size() > 0) {
                        if (newScanListList.get(i).getManifestId() != null && !newScanListList.get(i).getManifestId().isEmpty()) {
                            ManifestData manifestData = manifestMap.get(newScanListList.get(i).getManifestId().toUpperCase());
                            if (manifestData.getOrderList() != null && !manifestData.getOrderList().isEmpty() && manifestData.getOrderList().size() > 0) {
                                List<Order> orderList = manifestData.getOrderList();
                                if (orderList.size() > 0) {
                                    for (int y = 0; y < orderList.size(); y++) {
                                        shipmentIds.add(orderList.get(y).getShipmentId());
                                    }
                                }
                            }
                        } else {
                                // Plain orders contribute their shipment id only when not already
                                // listed; the row itself is not added here, adding happens once
                                // the exception check answers.
                                if (!barcodeList.contains(newScanListList.get(i).getOrderNo().toUpperCase())) {
                                    shipmentIds.add(newScanListList.get(i).getShipmentId());
                                }
                        }
                    } else {
                        if (!barcodeList.contains(newScanListList.get(i).getOrderNo().toUpperCase())) {
                            shipmentIds.add(newScanListList.get(i).getShipmentId());
                        }
                    }
                    updateToolbarTitle();
                } else {
                    // Without auto-load the screen list is rebuilt from the scanner's full list.
                    // The rebuild sits inside the per-row loop, so it repeats for each new row,
                    // but every pass clears and rebuilds the same result.
                    Logger5.trace("Scan Orders", "ORDER SCAN addShipmentToListFromList 1100");
                    if (orderScanList.size() > 0) {
                        orderScanList.clear();
                    }
                    if (barcodeList.size() > 0) {
                        barcodeList.clear();
                    }
                    // Keeps the first occurrence of each order number and places unchecked rows
                    // first. Example: scanner list A (checked), B (unchecked), C (unchecked) gives
                    // A, then B, A, then C, B, A.
                    for (int i1 = 0; i1 < scannedOrderList.size(); i1++) {
                        if (!barcodeList.contains(scannedOrderList.get(i1).getOrderNo().toUpperCase())) {
                            barcodeList.add(scannedOrderList.get(i1).getOrderNo().toUpperCase());
                            if (scannedOrderList.get(i1).isChecked() == false)
                                orderScanList.add(0, scannedOrderList.get(i1));
                            else
                                orderScanList.add(scannedOrderList.get(i1));
                        }
                    }
                    // The button is enabled whenever the rebuilt list is non-empty, whether or not
                    // any row is checked.
                    if (orderScanList.size() > 0) {
                        setRefreshing(true);
                    }
                    updateToolbarTitle();
                }

            }
            mOrderScanDataAdapter.notifyDataSetChanged();
        } else {
            // Empty result: the screen list is rebuilt from the scanner's list as above, counting
            // numbers that appear more than once in it. Example: entries a12, A12 and B7 give two
            // rows and a count of 1, shown as 1 followed by the already-scanned label.
            int count = 0;
            if (orderScanList.size() > 0) {
                orderScanList.clear();
            }
            if (barcodeList.size() > 0) {
                barcodeList.clear();
            }
            for (int i2 = 0; i2 < scannedOrderList.size(); i2++) {
                if (!barcodeList.contains(scannedOrderList.get(i2).getOrderNo().toUpperCase())) {
                    barcodeList.add(scannedOrderList.get(i2).getOrderNo().toUpperCase());
                    if (scannedOrderList.get(i2).isChecked() == false)
                        orderScanList.add(0, scannedOrderList.get(i2));
                    else
                        orderScanList.add(scannedOrderList.get(i2));
                } else
                    count++;
            }
            if (orderScanList.size() > 0) {
                setRefreshing(true);
            }
            updateToolbarTitle();
            if (count > 0) {
                showError(count + " " + LABEL_ALREADY_SCANNED);
            }
            mOrderScanDataAdapter.notifyDataSetChanged();
        }

        // With auto-load on, the collected ids go to the presenter under the same
        // FROM_SCANNER_SCREEN tag that showManifest branches on; the single flag is true for zero
        // or one id and false from two upward.
        if (featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign")) {
            orderPresenter.checkAssignExceptions(shipmentIds, "FROM_SCANNER_SCREEN", newScanListList,
                    null, null, null, shipmentIds.size() > 1 ? false : true,
                    manifestMap, scannedOrderList, removeSelectList);
        }


    }


    /**
     * Turns a manifest's orders into rows for the assign calls: each is marked checked, its order
     * number upper-cased, and its response code and message copied only when present. Every order
     * must have a non-null order number; an empty input gives an empty list.
     */
    public ArrayList<ApiResponse.ShipmentData> convertOrders(List<Order> listOrder) {
        ArrayList<ApiResponse.ShipmentData> arrayList = new ArrayList<>();
        for (Order orderX : listOrder) {
            ApiResponse.ShipmentData object = new ApiResponse.ShipmentData();
            object.setShipmentId(orderX.getShipmentId());
            object.setDestClientNodeName(orderX.getDestClientNodeName());
            object.setDestinationAddr(orderX.getDestinationAddr());
            object.setOrderNo(orderX.getOrderNo().toUpperCase());
            object.setChecked(true);
            if (orderX.getResponse() != null) {
                ApiResponse.ShipmentData.ResponseInfo responseInfo = new ApiResponse.ShipmentData.ResponseInfo();
                responseInfo.setCode(orderX.getResponse().getCode());
                responseInfo.setMessage(orderX.getResponse().getMessage());
                object.setResponse(responseInfo);
            }
            arrayList.add(object);
        }
        return arrayList;
    }

    /**
     * Same conversion for the order type found in a manifest response's plain order list; the rows
     * are marked checked, so rows the assign dialogs take from it are added as checked.
     */
    public ArrayList<ApiResponse.ShipmentData> convertOrderXs(List<OrderX> listOrder) {
        ArrayList<ApiResponse.ShipmentData> arrayList = new ArrayList<>();
        for (OrderX orderX : listOrder) {
            ApiResponse.ShipmentData object = new ApiResponse.ShipmentData();
            object.setShipmentId(orderX.getShipmentId());
            object.setDestClientNodeName(orderX.getDestClientNodeName());
            object.setDestinationAddr(orderX.getDestinationAddr());
            object.setOrderNo(orderX.getOrderNo().toUpperCase());
            object.setChecked(true);

            if (orderX.getResponse() != null) {
                ApiResponse.ShipmentData.ResponseInfo responseInfo = new ApiResponse.ShipmentData.ResponseInfo();
                responseInfo.setCode(orderX.getResponse().getCode());
                responseInfo.setMessage(orderX.getResponse().getMessage());
                object.setResponse(responseInfo);
            }
            arrayList.add(object);
        }

        return arrayList;
    }

    /**
     * Receives the trips not yet started and asks how to assign the list. itemList holds every
     * manifest order when SCAN_BY_MANIFEST is on and is fixed when the dialog opens, while the
     * listener passes orderScanList as it is when the user answers.
     */
    @Override
    public void setItems(List<ListItem.PaymentOptionItem> notStartedTripList) {
        List<ApiResponse.ShipmentData> itemList = new ArrayList<>();
        if (featureFlags.hasAccess("SCAN_BY_MANIFEST") && manifestMap.size() > 0) {
            for (Map.Entry<String, ManifestData> manifestEntry :
                    manifestMap.entrySet()) {
                List<Order> listOrder = manifestEntry.getValue().getOrderList();
                itemList.addAll(convertOrders(listOrder));
            }
        }
        AlertDialogs.showStartTripDialog(OrderScanActivity.this,
                CommonUtility.getLocalizedString("Scanning_Complete", getString(R.string.Scanning_Complete), localizer),
                CommonUtility.getLocalizedString("Scanning_Complete_Desc", getString(R.string.Scanning_Complete_Desc), localizer),
                CommonUtility.getLocalizedString("OK", getString(R.string.OK), localizer),
                CommonUtility.getLocalizedString("Cancel", getString(R.string.Cancel), localizer), preferences, localizer, notStartedTripList, new NewTripListener() {
                    @Override
                    public void onOptionSelected(boolean isStartTrip, boolean isSelectTrip) {
                        analytics.trackEvent("Scanning_Complete_Saved");
                        // Start-trip or select-trip sends the rows straight to
                        // assignOrdersWithTrip with no chosen trip and false as the last argument;
                        // the remaining answer opens the list of not-started trips instead.
                        if (isStartTrip || isSelectTrip)
                            orderPresenter.assignOrdersWithTrip(orderScanList, isGlobalSearch, isStartTrip, isSelectTrip, itemList, null, false);
                        else {
                            //show select trip dialog
                            analytics.trackEvent("Assign_to_not_started_trip");
                            showTripSelection(notStartedTripList, itemList);
                        }
                    }
                });
    }


    /**
     * Finishes a FROM_SCANNER_SCREEN exception dialog. showManifest passes its total orders as
     * newScanListList and its own newScanListList as scannedOrderList, and cancelled is true for
     * close or cancel. The steps are: prune screen rows the scanner list no longer has, drop
     * candidates already on screen, ask ManifestExceptionFilter which candidates stay unchecked,
     * then add the rest with unchecked rows first and count repeats in duplicateCount[0].
     */
    private void reconcileScanList(List<ApiResponse.ShipmentData> newScanListList, List<ExceptionModelItems> ordersExceptions,
                                   List<ExceptionModelItems> manifestExceptions, int[] duplicateCount, boolean cancelled, HashMap<String, ManifestData> manifestMap, List<ApiResponse.ShipmentData> scannedOrderList) {
        List<ApiResponse.ShipmentData> removeList = new ArrayList<>();
        List<ApiResponse.ShipmentData> actualUncheckedList = null;

        // Pruning only runs when the scanner list is non-null and shorter than the screen list.
        // The loop walks backwards so removing at x does not shift rows still to be visited.
        if (orderScanList != null && scannedOrderList != null && orderScanList.size() > scannedOrderList.size()) {
            for (int x = orderScanList.size() - 1; x >= 0; x--) {
                boolean listed = false;
                for (int y = 0; y < scannedOrderList.size(); y++) {
                    if (scannedOrderList.get(y).getOrderNo().toUpperCase().equalsIgnoreCase(orderScanList.get(x).getOrderNo().toUpperCase())) {
                        listed = true;
                    }
                }
                if (!listed) {
                    orderScanList.remove(x);
                }


            }
        }

        // Candidates whose number is already on screen are removed from the incoming list itself,
        // so the caller's list changes too; what remains becomes removeList.
        if (orderScanList.size() > 0 && newScanListList.size() > 0) {
            for (int y = 0; y < orderScanList.size(); y++) {
                for (int x = 0; x < newScanListList.size(); x++) {
                    if (orderScanList.get(y).getOrderNo().toUpperCase().equalsIgnoreCase(newScanListList.get(x).getOrderNo().toUpperCase())) {
                        newScanListList.remove(x);
                    }
                }

            }
            removeList.addAll(newScanListList);
        } else {
            removeList.addAll(newScanListList);
        }
        // Its result is used as the set of entries to leave unchecked; the null checks below allow
        // for a null result.
        actualUncheckedList = new ManifestExceptionFilter().matchExceptions(ordersExceptions, manifestExceptions, removeList,manifestMap);
        // Exactly one candidate: cancelled wins and the row is added unchecked; otherwise it is
        // checked unless the filter result names it.
        if (removeList.size() == 1) {
            for (int i = 0; i < removeList.size(); i++) {
                if (!barcodeList.contains(removeList.get(i).getOrderNo().toUpperCase())) {
                        barcodeList.add(removeList.get(i).getOrderNo().toUpperCase());
                        if (cancelled == true) {
                            removeList.get(i).setChecked(false);
                        } else {
                            removeList.get(i).setChecked(true);
                            // A manifest row is matched through any of its order numbers, or
                            // through its manifest id. Example: a row for manifest M1 with order
                            // numbers A and B is unchecked when the filter result holds an entry
                            // with order number b, since the comparison ignores case.
                            if(removeList.get(i).getOrderNumbers()!=null && removeList.get(i).getOrderNumbers().size()>0){
                                for (int n =0;n<removeList.get(i).getOrderNumbers().size();n++) {
                                    if (actualUncheckedList != null) {
                                        for (int k = 0; k < actualUncheckedList.size(); k++) {
                                            if ((actualUncheckedList.get(k).getOrderNo() != null && !actualUncheckedList.get(k).getOrderNo().isEmpty() && actualUncheckedList.get(k).getOrderNo().toUpperCase().equalsIgnoreCase(removeList.get(i).getOrderNumbers().get(n).toUpperCase()))
                                                    || (actualUncheckedList.get(k).getManifestId() != null && !actualUncheckedList.get(k).getManifestId().isEmpty() && actualUncheckedList.get(k).getManifestId().toUpperCase().equalsIgnoreCase(removeList.get(i).getManifestId().toUpperCase()))) {
                                                removeList.get(i).setChecked(false);
                                            }
                                        }
                                    }
                                }
                            }else{
                                if (actualUncheckedList != null) {
                                    for (int k = 0; k < actualUncheckedList.size(); k++) {
                                        if ((actualUncheckedList.get(k).getOrderNo() != null && removeList.get(i).getOrderNo() != null && !actualUncheckedList.get(k).getOrderNo().isEmpty() && actualUncheckedList.get(k).getOrderNo().toUpperCase().equalsIgnoreCase(removeList.get(i).getOrderNo().toUpperCase()))
                                                || (actualUncheckedList.get(k).getManifestId() != null && removeList.get(i).getManifestId() != null && !actualUncheckedList.get(k).getManifestId().isEmpty() && actualUncheckedList.get(k).getManifestId().toUpperCase().equalsIgnoreCase(removeList.get(i).getManifestId().toUpperCase()))) {
                                            removeList.get(i).setChecked(false);
                                        }
                                    }
                                }
                            }
                        }
                        //Add to first position
                        if (removeList.get(0).isChecked() == false)
                            orderScanList.add(0, removeList.get(0));
                        else
                            orderScanList.add(removeList.get(0));
                } else
                    duplicateCount[0]++;

                // Enables the button if any row on screen is checked, not just the one added.
                if (orderScanList.size() > 0) {
                    for (ApiResponse.ShipmentData listItem : orderScanList) {
                        if (listItem.isChecked()) {
                            setRefreshing(true);
                            break;
                        }
                    }
                }

            }
            updateToolbarTitle();
            mOrderScanDataAdapter.notifyDataSetChanged();
        } else {
            // Zero or several candidates: cancelled is not read in this branch, so each row starts
            // checked and is unchecked only by a filter match; an empty removeList only refreshes
            // title and adapter.
            Logger5.trace("Scan Orders", "ENTER MANUAL updateListItemBarcodeScanModelUnCheck 1911");
            for (int i = 0; i < removeList.size(); i++) {


                removeList.get(i).setChecked(true);
                if(removeList.get(i).getOrderNumbers()!=null && removeList.get(i).getOrderNumbers().size()>0){
                    for (int n =0;n<removeList.get(i).getOrderNumbers().size();n++) {
                        if (actualUncheckedList != null) {
                            for (int k = 0; k < actualUncheckedList.size(); k++) {
                                if ((actualUncheckedList.get(k).getOrderNo() != null && removeList.get(i).getOrderNo() != null && (!actualUncheckedList.get(k).getOrderNo().isEmpty() && actualUncheckedList.get(k).getOrderNo().toUpperCase().equalsIgnoreCase(removeList.get(i).getOrderNumbers().get(n).toUpperCase())))
                                        || ((actualUncheckedList.get(k).getManifestId() != null && removeList.get(i).getManifestId() != null && !actualUncheckedList.get(k).getManifestId().isEmpty() && actualUncheckedList.get(k).getManifestId().toUpperCase().equalsIgnoreCase(removeList.get(i).getManifestId().toUpperCase()))) ){
                                    removeList.get(i).setChecked(false);
                                }
                            }
                        }
                    }
                }else{
                    if (actualUncheckedList != null) {
                        for (int k = 0; k < actualUncheckedList.size(); k++) {
                            if ((actualUncheckedList.get(k).getOrderNo() != null && removeList.get(i).getOrderNo() != null && (!actualUncheckedList.get(k).getOrderNo().isEmpty() && actualUncheckedList.get(k).getOrderNo().toUpperCase().equalsIgnoreCase(removeList.get(i).getOrderNo().toUpperCase())))
                                    || ((actualUncheckedList.get(k).getManifestId() != null && removeList.get(i).getManifestId() != null && !actualUncheckedList.get(k).getManifestId().isEmpty() && actualUncheckedList.get(k).getManifestId().toUpperCase().equalsIgnoreCase(removeList.get(i).getManifestId().toUpperCase()))) ){
                                removeList.get(i).setChecked(false);
                            }
                        }
                    }
                }


                // Repeats are not added but counted in the shared duplicateCount array.
                if (!barcodeList.contains(removeList.get(i).getOrderNo().toUpperCase())) {
                    barcodeList.add(removeList.get(i).getOrderNo().toUpperCase());
                    if (removeList.get(i).isChecked() == false)
                        orderScanList.add(0, removeList.get(i));
                    else
                        orderScanList.add(removeList.get(i));
                } else
                    duplicateCount[0]++;

                if (orderScanList.size() > 0) {
                    for (ApiResponse.ShipmentData listItem : orderScanList) {
                        if (listItem.isChecked()) {
                            setRefreshing(true);
                            break;
                        }
                    }
                }

            }
            updateToolbarTitle();
            mOrderScanDataAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Loads every label once with a localized value and resource fallback, picks manifest-aware
     * confirm and hint texts when SCAN_BY_MANIFEST is on, and copies two switches into fields. It
     * writes to tv_scan and tv_enter and logs the size of orderScanList, so views must be bound
     * and the list created first.
     */
    private void initLabels() {
        LABEL_ORDERS = CommonUtility.getLocalizedString("Orders", getString(R.string.Orders), localizer);
        LABEL_OK = CommonUtility.getLocalizedString("OK", getString(R.string.OK), localizer);
        LABEL_ASSIGN = CommonUtility.getLocalizedString("assign", getString(R.string.assign), localizer);
        //labels
        LABEL_CANCEL = CommonUtility.getLocalizedString("Cancel", getString(R.string.Cancel), localizer);
        LABEL_ALREADY_ASSIGNED = CommonUtility.getLocalizedString("order_already_assigned_to_you", getString(R.string.order_already_assigned_to_you), localizer);
        if (featureFlags.hasAccess("SCAN_BY_MANIFEST")) {

            LABEL_CONFIRM_MESSAGE = CommonUtility.getLocalizedString("assign_confirmation_manifest", getString(R.string.manifest_orders_confirmation), localizer);
            LABEL_ENTER_ORDER_NO = CommonUtility.getLocalizedString("enter_order_manifest_no", getString(R.string.enter_order_manifest_no), localizer);
        } else {
            LABEL_CONFIRM_MESSAGE = CommonUtility.getLocalizedString("assign_confirmation", getString(R.string.are_you_sure_you_want_to_assign), localizer);
            LABEL_ENTER_ORDER_NO = CommonUtility.getLocalizedString("enter_order_no", getString(R.string.enter_order_no), localizer);
        }
        LABEL_ORDER_REMOVED = CommonUtility.getLocalizedString("order_removed_from_your_list", getString(R.string.order_removed_from_your_list), localizer);
        LABEL_ADD_ORDER = CommonUtility.getLocalizedString("enter_manually", getString(R.string.enter_manually), localizer);
        LABEL_EMPTY_HINT = CommonUtility.getLocalizedString("Please_enter_order_number", getString(R.string.please_enter_order_number), localizer);
        LABEL_ALREADY_SCANNED = CommonUtility.getLocalizedString("MOBILE_alreadyOrderScanned", getString(R.string.already_order_scanned), localizer);
        LABEL_ORDER_SCANNED = CommonUtility.getLocalizedString("MOBILE_orderScanned", getString(R.string.order_scanned), localizer);
        LABEL_MANIFEST_SCANNED = CommonUtility.getLocalizedString("manifest_scanned", getString(R.string.manifest_scanned), localizer);
        tv_scan.setText(CommonUtility.getLocalizedString("SCAN", getString(R.string.SCAN), localizer));
        tv_enter.setText(CommonUtility.getLocalizedString("enter_manually", getString(R.string.enter_manually), localizer));
        isGlobalSearch = featureFlags.hasAccess("ORDER_SCAN_GLOBAL");
        scanIdentifier = featureFlags.hasAccess("LOAD_UNLOAD_SCAN_AWB");

        Logger5.debug("Scan Orders", "initLabelsAndData :orderScanList : "+orderScanList.size());
        Logger5.debug("Scan Orders", "initLabelsAndData :(scannedOrderRepository.getScannedOrderCount() > 0) : "+(scannedOrderRepository.getScannedOrderCount() > 0));
        // Empties any list left in the hand-off store so the first scanner result is not mixed
        // with older rows.
        if (scannedOrderRepository.getScannedOrderCount() > 0) {
            scannedOrderRepository.clearScannedOrders();
        }

    }

    /**
     * Row toggle from the adapter by index; the presenter makes the change and the adapter is
     * redrawn afterwards.
     */
    @Override
    public void setPosition(int position) {
        orderPresenter.toggleItemChecked(position);
        mOrderScanDataAdapter.notifyDataSetChanged();
    }

    /**
     * Sets up the empty list: the button starts disabled, and the adapter gets the same list
     * object that the add and remove paths change. btn_ok ends with the assign label because that
     * text is set after the OK one.
     */
    private void initOrderList() {
        updateToolbarTitle();
        btn_ok.setEnabled(false);
        btn_cancel.setText(LABEL_CANCEL);
        btn_ok.setText(LABEL_OK);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_orders.setLayoutManager(linearLayoutManager);
        mOrderScanDataAdapter = new OrderScanDataAdapter(this, orderScanList, localizer);
        rv_orders.setAdapter(mOrderScanDataAdapter);
        mOrderScanDataAdapter.notifyDataSetChanged();
        iv_enter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_enter_manually));
        iv_scan.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_scan));
        tv_add_order_label.setText(CommonUtility.getLocalizedString("scan_or_enter_manually", getString(R.string.scan_or_enter_manually), localizer));
        btn_ok.setText(LABEL_ASSIGN);
        btn_cancel.setText(LABEL_CANCEL);

    }

    /**
     * Used when an exception dialog for a manifest is closed or cancelled. Codes 205, 206 and 208
     * lead to a confirm dialog with an unchecked manifest row; 207 only shows the response
     * message; any other code adds the manifest row unchecked right away. order.getResponse() is
     * read before any null check, so callers pass only orders that carry a response, as the
     * FROM_MANIFEST branch does.
     */
    private void handleManifestOrder(Order order, ManifestModelResponse manifestModelResponse) {
        if (order.getResponse().getCode() == 206 || order.getResponse().getCode() == 205 || order.getResponse().getCode() == 208) {
            ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
            model.setDestClientNodeName(order.getDestClientNodeName());
            model.setDestinationAddr(order.getDestinationAddr());
            model.setOrderNo(order.getOrderNo().toUpperCase());
            model.setShipmentId(order.getShipmentId());
            model.setChecked(false);
            model.setManifest(true);
            model.setManifestId(manifestModelResponse.getData().getManifestData().getManifestId());
            model.setOrderNumbers(collectManifestOrderNos(manifestModelResponse));
            List<ApiResponse.ShipmentData> shipmentData = new ArrayList<>();
            shipmentData.add(model);
            ApiResponse apiResponse = new ApiResponse();
            apiResponse.setData(shipmentData);
            if (order.getResponse() != null)
                apiResponse.setMessage(order.getResponse().getMessage());
            showManifestAssignDialog(apiResponse, manifestModelResponse.getData().getManifestData());
        } else {
            if (order.getResponse() != null && order.getResponse().getCode() == 207) {
                showError(order.getResponse().getMessage());
            } else {
                CommonUtility.playSound(this, R.raw.barcode_scanned);
                // The manifest is stored before its row is added, so the assign actions later
                // expand it into its orders.
                manifestMap.put(manifestModelResponse.getData().getManifestData().getManifestId().toUpperCase(), manifestModelResponse.getData().getManifestData());
                ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
                model.setDestClientNodeName(order.getDestClientNodeName());
                model.setDestinationAddr(order.getDestinationAddr());
                model.setOrderNo(order.getOrderNo().toUpperCase());
                model.setShipmentId(order.getShipmentId());
                model.setChecked(false);
                model.setManifest(true);
                model.setManifestId(manifestModelResponse.getData().getManifestData().getManifestId());
                model.setOrderNumbers(collectManifestOrderNos(manifestModelResponse));
                addScannedOrder(model);
                recordBarcode(order.getOrderNo().toUpperCase());
                showError(manifestModelResponse.getData().getManifestData().getManifestId() + " " + LABEL_MANIFEST_SCANNED);
            }
        }
    }

    /**
     * Accepts a manifest as a checked row: plays the scan sound, stores the manifest, adds and
     * records the row and shows the manifest id with the scanned label. Because the row is
     * checked, addScannedOrder enables the button.
     */
    private void addCheckedManifestScan(ManifestModelResponse manifestModelResponse, Order order) {
        CommonUtility.playSound(OrderScanActivity.this, R.raw.barcode_scanned);
        manifestMap.put(manifestModelResponse.getData().getManifestData().getManifestId().toUpperCase(), manifestModelResponse.getData().getManifestData());
        ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
        model.setDestClientNodeName(order.getDestClientNodeName());
        model.setDestinationAddr(order.getDestinationAddr());
        model.setOrderNo(order.getOrderNo().toUpperCase());
        model.setShipmentId(order.getShipmentId());
        model.setChecked(true);
        model.setManifest(true);
        model.setManifestId(manifestModelResponse.getData().getManifestData().getManifestId());
        model.setOrderNumbers(collectManifestOrderNos(manifestModelResponse));
        addScannedOrder(model);
        recordBarcode(order.getOrderNo().toUpperCase());
        showError(manifestModelResponse.getData().getManifestData().getManifestId() + " " + LABEL_MANIFEST_SCANNED);
    }

    /**
     * Asks the presenter for trips within today in local time. Setting HOUR_OF_DAY last makes the
     * start midnight; for the end, HOUR is set last, and with the AM marker of midnight the
     * lenient calendar resolves 23 to 23:59:59. Milliseconds are not reset, so at 15:42:10.123 the
     * window runs from 00:00:00.123 to 23:59:59.123.
     */
    private void requestTripsByDate() {
        analytics.trackEvent("Request_Trips_api_By_Date");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        long startTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        long endTime = calendar.getTimeInMillis();
        String start = DateUtils2.formatIsoDateTime(startTime, "yyyy-MM-dd'T'HH:mm:ss'Z'");
        String end = DateUtils2.formatIsoDateTime(endTime, "yyyy-MM-dd'T'HH:mm:ss'Z'");
        orderPresenter.requestTripsByDate(start, end);
    }

    /**
     * Typed entry: logs the tap only when a user is signed in, then opens the input dialog with no
     * message and no image.
     */
    @OnClick(R.id.ll_enter)
    public void addOrderClicked() {
        if(userSession!=null && userSession.getCurrentUser()!=null) {
            analytics.trackEvent("Input_Order_Details_To_Add");
        }
        showAddOrderDialog(OrderScanActivity.this, LABEL_ADD_ORDER, "", -1, LABEL_CANCEL, LABEL_OK, LABEL_ENTER_ORDER_NO);
    }

    /**
     * Handles the exception answer, branching on the tag given to checkAssignExceptions:
     * FROM_SCANNER_SCREEN, FROM_MANUAL_OLD_RESPONSE, FROM_MANUAL_SINGLE_ORDER, FROM_MANIFEST or
     * FROM_ONLY_ORDER, compared ignoring case; any other tag does nothing. Both exception lists
     * must be non-null. Each branch shows the combined exceptions when there are any and lets the
     * dialog choice decide whether rows go in checked or unchecked.
     */
    @Override
    public void showManifest(List<ExceptionModelItems> ordersExceptionList, List<ExceptionModelItems> manifestExceptionList, String which,
                             List<ApiResponse.ShipmentData> totalOrders, ShipmentDetails shipmentDetails, ManifestModelResponse manifestModelResponse,
                             ApiResponse.ShipmentData fromManualModel, boolean isAssign,
                             HashMap<String, ManifestData> manifestMap, List<ApiResponse.ShipmentData> newScanListList, List<ApiResponse.ShipmentData> removeList) {

        Logger5.trace("Scan Orders", "ENTER MANUAL STEP 1295 ==> " + ordersExceptionList.size());
        Logger5.trace("Scan Orders", "ENTER MANUAL STEP 1296 ==> " + manifestExceptionList.size());

        if (which.equalsIgnoreCase("FROM_SCANNER_SCREEN")) {
            // Exceptions present: order exceptions are listed before manifest exceptions in one
            // dialog.
            if ((ordersExceptionList.size() > 0 || manifestExceptionList.size() > 0)) {
                // Held in a one-element array so the listener callbacks can increment a count
                // shared with reconcileScanList.
                int[] duplicateCount = {0};

                List<ExceptionModelItems> exceptionList = new ArrayList<>();
                if (ordersExceptionList.size() > 0) {
                    for (int p = 0; p < ordersExceptionList.size(); p++) {
                        exceptionList.add(ordersExceptionList.get(p));
                    }
                }
                if (manifestExceptionList.size() > 0) {
                    for (int g = 0; g < manifestExceptionList.size(); g++) {
                        exceptionList.add(manifestExceptionList.get(g));
                    }
                }

                // The cancel flag passed to the dialog is false when both kinds of exception exist
                // and otherwise follows isAssign. Example: two order exceptions, none for
                // manifests and isAssign true give true.
                boolean isCancel = false;
                if (ordersExceptionList.size() > 0 && manifestExceptionList.size() > 0) {
                    isCancel = false;
                } else {
                    isCancel = isAssign ? true : false;
                }
                AlertDialogs.showExceptionDialog(OrderScanActivity.this, exceptionList, localizer,
                        null, null, null, isCancel, preferences, new ExceptionActionListener() {
                            @Override
                            public void onClose() {
                                analytics.trackEvent("FROM_SCANNER_SCREEN_onCancelled");
                                // Close and cancel both add the candidates unchecked; proceed
                                // leaves only exception matches unchecked.
                                reconcileScanList(totalOrders, ordersExceptionList, manifestExceptionList, duplicateCount, true, manifestMap, newScanListList);

                            }

                            @Override
                            public void onProceed() {
                                analytics.trackEvent("FROM_SCANNER_SCREEN_Ok_Click");
                                reconcileScanList(totalOrders, ordersExceptionList, manifestExceptionList, duplicateCount, false, manifestMap, newScanListList);


                            }

                            @Override
                            public void onCancel() {
                                analytics.trackEvent("FROM_SCANNER_SCREEN_onCancelClick");
                                reconcileScanList(totalOrders, ordersExceptionList, manifestExceptionList, duplicateCount, true, manifestMap, newScanListList);

                            }
                        });
            } else {
                // No exceptions: deselected rows and their numbers are removed, then every total
                // order not already listed is added, unchecked ones first.
                List<ApiResponse.ShipmentData> list = new ArrayList<>();


                if (orderScanList.size() > 0 && removeList!=null && removeList.size()>0) {
                    for (int i = 0; i < removeList.size(); i++) {
                            for (int i2 = 0; i2 < orderScanList.size(); i2++) {
                                if (removeList.get(i).getOrderNo().toUpperCase().equalsIgnoreCase(orderScanList.get(i2).getOrderNo().toUpperCase())) {
                                    orderScanList.remove(i2);
                                }
                            }
                    }
                }


                if (barcodeList.size() > 0 && removeList!=null && removeList.size()>0) {
                    for (int i = 0; i < removeList.size(); i++) {
                        if (barcodeList.contains(removeList.get(i).getOrderNo().toUpperCase())) {
                            barcodeList.remove(removeList.get(i).getOrderNo().toUpperCase());
                        }
                    }
                }

                if (totalOrders.size() > 0) {
                    list.addAll(totalOrders);
                }
                for (int y = 0; y < list.size(); y++) {
                    if (!barcodeList.contains(list.get(y).getOrderNo().toUpperCase())) {
                        barcodeList.add(list.get(y).getOrderNo().toUpperCase());
                        if (list.get(y).isChecked() == false)
                            orderScanList.add(0, list.get(y));
                        else
                            orderScanList.add(list.get(y));
                    }
                    // Here the button is enabled whenever the list is non-empty, even if every row
                    // is unchecked.
                    if (orderScanList.size() > 0) {
                        setRefreshing(true);
                    }
                    updateToolbarTitle();
                }
                mOrderScanDataAdapter.notifyDataSetChanged();
            }
        } else if (which.equalsIgnoreCase("FROM_MANUAL_OLD_RESPONSE")) {
            // Older single-order response: shipmentDetails must be non-null because its order is
            // handed to the dialog.
            if ((ordersExceptionList.size() > 0 || manifestExceptionList.size() > 0)) {

                List<ExceptionModelItems> exceptionList = new ArrayList<>();

                if (ordersExceptionList.size() > 0) {
                    for (int p = 0; p < ordersExceptionList.size(); p++) {
                        exceptionList.add(ordersExceptionList.get(p));
                    }
                }
                if (manifestExceptionList.size() > 0) {
                    for (int g = 0; g < manifestExceptionList.size(); g++) {
                        exceptionList.add(manifestExceptionList.get(g));
                    }
                }

                AlertDialogs.showExceptionDialog(OrderScanActivity.this, exceptionList, localizer,
                        null, null, shipmentDetails.getOrder(), isAssign, preferences, new ExceptionActionListener() {
                            @Override
                            public void onClose() {
                                analytics.trackEvent("Order_Scan_Exception_Cancelled");
                                // Close and cancel add the order unchecked; proceed and the
                                // no-exception case use processOldResponseUnchecked, which leaves
                                // the row's checked flag at its default.
                                processOldResponseUncheckedBody(shipmentDetails);

                            }

                            @Override
                            public void onProceed() {
                                analytics.trackEvent("Order_Scan_Exception_Ok_Click");

                                processOldResponseUnchecked(shipmentDetails);
                            }

                            @Override
                            public void onCancel() {
                                Logger5.trace("Scan Orders", "ENTER MANUAL STEP 1368");
                                analytics.trackEvent("Order_Scan_Exception_Cancelled");

                                processOldResponseUncheckedBody(shipmentDetails);
                            }
                        });
            } else {
                processOldResponseUnchecked(shipmentDetails);
            }

        } else if (which.equalsIgnoreCase("FROM_MANUAL_SINGLE_ORDER")) {
            // Single order chosen by number: proceed, or no exceptions, adds fromManualModel with
            // the checked flag it already carries, while close or cancel forces it unchecked.
            if ((ordersExceptionList.size() > 0 || manifestExceptionList.size() > 0)) {

                List<ExceptionModelItems> exceptionList = new ArrayList<>();

                if (ordersExceptionList.size() > 0) {
                    for (int p = 0; p < ordersExceptionList.size(); p++) {
                        exceptionList.add(ordersExceptionList.get(p));
                    }
                }
                if (manifestExceptionList.size() > 0) {
                    for (int g = 0; g < manifestExceptionList.size(); g++) {
                        exceptionList.add(manifestExceptionList.get(g));
                    }
                }


                AlertDialogs.showExceptionDialog(OrderScanActivity.this, exceptionList, localizer,
                        null, null, fromManualModel, isAssign, preferences, new ExceptionActionListener() {
                            @Override
                            public void onClose() {
                                analytics.trackEvent("Order_Scan_Exception_Cancelled");
                                scanOrderUnchecked(fromManualModel);
                            }

                            @Override
                            public void onProceed() {
                                analytics.trackEvent("Order_Scan_Exception_Ok_Click");
                                scanOrderChecked(fromManualModel);
                            }

                            @Override
                            public void onCancel() {
                                Logger5.trace("Scan Orders", "ENTER MANUAL STEP 1405");
                                analytics.trackEvent("Order_Scan_Exception_Cancelled");
                                scanOrderUnchecked(fromManualModel);
                            }
                        });
            } else {
                scanOrderChecked(fromManualModel);
            }

        } else if (which.equalsIgnoreCase("FROM_MANIFEST")) {

            // Only the first order of the manifest is looked at, both for the already-scanned
            // check and for the response code, so the list must not be empty.
            List<Order> listOrder = manifestModelResponse.getData().getManifestData().getOrderList();
            if (barcodeList.contains(listOrder.get(0).getOrderNo().toUpperCase())) {
                showError(LABEL_ALREADY_SCANNED);
            } else {
                Order order = listOrder.get(0);
                // When the order carries a response, its code decides the outcome, after an
                // exception dialog if there are exceptions.
                if (order.getResponse() != null) {
                    if ((ordersExceptionList.size() > 0 || manifestExceptionList.size() > 0)) {

                        List<ExceptionModelItems> exceptionList = new ArrayList<>();

                        if (ordersExceptionList.size() > 0) {
                            for (int p = 0; p < ordersExceptionList.size(); p++) {
                                exceptionList.add(ordersExceptionList.get(p));
                            }
                        }
                        if (manifestExceptionList.size() > 0) {
                            for (int g = 0; g < manifestExceptionList.size(); g++) {
                                exceptionList.add(manifestExceptionList.get(g));
                            }
                        }

                        boolean isCancel = false;
                        if (ordersExceptionList.size() > 0 && manifestExceptionList.size() > 0) {
                            isCancel = false;
                        } else {
                            isCancel = isAssign ? true : false;
                        }
                        AlertDialogs.showExceptionDialog(OrderScanActivity.this, exceptionList, localizer,
                                null, null, null, isCancel, preferences, new ExceptionActionListener() {
                                    @Override
                                    public void onClose() {
                                        // Close and cancel go to handleManifestOrder, which gives
                                        // the same code-based outcomes with the row unchecked.
                                        handleManifestOrder(order, manifestModelResponse);

                                    }

                                    @Override
                                    public void onProceed() {
                                        // Proceed gives the same outcomes as handleManifestOrder,
                                        // but with a checked row.
                                        if (order.getResponse().getCode() == 206 || order.getResponse().getCode() == 205 || order.getResponse().getCode() == 208) {
                                            ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
                                            model.setDestClientNodeName(order.getDestClientNodeName());
                                            model.setDestinationAddr(order.getDestinationAddr());
                                            model.setOrderNo(order.getOrderNo().toUpperCase());
                                            model.setShipmentId(order.getShipmentId());
                                            model.setChecked(true);
                                            model.setManifest(true);
                                            model.setManifestId(manifestModelResponse.getData().getManifestData().getManifestId());
                                            model.setOrderNumbers(collectManifestOrderNos(manifestModelResponse));
                                            List<ApiResponse.ShipmentData> shipmentData = new ArrayList<>();
                                            shipmentData.add(model);
                                            ApiResponse apiResponse = new ApiResponse();
                                            apiResponse.setData(shipmentData);
                                            if (order.getResponse() != null)
                                                apiResponse.setMessage(order.getResponse().getMessage());
                                            showManifestAssignDialog(apiResponse, manifestModelResponse.getData().getManifestData());
                                        } else {
                                            if (order.getResponse() != null && order.getResponse().getCode() == 207) {
                                                showError(order.getResponse().getMessage());
                                            } else {
                                                CommonUtility.playSound(OrderScanActivity.this, R.raw.barcode_scanned);
                                                manifestMap.put(manifestModelResponse.getData().getManifestData().getManifestId().toUpperCase(), manifestModelResponse.getData().getManifestData());
                                                ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
                                                model.setDestClientNodeName(order.getDestClientNodeName());
                                                model.setDestinationAddr(order.getDestinationAddr());
                                                model.setOrderNo(order.getOrderNo().toUpperCase());
                                                model.setShipmentId(order.getShipmentId());
                                                model.setChecked(true);
                                                model.setManifest(true);
                                                model.setManifestId(manifestModelResponse.getData().getManifestData().getManifestId());
                                                model.setOrderNumbers(collectManifestOrderNos(manifestModelResponse));
                                                addScannedOrder(model);
                                                recordBarcode(order.getOrderNo().toUpperCase());
                                                showError(manifestModelResponse.getData().getManifestData().getManifestId() + " " + LABEL_MANIFEST_SCANNED);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        Logger5.trace("Scan Orders", "ENTER MANUAL STEP 1450");
                                        handleManifestOrder(order, manifestModelResponse);
                                    }
                                });
                    } else {
                        // No exceptions: the same code-based outcomes, with the row checked.
                        if (order.getResponse().getCode() == 206 || order.getResponse().getCode() == 205 || order.getResponse().getCode() == 208) {
                            ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
                            model.setDestClientNodeName(order.getDestClientNodeName());
                            model.setDestinationAddr(order.getDestinationAddr());
                            model.setOrderNo(order.getOrderNo().toUpperCase());
                            model.setShipmentId(order.getShipmentId());
                            model.setChecked(true);
                            model.setManifest(true);
                            model.setManifestId(manifestModelResponse.getData().getManifestData().getManifestId());
                            model.setOrderNumbers(collectManifestOrderNos(manifestModelResponse));
                            List<ApiResponse.ShipmentData> shipmentData = new ArrayList<>();
                            shipmentData.add(model);
                            ApiResponse apiResponse = new ApiResponse();
                            apiResponse.setData(shipmentData);
                            if (order.getResponse() != null)
                                apiResponse.setMessage(order.getResponse().getMessage());
                            showManifestAssignDialog(apiResponse, manifestModelResponse.getData().getManifestData());
                        } else {
                            if (order.getResponse() != null && order.getResponse().getCode() == 207) {
                                showError(order.getResponse().getMessage());
                            } else {
                                addCheckedManifestScan(manifestModelResponse, order);
                            }
                        }
                    }
                } else {
                    // No response on the order: the choice alone decides. Close adds the manifest
                    // unchecked with a message, proceed adds it checked with a message, and cancel
                    // adds it unchecked without a message.
                    if ((ordersExceptionList.size() > 0 || manifestExceptionList.size() > 0)) {

                        List<ExceptionModelItems> exceptionList = new ArrayList<>();

                        if (ordersExceptionList.size() > 0) {
                            for (int p = 0; p < ordersExceptionList.size(); p++) {
                                exceptionList.add(ordersExceptionList.get(p));
                            }
                        }
                        if (manifestExceptionList.size() > 0) {
                            for (int g = 0; g < manifestExceptionList.size(); g++) {
                                exceptionList.add(manifestExceptionList.get(g));
                            }
                        }

                        boolean isCancel = false;
                        if (ordersExceptionList.size() > 0 && manifestExceptionList.size() > 0) {
                            isCancel = false;
                        } else {
                            isCancel = isAssign ? true : false;
                        }
                        AlertDialogs.showExceptionDialog(OrderScanActivity.this, exceptionList, localizer,
                                null, null, null, isCancel, preferences, new ExceptionActionListener() {
                                    @Override
                                    public void onClose() {
                                        addUncheckedManifestScan(manifestModelResponse, order);
                                    }

                                    @Override
                                    public void onProceed() {
                                        addCheckedManifestOnly(manifestModelResponse, order);
                                    }

                                    @Override
                                    public void onCancel() {
                                        addUncheckedManifestSilently(manifestModelResponse, order);
                                    }
                                });
                        // Runs as soon as the dialog is shown, before any choice; the listener
                        // paths refresh the title again through addScannedOrder.
                        updateToolbarTitle();
                    } else {
                        addCheckedManifestScan(manifestModelResponse, order);
                    }
                }
            }
        } else if (which.equalsIgnoreCase("FROM_ONLY_ORDER")) {

            // Plain order list from a manifest lookup. With exceptions, each answer walks the
            // orders: listed ones give the already-scanned message, and an unlisted one is added
            // only if its number appears among the order exceptions, checked for proceed and
            // unchecked for close or cancel, so orders without an exception entry are not added in
            // this path.
            List<OrderX> listOrder = manifestModelResponse.getData().getOrderList();

            if ((ordersExceptionList.size() > 0 || manifestExceptionList.size() > 0)) {

                List<ExceptionModelItems> exceptionList = new ArrayList<>();

                if (ordersExceptionList.size() > 0) {
                    for (int p = 0; p < ordersExceptionList.size(); p++) {
                        exceptionList.add(ordersExceptionList.get(p));
                    }
                }
                if (manifestExceptionList.size() > 0) {
                    for (int g = 0; g < manifestExceptionList.size(); g++) {
                        exceptionList.add(manifestExceptionList.get(g));
                    }
                }

                AlertDialogs.showExceptionDialog(OrderScanActivity.this, exceptionList, localizer,
                        null, null, null, isAssign, preferences, new ExceptionActionListener() {
                            @Override
                            public void onClose() {
                                for (OrderX order : listOrder) {
                                    if (barcodeList.contains(order.getOrderNo().toUpperCase())) {
                                        showError(LABEL_ALREADY_SCANNED);
                                    } else {
                                        for (int i = 0; i < ordersExceptionList.size(); i++) {
                                            if (order.getOrderNo().toUpperCase().equalsIgnoreCase(ordersExceptionList.get(i).getOrderNo().toUpperCase())) {
                                                addSilentOrder(order);
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onProceed() {
                                for (OrderX order : listOrder) {
                                    if (barcodeList.contains(order.getOrderNo().toUpperCase())) {
                                        showError(LABEL_ALREADY_SCANNED);
                                    } else {
                                        for (int i = 0; i < ordersExceptionList.size(); i++) {
                                            if (order.getOrderNo().toUpperCase().equalsIgnoreCase(ordersExceptionList.get(i).getOrderNo().toUpperCase())) {
                                                addOrderFromScan(order);
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                                Logger5.trace("Scan Orders", "ENTER MANUAL STEP 1628");

                                for (OrderX order : listOrder) {
                                    if (barcodeList.contains(order.getOrderNo().toUpperCase())) {
                                        showError(LABEL_ALREADY_SCANNED);
                                    } else {
                                        for (int i = 0; i < ordersExceptionList.size(); i++) {
                                            if (order.getOrderNo().toUpperCase().equalsIgnoreCase(ordersExceptionList.get(i).getOrderNo().toUpperCase())) {
                                                addSilentOrder(order);
                                            }
                                        }
                                    }
                                }
                            }
                        });
            } else {
                // No exceptions: every order goes through addOrderFromScan, which does its own
                // duplicate and code checks.
                for (OrderX order : listOrder) {
                    addOrderFromScan(order);
                }
            }
        }


    }

    /**
     * Offers the not-started trips for a choice. The list is copied before use, and with no trips
     * only a message is shown. The chosen trip is sent with the rows and manifest orders and true
     * as the last argument, where the start or select path sends false.
     */
    private void showTripSelection(List<ListItem.PaymentOptionItem> notStartedTripList, List<ApiResponse.ShipmentData> itemList) {
        analytics.trackEvent("Show_dialog_trip_names");

        ArrayList<ListItem.PaymentOptionItem> tripNameList = new ArrayList<>(notStartedTripList);
        Logger5.verbose("Scan Orders", "NEW TRIP notStartedTripListHaveData :  ==> : " + tripNameList);
        if (!tripNameList.isEmpty()) {
            AlertDialogs.showTripSelectionDialog(OrderScanActivity.this, tripNameList,
                    CommonUtility.getLocalizedString("select_trip", getString(R.string.select_trip), localizer),
                    CommonUtility.getLocalizedString("assign", getString(R.string.assign), localizer), localizer,
                    new TripSelectionListener() {
                        @Override
                        public void onTripSelected(ListItem.PaymentOptionItem selectedTrip) {
                            Logger5.verbose("Scan Orders", "NEW TRIP notStartedTripList : onOKClick getTripName ==> : " + selectedTrip.getTripName());
                            orderPresenter.assignOrdersWithTrip(orderScanList, isGlobalSearch, false, false, itemList,
                                    selectedTrip, true);

                        }
                    });
        } else {
            showError(CommonUtility.getLocalizedString("no_trips_available", getString(R.string.no_trips_available), localizer));
        }
    }


    /**
     * Cancel variant for a manifest without a response: the same steps as addUncheckedManifestScan
     * except that no message is shown.
     */
    private void addUncheckedManifestSilently(ManifestModelResponse manifestModelResponse, Order order) {
        Logger5.trace("Scan Orders", "ENTER MANUAL STEP 1554");
        CommonUtility.playSound(OrderScanActivity.this, R.raw.barcode_scanned);
        manifestMap.put(manifestModelResponse.getData().getManifestData().getManifestId().toUpperCase(), manifestModelResponse.getData().getManifestData());
        ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
        model.setDestClientNodeName(order.getDestClientNodeName());
        model.setDestinationAddr(order.getDestinationAddr());
        model.setOrderNo(order.getOrderNo().toUpperCase());
        model.setShipmentId(order.getShipmentId());
        model.setChecked(false);
        model.setManifest(true);
        model.setManifestId(manifestModelResponse.getData().getManifestData().getManifestId());
        model.setOrderNumbers(collectManifestOrderNos(manifestModelResponse));
        addScannedOrder(model);
        recordBarcode(order.getOrderNo().toUpperCase());
    }

    /**
     * Every message on this screen goes through here, including success notes such as an order
     * number with the scanned label, as a bottom snackbar on the root layout.
     */
    @Override
    public void showError(String error) {
        SnackbarHelper.make(OrderScanActivity.this, rl_parent_view, error, SnackbarHelper.MessageType.NONE, SnackbarHelper.MessagePosition.BOTTOM,
                0).show();
    }


    /**
     * Leaves for the trips list, clearing activities above it in the task, and closes this screen.
     */
    @Override
    public void showEmpty() {
        Intent homeScreen = new Intent(OrderScanActivity.this, TripsActivity.class);
        homeScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        CommonUtility.startActivitySafely(OrderScanActivity.this, homeScreen);
        CommonUtility.finishActivityDown(OrderScanActivity.this);

    }

    /**
     * Adds a manifest row unchecked: sound, manifest stored, row added and recorded, then the
     * manifest id with the scanned label. The unchecked row does not enable the button.
     */
    private void addUncheckedManifestScan(ManifestModelResponse manifestModelResponse, Order order) {
        CommonUtility.playSound(OrderScanActivity.this, R.raw.barcode_scanned);
        manifestMap.put(manifestModelResponse.getData().getManifestData().getManifestId().toUpperCase(), manifestModelResponse.getData().getManifestData());
        ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
        model.setDestClientNodeName(order.getDestClientNodeName());
        model.setDestinationAddr(order.getDestinationAddr());
        model.setOrderNo(order.getOrderNo().toUpperCase());
        model.setShipmentId(order.getShipmentId());
        model.setChecked(false);
        model.setManifest(true);
        model.setManifestId(manifestModelResponse.getData().getManifestData().getManifestId());
        model.setOrderNumbers(collectManifestOrderNos(manifestModelResponse));
        addScannedOrder(model);
        recordBarcode(order.getOrderNo().toUpperCase());
        showError(manifestModelResponse.getData().getManifestData().getManifestId() + " " + LABEL_MANIFEST_SCANNED);
    }

    /**
     * Proceed variant: the same steps as addCheckedManifestScan.
     */
    private void addCheckedManifestOnly(ManifestModelResponse manifestModelResponse, Order order) {
        CommonUtility.playSound(OrderScanActivity.this, R.raw.barcode_scanned);
        manifestMap.put(manifestModelResponse.getData().getManifestData().getManifestId().toUpperCase(), manifestModelResponse.getData().getManifestData());
        ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
        model.setDestClientNodeName(order.getDestClientNodeName());
        model.setDestinationAddr(order.getDestinationAddr());
        model.setOrderNo(order.getOrderNo().toUpperCase());
        model.setShipmentId(order.getShipmentId());
        model.setChecked(true);
        model.setManifest(true);
        model.setManifestId(manifestModelResponse.getData().getManifestData().getManifestId());
        model.setOrderNumbers(collectManifestOrderNos(manifestModelResponse));
        addScannedOrder(model);
        recordBarcode(order.getOrderNo().toUpperCase());
        showError(manifestModelResponse.getData().getManifestData().getManifestId() + " " + LABEL_MANIFEST_SCANNED);
    }

    /**
     * Adds one plain order unchecked, used for close or cancel answers. A listed number only gets
     * the already-scanned message; codes 205 or 206 lead to the confirm dialog, whose rows come
     * from convertOrderXs and are therefore checked; 207 shows the response message; any other
     * code, or no response, adds the row unchecked without the scan sound.
     */
    private void addSilentOrder(OrderX order) {
        if (barcodeList.contains(order.getOrderNo().toUpperCase())) {
            showError(LABEL_ALREADY_SCANNED);
        } else {
            if (order.getResponse() != null) {
                if (order.getResponse().getCode() == 206 || order.getResponse().getCode() == 205) {
                    List<OrderX> listOrder = new ArrayList<>();
                    listOrder.add(order);
                    ApiResponse apiResponse = new ApiResponse();
                    apiResponse.setData(convertOrderXs(listOrder));
                    apiResponse.setMessage(order.getResponse().getMessage());
                    showAssignDialog(apiResponse);
                } else {
                    if (order.getResponse().getCode() == 207) {
                        showError(order.getResponse().getMessage());
                    } else {
                        ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
                        model.setDestClientNodeName(order.getDestClientNodeName());
                        model.setDestinationAddr(order.getDestinationAddr());
                        model.setOrderNo(order.getOrderNo().toUpperCase());
                        model.setShipmentId(order.getShipmentId());
                        model.setChecked(false);
                        addScannedOrder(model);
                        recordBarcode(order.getOrderNo().toUpperCase());

                    }
                }
            } else {
                ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
                model.setDestClientNodeName(order.getDestClientNodeName());
                model.setDestinationAddr(order.getDestinationAddr());
                model.setOrderNo(order.getOrderNo().toUpperCase());
                model.setShipmentId(order.getShipmentId());
                model.setChecked(false);
                addScannedOrder(model);
                recordBarcode(order.getOrderNo().toUpperCase());
            }
            updateToolbarTitle();
        }
    }

    /**
     * Checked counterpart of addSilentOrder: the same branches, but the accepted row is checked
     * and the scan sound plays, so the button becomes enabled.
     */
    private void addOrderFromScan(OrderX order) {
        if (barcodeList.contains(order.getOrderNo().toUpperCase())) {
            showError(LABEL_ALREADY_SCANNED);
        } else {
            if (order.getResponse() != null) {
                if (order.getResponse().getCode() == 206 || order.getResponse().getCode() == 205) {
                    List<OrderX> listOrder = new ArrayList<>();
                    listOrder.add(order);
                    ApiResponse apiResponse = new ApiResponse();
                    apiResponse.setData(convertOrderXs(listOrder));
                    apiResponse.setMessage(order.getResponse().getMessage());
                    showAssignDialog(apiResponse);
                } else {
                    if (order.getResponse().getCode() == 207) {
                        showError(order.getResponse().getMessage());
                    } else {
                        CommonUtility.playSound(OrderScanActivity.this, R.raw.barcode_scanned);
                        ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
                        model.setDestClientNodeName(order.getDestClientNodeName());
                        model.setDestinationAddr(order.getDestinationAddr());
                        model.setOrderNo(order.getOrderNo().toUpperCase());
                        model.setShipmentId(order.getShipmentId());
                        model.setChecked(true);
                        addScannedOrder(model);
                        recordBarcode(order.getOrderNo().toUpperCase());

                    }
                }
            } else {
                CommonUtility.playSound(OrderScanActivity.this, R.raw.barcode_scanned);
                ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
                model.setDestClientNodeName(order.getDestClientNodeName());
                model.setDestinationAddr(order.getDestinationAddr());
                model.setOrderNo(order.getOrderNo().toUpperCase());
                model.setShipmentId(order.getShipmentId());
                model.setChecked(true);
                addScannedOrder(model);
                recordBarcode(order.getOrderNo().toUpperCase());
            }
            updateToolbarTitle();
        }
    }

    /**
     * Hands the current rows to the scanner and starts it with request code 9001, the only code
     * onActivityResult handles.
     */
    private void openBarcodeScanner(int requestCode) {
        analytics.trackEvent("Barcode_Scanner_Opened");
        Logger5.debug("Scan Orders", "openBarcodeScanner : scannedOrderRepository.getScannedOrderCount() > 0 : "+(scannedOrderRepository.getScannedOrderCount() > 0));
        if (scannedOrderRepository.getScannedOrderCount() > 0) {
            scannedOrderRepository.clearScannedOrders();
        }
        Logger5.debug("Scan Orders", "openBarcodeScanner :orderScanList : "+orderScanList.size());
        // The rows are copied into a new list before saving, so later changes to orderScanList do
        // not alter the saved list; the row objects themselves are shared.
        scannedOrderRepository.saveScannedOrders(new ArrayList<>(orderScanList));
        Intent intent = new Intent(this, BarcodeScannerActivity.class);
        intent.putExtra("isscannedOrderListadded",true);
       CommonUtility.startActivityForResultSafely(OrderScanActivity.this, intent, 9001);
    }

    /**
     * Lists the order numbers of every order in the response's manifest, in their received case,
     * or returns an empty list when data, manifest or order list is absent or the list is empty.
     * Matching code compares these ignoring case.
     */
    private ArrayList<String> collectManifestOrderNos(ManifestModelResponse modelResponse) {
        ArrayList<String> strings = new ArrayList<>();
        if (modelResponse.getData()!=null && modelResponse.getData().getManifestData() != null && modelResponse.getData().getManifestData().getOrderList() != null
                && modelResponse.getData().getManifestData().getOrderList().size() > 0) {
            for (int i = 0; i < modelResponse.getData().getManifestData().getOrderList().size(); i++) {
                strings.add(modelResponse.getData().getManifestData().getOrderList().get(i).getOrderNo());
            }
        }
        return strings;
    }

    /**
     * Checkbox change from the adapter; the presenter gets manifestMap as well as the index.
     */
    @Override
    public void onItemCheckChanged(int position) {
        orderPresenter.onItemCheckChanged(position, manifestMap);
        mOrderScanDataAdapter.notifyDataSetChanged();
    }

    /**
     * Toolbar with a back icon; setSupportActionBar must run first so that getSupportActionBar
     * returns this toolbar's action bar.
     */
    private void initToolbar() {
        os_toolbar.setPadding(5, 0, 0, 0);
        os_toolbar.setContentInsetsAbsolute(0, 0);
        os_toolbar.setNavigationIcon(ContextCompat.getDrawable(OrderScanActivity.this, R.drawable.ic_back));

        setSupportActionBar(os_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    @Override
    public void showLoading() {
        if (view_loading != null) {
            view_loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (view_loading != null) {
            view_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the scanned list the way the clear-all confirmation does (rows, barcodes, manifests).
     */
    @Override
    public void clearList() {
        orderScanList.clear();
        barcodeList.clear();
        manifestMap.clear();
        mOrderScanDataAdapter.notifyDataSetChanged();
        // The button is disabled because no rows remain.
        setRefreshing(false);
        updateToolbarTitle();
    }

    /**
     * Confirm dialog for orders that need approval before being added; the message is the
     * response's. Cancel adds nothing. Assign adds every row in the response with the checked flag
     * it carries, records its number and refreshes the title.
     */
    private void showAssignDialog(final ApiResponse apiResponse) {
        AlertDialogs.showSingleOptionDialog(OrderScanActivity.this,
                "",
                apiResponse.getMessage(),
                -1, LABEL_CANCEL,
                LABEL_ASSIGN, new DialogActionListener() {
                    @Override
                    public void onNegative() {
                    }

                    @Override
                    public void onPositive() {
                        for (ApiResponse.ShipmentData order : apiResponse.getData()) {
                            addScannedOrder(order);
                            recordBarcode(order.getOrderNo().toUpperCase());
                            updateToolbarTitle();
                        }
                    }
                });
    }

    /**
     * Manifest version: the message comes from the manifest's own response when it has one, else
     * from apiResponse. Assign adds each row and stores the manifest under its upper-cased id, so
     * the assign actions later expand it.
     */
    private void showManifestAssignDialog(final ApiResponse apiResponse, final ManifestData manifestData) {
        AlertDialogs.showSingleOptionDialog(OrderScanActivity.this,
                "",
                (manifestData.getResponse() != null) ? manifestData.getResponse().getMessage() : apiResponse.getMessage(),
                -1, LABEL_CANCEL,
                LABEL_ASSIGN, new DialogActionListener() {
                    @Override
                    public void onNegative() {
                    }

                    @Override
                    public void onPositive() {
                        for (ApiResponse.ShipmentData order : apiResponse.getData()) {
                            addScannedOrder(order);
                            recordBarcode(order.getOrderNo().toUpperCase());
                            manifestMap.put(manifestData.getManifestId().toUpperCase(), manifestData);
                            updateToolbarTitle();
                        }
                    }
                });
    }


    /**
     * Confirm dialog for the older response shape. Assign builds a row from the order, leaving its
     * checked flag at the default, then adds and records it.
     */
    private void showOrderAssignDialog(final ShipmentDetails shipmentDetails) {
        AlertDialogs.showSingleOptionDialog(OrderScanActivity.this,
                "",
                shipmentDetails.getMessage(),
                -1, LABEL_CANCEL,
                LABEL_ASSIGN, new DialogActionListener() {
                    @Override
                    public void onNegative() {
                    }

                    @Override
                    public void onPositive() {
                        ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
                        model.setDestinationAddr(shipmentDetails.getOrder().getDestinationAddr());
                        model.setDestClientNodeName(shipmentDetails.getOrder().getDestClientNodeName());
                        model.setShipmentId(shipmentDetails.getOrder().getShipmentId());
                        model.setOrderNo(shipmentDetails.getOrder().getOrderNo().toUpperCase());
                        addScannedOrder(model);
                        recordBarcode(shipmentDetails.getOrder().getOrderNo().toUpperCase());
                        updateToolbarTitle();
                    }
                });
    }

    /**
     * Input dialog for a typed order number. context must be an Activity; anything that fails
     * while building the dialog, that cast included, is logged and reported and null is returned.
     * The dialog cannot be dismissed by back or outside taps, only by its buttons or close icon.
     */
    public Dialog showAddOrderDialog(Context context, String title, String contentMsg,
                                     int resourceId, String cancelText, String okText, final String hint) {

        try {
            final Activity activity = (Activity) context;

            // A finishing activity gets no dialog and null is returned.
            if (activity == null || activity.isFinishing()) {
                return null;
            }

            final Dialog dialog = new Dialog(activity, R.style.PromoCustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_edittext_dialog);
            dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alert_semi_transparent_bg));

            RelativeLayout mainLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_upper_layout);

            ShadowLayoutStyler shadowLayoutStyler = new ShadowLayoutStyler(activity);
            shadowLayoutStyler.applyStyle(mainLayout);


            TextView titleTextView = (TextView) dialog.findViewById(R.id.title);
            final EditText editText = (EditText) dialog.findViewById(R.id.edittext);
            final TextInputLayout inputLayout = (TextInputLayout) dialog.findViewById(R.id.til);
            inputLayout.setHint(hint);
            TextView messageTextView = (TextView) dialog.findViewById(R.id.message);
            ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_alert_image);
            final ImageView ibCancel = (ImageView) dialog.findViewById(R.id.ib_cancel);

            // resourceId -1 hides the image; any other value is loaded as a drawable.
            if (resourceId == -1) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(ContextCompat.getDrawable(context, resourceId));
            }

            // An empty title is made invisible rather than gone, so the layout keeps its space.
            if (title.isEmpty()) {
                titleTextView.setVisibility(View.INVISIBLE);
            }
            titleTextView.setText(title);
            messageTextView.setText(contentMsg);

            Button negativeButton = (Button) dialog.findViewById(R.id.cancel_button);
            final Button positiveButton = (Button) dialog.findViewById(R.id.apply_button);
            positiveButton.setText(okText);
            negativeButton.setText(cancelText);
            editText.requestFocus();
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The error under the field is cleared as soon as the text has any non-blank
                    // character.
                    if (!editText.getText().toString().trim().isEmpty()) {
                        inputLayout.setError(null);
                        inputLayout.setErrorEnabled(false);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

            });

            ibCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    analytics.trackEvent("Input_Order_Details_To_Add_Cancel");
                    dialog.dismiss();
                }
            });

            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    analytics.trackEvent("Input_Order_Details_To_Add_Ok");
                    // Blank input keeps the dialog open with an error. Otherwise the presenter's
                    // hasOrder check comes first, then the already-scanned check, and only a new
                    // number is fetched and closes the dialog; both error cases leave it open.
                    // Only the blank check trims: the text as typed is what is checked and sent.
                    String contentOrderNo = editText.getText().toString();
                    CommonUtility.hideKeyboardFromView(getApplicationContext(), editText);
                    if (!contentOrderNo.trim().isEmpty()) {
                        if (orderPresenter.hasOrder(contentOrderNo)) {

                            showError(LABEL_ALREADY_ASSIGNED);

                        } else {
                            Logger5.info("Scan Orders", "Order No read: " + contentOrderNo);
                            if (barcodeList.contains(contentOrderNo.toUpperCase())) {
                                showError(LABEL_ALREADY_SCANNED);
                            } else {
                                orderPresenter.fetchOrderDetails(contentOrderNo, isGlobalSearch, scanIdentifier);
                                dialog.dismiss();
                            }
                        }
                    } else {
                        editText.requestFocus();
                        inputLayout.setError(LABEL_EMPTY_HINT);
                        inputLayout.setErrorEnabled(true);
                    }

                }
            });

            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    analytics.trackEvent("Input_Order_Details_To_Add_Cancel");
                    CommonUtility.hideKeyboardFromView(getApplicationContext(), editText);
                    dialog.dismiss();
                }
            });
            dialog.show();
            CommonUtility.showKeyboardOnView(getApplicationContext(), editText);
            return dialog;
        } catch (Exception e) {
            Logger5.logException(e);
            CrashReporter.getInstance().log(e.getMessage());
            CrashReporter.getInstance().recordException(e);
            return null;
        }

    }

    /**
     * Scanner results arrive as RESULT_CANCELED with extras. The merge runs only for request code
     * 9001 when the Barcode Scanner flag is true; the new rows, deselected rows and manifest map
     * are then read from the extras, and the scanner's full list is read back from the hand-off
     * store.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null && (Boolean) data.getSerializableExtra("Barcode Scanner")) {
                    scannedOrderList=scannedOrderRepository.getScannedOrders();
                    Logger5.debug("Scan Orders", "onActivityResult :scannedOrderList 00 : " + scannedOrderList.size());
                    List<ApiResponse.ShipmentData> newScanListList = (List<ApiResponse.ShipmentData>) data.getSerializableExtra("newScanListList");
                    Logger5.debug("Scan Orders", "onActivityResult :newScanListList 00 : " + newScanListList.size());
                    List<ApiResponse.ShipmentData> removeSelectList = (List<ApiResponse.ShipmentData>) data.getSerializableExtra("removeSelectList");
                    Logger5.debug("Scan Orders", "onActivityResult :newScanListList 00 : " + removeSelectList.size());
                    HashMap<String, ManifestData> manifestMap = (HashMap<String, ManifestData>) data.getSerializableExtra("manifestMap");
                    // The scanner's manifests are merged into this screen's map first, since
                    // addShipmentsFromScan looks manifests up there.
                    this.manifestMap.putAll(manifestMap);
                    addShipmentsFromScan(newScanListList, scannedOrderList, this.manifestMap, removeSelectList);
                }
            }
        }
    }


    /**
     * Scan entry point; logs the tap only when a user is signed in.
     */
    @OnClick(R.id.ll_scan)
    public void scanClicked() {
        if(userSession!=null && userSession.getCurrentUser()!=null) {
            analytics.trackEvent("Scan_Order_To_Add");
        }
        openBarcodeScanner(1);
    }

    /**
     * With rows present, asks before clearing rows, numbers and manifests the same way clearList
     * does; with none, leaves the screen.
     */
    @OnClick(R.id.btn_cancel)
    public void onCancelClicked() {
        if (orderScanList.size() > 0) {
            AlertDialogs.showSingleOptionDialog(OrderScanActivity.this,
                    "",
                    CommonUtility.getLocalizedString("MOBILE_RemovedScannedOrder", getString(R.string.remove_scanned_order), localizer),
                    -1, CommonUtility.getLocalizedString("Cancel", getString(R.string.Cancel), localizer),
                    CommonUtility.getLocalizedString("OK", getString(R.string.OK), localizer), new DialogActionListener() {
                        @Override
                        public void onNegative() {
                        }

                        @Override
                        public void onPositive() {
                            orderScanList.clear();
                            barcodeList.clear();
                            manifestMap.clear();
                            mOrderScanDataAdapter.notifyDataSetChanged();
                            setRefreshing(false);
                            updateToolbarTitle();
                        }
                    });
        } else {
            analytics.trackEvent("Barcode_Scanner_Closed");
            CommonUtility.finishActivityDown(OrderScanActivity.this);
        }
    }

    /**
     * Order matters: views are bound and all lists created before initToolbar, initLabels and
     * initOrderList, since initLabels writes to bound views and logs the row count and
     * initOrderList hands the row list to the adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_scan);
        Logger5.info(_tag, "Open_" + _tag);
        unbinder = ButterKnife.bind(this);
        alertDialog = new AlertDialogs();
        orderScanList = new ArrayList<>();
        newScanListList = new ArrayList<>();
        barcodeList = new ArrayList<>();
        application = (TrackNextApplication) getApplication();
        manifestMap = new HashMap<>();
        exceptionItems = new ArrayList<>();
        initToolbar();
        initLabels();
        initOrderList();
    }

    @Override
    public void onDestroy() {
        // Releases the ButterKnife bindings, which clears the bound view fields; only the loading
        // methods check for that.
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Assign button. itemList gathers the manifest orders first but only the plain confirm branch
     * uses it. With PLAN_TRIP, when MARK_ON_BREAK is on and is_dm_on_break is set, the user is
     * asked to resume duty and OK only calls setOnBreak(false) without assigning; otherwise
     * today's trips are requested. Without PLAN_TRIP the same break prompt applies, and otherwise
     * a confirm dialog calls assignScannedOrders.
     */
    @OnClick(R.id.btn_ok)
    public void onOkClicked() {
        if(userSession!=null && userSession.getCurrentUser()!=null) {
            analytics.trackEvent("Order_Scan_Order_Assigned");
        }

        final List<ApiResponse.ShipmentData> itemList = new ArrayList<>();
        if (featureFlags.hasAccess("SCAN_BY_MANIFEST") && manifestMap.size() > 0) {
            for (Map.Entry<String, ManifestData> manifestEntry :
                    manifestMap.entrySet()) {
                List<Order> listOrder = manifestEntry.getValue().getOrderList();
                itemList.addAll(convertOrders(listOrder));
            }
        }
        if (featureFlags.hasAccess("PLAN_TRIP")) {
            if (featureFlags.hasAccess("MARK_ON_BREAK") && (preferences.getBoolean("is_dm_on_break"))) {
                //on break
                AlertDialogs.showSingleOptionDialog(this, CommonUtility.getLocalizedString("resume_duty", getString(R.string.resume_duty), localizer)+"?",
                        CommonUtility.getLocalizedString("add_order_end_break", getString(R.string.add_order_end_break), localizer), -1, CommonUtility.getLocalizedString("Cancel", getString(R.string.Cancel), localizer),
                        CommonUtility.getLocalizedString("OK", getString(R.string.OK), localizer), new DialogActionListener() {
                            @Override
                            public void onNegative() {

                            }

                            @Override
                            public void onPositive() {
                                orderPresenter.setOnBreak(false);
                            }
                        });
            } else {
                requestTripsByDate();
            }
        } else if ( featureFlags.hasAccess("MARK_ON_BREAK")  && (preferences.getBoolean("is_dm_on_break"))) {
            AlertDialogs.showSingleOptionDialog(this, CommonUtility.getLocalizedString("resume_duty", getString(R.string.resume_duty), localizer)+"?",
                    CommonUtility.getLocalizedString("add_order_end_break", getString(R.string.add_order_end_break), localizer), -1, CommonUtility.getLocalizedString("Cancel", getString(R.string.Cancel), localizer),
                    CommonUtility.getLocalizedString("OK", getString(R.string.OK), localizer), new DialogActionListener() {
                        @Override
                        public void onNegative() {
                        }

                        @Override
                        public void onPositive() {
                            orderPresenter.setOnBreak(false);
                        }
                    });
        } else {
            AlertDialogs.showSingleOptionDialog(this, CommonUtility.getLocalizedString("Scanning_Complete", getString(R.string.Scanning_Complete), localizer),
                    LABEL_CONFIRM_MESSAGE, -1, LABEL_CANCEL,
                    LABEL_OK, new DialogActionListener() {
                        @Override
                        public void onNegative() {
                            if(userSession!=null && userSession.getCurrentUser()!=null) {
                                analytics.trackEvent("Order_Scan_Add_Order_Cancelled");
                            }
                        }

                        @Override
                        public void onPositive() {
                            if(userSession!=null && userSession.getCurrentUser()!=null) {
                                analytics.trackEvent("Order_Scan_Add_Order_Confirmed");
                            }
                            // The live row list is passed, together with the manifest orders
                            // gathered before the dialog opened.
                            orderPresenter.assignScannedOrders(orderScanList, isGlobalSearch, itemList);

                        }
                    });
        }
    }

    /**
     * Home closes through finishActivityLeft; every item, handled or not, reports true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                CommonUtility.finishActivityLeft(OrderScanActivity.this);
                return true;

        }
        return true;
    }

    /**
     * Each resume refreshes the sync, offline and break banners and logs a screen view named Scan
     * Orders.
     */
    @Override
    public void onResume() {
        super.onResume();

        this.setupSyncBannerNew(R.id.pbSyncBanner, R.id.llSyncBanner, R.id.tvSyncBanner,
                R.id.imgSyncBanner,R.id.llOfflineBanner, R.id.tvOfflineBanner,
                true, R.id.rlFirebaseBanner, true);
        this.updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(OrderScanActivity.this);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtility.createScreenBundle("Scan Orders", this));
    }

    /**
     * Returns the live row list, not a copy, so the caller sees and can change what the adapter
     * draws.
     */
    @Override
    public List<ApiResponse.ShipmentData> getSelectedItems() {
        return orderScanList;
    }

    @Override
    public void showResult(String message, SnackbarHelper.MessageType messageType, int count) {

    }

    @Override
    public void closeScreen() {
        CommonUtility.finishActivityDown(this);
    }

    /**
     * Only toggles the assign button; nothing else is refreshed.
     */
    @Override
    public void setRefreshing(boolean enabled) {
        btn_ok.setEnabled(enabled);
    }

    /**
     * Title is the orders label with the row count, for example Orders (3) for three rows.
     */
    private void updateToolbarTitle() {
        mToolBarTitle.setText(LABEL_ORDERS + " (" + orderScanList.size() + ")");
    }

    /**
     * Records an upper-cased order number unless it is already listed.
     */
    private void recordBarcode(String orderNo) {
        // The caller must pass the number already upper-cased, since the check is an exact match.
        if (!barcodeList.contains(orderNo)) {
            barcodeList.add(orderNo);
        }
    }

    /**
     * Adds the model with the checked flag it already has; addScannedOrder has recorded the number
     * by then, so the check below finds it. Then shows the order number with the scanned label.
     */
    private void scanOrderChecked(ApiResponse.ShipmentData fromManualModel) {
        Logger5.trace("Scan Orders", "ENTER MANUAL updateListItemBarcodeScanModelCheck 1273");
        addScannedOrder(fromManualModel);
        if (!barcodeList.contains(fromManualModel.getOrderNo().toUpperCase())) {
            barcodeList.add(fromManualModel.getOrderNo().toUpperCase());
        }
        showError(fromManualModel.getOrderNo() + " " + LABEL_ORDER_SCANNED);
    }

    /**
     * Forces the model unchecked before adding it, so it goes to the top and does not enable the
     * button.
     */
    private void scanOrderUnchecked(ApiResponse.ShipmentData fromManualModel) {
        Logger5.trace("Scan Orders", "ENTER MANUAL updateListItemBarcodeScanModelUnCheck 1284");
        fromManualModel.setChecked(false);
        addScannedOrder(fromManualModel);
        if (!barcodeList.contains(fromManualModel.getOrderNo().toUpperCase())) {
            barcodeList.add(fromManualModel.getOrderNo().toUpperCase());
        }
        showError(fromManualModel.getOrderNo() + " " + LABEL_ORDER_SCANNED);
    }


    /**
     * Older single-order response: null is ignored and a response without an order only shows its
     * message. With auto-load on, the one shipment id is checked for exceptions under
     * FROM_MANUAL_OLD_RESPONSE with single true; otherwise the order is added directly.
     */
    @Override
    public void showDetails(ShipmentDetails shipmentDetails) {
        Logger5.trace("Scan Orders", "ORDER SCAN ENTER MANUAL processAPIResponseWithOldResponse 466");
        if (shipmentDetails == null) {
            return;
        }
        if (shipmentDetails.getOrder() == null) {
            showError(shipmentDetails.getMessage());
        } else {
            Logger5.trace("Scan Orders", "ORDER SCAN ENTER MANUAL processAPIResponseWithOldResponse 473");
            if (featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign")) {
                ShipmentIdList list = new ShipmentIdList();
                list.add(shipmentDetails.getOrder().getShipmentId());
                orderPresenter.checkAssignExceptions(list, "FROM_MANUAL_OLD_RESPONSE", null, shipmentDetails, null, null,
                        true, null, null, null);
            } else {
                processOldResponseUnchecked(shipmentDetails);
            }
        }
    }

    /**
     * Status 200 adds the order with the row's default checked flag and shows it as scanned; 205
     * asks for confirmation first; any other status does nothing.
     */
    private void processOldResponseUnchecked(ShipmentDetails shipmentDetails) {
        if (shipmentDetails.getStatus() == 200) {
            Logger5.trace("Scan Orders", "ENTER MANUAL STEP 11");
            ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
            model.setDestinationAddr(shipmentDetails.getOrder().getDestinationAddr());
            model.setDestClientNodeName(shipmentDetails.getOrder().getDestClientNodeName());
            model.setShipmentId(shipmentDetails.getOrder().getShipmentId());
            model.setOrderNo(shipmentDetails.getOrder().getOrderNo().toUpperCase());
            addScannedOrder(model);
            recordBarcode(shipmentDetails.getOrder().getOrderNo().toUpperCase());
            updateToolbarTitle();
            showError(shipmentDetails.getOrder().getOrderNo() + " " + LABEL_ORDER_SCANNED);
        } else if (shipmentDetails.getStatus() == 205) {
            Logger5.trace("Scan Orders", "ENTER MANUAL STEP 22");
            showOrderAssignDialog(shipmentDetails);
        }
    }

    /**
     * Variant with the same status handling, except that the row is added unchecked.
     */
    private void processOldResponseUncheckedBody(ShipmentDetails shipmentDetails) {
        //When user clicks cancel while exceptions
        if (shipmentDetails.getStatus() == 200) {
            Logger5.trace("Scan Orders", "ENTER MANUAL STEP 11");
            ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
            model.setDestinationAddr(shipmentDetails.getOrder().getDestinationAddr());
            model.setDestClientNodeName(shipmentDetails.getOrder().getDestClientNodeName());
            model.setShipmentId(shipmentDetails.getOrder().getShipmentId());
            model.setShipmentId(shipmentDetails.getOrder().getShipmentId());
            model.setChecked(false);
            model.setOrderNo(shipmentDetails.getOrder().getOrderNo().toUpperCase());
            addScannedOrder(model);
            recordBarcode(shipmentDetails.getOrder().getOrderNo().toUpperCase());
            updateToolbarTitle();
            showError(shipmentDetails.getOrder().getOrderNo() + " " + LABEL_ORDER_SCANNED);
        } else if (shipmentDetails.getStatus() == 205) {
            Logger5.trace("Scan Orders", "ENTER MANUAL STEP 1420");
            showOrderAssignDialog(shipmentDetails);
        }
    }


    /**
     * Shown when checking a row needs an exception confirmation. All order and manifest exceptions
     * go into one dialog; the cancel flag is false when both kinds are present and otherwise
     * follows isFromManualShipment. Proceed lets the presenter toggle the row at position; close
     * and cancel leave it unchanged.
     */
    @Override
    public void showException(int position, ExceptionResponse exceptionResponse,
                              ApiResponse.ShipmentData fromManual, List<ApiResponse.ShipmentData> manualShipment, boolean isFromManualShipment) {

        List<ExceptionModelItems> exceptionList = new ArrayList<>();


        if (exceptionResponse.getData().getOrdersExceptions().size() > 0) {
            for (int i = 0; i < exceptionResponse.getData().getOrdersExceptions().size(); i++) {
                exceptionList.add(exceptionResponse.getData().getOrdersExceptions().get(i));
            }
        }
        if (exceptionResponse.getData().getManifestExceptions().size() > 0) {
            for (int i = 0; i < exceptionResponse.getData().getManifestExceptions().size(); i++) {
                exceptionList.add(exceptionResponse.getData().getManifestExceptions().get(i));
            }
        }
        boolean isCancel=false;
        if (exceptionResponse.getData().getOrdersExceptions().size()>0 && exceptionResponse.getData().getManifestExceptions().size()>0){
            isCancel = false;
        }else{
            isCancel = isFromManualShipment;
        }
        AlertDialogs.showExceptionDialog(OrderScanActivity.this, exceptionList, localizer,
                null, null, null, isCancel, preferences, new ExceptionActionListener() {
                    @Override
                    public void onClose() {
                        Logger5.trace("Scan Orders", "ENTER MANUAL STEP 1697");
                    }

                    @Override
                    public void onProceed() {
                        orderPresenter.toggleItemChecked(position);
                        mOrderScanDataAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                        Logger5.trace("Scan Orders", "ENTER MANUAL STEP 1728");
                    }
                });
    }


    /**
     * Order lookup result: null is ignored and a response with no data only shows its message.
     * Status 200 with several orders opens a selection dialog, and with one order that order is
     * handled directly; status 205 asks for confirmation of all rows; other statuses do nothing.
     */
    @Override
    public void showOrder(ApiResponse response) {
        Logger5.trace("Scan Orders", "ORDER SCAN ENTER MANUAL processAPIResponse 376");
        if (response == null) {
            return;
        }
        if (response.getData() == null) {
            showError(response.getMessage());
            return;
        }
        if (response.getStatus() == 200) {
            final List<ApiResponse.ShipmentData> shipmentData = response.getData();
            if (shipmentData.size() > 1) {
                Logger5.trace("Scan Orders", "ORDER SCAN ENTER MANUAL processAPIResponse 388");
                alertDialog.showOrderCheckDialog(this, CommonUtility.getLocalizedString("select_orders", getString(R.string.select_orders), localizer), shipmentData, orderScanList,
                        CommonUtility.getLocalizedString("Done", getString(R.string.Done), localizer),
                        CommonUtility.getLocalizedString("Cancel", getString(R.string.Cancel), localizer), new OrderCheckListener() {

                            @Override
                            public void onConfirm(List<ApiResponse.ShipmentData> newScanListList, List<ApiResponse.ShipmentData> removeSelectedList) {


                                // On confirm, every returned order that is already listed is
                                // removed first, row and number, so deselected ones drop out and
                                // selected ones are added again below.
                                if (orderScanList.size() > 0) {
                                    for (ApiResponse.ShipmentData orderTemp : shipmentData) {
                                        if (barcodeList.contains(orderTemp.getOrderNo().toUpperCase())) {
                                            for (int i = 0; i <orderScanList.size(); i++) {
                                                if (orderTemp.getOrderNo().equalsIgnoreCase(orderScanList.get(i).getOrderNo())) {
                                                    orderScanList.remove(i);
                                                    barcodeList.remove(orderTemp.getOrderNo().toUpperCase());
                                                }
                                            }
                                        }
                                    }
                                    mOrderScanDataAdapter.notifyDataSetChanged();
                                }

                                // With auto-load, each selected order gets its own exception check
                                // under FROM_MANUAL_SINGLE_ORDER, even when its number is still
                                // listed, in which case the id list sent is empty; without it,
                                // unlisted orders are added directly.
                                if (newScanListList.size() > 0) {
                                    for (ApiResponse.ShipmentData shipmentDataTemp : newScanListList) {
                                        ShipmentIdList shipmentIdList = new ShipmentIdList();
                                        Logger5.trace("Scan Orders", "ORDER SCAN ENTER MANUAL 409" + exceptionItems.size());
                                        if (featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign")) {
                                            if (!barcodeList.contains(shipmentDataTemp.getOrderNo().toUpperCase())) {
                                                shipmentIdList.add(shipmentDataTemp.getShipmentId());
                                            }
                                            orderPresenter.checkAssignExceptions(shipmentIdList, "FROM_MANUAL_SINGLE_ORDER", null, null, null, shipmentDataTemp,
                                                    true, null, null, removeSelectedList);
                                        } else {
                                            if (!barcodeList.contains(shipmentDataTemp.getOrderNo().toUpperCase())) {
                                                addScannedOrder(shipmentDataTemp);
                                            }
                                        }
                                    }
                                }
                                updateToolbarTitle();
                            }

                            @Override
                            public void onCancel() {
                                hideProgress();
                            }
                        }, barcodeList, localizer);

            } else {
                Logger5.trace("Scan Orders", "ORDER SCAN ENTER MANUAL processAPIResponse 428");
                for (ApiResponse.ShipmentData orderTemp : shipmentData) {
                    if (barcodeList.contains(orderTemp.getOrderNo().toUpperCase())) {
                        showError(LABEL_ALREADY_SCANNED);
                    } else {

                        // The single order must carry a response. Codes 205 or 206 confirm first,
                        // 207 shows the message, and anything else is checked for exceptions or
                        // added directly.
                        if (orderTemp.getResponse().getCode() == 206 || orderTemp.getResponse().getCode() == 205) {
                            showAssignDialog(response);
                        } else if (orderTemp.getResponse().getCode() == 207) {
                            showError(orderTemp.getResponse().getMessage());
                        } else {
                            Logger5.trace("Scan Orders", "ORDER SCAN ENTER MANUAL  438" + exceptionItems.size());
                            if (featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign")) {
                                ShipmentIdList shipmentIdList = new ShipmentIdList();
                                shipmentIdList.add(orderTemp.getShipmentId());
                                orderPresenter.checkAssignExceptions(shipmentIdList, "FROM_MANUAL_SINGLE_ORDER", null, null, null, orderTemp,
                                        true, null, null, null);
                            } else {
                                scanOrderChecked(orderTemp);
                            }

                        }
                    }
                }

            }
            updateToolbarTitle();
        } else if (response.getStatus() == 205) {
            showAssignDialog(response);
        }


    }


    /**
     * Assigns the scanned rows: with PLAN_TRIP, today's trips are requested so a trip can be
     * chosen; otherwise the rows and any manifest orders go to assignScannedOrders straight away.
     */
    @Override
    public void showContent() {
        final List<ApiResponse.ShipmentData> itemList = new ArrayList<>();
        if (featureFlags.hasAccess("SCAN_BY_MANIFEST") && manifestMap.size() > 0) {
            for (Map.Entry<String, ManifestData> manifestEntry :
                    manifestMap.entrySet()) {
                List<Order> listOrder = manifestEntry.getValue().getOrderList();
                itemList.addAll(convertOrders(listOrder));
            }
        }
        if (featureFlags.hasAccess("PLAN_TRIP")) {
            requestTripsByDate();
        } else {
            orderPresenter.assignScannedOrders(orderScanList, isGlobalSearch, itemList);
        }

    }


    /**
     * Manifest lookup result in three shapes, checked in order: a plain order list together with
     * manifest data, only a plain order list, or only manifest data. A response without data plays
     * the invalid sound and shows its message; a status other than 200 does nothing.
     */
    @Override
    public void showManifestResponse(ManifestModelResponse manifestModelResponse) {
        Logger5.trace("Scan Orders", "ORDER SCAN ENTER MANUAL processAPIResponseForManifest 489");
        if (manifestModelResponse == null) {
            return;
        }
        if (manifestModelResponse.getData() == null) {
            CommonUtility.playSound(OrderScanActivity.this, R.raw.invalid_barcode);
            showError(manifestModelResponse.getMessage());
            return;
        }
        if (manifestModelResponse.getStatus() == 200) {
            Logger5.trace("Scan Orders", "ORDER SCAN ENTER MANUAL processAPIResponseForManifest 501");

            // Both present: the plain orders plus one extra row for the manifest, built from its
            // first order, are offered in a selection dialog, so n orders give n + 1 choices. The
            // manifest's order list must not be empty.
            if (manifestModelResponse.getData().getOrderList() != null && manifestModelResponse.getData().getManifestData() != null) {
                final List<OrderX> listOrder = manifestModelResponse.getData().getOrderList();
                if (listOrder.size() > 0) {
                    ArrayList<ApiResponse.ShipmentData> shipmentData = convertOrderXs(listOrder);
                    Order order = manifestModelResponse.getData().getManifestData().getOrderList().get(0);
                    ApiResponse.ShipmentData modal = new ApiResponse.ShipmentData();
                    modal.setDestClientNodeName(order.getDestClientNodeName());
                    modal.setDestinationAddr(order.getDestinationAddr());
                    modal.setOrderNo(order.getOrderNo().toUpperCase());
                    modal.setShipmentId(order.getShipmentId());
                    modal.setChecked(true);
                    modal.setManifest(true);
                    modal.setManifestId(manifestModelResponse.getData().getManifestData().getManifestId());
                    if (order.getResponse() != null) {
                        ApiResponse.ShipmentData.ResponseInfo responseInfo = new ApiResponse.ShipmentData.ResponseInfo();
                        responseInfo.setCode(order.getResponse().getCode());
                        responseInfo.setMessage(order.getResponse().getMessage());
                        modal.setResponse(responseInfo);
                    }
                    shipmentData.add(modal);
                    alertDialog.showOrderCheckDialog(OrderScanActivity.this, CommonUtility.getLocalizedString("select_orders_manifest", getString(R.string.select_orders_manifest), localizer), shipmentData, orderScanList,
                            CommonUtility.getLocalizedString("Done", getString(R.string.Done), localizer),
                            CommonUtility.getLocalizedString("Cancel", getString(R.string.Cancel), localizer), new OrderCheckListener() {


                                @Override
                                public void onConfirm(List<ApiResponse.ShipmentData> newScanListList, List<ApiResponse.ShipmentData> removeSelectedList) {
                                    // Already listed returned orders are removed before the
                                    // selected ones are added again.
                                    if (orderScanList.size() > 0) {
                                        for (OrderX orderTemp : listOrder) {
                                            if (barcodeList.contains(orderTemp.getOrderNo().toUpperCase())) {
                                                for (int i2 = 0; i2 <orderScanList.size(); i2++) {
                                                    if (orderTemp.getOrderNo().equalsIgnoreCase(orderScanList.get(i2).getOrderNo())) {
                                                        orderScanList.remove(i2);
                                                        barcodeList.remove(orderTemp.getOrderNo().toUpperCase());
                                                    }
                                                }
                                            }
                                        }
                                        mOrderScanDataAdapter.notifyDataSetChanged();
                                    }
                                    if (newScanListList.size() > 0) {
                                        for (ApiResponse.ShipmentData shipmentDataTemp : newScanListList) {
                                            ShipmentIdList shipmentIdList = new ShipmentIdList();
                                            Logger5.trace("Scan Orders", "ORDER SCAN ENTER MANUAL 546" + exceptionItems.size());
                                            if (featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign")) {
                                                if (!barcodeList.contains(shipmentDataTemp.getOrderNo().toUpperCase())) {
                                                    shipmentIdList.add(shipmentDataTemp.getShipmentId());

                                                }
                                                orderPresenter.checkAssignExceptions(shipmentIdList, "FROM_MANUAL_SINGLE_ORDER", null, null, null, shipmentDataTemp,
                                                        true, null, null, removeSelectedList);
                                            } else {
                                                if (!barcodeList.contains(shipmentDataTemp.getOrderNo().toUpperCase())) {
                                                    addScannedOrder(shipmentDataTemp);
                                                }
                                            }
                                        }
                                    }
                                    // The manifest is stored on confirm whether or not its row was
                                    // selected.
                                    manifestMap.put(manifestModelResponse.getData().getManifestData().getManifestId().toUpperCase(), manifestModelResponse.getData().getManifestData());
                                    updateToolbarTitle();
                                }


                                @Override
                                public void onCancel() {
                                    hideProgress();
                                }
                            }, barcodeList, localizer);

                }
            } else if (manifestModelResponse.getData().getOrderList() != null) {
                // Only a plain order list. Several orders open a selection dialog; one order, or
                // none, is handled directly.
                Logger5.trace("Scan Orders", "ORDER SCAN ENTER MANUAL processAPIResponseForManifest 567");
                final List<OrderX> listOrder = manifestModelResponse.getData().getOrderList();
                if (listOrder.size() > 1) {
                    Logger5.trace("Scan Orders", "ORDER SCAN ENTER MANUAL processAPIResponseForManifest 564 IF 571");
                    ArrayList<ApiResponse.ShipmentData> shipmentData = convertOrderXs(listOrder);
                    alertDialog.showOrderCheckDialog(OrderScanActivity.this, CommonUtility.getLocalizedString("select_orders", getString(R.string.select_orders), localizer), shipmentData, orderScanList,
                            CommonUtility.getLocalizedString("Done", getString(R.string.Done), localizer),
                            CommonUtility.getLocalizedString("Cancel", getString(R.string.Cancel), localizer), new OrderCheckListener() {

                                @Override
                                public void onConfirm(List<ApiResponse.ShipmentData> newScanListList, List<ApiResponse.ShipmentData> removeSelectedList) {
                                    // Selected orders that are not yet listed are gathered before
                                    // the deselected ones are removed.
                                    List<ApiResponse.ShipmentData> list = new ArrayList<>();

                                    if (newScanListList.size() > 0) {
                                        for (int i = 0; i < newScanListList.size(); i++) {
                                            if (!barcodeList.contains(newScanListList.get(i).getOrderNo().toUpperCase())){
                                                list.add(newScanListList.get(i));
                                            }
                                        }
                                    }

                                   if (removeSelectedList != null && removeSelectedList.size() > 0) {

                                        for (int i2 = 0; i2 < removeSelectedList.size(); i2++) {
                                            if (barcodeList.contains(removeSelectedList.get(i2).getOrderNo().toUpperCase())){
                                                for (int k = 0; k < orderScanList.size(); k++) {
                                                    if (orderScanList.get(k).getOrderNo().equalsIgnoreCase(removeSelectedList.get(i2).getOrderNo())) {
                                                        orderScanList.remove(k);
                                                        barcodeList.remove(removeSelectedList.get(i2).getOrderNo().toUpperCase());
                                                    }
                                                }
                                            }
                                        }
                                   }

                                    if (newScanListList.size() > 0) {
                                        if (featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign")) {
                                            ShipmentIdList shipmentIdList = new ShipmentIdList();
                                            for (ApiResponse.ShipmentData shipmentData : list) {
                                                if (!barcodeList.contains(shipmentData.getOrderNo().toUpperCase())) {
                                                    shipmentIdList.add(shipmentData.getShipmentId());
                                                }
                                            }
                                            // One batch check under FROM_SCANNER_SCREEN with
                                            // single false even for one selected order, and no
                                            // scanner list is sent.
                                            orderPresenter.checkAssignExceptions(shipmentIdList, "FROM_SCANNER_SCREEN", list,
                                                    null, null, null, false, manifestMap, null, removeSelectedList);
                                        } else {
                                            for (ApiResponse.ShipmentData shipmentData : list) {
                                                if (!barcodeList.contains(shipmentData.getOrderNo().toUpperCase())) {
                                                    addScannedOrder(shipmentData);
                                                }
                                            }
                                            mOrderScanDataAdapter.notifyDataSetChanged();
                                        }


                                    }

                                    updateToolbarTitle();
                                }


                                @Override
                                public void onCancel() {
                                    hideProgress();
                                }
                            }, barcodeList, localizer);

                } else {
                    // With auto-load the shipment ids are checked together under FROM_ONLY_ORDER
                    // with the whole response; otherwise each order goes through addOrderFromScan.
                    Logger5.trace("Scan Orders", "ORDER SCAN ENTER MANUAL processAPIResponseForManifest else 605");
                    ShipmentIdList shipmentIdList = new ShipmentIdList();
                    for (OrderX orderX : listOrder) {
                        if (featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign")) {
                            shipmentIdList.add(orderX.getShipmentId());
                        } else {
                            addOrderFromScan(orderX);
                        }
                    }
                    if (featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign")) {
                        orderPresenter.checkAssignExceptions(shipmentIdList, "FROM_ONLY_ORDER", null, null,
                                manifestModelResponse, null, true, null, null, null);
                    }
                }
            } else if (manifestModelResponse.getData().getManifestData() != null) {
                // Only manifest data. If the manifest itself carries a response, codes 205, 206 or
                // 208 lead to a confirm dialog for a row built from its first order, whose message
                // is the manifest's own; other codes do nothing.
                Logger5.trace("Scan Orders", "ORDER SCAN ENTER MANUAL processAPIResponseForManifest 657");
                if (manifestModelResponse.getData().getManifestData().getResponse() != null) {
                    if (manifestModelResponse.getData().getManifestData().getResponse().getCode() == 206 || manifestModelResponse.getData().getManifestData().getResponse().getCode() == 205
                            || manifestModelResponse.getData().getManifestData().getResponse().getCode() == 208) {
                        final List<Order> listOrder = manifestModelResponse.getData().getManifestData().getOrderList();
                        if (listOrder != null) {
                            Order order = listOrder.get(0);
                            ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
                            model.setDestClientNodeName(order.getDestClientNodeName());
                            model.setDestinationAddr(order.getDestinationAddr());
                            model.setOrderNo(order.getOrderNo().toUpperCase());
                            model.setShipmentId(order.getShipmentId());
                            model.setChecked(true);
                            model.setManifest(true);
                            model.setManifestId(manifestModelResponse.getData().getManifestData().getManifestId());
                            List<ApiResponse.ShipmentData> shipmentData = new ArrayList<>();
                            shipmentData.add(model);
                            ApiResponse apiResponse = new ApiResponse();
                            apiResponse.setData(shipmentData);

                            showManifestAssignDialog(apiResponse, manifestModelResponse.getData().getManifestData());
                        }
                    }
                } else {
                    // Without a manifest-level response, the first order decides the
                    // already-scanned check, and the shipment ids of every order are collected.
                    final List<Order> listOrder = manifestModelResponse.getData().getManifestData().getOrderList();
                    if (listOrder != null) {
                        if (barcodeList.contains(listOrder.get(0).getOrderNo().toUpperCase())) {
                            showError(LABEL_ALREADY_SCANNED);
                        } else {
                            final Order order = listOrder.get(0);
                            ShipmentIdList shipmentIdList = new ShipmentIdList();


                            for (int i = 0; i < listOrder.size(); i++) {
                                shipmentIdList.add(listOrder.get(i).getShipmentId());

                            }
                            Logger5.trace("Scan Orders", "ENTER MANUAL processAPIResponse 676" + shipmentIdList);
                            if (order.getResponse() != null) {
                                Logger5.trace("Scan Orders", "ENTER MANUAL processAPIResponse 678" + shipmentIdList);
                                if (featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign")) {
                                    Logger5.trace("Scan Orders", "ENTER MANUAL processAPIResponse 679" + shipmentIdList);
                                    // Single is true only for a one-order manifest; three orders
                                    // give false.
                                    boolean isSingle = shipmentIdList.size() > 1 ? false : true;
                                    orderPresenter.checkAssignExceptions(shipmentIdList, "FROM_MANIFEST", null, null,
                                            manifestModelResponse, null, isSingle, null, null, null);
                                } else {
                                    // Without auto-load the first order's code decides, with the
                                    // same outcomes as the FROM_MANIFEST branch of showManifest.
                                    Logger5.trace("Scan Orders", "ENTER MANUAL processAPIResponse 692" + exceptionItems.size());
                                    if (order.getResponse().getCode() == 206 || order.getResponse().getCode() == 205
                                            || order.getResponse().getCode() == 208) {
                                        ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
                                        model.setDestClientNodeName(order.getDestClientNodeName());
                                        model.setDestinationAddr(order.getDestinationAddr());
                                        model.setOrderNo(order.getOrderNo().toUpperCase());
                                        model.setShipmentId(order.getShipmentId());
                                        model.setChecked(true);
                                        model.setManifest(true);
                                        model.setManifestId(manifestModelResponse.getData().getManifestData().getManifestId());
                                        List<ApiResponse.ShipmentData> shipmentData = new ArrayList<>();
                                        shipmentData.add(model);
                                        ApiResponse apiResponse = new ApiResponse();
                                        apiResponse.setData(shipmentData);
                                        if (order.getResponse() != null)
                                            apiResponse.setMessage(order.getResponse().getMessage());
                                        showManifestAssignDialog(apiResponse, manifestModelResponse.getData().getManifestData());
                                    } else {
                                        if (order.getResponse() != null && order.getResponse().getCode() == 207) {
                                            showError(order.getResponse().getMessage());
                                        } else {
                                            CommonUtility.playSound(OrderScanActivity.this, R.raw.barcode_scanned);
                                            manifestMap.put(manifestModelResponse.getData().getManifestData().getManifestId().toUpperCase(), manifestModelResponse.getData().getManifestData());
                                            ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
                                            model.setDestClientNodeName(order.getDestClientNodeName());
                                            model.setDestinationAddr(order.getDestinationAddr());
                                            model.setOrderNo(order.getOrderNo().toUpperCase());
                                            model.setShipmentId(order.getShipmentId());
                                            model.setChecked(true);
                                            model.setManifest(true);
                                            model.setManifestId(manifestModelResponse.getData().getManifestData().getManifestId());
                                            addScannedOrder(model);
                                            recordBarcode(order.getOrderNo().toUpperCase());
                                            showError(manifestModelResponse.getData().getManifestData().getManifestId() + " " + LABEL_MANIFEST_SCANNED);
                                        }
                                    }
                                }
                            } else {
                                // No response on the first order: with auto-load the ids are
                                // checked; otherwise the manifest is accepted as a checked row
                                // right away.
                                Logger5.trace("Scan Orders", "ENTER MANUAL processAPIResponse 723" + shipmentIdList);

                                if (featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign")) {
                                    boolean isSingle = shipmentIdList.size() > 1 ? false : true;
                                    orderPresenter.checkAssignExceptions(shipmentIdList, "FROM_MANIFEST", null, null,
                                            manifestModelResponse, null, isSingle, null, null, null);
                                } else {
                                    Logger5.trace("Scan Orders", "ENTER MANUAL processAPIResponse 783" + exceptionItems.size());
                                    CommonUtility.playSound(OrderScanActivity.this, R.raw.barcode_scanned);
                                    manifestMap.put(manifestModelResponse.getData().getManifestData().getManifestId().toUpperCase(), manifestModelResponse.getData().getManifestData());
                                    ApiResponse.ShipmentData model = new ApiResponse.ShipmentData();
                                    model.setDestClientNodeName(order.getDestClientNodeName());
                                    model.setDestinationAddr(order.getDestinationAddr());
                                    model.setOrderNo(order.getOrderNo().toUpperCase());
                                    model.setShipmentId(order.getShipmentId());
                                    model.setChecked(true);
                                    model.setManifest(true);
                                    model.setManifestId(manifestModelResponse.getData().getManifestData().getManifestId());
                                    addScannedOrder(model);
                                    recordBarcode(order.getOrderNo().toUpperCase());
                                    showError(manifestModelResponse.getData().getManifestData().getManifestId() + " " + LABEL_MANIFEST_SCANNED);
                                }

                            }
                            updateToolbarTitle();


                        }
                    }
                }
            }

        }

    }

}
