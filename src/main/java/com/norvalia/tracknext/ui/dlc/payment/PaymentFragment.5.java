package com.norvalia.tracknext.ui.dlc.payment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;
import unnamed.NorvaLiaConstants;
import unnamed.CommonUtility;
import unnamed.LabelsRepository;
import unnamed.FragmentCallback;
import unnamed.ShipmentLocationBean;
import unnamed.PaymentCondition;
import unnamed.PreferencesManager;
import unnamed.PaymentView;
import unnamed.ShipmentLocationRepository2;
import unnamed.CrashReporter;
import unnamed.ShipmentStatus;
import unnamed.MenuAccessRepository;
import unnamed.BaseFragment;
import unnamed.SelectionDialog;
import unnamed.Logger5;

/**
 * Payment step for a pickup or delivery location. It decides whether anything is still to be
 * collected and, if so, shows the total, the already-paid amount and the balance. A negative
 * balance is shown as its magnitude with a separate minus view.
 */
public class PaymentFragment extends BaseFragment implements PaymentView, FragmentCallback, SelectionDialog.Listener {

    private static final String TAG = PaymentFragment.class.getSimpleName();
    @Inject
    LabelsRepository languageManager;
    @Inject
    PreferencesManager injectedProvider;

    @Inject
    PaymentCondition loadUnloadManager;

    @Inject
    ShipmentLocationRepository2 paymentPresenter;

    @Inject
    MenuAccessRepository featureFlags;

    @BindView
    TextView tvCurrencyTA;
    @BindView
    TextView tvCurrencyPaid;
    @BindView
    TextView tvCurrencyCollected;

    @BindView
    RelativeLayout rlPaymentOptionList;

    @BindView
    RelativeLayout rlPaymentDetails;

    @BindView
    RelativeLayout rlNoPayment;

    @BindView
    TextView tvMinusSymbol2;

    /**
     * Set by loadPaymentState. Used for the single-location paid amount.
     */
    public ShipmentStatus loadUnloadStatus;
    private ShipmentLocationBean shipmentLocation;
    private String shipmentLocationType;
    private long shipmentLocationId;
     /**
      * Together with isOrderClubbed, this decides whether amounts cover one location or a group.
      * When both are set, multi-selection takes precedence in the grouped branches.
      */
     private boolean isMultiSelected;
    /**
     * Source ids for multi-selection. The grouped branches filter these into
     * shipmentLocationIdArray and shipmentIdArray.
     */
    private long[] shipmentLocationIdArrayList;

    private boolean isOrderClubbed;

    @BindView
    TextView tvLabelTotalAmt;
    @BindView
    TextView tvLabelAlreadyPaid;
    @BindView
    TextView tvLabelAmountToBeCollected;
    @BindView
    TextView tvCurrencyDeliveryFee;

    @BindView
    TextView tvValueTotalAmt;
    @BindView
    TextView tvValueAlreadyPaid;
    @BindView
    TextView tvValueAmountToCollected;

    @BindView
    TextView tvLabelDeliveryFeeAmount;

    @BindView
    TextView tvValueDeliveryFeeAmount;

    private String currency;
    /**
     * Defaults only. Replaced from the locale at the start of every load.
     */
    private String decimalSeparator = ".";
    private String groupingSeparator = ",";

    @BindView
    TableRow trDeliveryFee;
    /**
     * When false, the fee row is hidden and the fee counts as 0 in every balance.
     */
    private boolean isDeliveryFeeAvailable = false;

    /**
     * Both amounts are in the same currency as total and fee. A negative toBeCollectedAmount means
     * more was paid than is due.
     */
    private double paidAmount;
    private double toBeCollectedAmount;
    private long shipmentId;

    /**
     * True in both prepaid branches, false on the payable path.
     */
    private boolean isOrderPrepaid = false;

    @BindView
    Button btn_proceed;

    /**
     * Null until a single-location load or a grouped branch fills them. In the single case only
     * the location array is built here. shipmentIdArray is filled only by the grouped id queries.
     */
    private long[] shipmentLocationIdArray = null;
    private long[] shipmentIdArray = null;

    /**
     * Filled from "LOAD" and "UNLOAD" access at the start of each load.
     */
    private boolean isLoadScreenAccess;
    private boolean isUnLoadScreenAccess;

 
    /**
     * Rebuilds the whole payment state from the repositories on each call. The order is: locale
     * separators, location and status lookups, the id array handed to loadUnloadManager, the
     * prepaid checks, and finally the amounts. On the payable path, the access flags "LOAD",
     * "UNLOAD" and "ITEM_TYPE_ACCESS" plus the "MODEL_TYPE" preference pick which total query is
     * used.
     */
    public final void loadPaymentState() {

        long executionStartTime = System.currentTimeMillis();
        if (loadUnloadManager == null && n1() != null) {
            CommonUtility.finishActivityLeft(n1());
        }

 
        isLoadScreenAccess = featureFlags.hasAccess("LOAD");
        isUnLoadScreenAccess = featureFlags.hasAccess("UNLOAD");

        // Separators come from the default locale's currency format on every call, so the "." and
        // "," defaults are replaced each time. The cast requires the returned NumberFormat to be a
        // DecimalFormat.
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.getDefault());
        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
        decimalSeparator = Character.toString(decimalFormatSymbols.getDecimalSeparator());
        groupingSeparator = Character.toString(decimalFormatSymbols.getGroupingSeparator());


        // Failures are recorded and logged but not rethrown. shipmentLocation, currency and
        // loadUnloadStatus then keep their previous values, which are null on a first call.
        try {
            shipmentLocation = loadUnloadManager.getShipmentLocation(shipmentLocationId);
            // The currency text is built from the "cur_symbol_" preference and the rupee_symbol
            // resource. The same text is set on every currency view below.
            currency = CommonUtility.getLocalizedTitle(injectedProvider.getString("cur_symbol_"), d2(com.norvalia.tracknext.R.string.rupee_symbol), languageManager, false);

            // The status is read for the single location. The single-location paid amount comes
            // from it.
            loadUnloadStatus = loadUnloadManager.getShipmentStatus(shipmentLocationId);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Logger5.logException(e);
        }
        // A single location gets a one-element array holding shipmentLocationId. Clubbed or
        // multi-selected calls keep whatever array was set before this method ran, which may still
        // be null.
        if (!isOrderClubbed && !isMultiSelected) {
            shipmentLocationIdArray = new long[]{shipmentLocationId};
        }


