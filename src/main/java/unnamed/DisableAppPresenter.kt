package unnamed

/**
 * Presenter side of the disable app screen (DisableAppModule binds DisableAppView to it).
 */
interface DisableAppPresenter
