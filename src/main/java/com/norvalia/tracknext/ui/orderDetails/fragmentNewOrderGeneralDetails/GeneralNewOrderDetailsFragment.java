/*
 * Shows one new order's general details and lets the user accept or reject it. newInstance packs
 * the order bean, ids and flags into arguments. loadArguments reads them in onCreate and again in
 * onResume, and then populateViews picks the delivery location from the bean, fills the header,
 * address and notes, and writes a label and value pair for each detail row into a fixed list of
 * cells. The accept and reject buttons open confirmation dialogs or a reason screen and pass the
 * decision to the injected OrderGeneralDetailsContract presenter, while the
 * OrderGeneralDetailsView methods here provide navigation and banners. The bean, the chosen
 * location and the flags are state shared by every step, so a location exists only after
 * populateViews has run.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentNewOrderGeneralDetails;

import androidx.appcompat.app.AppCompatDelegate;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.TrackNextApplication;
import com.norvalia.tracknext.ui.dashboard.DashboardActivity;
import com.norvalia.tracknext.ui.disableApp.DisableAppActivity;
import com.norvalia.tracknext.ui.dlc.reasons.single.CompletePartialActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.AnalyticsUtility;
import unnamed.NorvaLiaConstants;
import unnamed.CommonUtility;
import unnamed.UserRepository;
import unnamed.SnackbarHelper;
import unnamed.LabelsRepository;
import unnamed.DeliveryResponse;
import unnamed.PreferencesManager;
import unnamed.AlertDialogs;
import unnamed.DateUtils2;
import unnamed.DefaultListenerHelper;
import unnamed.CrateActionListener;
import unnamed.CrashReporter;
import unnamed.DialogActionListener;
import unnamed.MenuAccessRepository;
import androidx.core.content.ContextCompat;
import unnamed.Logger5;
import unnamed.OrderGeneralDetailsView;
import unnamed.OrderGeneralDetailsContract;


/**
 * Serves as the view for the order presenter and as a CrateActionListener; five of the listener
 * callbacks forward to DefaultListenerHelper and the rest are empty.
 */
