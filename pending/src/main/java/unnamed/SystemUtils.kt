package unnamed

// Utils related to the runtime and system properties.
private val AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors()

/**
 * The count is read once, when this file loads, so later changes are not reflected.
 */
fun getAvailableProcessors(): Int {
    return AVAILABLE_PROCESSORS
}

fun getSystemProperty(propertyName: String): String? {
    // Returns null both when the property is unset and when access is denied.
    try {
        return System.getProperty(propertyName)
    } catch (e: SecurityException) {
        return null
    }
}
