package unnamed

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import javax.inject.Inject

/**
 * Keeps the last location that the fused location updates delivered, and measures distances between points.
 */
class LocationTracker @Inject constructor(context: Context) {
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.lastLocation?.let {
                latitude = it.latitude
                longitude = it.longitude
            }
        }
    }

    /** Stops the location updates that feed [latitude] and [longitude]. */
    fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    companion object {
        @JvmStatic
        var latitude: Double = 0.0

        @JvmStatic
        var longitude: Double = 0.0

        /** Distance in metres between two points. */
        @JvmStatic
        fun distanceBetween(startLatitude: Double, startLongitude: Double, endLatitude: Double, endLongitude: Double): Double {
            val results = FloatArray(1)
            Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, results)
            return results[0].toDouble()
        }
    }
}
