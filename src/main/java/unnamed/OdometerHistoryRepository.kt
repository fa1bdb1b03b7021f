package unnamed

interface OdometerHistoryRepository {
    fun getHistory(): List<OdometerHistory.TripHistoryItem>

    fun insert(dataBean: OdometerHistory.TripHistoryItem) :Boolean

    /**
     * Returns one Boolean for the whole list, not one per item.
     */
    fun insertAll(odometerHistoryModels: List<OdometerHistory.TripHistoryItem>): Boolean

    fun insertOdometer(odometerId: Long, address: String, addressType: String): Boolean

    fun getOdometerIds(): List<Long>
}
