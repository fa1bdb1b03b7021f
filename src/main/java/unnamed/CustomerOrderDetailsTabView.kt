/*
 * Callbacks through which the tab activity shows indexed messages, toggles a no-network view and
 * receives its customer forms keyed by an integer, possibly null.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.CustomerOrderFormList

/**
 * View of CustomerOrderDetailsTabActivity, as CustomerOrderFormPresenter drives it.
 */
interface CustomerOrderDetailsTabView {
    fun showMessage(message: String, type: SnackbarHelper.MessageType, index: Int)

    fun showNoNetworkView()
    fun hideNoNetworkView()
    fun dismissMessage()
    fun setCustomerForms(formsMap: Map<Int, CustomerOrderFormList.DataBeanX>?)
}
