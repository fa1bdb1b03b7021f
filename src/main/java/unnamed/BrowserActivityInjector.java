package unnamed;

import com.norvalia.tracknext.ui.browser.BrowserActivity;

/**
 * Injector of BrowserActivity, the terms, privacy and link screen (cast from the activity component).
 */
public interface BrowserActivityInjector {
    void inject(BrowserActivity activity);
}
