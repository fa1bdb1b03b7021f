/*
 * Completes a TaskCompleter from a token request: transport errors become a Status error, error
 * responses an AuthError, and a successful response becomes a bearer AccessToken handed to
 * AuthRepository.storeAccessToken with the completer.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class TokenResultCallback implements AuthCallback {
  public final AuthRepository authClient;
  public final TaskCompleter taskSource;

  public TokenResultCallback(AuthRepository authClient, TaskCompleter taskSource) {
    this.authClient = authClient;
    this.taskSource = taskSource;
  }

  @Override public final void onError(String errorMessage) {
    Status status = StatusFactory.fromString(errorMessage);
    taskSource.setStatusError(status);
  }

  @Override public final void onSuccess(Object object) {
    // Assumes the result is a TokenResponse; anything else throws ClassCastException.
    TokenResponse response = (TokenResponse) object;

    if (response.isError()) {
      taskSource.setError(new AuthError(response.getErrorCode(), response.getErrorMessage(), null));
      // Returning here keeps an error response from storing any token.
      return;
    }

    Long expiresIn = response.getExpiresIn();
    AccessToken token =
        new AccessToken(response.getAccessToken(), response.getRefreshToken(), expiresIn, "Bearer");
    AuthRepository.storeAccessToken(authClient, token, null, null, Boolean.FALSE, null, taskSource, this);
  }
}
