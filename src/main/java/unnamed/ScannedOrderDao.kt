package unnamed

/**
 * Adds bulk insert, full read, count and clear to BaseDao for ScannedOrderEntity.
 */
interface ScannedOrderDao : BaseDao<ScannedOrderEntity> {
    fun insertAll(entities: List<ScannedOrderEntity>): LongArray

    fun getItems(): List<ScannedOrderEntity>

    fun count(): Int

    fun clear()
}
