/*
 * Data access for reason entities, covering bulk delete and insert, id listing, type filtering and
 * single lookups.
 */
package unnamed

interface ReasonsDao : BaseDao<ReasonsEntity> {


    fun deleteAll()


    fun getReasonIds(): List<Int>

    fun getAll(): List<ReasonsEntity>

    fun getByReasonType(reasonType: String): List<ReasonsEntity>



    /**
     * The return type is non-null, so a lookup that finds nothing cannot return null here.
     */
    fun findByReasonId(reasonId: String, type: String): ReasonsEntity

    fun findByReasonCd(reasonCd: String, type: String): ReasonsEntity

    /**
     * JvmWildcard makes the Java parameter accept a list of any ReasonsEntity subtype.
     */
    fun insertAll(entity: List<@JvmWildcard ReasonsEntity>): LongArray
}
