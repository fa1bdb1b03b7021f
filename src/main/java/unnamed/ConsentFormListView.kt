package unnamed

import com.norvalia.tracknext.dataSource.domain.response.consentForm.Data
import org.json.JSONObject

/**
 * The consent form list screen, as its adapter sees it: a tapped form opens its details.
 */
interface ConsentFormListView {
    fun openConsentFormDetails(data: Data?, jsonObject: JSONObject)
}
