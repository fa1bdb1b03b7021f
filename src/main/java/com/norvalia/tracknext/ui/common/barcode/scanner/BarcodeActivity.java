package com.norvalia.tracknext.ui.common.barcode.scanner;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.addOrder.mile.orderDetails.OrderDetailCOFragment;
import com.norvalia.tracknext.ui.common.barcode.camera.CameraSourcePreview;
import com.norvalia.tracknext.ui.common.barcode.camera.GraphicOverlay;
import com.norvalia.tracknext.ui.dlc.loadUnload.LoadUnloadActivity;
import com.norvalia.tracknext.ui.dlc.load_unload.fragment.LoadDLCFragment;
import com.norvalia.tracknext.ui.dlc.payment.PaymentFragment;
import com.norvalia.tracknext.ui.formBuilder.FormBuilderFragment;
import com.norvalia.tracknext.ui.incompleteOrders.IncompleteOrderActivity;
import com.norvalia.tracknext.ui.relay.activityRelayOrderList.RelayOrderListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

import unnamed.AddOrderListener;
import unnamed.AlertDialogs;
import unnamed.AnalyticsUtility;
import com.google.android.gms.common.GoogleApiAvailability;
import unnamed.ApiDataSource;
import unnamed.AttendedOrdersResponse;
import unnamed.BarcodeGraphic;
import unnamed.BarcodeProcessor;
import unnamed.BarcodeScannerMvpView;
import unnamed.BarcodeScannerMvpPresenter;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.ErrorDialogCallback;
import androidx.appcompat.app.AppCompatDelegate;
import unnamed.CompletedOrderRepository;
import unnamed.CompletedOrdersFragment;
import androidx.core.content.ContextCompat;
import unnamed.CrashReporter;
import unnamed.CrateRepository;
import unnamed.CurrentOrderFragment;
import unnamed.DialogActionListener;
import unnamed.InfraredScanResultReceiver;
import com.google.gson.GsonBuilder;
import unnamed.LabelsRepository;
import unnamed.LoadUnloadBarcodeEntity;
import unnamed.LoadUnloadBarcodeRepository;
import unnamed.Logger5;
import unnamed.NorvaLiaConstants;
import unnamed.MenuAccessRepository;
import unnamed.InfraredScannerResultListener;
import com.google.android.gms.vision.barcode.Barcode;
import androidx.core.app.ActivityCompat;
import unnamed.PreferencesManager;
import com.google.android.gms.vision.MultiProcessor;
import unnamed.ScanResultCallback;
import unnamed.ScannerCameraSource;
import unnamed.ShipmentCrateMobileDto;
import unnamed.ShipmentDataBean;
import unnamed.ShipmentLineItemDto;
import unnamed.ShipmentLineItemRepository;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;
import unnamed.SnackbarHelper;
import unnamed.UserRepository;

/**
 * Implements the view callbacks of the presenter (showMessage, showError, onShipmentUpdated), the
 * per-barcode detection listener (onBarcodeDetected) and the infrared listener (onScanIntent);
 * detections and infrared scans end in showBarcodeSuccess or showMessage, while onShipmentUpdated
 * closes the screen after orders are added.
 */
