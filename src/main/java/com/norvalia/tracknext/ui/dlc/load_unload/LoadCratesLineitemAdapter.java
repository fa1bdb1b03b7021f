/*
 * A crates line-item adapter that adds construction overloads and its own row inflation to
 * CratesLineitemAdapter. Each of the four constructors forwards a different subset of its
 * arguments to the matching parent constructor, so the overload a caller picks decides which
 * options the parent receives. Every constructor also keeps the data source in a field of this
 * class. onCreateViewHolder inflates the crate line-item row and sets its arrow and section icons
 * before any binding happens.
 */
package com.norvalia.tracknext.ui.dlc.load_unload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvalia.tracknext.R;

import java.util.List;

import unnamed.ClientPropertyRepository;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.MetricConversionRepository;
import unnamed.CratesLineitemDataSource;
import unnamed.ShipmentLocationRepository2;

public class LoadCratesLineitemAdapter extends CratesLineitemAdapter<CratesLineitemAdapter.CratesLineitemViewHolder> {

    private static final String TAG = "c";
    /**
     * Every constructor stores here the same data source it passes to the parent.
     */
    private CratesLineitemDataSource mICrateLineitemDataManager;

    /**
     * Widest overload: besides the arguments shared by all four, it forwards uomWeight, uomVolume,
     * dataHelper, fullpalletEntireQuantity, enableLotNo and menuAccessModule to the parent, in
     * that order after clientPropertyRepository and menuAccessRepository.
     */
    public LoadCratesLineitemAdapter(CratesLineitemDataSource mICrateLineitemDataManager,
                                     long shipmentId, long[] originalGroups, Context mContext, OnCrateOrderClickListener onOrderClickListener,
                                     String permission, boolean disablePickup, boolean disableReturn, boolean disableDelivery, boolean hideLineItem,
                                     final LabelsRepository stringProvider, final MetricConversionRepository metricConversionRepository, final ClientPropertyRepository clientPropertyRepository,
                                     MenuAccessRepository menuAccessRepository, final String uomWeight, final String uomVolume, final ShipmentLocationRepository2 dataHelper, boolean fullpalletEntireQuantity,
                                     boolean enableLotNo, List<String> menuAccessModule) {
        super(mICrateLineitemDataManager, mContext, onOrderClickListener, permission, disablePickup,
                disableReturn, disableDelivery, hideLineItem, stringProvider, metricConversionRepository,
                clientPropertyRepository, menuAccessRepository, uomWeight, uomVolume, dataHelper, fullpalletEntireQuantity, enableLotNo, menuAccessModule);
        this.mICrateLineitemDataManager = mICrateLineitemDataManager;
    }


    /**
     * This overload forwards useProductBarcodeAsQrBarcode between metricConversionRepository and
     * clientPropertyRepository, and passes enableLotNo last.
     */
    public LoadCratesLineitemAdapter(CratesLineitemDataSource mICrateLineitemDataManager, long shipmentId, long[] originalGroups,
                                     Context mContext, OnCrateOrderClickListener onOrderClickListener, String permission, boolean disablePickup,
                                     boolean disableReturn, boolean disableDelivery, boolean hideLineItem, final LabelsRepository stringProvider,
                                     final MetricConversionRepository metricConversionRepository, boolean useProductBarcodeAsQrBarcode, final ClientPropertyRepository clientPropertyRepository,
                                     MenuAccessRepository menuAccessRepository, boolean enableLotNo) {
        super(mICrateLineitemDataManager, mContext, onOrderClickListener, permission, disablePickup,
                disableReturn, disableDelivery, hideLineItem, stringProvider, metricConversionRepository, useProductBarcodeAsQrBarcode,
                clientPropertyRepository, menuAccessRepository, enableLotNo);
        this.mICrateLineitemDataManager = mICrateLineitemDataManager;
    }


    /**
     * Smallest overload: it forwards only the shared arguments, ending with
     * clientPropertyRepository and menuAccessRepository.
     */
    public LoadCratesLineitemAdapter(CratesLineitemDataSource mICrateLineitemDataManager, long shipmentId, long[] originalGroups, Context mContext, OnCrateOrderClickListener onOrderClickListener,
                                     String permission, boolean disablePickup, boolean disableReturn, boolean disableDelivery, boolean hideLineItem, final LabelsRepository stringProvider,
                                     final MetricConversionRepository metricConversionRepository, final ClientPropertyRepository clientPropertyRepository, MenuAccessRepository menuAccessRepository) {
        super(mICrateLineitemDataManager, mContext, onOrderClickListener, permission, disablePickup, disableReturn,
                disableDelivery, hideLineItem, stringProvider, metricConversionRepository, clientPropertyRepository, menuAccessRepository);
        this.mICrateLineitemDataManager = mICrateLineitemDataManager;
    }


    /**
     * Differs from the previous overload only by featureEnabled before menuAccessRepository; that
     * extra boolean is what lets Java tell the two apart at the call site, and the parent receives
     * it in the same position.
     */
    public LoadCratesLineitemAdapter(CratesLineitemDataSource mICrateLineitemDataManager, long shipmentId, long[] originalGroups, Context mContext, OnCrateOrderClickListener onOrderClickListener,
                                     String permission, boolean disablePickup, boolean disableReturn, boolean disableDelivery, boolean hideLineItem, final LabelsRepository stringProvider,
                                     final MetricConversionRepository metricConversionRepository, final ClientPropertyRepository clientPropertyRepository, boolean featureEnabled,
                                     MenuAccessRepository menuAccessRepository) {
        super(mICrateLineitemDataManager, mContext, onOrderClickListener, permission, disablePickup, disableReturn,
                disableDelivery, hideLineItem, stringProvider, metricConversionRepository, clientPropertyRepository, featureEnabled, menuAccessRepository);
        this.mICrateLineitemDataManager = mICrateLineitemDataManager;
    }

    @Override
    public CratesLineitemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created from the first parent's context and then reused for all later
        // rows.
        if (layoutInflater == null) {
            layoutInflater =
                    (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // attachToRoot is false because RecyclerView adds the returned row view to the list
        // itself; attaching here as well would give the view a parent too early.
        View view = layoutInflater.inflate(R.layout.row_crates_lineitem,
                parent, false);
        CratesLineitemViewHolder itemViewHolder = new CratesLineitemViewHolder(view);

        // The six icons are set once per holder creation, not on each bind, so a reused holder
        // keeps these drawables unless later code replaces them.
        itemViewHolder.imageViewCrateExpandableArrow.setImageResource(R.drawable.ic_down_arrow);
        itemViewHolder.imageViewExpandableOrderArrow.setImageResource(R.drawable.ic_down_arrow);
        itemViewHolder.imageViewLineItemTitle.setImageResource(R.drawable.ic_items);
        itemViewHolder.imageViewCrateIcon.setImageResource(R.drawable.ic_crates);
        itemViewHolder.imageViewOrderIcon.setImageResource(R.drawable.ic_order_box);
        itemViewHolder.imageViewLineItemBarcodeIcon.setImageResource(R.drawable.ic_barcode_gray);
        return itemViewHolder;
    }

}
