/*
 * Room data access interface for the odometerentity table that reads and counts rows by odometer
 * status, the datasychedAndroid flag, image path and trip id, and can delete every row. None of
 * its methods is a suspend function or returns an observable type, so each call runs synchronously
 * on the calling thread.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query

@Dao
interface OdometerDao:BaseDao<OdometerEntity> {

    /**
     * Rows come back ordered by odoImage first, then oldest timestamp first within each odoImage
     * value.
     */
    @Query("SELECT * FROM odometerentity WHERE datasychedAndroid=:syncStatus and odometerStatus=:status order by odoImage, timestamp ASC")
    fun getByStatusAndSyncStatus(status: String, syncStatus:Int): List<OdometerEntity>

    @Query("DELETE FROM odometerentity")
    fun deleteAll(): Int

    /**
     * Counts rows whose datasychedAndroid is 0, the same value that getAllUnsynced filters on.
     */
    @Query("SELECT COUNT(*) FROM odometerentity WHERE datasychedAndroid=0")
    fun countPending(): Int

    // Query to count records with a specific status
    @Query("SELECT COUNT(*) FROM odometerentity WHERE odometerStatus = :odometerStatus")
    fun countByOdometerStatus(odometerStatus: String): Int
    @Query("SELECT * FROM odometerentity")
    fun getAll():List<OdometerEntity>
    @Query("SELECT * FROM  odometerentity WHERE daTripId=:id")
    fun getById(id: Long): OdometerEntity

    /**
     * The row with the highest daTripId is returned, or null when the table is empty.
     */
    @Query("SELECT * FROM  odometerentity ORDER BY daTripId DESC LIMIT 1")
    fun getLatest(): OdometerEntity?
    @Query("UPDATE  odometerentity SET admin_start_stop=1 WHERE daTripId=:id")
    fun getStatusById(id: Int):Int
    /**
     * Only rows that also have admin_start_stop set to 1 are returned, so rows with
     * datasychedAndroid 0 but without that flag are left out.
     */
    @Query("SELECT * FROM odometerentity WHERE admin_start_stop=1 AND datasychedAndroid = 0")
    fun getAllUnsynced(): List<OdometerEntity>

    @Query("SELECT * FROM odometerentity WHERE imagepath=:imagePath")
    fun getByImagePath(imagePath: String?):OdometerEntity

    @Query("SELECT COUNT(*) FROM odometerentity WHERE imagepath=:imagePath")
    fun countByImagePath(imagePath: String): Int

    @Query("SELECT * FROM odometerentity WHERE odometerStatus=:status and datasychedAndroid=:syncStatus and orid=:odometerId order by timestamp ASC")
    fun getByStatusSyncAndOdometer(status: String, syncStatus: Int, odometerId: String):List<OdometerEntity>

    @Query("SELECT * FROM odometerentity WHERE odometerStatus=:status and orid=:odometerId")
    fun getByStatusAndOdometerId(status: String, odometerId: String): OdometerEntity

    fun insert(odometerEntity: OdometerEntity): Long

    fun update(odometerEntity: OdometerEntity): Int
}
