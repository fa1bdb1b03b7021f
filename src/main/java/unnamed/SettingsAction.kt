package unnamed

/**
 * Requests the settings screen hands to SettingsPresenter.handleAction.
 */
sealed class SettingsAction {
    /** Fetch one batch of labels (labelList from startIndex to endIndex) for the language key. */
    data class RetrieveLabels(
        val key: String,
        val labelList: Array<String>,
        val startIndex: Int,
        val endIndex: Int
    ) : SettingsAction()

    /** Store the chosen language (its locale code) on the server. */
    data class UpdateLanguage(val language: String) : SettingsAction()

    /** Emit the settings rows' data again. */
    object LoadSettings : SettingsAction()
}
