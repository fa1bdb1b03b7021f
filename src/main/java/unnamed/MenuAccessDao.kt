package unnamed

/**
 * Room DAO for TABLE_MOBILE_MENU_ACCESS. Implemented by the generated MenuAccessDaoImpl.
 */
interface MenuAccessDao : BaseDao<MenuAccessEntity> {
    fun insertAll(items: List<@JvmWildcard MenuAccessEntity>): LongArray

    fun countByNameLike(name: String): Int

    fun findByName(name: String): MenuAccessEntity?

    fun findByNames(names: Array<String>): List<MenuAccessEntity>

    fun deleteAll()
}
