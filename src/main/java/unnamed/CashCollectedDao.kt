package unnamed

/**
 * Room DAO for TABLE_CASH_COLLECTED. No query of it is used by the app.
 */
interface CashCollectedDao
