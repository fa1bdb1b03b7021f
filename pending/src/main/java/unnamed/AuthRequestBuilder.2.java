/*
 * Fluent builder over an instance of class k from the firebase_auth_api package: both constructors
 * pass k.D() to the superclass, and each setter hands the current instance and its argument to a
 * static method of k, then returns this.
 */
package unnamed;

public final class AuthRequestBuilder extends GeneratedBuilder<com.google.android.gms.internal.firebase_auth_api.k, AuthRequestBuilder> implements ho6 {

    public AuthRequestBuilder(AuthBuilderAccess access) {
        super(com.google.android.gms.internal.firebase_auth_api.k.D());
    }

    public final AuthRequestBuilder setCredential(com.google.android.gms.internal.firebase_auth_api.l credential) {
        // When isBuilt is set, copyOnWrite runs and the flag is cleared before the write, so
        // back-to-back setters after one build copy only once.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        com.google.android.gms.internal.firebase_auth_api.k.E((com.google.android.gms.internal.firebase_auth_api.k) instance, credential);
        return this;
    }

    public final AuthRequestBuilder setVersion(int i) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        com.google.android.gms.internal.firebase_auth_api.k.F((com.google.android.gms.internal.firebase_auth_api.k) instance, i);
        return this;
    }

    private AuthRequestBuilder() {
        super(com.google.android.gms.internal.firebase_auth_api.k.D());
    }
}
