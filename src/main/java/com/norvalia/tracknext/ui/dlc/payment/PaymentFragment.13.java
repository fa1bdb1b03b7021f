package com.norvalia.tracknext.ui.dlc.payment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingItem;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import unnamed.BaseFragment;
import unnamed.CommonUtility;
import unnamed.DlcEntitiesRedirection;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.PaymentActionListener;
import unnamed.PaymentCallbackHandler;
import unnamed.PaymentResponse;
import unnamed.PaymentView;
import unnamed.CrashReporter;
import unnamed.ShadowLayoutStyler;
import unnamed.SnackbarHelper;
import unnamed.DateUtils2;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;
import unnamed.UserRepository;
import androidx.core.content.ContextCompat;
import com.google.firebase.database.DatabaseReference;

/**
 * Part of the PaymentFragment class. This part handles the payment status callback: it shows
 * the matching status dialog, handles the user's choice and logs the outcome.
 * Members used here but declared in other parts:
 *   public final void notifyTrueMoneyPaymentState(DlcEntitiesRedirection redirection, String state)
 *   public void updatePaymentType(String paymentType)
 *   public final void openSuccessScreen(String amount, String paymentType)
 *   public void setPayOnOff(String state)
 *   public final void removeTrueMoneyListener(DatabaseReference ref, String value)
 *   public static void launchCimbPlugNPay(PaymentFragment fragment, String action, String amount)
 *   public static DlcEntitiesRedirection getDlcEntitiesRedirection(PaymentFragment fragment)
 *   public static void forwardCollectedAmount(PaymentFragment fragment, String s1, String s2, String s3, String s4, double d2)
 *   public static void retryPayment(PaymentFragment fragment)
 *   public static void requestTouchNGoPayment(PaymentFragment fragment, Context context, String s1, String s2, String s3, String s4, String s5, String s6, long l2, boolean z1, String s7)
 *   public static void setRedirectionState(PaymentFragment fragment, DlcEntitiesRedirection redirection, String state)
 *   public static String getCurrency(PaymentFragment fragment)
 *   public static String getStrTouchNGoEdtAmount(PaymentFragment fragment)
 *   public static String formatAmountText(PaymentFragment fragment, String text)
 *   public static ShipmentLocationBean getShipmentLocation(PaymentFragment fragment)
 *   public static double getToBeCollectedAmount(PaymentFragment fragment)
 *   public static PaymentFragment getInstance()
 */
public class PaymentFragment extends BaseFragment implements PaymentView, PaymentActionListener, PaymentCallbackHandler.PaymentStatusListener {

    @BindView
    RelativeLayout parentLayout;
    public EditText touchNGoAmountInput;
    public EditText edtAmount;
    private String currency;
    private double toBeCollectedAmount;

    @BindView
    ImageView ivPaymentStatus;
    @Inject
    LabelsRepository languageManager;
    /**
     * Starts as "". It is overwritten on success, either from referenceNo or from the TouchNGo
     * response.
     */
    private String transactionId = "";
    private double paidAmount;
    private double collectedAmount;
    private ShipmentLocationBean shipmentLocation;

    private DatabaseReference mFirebaseIFrameTrackingDataRef;
    public Map<Long, Double> amountsByShipmentId = new HashMap<>();
    public ExpandingItem expandingItem;
    /**
     * In this part the flag is set true only on success.
     */
    private boolean isSTATUS_PAYMENT_TRUEMONEY = false;
    @Inject
    UserRepository userSession;
    @Inject
    ShipmentLocationRepository2 paymentPresenter;
    private DlcEntitiesRedirection mDlcEntitiesRedirection;


