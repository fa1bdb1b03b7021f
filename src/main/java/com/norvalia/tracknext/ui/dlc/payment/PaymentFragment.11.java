package com.norvalia.tracknext.ui.dlc.payment;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingItem;

import javax.inject.Inject;

import unnamed.AnalyticsUtility;
import unnamed.BaseFragment;
import unnamed.CommonUtility;
import androidx.core.content.ContextCompat;
import unnamed.DateUtils2;
import unnamed.LabelsRepository;
import unnamed.Logger3;
import unnamed.MenuAccessRepository;
import unnamed.PaymentDetails;
import unnamed.PaymentOptionHelper;
import unnamed.PaymentStatusListener;
import unnamed.PaymentView;
import unnamed.PreferencesManager;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;
import unnamed.ShipmentStatus;
import unnamed.SnackbarHelper;
import unnamed.TypefaceHelper;

/*
 * Payment collection screen of the delivery and pickup flow: sets up the
 * TrueMoney layout, its amount field and buttons, and routes a chosen
 * payment type to its collection handler.
 */
public class PaymentFragment extends BaseFragment implements PaymentView, PaymentStatusListener, PaymentOptionHelper.Listener {

    private static final String _tag;

    @Inject PreferencesManager injectedProvider;
    @Inject AnalyticsUtility analyticsTracker;
    @Inject MenuAccessRepository featureFlags;
    @Inject LabelsRepository languageManager;
    @Inject
    ShipmentLocationRepository2 paymentPresenter;

    //region Variables
    public EditText amountEditText3;
    public TextInputLayout amountLayout;
    public Button actionButton6;
    public Button actionButton3;
    public EditText edtAmount;
    public Button verifyPaymentButton;
    private String transactionId = "";
    private double paidAmount;
    private double collectedAmount;
    private double toBeCollectedAmount;
    private String currency;
    private long shipmentLocationId;

    private String timestamp;
    private long shipmentId;
    private ShipmentLocationBean shipmentLocation;
    private boolean isSTATUS_PAYMENT_TRUEMONEY = false;
    private boolean isMultiSelected;
    public ShipmentStatus loadUnloadStatus;
    private boolean isLoadScreenAccess;
    private boolean isUnLoadScreenAccess;
    public ExpandingItem expandingItem4;
    public ExpandingItem expandingItem;
    @BindView
    TextView tvStatus;
    @BindView
    TextView tvValueAmountToCollected;
    @BindView
    ImageView imgBluetooth;
    //endregion Variables

    //region TrueMoney

    /**
     * Set up the TrueMoney layout with defaults and an input logic to the edit text. <br> Also
     * initialize the action listeners.
     */

