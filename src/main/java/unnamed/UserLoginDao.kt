/*
 * Reads, counts, clears and inserts the stored UserEntity rows, beside BaseDao's operations.
 */
package unnamed

interface UserLoginDao : BaseDao<UserEntity> {

    fun clearAll()

    /**
     * Can return null.
     */
    fun findFirst(): UserEntity?

    fun count(): Int

    fun updateLanguageLocale(key: String)

    fun insert(userEntity: UserEntity): Long
}
