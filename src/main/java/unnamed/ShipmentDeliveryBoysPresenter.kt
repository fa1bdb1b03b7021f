/*
 * Drives shipment transfer in two server calls: it fetches recommended and other delivery boys
 * near a location, then transfers the chosen shipments to one of them. Each call builds a JSON
 * body, shows mView's loader and posts through apiDataSource. Each listener hides the loader
 * before reporting an error or the parsed result to mView. After a successful transfer, the
 * shipment ids go to the status and location repositories before the view is told of success.
 */
package unnamed

import com.google.gson.GsonBuilder
import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import com.norvalia.tracknext.dataSource.domain.response.RecommendedAndOtherDeliveryBoysResponse
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import java.util.ArrayList
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Its lateinit fields must be injected before either request method runs, or the first access
 * throws UninitializedPropertyAccessException.
 */
class ShipmentDeliveryBoysPresenter @Inject constructor() : OrderTransferPresenterContract {

    private val TAG = ShipmentDeliveryBoysPresenter::class.java.simpleName

    @Inject
    lateinit var apiDataSource: ApiDataSource
    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var clientPropertyRepository: ClientPropertyRepository
    @Inject
    lateinit var labelsRepository: LabelsRepository
    @Inject
    lateinit var shipmentStatusRepository: ShipmentStatusRepository
    @Inject
    lateinit var shipmentLocationRepository: ShipmentLocationRepository2
    @Inject
    lateinit var mView: RecommendedDeliveryBoysView


    /**
     * Nothing is returned; the fetch result reaches the caller only through mView callbacks.
     */
    override fun onLocationUpdate(
        lat: Double,
        lng: Double,
        recommendedDaSize: Int,
        allOtherDasize: Int,
        pageSize: Int,
        searchQuery: String,
        isRelay: Boolean,
        shipmentIdList: ArrayList<Long>
    ) {
        val request = JSONObject()
        // Turns the id list into a JSON array, so the ids 12 and 15 become [12,15]. This runs
        // before the try, so a failure here is not caught below.
        val shipmentIdsArray = JSONArray(shipmentIdList)
        try {

            // JSONObject.put throws JSONException for a NaN or infinite coordinate, which skips
            // the loader and the request and is only logged by the catch.
            request.put("latitude", lat)
            request.put("longitude", lng)
            request.put("recommendedDasize", recommendedDaSize)
            request.put("allOtherDasize", allOtherDasize)
            request.put("pageSize", pageSize)
            request.put("searchBytext", searchQuery)
            // isRelay is sent as the string "true" or "false", not as a JSON boolean.
            request.put("isRelay", isRelay.toString())
            request.put("shipmentIds", shipmentIdsArray)

            Logger5.debug(TAG, "fetchDeliveryBoysRequest: $request")

            // The loader is shown before sending, and both listener callbacks hide it.
            mView.showLoading()
            apiDataSource.sendJsonObjectRequest(
                2,
                true,
                ApiUrls.FETCH_RECOMMENDED_AND_OTHER_DELIVERY_BOYS,
                request.toString(),
                object : ApiResponseListener {
                    // Failures go to the crash log before the view shows them.
                    override fun onError(apiError: ApiError) {
                        CrashReporter.getInstance().log(apiError.message)
                        mView.hideLoading()
                        mView.showApiError(apiError)
                    }

                    override fun onSuccess(json: JSONObject) {
                        mView.hideLoading()

                        val moshi = Moshi.Builder().build()
                        val fetchDeliveryBoysResponseJsonAdapter = moshi.adapter(
                            RecommendedAndOtherDeliveryBoysResponse::class.java
                        )

                        // The response object is serialized back to text so that the Moshi adapter
                        // can parse it.
                        val fetchDeliveryBoysResponse =
                            fetchDeliveryBoysResponseJsonAdapter.fromJson(json.toString())

                        Logger5.debug(
                            TAG,
                            "fetchDeliveryBoysResponse: $fetchDeliveryBoysResponse"
                        )

                        // If parsing yields null, the view gets only hideLoading and no result or
                        // error.
                        fetchDeliveryBoysResponse?.let {

                            // Only a body status of exactly 200 counts as success; any other
                            // status shows the server's message.
                            when (it.status) {
                                200 -> {
                                    mView.showDeliveryBoys(it.data)
                                }
                                else -> {
                                    mView.showErrorMessage(it.message)
                                }
                            }

                        }

                    }
                })
        } catch (e: Exception) {
            Logger5.error(e)
        }
    }

