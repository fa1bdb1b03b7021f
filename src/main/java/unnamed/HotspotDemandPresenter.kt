/*
 * Requests heat-map data for a map screen and feeds the results to a HotspotDemandView. Both
 * public methods follow the same path. They build a JSON array of numbers and stop with a
 * network-error snackbar if the device is offline. Otherwise they show a please-wait snackbar,
 * send the array to an endpoint, and parse the reply with Gson in the callback. A 200 reply hands
 * its data to the view, and any other reply shows an error snackbar. Every user-facing string goes
 * through CommonUtility.getLabel, with a bundled string resource as the fallback.
 */
package unnamed

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.norvalia.tracknext.R
import javax.inject.Inject
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * All collaborators arrive through the constructor. mView is only read, through the view property.
 */
class HotspotDemandPresenter @Inject constructor(private val context: Context, private var mView: HotspotDemandView,
                                                 val labelsRepository: LabelsRepository, private val apiDataSource: ApiDataSource,
                                                 private  val preferencesManager: PreferencesManager):
    HotspotDemandPresenterContract {


    /**
     * Sends the given numbers to the shipment-details endpoint and passes the parsed
     * ShipmentSearchResponse data to showShipmentSummaries. Unlike drawBounds, it never calls
     * showLoading or hideProgress. Only the offline path and onError call hideLoading.
     */
    override fun showPolylinePoints(listOfHexagonalDetails: ArrayList<Double?>?) {
        // Each list element becomes one array entry, in list order.
        val jsonObject = JSONArray(listOfHexagonalDetails)
        // The offline check runs before any request, so no callback fires in that case and the
        // error snackbar is the only feedback.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showMessage(
                CommonUtility.getLabel("network_error",
                    context.resources.getString(R.string.network_error),
                    labelsRepository!!),
                SnackbarHelper.MessageType.ERROR,
                SnackbarHelper.MessagePosition.BOTTOM,
                0
            )
            view.hideLoading()
        } else {
            view.showMessage(
                CommonUtility.getLabel("please_wait_dialog",
                    context.resources.getString(R.string.please_wait_dialog),
                    labelsRepository!!),
                SnackbarHelper.MessageType.LOADING,
                SnackbarHelper.MessagePosition.BOTTOM,
                0
            )
            Logger3.debug("HotspotDemandPresenter", "MAKE_REQUEST " + "HEAT_MAP_SHIPMENT_DETAILS" + " URL : " + ApiEndpoints.HEAT_MAP_SHIPMENT_DETAILS)
            Logger3.debug("HotspotDemandPresenter", "MAKE_REQUEST " + "HEAT_MAP_SHIPMENT_DETAILS" + " JsonBody : " + jsonObject)
            // The arguments 2 and true are passed to ApiDataSource unchanged. The body is the
            // array's JSON text, for example [1.5,2.5] for a list of 1.5 and 2.5.
            apiDataSource!!.sendJsonObjectRequest(2,
                true,
                ApiEndpoints.HEAT_MAP_SHIPMENT_DETAILS,
                jsonObject.toString(),
                object : ApiCallback {
                    // hideLoading is guarded so that a view failure there still lets the error
                    // message below be shown.
                    override fun onError(error: ApiError) {
                        Logger3.logError(error)
                        try {
                            view.hideLoading()
                       } catch (e: Exception) {
                            Logger3.logException(e)
                        }
                        // CommonUtility.errorHandling turns the ApiError into display text using
                        // the labels repository.
                        view.showMessage(
                            CommonUtility.errorHandling("HotspotDemandPresenter", context, error, labelsRepository!!),
                            SnackbarHelper.MessageType.ERROR,
                            SnackbarHelper.MessagePosition.BOTTOM,
                            0
                        )
                    }

                    override fun onSuccess(responseObj: JSONObject) {
                        // Any exception while parsing or updating the view is logged and
                        // the default error is shown instead.
                        try {
                            Logger3.debug("HotspotDemandPresenter", responseObj.toString())
                            // A new Gson instance parses the reply text on each success. A
                            // malformed reply throws into the catch below.
                            val response = Gson().fromJson(
                                responseObj.toString(),
                                ShipmentSearchResponse::class.java
                            )
                            Logger3.debug("HotspotDemandPresenter", "onResponse :-$response")
                            if (response.status == 200) {
                                val hotspotItems = response.data
                                view.showShipmentSummaries(hotspotItems)
                            } else if (response.status == 500) {
                                view.showMessage(
                                    CommonUtility.getLabel("server_error",
                                        context.resources.getString(R.string.server_error_k),
                                        labelsRepository!!),
                                    SnackbarHelper.MessageType.ERROR,
                                    SnackbarHelper.MessagePosition.BOTTOM,
                                    0
                                )
                            } else {
                                // A non-null message from the server takes priority over the
                                // bundled default_error label.
                                if (response.message != null) {
                                    view.showMessage(
                                        response.message!!,
                                        SnackbarHelper.MessageType.ERROR,
                                        SnackbarHelper.MessagePosition.BOTTOM,
                                        0
                                    )
                                } else {
                                    view.showMessage(
                                        CommonUtility.getLabel("default_error",
                                            context.resources.getString(R.string.default_error),
                                            labelsRepository!!),
                                        SnackbarHelper.MessageType.ERROR,
                                        SnackbarHelper.MessagePosition.BOTTOM,
                                        0
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            Logger3.logException(e)
                            // This shows the same fallback message as an unknown status that has
                            // no server message.
                            view.showMessage(
                                CommonUtility.getLabel("default_error",
                                    context.resources.getString(R.string.default_error),
                                    labelsRepository!!),
                                SnackbarHelper.MessageType.ERROR,
                                SnackbarHelper.MessagePosition.BOTTOM,
                                0
                            )
                        }
                    }
                })
        }

    }

    /**
     * Sends the four corners of a map region to the demand endpoint and passes the parsed
     * HotspotModelResponse data to showHotspotItems. Unlike showPolylinePoints, it calls
     * showLoading before the request and calls hideProgress first in both callbacks.
     */
    override fun drawBounds(topLeftPoint: LatLng?, topRightPoint: LatLng?, bottomRightPoint: LatLng?, bottomLeftPoint: LatLng?) {
        // Every corner is required. A null point throws NullPointerException here, before any JSON
        // is built or the network is checked.
        val topLeftCorner = topLeftPoint!!; val topRightCorner = topRightPoint!!; val bottomRightCorner = bottomRightPoint!!; val bottomLeftCorner = bottomLeftPoint!!
        // A flat array of eight numbers, latitude before longitude, with the corners going
        // clockwise from top-left. For example, corners (10,20), (10,30), (0,30) and (0,20) give
        // [10,20,10,30,0,30,0,20].
        val jsonObject = JSONArray()
        // put(double) rejects NaN or infinite values with JSONException. The catch only prints it,
        // so the array then holds just the values added before that point.
        try {
            jsonObject.put(topLeftCorner.latitude)
            jsonObject.put(topLeftCorner.longitude)
            jsonObject.put(topRightCorner.latitude)
            jsonObject.put(topRightCorner.longitude)
            jsonObject.put(bottomRightCorner.latitude)
            jsonObject.put(bottomRightCorner.longitude)
            jsonObject.put(bottomLeftCorner.latitude)
            jsonObject.put(bottomLeftCorner.longitude)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Offline handling works as in showPolylinePoints: an error snackbar and hideLoading, with
        // no request sent.
        if (!CommonUtility.isConnectedToNetwork(context)) {
            view.showMessage(
                CommonUtility.getLabel("network_error",
                    context.resources.getString(R.string.network_error),
                    labelsRepository!!),
                SnackbarHelper.MessageType.ERROR,
                SnackbarHelper.MessagePosition.BOTTOM,
                0
            )
            view.hideLoading()
        } else {
            // Both the loading indicator and a please-wait snackbar are shown while the request is
            // pending.
            view.showLoading()
            view.showMessage(
                CommonUtility.getLabel("please_wait_dialog",
                    context.resources.getString(R.string.please_wait_dialog),
                    labelsRepository!!),
                SnackbarHelper.MessageType.LOADING,
                SnackbarHelper.MessagePosition.BOTTOM,
                0
            )
            Logger3.debug("HotspotDemandPresenter", "MAKE_REQUEST " + "HEAT_MAP_DEMAND" + " URL : " + ApiEndpoints.HEAT_MAP_DEMAND)
            Logger3.debug("HotspotDemandPresenter", "MAKE_REQUEST " + "JsonBody : " + jsonObject)
            // The request goes to HEAT_MAP_DEMAND with the eight-number array as its body, and
            // replies arrive in the callback below.
            apiDataSource!!.sendJsonObjectRequest(2,
                true,
                ApiEndpoints.HEAT_MAP_DEMAND,
                jsonObject.toString(),
                object : ApiCallback {
                    override fun onError(error: ApiError) {
                        // hideProgress runs first in both callbacks, before any parsing or message
                        // handling that could fail.
                        view.hideProgress()
                        Logger3.logError(error)
                        try {
                            view.hideLoading()
                        } catch (e: Exception) {
                            Logger3.logException(e)
                        }
                        view.showMessage(
                            CommonUtility.errorHandling("HotspotDemandPresenter", context, error, labelsRepository!!),
                            SnackbarHelper.MessageType.ERROR,
                            SnackbarHelper.MessagePosition.BOTTOM,
                            0
                        )
                    }

                    override fun onSuccess(responseObj: JSONObject) {
                        view.hideProgress()
                        try {
                            Logger3.debug("HotspotDemandPresenter", responseObj.toString())
                            // The reply is parsed the same way as in showPolylinePoints, but into
                            // HotspotModelResponse.
                            val response = Gson().fromJson(
                                responseObj.toString(),
                                HotspotModelResponse::class.java
                            )
                            if (response.status == 200) {
                                Logger3.debug("HotspotDemandPresenter", "TAG onResponse :-$response")
                                val hotspotItems = response.data
                                view.showHotspotItems(hotspotItems)
                            } else if (response.status == 500) {
                                view.showMessage(
                                    CommonUtility.getLabel("server_error",
                                        context.resources.getString(R.string.server_error_k),
                                        labelsRepository!!),
                                    SnackbarHelper.MessageType.ERROR,
                                    SnackbarHelper.MessagePosition.BOTTOM,
                                    0
                                )
                            } else {
                                if (response.message != null) {
                                    view.showMessage(
                                        response.message!!,
                                        SnackbarHelper.MessageType.ERROR,
                                        SnackbarHelper.MessagePosition.BOTTOM,
                                        0
                                    )
                                } else {
                                    view.showMessage(
                                        CommonUtility.getLabel("default_error",
                                            context.resources.getString(R.string.default_error),
                                            labelsRepository!!),
                                        SnackbarHelper.MessageType.ERROR,
                                        SnackbarHelper.MessagePosition.BOTTOM,
                                        0
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            Logger3.logException(e)
                            view.showMessage(
                                CommonUtility.getLabel("default_error",
                                    context.resources.getString(R.string.default_error),
                                    labelsRepository!!),
                                SnackbarHelper.MessageType.ERROR,
                                SnackbarHelper.MessagePosition.BOTTOM,
                                0
                            )
                        }
                    }
                })
        }

    }


    /**
     * Getter over mView. Every view call in this class goes through it.
     */
    val view: HotspotDemandView
        get() = mView


    companion object {
        private const val TAG = "HotspotDemandPresenter"
    }
}
