package com.norvalia.tracknext.ui.dlc.payment;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingItem;
import com.norvalia.tracknext.ui.dlc.DLCActivity;

import javax.inject.Inject;

import unnamed.AnalyticsUtility;
import unnamed.BaseFragment;
import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.PaymentCondition;
import unnamed.PaymentView;
import unnamed.ScanHost.ScanListener;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;
import unnamed.ShipmentStatus;
import unnamed.SnackbarHelper;
import unnamed.SnackbarHelper.MessagePosition;
import unnamed.SnackbarHelper.MessageType;
import unnamed.MenuAccessRepository;
import unnamed.AlertDialogs;
import unnamed.DialogActionListener;
import unnamed.ViewContract;

public class PaymentFragment extends BaseFragment implements PaymentView, ViewContract, ScanListener {

    @BindView(R.id.rl_parent)
    RelativeLayout parentLayout;

    public EditText edtAmount;

    private Unbinder unbinder;

    public ExpandingItem expandingItem;
    public ExpandingItem accordionItem;
    public ShipmentStatus loadUnloadStatus;
    public TextInputLayout amountLayout;
    public TextInputLayout amountInputLayout;
    @Inject
    AnalyticsUtility analyticsTracker;
    @Inject
    PaymentCondition loadUnloadManager;
    public Button verifyPaymentButton;
    private double toBeCollectedAmount;
    private String transactionId = "";
    private boolean isLoadScreenAccess;
    private boolean isUnLoadScreenAccess;
    private ShipmentLocationBean shipmentLocation;
    private boolean isMultiSelected;
    @Inject
    LabelsRepository languageManager;

    @Inject
    MenuAccessRepository featureFlags;

    @Inject
    ShipmentLocationRepository2 paymentPresenter;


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

        finishCollectionButton.setText(CommonUtility.getLocalizedString("COLLECT", getAppContext().getResources().
                getString(R.string.COLLECT), languageManager));

