package unnamed;

import com.norvalia.tracknext.ui.profile.ProfileActivity;

/**
 * Fills the injectable fields of the given ProfileActivity instance.
 */
public interface ProfileInjector {
    void inject(ProfileActivity instance);
}
