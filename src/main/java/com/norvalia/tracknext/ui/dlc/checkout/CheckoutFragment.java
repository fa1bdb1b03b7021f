/*
 * Runs the checkout step of a shipment visit inside the host DLCActivity. It resolves the shipment
 * location from the fragment arguments, lists the processes still pending, and shows a completed
 * button and an optional attempted button. onResume shows a loading indicator and, 400 ms later,
 * calls initializeCheckout, which runs loadArguments, loadLabels, loadShipmentData and
 * setupPendingProcesses in that order; each step reads fields set by the one before it. Pressing a
 * button walks access keys, the OTP_VERIFICATION config value and preference keys to decide
 * whether an OTP dialog must be passed first. The confirmed paths post leaderboard counters to
 * Firebase and hand the status change to the injected checkout service. Reason and form screens
 * report back through onActivityResult, and a Firebase listener on the shipment's OTP node keeps
 * isOTPSent and otpString up to date.
 */
package com.norvalia.tracknext.ui.dlc.checkout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.FormStatusModel;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.completeIncompleteForm.CompleteIncompleteFormActivity;
import com.norvalia.tracknext.ui.dashboard.DashboardActivity;
import com.norvalia.tracknext.ui.dlc.DLCActivity;
import com.norvalia.tracknext.ui.dlc.reasons.group.GroupReasonsActivity;
import com.norvalia.tracknext.ui.dlc.reasons.single.CompletePartialActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import unnamed.AlertDialogs;
import unnamed.ActionCallback;
import unnamed.AnalyticsUtility;
import unnamed.LifeCycleListener;
import unnamed.BaseInjectedFragment;
import unnamed.CheckoutCallbacks;
import unnamed.CheckoutContract;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.CrashReporter;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DataSnapshot;
import unnamed.DateUtils2;
import unnamed.DialogActionListener;
import unnamed.FirebaseUtility;
import unnamed.FormStatusRepository;
import com.google.firebase.database.FirebaseDatabase;
import unnamed.ItemListController;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.NorvaLiaConstants;
import unnamed.MenuAccessRepository;
import unnamed.OtpDialog;
import unnamed.PendingProcess;
import unnamed.PlaybackListener;
import unnamed.PreferencesManager;
import uk.co.deanwild.materialshowcaseview.shape.RectangleShape;
import unnamed.TabNavigationListener;
import unnamed.ShipmentImageDao2;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;
import unnamed.ShipmentStatus;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import unnamed.SnackbarHelper;
import unnamed.StatusChangeListener;
import unnamed.UserRepository;
import com.google.firebase.database.ValueEventListener;

public class CheckoutFragment extends BaseInjectedFragment implements PlaybackListener, CheckoutCallbacks {

    private static final String LOG_TAG = CheckoutFragment.class.getSimpleName();

    /**
     * Fixed tag used for the OTP and button-state log lines written to APICallLogs.txt. LOG_TAG is
     * the simple class name and is used for crash and error logging.
     */
    private final String TAG = "DLC_Checkout";
    @BindView(R.id.fl_data_view) FrameLayout fl_data_view;
    @Inject
    UserRepository userSession;
    /**
     * Built in loadShipmentData over pendingProcessesList. It is attached to the RecyclerView only
     * when that list is non-empty.
     */
    private PendingProcessAdapter mPendingProcessAdapter;
    /**
     * Filled by the checkout service in loadShipmentData. proceedToCheckout and completedClicked
     * check whether it is empty to choose between the pending-process message and the plain
     * confirmation.
     */
    private List<PendingProcess> pendingProcessesList;
    private ShipmentStatus shipmentStatus;
    /**
     * Rebuilt from scratch by loadArguments and forwarded as extras to every reason screen. It
     * stays null until loadArguments has run with non-null fragment arguments, so the
     * intent-building methods rely on initializeCheckout having completed.
     */
    private Bundle arguments;
    /**
     * Localized texts set by loadLabels. They are null until loadLabels runs, so button texts and
     * dialog titles depend on the initialization order.
     */
    private String LABEL_HEADING_P, LABEL_COMPLETED, LABEL_PENDING, LABEL_CONFIRM_MESSAGE, LABEL_ATTEMPTED, LABEL_PENDING_PROCESS_MESSAGE, LABEL_HEADING_S, LABEL_CONFIRM_CHECKOUT;

    /**
     * Taken from ShipmentStatus in loadShipmentData and forwarded to the reason screens.
     * completeCheckout also compares it with 3 to decide whether to open the partial-delivery
     * reason screen.
     */
    private int typeOfDelivery;

    private ShipmentLocationBean shipmentLocation;
    /**
     * reasonId and reasonCd are set only from a REASON_CALLBACK result. Until then,
     * completeCheckout sends them as 0 and null.
     */
    private long shipmentId, reasonId;
    private long shipmentLocationId;
    /**
     * For a single order, both arrays hold one element each, copied from shipmentId and
     * shipmentLocationId. For clubbed or multi-selected orders, both come from DLCActivity.
     */
    private long[] shipmentIdArray = null;
    private long[] shipmentLocationIdArray = null;
    private String shipmentType;
    private String movementType;
    private String shipmentOrderTypeCd;
    private String orderTypeCd;
    private boolean isAPIVersionTwo;

    private boolean isV2API = true;

    /**
     * Request codes for the reason screens. onActivityResult routes REASON_CALLBACK to the
     * single-order status calls and GROUP_REASON_CALLBACK to the group partial and incomplete
     * calls.
     */
    private static final int REASON_CALLBACK = 9999;
    private static final int GROUP_REASON_CALLBACK = 8888;
    private String reasonCd;
    /**
     * These three are the same host activity cast to three interfaces in onAttach. A host that
     * lacks any of them makes onAttach throw ClassCastException.
     */
    private LifeCycleListener animationCallback;
    private TabNavigationListener mRedirectionCallback;
    private ItemListController mDlcCommunicationCallback;

    /**
     * Snapshots taken from the checkout service at the end of loadShipmentData. updateButtonsState
     * reads completedShipmentIds and partialShipmentIds, and the group reason result sends
     * partialShipmentIds.
     */
    private long[] inCompletedShipmentLocationIds;
    private long[] completedShipmentIds;
    private long[] partialShipmentIds;

    /**
     * Static pointer to the most recent instance. newInstance and onCreateView set it, and
     * onDestroyView clears it. Several intents are started through it, and attemptedClicked
     * returns early when it is null.
     */
    private static CheckoutFragment mCheckoutFragment;

    private boolean isLoading = false;
    /**
     * Set only by the onGeocodingAllowed callback. While it is false, redirectToDashboard skips
     * the correct-location prompt.
     */
    private boolean isDaGeocodingallowed = false;
    /**
     * Set after either answer in showCorrectLocationDialog. The second redirectToDashboard call
     * that the dialog makes therefore skips the prompt and navigates.
     */
    private boolean showConfirmationDialogForCorrectLocationIsDisplayed = false;
    private boolean isP2P = false;
    private boolean isFMLM = false;
    private boolean isServiceModule = false;
    /**
     * True only when more than one location shares the lead location's group and shipment type and
     * the GROUP_SHIPMENT access is granted. It hides the attempted button and routes confirmation
     * to processShipmentCompletion.
     */
    private boolean isOrderClubbed = false;
    private boolean isMultiSelected;
    private String shipmentOrderPaymentType;
    /**
     * Set when checkout starts on a pickup location and never reset in this class. Once set, a
     * confirmed dialog uses processShipmentCompletion instead of completeCheckout.
     */
    private boolean isPickup = false;
    private long[] shipmentLocationArraylist = null;
    public boolean isReady = false;
    /**
     * sendVerificationCD and the two resend counts are copied from the location in loadArguments.
     * The counts are then raised by one and stored under the OTP preference keys.
     */
    private boolean sendVerificationCD;
    private int customerResendCount, branchResendCount;

    @BindView(R.id.iv_no_pending_process) ImageView iv_no_pending_process;
    @BindView(R.id.rv_pending_processes) RecyclerView rv_pending_processes;
    @BindView(R.id.tv_secondary_instruction) TextView tv_secondary_instruction;
    @BindView(R.id.ll_btn_layout) LinearLayout ll_btn_layout;
    @BindView(R.id.btn_completed) Button btn_completed;
    @BindView(R.id.rl_parent_view) RelativeLayout rl_parent_view;
    @BindView(R.id.rl_info_checkout) RelativeLayout rl_info_checkout;

    @BindView(R.id.btn_attempted) Button btn_attempted;

    private Unbinder unbinder;

    public MaterialShowcaseSequence showcaseView;
    @Inject
    PreferencesManager preferences;

    @Inject
    MenuAccessRepository accessControl;

    @Inject
    FirebaseUtility firebaseManager;
    /**
     * References for the OTP socket listener. setupPendingProcesses registers the listener, and it
     * is removed before re-registering and again in onDestroyView.
     */
    private DatabaseReference mFirebaseDatabaseReference;
    private DatabaseReference mOtpReference;
    private ValueEventListener mOtpListener;

    @Inject
    ShipmentImageDao2 epodManager;

    @Inject
    AnalyticsUtility analytics;
    @Inject
    ClientPropertyRepository featureFlags;
    @Inject
    FormStatusRepository formRepository;

    @Inject
    LabelsRepository labelsRepository;

    @Inject
    ShipmentLocationRepository2 shipmentLocationRepository;

    @Inject
    CheckoutPresenter shipmentRepository;

    @Inject
    CheckoutContract shipmentService;

    /**
     * isOTPSent and otpString are updated only by the OTP socket listener when it sees a SENT
     * event. completedClicked skips its own send call once isOTPSent is true, and sendOtp hands
     * otpString to the dialog.
     */
    private boolean isOTPSent = false;
    private String otpString = "";
    private boolean isAttemptExhausted = false;
    private boolean isOtpGenerate;
    private boolean isBranchOtpSent = false;
    /**
     * Read from the feature flags in onCreateView. When true, an OTP dialog is shown only if
     * isBranchOtpRequired says so; otherwise checkout proceeds without OTP.
     */
    private boolean isMiddleMileAccount = false;

    /**
     * Runs 400 ms after onResume. The injected-repository check stops initialization, and the
     * loading indicator stays visible, when injection has not populated the field.
     */
    private void initAfterDelay() {
        if (shipmentLocationRepository != null) {
            initializeCheckout();
            hideLoading();
        }
    }

    /**
     * Creates the fragment with the caller's extras and records it as the static instance. It
     * holds until onCreateView replaces it or onDestroyView clears it.
     */
    public static CheckoutFragment newInstance(Bundle extras) {
        mCheckoutFragment = new CheckoutFragment();
        mCheckoutFragment.setArguments(extras);
        return mCheckoutFragment;
    }

