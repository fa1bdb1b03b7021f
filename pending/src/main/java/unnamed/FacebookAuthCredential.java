/*
 * Credential holding one access token. It copies itself by token, writes the token as field 1 of a
 * parcel, and builds a request item that carries the token, provider id and tenant.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Credential holding a Facebook access token.
 */
public class FacebookAuthCredential extends AuthCredential {

  public static final Parcelable.Creator<FacebookAuthCredential> CREATOR =
      new FacebookAuthCredentialCreator();

  private final String token;

  /**
   * Creates a Facebook credential.
   *
   * @param token Facebook access token.
   */
  public FacebookAuthCredential(String token) {
    this.token = Checks.checkNotEmpty(token);
  }

  public static ParcelItem createRequest(
      FacebookAuthCredential credential, String tenantId) {
    Checks.checkNotNull(credential);
    // The token fills the second slot and the provider id the third; every other field except the
    // tenant id is null.
    return new ParcelItem(
        null,
        credential.token,
        credential.getProviderId(),
        null,
        null,
        null,
        tenantId,
        null,
        null);
  }

  @Override
  public final AuthCredential copy() {
    return new FacebookAuthCredential(this.token);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    // The token is written as field 1 inside an object header, whose length finishObjectHeader
    // fills in once the fields are written.
    SafeParcelWriter.writeString(parcel, 1, token, false);
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }

  @Override
  public String getProviderId() {
    return "facebook.com";
  }
}
