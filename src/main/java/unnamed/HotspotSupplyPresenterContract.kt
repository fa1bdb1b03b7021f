/*
 * Callbacks that deliver a list of distances, or the four map corners when bounds are shown or
 * hidden.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng

interface HotspotSupplyPresenterContract {
    fun onDistances(distances: ArrayList<Double>)
    fun onBoundsHidden(topLeft: LatLng, topRight: LatLng, bottomLeft: LatLng, bottomRight: LatLng)
    fun onBoundsShown(topLeft: LatLng, topRight: LatLng, bottomLeft: LatLng, bottomRight: LatLng)

}
