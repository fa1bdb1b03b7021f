/*
 * Manages keys of the ECIES AEAD HKDF public key type URL. It passes z.class and an
 * EciesPrimitiveFactory for EncryptPrimitive to KeyManagerBase, parses serialized bytes with z.C,
 * and checks each parsed key's version and ECIES parameters before use.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.z;

import java.security.GeneralSecurityException;

public final class EciesPublicKeyManager extends KeyManagerBase {
    public EciesPublicKeyManager() {
        super(z.class, new EciesPrimitiveFactory(EncryptPrimitive.class));
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey";
    }

    @Override
    public final ProviderInfo2 getMaterialType() {
        return ProviderInfo2.ASYMMETRIC_PUBLIC;
    }

    @Override
    public final go6 parseKey(BinaryPayload binaryPayload) {
        return z.C(binaryPayload, pz9.a());
    }

    @Override
    public final void validateKey(go6 messageLite) throws GeneralSecurityException {
        z eciesAeadHkdfPublicKey = (z) messageLite;
        // Either check may throw GeneralSecurityException, which propagates to the caller of
        // validateKey.
        KeyValidators.checkVersion(eciesAeadHkdfPublicKey.y(), 0);
        EciesParamsValidator.validate(eciesAeadHkdfPublicKey.z());
    }
}
