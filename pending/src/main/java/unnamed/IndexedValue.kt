/*
 * Holds an integer index together with a value of any type.
 */
package unnamed

data class IndexedValue<T>(val index: Int, val value: T)
