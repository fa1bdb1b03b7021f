/*
 * Sends the user's ID and entity type as an entity-details request and reports the outcome to the
 * view. Progress is shown before sending and hidden first in each callback. A 200 status shows the
 * subscribers, or the empty view when there are none. Any other status or a request error shows an
 * error message.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.EntityDetailsModel
import org.json.JSONObject
import javax.inject.Inject

/**
 * Asks the server for the user's entity details (as OrderCommentPresenter.getEntityDetails does)
 * and shows its subscribers, the ops managers the user can chat with.
 */
class SearchOpsManagerPresenter @Inject constructor(
    private val view: SearchOpsManagerPresentation.View,
    private val apiDataSource: ApiDataSource,
    private val context: Context,
    private val labelsRepository: LabelsRepository
) : SearchOpsManagerPresenterContract {

    override fun loadOpsManagers(userId: Int, userName: String, entityType: String) {
        val requestObject = JSONObject()
        // The numeric user ID is sent as a string.
        requestObject.put("entityId", userId.toString())
        requestObject.put("entityType", entityType)
        // userName is used only in this log line.
        Logger.log(TAG, "loadOpsManagers for $userName : $requestObject")
        view.showProgress()
        apiDataSource.sendRequest(2, true, ApiUrls.ENTITY_DETAILS, requestObject.toString(), object : ApiResponseListener {
            override fun onSuccess(`object`: JSONObject) {
                view.hideProgress()
                val model = Gson().fromJson(`object`.toString(), EntityDetailsModel::class.java)
                if (model.status == 200) {
                    // A missing data object or subscriber list counts as empty and leads to the
                    // empty view.
                    val subscribers = model.data?.entitySubscribers.orEmpty()
                    if (subscribers.isNotEmpty()) view.showSubscribers(subscribers) else view.showEmptyView()
                } else {
                    // The server's message is shown if it has one. Otherwise the localized
                    // "default_error" label is shown, falling back to the app's string resource.
                    view.showMessage(model.message ?: CommonUtility.getLocalizedString("default_error", context.getString(R.string.default_error), labelsRepository),
                        SnackbarHelper.MessageType.ERROR, 0)
                }
            }

            override fun onError(error: ApiError) {
                view.hideProgress()
                // CommonUtility.showErrorToast supplies the error text shown in the message.
                view.showMessage(CommonUtility.showErrorToast(TAG, context, error, labelsRepository), SnackbarHelper.MessageType.ERROR, 0)
            }
        })
    }

    companion object {
        private const val TAG = "OpsManagerService"
    }
}
