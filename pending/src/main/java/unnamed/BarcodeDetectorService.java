/*
 * Android binder-style interface with one call, detect, which may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface BarcodeDetectorService extends IInterface {
    DetectionResult detect(ParcelRequest context, DetectionOptions options) throws RemoteException;
}
