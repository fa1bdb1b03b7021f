/*
 * Dagger module that supplies a ResetPasswordPresenter wherever a BaseViewModel is requested.
 */
package unnamed;

import com.norvalia.tracknext.ui.passwordReset.ResetPasswordPresenter;

import dagger.Binds;

@dagger.Module
public abstract class ResetPasswordModule {
    private ResetPasswordModule() {
    }

    @Binds
    public abstract BaseViewModel bindResetPasswordPresenter(ResetPasswordPresenter resetPasswordPresenter);
}
