/*
 * Shows the driver's incomplete orders in a RecyclerView; each row has a swipe-out re-attempt
 * button, drag reordering, and a form icon that can open a form screen. The constructor caches the
 * localized labels. onCreateViewHolder inflates a row, and onBindViewHolder passes each order to
 * bindShipmentLocation, then locks or unlocks the row's swipe. bindShipmentLocation fills in the
 * texts, picks the icon and the click action from form statuses held in FormStatusRepository, and
 * calls bindData. bindData wires the re-attempt button to a chain of checks that ends in a dialog,
 * a snackbar or a listener callback. Every step reads shipmentLocationsList: updateList replaces
 * it, and the dismiss and move callbacks change it in place.
 */
package com.norvalia.tracknext.ui.incompleteOrders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.FormStatusModel;
import com.norvalia.tracknext.ui.completeIncompleteForm.CompleteIncompleteFormActivity;
import com.norvalia.tracknext.ui.custom.swipeMenuView.ViewBinderHelper;
import com.norvalia.tracknext.ui.custom.swipeMenuView.SwipeMenuView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AlertDialogs;
import unnamed.AttendedOrdersResponse;
import unnamed.CommonUtility;
import unnamed.CrashReporter;
import unnamed.DateUtils2;
import unnamed.DialogActionListener;
import unnamed.DragStartListener;
import unnamed.FormStatusRepository;
import unnamed.FormStatusRepositoryImpl;
import unnamed.FormView;
import unnamed.IncompleteOrderClickListener;
import unnamed.ItemTouchHelperAdapter;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.NorvaLiaConstants;
import unnamed.MenuAccessRepository;
import unnamed.PreferencesManager;
import unnamed.SnackbarHelper;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;
import unnamed.SwipeStateListener;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;

/**
 * Adapter for the RecyclerView
 */

