/*
 * Exposes the keys of a BackingMap as a mutable set view: lookups, size, iteration, clearing and
 * removal go straight to the map, so changes show on both sides, while adding keys is rejected.
 */
package unnamed

internal class BackingKeySet<E>(private val backing: BackingMap<E, *>) :
    CountingSet<E>() {

    override fun contains(element: E): Boolean = backing.containsKey(element)
    override fun count(): Int = backing.size
    override fun isEmpty(): Boolean = backing.isEmpty()
    override fun add(element: E): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()
    override fun clear() = backing.clear()
    override fun iterator(): MutableIterator<E> = backing.keysIterator()
    /**
     * removeKey yields a negative value when the key is absent, so only a found key reports true.
     */
    override fun remove(element: E): Boolean = backing.removeKey(element) >= 0

    override fun removeAll(elements: Collection<E>): Boolean {
        // Runs the map's mutability check before handing off to the inherited bulk removal.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

}
