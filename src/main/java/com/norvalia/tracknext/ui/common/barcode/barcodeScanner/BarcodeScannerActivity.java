/*
 * Camera frames go to a Mobile Vision BarcodeDetector whose MultiProcessor gets its trackers from
 * BarcodeProcessor, and codes reported to this activity as listener land in onBarcodeDetected.
 * That method moves to the UI thread and asks the presenter for details unless the code is already
 * in barcodeHistoryStatusMap. showManifest and showOrderDetails both end in showOrderList, which
 * drops known numbers and lets OrderLoadCallback take the rest. barcodeHistoryStatusMap is the
 * shared duplicate check, keyed by upper-cased order number. The camera follows the lifecycle:
 * built in onCreate, started in onResume, stopped in onPause and released in onDestroy.
 */
package com.norvalia.tracknext.ui.common.barcode.barcodeScanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.response.ManifestData;
import com.norvalia.tracknext.dataSource.domain.response.ManifestModelResponse;
import com.norvalia.tracknext.dataSource.domain.response.Order;
import com.norvalia.tracknext.dataSource.domain.response.OrderX;
import com.norvalia.tracknext.ui.base.BaseActivity;
import com.norvalia.tracknext.ui.common.barcode.camera.CameraSourcePreview;
import com.norvalia.tracknext.ui.common.barcode.camera.GraphicOverlay;
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeTracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.AlertDialogs;
import unnamed.AnalyticsUtility;
import unnamed.ApiDataSource;
import unnamed.ApiResponse;
import unnamed.BarcodeGraphic;
import unnamed.BarcodeProcessor;
import unnamed.BarcodeScannerActivityInjector;
import unnamed.BarcodeScannerContract;
import unnamed.BarcodeScannerView;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.MenuAccessRepository;
import unnamed.PreferencesManager;
import unnamed.ScannedOrderRepository;
import unnamed.ScannerCameraSource;
import unnamed.ShipmentCrateDao;
import unnamed.ShipmentDetails;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;

/**
 * The order scan screen's camera scanner (OrderScanActivity opens it for its result, request 9001): each code held
 * before the camera is looked up on the server by the presenter, and the manifests and orders it finds join the
 * scanned list ticked. The list OrderScanActivity saved in the repository is the start; Done (or back) saves it again
 * and hands back the rows new in this scan, the rows taken off and the manifests scanned.
 */
public class BarcodeScannerActivity extends BaseActivity implements BarcodeScannerView, BarcodeTracker.BarcodeUpdateListener {

    @Inject
    public AnalyticsUtility analyticsUtility;
    /**
     * The presenter does the server lookups and holds the saved scan list; this screen calls it in
     * onCreate, onBarcodeDetected and setResultAndFinish.
     */
    @Inject
    public BarcodeScannerContract mPresenter;
    @Inject
    public ApiDataSource networkClient;
    @Inject
    public PreferencesManager preferencesManager;
    @Inject
    public MenuAccessRepository menuAccessRepository;
    @Inject
    public LabelsRepository labelsRepository;
    @Inject
    public ShipmentCrateDao shipmentCrateDao;
    @Inject
    public ShipmentLocationRepository2 shipmentLocationRepository;
    @Inject
    public ClientPropertyRepository clientPropertyRepository;
    @Inject
    public ScannedOrderRepository scannedOrderRepository;
    @Inject
    public UserRepository userRepository;