    public final void initializeTrueMoneyLayout(View view) {
        imgBluetooth.setImageDrawable(ContextCompat.getDrawable(n1(),
                R.drawable.ic_remote_pay));
        Typeface myTypeFace = new TypefaceHelper(n1()).getTypeface();
        tvStatus.setTypeface(myTypeFace);

        setStatusText(d2(R.string.connecting));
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
        tilTrueMoneyAmountToCollect.setHint(CommonUtility.getLocalizedString("Amount", v1().getResources().getString(R.string.Amount),languageManager));
        // Verify starts enabled and is only turned off by the delivery or pickup lock checks
        // below.
        actionButton3.setEnabled(true);

        String localisedCash = CommonUtility
                .getLocalizedTitle("cash_uppercase",
                        v1().getResources().getString(R.string.cash_uppercase),languageManager,false);
        if (localisedCash.equals(v1().getResources().getString(R.string.cash_uppercase))) {
            rbTrueMoneyScanQrCode.setText(CommonUtility.getLocalizedString("scan_qr_code",v1().getResources().getString(R.string.scan_qr_code),languageManager));
        } else {
            rbTrueMoneyScanQrCode.setText(CommonUtility.getLocalizedString("scan_qr_code",v1().getResources().getString(R.string.scan_qr_code),languageManager));
        }

        // For a delivery location, already collected cash, or unload access with nothing unloaded
        // yet, locks both buttons and shows 0.00 in a disabled field. The remaining amount still
        // appears in tvValueAmountToCollected.
        if (shipmentLocation.getDeliveryTypeCd() != null && "DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && (loadUnloadStatus.getCashCollectedStatus() == 1 || (isUnLoadScreenAccess && loadUnloadStatus.getUnloadedStatus() < 1))) {
            Logger3.info(_tag, "trueMoneyApiCall_initializeTrueMoneyLayout_Delivery_PaidAmount: " + paidAmount + ",   toBeCollectedAmount: " + CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount));
            actionButton3.setEnabled(false);
            actionButton6.setEnabled(false);
            Logger3.info(_tag, "trueMoneyApiCall_set_etTrueMoneyAmountToCollect04: 0.00 = 0.00");
            amountEditText3.setText("0.00");
            amountEditText3.setEnabled(false);
            tvValueAmountToCollected.setText(CommonUtility.formatAmountNoCurrency(v1(), Double.valueOf(toBeCollectedAmount)));
            tilTrueMoneyAmountToCollect.setHint(CommonUtility.getLocalizedString("Amount",v1().getResources().getString(R.string.Amount),languageManager));
        }

