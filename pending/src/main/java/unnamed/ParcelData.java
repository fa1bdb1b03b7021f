/*
 * Holds ten account fields and flattens them into a Parcel as one tagged object. Each field is
 * written under a fixed numeric id from 1 to 10, and the ids follow the constructor's argument
 * order. Rebuilding an instance goes through CREATOR, which has to map the same ids back to the
 * same fields and types.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelData extends AbstractParcelable {
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The returned position marks where the object header starts. finishObjectHeader uses it to
    // write the total size once every field is in, so these two calls must bracket all the field
    // writes.
    int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel,1, this.getDisplayName(),false);
    SafeParcelWriter.writeString(parcel, 2, this.getEmail(), false);
    SafeParcelWriter.writeString(parcel, 3, this.photoUrl, false);
    SafeParcelWriter.writeString(parcel, 4, this.getAccountId(), false);
    SafeParcelWriter.writeBoolean(parcel, 5, this.isVerified());
    SafeParcelWriter.writeString(parcel, 6, this.getRegion(), false);
    SafeParcelWriter.writeBoolean(parcel, 7, this.isActive());
    SafeParcelWriter.writeString(parcel, 8, this.token, false);
    // The only int field, id 9; ids 5 and 7 are the two booleans and every other id is a string.
    SafeParcelWriter.writeInt(parcel, 9, this.version);
    SafeParcelWriter.writeString(parcel, 10, this.locale, false);
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }

  private final String displayName;
  private final String email;
  private final String accountId;
  private final String photoUrl;
  private final String region;
  private final boolean verified;
  private final boolean active;
  /**
   * Unlike the fields above, token, version and locale are not final, but nothing in this class
   * changes them after construction.
   */
  private String token;
  private int version;
  private String locale;

  /**
   * Argument order matches the parcel ids. For example, displayName is id 1, photoUrl is id 3,
   * accountId is id 4 and locale is id 10. No argument is checked, so any of the strings may be
   * null.
   */
  public ParcelData(String displayName, String email, String photoUrl, String accountId, boolean verified, String region, boolean active, String token, int version, String locale) {
    this.displayName = displayName;
    this.email = email;
    this.photoUrl = photoUrl;
    this.accountId = accountId;
    this.verified = verified;
    this.region = region;
    this.active = active;
    this.token = token;
    this.version = version;
    this.locale = locale;
  }

  public boolean isActive() {
    return this.active;
  }

  public boolean isVerified() {
    return this.verified;
  }

  public String getRegion() {
    return this.region;
  }

  public String getAccountId() {
    return this.accountId;
  }

  public String getEmail() {
    return this.email;
  }

  public String getDisplayName() {
    return this.displayName;
  }

  public final String getPhotoUrl() {
    return this.photoUrl;
  }

  public final String getToken() {
    return this.token;
  }

  public final int getVersion() {
    return this.version;
  }

  public final String getLocale() { return this.locale;}
  /**
   * The platform calls this creator to rebuild instances from a Parcel. It has to read ids 1 to 10
   * with the types written in writeToParcel.
   */
  public static final Parcelable.Creator<ParcelData> CREATOR = new ParcelDataCreator();
}
