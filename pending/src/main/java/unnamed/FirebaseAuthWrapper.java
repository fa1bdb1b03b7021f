/*
 * Subclass of FirebaseAuth that passes the given app context straight to its constructor.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthWrapper extends FirebaseAuth {
    public FirebaseAuthWrapper(AppContext firebaseApp) {
        super(firebaseApp);
    }
}
