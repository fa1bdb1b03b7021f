/*
 * Holds a single ViewState, exposed to Java as a plain field.
 */
package unnamed

class StateHolder2(@JvmField val state: ViewState)
