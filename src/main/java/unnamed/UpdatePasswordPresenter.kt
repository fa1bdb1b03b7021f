/*
 * Sends a password change request for the cached user and reports the outcome to the login view.
 * When there is no network, changePassword shows a network error label and stops. Otherwise it
 * posts a one-element JSON array to the update password endpoint, holding the user's id and name,
 * both passwords and the mobile mode. A status of 200 logs the user out with the "PASSWORD
 * CHANGED" reason and calls updateState(true, true); any other status, or a request error, calls
 * updateState(false, true) and shows a message.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import java.net.HttpURLConnection
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class UpdatePasswordPresenter @Inject constructor() : UpdatePasswordContract {

    private val TAG = "UpdatePasswordPresenter"

    @Inject
    lateinit var mContext: Context
    @Inject
    lateinit var apiDataSource: ApiDataSource
    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var mView: LoginView
    @Inject
    lateinit var labelsRepository: LabelsRepository
    @Inject
    lateinit var userRepository: UserRepository

    private var gsonBuilder: GsonBuilder = GsonBuilder()
    private var gson: Gson = gsonBuilder.create()

    override fun changePassword(current: String, updated: String, confirmed: String) {
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            mView.showMessage(
                CommonUtility.getLabel(
                    "network_error",
                    mContext.getString(R.string.network_error),
                    labelsRepository
                )
            )
            return
        }

        var array = JSONArray()
        val requestObject = JSONObject()
        try {
            // When userResponse is null, these puts receive null, and org.json removes the key
            // instead, so the request omits userId and userName.
            requestObject.put("userId", userRepository.userResponse?.userId)
            requestObject.put("userName", userRepository.userResponse?.userName)
            requestObject.put("oldPassword", current)
            requestObject.put("newPassword", updated)
            requestObject.put("mode", NorvaLiaConstants.MOBILE_TYPE)

            array.put(requestObject)

        } catch (e: JSONException) {
            // A JSON failure is only logged, and the request is still sent with whatever the array
            // holds, possibly an empty array.
            Logger3.logException(e)
        }

        apiDataSource.sendJsonObjectRequest(
            2,
            true,
            ApiUrls.UPDATE_PASSWORD,
            array.toString(),
            object : ApiCallback {
                override fun onSuccess(jsonObject: JSONObject) {
                    var baseResponse =
                        gson.fromJson(jsonObject.toString(), BaseResponse::class.java)

                    if (baseResponse.status == HttpURLConnection.HTTP_OK) {
                        // The cached user is signed out with the "PASSWORD CHANGED" reason, and only
                        // after the server accepts.
                        userRepository.userResponse?.let {
                            userRepository.logoutUser(
                                it,
                                preferencesManager,
                                "PASSWORD CHANGED"
                            )
                        }
                        mView.updateState(true, true)
                        // The server message is shown only when it is present; unlike the failure
                        // path, no default label takes its place.
                        if (baseResponse.message != null)
                            mView.showMessage(baseResponse.message)
                    } else {
                        mView.updateState(false, true)
                        if (baseResponse.message != null)
                            mView.showMessage(baseResponse.message)
                        else {
                            // When the server sends no message, the default_error label is looked
                            // up, with the bundled default_error string passed along.
                            mView.showMessage(
                                CommonUtility.getLabel(
                                    "default_error",
                                    mContext.getString(R.string.default_error),
                                    labelsRepository
                                )
                            )
                        }
                    }
                }

                override fun onError(error: ApiError) {
                    // Request errors mark the state as failed before the error toast is shown and
                    // the error is logged.
                    mView.updateState(false, true)
                    CommonUtility.showErrorToast(TAG, mContext, error, labelsRepository)
                    Logger3.logError(error)
                }
            }
        )
    }
}
