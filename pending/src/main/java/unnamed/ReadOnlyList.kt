package unnamed

// Indexed container that does not support iteration.
sealed class ReadOnlyList<T> : Iterable<T> {
    abstract fun size(): Int
    abstract fun get(index: Int): T
    abstract fun set(index: Int, value: T)

    /**
     * Any for loop or Iterable extension over this throws; index with size() and get().
     */
    override fun iterator(): Iterator<T> {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
