package unnamed

import com.norvalia.tracknext.dataSource.domain.response.consentForm.ConsentFormResponseModel
import org.json.JSONObject

/**
 * Outcomes ConsentFormDetailsPresenter posts inside a ConsentFormDetailsState. Not sealed: the activity
 * handles only the ones it reacts to.
 */
abstract class ConsentFormDetailsResult {
    class DetailsRequest(
        val labelsRepository: LabelsRepository,
        val analyticsUtility: AnalyticsUtility,
        val preferencesManager: PreferencesManager,
        val consentId: Long,
        val consentName: String?,
        val consentType: String?,
        val consentData: String?
    ) : ConsentFormDetailsResult()

    /** The decision was accepted by the server; action is the decision sent ("ACCEPT"/"REJECT"). */
    class ResponseSubmitted(val action: String?, val labelsRepository: LabelsRepository, val preferencesManager: PreferencesManager) : ConsentFormDetailsResult()

    /** The refreshed consent list: the parsed model, the raw reply and the decision that asked for it. */
    class FormLoaded(val model: ConsentFormResponseModel, val jsonObject: JSONObject, val action: String?) : ConsentFormDetailsResult()

    class NoConsents(val labelsRepository: LabelsRepository) : ConsentFormDetailsResult()
}
