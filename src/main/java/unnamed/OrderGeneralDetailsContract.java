package unnamed;

/**
 * Presenter of GeneralNewOrderDetailsFragment: accept, reject or relay a new order.
 */
public interface OrderGeneralDetailsContract {
    void rejectOrder(DeliveryResponse.ShipmentOrder selectedOrder, long clientRefId, String rejectionReason);

    void updateOrderStatus(DeliveryResponse.ShipmentOrder orderToBeRelayed, String status);

    void acceptOrder(DeliveryResponse.ShipmentOrder selectedOrderToAccept);
}
