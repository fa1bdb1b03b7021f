package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeScannerPresenter
import dagger.Module
import dagger.Provides

/** The scanner screen's (BarcodeActivity) bindings: its presenter and the screen as the presenter's view. */
@Module
object BarcodeActivityModule {
    @Provides
    fun provideBarcodeScannerView(activity: Activity): BarcodeScannerMvpView = activity as BarcodeActivity

    @Provides
    fun provideBarcodeScannerPresenter(presenter: BarcodeScannerPresenter): BarcodeScannerMvpPresenter = presenter
}
