/*
 * Declares the queries over stored exception rows. They cover inserting and updating
 * ExceptionEntity rows, lookups that combine a stage value with module, manifest, order or
 * milestone keys and return ExceptionModelItems, lookups of the distinct stored ids, and bulk
 * deletes.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.ExceptionModelItems

/**
 * Room DAO for TABLE_EXCEPTION_DETAILS. Implemented by the generated ExceptionDetailsDaoImpl.
 */
interface ExceptionDetailsDao : BaseDao<ExceptionEntity> {
    fun insert(exceptionList: List<@JvmWildcard ExceptionEntity>): LongArray

    fun update(exception: ExceptionEntity): Int

    fun findByStageAndModuleIds(exceptionStageValue: String, moduleIds: List<Long>): List<ExceptionModelItems>

    fun findByStageAndManifestIds(exceptionStageValue: String, manifestIds: List<String>): List<ExceptionModelItems>

    fun findByStageAndOrderNo(stageName: String, orderNo: String): List<ExceptionModelItems>

    fun findByStageAndManifestId(stageValue: String, manifestId: String): List<ExceptionModelItems>

    fun findByModuleName(moduleName: String): List<ExceptionEntity>

    /**
     * Null when no row carries this raised exception id.
     */
    fun findByRaisedExceptionId(exceptionId: Int): ExceptionEntity?

    fun getManifestIds(): List<String>

    fun getCurrentMilestoneIds(): List<Long>

    fun getModuleIds(): List<Long>

    fun deleteByRaisedExceptionIds(exceptionIdsToDelete: List<Int>): Int

    fun deleteAll()

    fun findByStageAndMilestoneIds(status: String, milestoneIdsToDelete: List<Long>): List<ExceptionModelItems>

    /**
     * Takes the manifest ids as one String, unlike findByStageAndManifestIds, which takes a List.
     */
    fun findByStageAndManifestIdList(stageValue: String, manifestIdList: String): List<ExceptionModelItems>
}
