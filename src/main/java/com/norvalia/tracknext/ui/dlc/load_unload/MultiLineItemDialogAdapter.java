/*
 * Lists rows for choosing among several line items. Each row shows its order number, its crate
 * code, and a filled or empty check for its scanned flag. The list is the caller's own and is read
 * directly on every bind and count. A tap on a row reports that row's adapter position to the
 * public listener.
 */
package com.norvalia.tracknext.ui.dlc.load_unload;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvalia.tracknext.R;

import java.util.List;

import unnamed.ExpandableRowData;
import unnamed.OnItemClickListener;

public class MultiLineItemDialogAdapter extends RecyclerView.Adapter<MultiLineItemDialogAdapter.MultiLineItemViewHolder> {

    /**
     * Held by reference, so the caller's later changes show once this adapter is notified.
     */
    private List<ExpandableRowData> duplicateItemsList;
    public OnItemClickListener listener;

    public MultiLineItemDialogAdapter(List<ExpandableRowData> mOrderMultiLineItemList, OnItemClickListener listener) {
        this.duplicateItemsList = mOrderMultiLineItemList;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MultiLineItemViewHolder holder, int position) {

        ExpandableRowData item = duplicateItemsList.get(position);

        holder.tv_order_no.setText(item.getOrderNo());
        holder.tv_crate_no.setText(item.getCrateCd());

        // Both branches set the icon, so a recycled holder never keeps the previous row's check
        // state.
        if (item.scanned)
            holder.iv_check.setImageResource(R.drawable.ic_check_filled);
        else
            holder.iv_check.setImageResource(R.drawable.ic_check_empty);

    }

    @Override
    public MultiLineItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_multiple_line_item, parent, false);

        return new MultiLineItemViewHolder(itemView);

    }

    @Override
    public int getItemCount() {
        return duplicateItemsList.size();
    }

    public class MultiLineItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_crate_no)
        TextView tv_crate_no;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public MultiLineItemViewHolder(View itemView) {
            super(itemView);

            // ButterKnife.bind fills the three @BindView fields above; they must not be private
            // for that binding to assign them.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so it may be replaced or cleared after
                    // construction. getAdapterPosition can be RecyclerView.NO_POSITION (-1) during
                    // a pending layout change and is passed on unchanged.
                    if (getOuterAdapter().listener != null)
                        getOuterAdapter().listener.onItemClick(getAdapterPosition());
                }
            });
        }

        final MultiLineItemDialogAdapter getOuterAdapter() {
            return MultiLineItemDialogAdapter.this;
        }
    }
}
