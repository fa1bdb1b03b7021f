package unnamed;

import com.norvalia.tracknext.ui.updatePassword.UpdatePasswordActivity;

/**
 * Fills the injectable fields of the given UpdatePasswordActivity instance.
 */
public interface UpdatePasswordComponent {
    void inject(UpdatePasswordActivity instance);
}
