/*
 * Loads the customer form history for one order and hands it to the view as a map keyed by list
 * position. onProgress checks connectivity, shows a loading message, builds the history URL and
 * sends a JSON request through the injected request helper. On every path that reaches the
 * network, one of the callbacks finishes by calling setCustomerForms, with an empty map on error.
 * All collaborators are field-injected and dereferenced with !!, so injection must be complete
 * before onProgress is called.
 */
package unnamed

import com.google.gson.GsonBuilder

import android.content.Context
import android.net.Uri
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.CustomerOrderFormList
import java.util.HashMap
import javax.inject.Inject
import org.json.JSONObject

class CustomerOrderFormPresenter @Inject
constructor() : CustomerOrderFormPresenterContract {
    @JvmField
    @Inject
    var requestHelper: ApiDataSource? = null
    @JvmField
    @Inject
    var sessionManager: PreferencesManager? = null
    @JvmField
    @Inject
    var context: Context? = null
    @JvmField
    @Inject
    var view: CustomerOrderDetailsTabView? = null
    @JvmField
    @Inject
    var labelsRepository: LabelsRepository? = null

    override fun onProgress(id: Long) {

        // Both callbacks share this map. It stays empty unless a 200 response carries data.
        val mapOrder = HashMap<Int, CustomerOrderFormList.DataBeanX>()
        // When offline, no request is made and setCustomerForms is not called; only the error
        // message and the no-network view are shown.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view!!.showMessage(CommonUtility.getLocalizedString("network_error", context!!.resources.getString(R.string.network_error), labelsRepository), SnackbarHelper.MessageType.ERROR, 0)
            view!!.showNoNetworkView()
        } else {
            view!!.hideNoNetworkView()

            view!!.showMessage(CommonUtility.getLocalizedString("please_wait_dialog", context!!.resources.getString(R.string.please_wait_dialog), labelsRepository), SnackbarHelper.MessageType.LOADING, 0)

            // The order id goes in as moduleId, alongside the fixed values ORDERS and MOBILE. For
            // example, id 42 adds moduleId=42.
            val fromUrl = Uri.parse(ApiUrls.CUSTOMER_FORM_HISTORY_URL).buildUpon()
            fromUrl.appendQueryParameter("moduleId", id.toString())
            fromUrl.appendQueryParameter("moduleName", "ORDERS")
            fromUrl.appendQueryParameter("loginType", "MOBILE")
            val url = fromUrl.build().toString()

            Logger5.log("CustomerOrderDetailsTab", "MAKE_REQUEST Customer Form History URL : $url")

            requestHelper!!.makeJsonRequest(1, true, url, "", object : ApiResponseListener {
                override fun onError(error: ApiError) {

                    view!!.dismissMessage()
                    Logger5.logApiError(error)

                    // The view still receives the map, which is empty here, so it is updated on
                    // failure as well.
                    view!!.setCustomerForms(mapOrder)

                    CommonUtility.showErrorToast("CustomerOrderDetailsTab", context, error, labelsRepository)
                }

                override fun onSuccess(response: JSONObject) {
                    try {
                        view!!.dismissMessage()
                        // Lenient Gson parses the response text. A parse error or a null result
                        // goes to the catch block, and finally still delivers the empty map.
                        val customerFormList = GsonBuilder().setLenient().create().fromJson(response.toString(), CustomerOrderFormList::class.java)
                        Logger5.log("CustomerOrderDetailsTab", "onResponse :-$customerFormList")

                        // This checks the status field inside the body. With 200 and three items,
                        // the loop stores them under keys 0, 1 and 2.
                        if (customerFormList!!.status == 200) {
                            if (customerFormList.data != null && customerFormList.data.size > 0) {

                                val dsize = customerFormList.data.size
                                for (i in 0 until dsize) {
                                    mapOrder[i] = customerFormList.data[i]
                                }

                            }
                        } else if (customerFormList.status == 500) {
                            // Only a 500 status shows a message. Any other status silently
                            // delivers an empty map.
                            view!!.showMessage(CommonUtility.getLocalizedString("server_error", context!!.resources.getString(R.string.server_error_k), labelsRepository), SnackbarHelper.MessageType.ERROR, 0)
                        }
                    } catch (e: Exception) {
                        Logger5.logException(e)
                    } finally {
                        // Runs after success, after an unhandled status and after an exception, so
                        // the view gets exactly one setCustomerForms call per successful response.
                        view!!.setCustomerForms(mapOrder)
                    }
                }
            })
        }
    }
}
