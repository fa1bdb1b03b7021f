/*
 * Renders the load and unload tree one row at a time from a shared CratesLineitemDataSource.
 * onBindViewHolder fetches the ExpandableRowData for a position. bindRowData then clears the
 * holder with resetHolder, picks the order, crate or line item section by row type, fills it from
 * the bean the data source returns, and writes processed and total counts back into that row
 * object. bindClickListeners routes taps to the OnCrateOrderClickListener, which decides what
 * expanding means, and the adapter only swaps the arrow image afterwards. Behaviour flags come
 * from whichever constructor is used and from access and client property checks made once at
 * construction, and a payload bind skips drawing and only reattaches listeners.
 */
package com.norvalia.tracknext.ui.dlc.load_unload;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvalia.tracknext.R;

import java.util.List;

import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.ExpandableRowData;
import unnamed.LabelsRepository;
import unnamed.MenuAccessRepository;
import unnamed.MetricConversionRepository;
import unnamed.CratesLineitemDataSource;
import unnamed.ShipmentCrateMobileDto;
import unnamed.ShipmentLineItemDto;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;
import unnamed.Logger5;

/**
 * Base adapter for a flat list of expandable rows drawn as an order, crate and line item tree.
 * Each row is read from cratesLineitemDataSource by position. The class is abstract and does not
 * create holders, so a subclass must supply onCreateViewHolder with a holder extending
 * CratesLineitemViewHolder.
 */
public abstract class CratesLineitemAdapter<VH extends CratesLineitemAdapter.CratesLineitemViewHolder> extends RecyclerView.Adapter<VH> {

    private static final String TAG = "CratesLineitemAdapter";
    /**
     * Receives every tap. Each handler calls it without a null check, so a null listener makes the
     * first tap throw NullPointerException.
     */
    private final OnCrateOrderClickListener mOnCrateOrderClickListener;
    /**
     * Shown as-is as the line item price label. The amount itself is formatted by
     * CommonUtility.formatCurrency without it.
     */
    private final String currency;
    private final LabelsRepository labelsRepository;
    private final MetricConversionRepository metricConversionRepository;
    /**
     * Holds three left offsets in pixels: the line width, the line width plus half the order icon,
     * and the line width plus half the crate icon. With sizes of 30, 60 and 40 pixels the entries
     * are 30, 60 and 50. An odd icon size such as 61 halves to 30, because the division is on ints
     * before Math.round.
     */
    private final int[] leftMarginArray = new int[3];
    private final boolean mAutoExpand = true;
    /**
     * When true, every status icon is hidden. On manifest headers the repository location count
     * then stays as the loaded value.
     */
    private boolean isSummaryMode = false;
    /**
     * Gates crate expansion. Without it the crate arrow is invisible and no click listener is set
     * on the crate area.
     */
    private boolean isLineItemAccessGiven = false;
    /**
     * In multi crate mode an order's icon follows rowData.scanned only, and its status text is
     * blank.
     */
    private boolean isMultiCrateMode = false;
    /**
     * Set only by the first constructor. With AWB access it makes order rows show the client
     * shipment id even when an AWB number exists.
     */
    private boolean isFromDuplicateDialog = false;
    /**
     * Set only by the third constructor. In MODE_UNLOAD it makes line items compare the unloaded
     * quantity against the item quantity instead of the loaded quantity.
     */
    private boolean isFromNewOrder = false;
    /**
     * Only the fourth constructor sets this, so adapters built otherwise run with the empty
     * default. Manifest headers call equalsIgnoreCase on this value, so a null passed in throws
     * there.
     */
    private String currentLoadMode = "";
    /**
     * Every bind goes through it. getRowData supplies the row, then getOrderObject, getCrateObject
     * or getLineItemObject is called, keyed by the ids and positions stored on that row.
     */
    public CratesLineitemDataSource cratesLineitemDataSource;
    public LayoutInflater layoutInflater;
    /**
     * May be null. The pixel sizes then stay 0, and so does every left offset.
     */
    public Context context;
    /**
     * Left null by the first constructor, which only reads it to set isMiddleMile.
     */
    private ClientPropertyRepository clientPropertyRepository;
    /**
     * Applies outside AWB mode. When true, order and manifest header rows without a matching
     * manifest show the shipment order number, falling back to the client shipment id when that
     * number is empty.
     */
    private boolean isMiddleMile = false;
    private final MenuAccessRepository menuAccessRepository;
    /**
     * Reflects SCAN_BY_MANIFEST access. It is one of the conditions for a manifest header to show
     * its manifest id.
     */
    private boolean isManifest = false;
    /**
     * Reflects LOAD_UNLOAD_SCAN_AWB access. It switches order and header titles to the AWB branch.
     */
    private boolean isAwbScanAccessGiven = false;
    /**
     * Empty unless the fourth constructor supplies one. A non-empty value makes manifest headers
     * use the plain order title.
     */
    private String manifestId = "";
    /**
     * When true, manifest headers also fall back to the order title instead of the manifest id.
     */
    private boolean isMultiSelected;
    private boolean isOrderClubbed;
    /**
     * Only the fourth constructor sets this, and manifest header rows call it unconditionally, so
     * type 4 rows need that constructor.
     */
    private ShipmentLocationRepository2 shipmentLocationRepository;
    /**
     * Lists the manifest ids a header may be titled with. It is read only after the other manifest
     * conditions hold.
     */
    private List<String> manifestIdList;
    /**
     * Pixel sizes from dpToPx, used only to build leftMarginArray. They stay 0 when context is
     * null.
     */
    private int leftLineWidth, orderImageSize, crateImageSize;

    /**
     * Used with isFromDuplicateDialog. Both repositories are queried immediately, so neither may
     * be null. The middle mile and access flags are read only here and stay fixed for the
     * adapter's lifetime.
     */
    public CratesLineitemAdapter(CratesLineitemDataSource cratesLineitemDataSource, Context context,
                                 OnCrateOrderClickListener onCrateOrderClickListener, String currency, boolean isSummaryMode,
                                 boolean isMultiCrateMode, boolean isLineItemAccessGiven, boolean autoExpand,
                                 LabelsRepository labelsRepository, MetricConversionRepository metricConversionRepository,
                                 ClientPropertyRepository clientPropertyRepository, boolean isFromDuplicateDialog,
                                 MenuAccessRepository menuAccessRepository) {

        Logger5.log(TAG, "CratesLineitemAdapter constructor ");
        this.cratesLineitemDataSource = cratesLineitemDataSource;
        if (context != null) {
            leftLineWidth = CommonUtility.dpToPx(15, context);
            orderImageSize = CommonUtility.dpToPx(30, context);
            crateImageSize = CommonUtility.dpToPx(20, context);
        }
        this.currency = currency;
        this.context = context;
        this.isSummaryMode = isSummaryMode;
        this.isMultiCrateMode = isMultiCrateMode;
        this.mOnCrateOrderClickListener = onCrateOrderClickListener;
        // Must come after the size setup above. With a null context all three entries are 0.
        leftMarginArray[0] = (leftLineWidth);
        leftMarginArray[1] = (leftLineWidth + Math.round(orderImageSize / 2));
        leftMarginArray[2] = (leftLineWidth + Math.round(crateImageSize / 2));
        this.isLineItemAccessGiven = isLineItemAccessGiven;
        this.labelsRepository = labelsRepository;
        this.metricConversionRepository = metricConversionRepository;
        this.isFromDuplicateDialog = isFromDuplicateDialog;
        this.menuAccessRepository = menuAccessRepository;
        this.isMiddleMile = clientPropertyRepository.isMiddleMileEnabled();
        this.isManifest = menuAccessRepository.hasAccess("SCAN_BY_MANIFEST");
        this.isAwbScanAccessGiven = menuAccessRepository.hasAccess("LOAD_UNLOAD_SCAN_AWB");


    }

