/*
 * Shows the header details of one shipment stop, or of a clubbed or multi-selected group, and runs
 * the check-in flow that starts from it. The factory methods pack arguments that restoreArguments
 * later loads into orderManager, and it also stores OTP resend counters in preferences.
 * refreshOrderView then fills the views, attaches Firebase listeners for OTP socket events and
 * chat unread counts, and picks the check-in control. The Continue button and the check-in slider
 * apply location, geofence and OTP rules and end either in an OTP dialog or in scheduleDlcLaunch,
 * which opens DLCActivity. These paths share isOTPSent, otpString and preference keys of the form
 * shipmentDetailsId_shipmentType_otpType.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentGeneralDetails;

import androidx.appcompat.app.AppCompatDelegate;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.custom.SlideButton;
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment;
import com.norvalia.tracknext.ui.dlc.DLCActivity;
import com.norvalia.tracknext.ui.messages.MessagesActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import unnamed.AppExecutors;
import unnamed.AlertDialogs;
import unnamed.ActionCallback;
import unnamed.AnalyticsUtility;
import unnamed.CommonUtility;
import unnamed.BaseFragment;
import unnamed.NorvaLiaConstants;
import unnamed.ClientPropertyRepository;
import unnamed.CrashReporter;
import unnamed.DateUtils2;
import unnamed.DefaultListenerHelper;
import unnamed.SnackbarHelper;
import unnamed.DialogActionListener;
import unnamed.CrateActionListener;
import unnamed.FirebaseUtility;
import unnamed.GeneralOrderView;
import unnamed.Logger3;
import unnamed.LabelsRepository;
import unnamed.PaymentStatusAdapter;
import unnamed.GeneralOrderContract;
import unnamed.StatusChangeListener;
import unnamed.CallStateListener;
import androidx.core.content.ContextCompat;
import unnamed.MenuAccessRepository;
import unnamed.MultipleContactsRepository;
import unnamed.OtpDialog;
import unnamed.PreferencesManager;
import unnamed.ShipmentLocationBean;
import unnamed.UserRepository;
import com.google.firebase.database.Query;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

/**
 * The overridden callbacks fall into two groups. Result handlers such as onOtpSent,
 * onBranchOtpVerified, onBranchOtpNotVerified and onNotificationSent update preferences and views.
 * Form callbacks for signature, barcode, camera, gallery and field events are either empty here or
 * forward to DefaultListenerHelper with this fragment as the target.
 */
