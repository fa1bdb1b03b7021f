package unnamed

/**
 * Holds the result of a call made by one of the single-call functions; [result] is the same slot
 * as [value].
 */
class ResultHolder<T> {
    var value: T? = null

    var result: T?
        get() = value
        set(v) { value = v }
}
