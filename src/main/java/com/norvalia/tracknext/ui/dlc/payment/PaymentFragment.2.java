package com.norvalia.tracknext.ui.dlc.payment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import com.google.gson.Gson;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingItem;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.AlertDialogs;
import unnamed.BaseFragment;
import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.DlcEntitiesRedirection;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.PaymentActionListener;
import unnamed.PaymentHandler;
import unnamed.PaymentView;
import unnamed.ShipmentLocationBean;
import unnamed.SnackbarHelper;
import unnamed.UserRepository;
import unnamed.VerifyResponse;

public class PaymentFragment extends BaseFragment implements PaymentView, PaymentActionListener, PaymentHandler.Callback {

    private static final String _tag;

    @Inject
    UserRepository userSession;
    @Inject
    LabelsRepository languageManager;
    public ExpandingItem expandingItem;
    public Button verifyPaymentButton;
    private long shipmentId;
    private double collectedAmount;
    private ShipmentLocationBean shipmentLocation;
    private double toBeCollectedAmount;
    private double paidAmount;
    private String strBestBarcode = "";
    private String strBranchID = "";
    private String strBranchName = "";
    private String strFileText = "";
    private String transactionId = "";
    private String reasonText = "";
    private JSONObject otherPaymentDetails;
    private DlcEntitiesRedirection mDlcEntitiesRedirection;
    private boolean isValidTrueMoney = false,
            isValidTouchNGo = false,
            isValidCIMB_PlugNPay = false,
            isSTATUS_PAYMENT_TRUEMONEY = false;
    private long reasonId = 0;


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
                            if (getContextOrNull() != null) {
                                verifyPaymentButton.setVisibility(View.VISIBLE);
                                AlertDialogs.showSimpleAlertDialog(
                                        getContextOrNull(),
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
                            if (getContextOrNull() != null) {
                                verifyPaymentButton.setVisibility(View.VISIBLE);
                                AlertDialogs.showSimpleAlertDialog(
                                        getContextOrNull(),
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
                            if (getContextOrNull() != null) {
                                verifyPaymentButton.setVisibility(View.VISIBLE);
                                AlertDialogs.showSimpleAlertDialog(
                                        getContextOrNull(),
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
                                        getContextOrNull(),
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
                                            getContextOrNull(),
                                            CommonUtility.getLocalizedString("paymentSummary", requireContext().getResources().getString(R.string.payment_summary), languageManager),
                                            "Payment Successful\n\n" + message,
                                            R.drawable.graph_circle_delivered,
                                            CommonUtility.getLocalizedString("OK", requireContext().getResources().getString(R.string.OK), languageManager),
                                            null);
                                } else {
                                    AlertDialogs.showSimpleAlertDialog(
                                            getContextOrNull(),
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
                                getContextOrNull(),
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

}
