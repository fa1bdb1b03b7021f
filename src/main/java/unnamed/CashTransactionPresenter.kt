/*
 * Drives a cash-transaction screen through three server calls: getting a new transaction ID,
 * submitting the filled-in transaction, and checking the pending cash amount. Each call goes
 * through the injected ApiDataSource with a callback that parses the JSON reply, using Jackson,
 * Gson and Moshi respectively, and then reports to the injected CashTransactionView. apiDataSource
 * and view are dereferenced with !!, so field injection must fill them before any of these methods
 * runs. Form sections are read straight from the injected FormBuilderRepository.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.norvalia.tracknext.dataSource.domain.GenerateTransactionIDModel
import com.norvalia.tracknext.dataSource.domain.PendingAmountModel
import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject
import org.json.JSONObject

class CashTransactionPresenter @Inject constructor() : CashTransactionContract {

    /**
     * Field-injected dependencies. Each starts null and is set by the injector after construction.
     */
    @JvmField
    @Inject
    var context: Context? = null

    @JvmField
    @Inject
    var sectionRepository: FormBuilderRepository? = null

    @JvmField
    @Inject
    var apiDataSource: ApiDataSource? = null

    @JvmField
    @Inject
    var preferencesManager: PreferencesManager? = null

    @JvmField
    @Inject
    var view: CashTransactionView? = null

    @JvmField
    @Inject
    var labelsRepository: LabelsRepository? = null
    /**
     * Both are rebuilt on every successful submit reply, and no other method reads them.
     */
    private var gson: Gson? = null
    private var gsonBuilder: GsonBuilder? = null
     override fun generateTransactionId() {

         // The holder starts with a placeholder that is replaced only when the reply has status
         // 200, so the view never receives the placeholder.
         var orderNoCl = ResultHolder<String>()
         orderNoCl.value = "Default Value"



        // The request has an empty body, and the appended empty string leaves the endpoint text
        // unchanged.
        apiDataSource!!.sendJsonObjectRequest(1,
            true,
            ApiEndpoints.GENERATE_TRANSACTION_ID.toString() + "",
            "",
            OrderNoCallback(orderNoCl, this))
    }

    override fun getFormStructure(sectionName: String): FormStructureListResponse.FormBean? {
        return sectionRepository?.findSection(sectionName)
    }

    /**
     * Handles the transaction-ID reply. Request errors are logged and shown as an error snackbar.
     * Parse failures are only logged and sent to the crash reporter, so the view gets no message
     * in that case.
     */
    class OrderNoCallback(private val orderNoCl: ResultHolder<String>,
         private val presenter: CashTransactionPresenter) : ApiCallback {
        override fun onError(error: ApiError) {
            Logger3.logError(error)
            presenter.view!!.showMessage(
                error.message,
                SnackbarHelper.MessageType.ERROR,
                -1
            )
        }

        override fun onSuccess(jsonObject: JSONObject) {

            Logger3.info(TAG, "onSuccess: getOrderNo: $jsonObject")


            // Unknown JSON properties are ignored, so extra fields in the reply do not fail the
            // parse.
            val objectMapper = ObjectMapper().configure(
                DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                false


            )
            try {

                val response = objectMapper.readValue<GenerateTransactionIDModel>(jsonObject.toString(),GenerateTransactionIDModel::class.java)
                // Any status other than 200 is dropped without telling the view.
                if (response.status==200) {

                    orderNoCl.value=response.data
                    presenter.view!!.onTransactionIdGenerated(orderNoCl.value!!)

                }
            } catch (e: IOException) {
                Logger3.logException(e)
                CrashReporter.getInstance().recordException(e)
            }

        }
    }

    /**
     * Sends the form data as the request body. An error or a non-200 reply hides loading and
     * clears the view's submitted paths, and only status 200 closes the screen.
     */
    override fun submitTransaction(requestData: JSONObject) {

        apiDataSource!!.sendJsonObjectRequest(
            2,
            true,
            ApiEndpoints.NEW_CASH_TRANSACTION,
            requestData.toString(),
            object : ApiCallback {

                override fun onError(error: ApiError) {
                    // A failure while showing the message is caught, so hideLoading and
                    // clearSubmittedPaths below still run.
                    try {
                        view!!.showMessage(
                            error.message,
                            SnackbarHelper.MessageType.ERROR,
                            -1
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    view!!.hideLoading()
                    view!!.clearSubmittedPaths()

                }

                override fun onSuccess(response: JSONObject) {
                    Logger3.debug(TAG, "object : $response")

                    gsonBuilder = GsonBuilder()
                    gson = gsonBuilder!!.create()
                    val baseResponse = gson!!
                        .fromJson(response.toString(), BaseResponse::class.java)
                    if (baseResponse.status == 200) {
                        view!!.hideLoading()
                        view!!.closeScreen()
                    } else if (baseResponse.status != 200) {
                        view!!.hideLoading()
                        view!!.showMessage(
                            baseResponse.message,
                            SnackbarHelper.MessageType.ERROR,
                            -1
                        )
                        view!!.clearSubmittedPaths()
                    }
                }
            })


    }
    override fun checkPendingCashTransfer() {
        // Asks the server for the pending amount. Failures are only logged, so in that case the
        // view is never told the form is ready.
        apiDataSource!!.sendJsonObjectRequest(1,
            true,
            ApiEndpoints.GET_PENDING_AMOUNT,
            "",
            object : ApiCallback {
                override fun onError(error: ApiError) {
                    Logger3.logError(error)
                }

                override fun onSuccess(response: JSONObject) {
                    Logger3.info(TAG, "onSuccess: getOrderNo: $response")
                    try {
                        val pendingAmountAdapter =
                            Moshi.Builder().build().adapter(PendingAmountModel::class.java)
                        val pendingAmountModel =
                            pendingAmountAdapter.fromJson(response.toString())
                        if (pendingAmountModel != null) {
                            if (pendingAmountModel.status == 200 && pendingAmountModel.data != null) {
                                // The stored pendingRequest value is overwritten only when the
                                // first value of the pending-request state is false. The form is
                                // then marked ready either way.
                                if (!CommonUtility.getPendingRequestState(
                                        preferencesManager
                                    ).first
                                ) {
                                    preferencesManager?.putDouble(
                                        "pendingRequest",
                                        pendingAmountModel.data!!.pendingAmount
                                    )
                                }
                                view!!.onFormReady()
                            }
                        }
                    } catch (e: IOException) {
                        Logger3.logException(e)
                        CrashReporter.getInstance().recordException(e)
                    }


                }
            })

    }

    companion object {
        private const val TAG = "CashTransactionPresenter"
    }
}
