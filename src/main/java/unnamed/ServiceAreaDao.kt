package unnamed

/**
 * Room DAO for TABLE_SERVICE_AREA.
 */
interface ServiceAreaDao : BaseDao<ServiceAreaEntity> {
    fun insertAll(entities: List<ServiceAreaEntity>): LongArray

    fun getAllEntities(): List<ServiceAreaEntity>

    fun getBranchesByVendor(vendorName: String): List<ServiceAreaEntity>

    fun getEntitiesByLocality(locality: String, branchId: Int): List<ServiceAreaEntity>

    fun getLocalityNamesById(branchId: Int): List<String>

    /** vendorId of the first row with this vendor name, 0 when there is none. */
    fun getVendorId(vendor: String): Int

    /** branchId of the first row with this branch name, 0 when there is none. */
    fun getBranchId(branch: String): Int

    fun count(): Int
}
