/*
 * Fluent builder for r0 messages that starts from r0.C(). Each setter writes into the held
 * instance through a static r0 mutator and returns this for chaining.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.r0;

public final class ProtoRequestBuilder
        extends GeneratedBuilder<r0, ProtoRequestBuilder>
        implements ProtoRequestMarker {
    private ProtoRequestBuilder() {
        super(r0.C());
    }

    public final ProtoRequestBuilder setFlags(int flags) {
        // If the builder is marked built, copyIfBuilt runs and built is cleared before the write;
        // setPayload follows the same order.
        if (built) {
            copyIfBuilt();
            built = false;
        }
        r0.D((r0) instance, flags);
        return this;
    }

    public final ProtoRequestBuilder setPayload(BinaryPayload payload) {
        if (built) {
            copyIfBuilt();
            built = false;
        }
        r0.E((r0) instance, payload);
        return this;
    }

    public ProtoRequestBuilder(ProtoRequestBuilderAccess access) {
        super(r0.C());
    }

}
