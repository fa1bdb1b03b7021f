/*
 * Companion helpers build sets from varargs and choose a read-only form for an existing set by its
 * size, all sharing one empty-set instance.
 */
package unnamed

open class SetsKt2 : x05() {
    companion object {
        @JvmStatic
        fun <T> toLinkedSet(vararg elements: T): LinkedHashSet<T> {
            return fk.V(elements, LinkedHashSet<T>(ab3.d(elements.size)))
        }

        @JvmStatic
        fun <T> toReadOnlySet(set: Set<T>): Set<T> {
            val size = set.size
            // Size 0 gives the shared empty set, size 1 passes its single element to x05.a, and
            // any larger set is returned unchanged.
            return if (size == 0) {
                emptySetInstance()
            } else if (size != 1) {
                set
            } else {
                x05.a(set.iterator().next())
            }
        }

        @JvmStatic
        fun <T> setOfElements(vararg elements: T): Set<T> {
            // With no elements this skips building a set and returns the shared empty instance.
            return if (elements.isNotEmpty()) fk.p0(elements) else emptySetInstance()
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> emptySetInstance(): Set<T> {
            return s71.a as Set<T>
        }
    }
}
