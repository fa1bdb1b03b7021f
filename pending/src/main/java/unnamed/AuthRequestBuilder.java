/*
 * Builds a message of type f0 through a fluent builder: each setter passes this.instance and one
 * value to a static f0 method and returns this for chaining, and both constructors start from
 * f0.D().
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.f0;

public final class AuthRequestBuilder extends GeneratedMessageLiteBuilder<f0, AuthRequestBuilder> implements ho6 {
    private AuthRequestBuilder() {
        super(f0.D());
    }

    public final AuthRequestBuilder setIdToken(String str) {
        // When isBuilt is set, copyOnWrite runs and the flag is cleared before the instance
        // changes; the same guard repeats in every setter.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        f0.E((f0) this.instance, str);
        return this;
    }

    public final AuthRequestBuilder setPayload(BinaryPayload binaryPayload) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        f0.F((f0) this.instance, binaryPayload);
        return this;
    }

    public final AuthRequestBuilder setProvider(ProviderInfo2 providerInfo2) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        f0.G((f0) this.instance, providerInfo2);
        return this;
    }

    /**
     * The registry argument is not read.
     */
    public AuthRequestBuilder(ExtensionRegistry2 extensionRegistry2) {
        super(f0.D());
    }
}
