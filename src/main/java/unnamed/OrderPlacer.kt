/*
 * Acts as a ShipmentDao. Its lookup methods forward straight to the injected VendorBranchSource,
 * and its deleteAll posts the given shipments as a new-order request through ApiDataSource. All
 * collaborators are field-injected as nullable properties and dereferenced with !!, so injection
 * must finish before any method runs, or a NullPointerException follows. Request results reach the
 * user only through ScreenCallbacks. Progress is shown before the call and hidden on both the
 * success and error paths, and a 201 status triggers onOrdersPlaced.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.BaseResponse
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OrderPlacer @Inject constructor() : ShipmentDao {

    val TAG: String = OrderPlacer::class.java.simpleName

    @Inject
    @JvmField
    var screen: ScreenCallbacks? = null

    @Inject
    @JvmField
    var context: Context? = null

    @Inject
    @JvmField
    var apiDataSource: ApiDataSource? = null

    @Inject
    @JvmField
    var vendorBranchSource: VendorBranchSource? = null

    @Inject
    @JvmField
    var labelsRepository: LabelsRepository? = null

    override fun saveAll(newOrderModels: ArrayList<Shipment>) {
        // Empties the caller's list in place and stores nothing.
        newOrderModels.clear()
    }

    override fun findByKey(locality: String, branchId: Int): List<String?> {
        return vendorBranchSource!!.getNamesByLocality(locality, branchId)
    }

    override fun findByVendor(vendorName: String): List<*> {
        return vendorBranchSource!!.getBranchesByVendor(vendorName)
    }

    override fun deleteAll(newOrderModels: ArrayList<Shipment>) {

        val gson: Gson = GsonBuilder().create()

        val url: String = ApiEndpoints.ADD_NEW_ORDER_URL

        Logger.debug(TAG, "Add new order URL" + url)

        val jsonParams = JSONObject()
        val jsonArray = JSONArray()

        // Each shipment is serialized by Gson and parsed back into a JSONObject. A shipment that
        // fails to parse is logged and left out of the array, so the request can carry fewer
        // orders than the list.
        for (addNewOrder in newOrderModels) {
            try {
                jsonArray.put(JSONObject(gson.toJson(addNewOrder)))
            } catch (e: JSONException) {
                Logger.error(TAG, "addOrders: $e")
            }
        }

        try {
            // The payload has two keys: mode, fixed to DBASSIGNMENT, and ondemandShipmentDTO,
            // holding the array. A JSONException here is only logged, and the request is still
            // sent.
            jsonParams.put("mode", "DBASSIGNMENT")
            jsonParams.put("ondemandShipmentDTO", jsonArray)
            Logger.debug(TAG, "Add new order Request" + jsonParams.toString(1))
        } catch (e: JSONException) {
            Logger.debug("ADDORDER", "addOrders: $jsonParams")
        }
        Logger.debug("json", "addOrders: $jsonParams")

        sendOrderRequest(url, jsonParams, newOrderModels)
    }

    fun sendOrderRequest(url: String?, body: JSONObject, orders: List<Shipment>) {

        // With no network, the error text is shown and no request, progress or callback follows.
        if (!CommonUtility.isConnectedToNetwork(context)) {

            screen!!.showError(
                    CommonUtility.getLocalizedString("network_error",
                            context!!.getString(R.string.network_error),
                            labelsRepository))
            return
        }

        // The placing_orders status text goes out through showError before progress starts.
        screen!!.showError(
                CommonUtility.getLocalizedString("placing_orders",
                        context!!.getString(R.string.placing_orders),
                        labelsRepository))

        screen!!.showProgress()

        apiDataSource!!.sendJsonObjectRequest(2,
                true,
                url!!,
                body.toString(),
                object: ApiResponseListener {
                    override fun onSuccess(jsonObject: JSONObject) {

                        screen!!.hideProgress()
                        Logger.error(TAG, "onSuccess: $jsonObject")

                        val successResponse =
                                GsonBuilder().create().fromJson(jsonObject.toString(),
                                        BaseResponse::class.java)

                        // BaseResponse is destructured into status and info, and any status other
                        // than 201 is handled as a failure.
                        val (status, info) = successResponse

                        // 201 is CREATED
                        if (status == 201) {
                            screen!!.onOrdersPlaced()
                        } else {

                            // The server's info text is preferred; without it, the localized
                            // logout_request_invalid text is shown as the fallback.
                            if (info != null) {
                                screen!!.showError(info)
                            } else {
                                // if info is also not sent
                                screen!!.showError(CommonUtility.getLocalizedString("logout_request_invalid",
                                        context!!.getString(R.string.logout_request_invalid),
                                        labelsRepository))
                            }

                        }

                    }

                    override fun onError(apiError: ApiError) {
                        screen!!.hideProgress()
                        Logger.error(TAG, "onError: $apiError")
                        // The shown message comes from CommonUtility.showErrorToast, built from
                        // the ApiError and the labels repository.
                        screen!!.showError(CommonUtility.showErrorToast(TAG, context, apiError, labelsRepository))
                    }

                }
        )

    }

    override fun countByStatus(vendorName: String): Int {

        return vendorBranchSource!!.getVendorId(vendorName)
    }

    override fun findAll(): List<*> {
        return vendorBranchSource!!.getVendorBranchNames()
    }

    override fun countByKey(branchName: String): Int {
        return vendorBranchSource!!.getBranchId(branchName)
    }

    override fun findByLimit(branchId: Int): List<String?> {
        return vendorBranchSource!!.getLocations(branchId)
    }

    /**
     * Both checks return true for any shipment without looking at it.
     */
    override fun isPending(addNewOrderModel: Shipment): Boolean = true

    override fun isSynced(addNewOrder: Shipment): Boolean = true

}
