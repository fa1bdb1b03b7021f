/*
 * Asks the server whether the stored delivery medium is in transit and reports the answer to the
 * view. fetchDeliveryMediumState checks connectivity first. If online, it shows progress, adds the
 * delivery medium id to ApiUrls.DM_INTRANSIT_STATE, and sends the request through ApiDataSource
 * with a listener. Both listener paths hide progress. Errors become an error message; a successful
 * body is parsed with Gson, and only statuses 200 and 412 reach the view.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.norvalia.tracknext.R
import org.json.JSONObject
import javax.inject.Inject

class HotspotTabPresenter @Inject constructor(private val context: Context, private var mView: HotspotTabView, private var labelsRepository: LabelsRepository, private var apiDataSource: ApiDataSource, private var preferencesManager: PreferencesManager) : PresenterContract {

    override fun fetchDeliveryMediumState() {
        if (!CommonUtility.isConnectedToNetwork(this.context)) {
            // When offline, it only shows a message built from the network_error label key and the
            // string resource, and sends no request. Progress was never shown, so nothing needs
            // hiding.
            mView.showMessage(CommonUtility.getLabel("network_error", context.getResources().getString(R.string.network_error), labelsRepository), SnackbarHelper.MessageType.ERROR, 0)
        } else {
            mView.showProgress()
            val builder = Uri.parse(ApiUrls.DM_INTRANSIT_STATE).buildUpon()
            builder.appendQueryParameter("deliveryMediumId", preferencesManager.getPreference("DELIVERY_MEDIUM_ID").toString())
            val DM_INTRANSIT_STATE_URL = builder.build().toString()
            Logger.debug("HotspotTabPresenter", "DM_INTRANSIT_STATE_URL : $DM_INTRANSIT_STATE_URL")
            this.apiDataSource.sendRequest(1, true, DM_INTRANSIT_STATE_URL, "", object : ApiResponseListener {
                override fun onError(error: ApiError) {
                    mView.hideProgress()
                    Logger.logApiError(error)
                    mView.showMessage(error.errorMessage, SnackbarHelper.MessageType.ERROR, 0)
                }

                override fun onSuccess(response: JSONObject) {
                    mView.hideProgress()
                    try {
                        // Lenient Gson tolerates JSON that strict parsing would reject.
                        val gson = com.google.gson.GsonBuilder().setLenient().create()
                        Logger.debug("HotspotTabPresenter", response.toString())
                        val endShiftResponse = gson.fromJson(response.toString(), StatusMessageResponse::class.java)
                        // Both handled codes pass the same status on to the view. Any other status
                        // is dropped silently after progress is hidden, so the view gets neither
                        // data nor a message.
                        if (endShiftResponse.status == 200) {
                            Logger.debug("HotspotTabPresenter", "HTTP_OK_200 :-" + endShiftResponse.message)
                            mView.onInTransitStateReceived(endShiftResponse.status)
                        } else if (endShiftResponse.status == 412) {
                            Logger.debug("HotspotTabPresenter", "HTTP_OK_412 :-" + endShiftResponse.message)
                            mView.onInTransitStateReceived(endShiftResponse.status)
                        }
                    } catch (e: Exception) {
                        // Parse failures are only logged; the view gets no message.
                        Logger.logException(e)
                    }
                }
            })
        }
    }

    companion object
}
