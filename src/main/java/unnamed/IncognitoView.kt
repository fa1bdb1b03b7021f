package unnamed

/**
 * The incognito screen (IncognitoActivity), as IncognitoModule binds it.
 */
interface IncognitoView
