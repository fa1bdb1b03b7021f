/*
 * Calls for showing a list of polyline values and drawing a bound from four corner LatLng points,
 * each nullable.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng

interface HotspotDemandPresenterContract {
    fun showPolylinePoints(polylinePointsList: ArrayList<Double?>?)
    fun drawBounds(topLeftPoint: LatLng?, topRightPoint: LatLng?, bottomLeftPoint: LatLng?, bottomRightPoint: LatLng?)
}
