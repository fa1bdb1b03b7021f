/*
 * Shows a load or unload summary as a RecyclerView with one row per ShipmentLocationBean.
 * onCreateViewHolder inflates a row and builds a holder, which binds its views with ButterKnife
 * and registers a click listener. onBindViewHolder fills the order text, crate count and status
 * label and icon from the bean. It also uses the mode string and the access flags fixed in the
 * constructor. A click on a cancelled or in-transit row shows a snackbar, and any other click
 * hands the bean to the ResultListener.
 */
package com.norvalia.tracknext.ui.dlc.load_unload.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvalia.tracknext.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import unnamed.CommonUtility;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.MenuAccessRepository;
import unnamed.PreferencesManager;
import unnamed.ResultListener;
import unnamed.ShipmentLineItemDto;
import unnamed.ShipmentCrateMobileDto;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;
import unnamed.SnackbarHelper;
import unnamed.ClientPropertyRepository;

public class LoadUnloadSummaryAdapter extends RecyclerView.Adapter<LoadUnloadSummaryAdapter.LoadUnloadSummaryViewHolder> {

    static {
        // Runs once when the class loads and turns on AppCompat's vector-from-resources support
        // for the whole process, not just for this adapter.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Kept as passed in; getItemCount, binding and clicks all index into this same list by adapter
     * position.
     */
    private final List<ShipmentLocationBean> shipmentCrateList;
    private final LabelsRepository labelsRepository;
    private final Context mContext;
    /**
     * Compared case-insensitively with "MODE_LOAD"; any other value, null included, takes the
     * unload side of every label choice.
     */
    private final String MODE_LOAD_UNLOAD;
    private final ResultListener mLoadUnloadAdapterCallBack;
    private final String TAG = LoadUnloadSummaryAdapter.class.getSimpleName();
    /**
     * Resolved once in the constructor, so a label change is seen only by adapters built
     * afterwards.
     */
    private final String LABEL_CRATE;
    private final String LABEL_LOADED;
    private final String LABEL_UNLOADED;
    private final String LABEL_NOTLOADED;
    private final String LABEL_ORDER;

    /**
     * Keyed by upper-cased manifest id and read only in the auto-load, load-mode count; the
     * shorter constructor leaves it null.
     */
    public Map<String, List<ShipmentLocationBean>> crateListsByOrder;
    public RelativeLayout snackbarContainer;
    public PreferencesManager pickupChecker;
    public MenuAccessRepository featureFlags;
    /**
     * Supplies the per-manifest order totals and the per-mode crate arrays used for clubbed
     * manifest rows.
     */
    public ShipmentLocationRepository2 crateCounter;
    public ClientPropertyRepository configProvider;
    /**
     * isMiddleMile, isManifest and isAWBScanAccessGiven are read once in the constructor;
     * isMultiSelected and isOrderClubbed come from the caller.
     */
    private boolean isMiddleMile, isManifest, isAWBScanAccessGiven,
            isMultiSelected, isOrderClubbed;
    private boolean isLineItemAccessGiven;
    /**
     * Manifest ids whose orders are shown as one clubbed row under the manifest id.
     */
    private List<String> manifestIdList;
    /**
     * Full form used when manifest rows may be clubbed; it takes the per-manifest order lists and
     * the clubbed manifest ids that the binding code reads.
     */
    public LoadUnloadSummaryAdapter(Context context,
                                    ResultListener mLoadUnloadAdapterCallBack,
                                    List<ShipmentLocationBean> shipmentCrates,
                                    LabelsRepository labelsRepository,
                                    String modeLoadUnload,
                                    RelativeLayout snackbarContainer,
                                    PreferencesManager pickupChecker,
                                    ClientPropertyRepository configProvider,
                                    MenuAccessRepository featureFlags,
                                    Map<String, List<ShipmentLocationBean>> crateListsByOrder,
                                    ShipmentLocationRepository2 crateCounter,
                                    boolean isMultiSelected, boolean isOrderClubbed, List<String> manifestIdList) {
        shipmentCrateList = shipmentCrates;
        this.labelsRepository = labelsRepository;
        mContext = context;
        MODE_LOAD_UNLOAD = modeLoadUnload;
        // Each label is looked up by key in labelsRepository, with the app string resource also
        // passed in.
        LABEL_CRATE = CommonUtility.getLocalizedString("crates", context.getString(R.string.crates_title), labelsRepository);
        LABEL_LOADED = CommonUtility.getLocalizedString("loaded", context.getString(R.string.loaded), labelsRepository);
        LABEL_UNLOADED = CommonUtility.getLocalizedString("unloaded", context.getString(R.string.unloaded), labelsRepository);
        LABEL_NOTLOADED = CommonUtility.getLocalizedString("not_loaded", context.getString(R.string.not_loaded), labelsRepository);
        LABEL_ORDER = CommonUtility.getLocalizedString("Orders", context.getString(R.string.orders), labelsRepository);
        this.mLoadUnloadAdapterCallBack = mLoadUnloadAdapterCallBack;
        this.snackbarContainer = snackbarContainer;
        this.pickupChecker = pickupChecker;
        this.configProvider = configProvider;
        this.featureFlags = featureFlags;
        this.crateCounter = crateCounter;
        // configProvider and featureFlags are dereferenced here, so both must be non-null.
        isMiddleMile = this.configProvider.isMiddleMile();
        isManifest = this.featureFlags.hasAccess("SCAN_BY_MANIFEST");
        isAWBScanAccessGiven = this.featureFlags.hasAccess("LOAD_UNLOAD_SCAN_AWB");
        this.crateListsByOrder = crateListsByOrder;
        this.isMultiSelected = isMultiSelected;
        this.isOrderClubbed = isOrderClubbed;
        this.manifestIdList = manifestIdList;
    }

    /**
     * Same setup without the clubbing inputs: isOrderClubbed stays false, so every branch that
     * reads manifestIdList or crateListsByOrder is skipped when the adapter is built this way.
     */
    public LoadUnloadSummaryAdapter(Context context,
                                    ResultListener mLoadUnloadAdapterCallBack,
                                    List<ShipmentLocationBean> shipmentCrates,
                                    LabelsRepository labelsRepository,
                                    String modeLoadUnload,
                                    RelativeLayout snackbarContainer,
                                    PreferencesManager pickupChecker,
                                    ClientPropertyRepository configProvider,
                                    MenuAccessRepository featureFlags,
                                    ShipmentLocationRepository2 crateCounter,
                                    boolean isMultiSelected) {
        shipmentCrateList = shipmentCrates;
        this.labelsRepository = labelsRepository;
        mContext = context;
        MODE_LOAD_UNLOAD = modeLoadUnload;
        LABEL_CRATE = CommonUtility.getLocalizedString("crates", context.getString(R.string.crates_title), labelsRepository);
        LABEL_LOADED = CommonUtility.getLocalizedString("loaded", context.getString(R.string.loaded), labelsRepository);
        LABEL_UNLOADED = CommonUtility.getLocalizedString("unloaded", context.getString(R.string.unloaded), labelsRepository);
        LABEL_NOTLOADED = CommonUtility.getLocalizedString("not_loaded", context.getString(R.string.not_loaded), labelsRepository);
        LABEL_ORDER = CommonUtility.getLocalizedString("Orders", context.getString(R.string.orders), labelsRepository);
        this.mLoadUnloadAdapterCallBack = mLoadUnloadAdapterCallBack;
        this.snackbarContainer = snackbarContainer;
        this.pickupChecker = pickupChecker;
        this.configProvider = configProvider;
        this.featureFlags = featureFlags;
        this.crateCounter = crateCounter;
        isMiddleMile = this.configProvider.isMiddleMile();
        isManifest = this.featureFlags.hasAccess("SCAN_BY_MANIFEST");
        isAWBScanAccessGiven = this.featureFlags.hasAccess("LOAD_UNLOAD_SCAN_AWB");
        this.isMultiSelected = isMultiSelected;
    }

    @Override
    public LoadUnloadSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; there is a
        // single view type, so viewType is ignored.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_load_unload_summary, parent, false);
        return new LoadUnloadSummaryViewHolder(view, pickupChecker);
    }

