/*
 * Adds help content queries to BaseDao's: clearing and listing the table, key ids per content
 * type, and single and batch writes. The list reads may return null.
 */
package unnamed

/**
 * Room DAO for TABLE_HELP_CONTENT. Implemented by the generated HelpContentDao_Impl.
 */
interface HelpContentDao : BaseDao<HelpContentEntity> {
    fun updateHelpContent(entity: HelpContentEntity)

    fun deleteAll(): Int

    fun getKeyIdsByContentType(contentType: String): List<String>?

    fun update(entity: HelpContentEntity)

    fun delete(entity: HelpContentEntity)

    fun getAll(): List<HelpContentEntity>?

    fun insertAll(entities: List<@JvmWildcard HelpContentEntity>): LongArray
}
