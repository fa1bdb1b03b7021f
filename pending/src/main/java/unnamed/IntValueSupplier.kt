package unnamed

/** Supplies an [Int] value. */
interface IntValueSupplier<R> : TypedMarker<R> {
    /** @return the supplied [Int] value. */
    fun intValue(): Int
}
