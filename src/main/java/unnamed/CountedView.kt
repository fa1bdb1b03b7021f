/*
 * View contract that reports a count and can reset it.
 */
package unnamed

interface CountedView {
    fun getCount(): Int
    fun reset()
}
