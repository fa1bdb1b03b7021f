package unnamed

/**
 * View contract of PunchedOrderActivity (the tab host); the activity overrides nothing from it.
 */
interface PunchedOrderView