public class IncompleteOrderAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

    private final Context                  context;
    private final DragStartListener        mDragStartListener;
    private final MenuAccessRepository     menuAccessRepository;
    private final LabelsRepository         labelsRepository;
    private final FormStatusRepository     formStatusRepository;
    private final ShipmentLocationRepository2 shipmentLocationRepository;
    private final IncompleteOrderClickListener mInCompleteOrderListClickListener;
    /**
     * One instance is shared by all rows. With setOpenOnlyOne(true), opening one row's menu closes
     * any other, and each row's open or closed state is remembered under the key passed to bind.
     */
    private final ViewBinderHelper binderHelper = new ViewBinderHelper();
    private final String            TAG                          = IncompleteOrderAdapter.class.getSimpleName();
    private final PreferencesManager preferencesManager;
    private final boolean                  isOnDemandServiceVendor;
    private final FormView mView;
    /**
     * Backs getItemCount and every bind. updateList swaps in a fresh copy, while onItemDismiss and
     * onItemMove remove and swap entries in place.
     */
    private List<AttendedOrdersResponse.OrderData> shipmentLocationsList;
    private List<AttendedOrdersResponse.OrderData> filteredList;
    private String searchQueryString;
    /**
     * Filled only by initLabels, which the constructor calls. Each label is fetched by key through
     * CommonUtility.getLocalizedString, with the matching string resource passed in beside it.
     */
    private String     DELIVER;
    private String     PICKUP;
    private String     REATTEMPT;
    private String     NA;
    /**
     * Applied to tvAddress in the holder constructor when zero or more. A negative value leaves
     * the line limit defined by the layout.
     */
    private int        maxLines;
    /**
     * When true, the last list entry counts as a fixed extra cell that cannot be dismissed or
     * moved. The constructor starts it at false.
     */
    private boolean isExtraCellEquiped;

    /**
     * Instantiates a new Incomplete order adapter.
     *
     * @param context                           the context
     * @param labelsRepository                  the labels repository
     * @param menuAccessRepository              the menu access repository
     * @param formStatusRepository              the form status repository
     * @param shipmentLocationsList             the shipment locations list
     * @param isOnDemandServiceVendor           the is on demand service vendor
     * @param maxLines                          the max lines
     * @param mInCompleteOrderListClickListener the m incomplete order list click listener
     * @param mDragStartListener                the m drag start listener
     * @param preferencesManager                the preference manager
     * @param view                              the view
     * @param shipmentLocationRepository        the shipmentLocationRepository
     */
    public IncompleteOrderAdapter(Context context,
                                  LabelsRepository labelsRepository,
                                  MenuAccessRepository menuAccessRepository,
                                  FormStatusRepository formStatusRepository,
                                  List<AttendedOrdersResponse.OrderData> shipmentLocationsList,
                                  boolean isOnDemandServiceVendor,
                                  int maxLines,
                                  IncompleteOrderClickListener mInCompleteOrderListClickListener,
                                  DragStartListener mDragStartListener,
                                  PreferencesManager preferencesManager,
                                  FormView view,
                                  ShipmentLocationRepository2 shipmentLocationRepository) {

        this.context = context;
        this.labelsRepository = labelsRepository;
        this.formStatusRepository = formStatusRepository;
        this.shipmentLocationsList = shipmentLocationsList;
        this.isOnDemandServiceVendor = isOnDemandServiceVendor;
        this.mDragStartListener = mDragStartListener;
        this.maxLines = maxLines;
        this.mInCompleteOrderListClickListener = mInCompleteOrderListClickListener;
        this.preferencesManager = preferencesManager;
        this.menuAccessRepository = menuAccessRepository;
        this.shipmentLocationRepository = shipmentLocationRepository;

        //initialize search query and isExtraCellEquiped
        searchQueryString = "";
        isExtraCellEquiped = false;

        mView = view;


        // Limits the screen to one open swipe menu at a time.
        binderHelper.setOpenOnlyOne(true);

        // Must run before the first bind, because bindShipmentLocation and bindData read NA,
        // DELIVER, PICKUP and REATTEMPT.
        initLabels();

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger5.debug(TAG, "onCreateViewHolder: " + shipmentLocationsList.size());
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = inflater.inflate(R.layout.row_incompleted_order_layout, parent, false);

        return new RecyclerViewHolder(view);

    }



    /**
     * Informational alert for an order that has used all its allowed attempts. Both callbacks are
     * empty, so closing it changes nothing.
     */
    private void showAttemptsExhaustedDialog(AttendedOrdersResponse.OrderData shipmentLocationBean) {
        String ok = CommonUtility.getLocalizedString("OK", context.getString(R.string.OK), labelsRepository);
        String title = CommonUtility.getLocalizedString("ATTEMPTS_EXHAUSTED", context.getString(R.string.ATTEMPTS_EXHAUSTED), labelsRepository);
        String message = CommonUtility.getLocalizedString("RE_ATTEMPT_COUNT_EXHAUSTED_MSG", context.getString(R.string.RE_ATTEMPT_COUNT_EXHAUSTED_MSG), labelsRepository);
        AlertDialogs.showSimpleAlertDialog(context, title, message, -1, ok, new DialogActionListener() {
            @Override
            public void onPositive() {

            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * Show re attempt confirm dialog.
     *
     * @param order the order to re attempt
     */
    private void showReAttemptConfirmDialog(AttendedOrdersResponse.OrderData order) {

        // Each string is fetched by key from the labels repository, with the bundled resource
        // passed in as well.
        String cancel = CommonUtility.getLocalizedString("Cancel", context.getString(R.string.CANCEL), labelsRepository);
        String ok = CommonUtility.getLocalizedString("OK", context.getString(R.string.OK), labelsRepository);
        String title = CommonUtility.getLocalizedString("RE_ATTEMPT_ORDER", context.getString(R.string.RE_ATTEMPT_ORDER), labelsRepository);
        String message = CommonUtility.getLocalizedString("WANT_RE_ATTEMPT_THIS_ORDER", context.getString(R.string.WANT_RE_ATTEMPT_THIS_ORDER), labelsRepository);
        // In this dialog the onNegative callback starts the re-attempt, and onPositive only asks
        // the listener to reload the list. Which button triggers which callback is decided inside
        // AlertDialogs.
        AlertDialogs.showSingleOptionDialog(context, title, message, -1, cancel, ok, new DialogActionListener() {
            @Override
            public void onPositive() {
                notifyRefresh();
            }

            @Override
            public void onNegative() {
                reAttemptOrder(order);
            }
        });

    }

    /**
     * Re attempt order.
     *
     * @param orderData the order to re attempt
     */
    private void reAttemptOrder(AttendedOrdersResponse.OrderData orderData) {

        Logger5.debug(TAG, "ReAttempt Order: " + orderData.getShipmentDetailsId());

        // The adapter does no re-attempt work itself; the listener gets the whole order and
        // handles it.
        mInCompleteOrderListClickListener.onReAttemptClicked(orderData);

    }

    /**
     * Shown when the order's trip id differs from the TRIP_ID stored in preferences. Both
     * callbacks are empty.
     */
    private void showReAttemptInvalidDialog(AttendedOrdersResponse.OrderData order) {

        String ok = CommonUtility.getLocalizedString("OK", context.getString(R.string.OK), labelsRepository);
        String title = CommonUtility.getLocalizedString("RE_ATTEMPT_INVALID", context.getString(R.string.RE_ATTEMPT_INVALID), labelsRepository);
        String message = CommonUtility.getLocalizedString("RE_ATTEMPT_NOT_BELONG_CURRENT_STARTED_TRIP", context.getString(R.string.RE_ATTEMPT_NOT_BELONG_CURRENT_STARTED_TRIP), labelsRepository);
        AlertDialogs.showSimpleAlertDialog(context, title, message, -1, ok, new DialogActionListener() {
            @Override
            public void onPositive() {

            }

            @Override
            public void onNegative() {

            }
        });

    }


    @Override
    public void onItemDismiss(int position) {

        // Without the extra cell any position may be removed. Calling notifyItemRemoved after the
        // removal keeps RecyclerView's positions in step with the list.
        if (!isExtraCellEquiped) {
            shipmentLocationsList.remove(position);
            notifyItemRemoved(position);

        } else {
            // The extra cell at the end cannot be dismissed
            if (position < shipmentLocationsList.size() - 1) {
                // Example: with 5 entries, positions 0 to 3 are removed, and position 4, the extra
                // cell, is silently ignored.
                shipmentLocationsList.remove(position);
                notifyItemRemoved(position);
            }
        }

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        if (!isExtraCellEquiped) {
            // Collections.swap exchanges only the two given entries, and notifyItemMoved animates
            // that same exchange.
            Collections.swap(shipmentLocationsList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);

        } else {

            // Both ends must sit before the last entry. With 6 entries a move from 2 to 4 goes
            // ahead, and a move from 2 to 5 is ignored.
            if (fromPosition < shipmentLocationsList.size() - 1 && toPosition < shipmentLocationsList.size() - 1) {
                Collections.swap(shipmentLocationsList, fromPosition, toPosition);
                notifyItemMoved(fromPosition, toPosition);
            }
        }

        // Reports true even when the extra-cell guard skipped the move.
        return true;
    }

    private void initLabels() {
        NA = CommonUtility.getLocalizedString("NA", context.getResources().getString(R.string.NA), labelsRepository);
        DELIVER = CommonUtility.getLocalizedString("DELIVER_TYPE", context.getResources().getString(R.string.DELIVER_TYPE), labelsRepository);
        PICKUP = CommonUtility.getLocalizedString("PICKUP_TYPE", context.getResources().getString(R.string.PICKUP_TYPE), labelsRepository);
        REATTEMPT = CommonUtility.getLocalizedString("RE_ATTEMPT", context.getResources().getString(R.string.RE_ATTEMPT), labelsRepository);
    }

    /**
     * Holders are reused, so the texts are reset to NA first; a null orderData keeps those values
     * and changes nothing else. The delivery type code then sets the label, the colors, the form
     * icon and the tap action. isFirst is true only for position 0 and matters only for the
     * one-time swipe hint at the end.
     */
    private void bindShipmentLocation(RecyclerViewHolder holder, AttendedOrdersResponse.OrderData orderData, boolean isFirst) {
        //Default values
        holder.tvClientName.setText(NA);
        holder.tvAddress.setText(NA);
        holder.tvETA.setText(NA);
        holder.tvOrderName.setText(NA);
        if (orderData != null) {
            // Undoes the INVISIBLE that onBindViewHolder sets on a holder last used for an empty
            // position.
            holder.llOrderDetails.setVisibility(View.VISIBLE);

            String customerName = orderData.getClientNodeName();
            String orderNumber = orderData.getClientShipmentId();
            String orderAddress = orderData.getAddress();

            holder.tvClientName.setText(customerName);
            holder.tvAddress.setText(orderAddress);
            holder.tvOrderName.setText(orderNumber);


            //Handle eta start
            if (orderData.getEndTimeWindow() != 0) {
                String endTime = DateUtils2.formatTime(context, orderData.getEndTimeWindow());
                holder.tvETA.setText(endTime);
                Logger5.debug(TAG, "shipmentLocationDTOsBean  ETA " + orderData.getEndTimeWindow());
            } else {
                Logger5.debug(TAG, "shipmentLocationDTOsBean else ETA is null or empty ");
            }

            //Handle eta end

            Logger5.debug(TAG, "Shipment Location:- " + orderData.toString());

            ArrayList<String> statusType = orderData.getStatustype();
            ArrayList<Boolean> successList = orderData.getSuccessList();

            int totalStatusCount = 0;

            if (statusType != null) {
                totalStatusCount = statusType.size();
            }

            // Type codes are compared ignoring case. A row matching neither type keeps the
            // order-type label and colors left from the order the holder last showed, but its
            // icons and click listener are cleared.
            if ("DELIVERYLOCATION".equalsIgnoreCase(orderData.getDeliveryTypeCd())) {
                holder.tvOrderType.setText(DELIVER);
                holder.tvOrderType.setTextColor(ContextCompat.getColor(context, R.color.order_label));
                holder.viewOrderType.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_blue));
                holder.swipeMenuReAttempt.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_blue));

                // Form statuses saved under NOTDELIVER_AFTER for this location decide whether the
                // row shows a form icon and opens a form when tapped.
                List<FormStatusModel> deliveryDeliveryList = formStatusRepository.getFormStatusList(orderData.getShipmentLocationId(), "NOTDELIVER_AFTER");

                if (deliveryDeliveryList != null && deliveryDeliveryList.size() > 0) {

                    FormStatusModel deliveryFormStatusDM = deliveryDeliveryList.get(0);
                    String deliverFormType = "";
                    // A null or empty delivery type becomes "", so the split below never sees
                    // null.
                    if (!TextUtils.isEmpty(deliveryFormStatusDM.getDeliveryType())) {
                        deliverFormType = deliveryFormStatusDM.getDeliveryType();
                    }
                    List<String> deliverFormTypeList = new ArrayList<>();
                    // Only the first listed type is used. "A,B" splits into A and B, and A is
                    // kept; a value with no comma is kept whole, and "" stays "".
                    if (deliverFormType.contains(",")) {
                        deliverFormTypeList = Arrays.asList(deliverFormType.split(","));
                    } else {
                        deliverFormTypeList.add(deliverFormType);
                    }

                    deliverFormType = deliverFormTypeList.get(0);

                    // A filled form shows the read-only icon and the swipe menu is toggled.
                    // Otherwise the writable icon is shown.
                    if (isFormFilled(orderData.getShipmentLocationId(), orderData.getLocationCustomFormCount(),
                            "NOTDELIVER_AFTER", deliverFormType)) {
                        holder.icNotes.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_readable_form));
                        holder.swipe_menu_layout.toggleMenu();

                    } else {
                        holder.icNotes.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_writable_form));
                    }

                    holder.icNotes.setVisibility(View.VISIBLE);
                    holder.ic_arrow.setVisibility(View.VISIBLE);
                    holder.rl_cancelled.setVisibility(View.INVISIBLE);

                    final String finalDeliverFormType = deliverFormType;
                    // This replaces the debounced listener the binding attached to llOrderDetails,
                    // so onClick() no longer runs for this row. isFormFilled is evaluated again on
                    // tap, so forms completed after the bind are counted.
                    holder.llOrderDetails.setOnClickListener(view -> {
                        Intent intent = new Intent(context, CompleteIncompleteFormActivity.class);
                        intent.putExtra("requestType", "NOTDELIVER_AFTER");
                        intent.putExtra("shipmentDetailsId", orderData
                                .getShipmentDetailsId());
                        intent.putExtra("shipmentLocationId", orderData
                                .getShipmentLocationId());
                        intent.putExtra("shipmentName", orderData.getClientShipmentId());
                        intent.putExtra("isFormFilled",
                                isFormFilled(orderData.getShipmentLocationId(),
                                        orderData.getLocationCustomFormCount(),
                                        "NOTDELIVER_AFTER", finalDeliverFormType));
                        intent.putExtra("attemptCount",orderData.getAttemptCount());
                        // Casting here requires the adapter's context to be an Activity. The
                        // launch passes request code 9996.
                        CommonUtility.startActivityForResultSafely((Activity) context, intent,
                                9996);

                    });
                } else {
                    // With no saved form statuses, both icons are hidden and the tap is removed,
                    // so the row does nothing when tapped.
                    holder.icNotes.setVisibility(View.INVISIBLE);
                    holder.ic_arrow.setVisibility(View.INVISIBLE);
                    holder.llOrderDetails.setOnClickListener(null);
                    holder.rl_cancelled.setVisibility(View.INVISIBLE);

                }

                // Runs after the form logic, so these statuses override it. NOTPICKEDUP hides
                // everything and removes the tap; CANCELLED does the same and also shows the
                // cancelled overlay.
                if (orderData.getLocationStatusCd() != null && orderData.getLocationStatusCd().equalsIgnoreCase("NOTPICKEDUP")) {
                    holder.icNotes.setVisibility(View.INVISIBLE);
                    holder.ic_arrow.setVisibility(View.INVISIBLE);
                    holder.rl_cancelled.setVisibility(View.INVISIBLE);
                    holder.llOrderDetails.setOnClickListener(null);
                } else if (orderData.getLocationStatusCd() != null && orderData.getLocationStatusCd().equalsIgnoreCase("CANCELLED")) {
                    holder.icNotes.setVisibility(View.INVISIBLE);
                    holder.ic_arrow.setVisibility(View.INVISIBLE);
                    holder.rl_cancelled.setVisibility(View.VISIBLE);
                    holder.llOrderDetails.setOnClickListener(null);
                }


            } else if ("PICKUPLOCATION".equalsIgnoreCase(orderData.getDeliveryTypeCd())) {
                holder.tvOrderType.setText(PICKUP);
                holder.tvOrderType.setTextColor(ContextCompat.getColor(context, R.color.order_label));
                holder.viewOrderType.setBackgroundColor(ContextCompat.getColor(context, R.color.sidebarYellow));
                holder.swipeMenuReAttempt.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_blue));

                // Same lookup as the delivery branch, under the NOTPICKEDUP_AFTER request type.
                List<FormStatusModel> pickupDeliveryList = formStatusRepository.getFormStatusList(orderData.getShipmentLocationId(), "NOTPICKEDUP_AFTER");

                // Here CANCELLED is checked before the form list, so a cancelled pickup never gets
                // a form icon or a tap action.
                if (orderData.getLocationStatusCd() != null && orderData.getLocationStatusCd().equalsIgnoreCase("CANCELLED")) {
                    holder.icNotes.setVisibility(View.INVISIBLE);
                    holder.ic_arrow.setVisibility(View.INVISIBLE);
                    holder.rl_cancelled.setVisibility(View.VISIBLE);
                    holder.llOrderDetails.setOnClickListener(null);
                } else if (pickupDeliveryList != null && pickupDeliveryList.size() > 0) {

                    FormStatusModel deliverFormStatusDM = pickupDeliveryList.get(0);
                    String deliverFormType = "";
                    if (!TextUtils.isEmpty(deliverFormStatusDM.getDeliveryType())) {
                        deliverFormType = deliverFormStatusDM.getDeliveryType();
                    }
                    List<String> deliverFormTypeList = new ArrayList<>();
                    if (deliverFormType.contains(",")) {
                        deliverFormTypeList = Arrays.asList(deliverFormType.split(","));
                    } else {
                        deliverFormTypeList.add(deliverFormType);
                    }

                    deliverFormType = deliverFormTypeList.get(0);

                    if (isFormFilled(orderData.getShipmentLocationId(), orderData.getLocationCustomFormCount(),
                            "NOTPICKEDUP_AFTER", deliverFormType)) {
                        holder.icNotes.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_readable_form));
                        holder.swipe_menu_layout.toggleMenu();

                    } else {
                        holder.icNotes.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_writable_form));
                    }

                    holder.icNotes.setVisibility(View.VISIBLE);
                    holder.ic_arrow.setVisibility(View.VISIBLE);
                    holder.rl_cancelled.setVisibility(View.INVISIBLE);

                    final String finalDeliverFormType = deliverFormType;
                    String orderType = orderData.getOrderType();
                    holder.llOrderDetails.setOnClickListener(view -> {
                        Intent intent = new Intent(context, CompleteIncompleteFormActivity.class);
                        intent.putExtra("requestType", "NOTPICKEDUP_AFTER");
                        intent.putExtra("shipmentDetailsId", orderData
                                .getShipmentDetailsId());
                        intent.putExtra("shipmentLocationId", orderData.getShipmentLocationId());
                        intent.putExtra("shipmentName", orderData.getClientShipmentId());
                        intent.putExtra("isFormFilled",
                                isFormFilled(orderData.getShipmentLocationId(),
                                        orderData.getLocationCustomFormCount(),
                                        "NOTPICKEDUP_AFTER",
                                        finalDeliverFormType));
                        intent.putExtra("attemptCount",orderData.getAttemptCount());
                        // Unlike the delivery branch, this launch uses startActivitySafely with no
                        // request code.
                        CommonUtility.startActivitySafely((Activity) context, intent);
                    });
                } else {
                    holder.icNotes.setVisibility(View.INVISIBLE);
                    holder.ic_arrow.setVisibility(View.INVISIBLE);
                    holder.rl_cancelled.setVisibility(View.INVISIBLE);
                    // Only this no-forms pickup case closes the row's swipe menu, passing true to
                    // closeMenu.
                    holder.swipe_menu_layout.closeMenu(true);
                    holder.llOrderDetails.setOnClickListener(null);
                }
            } else {
                holder.icNotes.setVisibility(View.INVISIBLE);
                holder.ic_arrow.setVisibility(View.INVISIBLE);
                holder.rl_cancelled.setVisibility(View.INVISIBLE);
                holder.llOrderDetails.setOnClickListener(null);
            }


            Logger5.info(TAG, "setData: " + orderData.getShipmentDetailsId());

            // Swipe state is remembered per key, here the string form of the shipment location id.
            binderHelper.bind(holder.swipe_menu_layout, String.valueOf(orderData.getShipmentLocationId()));
            // Wires the re-attempt button and label after binderHelper has restored this key's
            // menu state.
            holder.bindData(orderData);

            //start drag when the row is touched
            holder.swipe_menu_layout.setOnTouchListener((view, motionEvent) -> {

                if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                    // Every touch-down on the row asks the drag listener to start a drag for this
                    // holder.
                    mDragStartListener.startDrag(holder);
                }

                return false;
            });


            if (preferencesManager.getBoolean("IS_ANIMATION_REQUIRED")) {

                // The flag is cleared before the hint runs, so only the first row bound after the
                // flag was set gets the hint.
                preferencesManager.putBoolean("IS_ANIMATION_REQUIRED", false);

                // Goes on only when toggleMenu returns true. For the first row, and only when
                // there are at least two orders, the menu is opened again with animation 1000 ms
                // later. The no-argument Handler posts to the looper of the binding thread.
                if (holder.swipe_menu_layout.toggleMenu()) {
                    if (isFirst && shipmentLocationsList.size() > 1) {
                        new Handler().postDelayed(() ->
                                holder.swipe_menu_layout.openMenu(true), 1000);
                    }
                }


            }

        }
    }

    public void updateList(List<AttendedOrdersResponse.OrderData> list, String searchQueryString) {

        this.searchQueryString = searchQueryString;
        // A new ArrayList is made, so later changes to the caller's list do not reach the adapter,
        // and dismiss and move leave the caller's list alone.
        shipmentLocationsList = new ArrayList<>();
        shipmentLocationsList.addAll(list);

        // A full refresh rebinds every visible row, since the new list may differ anywhere.
        notifyDataSetChanged();

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {

        // The cast holds because onCreateViewHolder only ever returns RecyclerViewHolder.
        RecyclerViewHolder holder = (RecyclerViewHolder) viewholder;
        if (position < shipmentLocationsList.size() && shipmentLocationsList.get(position) != null) {
            Logger5.debug(TAG, "onBindViewHolder: " + shipmentLocationsList.get(position).toString());

            // Only position 0 is passed as the first row.
            bindShipmentLocation(holder, shipmentLocationsList.get(position), position == 0);
        } else {
            // An empty position hides the details and drops both listeners, so a reused holder no
            // longer reacts to taps meant for its previous order.
            holder.llOrderDetails.setVisibility(View.INVISIBLE);
            holder.llOrderDetails.setOnClickListener(null);
            holder.llOrderDetails.setOnLongClickListener(null);
        }



        // The swipe menu is locked when the user lacks "Reattempt" access, the row is empty or the
        // order is CANCELLED.
        if (menuAccessRepository.hasAccess("Reattempt") && position < shipmentLocationsList.size() && shipmentLocationsList.get(position) != null) {
            // The lock is set in both directions on every bind, because a reused holder would
            // otherwise keep the lock from the order it showed before.
            if (shipmentLocationsList.get(position).
                    getLocationStatusCd() != null &&
                    shipmentLocationsList.get(position)
                            .getLocationStatusCd().equalsIgnoreCase("CANCELLED")) {
                ((RecyclerViewHolder) viewholder).swipe_menu_layout.setLockDrag(true);
                Logger5.debug(TAG, "ReAttempt access enable CANCELLED : " + shipmentLocationsList.get
                        (position).getOrderNo());
            } else {
                ((RecyclerViewHolder) viewholder).swipe_menu_layout.setLockDrag(false);
                Logger5.debug(TAG, "ReAttempt access enable");
            }

        } else {

            ((RecyclerViewHolder) viewholder).swipe_menu_layout.setLockDrag(true);
            Logger5.debug(TAG, "ReAttempt access disable");
        }

    }

    /**
     * Is form filled boolean.
     *
     * @param shipmentLocationId the shipment location id
     * @param totalForms         the total forms
     * @param requestType        the request type
     * @param deliveryType       the delivery type
     * @return the boolean
     */
    private boolean isFormFilled(long shipmentLocationId, int totalForms, String requestType, String deliveryType) {
        // Returns true when totalForms is at least the repository's count for this location,
        // request type and delivery type. Example: totalForms 2 with a count of 2 gives true, and
        // a count of 3 gives false.
        return totalForms >= formStatusRepository.getFormCountWithDeliveryType(shipmentLocationId, requestType, FormStatusRepositoryImpl.FormFilter.ALL, deliveryType);
    }

    private void notifyRefresh() {
        // Asks the listener to reload; the adapter's list changes only when updateList is called.
        mInCompleteOrderListClickListener.onRefreshRequested();
    }

    @Override
    public int getItemCount() {
        // Counts every list entry, including the extra cell when isExtraCellEquiped is true.
        return shipmentLocationsList.size();
    }

    /**
     * ViewHolder layout for incompleted orders.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements SwipeStateListener {

        /**
         * These fields are filled by ButterKnife.bind in the constructor and cleared when the
         * binding is unbound.
         */
        @BindView(R.id.swipeMenuReAttempt) RelativeLayout swipeMenuReAttempt;
        @BindView(R.id.tvMenuReAttempt) TextView           tvMenuReAttempt;

        @BindView(R.id.swipe_menu_layout) SwipeMenuView swipe_menu_layout;
        @BindView(R.id.llOrderDetails)    LinearLayout  llOrderDetails;

        // Layout displaying details.
        @BindView(R.id.rlDetails)      RelativeLayout rlDetails;
        @BindView(R.id.rl_cancelled)   RelativeLayout      rl_cancelled;
        @BindView(R.id.viewOrderType)   ImageView       viewOrderType;

        @BindView(R.id.tvClientName)  TextView         tvClientName;
        @BindView(R.id.tvETA)         TextView         tvETA;
        @BindView(R.id.tvOrderName)   TextView         tvOrderName;
        @BindView(R.id.tvOrderType)   TextView         tvOrderType;
        @BindView(R.id.tvAddress)     TextView         tvAddress;
        @BindView(R.id.ic_arrow)          ImageView ic_arrow;
        @BindView(R.id.icNotes)       ImageView        icNotes;

        public void bindData(AttendedOrdersResponse.OrderData order) {

            // Read once per bind, with -1 when no trip is stored. A trip change after this bind is
            // not seen by the button until the row is bound again.
            long mCurrentTripId = preferencesManager.getLong("TRIP_ID", -1L);

            swipeMenuReAttempt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Looks through every stored location for an entry with the same
                    // shipmentDetailsId. Any match with isRelayed equal to 1 marks the order as
                    // transferred, and the loop does not stop at the first match.
                    List<ShipmentLocationBean> allShipmentLocationsList = shipmentLocationRepository.getAllShipmentLocations();


                    boolean isShipmentRelayed=false;
                    if(!allShipmentLocationsList.isEmpty()) {

                        for(int i = 0; i< allShipmentLocationsList.size() ; i++) {
                            if(allShipmentLocationsList.get(i).getShipmentDetailsId() == order.getShipmentDetailsId()) {
                                if(allShipmentLocationsList.get(i).getIsRelayed() == 1) {
                                    isShipmentRelayed = true;
                                }
                            }
                        }
                    }

                    // The checks run in a fixed order: a different trip, then a transfer, then
                    // order type, location type and status. Only an order that passes all of them
                    // reaches the attempt count check.
                    if (order.getCurrentTripId() != mCurrentTripId) {
                        //If shipment is from diff trip
                        showReAttemptInvalidDialog(order);
                    }else if(isShipmentRelayed){
                        String message = CommonUtility.getLocalizedString("order", context.getString(R.string.order), labelsRepository) + " " + CommonUtility.getLocalizedString("is_already_transferred", context.getString(R.string.is_already_transferred), labelsRepository);
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    }else if (order.getOrderType().equalsIgnoreCase("PICKUP")) {
                        if (order.getDeliveryTypeCd().equalsIgnoreCase(NorvaLiaConstants.PICKUP_LOCATION_TYPE)) {
                            if (order.getCurrentOrderStatus().equalsIgnoreCase("PICKEDUP")) {
                                //if pickedup never attempt it
                                mView.showSnackbar(CommonUtility.getLocalizedString("pickup_completed", context.getString(R.string.pickup_completed), labelsRepository), SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.BOTTOM, 0);
                            } else if (order.getCurrentOrderStatus().equalsIgnoreCase("DELIVERED") || order.getCurrentOrderStatus().equalsIgnoreCase("NOTDELIVERED")) {
                                //never attempt
                                mView.showSnackbar(CommonUtility.getLocalizedString("order_completed", context.getString(R.string.order_completed), labelsRepository), SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.BOTTOM, 0);
                            } else //check attempt count
                            {
                                // Example: with a limit of 3, an order that has used 3 or more
                                // attempts gets the exhausted dialog, and one that has used 2 gets
                                // the confirm dialog.
                                if (order.getNoOfAttempts() >= order.getMaxAttemptAllowed()) {
                                    //show attempts exhausted dialog
                                    showAttemptsExhaustedDialog(order);
                                } else {
                                    //proceed for Re Attempt
                                    showReAttemptConfirmDialog(order);
                                }
                            }
                        } else if (order.getDeliveryTypeCd().equalsIgnoreCase(NorvaLiaConstants.DELIVERY_LOCATION_TYPE)) {
                            // At the delivery location, an order not yet picked up is blocked, and
                            // so is a DELIVERED one.
                            if ("NOTPICKEDUP".equalsIgnoreCase(order.getLocationStatusCd())) {
                                //if deliver order is not picked up
                                mView.showSnackbar(CommonUtility.getLocalizedString("first_pickup_the_order", context.getString(R.string.first_pickup_the_order), labelsRepository), SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.BOTTOM, 0);
                            } else if (order.getCurrentOrderStatus().equalsIgnoreCase("DELIVERED")) {
                                //if order delivered
                                mView.showSnackbar(CommonUtility.getLocalizedString("order_completed", context.getString(R.string.order_completed), labelsRepository), SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.BOTTOM, 0);
                            } else //check attempt count
                            {
                                if (order.getNoOfAttempts() >= order.getMaxAttemptAllowed()) {
                                    //show attempts exhausted dialog
                                    showAttemptsExhaustedDialog(order);
                                } else {
                                    //proceed for Re Attempt
                                    showReAttemptConfirmDialog(order);
                                }
                            }

                        }
                    } else if (order.getOrderType().equalsIgnoreCase("DELIVER")) {
                        // DELIVER orders at the pickup location stop on PICKEDUP, INTRANSIT or
                        // DELIVERED. Any order type other than PICKUP or DELIVER, or a location
                        // type matching neither constant, leads to no response at all.
                        if (order.getDeliveryTypeCd().equalsIgnoreCase(NorvaLiaConstants.PICKUP_LOCATION_TYPE)) {
                            if (order.getCurrentOrderStatus().equalsIgnoreCase("PICKEDUP")) {
                                //pickup completed
                                mView.showSnackbar(CommonUtility.getLocalizedString("pickup_completed", context.getString(R.string.pickup_completed), labelsRepository), SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.BOTTOM, 0);
                            } else if (order.getCurrentOrderStatus().equalsIgnoreCase("INTRANSIT") || order.getCurrentOrderStatus().equalsIgnoreCase("DELIVERED")) {
                                //never attempt
                                mView.showSnackbar(CommonUtility.getLocalizedString("order_completed", context.getString(R.string.order_completed), labelsRepository), SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.BOTTOM, 0);
                            } else {
                                if (order.getNoOfAttempts() >= order.getMaxAttemptAllowed()) {
                                    //show attempts exhausted dialog
                                    showAttemptsExhaustedDialog(order);
                                } else {
                                    //proceed for Re Attempt
                                    showReAttemptConfirmDialog(order);
                                }
                            }
                        } else if (order.getDeliveryTypeCd().equalsIgnoreCase(NorvaLiaConstants.DELIVERY_LOCATION_TYPE)) {
                            if ("NOTPICKEDUP".equalsIgnoreCase(order.getLocationStatusCd())) {
                                //if deliver order is not picked up
                                mView.showSnackbar(CommonUtility.getLocalizedString("first_pickup_the_order", context.getString(R.string.first_pickup_the_order), labelsRepository), SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.BOTTOM, 0);
                            } else if (order.getCurrentOrderStatus().equalsIgnoreCase("DELIVERED")) {
                                //if order delivered
                                mView.showSnackbar(CommonUtility.getLocalizedString("order_completed", context.getString(R.string.order_completed), labelsRepository), SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.BOTTOM, 0);
                            } else //check attempt count
                            {
                                if (order.getNoOfAttempts() >= order.getMaxAttemptAllowed()) {
                                    //show attempts exhausted dialog
                                    showAttemptsExhaustedDialog(order);
                                } else {
                                    //proceed for Re Attempt
                                    showReAttemptConfirmDialog(order);
                                }
                            }
                        }

                    }
                }
            });

            // The button text is set again on each bind from the cached REATTEMPT label.
            tvMenuReAttempt.setText(REATTEMPT);

        }

        /**
         * Empty handler; the binding attaches it, debounced, to taps on the swipe layout.
         */
        @OnClick({R.id.swipe_menu_layout})
        public void onItemClick() {

        }

        @OnClick({R.id.llOrderDetails})
        public void onClick() {

            try {
                // If getAdapterPosition() returns -1 while the row is being laid out, the lookup
                // throws, and the catch below only logs the exception.
                if (shipmentLocationsList.size() != 0) {
                    Logger5.debug(TAG, "RecyclerViewHolder onClick:  DMLIST - " + shipmentLocationsList.get(getAdapterPosition()));
                }
            } catch (Exception e1) {
                Logger5.error(e1);
            }

        }

        @OnLongClick({R.id.llOrderDetails})
        public boolean onLongClick() {

            // Passes the long-pressed order to the listener and reports any failure to the crash
            // reporter. Returning true marks the long press as consumed either way.
            if (shipmentLocationsList != null && !shipmentLocationsList.isEmpty()) {
                try {
                    mInCompleteOrderListClickListener.onItemLongClicked(shipmentLocationsList.get(getAdapterPosition()));
                } catch (Exception e1) {
                    CrashReporter.getInstance().logError(e1.getMessage());
                }
            }
            return true;
        }

        RecyclerViewHolder(View view) {
            super(view);
            // Binding must happen before tvAddress is used on the next line.
            ButterKnife.bind(this, view);
            if (maxLines >= 0) {
                tvAddress.setMaxLines(maxLines);
            }
        }

        @Override
        public void onSwipeClosed() {
            // Swipe state callbacks tint the details area: white when the menu is closed,
            // translucent grey while it is open.
            rlDetails.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        @Override
        public void onSwipeOpened() {
            rlDetails.setBackgroundColor(ContextCompat.getColor(context, R.color.transparentGrey));
        }

    }
}
