package unnamed

import com.norvalia.tracknext.dataSource.domain.response.UserResponse

/**
 * Presenter contract of OrderDetailCOFragment (create-order details step), implemented by
 * OrderPresenter.
 */
interface SignatureView {


    fun setLoading(loading: Boolean)
    fun hideSheet(): Unit?
    fun getUser(): UserResponse?
    fun showResult(fromClientBranch: Boolean, clientBranch: String?, clientBranchId: Int)
    fun isOnline(): Boolean
    fun retry(): Unit?
    fun submitOrder(orderNo: String?, orderType: String?)
}
