/*
 * Static helpers that pick an AuthProvider: one backed by an AuthSource, or one that always yields
 * a null token. The exception test treats a missing Firebase API and a missing signed-in user as
 * ignorable rather than as errors.
 */
package unnamed;

import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;

public abstract class AuthTaskFactory implements AuthProvider {
    public static boolean isIgnorableException(Exception e) {
        return isAuthUnavailable(e);
    }

    public static AuthProvider createTokenTask(AuthSource authSource) {
        return new AuthTaskWrapper(authSource);
    }

    public static AuthProvider createEmptyTask() {
        return new EmptyAuthTask();
    }

    /**
     * Both exception types count as "no token available". Any other exception, including null,
     * returns false.
     */
    public static boolean isAuthUnavailable(Exception exc) {
        return (exc instanceof FirebaseApiNotAvailableException) || (exc instanceof FirebaseNoSignedInUserException);
    }
}
