/*
 * Runs the step-by-step pickup or delivery flow for one shipment location, or for a clubbed or
 * multi-selected group of them. After a short delay on resume it reads the intent extras, resolves
 * the working location, its sibling locations and the shipment and location id arrays, and fills a
 * template arguments Bundle. It then builds one ViewPager page per lifecycle step returned by the
 * presenter, and the tab row, toolbar counter and skip button follow the selected page. Step
 * fragments call back through the listener interfaces to mark steps done, advance, toggle the
 * loading overlay, open the camera or start an in-app web payment. Hardware scanner barcodes
 * arrive as key events or as a broadcast and reach a load/unload page only while it is showing.
 */
package com.norvalia.tracknext.ui.dlc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.service.NotificationBroadcastReceiver;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.custom.RippleBackground;
import com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderForms.CustomerOrderFormFragment;
import com.norvalia.tracknext.ui.dashboard.DashboardActivity;
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment;
import com.norvalia.tracknext.ui.dlc.checkout.CheckoutFragment;
import com.norvalia.tracknext.ui.dlc.epod.fragmentEpod.EpodFragment;
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivity;
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivityCamera2;
import com.norvalia.tracknext.ui.dlc.esign.fragmentEsign.EsignFragment;
import com.norvalia.tracknext.ui.dlc.load_unload.fragment.LoadDLCFragment;
import com.norvalia.tracknext.ui.dlc.payment.PaymentFragment;
import com.norvalia.tracknext.ui.formBuilder.FormBuilderFragment;
import com.norvalia.tracknext.ui.messages.MessagesActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.json.JSONObject;

import unnamed.AlertDialogs;
import unnamed.AnalyticsUtility;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import unnamed.CrashReporter;
import unnamed.DateUtils2;
import unnamed.DialogActionListener;
import unnamed.EventLogger;
import unnamed.FormStatusRepository;
import unnamed.TypefaceHelper;
import unnamed.ItemListController;
import unnamed.LabelsRepository;
import unnamed.LifeCycleListener;
import unnamed.LifeCycleModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.Logger5;
import unnamed.NorvaLiaConstants;
import unnamed.DlcPresenterContract;
import unnamed.DlcEntitiesRedirection;
import unnamed.MenuAccessRepository;
import unnamed.MvpView;
import unnamed.NotificationHelper;
import unnamed.FragmentInteractionListener;
import unnamed.PaymentListener;
import unnamed.PreferencesManager;
import androidx.core.content.ContextCompat;
import unnamed.ShipmentImageDao2;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentLocationRepository2;
import unnamed.SnackbarHelper;
import unnamed.ShipmentStatusRepository;
import unnamed.TabNavigationListener;
import unnamed.TabPagerAdapter;
import unnamed.UserRepository;

/**
 * Implements every callback interface its step fragments use; the DlcEntitiesRedirection methods
 * at the end do no work of their own and forward to refresh, markTabCompleted, moveToNextTab,
 * touchNGoAction and payOnOff.
 */
public class DLCActivity extends BaseDlcActivity implements MvpView, ItemListController, TabNavigationListener, EventLogger, PaymentListener, LifeCycleListener, DlcEntitiesRedirection {

    private static final String TAG = "DLCActivity";

    /**
     * Injected dependencies are read only after onResume's delayed post fires, and
     * initShipmentDataIfReady uses a non-null shipmentLocationDao as its sign that injection has
     * happened.
     */
    @Inject
    UserRepository dataRepositoryB;
    @Inject
    ShipmentLocationRepository2 shipmentLocationDao;
    @Inject
    FormStatusRepository dataRepositoryI;
    @Inject
    ShipmentImageDao2 dataRepositoryD;
    @Inject
    ShipmentLocationDao2 dataRepositoryE;
    /**
     * Presenter used to build the lifecycle steps, load locations by id, find form delivery types
     * and pick the next step index; onDestroy drops the reference.
     */
    @Inject
    DlcPresenterContract shipmentLocationRepository;
    @Inject
    ShipmentStatusRepository shipmentStatusRepository;

    @Inject
    TrackNextApplication appInstance;
    @Inject
    AnalyticsUtility analyticsTracker;
    @Inject
    ClientPropertyRepository userPreferences;
    @Inject
    PreferencesManager remoteConfig;
    @Inject
    LabelsRepository languageManager;
    @Inject
    MenuAccessRepository featureFlags;

    @BindView(R.id.dlc_toolbar)
    Toolbar dlc_toolbar;

