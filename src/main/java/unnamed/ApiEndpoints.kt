/*
 * Holds the relative server paths as compile-time constants, which are inlined into every caller.
 */
package unnamed

/**
 * Further paths on the app's server; the data source puts the server address in front.
 */
object ApiEndpoints {

    /**
     * Each path starts with a slash, so the base address joined in front should not end with one,
     * or the URL gets a double slash.
     */
    const val ADD_NEW_ORDER_URL = "/api/add-new-order"
    const val ARRAY_BODY_REQUEST_PATH = "/api/array-body-request-path"
    const val ARRAY_REQUEST_PATH = "/api/array-request-path"
    /**
     * BATCH_START_TRIP and START_TRIP_BATCH are different paths, so using one in place of the
     * other sends the call to another route.
     */
    const val BATCH_START_TRIP = "/api/batch-start-trip"
    const val CURRENT_ORDERS = "/api/current-orders"
    /**
     * sendListRequest posts its batches of exception ids to this path.
     */
    const val EXCEPTIONS = "/api/exceptions"
    const val GENERATE_TRANSACTION_ID = "/api/generate-transaction-id"
    const val GET_PENDING_AMOUNT = "/api/get-pending-amount"
    const val HEAT_MAP_DEMAND = "/api/heat-map-demand"
    const val HEAT_MAP_SHIPMENT_DETAILS = "/api/heat-map-shipment-details"
    const val LOAD_UNLOAD_ORDERS_URL = "/api/load-unload-orders"
    const val MULTIPLE_CONTACTS = "/api/multiple-contacts"
    const val NEW_CASH_TRANSACTION = "/api/new-cash-transaction"
    const val ORDER_CUSTOM_FORMS = "/api/order-custom-forms"
    const val ORDER_RELAY_PENDING = "/api/order-relay-pending"
    const val ORDER_SUMMARY = "/api/order-summary"
    const val PATH_PARAM_URL = "/api/path-param"
    const val PAYMENT_VERIFY_URL = "/api/payment-verify"
    const val PAYMENT_LINK_URL = "/api/payment-link"
    const val PLAN_TRIP = "/api/plan-trip"
    const val REASONS = "/api/reasons"
    const val START_TRIP = "/api/start-trip"
    const val START_TRIP_BATCH = "/api/start-trip-batch"
    const val TRIP_DETAILS = "/api/trip-details"
    const val UPDATE_ORDER = "/api/update-order"
}
