package com.norvalia.tracknext.ui.dlc.payment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingItem;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingList;
import com.norvalia.tracknext.ui.dlc.DLCActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONObject;

import unnamed.AmountChangeListener;
import unnamed.AnalyticsUtility;
import unnamed.BaseFragment;
import unnamed.CommonUtility;
import unnamed.UserRepository;
import unnamed.SnackbarHelper;
import unnamed.LabelsRepository;
import unnamed.ShipmentLocationBean;
import unnamed.PaymentCondition;
import unnamed.PaymentOptionsHelper;
import unnamed.ic3;
import unnamed.PaymentView;
import unnamed.jc3;
import unnamed.DlcEntitiesRedirection;
import unnamed.DateUtils2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import unnamed.vk4;
import unnamed.Logger5;
import unnamed.z45;

public class PaymentFragment extends BaseFragment implements PaymentView, AmountChangeListener, PaymentOptionsHelper.Callback {
    private static final String _tag = PaymentFragment.class.getCanonicalName();
    /**
     * These are the runtime Bluetooth permissions introduced with Android 12 (API 31).
     */
    private final String[] permissionsV31 = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT};
    @Inject
    UserRepository userSession;
    @Inject
    PaymentCondition loadUnloadManager;
    @Inject
    AnalyticsUtility analyticsTracker;
    @Inject
    LabelsRepository languageManager;
    public TrackNextApplication application;
    public TextInputLayout amountInputLayout;
    public EditText edtAmount, touchNGoAmountInput;
    public RadioButton radioOption4, radioOption5, radioCimbPlugNPay, qrCodeRadioButton;
    private String strFileText = "";
    private String strTouchNGoEdtAmount = "";
    private boolean isVerifyAPICall = false;
    private long shipmentLocationId;
    private ShipmentLocationBean shipmentLocation;
    private double toBeCollectedAmount;
    private double paidAmount;
    private double collectedAmount;
    private String currency;
    private boolean isOrderClubbed;
    private JSONObject otherPaymentDetails;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.btn_proceed)
    Button btn_proceed;
    @BindView(R.id.tv_payment_label)
    TextView tv_payment_label;
    @BindView(R.id.tv_no_cash_to_pay)
    TextView tv_no_cash_to_pay;
    @BindView(R.id.rlNoPayment)
    RelativeLayout rlNoPayment;
    @BindView(R.id.exapndableList)
    ExpandingList mExpandingList;
    private HashMap<ExpandingItem, Boolean> paymentOptionsState;
    private boolean isBackAllowed = true;
    private boolean isLoading = false;
    private boolean isOrderPrepaid = false;
    private DlcEntitiesRedirection mDlcEntitiesRedirection;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger5.logDebug(_tag, "onRequestPermissionsResult :-" + requestCode);

        // Only request code 101 is handled, and only the first grant result decides. An empty
        // result array, as after a cancelled request, counts as denied.
        if (requestCode == 101) {
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // Permission Denied
                Logger5.logDebug(_tag, "Permission Denied 2");
                Toast.makeText(application, "Kindly grant permission to proceed", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Loads arguments lazily if the location is unset. If loadUnloadManager was never injected,
     * the activity is finished instead of loading. Exceptions are reported and swallowed, and the
     * loader is hidden in every case.
     */
    public final void refreshPaymentState() {
        System.currentTimeMillis();
        if (shipmentLocation == null) {
            initArguments();
        }
        try {
            if (loadUnloadManager == null) {
                CommonUtility.finishActivityLeft(n1());
            } else {
                loadPaymentDetails();
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        hideLoader();
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger5.logDebug(_tag, "lifecycle_onResume : alreadyPaidAmount: ");
        // Returns early when another DLC page is the selected one, so hidden pages don't reload.
        if ((DLCActivity) n1() != null) {
            if (!((DLCActivity) P3()).isSelectedFragmentOfType(this)) {
                return;
            }
        }
        refreshLoadingState();

        // Runs 900 ms later on the main thread. The loading state is set first so the indicator
        // covers the wait.
        new Handler().postDelayed(this::refreshPaymentIfReady, 900);
    }


    @OnClick
    public void showInfoo() {
        analyticsTracker.logEvent("DLC_Payment_Help_Selected");
        showInfoTooltip();
    }

    /**
     * For prepaid orders the tooltip points at the proceed button. Otherwise it points at the
     * payment options list.
     */
    public void showInfoTooltip() {

        z45 options = new z45();

        vk4 target = new vk4(new Rect());
        options.b(target);
        options.a(100);

        ic3 guide = new ic3(n1(), "Payment");
        guide.h("Payment");
        guide.f(options);

        if (!isOrderPrepaid) {
            guide.d(
                    new jc3.d(n1(), null)
                            .f(mExpandingList)
                            .d("GOT IT")
                            .c(CommonUtility.getLocalizedString("info_select_payment_mode", d2(R.string.info_select_payment_mode), languageManager))
                            .h()
                            .a()
            );
        } else {
            guide.d(
                    new jc3.d(n1(), null)
                            .f(btn_proceed)
                            .d("GOT IT")
                            .c(CommonUtility.getLocalizedString("info_tap_to_proceed", d2(R.string.info_tap_to_proceed), languageManager))
                            .h()
                            .a()
            );
        }
        guide.i();

        jc3.u(n1(), "Payment");
    }

    public void refreshLoadingState() {

        // The flag is set even when the host's loading indicator is not shown.
        isLoading = true;
        boolean showLoading = y2();
        if (n2()) {
            showLoading &= !p2();
            if (!o2() && showLoading) {
                ((DLCActivity) P3()).showLoading();
            }
        }
    }

    public final void onTouchNGoPaymentClick() {
        NumberFormat decimalFormat = new DecimalFormat("0.00");

        strTouchNGoEdtAmount = removeGrouping(touchNGoAmountInput.getText().toString());

        // An empty or non-numeric field throws NumberFormatException here, and nothing in this
        // method catches it.
        double value = Double.parseDouble(strTouchNGoEdtAmount);

        // The rounded value is only logged. DecimalFormat("0.00") rounds half-even, so 10.006 logs
        // as 10.01.
        double formatted = Double.parseDouble(decimalFormat.format(value));
        Logger5.logDebug(_tag, "Click_btnTouchNGoPayment_touchNGoAmount01: " + formatted + ",  changedValue: " + decimalFormat.format(formatted) + ",  touchNGoAmount02: " + formatted);

        // The amount sent is the ungrouped input text, not the rounded value above, and
        // toBeCollectedAmount goes as its String.valueOf form, so 150.0 is sent as "150.0".
        callTouchNGoApi(n1(),
                "paymentLink",
                currency,
                String.valueOf(userSession.getCurrentUser().getClientBranchId()),
                String.valueOf(userSession.getCurrentUser().getClientName()),
                userSession.getCurrentUser().getClientMobileNumber(),
                removeGrouping(touchNGoAmountInput.getText().toString()),
                shipmentLocation.getShipmentLocationId(),
                false,
                String.valueOf(toBeCollectedAmount));
    }

    /**
     * Keeps at most one payment option open by collapsing every other expanded item in
     * paymentOptionsState, which must be filled first. The switch matches tags case-sensitively,
     * so an unknown tag collapses nothing.
     */
    public final void onPaymentOptionExpanded(ExpandingItem item) {
        Logger5.logDebug(_tag, "updateExpandedState " + item.getItemTag());

        RadioButton rbPayOption;

        // Collapse every other expanded option and reset its selection
        switch (item.getItemTag()) {
            case "CASH":
                // CASH, CARD and PAYMENT_LINK clear the radio inside each collapsed item, found by
                // R.id.rbPaymentOption.
                for (ExpandingItem other : paymentOptionsState.keySet()) {
                    if (!other.getItemTag().equalsIgnoreCase("CASH")) {
                        if (other.isExpanded()) {
                            other.toggleExpanded();
                            rbPayOption = other.findViewById(R.id.rbPaymentOption);
                            rbPayOption.setChecked(false);
                        }
                    }
                }
                break;
            case "CARD":
                for (ExpandingItem other : paymentOptionsState.keySet()) {
                    if (!other.getItemTag().equalsIgnoreCase("CARD")) {
                        if (other.isExpanded()) {
                            other.toggleExpanded();
                            rbPayOption = other.findViewById(R.id.rbPaymentOption);
                            rbPayOption.setChecked(false);
                        }
                    }
                }
                break;
            case "TrueMoney":
                for (ExpandingItem other : paymentOptionsState.keySet()) {
                    if (!other.getItemTag().equalsIgnoreCase("TrueMoney")) {
                        if (other.isExpanded()) {
                            other.toggleExpanded();
                            // For TrueMoney, radioOption4 is checked rather than the collapsed
                            // item's radio being cleared. This runs once for each other item that
                            // was open.
                            radioOption4.setChecked(true);
                        }
                    }
                }
                break;
            case "PAYMENT_qr_code_ezetap_mode":
                for (ExpandingItem other : paymentOptionsState.keySet()) {
                    if (!other.getItemTag().equalsIgnoreCase("PAYMENT_qr_code_ezetap_mode")) {
                        if (other.isExpanded()) {
                            other.toggleExpanded();
                            qrCodeRadioButton.setChecked(false);
                        }
                    }
                }
                break;
            case "TouchNGo":
                for (ExpandingItem other : paymentOptionsState.keySet()) {
                    if (!other.getItemTag().equalsIgnoreCase("TouchNGo")) {
                        if (other.isExpanded()) {
                            other.toggleExpanded();
                            radioOption5.setChecked(true);
                        }
                    }
                }
                break;
            case "PAYMENT_LINK":
                for (ExpandingItem other : paymentOptionsState.keySet()) {
                    if (!other.getItemTag().equalsIgnoreCase("PAYMENT_LINK")) {
                        if (other.isExpanded()) {
                            other.toggleExpanded();
                            rbPayOption = other.findViewById(R.id.rbPaymentOption);
                            rbPayOption.setChecked(false);
                        }
                    }
                }
                break;
            case "CimbPlugNPay":
                for (ExpandingItem other : paymentOptionsState.keySet()) {
                    if (!other.getItemTag().equalsIgnoreCase("CimbPlugNPay")) {
                        if (other.isExpanded()) {
                            other.toggleExpanded();
                            radioCimbPlugNPay.setChecked(true);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void updatedCollectedAmount(String formattedAmount) {
        // formattedAmount must be a plain decimal with no grouping or currency sign, or parsing
        // throws.
        collectedAmount = Double.parseDouble(formattedAmount);
        Logger5.logDebug("DLC PaymentFragment", "Inside updatedCollectedAmount collectedAmount = " + formattedAmount);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tv_payment_label.setText(CommonUtility.getLocalizedString("payment_details", W1().getString(R.string.payment_details), languageManager));
        tv_no_cash_to_pay.setText(CommonUtility.getLocalizedString("its_already_paid", W1().getString(R.string.its_already_paid), languageManager));

        rlNoPayment.setVisibility(View.GONE);

        // The focus flag is ignored, so the tooltip shows both on gaining and on losing focus.
        ll_info.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                showInfoTooltip();
            }
        });
    }

    /**
     * Does nothing without a shipment location. The payment update is sent before moving to the
     * next step.
     */
    @OnClick
    public void onClickProceed() {
        analyticsTracker.logEvent("Payment_Confirmed");
        if (shipmentLocation != null) {
            String cnid = shipmentLocation.getCnid();

            if (isOrderClubbed) {
                // Clubbed orders are updated by cnid alone. Single orders use shipmentLocationId
                // with an amount of 0.0.
                loadUnloadManager.updateClubbedPayment(true, cnid, "", "", otherPaymentDetails);
            } else {
                loadUnloadManager.updatePayment(shipmentLocationId, 0.0, true, cnid, "", "", otherPaymentDetails);
            }

            if (mDlcEntitiesRedirection != null) {
                mDlcEntitiesRedirection.proceedToNext();
            }
        }
    }

    /**
     * Any strApi other than "paymentLink", in any letter case, verifies the payment. When offline,
     * only back navigation is re-enabled and the warning is shown.
     */
    public final void callTouchNGoApi(Context context, String strApi, String strCurrency, String strBranchID, String strCustName,
                                      String strCustMobile, String apiCollectedAmount, long shipmentId, boolean isAllDataSent, String toBeCollectedAmount) {
        Logger5.logDebug("DLC PaymentFragment", "touchNGoApiCall_apiCallTouchNGo: OKOK");
        if (!CommonUtility.isConnectedToNetwork(context)) {
            isBackAllowed = true;
            showSnackbar(CommonUtility.getLocalizedString("network_error", context.getString(R.string.network_error), languageManager), SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
        } else {
            Logger5.logDebug("DLC PaymentFragment", "touchNGoApiCall_apiCallTouchNGo: strApi = " + strApi);
            if (strApi.equalsIgnoreCase("paymentLink")) {
                Logger5.logDebug("DLC PaymentFragment", "touchNGoApiCall_apiCallTouchNGo: strApi_paymentLink");
                strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Collect_touchNGoApiCall_PaymentLink:Data = currency: " + currency + ",  strBranchID: " + strBranchID + ",   strCustName: " + strCustName + ",   strCustMobile: " + strCustMobile + ",  apiCollectedAmount: " + apiCollectedAmount + ",  shipmentId: " + shipmentId;
                NorvaLiaLocationService.Companion.writeLogToFile(v1(), strFileText, "APICallLogs.txt");
                isVerifyAPICall = false;
                // collectedAmount takes the sent string before the link is requested, so it must
                // parse as a decimal.
                collectedAmount = Double.parseDouble(apiCollectedAmount);
                loadUnloadManager.generatePaymentLink(currency, strBranchID, strCustName, strCustMobile, apiCollectedAmount, shipmentId, isAllDataSent, toBeCollectedAmount);
            } else {
                Logger5.logDebug("DLC PaymentFragment", "touchNGoApiCall_apiCallTouchNGo: strApi_verify");
                try {
                    strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : Collect_touchNGoApiCall_verify:Data = ShipmentLocationId: " + shipmentLocation.getShipmentLocationId();
                    NorvaLiaLocationService.Companion.writeLogToFile(v1(), strFileText, "APICallLogs.txt");

                } catch (Exception e) {
                    Logger5.logException(e);
                }
                // The payment state is switched to "On" before verification starts.
                notifyTrueMoneyPaymentState(mDlcEntitiesRedirection, "On");
                setPayOnOff("On");
                // isVerifyAPICall records whether the pending request is a verification (true) or
                // a link generation (false).
                isVerifyAPICall = true;
                loadUnloadManager.verifyPayment(shipmentLocation.getShipmentLocationId());
            }

        }
    }

    /**
     * When offline, the payment state is set to "Off", back navigation is re-enabled and no
     * request is made. When online, the state goes "On" and back is blocked before either request.
     * This method never re-enables back on that path.
     */
    public final void callTrueMoneyApi(String strApi, String bestBarcode, String strBranchID, String strBranchName, double apiCollectedAmount) {
        Logger5.logDebug("DLC PaymentFragment", "trueMoneyApiCall_apiCallTrueMoney: OKOK");
        if (!CommonUtility.isConnectedToNetwork(n1())) {
            notifyTrueMoneyPaymentState(mDlcEntitiesRedirection, "Off");
            setPayOnOff("Off");
            isBackAllowed = true;
            showSnackbar(CommonUtility.getLocalizedString("network_error", n1().getString(R.string.network_error), languageManager), SnackbarHelper.MessageType.WARNING, SnackbarHelper.MessagePosition.TOP, 0);
        } else {
            Logger5.logDebug("DLC PaymentFragment", "trueMoneyApiCall_apiCallTrueMoney: collectedAmount: " + CommonUtility.formatNumberNoCurrency(v1(), collectedAmount) + ",   apiCollectedAmount: " + apiCollectedAmount + ",   toBeCollectedAmount: " + toBeCollectedAmount + ",    paidAmount: " + paidAmount);
            notifyTrueMoneyPaymentState(mDlcEntitiesRedirection, "On");
            setPayOnOff("On");
            isBackAllowed = false;
            // Only "process", in any letter case, sends a barcode payment. Any other strApi
            // verifies the shipment location instead.
            if (strApi.equalsIgnoreCase("process")) {
                strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : apiCallTrueMoney_process:Data = bestBarcode: " + bestBarcode + ",  strBranchID: " + strBranchID + ",   strBranchName: " + strBranchName + ",  apiCollectedAmount: " + apiCollectedAmount;
                NorvaLiaLocationService.Companion.writeLogToFile(v1(), strFileText, "APICallLogs.txt");

                isVerifyAPICall = false;
                // collectedAmount is set before the request so that it matches the amount sent.
                collectedAmount = apiCollectedAmount;
                loadUnloadManager.processTrueMoneyPayment(bestBarcode, strBranchID, strBranchName, apiCollectedAmount);
            } else {
                strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : apiCallTrueMoney_verify:Data = ShipmentLocationId: " + shipmentLocation.getShipmentLocationId();
                NorvaLiaLocationService.Companion.writeLogToFile(v1(), strFileText, "APICallLogs.txt");

                isVerifyAPICall = true;
                loadUnloadManager.verifyPayment(shipmentLocation.getShipmentLocationId());
            }
        }
    }


    /**
     * Checks every permission in permissionsV31 without stopping at the first missing one, so each
     * missing one gets its own warning. It returns true only when all three are granted and never
     * requests them.
     */
    public boolean checkBluetoothPermissions() {
        Boolean isPermissionGranted = true;
        for (String permissionCode : permissionsV31) {
            switch (permissionCode) {
                case Manifest.permission.BLUETOOTH_CONNECT:
                    if (!hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
                        Logger5.logWarning(_tag, d2(R.string.get_bluetooth_connect_permission));
                        isPermissionGranted = false;
                    }
                    break;
                case Manifest.permission.BLUETOOTH_ADVERTISE:
                    if (!hasPermission(Manifest.permission.BLUETOOTH_ADVERTISE)) {
                        Logger5.logWarning(_tag, d2(R.string.get_bluetooth_advertise_permission));
                        isPermissionGranted = false;
                    }
                    break;
                case Manifest.permission.BLUETOOTH_SCAN:
                    if (!hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                        Logger5.logWarning(_tag, d2(R.string.get_bluetooth_scan_permission));
                        isPermissionGranted = false;
                    }
                    break;
            }
        }
        return isPermissionGranted;
    }
}
