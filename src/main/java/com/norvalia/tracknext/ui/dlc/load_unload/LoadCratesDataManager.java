/*
 * Supplies rows, shipment locations and crates to the crates line-item adapter, and handles the
 * adapter's order clicks. Locations sit in one list indexed by group position. Each order or crate
 * lookup tries positions first and, when a position is out of range, falls back to a search by
 * shipment id and mapping id. Clicking an order row reads the location's stored status through
 * dataHelper, then flips the row's scanned flag or shows a snackbar, and finally redraws the whole
 * adapter.
 */
package com.norvalia.tracknext.ui.dlc.load_unload;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.tracknext.R;

import java.util.List;

import unnamed.CommonUtility;
import unnamed.ExpandableRowData;
import unnamed.LabelsRepository;
import unnamed.NorvaLiaConstants;
import unnamed.Logger5;
import unnamed.CratesLineitemDataSource;
import unnamed.ShipmentCrateMobileDto;
import unnamed.ShipmentLineItemDto;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationDao2;
import unnamed.ShipmentStatus;
import unnamed.SnackbarHelper;

public class LoadCratesDataManager implements CratesLineitemDataSource, CratesLineitemAdapter.OnCrateOrderClickListener {

    /**
     * Source of the ShipmentStatus that decides whether an order click may toggle the row.
     */
    public ShipmentLocationDao2 dataHelper;
    public LabelsRepository stringProvider;
    /**
     * Parent view for the snackbars shown when a location is already loaded or unloaded.
     */
    public LinearLayout snackbarContainer;
    private static final String TAG = "b";


    private Context mContext;
    private String TYPE;
    private LoadCratesLineitemAdapter loadCratesLineitemAdapter;
    private RecyclerView.LayoutManager recyclerViewLayoutManager;
    /**
     * Group list: index i holds the location for group position i, and shipmentDetailsId is the
     * key for id lookups.
     */
    private List<ShipmentLocationBean> mOrderCrateShipmentLocationList;
    /**
     * Flat row list behind getRowCount and getRowData; when null, both report no rows.
     */
    private List<ExpandableRowData> expandableRowDataList;


    @Override
    public ShipmentLineItemDto getLineItemObject(long shipmentId, long shipmentMappingId, long shipmentLineItemId,
                                            int groupPosition, int childPosition, int itemPosition) {
        // Always null, so this source supplies no line items.
        return null;
    }

    @Override
    public ShipmentLocationBean getOrderObject(long shipmentId, int groupPosition) {

        // A location found by position is returned without checking that its shipmentDetailsId
        // equals shipmentId.
        ShipmentLocationBean ordersDTO = getLocationAt(groupPosition);

        if (ordersDTO == null) {

            Logger5.debug(TAG, "getOrderObject orderData by position is null " + (ordersDTO == null));
            // In case orderData by position comes null, find match by shipmentDetailsId
            return findLocationById(shipmentId);

        }

        return ordersDTO;

    }

    @Override
    public ExpandableRowData getRowData(int position) {
        if (expandableRowDataList == null)
            return null;
        // position must be from 0 to getRowCount() - 1, since List.get throws outside that range.
        return expandableRowDataList.get(position);
    }

    @Override
    public void onCrateStatusClick(ExpandableRowData model, final int groupViewHolderPosition) {
    }

    @Override
    public void onOrderStatusClick(ExpandableRowData model, final int groupViewHolderPosition) {

        Logger5.debug(TAG, "onOrderStatusClick pos - " + groupViewHolderPosition + " b4 =  " + model.scanned);

        // Toggle the scanned flag depending on the location's load/unload status
        toggleOrderChecked(model, groupViewHolderPosition);
        // notifyDataSetChanged redraws every row, so the new check state shows even though only
        // one model changed.
        loadCratesLineitemAdapter.notifyDataSetChanged();

    }

    @Override
    public void onLineItemStatusClick(ExpandableRowData model, final int groupViewHolderPosition) {

    }

    @Override
    public void onOrderClick(ExpandableRowData model, final int groupViewHolderPosition) {
        Logger5.debug(TAG, "onOrderCrateClick b4 = " + model.scanned);

        // Toggle the scanned flag depending on the location's load/unload status
        toggleOrderChecked(model, groupViewHolderPosition);
        loadCratesLineitemAdapter.notifyDataSetChanged();
    }

