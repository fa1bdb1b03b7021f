package com.norvalia.tracknext.ui.dlc.payment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingItem;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AlertDialogs;
import unnamed.AnalyticsUtility;
import unnamed.AppLogger;
import unnamed.BaseDeliveryFragment;
import unnamed.CommonUtility;
import unnamed.CrashReporter;
import unnamed.DateUtils2;
import unnamed.DialogActionListener;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.PaymentActionCallback;
import unnamed.PaymentCondition;
import unnamed.PaymentOptions;
import unnamed.PaymentView;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository;
import unnamed.ShipmentStatus;
import unnamed.SnackbarHelper;

public class PaymentFragment extends BaseDeliveryFragment implements PaymentView, PaymentActionCallback, PaymentOptions.Listener {
    public EditText contactNumberEditText;
    public ExpandingItem accordionItem;
    public EditText amountEditText;
    private boolean isLoadScreenAccess;
    private boolean isUnLoadScreenAccess;
    private boolean isMultiSelected;
    public Button actionButton, verifyPaymentButton;
    @Inject
    AnalyticsUtility analyticsTracker;
    @Inject
    ShipmentLocationRepository paymentPresenter;
    private ShipmentLocationBean shipmentLocation;
    private double toBeCollectedAmount;
    public ShipmentStatus loadUnloadStatus;
    @BindView
    RelativeLayout parentLayout;
    @Inject
    LabelsRepository languageManager;
    private long shipmentLocationId;

    @Inject
    PaymentCondition loadUnloadManager;
    @Inject
    MenuAccessRepository featureFlags;

