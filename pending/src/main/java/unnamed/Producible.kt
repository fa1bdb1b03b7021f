/*
 * Declares a ReflectCallable that exposes a holder which produces further Producibles.
 */
package unnamed

interface Producible<V> : ReflectCallable<V> {
    fun holder(): ProducerHolder<V>

    interface Producer<V> {
        fun produce(): Producible<V>
    }

    interface ProducerHolder<V> : Producer<V>, Holder<V>
}
