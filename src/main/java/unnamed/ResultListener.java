/*
 * Callback with one method that receives a ShipmentLocationBean result.
 */
package unnamed;

public interface ResultListener {
    void onResult(ShipmentLocationBean shipmentBean);
}
