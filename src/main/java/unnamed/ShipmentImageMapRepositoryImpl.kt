/*
 * Stores and queries shipment image records through the DAO taken from AppDatabase, converting
 * between the domain ShipmentImageMap and the stored ShipmentImageMapEntity with the two extension
 * functions at the end. Each public method wraps its DAO call in runBlocking on Dispatchers.IO, so
 * it returns a plain value but blocks the calling thread until the call finishes. Writes, updates
 * and deletes report success as true when the DAO returns a count above zero. Most location
 * lookups and one count pass the fixed string "ESIGN" as an extra DAO argument, while getAll2 and
 * countPendingImages pass none.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class ShipmentImageMapRepositoryImpl @Inject constructor(
    context: Context,
    apiDataSource: ApiDataSource,
    appDatabase: AppDatabase
) : ShipmentImageMapRepository {

    /**
     * Fetched once at construction and shared by every method below.
     */
    private val shipmentImageMapDao: ShipmentImageMapDao = appDatabase.shipmentImageMapDao()

    override fun insertImageMap(shipmentImageMap: ShipmentImageMap): Boolean =
        runBlocking(Dispatchers.IO) {
            // Any positive value from the DAO, such as 12, gives true; zero or a negative value
            // gives false.
            shipmentImageMapDao.insert(shipmentImageMap.toShipmentImageMapEntity()) > 0
        }

    override fun insertImageWithUrl(shipmentLocationId: Long,url: String, imageUniqueId: String): Boolean =
        runBlocking(Dispatchers.IO) {
            // Delegates to updateUrl, so true only when the DAO reports more than zero affected
            // rows for this location and unique id.
            shipmentImageMapDao.updateUrl(shipmentLocationId,url,imageUniqueId) > 0
        }

    override fun insertImageWithCaption(shipmentLocationId: Long, caption: String, imageUniqueId: String): Boolean =
        runBlocking(Dispatchers.IO) {
            // Same rule as the URL method: true only when updateCaption reports a count above
            // zero.
            shipmentImageMapDao.updateCaption(shipmentLocationId, caption, imageUniqueId) > 0
        }

    override fun findByImageUniqueId(imageUniqueId: String): ShipmentImageMap? =
        runBlocking(Dispatchers.IO) {
            // A null DAO result stays null instead of being mapped.
            return@runBlocking shipmentImageMapDao.findByUniqueId(imageUniqueId)?.toShipmentImageMap()
        }

    override fun findByLocationIds(shipmentLocationIdArray: LongArray): List<ShipmentImageMap> =
        runBlocking(Dispatchers.IO) {
            // mapNotNull drops null elements from the DAO list, so the result can be shorter than
            // what the DAO returned.
            shipmentImageMapDao.findByLocationIds(shipmentLocationIdArray,"ESIGN").mapNotNull { it?.toShipmentImageMap() }
        }

    override fun findByLocationAndStatus(
        shipmentLocationId: Long,
        status1: Int,
        status2: Int,
        status: String
    ): List<ShipmentImageMap> =
        runBlocking(Dispatchers.IO) {
            // The two integer flags and the status string go to the DAO unchanged, followed by the
            // fixed "ESIGN" argument; null elements are dropped.
            shipmentImageMapDao.findByLocationAndStatus(
                shipmentLocationId,
                status1,
                status2,
                status,
                "ESIGN"
            ).mapNotNull { it?.toShipmentImageMap() }
        }

    override fun updateStatus(shipmentLocationId: Long, status: Int, imageUniqueId: String): Boolean =
        runBlocking(Dispatchers.IO) {

            // The boolean result compares the DAO's returned count with zero, as in the other
            // update methods.
            shipmentImageMapDao.updateStatus(
                shipmentLocationId,
                status,
                imageUniqueId
            ) > 0

        }

    override fun findByLocation(shipmentLocationId: Long): List<ShipmentImageMap> =
        runBlocking(Dispatchers.IO) {
            shipmentImageMapDao.findByLocation(shipmentLocationId,"ESIGN").mapNotNull { it?.toShipmentImageMap() }
        }

    override fun countPendingImages(shipmentLocationId: Long): Long =
        runBlocking(Dispatchers.IO) {
            // Widens the DAO count to Long; unlike countImagesForLocation, no "ESIGN" argument is
            // passed.
            shipmentImageMapDao.countByLocation(shipmentLocationId).toLong()
        }

    override fun countImagesForLocation(shipmentLocationId: Long): Long =
        runBlocking(Dispatchers.IO) {
            shipmentImageMapDao.countByLocationAndCaption(shipmentLocationId, "ESIGN").toLong()
        }

    override fun existsByNameAndType(imageName: String, whichImageType: String): Boolean =
        runBlocking(Dispatchers.IO) {
            // Picks the delete by image type: "EPOD_GALLERY" in any letter case, e.g.
            // "epod_gallery", deletes by image path; any other type deletes by image name; true
            // when the DAO reports a count above zero.
            if (whichImageType.equals(
                    "EPOD_GALLERY",
                    ignoreCase = true
                )
            ) shipmentImageMapDao.deleteByImagePath(imageName) > 0
            else shipmentImageMapDao.deleteByImageName(imageName) > 0
        }

    override fun getAll2(): List<ShipmentImageMap> =
        runBlocking(Dispatchers.IO) {
            // Unlike the location queries, no "ESIGN" argument is passed here; null elements are
            // skipped.
            shipmentImageMapDao.getAll().mapNotNull { it?.toShipmentImageMap() }
        }

    override fun countAll(): Int =
        runBlocking(Dispatchers.IO) {
            shipmentImageMapDao.countPending().toInt()
        }

    override fun findByLocationAndFlags(shipmentLocationId: Long, status1: Int, status2: Int): MutableList<ShipmentImageMap> =
        runBlocking(Dispatchers.IO) {
            // Collects into a new ArrayList, so the caller receives a MutableList it may modify;
            // null elements are skipped.
            shipmentImageMapDao.findByLocationFlags(
                shipmentLocationId,
                status1,
                status2,
                "ESIGN"
            ).mapNotNullTo(ArrayList<ShipmentImageMap>()) { it?.toShipmentImageMap() }
        }

    /**
     * Copies each entity field onto a new ShipmentImageMap; a null caption or URL becomes an empty
     * string, and all other fields are copied as they are.
     */
    fun ShipmentImageMapEntity.toShipmentImageMap(): ShipmentImageMap =
        ShipmentImageMap().apply {
            this.shipmentLocationId = this@toShipmentImageMap.shipmentLocationId
            this.shipmentDetailsId = this@toShipmentImageMap.shipmentDetailsId
            this.imageName = this@toShipmentImageMap.imageName
            this.imagePath = this@toShipmentImageMap.imagePath
            this.imageCaption = this@toShipmentImageMap.imageCaption ?: ""
            this.imageType = this@toShipmentImageMap.imageType
            this.imageUniqueId = this@toShipmentImageMap.imageUniqueId
            this.isImageUploaded = this@toShipmentImageMap.isImageUploaded
            this.isShipmentDelivered = this@toShipmentImageMap.isShipmentDelivered
            this.groupShipmentLocIds = this@toShipmentImageMap.groupShipmentLocIds
            this.groupShipmentIds = this@toShipmentImageMap.groupShipmentIds
            this.status = this@toShipmentImageMap.status
            this.imageUrl = this@toShipmentImageMap.imageUrl ?: ""
        }

    /**
     * Reverse mapping: each nullable text field falls back to an empty string, e.g. a null
     * imageCaption is stored as "", while the ids, imageUniqueId, isImageUploaded and
     * isShipmentDelivered pass through unchanged.
     */
    fun ShipmentImageMap.toShipmentImageMapEntity(): ShipmentImageMapEntity =
        ShipmentImageMapEntity(
            shipmentLocationId = this@toShipmentImageMapEntity.shipmentLocationId,
            shipmentDetailsId = this@toShipmentImageMapEntity.shipmentDetailsId,
            imageType = this@toShipmentImageMapEntity.imageType?:"",
            imagePath = this@toShipmentImageMapEntity.imagePath?:"",
            groupShipmentIds = this@toShipmentImageMapEntity.groupShipmentIds?:"",
            imageUniqueId = this@toShipmentImageMapEntity.imageUniqueId,
            imageName = this@toShipmentImageMapEntity.imageName?:"",
            status = this@toShipmentImageMapEntity.status?:"",
            isImageUploaded = this@toShipmentImageMapEntity.isImageUploaded,
            groupShipmentLocIds = this@toShipmentImageMapEntity.groupShipmentLocIds?:"",
            imageCaption = this@toShipmentImageMapEntity.imageCaption?:"",
            isShipmentDelivered = this@toShipmentImageMapEntity.isShipmentDelivered,
            imageUrl = this@toShipmentImageMapEntity.imageUrl?:"",
        )
}