public class GeneralDetailsFragment extends GeneralDetailsFragmentBase implements GeneralOrderView, CrateActionListener {
    /**
     * Log tag, set in the static block below from the simple class name.
     */
    private static final String _tag;
    static {
        // Makes AppCompat load vector drawables from resources for the whole process. It runs
        // once, when the class is first loaded, which is before any instance can inflate its
        // layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        _tag = GeneralDetailsFragment.class.getSimpleName();
    }
    /**
     * The same literal is also used directly as the log tag in several Logger3 calls below, in
     * place of _tag.
     */
    public final String screenTitle = "Current Order Details";
    /**
     * Set only by restoreArguments, from the bundle keys is_order_clubbed, is_multi_selected,
     * is_otp_generated and send_verification_cd. A key missing from the bundle reads as false.
     */
    private boolean isOrderClubbed;
    private boolean isMultiSelected;
    private boolean isOtpGenerate;
    /**
     * When this is false, sendOtpIfRequired sends nothing, and the check-in branches that test it
     * skip the OTP dialog.
     */
    private boolean sendVerificationCD;
    /**
     * Becomes true after sendOtpIfRequired issues a send, or when the OTP socket reports a SENT
     * event. It keeps the same rule from being sent twice by this instance, and nothing here sets
     * it back to false.
     */
    private boolean isOTPSent = false;
    /**
     * OTP text taken from the data field of a SENT socket event. It is also stored in preferences
     * under otpString and handed to OtpDialog as the last known code.
     */
    private String otpString = "";
    /**
     * Set when the OTP socket reports LIMITEXHAUSTED and passed to the next OtpDialog. Like
     * isOTPSent, it is never cleared in this class.
     */
    private boolean isAttemptExhausted = false;
    /**
     * Icons loaded in refreshOrderView. notify and notifyDisable are swapped on ivNotify to show
     * whether a customer notification was already confirmed.
     */
    private Drawable navigate;
    private Drawable call;
    private Drawable message;
    private Drawable notify;
    private Drawable notifyDisable;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroy releases it.
     */
    private Unbinder unbinder;
    /**
     * The most recent instance created by either factory method. onDestroy of any instance sets it
     * back to null.
     */
    private static GeneralDetailsFragment mGeneralDetailsFragment;
    /**
     * True when the user has SCAN_BY_MANIFEST access. Together with isMultiSelected being false,
     * it adds the manifest row and the manifest-based order counting in refreshOrderView.
     */
    private boolean isManifest;
    /**
     * Prefix of the preference keys that record a confirmed customer notification, such as
     * NOTIFICATION_<code>_<id>_success.
     */
    private String notificationString = "NOTIFICATION_";
    /**
     * Resend counters read from the arguments with a default of 1. restoreArguments increments
     * each once before storing it in preferences.
     */
    private int customerResendCount;
    private int branchResendCount;
    /**
     * Reused for two Firebase paths: the sockets node for OTP events and the chat_comments node
     * for unread counts. Whichever path refreshOrderView or subscribeOtpEvents assigned last is
     * what it holds. onPause only tests it for null.
     */
    private DatabaseReference mFirebaseDatabaseReference;
    /**
     * Chat query ordered by unreadCount; onPause removes chatListener from it.
     */
    private Query myTopPostsQuery;
    /**
     * The OTP socket node and its listener are kept together so onDestroy can detach exactly the
     * listener that was added.
     */
    private DatabaseReference otpSocketReference;
    private ValueEventListener otpSocketListener;
    /**
     * Read from middleMileChecker in onViewCreated. In the branches that test it, a true value
     * lets the OTP dialog open only for primary legs (see isPrimaryLeg); other legs go straight to
     * scheduleDlcLaunch.
     */
    private boolean isMiddleMileAccount = false;
    /**
     * Localized texts for the location prompts, keyed by short names and filled from string
     * resources in onCreate.
     */
    private HashMap<String, String> labelMap;
    @BindView(R.id.tv_order_type)
    TextView tvShipmentType;
    @BindView(R.id.tv_client_value)
    TextView tvValueClientName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tvAddressNoteKey)
    TextView tvAddressNoteKey;
    @BindView(R.id.tvAddressNoteValue)
    TextView tvAddressNoteValue;
    @BindView(R.id.tvNotesKey)
    TextView tvLabelNotes;
    @BindView(R.id.tvNotesValue)
    TextView tvValueNotes;
    /**
     * The tvKeyN/tvValueN views form label/value rows that refreshOrderView fills in order through
     * tvList. A row's content can therefore move up into an earlier pair of views when a previous
     * row has no data.
     */
    @BindView(R.id.tvKey1)
    TextView tv_order_label;
    @BindView(R.id.tvValue1)
    TextView tvOrderNo;
    @BindView(R.id.tvKey2)
    TextView tv_partial_label;
    @BindView(R.id.tvValue2)
    TextView tvPartialFlag;
    @BindView(R.id.tvKey8)
    TextView lblManifest;
    @BindView(R.id.tvValue8)
    TextView tvManifest;
    @BindView(R.id.tvKey3)
    TextView lblScheduledETA;
    @BindView(R.id.tvValue3)
    TextView tvScheduledETA;
    @BindView(R.id.tvKey4)
    TextView tvLabelTime;
    @BindView(R.id.tvValue4)
    TextView tvValueTime;
    @BindView(R.id.tvKey5)
    TextView lblServiceType;
    @BindView(R.id.tvValue5)
    TextView tvServiceType;
    @BindView(R.id.tvKey6)
    TextView lblPriority;
    @BindView(R.id.tvValue6)
    TextView tvPriority;
    @BindView(R.id.tvKey7)
    TextView lblDeliveryType;
    @BindView(R.id.tvValue7)
    TextView tvDeliveryType;
    /**
     * Title placed before the chronometer; startWaitTimer sets its text.
     */
    @BindView(R.id.tvWaitTimer)
    TextView tvWaitTimer;
    /**
     * Shows the waiting time. Its base is set in startWaitTimer on the elapsed-realtime clock.
     */
    @BindView(R.id.chronoWaitTimer)
    Chronometer chronoWaitTimer;
    @BindView(R.id.llWaitTimer)
    LinearLayout llWaitTimer;
    @BindView(R.id.ivCall)
    ImageView ivCall;
    @BindView(R.id.ivNavigate)
    ImageView ivNavigate;
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.ivNotify)
    ImageView ivNotify;
    @BindView(R.id.ivMessageLL)
    RelativeLayout ivMessageLL;
    @BindView(R.id.badge)
    ImageView notificationBadge;
    /**
     * Slide control that starts check-in; showCheckInSlider installs its callback.
     */
    @BindView(R.id.slide_checkin)
    SlideButton mSlideToStartProcess;
    /**
     * Slide control that starts wait-time capture; showWaitSlider installs its callback.
     */
    @BindView(R.id.slide_start_wait)
    SlideButton mSlideToStartWait;
    @BindView(R.id.od_parent_layout)
    RelativeLayout rlParent;
    @BindView(R.id.btn_checkin)
    Button btnCheckin;
    /**
     * The injected dependencies are used below without null checks. The only exception is one
     * orderManager test at the start of refreshOrderView.
     */
    @Inject
    AnalyticsUtility analytics;
    @Inject
    GeneralOrderContract orderManager;
    @Inject
    PreferencesManager preferences;
    @Inject
    LabelsRepository translator;
    @Inject
    FirebaseUtility firebaseProvider;
    @Inject
    MenuAccessRepository featureFlags;
    @Inject
    UserRepository userSession;
    @Inject
    MultipleContactsRepository contactRepository;
    /**
     * Chat unread-count listener, registered in refreshOrderView and removed in onPause.
     */
    public ValueEventListener chatListener;
    /**
     * Decides isMiddleMileAccount in onViewCreated.
     */
    @Inject
    ClientPropertyRepository middleMileChecker;

    /**
     * Builds a fragment for a single stop. The argument keys must match the ones restoreArguments
     * reads. The location-id array and is_multi_selected are left out, so they read as null and
     * false. Resend counts passed here are stored after adding one, so 0 becomes 1.
     */
    public static GeneralDetailsFragment newInstance(long mShipmentLocationId, boolean isOrderClubbed,
                                                     boolean isOtpGenerate, boolean sendVerification,
                                                     int customerResendCount, int branchResendCount) {
        // The new instance is placed in the static field before its arguments are set.
        mGeneralDetailsFragment = new GeneralDetailsFragment();
        Bundle args = new Bundle();
        args.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, mShipmentLocationId);
        args.putBoolean("is_order_clubbed", isOrderClubbed);
        args.putBoolean("is_otp_generated", isOtpGenerate);
        args.putBoolean("send_verification_cd", sendVerification);
        args.putInt("customer_resend_count", customerResendCount);
        args.putInt("branch_resend_count", branchResendCount);
        mGeneralDetailsFragment.setArguments(args);
        return mGeneralDetailsFragment;
    }


    /**
     * Builds a fragment for a bulk or multi-selected check-in. It omits the OTP flags and resend
     * counts. restoreArguments therefore reads is_otp_generated and send_verification_cd as false,
     * and reads both counts as 1 before raising them to 2.
     */
    public static GeneralDetailsFragment newBulkInstance(long mShipmentLocationId, long[] mShipmentLocationIdArray, boolean isMultiSelected,
                                                                boolean isOrderClubbed) {
        mGeneralDetailsFragment = new GeneralDetailsFragment();
        Bundle args = new Bundle();
        args.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, mShipmentLocationId);
        args.putLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, mShipmentLocationIdArray);
        args.putBoolean("is_multi_selected", isMultiSelected);
        args.putBoolean("is_order_clubbed", isOrderClubbed);
        mGeneralDetailsFragment.setArguments(args);
        return mGeneralDetailsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_general_details, container, false);
        // Binds the @BindView fields and the @OnClick handler to this view. The returned Unbinder
        // is kept for onDestroy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger3.debug(_tag, "onActivityCreated");
        // Only a restore rebuilds the shipment data here. The location id comes from the state
        // written by onSaveInstanceState, while the id array and flags still come from the
        // arguments, which this code expects to exist. Because it runs after onViewCreated, it
        // replaces the id that restoreArguments had just set.
        if (savedInstanceState != null) {
            orderManager.setShipmentData(
                    savedInstanceState.getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY),
                    getArguments().getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY),
                    getArguments().getBoolean("is_order_clubbed"),
                    getArguments().getBoolean("is_multi_selected"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger3.debug(_tag, "Open_" + _tag);
        // The strings are resolved here, while the fragment is attached, so the map holds
        // localized text before any view exists.
        labelMap = new HashMap<>();
        labelMap.put("enable", getString(R.string.enable));
        labelMap.put("no_thanks", getString(R.string.no_thanks));
        labelMap.put("enable_location_msg", getString(R.string.enable_location_msg));
        labelMap.put("device_location_off", getString(R.string.device_location_off));
        labelMap.put("allow_location_msg", getString(R.string.allow_location_msg));
        labelMap.put("location_permission_off", getString(R.string.location_permission_off));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Delegates to DefaultListenerHelper with this fragment; the answer is whatever that helper
     * decides.
     */
    @Override
    public boolean isGenerateDisabled() {
        return DefaultListenerHelper.isGenerateDisabled(this);
    }

    /**
     * Signature, field, barcode, camera, gallery and multi-value events have no effect on this
     * screen. Only the callbacks that call DefaultListenerHelper do anything.
     */
    @Override
    public void onEsignClick(String label) {

    }

    @Override
    public void onFieldValueChanged(String info, String title) {

    }

    @Override
    public void onScanBarcodeClick(String sectionTitle, LinearLayout container) {

    }

    @Override
    public void onCameraClick(String key) {

    }

    @Override
    public void onBarcodeEnter(String title, String value, LinearLayout container) {

    }

    /**
     * Forwards the rendered scan list to DefaultListenerHelper unchanged.
     */
    @Override
    public void onScanListRendered(LinearLayout layout, ArrayList items, String className) {
        DefaultListenerHelper.onScanListRendered(this, layout, items, className);
    }

    @Override
    public void onGalleryClick(String item) {

    }

    @Override
    public void onMultiValueChanged(String entityType, List<String> items) {

    }

    @Override
    public void setTransactionID(String value) {
        DefaultListenerHelper.setTransactionID(this, value);
    }

    @Override
    public void onProofImageClick(String key, Integer value) {
        DefaultListenerHelper.onProofImageClick(this, key, value);
    }

    @Override
    public void onGenerateTransactionId() {
        DefaultListenerHelper.onGenerateTransactionId(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the OTP socket listener added in refreshOrderView. Both fields stay null when
        // none of the OTP rules applied, and the check then skips the call.
        if (otpSocketReference != null && otpSocketListener != null) {
            otpSocketReference.removeEventListener(otpSocketListener);
        }
        // Releases the view bindings. After this the @BindView fields must not be used.
        if (unbinder != null) unbinder.unbind();
        // Clears the static reference so it no longer points at a destroyed fragment.
        mGeneralDetailsFragment = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches only the chat listener; the OTP socket listener stays attached until onDestroy.
        // The outer test passes whenever either Firebase path was opened, and the inner one makes
        // sure the chat query itself exists.
        if (mFirebaseDatabaseReference != null) {
            if (myTopPostsQuery != null && chatListener != null) {
                myTopPostsQuery.removeEventListener(chatListener);
            }
        }
    }

    /**
     * Returns false when PREVENTCHECKINOUTSIDEGEOFENCE is enabled and CommonUtility reports the
     * device outside the customer geofence radius around the shipment coordinates. In that case it
     * also shows an OK alert. With no shipment loaded, or with the feature off, it returns true.
     */
    public final boolean checkGeofence() {
        boolean isContinueCheckIn = true;
        try {
            if (orderManager.loadShipmentLocation() != null &&
                    orderManager.isFeatureEnabled("PREVENTCHECKINOUTSIDEGEOFENCE")) {
                // The coordinates come from the shipment record and are passed with the radius
                // from the user response, so the test is against the customer location, not the
                // device's last stop.
                double lan = orderManager.loadShipmentLocation().getLatitude();
                double lon = orderManager.loadShipmentLocation().getLongitude();

                if (CommonUtility.isOutsideGeofence(lan, lon, preferences,
                        orderManager.getUserResponse().getCustomerGeofenceRadius(), getActivity())) {
                    // The flag is cleared before the alert is shown. The caller therefore stops,
                    // even though the alert only informs.
                    isContinueCheckIn = false;
                    String largeTitle = "";
                    String shortTitle = orderManager.getLocalizedString("geofence_deliver_error", getContext().getResources().getString(R.string.geofence_deliver_error));
                    String btnLabel = orderManager.getLocalizedString("OK", getString(R.string.OK));
                    AlertDialogs.showSimpleAlertDialog(getActivity(), largeTitle, shortTitle, -1, btnLabel, new DialogActionListener() {
                        @Override
                        public void onNegative() {
                        }

                        @Override
                        public void onPositive() {
                            analytics.logEvent("Attempting_CheckIn_Outside_Geofence");
                        }
                    });
                }
            }
        } catch (Exception ex) {
            // A failure is reported to the crash reporter, and the flag keeps the value it had at
            // that point. It is true if the error came before the geofence test and false if it
            // came while the alert was being shown.
            Logger3.error(_tag, "Exception " + ex.getMessage());
            CrashReporter.getInstance().log(ex.getMessage());
            CrashReporter.getInstance().recordException(ex);
        }
        return isContinueCheckIn;
    }


    /**
     * True only when the leg type is non-null and is empty, PRIMARY_LEG_TYPE or DIRECT_LEG_TYPE. A
     * null leg type or any other value gives false. A shipment must be loaded before this is
     * called.
     */
    public final boolean isPrimaryLeg() {
        boolean isPrimary = false;
        if (orderManager.loadShipmentLocation().getLegType() != null &&
                (orderManager.loadShipmentLocation().getLegType().isEmpty() ||
                        NorvaLiaConstants.PRIMARY_LEG_TYPE.equals(orderManager.loadShipmentLocation().getLegType()) ||
                        NorvaLiaConstants.DIRECT_LEG_TYPE.equals(orderManager.loadShipmentLocation().getLegType()))) {
            isPrimary = true;
        }

        return isPrimary;

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger3.debug(_tag, "onResume");
        try {
            // The arguments are fetched only inside the exception guard; the value is not kept.
            getArguments();
        } catch (Exception e) {
            Logger3.error(_tag, "Exception " + e.getMessage());
            CrashReporter.getInstance().log(e.getMessage());
        }


        // Posting defers the shine animation until after the next layout pass, so getMeasuredWidth
        // and getMeasuredHeight hold real sizes. The inner null check covers a binding released
        // before the post runs.
        if (mSlideToStartProcess != null)
            mSlideToStartProcess.post(new Runnable() {
                @Override
                public void run() {
                    if (mSlideToStartProcess != null)
                        mSlideToStartProcess.startShineAnimation(mSlideToStartProcess.getMeasuredWidth(), mSlideToStartProcess.getMeasuredHeight());
                }
            });
        if (mSlideToStartWait != null)
            mSlideToStartWait.post(new Runnable() {
                @Override
                public void run() {
                    if (mSlideToStartWait != null)
                        mSlideToStartWait.startShineAnimation(mSlideToStartWait.getMeasuredWidth(), mSlideToStartWait.getMeasuredHeight());
                }
            });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger3.debug(_tag, "onSaveInstanceState");
        // Only the location id is saved. onActivityCreated reads it back under the same key and
        // takes everything else from the arguments.
        outState.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, orderManager.getShipmentLocationId());
    }


    @Override
    public void onBranchOtpNotVerified(String callId, StatusChangeListener payload) {

        // Reports the branch OTP as failed, with an empty message and a false status, and changes
        // nothing else here.
        payload.onStatusUpdated("", false);
    }

    @Override
    public void showMessage(String message, SnackbarHelper.MessageType type) {
        // Skipped when the fragment is detached, because getActivity and rlParent would not be
        // usable then.
        if (isAdded()) {
            SnackbarHelper.showSnackbar(getActivity(), rlParent, message, type, SnackbarHelper.MessagePosition.TOP, 0).show();
        }
    }


    /**
     * Requests an OTP once per instance when the order type, shipment type, leg, visit type and
     * the user's OTP access all match a rule. Non-RTM pickup stops with leg and visit PICKUP use a
     * customer OTP. Non-RTM deliver stops with leg DELIVER and visit PICKUP use a branch OTP. RTM
     * pickup stops send a customer OTP based on access alone. Every send needs sendVerificationCD
     * and a false isOTPSent, and each one sets isOTPSent.
     */
    public final void sendOtpIfRequired() {
        // The OTP itself is masked in this log; the log only shows whether a code is held.
        Logger3.error("Current Order Details", "OTP *** 11111" + isOTPSent);
        Logger3.error("Current Order Details", "OTP *** 11111" + (TextUtils.isEmpty(otpString) ? "" : "******"));
        // The order type is compared with RTM ignoring case. The else branch below repeats the
        // same test for RTM orders.
        if (!orderManager.loadShipmentLocation().getOrderType().equalsIgnoreCase("RTM")) {
            if (orderManager.loadShipmentLocation().getShipmentType().equalsIgnoreCase(NorvaLiaConstants.SHIPMENT_TYPE_PICKUP)) {
                // OTP_AT_PICKUP_CHECKIN takes priority over OTP_AT_PICKUP_CHECKOUT when both are
                // granted, because this is an if/else chain.
                if (featureFlags.hasAccess("OTP_AT_PICKUP_CHECKIN") &&
                        orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("PICKUP") &&
                        orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("PICKUP")) {
                    Logger3.error("Current Order Details", "OTP **** => OTP_AT_PICKUP_CHECKIN");
                    // Writes a timestamped trace line to APICallLogs.txt before and after each
                    // send. The line records the shipment details id, the leg and the current
                    // isOTPSent value.
                    String orderTime = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                    String line = orderTime + " Current Order Details2356 SendOTP Access OTP_AT_PICKUP_CHECKIN shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call ==> " + isOTPSent;
                    NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line, "APICallLogs.txt");
                    // The send happens at most once. isOTPSent flips to true right after it, so a
                    // second call from the button or the slider skips it.
                    if (!isOTPSent && sendVerificationCD) {
                        orderManager.sendOtp(
                                orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                orderManager.loadShipmentLocation().getOrderLeg(),
                                "OTP_AT_PICKUP_CHECKIN",
                                orderManager.loadShipmentLocation().getOrderType(),
                                orderManager.loadShipmentLocation().getShipmentType(),
                                false);
                        String orderTime2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        // Set immediately after the request rather than when the socket confirms
                        // it, so a failed request is not retried from here.
                        isOTPSent = true;
                        String line1 = orderTime2 + " Current Order Details2360 SendOTP Access OTP_AT_PICKUP_CHECKIN shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call Inside ==> " + isOTPSent;
                        NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line1, "APICallLogs.txt");
                    }
                } else if (featureFlags.hasAccess("OTP_AT_PICKUP_CHECKOUT") &&
                        orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("PICKUP") &&
                        orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("PICKUP")) {
                    Logger3.error("Current Order Details", "OTP **** => OTP_AT_PICKUP_CHECKOUT");
                    String orderTime = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                    String line = orderTime + " Current Order Details2369 SendOTP Access OTP_AT_PICKUP_CHECKOUT shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call ==> " + isOTPSent;
                    NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line, "APICallLogs.txt");
                    if (!isOTPSent && sendVerificationCD) {
                        orderManager.sendOtp(
                                orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                orderManager.loadShipmentLocation().getOrderLeg(),
                                "OTP_AT_PICKUP_CHECKOUT",
                                orderManager.loadShipmentLocation().getOrderType(),
                                orderManager.loadShipmentLocation().getShipmentType(),
                                false);
                        String orderTime2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        isOTPSent = true;
                        String line1 = orderTime2 + " Current Order Details2373 SendOTP Access OTP_AT_PICKUP_CHECKOUT shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call Inside ==> " + isOTPSent;
                        NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line1, "APICallLogs.txt");
                    }
                }
            } else if (orderManager.loadShipmentLocation().getShipmentType().equalsIgnoreCase(NorvaLiaConstants.SHIPMENT_TYPE_DELIVER)) {
                // Deliver stops use the branch OTP service instead of sendOtp. Note that the leg
                // must be DELIVER while the visit type is PICKUP.
                if (featureFlags.hasAccess("OTP_AT_DELIVER_CHECKIN") &&
                        orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("DELIVER") &&
                        orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("PICKUP")) {
                    Logger3.error("Current Order Details", "OTP **** => OTP_AT_DELIVER_CHECKIN");
                    String orderTime = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                    String line = orderTime + " Current Order Details2384 SendOTP Access OTP_AT_DELIVER_CHECKIN shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call ==> " + isOTPSent;
                    NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line, "APICallLogs.txt");
                    if (!isOTPSent && sendVerificationCD) {
                        // Defaults to the deliver branch type. The pickup variant needs
                        // pickup_checkin_branch_otp together with visit DELIVER and leg PICKUP.
                        String branchType = "deliver_checkin_branch_otp";
                        if (featureFlags.hasAccess("pickup_checkin_branch_otp") &&
                                orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("DELIVER") &&
                                orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("PICKUP")) {
                            branchType = "pickup_checkin_branch_otp";
                        }
                        // The final false is the resend flag. The resend callback in
                        // sendOtpVerification passes true instead.
                        orderManager.sendBranchOtp(
                                orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                orderManager.loadShipmentLocation().getShipmentType(),
                                orderManager.loadShipmentLocation().getOrderType(),
                                orderManager.loadShipmentLocation().getVisitType(),
                                orderManager.loadShipmentLocation().getOrderNo(),
                                orderManager.loadShipmentLocation().getOrderLeg(),
                                branchType,
                                false);

                        String orderTime2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        // Marks the branch OTP as sent for this instance, exactly as the customer
                        // paths do.
                        isOTPSent = true;
                        String line1 = orderTime2 + " Current Order Details2388 SendOTP Access OTP_AT_DELIVER_CHECKIN shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call Inside ==> " + isOTPSent;
                        NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line1, "APICallLogs.txt");
                    }
                } else if (featureFlags.hasAccess("OTP_AT_DELIVER_CHECKOUT") &&
                        orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("DELIVER") &&
                        orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("PICKUP")) {
                    // Only reached without OTP_AT_DELIVER_CHECKIN, since its leg and visit tests
                    // repeat the branch above.
                    Logger3.error("Current Order Details", "OTP **** => OTP_AT_DELIVER_CHECKOUT");
                    String orderTime = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                    String line = orderTime + " Current Order Details2398 SendOTP Access OTP_AT_DELIVER_CHECKOUT shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call ==> " + isOTPSent;
                    NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line, "APICallLogs.txt");
                    if (!isOTPSent && sendVerificationCD) {
                        // Uses the same branch-type choice as the check-in case just above.
                        String branchType = "deliver_checkin_branch_otp";
                        if (featureFlags.hasAccess("pickup_checkin_branch_otp") &&
                                orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("DELIVER") &&
                                orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("PICKUP")) {
                            branchType = "pickup_checkin_branch_otp";
                        }
                        orderManager.sendBranchOtp(
                                orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                orderManager.loadShipmentLocation().getShipmentType(),
                                orderManager.loadShipmentLocation().getOrderType(),
                                orderManager.loadShipmentLocation().getVisitType(),
                                orderManager.loadShipmentLocation().getOrderNo(),
                                orderManager.loadShipmentLocation().getOrderLeg(),
                                branchType,
                                false);
                        String orderTime2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        isOTPSent = true;
                        String line1 = orderTime2 + " Current Order Details2402 SendOTP Access OTP_AT_DELIVER_CHECKOUT shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call Inside ==> " + isOTPSent;
                        NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line1, "APICallLogs.txt");
                    }
                }
            }
        } else if (orderManager.loadShipmentLocation().getOrderType().equalsIgnoreCase("RTM")) {
            if (orderManager.loadShipmentLocation().getShipmentType().equalsIgnoreCase(NorvaLiaConstants.SHIPMENT_TYPE_PICKUP)) {
                // The check-in access takes priority; the checkout access is used only when
                // check-in access is missing.
                if (featureFlags.hasAccess("OTP_AT_PICKUP_CHECKIN")) {
                    Logger3.debug(_tag, "RTM API PICKUP CALL 01");
                    String orderTime = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                    String line = orderTime + " Current Order Details2413 SendOTP Access OTP_AT_PICKUP_CHECKIN shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call ==> " + isOTPSent;
                    NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line, "APICallLogs.txt");
                    // Uses the same once-only guard as the non-RTM paths, so an RTM stop also gets
                    // at most one automatic send.
                    if (!isOTPSent && sendVerificationCD) {
                        orderManager.sendOtp(
                                orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                orderManager.loadShipmentLocation().getOrderLeg(),
                                "OTP_AT_PICKUP_CHECKIN",
                                orderManager.loadShipmentLocation().getOrderType(),
                                orderManager.loadShipmentLocation().getShipmentType(),
                                false);
                        String orderTime2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        isOTPSent = true;
                        String line1 = orderTime2 + " Current Order Details2413 SendOTP Access OTP_AT_PICKUP_CHECKIN shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call Inside ==> " + isOTPSent;
                        NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line1, "APICallLogs.txt");
                    }
                } else if (featureFlags.hasAccess("OTP_AT_PICKUP_CHECKOUT")) {
                    Logger3.debug(_tag, "RTM API PICKUP CALL 02");
                    String orderTime = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                    String line = orderTime + " Current Order Details2423 SendOTP Access OTP_AT_PICKUP_CHECKOUT shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call ==> " + isOTPSent;
                    NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line, "APICallLogs.txt");
                    if (!isOTPSent && sendVerificationCD) {
                        orderManager.sendOtp(
                                orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                orderManager.loadShipmentLocation().getOrderLeg(),
                                "OTP_AT_PICKUP_CHECKOUT",
                                orderManager.loadShipmentLocation().getOrderType(),
                                orderManager.loadShipmentLocation().getShipmentType(),
                                false);
                        String orderTime2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        isOTPSent = true;
                        String line1 = orderTime2 + " Current Order Details2427 SendOTP Access OTP_AT_PICKUP_CHECKOUT shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call Inside ==> " + isOTPSent;
                        NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line1, "APICallLogs.txt");
                    }
                }
            }
        }
    }

    // Clears the OTP socket node of this shipment once the OTP is confirmed.
    public final void subscribeOtpEvents() {
        // The path sockets/shipmentOtp/<userId>/<shipmentDetailsId> must match the one
        // refreshOrderView listens on. After removal, that listener receives a snapshot with no
        // value child and ignores it. Failures are only printed, and the completion callback does
        // nothing.
        try {
            mFirebaseDatabaseReference = firebaseProvider.getDatabase().getReference().child("sockets");
            mFirebaseDatabaseReference.child("shipmentOtp")
                    .child("" + userSession.getUser().getUserId())
                    .child("" + orderManager.loadShipmentLocation().getShipmentDetailsId())
                    .removeValue((error, reference) -> {
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be restored first. restoreArguments loads the shipment into orderManager,
        // and refreshOrderView reads it right away.
        if (getArguments() != null)
            restoreArguments();
        // Both flags are read before refreshOrderView, which uses them for the manifest rows and
        // the leg rule.
        isManifest = featureFlags.hasAccess("SCAN_BY_MANIFEST");
        isMiddleMileAccount = middleMileChecker.isMiddleMileAccount();
        refreshOrderView();
    }

    /**
     * The three list dialogs share one layout from AlertDialogs.createCallListDialog and show
     * their strings through PaymentStatusAdapter in MODE_ORDER. They differ only in the list and
     * the title. This one is used for grouped orders in manifest mode.
     */
    private void showGroupedOrdersDialog(List clubbedShipments, View view) {
        // Creating dialog
        Dialog dialog = AlertDialogs.createCallListDialog(getActivity(), orderManager.getLocalizedString("Grouped_Orders", getContext().getResources().getString(R.string.Grouped_Orders)));
        ListView lobList = (ListView) dialog.findViewById(R.id.lvPaymentStatus);
        PaymentStatusAdapter adapter = new PaymentStatusAdapter(getActivity(), (ArrayList) clubbedShipments, PaymentStatusAdapter.MODE_ORDER);
        lobList.setAdapter(adapter);
        //Adding listener to cancel button
        dialog.findViewById(R.id.ib_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Used for clubbed orders outside manifest mode. The list holds the values of
     * getOverallShipmentIds.
     */
    private void showClubbedOrdersDialog(ArrayList clubbedShipments, View view) {
        // Creating dialog
        Dialog dialog = AlertDialogs.createCallListDialog(getActivity(), orderManager.getLocalizedString("Grouped_Orders", getContext().getResources().getString(R.string.Grouped_Orders)));
        ListView lobList = (ListView) dialog.findViewById(R.id.lvPaymentStatus);
        PaymentStatusAdapter adapter = new PaymentStatusAdapter(getActivity(), clubbedShipments, PaymentStatusAdapter.MODE_ORDER);
        lobList.setAdapter(adapter);
        //Adding listener to cancel button
        dialog.findViewById(R.id.ib_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Lists the manifests whose stored expected order count matched the shipment count computed in
     * refreshOrderView.
     */
    private void showManifestsDialog(ArrayList manifestsList, View view) {
        // Creating dialog
        Dialog dialog = AlertDialogs.createCallListDialog(getActivity(), orderManager.getLocalizedString("grouped_manifests", getContext().getResources().getString(R.string.grouped_manifests)));
        ListView lobList = (ListView) dialog.findViewById(R.id.lvPaymentStatus);
        PaymentStatusAdapter adapter = new PaymentStatusAdapter(getActivity(), manifestsList, PaymentStatusAdapter.MODE_ORDER);
        lobList.setAdapter(adapter);
        //Adding listener to cancel button
        dialog.findViewById(R.id.ib_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Handles the Continue button. It first runs sendOtpIfRequired. If CHECKIN_TRIGGER requires
     * GPS and location permission and either is missing, it shows the location settings dialog.
     * Otherwise, when the client property OTP_VERIFICATION is Y, it chooses between a branch OTP
     * path, an RTM path and a customer-or-branch fallback, each ending in sendOtpVerification or
     * scheduleDlcLaunch. Unlike the slider, it calls neither checkGeofence nor requestCheckIn.
     */
    @OnClick(R.id.btn_checkin)
    public void onCheckInBtnClick() {
        // Running this first may set isOTPSent. The !isOTPSent guards later in this method then
        // skip a second send for the same rule.
        sendOtpIfRequired();

        Logger3.debug(_tag, "onCheckInBtnClick");
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // GPS provider and permission are only checked when CHECKIN_TRIGGER is enabled. With the
        // feature off, the flow continues even with location off.
        if (orderManager.isFeatureEnabled("CHECKIN_TRIGGER") && (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !CommonUtility.hasLocationPermission(getContext()))) {
            CommonUtility.showLocationSettingsDialog(getActivity(), translator, false);
        } else {
            String mCheckInOtpVerification = orderManager.getClientProperty("OTP_VERIFICATION");
            // Only the value Y, in any case, turns on the OTP checks. An empty or different value
            // launches DLCActivity directly.
            if (!TextUtils.isEmpty(mCheckInOtpVerification) && mCheckInOtpVerification.equalsIgnoreCase("Y")) {
                // This branch covers single, non-RTM stops that were generated with an OTP and
                // asked for verification. The branch OTP applies only to the pickup leg visited as
                // DELIVER, or to the deliver leg visited as PICKUP; any other combination launches
                // directly.
                if (sendVerificationCD &&
                        isOtpGenerate &&
                        !isMultiSelected && !isOrderClubbed &&
                        !orderManager.loadShipmentLocation().getOrderType().equalsIgnoreCase("RTM")) {
                    Logger3.debug(_tag, "onCheckInBtnClick_goToDLC_1");
                    if ((featureFlags.hasAccess("pickup_checkin_branch_otp") &&
                            orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("DELIVER") &&
                            orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("PICKUP")) ||
                            (featureFlags.hasAccess("deliver_checkin_branch_otp") &&
                                    orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("PICKUP") &&
                                    orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("DELIVER"))) {
                        // The pickup variant is used when its access, visit DELIVER and leg PICKUP
                        // all hold; otherwise the deliver variant is used.
                        String branchType = "deliver_checkin_branch_otp";
                        if (featureFlags.hasAccess("pickup_checkin_branch_otp") &&
                                orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("DELIVER") &&
                                orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("PICKUP")) {
                            branchType = "pickup_checkin_branch_otp";
                        }

                        // Builds the counter key. For example, shipment details id 42 with
                        // shipment type PICKUPLOCATION and the deliver variant gives
                        // 42_PICKUPLOCATION_deliver_checkin_branch_otp. This is the same form that
                        // buildOtpKey and onOtpSent produce.
                        long shipmentDetailsId = orderManager.loadShipmentLocation().getShipmentDetailsId();
                        String shipmentType = orderManager.loadShipmentLocation().getShipmentType();
                        StringBuilder mBuilder = new StringBuilder();
                        mBuilder.append(shipmentDetailsId);
                        mBuilder.append("_");
                        mBuilder.append(shipmentType);
                        mBuilder.append("_");
                        mBuilder.append(branchType);
                        // Sends when the stored counter reads 0 or when this instance has not sent
                        // yet. After restoreArguments has stored a count of 1 or more, the
                        // decision rests on isOTPSent.
                        if (preferences.getInt(mBuilder.toString()) == 0 ||
                                !isOTPSent) {
                            orderManager.sendBranchOtp(
                                    orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                    orderManager.loadShipmentLocation().getShipmentType(),
                                    orderManager.loadShipmentLocation().getOrderType(),
                                    orderManager.loadShipmentLocation().getVisitType(),
                                    orderManager.loadShipmentLocation().getOrderNo(),
                                    orderManager.loadShipmentLocation().getOrderLeg(),
                                    branchType,
                                    false);
                        }

                        StringBuilder builder = new StringBuilder();
                        builder.append(orderManager.loadShipmentLocation().getShipmentDetailsId());
                        builder.append("_");
                        builder.append(orderManager.loadShipmentLocation().getShipmentType());
                        builder.append("_");
                        builder.append(branchType);
                        builder.append("_success");

                        // Middle-mile accounts verify only on primary legs; other legs go straight
                        // to DLCActivity without a dialog.
                        if (isMiddleMileAccount) {
                            if (isPrimaryLeg()) {
                                // The dialog receives the OTP text from the socket, if one
                                // arrived, and the branch access type, so its verify step goes
                                // through verifyBranchOtp.
                                sendOtpVerification(otpString, branchType, "BRANCH_OTP_ACCESS_TYPE");
                                Logger3.debug(_tag, "DLC_Geofence_onBranchOTP_1_2");
                            } else {
                                scheduleDlcLaunch();
                                Logger3.debug(_tag, "onCheckInBtnClick_goToDLC_3");
                            }
                        } else {
                            sendOtpVerification(otpString, branchType, "BRANCH_OTP_ACCESS_TYPE");
                            Logger3.debug(_tag, "DLC_Geofence_onBranchOTP_1_2");
                        }
                    } else {
                        scheduleDlcLaunch();
                        Logger3.debug(_tag, "onCheckInBtnClick_goToDLC_3");
                    }
                } else if (sendVerificationCD &&
                        isOtpGenerate &&
                        orderManager.loadShipmentLocation().getOrderType().equalsIgnoreCase("RTM")) {
                    // RTM branch: pickup shipment types use the OTP_AT_PICKUP_CHECKIN customer
                    // OTP, and other types use the deliver branch OTP.
                    if (orderManager.loadShipmentLocation().getShipmentType().equalsIgnoreCase(NorvaLiaConstants.SHIPMENT_TYPE_PICKUP)) {
                        if (featureFlags.hasAccess("OTP_AT_PICKUP_CHECKIN")) {
                            Logger3.debug(_tag, "onCheckIn_RTM_OTP 6");

                            String orderTime = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                            String line = orderTime + " Current Order Details1947 SendOTP Access OTP_AT_PICKUP_CHECKIN shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call ==> " + isOTPSent;
                            NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line, "APICallLogs.txt");

                            // This send leaves isOTPSent unchanged; only a later SENT socket event
                            // can set it.
                            if (!isOTPSent) {
                                orderManager.sendOtp(
                                        orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                        orderManager.loadShipmentLocation().getOrderLeg(),
                                        "OTP_AT_PICKUP_CHECKIN",
                                        orderManager.loadShipmentLocation().getOrderType(),
                                        orderManager.loadShipmentLocation().getShipmentType(),
                                        false);

                                String orderTime2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                                String line1 = orderTime2 + " Current Order Details1951 SendOTP Access OTP_AT_PICKUP_CHECKIN shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call Inside ==> " + isOTPSent;
                                NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line1, "APICallLogs.txt");
                            }
                            StringBuilder mBuilder = new StringBuilder();
                            mBuilder.append(orderManager.loadShipmentLocation().getShipmentDetailsId());
                            mBuilder.append("_");
                            mBuilder.append(orderManager.loadShipmentLocation().getShipmentType());
                            mBuilder.append("_OTP_AT_PICKUP_CHECKIN_success");
                            // Once the success key exists, which happens after an OTP is verified,
                            // later check-ins skip the dialog and launch directly.
                            if (!preferences.contains(mBuilder.toString())) {
                                if (isMiddleMileAccount) {
                                    if (isPrimaryLeg()) {
                                        // The customer OTP type is passed with
                                        // BRANCH_OTP_ACCESS_TYPE, so the dialog's verify step
                                        // calls verifyBranchOtp instead of comparing with the
                                        // stored otpString.
                                        sendOtpVerification(otpString, "OTP_AT_PICKUP_CHECKIN", "BRANCH_OTP_ACCESS_TYPE");
                                        Logger3.debug(_tag, "DLC_Geofence_onBranchOTP_1_2");
                                    } else {
                                        scheduleDlcLaunch();
                                    }
                                } else {
                                    sendOtpVerification(otpString, "OTP_AT_PICKUP_CHECKIN", "BRANCH_OTP_ACCESS_TYPE");
                                    Logger3.debug(_tag, "DLC_Geofence_onBranchOTP_1_2");
                                }

                            } else {
                                scheduleDlcLaunch();
                                Logger3.debug(_tag, "onCheckIn_RTM_OTP 8");
                            }
                        } else {
                            scheduleDlcLaunch();
                            Logger3.debug(_tag, "onCheckIn_RTM_OTP 9");
                        }
                    } else {
                        // Non-pickup RTM stops use the deliver branch OTP, whatever their leg and
                        // visit type.
                        if (featureFlags.hasAccess("deliver_checkin_branch_otp")) {
                            Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 7");
                            long shipmentDetailsId = orderManager.loadShipmentLocation().getShipmentDetailsId();
                            String shipmentType = orderManager.loadShipmentLocation().getShipmentType();
                            StringBuilder mBuilder = new StringBuilder();
                            mBuilder.append(shipmentDetailsId);
                            mBuilder.append("_");
                            mBuilder.append(shipmentType);
                            mBuilder.append("_deliver_checkin_branch_otp");
                            // Sent only when the stored counter reads 0; isOTPSent is not checked
                            // here.
                            if (preferences.getInt(mBuilder.toString()) == 0) {
                                orderManager.sendBranchOtp(
                                        orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                        orderManager.loadShipmentLocation().getShipmentType(),
                                        orderManager.loadShipmentLocation().getOrderType(),
                                        orderManager.loadShipmentLocation().getVisitType(),
                                        orderManager.loadShipmentLocation().getOrderNo(),
                                        orderManager.loadShipmentLocation().getOrderLeg(),
                                        "deliver_checkin_branch_otp",
                                        false);
                            }

                            StringBuilder builder = new StringBuilder();
                            builder.append(orderManager.loadShipmentLocation().getShipmentDetailsId());
                            builder.append("_");
                            builder.append(orderManager.loadShipmentLocation().getShipmentType());
                            builder.append("_deliver_checkin_branch_otp_success");

                            // The dialog opens unless the success key is already stored. A
                            // middle-mile account on a non-primary leg launches instead.
                            if (!preferences.contains(builder.toString()) &&
                                    sendVerificationCD) {
                                if (isMiddleMileAccount) {
                                    if (isPrimaryLeg()) {
                                        sendOtpVerification(otpString, "deliver_checkin_branch_otp", "BRANCH_OTP_ACCESS_TYPE");
                                        Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 8");
                                    } else {
                                        scheduleDlcLaunch();
                                        Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 9");
                                    }
                                } else {
                                    sendOtpVerification(otpString, "deliver_checkin_branch_otp", "BRANCH_OTP_ACCESS_TYPE");
                                    Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 8");
                                }
                            } else {
                                scheduleDlcLaunch();
                                Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 9");
                            }
                        } else {
                            scheduleDlcLaunch();
                            Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 10");
                        }
                    }
                } else {
                    Logger3.debug(_tag, "onCheckInBtnClick_goToDLC");
                    // Fallback for every other case under OTP_VERIFICATION. This includes clubbed
                    // and multi-selected stops, and any stop where isOtpGenerate or
                    // sendVerificationCD is false.
                    ShipmentLocationBean shipmentLocation = orderManager.loadShipmentLocation();
                    ArrayList<String> contactList = null;
                    try {
                        // The cast expects getContactNumbers to return an ArrayList. Any failure
                        // is reported and leaves contactList null, which rules out the customer
                        // OTP branch unless the order is RTM.
                        contactList = (ArrayList<String>) orderManager.loadShipmentLocation().getContactNumbers();
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashReporter.getInstance().log(e.getMessage());
                        CrashReporter.getInstance().recordException(e);
                    }


                    // Because && binds tighter than ||, an RTM order enters this branch even with
                    // no contacts or OTP access. Other orders need at least one contact and a
                    // matching customer OTP rule: leg and visit both PICKUP, or both DELIVER.
                    if (contactList != null && contactList.size() > 0 &&
                            ((featureFlags.hasAccess("OTP_AT_PICKUP_CHECKIN") &&
                                    shipmentLocation.getOrderLeg().equalsIgnoreCase("PICKUP") &&
                                    shipmentLocation.getVisitType().equalsIgnoreCase("PICKUP")) ||
                                    (featureFlags.hasAccess("OTP_AT_DELIVER_CHECKIN") &&
                                            shipmentLocation.getOrderLeg().equalsIgnoreCase("DELIVER") &&
                                            shipmentLocation.getVisitType().equalsIgnoreCase("DELIVER")))
                            || orderManager.loadShipmentLocation().getOrderType().equalsIgnoreCase("RTM")) {
                        // The rep id defaults to OTP_AT_DELIVER_CHECKIN, including for RTM orders
                        // that match neither rule. The pickup id is used when its access, leg and
                        // visit all indicate PICKUP.
                        String repID = "OTP_AT_DELIVER_CHECKIN";
                        if (featureFlags.hasAccess("OTP_AT_PICKUP_CHECKIN") &&
                                shipmentLocation.getOrderLeg().equalsIgnoreCase("PICKUP") &&
                                shipmentLocation.getVisitType().equalsIgnoreCase("PICKUP")) {
                            repID = "OTP_AT_PICKUP_CHECKIN";
                        }

                        String orderTime = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                        String line = orderTime + " Current Order Details2025 SendOTP Access " + repID + " shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call ==> " + isOTPSent;
                        NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line, "APICallLogs.txt");


                        // Sends only if nothing was sent yet and verification was requested. The
                        // trace lines around it go to APICallLogs.txt.
                        if (!isOTPSent && sendVerificationCD) {
                            orderManager.sendOtp(
                                    orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                    orderManager.loadShipmentLocation().getOrderLeg(),
                                    repID,
                                    orderManager.loadShipmentLocation().getOrderType(),
                                    orderManager.loadShipmentLocation().getShipmentType(),
                                    false);

                            String orderTime2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                            String line1 = orderTime2 + " Current Order Details2029 SendOTP Access " + repID + " shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call Inside ==> " + isOTPSent;
                            NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line1, "APICallLogs.txt");
                        }

                        // Success key, for example 42_PICKUPLOCATION_OTP_AT_PICKUP_CHECKIN_success
                        // for id 42. It is written once a verification succeeds.
                        StringBuilder mBuilder = new StringBuilder();
                        mBuilder.append(orderManager.loadShipmentLocation().getShipmentDetailsId());
                        mBuilder.append("_");
                        mBuilder.append(orderManager.loadShipmentLocation().getShipmentType());
                        mBuilder.append("_");
                        mBuilder.append(repID);
                        mBuilder.append("_success");
                        if (!preferences.contains(mBuilder.toString()) &&
                                sendVerificationCD) {
                            if (isMiddleMileAccount) {
                                if (isPrimaryLeg()) {
                                    // Customer OTPs use CUSTOMER_OTP_ACCESS_TYPE, so the dialog
                                    // compares the entered code with the otpString stored in
                                    // preferences.
                                    sendOtpVerification(otpString, repID, "CUSTOMER_OTP_ACCESS_TYPE");
                                    Logger3.debug(_tag, "DLC_Geofence_onBranchOTP_1_2");
                                } else {
                                    scheduleDlcLaunch();
                                }
                            } else {
                                sendOtpVerification(otpString, repID, "CUSTOMER_OTP_ACCESS_TYPE");
                                Logger3.debug(_tag, "DLC_Geofence_onBranchOTP_1_2");
                            }
                        } else {
                            scheduleDlcLaunch();
                        }
                    } else if ((featureFlags.hasAccess("deliver_checkin_branch_otp") &&
                            shipmentLocation.getOrderLeg().equalsIgnoreCase("DELIVER") &&
                            shipmentLocation.getVisitType().equalsIgnoreCase("PICKUP")) ||
                            (featureFlags.hasAccess("pickup_checkin_branch_otp") &&
                                    shipmentLocation.getOrderLeg().equalsIgnoreCase("PICKUP") &&
                                    shipmentLocation.getVisitType().equalsIgnoreCase("DELIVER")) || orderManager.loadShipmentLocation().getOrderType().equalsIgnoreCase("RTM")) {
                        // The deliver variant is used only with deliver_checkin_branch_otp, leg
                        // DELIVER and visit PICKUP. The remaining case that reaches here,
                        // pickup_checkin_branch_otp with leg PICKUP and visit DELIVER, gets the
                        // pickup variant.
                        String branchType = "deliver_checkin_branch_otp";
                        if (!featureFlags.hasAccess("deliver_checkin_branch_otp") ||
                                !shipmentLocation.getOrderLeg().equalsIgnoreCase("DELIVER") ||
                                !shipmentLocation.getVisitType().equalsIgnoreCase("PICKUP")) {
                            branchType = "pickup_checkin_branch_otp";
                        }
                        StringBuilder checkSuccessBuild = new StringBuilder();
                        checkSuccessBuild.append(orderManager.loadShipmentLocation().getShipmentDetailsId());
                        checkSuccessBuild.append("_");
                        checkSuccessBuild.append(orderManager.loadShipmentLocation().getShipmentType());
                        checkSuccessBuild.append("_");
                        checkSuccessBuild.append(branchType);
                        checkSuccessBuild.append("_success");
                        // This reads as counter == 0 || (!isOTPSent && sendVerificationCD),
                        // because && binds tighter than ||. For example, a counter of 2 with
                        // isOTPSent false and sendVerificationCD true still sends.
                        if (preferences.getInt(buildOtpKey(branchType)) == 0 ||
                                !isOTPSent &&
                                        sendVerificationCD) {
                            orderManager.sendBranchOtp(
                                    orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                    orderManager.loadShipmentLocation().getShipmentType(),
                                    orderManager.loadShipmentLocation().getOrderType(),
                                    orderManager.loadShipmentLocation().getVisitType(),
                                    orderManager.loadShipmentLocation().getOrderNo(),
                                    orderManager.loadShipmentLocation().getOrderLeg(),
                                    branchType,
                                    false);
                        }

                        // The success key decides whether the dialog is needed. Middle-mile
                        // non-primary legs launch without it.
                        if (!preferences.contains(checkSuccessBuild.toString()) &&
                                sendVerificationCD) {
                            if (isMiddleMileAccount) {
                                if (isPrimaryLeg()) {
                                    sendOtpVerification(otpString, branchType, "BRANCH_OTP_ACCESS_TYPE");
                                    Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 8");
                                } else {
                                    scheduleDlcLaunch();
                                    Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 9");
                                }
                            } else {
                                sendOtpVerification(otpString, branchType, "BRANCH_OTP_ACCESS_TYPE");
                                Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 8");
                            }
                        } else {
                            scheduleDlcLaunch();
                            Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 9");
                        }
                    } else {
                        // No OTP rule matched, so check-in proceeds directly.
                        scheduleDlcLaunch();
                    }
                }
            } else {
                // OTP_VERIFICATION is not Y, so no OTP step applies.
                scheduleDlcLaunch();
            }
        }
    }

    /**
     * Runs launchDlcActivity on the network IO executor from AppExecutors rather than on the
     * calling thread, so this method returns before DLCActivity starts.
     */
    public void scheduleDlcLaunch() {
        AppExecutors.getInstance().getNetworkIO().execute(() -> launchDlcActivity());

    }

    /**
     * Opens DLCActivity with the current shipment's type, ids and id arrays, plus the clubbed and
     * OTP-generated flags. It then finishes the host activity so this screen is not kept behind
     * it. If no shipment is loaded, it first runs restoreArguments again to load one.
     */
    private void launchDlcActivity() {
        Logger3.debug(_tag, "onCheckInBtnClick_Order_Detail_CheckIn_Confirmed_WithAppExecutors");
        // Logs the confirmed check-in event before anything can fail, so the event is recorded
        // even if building the intent throws.
        analytics.logEvent("Order_Detail_CheckIn_Confirmed");
        ShipmentLocationBean mShipmentLocation = orderManager.loadShipmentLocation();
        if (mShipmentLocation == null) {
            // Reloading from the arguments is the only recovery; the second load is used as it
            // comes back.
            restoreArguments();
            mShipmentLocation = orderManager.loadShipmentLocation();
        }
        Intent intent = new Intent(getActivity(), DLCActivity.class);
        intent.putExtra(NorvaLiaConstants.SHIPMENT_TYPE_KEY, mShipmentLocation.getShipmentType());
        intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, mShipmentLocation.getShipmentDetailsId());
        intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, orderManager.getShipmentLocationId());
        intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, orderManager.getShipmentIds());
        intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, orderManager.getShipmentLocationIds());
        intent.putExtra("is_order_clubbed", orderManager.isClubbed());
        // is_otp_generated comes from the shipment record here, not from this fragment's
        // isOtpGenerate argument.
        intent.putExtra("is_otp_generated", mShipmentLocation.getIsOtpGenerated());
        Logger3.error("Current Order Details", "isOtpGenerate 33 ==> " + mShipmentLocation.getIsOtpGenerated());

        // Multi-selected check-ins also carry is_multi_selected. The array extra is written a
        // second time with the same value.
        if (orderManager.isMultiSelected()) {
            intent.putExtra("is_multi_selected", orderManager.isMultiSelected());
            intent.putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, orderManager.getShipmentLocationIds());
        }

        CommonUtility.launchActivity(getActivity(), intent);

        // finish is skipped when the fragment is no longer attached to an activity.
        if (getActivity() != null)
            getActivity().finish();
    }

    /**
     * Marks a branch OTP as verified. callId is used directly as a preference key: its counter
     * entry is removed, and callId_success is stored as true, which the check-in paths test to
     * skip the OTP dialog later. The method then clears the OTP socket node and opens DLCActivity.
     * The payload callback is not called on this path.
     */
    @Override
    public void onBranchOtpVerified(String callId, StatusChangeListener payload) {
        if (preferences.contains(callId)) {
            preferences.remove(callId);
        }
        StringBuilder builder = new StringBuilder();
        builder.append(callId);
        builder.append("_success");
        // The success flag is written before the launch is scheduled, so a return to this screen
        // already sees it.
        preferences.putBoolean(builder.toString(), true);
        subscribeOtpEvents();
        scheduleDlcLaunch();
    }


    /**
     * Counts sends that hit the attempt limit, under the key shipmentDetailsId_type_repID. Without
     * the flag, nothing is stored. With it, an existing count rises by one and the shipment id is
     * saved under shipmentId; a missing key starts at 1. For example, a key
     * 42_PICKUPLOCATION_OTP_AT_PICKUP_CHECKIN holding 2 becomes 3.
     */
    @Override
    public void onOtpSent(long shipmentDetailsId, String type, String repID, boolean isAttemptExceeded) {
        StringBuilder mBuilder = new StringBuilder();
        mBuilder.append(shipmentDetailsId);
        mBuilder.append("_");
        mBuilder.append(type);
        mBuilder.append("_");
        mBuilder.append(repID);
        String mRateId = mBuilder.toString();

        if (isAttemptExceeded) {
            if (preferences.contains(mRateId)) {
                int attemptCount = preferences.getInt(mRateId) + 1;
                preferences.putInt(mRateId, attemptCount);
                // shipmentId is stored only on the increment path, not when the key is first
                // created.
                preferences.putLong("shipmentId", orderManager.loadShipmentLocation().getShipmentId());
            } else {
                preferences.putInt(mRateId, 1);
            }
        }
    }

    /**
     * Shows the notes label with the given title, and the shipment's special instructions as its
     * value.
     */
    public final void showSpecialInstructions(String key) {
        tvLabelNotes.setVisibility(View.VISIBLE);
        tvValueNotes.setVisibility(View.VISIBLE);
        tvLabelNotes.setText(key);
        tvValueNotes.setText(orderManager.loadShipmentLocation().getSpecialInstructions());
    }


    /**
     * Opens a call list for the shipment's contact numbers, extended with the client node's mapped
     * contacts when the showAdditionalContacts preference is Y. Tapping a number starts a phone
     * call only if CALL_PHONE is granted, and the dialog closes either way. With no numbers, a
     * snackbar says none are available.
     */
    public final void showContactsDialog() {
        List<String> contactList = orderManager.loadShipmentLocation().getContactNumbers();
        // The string tests cover a list whose text form is empty or reads null; a null list is
        // caught first.
        if (contactList == null || contactList.toString().isEmpty() || contactList.toString().trim().equalsIgnoreCase("null")) {
            showMessage(orderManager.getLocalizedString("phone_number_not_available", getContext().getString(R.string.phone_number_not_available)), SnackbarHelper.MessageType.NONE);
        } else {
            // Creating dialog
            Dialog dialog = AlertDialogs.createCallListDialog(getActivity(), orderManager.loadShipmentLocation().getClientName());
            ArrayList<String> updatedContactList = null;
            try {
                // The shipment's list is copied into a new ArrayList, so the mapped contacts can
                // be appended without changing the shipment's own list.
                updatedContactList = new ArrayList<>(orderManager.loadShipmentLocation().getContactNumbers());

                // Additional contacts require the key to be present and equal to exactly Y. They
                // are looked up by client node id and appended after the shipment's own numbers.
                if (preferences.contains("showAdditionalContacts") &&
                        preferences.getString("showAdditionalContacts").equals("Y")) {
                    List<String> mappedContacts = contactRepository.getContacts(orderManager.loadShipmentLocation().getClientNodeId());
                    Logger3.error("Current Order Details", "Contact List : " + mappedContacts);
                    if (!mappedContacts.isEmpty()) {
                        updatedContactList.addAll(mappedContacts);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                CrashReporter.getInstance().log(e.getMessage());
                CrashReporter.getInstance().recordException(e);
            }

            // A failure while building the list leaves it null. The created dialog is then not
            // shown, and the not-available message appears instead.
            if (updatedContactList != null && updatedContactList.size() > 0) {
                ListView lobList = (ListView) dialog.findViewById(R.id.lvPaymentStatus);
                PaymentStatusAdapter adapter = new PaymentStatusAdapter(getActivity(), updatedContactList, PaymentStatusAdapter.MODE_PHONE);
                lobList.setAdapter(adapter);
                lobList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1,
                                            int arg2, long arg3) {
                        try {
                            Logger3.error(_tag, arg0.getCount() + "");
                            // The number is read back from the tapped row's txtItem text, as the
                            // adapter displayed it.
                            TextView tv = (TextView) arg1.findViewById(R.id.txtItem);
                            String phoneNumber = (String) tv.getText();

                            CallStateListener mCallStateListener = new CallStateListener(getActivity().getApplicationContext());
                            TelephonyManager mTM = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                            // A CallStateListener is registered for call-state changes before the
                            // call starts.
                            mTM.listen(mCallStateListener, PhoneStateListener.LISTEN_CALL_STATE);

                            Intent call = new Intent(Intent.ACTION_CALL);
                            // ACTION_CALL with a tel: URI dials without a further user step, which
                            // is why the CALL_PHONE check below is needed.
                            call.setData(Uri.parse("tel:" + phoneNumber));

                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                dialog.dismiss();
                                getActivity().startActivity(call);

                            } else {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            // Failures in the click handler are only logged; the user sees
                            // nothing.
                            Logger3.logException(e);
                        }
                    }

                });
                //Adding listener to cancel button
                dialog.findViewById(R.id.ib_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                showMessage(orderManager.getLocalizedString("phone_number_not_available", getContext().getString(R.string.phone_number_not_available)), SnackbarHelper.MessageType.NONE);
            }
        }
    }

    /**
     * Attaches the tap and long-press actions for the detail header. refreshOrderView calls this
     * near its end, so ivNotify gets a listener even after being disabled there; being disabled is
     * what keeps that view from reacting.
     */
    public final void bindClickListeners() {
        tvOrderNo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing copies the order number and shows a localized confirmation through
                // CommonUtility.
                String mtoastMsg = orderManager.getLocalizedString("order_number_copied", getString(R.string.order_number_copied));
                return CommonUtility.copyToClipboard(getContext(),
                        rlParent,
                        orderManager.loadShipmentLocation().getOrderNumber(),
                        mtoastMsg);
            }
        });
        ivNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens navigation to the shipment's coordinates, and also passes the address.
                analytics.logEvent("Location_Previewed");
                CommonUtility.openNavigation(getActivity(),
                        orderManager.loadShipmentLocation().getLatitude(),
                        orderManager.loadShipmentLocation().getLongitude(),
                        orderManager.loadShipmentLocation().getAddress());
            }
        });

        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("Order_Detail_Call");
                // The dialog opens only when a shipment and its contact list exist. Otherwise the
                // tap records only the analytics event.
                if (orderManager.loadShipmentLocation() != null && orderManager.loadShipmentLocation().getContactNumbers() != null)
                    showContactsDialog();
            }
        });

        ivMessageLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("Order_Detail_Message");
                // Opens MessagesActivity for the client node. Its id goes under SHIPMENT_ID_KEY
                // and the client name under ENTITYNAME, with UNREAD_COUNT fixed at 1 and FROM set
                // to the IFRAME inbox type.
                Intent intent = new Intent(getActivity(), MessagesActivity.class);
                intent.putExtra("IS_DATA_LOADING", false);
                ShipmentLocationBean i = orderManager.loadShipmentLocation();
                long shipment_id = i.getClientNodeId();
                intent.putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, shipment_id);
                String unique_id = i.getClientName();
                intent.putExtra("ENTITYNAME", unique_id);
                intent.putExtra("UNREAD_COUNT", 1);
                intent.putExtra("FROM", InboxFragment.InboxMessageType.IFRAME);
                CommonUtility.launchActivity(getActivity(), intent);
            }
        });

        ivNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger3.error("TAG", "successNotificationAPI 0000 ivNotify OnClickListener");
                analytics.logEvent("Order_Detail_ivNotify");
                ShipmentLocationBean mShipmentLocation = orderManager.loadShipmentLocation();
                // Sends the notification with the order number, shipment details id and client
                // name. The icon is disabled later, in onNotificationSent.
                orderManager.sendNotification(mShipmentLocation.getOrderNo(),
                        mShipmentLocation.getShipmentDetailsId(),
                        mShipmentLocation.getClientName());
            }
        });

        tvValueClientName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    analytics.logEvent("Order_Detail_Copy_Contact_Number");
                    // With a phone number, the long press returns the result of
                    // CommonUtility.copyToClipboard. Without one, it shows an info message,
                    // vibrates for 500 ms and returns false. Any failure is reported and also
                    // returns false.
                    if (orderManager.loadShipmentLocation().getPhoneNumber() != null) {
                        String toastMsg = orderManager.getLocalizedString("phone_number_copied", getString(R.string.phone_number_copied));
                        return CommonUtility.copyToClipboard(getContext(),
                                rlParent,
                                orderManager.loadShipmentLocation().getPhoneNumber(),
                                toastMsg);
                    } else {
                        showMessage(orderManager.getLocalizedString("phone_number_not_available", getString(R.string.phone_no_not_available)), SnackbarHelper.MessageType.INFO);
                        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(500);
                    }
                } catch (Exception e) {
                    Logger3.error(_tag, e.toString());
                    CrashReporter.getInstance().log(e.getMessage());
                    CrashReporter.getInstance().recordException(e);
                }
                return false;
            }
        });
    }

    /**
     * Shows the notification result dialog. Cancel restores the enabled notify icon. OK records
     * NOTIFICATION_<strCode>_<shipmentDetailID>_success and disables ivNotify. refreshOrderView
     * looks for NOTIFICATION_<shipmentLocationId>_<shipmentDetailsId>_success, so the icon stays
     * disabled on later loads only when strCode equals the location id. For example, strCode 7
     * with id 42 gives NOTIFICATION_7_42_success.
     */
    @Override
    public void onNotificationSent(String strCode, long shipmentDetailID) {
        Logger3.error("Current Order Details", "successNotificationAPI 0000 successNotificationAPI");
        // Holds the send_notification_message label, which is used as the dialog body. Both texts
        // fall back to string resources.
        String failureMessage = CommonUtility.getLabelText("send_notification_message", getString(R.string.send_notification_message), translator, false);
        String title = CommonUtility.getLabelText("send_notification_title", getString(R.string.send_notification_title), translator, false);
        AlertDialogs.showOkDialog(getContext(), title, failureMessage, translator, new DialogActionListener() {
            @Override
            public void onNegative() {
                Logger3.error("Current Order Details", "successNotificationAPI 2222 onCancelled");
                ivNotify.setImageDrawable(notify);
                ivNotify.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPositive() {
                Logger3.error("Current Order Details", "successNotificationAPI 1111 onOKClick");
                StringBuilder mBuilder = new StringBuilder();
                mBuilder.append(notificationString);
                mBuilder.append(strCode);
                mBuilder.append("_");
                mBuilder.append(shipmentDetailID);
                mBuilder.append("_");
                mBuilder.append("success");

                preferences.putBoolean(mBuilder.toString(), true);
                ivNotify.setImageDrawable(notifyDisable);
                ivNotify.setVisibility(View.VISIBLE);
                // Removing the listener and disabling the view together stop further sends from
                // this screen until the next refresh.
                ivNotify.setOnClickListener(null);
                ivNotify.setEnabled(false);
            }
        });
    }

    /**
     * Copies the argument flags into fields, loads the shipment into orderManager, and stores the
     * incremented resend counts under the OTP keys that apply. Missing resend counts default to 1
     * and become 2. It runs from onViewCreated and again from launchDlcActivity when no shipment
     * is loaded. Each call increments from the argument values, so repeated calls store the same
     * numbers.
     */
    public final void restoreArguments() {
        if (getArguments() != null) {
            isOrderClubbed = getArguments().getBoolean("is_order_clubbed");
            isMultiSelected = getArguments().getBoolean("is_multi_selected");
            isOtpGenerate = getArguments().getBoolean("is_otp_generated");
            // send_verification_cd defaults to false, so a bundle from newBulkInstance never asks
            // for verification.
            sendVerificationCD = getArguments().getBoolean("send_verification_cd", false);
            customerResendCount = getArguments().getInt("customer_resend_count", 1);
            branchResendCount = getArguments().getInt("branch_resend_count", 1);

            // For example, newInstance with customerResendCount 0 stores 1 here, and with 3 it
            // stores 4.
            customerResendCount++;
            branchResendCount++;

            Logger3.debug(_tag, "isOrderClubbed 22 ==> " + isOrderClubbed);
            Logger3.debug(_tag, "isOtpGenerate 22 ==> " + isOtpGenerate);

            // This must come before the key writes below, which read the leg, visit type and ids
            // from the shipment just loaded.
            orderManager.setShipmentData(
                    getArguments().getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY),
                    getArguments().getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY),
                    getArguments().getBoolean("is_order_clubbed"),
                    getArguments().getBoolean("is_multi_selected"));
            // Only one branch counter is stored. The pickup key is used when
            // pickup_checkin_branch_otp applies to a PICKUP leg visited as DELIVER. Otherwise the
            // deliver key is used whenever its access is granted, whatever the leg.
            if (featureFlags.hasAccess("pickup_checkin_branch_otp") &&
                    orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("DELIVER") &&
                    orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("PICKUP")) {
                preferences.putInt(buildOtpKey("pickup_checkin_branch_otp"), branchResendCount);
            } else if (featureFlags.hasAccess("deliver_checkin_branch_otp")) {
                preferences.putInt(buildOtpKey("deliver_checkin_branch_otp"), branchResendCount);
            }


            // In the same way, only one customer counter is stored. The pickup key is used for a
            // PICKUP leg and visit with OTP_AT_PICKUP_CHECKIN. Otherwise the deliver key is used
            // if OTP_AT_DELIVER_CHECKIN is granted.
            if (featureFlags.hasAccess("OTP_AT_PICKUP_CHECKIN") &&
                    orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("PICKUP") &&
                    orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("PICKUP")) {
                preferences.putInt(buildOtpKey("OTP_AT_PICKUP_CHECKIN"), customerResendCount);
            } else if (featureFlags.hasAccess("OTP_AT_DELIVER_CHECKIN")) {
                preferences.putInt(buildOtpKey("OTP_AT_DELIVER_CHECKIN"), customerResendCount);
            }
        }
    }

    /**
     * Returns shipmentDetailsId_shipmentType_otpType, for example
     * 42_PICKUPLOCATION_OTP_AT_DELIVER_CHECKIN. sendOtpVerification, onOtpSent and the check-in
     * paths build keys of the same form by hand.
     */
    public final String buildOtpKey(String otpType) {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(orderManager.loadShipmentLocation().getShipmentDetailsId());
            builder.append("_");
            builder.append(orderManager.loadShipmentLocation().getShipmentType());
            builder.append("_");
            builder.append(otpType);
        } catch (Exception e) {
            // On failure, the shipment record, or the exception when no shipment is loaded, goes
            // to APICallLogs.txt. The returned key then holds only what was appended before the
            // error.
            String orderTime = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
            if (orderManager.loadShipmentLocation() != null) {
                NorvaLiaLocationService.Companion.appendToLogFile(getActivity().getApplicationContext(), orderTime + " Shipment Data : " + orderManager.loadShipmentLocation().toString(), "APICallLogs.txt");
            } else {
                NorvaLiaLocationService.Companion.appendToLogFile(getActivity().getApplicationContext(), orderTime + " Exception " + e.toString(), "APICallLogs.txt");
            }
        }

        return builder.toString();
    }

    /**
     * Fills every part of the header from orderManager's current shipment: the OTP socket and chat
     * listeners, title, client, address, action icons, the label/value rows, the notes and the
     * check-in control. An uncaught failure stops the rest of the refresh, is logged and hides the
     * loader. A successful run ends by binding click listeners and calling orderManager.reset.
     */
    public final void refreshOrderView() {
        try {
            if (orderManager != null) {
                // The loader is hidden only when both the shipment and its status are available.
                if (getActivity() != null && (orderManager.loadShipmentLocation() != null &&
                        orderManager.getShipmentStatus() != null)) {
                    CommonUtility.hideLoader(getActivity());
                }
            }

            // && binds tighter than ||, so this is four alternatives, each an access right paired
            // with a leg and visit type. Any one of them attaches the OTP socket listener.
            if (featureFlags.hasAccess("OTP_AT_PICKUP_CHECKIN") &&
                    orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("PICKUP") &&
                    orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("PICKUP") ||
                    featureFlags.hasAccess("OTP_AT_DELIVER_CHECKIN") &&
                            orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("DELIVER") &&
                            orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("DELIVER") ||
                    featureFlags.hasAccess("OTP_AT_PICKUP_CHECKOUT") &&
                            orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("DELIVER") &&
                            orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("PICKUP") ||
                    featureFlags.hasAccess("OTP_AT_DELIVER_CHECKOUT") &&
                            orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("DELIVER") &&
                            orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("PICKUP")) {
                mFirebaseDatabaseReference = firebaseProvider.getDatabase().getReference().child("sockets");
                // Listens on sockets/shipmentOtp/<userId>/<shipmentDetailsId>, the same node that
                // subscribeOtpEvents clears after a successful verification.
                otpSocketReference = mFirebaseDatabaseReference.child("shipmentOtp")
                        .child("" + userSession.getUser().getUserId())
                        .child("" + orderManager.loadShipmentLocation().getShipmentDetailsId());
                // addValueEventListener returns the listener, which is kept for onDestroy. It
                // fires once with the current value and again on every change.
                otpSocketListener = otpSocketReference.addValueEventListener(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                Logger3.debug(_tag, "Inside firebase OTP socket onDataChange");

                                // Each snapshot carries a JSON string under value with an event
                                // field. Snapshots without value, such as after the node is
                                // cleared, are ignored.
                                if (dataSnapshot != null && dataSnapshot.hasChild("value")) {
                                    String valueStr = dataSnapshot.child("value").getValue().toString();
                                    Logger3.debug(_tag, "otpResponse valueStr received");
                                    if (valueStr != null) {
                                        try {
                                            JSONObject otpResponse = new JSONObject(valueStr);
                                            // SENT stores the OTP text from data, both in the
                                            // field and in preferences, where the customer verify
                                            // step compares against it.
                                            if (otpResponse.has("event") &&
                                                    otpResponse.getString("event").equalsIgnoreCase("SENT")) {
                                                isOTPSent = true;
                                                otpString = otpResponse.getString("data");
                                                preferences.putString("otpString", otpString);
                                            }

                                            // LIMITEXHAUSTED only sets a flag that the next
                                            // OtpDialog receives.
                                            if (otpResponse.has("event") &&
                                                    otpResponse.getString("event").equalsIgnoreCase("LIMITEXHAUSTED")) {
                                                isAttemptExhausted = true;
                                            }

                                            // UNSUPPORTED shows the message text from the event in
                                            // a snackbar, which only appears while the fragment is
                                            // added.
                                            if (otpResponse.has("event") &&
                                                    otpResponse.getString("event").equalsIgnoreCase("UNSUPPORTED")) {
                                                String message = otpResponse.getString("message");
                                                showMessage(message, SnackbarHelper.MessageType.INFO);
                                            }


                                        } catch (Exception e) {
                                            // Malformed JSON or a missing field is printed and
                                            // otherwise ignored.
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                Logger3.debug(_tag, "Inside firebase OTP socket onCancelled");
                            }
                        });
            }
            Logger3.debug(_tag, "OTP *** 00000" + isOTPSent);
            Logger3.debug(_tag, "OTP *** 00000" + (TextUtils.isEmpty(otpString) ? "" : "******"));
            // Header title: pickup_from for pickup shipment types, and deliver_to for every other
            // type.
            if (NorvaLiaConstants.SHIPMENT_TYPE_PICKUP.equalsIgnoreCase(orderManager.loadShipmentLocation().getShipmentType())) {
                tvShipmentType.setText(orderManager.getLocalizedString("pickup_from", getString(R.string.pickup_from)));
            } else {
                tvShipmentType.setText(orderManager.getLocalizedString("deliver_to", getString(R.string.deliver_to)));
            }

            tvValueClientName.setText(orderManager.loadShipmentLocation().getClientName());

            // The address is trimmed, reformatted by formatCommaList, and collapsed to three lines
            // with a trailing ...More link. An empty address shows --.
            if (orderManager.loadShipmentLocation().getAddress() != null && !TextUtils.isEmpty(orderManager.loadShipmentLocation().getAddress())) {
                String Sourceaddress = orderManager.loadShipmentLocation().getAddress().trim();
                tvAddress.setText(CommonUtility.formatCommaList(Sourceaddress));

                String labelValue = CommonUtility.getLabel("More", getString(R.string.More), translator);
                String fullMoreLabel = "..." + labelValue;
                CommonUtility.makeTextViewResizable(tvAddress, 3, fullMoreLabel, true, getContext(), translator);
            } else {
                tvAddress.setText("--");
            }

            // The icons are loaded from resources with no theme and reloaded on every refresh.
            call = getContext().getResources().getDrawable(R.drawable.ic_call_details, null);
            navigate = getContext().getResources().getDrawable(R.drawable.ic_navigate_details, null);
            message = getContext().getResources().getDrawable(R.drawable.ic_inbox, null);
            notify = getContext().getResources().getDrawable(R.drawable.ic_notify_details, null);
            notifyDisable = getContext().getResources().getDrawable(R.drawable.ic_notify_details_disable, null);

            ivCall.setImageDrawable(call);
            ivNavigate.setImageDrawable(navigate);
            ivMessage.setImageDrawable(message);
            ivNotify.setImageDrawable(notify);

            // The call icon depends only on CALL_THE_CUSTOMER, not on whether numbers exist; the
            // tap handler checks for numbers.
            if (featureFlags.hasAccess("CALL_THE_CUSTOMER")) {
                ivCall.setVisibility(View.VISIBLE);
            } else {
                ivCall.setVisibility(View.GONE);
            }

            // Chat shows only with CUSTOMER_CHAT, and only when leg and visit type agree (both
            // PICKUP or both DELIVER).
            if (featureFlags.hasAccess("CUSTOMER_CHAT")) {
                ShipmentLocationBean mShipmentLocation = orderManager.loadShipmentLocation();
                if ((mShipmentLocation.getOrderLeg().equalsIgnoreCase("PICKUP") &&
                        mShipmentLocation.getVisitType().equalsIgnoreCase("PICKUP")) ||
                        (mShipmentLocation.getOrderLeg().equalsIgnoreCase("DELIVER") &&
                                mShipmentLocation.getVisitType().equalsIgnoreCase("DELIVER"))) {

                    ivMessageLL.setVisibility(View.VISIBLE);
                    notificationBadge.setVisibility(View.INVISIBLE);

                    try {
                        // The unread badge needs a started trip with a stored TRIP_ID. The path is
                        // chat_comments/TRIP-<tripId>/CLIENTNODE-<clientNodeId>, for example
                        // TRIP-9/CLIENTNODE-300.
                        if (preferences.getBoolean("IS_TRIP_STARTED")
                                && preferences.contains("TRIP_ID")) {
                            long tripId = preferences.getLong("TRIP_ID", -1L);
                            mFirebaseDatabaseReference = firebaseProvider.getDatabase().getReference().child("chat_comments").child("TRIP-" + tripId);
                            mFirebaseDatabaseReference = mFirebaseDatabaseReference.child("CLIENTNODE-" + mShipmentLocation.getClientNodeId());
                            myTopPostsQuery = mFirebaseDatabaseReference.orderByChild("unreadCount");

                            ValueEventListener postListener = new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    // unreadCount is parsed from its text form. The badge shows
                                    // for any value above 0 and is updated only while the fragment
                                    // is added.
                                    if (dataSnapshot.child("unreadCount").getValue() != null) {
                                        long unreadCount = Long.parseLong(dataSnapshot.child("unreadCount").getValue().toString());
                                        Logger3.debug(_tag, "unreadCount : " + unreadCount);

                                        if (isAdded()) {
                                            if (unreadCount > 0) {
                                                notificationBadge.setVisibility(View.VISIBLE);
                                            } else {
                                                notificationBadge.setVisibility(View.INVISIBLE);
                                            }
                                        }
                                    }

                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    Logger3.debug(_tag, databaseError.getMessage());
                                }
                            };
                            // Kept in the field so onPause can remove it. A second refresh
                            // replaces the field with a new listener.
                            this.chatListener = postListener;
                            myTopPostsQuery.addValueEventListener(postListener);
                        } else {
                            notificationBadge.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        Logger3.error(_tag, "Exception02****** " + e.getMessage());
                    }
                } else {
                    ivMessageLL.setVisibility(View.GONE);
                    notificationBadge.setVisibility(View.GONE);
                }
            } else {
                ivMessageLL.setVisibility(View.GONE);
                notificationBadge.setVisibility(View.GONE);
            }

            // Without a network connection the notify icon is hidden, whatever the access rights.
            boolean isConnected = CommonUtility.isNetworkAvailable(getContext());
            if (isConnected) {
                ShipmentLocationBean mShipmentLocation = orderManager.loadShipmentLocation();
                // The key has the form
                // NOTIFICATION_<shipmentLocationId>_<shipmentDetailsId>_success, for example
                // NOTIFICATION_15_42_success. Its presence means a notification was already
                // confirmed, so the icon is shown disabled.
                String notificationKey = mShipmentLocation.getShipmentLocationId() + "_" + mShipmentLocation.getShipmentDetailsId() + "_success";
                StringBuilder mBuilder = new StringBuilder();
                mBuilder.append(notificationString);
                mBuilder.append(notificationKey);
                notificationKey = mBuilder.toString();

                // With NOTIFICATION_TO_CUSTOMER, the icon appears when leg and visit agree.
                // Failing that, it appears when a scheduled ETA exists. Failing that, it appears
                // for RTM orders visited as DELIVER at a PICKUPLOCATION shipment type. In every
                // other case it is hidden.
                if (featureFlags.hasAccess("NOTIFICATION_TO_CUSTOMER")) {
                    if ((mShipmentLocation.getOrderLeg().equalsIgnoreCase("PICKUP") &&
                            mShipmentLocation.getVisitType().equalsIgnoreCase("PICKUP")) ||
                            (mShipmentLocation.getOrderLeg().equalsIgnoreCase("DELIVER") &&
                                    mShipmentLocation.getVisitType().equalsIgnoreCase("DELIVER"))) {
                        ivNotify.setVisibility(View.VISIBLE);
                        if (!preferences.contains(notificationKey)) {
                            ivNotify.setImageDrawable(notify);
                            ivNotify.setEnabled(true);
                        } else {
                            ivNotify.setImageDrawable(notifyDisable);
                            ivNotify.setOnClickListener(null);
                            ivNotify.setEnabled(false);
                        }
                    } else if (orderManager.loadShipmentLocation().hasScheduledEta()) {
                        ivNotify.setVisibility(View.VISIBLE);
                        if (!preferences.contains(notificationKey)) {
                            ivNotify.setImageDrawable(notify);
                            ivNotify.setEnabled(true);
                        } else {
                            ivNotify.setImageDrawable(notifyDisable);
                            ivNotify.setOnClickListener(null);
                            ivNotify.setEnabled(false);
                        }
                    } else if (mShipmentLocation.getOrderType().equalsIgnoreCase("RTM")) {
                        if (mShipmentLocation.getVisitType().equalsIgnoreCase("DELIVER") &&
                                mShipmentLocation.getShipmentType().equalsIgnoreCase("PICKUPLOCATION")) {

                            ivNotify.setVisibility(View.VISIBLE);
                            if (!preferences.contains(notificationKey)) {
                                ivNotify.setImageDrawable(notify);
                                ivNotify.setEnabled(true);
                            } else {
                                ivNotify.setImageDrawable(notifyDisable);
                                ivNotify.setOnClickListener(null);
                                ivNotify.setEnabled(false);
                            }
                        } else {
                            ivNotify.setVisibility(View.GONE);
                        }
                    } else {
                        ivNotify.setVisibility(View.GONE);
                    }
                } else {
                    ivNotify.setVisibility(View.GONE);
                }
            } else {
                ivNotify.setVisibility(View.GONE);
            }

            // The notes icon sits at the end of the notes label.
            Drawable notes = getContext().getResources().getDrawable(R.drawable.ic_notes_small);
            tvLabelNotes.setCompoundDrawablesWithIntrinsicBounds(null, null, notes, null);

            // The views are listed in row order, two per row, label first. The manifest pair is
            // added under the same condition that adds MANIFEST_ID to the map below, which keeps
            // the two sequences aligned.
            LinkedList<TextView> tvList = new LinkedList<TextView>();

            tvList.add(tv_order_label);
            tvList.add(tvOrderNo);
            tvList.add(tv_partial_label);
            tvList.add(tvPartialFlag);
            if (isManifest && !isMultiSelected) {
                tvList.add(lblManifest);
                tvList.add(tvManifest);
            }
            tvList.add(lblScheduledETA);
            tvList.add(tvScheduledETA);
            tvList.add(tvLabelTime);
            tvList.add(tvValueTime);
            tvList.add(lblServiceType);
            tvList.add(tvServiceType);
            tvList.add(lblPriority);
            tvList.add(tvPriority);
            tvList.add(lblDeliveryType);
            tvList.add(tvDeliveryType);

            // Timer icon at the start of the wait title, with 8 px of padding.
            Drawable timerIcon = getContext().getResources().getDrawable(R.drawable.ic_timer_small, null);
            tvWaitTimer.setCompoundDrawablesWithIntrinsicBounds(timerIcon, null, null, null);
            tvWaitTimer.setCompoundDrawablePadding(8);

            // The insertion order of this LinkedHashMap is the row order. Each key collects a
            // label and a value, or the word EMPTY twice to drop the row.
            Map<String, List<String>> map = new LinkedHashMap<>();
            map.put("ORDER_NUMBER", new ArrayList<String>());
            map.put("PARTIAL", new ArrayList<String>());
            if (isManifest && !isMultiSelected) {
                map.put("MANIFEST_ID", new ArrayList<String>());
            }
            map.put("SCHEDULED_ETA", new ArrayList<String>());
            map.put("CURRENT_ETA", new ArrayList<String>());
            map.put("SERVICE_TYPE", new ArrayList<String>());
            map.put("PRIORITY", new ArrayList<String>());
            map.put("DELIVERY_TYPE", new ArrayList<String>());


            ShipmentLocationBean mShipmentLocation = orderManager.loadShipmentLocation();
            // Orders grouped with this stop by client node and shipment type. The manifest
            // handling below may append more.
            List<String> clubbedOrders = orderManager.getShipmentStatuses(mShipmentLocation.getClientNodeId(), mShipmentLocation.getShipmentType());
            ArrayList<String> manifests = new ArrayList<>();
            Map<String, Double> manifestWiseOrderMap = new HashMap<>();
            int manifestCount = 0;
            String manifestStr = "";
            String groupedManifestTitle = "";
            // In manifest mode, the preference manifestWiseOrderAcount holds a JSON object mapping
            // each manifest to its expected order count, parsed into manifestWiseOrderMap. A
            // manifest joins the dialog list when getShipmentCount returns exactly that count. The
            // Double value is unboxed for the comparison, so 4.0 equals 4.
            if (isManifest && !isMultiSelected) {
                manifestStr = preferences.getString("manifestWiseOrderAcount");
                if (!manifestStr.isEmpty()) {
                    CommonUtility.parseJsonToMap(manifestStr, manifestWiseOrderMap);
                    groupedManifestTitle = orderManager.getStringForCode(mShipmentLocation.getClientNodeId(), mShipmentLocation.getShipmentType());
                    for (Map.Entry<String, Double> manifestOrder : manifestWiseOrderMap.entrySet()) {
                        int count = orderManager.getShipmentCount(mShipmentLocation.getClientNodeId(), mShipmentLocation.getShipmentType(), manifestOrder.getKey());
                        if (manifestOrder.getValue() == count) {
                            manifests.add(manifestOrder.getKey());
                        }
                    }
                }
            }

            // order_count starts from the grouped orders and grows by the manifests that are
            // incomplete. For example, 2 grouped orders and manifests {M1: 4, M2: 3}, with
            // getOrderCount returning 4 and 1, give manifestCount 1 and order_count 3, and M2's
            // orders join clubbedOrders.
            int order_count = clubbedOrders.size();

            // Outside manifest mode the map is empty, so this loop does nothing.
            for (Map.Entry<String, Double> manifestOrder : manifestWiseOrderMap.entrySet()) {
                int eachManifestOrders = orderManager.getOrderCount(mShipmentLocation.getClientNodeId(), mShipmentLocation.getShipmentType(), manifestOrder.getKey());
                if (manifestOrder.getValue() == eachManifestOrders) {
                    manifestCount++;
                } else {
                    order_count = order_count + eachManifestOrders;
                    List<String> orders = orderManager.getShipmentList(mShipmentLocation.getClientNodeId(), mShipmentLocation.getShipmentType(), manifestOrder.getKey());
                    if (!orders.isEmpty()) {
                        clubbedOrders.addAll(orders);
                    }
                }
            }

            // First pass: compute the text for each row. The second pass below writes it into the
            // views.
            for (Map.Entry<String, List<String>> mapEntry : map.entrySet()) {
                String key = mapEntry.getKey();
                List<String> values = mapEntry.getValue();
                switch (key) {
                    case "ORDER_NUMBER":
                        String orderStr = orderManager.getLocalizedString("order_no", getString(R.string.order_no));
                        values.add(orderStr);

                        // The clubbed display needs the clubbed flag and more than one overall
                        // location id; otherwise only the order number is shown.
                        if (isOrderClubbed && orderManager.getOverallShipmentLocationIds().length > 1) {
                            if (isManifest && !isMultiSelected) {
                                if (!clubbedOrders.isEmpty()) {
                                    // In manifest mode the extra count comes from order_count.
                                    // With one grouped order only its number is shown, and with
                                    // none only the label is added.
                                    if (clubbedOrders.size() > 1) {
                                        int clubbedOrderCount = order_count - 1;
                                        String strCount = " +" + clubbedOrderCount;
                                        SpannableStringBuilder builder = new SpannableStringBuilder();
                                        int start = 0, end = 0;
                                        String strName = clubbedOrders.get(0);
                                        int str_name_length = strName.length();
                                        // Names longer than 20 characters keep their first 7 and
                                        // last 13 characters around an ellipsis. A 25-character
                                        // number loses characters 7 to 11 and becomes 21
                                        // characters long.
                                        if (str_name_length > 20) {
                                            String replacedorderNumber = strName.replace(strName.substring(7, str_name_length - 13), "\u2026");
                                            builder.append(replacedorderNumber);
                                            end = builder.length();
                                        } else {
                                            builder.append(clubbedOrders.get(0));
                                            end = builder.length();
                                        }
                                        // Span layout: black for the number, and the underline and
                                        // the order_count colour starting at end + 1, which skips
                                        // the space before +N. For example, ORD12 +3 has end 5 and
                                        // styles +3.
                                        builder.setSpan(new ForegroundColorSpan(Color.BLACK), start, end,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        builder.append(strCount);
                                        UnderlineSpan underlineSpan = new UnderlineSpan();
                                        builder.setSpan(underlineSpan, end + 1, builder.length(),
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.order_count)), end + 1, builder.length(),
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        // toString keeps the characters but not the spans. For
                                        // clubbed orders the second pass builds the styled text
                                        // again, so this entry mainly supplies the label and keeps
                                        // the row from being EMPTY.
                                        values.add(builder.toString());
                                        // Tapping lists every grouped order, including those
                                        // merged in from incomplete manifests.
                                        tvOrderNo.setOnClickListener(view -> showGroupedOrdersDialog(clubbedOrders, view));
                                    } else {
                                        values.add(orderManager.loadShipmentLocation().getOrderNumber());
                                    }
                                }
                            } else {
                                // Outside manifest mode the extra count is the number of overall
                                // location ids minus one, so 4 ids show +3.
                                if (orderManager.getOverallShipmentLocationIds().length > 1) {
                                    String strShipmentId = orderManager.loadShipmentLocation().getOrderNumber();
                                    int clubbedOrderCount = orderManager.getOverallShipmentLocationIds().length - 1;
                                    String strCount = " +" + clubbedOrderCount;

                                    SpannableStringBuilder builder = new SpannableStringBuilder();
                                    int start = 0, end = 0;

                                    String strName = strShipmentId;
                                    int str_name_length = strName.length();
                                    if (str_name_length > 20) {
                                        String replacedorderNumber = strName.replace(strName.substring(7, str_name_length - 13), "\u2026");
                                        builder.append(replacedorderNumber);
                                        end = builder.length();
                                    } else {
                                        builder.append(orderManager.loadShipmentLocation().getOrderNumber());
                                        end = builder.length();
                                    }
                                    builder.setSpan(new ForegroundColorSpan(Color.BLACK), start, end,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(strCount);
                                    UnderlineSpan underlineSpan = new UnderlineSpan();
                                    builder.setSpan(underlineSpan, end + 1, builder.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.order_count)), end + 1, builder.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    values.add(builder.toString());

                                    // The dialog content comes from the values of
                                    // getOverallShipmentIds, copied into a list.
                                    ArrayList<String> groupedOrdersList = new ArrayList<>(orderManager.getOverallShipmentIds().values());

                                    tvOrderNo.setOnClickListener(view -> showClubbedOrdersDialog(groupedOrdersList, view));
                                } else {
                                    values.add(orderManager.loadShipmentLocation().getOrderNumber());
                                }
                            }
                        } else {
                            values.add(orderManager.loadShipmentLocation().getOrderNumber());
                        }
                        break;
                    case "PARTIAL":
                        // The label depends on the shipment type. The value is Not_Allowed for N,
                        // Allowed for Y, and -- for anything else, including null.
                        if (NorvaLiaConstants.SHIPMENT_TYPE_PICKUP.equalsIgnoreCase(orderManager.loadShipmentLocation().getShipmentType())) {
                            values.add(orderManager.getLocalizedString("Partial_Pickup", getString(R.string.Partial_Pickup)));
                        } else {
                            values.add(orderManager.getLocalizedString("Partial_Delivery", getString(R.string.Partial_Delivery)));
                        }
                        if ("N".equalsIgnoreCase(orderManager.loadShipmentLocation().getPartialAllowed())) {
                            values.add(orderManager.getLocalizedString("Not_Allowed", getString(R.string.Not_Allowed)));
                        } else if ("Y".equalsIgnoreCase(orderManager.loadShipmentLocation().getPartialAllowed())) {
                            values.add(orderManager.getLocalizedString("Allowed", getString(R.string.allowed)));
                        } else {
                            values.add("--");
                        }
                        break;
                    case "MANIFEST_ID":
                        try {
                            // With no manifest data, the list is left empty instead of being
                            // marked EMPTY. The tvKey8 and tvValue8 cases of the second pass then
                            // write nothing, so values.get is never reached for this row.
                            if (manifestStr.isEmpty()) {
                                continue;
                            }
                            String manifestStrLabel = orderManager.getLocalizedString("manifest", getString(R.string.manifest));
                            values.add(manifestStrLabel);
                            // At most one complete manifest shows the grouped title alone. More
                            // than one shows the title with +<manifestCount - 1> and opens the
                            // manifest list on tap.
                            if (manifestCount <= 1) {
                                values.add(groupedManifestTitle);
                            } else {
                                String manifestCountText = groupedManifestTitle;
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                int start = 0, end = 0;
                                String strName = groupedManifestTitle;
                                int str_name_length = strName.length();
                                if (str_name_length > 20) {
                                    String replacedString = strName.replace(strName.substring(7, str_name_length - 13), "\u2026");
                                    builder.append(replacedString);
                                    end = builder.length();
                                } else {
                                    builder.append(groupedManifestTitle);
                                    end = builder.length();
                                }
                                builder.setSpan(new ForegroundColorSpan(Color.BLACK), start, end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                int diff = manifestCount - 1;
                                manifestCountText = " +" + diff;
                                builder.append(manifestCountText);
                                UnderlineSpan underlineSpan = new UnderlineSpan();
                                builder.setSpan(underlineSpan, end + 1, builder.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.order_count)), end + 1, builder.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                values.add(builder.toString());
                                tvManifest.setOnClickListener(view -> showManifestsDialog(manifests, view));
                            }
                        } catch (Exception e) {
                            Logger3.error(_tag, "Exception06****** " + e.getMessage());
                        }
                        break;
                    case "SCHEDULED_ETA":
                        // Rows without data get EMPTY twice. The second pass then skips them, and
                        // later rows move up.
                        if (orderManager.loadShipmentLocation().hasScheduledEta()) {
                            values.add(orderManager.getLocalizedString("scheduled_eta", getContext().getResources().getString(R.string.scheduled_eta)));
                            values.add(DateUtils2.formatTime(getContext(), orderManager.loadShipmentLocation().getScheduledEta()));
                        } else {
                            values.add("EMPTY");
                            values.add("EMPTY");
                        }
                        break;
                    case "CURRENT_ETA":
                        // The current ETA arrives as numeric text; empty text or the word null
                        // shows --:--. A value that does not parse as a long throws outside any
                        // inner catch and ends the whole refresh.
                        if (!TextUtils.isEmpty(orderManager.loadShipmentLocation().getCurrentEta()) && !"null".equalsIgnoreCase(orderManager.loadShipmentLocation().getCurrentEta().trim())) {
                            long mTime = Long.parseLong(orderManager.loadShipmentLocation().getCurrentEta());
                            String cETA = DateUtils2.formatTime(getContext(), mTime);
                            values.add(orderManager.getLocalizedString("reach_by", getString(R.string.reach_by)));
                            values.add(cETA);
                        } else {
                            values.add(orderManager.getLocalizedString("reach_by", getString(R.string.reach_by)));
                            values.add("--:--");
                        }
                        break;
                    case "SERVICE_TYPE":
                        // Service type, priority and delivery type follow the same pattern. A
                        // failure is logged and ends only that row's case.
                        try {
                            if (!TextUtils.isEmpty(orderManager.loadShipmentLocation().getServiceType())) {
                                values.add(orderManager.getLocalizedString("Service_Type", getContext().getResources().getString(R.string.Service_Type)));
                                values.add(orderManager.loadShipmentLocation().getServiceType());
                            } else {
                                values.add("EMPTY");
                                values.add("EMPTY");
                            }
                        } catch (Exception e) {
                            Logger3.error(_tag, "Exception03****** " + e.getMessage());
                        }
                        break;
                    case "PRIORITY":
                        try {
                            if (!TextUtils.isEmpty(orderManager.loadShipmentLocation().getPriority())) {
                                values.add(orderManager.getLocalizedString("Priority", getContext().getResources().getString(R.string.Priority)));
                                values.add(orderManager.loadShipmentLocation().getPriority());
                            } else {
                                values.add("EMPTY");
                                values.add("EMPTY");
                            }
                        } catch (Exception e) {
                            Logger3.error(_tag, "Exception04****** " + e.getMessage());
                        }
                        break;
                    case "DELIVERY_TYPE":
                        try {
                            if (!TextUtils.isEmpty(orderManager.loadShipmentLocation().getDeliveryType())) {
                                values.add(orderManager.getLocalizedString("Delivery_Type", getContext().getResources().getString(R.string.Delivery_Type)));
                                values.add(orderManager.loadShipmentLocation().getDeliveryType());
                            } else {
                                values.add("EMPTY");
                                values.add("EMPTY");
                            }
                        } catch (Exception e) {
                            Logger3.error(_tag, "Exception05****** " + e.getMessage());
                        }
                        break;
                }
            }

            // mCount indexes tvList and advances only for rows that are written, so an EMPTY row
            // frees its two views for the next row. For example, with no scheduled ETA, the
            // reach_by row lands in lblScheduledETA and tvScheduledETA. ORDER_NUMBER, PARTIAL and
            // MANIFEST_ID never hold EMPTY, so the special-cased views below always receive their
            // own rows.
            int mCount = 0;
            for (Map.Entry<String, List<String>> mapEntry : map.entrySet()) {
                List<String> values = mapEntry.getValue();
                if (values.contains("EMPTY")) {
                } else {
                    // j indexes the row's two strings: the label at 0 and the value at 1.
                    int j = 0;
                    for (int i = 0; i < 2; i++) {
                        // When orders are clubbed, tvValue1, the order-number view, is rebuilt
                        // here instead of being taken from the values list.
                        if (tvList.get(mCount).getId() == R.id.tvValue1) {
                            if (isOrderClubbed && orderManager.getOverallShipmentLocationIds().length > 1) {
                                TextView tv_ = tvList.get(mCount);
                                tv_.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                                tv_.setMaxLines(1);
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                int start = 0, end = 0;
                                // In manifest mode with manifest data, it shows the first grouped
                                // order plus order_count - 1, or just the single order. The view
                                // is hidden when no grouped orders remain.
                                if (isManifest && !isMultiSelected) {
                                    if (!manifestStr.isEmpty()) {
                                        if (!clubbedOrders.isEmpty()) {
                                            if (clubbedOrders.size() > 1) {
                                                int clubbedOrdersSize = order_count - 1;
                                                String orderCountText = " +" + clubbedOrdersSize;

                                                String strName = clubbedOrders.get(0);
                                                String replacedName;
                                                int str_name_length = strName.length();
                                                if (str_name_length > 20) {
                                                    replacedName = strName.replace(strName.substring(7, str_name_length - 13), "\u2026");
                                                    builder.append(replacedName);
                                                } else {
                                                    builder.append(clubbedOrders.get(0));
                                                }

                                                end = builder.length();
                                                builder.setSpan(new ForegroundColorSpan(Color.BLACK), start, end,
                                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                builder.append(orderCountText);

                                                UnderlineSpan underlineSpan = new UnderlineSpan();
                                                builder.setSpan(underlineSpan, end + 1, builder.length(),
                                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.order_count)), end + 1, builder.length(),
                                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                                tv_.setText(builder);
                                            } else {
                                                tv_.setText(clubbedOrders.get(0));
                                            }
                                            tv_.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_.setText("");
                                            tv_.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // Manifest mode without manifest data falls back to the
                                        // overall location id count, as outside manifest mode.
                                        int clubbedOrdersSize = orderManager.getOverallShipmentLocationIds().length - 1;
                                        String strCount = " +" + clubbedOrdersSize;

                                        String strShipmentId = orderManager.loadShipmentLocation().getOrderNumber();
                                        String replacedShipmentId;
                                        int str_name_length = strShipmentId.length();
                                        if (str_name_length > 20) {
                                            replacedShipmentId = strShipmentId.replace(strShipmentId.substring(7, str_name_length - 13), "\u2026");
                                            builder.append(replacedShipmentId);
                                        } else {
                                            builder.append(orderManager.loadShipmentLocation().getOrderNumber());
                                        }
                                        end = builder.length();
                                        builder.setSpan(new ForegroundColorSpan(Color.BLACK), start, end,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        builder.append(strCount);
                                        UnderlineSpan underlineSpan = new UnderlineSpan();
                                        builder.setSpan(underlineSpan, end + 1, builder.length(),
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.order_count)), end + 1, builder.length(),
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        tv_.setText(builder);
                                        tv_.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    int clubbedOrdersSize = orderManager.getOverallShipmentLocationIds().length - 1;
                                    String strCount = " +" + clubbedOrdersSize;
                                    String strShipmentId = orderManager.loadShipmentLocation().getOrderNumber();
                                    String replacedShipmentId;
                                    int mStrLength = strShipmentId.length();
                                    if (mStrLength > 20) {
                                        replacedShipmentId = strShipmentId.replace(strShipmentId.substring(7, mStrLength - 13), "\u2026");
                                        builder.append(replacedShipmentId);
                                    } else {
                                        builder.append(orderManager.loadShipmentLocation().getOrderNumber());
                                    }
                                    end = builder.length();
                                    builder.setSpan(new ForegroundColorSpan(Color.BLACK), start, end,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(strCount);
                                    UnderlineSpan underlineSpan = new UnderlineSpan();
                                    builder.setSpan(underlineSpan, end + 1, builder.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.order_count)), end + 1, builder.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tv_.setText(builder);
                                    tv_.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A single order shows its number, but it is hidden whenever at
                                // least one complete manifest exists, leaving the manifest row to
                                // identify the stop.
                                TextView tv_ = tvList.get(mCount);
                                tv_.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                                tv_.setMaxLines(1);
                                tv_.setText(values.get(j));
                                if (manifestCount > 0) {
                                    tv_.setVisibility(View.GONE);
                                } else {
                                    tv_.setVisibility(View.VISIBLE);
                                }
                            }
                            j++;
                            mCount++;
                        } else if (tvList.get(mCount).getId() == R.id.tvValue8) {
                            // tvValue8 shows the grouped manifest title, with +<manifestCount - 1>
                            // when more than one manifest is complete. With none complete, it is
                            // left as it was.
                            if (!manifestStr.isEmpty()) {
                                TextView textName = tvList.get(mCount);
                                textName.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                                textName.setMaxLines(1);
                                if (manifestCount > 1) {
                                    String orderCountText = "";
                                    SpannableStringBuilder builder = new SpannableStringBuilder();
                                    int start = 0, end = 0;
                                    String strName = groupedManifestTitle;
                                    int str_name_length = strName.length();
                                    String replacedName;
                                    if (str_name_length > 20) {
                                        replacedName = strName.replace(strName.substring(7, str_name_length - 13), "\u2026");
                                        builder.append(replacedName);
                                    } else {
                                        builder.append(groupedManifestTitle);
                                    }
                                    end = builder.length();
                                    builder.setSpan(new ForegroundColorSpan(Color.BLACK), start, end,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    int diff = manifestCount - 1;
                                    orderCountText = " +" + diff;
                                    builder.append(orderCountText);
                                    UnderlineSpan underlineSpan = new UnderlineSpan();
                                    builder.setSpan(underlineSpan, end + 1, builder.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.order_count)), end + 1, builder.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    textName.setText(builder);
                                    textName.setVisibility(View.VISIBLE);
                                } else if (manifestCount == 1) {
                                    textName.setText(groupedManifestTitle);
                                    textName.setVisibility(View.VISIBLE);
                                }
                            }
                            j++;
                            mCount++;
                        } else if (tvList.get(mCount).getId() == R.id.tvKey1) {
                            // tvKey1 is the order-number label. It is hidden only in clubbed
                            // manifest mode when order_count is 0.
                            TextView textName = tvList.get(mCount);
                            textName.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                            textName.setMaxLines(1);
                            textName.setText(values.get(j));
                            j++;

                            if ((isManifest && !isMultiSelected) && (isOrderClubbed && orderManager.getOverallShipmentLocationIds().length > 1)) {
                                if (!manifestStr.isEmpty()) {
                                    if (order_count == 0) {
                                        textName.setVisibility(View.GONE);
                                    } else {
                                        textName.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    textName.setVisibility(View.VISIBLE);
                                }
                            } else {
                                textName.setVisibility(View.VISIBLE);
                            }

                            mCount++;
                        } else if (tvList.get(mCount).getId() == R.id.tvKey8) {
                            // tvKey8 is shown only when manifest data exists and at least one
                            // manifest is complete. j still advances, so the value view reads the
                            // next slot.
                            if (!manifestStr.isEmpty() && manifestCount >= 1) {
                                TextView textName = tvList.get(mCount);
                                textName.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                                textName.setMaxLines(1);
                                textName.setText(values.get(j));
                                textName.setVisibility(View.VISIBLE);
                            }
                            j++;
                            mCount++;
                        } else {
                            // Every other view simply takes its string, is limited to one line
                            // with a middle ellipsis, and is made visible.
                            TextView textName = tvList.get(mCount);
                            textName.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                            textName.setMaxLines(1);
                            textName.setText(values.get(j));
                            textName.setVisibility(View.VISIBLE);
                            j++;
                            mCount++;
                        }
                    }
                }
            }

            // When both notes are empty, all four notes views are hidden. Otherwise each part is
            // shown or hidden on its own, and address notes also reveal the notes label.
            if (TextUtils.isEmpty(orderManager.loadShipmentLocation().getSpecialInstructions())
                    && TextUtils.isEmpty(orderManager.loadShipmentLocation().getAddressNotes())) {

                tvLabelNotes.setVisibility(View.GONE);
                tvValueNotes.setVisibility(View.GONE);
                tvAddressNoteKey.setVisibility(View.GONE);
                tvAddressNoteValue.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(orderManager.loadShipmentLocation().getSpecialInstructions())) {
                    String spKeyText = orderManager.getLocalizedString("special_instructions", getString(R.string.special_instructions));
                    this.showSpecialInstructions(spKeyText);
                } else {
                    // Without special instructions, only the value is hidden here; the label may
                    // still be shown by the address-notes branch.
                    tvValueNotes.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(orderManager.loadShipmentLocation().getAddressNotes())) {
                    tvLabelNotes.setVisibility(View.VISIBLE);
                    tvAddressNoteKey.setVisibility(View.VISIBLE);
                    tvAddressNoteValue.setVisibility(View.VISIBLE);
                    tvAddressNoteKey.setText(orderManager.getLocalizedString("addressNotes_mobile_key", getString(R.string.addressNotes_mobile_key)));
                    tvAddressNoteValue.setText(orderManager.loadShipmentLocation().getAddressNotes());
                } else {
                    tvAddressNoteKey.setVisibility(View.GONE);
                    tvAddressNoteValue.setVisibility(View.GONE);
                }
            }

            // Check-in control: a stop ready to check in shows the Continue button. The exception
            // is when is_dm_on_break is set and BREAK_CHECKIN_ALLOWED is N, which hides the
            // control and shows a toast.
            if (orderManager.isReadyToCheckIn()) {
                if (preferences.getBoolean("is_dm_on_break")) {
                    try {
                        String mDmOnBreak = orderManager.getClientProperty(NorvaLiaConstants.BREAK_CHECKIN_ALLOWED);
                        if (!TextUtils.isEmpty(mDmOnBreak) && mDmOnBreak.equalsIgnoreCase("N")) {
                            Toast.makeText(getContext(), orderManager.getLocalizedString("OnBreakNotify", getContext().getResources().getString(R.string.OnBreakNotify)), Toast.LENGTH_LONG).show();
                            btnCheckin.setVisibility(View.GONE);
                            mSlideToStartProcess.setVisibility(View.GONE);
                        } else {
                            showCheckInButton();
                        }
                    } catch (Exception e) {
                        // A failure while reading the property still shows the Continue button.
                        Logger3.error(_tag, "Exception06****** " + e.getMessage());
                        CrashReporter.getInstance().log(e.getMessage());
                        CrashReporter.getInstance().recordException(e);
                        showCheckInButton();
                    }
                } else {
                    showCheckInButton();
                }
            } else if (!preferences.getBoolean("is_dm_on_break")) {
                if (orderManager.isFeatureEnabled("CAPTURE_WAIT_TIME")) {
                    if (orderManager.getShipmentStatus().getWaitTimeStart() == 0) {
                        mSlideToStartProcess.setVisibility(View.GONE);
                        btnCheckin.setVisibility(View.GONE);
                        mSlideToStartWait.setVisibility(View.VISIBLE);
                        showWaitSlider();
                        llWaitTimer.setVisibility(View.GONE);
                        mSlideToStartWait.setText(orderManager.getLocalizedString("slide_to_start_waiting", getString(R.string.slide_to_start_waiting)));
                    } else {
                        mSlideToStartProcess.setVisibility(View.VISIBLE);
                        btnCheckin.setVisibility(View.GONE);
                        mSlideToStartWait.setVisibility(View.GONE);
                        llWaitTimer.setVisibility(View.VISIBLE);
                        // Converts the stored wall-clock start into the chronometer's
                        // elapsed-realtime base as start - now + elapsedRealtime. For example, a
                        // start 90 000 ms ago gives a base 90 000 ms before elapsedRealtime, so
                        // the timer opens at 90 seconds.
                        startWaitTimerAsync(orderManager.getShipmentStatus().getWaitTimeStart() - System.currentTimeMillis() + SystemClock.elapsedRealtime());
                        showCheckInSlider();
                        mSlideToStartWait.setText(orderManager.getLocalizedString("slide_to_start_waiting", getString(R.string.slide_to_start_waiting)));
                    }
                } else {
                    mSlideToStartProcess.setVisibility(View.VISIBLE);
                    btnCheckin.setVisibility(View.GONE);
                    mSlideToStartWait.setVisibility(View.GONE);
                    showCheckInSlider();
                    llWaitTimer.setVisibility(View.GONE);
                    mSlideToStartProcess.setText(orderManager.getLocalizedString("slide_to_checkin", getString(R.string.slide_to_checkin)));
                }
            } else {
                try {
                    // Not ready and on break: BREAK_CHECKIN_ALLOWED set to N hides every control
                    // and shows a toast. Otherwise the wait slider or the check-in slider is
                    // chosen by the wait-time rule, and no timer is started here.
                    String mDmOnBreak = orderManager.getClientProperty(NorvaLiaConstants.BREAK_CHECKIN_ALLOWED);
                    if (!TextUtils.isEmpty(mDmOnBreak) && mDmOnBreak.equalsIgnoreCase("N")) {
                        Toast.makeText(getContext(), orderManager.getLocalizedString("OnBreakNotify", getContext().getResources().getString(R.string.OnBreakNotify)), Toast.LENGTH_LONG).show();
                        mSlideToStartProcess.setVisibility(View.GONE);
                        mSlideToStartWait.setVisibility(View.GONE);
                        btnCheckin.setVisibility(View.GONE);
                    } else if (orderManager.isFeatureEnabled("CAPTURE_WAIT_TIME") && orderManager.getShipmentStatus().getWaitTimeStart() == 0) {
                        showWaitSlider();
                        mSlideToStartWait.setVisibility(View.VISIBLE);
                        mSlideToStartProcess.setVisibility(View.GONE);
                    } else {
                        mSlideToStartWait.setVisibility(View.GONE);
                        mSlideToStartProcess.setVisibility(View.VISIBLE);
                        showCheckInSlider();
                    }
                } catch (Exception e) {
                    Logger3.error(_tag, "Exception07****** " + e.getMessage());
                    CrashReporter.getInstance().log(e.getMessage());
                    CrashReporter.getInstance().recordException(e);
                    // If reading the break rule fails, the check-in slider is shown.
                    mSlideToStartProcess.setVisibility(View.VISIBLE);
                    showCheckInSlider();
                }
            }

            // Listeners are bound after ivNotify's state has been set for this refresh.
            bindClickListeners();
            // reset is the last call of a successful refresh and is skipped when anything above
            // throws.
            orderManager.reset();
        } catch (Exception e) {
            Logger3.error(_tag, "Exception01****** " + e.getMessage());
            if (getActivity() != null) {
                CommonUtility.hideLoader(getActivity());
            }
        }
    }

    /**
     * Defers startWaitTimer to the chronometer's message queue, which runs it on the UI thread
     * after the current work. The argument is a base on the elapsed-realtime clock.
     */
    public final void startWaitTimerAsync(Long l) {
        // Handle Timer.
        Logger3.debug(_tag, "mSlideToStartWait_mSlideToStartProcess_showTimer");
        chronoWaitTimer.post(() -> startWaitTimer(l));
        Logger3.debug(_tag, "mSlideToStartWait_onSlideConfirm_8");
    }

    /**
     * Starts the chronometer only while the fragment is visible; otherwise the call does nothing.
     * The tick listener replaces the default text with orderManager.formatDuration of the time
     * since the base.
     */
    private void startWaitTimer(Long l) {

        if (isVisible()) {
            // The label key is waiting_time, with the waiting_since resource as fallback. A
            // trailing space separates it from the chronometer.
            String timerTitle = orderManager.getLocalizedString("waiting_time", getString(R.string.waiting_since));
            String finalTitle = timerTitle + " ";
            tvWaitTimer.setText(finalTitle);
            chronoWaitTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    chronometer.setText(orderManager.formatDuration(SystemClock.elapsedRealtime() - chronometer.getBase()));
                }
            });
            // The base is set before start, so the first tick already measures from the given
            // moment.
            chronoWaitTimer.setBase(l);
            chronoWaitTimer.start();
        }
    }

    /**
     * Shows only the Continue button; both sliders and the wait timer are hidden.
     */
    public final void showCheckInButton() {
        mSlideToStartProcess.setVisibility(View.GONE);
        mSlideToStartWait.setVisibility(View.GONE);
        llWaitTimer.setVisibility(View.GONE);
        btnCheckin.setVisibility(View.VISIBLE);
        btnCheckin.setText(orderManager.getLocalizedString("Continue", getString(R.string.Continue)));
    }

    /**
     * Shows the check-in slider with its three localized texts and installs its callback; the
     * plain button is hidden.
     */
    public final void showCheckInSlider() {
        btnCheckin.setVisibility(View.GONE);
        mSlideToStartProcess.setText(orderManager.getLocalizedString("slide_to_checkin", getString(R.string.slide_to_checkin)));
        mSlideToStartProcess.setVisibility(View.VISIBLE);
        mSlideToStartProcess.setOnSlideText(orderManager.getLocalizedString("checkin_progress", getString(R.string.checkin_progress)));
        mSlideToStartProcess.setPostConfirmText(orderManager.getLocalizedString("checked_in", getString(R.string.checked_in)));

        mSlideToStartProcess.setSlideCallback(new SlideButton.SlideCallback() {
            @Override
            public void onConfirmed() {
                // As with the button, confirming the slide first tries to send any OTP that is
                // due.
                sendOtpIfRequired();
                Logger3.debug(_tag, "onSlideConfirm");
                Logger3.debug(_tag, "mSlideToStartProcess_onSlideConfirm_1");
                processCheckIn();
            }

            @Override
            public void onNotConfirmed() {
                // A slide released early only restores the prompt text.
                mSlideToStartProcess.setText(orderManager.getLocalizedString("slide_to_checkin", getString(R.string.slide_to_checkin)));
            }

            @Override
            public void onPressed() {
            }

            // Runs the location, geofence and OTP checks before opening the check-in screen.
            private void processCheckIn() {
                // Applies the same location requirement as onCheckInBtnClick. Failing it resets
                // the slider and restores its text.
                LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                if (orderManager.isFeatureEnabled("CHECKIN_TRIGGER") && (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !CommonUtility.hasLocationPermission(getContext()))) {
                    Logger3.debug(_tag, "mSlideToStartProcess_onSlideConfirm_2");
                    CommonUtility.showLocationSettingsDialog(getActivity(), translator, false);
                    mSlideToStartProcess.resetSlider();
                    Logger3.debug(_tag, "mSlideToStartProcess_onSlideConfirm_3");
                    onNotConfirmed();
                    Logger3.debug(_tag, "mSlideToStartProcess_onSlideConfirm_4");
                } else {
                    try {
                        // checkGeofence may block check-in and show its own alert. The slider is
                        // then reset and nothing else runs.
                        if (!checkGeofence()) {
                            mSlideToStartProcess.resetSlider();
                            Logger3.debug(_tag, "mSlideToStartProcess_onSlideConfirm_5");
                            onNotConfirmed();
                            return;
                        }
                        // This second feature only warns. Outside the geofence a Yes/No dialog
                        // lets the user proceed, and this method returns while the dialog is open.
                        if (orderManager.isFeatureEnabled("PREVENTCHEKCOUTOUTSIDEGEOFENCE")) {
                            double lan = orderManager.loadShipmentLocation().getLatitude();
                            double lon = orderManager.loadShipmentLocation().getLongitude();
                            if (CommonUtility.isOutsideGeofence(lan, lon, preferences,
                                    orderManager.getUserResponse().getCustomerGeofenceRadius(), getActivity())) {
                                String yesKey = orderManager.getLocalizedString("YES", getString(R.string.YES));
                                String noKey = orderManager.getLocalizedString("NO", getString(R.string.NO));
                                Logger3.debug(_tag, "mSlideToStartProcess_onSlideConfirm_6");
                                // NO is the negative button and YES the positive one. The message
                                // joins the warning with the question asking whether to proceed.
                                AlertDialogs.showAlertDialog(getActivity(), "",
                                        orderManager.getLocalizedString("geofence_deliver_warning", getString(R.string.geofence_deliver_warning)) + " " +
                                                orderManager.getLocalizedString("Do_you_want_to_proceed",
                                                        getString(R.string.Do_you_want_to_proceed)),
                                        -1,
                                        noKey,
                                        yesKey, new DialogActionListener() {
                                            @Override
                                            public void onNegative() {
                                                // Declining only hides the loader and logs the
                                                // event; the slider is left as confirmed.
                                                CommonUtility.hideLoader(getActivity());
                                                analytics.logEvent("DLC_Geofence_Warning_Cancelled");
                                            }

                                            @Override
                                            public void onPositive() {
                                                analytics.logEvent("DLC_Geofence_Warning_Confirmed");
                                                Logger3.debug(_tag, "onOKClick");
                                                Logger3.debug(_tag, "goToDLC_showAlertDialog_onOKClick_WithAppExecutors");
                                                // Confirming records the check-in first, then runs
                                                // the same OTP decision tree as the direct path
                                                // below.
                                                orderManager.requestCheckIn();

                                                String mCheckInOtpVerification = orderManager.getClientProperty("OTP_VERIFICATION");
                                                if (!TextUtils.isEmpty(mCheckInOtpVerification) && mCheckInOtpVerification.equalsIgnoreCase("Y")) {
                                                    // This mirrors the first branch of
                                                    // onCheckInBtnClick: single, non-RTM stops with an
                                                    // OTP generated and verification requested.
                                                    if (sendVerificationCD &&
                                                            isOtpGenerate &&
                                                            !isMultiSelected &&
                                                            !isOrderClubbed &&
                                                            !orderManager.loadShipmentLocation().getOrderType().equalsIgnoreCase("RTM")) {
                                                        Logger3.debug(_tag, "DLC_Geofence_onBranchOTP_1");
                                                        if ((featureFlags.hasAccess("pickup_checkin_branch_otp") &&
                                                                orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("DELIVER") &&
                                                                orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("PICKUP")) ||
                                                                (featureFlags.hasAccess("deliver_checkin_branch_otp") &&
                                                                        orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("PICKUP") &&
                                                                        orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("DELIVER"))) {
                                                            String branchType = "deliver_checkin_branch_otp";
                                                            if (featureFlags.hasAccess("pickup_checkin_branch_otp") &&
                                                                    orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("DELIVER") &&
                                                                    orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("PICKUP")) {
                                                                branchType = "pickup_checkin_branch_otp";
                                                            }

                                                            long shipmentDetailsId = orderManager.loadShipmentLocation().getShipmentDetailsId();
                                                            String shipmentType = orderManager.loadShipmentLocation().getShipmentType();
                                                            StringBuilder mBuilder = new StringBuilder();
                                                            mBuilder.append(shipmentDetailsId);
                                                            mBuilder.append("_");
                                                            mBuilder.append(shipmentType);
                                                            mBuilder.append("_");
                                                            mBuilder.append(branchType);

                                                            // Sends the branch OTP when the counter reads 0 or
                                                            // nothing was sent yet from this instance.
                                                            if (preferences.getInt(mBuilder.toString()) == 0 ||
                                                                    !isOTPSent) {
                                                                orderManager.sendBranchOtp(
                                                                        orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                                                        orderManager.loadShipmentLocation().getShipmentType(),
                                                                        orderManager.loadShipmentLocation().getOrderType(),
                                                                        orderManager.loadShipmentLocation().getVisitType(),
                                                                        orderManager.loadShipmentLocation().getOrderNo(),
                                                                        orderManager.loadShipmentLocation().getOrderLeg(),
                                                                        branchType,
                                                                        false);
                                                            }

                                                            StringBuilder builder = new StringBuilder();
                                                            builder.append(orderManager.loadShipmentLocation().getShipmentDetailsId());
                                                            builder.append("_");
                                                            builder.append(orderManager.loadShipmentLocation().getShipmentType());
                                                            builder.append("_");
                                                            builder.append(branchType);
                                                            builder.append("_success");
                                                            // The success key, written after a verified branch
                                                            // OTP, lets later attempts go straight to
                                                            // DLCActivity.
                                                            if (!preferences.contains(builder.toString())) {
                                                                if (isMiddleMileAccount) {
                                                                    if (isPrimaryLeg()) {
                                                                        sendOtpVerification(otpString, branchType, "BRANCH_OTP_ACCESS_TYPE");
                                                                        Logger3.debug(_tag, "DLC_Geofence_onBranchOTP_1_2");
                                                                    } else {
                                                                        scheduleDlcLaunch();
                                                                    }
                                                                } else {
                                                                    sendOtpVerification(otpString, branchType, "BRANCH_OTP_ACCESS_TYPE");
                                                                    Logger3.debug(_tag, "DLC_Geofence_onBranchOTP_1_2");
                                                                }

                                                            } else {
                                                                scheduleDlcLaunch();
                                                                Logger3.debug(_tag, "DLC_Geofence_onBranchOTP_1_3");
                                                            }
                                                        } else {
                                                            scheduleDlcLaunch();
                                                            Logger3.debug(_tag, "DLC_Geofence_onBranchOTP_1_4");
                                                        }
                                                    } else if (sendVerificationCD &&
                                                            isOtpGenerate &&
                                                            orderManager.loadShipmentLocation().getOrderType().equalsIgnoreCase("RTM")) {
                                                        // RTM orders: pickup shipment types use the customer
                                                        // check-in OTP, and other types use the deliver
                                                        // branch OTP.
                                                        if (orderManager.loadShipmentLocation().getShipmentType().equalsIgnoreCase(NorvaLiaConstants.SHIPMENT_TYPE_PICKUP)) {
                                                            if (featureFlags.hasAccess("OTP_AT_PICKUP_CHECKIN")) {
                                                                Logger3.debug(_tag, "onCheckIn_RTM_OTP 0");
                                                                String orderTime = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                                                                String line = orderTime + " Current Order Details1287 SendOTP Access OTP_AT_PICKUP_CHECKIN shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call ==> " + isOTPSent;
                                                                NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line, "APICallLogs.txt");

                                                                // As on the button path, this send does not set
                                                                // isOTPSent.
                                                                if (!isOTPSent) {
                                                                    orderManager.sendOtp(
                                                                            orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                                                            orderManager.loadShipmentLocation().getOrderLeg(),
                                                                            "OTP_AT_PICKUP_CHECKIN",
                                                                            orderManager.loadShipmentLocation().getOrderType(),
                                                                            orderManager.loadShipmentLocation().getShipmentType(),
                                                                            false);
                                                                    String orderTime2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                                                                    String line1 = orderTime2 + " Current Order Details1291 SendOTP Access OTP_AT_PICKUP_CHECKIN shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call Inside ==> " + isOTPSent;
                                                                    NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line1, "APICallLogs.txt");
                                                                }

                                                                StringBuilder mBuilder = new StringBuilder();
                                                                mBuilder.append(orderManager.loadShipmentLocation().getShipmentDetailsId());
                                                                mBuilder.append("_");
                                                                mBuilder.append(orderManager.loadShipmentLocation().getShipmentType());
                                                                mBuilder.append("_OTP_AT_PICKUP_CHECKIN_success");
                                                                // Without a stored success key the dialog opens,
                                                                // subject to the middle-mile primary-leg rule.
                                                                if (!preferences.contains(mBuilder.toString())) {
                                                                    if (isMiddleMileAccount) {
                                                                        if (isPrimaryLeg()) {
                                                                            sendOtpVerification(otpString, "OTP_AT_PICKUP_CHECKIN", "BRANCH_OTP_ACCESS_TYPE");
                                                                            Logger3.debug(_tag, "DLC_Geofence_onBranchOTP_1_2");
                                                                        } else {
                                                                            scheduleDlcLaunch();
                                                                        }
                                                                    } else {
                                                                        sendOtpVerification(otpString, "OTP_AT_PICKUP_CHECKIN", "BRANCH_OTP_ACCESS_TYPE");
                                                                        Logger3.debug(_tag, "DLC_Geofence_onBranchOTP_1_2");
                                                                    }

                                                                } else {
                                                                    scheduleDlcLaunch();
                                                                    Logger3.debug(_tag, "onCheckIn_RTM_OTP 2");
                                                                }
                                                            } else {
                                                                scheduleDlcLaunch();
                                                                Logger3.debug(_tag, "onCheckIn_RTM_OTP 3");
                                                            }
                                                        } else {
                                                            // Non-pickup RTM stops need
                                                            // deliver_checkin_branch_otp access; without it they
                                                            // launch directly.
                                                            if (featureFlags.hasAccess("deliver_checkin_branch_otp")) {
                                                                Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 0");
                                                                long shipmentDetailsId = orderManager.loadShipmentLocation().getShipmentDetailsId();
                                                                String shipmentType = orderManager.loadShipmentLocation().getShipmentType();
                                                                StringBuilder mBuilder = new StringBuilder();
                                                                mBuilder.append(shipmentDetailsId);
                                                                mBuilder.append("_");
                                                                mBuilder.append(shipmentType);
                                                                mBuilder.append("_deliver_checkin_branch_otp");
                                                                // The send is gated only by the stored counter
                                                                // reading 0.
                                                                if (preferences.getInt(mBuilder.toString()) == 0) {
                                                                    orderManager.sendBranchOtp(
                                                                            orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                                                            orderManager.loadShipmentLocation().getShipmentType(),
                                                                            orderManager.loadShipmentLocation().getOrderType(),
                                                                            orderManager.loadShipmentLocation().getVisitType(),
                                                                            orderManager.loadShipmentLocation().getOrderNo(),
                                                                            orderManager.loadShipmentLocation().getOrderLeg(),
                                                                            "deliver_checkin_branch_otp",
                                                                            false);
                                                                }

                                                                StringBuilder builder = new StringBuilder();
                                                                builder.append(orderManager.loadShipmentLocation().getShipmentDetailsId());
                                                                builder.append("_");
                                                                builder.append(orderManager.loadShipmentLocation().getShipmentType());
                                                                builder.append("_deliver_checkin_branch_otp_success");
                                                                // In this branch the dialog opens whenever the
                                                                // success key is missing, with no middle-mile check.
                                                                if (!preferences.contains(builder.toString())) {
                                                                    sendOtpVerification(otpString, "deliver_checkin_branch_otp", "BRANCH_OTP_ACCESS_TYPE");
                                                                    Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 1");
                                                                } else {
                                                                    scheduleDlcLaunch();
                                                                    Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 2");
                                                                }
                                                            } else {
                                                                scheduleDlcLaunch();
                                                                Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 3");
                                                            }
                                                        }
                                                    } else {
                                                        // Fallback for clubbed, multi-selected or
                                                        // non-generated stops, as on the button path.
                                                        ShipmentLocationBean shipmentLocation = orderManager.loadShipmentLocation();
                                                        ArrayList<String> contactList = null;
                                                        try {
                                                            contactList = (ArrayList<String>) orderManager.loadShipmentLocation().getContactNumbers();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            CrashReporter.getInstance().log(e.getMessage());
                                                            CrashReporter.getInstance().recordException(e);
                                                        }

                                                        if (contactList != null && contactList.size() > 0 &&
                                                                ((featureFlags.hasAccess("OTP_AT_PICKUP_CHECKIN") &&
                                                                        shipmentLocation.getOrderLeg().equalsIgnoreCase("PICKUP") &&
                                                                        shipmentLocation.getVisitType().equalsIgnoreCase("PICKUP")) ||
                                                                        (featureFlags.hasAccess("OTP_AT_DELIVER_CHECKIN") &&
                                                                                shipmentLocation.getOrderLeg().equalsIgnoreCase("DELIVER") &&
                                                                                shipmentLocation.getVisitType().equalsIgnoreCase("DELIVER")))
                                                                || orderManager.loadShipmentLocation().getOrderType().equalsIgnoreCase("RTM")) {
                                                            if (!isMultiSelected && !isOrderClubbed) {

                                                                // The rep id defaults to the deliver check-in OTP,
                                                                // and switches to the pickup one when its access,
                                                                // leg and visit all indicate PICKUP.
                                                                String repID = "OTP_AT_DELIVER_CHECKIN";
                                                                if (featureFlags.hasAccess("OTP_AT_PICKUP_CHECKIN") &&
                                                                        shipmentLocation.getOrderLeg().equalsIgnoreCase("PICKUP") &&
                                                                        shipmentLocation.getVisitType().equalsIgnoreCase("PICKUP")) {
                                                                    repID = "OTP_AT_PICKUP_CHECKIN";
                                                                }

                                                                String orderTime = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                                                                String line = orderTime + " Current Order Details1364 SendOTP Access " + repID + " shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call ==> " + isOTPSent;
                                                                NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line, "APICallLogs.txt");


                                                                // The send requires both no earlier send and
                                                                // requested verification.
                                                                if (!isOTPSent && sendVerificationCD) {
                                                                    orderManager.sendOtp(
                                                                            orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                                                            orderManager.loadShipmentLocation().getOrderLeg(),
                                                                            repID,
                                                                            orderManager.loadShipmentLocation().getOrderType(),
                                                                            orderManager.loadShipmentLocation().getShipmentType(),
                                                                            false);

                                                                    String orderTime2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                                                                    String line1 = orderTime2 + " Current Order Details1368 SendOTP Access " + repID + " shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call Inside==> " + isOTPSent;
                                                                    NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line1, "APICallLogs.txt");
                                                                }
                                                                StringBuilder mBuilder = new StringBuilder();
                                                                mBuilder.append(orderManager.loadShipmentLocation().getShipmentDetailsId());
                                                                mBuilder.append("_");
                                                                mBuilder.append(orderManager.loadShipmentLocation().getShipmentType());
                                                                mBuilder.append("_");
                                                                mBuilder.append(repID);
                                                                mBuilder.append("_success");
                                                                // The customer dialog opens when verification was
                                                                // requested and no success key is stored; otherwise
                                                                // DLCActivity opens.
                                                                if (!preferences.contains(mBuilder.toString()) &&
                                                                        sendVerificationCD) {
                                                                    sendOtpVerification(otpString, repID, "CUSTOMER_OTP_ACCESS_TYPE");
                                                                } else {
                                                                    scheduleDlcLaunch();
                                                                }
                                                            }
                                                        } else {
                                                            scheduleDlcLaunch();
                                                        }
                                                    }
                                                } else {
                                                    scheduleDlcLaunch();
                                                }
                                            }
                                        });
                                // Returns so that the direct check-in below does not run while the
                                // warning is open; it runs only from onPositive.
                                return;
                            }
                        }
                        // Inside the geofence, or with the warning feature off, check-in is
                        // requested immediately.
                        orderManager.requestCheckIn();
                        String mCheckInOtpVerification = orderManager.getClientProperty("OTP_VERIFICATION");
                        if (!TextUtils.isEmpty(mCheckInOtpVerification) && mCheckInOtpVerification.equalsIgnoreCase("Y")) {
                            // The direct path repeats the tree used after the geofence warning,
                            // starting with single non-RTM stops.
                            if (sendVerificationCD &&
                                    isOtpGenerate &&
                                    !isMultiSelected &&
                                    !isOrderClubbed &&
                                    !orderManager.loadShipmentLocation().getOrderType().equalsIgnoreCase("RTM")) {
                                Logger3.debug(_tag, "mSlideToStartProcess_onBranchOTP_1");
                                if ((featureFlags.hasAccess("pickup_checkin_branch_otp") &&
                                        orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("DELIVER") &&
                                        orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("PICKUP")) ||
                                        (featureFlags.hasAccess("deliver_checkin_branch_otp") &&
                                                orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("PICKUP") &&
                                                orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("DELIVER"))) {
                                    // The branch type is resolved as on the button path: the
                                    // pickup variant for a PICKUP leg visited as DELIVER, and the
                                    // deliver variant otherwise.
                                    String branchType = "deliver_checkin_branch_otp";
                                    if (featureFlags.hasAccess("pickup_checkin_branch_otp") &&
                                            orderManager.loadShipmentLocation().getVisitType().equalsIgnoreCase("DELIVER") &&
                                            orderManager.loadShipmentLocation().getOrderLeg().equalsIgnoreCase("PICKUP")) {
                                        branchType = "pickup_checkin_branch_otp";
                                    }

                                    long shipmentDetailsId = orderManager.loadShipmentLocation().getShipmentDetailsId();
                                    String shipmentType = orderManager.loadShipmentLocation().getShipmentType();
                                    StringBuilder mBuilder = new StringBuilder();
                                    mBuilder.append(shipmentDetailsId);
                                    mBuilder.append("_");
                                    mBuilder.append(shipmentType);
                                    mBuilder.append("_");
                                    mBuilder.append(branchType);

                                    // Either a counter reading 0 or a missing earlier send
                                    // triggers the branch OTP.
                                    if (preferences.getInt(mBuilder.toString()) == 0 ||
                                            !isOTPSent) {
                                        orderManager.sendBranchOtp(
                                                orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                                orderManager.loadShipmentLocation().getShipmentType(),
                                                orderManager.loadShipmentLocation().getOrderType(),
                                                orderManager.loadShipmentLocation().getVisitType(),
                                                orderManager.loadShipmentLocation().getOrderNo(),
                                                orderManager.loadShipmentLocation().getOrderLeg(),
                                                branchType,
                                                false);
                                    }

                                    StringBuilder builder = new StringBuilder();
                                    builder.append(orderManager.loadShipmentLocation().getShipmentDetailsId());
                                    builder.append("_");
                                    builder.append(orderManager.loadShipmentLocation().getShipmentType());
                                    builder.append("_");
                                    builder.append(branchType);
                                    builder.append("_success");
                                    // A stored success key skips the dialog; middle-mile
                                    // non-primary legs also skip it.
                                    if (!preferences.contains(builder.toString())) {
                                        if (isMiddleMileAccount) {
                                            if (isPrimaryLeg()) {
                                                sendOtpVerification(otpString, branchType, "BRANCH_OTP_ACCESS_TYPE");
                                                Logger3.debug(_tag, "DLC_Geofence_onBranchOTP_1_2");
                                            } else {
                                                scheduleDlcLaunch();
                                            }
                                        } else {
                                            sendOtpVerification(otpString, branchType, "BRANCH_OTP_ACCESS_TYPE");
                                            Logger3.debug(_tag, "DLC_Geofence_onBranchOTP_1_2");
                                        }

                                    } else {
                                        scheduleDlcLaunch();
                                        Logger3.debug(_tag, "mSlideToStartProcess_onBranchOTP_3");
                                    }
                                } else {
                                    scheduleDlcLaunch();
                                    Logger3.debug(_tag, "mSlideToStartProcess_onSlideConfirm_4");
                                }
                            } else if (sendVerificationCD &&
                                    isOtpGenerate &&
                                    orderManager.loadShipmentLocation().getOrderType().equalsIgnoreCase("RTM")) {
                                // RTM branch on the direct path: the pickup check-in OTP for
                                // pickup types, and the deliver branch OTP for the rest.
                                if (orderManager.loadShipmentLocation().getShipmentType().equalsIgnoreCase(NorvaLiaConstants.SHIPMENT_TYPE_PICKUP)) {
                                    if (featureFlags.hasAccess("OTP_AT_PICKUP_CHECKIN")) {
                                        Logger3.debug(_tag, "onCheckIn_RTM_OTP 3");
                                        String orderTime = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                                        String line = orderTime + " Current Order Details1449 SendOTP Access OTP_AT_PICKUP_CHECKIN shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call ==> " + isOTPSent;
                                        NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line, "APICallLogs.txt");

                                        // Logs isOTPSent before sending; the send itself leaves
                                        // the flag unchanged.
                                        if (!isOTPSent) {
                                            Logger3.debug(_tag, "onCheckIn_RTM_OTP isOTPSent 0" + isOTPSent);

                                            orderManager.sendOtp(
                                                    orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                                    orderManager.loadShipmentLocation().getOrderLeg(),
                                                    "OTP_AT_PICKUP_CHECKIN",
                                                    orderManager.loadShipmentLocation().getOrderType(),
                                                    orderManager.loadShipmentLocation().getShipmentType(),
                                                    false);

                                            String orderTime2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                                            String line1 = orderTime2 + " Current Order Details1454 SendOTP Access OTP_AT_PICKUP_CHECKIN shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call Inside ==> " + isOTPSent;
                                            NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line1, "APICallLogs.txt");
                                        }

                                        // The success key for the pickup check-in OTP decides
                                        // whether the dialog is needed.
                                        StringBuilder mBuilder = new StringBuilder();
                                        mBuilder.append(orderManager.loadShipmentLocation().getShipmentDetailsId());
                                        mBuilder.append("_");
                                        mBuilder.append(orderManager.loadShipmentLocation().getShipmentType());
                                        mBuilder.append("_OTP_AT_PICKUP_CHECKIN_success");
                                        if (!preferences.contains(mBuilder.toString())) {
                                            if (isMiddleMileAccount) {
                                                if (isPrimaryLeg()) {
                                                    sendOtpVerification(otpString, "OTP_AT_PICKUP_CHECKIN", "BRANCH_OTP_ACCESS_TYPE");
                                                    Logger3.debug(_tag, "DLC_Geofence_onBranchOTP_1_2");
                                                } else {
                                                    scheduleDlcLaunch();
                                                }
                                            } else {
                                                sendOtpVerification(otpString, "OTP_AT_PICKUP_CHECKIN", "BRANCH_OTP_ACCESS_TYPE");
                                                Logger3.debug(_tag, "DLC_Geofence_onBranchOTP_1_2");
                                            }

                                        } else {
                                            scheduleDlcLaunch();
                                            Logger3.debug(_tag, "onCheckIn_RTM_OTP 5");
                                        }
                                    } else {
                                        scheduleDlcLaunch();
                                        Logger3.debug(_tag, "onCheckIn_RTM_OTP 6");
                                    }
                                } else {
                                    // Non-pickup RTM stops need deliver_checkin_branch_otp, or
                                    // they launch directly.
                                    if (featureFlags.hasAccess("deliver_checkin_branch_otp")) {
                                        Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 3");
                                        long shipmentDetailsId = orderManager.loadShipmentLocation().getShipmentDetailsId();
                                        String shipmentType = orderManager.loadShipmentLocation().getShipmentType();
                                        StringBuilder mBuilder = new StringBuilder();
                                        mBuilder.append(shipmentDetailsId);
                                        mBuilder.append("_");
                                        mBuilder.append(shipmentType);
                                        mBuilder.append("_deliver_checkin_branch_otp");
                                        // Sends only while the stored counter reads 0.
                                        if (preferences.getInt(mBuilder.toString()) == 0) {
                                            orderManager.sendBranchOtp(
                                                    orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                                    orderManager.loadShipmentLocation().getShipmentType(),
                                                    orderManager.loadShipmentLocation().getOrderType(),
                                                    orderManager.loadShipmentLocation().getVisitType(),
                                                    orderManager.loadShipmentLocation().getOrderNo(),
                                                    orderManager.loadShipmentLocation().getOrderLeg(),
                                                    "deliver_checkin_branch_otp",
                                                    false);
                                        }

                                        StringBuilder builder = new StringBuilder();
                                        builder.append(orderManager.loadShipmentLocation().getShipmentDetailsId());
                                        builder.append("_");
                                        builder.append(orderManager.loadShipmentLocation().getShipmentType());
                                        builder.append("_deliver_checkin_branch_otp_success");
                                        // The dialog needs a missing success key and requested
                                        // verification, and follows the middle-mile primary-leg
                                        // rule.
                                        if (!preferences.contains(builder.toString()) &&
                                                sendVerificationCD) {

                                            if (isMiddleMileAccount) {
                                                if (isPrimaryLeg()) {
                                                    sendOtpVerification(otpString, "deliver_checkin_branch_otp", "BRANCH_OTP_ACCESS_TYPE");
                                                    Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 4");
                                                } else {
                                                    scheduleDlcLaunch();
                                                    Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 5");
                                                }
                                            } else {
                                                sendOtpVerification(otpString, "deliver_checkin_branch_otp", "BRANCH_OTP_ACCESS_TYPE");
                                                Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 4");
                                            }
                                        } else {
                                            scheduleDlcLaunch();
                                            Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 5");
                                        }
                                    } else {
                                        scheduleDlcLaunch();
                                        Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 6");
                                    }
                                }
                            } else {
                                Logger3.debug(_tag, "mSlideToStartProcess_onSlideConfirm_7");

                                Logger3.debug(_tag, "goToDLC_SlideButton_CheckIn_WithAppExecutors");
                                // Fallback on the direct path for stops outside the two branches
                                // above.
                                ShipmentLocationBean shipmentLocation = orderManager.loadShipmentLocation();
                                ArrayList<String> contactList = null;
                                try {
                                    contactList = (ArrayList<String>) orderManager.loadShipmentLocation().getContactNumbers();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CrashReporter.getInstance().log(e.getMessage());
                                    CrashReporter.getInstance().recordException(e);
                                }

                                // As on the button path, && binds tighter than ||, so RTM orders
                                // always enter this branch.
                                if (contactList != null && contactList.size() > 0 &&
                                        ((featureFlags.hasAccess("OTP_AT_PICKUP_CHECKIN") &&
                                                shipmentLocation.getOrderLeg().equalsIgnoreCase("PICKUP") &&
                                                shipmentLocation.getVisitType().equalsIgnoreCase("PICKUP")) ||
                                                (featureFlags.hasAccess("OTP_AT_DELIVER_CHECKIN") &&
                                                        shipmentLocation.getOrderLeg().equalsIgnoreCase("DELIVER") &&
                                                        shipmentLocation.getVisitType().equalsIgnoreCase("DELIVER")))
                                        || orderManager.loadShipmentLocation().getOrderType().equalsIgnoreCase("RTM")) {
                                    // The customer OTP step here needs a stop that is not
                                    // multi-selected; clubbed stops may still use it on this path.
                                    if (!isMultiSelected) {
                                        String repID = "OTP_AT_DELIVER_CHECKIN";
                                        if (featureFlags.hasAccess("OTP_AT_PICKUP_CHECKIN") &&
                                                shipmentLocation.getOrderLeg().equalsIgnoreCase("PICKUP") &&
                                                shipmentLocation.getVisitType().equalsIgnoreCase("PICKUP")) {
                                            repID = "OTP_AT_PICKUP_CHECKIN";
                                        }

                                        String orderTime = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                                        String line = orderTime + " Current Order Details1531 SendOTP Access " + repID + " shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call ==> " + isOTPSent;
                                        NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line, "APICallLogs.txt");

                                        if (!isOTPSent && sendVerificationCD) {
                                            orderManager.sendOtp(
                                                    orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                                    orderManager.loadShipmentLocation().getOrderLeg(),
                                                    repID,
                                                    orderManager.loadShipmentLocation().getOrderType(),
                                                    orderManager.loadShipmentLocation().getShipmentType(),
                                                    false);

                                            String orderTime2 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                                            String line1 = orderTime2 + " Current Order Details1535 SendOTP Access " + repID + " shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " isOTPSent Value API Call Inside ==> " + isOTPSent;
                                            NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line1, "APICallLogs.txt");
                                        }

                                        // Success key for the chosen rep id. When it is present,
                                        // or verification was not requested, DLCActivity opens
                                        // directly.
                                        StringBuilder mBuilder = new StringBuilder();
                                        mBuilder.append(orderManager.loadShipmentLocation().getShipmentDetailsId());
                                        mBuilder.append("_");
                                        mBuilder.append(orderManager.loadShipmentLocation().getShipmentType());
                                        mBuilder.append("_");
                                        mBuilder.append(repID);
                                        mBuilder.append("_success");
                                        if (!preferences.contains(mBuilder.toString()) &&
                                                sendVerificationCD) {
                                            if (isMiddleMileAccount) {
                                                if (isPrimaryLeg()) {
                                                    sendOtpVerification(otpString, repID, "CUSTOMER_OTP_ACCESS_TYPE");
                                                } else {
                                                    scheduleDlcLaunch();
                                                }
                                            } else {
                                                sendOtpVerification(otpString, repID, "CUSTOMER_OTP_ACCESS_TYPE");
                                            }
                                        } else {
                                            scheduleDlcLaunch();
                                        }
                                    }
                                } else {
                                    // Branch type resolution: the deliver variant only for
                                    // deliver_checkin_branch_otp with leg DELIVER and visit
                                    // PICKUP, and the pickup variant when
                                    // pickup_checkin_branch_otp fits leg PICKUP and visit DELIVER.
                                    // Any other stop launches DLCActivity and returns.
                                    String branchType;
                                    if (featureFlags.hasAccess("deliver_checkin_branch_otp") &&
                                            shipmentLocation.getOrderLeg().equalsIgnoreCase("DELIVER") &&
                                            shipmentLocation.getVisitType().equalsIgnoreCase("PICKUP")) {
                                        branchType = "pickup_checkin_branch_otp";
                                    } else {
                                        branchType = "pickup_checkin_branch_otp";
                                        if ((!featureFlags.hasAccess("pickup_checkin_branch_otp") ||
                                                !shipmentLocation.getOrderLeg().equalsIgnoreCase("PICKUP") ||
                                                !shipmentLocation.getVisitType().equalsIgnoreCase("DELIVER")) &&
                                                !orderManager.loadShipmentLocation().getOrderType().equalsIgnoreCase("RTM")) {
                                            scheduleDlcLaunch();
                                            Logger3.debug(_tag, "mSlideToStartProcess_onSlideConfirm_8");
                                            return;
                                        }
                                    }
                                    // The deliver rule is tested again after the fallback check,
                                    // so a matching deliver stop ends with the deliver variant.
                                    if (featureFlags.hasAccess("deliver_checkin_branch_otp") &&
                                            shipmentLocation.getOrderLeg().equalsIgnoreCase("DELIVER") &&
                                            shipmentLocation.getVisitType().equalsIgnoreCase("PICKUP")) {
                                        branchType = "deliver_checkin_branch_otp";
                                    }
                                    StringBuilder checkSuccessBuild = new StringBuilder();
                                    checkSuccessBuild.append(orderManager.loadShipmentLocation().getShipmentDetailsId());
                                    checkSuccessBuild.append("_");
                                    checkSuccessBuild.append(orderManager.loadShipmentLocation().getShipmentType());
                                    checkSuccessBuild.append("_");
                                    checkSuccessBuild.append(branchType);
                                    checkSuccessBuild.append("_success");
                                    // Here the counter is read under the _success key. By
                                    // precedence this is counter == 0 || (!isOTPSent &&
                                    // sendVerificationCD).
                                    if (preferences.getInt(checkSuccessBuild.toString()) == 0 ||
                                            !isOTPSent &&
                                                    sendVerificationCD) {
                                        orderManager.sendBranchOtp(
                                                orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                                orderManager.loadShipmentLocation().getShipmentType(),
                                                orderManager.loadShipmentLocation().getOrderType(),
                                                orderManager.loadShipmentLocation().getVisitType(),
                                                orderManager.loadShipmentLocation().getOrderNo(),
                                                orderManager.loadShipmentLocation().getOrderLeg(),
                                                branchType,
                                                false);
                                    }

                                    // The dialog follows the success key and sendVerificationCD,
                                    // with the middle-mile primary-leg rule applied.
                                    if (!preferences.contains(checkSuccessBuild.toString()) &&
                                            sendVerificationCD) {
                                        if (isMiddleMileAccount) {
                                            if (isPrimaryLeg()) {
                                                sendOtpVerification(otpString, branchType, "BRANCH_OTP_ACCESS_TYPE");
                                                Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 8");
                                            } else {
                                                scheduleDlcLaunch();
                                                Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 9");
                                            }
                                        } else {
                                            sendOtpVerification(otpString, branchType, "BRANCH_OTP_ACCESS_TYPE");
                                            Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 8");
                                        }
                                    } else {
                                        scheduleDlcLaunch();
                                        Logger3.debug(_tag, "onCheckIn_RTM_OTP_BRANCH 9");
                                    }
                                }
                            }
                        } else {
                            // OTP_VERIFICATION is not Y. Check-in was already requested, so only
                            // the launch of DLCActivity remains.
                            scheduleDlcLaunch();
                            Logger3.debug(_tag, "mSlideToStartProcess_onSlideConfirm_9");
                        }
                    } catch (Exception e) {
                        // Any failure in the checks above is only logged.
                        Logger3.error(_tag, e.getMessage());
                    }
                }
            }
        });

    }

    /**
     * Shows the wait slider. Confirming it switches to the check-in slider, starts wait time on
     * orderManager and starts the timer from zero.
     */
    public final void showWaitSlider() {
        btnCheckin.setVisibility(View.GONE);
        mSlideToStartWait.setText(orderManager.getLocalizedString("slide_to_start_waiting", getString(R.string.slide_to_start_waiting)));
        mSlideToStartWait.setVisibility(View.VISIBLE);
        mSlideToStartWait.setOnSlideText(orderManager.getLocalizedString("starting_wait_time", getString(R.string.starting_wait_time)));
        mSlideToStartWait.setPostConfirmText(orderManager.getLocalizedString("wait_time_started", getString(R.string.wait_time_started)));

        mSlideToStartWait.setSlideCallback(new SlideButton.SlideCallback() {
            @Override
            public void onConfirmed() {
                Logger3.debug(_tag, "mSlideToStartWait_onSlideConfirm");
                try {
                    // The wait slider is hidden and the check-in slider set up before the pause,
                    // so the callbacks are ready when it appears.
                    mSlideToStartWait.setVisibility(View.GONE);
                    Logger3.debug(_tag, "mSlideToStartWait_onSlideConfirm_1");
                    showCheckInSlider();
                    Logger3.debug(_tag, "mSlideToStartWait_onSlideConfirm_2");
                    // The calling thread pauses for 500 ms between preparing the check-in slider
                    // and revealing it together with the timer.
                    Thread.sleep(500);
                    mSlideToStartProcess.setVisibility(View.VISIBLE);
                    llWaitTimer.setVisibility(View.VISIBLE);
                    Logger3.debug(_tag, "mSlideToStartWait_onSlideConfirm_3");
                    // The shine animation is posted for the same reason as in onResume: it needs
                    // measured sizes.
                    if (mSlideToStartProcess != null)
                        mSlideToStartProcess.post(new Runnable() {
                            @Override
                            public void run() {
                                Logger3.debug(_tag, "mSlideToStartWait_onSlideConfirm_4");
                                Logger3.debug(_tag, "mSlideToStartWait_mSlideToStartProcess_RUN");
                                if (mSlideToStartProcess != null)
                                    mSlideToStartProcess.startShineAnimation(mSlideToStartProcess.getMeasuredWidth(), mSlideToStartProcess.getMeasuredHeight());
                            }
                        });
                    Logger3.debug(_tag, "mSlideToStartWait_onSlideConfirm_5");
                    // Wait time is recorded before the timer starts. The base is the current
                    // elapsedRealtime, so the display starts at zero.
                    orderManager.startWaitTime();
                    long sTime = SystemClock.elapsedRealtime();
                    startWaitTimerAsync(sTime);
                    Logger3.debug(_tag, "mSlideToStartWait_onSlideConfirm_6");
                } catch (Exception e) {
                    Logger3.error(_tag, e.getMessage());
                }
            }

            @Override
            public void onNotConfirmed() {
                // An incomplete slide only restores the wait prompt.
                mSlideToStartWait.setText(orderManager.getLocalizedString("slide_to_start_waiting", getString(R.string.slide_to_start_waiting)));
            }

            @Override
            public void onPressed() {

            }
        });
    }

    /**
     * Opens OtpDialog for one OTP type. rateKey is shipmentDetailsId_shipmentType_otpType, the
     * counter key also used by buildOtpKey and onOtpSent. On a successful customer match the key
     * is removed and rateKey_success is stored, which later check-ins test. Branch access types
     * verify through orderManager, while customer types compare locally with the stored otpString.
     */
    public void sendOtpVerification(String otpString, String otpType, String otpAccessType) {
        StringBuilder sbuilder = new StringBuilder();
        sbuilder.append(orderManager.loadShipmentLocation().getShipmentDetailsId());
        sbuilder.append("_");
        sbuilder.append(orderManager.loadShipmentLocation().getShipmentType());
        sbuilder.append("_");
        sbuilder.append(otpType);
        String rateKey = sbuilder.toString();
        // requireActivity throws when the fragment is detached. The dialog also receives the
        // exhausted flag so it can reflect the socket's LIMITEXHAUSTED event.
        OtpDialog.showOtpDialog(requireActivity(),
                translator,
                preferences,
                sbuilder.toString(),
                otpString,
                isAttemptExhausted,
                otpType,
                otpAccessType, new ActionCallback() {
                    @Override
                    public void resendOtp(String otpAccessType) {
                        // The resend goes to the service that matches the access type, with the
                        // resend flag set to true. Only the customer resend is written to
                        // APICallLogs.txt.
                        if (otpAccessType.equalsIgnoreCase("BRANCH_OTP_ACCESS_TYPE")) {
                            orderManager.sendBranchOtp(
                                    orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                    orderManager.loadShipmentLocation().getShipmentType(),
                                    orderManager.loadShipmentLocation().getOrderType(),
                                    orderManager.loadShipmentLocation().getVisitType(),
                                    orderManager.loadShipmentLocation().getOrderNo(),
                                    orderManager.loadShipmentLocation().getOrderLeg(),
                                    otpType,
                                    true);
                        } else {
                            orderManager.sendOtp(
                                    orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                    orderManager.loadShipmentLocation().getOrderLeg(),
                                    otpType,
                                    orderManager.loadShipmentLocation().getOrderType(),
                                    orderManager.loadShipmentLocation().getShipmentType(),
                                    true);
                            String orderTime = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                            String line = orderTime + " Current Order Details2143 SendOTP Access " + otpType + " shipmentDetailsId ==> " + orderManager.loadShipmentLocation().getShipmentDetailsId() + " orderLeg ==> " + orderManager.loadShipmentLocation().getOrderLeg() + " onResendClick ==> ";
                            NorvaLiaLocationService.Companion.appendToLogFile(getContext(), line, "APICallLogs.txt");
                        }
                    }

                    @Override
                    public void verifyOtp(String otpEnterd, String otpAccessType, StatusChangeListener payloadCallback) {
                        // Branch codes are checked by orderManager, which is passed rateKey and
                        // the payload callback. Customer codes are compared, ignoring case, with
                        // the OTP text kept in preferences under otpString.
                        if (otpAccessType.equalsIgnoreCase("BRANCH_OTP_ACCESS_TYPE")) {
                            orderManager.verifyBranchOtp(otpEnterd,
                                    orderManager.loadShipmentLocation().getShipmentDetailsId(),
                                    orderManager.loadShipmentLocation().getOrderType(),
                                    orderManager.loadShipmentLocation().getVisitType(),
                                    "BRANCH_OTP_ACCESS_TYPE",
                                    rateKey,
                                    orderManager.loadShipmentLocation().getOrderLeg(),
                                    payloadCallback);
                        } else if (preferences.getString("otpString").equalsIgnoreCase(otpEnterd)) {
                            // A match clears the counter, stores rateKey_success, clears the
                            // socket node and opens DLCActivity. A mismatch does nothing here.
                            if (preferences.contains(rateKey)) {
                                preferences.remove(rateKey);
                            }
                            StringBuilder build = new StringBuilder();
                            build.append(rateKey);
                            build.append("_success");
                            preferences.putBoolean(build.toString(), true);

                            subscribeOtpEvents();
                            scheduleDlcLaunch();
                        }
                    }

                    @Override
                    public void onOtpCancelled() {
                        // Cancelling restores the Continue button for stops ready to check in,
                        // using the same break rule as refreshOrderView. Other stops keep their
                        // current controls.
                        if (orderManager.isReadyToCheckIn()) {
                            if (preferences.getBoolean("is_dm_on_break")) {
                                try {
                                    String mDmOnBreak = orderManager.getClientProperty(NorvaLiaConstants.BREAK_CHECKIN_ALLOWED);
                                    if (!TextUtils.isEmpty(mDmOnBreak) && mDmOnBreak.equalsIgnoreCase("N")) {
                                        Toast.makeText(getContext(), orderManager.getLocalizedString("OnBreakNotify", getContext().getResources().getString(R.string.OnBreakNotify)), Toast.LENGTH_LONG).show();
                                        btnCheckin.setVisibility(View.GONE);
                                        mSlideToStartProcess.setVisibility(View.GONE);
                                    } else {
                                        showCheckInButton();
                                    }
                                } catch (Exception e) {
                                    Logger3.error(_tag, "Exception06****** " + e.getMessage());
                                    CrashReporter.getInstance().log(e.getMessage());
                                    CrashReporter.getInstance().recordException(e);
                                    showCheckInButton();
                                }
                            } else {
                                showCheckInButton();
                            }
                        }
                    }
                });
    }
}
