package com.norvalia.tracknext.ui.dlc.payment;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.custom.RippleBackground;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingItem;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.json.JSONObject;

import unnamed.AnalyticsUtility;
import unnamed.NorvaLiaConstants;
import unnamed.UserRepository;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import unnamed.LabelsRepository;
import unnamed.FragmentInteractionListener;
import unnamed.ShipmentLocationBean;
import unnamed.PaymentCondition;
import unnamed.PreferencesManager;
import unnamed.PaymentView;
import unnamed.DlcEntitiesRedirection;
import com.google.gson.Gson;
import unnamed.PaymentDetails;
import unnamed.ShipmentLocationRepository2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import unnamed.ShipmentStatus;
import unnamed.MenuAccessRepository;
import com.google.firebase.auth.FirebaseUser;
import unnamed.BaseFragment;
import unnamed.ClientPropertyRepository;
import unnamed.FirebaseUtility;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import unnamed.PaymentOptionHandler;
import unnamed.Logger5;

public class PaymentFragment
        extends BaseFragment
        implements PaymentView, FragmentInteractionListener, PaymentOptionHandler.Listener {

    private static final String TAG = "DLC PaymentFragment";
    private static final String _tag = "PaymentFragment";
    private static PaymentFragment mPaymentFragment;
    /**
     * These Bluetooth scan, advertise and connect permissions are runtime permissions on API 31
     * and later, as the field name indicates.
     */
    private final String[] permissionsV31 = {
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_ADVERTISE",
            "android.permission.BLUETOOTH_CONNECT"
    };
    private final double initialVal = 0.0;
    public ShipmentStatus loadUnloadStatus;
    /**
     * Keyed by shipment id and handed as-is to the online collection call.
     */
    public Map<Long, Double> amountsByShipmentId = new HashMap<>();
    public ExpandingItem cashItem;

    public ExpandingItem expandingItem, expandingItem4, expandingItem5, expandingItem6;

    public RadioButton optionRadioThree;
    public RadioButton radioOption4;
    public RadioButton radioOption5;
    public RadioButton radioCimbPlugNPay;


    public RadioButton cashRadioButton;



    public RadioButton cardRadioButton;
    public RadioButton qrCodeRadioButton;

    public Button verifyPaymentButton;
    public TextInputLayout amountLayout,amountLayout2, amountInputLayout;

    public ExpandingItem accordionItem;
    public Button actionButton1;
    public Button actionButton2;
    public Button actionButton3;
    public Button actionButton4;
    public Button actionButton5;
    public Button actionButton6;
    public EditText edtAmount;
    public EditText amountEditText, amountEditText2, amountEditText3,touchNGoAmountInput;
    public TrackNextApplication application;
    @Inject
    FirebaseUtility firebaseProvider;
    @Inject
    LabelsRepository languageManager;
    @Inject
    ClientPropertyRepository injectedRepository;
    @Inject
    UserRepository userSession;
    @Inject
    PreferencesManager injectedProvider;
    @Inject
    PaymentCondition loadUnloadManager;
    @Inject
    AnalyticsUtility analyticsTracker;
    @Inject
    MenuAccessRepository featureFlags;
    @Inject
    ShipmentLocationRepository2 paymentPresenter;
    private boolean isLoadScreenAccess = false, isUnLoadScreenAccess = false;
    /**
     * A value of -1 means no position has been chosen yet. It is passed to redirectToEntity after
     * a payment.
     */
    private int actualPos = -1;
    private String transactionIdStr = "";
    private String strBestBarcode = "";
    private String strBranchID = "";
    private String strBranchName = "";
    private String strFileText = "";
    private String strFailedMessage = "";
    private String transactionId = "";
    private String decimalSeparator = ".";
    private String groupingSeparator = ",";
    private String reasonText = "";
    private String strTouchNGoEdtAmount = "";
    private String strCIMB_PlugNPayEdtAmount = "";

    private Bundle arguments;
    private Bundle extraBundle;
    private boolean isValidTrueMoney = false, isValidTouchNGo = false, isValidCIMB_PlugNPay = false, isSTATUS_PAYMENT_TRUEMONEY = false, isVerifyAPICall = false;
    private boolean isBackAllowed = true, isLoading = false, isDeliveryFeeAvailable = false, isOrderPrepaid = false,isMultiSelected;
    /**
     * Stays 0 unless a reason is set. It is sent with the online collection call together with
     * reasonText.
     */
    private long reasonId = 0L;
    private long shipmentId;
    private long[] shipmentLocationIdArray = null;
    private long[] shipmentIdArray = null;
    private long[] shipmentLocationIdArraywithCancelled = null;
    private String shipmentOrderType;
    private long shipmentLocationId;
    private ShipmentLocationBean shipmentLocation;
    private double collectedAmount, toBeCollectedAmount, paidAmount;
    private String currency;
    private long[] shipmentLocationIdArrayList = null;
    private String maxValuetext;
    private Dialog dialog;
    private HashMap<ExpandingItem, Boolean> paymentOptionsState;
    private String shipmentLocationType;
    private TimerTask task;
    private Timer timer;
    private Bundle barcodeBundle;
    private boolean isOrderClubbed;
    private JSONObject otherPaymentDetails;
    private boolean isArabicLocale;
    private FirebaseUser firebaseUser;
    private Gson gson;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private DlcEntitiesRedirection mDlcEntitiesRedirection;
    private String timestamp;
    @BindView(R.id.tv_payment_label)
    TextView tv_payment_label;
    @BindView(R.id.tv_no_cash_to_pay)
    TextView tv_no_cash_to_pay;
    private ValueEventListener trueMoneyValueEventListner, userCountValueListener;
    private DatabaseReference mFirebaseDatabaseReference, mFirebaseIFrameTrackingDataRef, mFirebaseIFrameTrackingUserCountRef;
    private Unbinder unbinder;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tr_delivery_fee)
    TableRow trDeliveryFee;
    @BindView(R.id.tv_label_total_amt)
    TextView tvLabelTotalAmt;
    @BindView(R.id.tv_value_total_amt)
    TextView tvValueTotalAmt;
    @BindView(R.id.tv_label_delivery_fee_amount)
    TextView tvLabelDeliveryFeeAmount;
    @BindView(R.id.tv_value_delivery_fee_amount)
    TextView tvValueDeliveryFeeAmount;
    @BindView(R.id.tv_label_already_paid)
    TextView tvLabelAlreadyPaid;
    @BindView(R.id.tv_value_already_paid)
    TextView tvValueAlreadyPaid;
    @BindView(R.id.tv_label_amount_to_be_collected)
    TextView tvLabelAmountToBeCollected;
    @BindView(R.id.tv_value_amount_to_collected)
    TextView tvValueAmountToCollected;
    @BindView(R.id.tv_payment_value)
    TextView tvPaymentValue;
    @BindView(R.id.iv_payment_status)
    ImageView ivPaymentStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_payment_success)
    RelativeLayout rlPaymentSuccess;
    @BindView(R.id.rl_nopayment)
    RelativeLayout rlNoPayment;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.rl_payment_details)
    RelativeLayout rlPaymentDetails;
    @BindView(R.id.rl_payment_option_list)
    RelativeLayout rlPaymentOptionList;
    @BindView(R.id.rippleBg)
    RippleBackground rippleBg;
    @BindView(R.id.expanding_list_main)
    ExpandingList mExpandingList;
    @BindView(R.id.img_bluetooth)
    ImageView imgBluetooth;
    @BindView(R.id.btn_proceedPayment)
    Button btn_proceedPayment;
    @BindView(R.id.tv_currency_ta)
    TextView tvCurrencyTA;
    @BindView(R.id.tv_currency_delivery_fee)
    TextView tvCurrencyDeliveryFee;
   @BindView(R.id.tv_currency_paid)
    TextView tvCurrencyPaid;
  @BindView(R.id.tv_currency_collected)
    TextView tvCurrencyCollected;
  @BindView(R.id.tv_minus_symbol)
    TextView tvMinusSymbol;
    @BindView(R.id.tv_minus_symbol2)
    TextView tvMinusSymbol2;
    @BindView(R.id.tv_payment_message)
    TextView tvPaymentMessage;
    @BindView(R.id.rl_payment_gateway)
    RelativeLayout rl_paymentGateway;

    @BindView(R.id.btn_proceed)
    Button btn_proceed;

    private static final int PERMISSION_REQUEST = 101;
    /**
     * This counter is static, so all instances share it, and it starts at 1 rather than 0.
     */
    public static int elapsedSeconds = 1;
    /**
     * Captured once, when the fragment instance is constructed.
     */
    private long debugTime = System.currentTimeMillis();

    /**
     * The presenter is injected, so it can still be null before injection. Until then this call
     * does nothing.
     */
    private void refreshPaymentIfReady() {
        if (paymentPresenter != null) {
            refreshPaymentState();
        }
    }
    /**
     * Every call replaces the shared static reference, so it always points at the most recently
     * created fragment.
     */
    public static PaymentFragment newInstance(Bundle bundle) {
        mPaymentFragment = new PaymentFragment();
        mPaymentFragment.Z3(bundle);
        return mPaymentFragment;
    }
    /**
     * Handles a completed card payment. It updates the order state locally, then makes the online
     * collection call, then moves on to the next entity. The try only covers the local update, so
     * a failure there does not stop the online call.
     */
    public final void onCollectCardPayment(PaymentDetails paymentDetails) {
        Logger5.log(TAG, "collect_CardPayment: OKOK");
        try {
            // The clubbed flag is checked before multi-select, so a clubbed order takes the
            // clubbed path even when several orders are selected.
            if (this.isOrderClubbed) {
                this.loadUnloadManager.updateClubbedOrderPayment(true, this.shipmentLocation.getDeliveryTypeCd(), paymentDetails.getPaymentMode(), paymentDetails.getTransactionId(), this.otherPaymentDetails);
            } else if (this.isMultiSelected) {
                this.loadUnloadManager.updateMultipleOrderPayment(true, this.shipmentLocation.getDeliveryTypeCd(), this.shipmentLocationIdArray, paymentDetails.getPaymentMode(), paymentDetails.getTransactionId(), this.otherPaymentDetails);
            } else {
                // Only the single-order path passes an explicit location id and collectedAmount,
                // and it passes null instead of otherPaymentDetails.
                this.loadUnloadManager.updateOrderPayment(this.shipmentLocationId, this.collectedAmount, true, this.shipmentLocation.getDeliveryTypeCd(), paymentDetails.getPaymentMode(), paymentDetails.getTransactionId(), null);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Pickup locations get payment type 180 and every other delivery type gets 501. The match
        // ignores case, and a null delivery type code falls through to 501. This runs even when
        // the local update above threw, because that exception is only caught and handed off.
        int paymentTypeCd = NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(this.shipmentLocation.getDeliveryTypeCd()) ? 180 : 501;
        Logger5.log(TAG, "PaymentCondition_onlineCollectedCashCall_isDeliveryFeeAvailable: false");
        // Both flags and the id array go through unchanged, so this one call has to cover the
        // clubbed, multi-select and single cases. Per-shipment amounts travel in
        // amountsByShipmentId.
        this.loadUnloadManager.onlineCollectedCashCall(this.isOrderClubbed, this.isMultiSelected, paymentDetails.getTransactionId(), this.timestamp, paymentTypeCd, this.shipmentLocation, this.shipmentLocationIdArray, this.reasonId, this.reasonText, this.otherPaymentDetails, paymentDetails, this.isDeliveryFeeAvailable, this.amountsByShipmentId);
        DlcEntitiesRedirection dlcEntitiesRedirection = this.mDlcEntitiesRedirection;
        // Redirection is optional. When it is null, the payment is still recorded but nothing is
        // refreshed or navigated.
        if (dlcEntitiesRedirection != null) {
            // The entities are refreshed before the redirect, so the redirect works against the
            // updated list. actualPos is -1 unless it was set elsewhere.
            dlcEntitiesRedirection.refreshEntities();
            this.mDlcEntitiesRedirection.redirectToEntity(this.actualPos);
        }
    }

}