    @Override
    public void onPaymentStatusReceived(PaymentResponse paymentResponse, String paymentStatus, String statusMessage, String successScreenAmount, Bundle extras) {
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
                final Dialog dialog = new Dialog(v1(), R.style.PromoCustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back and outside taps cannot close the dialog, so it closes only through a
                // button handler. Those handlers are where the redirection state is turned Off or
                // the payment is retried.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_payment_status);
                dialog.getWindow().setBackgroundDrawable(v1().getResources().getDrawable(R.drawable.alert_semi_transparent_bg));
                RelativeLayout rlDialogPaymentStatus = dialog.findViewById(R.id.rlDialogPaymentStatus);
                RelativeLayout rlPaymentStatusMain = dialog.findViewById(R.id.rlPaymentStatusMain);
                new ShadowLayoutStyler(v1()).applyShadow(rlPaymentStatusMain);
                TextView tvPaymentStatusLabel = dialog.findViewById(R.id.tvPaymentStatusLabel);
                // This local shadows the ivPaymentStatus field, so the icon changes below affect
                // the dialog, not the fragment's own view.
                ImageView ivPaymentStatus = dialog.findViewById(R.id.ivPaymentStatus);
                TextView tvPaymentStatusMessage = dialog.findViewById(R.id.tvPaymentStatusMessage);
                ImageButton ibCancel = dialog.findViewById(R.id.ib_cancel);
                final Button btnCancel = dialog.findViewById(R.id.btnCancel);

                final Button btnOk = dialog.findViewById(R.id.btnOk);
                btnOk.setBackground(ContextCompat.getDrawable(v1(), R.drawable.apply_single_button_bg_selector));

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
                            v1().getResources().getString(R.string.try_again), languageManager));
                    btnCancel.setText(CommonUtility.getLocalizedString("cancel",
                            v1().getResources().getString(R.string.cancel), languageManager));
                    btnOk.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.VISIBLE);

                    // Only one of the two text views is filled. A non-empty statusMessage goes
                    // into the message and the label keeps its layout text. Otherwise the label
                    // gets the localized failure text and the message keeps its layout text.
                    if (!TextUtils.isEmpty(statusMessage)) {
                        tvPaymentStatusMessage.setText(statusMessage);
                    } else {
                        tvPaymentStatusLabel.setText(CommonUtility.getLocalizedString("payment_failed",
                                v1().getResources().getString(R.string.payment_failed), languageManager));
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
                                    PaymentFragment.requestTouchNGoPayment(PaymentFragment.this, PaymentFragment.this.n1(), "paymentLink", getCurrency(PaymentFragment.this), String.valueOf(PaymentFragment.this.userSession.getCurrentUser().getClientBranchId()),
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

                    ivPaymentStatus.setImageDrawable(ContextCompat.getDrawable(n1(), R.drawable.ic_payment_timeout));
                    tvPaymentStatusMessage.setText(CommonUtility.getLocalizedString("payment_timeout_message",
                            v1().getResources().getString(R.string.payment_timeout_message), languageManager));
                    tvPaymentStatusLabel.setText(d2(R.string.time_out));
                    btnCancel.setText(CommonUtility.getLocalizedString("cancel",
                            v1().getResources().getString(R.string.cancel), languageManager));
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
                            v1().getResources().getString(R.string.verify_otp), languageManager));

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

                    SnackbarHelper.make(n1(), parentLayout, statusMessage, SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
                } else if (paymentStatus.equalsIgnoreCase("ResourceForbidden")) {

                    Logger5.log("DLC PaymentFragment", "trueMoneyApiCall_paymentStatusDialog: " + "OnlyToast");
                    removeTrueMoneyListener(mFirebaseIFrameTrackingDataRef, "");

                    Logger5.log("DLC PaymentFragment", "trueMoneyApiCall_paymentStatusDialog: " + "Open_FailedDialog_ResourceForBidden");
                    isSTATUS_PAYMENT_TRUEMONEY = false;
                    notifyTrueMoneyPaymentState(mDlcEntitiesRedirection, "Off");
                    setPayOnOff("Off");

                    SnackbarHelper.make(n1(), parentLayout, statusMessage, SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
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
                                            ",  withcurrency_paidAmount = " + currency + CommonUtility.formatNumberNoCurrency(v1(), paidAmount) +
                                            ",  withcurrency_toBeCollectedAmount = " + currency + CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount) +
                                            ",   collectedAmount = " + collectedAmount + ",   successScreenAmount= " + successScreenAmount);

                                    String dateValue = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");

                                    String logDetails = dateValue + " : CIMB_PlugNPayApiCall_paymentSuccess: transactionID= " + transactionId
                                            + ",   locationID= " + shipmentLocation.getLocationId();
                                    NorvaLiaLocationService.Companion.writeToFile(v1(), logDetails, "APICallLogs.txt");

                                    // The payment type is recorded before the success screen
                                    // opens.
                                    updatePaymentType("CIMB_Card");
                                    openSuccessScreen(successScreenAmount, "CIMB_Card");
                                }
                            } else {
                                // This runs only when referenceNo is present but empty. A
                                // non-empty reference with a different prefix never reaches it.
                                SnackbarHelper.make(n1(), parentLayout, "TransactionID missmatch error", SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
                                String dateValue = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");

                                String logDetails = dateValue + " : CIMB_PlugNPayApiCall_paymentFailed: transactionID= " + transactionId
                                        + ",   locationID= " + shipmentLocation.getLocationId();
                                NorvaLiaLocationService.Companion.writeToFile(v1(), logDetails, "APICallLogs.txt");
                            }

                        }else{
                            SnackbarHelper.make(n1(), parentLayout, "referenceNo missing", SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
                            String dateValue = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                            String logDetails = dateValue + " : CIMB_PlugNPayApiCall_paymentFailed: referenceNo is missing";
                            NorvaLiaLocationService.Companion.writeToFile(v1(), logDetails, "APICallLogs.txt");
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
                                v1().getResources().getString(R.string.in_progress), languageManager));

                        // In this branch successScreenAmount is used as a flag and compared with
                        // "true". For any other value the message keeps its layout text, and a
                        // null value throws into the outer catch.
                        if (successScreenAmount.equalsIgnoreCase("true")) {

                            // A non-empty statusMessage selects the localized new-QR text;
                            // statusMessage itself is never displayed here.
                            if (!TextUtils.isEmpty(statusMessage)) {
                                tvPaymentStatusMessage.setText(CommonUtility.getLocalizedString("in_progress_new_qr_message",
                                        v1().getResources().getString(R.string.in_progress_new_qr_message), languageManager));
                            } else {
                                tvPaymentStatusMessage.setText("In Progress");
                            }
                        }

                        btnCancel.setText(CommonUtility.getLocalizedString("verify",
                                v1().getResources().getString(R.string.verify_otp), languageManager));
                        btnCancel.setVisibility(View.VISIBLE);
                        btnOk.setText(CommonUtility.getLocalizedString("generate_qr",
                                v1().getResources().getString(R.string.generate_qr), languageManager));
                        btnOk.setVisibility(View.VISIBLE);

                        ivPaymentStatus.setImageDrawable(ContextCompat.getDrawable(n1(), R.drawable.ic_payment_timeout));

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

                                    PaymentFragment.requestTouchNGoPayment(PaymentFragment.this, PaymentFragment.this.n1(), "paymentLink", getCurrency(PaymentFragment.this), String.valueOf(PaymentFragment.this.userSession.getCurrentUser().getClientBranchId()),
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
                                    PaymentFragment.requestTouchNGoPayment(PaymentFragment.this, PaymentFragment.getInstance().n1(),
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
                            SnackbarHelper.make(n1(), parentLayout, paymentResponse.getStatusMessage(), SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
                        } else if (!TextUtils.isEmpty(paymentResponse.getErrorMessage())) {
                            SnackbarHelper.make(n1(), parentLayout, paymentResponse.getErrorMessage(), SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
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

            SnackbarHelper.make(n1(), parentLayout, statusMessage, SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();

            try{
                String dateValue = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss");
                String logDetails = dateValue + " : getPaymentStatus_PaymentFragment: getPaymentStatus = ErrorFailed and payment is not completed";
                NorvaLiaLocationService.Companion.writeToFile(v1(), logDetails, "APICallLogs.txt");
            }catch(Exception e){
                Logger5.logException(e);
            }
        }
    }

}