    /**
     * The first if/else pair decides the toggle and the second decides the message, and both never
     * fire for one status. Pickup: loaded status 0 flips scanned, while 1 shows the already-loaded
     * snackbar. Delivery: unloaded status -1 flips scanned, while 1 shows the already-unloaded
     * snackbar. Any other combination, such as a pickup with loaded status -1, changes nothing and
     * shows nothing. Type codes are compared ignoring case.
     */
    public final void toggleOrderChecked(ExpandableRowData model, final int groupViewHolderPosition) {

        {

            ShipmentLocationBean shipmentLocationBean = getLocationAt(groupViewHolderPosition);
            Logger5.debug(TAG, "onOrderCrateClick ShipmentLocationId = " + shipmentLocationBean.getShipmentLocationId());
            // The status is fetched by the location's shipmentLocationId, not by the
            // shipmentDetailsId that the other lookups here use.
            ShipmentStatus shipmentStatus = dataHelper.findById(shipmentLocationBean.getShipmentLocationId());
            String msg = mContext.getString(R.string.items_already_added);

            if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentStatus.getDeliveryTypeCd())
                    && shipmentStatus.getLoadedStatus() == 0) {
                model.scanned = !model.scanned;
            } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentStatus.getDeliveryTypeCd())
                    && shipmentStatus.getUnloadedStatus() == -1) {
                model.scanned = !model.scanned;
            }

            if (NorvaLiaConstants.PICKUP_LOCATION_TYPE.equalsIgnoreCase(shipmentStatus.getDeliveryTypeCd()) &&
                    shipmentStatus.getLoadedStatus() == 1) {
                // Display Message
                msg = CommonUtility.getLocalizedString("items_already_loaded", mContext.getString(R.string.items_already_loaded), stringProvider);
                SnackbarHelper.show(mContext, snackbarContainer, msg,
                        SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.BOTTOM, -1).show();
            } else if (NorvaLiaConstants.DELIVERY_LOCATION_TYPE.equalsIgnoreCase(shipmentStatus.getDeliveryTypeCd()) &&
                    shipmentStatus.getUnloadedStatus() == 1) {
                // Display Message
                msg = CommonUtility.getLocalizedString("items_already_unloaded", mContext.getString(R.string.items_already_unloaded), stringProvider);
                SnackbarHelper.show(mContext, snackbarContainer, msg,
                        SnackbarHelper.MessageType.INFO, SnackbarHelper.MessagePosition.BOTTOM, -1).show();
            }
        }

    }

    /**
     * Finds the location whose shipmentDetailsId equals shipmentId, then returns its first crate
     * whose mapping id equals shipmentMappingId. For example, ids 42 and 7 give the crate with
     * mapping id 7 under location 42. The result is null when either match is missing.
     */
    public final ShipmentCrateMobileDto findCrateLineItem(long shipmentId, long shipmentMappingId) {

        Logger5.debug(TAG, "getCRate shipmentId " + shipmentId + "shipmentMappingId " + shipmentMappingId);
        ShipmentLocationBean ordersDTO = findLocationById(shipmentId);

        if (ordersDTO != null) {
            Logger5.debug(TAG, "getCRate getShipmentDetailsId() == shipmentId " + shipmentId);
            for (ShipmentCrateMobileDto cratesDTO : ordersDTO.getShipmentCrateMobileDTOsBeans()) {
                if (shipmentMappingId == cratesDTO.getShipmentMappingId()) {
                    Logger5.debug(TAG, "getCRate getShipmentMappingId() == shipmentMappingId " + shipmentMappingId);
                    return cratesDTO;
                }
            }
        }

        return null;
    }

    /**
     * Both levels are bounds-checked. With three crates under the group, childPosition 0 to 2
     * returns a crate, while -1 or 3 returns null instead of throwing.
     */
    public final ShipmentCrateMobileDto findCrateByPosition(int groupPosition, int childPosition) {
        ShipmentLocationBean ordersDTO = getLocationAt(groupPosition);
        ShipmentCrateMobileDto cratesDTO = null;

        if (ordersDTO != null) {
            List<ShipmentCrateMobileDto> crateList = ordersDTO.getShipmentCrateMobileDTOsBeans();
            if ((childPosition > -1 && childPosition < crateList.size())) {
                cratesDTO = crateList.get(childPosition);
            }
        }
        return cratesDTO;
    }

    @Override
    public int getRowCount() {
        // Reports zero rows until the row list is set, matching getRowData's null return.
        if (expandableRowDataList == null)
            return 0;
        return expandableRowDataList.size();
    }

    @Override
    public String getCurrentMode() {
        return null;
    }

    /**
     * Linear scan that returns the first location with this shipmentDetailsId, so a later
     * duplicate is never returned.
     */
    public final ShipmentLocationBean findLocationById(long shipmentDetailsId) {
        for (ShipmentLocationBean shipmentLocationBean : mOrderCrateShipmentLocationList) {
            if (shipmentLocationBean.getShipmentDetailsId() == shipmentDetailsId)
                return shipmentLocationBean;
        }
        return null;
    }

    public final ShipmentLocationBean getLocationAt(int position) {
        // Out-of-range positions return null rather than throwing. getOrderObject and getCrateObject
        // rely on this to fall back to an id lookup.
        if ((position > -1 && position < mOrderCrateShipmentLocationList.size())) {
            return mOrderCrateShipmentLocationList.get(position);
        }
        return null;
    }

    @Override
    public ShipmentCrateMobileDto getCrateObject(long shipmentId, long shipmentMappingId, int groupPosition, int childPosition) {

        ShipmentCrateMobileDto cratesDTO = findCrateByPosition(groupPosition, childPosition);
        if (cratesDTO != null) {
            return cratesDTO;
        }

        Logger5.debug(TAG, "getCrateObject cratesData by position is null " + (cratesDTO == null));
        // In case crateData by position comes null, find match by shipmentMappingId
        return findCrateLineItem(shipmentId, shipmentMappingId);
    }

}
