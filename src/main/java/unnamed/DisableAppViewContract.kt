package unnamed

/**
 * View side of the disable app screen, implemented by DisableAppActivity (bound in DisableAppModule).
 */
interface DisableAppViewContract
