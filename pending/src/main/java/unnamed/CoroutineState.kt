/*
 * Declares three named states as constants; nothing here reads or sets them.
 */
package unnamed

public enum class CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
