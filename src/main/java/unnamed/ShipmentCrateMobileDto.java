/*
 * Mutable, serializable record of one crate within a shipment: identifiers, barcode, crate code
 * and type, unit counts, amounts, sync statuses, scan and new-crate flags, and its line items.
 * Beyond accessors it has no logic. Several getters and setters are extra names over a shared
 * field, so a write through one name shows through all the others.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShipmentCrateMobileDto implements Serializable {
    private int shipmentCrateMappingId;
    private long shipmentId;
    /**
     * shipmentItemId and isScannedShipmentCrateDetail have setters but no getters, so here they
     * are read only by toString.
     */
    private int shipmentItemId;
    private boolean isScannedShipmentCrateDetail;
    /**
     * amount is a primitive double and crateAmount a boxed Double; they are separate fields and
     * neither setter touches the other.
     */
    private double amount;
    /**
     * Counts are doubles, so fractions are allowed, and nothing here ties loaded or unloaded units
     * to noOfUnits.
     */
    private double loadedUnits, unloadedUnits;
    private String barcode;
    /**
     * No method here writes status; getStatus and getCrateStatus return statusCd, so status only
     * appears in toString.
     */
    private String status;
    /**
     * Both sync statuses start as this exact literal until a setter replaces them, so any
     * comparison against the default must use the same spelling.
     */
    private String loadedSyncStatus = "NOT_VERIFIFIED";
    private String deliveredSyncStatus = "NOT_VERIFIFIED";

    private long shipmentMappingId;
    /**
     * Boxed, so null until set; unboxing without a null check throws NullPointerException.
     * crateWeight below behaves the same.
     */
    private Double crateAmount;
    private String crateCd;
    /**
     * Typed as Object; Java serialization of this DTO fails with NotSerializableException unless
     * the stored value is Serializable, and the same holds for each line item.
     */
    private Object crateLocation;
    private String crateType;
    private double noOfUnits;
    private String statusCd;
    private long shipmentDetailsId;
    /**
     * Starts empty, but setLineItemListArray stores the caller's reference as is, so the list can
     * become null or be shared with the caller; getLineItems and getLineItemListArray hand out
     * that same list.
     */
    private List<ShipmentLineItemDto> lineItemListArray = new ArrayList<>();
    /**
     * Written by both setIsScanned and setScanned and read by isScanned; defaults to false.
     */
    private boolean isScanned = false;
    /**
     * Public, starting at -1, and read or written directly, since it has no accessors.
     */
    public long editedItemCode = -1L;
    /**
     * addNewCrate and isNewCrate are int flags defaulting to 0; no value is checked.
     */
    private int addNewCrate = 0;
    private String tempCrateStatus;
    private String tempCrateCount;
    private String clientShipmentId;
    private int totalCrates;

    private Double crateWeight;
    /**
     * Null until setCratesStatuses runs, unlike lineItemListArray, which starts empty.
     */
    private List<String> cratesStatuses;

    private int isNewCrate = 0;
    private int newCrateId;


    public void setTempCrateStatus(String tempCrateStatus) {
        this.tempCrateStatus = tempCrateStatus;
    }

    public int getAddNewCrate() {
        return addNewCrate;
    }

    public void setAddNewCrate(int addNewCrate) {
        this.addNewCrate = addNewCrate;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setClientShipmentId(String clientShipmentId) {
        this.clientShipmentId = clientShipmentId;
    }

    public void setCrateAmount(Double crateAmount) {
        this.crateAmount = crateAmount;
    }

    public void setCrateCd(String crateCd) {
        this.crateCd = crateCd;
    }

    public void setCrateLocation(Object crateLocation) {
        this.crateLocation = crateLocation;
    }

    public void setCrateType(String crateType) {
        this.crateType = crateType;
    }

    public void setCrateWeight(Double crateWeight) {
        this.crateWeight = crateWeight;
    }

    public void setCratesStatuses(List<String> cratesStatuses) {
        this.cratesStatuses = cratesStatuses;
    }

    public void setDeliveredSyncStatus(String deliveredSyncStatus) {
        this.deliveredSyncStatus = deliveredSyncStatus;
    }

    public void setIsNewCrate(int isNewCrate) {
        this.isNewCrate = isNewCrate;
    }

    public void setIsScanned(boolean isScanned) {
        this.isScanned = isScanned;
    }

    public void setIsScannedShipmentCrateDetail(boolean isScannedShipmentCrateDetail) {
        this.isScannedShipmentCrateDetail = isScannedShipmentCrateDetail;
    }

    public void setLineItemListArray(List<ShipmentLineItemDto> lineItemListArray) {
        this.lineItemListArray = lineItemListArray;
    }

    public void setLoadedSyncStatus(String loadedSyncStatus) {
        this.loadedSyncStatus = loadedSyncStatus;
    }

    public void setLoadedUnits(double loadedUnits) {
        this.loadedUnits = loadedUnits;
    }

    public void setNewCrateId(int newCrateId) {
        this.newCrateId = newCrateId;
    }

    public void setNoOfUnits(double noOfUnits) {
        this.noOfUnits = noOfUnits;
    }

    public void setScanned(boolean scanned) {
        isScanned = scanned;
    }

    public void setShipmentCrateMappingId(int shipmentCrateMappingId) {
        this.shipmentCrateMappingId = shipmentCrateMappingId;
    }

    public void setShipmentDetailsId(long shipmentDetailsId) {
        this.shipmentDetailsId = shipmentDetailsId;
    }

    public void setShipmentId(long shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setShipmentItemId(int shipmentItemId) {
        this.shipmentItemId = shipmentItemId;
    }

    public void setShipmentMappingId(long shipmentMappingId) {
        this.shipmentMappingId = shipmentMappingId;
    }

    public void setStatusCd(String statusCd) {
        this.statusCd = statusCd;
    }

    public void setTempCrateCount(String tempCrateCount) {
        this.tempCrateCount = tempCrateCount;
    }

    public void setTotalCrates(int totalCrates) {
        this.totalCrates = totalCrates;
    }

    public void setUnloadedUnits(double unloadedUnits) {
        this.unloadedUnits = unloadedUnits;
    }

    public Double getCrateAmount() {
        return crateAmount;
    }

    public String getCrateCd() {
        return crateCd;
    }

    public Object getCrateLocation() {
        return crateLocation;
    }

    public String getCrateType() {
        return crateType;
    }

    public Double getCrateWeight() {
        return crateWeight;
    }

    public List<String> getCratesStatuses() {
        return cratesStatuses;
    }

    public int getIsNewCrate() {
        return isNewCrate;
    }

    public List<ShipmentLineItemDto> getLineItemListArray() {
        return lineItemListArray;
    }

    public double getLoadedUnits() {
        return loadedUnits;
    }

    public int getNewCrateId() {
        return newCrateId;
    }

    public double getNoOfUnits() {
        return noOfUnits;
    }

    public int getShipmentCrateMappingId() {
        return shipmentCrateMappingId;
    }

    public long getShipmentDetailsId() {
        return shipmentDetailsId;
    }

    public long getShipmentId() {
        return shipmentId;
    }

    public long getShipmentMappingId() {
        return shipmentMappingId;
    }

    public String getStatusCd() {
        return statusCd;
    }

    public String getTempCrateCount() {
        return tempCrateCount;
    }

    public String getTempCrateStatus() {
        return tempCrateStatus;
    }

    public int getTotalCrates() {
        return totalCrates;
    }

    @Override
    public String toString() {
        // Some labels differ from field names: shipmentId prints as shipmentLocationId,
        // shipmentDetailsId as shipmentDetailId, and isNewCrate is quoted as if a string.
        // clientShipmentId, totalCrates, crateWeight, cratesStatuses, newCrateId and loaded are
        // not printed, and line items print through their own toString.
        return "ShipmentCrateMobileDTOsBean{" +
                "barcode='" + barcode + '\'' +
                ", status='" + status + '\'' +
                ", shipmentItemId=" + shipmentItemId +
                ", shipmentCrateMappingId=" + shipmentCrateMappingId +
                ", shipmentLocationId=" + shipmentId +
                ", isScannedShipmentCrateDetail=" + isScannedShipmentCrateDetail +
                ", amount=" + amount +
                ", loadedSyncStatus='" + loadedSyncStatus + '\'' +
                ", deliveredSyncStatus='" + deliveredSyncStatus + '\'' +
                ", shipmentMappingId=" + shipmentMappingId +
                ", crateAmount=" + crateAmount +
                ", crateCd='" + crateCd + '\'' +
                ", crateLocation=" + crateLocation +
                ", crateType='" + crateType + '\'' +
                ", noOfUnits=" + noOfUnits +
                ", statusCd='" + statusCd + '\'' +
                ", shipmentDetailId=" + shipmentDetailsId +
                ", loadedUnits=" + loadedUnits +
                ", unloadedUnits=" + unloadedUnits +
                ", lineItemListArray=" + lineItemListArray +
                ", isScanned=" + isScanned +
                ", editedItemCode=" + editedItemCode +
                ", addNewCrate=" + addNewCrate +
                ", tempCrateStatus='" + tempCrateStatus + '\'' +
                ", tempCrateCount='" + tempCrateCount + '\'' +
                ", isNewCrate='" + isNewCrate + '\'' +
                '}';
    }

    public double getUnloadedUnits() {
        return unloadedUnits;
    }

    public boolean isScanned() {
        return isScanned;
    }

    /**
     * Reads statusCd, the same value getCrateStatus returns.
     */
    public String getStatus() {
        return statusCd;
    }

    public double getAmount() {
        return amount;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getClientShipmentId() {
        return clientShipmentId;
    }

    /** Names the load/unload list uses for existing fields. */
    public String getCrateCode() {
        return crateCd;
    }

    public List<ShipmentLineItemDto> getLineItems() {
        return lineItemListArray;
    }

    /**
     * getQuantity and getTotalCount both return noOfUnits, so they always agree with getNoOfUnits.
     */
    public double getQuantity() {
        return noOfUnits;
    }

    /**
     * getLoadedQuantity and getLoadedCount mirror getLoadedUnits; getUnloadedQuantity and
     * getUnloadedCount mirror getUnloadedUnits.
     */
    public double getLoadedQuantity() {
        return loadedUnits;
    }

    public double getUnloadedQuantity() {
        return unloadedUnits;
    }

    /**
     * Writes tempCrateCount, the same field as setTempCrateCount and setProgressText, so whichever
     * runs last wins and getTempCrateCount returns it.
     */
    public void setItemCountText(String itemCountText) {
        this.tempCrateCount = itemCountText;
    }

    public String getCrateStatus() {
        return statusCd;
    }

    /** Names the order-details load/unload list uses. */
    public void setProcessStatus(String processStatus) {
        this.tempCrateStatus = processStatus;
    }

    /**
     * Returns tempCrateStatus, which setProcessStatus and setTempCrateStatus both write; the later
     * call wins.
     */
    public String getProcessStatus() {
        return tempCrateStatus;
    }

    public void setProgressText(String progressText) {
        this.tempCrateCount = progressText;
    }

    public double getTotalCount() {
        return noOfUnits;
    }

    public double getLoadedCount() {
        return loadedUnits;
    }

    public double getUnloadedCount() {
        return unloadedUnits;
    }

    /** Set by the load/unload list when some or all of the crate's units are loaded. */
    private boolean loaded = false;

    /**
     * Starts false and changes only through setLoaded; loadedUnits is not consulted, so the flag
     * and the count can disagree.
     */
    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /** The shipment details id under the name the current-order presenter reads. */
    public long getShipmentDetailId() {
        return shipmentDetailsId;
    }
}
