/*
 * Sealed state type in which Idle is a singleton case with no data.
 */
package unnamed

sealed class ResultState  {
    object Idle : ResultState()
}
