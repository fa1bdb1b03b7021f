package unnamed;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location checks for the map tab.
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    /**
     * True when GPS is switched on and the app holds a location permission (the same test the
     * trip and order screens make before they rely on a fix).
     */
    public static boolean checkLocation(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && CommonUtility.hasLocationPermission(context);
    }
}
