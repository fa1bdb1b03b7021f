/*
 * Stores up to ten int values under ids 0 to 9, with a bitmask recording which ids have been set,
 * so that an unset slot can be told apart from a stored zero. The named getters read one fixed id
 * each and fall back to a default when its bit is clear.
 */
package unnamed

class SparseIntValues {
    private val values = IntArray(10)
    private var flags = 0;

    fun copyFrom(other: SparseIntValues) {
        for (i in 0 until 10) {
            if (other.has(i)) {
                set(i, other.getValue(i))
            }
        }
    }

    fun set(id: Int, value: Int): SparseIntValues {
        // Ids outside 0..9 are ignored without error, and this still returns the receiver so
        // chained calls carry on.
        if (id < 0 || id >= values.size) {
            return this;
        }

        this.flags = this.flags or (1 shl id)
        this.values[id] = value
        return this;
    }

    val secondValue: Int
        get() {
            return if (has(1)) values[1] else -1
        }

    fun sixthValue(defaultValue: Int): Int {
        return if (has(5)) values[5] else defaultValue
    }

    val eighthValue: Int
        get() {
            return if (has(7)) values[7] else 65535
        }

    fun getValue(id: Int): Int {
        // The flag is not checked here, so an id that was never set reads as 0, the array's
        // initial value.
        return this.values[id]
    }

    val fifthValue: Int
        get() {
            return if (has(4)) values[4] else Int.Companion.MAX_VALUE
        }

    fun has(id: Int): Boolean {
        return (flags and (1 shl id)) != 0
    }

    fun count(): Int {
        return Integer.bitCount(flags)
    }
}
