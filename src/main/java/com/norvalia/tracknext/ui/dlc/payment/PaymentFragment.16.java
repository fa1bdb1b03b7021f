package com.norvalia.tracknext.ui.dlc.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.norvalia.tracknext.cimb.CIMBPaymentActivity;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingItem;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import javax.inject.Inject;

import org.json.JSONObject;
import unnamed.BaseFragment;
import unnamed.CommonUtility;
import unnamed.CrashReporter;
import unnamed.DlcEntitiesRedirection;
import unnamed.NorvaLiaConstants;
import unnamed.Logger5;
import unnamed.PaymentCondition;
import unnamed.PaymentDetails;
import unnamed.PaymentLinkCallback;
import unnamed.PaymentLinkResponse;
import unnamed.PaymentOptionHandler;
import unnamed.PaymentView;
import unnamed.ShipmentLocationBean;
import com.google.firebase.database.DatabaseReference;
import unnamed.UserRepository;

/**
 * Payment screen for one shipment location, several selected locations, or a clubbed order. The
 * static helpers below give other classes access to its private state and methods.
 */
public class PaymentFragment extends BaseFragment implements PaymentView, PaymentLinkCallback, PaymentOptionHandler.Listener {

    private static final String _tag;

    /**
     * cimbPlugNPayData_OKOK starts the CIMB activity through this static reference rather than
     * through this, so the result request goes to whichever instance it holds.
     */
    private static PaymentFragment mPaymentFragment;
    /**
     * Passed unchanged to every process and record call. It is public and mutable, so callers can
     * change it between calls.
     */
    public Map<Long, Double> amountsByShipmentId = new HashMap<>();
    @Inject
    UserRepository userSession;
    @Inject
    PaymentCondition loadUnloadManager;
    @BindView
    TextView tvStatus;
    private long shipmentId;
    private ShipmentLocationBean shipmentLocation;
    private long shipmentLocationId;
    private boolean isOrderClubbed;
    private Bundle arguments;
    private double collectedAmount;
    private double paidAmount;
    private double toBeCollectedAmount;
    /**
     * reasonId 0 and reasonText "" are what the process and record calls receive when no reason
     * was set.
     */
    private long reasonId = 0L;
    private String transactionId = "";
    private String timestamp;
    private String reasonText = "";
    /**
     * Stays null until assigned; the multi-selected paths pass it on as is.
     */
    private long[] shipmentLocationIdArray = null;
    private boolean isDeliveryFeeAvailable = false;
    private JSONObject otherPaymentDetails;
    private String currency;
    private boolean isMultiSelected;
    /**
     * -1 until a position is assigned; it is forwarded to updateSelectedPosition.
     */
    private int actualPos = -1;
    private HashMap<ExpandingItem, Boolean> paymentOptionsState;
    private boolean isArabicLocale;

    private DatabaseReference mFirebaseIFrameTrackingDataRef;
    private String strFileText = "";
    private String strFailedMessage = "";
    private String strTouchNGoEdtAmount = "";
    private String strCIMB_PlugNPayEdtAmount = "";
    private boolean isValidTrueMoney = false;
    private boolean isValidTouchNGo = false;
    private boolean isValidCIMB_PlugNPay = false;
    private boolean isBackAllowed = true;
    private boolean isLoading = false;
    private String maxValuetext;
    private Timer timer;
    private DlcEntitiesRedirection mDlcEntitiesRedirection;

    public static String getStrFileText(PaymentFragment paymentFragment) {
        return paymentFragment.strFileText;
    }

