/*
 * Mutable holder for one tracked location sample: current and previous coordinates, motion, time
 * values, battery, network state and five acceleration readings. It has no logic beyond getters,
 * setters and toString; no method checks a range or ties one field to another, so callers fill it
 * field by field and read back exactly what they stored. Numeric fields start at zero, booleans at
 * false and strings at null until set.
 */
package unnamed;

public class TrackingRecord {


    /**
     * Both date strings are kept exactly as passed to their setters, with no parsing or format
     * check, and stay null until set.
     */
    private String date1format;
    private String date2format;

    private String locationSource;

    private String trackingLink;

    /**
     * Coordinates, speed, battery level, distance and altitude are plain doubles with no range
     * checks, so setLatitude(200.0) or a NaN is stored and returned unchanged.
     */
    private double latitude;
    private double longitude;
    private double speed;
    private double batteryLevel;
    private double distanceFromLastLoaction;
    private double altitude;

    /**
     * previousTime and currentTime are independent longs; nothing here computes the gap between
     * them or requires currentTime to be the later one.
     */
    private long previousTime;

    /**
     * Each has-flag is set apart from the value it describes, so setSpeed(3.5) leaves hasSpeed
     * false and setHasSpeed(true) leaves speed at whatever was last stored, 0.0 by default.
     */
    private boolean hasBearing;
    private boolean hasSpeed;

    /**
     * No method sets this flag from the coordinates or times; it changes only when setFirstPoint
     * is called.
     */
    private boolean isFirstPoint;

    /**
     * Coordinates of the earlier point, kept beside latitude and longitude but never compared with
     * them inside this class.
     */
    private double lastLatitude;
    private double lastLongitude;
    private double bearing;

    /**
     * accuracy and hasAccuracy are set apart just like speed and hasSpeed, so one can change
     * without the other.
     */
    private double accuracy;
    private boolean hasAccuracy;

    private long currentTime;

    /**
     * Network details are stored as passed; mobileNetworkStrength is a raw int whose unit and
     * range this class does not fix.
     */
    private String networkType;
    private boolean isNetworkMetered;
    private boolean isGSM;
    private String appStatus;
    private String mobileDataNetworkType;
    private int mobileNetworkStrength;
    /**
     * Five separate float readings rather than an array, each with its own setter and getter, so
     * adding a sixth takes a new field and a new accessor pair.
     */
    private float acceleration1;
    private float acceleration2;
    private float acceleration3;
    private float acceleration4;
    private float acceleration5;

    /**
     * The three time values below are stored independently; nothing converts one into another or
     * checks that they agree.
     */
    private long systemBootElapsedNanos;

    private long fixElapsedNanos;

    private long fixEpochTime;




    public long getPreviousTime() {
        return previousTime;
    }

    public double getSpeed() {
        return speed;
    }

    public long getSystemBootElapsedNanos() {
        return systemBootElapsedNanos;
    }

    public boolean hasAccuracy() {
        return hasAccuracy;
    }

    public boolean hasBearing() {
        return hasBearing;
    }
    public boolean hasSpeed() {
        return hasSpeed;
    }

    public void setAcceleration1(float acceleration1) {
        this.acceleration1 = acceleration1;
    }

    public void setAcceleration2(float acceleration2) {
        this.acceleration2 = acceleration2;
    }

    public void setAcceleration3(float acceleration3) {
        this.acceleration3 = acceleration3;
    }

    public void setAcceleration4(float acceleration4) {
        this.acceleration4 = acceleration4;
    }

