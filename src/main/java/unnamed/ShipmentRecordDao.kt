package unnamed

/**
 * Works on UserEntity rows, not shipment records, whatever the name suggests.
 */
interface ShipmentRecordDao : BaseDao<UserEntity> {

    fun clearAll()

    /**
     * Can return null.
     */
    fun findFirst(): UserEntity?

    fun count(): Int

    fun updateLanguageLocale(key: String)

    fun insert(userEntity: UserEntity): Long
}
