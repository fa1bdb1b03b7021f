package unnamed

import org.json.JSONArray

/**
 * What ConsentFormDetailsActivity asks ConsentFormDetailsPresenter.handleAction to do.
 */
sealed class ConsentFormDetailsAction {
    class LoadDetails(val consentId: Long, val consentName: String?, val consentType: String?, val consentData: String?) : ConsentFormDetailsAction()

    /** Sends the field values with the decision (message = "ACCEPT" or "REJECT"). */
    class SubmitResponse(val jsonArray: JSONArray?, val consentId: Long, val consentName: String?, val message: String?, val extra: Any?) : ConsentFormDetailsAction()

    /** Reloads the consent list after a decision; consentId carries the decision back in FormLoaded. */
    class FetchForm(val consentId: String?) : ConsentFormDetailsAction()
}
