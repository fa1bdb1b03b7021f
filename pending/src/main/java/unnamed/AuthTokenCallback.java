/*
 * Completes a pending auth task from a token response.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class AuthTokenCallback implements AuthCallback {
    public final AuthRepository authRepository;
    public final TaskCompleter completer;

    @Override
    public final void onFailure(String s) {
        // A failure string is turned into a Status and set on the completer.
        Status status = StatusFactory.toStatus(s);
        completer.setStatus(status);
    }

    public AuthTokenCallback(AuthRepository authRepository, TaskCompleter completer) {
        this.authRepository = authRepository;
        this.completer = completer;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast fails with a ClassCastException if the object is not a TokenResponse.
        TokenResponse response = (TokenResponse) obj;
        // An error response completes the task with an AuthError built from its code and message,
        // and stops there.
        if (response.hasError()) {
            AuthError error = new AuthError(response.getErrorCode(), response.getErrorMessage(), null);
            completer.setError(error);
            return;
        }

        // Otherwise the access token, type and expiry are packed with a fixed "Bearer" and sent to
        // AuthRepository.authenticate, together with the refresh token, the completer and this
        // callback.
        TokenInfo info = new TokenInfo(response.getAccessToken(), response.getTokenType(), response.getExpiresIn(), "Bearer");
        AuthRepository.authenticate(authRepository, info, null, null, response.getRefreshToken(), null, completer, this);
    }
}
