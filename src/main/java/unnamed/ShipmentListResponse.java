/*
 * Models a list response: a status code, an error flag, a message, a reference id and a list of
 * Shipment records carrying coordinates, timestamps and identifiers. No constructor or setter
 * assigns any field, so values arrive only by reflection, and only a few fields can be read back
 * through getters.
 */
package unnamed;

import java.util.List;

public class ShipmentListResponse {

	/**
	 * Null until populated; getData hands back this same list, not a copy.
	 */
	private List<Shipment> data;

	private int status;

	/**
	 * No getter reads hasError or referenceId, so callers see only status, message and data.
	 */
	private boolean hasError;

	private Object referenceId;

	private String message;


	public List<Shipment> getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Static nested, so instances need no enclosing response; five of its many fields have
	 * getters.
	 */
	public static class Shipment {

		private boolean unassigned;

		private Object variation;

		private double originLongitude;

		private int serviceTimeInMins;

		private Object capacityInVolume;

		private Object deliveryOrder;

		private double origDestLatitude;

		private double pickupLongitude;

		private String city;

		private Object capacityInWeight;

		private double checkinLatitude;

		private double confirmedLongitude;

		private String updatedByUserId;

		private Object count;

		private String shipmentLocationName;

		private int clientBranchId;

		private Object extraField1;

		private Object inTransitHub;

		private Object plannedDistanceInKms;

		private Object cashAmount;

		private Object locationStatusCd;

		private Object actualCashAmount;

		private String address;

		private Object shipmentDetailsId;

		private double checkinLongitude;

		private Object clientId;

		private boolean isActiveFl;

		private Object action;

		private double latestLatitude;

		private String packageStatusCd;

		private String pincode;

		private int clientNodeId;

		private Object clientRefMasterId;

		private Object checkInTime;

		private int tripId;

		private long startDt;

		private double pickupLatitude;

		private double confirmedLatitude;

		private Object endTimeWindow;

		private String createdByUserId;

		private double latestLongitude;

		private long revisedStartDt;

		private boolean isDeleteFl;

		private String state;

		private double origDestLongitude;

		private String deliveryTypeCd;

		private long updatedOnDt;

		private Object status;

		private Object shipmentLocationId;

		private Object shipmentOrderTypeCd;

		private Object capacityInUnits;

		/**
		 * Of the start and end timestamps, only this one has a getter.
		 */
		private long calculatedEndDt;

		private Object haltTime;

		private Object date;

		private Object ids;

		private int shipmentId;

		private double originLatitude;

		private String orderNo;

		private long calculatedStartDt;

		private long endDt;

		private Object shipmentReasonId;

		private long revisedEndDt;

		public String getAddress() {
			return address;
		}

		public long getCalculatedEndDt() {
			return calculatedEndDt;
		}

		public String getOrderNo() {
			return orderNo;
		}

		/**
		 * Yields 0 when never populated, since shipmentId is a primitive int.
		 */
		public int getShipmentId() {
			return shipmentId;
		}

		/**
		 * Yields false when never populated, as boolean fields default to false.
		 */
		public boolean isUnassigned() {
			return unassigned;
		}
	}
}
