/*
 * Builds and submits order requests. createDeliverOrder derives a DELIVER order from a pickup
 * order and appends it to the caller's list. setAccountDetails fills either the pickup side or the
 * deliver side from account details, then stamps the last known location. sendCreateOrderRequest
 * serializes the list with Jackson and posts it to the create-order URL. The view is driven
 * through loading, message and redirect calls as the request succeeds or fails.
 */
package unnamed

import android.content.Context
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * All dependencies are lateinit field injections, so every one must be set before any method runs.
 */
class CreateOrderPresenterImpl @Inject constructor() : CreateOrderPresenter{



    /**
     * Used for the network check, string resources and the API log file.
     */
    @Inject lateinit var mContext: Context

    @Inject lateinit var labelsRepository: LabelsRepository

    @Inject lateinit var apiDataSource: ApiDataSource

    @Inject lateinit var mPreferencesManager: PreferencesManager

    @Inject lateinit var mView: CreateOrderView

    /**
     * Log tag, also passed to the CommonUtility helpers.
     */
    private val TAG: String = CreateOrderPresenterImpl::class.java.simpleName


    /**
     * Needs a non-null pickupOrder, accountDetails and shipmentList, and shipmentList must hold at
     * least one entry because the log line reads element 0.
     */
    override fun createDeliverOrder(
        shipmentList: MutableList<OrderDetailRequest>?,
        pickupOrder: OrderDetailRequest?,
        accountDetails: AccountDetailsModel.DataBean?
    ) {

        // For example, pickup order number "A1" gives "A1_DELIVER".
        val deliverOrderNo = StringBuilder(pickupOrder!!.orderNo).append("_DELIVER")
        val shipmentLoaded = pickupOrder.numberOfItems
        val crateDetails = pickupOrder.shipmentCrateMappings

        val deliverOrder = OrderDetailRequest()

        deliverOrder.numberOfItems = shipmentLoaded
        Logger5.log(TAG, "createDeliverOrder: before before${shipmentList!![0]}")

        deliverOrder.orderNo = deliverOrderNo.toString()
        deliverOrder.deliverAddressId = accountDetails!!.clientNodeAddressCd
        // Set before setAccountDetails runs, so that call takes its non-PICKUP branch: it fills
        // the deliver fields and nulls the pickup ones.
        deliverOrder.shipmentOrderTypeCd = "DELIVER"


        // The window bounds are requested with offsets 15 and 45 from now, 30 apart.
        val currentTime = DateUtils2.currentDate("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val startTime = DateUtils2.dateAfterMinutes("yyyy-MM-dd'T'HH:mm:ss'Z'", 15)
        val endTime = DateUtils2.dateAfterMinutes("yyyy-MM-dd'T'HH:mm:ss'Z'", 45)


        // Each formatted timestamp is passed back through convertDate using the same pattern.
        deliverOrder.shipmentOrderDt = DateUtils2.convertDate(currentTime, "yyyy-MM-dd'T'HH:mm:ss'Z'")
        deliverOrder.deliverStartTimeWindow =
            DateUtils2.convertDate(startTime, "yyyy-MM-dd'T'HH:mm:ss'Z'")
        deliverOrder.deliverEndTimeWindow =  DateUtils2.convertDate(endTime, "yyyy-MM-dd'T'HH:mm:ss'Z'")

        setAccountDetails(accountDetails, deliverOrder)
        deliverOrder.clientBranchId = accountDetails.clientNodeId.toLong()
        deliverOrder.distributionCenter = accountDetails.clientNodeName
        deliverOrder.returnBranch = accountDetails.clientNodeName
        deliverOrder.deliverBranch = accountDetails.clientNodeName
        deliverOrder.orderState = "FORWARD"
        deliverOrder.deliverOrderToBeDispatched = true
        deliverOrder.format = mPreferencesManager.getString("MODEL_TYPE")

        // Crates are copied from the pickup order and marked loaded.
        setCrateDetails(deliverOrder, crateDetails)

        // This mutates the caller's list; nothing is sent from this method.
        shipmentList.add(deliverOrder)
    }

    override fun sendCreateOrderRequest(requestList: MutableList<OrderDetailRequest>?) {


        mView.showLoading()

        // When offline, loading is hidden and a localized message is shown, and the method returns
        // before any serialization.
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            mView.hideLoading()

            mView.showMessage(CommonUtility.getLocalizedString(
                "network_error", mContext.getString(R.string.network_error), labelsRepository))
            return

        }

        // NON_NULL leaves null fields out of the JSON, so the side nulled by setAccountDetails is
        // not sent.
        val mapper = ObjectMapper()

        mapper.enable(SerializationFeature.INDENT_OUTPUT)
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL)

