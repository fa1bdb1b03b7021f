/*
 * A Dagger module that exposes the injected Activity as BarcodeScannerActivity by casting it. Any
 * other activity throws ClassCastException.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.common.barcode.barcodeScanner.BarcodeScannerActivity
import dagger.Module
import dagger.Provides

@Module
object BarcodeScannerActivityModule {

    @Provides
    fun provideBarcodeScannerActivity(activity: Activity): BarcodeScannerActivity {
        return activity as BarcodeScannerActivity
    }
}
