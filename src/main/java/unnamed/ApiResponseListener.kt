package unnamed

/**
 * Callback for a request whose answer is one JSON object.
 */
interface ApiResponseListener : ApiCallback
