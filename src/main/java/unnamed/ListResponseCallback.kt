package unnamed

/**
 * Callback for a list request; the answer is a JSON array.
 */
interface ListResponseCallback : ApiArrayCallback
