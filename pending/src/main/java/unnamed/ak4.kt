package unnamed

/**
 * Base interface for delegates of read-write properties.
 *
 * @param T the type of the object owning the property and the delegate.
 * @param V the type of the property value.
 */
interface ak4<in T, V> : yj4<T, V> {
    /**
     * Returns the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    override fun a(thisRef: T, property: iv2<*>): V

    /**
     * Sets the value of the property for the given object.
     * @param thisRef the object whose property is set.
     * @param property the metadata for the property.
     * @param value the value to set.
     */
    fun b(thisRef: T, property: iv2<*>, value: V)
}
