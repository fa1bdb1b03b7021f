/*
 * Each override below gives an OdometerDao2 member a body that forwards to one abstract member
 * declared here. An implementer writes only the abstract members, and both names then reach the
 * same code. Every forward passes its arguments on in the same order and returns the target's
 * result unchanged.
 */
package unnamed

/**
 * Odometer readings taken on the device. The OdometerDao2 names screens use read and write through
 * the members here.
 */
interface OdometerRepository : OdometerDao2 {
    fun saveOdometerData(odometerData: OdometerData): Long
    fun updateOdometerData(id: Long, syncStatus: Int): Boolean
    fun checkImageMapTable(): Int
    fun getSelectQueryWithTripAndSyncStatus(status: String, syncStatus: Int): List<OdometerData>
    fun getDataWithImages(status: String, syncStatus: Int, odometerId: String): List<OdometerData>
    fun getAllOdometerData(): List<OdometerData>
    fun getLastRow(): OdometerData?
    fun getAllDistinctOdometerData(query: String): List<OdometerData>
    fun deleteOdometerImage(imagePath: String): Boolean
    fun updateOdometerDataOfImagePath(imagePath: String, status: Int): Boolean
    fun deleteLastOdometerEntry(localOdometerId: String, odometerStatus: String): Boolean
    fun deleteOdometerData(odometerStatus: String): Boolean

    /**
     * Returns exactly the Long that saveOdometerData returns.
     */
    override fun insertOdometer(odometerData: OdometerData): Long = saveOdometerData(odometerData)
    /**
     * Both strings go straight to deleteLastOdometerEntry, in the same order.
     */
    override fun updateOdometerStatus(localOdometerId: String, odometerStatus: String): Boolean =
        deleteLastOdometerEntry(localOdometerId, odometerStatus)
    override fun getOdometersByIdAndStatus(status: String, syncStatus: Int, odometerId: String): List<OdometerData> =
        getDataWithImages(status, syncStatus, odometerId)
    override fun getOdometersBySyncStatus(status: String, syncStatus: Int): List<OdometerData> =
        getSelectQueryWithTripAndSyncStatus(status, syncStatus)
    /**
     * keyid becomes the id argument of updateOdometerData.
     */
    override fun updateSyncStatus(keyid: Long, syncedStatus: Int): Boolean = updateOdometerData(keyid, syncedStatus)
    override fun updateImageStatus(imagePath: String, status: Int): Boolean = updateOdometerDataOfImagePath(imagePath, status)
    override fun isImageSaved(imagePath: String): Boolean = deleteOdometerImage(imagePath)
    override fun getLatestOdometer(): OdometerData? = getLastRow()
    override fun getAllOdometers(): List<OdometerData> = getAllOdometerData()
    /**
     * The count comes solely from checkImageMapTable.
     */
    override fun getPendingCount(): Int = checkImageMapTable()
    override fun searchOdometers(query: String): List<OdometerData> = getAllDistinctOdometerData(query)
    /**
     * The Boolean is deleteOdometerData's own result.
     */
    override fun hasOdometerStatus(odometerStatus: String): Boolean = deleteOdometerData(odometerStatus)
}