    /**
     * Set on the first inject() call, so the component injects this activity only once however
     * often inject() runs.
     */
    private boolean injected = false;
    /** The whole scanned list: the rows the order scan screen had, and those scanned here. */
    private final List<ApiResponse.ShipmentData> scannedOrderList = new ArrayList<>();
    /** Upper-cased order numbers of the listed rows (a manifest row's by its orders), true once scanned. */
    private final HashMap<String, Boolean> barcodeHistoryStatusMap = new HashMap<>();
    /**
     * Sent back as the newScanListList extra; getNewScanListList hands this same list to other
     * code, and this class only reads it.
     */
    private final ArrayList<ApiResponse.ShipmentData> newScanListList = new ArrayList<>();
    /**
     * Sent back as the removeSelectList extra.
     */
    private final ArrayList<ApiResponse.ShipmentData> removeSelectList = new ArrayList<>();
    /** The manifests scanned here, by upper-cased manifest id. */
    private final HashMap<String, ManifestData> manifestMap = new HashMap<>();
    private CameraSourcePreview mPreview;
    private GraphicOverlay<BarcodeGraphic> mGraphicOverlay;
    /**
     * Built once in onCreate and handed to mPreview on every onResume; mPreview.release in
     * onDestroy frees it.
     */
    private ScannerCameraSource mCameraSource;
    private TextView tvScannedCount;
    private TextView tvBarcodeInfo;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((BarcodeScannerActivityInjector) generatedComponent()).injectBarcodeScannerActivity(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner);
        mPreview = findViewById(R.id.preview);
        mGraphicOverlay = findViewById(R.id.graphicOverlay);
        tvScannedCount = findViewById(R.id.tv_scanned_count);
        tvBarcodeInfo = findViewById(R.id.tv_barcode_info);
        // Done shares setResultAndFinish with back, so either way the list is saved and the result
        // set.
        findViewById(R.id.btn_done).setOnClickListener(view -> setResultAndFinish());
        // Only with this extra set to true does the scan start from the saved list; otherwise it
        // starts empty and every code counts as new, e.g. 3 saved rows give a count of 3 here, or
        // 0 without the extra.
        if (getIntent().getBooleanExtra("isscannedOrderListadded", false)) {
            scannedOrderList.addAll(mPresenter.getScannedOrders());
            // Marks each saved number as seen so onBarcodeDetected and showOrderList turn it away;
            // keys are stored as the presenter gives them, while lookups upper-case the code.
            for (String orderNo : mPresenter.getScannedOrderNumbers()) {
                barcodeHistoryStatusMap.put(orderNo, true);
            }
        }
        // Shown before any scan so the count already includes the seeded rows.
        updateScannedCount();
        // No format filter is set, so the detector looks for all formats it supports. The
        // MultiProcessor keeps one tracker per detected barcode, made by the BarcodeProcessor
        // factory from the overlay and this activity.
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(this).build();
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(new BarcodeProcessor(mGraphicOverlay, this)).build());
        // The source gets the application context, not the activity; the preview size comes from
        // CommonUtility and 15 frames per second are asked for.
        mCameraSource = new ScannerCameraSource.Builder(getApplicationContext(), barcodeDetector)
                .setRequestedPreviewSize(CommonUtility.getPreviewWidth(), CommonUtility.getPreviewHeight())
                .setRequestedFps(15.0f)
                .build();
        View scanLine = findViewById(R.id.view_scanning_line);
        // Posted so it runs after the first layout pass; the line first moves 40dp, converted to
        // pixels, with reverse false.
        scanLine.post(() -> animateMovableView(scanLine, CommonUtility.dpToPx(40, this), false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPreview starts the camera now if its surface exists, otherwise once the surface is
        // created; a failure to open is only logged.
        try {
            mPreview.start(mCameraSource, mGraphicOverlay);
        } catch (IOException e) {
            Logger5.logException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the camera go while the screen is hidden; onResume starts the same source again.
        mPreview.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release drops the preview's reference to the source, so it cannot be restarted after
        // this.
        mPreview.release();
    }

    @Override
    public void onBackPressed() {
        setResultAndFinish();
    }

    /** Moves the scan line by the distance, then back again (SlideAnimatorListener), while the screen shows. */
    public void animateMovableView(View view, float distance, boolean reverse) {
        // Each leg takes 1000 ms and decelerates; SlideAnimatorListener is given the reverse flag,
        // this activity, the view and the distance.
        view.animate().translationYBy(distance).setDuration(1000).setInterpolator(new DecelerateInterpolator())
                .setListener(new SlideAnimatorListener(reverse, this, view, distance));
    }

    /** A code before the camera: one not listed yet is looked up on the server. */
    @Override
    public void onBarcodeDetected(Barcode barcode) {
        // Tracker callbacks come from the detector's thread; this block runs on the UI thread, so
        // the map, the presenter call and the views are only touched there.
        runOnUiThread(() -> {
            String code = barcode.displayValue.trim();
            // Keys are upper-cased in the default locale, e.g. a read of " ab12 " is checked as
            // AB12. A pending fetch is not recorded, so the same code can be fetched again until
            // its rows are added, and showOrderList then drops the duplicate.
            if (barcodeHistoryStatusMap.containsKey(code.toUpperCase(Locale.getDefault()))) {
                showMessage(code + " " + getString(R.string.already_order_scanned), false);
            } else {
                // The presenter gets the trimmed code as read, not upper-cased, plus the two
                // menu-access flags.
                mPresenter.fetchOrderDetails(code, menuAccessRepository.hasAccess("ORDER_SCAN_GLOBAL"),
                        menuAccessRepository.hasAccess("LOAD_UNLOAD_SCAN_AWB"));
            }
        });
    }

    /** Adds a scanned row, ticked, to the list; a manifest's orders count as scanned with it. */
    public static void addNewScanOrder(BarcodeScannerActivity activity, ApiResponse.ShipmentData order) {
        // Reached from outside the class with the activity passed in; the row is ticked before it
        // is stored.
        order.setChecked(true);
        activity.scannedOrderList.add(order);
        // Only getOrderNumbers entries go into the history; a row whose list is null adds no key
        // here, not even its own order number.
        if (order.getOrderNumbers() != null) {
            for (String orderNo : order.getOrderNumbers()) {
                activity.barcodeHistoryStatusMap.put(orderNo.toUpperCase(Locale.getDefault()), true);
            }
        }
        activity.updateScannedCount();
        // Success messages only change the info text; no toast is shown.
        activity.showMessage(order.isManifest() ? order.getManifestId() + " " + activity.getString(R.string.manifest_scanned)
                : order.getOrderNo() + " " + activity.getString(R.string.order_scanned), true);
    }

    /**
     * Both accessors return the live collections, so changes made through them change this
     * screen's state directly.
     */
    public static HashMap<String, Boolean> getBarcodeHistoryStatusMap(BarcodeScannerActivity activity) {
        return activity.barcodeHistoryStatusMap;
    }

    public static List<ApiResponse.ShipmentData> getNewScanListList(BarcodeScannerActivity activity) {
        return activity.newScanListList;
    }

    private void updateScannedCount() {
        // Counts rows, not orders: a manifest row counts once, so 3 saved rows plus one manifest
        // of 5 orders shows 4.
        tvScannedCount.setText(getString(R.string.total_scanned_orders) + ": " + scannedOrderList.size());
    }

    /** Saves the list for the order scan screen and hands back what this scan changed. */
    private void setResultAndFinish() {
        // The repository is cleared first, then the presenter gets a new list holding the same
        // rows, so later changes to scannedOrderList do not reach what it was given.
        scannedOrderRepository.clearScannedOrders();
        mPresenter.validateScannedOrders(new ArrayList<>(scannedOrderList));
        Intent data = new Intent();
        // The caller can tell this result by the "Barcode Scanner" flag; the result code is
        // RESULT_CANCELED even after Done.
        data.putExtra("Barcode Scanner", true);
        // These go through the Serializable putExtra overloads, so the rows and the ManifestData
        // values have to be serializable when the intent is sent.
        data.putExtra("newScanListList", newScanListList);
        data.putExtra("removeSelectList", removeSelectList);
        data.putExtra("manifestMap", manifestMap);
        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }

    @Override
    public void showMessage(String message, boolean isSuccess) {
        // Every message replaces the info text; only failures, such as each duplicate read, also
        // raise a toast.
        tvBarcodeInfo.setText(message);
        if (!isSuccess) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void openBarcodeScan() {
    }

    /**
     * A manifest found: one row for it (its first order's details, the manifest's order numbers), kept with the
     * manifest; orders found on their own: a row each.
     */
    @Override
    public void showManifest(ManifestModelResponse manifestResponse) {
        // Only the data is set on this new response, so its status and message keep a new
        // ApiResponse's defaults when showOrderList checks for 205.
        ApiResponse response = new ApiResponse();
        List<ApiResponse.ShipmentData> rows = new ArrayList<>();
        ManifestData manifest = manifestResponse.getData().getManifestData();
        // A manifest gives a row only when it has at least one order; its first order supplies the
        // number, shipment, customer and address. E.g. manifest M1 with orders ab1 and ab2 yields
        // one row numbered AB1 whose order numbers stay ab1 and ab2 as received, upper-cased only
        // when addNewScanOrder records them.
        if (manifest != null && manifest.getOrderList() != null && !manifest.getOrderList().isEmpty()) {
            Order first = manifest.getOrderList().get(0);
            ApiResponse.ShipmentData row = row(first.getOrderNo(), first.getShipmentId(), first.getDestClientNodeName(), first.getDestinationAddr());
            row.setManifest(true);
            row.setManifestId(manifest.getManifestId());
            ArrayList<String> orderNumbers = new ArrayList<>();
            for (Order order : manifest.getOrderList()) {
                orderNumbers.add(order.getOrderNo());
            }
            row.setOrderNumbers(orderNumbers);
            rows.add(row);
            // Stored by upper-cased id before showOrderList's duplicate check, so the map keeps a
            // manifest even when its row is dropped as already scanned.
            manifestMap.put(manifest.getManifestId().toUpperCase(Locale.getDefault()), manifest);
        }
        if (manifestResponse.getData().getOrderList() != null) {
            // Orders returned on their own each get a row; one response can hold a manifest and
            // loose orders together.
            for (OrderX order : manifestResponse.getData().getOrderList()) {
                rows.add(row(order.getOrderNo(), order.getShipmentId(), order.getDestClientNodeName(), order.getDestinationAddr()));
            }
        }
        response.setData(rows);
        showOrderList(response);
    }

    private static ApiResponse.ShipmentData row(String orderNo, long shipmentId, String customer, String address) {
        ApiResponse.ShipmentData row = new ApiResponse.ShipmentData();
        // Upper-casing here makes the row's number match the history keys that showOrderList
        // checks.
        row.setOrderNo(orderNo.toUpperCase(Locale.getDefault()));
        row.setShipmentId(shipmentId);
        row.setDestClientNodeName(customer);
        row.setDestinationAddr(address);
        return row;
    }

    @Override
    public void showOrderDetails(ShipmentDetails shipmentDetails) {
        List<ApiResponse.ShipmentData> rows = new ArrayList<>();
        // The server's row is used as is and its message is carried over for the 205 dialog; the
        // status is not copied.
        rows.add(shipmentDetails.getOrder());
        ApiResponse response = new ApiResponse();
        response.setData(rows);
        response.setMessage(shipmentDetails.getMessage());
        showOrderList(response);
    }

    /** Rows already listed are left out; the others are added, after the user confirms where the server asks it (205). */
    @Override
    public void showOrderList(ApiResponse orderResponse) {
        List<ApiResponse.ShipmentData> rows = new ArrayList<>();
        // Each row already in the history is dropped with a message, e.g. rows AB1 and AB2 with
        // AB1 known leave only AB2.
        for (ApiResponse.ShipmentData row : orderResponse.getData()) {
            if (barcodeHistoryStatusMap.containsKey(row.getOrderNo().toUpperCase(Locale.getDefault()))) {
                showMessage(row.getOrderNo() + " " + getString(R.string.already_order_scanned), false);
            } else {
                rows.add(row);
            }
        }
        orderResponse.setData(rows);
        // OrderLoadCallback holds the filtered response even when nothing is left; it runs
        // straight away or is handed to the dialog.
        OrderLoadCallback load = new OrderLoadCallback(orderResponse, this);
        // Status 205 asks for confirmation first: the server's message is shown with Cancel and
        // assign labels looked up through CommonUtility.getLocalizedString.
        if (orderResponse.getStatus() == 205) {
            AlertDialogs.showSingleOptionDialog(this, "", orderResponse.getMessage(), -1,
                    CommonUtility.getLocalizedString("Cancel", getString(R.string.Cancel), labelsRepository),
                    CommonUtility.getLocalizedString("assign", getString(R.string.assign), labelsRepository), load);
        } else {
            load.onPositive();
        }
    }
}
