/*
 * Models a property read through two receivers that can also be called as a two-argument function.
 * Calling the property, its getter or getValue always ends in a getter call with both receivers.
 */
package unnamed

import java.lang.reflect.Member

internal open class PropertyImpl3<D, E, out V : Any?>(
    container: KDeclarationContainer,
    descriptor: PropertyDescriptor,
) : PropertyImpl<V>(container, descriptor), Function2<D, E, V>  {

    class Getter<D, E, out V : Any?>(
        override val property: PropertyImpl3<D, E, V>
    ) : PropertyImpl.Getter<V>(), Function2<D, E, V> {
        override operator fun invoke(receiver1: D, receiver2: E): V =
            property.getValue(receiver1, receiver2)
    }

    /**
     * Getter is built on first access rather than at construction.
     */
    private val _getter = LazyValues.lazy { Getter(this) }

    override val getter: Getter<D, E, V>
        get() = _getter()

    override fun invoke(receiver1: D, receiver2: E): V =
        getValue(receiver1, receiver2)

    /**
     * PUBLICATION mode lets concurrent first reads each run computeDelegateSource, but every
     * reader sees the single value stored first.
     */
    private val delegateSource: Lazy<Member?> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        computeDelegateSource()
    }

    fun getValue(receiver1: D, receiver2: E): V =
        getter.call(receiver1, receiver2)
}
