package unnamed;

public final class AuthProtoBuilder2 extends GeneratedBuilder<com.google.android.gms.internal.firebase_auth_api.p0, AuthProtoBuilder2> implements ho6 {
    /**
     * Kept private; other code uses the access constructor below.
     */
    private AuthProtoBuilder2() {
        super(com.google.android.gms.internal.firebase_auth_api.p0.C());
    }

    // The parameter only marks this as the access constructor.
    public AuthProtoBuilder2(AuthProtoBuilderAccess access) {
        // Starts from the same default message as the private constructor.
        super(com.google.android.gms.internal.firebase_auth_api.p0.C());
    }
}
