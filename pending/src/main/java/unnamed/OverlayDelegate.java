/*
 * Wraps a remote overlay interface behind plain methods. Each call is forwarded to the delegate,
 * and any RemoteException is rethrown as the unchecked RuntimeRemoteException. Tag objects pass
 * through tr3.m4 when set and tr3.l4 when read. Equality and hashing come from the remote object,
 * so two wrappers around the same remote compare equal.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class OverlayDelegate
{
    private final IRemoteOverlay delegate;
    
    public final Object getTag() {
        try {
            return tr3.l4(this.delegate.getObjectWrapper());
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }
    
    public final void setColor(int color) {
        try {
            this.delegate.setColor(color);
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }
    
    public final void setZIndex(float width) {
        try {
            this.delegate.setWidth(width);
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }
    
    public final void setTag(final Object o) {
        try {
            this.delegate.setObjectWrapper(tr3.m4(o));
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        // A null argument or any other type is unequal without a remote call.
        if (!(o instanceof OverlayDelegate)) {
            return false;
        }
        try {
            // Equality is decided by the remote side through isSameRemote, not by comparing the
            // wrapper references.
            return this.delegate.isSameRemote(((OverlayDelegate)o).delegate);
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }
    
    @Override
    public final int hashCode() {
        try {
            // Both hashCode and equals cross the remote boundary and can throw
            // RuntimeRemoteException, so lookups in hash collections can fail at run time.
            return this.delegate.getId();
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }
    
    public OverlayDelegate(final IRemoteOverlay iRemoteOverlay) {
        super();
        this.delegate = Preconditions3.checkNotNull(iRemoteOverlay);
    }
}
