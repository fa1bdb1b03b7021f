package unnamed

/**
 * The relay order list screen (RelayOrderListActivity). Its presenter only hands it the orders, so
 * the screen offers the presenter no callbacks.
 */
interface RelayOrderView
