/*
 * Credential holding an identifier under a fixed authority string. It can be copied, written to a
 * parcel as field 1, or combined with a server auth code into a ParcelItem.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayGamesIdentifier extends AuthCredential {

  public static final Parcelable.Creator<PlayGamesIdentifier> CREATOR =
      new StringValueCreator();
  
  private final String identifier;

  public PlayGamesIdentifier(String identifier) {
    this.identifier = Preconditions3.checkNotEmpty(identifier);
  }

  @Override
  public String getAuthority() {
    return "playgames.google.com";
  }

  @Override
  public final AuthCredential copy() {
    return new PlayGamesIdentifier(this.identifier);
  }

  public static ParcelItem createResult(PlayGamesIdentifier credential, String serverAuthCode) {
    Preconditions3.checkNotNull(credential);
    // Only the authority, the identifier and the server auth code are filled in; every other
    // ParcelItem argument is null.
    return new ParcelItem(null, null, credential.getAuthority(), null, null,
            credential.identifier, serverAuthCode, null, null);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int begin = SafeParcelWriter.beginObjectHeader(dest);
    // Writes the identifier as field 1 inside the object header started just above.
    SafeParcelWriter.writeString(dest, 1, this.identifier, false);
    SafeParcelWriter.finishObjectHeader(dest, begin);
  }
}
