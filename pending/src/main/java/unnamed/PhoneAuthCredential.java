/*
 * Phone sign-in credential holding a phone number with a verification code, or session info with
 * an enrollment ID, or a temporary flag with either session info or a temporary proof. The
 * constructor checks these combinations, so every instance passes the same check, including those
 * made by clone() and the factory methods. It writes its seven fields into a Parcel in a fixed
 * numbered order and reports the provider string "phone".
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * An auth credential for phone sign-in.
 */
public class PhoneAuthCredential extends AuthCredential implements Cloneable {

  private String phoneNumber;
  private String verificationCode;
  private boolean temporary;
  private String sessionInfo;
  private boolean instantVerify;
  private String enrollmentId;
  private String temporaryProof;

  public static final Parcelable.Creator<PhoneAuthCredential> CREATOR =
      new PhoneAuthCredentialCreator();

  /**
   * Creates new PhoneAuthCredential using the SMS verification code.
   */
  public static PhoneAuthCredential fromVerificationCode(String verificationId, String code) {
    // Example: fromVerificationCode("id", "123456") fills the first two slots, so the third clause
    // of the constructor check passes; an empty code makes every clause fail.
    return new PhoneAuthCredential(verificationId, code, false, null, true, null, null);
  }

  /**
   * Creates new PhoneAuthCredential using sessionInfo and enrollmentId.
   */
  public static PhoneAuthCredential fromSessionInfo(String sessionInfo,
      String enrollmentId) {
    // Can pass only through the fourth clause, so both sessionInfo and enrollmentId must be
    // non-empty.
    return new PhoneAuthCredential(null, null, false, sessionInfo, true, enrollmentId, null);
  }

  public PhoneAuthCredential(
      String phoneNumber,
      String verificationCode,
      boolean temporary,
      String sessionInfo,
      boolean instantVerify,
      String enrollmentId,
      String temporaryProof) {
    // TextUtils.isEmpty treats null and "" alike. The check passes for a temporary credential with
    // exactly one of sessionInfo and temporaryProof. It also passes, temporary or not, for a phone
    // number with a code or for session info with an enrollment ID.
    Preconditions.checkArgument(
        (temporary && !TextUtils.isEmpty(sessionInfo) && TextUtils.isEmpty(temporaryProof))
            || (temporary && TextUtils.isEmpty(sessionInfo) && !TextUtils.isEmpty(temporaryProof))
            || (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(verificationCode))
            || (!TextUtils.isEmpty(sessionInfo) && !TextUtils.isEmpty(enrollmentId)),
        "Cannot create PhoneAuthCredential without either verificationProof, sessionInfo, "
            + "temporary proof, or enrollment ID.");
    this.phoneNumber = phoneNumber;
    this.verificationCode = verificationCode;
    this.temporary = temporary;
    this.sessionInfo = sessionInfo;
    this.instantVerify = instantVerify;
    this.enrollmentId = enrollmentId;
    this.temporaryProof = temporaryProof;
  }

  @Override
  public final PhoneAuthCredential clone() {
    // Copies through the constructor, so the check runs again, and reads the code through the
    // overridable getVerificationCode.
    return new PhoneAuthCredential(
        phoneNumber,
        getVerificationCode(),
        temporary,
        sessionInfo,
        instantVerify,
        enrollmentId,
        temporaryProof);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int versionCode = SafeParcelWriter.beginObjectHeader(dest);

    SafeParcelWriter.writeString(dest, 1, phoneNumber, false);
    SafeParcelWriter.writeString(dest, 2, getVerificationCode(), false);
    SafeParcelWriter.writeBoolean(dest, 3, temporary);
    SafeParcelWriter.writeString(dest, 4, sessionInfo, false);
    SafeParcelWriter.writeBoolean(dest, 5, instantVerify);
    SafeParcelWriter.writeString(dest, 6, enrollmentId, false);
    SafeParcelWriter.writeString(dest, 7, temporaryProof, false);

    SafeParcelWriter.finishObjectHeader(dest, versionCode);
  }

  @Override
  public String Y1() {
    return "phone";
  }

  @Override
  public final AuthCredential Z1() {
    return clone();
  }

  public String getVerificationCode() {
    return verificationCode;
  }

  public final String getPhoneNumber() {
    return phoneNumber;
  }

  public final String getSessionInfo() {
    return sessionInfo;
  }

  /**
   * Skips instant verification.
   */
  public final PhoneAuthCredential withoutInstantVerify(boolean instantVerify) {
    // Changes this instance and returns it rather than a copy, so every holder of the object sees
    // instantVerify become false.
    this.instantVerify = false;
    return this;
  }

  /**
   * Returns whether the credential represents an instant verification or not.
   */
  public final boolean isInstantVerify() {
    return instantVerify;
  }

  /**
   * Returns the enrollment ID.
   */
  public final String getEnrollmentId() {
    return enrollmentId;
  }
}
