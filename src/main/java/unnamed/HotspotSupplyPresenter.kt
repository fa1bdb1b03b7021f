/*
 * Turns map events into heat-map requests and sends the replies back to the HotspotView. Each
 * callback builds a JSONArray body and checks connectivity. Offline, it shows a network error and
 * hides progress. Online, it shows a LOADING snackbar and posts the body through ApiDataSource.
 * The success listener parses the reply with Gson and branches on its status: 200 passes data to
 * the view, 500 shows the server-error label, and anything else shows the server message or the
 * default-error label. Failure listeners log the ApiError, hide progress and show the text from
 * CommonUtility.errorHandling.
 */
package unnamed

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.norvalia.tracknext.R
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each HotspotSupplyPresenterContract callback posts a JSON array to a heat-map endpoint and sends the parsed
 * result to mView. All three use the same method code and flag for sendJsonObjectRequest. The
 * response status field is read from the JSON body, not taken from the transport.
 */
class HotspotSupplyPresenter @Inject constructor(
    private val context: Context,
    var mView: HotspotView,
    var labelsRepository: LabelsRepository,
    private var apiDataSource: ApiDataSource,
    private var preferencesManager: PreferencesManager
) : HotspotSupplyPresenterContract {
    /**
     * Sends the given doubles as one flat array to HEAT_MAP_SHIPMENT_DETAILS. For example, a list
     * of 1.5 and 2.25 becomes the body [1.5,2.25]. Unlike onBoundsShown, this method never calls
     * showLoading or hideLoading, so only the snackbar shows that a request is in flight.
     */
    override fun onDistances(listOfHexagonalDetails: ArrayList<Double>) {
        // Wraps the whole list, in list order, in one JSONArray, so the body is a bare array and
        // not a keyed object.
        val jsonObject = JSONArray(listOfHexagonalDetails)
        // Without a network, no listener is created and nothing is posted; the view only gets an
        // error message and a hideProgress call.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            // Each fixed message in this class passes getLabel a label key, the matching bundled
            // string resource and labelsRepository.
            mView.showMessage(
                CommonUtility.getLabel(
                    "network_error",
                    context.resources.getString(
                        R.string.network_error
                    ),
                    labelsRepository
                )
                , SnackbarHelper.MessageType.ERROR,
                SnackbarHelper.MessagePosition.BOTTOM, 0
            )
            // Ends any progress indicator on the view, since no reply will arrive to end it.
            mView.hideProgress()
        } else {
            // Shows the please-wait label as a LOADING message before the request is posted.
            mView.showMessage(
                CommonUtility.getLabel(
                    "please_wait_dialog",
                    context.resources.getString(
                        R.string.please_wait_dialog
                    ),
                    labelsRepository
                ), SnackbarHelper.MessageType.LOADING,
                SnackbarHelper.MessagePosition.BOTTOM, 0
            )
            // Logs the endpoint constant and its URL, then the body on the next line, so a request
            // can be matched with the reply that onSuccess logs.
            Logger.log(
                "HotspotSupplyPresenter",
                "MAKE_REQUEST " + "HEAT_MAP_SHIPMENT_DETAILS" + " URL : " + ApiUrls.HEAT_MAP_SHIPMENT_DETAILS
            )
            Logger.log("HotspotSupplyPresenter", "MAKE_REQUEST " + "HEAT_MAP_SHIPMENT_DETAILS" + " JsonBody : " + jsonObject)
            // Posts the array with the same leading 2 and true as the other two callbacks; the
            // reply arrives later through the listener, not as a return value.
            apiDataSource.sendJsonObjectRequest(
                2, true,
                ApiUrls.HEAT_MAP_SHIPMENT_DETAILS,
                jsonObject.toString(), object : ApiResponseListener {
                    // The JSONObject is turned back into a string and parsed again by Gson into
                    // ShipmentSearchResponse, so the reply's field names must match that class.
                    override fun onSuccess(responseObj: JSONObject) {
                        try {
                            Logger.log("HotspotSupplyPresenter", responseObj.toString())
                            // A new Gson is made for each reply; any parse failure goes to the
                            // catch below and shows the default error.
                            val response = Gson().fromJson(
                                responseObj.toString(),
                                ShipmentSearchResponse::class.java
                            )
                            Logger.log(
                                "HotspotSupplyPresenter",
                                "onResponse :-$response"
                            )
                            // Branches on the status field inside the body, not on the transport
                            // status. A status of 200 passes response.data to showHotspotDetails,
                            // and 500 shows the server_error label. For example, a body with
                            // status 404 and message "x" shows "x" as an error.
                            if (response.status == 200) mView.showHotspotDetails(response.data) else if (response.status == 500) mView.showMessage(
                                CommonUtility.getLabel(
                                    "server_error",
                                    context.resources.getString(R.string.server_error_k),
                                    labelsRepository
                                ), SnackbarHelper.MessageType.ERROR,
                                SnackbarHelper.MessagePosition.BOTTOM, 0
                            ) else {
                                // A null message falls back to the default_error label, so a
                                // status other than 200 or 500 never leaves the view without text
                                // to show.
                                if (response.message != null) mView.showMessage(
                                    response.message,
                                    SnackbarHelper.MessageType.ERROR,
                                    SnackbarHelper.MessagePosition.BOTTOM, 0
                                ) else mView.showMessage(
                                    CommonUtility.getLabel(
                                        "default_error",
                                        context.resources.getString(R.string.default_error),
                                        labelsRepository
                                    ),
                                    SnackbarHelper.MessageType.ERROR,
                                    SnackbarHelper.MessagePosition.BOTTOM, 0
                                )
                            }
                        } catch (e: Exception) {
                            // Any parse or view exception is logged, and the default error is
                            // shown instead.
                            Logger.logException(e)
                            mView.showMessage(
                                CommonUtility.getLabel(
                                    "default_error",
                                    context.resources.getString(R.string.default_error),
                                    labelsRepository
                                ),
                                SnackbarHelper.MessageType.ERROR,
                                SnackbarHelper.MessagePosition.BOTTOM, 0
                            )
                        }
                    }

                    // Transport failures are logged first, then progress is hidden. hideProgress
                    // has its own try block, so an exception from the view there still lets the
                    // error message below be shown.
                    override fun onError(error: ApiError) {
                        Logger.logError(error)
                        try {
                            mView.hideProgress()
                        } catch (e: Exception) {
                            Logger.logException(e)
                        }
                        // errorHandling turns the ApiError into user-facing text; the class name
                        // is passed as its first argument.
                        mView.showMessage(
                            CommonUtility.errorHandling(
                                "HotspotSupplyPresenter",
                                context,
                                error,
                                labelsRepository
                            ),
                            SnackbarHelper.MessageType.ERROR,
                            SnackbarHelper.MessagePosition.BOTTOM, 0
                        )
                    }
                })
        }
    }

    /**
     * Sends the four corners of the visible map as a flat array of eight numbers. Corners go in
     * the order top-left, top-right, bottom-right, bottom-left, with latitude before longitude for
     * each. For example, corners (10.0, 20.0), (10.0, 30.0), (5.0, 30.0) and (5.0, 20.0) give the
     * values 10.0, 20.0, 10.0, 30.0, 5.0, 30.0, 5.0, 20.0.
     */
    override fun onBoundsShown(
        topLeftCorner: LatLng,
        topRightCorner: LatLng,
        bottomRightCorner: LatLng,
        bottomLeftCorner: LatLng
    ) {
        // The values carry no keys, so only their position says which corner and axis each one is;
        // reordering the puts changes what the body means.
        val jRequest = JSONArray()
        // JSONArray.put(double) throws JSONException for NaN or infinite values. The catch only
        // prints the trace, and the method goes on to send whatever values were added before the
        // failure.
        try {
            jRequest.put(topLeftCorner.latitude)
            jRequest.put(topLeftCorner.longitude)
            jRequest.put(topRightCorner.latitude)
            jRequest.put(topRightCorner.longitude)
            jRequest.put(bottomRightCorner.latitude)
            jRequest.put(bottomRightCorner.longitude)
            jRequest.put(bottomLeftCorner.latitude)
            jRequest.put(bottomLeftCorner.longitude)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Offline handling is the same as in onDistances: an error message and hideProgress, with
        // no request.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            mView.showMessage(
                CommonUtility.getLabel(
                    "network_error",
                    context.resources.getString(
                        R.string.network_error
                    ),
                    labelsRepository
                ), SnackbarHelper.MessageType.ERROR,
                SnackbarHelper.MessagePosition.BOTTOM, 0
            )
            mView.hideProgress()
        } else {
            // Only this callback calls showLoading. Both of its listeners call hideLoading first,
            // so the loading state ends on success and on failure alike.
            mView.showLoading()
            mView.showMessage(
                CommonUtility.getLabel(
                    "please_wait_dialog",
                    context.resources.getString(
                        R.string.please_wait_dialog
                    ),
                    labelsRepository
                ), SnackbarHelper.MessageType.LOADING,
                SnackbarHelper.MessagePosition.BOTTOM, 0
            )
            // Logs the HEAT_MAP_DEMAND URL, which is the endpoint this callback posts to.
            Logger.log(
                "HotspotSupplyPresenter",
                "MAKE_REQUEST " + "HEAT_MAP_SUPPLY" + " URL : " + ApiUrls.HEAT_MAP_DEMAND
            )
            Logger.log("HotspotSupplyPresenter", "MAKE_REQUEST " + "JsonBody : " + jRequest)
            // Posts the eight-value array with the same 2 and true arguments as the other
            // callbacks.
            apiDataSource.sendJsonObjectRequest(
                2, true,
                ApiUrls.HEAT_MAP_DEMAND,
                jRequest.toString(), object : ApiResponseListener {
                    override fun onSuccess(responseObj: JSONObject) {
                        // hideLoading runs before parsing, so the loading state ends even when
                        // parsing throws.
                        mView.hideLoading()
                        try {
                            Logger.log("HotspotSupplyPresenter", responseObj.toString())
                            // The reply is parsed into HotspotModelResponse, and the status
                            // branches below work the same as in onDistances.
                            val response =
                                Gson().fromJson(responseObj.toString(), HotspotModelResponse::class.java)
                            if (response.status == 200) {
                                Logger.log(
                                    "HotspotSupplyPresenter",
                                    "Top onResponse :-$response"
                                )
                                // Only the 200 branch differs from the other callbacks: the parsed
                                // data goes to showHotspots.
                                mView.showHotspots(response.data)
                            } else if (response.status == 500) {
                                mView.showMessage(
                                    CommonUtility.getLabel(
                                        "server_error",
                                        context.resources.getString(R.string.server_error_k),
                                        labelsRepository
                                    ), SnackbarHelper.MessageType.ERROR,
                                    SnackbarHelper.MessagePosition.BOTTOM, 0
                                )
                            } else {
                                if (response.message != null) mView.showMessage(
                                    response.message,
                                    SnackbarHelper.MessageType.ERROR,
                                    SnackbarHelper.MessagePosition.BOTTOM, 0
                                ) else mView.showMessage(
                                    CommonUtility.getLabel(
                                        "default_error",
                                        context.resources.getString(R.string.default_error),
                                        labelsRepository
                                    ),
                                    SnackbarHelper.MessageType.ERROR,
                                    SnackbarHelper.MessagePosition.BOTTOM, 0
                                )
                            }
                        } catch (e: Exception) {
                            Logger.logException(e)
                            mView.showMessage(
                                CommonUtility.getLabel(
                                    "default_error",
                                    context.resources.getString(R.string.default_error),
                                    labelsRepository
                                ),
                                SnackbarHelper.MessageType.ERROR,
                                SnackbarHelper.MessagePosition.BOTTOM, 0
                            )
                        }
                    }

                    // hideLoading comes before anything else, so the view leaves its loading state
                    // on any ApiError.
                    override fun onError(error: ApiError) {
                        mView.hideLoading()
                        Logger.logError(error)
                        try {
                            mView.hideProgress()
                        } catch (e: Exception) {
                            Logger.logException(e)
                        }
                        mView.showMessage(
                            CommonUtility.errorHandling(
                                "HotspotSupplyPresenter",
                                context,
                                error,
                                labelsRepository
                            ),
                            SnackbarHelper.MessageType.ERROR,
                            SnackbarHelper.MessagePosition.BOTTOM, 0
                        )
                    }
                })
        }
    }

    /**
     * Builds the same eight-value corner array as onBoundsShown, but posts it to
     * HEAT_MAP_DELIVERY_MEDIUM_LIST and passes a NearbyDmResponse's data to showDeliveryMediums.
     * It calls neither showLoading nor hideLoading.
     */
    override fun onBoundsHidden(
        topLeftCorner: LatLng,
        topRightCorner: LatLng,
        bottomRightCorner: LatLng,
        bottomLeftCorner: LatLng
    ) {
        // Uses the same corner and axis order as onBoundsShown, so both endpoints receive bodies
        // laid out the same way.
        val jRequest = JSONArray()
        // A JSONException from a non-finite value is only printed; the method still sends the
        // values already added.
        try {
            jRequest.put(topLeftCorner.latitude)
            jRequest.put(topLeftCorner.longitude)
            jRequest.put(topRightCorner.latitude)
            jRequest.put(topRightCorner.longitude)
            jRequest.put(bottomRightCorner.latitude)
            jRequest.put(bottomRightCorner.longitude)
            jRequest.put(bottomLeftCorner.latitude)
            jRequest.put(bottomLeftCorner.longitude)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Without a network, nothing is sent: the view gets the network_error label and a
        // hideProgress call.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            mView.showMessage(
                CommonUtility.getLabel(
                    "network_error",
                    context.resources.getString(
                        R.string.network_error
                    ),
                    labelsRepository
                ), SnackbarHelper.MessageType.ERROR,
                SnackbarHelper.MessagePosition.BOTTOM, 0
            )
            mView.hideProgress()
        } else {
            // Shows the please-wait label; this path has no separate loading-state call.
            mView.showMessage(
                CommonUtility.getLabel(
                    "please_wait_dialog",
                    context.resources.getString(
                        R.string.please_wait_dialog
                    ),
                    labelsRepository
                ), SnackbarHelper.MessageType.LOADING,
                SnackbarHelper.MessagePosition.BOTTOM, 0
            )
            Logger.log(
                "HotspotSupplyPresenter",
                "MAKE_REQUEST " + "HEAT_MAP_DELIVERY_MEDIUM_LIST" + " URL : " + ApiUrls.HEAT_MAP_DELIVERY_MEDIUM_LIST
            )
            Logger.log("HotspotSupplyPresenter", "MAKE_REQUEST " + "JsonBody : " + jRequest)
            apiDataSource.sendJsonObjectRequest(
                2, true,
                ApiUrls.HEAT_MAP_DELIVERY_MEDIUM_LIST,
                jRequest.toString(), object : ApiResponseListener {
                    // Parses the reply into NearbyDmResponse. A 200 status sends its data to
                    // showDeliveryMediums, and other statuses are handled as in the other
                    // callbacks.
                    override fun onSuccess(responseObj: JSONObject) {
                        try {
                            Logger.log("HotspotSupplyPresenter", responseObj.toString())
                            val response = Gson().fromJson(
                                responseObj.toString(),
                                NearbyDmResponse::class.java
                            )
                            if (response.status == 200) {
                                Logger.log(
                                    "HotspotSupplyPresenter",
                                    "DELIVERY_MEDIUM_RESPONSE : $response"
                                )
                                mView.showDeliveryMediums(response.data)
                            } else if (response.status == 500) {
                                mView.showMessage(
                                    CommonUtility.getLabel(
                                        "server_error",
                                        context.resources.getString(R.string.server_error_k),
                                        labelsRepository
                                    ), SnackbarHelper.MessageType.ERROR,
                                    SnackbarHelper.MessagePosition.BOTTOM, 0
                                )
                            } else {
                                if (response.message != null) mView.showMessage(
                                    response.message,
                                    SnackbarHelper.MessageType.ERROR,
                                    SnackbarHelper.MessagePosition.BOTTOM, 0
                                ) else mView.showMessage(
                                    CommonUtility.getLabel(
                                        "default_error",
                                        context.resources.getString(R.string.default_error),
                                        labelsRepository
                                    ),
                                    SnackbarHelper.MessageType.ERROR,
                                    SnackbarHelper.MessagePosition.BOTTOM, 0
                                )
                            }
                        } catch (e: Exception) {
                            Logger.logException(e)
                            mView.showMessage(
                                CommonUtility.getLabel(
                                    "default_error",
                                    context.resources.getString(R.string.default_error),
                                    labelsRepository
                                ),
                                SnackbarHelper.MessageType.ERROR,
                                SnackbarHelper.MessagePosition.BOTTOM, 0
                            )
                        }
                    }

                    // Unlike onBoundsShown, this listener has no hideLoading call: it logs, hides
                    // progress and shows the mapped error.
                    override fun onError(error: ApiError) {
                        Logger.logError(error)
                        try {
                            mView.hideProgress()
                        } catch (e: Exception) {
                            Logger.logException(e)
                        }
                        mView.showMessage(
                            CommonUtility.errorHandling(
                                "HotspotSupplyPresenter",
                                context,
                                error,
                                labelsRepository
                            ),
                            SnackbarHelper.MessageType.ERROR,
                            SnackbarHelper.MessagePosition.BOTTOM, 0
                        )
                    }
                })
        }
    }

    companion object

}
