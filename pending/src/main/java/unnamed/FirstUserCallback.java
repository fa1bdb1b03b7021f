/*
 * Callback that takes a users response and passes its first user, with the stored request, to the
 * manager's handler. It forwards every failure, and also a null or empty user list, to the
 * delegate as a failure.
 */
package unnamed;

import java.util.List;

public final class FirstUserCallback implements AuthCallback {

    public final SignInManager manager;
    public final AuthCallback delegate;
    public final AccessToken userRequest;

    public FirstUserCallback(SignInManager manager_, AuthCallback delegate_, AccessToken userRequest_) {
        this.manager = manager_;
        this.delegate = delegate_;
        this.userRequest = userRequest_;
    }

    @Override
    public final void onSuccess(Object result) {
        List<UserItem> userItems = ((UsersResponse) result).getUsers();
        // Users past index 0 are ignored.
        if (userItems == null || userItems.isEmpty()) delegate.onFailure("No users");
        else manager.handler.handleUser(userRequest, userItems.get(0));
    }

    @Override
    public final void onFailure(String error) {
        this.delegate.onFailure(error);
    }


}
