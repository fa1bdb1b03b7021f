package unnamed

object DeferredUtils {

    /**
     * Awaits all deferred values of this collection and returns their results;
     * an empty collection gives an empty list.
     */
    @JvmStatic
    suspend fun <T> Collection<ValueSource<T>>.awaitAll(): List<T> {
        // Returns before any awaiter is built, so an empty collection never suspends.
        if (isEmpty()) return emptyList()
        // reads the awaiter's static field before creating it
        kotlinx.coroutines.a.a_4
        return kotlinx.coroutines.a(toTypedArray()).b()
    }


}