        // The 15-character limit counts separators as well as digits.
        amountEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)
        });

        amountInputLayout.setHint(CommonUtility.getLocalizedString("Amount", getAppContext().getResources().
                getString(R.string.Amount), languageManager));

        transactionIdInputLayout.setHint(CommonUtility.getLocalizedString("Transaction_Id", getAppContext().getResources().
                getString(R.string.Transaction_Id), languageManager));

        // The transaction id field is shown only to users with manual card payment access.
        if (featureFlags.hasAccess("CARD_MANUAL_PAYMENT")) {
            transactionIdInputLayout.setVisibility(View.VISIBLE);
            transactionIdEdittext.setVisibility(View.VISIBLE);
        } else {
            transactionIdInputLayout.setVisibility(View.GONE);
            transactionIdEdittext.setVisibility(View.GONE);
        }


        DLCActivity.setScanData(transactionId);
        // For delivery stops, the amount and transaction id are locked when cash is already
        // collected, or when the user has unload access and the stop is not yet unloaded (status
        // below 1). The label only changes to "collected" in the first case; otherwise Collect
        // stays labelled but disabled.
        if (shipmentLocation.getDeliveryTypeCd() != null && ("DELIVERYLOCATION").equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())
                && (loadUnloadStatus.getCashCollectedStatus() == 1 || ((isUnLoadScreenAccess) && (loadUnloadStatus.getUnloadedStatus() < 1))
        )) {
            finishCollectionButton.setEnabled(false);
            if (loadUnloadStatus.getCashCollectedStatus() == 1) {
                finishCollectionButton.setText(CommonUtility.getLocalizedString("collected", getAppContext().getResources().
                        getString(R.string.collected), languageManager));
            }
            amountInputLayout.setHint(CommonUtility.getLocalizedString("Amount", getAppContext().getResources().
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
                finishCollectionButton.setText(CommonUtility.getLocalizedString("collected", getAppContext().getResources().
                        getString(R.string.collected), languageManager));
            }
            amountInputLayout.setHint(CommonUtility.getLocalizedString("Amount", getAppContext().getResources().
                    getString(R.string.Amount), languageManager));
            amountEditText.setEnabled(false);

            transactionIdEdittext.setEnabled(false);
            transactionIdEdittext.setText(transactionId);
        }
        // The amount is read-only when editing is disallowed or several shipments are selected, so
        // the prefilled total cannot be changed. It is greyed to show that.
        if (featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE") || isMultiSelected) {
            amountEditText.setEnabled(false);
            amountEditText.setTextColor(getActivityContext().getResources().getColor(R.color.textSecondary));
        }

        // With CIMB access, the transaction id is not typed by the user.
        if (featureFlags.hasAccess("CIMB Payment"))
        {
            transactionIdEdittext.setEnabled(false);
        }

        // A negative amount leaves the field empty instead of prefilling it.
        if (toBeCollectedAmount >= 0.0) {
            amountEditText.setText(CommonUtility.formatNumberNoCurrency(getAppContext(), toBeCollectedAmount));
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
                double amount = CommonUtility.parseLocalizedNumber(getAppContext(), formattedString);
                // Amounts above 999999999 still stay in the field so the user can see and correct
                // them, but the error is shown and Collect is disabled. The check is on the parsed
                // value, not the digit count: 999999999 passes and 1000000000 fails.
                if (amount > 999999999) {
                    amountEditText.setText(formattedString);
                    amountInputLayout.setError(CommonUtility.getLocalizedString("MOBILE_packageValue_MAX", getAppContext().getResources().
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

                    SnackbarHelper.make(getActivityContext(), parentLayout,
                            CommonUtility.getLocalizedString("please_enter_valid_amount", getAppContext().getString(R.string.please_enter_valid_amount), languageManager),
                            MessageType.WARNING, MessagePosition.TOP, 0).show();
                    return;
                }
                // When loading or unloading is mandatory and not completed with status exactly 1,
                // payment is refused. The dialog only informs the user: both buttons leave the
                // payment unsent, and OK only logs an event.
                if (getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd() != null && ("PICKUPLOCATION").equalsIgnoreCase(getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd())) {
                    if (loadUnloadManager.isLoadMandatory() && loadUnloadStatus.getLoadedStatus() != 1) {
                        AlertDialogs.showSimpleAlertDialog(
                                getActivityContext(),
                                "",
                                CommonUtility.getLocalizedString("complete_load_process_before_payment", getAppContext().getResources().
                                        getString(R.string.complete_load_process_before_payment), languageManager),
                                -1,
                                CommonUtility.getLocalizedString("OK", getAppContext().getResources().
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
                                getActivityContext(),
                                "",
                                CommonUtility.getLocalizedString("complete_unload_process_before_payment", getAppContext().getResources().
                                        getString(R.string.complete_unload_process_before_payment), languageManager),
                                -1,
                                CommonUtility.getLocalizedString("OK", getAppContext().getResources().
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
                        double finalAmount = CommonUtility.parseLocalizedNumber(getAppContext(), CommonUtility.nullToZero(cardAmount));

                        // String.valueOf(double) gives dot-decimal text with no grouping, e.g.
                        // 1250.5 becomes "1250.5". From 10000000 upward Java switches to exponent
                        // form, e.g. 12345678.0 becomes "1.2345678E7".
                        initEzetap(PaymentFragment.this, String.valueOf(finalAmount), null, 1);

                        PaymentFragment.setStrFileText(PaymentFragment.this, DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : PaymentFragment : initializeCardLayout : btnCardProceed : initEzetap with EZETAP_CARD for ShipmentLocationId : " + getShipmentLocationId(PaymentFragment.this));

                        NorvaLiaLocationService.Companion.appendLog(getAppContext(), PaymentFragment.getStrFileText(PaymentFragment.this), "APICallLogs.txt");

                    } else if (featureFlags.hasAccess("CIMB Payment")) {

                        String cardAmount = amountEditText.getText().toString().trim();
                        double finalAmount = CommonUtility.parseLocalizedNumber(getAppContext(), CommonUtility.nullToZero(cardAmount));
                        setCollectedAmount(PaymentFragment.this, finalAmount);
                        Logger5.debug(getLogTag(), "cimbPlugNPayData_OKOK: amountwithComma=" + cardAmount + ",  collectedAmount=" + String.valueOf(getCollectedAmount(PaymentFragment.this)));

                        Logger5.debug(getLogTag(), "Click_btnProceed_Collect_For_CIMB");
                        PaymentFragment.setStrFileText(PaymentFragment.this, DateUtils2.format(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : btnTouchNGoPayment : Clicked");
                        NorvaLiaLocationService.Companion.appendLog(getAppContext(), getStrFileText(PaymentFragment.this), "APICallLogs.txt");

                        // When offline, only a warning is shown and no CIMB flow starts. The
                        // collected amount has already been stored above.
                        if (!CommonUtility.isConnectedToNetwork(getActivityContext())) {

                            showMessage(CommonUtility.getLocalizedString("network_error", getActivityContext().getString(R.string.network_error), languageManager), MessageType.WARNING, MessagePosition.TOP, 0);
                        } else if (featureFlags.hasAccess("EXACT_PAYMENT_AMOUNT")) {  // CIMB Click and Scan Exact Amount Same

                            if (isValidCIMBPlugNPay(PaymentFragment.this)) {
                                Logger5.debug(getLogTag(), "Click_btnCimbPlugNPayScan_AccessOn_amount_validated_call_api");

                                launchCimbPlugNPay(PaymentFragment.this, "collect", String.valueOf(getCollectedAmount(PaymentFragment.this)));
                            } else {
                                Logger5.debug(getLogTag(), "Click_btnCimbPlugNPayScan_AccessOn_amount_inValidated_Call_isValidCIMB_PlugNPayPayment: " + String.valueOf(getCollectedAmount(PaymentFragment.this)));
                                setTouchNGoAmount(PaymentFragment.this, String.valueOf(getCollectedAmount(PaymentFragment.this)));
                            }

                        } else {
                            Logger5.debug(getLogTag(), "Click_btnTouchNGoPayment_AccessOff_amount_validated_call_api"); //  CIMB Scan Exact Amount Same Off , Click and Scan Different Amount

                            launchCimbPlugNPay(PaymentFragment.this, "collect", String.valueOf(getCollectedAmount(PaymentFragment.this)));

                        }


                    }

                } else {

                    if (String.valueOf(transactionIdEdittext.getText()).equals(".")) {


                        SnackbarHelper.make(getActivityContext(), parentLayout,
                                CommonUtility.getLocalizedString("please_enter_valid_amount", getAppContext().getString(R.string.please_enter_valid_amount), languageManager),
                                MessageType.WARNING, MessagePosition.TOP, 0).show();
                        return;
                    }

                    // If the amount cannot be parsed, the user sees a warning and nothing is
                    // submitted; the collected amount and transaction id keep their previous
                    // values.
                    try {
                        String amountwithComma = String.valueOf(amountEditText.getText()).trim();
                        double finalAmount = CommonUtility.parseLocalizedNumber(getAppContext(), amountwithComma);
                        setCollectedAmount(PaymentFragment.this, finalAmount);
                        Logger5.debug("DLC PaymentFragment", "collectedAmount_from_cardview : " + getCollectedAmount(PaymentFragment.this));

                    } catch (NumberFormatException numberFormatException) {

                        showMessage(CommonUtility.getLocalizedString("please_enter_valid_amount", getAppContext().getString(R.string.please_enter_valid_amount), languageManager),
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

}
