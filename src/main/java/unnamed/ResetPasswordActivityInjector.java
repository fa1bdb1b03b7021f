package unnamed;

import com.norvalia.tracknext.ui.passwordReset.ResetPasswordActivity;

/**
 * Fills the injectable fields of the given ResetPasswordActivity instance.
 */
public interface ResetPasswordActivityInjector {
    void inject(ResetPasswordActivity instance);
}
