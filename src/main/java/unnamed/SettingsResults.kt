package unnamed

/**
 * Holds an optional success UI event and an optional error message, both null by default.
 */
data class SettingsResults(
    val success: UiEvent? = null,
    val error: String? = null
)
