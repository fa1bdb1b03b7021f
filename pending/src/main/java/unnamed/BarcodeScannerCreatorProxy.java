/*
 * Binder proxy that sends calls over the given IBinder under a fixed interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class BarcodeScannerCreatorProxy extends BinderProxyBase implements BarcodeScannerService {
    public BarcodeScannerCreatorProxy(IBinder impl) {
        super(impl, "com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
    }
}
