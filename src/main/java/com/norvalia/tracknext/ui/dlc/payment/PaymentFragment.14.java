package com.norvalia.tracknext.ui.dlc.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.json.JSONObject;
import unnamed.BaseFragment;
import unnamed.CimbPlugNPayResponse;
import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.PaymentCondition;
import unnamed.PaymentGatewayHandler;
import unnamed.PaymentView;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;
import unnamed.ShipmentStatus;
import unnamed.SnackbarHelper;
import unnamed.SnackbarListener;
import com.google.gson.GsonBuilder;
import unnamed.sg;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

/**
 * Fragment that shows the payment success panel, runs a one-minute payment timeout counter and
 * turns a CIMB response into a payment result.
 */
public class PaymentFragment extends BaseFragment implements PaymentView, SnackbarListener, PaymentGatewayHandler.Callback {
    private static final String _tag;

    // Seconds counted by the payment timeout timer
    public static int elapsedSeconds;

    public ShipmentStatus loadUnloadStatus;
    @BindView
    RelativeLayout rlPaymentSuccess;
    @BindView
    TextView tvPaymentValue;
    @BindView
    TextView tvPaymentMessage;
    @BindView
    Button btn_proceedPayment;
    @BindView
    ImageView ivPaymentStatus;
    @BindView
    RelativeLayout parentLayout;
    @Inject
    ShipmentLocationRepository2 paymentPresenter;
    @Inject
    PaymentCondition loadUnloadManager;

    @Inject
    LabelsRepository languageManager;

    public EditText edtAmount;

    private Bundle extraBundle;

    private ShipmentLocationBean shipmentLocation;

    private ValueEventListener trueMoneyValueEventListner;

    /**
     * Starts as "" so the amount passed on a CIMB result is never null.
     */
    private String strCIMB_PlugNPayEdtAmount = "";

    /**
     * Set back to true every time the timeout counter stops.
     */
    private boolean isBackAllowed = true;

    private Timer timer;
    private TimerTask task;


    public Map<Long, Double> amountsByShipmentId = new HashMap<>();







    public final void openSuccessScreen(String strRequestAmount, String strPaymentMode) {

        try {
            String strAppendTransaction = DateUtils2
                    .formatDate(System.currentTimeMillis(),
                            "dd MMM, yyyy HH:mm:ss") + " : " + "openSuccessScreen_payment_process_completed" +
                    " : paymentMode= " + strPaymentMode +
                    ",  Amount= " + strRequestAmount;

            // A failed log write is caught, so the success panel is still shown.
            NorvaLiaLocationService.Companion.appendToFile(v1(), strAppendTransaction, "APICallLogs.txt");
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
                                "withcurrency_paidAmount = " + currency + CommonUtility.formatAmount(v1(), paidAmount) + ",  " +
                                "withcurrency_toBeCollectedAmount = " + currency + CommonUtility.formatAmount(v1(), toBeCollectedAmount) + ",   " +
                                "collectedAmount = " + collectedAmount + ",   " +
                                "OnlyCurrency: " + currency

                );

                // When this stage is already at status 1, the panel shows paidAmount. Otherwise it
                // shows strRequestAmount, or toBeCollectedAmount when the request amount is empty.
                // Any value given to Double.valueOf must parse as a number, or the runnable
                // throws.
                if (((shipmentLocation.getStageCode() != null && "DELIVERYLOCATION".
                        equalsIgnoreCase(shipmentLocation.getStageCode())
                ) && loadUnloadStatus.getDeliveryStatus() == 1)
                        || ((shipmentLocation.getStageCode() != null && "PICKUPLOCATION".
                        equalsIgnoreCase(shipmentLocation.getStageCode())
                ) && loadUnloadStatus.getPickupStatus() == 1)) {
                    Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_tvPaymentValue_SET: A: " +
                            "collectedAmount = " + collectedAmount + ",   " +
                            "toBeCollectedAmount: " + toBeCollectedAmount + ",    " +
                            "paidAmount: " + paidAmount + ",   " +
                            "shipmentStatus.getCashCollectedAmount(): " + loadUnloadStatus.getCashCollectedAmount() + ",  " +
                            "shipmentStatus.getCashPaid(): " + loadUnloadStatus.getCashPaid()
                    );


                    tvPaymentValue.setText(currency +
                            (CommonUtility.formatAmount(v1(), Double.valueOf(paidAmount))));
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
                                (CommonUtility.formatAmount(v1(), Double.valueOf(strRequestAmount))));
                    } else {
                        Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_strRequestAmount: else");
                        tvPaymentValue.setText(currency +
                                (CommonUtility.formatAmount(v1(), Double.valueOf(toBeCollectedAmount))));
                    }
                }

                tvPaymentMessage.setText(
                        CommonUtility.getLabel(
                                "payment_successful",
                                v1().getResources().getString(R.string.payment_successful),
                                languageManager
                        )
                );

                ivPaymentStatus.setImageDrawable(sg.d(n1(), R.drawable.ic_payment_successful));

                btn_proceedPayment.setText(CommonUtility.getLabel("proceed", v1().getResources().getString(R.string.proceed), languageManager));


                btn_proceedPayment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            String strAppendTransaction = DateUtils2
                                    .formatDate(System.currentTimeMillis(),
                                            "dd MMM, yyyy HH:mm:ss") + " : " + "openSuccessScreen_payment_process_completed_proceedBtn_clicked";

                            NorvaLiaLocationService.Companion.appendToFile(v1(), strAppendTransaction, "APICallLogs.txt");
                        } catch (Exception ex) {
                            Logger5.error(ex);
                        }

                        rlPaymentSuccess.setVisibility(View.GONE);

                        // This test must match the one that chose the displayed amount. The
                        // status-1 branch only refreshes and redirects, while the other branch
                        // also records the payment.
                        if (((shipmentLocation.getStageCode() != null && "DELIVERYLOCATION".
                                equalsIgnoreCase(shipmentLocation.getStageCode())
                        ) && loadUnloadStatus.getDeliveryStatus() == 1)
                                || ((shipmentLocation.getStageCode() != null && "PICKUPLOCATION".
                                equalsIgnoreCase(shipmentLocation.getStageCode())
                        ) && loadUnloadStatus.getPickupStatus() == 1)) {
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
     * passed to l() on the object returned by t(channelName) and also on mFirebaseDatabase itself.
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
                // Malformed JSON throws here and is caught below. Only a stack trace is printed
                // and no payment result is reported.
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

                    NorvaLiaLocationService.Companion.appendToFile(this.n1(), strAppendTransaction, "APICallLogs.txt");
                } catch (Exception ex) {
                    Logger5.error(ex);
                }

                // An empty response leaves only a log line and a warning snackbar, with no payment
                // result.
                SnackbarHelper.make(this.n1(), parentLayout, "CIMB_error",
                        SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSnackbar(String message, SnackbarHelper.MessageType messageType,
                             SnackbarHelper.MessagePosition messagePosition, int duration) {
        // The snackbar is anchored to parentLayout and is skipped only when n2() and y2() both
        // return true.
        if (!n2() || !y2()) {
            SnackbarHelper.make(n1(), parentLayout, message, messageType, messagePosition, duration).show();
        }
    }
}
