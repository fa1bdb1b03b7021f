package unnamed

/**
 * The incognito settings page (IncognitoSettingsFragment).
 */
interface IncognitoSettingsView
