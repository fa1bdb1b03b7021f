/*
 * Lists four readiness states: ready, not ready, done and failed.
 */
package unnamed

enum class ReadinessState {
    Ready,
    NotReady,
    Done,
    Failed
}
