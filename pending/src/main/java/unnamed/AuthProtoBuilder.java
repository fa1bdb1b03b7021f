/*
 * Fluent builder over a generated message instance, whose three setters write a value, a
 * credential and a key through static methods of the message class. Before writing, each setter
 * that finds isBuilt set calls copyOnWrite and clears the flag, so the copy runs once until
 * isBuilt is set again.
 */
package unnamed;

public final class AuthProtoBuilder extends GeneratedBuilder<com.google.android.gms.internal.firebase_auth_api.j, AuthProtoBuilder> implements MessageLiteOrBuilder{
  private AuthProtoBuilder() {
    super(com.google.android.gms.internal.firebase_auth_api.j.E());
  }
  
  public final AuthProtoBuilder setValue(int value) {
    if(isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    com.google.android.gms.internal.firebase_auth_api.j.F((com.google.android.gms.internal.firebase_auth_api.j)instance, value);
    return this;
  }
  
  public final AuthProtoBuilder setCredential(com.google.android.gms.internal.firebase_auth_api.l credential) {
    if(isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    com.google.android.gms.internal.firebase_auth_api.j.G((com.google.android.gms.internal.firebase_auth_api.j)instance, credential);
    return this;
  }
  
  public final AuthProtoBuilder setKey(BinaryPayload key) {
    if(isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    com.google.android.gms.internal.firebase_auth_api.j.H((com.google.android.gms.internal.firebase_auth_api.j)instance, key);
    return this;
  }
  
  /**
   * Takes a marker that it ignores and calls the same superclass constructor as the private
   * constructor.
   */
  public AuthProtoBuilder(AuthProtoBuilderMarker marker) {
    super(com.google.android.gms.internal.firebase_auth_api.j.E());
  }
}
