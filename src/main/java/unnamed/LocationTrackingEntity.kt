/*
 * Immutable snapshot of one location fix with device context: position, motion and five
 * acceleration values, battery, signal and network state, the previous point and time, and
 * boot-elapsed, fix-elapsed and epoch timestamps. Flag-like values are strings, and the JvmName
 * annotations make the Java getters for isFirstPoint, isGSM and isNetworkMetered getIsFirstPoint,
 * getIsGSM and getIsNetworkMetered.
 */
package unnamed

data class LocationTrackingEntity(
    val currentLocationTime: Long,
    val latitude: Double,
    val longitude: Double,
    val batteryLevel: Double,
    val speed: Double,
    val distanceFromLastLoc: Double,
    val locationSource: String,
    val dateFormat: String,
    val accuracy: Double,
    val altitude: Double,
    val bearing: Double,
    val hasAccuracy: String,
    val hasBearing: String,
    val hasSpeed: String,
    val lastLatitude: Double,
    val lastLongitude: Double,
    @get:JvmName("getIsFirstPoint") val isFirstPoint: String,
    val prevLocationTime: Long,
    val phoneSignalStrength: Int,
    @get:JvmName("getIsGSM") val isGSM: String,
    val networkType: String,
    @get:JvmName("getIsNetworkMetered") val isNetworkMetered: String,
    val mobileDataNetworkType: String,
    val appStatus: String,
    val acceleration1: Double,
    val acceleration2: Double,
    val acceleration3: Double,
    val acceleration4: Double,
    val acceleration5: Double,
    val bootElapsedTime: Long,
    val fixElapsedTime: Long,
    val fixEpochTime: Long
)
