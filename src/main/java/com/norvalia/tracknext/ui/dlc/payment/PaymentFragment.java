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
import unnamed.ClientPropertyRepository;
import unnamed.FirebaseUtility;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import unnamed.PaymentOptionHandler;
import unnamed.Logger5;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import org.json.JSONArray;
import unnamed.AlertDialogs;
import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.SnackbarHelper;
import unnamed.VerifyResponse;
import android.content.Context;
import com.norvalia.tracknext.ui.dlc.DLCActivity;
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity;
import com.norvalia.tracknext.utils.CustomCalculatorDialog;
import android.view.Window;
import com.norvalia.tracknext.ui.custom.ezetap.EzetapCardSaleTransactionView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import unnamed.Logger3;
import unnamed.CrashReporter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import butterknife.ButterKnife;
import unnamed.SnackbarHelper.MessagePosition;
import unnamed.SnackbarHelper.MessageType;
import unnamed.DialogActionListener;
import unnamed.PaymentHistoryView;
import com.norvalia.tracknext.ui.dlc.reasons.single.CompletePartialActivity;
import androidx.core.app.ActivityCompat;
import java.util.List;
import unnamed.AppLogger;
import unnamed.ShipmentLocationRepository;
import androidx.core.content.ContextCompat;
import unnamed.PaymentListener;
import android.graphics.Typeface;
import com.google.android.gms.maps.model.LatLng;
import unnamed.TypefaceHelper;
import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.ImageButton;
import unnamed.PaymentResponse;
import unnamed.ShadowLayoutStyler;
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import unnamed.CimbPlugNPayResponse;
import com.google.gson.GsonBuilder;
import android.graphics.Rect;
import android.os.Handler;
import butterknife.OnClick;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.shape.RectangleShape;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;
import com.norvalia.tracknext.cimb.CIMBPaymentActivity;
import unnamed.PaymentLinkResponse;






