package unnamed

/**
 * Marks a host activity whose toolbar the new-orders tab drives (NewOrdersFragment requires its
 * host to be one).
 */
interface ToolbarCallbacks
