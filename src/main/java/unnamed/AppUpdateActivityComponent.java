package unnamed;

import com.norvalia.tracknext.ui.appupdate.AppUpdateActivity;

/**
 * Fills the injectable fields of the given AppUpdateActivity instance.
 */
public interface AppUpdateActivityComponent {
    void inject(AppUpdateActivity instance);
}
