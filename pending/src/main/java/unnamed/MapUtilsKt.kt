package unnamed

import java.util.NoSuchElementException

/**
 * Returns the value for the given [key].
 *
 * A [NonNullMap] looks the key up itself; any other map throws [NoSuchElementException]
 * when it has no entry for [key].
 */
public inline fun <K, V> Map<K, V>.getValueOrThrow(key: K): V = when (this) {
    is NonNullMap -> getOrFail(key)
    else -> getOrElse(key) { throw NoSuchElementException("Key $key is missing in the map.") }
}
