package unnamed

import com.norvalia.tracknext.dataSource.domain.response.ClientPropertyResponseData

/**
 * The client's configuration properties (key → value) as last sent by the server, kept on the
 * device. A key that was never sent reads as null.
 */
interface ClientPropertyRepository {
    fun saveClientProperties(properties: List<ClientPropertyResponseData>): Boolean
    fun insertAll(properties: List<ClientPropertyResponseData>): Boolean
    fun deleteAll()

    fun getClientProperty(propertyKey: String): ClientPropertyResponseData?
    fun getClientPropertyByKey(propertyKey: String): ClientPropertyResponseData? = getClientProperty(propertyKey)
    fun getProperty(propertyKey: String): ClientPropertyResponseData? = getClientProperty(propertyKey)
    fun findProperty(propertyKey: String): ClientPropertyResponseData? = getClientProperty(propertyKey)

    /**
     * True when the property is stored and its value is exactly propertyValue.
     */
    fun hasPropertyValue(propertyKey: String, propertyValue: String): Boolean
    fun isPropertyEnabled(propertyKey: String, propertyValue: String): Boolean = hasPropertyValue(propertyKey, propertyValue)
    fun isPropertyValue(propertyKey: String, propertyValue: String): Boolean = hasPropertyValue(propertyKey, propertyValue)
    fun isVersionEnabled(propertyKey: String, propertyValue: String): Boolean = hasPropertyValue(propertyKey, propertyValue)
    fun isVersionMatched(propertyKey: String, propertyValue: String): Boolean = hasPropertyValue(propertyKey, propertyValue)
    fun isVersionSupported(propertyKey: String, propertyValue: String): Boolean = hasPropertyValue(propertyKey, propertyValue)
    fun matchesProperty(propertyKey: String, propertyValue: String): Boolean = hasPropertyValue(propertyKey, propertyValue)

    /**
     * True when the client's SUPERTYPE property is MIDDLEMILE (any case).
     */
    fun isMiddleMile(): Boolean =
        "MIDDLEMILE".equals(getClientProperty(NorvaLiaConstants.SUPER_TYPE_KEY)?.propertyValue, ignoreCase = true)

    // Names CratesLineitemAdapter / CheckoutFragment use.
    fun isMiddleMileEnabled(): Boolean = isMiddleMile()
    fun isMiddleMileAccount(): Boolean = isMiddleMile()

    /** True when the client's MULTI_ORDER property is Y: several orders are delivered together. */
    fun isMultiOrderEnabled(): Boolean = hasPropertyValue("MULTI_ORDER", "Y")
}
