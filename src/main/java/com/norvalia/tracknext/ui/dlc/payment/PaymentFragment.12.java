package com.norvalia.tracknext.ui.dlc.payment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingItem;
import com.norvalia.tracknext.ui.dlc.reasons.single.CompletePartialActivity;

import javax.inject.Inject;

import unnamed.AlertDialogs;
import unnamed.AnalyticsUtility;
import unnamed.BaseFragment;
import unnamed.CommonUtility;
import androidx.core.content.ContextCompat;
import unnamed.DialogActionListener;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.MenuAccessRepository;
import unnamed.PaymentCondition;
import unnamed.PaymentListener;
import unnamed.PaymentModeSelector;
import unnamed.PaymentView;
import androidx.core.app.ActivityCompat;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;
import unnamed.ShipmentStatus;
import unnamed.SnackbarHelper;

/**
 * Payment screen for a stop. Validates an entered amount for the TouchNGo and CIMB_PlugNPay modes,
 * requires loading or unloading to be complete first, and either starts the payment or first asks
 * for a payment reason when the amount is not exact.
 */
public class PaymentFragment extends BaseFragment implements PaymentView, PaymentListener, PaymentModeSelector.Callback {
    /**
     * Last amount text taken from an input. It holds the raw text on the CIMB_PlugNPay path and
     * the grouping-stripped text on the TouchNGo path.
     */
    private String strTouchNGoEdtAmount = "";
    private static final String _tag = PaymentFragment.class.getSimpleName();
    @Inject
    ShipmentLocationRepository2 paymentPresenter;
    @Inject
    LabelsRepository languageManager;
    public ShipmentStatus loadUnloadStatus;
    @BindView
    RelativeLayout parentLayout;
    @Inject
    AnalyticsUtility analyticsTracker;
    private double collectedAmount;
    private double paidAmount;
    private double toBeCollectedAmount;
    private String transactionId = "";
    private Bundle arguments;
    private static PaymentFragment mPaymentFragment;
    private boolean isValidTouchNGo = false,
            isValidCIMB_PlugNPay = false;
    private ShipmentLocationBean shipmentLocation;
    public EditText edtAmount, touchNGoAmountInput;
    public ExpandingItem accordionItem;

    @Inject
    PaymentCondition loadUnloadManager;
    @Inject
    MenuAccessRepository featureFlags;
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

