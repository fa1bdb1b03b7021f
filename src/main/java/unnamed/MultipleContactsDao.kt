package unnamed

/**
 * Room DAO for TABLE_CONTACT_NUMBER. No query of it is used by the app.
 */
interface MultipleContactsDao
