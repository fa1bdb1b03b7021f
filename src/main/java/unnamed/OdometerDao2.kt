/*
 * Storage contract for odometer records, which carry a text status, an integer sync status and
 * image paths; implementations add, look up, search and count records and change those statuses.
 */
package unnamed

interface OdometerDao2 {
    fun insertOdometer(odometerData: OdometerData): Long

    fun updateOdometerStatus(localOdometerId: String, odometerStatus: String): Boolean

    fun getOdometersByIdAndStatus(status: String, syncStatus: Int, odometerId: String): List<OdometerData>

    fun getOdometersBySyncStatus(status: String, syncStatus: Int): List<OdometerData>

    /**
     * keyid is a Long, the same type that insertOdometer returns.
     */
    fun updateSyncStatus(keyid: Long, syncedStatus: Int): Boolean

    fun updateImageStatus(imagePath: String, status: Int): Boolean

    fun isImageSaved(imagePath: String): Boolean

    fun getLatestOdometer(): OdometerData?

    fun getAllOdometers(): List<OdometerData>

    fun getPendingCount(): Int

    fun searchOdometers(query: String): List<OdometerData>

    fun hasOdometerStatus(odometerStatus: String): Boolean
}
