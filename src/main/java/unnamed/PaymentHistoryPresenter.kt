/*
 * Drives the payment history screen. Each public method first checks network connectivity, then
 * sends a request through apiDataSource with an anonymous listener. That listener's callbacks
 * parse the JSON with the shared Gson instance and update mView. Loading cash transfer requests
 * keeps the "pendingRequest" preference in step with the first request of type Send, and a
 * successful cancel clears it. Every injected field is lateinit, so injection must finish before
 * any method runs.
 */
package unnamed

import android.content.Context
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norvalia.tracknext.R
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor takes nothing. The fields below are set afterwards by field injection, and
 * reading any of them before that throws UninitializedPropertyAccessException.
 */
class PaymentHistoryPresenter @Inject constructor() : PaymentHistoryContract {
    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var apiDataSource: ApiDataSource

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @field:Inject
    lateinit var mView: PaymentHistoryView

    @Inject
    lateinit var labelsRepository: LabelsRepository

    private var TAG = "Payment History Presenter"
    private var gsonBuilder = GsonBuilder()
    private var gson: Gson

    init {
        gson = gsonBuilder.create()
    }


    /**
     * Loads the list of cash transfer requests, shows or hides it, and syncs the stored pending
     * Send amount with the response.
     */
    override fun fetchCashTransferRequests() {
        try {
            // When offline, it shows the network_error label, falling back to the bundled string,
            // and returns without sending. The list's visibility stays as it was.
            if (!CommonUtility.isConnectedToNetwork(mContext)) {
                val message: String = CommonUtility.getLabel(
                    "network_error",
                    mContext.resources.getString(R.string.network_error),
                    labelsRepository
                )
                mView.showMessage(message, SnackbarHelper.MessageType.NONE, Snackbar.LENGTH_LONG)
                return
            }

            val request = ApiUrls.CASH_TRANSFER_REQUESTS_LIST
            // The reply comes back through the listener rather than as a return value.
            apiDataSource.sendJsonObjectRequest(
                1,
                true,
                request,
                "",
                object : ApiResponseListener {
                    // A failed request hides the list and shows the message that errorHandling
                    // builds from the error. The stored pending amount is left unchanged.
                    override fun onError(error: ApiError) {
                        Logger5.e("${TAG}", "fetchCashTransferRequestsList error : $error")
                        mView.setTransferRequestsVisible(false)
                        val errorMsg = CommonUtility
                            .errorHandling("error", mContext, error, labelsRepository)
                        mView.showMessage(
                            errorMsg,
                            SnackbarHelper.MessageType.NONE,
                            Snackbar.LENGTH_SHORT
                        )
                    }

                    override fun onSuccess(response: JSONObject) {
                        Logger5.e("${TAG}", "fetchPreviousTransactions response : $response")
                        val cashTransferRequestsResponse: CashTransferRequestsModel = gson.fromJson(
                            response.toString(), CashTransferRequestsModel::class.java
                        )
                        // Any status other than 200 is ignored: there is no message, no visibility
                        // change and no preference update.
                        if (cashTransferRequestsResponse!!.status == 200) {
                            Logger5.e("${TAG}", "fetchPreviousTransactions : $response")
                            if (cashTransferRequestsResponse!!.data != null) {
                                // A non-empty list is shown and "pendingRequest" is rewritten. For
                                // requests in the order (another type, 50.0), (Send, 20.0), (Send,
                                // 30.0), findSendAmount yields 20.0, which is stored.
                                if (cashTransferRequestsResponse!!.data!!.isNotEmpty()) {
                                    mView.setTransferRequestsVisible(true)
                                    mView.showCashTransferRequests(cashTransferRequestsResponse!!.data!!)
                                    var pendingRequest:Double? = findSendAmount(cashTransferRequestsResponse)
                                    if (pendingRequest != null) {
                                        preferencesManager.putDouble("pendingRequest", pendingRequest)
                                    }
                                    else{
                                        // If there is no Send request, or the first Send has a
                                        // null amount, the key is cleared so an earlier amount
                                        // does not linger.
                                        preferencesManager.remove("pendingRequest")
                                    }
                                } else {
                                    // An empty list also clears the key. Null data, in the else
                                    // below, hides the list but keeps whatever was stored.
                                    mView.setTransferRequestsVisible(false)
                                    preferencesManager.remove("pendingRequest")
                                }
                            } else {
                                mView.setTransferRequestsVisible(false)
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            // Only exceptions thrown before sendJsonObjectRequest returns reach this catch. Those
            // thrown inside the listener callbacks land here only if the data source invokes them
            // synchronously.
            Logger5.logException(e)
        }
    }

    /**
     * Loads one page of ledger transactions plus the pending amount. The visibility rules below
     * treat page 0 as the first page.
     */
    override fun fetchPreviousTransactions(pageNumber: Int) {
        try {
            if (!CommonUtility.isConnectedToNetwork(mContext)) {
                val message: String = CommonUtility.getLabel(
                    "network_error",
                    mContext.resources.getString(R.string.network_error),
                    labelsRepository
                )
                mView.showMessage(message, SnackbarHelper.MessageType.NONE, Snackbar.LENGTH_LONG)
                return
            }


            // The query is built by hand with a fixed page size of 20. For pageNumber 3 the URL is
            // PREVIOUS_TRANSACTIONS followed by ?pageSize=20&pageNumber=3, so the base constant
            // must not already carry a query string.
            var builder = StringBuilder()
            builder.append(ApiUrls.PREVIOUS_TRANSACTIONS)
            builder.append("?").append("pageSize").append("=").append(20).append("&")
            builder.append("pageNumber").append("=").append(pageNumber)
            Logger5.e("${TAG}", "fetchPreviousTransactions request : $builder")

            val request = builder.toString()
            apiDataSource.sendJsonObjectRequest(
                1,
                true,
                request,
                "",
                object : ApiResponseListener {
                    override fun onError(error: ApiError) {
                        Logger5.e("${TAG}", "fetchPreviousTransactions error : $error")
                        mView.setPreviousTransactionsVisible(false)
                        val errorMsg = CommonUtility
                            .errorHandling("error", mContext, error, labelsRepository)
                        mView.showMessage(
                            errorMsg,
                            SnackbarHelper.MessageType.NONE,
                            Snackbar.LENGTH_SHORT
                        )
                    }

                    override fun onSuccess(response: JSONObject) {
                        Logger5.e("${TAG}", "fetchPreviousTransactions response : $response")
                        val previousTransactionsResponse: CashTransactionHistoryModel =
                            gson.fromJson(
                                response.toString(),
                                CashTransactionHistoryModel::class.java
                            )
                        if (previousTransactionsResponse!!.status == 200) {
                            Logger5.e("${TAG}", "fetchPreviousTransactions : $response")
                            if (previousTransactionsResponse!!.data != null) {
                                (previousTransactionsResponse!!.data!!.pendingAmount)
                                // The pending amount is rounded to two places and passed with a
                                // flag that is false only when the rounded value equals 0.0. A
                                // residue that rounds away therefore counts as nothing pending.
                                if (CommonUtility.roundHalfUp(
                                        previousTransactionsResponse!!.data!!.pendingAmount,
                                        2
                                    ) == 0.0
                                ) {
                                    mView.setPendingAmount(
                                        CommonUtility.roundHalfUp(
                                            previousTransactionsResponse!!.data!!.pendingAmount,
                                            2
                                        ), false
                                    )
                                } else {
                                    mView.setPendingAmount(
                                        CommonUtility.roundHalfUp(
                                            previousTransactionsResponse!!.data!!.pendingAmount,
                                            2
                                        ), true
                                    )
                                }
                                // A non-empty page is shown. An empty page hides the list only
                                // when pageNumber is 0, so an empty later page leaves the list
                                // visible.
                                if (previousTransactionsResponse!!.data!!.ledgerTransactions!!.isNotEmpty()) {
                                    mView.setPreviousTransactionsVisible(true)
                                    mView.showPreviousTransactions(previousTransactionsResponse!!.data!!.ledgerTransactions!!)
                                } else {
                                    if (pageNumber == 0) {
                                        mView.setPreviousTransactionsVisible(false)
                                    }
                                }
                            } else {
                                // With null data the list stays visible only for pages above 1;
                                // pages 0 and 1 hide it.
                                if (pageNumber > 1) {
                                    mView.setPreviousTransactionsVisible(true)
                                } else {
                                    mView.setPreviousTransactionsVisible(false)
                                }
                            }
                        } else {
                            // A non-200 status shows the server's message if present, otherwise
                            // the default_error label, and then hides the list.
                            if (previousTransactionsResponse!!.message != null) {
                                mView.showMessage(
                                    previousTransactionsResponse!!.message!!,
                                    SnackbarHelper.MessageType.NONE,
                                    Snackbar.LENGTH_SHORT
                                )
                            } else {
                                val errorMsg = CommonUtility
                                    .getLabel(
                                        "default_error",
                                        mContext.getString(R.string.default_error),
                                        labelsRepository
                                    )
                                mView.showMessage(
                                    errorMsg,
                                    SnackbarHelper.MessageType.NONE,
                                    Snackbar.LENGTH_SHORT
                                )
                            }
                            mView.setPreviousTransactionsVisible(false)
                        }
                    }

                })
        } catch (e: Exception) {
            Logger5.logException(e)
        }
    }

    /**
     * Sends the chosen status for one cash transfer with location, transaction id, blocked amount
     * and category, and reports the outcome to the view.
     */
    override fun acceptOrRejectRequest(
        status: String,
        cashTransferId: Int,
        latitude: Double,
        longitude: Double,
        transactionId: String,
        blockedAmount: Double,
        transactionCategory: String
    ) {
        try {
            if (!CommonUtility.isConnectedToNetwork(mContext)) {
                val message: String = CommonUtility.getLabel(
                    "network_error",
                    mContext.resources.getString(R.string.network_error),
                    labelsRepository
                )
                mView.showMessage(message, SnackbarHelper.MessageType.NONE, Snackbar.LENGTH_LONG)
                return
            }

            // Each put can throw JSONException; for example, org.json rejects a NaN latitude. The
            // exception is logged and the request still goes out with only the keys added before
            // the failure.
            val jsonObject = JSONObject()
            try {
                with(jsonObject) {
                    put("status", status)
                    put("cashTransferId", cashTransferId)
                    put("transactionId", transactionId)
                    put("latitude", latitude)
                    put("longitude", longitude)
                    put("blockedamount", blockedAmount)
                    put("transactionCategory", transactionCategory)
                }
            } catch (e: JSONException) {
                Logger5.logException(e)
            }
            val url = ApiUrls.ACCEPT_OR_REJECT_REQUEST
            // Unlike the two fetches, this passes 2 as the first argument and the serialized body
            // as the fourth argument, instead of an empty string.
            apiDataSource.sendJsonObjectRequest(
                2,
                true,
                url,
                jsonObject.toString(),
                object : ApiResponseListener {
                    // A failed send hides the previous transactions list and shows the
                    // errorHandling message.
                    override fun onError(error: ApiError) {
                        Logger5.e("${TAG}", "cashTransferRequestResponse error : $error")
                        mView.setPreviousTransactionsVisible(false)
                        val errorMsg = CommonUtility
                            .errorHandling("error", mContext, error, labelsRepository)
                        mView.showMessage(
                            errorMsg,
                            SnackbarHelper.MessageType.NONE,
                            Snackbar.LENGTH_SHORT
                        )
                    }

                    override fun onSuccess(response: JSONObject) {
                        Logger5.e("${TAG}", "fetchPreviousTransactions response : $response")
                        val statusResponse: CashTransferRequestResponseData = gson.fromJson(
                            response.toString(), CashTransferRequestResponseData::class.java
                        )
                        // A missing status counts as failure, just like any non-200 code. For a
                        // body with status 404 and no message, the default_error label is shown
                        // and the list is hidden.
                        val responseCode = statusResponse.status
                        if (responseCode == null || responseCode != 200) {
                            if (statusResponse.message != null) {
                                mView.showMessage(
                                    statusResponse.message!!,
                                    SnackbarHelper.MessageType.NONE,
                                    Snackbar.LENGTH_SHORT
                                )
                            } else {
                                val errorMsg = CommonUtility
                                    .getLabel(
                                        "default_error",
                                        mContext.getString(R.string.default_error),
                                        labelsRepository
                                    )
                                mView.showMessage(
                                    errorMsg,
                                    SnackbarHelper.MessageType.NONE,
                                    Snackbar.LENGTH_SHORT
                                )
                            }
                            mView.setPreviousTransactionsVisible(false)
                        } else {
                            // On success the view is notified. The stored pending amount is
                            // cleared only when the status sent, read back from the request body,
                            // is exactly "Cancelled"; any other status keeps it.
                            mView.onRequestAccepted()
                            if(jsonObject["status"] == "Cancelled"){
                                preferencesManager.remove("pendingRequest")
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            Logger5.logException(e)
        }
    }

    /**
     * Returns the amount of the first request whose requestType is exactly "Send", or null if none
     * matches or that amount is null. The data must be non-null, which fetchCashTransferRequests
     * checks before calling.
     */
    fun findSendAmount(cashTransferRequestsResponse: CashTransferRequestsModel): Double? {
        return cashTransferRequestsResponse.data!!.firstOrNull { it.requestType == "Send"  }?.transactionAmount
    }


}
