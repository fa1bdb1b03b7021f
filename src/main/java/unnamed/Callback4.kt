package unnamed

/**
 * Extends ResultCallback3 with a generic event callback whose payload may be null.
 */
interface Callback4 : ResultCallback3 {
    fun onEvent(data: Any?)
}
