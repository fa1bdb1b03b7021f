/*
 * Read-only delegate contract where getValue returns a V for a property of thisRef.
 */
package unnamed

import kotlin.reflect.KProperty

interface PropertyDelegate<T, V> {

    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
