package unnamed

/**
 * Presenter of the incognito screen; IncognitoActivity holds it injected and calls nothing on it.
 */
interface IncognitoPresenter
