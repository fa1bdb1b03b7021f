/*
 * Declares an interface that adds nothing to Job2.
 */
package unnamed

interface SuspendableMarker : Job2
