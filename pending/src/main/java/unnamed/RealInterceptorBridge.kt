/*
 * Casts the chain to RealInterceptorChain, then proceeds with a copy whose exchange is replaced.
 */
package unnamed

object RealInterceptorBridge : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return (chain as RealInterceptorChain).run {
            copy(exchange = e().t(this)).proceed(i())
        }
    }
}
