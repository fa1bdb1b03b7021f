package unnamed;

/** The load/unload scanning screen as BarcodeScannerPresenter sees it. */
public interface BarcodeScannerMvpView {

    void showMessage(String message, boolean isToast);

    void showError(String message, boolean isToast, ErrorDialogCallback errorCallback);

    /** The shipment's locations and statuses were stored after a load/unload update. */
    void onShipmentUpdated(long shipmentId, long shipmentLocationId);
}
