/*
 * Setters for session state inherited from Context2: the session key, the session id and the
 * credentials.
 */
package unnamed;

public class SecureSession extends Context2 {

    public synchronized void setSessionKey(AppContext appContext) {
        this.sessionKey = appContext;
    }

    public synchronized void setSessionId(String sessionId) {
        // The id may only be set while ensureModifiable passes. A null or empty id is then refused
        // with IllegalArgumentException, and the old value is kept.
        ensureModifiable();
        if (sessionId == null || sessionId.isEmpty()) {
            throw new IllegalArgumentException("Session identifier is not allowed to be empty or null!");
        }
        this.sessionId = sessionId;
    }

    public void setCredentials(AuthProvider credentials) {
        this.credentials = credentials;
    }
}
