/*
 * Fetches crate data for a single shipment and reports the outcome to the injected view.
 * fetchOrderCrates checks connectivity, builds a URL with a shipment_ids query parameter, and
 * passes it to networkClient.request with an anonymous ApiCallback. On success the JSON is parsed
 * with lenient Gson into OrderCratesResponse and routed either to onItemsReady or to
 * onItemSelected with an ERROR message. On failure the ApiError is logged and turned into an ERROR
 * message.
 */
package unnamed

import com.google.gson.GsonBuilder

import android.content.Context
import android.net.Uri
import com.norvalia.tracknext.R
import javax.inject.Inject
import org.json.JSONObject

class OrderCratesPresenter @Inject constructor() : OrderCratesContract {

    /**
     * All five lateinit fields are field-injected and must be set before fetchOrderCrates, or the
     * first access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var networkClient: ApiDataSource

    @Inject
    lateinit var userSession: PreferencesManager

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var view: ViewCallback

    companion object {
        private const val TAG = "CustomerOrderCrateSummary"
    }

    override fun fetchOrderCrates(shipmentId: Long) {
        // Offline: show the network_error label, dismiss, and send no request.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.onItemSelected(  
                CommonUtility.getCmsLabel(  
                    "network_error",   
                    context.resources.getString( R.string.network_error),   
                    labelsRepository  
                ),   
                SnackbarHelper.MessageType.ERROR, 0  
            )   
            view.onDismiss()
        } else {
            // onLoadEnd is called before the request; each callback path below calls onLoadStart
            // when it returns.
            view.onLoadEnd()
            val uri = Uri.parse(ApiUrls.CUSTOMER_ORDER_CRATES).buildUpon()
            // For shipmentId 42 this appends shipment_ids=42 to the CUSTOMER_ORDER_CRATES URL.
            uri.appendQueryParameter("shipment_ids", shipmentId.toString())
            val finalUrl = uri.build().toString()

            Logger3.debug(TAG, "MAKE_REQUEST Customer History GET_CUSTOMER_ORDER_CRATES URL : $finalUrl")
            networkClient.request(1, true, finalUrl, "",
                object : ApiCallback {
                    override fun onSuccess(response: JSONObject) {
                        try {
                            Logger3.debug(TAG, "MAKE_REQUEST Customer History GET_CUSTOMER_ORDER_CRATES URL : $response")
                            view.onLoadStart()

                            // The org.json text is parsed again; a parse failure is caught below.
                            val customerOrderCratesListResponse: OrderCratesResponse =
                                GsonBuilder().setLenient().create().fromJson(response.toString(), OrderCratesResponse::class.java)

                            Logger3.debug(TAG, "onResponse :-$customerOrderCratesListResponse")
                            // A 200 with empty data skips this branch and falls through to the
                            // message or default error.
                            if (customerOrderCratesListResponse.status == 200 && customerOrderCratesListResponse.data.isNotEmpty()) {
                                customerOrderCratesListResponse.data[0]
                                val data: List<OrderCratesResponse.Item> = customerOrderCratesListResponse.data
                                view.onItemsReady(data)
                            } else if (customerOrderCratesListResponse.status == 500) {  
                                // Status 500 uses the server_error label even when a message is
                                // present.
                                view.onItemSelected(  
                                    CommonUtility.getCmsLabel(  
                                        "server_error",   
                                        context.resources.getString( R.string.server_error_k),   
                                        labelsRepository  
                                    ),   
                                    SnackbarHelper.MessageType.ERROR, 0  
                                )  
                            } else if (customerOrderCratesListResponse.message != null) {
                                // Any other status with a non-null message shows that server text
                                // unchanged.
                                view.onItemSelected(customerOrderCratesListResponse.message, SnackbarHelper.MessageType.ERROR, 0)
                            } else {
                                view.onItemSelected(
                                    CommonUtility.getCmsLabel(  
                                        "default_error",   
                                        context.resources.getString( R.string.default_error),   
                                        labelsRepository  
                                    ),   
                                    SnackbarHelper.MessageType.ERROR, 0  
                                )   
                            }
                        } catch (e: Exception) {
                            // Parsing or view errors are only logged; the user sees no message.
                            Logger3.exception(e)
                        }
                    }

                    override fun onError(error: ApiError) {
                        view.onLoadStart()
                        Logger3.error(error)
                        // Guarded so that a failing onDismiss still lets the error message below
                        // be shown.
                        try {
                            view.onDismiss()
                        } catch (e: Exception) {
                            Logger3.exception(e)
                        }
                        // The result of showErrorToast for this error is passed as the message
                        // text.
                        view.onItemSelected(CommonUtility.showErrorToast(TAG, context, error, labelsRepository), SnackbarHelper.MessageType.ERROR, 0)
                    }
                }
            )
        }
    }
}
