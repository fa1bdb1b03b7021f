package com.norvalia.tracknext.ui.dlc.payment;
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
import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingItem;

import javax.inject.Inject;
import unnamed.BaseFragment;
import unnamed.CommonUtility;
import unnamed.ConfirmationDialog;
import androidx.core.content.ContextCompat;
import unnamed.DateUtils2;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.MenuAccessRepository;
import unnamed.PaymentListener;
import unnamed.PaymentView;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;
import unnamed.ShipmentStatus;
import unnamed.SnackbarHelper;
import unnamed.TypefaceUtils;

public class PaymentFragment extends BaseFragment implements PaymentView, PaymentListener, ConfirmationDialog.OnActionListener {

    private static final String _tag = PaymentFragment.class.getSimpleName();
    public Button actionButton5;
    public Button actionButton4;
    private double toBeCollectedAmount;
    private double paidAmount;
    private double collectedAmount;
    private ShipmentLocationBean shipmentLocation;
    public EditText edtAmount;
    public TextInputLayout amountLayout;
    public ShipmentStatus loadUnloadStatus;
    private boolean isMultiSelected;

    private boolean isLoadScreenAccess;
    private boolean isUnLoadScreenAccess;
    public ExpandingItem expandingItem5;

    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.imgBluetooth)
    ImageView imgBluetooth;

    @BindView(R.id.tvValueAmountToCollected)
    TextView tvValueAmountToCollected;

    private boolean isSTATUS_PAYMENT_TRUEMONEY = false;
    public EditText touchNGoAmountInput;

    @Inject
    ShipmentLocationRepository2 paymentPresenter;

    @Inject
    LabelsRepository languageManager;
    @Inject
    MenuAccessRepository featureFlags;

    // Touch 'n Go layout
    public final void initializeTouchNGoLayout(View view) {

        // Sets up the Touch 'n Go section. Apart from the network checks, shipmentLocation,
        // loadUnloadStatus and expandingItem5 are used without null checks, so they must be set
        // before this runs.
        imgBluetooth.setImageDrawable(ContextCompat.getDrawable(n1(), R.drawable.ic_remote_pay));

        TypefaceUtils typefaceUtils = new TypefaceUtils(n1());
        tvStatus.setTypeface(typefaceUtils.getTypeface());
        setStatusText(d2(R.string.connecting));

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
        actionButton5.setText(CommonUtility.getLocalizedString("COLLECT", v1().getResources().getString(R.string.COLLECT), languageManager));
        scanQrRadio.setText(CommonUtility.getLocalizedString("touch_n_go", v1().getResources().getString(R.string.touch_n_go), languageManager));
        tilAmountToCollect.setHint(CommonUtility.getLocalizedString("Amount", v1().getResources().getString(R.string.Amount), languageManager));

        // A delivery stop is locked when cash is already collected, or when the user has unload
        // access and it is not yet unloaded. Both buttons and the field are disabled.
        if ((shipmentLocation.getDeliveryTypeCd() != null)
                && ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))
                && ((loadUnloadStatus.getCashCollectedStatus() == 1) || (isUnLoadScreenAccess && loadUnloadStatus.getUnloadedStatus() < 1))) {
            Logger5.log(_tag, "touchNGoApiCall_initializeTrueMoneyLayout_Delivery_PaidAmount: " + paidAmount + ",   toBeCollectedAmount: " + CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount));

            actionButton4.setEnabled(false);
            actionButton5.setEnabled(false);
            Logger5.log(_tag, "touchNGoApiCall_set_etTrueMoneyAmountToCollect04: 0" + ".00 = " + "0" + ".00");
            touchNGoAmountInput.setText("0" + ".00");
            touchNGoAmountInput.setEnabled(false);
            tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount));
            tilAmountToCollect.setHint(CommonUtility.getLocalizedString("Amount", v1().getResources().getString(R.string.Amount), languageManager));

        }

        if ((shipmentLocation.getDeliveryTypeCd() != null)
                && ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))
                && ((loadUnloadStatus.getCashPaidStatus() == 1) || isLoadScreenAccess && loadUnloadStatus.getLoadedStatus() == 0)) {
            Logger5.log(_tag, "touchNGoApiCall_initializeTrueMoneyLayout_Pickup_PaidAmount: " + paidAmount + ",   toBeCollectedAmount: " + CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount));

            actionButton4.setEnabled(false);
            actionButton5.setEnabled(false);
            Logger5.log(_tag, "touchNGoApiCall_set_etTrueMoneyAmountToCollect05: " + "0" + ".00 = " + "0" + ".00");
            touchNGoAmountInput.setText("0" + ".00");
            touchNGoAmountInput.setEnabled(false);
            tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount));
            tilAmountToCollect.setHint(CommonUtility.getLocalizedString("Amount", v1().getResources().getString(R.string.Amount), languageManager));
        }

        // Editing is blocked by the feature flag or by multi-selection. The grey text marks the
        // field as read-only, independent of the lock branches above.
        if (featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE") || isMultiSelected) {
            Logger5.log(_tag, "touchNGoApiCall_SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE = " + featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE"));
            touchNGoAmountInput.setEnabled(false);
            touchNGoAmountInput.setTextColor(n1().getResources().getColor(R.color.textSecondary));
        } else
            Logger5.log(_tag, "touchNGoApiCall_SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE = " + featureFlags.hasAccess("SHOULD_NOT_ALLOW_EDITING_PAYMENT_VALUE"));

        // This runs after the delivery and pickup branches, so the text set here replaces their
        // 0.00. The disabled state they set is kept.
        if (toBeCollectedAmount >= 0) {
            Logger5.log(_tag, "touchNGoApiCall_initializeTouchNGoLayout_>=_PaidAmount: " + paidAmount + ",   toBeCollectedAmount: " + CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount) +
                    ",   collectedAmount: " + CommonUtility.formatNumberNoCurrency(v1(), collectedAmount) + ",    isSTATUS_PAYMENT_TRUEMONEY: " + isSTATUS_PAYMENT_TRUEMONEY);
            // A negative due amount, or isSTATUS_PAYMENT_TRUEMONEY being set, shows 0.00.
            // Otherwise the field is prefilled with the due amount.
            if (isSTATUS_PAYMENT_TRUEMONEY) {
                Logger5.log(_tag, "touchNGoApiCall_set_etTrueMoneyAmountToCollect01: collectedAmount = " + CommonUtility.formatNumberNoCurrency(v1(), collectedAmount));
                touchNGoAmountInput.setText("0" + ".00");
            } else {
                Logger5.log(_tag, "touchNGoApiCall_set_etTrueMoneyAmountToCollect02: collectedAmount = " + CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount));
                touchNGoAmountInput.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount));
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

                NorvaLiaLocationService.Companion.appendLogToFile(v1(), getStrFileText(PaymentFragment.this), "APICallLogs.txt");

                if (CommonUtility.isConnectedToNetwork(n1())) {
                    // Verification is sent only when redirection data exists; otherwise the click
                    // does nothing after logging. The amount sent is the stored due amount, not
                    // the field text.
                    if (getDlcEntitiesRedirection(PaymentFragment.this) != null) {
                        Logger5.log(_tag, "callTouchNGoVerifyPayment_APICall from here");
                        callTouchNGoApi(PaymentFragment.this, PaymentFragment.getInstance().n1(), "verify",
                                "", "", "", "", "", 0, false, String.valueOf(getToBeCollectedAmount(PaymentFragment.this)));
                    }
                } else {
                    // Offline, no request is made and a localized warning is shown at the top.
                    String message = CommonUtility.getLocalizedString(
                            "network_error",
                            n1().getString(R.string.network_error), languageManager);
                    showMessage(message, SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
                }
            }
        });

        actionButton5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Logger5.log(_tag, "Click_btnTouchNGoPayment");

                setStrFileText(PaymentFragment.this, (DateUtils2.formatMillis(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : btnTouchNGoPayment : Clicked"));

                NorvaLiaLocationService.Companion.appendLogToFile(v1(), getStrFileText(PaymentFragment.this), "APICallLogs.txt");

                if (CommonUtility.isConnectedToNetwork(n1())) {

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
                            n1().getString(R.string.network_error), languageManager);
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
}