                ActivityCompat.requestPermissions(getHostActivity(),new String[]{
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
                            getHostContext().getString(R.string.number_is_empty), languageManager),
                    SnackbarHelper.MessageType.WARNING,
                    SnackbarHelper.MessagePosition.TOP,
                    -1);
            return false;
        } else if (phoneNumber.length() != 10) {
            showSnackbarMessage(CommonUtility.getLocalizedString("invalid_number",
                            getHostContext().getString(R.string.invalid_number), languageManager),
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
            SnackbarHelper.makeSnackbar(getHostActivity(), parentLayout,
                            CommonUtility.getLocalizedString("please_enter_valid_amount",
                                    getHostContext().getString(R.string.please_enter_valid_amount), languageManager),
                            SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
            isValidCIMB_PlugNPay = false;
        } else {
            // For a pickup stop, payment waits until the load step reports status 1. For a
            // delivery stop it waits for the unload step. Any other delivery type skips this
            // check.
            if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                if (loadUnloadManager.isLoadRequired() && loadUnloadStatus.getLoadedStatus() !=
                        1) {
                    AlertDialogs.showSimpleAlertDialog(getHostActivity(), "",
                            CommonUtility.getLocalizedString("complete_load_process_before_payment",
                                    getHostContext().getResources().getString(R.string.complete_load_process_before_payment), languageManager),
                            -1, CommonUtility.getLocalizedString("OK",
                                    getHostContext().getResources().getString(R.string.OK), languageManager),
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
                    AlertDialogs.showSimpleAlertDialog(getHostActivity(), "",
                            CommonUtility.getLocalizedString("complete_unload_process_before_payment",
                                    getHostContext().getResources().getString(R.string.complete_unload_process_before_payment), languageManager),
                            -1, CommonUtility.getLocalizedString("OK",
                                    getHostContext().getResources().getString(R.string.OK), languageManager),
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
                    // nullToZero maps null text to zero before the locale-aware parse, so only a
                    // malformed amount can throw.
                    collectedAmount = CommonUtility.parseLocalizedNumber(getHostContext(), CommonUtility.nullToZero(strTouchNGoEdtAmount));
                    // The amount due is formatted and then parsed back, which rounds it to the
                    // precision the user sees. The comparison below then works on displayed
                    // values. Double.parseDouble accepts only a '.' decimal separator, so any
                    // other leftover character throws NumberFormatException, which is caught
                    // below.
                    toBeCollectedAmount = Double.parseDouble(removeGrouping(CommonUtility
                            .formatNumberNoCurrency(getHostContext(), toBeCollectedAmount)));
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
                                Intent intent = new Intent(mPaymentFragment.getHostContext(), CompletePartialActivity.class);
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
                                    getHostContext().getString(R.string.please_enter_valid_amount), languageManager),
                            SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
                    return;
                }
            } else {
                Logger5.debug("DLC PaymentFragment", "CIMB_PlugNPayApiCall_isValidCIMB_PlugNPayPayment_blank_else");
                showSnackbarMessage(CommonUtility.getLocalizedString("please_enter_valid_amount",
                                getHostContext().getString(R.string.please_enter_valid_amount), languageManager),
                        SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
            }
            // This runs after both the parsed and the blank-text paths. It checks whatever
            // collectedAmount currently holds.
            if (collectedAmount < 0) {
                Logger5.debug("DLC PaymentFragment", "CIMB_PlugNPayApiCall_isValidCIMB_PlugNPayPayment_If_collectedAmount");
                SnackbarHelper.makeSnackbar(getHostActivity(), parentLayout,
                                CommonUtility.getLocalizedString("please_enter_valid_amount",
                                        getHostContext().getString(R.string.please_enter_valid_amount), languageManager),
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
            SnackbarHelper.makeSnackbar(getHostActivity(), parentLayout,
                            CommonUtility.getLocalizedString("please_enter_valid_amount",
                                    getHostContext().getString(R.string.please_enter_valid_amount), languageManager),
                            SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
            isValidTouchNGo = false;
        } else {
            // The same gate as the CIMB_PlugNPay path: a pickup stop needs loaded status 1 and a
            // delivery stop needs unloaded status 1 when the matching step is required.
            if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                if (loadUnloadManager.isLoadRequired() && loadUnloadStatus.getLoadedStatus() !=
                        1) {
                    AlertDialogs.showSimpleAlertDialog(getHostActivity(), "",
                            CommonUtility.getLocalizedString("complete_load_process_before_payment",
                                    getHostContext().getResources().getString(R.string.complete_load_process_before_payment), languageManager),
                            -1, CommonUtility.getLocalizedString("OK",
                                    getHostContext().getResources().getString(R.string.OK), languageManager),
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
                    AlertDialogs.showSimpleAlertDialog(getHostActivity(), "",
                            CommonUtility.getLocalizedString("complete_unload_process_before_payment",
                                    getHostContext().getResources().getString(R.string.complete_unload_process_before_payment), languageManager),
                            -1, CommonUtility.getLocalizedString("OK",
                                    getHostContext().getResources().getString(R.string.OK), languageManager),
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
                    collectedAmount = CommonUtility.parseLocalizedNumber(getHostContext(), CommonUtility.nullToZero(strTouchNGoEdtAmount));
                    // Rounds the amount due to its displayed form, so it compares against the same
                    // precision as the input.
                    toBeCollectedAmount = Double.parseDouble(removeGrouping(CommonUtility
                            .formatNumberNoCurrency(getHostContext(), toBeCollectedAmount)));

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
                                Intent intent = new Intent(mPaymentFragment.getHostContext(), CompletePartialActivity.class);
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
                                    getHostContext().getString(R.string.please_enter_valid_amount), languageManager),
                            SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
                    return;
                }
            } else {
                Logger5.debug("DLC PaymentFragment", "touchNGoApiCall_isValidTouchNGoPayment_blank_else");
                showSnackbarMessage(CommonUtility.getLocalizedString("please_enter_valid_amount",
                                getHostContext().getString(R.string.please_enter_valid_amount), languageManager),
                        SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
            }
            // This check is reached only when no earlier branch has returned, and it uses the
            // current collectedAmount.
            if (collectedAmount < 0) {
                Logger5.debug("DLC PaymentFragment", "touchNGoApiCall_isValidTouchNGoPayment_If_collectedAmount");
                SnackbarHelper.makeSnackbar(getHostActivity(), parentLayout,
                                CommonUtility.getLocalizedString("please_enter_valid_amount",
                                        getHostContext().getString(R.string.please_enter_valid_amount), languageManager),
                                SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0)
                        .show();
            }
        }
    }

}
