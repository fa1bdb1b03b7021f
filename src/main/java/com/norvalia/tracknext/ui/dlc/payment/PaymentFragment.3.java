package com.norvalia.tracknext.ui.dlc.payment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingItem;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingList;
import com.norvalia.tracknext.ui.dlc.DLCActivity;
import com.norvalia.tracknext.utils.CustomCalculatorDialog;
import java.util.HashMap;

import javax.inject.Inject;

import unnamed.AnalyticsUtility;
import unnamed.BaseFragment;
import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.DlcEntitiesRedirection;
import unnamed.LabelsRepository;
import unnamed.LogListenerHost;
import unnamed.NorvaLiaConstants;
import unnamed.Logger5;
import unnamed.MenuAccessRepository;
import unnamed.PaymentCallback;
import unnamed.PaymentView;
import unnamed.ShipmentLocationBean;

public class PaymentFragment extends BaseFragment implements PaymentView, PaymentCallback, LogListenerHost.LogListener {

    private static final String _tag;
    @BindView(R.id.expanding_list)
    ExpandingList mExpandingList;
    private static PaymentFragment mPaymentFragment;
    private ShipmentLocationBean shipmentLocation;
    private DlcEntitiesRedirection mDlcEntitiesRedirection;
    public TrackNextApplication application;

    /**
     * These are null until setupPaymentOptions runs, and they stay null for any option it does not
     * add.
     */
    public ExpandingItem accordionItem, expandingItem, expandingItem4, expandingItem5, cashItem, expandingItem6;
    public Button actionButton5, verifyPaymentButton;
    public RadioButton cardRadioButton, optionRadioThree, radioOption4, radioOption5, cashRadioButton, qrCodeRadioButton;
    public EditText edtAmount;

    @Inject
    AnalyticsUtility analyticsTracker;

    @Inject
    LabelsRepository languageManager;

    @Inject
    MenuAccessRepository featureFlags;

    private double toBeCollectedAmount;
    /**
     * Keyed by the option's item, with true while that item is expanded. Every added option starts
     * at false and is then updated only by its state listener.
     */
    private HashMap<ExpandingItem, Boolean> paymentOptionsState;

    /**
     * Both casts require the attached host to be a DLCActivity that also implements
     * DlcEntitiesRedirection; any other host fails here with a ClassCastException. Registering
     * this fragment as the activity's paymentCallback is how results such as onTouchNGoResult
     * reach it.
     */
    @Override
    public void D2(Context context) {
        super.D2(context);
        Logger5.debug(_tag, "lifecycle_onAttach");
        this.application = (TrackNextApplication) n1().getApplication();
        mDlcEntitiesRedirection = (DlcEntitiesRedirection) n1();
        ((DLCActivity) context).paymentCallback = this;
    }

    /**
     * paymentMode must match one of the item tags set in setupPaymentOptions exactly, including
     * case. An unknown mode leaves the view unbound. A null mode throws NullPointerException from
     * the String switch.
     */
    public final void handlePaymentOption(View view, String paymentMode) {
        switch (paymentMode) {
            case "CASH":
                initViews(view);
                break;
            case "CARD":
                initializeCardLayout(view);
                break;
            case "PAYMENT_LINK":
                initializePaymentLinkLayout(view);
                break;
            case "TrueMoney":
                initializeTrueMoneyLayout(view);
                break;
            case "TouchNGo":
                initializeTouchNGoLayout(view);
                break;
            case "PAYMENT_qr_code_ezetap_mode":
                initializeQrCodeLayout(view);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds every payment option from scratch. The state map is replaced and the list cleared
     * first, so calling this again never leaves duplicate items or stale map keys. Cash is always
     * added; every other option depends on an access flag and sometimes on the shipment location
     * type.
     */
    public final void setupPaymentOptions() {

        paymentOptionsState = new HashMap<>();

        mExpandingList.removeAllViews();

        //Cash
        cashItem = mExpandingList.addItem(R.layout.expanding_cash_layout);
        cashRadioButton = cashItem.findViewById(R.id.rbPaymentOption);
        LinearLayout layoutCalculator = cashItem.findViewById(R.id.layoutIvCalculator);
        TextView tvCalculatorText = cashItem.findViewById(R.id.tvCalculator);
        paymentOptionsState.put(cashItem, false);

        String callPayment = CommonUtility.getLocalizedTitle(
                "cash_uppercase",
                v1().getResources().getString(R.string.cash_uppercase),
                languageManager,
                false);

        tvCalculatorText.setText(CommonUtility.getLocalizedString(
                "calculator",
                v1().getResources().getString(R.string.calculator),
                languageManager));

        // If the localized title is identical to the bundled default, the label comes from
        // getLocalizedString. Otherwise the title itself is shown.
        if (callPayment.equals(v1().getResources().getString(R.string.cash_uppercase)))
            cashRadioButton.setText(CommonUtility.getLocalizedString(
                    "cash_uppercase",
                    v1().getResources().getString(R.string.cash_uppercase),
                    languageManager));
        else
            cashRadioButton.setText(CommonUtility.getLocalizedTitle(
                    "cash_uppercase",
                    v1().getResources().getString(R.string.cash_uppercase),
                    languageManager,
                    false));

        layoutCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomCalculatorDialog customCalculatorDialog = new CustomCalculatorDialog();
                customCalculatorDialog.F4(u1().l(), n1().getLocalClassName());
            }
        });

        cashRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                analyticsTracker.logEvent("Cash_Payment_Toggled");

                cashItem.toggleExpanded();
            }
        });

        cashItem.setItemTag("CASH");
        cashItem.setIndicatorColorRes(R.color.colorAccent);
        cashItem.setIndicatorIconRes(R.drawable.custom_radio_button);
        cashItem.setStateChangedListener(new ExpandingItem.StateChangedListener() {
            @Override
            public void onStateChanged(boolean expanded) {
                paymentOptionsState.put(cashItem, expanded);

                // The calculator shows only while cash is expanded and "Calculator" access is
                // granted. Collapsing always hides it.
                if (expanded) {
                    onPaymentOptionExpanded(PaymentFragment.this, cashItem);
                    if (featureFlags.hasAccess("Calculator")) {
                        layoutCalculator.setVisibility(View.VISIBLE);
                    } else {
                        layoutCalculator.setVisibility(View.GONE);
                    }
                } else {
                    layoutCalculator.setVisibility(View.GONE);
                    // Unchecking on collapse keeps the radio button in step with the expanded
                    // state. The other options do the same.
                    cashRadioButton.setChecked(false);
                }
            }
        });
        // Exactly one sub-item is created, so index 0 below is the only valid view for
        // handlePaymentOption to bind.
        cashItem.createSubItems(1);
        handlePaymentOption(cashItem.getSubItemView(0), "CASH");


        //Card on delivery
        if (featureFlags.hasAccess("CARD_ON_DELIVERY") && NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType())) {
            // Reached only when CARD_ON_DELIVERY access is granted and the location type equals
            // the delivery type, ignoring case. A null location type simply fails the match, but
            // shipmentLocation itself must be set before the flag check passes, or this throws.
            accordionItem = mExpandingList.addItem(R.layout.expanding_card_layout);
            cardRadioButton = accordionItem.findViewById(R.id.rbPaymentOption);
            paymentOptionsState.put(accordionItem, false);

            cardRadioButton.setText(CommonUtility.getLocalizedString("card_uppercase", v1().getResources().getString(R.string.card_uppercase), languageManager));

            cardRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    analyticsTracker.logEvent("Card_Payment_Toggled");

                    accordionItem.toggleExpanded();
                }
            });
            accordionItem.setItemTag("CARD");
            accordionItem.setIndicatorColorRes(R.color.colorAccent);
            accordionItem.setIndicatorIconRes(R.drawable.custom_radio_button);
            accordionItem.setStateChangedListener(new ExpandingItem.StateChangedListener() {
                @Override
                public void onStateChanged(boolean expanded) {
                    paymentOptionsState.put(accordionItem, expanded);
                    if (expanded) {
                        onPaymentOptionExpanded(PaymentFragment.this, accordionItem);
                    } else {
                        cardRadioButton.setChecked(false);
                    }
                }
            });
            accordionItem.createSubItems(1);
            handlePaymentOption(accordionItem.getSubItemView(0), "CARD");
        } else if (featureFlags.hasAccess("CARD_ON_DELIVERY_PICKUP") && NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType())) {
            // This branch holds the item in a local variable, so the accordionItem field is not
            // assigned for pickup locations.
            ExpandingItem accordionItem = mExpandingList.addItem(R.layout.expanding_card_layout);
            cardRadioButton = accordionItem.findViewById(R.id.rbPaymentOption);
            paymentOptionsState.put(accordionItem, false);

            cardRadioButton.setText(CommonUtility.getLocalizedString("card_uppercase", v1().getResources().getString(R.string.card_uppercase), languageManager));

            cardRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    analyticsTracker.logEvent("Card_Payment_Toggled");

                    accordionItem.toggleExpanded();
                }
            });
            accordionItem.setItemTag("CARD");
            accordionItem.setIndicatorColorRes(R.color.colorAccent);
            accordionItem.setIndicatorIconRes(R.drawable.custom_radio_button);
            accordionItem.setStateChangedListener(new ExpandingItem.StateChangedListener() {
                @Override
                public void onStateChanged(boolean expanded) {
                    paymentOptionsState.put(accordionItem, expanded);
                    if (expanded) {
                        onPaymentOptionExpanded(PaymentFragment.this, accordionItem);
                    } else {
                        cardRadioButton.setChecked(false);
                    }
                }
            });
            accordionItem.createSubItems(1);
            handlePaymentOption(accordionItem.getSubItemView(0), "CARD");
        }


        //payment_link
        if (featureFlags.hasAccess("PAYMENT_LINK") && NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType())) {
            // Payment link is offered only for the delivery location type.
            expandingItem = mExpandingList.addItem(R.layout.expanding_payment_link_layout);
            optionRadioThree = expandingItem.findViewById(R.id.rbPaymentOption);
            paymentOptionsState.put(expandingItem, false);

            optionRadioThree.setText(CommonUtility.getLocalizedString("payment_link", v1().getResources().getString(R.string.payment_link), languageManager));

            optionRadioThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    analyticsTracker.logEvent("Payment_Link_Toggled");

                    expandingItem.toggleExpanded();
                }
            });
            expandingItem.setItemTag("PAYMENT_LINK");
            expandingItem.setIndicatorColorRes(R.color.colorAccent);
            expandingItem.setIndicatorIconRes(R.drawable.custom_radio_button);
            expandingItem.setStateChangedListener(new ExpandingItem.StateChangedListener() {
                @Override
                public void onStateChanged(boolean expanded) {
                    paymentOptionsState.put(expandingItem, expanded);
                    if (expanded) {
                        onPaymentOptionExpanded(PaymentFragment.this, expandingItem);
                    } else {
                        optionRadioThree.setChecked(false);
                    }
                }
            });
            expandingItem.createSubItems(1);
            handlePaymentOption(expandingItem.getSubItemView(0), "PAYMENT_LINK");
        }

        //TrueMoney
        if (featureFlags.hasAccess("TrueMoney Payment")) {
            expandingItem4 = mExpandingList.addItem(R.layout.expanding_truemoney_layout);
            radioOption4 = expandingItem4.findViewById(R.id.rbPaymentOption);
            paymentOptionsState.put(expandingItem4, false);
            radioOption4.setText(CommonUtility.getLocalizedString("true_money", v1().getResources().getString(R.string.true_money), languageManager));
            radioOption4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger5.debug(_tag, "Click_rbItemTrueMoney");

                    analyticsTracker.logEvent("TrueMoney_Payment_Toggled");

                    expandingItem4.toggleExpanded();
                }
            });
            expandingItem4.setItemTag("TrueMoney");
            expandingItem4.setIndicatorColorRes(R.color.colorAccent);
            expandingItem4.setIndicatorIconRes(R.drawable.custom_radio_button);
            expandingItem4.setStateChangedListener(new ExpandingItem.StateChangedListener() {
                @Override
                public void onStateChanged(boolean expanded) {
                    Logger5.debug(_tag, "Click_TrueMoneyExpanded " + expanded);
                    paymentOptionsState.put(expandingItem4, expanded);
                    if (expanded) {
                        onPaymentOptionExpanded(PaymentFragment.this, expandingItem4);
                    } else {
                        radioOption4.setChecked(false);
                    }
                }
            });
            expandingItem4.createSubItems(1);
            handlePaymentOption(expandingItem4.getSubItemView(0), "TrueMoney");
        }

        //Touch n go
        if (featureFlags.hasAccess("eGHL Payment")) {
            expandingItem5 = mExpandingList.addItem(R.layout.expanding_touch_n_go_layout);
            radioOption5 = expandingItem5.findViewById(R.id.rbPaymentOption);
            paymentOptionsState.put(expandingItem5, false);
            radioOption5.setText(CommonUtility.getLocalizedString("eghl", v1().getResources().getString(R.string.eghl), languageManager));
            radioOption5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger5.debug(_tag, "Click_rbItemTouchNGo");
                    expandingItem5.toggleExpanded();
                }
            });
            expandingItem5.setItemTag("TouchNGo");
            expandingItem5.setIndicatorColorRes(R.color.colorAccent);
            expandingItem5.setIndicatorIconRes(R.drawable.custom_radio_button);
            expandingItem5.setStateChangedListener(new ExpandingItem.StateChangedListener() {
                @Override
                public void onStateChanged(boolean expanded) {
                    Logger5.debug(_tag, "Click_TouchNGoExpanded " + expanded);
                    paymentOptionsState.put(expandingItem5, expanded);
                    if (expanded) {
                        onPaymentOptionExpanded(PaymentFragment.this, expandingItem5);
                    } else {
                        radioOption5.setChecked(false);
                    }
                }
            });
            expandingItem5.createSubItems(1);
            handlePaymentOption(expandingItem5.getSubItemView(0), "TouchNGo");
        }


        //QR code
        if (featureFlags.hasAccess("Ezetap_QR_Code") && (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()) || NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentLocation.getLocationType()))) {
            // The QR option accepts either the delivery or the pickup location type.
            expandingItem6 = mExpandingList.addItem(R.layout.expanding_qr_code_layout);
            qrCodeRadioButton = expandingItem6.findViewById(R.id.rbPaymentOption);
            paymentOptionsState.put(expandingItem6, false);

            qrCodeRadioButton.setText(CommonUtility.getLocalizedString("Ezetap_QR_Code", v1().getResources().getString(R.string.ezetap_qr_code), languageManager));

            qrCodeRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandingItem6.toggleExpanded();
                }
            });
            expandingItem6.setItemTag("PAYMENT_qr_code_ezetap_mode");
            expandingItem6.setIndicatorColorRes(R.color.colorAccent);
            expandingItem6.setIndicatorIconRes(R.drawable.custom_radio_button);
            expandingItem6.setStateChangedListener(new ExpandingItem.StateChangedListener() {
                @Override
                public void onStateChanged(boolean expanded) {
                    paymentOptionsState.put(expandingItem6, expanded);
                    if (expanded) {

                        onPaymentOptionExpanded(PaymentFragment.this, expandingItem6);

                    } else {
                        qrCodeRadioButton.setChecked(false);
                    }
                }
            });
            expandingItem6.createSubItems(1);
            handlePaymentOption(expandingItem6.getSubItemView(0), "PAYMENT_qr_code_ezetap_mode");
        }
    }

    /**
     * A null redirection is ignored without logging anything.
     */
    public final void notifyTrueMoneyPaymentState(DlcEntitiesRedirection dlcEntitiesRedirection, String paymentMode) {
        if (dlcEntitiesRedirection != null) {
            Logger5.debug("DLC PaymentFragment", "trueMoneyApiCall_paymentOnOff: " + paymentMode);
            dlcEntitiesRedirection.updateTrueMoneyPayment(paymentMode);
        }
    }

    /**
     * The verify call runs even if writing the file log fails. Any exception from formatting or
     * appending is only logged.
     */
    @Override
    public void onTouchNGoResult(String strResult) {

        Logger5.debug("DLC PaymentFragment", "touchNGoApiCall_redirectToPaymentFragment: strResult = " + strResult);
        try {
            long timestamp1 = System.currentTimeMillis();
            // Pattern gives day, short month name, year and 24-hour time to the second.
            String dateStr = DateUtils2.formatDate(timestamp1,
                    "dd MMM, yyyy HH:mm:ss");
            String s = dateStr + " : apiCallTouchNGo_payment_PaymentFragment_redirectToPaymentFragment: After redirected to PaymentFragment now going for verfy api call";
            NorvaLiaLocationService.Companion.appendLogToFile(v1(), s, "APICallLogs.txt");
        } catch (Exception e) {
            Logger5.exception(e);
        }
        // The amount goes out as Java's double text form: 150 becomes "150.0", and an amount that
        // was never set becomes "0.0".
        callTouchNGoApi(mPaymentFragment.n1(), "verify", "", "", "", "", "", 0L, false, String.valueOf(toBeCollectedAmount));
    }

}
