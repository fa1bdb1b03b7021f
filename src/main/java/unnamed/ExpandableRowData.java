/*
 * Builds the flat, typed row list behind an expandable order, crate and line item view from
 * shipment beans, and works out load and unload progress for one order's crates.
 * buildExpandableRows turns every bean into an order row, or into a manifest row when scanning by
 * manifest after a search, and adds crate and line item rows below the first bean only.
 * insertExpandableData builds the crate and line rows for one order on demand. As it goes, it
 * writes temporary statuses and "done / total" counts back into the line item, crate and bean
 * objects. Each row records its order, crate and line positions so it can be mapped back to the
 * beans it came from.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the list. A single class serves every row type, and the type field decides which of
 * the ids and positions below carry meaning.
 */
public class ExpandableRowData {
    private static final String TAG = ExpandableRowData.class.getSimpleName();
    /**
     * Index of the source bean in the list passed to buildExpandableRows, or the orderPosition
     * argument of insertExpandableData. It is -1 until a builder sets it. Crate and line rows copy
     * it from their order so they can be traced back.
     */
    public int orderPosition = -1;
    /**
     * Index of the crate within its order's crate list; line rows copy their crate's value. It
     * stays -1 on order and manifest rows.
     */
    public int cratePosition = -1;
    /**
     * Index of the line item within its crate; only line rows set it.
     */
    public int linitemPosition = -1;
    public long shipmentDetailId = -1L;
    public long crateId = -1L;
    public long lineItemId = -1L;
    public long shipmentId = -1L;
    /**
     * Text set by the builders for each row type: the chosen order code or manifest id on order
     * and manifest rows, the crate code on crate rows and the item code on line rows.
     */
    public String barCode;
    /**
     * True only on the final crate of the final order and on that crate's line rows. In
     * insertExpandableData it becomes true on the last crate and only when the lastCrate argument
     * is true.
     */
    public boolean lastCrate = false;
    /**
     * Marks the last line row of each crate. In buildExpandableRows' scan-by-manifest path it also
     * marks the last crate row built.
     */
    public boolean lastElement = false;
    public boolean expanded = false;
    public boolean scanned = false;
    /**
     * Manifest id of the row's bean. It stays empty when the bean gives none.
     */
    public String shipmentRef = "";
    /**
     * Filled only by insertExpandableData, for crate rows that have line items when crates are not
     * being expanded in place. Each of those line rows also appears in the returned flat list.
     */
    public List<ExpandableRowData> children;
    /**
     * Set to the number of crates for the expanded first order row; every other row keeps 1.
     */
    public int crateCount = 1;
    /**
     * Number of line rows under a crate row; it stays 0 when line items are off or the crate has
     * none.
     */
    public int lineItemCount = 0;
    private String orderNo = "";
    private String crateCd = "";
    private String rowName = "";
    private String awbNo = "";
    private String shipmentOrderNumber = "";
    public Double processedCount=0.0;
    public Double totalCount=0.0;
    /**
     * Copies the lastCrate argument of insertExpandableData as given, whereas lastCrate is only
     * true on the final crate.
     */
    public boolean lastCrateFlag = false;

    /**
     * The empty constructor leaves type at 0 and every id and position at -1.
     */
    public ExpandableRowData() {
    }

