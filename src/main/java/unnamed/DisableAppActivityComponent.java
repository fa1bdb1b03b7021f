package unnamed;

import com.norvalia.tracknext.ui.disableApp.DisableAppActivity;

/**
 * Fills the injectable fields of the given DisableAppActivity instance.
 */
public interface DisableAppActivityComponent {
    void inject(DisableAppActivity instance);
}
