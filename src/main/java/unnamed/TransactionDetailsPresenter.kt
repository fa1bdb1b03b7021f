/*
 * Loads the details of one transaction for TransactionDetailsView. When offline, notifyProgress
 * shows a network error message and sends nothing. Otherwise it builds a URL with id, category and
 * type query parameters and sends it through apiDataSource. On success the JSON is parsed with
 * Gson into TransactionDetailsModel, and the view gets the data only when status is 200 and data
 * is non-null. Errors become a message through CommonUtility.errorHandling.
 */
package unnamed

import android.content.Context
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norvalia.tracknext.R
import javax.inject.Inject
import org.json.JSONObject

class TransactionDetailsPresenter @Inject constructor() : TransactionDetailsPresenterContract {
    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var apiDataSource: ApiDataSource

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var connectivity: UserRepository

    @Inject
    lateinit var mView: TransactionDetailsView

    @Inject
    lateinit var resourceProvider: FormBuilderRepository

    private var TAG = "Transaction Details Presenter"

    private var gsonBuilder = GsonBuilder()
    /**
     * One Gson instance with default settings is reused for every response.
     */
    private var gson: Gson = gsonBuilder.create()

    override fun notifyProgress(id: Int, transCategory: String,transactionType:String) {
        try {
            if (!CommonUtility.isConnectedToNetwork(mContext)) {
                mView.showMessage(CommonUtility.getLabel("network_error",mContext.resources.getString(R.string.network_error), labelsRepository),
                    SnackbarHelper.MessageType.NONE, Snackbar.LENGTH_LONG)
            } else {

                // For example, id 42, category A and type B give
                // TRANSACTION_DETAILS?id=42&transCategory=A&transactionType=B.
                var requestUrl = ApiUrls.TRANSACTION_DETAILS
                requestUrl += "?id=$id"
                requestUrl += "&transCategory="+ transCategory
                requestUrl += "&transactionType="+ transactionType
                Logger5.e(
                    TAG,
                    "fetchTransactionDetails Request : $requestUrl"
                )
                apiDataSource.request(
                    1,
                    true,
                    requestUrl,
                    "",
                    object : ApiCallback {

                        override fun onError(error: ApiError) {

                            Logger5.e(
                                TAG,
                                "fetchTransactionDetailsResponse error : $error"
                            )
                                // The error text comes from errorHandling with the "error" key and
                                // is shown as a short snackbar.
                                mView.showMessage(CommonUtility.errorHandling("error", mContext,error,labelsRepository), SnackbarHelper.MessageType.NONE, Snackbar.LENGTH_SHORT)
                        }

                        override fun onSuccess(jsonObject: JSONObject) {
                            // The whole JSON object is turned back into text before Gson maps it
                            // onto TransactionDetailsModel.
                            val transactionDetails = gson.fromJson(jsonObject.toString(),
                                TransactionDetailsModel::class.java)

                            // Any other status, or a null data field, is dropped without a message
                            // to the view.
                            if (transactionDetails.status == 200) {
                               Logger5.e(TAG, "fetchTransactionDetails : $jsonObject")
                                if(transactionDetails.data != null) {
                                    mView.showTransactionDetails(transactionDetails.data)
                                }
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            // Exceptions are only logged; the view is not told.
            Logger5.logException(e)
        }
    }

}
