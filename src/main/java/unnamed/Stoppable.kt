/*
 * Declares one stop operation; implementers decide what stopping means.
 */
package unnamed

interface Stoppable {
    fun stop()
}
