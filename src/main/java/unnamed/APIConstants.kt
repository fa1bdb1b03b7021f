/*
 * Holds request paths as compile-time constants. Every path here begins with /api/ except
 * SEARCH_ORDER_URL_FOR_MANIFEST, which takes its value from ApiUrls.
 */
package unnamed

/**
 * Further paths on the app's server; the data source puts the server address in front.
 */
object APIConstants {

    const val ACCEPT_NEW_ORDER_P2P = "/api/accept-new-order-p2-p"
    const val BATCH_START_TRIP = "/api/batch-start-trip"
    const val DAILY_TRIP_COUNT = "/api/daily-trip-count"
    const val GET_ALERT_STATUS = "/api/get-alert-status"
    const val GET_TRIP_ID = "/api/get-trip-id"
    const val NEW_ORDERS = "/api/new-orders"
    const val NOT_DELIVERED_COMMENTS = "/api/not-delivered-comments"
    const val ORDER_HISTORY = "/api/order-history"
    const val ORDER_RELAY_ACCEPT = "/api/order-relay-accept"
    const val ORDER_RELAY_REJECT = "/api/order-relay-reject"
    const val PLAN_TRIP = "/api/plan-trip"
    const val REJECT_NEW_ORDER_P2P = "/api/reject-new-order-p2-p"
    const val SEARCH_ORDER_URL = "/api/search-order"
    /**
     * This aliases ApiUrls.SCAN_MANIFEST_URL, which must itself be a compile-time constant for
     * this const val to compile. Changing the value there also changes this path.
     */
    const val SEARCH_ORDER_URL_FOR_MANIFEST = ApiUrls.SCAN_MANIFEST_URL
    const val START_TRIP = "/api/start-trip"
    const val TRIP_DETAILS_BY_DATE = "/api/trip-details-by-date"
    const val TRIP_ORDER_SUMMARY = "/api/trip-order-summary"
    const val TRIP_SUMMARY_HISTORY = "/api/trip-summary-history"
}
