/*
 * Drives the barcode scanner screen. It looks up scanned orders locally and, for a new scan,
 * builds a search URL, calls the API and routes the JSON reply to the view. In fetchOrderDetails,
 * the network is checked first. The SCAN_BY_MANIFEST menu access then picks the endpoint, and in
 * the callback the shape of the "data" field decides whether a manifest, one order or an order
 * list is shown. Failure branches reopen the scanner and toast the server message or a localized
 * default. The remaining methods read and save scanned orders through the repositories.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.google.gson.GsonBuilder
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.response.ManifestModelResponse
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import java.util.Locale
import javax.inject.Inject

class BarcodeScannerPresenter @Inject constructor() : BarcodeScannerContract {
    /**
     * These fields are set by field injection after construction; reading any of them before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var apiDataSource: ApiDataSource

    @Inject
    lateinit var mView: BarcodeScannerView

    @Inject
    lateinit var labelsRepository: LabelsRepository

    @Inject
    lateinit var scannedOrderRepository: ScannedOrderRepository

    @Inject
    lateinit var shipmentLocationRepository: ShipmentLocationRepository

    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository

    @Inject
    lateinit var preferences: PreferencesManager

    private val TAG = "BarcodeScannerPresenter"

    /**
     * One Gson instance with default settings is reused for every response parsed in the callback.
     */
    private val gsonBuilder = GsonBuilder()
    private val gson = gsonBuilder.create()

    override fun isBarcodeScanned(barcodeScanned: String): Boolean {
        // This is only a local lookup: a code counts as scanned when a shipment location is stored
        // under this exact string, and no network call is made.
        val shipmentLocation = shipmentLocationRepository.getShipmentLocationByOrderNo(barcodeScanned)
        return shipmentLocation != null
    }



    /*
Get order details using order number and prepare shipment details object from json response
 */
    override fun fetchOrderDetails(
        orderNumber: String,
        isGlobalSearch: Boolean,
        isAwbNo: Boolean
    ) {
        // Holds the manifest scanning preference; it is assigned only in the manifest branch.
        val updatedOrderSendToServer: String
        // Without a network, the labelled message is shown and no request is sent, so the callback
        // never runs.
        if (!CommonUtility.isConnectedToNetwork(mContext)) {
            val message = CommonUtility.getLabel(
                "network_error",
                mContext.getString(R.string.network_error),
                labelsRepository
            )
            mView.showMessage(message, false)
            return
        }
        try {
            val baseUrl: String
            val builder: Uri.Builder
            // Manifest access picks both the endpoint and the parameter names. For example, an AWB
            // scan with access sends scanId and scanningPreference=MANIFEST,AWBNO. Without access
            // it sends orderno and scanIdentifier=AWBNO.
            if (menuAccessRepository!!.hasAccess("SCAN_BY_MANIFEST")) {
                baseUrl = APIConstants.SEARCH_ORDER_URL_FOR_MANIFEST
                updatedOrderSendToServer =
                    if (isAwbNo) "MANIFEST,AWBNO" else "MANIFEST,ORDERNO"
                builder = Uri.parse(baseUrl).buildUpon()
                builder.appendQueryParameter("scanId", orderNumber)
                builder.appendQueryParameter("scanningPreference", updatedOrderSendToServer)
                if (isGlobalSearch) builder.appendQueryParameter(
                    "isGlobalSearch",
                    "true"
                ) else builder.appendQueryParameter(
                    "isGlobalSearch",
                    "false"
                )
            } else {
                baseUrl = APIConstants.SEARCH_ORDER_URL
                builder = Uri.parse(baseUrl).buildUpon()
                builder.appendQueryParameter("orderno", orderNumber)
                if (isGlobalSearch) builder.appendQueryParameter(
                    "isGlobalSearch",
                    "true"
                ) else builder.appendQueryParameter(
                    "isGlobalSearch",
                    "false"
                )
                // Only the plain order endpoint is sent sendResponseAsList=true.
                builder.appendQueryParameter("sendResponseAsList", "true")
                if (isAwbNo) builder.appendQueryParameter(
                    "scanIdentifier",
                    "AWBNO"
                ) else builder.appendQueryParameter("scanIdentifier", "ORDERNO")
            }
            // Uri.Builder percent-encodes each appended value, so a scanned code containing spaces
            // or ampersands stays a single parameter.
            val searchUrl = builder.toString()
            Logger.log(TAG, "fetchOrderDetailsIfExist:- searchUrl $searchUrl")
            apiDataSource!!.request(
                1,
                true,
                searchUrl,
                "",
                object : ApiCallback {
                    override fun onError(error: ApiError) {
                        // A failed request shows an error toast and hides the progress indicator;
                        // any exception raised while doing so is only logged.
                        try {
                            CommonUtility.showErrorToast(TAG, mContext, error, labelsRepository)
                            mView.hideProgress()
                        } catch (ex: Exception) {
                            Logger.logException(ex)
                        }
                    }

                    override fun onSuccess(jsonObject: JSONObject) {
                        Logger.log(
                            TAG,
                            "fetchOrderDetailsIfExist:- responseObject : $jsonObject"
                        )
                        // Stays null unless "data" parses, and picks the branch once the try block
                        // ends.
                        var dataObj: Any?
                        try {
                            dataObj = null
                            // The data value is read as a string and then re-tokenized, so its
                            // JSON type (object, array or other) chooses the branch below.
                            if (jsonObject.has("data")) {
                                val dataStr = jsonObject.getString("data")
                                dataObj = JSONTokener(dataStr).nextValue()
                            } else {
                                // With no data field the scanner is reopened. dataObj stays null,
                                // so the final else also runs and repeats the reopen and hide.
                                mView.openBarcodeScan()
                                mView.hideProgress()
                                // If "message" is absent, the localized default error label is
                                // shown instead.
                                if (jsonObject.has("message")) {
                                    CommonUtility.playSound(mContext, R.raw.invalid_barcode)
                                    Toast.makeText(
                                        mContext,
                                        jsonObject.getString("message"),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else Toast.makeText(
                                    mContext, CommonUtility.getLabel(
                                        "default_error",
                                        mContext.getString(R.string.default_error),
                                        labelsRepository

                                    ), Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e: JSONException) {
                            // A malformed payload leaves dataObj null, which leads to the final
                            // else that reopens the scanner.
                            dataObj = null
                            e.printStackTrace()
                        }
                        if (dataObj is JSONObject) {
                            // Access is checked again at reply time to choose the model, and the
                            // whole response, not only data, is deserialized.
                            if (menuAccessRepository!!.hasAccess("SCAN_BY_MANIFEST")) {
                                val manifestResponse = gson.fromJson(
                                    jsonObject.toString(),
                                    ManifestModelResponse::class.java
                                )
                                Logger.log(
                                    TAG,
                                    "fetchOrderDetailsIfExist:- manifestResponse : $manifestResponse"
                                )
                                mView.hideProgress()
                                // On success the manifest is shown; on error the scanner is
                                // reopened for another scan.
                                if (!manifestResponse.hasError) {
                                    mView.showManifest(manifestResponse)
                                } else {
                                    mView.openBarcodeScan()
                                    mView.hideProgress()
                                    // An empty manifest message falls back to the localized
                                    // default_error label.
                                    if (manifestResponse.message.length > 0) {
                                        Toast.makeText(
                                            mContext,
                                            manifestResponse.message,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else Toast.makeText(
                                        mContext, CommonUtility.getLabel(
                                            "default_error",
                                            mContext.getString(R.string.default_error),
                                            labelsRepository
                                        ), Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                val shipmentDetails = gson.fromJson(
                                    jsonObject.toString(),
                                    ShipmentDetails::class.java
                                )
                                mView.hideProgress()
                                if (!shipmentDetails.hasError()) {
                                    mView.showOrderDetails(shipmentDetails)
                                } else {
                                    mView.openBarcodeScan()
                                    // Here a null message, not an empty one, triggers the default
                                    // label; the list branch below follows the same rule.
                                    if (shipmentDetails.message == null) Toast.makeText(
                                        mContext,
                                        CommonUtility.getLabel(
                                            "default_error",
                                            mContext.getString(R.string.default_error),
                                            labelsRepository
                                        ),
                                        Toast.LENGTH_SHORT
                                    ).show() else Toast.makeText(
                                        mContext,
                                        shipmentDetails.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        } else if (dataObj is JSONArray) {
                            // An array under data is the list form, so the full response is parsed
                            // as ApiResponse and passed to showOrderList.
                            val orderResponse = gson.fromJson(
                                jsonObject.toString(),
                                ApiResponse::class.java
                            )
                            mView.hideProgress()
                            if (!orderResponse.hasError()) {
                                mView.showOrderList(orderResponse)
                            } else {
                                mView.openBarcodeScan()
                                if (orderResponse.message == null) Toast.makeText(
                                    mContext,
                                    CommonUtility.getLabel(
                                        "default_error",
                                        mContext.getString(R.string.default_error),
                                        labelsRepository
                                    ),
                                    Toast.LENGTH_SHORT
                                ).show() else Toast.makeText(
                                    mContext,
                                    orderResponse.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // Any other data value, such as null, a string or a number, just
                            // reopens the scanner and hides progress.
                            mView.openBarcodeScan()
                            mView.hideProgress()
                        }
                    }
                })
        } catch (ex: Exception) {
            // Exceptions thrown while building the URL or starting the request are only logged,
            // and no message is shown.
            Logger.logException(ex)
        }
    }

    override fun getScannedOrders(): List<ApiResponse.ShipmentData> {
        return scannedOrderRepository!!.getScannedOrders()
    }


    override fun getScannedOrderNumbers(): ArrayList<String> {
        // Order numbers are uppercased with the default locale, so "ab12" becomes "AB12". When no
        // orders are stored, an empty list is returned.
        val scannedOrders = getScannedOrders()
        val scannedOrderNumberList = java.util.ArrayList<String>()
        if (scannedOrders.size > 0) {
            for (shipmentData in scannedOrders) {
                scannedOrderNumberList.add(shipmentData.orderNo.uppercase(Locale.getDefault()))
            }
        }
        return scannedOrderNumberList
    }


    override fun validateScannedOrders(orderScanList: ArrayList<ApiResponse.ShipmentData>): Boolean {
        // Returns whatever saveScannedOrders reports, passing the list through unchanged.
        return scannedOrderRepository!!.saveScannedOrders(orderScanList)
    }
}
