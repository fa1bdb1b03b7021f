/*
 * Parses the string as a Double only if it first matches FloatValueRegex, and returns null
 * otherwise.
 */
package unnamed

fun String.toDoubleOrNull(): Double? {
    return try {
        if (FloatValueRegex.value.matches(this))
            java.lang.Double.parseDouble(this)
        else null
    } catch (e: NumberFormatException) {
        null
    }
}
