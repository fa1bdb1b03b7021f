package unnamed

/**
 * Room DAO for TABLE_CLIENT_PROPERTIES. Implemented by the generated ClientPropertyDaoImpl.
 */
interface ClientPropertyDao : BaseDao<ClientPropertyEntity> {
    fun insertAll(list: List<@JvmWildcard ClientPropertyEntity>): LongArray

    fun deleteAll()

    fun findByPropertyKey(propertyKey: String): ClientPropertyEntity?
}
