package unnamed

interface OdometerRepository {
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

    val latestOdometer: OdometerData? get() = getLastRow()
}
