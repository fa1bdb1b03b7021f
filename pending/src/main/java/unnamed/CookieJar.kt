package unnamed

interface CookieJar {

    /**
     * Saves `cookies` from an HTTP response to this store according to this jar's policy.
     */
    fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>)

    /**
     * Load cookies from the jar for an HTTP request to [url].
     *
     * This method returns a possibly empty list of cookies for the network request.
     */
    fun loadForRequest(url: HttpUrl): List<Cookie>

    companion object {
        /** A cookie jar that never accepts any cookies. */
        @JvmField
        val NO_COOKIES: CookieJar = object : CookieJar {
            // A fresh empty list on every call, never null.
            override fun loadForRequest(url: HttpUrl): List<Cookie> = emptyList()

            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = Unit
        }
    }
}