    /**
     * Transfers the listed shipments to the user id deliveryBoySelected, tagged with the last
     * known location and the current time.
     */
    override fun onShipmentStatusUpdate(
        deliveryBoySelected: Int,
        deliveryMediumId: Long,
        shipmentIdList: ArrayList<Long>
    ) {
        try {

            mView.showLoading()
            val gson = GsonBuilder().create()

            val request = JSONObject()
            val shipmentIdsArray = JSONArray(shipmentIdList)
            // A JSONException here only logs the partial body; the request is still sent with
            // whichever fields were put before the failure.
            try {
                request.put("deliveryMediumId", deliveryMediumId)
                request.put("shipmentIds", shipmentIdsArray)
                val lastKnownLatLng = CommonUtility.getLastKnownLatLng(TAG, preferencesManager)
                request.put("shipmentTransferLat", lastKnownLatLng.latitude)
                request.put("shipmentTransferLong", lastKnownLatLng.longitude)
                // The transfer time is epoch milliseconds taken when the body is built, not when
                // the server responds.
                request.put("shipmentTransferTime", System.currentTimeMillis())
                request.put("userId", deliveryBoySelected)
            } catch (e: JSONException) {
                Logger5.info(TAG, "transferOrders: ${request}")
            }

            Logger5.info(TAG, "transferOrders: $request")

            apiDataSource.sendJsonObjectRequest(
                2,
                true,
                ApiUrls.TRANSFER_RELAY_ORDER,
                request.toString(),
                object : ApiResponseListener {
                    override fun onError(apiError: ApiError) {
                        mView.hideLoading()
                        mView.showApiError(apiError)
                    }

                    override fun onSuccess(json: JSONObject) {
                        mView.hideLoading()
                        // Gson reads the reply into the generic BaseResponse, and only its status,
                        // hasError and message fields are used below.
                        val fetchDeliveryBoysResponse =
                            gson.fromJson(json.toString(), BaseResponse::class.java)

                        fetchDeliveryBoysResponse.let {

                            when (it.status) {
                                HttpURLConnection.HTTP_OK -> {
                                    // A 200 status with hasError set shows nothing beyond hiding
                                    // the loader.
                                    if (!it.hasError) {
                                        try {
                                            // A failure saving locally is logged, and the success
                                            // message and onTransferSuccess still follow.
                                            saveShipmentList(shipmentIdList)
                                        } catch (e: Exception) {
                                            Logger5.error(e)
                                        }
                                        // The server's message is shown through showErrorMessage
                                        // even on success.
                                        mView.showErrorMessage(it.message)
                                        mView.onTransferSuccess()
                                    }
                                }
                                // A 500 status and any other non-200 status are handled alike: the
                                // server message if one is present, otherwise the default error.
                                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                                    if (it.message != null) {
                                        mView.showErrorMessage(it.message)
                                    } else {
                                        mView.showDefaultError()
                                    }
                                }
                                else -> {

                                    if (it.message != null) {
                                        mView.showErrorMessage(it.message)
                                    } else {
                                        mView.showDefaultError()
                                    }

                                }
                            }

                        }

                    }
                })
        } catch (e: Exception) {
            // Any exception thrown while building or sending the request is only logged, and the
            // view gets no error callback from here.
            Logger5.error(e)
        }
    }

    /**
     * Statuses are updated before locations are saved for the same ids. If updateStatusList
     * throws, saveLocations is not reached and the caller logs the exception.
     */
    private fun saveShipmentList(shipmentIds: ArrayList<Long>) {
        //Updating status against each successful shipment transfer
        shipmentStatusRepository.updateStatusList(shipmentIds)
        //Saving the location of each transferred shipment
        shipmentLocationRepository.saveLocations(shipmentIds)
    }

}
