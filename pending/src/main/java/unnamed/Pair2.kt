package unnamed

import java.io.Serializable

/**
 * A generic data class that contains a pair of values.
 *
 * There is no meaning attached to values in this class, it can be used for any purpose.
 * Two pairs are equal if both components are equal.
 *
 * @param A type of the first value.
 * @param B type of the second value.
 * @property first First value.
 * @property second Second value.
 * @constructor Creates a new instance of Pair2.
 */
data class Pair2<out A, out B>(
    val first: A,
    val second: B
) : Serializable {
    /**
     * Prints both components in parentheses, e.g. Pair2(1, "a") gives (1, a).
     */
    override fun toString(): String = "($first, $second)"
}
