/*
 * Sends an account-retrieval request for an account code and shows the parsed reply in the
 * injected view. searchAccounts shows loading, builds the URL and checks connectivity. Only when
 * online does it send through apiDataSource, with an anonymous listener. On success the JSON is
 * parsed into AccountDetailsModel and posted to the activity's UI thread, where the companion's
 * handleAccountDetails picks what the view shows from the status and data.
 */
package unnamed

import com.google.gson.Gson

import android.app.Activity
import android.content.Context
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.norvalia.tracknext.R
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject
import org.json.JSONObject

/**
 * Fetches the accounts for the account code passed to searchAccounts and reports loading, errors and
 * results to mView.
 */
class AccountListPresenter @Inject constructor() : ActivityAction {

    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var mView: AccountDetailsView

    @Inject
    lateinit var apiDataSource: ApiDataSource

    /**
     * The class's simple name, used as the log tag here and passed to showErrorToast.
     */
    private val TAG = AccountListPresenter::class.java.simpleName

    /**
     * Returns at once; the outcome reaches mView later through the listener, after showLoading has
     * been called.
     */
    override fun searchAccounts(currentActivity: Activity?, accountCode: String?) {
        mView.showLoading()

        val urlBuilder = StringBuilder()
        try {
            urlBuilder.append(ApiUrls.RETRIEVE_ACCOUNTS)
            urlBuilder.append("?mode=MOBILE")

            // The code is form-encoded, so for example "A B&C" becomes "A+B%26C" and cannot split
            // the query.
            urlBuilder.append("&accountCode=" + URLEncoder.encode(accountCode, "UTF-8"))

        } catch (e: UnsupportedEncodingException) {
            // If encoding fails, the URL keeps only the base and the mode parameter, and execution
            // continues with it.
            Logger5.logException(e)
        }

        // When offline, no request is sent; the error text is the localized "network_error" label,
        // with the string resource as its fallback.
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            mView.showError(
                CommonUtility.getLocalizedString(
                    "network_error",
                    mContext.getString(R.string.network_error),
                    labelsRepository
                )
            )
            mView.hideLoading()
        } else {
            Logger5.log(TAG, "retrieveAccounts: $urlBuilder")
            apiDataSource.sendRequest(
                1, true,
                urlBuilder.toString(),
                "", object : ApiResponseListener {
                    override fun onError(error: ApiError) {
                        mView.hideLoading()

                        // The throwable is recorded before the view shows the text that
                        // showErrorToast returns.
                        CrashReporter.getInstance().recordException(error.throwable())
                        mView.showError(
                            CommonUtility.showErrorToast(
                                TAG,
                                mContext,
                                error,
                                labelsRepository
                            )
                        )

                    }

                    override fun onSuccess(response: JSONObject) {
                        Logger5.log(TAG, "onSuccess: $response")
                        try {
                            val objectMapper = ObjectMapper()
                            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                            // Gson maps the reply's string form straight onto AccountDetailsModel.
                            val accountDetails = Gson().fromJson(response.toString(), AccountDetailsModel::class.java)
                            postAccountDetails(currentActivity, accountDetails)

                        } catch (exception: Exception) {
                            // Any exception from parsing or posting is logged and only hides
                            // loading; no error text is shown.
                            Logger5.logException(exception)
                            mView.hideLoading()
                        }
                    }
                })
        }
    }

    companion object {

        /**
         * setAccountDetails always runs first. Status 200 with non-empty data shows the list
         * without calling hideLoading. Status 200 with null or empty data only hides loading. Any
         * other status hides loading and shows model.message.
         */
        private fun handleAccountDetails(
            presenter: AccountListPresenter,
            model: AccountDetailsModel
        ) {

            presenter.mView.setAccountDetails(model)
            if (model.status == 200) {
                if (model.data != null && model.data.isNotEmpty()) {
                    Logger5.log(presenter.TAG, "onSuccess: retrieveAccounts: $model")
                    presenter.mView.showAccountList(model.data)
                } else {
                    presenter.mView.hideLoading()
                }
            } else {
                presenter.mView.hideLoading()
                presenter.mView.showError(model.message)
            }
        }
    }


    // The view is updated on the UI thread of the given activity, if there is one.
    private fun postAccountDetails(activity: Activity?, accountDetails: AccountDetailsModel) {
        // With a null activity, nothing is posted and the view is not updated.
        if (activity != null) {
            activity.runOnUiThread {
                Companion.handleAccountDetails(this@AccountListPresenter, accountDetails)
            }
        }
    }
}
