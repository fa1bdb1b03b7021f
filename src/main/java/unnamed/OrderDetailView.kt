/*
 * Callbacks for the create-order details step: errors, progress, the generated order number,
 * client branches, form JSON, the validation response, and enabling order generation.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.ClientBranchesModel
import org.json.JSONObject

/**
 * What OrderPresenter shows on OrderDetailCOFragment (create-order details step).
 */
interface OrderDetailView {
    fun showError(message: String?)

    fun hideProgress()

    fun onOrderNumberGenerated(orderNumber: String?)

    fun onClientBranchesFetched(areAddressFromValidation: Boolean, userResponse: ClientBranchesModel?, s: String?)

    fun onFormReceived(response: JSONObject?)

    fun onOrderResponse(response: OrderValidationResponse?)

    fun enableGenerateOrder()
}