        var jsonArray = JSONArray()
        try {

            // A null requestList serializes to "null", which JSONArray rejects with a
            // JSONException that the catch below handles.
            val jsonString = mapper.writeValueAsString(requestList)
            jsonArray = JSONArray(jsonString)

            Logger5.log(TAG, "sendCreateOrderRequest : $jsonArray")
            // Gives the CREATE_ORDER URL followed by "?mode=MOBILE".
            val jobsPerfQueryUrl = StringBuilder()
            jobsPerfQueryUrl.append(ApiUrls.CREATE_ORDER)
            jobsPerfQueryUrl.append("?mode=MOBILE")

            Logger5.log(TAG, "createOrderJson: $jobsPerfQueryUrl")
            // The request body, prefixed with a timestamp and the tag, is appended to
            // APICallLogs.txt.
            val apiLog = DateUtils2.formatMillis(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + TAG +
                    " :  sendCreateOrderRequest_requestBody : " + jsonArray
            NorvaLiaLocationService.appendToLogFile(mContext, apiLog, "APICallLogs.txt")

            StringBuilder().append("sendCreateOrderRequest: ").append(jobsPerfQueryUrl)

            // The outcome is handled only in this listener; this method carries on to its final
            // log lines without waiting for it.
            apiDataSource.sendJsonObjectRequest(2, true, jobsPerfQueryUrl.toString(), jsonArray.toString(), object : ApiResponseListener {
                override fun onError(apiError: ApiError) {
                    Logger5.log(TAG, "onError: ")
                    mView.hideLoading()

                    // showErrorToast yields a message resource id that is passed straight to the
                    // view.
                    val errorResId = CommonUtility.showErrorToast(TAG, mContext, apiError, labelsRepository)
                    mView.showMessage(errorResId)


                }

                override fun onSuccess(response: JSONObject) {
                    Logger5.log(TAG, "onSuccess: $response")

                    try {
                        // The same mapper parses the response into OrderValidationResponse.
                        val createOrderResponse = mapper.readValue(response.toString(), OrderValidationResponse::class.java)

                        if (createOrderResponse.hasError) {
                            mView.hideLoading()

                            // Only the first order's first message is shown. An empty list throws,
                            // and the catch below handles it.
                            val fieldError = createOrderResponse.error.orders[0]
                            val message = fieldError.messages[0]


                            mView.showMessage(message as String)

                        } else {
                            // On success the server message is shown and the view is asked to
                            // redirect.
                            mView.showMessage(createOrderResponse.message)
                            mView.waitAndRedirect()

                        }

                    } catch (e: Exception) {
                        mView.hideLoading()

                        Logger5.logException(e)
                    }

                }
            })
        } catch (e: JSONException) {
            // On a serialization failure the request is never sent.
            mView.hideLoading()
            Logger5.logException(e)
        } catch (e: JsonProcessingException) {
            mView.hideLoading()
            Logger5.logException(e)
            StringBuilder().append("sendCreateOrderRequest: ").append(e)
        }

        // Runs on every path except the offline return. It logs the built array, or the empty one
        // if serialization failed.
        Logger5.log(TAG, "createOrderJson: mainArray: $jsonArray")

        StringBuilder().append("sendCreateOrderRequest: ").append(jsonArray)

    }

    /**
     * @param accountDetails DataBean
     * @param order          OrderDetailRequest
     */


