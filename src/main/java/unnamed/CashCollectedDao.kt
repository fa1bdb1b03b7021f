package unnamed

/**
 * Room DAO for TABLE_CASH_COLLECTED. UserRepositoryImpl.logoutUser clears it.
 */
interface CashCollectedDao {
    fun deleteAll()
}