public class BarcodeActivity extends BarcodeBaseActivity implements BarcodeScannerMvpView,
        BarcodeTracker.BarcodeUpdateListener, InfraredScannerResultListener {

    /**
     * Side of the square tap-to-focus area in camera focus coordinates, which run from -1000 to
     * 1000 on each axis, so 300 spans 15 percent of the width; computeFocusRect centres it on the
     * tap and clampFocusCoordinate keeps it inside the range.
     */
    private final int FOCUS_AREA_SIZE = 300;

    // intent request code to handle updating play services if needed.
    private static final int RC_HANDLE_GMS = 9001;
    /**
     * Both _tag and TAG hold the simple class name; _tag is assigned in the static initializer and
     * used for the open log and the infrared device logs, TAG for the other logs.
     */
    private static final String _tag;
    private final String TAG = BarcodeActivity.class.getSimpleName();
    // constant used for the permission request
    private static final int RC_HANDLE_CAMERA_PERM = 2;

    static {
        // Lets AppCompat inflate vector drawables from resources on older platform levels; being
        // static, it takes effect before any layout of this class is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        _tag = BarcodeActivity.class.getSimpleName();
    }

    /**
     * When true, automatic detections in the default branch of onBarcodeDetected are ignored and a
     * code is chosen only by tapping it through selectBarcodeAt; toggled by
     * onMultiBarcodeScanClicked.
     */
    private boolean isMultiScanModeRequired = false;
    /**
     * The code that the exit paths return or forward; set by camera detection, tap selection,
     * infrared scans in SCANNER_MODE 0 and the add-order dialog, and cleared to empty by
     * resetBestBarcode.
     */
    private String bestBarcode;
    /**
     * Latch for single-code scanning: the default branch of onBarcodeDetected accepts a detection
     * only while this is false, so later frames are ignored until resetBestBarcode clears it.
     */
    private boolean isBarcodeScanned = false;
    private boolean isFlashOn = false;
    /**
     * True only while a finger is down on the camera preview; onBarcodeDetected drops every
     * detection while it is false, which makes camera scanning press-and-hold.
     */
    private boolean cameraStatus;
    /**
     * Set true by checkInfraScanSupport for the listed entry screens, then flipped by setupViews
     * and infraScanClick; after each of those flips, true means the camera preview is the visible
     * mode and false the infrared panel.
     */
    private boolean isInfraScan = false;
    /**
     * Prevents a second add-order dialog from opening while one is showing, since unknown codes
     * can arrive on every frame; both dialog callbacks clear it.
     */
    private boolean isAddOrderDialogVisible = false;
    /**
     * Result of the last presenter save of loadUnloadEntities; goToLoadUnloadScreen forwards it as
     * the isBarcodeAvailable extra, so it has to be set before the delayed exit runs.
     */
    private boolean isDataSaved = false;
    private boolean isOrderClubbed;
    private boolean isMultiSelected;
    private Dialog addOrderDialog;
    /**
     * A shipmentId of -1 makes buildAddOrderDialog fall back to the first entry of
     * shipmentIdArray.
     */
    private long shipmentId;
    private long shipmentLocationId;
    /**
     * The id arrays come straight from the launch extras and are null when the caller does not
     * send them; onShipmentUpdated appends the new ids to both before they are copied into the
     * load screen intent.
     */
    private long[] shipmentLocationIdArray = null;
    private String shipmentType = "";
    private long[] shipmentIdArray = null;
    /**
     * Codes accepted in the current load or unload session, built by loadBarcodeList; it is
     * assigned only when loadIntentData takes the shipment-extras branch, which covers the two
     * load/unload entry screens that read it in showBarcodeSuccess.
     */
    private List<String> barcodesList;
    private ScannerCameraSource mCameraSource;
    private String entryFrom;
    private TrackNextApplication application;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Both are read from preferences in loadIntentData. SCANNER_MODE 1 makes the load/unload
     * screens keep each valid code and stay open, while other values leave through
     * redirectWithResult. SCANNER_PREF decides which codes loadBarcodeList collects: 0 or 3 order
     * keys, 1 or 3 crate codes, 2 or 3 item codes, 3 or 4 manifest ids.
     */
    private int SCANNER_MODE;
    private int SCANNER_PREF;
    /**
     * Passed in by the form-builder caller and handed back unchanged in finishWithScanList.
     */
    private String scannerId = "";
    /**
     * All three lists are created as ArrayList in loadIntentData or taken from an ArrayList extra,
     * which the ArrayList casts in goToRelayOrderListScreen and finishWithScanList depend on.
     * scannedBarcodes is the duplicate check on every path, loadUnloadEntities is what
     * onBackPressed and onCancelBtnClicked save, and confirmedBarcodes gathers AWB matches in
     * matchShipmentBarcode.
     */
    public List<String> scannedBarcodes;
    public List<LoadUnloadBarcodeEntity> loadUnloadEntities;
    public List<String> confirmedBarcodes;
    /**
     * Stays null unless checkInfraScanSupport registers it, so registration happens at most once
     * and onDestroy only unregisters a receiver that exists.
     */
    private InfraredScanResultReceiver scanResultBroadcastReceiver = null;
    /**
     * An empty manifestId selects the manifest-scan queries in loadBarcodeList and lets each
     * shipment contribute its own manifest id to the valid list.
     */
    private String manifestId = "";
    private boolean isManifestScanAccessActivated;
    private int[] shipmentClientNodeArray;
    private String LABEL_SUCCESS_SCAN, LABEL_BTN, LABEL_ITEM, LABEL_ALREADY_SCANNED;
    private String ORDER_NOT_PART_OF_CURRENT_TRIP;
    /**
     * Number shown in tvScannedOrdersCount for load/unload and AWB multi-scans; it only ever
     * increases, once per accepted code, and is not reset when the lists are cleared.
     */
    private int barcodeCounter = 0;
    private String CHANGE_SCAN_PREF, INVALID_BARCODE_SCANNED, MODE_LOAD_UNLOAD;
    /**
     * Trimmed value of the last infrared scan; cleared when a broadcast with a different action
     * arrives.
     */
    private String infraScannedcode = "";
    private boolean isAwbScanAccessActivated;

    /**
     * Order numbers parsed from the shipmentList JSON extra when opened from
     * IncompleteOrderActivity, sorted; showBarcodeSuccess matches scans against them by
     * case-insensitive substring.
     */
    private List<String> inCompleteshipments;
    /**
     * Comma-joined copy of scannedBarcodes, rebuilt on each form-builder detection to enforce the
     * 10000-character limit; it starts as the LENGTH_SCAN_LIST_SIZE extra.
     */
    private String lengthOfScannedArrayList = "";
    private String SIZE_OF_SCAN_LENGTH;
    private String inCompleteJsonData = "";

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null before that call, so any method
     * that touches them must run after it.
     */
    @BindView(R.id.cl_parent)
    RelativeLayout cl_parent;
    @BindView(R.id.rlCameraScan)
    RelativeLayout rlCameraScan;
    @BindView(R.id.rlBarcodeScan)
    RelativeLayout rlBarcodeScan;
    @BindView(R.id.topLayout)
    View blurredLayout;
    @BindView(R.id.iv_flash)
    ImageView iv_flash;
    @BindView(R.id.iv_multi_barcode)
    ImageView iv_multi_barcode;
    @BindView(R.id.tv_barcode_info)
    TextView tv_barcode_info;
    @BindView(R.id.view_scanning_line)
    View view_scanning_line;
    @BindView(R.id.tvBlurredText)
    TextView tvBlurredText;
    @BindView(R.id.fingerprintImage)
    LottieAnimationView fingerprintAnimationView;
    /**
     * mPreview hosts the camera stream and mGraphicOverlay holds one BarcodeGraphic per tracked
     * code; selectBarcodeAt reads those graphics to resolve a tap.
     */
    @BindView(R.id.preview)
    CameraSourcePreview mPreview;
    @BindView(R.id.graphicOverlay)
    GraphicOverlay<BarcodeGraphic> mGraphicOverlay;
    @BindView(R.id.iv_target)
    ImageView iv_target;
    @BindView(R.id.ivInfraScan)
    ImageView ivInfraScan;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    /**
     * The scanned-count panel appears only for multi-scan sessions and the form-builder caller, as
     * decided in setupViews.
     */
    @BindView(R.id.rlScanOrderCountView)
    RelativeLayout rlScanOrderCountView;
    @BindView(R.id.lblScannedOrders)
    TextView lblScannedOrders;
    @BindView(R.id.btnCountCancel)
    Button btnCountCancel;
    @BindView(R.id.tvScannedOrdersCount)
    TextView tvScannedOrdersCount;

    /**
     * Injected fields are already read inside loadIntentData during onCreate, so they have to be
     * populated before that point.
     */
    @Inject
    AnalyticsUtility analyticsUtility;

    /**
     * Presenter for this view: updateBarcode saves the collected load/unload entities and reports
     * success, and updateLoadUnloadOrders submits orders added from the dialog.
     */
    @Inject
    BarcodeScannerMvpPresenter barcodeSaver;

    @Inject
    UserRepository userRepository;

    @Inject
    PreferencesManager preferences;

    /**
     * Feature access by key; the keys read in this class switch manifest scanning, AWB scanning
     * and the add-order dialog.
     */
    @Inject
    MenuAccessRepository featureFlags;

    @Inject
    LabelsRepository labelProvider;

    @Inject
    CrateRepository crateRepository;

    @Inject
    ShipmentLineItemRepository shipmentLineItemRepository;

    @Inject
    ShipmentLocationRepository2 shipmentRepository;

    @Inject
    CompletedOrderRepository orderRepository;

    @Inject
    LoadUnloadBarcodeRepository loadUnloadBarcodeRepository;

    @Inject
    ClientPropertyRepository clientPropertyRepository;

    @Inject
    Context appContext;

    @Inject
    ApiDataSource apiDataSource;

    /**
     * Loaded from the repositories on every launch; the current-order branch of showBarcodeSuccess
     * requires shipmentList to be non-empty before it looks at any matches.
     */
    public List<ShipmentLocationBean> shipmentList;

    public List<ShipmentDataBean> locationList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_new);
        Logger5.debug(_tag, "Open_" + _tag);

        // Binding must precede loadIntentData and setupViews, since both touch bound views, for
        // example updateScannedCount and the label and visibility setup.
        ButterKnife.bind(this);
        application = (TrackNextApplication) getApplication();

        // loadIntentData has to run before setupViews, which branches on the entryFrom,
        // SCANNER_MODE and isInfraScan values it sets.
        loadIntentData();
        setupViews();
        // Creates the camera source only if permission is already held; the preview itself starts
        // in onResume.
        initCameraAndGestures();
    }

    /**
     * Builds the initial UI from what loadIntentData read: the cancel or done button text, the
     * count panel, the cached label strings, the press-and-hold listener on the preview and, on
     * listed infrared devices, the starting infrared or camera mode.
     */
    public final void setupViews() {

        iv_target.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_square_target_interface_symbol));

        // The scan line starts bouncing 300 ms after setup, aiming 40 dp above its Y position at
        // that moment; animateScanLine then keeps reversing the move.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animateScanLine(view_scanning_line, view_scanning_line.getY() - CommonUtility.dpToPx(
                                40, BarcodeActivity.this),
                        true);
            }
        }, 300);
        // By Java precedence this is (none of the three multi-scan screens) || SCANNER_MODE != 1,
        // so the else branch runs only for LoadDLCFragment, LoadUnloadActivity or
        // RelayOrderListActivity in SCANNER_MODE 1. Example: LoadUnloadActivity in mode 0 takes
        // the first branch and gets a Cancel button with no count panel.
        if (!"LoadDLCFragment".equalsIgnoreCase(entryFrom) && !"LoadUnloadActivity".equalsIgnoreCase(entryFrom)
                && !"RelayOrderListActivity".equalsIgnoreCase(entryFrom) || SCANNER_MODE != 1) {
            // The form-builder caller gets a Done button and count panel in either mode because it
            // collects a list of codes.
            if ((FormBuilderFragment.class.getSimpleName().equalsIgnoreCase(entryFrom))) {
                LABEL_BTN = CommonUtility.getLabel("Done", getString(R.string.Done), labelProvider);
                rlScanOrderCountView.setVisibility(View.VISIBLE);
            } else {
                LABEL_BTN = CommonUtility.getLabel("Cancel", getString(R.string.Cancel), labelProvider);
                rlScanOrderCountView.setVisibility(View.GONE);
            }
        } else {
            LABEL_BTN = CommonUtility.getLabel("Done", getString(R.string.Done), labelProvider);
            lblScannedOrders.setText(CommonUtility.getLabel("MOBILE_totalScannedOrders",
                    getString(R.string.total_scanned_orders), labelProvider));
            btnCountCancel.setText(CommonUtility.getLabel("Cancel", getString(R.string.Cancel), labelProvider));
            rlScanOrderCountView.setVisibility(View.VISIBLE);
        }
        btn_cancel.setText(LABEL_BTN);

        // Labels are looked up once here, each with a string resource passed as the default, and
        // reused by the scan callbacks; they are null until this runs.
        LABEL_ALREADY_SCANNED = CommonUtility.getLabel("MOBILE_alreadyOrderScanned",
                getString(R.string.already_order_scanned), labelProvider);
        lblScannedOrders.setText(CommonUtility.getLabel("MOBILE_totalScannedOrders",
                getString(R.string.total_scanned_orders), labelProvider));

        LABEL_ITEM = CommonUtility.getLabel("Item", getString(R.string.item_label), labelProvider);

        LABEL_SUCCESS_SCAN = CommonUtility.getLabel("was_scanned_successfully",
                getString(R.string.was_scanned_successfully), labelProvider);

        ORDER_NOT_PART_OF_CURRENT_TRIP = CommonUtility.getLabel("order_not_part_of_current_trip",
                getString(R.string.order_not_part_of_current_trip), labelProvider);

        CHANGE_SCAN_PREF = CommonUtility.getLabel("change_scan_pref",
                getString(R.string.change_scan_pref), labelProvider);

        INVALID_BARCODE_SCANNED = CommonUtility.getLabel("invalid_barcode_scanned",
                getString(R.string.invalid_barcode_scanned), labelProvider);

        SIZE_OF_SCAN_LENGTH = CommonUtility.getLabel("size_of_char_length",
                getString(R.string.size_of_char_length), labelProvider);


        // Press-and-hold scanning: ACTION_DOWN reveals the camera area and sets cameraStatus so
        // onBarcodeDetected accepts detections; ACTION_UP restores the overlay and clears it.
        // Returning true consumes the touch, so presses on the preview do not reach the activity's
        // onTouchEvent and its gesture detectors.
        mPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ivInfraScan.setVisibility(View.GONE);
                    blurredLayout.setVisibility(View.GONE);
                    tvBlurredText.setVisibility(View.GONE);
                    fingerprintAnimationView.setVisibility(View.GONE);
                    rlCameraScan.setVisibility(View.VISIBLE);
                    iv_flash.setVisibility(View.GONE);
                    fingerprintAnimationView.pauseAnimation();

                    btn_cancel.setVisibility(View.GONE);
                    iv_multi_barcode.setVisibility(View.GONE);

                    cameraStatus = true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    blurredLayout.setVisibility(View.VISIBLE);
                    tvBlurredText.setVisibility(View.VISIBLE);
                    fingerprintAnimationView.setVisibility(View.VISIBLE);
                    rlCameraScan.setVisibility(View.GONE);
                    iv_flash.setVisibility(View.VISIBLE);
                    fingerprintAnimationView.playAnimation();

                    btn_cancel.setVisibility(View.VISIBLE);
                    iv_multi_barcode.setVisibility(View.GONE);


                    cameraStatus = false;


                    // The infrared toggle icon comes back only on listed devices while isInfraScan
                    // is true, the same state that setupViews and infraScanClick use for camera
                    // mode.
                    if (NorvaLiaConstants.INFRA_SCAN_DEVICE_MODELS.contains(Build.MODEL)
                            && NorvaLiaConstants.INFRA_SCAN_DEVICE_BRANDS.contains(Build.BRAND)
                            && isInfraScan) {
                        ivInfraScan.setVisibility(View.VISIBLE);
                    }
                }
                return true;
            }
        });


        // On listed infrared devices the mode is flipped once here: when checkInfraScanSupport has
        // set isInfraScan, the screen opens on the infrared panel with the preview hidden and
        // isInfraScan false; otherwise it opens on the camera with isInfraScan true.
        if (NorvaLiaConstants.INFRA_SCAN_DEVICE_MODELS.contains(Build.MODEL)
                && NorvaLiaConstants.INFRA_SCAN_DEVICE_BRANDS.contains(Build.BRAND)) {
            if (isInfraScan) {
                isInfraScan = false;

                blurredLayout.setBackgroundColor(ContextCompat.getColor(this,
                        R.color.infra_scan_background));
                iv_flash.setVisibility(View.GONE);
                ivInfraScan.setBackgroundResource(R.drawable.flash_bg);
                ivInfraScan.setImageDrawable(getResources().
                        getDrawable(R.drawable.ic_infrascan_camera));
                ivInfraScan.setVisibility(View.VISIBLE);
                rlBarcodeScan.setVisibility(View.GONE);
                mPreview.setVisibility(View.GONE);

                btn_cancel.setVisibility(View.VISIBLE);
                iv_multi_barcode.setVisibility(View.GONE);

            } else {
                isInfraScan = true;

                blurredLayout.setBackgroundColor(ContextCompat.getColor(this,
                        R.color.camera_overlay));
                iv_flash.setVisibility(View.VISIBLE);
                ivInfraScan.setBackgroundResource(R.drawable.flash_bg);
                ivInfraScan.setImageDrawable(getResources().
                        getDrawable(R.drawable.ic_infrared_scan_icon));
                rlBarcodeScan.setVisibility(View.GONE);
                mPreview.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Returns a new array one longer with value at the end and leaves the input untouched; for
     * example {5, 7} and 9 give {5, 7, 9}. The input must not be null because its length is read
     * first.
     */
    public static long[] appendToLongArray(long[] array, long value) {
        long[] newArray = new long[array.length + 1];
        int i = 0;
        for (long a : array) newArray[i++] = a;
        newArray[i] = value;
        return newArray;
    }

    /**
     * Shown when a scan does not match what the current scanner preference looks for; the error
     * sound plays before the toast.
     */
    public final void showChangeScanPrefToast() {
        CommonUtility.playSound(appContext,
                R.raw.invalid_barcode);
        Toast.makeText(this, CHANGE_SCAN_PREF, Toast.LENGTH_SHORT).show();
    }


    /**
     * Used for unknown load/unload codes when the add-order dialog is not available and
     * SCANNER_MODE is not 0, where a retry dialog is shown instead.
     */
    public final void showInvalidBarcodeToast() {
        CommonUtility.playSound(appContext,
                R.raw.invalid_barcode);
        Toast.makeText(this, INVALID_BARCODE_SCANNED, Toast.LENGTH_SHORT).show();
    }

    /**
     * Animates the view to yPosition over 1000 ms and, when that ends, starts the mirror move to
     * -yPosition, so the line keeps bouncing between the two offsets; for example -120 px, then
     * 120, then -120 again. Each call sets a new listener, so only the latest move triggers the
     * next.
     */
    public void animateScanLine(final View view, float yPosition, final boolean down) {

        final DecelerateInterpolator interpolator = new DecelerateInterpolator();
        view.animate().translationY(yPosition).setDuration(1000).setInterpolator(interpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animateScanLine(view, -yPosition, !down);
                    }
                });
    }

    /**
     * onTap returns the tapped barcode result to the calling Activity.
     *
     * @param rawX - the raw position of the tap
     * @param rawY - the raw position of the tap.
     * @return true if the activity is ending.
     */
    public final boolean selectBarcodeAt(float rawX, float rawY) {

        // Taps only choose a code in multi-scan mode; otherwise the tap falls through to the
        // default single-tap handling.
        if (!isMultiScanModeRequired) {
            return false;
        }

        // Converts the raw screen tap into overlay coordinates by subtracting the overlay's screen
        // origin and dividing by its scale factors. Example: an overlay at (0, 200) with both
        // factors 2 maps a tap at (400, 600) to (200, 200).
        int[] location = new int[2];
        mGraphicOverlay.getLocationOnScreen(location);
        float x = (rawX - location[0]) / mGraphicOverlay.getWidthScaleFactor();
        float y = (rawY - location[1]) / mGraphicOverlay.getHeightScaleFactor();

        Barcode best = null;
        float bestDistance = Float.MAX_VALUE;
        // Takes the code whose box contains the point, or else the one whose box centre has the
        // smallest squared distance; squaring skips the square root without changing the order.
        // With no graphics, best stays null and nothing is selected.
        for (BarcodeGraphic graphic : mGraphicOverlay.getGraphics()) {
            Barcode barcode = graphic.getBarcode();
            if (barcode.getBoundingBox().contains((int) x, (int) y)) {
                // Exact hit, no need to keep looking.
                best = barcode;
                break;
            }
            float dx = x - barcode.getBoundingBox().centerX();
            float dy = y - barcode.getBoundingBox().centerY();
            float distance = dx * dx + dy * dy;
            if (distance < bestDistance) {
                best = barcode;
                bestDistance = distance;
            }
        }

        Logger5.error(TAG, "onBarcodeDetected check " +
                ("LoadDLCFragment".equalsIgnoreCase(entryFrom) && SCANNER_MODE == 1));
        // In the load screen with SCANNER_MODE 1 the chosen code is added through
        // showBarcodeSuccess or reported as a duplicate, and the method returns false so scanning
        // continues; any other accepted selection returns true.
        if (best != null) {
            bestBarcode = best.displayValue;
            if ("LoadDLCFragment".equalsIgnoreCase(entryFrom) && SCANNER_MODE == 1) {
                Logger5.error(TAG, "onBarcodeDetected barcode.displayValue" + bestBarcode);
                if (!scannedBarcodes.contains(bestBarcode)) {
                    showBarcodeSuccess(bestBarcode);
                } else {
                    showMessage(LABEL_ITEM + " #" + bestBarcode + " " +
                            LABEL_ALREADY_SCANNED, true);
                }
            } else {
                showBarcodeSuccess(bestBarcode);
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a fallback result carrying bestBarcode, then after 2000 ms branches on entryFrom:
     * branches that only finish return that fallback intent, while the others replace it with
     * their own result code or start LoadUnloadActivity. bestBarcode is read when the delayed code
     * runs, so a value changed during the wait is the one returned.
     */
    public final void redirectWithResult() {
        Logger5.debug(TAG, "redirectActvityWithResult");
        Logger5.debug(TAG, "redirectActvityWithResult_bestBarcode: " + bestBarcode);
        Intent intent = new Intent();
        intent.putExtra("Barcode Scanner", bestBarcode);
        setResult(RESULT_CANCELED, intent);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (entryFrom != null && LoadUnloadActivity.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "redirectActvityWithResult_LoadUnloadActivity");
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else if (entryFrom != null && PaymentFragment.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "redirectActvityWithResult_PaymentFragment");
                    Logger5.debug(TAG, "bestBarcode_forTrueMoney: " + bestBarcode);
                    goToPaymentScreen(bestBarcode, false);
                } else if (!TextUtils.isEmpty(entryFrom) &&
                        "CASH_DEPOSIT".equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "redirectActvityWithResult_CASH_DEPOSIT");
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else if (entryFrom != null && LoadDLCFragment.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "redirectActvityWithResult_LoadDLCFragment");
                    // The load branch opens LoadUnloadActivity with the code and then finishes
                    // this screen, unlike the result-code branches, which finish inside their
                    // helper.
                    goToLoadUnloadScreen(bestBarcode, false, false);
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else if (!TextUtils.isEmpty(entryFrom) &&
                        OrderDetailCOFragment.class.getSimpleName().equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "redirectActvityWithResult_ORDER_DETAILS");
                    finishWithScannedBarcode(bestBarcode);
                } else if (!TextUtils.isEmpty(entryFrom) &&
                        "RelayOrderListActivity".equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "redirectActvityWithResult_RelayOrderListActivity");
                    goToRelayOrderListScreen(bestBarcode, true);
                } else if (!TextUtils.isEmpty(entryFrom) &&
                        CurrentOrderFragment.class.getSimpleName().equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "redirectActvityWithResult_CurrentOrderFragment");
                    finishWithBarcode3000(bestBarcode, true);
                } else if (!TextUtils.isEmpty(entryFrom) &&
                        CompletedOrdersFragment.class.getSimpleName().
                                equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "redirectActvityWithResult_CompletedOrderFragment");
                    finishWithBarcode3001(bestBarcode, true);
                } else if (!TextUtils.isEmpty(entryFrom) &&
                        FormBuilderFragment.class.getSimpleName().equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "redirectActvityWithResult FormBuilderFragment");
                    finishWithScanList(bestBarcode, true);
                } else if (!TextUtils.isEmpty(entryFrom) &&
                        IncompleteOrderActivity.class.getSimpleName().equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "redirectActvityWithResult_IncompleteOrderActivity");
                    finishWithBarcode3002(bestBarcode, true);

                } else {
                    Logger5.debug(TAG, "redirectActvityWithResult_BarcodeActivity");
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                }
            }
        }, 2000);
    }

    /**
     * Registers the receiver for results of the device's infrared scanner.
     */
    public final void registerScanReceiver() {
        scanResultBroadcastReceiver = new InfraredScanResultReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        // Infrared results arrive as broadcasts with this action; the receiver is built with this
        // activity, which implements InfraredScannerResultListener and gets them in onScanIntent.
        intentFilter.addAction("com.android.receive_scan_action");
        registerReceiver(scanResultBroadcastReceiver, intentFilter);
    }

    /**
     * Creates the barcode detector and the camera source.
     */
    public final void createCameraSource(boolean autoFocus, boolean useFlash) {

        // A builder without format limits lets the detector look for every supported format; the
        // MultiProcessor hands each tracked code to the BarcodeProcessor built with the overlay
        // and this activity.
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(this).build();

        BarcodeProcessor barcodeFactory = new BarcodeProcessor(mGraphicOverlay, this);
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(barcodeFactory).build());

        if (!barcodeDetector.isOperational()) {
            Logger5.warn(TAG, "Detector dependencies are not yet available.");

            // Check for low storage.  If there is low storage, the native library will not be
            // downloaded, so detection will not become operational.
            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // Passing a null receiver only reads the sticky low-storage broadcast: a non-null
            // return means storage is currently low, and nothing is registered.
            boolean hasLowStorage = registerReceiver(null, lowstorageFilter) != null;

            if (hasLowStorage) {
                SnackbarHelper.make(this, cl_parent,
                        getString(R.string.low_storage_error), SnackbarHelper.MessageType.ERROR,
                        SnackbarHelper.MessagePosition.BOTTOM, -1).show();
                Logger5.warn(TAG, getString(R.string.low_storage_error));
            }
        }

        // Preview size comes from CommonUtility and capture is requested at 15 frames per second;
        // autoFocus selects continuous-video focus, otherwise no focus mode is set, and useFlash
        // turns on torch mode from the start. Both callers in this class pass autoFocus true and
        // useFlash false.
        ScannerCameraSource.Builder builder = new ScannerCameraSource.Builder(appContext, barcodeDetector)
                .setFacing(0)
                .setRequestedPreviewSize(CommonUtility.getPreviewWidth(), CommonUtility.getPreviewHeight())
                .setRequestedFps(15.0f);

        builder = autoFocus ? builder.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
                : builder.setFocusMode(null);

        mCameraSource = builder
                .setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null)
                .build();

        // A focus problem reported by the camera source opens an explanatory dialog whose OK
        // button records an analytics event.
        mCameraSource.setFocusIssueListener(new ScannerCameraSource.FocusIssueListener() {
            @Override
            public void onFocusIssue() {
                showCameraFocusMessage();
            }
        });

    }

    /**
     * Only updates the label when the list has entries, so an empty list leaves the previous count
     * on screen.
     */
    public final void updateScannedCount(List<String> scannedBarcodes) {
        if (scannedBarcodes.size() > 0) {
            tvScannedOrdersCount.setText(String.valueOf(scannedBarcodes.size()));
        }

    }

    /**
     * When no rationale is needed the system dialog is requested at once. Otherwise an indefinite
     * snackbar explains why, and both its OK action and a tap on the top overlay issue the request
     * again.
     */
    public final void requestCameraPermission() {
        Logger5.warn(TAG, "Camera permission is not granted. Requesting permission");

        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
            return;
        }

        final Activity thisActivity = this;

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCompat.requestPermissions(thisActivity, permissions,
                        RC_HANDLE_CAMERA_PERM);
            }
        };

        findViewById(R.id.topLayout).setOnClickListener(listener);
        Snackbar.make(mGraphicOverlay, R.string.get_camera_perission,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.OK, listener)
                .show();
    }

    /**
     * Handles one broadcast from the infrared receiver. The value is read from a vendor extra on
     * the listed device models of the matching brand and from data elsewhere, then trimmed and
     * checked against scannedBarcodes. In SCANNER_MODE 0 it also becomes bestBarcode so the exits
     * return it. Empty values and other actions only play the error sound.
     */
    @Override
    public void onScanIntent(Intent intent) {

        if (intent.getAction().equals("com.android.receive_scan_action")) {
            String barcodeValue;
            if (NorvaLiaConstants.ZEBRA_DEVICE_MODELS.contains(Build.MODEL) && "Zebra".equals(Build.BRAND)) {
                barcodeValue = intent.getStringExtra("com.symbol.datawedge.data_string");
            } else {
                barcodeValue = intent.getStringExtra("data");
            }
            if (barcodeValue != null && !barcodeValue.isEmpty()) {
                infraScannedcode = barcodeValue.trim();
                if (!scannedBarcodes.contains(infraScannedcode)) {
                    if (SCANNER_MODE == 0) {
                        bestBarcode = infraScannedcode;
                    }
                    showBarcodeSuccess(infraScannedcode);
                } else {
                    showMessage(LABEL_ITEM + " #" + infraScannedcode + " " +
                            LABEL_ALREADY_SCANNED, true);
                }
            } else {
                CommonUtility.playSound(this, R.raw.invalid_barcode);
            }
        } else {
            infraScannedcode = "";
            CommonUtility.playSound(this, R.raw.invalid_barcode);
        }
    }

    /**
     * Reopens single-code capture: with isBarcodeScanned false the default branch of
     * onBarcodeDetected accepts the next code.
     */
    public final void resetBestBarcode() {
        bestBarcode = "";
        isBarcodeScanned = false;
    }

    /**
     * Called through the BarcodeScannerMvpView interface once added orders are stored. It closes
     * the dialog, sets a result with the new shipment ids and isFromAddOrder, and finishes after
     * 500 ms; only the LoadDLCFragment branch does more than finish.
     */
    @Override
    public void onShipmentUpdated(long shipmentId, long shipmentLocationId) {
        Logger5.debug(TAG, "finishActivity");
        if (addOrderDialog != null && addOrderDialog.isShowing()) {
            addOrderDialog.dismiss();
        }
        Intent intent = new Intent();
        intent.putExtra("Barcode Scanner", bestBarcode);
        intent.putExtra("isFromAddOrder", true);
        intent.putExtra("newShipmentId", shipmentId);
        intent.putExtra("newShipmentLocationId", shipmentLocationId);
        setResult(RESULT_CANCELED, intent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (entryFrom != null && LoadUnloadActivity.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "finishActivity_LoadUnloadActivity");
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else if (entryFrom != null && LoadDLCFragment.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "finishActivity_LoadDLCFragment");
                    // The new ids are appended before goToLoadUnloadScreen copies the arrays into
                    // its intent, so the load screen also receives the added shipment; it is
                    // opened only when the session had valid codes.
                    shipmentIdArray = appendToLongArray(shipmentIdArray, shipmentId);
                    shipmentLocationIdArray = appendToLongArray(shipmentLocationIdArray,
                            shipmentLocationId);
                    if (barcodesList.size() > 0) {
                        goToLoadUnloadScreen(bestBarcode, true, false);
                    }
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else if (entryFrom != null && RelayOrderListActivity.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "finishActivity_RelayOrderListActivity");
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else if (entryFrom != null && CurrentOrderFragment.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "finishActivity_RelayOrderListActivity");
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else if (entryFrom != null && CompletedOrdersFragment.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "finishActivity_RelayOrderListActivity");
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else if (entryFrom != null && FormBuilderFragment.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "finishActivity FormBuilderFragment");
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else if (entryFrom != null && IncompleteOrderActivity.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "finishActivity IncompleteOrder Activity");
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else {
                    Logger5.debug(TAG, "finishActivity_BarcodeActivity");
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                }
            }
        }, 500);
    }

    /**
     * Exit for Done, Cancel and back. It sets a result marked isFromBarcodeActivity, then after
     * 800 ms forwards bestBarcode, which may be empty or null, according to entryFrom and
     * finishes. For LoadDLCFragment the load screen receives isDataSaved, so the save in
     * onBackPressed or onCancelBtnClicked must come before this call.
     */
    public void setResultAndFinish() {
        Logger5.debug(TAG, "setResultAndfinishActivity" +
                " " + " redirectActvityWithResult_for_mode: " + SCANNER_MODE
                + ",   bestBarcode: " + bestBarcode);
        Intent intent = new Intent();
        intent.putExtra("isFromBarcodeActivity", true);
        setResult(RESULT_CANCELED, intent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (entryFrom != null && LoadUnloadActivity.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "setResultAndfinishActivity_LoadUnloadActivity");
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else if (entryFrom != null && LoadDLCFragment.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "setResultAndfinishActivity_LoadDLCFragment");
                    goToLoadUnloadScreen(bestBarcode, false, true);
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else if (entryFrom != null && PaymentFragment.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "setResultAndfinishActivity_PaymentFragment");
                    goToPaymentScreen(bestBarcode, false);
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else if (entryFrom != null && RelayOrderListActivity.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "setResultAndfinishActivity_RelayOrderListActivity");
                    goToRelayOrderListScreen(bestBarcode, true);
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else if (entryFrom != null && CurrentOrderFragment.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "setResultAndfinishActivity_CurrentOrderFragment");
                    finishWithBarcode3000(bestBarcode, true);
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else if (entryFrom != null && CompletedOrdersFragment.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "setResultAndfinishActivity_CurrentOrderFragment");
                    finishWithBarcode3001(bestBarcode, true);
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else if (entryFrom != null && FormBuilderFragment.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "setResultAndfinishActivity FormBuilderFragment");
                    finishWithScanList(bestBarcode, true);
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else if (entryFrom != null && IncompleteOrderActivity.class.getSimpleName().
                        equalsIgnoreCase(entryFrom)) {
                    Logger5.debug(TAG, "setResultAndfinishActivity_IncompleteOrderActivity");
                    finishWithBarcode3002(bestBarcode, true);
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                } else {
                    Logger5.debug(TAG, "setResultAndfinishActivity_BarcodeActivity");
                    CommonUtility.finishActivityDown(BarcodeActivity.this);
                }
            }
        }, 800);
    }

    /**
     * Offers to add an unknown code as a new order. A shipmentId of -1 falls back to the first
     * entry of shipmentIdArray, whose order type is looked up and passed to the dialog with AWBNO
     * or ORDERNO depending on AWB scan access. The dialog opens when this method runs, and only if
     * none is already showing.
     */
    public final Runnable buildAddOrderDialog(final String barcode) {
        long mShipmentId = shipmentId;
        if (mShipmentId == -1) {
            mShipmentId = shipmentIdArray[0];
        }
        final String orderType = shipmentRepository.getShipmentLocationByShipmentDetailID(mShipmentId).getOrderType();
        if (!isAddOrderDialogVisible) {
            isAddOrderDialogVisible = true;

            addOrderDialog = AlertDialogs.showAddOrderDialog(BarcodeActivity.this, mShipmentId,
                    featureFlags.hasAccess("LOAD_UNLOAD_SCAN_AWB") ? "AWBNO" : "ORDERNO",
                    barcode, labelProvider, orderType,
                    new AddOrderListener() {
                        @Override
                        public void onCancel() {
                            // Cancelling clears bestBarcode and the latch so the next scan is
                            // handled afresh.
                            resetBestBarcode();
                            isAddOrderDialogVisible = false;
                        }

                        @Override
                        public void onAdded(JSONArray shipmentsArray, long manifestId, String barcodeValue,
                                            ScanResultCallback callback) {
                            isAddOrderDialogVisible = false;
                            // Adding submits the orders through the presenter with the current
                            // load/unload mode and order type, and bestBarcode takes the value
                            // from the dialog so the exits return that code.
                            barcodeSaver.updateLoadUnloadOrders(shipmentsArray, manifestId, callback::onResult, MODE_LOAD_UNLOAD,
                                    orderType);
                            bestBarcode = barcodeValue;
                        }
                    });
        }

        return null;
    }

    /**
     * Labels are resolved on the calling thread and the dialog is shown on the UI thread. NO
     * closes the scanner; YES records an analytics event and resets the scan state so the next
     * detection is accepted.
     */
    public final void showInvalidBarcodeDialog() {
        String NO = CommonUtility.getLabel("NO", getString(R.string.NO), labelProvider);
        String YES = CommonUtility.getLabel("YES", getString(R.string.YES), labelProvider);
        String invalidBarcode = CommonUtility.getLabel("Invalid_Barcode",
                getString(R.string.invalid_barcode), labelProvider) + "!";
        String invalidBarcodeMsg = CommonUtility.getLabel("invalid_barcode_scanned",
                getString(R.string.invalid_barcode_scanned), labelProvider);
        String doYouWantRetry = CommonUtility.getLabel("Do_you_want_to_retry",
                getString(R.string.Do_you_want_to_retry), labelProvider) + "?";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialogs.showAlertDialog(BarcodeActivity.this,
                        invalidBarcode,
                        invalidBarcodeMsg + " " + doYouWantRetry, -1, NO, YES,
                        new DialogActionListener() {
                            @Override
                            public void onNegative() {
                                CommonUtility.finishActivityDown(BarcodeActivity.this);
                            }
                            @Override
                            public void onPositive() {
                                analyticsUtility.trackEvent("Invalid_Barcode_Scanned");
                                resetBestBarcode();
                            }
                        });
            }
        });

    }

    /**
     * Single-button dialog; the empty negative callback means only the OK press is tracked.
     */
    public final void showCameraFocusMessage() {
        AlertDialogs.showSimpleAlertDialog(BarcodeActivity.this, "", CommonUtility.getLabelText(
                "camera_auto_focus_message", getString(R.string.camera_auto_focus_message),
                labelProvider, false), -1, CommonUtility.getLabelText(
                "OK", getString(R.string.OK), labelProvider, false),
                new DialogActionListener() {
                    @Override
                    public void onNegative() {
                    }

                    @Override
                    public void onPositive() {
                        analyticsUtility.trackEvent("Camera_AutoFocus_Issue");
                    }
                });
    }

    /**
     * Reads the launch extras and loads the data needed for scanning.
     */
    public final void loadIntentData() {

        // Both flags are read first because loadBarcodeList, called at the end of this method,
        // branches on them.
        isManifestScanAccessActivated =
                featureFlags.hasAccess("SCAN_BY_MANIFEST");

        isAwbScanAccessActivated =
                featureFlags.hasAccess("LOAD_UNLOAD_SCAN_AWB");

        // Loaded for every entry screen; the current- and completed-order checks in
        // showBarcodeSuccess use these lists and the matching repositories.
        shipmentList = shipmentRepository.getShipmentLocations();
        locationList = orderRepository.getCompletedOrders();

        // entryFrom stays null when the extra is missing, which makes every
        // literal.equalsIgnoreCase(entryFrom) check false and sends scans to the fallback
        // branches.
        if (getIntent().getExtras() != null && getIntent().getExtras().get("ENTRY_FROM")
                != null) {
            entryFrom = getIntent().getExtras().getString("ENTRY_FROM");
        }
        // Infrared support is prepared only for these entry screens; the others stay camera-only.
        if ("LoadDLCFragment".equalsIgnoreCase(entryFrom) ||
                "LoadUnloadActivity".equalsIgnoreCase(entryFrom)
                || "RelayOrderListActivity".equalsIgnoreCase(entryFrom)
                || CurrentOrderFragment.class.getSimpleName().equalsIgnoreCase(entryFrom)
                || CompletedOrdersFragment.class.getSimpleName().equalsIgnoreCase(entryFrom)
                || FormBuilderFragment.class.getSimpleName().equalsIgnoreCase(entryFrom)
                || IncompleteOrderActivity.class.getSimpleName().equalsIgnoreCase(entryFrom)) {

            checkInfraScanSupport();
        }

        // The incomplete-orders caller passes its orders as JSON; the order numbers are pulled out
        // with Gson and sorted for the substring match in showBarcodeSuccess. Without the extra,
        // inCompleteshipments stays null.
        if (IncompleteOrderActivity.class.getSimpleName().equalsIgnoreCase(entryFrom)) {
            new StringBuilder().append("Unfilter_List").append(getIntent().getExtras()).append(" key")
                    .append(getIntent().getExtras().getString("shipmentList"));
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("shipmentList")
                    != null) {
                inCompleteJsonData = getIntent().getExtras().getString("shipmentList");
                List<AttendedOrdersResponse.OrderData> shipmentList =
                        new GsonBuilder().create()
                                .fromJson(inCompleteJsonData, AttendedOrdersResponse.class).getData();
                int length = shipmentList.size();
                inCompleteshipments = new LinkedList<>();
                new StringBuilder().append("Unfilter_List").append(inCompleteshipments);

                for (int j = 0; j < length; j++) {
                    inCompleteshipments.add(shipmentList.get(j).getOrderNo());
                }
                new StringBuilder().append("1 Unfilter_List").append(inCompleteshipments);
                Collections.sort(inCompleteshipments);
            }


        }
        new StringBuilder().append("2Unfilter_List").append(inCompleteshipments);
        // Both preferences must be read before loadBarcodeList runs below, which filters codes by
        // SCANNER_PREF.
        SCANNER_MODE = preferences.getInt("scannerMode");
        SCANNER_PREF = preferences.getInt("scannerPref");
        Logger5.error(TAG, "ENTRY_FROM : " + entryFrom
                + "  : SCANNER_MODE : " + SCANNER_MODE);

        // Fresh lists on every launch; the form-builder caller replaces scannedBarcodes with its
        // earlier list, so codes from previous visits count as duplicates and the count starts at
        // that size.
        scannedBarcodes = new ArrayList<>();
        confirmedBarcodes = new ArrayList<>();
        loadUnloadEntities = new ArrayList<>();
        if (FormBuilderFragment.class.getSimpleName().equalsIgnoreCase(entryFrom) &&
                getIntent().getExtras() != null &&
                getIntent().
                        getStringArrayListExtra("scannedBarcodeList") != null) {
            scannedBarcodes = getIntent().
                    getStringArrayListExtra("scannedBarcodeList");

            if (getIntent().hasExtra("scannerId")) {
                scannerId = getIntent().getStringExtra("scannerId");
            }
            lengthOfScannedArrayList = getIntent().getStringExtra("LENGTH_SCAN_LIST_SIZE");
            Logger5.error(TAG, "CUSTOM_BARCODE_SCAN_SCREEN :" + scannedBarcodes);
            updateScannedCount(scannedBarcodes);
        }

        // Only the load/unload screens, plus any other non-empty entry not listed here, read the
        // shipment extras and build barcodesList; the other screens leave these fields at their
        // defaults.
        if (!TextUtils.isEmpty(entryFrom) &&
                !"CASH_DEPOSIT".equalsIgnoreCase(entryFrom) &&
                !OrderDetailCOFragment.class.getSimpleName().equalsIgnoreCase(entryFrom) &&
                !entryFrom.equalsIgnoreCase(PaymentFragment.class.getSimpleName()) &&
                !entryFrom.equalsIgnoreCase(RelayOrderListActivity.class.getSimpleName()) &&
                !entryFrom.equalsIgnoreCase(CurrentOrderFragment.class.getSimpleName()) &&
                !entryFrom.equalsIgnoreCase(CompletedOrdersFragment.class.getSimpleName()) &&
                !entryFrom.equalsIgnoreCase(FormBuilderFragment.class.getSimpleName()) &&
                !entryFrom.equalsIgnoreCase(IncompleteOrderActivity.class.getSimpleName())
                ) {
            shipmentType = getIntent().getExtras().getString(NorvaLiaConstants.SHIPMENT_TYPE_KEY);
            shipmentId = getIntent().getExtras().getLong(NorvaLiaConstants.SHIPMENT_ID_KEY);
            shipmentLocationId = getIntent().getExtras().getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY);
            shipmentIdArray = getIntent().getExtras().getLongArray(
                    NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY);
            shipmentLocationIdArray = getIntent().getExtras().getLongArray(
                    NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY);
            MODE_LOAD_UNLOAD = getIntent().getExtras().getString("MODE_LOAD_UNLOAD");
            isOrderClubbed = getIntent().getExtras().getBoolean("is_order_clubbed");
            isMultiSelected = getIntent().getExtras().getBoolean("is_multi_selected");
            shipmentClientNodeArray = getIntent().getExtras().getIntArray("shipmentClientNodeIdsArrayKey");
            if (getIntent().hasExtra("manifestId")) {
                manifestId = getIntent().getExtras().getString("manifestId");
            }
            // Has to follow the extras above: loadBarcodeList reads MODE_LOAD_UNLOAD, the clubbed
            // and multi-select flags, the ids and manifestId assigned here.
            barcodesList = loadBarcodeList();
            Logger5.error(TAG, "barcodesList : " + barcodesList.size());
        }

    }

    /**
     * Sets the infrared flag for every caller and registers the broadcast receiver only on devices
     * whose model and brand are both listed, and only while no receiver exists yet.
     */
    public final void checkInfraScanSupport() {

        Logger5.debug(_tag, "infra_scan_log ==> Build.MODEL: " + Build.MODEL + "  Build.BRAND: "
                + Build.BRAND);
        Logger5.debug(_tag, "infra_scan_log ==> Device_Model.contains(Build.MODEL): " +
                NorvaLiaConstants.INFRA_SCAN_DEVICE_MODELS.contains(Build.MODEL)
                + "  Device_Brand.contains(Build.BRAND) : " +
                NorvaLiaConstants.INFRA_SCAN_DEVICE_BRANDS.contains(Build.BRAND));


        isInfraScan = true;

        if (NorvaLiaConstants.INFRA_SCAN_DEVICE_MODELS.contains(Build.MODEL)
                && NorvaLiaConstants.INFRA_SCAN_DEVICE_BRANDS.contains(Build.BRAND)
                && scanResultBroadcastReceiver == null) {
            registerScanReceiver();
        }

    }

    /**
     * Init camera source and GestureDetector
     */
    public final void initCameraAndGestures() {

        // Starts the info text 200 px above its layout position; scan messages animate it back to
        // translation 0.
        tv_barcode_info.animate().translationY(-200);

        // Check for the camera permission before accessing the camera.  If the
        // permission is not granted yet, request permission.
        int rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (rc == PackageManager.PERMISSION_GRANTED) {
            createCameraSource(true, false);
        } else {
            requestCameraPermission();
        }

        gestureDetector = new GestureDetector(this, new GestureListener());

        scaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());
    }

    /**
     * Both detectors are called before the results are combined; putting the calls inside the ||
     * would skip the gesture detector whenever the scale detector handled the event. Only touches
     * no view consumed arrive here, so presses on the preview do not.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean b = scaleGestureDetector.onTouchEvent(e);

        boolean c = gestureDetector.onTouchEvent(e);

        return b || c || super.onTouchEvent(e);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            Logger5.info(TAG, "Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty grantResults means the request was interrupted and is treated like a denial. On
        // a grant only the source is created; the preview starts on the next startCameraSource
        // call, such as from onResume.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Logger5.info(TAG, "Camera permission granted - initialize the camera source");
            createCameraSource(true, false);
            return;
        }

        Logger5.debug(TAG, "Permission not granted: results len = " + grantResults.length +
                " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        };

        // On denial the screen stays open with an error snackbar and no camera source, so later
        // camera calls find mCameraSource null.
        SnackbarHelper.make(this, cl_parent,
                CommonUtility.getLabel("get_camera_perission",
                        getString(R.string.get_camera_perission), labelProvider),
                SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.TOP, -1).show();

    }

    /**
     * Restarts the camera.
     */
    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Records a screen_view event, then starts the camera on every resume; with no camera
        // source yet only the Play services check runs.
        mFirebaseAnalytics.logEvent("screen_view", CommonUtility.buildScreenViewBundle("Scan Barcode", this));
        startCameraSource();
    }

    /**
     * Stops the camera.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mPreview != null) {
            mPreview.stop();
        }
    }

    /**
     * Releases the camera preview and unregisters the infrared scan receiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPreview != null) {
            mPreview.release();
        }

        if (scanResultBroadcastReceiver != null) {
            unregisterReceiver(scanResultBroadcastReceiver);
        }
    }

    /**
     * Starts or restarts the camera source, if it exists.  If the camera source doesn't exist yet
     * (e.g., because onResume was called before the camera source was created), this will be called
     * again when the camera source is created.
     */
    public final void startCameraSource() {

        // check that the device has play services available.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                getApplicationContext());
        // A non-zero code means Play services is missing or needs an update; the platform dialog
        // is shown but the camera start is still attempted.
        if (code != 0) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS).show();
        }

        if (mCameraSource != null) {
            try {
                mPreview.start(mCameraSource, mGraphicOverlay);
            } catch (IOException e) {
                // On failure the source is released and dropped, so the null checks elsewhere skip
                // camera work from then on.
                CrashReporter.getInstance().log(e.getMessage());
                CrashReporter.getInstance().recordException(e);
                Logger5.errorWithThrowable(TAG, "Unable to start camera source.", e);
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }

    /**
     * Close discards instead of saving: stored load/unload codes are deleted and the screen
     * finishes without setting a result, unlike Cancel and back, which save first.
     */
    @OnClick(R.id.ivClose)
    public void closeScannerScreen() {

        analyticsUtility.trackEvent("Barcode_Scanner_Cancel_Clicked");

        if (loadUnloadBarcodeRepository.isBarcodeAvailable()) {
            loadUnloadBarcodeRepository.deleteAll();
        }

        CommonUtility.finishActivityDown(this);
    }

    /**
     * Called when the camera detects a barcode.
     *
     * @param barcode The barcode we scanned
     */
    @Override
    public void onBarcodeDetected(Barcode barcode) {

        Logger5.error(TAG, "onBarcodeDetected check : " +
                ("LoadDLCFragment".equalsIgnoreCase(entryFrom) && SCANNER_MODE == 1));
        // Detections count only while the preview is pressed, as set by the touch listener in
        // setupViews.
        if (cameraStatus) {
            // Multi-scan screens in SCANNER_MODE 1 pass each new code to showBarcodeSuccess and
            // report repeats; no latch is used, so once a code is stored in scannedBarcodes its
            // later frames only produce the duplicate message.
            if (("LoadDLCFragment".equalsIgnoreCase(entryFrom) ||
                    "LoadUnloadActivity".equalsIgnoreCase(entryFrom)
                    || "RelayOrderListActivity".equalsIgnoreCase(entryFrom)) && SCANNER_MODE == 1) {
                Logger5.error(TAG, "onBarcodeDetected barcode.displayValue : " + barcode.displayValue);
                if (!scannedBarcodes.contains(barcode.displayValue)) {
                    showBarcodeSuccess(barcode.displayValue);
                } else {
                    showMessage(LABEL_ITEM + " #" + barcode.displayValue + " " +
                            LABEL_ALREADY_SCANNED, true);
                }
            } else {
                // Form-builder codes must be alphanumeric and keep the joined list within 10000
                // characters. The +1 counts the comma the new code adds; for example AB12 and CD34
                // join to 9 characters, and a new EF56 gives 9 + 4 + 1 = 14.
                if (FormBuilderFragment.class.getSimpleName().equalsIgnoreCase(entryFrom)) {
                    if (CommonUtility.isAlphanumericId(barcode.displayValue)) {
                        lengthOfScannedArrayList = TextUtils.join(",", scannedBarcodes);
                        if (((lengthOfScannedArrayList + barcode.displayValue.trim()).length() + 1) <= 10000) {
                            if (scannedBarcodes != null && !scannedBarcodes.isEmpty()) {
                                if (!scannedBarcodes.contains(barcode.displayValue)) {
                                    showBarcodeSuccess(barcode.displayValue);
                                } else {
                                    showMessage(LABEL_ITEM + " #" + barcode.displayValue + " " +
                                            LABEL_ALREADY_SCANNED, true);
                                }

                            } else {
                                showBarcodeSuccess(barcode.displayValue);
                            }
                        } else {
                            showMessage(SIZE_OF_SCAN_LENGTH, true);
                        }
                    } else {
                        showMessage(LABEL_ITEM + " #" + barcode.displayValue + " " +
                                INVALID_BARCODE_SCANNED, true);
                    }
                } else if (CurrentOrderFragment.class.getSimpleName().equalsIgnoreCase(entryFrom)
                        || CompletedOrdersFragment.class.getSimpleName().equalsIgnoreCase(entryFrom)) {

                    // Order-list screens overwrite bestBarcode on each detection without checking
                    // the latch, and the delayed redirect reads whatever value it holds when it
                    // runs.
                    isBarcodeScanned = true;
                    bestBarcode = barcode.displayValue;
                    showBarcodeSuccess(bestBarcode);
                } else if (IncompleteOrderActivity.class.getSimpleName().equalsIgnoreCase(entryFrom)) {
                    isBarcodeScanned = true;
                    bestBarcode = barcode.displayValue;
                    showBarcodeSuccess(bestBarcode);
                } else {
                    // The default branch takes the first non-empty code and ignores the rest until
                    // resetBestBarcode; in multi-scan mode detections are left to tap selection.
                    if (!isBarcodeScanned && !isMultiScanModeRequired && !barcode.displayValue.isEmpty()) {
                        isBarcodeScanned = true;
                        bestBarcode = barcode.displayValue;
                        showBarcodeSuccess(bestBarcode);
                    }
                }
            }
        }
    }

    /**
     * Shows the success line and starts the delayed redirect, which hands the code back to the
     * order-details caller through finishWithScannedBarcode; it is run on the UI thread from
     * showBarcodeSuccess.
     */
    private void showOrderDetailsScanSuccess(String barcode) {
        if (!entryFrom.equalsIgnoreCase(PaymentFragment.class.getSimpleName())) {
            if (tv_barcode_info != null) {
                tv_barcode_info.setVisibility(View.VISIBLE);
                tv_barcode_info.animate().translationY(0);
                tv_barcode_info.setText(LABEL_ITEM + " #" + barcode + " " +
                        LABEL_SUCCESS_SCAN);
            }
        }
        Logger5.debug(TAG, "showSuccessBarcodeView ORDER_DETAILS If block");
        redirectWithResult();
    }

    /**
     * Handles a scanned barcode according to the screen that opened the scanner.
     *
     * @param barcode the scanned barcode value
     */
    public final void showBarcodeSuccess(String barcode) {
        Logger5.debug(TAG, "showSuccessBarcodeView_OK");
        // Every call vibrates for 500 ms; the sound then depends on the branch, success for
        // accepted codes and the error tone for unknown ones.
        CommonUtility.vibrate2(BarcodeActivity.this, 500);

        if ("CASH_DEPOSIT".equalsIgnoreCase(entryFrom)) {

            CommonUtility.playSound(BarcodeActivity.this,
                    R.raw.barcode_scanned);
            // View work is posted with runOnUiThread because this method is also reached from
            // detection callbacks.
            runOnUiThread(new Runnable() {
                public void run() {

                    if (!entryFrom.equalsIgnoreCase(PaymentFragment.class.getSimpleName())) {
                        if (tv_barcode_info != null) {
                            tv_barcode_info.setVisibility(View.VISIBLE);
                            tv_barcode_info.animate().translationY(0);
                            tv_barcode_info.setText(LABEL_ITEM + " #" + barcode + " " +
                                    LABEL_SUCCESS_SCAN);
                        }
                    }
                    Logger5.debug(TAG, "showSuccessBarcodeView_redirectActivityWithResult_01");
                    redirectWithResult();
                }
            });

        } else if (LoadUnloadActivity.class.getSimpleName().equalsIgnoreCase(entryFrom)
                || LoadDLCFragment.class.getSimpleName().equalsIgnoreCase(entryFrom)) {
            Logger5.debug(TAG, "showSuccessBarcodeView inside LoadDLCFragment : " + barcode);
            Logger5.debug(TAG, "showSuccessBarcodeView inside LoadDLCFragment : "
                    + barcodesList.contains(barcode));
            // Load/unload codes must be in barcodesList. Unknown codes open the add-order dialog
            // when both ADDNEWORDERONLOAD and GROUP_SHIPMENT access are granted, otherwise a retry
            // dialog in SCANNER_MODE 0 or a short toast in other modes. Exceptions in this branch
            // are recorded and logged instead of thrown.
            try {
                if (!barcodesList.contains(barcode)) {
                    CommonUtility.playSound(BarcodeActivity.this,
                            R.raw.invalid_barcode);
                    runOnUiThread(() -> {
                        if (featureFlags.hasAccess("ADDNEWORDERONLOAD") &&
                                featureFlags.hasAccess("GROUP_SHIPMENT")) {
                            new Handler().postDelayed(buildAddOrderDialog(barcode), 300);
                        } else if (SCANNER_MODE == 0) {
                            showInvalidBarcodeDialog();
                        } else {
                            showInvalidBarcodeToast();
                        }
                    });
                } else {
                    CommonUtility.playSound(BarcodeActivity.this, R.raw.barcode_scanned);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (!entryFrom.equalsIgnoreCase(PaymentFragment.class.getSimpleName())) {
                                if (tv_barcode_info != null) {
                                    tv_barcode_info.setVisibility(View.VISIBLE);
                                    tv_barcode_info.animate().translationY(0);
                                    tv_barcode_info.setText(LABEL_ITEM + " #" + barcode + " " +
                                            LABEL_SUCCESS_SCAN);
                                }
                            }
                            Logger5.debug(TAG, "showSuccessBarcodeView detectedBarcodeList.isEmpty(): "
                                    + !scannedBarcodes.isEmpty());
                            Logger5.debug(TAG, "showSuccessBarcodeView SCANNER_MODE " + (1 == SCANNER_MODE));
                            // In SCANNER_MODE 1 the code is kept in scannedBarcodes for duplicate
                            // checks and as a LoadUnloadBarcodeEntity for saving on exit, and the
                            // counter goes up; in other modes the screen leaves through
                            // redirectWithResult.
                            if (1 == SCANNER_MODE && (LoadUnloadActivity.class.getSimpleName().
                                    equalsIgnoreCase(entryFrom) || LoadDLCFragment.class.getSimpleName().
                                    equalsIgnoreCase(entryFrom))) {
                                Logger5.debug(TAG, "showSuccessBarcodeView going to add  displayValue : "
                                        + barcode);
                                scannedBarcodes.add(barcode);
                                loadUnloadEntities.add(new LoadUnloadBarcodeEntity(0, barcode));
                                Logger5.debug(TAG, "showSuccessBarcodeView after adding " +
                                        "detectedBarcodeList  : " + scannedBarcodes.size());
                                Logger5.debug(TAG, "showSuccessBarcodeView after adding " +
                                        "loadUnloadBarcodeEntityList " + loadUnloadEntities.size());
                                if (!loadUnloadEntities.isEmpty()) {
                                    barcodeCounter++;
                                    int counter = barcodeCounter;
                                    tvScannedOrdersCount.setText("" + counter);
                                }
                            } else {
                                Logger5.debug(TAG, "showSuccessBarcodeView_redirectActivityWithResult_02");
                                Logger5.debug(TAG, "showSuccessBarcodeView_redirectActvityWithResult_for_mode "
                                        + SCANNER_MODE);
                                redirectWithResult();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
                CrashReporter.getInstance().log(e.getMessage());
                Logger5.error(TAG, "Error Message from Exception : " + e.getMessage());
            }
        } else if (RelayOrderListActivity.class.getSimpleName().equalsIgnoreCase(entryFrom)) {
            CommonUtility.playSound(BarcodeActivity.this,
                    R.raw.barcode_scanned);
            // The relay screen's handling is delegated to RelayScanRunnable, run on the UI thread
            // with this activity and the code.
            runOnUiThread(new RelayScanRunnable(this, barcode));

        } else if (IncompleteOrderActivity.class.getSimpleName().equalsIgnoreCase(entryFrom)) {
            Logger5.debug(TAG, "showSuccessBarcodeView_redirectActivityWithResult_06_CurrentOrder");
            // Incomplete-order scans match when the upper-cased code appears inside an upper-cased
            // order number, so abc matches XABC123. Preferences 3 and 0 redirect on a match and
            // toast otherwise, 4 redirects only on a match, and any other preference does nothing.
            if (barcode != null && !barcode.equals("")) {
                String upperCaseString = barcode.toUpperCase();
                List<String> barcodeListData = new ArrayList<>();
                for (int i = 0; i < inCompleteshipments.size(); i++) {
                    if (inCompleteshipments.get(i).toUpperCase().contains(upperCaseString)) {
                        barcodeListData.add(inCompleteshipments.get(i));
                    }
                }
                runOnUiThread(new Runnable() {
                    public void run() {

                        if (IncompleteOrderActivity.class.getSimpleName().
                                equalsIgnoreCase(entryFrom)) {
                            if (inCompleteshipments != null && inCompleteshipments.size() > 0) {
                                if (preferences.getInt("scannerPref") == 3) {
                                    if (barcodeListData != null && barcodeListData.size() > 0) {
                                        CommonUtility.playSound(appContext, R.raw.barcode_scanned);
                                        redirectWithResult();

                                    } else {
                                        showChangeScanPrefToast();
                                    }
                                } else if (preferences.getInt("scannerPref") == 0) {
                                    if (barcodeListData != null && barcodeListData.size() > 0) {
                                        CommonUtility.playSound(appContext, R.raw.barcode_scanned);
                                        redirectWithResult();
                                    } else {
                                        showChangeScanPrefToast();
                                    }
                                } else if (preferences.getInt("scannerPref") == 4) {
                                    if (barcodeListData != null && barcodeListData.size() > 0) {
                                        CommonUtility.playSound(appContext, R.raw.barcode_scanned);
                                        redirectWithResult();
                                    }
                                }
                            } else {
                                showChangeScanPrefToast();
                            }
                        }
                    }
                });

            }
        } else {
            // Order-list scans are looked up in three repositories using the raw, upper-case and
            // lower-case forms of the code. The queries run on the calling thread; only the
            // decision, sounds and redirect are posted to the UI thread.
            if (CurrentOrderFragment.class.getSimpleName().equalsIgnoreCase(entryFrom)
                    || CompletedOrdersFragment.class.getSimpleName().equalsIgnoreCase(entryFrom)) {
                Logger5.debug(TAG, "showSuccessBarcodeView_redirectActivityWithResult_07_CurrentOrder");
                if (barcode != null && !barcode.equals("")) {
                    String upperCaseValue = barcode.toUpperCase();
                    String lowerCaseValue = barcode.toLowerCase();

                    List<?> shipmentMatches =
                            shipmentRepository.findShipmentsByBarcode(barcode, upperCaseValue, lowerCaseValue);

                    List<?> crateMatches =
                            crateRepository.findCratesByBarcode(barcode, upperCaseValue, lowerCaseValue);

                    List<?> lineItemMatches =
                            shipmentLineItemRepository.findLineItemsByBarcode(barcode, upperCaseValue, lowerCaseValue);


                    runOnUiThread(new Runnable() {
                        public void run() {

                            if (CurrentOrderFragment.class.getSimpleName().
                                    equalsIgnoreCase(entryFrom)) {

                                // Current-order scans need a non-empty shipmentList, then the
                                // preference decides which lookup must match: 3 any of the three,
                                // 0 and 4 shipments, 1 crates, 2 line items. Other preferences and
                                // misses show the change-preference toast.
                                if (shipmentList != null && shipmentList.size() > 0) {
                                    if (preferences.getInt("scannerPref") == 3) {
                                        if (shipmentMatches.size() > 0 || crateMatches.size() > 0
                                                || lineItemMatches.size() > 0) {
                                            CommonUtility.playSound(appContext,
                                                    R.raw.barcode_scanned);
                                            redirectWithResult();
                                        } else {
                                            showChangeScanPrefToast();
                                        }
                                    } else if (preferences.getInt("scannerPref") == 0) {
                                        if (shipmentMatches.size() > 0) {
                                            CommonUtility.playSound(appContext,
                                                    R.raw.barcode_scanned);
                                            redirectWithResult();
                                        } else {
                                            showChangeScanPrefToast();
                                        }
                                    } else if (preferences.getInt("scannerPref") == 4) {
                                        if (shipmentMatches.size() > 0) {
                                            CommonUtility.playSound(appContext,
                                                    R.raw.barcode_scanned);
                                            redirectWithResult();
                                        } else {
                                            showChangeScanPrefToast();
                                        }
                                    } else if (preferences.getInt("scannerPref") == 1) {
                                        if (crateMatches.size() > 0) {
                                            CommonUtility.playSound(appContext,
                                                    R.raw.barcode_scanned);
                                            redirectWithResult();
                                        } else {
                                            showChangeScanPrefToast();
                                        }
                                    } else if (preferences.getInt("scannerPref") == 2) {
                                        if (lineItemMatches.size() > 0) {
                                            CommonUtility.playSound(appContext,
                                                    R.raw.barcode_scanned);
                                            redirectWithResult();
                                        } else {
                                            showChangeScanPrefToast();
                                        }
                                    } else {
                                        showChangeScanPrefToast();
                                    }
                                } else {
                                    showChangeScanPrefToast();
                                }
                            } else if (CompletedOrdersFragment.class.getSimpleName()
                                    .equalsIgnoreCase(entryFrom)) {
                                // Completed-order scans redirect when any order matches and the
                                // preference is 0 through 4; a miss or any other preference shows
                                // the change-preference toast.
                                if (orderRepository.findOrdersByBarcode(barcode, upperCaseValue, lowerCaseValue)
                                        .size() > 0) {
                                    if (preferences.getInt("scannerPref") == 3
                                            || preferences.getInt("scannerPref") == 2
                                            || preferences.getInt("scannerPref") == 1
                                            || preferences.getInt("scannerPref") == 4
                                            || preferences.getInt("scannerPref") == 0) {
                                        CommonUtility.playSound(appContext,
                                                R.raw.barcode_scanned);
                                        redirectWithResult();
                                    } else {
                                        showChangeScanPrefToast();
                                    }
                                } else {
                                    showChangeScanPrefToast();
                                }

                            }
                        }
                    });

                } else {
                    // An empty or null code from an order-list screen takes this path and still
                    // shows the success line and redirects.
                    CommonUtility.playSound(BarcodeActivity.this,
                            R.raw.barcode_scanned);
                    runOnUiThread(new Runnable() {
                        public void run() {

                            if (!entryFrom.equalsIgnoreCase(PaymentFragment.class.
                                    getSimpleName())) {
                                if (tv_barcode_info != null) {
                                    tv_barcode_info.setVisibility(View.VISIBLE);
                                    tv_barcode_info.animate().translationY(0);
                                    tv_barcode_info.setText(LABEL_ITEM + " #" + barcode + " " +
                                            LABEL_SUCCESS_SCAN);
                                }
                            }
                            Logger5.debug(TAG, "showSuccessBarcodeView_redirectActivityWithResult_06");
                            redirectWithResult();
                        }
                    });
                }
            } else if (OrderDetailCOFragment.class.getSimpleName().equalsIgnoreCase(entryFrom)) {
                CommonUtility.playSound(BarcodeActivity.this,
                        R.raw.barcode_scanned);
                runOnUiThread(() -> showOrderDetailsScanSuccess(barcode));
            } else if (FormBuilderFragment.class.getSimpleName().equalsIgnoreCase(entryFrom)) {
                // Codes already listed are reported as duplicates; new ones go to the front of
                // scannedBarcodes, so the list is newest first, and the shown count follows the
                // list size. The screen stays open until Done or back.
                if (scannedBarcodes.contains(barcode.toLowerCase())) {
                    CommonUtility.playSound(BarcodeActivity.this,
                            R.raw.invalid_barcode);

                    runOnUiThread(new Runnable() {
                        public void run() {

                            showMessage(LABEL_ITEM + " #" + barcode + " "
                                    + LABEL_ALREADY_SCANNED, true);
                        }
                    });
                } else {
                    CommonUtility.playSound(BarcodeActivity.this
                            , R.raw.barcode_scanned);
                    runOnUiThread(new Runnable() {
                        public void run() {

                            Logger5.debug(TAG, "FormBuilderFragment going to add  displayValue : "
                                    + barcode);
                            scannedBarcodes.add(0, barcode);
                            updateScannedCount(scannedBarcodes);
                        }
                    });
                }
            } else if (PaymentFragment.class.getSimpleName().equalsIgnoreCase(entryFrom)) {
                // Payment scans skip any message and go straight to the delayed redirect, which
                // returns the code through goToPaymentScreen.
                runOnUiThread(this::redirectWithResult);
            }
        }
    }

    @Override
    public void showMessage(final String message, boolean isToast) {
        if (isToast) {
            CommonUtility.playSound(BarcodeActivity.this,
                    R.raw.barcode_scanned);
            runOnUiThread(new Runnable() {
                public void run() {
                    if (tv_barcode_info != null) {
                        tv_barcode_info.setVisibility(View.VISIBLE);
                        tv_barcode_info.animate().translationY(0);
                        tv_barcode_info.setText(message);
                    }
                }
            });
            tv_barcode_info.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tv_barcode_info != null) {
                        tv_barcode_info.setVisibility(View.GONE);
                    }
                }
            }, 3000);
        } else {
            Snackbar.make(cl_parent, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Focuses at the tap point first, logging any failure so a focus error does not stop the
         * barcode selection that follows.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            try {
                focusOnTouch(e);
            } catch (Exception exception) {
                Logger5.exception(exception);
            }

            return selectBarcodeAt(e.getRawX(), e.getRawY()) || super.onSingleTapConfirmed(e);
        }
    }

    /**
     * Returning false from onScale makes the detector keep measuring from the start of the pinch,
     * so the factor read in onScaleEnd covers the whole gesture; fingers spreading from 200 px to
     * 300 px apart pass 1.5 to doZoom once.
     */
    public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // The camera source is missing until the camera permission is granted
            if (mCameraSource != null) {
                mCameraSource.doZoom(detector.getScaleFactor());
            }
        }
    }

    /**
     * Cancels any running autofocus, switches to macro focus with one area of weight 1000, the
     * highest allowed, around the tap when the camera supports focus areas, applies the parameters
     * and triggers one autofocus. Any exception, including a missing camera source before
     * permission is granted, is logged and ignored.
     */
    public final void focusOnTouch(MotionEvent event) {
        try {
            Camera camera = mCameraSource.getCamera();

            if (camera != null) {
                camera.cancelAutoFocus();

                final Rect focusRect = computeFocusRect(event.getX(), event.getY());


                Camera.Parameters parameters = camera.getParameters();
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
                if (parameters.getMaxNumFocusAreas() > 0) {
                    List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
                    focusAreas.add(new Camera.Area(focusRect, 1000));
                    parameters.setFocusAreas(focusAreas);
                }

                camera.setParameters(parameters);
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        Camera.Parameters params = camera.getParameters();
                        params.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
                        if (params.getMaxNumFocusAreas() > 0) {
                            List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
                            focusAreas.add(new Camera.Area(focusRect, 1000));
                            params.setFocusAreas(focusAreas);
                        }

                    }
                });
            }
        } catch (Exception ex) {
            Logger5.exception(ex);
        }
    }

    /**
     * Turns a centre coordinate in the -1000 to 1000 focus space into the left or top edge of an
     * area of the given size. With 300: 100 gives -50, area -50 to 250; 900 overflows because 900
     * + 150 > 1000 and gives 700, area 700 to 1000; -950 gives -850, area -850 to -550.
     */
    public final int clampFocusCoordinate(int coordinate, int focusAreaSize) {
        if (Math.abs(coordinate) + (focusAreaSize / 2) > 1000) {
            if (coordinate > 0) {
                return 1000 - focusAreaSize;
            } else {
                return (focusAreaSize / 2) - 1000;
            }
        }
        return coordinate - (focusAreaSize / 2);
    }

    /**
     * Scales the touch position by the camera preview size into the -1000 to 1000 focus range,
     * truncating to int, then clamps each edge. Example: x 540 on a 1080-wide preview gives 0.5 *
     * 2000 - 1000 = 0, so left is -150 and the area spans -150 to 150.
     */
    public final Rect computeFocusRect(
            float touchX,
            float touchY) {
        int left = clampFocusCoordinate(Float.valueOf((touchX / mCameraSource.getPreviewSize().getWidth()) * 2000 -
                1000).intValue(), FOCUS_AREA_SIZE);
        int top = clampFocusCoordinate(Float.valueOf((touchY / mCameraSource.getPreviewSize().getHeight()) * 2000 -
                1000).intValue(), FOCUS_AREA_SIZE);

        return new Rect(
                left,
                top,
                left + FOCUS_AREA_SIZE,
                top + FOCUS_AREA_SIZE);

    }

    /**
     * Switches between infrared and camera mode. Going to infrared hides and stops the preview;
     * going back shows the camera controls and starts the camera source again. Each direction
     * records its own analytics event.
     */
    @OnClick(R.id.ivInfraScan)
    public void infraScanClick() {

        if (isInfraScan) {

            analyticsUtility.trackEvent("Barcode_Scanner_InfraScan_Camera_Clicked");

            isInfraScan = false;

            blurredLayout.setBackgroundColor(ContextCompat.getColor(this,
                    R.color.infra_scan_background));
            iv_flash.setVisibility(View.GONE);
            ivInfraScan.setBackgroundResource(R.drawable.flash_bg);
            ivInfraScan.setImageDrawable(getResources().
                    getDrawable(R.drawable.ic_infrascan_camera));
            rlBarcodeScan.setVisibility(View.GONE);
            mPreview.setVisibility(View.GONE);

            btn_cancel.setVisibility(View.VISIBLE);

            if (mPreview != null) {
                mPreview.stop();
            }
        } else {
            isInfraScan = true;

            blurredLayout.setBackgroundColor(ContextCompat.getColor(this,
                    R.color.camera_overlay));
            iv_flash.setVisibility(View.VISIBLE);
            ivInfraScan.setBackgroundResource(R.drawable.flash_bg);
            ivInfraScan.setImageDrawable(getResources().getDrawable(R.drawable.ic_infrared_scan_icon));
            rlBarcodeScan.setVisibility(View.VISIBLE);
            mPreview.setVisibility(View.VISIBLE);

            btn_cancel.setVisibility(View.VISIBLE);

            iv_multi_barcode.setVisibility(View.GONE);

            if (mPreview != null) {
                analyticsUtility.trackEvent("Barcode_Scanner_Infrared_Scan_Icon");
                startCameraSource();
            }

        }
    }

    @OnClick(R.id.iv_flash)
    public void onFlashClick() {
        Logger5.debug(TAG, "onFlashClick");
        // The flag is flipped first, so each branch handles the new state; with no camera source
        // only the icon changes. The icon rotates to 90 degrees, swaps its drawable while edge-on,
        // jumps to 270 and finishes at 360; the listener is cleared for the second half because
        // the view's animator keeps it between animate() calls and would restart the flip.
        isFlashOn = !isFlashOn;

        Drawable icon;

        if (!isFlashOn) {
            if (mCameraSource != null) {
                analyticsUtility.trackEvent("Barcode_Scanner_Flash_Off_Clicked");
                mCameraSource.updateFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            icon = ContextCompat.getDrawable(this, R.drawable.ic_flash_off_white);
        } else {
            if (mCameraSource != null) {
                mCameraSource.updateFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                analyticsUtility.trackEvent("Barcode_Scanner_Flash_On_Clicked");
            }
            icon = ContextCompat.getDrawable(this, R.drawable.ic_flash_on_white);
        }

        iv_flash.setRotationY(0);

        final Drawable finalIcon = icon;
        iv_flash.animate().rotationY(90).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                iv_flash.setImageDrawable(finalIcon);
                iv_flash.setRotationY(270);
                iv_flash.animate().rotationY(360).setListener(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Hands the error straight back to the caller's callback without showing anything here.
     */
    @Override
    public void showError(String displayValue, boolean isScanFragment,
                                ErrorDialogCallback callback) {
        callback.onResult(displayValue, isScanFragment);
    }

    /**
     * Toggles tap-to-select mode, showing a hint snackbar when it is switched on, with the same
     * flip animation as the flash icon.
     */
    @OnClick(R.id.iv_multi_barcode)
    public void onMultiBarcodeScanClicked() {
        Logger5.debug(TAG, "onMultiBarcodeScanClicked");
        analyticsUtility.trackEvent("Barcode_Scanner_onMultiBarcodeScanClicked");

        Drawable icon;
        if (isMultiScanModeRequired) {
            icon = ContextCompat.getDrawable(this, R.drawable.ic_barcode);

        } else {
            String toast = CommonUtility.getLabel("tap_to_select_barcode",
                    getString(R.string.tap_to_select_barcode), labelProvider);
            SnackbarHelper.make(BarcodeActivity.this, cl_parent, toast,
                    SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.TOP, -1).show();

            icon = ContextCompat.getDrawable(this, R.drawable.ic_barcode);
        }

        isMultiScanModeRequired = !isMultiScanModeRequired;

        iv_multi_barcode.setRotationY(0);

        final Drawable finalIcon = icon;
        iv_multi_barcode.animate().rotationY(90).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                iv_multi_barcode.setImageDrawable(finalIcon);
                iv_multi_barcode.setRotationY(270);
                iv_multi_barcode.animate().rotationY(360).setListener(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

    }

    /**
     * Saves collected load/unload codes through the presenter before leaving; the lists are
     * cleared only when the save reports success, and isDataSaved is set before setResultAndFinish
     * so the delayed load-screen branch forwards it. The superclass is not called, so finishing
     * happens only in the delayed path.
     */
    @Override
    public void onBackPressed() {

        Logger5.error(TAG, "onBackPressed entryFrom : " + entryFrom);

        analyticsUtility.trackEvent("Barcode_Scanner_Closed");

        if (!loadUnloadEntities.isEmpty()) {
            isDataSaved = barcodeSaver.updateBarcode(loadUnloadEntities);
            if (isDataSaved) {
                loadUnloadEntities.clear();
                scannedBarcodes.clear();
            }
            Logger5.error(TAG, "onBackPressed isDataSaved "
                    + isDataSaved);
        }
        setResultAndFinish();
    }

    /**
     * Same save-then-exit sequence as back; setupViews labels this button Done or Cancel depending
     * on the entry screen and mode.
     */
    @OnClick(R.id.btn_cancel)
    public void onCancelBtnClicked() {

        if (!loadUnloadEntities.isEmpty()) {
            isDataSaved = barcodeSaver.updateBarcode(loadUnloadEntities);
            if (isDataSaved) {
                loadUnloadEntities.clear();
                scannedBarcodes.clear();
            }
            Logger5.error(TAG, "onCancelBtnClicked isDataSaved "
                    + isDataSaved);
            analyticsUtility.trackEvent("Barcode_Scanner_Closed");
        }
        analyticsUtility.trackEvent("Barcode_Scanner_Closed");
        setResultAndFinish();
    }


    /**
     * Redirect Actvity With Result
     *
     * @param matchBarcode Correct match barcode
     */

    public final void finishWithScannedBarcode(String matchBarcode) {
        // Returns the code under the Barcode Scanner key, the same key redirectWithResult sets as
        // its fallback.
        Intent intent = new Intent();
        intent.putExtra("Barcode Scanner", matchBarcode);
        setResult(RESULT_CANCELED, intent);
        CommonUtility.finishActivityDown(this);
    }

    /**
     * Instead of returning a result, starts LoadUnloadActivity with every shipment field read from
     * the launch extras plus the scanned code, the scan flag and isDataSaved; callers finish this
     * screen afterwards. The two booleans are passed on as the isFromAddOrder and
     * isFromBarcodeActivity extras.
     */
    public void goToLoadUnloadScreen(String bestBarcode, boolean isFromAddOrder,
                                     boolean isFromBarcodeActivity) {
        Logger5.debug(TAG, "goToLoadScreen");

        Intent intent = new Intent(BarcodeActivity.this, LoadUnloadActivity.class);

        intent.putExtra("orderNo", bestBarcode);
        intent.putExtra(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentType);
        intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId);
        intent.putExtra("is_order_clubbed", isOrderClubbed);
        intent.putExtra("MODE_LOAD_UNLOAD", MODE_LOAD_UNLOAD);
        intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
        intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
        intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray);
        intent.putExtra("shipmentClientNodeIdsArrayKey", shipmentClientNodeArray);
        intent.putExtra("is_multi_selected", isMultiSelected);
        intent.putExtra(NorvaLiaConstants.SCAN_FLAG_KEY, true);

        intent.putExtra("isFromAddOrder", isFromAddOrder);
        intent.putExtra("isFromBarcodeActivity", isFromBarcodeActivity);
        intent.putExtra("isBarcodeAvailable", isDataSaved);

        CommonUtility.startActivitySlideDown(BarcodeActivity.this, intent);
    }


    /**
     * Redirect Actvity With Result
     *
     * @param matchBarcode Correct match barcode
     */

    public final void goToPaymentScreen(String matchBarcode, boolean isFromBarCodeScreen) {
        // Returns the code under bestBarcode with result code 2660 and isFromBarcodeActivity set,
        // then finishes.
        Logger5.debug(TAG, "trueMoneyApiCall_goToPaymentScreen_bestBarcode: " + matchBarcode);
        Intent intent = new Intent();
        intent.putExtra("isFromBarcodeActivity", true);
        intent.putExtra("bestBarcode", matchBarcode);
        setResult(2660, intent);
        CommonUtility.finishActivityDown(this);
    }

    /**
     * Redirect Actvity With Result
     *
     * @param matchBarcode Correct match barcode
     */

    public final void goToRelayOrderListScreen(String matchBarcode, boolean isFromBarCodeScreen) {
        // Picks what the relay list receives: in SCANNER_MODE 1 the whole scannedBarcodes list; in
        // mode 0 with AWB scan access the list plus scanAccess; otherwise, including an empty
        // list, only the single code. Result code 2690 is used in every case.
        Logger5.debug(TAG, "goToRelayOrderListScreen" + scannedBarcodes);
        Intent intent = new Intent();
        intent.putExtra("isFromBarcodeActivity", isFromBarCodeScreen);
        if (scannedBarcodes != null && !scannedBarcodes.isEmpty()
                && 1 == SCANNER_MODE) {
            intent.putStringArrayListExtra("relayBarcodeList",
                    (ArrayList<String>) scannedBarcodes);
        } else if (scannedBarcodes != null && !scannedBarcodes.isEmpty()
                && 0 == SCANNER_MODE
                && featureFlags.hasAccess("LOAD_UNLOAD_SCAN_AWB")) {
            intent.putExtra("scanAccess",
                    featureFlags.hasAccess("LOAD_UNLOAD_SCAN_AWB"));
            intent.putStringArrayListExtra("relayBarcodeList",
                    (ArrayList<String>) scannedBarcodes);
        } else {
            intent.putExtra("bestBarcode", matchBarcode);
        }
        setResult(2690, intent);
        CommonUtility.finishActivityDown(this);
    }

    /**
     * Redirect Actvity With Result
     *
     * @param matchBarcode Correct match barcode
     */

    public final void finishWithBarcode3000(String matchBarcode, boolean isFromBarCodeScreen) {
        // Result code 3000 with the code under bestBarcode, the value used for the current-order
        // caller.
        Intent intent = new Intent();
        intent.putExtra("isFromBarcodeActivity", true);
        intent.putExtra("bestBarcode", matchBarcode);
        setResult(3000, intent);
        CommonUtility.finishActivityDown(this);
    }

    /**
     * Redirect Actvity With Result
     *
     * @param matchBarcode Correct match barcode
     */

    public final void finishWithBarcode3001(String matchBarcode, boolean isFromBarCodeScreen) {
        // Result code 3001 with the code under bestBarcode, the value used for the
        // completed-orders caller.
        Intent intent = new Intent();
        intent.putExtra("isFromBarcodeActivity", true);
        intent.putExtra("bestBarcode", matchBarcode);
        setResult(3001, intent);
        CommonUtility.finishActivityDown(this);
    }

    /**
     * Returns result 3003 with the collected list, left out when empty, and the scannerId received
     * at launch.
     */
    public final void finishWithScanList(String matchBarcode, boolean isFromBarCodeScreen) {
        Intent intent = new Intent();
        if (scannedBarcodes != null && !scannedBarcodes.isEmpty()) {
            intent.putStringArrayListExtra("barcodeScanList", (ArrayList<String>) scannedBarcodes);
        }
        intent.putExtra("isFromBarcodeActivity", isFromBarCodeScreen);
        intent.putExtra("scannerId", scannerId);
        setResult(3003, intent);
        CommonUtility.finishActivityDown(this);
    }

    /**
     * Redirect Actvity With Result
     *
     * @param matchBarcode Correct match barcode
     */

    public final void finishWithBarcode3002(String matchBarcode, boolean isFromBarCodeScreen) {
        // Result code 3002 with the code under bestBarcode, the value used for the
        // incomplete-orders caller.
        Intent intent = new Intent();
        intent.putExtra("isFromBarcodeActivity", true);
        intent.putExtra("bestBarcode", matchBarcode);
        setResult(3002, intent);
        CommonUtility.finishActivityDown(this);
    }

    /**
     * Checks whether the scanned value belongs to one of the given shipments.
     *
     * @param shipmentsList shipments of the current trip
     * @param matchedValue  scanned value
     */

    public final void matchShipmentBarcode(List<ShipmentLocationBean> shipmentsList, String matchedValue) {
        // Walks the shipments in order and stops at the first case-insensitive hit. An
        // order-number match shows the change-preference toast; an AWB match in SCANNER_MODE 1 is
        // added to scannedBarcodes and confirmedBarcodes with the counter, otherwise it redirects.
        // No hit reports the code as outside the current trip. Example: with order O1 and AWB W1,
        // scanning o1 toasts, W1 in mode 1 is collected.
        for (ShipmentLocationBean inCompleteOrderbean : shipmentsList) {

            if (inCompleteOrderbean.getOrderNo().equalsIgnoreCase(matchedValue)) {
                Toast.makeText(this, CHANGE_SCAN_PREF, Toast.LENGTH_SHORT).show();
                return;
            }
            if (inCompleteOrderbean.getAwbNumber().equalsIgnoreCase(matchedValue)) {
                if (1 == SCANNER_MODE) {
                    scannedBarcodes.add(matchedValue);
                    confirmedBarcodes.add(matchedValue);

                    if (!confirmedBarcodes.isEmpty()) {
                        barcodeCounter++;
                        int counter = barcodeCounter;
                        tvScannedOrdersCount.setText("" + counter);
                    }
                } else {
                    Logger5.debug(TAG, "showSuccessBarcodeView_redirectActivityWithResult_07");
                    redirectWithResult();
                }
                return;
            }
        }

        showMessage(ORDER_NOT_PART_OF_CURRENT_TRIP, true);

    }

    /**
     * This method is use for checking value
     *
     * @return ArrayList of String called from local database
     */

    public final List<String> loadBarcodeList() {
        List<String> list = new ArrayList<>();
        List<ShipmentLocationBean> shipmentLocationBeanArrayList;
        System.currentTimeMillis();
        // Any load/unload codes stored by an earlier session are deleted before the valid list is
        // rebuilt.
        if (loadUnloadBarcodeRepository.isBarcodeAvailable()) {
            loadUnloadBarcodeRepository.deleteAll();
        }

        // MODE_LOAD queries include PACKED shipments, any other mode only LOADED and UNLOADED
        // ones. Clubbed trips with manifest access and no multi-select use manifest queries: with
        // an empty manifestId, scannerPref 4 selects getShipmentsForManifestScan and other values
        // getClubbedShipments, while a non-empty manifestId filters with getShipmentsByManifestId.
        // A single unclubbed shipment uses shipmentId; every other case uses shipmentIdArray.
        if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {

            if (isOrderClubbed && isManifestScanAccessActivated && !isMultiSelected) {

                if (manifestId.isEmpty()) {
                    if (preferences.getInt("scannerPref") == 4) {
                        shipmentLocationBeanArrayList = shipmentRepository
                                .getShipmentsForManifestScan(shipmentIdArray, "('PACKED','LOADED','UNLOADED')",
                                        isOrderClubbed, false, shipmentType);
                    } else {
                        shipmentLocationBeanArrayList = shipmentRepository
                                .getClubbedShipments(shipmentIdArray,
                                        "('PACKED','LOADED','UNLOADED')", isOrderClubbed,
                                        false, shipmentType);
                    }
                } else {

                    if (manifestId.equalsIgnoreCase("")) {
                        shipmentLocationBeanArrayList = shipmentRepository
                                .getShipmentsWithManifest(shipmentIdArray, "('PACKED','LOADED','UNLOADED')",
                                        isOrderClubbed, false, shipmentType);
                    } else
                        shipmentLocationBeanArrayList = shipmentRepository
                                .getShipmentsByManifestId(shipmentIdArray, "('PACKED','LOADED','UNLOADED')",
                                        isOrderClubbed, false, shipmentType, manifestId);
                }
            } else if (!isOrderClubbed && !isMultiSelected) {
                shipmentLocationBeanArrayList = shipmentRepository
                        .getShipmentsByShipmentId(shipmentId, "('PACKED','LOADED','UNLOADED')",
                                isOrderClubbed, shipmentType);
            } else {
                shipmentLocationBeanArrayList = shipmentRepository
                        .getShipmentsByShipmentIds(shipmentIdArray, "('PACKED','LOADED','UNLOADED')",
                                isOrderClubbed, false, shipmentType);
            }
        } else {
            if (isOrderClubbed && isManifestScanAccessActivated && !isMultiSelected) {

                if (manifestId.isEmpty()) {

                    if (preferences.getInt("scannerPref") == 4) {
                        shipmentLocationBeanArrayList = shipmentRepository
                                .getShipmentsForManifestScan(shipmentIdArray, "('LOADED','UNLOADED')",
                                        isOrderClubbed, false, shipmentType);
                    } else {
                        shipmentLocationBeanArrayList = shipmentRepository
                                .getClubbedShipments(shipmentIdArray,
                                        "('LOADED','UNLOADED')", isOrderClubbed,
                                        false, shipmentType);
                    }
                } else {
                    if (manifestId.equalsIgnoreCase("")) {
                        shipmentLocationBeanArrayList = shipmentRepository
                                .getShipmentsWithManifest(shipmentIdArray, "('LOADED','UNLOADED')",
                                        isOrderClubbed, false, shipmentType);
                    } else {
                        shipmentLocationBeanArrayList = shipmentRepository
                                .getShipmentsByManifestId(shipmentIdArray, "('LOADED','UNLOADED')",
                                        isOrderClubbed, false, shipmentType, manifestId);
                    }
                }

            } else if (!isOrderClubbed && !isMultiSelected) {
                shipmentLocationBeanArrayList = shipmentRepository
                        .getShipmentsByShipmentIds(new long[]{shipmentId}, "('LOADED','UNLOADED')",
                                isOrderClubbed, false, shipmentType);
            } else {
                shipmentLocationBeanArrayList = shipmentRepository
                        .getShipmentsByShipmentIds(shipmentIdArray, "('LOADED','UNLOADED')",
                                isOrderClubbed, false, shipmentType);
            }
        }

        // Each shipment adds the codes the preference allows. With an empty manifestId and
        // manifest access, a shipment that has a manifest id adds that id for preferences 4 and 3
        // instead of its order key. Otherwise preferences 0 and 3 add the order key: the AWB
        // number when AWB access is on, the reference number for a MIDDLEMILE client type, else
        // the order number, each falling back to the order number when empty.
        if (shipmentLocationBeanArrayList != null && shipmentLocationBeanArrayList.size() > 0) {
            for (ShipmentLocationBean draftOrderBean : shipmentLocationBeanArrayList) {

                if (manifestId.isEmpty() && isManifestScanAccessActivated && !isMultiSelected
                        && !draftOrderBean.getManifestId().equalsIgnoreCase("")) {
                    if (SCANNER_PREF == 4 || SCANNER_PREF == 3) {
                        list.add(draftOrderBean.getManifestId());
                    }
                } else {
                    if (isAwbScanAccessActivated) {
                        if (SCANNER_PREF == 0 || SCANNER_PREF == 3) {
                            list.add(TextUtils.isEmpty(draftOrderBean.getAwbNumber())
                                    ? draftOrderBean.getOrderNo() : draftOrderBean.getAwbNumber());
                        }
                    } else {
                        if (SCANNER_PREF == 0 || SCANNER_PREF == 3) {
                            if (CommonUtility.getClientProperty(NorvaLiaConstants.CLIENT_TYPE_KEY,
                                    clientPropertyRepository) != null) {
                                if (CommonUtility.getClientPropertyValue(NorvaLiaConstants.CLIENT_TYPE_KEY,
                                        clientPropertyRepository).equalsIgnoreCase("MIDDLEMILE")) {
                                    list.add(TextUtils.isEmpty(draftOrderBean.getReferenceNumber()) ?
                                            draftOrderBean.getOrderNo() : draftOrderBean.getReferenceNumber());
                                } else {
                                    list.add(draftOrderBean.getOrderNo());
                                }
                            } else {
                                list.add(draftOrderBean.getOrderNo());
                            }
                        }
                    }
                }
                // Crate codes are added for preferences 1 and 3, and the item codes of each crate
                // for 2 and 3. Example with preference 3, AWB access, AWB W1 and crate C1 holding
                // items I1 and I2: the list gains W1, C1, I1, I2. Duplicates are not filtered, as
                // callers only test membership.
                if (draftOrderBean.getShipmentCrateMobileDTOsBeans() != null && draftOrderBean.getShipmentCrateMobileDTOsBeans().size() > 0) {
                    for (ShipmentCrateMobileDto shipmentCrateMobileDto : draftOrderBean.getShipmentCrateMobileDTOsBeans()) {
                        if (SCANNER_PREF == 1 || SCANNER_PREF == 3) {
                            list.add(shipmentCrateMobileDto.getCrateCd());
                        }
                        List<ShipmentLineItemDto> shipmentLineItemDtos = shipmentCrateMobileDto.getLineItemListArray();
                        if (shipmentLineItemDtos != null && shipmentLineItemDtos.size() > 0) {
                            for (ShipmentLineItemDto shipmentLineItemDto : shipmentLineItemDtos) {
                                if (SCANNER_PREF == 2 || SCANNER_PREF == 3) {
                                    list.add(shipmentLineItemDto.getItemCd());
                                }
                            }
                        }
                    }
                }
            }
        }

        // An empty list makes every load/unload scan count as unknown in showBarcodeSuccess, and
        // onShipmentUpdated then skips opening the load screen.
        return list;
    }

}
