package unnamed;

import com.norvalia.tracknext.ui.hotspots.activity.HotspotTabActivity;

/**
 * Fills the injectable fields of the given HotspotTabActivity instance.
 */
public interface HotspotTabActivityInjector {
    void inject(HotspotTabActivity instance);
}
