package unnamed

/**
 * View contract of a customer-order-details tab; its presenter calls nothing on it.
 */
interface CustomerOrderFormView