    private long debugTime = System.currentTimeMillis();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger5.logInfo(LOG_TAG, "Open_" + LOG_TAG);
        debugTime = System.currentTimeMillis();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_checkout, container, false);
        // Binds the annotated views. The Unbinder is released in onDestroyView so the views are
        // not held after the view is destroyed.
        unbinder = ButterKnife.bind(this, view);
        mCheckoutFragment = this;
        isMiddleMileAccount = featureFlags.isMiddleMileAccount();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onGeocodingAllowed() {
        isDaGeocodingallowed = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the host DLCActivity reports that another tab is selected, this returns early so
        // only the visible tab reloads. If there is no activity, the condition is false and
        // loading continues; showLoading itself checks isAdded.
        if (getActivity() != null && !((DLCActivity) requireActivity()).isSelectedFragmentOfType(this)) {
            return;
        }
        showLoading();
        // The Handler is created in onResume on the main thread, so initAfterDelay runs there.
        // Every resume reloads arguments, labels, the list and the OTP listener.
        new Handler().postDelayed(() -> initAfterDelay(), 400L);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Stops OTP socket callbacks once the views are unbound. The listener otherwise updates
        // fields and shows snackbars on rl_parent_view.
        if (mOtpReference != null && mOtpListener != null) {
            mOtpReference.removeEventListener(mOtpListener);
        }
        // Clears the static instance so intents are no longer started through a destroyed
        // fragment.
        mCheckoutFragment = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger5.logInfo("DLC_Checkout", "onPause");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger5.logInfo("DLC_Checkout", "onStart");
    }


    /**
     * Runs in two phases. First it may ask whether the current spot is the correct location and
     * return. Otherwise it updates the tracking service, clears the OTP success keys for this
     * shipment, and replaces the task with the dashboard.
     */
    @Override
    public void redirectToDashboard() {
        // The prompt needs geocoding to be allowed, the prompt not yet answered, and the presenter
        // to report the location as correct. Because answering sets the flag and calls this method
        // again, the prompt appears at most once per fragment.
        if (isDaGeocodingallowed && shipmentService != null && !showConfirmationDialogForCorrectLocationIsDisplayed && shipmentRepository.isCorrectLocation(shipmentLocationId)) {
            String movementTypeTemp = shipmentService.getShipmentLocation(shipmentLocationId).getMovementType();
            String shipmentType1 = shipmentLocation.getAcceptedType();
            if (isMiddleMileAccount) {
                // For middle-mile accounts, the prompt appears for a DHLM_CODE movement accepted
                // as DELIVER or an FMOH_CODE movement accepted as PICKUP. Any other combination
                // goes straight to navigation.
                if ((NorvaLiaConstants.DHLM_CODE.equals(movementTypeTemp) && "DELIVER".equalsIgnoreCase(shipmentType1)) || (NorvaLiaConstants.FMOH_CODE.equals(movementTypeTemp) && "PICKUP".equalsIgnoreCase(shipmentType1))) {
                    showCorrectLocationDialog("GeoCoding Alert", "Is this the correct location?");
                    return;
                }
            } else {
                // For other accounts, the prompt appears when the order type equals the accepted
                // type. For example, a PICKUP order accepted as PICKUP prompts, while a DELIVER
                // order accepted as PICKUP does not.
                if (("PICKUP".equalsIgnoreCase(shipmentLocation.getShipmentOrderTypeCd()) && "PICKUP".equalsIgnoreCase(shipmentType1)) || ("DELIVER".equalsIgnoreCase(shipmentLocation.getShipmentOrderTypeCd()) && "DELIVER".equalsIgnoreCase(shipmentType1))) {
                    showCorrectLocationDialog("GeoCoding Alert", "Is this the correct location?");
                    return;
                }
            }

        }

        Logger5.logInfo(LOG_TAG, "redirectToDashBoard_Start");
        if ((getActivity() != null) && isAdded()) {

            // When the location service is running, it stamps the current time as the threshold,
            // sets the online or offline mode from network state, and asks it to sync pending
            // data. Without a running service, a logged-in user gets tracking started instead.
            if (NorvaLiaLocationService.Companion.getInstance() != null) {
                long currentTimestamp = System.currentTimeMillis();
                NorvaLiaLocationService.Companion.setThresholdTimestamp(currentTimestamp);
                if (!CommonUtility.isConnectedToNetwork(getContext())) {
                    NorvaLiaLocationService.Companion.updateSyncingMode("TRACKING_MODE_OFFLINE");
                } else {
                    NorvaLiaLocationService.Companion.updateSyncingMode("TRACKING_MODE_ONLINE");
                }
                NorvaLiaLocationService.Companion.getInstance().syncIfPending();
            } else if (userSession.isUserLoggedIn()) {
                CommonUtility.startTrackingServiceWithoutMode(getContext(), TAG);
            }

            try {
                String otpType;
                // Chooses which OTP success key to clear. Branch types are used when the location
                // both sends a verification code and generates OTPs; customer types are used
                // otherwise. Inside each group, checkin access is tested before checkout access.
                if (sendVerificationCD && isOtpGenerate) {
                    if (accessControl.hasAccess("pickup_checkin_branch_otp") || accessControl.hasAccess("deliver_checkin_branch_otp")) {

                        if (accessControl.hasAccess("pickup_checkin_branch_otp") && shipmentLocation.getShipmentOrderTypeCd().equalsIgnoreCase("DELIVER") && shipmentLocation.getAcceptedType().equalsIgnoreCase("PICKUP")) {
                            otpType = "pickup_checkin_branch_otp";
                        } else {
                            otpType = "deliver_checkin_branch_otp";
                        }

                    } else if (accessControl.hasAccess("pickup_checkout_branch_otp") && shipmentLocation.getShipmentOrderTypeCd().equalsIgnoreCase("PICKUP") && shipmentLocation.getAcceptedType().equalsIgnoreCase("PICKUP")) {
                        otpType = "pickup_checkout_branch_otp";

                    } else {
                        otpType = "deliver_checkout_branch_otp";
                    }
                    Logger5.logError(LOG_TAG, "showConfirmationDialog_catch12: 001" + isOtpGenerate);
                } else {
                    if (accessControl.hasAccess("OTP_AT_PICKUP_CHECKIN") || accessControl.hasAccess("OTP_AT_DELIVER_CHECKIN")) {
                        if (accessControl.hasAccess("OTP_AT_PICKUP_CHECKIN") && shipmentLocation.getAcceptedType().equalsIgnoreCase("PICKUP") && shipmentLocation.getShipmentOrderTypeCd().equalsIgnoreCase("PICKUP")) {
                            otpType = "OTP_AT_PICKUP_CHECKIN";
                        } else {
                            otpType = "OTP_AT_DELIVER_CHECKIN";
                        }

                    } else if (accessControl.hasAccess("OTP_AT_PICKUP_CHECKOUT") && shipmentLocation.getAcceptedType().equalsIgnoreCase("PICKUP") && shipmentLocation.getShipmentOrderTypeCd().equalsIgnoreCase("PICKUP")) {
                        otpType = "OTP_AT_PICKUP_CHECKOUT";

                    } else {
                        otpType = "OTP_AT_DELIVER_CHECKOUT";

                    }
                    Logger5.logError(LOG_TAG, "showConfirmationDialog_catch12: 002");
                }

                // Removes the success flag that sendOtp and onTrackEvent set, so the next checkout
                // of this shipment asks for the OTP again. For example, shipmentId 42,
                // shipmentType DELIVERYLOCATION and OTP_AT_DELIVER_CHECKOUT give
                // 42_DELIVERYLOCATION_OTP_AT_DELIVER_CHECKOUT_success. Only the one chosen type is
                // cleared per call.
                String otpKey = shipmentId + "_" + shipmentType + "_" + otpType + "_success";
                if (preferences.contains(otpKey)) {
                    preferences.remove(otpKey);
                }

                // A second success flag, keyed by the location's reference id and shipment details
                // id, is cleared the same way.
                String notificationOtpKey = "NOTIFICATION_" + shipmentLocation.getReferenceId() + "_" + shipmentLocation.getShipmentDetailsId() + "_" + "success";
                if (preferences.contains(notificationOtpKey)) {
                    preferences.remove(notificationOtpKey);
                }

            } catch (Exception exception) {
                Logger5.logError(LOG_TAG, "showConfirmationDialog_catch12: " + exception.getMessage());
                Logger5.logException(exception);
                CrashReporter.getInstance().logMessage(exception.getMessage());
                CrashReporter.getInstance().recordException(exception);

            }

            Intent i = new Intent(getContext(), DashboardActivity.class);
            CommonUtility.startActivitySafely(getActivity(), i);
            // finishAffinity closes this task's activities, so the dashboard started just before
            // is left as the remaining screen.
            getActivity().finishAffinity();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mRedirectionCallback = (TabNavigationListener) getActivity();
        mDlcCommunicationCallback = (ItemListController) getActivity();
        animationCallback = (LifeCycleListener) getActivity();
    }

    /**
     * The order matters: loadLabels picks pickup or delivery texts from the shipmentType that
     * loadArguments set. setupPendingProcesses needs the list and id arrays that loadShipmentData
     * fills.
     */
    public final void initializeCheckout() {
        if (isAdded()) {
            loadArguments();
            if (labelsRepository != null && getContext() != null) {
                loadLabels();
            } else {
                // Without a labels repository or context, an error snackbar is shown, the
                // condition is reported to the crash reporter, and the host activity is asked to
                // finish.
                showError(requireContext().getString(R.string.default_error));
                CrashReporter.getInstance().logMessage("Something went wrong (labelsRepository!=null) " + (labelsRepository != null) + " getContext() != null " + (getContext() != null));
                CrashReporter.getInstance().recordException(new Throwable("Something went wrong (labelsRepository!=null) " + (labelsRepository != null) + " getContext() != null " + (getContext() != null)));
                getActivity().finish();
            }
            // When the host activity's item list has exactly one entry, it is asked to refresh
            // before shipment data is loaded.
            if (mDlcCommunicationCallback != null && mDlcCommunicationCallback.getItems() != null && mDlcCommunicationCallback.getItems().size() == 1) {
                mDlcCommunicationCallback.refresh();
            }
            loadShipmentData();
            setupPendingProcesses();
        }
    }

    /**
     * Resolves the lead shipment location and decides between the single-order and group paths. It
     * copies the order fields, stores the raised resend counts, and builds the arguments bundle.
     * Any exception is logged, leaving fields partly set.
     */
    public final void loadArguments() {
        try {
            if (getArguments() != null) {
                arguments = new Bundle();

                shipmentLocationId = getArguments().getLong((NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY));
                shipmentLocation = shipmentService.getShipmentLocation(shipmentLocationId);
                // The multi-select flag and the location id array are read only when the argument
                // flag is true; otherwise isMultiSelected keeps its previous value.
                if (getArguments().getBoolean("is_multi_selected")) {
                    isMultiSelected = getArguments().getBoolean("is_multi_selected");
                    shipmentLocationArraylist = getArguments().getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY);
                }

                if (shipmentLocation != null) {

                    // This local list shadows the field until the if block ends. It is used only
                    // for the emptiness check in the single-order path.
                    List<ShipmentLocationBean> shipmentLocation = shipmentLocationRepository.getShipmentLocations(this.shipmentLocation.getGroupId(), this
                            .shipmentLocation.getShipmentType());

                    /* Order Clubbing and regular order array validation*/
                    int shipmentDetialCount = shipmentLocationRepository.countShipmentLocations(this.shipmentLocation.getGroupId(), this.shipmentLocation
                            .getShipmentType());
                    // For example, a count of 3 with GROUP_SHIPMENT access makes the order
                    // clubbed. A count of 1, or a missing access, keeps it single.
                    isOrderClubbed = shipmentDetialCount > 1 && accessControl.hasAccess("GROUP_SHIPMENT");
                    if (isOrderClubbed || isMultiSelected) {
                        // A cancelled lead location is replaced by the latest location of the same
                        // group and type, so the ids copied next belong to that location.
                        if (this.shipmentLocation.getOrderStatus().equalsIgnoreCase("CANCELLED")) {
                            this.shipmentLocation = shipmentLocationRepository.getLatestShipmentLocation(this.shipmentLocation.getGroupId(), this
                                    .shipmentLocation.getShipmentType());
                        }

                        shipmentLocationId = this.shipmentLocation.getShipmentLocationId();
                        shipmentId = this.shipmentLocation.getShipmentDetailsId();
                        shipmentType = this.shipmentLocation.getShipmentType();
                        movementType = this.shipmentLocation.getMovementType();
                        shipmentOrderTypeCd = this.shipmentLocation.getShipmentOrderTypeCd();
                        orderTypeCd = this.shipmentLocation.getOrderTypeCd();
                        shipmentOrderPaymentType = this.shipmentLocation.getShipmentOrderPaymentType();
                        shipmentRepository.setOrderClubbed(isOrderClubbed);
                        // In the group path, the id arrays come from DLCActivity rather than the
                        // repository, so they reflect the host's selection.
                        shipmentLocationIdArray = ((DLCActivity) requireActivity()).getShipmentLocationIdArray();
                        shipmentIdArray = ((DLCActivity) requireActivity()).getShipmentIdArray();

                        // This path does not read isOtpGenerate, so it keeps its earlier value.
                        // completedClicked's branch-OTP path also excludes clubbed and
                        // multi-selected orders.
                        sendVerificationCD = this.shipmentLocation.isSendVerificationCD();
                        customerResendCount = this.shipmentLocation.getCustomerResendCount();
                        branchResendCount = this.shipmentLocation.getBranchResendCount();

                    } else {
                        if (!shipmentLocation.isEmpty()) {
                            // Re-reads the location by id and wraps the single order in
                            // one-element arrays, so later code can treat single and group orders
                            // alike.
                            this.shipmentLocation = shipmentService.getShipmentLocation(shipmentLocationId);
                            shipmentId = this.shipmentLocation.getShipmentDetailsId();
                            shipmentType = this.shipmentLocation.getShipmentType();
                            movementType = this.shipmentLocation.getMovementType();
                            shipmentOrderTypeCd = this.shipmentLocation.getShipmentOrderTypeCd();
                            orderTypeCd = this.shipmentLocation.getOrderTypeCd();
                            shipmentOrderPaymentType = this.shipmentLocation.getShipmentOrderPaymentType();
                            shipmentRepository.setOrderClubbed(isOrderClubbed);
                            shipmentLocationIdArray = new long[1];
                            shipmentIdArray = new long[1];
                            shipmentIdArray[0] = shipmentId;
                            shipmentLocationIdArray[0] = shipmentLocationId;
                            isOtpGenerate = this.shipmentLocation.isOtpGenerate();
                            sendVerificationCD = this.shipmentLocation.isSendVerificationCD();
                            customerResendCount = this.shipmentLocation.getCustomerResendCount();
                            branchResendCount = this.shipmentLocation.getBranchResendCount();
                            Logger5.logError(TAG, "isOtpGenerate 55 ==> " + isOtpGenerate);


                        }
                    }
                    // Both counts are raised by one before storing. For example, a location
                    // reporting customerResendCount 2 stores 3.
                    customerResendCount = customerResendCount + 1;
                    branchResendCount = branchResendCount + 1;

                    // The branch count is stored under the pickup branch key when that access is
                    // granted and a DELIVER order is accepted as PICKUP. Otherwise it goes under
                    // the deliver branch key, if that access exists. The key comes from
                    // buildOtpKey.
                    if (accessControl.hasAccess("pickup_checkout_branch_otp") && shipmentRepository.getShipmentLocation(shipmentLocationId).getShipmentOrderTypeCd().equalsIgnoreCase("DELIVER") && shipmentRepository.getShipmentLocation(shipmentLocationId).getAcceptedType().equalsIgnoreCase("PICKUP")) {


                        preferences.putInt(buildOtpKey("pickup_checkout_branch_otp"), branchResendCount);

                    } else if (accessControl.hasAccess("deliver_checkout_branch_otp")) {


                        preferences.putInt(buildOtpKey("deliver_checkout_branch_otp"), branchResendCount);

                    }
                    // The customer count follows the same pattern: the pickup key for a PICKUP
                    // order accepted as PICKUP, otherwise the deliver key when that access exists.
                    if (accessControl.hasAccess("OTP_AT_PICKUP_CHECKOUT") && shipmentRepository.getShipmentLocation(shipmentLocationId).getShipmentOrderTypeCd().equalsIgnoreCase("PICKUP") && shipmentRepository.getShipmentLocation(shipmentLocationId).getAcceptedType().equalsIgnoreCase("PICKUP")) {
                        preferences.putInt(buildOtpKey("OTP_AT_PICKUP_CHECKOUT"), customerResendCount);

                    } else if (accessControl.hasAccess("OTP_AT_DELIVER_CHECKOUT")) {


                        preferences.putInt(buildOtpKey("OTP_AT_DELIVER_CHECKOUT"), customerResendCount);

                    }
                }
                // This reads the field again, because the local list went out of scope. For a
                // cancelled clubbed lead, the first location in the array with status INTRANSIT
                // supplies the id put in the bundle. A null field throws here and is caught below.
                if (shipmentLocation.getOrderStatus().equalsIgnoreCase("CANCELLED")) {
                    if (isOrderClubbed && shipmentLocationIdArray.length > 1) {
                        for (long shipmentLoc : shipmentLocationIdArray) {
                            ShipmentLocationBean orderIdLocation = shipmentService.getShipmentLocation(shipmentLoc);

                            if (orderIdLocation != null && orderIdLocation.getLocationStatus().equalsIgnoreCase("INTRANSIT")) {
                                shipmentLocationId = orderIdLocation.getShipmentLocationId();

                                break;
                            }
                        }
                    }

                }
                if (shipmentLocation != null) {
                    // These extras are read by CompletePartialActivity, GroupReasonsActivity and
                    // the form screen through intent.putExtras(arguments).
                    arguments.putLong(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId);
                    arguments.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
                    arguments.putString(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentType);
                    arguments.putLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray);
                    arguments.putLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
                    arguments.putBoolean("is_order_clubbed", isOrderClubbed);
                    arguments.putString("orderNo", shipmentLocation.getOrderNo());
                    arguments.putString(NorvaLiaConstants.MOVEMENT_TYPE_KEY, movementType);
                    arguments.putString(orderTypeCd, orderTypeCd);
                    arguments.putString(shipmentOrderPaymentType, shipmentOrderPaymentType);
                    if (isMultiSelected) {
                        arguments.putBoolean("is_multi_selected", isMultiSelected);
                    }
                }


            }
        } catch (Exception exception) {
            Logger5.logError(LOG_TAG, "catch_10: " + exception.getMessage());
            Logger5.logException(exception);
            CrashReporter.getInstance().logMessage(exception.getMessage());
            CrashReporter.getInstance().recordException(exception);
        }
    }

    /**
     * Loads the API-version flag, the delivery model, the shipment status, the pending processes
     * and the completed, partial and incomplete id arrays. Any exception is logged, and fields not
     * yet reached keep their earlier values.
     */
    public final void loadShipmentData() {
        try {
            isAPIVersionTwo = featureFlags.matchesProperty(NorvaLiaConstants.MOBILE_API_VERSION_KEY, NorvaLiaConstants.API_VERSION);

            // MODEL_TYPE "OD" sets isP2P and "FMLM" sets isFMLM; the comparison ignores case.
            if ((preferences.getString("MODEL_TYPE")).equalsIgnoreCase("OD")) {
                isP2P = true;
            } else if ((preferences.getString("MODEL_TYPE")).equalsIgnoreCase("FMLM")) {
                isFMLM = true;
            } else {
                isServiceModule = false;
            }

            shipmentStatus = shipmentService.getShipmentStatus((shipmentLocationId));
            typeOfDelivery = shipmentStatus.getTypeOfDelivery();
            Logger5.logError(TAG, "DLC_Checkout initData getPendingProcessList isOrderClubbed  " + isOrderClubbed);
            // The service receives the shipment id array before the pending-process query. The
            // three id getters at the end are read only after both calls.
            shipmentService.splitShipmentIds(shipmentIdArray, shipmentType);
            if (isMultiSelected) {
                // The host activity's items are passed along with the order fields copied in
                // loadArguments. A null mDlcCommunicationCallback throws here, which the catch
                // below logs.
                pendingProcessesList = shipmentService.getPendingProcesses(shipmentLocationId, mDlcCommunicationCallback.getItems(), shipmentType, movementType, shipmentOrderTypeCd, orderTypeCd, shipmentOrderPaymentType, isOrderClubbed, isMultiSelected);

            } else {
                pendingProcessesList = shipmentService.getPendingProcesses(shipmentLocationId, mDlcCommunicationCallback.getItems(), shipmentType, movementType, shipmentOrderTypeCd, orderTypeCd, shipmentOrderPaymentType, isOrderClubbed, isMultiSelected);

            }

            // The adapter receives this fragment, and its item actions come back through
            // onSeekComplete, onPositionChanged and onPlayingChanged.
            mPendingProcessAdapter = new PendingProcessAdapter(this, pendingProcessesList, getContext(), labelsRepository, analytics);
            mPendingProcessAdapter.notifyDataSetChanged();

            // These snapshots are read by updateButtonsState and by the GROUP_REASON_CALLBACK
            // result; the incomplete ids are refreshed there before sending.
            inCompletedShipmentLocationIds = shipmentService.getInCompletedShipmentLocIds();
            completedShipmentIds = shipmentService.getCompletedShipmentLocIds();
            partialShipmentIds = shipmentService.getPartialShipmentLocIds();
        } catch (Exception exception) {
            Logger5.logError(LOG_TAG, "catch_08: " + exception.getMessage());
            Logger5.logException(exception);
            CrashReporter.getInstance().logMessage(exception.getMessage());
            CrashReporter.getInstance().recordException(exception);
        }
    }

    /**
     * Each label is looked up by key in the labels repository, with the string resource as the
     * fallback. A null shipmentType fails the pickup test, so the delivery texts are used.
     */
    public final void loadLabels() {
        LABEL_ATTEMPTED = CommonUtility.getLocalizedString("attempted", getString(R.string.attempted), labelsRepository);
        if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentType)) {
            LABEL_COMPLETED = CommonUtility.getLocalizedString("PICKEDUP", getString(R.string.PICKEDUP), labelsRepository);
            LABEL_HEADING_P = CommonUtility.getLocalizedString("checkout_to_finish_pickup_process", getString(R.string.checkout_to_finish_pickup_process), labelsRepository);
            LABEL_CONFIRM_CHECKOUT = CommonUtility.getLocalizedString("confirm_pickuped", getString(R.string.confirm_pickuped), labelsRepository);
            LABEL_CONFIRM_MESSAGE = CommonUtility.getLocalizedString("are_you_you_want_to_pickup", getString(R.string.are_you_you_want_to_pickup), labelsRepository);
        } else {
            LABEL_COMPLETED = CommonUtility.getLocalizedString("DELIVERED", getString(R.string.DELIVERED), labelsRepository);
            LABEL_HEADING_P = CommonUtility.getLocalizedString("checkout_to_finish_delivery_process", getString(R.string.checkout_to_finish_deliver_process), labelsRepository);
            LABEL_CONFIRM_MESSAGE = CommonUtility.getLocalizedString("are_you_you_want_to_deliver", getString(R.string.are_you_you_want_to_deliver), labelsRepository);
            LABEL_CONFIRM_CHECKOUT = CommonUtility.getLocalizedString("confirm_delivery", getString(R.string.confirm_delivery), labelsRepository);
        }
        LABEL_HEADING_S = CommonUtility.getLocalizedString("no_pending_processes", getString(R.string.no_pending_processes), labelsRepository);
        // The pending label is lowercased because setupPendingProcesses appends it after a count,
        // as in "3 pending processes".
        LABEL_PENDING = CommonUtility.getLocalizedString("PENDING_PROCESSES", getString(R.string.PENDING_PROCESSES), labelsRepository).toLowerCase();
        LABEL_PENDING_PROCESS_MESSAGE = CommonUtility.getLocalizedString("some_of_the_processes_are_remaining_you_still_want_to_continue", getString(R.string.some_of_the_processes_are_remaining_you_still_want_to_continue), labelsRepository);
        // Lets the service load its own labels after this fragment's labels are set.
        shipmentService.loadLabels();

        // Clubbed orders replace the completed button text with the Check_Out label, overriding
        // the pickup or delivery text chosen above.
        if (isOrderClubbed) {
            LABEL_COMPLETED = CommonUtility.getLocalizedString("Check_Out", getString(R.string.Check_Out), labelsRepository);
        }

    }

    /**
     * Only acts while attached and not being removed. A non-empty list is shown in the
     * RecyclerView with its count, and an empty one shows the no-pending image and heading. It
     * then sets up the buttons and, for customer checkout OTP, the socket listener.
     */
    public final void setupPendingProcesses() {
        if (isAdded() && !isRemoving()) {

            if (!isDetached()) {
                if (pendingProcessesList != null && pendingProcessesList.size() > 0) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    rv_pending_processes.setLayoutManager(linearLayoutManager);
                    rv_pending_processes.setAdapter(mPendingProcessAdapter);
                    tv_secondary_instruction.setText(pendingProcessesList.size() + " " + LABEL_PENDING);
                } else {
                    rv_pending_processes.setVisibility(View.GONE);
                    iv_no_pending_process.setVisibility(View.VISIBLE);
                    tv_secondary_instruction.setText(LABEL_HEADING_S);

                }
                // The tutorial is started on every focus change of the info panel, whether focus
                // is gained or lost.
                rl_info_checkout.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        showTutorial();
                    }
                });
                updateButtonVisibility();

                // The listener is registered only when the customer checkout OTP access matches
                // the leg: PICKUP accepted on a PICKUP order, or DELIVER accepted on a DELIVER
                // order.
                if ((accessControl.hasAccess("OTP_AT_PICKUP_CHECKOUT") && shipmentLocation.getAcceptedType().equalsIgnoreCase("PICKUP") && shipmentLocation.getShipmentOrderTypeCd().equalsIgnoreCase("PICKUP")) || (accessControl.hasAccess("OTP_AT_DELIVER_CHECKOUT") && shipmentLocation.getAcceptedType().equalsIgnoreCase("DELIVER") && shipmentLocation.getShipmentOrderTypeCd().equalsIgnoreCase("DELIVER"))) {
                    // Because this runs on every resume, any earlier listener is removed first so
                    // that one socket update does not fire several listeners.
                    if (mOtpReference != null && mOtpListener != null) {
                        mOtpReference.removeEventListener(mOtpListener);
                    }
                    mFirebaseDatabaseReference = firebaseManager.getDatabaseInstance().getReference().child("sockets");
                    // Listens at sockets/shipmentOtp/<userId>/<shipmentDetailsId>.
                    // subscribeToOtpSocket removes this same node after a successful customer OTP.
                    mOtpReference = mFirebaseDatabaseReference.child("shipmentOtp").child("" + userSession.getUser().getUserId()).child("" + shipmentLocation.getShipmentDetailsId());
                    mOtpListener = new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            Logger5.logError(TAG, "Inside firebase OTP socket onDataChange");
                            if (dataSnapshot != null) {
                                // The node's value child holds a JSON string with an event field.
                                // SENT stores the data both in otpString and in the otpString
                                // preference, which the customer verifyOtp path compares against.
                                // LIMITEXHAUSTED sets isAttemptExhausted, and UNSUPPORTED shows
                                // its message as an info snackbar.
                                if (dataSnapshot.hasChild("value")) {
                                    String valueStr = dataSnapshot.child("value").getValue().toString();
                                    Logger5.logError(TAG, "otpResponse received");
                                    if (valueStr != null) {
                                        try {
                                            JSONObject otpResponse = new JSONObject(valueStr);
                                            if (otpResponse.has("event") && otpResponse.getString("event").equalsIgnoreCase("SENT")) {
                                                isOTPSent = true;
                                                otpString = otpResponse.getString("data");
                                                preferences.putString("otpString", otpString);

                                            }
                                            if (otpResponse.has("event") && otpResponse.getString("event").equalsIgnoreCase("LIMITEXHAUSTED")) {
                                                isAttemptExhausted = true;

                                            }


                                            if (otpResponse.has("event") && otpResponse.getString("event").equalsIgnoreCase("UNSUPPORTED")) {
                                                String message = otpResponse.getString("message");
                                                onErrorEvent(message, SnackbarHelper.MessageType.INFO);

                                            }
                                        } catch (Exception e) {
                                            Logger5.logError(LOG_TAG, "catch_09: " + e.getMessage());
                                            Logger5.logException(e);
                                            e.printStackTrace();
                                            CrashReporter.getInstance().logMessage(e.getMessage());
                                            CrashReporter.getInstance().recordException(e);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    };
                    mOtpReference.addValueEventListener(mOtpListener);

                }
            }
        }
    }

    /**
     * The attempted button is shown only for a single order whose user has NOT_PICKED_UP access
     * (pickup) or NOT_DELIVER access (delivery). The layout weight sum becomes 2 when both buttons
     * show and 1 when only completed shows, so completed fills the row alone.
     */
    public final void updateButtonVisibility() {
        btn_attempted.setText(LABEL_ATTEMPTED);
        btn_completed.setText(LABEL_COMPLETED);
        if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentType)) {
            if (accessControl.hasAccess("NOT_PICKED_UP") && !isOrderClubbed && !isMultiSelected) {
                btn_attempted.setVisibility(View.VISIBLE);
                ll_btn_layout.setWeightSum(2);
            } else {
                btn_attempted.setVisibility(View.GONE);
                ll_btn_layout.setWeightSum(1);
            }
        } else {
            if (accessControl.hasAccess("NOT_DELIVER") && !isOrderClubbed && !isMultiSelected) {
                btn_attempted.setVisibility(View.VISIBLE);
                ll_btn_layout.setWeightSum(2);
            } else {
                btn_attempted.setVisibility(View.GONE);
                ll_btn_layout.setWeightSum(1);
            }
        }


        updateButtonsState();
    }

    /**
     * Decides whether each button is enabled. For a single order with LOAD or UNLOAD access,
     * completed follows isLoadingDone and attempted follows isUnloadingAllowed. Other single
     * orders keep both enabled. Groups keep attempted enabled and disable completed only in one
     * case.
     */
    public final void updateButtonsState() {
        boolean isCompleteBtnEnabled = true;
        boolean isAttemptedBtnEnabled;
        if (!isOrderClubbed && !isMultiSelected) {
            if (accessControl.hasAccess("LOAD") || accessControl.hasAccess("UNLOAD")) {
                isCompleteBtnEnabled = shipmentService.isLoadingDone(new long[]{shipmentId}, shipmentType);
                isAttemptedBtnEnabled = shipmentService.isUnloadingAllowed(new long[]{shipmentId}, shipmentType);

                String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + " defineButtonsState :- " + " at Load/Unload , Load Access = " + accessControl.hasAccess("LOAD") + " , Unload Access = " + accessControl.hasAccess("UNLOAD") + " , shipmentLocationId = " + shipmentLocationId + " , isCompleteBtnEnabled = " + isCompleteBtnEnabled + " , isAttemptedBtnEnabled = " + isAttemptedBtnEnabled;
                NorvaLiaLocationService.Companion.appendToLogFile(getActivity().getApplicationContext(), logMessage, "APICallLogs.txt");
            } else {
                isAttemptedBtnEnabled = true;
            }
        } else {
            if (completedShipmentIds != null && completedShipmentIds.length == 0) {
                // For a group with no completed ids, completed is disabled only when there are
                // also no partial ids and the user lacks the attempted access for the type. For
                // example, a clubbed delivery with 0 completed, 0 partial and no NOT_DELIVER is
                // disabled; one partial id enables it.
                isCompleteBtnEnabled = ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentType) && !accessControl.hasAccess("NOT_PICKED_UP") && partialShipmentIds.length == 0)
                        || (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentType) && !accessControl.hasAccess("NOT_DELIVER") && partialShipmentIds.length == 0)) ? false : true;
                String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG + " defineButtonsState :- at " + shipmentType + " , shipmentLocationId = " + shipmentLocationId + " , completedShipmentIds.length == 0 , isCompleteBtnEnabled = " + isCompleteBtnEnabled;
                NorvaLiaLocationService.Companion.appendToLogFile(getActivity().getApplicationContext(), logMessage, "APICallLogs.txt");
            }
            isAttemptedBtnEnabled = true;
        }

        btn_completed.setEnabled(isCompleteBtnEnabled);
        btn_attempted.setEnabled(isAttemptedBtnEnabled);
        // A final override: while the service reports a pending load or unload process and no
        // pending mandatory process, completed is disabled, whatever was decided above.
        if (shipmentService.isLoadUnloadProcessPending()) {
            if (!shipmentService.hasPendingMandatoryProcess()) {
                btn_completed.setEnabled(false);
            }
        }
    }

    /**
     * With CHECKOUT_TRIGGER access, GPS must be on and location permission granted, or the
     * location-services dialog is shown instead. Otherwise a failed geofence check stops here. If
     * it passes, the leaderboard counters are posted and the reason screen opens for the attempt.
     */
    @OnClick(R.id.btn_attempted)
    public void attemptedClicked() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (accessControl.hasAccess("CHECKOUT_TRIGGER") && (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !CommonUtility.hasLocationPermission(getContext()))) {
            CommonUtility.createLocationServicesDialog(getActivity(), labelsRepository, false);
        } else {
            analytics.logEvent("Order_Attempt_Confirmed");

            if (!validateGeofence()) {

                return;
            }
            try {
                if (mCheckoutFragment == null) {
                    return;
                }

                // The intent carries the arguments bundle and the delivery type. MODE_REASONS is
                // NOTDELIVERED for delivery locations and NOTPICKEDUP otherwise, and the chosen
                // reason returns under REASON_CALLBACK.
                Intent intent = new Intent(mCheckoutFragment.getContext(), CompletePartialActivity.class);
                intent.putExtras(arguments);
                intent.putExtra("TYPE_OF_DELIVERY", typeOfDelivery);

                Logger5.logInfo(LOG_TAG, "checkoutClicked " + "attemptedClicked: " + 1 + isMultiSelected);

                if (isMultiSelected) {
                    intent.putExtra("is_multi_selected", true);
                }
                if (isOrderClubbed) {
                    intent.putExtra("is_order_clubbed", true);
                }
                if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentType)) {
                    intent.putExtra("MODE_REASONS", "NOTDELIVERED");
                } else {
                    intent.putExtra("MODE_REASONS", "NOTPICKEDUP");
                }


                FirebaseUtility firebaseUtility = firebaseManager;
                FirebaseDatabase db = firebaseUtility.getDatabaseInstance();

                try {
                    // The leaderboard is updated before the user picks a reason. Cancelling the
                    // reason screen therefore still leaves this counter written.
                    Map<String, Object> leaderboardTrigger = new HashMap<>();
                    if (isOrderClubbed || isMultiSelected) {
                        // A group counts one per location. For example, three clubbed locations
                        // give increment_count 3, and a single order gives 1.
                        leaderboardTrigger.put("increment_count", shipmentLocationIdArray.length);
                    } else {
                        leaderboardTrigger.put("increment_count", 1);
                    }
                    leaderboardTrigger.put("count_type", "CHECKOUT");

                    double custLat = shipmentLocation.getLatitude();
                    double custLong = shipmentLocation.getLongitude();
                    // isAccurate is 0 when the device is outside the customer's geofence and 1
                    // inside.
                    if (CommonUtility.isOutOfGeofence(custLat, custLong, preferences, userSession, getActivity())) {

                        leaderboardTrigger.put("isAccurate", 0);
                    } else {

                        leaderboardTrigger.put("isAccurate", 1);
                    }
                    leaderboardTrigger.put("deliveryMediumName", preferences.getString("DELIVERY_MEDIUM_NAME"));
                    leaderboardTrigger.put("dm_image_url", preferences.getString("ENCRYPTED_DELIVERY_MEDIUM_IMAGE_URL"));
                    leaderboardTrigger.put("clientBranchId", userSession.getUser().getClientBranchId());
                    leaderboardTrigger.put("distributionCenter", userSession.getUser().getDistributionCenter());
                    leaderboardTrigger.put("userGroupId", preferences.getInt("USERGROUP_ID"));
                    leaderboardTrigger.put("updateToRead", 1);
                    leaderboardTrigger.put("gcmCode", preferences.getString("FCM_TOKEN"));
                    // Writes to leaderboard/triggers/<clientId>/<userId>. setValue replaces the
                    // whole node, so the EPOD write below, to the same path, replaces this
                    // CHECKOUT map.
                    db.getReference().child("leaderboard").child("triggers").child(userSession.getUser().getClientId() + "").child(userSession.getUser().getUserId() + "").setValue(leaderboardTrigger);
                } catch (Exception exception) {
                    Logger5.logError(LOG_TAG, "catch_07: " + exception.getMessage());
                    Logger5.logException(exception);
                    CrashReporter.getInstance().logMessage(exception.getMessage());
                    CrashReporter.getInstance().recordException(exception);
                    Toast.makeText(getContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
                }

                // The EPOD trigger is written only when at least one image is stored for the
                // location. Its increment_count is the image count, and epod_order_increment_count
                // follows the group size.
                long epodCount = epodManager.countImagesForLocation(shipmentLocationId);
                if (epodCount > 0) {
                    try {
                        Map<String, Object> leaderboardTrigger = new HashMap<>();
                        if (isOrderClubbed || isMultiSelected) {
                            leaderboardTrigger.put("epod_order_increment_count", shipmentLocationIdArray.length);
                        } else {
                            leaderboardTrigger.put("epod_order_increment_count", 1);
                        }

                        leaderboardTrigger.put("deliveryMediumName", preferences.getString("DELIVERY_MEDIUM_NAME"));
                        leaderboardTrigger.put("dm_image_url", preferences.getString("ENCRYPTED_DELIVERY_MEDIUM_IMAGE_URL"));
                        leaderboardTrigger.put("clientBranchId", userSession.getUser().getClientBranchId());
                        leaderboardTrigger.put("distributionCenter", userSession.getUser().getDistributionCenter());
                        leaderboardTrigger.put("userGroupId", preferences.getInt("USERGROUP_ID"));
                        leaderboardTrigger.put("increment_count", epodCount);
                        leaderboardTrigger.put("count_type", "EPOD");
                        leaderboardTrigger.put("updateToRead", 1);
                        leaderboardTrigger.put("gcmCode", preferences.getString("FCM_TOKEN"));
                        db.getReference().child("leaderboard").child("triggers").child(userSession.getUser().getClientId() + "").child(userSession.getUser().getUserId() + "").setValue(leaderboardTrigger);
                    } catch (Exception exception) {
                        Logger5.logError(LOG_TAG, "catch_06: " + exception.getMessage());
                        Logger5.logException(exception);
                        CrashReporter.getInstance().logMessage(exception.getMessage());
                        CrashReporter.getInstance().recordException(exception);
                        Toast.makeText(getContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }


                // SINGLE_TOP keeps a second tap from stacking another reason screen on top of an
                // existing one. The pending transition slides the new screen in.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mCheckoutFragment.startActivityForResult(intent, REASON_CALLBACK);
                mCheckoutFragment.getActivity().overridePendingTransition(R.anim.move_down_in_activity, R.anim.stay);
            } catch (Exception exception) {
                Logger5.logError(LOG_TAG, "catch_05: " + exception.getMessage());
                Logger5.logException(exception);
                CrashReporter.getInstance().logMessage(exception.getMessage());
                CrashReporter.getInstance().recordException(exception);
            }
        }
    }


    /**
     * Same location gate as attemptedClicked. After that there are three top-level routes: branch
     * OTP for a single non-RTM order that sends a verification code and generates OTPs; RTM
     * orders; and all other orders. Every route ends in an OTP dialog or in proceedToCheckout or
     * its inline copy.
     */
    @OnClick(R.id.btn_completed)
    public void completedClicked() {

        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (accessControl.hasAccess("CHECKOUT_TRIGGER") && (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !CommonUtility.hasLocationPermission(getContext()))) {
            CommonUtility.createLocationServicesDialog(getActivity(), labelsRepository, false);
        } else {
            String otpKey;
            // This route needs sendVerificationCD and isOtpGenerate, and excludes multi-selected,
            // clubbed and RTM orders; anything else falls to the else branch.
            if (sendVerificationCD && isOtpGenerate && !isMultiSelected && !isOrderClubbed && !shipmentLocation.getOrderCategory().equalsIgnoreCase("RTM")) {
                Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_1");
                // Since && binds tighter than ||, the test reads as: pickup branch access with a
                // DELIVER order accepted as PICKUP, or deliver branch access with a PICKUP order
                // accepted as DELIVER. Other legs check out without OTP.
                if ((accessControl.hasAccess("pickup_checkout_branch_otp") && shipmentLocation.getShipmentOrderTypeCd().equalsIgnoreCase("DELIVER")) && shipmentLocation.getAcceptedType().equalsIgnoreCase("PICKUP") || (accessControl.hasAccess("deliver_checkout_branch_otp") && shipmentLocation.getShipmentOrderTypeCd().equalsIgnoreCase("PICKUP") && shipmentLocation.getAcceptedType().equalsIgnoreCase("DELIVER"))) {
                    // The pickup branch key is used whenever pickup branch access is granted and
                    // the accepted type is PICKUP, for either order type; every other case uses
                    // the deliver branch key.
                    if ((accessControl.hasAccess("pickup_checkout_branch_otp") && shipmentLocation.getShipmentOrderTypeCd().equalsIgnoreCase("PICKUP")) && shipmentLocation.getAcceptedType().equalsIgnoreCase("PICKUP") || (accessControl.hasAccess("pickup_checkout_branch_otp") && shipmentLocation.getShipmentOrderTypeCd().equalsIgnoreCase("DELIVER")) && shipmentLocation.getAcceptedType().equalsIgnoreCase("PICKUP")) {
                        otpKey = "pickup_checkout_branch_otp";

                    } else {
                        otpKey = "deliver_checkout_branch_otp";
                    }

                    // OTP is enforced only when the service config OTP_VERIFICATION equals "Y",
                    // ignoring case; an empty or missing value skips to checkout.
                    String otpVerflag = shipmentService.getConfigValue("OTP_VERIFICATION");

                    if (!TextUtils.isEmpty(otpVerflag) && otpVerflag.equalsIgnoreCase("Y")) {
                        if (sendVerificationCD) {
                            /*Send OTP if it was not sent from checkin*/
                            if (preferences.getInt(shipmentId + "_" + shipmentType + "_" + otpKey) == 0 || !isOTPSent) {
                                shipmentService.sendBranchOtp(shipmentId, shipmentType, shipmentLocation.getOrderCategory(), shipmentLocation.getShipmentOrderTypeCd(), shipmentLocation.getReferenceId(), shipmentLocation.getAcceptedType(), otpKey, false);
                            }

                            // A stored success flag means the OTP was already verified for this
                            // shipment and type, so checkout proceeds without a dialog.
                            String otpKey1 = shipmentId + "_" + shipmentType + "_" + otpKey + "_" + "success";

                            if (!preferences.contains(otpKey1)) {
                                // Middle-mile accounts see the dialog only when
                                // isBranchOtpRequired holds; otherwise they check out directly.
                                // Other accounts always get the dialog here.
                                if (isMiddleMileAccount) {
                                    if (isBranchOtpRequired()) {
                                        sendOtp(otpString, otpKey, "BRANCH_OTP_ACCESS_TYPE");
                                        Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_2");
                                    } else {
                                        proceedToCheckout();
                                        Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_3");
                                    }
                                } else {
                                    sendOtp(otpString, otpKey, "BRANCH_OTP_ACCESS_TYPE");
                                    Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_2");
                                }
                            } else {
                                proceedToCheckout();
                                Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_3");
                            }
                        } else {
                            proceedToCheckout();
                            Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_3");
                        }

                    } else {
                        proceedToCheckout();
                        Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_4");
                    }
                } else {
                    proceedToCheckout();
                    Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_5");
                }
            } else {
                // RTM orders are split by the location's own shipment type: pickup locations use
                // the pickup customer OTP, and every other type uses the deliver branch OTP.
                if (shipmentLocation != null && shipmentLocation.getOrderCategory().equalsIgnoreCase("RTM")) {
                    if (shipmentLocation.getShipmentType().equalsIgnoreCase(NorvaLiaConstants.PICKUP_LOCATION_TYPE)) {

                        String otpVerflag = shipmentService.getConfigValue("OTP_VERIFICATION");

                        if (!TextUtils.isEmpty(otpVerflag) && otpVerflag.equalsIgnoreCase("Y")) {
                            if (sendVerificationCD) {
                                if (accessControl.hasAccess("OTP_AT_PICKUP_CHECKOUT")) {
                                    Logger5.logInfo(LOG_TAG, "onSlide Else 00");
                                    String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "SendOTP Access OTP_AT_PICKUP_CHECKOUT" + " shipmentDetailsId ==> " + shipmentId + " orderLeg ==> " + shipmentOrderTypeCd + " isOTPSent Value API Call ==> " + isOTPSent;
                                    NorvaLiaLocationService.Companion.appendToLogFile(getContext(), logMessage, "APICallLogs.txt");
                                    // The customer OTP request is skipped once the socket has
                                    // reported SENT, so repeated taps do not trigger a new send.
                                    if (!isOTPSent) {
                                        shipmentService.sendOtp(shipmentId, shipmentType, shipmentOrderTypeCd, "OTP_AT_PICKUP_CHECKOUT", shipmentLocation.getOrderCategory(), false);
                                        String log1Message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "SendOTP Access OTP_AT_PICKUP_CHECKOUT" + " shipmentDetailsId ==> " + shipmentId + " orderLeg ==> " + shipmentOrderTypeCd + " isOTPSent Value API Call Inside ==> " + isOTPSent;
                                        NorvaLiaLocationService.Companion.appendToLogFile(getContext(), log1Message, "APICallLogs.txt");
                                    }
                                    String otpKeyCheckin = shipmentId + "_" + shipmentType + "_" + "OTP_AT_PICKUP_CHECKOUT" + "_success";
                                    if (!preferences.contains(otpKeyCheckin)) {
                                        if (isMiddleMileAccount) {
                                            if (isBranchOtpRequired()) {
                                                // Although a customer key is used here, the dialog
                                                // is given BRANCH_OTP_ACCESS_TYPE, so the dialog's
                                                // verifyOtp takes the server verification path
                                                // rather than the local string comparison.
                                                sendOtp(otpString, "OTP_AT_PICKUP_CHECKOUT", "BRANCH_OTP_ACCESS_TYPE");
                                                Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_2");
                                            } else {
                                                proceedToCheckout();
                                                Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_3");
                                            }
                                        } else {
                                            sendOtp(otpString, "OTP_AT_PICKUP_CHECKOUT", "BRANCH_OTP_ACCESS_TYPE");
                                            Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_2");
                                        }
                                    } else {

                                        proceedToCheckout();
                                    }
                                } else {
                                    proceedToCheckout();
                                }
                            } else {
                                proceedToCheckout();
                            }
                        } else {
                            proceedToCheckout();
                        }


                    } else {
                        String otpVerflag = shipmentService.getConfigValue("OTP_VERIFICATION");
                        if (!TextUtils.isEmpty(otpVerflag) && otpVerflag.equalsIgnoreCase("Y")) {
                            if (sendVerificationCD) {
                                if (accessControl.hasAccess("deliver_checkout_branch_otp")) {

                                    // For RTM deliveries, the branch OTP is requested only when
                                    // the stored count for the deliver branch key is 0; unlike the
                                    // non-RTM branch route, isOTPSent is not consulted.
                                    if (preferences.getInt(shipmentId + "_" + shipmentType + "_" + "deliver_checkout_branch_otp") == 0) {
                                        shipmentService.sendBranchOtp(shipmentId, shipmentType, shipmentLocation.getOrderCategory(), shipmentLocation.getShipmentOrderTypeCd(), shipmentLocation.getReferenceId(), shipmentLocation.getAcceptedType(), "deliver_checkout_branch_otp", false);

                                    }

                                    String otpKey1 = shipmentId + "_" + shipmentType + "_" + "deliver_checkout_branch_otp" + "_" + "success";
                                    if (!preferences.contains(otpKey1)) {
                                        if (isMiddleMileAccount) {
                                            if (isBranchOtpRequired()) {
                                                sendOtp(otpString, "deliver_checkout_branch_otp", "BRANCH_OTP_ACCESS_TYPE");
                                                Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_2");
                                            } else {
                                                proceedToCheckout();
                                                Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_3");
                                            }
                                        } else {
                                            sendOtp(otpString, "deliver_checkout_branch_otp", "BRANCH_OTP_ACCESS_TYPE");
                                            Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_2");
                                        }
                                    } else {

                                        proceedToCheckout();
                                        Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_3");

                                    }
                                } else {
                                    proceedToCheckout();
                                    Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_4");
                                }
                            } else {
                                proceedToCheckout();
                                Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_5");

                            }
                        } else {
                            proceedToCheckout();
                            Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_5");
                        }
                    }
                } else {
                    // If getFormIds throws or returns a type that cannot be cast, the error is
                    // logged and formIdList stays null, which skips the customer-OTP route below.
                    ArrayList<String> formIdList = null;
                    try {
                        formIdList = (ArrayList<String>) shipmentLocation.getFormIds();
                    } catch (Exception exception) {
                        Logger5.logError(LOG_TAG, "catch_04: " + exception.getMessage());
                        Logger5.logException(exception);
                        exception.printStackTrace();
                        CrashReporter.getInstance().logMessage(exception.getMessage());
                        CrashReporter.getInstance().recordException(exception);
                    }

                    // Customer OTP applies only when the order has forms and the customer checkout
                    // access matches the leg: PICKUP accepted on a PICKUP order, or DELIVER
                    // accepted on a DELIVER order.
                    if (formIdList != null && formIdList.size() > 0 && ((accessControl.hasAccess("OTP_AT_PICKUP_CHECKOUT") && shipmentLocation.getAcceptedType().equalsIgnoreCase("PICKUP") && shipmentLocation.getShipmentOrderTypeCd().equalsIgnoreCase("PICKUP")) || (accessControl.hasAccess("OTP_AT_DELIVER_CHECKOUT") && (shipmentLocation.getAcceptedType().equalsIgnoreCase("DELIVER") && shipmentLocation.getShipmentOrderTypeCd().equalsIgnoreCase("DELIVER"))))) {
                        if (!isMultiSelected) {
                            String otpVerflag = shipmentService.getConfigValue("OTP_VERIFICATION");
                            if (!TextUtils.isEmpty(otpVerflag) && otpVerflag.equalsIgnoreCase("Y")) {
                                if (sendVerificationCD) {
                                    //Selecting OTP Access control keys based on Shipment Accepted Type

                                    if (accessControl.hasAccess("OTP_AT_PICKUP_CHECKOUT") && shipmentLocation.getAcceptedType().equalsIgnoreCase("PICKUP") && shipmentLocation.getShipmentOrderTypeCd().equalsIgnoreCase("PICKUP")) {
                                        otpKey = "OTP_AT_PICKUP_CHECKOUT";
                                    } else {
                                        otpKey = "OTP_AT_DELIVER_CHECKOUT";
                                    }
                                    String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "SendOTP Access " + otpKey + " shipmentDetailsId ==> " + shipmentId + " orderLeg ==> " + shipmentOrderTypeCd + " isOTPSent Value API Call ==> " + isOTPSent;
                                    NorvaLiaLocationService.Companion.appendToLogFile(getContext(), logMessage, "APICallLogs.txt");
                                    if (!isOTPSent) {
                                        shipmentService.sendOtp(shipmentId, shipmentType, shipmentOrderTypeCd, otpKey, shipmentLocation.getOrderCategory(), false);
                                        String log1Message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "SendOTP Access " + otpKey + " shipmentDetailsId ==> " + shipmentId + " orderLeg ==> " + shipmentOrderTypeCd + " isOTPSent Value API Call Inside ==> " + isOTPSent;
                                        NorvaLiaLocationService.Companion.appendToLogFile(getContext(), log1Message, "APICallLogs.txt");
                                    }
                                    String otpKey1 = shipmentId + "_" + shipmentType + "_" + otpKey + "_" + "success";

                                    if (!preferences.contains(otpKey1)) {
                                        if (isMiddleMileAccount) {
                                            if (isBranchOtpRequired()) {
                                                sendOtp(otpString, otpKey, "CUSTOMER_OTP_ACCESS_TYPE");
                                                Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_2");
                                            } else {
                                                proceedToCheckout();
                                                Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_3");
                                            }
                                        } else {
                                            sendOtp(otpString, otpKey, "CUSTOMER_OTP_ACCESS_TYPE");
                                            Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_2");
                                        }
                                    } else {
                                        proceedToCheckout();
                                    }
                                } else {
                                    proceedToCheckout();
                                }
                            } else {
                                proceedToCheckout();
                            }
                        } else {
                            proceedToCheckout();
                        }
                    } else {
                        String otpType = null;
                        // Branch OTP applies to mismatched legs: DELIVER accepted on a PICKUP
                        // order with deliver branch access, or PICKUP accepted on a DELIVER order
                        // with pickup branch access.
                        if ((accessControl.hasAccess("deliver_checkout_branch_otp") && shipmentLocation.getAcceptedType().equalsIgnoreCase("DELIVER") && shipmentLocation.getShipmentOrderTypeCd().equalsIgnoreCase("PICKUP")) || (accessControl.hasAccess("pickup_checkout_branch_otp") && shipmentLocation.getAcceptedType().equalsIgnoreCase("PICKUP") && shipmentLocation.getShipmentOrderTypeCd().equalsIgnoreCase("DELIVER"))) {
                            if (!isMultiSelected) {
                                String otpVerflag = shipmentService.getConfigValue("OTP_VERIFICATION");
                                if (!TextUtils.isEmpty(otpVerflag) && otpVerflag.equalsIgnoreCase("Y")) {
                                    if (sendVerificationCD) {
                                        if (accessControl.hasAccess("pickup_checkout_branch_otp") && shipmentLocation.getAcceptedType().equalsIgnoreCase("PICKUP") && shipmentLocation.getShipmentOrderTypeCd().equalsIgnoreCase("DELIVER")) {
                                            otpType = "pickup_checkout_branch_otp";
                                        } else {
                                            otpType = "deliver_checkout_branch_otp";

                                        }

                                        // Requests the branch OTP only when nothing is stored yet
                                        // under the count key for this shipment, type and OTP
                                        // type.
                                        if (preferences.getInt(shipmentId + "_" + shipmentType + "_" + otpType) == 0) {
                                            shipmentService.sendBranchOtp(shipmentId, shipmentType, shipmentLocation.getOrderCategory(), shipmentLocation.getShipmentOrderTypeCd(), shipmentLocation.getReferenceId(), shipmentLocation.getAcceptedType(), otpType, false);

                                        }

                                        String otpKey1 = shipmentId + "_" + shipmentType + "_" + otpType + "_" + "success";
                                        if (!preferences.contains(otpKey1)) {
                                            if (isMiddleMileAccount) {
                                                if (isBranchOtpRequired()) {
                                                    sendOtp(otpString, otpType, "BRANCH_OTP_ACCESS_TYPE");
                                                    Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_2");
                                                } else {
                                                    proceedToCheckout();
                                                    Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_3");
                                                }
                                            } else {
                                                sendOtp(otpString, otpType, "BRANCH_OTP_ACCESS_TYPE");
                                                Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_2");
                                            }
                                        } else {
                                            proceedToCheckout();
                                            Logger5.logInfo(LOG_TAG, "onCheckInBtnClick_goToDLC_3");
                                        }


                                    } else {
                                        proceedToCheckout();
                                    }


                                } else {
                                    proceedToCheckout();
                                }


                            } else {
                                proceedToCheckout();

                            }
                        } else {
                            // This branch repeats proceedToCheckout's steps after logging
                            // Checkout_Btn_Clicked. A change to one flow has to be made in the
                            // other to keep them alike.
                            analytics.logEvent("Checkout_Btn_Clicked");

                            if (!validateGeofence()) {

                                return;
                            }

                            if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentType)) {
                                isPickup = true;
                            }

                            if (pendingProcessesList != null && pendingProcessesList.size() > 0) {
                                boolean sendOTP = true;

                                if (!isOrderClubbed && !isMultiSelected) {
                                    List<FormStatusModel> formStatuses = CommonUtility.getFormStatusesForType(shipmentType, shipmentLocationId, formRepository);
                                    if (formStatuses != null && formStatuses.size() > 0) {
                                        FormStatusModel formStatus1 = formStatuses.get(0);
                                        openCompleteIncompleteForm(shipmentLocation, formStatus1, "PARTIAL");
                                        sendOTP = false;
                                    }
                                }

                                if (sendOTP)
                                    showConfirmationDialog(LABEL_CONFIRM_CHECKOUT, LABEL_PENDING_PROCESS_MESSAGE);

                            } else {
                                if (!isOrderClubbed && !isMultiSelected) {
                                    List<FormStatusModel> formStatuses = CommonUtility.getFormStatusesForType(shipmentType, shipmentLocationId, formRepository);
                                    if (formStatuses != null && formStatuses.size() > 0) {
                                        FormStatusModel formStatus1 = formStatuses.get(0);
                                        openCompleteIncompleteForm(shipmentLocation, formStatus1, "CONFIRM");
                                    } else if (isPickup) {
                                        showConfirmationDialog(LABEL_CONFIRM_CHECKOUT, LABEL_CONFIRM_MESSAGE);
                                    } else {
                                        recordCheckoutMetrics();

                                    }
                                } else {
                                    showConfirmationDialog(LABEL_CONFIRM_CHECKOUT, LABEL_CONFIRM_MESSAGE);

                                }


                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Shared end of every completed path. It runs the geofence check, then chooses among a form
     * screen, a confirmation dialog or direct metrics and completion, based on pending processes,
     * form status and order kind.
     */
    public final void proceedToCheckout() {
        if (!validateGeofence()) {

            return;
        }

        if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentType)) {
            isPickup = true;
        }

        // With pending processes, a single order that has a form status opens the form in PARTIAL
        // mode, and its result under 9100 re-opens the confirmation with the pending message.
        // Otherwise the confirmation shows the pending-process warning.
        if (pendingProcessesList != null && pendingProcessesList.size() > 0) {
            boolean sendOTP = true;

            if (!isOrderClubbed && !isMultiSelected) {
                List<FormStatusModel> formStatuses = CommonUtility.getFormStatusesForType(shipmentType, shipmentLocationId, formRepository);
                if (formStatuses != null && formStatuses.size() > 0) {
                    FormStatusModel formStatus1 = formStatuses.get(0);
                    openCompleteIncompleteForm(shipmentLocation, formStatus1, "PARTIAL");
                    sendOTP = false;
                }
            }

            if (sendOTP) {
                showConfirmationDialog(LABEL_CONFIRM_CHECKOUT, LABEL_PENDING_PROCESS_MESSAGE);
            }

        } else {
            // With nothing pending, a single order that has a form status opens the form in
            // CONFIRM mode, whose result under 9000 leads to the confirmation. Single pickups get
            // a confirmation, single deliveries go straight to recordCheckoutMetrics without a
            // dialog, and groups get a confirmation.
            if (!isOrderClubbed && !isMultiSelected) {
                List<FormStatusModel> formStatuses = CommonUtility.getFormStatusesForType(shipmentType, shipmentLocationId, formRepository);
                if (formStatuses != null && formStatuses.size() > 0) {
                    FormStatusModel formStatus1 = formStatuses.get(0);
                    openCompleteIncompleteForm(shipmentLocation, formStatus1, "CONFIRM");
                } else if (isPickup) {
                    showConfirmationDialog(LABEL_CONFIRM_CHECKOUT, LABEL_CONFIRM_MESSAGE);
                } else {
                    recordCheckoutMetrics();
                }
            } else {
                showConfirmationDialog(LABEL_CONFIRM_CHECKOUT, LABEL_CONFIRM_MESSAGE);

            }
        }
    }

    /**
     * Confirming logs analytics, posts the CHECKOUT and, when images exist, EPOD leaderboard
     * triggers, and then completes checkout. Cancelling only logs Checkout_Cancelled.
     */
    public final void showConfirmationDialog(String title, String msg) {
        Logger5.logInfo(LOG_TAG, "checkoutClicked " + "showConfirmationDialog_Init");

        String positiveTxt, negativeTxt;
        negativeTxt = CommonUtility.getLocalizedString("Cancel", getString(R.string.CANCEL), labelsRepository);
        positiveTxt = CommonUtility.getLocalizedString("OK", getString(R.string.OK), labelsRepository);

        AlertDialogs.showAlertDialog(getActivity(), title, msg, -1, negativeTxt, positiveTxt, new DialogActionListener() {
            @Override
            public void onPositive() {
                analytics.logEvent("Checkout_Confirmed");
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentType)) {
                    analytics.logEvent("Order_Pickup_Confirmed");
                } else {
                    analytics.logEvent("Order_Delivery_Confirmed");
                }

                try {
                    Map<String, Object> leaderboardTrigger = new HashMap<>();
                    if (isOrderClubbed || isMultiSelected) {
                        leaderboardTrigger.put("increment_count", shipmentLocationIdArray.length);

                    } else {
                        leaderboardTrigger.put("increment_count", 1);

                    }

                    leaderboardTrigger.put("count_type", "CHECKOUT");

                    double custLat = shipmentLocation.getLatitude();
                    double custLong = shipmentLocation.getLongitude();
                    if (CommonUtility.isOutOfGeofence(custLat, custLong, preferences, userSession, getActivity())) {
                        leaderboardTrigger.put("isAccurate", 0);
                    } else {
                        leaderboardTrigger.put("isAccurate", 1);
                    }
                    leaderboardTrigger.put("deliveryMediumName", preferences.getString("DELIVERY_MEDIUM_NAME"));
                    leaderboardTrigger.put("dm_image_url", preferences.getString("ENCRYPTED_DELIVERY_MEDIUM_IMAGE_URL"));
                    leaderboardTrigger.put("clientBranchId", userSession.getUser().getClientBranchId());
                    leaderboardTrigger.put("distributionCenter", userSession.getUser().getDistributionCenter());
                    leaderboardTrigger.put("userGroupId", preferences.getInt("USERGROUP_ID"));
                    leaderboardTrigger.put("updateToRead", 1);
                    leaderboardTrigger.put("gcmCode", preferences.getString("FCM_TOKEN"));
                    firebaseManager.getDatabaseInstance().getReference().child("leaderboard").child("triggers").child(userSession.getUser().getClientId() + "").child(userSession.getUser().getUserId() + "").setValue(leaderboardTrigger);
                } catch (Exception exception) {
                    Logger5.logError(LOG_TAG, "catch_01: " + exception.getMessage());
                    Logger5.logException(exception);
                    CrashReporter.getInstance().logMessage(exception.getMessage());
                    CrashReporter.getInstance().recordException(exception);
                    Toast.makeText(getContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
                }

                long epodCount = epodManager.countImagesForLocation(shipmentLocationId);
                if (epodCount > 0) {
                    try {
                        Map<String, Object> leaderboardTrigger = new HashMap<>();

                        if (isOrderClubbed || isMultiSelected) {
                            leaderboardTrigger.put("epod_order_increment_count", shipmentLocationIdArray.length);
                        } else {
                            leaderboardTrigger.put("epod_order_increment_count", 1);
                        }

                        leaderboardTrigger.put("deliveryMediumName", preferences.getString("DELIVERY_MEDIUM_NAME"));
                        leaderboardTrigger.put("dm_image_url", preferences.getString("ENCRYPTED_DELIVERY_MEDIUM_IMAGE_URL"));
                        leaderboardTrigger.put("clientBranchId", userSession.getUser().getClientBranchId());
                        leaderboardTrigger.put("userGroupId", preferences.getInt("USERGROUP_ID"));
                        leaderboardTrigger.put("distributionCenter", userSession.getUser().getDistributionCenter());
                        leaderboardTrigger.put("increment_count", epodCount);
                        leaderboardTrigger.put("count_type", "EPOD");
                        leaderboardTrigger.put("updateToRead", 1);
                        leaderboardTrigger.put("gcmCode", preferences.getString("FCM_TOKEN"));
                        firebaseManager.getDatabaseInstance().getReference().child("leaderboard").child("triggers").child(userSession.getUser().getClientId() + "").child(userSession.getUser().getUserId() + "").setValue(leaderboardTrigger);
                    } catch (Exception exception) {
                        Logger5.logError(LOG_TAG, "showConfirmationDialog_catch: " + exception.getMessage());
                        Logger5.logException(exception);
                        CrashReporter.getInstance().logMessage(exception.getMessage());
                        CrashReporter.getInstance().recordException(exception);
                        Toast.makeText(getContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                // Groups, multi-selections and pickups are completed in one service call with the
                // id arrays. A single delivery goes through completeCheckout, which may still ask
                // for a partial-delivery reason.
                if (isOrderClubbed || isPickup || isMultiSelected) {
                    shipmentService.processShipmentCompletion(isOrderClubbed, shipmentIdArray, shipmentLocationIdArray, isMultiSelected);

                } else {
                    completeCheckout();
                }
            }

            @Override
            public void onNegative() {
                Logger5.logInfo(TAG, "showConfirmationDialog_onCancelledClick");
                analytics.logEvent("Checkout_Cancelled");
            }
        });


    }

    /**
     * Shows the OTP dialog for the count key <shipmentId>_<shipmentType>_<otpType>. The callback
     * either lets the service verify a branch OTP or compares a customer OTP locally, and on a
     * local match marks success and resumes checkout.
     */
    public void sendOtp(String otp, String otpType, String accessType) {
        String otpKey;
        otpKey = shipmentId + "_" + shipmentType + "_" + otpType;

        OtpDialog.showOtpDialog(requireActivity(), labelsRepository, preferences, otpKey, otp, false, otpType, accessType, new ActionCallback() {
            @Override
            public void verifyOtp(String type, String otpAccess, StatusChangeListener statusChangeListener) {
                // Branch OTPs are checked by the service, which reports back through the status
                // listener. On success, the service's callbacks reach onTrackEvent, which stores
                // the success flag and proceeds.
                if (otpAccess.equalsIgnoreCase("BRANCH_OTP_ACCESS_TYPE")) {

                    shipmentService.sendOtpVerification(otpString, shipmentId, shipmentLocation.getOrderCategory(), shipmentLocation.getShipmentOrderTypeCd(), "BRANCH_OTP_ACCESS_TYPE", otpKey, type, shipmentLocation.getAcceptedType(), statusChangeListener);

                } else {
                    // The entered code must equal the stored otpString preference, ignoring case.
                    // A mismatch does nothing here, so the dialog stays in control.
                    if (type.equalsIgnoreCase(preferences.getString("otpString"))) {

                        // On a match, the resend count key is removed and <key>_success is stored,
                        // so completedClicked skips the dialog next time.
                        if (preferences.contains(otpKey)) {
                            preferences.remove(otpKey);
                        }

                        String otpKey1 = otpKey + "_" + "success";
                        preferences.putBoolean(otpKey1, true);

                        String otpCheckinType;
                        // The matching checkin success key is cleared as well, choosing the pickup
                        // checkin type only for a PICKUP order accepted as PICKUP with checkin
                        // access.
                        if ((accessControl.hasAccess("OTP_AT_PICKUP_CHECKIN") && shipmentLocation.getAcceptedType().equalsIgnoreCase("PICKUP") && shipmentLocation.getShipmentOrderTypeCd().equalsIgnoreCase("PICKUP"))) {
                            otpCheckinType = "OTP_AT_PICKUP_CHECKIN";
                        } else {
                            otpCheckinType = "OTP_AT_DELIVER_CHECKIN";
                        }
                        String otpKeyCheckin = shipmentId + "_" + shipmentType + "_" + otpCheckinType + "_success";

                        if (preferences.contains(otpKeyCheckin)) {
                            preferences.remove(otpKeyCheckin);
                        }
                        // Clears the shipment's OTP socket node before checking out, so a later
                        // SENT event starts from an empty node.
                        subscribeToOtpSocket();
                        proceedToCheckout();
                    }
                }

            }

            @Override
            public void resendOtp(String accessType) {

                // A resend repeats the original request with the resend flag set to true, using
                // the branch or customer call to match the dialog's access type.
                if (accessType.equalsIgnoreCase("BRANCH_OTP_ACCESS_TYPE")) {
                    shipmentService.sendBranchOtp(shipmentId, shipmentType, shipmentLocation.getOrderCategory(), shipmentLocation.getShipmentOrderTypeCd(), shipmentLocation.getReferenceId(), shipmentLocation.getAcceptedType(), otpType, true);
                } else {
                    shipmentService.sendOtp(shipmentId, shipmentType, shipmentOrderTypeCd, otpType, shipmentLocation.getOrderCategory(), true);
                    String log1Message = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " " + TAG + "SendOTP Access " + otpType + " shipmentDetailsId ==> " + shipmentId + " orderLeg ==> " + shipmentOrderTypeCd + " onResendClick ==> " + isOTPSent;
                    NorvaLiaLocationService.Companion.appendToLogFile(getContext(), log1Message, "APICallLogs.txt");
                }
            }

            @Override
            public void onOtpCancelled() {

            }
        });


    }

    /**
     * Builds <shipmentDetailsId>_<shipmentType>_<otpKeyStr> from the presenter's current location.
     * For example, 42, DELIVERYLOCATION and OTP_AT_DELIVER_CHECKOUT give
     * 42_DELIVERYLOCATION_OTP_AT_DELIVER_CHECKOUT. On failure, it logs to APICallLogs.txt and
     * returns whatever was appended before the error.
     */
    public final String buildOtpKey(String otpKeyStr) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            stringBuilder.append(shipmentRepository.getShipmentLocation(shipmentLocationId).getShipmentDetailsId());
            stringBuilder.append("_");
            stringBuilder.append(shipmentRepository.getShipmentLocation(shipmentLocationId).getShipmentType());
            stringBuilder.append("_");
            stringBuilder.append(otpKeyStr);
        } catch (Exception exception) {
            String logMessage = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
            if (shipmentRepository.getShipmentLocation(shipmentLocationId) != null) {
                NorvaLiaLocationService.Companion.appendToLogFile(getActivity().getApplicationContext(), logMessage + " Shipment Data: " + shipmentRepository.getShipmentLocation(shipmentLocationId).toString(), "APICallLogs.txt");
            } else {
                NorvaLiaLocationService.Companion.appendToLogFile(getActivity().getApplicationContext(), logMessage + " Exception: " + exception.toString(), "APICallLogs.txt");

            }
        }
        return stringBuilder.toString();
    }

    /**
     * A location flagged Y for partial delivery with typeOfDelivery 3 opens the PARTIALDELIVERY
     * reason screen, whose result arrives under REASON_CALLBACK. Every other case sends DELIVERED
     * with the current reasonCd and reasonId, which stay null and 0 until a reason result has
     * arrived.
     */
    public final void completeCheckout() {
        try {
            if (shipmentLocation.getPartialDeliveryFlag() != null && "Y".equalsIgnoreCase(shipmentLocation.getPartialDeliveryFlag()) && typeOfDelivery == 3) {

                Intent intent = new Intent(mCheckoutFragment.getContext(), CompletePartialActivity.class);
                intent.putExtras(arguments);
                intent.putExtra("TYPE_OF_DELIVERY", typeOfDelivery);
                intent.putExtra("MODE_REASONS", "PARTIALDELIVERY");
                CommonUtility.startFragmentActivityForResult(mCheckoutFragment, intent, REASON_CALLBACK);


            } else {
                if (shipmentService != null) {
                    shipmentService.sendDeliveryStatus(shipmentId, shipmentLocationId, shipmentIdArray, shipmentLocationIdArray, reasonCd, reasonId, "DELIVERED", false);
                }
            }
        } catch (Exception exception) {
            Logger5.logError(LOG_TAG, "showConfirmationDialog_catch11: " + exception.getMessage());
            Logger5.logException(exception);
            CrashReporter.getInstance().logMessage(exception.getMessage());
            CrashReporter.getInstance().recordException(exception);
            Toast.makeText(getContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts the same CHECKOUT and EPOD leaderboard triggers as the confirmation dialog, then calls
     * completeCheckout. It is used where checkout needs no confirmation, and after a form result
     * under 9200.
     */
    public final void recordCheckoutMetrics() {
        FirebaseUtility firebaseUtility = firebaseManager;
        FirebaseDatabase db = firebaseUtility.getDatabaseInstance();
        try {
            Map<String, Object> leaderboardTrigger = new HashMap<>();
            if (isOrderClubbed || isMultiSelected) {
                leaderboardTrigger.put("increment_count", shipmentLocationIdArray.length);
            } else {
                leaderboardTrigger.put("increment_count", 1);
            }
            leaderboardTrigger.put("count_type", "CHECKOUT");

            double custLat = shipmentLocation.getLatitude();
            double custLong = shipmentLocation.getLongitude();
            if (CommonUtility.isOutOfGeofence(custLat, custLong, preferences, userSession, getActivity())) {
                leaderboardTrigger.put("isAccurate", 0);
            } else {
                leaderboardTrigger.put("isAccurate", 1);
            }
            leaderboardTrigger.put("deliveryMediumName", preferences.getString("DELIVERY_MEDIUM_NAME"));
            leaderboardTrigger.put("dm_image_url", preferences.getString("ENCRYPTED_DELIVERY_MEDIUM_IMAGE_URL"));
            leaderboardTrigger.put("clientBranchId", userSession.getUser().getClientBranchId());
            leaderboardTrigger.put("userGroupId", preferences.getInt("USERGROUP_ID"));
            leaderboardTrigger.put("distributionCenter", userSession.getUser().getDistributionCenter());
            leaderboardTrigger.put("updateToRead", 1);
            leaderboardTrigger.put("gcmCode", preferences.getString("FCM_TOKEN"));

            db.getReference().child("leaderboard").child("triggers").child(userSession.getUser().getClientId() + "").child(userSession.getUser().getUserId() + "").setValue(leaderboardTrigger);
        } catch (Exception exception) {
            Logger5.logError(LOG_TAG, "catch_03: " + exception.getMessage());
            Logger5.logException(exception);
            CrashReporter.getInstance().logMessage(exception.getMessage());
            CrashReporter.getInstance().recordException(exception);
            Toast.makeText(getContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
        }

        long epodCount = epodManager.countImagesForLocation(shipmentLocationId);
        if (epodCount > 0) {
            try {
                Map<String, Object> leaderboardTrigger = new HashMap<>();
                if (isOrderClubbed || isMultiSelected) {
                    leaderboardTrigger.put("epod_order_increment_count", shipmentLocationIdArray.length);
                } else {
                    leaderboardTrigger.put("epod_order_increment_count", 1);

                }

                leaderboardTrigger.put("deliveryMediumName", preferences.getString("DELIVERY_MEDIUM_NAME"));
                leaderboardTrigger.put("dm_image_url", preferences.getString("ENCRYPTED_DELIVERY_MEDIUM_IMAGE_URL"));
                leaderboardTrigger.put("clientBranchId", userSession.getUser().getClientBranchId());
                leaderboardTrigger.put("userGroupId", preferences.getInt("USERGROUP_ID"));
                leaderboardTrigger.put("distributionCenter", userSession.getUser().getDistributionCenter());
                leaderboardTrigger.put("increment_count", epodCount);
                leaderboardTrigger.put("count_type", "EPOD");
                leaderboardTrigger.put("updateToRead", 1);
                leaderboardTrigger.put("gcmCode", preferences.getString("FCM_TOKEN"));
                db.getReference().child("leaderboard").child("triggers").child(userSession.getUser().getClientId() + "").child(userSession.getUser().getUserId() + "").setValue(leaderboardTrigger);
            } catch (Exception exception) {
                Logger5.logError(LOG_TAG, "catch_02: " + exception.getMessage());
                Logger5.logException(exception);
                CrashReporter.getInstance().logMessage(exception.getMessage());
                CrashReporter.getInstance().recordException(exception);
                Toast.makeText(getContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        completeCheckout();
    }

    /**
     * Deletes sockets/shipmentOtp/<userId>/<shipmentId>, clearing the last OTP event. The
     * completion callback is empty, so a failed delete is neither retried nor reported.
     */
    public final void subscribeToOtpSocket() {
        try {
            mFirebaseDatabaseReference = firebaseManager.getDatabaseInstance().getReference().child("sockets");
            mFirebaseDatabaseReference.child("shipmentOtp").child("" + userSession.getUser().getUserId()).child("" + shipmentId).removeValue((error, reference) -> {

            });

        } catch (Exception exception) {

            Logger5.logError(LOG_TAG, "showConfirmationDialog_catch17: " + exception.getMessage());
            Logger5.logException(exception);
            CrashReporter.getInstance().logMessage(exception.getMessage());
            CrashReporter.getInstance().recordException(exception);

        }
    }

    /**
     * The help icon logs its analytics event and starts the same tutorial as the info panel's
     * focus listener.
     */
    @OnClick(R.id.iv_info)
    public void showInfoo() {
        analytics.logEvent("DLC_CheckOut_Help_Selected");
        showTutorial();
    }

    /**
     * Matches DELIVERYLOCATION exactly, with case, and maps every other value, null included, to
     * PICKEDUP_AFTER. The form screen receives the result as requestType.
     */
    public final String getRequestType(String shipmentType) {
        if ("DELIVERYLOCATION".equals(shipmentType)) {
            return "DELIVERED_AFTER";
        }
        return "PICKEDUP_AFTER";
    }

    /* ========================================================
     * INTERFACE CALLBACKS
     * ======================================================== */

    @Override
    public void redirect(int idRes) {
        // Forwards tab changes to the host activity captured in onAttach.
        mRedirectionCallback.selectTab(idRes);
    }

    /**
     * The flag is set even when the fragment is detached, while the host's indicator is touched
     * only when attached. isLoading therefore reports the request and not necessarily the visible
     * state.
     */
    public void showLoading() {
        isLoading = true;

        if (isAdded() && !isDetached()) {
            ((DLCActivity) requireActivity()).showLoading();
        }
    }

    public void hideLoading() {

        isLoading = false;
        if (isAdded() && !isDetached()) {
            ((DLCActivity) requireActivity()).hideLoading();
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Opens the reason screen for one pending location chosen in the list. MODE_REASONS starts as
     * NOTDELIVERED or NOTPICKEDUP and is overwritten with PARTIALDELIVERY when isComment is true.
     * The result returns under GROUP_REASON_CALLBACK.
     */
    @Override
    public void onSeekComplete(boolean isComment, long shipmentLocationID) {

        try {
            Intent intent = new Intent(getContext(), CompletePartialActivity.class);
            intent.putExtras(arguments);
            intent.putExtra("TYPE_OF_DELIVERY", typeOfDelivery);

            if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentType)) {
                intent.putExtra("MODE_REASONS", "NOTDELIVERED");
            } else {
                intent.putExtra("MODE_REASONS", "NOTPICKEDUP");
            }
            if (isComment) {
                intent.putExtra("MODE_REASONS", "PARTIALDELIVERY");
            }
            intent.putExtra("IncompleteShipmentLocationId", shipmentLocationID);

            CommonUtility.startFragmentActivityForResult(mCheckoutFragment, intent, GROUP_REASON_CALLBACK);

        } catch (Exception exception) {
            Logger5.logError(TAG, exception.getMessage());
            Logger5.logError(LOG_TAG, "showConfirmationDialog_catch14: " + exception.getMessage());
            Logger5.logException(exception);
            CrashReporter.getInstance().logMessage(exception.getMessage());
            CrashReporter.getInstance().recordException(exception);
            Toast.makeText(getContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the group reason screen in PARTIALDELIVERY mode with fresh partial and incomplete
     * location arrays from the service. The callback's own arguments are not used.
     */
    @Override
    public void onPositionChanged(long shipmentLocationID, long reasonId) {
        try {
            Intent intent = new Intent(getContext(), GroupReasonsActivity.class);
            intent.putExtras(arguments);
            intent.putExtra("TYPE_OF_DELIVERY", typeOfDelivery);
            intent.putExtra("MODE_REASONS", "PARTIALDELIVERY");
            intent.putExtra("partialDeliveryShipmentLocationIDArray", shipmentService.getPartialShipmentLocIds());
            intent.putExtra("notShipmentLocationIDArray", shipmentService.getInCompletedShipmentLocIds());

            CommonUtility.startFragmentActivityForResult(mCheckoutFragment, intent, GROUP_REASON_CALLBACK);
        } catch (Exception exception) {

            Logger5.logError(TAG, exception.getMessage());
            Logger5.logError(LOG_TAG, "showConfirmationDialog_catch13: " + exception.getMessage());
            Logger5.logException(exception);
            CrashReporter.getInstance().logMessage(exception.getMessage());
            CrashReporter.getInstance().recordException(exception);
        }
    }

    /**
     * Same as onPositionChanged, except the partial array is sent only when isComment is true; the
     * incomplete array is always sent.
     */
    @Override
    public void onPlayingChanged(boolean isComment) {
        try {
            Intent intent = new Intent(getContext(), GroupReasonsActivity.class);
            intent.putExtras(arguments);
            intent.putExtra("TYPE_OF_DELIVERY", typeOfDelivery);
            intent.putExtra("MODE_REASONS", "PARTIALDELIVERY");
            if (isComment) {
                intent.putExtra("partialDeliveryShipmentLocationIDArray", shipmentService.getPartialShipmentLocIds());
            }
            intent.putExtra("notShipmentLocationIDArray", shipmentService.getInCompletedShipmentLocIds());

            CommonUtility.startFragmentActivityForResult(mCheckoutFragment, intent, GROUP_REASON_CALLBACK);
        } catch (Exception exception) {
            Logger5.logError(TAG, exception.getMessage());
            Logger5.logError(LOG_TAG, "showConfirmationDialog_catch13: " + exception.getMessage());
            Logger5.logException(exception);
            CrashReporter.getInstance().logMessage(exception.getMessage());
            CrashReporter.getInstance().recordException(exception);
        }
    }

    /**
     * Routes the results of the reason and form screens this fragment opened. A null data intent,
     * as from a cancelled screen, does nothing for any request code.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == REASON_CALLBACK) {
            if (data != null) {
                reasonCd = data.getExtras().getString("reasonCd");
                reasonId = data.getExtras().getLong("reasonId");
                // Result 2000 sends DELIVERED when reasonId is 0 and PARTIALDELIVERED otherwise.
                // 2002 sends the not-picked-up status and 2001 sends NOTDELIVERED. Any other
                // result code only stores the reason fields.
                if (resultCode == 2000) {
                    if (shipmentService != null)
                        if (reasonId == 0) {
                            shipmentService.sendDeliveryStatus(shipmentId, shipmentLocationId, shipmentIdArray, shipmentLocationIdArray, reasonCd, reasonId, "DELIVERED", false);
                        } else {
                            shipmentService.sendDeliveryStatus(shipmentId, shipmentLocationId, shipmentIdArray, shipmentLocationIdArray, reasonCd, reasonId, "PARTIALDELIVERED", false);
                        }
                } else if (resultCode == 2002) {
                    shipmentService.sendNotPickedUp(shipmentId, shipmentLocationId, reasonCd, reasonId);
                } else if (resultCode == 2001) {
                    shipmentService.sendDeliveryStatus(shipmentId, shipmentLocationId, shipmentIdArray, shipmentLocationIdArray, reasonCd, reasonId, "NOTDELIVERED", false);
                }
            }
        } else if (reqCode == GROUP_REASON_CALLBACK) {
            // A partial reason is sent for the partial ids captured in loadShipmentData. An
            // incomplete reason refreshes the incomplete ids first and sends them as not delivered
            // or not picked up by shipment type. The fragment then leaves for the dashboard, even
            // when neither key is present.
            if (data != null && data.getExtras() != null) {
                if (data.getExtras().containsKey("partialDeliveryReason")) {
                    String partialReason = data.getExtras().getString("partialDeliveryReason");
                    shipmentService.sendPartialDelivery(partialShipmentIds, partialReason, "PARTIAL");
                }
                if (data.getExtras().containsKey("incompleteReason")) {
                    inCompletedShipmentLocationIds = shipmentService.getInCompletedShipmentLocIds();
                    String incompleteReason = data.getExtras().getString("incompleteReason");
                    if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentType)) {
                        shipmentService.sendNotDelivered(inCompletedShipmentLocationIds, incompleteReason);
                    } else {
                        shipmentService.sendNotPickedUpStatus(inCompletedShipmentLocationIds, incompleteReason);
                    }
                }
                redirectToDashboard();
            }
        } else if (reqCode == 9100) {
            if (data != null) {
                showConfirmationDialog(LABEL_CONFIRM_CHECKOUT, LABEL_PENDING_PROCESS_MESSAGE);
            }
        } else if (reqCode == 9000) {
            if (data != null) {
                showConfirmationDialog(LABEL_CONFIRM_CHECKOUT, LABEL_CONFIRM_MESSAGE);
            }
        } else if (reqCode == 9200) {
            if (data != null) {
                recordCheckoutMetrics();
            }
        } else {
            Logger5.logInfo(TAG, "checkoutClicked  onActivityResult 1439 ELSE ");
        }
    }

    @Override
    public void onEvent(String eventName, StatusChangeListener statusChangeListener) {
        // Reports back at once with an empty message and false, without looking at the event name.
        statusChangeListener.onStatusUpdated("", false);
    }

    @Override
    public void onSession(long shipmentDetailsId, String otpType, String accessType, boolean isOTPSend) {
        // Counts sends under <shipmentDetailsId>_<otpType>_<accessType>, a different format from
        // the keys built by buildOtpKey. A first send stores 1, and later sends add one, for
        // example 2 becomes 3. Only increments also store the current location id under
        // shipmentId.
        String location = shipmentDetailsId + "_" + otpType + "_" + accessType;
        if (isOTPSend) {
            if (preferences.contains(location)) {
                int resendcount = preferences.getInt(location) + 1;
                preferences.putInt(location, resendcount);
                preferences.putLong("shipmentId", shipmentRepository.getShipmentLocation(shipmentLocationId).getShipmentLocationId());
            } else {
                preferences.putInt(location, 1);
            }
        }

    }

    @Override
    public void onErrorEvent(String msg, SnackbarHelper.MessageType messageType) {
        if (isAdded()) {
            SnackbarHelper.make(getActivity(), rl_parent_view, msg,
                    messageType, SnackbarHelper.MessagePosition.TOP, 0).show();
        }
    }

    /**
     * Marks the OTP at key as verified, the same way the customer verifyOtp path does: remove the
     * count key, store <key>_success, report true, then rerun proceedToCheckout.
     */
    @Override
    public void onTrackEvent(String key, StatusChangeListener statusChangeListener) {
        if (preferences.contains(key)) {
            preferences.remove(key);
        }

        String otpKey1 = key + "_" + "success";
        preferences.putBoolean(otpKey1, true);
        statusChangeListener.onStatusUpdated("", true);
        proceedToCheckout();
    }

    /**
     * Null movement types return false. Empty, DHLM_CODE and FMOH_CODE movement types return true,
     * and any other value returns false. For example, "" needs the branch OTP and null does not.
     */
    public final boolean isBranchOtpRequired() {
        return shipmentService.getShipmentLocation(shipmentLocationId).getMovementType() != null && (shipmentService.getShipmentLocation(shipmentLocationId).getMovementType().isEmpty() || NorvaLiaConstants.DHLM_CODE.equals(shipmentService.getShipmentLocation(shipmentLocationId).getMovementType())
                || NorvaLiaConstants.FMOH_CODE.equals(shipmentService.getShipmentLocation(shipmentLocationId).getMovementType()));
    }

    /**
     * Either answer sets the shown flag and calls redirectToDashboard again, which then skips the
     * prompt and navigates. Yes also sends the location update, for all selected ids when
     * multi-selected or for the single shipment otherwise.
     */
    public void showCorrectLocationDialog(String title, String msg) {
        String positiveTxt, negativeTxt;
        negativeTxt = CommonUtility.getLocalizedString("NO", getString(R.string.NO), labelsRepository);
        positiveTxt = CommonUtility.getLocalizedTitle("YES", getString(R.string.YES), labelsRepository, true);
        AlertDialogs.showAlertDialog(getActivity(), title, msg, -1, negativeTxt, positiveTxt, new DialogActionListener() {
            @Override
            public void onPositive() {
                analytics.logEvent("Checkout_Confirmed");
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentType)) {
                    analytics.logEvent("Order_Pickup_Confirmed");
                    Logger5.logError(TAG, "ORDER_PICKUP_CONFIRMED");
                } else {
                    analytics.logEvent("Order_Delivery_Confirmed");
                    Logger5.logError(TAG, "ORDER_DELIVERY_CONFIRMED");
                }

                showConfirmationDialogForCorrectLocationIsDisplayed = true;

                if (isMultiSelected) {
                    shipmentService.sendShipmentLocationStatus(shipmentIdArray, shipmentLocationIdArray);
                } else {
                    shipmentService.sendLocationUpdate(shipmentId, shipmentLocationId);
                }
                redirectToDashboard();
            }

            @Override
            public void onNegative() {
                Logger5.logInfo(TAG, "showConfirmationDialogForCorrectLocation_onCancelledClick");
                analytics.logEvent("Checkout_Cancelled");
                showConfirmationDialogForCorrectLocationIsDisplayed = true;
                redirectToDashboard();
            }

        });

    }

    /**
     * 1. used to validate user is inside geofence or not
     * 2. if outside show message to the user and do not allow to proceed to next flow
     *
     * @return <b>Returns true</b> if, <br/>
     * --geofencing feature flag flagged<br />
     * --user inside geofence<br /><br />
     * <b>Returns false</b> if, user outside geofence and show message to user
     */
    public final boolean validateGeofence() {
        boolean hasValidPermission = true;
        /*Check if user is inside the geofence */
        try {
            // The check runs only with the PREVENTCHEKCOUTOUTSIDEGEOFENCE access and a loaded
            // location. An exception leaves the result true, so checkout continues.
            if (shipmentLocation != null && accessControl.hasAccess("PREVENTCHEKCOUTOUTSIDEGEOFENCE")) {
                double custLat = shipmentLocation.getLatitude();
                double custLong = shipmentLocation.getLongitude();
                if (CommonUtility.isOutOfGeofence(custLat, custLong, preferences, userSession, getActivity())) {
                    hasValidPermission = false;
                    String message = CommonUtility.getLocalizedString("geofence_deliver_error", getContext().getResources().getString(R.string.geofence_deliver_error), labelsRepository);
                    String positiveTxt = CommonUtility.getLocalizedString("OK", getString(R.string.OK), labelsRepository);
                    // The alert only informs and logs analytics on OK. The method has already
                    // decided false, so the caller stops regardless of how the alert is closed.
                    AlertDialogs.showSimpleAlertDialog(getActivity(), "", message, -1, positiveTxt, new DialogActionListener() {
                        @Override
                        public void onPositive() {
                            analytics.logEvent("Attempting_Checkout_Outside_Geofence");
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
                }
            }
        } catch (Exception exception) {
            Logger5.logError(LOG_TAG, "catch_08: " + exception.getMessage());
            Logger5.logException(exception);
            CrashReporter.getInstance().logMessage(exception.getMessage());
            CrashReporter.getInstance().recordException(exception);
        }
        return hasValidPermission;
    }

    /**
     * Error snackbars appear at the bottom of rl_parent_view, and only while the fragment is
     * attached.
     */
    public final void showError(String error) {
        if (isAdded()) {
            SnackbarHelper.make(getActivity(), rl_parent_view, error, SnackbarHelper.MessageType.ERROR, SnackbarHelper.MessagePosition.BOTTOM, 0).show();

        }

    }

    /**
     * Builds a showcase sequence with a step for each visible button, with texts chosen by whether
     * the location is a delivery. It starts the sequence and then resets the Checkout single-use
     * id, so the tutorial can be shown again later.
     */
    public void showTutorial() {

        ShowcaseConfig config = new ShowcaseConfig();
        config.setShape(new RectangleShape(new Rect()));
        config.setDelay(100);

        showcaseView = new MaterialShowcaseSequence(getActivity(), "Checkout");
        showcaseView.setConfig(config);
        if (btn_attempted.getVisibility() == View.VISIBLE) {
            String shipment_status_message;
            if (shipmentLocation.getShipmentType() != null && "DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getShipmentType())) {
                shipment_status_message = CommonUtility.getLocalizedString("info_mark_delivery_attempted", getString(R.string.info_mark_delivery_attempted), labelsRepository);
            } else {
                shipment_status_message = CommonUtility.getLocalizedString("info_mark_pickup_attempted", getString(R.string.info_mark_pickup_attempted), labelsRepository);

            }
            MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(getActivity(), null).setTarget(btn_attempted).withCircleShape().setDismissText("GOT IT").setContentText(shipment_status_message);
            showcaseView.addSequenceItem(builder.build());
        }
        if (btn_completed.getVisibility() == View.VISIBLE) {
            String shipment_status_message;
            if (shipmentLocation.getShipmentType() != null && "DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getShipmentType())) {
                shipment_status_message = CommonUtility.getLocalizedString("info_mark_delivery_completed", getString(R.string.info_mark_delivery_completed), labelsRepository);
            } else {
                shipment_status_message = CommonUtility.getLocalizedString("info_mark_pickup_completed", getString(R.string.info_mark_pickup_completed), labelsRepository);
            }

            MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(getActivity(), null).setTarget(btn_completed).setDismissText("GOT IT").withCircleShape().setContentText(shipment_status_message);
            showcaseView.addSequenceItem(builder.build());
        }

        showcaseView.start();
        MaterialShowcaseView.resetSingleUse(getActivity(), "Checkout");


    }

    /**
     * Opens the form screen for the given location, marking it filled when its form status is 0.
     * CONFIRM mode returns under 9000 and every other mode under 9100, and onActivityResult turns
     * those results into the matching confirmation dialog.
     */
    public final void openCompleteIncompleteForm(ShipmentLocationBean shipmentLocation, FormStatusModel formStatus1, String isFormStatus) {

        Intent intent = new Intent(mCheckoutFragment.getContext(), CompleteIncompleteFormActivity.class);
        intent.putExtra("requestType", getRequestType(shipmentLocation.getShipmentType()));
        intent.putExtra("shipmentDetailsId", shipmentLocation.getShipmentDetailsId());
        intent.putExtra("shipmentLocationId", shipmentLocation.getShipmentLocationId());
        intent.putExtra("shipmentName", shipmentLocation.getOrderNo());
        intent.putExtra("FROM", "CHECK_OUT_FRAGMENT");
        intent.putExtra("isAPIVersionTwo", isAPIVersionTwo);
        intent.putExtra("isFormFilled", formStatus1.getFormStatus() == 0);
        intent.putExtra("attemptCount", 0);
        if (isFormStatus.equalsIgnoreCase("CONFIRM")) {
            CommonUtility.startFragmentActivityForResult(mCheckoutFragment, intent, 9000);
        } else {
            CommonUtility.startFragmentActivityForResult(mCheckoutFragment, intent, 9100);
        }

    }


}
