package unnamed

/**
 * Room DAO for TABLE_LANGUAGE. Implemented by the generated LanguageDaoImpl.
 */
interface LanguageDao : BaseDao<LanguageEntity> {
    fun insertAll(list: List<@JvmWildcard LanguageEntity>): LongArray

    fun deleteAll(): Int

    fun findByLanguageName(name: String): LanguageEntity?

    fun getAll(): List<LanguageEntity>?

    fun findByClientRefMasterCd(clientrefmastercd: String): LanguageEntity?
}
