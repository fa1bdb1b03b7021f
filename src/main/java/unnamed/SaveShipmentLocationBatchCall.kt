package unnamed

/**
 * Saves the list in batches of at most 990 rows; true only when every row was inserted.
 */
class SaveShipmentLocationBatchCall(private val data: List<ShipmentLocationBean>, private val repository: ShipmentLocationRepositoryImpl) {
    fun execute(): Boolean {
        var inserted = 0
        data.chunked(990).forEach { batch ->
            inserted += repository.getShipmentLocationDao().insertShipmentLocations(batch.map { repository.toEntity(it) }).size
        }
        return inserted == data.size
    }
}
