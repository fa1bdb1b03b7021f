package com.norvalia.tracknext.ui.dlc.payment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;
import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingItem;
import com.norvalia.tracknext.ui.dlc.DLCActivity;
import java.util.HashMap;

import javax.inject.Inject;

import unnamed.AlertDialogs;
import unnamed.AnalyticsUtility;
import unnamed.BaseFragment;
import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.DialogActionListener;
import unnamed.DlcEntitiesRedirection;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.MenuAccessRepository;
import unnamed.PaymentCondition;
import unnamed.PaymentScreenCallback;
import unnamed.PaymentView;
import androidx.core.app.ActivityCompat;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;
import unnamed.ShipmentStatus;
import unnamed.SnackbarHelper;

/**
 * Payment collection screen of the DLC flow.
 */
public class PaymentFragment extends BaseFragment implements PaymentView, PaymentScreenCallback,
        ActivityCompat.OnRequestPermissionsResultCallback {

    private static final String _tag;
    private ShipmentLocationBean shipmentLocation;
    public ShipmentStatus loadUnloadStatus;
    private double toBeCollectedAmount;
    private boolean isMultiSelected;
    private boolean isUnLoadScreenAccess;
    private boolean isLoadScreenAccess;
    private HashMap<ExpandingItem, Boolean> paymentOptionsState;
    private DlcEntitiesRedirection mDlcEntitiesRedirection;
    public TrackNextApplication application;
    public ExpandingItem cashItem;
    public ExpandingItem accordionItem;
    public Button actionButton1;
    public Button actionButton2;
    public RadioButton cashRadioButton;
    public RadioButton cardRadioButton;
    public RadioButton optionRadioThree;
    public EditText amountEditText2;

    private Unbinder unbinder;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    public TextInputLayout amountLayout2;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    @Inject
    AnalyticsUtility analyticsTracker;

    @Inject
    ShipmentLocationRepository2 paymentPresenter;

    public Button verifyPaymentButton;

    @Inject
    LabelsRepository languageManager;

    public ExpandingItem expandingItem;
    @Inject
    PaymentCondition loadUnloadManager;

    @Inject
    MenuAccessRepository featureFlags;
    private static PaymentFragment mPaymentFragment = null;
    public EditText edtAmount;

    private String transactionId = "";


    @Override
    public void P2() {
        // Teardown: listeners are detached before the views are unbound, and injected and shared
        // references are released.
        super.P2();
        Logger5.log(_tag, "lifecycle_onDestroy");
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
        btnQrProceed.setText(CommonUtility.getLocalizedString("COLLECT", v1().getResources().getString(R.string.COLLECT), languageManager));
        // Caps the raw input at 15 characters, formatting included.
        amount.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(15)
        });
        amountLayout2.setHint(CommonUtility.getLocalizedString("Amount", v1().getResources().getString(R.string.Amount), languageManager));
        trasanctionid.setHint(CommonUtility.getLocalizedString("Transaction_Id", v1().getResources().getString(R.string.Transaction_Id), languageManager));
        DLCActivity.setScanData(transactionId);
        // A null delivery type skips both locks. The type compare ignores case.
        if (shipmentLocation.getDeliveryTypeCd() != null) {
            if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                // Delivery: locked once cash is collected (status 1), or when unload screen access
                // is on and the stop is not unloaded yet (status below 1). Only the collected case
                // changes the button label.
                if (loadUnloadStatus.getCashCollectedStatus() == 1 || (isUnLoadScreenAccess && loadUnloadStatus.getUnloadedStatus() < 1)) {
                    btnQrProceed.setEnabled(false);
                    if (loadUnloadStatus.getCashCollectedStatus() == 1) {
                        btnQrProceed.setText(CommonUtility.getLocalizedString("collected", v1().getResources().getString(R.string.collected), languageManager));
                    }
                    amountLayout2.setHint(CommonUtility.getLocalizedString("Amount", v1().getResources().getString(R.string.Amount), languageManager));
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
                        btnQrProceed.setText(CommonUtility.getLocalizedString("collected", v1().getResources().getString(R.string.collected), languageManager));
                    }
                    amountLayout2.setHint(CommonUtility.getLocalizedString("Amount", v1().getResources().getString(R.string.Amount), languageManager));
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
            amount.setTextColor(n1().getResources().getColor(R.color.textSecondary));
        }
        if (featureFlags.hasAccess("CIMB Payment")) {
            trasanctionid1.setEnabled(false);
        }

        // A negative amount leaves the field empty.
        if (toBeCollectedAmount >= (double) 0) {
            amount.setText(CommonUtility.formatNumberNoCurrency(v1(),toBeCollectedAmount));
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
                    if (CommonUtility.parseLocalizedNumber(v1(),result) > 999999999) {
                        amount.setText(result);
                        amountLayout2.setError(CommonUtility.getLocalizedString("MOBILE_packageValue_MAX", v1().getResources().getString(R.string.MOBILE_packageValue_MAX), languageManager) + " " + getMaxValuetext(PaymentFragment.this));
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
                Logger5.log(PaymentFragment.getTag(), "Click_btnQRProceed: OKOK");
                analyticsTracker.logEvent("Qr_Code_Payment_Confirmed");
                // Checks run in this order: a lone "." is refused, then the pickup load and
                // delivery unload rules, then the Ezetap delivery path, and only then the manual
                // save.
                if (String.valueOf(amount.getText()).equals(".")) {
                    SnackbarHelper.make(n1(), parentLayout, CommonUtility.getLocalizedString("please_enter_valid_amount", v1().getString(R.string.please_enter_valid_amount), languageManager),
                            SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
                } else if ("PICKUPLOCATION".equalsIgnoreCase(getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd())
                        && loadUnloadManager.isLoadMandatory()
                        && loadUnloadStatus.getLoadedStatus() != 1) {
                    // Pickup with mandatory load: payment is blocked until the loaded status is
                    // exactly 1. OK only logs the event.
                    AlertDialogs.showSimpleAlertDialog(n1(), "",
                            CommonUtility.getLocalizedString("complete_load_process_before_payment", v1().getResources().getString(R.string.complete_load_process_before_payment), languageManager),
                            -1, CommonUtility.getLocalizedString("OK", v1().getResources().getString(R.string.OK), languageManager), new DialogActionListener() {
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
                    AlertDialogs.showSimpleAlertDialog(n1(), "",
                            CommonUtility.getLocalizedString("complete_unload_process_before_payment", v1().getResources().getString(R.string.complete_unload_process_before_payment), languageManager),
                            -1, CommonUtility.getLocalizedString("OK", v1().getResources().getString(R.string.OK), languageManager), new DialogActionListener() {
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
                        Logger5.log(PaymentFragment.getTag(), "Click_btnQRProceed: OKOK_initEzetap_01");
                        String amtToBeCollected = amount.getText().toString().trim();

                        // The text is normalised before the locale-aware parse, and the double is
                        // passed on as text, e.g. 150 becomes "150.0".
                        double final_amount = CommonUtility.parseLocalizedNumber(v1(), CommonUtility.normalizeNumber(amtToBeCollected));

                        initEzetap(PaymentFragment.this,
                                String.valueOf(final_amount), null,
                                4);

                        // The log line is stored on the fragment and then written to
                        // APICallLogs.txt.
                        PaymentFragment.setStrFileText(PaymentFragment.this, DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                                " : PaymentFragment : initializeEzetapQrCodeLayout : btnQrProceedQr : initEzetap with EZETAP_QR_CODE for ShipmentLocationId : "
                                + PaymentFragment.getShipmentLocationId(PaymentFragment.this));
                        NorvaLiaLocationService.Companion.getInstance(v1(), PaymentFragment.getStrFileText(PaymentFragment.this), "APICallLogs.txt");
                    }
                } else if (String.valueOf(trasanctionid1.getText()).equals(".")) {
                    SnackbarHelper.make(n1(), parentLayout, CommonUtility.getLocalizedString("please_enter_valid_amount", v1().getString(R.string.please_enter_valid_amount), languageManager),
                            SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0).show();
                } else {
                    try {
                        // If the amount cannot be parsed, a warning is shown and the click stops
                        // here, so no transaction id is stored and the payment mode does not
                        // proceed.
                        setCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber(v1(), String.valueOf(amount.getText().toString().trim())));
                        Logger5.log("DLC PaymentFragment", "collectedAmount_from_qrview : " + getCollectedAmount(PaymentFragment.this));
                    } catch (NumberFormatException e) {
                        showMessage(CommonUtility.getLocalizedString("please_enter_valid_amount", v1().getString(R.string.please_enter_valid_amount), languageManager),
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
                    NorvaLiaLocationService.Companion.getInstance(v1(), strFileText, "APICallLogs.txt");

                }
            }

        });
    }

}
