/*
 * Builder over a q message, started from q.B(), that adds int values to the message it holds.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.q;

public final class ProtoBuilder extends xz9<q, ProtoBuilder> implements ho6 {
    private ProtoBuilder() {
        super(q.B());
    }

    public final ProtoBuilder addValue(int i) {
        // When flag b is set, f() runs and the flag is cleared before the held message is changed.
        if (this.b) {
            f();
            this.b = false;
        }
        q.C((q) this.a, i);
        return this;
    }

    public ProtoBuilder(ProtoBuilderAccess access) {
        super(q.B());
    }
}
