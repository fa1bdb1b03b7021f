package unnamed;

/**
 * OrderScanActivity's callbacks beyond ManifestView: a tap on a scanned row (OrderScanDataAdapter)
 * and the loading state.
 */
public interface ScanResultView {
    void onItemCheckChanged(int position);

    void showLoading();
}