public class GeneralNewOrderDetailsFragment extends GeneralNewOrderDetailsFragmentBase
        implements OrderGeneralDetailsView, CrateActionListener {

    static {
        // Runs once when the class is loaded and turns on AppCompat's support for vector drawables
        // referenced from resources, for the whole process rather than only this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final String TAG = GeneralNewOrderDetailsFragment.class.getSimpleName();
    /**
     * Set by each newInstance call and cleared by onDestroyView of any instance, even when that
     * instance is a different one.
     */
    private static GeneralNewOrderDetailsFragment fragmentInstance;
    private Unbinder unbinder;

    /**
     * Ids of the orders clubbed with this one; when isOrderClubbed is set, the length of
     * clubbedOrderIds minus one becomes the "+N" shown after the order number. Both arrays are
     * null if the caller passed null.
     */
    public long[] clubbedShipmentIds;
    public long[] clubbedOrderIds;

    /**
     * shipmentId and shipmentLocationId are only carried through arguments and saved state;
     * populateViews does not read them.
     */
    private long shipmentId;

    /**
     * isOrderClubbed turns on the "+N" order suffix, isTransferredOrder hides both buttons, and
     * isTransferredSingleOrder routes accept and reject to the transferred dialogs.
     */
    private boolean isOrderClubbed;
    private boolean isTransferredOrder;
    private boolean isTransferredSingleOrder;
    private long shipmentLocationId;
    /**
     * Compared case-insensitively with the pickup constant to choose the header text and the label
     * of the partial row.
     */
    private String shipmentType;
    /**
     * The order shown on screen; it comes from the arguments or saved state and is passed as-is to
     * the presenter on accept and to the reason screen on reject.
     */
    private DeliveryResponse.ShipmentOrder dataBean;
    /**
     * Delivery location chosen from dataBean by populateViews; it is null until then and is read
     * by showSpecialInstructions, its click handler and getShipmentLocation.
     */
    private DeliveryResponse.ShipmentOrder.ShipmentLocation shipmentLocation;
    /**
     * Localized button captions; on the first populateViews call they are still null until the
     * last lines of that method fill them.
     */
    private String ACCEPT_TEXT;
    private String REJECT_TEXT;
    /**
     * Puts every input into the arguments Bundle so that it survives re-creation by the framework;
     * each key must match those used by loadArguments, onSaveInstanceState and onActivityCreated.
     * clubbedOrderIds is stored under SHIPMENT_LOCATION_ID_ARRAY_KEY and read back under that same
     * key. dataBean goes in through putSerializable, so it must be Serializable.
     */
    public static GeneralNewOrderDetailsFragment newInstance(String shipmentType,
                                                             long shipmentLocationId,
                                                             long shipmentId,
                                                             long[] clubbedShipmentIds,
                                                             long[] clubbedOrderIds,
                                                             boolean isOrderClubbed,
                                                             DeliveryResponse.ShipmentOrder dataBean,
                                                             boolean isTransferredOrder,
                                                             boolean isTransferredSingleOrder
                                                             ) {
        fragmentInstance = new GeneralNewOrderDetailsFragment();
        Bundle args = new Bundle();
        args.putString(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentType);
        args.putLong(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId);
        args.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
        args.putLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, clubbedShipmentIds);
        args.putLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, clubbedOrderIds);
        args.putBoolean("is_order_clubbed", isOrderClubbed);
        args.putSerializable("new_order_p2p_bean",dataBean);
        args.putBoolean("from_transferred_order", isTransferredOrder);
        args.putBoolean("is_transferred_single_order", isTransferredSingleOrder);
        fragmentInstance.setArguments(args);
        return fragmentInstance;
    }

    @Inject
    TrackNextApplication application;

    /**
     * Host activity stored in onAttach and cleared in onDestroyView; banners use it as their
     * context.
     */
    private Activity currentActivity;

    @Inject
    LabelsRepository localizer;

    @Inject
    OrderGeneralDetailsContract orderActionPresenter;

    @Inject
    AnalyticsUtility analyticsTracker;

    @Inject
    UserRepository sessionManager;

    @Inject
    MenuAccessRepository permissionChecker;

    /**
     * Used as the log tag and as the screen name in the analytics screen-view event.
     */
    public final String screenName = "New Orders Detail";

    @Inject
    PreferencesManager preferences;

    /**
     * Root layout that banners are anchored to.
     */
    @BindView(R.id.rl_parent_general_order) RelativeLayout rlParent;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.iv_call) ImageView ivCall;
    @BindView(R.id.iv_navigate) ImageView ivNavigate;

    @BindView(R.id.tvLabelNotes) TextView tvLabelNotes;
    @BindView(R.id.tvValueNotes) TextView tvValueNotes;

    @BindView(R.id.tv_order_label) TextView tv_order_label;
    @BindView(R.id.tvOrderNo) TextView tvOrderNo;
    @BindView(R.id.tv_partial_label) TextView tv_partial_label;
    @BindView(R.id.tvPartialFlag) TextView tvPartialFlag;

    /**
     * The label and value views from tv_order_label down to tvValueDeliveryType are filled by
     * position in populateViews, not by id; tvOrderNo is the only one also checked by id.
     */
    @BindView(R.id.tvLabelCurrentETA) TextView lblScheduledETA;
    @BindView(R.id.tvValueCurrentETA) TextView tvScheduledETA;
    @BindView(R.id.tvLableDistance) TextView tvLabelTime;
    @BindView(R.id.tvValueDistance) TextView tvValueTime;
    @BindView(R.id.tvLabelServiceType) TextView lblServiceType;
    @BindView(R.id.tvValueServiceType) TextView tvServiceType;
    @BindView(R.id.tvLabelPriority) TextView lblPriority;
    @BindView(R.id.tvValuePriority) TextView tvPriority;
    @BindView(R.id.tvLabelDeliveryType) TextView lblDeliveryType;
    @BindView(R.id.tvValueDeliveryType) TextView tvDeliveryType;

    @BindView(R.id.btn_accept) Button btnAccept;
    @BindView(R.id.btn_reject) Button btnReject;

    @BindView(R.id.tvShipmentType) TextView tvShipmentType;
    @BindView(R.id.tvValueClientName) TextView tvValueClientName;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger5.info(screenName, "onActivityCreated");
        // Restores the values that onSaveInstanceState wrote, using the same keys. This runs after
        // onCreate's loadArguments, and onResume calls loadArguments again, so whenever arguments
        // exist the restored values are replaced by the argument values before populateViews reads
        // them.
        if (savedInstanceState != null) {
            shipmentType = savedInstanceState.getString(NorvaLiaConstants.SHIPMENT_TYPE_KEY);
            shipmentId = savedInstanceState.getLong(NorvaLiaConstants.SHIPMENT_ID_KEY);
            shipmentLocationId = savedInstanceState.getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY);
            clubbedShipmentIds = savedInstanceState.getLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY);
            clubbedOrderIds = savedInstanceState.getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY);
            isOrderClubbed = savedInstanceState.getBoolean("is_order_clubbed");
            isTransferredOrder = savedInstanceState.getBoolean("from_transferred_order");
            isTransferredSingleOrder  = savedInstanceState.getBoolean("is_transferred_single_order");
            dataBean = (DeliveryResponse.ShipmentOrder)savedInstanceState.getSerializable("new_order_p2p_bean");
        }
    }

    /**
     * Shows the notes label and value, and a tap on the value opens a scrollable dialog with the
     * full notes. It needs shipmentLocation, so it is called only from populateViews after the
     * location is chosen; the dialog reads the notes again when tapped.
     */
    public final void showSpecialInstructions(String title) {

        tvLabelNotes.setVisibility(View.VISIBLE);
        tvValueNotes.setVisibility(View.VISIBLE);
        tvLabelNotes.setText(title);
            tvValueNotes.setText(shipmentLocation.getShipmentNotes());
            tvValueNotes.setOnClickListener(v -> {
                        AlertDialogs.showScrollableDialog(getActivity(),shipmentLocation.getShipmentNotes(),
                                CommonUtility.getLocalizedTitle("OK",
                                        requireContext().getResources().getString(R.string.OK),localizer,false),null,
                                CommonUtility.getLocalizedString("special_instructions",requireContext().getResources().getString(R.string.special_instructions),localizer));
                    }

            );
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the reply from the reason screen that onRejectButtonClick starts with request
        // code 1100. Both reasonCd and reasonId must be present, otherwise nothing happens, so a
        // screen closed without data is ignored.
        if (requestCode == 1100 && data != null && data.hasExtra("reasonCd") && data.hasExtra("reasonId")) {
            Logger5.error(screenName, data.getStringExtra("reasonCd"));
            // The 0 fallback is used only if the extra holds another type, since its presence was
            // checked above.
            long reasonId = data.getLongExtra("reasonId", 0L);
            String reasonCd = data.getStringExtra("reasonCd");
            // The rejected order is read back from the result Intent under REJECTED_DATA, the key
            // onRejectButtonClick used to send it, instead of being taken from dataBean; it is
            // null if the result lacks that extra.
            DeliveryResponse.ShipmentOrder bean = (DeliveryResponse.ShipmentOrder) data.getSerializableExtra("REJECTED_DATA");
            orderActionPresenter.rejectOrder(bean, reasonId, reasonCd);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is unchecked, so the host context must be an Activity or a ClassCastException
        // is thrown.
        currentActivity = (Activity) context;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(  savedInstanceState);
        Logger5.error(TAG, "Open_" + TAG);
        // Reads the arguments before any view exists so that the fields are set early; onResume
        // repeats this.
        loadArguments();

    }

    @Override
    public void navigateToDashboard() {
        Intent dashboardIntent = new Intent(getActivity(), DashboardActivity.class);
        // CLEAR_TOP finishes the activities above an existing DashboardActivity in the task
        // instead of stacking another one over them.
        dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        CommonUtility.startActivitySafely(getActivity(), dashboardIntent);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_order_general_details, container, false);
        // Binding connects the @BindView fields and the @OnClick handlers to this view; the
        // Unbinder is kept so that onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding drops the references to the destroyed views; the null check covers a view
            // that was never created.
            unbinder.unbind();
        }

        fragmentInstance = null;
        if (currentActivity != null) {
            currentActivity = null;
        }
    }

    @Override
    public void navigateToShipmentDetails(long shipmentDetailsId) {
        // Passes the id under the "shipmentDetailsId" extra; unlike navigateToDashboard, no intent
        // flags are set.
        Intent intent = new Intent(getActivity().getApplicationContext(), DashboardActivity.class);
        intent.putExtra("shipmentDetailsId", shipmentDetailsId);
        CommonUtility.startActivitySafely(getActivity(), intent);
    }

    @Override
    public void showBannerMessage(String message, SnackbarHelper.MessageType messageType, int duration) {
        // Banners are shown only while the fragment is added and visible, so calls arriving after
        // the user has left are dropped; any error while building or showing one is logged, not
        // thrown.
        if (isAdded() && isVisible()) try {
            if (messageType == SnackbarHelper.MessageType.LOADING) {
                SnackbarHelper.make(currentActivity, rlParent, message, messageType, SnackbarHelper.MessagePosition.BOTTOM, duration).build().show();
            } else {
                SnackbarHelper.make(currentActivity, rlParent, message, messageType, SnackbarHelper.MessagePosition.BOTTOM, duration).build().show();
            }
        } catch (Exception e) {
            Logger5.exception(e);
        }
    }

    /**
     * Neither hideLoader nor showLoader changes any view; each only calls getActivity inside a try
     * block.
     */
    @Override
    public void hideLoader() {
        try {
            getActivity();
        } catch (Exception e) {
            Logger5.exception(e);
        }
    }

    @Override
    public void showLoader() {
        try {
            getActivity();
        } catch (Exception e) {
            Logger5.exception(e);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger5.info(screenName, "onResume");
        // Reloads the arguments and redraws on every resume, so after returning from a dialog or
        // the reason screen the view shows the argument values again. Analytics failures go to the
        // crash reporter and never stop populateViews.
        loadArguments();
        try {
            if (getActivity() != null) {
                FirebaseAnalytics.getInstance(getActivity()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
                        CommonUtility.createScreenBundle(screenName, getActivity()));
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }
        populateViews();
    }

    @Override
    public void navigateToDisableApp() {
        CommonUtility.startActivitySafely(getActivity(), new Intent(getActivity(), DisableAppActivity.class));
        // The host activity is finished right after the disable screen is started, so Back does
        // not return to it.
        getActivity().finish();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger5.info(screenName, "onSaveInstanceState");
        // Keys and values mirror newInstance, and onActivityCreated reads them back.
        outState.putString(NorvaLiaConstants.SHIPMENT_TYPE_KEY, shipmentType);
        outState.putLong(NorvaLiaConstants.SHIPMENT_ID_KEY, shipmentId);
        outState.putLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, shipmentLocationId);
        outState.putLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY, clubbedShipmentIds);
        outState.putLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY, clubbedOrderIds);
        outState.putBoolean("is_order_clubbed", isOrderClubbed);
        outState.putBoolean("from_transferred_order", isTransferredOrder);
        outState.putBoolean("is_transferred_single_order", isTransferredSingleOrder);
        outState.putSerializable("new_order_p2p_bean",dataBean);
    }


    @OnClick(R.id.btn_accept)
    public void onAcceptButtonClick() {
        Logger5.info(screenName, "onAcceptButtonClick: ");
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);

        // Checks run in this order. With ACCEPT_ORDER access and either GPS off or location
        // permission missing, only the location dialog shows; without that access the location
        // check is skipped entirely. Next, a transferred single order gets the transferred dialog.
        // Otherwise the IS_TRIP_STARTED preference chooses between the accept-and-start-trip
        // prompt and the plain accept prompt, and each prompt calls acceptOrder with dataBean only
        // on Yes.
        if (permissionChecker.hasAccess("ACCEPT_ORDER")
                && (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !CommonUtility.hasLocationPermission(requireContext()))) {
            CommonUtility.createLocationServicesDialog(getActivity(), localizer, false);
        } else if (isTransferredSingleOrder) {
            showAcceptTransferredDialog(dataBean, "ACCEPTED");
        } else if (!preferences.getBoolean("IS_TRIP_STARTED")) {
                // Trip not started: the question tells the user that accepting also starts the
                // trip, and its analytics event names contain TripStart.
                AlertDialogs.showSingleOptionDialog(getActivity(), "", CommonUtility.getLocalizedString("Do_you_want_to_accept_the_order_and_start_your_trip",
                        requireContext().getString(R.string.do_you_want_to_accept_the_order_and_start_trip), localizer) + "?",
               -1, CommonUtility.getLocalizedString("NO", getActivity().getString(R.string.NO), localizer), CommonUtility.getLocalizedString("YES", getActivity().getString(R.string.YES), localizer), new DialogActionListener() {
                            @Override
                            public void onPositive() {
                        analyticsTracker.trackEvent("Order_Detail_Accept_TripStart_Confirmed");
                                orderActionPresenter.acceptOrder(dataBean);
                            }
                            @Override
                            public void onNegative() {
                        analyticsTracker.trackEvent("Order_Detail_Accept_TripStart_Cancelled");
                            }
                        });
        } else {
                AlertDialogs.showSingleOptionDialog(getActivity(), "", CommonUtility.getLocalizedString("Do_you_want_to_accept", requireContext().getString(R.string.do_you_want_to_accept), localizer) + "?",
                        -1, CommonUtility.getLocalizedString("NO", getActivity().getString(R.string.NO), localizer), CommonUtility.getLocalizedString("YES", getActivity().getString(R.string.YES), localizer), new DialogActionListener() {
                            @Override
                            public void onPositive() {
                        analyticsTracker.trackEvent("Order_Detail_Accept_Confirmed");
                                orderActionPresenter.acceptOrder(dataBean);
                            }

                            @Override
                            public void onNegative() {
                        analyticsTracker.trackEvent("Order_Detail_Accept_Cancelled");
                            }
                        });
        }
    }

    @OnClick(R.id.btn_reject)
    public void onRejectButtonClick() {
        // Transferred single orders are rejected through a Yes/No dialog with status REJECTED; all
        // others go to the reason screen, whose result arrives in onActivityResult under request
        // code 1100.
        if (isTransferredSingleOrder) {
            showRejectTransferredDialog(dataBean, "REJECTED");
        }else {
            try {
                // If the reason screen cannot be started, the error is only logged and the order
                // is not rejected.
                Intent blockIntent = new Intent(requireContext(), CompletePartialActivity.class);
                blockIntent.putExtra("MODE_REASONS", "REJECTREASON");
                blockIntent.putExtra("REJECTED_DATA", dataBean);
                CommonUtility.startFragmentActivityForResult(this, blockIntent, 1100);
            } catch (Exception e) {
                Logger5.error(screenName, e.getMessage());
            }
        }

    }

    /**
     * Copies every argument into its field, with missing keys giving null, 0 or false; an
     * exception goes to the crash reporter and leaves the remaining fields as they were.
     */
    public final void loadArguments() {
        try {
            if (getArguments() != null) {
                shipmentType = getArguments().getString(NorvaLiaConstants.SHIPMENT_TYPE_KEY);
                shipmentId = getArguments().getLong(NorvaLiaConstants.SHIPMENT_ID_KEY);
                shipmentLocationId = getArguments().getLong(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY);
                clubbedShipmentIds = getArguments().getLongArray(NorvaLiaConstants.SHIPMENT_ID_ARRAY_KEY);
                clubbedOrderIds = getArguments().getLongArray(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY);
                isOrderClubbed = getArguments().getBoolean("is_order_clubbed");
                isTransferredOrder = getArguments().getBoolean("from_transferred_order");
                isTransferredSingleOrder = getArguments().getBoolean("is_transferred_single_order");
                dataBean = (DeliveryResponse.ShipmentOrder) getArguments().getSerializable("new_order_p2p_bean");
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Redraws the whole screen from dataBean and the flags; any exception in the body lands in the
     * outer catch, which finishes the host activity.
     */
    public final void populateViews() {
        try {
            // finishActivityLeft does not return from this method, so the steps below still run;
            // with a null dataBean the loop below throws and the catch finishes the activity
            // again.
            if (orderActionPresenter == null && getActivity() != null)
                CommonUtility.finishActivityLeft(getActivity());

            if (dataBean == null)
                CommonUtility.finishActivityLeft(getActivity());


        //Setting the Info Of the Clients:

            for (int i =0; i<dataBean.getLocations().size(); i++) {
                // Every location is scanned and the last one whose deliveryTypeCd matches
                // DELIVERY_LOCATION_TYPE, ignoring case, wins. If none matches, shipmentLocation
                // keeps its previous value, which is null on the first run, and the next
                // dereference throws into the outer catch.
                DeliveryResponse.ShipmentOrder.ShipmentLocation shipmentLocation1 = dataBean.getLocations().get(i);
                if (shipmentLocation1.getDeliveryTypeCd().equalsIgnoreCase(NorvaLiaConstants.DELIVERY_LOCATION_TYPE)) {
                    shipmentLocation =shipmentLocation1;
                }
            }

            // The pickup type, in any letter case, gives the "pickup_from" header; any other
            // value, null included, gives "deliver_to".
            if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentType)) {
                tvShipmentType.setText(CommonUtility.getLocalizedString("pickup_from", getString(R.string.pickup_from), localizer));
            } else {
                tvShipmentType.setText(CommonUtility.getLocalizedString("deliver_to", getString(R.string.deliver_to), localizer));
            }
            tvValueClientName.setText(shipmentLocation.getClientNodeName());
            tvAddress.setText(CommonUtility.formatCommaList(shipmentLocation.getAddress().trim()));
            CommonUtility.truncateToLines(tvAddress,3,"..."+CommonUtility.getLocalizedString("More",getString(R.string.More),localizer),true,requireContext(),localizer);
            Drawable ivCallDrawable = requireContext().getResources().getDrawable(R.drawable.ic_call_details, null);
            Drawable ivNavigateDrawable = requireContext().getResources().getDrawable(R.drawable.ic_navigate_details, null);

            ivCall.setImageDrawable(ivCallDrawable);
            // The call icon is hidden on every redraw, while ivNavigate keeps the visibility set
            // in the layout.
            ivCall.setVisibility(View.GONE);
            ivNavigate.setImageDrawable(ivNavigateDrawable);
            tvLabelNotes.setCompoundDrawablesWithIntrinsicBounds(null, null,requireContext().getResources().getDrawable(R.drawable.ic_notes_small), null );
            // Because transferred orders hide both buttons, the transferred dialogs in the click
            // handlers are reached only while isTransferredOrder is false and
            // isTransferredSingleOrder is true.
            if (isTransferredOrder) {
                btnAccept.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);
            } else {
                btnAccept.setVisibility(View.VISIBLE);
                btnReject.setVisibility(View.VISIBLE);
            }
            // On the first call ACCEPT_TEXT and REJECT_TEXT are still null; the setText calls at
            // the end of this method replace these captions.
            btnAccept.setText(ACCEPT_TEXT);
            btnReject.setText(REJECT_TEXT);


            // The cells come in label-then-value pairs, in the same order as the rows of
            // keyValueData, and the fill loop walks this list by position.
            LinkedList<View> valueCells = new LinkedList<>();
            valueCells.add(tv_order_label);
            valueCells.add(tvOrderNo);
            valueCells.add(tv_partial_label);
            valueCells.add(tvPartialFlag);
            valueCells.add(lblScheduledETA);
            valueCells.add(tvScheduledETA);
            valueCells.add(tvLabelTime);
            valueCells.add(tvValueTime);
            valueCells.add(lblServiceType);
            valueCells.add(tvServiceType);
            valueCells.add(lblPriority);
            valueCells.add(tvPriority);
            valueCells.add(lblDeliveryType);
            valueCells.add(tvDeliveryType);


                // LinkedHashMap keeps insertion order, and that order decides which cells each row
                // is written to. Each list receives either a label and a value, or "EMPTY" to mark
                // the row for skipping.
                LinkedHashMap<String, List<String>> keyValueData = new LinkedHashMap<>();
                keyValueData.put("ORDER_NUMBER", new ArrayList<>());
                keyValueData.put("PARTIAL", new ArrayList<>());
                keyValueData.put("SCHEDULED_ETA", new ArrayList<>());
                keyValueData.put("SERVICE_TYPE", new ArrayList<>());
                keyValueData.put("PRIORITY", new ArrayList<>());
                keyValueData.put("DELIVERY_TYPE", new ArrayList<>());


                for (Map.Entry<String, List<String>> entry : keyValueData.entrySet()) {
                    List<String> valueList = entry.getValue();

                    switch (entry.getKey()) {
                        case "ORDER_NUMBER":
                            valueList.add(CommonUtility.getLocalizedString("order_no", getString(R.string.order_no), localizer));
                            // The styled order number is turned into plain text by toString, so
                            // this list holds, for example, "A123 +2" without any styling.
                            if (isOrderClubbed ) {
                            if(clubbedOrderIds.length >1) {
                                // With three clubbed order ids the suffix is " +2"; with one id or
                                // fewer the else branch stores the bare client shipment id.
                                String secondaryLabel = " +" + (clubbedOrderIds.length - 1);
                                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

                                spannableBuilder.append(shipmentLocation.getClientShipmentId());
                                int secondaryLabelStartIndex = spannableBuilder.length();
                                spannableBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, secondaryLabelStartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                spannableBuilder.append(secondaryLabel);
                                UnderlineSpan underlineSpan = new UnderlineSpan();
                                // The spans start one past the old length to skip the leading
                                // space: for id "A123" the text is "A123 +2", and the underline
                                // and colour cover indices 5 to 7, which is "+2".
                                spannableBuilder.setSpan(underlineSpan, secondaryLabelStartIndex + 1, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                spannableBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.order_count)), secondaryLabelStartIndex + 1, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                                valueList.add(spannableBuilder.toString());
                            }
                            else {
                                valueList.add(shipmentLocation.getClientShipmentId());
                            }
                            } else {
                                valueList.add(shipmentLocation.getClientShipmentId());
                            }
                            break;
                        case "PARTIAL":
                            if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentType)) {
                                valueList.add(CommonUtility.getLocalizedString("Partial_Pickup", getString(R.string.Partial_Pickup), localizer));
                            } else {
                                valueList.add(CommonUtility.getLocalizedString("Partial_Delivery", getString(R.string.Partial_Delivery), localizer));

                            }
                            // The flag is compared case-insensitively. Values other than N or Y
                            // add "EMPTY", so the fill loop skips this row.
                            if ("N".equalsIgnoreCase(shipmentLocation.getIsPartialDeliveryAllowedFl())) {
                                valueList.add(CommonUtility.getLocalizedString("Not_Allowed", getString(R.string.Not_Allowed), localizer));
                            } else if ("Y".equalsIgnoreCase(shipmentLocation.getIsPartialDeliveryAllowedFl())) {
                                valueList.add(CommonUtility.getLocalizedString("Allowed", getString(R.string.allowed), localizer));
                            } else {
                                valueList.add("EMPTY");
                            }
                            break;
                        case "SCHEDULED_ETA":
                            // The ETA row exists only for P2P orders and shows the end of the time
                            // window as formatted by DateUtils2; for other orders the row is
                            // skipped.
                            if (shipmentLocation.getIsP2POrder()) {
                                valueList.add(CommonUtility.getLocalizedTitle("scheduled_eta", requireContext().getResources().getString(R.string.scheduled_eta),localizer,false));
                                valueList.add(DateUtils2.formatDate(requireContext(), shipmentLocation.getEndTimeWindow()));

                            } else{
                                valueList.add("EMPTY");
                                valueList.add("EMPTY");
                            }
                            break;

                        case "SERVICE_TYPE":
                            // An exception here is only logged; if it leaves this list with fewer
                            // than two entries, valueList.get in the fill loop throws and the
                            // outer catch finishes the activity.
                            try {
                                // TextUtils.isEmpty treats null and "" alike, so either one skips
                                // the row.
                                if (!TextUtils.isEmpty(shipmentLocation.getServiceTypeDesc())) {
                                    valueList.add(CommonUtility.getLocalizedString("Service_Type", requireContext().getResources().getString(R.string.Service_Type),localizer));
                                    valueList.add(shipmentLocation.getServiceTypeDesc());
                                } else {
                                    valueList.add("EMPTY");
                                    valueList.add("EMPTY");
                                }
                            } catch (Exception e) {
                                Logger5.error(screenName, e.getMessage());
                            }
                            break;
                        case "PRIORITY":
                            try {
                                if (!TextUtils.isEmpty(shipmentLocation.getPriority())) {
                                    valueList.add(CommonUtility.getLocalizedString("Priority", requireContext().getResources().getString(R.string.Priority),localizer));
                                    valueList.add(shipmentLocation.getPriority());
                                } else {
                                    valueList.add("EMPTY");
                                    valueList.add("EMPTY");
                                }
                            } catch (Exception e) {
                                Logger5.error(screenName, e.getMessage());
                            }
                            break;
                        case "DELIVERY_TYPE":
                            try {
                                if (!TextUtils.isEmpty(shipmentLocation.getDeliveryType())) {
                                    valueList.add(CommonUtility.getLocalizedString("Delivery_Type", requireContext().getResources().getString(R.string.Delivery_Type),localizer));
                                    valueList.add(shipmentLocation.getDeliveryType());
                                } else {
                                    valueList.add("EMPTY");
                                    valueList.add("EMPTY");
                                }
                            } catch (Exception e) {
                                Logger5.error(screenName, e.getMessage());
                            }
                            break;

                    }
                }

                // Access the values from the hashmap and populate in the labels
                int valueIndex = 0;

                // valueIndex moves two cells for each row shown, so skipped rows shift later rows
                // up. If PARTIAL is skipped, the ETA label and value land in tv_partial_label and
                // tvPartialFlag, and the last pair of cells is left untouched. Cells that are not
                // reached keep their previous text and visibility, and a row is skipped whenever
                // any entry equals "EMPTY", even a real value with that text.
                for (Map.Entry<String, List<String>> entry : keyValueData.entrySet()) {
                    List<String> valueList = entry.getValue();
                    if (valueList.contains("EMPTY")) {
                        continue;
                    }

                    // Exactly two cells per row: i = 0 is the label and i = 1 is the value.
                    for (int i = 0; i < 2; i++) {

                        // The cell with id tvOrderNo gets the clubbed order number with its "+N"
                        // suffix in place of the list text. Here the spannable itself is set on
                        // the TextView, so its colour and underline spans are kept.
                        if (valueCells.get(valueIndex).getId() == R.id.tvOrderNo) {
                            // When the order is not clubbed, or is clubbed with one id or fewer,
                            // the list entry at i = 1 is used, which is the bare client shipment
                            // id.
                            if (isOrderClubbed) {
                                if(clubbedOrderIds.length>1 ) {
                                    String secondaryLabel = " +" + (clubbedOrderIds.length-1);

                                    // Set the text to be displayed
                                    SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

                                    spannableBuilder.append(shipmentLocation.getClientShipmentId());
                                    int secondaryLabelStartIndex = spannableBuilder.length();

                                    spannableBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, secondaryLabelStartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    spannableBuilder.append(secondaryLabel);
                                    UnderlineSpan underlineSpan = new UnderlineSpan();
                                    spannableBuilder.setSpan(underlineSpan, secondaryLabelStartIndex+1, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    spannableBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.order_count)), secondaryLabelStartIndex+1, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    // Set the spannable text to the TextView
                                    ((TextView) valueCells.get(valueIndex)).setText(spannableBuilder);
                                    valueCells.get(valueIndex).setVisibility(View.VISIBLE);

                                }
                                else {
                                    ((TextView) valueCells.get(valueIndex)).setText(valueList.get(i));
                                    valueCells.get(valueIndex).setVisibility(View.VISIBLE);
                                }

                            } else {
                                ((TextView) valueCells.get(valueIndex)).setText(valueList.get(i));
                                valueCells.get(valueIndex).setVisibility(View.VISIBLE);
                            }
                            // valueIndex advances once per cell in both branches, which keeps
                            // labels and values paired.
                            valueIndex++;
                        } else {
                            ((TextView) valueCells.get(valueIndex)).setText(valueList.get(i));
                            valueCells.get(valueIndex).setVisibility(View.VISIBLE);
                            valueIndex++;
                        }
                    }



                }

                // Notes are hidden when they are null, empty, or the literal text "null" in any
                // letter case; otherwise showSpecialInstructions shows them under a localized
                // title.
                if (TextUtils.isEmpty(shipmentLocation.getShipmentNotes()) || "null".equalsIgnoreCase(shipmentLocation.getShipmentNotes())) {
                    tvLabelNotes.setVisibility(View.GONE);
                    tvValueNotes.setVisibility(View.GONE);
                } else {
                    showSpecialInstructions(CommonUtility.getLocalizedString("special_instructions",getString(R.string.special_instructions),localizer));
                }


                // The captions are computed only here, after the rows are filled; toCamelCase is
                // applied to the displayed text, while the fields keep the unconverted text.
                ACCEPT_TEXT = CommonUtility.getLocalizedString("ACCEPT", getActivity().getString(R.string.ACCEPT),localizer);
                REJECT_TEXT = CommonUtility.getLocalizedString("REJECT", getActivity().getString(R.string.REJECT),localizer);

                btnAccept.setText(CommonUtility.toCamelCase(ACCEPT_TEXT));
                btnReject.setText(CommonUtility.toCamelCase(REJECT_TEXT));


        } catch (Exception e) {
            // Any failure above, such as a missing bean or location, closes the host activity if
            // it is still attached.
            if (getActivity() != null)
                CommonUtility.finishActivityLeft(getActivity());

        }
    }


    /**
     * Asks Yes/No about a transferred order and on Yes sends the given status to updateOrderStatus
     * instead of acceptOrder; onAcceptButtonClick calls it with "ACCEPTED", and No is only
     * recorded in analytics.
     */
    public final void showAcceptTransferredDialog(DeliveryResponse.ShipmentOrder transferredBean, String status) {
        Logger5.info(TAG, "onAcceptTransferredScreen: ACCEPTED $statusString");
        AlertDialogs.showSingleOptionDialog(getActivity(), CommonUtility.getLocalizedString("ACCEPT", getResources().getString(R.string.ACCEPT),localizer) +" "+CommonUtility.getLocalizedString("request", getResources().getString(R.string.request),localizer),
                CommonUtility.getLocalizedString("transferred_accept_dialog_message", getResources().getString(R.string.transferred_accept_dialog_message),localizer) +" "+CommonUtility.getLocalizedString("order", getResources().getString(R.string.order),localizer)+"?",
                -1, CommonUtility.getLocalizedString("NO", getResources().getString(R.string.NO),localizer), CommonUtility.getLocalizedString("YES", getResources().getString(R.string.YES),localizer), new DialogActionListener() {
                    @Override
                    public void onPositive() {
                        analyticsTracker.trackEvent("New_Orders_Transferred_Accept_Confirmed");
                        orderActionPresenter.updateOrderStatus(transferredBean, status);
                    }

                    @Override
                    public void onNegative() {
                        analyticsTracker.trackEvent("New_Orders_Transferred_Accept_Cancelled");
                    }
                });
    }


    /**
     * Same flow as the accept version, called from onRejectButtonClick with "REJECTED"; on Yes the
     * status goes straight to updateOrderStatus, without the reason screen.
     */
    public final void showRejectTransferredDialog (DeliveryResponse.ShipmentOrder transferredBean, String status) {
        Logger5.info(TAG, "onAcceptTransferredScreen: REJECTED $statusString");
        AlertDialogs.showSingleOptionDialog(getActivity(), CommonUtility.getLocalizedString("REJECT", getString(R.string.REJECT),localizer) +" "+CommonUtility.getLocalizedString("request", getString(R.string.request),localizer),
                CommonUtility.getLocalizedString("transferred_reject_dialog_message", getResources().getString(R.string.transferred_reject_dialog_message),localizer) +" "+CommonUtility.getLocalizedString("order", getResources().getString(R.string.order),localizer)+"?",
                -1, CommonUtility.getLocalizedString("NO", getResources().getString(R.string.NO),localizer), CommonUtility.getLocalizedString("YES", getResources().getString(R.string.YES),localizer), new DialogActionListener() {
                    @Override
                    public void onPositive() {
                        analyticsTracker.trackEvent("New_Orders_Transferred_Reject_Confirmed");
                        orderActionPresenter.updateOrderStatus(transferredBean, status);
                    }

                    @Override
                    public void onNegative() {
                        analyticsTracker.trackEvent("New_Orders_Transferred_Reject_Cancelled");
                    }
                });
    }

    /**
     * Static accessor for the private location field; it returns null until populateViews has
     * chosen a location for that fragment.
     */
    public static DeliveryResponse.ShipmentOrder.ShipmentLocation getShipmentLocation(GeneralNewOrderDetailsFragment generalNewOrderDetailsFragment){
        return generalNewOrderDetailsFragment.shipmentLocation;
    }

    /**
     * Static accessor for the given fragment's order bean; it is null until the arguments or saved
     * state have been read.
     */
    public static DeliveryResponse.ShipmentOrder getDataBean(GeneralNewOrderDetailsFragment generalNewOrderDetailsFragment) {
        return generalNewOrderDetailsFragment.dataBean;

    }

    /**
     * Only this method, onScanListRendered, onProofImageClick, setTransactionID and
     * onGenerateTransactionId forward to DefaultListenerHelper, passing this fragment; the other
     * CrateActionListener callbacks here are empty, so those events do nothing on this screen.
     */
    @Override
    public boolean isGenerateDisabled() {
        return DefaultListenerHelper.isGenerateDisabled(this);
    }

    @Override
    public void onBarcodeEnter(String first, String second, LinearLayout layout) {}

    @Override
    public void onFieldValueChanged(String first, String second) {}

    @Override
    public void onEsignClick(String text) {}

    @Override
    public void onScanListRendered(LinearLayout layout, ArrayList items, String text) {
        DefaultListenerHelper.onScanListRendered(this, layout, items, text);
    }

    @Override
    public void onCameraClick(String message) {}

    @Override
    public void onMultiValueChanged(String text, List<String> items) {}

    @Override
    public void onProofImageClick(String text, Integer count) {
        DefaultListenerHelper.onProofImageClick(this, text, count);
    }

    @Override
    public void onScanBarcodeClick(String message, LinearLayout layout) {}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setTransactionID(String transactionId) {
        DefaultListenerHelper.setTransactionID(this, transactionId);
    }

    @Override
    public void onGalleryClick(String message) {}

    @Override
    public void onGenerateTransactionId() {
        DefaultListenerHelper.onGenerateTransactionId(this);
    }


}
