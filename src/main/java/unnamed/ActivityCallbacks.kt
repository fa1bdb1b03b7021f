package unnamed

/**
 * Marks a host activity that opens the odometer for the new-orders tab (NewOrdersFragment
 * requires its host to be one).
 */
interface ActivityCallbacks
