package unnamed

/**
 * Both callbacks receive the current bounds as Long values plus the isMin flag.
 */
interface RangeListener {
    fun onRangeChanged(minValue: Long, maxValue: Long, isMin: Boolean)

    fun onRangeChangeEnd(minValue: Long, maxValue: Long, isMin: Boolean)
}
