/*
 * Immutable record of profile details that writes itself to a Parcel as numbered SafeParcelable
 * fields, with CREATOR, a ProfileInfoCreator, rebuilding it. Fields are set once in the
 * constructor and read through getters.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProfileInfo extends AbstractSafeParcelable {
   /**
    * Android looks up this static field by name to recreate instances from a parcel.
    */
   public static final Parcelable.Creator<ProfileInfo> CREATOR = new ProfileInfoCreator();
   private final String ownerId;
   private final String displayName;
   private final String email;
   private final long expiresAt;
   private final boolean verified;
   private final boolean enabled;
   private final String avatarUrl;
   private final String profileUrl;
   private final boolean active;

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // The returned start position must be passed to finishObjectHeader, so these two calls
      // bracket every field write.
      int headerStart = SafeParcelWriter.beginObjectHeader(dest);
      // Field ids 1 to 9 label each value in the parcel; the reading side matches on these ids, so
      // an id must not be renumbered or reused for another field.
      SafeParcelWriter.writeString(dest, 1, this.ownerId, false);
      SafeParcelWriter.writeString(dest, 2, this.displayName, false);
      SafeParcelWriter.writeString(dest, 3, this.email, false);
      SafeParcelWriter.writeLong(dest, 4, this.expiresAt);
      SafeParcelWriter.writeBoolean(dest, 5, this.verified);
      SafeParcelWriter.writeBoolean(dest, 6, this.enabled);
      SafeParcelWriter.writeString(dest, 7, this.avatarUrl, false);
      SafeParcelWriter.writeString(dest, 8, this.profileUrl, false);
      SafeParcelWriter.writeBoolean(dest, 9, this.active);
      SafeParcelWriter.finishObjectHeader(dest, headerStart);
   }

   /**
    * Arguments follow the same order as field ids 1 to 9.
    */
   public ProfileInfo(String ownerId, String displayName, String email, long expiresAt, boolean verified,
                      boolean enabled, String avatarUrl, String profileUrl, boolean active) {
      this.ownerId = ownerId;
      this.displayName = displayName;
      this.email = email;
      this.expiresAt = expiresAt;
      this.verified = verified;
      this.enabled = enabled;
      this.avatarUrl = avatarUrl;
      this.profileUrl = profileUrl;
      this.active = active;
   }

   public final String getDisplayName() {
      return this.displayName;
   }

   public final String getEmail() {
      return this.email;
   }

   public final long getExpiresAt() {
      return this.expiresAt;
   }

   public final boolean isVerified() {
      return this.verified;
   }

   public final String getAvatarUrl() {
      return this.avatarUrl;
   }

   public final String getProfileUrl() {
      return this.profileUrl;
   }

   public final boolean isActive() {
      return this.active;
   }

   public final String getOwnerId() {
      return this.ownerId;
   }
}
