/*
 * An email credential that holds an email address and a password or email link, plus an ID token
 * and a flag. It can be copied, given a token from a user object, and written to a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EmailAuthCredential extends el {
    public static final Parcelable.Creator<EmailAuthCredential> CREATOR = new CredentialCreator();
    private String zza;
    private String zzd;
    private final String zzc;
    private String zzb;
    private boolean zze;

    public EmailAuthCredential(String email, String password, String emailLink, String idToken, boolean tokenSet) {
        this.zza = t84.f(email);
        // Rejects the case where both are empty or null. Either one alone is enough, so a
        // credential may hold both.
        if (TextUtils.isEmpty(password) && TextUtils.isEmpty(emailLink)) {
            throw new IllegalArgumentException("Cannot create an EmailAuthCredential without a password or emailLink.");
        }
        this.zzb = password;
        this.zzc = emailLink;
        this.zzd = idToken;
        this.zze = tokenSet;
    }

    @Override // unnamed.el
    public final el Z1() {
        // Builds a new instance from the current field values, including any token that g2 has
        // set.
        return new EmailAuthCredential(this.zza, this.zzb, this.zzc, this.zzd, this.zze);
    }

    @Override // unnamed.el
    public String Y1() {
        return "password";
    }

    public String a2() {
        // Password takes precedence, so when both are set this returns "password" even though h2()
        // is also true.
        if (!TextUtils.isEmpty(this.zzb)) {
            return "password";
        }
        return "emailLink";
    }

    public final String b2() {
        return this.zza;
    }

    public final String c2() {
        return this.zzb;
    }

    public final String d2() {
        return this.zzc;
    }

    public final boolean h2() {
        return !TextUtils.isEmpty(this.zzc);
    }

    public final String e2() {
        return this.zzd;
    }

    public final boolean f2() {
        return this.zze;
    }

    public final EmailAuthCredential g2(pk1 firebaseUser) {
        // Changes and returns this same instance rather than a copy, unlike Z1().
        this.zzd = firebaseUser.i2();
        this.zze = true;
        return this;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from qv4.a is passed to qv4.b only after all five fields are written, so every
        // field write must stay between these two calls.
        int a = qv4.a(parcel);
        qv4.v(parcel, 1, b2(), false);
        qv4.v(parcel, 2, c2(), false);
        qv4.v(parcel, 3, this.zzc, false);
        qv4.v(parcel, 4, e2(), false);
        qv4.c(parcel, 5, f2());
        qv4.b(parcel, a);
    }
}
