/*
 * Adapter for a proto key type: it parses key formats from bytes and builds new keys. validate
 * accepts every format without checks.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.r0;
import com.google.android.gms.internal.firebase_auth_api.s0;

public final class ProtoTypeAdapter extends AbstractProtoAdapter {

  public final AdapterFactory factory;

  public ProtoTypeAdapter(AdapterFactory factory, Class protoClazz) {
    super(protoClazz);
    this.factory = factory;
  }

  @Override
  public final void validate(ProtoMessage protoTypeMessage) {
    // Nothing to validate for this key format.
  }

  @Override
  public final ProtoMessage parseFrom(BinaryPayload payload) {
    return s0.y(payload, ProtoExtensionRegistry.getInstance());
  }

  @Override
  public final Object createDefault(ProtoMessage keyFormat) {
    KeyBuilder builder = r0.B();
    builder.setFlags(0);
    // The key format argument is ignored; each call sets flags to 0 and draws 32 fresh random
    // bytes as the payload.
    builder.setPayload(BinaryPayload.copyFrom(SecureRandoms.generateRandomBytes(32)));
    return (r0) builder.build();
  }

}
