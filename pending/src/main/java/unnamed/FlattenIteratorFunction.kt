/*
 * Turns each inner sequence into its iterator so that flatten can chain their elements.
 */
package unnamed

object FlattenIteratorFunction : UnaryFunction<Sequence<Any?>, Iterator<Any?>> {
    override fun invoke(it: Sequence<Any?>) = it.iterator()
}
