package unnamed;

/**
 * Fills the injectable fields of an IncognitoSettingsFragment (its presenter and preferences).
 */
public interface IncognitoSettingsFragmentInjector {
    void inject(IncognitoSettingsFragment fragment);
}
