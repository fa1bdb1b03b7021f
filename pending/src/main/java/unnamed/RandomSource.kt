/*
 * Takes its ints from a Random that the subclass supplies; nextBits rotates one nextInt result by
 * the bit count through BitHelper.
 */
package unnamed

import java.util.Random

abstract class RandomSource : SuppressionStrategy() {
    abstract fun getRandom(): Random

    open override fun nextInt(): Int {
         return getRandom().nextInt()
    }

    open override fun nextBits(bitCount: Int): Int {
        return BitHelper.rotateBits(getRandom().nextInt(), bitCount)
    }

}