    /**
     * Flattens the beans into one list in display order. Each bean adds one order or manifest row.
     * Only the first bean, when expanded, is followed by its crate rows, and each crate row by its
     * line rows when isLineItem is true. For example, beans A and B, where A has crate C1 with
     * items L1 and L2 plus an empty crate C2, give A, C1, L1, L2, C2, B.
     */
    public static ArrayList<ExpandableRowData> buildExpandableRows(List<ShipmentLocationBean> shipmentLocationBeans,
                                                                boolean isLineItem,
                                                                ClientPropertyRepository clientPropertyRepository,
                                                                MenuAccessRepository menuAccessRepository,
                                                                String from_screen,
                                                                boolean _isSearched,
                                                                List<String> manifestList) {
        ArrayList<ExpandableRowData> manifestExpandableRowDatas = new ArrayList<>();

        // The three access flags are read once up front. They decide the row type, the bar code
        // text and whether the first bean expands.
        boolean ISSCANBYMANIFEST = menuAccessRepository.hasAccess("SCAN_BY_MANIFEST");
        boolean isAwbNumber = menuAccessRepository.hasAccess("LOAD_UNLOAD_SCAN_AWB");
        boolean isDisplayNameRequired = clientPropertyRepository.isMiddleMile();

        // totalOrders stays 0 for a null or empty list, and such a list returns an empty result.
        int totalOrders = 0;

        if (shipmentLocationBeans != null && shipmentLocationBeans.size() > 0) {
            totalOrders = shipmentLocationBeans.size();
        }

        try {
            if (shipmentLocationBeans != null) {
                ExpandableRowData crateRowData = null;
                ExpandableRowData lineRowData = null;

                // k counts the beans seen so far. It is bumped before any children are built, so
                // it equals i + 1 when compared with totalOrders.
                for (int i = 0, k = 0; i < shipmentLocationBeans.size(); i++) {
                    ShipmentLocationBean shipmentLocationBean = shipmentLocationBeans.get(i);
                    // A null manifest id is replaced by an empty string on the bean itself, so the
                    // isEmpty and contains checks below work for every bean.
                    if (shipmentLocationBean.getManifestId() == null) {
                        shipmentLocationBean.setManifestId("");
                    }

                    // ScanByManifest condition.
                    ExpandableRowData manifestRowData = null;
                    // A manifest row (type 4) is made only when all of these hold: the bean's
                    // manifest id is in manifestList, from_screen is empty, scanning by manifest
                    // is allowed, the id is not empty and a search was made. Every other bean
                    // becomes an order row (type 0) carrying its detail and location ids.
                    if (shipmentLocationBean.getManifestId() != null && !manifestList.isEmpty() && manifestList.contains(shipmentLocationBean.getManifestId())) {
                        if (from_screen.equalsIgnoreCase("") && ISSCANBYMANIFEST && !shipmentLocationBean.getManifestId().isEmpty() && _isSearched) {
                            manifestRowData = new ExpandableRowData(4, shipmentLocationBean.getManifestId());
                        } else {
                            manifestRowData = new ExpandableRowData(0, shipmentLocationBean.getShipmentDetailsId(), shipmentLocationBean.getShipmentLocationId());
                        }
                    } else {
                        manifestRowData = new ExpandableRowData(0, shipmentLocationBean.getShipmentDetailsId(), shipmentLocationBean.getShipmentLocationId());
                    }
                    // These fields are set for both row types, so a manifest row also carries the
                    // bean's detail id, location id, AWB number and order number.
                    manifestRowData.shipmentDetailId = shipmentLocationBean.getShipmentDetailsId();
                    manifestRowData.awbNo = shipmentLocationBean.getAwbNumber();
                    manifestRowData.orderNo = shipmentLocationBean.getClientShipmentId();
                    manifestRowData.shipmentRef = shipmentLocationBean.getManifestId();
                    manifestRowData.shipmentId = shipmentLocationBean.getShipmentLocationId();
                    // Bar code priority: with AWB scanning allowed, use the AWB number unless it
                    // is empty. Otherwise, for middle mile, use the shipment order number unless
                    // it is empty. Failing both, use the client shipment id. For example, AWB
                    // scanning with an empty AWB number shows the client shipment id.
                    if (isAwbNumber) {
                        manifestRowData.barCode = TextUtils.isEmpty(shipmentLocationBean.getAwbNumber()) ? shipmentLocationBean.getClientShipmentId() : shipmentLocationBean.getAwbNumber();
                    } else if (isDisplayNameRequired) {
                        manifestRowData.barCode = TextUtils.isEmpty(shipmentLocationBean.getShipmentOrderNo()) ? shipmentLocationBean.getClientShipmentId() : shipmentLocationBean.getShipmentOrderNo();
                    } else {
                        manifestRowData.barCode = shipmentLocationBean.getClientShipmentId();
                    }

                    // Displays Manifest Id for ScanByManifest condition.
                    if (ISSCANBYMANIFEST && _isSearched && shipmentLocationBean.getManifestId() != null && !manifestList.isEmpty()
                            && manifestList.contains(shipmentLocationBean.getManifestId()) && from_screen.equalsIgnoreCase("")
                            && !shipmentLocationBean.getManifestId().isEmpty()) {
                        manifestRowData.barCode = shipmentLocationBean.getManifestId();
                    }

                    List<ShipmentCrateMobileDto> shipmentCrateMobileDtos = shipmentLocationBean.getShipmentCrateMobileDTOsBeans();
                    // Crate and line rows copy this index, which ties them back to bean i.
                    manifestRowData.orderPosition = i;
                    k++;
                    // Once the list holds a row, every later bean is added collapsed and gets no
                    // crate or line rows, so only the first bean can show children.
                    if (manifestExpandableRowDatas.size() > 0) {
                        manifestRowData.expanded = false;
                        manifestExpandableRowDatas.add(manifestRowData);
                    } else {
                        // When the first bean becomes a collapsed manifest entry after a search,
                        // it gets no children, and from then on no bean in the list gets any.
                        boolean istScanByManifestFlag = ISSCANBYMANIFEST && !shipmentLocationBean.getManifestId().isEmpty();
                        // Filtering for only first shipment detail.
                        if (istScanByManifestFlag && _isSearched) {
                            manifestRowData.expanded = false;
                            manifestExpandableRowDatas.add(manifestRowData);
                        } else {
                            manifestRowData.expanded = true;
                            manifestExpandableRowDatas.add(manifestRowData);
                            // An expanded first bean whose crate list is null or empty adds only
                            // its own row.
                            if (shipmentCrateMobileDtos != null && shipmentCrateMobileDtos.size() > 0) {
                                manifestRowData.crateCount = shipmentCrateMobileDtos.size();
                                // lastCrateIndex is the position of the bean's last crate.
                                // Children are built only when k is 1, so lastCrate becomes true
                                // only on the last crate of a single bean.
                                int lastCrateIndex = shipmentCrateMobileDtos.size() - 1;
                                boolean lastCrate = false;
                                // ScanByManifest case.
                                if (ISSCANBYMANIFEST && _isSearched && !manifestList.isEmpty() && manifestList.contains(shipmentLocationBean.getManifestId())) {
                                    if (shipmentLocationBean.getManifestId() != null) {
                                        // With an empty manifest id, crates are added expanded,
                                        // each followed by its line rows, just as in the general
                                        // loop.
                                        if (shipmentLocationBean.getManifestId().equalsIgnoreCase("")) {

                                            for (int h = 0; h < shipmentCrateMobileDtos.size(); h++) {

                                                ShipmentCrateMobileDto shipmentCrateMobileDto = shipmentCrateMobileDtos.get(h);
                                                crateRowData = new ExpandableRowData(1,
                                                        shipmentCrateMobileDto.getShipmentMappingId(),
                                                        shipmentLocationBean.getShipmentLocationId());
                                                crateRowData.crateId = shipmentCrateMobileDto.getShipmentMappingId();
                                                crateRowData.shipmentDetailId = shipmentCrateMobileDto.getShipmentDetailsId();
                                                crateRowData.barCode = shipmentCrateMobileDto.getCrateCd();
                                                crateRowData.orderPosition = manifestRowData.orderPosition;
                                                crateRowData.orderNo = shipmentLocationBean.getOrderNo();
                                                crateRowData.shipmentRef = shipmentLocationBean.getManifestId();
                                                crateRowData.cratePosition = h;
                                                crateRowData.expanded = true;
                                                manifestExpandableRowDatas.add(crateRowData);

                                                List<ShipmentLineItemDto> crateLineItems = shipmentCrateMobileDto.getLineItemListArray();
                                                ArrayList<ShipmentLineItemDto> lineItems = new ArrayList<>();
                                                if (crateLineItems != null && crateLineItems.size() > 0) {
                                                    // The item list is used directly only when it has
                                                    // entries. Otherwise the fresh empty list is kept,
                                                    // so the size checks below see zero instead of null.
                                                    lineItems = (ArrayList<ShipmentLineItemDto>) crateLineItems;
                                                }

                                                Logger5.log(TAG, "initExpandableListForAdapter - lineItems - size - " + lineItems.size());
                                                // Worked case: one bean with three crates gives k =
                                                // totalOrders = 1, so only the crate at h = 2 and
                                                // its line rows are marked last.
                                                lastCrate = k == totalOrders && lastCrateIndex == h;
                                                crateRowData.lastCrate = lastCrate;

                                                if (isLineItem && lineItems.size() > 0) {
                                                    crateRowData.lineItemCount = lineItems.size();
                                                    for (int l = 0; l < crateRowData.lineItemCount; l++) {
                                                        ShipmentLineItemDto shipmentLineItemDto = lineItems.get(l);
                                                        lineRowData = new ExpandableRowData(2,
                                                                shipmentLineItemDto.getShipmentLineItemId(),
                                                                shipmentLocationBean.getShipmentLocationId());
                                                        lineRowData.crateId = shipmentLineItemDto.getShipmentCrateMappingId();
                                                        lineRowData.lineItemId = shipmentLineItemDto.getShipmentLineItemId();
                                                        lineRowData.shipmentDetailId = shipmentLocationBean.getShipmentDetailsId();
                                                        lineRowData.barCode = shipmentLineItemDto.getItemCd();
                                                        lineRowData.lastCrate = lastCrate;
                                                        lineRowData.orderPosition = manifestRowData.orderPosition;
                                                        lineRowData.cratePosition = crateRowData.cratePosition;
                                                        lineRowData.orderNo = shipmentLocationBean.getOrderNo();
                                                        lineRowData.shipmentRef = shipmentLocationBean.getManifestId();
                                                        lineRowData.linitemPosition = l;
                                                        lineRowData.setRowName(shipmentLineItemDto.getItemName());
                                                        manifestExpandableRowDatas.add(lineRowData);
                                                    }
                                                    // lineRowData is declared outside the loops, so this
                                                    // flags the last line row just added for this crate.
                                                    // The item count check above ensures at least one
                                                    // was added.
                                                    if (lineRowData != null)
                                                        lineRowData.lastElement = true;
                                                }
                                            }
                                        } else {
                                            // With a non-empty manifest id, crates are built only
                                            // when from_screen is not empty, and they are added
                                            // collapsed; their line rows still follow them in the
                                            // flat list.
                                            if (!from_screen.isEmpty()) {
                                                for (int h = 0; h < shipmentCrateMobileDtos.size(); h++) {

                                                    ShipmentCrateMobileDto shipmentCrateMobileDto = shipmentCrateMobileDtos.get(h);
                                                    crateRowData = new ExpandableRowData(1,
                                                            shipmentCrateMobileDto.getShipmentMappingId(),
                                                            shipmentLocationBean.getShipmentLocationId());
                                                    crateRowData.crateId = shipmentCrateMobileDto.getShipmentMappingId();
                                                    crateRowData.shipmentDetailId = shipmentCrateMobileDto.getShipmentDetailsId();
                                                    crateRowData.barCode = shipmentCrateMobileDto.getCrateCd();
                                                    crateRowData.orderPosition = manifestRowData.orderPosition;
                                                    crateRowData.shipmentRef = shipmentLocationBean.getManifestId();
                                                    crateRowData.orderNo = shipmentLocationBean.getOrderNo();
                                                    crateRowData.cratePosition = h;
                                                    crateRowData.expanded = false;
                                                    manifestExpandableRowDatas.add(crateRowData);

                                                    List<ShipmentLineItemDto> crateLineItems = shipmentCrateMobileDto.getLineItemListArray();
                                                    ArrayList<ShipmentLineItemDto> lineItems = new ArrayList<>();
                                                    if (crateLineItems != null && crateLineItems.size() > 0) {
                                                        lineItems = (ArrayList<ShipmentLineItemDto>) crateLineItems;
                                                    }

                                                    Logger5.log(TAG, "initExpandableListForAdapter - lineItems - size - " + lineItems.size());
                                                    lastCrate = k == totalOrders && lastCrateIndex == h;
                                                    crateRowData.lastCrate = lastCrate;

                                                    if (isLineItem && lineItems.size() > 0) {
                                                        crateRowData.lineItemCount = lineItems.size();
                                                        for (int l = 0; l < crateRowData.lineItemCount; l++) {
                                                            ShipmentLineItemDto shipmentLineItemDto = lineItems.get(l);
                                                            lineRowData = new ExpandableRowData(2,
                                                                    shipmentLineItemDto.getShipmentLineItemId(),
                                                                    shipmentLocationBean.getShipmentLocationId());
                                                            lineRowData.crateId = shipmentLineItemDto.getShipmentCrateMappingId();
                                                            lineRowData.lineItemId = shipmentLineItemDto.getShipmentLineItemId();
                                                            lineRowData.shipmentDetailId = shipmentLocationBean.getShipmentDetailsId();
                                                            lineRowData.barCode = shipmentLineItemDto.getItemCd();
                                                            lineRowData.lastCrate = lastCrate;
                                                            lineRowData.orderPosition = manifestRowData.orderPosition;
                                                            lineRowData.cratePosition = crateRowData.cratePosition;
                                                            lineRowData.shipmentRef = shipmentLocationBean.getManifestId();
                                                            lineRowData.orderNo = shipmentLocationBean.getOrderNo();
                                                            lineRowData.linitemPosition = l;
                                                            lineRowData.setRowName(shipmentLineItemDto.getItemName());
                                                            manifestExpandableRowDatas.add(lineRowData);
                                                        }
                                                        if (lineRowData != null)
                                                            lineRowData.lastElement = true;
                                                    }
                                                }
                                            }
                                        }
                                        // crateRowData holds the last crate row built, so the
                                        // bean's final crate is flagged as the last element. It
                                        // stays null when no crate was built.
                                        if (crateRowData != null)
                                            crateRowData.lastElement = true;
                                    }
                                    // Skips the general crate loop for this bean, which is the
                                    // only bean that can reach this point.
                                    continue;
                                }
                                // General path: every crate is added expanded and followed by its
                                // line rows when isLineItem is true. A null item list is allowed
                                // here and is only logged as NULL.
                                for (int j = 0; j < shipmentCrateMobileDtos.size(); j++) {

                                    ShipmentCrateMobileDto shipmentCrateMobileDto = shipmentCrateMobileDtos.get(j);
                                    crateRowData = new ExpandableRowData(1,
                                            shipmentCrateMobileDto.getShipmentMappingId(),
                                            shipmentLocationBean.getShipmentLocationId());
                                    crateRowData.crateId = shipmentCrateMobileDto.getShipmentMappingId();
                                    crateRowData.shipmentDetailId = shipmentCrateMobileDto.getShipmentDetailsId();
                                    crateRowData.barCode = shipmentCrateMobileDto.getCrateCd();
                                    crateRowData.orderPosition = manifestRowData.orderPosition;
                                    crateRowData.shipmentRef = shipmentLocationBean.getManifestId();
                                    crateRowData.orderNo = shipmentLocationBean.getOrderNo();
                                    crateRowData.cratePosition = j;
                                    crateRowData.expanded = true;
                                    manifestExpandableRowDatas.add(crateRowData);

                                    List<ShipmentLineItemDto> lineItems = shipmentCrateMobileDto.getLineItemListArray();
                                    Logger5.log(TAG, "initExpandableListForAdapter - lineItems - size - " + ((lineItems == null) ? "NULL" : lineItems.size()));

                                    lastCrate = k == totalOrders && lastCrateIndex == j;
                                    crateRowData.lastCrate = lastCrate;

                                    // Without line items, or with an empty item list, the crate
                                    // keeps lineItemCount 0 and gets no line rows.
                                    if (isLineItem && lineItems != null && lineItems.size() > 0) {
                                        crateRowData.lineItemCount = lineItems.size();
                                        for (int m = 0; m < crateRowData.lineItemCount; m++) {
                                            ShipmentLineItemDto shipmentLineItemDto = lineItems.get(m);
                                            lineRowData = new ExpandableRowData(2,
                                                    shipmentLineItemDto.getShipmentLineItemId(),
                                                    shipmentLocationBean.getShipmentLocationId());
                                            lineRowData.crateId = shipmentLineItemDto.getShipmentCrateMappingId();
                                            lineRowData.lineItemId = shipmentLineItemDto.getShipmentLineItemId();
                                            lineRowData.shipmentDetailId = shipmentLocationBean.getShipmentDetailsId();
                                            lineRowData.barCode = shipmentLineItemDto.getItemCd();
                                            lineRowData.lastCrate = lastCrate;
                                            lineRowData.orderPosition = manifestRowData.orderPosition;
                                            lineRowData.cratePosition = crateRowData.cratePosition;
                                            lineRowData.shipmentRef = shipmentLocationBean.getManifestId();
                                            lineRowData.orderNo = shipmentLocationBean.getOrderNo();
                                            lineRowData.linitemPosition = m;
                                            lineRowData.setRowName(shipmentLineItemDto.getItemName());
                                            manifestExpandableRowDatas.add(lineRowData);
                                        }
                                        if (lineRowData != null)
                                            lineRowData.lastElement = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception raised while walking the beans is logged rather than thrown, so the
            // caller still gets the rows built before it.
            Logger5.logException(e);
        }

        Logger5.log(TAG, TAG + " initExpandableListForAdapter expandableRowManagerCrateLineList size " + manifestExpandableRowDatas.size());
        return manifestExpandableRowDatas;
    }


    /**
     * Builds the rows for one order's crates while writing temporary statuses and counts into each
     * line item, each crate and the bean. With expandCrate false it emits each crate row followed
     * by its line rows. With expandCrate true it emits only line rows, all tagged with the
     * crateposition argument. from_screen selects load or unload counting; any other value leaves
     * temporary statuses as they were but still builds rows.
     */
    public static List<ExpandableRowData> insertExpandableData(List<ShipmentCrateMobileDto> shipmentCrateMobileDtos,
                                                               ShipmentLocationBean shipmentLocationBean,
                                                               String from_screen,
                                                               boolean isLineItem,
                                                               boolean lastCrate,
                                                               boolean expandCrate,
                                                               int orderPosition,
                                                               int crateposition) {
        // An empty crate list returns no rows and sets the bean to ORDER_INCOMPLETE with a "0 / 0"
        // count.
        int totalCrates = shipmentCrateMobileDtos.size();

        List<ExpandableRowData> childList = new ArrayList<>();

        Logger5.log(TAG, "insertExpandableData - totalCrate - " + totalCrates);
        // Collects one temporary status per crate; the order status at the end is decided from it.
        List<String> realCrate = new ArrayList<String>();

        // j counts the crates found PARTIAL or COMPLETE, which is the processed side of the
        // order's count.
        int j = 0;
        // totalLoadedUnloaded becomes the order's denominator and only rises in load or unload
        // mode.
        int totalLoadedUnloaded = 0;
        // Once set on the final crate it stays true, so that crate's line rows, built after it,
        // inherit the flag.
        boolean isLastCrate = false;
        ExpandableRowData crateRowData = null;
        for (int i = 0; i < totalCrates; i++) {
            ShipmentCrateMobileDto shipmentCrateMobileDto = shipmentCrateMobileDtos.get(i);
            // Crate rows exist only when not expanding in place. With expandCrate true,
            // crateRowData stays null and no crate row is added.
            if(!expandCrate){
                crateRowData = new ExpandableRowData(1,
                        shipmentCrateMobileDto.getShipmentMappingId(),
                        shipmentLocationBean.getShipmentLocationId());
                crateRowData.crateId = shipmentCrateMobileDto.getShipmentMappingId();
                crateRowData.shipmentDetailId = shipmentCrateMobileDto.getShipmentDetailsId();
                crateRowData.barCode = shipmentCrateMobileDto.getCrateCd();
                crateRowData.orderPosition = orderPosition;
                crateRowData.cratePosition = i;
                crateRowData.lastCrateFlag = lastCrate;
                if (shipmentLocationBean.getManifestId() != null)
                    crateRowData.shipmentRef = shipmentLocationBean.getManifestId();
                if (shipmentLocationBean.getOrderNo() != null)
                    crateRowData.orderNo = shipmentLocationBean.getOrderNo();
            }

            if ("MODE_LOAD".equalsIgnoreCase(from_screen) ||
                    ("MODE_UNLOAD".equalsIgnoreCase(from_screen))) {
                if ((!"PACKED".equalsIgnoreCase(shipmentCrateMobileDto.getStatusCd()) ||
                        "PACKED".equalsIgnoreCase(shipmentCrateMobileDto.getStatusCd()))) {
                    totalLoadedUnloaded++;
                }
            }
            // Line-item mode: a crate's status is derived from the statuses of its items.
            if (isLineItem) {
                List<ShipmentLineItemDto> shipmentLineItemsList = shipmentCrateMobileDto.getLineItemListArray();
                int totalLineItems = 0;
                if (shipmentLineItemsList != null) {
                    totalLineItems = shipmentLineItemsList.size();
                }
                if (!expandCrate) {
                    if (crateRowData != null) {
                        childList.add(crateRowData);
                        crateRowData.lineItemCount = totalLineItems;

                        // children is created only for a crate with items, and line rows are added
                        // to it only in this non-expanding case, where it was created.
                        if (totalLineItems > 0) {
                            crateRowData.children = new ArrayList<>();
                            crateRowData.expanded = true;
                        }
                            // Worked case: with lastCrate true and three crates, isLastCrate is
                            // set only at i = 2, so just the final crate row and its line rows
                            // carry it.
                            if (lastCrate && i == totalCrates - 1) {
                                isLastCrate = true;
                            }
                            Logger5.log(TAG, TAG + "createExpandableArrayList isLastCrate " + isLastCrate + "  (i == totalCrate - 1) " + (i == totalCrates - 1));
                            crateRowData.lastCrate = isLastCrate;
                    }
                }
                Logger5.log(TAG, "insertExpandableData - crate - " + shipmentCrateMobileDto.getShipmentMappingId());
                Logger5.log(TAG, "insertExpandableData - crate - " + shipmentCrateMobileDto.getCrateCd());

                Logger5.log(TAG, TAG + "createExpandableArrayList CHILD size " + totalLineItems);
                List<String> itemList = new ArrayList<String>();
                int lineLoaded = 0;

                // Each item gets a temporary status from its quantities before its row is built.
                // lineLoaded counts the PARTIAL and COMPLETE items.
                for (int k = 0; k < totalLineItems; k++) {

                    ShipmentLineItemDto shipmentLineItem = shipmentLineItemsList.get(k);
                    double itemQuantity = shipmentLineItem.getItemQuantity();
                    // Load mode compares the loaded quantity with the item quantity. With 5
                    // ordered, 2 loaded gives PARTIAL, 0 gives INCOMPLETE and 5 gives COMPLETE. A
                    // loaded value above the item quantity, such as 6, matches none of these and
                    // keeps whatever status the item already had.
                    if ("MODE_LOAD".equalsIgnoreCase(from_screen)) {
                        if ("PACKED".equalsIgnoreCase(shipmentLineItem.getStatusCd())) {
                            Double lineItemQuantity = shipmentLineItem.getItemQuantity();
                            Double loadedQuantity = shipmentLineItem.getLoadedQuantity();
                            if (loadedQuantity > 0 && loadedQuantity < lineItemQuantity) {
                                shipmentLineItem.setTempLineItemStatus("PARTIAL");
                                lineLoaded++;
                            } else if (!loadedQuantity.equals(lineItemQuantity)) {
                                if (loadedQuantity == 0) {
                                    shipmentLineItem.setTempLineItemStatus("INCOMPLETE");
                                }
                            } else {
                                shipmentLineItem.setTempLineItemStatus("COMPLETE");
                                lineLoaded++;
                            }
                        } else {
                            Double lineItemQuantity = shipmentLineItem.getItemQuantity();
                            Double loadedQuantity = shipmentLineItem.getLoadedQuantity();
                            if (loadedQuantity > 0 && loadedQuantity < lineItemQuantity) {
                                shipmentLineItem.setTempLineItemStatus("PARTIAL");
                                lineLoaded++;
                            } else if (!loadedQuantity.equals(lineItemQuantity)) {
                                if (loadedQuantity == 0) {
                                    shipmentLineItem.setTempLineItemStatus("INCOMPLETE");
                                }
                            } else {
                                shipmentLineItem.setTempLineItemStatus("COMPLETE");
                                lineLoaded++;
                            }
                        }
                    } else if ("MODE_UNLOAD".equalsIgnoreCase(from_screen)) {
                        if (!"UNLOADED".equalsIgnoreCase(shipmentLineItem.getStatusCd())) {
                            Double lineLoadedQuantity = shipmentLineItem.getLoadedQuantity();
                            Double unloadedQuantity = shipmentLineItem.getUnloadedQuantity();
                            if (unloadedQuantity > 0 && unloadedQuantity < lineLoadedQuantity) {
                                shipmentLineItem.setTempLineItemStatus("PARTIAL");
                                lineLoaded++;
                            } else if (!unloadedQuantity.equals(lineLoadedQuantity)) {
                                if (unloadedQuantity == 0) {
                                    shipmentLineItem.setTempLineItemStatus("INCOMPLETE");
                                }
                            } else {
                                shipmentLineItem.setTempLineItemStatus("COMPLETE");
                                lineLoaded++;
                            }
                        } else {
                            Double lineLoadedQuantity = shipmentLineItem.getLoadedQuantity();
                            Double unloadedQuantity = shipmentLineItem.getUnloadedQuantity();
                            if (unloadedQuantity > 0 && unloadedQuantity < lineLoadedQuantity) {
                                shipmentLineItem.setTempLineItemStatus("PARTIAL");
                                lineLoaded++;
                            } else if (!unloadedQuantity.equals(lineLoadedQuantity)) {
                                if (unloadedQuantity == 0) {
                                    shipmentLineItem.setTempLineItemStatus("INCOMPLETE");
                                }
                            } else {
                                shipmentLineItem.setTempLineItemStatus("COMPLETE");
                                lineLoaded++;
                            }
                        }
                    }
                    // The status is recorded even when unchanged or null, so it still takes part
                    // in the crate rule below.
                    itemList.add(shipmentLineItem.getTempLineItemStatus());
                    String itemName = shipmentLineItem.getItemName();
                    ExpandableRowData lineRowData = new ExpandableRowData(2,
                            shipmentLineItem.getShipmentLineItemId(),
                            shipmentLocationBean.getShipmentLocationId());
                    lineRowData.orderPosition = orderPosition;
                    lineRowData.linitemPosition = k;
                    lineRowData.crateId = shipmentLineItem.getShipmentCrateMappingId();
                    lineRowData.lineItemId = shipmentLineItem.getShipmentLineItemId();
                    lineRowData.shipmentDetailId = shipmentCrateMobileDto
                            .getShipmentDetailsId();
                    lineRowData.barCode = shipmentLineItem.getItemCd();
                    lineRowData.setRowName(itemName);
                    lineRowData.lastCrateFlag = lastCrate;
                    if (shipmentLocationBean.getManifestId() != null)
                        lineRowData.shipmentRef = shipmentLocationBean.getManifestId();
                    if (shipmentLocationBean.getOrderNo() != null)
                        lineRowData.orderNo = shipmentLocationBean.getOrderNo();
                    // Without in-place expansion, the line row takes the loop's crate index and is
                    // also stored under the crate row. With in-place expansion, the caller's crate
                    // position is used.
                    if (!expandCrate) {
                        lineRowData.cratePosition = i;
                        crateRowData.children.add(lineRowData);
                    } else {
                        lineRowData.cratePosition = crateposition;
                    }

                    Logger5.log(TAG, "insertExpandableData - lineItems - getItemName " + itemName);

                    // isLastCrate was settled for this crate before the item loop, so its line
                    // rows match the crate row.
                    lineRowData.lastCrate = isLastCrate;

                    Logger5.log(TAG, "insertExpandableData - lineItems - getItemName " + itemName);

                    childList.add(lineRowData);
                    // The final item of each crate is flagged as the last element.
                    if (k == totalLineItems - 1) {
                        lineRowData.lastElement = true;
                    }
                }

                String complete = "COMPLETE";
                String partial = "PARTIAL";
                String incomplete = "INCOMPLETE";
                // Crate rule: any PARTIAL item, or a mix of COMPLETE and INCOMPLETE items, makes
                // the crate PARTIAL. COMPLETE items with no INCOMPLETE ones make it COMPLETE.
                // Anything else, including a crate without items, makes it INCOMPLETE. PARTIAL and
                // COMPLETE crates add one to j. For example, items COMPLETE and INCOMPLETE give
                // PARTIAL, and two COMPLETE items give COMPLETE.
                if (itemList.contains(partial) ||
                        (itemList.contains(complete) && itemList.contains(incomplete) && !itemList.contains(partial))) {
                    shipmentCrateMobileDto.setTempCrateStatus(partial);
                    realCrate.add(shipmentCrateMobileDto.getTempCrateStatus());
                    ++j;
                } else if (itemList.contains(complete) || itemList.contains(partial)) {
                    if (itemList.contains(incomplete) || itemList.contains(partial)) {
                        shipmentCrateMobileDto.setTempCrateStatus(partial);
                        realCrate.add(shipmentCrateMobileDto.getTempCrateStatus());
                    } else {
                        shipmentCrateMobileDto.setTempCrateStatus(complete);
                        realCrate.add(shipmentCrateMobileDto.getTempCrateStatus());
                        ++j;
                    }
                } else {
                    shipmentCrateMobileDto.setTempCrateStatus(incomplete);
                    realCrate.add(shipmentCrateMobileDto.getTempCrateStatus());
                }
                // For a line-item crate, totalCrates holds its item count. The count text reads
                // PARTIAL or COMPLETE items over all items, for example "2 / 3".
                shipmentCrateMobileDto.setTotalCrates(totalLineItems);
                shipmentCrateMobileDto.setTempCrateCount(lineLoaded + " / " + totalLineItems);
            }
            // Count summary when only order details are loaded, without line items.
            else {
                // Order-only mode: the status comes from the crate's unit counts, and the crate
                // row is added directly with no line rows.
                if (lastCrate && i == totalCrates - 1) {
                    isLastCrate = true;
                }
                Logger5.log(TAG, TAG + "createExpandableArrayList isLastCrate " + isLastCrate + "  (i == totalCrate - 1) " + (i == totalCrates - 1));
                crateRowData.lastCrate = isLastCrate;
                crateRowData.lastCrateFlag = lastCrate;
                childList.add(crateRowData);
                // crateLoadedUnloadedCount is zero, so these sums reduce to the unit counts cast
                // to int, which drops any fraction: 7.5 units counts as 7.
                double crateLoadedUnloadedCount = 0;
                int loadedUnloadedUnits = 0;
                int totalLoadedUnloadedUnits = 0;
                totalLoadedUnloadedUnits += (int) (crateLoadedUnloadedCount + shipmentCrateMobileDto.getNoOfUnits());
                // Load mode compares loaded units with the crate's units. With 10 units, 4 loaded
                // gives PARTIAL and "4 / 10", 10 gives COMPLETE and 0 gives INCOMPLETE. PARTIAL
                // and COMPLETE add one to j. The loaded units are written back as the int value.
                if ("MODE_LOAD".equalsIgnoreCase(from_screen)) {
                    double crateQty = (shipmentCrateMobileDto.getNoOfUnits());
                    double loadedQYT = (shipmentCrateMobileDto.getLoadedUnits());
                    loadedUnloadedUnits = (int) (crateLoadedUnloadedCount + loadedQYT);
                    if (loadedQYT > 0 && loadedQYT < crateQty) {
                        shipmentCrateMobileDto.setTempCrateStatus("PARTIAL");
                        j++;
                    } else if (loadedQYT != crateQty) {
                        if (loadedQYT == 0) {
                            shipmentCrateMobileDto.setTempCrateStatus("INCOMPLETE");
                        }
                    } else if (loadedQYT == crateQty) {
                        shipmentCrateMobileDto.setTempCrateStatus("COMPLETE");
                        j++;
                    }
                    shipmentCrateMobileDto.setLoadedUnits(loadedUnloadedUnits);
                } else if ("MODE_UNLOAD".equalsIgnoreCase(from_screen)) {
                    // Unload mode compares unloaded units with loaded units, but the count text
                    // still divides by the crate's total units. For example, 8 unloaded of 8
                    // loaded in a 10-unit crate gives COMPLETE with "8 / 10".
                    double crateQty = (shipmentCrateMobileDto.getLoadedUnits());
                    double loadedQYT = (shipmentCrateMobileDto.getUnloadedUnits());
                    loadedUnloadedUnits = (int) (crateLoadedUnloadedCount + loadedQYT);
                    if (loadedQYT > 0 && loadedQYT < crateQty) {
                        shipmentCrateMobileDto.setTempCrateStatus("PARTIAL");
                        j++;
                    } else if (loadedQYT != crateQty) {
                        if (loadedQYT == 0) {
                            shipmentCrateMobileDto.setTempCrateStatus("INCOMPLETE");
                        }
                    } else if (loadedQYT == crateQty) {
                        shipmentCrateMobileDto.setTempCrateStatus("COMPLETE");
                        j++;
                    }
                    shipmentCrateMobileDto.setUnloadedUnits(loadedUnloadedUnits);
                }
                // In modes other than load and unload, the crate keeps its earlier temporary
                // status, and that is the status recorded.
                realCrate.add(shipmentCrateMobileDto.getTempCrateStatus());
                // Here totalCrates holds the number of crates in the order, unlike the line-item
                // branch, which stores an item count.
                shipmentCrateMobileDto.setTotalCrates(totalCrates);
                shipmentCrateMobileDto.setTempCrateCount(loadedUnloadedUnits + " / " + totalLoadedUnloadedUnits);
            }


        }
        // The bean's count reads processed crates over totalLoadedUnloaded, for example "2 / 3".
        shipmentLocationBean.setProcessedOrders(j);
        shipmentLocationBean.setTotalOrders(totalLoadedUnloaded);
        shipmentLocationBean.setTempCrateCount(j + " / " + totalLoadedUnloaded);
        String complete = "COMPLETE";
        String partial = "PARTIAL";
        String incomplete = "INCOMPLETE";
        // Order status follows the crate rule one level up. Any PARTIAL crate, or a mix of
        // COMPLETE and INCOMPLETE crates, gives ORDER_PARTIAL. COMPLETE crates with no INCOMPLETE
        // one give ORDER_COMPLETE. Anything else, including no crates at all, gives
        // ORDER_INCOMPLETE.
        if (realCrate.contains(partial) || (realCrate.contains(complete) && realCrate.contains(incomplete) && !realCrate.contains(partial))) {
            shipmentLocationBean.setLoadedUnloadedStatus("ORDER_PARTIAL");
        } else if (realCrate.contains(complete) || realCrate.contains(partial)) {
            if (realCrate.contains(incomplete) || realCrate.contains(partial)) {
                shipmentLocationBean.setLoadedUnloadedStatus("ORDER_PARTIAL");
            } else {
                shipmentLocationBean.setLoadedUnloadedStatus("ORDER_COMPLETE");
            }
        } else {
            shipmentLocationBean.setLoadedUnloadedStatus("ORDER_INCOMPLETE");
        }
        // The returned rows follow display order: each crate row, when one is built, comes before
        // its line rows.
        return childList;
    }

    // Order rows keep both ids; manifest rows keep the id as text.
    public ExpandableRowData(int type, long shipmentDetailsID, long shipmentLocationID) {
        // Crate and line rows (types 1 and 2) keep neither argument; their builders set the ids on
        // the fields afterwards.
        this.type = type;
        if (type == 0) {
            shipmentDetailId = shipmentDetailsID;
            shipmentId = shipmentLocationID;
        }
        if (type == 4) {
            shipmentRef = shipmentDetailsID + "";
        }
    }

    // Manifest row
    public ExpandableRowData(int type, String id) {
        // Any type other than 4 keeps only the type, and shipmentRef stays empty.
        this.type = type;
        if (type == 4) {
            shipmentRef = id;
        }
    }

    public String getAwbNo() {
        return awbNo;
    }

    public String getCrateCd() {
        return crateCd;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setAwbNo(String awbNo) {
        this.awbNo = awbNo;
    }

    public void setCrateCd(String crateCd) {
        this.crateCd = crateCd;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRowName(String rowName) {
        this.rowName = rowName;
    }

    public void setShipmentOrderNumber(String shipmentOrderNumber) {
        this.shipmentOrderNumber = shipmentOrderNumber;
    }

    // Row type: 0 order, 1 crate, 2 line item, 4 manifest.
    public int type;

    /**
     * Lists positions, ids, flags and texts for logging. children is left out, so a crate row
     * prints only itself.
     */
    @Override
    public String toString() {
        return "ExpandableRowData{" +
                "orderPosition=" + orderPosition +
                ", cratePosition=" + cratePosition +
                ", linitemPosition='" + linitemPosition + '\'' +
                ", shipmentDetailId='" + shipmentDetailId + '\'' +
                ", crateId=" + crateId +
                ", lineItemId=" + lineItemId +
                ", barCode='" + barCode + '\'' +
                ", isLastCrate=" + lastCrate +
                ", isLastElement=" + lastElement +
                ", isExpanded=" + expanded +
                ", isScanned=" + scanned +
                ", orderNo='" + orderNo + '\'' +
                ", crateCd='" + crateCd + '\'' +
                ", rowName='" + rowName + '\'' +
                ", awbNo='" + awbNo + '\'' +
                ", shipmentOrderNumber='" + shipmentOrderNumber + '\'' +
                ", processedCount='" + processedCount + '\'' +
                ", totalCount='" + totalCount + '\'' +
                ", type=" + type +
                '}';
    }

    public boolean isScanned() {
        return scanned;
    }

    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