    public final void initializePaymentLinkLayout(View root) {

        TextInputLayout tilAmountCollected = root.findViewById(R.id.tilAmountToBeCollected);
        TextInputLayout tilContactNumber = root.findViewById(R.id.tilContactNumber);
        contactNumberEditText = root.findViewById(R.id.etContactNumber);
        amountEditText = root.findViewById(R.id.etAmountToBeCollected);
        verifyPaymentButton = root.findViewById(R.id.btnVerifyPayment);
        Button proceedButton = root.findViewById(R.id.btnProceed);
        proceedButton.setText(CommonUtility.getLocalizedString("COLLECT", getHostContext().getResources().getString(R.string.COLLECT), languageManager));
        tilAmountCollected.setHint(CommonUtility.getLocalizedString("Amount", getHostContext().getResources().getString(R.string.Amount),languageManager));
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
        tilContactNumber.setHint(CommonUtility.getLocalizedString("ENTER_CONTACT_NUM", getHostContext().getResources().getString(R.string.ENTER_CONTACT_NO),languageManager));

        // For delivery, collection is blocked once cash is collected, or when unload screen access
        // applies and the stop is not yet unloaded. The "collected" label is shown only in the
        // first case.
        if (shipmentLocation.getDeliveryTypeCd() != null && "DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
            if (loadUnloadStatus.getCashCollectedStatus() == 1 || (isUnLoadScreenAccess && loadUnloadStatus.getUnloadedStatus() < 1
            )) {
                proceedButton.setEnabled(false);
                if (loadUnloadStatus.getCashCollectedStatus() == 1) {
                    proceedButton.setText(CommonUtility.getLocalizedString("collected", getHostContext().getResources().getString(R.string.collected),languageManager));
                }
                tilAmountCollected.setHint(CommonUtility.getLocalizedString("Amount", getHostContext().getResources().getString(R.string.Amount),languageManager));
                amountEditText.setEnabled(false);
            }
        }
        // For pickup, the same rule uses the cash-paid and loaded statuses.
        if (shipmentLocation.getDeliveryTypeCd() != null && "PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
            if (loadUnloadStatus.getCashPaidStatus() == 1 || (isLoadScreenAccess && loadUnloadStatus.getLoadedStatus() == 0)) {
                proceedButton.setEnabled(false);
                if (loadUnloadStatus.getCashPaidStatus() == 1) {
                    proceedButton.setText(CommonUtility.getLocalizedString("collected", getHostContext().getResources().getString(R.string.collected),languageManager));
                }
                tilAmountCollected.setHint(CommonUtility.getLocalizedString("Amount", getHostContext().getResources().getString(R.string.Amount),languageManager));
                amountEditText.setEnabled(false);
            }
        }

        // This check runs after the status checks and can only disable the field further. The text
        // is greyed so the value reads as fixed.
        if (featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE") || isMultiSelected) {
            amountEditText.setEnabled(false);
            amountEditText.setTextColor(getHostActivity().getResources().getColor(R.color.textSecondary));
        }
        // The amount is filled in before the watcher is attached, so this initial text is not
        // reformatted. A negative amount leaves the field empty.
        if (toBeCollectedAmount >= 0) {
            amountEditText.setText(CommonUtility.formatNumberNoCurrency(getHostContext(), toBeCollectedAmount));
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
                            .make(getHostActivity(), parentLayout, CommonUtility.getLocalizedString("please_enter_valid_amount",getHostContext().getString(R.string.please_enter_valid_amount),languageManager), SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0)
                            .show();
                } else {
                    if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                        // When loading must come first, the tap ends with an informational dialog
                        // and nothing is sent.
                        if (loadUnloadManager.isLoadRequiredBeforePayment() && loadUnloadStatus.getLoadedStatus() != 1) {
                            AlertDialogs.showAlert(getHostActivity(), "", CommonUtility.getLocalizedString("complete_load_process_before_payment",getHostContext().getResources().getString(R.string.complete_load_process_before_payment),languageManager), -1, CommonUtility.getLocalizedString("OK" ,getHostContext().getResources().getString(R.string.OK),languageManager), new DialogActionListener() {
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
                            AlertDialogs.showAlert(getHostActivity(), "", CommonUtility.getLocalizedString("complete_unload_process_before_payment",getHostContext().getResources().getString(R.string.complete_unload_process_before_payment),languageManager), -1,  CommonUtility.getLocalizedString("OK" ,getHostContext().getResources().getString(R.string.OK),languageManager), new DialogActionListener() {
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
                        String s1 = amountEditText.getText().toString().trim();
                        // The stored amount is updated for every valid contact number, even when
                        // no payment is started below.
                        setToBeCollectedAmount(PaymentFragment.this, CommonUtility.parseLocalizedNumber(getHostContext(), CommonUtility.nullToZero(s1.trim())));
                        // A payment link is started only for delivery stops and only with both
                        // flags. Pickup stops stop after updating the amount.
                        if ("DELIVERYLOCATION".equalsIgnoreCase(getShipmentLocation(PaymentFragment.this).getDeliveryTypeCd()) && featureFlags.hasAccess("PAYMENT_LINK") && featureFlags.hasAccess("EZETAP_PAYMENT")) {
                            AppLogger.log(getLogTag(), "Click_btnCardProceed: OKOK_initEzetap_02");
                            String strAmount = amountEditText.getText().toString().trim();
                            double amount = CommonUtility.parseLocalizedNumber(getHostContext(), CommonUtility.nullToZero(strAmount.trim()));
                            // The amount goes out as a Java double string, so "150" is sent as
                            // "150.0".
                            initEzetapPayment(PaymentFragment.this, String.valueOf(amount), String.valueOf(contactNumberEditText.getText()), 2);
                            /**
                             * Logs
                             */
                            setLogFileText(PaymentFragment.this, DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : PaymentFragment : initializePaymentLinkLayout : btnProceed : initEzetap with EZETAP_LINK for ShipmentLocationId : " + getShipmentLocationId(PaymentFragment.this));
                            // The entry is appended to APICallLogs.txt.
                            NorvaLiaLocationService.Companion.writeToLogFile(getHostContext(), getLogFileText(PaymentFragment.this), "APICallLogs.txt");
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
}
