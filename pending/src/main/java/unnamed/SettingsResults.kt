package unnamed

/**
 * Both fields are optional and default to null, so callers may set either, both or neither.
 */
data class SettingsResults(
    val success: UiEvent.Alert? = null,
    val error: String? = null
)