        // The id array is handed to loadUnloadManager before the prepaid checks run. In the single
        // case this is always the one-element array built above.
        loadUnloadManager.setShipmentLocationIds(shipmentLocationIdArray);

        // A null or empty id array fails both prepaid tests and goes straight to the payable
        // screen. The full prepaid test comes before the prepaid-amount test. Both outcomes show
        // the same no-payment panel.
        if (shipmentLocationIdArray != null && shipmentLocationIdArray.length > 0 &&
                loadUnloadManager.isPrepaid(shipmentLocationIdArray)) {
            // Proceed starts disabled. It is enabled only when at least one location in the array
            // has the status for its side: "LOADED" at a pickup location, "UNLOADED" at a delivery
            // location.
            isOrderPrepaid = true;
            btn_proceed.setEnabled(false);
            // Proceed is allowed once any item at this location is loaded or unloaded
            int count = 0;
            // A delivery type code that is neither "PICKUPLOCATION" nor "DELIVERYLOCATION" leaves
            // count at 0, so proceed stays disabled.
            if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                count = loadUnloadManager.getShipmentLocationsByStatus(
                        shipmentLocationIdArray, "LOADED").size();

            } else if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                count = loadUnloadManager.getShipmentLocationsByStatus(
                        shipmentLocationIdArray, "UNLOADED").size();
            }
            if (count > 0) {
                btn_proceed.setEnabled(true);
            }
            rlPaymentOptionList.setVisibility(View.GONE);
            rlPaymentDetails.setVisibility(View.GONE);
            rlNoPayment.setVisibility(View.VISIBLE);

            // This check runs after the count check and overrides it. If the manager's delivery or
            // pickup count for this side is zero, proceed is disabled even when some items are
            // loaded or unloaded.
            if (((shipmentLocation.getDeliveryTypeCd() != null
                    && "DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && (loadUnloadManager.getDeliveryCount() == 0))
                    || ((shipmentLocation.getDeliveryTypeCd() != null
                    && "PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && (loadUnloadManager.getPickupCount() == 0))) {
                btn_proceed.setEnabled(false);
            }


        } else if (shipmentLocationIdArray != null && shipmentLocationIdArray.length > 0 &&
                loadUnloadManager.hasPrepaidAmount(shipmentLocationIdArray)) {
            isOrderPrepaid = true;
            btn_proceed.setEnabled(false);
            // Proceed is allowed once any item at this location is loaded or unloaded
            int count = 0;
            if ("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                count = loadUnloadManager.getShipmentLocationsByStatus(
                        shipmentLocationIdArray, "LOADED").size();

            } else if ("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) {
                count = loadUnloadManager.getShipmentLocationsByStatus(
                        shipmentLocationIdArray, "UNLOADED").size();
            }
            if (count > 0) {
                btn_proceed.setEnabled(true);
            }

            rlPaymentOptionList.setVisibility(View.GONE);
            rlPaymentDetails.setVisibility(View.GONE);
            rlNoPayment.setVisibility(View.VISIBLE);

            // Same override as in the first prepaid branch: a zero delivery or pickup count
            // disables proceed again.
            if (((shipmentLocation.getDeliveryTypeCd() != null
                    && "DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && (loadUnloadManager.getDeliveryCount() == 0))
                    || ((shipmentLocation.getDeliveryTypeCd() != null
                    && "PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && (loadUnloadManager.getPickupCount() == 0))) {
                btn_proceed.setEnabled(false);
            }

        } else {
            // Payable path. Only this path fills the amount rows and calls setupPaymentOptions.
            isOrderPrepaid = false;
            Logger5.info("DLC PaymentFragment", "NOT_Prepaid");
            rlPaymentOptionList.setVisibility(View.VISIBLE);
            rlPaymentDetails.setVisibility(View.VISIBLE);
            rlNoPayment.setVisibility(View.GONE);

            //TextView Labels from languageManager
            tvLabelTotalAmt.setText(CommonUtility.getLocalizedString("total_amount", v1().getString(com.norvalia.tracknext.R.string.total_amount), languageManager));
            tvLabelAlreadyPaid.setText(CommonUtility.getLocalizedString("already_paid_amount", v1().getString(com.norvalia.tracknext.R.string.already_paid_amount), languageManager));
            tvLabelAmountToBeCollected.setText(CommonUtility.getLocalizedString("amount_to_be_collected", v1().getString(com.norvalia.tracknext.R.string.amount_to_be_collected), languageManager));

            tvCurrencyCollected.setText(currency);
            tvCurrencyPaid.setText(currency);
            tvCurrencyTA.setText(currency);

            // Initial zero values
            tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(v1(), 0D));
            tvValueAlreadyPaid.setText(CommonUtility.formatNumberNoCurrency(v1(), 0D));
            tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), 0D));
            Logger5.debug(TAG, "initCheck_NegativeValue: initialVal: " + 0D + ", FormattedCurrency: " + CommonUtility.formatNumberNoCurrency(v1(), 0D));

            // The fee row's visibility follows isDeliveryFeeAvailable alone. The fee is computed
            // and added to the balance only in the delivery-location branches below.
            if (isDeliveryFeeAvailable) {
                trDeliveryFee.setVisibility(View.VISIBLE);
                tvLabelDeliveryFeeAmount.setText(CommonUtility.getLocalizedString("delivery_fee", v1().getString(com.norvalia.tracknext.R.string.delivery_fee), languageManager));
                tvCurrencyDeliveryFee.setText(currency);
            } else {
                trDeliveryFee.setVisibility(View.GONE);
            }


            // Grouped screens take the paid amount from the manager's aggregate for pickups or
            // deliveries. A single location reads it from loadUnloadStatus. The side is decided by
            // shipmentLocationType, and any value that is not PICKUP_LOCATION_TYPE is treated as
            // the delivery side.
            if (isOrderClubbed ||  isMultiSelected ) {
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationType)) {
                    paidAmount = loadUnloadManager.getPaidAmountForPickups();
                    Logger5.debug(TAG, "Call_paidAmount_01_If: " + paidAmount);
                } else {
                    paidAmount = loadUnloadManager.getPaidAmountForDeliveries();
                    Logger5.debug(TAG, "Call_paidAmount_01_else: " + paidAmount);
                }
            } else {
                if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationType)) {
                    // Relies on loadUnloadStatus having been set in the try block above.
                    paidAmount = loadUnloadStatus.getPickupPaidAmount();
                } else {
                    paidAmount = loadUnloadStatus.getDeliveryPaidAmount();
                }
            }
            tvValueAlreadyPaid.setText(CommonUtility.formatNumberNoCurrency(v1(), paidAmount));
            Logger5.debug(TAG, "Call_paidAmount_01: " + paidAmount);

            // With neither "LOAD" nor "UNLOAD" access, totals come from getTotalCashAmountForAll
            // with "P2P". Otherwise "ITEM_TYPE_ACCESS" selects the line-item totals, and its
            // absence selects the crate totals.
            if (!featureFlags.hasAccess("LOAD") && !featureFlags.hasAccess("UNLOAD")) {
                Logger5.debug("DLC PaymentFragment", "**************** Check_OderType: P2P 04 / 04 ****************");
                Logger5.debug(TAG, "if_Else_58");

                Logger5.debug("DLC PaymentFragment", "**************** DeliveryTypeCd 04_/_04 ****************");
                if (("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))) {
                    Logger5.debug(TAG, "if_Else_59");
                    double finalAmount = 0;

                    // A single location passes one-element arrays built from shipmentId and
                    // shipmentLocationId. Grouped screens pass shipmentIdArray and
                    // shipmentLocationIdArray as they stand.
                    if (!isOrderClubbed && !isMultiSelected) {
                        Logger5.debug(TAG, "if_Else_61");
                        Logger5.debug(TAG, "Call_isOrderClubbedElse_getTotalCashAmountForAll");
                        finalAmount = loadUnloadManager.getTotalCashAmountForAll("P2P",
                                new long[]{shipmentId}, new long[]{shipmentLocationId},
                                shipmentLocation.getDeliveryTypeCd());
                        Logger5.debug(TAG, "Call_FinalAmount_getTotalCashAmountForAll_else: " + finalAmount);
                    } else {
                        Logger5.debug(TAG, "if_Else_60");
                        Logger5.debug(TAG, "Call_isOrderClubbed_getTotalCashAmountForAll");
                        finalAmount = loadUnloadManager.getTotalCashAmountForAll("P2P",
                                shipmentIdArray, shipmentLocationIdArray, shipmentLocation.getDeliveryTypeCd());
                        Logger5.debug(TAG, "Call_FinalAmount_getTotalCashAmountForAll_if: " + finalAmount);
                    }
                    tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(v1(), finalAmount));
                    // Pickup balance is total minus paid, with no fee. Example: total 500, paid
                    // 200 gives 300; paid 650 gives -150, which is shown as "150" with the minus
                    // view visible.
                    toBeCollectedAmount = finalAmount - paidAmount;
                    Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_05: " + toBeCollectedAmount);

                    // INVISIBLE, not GONE, so the minus view keeps its layout space in both cases.
                    if (toBeCollectedAmount < 0) {
                        Logger5.debug(TAG, "if_Else_62");
                        tvMinusSymbol2.setVisibility(View.VISIBLE);
                        // Multiplying by -1 passes the magnitude to the formatter. The sign is
                        // carried only by tvMinusSymbol2.
                        tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount * -1));
                    } else {
                        Logger5.debug(TAG, "if_Else_63");
                        tvMinusSymbol2.setVisibility(View.INVISIBLE);
                        tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount));
                    }
                } else if (("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))) {
                    Logger5.debug(TAG, "if_Else_64");
                    double finalAmount = 0, estimatedDeliveryFee = 0;

                    if (!isOrderClubbed && !isMultiSelected) {
                        Logger5.debug(TAG, "if_Else_67");
                        Logger5.debug(TAG, "Call_getTotalCashAmountForAll");
                        finalAmount = loadUnloadManager.getTotalCashAmountForAll("P2P",
                                new long[]{shipmentId}, new long[]{shipmentLocationId},
                                shipmentLocation.getDeliveryTypeCd());
                        Logger5.debug(TAG, "Call_FinalAmount_getTotalCashAmountForAll: " + finalAmount);

                        // In the single case the fee is taken for this one location only.
                        if (isDeliveryFeeAvailable) {
                            Logger5.debug(TAG, "if_Else_68");
                            estimatedDeliveryFee = calculateTotal(
                                    loadUnloadManager.getEstimatedDeliveryFees(new long[]{shipmentLocationId}));

                            tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(v1(), estimatedDeliveryFee));
                        }
                    } else {
                        Logger5.debug(TAG, "if_Else_65");
                        Logger5.debug(TAG, "Call_isOrderClubbed_getTotalCashAmountForAll");
                        finalAmount = loadUnloadManager.getTotalCashAmountForAll("P2P",
                                shipmentIdArray, shipmentLocationIdArray, shipmentLocation.getDeliveryTypeCd());
                        Logger5.debug(TAG, "Call_FinalAmount_getTotalCashAmountForAll: " + finalAmount);

                        if (isDeliveryFeeAvailable) {
                            Logger5.debug(TAG, "if_Else_66");
                            Logger5.debug(TAG, "Call_isOrderClubbedElse_getTotalCashAmountForAll");
                            estimatedDeliveryFee = calculateTotal(
                                    loadUnloadManager.getEstimatedDeliveryFees(shipmentLocationIdArray));

                            tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(v1(), estimatedDeliveryFee));
                            Logger5.debug(TAG, "Call_estimatedDeliveryFee_10: " + estimatedDeliveryFee);
                        }
                    }

                    tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(v1(), finalAmount));

                    // The fee is added before the paid amount is subtracted. Example: total 500,
                    // fee 40, paid 300 gives 240.
                    toBeCollectedAmount = (finalAmount + estimatedDeliveryFee) - paidAmount;
                    Logger5.debug(TAG, "Call_estimatedDeliveryFee_11: " + estimatedDeliveryFee);
                    Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_06: " + toBeCollectedAmount);

                    if (toBeCollectedAmount < 0) {
                        Logger5.debug(TAG, "if_Else_69");
                        tvMinusSymbol2.setVisibility(View.VISIBLE);
                        tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount * -1));
                    } else {
                        Logger5.debug(TAG, "if_Else_70");
                        tvMinusSymbol2.setVisibility(View.INVISIBLE);
                        tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount));
                    }
                }

                Logger5.debug("DLC PaymentFragment", "**************** DeliveryTypeCd 04_/_04 ****************");

            } else {
                Logger5.debug(TAG, "if_Else_01");

                if (featureFlags.hasAccess("ITEM_TYPE_ACCESS")) {
                    Logger5.debug(TAG, "if_Else_02");
                    Logger5.debug("DLC PaymentFragment", "**************** Check_OderType: OnDemand 01 / 04  ****************");

                    // Only a "MODEL_TYPE" preference equal to "OD", ignoring case, takes the
                    // line-item branch with "P2P". Every other value takes the "FMLM" branch.
                    if (injectedProvider.getString("MODEL_TYPE").equalsIgnoreCase("OD")) {
                        Logger5.debug(TAG, "if_Else_03");

                        Logger5.debug("DLC PaymentFragment", "**************** DeliveryTypeCd 01_/_04 ****************");
                        if (("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))) {
                            Logger5.debug(TAG, "if_Else_04");
                            double finalAmount = 0;

                            if (!isOrderClubbed && !isMultiSelected) {
                                Logger5.debug(TAG, "if_Else_06");
                                Logger5.debug(TAG, "Call_getTotalAmountAfterLineItemLoad");
                                // The single-location line-item query takes scalar ids. The bulk
                                // variant below takes arrays.
                                finalAmount = loadUnloadManager.getTotalAmountAfterLineItemLoad("P2P",
                                        shipmentId, shipmentLocationId,
                                        shipmentLocation.getDeliveryTypeCd());
                                Logger5.debug(TAG,
                                        "Call_FinalAmount_getTotalAmountAfterLineItemLoad: " + finalAmount);
                            } else {
                                Logger5.debug(TAG, "if_Else_05");
                                Logger5.debug(TAG, "Call_isOrderClubbed_getBulkTotalAmountAfterLineItemLoad");
                                finalAmount = loadUnloadManager.getBulkTotalAmountAfterLineItemLoad("P2P",
                                        shipmentIdArray, shipmentLocationIdArray, shipmentLocation.getDeliveryTypeCd());
                                Logger5.debug(TAG, "Call_FinalAmount_getBulkTotalAmountAfterLineItemLoad: " + finalAmount);
                            }
                            tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(v1(), finalAmount));
                            toBeCollectedAmount = finalAmount - paidAmount;
                            Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_All_01: " + toBeCollectedAmount);

                            if (toBeCollectedAmount < 0) {
                                Logger5.debug(TAG, "if_Else_07");
                                tvMinusSymbol2.setVisibility(View.VISIBLE);
                                tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount * -1));
                            } else {
                                Logger5.debug(TAG, "if_Else_08");
                                tvMinusSymbol2.setVisibility(View.INVISIBLE);
                                tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount));
                            }
                        } else if (("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))) {
                            Logger5.debug(TAG, "if_Else_09");
                            double finalAmount = 0, estimatedDeliveryFee = 0;

                            if (!isOrderClubbed && !isMultiSelected) {
                                Logger5.debug(TAG, "if_Else_12");
                                Logger5.debug(TAG, "Call_getTotalAmountAfterLineItemUnload");
                                finalAmount = loadUnloadManager.getTotalAmountAfterLineItemUnload("P2P",
                                        shipmentId, shipmentLocationId, shipmentLocation.getDeliveryTypeCd());
                                Logger5.debug(TAG,
                                        "Call_FinalAmount_getTotalAmountAfterLineItemUnload: " + finalAmount);

                                if (isDeliveryFeeAvailable) {
                                    Logger5.debug(TAG, "if_Else_13");
                                    Logger5.debug(TAG, "Call_getTotalDeliveryFee");
                                    // With neither clubbing nor multi-selection,
                                    // shipmentLocationIdArray is exactly the one-element array of
                                    // shipmentLocationId, so this matches the single-location fee
                                    // lookup used elsewhere.
                                    estimatedDeliveryFee = calculateTotal(
                                            loadUnloadManager.getEstimatedDeliveryFees(shipmentLocationIdArray));

                                    tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(v1(), estimatedDeliveryFee));
                                    Logger5.debug(TAG, "Call_estimatedDeliveryFee_02: " + estimatedDeliveryFee);
                                }
                            } else {
                                Logger5.debug(TAG, "if_Else_10");
                                Logger5.debug(TAG, "Call_getBulkTotalAmountAfterLineItemUnload_isOrderClubbed");
                                finalAmount = loadUnloadManager.getBulkTotalAmountAfterLineItemUnload("P2P",
                                        shipmentIdArray, shipmentLocationIdArray, shipmentLocation.getDeliveryTypeCd());
                                Logger5.debug(TAG, "Call_FinalAmount_getBulkTotalAmountAfterLineItemUnload: " + finalAmount);

                                if (isDeliveryFeeAvailable) {
                                    Logger5.debug(TAG, "if_Else_11");
                                    estimatedDeliveryFee = calculateTotal(
                                            loadUnloadManager.getEstimatedDeliveryFees(shipmentLocationIdArray));

                                    tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(v1(), estimatedDeliveryFee));
                                    Logger5.debug(TAG, "Call_estimatedDeliveryFee_01: " + estimatedDeliveryFee);
                                }
                            }

                            tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(v1(), finalAmount));

                            // Same balance rule as the other delivery branches: total plus fee
                            // minus paid.
                            toBeCollectedAmount = (finalAmount + estimatedDeliveryFee) - paidAmount;
                            Logger5.debug(TAG, "Call_estimatedDeliveryFee_03: " + estimatedDeliveryFee);
                            Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_All: " + toBeCollectedAmount);

                            if (toBeCollectedAmount < 0) {
                                Logger5.debug(TAG, "if_Else_14");
                                tvMinusSymbol2.setVisibility(View.VISIBLE);
                                tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount * -1));
                            } else {
                                Logger5.debug(TAG, "if_Else_15");
                                tvMinusSymbol2.setVisibility(View.INVISIBLE);
                                tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount));
                            }
                        }

                        Logger5.debug("DLC PaymentFragment", "**************** DeliveryTypeCd 01_/_04  ****************");

                    } else {
                        Logger5.debug("DLC PaymentFragment", "**************** Check_OderType: FMLM 02 / 04  ****************");
                        Logger5.debug(TAG, "if_Else_16");

                        Logger5.debug("DLC PaymentFragment", "**************** DeliveryTypeCd 02_/_04 ****************");
                        if (("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))) {

                            double finalAmount = 0;

                            // Multi-selection is tested before clubbing. When both flags are set,
                            // the ids come from shipmentLocationIdArrayList and the client-node
                            // lookup is skipped. shipmentLocationIdArray and shipmentIdArray are
                            // overwritten here, after they were already passed to
                            // setShipmentLocationIds.
                            if(isMultiSelected){

                                // Orders whose order type code is not all_mile_lbl are filtered by
                                // shipmentLocationType, package status and "INTRANSIT". All-mile
                                // orders are filtered by delivery type code and order type, but
                                // only for the payment types "COP" or "COD". Any other payment
                                // type leaves both arrays as they were before this block.
                                if(! shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)){

                                    shipmentLocationIdArray = paymentPresenter.getShipmentLocationIds(
                                            shipmentLocationIdArrayList, shipmentLocationType,
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                    shipmentIdArray = paymentPresenter.getShipmentIds(
                                            shipmentLocationIdArrayList, shipmentLocationType,
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT");


                                }else if(shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {


                                    // The "COP" and "COD" branches issue the same two queries.
                                    // Keep them in step if either one changes.
                                    if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COP".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                        shipmentLocationIdArray = paymentPresenter.getShipmentLocationIdsByOrderType(
                                                shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                        shipmentIdArray = paymentPresenter.getShipmentIdsByOrderType(
                                                shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                    } else if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COD".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                        shipmentLocationIdArray = paymentPresenter.getShipmentLocationIdsByOrderType(
                                                shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                        shipmentIdArray = paymentPresenter.getShipmentIdsByOrderType(
                                                shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                    }
                                }

                                // The multi-selected pickup total uses the arrays just refreshed.
                                // If the order type check matched neither case, it uses the arrays
                                // from before.
                                finalAmount =  loadUnloadManager.getBulkTotalAmountAfterLineItemLoad("FMLM",
                                        shipmentIdArray,shipmentLocationIdArray,shipmentLocation.getDeliveryTypeCd());
                            }




                            else if (isOrderClubbed) {
                                Logger5.debug(TAG, "if_Else_18");

                                // Non-all-mile clubbed orders filter by shipmentLocationType.
                                // All-mile clubbed orders filter by delivery type code and order
                                // type, but only for "COP" or "COD".
                                if (!shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {
                                    Logger5.debug(TAG, "if_Else_19");
                                    shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIds(
                                            shipmentLocation.getClientNodeId(), shipmentLocationType,
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                    shipmentIdArray = paymentPresenter.getClientNodeShipmentIds(
                                            shipmentLocation.getClientNodeId(), shipmentLocationType,
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                } else if (shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {
                                    Logger5.debug(TAG, "if_Else_20");

                                    if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COP".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                        shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIdsByOrderType(
                                                shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                        shipmentIdArray = paymentPresenter.getClientNodeShipmentIdsByOrderType(
                                                shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                    } else if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COD".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {
                                        Logger5.debug(TAG, "if_Else_21");

                                        shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIdsByOrderType(
                                                shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                        shipmentIdArray = paymentPresenter.getClientNodeShipmentIdsByOrderType(
                                                shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());

                                    }
                                }
                                Logger5.debug(TAG, "Call_getTotalAmountAfterLineItemLoad");
                                // Runs even if neither id query above ran, in which case the
                                // arrays are those set before this method.
                                finalAmount = loadUnloadManager.getBulkTotalAmountAfterLineItemLoad("FMLM",
                                        shipmentIdArray,shipmentLocationIdArray,shipmentLocation.getDeliveryTypeCd());
                                Logger5.debug(TAG, "Call_FinalAmount_getBulkTotalAmountAfterLineItemLoad: " + finalAmount);
                            } else {
                                Logger5.debug(TAG, "if_Else_23");

                                Logger5.debug(TAG, "Call_getTotalAmountAfterLineItemLoad");
                                // The "FMLM" single-location total uses scalar ids and no arrays.
                                finalAmount = loadUnloadManager.getTotalAmountAfterLineItemLoad("FMLM",
                                        shipmentId, shipmentLocationId,
                                        shipmentLocation.getDeliveryTypeCd());
                                Logger5.debug(TAG,
                                        "Call_FinalAmount_getTotalAmountAfterLineItemLoad: " + finalAmount);
                            }
                            tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(v1(), finalAmount));
                            // Pickup balance without fee, as in the other pickup branches.
                            toBeCollectedAmount = finalAmount - paidAmount;

                            Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_02: " + toBeCollectedAmount + ", " +
                                    "totalAmount: " + finalAmount + ", " +
                                    "paidAmount: " + paidAmount);

                            if (toBeCollectedAmount < 0) {
                                Logger5.debug(TAG, "if_Else_24");
                                tvMinusSymbol2.setVisibility(View.VISIBLE);
                                tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount * -1));
                            } else {
                                Logger5.debug(TAG, "if_Else_25");
                                tvMinusSymbol2.setVisibility(View.INVISIBLE);
                                tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount));
                            }

                        } else if (("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))) {
                            Logger5.debug(TAG, "if_Else_26");
                            // Logs milliseconds elapsed since the start of loadPaymentState.
                            Logger5.debug("DLC PaymentFragment",
                                    "DLC PaymentFragment TimeTaken  FMLM  DELIVERY_LOCATION start " + (System.currentTimeMillis() - executionStartTime));
                            double finalAmount = 0, estimatedDeliveryFee = 0;

                            if(isMultiSelected){

                                if(! shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)){

                                    shipmentLocationIdArray = paymentPresenter.getShipmentLocationIds(
                                            shipmentLocationIdArrayList, shipmentLocationType,
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                    shipmentIdArray = paymentPresenter.getShipmentIds(
                                            shipmentLocationIdArrayList, shipmentLocationType,
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT");


                                }else if(shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {


                                    // This branch is reached only when the delivery type code is
                                    // "DELIVERYLOCATION". The all-mile refresh below runs only
                                    // when that code also matches PICKUP_LOCATION_TYPE.
                                    if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COP".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                        shipmentLocationIdArray = paymentPresenter.getShipmentLocationIdsByOrderType(
                                                shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                        shipmentIdArray = paymentPresenter.getShipmentIdsByOrderType(
                                                shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                    } else if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COD".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                        shipmentLocationIdArray = paymentPresenter.getShipmentLocationIdsByOrderType(
                                                shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                        shipmentIdArray = paymentPresenter.getShipmentIdsByOrderType(
                                                shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                    }
                                }


                                // The multi-selected delivery total is followed by a fee lookup
                                // over the same location ids.
                                finalAmount =  loadUnloadManager.getBulkTotalAmountAfterLineItemUnload("FMLM",
                                        shipmentIdArray,shipmentLocationIdArray,shipmentLocation.getDeliveryTypeCd());

                                if (isDeliveryFeeAvailable) {
                                    Logger5.debug(TAG, "if_Else_32 ADDED NEW");

                                    estimatedDeliveryFee = calculateTotal(
                                            loadUnloadManager.getEstimatedDeliveryFees(shipmentLocationIdArray));

                                    tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(v1(), estimatedDeliveryFee));
                                    Logger5.debug(TAG, "Call_estimatedDeliveryFee_04: " + estimatedDeliveryFee);
                                }
                            }


                            else if (isOrderClubbed) {
                                Logger5.debug(TAG, "if_Else_27");

                                if (!shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {
                                    Logger5.debug(TAG, "if_Else_28");

                                    shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIds(
                                            shipmentLocation.getClientNodeId(), shipmentLocationType,
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                    shipmentIdArray = paymentPresenter.getClientNodeShipmentIds(
                                            shipmentLocation.getClientNodeId(), shipmentLocationType,
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                } else if (shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {
                                    Logger5.debug(TAG, "if_Else_29");

                                    // In the clubbed delivery case the all-mile refresh requires
                                    // the delivery type code to match DELIVERY_LOCATION_TYPE and
                                    // the payment type to be "COP" or "COD".
                                    if ((NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COP".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {
                                        Logger5.debug(TAG, "if_Else_30");
                                        shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIdsByOrderType(
                                                shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                        shipmentIdArray = paymentPresenter.getClientNodeShipmentIdsByOrderType(
                                                shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                    } else if ((NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COD".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {
                                        Logger5.debug(TAG, "if_Else_31");
                                        shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIdsByOrderType(
                                                shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                        shipmentIdArray = paymentPresenter.getClientNodeShipmentIdsByOrderType(
                                                shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                                shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                                shipmentLocation.getOrderType());
                                    }
                                }

                                Logger5.debug(TAG, "Call_getBulkTotalAmountAfterLineItemUnload");
                                // The bulk unload total covers every location in the refreshed
                                // arrays.
                                finalAmount = loadUnloadManager.getBulkTotalAmountAfterLineItemUnload("FMLM",
                                        shipmentIdArray,shipmentLocationIdArray,shipmentLocation.getDeliveryTypeCd());
                                Logger5.debug(TAG, "Call_FinalAmount_getBulkTotalAmountAfterLineItemUnload: " + finalAmount);

                                if (isDeliveryFeeAvailable) {
                                    Logger5.debug(TAG, "if_Else_32");

                                    estimatedDeliveryFee = calculateTotal(
                                            loadUnloadManager.getEstimatedDeliveryFees(shipmentLocationIdArray));

                                    tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(v1(), estimatedDeliveryFee));
                                    Logger5.debug(TAG, "Call_estimatedDeliveryFee_04: " + estimatedDeliveryFee);
                                }
                            } else {
                                Logger5.debug(TAG, "if_Else_33");
                                finalAmount = loadUnloadManager.getTotalAmountAfterLineItemUnload("FMLM",
                                        shipmentId, shipmentLocationId, shipmentLocation.getDeliveryTypeCd());
                                Logger5.debug(TAG,
                                        "Call_FinalAmount_getTotalAmountAfterLineItemUnload: " + finalAmount);

                                if (isDeliveryFeeAvailable) {
                                    Logger5.debug(TAG, "if_Else_34");
                                    // Uses the array rather than shipmentLocationId. This is the
                                    // same single entry in the non-grouped case.
                                    estimatedDeliveryFee = calculateTotal(
                                            loadUnloadManager.getEstimatedDeliveryFees(shipmentLocationIdArray));

                                    tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(v1(), estimatedDeliveryFee));
                                    Logger5.debug(TAG, "Call_estimatedDeliveryFee_05: " + estimatedDeliveryFee);
                                }
                            }

                            tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(v1(), finalAmount));

                            // Delivery balance: total plus estimated fee minus paid. A fee of 0,
                            // when fees are unavailable, leaves total minus paid.
                            toBeCollectedAmount = (finalAmount + estimatedDeliveryFee) - paidAmount;
                            Logger5.debug(TAG, "Call_estimatedDeliveryFee_06: " + estimatedDeliveryFee);
                            Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_03: " + toBeCollectedAmount);
                            Logger5.debug(TAG, "Call_paymentCheckForNegative: toBeCollectedAmount: " + toBeCollectedAmount + ", " +
                                    "totalAmount: " + finalAmount + ", " +
                                    "estimatedDeliveryFee: " + estimatedDeliveryFee + ", paidAmount: " + paidAmount);

                            if (toBeCollectedAmount < 0) {
                                Logger5.debug(TAG, "if_Else_35");
                                tvMinusSymbol2.setVisibility(View.VISIBLE);
                                tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount * -1));
                                // Reads back the text just set, so the check covers whatever
                                // formatNumberNoCurrency produced, not the raw double.
                                String strtvValueAmountToCollected_FormattedCurrency = tvValueAmountToCollected.getText().toString();
                                // The sign is already shown by tvMinusSymbol2, so any "-" still
                                // present in the formatted text is stripped. Without this, a
                                // negative balance could show two minus signs. Example: paid 600
                                // against total 500 plus fee 40 gives -60, which is shown as minus
                                // view plus "60".
                                if (strtvValueAmountToCollected_FormattedCurrency.contains("-")) {
                                    strtvValueAmountToCollected_FormattedCurrency = strtvValueAmountToCollected_FormattedCurrency.replace("-", "");
                                }
                                tvValueAmountToCollected.setText(strtvValueAmountToCollected_FormattedCurrency);
                                Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_0003: " + "toBeCollectedAmount: " + toBeCollectedAmount + ", " +
                                        "totalAmount: " + finalAmount + ", " +
                                        "estimatedDeliveryFee: " + estimatedDeliveryFee + ", paidAmount: " + paidAmount
                                        + ", strtvValueAmountToCollected_FormattedCurrency: "
                                        + strtvValueAmountToCollected_FormattedCurrency + ", *-1: " + toBeCollectedAmount * -1);
                            } else {
                                Logger5.debug(TAG, "if_Else_36");
                                tvMinusSymbol2.setVisibility(View.INVISIBLE);
                                tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount));

                            }
                        }

                        Logger5.debug(TAG, "**************** DeliveryTypeCd 02_/_04 ****************");
                    }

                } else {
                    // Without "ITEM_TYPE_ACCESS", totals come from the crate queries. These take
                    // no "P2P" or "FMLM" argument.
                    Logger5.debug("DLC PaymentFragment", "**************** Check_OderType: ALLMILE 03 / 04  ****************");
                    Logger5.debug(TAG, "if_Else_37");

                    Logger5.debug("DLC PaymentFragment", "**************** DeliveryTypeCd 03_/_04 ****************");
                    if (("PICKUPLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))) {
                        Logger5.debug(TAG, "if_Else_38");
                        Logger5.debug("DLC PaymentFragment", "DLC PaymentFragment TimeTaken all mile  PICKUP_LOCATION end  " + (System.currentTimeMillis() - executionStartTime));
                        double finalAmount = 0;

                        if(isMultiSelected){

                            if(! shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)){

                                shipmentLocationIdArray = paymentPresenter.getShipmentLocationIds(
                                        shipmentLocationIdArrayList, shipmentLocationType,
                                        shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                shipmentIdArray = paymentPresenter.getShipmentIds(
                                        shipmentLocationIdArrayList, shipmentLocationType,
                                        shipmentLocation.getPackageStatusCd(), "INTRANSIT");


                            }else if(shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {


                                if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COP".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                    shipmentLocationIdArray = paymentPresenter.getShipmentLocationIdsByOrderType(
                                            shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                    shipmentIdArray = paymentPresenter.getShipmentIdsByOrderType(
                                            shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                } else if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COD".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                    shipmentLocationIdArray = paymentPresenter.getShipmentLocationIdsByOrderType(
                                            shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                    shipmentIdArray = paymentPresenter.getShipmentIdsByOrderType(
                                            shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                }
                            }
                            // The multi-selected pickup path here uses
                            // getBulkTotalAmountAfterLineItemLoad with "FMLM". The clubbed and
                            // single paths below use crate totals.
                            finalAmount =  loadUnloadManager.getBulkTotalAmountAfterLineItemLoad("FMLM",
                                    shipmentIdArray,shipmentLocationIdArray,shipmentLocation.getDeliveryTypeCd());
                        }


                        else if (isOrderClubbed) {
                            Logger5.debug(TAG, "if_Else_39");

                            if (!shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {
                                Logger5.debug(TAG, "if_Else_40");
                                shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIds(
                                        shipmentLocation.getClientNodeId(), shipmentLocationType,
                                        shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                shipmentIdArray = paymentPresenter.getClientNodeShipmentIds(
                                        shipmentLocation.getClientNodeId(), shipmentLocationType,
                                        shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                            } else if (shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {
                                Logger5.debug(TAG, "if_Else_41");

                                if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COP".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {
                                    Logger5.debug(TAG, "if_Else_42");
                                    shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIdsByOrderType(
                                            shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                    shipmentIdArray = paymentPresenter.getClientNodeShipmentIdsByOrderType(
                                            shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                } else if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COD".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {
                                    Logger5.debug(TAG, "if_Else_43");
                                    shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIdsByOrderType(
                                            shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                    shipmentIdArray = paymentPresenter.getClientNodeShipmentIdsByOrderType(
                                            shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                }
                            }
                            Logger5.debug(TAG, "Call_getBulkTotalAmountAfterCrateLoad");
                            // The clubbed pickup total over the refreshed client-node arrays.
                            finalAmount = loadUnloadManager.getBulkTotalAmountAfterCrateLoad(shipmentIdArray,shipmentLocationIdArray,shipmentLocation.getDeliveryTypeCd());

                            Logger5.debug(TAG, "Call_FinalAmount_getBulkTotalAmountAfterCrateLoad: " + finalAmount);
                        } else {
                            Logger5.debug(TAG, "if_Else_44");

                            Logger5.debug(TAG, "Call_getTotalAmountAfterCrateLoad");
                            // The single-location crate total uses scalar ids.
                            finalAmount = loadUnloadManager.getTotalAmountAfterCrateLoad(shipmentId, shipmentLocationId, shipmentLocation.getDeliveryTypeCd());
                            Logger5.debug(TAG,
                                    "Call_FinalAmount_getTotalAmountAfterCrateLoad: " + finalAmount);
                        }
                        tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(v1(), finalAmount));
                        toBeCollectedAmount = finalAmount - paidAmount;
                        Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_04: " + toBeCollectedAmount);

                        if (toBeCollectedAmount < 0) {
                            Logger5.debug(TAG, "if_Else_45");
                            tvMinusSymbol2.setVisibility(View.VISIBLE);
                            tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount * -1));
                        } else {
                            Logger5.debug(TAG, "if_Else_46");
                            tvMinusSymbol2.setVisibility(View.INVISIBLE);
                            tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount));

                        }
                    } else if (("DELIVERYLOCATION".equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd()))) {
                        Logger5.debug(TAG, "if_Else_47");
                        double finalAmount = 0, estimatedDeliveryFee = 0;

                        if(isMultiSelected){

                            if(! shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)){

                                shipmentLocationIdArray = paymentPresenter.getShipmentLocationIds(
                                        shipmentLocationIdArrayList, shipmentLocationType,
                                        shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                shipmentIdArray = paymentPresenter.getShipmentIds(
                                        shipmentLocationIdArrayList, shipmentLocationType,
                                        shipmentLocation.getPackageStatusCd(), "INTRANSIT");


                            }else if(shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {


                                if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COP".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                    shipmentLocationIdArray = paymentPresenter.getShipmentLocationIdsByOrderType(
                                            shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                    shipmentIdArray = paymentPresenter.getShipmentIdsByOrderType(
                                            shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                } else if ((NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COD".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {

                                    shipmentLocationIdArray = paymentPresenter.getShipmentLocationIdsByOrderType(
                                            shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                    shipmentIdArray = paymentPresenter.getShipmentIdsByOrderType(
                                            shipmentLocationIdArrayList, shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                }
                            }

                            // The multi-selected delivery path uses the bulk crate unload total,
                            // with the fee taken over the same ids.
                            finalAmount =  loadUnloadManager.getBulkTotalAmountAfterCrateUnload(
                                    shipmentIdArray,shipmentLocationIdArray,shipmentLocation.getDeliveryTypeCd());

                            if (isDeliveryFeeAvailable) {
                                Logger5.debug(TAG, "if_Else_53_ADDEDED_NEW");
                                estimatedDeliveryFee = calculateTotal(
                                        loadUnloadManager.getEstimatedDeliveryFees(shipmentLocationIdArray));

                                tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(v1(), estimatedDeliveryFee));
                                Logger5.debug(TAG, "Call_estimatedDeliveryFee_07: ADDEDED_NEWLEY " + estimatedDeliveryFee);

                            }
                        }


                        else if (isOrderClubbed) {
                            Logger5.debug(TAG, "if_Else_48");

                            if (!shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {
                                Logger5.debug(TAG, "if_Else_49");
                                shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIds(
                                        shipmentLocation.getClientNodeId(), shipmentLocationType,
                                        shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                                shipmentIdArray = paymentPresenter.getClientNodeShipmentIds(
                                        shipmentLocation.getClientNodeId(), shipmentLocationType,
                                        shipmentLocation.getPackageStatusCd(), "INTRANSIT");
                            } else if (shipmentLocation.getOrderTypeCd().equalsIgnoreCase(NorvaLiaConstants.all_mile_lbl)) {
                                Logger5.debug(TAG, "if_Else_50");

                                if ((NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COP".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {
                                    Logger5.debug(TAG, "if_Else_51");
                                    shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIdsByOrderType(
                                            shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                    shipmentIdArray = paymentPresenter.getClientNodeShipmentIdsByOrderType(
                                            shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                } else if ((NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getDeliveryTypeCd())) && ("COD".equalsIgnoreCase(shipmentLocation.getShipmentOrderPaymentType()))) {
                                    Logger5.debug(TAG, "if_Else_52");
                                    shipmentLocationIdArray = paymentPresenter.getClientNodeShipmentLocationIdsByOrderType(
                                            shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                    shipmentIdArray = paymentPresenter.getClientNodeShipmentIdsByOrderType(
                                            shipmentLocation.getClientNodeId(), shipmentLocation.getDeliveryTypeCd(),
                                            shipmentLocation.getPackageStatusCd(), "INTRANSIT",
                                            shipmentLocation.getOrderType());
                                }
                            }

                            Logger5.debug(TAG, "Call_getBulkTotalAmountAfterCrateUnload");
                            // The clubbed delivery crate total. If no id query above ran, it uses
                            // the arrays left from before.
                            finalAmount=loadUnloadManager.getBulkTotalAmountAfterCrateUnload(shipmentIdArray,shipmentLocationIdArray,shipmentLocation.getDeliveryTypeCd());
                            Logger5.debug(TAG, "Call_FinalAmount_getBulkTotalAmountAfterCrateUnload: " + finalAmount);

                            if (isDeliveryFeeAvailable) {
                                Logger5.debug(TAG, "if_Else_53");
                                estimatedDeliveryFee = calculateTotal(
                                        loadUnloadManager.getEstimatedDeliveryFees(shipmentLocationIdArray));

                                tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(v1(), estimatedDeliveryFee));
                                Logger5.debug(TAG, "Call_estimatedDeliveryFee_07: " + estimatedDeliveryFee);

                            }
                        } else {
                            Logger5.debug(TAG, "if_Else_54");
                            Logger5.debug(TAG, "Call_getTotalAmountAfterCraterUnload");
                            // The single-location crate unload total. The fee below uses a
                            // one-element array of shipmentLocationId.
                            finalAmount=loadUnloadManager.getTotalAmountAfterCrateUnload(shipmentId,shipmentLocationId,shipmentLocation.getDeliveryTypeCd());
                            Logger5.debug(TAG,
                                    "Call_FinalAmount_getTotalAmountAfterCraterUnload: " + finalAmount);

                            if (isDeliveryFeeAvailable) {
                                Logger5.debug(TAG, "if_Else_55");
                                estimatedDeliveryFee = calculateTotal(
                                        loadUnloadManager.getEstimatedDeliveryFees(new long[]{shipmentLocationId}));

                                tvValueDeliveryFeeAmount.setText(CommonUtility.formatNumberNoCurrency(v1(), estimatedDeliveryFee));
                                Logger5.debug(TAG, "Call_estimatedDeliveryFee_08: " + estimatedDeliveryFee);

                            }
                        }

                        tvValueTotalAmt.setText(CommonUtility.formatNumberNoCurrency(v1(), finalAmount));

                        // Same balance rule: total plus fee minus paid. A negative result turns on
                        // the minus view.
                        toBeCollectedAmount = (finalAmount + estimatedDeliveryFee) - paidAmount;
                        Logger5.debug(TAG, "Call_estimatedDeliveryFee_09: " + estimatedDeliveryFee);
                        Logger5.debug(TAG, "Call_FinalAmount_toBeCollectedAmount_04_A: " + toBeCollectedAmount);

                        if (toBeCollectedAmount < 0) {
                            Logger5.debug(TAG, "if_Else_56");
                            tvMinusSymbol2.setVisibility(View.VISIBLE);
                            tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount * -1));
                        } else {
                            Logger5.debug(TAG, "if_Else_57");
                            tvMinusSymbol2.setVisibility(View.INVISIBLE);
                            tvValueAmountToCollected.setText(CommonUtility.formatNumberNoCurrency(v1(), toBeCollectedAmount));
                        }
                    }

                    Logger5.debug("DLC PaymentFragment", "**************** DeliveryTypeCd 03_/_04 ****************");
                }
            }

            // Runs only after the payable totals are on screen. The prepaid branches never reach
            // it.
            setupPaymentOptions();
        }
    }

}