public class PaymentFragment
        extends PaymentFragmentBase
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
        mPaymentFragment.setArguments(bundle);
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



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger5.logDebug(_tag, "call_onActivityResult");

        isValidTrueMoney = false;
        isValidTouchNGo = false;
        isValidCIMB_PlugNPay = false;
        isSTATUS_PAYMENT_TRUEMONEY = false;

        //PAYO
        if (resultCode == Activity.RESULT_OK && requestCode == 10020) {
            Logger5.logDebug(_tag, "call_onActivityResult_REQUESTCODE_PAYO");
            if (data != null && data.hasExtra("payo_status")) {
                try {
                    showMessage(data.getStringExtra("payo_status"), SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.TOP, 0);
                    transactionId = data.getStringExtra("payo_transactionId");
                    collectedAmount = Double.parseDouble(CommonUtility.nullToZero(data.getStringExtra("payo_amount"))) / 100;
                    changeStatusAndCall("CARD_AUTO_PAYMENT");
                } catch (Exception e) {
                    Logger5.logException(e);
                }
            }
        }

        //EZETAP
        if (requestCode == 10030) {
            Logger5.logDebug(_tag, "call_onActivityResult_REQUESTCODE_EZETAP");
            if (data != null) {
                if (data.getIntExtra("MODE", 0) == 1 && data.hasExtra("ezetap_status")) {
                    Logger5.logDebug(_tag, "call_onActivityResult_REQUESTCODE_EZETAP_EZETAP_CARD");
                    try {
                        showMessage(data.getStringExtra("ezetap_status"), SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.TOP, 0);
                        if (data.getStringExtra("ezetap_status").equalsIgnoreCase("success")) {
                            transactionId = data.getStringExtra("ezetap_transactionId");
                            collectedAmount = Double.parseDouble(CommonUtility.nullToZero(data.getStringExtra("ezetap_amount")));
                            otherPaymentDetails = new JSONObject();
                            otherPaymentDetails.put("authCode", data.getStringExtra("ezetap_authCode"));
                            otherPaymentDetails.put("deviceSerial", data.getStringExtra("ezetap_deviceSerial"));
                            otherPaymentDetails.put("status", data.getStringExtra("ezetap_status"));
                            otherPaymentDetails.put("rRNumber", data.getStringExtra("ezetap_rrNumber"));

                            changeStatusAndCall("CARD_AUTO_PAYMENT");

                            String strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                    + " : " + PaymentFragment.class.getSimpleName()
                                    + " : success response for EZETAP_CARD Transaction : "
                                    + " transactionId = " + transactionId
                                    + " : status : " + data.getStringExtra("ezetap_status")
                                    + " : changeStatusAndCall - CARD_AUTO_PAYMENT";
                            NorvaLiaLocationService.Companion.appendToLogFile(requireContext(), strFileText, "APICallLogs.txt");
                        }else {
                            if (getContext() != null) {
                                verifyPaymentButton.setVisibility(View.VISIBLE);
                                AlertDialogs.showSimpleAlertDialog(
                                        getContext(),
                                        CommonUtility.getLocalizedString("paymentSummary", requireContext().getResources().getString(R.string.payment_summary), languageManager),
                                        data.getStringExtra("ezetap_message"),
                                        R.drawable.graph_circle_notdelivered,
                                        CommonUtility.getLocalizedString("OK", requireContext().getResources().getString(R.string.OK), languageManager),
                                        null);
                            }else {
                                Toast.makeText(requireContext(), data.getStringExtra("ezetap_message"), Toast.LENGTH_LONG).show();
                            }
                            String strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                    + " : " + PaymentFragment.class.getSimpleName()
                                    + " : failed response for EZETAP_CARD Transaction : "
                                    + " transactionId = " + transactionId
                                    + " : status : " + data.getStringExtra("ezetap_status");
                            NorvaLiaLocationService.Companion.appendToLogFile(requireContext(), strFileText, "APICallLogs.txt");
                        }
                    } catch (Exception e) {
                        Logger5.logException(e);
                    }
                } else if (data.getIntExtra("MODE", 0) == 4 && data.hasExtra("ezetap_status")) {
                    Logger5.logDebug(_tag, "call_onActivityResult_REQUESTCODE_EZETAP_EZETAP_QR");
                    try {
                        showMessage(data.getStringExtra("ezetap_status"), SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.TOP, 0);
                        if (data.getStringExtra("ezetap_status").equalsIgnoreCase("success")) {
                            transactionId = data.getStringExtra("ezetap_transactionId");
                            collectedAmount = Double.parseDouble(CommonUtility.nullToZero(data.getStringExtra("ezetap_amount")));
                            otherPaymentDetails = new JSONObject();
                            otherPaymentDetails.put("authCode", data.getStringExtra("ezetap_authCode"));
                            otherPaymentDetails.put("deviceSerial", data.getStringExtra("ezetap_deviceSerial"));
                            otherPaymentDetails.put("status", data.getStringExtra("ezetap_status"));
                            otherPaymentDetails.put("rRNumber", data.getStringExtra("ezetap_rrNumber"));

                            changeStatusAndCall("PAYMENT_qr_code_ezetap_mode");
                            String strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                    + " : " + PaymentFragment.class.getSimpleName()
                                    + " : success response for EZETAP_QR_CODE Transaction : "
                                    + " transactionId = " + transactionId
                                    + " : status : " + data.getStringExtra("ezetap_status")
                                    + " : changeStatusAndCall - PAYMENT_QR_CODE_EZETAP_MODE";
                            NorvaLiaLocationService.Companion.appendToLogFile(requireContext(), strFileText, "APICallLogs.txt");

                        } else {
                            if (getContext() != null) {
                                verifyPaymentButton.setVisibility(View.VISIBLE);
                                AlertDialogs.showSimpleAlertDialog(
                                        getContext(),
                                        CommonUtility.getLocalizedString("paymentSummary", requireContext().getResources().getString(R.string.payment_summary), languageManager),
                                        data.getStringExtra("ezetap_message"),
                                        R.drawable.graph_circle_notdelivered,
                                        CommonUtility.getLocalizedString("OK", requireContext().getResources().getString(R.string.OK), languageManager),
                                        null);
                                String strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                        + " : " + PaymentFragment.class.getSimpleName()
                                        + " : failed response from for EZETAP_QR_CODE Transaction : "
                                        + "status : " + data.getStringExtra("ezetap_status");
                                NorvaLiaLocationService.Companion.appendToLogFile(requireContext(), strFileText, "APICallLogs.txt");
                            }else {
                                Toast.makeText(requireContext(), data.getStringExtra("ezetap_message"), Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        Logger5.logException(e);
                    }
                } else if (data.getIntExtra("MODE", 0) == 2 && data.hasExtra("ezetap_status")) {
                    Logger5.logDebug(_tag, "call_onActivityResult_REQUESTCODE_EZETAP_EZETAP_LINK");
                    try {
                        showMessage(data.getStringExtra("ezetap_status"), SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.TOP, 0);
                        if (data.getStringExtra("ezetap_status").equalsIgnoreCase("success")) {
                            transactionId = data.getStringExtra("ezetap_transactionId");
                            collectedAmount = Double.parseDouble(CommonUtility.nullToZero(data.getStringExtra("ezetap_amount")));
                            otherPaymentDetails = new JSONObject();
                            otherPaymentDetails.put("authCode", data.getStringExtra("ezetap_authCode"));
                            otherPaymentDetails.put("deviceSerial", data.getStringExtra("ezetap_deviceSerial"));
                            otherPaymentDetails.put("status", data.getStringExtra("ezetap_status"));
                            otherPaymentDetails.put("rRNumber", data.getStringExtra("ezetap_rrNumber"));
                            changeStatusAndCall("PAYMENT_LINK");
                            String strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                    + " : " + PaymentFragment.class.getSimpleName()
                                    + " : success response for EZETAP_LINK Transaction : "
                                    + " transactionId = " + transactionId
                                    + " : status : " + data.getStringExtra("ezetap_status")
                                    + " : changeStatusAndCall - PAYMENT_LINK";
                            NorvaLiaLocationService.Companion.appendToLogFile(requireContext(), strFileText, "APICallLogs.txt");

                        } else {
                            if (getContext() != null) {
                                verifyPaymentButton.setVisibility(View.VISIBLE);
                                AlertDialogs.showSimpleAlertDialog(
                                        getContext(),
                                        CommonUtility.getLocalizedString("paymentSummary", requireContext().getResources().getString(R.string.payment_summary), languageManager),
                                        data.getStringExtra("ezetap_message"),
                                        R.drawable.graph_circle_notdelivered,
                                        CommonUtility.getLocalizedString("OK", requireContext().getResources().getString(R.string.OK), languageManager),
                                        null);
                            }else {
                                Toast.makeText(requireContext(), data.getStringExtra("ezetap_message"), Toast.LENGTH_LONG).show();
                            }

                            String strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                    + " : " + PaymentFragment.class.getSimpleName()
                                    + " : failed response for EZETAP_LINK Transaction : "
                                    + " transactionId = " + transactionId
                                    + " : status : " + data.getStringExtra("ezetap_status");
                            NorvaLiaLocationService.Companion.appendToLogFile(requireContext(), strFileText, "APICallLogs.txt");
                        }
                    } catch (Exception e) {
                        Logger5.logException(e);
                    }
                } else if (data.getIntExtra("MODE", 0) == 3) {
                    Logger5.logDebug(_tag, "call_onActivityResult_REQUESTCODE_EZETAP_EZETAP_VERIFY");
                    try {
                            JSONObject jsonRootObject = new JSONObject(data.getStringExtra("response"));
                            JSONObject result = jsonRootObject.getJSONObject("result");
                            JSONArray data2 = result.getJSONArray("data");
                            if (data2.length() == 0) {
                                AlertDialogs.showSimpleAlertDialog(
                                        getContext(),
                                        CommonUtility.getLocalizedString("paymentSummary", requireContext().getResources().getString(R.string.payment_summary), languageManager),
                                        "Payment details not found",
                                        R.drawable.graph_circle_notdelivered,
                                        CommonUtility.getLocalizedString("OK", requireContext().getResources().getString(R.string.OK), languageManager),
                                        null);
                            } else {
                                VerifyResponse successResponse = new Gson().fromJson(data.getStringExtra("response"), VerifyResponse.class);
                                String strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                        + " : " + PaymentFragment.class.getSimpleName()
                                        + " : success response from Ezetap verify : "
                                        + " successResponse = " + successResponse;
                                NorvaLiaLocationService.Companion.appendToLogFile(requireContext(), strFileText, "APICallLogs.txt");
                                if (successResponse.getResult().getData().get(0).getTxn().getStatus().equalsIgnoreCase("AUTHORIZED")) {
                                    String message = successResponse.getResult().getData().get(0).getTxn().getTransactionId();

                                    transactionId = successResponse.getResult().getData().get(0).getTxn().getTransactionId();
                                    collectedAmount = Double.parseDouble(CommonUtility.nullToZero(successResponse.getResult().getData().get(0).getTxn().getAmount()));
                                    otherPaymentDetails = new JSONObject();
                                    otherPaymentDetails.put("authCode", successResponse.getResult().getData().get(0).getTxn().getAuthCode());
                                    otherPaymentDetails.put("deviceSerial", successResponse.getResult().getData().get(0).getTxn().getDeviceSerial());
                                    otherPaymentDetails.put("status", successResponse.getResult().getData().get(0).getTxn().getStatus());
                                    otherPaymentDetails.put("rRNumber", successResponse.getResult().getData().get(0).getTxn().getRrNumber());
                                    String paymentType = successResponse.getResult().getData().get(0).getTxn().getPaymentType();
                                    if (paymentType.equalsIgnoreCase("CARD"))
                                        changeStatusAndCall("CARD_AUTO_PAYMENT");
                                    else if (paymentType.equalsIgnoreCase("UPI"))
                                        changeStatusAndCall("PAYMENT_qr_code_ezetap_mode");
                                    else
                                        changeStatusAndCall("PAYMENT_LINK");


                                    AlertDialogs.showSimpleAlertDialog(
                                            getContext(),
                                            CommonUtility.getLocalizedString("paymentSummary", requireContext().getResources().getString(R.string.payment_summary), languageManager),
                                            "Payment Successful\n\n" + message,
                                            R.drawable.graph_circle_delivered,
                                            CommonUtility.getLocalizedString("OK", requireContext().getResources().getString(R.string.OK), languageManager),
                                            null);
                                } else {
                                    AlertDialogs.showSimpleAlertDialog(
                                            getContext(),
                                            CommonUtility.getLocalizedString("paymentSummary", requireContext().getResources().getString(R.string.payment_summary), languageManager),
                                            "Payment Failed",
                                            R.drawable.graph_circle_notdelivered,
                                            CommonUtility.getLocalizedString("OK", requireContext().getResources().getString(R.string.OK), languageManager),
                                            null);

                                    String strFileText1 = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                                            + " : " + PaymentFragment.class.getSimpleName()
                                            + " : failed response from Ezetap Qr Code Transaction : "
                                            + data.getStringExtra("response");
                                    NorvaLiaLocationService.Companion.appendToLogFile(requireContext(), strFileText1, "APICallLogs.txt");
                                }
                            }
                    } catch (Exception e) {
                        Logger5.logException(e);
                    }
                } else if (resultCode == 0) {
                    if (data.getStringExtra("ezetap_message") != null) {

                        AlertDialogs.showSimpleAlertDialog(
                                getContext(),
                                CommonUtility.getLocalizedString("paymentSummary", requireContext().getResources().getString(R.string.payment_summary), languageManager),
                                "Payment Failed",
                                R.drawable.graph_circle_notdelivered,
                                CommonUtility.getLocalizedString("OK", requireContext().getResources().getString(R.string.OK), languageManager),
                                null);
                    }

                }
            }
        }
        if (requestCode == 2002) {
            Logger5.logDebug(_tag, "call_onActivityResult_STATUS_PAYMENT");
            if (data != null && data.hasExtra("reasonCd") && data.hasExtra("reasonId")) {
                reasonId = data.getLongExtra("reasonId", 0);
                reasonText = data.getStringExtra("reasonCd");
                changeStatusAndCall("CASH");
            }
        }
        if (requestCode == 2009) {
            Logger5.logDebug(_tag, "call_onActivityResult_STATUS_PAYMENT_TRUEMONEY");
            if (data != null && data.hasExtra("reasonCd") && data.hasExtra("reasonId")) {
                reasonId = data.getLongExtra("reasonId", 0);
                reasonText = data.getStringExtra("reasonCd");
                Logger5.logDebug(_tag, "trueMoneyApiCall_onActivityResultCode_STATUS_PAYMENT_TRUEMONEY"
                        + ": reasonId= " + reasonId
                        + ",   reasonText = " + reasonText
                        + ",   collectedAmount: " + CommonUtility.formatNumberNoCurrency(requireContext(), collectedAmount)
                        + ",   toBeCollectedAmount: " + toBeCollectedAmount
                        + ",    paidAmount: " + paidAmount);

                isSTATUS_PAYMENT_TRUEMONEY = false;
                startBarcodeScan();
            }
        }
        if (requestCode == 2660) {

            Logger5.logDebug(_tag, "call_onActivityResult_TRUEMONEY_PAYMENTCODE_SCAN_OPEN");
            Logger5.logDebug(_tag, "trueMoneyApiCall_onActivityResultCode: " + requestCode);

            if (data != null && data.hasExtra("bestBarcode")) {

                Logger5.logDebug(_tag, "trueMoneyApiCall_onActivityResultCode_Scan04: bestBarcodeFound");
                strBestBarcode = data.getExtras().getString("bestBarcode");
                Logger5.logDebug(_tag, "trueMoneyApiCall_onActivityResultCode_Scan01: bestBarcode: " + strBestBarcode);

                if (!TextUtils.isEmpty(strBestBarcode)) {
                    Logger5.logDebug(_tag, "trueMoneyApiCall_onActivityResultCode_Scan02: bestBarcode: " + strBestBarcode);

                    //Log File for PaymentCodeBarcodeScan Data
                    strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                            + " : " + "CallBarcodeActivity"
                            + " : onActivityResult barcode: "
                            + strBestBarcode;
                    NorvaLiaLocationService.Companion.appendToLogFile(requireContext(), strFileText, "APICallLogs.txt");

                    try {

                        isSTATUS_PAYMENT_TRUEMONEY = false;

                        Logger5.logDebug("DLC PaymentFragment", "trueMoneyApiCall_onActivityResultCode_bestBarcode: " + data.getStringExtra("bestBarcode")
                                + ",     shipmentId: " + shipmentId
                                + ",     Amount: " + shipmentLocation.getCashAmount()
                                + ",   packageValue: " + shipmentLocation.getPackageValue()
                                + ",   reasonId: " + reasonId
                                + ",    reasonText: " + reasonText
                                + ",   collectedAmount: " + CommonUtility.formatNumberNoCurrency(requireContext(), collectedAmount)
                                + ",   toBeCollectedAmount: " + toBeCollectedAmount
                                + ",    paidAmount: " + paidAmount
                                + ",   strBestBarcode: " + strBestBarcode);


                        if (userSession.getCurrentUser() != null && userSession.getCurrentUser().getClientBranchId() != 0) {
                            strBranchID = String.valueOf(userSession.getCurrentUser().getClientBranchId());
                            Logger5.logDebug(_tag, "trueMoneyApiCall_onActivityResultCode_strBranchID: " + strBranchID);
                        }
                        if (userSession.getCurrentUser() != null && (!userSession.getCurrentUser().getDistributionCenter().equalsIgnoreCase("null") && !TextUtils.isEmpty(userSession.getCurrentUser().getDistributionCenter()))) {
                            strBranchName = userSession.getCurrentUser().getDistributionCenter();
                            Logger5.logDebug(_tag, "trueMoneyApiCall_onActivityResultCode_strBranchName: " + strBranchName);
                        }

                        if (mDlcEntitiesRedirection != null) {

                            Logger5.logDebug(_tag, "trueMoneyApiCall_paymentOnOff: On");
                            Logger5.logDebug("DLC PaymentFragment", "trueMoneyApiCall_paymentOnOffBefore: collectedAmount: " + CommonUtility.formatNumberNoCurrency(requireContext(), collectedAmount)
                                    + ",   toBeCollectedAmount: " + toBeCollectedAmount
                                    + ",    paidAmount: " + paidAmount);

                            if (!TextUtils.isEmpty(strBestBarcode) && !strBestBarcode.equalsIgnoreCase("")) {

                                if (collectedAmount > 0) {
                                    callTrueMoneyApi("process", strBestBarcode, strBranchID, strBranchName, collectedAmount);
                                } else {
                                    callTrueMoneyApi("process", strBestBarcode, strBranchID, strBranchName, toBeCollectedAmount);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger5.logException(e);
                    }
                } else {
                    strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                            + " : " + "CallBarcodeActivity"
                            + " : onActivityResult barcode: "
                            + "null";
                    NorvaLiaLocationService.Companion.appendToLogFile(requireContext(), strFileText, "APICallLogs.txt");

                    Logger5.logDebug(_tag, "trueMoneyApiCall_onActivityResultCode_Scan03: bestBarcodeNull");
                }
            }
        }

        if (requestCode == 2010) {
            Logger5.logDebug(_tag, "call_onActivityResult_STATUS_PAYMENT_EGHL_TOUCH_N_GO");
            if (data != null && data.hasExtra("reasonCd") && data.hasExtra("reasonId")) {
                reasonId = data.getLongExtra("reasonId", 0);
                reasonText = data.getStringExtra("reasonCd");
                Logger5.logDebug(_tag, "touchNGoApiCall_onActivityResultCode_STATUS_PAYMENT_EGHL_TOUCH_N_GO"
                        + ": reasonId= " + reasonId
                        + ",   reasonText = " + reasonText
                        + ",   collectedAmount: " + CommonUtility.formatNumberNoCurrency(requireContext(), collectedAmount)
                        + ",   toBeCollectedAmount: " + toBeCollectedAmount
                        + ",    paidAmount: " + paidAmount);
                onTouchNGoPaymentClick();
            }
        }

        if (requestCode == 2011) {
            Logger5.logDebug(_tag, "call_onActivityResult_STATUS_PAYMENT_CIMB_PLUG_N_PAY");
            if (data != null && data.hasExtra("reasonCd") && data.hasExtra("reasonId")) {
                reasonId = data.getLongExtra("reasonId", 0);
                reasonText = data.getStringExtra("reasonCd");
                Logger5.logDebug(_tag, "CIMB_PlugNPayApiCall_onActivityResultCode_STATUS_PAYMENT_CIMB_PLUG_N_PAY"
                        + ": reasonId= " + reasonId
                        + ",   reasonText = " + reasonText
                        + ",   collectedAmount: " + CommonUtility.formatNumberNoCurrency(requireContext(), collectedAmount)
                        + ",   toBeCollectedAmount: " + toBeCollectedAmount
                        + ",    paidAmount: " + paidAmount);
                startCimbPlugNPayActivity("collect", CommonUtility.formatNumberNoCurrency(requireContext(), collectedAmount));
            }
        }

        if (requestCode == 2670) {

            Logger5.logDebug(_tag, "call_onActivityResult_CIMB_PLUG_N_PAY_OPEN_COLLECT");
            Logger5.logDebug(_tag, "CIMB_PlugNPayApiCall_onActivityResultCode_Collect: " + requestCode);

            if (data != null && data.hasExtra("CIMB_PLUG_N_PAY")) {
                Logger5.logDebug(_tag, "CIMB_PlugNPayApiCall_onActivityResultCode_Verify: DataFound");
                String strCIMB_PlugNPayEdtAmount = data.getExtras().getString("CIMB_PLUG_N_PAY");
                Logger5.logDebug(_tag, "CIMB_PlugNPayApiCall_onActivityResultCode_VerifyData: DataFound= " + strCIMB_PlugNPayEdtAmount);
                handleCimbPlugNPayResult("collect", strCIMB_PlugNPayEdtAmount);
            }
        }

        if (requestCode == 2680) {

            Logger5.logDebug(_tag, "call_onActivityResult_CIMB_PLUG_N_PAY_OPEN_VERIFY");
            Logger5.logDebug(_tag, "CIMB_PlugNPayApiCall_onActivityResultCode: " + requestCode);

            if (data != null && data.hasExtra("CIMB_PLUG_N_PAY")) {
                Logger5.logDebug(_tag, "CIMB_PlugNPayApiCall_onActivityResultCode: DataFound");
                String strCIMB_PlugNPayEdtAmount = data.getExtras().getString("CIMB_PLUG_N_PAY");
                Logger5.logDebug(_tag, "CIMB_PlugNPayApiCall_onActivityResultCode: DataFound= " + strCIMB_PlugNPayEdtAmount);
                handleCimbPlugNPayResult("verify", strCIMB_PlugNPayEdtAmount);
            }
        }
    }



    /**
     * Both casts require the attached host to be a DLCActivity that also implements
     * DlcEntitiesRedirection; any other host fails here with a ClassCastException. Registering
     * this fragment as the activity's paymentCallback is how results such as onTouchNGoResult
     * reach it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger5.debug(_tag, "lifecycle_onAttach");
        this.application = (TrackNextApplication) getActivity().getApplication();
        mDlcEntitiesRedirection = (DlcEntitiesRedirection) getActivity();
        ((DLCActivity) context).paymentCallback = this;
    }

    /**
     * paymentMode must match one of the item tags set in setupPaymentOptions exactly, including
     * case. An unknown mode leaves the view unbound. A null mode throws NullPointerException from
     * the String switch.
     */
    public final void handlePaymentOption(View view, String paymentMode) {
        switch (paymentMode) {
            case "CASH":
                initViews(view);
                break;
            case "CARD":
                initializeCardLayout(view);
                break;
            case "PAYMENT_LINK":
                initializePaymentLinkLayout(view);
                break;
            case "TrueMoney":
                initializeTrueMoneyLayout(view);
                break;
            case "TouchNGo":
                initializeTouchNGoLayout(view);
                break;
            case "PAYMENT_qr_code_ezetap_mode":
                initializeQrCodeLayout(view);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds every payment option from scratch. The state map is replaced and the list cleared
     * first, so calling this again never leaves duplicate items or stale map keys. Cash is always
     * added; every other option depends on an access flag and sometimes on the shipment location
     * type.
     */
    public final void setupPaymentOptions() {

        paymentOptionsState = new HashMap<>();

        mExpandingList.removeAllViews();

        //Cash
        cashItem = mExpandingList.addItem(R.layout.expanding_cash_layout);
        cashRadioButton = cashItem.findViewById(R.id.rbPaymentOption);
        LinearLayout layoutCalculator = cashItem.findViewById(R.id.layoutIvCalculator);
        TextView tvCalculatorText = cashItem.findViewById(R.id.tvCalculator);
        paymentOptionsState.put(cashItem, false);

        String callPayment = CommonUtility.getLocalizedTitle(
                "cash_uppercase",
                getContext().getResources().getString(R.string.cash_uppercase),
                languageManager,
                false);

        tvCalculatorText.setText(CommonUtility.getLocalizedString(
                "calculator",
                getContext().getResources().getString(R.string.calculator),
                languageManager));

        // If the localized title is identical to the bundled default, the label comes from
        // getLocalizedString. Otherwise the title itself is shown.
        if (callPayment.equals(getContext().getResources().getString(R.string.cash_uppercase)))
            cashRadioButton.setText(CommonUtility.getLocalizedString(
                    "cash_uppercase",
                    getContext().getResources().getString(R.string.cash_uppercase),
                    languageManager));
        else
            cashRadioButton.setText(CommonUtility.getLocalizedTitle(
                    "cash_uppercase",
                    getContext().getResources().getString(R.string.cash_uppercase),
                    languageManager,
                    false));

        layoutCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomCalculatorDialog customCalculatorDialog = new CustomCalculatorDialog();
                customCalculatorDialog.show(requireActivity().getSupportFragmentManager(), getActivity().getLocalClassName());
            }
        });

        cashRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                analyticsTracker.logEvent("Cash_Payment_Toggled");

                cashItem.toggleExpanded();
            }
        });

        cashItem.setItemTag("CASH");
        cashItem.setIndicatorColorRes(R.color.colorAccent);
        cashItem.setIndicatorIconRes(R.drawable.custom_radio_button);
        cashItem.setStateChangedListener(new ExpandingItem.StateChangedListener() {
            @Override
            public void onStateChanged(boolean expanded) {
                paymentOptionsState.put(cashItem, expanded);

                // The calculator shows only while cash is expanded and "Calculator" access is
                // granted. Collapsing always hides it.
                if (expanded) {
                    onPaymentOptionExpanded(PaymentFragment.this, cashItem);
                    if (featureFlags.hasAccess("Calculator")) {
                        layoutCalculator.setVisibility(View.VISIBLE);
                    } else {
                        layoutCalculator.setVisibility(View.GONE);
                    }
                } else {
                    layoutCalculator.setVisibility(View.GONE);
                    // Unchecking on collapse keeps the radio button in step with the expanded
                    // state. The other options do the same.
                    cashRadioButton.setChecked(false);
                }
            }
        });
        // Exactly one sub-item is created, so index 0 below is the only valid view for
        // handlePaymentOption to bind.
        cashItem.createSubItems(1);
        handlePaymentOption(cashItem.getSubItemView(0), "CASH");


        //Card on delivery
        if (featureFlags.hasAccess("CARD_ON_DELIVERY") && NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType())) {
            // Reached only when CARD_ON_DELIVERY access is granted and the location type equals
            // the delivery type, ignoring case. A null location type simply fails the match, but
            // shipmentLocation itself must be set before the flag check passes, or this throws.
            accordionItem = mExpandingList.addItem(R.layout.expanding_card_layout);
            cardRadioButton = accordionItem.findViewById(R.id.rbPaymentOption);
            paymentOptionsState.put(accordionItem, false);

            cardRadioButton.setText(CommonUtility.getLocalizedString("card_uppercase", getContext().getResources().getString(R.string.card_uppercase), languageManager));

            cardRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    analyticsTracker.logEvent("Card_Payment_Toggled");

                    accordionItem.toggleExpanded();
                }
            });
            accordionItem.setItemTag("CARD");
            accordionItem.setIndicatorColorRes(R.color.colorAccent);
            accordionItem.setIndicatorIconRes(R.drawable.custom_radio_button);
            accordionItem.setStateChangedListener(new ExpandingItem.StateChangedListener() {
                @Override
                public void onStateChanged(boolean expanded) {
                    paymentOptionsState.put(accordionItem, expanded);
                    if (expanded) {
                        onPaymentOptionExpanded(PaymentFragment.this, accordionItem);
                    } else {
                        cardRadioButton.setChecked(false);
                    }
                }
            });
            accordionItem.createSubItems(1);
            handlePaymentOption(accordionItem.getSubItemView(0), "CARD");
        } else if (featureFlags.hasAccess("CARD_ON_DELIVERY_PICKUP") && NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType())) {
            // This branch holds the item in a local variable, so the accordionItem field is not
            // assigned for pickup locations.
            ExpandingItem accordionItem = mExpandingList.addItem(R.layout.expanding_card_layout);
            cardRadioButton = accordionItem.findViewById(R.id.rbPaymentOption);
            paymentOptionsState.put(accordionItem, false);

            cardRadioButton.setText(CommonUtility.getLocalizedString("card_uppercase", getContext().getResources().getString(R.string.card_uppercase), languageManager));

            cardRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    analyticsTracker.logEvent("Card_Payment_Toggled");

                    accordionItem.toggleExpanded();
                }
            });
            accordionItem.setItemTag("CARD");
            accordionItem.setIndicatorColorRes(R.color.colorAccent);
            accordionItem.setIndicatorIconRes(R.drawable.custom_radio_button);
            accordionItem.setStateChangedListener(new ExpandingItem.StateChangedListener() {
                @Override
                public void onStateChanged(boolean expanded) {
                    paymentOptionsState.put(accordionItem, expanded);
                    if (expanded) {
                        onPaymentOptionExpanded(PaymentFragment.this, accordionItem);
                    } else {
                        cardRadioButton.setChecked(false);
                    }
                }
            });
            accordionItem.createSubItems(1);
            handlePaymentOption(accordionItem.getSubItemView(0), "CARD");
        }


        //payment_link
        if (featureFlags.hasAccess("PAYMENT_LINK") && NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType())) {
            // Payment link is offered only for the delivery location type.
            expandingItem = mExpandingList.addItem(R.layout.expanding_payment_link_layout);
            optionRadioThree = expandingItem.findViewById(R.id.rbPaymentOption);
            paymentOptionsState.put(expandingItem, false);

            optionRadioThree.setText(CommonUtility.getLocalizedString("payment_link", getContext().getResources().getString(R.string.payment_link), languageManager));

            optionRadioThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    analyticsTracker.logEvent("Payment_Link_Toggled");

                    expandingItem.toggleExpanded();
                }
            });
            expandingItem.setItemTag("PAYMENT_LINK");
            expandingItem.setIndicatorColorRes(R.color.colorAccent);
            expandingItem.setIndicatorIconRes(R.drawable.custom_radio_button);
            expandingItem.setStateChangedListener(new ExpandingItem.StateChangedListener() {
                @Override
                public void onStateChanged(boolean expanded) {
                    paymentOptionsState.put(expandingItem, expanded);
                    if (expanded) {
                        onPaymentOptionExpanded(PaymentFragment.this, expandingItem);
                    } else {
                        optionRadioThree.setChecked(false);
                    }
                }
            });
            expandingItem.createSubItems(1);
            handlePaymentOption(expandingItem.getSubItemView(0), "PAYMENT_LINK");
        }

        //TrueMoney
        if (featureFlags.hasAccess("TrueMoney Payment")) {
            expandingItem4 = mExpandingList.addItem(R.layout.expanding_truemoney_layout);
            radioOption4 = expandingItem4.findViewById(R.id.rbPaymentOption);
            paymentOptionsState.put(expandingItem4, false);
            radioOption4.setText(CommonUtility.getLocalizedString("true_money", getContext().getResources().getString(R.string.true_money), languageManager));
            radioOption4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger5.debug(_tag, "Click_rbItemTrueMoney");

                    analyticsTracker.logEvent("TrueMoney_Payment_Toggled");

                    expandingItem4.toggleExpanded();
                }
            });
            expandingItem4.setItemTag("TrueMoney");
            expandingItem4.setIndicatorColorRes(R.color.colorAccent);
            expandingItem4.setIndicatorIconRes(R.drawable.custom_radio_button);
            expandingItem4.setStateChangedListener(new ExpandingItem.StateChangedListener() {
                @Override
                public void onStateChanged(boolean expanded) {
                    Logger5.debug(_tag, "Click_TrueMoneyExpanded " + expanded);
                    paymentOptionsState.put(expandingItem4, expanded);
                    if (expanded) {
                        onPaymentOptionExpanded(PaymentFragment.this, expandingItem4);
                    } else {
                        radioOption4.setChecked(false);
                    }
                }
            });
            expandingItem4.createSubItems(1);
            handlePaymentOption(expandingItem4.getSubItemView(0), "TrueMoney");
        }

        //Touch n go
        if (featureFlags.hasAccess("eGHL Payment")) {
            expandingItem5 = mExpandingList.addItem(R.layout.expanding_touch_n_go_layout);
            radioOption5 = expandingItem5.findViewById(R.id.rbPaymentOption);
            paymentOptionsState.put(expandingItem5, false);
            radioOption5.setText(CommonUtility.getLocalizedString("eghl", getContext().getResources().getString(R.string.eghl), languageManager));
            radioOption5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger5.debug(_tag, "Click_rbItemTouchNGo");
                    expandingItem5.toggleExpanded();
                }
            });
            expandingItem5.setItemTag("TouchNGo");
            expandingItem5.setIndicatorColorRes(R.color.colorAccent);
            expandingItem5.setIndicatorIconRes(R.drawable.custom_radio_button);
            expandingItem5.setStateChangedListener(new ExpandingItem.StateChangedListener() {
                @Override
                public void onStateChanged(boolean expanded) {
                    Logger5.debug(_tag, "Click_TouchNGoExpanded " + expanded);
                    paymentOptionsState.put(expandingItem5, expanded);
                    if (expanded) {
                        onPaymentOptionExpanded(PaymentFragment.this, expandingItem5);
                    } else {
                        radioOption5.setChecked(false);
                    }
                }
            });
            expandingItem5.createSubItems(1);
            handlePaymentOption(expandingItem5.getSubItemView(0), "TouchNGo");
        }


        //QR code
        if (featureFlags.hasAccess("Ezetap_QR_Code") && (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) || NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()))) {
            // The QR option accepts either the delivery or the pickup location type.
            expandingItem6 = mExpandingList.addItem(R.layout.expanding_qr_code_layout);
            qrCodeRadioButton = expandingItem6.findViewById(R.id.rbPaymentOption);
            paymentOptionsState.put(expandingItem6, false);

            qrCodeRadioButton.setText(CommonUtility.getLocalizedString("Ezetap_QR_Code", getContext().getResources().getString(R.string.ezetap_qr_code), languageManager));

            qrCodeRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandingItem6.toggleExpanded();
                }
            });
            expandingItem6.setItemTag("PAYMENT_qr_code_ezetap_mode");
            expandingItem6.setIndicatorColorRes(R.color.colorAccent);
            expandingItem6.setIndicatorIconRes(R.drawable.custom_radio_button);
            expandingItem6.setStateChangedListener(new ExpandingItem.StateChangedListener() {
                @Override
                public void onStateChanged(boolean expanded) {
                    paymentOptionsState.put(expandingItem6, expanded);
                    if (expanded) {

                        onPaymentOptionExpanded(PaymentFragment.this, expandingItem6);

                    } else {
                        qrCodeRadioButton.setChecked(false);
                    }
                }
            });
            expandingItem6.createSubItems(1);
            handlePaymentOption(expandingItem6.getSubItemView(0), "PAYMENT_qr_code_ezetap_mode");
        }
    }

    /**
     * A null redirection is ignored without logging anything.
     */
    public final void notifyTrueMoneyPaymentState(DlcEntitiesRedirection dlcEntitiesRedirection, String paymentMode) {
        if (dlcEntitiesRedirection != null) {
            Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_paymentOnOff: " + paymentMode);
            dlcEntitiesRedirection.updateTrueMoneyPayment(paymentMode);
        }
    }

    /**
     * The verify call runs even if writing the file log fails. Any exception from formatting or
     * appending is only logged.
     */
    @Override
    public void onTouchNGoResult(String strResult) {

        Logger5.debug("DLC PaymentFragment", "touchNGoApiCall_redirectToPaymentFragment: strResult = " + strResult);
        try {
            long timestamp1 = System.currentTimeMillis();
            // Pattern gives day, short month name, year and 24-hour time to the second.
            String dateStr = DateUtils2.formatDate(timestamp1,
                    "dd MMM, yyyy HH:mm:ss");
            String s = dateStr + " : apiCallTouchNGo_payment_PaymentFragment_redirectToPaymentFragment: After redirected to PaymentFragment now going for verfy api call";
            NorvaLiaLocationService.Companion.appendLogToFile(getContext(), s, "APICallLogs.txt");
        } catch (Exception e) {
            Logger5.exception(e);
        }
        // The amount goes out as Java's double text form: 150 becomes "150.0", and an amount that
        // was never set becomes "0.0".
        callTouchNGoApi(mPaymentFragment.getActivity(), "verify", "", "", "", "", "", 0L, false, String.valueOf(toBeCollectedAmount));
    }



    /**
     * Builds the display text after one keystroke: amount is the current text and last the newly
     * typed characters. Empty input gives "", a second decimal separator is ignored and at most
     * two fraction digits are kept.
     */
    public final String normalizeAmount(String amount, String last) {
        String value = decimalSeparator;
        // split takes a regex, so a dot separator has to be escaped; a comma can be used as is.
        String separatorRegex = ",";
        if(!value.equalsIgnoreCase(",")) {
            separatorRegex = "\\.";
        }
        if((amount + last).isEmpty()) {
            return "";
        }else if(amount.contains(decimalSeparator) && (last.equalsIgnoreCase(decimalSeparator) || last.equalsIgnoreCase("."))){
            return amount;
        }

        String tmp = (amount + last).replace(groupingSeparator, "");
        String result;
        String[] arr;

        if(last.contains(decimalSeparator) && amount.contains(decimalSeparator)) {
            return amount;
        }else if(amount.isEmpty() && last.equalsIgnoreCase(decimalSeparator)){
            // A separator typed first gets a leading zero, e.g. "" plus "." gives "0.".
            return ("0" + decimalSeparator);
        }else if(tmp.endsWith(decimalSeparator)){
            return (amount+last);
        }
        arr = tmp.split(separatorRegex);
        try {
            if(arr.length == 2) {
                // A third fraction digit is refused by returning the text unchanged, e.g. "12.34"
                // plus "5" stays "12.34".
                if(arr[1].length()>2){

                } else {
                    if(tmp.trim().contains(groupingSeparator)){
                        Double d = CommonUtility.parseLocalizedNumber(getContext(), tmp.trim());
                        result = amount.split(separatorRegex)[0] + decimalSeparator + d.toString().split(separatorRegex)[1];
                        return result;
                    }
                    // Keeps the integer part as already grouped in amount, e.g. with the default
                    // separators "1,234.5" plus "6" gives "1,234.56".
                    result = amount.split(separatorRegex)[0] + decimalSeparator + tmp.split(separatorRegex)[1];
                    return result;
                }
                return amount;
            }
        } catch (Exception e) {
            Logger3.log("DLC PaymentFragment", e.getMessage());
            return amount;
        }
        String amountL = arr[0];
        Double no = CommonUtility.parseLocalizedNumber(getContext(), amountL.trim());
        String formatted = CommonUtility.formatNumberNoCurrency(getContext(), no);

        // Drop a leading currency sign or other non-numeric character
        if(!(formatted.charAt(0) >= 44 && formatted.charAt(0) <= 57) || formatted.charAt(0) == 45 || formatted.charAt(0) == 47) {
            // Character codes 44 to 57 are ',' through '9'. A first character outside that range,
            // or a '-' or '/', is removed.
            formatted = formatted.substring(1);
        }
        // Only the integer part is kept; fractions are handled in the two-part branch above.
        result = formatted.split(separatorRegex)[0];

        if(formatted.contains(decimalSeparator) && (last.equalsIgnoreCase(decimalSeparator) || last.equalsIgnoreCase("."))){
            result += decimalSeparator;
        }
        Logger3.log("DLC PaymentFragment", "returnValue_getDisplayString : " + result);
        // A result of "0" is turned into "" so the field shows empty rather than a zero.
        return !result.equalsIgnoreCase("0") ? result : "";
    }

    public final String removeGrouping(String amount) {
        Logger3.log("DLC PaymentFragment", "getPaymentEdtAmount_amount_before: " + amount);
        String price = "";
        String strRemoveCurrencySign = amount;
        // Strips only ',' whatever groupingSeparator holds, e.g. "1,234.50" gives "1234.50".
        price = strRemoveCurrencySign.replace(",", "");
        Logger3.log("DLC PaymentFragment", "getPaymentEdtAmount_amount_after: " + price);
        return price;
    }

    // Stores the amounts and returns their total.
    public final double calculateTotal(Map<Long, Double> amountMap) {

        // Keeps a reference to the caller's map, so later changes to it show in
        // amountsByShipmentId. An empty map totals 0.
        amountsByShipmentId = amountMap;
        double total = 0.0f;
        Set<Map.Entry<Long, Double>> entrySet = amountMap.entrySet();
        Iterator it = entrySet.iterator();
        while(it.hasNext()) {
            Map.Entry<Long, Double> me = (Map.Entry) it.next();
            total += me.getValue();
        }
        return total;
    }

    @Override
    public void onLaunchFailed(Exception e) {
        Logger3.log("DLC PaymentFragment", "Failed_Launch_MPOS_App");
    }

    public final void onCardProceedClicked () {
        Logger3.log(_tag, "Click_btnCardProceed: OKOK_initEzetap_03" );
        // The card flow opens with amount "0", no mobile number and mode 3, so the node's stored
        // number is used.
        startEzetapTransaction("0", null, 3);

        strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                " : PaymentFragment : getTransactionDetails for ShipmentLocationId : " + shipmentLocationId;
        NorvaLiaLocationService.Companion.appendToLogFile(getContext(), strFileText, "APICallLogs.txt");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger3.log(_tag, "Open_" + _tag);
    }

    public void hideLoader() {
        // The flag clears even when the loader stays shown; isAdded guards requireActivity, which
        // throws once the fragment is detached.
        isLoading = false;
        /*
         * Checking fragment is visible to user or not.
         */
        if (isAdded() && isVisible() & !isHidden()) {
            ((DLCActivity) requireActivity()).hideLoading();
        }
    }

    // Start the Ezetap card sale transaction screen
    public final void startEzetapTransaction(String amount, String mobileno, int paymentMode) {
        Logger3.log(_tag, "call_initEzetap");

        // Looked up by the current shipmentLocationId, which initArguments may have moved to an
        // in-transit sibling.
        ShipmentLocationBean shipmentLocation = loadUnloadManager.getShipmentLocation(shipmentLocationId);

        Intent intent = new Intent(getContext(), EzetapCardSaleTransactionView.class);
        intent.putExtra("orderNumber", shipmentLocation.getClientShipmentId());
        intent.putExtra("customerName", shipmentLocation.getClientNodeName());
        intent.putExtra("username", injectedProvider.getString("USER_NAME"));
        intent.putExtra("amount", amount);
        if(shipmentLocation.getShipperName() != null &&  !shipmentLocation.getShipperName().isEmpty()) {
            intent.putExtra("shipperName", shipmentLocation.getShipperName());
        }

        intent.putExtra("MODE", paymentMode);
        // Relies on initArguments having set shipmentLocationIdArray. Only siblings still
        // INTRANSIT are listed under "groupedOrders".
        if(isOrderClubbed && shipmentLocationIdArray.length > 1){
            ArrayList<String> clientList = new ArrayList<>();
            for (int i = 0; i < shipmentLocationIdArray.length; i++){
                ShipmentLocationBean shipmentLocBean = loadUnloadManager.findShipmentLocation(shipmentLocationIdArray[i]);
                if(shipmentLocBean != null && shipmentLocBean.getLocationStatusCd().equalsIgnoreCase("INTRANSIT")) {
                    clientList.add(shipmentLocBean.getClientShipmentId());
                }
            }
            intent.putStringArrayListExtra("groupedOrders", clientList);
        }
        try {
            // Mode 2 takes the caller's number; other modes use the first stored node number. A
            // null list reads as "null" through String.valueOf. An empty list throws in get(0)
            // and, like any failure here, sends "".
            if (paymentMode == 2) {
                intent.putExtra("mobileno", mobileno);
            } else if (!"null"
                    .equalsIgnoreCase(String.valueOf(shipmentLocation.getNodeMobileNumbers()))
                    && !shipmentLocation.getNodeMobileNumbers().toString().trim().isEmpty()) {
                intent.putExtra("mobileno", shipmentLocation.getNodeMobileNumbers().get(0));
            } else {
                intent.putExtra("mobileno", "");
            }
        } catch (Exception e) {
            Logger3.logError(e);
            intent.putExtra("mobileno", "");
        }

        try {
            String email = shipmentLocation.getEmailAddress();
            // A literal "null" string counts as no email.
            if (!TextUtils.isEmpty(email) && !"null".equalsIgnoreCase(email)) {
                intent.putExtra("email", email);
            } else {
                intent.putExtra("email", "");
            }
        } catch (Exception e) {
            Logger3.logError(e);
            intent.putExtra("email", "");
        }
        startActivityForResult(intent, 10030);
        getActivity().overridePendingTransition(R.anim.move_up_in_activity, R.anim.stay);
    }

    // init Arguments and set in bundle
    public final void initArguments() {
        System.currentTimeMillis();
        try {
            arguments = new Bundle();
            if(getArguments() != null) {
                shipmentLocationId = getArguments().getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY);
                shipmentLocation = loadUnloadManager.findShipmentLocation(shipmentLocationId);
                actualPos = getArguments().getInt("ENTITY_ACTUAL_POSITION");

                // isMultiSelected is only ever set to true here, so a false argument leaves its
                // current value.
                if(getArguments().getBoolean("is_multi_selected")) {
                    isMultiSelected = getArguments().getBoolean("is_multi_selected");
                    shipmentLocationIdArrayList = getArguments().getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY);
                }

                if (shipmentLocation != null) {
                    shipmentId = shipmentLocation.getShipmentDetailsId();
                    shipmentOrderType = shipmentLocation.getShipmentOrderTypeCd();
                    shipmentLocationType = shipmentLocation.getDeliveryTypeCd();
                    Logger3.log(_tag, "EstimatedDeliveryFee: "+ shipmentLocation.getEstimatedDeliveryFee());

                    // The delivery fee counts only for deliver orders at delivery locations with a
                    // non-null fee; a fee of 0 still counts.
                    if (NorvaLiaConstants.DELIVER_TYPE.equalsIgnoreCase(shipmentOrderType) &&
                            NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationType) &&
                            shipmentLocation.getEstimatedDeliveryFee() != null && shipmentLocation.getEstimatedDeliveryFee() >= 0
                    ) {
                        isDeliveryFeeAvailable = true;
                    }

                    Logger3.log("DLC PaymentFragment", "init_check_isDeliveryFeeAvailable: " + isDeliveryFeeAvailable);

                    // Clubbed means more than one active order at the same client node and
                    // delivery type, plus GROUP_SHIPMENT access.
                    isOrderClubbed = paymentPresenter.countActiveOrders(shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd()) > 1 && featureFlags.hasAccess("GROUP_SHIPMENT");
                }
                shipmentLocationIdArray = ((DLCActivity) requireActivity()).getShipmentLocationIdArray();
                shipmentIdArray = ((DLCActivity) requireActivity()).getShipmentIdArray();
                // When the opened order is cancelled but clubbed with others, the ids and types
                // switch to the first sibling still in transit. shipmentLocation still holds the
                // cancelled bean, so "orderNo" below carries the cancelled order's client id.
                if( shipmentLocation != null && shipmentLocation.getPackageStatusCd().equalsIgnoreCase("CANCELLED") && isOrderClubbed && shipmentLocationIdArray.length > 1) {
                    for (int i = 0; i < shipmentLocationIdArray.length; i++) {
                        ShipmentLocationBean shipmentLoc = loadUnloadManager.findShipmentLocation(shipmentLocationIdArray[i]);
                        if (shipmentLoc != null && shipmentLoc.getLocationStatusCd().equalsIgnoreCase("INTRANSIT")) {
                            shipmentLocationId = shipmentLoc.getShipmentLocationId();
                            shipmentId = shipmentLoc.getShipmentDetailsId();
                            shipmentLocationType = shipmentLoc.getDeliveryTypeCd();
                            shipmentOrderType = shipmentLoc.getShipmentOrderTypeCd();
                            break;
                        }
                    }
                }

                // The arguments bundle stays empty when no shipment location was found.
                if (shipmentLocation != null) {
                arguments.putLong(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId);
                arguments.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
                arguments.putLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray);
                arguments.putString(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentLocationType);
                arguments.putLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray);
                arguments.putLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
                arguments.putBoolean("is_order_clubbed", isOrderClubbed);
                arguments.putString("orderNo", shipmentLocation.getClientShipmentId());

                if (isMultiSelected) {
                    arguments.putBoolean("is_multi_selected", true);
                    arguments.putIntArray("shipmentClientNodeIdsArrayKey", getArguments().getIntArray("shipmentClientNodeIdsArrayKey"));
                }
                }

                // The dialog is only built here; it can be closed neither by back nor by an
                // outside touch.
                if (getActivity() != null) {
                    dialog = new Dialog(getContext(), R.style.PromoCustomDialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_payment_api);
                    dialog.getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.alert_semi_transparent_bg));
                }
            }

            // The maximum amount goes through the same formatting as typed input so both display
            // alike.
            maxValuetext = normalizeAmount(String.valueOf(999999999), "");
            Locale current = Locale.getDefault();
            String lang = current.getLanguage();
            if (lang.equals("ar")) {
                isArabicLocale = true;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().logMessage(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }
    }



    /**
     * True in both prepaid branches, false on the payable path.
     */


 
    /**
     * Rebuilds the whole payment state from the repositories on each call. The order is: locale
     * separators, location and status lookups, the id array handed to loadUnloadManager, the
     * prepaid checks, and finally the amounts. On the payable path, the access flags "LOAD",
     * "UNLOAD" and "ITEM_TYPE_ACCESS" plus the "MODEL_TYPE" preference pick which total query is
     * used.
     */
    public final void loadPaymentState() {

        long executionStartTime = System.currentTimeMillis();
        if (loadUnloadManager == null && getActivity() != null) {
            CommonUtility.finishActivityLeft(getActivity());
        }

 
        isLoadScreenAccess = featureFlags.hasAccess("LOAD");
        isUnLoadScreenAccess = featureFlags.hasAccess("UNLOAD");

        // Separators come from the default locale's currency format on every call, so the "." and
        // "," defaults are replaced each time. The cast requires the returned NumberFormat to be a
        // DecimalFormat.
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.getDefault());
        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
        decimalSeparator = Character.toString(decimalFormatSymbols.getDecimalSeparator());
        groupingSeparator = Character.toString(decimalFormatSymbols.getGroupingSeparator());


        // Failures are recorded and logged but not rethrown. shipmentLocation, currency and
        // loadUnloadStatus then keep their previous values, which are null on a first call.
        try {
            shipmentLocation = loadUnloadManager.getShipmentLocation(shipmentLocationId);
            // The currency text is built from the "cur_symbol_" preference and the rupee_symbol
            // resource. The same text is set on every currency view below.
            currency = CommonUtility.getLocalizedTitle(injectedProvider.getString("cur_symbol_"), getString(com.norvalia.tracknext.R.string.rupee_symbol), languageManager, false);

            // The status is read for the single location. The single-location paid amount comes
            // from it.
            loadUnloadStatus = loadUnloadManager.getShipmentStatus(shipmentLocationId);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
        // A single location gets a one-element array holding shipmentLocationId. Clubbed or
        // multi-selected calls keep whatever array was set before this method ran, which may still
        // be null.
        if (!isOrderClubbed && !isMultiSelected) {
            shipmentLocationIdArray = new long[]{shipmentLocationId};
        }


        // The id array is handed to loadUnloadManager before the prepaid checks run. In the single
        // case this is always the one-element array built above.
        loadUnloadManager.setShipmentLocationIds(shipmentLocationIdArray);

        // A null or empty id array fails both prepaid tests and goes straight to the payable
        // screen. The full prepaid test comes before the prepaid-amount test. Both outcomes show
        // the same no-payment panel.
        if (shipmentLocationIdArray != null && shipmentLocationIdArray.length > 0 &&
                loadUnloadManager.isPrepaid(shipmentLocationIdArray)) {
            // Proceed starts disabled. It is enabled only when at least one location in the array
            // has the status for its side: "LOADED" at a pickup location, "UNLOADED" at a delivery
            // location.
            isOrderPrepaid = true;
            btn_proceed.setEnabled(false);
            // Proceed is allowed once any item at this location is loaded or unloaded
            int count = 0;
            // A delivery type code that is neither "PICKUPLOCATION" nor "DELIVERYLOCATION" leaves
            // count at 0, so proceed stays disabled.
            if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                count = loadUnloadManager.getShipmentLocationsByStatus(
                        shipmentLocationIdArray, "LOADED").size();

            } else if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                count = loadUnloadManager.getShipmentLocationsByStatus(
                        shipmentLocationIdArray, "UNLOADED").size();
            }
            if (count > 0) {
                btn_proceed.setEnabled(true);
            }
            rlPaymentOptionList.setVisibility(View.GONE);
            rlPaymentDetails.setVisibility(View.GONE);
            rlNoPayment.setVisibility(View.VISIBLE);

            // This check runs after the count check and overrides it. If the manager's delivery or
            // pickup count for this side is zero, proceed is disabled even when some items are
            // loaded or unloaded.
            if (((shipmentLocation.getDeliveryTypeCd() != null
                    && "DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && (loadUnloadManager.getDeliveryCount() == 0))
                    || ((shipmentLocation.getDeliveryTypeCd() != null
                    && "PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && (loadUnloadManager.getPickupCount() == 0))) {
                btn_proceed.setEnabled(false);
            }


        } else if (shipmentLocationIdArray != null && shipmentLocationIdArray.length > 0 &&
                loadUnloadManager.hasPrepaidAmount(shipmentLocationIdArray)) {
            isOrderPrepaid = true;
            btn_proceed.setEnabled(false);
            // Proceed is allowed once any item at this location is loaded or unloaded
            int count = 0;
            if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                count = loadUnloadManager.getShipmentLocationsByStatus(
                        shipmentLocationIdArray, "LOADED").size();

            } else if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                count = loadUnloadManager.getShipmentLocationsByStatus(
                        shipmentLocationIdArray, "UNLOADED").size();
            }
            if (count > 0) {
                btn_proceed.setEnabled(true);
            }

            rlPaymentOptionList.setVisibility(View.GONE);
            rlPaymentDetails.setVisibility(View.GONE);
            rlNoPayment.setVisibility(View.VISIBLE);

            // Same override as in the first prepaid branch: a zero delivery or pickup count
            // disables proceed again.
            if (((shipmentLocation.getDeliveryTypeCd() != null
                    && "DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && (loadUnloadManager.getDeliveryCount() == 0))
                    || ((shipmentLocation.getDeliveryTypeCd() != null
                    && "PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && (loadUnloadManager.getPickupCount() == 0))) {
                btn_proceed.setEnabled(false);
            }

        } else {
            // Payable path. Only this path fills the amount rows and calls setupPaymentOptions.
            isOrderPrepaid = false;
            Logger5.info("DLC PaymentFragment", "NOT_Prepaid");
            rlPaymentOptionList.setVisibility(View.VISIBLE);
            rlPaymentDetails.setVisibility(View.VISIBLE);
            rlNoPayment.setVisibility(View.GONE);

            //TextView Labels from languageManager
            tvLabelTotalAmt.setText(CommonUtility.getLocalizedString("total_amount", getContext().getString(com.norvalia.tracknext.R.string.total_amount), languageManager));
            tvLabelAlreadyPaid.setText(CommonUtility.getLocalizedString("already_paid_amount", getContext().getString(com.norvalia.tracknext.R.string.already_paid_amount), languageManager));
            tvLabelAmountToBeCollected.setText(CommonUtility.getLocalizedString("amount_to_be_collected", getContext().getString(com.norvalia.tracknext.R.string.amount_to_be_collected), languageManager));

            tvCurrencyCollected.setText(currency);
            tvCurrencyPaid.setText(currency);
            tvCurrencyTA.setText(currency);

            // Initial zero values
            tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(getContext(), 0D));
            tvValueAlreadyPaid.setText(CommonUtility.formatNumberNoCurrency(getContext(), 0D));
            tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), 0D));
            Logger5.debug(TAG, "initCheck_NegativeValue: initialVal: " + 0D + ", FormattedCurrency: " + CommonUtility.formatNumberNoCurrency(getContext(), 0D));

            // The fee row's visibility follows isDeliveryFeeAvailable alone. The fee is computed
            // and added to the balance only in the delivery-location branches below.
            if (isDeliveryFeeAvailable) {
                trDeliveryFee.setVisibility(View.VISIBLE);
                tvLabelDeliveryFeeAmount.setText(CommonUtility.getLocalizedString("delivery_fee", getContext().getString(com.norvalia.tracknext.R.string.delivery_fee), languageManager));
                tvCurrencyDeliveryFee.setText(currency);
            } else {
                trDeliveryFee.setVisibility(View.GONE);
            }


            // Grouped screens take the paid amount from the manager's aggregate for pickups or
            // deliveries. A single location reads it from loadUnloadStatus. The side is decided by
            // shipmentLocationType, and any value that is not PICKUP_LOCATION_TYPE is treated as
            // the delivery side.
            if (isOrderClubbed ||  isMultiSelected ) {
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationType)) {
                    paidAmount = loadUnloadManager.getPaidAmountForPickups();
                    Logger5.debug(TAG, "Call_paidAmount_01_If: " + paidAmount);
                } else {
                    paidAmount = loadUnloadManager.getPaidAmountForDeliveries();
                    Logger5.debug(TAG, "Call_paidAmount_01_else: " + paidAmount);
                }
            } else {
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationType)) {
                    // Relies on loadUnloadStatus having been set in the try block above.
                    paidAmount = loadUnloadStatus.getCashPaid();
                } else {
                    paidAmount = loadUnloadStatus.getCashCollectedAmount();
                }
            }
            tvValueAlreadyPaid.setText(CommonUtility.formatNumberNoCurrency(getContext(), paidAmount));
            Logger5.debug(TAG, "Call_paidAmount_01: " + paidAmount);

            // With neither "LOAD" nor "UNLOAD" access, totals come from getTotalCashAmountForAll
            // with "P2P". Otherwise "ITEM_TYPE_ACCESS" selects the line-item totals, and its
            // absence selects the crate totals.
            if (!featureFlags.hasAccess("LOAD") && !featureFlags.hasAccess("UNLOAD")) {
                Logger5.debug("DLC PaymentFragment", "**************** Check_OderType: P2P 04 / 04 ****************");
                Logger5.debug(TAG, "if_Else_58");

                Logger5.debug("DLC PaymentFragment", "**************** DeliveryTypeCd 04_/_04 ****************");
                if (("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))) {
                    Logger5.debug(TAG, "if_Else_59");
                    double finalAmount = 0;

                    // A single location passes one-element arrays built from shipmentId and
                    // shipmentLocationId. Grouped screens pass shipmentIdArray and
                    // shipmentLocationIdArray as they stand.
                    if (!isOrderClubbed && !isMultiSelected) {
                        Logger5.debug(TAG, "if_Else_61");
                        Logger5.debug(TAG, "Call_isOrderClubbedElse_getTotalCashAmountForAll");
                        finalAmount = loadUnloadManager.getTotalCashAmountForAll("P2P",
                                new long[]{shipmentId}, new long[]{shipmentLocationId},
                                shipmentLocation.getDeliveryTypeCd());
                        Logger5.debug(TAG, "Call_FinalAmount_getTotalCashAmountForAll_else: " + finalAmount);
                    } else {
                        Logger5.debug(TAG, "if_Else_60");
                        Logger5.debug(TAG, "Call_isOrderClubbed_getTotalCashAmountForAll");
                        finalAmount = loadUnloadManager.getTotalCashAmountForAll("P2P",
                                shipmentIdArray, shipmentLocationIdArray, shipmentLocation.getDeliveryTypeCd());
                        Logger5.debug(TAG, "Call_FinalAmount_getTotalCashAmountForAll_if: " + finalAmount);
                    }
                    tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(getContext(), finalAmount));
                    // Pickup balance is total minus paid, with no fee. Example: total 500, paid
                    // 200 gives 300; paid 650 gives -150, which is shown as "150" with the minus
                    // view visible.
                    toBeCollectedAmount = finalAmount - paidAmount;
                    Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_05: " + toBeCollectedAmount);

                    // INVISIBLE, not GONE, so the minus view keeps its layout space in both cases.
                    if (toBeCollectedAmount < 0) {
                        Logger5.debug(TAG, "if_Else_62");
                        tvMinusSymbol2.setVisibility(View.VISIBLE);
                        // Multiplying by -1 passes the magnitude to the formatter. The sign is
                        // carried only by tvMinusSymbol2.
                        tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount * -1));
                    } else {
                        Logger5.debug(TAG, "if_Else_63");
                        tvMinusSymbol2.setVisibility(View.INVISIBLE);
                        tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount));
                    }
                } else if (("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))) {
                    Logger5.debug(TAG, "if_Else_64");
                    double finalAmount = 0, estimatedDeliveryFee = 0;

                    if (!isOrderClubbed && !isMultiSelected) {
                        Logger5.debug(TAG, "if_Else_67");
                        Logger5.debug(TAG, "Call_getTotalCashAmountForAll");
                        finalAmount = loadUnloadManager.getTotalCashAmountForAll("P2P",
                                new long[]{shipmentId}, new long[]{shipmentLocationId},
                                shipmentLocation.getDeliveryTypeCd());
                        Logger5.debug(TAG, "Call_FinalAmount_getTotalCashAmountForAll: " + finalAmount);

                        // In the single case the fee is taken for this one location only.
                        if (isDeliveryFeeAvailable) {
                            Logger5.debug(TAG, "if_Else_68");
                            estimatedDeliveryFee = calculateTotal(
                                    loadUnloadManager.getEstimatedDeliveryFees(new long[]{shipmentLocationId}));

                            tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(getContext(), estimatedDeliveryFee));
                        }
                    } else {
                        Logger5.debug(TAG, "if_Else_65");
                        Logger5.debug(TAG, "Call_isOrderClubbed_getTotalCashAmountForAll");
                        finalAmount = loadUnloadManager.getTotalCashAmountForAll("P2P",
                                shipmentIdArray, shipmentLocationIdArray, shipmentLocation.getDeliveryTypeCd());
                        Logger5.debug(TAG, "Call_FinalAmount_getTotalCashAmountForAll: " + finalAmount);

                        if (isDeliveryFeeAvailable) {
                            Logger5.debug(TAG, "if_Else_66");
                            Logger5.debug(TAG, "Call_isOrderClubbedElse_getTotalCashAmountForAll");
                            estimatedDeliveryFee = calculateTotal(
                                    loadUnloadManager.getEstimatedDeliveryFees(shipmentLocationIdArray));

                            tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(getContext(), estimatedDeliveryFee));
                            Logger5.debug(TAG, "Call_estimatedDeliveryFee_10: " + estimatedDeliveryFee);
                        }
                    }

                    tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(getContext(), finalAmount));

                    // The fee is added before the paid amount is subtracted. Example: total 500,
                    // fee 40, paid 300 gives 240.
                    toBeCollectedAmount = (finalAmount + estimatedDeliveryFee) - paidAmount;
                    Logger5.debug(TAG, "Call_estimatedDeliveryFee_11: " + estimatedDeliveryFee);
                    Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_06: " + toBeCollectedAmount);

                    if (toBeCollectedAmount < 0) {
                        Logger5.debug(TAG, "if_Else_69");
                        tvMinusSymbol2.setVisibility(View.VISIBLE);
                        tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount * -1));
                    } else {
                        Logger5.debug(TAG, "if_Else_70");
                        tvMinusSymbol2.setVisibility(View.INVISIBLE);
                        tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount));
                    }
                }

                Logger5.debug("DLC PaymentFragment", "**************** DeliveryTypeCd 04_/_04 ****************");

            } else {
                Logger5.debug(TAG, "if_Else_01");

                if (featureFlags.hasAccess("ITEM_TYPE_ACCESS")) {
                    Logger5.debug(TAG, "if_Else_02");
                    Logger5.debug("DLC PaymentFragment", "**************** Check_OderType: OnDemand 01 / 04  ****************");

                    // Only a "MODEL_TYPE" preference equal to "OD", ignoring case, takes the
                    // line-item branch with "P2P". Every other value takes the "FMLM" branch.
                    if (injectedProvider.getString("MODEL_TYPE").equalsIgnoreCase("OD")) {
                        Logger5.debug(TAG, "if_Else_03");

                        Logger5.debug("DLC PaymentFragment", "**************** DeliveryTypeCd 01_/_04 ****************");
                        if (("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))) {
                            Logger5.debug(TAG, "if_Else_04");
                            double finalAmount = 0;

                            if (!isOrderClubbed && !isMultiSelected) {
                                Logger5.debug(TAG, "if_Else_06");
                                Logger5.debug(TAG, "Call_getTotalAmountAfterLineItemLoad");
                                // The single-location line-item query takes scalar ids. The bulk
                                // variant below takes arrays.
                                finalAmount = loadUnloadManager.getTotalAmountAfterLineItemLoad("P2P",
                                        shipmentId, shipmentLocationId,
                                        shipmentLocation.getDeliveryTypeCd());
                                Logger5.debug(TAG,
                                        "Call_FinalAmount_getTotalAmountAfterLineItemLoad: " + finalAmount);
                            } else {
                                Logger5.debug(TAG, "if_Else_05");
                                Logger5.debug(TAG, "Call_isOrderClubbed_getBulkTotalAmountAfterLineItemLoad");
                                finalAmount = loadUnloadManager.getBulkTotalAmountAfterLineItemLoad("P2P",
                                        shipmentIdArray, shipmentLocationIdArray, shipmentLocation.getDeliveryTypeCd());
                                Logger5.debug(TAG, "Call_FinalAmount_getBulkTotalAmountAfterLineItemLoad: " + finalAmount);
                            }
                            tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(getContext(), finalAmount));
                            toBeCollectedAmount = finalAmount - paidAmount;
                            Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_All_01: " + toBeCollectedAmount);

                            if (toBeCollectedAmount < 0) {
                                Logger5.debug(TAG, "if_Else_07");
                                tvMinusSymbol2.setVisibility(View.VISIBLE);
                                tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount * -1));
                            } else {
                                Logger5.debug(TAG, "if_Else_08");
                                tvMinusSymbol2.setVisibility(View.INVISIBLE);
                                tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount));
                            }
                        } else if (("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))) {
                            Logger5.debug(TAG, "if_Else_09");
                            double finalAmount = 0, estimatedDeliveryFee = 0;

                            if (!isOrderClubbed && !isMultiSelected) {
                                Logger5.debug(TAG, "if_Else_12");
                                Logger5.debug(TAG, "Call_getTotalAmountAfterLineItemUnload");
                                finalAmount = loadUnloadManager.getTotalAmountAfterLineItemUnload("P2P",
                                        shipmentId, shipmentLocationId, shipmentLocation.getDeliveryTypeCd());
                                Logger5.debug(TAG,
                                        "Call_FinalAmount_getTotalAmountAfterLineItemUnload: " + finalAmount);

                                if (isDeliveryFeeAvailable) {
                                    Logger5.debug(TAG, "if_Else_13");
                                    Logger5.debug(TAG, "Call_getTotalDeliveryFee");
                                    // With neither clubbing nor multi-selection,
                                    // shipmentLocationIdArray is exactly the one-element array of
                                    // shipmentLocationId, so this matches the single-location fee
                                    // lookup used elsewhere.
                                    estimatedDeliveryFee = calculateTotal(
                                            loadUnloadManager.getEstimatedDeliveryFees(shipmentLocationIdArray));

                                    tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(getContext(), estimatedDeliveryFee));
                                    Logger5.debug(TAG, "Call_estimatedDeliveryFee_02: " + estimatedDeliveryFee);
                                }
                            } else {
                                Logger5.debug(TAG, "if_Else_10");
                                Logger5.debug(TAG, "Call_getBulkTotalAmountAfterLineItemUnload_isOrderClubbed");
                                finalAmount = loadUnloadManager.getBulkTotalAmountAfterLineItemUnload("P2P",
                                        shipmentIdArray, shipmentLocationIdArray, shipmentLocation.getDeliveryTypeCd());
                                Logger5.debug(TAG, "Call_FinalAmount_getBulkTotalAmountAfterLineItemUnload: " + finalAmount);

                                if (isDeliveryFeeAvailable) {
                                    Logger5.debug(TAG, "if_Else_11");
                                    estimatedDeliveryFee = calculateTotal(
                                            loadUnloadManager.getEstimatedDeliveryFees(shipmentLocationIdArray));

                                    tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(getContext(), estimatedDeliveryFee));
                                    Logger5.debug(TAG, "Call_estimatedDeliveryFee_01: " + estimatedDeliveryFee);
                                }
                            }

                            tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(getContext(), finalAmount));

                            // Same balance rule as the other delivery branches: total plus fee
                            // minus paid.
                            toBeCollectedAmount = (finalAmount + estimatedDeliveryFee) - paidAmount;
                            Logger5.debug(TAG, "Call_estimatedDeliveryFee_03: " + estimatedDeliveryFee);
                            Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_All: " + toBeCollectedAmount);

                            if (toBeCollectedAmount < 0) {
                                Logger5.debug(TAG, "if_Else_14");
                                tvMinusSymbol2.setVisibility(View.VISIBLE);
                                tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount * -1));
                            } else {
                                Logger5.debug(TAG, "if_Else_15");
                                tvMinusSymbol2.setVisibility(View.INVISIBLE);
                                tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount));
                            }
                        }

                        Logger5.debug("DLC PaymentFragment", "**************** DeliveryTypeCd 01_/_04  ****************");

                    } else {
                        Logger5.debug("DLC PaymentFragment", "**************** Check_OderType: FMLM 02 / 04  ****************");
                        Logger5.debug(TAG, "if_Else_16");

                        Logger5.debug("DLC PaymentFragment", "**************** DeliveryTypeCd 02_/_04 ****************");
                        if (("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))) {

                            double finalAmount = 0;

                            // Multi-selection is tested before clubbing. When both flags are set,
                            // the ids come from shipmentLocationIdArrayList and the client-node
                            // lookup is skipped. shipmentLocationIdArray and shipmentIdArray are
                            // overwritten here, after they were already passed to
                            // setShipmentLocationIds.
                            if(isMultiSelected){

                                // Orders whose order type code is not all_mile_lbl are filtered by
                                // shipmentLocationType, package status and "INTRANSIT". All-mile
                                // orders are filtered by delivery type code and order type, but
                                // only for the payment types "COP" or "COD". Any other payment
                                // type leaves both arrays as they were before this block.
                                if(! shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)){

                                    shipmentLocationIdArray = paymentPresenter.getShipmentLocationIds(
                                            shipmentLocationIdArrayList, shipmentLocationType,
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                    shipmentIdArray = paymentPresenter.getShipmentIds(
                                            shipmentLocationIdArrayList, shipmentLocationType,
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT");


                                }else if(shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {


                                    // The "COP" and "COD" branches issue the same two queries.
                                    // Keep them in step if either one changes.
                                    if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COP".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                        shipmentLocationIdArray = paymentPresenter.getShipmentLocationIdsByOrderType(
                                                shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                        shipmentIdArray = paymentPresenter.getShipmentIdsByOrderType(
                                                shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                    } else if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COD".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                        shipmentLocationIdArray = paymentPresenter.getShipmentLocationIdsByOrderType(
                                                shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                        shipmentIdArray = paymentPresenter.getShipmentIdsByOrderType(
                                                shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                    }
                                }

                                // The multi-selected pickup total uses the arrays just refreshed.
                                // If the order type check matched neither case, it uses the arrays
                                // from before.
                                finalAmount =  loadUnloadManager.getBulkTotalAmountAfterLineItemLoad("FMLM",
                                        shipmentIdArray,shipmentLocationIdArray,shipmentLocation.getDeliveryTypeCd());
                            }




                            else if (isOrderClubbed) {
                                Logger5.debug(TAG, "if_Else_18");

                                // Non-all-mile clubbed orders filter by shipmentLocationType.
                                // All-mile clubbed orders filter by delivery type code and order
                                // type, but only for "COP" or "COD".
                                if (!shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {
                                    Logger5.debug(TAG, "if_Else_19");
                                    shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIds(
                                            shipmentLocation.getClientNodeId(), shipmentLocationType,
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                    shipmentIdArray = paymentPresenter.getClientNodeShipmentIds(
                                            shipmentLocation.getClientNodeId(), shipmentLocationType,
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                } else if (shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {
                                    Logger5.debug(TAG, "if_Else_20");

                                    if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COP".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                        shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIdsByOrderType(
                                                shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                        shipmentIdArray = paymentPresenter.getClientNodeShipmentIdsByOrderType(
                                                shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                    } else if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COD".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {
                                        Logger5.debug(TAG, "if_Else_21");

                                        shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIdsByOrderType(
                                                shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                        shipmentIdArray = paymentPresenter.getClientNodeShipmentIdsByOrderType(
                                                shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());

                                    }
                                }
                                Logger5.debug(TAG, "Call_getTotalAmountAfterLineItemLoad");
                                // Runs even if neither id query above ran, in which case the
                                // arrays are those set before this method.
                                finalAmount = loadUnloadManager.getBulkTotalAmountAfterLineItemLoad("FMLM",
                                        shipmentIdArray,shipmentLocationIdArray,shipmentLocation.getDeliveryTypeCd());
                                Logger5.debug(TAG, "Call_FinalAmount_getBulkTotalAmountAfterLineItemLoad: " + finalAmount);
                            } else {
                                Logger5.debug(TAG, "if_Else_23");

                                Logger5.debug(TAG, "Call_getTotalAmountAfterLineItemLoad");
                                // The "FMLM" single-location total uses scalar ids and no arrays.
                                finalAmount = loadUnloadManager.getTotalAmountAfterLineItemLoad("FMLM",
                                        shipmentId, shipmentLocationId,
                                        shipmentLocation.getDeliveryTypeCd());
                                Logger5.debug(TAG,
                                        "Call_FinalAmount_getTotalAmountAfterLineItemLoad: " + finalAmount);
                            }
                            tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(getContext(), finalAmount));
                            // Pickup balance without fee, as in the other pickup branches.
                            toBeCollectedAmount = finalAmount - paidAmount;

                            Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_02: " + toBeCollectedAmount + ", " +
                                    "totalAmount: " + finalAmount + ", " +
                                    "paidAmount: " + paidAmount);

                            if (toBeCollectedAmount < 0) {
                                Logger5.debug(TAG, "if_Else_24");
                                tvMinusSymbol2.setVisibility(View.VISIBLE);
                                tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount * -1));
                            } else {
                                Logger5.debug(TAG, "if_Else_25");
                                tvMinusSymbol2.setVisibility(View.INVISIBLE);
                                tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount));
                            }

                        } else if (("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))) {
                            Logger5.debug(TAG, "if_Else_26");
                            // Logs milliseconds elapsed since the start of loadPaymentState.
                            Logger5.debug("DLC PaymentFragment",
                                    "DLC PaymentFragment TimeTaken  FMLM  DELIVERY_LOCATION start " + (System.currentTimeMillis() - executionStartTime));
                            double finalAmount = 0, estimatedDeliveryFee = 0;

                            if(isMultiSelected){

                                if(! shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)){

                                    shipmentLocationIdArray = paymentPresenter.getShipmentLocationIds(
                                            shipmentLocationIdArrayList, shipmentLocationType,
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                    shipmentIdArray = paymentPresenter.getShipmentIds(
                                            shipmentLocationIdArrayList, shipmentLocationType,
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT");


                                }else if(shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {


                                    // This branch is reached only when the delivery type code is
                                    // "DELIVERYLOCATION". The all-mile refresh below runs only
                                    // when that code also matches PICKUP_LOCATION_TYPE.
                                    if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COP".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                        shipmentLocationIdArray = paymentPresenter.getShipmentLocationIdsByOrderType(
                                                shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                        shipmentIdArray = paymentPresenter.getShipmentIdsByOrderType(
                                                shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                    } else if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COD".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                        shipmentLocationIdArray = paymentPresenter.getShipmentLocationIdsByOrderType(
                                                shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                        shipmentIdArray = paymentPresenter.getShipmentIdsByOrderType(
                                                shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                    }
                                }


                                // The multi-selected delivery total is followed by a fee lookup
                                // over the same location ids.
                                finalAmount =  loadUnloadManager.getBulkTotalAmountAfterLineItemUnload("FMLM",
                                        shipmentIdArray,shipmentLocationIdArray,shipmentLocation.getDeliveryTypeCd());

                                if (isDeliveryFeeAvailable) {
                                    Logger5.debug(TAG, "if_Else_32 ADDED NEW");

                                    estimatedDeliveryFee = calculateTotal(
                                            loadUnloadManager.getEstimatedDeliveryFees(shipmentLocationIdArray));

                                    tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(getContext(), estimatedDeliveryFee));
                                    Logger5.debug(TAG, "Call_estimatedDeliveryFee_04: " + estimatedDeliveryFee);
                                }
                            }


                            else if (isOrderClubbed) {
                                Logger5.debug(TAG, "if_Else_27");

                                if (!shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {
                                    Logger5.debug(TAG, "if_Else_28");

                                    shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIds(
                                            shipmentLocation.getClientNodeId(), shipmentLocationType,
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                    shipmentIdArray = paymentPresenter.getClientNodeShipmentIds(
                                            shipmentLocation.getClientNodeId(), shipmentLocationType,
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                } else if (shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {
                                    Logger5.debug(TAG, "if_Else_29");

                                    // In the clubbed delivery case the all-mile refresh requires
                                    // the delivery type code to match DELIVERY_LOCATION_TYPE and
                                    // the payment type to be "COP" or "COD".
                                    if ((NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COP".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {
                                        Logger5.debug(TAG, "if_Else_30");
                                        shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIdsByOrderType(
                                                shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                        shipmentIdArray = paymentPresenter.getClientNodeShipmentIdsByOrderType(
                                                shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                    } else if ((NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COD".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {
                                        Logger5.debug(TAG, "if_Else_31");
                                        shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIdsByOrderType(
                                                shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                        shipmentIdArray = paymentPresenter.getClientNodeShipmentIdsByOrderType(
                                                shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                    }
                                }

                                Logger5.debug(TAG, "Call_getBulkTotalAmountAfterLineItemUnload");
                                // The bulk unload total covers every location in the refreshed
                                // arrays.
                                finalAmount = loadUnloadManager.getBulkTotalAmountAfterLineItemUnload("FMLM",
                                        shipmentIdArray,shipmentLocationIdArray,shipmentLocation.getDeliveryTypeCd());
                                Logger5.debug(TAG, "Call_FinalAmount_getBulkTotalAmountAfterLineItemUnload: " + finalAmount);

                                if (isDeliveryFeeAvailable) {
                                    Logger5.debug(TAG, "if_Else_32");

                                    estimatedDeliveryFee = calculateTotal(
                                            loadUnloadManager.getEstimatedDeliveryFees(shipmentLocationIdArray));

                                    tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(getContext(), estimatedDeliveryFee));
                                    Logger5.debug(TAG, "Call_estimatedDeliveryFee_04: " + estimatedDeliveryFee);
                                }
                            } else {
                                Logger5.debug(TAG, "if_Else_33");
                                finalAmount = loadUnloadManager.getTotalAmountAfterLineItemUnload("FMLM",
                                        shipmentId, shipmentLocationId, shipmentLocation.getDeliveryTypeCd());
                                Logger5.debug(TAG,
                                        "Call_FinalAmount_getTotalAmountAfterLineItemUnload: " + finalAmount);

                                if (isDeliveryFeeAvailable) {
                                    Logger5.debug(TAG, "if_Else_34");
                                    // Uses the array rather than shipmentLocationId. This is the
                                    // same single entry in the non-grouped case.
                                    estimatedDeliveryFee = calculateTotal(
                                            loadUnloadManager.getEstimatedDeliveryFees(shipmentLocationIdArray));

                                    tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(getContext(), estimatedDeliveryFee));
                                    Logger5.debug(TAG, "Call_estimatedDeliveryFee_05: " + estimatedDeliveryFee);
                                }
                            }

                            tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(getContext(), finalAmount));

                            // Delivery balance: total plus estimated fee minus paid. A fee of 0,
                            // when fees are unavailable, leaves total minus paid.
                            toBeCollectedAmount = (finalAmount + estimatedDeliveryFee) - paidAmount;
                            Logger5.debug(TAG, "Call_estimatedDeliveryFee_06: " + estimatedDeliveryFee);
                            Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_03: " + toBeCollectedAmount);
                            Logger5.debug(TAG, "Call_paymentCheckForNegative: toBeCollectedAmount: " + toBeCollectedAmount + ", " +
                                    "totalAmount: " + finalAmount + ", " +
                                    "estimatedDeliveryFee: " + estimatedDeliveryFee + ", paidAmount: " + paidAmount);

                            if (toBeCollectedAmount < 0) {
                                Logger5.debug(TAG, "if_Else_35");
                                tvMinusSymbol2.setVisibility(View.VISIBLE);
                                tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount * -1));
                                // Reads back the text just set, so the check covers whatever
                                // formatNumberNoCurrency produced, not the raw double.
                                String strtvValueAmountToCollected_FormattedCurrency = tvValueAmountToCollected.getText().toString();
                                // The sign is already shown by tvMinusSymbol2, so any "-" still
                                // present in the formatted text is stripped. Without this, a
                                // negative balance could show two minus signs. Example: paid 600
                                // against total 500 plus fee 40 gives -60, which is shown as minus
                                // view plus "60".
                                if (strtvValueAmountToCollected_FormattedCurrency.contains("-")) {
                                    strtvValueAmountToCollected_FormattedCurrency = strtvValueAmountToCollected_FormattedCurrency.replace("-", "");
                                }
                                tvValueAmountToCollected.setText(strtvValueAmountToCollected_FormattedCurrency);
                                Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_0003: " + "toBeCollectedAmount: " + toBeCollectedAmount + ", " +
                                        "totalAmount: " + finalAmount + ", " +
                                        "estimatedDeliveryFee: " + estimatedDeliveryFee + ", paidAmount: " + paidAmount
                                        + ", strtvValueAmountToCollected_FormattedCurrency: "
                                        + strtvValueAmountToCollected_FormattedCurrency + ", *-1: " + toBeCollectedAmount * -1);
                            } else {
                                Logger5.debug(TAG, "if_Else_36");
                                tvMinusSymbol2.setVisibility(View.INVISIBLE);
                                tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount));

                            }
                        }

                        Logger5.debug(TAG, "**************** DeliveryTypeCd 02_/_04 ****************");
                    }

                } else {
                    // Without "ITEM_TYPE_ACCESS", totals come from the crate queries. These take
                    // no "P2P" or "FMLM" argument.
                    Logger5.debug("DLC PaymentFragment", "**************** Check_OderType: ALLMILE 03 / 04  ****************");
                    Logger5.debug(TAG, "if_Else_37");

                    Logger5.debug("DLC PaymentFragment", "**************** DeliveryTypeCd 03_/_04 ****************");
                    if (("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))) {
                        Logger5.debug(TAG, "if_Else_38");
                        Logger5.debug("DLC PaymentFragment", "DLC PaymentFragment TimeTaken all mile  PICKUP_LOCATION end  " + (System.currentTimeMillis() - executionStartTime));
                        double finalAmount = 0;

                        if(isMultiSelected){

                            if(! shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)){

                                shipmentLocationIdArray = paymentPresenter.getShipmentLocationIds(
                                        shipmentLocationIdArrayList, shipmentLocationType,
                                        shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                shipmentIdArray = paymentPresenter.getShipmentIds(
                                        shipmentLocationIdArrayList, shipmentLocationType,
                                        shipmentLocation.getPackageStatusCd(), "INTRANSIT");


                            }else if(shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {


                                if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COP".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                    shipmentLocationIdArray = paymentPresenter.getShipmentLocationIdsByOrderType(
                                            shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                    shipmentIdArray = paymentPresenter.getShipmentIdsByOrderType(
                                            shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                } else if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COD".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                    shipmentLocationIdArray = paymentPresenter.getShipmentLocationIdsByOrderType(
                                            shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                    shipmentIdArray = paymentPresenter.getShipmentIdsByOrderType(
                                            shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                }
                            }
                            // The multi-selected pickup path here uses
                            // getBulkTotalAmountAfterLineItemLoad with "FMLM". The clubbed and
                            // single paths below use crate totals.
                            finalAmount =  loadUnloadManager.getBulkTotalAmountAfterLineItemLoad("FMLM",
                                    shipmentIdArray,shipmentLocationIdArray,shipmentLocation.getDeliveryTypeCd());
                        }


                        else if (isOrderClubbed) {
                            Logger5.debug(TAG, "if_Else_39");

                            if (!shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {
                                Logger5.debug(TAG, "if_Else_40");
                                shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIds(
                                        shipmentLocation.getClientNodeId(), shipmentLocationType,
                                        shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                shipmentIdArray = paymentPresenter.getClientNodeShipmentIds(
                                        shipmentLocation.getClientNodeId(), shipmentLocationType,
                                        shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                            } else if (shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {
                                Logger5.debug(TAG, "if_Else_41");

                                if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COP".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {
                                    Logger5.debug(TAG, "if_Else_42");
                                    shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIdsByOrderType(
                                            shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                    shipmentIdArray = paymentPresenter.getClientNodeShipmentIdsByOrderType(
                                            shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                } else if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COD".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {
                                    Logger5.debug(TAG, "if_Else_43");
                                    shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIdsByOrderType(
                                            shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                    shipmentIdArray = paymentPresenter.getClientNodeShipmentIdsByOrderType(
                                            shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                }
                            }
                            Logger5.debug(TAG, "Call_getBulkTotalAmountAfterCrateLoad");
                            // The clubbed pickup total over the refreshed client-node arrays.
                            finalAmount = loadUnloadManager.getBulkTotalAmountAfterCrateLoad(shipmentIdArray,shipmentLocationIdArray,shipmentLocation.getDeliveryTypeCd());

                            Logger5.debug(TAG, "Call_FinalAmount_getBulkTotalAmountAfterCrateLoad: " + finalAmount);
                        } else {
                            Logger5.debug(TAG, "if_Else_44");

                            Logger5.debug(TAG, "Call_getTotalAmountAfterCrateLoad");
                            // The single-location crate total uses scalar ids.
                            finalAmount = loadUnloadManager.getTotalAmountAfterCrateLoad(shipmentId, shipmentLocationId, shipmentLocation.getDeliveryTypeCd());
                            Logger5.debug(TAG,
                                    "Call_FinalAmount_getTotalAmountAfterCrateLoad: " + finalAmount);
                        }
                        tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(getContext(), finalAmount));
                        toBeCollectedAmount = finalAmount - paidAmount;
                        Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_04: " + toBeCollectedAmount);

                        if (toBeCollectedAmount < 0) {
                            Logger5.debug(TAG, "if_Else_45");
                            tvMinusSymbol2.setVisibility(View.VISIBLE);
                            tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount * -1));
                        } else {
                            Logger5.debug(TAG, "if_Else_46");
                            tvMinusSymbol2.setVisibility(View.INVISIBLE);
                            tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount));

                        }
                    } else if (("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))) {
                        Logger5.debug(TAG, "if_Else_47");
                        double finalAmount = 0, estimatedDeliveryFee = 0;

                        if(isMultiSelected){

                            if(! shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)){

                                shipmentLocationIdArray = paymentPresenter.getShipmentLocationIds(
                                        shipmentLocationIdArrayList, shipmentLocationType,
                                        shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                shipmentIdArray = paymentPresenter.getShipmentIds(
                                        shipmentLocationIdArrayList, shipmentLocationType,
                                        shipmentLocation.getPackageStatusCd(), "INTRANSIT");


                            }else if(shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {


                                if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COP".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                    shipmentLocationIdArray = paymentPresenter.getShipmentLocationIdsByOrderType(
                                            shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                    shipmentIdArray = paymentPresenter.getShipmentIdsByOrderType(
                                            shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                } else if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COD".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                    shipmentLocationIdArray = paymentPresenter.getShipmentLocationIdsByOrderType(
                                            shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                    shipmentIdArray = paymentPresenter.getShipmentIdsByOrderType(
                                            shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                }
                            }

                            // The multi-selected delivery path uses the bulk crate unload total,
                            // with the fee taken over the same ids.
                            finalAmount =  loadUnloadManager.getBulkTotalAmountAfterCrateUnload(
                                    shipmentIdArray,shipmentLocationIdArray,shipmentLocation.getDeliveryTypeCd());

                            if (isDeliveryFeeAvailable) {
                                Logger5.debug(TAG, "if_Else_53_ADDEDED_NEW");
                                estimatedDeliveryFee = calculateTotal(
                                        loadUnloadManager.getEstimatedDeliveryFees(shipmentLocationIdArray));

                                tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(getContext(), estimatedDeliveryFee));
                                Logger5.debug(TAG, "Call_estimatedDeliveryFee_07: ADDEDED_NEWLEY " + estimatedDeliveryFee);

                            }
                        }


                        else if (isOrderClubbed) {
                            Logger5.debug(TAG, "if_Else_48");

                            if (!shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {
                                Logger5.debug(TAG, "if_Else_49");
                                shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIds(
                                        shipmentLocation.getClientNodeId(), shipmentLocationType,
                                        shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                shipmentIdArray = paymentPresenter.getClientNodeShipmentIds(
                                        shipmentLocation.getClientNodeId(), shipmentLocationType,
                                        shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                            } else if (shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {
                                Logger5.debug(TAG, "if_Else_50");

                                if ((NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COP".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {
                                    Logger5.debug(TAG, "if_Else_51");
                                    shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIdsByOrderType(
                                            shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                    shipmentIdArray = paymentPresenter.getClientNodeShipmentIdsByOrderType(
                                            shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                } else if ((NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COD".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {
                                    Logger5.debug(TAG, "if_Else_52");
                                    shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIdsByOrderType(
                                            shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                    shipmentIdArray = paymentPresenter.getClientNodeShipmentIdsByOrderType(
                                            shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                }
                            }

                            Logger5.debug(TAG, "Call_getBulkTotalAmountAfterCrateUnload");
                            // The clubbed delivery crate total. If no id query above ran, it uses
                            // the arrays left from before.
                            finalAmount=loadUnloadManager.getBulkTotalAmountAfterCrateUnload(shipmentIdArray,shipmentLocationIdArray,shipmentLocation.getDeliveryTypeCd());
                            Logger5.debug(TAG, "Call_FinalAmount_getBulkTotalAmountAfterCrateUnload: " + finalAmount);

                            if (isDeliveryFeeAvailable) {
                                Logger5.debug(TAG, "if_Else_53");
                                estimatedDeliveryFee = calculateTotal(
                                        loadUnloadManager.getEstimatedDeliveryFees(shipmentLocationIdArray));

                                tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(getContext(), estimatedDeliveryFee));
                                Logger5.debug(TAG, "Call_estimatedDeliveryFee_07: " + estimatedDeliveryFee);

                            }
                        } else {
                            Logger5.debug(TAG, "if_Else_54");
                            Logger5.debug(TAG, "Call_getTotalAmountAfterCraterUnload");
                            // The single-location crate unload total. The fee below uses a
                            // one-element array of shipmentLocationId.
                            finalAmount=loadUnloadManager.getTotalAmountAfterCrateUnload(shipmentId,shipmentLocationId,shipmentLocation.getDeliveryTypeCd());
                            Logger5.debug(TAG,
                                    "Call_FinalAmount_getTotalAmountAfterCraterUnload: " + finalAmount);

                            if (isDeliveryFeeAvailable) {
                                Logger5.debug(TAG, "if_Else_55");
                                estimatedDeliveryFee = calculateTotal(
                                        loadUnloadManager.getEstimatedDeliveryFees(new long[]{shipmentLocationId}));

                                tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(getContext(), estimatedDeliveryFee));
                                Logger5.debug(TAG, "Call_estimatedDeliveryFee_08: " + estimatedDeliveryFee);

                            }
                        }

                        tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(getContext(), finalAmount));

                        // Same balance rule: total plus fee minus paid. A negative result turns on
                        // the minus view.
                        toBeCollectedAmount = (finalAmount + estimatedDeliveryFee) - paidAmount;
                        Logger5.debug(TAG, "Call_estimatedDeliveryFee_09: " + estimatedDeliveryFee);
                        Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_04_A: " + toBeCollectedAmount);

                        if (toBeCollectedAmount < 0) {
                            Logger5.debug(TAG, "if_Else_56");
                            tvMinusSymbol2.setVisibility(View.VISIBLE);
                            tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount * -1));
                        } else {
                            Logger5.debug(TAG, "if_Else_57");
                            tvMinusSymbol2.setVisibility(View.INVISIBLE);
                            tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount));
                        }
                    }

                    Logger5.debug("DLC PaymentFragment", "**************** DeliveryTypeCd 03_/_04 ****************");
                }
            }

            // Runs only after the payable totals are on screen. The prepaid branches never reach
            // it.
            setupPaymentOptions();
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_payment, container, false);
        // Only parentLayout is bound here; the payment views are looked up in
        // initializeCardLayout. The unbinder is kept so the binding can be released later.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    // Initializes the card payment layout of the view
    public final void initializeCardLayout(View view) {

        amountInputLayout = view.findViewById(R.id.tilAmountToBeCollected);
        TextInputLayout transactionIdInputLayout = view.findViewById(R.id.tilCardTransactionId);
        final EditText amountEditText = view.findViewById(R.id.etAmountToBeCollected);
        final EditText transactionIdEdittext = view.findViewById(R.id.etCardTransactionId);
        verifyPaymentButton = view.findViewById(R.id.btnVerifyPayment);
        final Button finishCollectionButton = view.findViewById(R.id.btnCardProceed);

        finishCollectionButton.setText(CommonUtility.getLocalizedString("COLLECT", requireContext().getResources().
                getString(R.string.COLLECT), languageManager));

        // The 15-character limit counts separators as well as digits.
        amountEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)
        });

        amountInputLayout.setHint(CommonUtility.getLocalizedString("Amount", requireContext().getResources().
                getString(R.string.Amount), languageManager));

        transactionIdInputLayout.setHint(CommonUtility.getLocalizedString("Transaction_Id", requireContext().getResources().
                getString(R.string.Transaction_Id), languageManager));

        // The transaction id field is shown only to users with manual card payment access.
        if (featureFlags.hasAccess("CARD_MANUAL_PAYMENT")) {
            transactionIdInputLayout.setVisibility(View.VISIBLE);
            transactionIdEdittext.setVisibility(View.VISIBLE);
        } else {
            transactionIdInputLayout.setVisibility(View.GONE);
            transactionIdEdittext.setVisibility(View.GONE);
        }


        DLCActivity.setSharedValue(transactionId);
        // For delivery stops, the amount and transaction id are locked when cash is already
        // collected, or when the user has unload access and the stop is not yet unloaded (status
        // below 1). The label only changes to "collected" in the first case; otherwise Collect
        // stays labelled but disabled.
        if (shipmentLocation.getDeliveryTypeCd() != null && ("DELIVERYLOCATION").equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())
                && (loadUnloadStatus.getCashCollectedStatus() == 1 || ((isUnLoadScreenAccess) && (loadUnloadStatus.getUnloadedStatus() < 1))
        )) {
            finishCollectionButton.setEnabled(false);
            if (loadUnloadStatus.getCashCollectedStatus() == 1) {
                finishCollectionButton.setText(CommonUtility.getLocalizedString("collected", requireContext().getResources().
                        getString(R.string.collected), languageManager));
            }
            amountInputLayout.setHint(CommonUtility.getLocalizedString("Amount", requireContext().getResources().
                    getString(R.string.Amount), languageManager));
            amountEditText.setEnabled(false);

            transactionIdEdittext.setEnabled(false);
            transactionIdEdittext.setText(transactionId);
        }

        // Pickup mirrors the delivery rule but uses paid status and checks loaded status with ==
        // 0, so a negative loaded status does not lock the pickup form.
        if (shipmentLocation.getDeliveryTypeCd() != null && ("PICKUPLOCATION").equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())
                && (loadUnloadStatus.getCashPaidStatus() == 1 || ((isLoadScreenAccess) && (loadUnloadStatus.getLoadedStatus() == 0))

        )) {

            finishCollectionButton.setEnabled(false);
            if (loadUnloadStatus.getCashPaidStatus() == 1) {
                finishCollectionButton.setText(CommonUtility.getLocalizedString("collected", requireContext().getResources().
                        getString(R.string.collected), languageManager));
            }
            amountInputLayout.setHint(CommonUtility.getLocalizedString("Amount", requireContext().getResources().
                    getString(R.string.Amount), languageManager));
            amountEditText.setEnabled(false);

            transactionIdEdittext.setEnabled(false);
            transactionIdEdittext.setText(transactionId);
        }
        // The amount is read-only when editing is disallowed or several shipments are selected, so
        // the prefilled total cannot be changed. It is greyed to show that.
        if (featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE") || isMultiSelected) {
            amountEditText.setEnabled(false);
            amountEditText.setTextColor(requireActivity().getResources().getColor(R.color.textSecondary));
        }

        // With CIMB access, the transaction id is not typed by the user.
        if (featureFlags.hasAccess("CIMB Payment"))
        {
            transactionIdEdittext.setEnabled(false);
        }

        // A negative amount leaves the field empty instead of prefilling it.
        if (toBeCollectedAmount >= 0.0) {
            amountEditText.setText(CommonUtility.formatNumberNoCurrency(requireContext(), toBeCollectedAmount));
        }

        //Remove long click paste bahaviour from edit text
        amountEditText.setLongClickable(false);
        amountEditText.setSelection(amountEditText.getText().toString().length());

        amountEditText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // The watcher is detached before it rewrites the field and reattached at the end,
                // because setText inside onTextChanged would otherwise fire this same callback
                // again and recurse. Every exit path must reattach it, including the empty-text
                // return below, or formatting stops for the rest of the screen's life.
                amountEditText.removeTextChangedListener(this);
                int pos = s.toString().length() - 1;
                int size = pos - 1;

                if (pos < 0) {
                    //No more texts
                    amountEditText.addTextChangedListener(this);
                    return;
                }
                // The text is split into everything before the last character and the last
                // character alone. For "12.5" that gives "12." and "5"; for a single character "7"
                // it gives "" and "7". The split assumes the newest keystroke is always at the
                // end, which is why paste and mid-text cursor moves are blocked elsewhere.
                String firstPart = size < 0 ? "" : s.toString().substring(0, s.toString().length() - 1);
                String secondPart = Character.toString(s.toString().charAt(pos));

                String formattedString = formatAmountText(PaymentFragment.this, firstPart, secondPart);

                //for validations check
                double amount = CommonUtility.parseLocalizedNumber(requireContext(), formattedString);
                // Amounts above 999999999 still stay in the field so the user can see and correct
                // them, but the error is shown and Collect is disabled. The check is on the parsed
                // value, not the digit count: 999999999 passes and 1000000000 fails.
                if (amount > 999999999) {
                    amountEditText.setText(formattedString);
                    amountInputLayout.setError(CommonUtility.getLocalizedString("MOBILE_packageValue_MAX", requireContext().getResources().
                            getString(R.string.MOBILE_packageValue_MAX), languageManager) + " " + getMaxValuetext(PaymentFragment.this));
                    finishCollectionButton.setEnabled(false);
                } else {

                    amountEditText.setText(formattedString);
                    amountInputLayout.setError(null);
                    finishCollectionButton.setEnabled(true);
                }

                //Add the new formatted string to text view
                amountEditText.setSelection(formattedString.length());
                amountEditText.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        // Returning false from onCreateActionMode stops the cut/copy/paste bar from opening.
        // Together with the disabled long click, this keeps pasted text, which the last-character
        // split cannot handle, out of the field.
        amountEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
            }
        });

        amountEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the field moves the cursor back to the end, so typing always appends and
                // the watcher's last-character split stays valid.
                if (amountEditText.getText().toString().length() > 0) {
                    amountEditText.setSelection(amountEditText.getText().toString().length());
                }
            }
        });

        // The amount is locked and the verify button shown only when both EZETAP_PAYMENT and
        // CARD_AUTO_PAYMENT are granted.
        if (featureFlags.hasAccess("EZETAP_PAYMENT") && featureFlags.hasAccess("CARD_AUTO_PAYMENT")) {
            amountEditText.setEnabled(false);
            verifyPaymentButton.setVisibility(View.VISIBLE);
            verifyPaymentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verifyEzetapPayment(PaymentFragment.this);
                }
            });
        } else {
            verifyPaymentButton.setVisibility(View.GONE);
        }


        finishCollectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger5.debug(getLogTag(), "Click_btnCardProceed: OKOK");

                analyticsTracker.logEvent("Card_Payment_Confirmed");

                // A lone "." is refused before any load, unload or payment check runs.
                if (String.valueOf(amountEditText.getText()).equals(".")) {

                    SnackbarHelper.make(requireActivity(), parentLayout,
                            CommonUtility.getLocalizedString("please_enter_valid_amount", requireContext().getString(R.string.please_enter_valid_amount), languageManager),
                            MessageType.WARNING, MessagePosition.TOP, 0).show();
                    return;
                }
                // When loading or unloading is mandatory and not completed with status exactly 1,
                // payment is refused. The dialog only informs the user: both buttons leave the
                // payment unsent, and OK only logs an event.
                if (getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd() != null && ("PICKUPLOCATION").equalsIgnoreCase(getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd())) {
                    if (loadUnloadManager.isLoadMandatory() && loadUnloadStatus.getLoadedStatus() != 1) {
                        AlertDialogs.showSimpleAlertDialog(
                                requireActivity(),
                                "",
                                CommonUtility.getLocalizedString("complete_load_process_before_payment", requireContext().getResources().
                                        getString(R.string.complete_load_process_before_payment), languageManager),
                                -1,
                                CommonUtility.getLocalizedString("OK", requireContext().getResources().
                                        getString(R.string.OK), languageManager),
                                new DialogActionListener() {
                                    @Override
                                    public void onNegative() {
                                        //do nothing
                                    }

                                    @Override
                                    public void onPositive() {
                                        analyticsTracker.logEvent("Payment_Pending_Load_Confirmed");
                                        return;
                                    }
                                });
                        return;
                    }
                } else if (getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd() != null && ("DELIVERYLOCATION").equalsIgnoreCase(getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd())) {
                    if (loadUnloadManager.isUnloadMandatory() && loadUnloadStatus.getUnloadedStatus() != 1) {
                        AlertDialogs.showSimpleAlertDialog(
                                requireActivity(),
                                "",
                                CommonUtility.getLocalizedString("complete_unload_process_before_payment", requireContext().getResources().
                                        getString(R.string.complete_unload_process_before_payment), languageManager),
                                -1,
                                CommonUtility.getLocalizedString("OK", requireContext().getResources().
                                        getString(R.string.OK), languageManager),
                                new DialogActionListener() {
                                    @Override
                                    public void onNegative() {
                                        //do nothing
                                    }

                                    @Override
                                    public void onPositive() {
                                        analyticsTracker.logEvent("Payment_Pending_Unload_Confirmed");
                                        return;
                                    }
                                });
                        return;
                    }
                }
                // Automatic card payment only applies to delivery stops. Pickup stops always take
                // the manual branch below, even when CARD_AUTO_PAYMENT is on.
                if (getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd() != null && ("DELIVERYLOCATION").equalsIgnoreCase(getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd())
                        && featureFlags.hasAccess("CARD_AUTO_PAYMENT")) {

                    // From Android 12 the Bluetooth permissions must be granted at runtime. If the
                    // check fails, this click is dropped and the user has to tap Collect again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (!checkBluetoothPermissions())
                            return;
                    }

                    // When both EZETAP_PAYMENT and CIMB access are granted, Ezetap wins and CIMB
                    // is never reached.
                    if (featureFlags.hasAccess("EZETAP_PAYMENT")) {

                        Logger5.debug(getLogTag(), "Click_btnCardProceed: OKOK_initEzetap_01");

                        String cardAmount = amountEditText.getText().toString().trim();
                        double finalAmount = CommonUtility.parseLocalizedNumber(requireContext(), CommonUtility.nullToZero(cardAmount));

                        // String.valueOf(double) gives dot-decimal text with no grouping, e.g.
                        // 1250.5 becomes "1250.5". From 10000000 upward Java switches to exponent
                        // form, e.g. 12345678.0 becomes "1.2345678E7".
                        initEzetap(PaymentFragment.this, String.valueOf(finalAmount), null, 1);

                        PaymentFragment.setStrFileText(PaymentFragment.this, DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : PaymentFragment : initializeCardLayout : btnCardProceed : initEzetap with EZETAP_CARD for ShipmentLocationId : " + getShipmentLocationId(PaymentFragment.this));

                        NorvaLiaLocationService.Companion.appendLog(requireContext(), PaymentFragment.getStrFileText(PaymentFragment.this), "APICallLogs.txt");

                    } else if (featureFlags.hasAccess("CIMB Payment")) {

                        String cardAmount = amountEditText.getText().toString().trim();
                        double finalAmount = CommonUtility.parseLocalizedNumber(requireContext(), CommonUtility.nullToZero(cardAmount));
                        setCollectedAmount(PaymentFragment.this, finalAmount);
                        Logger5.debug(getLogTag(), "cimbPlugNPayData_OKOK: amountwithComma=" + cardAmount + ",  collectedAmount=" + String.valueOf(getCollectedAmount(PaymentFragment.this)));

                        Logger5.debug(getLogTag(), "Click_btnProceed_Collect_For_CIMB");
                        PaymentFragment.setStrFileText(PaymentFragment.this, DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : btnTouchNGoPayment : Clicked");
                        NorvaLiaLocationService.Companion.appendLog(requireContext(), getStrFileText(PaymentFragment.this), "APICallLogs.txt");

                        // When offline, only a warning is shown and no CIMB flow starts. The
                        // collected amount has already been stored above.
                        if (!CommonUtility.isConnectedToNetwork(requireActivity())) {

                            showMessage(CommonUtility.getLocalizedString("network_error", requireActivity().getString(R.string.network_error), languageManager), MessageType.WARNING, MessagePosition.TOP, 0);
                        } else if (featureFlags.hasAccess("EXACT_PAYMENT_AMOUNT")) {  // CIMB Click and Scan Exact Amount Same

                            if (isValidCIMBPlugNPay(PaymentFragment.this)) {
                                Logger5.debug(getLogTag(), "Click_btnCimbPlugNPayScan_AccessOn_amount_validated_call_api");

                                launchCimbPlugNPay(PaymentFragment.this, "collect", String.valueOf(getCollectedAmount(PaymentFragment.this)));
                            } else {
                                Logger5.debug(getLogTag(), "Click_btnCimbPlugNPayScan_AccessOn_amount_inValidated_Call_isValidCIMB_PlugNPayPayment: " + String.valueOf(getCollectedAmount(PaymentFragment.this)));
                                validateCimbPlugNPayPayment(PaymentFragment.this, String.valueOf(getCollectedAmount(PaymentFragment.this)));
                            }

                        } else {
                            Logger5.debug(getLogTag(), "Click_btnTouchNGoPayment_AccessOff_amount_validated_call_api"); //  CIMB Scan Exact Amount Same Off , Click and Scan Different Amount

                            launchCimbPlugNPay(PaymentFragment.this, "collect", String.valueOf(getCollectedAmount(PaymentFragment.this)));

                        }


                    }

                } else {

                    if (String.valueOf(transactionIdEdittext.getText()).equals(".")) {


                        SnackbarHelper.make(requireActivity(), parentLayout,
                                CommonUtility.getLocalizedString("please_enter_valid_amount", requireContext().getString(R.string.please_enter_valid_amount), languageManager),
                                MessageType.WARNING, MessagePosition.TOP, 0).show();
                        return;
                    }

                    // If the amount cannot be parsed, the user sees a warning and nothing is
                    // submitted; the collected amount and transaction id keep their previous
                    // values.
                    try {
                        String amountwithComma = String.valueOf(amountEditText.getText()).trim();
                        double finalAmount = CommonUtility.parseLocalizedNumber(requireContext(), amountwithComma);
                        setCollectedAmount(PaymentFragment.this, finalAmount);
                        Logger5.debug("DLC PaymentFragment", "collectedAmount_from_cardview : " + getCollectedAmount(PaymentFragment.this));

                    } catch (NumberFormatException numberFormatException) {

                        showMessage(CommonUtility.getLocalizedString("please_enter_valid_amount", requireContext().getString(R.string.please_enter_valid_amount), languageManager),
                                MessageType.WARNING, MessagePosition.TOP, 0);
                        return;
                    }


                    // The transaction id is read from the field even when CARD_MANUAL_PAYMENT
                    // access is off and the field is hidden.
                    setTransactionId(PaymentFragment.this, String.valueOf(transactionIdEdittext.getText()));

                    submitPayment("CARD_MANUAL_PAYMENT");
                }
            }
        });
    }



  /**
   * Needs shipmentLocation set first, because it is read without a null check. loadUnloadStatus
   * and shipmentLocationIdArray are also read whenever the delivery type matches.
   */
  public final void initViews(View view) {
    amountLayout = (TextInputLayout)view.findViewById(R.id.tilAmountCollected);
    amountEditText = (EditText)view.findViewById(R.id.etAmountCollected);

    // Keeps digits and separators left to right in the amount field while the rest of an Arabic UI
    // is right to left.
    if (Locale.getDefault().getLanguage().equals("ar")) {
      amountEditText.setTextDirection(View.TEXT_DIRECTION_LTR);
    }
    actionButton1 = (Button)view.findViewById(R.id.btnProceed);
    actionButton1.setText(CommonUtility.getLocalizedString("COLLECT",
        requireContext().getResources().getString(R.string.COLLECT),
        languageManager));
    // Caps the raw text at 15 characters, including separators added by formatting.
    amountEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
    amountLayout.setHint(CommonUtility.getLocalizedString("Amount",
        requireContext().getResources().getString(R.string.Amount),
        languageManager));
    // A delivery site is locked when cash is already collected, or when the user has unload-screen
    // access and none of the shipment ids is UNLOADED. The label changes to "collected" only in
    // the first case.
    if (shipmentLocation.getDeliveryTypeCd() != null && "DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())
        && (loadUnloadStatus.getCashCollectedStatus() == 1 || (isUnLoadScreenAccess && loadUnloadManager.getShipmentsByStatus(shipmentLocationIdArray,
        "UNLOADED").size() == 0))) {
      actionButton1.setEnabled(false);
      if(loadUnloadStatus.getCashCollectedStatus() == 1) {
        actionButton1.setText(CommonUtility.getLocalizedString("collected",
            requireContext().getResources().getString(R.string.collected),
            languageManager));
      }
      amountLayout.setHint(CommonUtility.getLocalizedString("Amount",
          requireContext().getResources().getString(R.string.Amount),
          languageManager));
      amountEditText.setText("0.00");
      amountEditText.setEnabled(false);
    }

    // This is the pickup equivalent: cash already paid, or load-screen access with no shipment
    // LOADED.
    if (shipmentLocation.getDeliveryTypeCd() != null && "PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())
        && (loadUnloadStatus.getCashPaidStatus() == 1 || (isLoadScreenAccess && loadUnloadManager.getShipmentsByStatus(shipmentLocationIdArray,
        "LOADED").size() == 0))) {
      actionButton1.setEnabled(false);
      if(loadUnloadStatus.getCashPaidStatus() == 1) {
        actionButton1.setText(CommonUtility.getLocalizedString("collected",
            requireContext().getResources().getString(R.string.collected),
            languageManager));
      }
      amountLayout.setHint(CommonUtility.getLocalizedString("Amount",
          requireContext().getResources().getString(R.string.Amount),
          languageManager));
      amountEditText.setText("0.00");
      amountEditText.setEnabled(false);
    }

    // Runs after both locking blocks, so any non-negative amount replaces the "0.00" they set. The
    // field and button stay disabled.
    if (toBeCollectedAmount >= 0) {
      amountEditText.setText(CommonUtility.formatNumberNoCurrency(requireContext(),toBeCollectedAmount));
    }
    amountEditText.setLongClickable(false);
    // Puts the cursor at the end, which the text watcher depends on.
    amountEditText.setSelection(amountEditText.getText().toString().length());
    // Either condition makes the amount read-only and greys it out, whatever the site type.
    if (featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE") || isMultiSelected) {
      amountEditText.setEnabled(false);
      amountEditText.setTextColor(requireActivity().getResources().getColor(R.color.textSecondary));
    }
    // The watcher is added after the prefill above, so that value is not reformatted and does not
    // re-enable the button.
    amountEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        // ignore if the string is empty
        amountEditText.removeTextChangedListener(this);
        // The last character is treated as the one just typed. For "12.5", editable is "12." and
        // lastString is "5". A single character gives an empty editable.
        int lastIndex = s.toString().length() - 1;
        int secondLastIndex = lastIndex - 1;
        if (lastIndex < 0) {
          amountEditText.addTextChangedListener(this);
          return;
        }
        String editable;
        if (secondLastIndex < 0) {
          editable = "";
        } else {
          editable = s.toString().substring(0, s.toString().length() - 1);
        }


        String lastString, str;
        lastString = Character.toString(s.toString().charAt(lastIndex));
        str = formatAmountText(PaymentFragment.this, editable, lastString);
        // The limit is 999,999,999. A value such as 1,000,000,000 is still shown but flagged, and
        // the button stays disabled until the value drops back under it.
        if (CommonUtility.parseLocalizedNumber(requireContext(), str)
            > 9.99999999E08) {
          amountEditText.setText(str);
          amountLayout.setError(CommonUtility.getLocalizedString("MOBILE_packageValue_MAX",
              requireContext().getResources().getString(R.string.MOBILE_packageValue_MAX),
              languageManager) + " " + getMaxValuetext(PaymentFragment.this));
          actionButton1.setEnabled(false);
        } else {
          amountEditText.setText(str);
          amountLayout.setError(null);
          // Re-enables the button on every in-range edit, which undoes the disabling from the
          // limit check.
          actionButton1.setEnabled(true);
        }
        // setText moves the cursor to the start, so it is pushed back to the end for the next
        // keystroke.
        amountEditText.setSelection(str.length());

        amountEditText.addTextChangedListener(this);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }


    });

    // Returning false from onCreateActionMode cancels the selection menu. Together with
    // setLongClickable(false), this leaves no cut, copy or paste path, so text only arrives one
    // typed character at a time.
    amountEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
      @Override
      public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
      }

      @Override
      public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
      }

      @Override
      public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
      }

      @Override
      public void onDestroyActionMode(ActionMode mode) {

      }
    });
    amountEditText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Any tap moves the cursor back to the end. A character inserted mid-text would not be the
        // last one, and the watcher would format the wrong character.
        if(amountEditText.getText().toString().length() > 0) {
          amountEditText.setSelection(amountEditText.getText().toString().length());
        }
      }
    });
    actionButton1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Logger5.log(getLogTag(), " btnProceed_onClick_OK");
        analyticsTracker.logEvent("Cash_Payment_Confirmed");

        Logger5.log("DLC PaymentFragment", "Amt Coll: " + amountEditText.getText());
        // A lone decimal point is rejected here, before any parsing.
        if (String.valueOf(amountEditText.getText()).equals(".")) {
          SnackbarHelper.make(requireActivity(), parentLayout, CommonUtility.getLocalizedString("please_enter_valid_amount",
              requireContext().getString(R.string.please_enter_valid_amount),
              languageManager),
              SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP,
              0).show();
        } else {

          // Pickup sites need loading done and delivery sites need unloading done, but only when
          // that step is enabled. Other site types go straight to validation.
          if ("PICKUPLOCATION".equalsIgnoreCase(getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd())) {
            // The dialog only logs analytics. The payment is not submitted on this tap.
            if (loadUnloadManager.isLoadEnabled() && loadUnloadStatus.getLoadedStatus() != 1) {
              AlertDialogs.showSimpleAlertDialog(requireActivity(),
                  "",
                  CommonUtility.getLocalizedString("complete_load_process_before_payment",
                      requireContext().getResources().getString(R.string.complete_load_process_before_payment),
                      languageManager),
                  -1,
                  CommonUtility.getLocalizedString("OK",
                      requireContext().getResources().getString(R.string.OK),
                      languageManager),
                  new DialogActionListener() {
                    @Override
                    public void onNegative() {
                      analyticsTracker.logEvent("Payment_Pending_Load_Cancelled");
                    }

                    @Override
                    public void onPositive() {
                      analyticsTracker.logEvent("Payment_Pending_Load_Confirmed");
                    }

                  });
            } else {
              try {
                // A parse failure lands in the NumberFormatException handler, which warns and
                // returns without submitting.
                setCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber(requireContext(),
                    CommonUtility.nullToZero(amountEditText.getText().toString().trim())));
                if (featureFlags.hasAccess("EXACT_PAYMENT_AMOUNT")) {
                  Logger5.log("DLC PaymentFragment", "CashCollect_isValidAmountPayment_Before: collectedAmount = " + getCollectedAmount(PaymentFragment.this)+ ",   toBeCollectedAmount: "
                      + getToBeCollectedAmount(PaymentFragment.this) + ",    paidAmount: "
                      + getPaidAmount(PaymentFragment.this));

                  // The expected amount is passed through the same localized parser as the typed
                  // amount, so the two are compared on equal terms. Arabic locales go through
                  // formatNumberNoCurrency first, while others use String.valueOf, e.g. 150.5
                  // becomes "150.5".
                  if (isArabicLocale(PaymentFragment.this)) {
                    setToBeCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber
                        (requireContext(), CommonUtility.formatNumberNoCurrency(requireContext(), getToBeCollectedAmount(PaymentFragment.this) )));
                  } else {
                    setToBeCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber
                        (requireContext(),String.valueOf(getToBeCollectedAmount(PaymentFragment.this) )));

                  }

                  Logger5.log("DLC PaymentFragment", "CashCollect_isValidAmountPayment_After: collectedAmount = " + getCollectedAmount(PaymentFragment.this)+ ",   toBeCollectedAmount: "
                      + getToBeCollectedAmount(PaymentFragment.this) + ",  Formatted_toBeCollectedAmount: "
                      + CommonUtility.formatNumberNoCurrency(requireContext(), getToBeCollectedAmount(PaymentFragment.this) ) + ", StringtoBeCollected: "+ String.valueOf(getToBeCollectedAmount(PaymentFragment.this)) +  ",    paidAmount: "
                      + getPaidAmount(PaymentFragment.this));

                  // a differing amount needs a payment reason first
                  if (getCollectedAmount(PaymentFragment.this) > getToBeCollectedAmount(PaymentFragment.this) ||
                      getCollectedAmount(PaymentFragment.this) < getToBeCollectedAmount(PaymentFragment.this)) {
                    try {
                      // The reason screen gets the fragment arguments plus
                      // MODE_REASONS=PAYMENTREASON, and is started with request code 2002.
                      Intent intent = new Intent(getInstance().requireContext(), CompletePartialActivity.class);
                      intent.putExtras(getArguments(PaymentFragment.this));
                      intent.putExtra("MODE_REASONS",
                          "PAYMENTREASON");
                      CommonUtility.startFragmentActivityForResult(getInstance(), intent,
                          2002);
                      // Returning here means the payment is not submitted on this tap.
                      return;
                    } catch (Exception e) {
                      // If starting the reason screen throws, the error is only logged and the
                      // flow falls through to the negative check and submits.
                      Logger5.log("DLC PaymentFragment", e.getMessage());
                    }
                  }
                }

              } catch (NumberFormatException e) {
                showMessage(CommonUtility.getLocalizedString("please_enter_valid_amount",
                    requireContext().getString(R.string.please_enter_valid_amount),
                    languageManager),
                    SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP,
                    0);
                return;
              }
              // Negative amounts are refused. Zero is accepted and submitted.
              if (getCollectedAmount(PaymentFragment.this) < 0.0) {
                SnackbarHelper.make(requireActivity(), parentLayout, CommonUtility.getLocalizedString("please_enter_valid_amount",
                    requireContext().getString(R.string.please_enter_valid_amount),
                    languageManager),
                    SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP,
                    0).show();
              } else {
                PaymentFragment.this.submitPayment("CASH");
                // Locks the button and field right after submitting so a second tap cannot send
                // the payment again.
                actionButton1.setEnabled(false);
                amountEditText.setEnabled(false);
              }
            }
          } else if ("DELIVERYLOCATION".equalsIgnoreCase(getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd())) {
            // Same gate as the pickup branch, using the unload flag and unloaded status.
            if(loadUnloadManager.isUnloadEnabled() && loadUnloadStatus.getUnloadedStatus() != 1) {
              AlertDialogs.showSimpleAlertDialog(requireActivity(),
                  "",
                  CommonUtility.getLocalizedString("complete_unload_process_before_payment",
                      requireContext().getResources().getString(R.string.complete_unload_process_before_payment),
                      languageManager),
                  -1,
                  CommonUtility.getLocalizedString("OK",
                      requireContext().getResources().getString(R.string.OK),
                      languageManager),
                  new DialogActionListener() {
                    @Override
                    public void onNegative() {
                      analyticsTracker.logEvent("Payment_Pending_Unload_Cancelled");
                    }

                    @Override
                    public void onPositive() {
                      analyticsTracker.logEvent("Payment_Pending_Unload_Confirmed");
                    }

                  });
            } else {
              try {
                setCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber(requireContext(),
                    CommonUtility.nullToZero(amountEditText.getText().toString().trim())));
                if (featureFlags.hasAccess("EXACT_PAYMENT_AMOUNT")) {
                  Logger5.log("DLC PaymentFragment", "CashCollect_isValidAmountPayment_Before: collectedAmount = " + getCollectedAmount(PaymentFragment.this)+ ",   toBeCollectedAmount: "
                      + getToBeCollectedAmount(PaymentFragment.this) + ",    paidAmount: "
                      + getPaidAmount(PaymentFragment.this));

                  if (isArabicLocale(PaymentFragment.this)) {
                    setToBeCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber
                        (requireContext(), CommonUtility.formatNumberNoCurrency(requireContext(), getToBeCollectedAmount(PaymentFragment.this) )));
                  } else {
                    setToBeCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber
                        (requireContext(),String.valueOf(getToBeCollectedAmount(PaymentFragment.this) )));

                  }

                  Logger5.log("DLC PaymentFragment", "CashCollect_isValidAmountPayment_After: collectedAmount = " + getCollectedAmount(PaymentFragment.this) + ",   toBeCollectedAmount: "
                      + getToBeCollectedAmount(PaymentFragment.this) + ",  Formatted_toBeCollectedAmount: "
                      + CommonUtility.formatNumberNoCurrency(requireContext(), getToBeCollectedAmount(PaymentFragment.this) ) + ", StringtoBeCollected: "+ String.valueOf(getToBeCollectedAmount(PaymentFragment.this)) +  ",    paidAmount: "
                      + getPaidAmount(PaymentFragment.this));

                  // a differing amount needs a payment reason first
                  if (getCollectedAmount(PaymentFragment.this) > getToBeCollectedAmount(PaymentFragment.this) ||
                      getCollectedAmount(PaymentFragment.this) < getToBeCollectedAmount(PaymentFragment.this)) {
                    try {
                      Intent intent = new Intent(getInstance().requireContext(), CompletePartialActivity.class);
                      intent.putExtras(getArguments(PaymentFragment.this));
                      intent.putExtra("MODE_REASONS",
                          "PAYMENTREASON");
                      CommonUtility.startFragmentActivityForResult(getInstance(), intent,
                          2002);
                      return;
                    } catch (Exception e) {
                      Logger5.log("DLC PaymentFragment", e.getMessage());
                    }
                  }
                }

              } catch (NumberFormatException e) {
                showMessage(CommonUtility.getLocalizedString("please_enter_valid_amount",
                    requireContext().getString(R.string.please_enter_valid_amount),
                    languageManager),
                    SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP,
                    0);
                return;
              }
              if (getCollectedAmount(PaymentFragment.this) < 0.0) {
                SnackbarHelper.make(requireActivity(), parentLayout, CommonUtility.getLocalizedString("please_enter_valid_amount",
                    requireContext().getString(R.string.please_enter_valid_amount),
                    languageManager),
                    SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP,
                    0).show();
              } else {
                PaymentFragment.this.submitPayment("CASH");
                actionButton1.setEnabled(false);
                amountEditText.setEnabled(false);
              }
            }
          } else {

            // Sites that are neither pickup nor delivery skip the load and unload gate but get the
            // same parse, exact-amount and sign checks.
            try {
              setCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber(requireContext(),
                  CommonUtility.nullToZero(amountEditText.getText().toString().trim())));
              if (featureFlags.hasAccess("EXACT_PAYMENT_AMOUNT")) {
                Logger5.log("DLC PaymentFragment", "CashCollect_isValidAmountPayment_Before: collectedAmount = " + getCollectedAmount(PaymentFragment.this) + ",   toBeCollectedAmount: "
                    + getToBeCollectedAmount(PaymentFragment.this) + ",    paidAmount: "
                    + getPaidAmount(PaymentFragment.this));

                if (isArabicLocale(PaymentFragment.this)) {
                  setToBeCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber
                      (requireContext(), CommonUtility.formatNumberNoCurrency(requireContext(), getToBeCollectedAmount(PaymentFragment.this) )));
                } else {
                  setToBeCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber
                      (requireContext(),String.valueOf(getToBeCollectedAmount(PaymentFragment.this) )));

                }

                Logger5.log("DLC PaymentFragment", "CashCollect_isValidAmountPayment_After: collectedAmount = " + getCollectedAmount(PaymentFragment.this) + ",   toBeCollectedAmount: "
                    + getToBeCollectedAmount(PaymentFragment.this) + ",  Formatted_toBeCollectedAmount: "
                    + CommonUtility.formatNumberNoCurrency(requireContext(), getToBeCollectedAmount(PaymentFragment.this) ) + ", StringtoBeCollected: "+ String.valueOf(getToBeCollectedAmount(PaymentFragment.this)) +  ",    paidAmount: "
                    + getPaidAmount(PaymentFragment.this));

                // a differing amount needs a payment reason first
                if (getCollectedAmount(PaymentFragment.this) > getToBeCollectedAmount(PaymentFragment.this) ||
                    getCollectedAmount(PaymentFragment.this) < getToBeCollectedAmount(PaymentFragment.this)) {
                  try {
                    Intent intent = new Intent(getInstance().requireContext(), CompletePartialActivity.class);
                    intent.putExtras(getArguments(PaymentFragment.this));
                    intent.putExtra("MODE_REASONS",
                        "PAYMENTREASON");
                    CommonUtility.startFragmentActivityForResult(getInstance(), intent,
                        2002);
                    return;
                  } catch (Exception e) {
                    Logger5.log("DLC PaymentFragment", e.getMessage());
                  }
                }
              }

            } catch (NumberFormatException e) {
              showMessage(CommonUtility.getLocalizedString("please_enter_valid_amount",
                  requireContext().getString(R.string.please_enter_valid_amount),
                  languageManager),
                  SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP,
                  0);
              return;
            }
            if (getCollectedAmount(PaymentFragment.this) < 0.0) {
              SnackbarHelper.make(requireActivity(), parentLayout, CommonUtility.getLocalizedString("please_enter_valid_amount",
                  requireContext().getString(R.string.please_enter_valid_amount),
                  languageManager),
                  SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP,
                  0).show();
            } else {
              PaymentFragment.this.submitPayment("CASH");
              actionButton1.setEnabled(false);
              amountEditText.setEnabled(false);
            }
          }
        }
      }
    });
  }




    @Override
    public void onDestroy() {
        // Teardown: listeners are detached before the views are unbound, and injected and shared
        // references are released.
        super.onDestroy();
        Logger5.log(_tag, "lifecycle_onDestroy");
        if (null != this.timer) {
            this.timer.cancel();
        }
        removeTrueMoneyListener(mFirebaseIFrameTrackingDataRef, "");
        if(ll_info != null){
            ll_info.setOnFocusChangeListener(null);
        }
        if (null != cashItem) {
            cashItem.setStateChangedListener(null);
        }
        if (null != accordionItem) {
            accordionItem.setStateChangedListener(null);
        }
        if (null != expandingItem) {
            expandingItem.setStateChangedListener(null);
        }
        if (null != cashRadioButton) {
            cashRadioButton.setOnClickListener(null);
        }
        if (null != cardRadioButton) {
            cardRadioButton.setOnClickListener(null);
        }
        if (null != optionRadioThree) {
            optionRadioThree.setOnClickListener(null);
        }
        if (null != actionButton1) {
            actionButton1.setOnClickListener(null);
        }
        if (null != amountEditText2) {
            amountEditText2.setOnClickListener(null);
        }
        if (null != verifyPaymentButton) {
            verifyPaymentButton.setOnClickListener(null);
        }
        if (null != actionButton2) {
            actionButton2.setOnClickListener(null);
        }
        if (null != parentLayout) {
            parentLayout = null;
        }
        if (null != this.unbinder) {
            this.unbinder.unbind();
        }
        loadUnloadManager = null;
        paymentOptionsState = null;
        mDlcEntitiesRedirection = null;
        application = null;
        // Clearing the static field means it no longer keeps this fragment reachable after
        // destroy.
        mPaymentFragment = null;
    }


    ///////////////////// initializeQrCodeLayout ////////////////////
    public final void initializeQrCodeLayout(View payment_mode_view) {
        // Finds every view of the QR payment layout, then localises labels, applies the delivery
        // or pickup locks, feature-flag locks, the formatting watcher and the click handlers.
        this.amountLayout2 = payment_mode_view
                .findViewById(R.id.tilAmountToBeCollectedQr);
        TextInputLayout trasanctionid = payment_mode_view
                .findViewById(R.id.tilQrCodeTransactionIdQr);
        final EditText amount = payment_mode_view
                .findViewById(R.id.etAmountToBeCollectedQr);
        final EditText trasanctionid1 = payment_mode_view
                .findViewById(R.id.etQrCodeTransactionIdQr);
        verifyPaymentButton = payment_mode_view
                .findViewById(R.id.btnVerifyPaymentQr);
        final Button btnQrProceed = payment_mode_view
                .findViewById(R.id.btnQrProceedQr);
        btnQrProceed.setText(CommonUtility.getLocalizedString("COLLECT", getContext().getResources().getString(R.string.COLLECT), languageManager));
        // Caps the raw input at 15 characters, formatting included.
        amount.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(15)
        });
        amountLayout2.setHint(CommonUtility.getLocalizedString("Amount", getContext().getResources().getString(R.string.Amount), languageManager));
        trasanctionid.setHint(CommonUtility.getLocalizedString("Transaction_Id", getContext().getResources().getString(R.string.Transaction_Id), languageManager));
        DLCActivity.setSharedValue(transactionId);
        // A null delivery type skips both locks. The type compare ignores case.
        if (shipmentLocation.getDeliveryTypeCd() != null) {
            if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                // Delivery: locked once cash is collected (status 1), or when unload screen access
                // is on and the stop is not unloaded yet (status below 1). Only the collected case
                // changes the button label.
                if (loadUnloadStatus.getCashCollectedStatus() == 1 || (isUnLoadScreenAccess && loadUnloadStatus.getUnloadedStatus() < 1)) {
                    btnQrProceed.setEnabled(false);
                    if (loadUnloadStatus.getCashCollectedStatus() == 1) {
                        btnQrProceed.setText(CommonUtility.getLocalizedString("collected", getContext().getResources().getString(R.string.collected), languageManager));
                    }
                    amountLayout2.setHint(CommonUtility.getLocalizedString("Amount", getContext().getResources().getString(R.string.Amount), languageManager));
                    amount.setEnabled(false);
                    trasanctionid1.setEnabled(false);
                    trasanctionid1.setText(transactionId);
                }
            }  else if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                // Pickup: locked once cash is paid (status 1), or when load screen access is on
                // and the load status is 0.
                if (loadUnloadStatus.getCashPaidStatus() == 1 || (isLoadScreenAccess && loadUnloadStatus.getLoadedStatus() == 0)) {
                    btnQrProceed.setEnabled(false);
                    if (loadUnloadStatus.getCashPaidStatus() == 1) {
                        btnQrProceed.setText(CommonUtility.getLocalizedString("collected", getContext().getResources().getString(R.string.collected), languageManager));
                    }
                    amountLayout2.setHint(CommonUtility.getLocalizedString("Amount", getContext().getResources().getString(R.string.Amount), languageManager));
                    amount.setEnabled(false);
                    trasanctionid1.setEnabled(false);
                    trasanctionid1.setText(transactionId);
                }
            }
        }
        // These locks run after the status checks and never enable a field again, so one lock is
        // enough to keep the amount read-only.
        if (featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE") || isMultiSelected) {
            amount.setEnabled(false);
            amount.setTextColor(getActivity().getResources().getColor(R.color.textSecondary));
        }
        if (featureFlags.hasAccess("CIMB Payment")) {
            trasanctionid1.setEnabled(false);
        }

        // A negative amount leaves the field empty.
        if (toBeCollectedAmount >= (double) 0) {
            amount.setText(CommonUtility.formatNumberNoCurrency(getContext(),toBeCollectedAmount));
        }
        // No long press, and the selection menu below is refused (onCreateActionMode returns
        // false). This blocks cut, copy and paste, so text only arrives through the watcher.
        amount.setLongClickable(false);
        amount.setSelection(amount.getText().toString().length());

        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-format the typed amount without re-triggering this watcher
                amount.removeTextChangedListener(this);
                int lastvalue = s.toString().length() - 1;
                int prelastvalue = s.toString().length() - 2;
                String result;
                // Empty text (for example after deleting the last digit) is left as is, and the
                // watcher must still be re-attached before returning.
                if (lastvalue < 0) {
                    amount.addTextChangedListener(this);
                    return;
                } else {
                    // Splits the text into everything before the last character and the last
                    // character, which is treated as the newly typed one. For "12.5" this gives
                    // "12." and "5"; for a single "7" the prefix stays "".
                    String packageforword = "";
                    if (prelastvalue < 0) {

                    } else {
                        packageforword = s.toString().substring(0, s.toString().length() - 1);
                    }
                    String packageLastPointer = Character.toString(s.toString().charAt(lastvalue));
                    result = formatAmountInput(PaymentFragment.this, packageforword, packageLastPointer);
                    // Above 999,999,999 the text is still shown but an error with the maximum is
                    // set and Collect is disabled. The next valid edit clears the error and
                    // enables it again.
                    if (CommonUtility.parseLocalizedNumber(getContext(),result) > 999999999) {
                        amount.setText(result);
                        amountLayout2.setError(CommonUtility.getLocalizedString("MOBILE_packageValue_MAX", getContext().getResources().getString(R.string.MOBILE_packageValue_MAX), languageManager) + " " + getMaxValuetext(PaymentFragment.this));
                        btnQrProceed.setEnabled(false);
                    } else {
                        amount.setText(result);
                        amountLayout2.setError(null);
                        btnQrProceed.setEnabled(true);
                    }


                }
                // setText moves the cursor, so it is put back at the end of the formatted text.
                amount.setSelection(result.length());
                amount.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        amount.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap moves the cursor to the end. The watcher always reads the last character
                // as the new input.
                if (amount.getText().toString().length() > 0) {
                    amount.setSelection(amount.getText().toString().length());
                }
            }
        });

        if (featureFlags.hasAccess("EZETAP_PAYMENT") &&
                featureFlags.hasAccess("Ezetap_QR_Code")) {
            amount.setEnabled(false);
            // Verify is enabled only when a transaction id is already held. A null or empty id
            // leaves it disabled.
            if (null != transactionId && !transactionId.isEmpty()) {
                verifyPaymentButton.setEnabled(true);
            } else {
                verifyPaymentButton.setEnabled(false);
            }
            verifyPaymentButton.setVisibility(View.VISIBLE);
            verifyPaymentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    verifyEzetapPayment(PaymentFragment.this);
                }
            });
        } else {
            verifyPaymentButton.setVisibility(View.GONE);
        }

        btnQrProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger5.log(PaymentFragment.getLogTag(), "Click_btnQRProceed: OKOK");
                analyticsTracker.logEvent("Qr_Code_Payment_Confirmed");
                // Checks run in this order: a lone "." is refused, then the pickup load and
                // delivery unload rules, then the Ezetap delivery path, and only then the manual
                // save.
                if (String.valueOf(amount.getText()).equals(".")) {
                    SnackbarHelper.make(getActivity(), parentLayout, CommonUtility.getLocalizedString("please_enter_valid_amount", getContext().getString(R.string.please_enter_valid_amount), languageManager),
                            SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
                } else if ("PICKUPLOCATION".equalsIgnoreCase(getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd())
                        && loadUnloadManager.isLoadMandatory()
                        && loadUnloadStatus.getLoadedStatus() != 1) {
                    // Pickup with mandatory load: payment is blocked until the loaded status is
                    // exactly 1. OK only logs the event.
                    AlertDialogs.showSimpleAlertDialog(getActivity(), "",
                            CommonUtility.getLocalizedString("complete_load_process_before_payment", getContext().getResources().getString(R.string.complete_load_process_before_payment), languageManager),
                            -1, CommonUtility.getLocalizedString("OK", getContext().getResources().getString(R.string.OK), languageManager), new DialogActionListener() {
                                @Override
                                public void onNegative() {

                                }

                                @Override
                                public void onPositive() {
                                    analyticsTracker.logEvent("Payment_Pending_Load_Confirmed");
                                }
                            });
                } else if (("DELIVERYLOCATION".equalsIgnoreCase(getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd()))
                        && loadUnloadManager.isUnloadMandatory()
                        && loadUnloadStatus.getUnloadedStatus() != 1) {
                    // Delivery with mandatory unload: payment is blocked until the unloaded status
                    // is exactly 1.
                    AlertDialogs.showSimpleAlertDialog(getActivity(), "",
                            CommonUtility.getLocalizedString("complete_unload_process_before_payment", getContext().getResources().getString(R.string.complete_unload_process_before_payment), languageManager),
                            -1, CommonUtility.getLocalizedString("OK", getContext().getResources().getString(R.string.OK), languageManager), new DialogActionListener() {
                                @Override
                                public void onNegative() {

                                }

                                @Override
                                public void onPositive() {
                                    analyticsTracker.logEvent("Payment_Pending_Unload_Confirmed");
                                }
                            });
                } else if ("DELIVERYLOCATION".equalsIgnoreCase(getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd())
                        && featureFlags.hasAccess("Ezetap_QR_Code")) {

                    // From Android 12 (API S) Bluetooth access is a runtime permission. If the
                    // check fails, the click ends here and the user has to tap again.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && !checkBluetoothPermissions()) {
                        return;
                    }

                    // A delivery stop with Ezetap_QR_Code but without EZETAP_PAYMENT does nothing
                    // on this click and never reaches the manual save below.
                    if (featureFlags.hasAccess("EZETAP_PAYMENT")) {
                        Logger5.log(PaymentFragment.getLogTag(), "Click_btnQRProceed: OKOK_initEzetap_01");
                        String amtToBeCollected = amount.getText().toString().trim();

                        // The text is normalised before the locale-aware parse, and the double is
                        // passed on as text, e.g. 150 becomes "150.0".
                        double final_amount = CommonUtility.parseLocalizedNumber(getContext(), CommonUtility.normalizeNumber(amtToBeCollected));

                        initEzetap(PaymentFragment.this,
                                String.valueOf(final_amount), null,
                                4);

                        // The log line is stored on the fragment and then written to
                        // APICallLogs.txt.
                        PaymentFragment.setStrFileText(PaymentFragment.this, DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                                " : PaymentFragment : initializeEzetapQrCodeLayout : btnQrProceedQr : initEzetap with EZETAP_QR_CODE for ShipmentLocationId : "
                                + PaymentFragment.getShipmentLocationId(PaymentFragment.this));
                        NorvaLiaLocationService.Companion.appendToLogFile(getContext(), PaymentFragment.getStrFileText(PaymentFragment.this), "APICallLogs.txt");
                    }
                } else if (String.valueOf(trasanctionid1.getText()).equals(".")) {
                    SnackbarHelper.make(getActivity(), parentLayout, CommonUtility.getLocalizedString("please_enter_valid_amount", getContext().getString(R.string.please_enter_valid_amount), languageManager),
                            SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
                } else {
                    try {
                        // If the amount cannot be parsed, a warning is shown and the click stops
                        // here, so no transaction id is stored and the payment mode does not
                        // proceed.
                        setCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber(getContext(), String.valueOf(amount.getText().toString().trim())));
                        Logger5.log("DLC PaymentFragment", "collectedAmount_from_qrview : " + getCollectedAmount(PaymentFragment.this));
                    } catch (NumberFormatException e) {
                        showMessage(CommonUtility.getLocalizedString("please_enter_valid_amount", getContext().getString(R.string.please_enter_valid_amount), languageManager),
                                SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
                        return;
                    }
                    // The collected amount and the transaction id are set before
                    // proceedWithPaymentMode, which runs with these values.
                    setTransactionId(PaymentFragment.this, String.valueOf(trasanctionid1.getText()));
                    proceedWithPaymentMode("PAYMENT_qr_code_ezetap_mode");
                    String strFileText = DateUtils2.formatDate(System.currentTimeMillis(),
                            "dd MMM, yyyy HH:mm:ss") +
                            " : PaymentFragment : success response from Ezetap Qr Code Transaction :  transactionId = "
                            + PaymentFragment.getTransactionId(PaymentFragment.this);
                    NorvaLiaLocationService.Companion.appendToLogFile(getContext(), strFileText, "APICallLogs.txt");

                }
            }

        });
    }


    public EditText contactNumberEditText;
    public final void initializePaymentLinkLayout(View root) {

        TextInputLayout tilAmountCollected = root.findViewById(R.id.tilAmountToBeCollected);
        TextInputLayout tilContactNumber = root.findViewById(R.id.tilContactNumber);
        contactNumberEditText = root.findViewById(R.id.etContactNumber);
        amountEditText = root.findViewById(R.id.etAmountToBeCollected);
        verifyPaymentButton = root.findViewById(R.id.btnVerifyPayment);
        Button proceedButton = root.findViewById(R.id.btnProceed);
        proceedButton.setText(CommonUtility.getLocalizedString("COLLECT", requireContext().getResources().getString(R.string.COLLECT), languageManager));
        tilAmountCollected.setHint(CommonUtility.getLocalizedString("Amount", requireContext().getResources().getString(R.string.Amount),languageManager));
        verifyPaymentButton.setEnabled(true);
        contactNumberEditText.setEnabled(true);
        amountEditText.setEnabled(false);
        try {
            // The location is read fresh from the repository here instead of using the cached
            // shipmentLocation field.
            ShipmentLocationBean shipmentLocationEachTimeFromDB = loadUnloadManager.getShipmentLocationById(shipmentLocationId);
            List<String> nodeMobileNumbers = shipmentLocationEachTimeFromDB.getNodeMobileNumbers();
            // String.valueOf turns a null list into "null", so a missing list clears the contact
            // field. An empty list skips the size check and leaves the field unchanged.
            if ("null".equalsIgnoreCase(String.valueOf(nodeMobileNumbers)) || nodeMobileNumbers.toString().trim().isEmpty()) {
                contactNumberEditText.setText("");
            } else {
                ArrayList<String> mobileNumberPayment = (ArrayList<String>) shipmentLocationEachTimeFromDB.getNodeMobileNumbers();
                if (mobileNumberPayment.size() > 0) {
                    contactNumberEditText.setText(mobileNumberPayment.get(0));
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
        tilContactNumber.setHint(CommonUtility.getLocalizedString("ENTER_CONTACT_NUM", requireContext().getResources().getString(R.string.ENTER_CONTACT_NO),languageManager));

        // For delivery, collection is blocked once cash is collected, or when unload screen access
        // applies and the stop is not yet unloaded. The "collected" label is shown only in the
        // first case.
        if (shipmentLocation.getDeliveryTypeCd() != null && "DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
            if (loadUnloadStatus.getCashCollectedStatus() == 1 || (isUnLoadScreenAccess && loadUnloadStatus.getUnloadedStatus() < 1
            )) {
                proceedButton.setEnabled(false);
                if (loadUnloadStatus.getCashCollectedStatus() == 1) {
                    proceedButton.setText(CommonUtility.getLocalizedString("collected", requireContext().getResources().getString(R.string.collected),languageManager));
                }
                tilAmountCollected.setHint(CommonUtility.getLocalizedString("Amount", requireContext().getResources().getString(R.string.Amount),languageManager));
                amountEditText.setEnabled(false);
            }
        }
        // For pickup, the same rule uses the cash-paid and loaded statuses.
        if (shipmentLocation.getDeliveryTypeCd() != null && "PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
            if (loadUnloadStatus.getCashPaidStatus() == 1 || (isLoadScreenAccess && loadUnloadStatus.getLoadedStatus() == 0)) {
                proceedButton.setEnabled(false);
                if (loadUnloadStatus.getCashPaidStatus() == 1) {
                    proceedButton.setText(CommonUtility.getLocalizedString("collected", requireContext().getResources().getString(R.string.collected),languageManager));
                }
                tilAmountCollected.setHint(CommonUtility.getLocalizedString("Amount", requireContext().getResources().getString(R.string.Amount),languageManager));
                amountEditText.setEnabled(false);
            }
        }

        // This check runs after the status checks and can only disable the field further. The text
        // is greyed so the value reads as fixed.
        if (featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE") || isMultiSelected) {
            amountEditText.setEnabled(false);
            amountEditText.setTextColor(requireActivity().getResources().getColor(R.color.textSecondary));
        }
        // The amount is filled in before the watcher is attached, so this initial text is not
        // reformatted. A negative amount leaves the field empty.
        if (toBeCollectedAmount >= 0) {
            amountEditText.setText(CommonUtility.formatNumberNoCurrency(requireContext(), toBeCollectedAmount));
        }

        amountEditText.setLongClickable(false);
        amountEditText.setSelection(amountEditText.getText().toString().length());
        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The watcher detaches itself before rewriting the text, because the setText below
                // would otherwise call onTextChanged again and recurse. Every exit path has to
                // re-attach it, or formatting stops after one edit.
                amountEditText.removeTextChangedListener(this);
                int length = charSequence.toString().length();
                int descriptionLength = length - 1;
                // Empty text, for example after the last character is deleted, has nothing to
                // format, so the listener is re-attached and the text is left as it is.
                if (descriptionLength < 0) {
                    amountEditText.addTextChangedListener(this);
                    return;
                } else {
                    String beforeLastChar = "";

                    // The prefix stays "" when there is only one character. For "12.5" the prefix
                    // is "12." and LastChar is "5".
                    if (charSequence.toString().length() - 2 >= 0) {
                        beforeLastChar = charSequence.toString().substring(0, charSequence.toString().length() - 1);
                    }
                    String LastChar = Character.toString(charSequence.toString().charAt(descriptionLength));
                    // Only the newly typed last character is passed separately. The returned
                    // string replaces the whole field, so the caret is moved back to the end.
                    String formattedString = PaymentFragment.formatAmountInput(PaymentFragment.this, beforeLastChar, LastChar);
                    amountEditText.setText(formattedString);
                    amountEditText.setSelection(formattedString.length());

                    amountEditText.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        // Returning false from onCreateActionMode stops the cut/copy/paste menu from opening.
        // Together with the disabled long-click, this means text only arrives by typing and always
        // passes through the watcher.
        amountEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }

            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

        });
        // A tap moves the caret back to the end, which keeps edits at the last character that the
        // watcher formats.
        amountEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (amountEditText.getText().toString().length() > 0) {
                    amountEditText.setSelection(amountEditText.getText().toString().length());
                }
            }
        });
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is logged before any validation, so it also fires for
                // rejected taps.
                AppLogger.log(getLogTag(), " btnProceed_onClick_OK_PaymentLink");
                analyticsTracker.logEvent("SMS_Sent_For_Payment_Link");
                // A lone "." is rejected here; any other text goes on to be parsed.
                if (String.valueOf(amountEditText.getText()).equals(".")) {
                    SnackbarHelper
                            .make(requireActivity(), parentLayout, CommonUtility.getLocalizedString("please_enter_valid_amount",requireContext().getString(R.string.please_enter_valid_amount),languageManager), SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0)
                            .show();
                } else {
                    if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                        // When loading must come first, the tap ends with an informational dialog
                        // and nothing is sent.
                        if (loadUnloadManager.isLoadRequiredBeforePayment() && loadUnloadStatus.getLoadedStatus() != 1) {
                            AlertDialogs.showSimpleAlertDialog(requireActivity(), "", CommonUtility.getLocalizedString("complete_load_process_before_payment",requireContext().getResources().getString(R.string.complete_load_process_before_payment),languageManager), -1, CommonUtility.getLocalizedString("OK" ,requireContext().getResources().getString(R.string.OK),languageManager), new DialogActionListener() {
                                @Override
                                public void onNegative() {

                                }

                                @Override
                                public void onPositive() {
                                    analyticsTracker.logEvent("Payment_Pending_Load_Confirmed");
                                }
                            });
                            return;
                        }
                    } else if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                        if (loadUnloadManager.isUnloadRequiredBeforePayment() && loadUnloadStatus.getUnloadedStatus() != 1) {
                            AlertDialogs.showSimpleAlertDialog(requireActivity(), "", CommonUtility.getLocalizedString("complete_unload_process_before_payment",requireContext().getResources().getString(R.string.complete_unload_process_before_payment),languageManager), -1,  CommonUtility.getLocalizedString("OK" ,requireContext().getResources().getString(R.string.OK),languageManager), new DialogActionListener() {
                                @Override
                                public void onNegative() {

                                }

                                @Override
                                public void onPositive() {
                                    analyticsTracker.logEvent("Payment_Pending_Unload_Confirmed");
                                }
                            });
                            return;
                        }
                    }
                    if (isValidContactNumber(PaymentFragment.this, String.valueOf(contactNumberEditText.getText()))) {
                        String enteredAmount = amountEditText.getText().toString().trim();
                        // The stored amount is updated for every valid contact number, even when
                        // no payment is started below.
                        setToBeCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber(requireContext(), CommonUtility.nullToZero(enteredAmount.trim())));
                        // A payment link is started only for delivery stops and only with both
                        // flags. Pickup stops stop after updating the amount.
                        if ("DELIVERYLOCATION".equalsIgnoreCase(getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd()) && featureFlags.hasAccess("PAYMENT_LINK") && featureFlags.hasAccess("EZETAP_PAYMENT")) {
                            AppLogger.log(getLogTag(), "Click_btnCardProceed: OKOK_initEzetap_02");
                            String strAmount = amountEditText.getText().toString().trim();
                            double amount = CommonUtility.parseLocalizedNumber(requireContext(), CommonUtility.nullToZero(strAmount.trim()));
                            // The amount goes out as a Java double string, so "150" is sent as
                            // "150.0".
                            initEzetapPayment(PaymentFragment.this, String.valueOf(amount), String.valueOf(contactNumberEditText.getText()), 2);
                            /**
                             * Logs
                             */
                            setLogFileText(PaymentFragment.this, DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : PaymentFragment : initializePaymentLinkLayout : btnProceed : initEzetap with EZETAP_LINK for ShipmentLocationId : " + getShipmentLocationId(PaymentFragment.this));
                            // The entry is appended to APICallLogs.txt.
                            NorvaLiaLocationService.Companion.writeToLogFile(requireContext(), getLogFileText(PaymentFragment.this), "APICallLogs.txt");
                        }
                    }
                }
            }
        });
        // This overrides the unconditional enable done earlier in setup, so verify works only when
        // both flags are granted.
        if (featureFlags.hasAccess("EZETAP_PAYMENT") && featureFlags.hasAccess("PAYMENT_LINK")) {
            verifyPaymentButton.setEnabled(true);
            verifyPaymentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verifyPayment(PaymentFragment.this);
                }
            });
        } else {
            verifyPaymentButton.setEnabled(false);
        }

    }

    @Override
    public void onMposLaunchSuccess(){
        AppLogger.log("DLC PaymentFragment", "Success_Launch_MPOS_App");
    }




    // Touch 'n Go layout
    public final void initializeTouchNGoLayout(View view) {

        // Sets up the Touch 'n Go section. Apart from the network checks, shipmentLocation,
        // loadUnloadStatus and expandingItem5 are used without null checks, so they must be set
        // before this runs.
        imgBluetooth.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_remote_pay));

        TypefaceHelper typefaceUtils = new TypefaceHelper(getActivity());
        tvStatus.setTypeface(typefaceUtils.getTypeface());
        setStatusText(getString(R.string.connecting));

        RadioButton scanQrRadio = view.findViewById(R.id.rbTouchNGoScanQrCode);
        TextInputLayout tilAmountToCollect = view.findViewById(R.id.tilTouchNGoAmountToCollect);

        actionButton5 = view.findViewById(R.id.btnTouchNGoPayment);
        actionButton4 = view.findViewById(R.id.btnTouchNGoVerifyPayment);
        touchNGoAmountInput = view.findViewById(R.id.etTouchNGoAmountToCollect);

        // Without access the radio is hidden and left unchecked. The COLLECT and Verify buttons
        // are still set up.
        if (featureFlags.hasAccess("Touch n Go (E-Wallet)")) {
            scanQrRadio.setChecked(true);
            scanQrRadio.setVisibility(View.VISIBLE);
        } else {
            scanQrRadio.setVisibility(View.GONE);
        }

        // Each label uses the server-provided translation for its key, falling back to the bundled
        // string resource.
        actionButton5.setText(CommonUtility.getLocalizedString("COLLECT", getContext().getResources().getString(R.string.COLLECT), languageManager));
        scanQrRadio.setText(CommonUtility.getLocalizedString("touch_n_go", getContext().getResources().getString(R.string.touch_n_go), languageManager));
        tilAmountToCollect.setHint(CommonUtility.getLocalizedString("Amount", getContext().getResources().getString(R.string.Amount), languageManager));

        // A delivery stop is locked when cash is already collected, or when the user has unload
        // access and it is not yet unloaded. Both buttons and the field are disabled.
        if ((shipmentLocation.getDeliveryTypeCd() != null)
                && ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))
                && ((loadUnloadStatus.getCashCollectedStatus() == 1) || (isUnLoadScreenAccess && loadUnloadStatus.getUnloadedStatus() < 1))) {
            Logger5.log(_tag, "touchNGoApiCall_initializeTrueMoneyLayout_Delivery_PaidAmount: " + paidAmount + ",   toBeCollectedAmount: " + CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount));

            actionButton4.setEnabled(false);
            actionButton5.setEnabled(false);
            Logger5.log(_tag, "touchNGoApiCall_set_etTrueMoneyAmountToCollect04: 0" + ".00 = " + "0" + ".00");
            touchNGoAmountInput.setText("0" + ".00");
            touchNGoAmountInput.setEnabled(false);
            tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount));
            tilAmountToCollect.setHint(CommonUtility.getLocalizedString("Amount", getContext().getResources().getString(R.string.Amount), languageManager));

        }

        if ((shipmentLocation.getDeliveryTypeCd() != null)
                && ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))
                && ((loadUnloadStatus.getCashPaidStatus() == 1) || isLoadScreenAccess && loadUnloadStatus.getLoadedStatus() == 0)) {
            Logger5.log(_tag, "touchNGoApiCall_initializeTrueMoneyLayout_Pickup_PaidAmount: " + paidAmount + ",   toBeCollectedAmount: " + CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount));

            actionButton4.setEnabled(false);
            actionButton5.setEnabled(false);
            Logger5.log(_tag, "touchNGoApiCall_set_etTrueMoneyAmountToCollect05: " + "0" + ".00 = " + "0" + ".00");
            touchNGoAmountInput.setText("0" + ".00");
            touchNGoAmountInput.setEnabled(false);
            tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount));
            tilAmountToCollect.setHint(CommonUtility.getLocalizedString("Amount", getContext().getResources().getString(R.string.Amount), languageManager));
        }

        // Editing is blocked by the feature flag or by multi-selection. The grey text marks the
        // field as read-only, independent of the lock branches above.
        if (featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE") || isMultiSelected) {
            Logger5.log(_tag, "touchNGoApiCall_SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE = " + featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE"));
            touchNGoAmountInput.setEnabled(false);
            touchNGoAmountInput.setTextColor(getActivity().getResources().getColor(R.color.textSecondary));
        } else
            Logger5.log(_tag, "touchNGoApiCall_SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE = " + featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE"));

        // This runs after the delivery and pickup branches, so the text set here replaces their
        // 0.00. The disabled state they set is kept.
        if (toBeCollectedAmount >= 0) {
            Logger5.log(_tag, "touchNGoApiCall_initializeTouchNGoLayout_>=_PaidAmount: " + paidAmount + ",   toBeCollectedAmount: " + CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount) +
                    ",   collectedAmount: " + CommonUtility.formatNumberNoCurrency(getContext(), collectedAmount) + ",    isSTATUS_PAYMENT_TRUEMONEY: " + isSTATUS_PAYMENT_TRUEMONEY);
            // A negative due amount, or isSTATUS_PAYMENT_TRUEMONEY being set, shows 0.00.
            // Otherwise the field is prefilled with the due amount.
            if (isSTATUS_PAYMENT_TRUEMONEY) {
                Logger5.log(_tag, "touchNGoApiCall_set_etTrueMoneyAmountToCollect01: collectedAmount = " + CommonUtility.formatNumberNoCurrency(getContext(), collectedAmount));
                touchNGoAmountInput.setText("0" + ".00");
            } else {
                Logger5.log(_tag, "touchNGoApiCall_set_etTrueMoneyAmountToCollect02: collectedAmount = " + CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount));
                touchNGoAmountInput.setText(CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount));
            }
        } else {
            Logger5.log(_tag, "touchNGoApiCall_set_etTrueMoneyAmountToCollect03: " + "0" + ".00 = " + "0" + ".00");
            touchNGoAmountInput.setText("0" + ".00");
        }

        // Long press, the selection action mode (which returns false so it never starts) and the
        // click handler all keep input at the end of the text. Pasting or editing mid-text would
        // break the last-character split in the watcher.
        touchNGoAmountInput.setLongClickable(false);

        touchNGoAmountInput.setSelection(touchNGoAmountInput.getText().toString().length());

        touchNGoAmountInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Detach while reformatting so setText does not re-trigger this watcher
                touchNGoAmountInput.removeTextChangedListener(this);

                int ofset = s.toString().length() - 1;

                // Empty text, for example after deleting everything, gives -1. The listener must
                // be re-attached before returning or the field stops formatting.
                if (ofset < 0) {

                    touchNGoAmountInput.addTextChangedListener(this);

                    return;
                }

                String str = "";

                // A single character leaves no prior text, so formatAmountText gets "" plus that
                // character.
                if ((ofset - 1) < 0) {

                    str = "";

                } else {

                    str = s.toString().substring(0, s.toString().length() - 1);
                }

                String strNewText = Character.toString(s.toString().charAt(ofset));

                String df = formatAmountText(PaymentFragment.this, str, strNewText);

                Logger5.log(_tag, "touchNGoApiCall_set_etTrueMoneyAmountToCollect06: displayText = " + df);

                // This runs while detached, so setText does not re-enter onTextChanged. The cursor
                // is then moved to the end so the next keystroke appends again.
                touchNGoAmountInput.setText(df);

                touchNGoAmountInput.setSelection(df.length());

                touchNGoAmountInput.addTextChangedListener(this);

            }
        });

        touchNGoAmountInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {

                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

                return false;
            }
        });

        touchNGoAmountInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (touchNGoAmountInput.getText().toString().length() > 0) {
                    touchNGoAmountInput.setSelection(touchNGoAmountInput.getText().toString().length());
                }
            }
        });

        actionButton4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Logger5.log(_tag, "btnTouchNGoVerifyPayment");

                // Each click is timestamped and appended to APICallLogs.txt before the network
                // check, so offline attempts are recorded too.
                setStrFileText(PaymentFragment.this, DateUtils2.formatMillis(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : btnTouchNGoVerifyPayment : Clicked");

                NorvaLiaLocationService.Companion.appendLogToFile(getContext(), getStrFileText(PaymentFragment.this), "APICallLogs.txt");

                if (CommonUtility.isConnectedToNetwork(getActivity())) {
                    // Verification is sent only when redirection data exists; otherwise the click
                    // does nothing after logging. The amount sent is the stored due amount, not
                    // the field text.
                    if (getDlcEntitiesRedirection(PaymentFragment.this) != null) {
                        Logger5.log(_tag, "callTouchNGoVerifyPayment_APICall from here");
                        requestTouchNGoPayment(PaymentFragment.this, PaymentFragment.getInstance().getActivity(), "verify",
                                "", "", "", "", "", 0, false, String.valueOf(getToBeCollectedAmount(PaymentFragment.this)));
                    }
                } else {
                    // Offline, no request is made and a localized warning is shown at the top.
                    String message = CommonUtility.getLocalizedString(
                            "network_error",
                            getActivity().getString(R.string.network_error), languageManager);
                    showMessage(message, SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
                }
            }
        });

        actionButton5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Logger5.log(_tag, "Click_btnTouchNGoPayment");

                setStrFileText(PaymentFragment.this, (DateUtils2.formatMillis(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : btnTouchNGoPayment : Clicked"));

                NorvaLiaLocationService.Companion.appendLogToFile(getContext(), getStrFileText(PaymentFragment.this), "APICallLogs.txt");

                if (CommonUtility.isConnectedToNetwork(getActivity())) {

                    // With EXACT_PAYMENT_AMOUNT the API is called only after isValidTouchNGo
                    // passes, and a failed check goes to validateTouchNGoPayment instead. Without
                    // the flag the amount is sent unchecked.
                    if (featureFlags.hasAccess("EXACT_PAYMENT_AMOUNT")) {
                        if (isValidTouchNGo(PaymentFragment.this)) {

                            Logger5.log(_tag, "Click_btnTouchNGoPayment_AccessOn_amount_validated_call_api");
                            callTouchNGoPaymentApi(PaymentFragment.this);
                        } else {

                            Logger5.log(_tag, "Click_btnTouchNGoPayment_AccessOn_amount_inValidated_Call_isValidTouchNGoPayment");
                            validateTouchNGoPayment(PaymentFragment.this);
                        }
                    } else {

                        Logger5.log(_tag, "Click_btnTouchNGoPayment_AccessOff_amount_validated_call_api");
                        callTouchNGoPaymentApi(PaymentFragment.this);
                    }
                } else {

                    String message = CommonUtility.getLocalizedString(
                            "network_error",
                            getActivity().getString(R.string.network_error), languageManager);
                    showMessage(message, SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
                }
            }
        });

        // Choosing the QR option only toggles the expandable section; it does not start a payment.
        scanQrRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Logger5.log(_tag, "Click_rbTouchNGoScanQrCode");

                expandingItem5.toggleExpanded();
            }
        });
    }


    //region Variables
    //endregion Variables

    //region TrueMoney

    /**
     * Set up the TrueMoney layout with defaults and an input logic to the edit text. <br> Also
     * initialize the action listeners.
     */

    public final void initializeTrueMoneyLayout(View view) {
        imgBluetooth.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                R.drawable.ic_remote_pay));
        Typeface myTypeFace = new TypefaceHelper(getActivity()).getTypeface();
        tvStatus.setTypeface(myTypeFace);

        setStatusText(getString(R.string.connecting));
        RadioButton rbTrueMoneyScanQrCode = view.findViewById(R.id.rbTrueMoneyScanQrCode);
        TextInputLayout tilTrueMoneyAmountToCollect = view.findViewById(R.id.tilTrueMoneyAmountToCollect);
        actionButton6 = view.findViewById(R.id.btnTrueMoneyScan);
        actionButton3 = view.findViewById(R.id.btnTrueMoneyVerifyPayment);
        amountEditText3 = view.findViewById(R.id.etTrueMoneyAmountToCollect);
        //region SCAN QR CODE
        if (featureFlags.hasAccess("Scan to collect payment")) {
            rbTrueMoneyScanQrCode.setChecked(true);
            rbTrueMoneyScanQrCode.setVisibility(View.VISIBLE);
        } else {
            rbTrueMoneyScanQrCode.setVisibility(View.GONE);
        }
        tilTrueMoneyAmountToCollect.setHint(CommonUtility.getLocalizedString("Amount", getContext().getResources().getString(R.string.Amount),languageManager));
        // Verify starts enabled and is only turned off by the delivery or pickup lock checks
        // below.
        actionButton3.setEnabled(true);

        String localisedCash = CommonUtility
                .getLocalizedTitle("cash_uppercase",
                        getContext().getResources().getString(R.string.cash_uppercase),languageManager,false);
        if (localisedCash.equals(getContext().getResources().getString(R.string.cash_uppercase))) {
            rbTrueMoneyScanQrCode.setText(CommonUtility.getLocalizedString("scan_qr_code",getContext().getResources().getString(R.string.scan_qr_code),languageManager));
        } else {
            rbTrueMoneyScanQrCode.setText(CommonUtility.getLocalizedString("scan_qr_code",getContext().getResources().getString(R.string.scan_qr_code),languageManager));
        }

        // For a delivery location, already collected cash, or unload access with nothing unloaded
        // yet, locks both buttons and shows 0.00 in a disabled field. The remaining amount still
        // appears in tvValueAmountToCollected.
        if (shipmentLocation.getDeliveryTypeCd() != null && "DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && (loadUnloadStatus.getCashCollectedStatus() == 1 || (isUnLoadScreenAccess && loadUnloadStatus.getUnloadedStatus() < 1))) {
            Logger3.info(_tag, "trueMoneyApiCall_initializeTrueMoneyLayout_Delivery_PaidAmount: " + paidAmount + ",   toBeCollectedAmount: " + CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount));
            actionButton3.setEnabled(false);
            actionButton6.setEnabled(false);
            Logger3.info(_tag, "trueMoneyApiCall_set_etTrueMoneyAmountToCollect04: 0.00 = 0.00");
            amountEditText3.setText("0.00");
            amountEditText3.setEnabled(false);
            tvValueAmountToCollected.setText(CommonUtility.formatAmountNoCurrency(getContext(), Double.valueOf(toBeCollectedAmount)));
            tilTrueMoneyAmountToCollect.setHint(CommonUtility.getLocalizedString("Amount",getContext().getResources().getString(R.string.Amount),languageManager));
        }

        // Same lock for a pickup location, keyed on cash paid status and on load access with
        // loaded status exactly 0.
        if (shipmentLocation.getDeliveryTypeCd() != null && "PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && (loadUnloadStatus.getCashPaidStatus() == 1 || (isLoadScreenAccess && loadUnloadStatus.getLoadedStatus() == 0))) {
            Logger3.info(_tag, "trueMoneyApiCall_initializeTrueMoneyLayout_Pickup_PaidAmount: " + paidAmount + ",   toBeCollectedAmount: " + CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount));
            actionButton3.setEnabled(false);
            actionButton6.setEnabled(false);
            Logger3.info(_tag, "trueMoneyApiCall_set_etTrueMoneyAmountToCollect05: 0.00 = 0.00");
            amountEditText3.setText("0.00");
            amountEditText3.setEnabled(false);
            tvValueAmountToCollected.setText(CommonUtility.formatAmountNoCurrency(getContext(), Double.valueOf(toBeCollectedAmount)));
            tilTrueMoneyAmountToCollect.setHint(CommonUtility.getLocalizedString("Amount",getContext().getResources().getString(R.string.Amount),languageManager));
        }

        // Either the flag or a multi-selection makes the amount read-only and greys the text.
        // Otherwise the field keeps whatever enabled state was set above.
        if (featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE") || isMultiSelected) {
            Logger3.info(_tag, "trueMoneyApiCall_SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE_if = " + featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE"));
            amountEditText3.setEnabled(false);
            amountEditText3.setTextColor(getActivity().getResources().getColor(R.color.textSecondary));
        } else {
            Logger3.info(_tag, "trueMoneyApiCall_SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE_else = " + featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE"));
        }
        // A negative amount to collect is shown as 0.00. A completed TrueMoney status also shows
        // 0.00 instead of the remaining amount.
        if (toBeCollectedAmount >= 0) {
            Logger3.info(_tag, "trueMoneyApiCall_initializeTrueMoneyLayout_>=_PaidAmount: " + paidAmount + ",   toBeCollectedAmount: " + CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount) + ",   collectedAmount: " + CommonUtility.formatNumberNoCurrency(getContext(), collectedAmount) + ",    isSTATUS_PAYMENT_TRUEMONEY: " + isSTATUS_PAYMENT_TRUEMONEY);
            if (isSTATUS_PAYMENT_TRUEMONEY) {
                Logger3.info(_tag, "trueMoneyApiCall_set_etTrueMoneyAmountToCollect01: collectedAmount = " + CommonUtility.formatNumberNoCurrency(getContext(), collectedAmount));
                amountEditText3.setText("0.00");
            } else {
                Logger3.info(_tag, "trueMoneyApiCall_set_etTrueMoneyAmountToCollect02: collectedAmount = " + CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount));
                amountEditText3.setText(CommonUtility.formatAmountNoCurrency(getContext(), Double.valueOf(toBeCollectedAmount)));
            }
        } else {
            Logger3.info(_tag, "trueMoneyApiCall_set_etTrueMoneyAmountToCollect03: 0.00 = 0.00");
            amountEditText3.setText("0.00");
        }
        // Long press and the selection action mode (which refuses to start) block paste and
        // selection edits. The watcher only interprets the final character, so text inserted
        // elsewhere would not be handled.
        amountEditText3.setLongClickable(false);
        amountEditText3.setSelection(amountEditText3.getText().toString().length());
        // input logic to the edit text
        amountEditText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // remove this listener, so it won't do an endless loop
                amountEditText3.removeTextChangedListener(this);
                String withoutLastChar;
                String lastTypedChar;

                // Only the last character is treated as new input. For example "12.5" gives
                // lastCharIdx 3, withoutLastChar "12." and lastTypedChar "5"; empty text gives -1
                // and returns unchanged.
                final int lastCharIdx = s.toString().length() - 1;
                final int slasdkdCharIdx = lastCharIdx - 1;

                if (lastCharIdx < 0) {
                    amountEditText3.addTextChangedListener(this);
                    return;
                }
                // A single-character text has no prefix, so the prefix becomes "" instead of
                // calling subSequence(0, 0) on the string.
                if (slasdkdCharIdx < 0) {
                    withoutLastChar = "";
                } else {
                    withoutLastChar = (String) s.toString().subSequence(0, s.toString().length() - 1);
                }
                lastTypedChar = Character.toString(s.toString().charAt(lastCharIdx));

                // handleAmountInput decides the whole displayed text from the prefix and the typed
                // character. The cursor is then forced to the end so the next keystroke is again
                // the last character.
                final String handledDigits = handleAmountInput(PaymentFragment.this, withoutLastChar, lastTypedChar);
                Logger3.info(getLogTag(), "trueMoneyApiCall_set_etTrueMoneyAmountToCollect06: displayText = " + handledDigits);
                amountEditText3.setText(handledDigits);
                amountEditText3.setSelection(handledDigits.length());
                amountEditText3.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });
        //Disables copy,paste and share options from context menu
        amountEditText3.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        // Tapping inside the field moves the cursor back to the end, keeping typing at the
        // position the watcher expects.
        amountEditText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (amountEditText3.getText().toString().length() > 0)
                    amountEditText3.setSelection(amountEditText3.getText().toString().length());
            }
        });
        //endregion

        actionButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger3.info(getLogTag(), "Click_btnTrueMoneyVerifyPayment");
                analyticsTracker.logEvent("TrueMoney_Payment_Verify_Clicked");
                setStrFileText(PaymentFragment.this, DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + "btnTrueMoneyVerifyPayment : Clicked");
                NorvaLiaLocationService.Companion.writeLogToFile(getContext(), getStrFileText(PaymentFragment.this), "APICallLogs.txt");
                // Both buttons check connectivity first and show a warning snackbar instead of
                // making a call while offline.
                if (CommonUtility.isConnectedToNetwork(getActivity())) {

                    // Verification is forwarded only when a redirection target exists. It sends
                    // "verify" with empty strings and a zero amount, so no amount from the field
                    // is used here.
                    if (getDlcEntitiesRedirection(PaymentFragment.this) != null) {
                        forwardCollectedAmount(PaymentFragment.this, "verify", "", "", "", 0.0);
                    }

                } else {
                    showSnackbar(CommonUtility.getLocalizedString("network_error", getActivity().getString(R.string.network_error), languageManager), SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
                }
            }
        });
        actionButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger3.info(getLogTag(), "Click_btnTrueMoneyScan");
                analyticsTracker.logEvent("TrueMoney_Payment_Scan_Clicked");
                setStrFileText(PaymentFragment.this, DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + "btnTrueMoneyScan : Clicked");
                NorvaLiaLocationService.Companion.writeLogToFile(getContext(), getStrFileText(PaymentFragment.this), "APICallLogs.txt");
                if (CommonUtility.isConnectedToNetwork(getActivity())) {
                    // With EXACT_PAYMENT_AMOUNT granted, the scan starts only after the entered
                    // amount passes validation. Without it, any amount goes straight to the scan.
                    if (featureFlags.hasAccess("EXACT_PAYMENT_AMOUNT")) {
                        if (isValidTrueMoney(PaymentFragment.this)) {
                            startTrueMoneyScan(PaymentFragment.this);
                        } else {
                            handleInvalidTrueMoneyAmount(PaymentFragment.this);
                        }
                    } else {
                        startTrueMoneyScan(PaymentFragment.this);
                    }
                } else {
                    showSnackbar(CommonUtility.getLocalizedString("network_error", getActivity().getString(R.string.network_error), languageManager), SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
                }
            }
        });

        rbTrueMoneyScanQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger3.info(getLogTag(), "Click_rbTrueMoneyScanQrCode");
                // Selecting the QR option opens or closes the expandable section holding the scan
                // controls.
                expandingItem4.toggleExpanded();
            }
        });
    }

    //endregion TrueMoney

    @Override
    public void changeStatusAndCall(String partnerEventType) {
        // Builds a PaymentDetails record from the current location, time and amounts and hands it
        // to the collection handler for the given partner event type.
        LatLng lastLocation = CommonUtility.getLastKnownLatLng("DLC PaymentFragment", injectedProvider);
        double latitude, longitude;
        try {
            latitude = lastLocation.latitude;
            longitude = lastLocation.longitude;
        } catch (Exception e) {
            Logger3.logException(e);
            latitude = initialVal;
            longitude = initialVal;
            Logger3.error("DLC PaymentFragment", "AddRecordServiceNew instance is null");
        }
        // The pattern appends a literal Z, so the suffix is fixed text and not derived from the
        // time zone.
        timestamp = DateUtils2.formatIsoTimestamp(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss'Z'");

        PaymentDetails paymentDetails = new PaymentDetails();

        // Card and ezetap QR event types are renamed to their payment modes, ignoring case. Any
        // other type, such as "CASH" or "TrueMoney", is stored unchanged as the mode.
        if (partnerEventType.equalsIgnoreCase("CARD_AUTO_PAYMENT")) {
            paymentDetails.setPaymentMode("CARD_AUTO");
        } else if (partnerEventType.equalsIgnoreCase("CARD_MANUAL_PAYMENT")) {
            paymentDetails.setPaymentMode("CARD_MANUAL");
        } else if (partnerEventType.equalsIgnoreCase("PAYMENT_qr_code_ezetap_mode")) {
            paymentDetails.setPaymentMode("QR_CODE");
        } else {
            paymentDetails.setPaymentMode(partnerEventType);
        }
        Logger3.info("DLC PaymentFragment", "trueMoneyApiCall_changeStatusAndCall: paidAmount= " + paidAmount + ",   toBeCollectedAmount = " + toBeCollectedAmount + ",  withcurrency_paidAmount = " + currency + CommonUtility.formatNumberNoCurrency(getContext(), paidAmount) + ",  withcurrency_toBeCollectedAmount = " + currency + CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount) + ",   collectedAmount = " + collectedAmount);

        // The submitted amount is collectedAmount. paidAmount and toBeCollectedAmount only appear
        // in the log line above.
        paymentDetails.setAmount(collectedAmount);
        paymentDetails.setShipmentId(shipmentId);
        paymentDetails.setLatitude(latitude);
        paymentDetails.setLongitude(longitude);
        paymentDetails.setTimestamp(timestamp);
        paymentDetails.setShipmentLocationId(shipmentLocationId);
        paymentDetails.setDeliveryType(shipmentLocation.getDeliveryTypeCd());
        paymentDetails.setTransactionId(transactionId);
        // A failure while writing the log file is swallowed so that it cannot stop the payment
        // from being dispatched.
        try {
            String content = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : PaymentFragment : changeStatusAndCall_webhook_cashCollected_data = " + paymentDetails.toString();
            NorvaLiaLocationService.Companion.writeLogToFile(getContext(), content, "APICallLogs.txt");
        } catch (Exception e) {
            Logger3.logException(e);
        }

        // Unlike the mapping above, this switch is case-sensitive. A type differing only in case,
        // or an unknown type, reaches default and nothing is submitted.
        switch (partnerEventType) {
            case "CASH":
                collectPayment(paymentDetails);
                break;
            case "CARD_AUTO_PAYMENT":
            case "CARD_MANUAL_PAYMENT":
                collect_CardPayment(paymentDetails);
                break;
            case "eGHL - Touch n Go":
                completeOnlinePayment(paymentDetails);
                break;
            case "TrueMoney":
                completeGatewayPayment(paymentDetails);
                break;
            case "CIMB_Card":
                paymentCIMB_PlugNPay_OKOK(paymentDetails);
                break;
            case "PAYMENT_LINK":
                paymentLinkData_OKOK(paymentDetails);
                break;
            case "PAYMENT_qr_code_ezetap_mode":
                onCollectCardPayment(paymentDetails);
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        // The superclass handling runs first. The log write afterwards cannot throw out of this
        // method.
        super.onDestroyView();
        try {
            String content = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : DLC PaymentFragment : screen is minimizing or closing, shipmentLocationId : " + shipmentLocationId;
            NorvaLiaLocationService.Companion.writeLogToFile(getContext(), content, "APICallLogs.txt");
        } catch (Exception e) {
            Logger3.logException(e);
        }
    }

    /**
     * Request code for the Bluetooth permission request below. The grant result comes back under
     * this value.
     */
    private static final int REQUEST_CODE_PERMISSION_BLUETOOTH = 101;

    /**
     * Returns true only if the given permission is already granted. Otherwise it asks for all
     * three Bluetooth permissions and returns false at once, before the user has answered, so the
     * caller has to retry after the grant.
     */
    public final boolean checkBluetoothPermissions(String permission) {
            if (ContextCompat.checkSelfPermission(requireHostContext(), permission) != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_ADVERTISE ,
                                Manifest.permission.BLUETOOTH_CONNECT},
                        REQUEST_CODE_PERMISSION_BLUETOOTH);
                return false;
            } else {
                return true;
            }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger5.debug(_tag, "lifecycle_onDetach");
    }

    /**
     * Accepts only a non-empty string of exactly 10 characters. The characters themselves are not
     * checked, so "12345abcde" passes.
     */
    public final boolean validatePhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            showSnackbarMessage(CommonUtility.getLocalizedString("number_is_empty",
                            requireContext().getString(R.string.number_is_empty), languageManager),
                    SnackbarHelper.MessageType.WARNING,
                    SnackbarHelper.MessagePosition.TOP,
                    -1);
            return false;
        } else if (phoneNumber.length() != 10) {
            showSnackbarMessage(CommonUtility.getLocalizedString("invalid_number",
                            requireContext().getString(R.string.invalid_number), languageManager),
                    SnackbarHelper.MessageType.WARNING,
                    SnackbarHelper.MessagePosition.TOP,
                    -1);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Starts a CIMB_PlugNPay collection for the given amount text. The order is: reject a lone
     * ".", block while loading or unloading is still due, then parse and compare with the amount
     * due. Unlike processTouchNGoPayment, the text is used as given, without removeGrouping.
     */
    public final void processCimbPlugNPayPayment(String strTouchNGoEdtText) {
        analyticsTracker.trackEvent("CIMB_PlugNPay_Payment_Confirmed");
        // A lone "." passes TextUtils.isEmpty but is not a number, so it is rejected here, before
        // any parsing.
        if (strTouchNGoEdtText.equals(".")) {
            Logger5.debug("DLC PaymentFragment", "CIMB_PlugNPayCall_isValidCIMB_PlugNPayPayment_dot");
            SnackbarHelper.makeSnackbar(requireActivity(), parentLayout,
                            CommonUtility.getLocalizedString("please_enter_valid_amount",
                                    requireContext().getString(R.string.please_enter_valid_amount), languageManager),
                            SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
            isValidCIMB_PlugNPay = false;
        } else {
            // For a pickup stop, payment waits until the load step reports status 1. For a
            // delivery stop it waits for the unload step. Any other delivery type skips this
            // check.
            if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                if (loadUnloadManager.isLoadRequired() && loadUnloadStatus.getLoadedStatus() !=
                        1) {
                    AlertDialogs.showSimpleAlertDialog(requireActivity(), "",
                            CommonUtility.getLocalizedString("complete_load_process_before_payment",
                                    requireContext().getResources().getString(R.string.complete_load_process_before_payment), languageManager),
                            -1, CommonUtility.getLocalizedString("OK",
                                    requireContext().getResources().getString(R.string.OK), languageManager),
                            new DialogActionListener() {
                                @Override
                                public void onPositive() {
                                    analyticsTracker.trackEvent("Payment_Pending_Load_Confirmed_touchNGo");
                                }

                                @Override
                                public void onNegative() {
                                    analyticsTracker.trackEvent("Payment_Pending_Load_Cancelled_touchNGo");
                                }
                            });
                    isValidCIMB_PlugNPay = false;
                    return;
                }
            } else if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                if (loadUnloadManager.isUnloadRequired() && loadUnloadStatus.getUnloadedStatus() !=
                        1) {
                    AlertDialogs.showSimpleAlertDialog(requireActivity(), "",
                            CommonUtility.getLocalizedString("complete_unload_process_before_payment",
                                    requireContext().getResources().getString(R.string.complete_unload_process_before_payment), languageManager),
                            -1, CommonUtility.getLocalizedString("OK",
                                    requireContext().getResources().getString(R.string.OK), languageManager),
                            new DialogActionListener() {
                                @Override
                                public void onPositive() {
                                    analyticsTracker.trackEvent("Payment_Pending_Load_Cancelled_touchNGo");
                                }

                                @Override
                                public void onNegative() {
                                    analyticsTracker.trackEvent("Payment_Pending_Unload_Cancelled_touchNGo");
                                }
                            });
                    isValidCIMB_PlugNPay = false;
                    return;
                }

            }

            // Empty text only shows a warning. No payment is started on that path.
            if (!TextUtils.isEmpty(strTouchNGoEdtText)) {
                Logger5.debug("DLC PaymentFragment", "CIMB_PlugNPayApiCall_isValidTouchNGoPayment_payment_not_blank: " + strTouchNGoEdtText);
                try {
                    strTouchNGoEdtAmount = strTouchNGoEdtText;
                    // The text is String.valueOf of the collected amount, with a '.' decimal
                    // separator whatever the locale. A malformed amount throws
                    // NumberFormatException, which is caught below.
                    collectedAmount = Double.parseDouble(CommonUtility.nullToZero(strTouchNGoEdtAmount));
                    // The amount due is formatted and then parsed back in the same locale, which
                    // rounds it to the precision the user sees. The comparison below then works
                    // on displayed values.
                    toBeCollectedAmount = CommonUtility.parseLocalizedNumber(requireContext(), CommonUtility
                            .formatNumberNoCurrency(requireContext(), toBeCollectedAmount));
                    Logger5.debug("DLC PaymentFragment", "EXACT_PAYMENT_AMOUNT_collectedAmount : " + collectedAmount);

                    // Without EXACT_PAYMENT_AMOUNT access, this method starts neither the reason
                    // screen nor the payment.
                    if (featureFlags.hasAccess("EXACT_PAYMENT_AMOUNT")) {
                        Logger5.debug("DLC PaymentFragment", "CIMB_PlugNPayApiCall_isValidCIMB_PlugNPayPayment: collectedAmount = "+collectedAmount + ",   toBeCollectedAmount: " + toBeCollectedAmount + ",    paidAmount: " + paidAmount);
                        // This amounts to "not equal". If either side is NaN, both comparisons are
                        // false and the payment starts directly.
                        if ((collectedAmount) > toBeCollectedAmount ||
                                (collectedAmount) < (toBeCollectedAmount)) {
                            Logger5.debug("DLC PaymentFragment", "CIMB_PlugNPayApiCall_isValidCIMB_PlugNPayPayment: If");

                            // The amount differs from the one due, so a payment reason is asked for first
                            try {
                                isValidCIMB_PlugNPay = true;
                                Intent intent = new Intent(mPaymentFragment.requireContext(), CompletePartialActivity.class);
                                intent.putExtras(arguments);
                                intent.putExtra("MODE_REASONS", "PAYMENTREASON");
                                // Request code 2011 marks the CIMB_PlugNPay reason result. It must
                                // stay distinct from 2010, which processTouchNGoPayment uses.
                                CommonUtility.startFragmentActivityForResult(mPaymentFragment, intent, 2011);
                                // Returning here leaves the payment to be started once the reason
                                // screen has returned.
                                return;
                            } catch (Exception e) {
                                Logger5.debug("DLC PaymentFragment", e.getMessage());
                            }
                        } else {
                            Logger5.debug("DLC PaymentFragment", "CIMB_PlugNPayApiCall_isValidCIMB_PlugNPayPayment: else_call_cimbPlugNPayData");

                            // The exact amount is due, so the payment starts right away with the
                            // original text, not the parsed value.
                            startCimbPlugNPayActivity("collect", strTouchNGoEdtText);
                        }


                    }
                } catch (NumberFormatException e) {
                    Logger5.debug("DLC PaymentFragment", "CIMB_PlugNPayApiCall_isValidCIMB_PlugNPayPayment_catch");
                    showSnackbarMessage(CommonUtility.getLocalizedString(
                                    "please_enter_valid_amount",
                                    requireContext().getString(R.string.please_enter_valid_amount), languageManager),
                            SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
                    return;
                }
            } else {
                Logger5.debug("DLC PaymentFragment", "CIMB_PlugNPayApiCall_isValidCIMB_PlugNPayPayment_blank_else");
                showSnackbarMessage(CommonUtility.getLocalizedString("please_enter_valid_amount",
                                requireContext().getString(R.string.please_enter_valid_amount), languageManager),
                        SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
            }
            // This runs after both the parsed and the blank-text paths. It checks whatever
            // collectedAmount currently holds.
            if (collectedAmount < 0) {
                Logger5.debug("DLC PaymentFragment", "CIMB_PlugNPayApiCall_isValidCIMB_PlugNPayPayment_If_collectedAmount");
                SnackbarHelper.makeSnackbar(requireActivity(), parentLayout,
                                CommonUtility.getLocalizedString("please_enter_valid_amount",
                                        requireContext().getString(R.string.please_enter_valid_amount), languageManager),
                                SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0)
                        .show();
            }
        }
    }

    @Override
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        Logger5.debug("DLC PaymentFragment", "Inside setTransactionId transactionId = " + transactionId);
    }

    /**
     * TouchNGo counterpart of processCimbPlugNPayPayment. It reads touchNGoAmountInput directly
     * and strips grouping before parsing.
     */
    public final void processTouchNGoPayment() {
        analyticsTracker.trackEvent("TouchNGo_Payment_Confirmed");
        Logger5.debug("DLC PaymentFragment", "touchNGoApiCall_isValidTouchNGoPayment_: " + touchNGoAmountInput.getText());
        // String.valueOf guards the comparison against a null Editable. A lone "." is rejected
        // before the load or unload gate.
        if (String.valueOf(touchNGoAmountInput.getText()).equals(".")) {
            Logger5.debug("DLC PaymentFragment", "touchNGoApiCall_isValidTouchNGoPayment_dot");
            SnackbarHelper.makeSnackbar(requireActivity(), parentLayout,
                            CommonUtility.getLocalizedString("please_enter_valid_amount",
                                    requireContext().getString(R.string.please_enter_valid_amount), languageManager),
                            SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
            isValidTouchNGo = false;
        } else {
            // The same gate as the CIMB_PlugNPay path: a pickup stop needs loaded status 1 and a
            // delivery stop needs unloaded status 1 when the matching step is required.
            if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                if (loadUnloadManager.isLoadRequired() && loadUnloadStatus.getLoadedStatus() !=
                        1) {
                    AlertDialogs.showSimpleAlertDialog(requireActivity(), "",
                            CommonUtility.getLocalizedString("complete_load_process_before_payment",
                                    requireContext().getResources().getString(R.string.complete_load_process_before_payment), languageManager),
                            -1, CommonUtility.getLocalizedString("OK",
                                    requireContext().getResources().getString(R.string.OK), languageManager),
                            new DialogActionListener() {
                                @Override
                                public void onPositive() {
                                    analyticsTracker.trackEvent("Payment_Pending_Load_Confirmed_touchNGo");
                                }

                                @Override
                                public void onNegative() {
                                    analyticsTracker.trackEvent("Payment_Pending_Load_Cancelled_touchNGo");
                                }
                            });
                    isValidTouchNGo = false;
                    return;
                }
            } else if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                if (loadUnloadManager.isUnloadRequired() && loadUnloadStatus.getUnloadedStatus() !=
                        1) {
                    AlertDialogs.showSimpleAlertDialog(requireActivity(), "",
                            CommonUtility.getLocalizedString("complete_unload_process_before_payment",
                                    requireContext().getResources().getString(R.string.complete_unload_process_before_payment), languageManager),
                            -1, CommonUtility.getLocalizedString("OK",
                                    requireContext().getResources().getString(R.string.OK), languageManager),
                            new DialogActionListener() {
                                @Override
                                public void onPositive() {
                                    analyticsTracker.trackEvent("Payment_Pending_Load_Cancelled_touchNGo");
                                }

                                @Override
                                public void onNegative() {
                                    analyticsTracker.trackEvent("Payment_Pending_Unload_Cancelled_touchNGo");
                                }
                            });
                    isValidTouchNGo = false;
                    return;
                }

            }

            if (!TextUtils.isEmpty(touchNGoAmountInput.getText().toString())) {
                Logger5.debug("DLC PaymentFragment", "touchNGoApiCall_isValidTouchNGoPayment_payment_not_blank");
                try {
                    // Grouping separators are removed first, so an input written as "1,234.50"
                    // reaches the parser as "1234.50", provided ',' is the grouping mark.
                    strTouchNGoEdtAmount = removeGrouping(touchNGoAmountInput.getText().toString());
                    collectedAmount = CommonUtility.parseLocalizedNumber(requireContext(), CommonUtility.nullToZero(strTouchNGoEdtAmount));
                    // Rounds the amount due to its displayed form, so it compares against the same
                    // precision as the input.
                    toBeCollectedAmount = Double.parseDouble(removeGrouping(CommonUtility
                            .formatNumberNoCurrency(requireContext(), toBeCollectedAmount)));

                    if (featureFlags.hasAccess("EXACT_PAYMENT_AMOUNT")) {
                        Logger5.debug("DLC PaymentFragment", "touchNGoApiCall__isValidTouchNGoPayment: collectedAmount = "+collectedAmount + ",   toBeCollectedAmount: " + toBeCollectedAmount + ",    paidAmount: " + paidAmount);
                        // The same not-equal test as the CIMB_PlugNPay path. An amount under or
                        // over the amount due needs a reason first.
                        if ((collectedAmount) > toBeCollectedAmount ||
                                (collectedAmount) < (toBeCollectedAmount)) {
                            Logger5.debug("DLC PaymentFragment", "touchNGoApiCall__isValidTrueMoneyPayment: If");

                            // The amount differs from the one due, so a payment reason is asked for first
                            try {
                                isValidTouchNGo = true;
                                Intent intent = new Intent(mPaymentFragment.requireContext(), CompletePartialActivity.class);
                                intent.putExtras(arguments);
                                intent.putExtra("MODE_REASONS", "PAYMENTREASON");
                                // Request code 2010 marks the TouchNGo reason result, separate
                                // from 2011.
                                CommonUtility.startFragmentActivityForResult(mPaymentFragment, intent, 2010);
                                return;
                            } catch (Exception e) {
                                Logger5.debug("DLC PaymentFragment", e.getMessage());
                            }
                        } else {
                            Logger5.debug("DLC PaymentFragment", "touchNGoApiCall_isValidTouchNGoPayment: else_call_touchNGoData");

                            // The exact amount is due, so the TouchNGo payment starts without a
                            // reason.
                            onTouchNGoPaymentClick();
                        }


                    }
                } catch (NumberFormatException e) {
                    Logger5.debug("DLC PaymentFragment", "touchNGoApiCall_isValidTouchNGoPayment_catch");
                    showSnackbarMessage(CommonUtility.getLocalizedString(
                                    "please_enter_valid_amount",
                                    requireContext().getString(R.string.please_enter_valid_amount), languageManager),
                            SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
                    return;
                }
            } else {
                Logger5.debug("DLC PaymentFragment", "touchNGoApiCall_isValidTouchNGoPayment_blank_else");
                showSnackbarMessage(CommonUtility.getLocalizedString("please_enter_valid_amount",
                                requireContext().getString(R.string.please_enter_valid_amount), languageManager),
                        SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
            }
            // This check is reached only when no earlier branch has returned, and it uses the
            // current collectedAmount.
            if (collectedAmount < 0) {
                Logger5.debug("DLC PaymentFragment", "touchNGoApiCall_isValidTouchNGoPayment_If_collectedAmount");
                SnackbarHelper.makeSnackbar(requireActivity(), parentLayout,
                                CommonUtility.getLocalizedString("please_enter_valid_amount",
                                        requireContext().getString(R.string.please_enter_valid_amount), languageManager),
                                SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0)
                        .show();
            }
        }
    }



    @Override
    public void showPaymentStatusDialog(PaymentResponse paymentResponse, String paymentStatus, String statusMessage, String successScreenAmount, Bundle extras) {
        Logger5.log("DLC PaymentFragment", "trueMoneyApiCall_getPaymentStatus: " + paymentStatus);

        String paymentGateway = "";
        // paymentGateway stays "" when extras is null or lacks the key, so a non-empty gateway
        // implies extras is non-null. The CIMB branches depend on this when they call
        // extras.containsKey without a null check.
        if (extras != null && extras.containsKey("paymentGateway")) {
            paymentGateway = extras.getString("paymentGateway");
            Logger5.log("DLC PaymentFragment", "CIMB_PlugNPay_getPaymentStatus_getPaymentGateway: " + paymentGateway);
        }

        // paymentStatus must not be null, because it is dereferenced here, before the try block.
        // ErrorFailed never enters the try block; it is handled in the final else.
        if (!paymentStatus.equalsIgnoreCase("ErrorFailed")) {

            try {
                Logger5.log("DLC PaymentFragment", "trueMoneyApiCall_paymentStatusDialog: "+ "Open");
                // The dialog is built for every status that reaches this point. It is shown only
                // for FAILED, TimeoutError, and In Progress or Pending with no paymentResponse.
                final Dialog dialog = new Dialog(getContext(), R.style.PromoCustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back and outside taps cannot close the dialog, so it closes only through a
                // button handler. Those handlers are where the redirection state is turned Off or
                // the payment is retried.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_payment_status);
                dialog.getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.alert_semi_transparent_bg));
                RelativeLayout rlDialogPaymentStatus = dialog.findViewById(R.id.rlDialogPaymentStatus);
                RelativeLayout rlPaymentStatusMain = dialog.findViewById(R.id.rlPaymentStatusMain);
                new ShadowLayoutStyler(getContext()).applyShadow(rlPaymentStatusMain);
                TextView tvPaymentStatusLabel = dialog.findViewById(R.id.tvPaymentStatusLabel);
                // This local shadows the ivPaymentStatus field, so the icon changes below affect
                // the dialog, not the fragment's own view.
                ImageView ivPaymentStatus = dialog.findViewById(R.id.ivPaymentStatus);
                TextView tvPaymentStatusMessage = dialog.findViewById(R.id.tvPaymentStatusMessage);
                ImageButton ibCancel = dialog.findViewById(R.id.ib_cancel);
                final Button btnCancel = dialog.findViewById(R.id.btnCancel);

                final Button btnOk = dialog.findViewById(R.id.btnOk);
                btnOk.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.apply_single_button_bg_selector));

                if (paymentStatus.equalsIgnoreCase("FAILED")) {

                    // The flag, listener and pay state are reset as soon as FAILED arrives, not
                    // when a button is pressed. Try again therefore always starts from an Off
                    // state.
                    isSTATUS_PAYMENT_TRUEMONEY = false;
                    removeTrueMoneyListener(mFirebaseIFrameTrackingDataRef, "");

                    Logger5.log("DLC PaymentFragment", "trueMoneyApiCall_paymentStatusDialog: " + "Open_FailedDialog");
                    notifyTrueMoneyPaymentState(mDlcEntitiesRedirection, "Off");
                    setPayOnOff("Off");

                    btnOk.setText(CommonUtility.getLocalizedString("try_again",
                            getContext().getResources().getString(R.string.try_again), languageManager));
                    btnCancel.setText(CommonUtility.getLocalizedString("cancel",
                            getContext().getResources().getString(R.string.cancel), languageManager));
                    btnOk.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.VISIBLE);

                    // Only one of the two text views is filled. A non-empty statusMessage goes
                    // into the message and the label keeps its layout text. Otherwise the label
                    // gets the localized failure text and the message keeps its layout text.
                    if (!TextUtils.isEmpty(statusMessage)) {
                        tvPaymentStatusMessage.setText(statusMessage);
                    } else {
                        tvPaymentStatusLabel.setText(CommonUtility.getLocalizedString("payment_failed",
                                getContext().getResources().getString(R.string.payment_failed), languageManager));
                    }

                    if (!TextUtils.isEmpty(paymentGateway) && paymentGateway.equalsIgnoreCase("CIMB_Card")) {

                        // For CIMB, CIMBStatusMessage replaces any statusMessage set just above.
                        if(extras.containsKey("CIMBStatusMessage")){
                            String CIMBStatusMessage = extras.getString("CIMBStatusMessage");
                            tvPaymentStatusMessage.setText(CIMBStatusMessage);
                            Logger5.log("DLC PaymentFragment","CIMB_PlugNPay_getPaymentStatus_CIMBStatusMessage: "+CIMBStatusMessage);
                        }

                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    dialog.dismiss();
                                    // Try again launches CIMB again, with successScreenAmount as
                                    // the amount.
                                    PaymentFragment.launchCimbPlugNPay(PaymentFragment.this, "collect", successScreenAmount);
                                } catch (Exception ex) {
                                    CrashReporter.getInstance().recordException(ex);
                                    Logger5.logException(ex);
                                }
                            }
                        });

                        // Cancel here only closes the dialog. Unlike the other failure branches,
                        // it does not call setRedirectionState.
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    dialog.dismiss();
                                } catch (Exception ex) {
                                    CrashReporter.getInstance().recordException(ex);
                                    Logger5.logException(ex);
                                }
                            }
                        });

                    } else if (paymentResponse != null && !TextUtils.isEmpty(paymentResponse.getPaymentType()) && paymentResponse.getPaymentType().equalsIgnoreCase("TouchNGo")) {

                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    dialog.dismiss();
                                    // This is the same request as Generate QR in the in-progress
                                    // dialog, except that the boolean argument is false here and
                                    // true there.
                                    PaymentFragment.requestTouchNGoPayment(PaymentFragment.this, PaymentFragment.this.getActivity(), "paymentLink", getCurrency(PaymentFragment.this), String.valueOf(PaymentFragment.this.userSession.getCurrentUser().getClientBranchId()),
                                            String.valueOf(PaymentFragment.this.userSession.getCurrentUser().getClientName()),
                                            PaymentFragment.this.userSession.getCurrentUser().getClientMobileNumber(),
                                            getStrTouchNGoEdtAmount(PaymentFragment.this),
                                            getShipmentLocation(PaymentFragment.this).getLocationId(),
                                            false, String.valueOf(getToBeCollectedAmount(PaymentFragment.this)));
                                } catch (Exception ex) {
                                    CrashReporter.getInstance().recordException(ex);
                                    Logger5.logException(ex);
                                }
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // The state is set before dismiss, so if setRedirectionState
                                    // throws, the dialog stays open.
                                    PaymentFragment.setRedirectionState(PaymentFragment.this, getDlcEntitiesRedirection(PaymentFragment.this), "Off");
                                    dialog.dismiss();
                                } catch (Exception ex) {
                                    CrashReporter.getInstance().recordException(ex);
                                    Logger5.logException(ex);
                                }
                            }
                        });

                    } else {

                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    dialog.dismiss();
                                    PaymentFragment.retryPayment(PaymentFragment.this);
                                } catch (Exception ex) {
                                    CrashReporter.getInstance().recordException(ex);
                                    Logger5.logException(ex);
                                }
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    PaymentFragment.setRedirectionState(PaymentFragment.this, getDlcEntitiesRedirection(PaymentFragment.this), "Off");
                                    dialog.dismiss();
                                } catch (Exception ex) {
                                    CrashReporter.getInstance().recordException(ex);
                                    Logger5.logException(ex);
                                }
                            }
                        });

                    }
                    dialog.show();
                } else if (paymentStatus.equalsIgnoreCase("TimeoutError")) {

                    // Unlike FAILED, a timeout leaves isSTATUS_PAYMENT_TRUEMONEY unchanged.
                    removeTrueMoneyListener(mFirebaseIFrameTrackingDataRef, "");

                    Logger5.log("DLC PaymentFragment", "trueMoneyApiCall_paymentStatusDialog: " + "Open_FailedDialog_TimeOutError");
                    notifyTrueMoneyPaymentState(mDlcEntitiesRedirection, "Off");
                    setPayOnOff("Off");

                    ivPaymentStatus.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_payment_timeout));
                    tvPaymentStatusMessage.setText(CommonUtility.getLocalizedString("payment_timeout_message",
                            getContext().getResources().getString(R.string.payment_timeout_message), languageManager));
                    tvPaymentStatusLabel.setText(getString(R.string.time_out));
                    btnCancel.setText(CommonUtility.getLocalizedString("cancel",
                            getContext().getResources().getString(R.string.cancel), languageManager));
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                PaymentFragment.setRedirectionState(PaymentFragment.this, getDlcEntitiesRedirection(PaymentFragment.this), "Off");
                                dialog.dismiss();
                            } catch (Exception ex) {
                                CrashReporter.getInstance().recordException(ex);
                                Logger5.logException(ex);
                            }
                        }
                    });
                    btnOk.setVisibility(View.VISIBLE);
                    // The localization key is "verify", while the fallback text comes from
                    // R.string.verify_otp.
                    btnOk.setText(CommonUtility.getLocalizedString("verify",
                            getContext().getResources().getString(R.string.verify_otp), languageManager));

                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                dialog.dismiss();
                                // Verify passes only the action; the empty strings and 0.0 fill
                                // the remaining parameters.
                                PaymentFragment.forwardCollectedAmount(PaymentFragment.this, "verify", "", "", "", 0.0);
                            } catch (Exception ex) {
                                CrashReporter.getInstance().recordException(ex);
                                Logger5.logException(ex);
                            }
                        }
                    });

                    dialog.show();
                } else if (paymentStatus.equalsIgnoreCase("ErrorFailed")) {

                    Logger5.log("DLC PaymentFragment", "trueMoneyApiCall_paymentStatusDialog: " + "OnlyToast");
                    removeTrueMoneyListener(mFirebaseIFrameTrackingDataRef, "");

                    Logger5.log("DLC PaymentFragment", "trueMoneyApiCall_paymentStatusDialog: " + "Open_FailedDialog_ErroFailed");
                    isSTATUS_PAYMENT_TRUEMONEY = false;
                    notifyTrueMoneyPaymentState(mDlcEntitiesRedirection, "Off");
                    setPayOnOff("Off");

                    SnackbarHelper.make(getActivity(), parentLayout, statusMessage, SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
                } else if (paymentStatus.equalsIgnoreCase("ResourceForbidden")) {

                    Logger5.log("DLC PaymentFragment", "trueMoneyApiCall_paymentStatusDialog: " + "OnlyToast");
                    removeTrueMoneyListener(mFirebaseIFrameTrackingDataRef, "");

                    Logger5.log("DLC PaymentFragment", "trueMoneyApiCall_paymentStatusDialog: " + "Open_FailedDialog_ResourceForBidden");
                    isSTATUS_PAYMENT_TRUEMONEY = false;
                    notifyTrueMoneyPaymentState(mDlcEntitiesRedirection, "Off");
                    setPayOnOff("Off");

                    SnackbarHelper.make(getActivity(), parentLayout, statusMessage, SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
                } else if (paymentStatus.equalsIgnoreCase("success")) {

                    Logger5.log("DLC PaymentFragment", "trueMoneyApiCall_paymentStatusDialog: " + "successScreen");
                    // The flag is set before the CIMB reference check, so it stays true even when
                    // that check fails or throws.
                    isSTATUS_PAYMENT_TRUEMONEY = true;
                    if (!TextUtils.isEmpty(paymentGateway) && paymentGateway.equalsIgnoreCase("CIMB_Card")) {

                        if(extras.containsKey("referenceNo")) {
                            // transactionId is overwritten before it is validated and keeps the
                            // received value whether or not it matches.
                            transactionId = extras.getString("referenceNo");

                            Logger5.log("DLC PaymentFragment","CIMB_PlugNPayApiCall_getPaymentStatus_getReferenceNoAsTransactionID: "+transactionId );
                            if (!TextUtils.isEmpty(transactionId)) {
                                // Everything before the last "_" of the reference number must
                                // equal the location id. For example, "48213_9071" gives "48213",
                                // and "48213_a_b" gives "48213_a". A reference with no "_" makes
                                // lastIndexOf return -1, so substring(0, -1) throws. The outer
                                // catch only logs that exception, so no success screen and no
                                // message appear.
                                Logger5.log("DLC PaymentFragment", "CIMB_PlugNPayApiCall_checkTransactionID: "
                                        + transactionId.substring(0, transactionId.lastIndexOf("_")));
                                // The reference number starts with the location id, followed by "_"
                                if(transactionId.substring(0, transactionId.lastIndexOf("_")).equalsIgnoreCase(String.valueOf(shipmentLocation.getLocationId()))) {

                                    Logger5.log("DLC PaymentFragment", "CIMB_PlugNPayApiCall_changeStatusAndCall: " +
                                            "paidAmount= " + paidAmount + ",   toBeCollectedAmount = " + toBeCollectedAmount +
                                            ",  withcurrency_paidAmount = " + currency + CommonUtility.formatNumberNoCurrency(getContext(), paidAmount) +
                                            ",  withcurrency_toBeCollectedAmount = " + currency + CommonUtility.formatNumberNoCurrency(getContext(), toBeCollectedAmount) +
                                            ",   collectedAmount = " + collectedAmount + ",   successScreenAmount= " + successScreenAmount);

                                    String dateValue = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");

                                    String logDetails = dateValue + " : CIMB_PlugNPayApiCall_paymentSuccess: transactionID= " + transactionId
                                            + ",   locationID= " + shipmentLocation.getLocationId();
                                    NorvaLiaLocationService.Companion.writeToFile(getContext(), logDetails, "APICallLogs.txt");

                                    // The payment type is recorded before the success screen
                                    // opens.
                                    updatePaymentType("CIMB_Card");
                                    openSuccessScreen(successScreenAmount, "CIMB_Card");
                                } else {
                                    SnackbarHelper.make(getActivity(), parentLayout, "TransactionID missmatch error", SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
                                }
                            } else {
                                // This runs only when referenceNo is present but empty. A
                                // non-empty reference with a different prefix gets the same
                                // message above.
                                SnackbarHelper.make(getActivity(), parentLayout, "TransactionID missmatch error", SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
                                String dateValue = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");

                                String logDetails = dateValue + " : CIMB_PlugNPayApiCall_paymentFailed: transactionID= " + transactionId
                                        + ",   locationID= " + shipmentLocation.getLocationId();
                                NorvaLiaLocationService.Companion.writeToFile(getContext(), logDetails, "APICallLogs.txt");
                            }

                        }else{
                            SnackbarHelper.make(getActivity(), parentLayout, "referenceNo missing", SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
                            String dateValue = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                            String logDetails = dateValue + " : CIMB_PlugNPayApiCall_paymentFailed: referenceNo is missing";
                            NorvaLiaLocationService.Companion.writeToFile(getContext(), logDetails, "APICallLogs.txt");
                        }

                    } else {
                        // Every non-CIMB success opens the success screen labelled "eGHL - Touch n
                        // Go". updatePaymentType and transactionId change only when the response
                        // type is TouchNGo.
                        notifyTrueMoneyPaymentState(mDlcEntitiesRedirection, "Off");
                        setPayOnOff("Off");

                        if (paymentResponse != null && !TextUtils.isEmpty(paymentResponse.getPaymentType()) && paymentResponse.getPaymentType().equalsIgnoreCase("TouchNGo")) {

                            transactionId = paymentResponse.getTransactionId();
                            updatePaymentType("eGHL - Touch n Go");
                        }

                        openSuccessScreen(successScreenAmount, "eGHL - Touch n Go");
                    }

                } else if (paymentStatus.equalsIgnoreCase("In Progress") || paymentStatus.equalsIgnoreCase("Pending")) {
                    Logger5.log("DLC PaymentFragment", "paymentStatusDialog: " + "IN_PROGRESS_or_PENDING");

                    // With no paymentResponse, the dialog offers Generate QR on btnOk and Verify
                    // on btnCancel.
                    if (paymentResponse == null) {
                        Logger5.log("DLC PaymentFragment", "touchNGoApiCall_paymentStatusDialog: " + "for_IN_PROGRESS");

                        tvPaymentStatusLabel.setText(CommonUtility.getLocalizedString("in_progress",
                                getContext().getResources().getString(R.string.in_progress), languageManager));

                        // In this branch successScreenAmount is used as a flag and compared with
                        // "true". For any other value the message keeps its layout text, and a
                        // null value throws into the outer catch.
                        if (successScreenAmount.equalsIgnoreCase("true")) {

                            // A non-empty statusMessage selects the localized new-QR text;
                            // statusMessage itself is never displayed here.
                            if (!TextUtils.isEmpty(statusMessage)) {
                                tvPaymentStatusMessage.setText(CommonUtility.getLocalizedString("in_progress_new_qr_message",
                                        getContext().getResources().getString(R.string.in_progress_new_qr_message), languageManager));
                            } else {
                                tvPaymentStatusMessage.setText("In Progress");
                            }
                        }

                        btnCancel.setText(CommonUtility.getLocalizedString("verify",
                                getContext().getResources().getString(R.string.verify_otp), languageManager));
                        btnCancel.setVisibility(View.VISIBLE);
                        btnOk.setText(CommonUtility.getLocalizedString("generate_qr",
                                getContext().getResources().getString(R.string.generate_qr), languageManager));
                        btnOk.setVisibility(View.VISIBLE);

                        ivPaymentStatus.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_payment_timeout));

                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    dialog.dismiss();

                                    // This value is read only for the log line; the request below
                                    // reads it again.
                                    String strTouchNGoEdtAmount = getStrTouchNGoEdtAmount(PaymentFragment.this);
                                    Logger5.log("DLC PaymentFragment", "trueMoneyApiCall_paymentStatusDialog: " + "generateQRCodeData: strTouchNGoEdtAmount= " + strTouchNGoEdtAmount +
                                            ",   etTouchNGoAmountToCollect_Amount= " + PaymentFragment.formatAmountText(PaymentFragment.this, PaymentFragment.this.touchNGoAmountInput.getText().toString()));

                                    PaymentFragment.requestTouchNGoPayment(PaymentFragment.this, PaymentFragment.this.getActivity(), "paymentLink", getCurrency(PaymentFragment.this), String.valueOf(PaymentFragment.this.userSession.getCurrentUser().getClientBranchId()),
                                            String.valueOf(PaymentFragment.this.userSession.getCurrentUser().getClientName()),
                                            PaymentFragment.this.userSession.getCurrentUser().getClientMobileNumber(),
                                            getStrTouchNGoEdtAmount(PaymentFragment.this),
                                            getShipmentLocation(PaymentFragment.this).getLocationId(),
                                            true, String.valueOf(getToBeCollectedAmount(PaymentFragment.this)));
                                } catch (Exception ex) {
                                    CrashReporter.getInstance().recordException(ex);
                                    Logger5.logException(ex);
                                }
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    dialog.dismiss();

                                    // Verify sends only the action and the amount still to be
                                    // collected. The context comes from getInstance(), not from
                                    // this fragment.
                                    PaymentFragment.requestTouchNGoPayment(PaymentFragment.this, PaymentFragment.getInstance().getActivity(),
                                            "verify", "", "", "", "", "", 0L, false, String.valueOf(getToBeCollectedAmount(PaymentFragment.this)));
                                } catch (Exception ex) {
                                    CrashReporter.getInstance().recordException(ex);
                                    Logger5.logException(ex);
                                }
                            }
                        });

                        dialog.show();

                    } else if (!TextUtils.isEmpty(paymentResponse.getPaymentType()) && paymentResponse.getPaymentType().equalsIgnoreCase("TouchNGo")) {
                        Logger5.log("DLC PaymentFragment", "touchNGoApiCall_paymentStatusDialog: " + "showTost_For_touchNGo");

                        removeTrueMoneyListener(mFirebaseIFrameTrackingDataRef, "");

                        notifyTrueMoneyPaymentState(mDlcEntitiesRedirection, "Off");
                        setPayOnOff("Off");

                        if (!TextUtils.isEmpty(paymentResponse.getStatusMessage())) {
                            SnackbarHelper.make(getActivity(), parentLayout, paymentResponse.getStatusMessage(), SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
                        } else if (!TextUtils.isEmpty(paymentResponse.getErrorMessage())) {
                            SnackbarHelper.make(getActivity(), parentLayout, paymentResponse.getErrorMessage(), SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
                        }
                    } else {
                        // The listener is not removed and the UI does not change, so a later
                        // callback can still replace this state.
                        Logger5.log("DLC PaymentFragment", "trueMoneyApiCall_paymentStatusDialog: " + "waiting_for_timeout_or_response_InProgress_OR_Pending");
                    }
                }

            } catch (Exception e) {
                CrashReporter.getInstance().log(e.getMessage());
                Logger5.logException(e);
            }
        } else {

            // This branch sits outside the outer try. An exception from the listener removal, the
            // state calls or the snackbar reaches the caller; only the file write is guarded.
            Logger5.log("DLC PaymentFragment", "trueMoneyApiCall_paymentStatusDialog: " + "OnlyToast");
            removeTrueMoneyListener(mFirebaseIFrameTrackingDataRef, "");

            Logger5.log("DLC PaymentFragment", "trueMoneyApiCall_paymentStatusDialog: " + "Open_FailedDialog_ApiError");
            notifyTrueMoneyPaymentState(mDlcEntitiesRedirection, "Off");
            setPayOnOff("Off");

            SnackbarHelper.make(getActivity(), parentLayout, statusMessage, SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();

            try{
                String dateValue = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                String logDetails = dateValue + " : getPaymentStatus_PaymentFragment: getPaymentStatus = ErrorFailed and payment is not completed";
                NorvaLiaLocationService.Companion.writeToFile(getContext(), logDetails, "APICallLogs.txt");
            }catch(Exception e){
                Logger5.logException(e);
            }
        }
    }



    public final void openSuccessScreen(String strRequestAmount, String strPaymentMode) {

        try {
            String strAppendTransaction = DateUtils2
                    .formatDate(System.currentTimeMillis(),
                            "dd MMM, yyyy HH:mm:ss") + " : " + "openSuccessScreen_payment_process_completed" +
                    " : paymentMode= " + strPaymentMode +
                    ",  Amount= " + strRequestAmount;

            // A failed log write is caught, so the success panel is still shown.
            NorvaLiaLocationService.Companion.appendToFile(getContext(), strAppendTransaction, "APICallLogs.txt");
        } catch (Exception ex) {
            Logger5.error(ex);
        }

        // The no-argument Handler binds to the calling thread's Looper. This method must be called
        // on the main thread, because the posted runnable touches views.
        android.os.Handler h = new android.os.Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                rlPaymentSuccess.setVisibility(View.VISIBLE);
                Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_values: " +
                                "paidAmount= " + paidAmount + ",   " +
                                "toBeCollectedAmount = " + toBeCollectedAmount + ",  " +
                                "withcurrency_paidAmount = " + currency + CommonUtility.formatAmount(getContext(), paidAmount) + ",  " +
                                "withcurrency_toBeCollectedAmount = " + currency + CommonUtility.formatAmount(getContext(), toBeCollectedAmount) + ",   " +
                                "collectedAmount = " + collectedAmount + ",   " +
                                "OnlyCurrency: " + currency

                );

                // When this stage is already at status 1, the panel shows paidAmount. Otherwise it
                // shows strRequestAmount, or toBeCollectedAmount when the request amount is empty.
                // Any value given to Double.valueOf must parse as a number, or the runnable
                // throws.
                if (((shipmentLocation.getStageCode() != null && "DELIVERYLOCATION".
                        equalsIgnoreCase(shipmentLocation.getStageCode())
                ) && loadUnloadStatus.getCashCollectedStatus() == 1)
                        || ((shipmentLocation.getStageCode() != null && "PICKUPLOCATION".
                        equalsIgnoreCase(shipmentLocation.getStageCode())
                ) && loadUnloadStatus.getCashPaidStatus() == 1)) {
                    Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_tvPaymentValue_SET: A: " +
                            "collectedAmount = " + collectedAmount + ",   " +
                            "toBeCollectedAmount: " + toBeCollectedAmount + ",    " +
                            "paidAmount: " + paidAmount + ",   " +
                            "shipmentStatus.getCashCollectedAmount(): " + loadUnloadStatus.getCashCollectedAmount() + ",  " +
                            "shipmentStatus.getCashPaid(): " + loadUnloadStatus.getCashPaid()
                    );


                    tvPaymentValue.setText(currency +
                            (CommonUtility.formatAmount(getContext(), Double.valueOf(paidAmount))));
                }
                else {
                    Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_tvPaymentValue_SET: B: " +
                            "collectedAmount = " + collectedAmount + ",   " +
                            "toBeCollectedAmount: " + toBeCollectedAmount + ",    " +
                            "paidAmount: " + paidAmount + ",   " +
                            "shipmentStatus.getCashCollectedAmount()" + loadUnloadStatus.getCashCollectedAmount() + ",  " +
                            "shipmentStatus.getCashPaid(): " + loadUnloadStatus.getCashPaid() + ",  " +
                            "shipmentStatus.getCashPaid(): " + loadUnloadStatus.getCashPaid() + ",  " +
                            "strRequestAmount: " + strRequestAmount
                    );

                    if (!TextUtils.isEmpty(strRequestAmount)) {
                        Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_strRequestAmount: IF");
                        tvPaymentValue.setText(currency +
                                (CommonUtility.formatAmount(getContext(), Double.valueOf(strRequestAmount))));
                    } else {
                        Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_strRequestAmount: else");
                        tvPaymentValue.setText(currency +
                                (CommonUtility.formatAmount(getContext(), Double.valueOf(toBeCollectedAmount))));
                    }
                }

                tvPaymentMessage.setText(
                        CommonUtility.getLabel(
                                "payment_successful",
                                getContext().getResources().getString(R.string.payment_successful),
                                languageManager
                        )
                );

                ivPaymentStatus.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_payment_successful));

                btn_proceedPayment.setText(CommonUtility.getLabel("proceed", getContext().getResources().getString(R.string.proceed), languageManager));


                btn_proceedPayment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            String strAppendTransaction = DateUtils2
                                    .formatDate(System.currentTimeMillis(),
                                            "dd MMM, yyyy HH:mm:ss") + " : " + "openSuccessScreen_payment_process_completed_proceedBtn_clicked";

                            NorvaLiaLocationService.Companion.appendToFile(getContext(), strAppendTransaction, "APICallLogs.txt");
                        } catch (Exception ex) {
                            Logger5.error(ex);
                        }

                        rlPaymentSuccess.setVisibility(View.GONE);

                        // This test must match the one that chose the displayed amount. The
                        // status-1 branch only refreshes and redirects, while the other branch
                        // also records the payment.
                        if (((shipmentLocation.getStageCode() != null && "DELIVERYLOCATION".
                                equalsIgnoreCase(shipmentLocation.getStageCode())
                        ) && loadUnloadStatus.getCashCollectedStatus() == 1)
                                || ((shipmentLocation.getStageCode() != null && "PICKUPLOCATION".
                                equalsIgnoreCase(shipmentLocation.getStageCode())
                        ) && loadUnloadStatus.getCashPaidStatus() == 1)) {
                            Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_PaymentTracking_IF");


                            if (mDlcEntitiesRedirection != null) {
                                Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_PaymentTracking_mDlcEntitiesRedirection : !=null");
                                mDlcEntitiesRedirection.refreshEntities();
                                mDlcEntitiesRedirection.redirectToPosition(actualPos);

                            } else {
                                Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_PaymentTracking_mDlcEntitiesRedirection : null");

                            }

                        } else {
                            Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_PaymentTracking_ELSE: toBeCollectedAmount = " + toBeCollectedAmount);
                            if (shipmentLocation != null) {
                                String stageCode = shipmentLocation.getStageCode();
                                // A clubbed order is updated without shipmentLocationId or an
                                // amount. A single order passes both, with toBeCollectedAmount as
                                // the amount.
                                if (isOrderClubbed) {
                                    loadUnloadManager.updateClubbedPayment(true,
                                            stageCode, transactionId, "TrueMoney", otherPaymentDetails);
                                }
                                else {
                                    loadUnloadManager.updatePayment(shipmentLocationId, toBeCollectedAmount, true,
                                            stageCode, transactionId, "TrueMoney", otherPaymentDetails);
                                }

                            }

                            if (mDlcEntitiesRedirection != null) {
                                Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_PaymentTracking_mDlcEntitiesRedirection : !=null");
                                mDlcEntitiesRedirection.refreshEntities();
                                mDlcEntitiesRedirection.redirectToPosition(actualPos);
                            } else {
                                Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_PaymentTracking_mDlcEntitiesRedirection : null");

                            }
                        }
                    }
                });
            }
        }, 500L);
    }






    /**
     * The argument must be non-null. "On", in any case, starts a one-second counter. Any other
     * value cancels the current timer and resets the counter.
     */
    public void setPayOnOff(String payOnOff) {

        Logger5.debug(_tag, "payOnOff: " + payOnOff);

        if (payOnOff.equalsIgnoreCase("On")) {
            Logger5.debug(_tag, "payOnOff_condition: " + payOnOff);

            // Both branches build a new Timer and task, so every "On" call starts a fresh counter.
            if (timer == null) {
                Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_timer_!null");
                this.timer = new Timer();
                task = new TimerTask() {
                    @Override
                    public void run() {


                        // The counter is static and shared by all instances. It starts at 0 the
                        // first time, giving 60 ticks (60 s). After a reset to 1, the next timeout
                        // comes after 59 ticks.
                        elapsedSeconds++;
                        Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_time_counter: " + elapsedSeconds);


                        // Check if 1 minute has passed
                        if (elapsedSeconds == 60) {


                            // Cancelling from inside the task lets the current run finish and
                            // stops later runs.
                            timer.cancel();
                            Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_time_counter_stop: " + elapsedSeconds);
                            elapsedSeconds = 1;
                            isBackAllowed = true;



                            // The TimerTask runs on the Timer's own background thread. Switching
                            // off the payment and reporting the result are posted to the UI
                            // thread.
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    updatePayOnOff(mDlcEntitiesRedirection, "Off");

                                    // A timeout is reported with empty id and amount strings and
                                    // no bundle.
                                    processPaymentResult(null, "TimeoutError", "", "", null);
                                }
                            });


                        }
                    }
                };


                timer.schedule(task, 1000, 1000);
            } else {
                Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_timer_!null");
                this.timer.cancel();
                elapsedSeconds = 1;
                this.timer = new Timer();
                task = new TimerTask() {
                    @Override
                    public void run() {


                        elapsedSeconds++;
                        Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_time_counter: " + elapsedSeconds);


                        // Check if 1 minute has passed
                        if (elapsedSeconds == 60) {
                            if (timer != null) {
                                timer.cancel();
                                Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_time_counter_stopedddd: " + elapsedSeconds);
                                elapsedSeconds = 1;
                                isBackAllowed = true;

                            }

                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updatePayOnOff(mDlcEntitiesRedirection, "Off");

                                    processPaymentResult(null, "TimeoutError", "", "", null);
                                }
                            });


                        }
                    }
                };

                timer.schedule(task, 1000, 1000);
            }
        } else {
            Logger5.debug(_tag, "payOnOff_condition: " + payOnOff);
            // Stopping from outside also resets the counter to 1 and allows back navigation again.
            if (this.timer != null) {
                this.timer.cancel();
                elapsedSeconds = 1;
                isBackAllowed = true;

            }
        }
    }

    /**
     * Does nothing unless both the listener and mFirebaseDatabase are non-null. The listener is
     * removed from child(channelName) and also from mFirebaseDatabase itself.
     * The field is not cleared, so a later call passes the same listener again.
     */
    public final void removeTrueMoneyListener(DatabaseReference mFirebaseDatabase, String channelName) {
        Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_removeTrueMoneyEventListner_Call");
        if (trueMoneyValueEventListner != null && mFirebaseDatabase != null) {
            mFirebaseDatabase.child(channelName).removeEventListener(trueMoneyValueEventListner);
            mFirebaseDatabase.removeEventListener(trueMoneyValueEventListner);
            Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_removeTrueMoneyEventListner_Removed");
        } else {
            Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_removeTrueMoneyEventListner_Null");
        }
    }


    /**
     * resultCode is not read. The outcome comes only from the statusCode inside the response JSON.
     */
    public final void handleCimbPlugNPayResult(String resultCode, String CIMBresponse) {
        Logger5.debug("DLC PaymentFragment", "CIMB_PlugNPayApiCall_resultFromCIMBPlugNPay_OKOK_strCIMB_PlugNPayEdtAmount= " + strCIMB_PlugNPayEdtAmount);

        try {
            if (!TextUtils.isEmpty(CIMBresponse)) {

                // Each response gets a new bundle, so keys from an earlier response do not carry
                // over.
                extraBundle = new Bundle();
                // Malformed JSON throws here and is caught below, where a warning snackbar is
                // shown.
                JSONObject jsonObject = new JSONObject(CIMBresponse);
                CimbPlugNPayResponse cimbPlugNPayResponse = new GsonBuilder().setLenient().create().fromJson(jsonObject
                        .toString(), CimbPlugNPayResponse.class);

                // An empty statusCode reports nothing at all.
                if (!TextUtils.isEmpty(cimbPlugNPayResponse.getStatusCode())) {
                    extraBundle.putString("paymentGateway", "CIMB_Card");

                    if (!TextUtils.isEmpty(cimbPlugNPayResponse.getReferenceNo())) {
                        extraBundle.putString("referenceNo", cimbPlugNPayResponse.getReferenceNo());
                    }

                    // A failure is reported only when a status message is present. A non-"100"
                    // code without a message reports no result.
                    if (!cimbPlugNPayResponse.getStatusCode().equalsIgnoreCase("100")) {
                        if (!TextUtils.isEmpty(cimbPlugNPayResponse.getStatusMessage())) {
                            extraBundle.putString("CIMBStatusMessage", cimbPlugNPayResponse.getStatusMessage());
                            processPaymentResult(null, "FAILED",
                                    String.valueOf(shipmentLocation.getShipmentLocationId()), strCIMB_PlugNPayEdtAmount, extraBundle);
                        }
                    }

                    // "100" is the only code this method reports as success. The amount sent is
                    // strCIMB_PlugNPayEdtAmount, which is "" if it was never set.
                    if (cimbPlugNPayResponse.getStatusCode().equalsIgnoreCase("100")) {

                        processPaymentResult(null, "success",
                                String.valueOf(shipmentLocation.getShipmentLocationId()), strCIMB_PlugNPayEdtAmount, extraBundle);


                    }

                }
            } else {
                try {
                    String strAppendTransaction = DateUtils2
                            .formatDate(System.currentTimeMillis(),
                                    "dd MMM, yyyy HH:mm:ss") + " : " + "CIMB_PlugNPayApiCall_resultFromCIMBPlugNPay: CIMB response not found = ";

                    NorvaLiaLocationService.Companion.appendToFile(this.getActivity(), strAppendTransaction, "APICallLogs.txt");
                } catch (Exception ex) {
                    Logger5.error(ex);
                }

                // An empty response leaves only a log line and a warning snackbar, with no payment
                // result.
                SnackbarHelper.make(this.getActivity(), parentLayout, "CIMB_error",
                        SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            SnackbarHelper.make(this.getActivity(), parentLayout, "CIMB_error",
                    SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
        }
    }

    @Override
    public void showSnackbar(String message, SnackbarHelper.MessageType messageType,
                             SnackbarHelper.MessagePosition messagePosition, int duration) {
        // The snackbar is anchored to parentLayout and shown only while the fragment is added and visible.
        if (isAdded() && isVisible()) {
            SnackbarHelper.make(getActivity(), parentLayout, message, messageType, messagePosition, duration).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger5.logDebug(_tag, "onRequestPermissionsResult :-" + requestCode);

        // Only request code 101 is handled, and only the first grant result decides. An empty
        // result array, as after a cancelled request, counts as denied.
        if (requestCode == 101) {
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // Permission Denied
                Logger5.logDebug(_tag, "Permission Denied 2");
                Toast.makeText(application, "Kindly grant permission to proceed", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Loads arguments lazily if the location is unset. If loadUnloadManager was never injected,
     * the activity is finished instead of loading. Exceptions are reported and swallowed, and the
     * loader is hidden in every case.
     */
    public final void refreshPaymentState() {
        System.currentTimeMillis();
        if (shipmentLocation == null) {
            initArguments();
        }
        try {
            if (loadUnloadManager == null) {
                CommonUtility.finishActivityLeft(getActivity());
            } else {
                loadPaymentDetails();
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        hideLoader();
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger5.logDebug(_tag, "lifecycle_onResume : alreadyPaidAmount: ");
        // Returns early when another DLC page is the selected one, so hidden pages don't reload.
        if ((DLCActivity) getActivity() != null) {
            if (!((DLCActivity) requireActivity()).isSelectedFragmentOfType(this)) {
                return;
            }
        }
        refreshLoadingState();

        // Runs 900 ms later on the main thread. The loading state is set first so the indicator
        // covers the wait.
        new Handler().postDelayed(this::refreshPaymentIfReady, 900);
    }


    @OnClick(R.id.ll_info)
    public void showInfoo() {
        analyticsTracker.logEvent("DLC_Payment_Help_Selected");
        showInfoTooltip();
    }

    /**
     * For prepaid orders the tooltip points at the proceed button. Otherwise it points at the
     * payment options list.
     */
    public void showInfoTooltip() {

        ShowcaseConfig options = new ShowcaseConfig();

        RectangleShape target = new RectangleShape(new Rect());
        options.setShape(target);
        options.setDelay(100);

        MaterialShowcaseSequence guide = new MaterialShowcaseSequence(getActivity(), "Payment");
        guide.singleUse("Payment");
        guide.setConfig(options);

        if (!isOrderPrepaid) {
            guide.addSequenceItem(
                    new MaterialShowcaseView.Builder(getActivity(), null)
                            .setTarget(mExpandingList)
                            .setDismissText("GOT IT")
                            .setContentText(CommonUtility.getLocalizedString("info_select_payment_mode", getString(R.string.info_select_payment_mode), languageManager))
                            .withRectangleShape()
                            .build()
            );
        } else {
            guide.addSequenceItem(
                    new MaterialShowcaseView.Builder(getActivity(), null)
                            .setTarget(btn_proceed)
                            .setDismissText("GOT IT")
                            .setContentText(CommonUtility.getLocalizedString("info_tap_to_proceed", getString(R.string.info_tap_to_proceed), languageManager))
                            .withRectangleShape()
                            .build()
            );
        }
        guide.start();

        MaterialShowcaseView.resetSingleUse(getActivity(), "Payment");
    }

    public void refreshLoadingState() {

        // The flag is set even when the host's loading indicator is not shown.
        isLoading = true;
        boolean showLoading = isVisible();
        if (isAdded()) {
            showLoading &= !isHidden();
            if (!isDetached() && showLoading) {
                ((DLCActivity) requireActivity()).showLoading();
            }
        }
    }

    public final void onTouchNGoPaymentClick() {
        NumberFormat decimalFormat = new DecimalFormat("0.00");

        strTouchNGoEdtAmount = removeGrouping(touchNGoAmountInput.getText().toString());

        // An empty or non-numeric field throws NumberFormatException here, and nothing in this
        // method catches it.
        double value = Double.parseDouble(strTouchNGoEdtAmount);

        // The rounded value is only logged. DecimalFormat("0.00") rounds half-even, so 10.006 logs
        // as 10.01.
        double formatted = Double.parseDouble(decimalFormat.format(value));
        Logger5.logDebug(_tag, "Click_btnTouchNGoPayment_touchNGoAmount01: " + formatted + ",  changedValue: " + decimalFormat.format(formatted) + ",  touchNGoAmount02: " + formatted);

        // The amount sent is the ungrouped input text, not the rounded value above, and
        // toBeCollectedAmount goes as its String.valueOf form, so 150.0 is sent as "150.0".
        callTouchNGoApi(getActivity(),
                "paymentLink",
                currency,
                String.valueOf(userSession.getCurrentUser().getClientBranchId()),
                String.valueOf(userSession.getCurrentUser().getClientName()),
                userSession.getCurrentUser().getClientMobileNumber(),
                removeGrouping(touchNGoAmountInput.getText().toString()),
                shipmentLocation.getShipmentLocationId(),
                false,
                String.valueOf(toBeCollectedAmount));
    }

    /**
     * Keeps at most one payment option open by collapsing every other expanded item in
     * paymentOptionsState, which must be filled first. The switch matches tags case-sensitively,
     * so an unknown tag collapses nothing.
     */
    public final void onPaymentOptionExpanded(ExpandingItem item) {
        Logger5.logDebug(_tag, "updateExpandedState " + item.getItemTag());

        RadioButton rbPayOption;

        // Collapse every other expanded option and reset its selection
        switch (item.getItemTag()) {
            case "CASH":
                // CASH, CARD and PAYMENT_LINK clear the radio inside each collapsed item, found by
                // R.id.rbPaymentOption.
                for (ExpandingItem other : paymentOptionsState.keySet()) {
                    if (!other.getItemTag().equalsIgnoreCase("CASH")) {
                        if (other.isExpanded()) {
                            other.toggleExpanded();
                            rbPayOption = other.findViewById(R.id.rbPaymentOption);
                            rbPayOption.setChecked(false);
                        }
                    }
                }
                break;
            case "CARD":
                for (ExpandingItem other : paymentOptionsState.keySet()) {
                    if (!other.getItemTag().equalsIgnoreCase("CARD")) {
                        if (other.isExpanded()) {
                            other.toggleExpanded();
                            rbPayOption = other.findViewById(R.id.rbPaymentOption);
                            rbPayOption.setChecked(false);
                        }
                    }
                }
                break;
            case "TrueMoney":
                for (ExpandingItem other : paymentOptionsState.keySet()) {
                    if (!other.getItemTag().equalsIgnoreCase("TrueMoney")) {
                        if (other.isExpanded()) {
                            other.toggleExpanded();
                            // For TrueMoney, radioOption4 is checked rather than the collapsed
                            // item's radio being cleared. This runs once for each other item that
                            // was open.
                            radioOption4.setChecked(true);
                        }
                    }
                }
                break;
            case "PAYMENT_qr_code_ezetap_mode":
                for (ExpandingItem other : paymentOptionsState.keySet()) {
                    if (!other.getItemTag().equalsIgnoreCase("PAYMENT_qr_code_ezetap_mode")) {
                        if (other.isExpanded()) {
                            other.toggleExpanded();
                            qrCodeRadioButton.setChecked(false);
                        }
                    }
                }
                break;
            case "TouchNGo":
                for (ExpandingItem other : paymentOptionsState.keySet()) {
                    if (!other.getItemTag().equalsIgnoreCase("TouchNGo")) {
                        if (other.isExpanded()) {
                            other.toggleExpanded();
                            radioOption5.setChecked(true);
                        }
                    }
                }
                break;
            case "PAYMENT_LINK":
                for (ExpandingItem other : paymentOptionsState.keySet()) {
                    if (!other.getItemTag().equalsIgnoreCase("PAYMENT_LINK")) {
                        if (other.isExpanded()) {
                            other.toggleExpanded();
                            rbPayOption = other.findViewById(R.id.rbPaymentOption);
                            rbPayOption.setChecked(false);
                        }
                    }
                }
                break;
            case "CimbPlugNPay":
                for (ExpandingItem other : paymentOptionsState.keySet()) {
                    if (!other.getItemTag().equalsIgnoreCase("CimbPlugNPay")) {
                        if (other.isExpanded()) {
                            other.toggleExpanded();
                            radioCimbPlugNPay.setChecked(true);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void setCollectedAmount(String formattedAmount) {
        // formattedAmount must be a plain decimal with no grouping or currency sign, or parsing
        // throws.
        collectedAmount = Double.parseDouble(formattedAmount);
        Logger5.logDebug("DLC PaymentFragment", "Inside updatedCollectedAmount collectedAmount = " + formattedAmount);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tv_payment_label.setText(CommonUtility.getLocalizedString("payment_details", getResources().getString(R.string.payment_details), languageManager));
        tv_no_cash_to_pay.setText(CommonUtility.getLocalizedString("its_already_paid", getResources().getString(R.string.its_already_paid), languageManager));

        rlNoPayment.setVisibility(View.GONE);

        // The focus flag is ignored, so the tooltip shows both on gaining and on losing focus.
        ll_info.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                showInfoTooltip();
            }
        });
    }

    /**
     * Does nothing without a shipment location. The payment update is sent before moving to the
     * next step.
     */
    @OnClick(R.id.btn_proceed)
    public void onClickProceed() {
        analyticsTracker.logEvent("Payment_Confirmed");
        if (shipmentLocation != null) {
            String cnid = shipmentLocation.getCnid();

            if (isOrderClubbed) {
                // Clubbed orders are updated by cnid alone. Single orders use shipmentLocationId
                // with an amount of 0.0.
                loadUnloadManager.updateClubbedPayment(true, cnid, "", "", otherPaymentDetails);
            } else {
                loadUnloadManager.updatePayment(shipmentLocationId, 0.0, true, cnid, "", "", otherPaymentDetails);
            }

            if (mDlcEntitiesRedirection != null) {
                mDlcEntitiesRedirection.proceedToNext();
            }
        }
    }

    /**
     * Any strApi other than "paymentLink", in any letter case, verifies the payment. When offline,
     * only back navigation is re-enabled and the warning is shown.
     */
    public final void callTouchNGoApi(Context context, String strApi, String strCurrency, String strBranchID, String strCustName,
                                      String strCustMobile, String apiCollectedAmount, long shipmentId, boolean isAllDataSent, String toBeCollectedAmount) {
        Logger5.logDebug("DLC PaymentFragment", "touchNGoApiCall_apiCallTouchNGo: OKOK");
        if (!CommonUtility.isConnectedToNetwork(context)) {
            isBackAllowed = true;
            showSnackbar(CommonUtility.getLocalizedString("network_error", context.getString(R.string.network_error), languageManager), SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
        } else {
            Logger5.logDebug("DLC PaymentFragment", "touchNGoApiCall_apiCallTouchNGo: strApi = " + strApi);
            if (strApi.equalsIgnoreCase("paymentLink")) {
                Logger5.logDebug("DLC PaymentFragment", "touchNGoApiCall_apiCallTouchNGo: strApi_paymentLink");
                strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Collect_touchNGoApiCall_PaymentLink:Data = currency: " + currency + ",  strBranchID: " + strBranchID + ",   strCustName: " + strCustName + ",   strCustMobile: " + strCustMobile + ",  apiCollectedAmount: " + apiCollectedAmount + ",  shipmentId: " + shipmentId;
                NorvaLiaLocationService.Companion.writeLogToFile(getContext(), strFileText, "APICallLogs.txt");
                isVerifyAPICall = false;
                // collectedAmount takes the sent string before the link is requested, so it must
                // parse as a decimal.
                collectedAmount = Double.parseDouble(apiCollectedAmount);
                loadUnloadManager.generatePaymentLink(currency, strBranchID, strCustName, strCustMobile, apiCollectedAmount, shipmentId, isAllDataSent, toBeCollectedAmount);
            } else {
                Logger5.logDebug("DLC PaymentFragment", "touchNGoApiCall_apiCallTouchNGo: strApi_verify");
                try {
                    strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Collect_touchNGoApiCall_verify:Data = ShipmentLocationId: " + shipmentLocation.getShipmentLocationId();
                    NorvaLiaLocationService.Companion.writeLogToFile(getContext(), strFileText, "APICallLogs.txt");

                } catch (Exception e) {
                    Logger5.logException(e);
                }
                // The payment state is switched to "On" before verification starts.
                notifyTrueMoneyPaymentState(mDlcEntitiesRedirection, "On");
                setPayOnOff("On");
                // isVerifyAPICall records whether the pending request is a verification (true) or
                // a link generation (false).
                isVerifyAPICall = true;
                loadUnloadManager.verifyPayment(shipmentLocation.getShipmentLocationId());
            }

        }
    }

    /**
     * When offline, the payment state is set to "Off", back navigation is re-enabled and no
     * request is made. When online, the state goes "On" and back is blocked before either request.
     * This method never re-enables back on that path.
     */
    public final void callTrueMoneyApi(String strApi, String bestBarcode, String strBranchID, String strBranchName, double apiCollectedAmount) {
        Logger5.logDebug("DLC PaymentFragment", "trueMoneyApiCall_apiCallTrueMoney: OKOK");
        if (!CommonUtility.isConnectedToNetwork(getActivity())) {
            notifyTrueMoneyPaymentState(mDlcEntitiesRedirection, "Off");
            setPayOnOff("Off");
            isBackAllowed = true;
            showSnackbar(CommonUtility.getLocalizedString("network_error", getActivity().getString(R.string.network_error), languageManager), SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
        } else {
            Logger5.logDebug("DLC PaymentFragment", "trueMoneyApiCall_apiCallTrueMoney: collectedAmount: " + CommonUtility.formatNumberNoCurrency(getContext(), collectedAmount) + ",   apiCollectedAmount: " + apiCollectedAmount + ",   toBeCollectedAmount: " + toBeCollectedAmount + ",    paidAmount: " + paidAmount);
            notifyTrueMoneyPaymentState(mDlcEntitiesRedirection, "On");
            setPayOnOff("On");
            isBackAllowed = false;
            // Only "process", in any letter case, sends a barcode payment. Any other strApi
            // verifies the shipment location instead.
            if (strApi.equalsIgnoreCase("process")) {
                strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : apiCallTrueMoney_process:Data = bestBarcode: " + bestBarcode + ",  strBranchID: " + strBranchID + ",   strBranchName: " + strBranchName + ",  apiCollectedAmount: " + apiCollectedAmount;
                NorvaLiaLocationService.Companion.writeLogToFile(getContext(), strFileText, "APICallLogs.txt");

                isVerifyAPICall = false;
                // collectedAmount is set before the request so that it matches the amount sent.
                collectedAmount = apiCollectedAmount;
                loadUnloadManager.processTrueMoneyPayment(bestBarcode, strBranchID, strBranchName, apiCollectedAmount);
            } else {
                strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : apiCallTrueMoney_verify:Data = ShipmentLocationId: " + shipmentLocation.getShipmentLocationId();
                NorvaLiaLocationService.Companion.writeLogToFile(getContext(), strFileText, "APICallLogs.txt");

                isVerifyAPICall = true;
                loadUnloadManager.verifyPayment(shipmentLocation.getShipmentLocationId());
            }
        }
    }


    /**
     * Checks every permission in permissionsV31 without stopping at the first missing one, so each
     * missing one gets its own warning. It returns true only when all three are granted and, when
     * any is missing, requests all three once.
     */
    public boolean checkBluetoothPermissions() {
        Boolean isPermissionGranted = true;
        for (String permissionCode : permissionsV31) {
            switch (permissionCode) {
                case Manifest.permission.BLUETOOTH_CONNECT:
                    if (!hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
                        Logger5.logWarning(_tag, getString(R.string.get_bluetooth_connect_permission));
                        isPermissionGranted = false;
                    }
                    break;
                case Manifest.permission.BLUETOOTH_ADVERTISE:
                    if (!hasPermission(Manifest.permission.BLUETOOTH_ADVERTISE)) {
                        Logger5.logWarning(_tag, getString(R.string.get_bluetooth_advertise_permission));
                        isPermissionGranted = false;
                    }
                    break;
                case Manifest.permission.BLUETOOTH_SCAN:
                    if (!hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                        Logger5.logWarning(_tag, getString(R.string.get_bluetooth_scan_permission));
                        isPermissionGranted = false;
                    }
                    break;
            }
        }
        if (!isPermissionGranted) {
            requestPermissions(permissionsV31, REQUEST_CODE_PERMISSION_BLUETOOTH);
        }
        return isPermissionGranted;
    }


    public static String getStrFileText(PaymentFragment paymentFragment) {
        return paymentFragment.strFileText;
    }

    /**
     * Returns the value it assigned, so a caller can assign and use it in one expression.
     */
    public static String setStrFileText(PaymentFragment paymentFragment, String strFileText) {
        paymentFragment.strFileText = strFileText;
        return strFileText;
    }

    public static long getShipmentLocationId(PaymentFragment paymentFragment) {
        return paymentFragment.shipmentLocationId;
    }

    public static boolean isValidCIMBPlugNPay(PaymentFragment paymentFragment) {
        return paymentFragment.isValidCIMB_PlugNPay;
    }

    /**
     * this method is used to launch the CIMB activity for payment
     */
    public final void cimbPlugNPayData_OKOK(String eventType, String amount) {
        Logger5.log(_tag, "cimbPlugNPayData_OKOK");
        String branchId = String.valueOf(this.userSession.getSessionInfo().getClientBranchId());
        String customerName = String.valueOf(this.userSession.getSessionInfo().getClientName());
        String customerMobile = this.userSession.getSessionInfo().getClientMobileNumber();
        // The amount is kept on the fragment as well as sent in the intent.
        this.strCIMB_PlugNPayEdtAmount = amount;
        // The value sent under the "shipmentId" key is the shipment location id.
        long locationId = this.shipmentLocation.getShipmentLocationId();
        Intent intent = new Intent(this.getContext(), CIMBPaymentActivity.class);
        intent.putExtra("strBranchID", branchId);
        intent.putExtra("strCustName", customerName);
        intent.putExtra("strCustMobile", customerMobile);
        intent.putExtra("strCIMB_PlugNPayAmount", this.strCIMB_PlugNPayEdtAmount);
        intent.putExtra("shipmentId", locationId);
        intent.putExtra("strEventType", eventType);
        // eventType must be non-null. Matching ignores case: "collect" uses request code 2670 and
        // "verify" uses 2680. Any other value builds the intent but starts nothing.
        if (eventType.equalsIgnoreCase("collect")) {
            CommonUtility.startFragmentActivityForResult(mPaymentFragment, intent, 2670);
        } else if (eventType.equalsIgnoreCase("verify")) {
            CommonUtility.startFragmentActivityForResult(mPaymentFragment, intent, 2680);
        }
    }

    /**
     * this method is called when the payment is collected via a payment link
     */
    public final void paymentLinkData_OKOK(PaymentDetails paymentDetails) {
        // The constant is the receiver, so a null delivery type code yields 501 instead of
        // throwing. Pickup locations get 180 and every other type gets 501. shipmentLocation
        // itself must be non-null.
        int action = NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) ? 180 : 501;
        // The payment type is always "PAYMENT_LINK", whatever paymentDetails carries.
        this.loadUnloadManager.processCollectedPayment(isOrderClubbed,
                isMultiSelected,
                "PAYMENT_LINK",
                timestamp,
                action,
                shipmentLocation,
                shipmentLocationIdArray,
                reasonId,
                reasonText,
                otherPaymentDetails,
                paymentDetails,
                this.isDeliveryFeeAvailable,
                this.amountsByShipmentId);
        // The redirection listener is optional. When it is null, completion is not reported.
        if (this.mDlcEntitiesRedirection != null) {
            this.mDlcEntitiesRedirection.onPaymentCompleted();
        }
    }

    /**
     * this method is used to handle the payment when its from "PlugNPay"
     */
    public final void paymentCIMB_PlugNPay_OKOK(PaymentDetails paymentDetails) {
        Logger5.log("DLC PaymentFragment", "collect_PaymentCIMB_PlugNPay: OKOK");
        int action = NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) ? 180 : 501;
        Logger5.log("DLC PaymentFragment", "collectPaymentCIMB_PlugNPay_onlineCollectedCashCall: totalEstimatedDeliveryFeeMap: " + this.amountsByShipmentId.toString() + ", isDeliveryFeeAvailable: " + this.isDeliveryFeeAvailable);
        // Same call as completeOnlinePayment and completeGatewayPayment; only the logging differs.
        this.loadUnloadManager.processCollectedPayment(isOrderClubbed,
                isMultiSelected,
                paymentDetails.getPaymentType(),
                timestamp,
                action,
                shipmentLocation,
                shipmentLocationIdArray,
                reasonId, reasonText,
                otherPaymentDetails,
                paymentDetails,
                this.isDeliveryFeeAvailable,
                this.amountsByShipmentId);
    }

    /**
     * Same as completeGatewayPayment; the payment type comes from paymentDetails.
     */
    public final void completeOnlinePayment(PaymentDetails paymentDetails) {
        int action = NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) ? 180 : 501;
        this.loadUnloadManager.processCollectedPayment(isOrderClubbed,
                isMultiSelected,
                paymentDetails.getPaymentType(),
                timestamp,
                action,
                shipmentLocation,
                shipmentLocationIdArray,
                reasonId, reasonText,
                otherPaymentDetails,
                paymentDetails,
                this.isDeliveryFeeAvailable,
                this.amountsByShipmentId);
    }

    public final void completeGatewayPayment(PaymentDetails paymentDetails) {
        int action = NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) ? 180 : 501;
        this.loadUnloadManager.processCollectedPayment(isOrderClubbed,
                isMultiSelected,
                paymentDetails.getPaymentType(),
                timestamp,
                action,
                shipmentLocation,
                shipmentLocationIdArray,
                reasonId, reasonText,
                otherPaymentDetails,
                paymentDetails,
                this.isDeliveryFeeAvailable,
                this.amountsByShipmentId);
    }

    /**
     * this function will be called when the payment is collected via card
     */
    public final void collect_CardPayment(PaymentDetails paymentDetails) {
        Logger5.log("DLC PaymentFragment", "collect_CardPayment: OKOK");
        // Clubbed takes priority over multi-selected. A failure in this first step is reported and
        // swallowed, so processCollectedPayment below still runs.
        try {
            if (this.isOrderClubbed) {
                this.loadUnloadManager.collectClubbedOrderPayment(true, this.shipmentLocation.getDeliveryTypeCd(), paymentDetails.getPaymentMode(), paymentDetails.getPaymentType(), this.otherPaymentDetails);
            } else if (this.isMultiSelected) {
                this.loadUnloadManager.collectMultiShipmentPayment(true, this.shipmentLocation.getDeliveryTypeCd(), shipmentLocationIdArray, paymentDetails.getPaymentMode(), paymentDetails.getPaymentType(), this.otherPaymentDetails);
            } else {
                // Unlike the clubbed and multi-selected branches, this one passes null instead of
                // otherPaymentDetails.
                this.loadUnloadManager.collectSingleShipmentPayment(this.shipmentLocationId, this.collectedAmount, true, this.shipmentLocation.getDeliveryTypeCd(), paymentDetails.getPaymentMode(), paymentDetails.getPaymentType(), null);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }

        int action = NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) ? 180 : 501;
        Logger5.log("DLC PaymentFragment", "PaymentCondition_onlineCollectedCashCall_isDeliveryFeeAvailable: false");
        this.loadUnloadManager.processCollectedPayment(isOrderClubbed,
                isMultiSelected, paymentDetails.getPaymentType(),
                timestamp,
                action,
                shipmentLocation,
                shipmentLocationIdArray,
                reasonId, reasonText,
                otherPaymentDetails,
                paymentDetails,
                this.isDeliveryFeeAvailable,
                this.amountsByShipmentId);
        // Completion is reported before the selected position is updated. actualPos is still -1 if
        // it was never set.
        if (this.mDlcEntitiesRedirection != null) {
            this.mDlcEntitiesRedirection.onPaymentCompleted();
            this.mDlcEntitiesRedirection.updateSelectedPosition(this.actualPos);

        }
    }

    /**
     * this method will be called when the payment will be collected via "Cash"
     */
    public final void collectPayment(final PaymentDetails paymentDetails) {
        // A failure here is reported and swallowed, so the record or process step below still
        // runs. Clubbed takes priority over multi-selected. Cash always uses an empty payment mode
        // and type "CASH".
        try {
            if (this.isOrderClubbed) {
                this.loadUnloadManager.collectClubbedOrderPayment(true, this.shipmentLocation.getDeliveryTypeCd(), "", "CASH", this.otherPaymentDetails);
            } else if (this.isMultiSelected) {
                this.loadUnloadManager.collectMultiShipmentPayment(true, this.shipmentLocation.getDeliveryTypeCd(), shipmentLocationIdArray, "", "CASH", this.otherPaymentDetails);
            } else {
                // The single-shipment path passes null where the other two pass
                // otherPaymentDetails.
                this.loadUnloadManager.collectSingleShipmentPayment(this.shipmentLocationId, this.collectedAmount, true, this.shipmentLocation.getDeliveryTypeCd(), "", "CASH", null);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }

        int action = NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) ? 180 : 501;
        // Keyed by shipmentId, not shipmentLocationId. If the shipment already counts as
        // collected, the payment is recorded with recordCollectedPayment instead of
        // processCollectedPayment. The check runs after the collect call above, so it sees
        // whatever that call changed.
        if (this.loadUnloadManager.isShipmentCollected(this.shipmentId)) {
            this.loadUnloadManager.recordCollectedPayment(this.isOrderClubbed,
                    this.isMultiSelected,
                    "CASH", timestamp,
                    action,
                    shipmentLocation,
                    shipmentLocationIdArray,
                    reasonId, reasonText,
                    otherPaymentDetails,
                    paymentDetails,
                    this.isDeliveryFeeAvailable,
                    this.amountsByShipmentId);
        } else {
            this.loadUnloadManager.processCollectedPayment(isOrderClubbed,
                    isMultiSelected,
                    "CASH",
                    timestamp,
                    action,
                    shipmentLocation,
                    shipmentLocationIdArray,
                    reasonId,
                    reasonText,
                    otherPaymentDetails,
                    paymentDetails,
                    isDeliveryFeeAvailable,
                    amountsByShipmentId);
        }
        if (this.mDlcEntitiesRedirection != null) {
            this.mDlcEntitiesRedirection.onPaymentCompleted();
            this.mDlcEntitiesRedirection.updateSelectedPosition(actualPos);
        }
    }

    /**
     * A null response is ignored and nothing is forwarded. An empty or null field is forwarded as
     * "". The provider code is always "GO".
     */
    @Override
    public void onPaymentRequestSuccess(PaymentLinkResponse response) {
        Logger5.log("DLC PaymentFragment", "touchNGoApiCall_PaymentLink_getTouchNGoPaymentLink: Data received from api");
        if (response != null) {
            Logger5.log("DLC PaymentFragment", "touchNGoApiCall_PaymentLink_baseResponse: DataFound");
            String paymentReferenceId = "";
            String redirectUrl = "";
            if (!TextUtils.isEmpty(response.getRedirectUrl())) {
                redirectUrl = response.getRedirectUrl();
                Logger5.log("DLC PaymentFragment", "touchNGoApiCall_PaymentLink_baseResponse: RedirectUrl = " + redirectUrl);
            }
            String paymentLink = "";
            if (!TextUtils.isEmpty(response.getPaymentLink())) {
                paymentLink = response.getPaymentLink();
                Logger5.log("DLC PaymentFragment", "touchNGoApiCall_PaymentLink_baseResponse: PaymentLink = " + paymentLink);
            }
            if (!TextUtils.isEmpty(response.getPaymentReferenceId())) {
                paymentReferenceId = response.getPaymentReferenceId();
                Logger5.log("DLC PaymentFragment", "touchNGoApiCall_PaymentLink_baseResponse: PaymentReferenceId = " + paymentReferenceId);
            }
            if (this.mDlcEntitiesRedirection != null) {
                this.mDlcEntitiesRedirection.onPaymentLinkGenerated("GO", redirectUrl, paymentLink, paymentReferenceId);
            }
        }
    }

    /**
     * The static helpers from here on only forward to the matching private member, with the
     * arguments in the same order.
     */
    public static void performCimbPlugNPay(PaymentFragment paymentFragment, String eventType, String amount) {
        paymentFragment.cimbPlugNPayData_OKOK(eventType, amount);
    }

    public static void performTouchNGoApiCall(PaymentFragment paymentFragment, String strResult) {
        paymentFragment.touchNGoApiCall(strResult);
    }

    public static String getTransactionId(PaymentFragment paymentFragment) {
        return paymentFragment.transactionId;
    }

    /**
     * Returns the value it assigned.
     */
    public static String setTransactionId(PaymentFragment paymentFragment, String transactionId) {
        paymentFragment.transactionId = transactionId;
        return transactionId;
    }

    public static String getLogTag() {
        return _tag;
    }

    public static DlcEntitiesRedirection getDlcEntitiesRedirection(PaymentFragment paymentFragment) {
        return paymentFragment.mDlcEntitiesRedirection;
    }

    public static void forwardCollectedAmount(PaymentFragment paymentFragment, String strApi, String bestBarcode, String strBranchID, String strBranchName, double apiCollectedAmount) {
        paymentFragment.callTrueMoneyApi(strApi, bestBarcode, strBranchID, strBranchName, apiCollectedAmount);
    }

    public static boolean isValidTrueMoney(PaymentFragment paymentFragment) {
        return paymentFragment.isValidTrueMoney;
    }

    public static void performStartStatusTimer(PaymentFragment paymentFragment) {
        paymentFragment.startStatusTimer();
    }

    public static void performRefreshPaymentOptions(PaymentFragment paymentFragment) {
        paymentFragment.setupPaymentOptions();
    }

    public static void performLaunchPaymentActivity(PaymentFragment paymentFragment, Context context, String strApi, String strCurrency, String strBranchID, String strCustName,
            String strCustMobile, String apiCollectedAmount, long shipmentId, boolean isAllDataSent, String toBeCollectedAmount) {
        paymentFragment.callTouchNGoApi(context, strApi, strCurrency, strBranchID, strCustName, strCustMobile, apiCollectedAmount, shipmentId, isAllDataSent, toBeCollectedAmount);
    }

    public static boolean isValidTouchNGo(PaymentFragment paymentFragment) {
        return paymentFragment.isValidTouchNGo;
    }

    public static void performShowPaymentFailed(PaymentFragment paymentFragment) {
        paymentFragment.showPaymentFailed();
    }

    public static void performResetPaymentState(PaymentFragment paymentFragment) {
        paymentFragment.resetPaymentState();
    }

    public static String performBuildPaymentMessage(PaymentFragment paymentFragment, String amount, String last) {
        return paymentFragment.buildPaymentMessage(amount, last);
    }

    public static DatabaseReference getFirebaseIFrameTrackingDataRef(PaymentFragment paymentFragment) {
        return paymentFragment.mFirebaseIFrameTrackingDataRef;
    }

    public static void performListenForIFrameTracking(PaymentFragment paymentFragment, DatabaseReference reference, String channelName) {
        paymentFragment.listenForIFrameTracking(reference, channelName);
    }

    public static void performNotifyRedirection(PaymentFragment paymentFragment, DlcEntitiesRedirection redirection, String paymentMode) {
        paymentFragment.notifyTrueMoneyPaymentState(redirection, paymentMode);
    }

    public static void performShowMessage(PaymentFragment paymentFragment, String title, String message) {
        paymentFragment.showMessage(title, message);
    }

    public static String getStrFailedMessage(PaymentFragment paymentFragment) {
        return paymentFragment.strFailedMessage;
    }

    public static String setStrFailedMessage(PaymentFragment paymentFragment, String strFailedMessage) {
        paymentFragment.strFailedMessage = strFailedMessage;
        return strFailedMessage;
    }

    public static String getCurrency(PaymentFragment paymentFragment) {
        return paymentFragment.currency;
    }

    public static String getStrTouchNGoEdtAmount(PaymentFragment paymentFragment) {
        return paymentFragment.strTouchNGoEdtAmount;
    }

    public static String performFormatAmount(PaymentFragment paymentFragment, String amount) {
        return paymentFragment.formatAmount(amount);
    }

    public static Timer getTimer(PaymentFragment paymentFragment) {
        return paymentFragment.timer;
    }

    /**
     * Returns the value it assigned.
     */
    public static boolean setBackAllowed(PaymentFragment paymentFragment, boolean isBackAllowed) {
        paymentFragment.isBackAllowed = isBackAllowed;
        return isBackAllowed;
    }

    public static String getMaxValuetext(PaymentFragment paymentFragment) {
        return paymentFragment.maxValuetext;
    }

    public static int getActualPos(PaymentFragment paymentFragment) {
        return paymentFragment.actualPos;
    }

    public static boolean isOrderClubbed(PaymentFragment paymentFragment) {
        return paymentFragment.isOrderClubbed;
    }

    public static JSONObject getOtherPaymentDetails(PaymentFragment paymentFragment) {
        return paymentFragment.otherPaymentDetails;
    }

    public static ShipmentLocationBean getShipmentLocation(PaymentFragment paymentFragment) {
        return paymentFragment.shipmentLocation;
    }

    public static double getCollectedAmount(PaymentFragment paymentFragment) {
        return paymentFragment.collectedAmount;
    }

    public static double setCollectedAmount(PaymentFragment paymentFragment, double collectedAmount) {
        paymentFragment.collectedAmount = collectedAmount;
        return collectedAmount;
    }

    public static double getToBeCollectedAmount(PaymentFragment paymentFragment) {
        return paymentFragment.toBeCollectedAmount;
    }

    public static double setToBeCollectedAmount(PaymentFragment paymentFragment, double toBeCollectedAmount) {
        paymentFragment.toBeCollectedAmount = toBeCollectedAmount;
        return toBeCollectedAmount;
    }

    public static double getPaidAmount(PaymentFragment paymentFragment) {
        return paymentFragment.paidAmount;
    }

    public static boolean isArabicLocale(PaymentFragment paymentFragment) {
        return paymentFragment.isArabicLocale;
    }

    /**
     * Returns the fragment's own map as a raw type. Changes made through it change this fragment's
     * option state.
     */
    public static HashMap getPaymentOptionsState(PaymentFragment paymentFragment) {
        return paymentFragment.paymentOptionsState;
    }

    public static void performTogglePaymentOption(PaymentFragment paymentFragment, ExpandingItem item) {
        paymentFragment.onPaymentOptionExpanded(item);
    }

    /**
     * Returns the static reference, which may be a different instance from the caller's.
     */
    public static PaymentFragment getInstance() {
        return mPaymentFragment;
    }

    public static Bundle getFragmentArguments(PaymentFragment paymentFragment) {
        return paymentFragment.arguments;
    }

    public static void performUpdatePaymentViews(PaymentFragment paymentFragment) {
        paymentFragment.refreshPaymentState();
    }

    public static void performShowPaymentDialog(PaymentFragment paymentFragment, String title, String message, int alertImageResId) {
        paymentFragment.showPaymentDialog(title, message, alertImageResId);
    }

    public boolean isBackAllowed() {
        return this.isBackAllowed;
    }

    public boolean isLoading() {
        return this.isLoading;
    }

    /**
     * Can be called from any thread; the text is applied on the UI thread. tvStatus is read when
     * the runnable runs, not when it is posted.
     */
    public final void setStatusText(final String str) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PaymentFragment.this.tvStatus.setText(str);
            }
        });
    }

    // The names the payment pieces call, each forwarding to the member above that does the work.
    public static String formatAmountText(PaymentFragment paymentFragment, String amount, String last) {
        return paymentFragment.normalizeAmount(amount, last);
    }

    public static String formatAmountText(PaymentFragment paymentFragment, String amount) {
        return paymentFragment.removeGrouping(amount);
    }

    public static String formatAmountInput(PaymentFragment paymentFragment, String amount, String last) {
        return paymentFragment.normalizeAmount(amount, last);
    }

    public static String handleAmountInput(PaymentFragment paymentFragment, String amount, String last) {
        return paymentFragment.normalizeAmount(amount, last);
    }

    public static void onPaymentOptionExpanded(PaymentFragment paymentFragment, ExpandingItem item) {
        paymentFragment.onPaymentOptionExpanded(item);
    }

    public static void launchCimbPlugNPay(PaymentFragment paymentFragment, String eventType, String amount) {
        paymentFragment.cimbPlugNPayData_OKOK(eventType, amount);
    }

    public final void startCimbPlugNPayActivity(String eventType, String amount) {
        cimbPlugNPayData_OKOK(eventType, amount);
    }

    public static void initEzetap(PaymentFragment paymentFragment, String amount, String mobileNo, int paymentMode) {
        paymentFragment.startEzetapTransaction(amount, mobileNo, paymentMode);
    }

    public static void initEzetapPayment(PaymentFragment paymentFragment, String amount, String mobileNo, int paymentMode) {
        paymentFragment.startEzetapTransaction(amount, mobileNo, paymentMode);
    }

    public static String setLogFileText(PaymentFragment paymentFragment, String strFileText) {
        return setStrFileText(paymentFragment, strFileText);
    }

    public static String getLogFileText(PaymentFragment paymentFragment) {
        return getStrFileText(paymentFragment);
    }

    public static boolean isValidContactNumber(PaymentFragment paymentFragment, String phoneNumber) {
        return paymentFragment.validatePhoneNumber(phoneNumber);
    }

    public final boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(requireHostContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final Context requireHostContext() {
        return requireContext();
    }

    public final void updatePayOnOff(DlcEntitiesRedirection dlcEntitiesRedirection, String payOnOff) {
        notifyTrueMoneyPaymentState(dlcEntitiesRedirection, payOnOff);
    }

    public static void setRedirectionState(PaymentFragment paymentFragment, DlcEntitiesRedirection dlcEntitiesRedirection, String payOnOff) {
        paymentFragment.notifyTrueMoneyPaymentState(dlcEntitiesRedirection, payOnOff);
    }

    public static void requestTouchNGoPayment(PaymentFragment paymentFragment, Context context, String strApi, String strCurrency, String strBranchID, String strCustName,
                                              String strCustMobile, String apiCollectedAmount, long shipmentId, boolean isAllDataSent, String toBeCollectedAmount) {
        paymentFragment.callTouchNGoApi(context, strApi, strCurrency, strBranchID, strCustName, strCustMobile, apiCollectedAmount, shipmentId, isAllDataSent, toBeCollectedAmount);
    }

    public static void callTouchNGoPaymentApi(PaymentFragment paymentFragment) {
        paymentFragment.onTouchNGoPaymentClick();
    }

    public static void validateTouchNGoPayment(PaymentFragment paymentFragment) {
        paymentFragment.processTouchNGoPayment();
    }

    public static void validateCimbPlugNPayPayment(PaymentFragment paymentFragment, String amount) {
        paymentFragment.processCimbPlugNPayPayment(amount);
    }

    public final void processPaymentResult(PaymentResponse paymentResponse, String paymentStatus, String statusMessage, String successScreenAmount, Bundle extras) {
        showPaymentStatusDialog(paymentResponse, paymentStatus, statusMessage, successScreenAmount, extras);
    }

    public final void submitPayment(String partnerEventType) {
        changeStatusAndCall(partnerEventType);
    }

    public final void showMessage(String message, SnackbarHelper.MessageType messageType, SnackbarHelper.MessagePosition messagePosition, int duration) {
        showSnackbar(message, messageType, messagePosition, duration);
    }

    public final void showSnackbarMessage(String message, SnackbarHelper.MessageType messageType, SnackbarHelper.MessagePosition messagePosition, int duration) {
        showSnackbar(message, messageType, messagePosition, duration);
    }

    /** The payment mode of the payment just confirmed by a gateway (TrueMoney, CIMB_Card, ...). */
    private String paymentMode = "";

    @Override
    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
        Logger5.debug("DLC PaymentFragment", "Inside setPaymentMode paymentMode = " + paymentMode);
    }

    public final void updatePaymentType(String paymentType) {
        setPaymentMode(paymentType);
    }

    public static Bundle getArguments(PaymentFragment paymentFragment) {
        return getFragmentArguments(paymentFragment);
    }

    public final void proceedWithPaymentMode(String partnerEventType) {
        changeStatusAndCall(partnerEventType);
    }

    public final void loadPaymentDetails() {
        loadPaymentState();
    }

    /** Opens the Ezetap screen in its verify-only mode (MODE 3): no new sale is started. */
    public static void verifyEzetapPayment(PaymentFragment paymentFragment) {
        paymentFragment.startEzetapTransaction(String.valueOf(paymentFragment.collectedAmount), null, 3);
    }

    /** Opens the scanner for the TrueMoney payment code; the code comes back under request 2660. */
    public final void startBarcodeScan() {
        Intent intent = new Intent(getActivity(), BarcodeActivity.class);
        intent.putExtra("ENTRY_FROM", PaymentFragment.class.getSimpleName());
        startActivityForResult(intent, 2660);
    }

    public static void startTrueMoneyScan(PaymentFragment paymentFragment) {
        paymentFragment.startBarcodeScan();
    }

    public static void verifyPayment(PaymentFragment paymentFragment) {
        verifyEzetapPayment(paymentFragment);
    }

    /** Try again after a failed TrueMoney payment: scan the payment code again. */
    public static void retryPayment(PaymentFragment paymentFragment) {
        paymentFragment.startBarcodeScan();
    }

    /**
     * The TrueMoney scan button's check while EXACT_PAYMENT_AMOUNT is granted and the amount is
     * not yet confirmed: an empty, "." or negative amount is refused; an amount other than the one
     * due asks for a payment reason first (request 2009, whose answer opens the scanner); the exact
     * amount opens the scanner at once.
     */
    public static void handleInvalidTrueMoneyAmount(PaymentFragment paymentFragment) {
        paymentFragment.processTrueMoneyPayment();
    }

    public final void processTrueMoneyPayment() {
        String strAmount = removeGrouping(String.valueOf(amountEditText3.getText()).trim());
        collectedAmount = CommonUtility.parseLocalizedNumber(requireContext(), CommonUtility.nullToZero(strAmount));
        if (TextUtils.isEmpty(strAmount) || strAmount.equals(".") || collectedAmount < 0) {
            isValidTrueMoney = false;
            showSnackbarMessage(CommonUtility.getLocalizedString("please_enter_valid_amount",
                            requireContext().getString(R.string.please_enter_valid_amount), languageManager),
                    SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
            return;
        }
        isValidTrueMoney = true;
        // The amount due is compared at its displayed precision, as the TouchNGo check does.
        double dueAmount = CommonUtility.parseLocalizedNumber(requireContext(), removeGrouping(CommonUtility.formatNumberNoCurrency(requireContext(), toBeCollectedAmount)));
        Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_isValidTrueMoneyPayment: collectedAmount = " + collectedAmount + ",   toBeCollectedAmount: " + dueAmount);
        if (collectedAmount != dueAmount) {
            Intent intent = new Intent(requireContext(), CompletePartialActivity.class);
            intent.putExtras(arguments);
            intent.putExtra("MODE_REASONS", "PAYMENTREASON");
            CommonUtility.startFragmentActivityForResult(this, intent, 2009);
        } else {
            startTrueMoneyScan(this);
        }
    }

    // Targets of the perform* helpers above.
    /** A Touch 'n Go result handed back to this screen: the payment is verified. */
    private void touchNGoApiCall(String strResult) {
        onTouchNGoResult(strResult);
    }

    /** Switches the gateway payment on, which starts the one-minute status counter. */
    private void startStatusTimer() {
        updatePayOnOff(mDlcEntitiesRedirection, "On");
        setPayOnOff("On");
    }

    private void showPaymentFailed() {
        processPaymentResult(null, "FAILED", "", "", null);
    }

    /** Switches the gateway payment off: the status counter stops and back navigation is allowed again. */
    private void resetPaymentState() {
        updatePayOnOff(mDlcEntitiesRedirection, "Off");
        setPayOnOff("Off");
    }

    /** The amount field's text after a keystroke: the text so far and the typed characters. */
    private String buildPaymentMessage(String amount, String last) {
        return normalizeAmount(amount, last);
    }

    /**
     * Listens on the tracking channel of the payment page: each value written there is handed on
     * as a Touch 'n Go result, which verifies the payment. removeTrueMoneyListener stops it.
     */
    private void listenForIFrameTracking(DatabaseReference reference, String channelName) {
        if (reference == null) {
            return;
        }
        removeTrueMoneyListener(reference, channelName);
        trueMoneyValueEventListner = new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    onTouchNGoResult(String.valueOf(snapshot.getValue()));
                }
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
                Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_IFrameTracking_cancelled: " + error);
            }
        };
        reference.child(channelName).addValueEventListener(trueMoneyValueEventListner);
    }

    /** A message with its title, shown as an information snackbar at the top. */
    private void showMessage(String title, String message) {
        showSnackbar(TextUtils.isEmpty(title) ? message : title + ": " + message, SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.TOP, 0);
    }

    /** An amount text shown in the local number format without currency; empty text is 0. */
    private String formatAmount(String amount) {
        return CommonUtility.formatNumberNoCurrency(getContext(), CommonUtility.parseLocalizedNumber(getContext(), CommonUtility.normalizeNumber(removeGrouping(String.valueOf(amount)))));
    }

    /** A payment dialog with a title, a message and an image (-1 for none), closed with OK. */
    private void showPaymentDialog(String title, String message, int alertImageResId) {
        AlertDialogs.showSimpleAlertDialog(requireActivity(), title, message, alertImageResId,
                CommonUtility.getLocalizedString("OK", requireContext().getResources().getString(R.string.OK), languageManager), null);
    }
}
