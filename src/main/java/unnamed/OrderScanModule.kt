package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.common.barcode.barcodeScanner.BarcodeScannerActivity
import com.norvalia.tracknext.ui.orderScan.OrderScanActivity
import dagger.Module
import dagger.Provides

/**
 * The order scan screens' bindings: OrderScanActivity as its presenter's view (ManifestView), and the camera scanner
 * (BarcodeScannerActivity) as the view of its presenter, BarcodeScannerPresenter.
 */
@Module
object OrderScanModule {
    @Provides
    fun provideManifestView(activity: Activity): ManifestView = activity as OrderScanActivity

    @Provides
    fun provideBarcodeScannerView(activity: BarcodeScannerActivity): BarcodeScannerView = activity

    @Provides
    fun provideBarcodeScannerContract(presenter: BarcodeScannerPresenter): BarcodeScannerContract = presenter
}