    /**
     * Same setup as the duplicate dialog constructor without that flag, but it keeps
     * clientPropertyRepository. The new order, manifest and load mode fields stay at their
     * defaults.
     */
    public CratesLineitemAdapter(CratesLineitemDataSource cratesLineitemDataSource, Context context,
                                 OnCrateOrderClickListener onCrateOrderClickListener, String currency, boolean isSummaryMode,
                                 boolean isMultiCrateMode, boolean isLineItemAccessGiven, boolean autoExpand,
                                 LabelsRepository labelsRepository, MetricConversionRepository metricConversionRepository,
                                 ClientPropertyRepository clientPropertyRepository, MenuAccessRepository menuAccessRepository) {

        Logger5.log(TAG, "CratesLineitemAdapter constructor ");
        this.cratesLineitemDataSource = cratesLineitemDataSource;
        if (context != null) {
            leftLineWidth = CommonUtility.dpToPx(15, context);
            orderImageSize = CommonUtility.dpToPx(30, context);
            crateImageSize = CommonUtility.dpToPx(20, context);
        }
        this.currency = currency;
        this.context = context;
        this.isSummaryMode = isSummaryMode;
        this.isMultiCrateMode = isMultiCrateMode;
        this.mOnCrateOrderClickListener = onCrateOrderClickListener;

        leftMarginArray[0] = (leftLineWidth);
        leftMarginArray[1] = (leftLineWidth + Math.round(orderImageSize / 2));
        leftMarginArray[2] = (leftLineWidth + Math.round(crateImageSize / 2));
        this.isLineItemAccessGiven = isLineItemAccessGiven;
        this.labelsRepository = labelsRepository;
        this.metricConversionRepository = metricConversionRepository;
        this.clientPropertyRepository = clientPropertyRepository;
        this.menuAccessRepository = menuAccessRepository;
        this.isMiddleMile = clientPropertyRepository.isMiddleMileEnabled();
        this.isManifest = menuAccessRepository.hasAccess("SCAN_BY_MANIFEST");
        this.isAwbScanAccessGiven = menuAccessRepository.hasAccess("LOAD_UNLOAD_SCAN_AWB");

    }

    /**
     * Adds isFromNewOrder, which changes what line items compare the unloaded quantity against,
     * and adds isOrderClubbed.
     */
    public CratesLineitemAdapter(CratesLineitemDataSource cratesLineitemDataSource, Context context,
                                 OnCrateOrderClickListener onCrateOrderClickListener, String currency, boolean isSummaryMode,
                                 boolean isMultiCrateMode, boolean isLineItemAccessGiven, boolean autoExpand,
                                 LabelsRepository labelsRepository, MetricConversionRepository metricConversionRepository,
                                 boolean isFromNewOrder, ClientPropertyRepository clientPropertyRepository,
                                 MenuAccessRepository menuAccessRepository, boolean isOrderClubbed) {

        Logger5.log(TAG, "CratesLineitemAdapter constructor ");
        this.cratesLineitemDataSource = cratesLineitemDataSource;
        if (context != null) {
            leftLineWidth = CommonUtility.dpToPx(15, context);
            orderImageSize = CommonUtility.dpToPx(30, context);
            crateImageSize = CommonUtility.dpToPx(20, context);
        }
        this.currency = currency;
        this.context = context;
        this.isSummaryMode = isSummaryMode;
        this.isMultiCrateMode = isMultiCrateMode;
        this.mOnCrateOrderClickListener = onCrateOrderClickListener;

        leftMarginArray[0] = (leftLineWidth);
        leftMarginArray[1] = (leftLineWidth + Math.round(orderImageSize / 2));
        leftMarginArray[2] = (leftLineWidth + Math.round(crateImageSize / 2));
        this.isLineItemAccessGiven = isLineItemAccessGiven;
        this.labelsRepository = labelsRepository;
        this.metricConversionRepository = metricConversionRepository;
        this.isFromNewOrder = isFromNewOrder;
        this.clientPropertyRepository = clientPropertyRepository;
        this.menuAccessRepository = menuAccessRepository;
        this.isMiddleMile = clientPropertyRepository.isMiddleMileEnabled();
        this.isManifest = menuAccessRepository.hasAccess("SCAN_BY_MANIFEST");
        this.isAwbScanAccessGiven = menuAccessRepository.hasAccess("LOAD_UNLOAD_SCAN_AWB");
        this.isOrderClubbed = isOrderClubbed;

    }

    /**
     * The only constructor that supplies currentLoadMode, manifestId, shipmentLocationRepository,
     * isMultiSelected and manifestIdList. Manifest header rows and crate count updates depend on
     * it.
     */
    public CratesLineitemAdapter(CratesLineitemDataSource cratesLineitemDataSource, Context context,
                                 OnCrateOrderClickListener onCrateOrderClickListener,
                                 String currency, boolean isSummaryMode, boolean isMultiCrateMode,
                                 boolean isLineItemAccessGiven, boolean autoExpand, LabelsRepository labelsRepository,
                                 MetricConversionRepository metricConversionRepository,
                                 ClientPropertyRepository clientPropertyRepository, MenuAccessRepository menuAccessRepository,
                                 String currentLoadMode, String manifestId, ShipmentLocationRepository2 shipmentLocationRepository, boolean isMultiSelected,
                                 boolean isOrderClubbed, List<String> manifestIdList) {

        Logger5.log(TAG, "CratesLineitemAdapter constructor ");
        this.cratesLineitemDataSource = cratesLineitemDataSource;
        if (context != null) {
            leftLineWidth = CommonUtility.dpToPx(15, context);
            orderImageSize = CommonUtility.dpToPx(30, context);
            crateImageSize = CommonUtility.dpToPx(20, context);
        }
        this.currency = currency;
        this.currentLoadMode = currentLoadMode;
        this.context = context;
        this.isSummaryMode = isSummaryMode;
        this.isMultiCrateMode = isMultiCrateMode;
        this.mOnCrateOrderClickListener = onCrateOrderClickListener;

        leftMarginArray[0] = (leftLineWidth);
        leftMarginArray[1] = (leftLineWidth + Math.round(orderImageSize / 2));
        leftMarginArray[2] = (leftLineWidth + Math.round(crateImageSize / 2));
        this.isLineItemAccessGiven = isLineItemAccessGiven;
        this.labelsRepository = labelsRepository;
        this.metricConversionRepository = metricConversionRepository;
        this.clientPropertyRepository = clientPropertyRepository;
        this.menuAccessRepository = menuAccessRepository;
        this.isMiddleMile = clientPropertyRepository.isMiddleMileEnabled();
        this.isManifest = menuAccessRepository.hasAccess("SCAN_BY_MANIFEST");
        this.isAwbScanAccessGiven = menuAccessRepository.hasAccess("LOAD_UNLOAD_SCAN_AWB");
        this.manifestId = manifestId;
        this.shipmentLocationRepository = shipmentLocationRepository;
        this.isMultiSelected = isMultiSelected;
        this.isOrderClubbed = isOrderClubbed;
        this.manifestIdList = manifestIdList;

    }

