/*
 * Handles the result of a users request. On success with at least one user, it continues through
 * AuthRepository.continueWithUser with the first user and the collaborators fixed at construction.
 * A null or empty list, or a failure, goes to the error callback instead.
 */
package unnamed;

import java.util.List;

public final class UsersCallback implements AuthCallback {
   public final AuthRepository authRepository;
   public final ErrorHandler2 errorCallback;
   public final TaskCompleter taskCompleter;
   public final AccessToken accessToken;
   public final UserPreferences userPreferences;

   @Override
   public final void onFailure(String message) {
      this.errorCallback.onError(message);
   }

   public UsersCallback(AuthRepository authRepository, ErrorHandler2 errorCallback, TaskCompleter taskCompleter, AccessToken accessToken, UserPreferences userPreferences) {
      this.authRepository = authRepository;
      this.errorCallback = errorCallback;
      this.taskCompleter = taskCompleter;
      this.accessToken = accessToken;
      this.userPreferences = userPreferences;
   }

   @Override
   public final void onSuccess(Object result) {
      // The result must be a UsersResponse; any other type throws ClassCastException here.
      List<UserItem> users = ((UsersResponse)result).getUsers();
      if(users != null && !users.isEmpty()) {
         // Only index 0 is used, and any further users are ignored.
         AuthRepository.continueWithUser(this.authRepository, this.taskCompleter, this.accessToken, users.get(0), this.userPreferences, this.errorCallback);
      } else {
         this.errorCallback.onError("No users");
      }
   }
}
