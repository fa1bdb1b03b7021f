/*
 * Host calls made by the create-order step fragments: the toolbar title, back-stack and step
 * navigation, saving account details, checking order-number uniqueness, and handing over the
 * finished order model.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.dataSource.domain.ClientBranchesModel

/**
 * What the create-order steps (AccountDetailsFragment, OrderDetailCOFragment) ask of their host,
 * CreateOrderActivity.
 */
interface OrderCreateCallback {
    fun setToolbarTitle(title: String)

    fun onBackStackChanged(fragment: Fragment)

    fun saveAccountDetails(accountDetailsModel: AccountDetailsModel.DataBean?)

    /**
     * Answered synchronously as a Boolean.
     */
    fun isOrderNoUnique(orderNo: String): Boolean

    fun autoCreateDeliverOrder(data: ClientBranchesModel.DataBean?)

    fun navigateToNextStep(stepFragment: String)

    fun onOrderModelReady(orderModel: OrderDetailRequest?, isSelfAssign: Boolean, isDeliveryLeg: Boolean)
}
