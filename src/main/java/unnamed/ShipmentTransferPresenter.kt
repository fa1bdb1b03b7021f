/*
 * Loads the list of delivery boys and transfers a set of shipments to one of them, reporting
 * results to the injected DeliveryBoysView. Each operation shows progress, sends a JSON request
 * through ApiDataSource, hides progress in both the success and error callbacks, and parses the
 * reply with Gson. A transfer reply of 200 with success false refreshes the local status and
 * location repositories for the transferred ids before the view is told. All injected members are
 * lateinit, so they must be set by injection before any method is called. Exceptions thrown while
 * building or sending a request are logged and not rethrown.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class ShipmentTransferPresenter @Inject constructor() : ShipmentPresenter {

    //region Injected Members
    @Inject lateinit var apiDataSource: ApiDataSource
    @Inject lateinit var preferencesManager: PreferencesManager
    @Inject lateinit var dataRepository: ClientPropertyRepository
    @Inject lateinit var labelsRepository: LabelsRepository
    @Inject lateinit var shipmentStatusRepository: ShipmentStatusRepository
    @Inject lateinit var shipmentLocationRepository: ShipmentLocationRepository
    @Inject lateinit var mView: DeliveryBoysView
    //endregion

    //region Members
    private val TAG = ShipmentDeliveryBoysPresenter::class.java.simpleName
    //endregion

    //region Methods
    fun updateShipmentIds(shipmentIds: ArrayList<Long>) {
        shipmentStatusRepository.updateStatusList(shipmentIds)
        shipmentLocationRepository.updateLocationIds(shipmentIds)
    }

    override fun fetchDeliveryBoys(){
        try{
            mView.showProgress()
            val gson = GsonBuilder().create()
            val jsonObject = ""
            apiDataSource.sendJsonObjectRequest(1,true,ApiUrls.DELIVERY_BOYS_FOR_RELAY,jsonObject,object :ApiResponseListener{
                override fun onError(error: ApiError) {
                    mView.hideProgress()
                    mView.showApiError(error)
                }

                override fun onSuccess(jsonObject: JSONObject) {
                    mView.hideProgress()
                    val deliveryBoyList:DeliveryBoyListResponse = gson.fromJson(jsonObject.toString(), DeliveryBoyListResponse::class.java)
                    // Only code 200 carries usable data. Any other code shows the server message,
                    // or a generic error when the message is null.
                    when(deliveryBoyList.code) {
                        200 -> {
                            val data: DeliveryBoyListResponse.Data = deliveryBoyList.data
                            mView.showDeliveryBoys(data)
                        }
                        else-> {
                            if (deliveryBoyList.message != null){
                                mView.showError(deliveryBoyList.message)
                            } else {
                                mView.showUnknownError()
                            }
                        }
                    }

                }

            })

        }catch (ex:Exception){Logger5.logError(ex)}
    }
    override fun transferOrders(deliveryBoyID:Long,shipmentIdList: ArrayList<Long>){

        try{

            mView.showProgress()
            val gson = GsonBuilder().create()
            // The body holds the target deliveryMediumId, the shipment id array, the device's last
            // known latitude and longitude, and the current time in epoch milliseconds.
            var body = JSONObject()
            val orderIds: JSONArray = JSONArray(shipmentIdList)
            try {
                body.put("deliveryMediumId", deliveryBoyID)
                body.put("shipmentIds", orderIds)

                val deviceLatLng = CommonUtility.getLastKnownLatLng(TAG, preferencesManager)
                body.put("shipmentTransferLat", deviceLatLng.latitude)
                body.put("shipmentTransferLong", deviceLatLng.longitude)
                body.put("shipmentTransferTime", System.currentTimeMillis())
            } catch (e: JSONException) {
                Logger5.logInfo(TAG, "transferOrders: $body")
            }
            Logger5.logInfo(TAG, "transferOrders: $body")
            apiDataSource.sendJsonObjectRequest(2,true,ApiUrls.TRANSFER_RELAY_ORDER,body.toString(),object :ApiResponseListener{
                override fun onError(error: ApiError) {
                    mView.hideProgress()
                    mView.showApiError(error)
                }

                override fun onSuccess(jsonObject: JSONObject) {
                    mView.hideProgress()
                    val response = gson.fromJson(jsonObject.toString(), BaseResponse::class.java)
                    // Destructures the response in component order as code, message, an ignored
                    // third value, and success.
                    val (code, message, _, success) = response

                    when(code){
                        200 -> {
                            // With code 200, the refresh and view callbacks run only when success
                            // is false. When success is true, nothing follows after the progress
                            // is hidden.
                            if (!success){
                                try {
                                    // A refresh failure is logged and swallowed, so the view still
                                    // gets the message and onTransferSuccess.
                                    refreshShipments(this@ShipmentTransferPresenter,shipmentIdList)
                                } catch (ex: Exception) {
                                    Logger5.logError(ex)
                                }
                                mView.showError(message)
                                mView.onTransferSuccess()
                            }
                        }
                        // Code 500 and all other non-200 codes are handled the same way: the
                        // server message if present, else the unknown-error view.
                        500 -> {
                            if (message != null) {
                                mView.showError(message)
                            } else {
                                mView.showUnknownError()
                            }
                        }
                        else -> {
                            if (message != null) {
                                mView.showError(message)
                            } else {
                                mView.showUnknownError()
                            }
                        }
                    }
                }

            })

        }catch (ex:Exception){Logger5.logError(ex)}
    }
    //endregion

    companion object{
        /**
         * Delegates to the given presenter's updateShipmentIds, which passes the same ids to the
         * status and location repositories.
         */
        fun refreshShipments(presenter: ShipmentTransferPresenter,shipmentIds: ArrayList<Long>) {
            presenter.updateShipmentIds(shipmentIds)
        }
    }
}
