package com.norvalia.tracknext.ui.dlc.payment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.custom.ezetap.EzetapCardSaleTransactionView;
import com.norvalia.tracknext.ui.dlc.DLCActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import unnamed.BaseFragment;
import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.EzetapLauncher;
import unnamed.NorvaLiaConstants;
import unnamed.Logger3;
import unnamed.CrashReporter;
import unnamed.MenuAccessRepository;
import unnamed.PaymentCondition;
import unnamed.PaymentStatusListener;
import unnamed.PaymentView;
import unnamed.PreferencesManager;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;

/**
 * Payment screen
 */

public class PaymentFragment extends BaseFragment implements
        PaymentView, PaymentStatusListener, EzetapLauncher.EzetapCallback {

    private static final String _tag;

    @Inject
    ShipmentLocationRepository2 paymentPresenter;
    private Bundle arguments;
    private boolean isArabicLocale;
    private String decimalSeparator = ".";
    private String groupingSeparator = ",";
    private Dialog dialog;

    @Inject
    PaymentCondition loadUnloadManager;

    private String maxValuetext;
    private ShipmentLocationBean shipmentLocation;
    private long shipmentId;
    private long shipmentLocationId;
    private String shipmentLocationType;
    private String shipmentOrderType;
    private boolean isOrderClubbed;

    private boolean isLoading = false;
    private boolean isDeliveryFeeAvailable = false;
    private boolean isMultiSelected;
    public Map<Long, Double> amountsByShipmentId = new HashMap<>();
    private long[] shipmentLocationIdArray = null;
    private long[] shipmentIdArray = null;
    private long[] shipmentLocationIdArrayList;
    private int actualPos = -1;

    @Inject
    MenuAccessRepository featureFlags;

    @Inject
    PreferencesManager injectedProvider;
    private String strFileText = "";

    /**
     * Builds the display text after one keystroke: amount is the current text and last the newly
     * typed characters. Empty input gives "", a second decimal separator is ignored and at most
     * two fraction digits are kept.
     */
    public final String normalizeAmount(String amount, String last) {
        String value = decimalSeparator;
        // split takes a regex, so a dot separator has to be escaped; a comma can be used as is.
        String separatorRegex = ",";
        if(!value.equalsIgnoreCase(",")) {
            separatorRegex = "\\.";
        }
        if((amount + last).isEmpty()) {
            return "";
        }else if(amount.contains(decimalSeparator) && (last.equalsIgnoreCase(decimalSeparator) || last.equalsIgnoreCase("."))){
            return amount;
        }

        String tmp = (amount + last).replace(groupingSeparator, "");
        String result;
        String[] arr;

        if(last.contains(decimalSeparator) && amount.contains(decimalSeparator)) {
            return amount;
        }else if(amount.isEmpty() && last.equalsIgnoreCase(decimalSeparator)){
            // A separator typed first gets a leading zero, e.g. "" plus "." gives "0.".
            return ("0" + decimalSeparator);
        }else if(tmp.endsWith(decimalSeparator)){
            return (amount+last);
        }
        arr = tmp.split(separatorRegex);
        try {
            if(arr.length == 2) {
                // A third fraction digit is refused by returning the text unchanged, e.g. "12.34"
                // plus "5" stays "12.34".
                if(arr[1].length()>2){

                } else {
                    if(tmp.trim().contains(groupingSeparator)){
                        Double d = CommonUtility.parseLocalizedNumber(getContext(), tmp.trim());
                        result = amount.split(separatorRegex)[0] + decimalSeparator + d.toString().split(separatorRegex)[1];
                        return result;
                    }
                    // Keeps the integer part as already grouped in amount, e.g. with the default
                    // separators "1,234.5" plus "6" gives "1,234.56".
                    result = amount.split(separatorRegex)[0] + decimalSeparator + tmp.split(separatorRegex)[1];
                    return result;
                }
                return amount;
            }
        } catch (Exception e) {
            Logger3.log("DLC PaymentFragment", e.getMessage());
            return amount;
        }
        String amountL = arr[0];
        Double no = CommonUtility.parseLocalizedNumber(getContext(), amountL.trim());
        String formatted = CommonUtility.formatNumberNoCurrency(getContext(), no);

        // Drop a leading currency sign or other non-numeric character
        if(!(formatted.charAt(0) >= 44 && formatted.charAt(0) <= 57) || formatted.charAt(0) == 45 || formatted.charAt(0) == 47) {
            // Character codes 44 to 57 are ',' through '9'. A first character outside that range,
            // or a '-' or '/', is removed.
            formatted = formatted.substring(1);
        }
        // Only the integer part is kept; fractions are handled in the two-part branch above.
        result = formatted.split(separatorRegex)[0];

        if(formatted.contains(decimalSeparator) && (last.equalsIgnoreCase(decimalSeparator) || last.equalsIgnoreCase("."))){
            result += decimalSeparator;
        }
        Logger3.log("DLC PaymentFragment", "returnValue_getDisplayString : " + result);
        // A result of "0" is turned into "" so the field shows empty rather than a zero.
        return !result.equalsIgnoreCase("0") ? result : "";
    }

    public final String removeGrouping(String amount) {
        Logger3.log("DLC PaymentFragment", "getPaymentEdtAmount_amount_before: " + amount);
        String price = "";
        String strRemoveCurrencySign = amount;
        // Strips only ',' whatever groupingSeparator holds, e.g. "1,234.50" gives "1234.50".
        price = strRemoveCurrencySign.replace(",", "");
        Logger3.log("DLC PaymentFragment", "getPaymentEdtAmount_amount_after: " + price);
        return price;
    }

    // Stores the amounts and returns their total.
    public final double calculateTotal(Map<Long, Double> amountMap) {

        // Keeps a reference to the caller's map, so later changes to it show in
        // amountsByShipmentId. An empty map totals 0.
        amountsByShipmentId = amountMap;
        double total = 0.0f;
        Set<Map.Entry<Long, Double>> entrySet = amountMap.entrySet();
        Iterator it = entrySet.iterator();
        while(it.hasNext()) {
            Map.Entry<Long, Double> me = (Map.Entry) it.next();
            total += me.getValue();
        }
        return total;
    }

    @Override
    public void onLaunchFailed(Exception e) {
        Logger3.log("DLC PaymentFragment", "Failed_Launch_MPOS_App");
    }

    public final void onCardProceedClicked () {
        Logger3.log(_tag, "Click_btnCardProceed: OKOK_initEzetap_03" );
        // The card flow opens with amount "0", no mobile number and mode 3, so the node's stored
        // number is used.
        startEzetapTransaction("0", null, 3);

        strFileText = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") +
                " : PaymentFragment : getTransactionDetails for ShipmentLocationId : " + shipmentLocationId;
        NorvaLiaLocationService.Companion.getInstance(getContext(), strFileText, "APICallLogs.txt");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger3.log(_tag, "Open_" + _tag);
    }

    public void hideLoader() {
        // The flag clears even when the loader stays shown; isAdded guards requireActivity, which
        // throws once the fragment is detached.
        isLoading = false;
        /*
         * Checking fragment is visible to user or not.
         */
        if (isAdded() && isVisible() & !isHidden()) {
            ((DLCActivity) requireActivity()).hideLoading();
        }
    }

    // Start the Ezetap card sale transaction screen
    public final void startEzetapTransaction(String amount, String mobileno, int paymentMode) {
        Logger3.log(_tag, "call_initEzetap");

        // Looked up by the current shipmentLocationId, which initArguments may have moved to an
        // in-transit sibling.
        ShipmentLocationBean shipmentLocation = loadUnloadManager.getShipmentLocation(shipmentLocationId);

        Intent intent = new Intent(getContext(), EzetapCardSaleTransactionView.class);
        intent.putExtra("orderNumber", shipmentLocation.getClientShipmentId());
        intent.putExtra("customerName", shipmentLocation.getClientNodeName());
        intent.putExtra("username", injectedProvider.getString("USER_NAME"));
        intent.putExtra("amount", amount);
        if(shipmentLocation.getShipperName() != null &&  !shipmentLocation.getShipperName().isEmpty()) {
            intent.putExtra("shipperName", shipmentLocation.getShipperName());
        }

        intent.putExtra("MODE", paymentMode);
        // Relies on initArguments having set shipmentLocationIdArray. Only siblings still
        // INTRANSIT are listed under "groupedOrders".
        if(isOrderClubbed && shipmentLocationIdArray.length > 1){
            ArrayList<String> clientList = new ArrayList<>();
            for (int i = 0; i < shipmentLocationIdArray.length; i++){
                ShipmentLocationBean shipmentLocBean = loadUnloadManager.findShipmentLocation(shipmentLocationIdArray[i]);
                if(shipmentLocBean != null && shipmentLocBean.getLocationStatusCd().equalsIgnoreCase("INTRANSIT")) {
                    clientList.add(shipmentLocBean.getClientShipmentId());
                }
            }
            intent.putStringArrayListExtra("groupedOrders", clientList);
        }
        try {
            // Mode 2 takes the caller's number; other modes use the first stored node number. A
            // null list reads as "null" through String.valueOf. An empty list throws in get(0)
            // and, like any failure here, sends "".
            if (paymentMode == 2) {
                intent.putExtra("mobileno", mobileno);
            } else if (!"null"
                    .equalsIgnoreCase(String.valueOf(shipmentLocation.getNodeMobileNumbers()))
                    && !shipmentLocation.getNodeMobileNumbers().toString().trim().isEmpty()) {
                intent.putExtra("mobileno", shipmentLocation.getNodeMobileNumbers().get(0));
            } else {
                intent.putExtra("mobileno", "");
            }
        } catch (Exception e) {
            Logger3.logError(e);
            intent.putExtra("mobileno", "");
        }

        try {
            String email = shipmentLocation.getEmailAddress();
            // A literal "null" string counts as no email.
            if (!TextUtils.isEmpty(email) && !"null".equalsIgnoreCase(email)) {
                intent.putExtra("email", email);
            } else {
                intent.putExtra("email", "");
            }
        } catch (Exception e) {
            Logger3.logError(e);
            intent.putExtra("email", "");
        }
        startActivityForResult(intent, 10030);
        getActivity().overridePendingTransition(R.anim.move_up_in_activity, R.anim.stay);
    }

    // init Arguments and set in bundle
    public final void initArguments() {
        System.currentTimeMillis();
        try {
            arguments = new Bundle();
            if(getArguments() != null) {
                shipmentLocationId = getArguments().getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY);
                shipmentLocation = loadUnloadManager.findShipmentLocation(shipmentLocationId);
                actualPos = getArguments().getInt("ENTITY_ACTUAL_POSITION");

                // isMultiSelected is only ever set to true here, so a false argument leaves its
                // current value.
                if(getArguments().getBoolean("is_multi_selected")) {
                    isMultiSelected = getArguments().getBoolean("is_multi_selected");
                    shipmentLocationIdArrayList = getArguments().getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY);
                }

                if (shipmentLocation != null) {
                    shipmentId = shipmentLocation.getShipmentDetailsId();
                    shipmentOrderType = shipmentLocation.getShipmentOrderTypeCd();
                    shipmentLocationType = shipmentLocation.getDeliveryTypeCd();
                    Logger3.log(_tag, "EstimatedDeliveryFee: "+ shipmentLocation.getEstimatedDeliveryFee());

                    // The delivery fee counts only for deliver orders at delivery locations with a
                    // non-null fee; a fee of 0 still counts.
                    if (NorvaLiaConstants.DELIVER_TYPE.equalsIgnoreCase(shipmentOrderType) &&
                            NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationType) &&
                            shipmentLocation.getEstimatedDeliveryFee() != null && shipmentLocation.getEstimatedDeliveryFee() >= 0
                    ) {
                        isDeliveryFeeAvailable = true;
                    }

                    Logger3.log("DLC PaymentFragment", "init_check_isDeliveryFeeAvailable: " + isDeliveryFeeAvailable);

                    // Clubbed means more than one active order at the same client node and
                    // delivery type, plus GROUP_SHIPMENT access.
                    isOrderClubbed = paymentPresenter.countActiveOrders(shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd()) > 1 && featureFlags.hasAccess("GROUP_SHIPMENT");
                }
                shipmentLocationIdArray = ((DLCActivity) requireActivity()).getShipmentLocationIdArray();
                shipmentIdArray = ((DLCActivity) requireActivity()).getShipmentIdArray();
                // When the opened order is cancelled but clubbed with others, the ids and types
                // switch to the first sibling still in transit. shipmentLocation still holds the
                // cancelled bean, so "orderNo" below carries the cancelled order's client id.
                if( shipmentLocation != null && shipmentLocation.getPackageStatusCd().equalsIgnoreCase("CANCELLED") && isOrderClubbed && shipmentLocationIdArray.length > 1) {
                    for (int i = 0; i < shipmentLocationIdArray.length; i++) {
                        ShipmentLocationBean shipmentLoc = loadUnloadManager.findShipmentLocation(shipmentLocationIdArray[i]);
                        if (shipmentLoc != null && shipmentLoc.getLocationStatusCd().equalsIgnoreCase("INTRANSIT")) {
                            shipmentLocationId = shipmentLoc.getShipmentLocationId();
                            shipmentId = shipmentLoc.getShipmentDetailsId();
                            shipmentLocationType = shipmentLoc.getDeliveryTypeCd();
                            shipmentOrderType = shipmentLoc.getShipmentOrderTypeCd();
                            break;
                        }
                    }
                }

                // The arguments bundle stays empty when no shipment location was found.
                if (shipmentLocation != null) {
                arguments.putLong(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId);
                arguments.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
                arguments.putLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray);
                arguments.putString(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentLocationType);
                arguments.putLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, shipmentIdArray);
                arguments.putLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, shipmentLocationIdArray);
                arguments.putBoolean("is_order_clubbed", isOrderClubbed);
                arguments.putString("orderNo", shipmentLocation.getClientShipmentId());

                if (isMultiSelected) {
                    arguments.putBoolean("is_multi_selected", true);
                    arguments.putIntArray("shipmentClientNodeIdsArrayKey", getArguments().getIntArray("shipmentClientNodeIdsArrayKey"));
                }
                }

                // The dialog is only built here; it can be closed neither by back nor by an
                // outside touch.
                if (getActivity() != null) {
                    dialog = new Dialog(getContext(), R.style.PromoCustomDialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_payment_api);
                    dialog.getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.alert_semi_transparent_bg));
                }
            }

            // The maximum amount goes through the same formatting as typed input so both display
            // alike.
            maxValuetext = normalizeAmount(String.valueOf(999999999), "");
            Locale current = Locale.getDefault();
            String lang = current.getLanguage();
            if (lang.equals("ar")) {
                isArabicLocale = true;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().logMessage(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }
    }

}