    /**
     * Returns the value it assigned, so a caller can assign and use it in one expression.
     */
    public static String setStrFileText(PaymentFragment paymentFragment, String str) {
        paymentFragment.strFileText = str;
        return str;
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
    public final void cimbPlugNPayData_OKOK(String str, String str2) {
        Logger5.log(_tag, "cimbPlugNPayData_OKOK");
        String str3 = String.valueOf(this.userSession.getSessionInfo().getClientBranchId());
        String str4 = String.valueOf(this.userSession.getSessionInfo().getClientName());
        String str5 = this.userSession.getSessionInfo().getClientMobileNumber();
        // The amount is kept on the fragment as well as sent in the intent.
        this.strCIMB_PlugNPayEdtAmount = str2;
        // The value sent under the "shipmentId" key is the shipment location id.
        long j = this.shipmentLocation.getShipmentLocationId();
        Intent intent = new Intent(this.v1(), CIMBPaymentActivity.class);
        intent.putExtra("strBranchID", str3);
        intent.putExtra("strCustName", str4);
        intent.putExtra("strCustMobile", str5);
        intent.putExtra("strCIMB_PlugNPayAmount", this.strCIMB_PlugNPayEdtAmount);
        intent.putExtra("shipmentId", j);
        intent.putExtra("strEventType", str);
        // str must be non-null. Matching ignores case: "collect" uses request code 2670 and
        // "verify" uses 2680. Any other value builds the intent but starts nothing.
        if (str.equalsIgnoreCase("collect")) {
            CommonUtility.startFragmentActivityForResult(mPaymentFragment, intent, 2670);
        } else if (str.equalsIgnoreCase("verify")) {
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
        int i = NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) ? 180 : 501;
        // The payment type is always "PAYMENT_LINK", whatever paymentDetails carries.
        this.loadUnloadManager.processCollectedPayment(isOrderClubbed,
                isMultiSelected,
                "PAYMENT_LINK",
                timestamp,
                i,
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
        int i = NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) ? 180 : 501;
        Logger5.log("DLC PaymentFragment", "collectPaymentCIMB_PlugNPay_onlineCollectedCashCall: totalEstimatedDeliveryFeeMap: " + this.amountsByShipmentId.toString() + ", isDeliveryFeeAvailable: " + this.isDeliveryFeeAvailable);
        // Same call as completeOnlinePayment and completeGatewayPayment; only the logging differs.
        this.loadUnloadManager.processCollectedPayment(isOrderClubbed,
                isMultiSelected,
                paymentDetails.getPaymentType(),
                timestamp,
                i,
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
        int i = NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) ? 180 : 501;
        this.loadUnloadManager.processCollectedPayment(isOrderClubbed,
                isMultiSelected,
                paymentDetails.getPaymentType(),
                timestamp,
                i,
                shipmentLocation,
                shipmentLocationIdArray,
                reasonId, reasonText,
                otherPaymentDetails,
                paymentDetails,
                this.isDeliveryFeeAvailable,
                this.amountsByShipmentId);
    }

    public final void completeGatewayPayment(PaymentDetails paymentDetails) {
        int i = NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) ? 180 : 501;
        this.loadUnloadManager.processCollectedPayment(isOrderClubbed,
                isMultiSelected,
                paymentDetails.getPaymentType(),
                timestamp,
                i,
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

        int i = NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) ? 180 : 501;
        Logger5.log("DLC PaymentFragment", "PaymentCondition_onlineCollectedCashCall_isDeliveryFeeAvailable: false");
        this.loadUnloadManager.processCollectedPayment(isOrderClubbed,
                isMultiSelected, paymentDetails.getPaymentType(),
                timestamp,
                i,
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

        int i = NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) ? 180 : 501;
        // Keyed by shipmentId, not shipmentLocationId. If the shipment already counts as
        // collected, the payment is recorded with recordCollectedPayment instead of
        // processCollectedPayment. The check runs after the collect call above, so it sees
        // whatever that call changed.
        if (this.loadUnloadManager.isShipmentCollected(this.shipmentId)) {
            this.loadUnloadManager.recordCollectedPayment(this.isOrderClubbed,
                    this.isMultiSelected,
                    "CASH", timestamp,
                    i,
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
                    i,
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
    public void onPaymentLinkReceived(PaymentLinkResponse response) {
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
    public static void performCimbPlugNPay(PaymentFragment paymentFragment, String str, String str2) {
        paymentFragment.cimbPlugNPayData_OKOK(str, str2);
    }

    public static void performTouchNGoApiCall(PaymentFragment paymentFragment, String str) {
        paymentFragment.touchNGoApiCall(str);
    }

    public static String getTransactionId(PaymentFragment paymentFragment) {
        return paymentFragment.transactionId;
    }

    /**
     * Returns the value it assigned.
     */
    public static String setTransactionId(PaymentFragment paymentFragment, String str) {
        paymentFragment.transactionId = str;
        return str;
    }

    public static String getLogTag() {
        return _tag;
    }

    /**
     * The result comes from validatePhoneNumber on the given string.
     */
    public static boolean isValidAmount(PaymentFragment paymentFragment, String str) {
        return paymentFragment.validatePhoneNumber(str);
    }

    public static DlcEntitiesRedirection getDlcEntitiesRedirection(PaymentFragment paymentFragment) {
        return paymentFragment.mDlcEntitiesRedirection;
    }

    public static void forwardCollectedAmount(PaymentFragment paymentFragment, String str, String str2, String str3, String str4, double v) {
        paymentFragment.callTrueMoneyApi(str, str2, str3, str4, v);
    }

    public static boolean isValidTrueMoney(PaymentFragment paymentFragment) {
        return paymentFragment.isValidTrueMoney;
    }

    public static void performStartStatusTimer(PaymentFragment paymentFragment) {
        paymentFragment.startStatusTimer();
    }

    public static void performRefreshPaymentOptions(PaymentFragment paymentFragment) {
        paymentFragment.refreshPaymentOptions();
    }

    public static void performLaunchPaymentActivity(PaymentFragment paymentFragment, Context context, String str, String str2, String str3, String str4,
            String str5, String str6, long j, boolean z, String str7) {
        paymentFragment.launchPaymentActivity(context, str, str2, str3, str4, str5, str6, j, z, str7);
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

    public static String performBuildPaymentMessage(PaymentFragment paymentFragment, String str, String str2) {
        return paymentFragment.buildPaymentMessage(str, str2);
    }

    public static DatabaseReference getFirebaseIFrameTrackingDataRef(PaymentFragment paymentFragment) {
        return paymentFragment.mFirebaseIFrameTrackingDataRef;
    }

    public static void performListenForIFrameTracking(PaymentFragment paymentFragment, DatabaseReference reference, String str) {
        paymentFragment.listenForIFrameTracking(reference, str);
    }

    public static void performNotifyRedirection(PaymentFragment paymentFragment, DlcEntitiesRedirection redirection, String str) {
        paymentFragment.notifyRedirection(redirection, str);
    }

    public static void performShowMessage(PaymentFragment paymentFragment, String str, String str2) {
        paymentFragment.showMessage(str, str2);
    }

    public static String getStrFailedMessage(PaymentFragment paymentFragment) {
        return paymentFragment.strFailedMessage;
    }

    public static String setStrFailedMessage(PaymentFragment paymentFragment, String str) {
        paymentFragment.strFailedMessage = str;
        return str;
    }

    public static String getCurrency(PaymentFragment paymentFragment) {
        return paymentFragment.currency;
    }

    public static String getStrTouchNGoEdtAmount(PaymentFragment paymentFragment) {
        return paymentFragment.strTouchNGoEdtAmount;
    }

    public static String performFormatAmount(PaymentFragment paymentFragment, String str) {
        return paymentFragment.formatAmount(str);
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
        paymentFragment.togglePaymentOption(item);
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
        paymentFragment.updatePaymentViews();
    }

    public static void performShowPaymentDialog(PaymentFragment paymentFragment, String str, String str2, int i) {
        paymentFragment.showPaymentDialog(str, str2, i);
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
}