    @BindView(R.id.ib_skip)
    TextView ib_skip;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.loading_layout)
    FrameLayout loadingLayout;

    @BindView(R.id.loadingText)
    TextView loadingText;

    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;

    @BindView(R.id.lottie_animation_view)
    LottieAnimationView lottieAnimationView;

    @BindView(R.id.toolbarShadow)
    View toolbarShadow;

    @BindView(R.id.mToolBarTitle)
    TextView mToolBarTitle;

    @BindView(R.id.tvWarningAtPaymentProcessing)
    TextView tvWarningAtPaymentProcessing;

    /**
     * Receives onTouchNGoResult when the payment web view reaches its redirect URL; while it is
     * null the completion is only written to the debug log.
     */
    public FragmentInteractionListener paymentCallback;

    @BindView(R.id.ll_paymentGateway)
    LinearLayout ll_paymentGateway;

    @BindView(R.id.rl_paymentGateway)
    RelativeLayout rl_paymentGateway;

    @BindView(R.id.rl_touchNGoPayment)
    RelativeLayout rl_touchNGoPayment;

    @BindView(R.id.rippleBg)
    RippleBackground rippleBg;

    @BindView(R.id.tvStatus)
    TextView tvStatus;

    /**
     * Model and brand pairs of scanner devices; onCreate registers the broadcast scan receiver
     * only when one pair matches, and for ZEBRA_MODEL only the model is compared.
     */
    private static final String HONEYWELL_MODEL = "EDA50";
    private static final String HONEYWELL_BRAND = "Honeywell";
    private static final String iData_MODEL = "50 Series";
    private static final String iData_BRAND = "idata";

    /**
     * Static and therefore shared by every instance of this screen; onDestroy resets it to 1 in
     * the branch that cancels the timer.
     */
    public static int pendingFlag = 1;
    public static String sharedValue = "";
    private static final String ZEBRA_MODEL = "TC57";
    private static final String ZEBRA_BRAND = "TC57";

    private static final String K7MODEL = "K7";
    private static final String K7BRAND = "kaicom";


    /**
     * Broadcast action carrying a scanned barcode in its "data" extra; it is the only action the
     * scan receiver's filter accepts.
     */
    private static final String SCAN_ACTION = "com.android.receive_scan_action";

    private static final String logTag = "DLCActivity";

    static {
        // Lets AppCompat inflate vector drawables from resources, which the toolbar icon and tab
        // icons load through ContextCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Filled by loadLabels from the localized label store; LABEL_TITLE is the prefix of the
     * toolbar step counter.
     */
    private String LABEL_TITLE;
    private String LABEL_INVALID_BARCODE;

    /**
     * Page currently selected or scrolled over; onPageSelected and onPageScrolled update it, and
     * isSelectedFragmentOfType compares against it.
     */
    private Fragment mSelectedFragment;
    private TabPagerAdapter adapter;


    /**
     * Built by readIntentExtras and passed to every page through arguments and to notification
     * intents; outside the clubbed and multi-select cases each holds exactly one id.
     */
    private long[] shipmentIdArray = null;
    private long[] shipmentLocationIdArray = null;

    /**
     * One model per step, in page order; status 0 draws the tab grey and markTabCompleted sets
     * status 1, which keeps the tab in accent colour.
     */
    private List<LifeCycleModel> lifeCycleModelList;

    /**
     * Template rebuilt by each readIntentExtras call; setupViewPager copies it once per page, so
     * later changes to the template do not reach pages already built.
     */
    private Bundle arguments;

    private ShipmentLocationBean shipmentLocation;
    /**
     * Last LOAD or UNLOAD page created; both barcode paths deliver to it.
     */
    private LoadDLCFragment loadDLCFragment;

    /**
     * Tab currently highlighted, kept so the next page change can recolour it from its step
     * status.
     */
    private TabLayout.Tab tab;
    private List<ShipmentLocationBean> shipmentLocationsListClubbedItem;
    /**
     * Index of the highlighted page; -1 until setupViewPager sets it to 0, and markTabCompleted
     * uses it when given -1.
     */
    private int selectedPosition = -1;
    private NotificationBroadcastReceiver dashboardBroadcastReceiver;
    private String entityId = "";
    private String entityName = "";
    private String entityType = "";
    private String approvedTrxReferenceNo = "";
    private boolean showPaymentTab = false;
    /**
     * When true, moveToNextTab asks the presenter for the next step index instead of taking the
     * page after the current one.
     */
    private boolean isPendingRedirectionActivated = false;
    private boolean isOrderClubbed;
    private boolean isMultiSelected;
    private String shipmentType;
    private String shipmentOrderTypeCd;
    private String movementType;
    private String orderTypeCd;
    private String shipmentOrderPaymentType;
    private boolean isOtpGenerate, sendVerificationCD;
    private int customerResendCount, branchResendCount, orderReattemptCount;
    private String LABEL_WARNING_AT_PAYMENT_PROCESSING;
    /**
     * Name of the fragment type whose loading state kept the overlay visible in the last
     * hideLoading call.
     */
    private String currentFragment = "";
    private TimerTask task;
    private Timer timer;
    private int selectedActionType = 0;

    private Unbinder unbinder;

    @BindView(R.id.wvTouchNGoPaymentLink)
    WebView wvTouchNGoPaymentLink;

    private BroadcastReceiver imageUpdateReceiver;
    private long shipmentId, shipmentLocationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Nothing shipment-specific happens here; reading extras and building pages waits for the
        // delayed post in onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlc);
        Logger5.debug(logTag, "Open_" + logTag);

        // Binding must come before setupToolbar and every other use of the @BindView fields.
        unbinder = ButterKnife.bind(this);
        // Built here but registered for DASHBOARD_UPDATE local broadcasts only between onResume
        // and onPause.
        dashboardBroadcastReceiver = new NotificationBroadcastReceiver(DLCActivity.this);

        // A device gets the system-wide scan receiver only when model and brand both match a
        // listed pair, or its model alone equals ZEBRA_MODEL; the null check prevents a second
        // registration of the same receiver.
        if (((K7MODEL.equals(Build.MODEL)) && (K7BRAND.equals(Build.BRAND))) ||
                ((HONEYWELL_MODEL.equals(Build.MODEL)) && (HONEYWELL_BRAND.equals(Build.BRAND))) ||
                (ZEBRA_MODEL.equals(Build.MODEL)) || ((iData_MODEL.equals(Build.MODEL)) && (iData_BRAND.equals(Build.BRAND)))) {
            if (scanResultBroadcastReceiver == null) {
                registerScanReceiver();
            }
        } else {
            if ((ZEBRA_MODEL).equals(Build.MODEL)) {
                String barcodeBusinessRule = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                        " : DLCActivity Device Info :  Brand name : " + Build.BRAND + ", Model : " + Build.MODEL;
                NorvaLiaLocationService.Companion.appendLog(DLCActivity.this, barcodeBusinessRule, "APICallLogs.txt");
            }
        }

        // Installs the toolbar as the action bar so the home button is delivered to
        // onOptionsItemSelected.
        setupToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger5.info(logTag, "onResume_Called_yes");
        // The Handler is created on the main thread, so initShipmentDataIfReady runs on the UI
        // thread 500 ms after onResume returns, on every resume.
        long delayDuration = 500;
        new Handler().postDelayed(this::initShipmentDataIfReady, delayDuration);
        setupSyncBannerNew(R.id.pbSyncBanner, R.id.llSyncBanner, R.id.tvSyncBanner, R.id.imgSyncBanner,
                R.id.llOfflineBanner, R.id.tvOfflineBanner, true,
                R.id.rlFirebaseBanner, true);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(this);
        fa.logEvent("screen_view", CommonUtility.createScreenBundle("DLC", this));

        // Registered on every resume and unregistered in onPause, so the two calls must stay
        // paired to avoid a double registration.
        LocalBroadcastManager.getInstance(DLCActivity.this).
                registerReceiver(dashboardBroadcastReceiver,
                        new IntentFilter("DASHBOARD_UPDATE"));

    }

    @Override
    public void onPause() {
        super.onPause();

        // Cleared after unregistering so a later pause does not try to unregister the same
        // receiver again.
        if (imageUpdateReceiver != null) {
            unregisterReceiver(imageUpdateReceiver);
            imageUpdateReceiver = null;
        }

        // A failure while unregistering the local receiver is logged and does not stop the rest of
        // onPause.
        try {
            LocalBroadcastManager.getInstance(DLCActivity.this).unregisterReceiver(dashboardBroadcastReceiver);
        } catch (Exception e) {

            Logger5.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the timer and, in the same branch, resets the static pendingFlag to 1 and hides
        // the payment overlay with its ripple.
        if (timer != null) {
            timer.cancel();
            pendingFlag = 1;
            rl_paymentGateway.setVisibility(View.GONE);
            rippleBg.stopRippleAnimation();
        }

        // Undoes registerScanReceiver from onCreate; the field is non-null only when a listed
        // scanner device matched.
        if (scanResultBroadcastReceiver != null) {
            unregisterReceiver(scanResultBroadcastReceiver);
        }
        adapter = null;

        // Detaches the adapter and drops the pager, fragment, animation and presenter references
        // held by the activity before the views are unbound.
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }
        if (mSelectedFragment != null) {
            mSelectedFragment = null;
        }
        if (loadDLCFragment != null) {
            loadDLCFragment = null;
        }
        if (lottieAnimationView != null) {
            lottieAnimationView = null;
        }

        // unbind runs after the pager and animation references above are cleared and nulls every
        // bound view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (shipmentLocationRepository != null) {
            shipmentLocationRepository = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press is appended to APICallLogs.txt with a formatted timestamp before any
        // decision is made.
        String compansationLog = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                " : " + logTag + " : back button is pressed";
        NorvaLiaLocationService.Companion.appendLog(this, compansationLog, "APICallLogs.txt");
        // Stays false unless the adapter holds a PaymentFragment, in which case that page decides;
        // for example a payment page whose isBackAllowed() returns false swallows the press and
        // the screen stays open.
        boolean skipBackHandlerDLC = false;
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                Fragment fragment = adapter.getFragment(i);
                if (fragment instanceof PaymentFragment) {
                    PaymentFragment paymentFragment = (PaymentFragment) fragment;
                    if (paymentFragment.isBackAllowed()) {
                        Logger5.debug(logTag, "onBackPressedDLCActivity: PaymentFragmentBackAllowed_trueMoneyApiCall_: if " + paymentFragment.isBackAllowed());
                        super.onBackPressed();
                        CommonUtility.finishActivityLeft(DLCActivity.this);
                        skipBackHandlerDLC = true;
                    } else {
                        Logger5.debug(logTag, "onBackPressedDLCActivity: PaymentFragmentBackAllowed_trueMoneyApiCall_: elseif " + paymentFragment.isBackAllowed());
                        skipBackHandlerDLC = true;
                    }

                }
            }
        }

        // Without a payment page the press closes the screen with the left-slide exit used
        // elsewhere in the file.
        if (!skipBackHandlerDLC) {
            super.onBackPressed();
            CommonUtility.finishActivityLeft(DLCActivity.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen directly and does not pass through the payment-page check in
        // onBackPressed; every item is reported as handled by returning true.
        if (item.getItemId() == android.R.id.home) {
            CommonUtility.finishActivityLeft(DLCActivity.this);
        }
        return true;
    }

    @OnClick(R.id.ib_skip)
    public void skipButtonClicked() {

        analyticsTracker.trackEvent("Skip_To_Checkout");
        // Jumps to the last page; with 5 lifecycle steps it selects index 4, and onPageSelected
        // then hides the skip button if that page is a CheckoutFragment.
        viewPager.setCurrentItem(lifeCycleModelList.size() - 1);
    }

    public final void setupToolbar() {
        // Zero content insets and a small left padding place the back icon at the toolbar's edge.
        dlc_toolbar.setPadding(5, 0, 0, 0);
        dlc_toolbar.setContentInsetsAbsolute(0, 0);
        dlc_toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back));
        setSupportActionBar(dlc_toolbar);

        // Home-as-up makes the navigation icon arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public final void setupViewPager() {
        // A new adapter on every call, so refreshTabs rebuilds all pages rather than updating
        // existing ones.
        adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Ordered steps for this shipment, built from the fields readIntentExtras filled;
        // markTabCompleted repeats the same call if it runs before this method.
        lifeCycleModelList = shipmentLocationRepository.buildLifeCycleModels(shipmentType, isOrderClubbed, isMultiSelected, movementType,
                shipmentOrderTypeCd, orderTypeCd, shipmentOrderPaymentType, shipmentLocationsListClubbedItem);
        // Kept in step with the adapter: a title entry is added exactly when a page is added, so
        // index i of this list and of the adapter describe the same tab even when a payment step
        // is skipped.
        List<LinkedHashMap<String, Integer>> fragmentTitles = new ArrayList<>();
        // Adds a fresh page listener on each rebuild.
        setupPageChangeListener();
        // The first page starts selected; onPageSelected advances this value on each page change.
        selectedPosition = 0;
        boolean isPaymentGatewayEnabled = userPreferences.isMiddleMileEnabled();

        for (LifeCycleModel item : lifeCycleModelList) {
            LinkedHashMap<String, Integer> title = new LinkedHashMap<>();
            title.put(item.getTitle(), item.getIcon());
            // Written into the shared template just before each copy below, so every page's Bundle
            // carries its own step position.
            arguments.putInt("ENTITY_ACTUAL_POSITION", item.getActualPosition());

            // The step's entity type, compared without case, decides which fragment backs the
            // page.
            if ("ESIGN".equalsIgnoreCase(item.getEntityType()) ||
                    "ESIGN_PICKUP".equalsIgnoreCase(item.getEntityType())) {
                {
                    fragmentTitles.add(title);
                    Bundle bundle = new Bundle(arguments);
                    adapter.addFragment(EsignFragment.newInstance(bundle), item.getTitle());
                }
            } else if ("CASH_COLLECTED".equalsIgnoreCase(item.getEntityType()) ||
                    "CASH_COLLECTED_PICKUP".equalsIgnoreCase(item.getEntityType())) {
                // The copy is taken before the payment checks, so a payment page added by any
                // route receives this step's position.
                Bundle bundle = new Bundle(arguments);

                // With MODEL_TYPE FMLM and the gateway flag off the payment page is always added;
                // otherwise addPaymentTabIfEligible decides from the order fields.
                if (remoteConfig.getString("MODEL_TYPE").equalsIgnoreCase("FMLM") && !isPaymentGatewayEnabled) {
                    {
                        fragmentTitles.add(title);
                        adapter.addFragment(PaymentFragment.newInstance(bundle), item.getTitle());
                    }
                } else {

                    // For a clubbed group with the gateway on, each clubbed location is tried in
                    // order and the loop stops once showPaymentTab is true, so the group gets at
                    // most one payment page.
                    if (isOrderClubbed) {
                        if (isPaymentGatewayEnabled) {
                            for (ShipmentLocationBean shipmentLocation : shipmentLocationsListClubbedItem) {
                                addPaymentTabIfEligible(bundle,
                                        fragmentTitles,
                                        title,
                                        item,
                                        shipmentLocation.getShipmentOrderPaymentType(),
                                        shipmentLocation.getOrderTypeCd(),
                                        shipmentLocation.getShipmentOrderTypeCd(),
                                        shipmentLocation.getShipmentType(),
                                        shipmentLocation.getMovementType()
                                );

                                if (showPaymentTab) {
                                    break;
                                }
                            }
                        } else {
                            // Clubbed without the gateway, and the single-location case below,
                            // judge only the fields of the resolved main location.
                            addPaymentTabIfEligible(bundle,
                                    fragmentTitles,
                                    title,
                                    item,
                                    shipmentOrderPaymentType,
                                    orderTypeCd,
                                    shipmentOrderTypeCd,
                                    shipmentType,
                                    movementType
                            );
                        }
                    } else { // Not Clubbed
                        addPaymentTabIfEligible(bundle,
                                fragmentTitles,
                                title,
                                item,
                                shipmentOrderPaymentType,
                                orderTypeCd,
                                shipmentOrderTypeCd,
                                shipmentType,
                                movementType
                        );
                    }
                }
            } else if ("EPOP".equalsIgnoreCase(item.getEntityType()) ||
                    "EPOD".equalsIgnoreCase(item.getEntityType())) {
                // EPOP and EPOD share EpodFragment; the page listener tells them apart by
                // shipmentType.
                fragmentTitles.add(title);
                Bundle bundle = new Bundle(arguments);
                adapter.addFragment(EpodFragment.newInstance(bundle), item.getTitle());

            } else if ("LOAD".equalsIgnoreCase(item.getEntityType())) {
                fragmentTitles.add(title);
                // LOAD and UNLOAD both store their page in loadDLCFragment, so if both exist
                // barcodes go to whichever was created last.
                loadDLCFragment = LoadDLCFragment.newInstance(new Bundle(arguments), "MODE_LOAD", this);
                adapter.addFragment(loadDLCFragment, item.getTitle());

            } else if ("UNLOAD".equalsIgnoreCase(item.getEntityType())) {
                fragmentTitles.add(title);
                loadDLCFragment = LoadDLCFragment.newInstance(new Bundle(arguments), "MODE_UNLOAD", this);
                adapter.addFragment(loadDLCFragment, item.getTitle());

            } else if ("FORM".equalsIgnoreCase(item.getEntityType())) {
                fragmentTitles.add(title);
                Bundle bundle = new Bundle(arguments);
                // formId comes from the presenter for this location and form name; the page is
                // registered under the fixed title FORM, while its tab text still comes from
                // fragmentTitles.
                String formId = shipmentLocationRepository.getFormDeliveryType(shipmentLocationId, item.getFormName());
                adapter.addFragment(FormBuilderFragment.newInstance(shipmentId, shipmentLocationId,
                        shipmentType, item.getFormName(), item.getFormKey(), formId, item.getActualPosition(),
                        "ORDER", orderReattemptCount, bundle, logTag), "FORM");

            } else {
                // Any entity type not matched above gets a checkout page.
                fragmentTitles.add(title);
                Bundle bundle = new Bundle(arguments);
                adapter.addFragment(CheckoutFragment.newInstance(bundle), item.getTitle());
            }
        }

        int offset;
        // When the stored mobile API version matches, one page on each side is kept alive;
        // otherwise every page is retained, for example 6 pages give a limit of 5.
        if (userPreferences.matchesProperty(NorvaLiaConstants.MOBILE_API_VERSION_KEY, NorvaLiaConstants.API_VERSION)) {
            offset = 1;
        } else {
            offset = adapter.getCount() - 1;
        }

        // selectedPosition is 0 here, so the first page counts as selected before any page event
        // fires.
        mSelectedFragment = adapter.getFragment(selectedPosition);
        viewPager.setOffscreenPageLimit(offset);
        // The adapter must be set before setupWithViewPager so tabs exist, and custom views are
        // attached afterwards because getTabAt only returns tabs created from the adapter.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < fragmentTitles.size(); i++) {
            for (Map.Entry<String, Integer> entry : fragmentTitles.get(i).entrySet()) {
                String titleText = entry.getKey();
                int iconRes = entry.getValue();
                // Each map holds one title with its icon, so the inner loop runs once per tab.
                View tabView = createTabView(titleText, iconRes, i);
                tabLayout.getTabAt(i).setCustomView(tabView);
            }
        }

        // Remembers tab 0 as highlighted so the first page change can recolour it from its step
        // status.
        tab = tabLayout.getTabAt(0);
        // Starts the counter at step 1, for example the label followed by " (1/4)" for four steps;
        // onPageSelected rewrites it on every change.
        mToolBarTitle.setText(LABEL_TITLE + " (" + 1 + "/" + lifeCycleModelList.size() + ")");
        Drawable dr = ContextCompat.getDrawable(DLCActivity.this, R.drawable.ic_fast_forward);
        ib_skip.setCompoundDrawablesWithIntrinsicBounds(null, null, dr, null);
        ib_skip.setCompoundDrawablePadding((int) CommonUtility.dpToPixels(getResources(), 4));
        // Skip text comes from the localized labels with the string resource as fallback, and the
        // fast-forward icon sits to its right.
        ib_skip.setText(CommonUtility.getLocalizedString("SKIP", getString(R.string.SKIP), languageManager));
    }

    public final void setupPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Logs one screen_view and one tracker event named for the type of the page at
                // position; the first matching type breaks out.
                for (int i = 0; i < adapter.getCount(); i++) {
                    Fragment fragment = adapter.getFragment(position);
                    if (fragment instanceof EsignFragment) {
                        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(DLCActivity.this);
                        fa.logEvent("screen_view", CommonUtility.createScreenBundle("DLC ESign", DLCActivity.this));
                        analyticsTracker.trackEvent("DLC_ESign_Tab_Clicked");
                        break;
                    }
                    if (fragment instanceof LoadDLCFragment) {
                        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(DLCActivity.this);
                        fa.logEvent("screen_view", CommonUtility.createScreenBundle("Load Unload", DLCActivity.this));
                        analyticsTracker.trackEvent("DLC_Load_Unload_Tab_Clicked");
                        break;
                    }
                    if (fragment instanceof CustomerOrderFormFragment) {
                        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(DLCActivity.this);
                        fa.logEvent("screen_view", CommonUtility.createScreenBundle("Custom Form", DLCActivity.this));
                        analyticsTracker.trackEvent("Tab_CustomerOrderFormFragment_Clicked");
                        break;
                    }
                    if (fragment instanceof FormBuilderFragment) {
                        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(DLCActivity.this);
                        fa.logEvent("screen_view", CommonUtility.createScreenBundle("Custom Form", DLCActivity.this));
                        analyticsTracker.trackEvent("DLC_Custom_Form_Tab_Clicked");
                        break;
                    }
                    if (fragment instanceof PaymentFragment) {
                        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(DLCActivity.this);
                        fa.logEvent("screen_view", CommonUtility.createScreenBundle("DLC Payment", DLCActivity.this));
                        analyticsTracker.trackEvent("DLC_Payment_Tab_Clicked");
                        break;
                    }
                    if (fragment instanceof EpodFragment) {
                        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(DLCActivity.this);
                        // EpodFragment is reported as EPoP for pickup shipments and EPoD for all
                        // others.
                        if (NorvaLiaConstants.SHIPMENT_TYPE_PICKUP.equalsIgnoreCase(DLCActivity.this.shipmentType)) {
                            fa.logEvent("screen_view", CommonUtility.createScreenBundle("DLC EPoP", DLCActivity.this));
                            analyticsTracker.trackEvent("DLC_EPop_Tab_Clicked");
                        } else {
                            fa.logEvent("screen_view", CommonUtility.createScreenBundle("DLC EPoD", DLCActivity.this));
                            analyticsTracker.trackEvent("DLC_EPod_Tab_Clicked");
                        }
                        break;
                    }
                    if (fragment instanceof CheckoutFragment) {
                        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(DLCActivity.this);
                        fa.logEvent("screen_view", CommonUtility.createScreenBundle("DLC Checkout", DLCActivity.this));
                        analyticsTracker.trackEvent("DLC_Checkout_Tab_Clicked");
                        break;
                    }
                }
                // Every page change re-checks the prompts; the location dialog appears only when
                // LOCATION_TRIGGERS menu access is missing, and any failure is logged without
                // stopping the rest of the update.
                try {
                    if (!featureFlags.hasAccess("LOCATION_TRIGGERS")) {
                        CommonUtility.createLocationServicesDialog(DLCActivity.this, languageManager, true);
                    }

                    CommonUtility.showWifiDialog(DLCActivity.this, languageManager, remoteConfig);
                } catch (Exception e) {
                    Logger5.logException(e);
                    CrashReporter.getInstance().logMessage(e.getMessage());
                    CrashReporter.getInstance().recordException(e);
                }
                mSelectedFragment = adapter.getFragment(position);
                // Calls the page's onResume directly each time it becomes selected, in addition to
                // the fragment's own lifecycle.
                mSelectedFragment.onResume();
                // The skip button is shown on every page except a checkout page.
                if (mSelectedFragment != null && mSelectedFragment instanceof CheckoutFragment) {
                    ib_skip.setVisibility(View.GONE);

                } else {
                    ib_skip.setVisibility(View.VISIBLE);
                }
                // Order matters: the previous tab is recoloured from its step status (grey while
                // 0, accent once done) before selectedPosition and tab move to the new page, which
                // is then highlighted.
                updateTabColors(tab, lifeCycleModelList.get(selectedPosition));
                selectedPosition = viewPager.getCurrentItem();
                tab = tabLayout.getTabAt(position);
                if (tab != null) {
                    View tabHeading = tab.getCustomView();
                    ImageView tabIcon = tabHeading.findViewById(R.id.iv_icon);
                    TextView tabTitle = tabHeading.findViewById(R.id.tv_title);
                    tabIcon.setColorFilter(ContextCompat.getColor(DLCActivity.this, R.color.colorAccent));
                    tabTitle.setTextColor(ContextCompat.getColor(DLCActivity.this, R.color.black));
                }
                // Counter uses the one-based position, for example position 2 of 5 steps shows "
                // (3/5)".
                mToolBarTitle.setText(LABEL_TITLE + " (" + (position + 1) + "/" + lifeCycleModelList.size() + ")");
                try {
                    // Closes any open keyboard on page change; a failure is logged and reported
                    // instead of aborting the handler.
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(viewPager.getWindowToken(), 0);
                } catch (Exception e) {
                    Logger5.logException(e);
                    CrashReporter.getInstance().logMessage(e.getMessage());
                    CrashReporter.getInstance().recordException(e);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a swipe this tracks the left-hand page, so isSelectedFragmentOfType can
                // briefly report a page other than the one finally selected.
                mSelectedFragment = adapter.getFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });
    }

    /**
     * Adds a PaymentFragment and its title only for a pickup or delivery order that passes the
     * movement type and restricted order type checks, and sets showPaymentTab when it does;
     * otherwise it appends a diagnostic line to APICallLogs.txt. The deliveryTypeCd parameter
     * receives a shipment type.
     */
    public final void addPaymentTabIfEligible(Bundle bundle,
                                              List<LinkedHashMap<String, Integer>> fragmentTitles,
                                              LinkedHashMap<String, Integer> title,
                                              LifeCycleModel item,
                                              String shipmentOrderPaymentType, String orderTypeCd, String shipmentOrderTypeCd, String deliveryTypeCd, String movementType) {

        try {
            // A non-empty movement type other than primary or secondary rules payment out; a null
            // or empty movement type falls through to the order checks.
            if (movementType != null && !movementType.isEmpty() && !NorvaLiaConstants.MOVEMENT_TYPE_PRIMARY.equalsIgnoreCase(movementType) && !NorvaLiaConstants.MOVEMENT_TYPE_SECONDARY.equalsIgnoreCase(movementType)) {
                String compansationLog = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                        " : DLCActivity : Payment Screen was not rendered : movementType = " + movementType;
                NorvaLiaLocationService.Companion.appendLog(this, compansationLog, "APICallLogs.txt");
            } else if (NorvaLiaConstants.SHIPMENT_ORDER_TYPE_PICKUP.equalsIgnoreCase(shipmentOrderTypeCd) &&
                    NorvaLiaConstants.SHIPMENT_TYPE_PICKUP.equalsIgnoreCase(deliveryTypeCd) &&
                    (orderTypeCd == null || orderTypeCd.isEmpty() || !orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.PAYMENT_RESTRICTED_ORDER_TYPE) ||
                            orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.PAYMENT_RESTRICTED_ORDER_TYPE) && shipmentOrderPaymentType.equalsIgnoreCase("COP"))) { // Pickup
                // Because && binds tighter than ||, pickup passes when orderTypeCd is null, empty
                // or not the restricted type, or is the restricted type with payment type COP.
                // Example: pickup order and shipment, restricted type, payment COP adds the page;
                // the same order with COD fails the delivery check too and is only logged.
                showPaymentTab = true;
                fragmentTitles.add(title);
                adapter.addFragment(PaymentFragment.newInstance(bundle), item.getTitle());

            } else if (NorvaLiaConstants.SHIPMENT_TYPE_DELIVERY.equalsIgnoreCase(deliveryTypeCd) &&
                    NorvaLiaConstants.SHIPMENT_ORDER_TYPE_DELIVERY.equalsIgnoreCase(shipmentOrderTypeCd) &&
                    (orderTypeCd == null || orderTypeCd.isEmpty() || !orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.PAYMENT_RESTRICTED_ORDER_TYPE) ||
                            orderTypeCd.equalsIgnoreCase(NorvaLiaConstants.PAYMENT_RESTRICTED_ORDER_TYPE) && shipmentOrderPaymentType.equalsIgnoreCase("COD"))) {
                // Mirror of the pickup rule: delivery shipment and order, with the restricted
                // order type allowed only when the payment type is COD.
                showPaymentTab = true;
                fragmentTitles.add(title);
                adapter.addFragment(PaymentFragment.newInstance(bundle), item.getTitle());
            } else {
                // Records every input of the decision, plus the current showPaymentTab and
                // shipmentType, so a missing payment page can be traced from the log file.
                String compansationLog = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                        " : DLCActivity : showPaymentScreen :- showPaymentTab = " + showPaymentTab +
                        ", lifeCycleModel = " + item.toString() +
                        ", shipmentOrderPaymentType = " + shipmentOrderPaymentType +
                        ", orderTypeCd = " + orderTypeCd +
                        ", shipmentOrderTypeCd = " + shipmentOrderTypeCd +
                        ", deliveryTypeCd = " + deliveryTypeCd +
                        ", movementType = " + movementType +
                        ", shipmentType = " + shipmentType;
                NorvaLiaLocationService.Companion.appendLog(this, compansationLog, "APICallLogs.txt");
            }
        } catch (Exception e) {
            // Any exception raised by the checks is logged and no page is added for this step.
            e.printStackTrace();
            String compansationLog = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                    " : DLCActivity : Payment Detail Screen Exception : " + e.getMessage();
            NorvaLiaLocationService.Companion.appendLog(this, compansationLog, "APICallLogs.txt");
        }
    }

    public View createTabView(final String text, int iconId, int position) {
        LayoutInflater li;
        li = LayoutInflater.from(this.getApplicationContext());
        // Inflated without a parent because TabLayout attaches the view itself through
        // setCustomView.
        View customView = li.inflate(R.layout.custom_tab_dlc, null);
        TextView tv = customView.findViewById(R.id.tv_title);
        tv.setText(text);
        ImageView icon = customView.findViewById(R.id.iv_icon);
        // Tab 0 starts highlighted; later tabs whose step status is 0 start grey, and later tabs
        // with another status keep the layout's default colours. Example: statuses [0,1,0] give
        // tab 0 accent, tab 1 default and tab 2 grey.
        if ((lifeCycleModelList != null && lifeCycleModelList.get(position) != null && position > 0)) {
            if (lifeCycleModelList.get(position).getStatus() == 0) {
                icon.setColorFilter(ContextCompat.getColor(this, R.color.textSecondary));
                tv.setTextColor(ContextCompat.getColor(this, R.color.textSecondary));
            }
        } else if (position == 0) {
            icon.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
            tv.setTextColor(ContextCompat.getColor(this, R.color.black));
        }
        // The icon is set last, and the colour filter applied above tints it.
        icon.setImageDrawable(ContextCompat.getDrawable(DLCActivity.this, iconId));
        return customView;
    }

    public final void updateTabColors(TabLayout.Tab tab, LifeCycleModel item) {
        if (tab != null) {
            // Status 0 restores the grey look; any other status uses the same accent and black as
            // a highlighted tab, so a finished step stays coloured after it is left.
            if (item.getStatus() == 0) {
                View tabView = tab.getCustomView();
                ImageView tabIcon = tabView.findViewById(R.id.iv_icon);
                TextView tabTitle = tabView.findViewById(R.id.tv_title);
                tabIcon.setColorFilter(ContextCompat.getColor(DLCActivity.this, R.color.textSecondary));
                tabTitle.setTextColor(ContextCompat.getColor(DLCActivity.this, R.color.textSecondary));
            } else {
                View tabView = tab.getCustomView();
                ImageView tabIcon = tabView.findViewById(R.id.iv_icon);
                TextView tabTitle = tabView.findViewById(R.id.tv_title);
                tabIcon.setColorFilter(ContextCompat.getColor(DLCActivity.this, R.color.colorAccent));
                tabTitle.setTextColor(ContextCompat.getColor(DLCActivity.this, R.color.black));
            }
        }
    }

    @Override
    public void payOnOff(String status) {
        Logger5.debug(logTag, "payOnOff: " + status);

        // Only the value On, in any case, opens the overlay; every other status hides it.
        if (status.equalsIgnoreCase("On")) {

            Logger5.debug(logTag, "payOnOff_condition: " + status);

            rl_paymentGateway.setVisibility(View.VISIBLE);

            // The guard keeps repeated On calls from restarting a ripple already running.
            if (!rippleBg.isRippleAnimationRunning()) {
                rippleBg.startRippleAnimation();
            }

            imgBluetooth.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_remote_pay));

            TypefaceHelper iconTypefaceHelper = new TypefaceHelper(this);
            tvStatus.setTypeface(iconTypefaceHelper.getTypeface());

            // Shows the connecting text through setConnectionStatus, which posts to the UI thread.
            setConnectionStatus(getString(R.string.connecting));

        } else {

            Logger5.debug(logTag, "payOnOff_condition: " + status);

            // Hiding waits 500 ms and then posts to the UI thread; the null check covers unbind
            // having cleared the bound view in the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (rl_paymentGateway != null) {
                                rl_paymentGateway.setVisibility(View.GONE);

                                rippleBg.stopRippleAnimation();
                            }
                        }
                    });

                }
            }, 500);
        }
    }

    /**
     * Handles dashboard notifications while this screen is showing: stop-trip and force-update
     * types leave for the dashboard, and chat types post a system notification whose intent opens
     * this screen or the messages screen.
     */
    public void onNotificationReceived(String type, String data) {
        if ("SILENTSTOPTRIP".equalsIgnoreCase(type) || "FORCE_UPDATE".equalsIgnoreCase(type)
                || "AUTOSTOPTRIP".equalsIgnoreCase(type)) {
            // These types close this screen and open the dashboard with the notification type as
            // an extra.
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.putExtra("FROM", "NOTIFICATION");
            intent.putExtra("DASHBOARD_NOTIFICATION_INTENT", type);
            CommonUtility.openActivity(this, intent);
            CommonUtility.finishActivityLeft(this);
        } else if ("COMMENT_CHAT".equalsIgnoreCase(type)) {
            if (data != null && !data.equalsIgnoreCase("")) {
                String message = "";
                String notificationEntityId = "";
                String notificationEntityType;
                try {
                    JSONObject jObj = new JSONObject(data);
                    // Missing keys give empty strings; a parse failure keeps fields already read
                    // and clears the type, so no notification is posted below.
                    message = jObj.has("message") ? jObj.getString("message") : "";
                    notificationEntityId = jObj.has("entityId") ? jObj.getString("entityId") : "";
                    notificationEntityType = jObj.has("entityType") ? jObj.getString("entityType") : "";
                } catch (Exception e) {
                    Logger5.logException(e);
                    notificationEntityType = "";
                }
                // Without an entity id nothing is posted.
                if (!notificationEntityId.equalsIgnoreCase("")) {
                    // The notification reopens this screen for the same shipment with CLEAR_TOP
                    // and carries the raw payload as NOTIFICATION_DATA, which readIntentExtras
                    // turns into the leave-screen dialog.
                    Intent intent = new Intent(this, DLCActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentType);
                    intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId);
                    intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
                    intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray);
                    intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
                    intent.putExtra("is_order_clubbed", isOrderClubbed);
                    intent.putExtra("FROM_NOTIFICATION", true);
                    intent.putExtra("NOTIFICATION_DATA", data);
                    // Posted only for WEBUSER entities with ALLOWCHAT access or ORDER entities
                    // with ALLOWORDERCOMMENTS access; any other type is dropped silently.
                    if (notificationEntityType != null && notificationEntityType.equalsIgnoreCase("WEBUSER") && featureFlags.hasAccess("ALLOWCHAT")) {
                        NotificationHelper.showNotification(this, 0, message, intent, false, "");
                    } else if (notificationEntityType != null && notificationEntityType.equalsIgnoreCase("ORDER") && featureFlags.hasAccess("ALLOWORDERCOMMENTS")) {
                        NotificationHelper.showNotification(this, 0, message, intent, false, "");
                    }
                }
            }
        } else if ("CUSTOMER_CHAT".equalsIgnoreCase(type) && data != null && !data.equalsIgnoreCase("")) {
            String message = "";
            String notificationEntityId = "";
            String notificationEntityType;
            try {
                JSONObject jObj = new JSONObject(data);
                message = jObj.has("message") ? jObj.getString("message") : "";
                notificationEntityId = jObj.has("entityId") ? jObj.getString("entityId") : "";
                if (jObj.has("entityName")) {
                    jObj.getString("entityName");
                }
                notificationEntityType = jObj.has("entityType") ? jObj.getString("entityType") : "";
            } catch (Exception e) {
                Logger5.logException(e);
                notificationEntityType = "";
            }
            if (!notificationEntityId.equalsIgnoreCase("")) {
                // Customer chat opens the messages screen directly, with the same shipment extras
                // as the comment case.
                Intent intent = new Intent(this, MessagesActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentType);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray);
                intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
                intent.putExtra("is_order_clubbed", isOrderClubbed);
                intent.putExtra("FROM_NOTIFICATION", true);
                intent.putExtra("NOTIFICATION_DATA", data);
                // Only CLIENTNODE entities with CUSTOMER_CHAT access post a notification, and its
                // intent asks the messages screen for the IFRAME inbox type.
                if (notificationEntityType != null && notificationEntityType.equalsIgnoreCase("CLIENTNODE") && featureFlags.hasAccess("CUSTOMER_CHAT")) {
                    intent.putExtra("FROM", InboxFragment.InboxMessageType.IFRAME);
                    NotificationHelper.showNotification(this, 0, message, intent, false, "");
                }
            }
        }
    }

    @Override
    public void touchNGoAction(String status, String strRedirectUrl, String strPaymentLink, String strPaymentReferenceId) {
        Logger5.debug(logTag, "touchNGoAction: " + status + ",   strRedirectUrl = " + strRedirectUrl + ",  strPaymentLink = " + strPaymentLink + ",   strPaymentReferenceId = " + strPaymentReferenceId);

        // Shows the payment overlay with a short slide before the page starts loading.
        setTouchNGoVisible(true);

        try {
            String compansationLog = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                    " : apiCallTouchNGo_payment_DLCActivity_touchNGoAction: Perform WebView Action: touchNGoAction" + status + ",  strPaymentLink: " + strPaymentLink + ",   strPaymentReferenceId: " + strPaymentReferenceId;
            NorvaLiaLocationService.Companion.appendLog(this, compansationLog, "APICallLogs.txt");
        } catch (Exception e) {
            Logger5.logException(e);
        }

        WebSettings webSettings = wvTouchNGoPaymentLink.getSettings();
        // The payment page is given JavaScript, automatic popups, multiple windows and DOM
        // storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);

        // No-cache mode together with clearCache(true) makes each payment link load fresh from the
        // network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        wvTouchNGoPaymentLink.clearCache(true);

        // Switches to a desktop user agent; configureUserAgent also reloads, before loadUrl below
        // replaces the page.
        configureUserAgent(wvTouchNGoPaymentLink, true);

        wvTouchNGoPaymentLink.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Logger5.debug(TAG, "touchNGoAction: webViewClient_wvTouchNGoPaymentLink_onProgressChanged = " + newProgress);

                // Any progress under 100 shows the overlay and 100 asks hideLoading, which keeps
                // it if a step fragment is still loading.
                if (newProgress < 100) {
                    showLoading();
                }
                if (newProgress == 100) {
                    hideLoading();
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Returning true marks each console message as handled after it is logged here.
                Logger5.debug(TAG, "touchNGoAction: webViewClient_wvTouchNGoPaymentLink_onConsoleMessage = " + consoleMessage.message().toString());

                return true;
            }
        });

        wvTouchNGoPaymentLink.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger5.debug(TAG, "touchNGoAction: webViewClient_wvTouchNGoPaymentLink_onPageFinished02 = url: " + url + ",       matchURL: " + strRedirectUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger5.debug(TAG, "touchNGoAction: webViewClient_wvTouchNGoPaymentLink_onPageStarted = url: " + url + ",       matchURL: " + strRedirectUrl);

                // Reaching the redirect URL means the payment flow on the provider page has finished
                if (url.equalsIgnoreCase(strRedirectUrl)) {
                    // The match is on the whole URL, ignoring case; for example a started URL
                    // equal to strRedirectUrl apart from letter case still closes the overlay and
                    // reports completion.
                    setTouchNGoVisible(false);
                    Logger5.debug(TAG, "touchNGoAction_onPageStarted: touchNGo_paymentLink_done");
                    if (paymentCallback != null) {
                        Logger5.debug(TAG, "touchNGoAction: onPageStarted_interface_Called");

                        try {
                            String compansationLog = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                                    " : apiCallTouchNGo_payment_DLCActivity_touchNGoAction: TnG Payment Process Completed now redirected to payment page";
                            NorvaLiaLocationService.Companion.appendLog(DLCActivity.this, compansationLog, "APICallLogs.txt");
                        } catch (Exception e) {
                            Logger5.logException(e);
                        }

                        // Hands the fixed completion token to the payment callback after the
                        // overlay is hidden.
                        paymentCallback.onTouchNGoResult("touchNGo_paymentLink_done");
                    } else {
                        Logger5.debug(TAG, "touchNGoAction: onPageStarted_interface_NotCalled");
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Logger5.debug(TAG, "touchNGoAction: webViewClient_wvTouchNGoPaymentLink_onReceivedError = errorCode: " + errorCode + ",  description: " + description + ", failingUrl: " + failingUrl);

                try {
                    String compansationLog = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                            " : touchNGoAction: webViewClient_wvTouchNGoPaymentLink_onReceivedError errorCode= " + errorCode + ",  description = " + description + ",  failingUrl = " + failingUrl;
                    NorvaLiaLocationService.Companion.appendLog(DLCActivity.this, compansationLog, "APICallLogs.txt");
                } catch (Exception e) {
                    Logger5.logException(e);
                }

                // Shown at the top as a warning with the web view's description appended.
                String errorMessage = "Oh no! " + description;

                SnackbarHelper.make(DLCActivity.this,
                        parentLayout,
                        errorMessage,
                        SnackbarHelper.MessageType.WARNING,
                        SnackbarHelper.MessagePosition.TOP,
                        0
                ).show();

                // Any load error closes the payment overlay, so the user returns to the payment
                // page.
                setTouchNGoVisible(false);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger5.debug(TAG, "touchNGoAction: webViewClient_wvTouchNGoPaymentLink_shouldOverrideUrlLoading = url: " + url + ",       matchURL: " + strRedirectUrl);

                // Every navigation is loaded in this same WebView and reported as handled, so
                // links never open an outside browser and onPageStarted sees each URL, including
                // the redirect.
                view.loadUrl(url);
                return true;
            }
        });

        // The provider's payment link is loaded last, after both clients are attached, so its
        // first page start is observed.
        wvTouchNGoPaymentLink.loadUrl(strPaymentLink);
    }

    public final void setTouchNGoVisible(boolean isVisible) {
        ViewGroup transitionsContainer = (ViewGroup) findViewById(R.id.parent_layot);
        View changeVisibilityButton = findViewById(R.id.rl_touchNGoPayment);
        // A 50 ms slide from the bottom targets only the overlay view.
        Transition transition = new Slide(Gravity.BOTTOM);
        transition.setDuration(50);
        transition.addTarget(R.id.rl_touchNGoPayment);

        // beginDelayedTransition must run before the visibility change so that change is animated.
        TransitionManager.beginDelayedTransition(transitionsContainer, transition);
        changeVisibilityButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void setConnectionStatus(String status) {
        // Posted to the UI thread so it can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvStatus.setText(status);
            }
        });
    }


    /**
     * When isDesktopSite is true, swaps the first parenthesised platform segment of the user agent
     * for a desktop Linux token and turns on wide viewport and overview mode; when false, null
     * restores the default agent and both flags turn off. Either way the page reloads.
     */
    public final void configureUserAgent(WebView webView, boolean isDesktopSite) {
        String userAgent;
        if (isDesktopSite) {
            String newUA = null;
            try {

                newUA = webView.getSettings().getUserAgentString();
                // Example: "Mozilla/5.0 (Linux; Android; X) AppleWebKit/..." gives defUA "(Linux;
                // Android; X)" and newUA "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/...".
                String defUA = webView.getSettings().getUserAgentString().substring(newUA.indexOf("("), newUA.indexOf(")") + 1);

                newUA = webView.getSettings().getUserAgentString().replace(defUA, "(X11; Linux x86_64)");


            } catch (Exception e) {
                // On failure newUA keeps the unmodified agent or stays null, and whichever it
                // holds is applied below.
                e.printStackTrace();
            }
            userAgent = newUA;
        } else {
            userAgent = null;
        }
        webView.getSettings().setUserAgentString(userAgent);
        webView.getSettings().setUseWideViewPort(isDesktopSite);
        webView.getSettings().setLoadWithOverviewMode(isDesktopSite);
        // Reload applies the new agent and viewport settings to the page already loaded.
        webView.reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are only logged; no request code is acted on here.
        super.onActivityResult(requestCode, resultCode, data);
        Logger5.info(TAG, "onActivityResult_requestCode -  " + requestCode);
    }

    /**
     * Collects characters from key events until TAB or ENTER ends a barcode; it is emptied after
     * every terminator.
     */
    private final StringBuffer buffer = new StringBuffer();

    // Hardware scanners deliver a barcode as key events terminated by TAB or ENTER
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        String character;
        int unicodeChar = 0;

        // The hardware back key is routed to onBackPressed so the payment-page check applies to it
        // too.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return false;
        }

        try {
            unicodeChar = event.getUnicodeChar();

            byte[] b = String.valueOf(unicodeChar).getBytes(StandardCharsets.UTF_8);
            character = new String(b, StandardCharsets.UTF_8);

        } catch (Exception e) {
            Logger5.logException(e);
        }

        // Every key other than TAB that produces a character is appended; keys without one, such
        // as shift, give 0 and are skipped. ENTER produces a newline that is appended and later
        // removed by trim.
        if (event.getKeyCode() != KeyEvent.KEYCODE_TAB) {
            if (event.getUnicodeChar() == '_') {
                buffer.append("_");
            } else if (event.getUnicodeChar() != 0) {
                buffer.append((char) event.getUnicodeChar());
            }
        }

        // TAB or ENTER ends the barcode. Example: keys A, B, 1, ENTER leave "AB1\n" in the buffer
        // and pass "AB1" on.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_TAB) || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

            String barcode = buffer.toString().trim();
            if (loadDLCFragment != null) {
                // Delivered only while the current page is a load/unload page; otherwise the
                // barcode is dropped.
                if (adapter.getFragment(viewPager.getCurrentItem()) instanceof LoadDLCFragment) {
                    loadDLCFragment.onBarcodeScanned(barcode);
                }
            }
            // Cleared whether or not the barcode was delivered, so characters never carry over
            // into the next scan.
            buffer.delete(0, buffer.length());

        }


        // Every key reaching this point is reported as handled, so the default key handling does
        // not run for it.
        return true;

    }

    private ScanResultReceiver scanResultBroadcastReceiver;

    /**
     * Receives barcodes broadcast by the scanner devices matched in onCreate and routes them like
     * the key-event path.
     */
    public class ScanResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(SCAN_ACTION)) {
                String barcode = intent.getStringExtra("data");

                // Null or empty barcodes are ignored; others are trimmed and delivered only while
                // a load/unload page is showing.
                if (barcode != null && !barcode.isEmpty()) {
                    if (loadDLCFragment != null) {
                        if (adapter.getFragment(viewPager.getCurrentItem()) instanceof LoadDLCFragment) {
                            loadDLCFragment.onBarcodeScanned(barcode.trim());
                        }
                    }
                }
            } else {
                CommonUtility.playSound(DLCActivity.this, R.raw.invalid_barcode);
                Toast.makeText(DLCActivity.this, LABEL_INVALID_BARCODE, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Registered dynamically for SCAN_ACTION only; onDestroy unregisters it.
     */
    public final void registerScanReceiver() {
        scanResultBroadcastReceiver = new ScanResultReceiver();
        IntentFilter scanResultIntentFilter = new IntentFilter();
        scanResultIntentFilter.addAction(SCAN_ACTION);
        registerReceiver(scanResultBroadcastReceiver, scanResultIntentFilter);
    }

    /**
     * Icon on the payment overlay; payOnOff sets its remote-pay image.
     */
    @BindView(R.id.imgBluetooth)
    ImageView imgBluetooth;

    @Override
    public List<LifeCycleModel> getItems() {
        // Returns the live step list, not a copy, so callers see status changes made by
        // markTabCompleted.
        return lifeCycleModelList;
    }

    @Override
    public void refresh() {
        // Only hides the skip button; pages and tabs are left as they are.
        ib_skip.setVisibility(View.GONE);
    }

    @Override
    public void selectTab(int position) {
        // Positions at or past the step count are ignored.
        if (position < lifeCycleModelList.size()) {
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void moveToNextTab() {
        int nextPage = 0;
        // Example: on page 2 of 4 steps nextPage is 3 and is shown; on the last page nextPage
        // equals the size and nothing changes.
        if (isPendingRedirectionActivated) {
            nextPage = shipmentLocationRepository.getNextLifeCycleIndex(shipmentLocationId, shipmentType);
        } else {
            nextPage = viewPager.getCurrentItem() + 1;
        }

        if (nextPage < lifeCycleModelList.size()) {
            viewPager.setCurrentItem(nextPage);
        }
    }

    @Override
    public void markTabCompleted(int tabIndex) {

        // Builds the step list if tabs are not set up yet, so a completion reported early still
        // updates the model.
        if (lifeCycleModelList == null) {
            lifeCycleModelList = shipmentLocationRepository.buildLifeCycleModels(shipmentType, isOrderClubbed, isMultiSelected, movementType,
                    shipmentOrderTypeCd, orderTypeCd, shipmentOrderPaymentType, shipmentLocationsListClubbedItem);
        }
        // -1 means the step currently selected.
        if (tabIndex == -1) {
            tabIndex = selectedPosition;
        }
        // Example: tabIndex 2 with 4 steps sets step 2 to status 1 and swaps its icon for the
        // tick; later deselection keeps it in accent colour through updateTabColors.
        if (lifeCycleModelList != null && tabIndex < lifeCycleModelList.size()) {
            lifeCycleModelList.get(tabIndex).setStatus(1);
            TabLayout.Tab selectedTab = tabLayout.getTabAt(tabIndex);
            if (selectedTab != null) {
                View tabView = selectedTab.getCustomView();
                if (tabView != null) {
                    ImageView tabIcon = tabView.findViewById(R.id.iv_icon);
                    TextView tabTitle = tabView.findViewById(R.id.tv_title);
                    tabIcon.setColorFilter(ContextCompat.getColor(DLCActivity.this, R.color.colorAccent));
                    tabTitle.setTextColor(ContextCompat.getColor(DLCActivity.this, R.color.black));
                    tabIcon.setImageDrawable(ContextCompat.getDrawable(DLCActivity.this, R.drawable.ic_complete_tick));
                }
            }
        }
    }


    public void showLoading() {
        // Null checks cover calls after unbind has cleared the views.
        if (loadingText != null) {
            loadingText.setText(CommonUtility.getLocalizedString("please_wait_dialog", getString(R.string.please_wait_dialog), languageManager));
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        List<LifeCycleModel> lifeCycle = new LinkedList<>();
        boolean isEsignOrLoad = false;

        // The overlay is shared by all pages, so it is hidden only when no step fragment reports
        // itself still loading; the first busy page found is recorded in currentFragment and ends
        // the scan. Example: the payment web page reaches 100 while a FormBuilderFragment is still
        // loading, so the overlay stays.
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment fragment = adapter.getFragment(i);
            if (fragment instanceof EsignFragment) {
                EsignFragment esignFragment = (EsignFragment) fragment;
                if (esignFragment.isLoading()) {
                    currentFragment = "EsignFragment";
                    isEsignOrLoad = true;
                    break;
                }
            } else if (fragment instanceof LoadDLCFragment) {
                LoadDLCFragment loadDLCFragment = (LoadDLCFragment) fragment;
                if (loadDLCFragment.isLoadingInProgress()) {
                    currentFragment = "LoadDLCFragment";
                    isEsignOrLoad = true;
                    break;
                }
            } else if (fragment instanceof FormBuilderFragment) {
                FormBuilderFragment formBuilderFragment = (FormBuilderFragment) fragment;
                if (formBuilderFragment.isLoading()) {
                    currentFragment = "FormBuilderFragment";
                    isEsignOrLoad = true;
                    break;
                }
            } else if (fragment instanceof PaymentFragment) {
                PaymentFragment formBuilderFragment = (PaymentFragment) fragment;
                if (formBuilderFragment.isLoading()) {
                    currentFragment = "PaymentFragment";
                    isEsignOrLoad = true;
                    break;
                }
            } else if (fragment instanceof EpodFragment) {
                EpodFragment epodFragment = (EpodFragment) fragment;
                if (epodFragment.isLoading()) {
                    currentFragment = "EpodFragment";
                    isEsignOrLoad = true;
                    break;
                }
            } else if (fragment instanceof CheckoutFragment) {
                CheckoutFragment checkoutFragment = (CheckoutFragment) fragment;
                if (checkoutFragment.isLoading()) {
                    currentFragment = "CheckoutFragment";
                    isEsignOrLoad = true;
                    break;
                }
            }
        }
        if (loadingLayout != null && !isEsignOrLoad) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void logEvent(String eventName, String formName, long entityId) {
        // Sends forms to the camera: the event name is passed on as the form name and the form
        // name as the image key.
        openEpodCamera("FORM_CAMERA_MODE", eventName, formName, entityId);
    }

    public void openEpodCamera(String epodMode, String formName, String imageKey, long entityId) {
        int iLevel = 0;
        try {
            CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            // iLevel ends as the hardware level of the last camera listed; with no cameras it
            // stays 0 and the Camera2-based preview is chosen.
            for (String cameraId : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
                iLevel = Integer.parseInt(String.valueOf(characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)));

            }
            // 2 is the value of CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY, so
            // legacy-level devices take the EpodPreviewActivity path.
            if (iLevel == 2) {
                Intent intent = new Intent(DLCActivity.this, EpodPreviewActivity.class);
                intent.putExtra("EPOD_MODE", epodMode);
                intent.putExtra("shipmentId", entityId);
                intent.putExtra("shipmentLocationId", shipmentLocationId);
                if (isMultiSelected) {
                    intent.putExtra("is_multi_selected", true);
                    intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
                }
                // Form mode adds the form name and image key; both branches then start the same
                // activity.
                if ("FORM_CAMERA_MODE".equalsIgnoreCase(epodMode)) {
                    intent.putExtra("FORM_NAME", formName);
                    intent.putExtra("FORM_IMAGE_KEY", imageKey);
                    startActivity(intent);
                } else {
                    startActivity(intent);
                }
            } else if (Build.MANUFACTURER.toLowerCase().contains("oneplus")) {
                Intent intent = new Intent(DLCActivity.this, EpodPreviewActivity.class);
                intent.putExtra("EPOD_MODE", epodMode);
                intent.putExtra("shipmentId", entityId);
                intent.putExtra("shipmentLocationId", shipmentLocationId);
                if (isMultiSelected) {
                    intent.putExtra("is_multi_selected", true);
                    intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
                }
                if ("FORM_CAMERA_MODE".equalsIgnoreCase(epodMode)) {
                    intent.putExtra("FORM_NAME", formName);
                    intent.putExtra("FORM_IMAGE_KEY", imageKey);
                }
                startActivity(intent);
            } else {
                // Unlike the two paths above, this one does not pass the multi-select flag or the
                // location id array.
                Intent intent = new Intent(DLCActivity.this, EpodPreviewActivityCamera2.class);
                intent.putExtra("EPOD_MODE", epodMode);
                intent.putExtra("shipmentId", entityId);
                intent.putExtra("shipmentLocationId", shipmentLocationId);
                if ("FORM_CAMERA_MODE".equalsIgnoreCase(epodMode)) {
                    intent.putExtra("FORM_NAME", formName);
                    intent.putExtra("FORM_IMAGE_KEY", imageKey);
                }
                startActivity(intent);
            }
        } catch (Exception e) {
            // Camera access or launch failures are logged and reported, and no preview screen
            // opens.
            Logger5.logException(e);
            CrashReporter.getInstance().logMessage(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }
    }

    public void loadClubbedShipmentIds() {

        // Delivery groups are searched in PICKEDUP state and others in INTRANSIT; both arrays use
        // the same group key, shipment type and state filters.
        if (shipmentLocation != null) {
            String state = "INTRANSIT";
            if (shipmentLocation.getShipmentType().equalsIgnoreCase(NorvaLiaConstants.SHIPMENT_TYPE_DELIVERY)) {
                state = "PICKEDUP";
            }
            shipmentLocationIdArray = shipmentLocationDao.findLocationIds(shipmentLocation.getClubbingKey(), shipmentType, state, "INTRANSIT");

            shipmentIdArray = shipmentLocationDao.findShipmentIdsByOrder(shipmentLocation.getClubbingKey(), shipmentType, state, "INTRANSIT");
        } else {
            // Without a resolved location the intent extras are read again instead.
            readIntentExtras();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void loadLabels() {

        // Pickup shipments get the pickup title and every other type the delivery title.
        if ((NorvaLiaConstants.SHIPMENT_TYPE_PICKUP).equalsIgnoreCase(shipmentType)) {
            LABEL_TITLE = CommonUtility.getLocalizedString("pickup_process", getString(R.string.pickup_process), languageManager);
        } else {
            LABEL_TITLE = CommonUtility.getLocalizedString("delivery_process", getString(R.string.delivery_process), languageManager);
        }
        LABEL_INVALID_BARCODE = CommonUtility.getLocalizedString("invalid_barcode_scanned", getString(R.string.invalid_barcode_scanned), languageManager);
        LABEL_WARNING_AT_PAYMENT_PROCESSING = CommonUtility.getLocalizedString("warning_message_at_payment_processing", getString(R.string.warning_message_at_payment_processing), languageManager);
    }

    private void initShipmentDataIfReady() {
        // Runs from the delayed post in onResume and does nothing until injection has supplied
        // shipmentLocationDao.
        if (shipmentLocationDao != null) {
            loadShipmentDetails();
        }
    }

    public final void loadShipmentDetails() {
        // Labels and tabs are built only while shipmentLocation is still null; later resumes
        // re-read the extras and rebuild the arguments template without rebuilding pages.
        if (shipmentLocation == null) {
            readIntentExtras();
            loadLabels();
            refreshTabs();
        } else {
            readIntentExtras();
        }
    }

    /**
     * Resolves the working location from the intent, fills the shipment fields and id arrays, and
     * rebuilds the arguments template; when the screen came from a notification it also offers to
     * leave for the messages screen.
     */
    public final void readIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // An absent extra gives 0 from getLong.
            shipmentLocationId = getIntent().getExtras().getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY);

            // The multi-select flag and array are read only when the flag is true, so a later call
            // never turns multi-select off.
            if (getIntent().getExtras().getBoolean("is_multi_selected")) {
                isMultiSelected = getIntent().getExtras().getBoolean("is_multi_selected");
                shipmentLocationIdArray = getIntent().getExtras().getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY);
            }

            isOrderClubbed = getIntent().getExtras().getBoolean("is_order_clubbed");

            if (shipmentLocationRepository != null) {
                shipmentLocation = shipmentLocationRepository.loadShipmentLocation(shipmentLocationId);
            }

            // A fresh template each call; pages already built keep their own copies.
            arguments = new Bundle();

            if (shipmentLocation != null) {
                if ((shipmentLocation != null) && (isOrderClubbed)) {
                    // A cancelled main location in a clubbed group is replaced by the first active
                    // sibling: pickup groups look for INTRANSIT, others for PICKEDUP.
                    if (shipmentLocation.getState().equalsIgnoreCase("CANCELLED")) {
                        long[] tempShipmentLocationArray = null;
                        if (shipmentLocation.getShipmentType().equalsIgnoreCase(NorvaLiaConstants.SHIPMENT_TYPE_PICKUP)) {
                            tempShipmentLocationArray = shipmentLocationDao.findLocationIds(shipmentLocation.getClubbingKey(), shipmentLocation.getShipmentType(), "INTRANSIT", "INTRANSIT");
                        } else {
                            tempShipmentLocationArray = shipmentLocationDao.findLocationIds(shipmentLocation.getClubbingKey(), shipmentLocation.getShipmentType(), "PICKEDUP", "INTRANSIT");
                        }
                        if ((tempShipmentLocationArray != null) && (tempShipmentLocationArray.length > 0)) {
                            shipmentLocation = shipmentLocationRepository.loadShipmentLocation(tempShipmentLocationArray[0]);
                        }
                        Logger5.debug(logTag, "***** ***** ***** ***** DLC ACTIVITY 2.1 : state " + shipmentLocation.getState() +
                                " shipmentLocationId " + shipmentLocation.getShipmentLocationId()
                                +
                                " tempShipmentLocationArray : " + tempShipmentLocationArray.length);

                    }
                }
            }

            if (shipmentLocation != null) {

                // Every shipment field used by the steps, the payment check and the forms comes
                // from the resolved location.
                shipmentLocationId = shipmentLocation.getShipmentLocationId();
                shipmentId = shipmentLocation.getShipmentId();
                shipmentType = shipmentLocation.getShipmentType();
                shipmentOrderTypeCd = shipmentLocation.getShipmentOrderTypeCd();
                movementType = shipmentLocation.getMovementType();
                orderTypeCd = shipmentLocation.getOrderTypeCd();

                shipmentOrderPaymentType = shipmentLocation.getShipmentOrderPaymentType();
                isOtpGenerate = shipmentLocation.isOtpGenerate();
                sendVerificationCD = shipmentLocation.isSendVerificationCd();
                customerResendCount = shipmentLocation.getCustomerResendCount();
                branchResendCount = shipmentLocation.getBranchResendCount();
                orderReattemptCount = shipmentLocation.getNoOfAttempts();
                Logger5.info(TAG, "isOtpGenerate 44 ==> " + isOtpGenerate);
                // All locations sharing this location's clubbing key and shipment type, used by
                // the payment check and the step builder.
                shipmentLocationsListClubbedItem = shipmentLocationDao.getClubbedShipmentLocations(shipmentLocation.getClubbingKey(), shipmentLocation.getShipmentType());

                // Ids come from one of three cases: multi-select narrows the passed array by
                // package status and loads those locations; more than one clubbed location with
                // GROUP_SHIPMENT access marks the order clubbed and loads the group; otherwise
                // one-element arrays hold this location. Example: 3 clubbed locations without
                // GROUP_SHIPMENT access give length-1 arrays.
                if (isMultiSelected) {
                    shipmentLocationIdArray = shipmentLocationDao.findMultiSelectLocationIds(shipmentLocationIdArray, shipmentType, shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                    shipmentIdArray = shipmentLocationDao.findShipmentIds(shipmentLocationIdArray, shipmentType, shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                    shipmentLocationsListClubbedItem = shipmentLocationDao.findShipmentsByLocationIds(shipmentLocationIdArray, shipmentLocation.getShipmentType());
                } else if (shipmentLocationsListClubbedItem != null && !shipmentLocationsListClubbedItem.isEmpty() && shipmentLocationsListClubbedItem.size() > 1 && featureFlags.hasAccess("GROUP_SHIPMENT")) {
                    isOrderClubbed = true;
                    loadClubbedShipmentIds();
                } else {
                    isOrderClubbed = false;
                    shipmentLocationIdArray = new long[1];
                    shipmentLocationIdArray[0] = shipmentLocationId;
                    shipmentIdArray = new long[1];
                    shipmentIdArray[0] = shipmentId;
                }

                // If the main location is still cancelled, the ids given to the pages switch to
                // the first group member in INTRANSIT, while shipmentLocation itself stays
                // unchanged.
                if ((shipmentLocation.getState().equalsIgnoreCase("CANCELLED")) && (isOrderClubbed) && (shipmentLocationIdArray.length > 1)) {
                    for (int i = 0; i < shipmentLocationIdArray.length; i++) {
                        ShipmentLocationBean tempShipmentLocation = shipmentLocationRepository.getShipmentLocationById(shipmentLocationIdArray[i]);
                        if ((tempShipmentLocation != null) && (tempShipmentLocation.getLocationStatusCd().equalsIgnoreCase("INTRANSIT"))) {
                            shipmentLocationId = tempShipmentLocation.getShipmentLocationId();
                            shipmentId = tempShipmentLocation.getShipmentId();
                            shipmentType = tempShipmentLocation.getShipmentType();
                            break;
                        }
                    }
                }

                if (shipmentLocation != null) {
                    // These keys form the template that setupViewPager copies into every page.
                    arguments.putLong(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId);
                    arguments.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
                    arguments.putString(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentType);
                    arguments.putLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray);
                    arguments.putLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
                    arguments.putBoolean("is_order_clubbed", isOrderClubbed);
                    arguments.putString("orderNo", shipmentLocation.getOrderNo());
                    arguments.putBoolean("is_otp_generated", isOtpGenerate);
                    arguments.putBoolean("send_verification_cd", sendVerificationCD);
                    arguments.putInt("customer_resend_count", customerResendCount);
                    arguments.putInt("branch_resend_count", branchResendCount);
                    arguments.putInt("custom_form_reattempt_count", orderReattemptCount);
                    Logger5.info(TAG, "isOtpGenerate 55 ==> " + isOtpGenerate);

                    // Multi-select writes the same array under the location array key and adds the
                    // flag so pages can tell the cases apart.
                    if (isMultiSelected) {
                        arguments.putBoolean("is_multi_selected", true);
                        arguments.putLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
                    }
                }
            }
        }

        // Set only on intents built by onNotificationReceived, so the dialog appears on each
        // resume while that intent remains the screen's intent.
        if ((getIntent() != null) && getIntent().getBooleanExtra("FROM_NOTIFICATION", false)) {
            String dataObject = getIntent().getExtras().getString("NOTIFICATION_DATA");
            String LABEL_YES = CommonUtility.getLocalizedString("YES", getString(R.string.YES), languageManager);
            String LABEL_NO = CommonUtility.getLocalizedString("NO", getString(R.string.NO), languageManager);
            if (dataObject != null && !dataObject.equalsIgnoreCase("")) {
                try {
                    // Missing keys leave entityId, entityName and entityType unchanged; a parse
                    // failure is only logged.
                    JSONObject jObj = new JSONObject(dataObject);
                    if (jObj.has("entityId")) {
                        entityId = jObj.getString("entityId");
                    }
                    if (jObj.has("entityName")) {
                        entityName = jObj.getString("entityName");
                    }
                    if (jObj.has("entityType")) {
                        entityType = jObj.getString("entityType");
                    }
                } catch (Exception e) {
                    Logger5.logException(e);
                }
            }
            String strTitle = CommonUtility.getLocalizedString("Are you sure, you want to leave this screen ?", getString(R.string.are_you_sure_you_want_to_leave_this_screen), languageManager);
            // The dialog receives the NO label before the YES label; the positive action leaves
            // only when an entity id was parsed.
            AlertDialogs.showSingleOptionDialog(DLCActivity.this, "", strTitle, R.drawable.ic_forbidden, LABEL_NO, LABEL_YES, new DialogActionListener() {
                @Override
                public void onPositive() {
                    if (!entityId.equalsIgnoreCase("")) {
                        Intent intent = new Intent(DLCActivity.this, MessagesActivity.class);
                        intent.putExtra("IS_DATA_LOADING", false);
                        // The entity id is parsed as a number and sent as the shipment id; the
                        // entity type picks the inbox type of the messages screen.
                        intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, Long.parseLong(entityId));
                        intent.putExtra("ENTITYNAME", entityName);
                        intent.putExtra("UNREAD_COUNT", 1);
                        if (entityType != null && entityType.equalsIgnoreCase("WEBUSER")) {
                            intent.putExtra("FROM", InboxFragment.InboxMessageType.CHAT);
                        } else if (entityType != null && entityType.equalsIgnoreCase("ORDER")) {
                            intent.putExtra("FROM", InboxFragment.InboxMessageType.COMMENT);
                        } else if (entityType != null && entityType.equalsIgnoreCase("CLIENTNODE")) {
                            intent.putExtra("FROM", InboxFragment.InboxMessageType.IFRAME);
                        }
                        // Opens the messages screen and closes this one with the left-slide exit.
                        CommonUtility.startActivitySafely(DLCActivity.this, intent);
                        CommonUtility.finishActivityLeft(DLCActivity.this);
                    }

                    analyticsTracker.trackEvent("DLC_Geofence_Warning_Confirmed");
                }

                @Override
                public void onNegative() {
                    analyticsTracker.trackEvent("DLC_Geofence_Warning_Cancelled");
                }

            });
        }

        try {
            // On the first call the label is still null because loadShipmentDetails runs
            // loadLabels afterwards, so the warning text is only set on later calls.
            if (LABEL_WARNING_AT_PAYMENT_PROCESSING != null && tvWarningAtPaymentProcessing != null) {
                tvWarningAtPaymentProcessing.setText(LABEL_WARNING_AT_PAYMENT_PROCESSING);
            }
        } catch (Exception e) {
            Logger5.logException(e);
            CrashReporter.getInstance().logMessage(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }

    }

    public static void setSharedValue(String value) {
        // Writes the static field shared by all instances of this screen.
        sharedValue = value;
    }

    public long[] getShipmentIdArray() {
        // Returns the live array held by this screen, not a copy.
        return shipmentIdArray;
    }

    public long[] getShipmentLocationIdArray() {
        return shipmentLocationIdArray;
    }

    public final void refreshTabs() {
        // Rebuilds every page with a new adapter and adds one more page listener.
        setupViewPager();
    }

    public boolean isSelectedFragmentOfType(Fragment fragment) {
        // Compares exact classes, so a subclass of the given fragment's class does not match; for
        // example two EsignFragment instances match each other.
        return ((mSelectedFragment != null) && (fragment != null) && (mSelectedFragment.getClass().equals(fragment.getClass())));
    }

    // The step fragments reach this screen as DlcEntitiesRedirection: the same actions under their names.
    @Override public void refreshEntities() { refresh(); }
    /**
     * All five position callbacks mark the given step completed and do not change the page; -1
     * marks the selected step.
     */
    @Override public void moveToEntity(int position) { markTabCompleted(position); }
    @Override public void redirectToEntity(int position) { markTabCompleted(position); }
    @Override public void redirectToPosition(int position) { markTabCompleted(position); }
    @Override public void updateSelectedPosition(int position) { markTabCompleted(position); }
    @Override public void onEntityUpdated(int position) { markTabCompleted(position); }
    /**
     * Both proceed callbacks advance by one page, or to the presenter's next index when pending
     * redirection is on.
     */
    @Override public void onProceed() { moveToNextTab(); }
    @Override public void proceedToNext() { moveToNextTab(); }
    /**
     * Payment completion only hides the skip button.
     */
    @Override public void onPaymentCompleted() { refresh(); }
    /**
     * Arguments are forwarded in the same order touchNGoAction takes them.
     */
    @Override public void onPaymentLinkGenerated(String paymentType, String redirectUrl, String paymentLink, String paymentReferenceId) { touchNGoAction(paymentType, redirectUrl, paymentLink, paymentReferenceId); }
    /**
     * The payment mode string decides the overlay: On shows it and any other value hides it.
     */
    @Override public void updateTrueMoneyPayment(String paymentMode) { payOnOff(paymentMode); }

}
