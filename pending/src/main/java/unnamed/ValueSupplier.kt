package unnamed

/** Supplies a value of type [R]. */
interface ValueSupplier<R> : TypedMarker<R> {
    /** @return the supplied value. */
    fun getValue(): R
}
