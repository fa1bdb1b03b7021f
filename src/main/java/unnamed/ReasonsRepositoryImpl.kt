package unnamed

import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import com.norvalia.tracknext.dataSource.domain.response.ReasonsResponseData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class ReasonsRepositoryImpl @Inject constructor(
    appDatabase: AppDatabase
) : ReasonsRepository {
    private val reasonsDao: ReasonsDao = appDatabase.reasonsDao()

    /**
     * Adds the reasons to the stored ones; a reason already stored stays as it is.
     */
    override fun saveReasons(reasons: List<ReasonsResponseData>): Boolean = runBlocking(Dispatchers.IO) {
        reasonsDao.insertAll(reasons.map { toEntity(it) }).size == reasons.size
    }

    /**
     * Replaces every stored reason with these.
     */
    override fun setReasons(reasons: List<ReasonsResponseData>): Boolean = runBlocking(Dispatchers.IO) {
        reasonsDao.deleteAll()
        reasonsDao.insertAll(reasons.map { toEntity(it) }).size == reasons.size
    }

    override fun getReasons(reasonType: String): List<ReasonsResponseData> = runBlocking(Dispatchers.IO) {
        val entities = if (reasonType == "ALL") reasonsDao.getAll() else reasonsDao.getByReasonType(reasonType)
        // Mutable, so callers may reorder the list they get.
        entities.map { toResponse(it) }.toMutableList()
    }

    override fun getReasonsByMode(reasonType: String): List<ReasonsResponseData> = getReasons(reasonType)

    override fun getReasonsByType(reasonType: String): List<ReasonsResponseData> = getReasons(reasonType)

    /**
     * An unknown id gives an empty reason (blank name), which callers check for.
     */
    override fun getReason(reasonId: String, reasonType: String): ReasonsResponseData = runBlocking(Dispatchers.IO) {
        reasonsDao.findByReasonId(reasonId, reasonType)?.let { toResponse(it) } ?: ReasonsResponseData()
    }

    /** By the name the reasons screen shows (its radio button's text), as that screen looks the picked reason up. */
    override fun findReason(reasonId: String, reasonType: String): ReasonsResponseData? = runBlocking(Dispatchers.IO) {
        reasonsDao.findByReasonCd(reasonId, reasonType)?.let { toResponse(it) }
    }

    override fun getReasonByValue(reasonName: String, reasonType: String): ReasonsResponseData = runBlocking(Dispatchers.IO) {
        reasonsDao.findByReasonCd(reasonName, reasonType)?.let { toResponse(it) } ?: ReasonsResponseData()
    }

    private fun toEntity(input: ReasonsResponseData): ReasonsEntity =
        ReasonsEntity(
            input.clientRefMasterId,
            input.clientRefMasterType,
            input.clientRefMasterCd,
            input.isDeleteFl,
            input.reasonCd,
            input.name,
            input.id.toLong(),
            input.sequence.toLong()
        )

    private fun toResponse(input: ReasonsEntity): ReasonsResponseData =
        ReasonsResponseData(
            clientRefMasterCd = input.clientRefMasterCd ?: "",
            clientRefMasterId = input.clientRefMasterId,
            clientRefMasterType = input.clientRefMasterType ?: "",
            id = input.reasonId.toInt(),
            isDeleteFl = input.isDeleteFl ?: "",
            name = input.reasonName ?: "",
            reasonCd = input.reasonCd ?: "",
            sequence = input.sequence.toInt()
        )
}
