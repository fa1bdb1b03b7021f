/*
 * Shows one customer order's forms as tabs in a pager and hands form photo capture to a camera
 * preview screen. initialize reads the launch extras, then takes one of two paths. It either asks
 * the injected presenter to fetch the filled forms, which come back through showCustomerForms, or
 * it builds a single form tab from the locally stored form status list. The presenter's loading
 * and message callbacks land on the view methods here. Each of the three exit paths (back, the
 * home arrow and finishWithResult) sets result code 9996 before finishing, and only
 * finishWithResult attaches the reason code and id read at launch.
 */
package com.norvalia.tracknext.ui.completeIncompleteForm;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.dataSource.domain.CustomerOrderFormList;
import com.norvalia.tracknext.dataSource.domain.FormStatusModel;
import com.norvalia.tracknext.ui.custom.CustomViewPager;
import com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderForms.CustomerOrderFormFragment;
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivity;
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivityCamera2;
import com.norvalia.tracknext.ui.formBuilder.FormBuilderFragment;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.CommonUtility;
import unnamed.CompleteIncompleteFormMvpPresenter;
import unnamed.CompleteIncompleteFormView;
import unnamed.EventLogger;
import unnamed.FormStatusRepository;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.PreferencesManager;
import unnamed.SnackbarHelper;
import unnamed.TabPagerAdapter;
import unnamed.UserRepository;
import androidx.appcompat.app.AppCompatDelegate;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.core.content.ContextCompat;

public class CompleteIncompleteFormActivity extends CompleteIncompleteFormBaseActivity implements CompleteIncompleteFormView, EventLogger {

    private static final String _tag = CompleteIncompleteFormActivity.class.getSimpleName();
    private static final int REASON_FORM_SCREEN = 1211;

    private TrackNextApplication application;

    /**
     * These launch values are copied from intent extras in initialize. A missing extra leaves the
     * field at its Java default: null for the strings, 0 for the ids and false for isFormFilled.
     */
    public String requestType;
    public long shipmentLocationId;
    public long shipmentDetailsId;
    public String shipmentName;
    public boolean isFormFilled;
    private String fromDlcScreen;
    /**
     * Starts at 0 rather than null, so unboxing it for the int parameter of requestCustomerForms
     * works when the attemptCount extra is absent.
     */
    public Integer attemptCount = 0;
    public TabPagerAdapter formPagerAdapter;
    /**
     * Set together with shipmentDetailsId. logEvent passes it to the photo preview as the order id
     * instead of the id that callback receives.
     */
    public long shipmentDetailsIdCopy;
    /**
     * Injection is triggered by the context-available listener that
     * CompleteIncompleteFormBaseActivity registers. androidx runs that listener during
     * super.onCreate, so this field is already set when initialize calls the presenter.
     */
    @Inject
    CompleteIncompleteFormMvpPresenter presenter;
    @Inject
    FormStatusRepository formStatusRepository;
    @Inject
    LabelsRepository labelsRepository;
    @Inject
    PreferencesManager preferencesManager;
    @Inject
    UserRepository userRepository;
    /**
     * Read from the launch extras and used only in the result intent that finishWithResult builds.
     */
    private long reasonId;
    private String reasonCode;
    /**
     * Holds the binding made in initialize. It stays null if initialize never ran, which is why
     * onDestroy checks it before unbinding.
     */
    private Unbinder unbinder;

    /**
     * Set by CompleteIncompleteFormActivity_ViewBinding when ButterKnife.bind runs. These views
     * are null before initialize and null again after onDestroy unbinds.
     */
    @BindView(R.id.od_view_pager)
    CustomViewPager mViewPager;
    @BindView(R.id.od_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.layout_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.actionbar_divider_kitkat)
    View toolbarShadow;
    @BindView(R.id.loadingLayout)
    FrameLayout loadingLayout;
    @BindView(R.id.loadingText)
    TextView loadingText;