    /**
     * Calls the listener before reading rowData.expanded, so whatever the listener sets on that
     * same row object decides the arrow. true gives 180 and the up arrow; false gives 0 and the
     * down arrow.
     */
    private void handleOrderClick(ExpandableRowData rowData, int position, CratesLineitemAdapter.CratesLineitemViewHolder holder, View v) {
        mOnCrateOrderClickListener.onOrderClick(rowData, position);
        // The cast is unchecked. bindClickListeners only passes its own VH holder here.
        setOrderArrowRotation((VH) holder, rowData.expanded ? 180 : 0);
    }

    /**
     * Forwards a status icon tap on a manifest header. No view state changes here.
     */
    private void handleOrderStatusClick(ExpandableRowData rowData, int position, View v) {
        mOnCrateOrderClickListener.onOrderStatusClick(rowData, position);
    }

    /**
     * Final, so subclasses cannot change the routing. Listeners capture rowData and viewPosition
     * as they are at bind time and sit on views the holder reuses, so a row type that sets none
     * relies on resetHolder having cleared older ones. Types other than 0, 1, 2 and 4 get no
     * listeners. For crate rows this method also sets the arrow's visibility.
     */
    public final void bindClickListeners(
            VH holder,
            ExpandableRowData rowData,
            int viewPosition) {
        // row types: 4 = manifest header, 0 = order, 1 = crate, 2 = line item
        if (rowData.type == 4) {
            // Manifest headers behave like orders, but use lambdas calling the private handlers
            // instead of anonymous classes.
            holder.constraintLayoutClickOrder.setOnClickListener(v -> handleOrderClick(rowData, viewPosition, holder, v));
            holder.imageViewOrderStatus.setOnClickListener(v -> handleOrderStatusClick(rowData, viewPosition, v));
        } else if (rowData.type == 0) {
            holder.constraintLayoutClickOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same sequence as handleOrderClick: the listener runs first, then the arrow
                    // is drawn from the updated expanded flag.
                    mOnCrateOrderClickListener.onOrderClick(rowData, viewPosition);
                    setOrderArrowRotation((VH) holder, rowData.expanded ? 180 : 0);
                }
            });

            holder.imageViewOrderStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnCrateOrderClickListener.onOrderStatusClick(rowData, viewPosition);
                }
            });

        } else if (rowData.type == 1) {
            // Crate expansion reuses onOrderClick. The listener tells a crate apart by
            // rowData.type 1.
            if (isLineItemAccessGiven) {
                holder.imageViewCrateExpandableArrow.setVisibility(View.VISIBLE);
                holder.constraintLayoutClickCrates.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnCrateOrderClickListener.onOrderClick(rowData, viewPosition);
                        setCrateArrowRotation((VH) holder, rowData.expanded ? 180 : 0);
                    }
                });
            } else {
                // INVISIBLE keeps the arrow's space in the layout. With no listener set, the crate
                // area stays unclickable after resetHolder.
                holder.imageViewCrateExpandableArrow.setVisibility(View.INVISIBLE);
            }

            // The crate status icon is tappable whether or not line item access is given.
            holder.imageViewCratesStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger5.log(TAG, "Crate STATUS clicked ");
                    mOnCrateOrderClickListener.onCrateStatusClick(rowData, viewPosition);
                }
            });
        } else if (rowData.type == 2) {
            // Line items have no separate status icon listener. A tap anywhere on the section is
            // reported as a status click.
            holder.constraintLayoutLineItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger5.log(TAG, "LineItem STATUS clicked ");
                    mOnCrateOrderClickListener.onLineItemStatusClick(rowData, viewPosition);
                }
            });
        }


    }

    /**
     * Draws one row. A null row only writes "--" into the order name and returns before
     * resetHolder, so the holder's other views stay as an earlier bind left them. Every other row
     * is reset first and then shows exactly one section. If the row's bean lookup returns null,
     * the row is left blank apart from any section made visible before the lookup.
     */
    public final void bindRowData(
            VH holder,
            ExpandableRowData rowData,
            int viewPosition) {

        ShipmentLocationBean rowBean = null;
        holder.itemView.getLayoutParams();

        if (rowData == null) {
            holder.textViewOrderName.setText("--");
            return;
        } else {
            // resetHolder does not touch this connector, so crate and line item rows start with it
            // visible. The crate case sets it again later, and line item rows keep it.
            if (rowData.type == 1 || rowData.type == 2) {
                holder.viewVerticalLineConnectorParentToOrder.setVisibility(View.VISIBLE);
            }
            resetHolder(holder);
        }

        // Selects the conversion and the unit title in the line item case, either dimension or
        // weight.
        String metricType = "";

        // An unknown type matches no case and leaves the freshly reset holder with every section
        // hidden.
        switch (rowData.type) {
            case 4: // manifest header
                // Header rows read the same order bean as order rows, keyed by shipment id and
                // order position.
                ShipmentLocationBean rowBean1 = cratesLineitemDataSource.getOrderObject(rowData.shipmentId, rowData.orderPosition);
                if (rowBean1 == null)
                    return;
                holder.constraintLayoutOrder.setVisibility(View.VISIBLE);
                // The title string is only compared, so this is in effect a test of AWB access.
                String orderTitle = isAwbScanAccessGiven ? "AWBNO" : "ORDERNO";
                // Binding writes the bean's counts into the row object, so these counts are only
                // as current as the row's last bind.
                rowData.processedCount = (double) rowBean1.getProcessedOrders();
                rowData.totalCount = (double) rowBean1.getTotalOrders();
                if (orderTitle.equalsIgnoreCase("AWBNO")) {
                    if (isFromDuplicateDialog) {
                        // All six checks must hold to title the header with its manifest: no
                        // adapter manifestId, manifest scan access, no multi selection, a
                        // non-empty bean manifest id, and a non-empty manifestIdList that contains
                        // it. With manifestId "", access given, no multi selection, bean manifest
                        // M1 and list [M1, M2], the header shows the manifest icon and M1. With a
                        // list of [M2] it falls back to the order box.
                        if (manifestId.isEmpty() && isManifest && !isMultiSelected && !rowBean1.getManifestId().isEmpty() && !manifestIdList.isEmpty()
                                && manifestIdList.contains(rowBean1.getManifestId())) {
                            holder.imageViewOrderIcon.setImageResource(R.drawable.ic_manifest);
                            holder.textViewOrderName.setText(rowBean1.getManifestId());
                        } else {
                            holder.imageViewOrderIcon.setImageResource(R.drawable.ic_order_box);
                            holder.textViewOrderName.setText(rowBean1.getClientShipmentId());
                        }
                    } else {
                        if (manifestId.isEmpty() && isManifest && !isMultiSelected && !rowBean1.getManifestId().isEmpty() && !manifestIdList.isEmpty()
                                && manifestIdList.contains(rowBean1.getManifestId())) {
                            holder.imageViewOrderIcon.setImageResource(R.drawable.ic_manifest);
                            holder.textViewOrderName.setText(rowBean1.getManifestId());
                        } else {
                            holder.imageViewOrderIcon.setImageResource(R.drawable.ic_order_box);
                            // TextUtils.isEmpty covers both null and empty, so a missing AWB
                            // number falls back to the client shipment id.
                            holder.textViewOrderName.setText(TextUtils.isEmpty(rowBean1.getAwbNumber()) ? rowBean1.getClientShipmentId() : rowBean1.getAwbNumber());
                        }

                    }
                } else {
                    if (manifestId.isEmpty() && isManifest && !isMultiSelected && !rowBean1.getManifestId().isEmpty() && !manifestIdList.isEmpty()
                            && manifestIdList.contains(rowBean1.getManifestId())) {
                        holder.imageViewOrderIcon.setImageResource(R.drawable.ic_manifest);
                        holder.textViewOrderName.setText(rowBean1.getManifestId());
                    } else {
                        holder.imageViewOrderIcon.setImageResource(R.drawable.ic_order_box);
                        if (isMiddleMile) {
                            holder.textViewOrderName.setText(TextUtils.isEmpty(rowBean1.getShipmentOrderNo()) ? rowBean1.getClientShipmentId() : rowBean1.getShipmentOrderNo());
                        } else {
                            holder.textViewOrderName.setText(rowBean1.getClientShipmentId());
                        }

                    }

                }
                // The first row has nothing above it, so its top connector is hidden.
                if (viewPosition == 0)
                    holder.viewVerticalConnectorOrderTop.setVisibility(View.INVISIBLE);
                else
                    holder.viewVerticalConnectorOrderTop.setVisibility(View.VISIBLE);
                // Counts all locations for this node, delivery type and manifest. The loaded count
                // below asks for location type 1 in MODE_LOAD and type 2 in any other mode,
                // including the empty default.
                int totalLocations = shipmentLocationRepository.countLocations(rowBean1.getClientNodeId(), rowBean1.getDeliveryTypeCd(), rowBean1.getManifestId());
                int loadedLocations = 0;
                if (currentLoadMode.equalsIgnoreCase("MODE_LOAD")) {
                    loadedLocations = shipmentLocationRepository.getLocationsByType(rowBean1.getClientNodeId(), rowBean1.getDeliveryTypeCd(), rowBean1.getManifestId(), 1).length;

                } else {
                    loadedLocations = shipmentLocationRepository.getLocationsByType(rowBean1.getClientNodeId(), rowBean1.getDeliveryTypeCd(), rowBean1.getManifestId(), 2).length;

                }
                Logger5.log("CratesLineitemAdapter", "MANIFEST_HEADER  pos " + viewPosition + " - getItemCount() - " + getItemCount());
                // The last row hides its bottom connector. This depends on getItemCount matching
                // the rows being bound.
                if (viewPosition == getItemCount() - 1)
                    holder.viewVerticalConnectorOrderBottom.setVisibility(View.INVISIBLE);
                else
                    holder.viewVerticalConnectorOrderBottom.setVisibility(View.VISIBLE);

                if (isSummaryMode) {
                    holder.imageViewOrderStatus.setVisibility(View.INVISIBLE);
                } else {
                    // Outside summary mode the repository count is replaced: a scanned bean counts
                    // all locations, an unscanned one counts none. With 5 locations, scanned gives
                    // 5 / 5 and the filled icon, while unscanned gives 0 / 5 and the empty one.
                    // With 0 locations the icon is empty even when scanned, because the zero test
                    // comes first.
                    loadedLocations = rowBean1.isScanned() ? totalLocations : 0;
                    if (loadedLocations == 0) {
                        holder.imageViewOrderStatus.setImageResource(R.drawable.ic_check_empty);
                    } else if (loadedLocations < totalLocations) {
                        holder.imageViewOrderStatus.setImageResource(R.drawable.ic_check_partial);
                    } else if (loadedLocations == totalLocations) {
                        holder.imageViewOrderStatus.setImageResource(R.drawable.ic_check_filled);
                    }

                }
                // Headers never expand, so the arrow is hidden and the crate and line item
                // sections stay gone.
                holder.imageViewExpandableOrderArrow.setVisibility(View.INVISIBLE);
                holder.constraintLayoutCrates.setVisibility(View.GONE);
                holder.constraintLayoutLineItems.setVisibility(View.GONE);
                // Shows loaded over total, for example 3 / 5. In summary mode the loaded value is
                // the repository count for the mode's location type.
                holder.textViewOrderStatus.setText(loadedLocations + " / " + totalLocations);
                bindClickListeners(holder, rowData, viewPosition);
                break;
            case 0: // order
                // Order rows use the same lookup as headers. A missing bean returns with every
                // section hidden.
                rowBean = cratesLineitemDataSource.getOrderObject(rowData.shipmentId, rowData.orderPosition);
                if (rowBean == null)
                    return;
                holder.constraintLayoutOrder.setVisibility(View.VISIBLE);

                String orderTitle1 = isAwbScanAccessGiven ? "AWBNO" : "ORDERNO";
                rowData.processedCount = (double) rowBean.getProcessedOrders();
                rowData.totalCount = (double) rowBean.getTotalOrders();
                if (orderTitle1.equalsIgnoreCase("AWBNO")) {
                    // Inside the duplicate dialog the AWB number is never shown; the client
                    // shipment id is shown instead.
                    if (isFromDuplicateDialog) {
                        holder.imageViewOrderIcon.setImageResource(R.drawable.ic_order_box);
                        holder.textViewOrderName.setText(rowBean.getClientShipmentId());
                    } else {
                        holder.imageViewOrderIcon.setImageResource(R.drawable.ic_order_box);
                        holder.textViewOrderName.setText(TextUtils.isEmpty(rowBean.getAwbNumber()) ? rowBean.getClientShipmentId() : rowBean.getAwbNumber());
                    }
                } else {
                    holder.imageViewOrderIcon.setImageResource(R.drawable.ic_order_box);
                    if (isMiddleMile) {
                        holder.textViewOrderName.setText(TextUtils.isEmpty(rowBean.getShipmentOrderNo()) ? rowBean.getClientShipmentId() : rowBean.getShipmentOrderNo());
                    } else {
                        holder.textViewOrderName.setText(rowBean.getClientShipmentId());
                    }

                }

                if (viewPosition == 0)
                    holder.viewVerticalConnectorOrderTop.setVisibility(View.INVISIBLE);
                else {
                    holder.viewVerticalConnectorOrderTop.setVisibility(View.VISIBLE);
                }
                // Same first-row and last-row connector rules as the header.
                if (viewPosition == getItemCount() - 1)
                    holder.viewVerticalConnectorOrderBottom.setVisibility(View.INVISIBLE);
                else
                    holder.viewVerticalConnectorOrderBottom.setVisibility(View.VISIBLE);
                if (isSummaryMode) {
                    holder.imageViewOrderStatus.setVisibility(View.INVISIBLE);
                } else {
                    // Multi crate mode ignores the bean status and uses the row's scanned flag.
                    // Otherwise the loaded or unloaded status string picks the icon, matched
                    // case-insensitively. Any other value, including null, sets no image.
                    if (isMultiCrateMode) {
                        if (rowData.scanned) {
                            holder.imageViewOrderStatus.setImageResource(R.drawable.ic_check_filled);
                        } else {
                            holder.imageViewOrderStatus.setImageResource(R.drawable.ic_check_empty);
                        }
                    } else if ("ORDER_COMPLETE".equalsIgnoreCase(rowBean.getLoadedUnloadedStatus())) {
                        holder.imageViewOrderStatus.setImageResource(R.drawable.ic_check_filled);
                    } else if ("ORDER_INCOMPLETE".equalsIgnoreCase(rowBean.getLoadedUnloadedStatus())) {
                        holder.imageViewOrderStatus.setImageResource(R.drawable.ic_check_empty);
                    } else if ("ORDER_PARTIAL".equalsIgnoreCase(rowBean.getLoadedUnloadedStatus())) {
                        holder.imageViewOrderStatus.setImageResource(R.drawable.ic_check_partial);
                    }

                }
                // The arrow image follows the row's expanded flag, matching what
                // setOrderArrowRotation shows after a tap.
                if (rowData.expanded) {
                    holder.imageViewExpandableOrderArrow.setImageResource(R.drawable.ic_up_arrow);
                } else {
                    holder.imageViewExpandableOrderArrow.setImageResource(R.drawable.ic_down_arrow);
                }

                // An order with a null or empty crate list shows no arrow, though its click
                // listener is still attached.
                if (rowBean.getShipmentCrateMobileDTOsBeans() != null && rowBean.getShipmentCrateMobileDTOsBeans().size() > 0) {
                    holder.imageViewExpandableOrderArrow.setVisibility(View.VISIBLE);
                } else {
                    holder.imageViewExpandableOrderArrow.setVisibility(View.INVISIBLE);
                }

                holder.constraintLayoutCrates.setVisibility(View.GONE);

                holder.constraintLayoutLineItems.setVisibility(View.GONE);
                // Multi crate mode leaves the status text empty. Otherwise it shows the bean's
                // temp crate count.
                if (isMultiCrateMode) {
                    holder.textViewOrderStatus.setText("");
                } else {

                    holder.textViewOrderStatus.setText(rowBean.getTempCrateCount());
                }

                bindClickListeners(holder, rowData, viewPosition);
                break;
            case 1: // crate
                // Made visible before the lookup, so a missing crate bean leaves a visible but
                // unfilled crate section.
                holder.constraintLayoutCrates.setVisibility(View.VISIBLE);

                // Crate beans are keyed by detail id and crate id, plus the order and crate
                // positions from the row.
                ShipmentCrateMobileDto crateMobileBean = cratesLineitemDataSource.getCrateObject(rowData.shipmentDetailId, rowData.crateId, rowData.orderPosition, rowData.cratePosition);
                if (crateMobileBean == null)
                    return;

                // Only MODE_LOAD and MODE_LOAD_UNLOAD update the counts, and other modes keep what
                // rowData held. The mode here comes from currentLoadMode, while line items use
                // cratesLineitemDataSource.getCurrentMode().
                if ("MODE_LOAD".equalsIgnoreCase(currentLoadMode)) {
                    rowData.processedCount = crateMobileBean.getLoadedUnits();
                    rowData.totalCount = (double) crateMobileBean.getTotalCrates();
                } else if ("MODE_LOAD_UNLOAD".equalsIgnoreCase(currentLoadMode)) {
                    rowData.processedCount = crateMobileBean.getUnloadedUnits();
                    rowData.totalCount = (double) crateMobileBean.getTotalCrates();
                }
                holder.textViewCrateName.setText(crateMobileBean.getCrateCd());

                // Same status icon rules as orders, using the crate's temp status values COMPLETE,
                // INCOMPLETE and PARTIAL. Other values set no image.
                if (isSummaryMode) {
                    holder.imageViewCratesStatus.setVisibility(View.INVISIBLE);
                } else if ("COMPLETE".equalsIgnoreCase(crateMobileBean.getTempCrateStatus())) {
                    holder.imageViewCratesStatus.setImageResource(R.drawable.ic_check_filled);
                } else if ("INCOMPLETE".equalsIgnoreCase(crateMobileBean.getTempCrateStatus())) {
                    holder.imageViewCratesStatus.setImageResource(R.drawable.ic_check_empty);
                } else if ("PARTIAL".equalsIgnoreCase(crateMobileBean.getTempCrateStatus())) {
                    holder.imageViewCratesStatus.setImageResource(R.drawable.ic_check_partial);
                }

                holder.viewVerticalConnectorcrateBottom.setVisibility(View.VISIBLE);

                if (rowData.lastElement) {
                    holder.viewVerticalConnectorcrateTop.setVisibility(View.VISIBLE);
                    holder.viewVerticalLineConnectorParentToOrder.setVisibility(View.INVISIBLE);
                } else {
                    holder.viewVerticalConnectorcrateTop.setVisibility(View.INVISIBLE);
                    holder.viewVerticalLineConnectorParentToOrder.setVisibility(View.VISIBLE);
                }

                if (rowData.lastCrate) {
                    holder.viewVerticalConnectorcrateTop.setVisibility(View.VISIBLE);
                    holder.viewVerticalLineConnectorParentToOrder.setVisibility(View.INVISIBLE);
                } else {
                    holder.viewVerticalConnectorcrateTop.setVisibility(View.INVISIBLE);
                    holder.viewVerticalLineConnectorParentToOrder.setVisibility(View.VISIBLE);
                }
                // The bottom connector only appears when the crate has line items beneath it.
                if (rowData.lineItemCount > 0) {
                    holder.viewVerticalConnectorcrateBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.viewVerticalConnectorcrateBottom.setVisibility(View.INVISIBLE);
                }
                // The arrow image matches setCrateArrowRotation: up when expanded, down otherwise.
                if (rowData.expanded) {
                    holder.imageViewCrateExpandableArrow.setImageResource(R.drawable.ic_up_arrow);
                } else {
                    holder.imageViewCrateExpandableArrow.setImageResource(R.drawable.ic_down_arrow);
                }
                bindClickListeners(holder, rowData, viewPosition);
                holder.textViewCrateOrderStatus.setText(crateMobileBean.getTempCrateCount());

                holder.constraintLayoutLineItems.setVisibility(View.GONE);

                holder.constraintLayoutOrder.setVisibility(View.GONE);
                break;
            case 2: // line item
                // On a recycled holder this section can go from GONE to VISIBLE, so both it and
                // the row frame are asked to measure and draw again before the bean is read.
                holder.constraintLayoutLineItems.setVisibility(View.VISIBLE);
                holder.constraintLayoutLineItems.requestLayout();
                holder.frameLayoutLoadUnloadRow.requestLayout();
                holder.constraintLayoutLineItems.invalidate();
                holder.frameLayoutLoadUnloadRow.invalidate();
                // Line item beans need the detail, crate and line item ids, plus all three
                // positions from the row.
                ShipmentLineItemDto lineItemBean = cratesLineitemDataSource.getLineItemObject(rowData.shipmentDetailId, rowData.crateId, rowData.lineItemId, rowData.orderPosition, rowData.cratePosition, rowData.linitemPosition);
                if (lineItemBean == null)
                    return;
                holder.constraintLayoutLineItems.setVisibility(View.VISIBLE);

                holder.viewHorizontallineLineItemToParentConnectorLine.setVisibility(View.VISIBLE);
                // The title joins name and code, for example Bolt - B12.
                holder.textViewLineNameTitle.setText(lineItemBean.getItemName() + " - " + lineItemBean.getItemCode());
                holder.textViewLineitemBarcode.setText(lineItemBean.getBarcode());
                // The currency string labels the price, while formatCurrency formats the amount.
                holder.textViewLineitemPriceValue.setText(CommonUtility.formatCurrency(lineItemBean.getPrice()));
                holder.textViewLineitemPriceLabel.setText(currency);
                // The type label text comes from labelsRepository under the key type, with the app
                // string as fallback.
                holder.tvLineItemTypeLabel.setText(CommonUtility.getLocalizedString("type", holder.itemView.getContext().getString(R.string.type), labelsRepository));
                // Quantities are boxed and read through toString(), so a null loaded, unloaded or
                // item quantity throws. A mode other than MODE_LOAD or MODE_UNLOAD leaves the
                // quantity and type views untouched.
                if ("MODE_LOAD".equalsIgnoreCase(cratesLineitemDataSource.getCurrentMode())) {
                    Logger5.log(TAG, "textViewLineitemQtyLoadedValue_01: LoadedQuantity: " + lineItemBean.getLoadedQuantity() + ", UnloadedQuantity: " + lineItemBean.getUnloadedQuantity() + ", ItemQuantity: " + lineItemBean.getItemQuantity());
                    // The quantity line trims the boxed values' toString text, while the status
                    // line formats the same pair with formatCompactNumber.
                    String displayDoubleLoaded = CommonUtility.trimTrailingZeroDecimal(lineItemBean.getLoadedQuantity().toString());
                    String displayDoubleTotal = CommonUtility.trimTrailingZeroDecimal(lineItemBean.getItemQuantity().toString());
                    holder.textViewLineitemQtyLoadedValue.setText(displayDoubleLoaded + " / " + displayDoubleTotal);
                    holder.textViewLineItemStatus.setText(CommonUtility.formatCompactNumber(lineItemBean.getLoadedQuantity()) + " / " + CommonUtility.formatCompactNumber(lineItemBean.getItemQuantity()));
                    // In load mode, loaded over item quantity becomes the row's progress.
                    rowData.processedCount = lineItemBean.getLoadedQuantity();
                    rowData.totalCount = lineItemBean.getItemQuantity();
                    // The type value and label show only for a non-null, non-empty item type;
                    // otherwise both collapse.
                    if (lineItemBean.getItemType() != null && !lineItemBean.getItemType().isEmpty()) {
                        holder.tvLineItemTypeValue.setVisibility(View.VISIBLE);
                        holder.tvLineItemTypeLabel.setVisibility(View.VISIBLE);
                        holder.tvLineItemTypeValue.setText(lineItemBean.getItemType());
                    } else {
                        holder.tvLineItemTypeValue.setVisibility(View.GONE);
                        holder.tvLineItemTypeLabel.setVisibility(View.GONE);
                    }

                } else if ("MODE_UNLOAD".equalsIgnoreCase(cratesLineitemDataSource.getCurrentMode())) {
                    // isFromNewOrder picks the total for unloading: item quantity for new orders,
                    // loaded quantity otherwise. With item 10, loaded 8 and unloaded 5, the line
                    // reads 5 / 10 for a new order and 5 / 8 otherwise, and rowData gets the same
                    // pair.
                    if (isFromNewOrder) {
                        Logger5.log(TAG, "textViewLineitemQtyLoadedValue_02: LoadedQuantity: " + lineItemBean.getLoadedQuantity() + ", UnloadedQuantity: " + lineItemBean.getUnloadedQuantity() + ", ItemQuantity: " + lineItemBean.getItemQuantity());
                        rowData.processedCount = lineItemBean.getUnloadedQuantity();
                        rowData.totalCount = lineItemBean.getItemQuantity();
                        String displayDoubleUnloaded = CommonUtility.trimTrailingZeroDecimal(lineItemBean.getUnloadedQuantity().toString());
                        String displayDoubleTotal = CommonUtility.trimTrailingZeroDecimal(lineItemBean.getItemQuantity().toString());
                        holder.textViewLineitemQtyLoadedValue.setText(displayDoubleUnloaded + " / " + displayDoubleTotal);
                        holder.textViewLineItemStatus.setText(CommonUtility.formatCompactNumber(lineItemBean.getUnloadedQuantity()) + " / " + CommonUtility.formatCompactNumber(lineItemBean.getItemQuantity()));
                        if (lineItemBean.getItemType() != null && !lineItemBean.getItemType().isEmpty()) {
                            holder.tvLineItemTypeValue.setVisibility(View.VISIBLE);
                            holder.tvLineItemTypeLabel.setVisibility(View.VISIBLE);
                            holder.tvLineItemTypeValue.setText(lineItemBean.getItemType());
                        } else {
                            holder.tvLineItemTypeValue.setVisibility(View.GONE);
                            holder.tvLineItemTypeLabel.setVisibility(View.GONE);
                        }
                    } else {
                        Logger5.log(TAG, "textViewLineitemQtyLoadedValue_03: LoadedQuantity: " + lineItemBean.getLoadedQuantity() + ", UnloadedQuantity: " + lineItemBean.getUnloadedQuantity() + ", ItemQuantity: " + lineItemBean.getItemQuantity());
                        rowData.processedCount = lineItemBean.getUnloadedQuantity();
                        rowData.totalCount = lineItemBean.getLoadedQuantity();
                        String displayDoubleUnloaded = CommonUtility.trimTrailingZeroDecimal(lineItemBean.getUnloadedQuantity().toString());
                        String displayDoubleTotal = CommonUtility.trimTrailingZeroDecimal(lineItemBean.getLoadedQuantity().toString());
                        holder.textViewLineitemQtyLoadedValue.setText(displayDoubleUnloaded + " / " + displayDoubleTotal);
                        holder.textViewLineItemStatus.setText(CommonUtility.formatCompactNumber(lineItemBean.getUnloadedQuantity()) + " / " + CommonUtility.formatCompactNumber(lineItemBean.getLoadedQuantity()));
                        if (lineItemBean.getItemType() != null && !lineItemBean.getItemType().isEmpty()) {
                            holder.tvLineItemTypeValue.setVisibility(View.VISIBLE);
                            holder.tvLineItemTypeLabel.setVisibility(View.VISIBLE);
                            holder.tvLineItemTypeValue.setText(lineItemBean.getItemType());
                        } else {
                            holder.tvLineItemTypeValue.setVisibility(View.GONE);
                            holder.tvLineItemTypeLabel.setVisibility(View.GONE);
                        }
                    }

                }
                // Line item icons follow the temp line item status with the same three values as
                // crates. Summary mode hides them.
                if (isSummaryMode) {
                    holder.imageViewLineItemStatus.setVisibility(View.INVISIBLE);
                } else if ("COMPLETE".equalsIgnoreCase(lineItemBean.getTempLineItemStatus())) {
                    holder.imageViewLineItemStatus.setImageResource(R.drawable.ic_check_filled);
                } else if ("INCOMPLETE".equalsIgnoreCase(lineItemBean.getTempLineItemStatus())) {
                    holder.imageViewLineItemStatus.setImageResource(R.drawable.ic_check_empty);
                } else if ("PARTIAL".equalsIgnoreCase(lineItemBean.getTempLineItemStatus())) {
                    holder.imageViewLineItemStatus.setImageResource(R.drawable.ic_check_partial);
                }

                // Dimensions show only when length, width and height are all above 0. With length
                // 10, width 0 and height 5, both views collapse. All three values go into the
                // length label and value as one combined line.
                if (!(lineItemBean.getLength() > 0.0 && lineItemBean.getWidth() > 0.0 && lineItemBean.getHeight() > 0.0)) {
                    holder.textViewLineitemLengthLabel.setVisibility(View.GONE);
                    holder.textViewLineitemLengthValue.setVisibility(View.GONE);
                } else {
                    holder.textViewLineitemLengthLabel.setVisibility(View.VISIBLE);
                    holder.textViewLineitemLengthValue.setVisibility(View.VISIBLE);
                    metricType = "dimension";
                    holder.textViewLineitemLengthLabel.setText(CommonUtility.getLocalizedString("Label_LxBxH", holder.itemView.getContext().getResources().getString(R.string.lXbXh), labelsRepository).toUpperCase());
                    // Each side is rounded to two decimals, converted by
                    // metricConversionRepository for the dimension type, and joined with ✕. The
                    // localized unit title follows, so 10, 20 and 5 read 10 ✕ 20 ✕ 5 plus the unit
                    // after conversion.
                    holder.textViewLineitemLengthValue.setText(CommonUtility.convertUnitValue(metricType, "" + CommonUtility.roundDecimal(lineItemBean.getLength(), 2), metricConversionRepository)
                            + " ✕ " + CommonUtility.convertUnitValue(metricType, "" + CommonUtility.roundDecimal(lineItemBean.getWidth(), 2), metricConversionRepository)
                            + " ✕ " + CommonUtility.convertUnitValue(metricType, "" + CommonUtility.roundDecimal(lineItemBean.getHeight(), 2), metricConversionRepository)
                            + " " + CommonUtility.getLocalizedTitle(metricType, holder.itemView.getContext().getResources().getString(R.string.dimension), labelsRepository, false));
                }

                // Weight shows only above 0. Unlike dimensions, the hidden views turn INVISIBLE,
                // so their space stays in the layout.
                if (lineItemBean.getWeight() > 0.0) {
                    holder.textViewLineitemWeightValue.setVisibility(View.VISIBLE);
                    holder.textViewLineitemWeightLabel.setVisibility(View.VISIBLE);
                    metricType = "weight";
                    holder.textViewLineitemWeightValue.setText(CommonUtility.convertUnitValue(metricType, "" + CommonUtility.roundDecimal(lineItemBean.getWeight(), 2), metricConversionRepository)
                            + " " + CommonUtility.getLocalizedTitle(metricType, holder.itemView.getContext().getResources().getString(R.string.weight), labelsRepository, false));
                    holder.textViewLineitemWeightLabel.setText(CommonUtility.getLocalizedString("Label_Weight", holder.itemView.getContext().getResources().getString(R.string.Label_Weight), labelsRepository));
                } else {
                    holder.textViewLineitemWeightValue.setVisibility(View.INVISIBLE);
                    holder.textViewLineitemWeightLabel.setVisibility(View.INVISIBLE);
                }

                holder.constraintLayoutOrder.setVisibility(View.GONE);

                holder.constraintLayoutCrates.setVisibility(View.GONE);

                bindClickListeners(holder, rowData, viewPosition);

                // The last element hides its bottom connector.
                if (rowData.lastElement) {
                    holder.viewVerticalConnectorLineItemBottom.setVisibility(View.INVISIBLE);
                } else {
                    holder.viewVerticalConnectorLineItemBottom.setVisibility(View.VISIBLE);
                }
                if (rowData.lastCrate) {
                    holder.viewVerticalLineConnectorParentToLineitem.setVisibility(View.INVISIBLE);
                } else {
                    holder.viewVerticalLineConnectorParentToLineitem.setVisibility(View.VISIBLE);
                }

                if (rowData.lastCrateFlag) {
                    holder.viewVerticalLineConnectorParentToLineitem.setVisibility(View.INVISIBLE);
                } else {
                    holder.viewVerticalLineConnectorParentToLineitem.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * Clears what differs between row types before each bind. Status texts become a single space,
     * each listener bindClickListeners can set is removed, and all three sections are hidden.
     * Icons, images, icon visibility and connectors are not reset, so each case in bindRowData
     * sets the ones it uses.
     */
    public void resetHolder(VH holder) {
        holder.textViewOrderStatus.setText(" ");
        holder.textViewCrateOrderStatus.setText(" ");
        holder.textViewLineItemStatus.setText(" ");

        holder.constraintLayoutClickOrder.setOnClickListener(null);
        holder.constraintLayoutClickCrates.setOnClickListener(null);
        holder.constraintLayoutLineItems.setOnClickListener(null);
        holder.imageViewOrderStatus.setOnClickListener(null);
        holder.imageViewCratesStatus.setOnClickListener(null);

        holder.constraintLayoutOrder.setVisibility(View.GONE);
        holder.constraintLayoutCrates.setVisibility(View.GONE);
        holder.constraintLayoutLineItems.setVisibility(View.GONE);
    }

    /**
     * A null row returns without touching the holder, so a recycled holder keeps its earlier
     * content. The -1 check guards against RecyclerView.NO_POSITION.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        ExpandableRowData currentElement = cratesLineitemDataSource.getRowData(position);

        if (currentElement == null) return;

        if (position != -1) {
            bindRowData(holder, currentElement, position);
        }
    }

    /**
     * With payloads, only bindClickListeners runs for the current position; it also sets the crate
     * arrow's visibility for crate rows. Nothing else is redrawn and resetHolder is not run. The
     * first payload is cast to Bundle, so any other payload type throws ClassCastException. An
     * empty list falls back to a full bind.
     */
    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        ExpandableRowData currentElement;
        Bundle bundleData;
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bundleData = (Bundle) payloads.get(0);
            currentElement = cratesLineitemDataSource.getRowData(position);
            if (currentElement == null)
                return;
            if (position != -1) {
                bindClickListeners(holder, currentElement, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The last-row connector check compares against this count, so it must match the rows
        // getRowData returns.
        return cratesLineitemDataSource.getRowCount();
    }

    /**
     * Swaps images instead of rotating the view: 180 gives the up arrow, any other value the down
     * arrow.
     */
    public void setCrateArrowRotation(VH crateHolder, int rotation) {
        if (rotation == 180) {
            crateHolder.imageViewCrateExpandableArrow.setImageResource(R.drawable.ic_up_arrow);
        } else {
            crateHolder.imageViewCrateExpandableArrow.setImageResource(R.drawable.ic_down_arrow);
        }
    }

    /**
     * Same rule for the order arrow.
     */
    public void setOrderArrowRotation(VH crateHolder, int rotation) {
        if (rotation == 180) {
            crateHolder.imageViewExpandableOrderArrow.setImageResource(R.drawable.ic_up_arrow);
        } else {
            crateHolder.imageViewExpandableOrderArrow.setImageResource(R.drawable.ic_down_arrow);
        }
    }

    /**
     * Callbacks receive the row object from the data source and the position captured when the
     * listeners were bound. rowData.type tells which kind of row was tapped.
     */
    public interface OnCrateOrderClickListener {

        public abstract void onOrderStatusClick(ExpandableRowData rowData, int viewPosition);

        /**
         * Fired for order and manifest header taps, and for crate taps when line item access is
         * given. The adapter redraws the matching arrow from rowData.expanded right after it
         * returns.
         */
        public abstract void onOrderClick(ExpandableRowData rowData, int viewPosition);

        public abstract void onCrateStatusClick(ExpandableRowData rowData, int viewPosition);

        /**
         * Fired for a tap anywhere on a line item section.
         */
        public abstract void onLineItemStatusClick(ExpandableRowData rowData, int viewPosition);
    }

    /**
     * One layout serves every row type and holds the order, crate and line item sections.
     * bindRowData shows one of them and hides the others.
     */
    public static class CratesLineitemViewHolder extends RecyclerView.ViewHolder {

        public int position = 0;

        /**
         * Fields are package-private because the binding class in this package assigns them
         * directly; making them private would break that.
         */
        @BindView(R.id.constraintlayout_order) ConstraintLayout constraintLayoutOrder;
        @BindView(R.id.view_vertical_connector_order_top) View viewVerticalConnectorOrderTop;
        @BindView(R.id.view_vertical_connector_order_bottom) View viewVerticalConnectorOrderBottom;
        @BindView(R.id.tv_order_name) TextView textViewOrderName;
        @BindView(R.id.iv_order_icon) ImageView imageViewOrderIcon;
        @BindView(R.id.iv_order_status) ImageView imageViewOrderStatus;
        @BindView(R.id.tv_order_status) TextView textViewOrderStatus;
        @BindView(R.id.constraintlayout_click_order_crates) ConstraintLayout constraintLayoutClickOrder;
        @BindView(R.id.iv_order_arrow_expandable) ImageView imageViewExpandableOrderArrow;

        @BindView(R.id.view_horizontal_line_crate_to_parent_connector) View viewHorizontalLineCrateToParentConnector;

        @BindView(R.id.constraintlayout_crates) ConstraintLayout constraintLayoutCrates;
        @BindView(R.id.constraintlayout_click_crates) ConstraintLayout constraintLayoutClickCrates;
        @BindView(R.id.tv_expandable_order) TextView textViewCrateName;
        @BindView(R.id.iv_crates_arrow_expandable) ImageView imageViewCrateExpandableArrow;
        @BindView(R.id.view_vertical_connector_crates_bottom) View viewVerticalConnectorcrateBottom;
        @BindView(R.id.view_vertical_connector_crates_top) View viewVerticalConnectorcrateTop;
        @BindView(R.id.view_parent_connector_crate_line) View viewVerticalLineConnectorParentToOrder;
        @BindView(R.id.iv_crates) ImageView imageViewCrateIcon;
        @BindView(R.id.iv_crate_status) ImageView imageViewCratesStatus;
        @BindView(R.id.tv_crate_status) TextView textViewCrateOrderStatus;
        
        @BindView(R.id.constraintlayout_lineitems) ConstraintLayout constraintLayoutLineItems;

        @BindView(R.id.view_horizontal_lineitem_to_parent_connector) View viewHorizontallineLineItemToParentConnectorLine;
        @BindView(R.id.view_vertical_connector_lineitem_top) View viewVerticalConnectorLineItemTop;
        @BindView(R.id.view_vertical_connector_lineitem_bottom) View viewVerticalConnectorLineItemBottom;
        @BindView(R.id.view_parent_connector_lineitem_line) View viewVerticalLineConnectorParentToLineitem;

        @BindView(R.id.iv_lineitem_title) ImageView imageViewLineItemTitle;
        @BindView(R.id.iv_lineitem_barcode_icon) ImageView imageViewLineItemBarcodeIcon;
        @BindView(R.id.iv_lineitem_status) ImageView imageViewLineItemStatus;
        @BindView(R.id.tv_line_name_title) TextView textViewLineNameTitle;
        @BindView(R.id.tv_lineitem_status) TextView textViewLineItemStatus;
        @BindView(R.id.tv_lineitem_barcode) TextView textViewLineitemBarcode;
        @BindView(R.id.tv_lineitem_price_label) TextView textViewLineitemPriceLabel;
        @BindView(R.id.tv_lineitem_price_value) TextView textViewLineitemPriceValue;
        @BindView(R.id.tv_lineitem_qty_label) TextView textViewLineitemQtyLabel;
        @BindView(R.id.tv_lineitem_qty_loaded_value) TextView textViewLineitemQtyLoadedValue;

        /**
         * For line items the length label and value carry the whole combined dimension line.
         */
        @BindView(R.id.tv_lineitem_length_label) TextView textViewLineitemLengthLabel;
        @BindView(R.id.tv_lineitem_length_value) TextView textViewLineitemLengthValue;
        @BindView(R.id.tv_lineitem_width_label) TextView textViewLineitemWidthLabel;
        @BindView(R.id.tv_lineitem_width_value) TextView textViewLineitemWidthValue;
        @BindView(R.id.tv_lineitem_height_label) TextView textViewLineitemHeightLabel;
        @BindView(R.id.tv_lineitem_height_value) TextView textViewLineitemHeightValue;
        @BindView(R.id.tv_lineitem_weight_label) TextView textViewLineitemWeightLabel;
        @BindView(R.id.tv_lineitem_weight_value) TextView textViewLineitemWeightValue;

        @BindView(R.id.tv_lineitem_type_label) TextView tvLineItemTypeLabel;
        @BindView(R.id.tv_lineitem_type_value) TextView tvLineItemTypeValue;

        /**
         * Root frame of the row. It is re-laid out together with the line item section when that
         * section appears.
         */
        @BindView(R.id.framelayout_crates_lineitem_row) FrameLayout frameLayoutLoadUnloadRow;

        /**
         * ButterKnife.bind fills every annotated field before the holder is used, and throws if
         * itemView lacks one of the ids.
         */
        public CratesLineitemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the binding class by this holder's binary name plus _ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
