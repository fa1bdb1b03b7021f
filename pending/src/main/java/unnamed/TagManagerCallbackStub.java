/*
 * Binder stub under the tag manager load-container callback descriptor that accepts only
 * transaction code 1, unpacking a value then a string into onContainerLoaded; other codes return
 * false.
 */
package unnamed;

import android.os.Parcel;

public abstract class TagManagerCallbackStub extends BinderStub implements TagManagerLoadContainerCallback {
    public TagManagerCallbackStub() {
        super("com.google.android.gms.tagmanager.internal.ITagManagerLoadContainerCallback");
    }

    @Override // unnamed.BinderStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        onContainerLoaded(ParcelUtil3.readValue(data), data.readString());
        return true;
    }
}
