package unnamed;

import com.google.android.gms.internal.firebase_auth_api.f0;
import com.google.android.gms.internal.firebase_auth_api.y;
import com.google.android.gms.internal.firebase_auth_api.zzzw;

import java.security.GeneralSecurityException;

/**
 * Key manager that also builds ECIES public key data from a serialized key.
 * @param <PrimitiveT> Primitive type for public encryption primitive.
 * @param <KeyProtoT> Type for private key proto.
 * @param <PublicKeyProtoT> Type for public key proto.
 */
public final class EciesPublicKeyManager<PrimitiveT, KeyProtoT extends MessageLite, PublicKeyProtoT extends MessageLite>
    extends KeyManager<PrimitiveT, KeyProtoT> {
  private final KeyPairFactory<KeyProtoT, PublicKeyProtoT> keyPairFactory;
  private final KeyValidator<PublicKeyProtoT> publicKeyValidator;

  public EciesPublicKeyManager(
      KeyPairFactory<KeyProtoT, PublicKeyProtoT> keyPairFactory,
      KeyValidator<PublicKeyProtoT> publicKeyValidator,
      Class<PrimitiveT> primitiveClass) {
    super(keyPairFactory, primitiveClass);
    this.keyPairFactory = keyPairFactory;
    this.publicKeyValidator = publicKeyValidator;
  }

  /**
   * Parses serialized key data and checks it. It then repackages only the inner public key as
   * asymmetric public key data under the ECIES-AEAD-HKDF type URL.
   */
  public final f0 parseKey(BinaryPayload payload) throws GeneralSecurityException {
    try {
      final y pubKeyData = y.B(payload, ExtensionRegistryHolder.getDefault());
      // Both the outer data and the inner public key are validated before the builder is touched.
      // Invalid input never yields partial key data.
      Validation.requireValid(pubKeyData);
      MessageLite pubKey = pubKeyData.z();
      ((KeyValidator) publicKeyValidator).validate(pubKey);
      KeyDataBuilder builder = f0.B();
      builder.setIdToken("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey");
      builder.setPayload(pubKey.getPayload());
      builder.setProvider(ProviderInfo2.ASYMMETRIC_PUBLIC);
      return (f0) builder.build();
    } catch (zzzw e) {
      throw new GeneralSecurityException("expected serialized proto of type ", e);
    }
  }
}
