package unnamed

class Migration1To65(
) : DataSourceRepository(1, 65) {
    /**
     * Runs no statements; the version advances from 1 to 65 unchanged.
     */
    override fun migrate(database: SupportDatabase) {

    }
}
