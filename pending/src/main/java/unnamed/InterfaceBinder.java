/*
 * A Binder that serves as its own IInterface, so asBinder returns this.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class InterfaceBinder extends Binder implements IInterface {
    public final IBinder asBinder() {
        return this;
    }
}
