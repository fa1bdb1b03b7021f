package unnamed

/**
 * A property that may be set or changed.
 *
 * @param T the type of the receiver
 * @param V the type of the property value
 */
public interface MutableProperty<T, V> : ReceiverProperty<T, V>, WritableProperty<V>
{
    /**
     * Sets the value of the property for the specified [receiver].
     */
    public fun set(
        receiver: T,
        value: V,
    )

    /**
     * An object representing the setter of this property.
     */
    public val updater: PropertyUpdater<T, V>

    /**
     * A setter for the property that takes two arguments: the property receiver and the new property value.
     */
    public interface PropertyUpdater<T, V> : WritableProperty.Setter<V>, BinaryFunction<T, V, UnitResult>
}
