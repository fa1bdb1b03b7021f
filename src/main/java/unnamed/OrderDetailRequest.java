/*
 * Carries one shipment order between JSON and Java. Jackson builds it from an order payload
 * through the annotated all-argument constructor, and writes it back out through the annotated
 * fields and public getters. The order holds a pickup party and a delivery party with matching
 * address, contact, time-window and branch fields, plus order-level codes, routing flags and a
 * trip-start position. Crate lines sit in a nested list of ShipmentCrateMapping entries, each of
 * which can be shallow-copied and updated with loaded units and a status code. Setters let the
 * same object be built or adjusted in code after parsing, and none of them validates its input.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Unknown keys in the incoming order JSON are skipped rather than rejected, so a payload may carry
 * extra fields. This setting covers only this class, not the nested crate entries.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class OrderDetailRequest{

	/**
	 * Text fields here are kept as raw strings, so this class never parses or checks dates, time
	 * windows or pin codes.
	 */
	@JsonProperty
	private String orderNo;
	@JsonProperty
	private String shipmentOrderDt;
	/**
	 * When this key is absent from the JSON, Jackson's default settings pass 0 to the creator, so
	 * a missing count and an explicit zero look the same.
	 */
	@JsonProperty
	private int numberOfItems;
	
    /**
     * Pickup-side party block. Each field has a delivery-side twin below with the same suffix, and
     * the creator fills both blocks in the same order.
     */
    @JsonProperty
	private String pickupAccountCode;
	@JsonProperty
	private String pickupAccountName;
	@JsonProperty
	private String pickupEmail;
	@JsonProperty
	private String pickupPhoneNumber;
	@JsonProperty
	private String pickupCountry;
	@JsonProperty 
	private String pickupApartment;
	@JsonProperty 
	private String pickupStreetName;
	@JsonProperty 
	private String pickupLocality;
	@JsonProperty 
	private String pickupState;
	@JsonProperty 
	private String pickupCity;
	@JsonProperty 
	private String pickupPinCode;
	@JsonProperty
	private String pickupStartTimeWindow;
	@JsonProperty
	private String pickupEndTimeWindow;
	@JsonProperty 
	private String pickupBranch;
	
	/**
	 * Delivery-side block, mirroring the pickup fields one for one from account code through
	 * branch.
	 */
	@JsonProperty 
	private String deliverAccountCode;
	@JsonProperty 
	private String deliverAccountName;
	@JsonProperty
	private String deliverEmail;
	@JsonProperty
	private String deliverPhoneNumber;
	@JsonProperty
	private String deliverCountry;
	@JsonProperty
	private String deliverApartment;
	@JsonProperty 
	private String deliverStreetName;
	@JsonProperty 
	private String deliverLocality;
	@JsonProperty 
	private String deliverState;
	@JsonProperty 
	private String deliverCity;
	@JsonProperty 
	private String deliverPinCode;
	@JsonProperty
	private String deliverStartTimeWindow;
	@JsonProperty
	private String deliverEndTimeWindow;
	@JsonProperty 
	private String deliverBranch;
	@JsonProperty
	private String shipmentOrderTypeCd;
	@JsonProperty 
	private String distributionCenter;
	
	@JsonProperty
	private String orderState;
	@JsonProperty
	private String returnBranch;
	@JsonProperty
	private String mode;
	/**
	 * Defaults to 0 when missing, like the other primitives. It is a long, so values beyond the
	 * int range survive parsing.
	 */
	@JsonProperty
	private long clientBranchId;
	/**
	 * Marked ignored on the field and again on its getter, so Jackson leaves this flag out of the
	 * written JSON. Code sets it through setDeliverOrderToBeCreated and reads it through
	 * isDeliverOrderToBeCreated.
	 */
	@JsonIgnore
	@JsonIgnoreProperties
	private boolean isDeliverOrderToBeCreated;
	
	/**
	 * Read back through getDeliverOrderToBeDispatched. Jackson accepts a get prefix on a boolean,
	 * so the property name still matches this field.
	 */
	@JsonProperty
	private boolean deliverOrderToBeDispatched;
	@JsonProperty
	private boolean pickupOrderToBeDelivered;
	/**
	 * Unlike its neighbours, this field and the crate list carry no annotation. Jackson still
	 * reads them through the named creator parameters and writes them through the public getters.
	 */
	private String format;
    /**
     * Held by reference: the creator and the setter store the given list as is, and the getter
     * returns that same list, so a caller's changes to it show up in this order. It stays null
     * when the key is missing.
     */
    private List<ShipmentCrateMapping> shipmentCrateMappings;
    @JsonProperty
	private String pickupAddressId;
    @JsonProperty
	private String deliverAddressId;
    
    /**
     * Trip-start coordinates default to 0.0 when absent, which cannot be told apart from a real
     * position at 0,0.
     */
    @JsonProperty
	private double latitudeAtTripStart;
    
    @JsonProperty
   	private double longitudeAtTripStart;

	/**
	 * Leaves every reference field null and every primitive at 0 or false. The caller then fills
	 * what it needs through setters.
	 */
	public OrderDetailRequest(){

	}

	/**
	 * Jackson deserializes through this constructor, matching each JSON key to the parameter of
	 * the same name. Under default settings, keys missing from the payload arrive as null for
	 * objects and as 0, 0.0 or false for primitives.
	 */
	@JsonCreator
	public OrderDetailRequest(@JsonProperty("orderNo") String orderNo,
							  @JsonProperty("shipmentOrderDt") String shipmentOrderDt,
							  @JsonProperty("numberOfItems") int numberOfItems,
							  
							  @JsonProperty("pickupAccountCode") String pickupAccountCode,
							  @JsonProperty("pickupAccountName") String pickupAccountName,
							  @JsonProperty("pickupEmail") String pickupEmail,
							  @JsonProperty("pickupPhoneNumber") String pickupPhoneNumber,
							  @JsonProperty("pickupCountry") String pickupCountry,
							  @JsonProperty("pickupApartment") String pickupApartment,
							  @JsonProperty("pickupStreetName") String pickupStreetName,
							  @JsonProperty("pickupLocality") String pickupLocality,
							  @JsonProperty("pickupState") String pickupState,
							  @JsonProperty("pickupCity") String pickupCity,
							  @JsonProperty("pickupPinCode") String pickupPinCode,
							  @JsonProperty("pickupStartTimeWindow") String pickupStartTimeWindow,
							  @JsonProperty("pickupEndTimeWindow") String pickupEndTimeWindow,
							  @JsonProperty("pickupBranch") String pickupBranch,
							  
							  @JsonProperty("deliverAccountCode") String deliverAccountCode,
							  @JsonProperty("deliverAccountName") String deliverAccountName,
							  @JsonProperty("deliverEmail") String deliverEmail,
							  @JsonProperty("deliverPhoneNumber") String deliverPhoneNumber,
							  @JsonProperty("deliverCountry") String deliverCountry,
							  @JsonProperty("deliverApartment") String deliverApartment,
							  @JsonProperty("deliverStreetName") String deliverStreetName,
							  @JsonProperty("deliverLocality") String deliverLocality,
							  @JsonProperty("deliverState") String deliverState,
							  @JsonProperty("deliverCity") String deliverCity,
							  @JsonProperty("deliverPinCode") String deliverPinCode,
							  @JsonProperty("deliverStartTimeWindow") String deliverStartTimeWindow,
							  @JsonProperty("deliverEndTimeWindow") String deliverEndTimeWindow,
							  @JsonProperty("deliverBranch") String deliverBranch,
								
							  @JsonProperty("shipmentOrderTypeCd") String shipmentOrderTypeCd,
							  @JsonProperty("distributionCenter") String distributionCenter,
							  @JsonProperty("orderState") String orderState,
							  @JsonProperty("returnBranch") String returnBranch,
							  @JsonProperty("mode") String mode,
							  @JsonProperty("clientBranchId") long clientBranchId,
							  @JsonProperty("isDeliverOrderToBeCreated") boolean isDeliverOrderToBeCreated,
							  @JsonProperty("deliverOrderToBeDispatched") boolean deliverOrderToBeDispatched,
							  @JsonProperty("pickupOrderToBeDelivered") boolean pickupOrderToBeDelivered,
							  @JsonProperty("format") String format,
							  @JsonProperty("shipmentCrateMappings") List<ShipmentCrateMapping> shipmentCrateMappings,
							  @JsonProperty("pickupAddressId") String pickupAddressId,
							  @JsonProperty("deliverAddressId") String deliverAddressId,
							  @JsonProperty("latitudeAtTripStart") double latitudeAtTripStart,
							  @JsonProperty("longitudeAtTripStart") double longitudeAtTripStart){
		// Plain copies in parameter order. No value is trimmed, checked or defaulted, so the
		// object holds exactly what the payload carried.
		this.orderNo = orderNo;
		this.shipmentOrderDt = shipmentOrderDt;
		this.numberOfItems = numberOfItems;
		
		this.pickupAccountCode = pickupAccountCode;
		this.pickupAccountName = pickupAccountName;
		this.pickupEmail = pickupEmail;
		this.pickupPhoneNumber = pickupPhoneNumber;
		this.pickupCountry = pickupCountry;
		this.pickupApartment = pickupApartment;
		this.pickupStreetName = pickupStreetName;
		this.pickupLocality = pickupLocality;
		this.pickupState = pickupState;
		this.pickupCity = pickupCity;
		this.pickupPinCode = pickupPinCode;
		this.pickupStartTimeWindow = pickupStartTimeWindow;
		this.pickupEndTimeWindow = pickupEndTimeWindow;
		this.pickupBranch = pickupBranch;
		
		this.deliverAccountCode = deliverAccountCode;
		this.deliverAccountName = deliverAccountName;
		this.deliverEmail = deliverEmail;
		this.deliverPhoneNumber = deliverPhoneNumber;
		this.deliverCountry = deliverCountry;
		this.deliverApartment = deliverApartment;
		this.deliverStreetName = deliverStreetName;
		this.deliverLocality = deliverLocality;
		this.deliverState = deliverState;
		this.deliverCity = deliverCity;
		this.deliverPinCode = deliverPinCode;
		this.deliverStartTimeWindow = deliverStartTimeWindow;
		this.deliverEndTimeWindow = deliverEndTimeWindow;
		this.deliverBranch = deliverBranch;
		
		this.shipmentOrderTypeCd = shipmentOrderTypeCd;
		this.distributionCenter = distributionCenter;
		this.orderState = orderState;
		this.returnBranch = returnBranch;
		this.mode = mode;
		this.clientBranchId = clientBranchId;
		this.isDeliverOrderToBeCreated = isDeliverOrderToBeCreated;
		this.deliverOrderToBeDispatched = deliverOrderToBeDispatched;
		this.pickupOrderToBeDelivered = pickupOrderToBeDelivered;
		this.format = format;
		this.shipmentCrateMappings = shipmentCrateMappings;
		this.pickupAddressId = pickupAddressId;
		this.deliverAddressId = deliverAddressId;
		this.latitudeAtTripStart = latitudeAtTripStart;
		this.longitudeAtTripStart = longitudeAtTripStart;
	}

	/**
	 * Each setter is a bare assignment that accepts any value, null included, and touches no other
	 * field. Setting a pickup field therefore never updates its delivery twin.
	 */
	public void setLatitudeAtTripStart(double latitudeAtTripStart) {
		this.latitudeAtTripStart = latitudeAtTripStart;
	}

	public void setLongitudeAtTripStart(double longitudeAtTripStart) {
		this.longitudeAtTripStart = longitudeAtTripStart;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setNumberOfItems(int numberOfItems) {
		this.numberOfItems = numberOfItems;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public void setPickupAccountCode(String pickupAccountCode) {
		this.pickupAccountCode = pickupAccountCode;
	}

	public void setPickupAccountName(String pickupAccountName) {
		this.pickupAccountName = pickupAccountName;
	}

	public void setPickupAddressId(String pickupAddressId) {
		this.pickupAddressId = pickupAddressId;
	}

	public void setPickupApartment(String pickupApartment) {
		this.pickupApartment = pickupApartment;
	}

	public void setPickupBranch(String pickupBranch) {
		this.pickupBranch = pickupBranch;
	}

	public void setPickupCity(String pickupCity) {
		this.pickupCity = pickupCity;
	}

	public void setPickupCountry(String pickupCountry) {
		this.pickupCountry = pickupCountry;
	}

	public void setPickupEmail(String pickupEmail) {
		this.pickupEmail = pickupEmail;
	}

	public void setPickupEndTimeWindow(String pickupEndTimeWindow) {
		this.pickupEndTimeWindow = pickupEndTimeWindow;
	}

	public void setPickupLocality(String pickupLocality) {
		this.pickupLocality = pickupLocality;
	}

	public void setPickupOrderToBeDelivered(boolean pickupOrderToBeDelivered) {
		this.pickupOrderToBeDelivered = pickupOrderToBeDelivered;
	}

	public void setPickupPhoneNumber(String pickupPhoneNumber) {
		this.pickupPhoneNumber = pickupPhoneNumber;
	}

	public void setPickupPinCode(String pickupPinCode) {
		this.pickupPinCode = pickupPinCode;
	}

	public void setPickupStartTimeWindow(String pickupStartTimeWindow) {
		this.pickupStartTimeWindow = pickupStartTimeWindow;
	}

	public void setPickupState(String pickupState) {
		this.pickupState = pickupState;
	}

	public void setPickupStreetName(String pickupStreetName) {
		this.pickupStreetName = pickupStreetName;
	}

	public void setReturnBranch(String returnBranch) {
		this.returnBranch = returnBranch;
	}

	/**
	 * Replaces the crate list reference outright. Entries already handed out from the old list
	 * keep pointing at their own objects.
	 */
	public void setShipmentCrateMappings(List<ShipmentCrateMapping> shipmentCrateMappings) {
		this.shipmentCrateMappings = shipmentCrateMappings;
	}

	public void setShipmentOrderDt(String shipmentOrderDt) {
		this.shipmentOrderDt = shipmentOrderDt;
	}

	public void setShipmentOrderTypeCd(String shipmentOrderTypeCd) {
		this.shipmentOrderTypeCd = shipmentOrderTypeCd;
	}

	/**
	 * Uses the is-prefix form, unlike the get-prefixed getters of the other two flags. The ignore
	 * marker keeps it out of serialized output.
	 */
	@JsonIgnore
	public boolean isDeliverOrderToBeCreated() {
		return isDeliverOrderToBeCreated;
	}
	
	public String getDistributionCenter(){
		return distributionCenter;
	}
	
	public int getNumberOfItems(){
		return numberOfItems;
	}
	
	public String getOrderNo(){
		return orderNo;
	}
	
	public List<ShipmentCrateMapping> getShipmentCrateMappings(){
		return shipmentCrateMappings;
	}
	
	public String getShipmentOrderTypeCd(){
		return shipmentOrderTypeCd;
	}
	
	public void setClientBranchId(long clientBranchId) {
		this.clientBranchId = clientBranchId;
	}
	
	public void setDeliverAccountCode(String deliverAccountCode) {
		this.deliverAccountCode = deliverAccountCode;
	}

	public void setDeliverAccountName(String deliverAccountName) {
		this.deliverAccountName = deliverAccountName;
	}

	public void setDeliverAddressId(String deliverAddressId) {
		this.deliverAddressId = deliverAddressId;
	}

	public void setDeliverApartment(String deliverApartment) {
		this.deliverApartment = deliverApartment;
	}

	public void setDeliverBranch(String deliverBranch) {
		this.deliverBranch = deliverBranch;
	}

	public void setDeliverCity(String deliverCity) {
		this.deliverCity = deliverCity;
	}

	public void setDeliverCountry(String deliverCountry) {
		this.deliverCountry = deliverCountry;
	}

	public void setDeliverEmail(String deliverEmail) {
		this.deliverEmail = deliverEmail;
	}

	public void setDeliverEndTimeWindow(String deliverEndTimeWindow) {
		this.deliverEndTimeWindow = deliverEndTimeWindow;
	}

	public void setDeliverLocality(String deliverLocality) {
		this.deliverLocality = deliverLocality;
	}

	/**
	 * Writes the ignored flag. The parameter name keeps the is prefix while the setter name drops
	 * it.
	 */
	public void setDeliverOrderToBeCreated(boolean isDeliverOrderToBeCreated) {
		this.isDeliverOrderToBeCreated = isDeliverOrderToBeCreated;
	}

	public void setDeliverOrderToBeDispatched(boolean deliverOrderToBeDispatched) {
		this.deliverOrderToBeDispatched = deliverOrderToBeDispatched;
	}

	public void setDeliverPhoneNumber(String deliverPhoneNumber) {
		this.deliverPhoneNumber = deliverPhoneNumber;
	}

	/**
	 * Builds a one-line summary of most text fields and the crate list. It leaves out
	 * numberOfItems, orderState, returnBranch, mode, clientBranchId, the three flags, both address
	 * ids and the coordinates.
	 */
	@Override
	public String toString() {
		// Each string is wrapped in single quotes, so a null prints as 'null'. For example,
		// orderNo "A7" with a null shipmentOrderDt starts the output as
		// OrderDetailRequestModel{orderNo='A7', shipmentOrderDt='null'. The crate list goes
		// through List.toString, which prints each entry's own toString inside square brackets, or
		// null when there is no list.
		return "OrderDetailRequestModel{" +
				"orderNo='" + orderNo + '\'' +
				", shipmentOrderDt='" + shipmentOrderDt + '\'' +
				", pickupAccountCode='" + pickupAccountCode + '\'' +
				", pickupAccountName='" + pickupAccountName + '\'' +
				", pickupEmail='" + pickupEmail + '\'' +
				", pickupPhoneNumber='" + pickupPhoneNumber + '\'' +
				", pickupCountry='" + pickupCountry + '\'' +
				", pickupApartment='" + pickupApartment + '\'' +
				", pickupStreetName='" + pickupStreetName + '\'' +
				", pickupLocality='" + pickupLocality + '\'' +
				", pickupState='" + pickupState + '\'' +
				", pickupCity='" + pickupCity + '\'' +
				", pickupPinCode='" + pickupPinCode + '\'' +
				", pickupStartTimeWindow='" + pickupStartTimeWindow + '\'' +
				", pickupEndTimeWindow='" + pickupEndTimeWindow + '\'' +
				", pickupBranch='" + pickupBranch + '\'' +
				", deliverAccountCode='" + deliverAccountCode + '\'' +
				", deliverAccountName='" + deliverAccountName + '\'' +
				", deliverEmail='" + deliverEmail + '\'' +
				", deliverPhoneNumber='" + deliverPhoneNumber + '\'' +
				", deliverCountry='" + deliverCountry + '\'' +
				", deliverApartment='" + deliverApartment + '\'' +
				", deliverStreetName='" + deliverStreetName + '\'' +
				", deliverLocality='" + deliverLocality + '\'' +
				", deliverState='" + deliverState + '\'' +
				", deliverCity='" + deliverCity + '\'' +
				", deliverPinCode='" + deliverPinCode + '\'' +
				", deliverStartTimeWindow='" + deliverStartTimeWindow + '\'' +
				", deliverEndTimeWindow='" + deliverEndTimeWindow + '\'' +
				", deliverBranch='" + deliverBranch + '\'' +
				", shipmentOrderTypeCd='" + shipmentOrderTypeCd + '\'' +
				", distributionCenter='" + distributionCenter + '\'' +
				", format='" + format + '\'' +
				", shipmentCrateMappings=" + shipmentCrateMappings +
				'}';
	}

	public void setDeliverPinCode(String deliverPinCode) {
		this.deliverPinCode = deliverPinCode;
	}

	public void setDeliverStartTimeWindow(String deliverStartTimeWindow) {
		this.deliverStartTimeWindow = deliverStartTimeWindow;
	}

	public void setDeliverState(String deliverState) {
		this.deliverState = deliverState;
	}

	public void setDeliverStreetName(String deliverStreetName) {
		this.deliverStreetName = deliverStreetName;
	}

	public void setDistributionCenter(String distributionCenter) {
		this.distributionCenter = distributionCenter;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)

	public String getShipmentOrderDt() {
		return shipmentOrderDt;
	}

	public String getPickupAccountCode() {
		return pickupAccountCode;
	}

	public String getPickupAccountName() {
		return pickupAccountName;
	}

	public String getPickupEmail() {
		return pickupEmail;
	}

	public String getPickupPhoneNumber() {
		return pickupPhoneNumber;
	}

	public String getPickupCountry() {
		return pickupCountry;
	}

	public String getPickupApartment() {
		return pickupApartment;
	}

	public String getPickupStreetName() {
		return pickupStreetName;
	}

	public String getPickupLocality() {
		return pickupLocality;
	}

	public String getPickupState() {
		return pickupState;
	}

	public String getPickupCity() {
		return pickupCity;
	}

	public String getPickupPinCode() {
		return pickupPinCode;
	}

	public String getPickupStartTimeWindow() {
		return pickupStartTimeWindow;
	}

	public String getPickupEndTimeWindow() {
		return pickupEndTimeWindow;
	}

	public String getPickupBranch() {
		return pickupBranch;
	}

	public String getDeliverAccountCode() {
		return deliverAccountCode;
	}

	public String getDeliverAccountName() {
		return deliverAccountName;
	}

	public String getDeliverEmail() {
		return deliverEmail;
	}

	public String getDeliverPhoneNumber() {
		return deliverPhoneNumber;
	}

	public String getDeliverCountry() {
		return deliverCountry;
	}

	public String getDeliverApartment() {
		return deliverApartment;
	}

	public String getDeliverStreetName() {
		return deliverStreetName;
	}

	public String getDeliverLocality() {
		return deliverLocality;
	}

	public String getDeliverState() {
		return deliverState;
	}

	public String getDeliverCity() {
		return deliverCity;
	}

	public String getDeliverPinCode() {
		return deliverPinCode;
	}

	public String getDeliverStartTimeWindow() {
		return deliverStartTimeWindow;
	}

	public String getDeliverEndTimeWindow() {
		return deliverEndTimeWindow;
	}

	public String getDeliverBranch() {
		return deliverBranch;
	}

	public String getOrderState() {
		return orderState;
	}

	public String getReturnBranch() {
		return returnBranch;
	}

	public String getMode() {
		return mode;
	}

	public long getClientBranchId() {
		return clientBranchId;
	}

	/**
	 * Jackson maps this getter to deliverOrderToBeDispatched, the same name as the annotated
	 * field, so the value is written once, not twice.
	 */
	public boolean getDeliverOrderToBeDispatched() {
		return deliverOrderToBeDispatched;
	}

	public boolean getPickupOrderToBeDelivered() {
		return pickupOrderToBeDelivered;
	}

	public String getFormat() {
		return format;
	}

	public String getPickupAddressId() {
		return pickupAddressId;
	}

	public String getDeliverAddressId() {
		return deliverAddressId;
	}

	public double getLatitudeAtTripStart() {
		return latitudeAtTripStart;
	}

	public double getLongitudeAtTripStart() {
		return longitudeAtTripStart;
	}

	/**
	 * One crate line of the order. It is static so Jackson can build it without an enclosing
	 * OrderDetailRequest instance. It has no ignoreUnknown setting, so under Jackson's default
	 * configuration an unrecognised key inside a crate entry fails deserialization of the whole
	 * order.
	 */
	public static class ShipmentCrateMapping implements Cloneable {

		@JsonProperty
		private String crateCd;
		/**
		 * Kept as a string, not a boolean, so the value arrives exactly as written in the payload.
		 */
		@JsonProperty
		private String isDeleteFl;
		@JsonProperty
		private String crateType;
		/**
		 * Unit counts are doubles, so fractional quantities are kept. noOfUnits has no setter and
		 * stays fixed after construction, while loadedUnits can be changed.
		 */
		@JsonProperty
		private double noOfUnits;
		@JsonProperty
		private  double crateAmount;
		@JsonProperty
		private String statusCd;
		@JsonProperty
		private double loadedUnits;
		/**
		 * Elements are untyped, so Jackson builds them as maps, lists, strings, numbers, booleans
		 * or nulls straight from the JSON. No code in this class reads them.
		 */
		@JsonProperty
		private List<Object> shipmentlineitems;

		/**
		 * Leaves all text fields and the list null and every amount at 0.0.
		 */
		public ShipmentCrateMapping() {
		}

		/**
		 * Returns a shallow copy: numbers are copied, while strings and the shipmentlineitems list
		 * are shared with the original. For example, calling setLoadedUnits(5.0) on the clone
		 * leaves the original's loadedUnits unchanged, but adding an element to the clone's list
		 * also adds it to the original's.
		 */
		@Override
		public ShipmentCrateMapping clone() {
			try {
				// Object.clone does not throw here because the class implements Cloneable. The
				// cast is needed because Object.clone returns Object.
				return (ShipmentCrateMapping) super.clone();
			} catch (CloneNotSupportedException e) {
				// The exception is handed to Logger5.logException, and control then falls through
				// to the throw below.
				Logger5.logException(e);
			}
			// Reached only after the catch. Ending in an unchecked exception means every path
			// returns or throws, as Java requires, and no throws clause is needed.
			throw new RuntimeException();
		}

		/**
		 * Jackson calls this creator for each element of shipmentCrateMappings. Missing numeric
		 * keys become 0.0, and missing text or list keys become null.
		 */
		@JsonCreator
		public ShipmentCrateMapping(@JsonProperty("crateCd") String crateCd,
									@JsonProperty("isDeleteFl") String isDeleteFl,
									@JsonProperty("crateType") String crateType,
									@JsonProperty("noOfUnits") double noOfUnits,
									@JsonProperty("crateAmount")double crateAmount,
									@JsonProperty("statusCd") String statusCd,
									@JsonProperty("loadedUnits") double loadedUnits,
									@JsonProperty("shipmentlineitems") List<Object> shipmentlineitems) {
			this.crateCd = crateCd;
			this.isDeleteFl = isDeleteFl;
			this.crateType = crateType;
			this.noOfUnits = noOfUnits;
			this.crateAmount = crateAmount;
			this.statusCd = statusCd;
			this.loadedUnits = loadedUnits;
			this.shipmentlineitems = shipmentlineitems;
		}

		public double getNoOfUnits(){
			return noOfUnits;
		}

		/**
		 * Loaded units and status are the only crate fields with setters, so these two are what
		 * code updates after parsing. Nothing here checks loadedUnits against noOfUnits.
		 */
		public void setLoadedUnits(double loadedUnits) {
			this.loadedUnits = loadedUnits;
		}

		public void setStatusCd(String statusCd) {
			this.statusCd = statusCd;
		}

		public String getStatusCd() {
			return statusCd;
		}

		public double getLoadedUnits() {
			return loadedUnits;
		}

		/**
		 * Omits loadedUnits, so a change made through setLoadedUnits does not show here. Amounts
		 * print through Double.toString, so a noOfUnits of 3 appears as noOfUnits=3.0 and a
		 * crateAmount of 12.5 as crateAmount=12.5.
		 */
		@Override
		public String toString() {
			return "ShipmentCrateMappingsBean{" +
					"crateCd='" + crateCd + '\'' +
					", isDeleteFl='" + isDeleteFl + '\'' +
					", crateType='" + crateType + '\'' +
					", noOfUnits=" + noOfUnits +
					", crateAmount=" + crateAmount +
					", statusCd='" + statusCd + '\'' +
					", shipmentlineitems=" + shipmentlineitems +
					'}';
		}
	}
}
