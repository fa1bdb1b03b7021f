/*
 * Presenter that turns view requests into HTTP calls through apiClient and reports the results
 * back to the injected OrderDetailView. Each request method builds a URL and an optional JSON
 * body, then passes an anonymous ApiResponseListener to sendJsonObjectRequest. Results arrive
 * later in onSuccess or onError, which parse the JSON with Jackson or org.json and call view
 * methods. setLoading, hideSheet and showResult first return early with a localized network error
 * when offline. All lateinit fields must be injected before any method is called.
 */
package unnamed

import android.content.Context
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.ClientBranchesModel
import com.norvalia.tracknext.dataSource.domain.response.UserResponse
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import java.io.IOException
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OrderPresenter @Inject
constructor() : SignatureView {
    // Class simple name, used as the log tag and passed to the CommonUtility helpers that log or
    // show errors.
    private val TAG = OrderPresenter::class.java.simpleName

    // Every lateinit dependency below is filled by Dagger field injection after construction;
    // touching one earlier throws UninitializedPropertyAccessException.
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var permissionManager: MenuAccessRepository
    @Inject
    lateinit var apiClient: ApiDataSource
    @Inject
    lateinit var preferenceManager: PreferencesManager
    @Inject
    lateinit var appConfig: ClientPropertyRepository
    @Inject
    lateinit var errorResourceProvider: LabelsRepository
    @Inject
    lateinit var view: OrderDetailView
    @Inject
    lateinit var context: Context

    override fun getUser(): UserResponse? {
        return userRepository.getUser()
    }

    // Sends the on-break state to the server and saves isOnBreak under "is_dm_on_break" only after
    // a status 200 reply, so the stored flag changes only once the server accepts it.
    override fun setLoading(isOnBreak: Boolean) {
        Logger5.logDebug(TAG, isOnBreak.toString())
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showError(CommonUtility.getLocalizedString("network_error", context.resources.getString(R.string.network_error), errorResourceProvider))
            return
        }
        try {
            val jsonObject = JSONObject()
            jsonObject.put("deliveryMediumMasterId", preferenceManager.getString("DELIVERY_MEDIUM_ID"))
            jsonObject.put("isOnBreakFl", isOnBreak)
            jsonObject.put("androidTime", DateUtils2.getCurrentDateTime("yyyy-MM-dd'T'HH:mm:ss'Z'"))
            CommonUtility.putLatitude(TAG, "latitude", jsonObject, preferenceManager)
            CommonUtility.putLongitude(TAG, "longitude", jsonObject, preferenceManager)
            val url = ApiUrls.ON_BREAK_URL
            Logger5.logDebug(TAG, "ON_BREAK" + jsonObject.toString(1))
            Logger5.logDebug(TAG, "ON_BREAK$url")
            // Each request, reply and failure is appended with a formatted timestamp to
            // APICallLogs.txt, the JSON body included where the reply is not 200.
            NorvaLiaLocationService.appendToLogFile(context, DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + "Request URL : " + url, "APICallLogs.txt")
            apiClient.sendJsonObjectRequest(3, true, url, jsonObject.toString(), object : ApiResponseListener {
                override fun onSuccess(response: JSONObject) {
                    try {
                        // A reply that lacks "status" or has any other value takes the else branch
                        // and leaves the stored flag unchanged.
                        if (response.has("status") && response.getInt("status") == 200) {
                            Logger5.logDebug(TAG, "ON_BREAK")
                            preferenceManager.setBoolean("is_dm_on_break", isOnBreak)
                            NorvaLiaLocationService.appendToLogFile(context, DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + "URL : " + url + " : " + "Status Code : " + response.getInt("status"), "APICallLogs.txt")

                        } else {

                            NorvaLiaLocationService.appendToLogFile(context, DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + "URL : " + url + " : " + "request data : " + jsonObject.toString() + " : " + "Status Code : " + response.getInt("status") + " : Message : " + response.getString("message"), "APICallLogs.txt")
                            if (response.has("message")) {
                                Logger5.logWarning(TAG, " OnBreak Error:- ")
                            }
                        }
                    } catch (e: JSONException) {
                        Logger5.logException(e)
                    }

                }

                override fun onError(error: ApiError) {
                    try {
                        // Logging, reporting and the toast share one try, so an exception in any
                        // step skips the steps after it and is only logged.
                        NorvaLiaLocationService.appendToLogFile(context, DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + "URL : " + url + " : " + "request data : " + jsonObject.toString() + " : " + "Error Message : " + error.message, "APICallLogs.txt")
                        CommonUtility.reportApiError(error)
                        CommonUtility.showErrorToast(TAG, context, error, errorResourceProvider)
                    } catch (e: Exception) {
                        Logger5.logException(e)
                    }

                }
            })
        } catch (e: Exception) {
            // Building the body can throw JSONException; the request is then never sent and
            // nothing is shown to the user.
            Logger5.logException(e)
        }

    }


    // Fetches an order number from GET_ORDER_NO_URL?mode=MOBILE. Progress is hidden on the
    // offline, non-200, parse-failure and network-error paths; the 200 path only passes
    // orders.data to onOrderNumberGenerated.
    override fun hideSheet() {
        var url = ApiUrls.GET_ORDER_NO_URL
        Logger5.logDebug(TAG, "getOrderNo: $url")
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showError(CommonUtility.getLocalizedString("network_error", context.getString(com.norvalia.tracknext.R.string.network_error), errorResourceProvider))
            view.hideProgress()
            return
        }
        url = "$url?mode=MOBILE"
        apiClient.sendJsonObjectRequest(1, true, url, "", object : ApiResponseListener {
            override fun onSuccess(response: JSONObject) {
                Logger5.logDebug(TAG, "onSuccess: getOrderNo: $response")
                val objectMapper = ObjectMapper()
                // Ignoring unknown properties lets the reply carry fields that OrderNumberResponse
                // does not declare without failing the parse.
                objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                try {
                    val orders = objectMapper.readValue(response.toString(), OrderNumberResponse::class.java)
                    if (orders.status == 200) {
                        view.onOrderNumberGenerated(orders.data)
                    } else {
                        view.showError(orders.message)
                        Logger5.logDebug(TAG, "onSuccess: generate order except 200")
                        view.hideProgress()
                    }

                } catch (e: IOException) {
                    // Jackson's parse and mapping failures are IOExceptions; the exception text
                    // itself is shown to the user.
                    Logger5.logException(e)
                    CrashReporter.getInstance().logException(e)
                    view.showError(e.toString())
                    view.hideProgress()
                }

            }

            override fun onError(error: ApiError) {
                Logger5.logApiError(error)
                view.hideProgress()
                val message = CommonUtility.showErrorToast(TAG, context, error, errorResourceProvider)
                view.showError(message)
            }
        })
    }

    // Loads client branches and passes the parsed ClientBranchesModel to the view with the
    // caller's flag and branch name. When fromClientBranch is true the id is appended, so 42 gives
    // RETRIEVE_CLIENT_BRANCHES_URL?clientBranchId=42; otherwise clientBranchId is ignored.
    override fun showResult(fromClientBranch: Boolean, clientBranch: String?, clientBranchId: Int) {
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showError(CommonUtility.getLocalizedString("network_error", context.getString(R.string.network_error), errorResourceProvider))
            return
        }
        var url: String
        url = ApiUrls.RETRIEVE_CLIENT_BRANCHES_URL
        if (fromClientBranch)
            url = "$url?clientBranchId=$clientBranchId"
        Logger5.logDebug(TAG, "getClientBranches: $url")
        apiClient.sendJsonObjectRequest(1, true, url, "", object : ApiResponseListener {
            override fun onSuccess(response: JSONObject) {
                Logger5.logDebug(TAG, "onSuccess: getClientBranches $response")
                val objectMapper = ObjectMapper()
                objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                try {
                    val delivery = objectMapper.readValue(response.toString(), ClientBranchesModel::class.java)
                    view.onClientBranchesFetched(fromClientBranch, delivery, clientBranch)
                } catch (e: Exception) {
                    // A parse failure is logged and sent to CrashReporter, and the view gets no
                    // callback.
                    Logger5.logException(e)
                    CrashReporter.getInstance().logException(e)
                }

                try {
                    val orders = objectMapper.readValue(response.toString(), ClientBranchesModel.DataBean::class.java)
                    Logger5.logDebug(TAG, "onSuccess: getClientBranches $orders")
                } catch (e: IOException) {
                    Logger5.logException(e)
                    CrashReporter.getInstance().logException(e)
                }

            }

            override fun onError(error: ApiError) {
                // Network failures are only logged here; no error reaches the view.
                Logger5.logApiError(error)
            }
        })
    }

    // True only when "SELF_ASSIGN_ORDER" access is granted and its isMandatoryFl is not "Y" in any
    // letter case, so "y" gives false. If hasAccess is true but getMenuAccessByName returns null,
    // the !! throws NullPointerException.
    override fun isOnline(): Boolean {
        return permissionManager.hasAccess("SELF_ASSIGN_ORDER") &&
                !permissionManager.getMenuAccessByName("SELF_ASSIGN_ORDER")!!.isMandatoryFl.equals("Y", true)
    }

    // Requests the form structure for model ORDERS, page ADD_ORDER_MILE and section
    // ADD_ORDER_MILE_MOB, and passes the raw JSON reply to view.onFormReceived without parsing it.
    // No connectivity check is made first.
    override fun retry() {
        val url = StringBuilder()
        try {
            url.append(ApiUrls.ORDER_FORM_STRUCTURE_URL)
            url.append("?modelName=ORDERS")
            url.append("&pageName=ADD_ORDER_MILE")
            url.append("&sectionName=ADD_ORDER_MILE_MOB")
        } catch (e: Exception) {
            Logger5.logException(e)
        }

        Logger5.logDebug(TAG, "renderJSONtoForm: $url")
        apiClient.sendJsonObjectRequest(1, true, url.toString(), "", object : ApiResponseListener {
            override fun onSuccess(response: JSONObject) {
                try {
                    Logger5.logDebug(TAG, "onSuccess: $response")
                    // Exceptions thrown by the view's form handling are caught here, logged and
                    // sent to CrashReporter.
                    view.onFormReceived(response)

                } catch (e: Exception) {
                    Logger5.logException(e)
                    CrashReporter.getInstance().logException(e)
                }

            }

            override fun onError(error: ApiError) {
                Logger5.logApiError(error)
                val message = CommonUtility.showErrorToast(TAG, context, error, errorResourceProvider)
                view.showError(message)
            }
        })
    }

    // Verifies one order by sending a one-element array such as
    // [{"orderNo":"A1","orderType":"T","orderState":"FORWARD"}] to
    // VERIFY_ORDER_NUMBER_URL?mode=MOBILE. enableGenerateOrder is called after a parsed reply and
    // after a network error, but not when parsing fails.
    override fun submitOrder(orderNo: String?, orderType: String?) {
        val objectMapper = ObjectMapper()
        objectMapper.enable(SerializationFeature.INDENT_OUTPUT)
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL)

        Logger5.logDebug(TAG, "verifyOrderNumber: " + ApiUrls.VERIFY_ORDER_NUMBER_URL)
        val url = StringBuilder()
        url.append(ApiUrls.VERIFY_ORDER_NUMBER_URL)
        url.append("?mode=MOBILE")
        val jsonArray = JSONArray()
        val orderJson = JSONObject()
        try {
            // org.json's put removes the key when the value is null, so a null orderNo or
            // orderType is left out of the body instead of being sent as null.
            orderJson.put("orderNo", orderNo)
            orderJson.put("orderType", orderType)
            orderJson.put("orderState", "FORWARD")
            jsonArray.put(orderJson)
            Logger5.logDebug(TAG, "verifyOrderNumber: $jsonArray")
            apiClient.sendJsonObjectRequest(2, true, url.toString(), jsonArray.toString(), object : ApiResponseListener {
                override fun onSuccess(response: JSONObject) {
                    Logger5.logDebug(TAG, "onSuccess: verifyOrderNumber $response")
                    try {
                        // This mapper keeps Jackson's default FAIL_ON_UNKNOWN_PROPERTIES, so any
                        // reply field that OrderValidationResponse does not declare makes
                        // readValue throw.
                        val orders = objectMapper.readValue(response.toString(), OrderValidationResponse::class.java)
                        view.onOrderResponse(orders)
                        view.enableGenerateOrder()
                    } catch (e: Exception) {
                        Logger5.logException(e)
                        CrashReporter.getInstance().logException(e)
                    }

                }

                override fun onError(error: ApiError) {
                    val message = CommonUtility.showErrorToast(TAG, context, error, errorResourceProvider)
                    view.showError(message)
                    view.enableGenerateOrder()
                }
            })
        } catch (e: Exception) {
            // If building the body fails, the request is not sent and the view is not told.
            Logger5.logException(e)
            CrashReporter.getInstance().logException(e)
        }

    }


}
