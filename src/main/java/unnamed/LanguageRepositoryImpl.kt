/*
 * Converts between server LanguageResponse objects and stored LanguageEntity rows, and reads and
 * writes them through the language DAO. Each public method runs its DAO work inside runBlocking on
 * the IO dispatcher, so the caller's thread waits until the database is done. saveLanguages clears
 * the table before inserting, and the lookups map a found row back to a response or give null.
 */
package unnamed

import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import com.norvalia.tracknext.dataSource.domain.response.LanguageResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class LanguageRepositoryImpl @Inject constructor(
    appDatabase: AppDatabase
) : LanguageRepository {
    /**
     * Taken once from the database when the repository is built and shared by every method.
     */
    private val languageDao: LanguageDao = appDatabase.languageDao()

    /**
     * Replaces the stored languages with these; a null list stores nothing and gives false.
     */
    override fun saveLanguages(languageResponseList: List<LanguageResponse>?): Boolean {
        if (languageResponseList == null) return false
        return runBlocking(Dispatchers.IO) {
            // Clearing first means a language missing from the new list does not survive the save.
            languageDao.deleteAll()
            // Success is one returned id per response, e.g. 3 responses and 3 ids give true; an
            // empty list clears the table and gives true (0 == 0).
            languageDao.insertAll(languageResponseList.map { toEntity(it) }).size == languageResponseList.size
        }
    }

    /**
     * A null from getAll is passed on as null, not as an empty list.
     */
    override fun getLanguages(): List<LanguageResponse>? = runBlocking(Dispatchers.IO) {
        languageDao.getAll()?.map { toResponse(it) }
    }

    /**
     * The locale is matched against the stored clientRefMasterCd.
     */
    override fun getLanguageByLocale(locale: String): LanguageResponse? = runBlocking(Dispatchers.IO) {
        languageDao.findByClientRefMasterCd(locale)?.let { toResponse(it) }
    }

    /**
     * A null name returns null without touching the database.
     */
    override fun getLanguageByName(language: String?): LanguageResponse? {
        if (language == null) return null
        return runBlocking(Dispatchers.IO) {
            languageDao.findByLanguageName(language)?.let { toResponse(it) }
        }
    }

    /**
     * Renames isDeleteFl to isDeleteFlag and name to languageName, and widens the Int id to Long.
     */
    private fun toEntity(input: LanguageResponse): LanguageEntity =
        LanguageEntity(
            clientRefMasterId = input.clientRefMasterId.toLong(),
            clientRefMasterType = input.clientRefMasterType,
            clientRefMasterCd = input.clientRefMasterCd,
            isDeleteFlag = input.isDeleteFl,
            languageName = input.name
        )

    /**
     * Reverses toEntity, narrowing the stored Long id back to Int.
     */
    private fun toResponse(input: LanguageEntity): LanguageResponse =
        LanguageResponse(
            clientRefMasterCd = input.clientRefMasterCd,
            clientRefMasterId = input.clientRefMasterId.toInt(),
            clientRefMasterType = input.clientRefMasterType,
            isDeleteFl = input.isDeleteFlag,
            name = input.languageName
        )
}
