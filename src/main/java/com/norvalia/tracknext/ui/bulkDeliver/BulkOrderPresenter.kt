/*
 * Loads shipment locations for bulk delivery and publishes them as LiveData. handleAction sends a
 * FetchShipments action to fetchShipmentList, which reads the repository on the IO dispatcher and
 * then posts a BulkOrderList state on the main thread. That state carries the query and the
 * aggregated flag unchanged.
 */
package com.norvalia.tracknext.ui.bulkDeliver

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.ArrayList

import javax.inject.Inject

import unnamed.BasePresenter
import unnamed.BulkOrderActions
import unnamed.BulkOrderResults
import unnamed.BulkOrderState
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationRepository

class BulkOrderPresenter @Inject constructor(
    private val mContext: Context,
    private var shipmentLocationRepository: ShipmentLocationRepository
) : BasePresenter() {

    private val _result = MutableLiveData<BulkOrderResults>()

    val bulkOrderResults: LiveData<BulkOrderResults> = _result
    private val TAG = BulkOrderPresenter::class.java.simpleName

    /**
     * Holds the most recent fetch result; each fetch replaces it.
     */
    private var shipmentLocationsList: List<ShipmentLocationBean> = ArrayList()

    fun handleAction(action: BulkOrderActions) {
        when (action) {
            is BulkOrderActions.FetchShipments -> {
                fetchShipmentList(action.query, action.isAggregated)
            }
        }
    }

    fun fetchShipmentList(query: String, aggregated: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The aggregated flag picks which repository list is read. The query does not filter
            // anything here; it is only passed on in the state.
            shipmentLocationsList = if (aggregated) shipmentLocationRepository.getAggregatedShipmentLocations() else shipmentLocationRepository.getShipmentLocations()
            // LiveData.value can only be set on the main thread, so the result is posted after
            // switching back to Dispatchers.Main.
            viewModelScope.launch(Dispatchers.Main) {
                _result.value = BulkOrderResults(BulkOrderState.BulkOrderList(shipmentLocationsList, query, aggregated))
            }
        }
    }

}
