/*
 * Bridges an AuthCallback to a TaskCompleter: success wraps the AccessToken and requestId in new
 * UserPreferences and hands them, the completer and this callback to
 * AuthRepository.handleAccessToken, while failure turns the message into a Status set on the
 * completer.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class TaskCallback implements
    AuthCallback {

  public final TaskCompleter completer;
  public final String requestId;
  public final AuthRepository authRepository;
  public TaskCallback(AuthRepository authRepository, String requestId, TaskCompleter completer) {
    this.authRepository = authRepository;
    this.requestId = requestId;
    this.completer = completer;
  }

  @Override
  public final void onSuccess(Object authResponse) {
    // Any response that is not an AccessToken throws ClassCastException here.
    AccessToken accessToken = (AccessToken) authResponse;
    UserPreferences userPreferences = new UserPreferences();
    userPreferences.setToken(accessToken.getToken());
    userPreferences.setRequestId(requestId);
    AuthRepository.handleAccessToken(authRepository, completer, accessToken, userPreferences, this);
  }

  @Override
  public final void onFailure(String errorMessage) {
    Status status = StatusFactory.create(errorMessage);
    completer.setStatus(status);
  }
}
