/*
 * A builder for generated lite messages whose first type argument is u, also typed as
 * AuthProtoOrBuilder; both constructors seed the superclass with u.z().
 */
package unnamed;

public final class FirebaseAuthProtoBuilder extends GeneratedMessageLiteBuilder<com.google.android.gms.internal.firebase_auth_api.u, FirebaseAuthProtoBuilder> implements AuthProtoOrBuilder {
    public FirebaseAuthProtoBuilder(AuthProtoBuilderOwner owner) {
        super(com.google.android.gms.internal.firebase_auth_api.u.z());
    }

    private FirebaseAuthProtoBuilder() {
        super(com.google.android.gms.internal.firebase_auth_api.u.z());
    }
}