    @Override
    public void onBindViewHolder(LoadUnloadSummaryViewHolder viewHolder, int position) {

        // Rows are recycled, so each bind resets the text and icons. The status takes one of three
        // paths: cancelled, in transit, or load state.
        final ShipmentLocationBean shipmentCrateListItem = shipmentCrateList.get(position);
        // With AWB access the AWB number is shown, or the order number when it is empty.
        // Middle-mile clients get the reference number with the same fallback, and everyone else
        // gets the order number. Example: AWB access, AWB "", order "SO1" shows "SO1".
        String orderDetailsFetchedBy = (isAWBScanAccessGiven) ? "AWBNO" : "ORDERNO";
        if (orderDetailsFetchedBy.equalsIgnoreCase("AWBNO")) {
            viewHolder.tv_order_no.setText((TextUtils.isEmpty(shipmentCrateListItem.getAwbNumber())) ?
                    shipmentCrateListItem.getOrderNo() : shipmentCrateListItem.getAwbNumber());
        } else if (isMiddleMile){
            viewHolder.tv_order_no.setText((TextUtils.isEmpty(shipmentCrateListItem.getReferenceNumber())) ?
                    shipmentCrateListItem.getOrderNo() : shipmentCrateListItem.getReferenceNumber());
        } else {
            viewHolder.tv_order_no.setText(shipmentCrateListItem.getOrderNo());
        }

        Drawable icRightArrow;
        final List<ShipmentCrateMobileDto> crates = shipmentCrateListItem.getCrateList();
        Drawable drawable;
        // The literal comes first, so a null order status is just not cancelled. Cancelled rows
        // get grey icons and a crate count, with 0 when there is no crate list.
        if ("CANCELLED".equalsIgnoreCase(shipmentCrateListItem.getOrderStatus())) {
            viewHolder.tv_crate_status.setText(CommonUtility.getLocalizedString("Cancelled", mContext.getString(R.string.Cancelled), labelsRepository));
            icRightArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_check_empty_grey);
            // 10dp is converted to rounded pixels to space the status text from its trailing icon.
            viewHolder.tv_crate_status.setCompoundDrawablePadding(CommonUtility.dpToPxRounded(mContext, 10.0F));
            viewHolder.tv_crate_status.setCompoundDrawablesWithIntrinsicBounds(null, null, icRightArrow, null);
            drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_order_box_grey);
            viewHolder.tv_order_no.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            viewHolder.tv_crate_count.setText("(" + (crates != null ? crates.size() : 0) + " " + LABEL_CRATE + ")");
        } else if (CommonUtility.isShipmentInTransitDelivery(shipmentCrateListItem, pickupChecker)) {
            viewHolder.tv_crate_status.setText(CommonUtility.getLocalizedString("INTRANSIT", mContext.getString(R.string.INTRANSIT), labelsRepository));
            // Every in-transit row gets grey order-style icons and a crate count, unless it is a
            // clubbed manifest row: manifest access, single selection, clubbing on and the
            // manifest id in manifestIdList.
            if (!(isManifest && !isMultiSelected && isOrderClubbed
                    && manifestIdList.contains(shipmentCrateListItem.getManifestId()))) {
                icRightArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_check_empty_grey);
                viewHolder.tv_crate_status.setCompoundDrawablePadding(CommonUtility.dpToPxRounded(mContext, 10.0F));
                viewHolder.tv_crate_status.setCompoundDrawablesWithIntrinsicBounds(null, null, icRightArrow, null);
                drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_order_box_grey);
                viewHolder.tv_order_no.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                if (crates != null) {
                    viewHolder.tv_crate_count.setText("("+  crates.size() + " " + LABEL_CRATE + ")");
                } else {
                    viewHolder.tv_crate_count.setText("("+  0 + " " + LABEL_CRATE + ")");
                }
            } else {
                // For a clubbed manifest row, the order text becomes the manifest id and the count
                // becomes the number of orders under that manifest, labelled with LABEL_ORDER.
                if (!(shipmentCrateListItem.getManifestId().isEmpty()
                        || manifestIdList.isEmpty()
                        || !manifestIdList.contains(shipmentCrateListItem.getManifestId()))) {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_manifest_gray);
                    viewHolder.tv_order_no.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    viewHolder.tv_order_no.setText(shipmentCrateListItem.getManifestId());
                    int orderCrateCount = crateCounter.getOrderCrateCount(shipmentCrateListItem.getClientNodeId(), shipmentCrateListItem.getDeliveryTypeCd(), shipmentCrateListItem.getManifestId());
                    viewHolder.tv_crate_count.setText("("+  orderCrateCount + " " + LABEL_ORDER + ")");
                }
            }
        } else {
            // Picks the order-number icon: the manifest icon and manifest-id text only for a
            // clubbed row whose manifest id is in manifestIdList, otherwise the order box.
            if (isManifest && !isMultiSelected) {
                // An empty manifest id, or any id when clubbing is off, keeps the plain order box.
                if (shipmentCrateListItem.getManifestId().isEmpty() || (!shipmentCrateListItem.getManifestId().isEmpty() && !isOrderClubbed)) {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_order_box);
                    viewHolder.tv_order_no.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    if (!(manifestIdList.isEmpty() || !manifestIdList.contains(shipmentCrateListItem.getManifestId()))) {
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_manifest);
                        viewHolder.tv_order_no.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        viewHolder.tv_order_no.setText(shipmentCrateListItem.getManifestId());
                    } else {
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_order_box);
                        viewHolder.tv_order_no.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                }
            } else {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_order_box);
                viewHolder.tv_order_no.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

            // Starts empty so that an unmatched status clears the label left by a recycled row.
            String orderLoadStatus = "";
            if (crates != null) {
                // Clubbed manifest rows are scored by how many of the manifest's orders are done.
                // Rows without a manifest id, or whose id is not in manifestIdList, fall back to
                // the per-order status below.
                if (isManifest && !isMultiSelected && isOrderClubbed) {
                    if (!(shipmentCrateListItem.getManifestId().isEmpty()
                            || manifestIdList.isEmpty()
                            || !manifestIdList.contains(shipmentCrateListItem.getManifestId()))) {
                        // Total orders under the manifest; this is also the number shown in the
                        // count text.
                        int totalCrateCount = crateCounter.getOrderCrateCount(
                                shipmentCrateListItem.getClientNodeId(), shipmentCrateListItem.getDeliveryTypeCd(), shipmentCrateListItem.getManifestId());
                        // Number of the manifest's orders counted as done, compared with the total
                        // below.
                        int crateCount = 0;
                        if (featureFlags.hasAccess("Auto_Load_Using_Scan_To_Assign")) {
                            // With auto-load in load mode, an order counts as done when each of
                            // its crates is LOADED and every line item in it is LOADED.
                            if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                                // Counts the orders of this manifest whose crates are loaded with all their line items
                                List<ShipmentLocationBean> shipmentLocationBeans
                                        = crateListsByOrder.get(shipmentCrateListItem.getManifestId().toUpperCase());
                                for (ShipmentLocationBean shipmentLocationBean : shipmentLocationBeans) {
                                    // Holds the codes of complete crates, so a code appearing
                                    // twice is stored once.
                                    Map<String, Boolean> checkAll = new HashMap<>();
                                    for (ShipmentCrateMobileDto crate : shipmentLocationBean.getCrateList()) {
                                        int itemCount = 0;
                                        if (crate.getCrateStatus().equalsIgnoreCase("LOADED")) {
                                            for (ShipmentLineItemDto item : crate.getLineItems()) {
                                                if (item.getItemStatus().equalsIgnoreCase("LOADED")) {
                                                    itemCount = itemCount + 1;
                                                }
                                            }
                                            // A LOADED crate with no line items also passes, since
                                            // 0 equals 0.
                                            if (itemCount == crate.getLineItems().size()) {
                                                if (!checkAll.containsKey(crate.getCrateCode())) {
                                                    checkAll.put(crate.getCrateCode(), true);
                                                }
                                            }
                                        }
                                    }
                                    // Example: crates A and B, with A LOADED at 3 of 3 items and B
                                    // LOADED at 1 of 2, gives checkAll {A}. Size 1 against 2
                                    // crates, so the order is not counted.
                                    if (shipmentLocationBean.getCrateList().size() == checkAll.size()) {
                                        crateCount = crateCount + 1;
                                    }
                                }
                            } else {
                                // Otherwise the count is the length of the crate array that
                                // crateCounter returns for the manifest, with mode argument 2
                                // here.
                                crateCount = crateCounter.getCrateListByMode(
                                        shipmentCrateListItem.getClientNodeId(), shipmentCrateListItem.getDeliveryTypeCd(), shipmentCrateListItem.getManifestId(), 2).length;
                            }
                        } else {
                            if ("MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD)) {
                                // Without auto-load, load mode passes mode argument 1 and unload
                                // passes 2.
                                crateCount = crateCounter.getCrateListByMode(
                                        shipmentCrateListItem.getClientNodeId(), shipmentCrateListItem.getDeliveryTypeCd(), shipmentCrateListItem.getManifestId(), 1).length;
                            } else {
                                crateCount = crateCounter.getCrateListByMode(
                                        shipmentCrateListItem.getClientNodeId(), shipmentCrateListItem.getDeliveryTypeCd(), shipmentCrateListItem.getManifestId(), 2).length;
                            }
                            viewHolder.tv_crate_count.setText("("+  totalCrateCount + " " + LABEL_ORDER + ")");
                            Logger5.log(TAG, " tv_crate_count : " + "FIVE");
                        }
                        viewHolder.tv_crate_count.setText("("+  totalCrateCount + " " + LABEL_ORDER + ")");
                        Logger5.log(TAG, " count  tv_crate_count : ==> 00000" + " " + "FIVE" + totalCrateCount + " ===> " + crateCount);
                        // Example: total 4 and done 2 gives the partial icon with the loaded label
                        // in load mode. Done equal to total gives the filled icon. A zero on
                        // either side, or done above total, gives the empty icon.
                        if (totalCrateCount > 0 && crateCount > 0) {
                            if (totalCrateCount == crateCount) {
                                icRightArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_check_filled);
                                orderLoadStatus = "MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD) ? LABEL_LOADED : LABEL_UNLOADED;
                            } else if (crateCount < totalCrateCount) {
                                icRightArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_check_partial);
                                orderLoadStatus = "MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD) ? LABEL_LOADED : LABEL_UNLOADED;
                            } else {
                                icRightArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_check_empty);
                                // In unload mode this empty-icon case still shows LABEL_LOADED,
                                // since the label is chosen from the mode alone.
                                orderLoadStatus = "MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD) ?
                                        LABEL_NOTLOADED : LABEL_LOADED;
                            }
                        } else {
                            icRightArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_check_empty);
                            orderLoadStatus = "MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD) ?
                                    LABEL_NOTLOADED : LABEL_LOADED;
                        }
                    } else {
                        // A row that is not a clubbed manifest row falls back to its own crate
                        // count and order load status, just like the non-clubbed branch below.
                        viewHolder.tv_crate_count.setText("(" + crates.size() + " " + LABEL_CRATE + ")");
                        // The literals come first, so a null status matches none of them and
                        // leaves no icon and an empty label.
                        if ("ORDER_COMPLETE".equalsIgnoreCase(shipmentCrateListItem.getOrderLoadStatus())) {
                            icRightArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_check_filled);
                            orderLoadStatus = "MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD) ? LABEL_LOADED : LABEL_UNLOADED;
                        } else if ("ORDER_INCOMPLETE".equalsIgnoreCase(shipmentCrateListItem.getOrderLoadStatus())) {
                            icRightArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_check_empty);
                            orderLoadStatus = "MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD) ? LABEL_NOTLOADED : LABEL_LOADED;
                        } else if ("ORDER_PARTIAL".equalsIgnoreCase(shipmentCrateListItem.getOrderLoadStatus())) {
                            icRightArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_check_partial);
                            orderLoadStatus = "MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD) ? LABEL_LOADED : LABEL_UNLOADED;
                        } else {
                            icRightArrow = null;
                            orderLoadStatus = "";
                        }
                    }
                } else {
                    // Outside clubbing, ORDER_COMPLETE gives the filled icon, ORDER_PARTIAL the
                    // partial icon and ORDER_INCOMPLETE the empty icon; the label follows the
                    // mode.
                    viewHolder.tv_crate_count.setText("(" + crates.size() + " " + LABEL_CRATE + ")");
                    if ("ORDER_COMPLETE".equalsIgnoreCase(shipmentCrateListItem.getOrderLoadStatus())) {
                        icRightArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_check_filled);
                        orderLoadStatus = "MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD) ? LABEL_LOADED : LABEL_UNLOADED;
                    } else if ("ORDER_INCOMPLETE".equalsIgnoreCase(shipmentCrateListItem.getOrderLoadStatus())) {
                        icRightArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_check_empty);
                        orderLoadStatus = "MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD) ? LABEL_NOTLOADED : LABEL_LOADED;
                    } else if ("ORDER_PARTIAL".equalsIgnoreCase(shipmentCrateListItem.getOrderLoadStatus())) {
                        icRightArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_check_partial);
                        orderLoadStatus = "MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD) ? LABEL_LOADED : LABEL_UNLOADED;
                    } else {
                        icRightArrow = null;
                        orderLoadStatus = "";
                    }
                }

                // The icon is cleared when none was chosen; the label text is always replaced.
                if (icRightArrow != null) {
                    // Padding is set only when there is an icon, since it only spaces the text
                    // from that drawable.
                    viewHolder.tv_crate_status.setCompoundDrawablePadding(CommonUtility.dpToPxRounded(mContext, 10.0F));
                    viewHolder.tv_crate_status.setCompoundDrawablesWithIntrinsicBounds(null, null, icRightArrow, null);
                } else {
                    viewHolder.tv_crate_status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                viewHolder.tv_crate_status.setText(orderLoadStatus);

            } else {
                // With no crate list the count reads 0 crates. Only ORDER_COMPLETE and
                // ORDER_INCOMPLETE get an icon here; any other status keeps the empty label set
                // earlier.
                viewHolder.tv_crate_count.setText("("+  0 + " " + LABEL_CRATE + ")");
                if ("ORDER_COMPLETE".equalsIgnoreCase(shipmentCrateListItem.getOrderLoadStatus())) {
                    icRightArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_check_filled);
                    orderLoadStatus = "MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD) ? LABEL_LOADED : LABEL_UNLOADED;
                } else if ("ORDER_INCOMPLETE".equalsIgnoreCase(shipmentCrateListItem.getOrderLoadStatus())) {
                    icRightArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_check_empty);
                    orderLoadStatus = "MODE_LOAD".equalsIgnoreCase(MODE_LOAD_UNLOAD) ? LABEL_NOTLOADED : LABEL_LOADED;
                } else {
                    icRightArrow = null;
                }

                if (icRightArrow != null) {
                    viewHolder.tv_crate_status.setCompoundDrawablePadding(CommonUtility.dpToPxRounded(mContext, 10.0F));
                    viewHolder.tv_crate_status.setCompoundDrawablesWithIntrinsicBounds(null, null, icRightArrow, null);
                } else {
                    viewHolder.tv_crate_status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                viewHolder.tv_crate_status.setText(orderLoadStatus);
            }
        }
    }


    @Override
    public int getItemCount() {
        // The backing list must be non-null, since its size is read directly.
        return shipmentCrateList.size();
    }


    /**
     * Non-static, so holders read the adapter's context, list, labels, snackbar container and
     * callback directly.
     */
    public class LoadUnloadSummaryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_main_view)
        LinearLayout ll_main_view;

        @BindView(R.id.tv_order_no)
        TextView tv_order_no;

        @BindView(R.id.tv_crate_count)
        TextView tv_crate_count;

        @BindView(R.id.tv_crate_status)
        TextView tv_crate_status;

        /**
         * pickupChecker is the adapter's own instance, passed in by onCreateViewHolder.
         */
        public LoadUnloadSummaryViewHolder(View view, PreferencesManager pickupChecker) {
            super(view);
            // Fields are bound before tv_order_no is used below; the bind goes through the
            // generated ViewBinding class.
            ButterKnife.bind(this, view);
            // The default order-box icon shows until onBindViewHolder replaces it for manifest or
            // cancelled rows.
            final Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_order_box);
            tv_order_no.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);


            // The listener is attached once per holder; the row it acts on is looked up by
            // position at click time, so recycled holders act on their current row.
            view.setOnClickListener(view1 -> onItemClick(pickupChecker, view1));

        }

        /**
         * Does nothing when no callback was given. A cancelled row shows a cancelled snackbar, and
         * an in-transit row with a non-null order status asks for pickup first. Only other rows
         * reach the callback with their bean.
         */
        private void onItemClick(PreferencesManager pickupChecker, View view) {
            if (mLoadUnloadAdapterCallBack != null) {
                if (shipmentCrateList.get(getAdapterPosition()).getOrderStatus() != null &&
                        shipmentCrateList.get(getAdapterPosition()).getOrderStatus().equalsIgnoreCase("CANCELLED")) {

                    // The message is resolved through labelsRepository like the row labels and
                    // shown as an INFO snackbar at the bottom of snackbarContainer.
                    SnackbarHelper.make(mContext, snackbarContainer,
                            CommonUtility.getLocalizedString("order_is_cancelled", mContext.getString(R.string.order_is_cancelled), labelsRepository),
                            SnackbarHelper.MessageType.INFO,
                            SnackbarHelper.MessagePosition.BOTTOM, 0).show();

                } else if (shipmentCrateList.get(getAdapterPosition()).getOrderStatus() != null
                        && CommonUtility.isShipmentInTransitDelivery(shipmentCrateList.get(getAdapterPosition()), pickupChecker)) {
                    SnackbarHelper.make(mContext, snackbarContainer,
                            CommonUtility.getLocalizedString("first_pickup_the_order", mContext.getString(R.string.first_pickup_the_order), labelsRepository),
                            SnackbarHelper.MessageType.INFO,
                            SnackbarHelper.MessagePosition.BOTTOM, 0).show();
                } else {
                    // The callback receives the bean from the backing list itself, at the holder's
                    // current adapter position.
                    mLoadUnloadAdapterCallBack.onResult(shipmentCrateList.get(getAdapterPosition()));
                }
            }
        }
    }
}
