/*
 * Contract for injecting dependencies into a SettingsActivity instance.
 */
package unnamed;

import com.norvalia.tracknext.ui.settings.SettingsActivity;

public interface SettingsActivityInjector {
    void injectSettingsActivity(SettingsActivity settingsActivity);
}
