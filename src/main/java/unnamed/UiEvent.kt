/*
 * Sealed set of UI events, each a data class carrying the repositories and values its handler
 * needs; because the class is sealed, a when over UiEvent can cover all three cases without an
 * else branch. Equality compares every constructor property, repository references included.
 */
package unnamed

import org.json.JSONObject

sealed class UiEvent {
    data class ShowCustomTitle(
            val labelsRepository: LabelsRepository,
            val analyticsUtility: AnalyticsUtility,
            val preferencesManager: PreferencesManager,
            val menuAccessRepository: MenuAccessRepository,
            val userRepository: UserRepository,
            val languageRepository: LanguageRepository
    ) : UiEvent()

    data class BatchingLabels(
            val message: String,
            val jsonObject: JSONObject,
            val labelsRepository: LabelsRepository
    ) : UiEvent()

    data class UpdateLanguage(
            val message: String,
            val labelsRepository: LabelsRepository,
            val customFieldsRepository: CustomFieldsRepository
    ) : UiEvent()
}
