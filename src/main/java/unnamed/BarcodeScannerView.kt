package unnamed

import com.norvalia.tracknext.dataSource.domain.response.ManifestModelResponse

/**
 * The order-scan barcode screen as BarcodeScannerPresenter sees it: written from the presenter's
 * calls after an order search (fetchOrderDetails).
 */
interface BarcodeScannerView {
    fun showMessage(message: String?, isSuccess: Boolean)
    fun hideProgress()
    fun openBarcodeScan()
    fun showManifest(manifestResponse: ManifestModelResponse)
    fun showOrderDetails(shipmentDetails: ShipmentDetails)
    fun showOrderList(orderResponse: ApiResponse)
}
