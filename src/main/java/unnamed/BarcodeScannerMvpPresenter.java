package unnamed;

import java.util.List;

import org.json.JSONArray;

/** What the load/unload scanning screen asks of BarcodeScannerPresenter. */
public interface BarcodeScannerMvpPresenter {

    void updateLoadUnloadOrders(JSONArray jsonRequest, long orderId, ErrorDialogCallback errorCallback, String mode, String locationType);

    boolean updateBarcode(List<LoadUnloadBarcodeEntity> barcode);
}
