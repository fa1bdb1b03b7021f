package unnamed

/**
 * Other paths match no branch: nothing is sent and callback is never called.
 */
suspend fun FetchArrayFromNetworkSuspend(url: String,apiDataSource:APIDataSourceImpl, callback: ListResponseCallback,body: String) {

    // The path without its query string picks the request form
    when (url.substringBefore("?")) {
        ApiEndpoints.ARRAY_REQUEST_PATH -> apiDataSource.sendUrlRequestA(apiDataSource.baseURL+url, callback)
        ApiEndpoints.ARRAY_BODY_REQUEST_PATH -> apiDataSource.sendUrlBodyRequestA(apiDataSource.baseURL+url, body, callback)
    }
}
