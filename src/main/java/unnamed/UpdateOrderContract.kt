/*
 * Declares how the update-order screen loads shipments by id, shows them with their dynamic
 * elements, submits edits as a JSON array with online and retry flags, and reaches the client
 * property, metric conversion and label repositories.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import org.json.JSONArray

/**
 * What the update-order screen asks of UpdateOrderPresenter.
 */
interface UpdateOrderContract {
    val clientPropertyRepository: ClientPropertyRepository
    val metricConversionRepository: MetricConversionRepository

    fun submitUpdates(updateJSONArray: JSONArray, isOnline: Boolean, isRetry: Boolean)

    fun loadShipments(mShipment: LongArray)

    fun showShipments(mDynamicElements: Map<String, List<DynamicStructureModel>>, shipmentList: List<ShipmentLocationBean>)

    fun start()

    fun getLabelRepository(): LabelsRepository

    fun getLabel(label: String, defVal: String): String
}

/** The name UpdateOrderViewDetailsModule binds the presenter to. */
typealias UpdateOrderPresenterContract = UpdateOrderContract
