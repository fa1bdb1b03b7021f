/*
 * A read-only map that adds getOrFail, a lookup by key.
 */
package unnamed

interface NonNullMap<K, V> : Map<K, V> {
    fun getOrFail(key: K): V
}
