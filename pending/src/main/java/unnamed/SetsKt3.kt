package unnamed

/**
 * Returns a set containing all elements of the original set except the elements contained in the given [elements] collection.
 *
 * The returned set preserves the element iteration order of the original set.
 */
public operator fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
    val other = elements.convertToSetForSetOperationWith(this)
    if (other.isEmpty())
        // This still copies, so the caller never gets back the receiver itself.
        return this.toSet()
    if (other is Set) {
        return this.filterNotTo(LinkedHashSet<T>()) { it in other }
    } else {
        // removeAll drops every element of this set that also appears in other.
        val result = LinkedHashSet<T>(this)
        result.removeAll(other)
        return result
    }
}

/**
 * Returns a set containing all elements of the original set except the given [element].
 *
 * The returned set preserves the element iteration order of the original set.
 */
public operator fun <T> Set<T>.minus(element: T): Set<T> {
    // Only the first match is dropped. After that, the equality check is skipped.
    var removed = false
    return this.filterNotTo(LinkedHashSet<T>(mapCapacity(size))) {
        if (!removed && it == element) {
            removed = true
            true
        } else {
            false
        }
    }
}

/**
 * Returns a set containing all elements both of the original set and the given [elements] collection.
 *
 * The returned set preserves the element iteration order of the original set.
 */
public operator fun <T> Set<T>.plus(elements: Iterable<T>): Set<T> {
    // Capacity covers both sizes when elements reports its size, and twice this size otherwise.
    // For example, 3 + 4 gives room for 7.
    val result = LinkedHashSet<T>(mapCapacity((elements.collectionSizeOrNull()?.let { this.size + it } ?: this.size * 2)))
    result.addAll(this)
    // This is added after the receiver, so original order comes first and duplicates keep their
    // earlier position.
    result.addAll(elements)
    return result
}

/**
 * Returns a set containing all elements both of the original set and the given [element].
 *
 * The returned set preserves the element iteration order of the original set.
 * If the element is already contained in the set, the returned set is equal to the original one.
 */
public operator fun <T> Set<T>.plus(element: T): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(this.size + 1))
    result.addAll(this)
    result.add(element)
    return result
}
