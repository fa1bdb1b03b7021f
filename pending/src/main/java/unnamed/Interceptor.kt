package unnamed

/** Handles a request passing through a [Interceptor.Chain] and returns its response. */

fun interface Interceptor {

    interface Chain {

        fun request(): Request

        fun proceed(request: Request): Response

        fun call(): Call
    }

    /**
     * Single abstract method, so a lambda can implement this fun interface.
     */
    fun intercept(chain: Chain): Response
}
