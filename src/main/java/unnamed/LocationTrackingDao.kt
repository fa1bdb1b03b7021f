/*
 * Stored location pings: inserts one, reads the next row or a first batch, and lists or counts
 * rows by time.
 */
package unnamed

interface LocationTrackingDao : BaseDao<LocationTrackingEntity> {


    fun getNext(): LocationTrackingEntity?

    fun getAllSince(timeStamp: Long): List<LocationTrackingEntity>

    fun getFirstBatch(limit: Int): List<LocationTrackingEntity>

    fun countUnsynced(): Int

    fun countAll(): Int

    fun countSince(timeStamp: Long): Int

    fun countUpTo(maxTime: Long): Int

    fun countOlderThan(timeStamp: String): Int

    fun insert(pingData: LocationTrackingEntity): Long
}
