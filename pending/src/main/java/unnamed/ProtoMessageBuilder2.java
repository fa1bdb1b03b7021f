/*
 * Builder for the firebase_auth_api message type l, seeded with the value of l.B(), with one
 * setter that passes an int through l.C.
 */
package unnamed;

public final class ProtoMessageBuilder2 extends GeneratedMessageLiteBuilder<com.google.android.gms.internal.firebase_auth_api.l, ProtoMessageBuilder2> implements ProtoMessageView {
  private ProtoMessageBuilder2() {
    super(com.google.android.gms.internal.firebase_auth_api.l.B());
  }

  public final ProtoMessageBuilder2 setFlags(int value) {
    // After a build, copyOnWriteInternal runs before the write; clearing isBuilt means later
    // setters skip it until the next build.
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    com.google.android.gms.internal.firebase_auth_api.l.C((com.google.android.gms.internal.firebase_auth_api.l) instance, value);
    return this;
  }

  /**
   * Public constructor taking a marker; it seeds the builder exactly as the private one does.
   */
  public ProtoMessageBuilder2(ProtoMessageBuilderMarker marker) {
    super(com.google.android.gms.internal.firebase_auth_api.l.B());
  }
}
