/*
 * Loads order dashboard graph data from a remote endpoint and shows progress, errors and series on
 * the injected view. loadDashboard stops with a network error message when offline; otherwise it
 * shows a loading message and sends the request. The callback parses the JSON with Gson, stores
 * trip-wise and day-wise series in two fields, and decides which of them the view receives. trips
 * and days return whatever was last stored, so they stay null until a successful response carries
 * that type. All injected fields must be set before loadDashboard runs.
 */
package unnamed

import android.content.Context
import com.google.gson.GsonBuilder
import com.norvalia.tracknext.R
import javax.inject.Inject
import org.json.JSONObject

class OrderDashboardPresenter @Inject constructor() : OrderDashboardPresenterContract {
    /**
     * Set from the response item whose type equals TRIPWISEDATA ignoring case; it is kept across
     * calls and replaced only when a later response has such an item.
     */
    private var tripData: List<DashboardResponse.DashboardItem.GraphSeries>? = null
    /**
     * Same as tripData, but for items of type DAYWISEDATA.
     */
    private var dayData: List<DashboardResponse.DashboardItem.GraphSeries>? = null

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var userPreferences: PreferencesManager

    @Inject
    lateinit var dashboardApi: ApiDataSource

    @Inject
    lateinit var view: OrderDashboardView

    @Inject
    lateinit var stringProvider: LabelsRepository
    override fun loadDashboard() {
        // Exceptions from the network check, message lookup or request setup are logged instead of
        // propagated.
        try {
            // check network is available
            if (!CommonUtility.isConnectedToNetwork(context)) {
                view.update(
                    CommonUtility.getLocalizedString(
                        "network_error",
                        context.resources.getString(R.string.network_error), stringProvider
                    ),
                    SnackbarHelper.MessageType.ERROR,
                    0
                )
                return
            }

            // Show the please-wait message.
            view.update(
                CommonUtility.getLocalizedString(
                    "please_wait_dialog",
                    context.resources.getString(
                        R.string.please_wait_dialog
                    ), stringProvider
                ),
                SnackbarHelper.MessageType.LOADING,
                0
            )
            // This parser is captured by the listener and used to turn the response into a
            // DashboardResponse.
            val gson = GsonBuilder().create()

            // network call to fetch dashboard data
            dashboardApi.sendJsonObjectRequest(1,
                true,
                ApiEndpoints.ORDER_SUMMARY,
                "",
                object : ApiResponseListener {
                    override fun onSuccess(response: JSONObject) {
                        Logger5.e(TAG, "fetchDashboardData response : $response")
                        val responseDTO = gson.fromJson(
                            response.toString(),
                            DashboardResponse::class.java
                        )
                        // Only status 200 is treated as data; otherwise the server message is
                        // shown, or the localized default error when that message is null.
                        if (responseDTO.status == 200) {
                            // A null or empty data list changes neither the stored series nor the
                            // view, and shows no message.
                            if (responseDTO.data != null && !responseDTO.data.isEmpty()) {
                                // Items of other types are skipped, and if two items share a type
                                // the later one wins.
                                for (dashboardItem in responseDTO.data) {
                                    if (dashboardItem.type.equals("TRIPWISEDATA", true)
                                    ) {
                                        tripData = dashboardItem.dashboardGraphDTOs
                                    } else if (dashboardItem.type.equals("DAYWISEDATA", true)
                                    ) {
                                        dayData = dashboardItem.dashboardGraphDTOs
                                    }
                                }
                                // Trips go to the view when it has pending items and trips exist;
                                // otherwise days go if the view is loaded and days exist. For
                                // example, with both series present and no pending items, a loaded
                                // view gets days. If neither case holds, nothing is set, though
                                // the fields were still updated.
                                if (view.hasPendingItems() && tripData != null) view.setItems(
                                    tripData
                                ) else if (view.isLoaded() && dayData != null) view.setItems(
                                    dayData
                                )
                            }
                        } else if (responseDTO.message != null) {
                            view.update(
                                responseDTO.message,
                                SnackbarHelper.MessageType.ERROR,
                                0
                            )
                        } else {
                            view.update(
                                CommonUtility.getLocalizedString(
                                    "default_error",
                                    context.getString(R.string.default_error),
                                    stringProvider
                                ),
                                SnackbarHelper.MessageType.ERROR,
                                0
                            )
                        }
                    }

                    // Request failures are shown as an error, using the text that showErrorToast
                    // returns for this error.
                    override fun onError(error: ApiError) {
                        view.update(
                            CommonUtility.showErrorToast(
                                "error",
                                context, error, stringProvider
                            ),
                            SnackbarHelper.MessageType.ERROR,
                            0
                        )
                    }
                })
        } catch (exception: Exception) {
            Logger5.logException(exception)
        }
    }

    override val trips: List<DashboardResponse.DashboardItem.GraphSeries>?
        get() = tripData

    override val days: List<DashboardResponse.DashboardItem.GraphSeries>?
        get() = dayData

    companion object {
        private val TAG = OrderDashboardPresenter::class.java.simpleName
    }
}
