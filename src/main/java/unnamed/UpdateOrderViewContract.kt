package unnamed

import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel

/**
 * What UpdateOrderPresenter tells the update-order screen. The module binds the screen to this
 * type; the screen implements it through View.
 */
interface UpdateOrderViewContract {

    fun onOrderUpdated()

    fun closeUpdateScreen()

    fun onOrderUpdateFailed()

    fun addShipmentForm(
        dynamicElements: Map<String, List<DynamicStructureModel>>,
        shipment: ShipmentLocationBean,
        shipmentLabel: String,
        labelsRepository: LabelsRepository,
        clientPropertyRepository: ClientPropertyRepository,
        metricConversionRepository: MetricConversionRepository,
        menuAccessRepository: MenuAccessRepository,
        shipmentStatusRepository: ShipmentLocationDao2,
        position: Int,
        isLastPosition: Boolean
    )

    fun onShipmentsRendered()

    fun showErrorMessage(errorMessage: String?)

    fun showApiError(error: ApiError, labelsRepository: LabelsRepository)

    interface View : UpdateOrderViewContract
}
