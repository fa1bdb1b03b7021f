/*
 * A Job2 that also exposes a value of type T and a suspending awaitValue.
 */
package unnamed

interface ValueSource<out T> : Job2 {
    val value: T

    suspend fun awaitValue(): T
}
