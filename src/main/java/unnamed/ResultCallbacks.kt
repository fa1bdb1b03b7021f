/*
 * Pairs an optional success state with an optional error result; both default to null.
 */
package unnamed

class ResultCallbacks(val success: ResourceState? = null, val error: ErrorResult? = null)
