/*
 * Shows a customer's past shipments in a RecyclerView and opens a shipment's detail screen when
 * its row is tapped. The constructor keeps the caller's list as its backing store and resolves
 * three localized labels. onBindViewHolder passes each entry to bindOrder, which first resets the
 * row to defaults, then fills it from the shipment and attaches a click listener. appendOrders
 * grows the same list as later pages arrive and reports only the new range to the RecyclerView.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentCustomerHistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.customerOrderDetails.CustomerOrderDetailsTabActivity;

import java.util.List;

import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.CustomerOrderDetails;
import unnamed.DateUtils2;
import unnamed.DeliveryItemsResponse.ShipmentDetails;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import androidx.core.content.ContextCompat;

public class CustomerHistoryAdapter extends RecyclerView.Adapter {

    private final String TAG = "CUSTOMER_HISTORY";

    private Context context;
    /**
     * This is the caller's list itself, not a copy. appendOrders adds into it, so it must be
     * mutable, and the caller sees those additions.
     */
    private List<ShipmentDetails> mOrderList;
    /**
     * Localized labels filled by loadLabels. They stay null if the context was null at
     * construction.
     */
    private String NA, DELIVER, PICKUP;
    private LabelsRepository labelsRepository;
    public ClientPropertyRepository clientPropertyRepository;

    public CustomerHistoryAdapter(Context context, LabelsRepository labelsRepository, ClientPropertyRepository clientPropertyRepository, List<ShipmentDetails> orderList) {
        this.context = context;
        this.labelsRepository = labelsRepository;
        this.clientPropertyRepository = clientPropertyRepository;
        this.mOrderList = orderList;
        loadLabels();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger5.debug(TAG, "onCreateViewHolder: " + mOrderList.size());
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (inflater != null) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            view = inflater.inflate(R.layout.row_completed_incompleted_order_layout, parent, false);
        }
        return new RecyclerViewHolder(view);
    }

    /**
     * Each label is resolved by key through CommonUtility with labelsRepository, given the bundled
     * string resource of the same name alongside it.
     */
    public final void loadLabels() {
        if (context != null) {
            NA = CommonUtility.getLocalizedString("NA",
                    context.getResources().getString(R.string.NA), labelsRepository);
            DELIVER = CommonUtility.getLocalizedString("DELIVER_TYPE",
                    context.getResources().getString(R.string.DELIVER_TYPE), labelsRepository);
            PICKUP = CommonUtility.getLocalizedString("PICKUP_TYPE",
                    context.getResources().getString(R.string.PICKUP_TYPE), labelsRepository);
        }
    }

    /**
     * Appends to the shared backing list and notifies only the new positions. For example, with 20
     * rows and 20 new orders, positions 20 to 39 are reported as inserted, so the existing rows
     * are not rebound. An empty list notifies a range of zero.
     */
    public void appendOrders(List<ShipmentDetails> newOrders) {
        int start = mOrderList.size();
        mOrderList.addAll(newOrders);
        notifyItemRangeInserted(start, newOrders.size());
    }

    /**
     * Resets the client, address, ETA and order texts to NA, hides the notes icon and removes the
     * click listener before filling anything. A recycled holder therefore keeps none of these from
     * its previous shipment, and a null shipment shows NA with no click action.
     */
    public final void bindOrder(RecyclerViewHolder holder, final ShipmentDetails shipment) {
        holder.tvClientName.setText(NA);
        holder.tvAddress.setText(NA);
        holder.tvETA.setText(NA);
        holder.tvOrderName.setText(NA);
        holder.icNotes.setVisibility(View.GONE);
        holder.llOrderDetails.setOnClickListener(null);

        if (shipment != null) {
            String clientName = shipment.getClientNodeName();
            String orderName = shipment.getOrderNo();
            String address = shipment.getAddress();
            holder.tvClientName.setText(clientName);
            holder.tvAddress.setText(address);
            holder.tvOrderName.setText(orderName);

            // An end time window of 0 counts as absent and leaves the ETA at NA. Any other value
            // is formatted as day, short month name, then 12-hour time with an AM/PM marker.
            if (shipment.getEndTimeWindow() != 0) {
                String formatDate = DateUtils2.formatDate(shipment.getEndTimeWindow(), "dd MMM, hh:mm aa");
                holder.tvETA.setText(formatDate);
                Logger5.debug(TAG, "shipmentLocationDTOsBean " + " ETA " + shipment.getEndTimeWindow());
            } else {
                Logger5.debug(TAG, "shipmentLocationDTOsBean " + "else" + " ETA is null or empty ");
            }

            Logger5.debug(TAG, "Shipment Location:- " + shipment.toString());
            // The delivery type is compared case-insensitively. A delivery location gets the
            // deliver label on the theme_blue marker and a pickup location gets the pickup label
            // on the sidebarYellow marker. Any other value leaves the type text and marker as they
            // were.
            if ("DELIVERYLOCATION".equalsIgnoreCase(shipment.getDeliveryTypeCd())) {
                holder.tvOrderType.setText(DELIVER);
                holder.tvOrderType.setTextColor(ContextCompat.getColor(context,
                        R.color.order_label));
                holder.viewOrderType.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.theme_blue));
            } else if ("PICKUPLOCATION".equalsIgnoreCase(shipment.getDeliveryTypeCd())) {
                holder.tvOrderType.setText(PICKUP);
                holder.tvOrderType.setTextColor(ContextCompat.getColor(context,
                        R.color.order_label));
                holder.viewOrderType.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.sidebarYellow));
            }

            Logger5.info(TAG, "setData: " + shipment.getPackageStatusCd());

            // The listener captures this shipment, so each row opens the details of the shipment
            // it was last bound to.
            holder.llOrderDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies shipment fields into a CustomerOrderDetails parcel. The order number
                    // fills both the client shipment id and the order number, and the shipment
                    // details id fills both the shipment id and the order id.
                    CustomerOrderDetails customerOrderDetails = new CustomerOrderDetails();
                    customerOrderDetails.setOrderType(shipment.getDeliveryTypeCd());
                    customerOrderDetails.setOrderStatus(shipment.getPackageStatusCd());
                    customerOrderDetails.setDeliveryMediumName(shipment.getDeliveryMediumName());
                    customerOrderDetails.setPaymentType(shipment.getPaymentType());
                    customerOrderDetails.setClientShipmentId(shipment.getOrderNo());
                    customerOrderDetails.setDeliveryTime(shipment.getCheckOutTime());
                    customerOrderDetails.setShipmentId(shipment.getShipmentDetailsId());
                    customerOrderDetails.setAttemptCount(shipment.getNoOfAttempts());
                    customerOrderDetails.setPaymentAmount(String.valueOf(shipment.getActualCashAmount()));
                    customerOrderDetails.setOrderNo(shipment.getOrderNo());
                    customerOrderDetails.setOrderId(shipment.getShipmentDetailsId());

                    Intent myIntent1 = new Intent(context, CustomerOrderDetailsTabActivity.class);
                    Bundle bundle = new Bundle();
                    // The parcel travels under the key "orderDetails", which the detail screen
                    // must use to read it.
                    bundle.putParcelable("orderDetails", customerOrderDetails);
                    myIntent1.putExtras(bundle);
                    context.startActivity(myIntent1);
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Null entries are bound too, so their holder is reset to the NA defaults.
        if (mOrderList.get(position) != null) {
            Logger5.debug(TAG, "onBindViewHolder: " + mOrderList.get(position).toString());
        }
        // Every holder comes from onCreateViewHolder, so this cast holds.
        bindOrder((RecyclerViewHolder) holder, mOrderList.get(position));
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llOrderDetails)
        LinearLayout llOrderDetails;
        @BindView(R.id.rlDetails)
        RelativeLayout rlDetails;
        @BindView(R.id.viewOrderType)
        ImageView viewOrderType;
        @BindView(R.id.tvClientName)
        TextView tvClientName;
        @BindView(R.id.tvETA)
        TextView tvETA;
        @BindView(R.id.tvOrderName)
        TextView tvOrderName;
        @BindView(R.id.tvOrderType)
        TextView tvOrderType;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.ic_arrow)
        ImageView ic_arrow;
        @BindView(R.id.icNotes)
        ImageView icNotes;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through
            // CustomerHistoryAdapter$RecyclerViewHolder_ViewBinding before the lines below use
            // them.
            ButterKnife.bind(this, itemView);
            // The arrow is invisible but keeps its space, the notes icon takes no space, and
            // addresses wrap to at most two lines.
            ic_arrow.setVisibility(View.INVISIBLE);
            icNotes.setVisibility(View.GONE);
            tvAddress.setMaxLines(2);
        }
    }
}
