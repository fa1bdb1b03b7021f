/*
 * Callback that receives the loaded list of CustomField items.
 */
package unnamed

interface ShipmentsListener {
    fun onShipmentsLoaded(shipmentList: ArrayList<CustomField>)
}
