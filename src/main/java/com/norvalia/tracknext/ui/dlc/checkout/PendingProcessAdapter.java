/*
 * Shows a checkout list of pending processes, one row per item, each with an icon, a name, and a
 * mandatory label only when the item requires it. The label text is resolved once in the
 * constructor. Tapping a row logs an analytics event and passes that item's id to the
 * CheckoutCallbacks. The adapter reads the list it was given directly, so the item count and
 * positions follow that list.
 */
package com.norvalia.tracknext.ui.dlc.checkout;

import android.content.Context;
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

import unnamed.AnalyticsUtility;
import unnamed.CommonUtility;
import androidx.core.content.ContextCompat;
import unnamed.CheckoutCallbacks;
import unnamed.LabelsRepository;
import unnamed.PendingProcess;

public class PendingProcessAdapter extends RecyclerView.Adapter<PendingProcessAdapter.PendingProcessViewHolder> {

    private static final String TAG = "PendingProcessAdapter";

    private final List<PendingProcess> pendingProcessList;
    private final Context mContext;
    private final CheckoutCallbacks mItemClickCallback;
    private final String LABEL_MANDATORY;
    private String lifeCycleModelDisplayName;

    private AnalyticsUtility analyticsUtility;

    public PendingProcessAdapter(CheckoutCallbacks itemClickCallback, List<PendingProcess> list,
                                 Context context, LabelsRepository stringTranslatorUser, AnalyticsUtility analyticsUtility) {
        this.pendingProcessList = list;
        this.mContext = context;
        // Localized once here, with the bundled Mandatory string resource as the fallback, so
        // every bound row reuses the same text.
        LABEL_MANDATORY = CommonUtility.getLocalizedString("Mandatory", mContext.getString(R.string.Mandatory), stringTranslatorUser);
        this.mItemClickCallback = itemClickCallback;
        this.analyticsUtility = analyticsUtility;
    }

    @Override
    public void onBindViewHolder(PendingProcessViewHolder holder, final int position) {
        final PendingProcess pendingProcess = pendingProcessList.get(position);

        // getIconResId must return a drawable resource id that resolves in mContext.
        holder.iv_process_icon.setImageDrawable(ContextCompat.getDrawable(mContext, pendingProcess.getIconResId()));

        // Both branches set visibility explicitly because a recycled holder may still show the
        // label from an earlier mandatory item.
        if (pendingProcess.isMandatory()) {
            holder.tv_mandatory.setVisibility(View.VISIBLE);
            holder.tv_mandatory.setText(LABEL_MANDATORY);
        } else {
            holder.tv_mandatory.setVisibility(View.GONE);
        }

        // Overwritten on every bind, so the field holds the name of whichever row was bound most
        // recently.
        lifeCycleModelDisplayName = pendingProcess.getName();
        holder.tv_process_name.setText(lifeCycleModelDisplayName);
    }

    @Override
    public PendingProcessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.row_item_pending_process, parent, false);
        return new PendingProcessViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return pendingProcessList.size();
    }

    public class PendingProcessViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_process_name) TextView tv_process_name;
        @BindView(R.id.tv_mandatory) TextView tv_mandatory;
        @BindView(R.id.iv_process_icon) ImageView iv_process_icon;


        public PendingProcessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Hidden until onBindViewHolder decides for each item.
            tv_mandatory.setVisibility(View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than captured at creation, since a recycled holder
                    // may stand for a different item; NO_POSITION occurs during removal or a
                    // pending layout, and such clicks are ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    analyticsUtility.trackEvent("DLC_PendingProcess_Click");
                    mItemClickCallback.redirect(pendingProcessList.get(position).getId());
                }
            });
        }
    }
}
