package unnamed

/**
 * Error half of every callback the [ApiDataSource] request methods take.
 */
interface ApiListener {
    fun onError(error: ApiError)
}
