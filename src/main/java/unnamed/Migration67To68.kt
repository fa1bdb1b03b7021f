package unnamed

class Migration67To68(
) : DataSourceRepository(67, 68) {
    /**
     * Runs no statements; the version moves from 67 to 68 unchanged.
     */
    override fun migrate(database: SupportDatabase) {

    }
}
