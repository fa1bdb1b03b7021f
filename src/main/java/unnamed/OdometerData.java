/*
 * A plain mutable bean with no checks: every setter overwrites its field unconditionally. Alias
 * accessors share a field, so the last write through either name wins. Unset numbers read as 0 and
 * unset strings as null.
 */
package unnamed;

/**
 * One odometer reading taken on the device (stored as OdometerEntity by OdometerRepositoryImpl).
 * Screens reach some fields under a second name: status = tripStatus, imageName = imagePath,
 * capturedAt = currentTime, createdTime/lastUpdated = currentTimeInMS, reading = odometerReading,
 * odometerKeyId = odometerId.
 */
public class OdometerData {
    /**
     * Local row id, an int, unlike the long trip and server ids below.
     */
    private int id;
    private long tripId;
    private String tripStatus;
    private double latitude;
    private double longitude;
    private double odometerReading;
    /**
     * currentTime is text and currentTimeInMS a number; nothing here keeps the two in step.
     */
    private String currentTime;
    private long currentTimeInMS;
    private String imagePath;
    /**
     * odometerId is a string key and odometerServerId a separate long; the class does not link or
     * convert them.
     */
    private String odometerId;
    private long odometerServerId;
    /**
     * A bare int whose values are set by callers; OdometerRepository filters and updates rows by
     * it.
     */
    private int syncStatus;
    private long endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTripId() {
        return tripId;
    }

    public void setTripId(long tripId) {
        this.tripId = tripId;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public String getStatus() {
        return tripStatus;
    }

    public void setStatus(String status) {
        this.tripStatus = status;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getOdometerReading() {
        return odometerReading;
    }

    public void setOdometerReading(double odometerReading) {
        this.odometerReading = odometerReading;
    }

    public double getReading() {
        return odometerReading;
    }

    public void setReading(double reading) {
        this.odometerReading = reading;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Read the value back through getCurrentTime.
     */
    public void setCapturedAt(String capturedAt) {
        this.currentTime = capturedAt;
    }

    public long getCurrentTimeInMS() {
        return currentTimeInMS;
    }

    public void setCurrentTimeInMS(long currentTimeInMS) {
        this.currentTimeInMS = currentTimeInMS;
    }

    /**
     * setCreatedTime and setLastUpdated write the same field. For example, setCreatedTime(1000)
     * followed by setLastUpdated(2000) leaves getCurrentTimeInMS at 2000, and the creation time is
     * lost.
     */
    public void setCreatedTime(long createdTime) {
        this.currentTimeInMS = createdTime;
    }

    public void setLastUpdated(long lastUpdated) {
        this.currentTimeInMS = lastUpdated;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageName() {
        return imagePath;
    }

    public void setImageName(String imageName) {
        this.imagePath = imageName;
    }

    public String getOdometerId() {
        return odometerId;
    }

    public void setOdometerId(String odometerId) {
        this.odometerId = odometerId;
    }

    /**
     * Read-only alias; writes go through setOdometerId.
     */
    public String getOdometerKeyId() {
        return odometerId;
    }

    public long getOdometerServerId() {
        return odometerServerId;
    }

    public void setOdometerServerId(long odometerServerId) {
        this.odometerServerId = odometerServerId;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
