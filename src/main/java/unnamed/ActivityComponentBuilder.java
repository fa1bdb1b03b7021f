package unnamed;

import com.norvalia.tracknext.ui.base.BaseActivity;

/**
 * Injects the fields that BaseActivity declares; implemented by the activity component.
 */
public interface ActivityComponentBuilder {
    void injectBaseActivity(BaseActivity activity);
}
