package unnamed

/**
 * A comparator that orders comparable values in reverse natural order.
 */
internal object ReverseComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }
    /**
     * Reversing returns the natural-order comparator instead of wrapping this one.
     */
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
