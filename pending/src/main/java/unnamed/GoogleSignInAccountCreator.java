/*
 * Rebuilds a GoogleSignInAccount from a Parcel by walking numbered fields into local variables,
 * then passing all twelve values to the constructor at once. Fields are matched by number, not by
 * position, so their order in the parcel does not matter and any of them may be absent.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the bound that dataPosition is checked against below, so the loop stops at this
        // object's data.
        int end = SafeParcelReader.D(parcel);
        // A field missing from the parcel keeps its starting value here: null for the objects, 0
        // for expirationTime and version.
        String accountId = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        String id = null;
        String authCode = null;
        String serverAuthCode = null;
        ArrayList<Scope> grantedScopes = null;
        Uri phone = null;
        String obfuscatedIdentifier = null;
        long expirationTime = 0L;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.t(parcel);
            // The number derived from the header picks the target variable; a number seen twice
            // keeps the later value, because each case simply assigns.
            switch (SafeParcelReader.l(header)) {
                case 1:
                    version = SafeParcelReader.v(parcel, header);
                    continue;
                case 2:
                    accountId = SafeParcelReader.f(parcel, header);
                    continue;
                case 3:
                    idToken = SafeParcelReader.f(parcel, header);
                    continue;
                case 4:
                    email = SafeParcelReader.f(parcel, header);
                    continue;
                case 5:
                    displayName = SafeParcelReader.f(parcel, header);
                    continue;
                case 6:
                    phone = SafeParcelReader.e(parcel, header, Uri.CREATOR);
                    continue;
                case 7:
                    id = SafeParcelReader.f(parcel, header);
                    continue;
                case 8:
                    expirationTime = SafeParcelReader.y(parcel, header);
                    continue;
                case 9:
                    obfuscatedIdentifier = SafeParcelReader.f(parcel, header);
                    continue;
                case 10:
                    grantedScopes = SafeParcelReader.j(parcel, header, Scope.CREATOR);
                    continue;
                case 11:
                    authCode = SafeParcelReader.f(parcel, header);
                    continue;
                case 12:
                    serverAuthCode = SafeParcelReader.f(parcel, header);
                    continue;
                default:
                    // Numbers outside 1 to 12 land here and go to C with the header instead of
                    // being stored.
                    SafeParcelReader.C(parcel, header);
            }
        }
        // Runs once the position has reached end, before the object is built.
        SafeParcelReader.k(parcel, end);
        // Arguments follow field numbers 1 through 12 in order, so phone (6) sits between
        // displayName (5) and id (7).
        return new GoogleSignInAccount(version, accountId, idToken, email, displayName, phone, id, expirationTime, obfuscatedIdentifier, grantedScopes, authCode, serverAuthCode);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested length whose slots are all null.
        return new GoogleSignInAccount[size];
    }
}
