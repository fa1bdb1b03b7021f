package unnamed

import com.norvalia.tracknext.dataSource.domain.CustomerOrderFormList

interface View2 {
    fun onOrderAdded(message: String, type: SnackbarHelper.MessageType, index: Int)

    fun showLoading()
    fun hideLoading()
    fun showEmpty()
    fun showOrderForms(orderFormsList: Map<Int, CustomerOrderFormList.DataBeanX>)
}
