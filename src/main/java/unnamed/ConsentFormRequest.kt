/*
 * Models two consent form request variants: one holds only a labels repository, and the other
 * holds an optional response model with a JSON object.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.consentForm.ConsentFormResponseModel
import org.json.JSONObject

sealed class ConsentFormRequest {
    data class EmptyData(
        val labelsRepository: LabelsRepository
    ) : ConsentFormRequest()
    data class ConsentFormAPICall(
        val consentFormResponseModel: ConsentFormResponseModel?,
        val jsonObject: JSONObject
    ): ConsentFormRequest()
}
