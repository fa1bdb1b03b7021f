/*
 * Gives any Signature an arity equal to its parameter count.
 */
package unnamed

val Signature<*>.arity: Int
    get() = parameters.size