    static {
        // This AppCompat switch lets vector drawables load from resources. It is set once, when
        // the class loads, and applies to the whole process rather than only to this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void logEvent(String formName, String formImageKey, long id) {
        // Always uses FORM_CAMERA_MODE, so the form name and image key are added as extras. The
        // order id sent is shipmentDetailsIdCopy rather than the id argument.
        launchEpodPreview("FORM_CAMERA_MODE", formName, formImageKey, shipmentDetailsIdCopy);
    }

    @Override
    public void hideLoading() {
        // The null checks cover calls that arrive before initialize has bound the views or after
        // onDestroy has cleared them through unbind.
        if (loadingLayout != null)
            loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkUnavailable() {

    }

    @Override
    public void showLoading() {
        if (loadingText != null)
            loadingText.setText(CommonUtility.getLocalizedString("please_wait_dialog", getString(R.string.please_wait_dialog), labelsRepository));
        if (loadingLayout != null)
            loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String messageString, SnackbarHelper.MessageType messageType, int duration) {

    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or it would not
        // be delivered. No data intent goes with it, unlike finishWithResult.
        setResult(9996, null);
        super.onBackPressed();
        Logger5.info(_tag, "checkoutClicked onBackPressed == onBackPressed");
        CommonUtility.finishActivityLeft(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before initialize, because ButterKnife.bind looks its
        // views up by id and throws when a required view is missing.
        setContentView(R.layout.activity_order_details_tab);

        Logger5.info(_tag, "Open_" + _tag);
        application = (TrackNextApplication) getApplication();

        initialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the toolbar's home arrow finishes the screen, with the same 9996 result as back.
        // The method returns true for every item, so all menu selections are reported as handled.
        if (id == android.R.id.home) {
            Logger5.info(_tag, "checkoutClicked onOptionsItemSelected == onOptionsItemSelected");
            setResult(9996, null);
            CommonUtility.finishActivityLeft(this);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        this.setupSyncBannerNew(R.id.pbSyncBanner, R.id.llSyncBanner, R.id.tvSyncBanner,
                R.id.imgSyncBanner, R.id.llOfflineBanner, R.id.tvOfflineBanner, true,
                R.id.rlFirebaseBanner, true);

        this.updateOnBreakBanner(R.id.llOnBreakBanner, R.id.tvOnBreakBanner);
        // A screen_view event goes to Firebase Analytics on every resume, so coming back from the
        // photo preview is counted as another view.
        Bundle bundle = CommonUtility.createScreenBundle("Complete/Incomplete Order Form", this);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("screen_view", bundle);
    }

    public final void initialize() {
        // Binding comes first because the later steps here all touch the bound pager, tabs or
        // toolbar.
        unbinder = ButterKnife.bind(this);
        mViewPager.setPagingEnabled(false);

        // Each extra is copied only when present, so an absent one keeps the field's current
        // default instead of being overwritten by a getter default.
        if (getIntent() != null && getIntent().hasExtra("requestType"))
            requestType = getIntent().getStringExtra("requestType");
        if (getIntent() != null && getIntent().hasExtra("shipmentName"))
            shipmentName = getIntent().getStringExtra("shipmentName");
        if (getIntent() != null && getIntent().hasExtra("shipmentLocationId"))
            shipmentLocationId = getIntent().getLongExtra("shipmentLocationId", 0);
        if (getIntent() != null && getIntent().hasExtra("shipmentDetailsId")) {
            shipmentDetailsId = getIntent().getLongExtra("shipmentDetailsId", 0);
            shipmentDetailsIdCopy = shipmentDetailsId;

        }
        if (getIntent() != null && getIntent().hasExtra("attemptCount"))
            attemptCount = getIntent().getIntExtra("attemptCount", 0);
        if (getIntent() != null && getIntent().hasExtra("reasonCode"))
            reasonCode = getIntent().getStringExtra("reasonCode");
        if (getIntent() != null && getIntent().hasExtra("reasonId"))
            reasonId = getIntent().getIntExtra("reasonId", 0);
        if (getIntent() != null && getIntent().hasExtra("FROM"))
            fromDlcScreen = getIntent().getStringExtra("FROM");


        // True only when the intent exists, carries the extra, and that extra is true. Anything
        // else gives false and sends control to the local branch below.
        isFormFilled = getIntent() != null && getIntent().hasExtra("isFormFilled")
                && getIntent().getBooleanExtra("isFormFilled", false);

        // The adapter is created here for both branches. The remote branch fills it later in
        // showCustomerForms; the local branch fills it right away.
        formPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // Filled forms are fetched from the server, otherwise the locally stored form is shown
        if(isFormFilled && fromDlcScreen!=null && !fromDlcScreen.equalsIgnoreCase("COMPLETE_PARTIAL_DELIVERY")
                && !fromDlcScreen.equalsIgnoreCase("CHECK_OUT_FRAGMENT"))
        {
            // This path needs FROM to be present and to be neither COMPLETE_PARTIAL_DELIVERY nor
            // CHECK_OUT_FRAGMENT, compared ignoring case. For example, isFormFilled true with FROM
            // check_out_fragment still goes to the else branch. Here the tabs and page listener
            // are set up later, in showCustomerForms.
            presenter.requestCustomerForms(shipmentDetailsId, requestType, attemptCount);
        }else {
            // Local statuses are looked up by location id and request type, not by
            // shipmentDetailsId.
            List<FormStatusModel> formList = formStatusRepository.getFormStatusList(shipmentLocationId, requestType);

            if (formList != null && formList.size() > 0) {

                // Only the first entry becomes a tab, however many the list holds. For example,
                // three stored statuses still give one page, titled with the first status's
                // display name.
                int i = 0;
                FormStatusModel formStatusModel = formList.get(i);
                // The form builder receives shipmentDetailsId as the order and the status's own
                // location id. It also gets the fixed string MARKED_ORDER, an empty Bundle and the
                // FROM value unchanged.
                formPagerAdapter.addFragment(FormBuilderFragment.newInstance(shipmentDetailsId,
                        formStatusModel.getShipmentLocationId(), "",
                        formStatusModel.getFormName(), formStatusModel.getFormId(), formStatusModel.getDeliveryType(),
                        0, "MARKED_ORDER", attemptCount, new Bundle(), fromDlcScreen), formStatusModel.getDisplayName());

                // The adapter is attached only when a form exists. With a null or empty list the
                // pager has no adapter, so the tab layout below shows no tabs.
                mViewPager.setAdapter(formPagerAdapter);
            }

            mTabLayout.setTabMode(TabLayout.MODE_FIXED);

            mTabLayout.setupWithViewPager(mViewPager);

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Whenever a page becomes selected, the chosen form's onResume is called by
                    // hand, in addition to any lifecycle calls the fragment receives.
                    formPagerAdapter.getItem(position).onResume();
                }

                @Override
                public void onPageScrolled(int position, float positionOffset,
                              int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

        }
        // Runs on both branches. A missing shipmentName extra passes null as the title.
        setupToolbar(shipmentName);
    }

    @Override
    public void showCustomerForms(Map<Integer, CustomerOrderFormList.DataBeanX> formsMap) {

        // A null map leaves the screen with no adapter and no tabs. An empty map, which the
        // presenter sends after a request error, still attaches an empty adapter.
        if (formsMap != null) {
            // Expects keys 0 to size - 1, which is how the presenter fills the map from the
            // response list, so the tabs follow the server's order.
            for (int i = 0; i < formsMap.size(); i++) {
                formPagerAdapter.addFragment(CustomerOrderFormFragment.create(formsMap.get(i)), formsMap.get(i).getFormName());

            }

            // Keeps up to two pages on each side of the current one alive in the pager.
            mViewPager.setOffscreenPageLimit(2);
            mViewPager.setAdapter(formPagerAdapter);

            // For example, three forms give fixed tabs and four forms give scrollable ones.
            if (formPagerAdapter.getCount() >= 4) {
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);

            }
            mTabLayout.setupWithViewPager(mViewPager);

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    formPagerAdapter.getItem(position).onResume();
                }

                @Override
                public void onPageScrolled(int position, float positionOffset,
                              int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

    }

    /**
     * Chooses between the older preview activity and the Camera2 preview activity, based on the
     * camera hardware level and the device maker, and starts it with the mode, order id and
     * location id. Form name and image key are added only in FORM_CAMERA_MODE, matched ignoring
     * case. Any exception, such as a camera access failure, is logged and sent to Crashlytics, and
     * no screen opens.
     */
    public void launchEpodPreview(String EPOD_MODE, String formName, String formImageKey, long orderId) {
        try {
            CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            // Starts at 0, so a device with no cameras skips the legacy branch. After the loop it
            // holds the level of the last camera id listed. For example, cameras reporting FULL
            // then LEGACY leave LEGACY and open EpodPreviewActivity, while LEGACY then FULL leaves
            // FULL.
            int level = 0;
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);

               Logger5.debug("Img", "INFO_SUPPORTED_HARDWARE_LEVEL " + characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL));
                // The level is parsed through its string form. A null characteristic becomes the
                // text null, so parseInt throws and the catch below ends the method without
                // opening a preview.
                level = Integer.parseInt(String.valueOf(characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)));
            }

            // Legacy camera hardware and OnePlus devices use the older preview screen
            if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                Intent intent = new Intent(CompleteIncompleteFormActivity.this, EpodPreviewActivity.class);
                intent.putExtra("EPOD_MODE", EPOD_MODE);
                intent.putExtra("shipmentId", orderId);
                intent.putExtra("shipmentLocationId", shipmentLocationId);
                if ("FORM_CAMERA_MODE".equalsIgnoreCase(EPOD_MODE)) {
                    intent.putExtra("FORM_NAME", formName);
                    intent.putExtra("FORM_IMAGE_KEY", formImageKey);
                }
                startActivity(intent);
            } else if (android.os.Build.MANUFACTURER.toLowerCase().contains("oneplus")) {
                Intent intent = new Intent(CompleteIncompleteFormActivity.this, EpodPreviewActivity.class);
                intent.putExtra("EPOD_MODE", EPOD_MODE);
                intent.putExtra("shipmentId", orderId);
                intent.putExtra("shipmentLocationId", shipmentLocationId);
                if ("FORM_CAMERA_MODE".equalsIgnoreCase(EPOD_MODE)) {
                    intent.putExtra("FORM_NAME", formName);
                    intent.putExtra("FORM_IMAGE_KEY", formImageKey);
                }
                startActivity(intent);
            } else {
                // All other devices get the Camera2 preview with the same extras.
                Intent intent = new Intent(CompleteIncompleteFormActivity.this, EpodPreviewActivityCamera2.class);
                intent.putExtra("EPOD_MODE", EPOD_MODE);
                intent.putExtra("shipmentId", orderId);
                intent.putExtra("shipmentLocationId", shipmentLocationId);
                if ("FORM_CAMERA_MODE".equalsIgnoreCase(EPOD_MODE)) {
                    intent.putExtra("FORM_NAME", formName);
                    intent.putExtra("FORM_IMAGE_KEY", formImageKey);
                }
                startActivity(intent);
           }
        } catch (Exception e) {
            Logger5.logException(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void finishWithResult(int requestCode, String data){
        Logger5.info(_tag, "checkoutClicked setActivityResult == setActivityResult");
        // The reason code goes out under the key reasonCd and the reason id under reasonId, both
        // taken from the launch extras.
        Intent intent = new Intent();
        intent.putExtra("reasonCd", reasonCode);
        intent.putExtra("reasonId", reasonId);
        setResult(9996, intent);
        CommonUtility.finishActivityDown(this);
    }

    /**
     * Needs the bound toolbar, so it works only after ButterKnife.bind. Installing the toolbar as
     * the support action bar is what routes its back arrow to onOptionsItemSelected as
     * android.R.id.home.
     */
    public final void setupToolbar(String title) {
        TextView tvTitle = (TextView) mToolbar.findViewById(R.id.tv_title);

        mToolbar.setPadding(5, 0, 0, 0);
        mToolbar.setContentInsetsAbsolute(0, 0);
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back));

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvTitle.setText(title);
        toolbarShadow.setVisibility(View.GONE);

    }
}
