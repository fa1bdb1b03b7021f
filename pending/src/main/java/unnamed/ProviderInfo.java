/*
 * Parcelable value holding a provider id, a token, and an int, written to a parcel as numbered
 * fields 1 to 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProviderInfo extends z1 {
    public static final Parcelable.Creator<ProviderInfo> CREATOR = new ProviderInfoCreator();
    private final int expiry;
    private final String providerId;
    private final String token;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from qv4.a is passed back to qv4.b after all three fields are written, in
        // order 1, 2, 3.
        int header = qv4.a(parcel);
        qv4.v(parcel, 1, this.providerId, false);
        qv4.v(parcel, 2, this.token, false);
        qv4.n(parcel, 3, this.expiry);
        qv4.b(parcel, header);
    }

    public ProviderInfo(String str, String str2, int i) {
        this.providerId = str;
        this.token = str2;
        this.expiry = i;
    }
}
