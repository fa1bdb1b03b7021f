/*
 * Feeds a RecyclerView from a list of shipment data supplied by the caller. It inflates one row
 * per entry and fills it with the client name, the address, the order number or manifest label,
 * and a selection icon. A tap on a row's details area reports that row's position back to the
 * context through ScanResultView. The adapter itself only redraws what the list currently holds.
 */
package com.norvalia.tracknext.ui.orderScan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvalia.tracknext.R;

import java.util.List;

import unnamed.ScanResultView;
import unnamed.ApiResponse;
import unnamed.CommonUtility;
import androidx.core.content.ContextCompat;
import unnamed.LabelsRepository;

/**
 * Lists scanned shipments or manifests, each with a checked or unchecked icon. Row taps are passed
 * to the context as a ScanResultView.
 */
public class OrderScanDataAdapter extends RecyclerView.Adapter<OrderScanDataAdapter.OrderScanViewHolder> {

    /**
     * Kept by reference, not copied, so the caller's later changes to the list show once the
     * adapter is notified.
     */
    private List<ApiResponse.ShipmentData> orderScanList;
    private ScanResultView adapterCommunicationCallback;
    private Context mContext;
    private LabelsRepository labelsRepository;

    public OrderScanDataAdapter(Context context, List<ApiResponse.ShipmentData> orderScanList, LabelsRepository labelsRepository) {
        // The context must implement ScanResultView. Any other context throws
        // ClassCastException here.
        this.adapterCommunicationCallback = (ScanResultView) context;
        this.orderScanList = orderScanList;
        this.mContext = context;
        this.labelsRepository = labelsRepository;
    }

    @NonNull
    @Override
    public OrderScanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View itemView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.row_order_scan, parent, false);
        return new OrderScanViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OrderScanViewHolder holder, int position) {

        final ApiResponse.ShipmentData orderScan = orderScanList.get(position);

        // A null entry sets nothing, so the recycled row keeps whatever was last bound to it.
        if (orderScan != null) {

            holder.tvClientName.setText(orderScan.getDestClientNodeName());
            holder.tvAddress.setText(orderScan.getDestinationAddr());

            // A manifest row shows the localized label, a colon and the manifest id, for example
            // the label followed by " : 42". Other rows show just the order number.
            if (orderScan.isManifest()) {
                String manifest = CommonUtility.getLocalizedString("manifest_s", mContext.getString(R.string.manifest_singular), labelsRepository);
                holder.tvOrderName.setText(manifest + " : " + orderScan.getManifestId());
            } else {
                holder.tvOrderName.setText(orderScan.getOrderNo());

            }

            // Both branches set an icon, so a recycled row never keeps the selection state of its
            // previous entry.
            if (orderScan.isChecked()) {
                holder.iv_selection.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_check_filled));
            } else {
                holder.iv_selection.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_check_empty));
            }
        }
    }

    @Override
    public int getItemCount() {
        return orderScanList.size();
    }

    /**
     * Non-static so its click listener can reach the adapter's callback field.
     */
    public class OrderScanViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llOrderDetails)
        LinearLayout llOrderDetails;
        @BindView(R.id.tvClientName)
        TextView tvClientName;
        @BindView(R.id.tvOrderName)
        TextView tvOrderName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.iv_selection)
        ImageView iv_selection;

        public OrderScanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            llOrderDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, while the
                    // row is being removed or laid out again. That value is passed on unchanged.
                    if (adapterCommunicationCallback != null)
                        adapterCommunicationCallback.onItemCheckChanged(getAdapterPosition());
                }
            });
        }
    }

}
