/*
 * Stores the shipment locations, crates and line items fetched from the API in the database, then
 * processes the order data. When alerts are enabled, it then requests their statuses. Users with
 * SCAN_BY_MANIFEST access also get the response map saved to preferences.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder

import unnamed.AllOrderModel
import unnamed.Logger5

suspend fun CurrentOrderPresenter.processCurrentOrderData(responseModel: Map<String, Double>, allOrdersObject: AllOrderModel) {
    if (menuAccessRepository.hasMenuAccess("SCAN_BY_MANIFEST"))
        // The whole map is stored as its toString() text.
        preferencesManager.putString("manifestWiseOrderAcount", responseModel.toString())
    Logger5.log(tag, "makeRequest Process data")
    val orderModelsList = shipmentLocationsListFromAPI
    val crateList = crateListFromAPI
    val liList = lineitemListFromAPI
    saveOrderToDB(orderModelsList, crateList, liList)
    val data = allOrdersObject.data
    // This calls another overload that takes the data alone, not this function again.
    processCurrentOrderData(data)
    if (alertsRepository.isAlertEnabled()) {
        fetchAlertStatusForOrders()
    }

}
