/*
 * Holds one shipment line item as plain mutable state: dimensions and weight, code, name, price
 * and type, barcode and status, ordered, actual, loaded and unloaded quantities, and ids that tie
 * it to its shipment details and crate mapping. Each setter and getter writes or reads one field
 * with no checks, so nulls and any numbers pass straight through. Several getters are second names
 * for the same fields, and setProcessStatus writes tempLineItemStatus, so those pairs always share
 * one value.
 */
package unnamed;

import java.io.Serializable;

public class ShipmentLineItemDto implements Serializable {
    /**
     * Dimensions and weight are primitives that start at 0.0, so a value that was never set reads
     * as zero, not null.
     */
    private double itemWidth = 0.0D;
    private double itemHeight = 0.0D;
    private double itemLength = 0.0D;
    private double itemWeight = 0.0D;
    private String itemType;

    /**
     * Starts at 0; getShipmentDetailsId and getShipmentDetailId both return it.
     */
    private long shipmentDetailsId = 0L;
    private long shipmentCrateMappingId;
    /**
     * The only boxed quantity that starts at 0.0; the other Double quantities start null.
     */
    private Double actualItemQuantity = 0.0D;

    /**
     * addNewItem and isNewItem are ints that start at 0; their setters store any int unchanged.
     */
    private int addNewItem = 0;
    private int isNewItem = 0;
    /**
     * Both flags start false; only isScanned is printed by toString.
     */
    private boolean isLineItemClicked = false;
    private boolean isScanned = false;

    /**
     * These boxed quantities start null, so unboxing them into a double before a value is set
     * throws NullPointerException.
     */
    private Double itemQuantity;
    private Double loadedQuantity;
    private Double unloadedQuantity;

    /**
     * Starts at 0 and is not printed by toString.
     */
    private int newItemId;

    private String itemCd;
    private String itemName;
    private Double itemPrice;

    private String barcode;
    private String statusCd;
    /**
     * Also read and written as the process status through getProcessStatus and setProcessStatus.
     */
    private String tempLineItemStatus;

    /**
     * Both status ints start at 0 and are left out of toString.
     */
    private int loadedQuantityStatus;
    private int unloadedQuantityStatus;

    /**
     * Printed first by toString and, unlike shipmentDetailsId, has no alias getter.
     */
    private long shipmentLineItemId;

    public void setAddNewItem(int addNewItem) {

        this.addNewItem = addNewItem;
    }

    public void setBarcode(String barcode) {

        this.barcode = barcode;
    }

    public void setIsNewItem(int isNewItem) {

        this.isNewItem = isNewItem;
    }

    public void setIsScanned(boolean isScanned) {
        this.isScanned = isScanned;
    }

    public void setItemCd(String itemCd) {

        this.itemCd = itemCd;
    }

    public void setItemHeight(double itemHeight) {

        this.itemHeight = itemHeight;
    }

    public void setItemLength(double itemLength) {

        this.itemLength = itemLength;
    }

    public void setItemName(String itemName) {

        this.itemName = itemName;
    }

    public void setItemPrice(Double itemPrice) {

        this.itemPrice = itemPrice;
    }

    public void setItemQuantity(Double itemQuantity) {

        this.itemQuantity = itemQuantity;
    }

    public void setItemType(String itemType) {

        this.itemType = itemType;
    }

    public void setItemWeight(double itemWeight) {

        this.itemWeight = itemWeight;
    }

    public void setItemWidth(double itemWidth) {

        this.itemWidth = itemWidth;
    }

    public void setIsLineItemClicked(boolean isLineItemClicked) {

        this.isLineItemClicked = isLineItemClicked;
    }

    public void setLoadedQuantity(Double loadedQuantity) {

        this.loadedQuantity = loadedQuantity;
    }

    public void setLoadedQuantityStatus(int loadedQuantityStatus) {

        this.loadedQuantityStatus = loadedQuantityStatus;
    }

    public void setNewItemId(int newItemId) {

        this.newItemId = newItemId;
    }

    public void setShipmentCrateMappingId(long shipmentCrateMappingId) {

        this.shipmentCrateMappingId = shipmentCrateMappingId;
    }

    public void setShipmentDetailsId(long shipmentDetailsId) {

        this.shipmentDetailsId = shipmentDetailsId;
    }

    public void setShipmentLineItemId(long shipmentLineItemId) {

        this.shipmentLineItemId = shipmentLineItemId;
    }

    public void setStatusCd(String statusCd) {

        this.statusCd = statusCd;
    }

    public void setTempLineItemStatus(String tempLineItemStatus) {

        this.tempLineItemStatus = tempLineItemStatus;
    }

    public void setUnloadedQuantity(Double unloadedQuantity) {

        this.unloadedQuantity = unloadedQuantity;
    }

