/*
 * Stores, reads and clears trip history as DeliveryMediumTripHistoryDTO lists; reads come back
 * grouped under String keys.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.TripSummaryResponseData

interface TripSummaryRepository {
    fun deleteAll()
    fun addTripSummaryData(deliveryMediumTripHistoryDTOsBeans: MutableList<TripSummaryResponseData.DeliveryMediumTripHistoryDTO>): Boolean
    fun getTripSummary(): Map<String, MutableList<TripSummaryResponseData.DeliveryMediumTripHistoryDTO>>
}
