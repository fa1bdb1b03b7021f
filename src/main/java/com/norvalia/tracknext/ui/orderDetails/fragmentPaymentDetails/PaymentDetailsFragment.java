/*
 * Shows the payment breakdown for one shipment location or a group of them: the total, an optional
 * delivery fee, the amount already paid and the balance still to collect. When every selected
 * location is prepaid, it shows a no-payment panel instead. A factory puts the location id into
 * the arguments, plus an id array and a multi-select flag for bulk use. onViewCreated then runs
 * initValues, which reads those arguments, loads the location and the id arrays, and primes the
 * presenter with initBulkShipmentStatus. initView fills the bound views from presenter
 * calculations only if initValues finished without an exception. The fields initValues sets are
 * the state initView reads.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentPaymentDetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;

import javax.inject.Inject;

import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.CrashReporter;
import unnamed.InjectablePaymentDetailsFragment;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.NorvaLiaConstants;
import unnamed.MenuAccessRepository;
import unnamed.PaymentDetailsPresenterContract;
import unnamed.PaymentDetailsView;
import unnamed.PreferencesManager;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository;
import unnamed.ShipmentStatus;
import unnamed.UserRepository;

public class PaymentDetailsFragment extends InjectablePaymentDetailsFragment implements PaymentDetailsView {

    private static final String _tag = PaymentDetailsFragment.class.getSimpleName();

    /**
     * Used for the timing and error log lines, while _tag, the simple class name, is used for the
     * open event.
     */
    private final String TAG = "Order Details Payment";
    private TrackNextApplication application;
    private Unbinder unbinder;
    private long shipmentLocationId;
    private ShipmentLocationBean shipmentLocation;
    private boolean isOrderClubbed;
    private long shipmentId;
    private String shipmentOrderType;
    private String shipmentLocationType;
    /**
     * shipmentIdArray and shipmentLocationIdArray are the id sets used in the payment
     * calculations. shipmentLocationIdArrayKey holds the raw ids passed in for a bulk selection.
     */
    private long[] shipmentIdArray = null;
    private long[] shipmentLocationIdArrayKey;
    private long[] shipmentLocationIdArray = null;
    private String currency;
    /**
     * Starts false. initValues only ever sets it to true, never back to false.
     */
    public boolean deliveryFeeApplicable = false;
    private boolean isMultiSelected;
    private ShipmentStatus shipmentStatus;
    /**
     * Becomes true only when initValues reaches its end without an exception. onViewCreated checks
     * it before calling initView.
     */
    private boolean valuesLoaded = false;
    /**
     * Holds the most recently created instance. Each factory call replaces it and onDestroy sets it to
     * null.
     */
    private static PaymentDetailsFragment mPaymentDetailsFragment;

    @BindView(R.id.svPaymentDetails)
    ScrollView svPaymentDetails;

    @BindView(R.id.rlNoPayment)
    RelativeLayout rlNoPayment;

    @BindView(R.id.tv_labe_total_amt)
    TextView tvLabelTotalAmt;

    @BindView(R.id.tv_value_total_amt)
    TextView tvValueTotalAmt;

    @BindView(R.id.tv_minus)
    TextView tvMinusSymbol;

    @BindView(R.id.tv_minus_2)
    TextView tvMinusSymbol2;

    @BindView(R.id.trDeliveryFee)
    TableRow trDeliveryFee;

    @BindView(R.id.tv_label_delivery_fee_amt)
    TextView tvLabelDeliveryFeeAmount;

    @BindView(R.id.tv_currency_df)
    TextView tvCurrencyDeliveryFee;

    @BindView(R.id.tv_value_delivery_fee_amt)
    TextView tvValueDeliveryFeeAmount;

    @BindView(R.id.tv_label_already_paid)
    TextView tvLabelAlreadyPaid;

    @BindView(R.id.tv_value_already_paid)
    TextView tvValueAlreadyPaid;

    @BindView(R.id.tv_label_amt_to_be_collected)
    TextView tvLabelAmountToBeCollected;

    @BindView(R.id.tv_value_amount_to_be_collected)
    TextView tvValueAmountToCollected;

    @BindView(R.id.tv_currency_collected)
    TextView tvCurrencyCollected;

    @BindView(R.id.tv_currency_ta)
    TextView tvCurrencyTA;

    @BindView(R.id.tv_currency_paid)
    TextView tvCurrencyPaid;

    @Inject
    MenuAccessRepository menuAccessRepository;

    @Inject
    ShipmentLocationRepository shipmentLocationRepository;

    @Inject
    LabelsRepository labelsRepository;

    @Inject
    PaymentDetailsPresenterContract paymentDetailsPresenter;

    @Inject
    ClientPropertyRepository clientPropertyRepository;

    @Inject
    UserRepository userRepository;

    @Inject
    PreferencesManager preferencesManager;

    /**
     * Set when the fragment object is created. Each timing log prints the milliseconds elapsed
     * since then.
     */
    private long debugTime = System.currentTimeMillis();

    public PaymentDetailsFragment() {
    }

    /**
     * Puts no id array and no multi-select flag into the arguments, so initValues reads a null
     * array and false for this form.
     */
    public static PaymentDetailsFragment newInstance(long shipmentLocationId) {
        mPaymentDetailsFragment = new PaymentDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID, shipmentLocationId);
        mPaymentDetailsFragment.setArguments(bundle);
        return mPaymentDetailsFragment;
    }

    /**
     * For a bulk selection. The id array and the flag travel in the arguments, and initValues
     * derives the working id arrays from them.
     */
    public static PaymentDetailsFragment newBulkInstance(long shipmentLocationId, long[] shipmentLocationIdArray, boolean isMultiSelected) {
        mPaymentDetailsFragment = new PaymentDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID, shipmentLocationId);
        bundle.putLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY, shipmentLocationIdArray);
        bundle.putBoolean("is_multi_selected", isMultiSelected);
        mPaymentDetailsFragment.setArguments(bundle);
        return mPaymentDetailsFragment;
    }

    @Override
    public void onAttach(Context context) {
        Logger5.e(TAG, "Order Details Payment TimeTaken onAttach " + (System.currentTimeMillis() - debugTime));
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the host activity's Application to TrackNextApplication. A different Application
        // class would throw a ClassCastException here.
        application = (TrackNextApplication) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_details, container, false);
        // The Unbinder is kept so that onDestroy can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        Logger5.logEvent(_tag, "Open_" + _tag);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment whose view was never created, so unbinder was never
        // set.
        if (unbinder != null)
            unbinder.unbind();
        mPaymentDetailsFragment = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger5.e(TAG, "Order Details Payment TimeTaken initValues b4 onResume " + (System.currentTimeMillis() - debugTime));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments and id arrays must be loaded before initView, which reads them. A failed
        // load leaves valuesLoaded false, and the views stay as inflated.
        initValues();
        if (valuesLoaded)
            initView();
    }

    // ===========INIT VALUES=============
    public final void initValues() {
        // Reset first, so that if this run throws, initView is skipped even though an earlier run
        // may have succeeded.
        valuesLoaded = false;
        try {

            Logger5.e(TAG, "Order Details Payment TimeTaken initValues 1 " + (System.currentTimeMillis() - debugTime));
            // Without arguments, the whole block is skipped and valuesLoaded still becomes true.
            if (getArguments() != null) {

                shipmentLocationId = getArguments().getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID);
                shipmentLocation = paymentDetailsPresenter.getShipmentLocation(shipmentLocationId);
                isMultiSelected = getArguments().getBoolean("is_multi_selected");
                shipmentLocationIdArrayKey = getArguments().getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY);

                if (shipmentLocation != null) {
                    shipmentId = shipmentLocation.getShipmentId();
                    shipmentOrderType = shipmentLocation.getOrderType();
                    shipmentLocationType = shipmentLocation.getLocationType();
                    // Counts as clubbed only if more than one location shares the clubbing key for
                    // this location type and the user has the GROUP_SHIPMENT menu. For example, a
                    // count of 3 with access gives true, and a count of 1 gives false.
                    isOrderClubbed = shipmentLocationRepository.getClubbedOrderCount(shipmentLocation.getClubbingKey(), shipmentLocation.getLocationType()) > 1 && menuAccessRepository.hasMenuAccess("GROUP_SHIPMENT");


                    // All three branches apply the same test: the order type and location type
                    // must match the delivery constants, ignoring case, and the fee must be
                    // non-null and zero or more. A fee of 0 still makes the row show.
                    if (isOrderClubbed) {
                        if (NorvaLiaConstants.DELIVERY_FEE_ORDER_TYPE.equalsIgnoreCase(shipmentOrderType) && NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationType)) {
                            if (shipmentLocation.getDeliveryFee() != null && shipmentLocation.getDeliveryFee() >= 0) {
                                deliveryFeeApplicable = true;

                            }
                        }
                    } else if (isMultiSelected) {
                        if (NorvaLiaConstants.DELIVERY_FEE_ORDER_TYPE.equalsIgnoreCase(shipmentOrderType) && NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationType)) {
                            if (shipmentLocation.getDeliveryFee() != null && shipmentLocation.getDeliveryFee() >= 0) {
                                deliveryFeeApplicable = true;
                            }
                        }
                    } else {
                        if (NorvaLiaConstants.DELIVERY_FEE_ORDER_TYPE.equalsIgnoreCase(shipmentOrderType) && NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationType)) {
                            if (shipmentLocation.getDeliveryFee() != null && shipmentLocation.getDeliveryFee() >= 0) {
                                deliveryFeeApplicable = true;
                            }
                        }
                    }
                }

                // A multi-selection derives both arrays from the passed ids filtered by location
                // type. Otherwise the arrays come from the clubbing key, location type and filter
                // key, limited to the INTRANSIT status.
                if (isMultiSelected) {
                    shipmentLocationIdArray = shipmentLocationRepository.getShipmentLocationIds(shipmentLocationIdArrayKey, shipmentLocation.getLocationType());
                    shipmentIdArray = shipmentLocationRepository.getShipmentIds(shipmentLocationIdArrayKey, shipmentLocation.getLocationType());
                } else {
                    shipmentLocationIdArray = shipmentLocationRepository.getShipmentLocationIdsByStatus(shipmentLocation.getClubbingKey(), shipmentLocationType, shipmentLocation.getFilterKey(), "INTRANSIT");
                    shipmentIdArray = shipmentLocationRepository.getShipmentIdsByStatus(shipmentLocation.getClubbingKey(), shipmentLocationType, shipmentLocation.getFilterKey(), "INTRANSIT");
                }

                Logger5.e(TAG, "Order Details Payment TimeTaken initValues b4 initializeBulkShipmentStatus " + (System.currentTimeMillis() - debugTime));
                // A single, unclubbed location replaces the location id array with just its own
                // id. Later prepaid checks and fee calculations then cover only it, while
                // shipmentIdArray keeps the status query result.
                if (isOrderClubbed) {
                    paymentDetailsPresenter.initBulkShipmentStatus(shipmentLocationIdArray);
                } else if (isMultiSelected) {
                    paymentDetailsPresenter.initBulkShipmentStatus(shipmentLocationIdArray);
                } else {
                    shipmentLocationIdArray = new long[]{shipmentLocationId};
                    paymentDetailsPresenter.initBulkShipmentStatus(shipmentLocationIdArray);
                }
                Logger5.e(TAG, "Order Details Payment TimeTaken initValues A4 initializeBulkShipmentStatus " + (System.currentTimeMillis() - debugTime));
            }
            Logger5.e(TAG, "Order Details Payment TimeTaken initValues " + (System.currentTimeMillis() - debugTime));
            valuesLoaded = true;
        } catch (Exception e) {
            Logger5.e(TAG, e.getMessage());
            CrashReporter.getInstance().log(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }
    }

    // ===========INIT VIEW=============
    public final void initView() {
        Logger5.e(TAG, "Order Details Payment TimeTaken initValues b4 initView " + (System.currentTimeMillis() - debugTime));

        // The no-payment panel appears only for a non-empty array that the presenter reports as
        // all prepaid. A null or empty array falls through to the breakdown.
        if (shipmentLocationIdArray != null && shipmentLocationIdArray.length > 0 && paymentDetailsPresenter.isAllPrepaid(shipmentLocationIdArray)) {
            svPaymentDetails.setVisibility(View.GONE);
            rlNoPayment.setVisibility(View.VISIBLE);
        } else {
            double amountCollected = 0.0d;
            double collectable = 0.0d;
            double amountToCollect = 0.0d;
            svPaymentDetails.setVisibility(View.VISIBLE);
            rlNoPayment.setVisibility(View.GONE);
            // The currency symbol comes from the cur_symbol_ preference and is passed through
            // resolveLabel together with the rupee_symbol string resource and labelsRepository.
            currency = preferencesManager.getString("cur_symbol_");
            currency = CommonUtility.resolveLabel(currency, getString(R.string.rupee_symbol), labelsRepository, false);

            // May be null. In that case the single-location paid amount below stays 0.0.
            shipmentStatus = paymentDetailsPresenter.getShipmentStatus(shipmentLocationId);
            tvLabelTotalAmt.setText(CommonUtility.getLabel("total_amount", getString(R.string.total_amount), labelsRepository));
            tvLabelAlreadyPaid.setText(CommonUtility.getLabel("already_paid_amount", getString(R.string.already_paid_amount), labelsRepository));
            tvLabelAmountToBeCollected.setText(CommonUtility.getLabel("amount_to_be_collected", getString(R.string.amount_to_be_collected), labelsRepository));
            tvCurrencyCollected.setText(currency);
            tvCurrencyPaid.setText(currency);
            tvCurrencyTA.setText(currency);

            if (deliveryFeeApplicable) {
                trDeliveryFee.setVisibility(View.VISIBLE);
                tvLabelDeliveryFeeAmount.setText(CommonUtility.getLabel("delivery_fee", getContext().getString(R.string.delivery_fee), labelsRepository));
                tvCurrencyDeliveryFee.setText(currency);
            } else {
                trDeliveryFee.setVisibility(View.GONE);
            }

            // For a collection location, the delivery fee is never added to the total, even when
            // its row is shown.
            if (NorvaLiaConstants.COLLECTION_LOCATION_TYPE.equalsIgnoreCase(shipmentLocationType)) {
                if (isOrderClubbed || isMultiSelected) {
                    amountCollected = paymentDetailsPresenter.calculateCashAmount("P2P", shipmentIdArray, shipmentLocationIdArray, shipmentLocation.getLocationType());
                    // The bulk paid figure is read after initValues has called
                    // initBulkShipmentStatus with the same location id array.
                    amountToCollect = paymentDetailsPresenter.getBulkCashCollected();
                    tvValueTotalAmt.setText(CommonUtility.formatAmount(amountCollected));
                    tvValueAlreadyPaid.setText(CommonUtility.formatAmount(amountToCollect));
                } else {
                    // The single case builds one-element arrays from this location's own ids
                    // instead of using the fields.
                    amountCollected = paymentDetailsPresenter.calculateCashAmount("P2P", new long[]{shipmentId}, new long[]{shipmentLocationId}, shipmentLocation.getLocationType());
                    if (shipmentStatus != null)
                        amountToCollect = shipmentStatus.getCashCollectedAmount();
                    tvValueTotalAmt.setText(CommonUtility.formatAmount(amountCollected));
                    tvValueAlreadyPaid.setText(CommonUtility.formatAmount(amountToCollect));
                }
            } else {

                if (isOrderClubbed || isMultiSelected) {
                    amountCollected = paymentDetailsPresenter.calculateCashAmount("P2P", shipmentIdArray, shipmentLocationIdArray, shipmentLocation.getLocationType());
                    amountToCollect = paymentDetailsPresenter.getBulkCashPaid();
                    if (deliveryFeeApplicable) {
                        collectable = paymentDetailsPresenter.calculateEstimatedFee(shipmentLocationIdArray);
                        tvValueDeliveryFeeAmount.setText(CommonUtility.formatAmount(collectable));
                    }
                    tvValueTotalAmt.setText(CommonUtility.formatAmount(amountCollected));
                    tvValueAlreadyPaid.setText(CommonUtility.formatAmount(amountToCollect));
                    // The fee is added only after the total has been displayed, so the total label
                    // excludes the fee while the balance below includes it.
                    amountCollected = amountCollected + collectable;
                } else {
                    // Here the arrays come from initValues: the location id array holds only this
                    // location, and shipmentIdArray holds the ids returned by the INTRANSIT status
                    // query.
                    amountCollected = paymentDetailsPresenter.calculateCashAmount("P2P", shipmentIdArray, shipmentLocationIdArray, shipmentLocation.getLocationType());
                    if (shipmentStatus != null)
                        amountToCollect = shipmentStatus.getCashPaid();
                    if (deliveryFeeApplicable) {
                        collectable = paymentDetailsPresenter.calculateEstimatedFee(new long[]{shipmentLocationId});
                        tvValueDeliveryFeeAmount.setText(CommonUtility.formatAmount(collectable));
                    }

                    tvValueTotalAmt.setText(CommonUtility.formatAmount(amountCollected));
                    tvValueAlreadyPaid.setText(CommonUtility.formatAmount(amountToCollect));

                    amountCollected = amountCollected + collectable;

                }
            }

            // Balance equals the total (with the fee where added) minus the paid amount. For
            // example, a total of 500 plus a fee of 50 with 600 paid gives -50. The minus sign
            // then shows, and 50 is displayed.
            amountToCollect = amountCollected - amountToCollect;
            if (amountToCollect < 0) {
                tvMinusSymbol2.setVisibility(View.VISIBLE);
                tvValueAmountToCollected.setText(CommonUtility.formatAmount(amountToCollect * -1));
            } else {
                // INVISIBLE rather than GONE keeps the minus view's space, so the amount column
                // does not shift.
                tvMinusSymbol2.setVisibility(View.INVISIBLE);
                tvValueAmountToCollected.setText(CommonUtility.formatAmount(amountToCollect));
            }
        }

        Logger5.e(TAG, "Order Details Payment TimeTaken initValues b4 initView " + (System.currentTimeMillis() - debugTime));
    }
}
