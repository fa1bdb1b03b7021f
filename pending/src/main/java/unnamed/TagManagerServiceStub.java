/*
 * Binder server stub for the tag manager service interface. dispatchTransaction reads each
 * transaction code's arguments from the incoming Parcel in a fixed order, calls the matching
 * interface method that a subclass implements, and then writes an empty no-exception reply.
 * asInterface is the client-side counterpart: it returns the local object when the binder belongs
 * to this process and otherwise wraps the binder in a proxy. Both sides look up the same
 * descriptor string.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class TagManagerServiceStub extends BinderStub implements AppMeasurementProxy {
    public TagManagerServiceStub() {
        super("com.google.android.gms.tagmanager.internal.ITagManagerService");
    }

    public static AppMeasurementProxy asInterface(IBinder binder) {
        // A null binder gives a null interface rather than a proxy.
        if (binder == null) return null;
        IInterface iface = binder.queryLocalInterface("com.google.android.gms.tagmanager.internal.ITagManagerService");
        return (iface instanceof AppMeasurementProxy)
                ? (AppMeasurementProxy) iface
                : new TagManagerServiceProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        // Each case reads its fields in the same order the caller wrote them; reading out of order
        // would shift every later value.
        switch (code) {
            case 1: {
                String eventName = in.readString();
                String categoryId = in.readString();
                String gtmPath = in.readString();

                onUserEvent(eventName, categoryId, gtmPath);
                break;
            }
            case 2: {
                String containerId = in.readString();
                String cacheKey = in.readString();
                String resourceKey = in.readString();
                // The callback arrives as a binder that may be null, in which case the handler
                // receives a null callback.
                IBinder binder = in.readStrongBinder();
                TagManagerLoadContainerCallback callback;
                if (binder == null) {
                    callback = null;
                } else {
                    // Same local-or-proxy choice as asInterface, applied to the callback's own
                    // descriptor.
                    IInterface callbackIface = binder.queryLocalInterface("com.google.android.gms.tagmanager.internal.ITagManagerLoadContainerCallback");
                    callback = callbackIface instanceof TagManagerLoadContainerCallback
                            ? (TagManagerLoadContainerCallback) callbackIface
                            : new TagManagerLoadContainerCallbackProxy(binder);
                }

                registerCallback(containerId, cacheKey, resourceKey, callback);
                break;
            }
            case 3: {
                onConnected();
                break;
            }

            case 101: {
                String serverEventName = in.readString();
                Bundle bundle = ParcelUtil3.readParcelable(in, Bundle.CREATOR);
                String clientId = in.readString();
                long clientTimestampMillis = in.readLong();
                // The boolean is read after the long, matching its write position.
                boolean isBeforeExternalCallback = ParcelUtil3.readBoolean(in);

                logEventWithBundle(serverEventName, bundle, clientId, clientTimestampMillis, isBeforeExternalCallback);
                break;
            }
            case 102: {
                disconnect();
                break;
            }
            // Unknown codes return false without writing any reply.
            default:
                return false;
        }
        // A reply header is written only for handled codes, so the caller can read the reply
        // without seeing an exception.
        out.writeNoException();
        return true;
    }
}
