package unnamed;

/**
 * Supplies an OptionsBuilder for location settings and a BaseOptions request registry.
 */
public interface SettingsProvider {
    OptionsBuilder getLocationSettings();

    BaseOptions getRequestRegistry();
}
