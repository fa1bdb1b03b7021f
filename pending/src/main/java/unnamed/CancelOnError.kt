package unnamed

/**
 * CancelOnError is an exception handler that cancels a future.
 */
class CancelOnError(val future: CancellableFuture<Any>) : UnaryFunction<Throwable?, Unit> {
    /**
     * The throwable is ignored; null or not, the future is always cancelled with false.
     */
    override fun invoke(it: Throwable?) {
        future.cancel(false)
    }

}
