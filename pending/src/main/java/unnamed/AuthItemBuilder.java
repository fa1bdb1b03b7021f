/*
 * Builds a w message by appending x items one at a time through addAuthItem, which returns the
 * builder for chaining; the superclass starts from the result of w.B().
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.w;
import com.google.android.gms.internal.firebase_auth_api.x;

public final class AuthItemBuilder extends GeneratedMessageLiteBuilder<w, AuthItemBuilder> implements MessageLiteOrBuilder {
    private AuthItemBuilder() {
        super(w.B());
    }

    public final AuthItemBuilder addAuthItem(x authItem) {
        // After a build, copyOnWrite runs and isBuilt is cleared before the first change, so the
        // next add works on a fresh instance.
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        w.C((w) this.instance, authItem);
        return this;
    }

    public AuthItemBuilder(BuilderToken token) {
        super(w.B());
    }
}
