package unnamed;

import java.util.List;

/**
 * Trips-by-date response of the order scan screen: the trips an order can be assigned to.
 */
public class ListItem {
    private int status;
    private String message;
    private List<PaymentOptionItem> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PaymentOptionItem> getData() {
        return data;
    }

    /**
     * One trip of a day: ids, status, planned start/end times in milliseconds, route planning
     * state, vehicle and distance. Also a row of the trips list (TripDashboardModel).
     */
    public static class PaymentOptionItem {
        private long tripId;
        private String tripName;
        private String tripStatus;
        private long routePlanningId;
        private String routePlanningStatus;
        private long startTime;
        private long endTime;
        private long planningStartTime;
        private long deliveryBoyId;
        private String vehicleNumber;
        private double distance;

        public long getTripId() {
            return tripId;
        }

        public String getTripName() {
            return tripName;
        }

        public String getTripStatus() {
            return tripStatus;
        }

        public long getRoutePlanningId() {
            return routePlanningId;
        }

        public String getRoutePlanningStatus() {
            return routePlanningStatus;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getPlanningStartTime() {
            return planningStartTime;
        }

        public long getDeliveryBoyId() {
            return deliveryBoyId;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public double getDistance() {
            return distance;
        }

        /** Start time in milliseconds (same value as getStartTime). */
        public long getStartDateMillis() {
            return startTime;
        }

        /** End time in milliseconds (same value as getEndTime). */
        public long getEndDateMillis() {
            return endTime;
        }
    }
}
