/*
 * Interface for stored AlertsEntity rows, adding name lookup, counts, bulk insert and full delete
 * to BaseDao.
 */
package unnamed

interface AlertsDao: BaseDao<AlertsEntity> {
  fun indexOfName(aName: String?): Int

  fun size(): Int

  fun getCount(): Int

  fun deleteAll(): Int

  fun insertAll(alerts: List<AlertsEntity>): LongArray

  fun getAll(): List<AlertsEntity>
}
