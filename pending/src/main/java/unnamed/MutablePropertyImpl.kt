/*
 * Adds a lazily created setter to a two-receiver property: set forwards to the setter's call, and
 * invoking the setter as a function forwards back to set.
 */
package unnamed

internal class MutablePropertyImpl<D, E, V>(
    container: qu2,
    descriptor: wb4
) : PropertyImpl<D, E, V>(container, descriptor), yu2 {

    private val _setter = LazyValues.lazy { Setter(this) }

    override val setter: Setter<D, E, V> get() = _setter()

    fun set(receiver1: D, receiver2: E, value: V) {
        setter.call(receiver1, receiver2, value)
    }

    class Setter<D, E, V>(override val property: MutablePropertyImpl<D, E, V>) :
        pv2.d<V>(), Function3<D, E, V, Unit> {

        override fun invoke(receiver1: D, receiver2: E, value: V) {
            property.set(receiver1, receiver2, value)
        }
    }
}