    public void setUnloadedQuantityStatus(int unloadedQuantityStatus) {

        this.unloadedQuantityStatus = unloadedQuantityStatus;
    }

    
    public Double getActualItemQuantity() {
        return this.actualItemQuantity;
    }

    
    public int getAddNewItem() {
        return this.addNewItem;
    }

    
    public String getBarcode() {
        return this.barcode;
    }

    
    public int getIsNewItem() {
        return this.isNewItem;
    }

    
    public boolean getIsScanned() {
        return this.isScanned;
    }

    
    public String getItemCd() {
        return this.itemCd;
    }

    
    public double getItemHeight() {
        return this.itemHeight;
    }

    
    public double getItemLength() {
        return this.itemLength;
    }

    
    public String getItemName() {
        return this.itemName;
    }

    
    public Double getItemPrice() {
        return this.itemPrice;
    }

    
    public Double getItemQuantity() {
        return this.itemQuantity;
    }

    
    public String getItemType() {
        return this.itemType;
    }

    
    public double getItemWeight() {
        return this.itemWeight;
    }

    
    public double getItemWidth() {
        return this.itemWidth;
    }


    
    public Double getLoadedQuantity() {
        return this.loadedQuantity;
    }

    
    public int getLoadedQuantityStatus() {
        return this.loadedQuantityStatus;
    }

    
    public int getNewItemId() {
        return this.newItemId;
    }

    
    public long getShipmentCrateMappingId() {
        return this.shipmentCrateMappingId;
    }

    
    public long getShipmentDetailsId() {
        return this.shipmentDetailsId;
    }

    
    public long getShipmentLineItemId() {
        return this.shipmentLineItemId;
    }

    
    /**
     * Builds a one-line dump labelled ShipmentLineItemMobileDTOsBean. Text fields are wrapped in
     * single quotes, so a null itemCd prints as itemCd='null', while numbers and flags print bare.
     * newItemId, both status ints, tempLineItemStatus and isLineItemClicked are not printed.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShipmentLineItemMobileDTOsBean{shipmentLineItemId=");
        sb.append(this.shipmentLineItemId);
        sb.append(", actualItemQuantity=");
        sb.append(this.actualItemQuantity);
        sb.append(", itemCd='");
        sb.append(this.itemCd);
        sb.append('\'');
        sb.append(", itemName='");
        sb.append(this.itemName);
        sb.append('\'');
        sb.append(", itemPrice=");
        sb.append(this.itemPrice);
        sb.append(", itemQuantity=");
        sb.append(this.itemQuantity);
        sb.append(", itemType='");
        sb.append(this.itemType);
        sb.append('\'');
        sb.append(", barcode='");
        sb.append(this.barcode);
        sb.append('\'');
        sb.append(", statusCd='");
        sb.append(this.statusCd);
        sb.append('\'');
        sb.append(", shipmentCrateMappingId=");
        sb.append(this.shipmentCrateMappingId);
        sb.append(", loadedQuantity=");
        sb.append(this.loadedQuantity);
        sb.append(", unloadedQuantity=");
        sb.append(this.unloadedQuantity);
        // The label is shipmentDetailId, singular, though the field is shipmentDetailsId.
        sb.append(", shipmentDetailId=");
        sb.append(this.shipmentDetailsId);
        sb.append(", isScanned=");
        sb.append(this.isScanned);
        sb.append(", itemLength=");
        sb.append(this.itemLength);
        // The width field is printed under the label itemBreadth.
        sb.append(", itemBreadth=");
        sb.append(this.itemWidth);
        sb.append(", itemHeight=");
        sb.append(this.itemHeight);
        sb.append(", itemWeight=");
        sb.append(this.itemWeight);
        sb.append(", addNewItem=");
        sb.append(this.addNewItem);
        sb.append(", isNewItem=");
        sb.append(this.isNewItem);
        sb.append('}');
        return sb.toString();
    }

    
    public String getStatusCd() {
        return this.statusCd;
    }

    
    public String getTempLineItemStatus() {
        return this.tempLineItemStatus;
    }

    
    public Double getUnloadedQuantity() {
        return this.unloadedQuantity;
    }

    
    public int getUnloadedQuantityStatus() {
        return this.unloadedQuantityStatus;
    }

    
    public boolean getIsLineItemClicked() {
        return this.isLineItemClicked;
    }

    /**
     * Accepts null, which replaces the 0.0 default, and getActualItemQuantity then returns null.
     */
    public void setActualItemQuantity(Double actualItemQuantity) {

        this.actualItemQuantity = actualItemQuantity;
    }

    /** Names the load/unload list and crate adapter use for existing fields. */
    public Double getQuantity() {
        // Same boxed value as getItemQuantity, so it is null until set.
        return itemQuantity;
    }

    /**
     * getStatus and getItemStatus both return statusCd, the same value as getStatusCd.
     */
    public String getStatus() {
        return statusCd;
    }

    public String getItemStatus() {
        return statusCd;
    }

    /**
     * Same value as getItemCd.
     */
    public String getItemCode() {
        return itemCd;
    }

    public Double getPrice() {
        return itemPrice;
    }

    /**
     * The four dimension aliases return the primitive fields, which are 0.0 if never set.
     */
    public double getLength() {
        return itemLength;
    }

    public double getWidth() {
        return itemWidth;
    }

    public double getHeight() {
        return itemHeight;
    }

    public double getWeight() {
        return itemWeight;
    }

    /** Names the order-details load/unload list uses. */
    public void setProcessStatus(String processStatus) {
        // Writes the same field as setTempLineItemStatus, so whichever runs last wins; for
        // example, setTempLineItemStatus("A") followed by setProcessStatus("B") makes
        // getTempLineItemStatus return "B".
        this.tempLineItemStatus = processStatus;
    }

    public String getProcessStatus() {
        return tempLineItemStatus;
    }

    /** The shipment details id under the name the current-order presenter reads. */
    public long getShipmentDetailId() {
        // Same value as getShipmentDetailsId.
        return shipmentDetailsId;
    }
}