        // Same lock for a pickup location, keyed on cash paid status and on load access with
        // loaded status exactly 0.
        if (shipmentLocation.getDeliveryTypeCd() != null && "PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()) && (loadUnloadStatus.getCashPaidStatus() == 1 || (isLoadScreenAccess && loadUnloadStatus.getLoadedStatus() == 0))) {
            Logger3.info(_tag, "trueMoneyApiCall_initializeTrueMoneyLayout_Pickup_PaidAmount: " + paidAmount + ",   toBeCollectedAmount: " + CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount));
            actionButton3.setEnabled(false);
            actionButton6.setEnabled(false);
            Logger3.info(_tag, "trueMoneyApiCall_set_etTrueMoneyAmountToCollect05: 0.00 = 0.00");
            amountEditText3.setText("0.00");
            amountEditText3.setEnabled(false);
            tvValueAmountToCollected.setText(CommonUtility.formatAmountNoCurrency(v1(), Double.valueOf(toBeCollectedAmount)));
            tilTrueMoneyAmountToCollect.setHint(CommonUtility.getLocalizedString("Amount",v1().getResources().getString(R.string.Amount),languageManager));
        }

        // Either the flag or a multi-selection makes the amount read-only and greys the text.
        // Otherwise the field keeps whatever enabled state was set above.
        if (featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE") || isMultiSelected) {
            Logger3.info(_tag, "trueMoneyApiCall_SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE_if = " + featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE"));
            amountEditText3.setEnabled(false);
            amountEditText3.setTextColor(n1().getResources().getColor(R.color.textSecondary));
        } else {
            Logger3.info(_tag, "trueMoneyApiCall_SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE_else = " + featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE"));
        }
        // A negative amount to collect is shown as 0.00. A completed TrueMoney status also shows
        // 0.00 instead of the remaining amount.
        if (toBeCollectedAmount >= 0) {
            Logger3.info(_tag, "trueMoneyApiCall_initializeTrueMoneyLayout_>=_PaidAmount: " + paidAmount + ",   toBeCollectedAmount: " + CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount) + ",   collectedAmount: " + CommonUtility.formatNumberNoCurrency(v1(), collectedAmount) + ",    isSTATUS_PAYMENT_TRUEMONEY: " + isSTATUS_PAYMENT_TRUEMONEY);
            if (isSTATUS_PAYMENT_TRUEMONEY) {
                Logger3.info(_tag, "trueMoneyApiCall_set_etTrueMoneyAmountToCollect01: collectedAmount = " + CommonUtility.formatNumberNoCurrency(v1(), collectedAmount));
                amountEditText3.setText("0.00");
            } else {
                Logger3.info(_tag, "trueMoneyApiCall_set_etTrueMoneyAmountToCollect02: collectedAmount = " + CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount));
                amountEditText3.setText(CommonUtility.formatAmountNoCurrency(v1(), Double.valueOf(toBeCollectedAmount)));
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
                NorvaLiaLocationService.Companion.writeLogToFile(v1(), getStrFileText(PaymentFragment.this), "APICallLogs.txt");
                // Both buttons check connectivity first and show a warning snackbar instead of
                // making a call while offline.
                if (CommonUtility.isConnectedToNetwork(n1())) {

                    // Verification is forwarded only when a redirection target exists. It sends
                    // "verify" with empty strings and a zero amount, so no amount from the field
                    // is used here.
                    if (getDlcEntitiesRedirection(PaymentFragment.this) != null) {
                        forwardCollectedAmount(PaymentFragment.this, "verify", "", "", "", 0.0);
                    }

                } else {
                    showSnackbar(CommonUtility.getLocalizedString("network_error", n1().getString(R.string.network_error), languageManager), SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
                }
            }
        });
        actionButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger3.info(getLogTag(), "Click_btnTrueMoneyScan");
                analyticsTracker.logEvent("TrueMoney_Payment_Scan_Clicked");
                setStrFileText(PaymentFragment.this, DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + "btnTrueMoneyScan : Clicked");
                NorvaLiaLocationService.Companion.writeLogToFile(v1(), getStrFileText(PaymentFragment.this), "APICallLogs.txt");
                if (CommonUtility.isConnectedToNetwork(n1())) {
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
                    showSnackbar(CommonUtility.getLocalizedString("network_error", n1().getString(R.string.network_error), languageManager), SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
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
            latitude = lastLocation.latitude;
            longitude = lastLocation.longitude;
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
        Logger3.info("DLC PaymentFragment", "trueMoneyApiCall_changeStatusAndCall: paidAmount= " + paidAmount + ",   toBeCollectedAmount = " + toBeCollectedAmount + ",  withcurrency_paidAmount = " + currency + CommonUtility.formatNumberNoCurrency(v1(), paidAmount) + ",  withcurrency_toBeCollectedAmount = " + currency + CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount) + ",   collectedAmount = " + collectedAmount);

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
            NorvaLiaLocationService.Companion.writeLogToFile(v1(), content, "APICallLogs.txt");
        } catch (Exception e) {
            Logger3.logException(e);
        }

        // Unlike the mapping above, this switch is case-sensitive. A type differing only in case,
        // or an unknown type, reaches default and nothing is submitted.
        switch (partnerEventType) {
            case "CASH":
                collectCashPayment(paymentDetails);
                break;
            case "CARD_AUTO_PAYMENT":
            case "CARD_MANUAL_PAYMENT":
                collectCardPayment(paymentDetails);
                break;
            case "eGHL - Touch n Go":
                submitCollectedPayment(paymentDetails);
                break;
            case "TrueMoney":
                submitPaymentRecord(paymentDetails);
                break;
            case "CIMB_Card":
                handleCimbPlugNPayCollected(paymentDetails);
                break;
            case "PAYMENT_LINK":
                handlePaymentLinkCollected(paymentDetails);
                break;
            case "PAYMENT_qr_code_ezetap_mode":
                onCollectCardPayment(paymentDetails);
                break;
            default:
                break;
        }

    }

    @Override
    public void T2() {
        // The superclass handling runs first. The log write afterwards cannot throw out of this
        // method.
        super.T2();
        try {
            String content = DateUtils2.formatDateTime(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : DLC PaymentFragment : screen is minimizing or closing, shipmentLocationId : " + shipmentLocationId;
            NorvaLiaLocationService.Companion.writeLogToFile(v1(), content, "APICallLogs.txt");
        } catch (Exception e) {
            Logger3.logException(e);
        }
    }
}
