/*
 * Turns an IBinder into an IRemoteOverlay. A null binder gives null, and a local object registered
 * under the polygon delegate descriptor is returned directly. Anything else is wrapped in a new
 * PolygonDelegateProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PolygonDelegateStub extends BinderStub4 implements IRemoteOverlay {
    public static IRemoteOverlay asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
        if (queryLocalInterface instanceof IRemoteOverlay) {
            return (IRemoteOverlay) queryLocalInterface;
        }
        return new PolygonDelegateProxy(iBinder);
    }

    protected PolygonDelegateStub() {
        super(null);
    }
}