    public void setAcceleration5(float acceleration5) {
        this.acceleration5 = acceleration5;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    /**
     * Kept as a double exactly as passed, so 0.87 and 87.0 are both accepted; this class fixes no
     * scale.
     */
    public void setBatteryLevel(double batteryLevel) {
        this.batteryLevel = batteryLevel;

    }

    public void setBearing(double bearing) {
        this.bearing = bearing;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDate1format(String date1format) {
        this.date1format = date1format;
    }

    public void setDate2format(String date2format) {
        this.date2format = date2format;
    }

    /**
     * Takes a distance the caller has already worked out; nothing here derives it from
     * lastLatitude, lastLongitude and the current point.
     */
    public void setDistanceFromLastLocation(double distanceFromLastLoaction) {
        this.distanceFromLastLoaction = distanceFromLastLoaction;
    }

    public void setFixElapsedNanos(long fixElapsedNanos) {
        this.fixElapsedNanos = fixElapsedNanos;
    }

    public void setFixEpochTime(long fixEpochTime) {
        this.fixEpochTime = fixEpochTime;
    }

    public void setHasAccuracy(boolean hasAccuracy) {
        this.hasAccuracy = hasAccuracy;
    }

    public void setHasBearing(boolean hasBearing) {
        this.hasBearing = hasBearing;
    }


    public void setHasSpeed(boolean hasSpeed) {
        this.hasSpeed = hasSpeed;
    }

    /**
     * The setter drops the is prefix of the field while the getter keeps it, so the accessor pair
     * is setFirstPoint and isFirstPoint.
     */
    public void setFirstPoint(boolean isFirstPoint) {
        this.isFirstPoint = isFirstPoint;
    }

    public float getAcceleration1() {
        return acceleration1;
    }

    public void setGSM(boolean GSM) {
        isGSM = GSM;
    }

    public float getAcceleration2() {
        return acceleration2;
    }

    public void setNetworkMetered(boolean networkMetered) {
        isNetworkMetered = networkMetered;
    }

    public float getAcceleration3() {
        return acceleration3;
    }

    public void setLastLatitude(double lastLatitude) {
        this.lastLatitude = lastLatitude;
    }

    public float getAcceleration4() {
        return acceleration4;
    }

    public void setLastLongitude(double lastLongitude) {
        this.lastLongitude = lastLongitude;
    }

    public float getAcceleration5() {
        return acceleration5;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setLocationSource(String locationSource) {
        this.locationSource = locationSource;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public void setMobileDataNetworkType(String mobileDataNetworkType) {
        this.mobileDataNetworkType = mobileDataNetworkType;
    }

    public double getBatteryLevel() {
        return batteryLevel;
    }

    public void setMobileNetworkStrength(int mobileNetworkStrength) {
        this.mobileNetworkStrength = mobileNetworkStrength;
    }

    public double getBearing() {
        return bearing;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setPreviousTime(long previousTime) {
        this.previousTime = previousTime;
    }

    public String getDate1format() {
        return date1format;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getDistanceFromLastLocation() {
        return distanceFromLastLoaction;
    }

    public void setSystemBootElapsedNanos(long systemBootElapsedNanos) {
        this.systemBootElapsedNanos = systemBootElapsedNanos;
    }

    public long getFixElapsedNanos() {
        return fixElapsedNanos;
    }

    public long getFixEpochTime() {
        return fixEpochTime;
    }

    public boolean isFirstPoint() {
        return isFirstPoint;
    }

    public boolean isGSM() {
        return isGSM;
    }

    public boolean isNetworkMetered() {
        return isNetworkMetered;
    }

    public double getLastLatitude() {
        return lastLatitude;
    }

    public double getLastLongitude() {
        return lastLongitude;
    }

    /**
     * Builds one line from the listed fields; string values are wrapped in single quotes, so a
     * null locationSource prints as locationSource='null', while numbers use Java's default
     * formatting, for example latitude=12.5 and previousTime=0.
     */
    @Override
    public String toString() {
        return "TrackingRecord{" +
                "date1format='" + date1format + '\'' +
                ", date2format='" + date2format + '\'' +
                ", locationSource='" + locationSource + '\'' +
                ", trackingLink='" + trackingLink + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", speed=" + speed +
                ", batteryLevel=" + batteryLevel +
                ", distanceFromLastLoaction=" + distanceFromLastLoaction +
                ", altitude=" + altitude +
                ", previousTime=" + previousTime +
                ", hasBearing=" + hasBearing +
                ", hasSpeed=" +hasSpeed +
                ", isFirstPoint=" + isFirstPoint +
                ", lastLatitude=" + lastLatitude +
                ", lastLongitude=" + lastLongitude +
                ", bearing=" + bearing +
                ", accuracy=" + accuracy +
                ", hasAccuracy=" + hasAccuracy +
                ", currentTime=" + currentTime +
                ", networkType='" + networkType + '\'' +
                ", isNetwrokMetered=" + isNetworkMetered +
                ", isGSM=" + isGSM +
                ", appStatus='" + appStatus + '\'' +
                ", mobileDataNetworkType='" + mobileDataNetworkType + '\'' +
                ", mobileNetworkStrength=" + mobileNetworkStrength +
                ", acceleration1=" + acceleration1 +
                ", acceleration2=" + acceleration2 +
                ", acceleration3=" + acceleration3 +
                ", systemBootElapsedNanos=" + systemBootElapsedNanos +
                ", fixElapsedNanos=" + fixElapsedNanos +
                ", fixEpochTime=" + fixEpochTime +
                '}';
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocationSource() {
        return locationSource;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMobileDataNetworkType() {
        return mobileDataNetworkType;
    }

    public int getMobileNetworkStrength() {
        return mobileNetworkStrength;
    }

    public String getNetworkType() {
        return networkType;
    }
}
