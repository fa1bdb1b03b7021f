/*
 * A function that takes a nullable throwable and returns nothing.
 */
package unnamed

abstract class ErrorConsumer : UnaryFunction<Throwable?, Unit> {
    abstract override fun invoke(p0: Throwable?)

}
