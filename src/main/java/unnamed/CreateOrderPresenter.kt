package unnamed

/**
 * Presenter of CreateOrderActivity: builds the delivery leg of a pickup order, fills account
 * details into an order and sends the created orders.
 */
interface CreateOrderPresenter {
    fun createDeliverOrder(
        shipmentList: MutableList<OrderDetailRequest>?,
        pickupOrder: OrderDetailRequest?,
        accountDetails: AccountDetailsModel.DataBean?
    )

    fun sendCreateOrderRequest(requestList: MutableList<OrderDetailRequest>?)

    fun setAccountDetails(accountDetails: AccountDetailsModel.DataBean?, order: OrderDetailRequest?)
}