    override fun setAccountDetails(
        accountDetails: AccountDetailsModel.DataBean?,
        order: OrderDetailRequest?
    ) {
        Logger5.log(TAG, "setAccountDetails: print account details: $accountDetails")
        // Both order and accountDetails must be non-null.
        val shipmentOrderTypeCd = order!!.shipmentOrderTypeCd

        // The case-insensitive match on "PICKUP" fills the pickup side. Any other value, including
        // null, fills the deliver side. The opposite side is nulled in either case.
        if ("PICKUP".equals(shipmentOrderTypeCd, ignoreCase = true)) {
            order.pickupAccountCode = accountDetails!!.clientNodeCd
            order.pickupAccountName = accountDetails.clientNodeName

            val apartmentBuildingName = accountDetails.apartment
            val addressLine1 = accountDetails.addressLine1


            // The apartment falls back to addressLine1 when empty. For example, apartment "" and
            // addressLine1 "12 Main St" give "12 Main St". Otherwise addressLine2 is used even if
            // empty.
            if (apartmentBuildingName != null && apartmentBuildingName.isNotEmpty()) {
                order.pickupApartment = apartmentBuildingName
            } else if (addressLine1 != null && addressLine1.isNotEmpty()) {
                order.pickupApartment = addressLine1
            } else {
                order.pickupApartment = accountDetails.addressLine2
            }


            order.pickupCity = accountDetails.city
            order.pickupCountry = accountDetails.country
            order.pickupEmail = accountDetails.emailAddress
            order.pickupLocality = accountDetails.locality
            order.pickupPhoneNumber = accountDetails.clientNodePhone
            order.pickupPinCode = accountDetails.pincode
            order.pickupState = accountDetails.state
            order.pickupStreetName = accountDetails.streetName
            order.pickupAddressId = accountDetails.clientNodeAddressCd

            order.deliverAccountCode = null
            order.deliverAccountName = null
            order.deliverApartment = null
            order.deliverCity = null
            order.deliverCountry = null
            order.deliverEmail = null
            order.deliverLocality = null
            order.deliverPhoneNumber = null
            order.deliverPinCode = null
            order.deliverState = null
            order.deliverStreetName = null
        } else {
            // Copies whatever distributionCenter holds at this moment.
            order.returnBranch = order.distributionCenter

            order.deliverAccountCode = accountDetails!!.clientNodeCd
            order.deliverAccountName = accountDetails.clientNodeName
            val apartmentBuildingName = accountDetails.apartment
            val addressLine1 = accountDetails.addressLine1


            if (apartmentBuildingName != null && apartmentBuildingName.isNotEmpty()) {
                order.deliverApartment = apartmentBuildingName
            } else if (addressLine1 != null && addressLine1.isNotEmpty()) {
                order.deliverApartment = addressLine1
            } else {
                order.deliverApartment = accountDetails.addressLine2
            }

            order.deliverCity = accountDetails.city
            order.deliverCountry = accountDetails.country
            order.deliverEmail = accountDetails.emailAddress
            order.deliverLocality = accountDetails.locality
            order.deliverPhoneNumber = accountDetails.clientNodePhone
            order.deliverPinCode = accountDetails.pincode
            order.deliverState = accountDetails.state
            order.deliverStreetName = accountDetails.streetName
            order.deliverAddressId = accountDetails.clientNodeAddressCd

            order.pickupAccountCode = null
            order.pickupAccountName = null
            order.pickupApartment = null
            order.pickupCity = null
            order.pickupCountry = null
            order.pickupEmail = null
            order.pickupLocality = null
            order.pickupPhoneNumber = null
            order.pickupPinCode = null
            order.pickupState = null
            order.pickupStreetName = null

        }


        // Location is stamped in both branches.
        val latLng = CommonUtility.getLastKnownLatLng(TAG, mPreferencesManager)
        order.latitudeAtTripStart = latLng.latitude
        order.longitudeAtTripStart = latLng.longitude

    }

    /**
     * @param order            OrderDetailRequest
     * @param crateDetailsList List<ShipmentCrateMapping>
     */
    private fun setCrateDetails(
        order: OrderDetailRequest,
        crateDetailsList: List<OrderDetailRequest.ShipmentCrateMapping>?
    ) {
        // A null list leaves the order's crate mappings untouched, while an empty list assigns an
        // empty one.
        if (crateDetailsList != null) {
            val newCrateDetailsList = ArrayList<OrderDetailRequest.ShipmentCrateMapping>(crateDetailsList.size)




            for (crateItem in crateDetailsList) {
                // Works on clone() results rather than the pickup order's own items.
                newCrateDetailsList.add(crateItem.clone())
            }

            Logger5.log(TAG, "setCrateDetailsWithStatusChange: ")

            if (newCrateDetailsList.size > 0) {
                for (i in newCrateDetailsList.indices) {
                    // Each crate becomes LOADED with loadedUnits equal to noOfUnits; for example,
                    // 5 units gives loadedUnits 5.
                    newCrateDetailsList[i].statusCd = "LOADED"
                    newCrateDetailsList[i].loadedUnits = newCrateDetailsList[i].noOfUnits
                }
            }
            order.shipmentCrateMappings = newCrateDetailsList
        }

    }


}
